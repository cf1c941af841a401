/*
 * Runs an embedded Apache SSHD server that offers SFTP, SCP and direct shell command execution,
 * configured from the first FTP server database record of type 3 and from system properties
 * listing MAC and cipher algorithms. start() launches it only when dcm.ssh.server.enabled is
 * "true" and otherwise ends the JVM. startSSHServer stores the record in a static field that the
 * password authenticator and the command factory read on every login and command, so both depend
 * on startSSHServer having run first. Exec commands have their last path token moved under the
 * record's root directory, then run through cmd /C on Windows or /bin/sh -c elsewhere.
 */
package com.obroren.dcm.framework.filetransfer.service;

import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.config.FtpServerMapper;
import com.obroren.dcm.domain.model.config.FtpServer;
import com.obroren.dcm.domain.model.config.FtpServerExample;
import com.obroren.dcm.framework.filetransfer.interfaces.FileTransferServiceManagement;
import com.obroren.dcm.util.exception.DCMRuntimeException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.security.PbeEncryptionUtil;

import java.io.File;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.PreDestroy;

import org.apache.sshd.common.NamedFactory;
import org.apache.sshd.common.cipher.BuiltinCiphers;
import org.apache.sshd.common.cipher.Cipher;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.common.mac.BuiltinMacs;
import org.apache.sshd.common.mac.Mac;
import org.apache.sshd.server.Command;
import org.apache.sshd.server.CommandFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.auth.password.PasswordAuthenticator;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.scp.ScpCommandFactory;
import org.apache.sshd.server.session.ServerSession;
import org.apache.sshd.server.shell.ProcessShellFactory;
import org.apache.sshd.server.subsystem.sftp.SftpSubsystemFactory;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Service;

// SSH_SERVER_ENABLED is read when this class is first loaded: the server.properties keys are in the system
// properties by then
@Service
@DependsOn("systemPropertiesLoader")
public class FileTransferServer implements FileTransferServiceManagement
{

    private static final Logger log = LoggerFactory.getLogger(FileTransferServer.class);

    private static final int SSH_PORT = 22;
    /**
     * Null means no server exists: stopSSHServer, isSSHServerRunning and authenticateSSHUser all
     * test this, and stopSSHServer resets it to null.
     */
    private SshServer sshServer = null;

    /**
     * Static so the static nested authenticator and command factory can read it; it is replaced by
     * every startSSHServer and authenticateSSHUser call, and the new record applies to all open
     * sessions.
     */
    private static FtpServer sshServerDB = null;
    /**
     * Recomputed from os.name in startSSHServer just before the server starts;
     * DirectCommandFactory reads it on every command.
     */
    private static boolean isWindows = true;
    private static final String EMPTY_STRING = "";
    /**
     * These words, when present as whole tokens of a command, make preProcessedCmd rewrite the
     * command's last token into a path under the root directory.
     */
    private static final String MAKE_DIRECTORY_COMMAND = "mkdir";
    private static final String WINDOWS_LIST_COMMAND = "dir";
    private static final String UNIX_LIST_COMMAND = "ls";
    private static final String WINDOWS_REMOVE_COMMAND = "rd";
    private static final String UNIX_REMOVE_COMMAND = "rm";
    private static final String CHANGE_DIRECTORY_COMMAND = "cd";

    private static final String SSH_SERVER_ENABLED = System.getProperty("dcm.ssh.server.enabled", "false");

    @Override
    public void start() throws DCMRuntimeException
    {
        log.info("Internal SSH server is enabled : {0}", new Object[]
        { SSH_SERVER_ENABLED });
        try
        {
            // The comparison is exact and case-sensitive, so a value such as "TRUE" is treated as
            // disabled.
            if (SSH_SERVER_ENABLED.equals("true"))
                startSSHServer();
            else
            {
                log.info("Internal SSH server is disabled");
                // System.exit ends the whole JVM, not just this service.
                System.exit(0);
            }
        }
        catch (Exception e)
        {
            // Failures are logged and not rethrown, so start() returns normally even when the
            // server did not come up.
            log.error("SSH Server start failed due to {0}", e, new Object[]
            { e.getMessage() });
        }
    }

    @PreDestroy
    @Override
    public void stop()
    {
        log.info("Stopping SSH Service");
        try
        {
            // stopSSHServer returns at once when no server exists, so calling stop without a prior
            // start only logs.
            stopSSHServer();
        }
        catch (Exception e)
        {
            log.error("Error stopping SFTP ", e);
        }
    }

    @Override
    public synchronized void restartServer() throws Exception
    {
        // Because startSSHServer reloads the database record and the algorithm properties, a
        // restart picks up changes to either.
        this.stopSSHServer();
        this.startSSHServer();
    }

    /**
     * Builds the MAC list from the comma-separated dcm.ssh.mac.algorithms property; each name is
     * trimmed and uppercased, and unknown names are skipped without a message. For example "
     * hmacsha1, hmac_sha2_256,foo" yields hmacsha1 then hmacsha256. Duplicates are kept, and if
     * every name is unknown the list ends up empty because the defaults apply only when the
     * property is missing or blank.
     */
    private List<NamedFactory<Mac>> getMacAlgotithm()
    {

        List<NamedFactory<Mac>> algorithmList = new ArrayList<NamedFactory<Mac>>();
        String macAlgorithm = System.getProperty("dcm.ssh.mac.algorithms");
        log.info("MAC Algorithm list configured in server.properties : {0}", new Object[]
        { macAlgorithm });
        if (macAlgorithm != null && !macAlgorithm.trim().isEmpty())
        {
            // An empty entry such as the middle of "a,,b" becomes "" and falls to the default
            // branch.
            ArrayList<String> macList = new ArrayList<String>(Arrays.asList(macAlgorithm.split(",")));

            for (String alg : macList)
            {
                String algorithm = alg.trim().toUpperCase();
                switch (algorithm)
                {
                case "HMACMD5":
                    algorithmList.add(BuiltinMacs.hmacmd5);
                    break;
                case "HMACSHA1":
                    algorithmList.add(BuiltinMacs.hmacsha1);
                    break;
                case "HMACMD596":
                    algorithmList.add(BuiltinMacs.hmacmd596);
                    break;
                case "HMACSHA196":
                    algorithmList.add(BuiltinMacs.hmacsha196);
                    break;
                case "HMAC_SHA2_256":
                    algorithmList.add(BuiltinMacs.hmacsha256);
                    break;
                case "HMAC_SHA2_512":
                    algorithmList.add(BuiltinMacs.hmacsha512);
                    break;
                default:
                    break;

                }

            }
        }
        else
        {
            log.info("MAC Algorithm list configured is empty, Setting default Algorithm");
            algorithmList.add(BuiltinMacs.hmacsha1);
            algorithmList.add(BuiltinMacs.hmacsha256);
            algorithmList.add(BuiltinMacs.hmacsha512);
        }
        return algorithmList;
    }

    /**
     * Works like getMacAlgotithm on dcm.ssh.cipher.algorithms: "aes256_ctr, 3des_cbc" yields
     * aes256ctr then tripledescbc, unknown names are skipped, and the three AES CTR ciphers are
     * used only when the property is missing or blank.
     */
    private List<NamedFactory<Cipher>> getCiperList()
    {
        List<NamedFactory<Cipher>> cipherList = new ArrayList<NamedFactory<Cipher>>();

        String ciphers = System.getProperty("dcm.ssh.cipher.algorithms");

        log.info("Cipher Algorithm list configured in server.properties : {0}", new Object[]
        { ciphers });
        if (ciphers != null && !ciphers.trim().isEmpty())
        {
            ArrayList<String> macList = new ArrayList<String>(Arrays.asList(ciphers.split(",")));

            for (String chiper : macList)
            {
                String algorithm = chiper.trim().toUpperCase();
                switch (algorithm)
                {
                case "AES128_CBC":
                    cipherList.add(BuiltinCiphers.aes128cbc);
                    break;
                case "AES192_CBC":
                    cipherList.add(BuiltinCiphers.aes192cbc);
                    break;
                case "AES256_CBC":
                    cipherList.add(BuiltinCiphers.aes256cbc);
                    break;
                case "AES128_CTR":
                    cipherList.add(BuiltinCiphers.aes128ctr);
                    break;
                case "AES192_CTR":
                    cipherList.add(BuiltinCiphers.aes192ctr);
                    break;
                case "AES256_CTR":
                    cipherList.add(BuiltinCiphers.aes256ctr);
                    break;
                case "ARC4_128":
                    cipherList.add(BuiltinCiphers.arcfour128);
                    break;
                case "ARC4_256":
                    cipherList.add(BuiltinCiphers.arcfour256);
                    break;
                case "3DES_CBC":
                    cipherList.add(BuiltinCiphers.tripledescbc);
                    break;
                case "BLOWFISH_CBC":
                    cipherList.add(BuiltinCiphers.blowfishcbc);
                    break;
                default:
                    break;
                }

            }
        }
        else
        {
            log.info("Cipher Algorithm list configured is empty, Setting default Cipher");
            cipherList.add(BuiltinCiphers.aes128ctr);
            cipherList.add(BuiltinCiphers.aes192ctr);
            cipherList.add(BuiltinCiphers.aes256ctr);
        }

        return cipherList;
    }

    public void startSSHServer() throws Exception
    {
        log.info("Starting SCP Service");
        // Type 3 selects the internal SSH server record; getDBFTPServer returns the first match or
        // null.
        sshServerDB = getDBFTPServer(Short.valueOf("3"));

        // The exception carries no message; start() logs it and the server is left unstarted.
        if (sshServerDB == null)
            throw new Exception();

        log.info("RootDirectory : {0} Port : {1}  IP : {2} ", new Object[]
        { sshServerDB.getRootDirectory(), sshServerDB.getPort(), sshServerDB.getIp() });

        sshServer = SshServer.setUpDefaultServer();
        // The server listens on all interfaces; the record's IP is only written to the log.
        sshServer.setHost("0.0.0.0");
        List<NamedFactory<Mac>> algorithmList = getMacAlgotithm();
        List<NamedFactory<Cipher>> cipherList = getCiperList();
        sshServer.setMacFactories(algorithmList);
        sshServer.setCipherFactories(cipherList);
        sshServer.setPort(SSH_PORT);
        // The record's port replaces the 22 set on the line before, so the database decides which
        // port is used.
        sshServer.setPort(sshServerDB.getPort());
        log.info("Setting host IP as {0} and port as {1}", new Object[]
        { sshServerDB.getIp(), sshServerDB.getPort() });

        StringBuilder confSecurityPath = new StringBuilder();
        // If DCM_CONTAINER_HOME is unset, getenv returns null and StringBuilder appends the text
        // "null", making the key path relative.
        confSecurityPath.append(System.getenv("DCM_CONTAINER_HOME")).append(File.separator).append("conf");
        confSecurityPath.append(File.separator).append("security");
        confSecurityPath.append(File.separator).append("ssh-keypair.ser");
        // The provider reads the host key from this file and generates a DSA key pair there when
        // the file does not exist, so the host key stays the same across restarts.
        SimpleGeneratorHostKeyProvider hostKeyProv = new SimpleGeneratorHostKeyProvider(new File(confSecurityPath.toString()));
        hostKeyProv.setAlgorithm("DSA");
        sshServer.setKeyPairProvider(hostKeyProv);

        SSHPasswordAuthenticator pa = new SSHPasswordAuthenticator();
        sshServer.setPasswordAuthenticator(pa);

        SftpSubsystemFactory sftpSubsystemFactory = new SftpSubsystemFactory();
        sshServer.setSubsystemFactories(Arrays.asList(sftpSubsystemFactory));

        // SCP requests are handled by ScpCommandFactory, and every other exec command is passed to
        // DirectCommandFactory.
        ScpCommandFactory scpCommandFactory = new ScpCommandFactory.Builder().withDelegate(new DirectCommandFactory()).build();
        sshServer.setCommandFactory(scpCommandFactory);

        // Every user's SFTP and SCP view is rooted at the record's root directory.
        VirtualFileSystemFactory fsf = new VirtualFileSystemFactory();
        Path path = FileSystems.getDefault().getPath(sshServerDB.getRootDirectory());
        fsf.setDefaultHomeDir(path);
        sshServer.setFileSystemFactory(fsf);

        String osName = System.getProperty("os.name");

        // This must run before sshServer.start() so that the first command already sees the right
        // platform.
        if (osName.toLowerCase().contains("windows"))
            isWindows = true;
        else
            isWindows = false;

        sshServer.start();
        log.info("SSH Server Started ...... ");

    }

    /**
     * Synchronized together with restartServer so that a stop cannot interleave with a restart.
     */
    public synchronized void stopSSHServer() throws Exception
    {
        if (sshServer == null)
            return;
        sshServer.stop();
        sshServer = null;
        log.info("SSH Server stopped");

    }

    /**
     * Checks a name and password against the current database record without an SSH session,
     * returning false when authentication fails or throws; it throws IllegalStateException when no
     * server exists.
     */
    public boolean authenticateSSHUser(String name, String password)
    {

        if (sshServer == null)
            throw new IllegalStateException("SSH Server not running");

        boolean authResult = false;
        try
        {
            // The record is reloaded first so that credential changes in the database take effect;
            // this also replaces the record used by every live session.
            sshServerDB = getDBFTPServer(Short.valueOf("3"));
            PasswordAuthenticator pa = sshServer.getPasswordAuthenticator();
            // A null session is passed; SSHPasswordAuthenticator does not use it.
            authResult = pa.authenticate(name, password, null);

        }
        catch (Exception e)
        {
            log.error("Error in authenticating ", e);
        }

        log.info("The authentication is  {0} ", new Object[]
        { authResult });
        return authResult;
    }

    public boolean isSSHServerRunning()
    {
        return sshServer != null;
    }

    /**
     * Queries the records whose type equals serverType and returns the first one in the order the
     * mapper returns them, or null when there is none.
     */
    private static FtpServer getDBFTPServer(Short serverType)
    {
        FtpServerMapper ftpServerMapper = MapperConfig.getMapper(FtpServerMapper.class);

        FtpServerExample ftpServerExample = new FtpServerExample();
        ftpServerExample.createCriteria().andTypeEqualTo(serverType);
        List<FtpServer> ftpServerList = ftpServerMapper.selectByExample(ftpServerExample);
        log.info("Internal SSH Server Record Found  {0}", new Object[]
        { ftpServerList.toString() });
        FtpServer ftpServerDB = null;
        if (ftpServerList != null && ftpServerList.size() > 0)
        {
            ftpServerDB = ftpServerList.get(0);
        }
        return ftpServerDB;
    }

    /**
     * Accepts a login only when the name and the decrypted password both equal the stored values,
     * compared case-sensitively; it reads the static record on each call, so a reloaded record
     * applies at once.
     */
    private static class SSHPasswordAuthenticator implements PasswordAuthenticator
    {

        @Override
        public boolean authenticate(String userName, String password, ServerSession session)
        {
            boolean authenticated = false;

            String sshUser = sshServerDB.getUserName();
            log.info("username: {0}", new Object[]
            { sshUser });
            String sshPwd = null;
            try
            {
                // To decrypt sshServerDB password before matching with password received from user
                sshPwd = PbeEncryptionUtil.decrypt(sshServerDB.getPassword());
            }
            catch (Exception e)
            {
                // On a decryption failure sshPwd stays null.
                log.error("Exception in decrypting {0}", e);
            }

            log.info("Internal SSH User Is {0} ", new Object[]
            { sshUser });
            if (sshUser.equals(userName) && sshPwd.equals(password))
            {
                authenticated = true;
            }
            log.info("Internal SSH User authentication passed ? {0}", new Object[]
            { authenticated });
            return authenticated;
        }

    }

    /**
     * Turns an exec request string into a local process after its path has been moved under the
     * root directory.
     */
    private static class DirectCommandFactory implements CommandFactory
    {

        @Override
        public Command createCommand(String command)
        {
            log.info("Passed Command : " + command);
            // On non-Windows hosts, map the Windows "ver" command to "uname".
            if (!isWindows && "ver".equals(command))
            {
                command = "uname";
            }
            command = preProcessedCmd(command);
            String[] commandArray = null;
            // On Windows, commands that do not already begin with cmd or Cmd get a "cmd /C" prefix
            // and are split into tokens; elsewhere the whole string is one argument to /bin/sh -c,
            // so the shell does its own parsing. Example with root C:\data: "dir /b" becomes "dir
            // /b C:\data" and then [cmd, /C, dir, /b, C:\data].
            if (isWindows && !(command.startsWith("cmd") || command.startsWith("Cmd")))
            {
                command = "cmd /C " + command;
                commandArray = getCommandArray(command);
            }
            else if (isWindows)
            {
                commandArray = getCommandArray(command);
            }
            else
            {
                commandArray = new String[]
                { "/bin/sh", "-c", command };
            }

            log.info("Command => {0}", new Object[]
            { command });
            for (int i = 0; i < commandArray.length; i++)
            {
                log.info("command after split is {0}", new Object[]
                { commandArray[i] });
            }
            ProcessShellFactory procShellFactory = new ProcessShellFactory(commandArray);
            return procShellFactory.create();
        }

        /**
         * Splits on whitespace but keeps a double-quoted run as a single token, quotes included:
         * mkdir "C:\My Dir" gives [mkdir, "C:\My Dir"]. An empty string gives an empty array.
         */
        private String[] getCommandArray(String command)
        {
            List<String> cmdList = new ArrayList<String>();
            // This regular expression is to split the command in command line to
            // array, taking care for quotation
            Matcher m = Pattern.compile("([^\"]\\S*|\".+?\")\\s*").matcher(command);
            while (m.find())
            {
                cmdList.add(m.group(1));
            }
            log.info("Command List is : {0}", new Object[]
            { cmdList });
            return cmdList.toArray(new String[0]);
        }

        /**
         * Rewrites the last token into a path under the root directory when a listing, mkdir, cd
         * or remove word appears as a whole token and the last token does not already contain the
         * root. With root /srv/dcm, "mkdir logs" becomes "mkdir /srv/dcm/logs", "ls /" becomes "ls
         * /srv/dcm", and a bare "cd" becomes "cd /srv/dcm".
         */
        private String preProcessedCmd(String command)
        {
            String processedCommad = null;
            String quotedPath = null;
            String newPath = null;
            String rootDir = sshServerDB.getRootDirectory();
            String[] cmdArray = getCommandArray(command);
            final List<String> cmdList = Arrays.asList(cmdArray);
            List<String> newCmdList = new ArrayList<String>(cmdList);
            // The last element is the path in the command
            String pathInCommand = cmdList.get(cmdArray.length - 1);
            log.info("Path in the passed command is: {0}", new Object[]
            { pathInCommand });
            // The root check is a substring test on the last token only, so a path that already
            // includes the root anywhere passes through unchanged.
            if (!pathInCommand.contains(rootDir)
                    && (cmdList.contains(MAKE_DIRECTORY_COMMAND) || cmdList.contains(CHANGE_DIRECTORY_COMMAND) || cmdList.contains(WINDOWS_REMOVE_COMMAND) || cmdList
                            .contains(UNIX_REMOVE_COMMAND) || cmdList.contains(WINDOWS_LIST_COMMAND) || cmdList.contains(UNIX_LIST_COMMAND)))
            {
                // "/b" and "-1" are treated as listing flags and a bare cd as having no path, so
                // the root is appended as a new token instead of replacing the last one.
                if ("/b".equals(pathInCommand) || "-1".equals(pathInCommand) || CHANGE_DIRECTORY_COMMAND.equals(pathInCommand))
                {
                    quotedPath = wrapWithDoubleQuotes(rootDir);
                    newCmdList.add(quotedPath);
                }
                else if (pathInCommand.equals("/") || pathInCommand.equals("\\"))
                {
                    newPath = rootDir;
                    quotedPath = wrapWithDoubleQuotes(newPath);
                    newCmdList.set(cmdArray.length - 1, quotedPath);
                }
                else
                {
                    // The last token is taken as relative to the root: "ls data" with root
                    // /srv/dcm becomes "ls /srv/dcm/data".
                    newPath = rootDir + File.separator + pathInCommand;
                    quotedPath = wrapWithDoubleQuotes(newPath);
                    newCmdList.set(cmdArray.length - 1, quotedPath);
                }
                // Tokens are rejoined with single spaces, so the original spacing between tokens
                // is lost, while quoted tokens keep their quotes.
                processedCommad = String.join(" ", newCmdList);
                log.info("Path in the passed command enclosing with quotes is: {0}", new Object[]
                { quotedPath });
            }
            else
                processedCommad = command;
            return processedCommad;
        }

        /**
         * Adds double quotes only when the path has a space, is not already quoted, and is not an
         * existing regular file; for example, a directory named C:\My Data becomes "C:\My Data" in
         * quotes, while C:\data is returned unchanged.
         */
        private String wrapWithDoubleQuotes(String rootPath)
        {
            String path = rootPath;
            final String doubleQuote = "\"".intern();
            // If the path contains space and does not start with double quotes then wrap it all in
            // quotes
            if (path.contains(" ") && !path.startsWith(doubleQuote))
            {
                // Joining with an empty second element yields the same path, which is used only to
                // check whether a regular file exists there.
                Path filePath = Paths.get(path, EMPTY_STRING);
                if (!filePath.toFile().isFile())
                {
                    path = doubleQuote + path + doubleQuote;
                }
            }
            return path;
        }
    }

}
