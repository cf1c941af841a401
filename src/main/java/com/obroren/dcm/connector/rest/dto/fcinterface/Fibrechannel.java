/*
 * Maps one fibre channel port entry from a JSON reply onto typed fields, each tied to a hyphenated
 * JSON key by @JsonProperty on the field, the getter and the setter alike. Jackson creates an
 * instance through the implicit no-argument constructor, fills it through the annotated setters,
 * and builds a Neighbor for the nested neighbor object. Flags, codes and counters are boxed
 * Integer or Long, so a key missing from the reply leaves its field null. The class-level NON_NULL
 * rule then leaves such keys out when the object is written back to JSON. Instances share no
 * state, and the setters can be called in any order.
 */
package com.obroren.dcm.connector.rest.dto.fcinterface;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The NON_NULL rule covers every field in the class, so a port with only name and wwn set would
 * serialize as an object holding just those two keys.
 */
@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "name", "wwn", "operationalStatus", "enabledState", "userFriendlyName", "speed", "autoNegotiate",
        "gPortLocked", "ePortDisable", "nPortEnabled", "dPortEnable", "persistentDisable", "neighbor", "fcidHex",
        "portType", "qosEnabled", "compressionConfigured", "compressionActive", "encryptionActive",
        "targetDrivenZoningEnable", "simPortEnabled", "mirrorPortEnabled", "creditRecoveryEnabled",
        "creditRecoveryActive", "fecActive", "fPortBuffers", "ePortCredit", "csctlModeEnabled", "faultDelayEnabled",
        "octetSpeedCombo", "trunkPortEnabled", "longDistance", "vcLinkInit", "islReadyModeEnabled",
        "rscnSuppressionEnabled", "losTovModeEnabled", "npivEnabled", "npivPpLimit", "npivFlogiLogoutEnabled",
        "exPortEnabled", "fecEnabled", "viaTtsFecEnabled", "portAutoDisableEnabled", "rateLimitEnabled",
        "nonDfeEnabled", "maxSpeed", "trunkEnabled", "defaultIndex", "neighborNodeWwn" })

public class Fibrechannel {

    // Here the JSON key and the Java name match; the annotation still pins the wire name, so
    // renaming the field cannot change the key that is read or written.
    @JsonProperty("name")
    private String name;
    @JsonProperty("wwn")
    private String wwn;
    // Status and state codes arrive as numbers and are kept as the raw Integer from the reply;
    // this class gives no meaning to any particular value.
    @JsonProperty("operational-status")
    private Integer operationalStatus;
    // A separate code from operationalStatus; both are stored as received, and nothing in this
    // class checks one against the other.
    @JsonProperty("enabled-state")
    private Integer enabledState;
    @JsonProperty("user-friendly-name")
    private String userFriendlyName;
    // Long rather than Integer because Jackson refuses to bind a JSON number outside the int range
    // into an Integer, and such a value would make the whole parse fail.
    @JsonProperty("speed")
    private Long speed;
    @JsonProperty("auto-negotiate")
    private Integer autoNegotiate;
    // Field names such as gPortLocked start with one lower-case letter followed by a capital,
    // while their accessors spell that letter in upper case; the getters below show why this
    // matters for Jackson's naming.
    @JsonProperty("g-port-locked")
    private Integer gPortLocked;
    @JsonProperty("e-port-disable")
    private Integer ePortDisable;
    @JsonProperty("n-port-enabled")
    private Integer nPortEnabled;
    @JsonProperty("d-port-enable")
    private Integer dPortEnable;
    @JsonProperty("persistent-disable")
    private Integer persistentDisable;
    // A nested object that Jackson turns into a Neighbor; it stays null when the reply has no
    // neighbor key.
    @JsonProperty("neighbor")
    private Neighbor neighbor;
    // Kept as text rather than parsed as a number, so the value is stored exactly as the reply
    // wrote it, leading zeros included.
    @JsonProperty("fcid-hex")
    private String fcidHex;
    // Port type is text, unlike the numeric flags around it, so callers compare it as a string.
    @JsonProperty("port-type")
    private String portType;
    // The field spells qos in lower case while its accessors use QOS in capitals; the getter's
    // comment explains how the two are joined.
    @JsonProperty("qos-enabled")
    private Integer qosEnabled;
    @JsonProperty("compression-configured")
    private Integer compressionConfigured;
    @JsonProperty("compression-active")
    private Integer compressionActive;
    @JsonProperty("encryption-active")
    private Integer encryptionActive;
    @JsonProperty("target-driven-zoning-enable")
    private Integer targetDrivenZoningEnable;
    @JsonProperty("sim-port-enabled")
    private Integer simPortEnabled;
    @JsonProperty("mirror-port-enabled")
    private Integer mirrorPortEnabled;
    @JsonProperty("credit-recovery-enabled")
    private Integer creditRecoveryEnabled;
    @JsonProperty("credit-recovery-active")
    private Integer creditRecoveryActive;
    @JsonProperty("fec-active")
    private Integer fecActive;
    // A count rather than an on/off flag, though it shares the Integer type with the flags; null
    // means the reply left it out, not that it is zero.
    @JsonProperty("f-port-buffers")
    private Integer fPortBuffers;
    @JsonProperty("e-port-credit")
    private Integer ePortCredit;
    @JsonProperty("csctl-mode-enabled")
    private Integer csctlModeEnabled;
    @JsonProperty("fault-delay-enabled")
    private Integer faultDelayEnabled;
    @JsonProperty("octet-speed-combo")
    private Integer octetSpeedCombo;
    @JsonProperty("trunk-port-enabled")
    private Integer trunkPortEnabled;
    @JsonProperty("long-distance")
    private Integer longDistance;
    @JsonProperty("vc-link-init")
    private Integer vcLinkInit;
    @JsonProperty("isl-ready-mode-enabled")
    private Integer islReadyModeEnabled;
    @JsonProperty("rscn-suppression-enabled")
    private Integer rscnSuppressionEnabled;
    @JsonProperty("los-tov-mode-enabled")
    private Integer losTovModeEnabled;
    @JsonProperty("npiv-enabled")
    private Integer npivEnabled;
    // A limit held as Integer; when it is absent from the reply it stays null, so callers must
    // check for null before unboxing it into an int.
    @JsonProperty("npiv-pp-limit")
    private Integer npivPpLimit;
    @JsonProperty("npiv-flogi-logout-enabled")
    private Integer npivFlogiLogoutEnabled;
    @JsonProperty("ex-port-enabled")
    private Integer exPortEnabled;
    @JsonProperty("fec-enabled")
    private Integer fecEnabled;
    @JsonProperty("via-tts-fec-enabled")
    private Integer viaTtsFecEnabled;
    // The key writes autodisable as one word, unlike the camel-case field name, so a rename of the
    // field must keep this exact key.
    @JsonProperty("port-autodisable-enabled")
    private Integer portAutoDisableEnabled;
    @JsonProperty("rate-limit-enabled")
    private Integer rateLimitEnabled;
    @JsonProperty("non-dfe-enabled")
    private Integer nonDfeEnabled;
    // Long for the same int-range reason as speed.
    @JsonProperty("max-speed")
    private Long maxSpeed;
    @JsonProperty("trunk-enabled")
    private Integer trunkEnabled;
    // An index held as a String, not as a number, so no numeric parsing or range check happens
    // when it is bound.
    @JsonProperty("default-index")
    private String defaultIndex;
    // A single string, separate from the wwn list inside neighbor; the two come from different
    // keys, and nothing here keeps them consistent.
    @JsonProperty("neighbor-node-wwn")
    private String neighborNodeWwn;

    // Getter, setter and field all repeat the same key, so Jackson merges them into one property,
    // and when reading it sets the value through the setter rather than the field.
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    // Jackson calls this while parsing whenever the name key is present; an explicit JSON null
    // also arrives here and stores null.
    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("wwn")
    public String getWwn() {
        return wwn;
    }

    @JsonProperty("wwn")
    public void setWwn(String wwn) {
        this.wwn = wwn;
    }

    @JsonProperty("port-type")
    public String getPortType() {
        return portType;
    }

    @JsonProperty("port-type")
    public void setPortType(String portType) {
        this.portType = portType;
    }

    // Returns the boxed value, which is null when the reply omitted speed.
    @JsonProperty("speed")
    public Long getSpeed() {
        return speed;
    }

    @JsonProperty("speed")
    public void setSpeed(Long speed) {
        this.speed = speed;
    }

    @JsonProperty("user-friendly-name")
    public String getUserFriendlyName() {
        return userFriendlyName;
    }

    @JsonProperty("user-friendly-name")
    public void setUserFriendlyName(String userFriendlyName) {
        this.userFriendlyName = userFriendlyName;
    }

    @JsonProperty("operational-status")
    public Integer getOperationalStatus() {
        return operationalStatus;
    }

    @JsonProperty("operational-status")
    public void setOperationalStatus(Integer operationalStatus) {
        this.operationalStatus = operationalStatus;
    }

    @JsonProperty("enabled-state")
    public Integer getEnabledState() {
        return enabledState;
    }

    @JsonProperty("enabled-state")
    public void setEnabledState(Integer enabledState) {
        this.enabledState = enabledState;
    }

    @JsonProperty("auto-negotiate")
    public Integer getAutoNegotiate() {
        return autoNegotiate;
    }

    @JsonProperty("auto-negotiate")
    public void setAutoNegotiate(Integer autoNegotiate) {
        this.autoNegotiate = autoNegotiate;
    }

    // Returns the hex text unparsed; any conversion to a number is left to the caller.
    @JsonProperty("fcid-hex")
    public String getFcidHex() {
        return fcidHex;
    }

    @JsonProperty("fcid-hex")
    public void setFcidHex(String fcidHex) {
        this.fcidHex = fcidHex;
    }

    @JsonProperty("persistent-disable")
    public Integer getPersistentDisable() {
        return persistentDisable;
    }

    @JsonProperty("persistent-disable")
    public void setPersistentDisable(Integer persistentDisable) {
        this.persistentDisable = persistentDisable;
    }

    // Without the annotation, Jackson's default naming would turn getGPortLocked into a property
    // called gportLocked, separate from the g-port-locked key; the explicit name keeps getter,
    // setter and field on one property.
    @JsonProperty("g-port-locked")
    public Integer getGPortLocked() {
        return gPortLocked;
    }

    @JsonProperty("g-port-locked")
    public void setGPortLocked(Integer gPortLocked) {
        this.gPortLocked = gPortLocked;
    }

    // The same guard applies here: getEPortDisable alone would map to eportDisable instead of
    // e-port-disable.
    @JsonProperty("e-port-disable")
    public Integer getEPortDisable() {
        return ePortDisable;
    }

    @JsonProperty("e-port-disable")
    public void setEPortDisable(Integer ePortDisable) {
        this.ePortDisable = ePortDisable;
    }

    // The method spells QOS in capitals, so default naming would produce qosenabled; the
    // annotation is what binds this pair to qos-enabled.
    @JsonProperty("qos-enabled")
    public Integer getQOSEnabled() {
        return qosEnabled;
    }

    @JsonProperty("qos-enabled")
    public void setQOSEnabled(Integer qosEnabled) {
        this.qosEnabled = qosEnabled;
    }

    // getDPortEnable would likewise default to dportEnable; the annotation pins it to
    // d-port-enable.
    @JsonProperty("d-port-enable")
    public Integer getDPortEnable() {
        return dPortEnable;
    }

    @JsonProperty("d-port-enable")
    public void setDPortEnable(Integer dPortEnable) {
        this.dPortEnable = dPortEnable;
    }

    @JsonProperty("compression-configured")
    public Integer getCompressionConfigured() {
        return compressionConfigured;
    }

    @JsonProperty("compression-configured")
    public void setCompressionConfigured(Integer compressionConfigured) {
        this.compressionConfigured = compressionConfigured;
    }

    @JsonProperty("compression-active")
    public Integer getCompressionActive() {
        return compressionActive;
    }

    @JsonProperty("compression-active")
    public void setCompressionActive(Integer compressionActive) {
        this.compressionActive = compressionActive;
    }

    @JsonProperty("encryption-active")
    public Integer getEncryptionActive() {
        return encryptionActive;
    }

    @JsonProperty("encryption-active")
    public void setEncryptionActive(Integer encryptionActive) {
        this.encryptionActive = encryptionActive;
    }

    // Returns the held Neighbor object itself, so changes made through it show up in this port.
    @JsonProperty("neighbor")
    public Neighbor getNeighbor() {
        return neighbor;
    }

    @JsonProperty("neighbor")
    public void setNeighbor(Neighbor neighbor) {
        this.neighbor = neighbor;
    }

    @JsonProperty("target-driven-zoning-enable")
    public Integer getTargetDrivenZoningEnable() {
        return targetDrivenZoningEnable;
    }

    @JsonProperty("target-driven-zoning-enable")
    public void setTargetDrivenZoningEnable(Integer targetDrivenZoningEnable) {
        this.targetDrivenZoningEnable = targetDrivenZoningEnable;
    }

    @JsonProperty("sim-port-enabled")
    public Integer getSimPortEnabled() {
        return simPortEnabled;
    }

    @JsonProperty("sim-port-enabled")
    public void setSimPortEnabled(Integer simPortEnabled) {
        this.simPortEnabled = simPortEnabled;
    }

    @JsonProperty("mirror-port-enabled")
    public Integer getMirrorPortEnabled() {
        return mirrorPortEnabled;
    }

    @JsonProperty("mirror-port-enabled")
    public void setMirrorPortEnabled(Integer mirrorPortEnabled) {
        this.mirrorPortEnabled = mirrorPortEnabled;
    }

    @JsonProperty("credit-recovery-enabled")
    public Integer getCreditRecoveryEnabled() {
        return creditRecoveryEnabled;
    }

    @JsonProperty("credit-recovery-enabled")
    public void setCreditRecoveryEnabled(Integer creditRecoveryEnabled) {
        this.creditRecoveryEnabled = creditRecoveryEnabled;
    }

    @JsonProperty("credit-recovery-active")
    public Integer getCreditRecoveryActive() {
        return creditRecoveryActive;
    }

    @JsonProperty("credit-recovery-active")
    public void setCreditRecoveryActive(Integer creditRecoveryActive) {
        this.creditRecoveryActive = creditRecoveryActive;
    }

    @JsonProperty("fec-active")
    public Integer getFecActive() {
        return fecActive;
    }

    @JsonProperty("fec-active")
    public void setFecActive(Integer fecActive) {
        this.fecActive = fecActive;
    }

    // getFPortBuffers and getEPortCredit below follow the same pattern and would default to
    // fportBuffers and eportCredit without their annotations.
    @JsonProperty("f-port-buffers")
    public Integer getFPortBuffers() {
        return fPortBuffers;
    }

    @JsonProperty("f-port-buffers")
    public void setFPortBuffers(Integer fPortBuffers) {
        this.fPortBuffers = fPortBuffers;
    }

    @JsonProperty("e-port-credit")
    public Integer getEPortCredit() {
        return ePortCredit;
    }

    @JsonProperty("e-port-credit")
    public void setEPortCredit(Integer ePortCredit) {
        this.ePortCredit = ePortCredit;
    }

    @JsonProperty("csctl-mode-enabled")
    public Integer getCsctlModeEnabled() {
        return csctlModeEnabled;
    }

    @JsonProperty("csctl-mode-enabled")
    public void setCsctlModeEnabled(Integer csctlModeEnabled) {
        this.csctlModeEnabled = csctlModeEnabled;
    }

    @JsonProperty("fault-delay-enabled")
    public Integer getFaultDelayEnabled() {
        return faultDelayEnabled;
    }

    @JsonProperty("fault-delay-enabled")
    public void setFaultDelayEnabled(Integer faultDelayEnabled) {
        this.faultDelayEnabled = faultDelayEnabled;
    }

    @JsonProperty("octet-speed-combo")
    public Integer getOctetSpeedCombo() {
        return octetSpeedCombo;
    }

    @JsonProperty("octet-speed-combo")
    public void setOctetSpeedCombo(Integer octetSpeedCombo) {
        this.octetSpeedCombo = octetSpeedCombo;
    }

    @JsonProperty("trunk-port-enabled")
    public Integer getTrunkPortEnabled() {
        return trunkPortEnabled;
    }

    @JsonProperty("trunk-port-enabled")
    public void setTrunkPortEnabled(Integer trunkPortEnabled) {
        this.trunkPortEnabled = trunkPortEnabled;
    }

    @JsonProperty("long-distance")
    public Integer getLongDistance() {
        return longDistance;
    }

    @JsonProperty("long-distance")
    public void setLongDistance(Integer longDistance) {
        this.longDistance = longDistance;
    }

    @JsonProperty("vc-link-init")
    public Integer getVcLinkInit() {
        return vcLinkInit;
    }

    @JsonProperty("vc-link-init")
    public void setVcLinkInit(Integer vcLinkInit) {
        this.vcLinkInit = vcLinkInit;
    }

    @JsonProperty("isl-ready-mode-enabled")
    public Integer getIslReadyModeEnabled() {
        return islReadyModeEnabled;
    }

    @JsonProperty("isl-ready-mode-enabled")
    public void setIslReadyModeEnabled(Integer islReadyModeEnabled) {
        this.islReadyModeEnabled = islReadyModeEnabled;
    }

    @JsonProperty("rscn-suppression-enabled")
    public Integer getRscnSuppressionEnabled() {
        return rscnSuppressionEnabled;
    }

    @JsonProperty("rscn-suppression-enabled")
    public void setRscnSuppressionEnabled(Integer rscnSuppressionEnabled) {
        this.rscnSuppressionEnabled = rscnSuppressionEnabled;
    }

    @JsonProperty("los-tov-mode-enabled")
    public Integer getLosTovModeEnabled() {
        return losTovModeEnabled;
    }

    @JsonProperty("los-tov-mode-enabled")
    public void setLosTovModeEnabled(Integer losTovModeEnabled) {
        this.losTovModeEnabled = losTovModeEnabled;
    }

    @JsonProperty("npiv-enabled")
    public Integer getNpivEnabled() {
        return npivEnabled;
    }

    @JsonProperty("npiv-enabled")
    public void setNpivEnabled(Integer npivEnabled) {
        this.npivEnabled = npivEnabled;
    }

    // May return null; unbox the result only after a null check, since a missing npiv-pp-limit
    // leaves the field unset.
    @JsonProperty("npiv-pp-limit")
    public Integer getNpivPpLimit() {
        return npivPpLimit;
    }

    @JsonProperty("npiv-pp-limit")
    public void setNpivPpLimit(Integer npivPpLimit) {
        this.npivPpLimit = npivPpLimit;
    }

    @JsonProperty("npiv-flogi-logout-enabled")
    public Integer getNpivFlogiLogoutEnabled() {
        return npivFlogiLogoutEnabled;
    }

    @JsonProperty("npiv-flogi-logout-enabled")
    public void setNpivFlogiLogoutEnabled(Integer npivFlogiLogoutEnabled) {
        this.npivFlogiLogoutEnabled = npivFlogiLogoutEnabled;
    }

    @JsonProperty("ex-port-enabled")
    public Integer getExPortEnabled() {
        return exPortEnabled;
    }

    @JsonProperty("ex-port-enabled")
    public void setExPortEnabled(Integer exPortEnabled) {
        this.exPortEnabled = exPortEnabled;
    }

    @JsonProperty("fec-enabled")
    public Integer getFecEnabled() {
        return fecEnabled;
    }

    @JsonProperty("fec-enabled")
    public void setFecEnabled(Integer fecEnabled) {
        this.fecEnabled = fecEnabled;
    }

    @JsonProperty("via-tts-fec-enabled")
    public Integer getViaTtsFecEnabled() {
        return viaTtsFecEnabled;
    }

    @JsonProperty("via-tts-fec-enabled")
    public void setViaTtsFecEnabled(Integer viaTtsFecEnabled) {
        this.viaTtsFecEnabled = viaTtsFecEnabled;
    }

    // The accessors keep the camel-case name, while the annotation carries the one-word
    // autodisable key.
    @JsonProperty("port-autodisable-enabled")
    public Integer getPortAutoDisableEnabled() {
        return portAutoDisableEnabled;
    }

    @JsonProperty("port-autodisable-enabled")
    public void setPortAutoDisableEnabled(Integer portAutoDisableEnabled) {
        this.portAutoDisableEnabled = portAutoDisableEnabled;
    }

    @JsonProperty("rate-limit-enabled")
    public Integer getRateLimitEnabled() {
        return rateLimitEnabled;
    }

    @JsonProperty("rate-limit-enabled")
    public void setRateLimitEnabled(Integer rateLimitEnabled) {
        this.rateLimitEnabled = rateLimitEnabled;
    }

    @JsonProperty("non-dfe-enabled")
    public Integer getNonDfeEnabled() {
        return nonDfeEnabled;
    }

    @JsonProperty("non-dfe-enabled")
    public void setNonDfeEnabled(Integer nonDfeEnabled) {
        this.nonDfeEnabled = nonDfeEnabled;
    }

    @JsonProperty("max-speed")
    public Long getMaxSpeed() {
        return maxSpeed;
    }

    @JsonProperty("max-speed")
    public void setMaxSpeed(Long maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    @JsonProperty("trunk-enabled")
    public Integer getTrunkEnabled() {
        return trunkEnabled;
    }

    @JsonProperty("trunk-enabled")
    public void setTrunkEnabled(Integer trunkEnabled) {
        this.trunkEnabled = trunkEnabled;
    }

    @JsonProperty("default-index")
    public String getDefaultIndex() {
        return defaultIndex;
    }

    @JsonProperty("default-index")
    public void setDefaultIndex(String defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    // Returns the single stored string; the neighbor's own wwn list is reached through getNeighbor
    // instead.
    @JsonProperty("neighbor-node-wwn")
    public String getNeighborNodeWwn() {
        return neighborNodeWwn;
    }

    @JsonProperty("neighbor-node-wwn")
    public void setNeighborNodeWwn(String neighborNodeWwn) {
        this.neighborNodeWwn = neighborNodeWwn;
    }

    // Reports only name, wwn, persistentDisable and ePortDisable under the label FcPort; neighbor
    // and all other fields are left out, so a log line shows just these four values.
    @Override
    public String toString() {
        // String concatenation prints a null field as the text null instead of failing, so a
        // freshly built port prints FcPort [name=null, wwn=null, persistentDisable=null,
        // eportDisable=null].
        return "FcPort [name=" + name + ", wwn=" + wwn + ", " + "persistentDisable=" + persistentDisable + ", "
                + "eportDisable=" + ePortDisable + "]";
    }
}
