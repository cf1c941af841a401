/*
 * Stores, looks up and tests file transfer server records (SSH or FTP) through one database
 * mapper. Records are matched by server type and user id: update and updateServers look up the
 * existing row for that pair, then either insert the given object or copy the found id onto it and
 * run a selective update. At startup the row with key 1 is refreshed from system properties and
 * environment variables. Two probes exist: getSSHOrFTPServerStatus runs a cd over SSH with the
 * decrypted password, and validateSSHServerConfiguration lists, creates and removes a test folder
 * through a handler from the factory. Many failures are logged and turned into result strings or
 * skipped rather than thrown.
 */
package com.obroren.dcm.framework.filetransfer.service;

import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.config.FtpServerMapper;
import com.obroren.dcm.domain.model.config.FtpServer;
import com.obroren.dcm.domain.model.config.FtpServerExample;
import com.obroren.dcm.framework.filetransfer.interfaces.FileTransfer;
import com.obroren.dcm.framework.filetransfer.interfaces.FileTransferService;
import com.obroren.dcm.framework.filetransfer.utils.SSHUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.security.PbeEncryptionUtil;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@Lazy
public class FileTransferServiceProvider implements FileTransferService {

    private static final Logger logger = LoggerFactory.getLogger(FileTransferServiceProvider.class.getName());

    /**
     * Taken from MapperConfig when the instance is built rather than injected; every database call
     * in this class goes through this one mapper.
     */
    private FtpServerMapper ftpServerMapper = MapperConfig.getMapper(FtpServerMapper.class);

    @Autowired
    private FileTransferServer fileTransferServer;

    @Autowired
    private FileTransferFactory fileTransferFactory;

    /**
     * Builds a partial record from runtime settings and hands it to updateFTPServer, which changes
     * the existing row with key 1 and never inserts one.
     */
    public void insertInternalSshServerDetailsOnStartup() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {

        FtpServer ftpServer = new FtpServer();

        String preferredIPAddress = System.getProperty("dcm.switch.to.server.preferred.ip.manager");
        if (preferredIPAddress == null || preferredIPAddress.trim().isEmpty() || preferredIPAddress.equals("0.0.0.0")) {
            preferredIPAddress = System.getenv("DOCKER_HOST_IP");
        }

        logger.info("preferredIPAddress....." + preferredIPAddress);


        String home = System.getenv("DCM_CONTAINER_HOME");
        logger.info("home...." + home);


        String root = System.getenv("SSH_ROOT");
        logger.info("root...." + root);


        String serviceName = System.getenv("SERVICE_NAME");
        logger.info("serviceName...." + serviceName);


        // Integer.parseInt throws NumberFormatException when SSH_PORT is unset or not a number, so
        // startup stops here before any database call.
        int sshPort = Integer.parseInt(System.getenv("SSH_PORT"));
        logger.info("sshPort...." + sshPort);


        // Only these three fields are set, and updateFTPServer copies only these three onto the
        // stored row.
        ftpServer.setIp(preferredIPAddress);
        ftpServer.setRootDirectory(root);
        ftpServer.setPort(sshPort);


        updateFTPServer(ftpServer);


    }

    /**
     * Exceptions are logged and swallowed, so callers cannot tell that an insert failed.
     */
    private void insert(final FtpServer ftpServer) {
        try {
            ftpServerMapper.insert(ftpServer);
            logger.debug("Inserted the file transfer server details");
        } catch (Exception e) {
            logger.warn("Unable to insert file transfer server details " + e);
        }
    }

    /**
     * Looks up the row with the same type and user id; if none is found the object is inserted as
     * given, otherwise it takes that row's id so the selective update targets it.
     */
    @Override
    public void update(final FtpServer ftpServer) {

        Short selectedFTP = ftpServer.getType();
        int userId = ftpServer.getUserId();

        // The lookup also returns null when the query throws, so a lookup error leads to an insert
        // attempt.
        FtpServer intftpServer = getSSHOrFTPServerDetails(selectedFTP, userId);
        if (intftpServer == null) {
            logger.info("inserting the file transfer details");
            insert(ftpServer);
            return;
        } else {
            // This changes the caller's object, which keeps the stored id after the call.
            ftpServer.setId(intftpServer.getId());
        }

        try {
            ftpServerMapper.updateByPrimaryKeySelective(ftpServer);
            logger.info("Updated the file transfer details");
            return;
        } catch (Exception e) {
            logger.warn("Unable to update file transfer server details " + e);
            return;
        }
    }

    /**
     * Loads the stored row, overwrites only ip, port and root directory, and writes it back, so
     * its other columns keep their stored values. A missing row is logged as an error and left
     * missing.
     */
    private void updateFTPServer(final FtpServer ftpServer) {

        // the internal SSH server is stored under primary key 1
        FtpServer intftpServer = ftpServerMapper.selectByPrimaryKey(1);

        if (intftpServer == null) {
            logger.error("file transfer details are empty");
            return;
        } else {
            intftpServer.setIp(ftpServer.getIp());
            intftpServer.setPort(ftpServer.getPort());
            intftpServer.setRootDirectory(ftpServer.getRootDirectory());
        }

        try {
            ftpServerMapper.updateByPrimaryKeySelective(intftpServer);
            logger.info("Updated the file transfer details");
        } catch (Exception e) {
            logger.warn("Unable to update file transfer server details " + e);
            return;
        }
    }

    /**
     * A null argument does nothing; unlike insert and update, mapper errors here reach the caller.
     */
    public void delete(final FtpServer ftpServer) {
        if (ftpServer != null) {
            ftpServerMapper.deleteByPrimaryKey(ftpServer.getId());
        }
    }

    /**
     * Applies the same find-then-insert-or-update logic as update to each element; a failed update
     * is logged and the loop moves on to the next element.
     */
    @Override
    public void updateServers(final List<FtpServer> ftpServerList) {
        for (FtpServer ftpServer : ftpServerList) {
            Short selectedSCP = ftpServer.getType();
            int userId = ftpServer.getUserId();

            FtpServer intscpServer = getSSHOrFTPServerDetails(selectedSCP, userId);
            if (intscpServer == null) {
                insert(ftpServer);
                continue;
            } else {
                ftpServer.setId(intscpServer.getId());
            }
            try {
                ftpServerMapper.updateByPrimaryKeySelective(ftpServer);
                logger.debug("Updated the file transfer servers details");
            } catch (Exception e) {
                logger.warn("Unable to update file transfer servers details " + e);
            }
        }
    }

    /**
     * Filters on user id and type and returns the first match or null. Null is returned both when
     * no row matches and when the query throws, so callers cannot tell the two apart.
     */
    @Override
    public FtpServer getSSHOrFTPServerDetails(Short serverType, int userId) {
        try {
            FtpServerExample ftpServerExample = new FtpServerExample();
            ftpServerExample.createCriteria().andUserIdEqualTo(userId).andTypeEqualTo(serverType);
            logger.info("getSSHOrFTPserverDetails serverType : " + serverType + " and userId : " + userId);
            List<FtpServer> scpServerList = ftpServerMapper.selectByExample(ftpServerExample);
            FtpServer ftpServer = null;
            logger.info("getSSHOrFTPserverDetails scpServerList :" + scpServerList);
            // With several rows for the same pair, which one comes first depends on the order the
            // query returns.
            if (scpServerList != null && scpServerList.size() > 0) {
                ftpServer = scpServerList.get(0);
            }
            logger.info("getSSHOrFTPserverDetails ftpServer: " + ftpServer);
            return ftpServer;
        } catch (Exception e) {
            logger.warn("Unable to retrieve SSH server details " + e);
        }
        logger.info("getSSHOrFTPserverDetails returning null....");
        return null;
    }

    @Override
    public List<FtpServer> getAllSSHOrFTPservers() {

        FtpServerExample ftpServerExample = new FtpServerExample();
        // An example with no criteria matches every row; exceptions are not caught here.
        return ftpServerMapper.selectByExample(ftpServerExample);

    }

    @Override
    public boolean isInternalSSHServerRunning() {

        return fileTransferServer.isSSHServerRunning();

    }

    @Override
    public String getSSHOrFTPServerStatus(FtpServer scpServer) {
        StringBuilder resultString = new StringBuilder("");
        String userName = scpServer.getUserName();
        String passwd = scpServer.getPassword();
        String hostAddr = scpServer.getIp();
        String rootDir = scpServer.getRootDirectory();
        Integer port = scpServer.getPort();
        // A record without a port falls back to SSHUtil.DEFAULT_SCP_PORT.
        if (port == null) {
            port = new Integer(SSHUtil.DEFAULT_SCP_PORT);
        }
        boolean isFolderExists = false;
        SSHUtil util = null;

        try {
            passwd = PbeEncryptionUtil.decrypt(passwd);
            util = new SSHUtil(userName, passwd, hostAddr, port);
            StringBuilder outputString = new StringBuilder();
            StringBuilder errorString = new StringBuilder();
            // String.valueOf turns a null root directory into the text "null" instead of throwing,
            // so the check runs and reports "invalidDir" rather than failing early. The shell's
            // message for a failed cd is the only sign that the directory is missing.
            boolean status = util.execCommand("cd " + quoteShellArgument(String.valueOf(rootDir)), outputString, errorString);
            if (status) {
                return "Success";
            } else {
                resultString.append("invalidDir");
                return resultString.toString();
            }

        } catch (Exception e) {
            // The result depends only on the exception text: a message such as "Auth fail" gives
            // "authFailed", while a decryption error or refused connection without "Auth" in its
            // message gives "conError".
            if (e.getMessage() != null && e.getMessage().contains("Auth")) {
                resultString.append("authFailed");
            } else {
                resultString.append("conError");
            }
            return resultString.toString();
        } finally {
            // util is still null when decryption or the connection fails; the exception that close
            // then throws is caught and ignored, so the result already chosen is returned.
            try {
                util.close();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public String validateSSHServerConfiguration(final FtpServer ftpServer) {
        String message = "SUCCESS";
        String tempFolder = "testfolder";
        String rootDir = ftpServer.getRootDirectory();
        // "." and ".." become an empty string, so the paths built below start at "/", for example
        // "/testfolder". A null root directory throws here before any connection is made.
        if (rootDir.equals(".") || rootDir.equals("..")) {
            rootDir = rootDir.replace(".", "");
        }
        FileTransfer serverObject = null;
        logger.trace("Validating SSHServer " + ftpServer.getIp());
        try {
            try {
                serverObject = fileTransferFactory.getFileTransfer(ftpServer);
            } catch (Exception e) {
                logger.error("Exception occured while getting Protocol handler", e);
                message = "Connection Refused";
                return message;
            }

            String[] dirFiles = new String[]{};
            List<String> dirFileList = new ArrayList<>();

            try {
                dirFiles = serverObject.ls(rootDir + "/");
                dirFileList = Arrays.asList(dirFiles);
            } catch (Exception e) {
                logger.error("Exception occured while checking root directory of File Transfer server.", e);
                message = "Read Permission Denied";
                return message;
            }

            // A test folder left over from an earlier run is removed first so that mkdirPath
            // starts from a clean state.
            if (dirFileList.contains(tempFolder)) {
                try {
                    serverObject.rmdir(rootDir + "/" + tempFolder);
                } catch (Exception e) {
                    logger.error("Exception occured while deleting testfolder directory of File Transfer server.", e);
                    message = "Delete Permission Denied";
                    return message;
                }
            }

            try {
                serverObject.mkdirPath(rootDir + "/" + tempFolder);
            } catch (Exception e) {
                logger.error("Exception occured while creating testfolder directory of File Transfer server.", e);
                message = "Create Permission Denied";
                return message;
            }

            // Removing the folder again leaves the root directory as it was found.
            try {
                serverObject.rmdir(rootDir + "/" + tempFolder);
            } catch (Exception e) {
                logger.error("Exception occured while deleting testfolder directory of File Transfer server.", e);
                message = "Delete Permission Denied";
                return message;
            }
        } finally {
            if (serverObject != null) {
                try {
                    serverObject.close();
                } catch (Exception e) {
                    logger.warn("Exception occured while closing protocol connection with File Transfer server.", e);
                }
            }
        }

        return message;
    }

    /**
     * Reads the same SSH_ROOT variable that startup stores as the internal server's root
     * directory.
     */
    public String getInternalSSHServerRootDir() {
        return System.getenv("SSH_ROOT");
    }

    /**
     * Wraps the value in single quotes so spaces and shell metacharacters reach cd as literal
     * text, and writes each embedded quote as '\'' (close, escaped quote, reopen). A leading "~"
     * or "~/" keeps the tilde outside the quotes so the shell still expands it. Examples: "~/my
     * dir" becomes ~'/my dir', "~" stays "~", "it's" becomes 'it'\''s', and "~user" becomes
     * '~user' with no expansion.
     */
    private static String quoteShellArgument(final String value) {
        // An empty value is returned unchanged, which leaves a bare "cd " in the command.
        if (value.isEmpty()) {
            return value;
        }
        String prefix = "";
        String rest = value;
        if (value.equals("~") || value.startsWith("~/")) {
            prefix = "~";
            rest = value.substring(1);
        }
        if (rest.isEmpty()) {
            return prefix;
        }
        return prefix + "'" + rest.replace("'", "'\\''") + "'";
    }


}
