package com.obroren.dcm.connector.snmp.util;

import com.obroren.dcm.common.util.IPAddressUtil;
import com.obroren.dcm.common.util.file.FileChangeListener;
import com.obroren.dcm.common.util.file.FileChangeTracker;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.snmp4j.smi.CompilationResult;
import com.snmp4j.smi.NamedInputStream;
import com.snmp4j.smi.SmiCompiler;
import com.snmp4j.smi.SmiError;
import com.snmp4j.smi.SmiManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.snmp4j.SNMP4JSettings;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.VariableBinding;

/**
 * This class can be used to load the MIBs
 */
public class MibLoader {

    public static final Logger LOGGER = LoggerFactory.getLogger(MibLoader.class);

    /** File name containing the list of MIBs to compile */
    private static final String        MIBS_TO_COMPILE = "mibs_to_compile.txt";

    /** Character used to indicate comments in {@link #MIBS_TO_COMPILE} */
    private static final String        COMMENT_CHAR    = "#";

    /**
     * Base directory for both the MIB list file and each MIB file named in it.
     */
    private String MIBS_DIR;

    /** Number of times the MIBs have been compiled successfully. */
    private int m_updateCounter = 0;

    private SmiManager smiManager;

    /**
     * Constructor
     * @param mibsDirectory MIB directory
     */
    public MibLoader(String mibsDirectory) {
        MIBS_DIR = mibsDirectory;
    }

    /**
     * Method invoked to initialize MIBLoader
     */
    public void initialize(){
        // The listener is registered before the first load, so a change to the list file after
        // registration triggers a reload.
        init();
        load();
    }

    /**
     * Returns a number updated every time the MIB is reloaded
     *
     * @return the number of updates
     */
    public final int getUpdateCounter() {
        return m_updateCounter;
    }

    /**
     * Registers a listener that reloads the MIBs whenever {@link #MIBS_TO_COMPILE} changes
     */
    private void init() {
        String path = MIBS_DIR + File.separatorChar + MIBS_TO_COMPILE;
        FileChangeTracker.trackNewFile(new File(path), new FileChangeListener() {
            @Override
            public void fileChanged() {
                // Runs on the tracker's thread; load is synchronized, so a reload cannot overlap
                // the initial load.
                load();
            }
        });
    }

    /**
     * Loads and compiles all MIB modules listed in the {@link #MIBS_TO_COMPILE} file.
     */
    private synchronized void load() {
        long startTime = System.currentTimeMillis();
        try {
            compileMibs();
            // Counts only successful compiles, so a failed reload leaves the counter and the
            // previous smiManager result as they were logged.
            m_updateCounter++;
            LOGGER.info("MIBCompilation took " + (System.currentTimeMillis() - startTime) + "ms", new Object[]{});
        } catch (Exception e) {
            LOGGER.error("Error compiling MIBs", e, new Object[]{});
        }
    }

    /**
     * Compile all MIB files specified in {@link #MIBS_TO_COMPILE}
     */
    private void compileMibs() throws Exception {
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        List<NamedInputStream> namedInputStreamList = null;
        String mibFile = null;
        SmiManager previousSmiManager = smiManager;
        try {
            namedInputStreamList = new ArrayList<NamedInputStream>();
            // Builds a new manager on every reload, replacing the one returned by getSmiManager.
            smiManager = new SmiManager("YOUR_SMI_LICENSE_KEY", new File(MIBS_DIR));
            smiManager.setOctetStringDisplayHint(SmiManager.OctetStringDefaultFormat.MIB);
            bufferedReader = new BufferedReader(fileReader = new FileReader(MIBS_DIR + File.separatorChar + MIBS_TO_COMPILE));
            while ((mibFile = bufferedReader.readLine()) != null) {
                mibFile = mibFile.trim();
                // Lines are trimmed first, so an indented "#" line or a line of only spaces is
                // skipped as well.
                if (!mibFile.startsWith(COMMENT_CHAR) && mibFile.length() != 0) {
                    File file = new File(MIBS_DIR + File.separatorChar + mibFile);
                    NamedInputStream nis = new NamedInputStream(file);
                    namedInputStreamList.add(nis);
                }
            }
        } catch (Exception e) {
            LOGGER.error("Unexpected error reading file:{0}", e, new Object[]{mibFile});
            smiManager = previousSmiManager;
            throw e;
        } finally {
            try {
                // If the list file could not be opened, bufferedReader is null here; that
                // NullPointerException is caught and logged as a close error.
                bufferedReader.close();
                fileReader.close();
            } catch (Exception e) {
                LOGGER.error("error closing IO", e, new Object[]{});
            }
        }
        NamedInputStream[] namedInputStreams = new NamedInputStream[namedInputStreamList.size()];
        namedInputStreamList.toArray(namedInputStreams);
        // A null compile result list would fail in the loop below; compilation overwrites existing
        // modules and uses lenient syntax.
        List<CompilationResult> results = smiManager.compile(namedInputStreams, null, SmiCompiler.TargetMode.storeIntoRepositoryAndLoad,
                SmiCompiler.OverwriteMode.overwriteAlways, SmiCompiler.Strictness.lenient);

        int ok = 0;
        for (CompilationResult result : results) {
            if (result.getSmiErrorList() == null) {
                // ok counts modules, while results counts files. For example, 2 files with 3 good
                // modules give err = 2 - 3, which the clamp turns into 0.
                ok += result.getModuleNames().size();
            }
        }
        int err = results.size() - ok;
        err = (err < 0) ? 0 : err;
        LOGGER.info("{0} contains {1} lenient-syntax correct MIB modules and {2} MIB modules with errors.", new Object[] { MIBS_TO_COMPILE, ok, err });

        String lastFile = null;
        for (CompilationResult result : results) {
            List<SmiError> smiErrors = result.getSmiErrorList();
            String n = result.getFileName();
            // Keeps only the text after the last '/', so "mibs/IF-MIB.txt" becomes "IF-MIB.txt".
            n = n.substring(n.lastIndexOf('/') + 1);
            if (lastFile == null || !lastFile.equals(n)) {
                lastFile = n;
            }
            if (smiErrors != null) {
                for (int j = 0; j < smiErrors.size(); j++) {
                    SmiError error = smiErrors.get(j);
                    String txt = n + " #" + (j + 1) + ": " + error.getMessage();
                    LOGGER.error("------ " + n + " ------\n{0}", new Object[]{txt});
                }
            } else {
                LOGGER.info("------ {0} ------ MIB Loaded successfully.", new Object[]{n});
            }
        }
        // all loaded MIBs are added to MIB directory and can now be used to display
        SNMP4JSettings.setOIDTextFormat(smiManager);
        // Makes snmp4j format OIDs and values through the new manager for every later toString
        // call in the process.
        SNMP4JSettings.setVariableTextFormat(smiManager);
        smiManager.setOidFormat(SmiManager.OIDFormat.ObjectNameAndDecodedIndex4RoundTrip);
    }

    /**
     * Get the {@link SmiManager}.
     *
     * @return the smiManager.
     */
    public SmiManager getSmiManager() {
        return smiManager;
    }

    /**
     * Handles only INTEGER and IpAddress syntax. For other types, or on failure, it returns null.
     */
    public String formatValue(VariableBinding variableBinding) {
        String value = null;

        try {
            if (variableBinding.getVariable().getSyntax() == SMIConstants.SYNTAX_INTEGER) {
                value = smiManager.format(variableBinding.getOid(), variableBinding.getVariable(), false);
            } else if (SMIConstants.SYNTAX_IPADDRESS == variableBinding.getVariable().getSyntax()) {
                value = IPAddressUtil.formatIpAddress(((IpAddress) variableBinding.getVariable()).toByteArray());
            }
        } catch (Exception e) {
            LOGGER.error("Unable to format value for {0}", e, new Object[] { variableBinding });
        }

        if (StringUtils.isNotEmpty(value)) {
            // Removes a trailing "(raw)" part. For example, "up(1)" becomes "up".
            value = StringUtils.removeEnd(value, "(" + variableBinding.getVariable() + ")");
        }

        return value;
    }

    /**
     * Converts the given binary string into a byte array.
     *
     * The byte array must have a size large enough for the binary string to write in.
     *
     * @param binaryStr
     *            the binary string
     * @param bytes
     *            the byte array to write into. Must not be of length zero.
     * @return the binaryChars length
     */
    private static int binaryStringToByteArray(String binaryStr, byte[] bytes) {
        int length = binaryStr.length();
        // Uses the deprecated getBytes, which keeps only the low 8 bits of each char, one byte per
        // char.
        binaryStr.getBytes(0, length, bytes, 0);
        return length;
    }

    /**
     * Converts the given binary string into a byte array.
     *
     * @param binaryStr
     *            the binary string
     * @return the byte array of the binary string
     */
    private byte[] binaryStringToByteArray(String binaryStr) {
        int length = binaryStr.length();
        byte[] bytes = new byte[length];
        binaryStringToByteArray(binaryStr, bytes);
        return bytes;
    }
}
