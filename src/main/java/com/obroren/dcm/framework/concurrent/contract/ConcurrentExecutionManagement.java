package com.obroren.dcm.framework.concurrent.contract;

import com.obroren.dcm.framework.concurrent.contract.exception.DuplicateNameException;
import com.obroren.dcm.framework.concurrent.contract.exception.InvalidConcurrentExecutorParameterException;
import com.obroren.dcm.framework.concurrent.contract.exception.ThreadCountProvisionExceededException;
import com.obroren.dcm.framework.concurrent.contract.param.ConcurrentExecutorParam;

import java.util.List;

/**
 * Interface that defines operations on executors. This contains the methods
 * used during framework initialization and shutdown.
 * 
 */
public interface ConcurrentExecutionManagement {
    
    /**
     * Creates an executor instance for the specified parameter
     * 
     * @param param executor parameter
     * @throws DuplicateNameException if the executor name is duplicated
     * @throws ThreadCountProvisionExceededException if core and max sizes exceeds the threads allocated to framework 
     * @throws InvalidConcurrentExecutorParameterException if the executor parameter is invalid
     */
    void createConcurrentExecutor(ConcurrentExecutorParam param) throws DuplicateNameException, ThreadCountProvisionExceededException, InvalidConcurrentExecutorParameterException;
        
    /**
     * Shutdowns an executor identified by the provided name.
     * 
     * @param param identifying name for an executor
     */
    void shutdown(String param);

    /**
     * Aggressively shutdowns an executor identified by the provided name.
     * 
     * @param param identifying name for an executor
     * @return list of tasks in queue that were dropped
     */
    List<Runnable> shutdownNow(String param);

}
