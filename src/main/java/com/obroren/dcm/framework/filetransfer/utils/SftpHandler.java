package com.obroren.dcm.framework.filetransfer.utils;

import com.obroren.dcm.domain.model.config.FtpServer;
import com.obroren.dcm.framework.filetransfer.common.FTPServiceConstants;
import com.obroren.dcm.framework.filetransfer.common.FTPServiceConstants.ServerTypes;
import com.obroren.dcm.framework.filetransfer.common.FileTransferException;
import com.obroren.dcm.framework.filetransfer.common.FileTransferException.ErrorCode;
import com.obroren.dcm.framework.filetransfer.interfaces.FileTransfer;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.security.PbeEncryptionUtil;
import com.obroren.dcm.util.security.exception.CryptoException;
import com.sshtools.net.SocketTransport;
import com.sshtools.sftp.SftpClient;
import com.sshtools.sftp.SftpFile;
import com.sshtools.sftp.SftpStatusException;
import com.sshtools.sftp.TransferCancelledException;
import com.sshtools.ssh.ChannelOpenException;
import com.sshtools.ssh.PasswordAuthentication;
import com.sshtools.ssh.SshClient;
import com.sshtools.ssh.SshConnector;
import com.sshtools.ssh.SshException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * This class performs the SFTP operations.
 */
public final class SftpHandler implements FileTransfer {

	/**
	 * Logger instance to write the log information to. And it is mainly
	 * useful for debugging purposes.
	 */
	private static final Logger LOGGER =
			LoggerFactory.getLogger(SftpHandler.class.getName());

	/**
	 * SFTP server under transfer.
	 */
	private FtpServer sftpServer = null;

	/**
	 * SFTP root directory.
	 */
	private String sFtpRootDirectory = null;

	/**
	 * SFTP server IP address.
	 */
	private String sftpAddress = null;

	/**
	 * SftpClient instance.
	 */
	private SftpClient sftpClient;

	/**
	 * SshClient instance.
	 */
	private SshClient sshClient;

	/**
	 * This is the constructor method for class SftpHandler. It creates
	 * SFTP client instance and connects to SFTP server using the
	 * SFTP client.
	 *
	 * @param sftpServerDetails This is an instance of 'FtpServer' which holds
	 *                          all information related to the SFTP server.
	 * @throws FileTransferException This will be raised for the error condition which
	 *                               arise while connecting to the server.
	 */
	public SftpHandler(final FtpServer sftpServerDetails) throws FileTransferException {
		this.sftpServer = sftpServerDetails;
		// The root directory is read once here. Later changes to the details object do not affect
		// path resolution.
		this.sFtpRootDirectory  = sftpServerDetails.getRootDirectory();
		// The root directory must be captured before this call, because the connection is opened
		// and any failure thrown from inside initialize().
		initialize();
	}

	/**
	 * List down the file names under the provided directory.
	 *
	 * @param dirName String which specifies the directory name.
	 * @return String[] This holds the file names.
	 * @throws FileTransferException This will be raised for the error condition which
	 *                               arise while listing the file names.
	 */
	@Override
	public String[] ls(final String dirName) throws FileTransferException {
		LOGGER.trace("Invoking ls method with directory name {0} in "
				+ "SFTP Server {1}", new Object[] { dirName, sftpAddress });
		String[] fileList = null;

		// Resolution happens outside the try, because it throws no checked exceptions.
		String directoryName = resolvePathAsFileServerCompatible(dirName, true);
		List<String> list = null;

		try {
			SftpFile[] files = sftpClient.ls(directoryName);
			list = new ArrayList<String>();
			for (SftpFile file : files) {
				list.add(file.getFilename());
			}
			// An empty directory yields a zero-length array, not null.
			fileList = new String[list.size()];
			list.toArray(fileList);
		} catch (SftpStatusException sse) {
			throw new FileTransferException(ErrorCode.SFTP_EXCEPTION,
					getSftpStatusException(sse), sse);
		} catch (SshException she) {
			throw new FileTransferException(ErrorCode.SSH_EXCEPTION,
					getSshErrorMessage(she), she);
		}
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("ls method successfully invoked for directory {0} "
					+ "in SFTP Server {1} and the result is {2}",
					new Object[] {dirName, sftpAddress, list});
		}

		return fileList;
	}

	/**
	 * Create the directory structure as mentioned as input parameters.
	 *
	 * @param dirName Holds the directory name.
	 * @throws FileTransferException This will be raised for the error condition
	 *                               which arise while creating the directory.
	 */
	@Override
	public void mkdirPath(final String dirName) throws FileTransferException {
		LOGGER.trace("Invoking mkdirPath method with directory name "
				+ "{0} in SFTP Server {1}", new Object[]{dirName, sftpAddress});

		try {
			String directoryName = resolvePathAsFileServerCompatible(dirName, true);
			sftpClient.mkdirs(directoryName);
		} catch (SftpStatusException sse) {
			throw new FileTransferException(ErrorCode.SFTP_EXCEPTION,
					getSftpStatusException(sse), sse);
		} catch (SshException she) {
			throw new FileTransferException(ErrorCode.SSH_EXCEPTION,
					getSshErrorMessage(she), she);
		}
		LOGGER.trace("Successfully invoked mkdir method with directory "
				+ "name {0} in SFTP Server {1}", new Object[] {dirName, sftpAddress});
	}

	/**
	 * This method navigate the specified directory.
	 *
	 * @param dirName This string specifies the directory name.
	 * @throws FileTransferException This will be raised for the error condition which
	 *                               arise while navigating the directory.
	 */
	@Override
	public void chdir(final String dirName) throws FileTransferException {
		LOGGER.trace("Invoking chdir method with directory name {0} in SFTP "
				+ "Server {1}", new Object[] {dirName, sftpAddress});

		try {
			String directoryName = resolvePathAsFileServerCompatible(dirName, true);
			sftpClient.cd(directoryName);
		} catch (SftpStatusException sse) {
			throw new FileTransferException(ErrorCode.SFTP_EXCEPTION,
					getSftpStatusException(sse), sse);
		} catch (SshException she) {
			throw new FileTransferException(ErrorCode.SSH_EXCEPTION,
					getSshErrorMessage(she), she);
		}

		LOGGER.trace("Successfully invoked chdir method with directory name {0} "
				+ "in SFTP Server {1}", new Object[] {dirName, sftpAddress});
	}

	/**
	 * This method place the files located at local directory to the remote
	 * directory.
	 *
	 * @param localFile      Local directory path.
	 * @param filePathFromRootDir Remote directory path.
	 * @param isRecursive    Specifies whether need to invoke the operation in
	 *                       a recursive manner.
	 * @throws FileTransferException This will be raised for the error condition which
	 *                               arise while placing the file.
	 */
	@Override
	public void put(final String localFile, final String filePathFromRootDir,
			final boolean isRecursive) throws FileTransferException {
		LOGGER.trace("Invoking put method with local file {0} and remote "
				+ "file {1} and recursive {2} in SFTP server {3}",
				new Object[]{localFile, filePathFromRootDir, isRecursive, sftpAddress});
		try {
			// The local file, or with isRecursive the whole local tree, is placed in the remote
			// directory given from the root.
			String remotePath = resolvePathAsFileServerCompatible(filePathFromRootDir, true);
			if (isRecursive) {
				putDirOrFile(new File(localFile), remotePath);
			} else {
				copyFile(localFile, remotePath);
			}
		} catch (Exception e) {
			throw new FileTransferException(ErrorCode.FILE_TRANSFER_EXCEPTION, e.getMessage(), e);
		}
		LOGGER.trace("File {0} placed in SFTP Server {1}", new Object[]{localFile, sftpAddress});
	}

	/**
	 * This walks a local tree depth-first. Each directory is created remotely as target/name, and
	 * then its children are sent into it. A null file does nothing.
	 */
	public void putDirOrFile(final File file, String target) throws FileTransferException {
		if (file == null) {
			return;
		}

		try {
			String prevtarget = target;
			if (file.isDirectory()) {
				// The child path is built with the local path API and then normalized to FTP
				// separators and made root-relative. For example, target "." and directory "logs"
				// give "./logs" before resolution.
				target = resolvePathAsFileServerCompatible(Paths.get(target,
						file.getName()).toString(), true);
				mkdirPath(target);
				// listFiles() returns null when the directory cannot be read. The loop condition
				// treats that the same as an empty directory.
				File[] fileArr = file.listFiles();
				for (int j = 0; fileArr != null && j < fileArr.length; j++) {
					final File fileX = fileArr[j];
					// Guards against re-entering the directory itself if the listing ever returns
					// it.
					if (!fileX.equals(file)) {
						putDirOrFile(fileX, target);
					}
				}
				// The caller's target is restored after the subtree is sent. Since target is a
				// local copy, this has no effect outside the method.
				target = prevtarget;
			} else if (file.isFile()) {
				// Entries that are neither a directory nor a regular file are skipped silently.
				copyFile(file.getAbsolutePath(), target);
			}
		} catch (Exception ex) {
			LOGGER.error("Error while file copy operation {0}", ex, new Object[]{file.getName()});
			throw new FileTransferException(ErrorCode.FILE_TRANSFER_EXCEPTION, ex.toString(), ex);
		}
	}

	@Override
	public void putFileorDir(String fileName) throws FileTransferException {
		try {
			putDirOrFile(new File(fileName), ".");
		} catch (FileTransferException ex) {
			throw ex;
		} catch (Exception e) {
			throw new FileTransferException(ErrorCode.FILE_TRANSFER_EXCEPTION, e.toString(), e);
		}
	}

	@Override
	public void putFileorDir(String localPath, String remotePath, boolean isRemotePathDir)
			throws FileTransferException {
		// The remote path is resolved once to create the directory or to name the target file.
		String resolvedRemotePath = resolvePathAsFileServerCompatible(remotePath, true);
		if (isRemotePathDir) {
			mkdirPath(resolvedRemotePath);
			// The unresolved remotePath is passed on here, and putDirOrFile resolves each child
			// path itself. The local directory is therefore created as a subdirectory under
			// remotePath.
			putDirOrFile(new File(localPath), remotePath);
		} else {
			// In file mode, the remote path is the full target file name, not a directory.
			copyFile(localPath, resolvedRemotePath);
		}
	}

	public void copyFile(String source, String target) throws FileTransferException {
		try {
			// The third argument is passed as false on every copy. The specific exception types are
			// caught first, so each keeps its own error code, and anything left over becomes
			// UNKNOWN_HANDLER.
			sftpClient.put(source, target, false);
		} catch (TransferCancelledException tce) {
			LOGGER.error("TransferCancelledException while file copy ", tce, new Object[0]);
			throw new FileTransferException(ErrorCode.FILE_TRANSFER_EXCEPTION,
					tce.getMessage(), tce);
		} catch (SftpStatusException sse) {
			LOGGER.error("SshStatusException while file copy ", sse, new Object[0]);
			throw new FileTransferException(ErrorCode.SFTP_EXCEPTION,
					getSftpStatusException(sse), sse);
		} catch (SshException she) {
			LOGGER.error("SshException while file copy ", she, new Object[0]);
			throw new FileTransferException(ErrorCode.SSH_EXCEPTION,
					getSshErrorMessage(she), she);
		} catch (IOException ex) {
			LOGGER.error("IOException while file copy ", ex, new Object[0]);
			throw new FileTransferException(ErrorCode.IO_ERROR, ex.toString(), ex);
		} catch (Exception e) {
			LOGGER.error("Exception while file copy ", e, new Object[0]);
			throw new FileTransferException(ErrorCode.UNKNOWN_HANDLER, e.toString(), e);
		}
	}

	/**
	 * This method remove specified directory.
	 *
	 * @param dirName Holds the directory path.
	 * @throws FileTransferException This will be raised for the error condition which
	 *                               arise while deleting file.
	 */
	@Override
	public void rmdir(final String dirName) throws FileTransferException {
		LOGGER.trace("Invoking rmdir method with file name {0} in SFTP "
				+ "Server {1}", new Object[]{dirName, sftpAddress});

		try {
			String directoryName = resolvePathAsFileServerCompatible(dirName, true);
			// Both flags are passed as true to the library's rm call.
			sftpClient.rm(directoryName, true, true);
		} catch (SftpStatusException sse) {
			throw new FileTransferException(ErrorCode.SFTP_EXCEPTION,
					getSftpStatusException(sse), sse);
		} catch (SshException she) {
			throw new FileTransferException(ErrorCode.SSH_EXCEPTION,
					getSshErrorMessage(she), she);
		}

		LOGGER.trace("Directory {0} removed in SFTP Server {1}",
				new Object[] {dirName, sftpAddress});
	}

	/**
	 * List down the file names and its details under the provided directory.
	 *
	 * @param dirName String which specifies the directory name.
	 * @return List&lt;String&gt; This holds the file names and its details.
	 * @throws FileTransferException This will be raised for the error condition which
	 *                               arise while listing the file names.
	 */
	@Override
	public List<String> dirDetails(final String dirName)
			throws FileTransferException {
		LOGGER.trace("Invoking dirDetails method with directory name {0} "
				+ "in SFTP Server {1}", new Object[]{dirName, sftpAddress});
		List<String> list = new ArrayList<String>();

		try {
			String directoryName = resolvePathAsFileServerCompatible(dirName, true);
			// This returns names only, the same as ls(), just as a List instead of an array.
			SftpFile[] files = sftpClient.ls(directoryName);
			for (SftpFile file : files) {
				list.add(file.getFilename());
			}
		} catch (SftpStatusException sse) {
			throw new FileTransferException(ErrorCode.SFTP_EXCEPTION,
					getSftpStatusException(sse), sse);
		} catch (SshException she) {
			throw new FileTransferException(ErrorCode.SSH_EXCEPTION,
					getSshErrorMessage(she), she);
		}

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Successfully invoked dirDetails method with file "
					+ "name {0} in SFTP Server {1} and the listed files are {2}",
					new Object[] {dirName, sftpAddress, list});
		}

		return list;
	}

	/**
	 * This method fetch the file from remote server to local machine.
	 *
	 * @param localFile  Name of the local file.
	 * @param remoteFile Name of the remote file.
	 * @throws FileTransferException This will be raised for the error condition which
	 *                               arise while downloading the file.
	 */
	@Override
	public void get(final String localFile, final String remoteFile)
			throws FileTransferException {
		LOGGER.trace("Invoking get method with local file {0} and remote"
				+ " file {1} in SFTP Server {2}",
				new Object[] { localFile, remoteFile, sftpAddress });

		try {
			// The local path is cleaned of extra separators only. It is never made relative to the
			// server root, because the root applies only on the remote side.
			String resolvedPath = resolvePathAsFileServerCompatible(localFile, false);
			String resolvedRemotePath = resolvePathAsFileServerCompatible(remoteFile, true);
			// The library takes the remote path first and the local path second, the reverse of
			// this method's parameters.
			sftpClient.get(resolvedRemotePath, resolvedPath);
		} catch (SftpStatusException sse) {
			throw new FileTransferException(ErrorCode.SFTP_EXCEPTION,
					getSftpStatusException(sse), sse);
		} catch (SshException she) {
			throw new FileTransferException(ErrorCode.SSH_EXCEPTION,
					getSshErrorMessage(she), she);
		} catch (FileNotFoundException fne) {
			throw new FileTransferException(ErrorCode.IO_ERROR,
					fne.getMessage(), fne);
		} catch (TransferCancelledException tce) {
			throw new FileTransferException(ErrorCode.FILE_TRANSFER_EXCEPTION,
					tce.getMessage(), tce);
		}

		LOGGER.trace("Successfully invoked get method local file name {0} "
				+ "and remote file {1} in SFTP Server {2}",
				new Object[] { localFile, remoteFile, sftpAddress });
	}

	/**
	 * This method closes the connection.
	 *
	 * @throws FileTransferException This will be raised for the error condition which
	 *                               arise while closing the connection.
	 */
	@Override
	public void close() throws FileTransferException {
		LOGGER.trace("Invoking close method in SFTP Server {0}", new Object[]{sftpAddress});

		try {
			// The null check skips exit() when no SFTP client was created.
			if (null != sftpClient) {
				sftpClient.exit();
			}
		} catch (SshException she) {
			throw new FileTransferException(ErrorCode.SSH_EXCEPTION,
					getSshErrorMessage(she), she);
		} finally {
			if (null != sshClient) {
				sshClient.disconnect();
			}
		}

		LOGGER.trace("Connection to SFTP Server {0} closed", new Object[] {sftpAddress});
	}

	/**
	 * Get the server type.
	 *
	 * @return ServerTypes an instance of ServerTypes which will correspond to
	 * SFTP.
	 */
	@Override
	public ServerTypes getServerType() {
		return ServerTypes.SFTP;
	}

	/**
	 * Return the server information like IP address, port number and user name
	 * etc.
	 *
	 * @return FtpServer Server information.
	 */
	@Override
	public FtpServer getServerAttributes() {
		return this.sftpServer;
	}

	/**
	 * This method will initialize the objects for the class.
	 *
	 * @throws FileTransferException This denotes the error during SSH connection
	 *                               with the SSH servers.
	 */
	private void initialize() throws FileTransferException {
		this.sftpAddress = sftpServer.getIp();
		final String userName = sftpServer.getUserName();
		final String encryptedPassword = sftpServer.getPassword();

		LOGGER.debug("Creating SFTPClient instance for SFTP Server {0} with "
				+ "user name {1}", new Object[]{sftpAddress, userName});

		try {
			// A decryption failure throws CryptoException, which is reported as
			// PASSWORD_DECRYPTION_FAILED. No connection is attempted in that case.
			String password = PbeEncryptionUtil.decrypt(encryptedPassword);

			// Unlike the SCP handler, the port comes from the server details instead of being
			// fixed at 22.
			int sftpPort = sftpServer.getPort();
			sshClient = SshConnector.createInstance().connect(
					new SocketTransport(sftpAddress, sftpPort), userName);
			PasswordAuthentication pwd = new PasswordAuthentication();
			pwd.setPassword(password);

			// A result other than 1 means authentication did not complete. The client is
			// disconnected, but the code continues and still builds the SFTP client on it, so the
			// failure shows up at the first SFTP call instead of here.
			if(sshClient.authenticate(pwd) != 1) {
				LOGGER.info("SshClient Authentication failed.....", new Object[0]);
				sshClient.disconnect();
			}

			// Opening the SFTP channel can raise ChannelOpenException or SftpStatusException,
			// which are mapped to IO_ERROR and SFTP_EXCEPTION below.
			sftpClient = new SftpClient(sshClient);
		} catch (IOException ioe) {
			throw new FileTransferException(ErrorCode.IO_ERROR,
					ioe.getMessage(), ioe);
		} catch (ChannelOpenException ioe) {
			throw new FileTransferException(ErrorCode.IO_ERROR,
					ioe.getMessage(), ioe);
		} catch (SshException she) {
			throw new FileTransferException(ErrorCode.SSH_EXCEPTION,
					getSshErrorMessage(she), she);
		} catch (SftpStatusException sse) {
			throw new FileTransferException(ErrorCode.SFTP_EXCEPTION,
					getSftpStatusException(sse), sse);
		} catch (CryptoException ce) {
			throw new FileTransferException(ErrorCode.PASSWORD_DECRYPTION_FAILED,
					ce.getMessage(), ce);
		} finally {
			if (sftpClient == null && sshClient != null) {
				sshClient.disconnect();
			}
		}

		LOGGER.trace("Successfully created SFTPClient instance for SFTP "
				+ "Server {0} with user name {1}",
				new Object[]{sftpAddress, userName});
	}

	/* (non-Javadoc)
	 * @see com.obroren.dcm.framework.filetransfer.interfaces.
	 * FileTransfer#resolvePathAsFileServerCompatible(java.lang.String, boolean)
	 */
	@Override
	public String resolvePathAsFileServerCompatible(String fileName, boolean returnAsRelativeToRoot) {
		LOGGER.trace("Invoking getRelativeFileName method with absolute file"
						+ " name {0}", new Object[] { fileName });
		String relativePath = fileName;
		// Paths are rewritten relative to the configured root only when the caller asks for it and
		// the server type code equals 3. For every other type, only the separator cleanup below is
		// applied.
		if (returnAsRelativeToRoot && sftpServer.getType().shortValue() == FTPServiceConstants.INTERNAL_SSH) {
			// The configured root directory is replaced in the path, so callers may pass either
			// full paths or paths under that root.
			relativePath = FilePathUtil.replaceRootDir(fileName, sFtpRootDirectory);
		}
		// At the end resolve any unnecessary slashes
		relativePath = FilePathUtil.resolvePathAsCompatible(relativePath, FilePathUtil.FILE_SEPARATORS.FTP_SEPARATOR);
		LOGGER.trace("Relative name of file {0} is {1}",
				new Object[] { fileName, relativePath });
		return relativePath;
	}

	/**
	 * Return SSH error message.
	 *
	 * @param sshe SshException instance.
	 * @return String Error message for the provided exception.
	 */
	private String getSshErrorMessage(final SshException sshe) {
		final StringBuilder builder = new StringBuilder();
		// The message includes the library's reason code, so failures of different kinds can be
		// told apart in logs.
		builder.append("Reason: ").append(sshe.getReason());
		builder.append(", Details: ").append(sshe.toString());

		return builder.toString();
	}

	/**
	 * Return SFTP error message.
	 *
	 * @param sse SftpStatusException instance.
	 * @return String Error message for the provided exception.
	 */
	private String getSftpStatusException(final SftpStatusException sse) {
		final StringBuilder builder = new StringBuilder();
		// The message gives the numeric status, its standard text and the full exception, for
		// example "Status Code: 2, Status Message: ..., Details: ...".
		int statusCode = sse.getStatus();
		builder.append("Status Code: ").append(statusCode);
		builder.append(", Status Message: ")
				.append(SftpStatusException.getStatusText(statusCode));
		builder.append(", Details: ").append(sse.toString());

		return builder.toString();
	}
}
