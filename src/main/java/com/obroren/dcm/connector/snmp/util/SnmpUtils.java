/*
 * Static helpers that read variable bindings out of an SNMP4J PDU by position, and that build
 * bindings of common SMI types from plain Java values. The readers return null instead of throwing
 * when the PDU holds too few bindings.
 */
package com.obroren.dcm.connector.snmp.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Vector;

import org.snmp4j.PDU;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

public class SnmpUtils {
    private static final Logger LOG = LoggerFactory.getLogger(SnmpUtils.class);

    public static OID getOid(PDU pdu, int index) {
        Vector<? extends VariableBinding> vbs = pdu.getVariableBindings();
        // Index 2 on a PDU with two bindings fails this check and yields null.
        if (vbs.size() > index) {
            return vbs.get(index).getOid();
        }
        return null;
    }

    public static Variable getVariable(PDU pdu, int index) {
        Vector<? extends VariableBinding> vbs = pdu.getVariableBindings();
        if (vbs.size() > index) {
            return vbs.get(index).getVariable();
        }
        return null;
    }

    public static OID getTrapOID(PDU pdu) {
        Variable v = null;
        // Index 1 is the second binding; in an SNMPv2 trap, snmpTrapOID.0 follows sysUpTime.0
        // there.
        int index = 1;
        Vector<? extends VariableBinding> vbs = pdu.getVariableBindings();
        if (vbs.size() > index) {
            v = vbs.get(index).getVariable();
        }
        // instanceof is false for null, so a missing binding and a non-OID value both return null.
        if (v instanceof OID) {
            return (OID) v;
        }
        return null;
    }

    public static VariableBinding createIntVariableBinding(OID oid, int i) {
        return new VariableBinding(oid, new Integer32(i));
    }

    public static VariableBinding createIpAddressVariableBinding(OID oid, String address) {
        return new VariableBinding(oid, new IpAddress(address));
    }

    public static VariableBinding createLongVariableBinding(OID oid, long l) {
        return new VariableBinding(oid, new Counter64(l));
    }

    public static VariableBinding createOctetStringVariableBinding(OID oid, String s) {
        return new VariableBinding(oid, new OctetString(s));
    }

    /**
     * TimeTicks counts hundredths of a second, so time must be given in that unit.
     */
    public static VariableBinding createTimeTicksVariableBinding(OID oid, long time) {
        return new VariableBinding(oid, new TimeTicks(time));
    }
}
