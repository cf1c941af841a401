/*
 * Runs one authentication attempt on its own thread. It joins the username, password and random
 * value with a delimiter chosen by the auth method, passes the bytes through rc, which is set up
 * in encrypt mode from the public key in the server's certificate, and URL-encodes the
 * Base64.encode result into a key. KeyValidator then submits that key to the server, and the
 * outcome is stored in fields that callers read through the getters after a listener callback.
 * setEventListener must be called before run, because both the success and the error paths call
 * the listeners.
 */
package com.obroren.dcm.common.security;

import au.net.aba.c.provider.c;

import com.obroren.dcm.util.Base64;
import com.obroren.security.R;

import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.PublicKey;

import javax.crypto.Cipher;

class AuthenticationTask implements Runnable, Constant
{
    /** Creates new AuthenticationTask */
    public AuthenticationTask(String username, String password, String random, String url, String authmethod) {
        m_username = username;
        m_password = password;
        m_random = random;
        m_url = url;
        m_authmethod = authmethod;
        // Custom_RSA, matched ignoring case, joins the fields with a colon and every other method
        // with a semicolon; user u, password p and random r give u:p:r or u;p;r. authmethod must
        // not be null.
        m_delimiter = (m_authmethod.equalsIgnoreCase(CUSTOM_RSA)) ? ":" : ";";
    }

    public void setEventListener(EventListener l, ErrorListener e) {
        m_eventListener = l;
        m_errorListener = e;
    }

    public void run() {
        String clearKey = m_username + m_delimiter + m_password + m_delimiter + m_random;
        // The bytes come from the platform default charset.
        byte msg[] = clearKey.getBytes();
        byte enc[] = null;

        m_userValid = false;
        try {
            // The certificate fetch and the setup below run only while rc is null, so only on the
            // first run of a given instance.
            if(rc == null) {
                PublicKey pk = getPublicKey();
                if(pk == null) {
                    m_errorMsg = "Failed to load certificate.";
                    errorTerminate(m_errorMsg);
                    return;
                } else {
                    c prif = new c(pk.getEncoded());
                    rc = R.getCipherInstance("RSA");
                    rc.init(Cipher.ENCRYPT_MODE, prif);
                }
            }

            enc = rc.doFinal(msg);
            if(enc == null) {
                m_errorMsg = "Encryption failed.";
                errorTerminate(m_errorMsg);
                return;
            }
            // URL-encoding lets the key go straight into the query string that KeyValidator
            // builds.
            m_key = URLEncoder.encode(Base64.encode(enc));

            KeyValidator kv = new KeyValidator(m_url, m_authmethod);
            m_userValid = kv.checkIfKeyValid(m_key);
            m_randValid = kv.isRandValid();
            m_errorMsg = kv.getErrorMessage();
            // The listener is told only after the key and results are stored, because
            // FabricSecurity reads getKey inside eventFinished; this call happens whether or not
            // the server accepted the user.
            m_eventListener.eventFinished();
        } catch(NoRouteToHostException eNRHE) {
            m_eNoRouteToHostException = eNRHE;
            m_NoRouteToHostException = true;
            m_errorMsg = "Failed to contact the destination.";
            errorTerminate(m_errorMsg);
        } catch(Exception e) {
            m_errorMsg = "Encryption failed.";
            errorTerminate(m_errorMsg);
        }
    }


    private void errorTerminate(String errorMsg)
    {
        if(m_eventListener instanceof Wait) {
            //wakeup the thread we are waiting for
            m_eventListener.eventFinished();
        }
        m_errorListener.eventTerminated(errorMsg);
    }

    public boolean isUserValid()
    {
        return m_userValid;
    }

    public boolean isRandValid()
    {
        return m_randValid;
    }

    public String getKey()
    {
        return m_key;
    }

    public String getErrorMessage()
    {
        return m_errorMsg;
    }

    private PublicKey getPublicKey() throws NoRouteToHostException
    {
        CertificateLoader cl = null;
        if(m_publicKey != null)
            return m_publicKey;
        try {
            URL url = null;
            url = new URL(m_url);
            String certUrl = url.getProtocol() + "://";
            certUrl = certUrl + url.getHost();
            certUrl = certUrl + ":" + url.getPort();

            cl = CertificateLoader.getInstance(new URL(certUrl + "/" + this.CERTIFICATE_URL));
            m_publicKey = cl.getPublicKey();
            return m_publicKey;
        } catch(NoRouteToHostException eNRHE) {
            throw eNRHE;
        } catch(Exception e) {
            //do nothing
        }
        return null;
    }

    public boolean isDestUnreachable()
    {
        return m_NoRouteToHostException;
    }

    public NoRouteToHostException getDestUnreachableException()
    {
        return m_eNoRouteToHostException;
    }

    private ErrorListener m_errorListener = null;
    private EventListener m_eventListener = null;
    private String m_key = null;
    private R rc = null;
    private String m_username = null;
    private String m_password = null;
    private String m_random = null;
    private String m_delimiter = null;
    private String m_authmethod = null;
    private String m_url = null;
    private boolean m_userValid = false;
    private boolean m_randValid = false;
    private PublicKey m_publicKey = null;
    private String m_errorMsg = "";
    private boolean m_NoRouteToHostException = false;
    private NoRouteToHostException m_eNoRouteToHostException = null;
}
