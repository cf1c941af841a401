/*
 * Holds one authenticated SSH connection to a file server and uses it for two jobs: shell commands
 * that create, list, remove or enter remote directories, and SCP copies of files in both
 * directions. The constructor opens and authenticates the client, then runs "ver" to decide
 * whether the server is Windows; that one flag picks the command set, the path separator and the
 * quoting style for every later call. Each directory operation takes the same path:
 * resolveAsFileServerCompatiblePath, then quoteForRemoteShell, then execCommand (or
 * execCommandInWinSCP), which opens a new session channel per command and fills builders the
 * caller owns. Uploads recurse through putDirOrFile, which creates each remote directory before
 * copying its files, and the shared client stays open until close().
 */
package com.obroren.dcm.framework.filetransfer.utils;

import com.obroren.dcm.domain.model.config.FtpServer;
import com.obroren.dcm.framework.filetransfer.common.FTPServiceConstants;
import com.obroren.dcm.framework.filetransfer.common.FileTransferException;
import com.obroren.dcm.framework.filetransfer.common.FileTransferException.ErrorCode;
import com.obroren.dcm.framework.filetransfer.utils.FilePathUtil.FILE_SEPARATORS;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.sshtools.net.SocketTransport;
import com.sshtools.scp.ScpClient;
import com.sshtools.sftp.SftpStatusException;
import com.sshtools.ssh.ChannelOpenException;
import com.sshtools.ssh.PasswordAuthentication;
import com.sshtools.ssh.SshClient;
import com.sshtools.ssh.SshConnector;
import com.sshtools.ssh.SshException;
import com.sshtools.ssh.SshSession;
import com.sshtools.ssh2.Ssh2Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class SSHUtil {

    /**
     * 22 is the well-known SSH port, which SCP runs over.
     */
    public static final int DEFAULT_SCP_PORT = 22;

    /**
     * Each command below is a prefix; a space-terminated command is joined directly to a path
     * already quoted by quoteForRemoteShell.
     */
    private static final String UNIX_MAKE_DIRECTORY_COMMAND = "mkdir -p ";
    private static final String WINDOWS_MAKE_DIRECTORY_COMMAND = "mkdir ";
    private static final String WINDOWS_LIST_COMMAND = "dir /b ";
    /**
     * Runs dir through an explicit cmd shell; only firmwareDirListing uses it, on Windows servers.
     */
    private static final String WINDOWS_COMMAND_EXTERNAL_SCP = "cmd /C dir /b ";
    private static final String UNIX_LIST_COMMAND = "ls -1 ";
    private static final String WINDOWS_REMOVE_CONSTANTS = "rd /S /Q ";
    private static final String UNIX_REMOVE_CONSTANTS = "rm -R -f ";
    /**
     * Substrings searched in a command's combined stdout and stderr; either one turns an otherwise
     * finished command into a failure in execCommand.
     */
    private static final String INVALIDFILEORDIRMSG = "No such file or directory";
    private static final String CANTCDMSG = "can't cd to";
    private static final String EMPTY_STRING = "";

    private static final Logger logger = LoggerFactory.getLogger(SSHUtil.class.getName());
    private SshConnector conn;
    private SshClient ssh;
    private String userName;
    private String passwd;
    /**
     * Set once by the constructor and never changed afterwards, so every command, separator and
     * quoting decision follows the first "ver" probe.
     */
    private boolean isWindowsOS= false;

    /**
     * Only the five-argument constructor sets this; resolveAsFileServerCompatiblePath reads its
     * type and root directory when a relative path is requested.
     */
    public FtpServer scpServer;

    public SSHUtil(String userName, String passwd, String hostAddr, int port) throws Exception {

        this.userName = userName;
        this.passwd = passwd;

        StringBuilder outputString = new StringBuilder();
        // Must run before execCommand, because getConnection is what assigns the ssh client that
        // execCommand opens sessions on.
        conn = getConnection(userName, passwd, hostAddr, port, outputString);
        StringBuilder errorString = new StringBuilder();
        // outputString is still empty here, since getConnection only appends to it on the failure
        // path, which throws.
        boolean status = execCommand("ver", outputString, errorString);

        // Both conditions are needed: a non-Windows shell may fail on "ver", and then status is
        // false and the flag stays false.
        if(status && outputString.toString().contains("Windows")){
            isWindowsOS = true;
        }

        logger.debug("OS version is: {0}",outputString);

    }

    public SSHUtil(String userName, String passwd, String hostAddr, int port, FtpServer scpServer) throws Exception {

        this(userName, passwd, hostAddr, port);
        this.scpServer = scpServer;

    }

    /**
     * Assigns both the conn and ssh fields as side effects; resultString is written only when
     * authentication fails.
     */
    private SshConnector getConnection(String userName, String passwd, String hostAddr, int port,
            StringBuilder resultString) throws Exception {

        conn = SshConnector.createInstance();

        // Get the client config, this allows you to set the prefered ciphers, MACs,
        // Public Key authentcation, Compression etc.
        Ssh2Context ssh2Context = conn.getContext();

        // Set the first preference to DSA public keys
        ssh2Context.setPreferredPublicKey("ssh-dss");

        // Connect to the host using the SocketTransport
        // class, a simple TCP/IP transport.
        ssh = conn.connect(new SocketTransport(hostAddr, port), userName);

        // Now we have a connection, we must authenticate it with the password
        PasswordAuthentication pwd = new PasswordAuthentication();
        pwd.setPassword(passwd);

        // Try the authentication
        int result = ssh.authenticate(pwd);

        // 1 signals that the authentication is complete
        if (result != 1) {
            // Disconnecting and clearing ssh before throwing leaves close() nothing to do, and the
            // exception aborts the constructor.
            ssh.disconnect();
            ssh = null;
            resultString.append("Failed").append("Authentication failed");
            throw new Exception(resultString.toString());
        }

        return conn;

    }

    public void mkdirPath(String path) throws FileTransferException {
        logger.trace("Into mkdirPath  path:{0}", path);

        logger.trace("Into mkdirPath path replaced  :{0}", path);

        StringBuilder outputString = new StringBuilder();
        StringBuilder errorString = new StringBuilder();
        boolean status = false;

        // false keeps the path as given (no root-directory rewrite), only adjusting separators for
        // the server's OS.
        path = this.resolveAsFileServerCompatiblePath(path, false);
        path = quoteForRemoteShell(path);

        if (isWindowsOS) {

            // Any failure is reported through errorString; the branches differ only in the command
            // prefix.
            status = execCommand(WINDOWS_MAKE_DIRECTORY_COMMAND + path, outputString, errorString);
        } else {
            status = execCommand(UNIX_MAKE_DIRECTORY_COMMAND + path, outputString, errorString);
        }

        logger.trace("In mkdir- status :  {0}", status);
        logger.trace("Out of mkdir- outputString: {0}", outputString);
        logger.trace("Out of mkdir- errorString: {0}", errorString);
        logger.trace("Path : {0}", path);

        if (!status) {
            // Whatever the remote side printed on stderr, or an exception message from
            // execCommand, becomes the exception text.
            throw new FileTransferException(ErrorCode.IO_ERROR, errorString.toString());
        }

    }

    /**
     * Returns an empty list both for an empty directory and for a failed command, so callers
     * cannot tell the two apart.
     */
    public List<String> dir(String path) {

        logger.trace("Into dir  :{0}", path);

        List<String> fileNames = new ArrayList<String>();
        StringBuilder outputString = new StringBuilder();
        StringBuilder errorString = new StringBuilder();
        boolean status = false;

        path = this.resolveAsFileServerCompatiblePath(path, false);
        path = quoteForRemoteShell(path);

        if (isWindowsOS) {

            status = execCommand(WINDOWS_LIST_COMMAND + path, outputString, errorString);
        } else {
            status = execCommand(UNIX_LIST_COMMAND + path, outputString, errorString);
        }

        logger.trace("Out of dir- errorString:  {0}", errorString);
        logger.trace("Out of dir- outputString:  {0}", outputString);

        if (status) {
            // Splitting on \n and trimming also strips the \r of Windows CRLF lines; for example
            // "a.txt\r\nb.txt\r\n" becomes [a.txt, b.txt], with the blank tail dropped.
            String[] fNames = outputString.toString().split("\n");
            for (String string : fNames) {
                string = string.trim();
                if (!string.equals("")) {
                    fileNames.add(string);
                }
            }
        }

        return fileNames;

    }

    /**
     * Same parsing as dir, but on Windows it goes through execCommandInWinSCP, whose status is
     * true only when at least one line was read, so an empty listing and a failure both give an
     * empty list.
     */
    public List<String> firmwareDirListing(String path) {

        logger.trace("Into dir  :{0}", path);

        List<String> fileNames = new ArrayList<String>();
        StringBuilder outputString = new StringBuilder();
        StringBuilder errorString = new StringBuilder();
        boolean status = false;

        path = this.resolveAsFileServerCompatiblePath(path, false);
        path = quoteForRemoteShell(path);

        if (isWindowsOS) {

            status = execCommandInWinSCP(WINDOWS_COMMAND_EXTERNAL_SCP + path, outputString,
                    errorString);

        } else {
            status = execCommand(UNIX_LIST_COMMAND + path, outputString, errorString);
        }

        logger.trace("Out of dir- errorString:  {0}", errorString);
        logger.trace("Out of dir- outputString:  {0}", outputString);

        if (status) {
            String[] fNames = outputString.toString().split("\n");
            for (String string : fNames) {
                string = string.trim();
                if (!string.equals("")) {
                    fileNames.add(string);
                }
            }
        }

        return fileNames;

    }

    /**
     * Delegates to putDirOrFile, which decides between a single copy and a recursive tree upload
     * by what the local path is.
     */
    public void put(String localFile, String filePathFromRootDir, boolean recursive)
            throws Exception {

        File file = Paths.get(localFile, EMPTY_STRING).toFile();

        putDirOrFile(file, filePathFromRootDir);

    }

    /**
     * Quotes a path only when it contains a space, is not already quoted and does not name an
     * existing local regular file; for example a non-file path My Dir becomes "My Dir".
     */
    public String wrapWithDoubleQuotes(String path) {
        String finalScpPath = path;
        String doubleQuote = "\"".intern();
        if (finalScpPath.contains(" ") && !finalScpPath.startsWith(doubleQuote)) {

            Path filePath = Paths.get(finalScpPath, EMPTY_STRING);
            if (!filePath.toFile().isFile()) {
                finalScpPath = doubleQuote + finalScpPath + doubleQuote;
            }
        }
        return finalScpPath;
    }

    /**
     * Strips one pair of surrounding double quotes first, so output from wrapWithDoubleQuotes is
     * not quoted twice.
     */
    private String quoteForRemoteShell(String path) {
        String value = path;
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        if (isWindowsOS) {
            // cmd has no escape for an embedded double quote inside a quoted argument, so any such
            // quote is removed before wrapping.
            return "\"" + value.replace("\"", "") + "\"";
        }
        // In single quotes a POSIX shell treats everything literally; an embedded quote becomes
        // '\'' (close, escaped quote, reopen), so it's turns into 'it'\''s'.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * A null file or a path that is neither directory nor regular file is silently skipped.
     */
    public void putDirOrFile(File file, String target) throws FileTransferException {

        if (file == null) {
            return;
        }

        String prevtarget = target;

        if (file.isDirectory()) {

            // Each directory is mirrored as target/name on the server and created before any of
            // its children are uploaded, because SCP needs the destination directory to exist.
            target = resolveAsFileServerCompatiblePath(Paths.get(target, file.getName()).toString(), false);
            mkdirPath(target);

            // get copy of the file list
            File[] fileArr = file.listFiles();

            for (int j = 0; fileArr != null && j < fileArr.length; j++) {
                File fileX = fileArr[j];

                // Guards against a listing that returns the directory itself, which would
                // otherwise recurse forever.
                if (!fileX.equals(file)) {
                    putDirOrFile(fileX, target);
                }
            }
            target = prevtarget;
        } else if (file.isFile()) {
            // For a file, target is the remote directory, not a file name; true asks for the
            // root-directory rewrite on internal SSH servers.
            String resolvedTarget = resolveAsFileServerCompatiblePath(target, true);
            copyFile(file.getAbsolutePath(), resolvedTarget);
        }
    }

    private void copyFile(String source, String target) throws FileTransferException {

        // A new ScpClient per copy, all sharing the one authenticated ssh client.
        ScpClient scp = new ScpClient(ssh);
        try {
            scp.put(source, target, true);
        } catch (SftpStatusException sse) {
            logger.error("Exception while file copy", sse);
            throw new FileTransferException(ErrorCode.SFTP_EXCEPTION,
                    getSftpStatusException(sse), sse);
        } catch (SshException she) {
            logger.error("Exception while file copy", she);
            throw new FileTransferException(ErrorCode.SSH_EXCEPTION, getSshErrorMessage(she), she);
        } catch (ChannelOpenException e) {
            logger.error("Exception while file copy", e);
            throw new FileTransferException(ErrorCode.FILE_TRANSFER_EXCEPTION, e.toString(), e);
        } catch (Exception e) {
            logger.error("Exception while file copy", e);
            throw new FileTransferException(ErrorCode.FILE_TRANSFER_EXCEPTION, e.toString(), e);
        }

    }

    /**
     * Produces text like "Reason: <reason>, Details: <exception>" for the SSH_EXCEPTION error.
     */
    private String getSshErrorMessage(SshException sshe) {
        StringBuilder builder = new StringBuilder();
        builder.append("Reason: ").append(sshe.getReason());
        builder.append(", Details: ").append(sshe.toString());
        return builder.toString();
    }

    /**
     * Adds the numeric SFTP status and the library's text for that status ahead of the exception
     * details.
     */
    private String getSftpStatusException(SftpStatusException sse) {
        StringBuilder builder = new StringBuilder();
        int statusCode = sse.getStatus();
        builder.append("Status Code: ").append(statusCode);
        builder.append(", Status Message: ").append(SftpStatusException.getStatusText(statusCode));
        builder.append(", Details: ").append(sse.toString());
        return builder.toString();
    }

    /**
     * Removes recursively and without prompting on both platforms; it either returns true or
     * throws, never returning false.
     */
    public boolean rmDir(String path) throws Exception {

        logger.trace("Into rmDir  :{0}", path);

        StringBuilder outputString = new StringBuilder();
        StringBuilder errorString = new StringBuilder();

        path = this.resolveAsFileServerCompatiblePath(path, false);
        path = quoteForRemoteShell(path);

        boolean status = false;

        if (isWindowsOS) {
            status = execCommand(WINDOWS_REMOVE_CONSTANTS + path, outputString, errorString);
        } else {
            status = execCommand(UNIX_REMOVE_CONSTANTS + path, outputString, errorString);
        }

        logger.trace("Out of rmDir- errorString:  {0}", errorString);
        logger.trace("Out of rmDir- outputString:  {0}", outputString);

        if (!status) {
            throw new Exception(errorString.toString());
        }

        return status;
    }

    /**
     * Returns true only when the command finished, nothing was waiting on stderr at start, and
     * neither missing-path message appeared; any exception leaves it false and appends the message
     * to errorString.
     */
    public boolean execCommand(String command, StringBuilder outputString, StringBuilder errorString) {

        boolean status = false;
        SshSession session = null;

        InputStream errInputStream = null;
        InputStream returnInputStream = null;
        try {
            // Open a session channel
            session = ssh.openSessionChannel();
            // A pseudo terminal can merge stderr into stdout, which is why the missing-path check
            // below also looks at outputString.
            session.requestPseudoTerminal("vt320", 80, 24, 0, 0);

            // Now execute the command
            session.executeCommand(command);

            errInputStream = session.getStderrInputStream();

            // Stderr is read only if bytes are already available right after the command starts;
            // otherwise stdout is read to the end, then stderr.
            if (errInputStream != null && errInputStream.available() > 0) {
                // In this branch status stays false, so any stderr bytes available right at start
                // mark the command as failed. Each byte becomes one char, so multi-byte text is
                // not decoded.
                int errByte = -1;
                while ((errByte = errInputStream.read()) != -1) {
                    errorString.append((char) errByte);
                }
            } else {
                logger.debug("Inside no error");

                // Collect the session's stdout into outputString
                returnInputStream = session.getInputStream();
                int outByte = -1;

                while ((outByte = returnInputStream.read()) != -1) {
                    outputString.append((char) outByte);
                }
                int errByte = -1;
                // stderr is drained only after stdout reaches end of stream, which happens when
                // the remote command exits.
                while (errInputStream != null && (errByte = errInputStream.read()) != -1) {
                    errorString.append((char) errByte);
                }

                // A missing path is told by its text: on stdout where the pseudo terminal merges
                // the streams, else on stderr (the internal server); dash's cd says "can't cd to".
                String said = outputString.toString() + errorString;
                if (said.contains(INVALIDFILEORDIRMSG) || said.contains(CANTCDMSG)) {
                    status = false;
                } else {
                    // Empty output still counts as success, and outputString stays empty.
                    if (outputString.length() <= 0) {
                        logger.debug("Command produced no output");
                    }
                    status = true;
                }

            }

        } catch (Exception e) {
            logger.debug("Error while executing the command:", e);
            // status keeps its false value; callers see the cause through errorString.
            errorString.append(e.getMessage());
        } finally {
            try {
                if (errInputStream != null)
                    errInputStream.close();
                if (returnInputStream != null)
                    returnInputStream.close();
                // Runs even after a failure, so each command's channel is released; errors here
                // are appended to errorString and do not change status.
                session.close();
            } catch (Exception e) {
                logger.debug("Exception when execute the command {0}", e, command);
                errorString.append(e.getMessage());
            }
        }

        return status;
    }

    /**
     * Unlike execCommand, status becomes true as soon as one stdout line is read, and stderr
     * content never makes it false; no output at all counts as failure.
     */
    public boolean execCommandInWinSCP(String command, StringBuilder outputString,
            StringBuilder errorString) {

        boolean status = false;
        SshSession session = null;

        InputStream errInputStream = null;
        InputStream returnInputStream = null;
        try {
            // Open a session channel
            session = ssh.openSessionChannel();
            // Requests a "tty" terminal instead of "vt320", the only difference in session setup
            // from execCommand.
            session.requestPseudoTerminal("tty", 80, 24, 0, 0);

            // Now execute the command
            session.executeCommand(command);

            errInputStream = session.getStderrInputStream();

            // read line by line
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(session.getInputStream()));
            String read;
            // readLine drops line endings, so each line gets a single \n back, matching the split
            // done by firmwareDirListing.
            while ((read = in.readLine()) != null) {

                outputString.append(read);
                outputString.append("\n");
                status = true;
            }

            int errByte = -1;
            while ((errByte = errInputStream.read()) != -1) {
                errorString.append((char) errByte);
            }

        } catch (Exception e) {
            logger.debug("Error while executing the command:", e);
            errorString.append(e.getMessage());
        } finally {
            try {
                if (errInputStream != null)
                    errInputStream.close();
                if (returnInputStream != null)
                    returnInputStream.close();
                session.close();
            } catch (Exception e) {
                logger.debug("Exception when execute the command {0}", e, command);
                errorString.append(e.getMessage());
            }
        }

        return status;
    }

    /**
     * As its log lines show, source names the local folder to place the file and target the remote
     * path; only target goes through path resolution. Errors are logged and rethrown unchanged.
     */
    public void get(String source, String target) throws Exception {

        try {
            ScpClient scp = new ScpClient(ssh);
            String resolvedPath = resolveAsFileServerCompatiblePath(target, false);
            logger.debug("Source Folder to place the file: {0}", source);
            logger.debug("Destination Folder from where the file is copied: {0}", resolvedPath);
            scp.get(source, resolvedPath, true);
        } catch (Exception e) {
            logger.error("Exception while file copy", e);
            throw e;
        }
    }

    /**
     * The caller reads and must close the returned stream; the path is resolved without the
     * root-directory rewrite.
     */
    public InputStream get(String remoteFilePath)
            throws SshException, ChannelOpenException {
        ScpClient scp = new ScpClient(ssh);
        String resolvedPath = resolveAsFileServerCompatiblePath(remoteFilePath, false);
        logger.debug("Destination Folder from where the file is retrieved: {0}", resolvedPath);
        return scp.get(resolvedPath);
    }

    /**
     * The root-directory rewrite applies only when returnAsRelativePath is true and the server
     * type is INTERNAL_SSH; separator conversion to the detected OS's style always applies.
     */
    public String resolveAsFileServerCompatiblePath(String remoteFilePath, boolean returnAsRelativePath) {
        FILE_SEPARATORS osSpecificPathSeparator = isWindowsOS ? FILE_SEPARATORS.WINDOWS_SEPARATOR
                : FILE_SEPARATORS.LINUX_SEPARATOR;
        String finalScpPath = remoteFilePath;
        if (returnAsRelativePath && scpServer.getType().shortValue() == FTPServiceConstants.INTERNAL_SSH) {
            finalScpPath = FilePathUtil.replaceRootDir(remoteFilePath, scpServer.getRootDirectory());
        }
        finalScpPath = FilePathUtil.resolvePathAsCompatible(finalScpPath, osSpecificPathSeparator);
        logger.debug("scpPath resolved for copying in the file transfer server {0}", finalScpPath);
        return finalScpPath;
    }

    /**
     * Safe to call more than once because ssh is cleared after disconnecting; failures are logged,
     * not thrown.
     */
    public void close() {
        try {
            if (ssh != null) {
                ssh.disconnect();
                ssh = null;
            }
        } catch (Exception e) {
            logger.error("Error closing SSH Client", e);
        }
    }

    /**
     * Falls back to close() when the object is collected without an explicit close.
     */
    @Override
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPasswd() {
        return passwd;
    }

    /**
     * Changing the stored credentials does not reconnect; the live connection keeps the identity
     * it was authenticated with.
     */
    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    /**
     * Each execCommand runs in its own session, so the cd does not carry over to later commands;
     * this call in effect checks that the directory can be entered.
     */
    public void chdir(String dirName) throws FileTransferException {
        String path = dirName;
        logger.trace("Into chdir  path:{0}", path);

        logger.trace("Into chdir path replaced  :{0}", path);

        StringBuilder outputString = new StringBuilder();
        StringBuilder errorString = new StringBuilder();
        boolean status = false;

        path = this.resolveAsFileServerCompatiblePath(path, false);
        path = quoteForRemoteShell(path);

        // Failure is detected by the "No such file or directory" or "can't cd to" text in
        // execCommand, because cd may print an error without stderr being ready at start.
        status = execCommand("cd " + path, outputString, errorString);

        logger.trace("In chdir- status :  {0}", status);
        logger.trace("Out of chdir- outputString: {0}", outputString);
        logger.trace("Out of chdir- errorString: {0}", errorString);
        logger.trace("Path : {0}", path);

        if (!status) {
            // Reported as SCP_EXCEPTION, unlike mkdirPath, which reports IO_ERROR for the same
            // kind of failure.
            throw new FileTransferException(ErrorCode.SCP_EXCEPTION, errorString.toString());
        }
    }
}
