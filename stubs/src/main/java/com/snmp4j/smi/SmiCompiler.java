/* Stand-in (see SmiManager): the compiler's modes. */
package com.snmp4j.smi;

public class SmiCompiler {

    public enum TargetMode { storeIntoRepositoryAndLoad }

    public enum OverwriteMode { overwriteAlways }

    public enum Strictness { lenient }
}
