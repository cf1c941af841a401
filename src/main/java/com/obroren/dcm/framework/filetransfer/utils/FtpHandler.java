package com.obroren.dcm.framework.filetransfer.utils;

import com.obroren.dcm.domain.model.config.FtpServer;
import com.obroren.dcm.framework.filetransfer.common.FTPServiceConstants;
import com.obroren.dcm.framework.filetransfer.common.FileTransferException;
import com.obroren.dcm.framework.filetransfer.common.FileTransferException.ErrorCode;
import com.obroren.dcm.framework.filetransfer.interfaces.FileTransfer;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.security.PbeEncryptionUtil;
import com.obroren.dcm.util.security.exception.CryptoException;
import com.enterprisedt.net.ftp.FTPException;
import com.enterprisedt.net.ftp.FTPFile;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * This class provides methods to perform files and directory operations on FTP server.
 * </p>
 */
public final class FtpHandler implements FileTransfer {

    private static final Logger LOGGER = LoggerFactory.getLogger(FtpHandler.class.getName());
    private FTPClientUtil ftpUtil = null;
    private FtpServer ftpServer = null;
    private String ftpRootDirectory = null;
    private String ftpAddress = null;

    /**
     * Creates FtpHandler instance.
     * 
     * @param ftpServer
     *            Instance of FtpServer.
     * @throws FileTransferException
     *             An exception thrown by FTP service methods when operations are not performed properly.
     */
    public FtpHandler(FtpServer ftpServer) throws FileTransferException {
        this.ftpServer = ftpServer;
        // The root directory is captured once at construction; later changes to the FtpServer's
        // root are not seen by path resolution.
        this.ftpRootDirectory = ftpServer.getRootDirectory();
        initialize();
    }

    /**
     * This method gets the list of files and directories present under the given directory.
     * <p>
     * For example, if three files (file1.txt, file2.txt, file3.txt) and 2 directories (dir1 and dir2) are present
     * under /Management/, the return list will contain {file1.txt,file2.txt,file3.txt,dir1,dir2}
     * </p>
     * Management vs Root:<br>
     * If the server is management server, this method will return File Directories w.r.t Management<br>
     * Else, this method will return File Directories w.r.t root<br>
     *
     * @param dirName
     *            String A directory path represented by a String.
     * @return String[] An array of string corresponding to the list of files and directories under dirName.
     * @throws FileTransferException
     *             An exception thrown by FileTransfer service methods when operations are not performed properly.
     */
    @Override
    @SuppressWarnings("all")
    public String[] ls(String dirName) throws FileTransferException {

        LOGGER.trace("Invoking ls method with directory name {0} in FTP Server {1}", dirName, ftpAddress);

        String[] fileList = null;

        try {
            String directoryName = resolveAsFTPCompatible(dirName, true);

            fileList = ftpUtil.dir(directoryName);
        } catch (IOException ioe) {
            throw new FileTransferException(ErrorCode.IO_ERROR, ioe.getMessage(), ioe);
        } catch (FTPException fte) {
            throw new FileTransferException(ErrorCode.FTP_EXCEPTION, fte.toString(), fte);
        }

        // The guard avoids building the Arrays.asList view when trace logging is off; with it on,
        // a null fileList would make asList throw here.
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("ls method successfully invoked for directory {0} in FTP Server {1} and the result is {2}",
                    dirName, ftpAddress, Arrays.asList(fileList));
        }
        return fileList;
    }

    @Override
    public void mkdirPath(String dirName) throws FileTransferException {
        // The one-argument form builds from the root and returns to the root afterwards, leaving
        // the current directory as it was.
        mkdirPath(dirName, true, true);
    }

    /**
     * This method creates a directory in the given path. If any of the directories are not present, those will be
     * created.
     * 
     * @param dirName
     *            String directory path which needs to be created.
     * @param fromRoot
     *            creates the directories from the root directory of FTP server.
     * @param returnToRoot
     *            changes current directory to initial root directory.
     * @throws FileTransferException
     *             An exception thrown by FTP service methods when operations are not performed properly.
     */
    public void mkdirPath(String dirName, boolean fromRoot, boolean returnToRoot) throws FileTransferException {

        LOGGER.trace("Invoking mkdir method with directory name {0} in FTP Server {1}", dirName, ftpAddress);

        try {
            String directoryName = resolveAsFTPCompatible(dirName, true);

            ftpUtil.mkdirPath(directoryName, fromRoot, returnToRoot);
        } catch (IOException ioe) {
            throw new FileTransferException(ErrorCode.IO_ERROR, ioe.getMessage(), ioe);
        } catch (FTPException fte) {
            throw new FileTransferException(ErrorCode.FTP_EXCEPTION, fte.toString(), fte);
        }

        LOGGER.trace("Successfully invoked mkdir method with directory name {0} in FTP Server {1}", dirName, ftpAddress);
    }

    /**
     * This method places a file or directory in the current directory of the FTP server.
     * 
     * @param fileName
     *            String local path of the file or directory.
     * @throws FileTransferException
     *             An exception thrown by FTP service methods when operations are not performed properly.
     */
    @Override
    public void putFileorDir(String fileName) throws FileTransferException {

        LOGGER.trace("Invoking putFileorDir method with file name {0} in FTP Server {1}", fileName, ftpAddress);
        try {
            // no remote path is given, so it is placed in the current directory
            ftpUtil.putDirOrFile(new File(fileName));
            LOGGER.trace("Successfully invoked putFileorDir method with file name {0} in FTP Server {1}", fileName,
                    ftpAddress);
        } catch (IOException ioe) {
            LOGGER.error("An error occured while transferring the file to remote {0}", ioe, fileName);
            throw new FileTransferException(ErrorCode.IO_ERROR, ioe.getMessage(), ioe);
        } catch (FTPException fte) {
            LOGGER.error("An error occured while transferring the file to remote {0}", fte, fileName);
            throw new FileTransferException(ErrorCode.FTP_EXCEPTION, fte.toString(), fte);
        } catch (Exception fte) {
            LOGGER.error("An error occured while transferring the file to remote {0}", fte, fileName);
            throw new FileTransferException(ErrorCode.UNKNOWN_HANDLER, fte.toString(), fte);
        }
    }

    /**
     * This method places a local file or directory at the given remote path.
     * 
     * @param localPath
     *            String local file path
     * @param remotePath
     *            String remote path of the file or directory.
     * @param isRemotePathDir
     *            true if remotePath denotes a directory in which the local file is placed.
     * @throws FileTransferException
     *             An exception thrown by FTP service methods when operations are not performed properly.
     */
    @Override
    public void putFileorDir(String localPath, String remotePath, boolean isRemotePathDir)
            throws FileTransferException {
        try {
            // The remote path is resolved here, and mkdirPath resolves the result a second time
            // before creating directories.
            String resolvedRemotePath = resolveAsFTPCompatible(remotePath, true);

            if (isRemotePathDir) {
                // if remote path is a directory, create the directory and place the file
                mkdirPath(resolvedRemotePath, true, false);
                // This call resolves nothing itself, so the file lands in whatever directory the
                // mkdirPath call above left current.
                putFileorDir(localPath);
            } else {
                // place the file to the given path
                ftpUtil.put(localPath, resolvedRemotePath);
            }
        } catch (IOException ioe) {
            LOGGER.error("An error occured while transferring the file to remote {0}", ioe, localPath);
            throw new FileTransferException(ErrorCode.IO_ERROR, ioe.getMessage(), ioe);
        } catch (FTPException fte) {
            LOGGER.error("An error occured while transferring the file to remote {0}", fte, localPath);
            throw new FileTransferException(ErrorCode.FTP_EXCEPTION, fte.toString(), fte);
        } catch (Exception fte) {
            LOGGER.error("An error occured while transferring the file to remote {0}", fte, localPath);
            throw new FileTransferException(ErrorCode.UNKNOWN_HANDLER, fte.toString(), fte);
        }
    }

    /**
     * This method will change the current directory of FTP service to the given dirName
     * <p>
     * For example, if 2 directories (dir1 and dir2) are present under /Management/, this method will change current
     * directory
     * to /Management/dir1 on passing the parameter /Management/dir1
     * </p>
     * Management vs Root:<br>
     * If the server is management server, this method expects File Directories w.r.t Management<br>
     * Else, this method expects File Directories w.r.t root<br>
     * 
     * @param dirName
     *            String Directory path represents a directory.
     * @throws FileTransferException
     *             An exception thrown by FTP service methods when operations are not performed properly.
     */
    @Override
    public void chdir(String dirName) throws FileTransferException {

        LOGGER.trace("Invoking chdir method with directory name {0} in FTP Server {1}", dirName, ftpAddress);

        try {
            // A null directory name is ignored and leaves the current directory as it was, with no
            // exception thrown.
            if (dirName != null) {
                String directoryName = dirName;

                // A bare separator is passed on unchanged and never goes through root stripping,
                // so chdir("/") always reaches the server's own root.
                if (!dirName.equals(FilePathUtil.FTP_SEPARATOR)) {
                    directoryName = resolveAsFTPCompatible(dirName, true);
                }

                ftpUtil.chdir(directoryName);
            }

        } catch (IOException ioe) {
            throw new FileTransferException(ErrorCode.IO_ERROR, ioe.getMessage(), ioe);
        } catch (FTPException fte) {
            throw new FileTransferException(ErrorCode.FTP_EXCEPTION, fte.toString(), fte);
        }

        LOGGER.trace("Successfully invoked chdir method with directory name {0} in FTP Server {1}", dirName, ftpAddress);
    }

    /**
     * This method closes the connection to FTP server.
     * 
     * @throws FileTransferException
     *             An exception thrown by FTP service methods when operations are not performed properly.
     */
    @Override
    public void close() throws FileTransferException {

        LOGGER.trace("Invoking close method in FTP Server {0}", ftpAddress);
        // ftpUtil stays null only when initialize threw, so this check lets close be called on a
        // handler that never finished setting up.
        if (null != ftpUtil) {

            try {
                // quit is used for closing; any I/O or FTP failure while quitting is
                // passed to the caller as a FileTransferException.
                ftpUtil.quit();
            } catch (IOException ioe) {
                throw new FileTransferException(ErrorCode.IO_ERROR, ioe.getMessage(), ioe);
            } catch (FTPException fte) {
                throw new FileTransferException(ErrorCode.FTP_EXCEPTION, fte.toString(), fte);
            }
        }

        LOGGER.trace("Connection to FTP Server {0} closed", ftpAddress);

    }

    /**
     * This method places a file or directory in the current directory of the FTP server. The target path and the
     * recursive flag are only logged.
     * 
     * @param srcDirPath
     *            String directory path to be transferred.
     * @param targetDirPath
     *            String target path.
     * @param recursive
     *            boolean flag to set recursive option
     * @throws FileTransferException
     *             An exception thrown by FTP service methods when operations are not performed properly.
     */
    @Override
    public void put(String srcDirPath, String targetDirPath, boolean recursive) throws FileTransferException {

        LOGGER.trace("Invoking put method with local file {0} and remote file {1} and recursive {2} in FTP Server {3}",
                srcDirPath, targetDirPath, recursive, ftpServer);

        // The file, or a directory with all it holds, is placed in the remote directory targetDirPath,
        // which is made if missing and left current.
        putFileorDir(srcDirPath, targetDirPath, true);
        LOGGER.trace("File {0} placed in FTP Server {1}", srcDirPath, ftpAddress);
    }

    /**
     * This method will remove a dir and files that are present in that dir in the server.
     * <p>
     * The name of directory to be removed should be provided with path. Only the last element of the path is
     * removed.
     * </p>
     * Management vs Root:<br>
     * If the server is management server, this method expects File Directories w.r.t Management<br>
     * Else, this method expects File Directories w.r.t root<br>
     * 
     * @param path
     *            String directory path to be removed
     * @throws FileTransferException
     *             An exception thrown by FTP service methods when operations are not performed properly.
     */
    @Override
    public void rmdir(String path) throws FileTransferException {

        LOGGER.trace("Invoking rmdir method with file name {0} in FTP Server {1}", path, ftpAddress);

        try {
            // The path is resolved first, then split with java.io.File; on a platform whose
            // separator is not '/', the parent is converted back to '/' before it is sent to the
            // server.
            path = resolveAsFTPCompatible(path, true);
            File fileObj = new File(path);
            String parent = fileObj.getParent();
            // A path with no parent deletes in the current directory; with a parent the client
            // first changes into it, so deleteDirOrFile gets only the last element, e.g. "a/b/c"
            // deletes "c" from inside "a/b".
            if (parent != null) {
                path = fileObj.getParent().replace(File.separator, "/");
                ftpUtil.chdir(path);
            }
            ftpUtil.deleteDirOrFile(fileObj.getName());
            // After the delete the client returns to "/" so later calls that use the current
            // directory do not run inside the parent that was just entered.
            ftpUtil.chdir("/");
        } catch (IOException ioe) {
            throw new FileTransferException(ErrorCode.IO_ERROR, ioe.getMessage(), ioe);
        } catch (FTPException fte) {
            throw new FileTransferException(ErrorCode.FTP_EXCEPTION, fte.toString(), fte);
        }

        // Here path holds the resolved parent directory, not the removed entry, because it was
        // reassigned above when a parent existed.
        LOGGER.trace("Directory {0} removed in FTP Server {1}", path, ftpAddress);
    }

    /**
     * This method gets the list of files and directories present under the given directory.
     * <p>
     * For example, if three files (file1.txt, file2.txt, file3.txt) and 2 directories (dir1 and dir2) are present
     * under /Management/, the return list will contain {file1.txt,file2.txt,file3.txt,dir1,dir2}
     * </p>
     * Management vs Root:<br>
     * If the server is management server, this method will return File Directories w.r.t Management<br>
     * Else, this method will return File Directories w.r.t root<br>
     * 
     * @param dirname
     *            String A directory path represented by a String.
     * @return List<String> A list of String corresponding to the list of files and directories under dirname, empty
     *         if there are no files and directories.
     * @throws FileTransferException
     *             An exception thrown by FileTransfer service methods when operations are not performed properly.
     */
    @Override
    public List<String> dirDetails(String dirname) throws FileTransferException {

        LOGGER.trace("Invoking dirDetails method with file name {0} in FTP Server {1}", dirname, ftpAddress);
        List<String> listObj = new ArrayList<>();

        try {
            String resolvedPath = resolveAsFTPCompatible(dirname, true);

            FTPFile[] files = ftpUtil.dirDetails(resolvedPath);

            // Only names are kept from the detailed listing; an empty directory gives back an
            // empty list and never null.
            for (FTPFile file : files) {
                listObj.add(file.getName());
            }

            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace("Successfully invoked dirDetails method with file name {0} in FTP Server {1} and the "
                        + "listed files are {2}", dirname, ftpAddress, listObj);
            }
            return listObj;
        } catch (IOException ioe) {
            throw new FileTransferException(ErrorCode.IO_ERROR, ioe.getMessage(), ioe);
        } catch (FTPException | ParseException fte) {
            throw new FileTransferException(ErrorCode.FTP_EXCEPTION, fte.toString(), fte);
        }
    }

    /**
     * This method gets the remote file to local.
     * 
     * Management vs Root:<br>
     * If the server is management server, this method expects File Directories w.r.t Management<br>
     * Else, this method expects File Directories w.r.t root<br>
     * 
     * @param localFile
     *            String path of the local file.
     * @param remoteFile
     *            String A remote file path represented by a String.
     * @throws FileTransferException
     *             An exception thrown by FTP service methods when operations are not performed properly.
     */
    @Override
    public void get(String localFile, String remoteFile) throws FileTransferException {

        LOGGER.trace("Invoking get method with local file name {0} and remote file {1} in FTP Server {2}", localFile,
                remoteFile, ftpAddress);

        try {
            // The local path is not stripped of the server root because the flag is false; only
            // its separators are converted to the FTP form.
            String resolvedLocalPath = resolveAsFTPCompatible(localFile, false);
            String resolvedRemoteFile = resolveAsFTPCompatible(remoteFile, true);

            ftpUtil.get(resolvedLocalPath, resolvedRemoteFile);

            LOGGER.trace("Successfully invoked get method local file name {0} and remote file {1} in FTP Server {2}",
                    localFile, remoteFile, ftpAddress);
        } catch (IOException ioe) {
            throw new FileTransferException(ErrorCode.IO_ERROR, ioe.getMessage(), ioe);
        } catch (FTPException fte) {
            throw new FileTransferException(ErrorCode.FTP_EXCEPTION, fte.toString(), fte);
        }
    }

    @Override
    public FTPServiceConstants.ServerTypes getServerType() {
        return FTPServiceConstants.ServerTypes.FTP;
    }

    @Override
    public FtpServer getServerAttributes() {
        return ftpServer;
    }

    /**
     * This method initializes the supporting utility classes.
     */
    private void initialize() throws FileTransferException {
        ftpAddress = ftpServer.getIp();
        String userName = ftpServer.getUserName();
        String encryptedPassword = ftpServer.getPassword();
        LOGGER.debug("Creating FTPClientUtil instance for FTP Server {0} with user name {1}",
                ftpAddress, userName);

        try {
            // The host name is resolved before the password is decrypted, so an unknown host fails
            // as an IO_ERROR (UnknownHostException is an IOException) before any decryption is
            // tried.
            InetAddress ina = InetAddress.getByName(ftpAddress);
            // The stored password is encrypted and is decrypted only at this point; a decryption
            // failure is reported as PASSWORD_DECRYPTION_FAILED and not as an I/O error.
            String password = PbeEncryptionUtil.decrypt(encryptedPassword);
            // The client is built inside the constructor, so a handler that constructs without
            // throwing always holds a non-null ftpUtil.
            ftpUtil = new FTPClientUtil(ina, userName, password, 1);
        } catch (IOException ioe) {
            throw new FileTransferException(ErrorCode.IO_ERROR, ioe.getMessage(), ioe);
        } catch (FTPException fte) {
            throw new FileTransferException(ErrorCode.FTP_EXCEPTION, fte.toString(), fte);
        } catch (CryptoException ce) {
            throw new FileTransferException(ErrorCode.PASSWORD_DECRYPTION_FAILED, ce.getMessage(), ce);
        }

        LOGGER.trace("Successfully created FTPClientUtil instance for FTP Server {0} with user name {1}", ftpAddress,
                userName);
    }

    /**
     * Returns the compatible file path for given file depending on server type.
     * 
     * @param fileName
     *            Absolute path of the file.
     * @param returnAsRelativeToRoot
     *            whether the root directory of the server is to be replaced in the path.
     * @return String Path of the file to be transferred to FTP server.
     */
    public String resolveAsFTPCompatible(String fileName, boolean returnAsRelativeToRoot) throws IOException {
        LOGGER.trace("Invoking getRelativeFileName method with absolute file name {0}", fileName);

        String relativePath = fileName;

        // Root-directory stripping happens only when returnAsRelativeToRoot is true and the server
        // type's short value is 0; for any other type the path keeps its root prefix and is only
        // converted to FTP separators.
        if (returnAsRelativeToRoot && ftpServer.getType().shortValue() == FTPServiceConstants.INTERNAL_FTP) {
            relativePath = FilePathUtil.replaceRootDir(fileName, this.ftpRootDirectory);

        }
        // Separator conversion runs on every path, whether or not the root was stripped, so
        // callers always get FTP-style separators back.
        relativePath = FilePathUtil.resolvePathAsCompatible(relativePath, FilePathUtil.FILE_SEPARATORS.FTP_SEPARATOR);

        LOGGER.trace("Relative name of file {0} is {1}", fileName, relativePath);
        return relativePath;
    }

    @Override
    public String resolvePathAsFileServerCompatible(String fileName, boolean returnAsRelativeToRoot) {
        String filePath = fileName;
        try {
            filePath = this.resolveAsFTPCompatible(fileName, returnAsRelativeToRoot);
        } catch (IOException ex) {
            LOGGER.error("An error occured while converting the file path {0}", fileName);
        }

        return filePath;
    }
}
