/*
 * Exercises FileUtil on files inside a JUnit temporary folder, which is removed after each test. A
 * folder is zipped, checked as a valid archive and unzipped again. Repeated saves are checked for
 * leftover bytes, and an archive with an explicit directory entry is unzipped. CheckSumUtil and
 * GuidGenerator get a content check and a uniqueness check.
 */
package com.obroren.dcm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void folderIsZippedAndUnzippedWhole() throws Exception {
        File src = tmp.newFolder("supportsave");
        FileUtil.saveToFile("port 1 online", new File(src, "ports.txt"));
        File zip = new File(tmp.getRoot(), "out.zip");

        // The unzip below must recreate the folder's own name, supportsave, under the target, so
        // the archive has to keep the top folder in its entry paths.
        FileUtil.zipFolder(src.getAbsolutePath(), zip.getAbsolutePath());
        assertTrue(FileUtil.isValidZipFile(zip));
        File extracted = tmp.newFolder("extracted");
        FileUtil.unzip(extracted, zip);

        assertEquals("port 1 online", new String(Files.readAllBytes(new File(extracted, "supportsave/ports.txt").toPath())));
        assertTrue(FileUtil.deleteDirectory(extracted));
        assertFalse(extracted.exists());
        // A plain text file must not pass as a zip.
        assertFalse(FileUtil.isValidZipFile(new File(src, "ports.txt")));
    }

    @Test
    public void savingShorterDataReplacesTheWholeFile() throws Exception {
        File file = tmp.newFile("ports.txt");
        FileUtil.saveToFile("port 1 online", file);
        // Writing the shorter "port 2" over "port 1 online" must leave no " online" tail; the
        // path-string overload below is checked the same way.
        FileUtil.saveToFile("port 2", file);
        assertEquals("port 2", new String(Files.readAllBytes(file.toPath())));
        FileUtil.saveToFile("up", file.getAbsolutePath());
        assertEquals("up", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void archiveWithDirectoryEntriesIsUnzipped() throws Exception {
        File zip = new File(tmp.getRoot(), "logs.zip");
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            // The directory entry comes first, so unzip meets logs/ before the file inside it.
            zos.putNextEntry(new ZipEntry("logs/"));
            zos.putNextEntry(new ZipEntry("logs/switch.txt"));
            zos.write("port 1 online".getBytes());
        }
        File extracted = tmp.newFolder("logs");
        FileUtil.unzip(extracted, zip);
        assertEquals("port 1 online", new String(Files.readAllBytes(new File(extracted, "logs/switch.txt").toPath())));
    }

    @Test
    public void checksumFollowsContentAndGuidsDiffer() {
        // A String and a StringBuilder with equal content must give the same checksum.
        assertEquals(CheckSumUtil.getCheckSum("fabric-a"), CheckSumUtil.getCheckSum(new StringBuilder("fabric-a")));
        assertNotEquals(CheckSumUtil.getCheckSum("fabric-a"), CheckSumUtil.getCheckSum("fabric-b"));
        assertNotEquals(GuidGenerator.generate(), GuidGenerator.generate());
    }
}
