/*
 * Opens a connection to a document URL, directly or through an HTTP proxy named by environment
 * variables, and forwards almost every URLConnection call to that inner connection. Its additions
 * concern authentication: with security on, Authorization values lacking Custom_RSA are dropped,
 * the accepted Authorization value is kept as the auth token, and the output stream gets the key
 * prefix from SecureOutputStream. setFabricSecurity must be called before isSecurityEnabled,
 * setRequestProperty or getOutputStream, since each of them reads m_fs.
 */
package com.obroren.dcm.common.security;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.URL;
import java.net.URLConnection;

public class SecureURLConnection extends URLConnection
{
    /** Creates new SecureURLConnection */
    public SecureURLConnection(URL documentURL, URL switchUrl, String keyName, String keyValue)
    {
        super(documentURL);
        m_docURL = documentURL;
        m_url = switchUrl;
        m_keyName = keyName;
        m_keyValue = keyValue;

        try {
            // openConnection only creates the inner connection object without sending a request,
            // so callers can still set request properties and output mode afterwards. An
            // IOException here is dropped.
            connect();
        } catch (IOException e) {

        }

    }

    public void setFabricSecurity(FabricSecurity fs)
    {
        m_fs = fs;
    }

    public boolean isSecurityEnabled()
    {
        return m_fs.isSecurityEnabled();
    }

    /**
     * Gives direct access to the inner connection; calls made on it skip the header filter and the
     * key prefix.
     */
    public URLConnection getConn(){
        return m_conn;
    }

    public int getContentLength()
    {
        return m_conn.getContentLength();
    }

    public String getContentType()
    {
        return m_conn.getContentType();
    }

    public String getContentEncoding()
    {
        return m_conn.getContentEncoding();
    }

    public void connect() throws IOException
    {

        // The inherited connected flag makes repeated calls reuse the first inner connection.
        if(!connected) {

            String proxyHttpServer = null;
            String proxyHttpPort = null;
            try {

                // getenv may throw SecurityException, which is only logged; either value may then
                // still be null.
                proxyHttpServer = System.getenv(SWITCH_HTTP_PROXY_SERVER_IP);
                proxyHttpPort = System.getenv(SWITCH_HTTP_PROXY_SERVER_PORT);

                log.info("Got switch HTTP proxy server and port info, proxy server {0} proxy port {1}",
                        new Object[]{proxyHttpServer,
                        proxyHttpPort});

            }catch(Exception e) {
                log.warn("Error getting switch HTTP proxy server and port info, {0}, proxy server {1} proxy port {2}",
                        new Object[]{e.getMessage(),
                        proxyHttpServer,
                        proxyHttpPort});
            }

            if(null != proxyHttpServer) {

                // A proxy without a port uses 8080. The port must be numeric, or Integer.parseInt
                // throws NumberFormatException, which is not an IOException and passes through the
                // constructor's catch.
                if(null == proxyHttpPort)
                    proxyHttpPort = DEFAULT_HTTP_PROXY_PORT;

                log.info("Use proxy server {0}:{1} to connect to switch URL {2} ",
                        new Object[]{proxyHttpServer,
                        proxyHttpPort,
                        m_docURL});
                SocketAddress proxySocketAddress=new InetSocketAddress(proxyHttpServer,
                        Integer.parseInt(proxyHttpPort));

                Proxy proxy = new Proxy(Proxy.Type.HTTP, proxySocketAddress);
                // The proxy applies to this connection only, not to the JVM-wide proxy properties.
                m_conn = m_docURL.openConnection(proxy);

            }else {
                log.info("Proxy server not available. Connecting with direct mode to connect to URL {0}",
                        new Object[]{m_docURL});
                m_conn = m_docURL.openConnection();
            }

            connected = true;
        }
    }

    public boolean getAllowUserInteraction()
    {
        return m_conn.getAllowUserInteraction();
    }

    public long getExpiration()
    {
        return m_conn.getExpiration();
    }

    public long getDate()
    {
        return m_conn.getDate();
    }

    public long getLastModified()
    {
        return m_conn.getLastModified();
    }

    public String getHeaderField(String name)
    {
        return m_conn.getHeaderField(name);
    }

    public int getHeaderFieldInt(String name, int Default)
    {
        return m_conn.getHeaderFieldInt(name, Default);
    }

    public long getHeaderFieldDate(String name, long Default)
    {
        return m_conn.getHeaderFieldDate(name, Default);
    }

    public String getHeaderFieldKey(int n)
    {
        return m_conn.getHeaderFieldKey(n);
    }

    public Object getContent() throws IOException
    {
        return m_conn.getContent();
    }

    /**
     * Reads come straight from the inner connection; only the output side gets the key prefix.
     */
    public InputStream getInputStream() throws IOException
    {
        return m_conn.getInputStream();
    }

    public void setAllowUserInteraction(boolean allowuserinteraction)
    {
        m_conn.setAllowUserInteraction(allowuserinteraction);
    }

    public String getHeaderField(int n)
    {
        return m_conn.getHeaderField(n);
    }

    public void setRequestProperty(String key, String value)
    {
        // Header names match ignoring case. With security on, Authorization values without
        // Custom_RSA are dropped without notice: Basic xyz is ignored, while Custom_RSA abc is
        // kept. With security off, every value passes.
        if(m_fs.isSecurityEnabled() && key.equalsIgnoreCase(AUTHORIZATION)) {

            if(value.indexOf("Custom_RSA") == -1) {
                //do not add this into the queue
                return;
            }
        }
        if (key.equalsIgnoreCase(AUTHORIZATION)){
            log.info("Setting AuthToken", new Object[0]);
            // The token is recorded before forwarding, so getAuthToken returns the last
            // Authorization value sent.
            setAuthToken(value);
        }
        m_conn.setRequestProperty(key, value);

    }

    public void setUseCaches(boolean usecaches)
    {
        m_conn.setUseCaches(usecaches);
    }

    public void setDoOutput(boolean dooutput)
    {
        m_conn.setDoOutput(dooutput);
    }

    public void setDoInput(boolean doinput)
    {
        m_conn.setDoInput(doinput);
    }

    public URL getURL()
    {
        return m_conn.getURL();
    }

    public String toString()
    {
        return m_conn.toString();
    }

    public boolean getDoInput()
    {
        return m_conn.getDoInput();
    }

    public boolean getDoOutput()
    {
        return m_conn.getDoOutput();
    }

    public boolean getUseCaches()
    {
        return m_conn.getUseCaches();
    }

    public void setIfModifiedSince(long ifmodifiedsince)
    {
        m_conn.setIfModifiedSince(ifmodifiedsince);
    }

    public long getIfModifiedSince()
    {
        return m_conn.getIfModifiedSince();
    }

    public boolean getDefaultUseCaches()
    {
        return m_conn.getDefaultUseCaches();
    }

    public void setDefaultUseCaches(boolean defaultusecaches)
    {
        m_conn.setDefaultUseCaches(defaultusecaches);
    }

    public String getRequestProperty(String key)
    {
        return m_conn.getRequestProperty(key);
    }

    public OutputStream getOutputStream() throws IOException
    {
        // The stream is cached so the key prefix is written only once and every caller shares the
        // same stream; security is checked on the first call only.
        if(m_outputStream != null)
            return m_outputStream;

        if(m_fs.isSecurityEnabled()) {
            m_outputStream = new SecureOutputStream(m_conn.getOutputStream(), m_keyName, m_keyValue);
        } else {
            m_outputStream = m_conn.getOutputStream();
        }
        return m_outputStream;
    }

    private URLConnection m_conn = null;
    private URL m_url = null;
    private String m_keyName = "";
    private String m_keyValue = "";

    private FabricSecurity m_fs = null;
    private OutputStream m_outputStream = null;
    private URL m_docURL = null;

    private static String AUTHORIZATION = "Authorization";

    private static final String SWITCH_HTTP_PROXY_SERVER_IP = "SWITCH_HTTP_PROXY_SERVER";


    private static final String SWITCH_HTTP_PROXY_SERVER_PORT = "SWITCH_HTTP_PROXY_PORT";

    private static final String DEFAULT_HTTP_PROXY_PORT="8080";

    /**
     * Holds the last Authorization value accepted by setRequestProperty, or one set directly
     * through setAuthToken.
     */
    private String authToken;

    private final static Logger log = LoggerFactory.getLogger(SecureURLConnection.class);

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
