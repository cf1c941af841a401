/*
 * Callback that Session invokes through fireSessionChanged whenever setSessionActive runs.
 */
package com.obroren.dcm.framework.common;

import java.util.EventListener;

public interface SessionChangeListener extends EventListener{
    
    void sessionChanged(SessionChangeEvent event);
    
}
