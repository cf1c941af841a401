/*
 * Fixed set of protocol, port and link kinds, such as FC, GE and FCIP tunnel.
 */
package com.obroren.dcm.perfmon.common;

public enum  ProtocolType {
    FC,
    GE,
    FCIP_TUNNEL,
    EE,
    TE,
    NONE,
    VIRTUAL_FCOE,
    FCHBA,
    CNA,
    TRUNK_PORT,
    SFP,
    FCIP_CIRCUIT
}
