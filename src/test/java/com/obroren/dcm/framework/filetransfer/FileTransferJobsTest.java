/*
 * Runs the file-transfer services end to end inside the started Spring Boot application. Class
 * setup puts the internal server record into the Ignite cache and starts a local Apache FtpServer.
 * Each test then builds or looks up an FtpServer record, gets a FileTransfer for its type from
 * FileTransferFactory, drives directory and file operations through it, and checks the results
 * directly on disk under SSH_ROOT or FTP_HOME. FileTransferServiceProvider stores, finds and
 * checks records, and FileTransferServer reports on the running internal server. All tests share
 * the same remote roots, so each one uses its own directory and tree names.
 */
package com.obroren.dcm.framework.filetransfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.domain.model.config.FtpServer;
import com.obroren.dcm.framework.filetransfer.common.FTPServiceConstants.ServerTypes;
import com.obroren.dcm.framework.filetransfer.common.FileTransferException;
import com.obroren.dcm.framework.filetransfer.interfaces.FileTransfer;
import com.obroren.dcm.framework.filetransfer.service.FileTransferFactory;
import com.obroren.dcm.framework.filetransfer.service.FileTransferServer;
import com.obroren.dcm.framework.filetransfer.service.FileTransferServiceProvider;
import com.obroren.dcm.framework.filetransfer.utils.SSHUtil;
import com.obroren.dcm.util.security.PbeEncryptionUtil;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The file-transfer jobs, run by the program: its start refreshes the stored internal SSH server (row 1, type 3)
 * from SSH_PORT / SSH_ROOT (set for the tests by surefire: 22 and target/ssh-root) and starts it; files go by
 * SFTP and SCP to that server and by FTP to an Apache FtpServer on 127.0.0.1:21 (FtpHandler and ScpHandler use
 * the standard ports 21 and 22).
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class FileTransferJobsTest
{
    /**
     * server() writes these credentials into every record it builds: the FTP pair for type 1 and
     * the SSH pair for any other type. The FTP pair is also the only user saved on the local
     * FtpServer.
     */
    private static final String SSH_USER = "dcmssh";
    private static final String SSH_PASSWORD = "ssh-secret";
    private static final String FTP_USER = "dcmftp";
    private static final String FTP_PASSWORD = "ftp-secret";

    /**
     * new File(null) throws NullPointerException, so SSH_ROOT must be set in the environment
     * before this class loads. The path is kept as given because the first test compares it with
     * the root stored on the refreshed record.
     */
    private static final File SSH_ROOT = new File(System.getenv("SSH_ROOT"));
    /**
     * Made absolute because its path becomes the FTP user's home directory, and the tests then
     * read uploaded files back from it.
     */
    private static final File FTP_HOME = new File("target/ftp-home").getAbsoluteFile();
    private static final File LOCAL = new File("target/filetransfer-local").getAbsoluteFile();

    /**
     * Started once for the whole class and shared by every FTP test. It stays null if setup fails
     * before createServer.
     */
    private static org.apache.ftpserver.FtpServer ftpHost;

    @Autowired
    private FileTransferFactory fileTransferFactory;

    @Autowired
    private FileTransferServiceProvider fileTransferServiceProvider;

    @Autowired
    private FileTransferServer fileTransferServer;

    /** The Ignite server node holds row 1 (the internal SSH server) before the program starts, as the store would. */
    @BeforeClass
    public static void startHosts() throws Exception
    {
        // Each directory is wiped and recreated, so files left from an earlier run cannot satisfy
        // an assertion or collide with a mkdirPath or an upload.
        for (File dir : new File[] { SSH_ROOT, FTP_HOME, LOCAL })
        {
            FileUtils.deleteDirectory(dir);
            dir.mkdirs();
        }
        // Stored with no IP, port 0 and root "/". The first test can then show that program start
        // replaced these with the environment's values.
        FtpServer internal = server(1, (short) 3, null, 0, "/");
        // Tests look this record up by type 3 and user id 1, so this user id is part of the key
        // that finds it.
        internal.setUserId(1);
        // Must happen here, before SpringRunner builds the context. Both this cache entry and the
        // system properties below have to be in place when the program starts.
        IgniteTestServer.start().cache("FtpServerCache").put(1, internal);
        System.setProperty("dcm.ssh.server.enabled", "true");
        // Loopback is the IP that the first test later expects on the refreshed internal record.
        System.setProperty("dcm.switch.to.server.preferred.ip.manager", "127.0.0.1");

        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(21);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName(FTP_USER);
        user.setPassword(FTP_PASSWORD);
        user.setHomeDirectory(FTP_HOME.getPath());
        // WritePermission lets the user upload, create and delete. Without any authority the FTP
        // user could only read.
        user.setAuthorities(Collections.<Authority> singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        ftpHost = factory.createServer();
        ftpHost.start();
    }

    @AfterClass
    public static void stopHosts()
    {
        // The check is needed because setup may throw before the server is created, and AfterClass
        // still runs.
        if (ftpHost != null)
        {
            ftpHost.stop();
        }
    }

    /**
     * Builds an unsaved record; id and userId are left for the caller. For example, server(null,
     * 2, ...) gets the SSH user and that user's password, encrypted the same way as every other
     * record built here.
     */
    private static FtpServer server(Integer id, short type, String ip, Integer port, String root) throws Exception
    {
        FtpServer server = new FtpServer();
        server.setId(id);
        server.setType(type);
        server.setIp(ip);
        server.setPort(port);
        server.setRootDirectory(root);
        server.setUserName(type == 1 ? FTP_USER : SSH_USER);
        server.setPassword(PbeEncryptionUtil.encrypt(type == 1 ? FTP_PASSWORD : SSH_PASSWORD));
        return server;
    }

    /**
     * Creates LOCAL/name/a.txt holding "alpha" and LOCAL/name/sub/b.txt holding "beta". mkdirs on
     * sub also creates the name directory. Each test passes its own name, so trees never mix.
     */
    private static File localTree(String name) throws IOException
    {
        File dir = new File(LOCAL, name);
        new File(dir, "sub").mkdirs();
        Files.write(new File(dir, "a.txt").toPath(), "alpha".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "sub/b.txt").toPath(), "beta".getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    private static String read(File file) throws IOException
    {
        // Decodes as UTF-8 to match how localTree writes the files.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void programStartRunsTheInternalServerOnTheRefreshedRecordAndChecksItsStoredPassword() throws Exception
    {
        // Nothing in the test starts the server, so a true here comes from program start alone.
        assertTrue(fileTransferServer.isSSHServerRunning());
        assertTrue(new File(System.getenv("DCM_CONTAINER_HOME"), "conf/security/ssh-keypair.ser").isFile());
        // Same key as the record seeded in startHosts. Its IP, port and root now hold the values
        // refreshed at start.
        FtpServer internal = fileTransferServiceProvider.getSSHOrFTPServerDetails((short) 3, 1);
        assertEquals("127.0.0.1", internal.getIp());
        assertEquals(Integer.valueOf(22), internal.getPort());
        assertEquals(SSH_ROOT.getPath(), internal.getRootDirectory());
        assertEquals(SSH_USER, internal.getUserName());

        // Only this exact user and password pass; both a wrong password and a wrong user name are
        // refused.
        assertTrue(fileTransferServer.authenticateSSHUser(SSH_USER, SSH_PASSWORD));
        assertFalse(fileTransferServer.authenticateSSHUser(SSH_USER, "wrong"));
        assertFalse(fileTransferServer.authenticateSSHUser("other", SSH_PASSWORD));

        // a logged-in user's command runs in a shell, also one that names its shell itself
        SSHUtil ssh = new SSHUtil(SSH_USER, SSH_PASSWORD, "127.0.0.1", 22);
        StringBuilder out = new StringBuilder();
        // The trim drops the trailing newline that echo writes, leaving "shell".
        assertTrue(ssh.execCommand("/bin/sh -c 'echo shell'", out, new StringBuilder()));
        assertEquals("shell", out.toString().trim());
        ssh.close();
    }

    @Test
    public void sftpToTheInternalServer() throws Exception
    {
        // Fetched fresh so the connection uses the refreshed IP, port and root rather than the
        // seeded ones.
        FtpServer internal = fileTransferServiceProvider.getSSHOrFTPServerDetails((short) 3, 1);
        FileTransfer sftp = fileTransferFactory.getFileTransfer(internal);
        try
        {
            assertEquals(ServerTypes.SFTP, sftp.getServerType());
            // the stored root directory is cut off a path; what is left is taken from the current directory
            sftp.mkdirPath(SSH_ROOT.getPath() + "/sftp/deep");
            // Example: SSH_ROOT + "/sftp/deep" loses its SSH_ROOT prefix, leaving "sftp/deep",
            // which is created under SSH_ROOT.
            assertTrue(new File(SSH_ROOT, "sftp/deep").isDirectory());
            // From here on, relative paths resolve under SSH_ROOT/sftp.
            sftp.chdir("sftp");
            // With no target given, the tree goes into the current directory and lands at
            // sftp/tree.
            sftp.putFileorDir(localTree("tree").getPath());
            assertEquals("beta", read(new File(SSH_ROOT, "sftp/tree/sub/b.txt")));
            // The target SSH_ROOT + "/deep" becomes "deep" after the root is cut, and "deep"
            // resolves against the current directory sftp. So the file ends up at sftp/deep/a.txt.
            sftp.put(new File(LOCAL, "tree/a.txt").getPath(), SSH_ROOT.getPath() + "/deep", false);
            assertEquals("alpha", read(new File(SSH_ROOT, "sftp/deep/a.txt")));
            // The target names an existing directory, so the file goes inside it under its own
            // name. Compare the upload to a file path in sftpUploadReplacesAnExistingRemoteFile.
            sftp.putFileorDir(new File(LOCAL, "tree/sub/b.txt").getPath(), SSH_ROOT.getPath() + "/deep", false);
            assertEquals("beta", read(new File(SSH_ROOT, "sftp/deep/b.txt")));
            // containsAll is used so that any further entries in the listing do not fail the
            // check.
            assertTrue(names(sftp.ls("tree")).containsAll(Arrays.asList("sub", "a.txt")));
            assertTrue(sftp.dirDetails("deep").contains("b.txt"));
            File got = new File(LOCAL, "sftp-got.txt");
            // The local destination comes first and the remote source second.
            sftp.get(got.getPath(), "tree/sub/b.txt");
            assertEquals("beta", read(got));
            // The tree still holds sub/b.txt and a.txt, so this removes a non-empty directory with
            // its contents.
            sftp.rmdir("tree");
            assertFalse(new File(SSH_ROOT, "sftp/tree").exists());
            try
            {
                sftp.chdir("missing");
                fail("chdir into a missing directory");
            }
            catch (FileTransferException expected)
            {
            }
        }
        finally
        {
            // Closed in finally so the session is released even when an assertion fails.
            sftp.close();
        }
    }

    @Test
    public void sftpPutPlacesAFileOrATreeInTheGivenRemoteDirectory() throws Exception
    {
        FileTransfer sftp = fileTransferFactory.getFileTransfer(fileTransferServiceProvider.getSSHOrFTPServerDetails((short) 3, 1));
        try
        {
            // The target directory is created first because put places the upload inside it.
            sftp.mkdirPath(SSH_ROOT.getPath() + "/sftpput");
            // Recursive false with a file source copies just that file into sftpput.
            sftp.put(new File(localTree("puttree"), "a.txt").getPath(), SSH_ROOT.getPath() + "/sftpput", false);
            assertEquals("alpha", read(new File(SSH_ROOT, "sftpput/a.txt")));
            // Recursive true copies the whole directory, keeping its own name:
            // sftpput/puttree/sub/b.txt.
            sftp.put(new File(LOCAL, "puttree").getPath(), SSH_ROOT.getPath() + "/sftpput", true);
            assertEquals("beta", read(new File(SSH_ROOT, "sftpput/puttree/sub/b.txt")));
        }
        finally
        {
            sftp.close();
        }
    }

    @Test
    public void sftpUploadReplacesAnExistingRemoteFile() throws Exception
    {
        FileTransfer sftp = fileTransferFactory.getFileTransfer(fileTransferServiceProvider.getSSHOrFTPServerDetails((short) 3, 1));
        try
        {
            File local = new File(LOCAL, "again.txt");
            // "beta" is written first and "alpha" second, so ending with "alpha" shows the second
            // upload replaced the file instead of leaving it unchanged.
            Files.write(local.toPath(), "beta".getBytes(StandardCharsets.UTF_8));
            sftp.putFileorDir(local.getPath(), SSH_ROOT.getPath() + "/again.txt", false);
            Files.write(local.toPath(), "alpha".getBytes(StandardCharsets.UTF_8));
            sftp.putFileorDir(local.getPath(), SSH_ROOT.getPath() + "/again.txt", false);
            assertEquals("alpha", read(new File(SSH_ROOT, "again.txt")));
        }
        finally
        {
            sftp.close();
        }
    }

    @Test
    public void scpToAnSshServer() throws Exception
    {
        // An unsaved type 2 record aimed at the internal server. Remote relative paths resolve
        // under SSH_ROOT.
        FileTransfer scp = fileTransferFactory.getFileTransfer(server(null, (short) 2, "127.0.0.1", 22, SSH_ROOT.getPath()));
        try
        {
            assertEquals(ServerTypes.SCP, scp.getServerType());
            scp.mkdirPath("scp/deep");
            assertTrue(new File(SSH_ROOT, "scp/deep").isDirectory());
            // A freshly created, empty directory lists as a zero-length array.
            assertEquals(0, scp.ls("scp/deep").length);
            scp.chdir("scp/deep");
            // The current directory is scp/deep, yet the tree lands at scp/scptree. So this
            // explicit target resolves against the root, not the current directory.
            scp.putFileorDir(localTree("scptree").getPath(), "scp", true);
            assertEquals("beta", read(new File(SSH_ROOT, "scp/scptree/sub/b.txt")));
            scp.put(new File(LOCAL, "scptree/a.txt").getPath(), "scp/deep", false);
            assertEquals("alpha", read(new File(SSH_ROOT, "scp/deep/a.txt")));
            // Exact set equality, so this listing must hold only these two names.
            assertEquals(new HashSet<String>(Arrays.asList("deep", "scptree")), names(scp.ls("scp")));
            assertEquals(Collections.singletonList("a.txt"), scp.dirDetails("scp/deep"));
            File got = new File(LOCAL, "scp-got.txt");
            scp.get(got.getPath(), "scp/scptree/a.txt");
            assertEquals("alpha", read(got));
            // scptree still holds files and sub, so this removal is recursive.
            scp.rmdir("scp/scptree");
            assertFalse(new File(SSH_ROOT, "scp/scptree").exists());
        }
        finally
        {
            scp.close();
        }
    }

    @Test
    public void ftpToAnFtpServer() throws Exception
    {
        // Root "/" is the FTP user's home, so remote paths resolve under FTP_HOME.
        FileTransfer ftp = fileTransferFactory.getFileTransfer(server(null, (short) 1, "127.0.0.1", 21, "/"));
        try
        {
            assertEquals(ServerTypes.FTP, ftp.getServerType());
            ftp.mkdirPath("ftp/deep");
            assertTrue(new File(FTP_HOME, "ftp/deep").isDirectory());
            ftp.chdir("ftp");
            // Uploads into the current directory, giving ftp/ftptree.
            ftp.putFileorDir(localTree("ftptree").getPath());
            assertEquals("beta", read(new File(FTP_HOME, "ftp/ftptree/sub/b.txt")));
            ftp.put(new File(LOCAL, "ftptree/a.txt").getPath(), "/ftp/deep", false);
            assertEquals("alpha", read(new File(FTP_HOME, "ftp/deep/a.txt")));
            // The target names a file, so the upload is stored under that name, c.txt, rather than
            // a.txt.
            ftp.putFileorDir(new File(LOCAL, "ftptree/a.txt").getPath(), "/ftp/deep/c.txt", false);
            assertEquals("alpha", read(new File(FTP_HOME, "ftp/deep/c.txt")));
            assertTrue(names(ftp.ls("/ftp")).containsAll(Arrays.asList("deep", "ftptree")));
            // Compared as sets, so the order of the returned names does not matter.
            assertEquals(new HashSet<String>(Arrays.asList("a.txt", "c.txt")), new HashSet<String>(ftp.dirDetails("/ftp/deep")));
            File got = new File(LOCAL, "ftp-got.txt");
            ftp.get(got.getPath(), "/ftp/ftptree/sub/b.txt");
            assertEquals("beta", read(got));
            ftp.rmdir("/ftp/ftptree");
            assertFalse(new File(FTP_HOME, "ftp/ftptree").exists());
        }
        finally
        {
            ftp.close();
        }
        // getFileTransfer itself must throw, so the login happens when the transfer is created.
        // Nothing is left open to close.
        try
        {
            FtpServer wrong = server(null, (short) 1, "127.0.0.1", 21, "/");
            wrong.setPassword(PbeEncryptionUtil.encrypt("wrong"));
            fileTransferFactory.getFileTransfer(wrong);
            fail("login with a wrong password");
        }
        catch (FileTransferException expected)
        {
        }
    }

    @Test
    public void ftpDeleteRemovesTheEntryOfTheExactCase() throws Exception
    {
        // The two directories differ only in case, so this test needs a case-sensitive file system
        // under target.
        new File(FTP_HOME, "ftpcase/Data").mkdirs();
        new File(FTP_HOME, "ftpcase/data").mkdirs();
        FileTransfer ftp = fileTransferFactory.getFileTransfer(server(null, (short) 1, "127.0.0.1", 21, "/"));
        try
        {
            ftp.rmdir("/ftpcase/data");
        }
        finally
        {
            ftp.close();
        }
        // Only "Data" remains: the delete matched the exact case and left the other entry.
        assertEquals(Collections.singletonList("Data"), Arrays.asList(new File(FTP_HOME, "ftpcase").list()));
    }

    @Test
    public void fileTransferServerConfigsAreKeptPerTypeAndUser() throws Exception
    {
        // Not stored yet. update gives it an id, which the lookup by type 4 and user 7 then
        // returns.
        FtpServer external = server(null, (short) 4, "10.0.0.5", 22, "/data");
        external.setUserId(7);
        fileTransferServiceProvider.update(external);
        Integer id = fileTransferServiceProvider.getSSHOrFTPServerDetails((short) 4, 7).getId();
        assertNotNull(id);
        // Null id, port and root, with the same type and user. The assertions below show the
        // stored row is updated in place: it keeps its id and the "/data" root, and takes the new
        // IP.
        FtpServer changed = server(null, (short) 4, "10.0.0.6", null, null);
        changed.setUserId(7);
        fileTransferServiceProvider.update(changed);

        FtpServer stored = fileTransferServiceProvider.getSSHOrFTPServerDetails((short) 4, 7);
        assertEquals(id, stored.getId());
        assertEquals("10.0.0.6", stored.getIp());
        assertEquals("/data", stored.getRootDirectory());

        FtpServer ftp = server(null, (short) 1, "10.0.0.7", 21, "/");
        ftp.setUserId(7);
        fileTransferServiceProvider.updateServers(Arrays.asList(ftp));
        FtpServer storedFtp = fileTransferServiceProvider.getSSHOrFTPServerDetails((short) 1, 7);
        // Includes the row seeded at setup (id 1) along with the two rows stored here. containsAll
        // is used because other rows may exist.
        assertTrue(ids(fileTransferServiceProvider.getAllSSHOrFTPservers()).containsAll(Arrays.asList(1, id, storedFtp.getId())));

        fileTransferServiceProvider.delete(stored);
        fileTransferServiceProvider.delete(storedFtp);
        // After delete, a lookup by the same type and user returns null.
        assertNull(fileTransferServiceProvider.getSSHOrFTPServerDetails((short) 4, 7));
        assertNull(fileTransferServiceProvider.getSSHOrFTPServerDetails((short) 1, 7));
    }

    @Test
    public void checkingAConfiguredServerReportsWhatFailed() throws Exception
    {
        FtpServer good = server(null, (short) 2, "127.0.0.1", 22, SSH_ROOT.getPath());
        // Each check reports a different code: a missing root gives "invalidDir", a bad password
        // "authFailed" and a closed port "conError".
        assertEquals("Success", fileTransferServiceProvider.getSSHOrFTPServerStatus(good));
        assertEquals("invalidDir", fileTransferServiceProvider.getSSHOrFTPServerStatus(
                server(null, (short) 2, "127.0.0.1", 22, SSH_ROOT.getPath() + "/missing")));
        // This check reports in its own wording, "SUCCESS" or "Connection Refused", unlike
        // getSSHOrFTPServerStatus.
        assertEquals("SUCCESS", fileTransferServiceProvider.validateSSHServerConfiguration(
                fileTransferServiceProvider.getSSHOrFTPServerDetails((short) 3, 1)));

        FtpServer badPassword = server(null, (short) 2, "127.0.0.1", 22, SSH_ROOT.getPath());
        badPassword.setPassword(PbeEncryptionUtil.encrypt("wrong"));
        assertEquals("authFailed", fileTransferServiceProvider.getSSHOrFTPServerStatus(badPassword));

        // The port was free a moment ago and nothing listens on it, so connecting to it is
        // refused.
        int closedPort = freePort();
        assertEquals("conError", fileTransferServiceProvider.getSSHOrFTPServerStatus(
                server(null, (short) 2, "127.0.0.1", closedPort, SSH_ROOT.getPath())));
        assertEquals("Connection Refused", fileTransferServiceProvider.validateSSHServerConfiguration(
                server(null, (short) 4, "127.0.0.1", closedPort, SSH_ROOT.getPath())));
    }

    /**
     * A set makes comparisons ignore order, and duplicate names collapse into one.
     */
    private static HashSet<String> names(String[] names)
    {
        return new HashSet<String>(Arrays.asList(names));
    }

    private static HashSet<Integer> ids(List<FtpServer> servers)
    {
        HashSet<Integer> ids = new HashSet<Integer>();
        for (FtpServer server : servers)
        {
            ids.add(server.getId());
        }
        return ids;
    }

    private static int freePort() throws IOException
    {
        // Port 0 lets the system choose a free port. try-with-resources closes the socket, so the
        // port is left unused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")))
        {
            return socket.getLocalPort();
        }
    }
}
