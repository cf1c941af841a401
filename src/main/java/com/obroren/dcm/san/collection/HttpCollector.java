package com.obroren.dcm.san.collection;

import com.obroren.dcm.common.util.Stopwatch;
import com.obroren.dcm.fcs.util.CollectorException;
import com.obroren.dcm.http.AuthenticationException;
import com.obroren.dcm.http.HttpConnector;
import com.obroren.dcm.http.HttpConnectorException;
import com.obroren.dcm.http.HttpResponse;
import com.obroren.dcm.http.Scheme;
import com.obroren.dcm.http.Session;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.security.CryptoUtil;

import java.net.URL;

/**
 * A class to collect content via HTTP
 *
 */
public class HttpCollector
{
    /**
     * Holds the status of the last getContent call only; clear() resets it to 0 and getContent
     * overwrites it on success.
     */
    protected int responseCode = 0;
    protected String responseMessage = null;
    public URL url = null;
    protected long lastModified = 0;
    protected long ifModifiedSince = 0;
    // Used to indicate the AD context associated with this collector

    protected String adId = null;

    public static final String HEADER_WEB_LICENSE = "Weblicense";
    public static final String HEADER_VALUE_LOST = "Lost";
    public static final String HEADER_REASON_TEXT = "ReasonText";

    /** Logger */
    private static final Logger logger = LoggerFactory.getLogger(HttpCollector.class.getName());
    private static final String NULL_URL = "Null URL not allowed";

    /**
     * Stays null when the no-credential constructors catch a connector failure, so later calls
     * that dereference it fail with NullPointerException.
     */
    private HttpConnector connector = null;
    private HttpResponse response = null;

    /**
     * Creates a collector without credentials
     *
     * @param url the URL instance
     */
    public HttpCollector(URL url)
    {
        if (url == null)
        {
            throw new IllegalArgumentException(NULL_URL);
        }
        this.url = url;

        try
        {
            // Passing null credentials always selects the unauthenticated HttpConnector branch in
            // initConnector.
            initConnector(url, null, null);
        }
        catch (HttpConnectorException hce)
        {
            // This constructor doesn't throw exception, so log it
            logger.error("Error message", hce.getMessage());
        }
    }

    /**
     * @param url
     * @param user
     * @param password
     * @throws HttpConnectorException
     */
    public HttpCollector(URL url, String user, String password) throws HttpConnectorException
    {
        // A vfId of -1 makes initConnector set credentials without a VF context.
        this(url, user, password, -1);
    }

    /**
     * @param url
     * @param user
     * @param password
     * @param vfId
     * @throws HttpConnectorException
     */
    public HttpCollector(URL url, String user, String password, int vfId)
            throws HttpConnectorException
    {
        if (url == null)
        {
            throw new IllegalArgumentException(NULL_URL);
        }
        this.url = url;
        initConnector(url, user, password, vfId);
    }

    /**
     * @param url
     * @param ifModifiedSince
     */
    public HttpCollector(URL url, long ifModifiedSince)
    {
        if (url == null)
        {
            throw new IllegalArgumentException(NULL_URL);
        }

        this.url = url;
        this.ifModifiedSince = ifModifiedSince;

        try
        {
            // Same unauthenticated setup as the URL-only constructor; failures are logged, not
            // thrown, so the object is still built.
            initConnector(url, null, null);
        }
        catch (HttpConnectorException hce)
        {
            logger.error("Error message", hce.getMessage());
        }
    }

    /**
     * @param url
     * @param ifModifiedSince
     * @param user
     * @param password
     * @throws HttpConnectorException
     */
    public HttpCollector(URL url, long ifModifiedSince, String user, String password)
            throws HttpConnectorException
    {
        // Delegates with vfId -1, meaning no VF context is attached to the credentials.
        this(url, ifModifiedSince, user, password, -1);
    }

    /**
     * @param url for HTTP connection
     * @param ifModifiedSince Unix epoch
     * @param user Name of user
     * @param password User password
     * @param vfId VF context Id
     * @throws HttpConnectorException
     */
    public HttpCollector(URL url, long ifModifiedSince, String user, String password, int vfId)
            throws HttpConnectorException
    {
        if (url == null)
        {
            throw new IllegalArgumentException(NULL_URL);
        }

        this.url = url;
        this.ifModifiedSince = ifModifiedSince;

        // Called after the fields are set so the connector is built against the same URL this
        // collector will fetch.
        initConnector(url, user, password, vfId);
    }

    /**
     * Initialize http connector with username password
     *
     * @param url
     * @param user
     * @param password
     * @throws HttpConnectorException
     */
    private void initConnector(URL url, String user, String password) throws HttpConnectorException
    {
        // -1 is below the vfId > 0 threshold, so no VF context is passed to the connector.
        initConnector(url, user, password, -1);
    }

    /**
     * Initialize http connector with username password
     *
     * @param url
     * @param user
     * @param password
     * @throws HttpConnectorException
     */
    private void initConnector(URL url, String user, String password, int vfId)
            throws HttpConnectorException
    {
        // Does the collection URL require authentication
        if ((user != null) && (password != null) && (password.trim().length() > 0))
        {
            // The connector targets the URL host with the default scheme and its default port, not
            // the port or scheme in the URL itself.
            connector = new HttpConnector(Scheme.getDefaultScheme().getName(),
                    url.getHost() + ":" + Scheme.getDefaultScheme().getDefaultPort());
            // Inputs are encrypted hence we need to decrypt it
            String decryptedPassword = null;
            try
            {
                // The password argument is expected in encrypted form; any decryption failure
                // becomes an HttpConnectorException with code 9112.
                decryptedPassword = CryptoUtil.decrypt(password);
            }
            catch (Exception e)
            {
                logger.error("Exception in decryptPassword: {0}", e.getMessage());
                throw new HttpConnectorException(e.getMessage(), 9112);
            }

            // If decryption yields null, the connector is kept but has no credentials set.
            if (decryptedPassword != null)
            {
                // Zero and negative vfIds both mean no VF context.
                if (vfId <= 0)
                {
                    connector.setUserCredentials(user, decryptedPassword);
                }
                else
                {
                    connector.setUserCredentials(user, decryptedPassword, vfId);
                }
            }
        }
        else
        {
            connector = new HttpConnector();
        }
    }

    /**
     * Returns TRUE if VF is enabled
     *
     * @return
     */
    public boolean isVfEnabled()
    {
        // connector is dereferenced before its null check below, so a null connector throws here
        // rather than returning false.
        Session session = connector.getSession();
        if (session == null)
        {
            return false;
        }

        if ((connector != null) && (session.isVfEnabled()))
        {
            return true;
        }
        return false;
    }

    /**
     * Returns TRUE if AD is enabled
     *
     * @return
     */
    public boolean isADEnabled()
    {
        // As in isVfEnabled, connector is used before the null check below.
        Session session = connector.getSession();
        if (session == null)
        {
            return false;
        }

        if ((connector != null) && (session.isAdEnabled()))
        {
            return true;
        }
        return false;
    }

    /**
     * Get content
     *
     * @return Response buffer
     * @exception com.obroren.dcm.fcs.util.CollectorException
     */
    public byte[] getContent() throws CollectorException
    {
        logger.debug("url={0}, If-Modified-Since={1}", url.toString(), ifModifiedSince);
        Stopwatch sw = new Stopwatch();
        sw.start();
        try
        {
            // A value of 0 or less sends a plain GET; a positive value sends a conditional GET.
            if (ifModifiedSince > 0)
            {
                response = connector.get(url, ifModifiedSince);
            }
            else
            {
                response = connector.get(url);
            }
            // These fields are updated only on success; on failure they keep their values from the
            // previous call.
            responseCode = response.getResponseCode();
            responseMessage = response.getResponseMessage();
            lastModified = response.getLastModified();

            return response.getResponseBody();
        }
        catch (HttpConnectorException hce)
        {
            logger.debug("error while retreiving content from {0}, error Message{1}, error Code {2}", url, hce.getMessage(), hce.getErrorCode());
            logger.debug("error while retreiving content from {0}, error Message{1}, error Code {2}", url, hce.getMessage(), hce.getErrorCode());
            CollectorException ce = new CollectorException(url.getHost(), hce.getMessage(), hce,
                    null, hce.getErrorCode());
            throw ce;
        }
        catch (Exception ioe)
        {
            // Any other failure reports the response code and message left from the previous
            // successful call, or 0 and null if none.
            throw new CollectorException(url.getHost(), "Data collection failed", ioe,
                    responseMessage, responseCode);
        }
        finally
        {
            // Runs on success and failure alike, so every attempt is timed and logged.
            sw.stop();
            logger.info("GetContent of " + url.toString() + " takes (msec)" + sw.getTime());
        }
    }

    /**
     * Get content
     *
     * @param url
     * @return Response buffer
     * @exception com.obroren.dcm.fcs.util.CollectorException
     */
    public byte[] getContent(URL url) throws CollectorException
    {
        // The new URL replaces the stored one for all later calls, and the connector built for the
        // original host is reused.
        setURL(url);
        return (getContent());
    }

    /**
     * Set the url
     *
     * @param url the url to collect from
     */
    public void setURL(URL url)
    {
        if (url == null)
        {
            throw new IllegalArgumentException(NULL_URL);
        }

        this.url = url;
    }

    /**
     * Clear the response code and message
     */
    public void clear()
    {
        // Leaves lastModified and the stored response untouched.
        responseCode = 0;
        responseMessage = null;
    }

    /**
     * Get Response Code
     *
     * @return Response code
     */
    public int getResponseCode()
    {
        return (responseCode);
    }

    /**
     * Get Response Line
     *
     * @return Response line
     */
    public String getResponseMessage()
    {
        return (responseMessage);
    }

    /**
     * Get Response Document Buffer
     *
     * @return Response buffer
     */
    public byte[] getBuffer()
    {
        // Returns the body of the last successful response, or null if none has succeeded yet.
        if (response != null)
        {
            return response.getResponseBody();
        }
        return null;
    }

    /**
     * @return content String
     */
    public String getContentString()
    {
        if (response != null)
        {
            return response.getResponseBodyAsString();
        }
        return null;
    }

    /**
     * Get Last Modified Time
     *
     * @return Last modified time
     */
    public long getLastModified()
    {
        return (lastModified);
    }

    /**
     * Set if modified since time
     *
     * @param ifModifiedSince If Modified Since time in Unix epoch
     */
    public void setIfModifiedSince(long ifModifiedSince)
    {
        this.ifModifiedSince = ifModifiedSince;
    }

    /**
     * Get if modified since time
     *
     * @return If Modified Since time in Unix epoch
     */
    public long getIfModifiedSince()
    {
        return (ifModifiedSince);
    }

    /**
     * @return URL in String format
     */
    @Override
    public String toString()
    {
        return url.toString();
    }

    /**
     * Set the AD context to the provided ID.
     *
     * @param adId ID of the context to set.
     * @throws AuthenticationException on failure.
     */
    public void setAdContext(int adId) throws AuthenticationException
    {
        // Silently does nothing when no connector exists.
        if (connector != null)
        {
            logger.debug("Changing the AD context to {0}", adId);
            connector.setUserAdContext(adId);
        }
    }

    public void logout()
    {
        if (connector != null)
        {
            connector.logout();
        }
    }

    /**
     * Set the VF ID of the connector session, which is used in the context header of request.
     *
     * @param vfId
     * @throws AuthenticationException
     */
    public void setVfId(int vfId) throws AuthenticationException
    {
        // Silently does nothing when no connector exists.
        if (connector != null)
        {
            logger.debug("Changing the VF context to {0}", vfId);
            connector.setUserVfContext(vfId);
        }
    }

    /**
     * Get the connectors session
     *
     * @return
     */
    public Session getSession()
    {
        // Throws NullPointerException if the connector was never created.
        return connector.getSession();
    }
}
