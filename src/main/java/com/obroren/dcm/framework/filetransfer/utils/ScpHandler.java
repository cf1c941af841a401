package com.obroren.dcm.framework.filetransfer.utils;

import com.obroren.dcm.domain.model.config.FtpServer;
import com.obroren.dcm.framework.filetransfer.common.FTPServiceConstants.ServerTypes;
import com.obroren.dcm.framework.filetransfer.common.FileTransferException;
import com.obroren.dcm.framework.filetransfer.common.FileTransferException.ErrorCode;
import com.obroren.dcm.framework.filetransfer.interfaces.FileTransfer;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.security.PbeEncryptionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This class performs the SCP operations -
 * <p/>
 * 1. Upload an artifact to the SCP server. 2. Download an artifact from
 * the SCP server.
 */
public final class ScpHandler implements FileTransfer {
	/**
	 * Logger instance to write the log information to. And it is mainly
	 * useful for debugging purposes.
	 */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(ScpHandler.class.getName());

	/**
	 * SCP server under transfer.
	 */
	private FtpServer scpServer = null;

	/**
	 * SCP server IP address.
	 */
	private String scpAddress = null;

	/**
	 * Secure shell utility instance.
	 */
	private SSHUtil sshUtil = null;

	/**
	 * This is the constructor method for class ScpHandler. It creates
	 * the SSHUtil instance with the available credential information.
	 *
	 * @param scpServerDetails This is an instance of 'FtpServer' which holds
	 *                         all information related to the SCP server.
	 * @throws FileTransferException This will be raised for the error condition
	 *                               which arise while creating the SSHUtil instance.
	 */
	public ScpHandler(final FtpServer scpServerDetails)
			throws FileTransferException {
		// The given details object is kept as is and returned by getServerAttributes().
		scpServer = scpServerDetails;
		// initialize() reads the address, user name and password from scpServer, so scpServer must
		// be assigned first. A null argument fails inside initialize() with a
		// NullPointerException, outside its try block.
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
		LOGGER.trace(
				"Invoking ls method with directory name {0} in SCP Server {1}",
				new Object[] { dirName, scpAddress });
		List<String> filesList = new ArrayList<String>();
		String[] files = null;

		try {
			// The list returned by the SSH layer replaces the empty placeholder. The placeholder
			// exists only so the trace below never sees null.
			filesList = sshUtil.dir(dirName);
			// The list is copied into an array sized from it, so an empty directory yields a
			// zero-length array, not null.
			files = new String[filesList.size()];
			filesList.toArray(files);
		} catch (Exception excp) {
			throw new FileTransferException(ErrorCode.SCP_EXCEPTION,
					excp.getMessage(), excp);
		}
		// The guard skips building the argument array when trace logging is off, because the
		// listing can be long.
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(
					"ls method successfully invoked for directory {0} in SCP Server {1} and the result is {2}",
					new Object[] { dirName, scpAddress, filesList });
		}
		return files;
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
		LOGGER.trace(
				"Invoking mkdirPath method with directory name {0} in SCP Server {1}",
				new Object[] { dirName, scpAddress });

		try {
			sshUtil.mkdirPath(dirName);
		} catch (Exception excp) {
			throw new FileTransferException(ErrorCode.SCP_EXCEPTION,
					excp.getMessage(), excp);
		}

		LOGGER.trace(
				"Successfully invoked mkdir method with directory name {0} in SCP Server {1}",
				new Object[] { dirName, scpAddress });
	}

	/**
	 * This method navigate the specified directory.
	 *
	 * @param dirName This string specifies the directory name.
	 * @throws FileTransferException This will be raised for the error condition which arise
	 *                               while navigating the directory.
	 */
	@Override
	public void chdir(final String dirName) throws FileTransferException {
		LOGGER.trace(
				"Invoking chdir method with directory name {0} in SCP Server {1}",
				new Object[] { dirName, scpAddress });

		try {
			sshUtil.chdir(dirName);
		} catch (FileTransferException fte) {
			throw fte;
		} catch (Exception excp) {
			LOGGER.error("An exception occured while changing the directory ", new Object[0]);
			throw new FileTransferException(ErrorCode.SCP_EXCEPTION,
					excp.getMessage(), excp);
		}

		LOGGER.trace(
				"Successfully invoked chdir method with directory name {0} in SCP Server {1}",
				new Object[] { dirName, scpAddress });
	}

	/**
	 * This method place the files located at local directory to the remote
	 * directory.
	 *
	 * @param localFile    Holds the local directory path.
	 * @param remoteFile   Holds the remote directory path.
	 * @param isRecursive  States whether need to invoke the operation in a
	 *                     recursive manner.
	 * @throws FileTransferException This will be raised for the error condition
	 *                               which arise while placing the file.
	 */
	@Override
	public void put(final String localFile, final String remoteFile,
			final boolean isRecursive) throws FileTransferException {
		LOGGER.trace(
				"Invoking put method with local file {0} and remote file {1} and recursive {2} in SCP server {3}",
				new Object[]{localFile, remoteFile, isRecursive, scpAddress});
		try {
			// This call receives only the local file and the remote path. The recursive flag
			// appears only in the trace log, so a directory or file is sent in whatever way
			// putDirOrFile handles it.
			sshUtil.putDirOrFile(new File(localFile), remoteFile);
		} catch (Exception excp) {
			throw new FileTransferException(ErrorCode.SCP_EXCEPTION,
					excp.getMessage(), excp);
		}
		LOGGER.trace("File {0} placed in SCP Server {1}", new Object[]{localFile,
				scpAddress});
	}

	/**
	 * This is not wrapped like the other operations: whatever putDirOrFile throws passes through
	 * unchanged.
	 */
	@Override
	public void putFileorDir(final String fileName) throws FileTransferException {
		// The target "." sends the file or directory into the remote session's current directory.
		// Call chdir first to choose a different destination.
		sshUtil.putDirOrFile(new File(fileName), ".");
	}

	/**
	 * This routes through put(), so failures arrive as SCP_EXCEPTION with the cause attached.
	 */
	@Override
	public void putFileorDir(String localPath, String remotePath, boolean isRemotePathDir)
			throws FileTransferException {
		// This always delegates with recursion on. isRemotePathDir is not consulted, so files and
		// directories take the same path.
		put(localPath, remotePath, true);

	}

	/**
	 * This method remove specified directory.
	 *
	 * @param dirName Holds the directory path.
	 * @throws FileTransferException This will be raised for the error condition which arise
	 *                               while removing the directory.
	 */
	@Override
	public void rmdir(final String dirName) throws FileTransferException {
		LOGGER.trace(
				"Invoking rmdir method with file name {0} in SCP Server {1}",
				new Object[] { dirName, scpAddress });

		try {
			sshUtil.rmDir(dirName);
		} catch (Exception excp) {
			throw new FileTransferException(ErrorCode.SCP_EXCEPTION,
					excp.getMessage(), excp);
		}
		LOGGER.trace("Directory {0} removed in SCP Server {1}", new Object[] {
				dirName, scpAddress });
	}

	/**
	 * List down the file names and its details under the provided directory.
	 *
	 * @param dirname String which specifies the directory name.
	 * @return List&lt;String&gt; This holds the file names and its details.
	 * @throws FileTransferException This will be raised for the error condition which arise
	 *                               while listing the file names.
	 */
	@Override
	public List<String> dirDetails(final String dirname)
			throws FileTransferException {
		LOGGER.trace(
				"Invoking dirDetails method with directory name {0} in SCP Server {1}",
				new Object[] { dirname, scpAddress });
		List<String> filesList = new ArrayList<String>();

		try {
			// The details come from the firmware-specific listing of the SSH layer. The returned
			// list is handed back as is, not copied.
			filesList = sshUtil.firmwareDirListing(dirname);
		} catch (Exception excp) {
			throw new FileTransferException(ErrorCode.SCP_EXCEPTION,
					excp.getMessage(), excp);
		}
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(
					"Successfully invoked dirDetails method with file name {0} in SCP Server {1} and the listed files are {2}",
					new Object[] { dirname, scpAddress, filesList });
		}

		return filesList;
	}

	/**
	 * This method fetch the file from remote server to local machine.
	 *
	 * @param localFile  Name of the local file.
	 * @param remoteFile Name of the remote file.
	 * @throws FileTransferException This will be raised for the error condition which arise
	 *                               while downloading the file.
	 */
	@Override
	public void get(final String localFile, final String remoteFile)
			throws FileTransferException {
		LOGGER.trace(
				"Invoking get method with local file {0} and remote file {1} in SCP Server {2}",
				new Object[] { localFile, remoteFile, scpAddress });

		try {
			sshUtil.get(localFile, remoteFile);
		} catch (Exception excp) {
			throw new FileTransferException(ErrorCode.SCP_EXCEPTION,
					excp.getMessage(), excp);
		}
		LOGGER.trace(
				"Successfully invoked get method local file name {0} and remote file {1} in SCP Server {2}",
				new Object[] { localFile, remoteFile, scpAddress });
	}

	/**
	 * This method closes the connection.
	 *
	 * @throws FileTransferException This will be raised for the error condition which arise
	 *                               while closing the connection.
	 */
	@Override
	public void close() throws FileTransferException {
		LOGGER.trace("Invoking close method in SCP Server {0}",
				new Object[] { scpAddress });
		try {
			// The null check lets close() run safely on a handler whose session was never created.
			// It is called more than once only as far as SSHUtil.close() allows.
			if (null != sshUtil) {
				sshUtil.close();
			}
		} catch (Exception excp) {
			throw new FileTransferException(ErrorCode.SCP_EXCEPTION,
					excp.getMessage(), excp);
		}
		LOGGER.trace("Connection to SCP Server {0} closed",
				new Object[] { scpAddress });
	}

	/**
	 * Returns SCP Type.
	 *
	 * @return ServerTypes Type of the server.
	 */
	@Override
	public ServerTypes getServerType() {
		return ServerTypes.SCP;
	}

	/**
	 * Return the server information like IP address, port number and user name
	 * etc.
	 *
	 * @return FtpServer Server information.
	 */
	@Override
	public FtpServer getServerAttributes() {
		return scpServer;
	}

	/**
	 * This method will initialize the objects for the class.
	 *
	 * @throws FileTransferException This denotes the error during SCP connection
	 *                               with the SSH servers.
	 */
	private void initialize() throws FileTransferException {
		// The address is cached so every log line below can name the server without asking
		// scpServer again.
		scpAddress = scpServer.getIp();
		final String userName = scpServer.getUserName();
		final String encryptedPassword = scpServer.getPassword();
		LOGGER.debug(
				"Creating SSHUtil instance for SCP Server {0} with user name {1}",
				new Object[] { scpAddress, userName });

		try {
			// The stored password is encrypted and is decrypted only for the moment the session is
			// built. A decryption failure surfaces as SSH_EXCEPTION, because every failure in this
			// block is wrapped under that one code.
			String password = PbeEncryptionUtil.decrypt(encryptedPassword);
			// The port is fixed at 22, the standard SSH port. Any port held in the server details
			// is not passed here, so a server listening elsewhere cannot be reached through this
			// handler.
			sshUtil = new SSHUtil(userName, password, scpAddress, SSHUtil.DEFAULT_SCP_PORT, scpServer);
		} catch (Exception excp) {
			throw new FileTransferException(ErrorCode.SSH_EXCEPTION,
					excp.getMessage(), excp);
		}

		LOGGER.trace(
				"Successfully created SSHUtil instance for SCP Server {0} with user name {1}",
				new Object[] { scpAddress, userName });
	}

	/* (non-Javadoc)
	 * @see com.obroren.dcm.framework.filetransfer.interfaces.FileTransfer#resolvePathAsFileServerCompatible(java.lang.String, boolean)
	 */
	@Override
	public String resolvePathAsFileServerCompatible(String fileName, boolean returnAsRelativeToRoot) {
		// Path mapping is delegated entirely to the SSH layer. This throws a NullPointerException
		// if the session was never created.
		return sshUtil.resolveAsFileServerCompatiblePath(fileName, returnAsRelativeToRoot);
	}
}
