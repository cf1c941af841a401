package com.obroren.dcm.framework.filetransfer.interfaces;

import com.obroren.dcm.util.exception.DCMRuntimeException;

/**
 * This interface provides methods to manage the file transfer servers
 *
 */
public interface FileTransferServiceManagement {

    /**
     * Start all file transfer servers
     * 
     * @throws DCMRuntimeException
     */
    void start() throws DCMRuntimeException;

    /**
     * Stop all file transfer servers
     */
    void stop();

    /**
     * Restart the file transfer servers.
     * 
     * @throws Exception
     */
    void restartServer() throws Exception;
}
