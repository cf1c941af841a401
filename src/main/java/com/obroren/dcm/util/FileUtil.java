package com.obroren.dcm.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class FileUtil {
    private static Logger logger = LoggerFactory.getLogger(FileUtil.class.getName());
    private static final int BUFFER_SIZE = 2048;

    /**
     * Opening with "rw" does not truncate, so the file is emptied before fileData is written.
     * writeBytes keeps only the low byte of each char.
     */
    public static void saveToFile(String fileData, String fileName) throws FileNotFoundException, IOException {
        RandomAccessFile ra = new RandomAccessFile(fileName, "rw");
        ra.setLength(0);
        ra.writeBytes(fileData);
        ra.close();
    }

    public static void saveToFile(String fileData, File file) throws FileNotFoundException, IOException {
        RandomAccessFile ra = new RandomAccessFile(file, "rw");
        ra.setLength(0);
        ra.writeBytes(fileData);
        ra.close();
    }

    /**
     * Any dot anywhere, even in a directory name, counts as an extension already being present.
     */
    public static String getFileNameWithExtension(String fileName, String extension) {
        int index = fileName.indexOf('.');
        if (index == -1) {
            fileName += ("." + extension);
        }
        return fileName;
    }
    /**
     * Appends the extension unless ".ext" occurs anywhere in the name, not only at the end;
     * "a.txt.bak" with "txt" is left unchanged.
     */
    public static String getFileNameWithForcedExtension(String fileName, String extension) {
        int index = fileName.indexOf('.');
        if (index == -1) {
            fileName += ("." + extension);
        } else if(fileName.indexOf("."+extension)==-1) {
          //  file name has a dot in between but not the wanted extension
            fileName  += ("." + extension);
        }
        return fileName;
    }

    /**
     * This method is used to copy "inputPath" file to "outputPath".
     *
     * @param inputPath
     *            Source File
     * @param outputPath
     *            Destination File
     * @throws IOException
     *            IOException
     */
    public static void copyFile(File inputPath, File outputPath) throws IOException {
        logger.trace("Copying {0} to {1} ", inputPath.getAbsolutePath(), outputPath.getAbsolutePath());
        long start = System.currentTimeMillis();
        // Direct buffer of BUFFER_SIZE bytes, reused each round: flip before writing, clear before
        // the next read.
        ByteBuffer buffer = ByteBuffer.allocateDirect(BUFFER_SIZE);
        FileChannel in = new FileInputStream(inputPath).getChannel();
        FileChannel out = new FileOutputStream(outputPath).getChannel();

        while (in.read(buffer) > 0) {
            buffer.flip();
            // A single write call may not drain the whole buffer, and clear then discards any
            // remainder.
            out.write(buffer);
            buffer.clear();
        }
        out.close();
        in.close();
        logger.debug("Copying {0} took {1} ms", inputPath.getAbsoluteFile(), (System.currentTimeMillis() - start));
    }

    /**
     * Writes exactly one entry named zipEntryName that holds the whole of in.
     */
    public static void zip(File in, File outputZipFile, String zipEntryName) throws IOException {
        FileInputStream fis = null;
        BufferedOutputStream fos = null;
        ZipOutputStream zos = null;
        try {

            fis = new FileInputStream(in);
            fos = new BufferedOutputStream(new FileOutputStream(outputZipFile));
            zos = new ZipOutputStream(fos);

            ZipEntry ze = new ZipEntry(zipEntryName);
            zos.putNextEntry(ze);
            byte[] buf = new byte[16 * 1024];

            int i = 0;
            while ((i = fis.read(buf)) != -1) {
                zos.write(buf, 0, i);
            }

        } finally {
            if (fis != null) {
                fis.close();
            }
            // Closing zos also closes fos beneath it; fos is closed directly only if the zip
            // stream was never created.
            if (zos != null) {
                zos.close();
            } else if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Entries are prefixed with the source folder's own name, so "dir/a.txt" is stored under
     * "dir".
     */
    public static void zipFolder(String srcFolder, String destZipFile) throws IOException {
        ZipOutputStream zip = null;
        FileOutputStream fileWriter = null;
        try {
            fileWriter = new FileOutputStream(destZipFile);
            zip = new ZipOutputStream(fileWriter);
            addFolderToZip(null, srcFolder, zip);
        } catch (IOException e) {
            logger.error("Exception while zipping the folder {0}", e.getMessage());
            throw e;
        } finally {
            // If the output file could not be opened, zip is null here; the resulting exception is
            // caught and only logged.
            try {
                zip.flush();
                zip.close();
                fileWriter.close();
            } catch (Exception ex) {
                logger.error("Failed close zip output stream {0}", ex);
            }
        }
    }

    /**
     * path is null for the top level; each nesting level adds the folder name to the entry prefix.
     * list() returns null for an unreadable folder, which fails in the loop.
     */
    private static void addFolderToZip(String path, String srcFolder, ZipOutputStream zip) throws IOException {
        File folder = new File(srcFolder);
        String[] fileList = folder.list();
        try {
            for (String fileName : fileList) {
                if (path == null) {
                    addToZip(folder.getName(), srcFolder + File.separator + fileName, zip);
                } else {
                    addToZip(path + File.separator + folder.getName(), srcFolder + File.separator + fileName, zip);
                }
            }
        } catch (IOException ex) {
            logger.error("Failed to add folder to Zip {0}", ex);
            throw ex;
        }
    }

    private static void addToZip(String path, String srcFile, ZipOutputStream zip) throws IOException {

        File folder = new File(srcFile);
        FileInputStream in = null;
        if (folder.isDirectory()) {
            addFolderToZip(path, srcFile, zip);
        } else {
            byte[] buf = new byte[16 * 1024];

            int len;

            try {
                in = new FileInputStream(srcFile);
                // Entry names use File.separator, so on Windows they contain backslashes. Empty
                // directories produce no entry.
                zip.putNextEntry(new ZipEntry(path + File.separator + folder.getName()));

                while ((len = in.read(buf)) > 0) {
                    zip.write(buf, 0, len);
                }

            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException excep) {
                    logger.error("Streams Not closed successfully.{0}", excep.getMessage());
                }
            }
        }
    }

    /**
     *
     * Delete the directory recursively in all the sub directiories and finally
     * delete the parent by "dir"
     *
     * @param dir
     * @return boolean
     */
    public static boolean deleteDirectory(File dir) {

        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        int len = files.length;
        boolean retVal = true;
        boolean deletedDir = true;
        for (int i = 0; i < len; i++) {
            File deletedFile = files[i];
            if (deletedFile.isDirectory()) {
                deletedDir = deleteDirectory(deletedFile);
            } else {
                deletedDir = deletedFile.delete();
            }
            if (!deletedDir) {
                retVal = false;
            }
        }
        deletedDir = dir.delete();
        if (!deletedDir) {
            retVal = false;
        }

        return retVal;
    }

    /**
     * This method is used to unzip file "inputZipFile" to directory
     * "extractDirectory".
     *
     * @param extractDirectory
     *            Directory location in which the zip file content needs to be
     *            extracted.
     * @param inputZipFile
     *            File to be unzipped
     */
    public static void unzip(File extractDirectory, File inputZipFile) throws IOException, FileNotFoundException {

        // These streams are closed here once unzip returns.
        FileInputStream fis = new FileInputStream(inputZipFile);
        ZipInputStream zis = new ZipInputStream(fis);
        try {
            unzip(extractDirectory, zis);
        } finally {
            zis.close();
        }

    }

    /**
     * This method is used to unzip input zip content to directory
     * "extractDirecortory".
     *
     * @param extractDirectory
     *            Directory location in which the zip file content needs to be
     *            extracted.
     * @param zis
     *            Content to be unzipped
     */
    public static void unzip(File extractDirectory, ZipInputStream zis) throws IOException, FileNotFoundException {
        if (extractDirectory == null) {
            throw new FileNotFoundException("Directory " + extractDirectory + " does not exist, can't unzip ");
        }
        if (!extractDirectory.exists()) {
            boolean b = extractDirectory.mkdir();
            if (!b) {
                throw new FileNotFoundException("Directory " + extractDirectory
                        + " does not exist, unable to make it, can't unzip ");
            }
        }
        if (!extractDirectory.isDirectory()) {
            throw new IOException(extractDirectory.getAbsolutePath() + " is not a directory");
        }

        // The trailing separator stops a sibling such as "out2" from matching the root "out".
        String extractRoot = extractDirectory.getCanonicalPath() + File.separator;
        ZipEntry ze = zis.getNextEntry();

        while (ze != null) {
            String zeName = fixSeparatorsForPlatform(ze.getName());
            File file = new File(extractDirectory.getAbsolutePath() + File.separator + zeName);
            // refuse entries that would be written outside the extraction directory
            if (!file.getCanonicalPath().startsWith(extractRoot)) {
                throw new IOException("Zip entry " + zeName + " is outside of " + extractDirectory.getAbsolutePath());
            }
            // An entry for a directory (a name ending in a separator) is created as a directory;
            // every other entry is written as a file.
            if (ze.isDirectory()) {
                file.mkdirs();
            } else {
                makeDirectories(file);
                FileOutputStream fos = new FileOutputStream(file);
                copyStream(zis, fos);
                fos.close();
            }
            zis.closeEntry();
            ze = zis.getNextEntry();
        }

    }

    /**
     * This method takes a filename that uses forward and/or backward slashes as
     * file separators and converts them into the correct file separators for
     * the current platform.
     *
     * @param path
     *            The filename to fix
     * @return a String containing the corrected filename
     */
    public static String fixSeparatorsForPlatform(String path) {
        // Only backslashes are converted on non-Windows systems and only slashes on Windows.
        String operatingSystem = System.getProperty("os.name");
        if (operatingSystem.indexOf("Win") > -1) {
            path = path.replaceAll("/", "\\\\");
        } else {
            path = path.replaceAll("\\\\", File.separator);

        }
        return path;
    }

    /**
     * This method is used to make all directories for given file path.
     *
     * @param absoluteFilePath
     *            File whose directories need to be made
     * @return True Directories were successfully made.
     */
    private static boolean makeDirectories(File absoluteFilePath) {
        if (absoluteFilePath == null || absoluteFilePath.exists()) {
            return true;
        }

        String relativePath = relativePath(absoluteFilePath.getAbsolutePath());
        if (relativePath.length() == 0) {
            return true;
        }
        File relativeDirectoryPath = new File(relativePath);
        if (!relativeDirectoryPath.exists()) {
            // parent directory is missing, create its own parents first
            boolean b = makeDirectories(relativeDirectoryPath);
            if (!b) {
                return b;
            }
            return relativeDirectoryPath.mkdir();
        }
        return true;
    }

    /**
     * This method is used to copy bytes from provided input stream to provided
     * output stream.
     *
     * @param in
     *            Input stream from where to copy the bytes
     * @param out
     *            Output stream where bytes are to be copied.
     * @throws IOException
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[2048];
        int i = 0;
        while ((i = in.read(buf)) != -1) {
            out.write(buf, 0, i);

        }
    }

    /**
     * This method extracts the relative path of the file from its absolute path
     * and file name.
     *
     * @param fullPath
     *            Absolute path of the directory along with filename
     * @return path upto directory name.
     */
    private static String relativePath(String fullPath) {
        // Uses the last platform separator only, so paths must already have been through
        // fixSeparatorsForPlatform.
        int index = fullPath.lastIndexOf(File.separator);
        if (index < 0) {
            return "";
        }
        return fullPath.substring(0, index);
    }

    /**
     * This method verifies whether file name contains a relative path
     * string (such as ../..)
     *
     * @param fileName
     *            Filename to be verified
     * @return boolean relative file path status.
     */
    public static boolean isRelativePath(String fileName) {
        boolean relativePath = false;
        if ((fileName.contains("../") || fileName.contains("..\\"))) {
            logger.debug("Relative file path :{0}", fileName);
            relativePath = true;
        }
        return relativePath;
    }

    /**
     * This method is used to verify whether provided input zip file is valid by
     * creating zip entry object.
     *
     * @param zipFileName
     *            Zip file name to create input stream.
     * @return boolean is Valid Zip Status.
     */
    public static boolean isValidZipFile(File zipFileName) {
        boolean isValidZipFile = false;
        logger.info("Checking for valid Zip file : {0}", zipFileName);
        ZipInputStream zin = null;
        try {

            zin = new ZipInputStream(new FileInputStream(zipFileName));
            ZipEntry zipEntry = zin.getNextEntry();
            if (zipEntry != null) {
                isValidZipFile = true;
            }

        } catch (IOException e) {
            logger.error("Exception while verifying zip file is valid {0}", e.getMessage());
        } finally {
            if (zin != null) {
                try {
                    zin.close();
                } catch (IOException e) {
                    logger.warn("Error while closing zip input stream for file  {0} is {1}",
                            zipFileName.getAbsolutePath(), e.getMessage());
                }
            }
        }
        return isValidZipFile;
    }
}
