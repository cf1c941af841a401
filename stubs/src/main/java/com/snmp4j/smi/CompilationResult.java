/* Stand-in (see SmiManager): the result of compiling one MIB file. */
package com.snmp4j.smi;

import java.util.List;

public class CompilationResult {

    private final String fileName;
    private final List<String> moduleNames;
    private final List<SmiError> smiErrorList;

    public CompilationResult(String fileName, List<String> moduleNames, List<SmiError> smiErrorList) {
        this.fileName = fileName;
        this.moduleNames = moduleNames;
        this.smiErrorList = smiErrorList;
    }

    public String getFileName() {
        return fileName;
    }

    public List<String> getModuleNames() {
        return moduleNames;
    }

    /** Null when the file compiled without errors. */
    public List<SmiError> getSmiErrorList() {
        return smiErrorList;
    }
}
