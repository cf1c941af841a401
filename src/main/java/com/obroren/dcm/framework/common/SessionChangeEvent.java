/*
 * Wraps the Session whose active flag was set; Session.fireSessionChanged builds one per change
 * and hands it to each listener.
 */
package com.obroren.dcm.framework.common;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

public class SessionChangeEvent {

    private static Logger logger = LoggerFactory.getLogger(SessionChangeEvent.class.getName());
    
    private Session session;
    
    
    public SessionChangeEvent(Session session) {
        this.session = session;
    } 
    
    
    public Session getChangedSession() {
        return session;
    }
}
