/*
 * Shared constants for file transfer settings: property keys, protocol name strings, integer
 * server type codes, default ports and status text. The ServerTypes enum prints as its lowercase
 * protocol name, and ServerScope marks a server as internal or external.
 */
package com.obroren.dcm.framework.filetransfer.common;

/**
 * Contains constants needed to manage external and internal
 * configuration.
 *
 *
 */
public class FTPServiceConstants {

    // For accessing the FTPService Ejb
    public static final String FTP_SERVICE_SESSION_JNDI_NAME = "ftp-server/FTPServiceSessionBean";
    
    public static final String ACTIVE_FTP_SERVER = "preference.ftp.activeserver";

    // External file transfer server protocol names
    public static final String PROP_EXTERNAL_FTP = "ftp";
    public static final String PROP_EXTERNAL_SCP = "scp";
    public static final String PROP_EXTERNAL_SFTP = "sftp";
    /**
     * Holds the same three-protocol list as PROP_EXTERNAL_ALL, so the two compare equal by value.
     */
    public static final String PROP_EXTERNAL_FTP_AND_SCP = "ftp,scp,sftp";
    public static final String PROP_EXTERNAL_ALL = "ftp,scp,sftp";
    public static final String PROP_EXTERNAL_NONE = "none";
    
    public static final String FTP_SEPERATOR = "/";

    // Core Properties
    public static final String DCFM_PROP_INTERNAL_FTP_STATE = "prop.dcm.ftp.server.enabled";
    public static final String DCFM_PROP_INTERNAL_SSH_STATE = "prop.dcm.ssh.server.enabled";
    public static final String DCFM_PROP_ACTIVE_EXTERNAL_FTP_SCP_STATE = "prop.dcm.external.filetransfer.server.types";
    public static final String DCFM_PROP_EXTERNAL_SSH_PREFERRED = "filetransfer.secured.protocol.external.default";
    public static final String DCFM_PROP_INTERNAL_SSH_PREFERRED = "filetransfer.secured.protocol.internal.default";

    // File Transfer Server Types
    public static enum ServerTypes{
        /**
         * Each constant stores its lowercase protocol string, which toString returns.
         */
        FTP("ftp"),
        SCP("scp"),
        SFTP("sftp");
        
        private String description = null;
        
        ServerTypes(String description) {
            this.description = description;
        }
        
        @Override
        public String toString() {
            // Printing or concatenating a constant gives its description, e.g. SFTP becomes
            // "sftp". name() still returns "SFTP", so code matching on the printed form must use
            // the lowercase text.
            return description;
        }
    }
    
    // File Transfer Server Scopes
    public static enum ServerScope {
        INTERNAL,
        EXTERNAL
    }
    /**
     * Integer codes for server types, kept in a different numbering from the ServerTypes enum
     * ordinals.
     */
    public static final int INTERNAL_FTP = 0;
    public static final int EXTERNAL_FTP = 1;
    public static final int EXTERNAL_SCP = 2;
    public static final int INTERNAL_SSH = 3;
    /**
     * INTERNAL_SCP and INTERNAL_SFTP both equal INTERNAL_SSH (3), so a check against any of the
     * three matches the same internal server code.
     */
    public static final int INTERNAL_SCP = INTERNAL_SSH;
    public static final int INTERNAL_SFTP = INTERNAL_SSH;
    /**
     * EXTERNAL_SFTP is 4, separate from the internal code 3, so external and internal SFTP servers
     * can be told apart.
     */
    public static final int EXTERNAL_SFTP = 4;
    
    public static final int SSH_PORT = 22;    
    public static final int FTP_PORT = 21;
    
    public static final int TECHNICAL_SUPPORT_FTP = 100;
    
    public static final String SCP_HTTP_PROTOCOL = "scp";
    public static final String SFTP_HTTP_PROTOCOL = "sftp";
    
    /* FOS firmware version ranges used for the supported file transfer protocol mapping. */
    public static final String JAVELIN_PLUS = "5.3-";
    /**
     * Firmware range strings written with a trailing dash and meant to be parsed as version
     * ranges.
     */
    public static final String MATADOR_PLUS = "7.1-";
    
    //For ssh/scp/sftp server running status
    public static final String SSH_HOST = "0.0.0.0";
    public static final String SCP_SFTP = "SCP/SFTP";
    /**
     * Status and message strings for the SSH/SCP/SFTP server state.
     */
    public static final String ILLEGAL_STATE_MESSAGE = "SSH Server not running";
    public static final String SUCCUESS_STATUS = "Success";
    public static final String DISABLED_STATUS = "Disabled";
   
}
