package com.obroren.dcm.fault.shared.core;

import com.obroren.dcm.fault.shared.model.SyslogWrapper;

/**
 * The Interface SyslogMessageHandler.
 *
 */
public interface SyslogMessageHandler{

    /**
     * Process the Syslog Message.
     *
     * @param msg
     *            the syslog wrapper
     */
    public void processSyslogMessage(SyslogWrapper msg);

    /**
     * Forward the Syslog Message.
     *
     * @param msg
     *            the syslog wrapper
     */
    public void forwardSyslogMessage(SyslogWrapper msg);

}
