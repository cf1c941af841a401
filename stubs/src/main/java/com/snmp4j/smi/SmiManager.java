/*
 * Stand-in for the SMI manager of a commercial MIB compiler that no registry serves (used only by
 * 029 MibLoader). It keeps the licence key in force: it holds no valid key, so every key is refused
 * and compile() fails with the licence error. OIDs are formatted as dotted numbers (snmp4j's
 * SimpleOIDTextFormat) and values as snmp4j formats them (SimpleVariableTextFormat), since no MIB
 * is ever loaded.
 */
package com.snmp4j.smi;

import java.io.File;
import java.text.ParseException;
import java.util.List;

import org.snmp4j.util.OIDTextFormat;
import org.snmp4j.util.SimpleOIDTextFormat;
import org.snmp4j.util.SimpleVariableTextFormat;

public class SmiManager extends SimpleVariableTextFormat implements OIDTextFormat {

    public enum OctetStringDefaultFormat { MIB }

    public enum OIDFormat { ObjectNameAndDecodedIndex4RoundTrip }

    private final String licenceKey;
    private final File repositoryDirectory;
    private final SimpleOIDTextFormat oidTextFormat = new SimpleOIDTextFormat();
    private OctetStringDefaultFormat octetStringDisplayHint;
    private OIDFormat oidFormat;

    public SmiManager(String licenceKey, File repositoryDirectory) {
        this.licenceKey = licenceKey;
        this.repositoryDirectory = repositoryDirectory;
    }

    /**
     * Every call throws here and the streams and modes are ignored, unlike SNMP4J-SMI, which
     * compiles the MIB files into the repository.
     */
    public List<CompilationResult> compile(NamedInputStream[] mibs, Object compilerListener,
            SmiCompiler.TargetMode targetMode, SmiCompiler.OverwriteMode overwriteMode,
            SmiCompiler.Strictness strictness) {
        // No licence key is held here, so the key given is never a valid one: compiling is refused.
        throw new IllegalStateException("SMI licence key '" + licenceKey + "' is not valid: MIBs of "
                + repositoryDirectory + " not compiled");
    }

    public void setOctetStringDisplayHint(OctetStringDefaultFormat octetStringDisplayHint) {
        this.octetStringDisplayHint = octetStringDisplayHint;
    }

    public void setOidFormat(OIDFormat oidFormat) {
        this.oidFormat = oidFormat;
    }

    @Override
    public String format(int[] value) {
        return oidTextFormat.format(value);
    }

    @Override
    public String formatForRoundTrip(int[] value) {
        return oidTextFormat.formatForRoundTrip(value);
    }

    @Override
    public int[] parse(String text) throws ParseException {
        return oidTextFormat.parse(text);
    }
}
