package com.obroren.dcm.framework.filetransfer.interfaces;

import com.obroren.dcm.domain.model.config.FtpServer;
import com.obroren.dcm.framework.filetransfer.common.FTPServiceConstants;
import com.obroren.dcm.framework.filetransfer.common.FileTransferException;

import java.util.List;

/**
 * This interface defines file transfer methods and properties
 *
 */
public interface FileTransfer {

    /**
     * List directory contents
     * 
     * @param path Path to list
     * @return List of files in the directory path
     * @throws FileTransferException
     */
    String[] ls(String path) throws FileTransferException;

    /**
     * Return Directory content - detailed listing
     * 
     * @param path Path to list
     * @return Detailed listing of files in the directory path
     * @throws FileTransferException
     */
    List<String> dirDetails(String path) throws FileTransferException;

    /**
     * Make/check if directory exists. In case path is hierarchy, all the directories in the hierarchy are created.
     * 
     * @param path Path to create folder. Must be absolute path
     * @throws FileTransferException
     */
    void mkdirPath(String path) throws FileTransferException;

    /**
     * Change current working directory
     * 
     * @param dir Name of the directory
     * @throws FileTransferException
     */
    void chdir(String dir) throws FileTransferException;

    /**
     * Upload file/directory from source to the current working directory
     * 
     * @param src File/Directory to be uploaded
     * @param dest Destination file name and path. If this is just a file name, it is uploaded to the directory
     *        assigned to this server object
     * @param recursive For directory, if recursive is true, recursively uploads all the contents of the directory
     * 
     * @throws FileTransferException
     */
    void putFileorDir(String src, String dest, boolean recursive) throws FileTransferException;

    /**
     * Upload file/directory from source path to server directory path
     * 
     * @param src Absolute path of file/directory to be uploaded
     * @throws FileTransferException On error while uploading file
     */
    void putFileorDir(String src) throws FileTransferException;

    /**
     * Put a file on the Server
     * 
     * @param source Source file with path.
     * @param dest Destination file name.
     * @param autorename if autorename is true, the destination file name will be adjusted if file already exists
     * 
     * @throws FileTransferException On error while uploading file
     */
    void put(String source, String dest, boolean autorename) throws FileTransferException;

    /**
     * Get a file from the Server
     * 
     * @param source Absolute source file path.
     * @param dest Destination file name.
     *
     * @throws FileTransferException On error while downloading file
     */

    void get(String source, String dest) throws FileTransferException;

    /**
     * Delete a particular directory from Server
     * 
     * @param dir - Directroy to delete.
     *
     * @throws FileTransferException On error while deleting file
     */

    void rmdir(String dir) throws FileTransferException;

    /**
     * Close the connection
     * 
     * @throws FileTransferException
     */
    void close() throws FileTransferException;

    /**
     * Gets the file transfer protocol for implementing class
     * 
     * @return File transfer protocol
     */
    FTPServiceConstants.ServerTypes getServerType();

    /**
     * Gets the file transfer server objects for implementing class
     * 
     * @return File server object
     */
    FtpServer getServerAttributes();

    /**
     * Resolves the given path into a form compatible with the file server.
     * 
     * @param filePath file path
     * @param isCurrWorkingDir whether the path is the current working directory
     * @return resolved path
     */

    String resolvePathAsFileServerCompatible(String filePath, boolean isCurrWorkingDir);

}
