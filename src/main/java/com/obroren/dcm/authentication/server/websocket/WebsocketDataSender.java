package com.obroren.dcm.authentication.server.websocket;

public class WebsocketDataSender {

    private static class SingletonHelper {

        /**
         * The holder class defers creation until the first getInstance call, and class init makes
         * it run once.
         */
        private static final WebsocketDataSender INSTANCE = new WebsocketDataSender();
    }
    
    public static WebsocketDataSender getInstance() {
        return SingletonHelper.INSTANCE;
    }
    
    /**
     * Sends a message on an open websocket session.
     * 
     * @param wsSessionId
     * @param message
     */
    public synchronized void sendMessage(String wsSessionId, String message) {
        // The websocket sessions are cached statically, so a new handler instance can reach them
        DcmWebSocketHandler dws = new DcmWebSocketHandler();
        dws.sendMessage(wsSessionId, message);
    }
}
