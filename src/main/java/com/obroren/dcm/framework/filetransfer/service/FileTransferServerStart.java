package com.obroren.dcm.framework.filetransfer.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * Joins the internal SSH (SFTP/SCP) server to the program's start: when dcm.ssh.server.enabled=true the
 * stored internal SSH server record is refreshed from the environment (SSH_PORT, SSH_ROOT, the preferred
 * address) and the server is started on it; the server stops with the program.
 */
@Component
public class FileTransferServerStart
{
    @Autowired
    @Lazy
    private FileTransferServiceProvider fileTransferServiceProvider;

    @Autowired
    private FileTransferServer fileTransferServer;

    /**
     * Runs once the application is ready. The stored record is refreshed first, so start() reads
     * the new port and root directory.
     */
    @EventListener(ApplicationReadyEvent.class)
    public void startInternalSshServer() throws Exception
    {
        if ("true".equals(System.getProperty("dcm.ssh.server.enabled")))
        {
            fileTransferServiceProvider.insertInternalSshServerDetailsOnStartup();
            fileTransferServer.start();
        }
    }
}
