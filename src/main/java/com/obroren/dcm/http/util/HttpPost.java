package com.obroren.dcm.http.util;

import com.obroren.dcm.common.security.FabricSecurity;
import com.obroren.dcm.common.security.SecureURLConnection;
import com.obroren.dcm.common.util.IPAddressUtil;
import com.obroren.dcm.http.HttpConnector;
import com.obroren.dcm.http.HttpConnectorException;
import com.obroren.dcm.http.Scheme;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class HttpPost
{
	/**
	 * Return codes shared by every postData variant. getErrorMsg has its own text only for 1, 2, 3
	 * and 5; SUCCESS and SEARCH_FAILED fall through to the returned buffer.
	 */
	public static final int SUCCESS = 0;
	public static final int URLOPEN_FAILED = 1;
	public static final int READ_FAILED = 2;
	public static final int WRITE_FAILED = 3;
	public static final int SEARCH_FAILED = 4;
	public static final int AUTHORIZATION_FAILED = 5;

	private static final String TESTPWHTML = "license.htm";
	private static final String LOGOUT_HTML = "logout.html";
	private static boolean debug = false;
	private static final String defaultProtocol = Scheme.getDefaultScheme().getName();
	private static final int defaultPort = Scheme.getDefaultScheme().getDefaultPort();
	private static final Logger log = LoggerFactory.getLogger(HttpPost.class.getName());
	/**
	 * Per-thread header properties (UserAgent, AdId), keyed by thread name rather than Thread
	 * identity. Threads that share a name therefore share and overwrite each other's values. The
	 * outer map is synchronized; each inner map is only touched through the calling thread's own
	 * name.
	 */
	private static Map<String, HashMap> threadUserAgentMap = Collections.synchronizedMap(new HashMap());

	/**
	 * Utility method to get the error message based on return code. Returns ReturnBuffer for non-zero return codes
	 * other than the defined ones.
	 *
	 * @param retCode
	 *            return code from execution
	 * @param returnBuffer
	 *            buffer with data from execution
	 * @return error message indicating the appropriate error
	 */
	public static String getErrorMsg(int retCode, StringBuffer returnBuffer)
	{
		// Any code not listed, including SUCCESS and SEARCH_FAILED, returns the buffer contents,
		// so returnBuffer must not be null then.
		switch (retCode)
		{
		case URLOPEN_FAILED:
			return "Data unavaliable, check if switch is reachable";
		case READ_FAILED:
			return "Read Data failed.";
		case WRITE_FAILED:
			return "Write Data failed.";
		case AUTHORIZATION_FAILED:
			return "Switch Authorization failed - Incorrect Username/Password.";
		default:
			return returnBuffer.toString();
		}
	}

	/**
	 * Sets an HTTP header property for the calling thread
	 *
	 * @param key
	 *            map key
	 * @param property
	 *            value to be stored
	 */
	private static void setHttpHeaderProperty(String key, Object property)
	{
		// Get the thread name
		String threadName = Thread.currentThread().getName();
		// If the thread name is not found in the map, add and update
		HashMap httpHeaderProperties = threadUserAgentMap.get(threadName);
		// The first property set by a thread creates its map. The entry stays until
		// clearHttpHeaderProperties removes it.
		if (httpHeaderProperties == null)
		{
			httpHeaderProperties = new HashMap();
			threadUserAgentMap.put(threadName, httpHeaderProperties);
		}

		httpHeaderProperties.put(key, property);
	}

	/**
	 * Retrieves an HTTP header property of the calling thread
	 *
	 * @param key
	 *            map key
	 * @return the stored value, or null if not set
	 */
	private static Object getHttpHeaderProperty(String key)
	{
		// Get the thread name
		String threadName = Thread.currentThread().getName();
		if (log.isDebugEnabled()) {
			log.debug("getHttpHeaderProperty called for Thread: " + threadName + "for property: " + key, new Object[0]);
		}
		// Get the HttpHeaderProperties
		HashMap httpHeaderProperties = threadUserAgentMap.get(threadName);
		// A thread that never set a property gets null here, and openConnection then falls back to
		// its defaults.
		if (httpHeaderProperties == null)
		{
			return null;
		}
		return httpHeaderProperties.get(key);
	}

	/**
	 * Removes an HTTP header property of the calling thread
	 *
	 * @param key
	 *            map key
	 */
	private static void clearHttpHeaderProperty(String key)
	{
		// Get the thread name
		String threadName = Thread.currentThread().getName();
		if (log.isDebugEnabled()) {
			log.debug("clearHttpHeaderProperty called for Thread: " + threadName + "for property: " + key, new Object[0]);
		}
		// Get the HttpHeaderProperties
		HashMap httpHeaderProperties = threadUserAgentMap.get(threadName);
		if (httpHeaderProperties == null)
		{
			return;
		}
		httpHeaderProperties.remove(key);
	}

	/**
	 * Clears ALL the HTTP header properties for the calling thread
	 */
	protected static void clearHttpHeaderProperties()
	{
		// Get the thread name
		String threadName = Thread.currentThread().getName();
		if (log.isDebugEnabled()) {
			log.debug("clearHttpHeaderProperties called for Thread: " + threadName, new Object[0]);
		}

		// Remove the HttpHeaderProperties
		HashMap httpHeaderProperties = threadUserAgentMap.remove(threadName);

	}

	/**
	 * Sets the User agent
	 *
	 * @param fabosVersion
	 *            value of the User-Agent header
	 */
	protected static void setUserAgent(String fabosVersion)
	{
		setHttpHeaderProperty("UserAgent", fabosVersion);
	}

	/**
	 * Sets the AD ID
	 *
	 * @param adId
	 *            adId to be used
	 */
	protected static void setAdId(String adId)
	{
		setHttpHeaderProperty("AdId", adId);
	}

	/**
	 * Gets the User agent.
	 *
	 * @return Agent Name, or null if not set
	 */
	private static String getUserAgentName()
	{
		return (String)getHttpHeaderProperty("UserAgent");
	}

	/**
	 * Clears the User agent
	 */
	protected static void clearAgentName()
	{
		clearHttpHeaderProperty("UserAgent");
	}

	/**
	 * Gets the ADID
	 *
	 * @return AdId, or null if not set
	 */
	private static String getAdId()
	{
		return (String)getHttpHeaderProperty("AdId");
	}

	/**
	 * Clears the AD id
	 */
	protected static void clearAdId()
	{
		clearHttpHeaderProperty("AdId");
	}

	/**
	 * Posts data, and does a full read. Closes inputstream
	 *
	 * @param url
	 *            URL of CGI
	 * @param names
	 *            name-value pairs of the attributes in post
	 * @param retBuf
	 *            empty string buffer to hold the returned data
	 * @return returns the resp code from CGI
	 */
	public static int postData(String url, Hashtable names, StringBuffer retBuf)
	{
		// Uses fixed default credentials. Callers needing other credentials use the five-argument
		// form.
		return postData(url, names, retBuf, "admin", "password");
	}

	/**
	 * Posts data, and does a full read. Closes inputstream
	 *
	 * @param url
	 *            URL of CGI
	 * @param names
	 *            name-value pairs of the attributes in post
	 * @param retBuf
	 *            empty string buffer to hold the returned data
	 * @param user
	 *            username (null if no username/passwd is needed)
	 * @param passwd
	 *            password (null if no username/passwd is needed)
	 * @return returns the resp code from CGI
	 */
	public static int postData(String url, Hashtable names, StringBuffer retBuf, String user, String passwd)
	{
		// The buffer is emptied first, so callers see only this call's output.
		retBuf.setLength(0); // Clear the buffer passed in

		int ret;
		// With no attributes there is nothing to write, so doWrite is false and only a read is
		// done.
		if (names == null)
		{
			ret = postData(url, new String[0], new String[0], true, false, true, user, passwd, retBuf, null);
		}
		else
		{
			ArrayList tn = new ArrayList(names.size());
			ArrayList tv = new ArrayList(names.size());
			// Hashtable enumeration order is unspecified, so the order of posted fields is not the
			// insertion order.
			Enumeration keys = names.keys();
			while (keys.hasMoreElements())
			{
				String name = (String)keys.nextElement();
				tn.add(name);
				tv.add((String)names.get(name));
			}

			ret = postData(url, (String[])tn.toArray(new String[0]), (String[])tv.toArray(new String[0]), true, true, true, user, passwd, retBuf,
					null);
		}

		return ret;
	}

	/**
	 * Posts data.
	 *
	 * @param url
	 *            URL of CGI
	 * @param names
	 *            names of the attributes in post
	 * @param values
	 *            values of the attributes in post
	 * @param doRead
	 *            read from post
	 * @param doWrite
	 *            write into post
	 * @param usePW
	 *            is password required for this post
	 * @param user
	 *            username (null if no username/passwd is needed)
	 * @param passwd
	 *            password (null if no username/passwd is needed)
	 * @param retBuf
	 *            empty string buffer to hold the returned data
	 * @param searchString
	 *            Optional string to search for in received data
	 * @return returns the resp code from CGI
	 */
	public static int postData(String url, String[] names, String[] values, boolean doRead, boolean doWrite, boolean usePW, String user, String passwd,
			StringBuffer retBuf, String searchString)
	{
		return postData(url, names, values, doRead, doWrite, usePW, user, passwd, retBuf, searchString, true);
	}

	/**
	 * Posts data.
	 *
	 * @param url
	 *            URL of CGI
	 * @param names
	 *            names of the attributes in post
	 * @param values
	 *            values of the attributes in post
	 * @param doRead
	 *            read from post
	 * @param doWrite
	 *            write into post
	 * @param usePW
	 *            is password required for this post
	 * @param user
	 *            username (null if no username/passwd is needed)
	 * @param passwd
	 *            password (null if no username/passwd is needed)
	 * @param retBuf
	 *            empty string buffer to hold the returned data
	 * @param searchString
	 *            Optional string to search for in received data
	 * @param readTillEnd
	 *            Whether to keep reading input after encountering the searchString
	 * @return returns the resp code from CGI
	 */
	public static int postData(String url, String[] names, String[] values, boolean doRead, boolean doWrite, boolean usePW, String user, String passwd,
			StringBuffer retBuf, String searchString, boolean readTillEnd)
	{
		StringBuffer sessionKey = new StringBuffer();
		// With a password, a first pass with testAuth true fetches the test page and verifies the
		// credentials. The real request is sent only if that pass returns SUCCESS. Both passes
		// share the same empty sessionKey, and each inner call copies it.
		if (usePW)
		{
			int retVal = postData(url, names, values, doRead, doWrite, usePW, user, passwd, sessionKey, retBuf, searchString,
					readTillEnd, true);
			if (retVal != SUCCESS)
			{
				return retVal;
			}
		}

		return postData(url, names, values, doRead, doWrite, usePW, user, passwd, sessionKey, retBuf, searchString, readTillEnd,
				false);
	}

	/**
	 * Posts data
	 *
	 * @param url
	 *            URL of CGI
	 * @param names
	 *            names of the attributes in post
	 * @param values
	 *            values of the attributes in post
	 * @param doRead
	 *            read from post
	 * @param doWrite
	 *            write into post
	 * @param usePW
	 *            is password required for this post
	 * @param user
	 *            username (null if no username/passwd is needed)
	 * @param passwd
	 *            password (null if no username/passwd is needed)
	 * @param retBuf
	 *            empty string buffer to hold the returned data
	 * @param searchString
	 *            Optional string to search for in received data
	 * @param readTillEnd
	 *            Whether to keep reading input after encountering the searchString
	 * @param testAuth
	 *            Whether to test the password
	 * @return returns the resp code from CGI
	 */
	public static int postData(String url, String[] names, String[] values, boolean doRead, boolean doWrite, boolean usePW, String user, String passwd,
			StringBuffer retBuf, String searchString, boolean readTillEnd, boolean testAuth)
	{
		StringBuffer sessionKey = new StringBuffer();

		return postData(url, names, values, doRead, doWrite, usePW, user, passwd, sessionKey, retBuf, searchString, readTillEnd, testAuth);
	}

	/**
	 * Posts data
	 *
	 * @param url
	 *            URL of CGI
	 * @param names
	 *            names of the attributes in post
	 * @param values
	 *            values of the attributes in post
	 * @param doRead
	 *            read from post
	 * @param doWrite
	 *            write into post
	 * @param usePW
	 *            is password required for this post
	 * @param user
	 *            username (null if no username/passwd is needed)
	 * @param passwd
	 *            password (null if no username/passwd is needed)
	 * @param sessionKey
	 *            Unique key for validating user once logged in
	 * @param retBuf
	 *            empty string buffer to hold the returned data
	 * @param searchString
	 *            Optional string to search for in received data
	 * @param readTillEnd
	 *            Whether to keep reading input after encountering the searchString
	 * @param testAuth
	 *            Whether to test the password
	 * @return returns the resp code from CGI
	 */
	private static int postData(String url, String[] names, String[] values, boolean doRead, boolean doWrite, boolean usePW, String user, String passwd,
			StringBuffer sessionKey, StringBuffer retBuf, String searchString, boolean readTillEnd, boolean testAuth)
	{

		// Placeholder only; doPostData always overwrites it.
		int ret = 9;

		if (log.isDebugEnabled())
		{
			log.debug("Inside postData", new Object[0]);
			log.debug("URL:" + url, new Object[0]);
			log.debug("user:" + user, new Object[0]);
			log.debug("passwd:" + (passwd == null ? "null" : "****"), new Object[0]);
		}

		// doPostData works on a copy, so the caller's sessionKey is never changed. The retry below
		// starts again from the original value.
		StringBuffer sKey = new StringBuffer(sessionKey.toString());
		StringBuffer returnData = new StringBuffer();

		ret = doPostData(url, names, values, doRead, doWrite, usePW, user, passwd, sKey, returnData, searchString, readTillEnd,
				testAuth);

		if (log.isDebugEnabled())
		{
			log.debug("return code:" + ret, new Object[0]);
			log.debug("returnData:" + returnData, new Object[0]);
		}

		// See if a retry is needed
		if (ret == AUTHORIZATION_FAILED)
		{
			sKey = new StringBuffer(sessionKey.toString());
			returnData = new StringBuffer();
			ret = doPostData(url, names, values, doRead, doWrite, usePW, user, passwd, sKey, returnData, searchString, readTillEnd,
					testAuth);
		}

		// retBuf may be null here; doPostData itself is always given a non-null buffer.
		if (retBuf != null)
		{
			retBuf.append(returnData.toString());
		}

		return ret;
	}

	/**
	 * The AD id and user agent are stored for this thread and are not cleared afterwards. Later
	 * requests on a thread with the same name reuse them until clearAdId, clearAgentName or
	 * clearHttpHeaderProperties is called.
	 */
	public static int doPostDataWithAgentAndAD(String url, String[] names, String[] values, boolean doRead, boolean doWrite, boolean usePW,
			String user, String passwd, StringBuffer sessionKey, StringBuffer retBuf, String searchString, boolean readTillEnd,
			boolean testAuth, String adId, String userAgent)
	{

		if (adId != null)
		{
			setAdId(adId);
		}
		if (userAgent != null)
		{
			setUserAgent(userAgent);
		}

		return doPostData(url, names, values, doRead, doWrite, usePW, user, passwd, sessionKey, retBuf, searchString, readTillEnd,
				testAuth);

	}

	/**
	 * Overloaded method inorder to avoid unnecessary login retry.
	 *
	 * @param url
	 *            URL of CGI
	 * @param names
	 *            names of the attributes in post
	 * @param values
	 *            values of the attributes in post
	 * @param doRead
	 *            read from post
	 * @param doWrite
	 *            write into post
	 * @param usePW
	 *            is password required for this post
	 * @param user
	 *            username (null if no username/passwd is needed)
	 * @param passwd
	 *            password (null if no username/passwd is needed)
	 * @param sessionKey
	 *            Unique key for validating user once logged in
	 * @param retBuf
	 *            empty string buffer to hold the returned data
	 * @param searchString
	 *            Optional string to search for in received data
	 * @param readTillEnd
	 *            Whether to keep reading input after encountering the searchString
	 * @param testAuth
	 *            Whether to test the password
	 * @return returns the resp code from CGI
	 */
	public static int doPostData(String url, String[] names, String[] values, boolean doRead, boolean doWrite, boolean usePW, String user,
			String passwd, StringBuffer sessionKey, StringBuffer retBuf, String searchString, boolean readTillEnd, boolean testAuth)
	{
		if (names != null)
		{
			for (int x = 0; x < names.length; ++x)
			{
				log.debug("names[" + x + "]:" + names[x], new Object[0]);
				log.debug("values[" + x + "]:" + values[x], new Object[0]);
			}
		}
		boolean error = false;
		URL theUrl;
		String protocol = defaultProtocol;
		int port = defaultPort;
		String host = "";
		String sessionKeyObtained = "";
		try
		{
			theUrl = new URL(url);
			host = theUrl.getHost();

			String protocolToUse = Scheme.getProtocolForIP(getIpAddress(host));
			if (protocolToUse != null)
			{
				protocol = protocolToUse;
				port = HttpConnector.getPort(protocol);
			}
			url = protocol + "://" + theUrl.getHost() + ":" + port + theUrl.getFile();

			// Auth testing replaces the request with a read-only GET of the license page. A
			// private buffer is used, so the page body never reaches the caller's retBuf, and any
			// search is disabled.
			if (testAuth && usePW)
			{
				url = protocol + "://" + theUrl.getHost() + ":" + port + "/" + TESTPWHTML;
				if (log.isDebugEnabled())
				{
					log.debug("Test auth - URL String:" + url, new Object[0]);
				}
				doRead = true;
				doWrite = false;
				retBuf = new StringBuffer();
				searchString = null;
			}
		}
		catch (MalformedURLException e)
		{
			retBuf.append("Passing wrong URL:" + url);
			return URLOPEN_FAILED;
		}

		FabricSecurity fsObj = null;
		SecureURLConnection urlconn = null;
		try
		{
			fsObj = new FabricSecurity(url, null);
			fsObj.setCredentials(user, passwd);

			if (fsObj.isSecurityEnabled())
			{
				// A session key is fetched only when fabric security is on and the caller supplied
				// none. A key passed in is reused as is.
				if (sessionKey.length() == 0)
				{
					fsObj.getValidKey(sessionKey);
				}
			}

			if (log.isDebugEnabled())
			{
				log.debug("USER AGENT:" + getUserAgentName(), new Object[0]);
				log.debug("AD ID:" + getAdId(), new Object[0]);
			}

			urlconn = openConnection(url, doRead, doWrite, usePW, user, passwd, sessionKey.toString(), fsObj, host);
			if (log.isDebugEnabled())
			{
				log.debug("Opened SecureURLConnection:" + urlconn, new Object[0]);
			}

			// On this and the write failure below, error is set so the finally block skips logout.
			if (urlconn == null)
			{
				error = true;
				retBuf.append("Url open failed:" + url);
				return URLOPEN_FAILED;
			}

			// The token the connection actually got is what logout uses, not the sessionKey passed
			// in.
			sessionKeyObtained = urlconn.getAuthToken();
			log.info("sessionKeyObtained from SecureURLConnection : " + (sessionKeyObtained == null ? "none" : "****"), new Object[0]);
			if (doWrite)
			{
				if (!writeData(urlconn, names, values))
				{
					if (log.isDebugEnabled())
					{
						log.debug("write failed:" + url, new Object[0]);
					}
					error = true;
					retBuf.append("Write to " + url + " failed.");
					if (log.isDebugEnabled())
					{
						log.debug("Write to " + url + " failed.", new Object[0]);
					}
					return WRITE_FAILED;
				}
			}

			if (doRead)
			{
				StringBuffer sb = new StringBuffer();
				if (!readData(urlconn, sb, searchString, readTillEnd))
				{
					error = true;
					log.info("read failed:" + url, new Object[0]);
					log.info("read failed: buffer got:" + sb.toString(), new Object[0]);
					// These substrings are the markers readData appends on failure. They map read
					// failures back to return codes.
					if (sb.toString().indexOf("Authorization Required") != -1)
					{
						return AUTHORIZATION_FAILED;
					}
					if (sb.toString().indexOf("Connection refused") >= 0)
					{
						return URLOPEN_FAILED;
					}
					else
					{
						return READ_FAILED;
					}
				}
				String s = sb.toString();
				if (retBuf != null)
				{
					retBuf.append(s);
				}
				// Without a search string, a successful read falls through to SUCCESS below.
				if (searchString != null)
				{
					if (s.indexOf(searchString) != -1)
					{
						return SUCCESS;
					}
					else
					{
						return SEARCH_FAILED;
					}
				}
			}
			else
			{
				/*** close the stream */
				try
				{
					urlconn.getInputStream().close();
				}
				catch (Exception ex)
				{
					return AUTHORIZATION_FAILED;
				}
			}
		}
		catch (Exception e)
		{
			return AUTHORIZATION_FAILED;
		}
		finally
		{
			// Logout runs after successful paths, search failures and caught exceptions, but not
			// after the open, write or read failures that set error. Logout errors are only logged
			// and never change the return code.
			if (!error && fsObj != null)
			{
				try
				{
					URL uurl = new URL(url);
					log.info("going to call logoutSession......", new Object[0]);
					// openConnection checks the key with isEmpty, so it must not be null.
					if (sessionKeyObtained == null)
					{
						sessionKeyObtained = "";
					}
					logoutSession(uurl.getHost(), doRead, doWrite, false, user, passwd, sessionKeyObtained, fsObj);
				}
				catch (MalformedURLException mue)
				{
					log.error("Invalid URL: {0}", new Object[] { mue.getMessage() });
				}
				catch (Exception e)
				{
					log.error("Error while logging out the session {0}", e, new Object[0]);
				}
			}
		}
		return SUCCESS;
	}

	/**
	 * Logout a session with the given key.
	 */
	private static void logoutSession(String host, boolean read, boolean write, boolean usePW, String user, String password, String sessionKey,
			FabricSecurity fsObj)
	{
		SecureURLConnection urlconn = null;
		try
		{
			StringBuffer sb = new StringBuffer();
			String protocol = defaultProtocol;
			int port = defaultPort;
			// The host comes from URL.getHost, so it carries no port to strip before the protocol
			// lookup.
			String protocolToUse = Scheme.getProtocolForIP(host);
			if (protocolToUse != null)
			{
				protocol = protocolToUse;
				port = HttpConnector.getPort(protocol);
			}
			String logoutUrl = protocol + "://" + host + ":" + port + "/" + LOGOUT_HTML;
			log.info("logoutUrl....." + logoutUrl, new Object[0]);
			urlconn = openConnection(logoutUrl, read, write, usePW, user, password, sessionKey.toString(), fsObj, host);

			if (urlconn != null)
			{
				// The response body is read and discarded; only the request matters.
				readData(urlconn, sb, null, false);
			}
		}
		finally
		{
			try
			{
				if (urlconn != null)
				{
					urlconn.getInputStream().close();
				}
			}
			catch (Exception ex)
			{
			}
		}
	}

	/**
	 * Opens URLConnection with the given specifications
	 *
	 * @param surl
	 *            url of connection
	 * @param doRead
	 *            read from post
	 * @param doWrite
	 *            write into the post
	 * @param usePW
	 *            is password required for this post
	 * @param user
	 *            username (null if no username/passwd is needed)
	 * @param passwd
	 *            password (null if no username/passwd is needed)
	 * @param fsObj
	 *            Credentials object
	 * @return returns URL connection with requested settings
	 */
	private static SecureURLConnection openConnection(String surl, boolean doRead, boolean doWrite, boolean usePW, String user, String passwd,
			String sessionKey, FabricSecurity fsObj, String host)
	{
		try
		{
			URL url;
			SecureURLConnection urlconn;
			// Only read requests carry the session key as a "key" query parameter, added with '&'
			// or '?' depending on whether a query already exists. Write requests rely on the
			// header alone.
			if (doRead)
			{
				if (fsObj.isSecurityEnabled())
				{
					StringBuffer newUrlStr = new StringBuffer();
					newUrlStr.append(surl);
					if (surl.indexOf("?") >= 0)
					{
						newUrlStr.append("&");
					}
					else
					{
						newUrlStr.append("?");
					}

					url = new URL(newUrlStr + "key=" + sessionKey);

				}
				else
				{
					url = new URL(surl);
				}

				urlconn = new SecureURLConnection(url, url, "key", sessionKey);
			}
			else
			{
				url = new URL(surl);
				urlconn = new SecureURLConnection(url, url, "key", sessionKey);
			}

			urlconn.setFabricSecurity(fsObj);
			urlconn.setAllowUserInteraction(true);
			urlconn.setUseCaches(false);

			urlconn.setRequestProperty("Client", "Fabric Manager");
			urlconn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			String userAgentName = getUserAgentName();
			if (userAgentName == null)
			{
				userAgentName = "Application";
			}
			urlconn.setRequestProperty("User-Agent", userAgentName);
			String adId = null;

			adId = getAdId();
			if (adId == null)
			{
				adId = "0";// default AdId
				if (surl.toLowerCase().indexOf("gzoneinfo") != -1)
				{
					adId = "0";
				}
			}

			log.info(" Ad id set in the request header " + adId, new Object[0]);
			urlconn.setRequestProperty("AdId", adId);

			log.info("sessionKey in OpenConnection:" + (sessionKey == null || sessionKey.isEmpty() ? "none" : "****"), new Object[0]);
			// The raw session key goes in the Authorization header. With usePW set, it is
			// overwritten below by the connector's token.
			if (sessionKey != null && !sessionKey.isEmpty())
			{
				urlconn.setRequestProperty("Authorization", sessionKey);
			}
			// 90000 ms, that is a 90 second read timeout.
			urlconn.setReadTimeout(90000);

			if (doWrite)
			{
				urlconn.setDoOutput(true);
			}
			if (doRead)
			{
				urlconn.setDoInput(true);
			}

			// The Authorization header is built from a fresh HttpConnector on the host's scheme
			// and port. Its token is computed for the final URL, including any key parameter.
			if (usePW)
			{
				String protocolToUse = Scheme.getProtocolForIP(getIpAddress(host));
				log.info("protocol : " + protocolToUse, new Object[0]);
				if (protocolToUse == null)
				{
					protocolToUse = Scheme.getDefaultScheme().getName();
					log.info("setting default protocol : " + protocolToUse, new Object[0]);
				}

				HttpConnector httpConnector = new HttpConnector(protocolToUse, host + ":" + HttpConnector.getPort(protocolToUse));
				httpConnector.setUserCredentials(user, passwd);

				String authToken = httpConnector.getAuthTokenFactory().getAuthToken().getAuthorizationHeader(url);
				urlconn.setRequestProperty("Authorization", authToken);
			}
			return urlconn;
		}
		catch (HttpConnectorException httpExc)
		{
			log.error("Http Connector Error occurred with error code {0}", httpExc, new Object[] { httpExc.getErrorCode() });
		}
		catch (Exception e)
		{
			log.error("Error in getting url connection", e, new Object[0]);
		}
		return null;

	}

	/**
	 * Writes name-value pair into the post
	 *
	 * @param urlconn
	 *            URL connection to be written to
	 * @param names
	 *            names in post
	 * @param values
	 *            values in post
	 * @return true if posting completed successfully, else false
	 */
	private static boolean writeData(SecureURLConnection urlconn, String[] names, String[] values)
	{
		try
		{
			String outline = "";
			// Every pair is prefixed with '&' and the first one is stripped below. Example: names
			// {a,b}, values {"x y","1"} give "a=x+y&b=1". Values are encoded with the platform
			// default charset; names are sent unencoded. names and values must be the same length.
			for (int i = 0; i < names.length; i++)
			{
				outline = outline + "&";
				outline = outline + names[i] + "=" + URLEncoder.encode(values[i]);
			}

			log.debug("Output: " + outline, new Object[0]);
			PrintWriter out = new PrintWriter(urlconn.getOutputStream());
			// With zero pairs, outline is "" and substring(1) throws. The catch then returns
			// false, which becomes WRITE_FAILED.
			out.print(outline.substring(1));
			out.flush();
			out.close();

			if (debug)
			{
				log.debug("\nWriting complete.\n", new Object[0]);
			}
			return true;
		}
		catch (Exception e)
		{
			log.error("Inside writeData Exception 22:" + e, new Object[0]);
			return false;
		}
	}

	/**
	 * Read the input stream from post into returnBuffer.
	 *
	 * @param urlconn
	 *            URL conneciton with post
	 * @param buffer
	 *            buffer to hold read data
	 * @param searchString
	 *            Optional string to search for in received data
	 * @param readTillEnd
	 *            Whether to keep reading input after encountering the searchString
	 * @return true if input read completely, false otherwise
	 */
	private static boolean readData(SecureURLConnection urlconn, StringBuffer buffer, String searchString, boolean readTillEnd)
	{
		boolean ret = true;
		try
		{
			BufferedReader in = new BufferedReader(new InputStreamReader(urlconn.getInputStream()));
			int len = 0;
			char[] buf = new char[1024];

			// Reads in chunks of up to 1024 chars. The markers below are checked per chunk, so a
			// match split across two chunks is not seen here. doPostData still searches the whole
			// buffer afterwards.
			while ((len = in.read(buf, 0, 1024)) != -1)
			{
				String outline = new String(buf, 0, len);
				buffer.append(outline);
				// The server's authorization page ends the read at once. The text stays in buffer
				// for doPostData to detect.
				if (outline.indexOf("Authorization Required") != -1)
				{
					ret = false;
					try
					{
						in.close();
					}
					catch (Exception e)
					{
					}
					return ret;
				}

				// Stops early at the first match unless readTillEnd asks for the whole body.
				if (searchString != null && outline.indexOf(searchString) != -1 && !readTillEnd)
				{
					try
					{
						in.close();
					}
					catch (Exception e)
					{
					}
					return ret;
				}
			}

			in.close();
			return ret;

		}
		catch (ProtocolException pe)
		{
			// Too many redirects
			// java.net.ProtocolException: Server redirected too many times (20)
			log.warn("Failed to read data (too many redirects)", new Object[0]);
			log.info("Failed to read data (too many redirects)", pe, new Object[0]);
			ret = false;
			// Redirect loops and missing URLs are recorded with the authorization marker, so
			// doPostData maps them to AUTHORIZATION_FAILED.
			buffer.append("Authorization Required");
		}
		catch (FileNotFoundException fnfe)
		{
			if (log.isDebugEnabled())
			{
				log.info("Failed to read data (URL not found)", fnfe, new Object[0]);
			}
			log.info("Failed to read data (URL not found)", new Object[0]);
			ret = false;
			buffer.append("Authorization Required");
		}
		catch (ConnectException ce)
		{
			log.warn("Failed to read data (connection refused)", new Object[0]);
			log.info("Failed to read data (connection refused)", ce, new Object[0]);
			// This text contains "Connection refused", which doPostData maps to URLOPEN_FAILED.
			buffer.append("Connection refused. Switch might be down at this moment.");
			return false;
		}
		catch (IOException ioe)
		{
			// java.io.IOException: Server returned HTTP response code: 401 for URL: ...
			log.warn("Failed to read data (IO failure)", new Object[0]);
			log.info("Failed to read data (IO failure)", ioe, new Object[0]);
			// Only a 401 adds the authorization marker; other HTTP errors become READ_FAILED.
			if (ioe.getMessage().indexOf("HTTP response code: 401") != -1)
			{
				buffer.append("Authorization Required");
			}
			return false;
		}
		catch (Exception e)
		{
			log.warn("Failed to read data", new Object[0]);
			log.info("Failed to read data", e, new Object[0]);
			ret = false;
		}
		return ret;
	}

	/**
	 * Sets the debug variable
	 *
	 * @param dbg
	 *            value to which the var is to be set
	 */
	public static void setDebug(boolean dbg)
	{
		debug = dbg;
	}

	/* AD OAT main */
	public HttpPost(String[] args)
	{

		setDebug(true);
		if (!processArgs(args))
		{
			return;
		}

		Vector nameVector = new Vector();// names
		Vector valueVector = new Vector();// values
		try
		{
			// Each line of the argument file is "name=value". Reading stops silently at the first
			// error, keeping the pairs read so far.
			BufferedReader reader = new BufferedReader(new FileReader(argf));
			String entry;
			while ((entry = reader.readLine()) != null)
			{
				StringTokenizer st = new StringTokenizer(entry, "=");
				nameVector.addElement(st.nextToken());
				valueVector.addElement(st.nextToken());
			}
			reader.close();
		}
		catch (Exception ex1)
		{
		}

		String names[] = new String[nameVector.size()];
		String values[] = new String[valueVector.size()];
		nameVector.copyInto(names);
		valueVector.copyInto(values);

		StringBuffer ret = new StringBuffer();

		if (postData(defaultProtocol + "://" + IPAddressUtil.formatIPforURL(ip) + ":" + defaultPort + "/" + fileName, names,
				values, gread, gwrite, gusePW, guser, gpasswd, ret, null) == SUCCESS)
		{

		}
	}

	String ip = null;
	String fileName = null;
	String argf = null;
	String guser = "admin";
	String gpasswd = "password";
	boolean gread = true;
	boolean gwrite = true;
	boolean gusePW = false;

	/**
	 * Processes the args
	 */
	private boolean processArgs(String[] args)
	{
		if (args == null)
		{
			return true;
		}

		for (int i = 0; i < args.length; i++)
		{
			// Null entries are skipped.
			if (args[i] == null)
			{
				continue;
			}
			// Set IP
			if (args[i].equalsIgnoreCase("-ip") || args[i].equalsIgnoreCase("-i"))
			{
				i++;
				if (args.length <= i || args[i] == null)
				{
					printUsage();
					return false;
				}
				ip = args[i];
			}
			// Set File
			else if (args[i].equalsIgnoreCase("-html") || args[i].equalsIgnoreCase("-h"))
			{
				i++;
				if (args.length <= i || args[i] == null)
				{
					printUsage();
					return false;
				}
				fileName = args[i];
			}
			// Read
			else if (args[i].equalsIgnoreCase("-r"))
			{
				if (args.length <= i || args[i] == null)
				{
					printUsage();
					return false;
				}
				gread = true;
				gwrite = false;
			}
			// Write
			else if (args[i].equalsIgnoreCase("-w"))
			{
				if (args.length <= i || args[i] == null)
				{
					printUsage();
					return false;
				}
				gread = false;
				gwrite = true;
			}
			// Set arg file
			else if (args[i].equalsIgnoreCase("-arg") || args[i].equalsIgnoreCase("-a"))
			{
				i++;
				if (args.length <= i || args[i] == null)
				{
					printUsage();
					return false;
				}
				argf = args[i];
			}
			// Password
			else if (args[i].equalsIgnoreCase("-p"))
			{
				if (args.length <= i || args[i] == null)
				{
					printUsage();
					return false;
				}
				gusePW = true;
				// "-p" may be followed by an optional "user:passwd". It is consumed only if the
				// colon comes after at least one character; otherwise the defaults stay and the
				// next token is parsed as an option.
				if (args.length > i + 1 && args[i + 1] != null)
				{
					int ind = args[i + 1].indexOf(":");
					if (ind > 0)
					{
						guser = args[i + 1].substring(0, ind);
						gpasswd = args[i + 1].substring(ind + 1);
						i++;
					}
				}
			}
			else
			{
				printUsage();
				return false;
			}
		}

		// Reading is the default mode, so ip and the HTML file are always required unless -w is
		// given. -w also requires the argument file.
		if (gread && (ip == null || fileName == null))
		{
			System.out.println("IP address and HTML file must be set for READ");
			printUsage();
			return false;
		}
		if (gwrite && (ip == null || fileName == null || argf == null))
		{
			System.out.println("IP address, HTML file and Arguments file must be set for WRITE");
			printUsage();
			return false;
		}

		return true;
	}

	/**
	 * Prints out the main usage string
	 */
	private static void printUsage()
	{
		String usage = "\nValid Parameters are:\n\n \t-ip  |i   <IP_Address switch>\n\t-html | h <HTML file to access>\n\t-arg  |a  <Arguments file>\n\t-r | w    Read-only or Write-only\n\t-p [user:passwd]\n\n";
		System.out.println(usage);
		// Exits the JVM, so any parse error ends the program.
		System.exit(1);
	}

	public static void main(String[] args)
	{
		new HttpPost(args);
	}

	public static String getIpAddress(String hostname)
	{
		String hostNameorIpAddress = null;
		if (hostname != null)
		{
			// check if it is IPV6 address with port
			if ((hostname.indexOf("[") != -1) && (hostname.indexOf("]") != -1))
			{
				hostNameorIpAddress = hostname.substring(1, hostname.lastIndexOf("]"));
			}
			// check if it is IPV4 address with port
			else if (hostname.indexOf(":") != -1)
			{
				hostNameorIpAddress = hostname.split(":")[0];
			}
			else
			{
				hostNameorIpAddress = hostname;
			}
		}
		// A null hostname returns null.
		return hostNameorIpAddress;
	}
}
