/*
 * Singleton that tracks the current Session, how many times one has been set, and a running
 * session count that callers add to and reset. isRemoteClientLaunch compares the current session's
 * client address with its resolved server address.
 */
package com.obroren.dcm.framework.common;

import com.obroren.dcm.common.util.IPAddressUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

public class SessionManager {
    private static Logger logger = LoggerFactory.getLogger(SessionManager.class.getName());

    private Session currentSession = null;

    /**
     * Starts at -1, so the first setCurrentSession brings it to 0 and isFirstSession stays true;
     * the second makes it 1, and it turns false.
     */
    private int sessionNumber = -1;

    private static int sessionCount = 0;

    private static class SessionManagerHolder{
        private static SessionManager instance = new SessionManager();
    }

    public static final SessionManager getInstance(){
        return SessionManagerHolder.instance;
    }

    private SessionManager(){
    }

    public boolean isFirstSession(){
        return sessionNumber < 1;
    }

    public Session getCurrentSession(){
        return currentSession;
    }

    public void setCurrentSession(Session session){
        currentSession = session;
        sessionNumber++;
    }

    public void setSessionCount(int activeSessionCount){
        // Adds rather than replaces: from 2, setSessionCount(3) leaves 5; resetSessionCount
        // returns it to 0.
        sessionCount += activeSessionCount;
    }

    public void resetSessionCount(){
        sessionCount = 0;
    }

    public int getSessionCount(){
        return sessionCount;
    }

    /**
     * Method to determine whether the client is launched remotely or locally
     * from the server.
     *
     * @return boolean
     */
    public boolean isRemoteClientLaunch() {

        boolean isRemoteClient = true;
        String clientIP = null;
        String serverIP = null;

        try {
            Session session = getCurrentSession();
            clientIP = session.getClientIP();
            serverIP = session.getServerIP();

            // The literal localhost counts as local without resolving.
            if (serverIP.equalsIgnoreCase("localhost")) {
                isRemoteClient = false;
            } else {

                serverIP = IPAddressUtil.getIPAddressByHostName(serverIP);

                if (clientIP.equalsIgnoreCase(serverIP)) {
                    isRemoteClient = false;
                }
            }
        } catch (Exception ex) {
            logger
            .debug("Exception occurred while calculating remote client launch. "
                    + "Client IP - {0}, Server IP - {1} ", ex,
                    new Object[] { clientIP, serverIP });
            // Any failure, including no current session or a null address, is treated as a remote
            // launch.
            isRemoteClient = true;
        }
        return isRemoteClient;
    }
}
