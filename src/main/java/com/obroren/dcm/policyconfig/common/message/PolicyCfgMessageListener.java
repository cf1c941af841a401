package com.obroren.dcm.policyconfig.common.message;

import com.obroren.dcm.framework.asyncjobmanager.JobResult;

/** Listener for the messages received by the Policy Config message consumer.
 */
public interface PolicyCfgMessageListener {

    /** On message.
     * @param jobResult JobResults
     */
    public void message(JobResult jobResult);
}
