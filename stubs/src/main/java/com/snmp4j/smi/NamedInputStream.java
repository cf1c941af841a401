/* Stand-in (see SmiManager): a MIB file handed to the compiler. */
package com.snmp4j.smi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class NamedInputStream extends FileInputStream {

    private final String name;

    public NamedInputStream(File file) throws FileNotFoundException {
        super(file);
        this.name = file.getPath();
    }

    public String getName() {
        return name;
    }
}
