/*
 * Submits an encoded key to the server's authentication page and reads the verdict back as
 * properties.
 */
package com.obroren.dcm.common.security;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Properties;

class KeyValidator implements Constant
{
    public KeyValidator(String url, String authmethod)
    {
        m_url = url;
        m_authmethod = authmethod;
    }


    protected boolean checkIfKeyValid(String key)
    {
        try {
            URL url = null;

            url = new URL(m_url);

            // The caller has already URL-encoded the key, so it goes into the query string as is;
            // the Custom_RSA header carries it decoded back.
            url = new URL(url, "/" + AUTHENTICATE_URL + "?" + KEY + "=" + key);

            URLConnection urlConn = url.openConnection();

            if (m_authmethod.equalsIgnoreCase(CUSTOM_RSA)) {
                urlConn.setRequestProperty(AUTHORIZATION_HEADER, CUSTOM_RSA + " " + URLDecoder.decode(key));
            }

            urlConn.setDoInput(true);

            InputStream is = urlConn.getInputStream();
            Properties p = new Properties();

            p.load(is);

            // Only authenticated=yes, in any case, counts as success; the error message then stays
            // empty and m_randValid stays false.
            if (p.getProperty(AUTHENTICATED, "NO").equalsIgnoreCase("yes")) {
                return true;
            } else {
                m_errorMsg = "Authentication failed.";
                // randvalid is read only on rejection and defaults to NO.
                if (p.getProperty(RAND_VALID, "NO").equalsIgnoreCase("yes")) {
                    m_randValid = true;
                } else {
                    m_randValid = false;
                }

                return false;
            }
        } catch (MalformedURLException mue) {
            // URL and I/O failures, including a refused or unreachable server, return false with
            // m_randValid left false.
            m_errorMsg = "Error while authenticating the user.";
            return false;
        } catch (IOException ioe) {
            m_errorMsg = "Error while authenticating the user.";
            return false;
        }
    }

    public boolean isRandValid() {
        return m_randValid;
    }

    public String getErrorMessage() {
        return m_errorMsg;
    }

    private String m_url = null;
    private String m_errorMsg = "";
    private boolean m_randValid = false;
    private String m_authmethod = AUTHMETHOD_NONE;
}
