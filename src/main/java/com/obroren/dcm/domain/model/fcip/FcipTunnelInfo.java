/*
 * Plain serializable holder of FCIP tunnel settings read from a switch. It covers source and
 * destination IPs, WWNs, retransmit and keep-alive timing, the VLAN tag, tunnel id and status, and
 * a block of FICON emulation flags and limits. No field carries @QuerySqlField. Most numbers are
 * primitives that read 0 until set. communicationRate, ficonDebugFlags, tunnelId and vlanTag are
 * wrappers that read null until set, but their setters take primitives, so once set they cannot
 * return to null through a setter.
 */
package com.obroren.dcm.domain.model.fcip;

import java.io.Serializable;

/**
 * FCIP data read from a switch.
 */
public class FcipTunnelInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Double, so the getter returns null until setCommunicationRate runs, and the setter's
     * double is autoboxed.
     */
    private Double communicationRate;
    private String description;
    private String destIp;
    /**
     * Held as a Double and stored as given.
     */
    private Double ficonDebugFlags;
    /**
     * The short *Enabled fields are flags stored as raw short values, and nothing here limits them
     * to 0 or 1.
     */
    private short ficonDeviceLevelAckEmulationEnabled;
    /**
     * The int FICON limits and timers default to 0 and are stored without range checks.
     */
    private int ficonOxidBase;
    private int ficonTapeMaxWriteChain;
    private short ficonTapeReadBlockIdEnabled;
    private short ficonTapeReadEmulationEnabled;
    private int ficonTapeReadMaxOps;
    private int ficonTapeReadMaxPipe;
    private short ficonTapeWriteEmulationEnabled;
    private int ficonTapeWriteMaxOps;
    private int ficonTapeWriteMaxPipe;
    private int ficonTapeWriteTimer;
    private short ficonTinTirEmulationEnabled;
    private short ficonXrcEmulationEnabled;
    /**
     * keepAliveTimeout and the retransmission fields below are ints that read 0 until set.
     */
    private int keepAliveTimeout;
    private String localWwn;
    private int maxRetransmission;
    private int minRetransmitTime;
    private String remoteWwnRestrict;
    private short selectiveAckEnabled;
    private String sourceIp;
    /**
     * A boxed Short that stays null until setTunnelId is called, so unboxing it before that throws
     * NullPointerException.
     */
    private Short tunnelId;
    /**
     * A primitive that setTunnelStatus writes and that reads 0 until set.
     */
    private int tunnelStatus;
    /**
     * A boxed Integer that stays null until setVlanTag is called.
     */
    private Integer vlanTag;
    private short wanTovEnabled;

    public Double getCommunicationRate() {
        return communicationRate;
    }

    /**
     * The parameter is a primitive double, so a caller that passes a null Double gets a
     * NullPointerException from unboxing before the setter runs.
     */
    public void setCommunicationRate(double communicationRate) {
        this.communicationRate = communicationRate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDestIp() {
        return destIp;
    }

    public void setDestIp(String destIp) {
        this.destIp = destIp;
    }

    public Double getFiconDebugFlags() {
        return ficonDebugFlags;
    }

    public void setFiconDebugFlags(double ficonDebugFlags) {
        this.ficonDebugFlags = ficonDebugFlags;
    }

    /**
     * Returns a primitive short, which is 0 if the flag was never set.
     */
    public short getFiconDeviceLevelAckEmulationEnabled() {
        return ficonDeviceLevelAckEmulationEnabled;
    }

    public void setFiconDeviceLevelAckEmulationEnabled(short ficonDeviceLevelAckEmulationEnabled) {
        this.ficonDeviceLevelAckEmulationEnabled = ficonDeviceLevelAckEmulationEnabled;
    }

    public int getFiconOxidBase() {
        return ficonOxidBase;
    }

    public void setFiconOxidBase(int ficonOxidBase) {
        this.ficonOxidBase = ficonOxidBase;
    }

    public int getFiconTapeMaxWriteChain() {
        return ficonTapeMaxWriteChain;
    }

    public void setFiconTapeMaxWriteChain(int ficonTapeMaxWriteChain) {
        this.ficonTapeMaxWriteChain = ficonTapeMaxWriteChain;
    }

    public short getFiconTapeReadBlockIdEnabled() {
        return ficonTapeReadBlockIdEnabled;
    }

    public void setFiconTapeReadBlockIdEnabled(short ficonTapeReadBlockIdEnabled) {
        this.ficonTapeReadBlockIdEnabled = ficonTapeReadBlockIdEnabled;
    }

    public short getFiconTapeReadEmulationEnabled() {
        return ficonTapeReadEmulationEnabled;
    }

    public void setFiconTapeReadEmulationEnabled(short ficonTapeReadEmulationEnabled) {
        this.ficonTapeReadEmulationEnabled = ficonTapeReadEmulationEnabled;
    }

    public int getFiconTapeReadMaxOps() {
        return ficonTapeReadMaxOps;
    }

    public void setFiconTapeReadMaxOps(int ficonTapeReadMaxOps) {
        this.ficonTapeReadMaxOps = ficonTapeReadMaxOps;
    }

    public int getFiconTapeReadMaxPipe() {
        return ficonTapeReadMaxPipe;
    }

    public void setFiconTapeReadMaxPipe(int ficonTapeReadMaxPipe) {
        this.ficonTapeReadMaxPipe = ficonTapeReadMaxPipe;
    }

    public short getFiconTapeWriteEmulationEnabled() {
        return ficonTapeWriteEmulationEnabled;
    }

    public void setFiconTapeWriteEmulationEnabled(short ficonTapeWriteEmulationEnabled) {
        this.ficonTapeWriteEmulationEnabled = ficonTapeWriteEmulationEnabled;
    }

    public int getFiconTapeWriteMaxOps() {
        return ficonTapeWriteMaxOps;
    }

    public void setFiconTapeWriteMaxOps(int ficonTapeWriteMaxOps) {
        this.ficonTapeWriteMaxOps = ficonTapeWriteMaxOps;
    }

    public int getFiconTapeWriteMaxPipe() {
        return ficonTapeWriteMaxPipe;
    }

    public void setFiconTapeWriteMaxPipe(int ficonTapeWriteMaxPipe) {
        this.ficonTapeWriteMaxPipe = ficonTapeWriteMaxPipe;
    }

    public int getFiconTapeWriteTimer() {
        return ficonTapeWriteTimer;
    }

    public void setFiconTapeWriteTimer(int ficonTapeWriteTimer) {
        this.ficonTapeWriteTimer = ficonTapeWriteTimer;
    }

    public short getFiconTinTirEmulationEnabled() {
        return ficonTinTirEmulationEnabled;
    }

    public void setFiconTinTirEmulationEnabled(short ficonTinTirEmulationEnabled) {
        this.ficonTinTirEmulationEnabled = ficonTinTirEmulationEnabled;
    }

    public short getFiconXrcEmulationEnabled() {
        return ficonXrcEmulationEnabled;
    }

    public void setFiconXrcEmulationEnabled(short ficonXrcEmulationEnabled) {
        this.ficonXrcEmulationEnabled = ficonXrcEmulationEnabled;
    }

    public int getKeepAliveTimeout() {
        return keepAliveTimeout;
    }

    public void setKeepAliveTimeout(int keepAliveTimeout) {
        this.keepAliveTimeout = keepAliveTimeout;
    }

    public String getLocalWwn() {
        return localWwn;
    }

    public void setLocalWwn(String localWwn) {
        this.localWwn = localWwn;
    }

    public int getMaxRetransmission() {
        return maxRetransmission;
    }

    public void setMaxRetransmission(int maxRetransmission) {
        this.maxRetransmission = maxRetransmission;
    }

    public int getMinRetransmitTime() {
        return minRetransmitTime;
    }

    public void setMinRetransmitTime(int minRetransmitTime) {
        this.minRetransmitTime = minRetransmitTime;
    }

    public String getRemoteWwnRestrict() {
        return remoteWwnRestrict;
    }

    public void setRemoteWwnRestrict(String remoteWwnRestrict) {
        this.remoteWwnRestrict = remoteWwnRestrict;
    }

    public short getSelectiveAckEnabled() {
        return selectiveAckEnabled;
    }

    public void setSelectiveAckEnabled(short selectiveAckEnabled) {
        this.selectiveAckEnabled = selectiveAckEnabled;
    }

    public String getSourceIp() {
        return sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    /**
     * May return null, because the field is boxed and starts unset.
     */
    public Short getTunnelId() {
        return tunnelId;
    }

    /**
     * For example, setTunnelId((short) 5) makes getTunnelId() return the Short 5. The primitive
     * parameter means null can never be stored.
     */
    public void setTunnelId(short tunnelId) {
        this.tunnelId = tunnelId;
    }

    /**
     * Stores the int as given, with no range check.
     */
    public void setTunnelStatus(int tunnelStatus) {
        this.tunnelStatus = tunnelStatus;
    }

    public Integer getVlanTag() {
        return vlanTag;
    }

    /**
     * For example, setVlanTag(100) makes getVlanTag() return the Integer 100. Before any call, the
     * getter returns null.
     */
    public void setVlanTag(int vlanTag) {
        this.vlanTag = vlanTag;
    }

    public short getWanTovEnabled() {
        return wanTovEnabled;
    }

    /**
     * Stores the short unchanged; like the other flag setters, it accepts any value.
     */
    public void setWanTovEnabled(short wanTovEnabled) {
        this.wanTovEnabled = wanTovEnabled;
    }
}
