package com.obroren.dcm.framework.filetransfer.interfaces;

import com.obroren.dcm.domain.model.config.FtpServer;

import java.util.List;

/**
 * Defines operations for file transfer service management
 *
 */
public interface FileTransferService {
    
    /**
     * Add an external server configuration to the database
     * 
     * @param ftpServer
     */
    void update(FtpServer ftpServer);
    
    /**
     * Update server configurations in the database
     * @param ftpServers
     */
    
    void updateServers(List<FtpServer> ftpServers);
    
    /**
     * Get a list of SSH (external and internal) or FTP servers
     * 
     * @return List of SSH or FTP servers
     */
    List<FtpServer> getAllSSHOrFTPservers();
    /**
     * check internel SSH server running status
     * 
     * @return true on ready; false otherwise.
     */
    boolean isInternalSSHServerRunning();
    
    /**
     * Gets the details of an SSH or FTP server
     */
    FtpServer getSSHOrFTPServerDetails(Short type,int serverId);
    /**
     * This method will give the status of the server.
     * 
     * @param server Server object of type FtpServer
     * @return Server status of type SUCCUESS_STATUS, DISABLED_STATUS
     */
    String getSSHOrFTPServerStatus(FtpServer server);
    /**
     * 
     * This method will test the SSH connections and return an appropriate message.
     * @param server Server object of type FtpServer
     */
    String validateSSHServerConfiguration(FtpServer server);

}
