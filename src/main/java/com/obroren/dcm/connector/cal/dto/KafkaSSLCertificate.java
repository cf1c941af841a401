/*
 * Carries one certificate to import, pairing a caller-supplied name and hex dump text with three
 * fixed strings for entity, type and operation. Only the name and hex dump can change; the other
 * three are constants exposed through getters. Identity rests on the hex dump alone, because
 * equals and hashCode ignore the name. Two objects with the same dump but different names are
 * therefore equal and collapse to one entry in a set.
 */
package com.obroren.dcm.connector.cal.dto;

import java.io.Serializable;

/**
 * Data Structure to store Kafka SSl Certificates Detail.
 * 
 *
 */
public class KafkaSSLCertificate implements Serializable {

    /**
     * These three final fields are initialised from literals, so every instance carries the same
     * values and has no setters for them.
     */
    private final String certificateEntity = "ca-server";
    private final String certificateType = "kafka";
    private final String seccertmgmtOperation = "import";
    private String certificateName;
    private String certificateHexdump;

    /**
     * Both arguments are stored without checks, and either may be null.
     */
    public KafkaSSLCertificate(final String cerName, final String cerHexD) {
        this.certificateName = cerName;
        this.certificateHexdump = cerHexD;
    }

    /**
     * @return the certificateName
     */
    public String getCertificateName() {
        return certificateName;
    }

    /**
     * @param certificateName
     *            the certificateName to set
     */
    public void setCertificateName(final String certificateName) {
        this.certificateName = certificateName;
    }

    /**
     * @return the certificateHexdump
     */
    public String getCertificateHexdump() {
        return certificateHexdump;
    }

    /**
     * @param certificateHexdump
     *            the certificateHexdump to set
     */
    public void setCertificateHexdump(final String certificateHexdump) {
        this.certificateHexdump = certificateHexdump;
    }

    /**
     * @return the certificateEntity
     */
    public String getCertificateEntity() {
        return certificateEntity;
    }

    /**
     * @return the certificateType
     */
    public String getCertificateType() {
        return certificateType;
    }

    /**
     * @return the seccertmgmtOperation
     */
    public String getSeccertmgmtOperation() {
        return seccertmgmtOperation;
    }

    /**
     * Hash covers only the hex dump, the one field equals compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With a null dump the result is 31 * 1 + 0 = 31, so all null-dump instances share that
        // hash, matching equals, which treats two null dumps as equal.
        result = prime * result + ((certificateHexdump == null) ? 0 : certificateHexdump.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison means an instance of a subclass never equals an instance of this
        // class, even when the dumps match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final KafkaSSLCertificate other = (KafkaSSLCertificate) obj;
        if (certificateHexdump == null) {
            if (other.certificateHexdump != null) {
                return false;
            }
        } else if (!certificateHexdump.equals(other.certificateHexdump)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The hex dump is left out of the text; only the fixed entity, the fixed type and the
        // certificate name appear.
        StringBuffer sb = new StringBuffer();
        sb.append("KafkaSSLCertificate [certificateEntity= ").append(this.certificateEntity).append(", certificateType=").append(this.certificateType)
                .append(", serverType=").append(this.certificateName).append("]");
        return sb.toString();
    }

}
