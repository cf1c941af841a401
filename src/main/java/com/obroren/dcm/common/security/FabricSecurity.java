/*
 * Finds out from the server whether security is on and, when asked, produces an authentication key
 * for the stored credentials. The constructor fetches the security info page for the realm, random
 * value and auth method. getValidKey starts an AuthenticationTask on a new thread and polls until
 * the task calls back through eventFinished or eventTerminated, which this class implements, or
 * until two minutes pass. m_taskOver, m_ok and the no-route pair are shared between the two
 * threads. setCredentials must come before getValidKey.
 */
package com.obroren.dcm.common.security;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

public class FabricSecurity implements Constant, EventListener, ErrorListener {
    /**
     * constructor,it will automatically get the security state and realm
     *
     */
    public FabricSecurity(String url, Map map) {
        m_url = url;
        m_map = map;
        try {
            // A FileNotFoundException, which HttpURLConnection raises for a missing page, means
            // security is off; any other failure assumes security is on, with an empty realm and
            // random value.
            checkSecurity();
        } catch (FileNotFoundException fnfe) {
            m_securityEnabled = false;
            m_ResourceName = "";
            m_random = "";
        } catch (Exception e) {
            m_securityEnabled = true;
            m_ResourceName = "";
            m_random = "";
        }

    }

    public void setCredentials(String user, String password) {
        m_username = user;
        m_password = password;
    }

    public void checkSecurity() throws Exception {
        URL url = null;
        url = new URL(m_url);

        Calendar cal = Calendar.getInstance();
        Date now = cal.getTime();
        String timelong = "" + now.getTime();
        url = new URL(url, "/" + SECURITYINFO_URL);

        URLConnection conn = url.openConnection();
        InputStream is = conn.getInputStream();

        BufferedReader br = new BufferedReader(new InputStreamReader(is));

        Properties secInfo = new Properties();

        // Properties are parsed from the raw stream as key=value lines.
        secInfo.load(is);

        String securityState = secInfo.getProperty(Constant.SECURITY, "OFF");

        // Only ON, trimmed and in any case, enables security; a missing SECURITY key counts as
        // OFF.
        if (securityState.trim().equalsIgnoreCase("ON")) {
            m_securityEnabled = true;
        } else {
            m_securityEnabled = false;
        }
        m_ResourceName = secInfo.getProperty(Constant.REALM, "");
        m_random = secInfo.getProperty(Constant.RANDOM, "");
        m_authmethod = secInfo.getProperty(Constant.AUTHMETHOD, AUTHMETHOD_NONE);
    }

    public boolean getValidKey(StringBuffer key) throws NoRouteToHostException {
        boolean randValid = true;
        String errorMsg = "";
        // Results of a previous call are cleared before the new task starts, so a stale key or
        // exception is not reported.
        m_ok = true;
        m_taskOver = false;
        m_NoRouteToHostException = false;
        m_eNoRouteToHostException = null;
        if (!randValid) {
            try {
                checkSecurity();
            } catch (Exception e) {
                //do nothing
            }

        }
        m_AuthTask = new AuthenticationTask(m_username, m_password, getRandomNumber(), m_url, m_authmethod);
        m_AuthTask.setEventListener(this, this);
        new Thread(m_AuthTask).start();

        //put the current thread to wait state
        //maximum for 2 minutes
        long timeout = 2 * 60 * 1000;
        long sleepinterval = 200;
        long timestart = System.currentTimeMillis();
        long timespent = 0;

        try {
            // Polls every 200 ms; an interrupt ends the wait early and falls through to the same
            // checks.
            while (!m_taskOver && (timespent < timeout)) {
                Thread.sleep(sleepinterval);
                timespent = System.currentTimeMillis() - timestart;
            }
        } catch (InterruptedException ie) {
            //do nothing
        }

        if (m_NoRouteToHostException) {
            throw m_eNoRouteToHostException;
        }

        // On timeout nothing is appended to the caller's buffer.
        if (!m_taskOver) {
            return false;
        }

        // m_ok is false when the task called eventTerminated.
        key.append(m_key);
        return m_ok;
    }

    public void eventFinished() {
        m_key = m_AuthTask.getKey();
        m_taskOver = true;
        // m_ok only means the task ended without an error, not that the server accepted the user.
        m_ok = true;
    }

    public void eventTerminated(String errorMsg) {
        //error case, need to wakeup the main thread;
        m_taskOver = true;
        m_ok = false;
        // Runs on the task thread. The task sets its no-route flag before calling here, so the
        // exception is copied for getValidKey to rethrow.
        if (m_AuthTask.isDestUnreachable()) {
            m_NoRouteToHostException = true;
            m_eNoRouteToHostException = m_AuthTask.getDestUnreachableException();
        }
    }


    public boolean isSecurityEnabled() {
        return m_securityEnabled;
    }

    /**
     * tell the client if the user and password is valid only meaningful when
     * isSecurityEnabled is true.
     *
     * @return boolean true if user is valid, false if user is invalid.
     */
    public boolean isUserValid() {

        return m_userValid;
    }

    public String getResourceName() {
        return m_ResourceName;
    }

    public String getRandomNumber() {
        return m_random;
    }

    public String getAuthMethod() {
        return m_authmethod;
    }

    /**
     * Decodes percent escapes by hand: plus becomes a space, %XY becomes the byte with hex value
     * XY, and any other character becomes its low byte. The array is sized by URLDecoder's result;
     * a%41+b gives four bytes: a, A, space, b. A non-hex escape throws IllegalArgumentException.
     */
    public static byte[] decode(String s) throws Exception {
        String ignore = URLDecoder.decode(s);
        int len = ignore.length();
        byte[] ret = new byte[len];

        int iDest = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);

            switch (c) {
                case '+':
                    ret[iDest++] = ' ';
                    break;
                case '%':
                    try {
                        ret[iDest++] =
                                (byte) Integer.parseInt(s.substring(i + 1, i + 3), 16);
                        i += 2;
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException();
                    }
                    break;
                default:
                    ret[iDest++] = (byte) c;
            }
        }
        return ret;
    }

    protected String m_url = null;
    protected boolean m_securityEnabled = true;
    protected String m_ResourceName = null;
    private String m_username = null;
    private String m_password = null;
    private String m_random = null;
    private String m_authmethod = Constant.AUTHMETHOD_NONE;

    private boolean m_userValid = false;

    private String m_key = null;
    private Map m_map = null;
    private AuthenticationTask m_AuthTask = null;
    private boolean m_taskOver = false;
    private boolean m_ok = true;
    private boolean m_NoRouteToHostException = false;
    private NoRouteToHostException m_eNoRouteToHostException = null;
}
