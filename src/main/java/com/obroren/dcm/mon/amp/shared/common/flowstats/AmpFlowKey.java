package com.obroren.dcm.mon.amp.shared.common.flowstats;

import com.obroren.dcm.mon.amp.shared.common.AmpStatsKey;

import java.text.MessageFormat;

/**
 * The Class AmpFlowKey.<br>
 * Key used to identify the flow stats associated with two peers - source/client and destination/server.
 */
public class AmpFlowKey implements AmpStatsKey {

    private static final long serialVersionUID = 1L;
    /**
     * Field order in the key text differs from constructor order: MEID comes first, then SID, DIS,
     * LUNID and VTAP. For example meId 3, src "a", dst "b", lun "0", vtap "v" gives
     * "AmpFlowKey:MEID=3,SID=a,DIS=b,LUNID=0,VTAP=v".
     */
    private static final String KEY_FORMAT = "AmpFlowKey:MEID=%s,SID=%s,DIS=%s,LUNID=%s,VTAP=%s";

    private String srcDev;
    private String dstDev;
    private String lunId;
    private String vtap;
    private Integer meId;

    private String key;

    /**
     * Instantiates a new amp flow key.
     *
     * @param srcDev the src dev
     * @param dstDev the dst dev
     * @param lunId the lun id
     * @param vtap the vtap
     * @param meId the MeId
     */
    public AmpFlowKey(String srcDev, String dstDev, String lunId, String vtap, Integer meId) {

        // All five parts are required, so the key text never contains the word "null" from a
        // missing field.
        if (srcDev == null || dstDev == null || lunId == null || vtap == null || meId == null) {
            throw new IllegalArgumentException(MessageFormat.format(
                    "Illegal AmpFlowKey. Either of SID-{0}, DID-{1}, LunID-{2}, Vtap-{3}, MeId-{4} is Null.", srcDev,
                    dstDev, lunId, vtap, meId));
        }

        this.srcDev = srcDev;
        this.dstDev = dstDev;
        this.lunId = lunId;
        this.vtap = vtap;
        this.meId = meId;
        // The key is built once here, after every field is set, because generateKey reads the
        // fields through the getters. The fields have no setters, so the cached text stays in step
        // with them.
        key = generateKey();
    }

    /**
     * Gets the src dev.
     *
     * @return the src dev
     */
    public String getSrcDev() {

        return srcDev;
    }

    /**
     * Gets the dst dev.
     *
     * @return the dst dev
     */
    public String getDstDev() {

        return dstDev;
    }

    /**
     * Gets the lun id.
     *
     * @return the lun id
     */
    public String getLunId() {

        return lunId;
    }

    /**
     * Gets the vtap.
     *
     * @return the vtap
     */
    public String getVtap() {

        return vtap;
    }

    /**
     * Gets the MeId.
     *
     * @return the MeId
     */
    public Integer getMeId() {

        return meId;
    }

    /**
     * Generate the key for associated stats.
     *
     * @return the string
     */
    private String generateKey() {

        // Fields are joined without escaping. Values that contain "," or "=" can therefore give
        // two different flows the same key text.
        return String.format(KEY_FORMAT, getMeId(), getSrcDev(), getDstDev(), getLunId(), getVtap());
    }

    /**
     * Gets the key for associated stats.
     *
     * @return the key
     */
    private String getKey() {

        return key;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {

        boolean isEqual = false;

        if (obj == this) {
            isEqual = true;
        } else if (obj instanceof AmpFlowKey) {
            AmpFlowKey other = (AmpFlowKey) obj;
            // Two keys are equal exactly when their formatted text matches. This keeps equals
            // consistent with hashCode, which hashes the same text.
            isEqual = getKey().equals(other.getKey());
        }

        return isEqual;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {

        // Reads the cached field directly. It stays valid because the constructor always sets it.
        return key.hashCode();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        return getKey();
    }

}
