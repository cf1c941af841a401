/*
 * Turns local or remote path strings into a form usable on a file transfer server.
 * resolvePathAsCompatible does the work: absolute, parsable paths become canonical local paths,
 * and any other path is split on every kind of separator and rejoined with the chosen separator.
 * Both replaceRootDir overloads resolve the source and the root this way, then cut the root off
 * the front.
 */
package com.obroren.dcm.framework.filetransfer.utils;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.StringTokenizer;

/**
 * A generic util class to resolve the file paths
 * from different operating systems and file servers 
 * 
 *
 */
public class FilePathUtil {

	// Logger
	private static final Logger LOGGER = LoggerFactory.getLogger(FilePathUtil.class.getName());
	public static final String FTP_SEPARATOR = "/".intern();
	public static final String BACKSLASH_SEPARATOR = "\\";
	public static final String CUR_DIR_STR = ".";
	/**
	 * StringTokenizer treats each character as a delimiter, so '/', '\' and the platform separator
	 * all split a path.
	 */
	private static final String FILE_SEPARATORS_DELIM = File.separator + FTP_SEPARATOR + BACKSLASH_SEPARATOR;
	public static final String EMPTY_STRING = "";

	public static enum FILE_SEPARATORS {
		DEFAULT_SEPARATOR,
		LINUX_SEPARATOR,
		FTP_SEPARATOR,
		WINDOWS_SEPARATOR;

		public static String value(FILE_SEPARATORS separator) {
			return separator.toString();
		}

		/**
		 * LINUX and FTP both map to '/', and DEFAULT follows the running platform.
		 */
		@Override
		public String toString() {
			String separatorValue = File.separator;
			switch (this) {
			case DEFAULT_SEPARATOR:
				separatorValue = File.separator;
				break;
			case LINUX_SEPARATOR:
			case FTP_SEPARATOR:
				separatorValue = FilePathUtil.FTP_SEPARATOR;
				break;
			case WINDOWS_SEPARATOR:
				separatorValue = BACKSLASH_SEPARATOR;
				break;
			default:
				break;
			}
			return separatorValue;
		}

	}


	/**
	 * resolve the file path as compatible
	 * @param filePath
	 * @param pathSeparator 
	 * @return
	 */
	public static String resolvePathAsCompatible(String filePath, FILE_SEPARATORS pathSeparator) {

		String finalResolvedPath = EMPTY_STRING;
		String canonicalPath = filePath;
		// A null path is logged and yields the empty string, not null.
		if (filePath == null) {
			LOGGER.error("filePath is null while resolving the path as compatible");
		} else {

			boolean isError = false;
			try {
				// Collapses a doubled slash or a backslash-slash pair to one separator before
				// parsing, so "a//b" with FTP_SEPARATOR becomes "a/b".
				canonicalPath = canonicalPath.replace("//", pathSeparator.toString());
				canonicalPath = canonicalPath.replace("\\/", pathSeparator.toString());
				Path filePathObj = Paths.get(canonicalPath);
				// Only absolute paths are canonicalised against the local file system, and the
				// result uses the platform's separator whatever pathSeparator asked for; relative
				// paths fall through to the token branch.
				if (filePathObj.isAbsolute()) {
					canonicalPath = filePathObj.toFile().getCanonicalPath();
				} else {
					isError = true;
				}
			} catch (IOException ioEx) {
				isError = true;
				LOGGER.error("The path input is invalid for parsing as system dependent canonical path: {0}", ioEx, filePath);
			} catch (InvalidPathException ex) {
				isError = true;
				LOGGER.error("The path input is invalid for parsing as system dependent path: {0}", filePath);
			}

			// Empty and "." segments are dropped, ".." is kept, and a leading separator is lost;
			// with FTP_SEPARATOR, "a/./b\c" builds "a/b/c/", which is trimmed to "a/b/c".
			if (isError) {
				String fileServerSeparator = FILE_SEPARATORS.value(pathSeparator);
				StringBuilder fileTransferResolvedPath = new StringBuilder();
				StringTokenizer tokenizer = new StringTokenizer(canonicalPath, FILE_SEPARATORS_DELIM);
				String dirName;
				while (tokenizer.hasMoreElements()) {
					dirName = (String) tokenizer.nextElement();
					if (!dirName.isEmpty() && !dirName.equals(CUR_DIR_STR)) {
						fileTransferResolvedPath.append(dirName).append(fileServerSeparator);
					}
				}

				// Drops the separator appended after the last segment; an empty builder gives -1
				// and so "".
				int index = fileTransferResolvedPath.lastIndexOf(fileServerSeparator);
				if (index > 0) {
					finalResolvedPath = fileTransferResolvedPath.substring(0, index);
				} else {
					finalResolvedPath = fileTransferResolvedPath.toString();
				}
			} else {
				finalResolvedPath = canonicalPath;
			}	

			LOGGER.debug("Compatible path resolved for copying in the file transfer server {0}", finalResolvedPath);
		}
		return finalResolvedPath;
	}


	/**
	 * Replaces the root directoy in srcPath, compatible to file transter server
	 * @param srcPath
	 * @param rootDir
	 * @param fileSeparator 
	 * @return relativePath
	 */
	public static String replaceRootDir(String srcPath, String rootDir, FILE_SEPARATORS fileSeparator){
		String relativePath = srcPath;
		if (srcPath != null && rootDir != null) {
			String resolveSrc = resolvePathAsCompatible(srcPath, fileSeparator);
			String resolveRootDir = resolvePathAsCompatible(rootDir, fileSeparator);
			// When the resolved root occurs in the resolved source, root.length() characters are
			// cut from the front; on Linux, with no symbolic links, "/data/in/a.txt" under "/data"
			// leaves "/in/a.txt", then "in/a.txt".
			int index = resolveSrc.indexOf(resolveRootDir);
			if (index != -1) {
				relativePath = resolveSrc.substring(resolveRootDir.length());
			}
			// Strips one leading separator, even from the unresolved srcPath kept when the root
			// was not found.
			if(relativePath.startsWith(fileSeparator.toString())) {
				relativePath = relativePath.substring(1);
			}
		}
		return relativePath;
	}
	
	/**
     * Replaces the root directory in srcPath using the default file separator
     * @param srcPath
     * @param rootDir
     * @return relativePath
     */
	public static String replaceRootDir(String srcPath, String rootDir) {
    	String relativePath = srcPath;
        if (srcPath != null && rootDir != null) {
            String resolveSrc = resolvePathAsCompatible(srcPath, FILE_SEPARATORS.DEFAULT_SEPARATOR);
            String resolveRootDir = resolvePathAsCompatible(rootDir, FILE_SEPARATORS.DEFAULT_SEPARATOR);
            int index = resolveSrc.indexOf(resolveRootDir);
            if (index != -1) {
                relativePath = resolveSrc.substring(resolveRootDir.length());
            }
            // Same steps as the overload above, stripping File.separator.
            if(relativePath.startsWith(File.separator)) {
                relativePath = relativePath.substring(1);
            }
        }
        return relativePath;
    }
}
