package com.obroren.dcm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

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

        FileUtil.zipFolder(src.getAbsolutePath(), zip.getAbsolutePath());
        assertTrue(FileUtil.isValidZipFile(zip));
        File extracted = tmp.newFolder("extracted");
        FileUtil.unzip(extracted, zip);

        assertEquals("port 1 online", new String(Files.readAllBytes(new File(extracted, "supportsave/ports.txt").toPath())));
        assertTrue(FileUtil.deleteDirectory(extracted));
        assertFalse(extracted.exists());
        assertFalse(FileUtil.isValidZipFile(new File(src, "ports.txt")));
    }

    @Test
    public void checksumFollowsContentAndGuidsDiffer() {
        assertEquals(CheckSumUtil.getCheckSum("fabric-a"), CheckSumUtil.getCheckSum(new StringBuilder("fabric-a")));
        assertNotEquals(CheckSumUtil.getCheckSum("fabric-a"), CheckSumUtil.getCheckSum("fabric-b"));
        assertNotEquals(GuidGenerator.generate(), GuidGenerator.generate());
    }
}
