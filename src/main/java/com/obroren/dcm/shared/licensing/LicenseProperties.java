package com.obroren.dcm.shared.licensing;

import java.io.Serializable;
import java.util.Date;

/**
 * The Class LicenseProperties.
 */
public class LicenseProperties implements Serializable{

    /** serialVersionID. */
    private static final long serialVersionUID = 1L;

    /** LicenseKey. */
    private String licenseKey;

    /** instanceId. */
    private String instanceId;

    /** productType. */
    private int productType;

    /** serialNumber. */
    private String serialNumber;

    /** oemId. */
    private int oemId;

    /** licenseType. */
    private int licenseType;

    /** licenseCategory. */
    private int licenseCategory;

    /** supportedPortCount. */
    private int supportedPortCount;

    /** generationDate. */
    private Date generationDate;

    /** expityDate. */
    private Date expityDate;

    /**
     * Gets the licenseKey.
     *
     * @return licenseKey.
     */
    public String getLicenseKey() {
        return licenseKey;
    }

    /**
     * Sets the licenseKey.
     *
     * @param licenseKey
     *            the LicenseKey by id.
     */
    public void setLicenseKey(final String licenseKey) {
        this.licenseKey = licenseKey;
    }

    /**
     * Gets the instanceId.
     *
     * @return the instanceId.
     */
    public String getInstanceId() {
        return instanceId;
    }

    /**
     * Sets the instanceId.
     *
     * @param instanceId
     *            the instanceId by id.
     */
    public void setInstanceId(final String instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * Gets the productType.
     *
     * @return the productType.
     */
    public int getProductType() {
        return productType;
    }

    /**
     * Sets the productType.
     *
     * @param productType
     *            the productType by id.
     */
    public void setProductType(final int productType) {
        this.productType = productType;
    }

    /**
     * Gets the serialNumber.
     *
     * @return the serialNumber.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Sets the serialNumber.
     *
     * @param serialNumber
     *            the serialNumber by id.
     */
    public void setSerialNumber(final String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Gets the oemId.
     *
     * @return the oemId.
     */
    public int getOemId() {
        return oemId;
    }

    /**
     * Sets the oemId.
     *
     * @param oemId
     *            the oemId by id.
     */
    public void setOemId(final int oemId) {
        this.oemId = oemId;
    }

    /**
     * Gets the licenseType.
     *
     * @return the licenseType.
     */
    public int getLicenseType() {
        return licenseType;
    }

    /**
     * Sets the licenseType.
     *
     * @param licenseType
     *            the licenseType by id.
     */
    public void setLicenseType(final int licenseType) {
        this.licenseType = licenseType;
    }

    /**
     * Gets the licenseCategory.
     *
     * @return the licenseCategory.
     */
    public int getLicenseCategory() {
        return licenseCategory;
    }

    /**
     * Sets the licenseCategory.
     *
     * @param licenseCategory
     *            the licenseCategory by id.
     */
    public void setLicenseCategory(final int licenseCategory) {
        this.licenseCategory = licenseCategory;
    }

    /**
     * Gets the supportedPortCount.
     *
     * @return the supportedPortCount.
     */
    public int getSupportedPortCount() {
        return supportedPortCount;
    }

    /**
     * Sets the supportedPortCount.
     *
     * @param supportedPortCount
     *            the supportedPortCount by id.
     */
    public void setSupportedPortCount(final int supportedPortCount) {
        this.supportedPortCount = supportedPortCount;
    }

    /**
     * Gets the generationDate.
     *
     * @return the generationDate.
     */
    public Date getGenerationDate() {
        return generationDate;
    }

    /**
     * Sets the generationDate.
     *
     * @param generationDate
     *            the generationDate by id.
     */
    public void setGenerationDate(final Date generationDate) {
        this.generationDate = generationDate;
    }

    /**
     * Gets the expityDate.
     *
     * @return the expityDate.
     */
    public Date getExpityDate() {
        return expityDate;
    }

    /**
     * Sets the expityDate.
     *
     * @param expityDate
     *            the expityDate by id.
     */
    public void setExpityDate(final Date expityDate) {
        this.expityDate = expityDate;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Every field that equals compares is mixed in here, keeping equal objects on equal hash
        // codes.
        final int prime = 31;
        int result = 1;
        // Date fields are mutable, so changing one after the object is placed in a hash set or
        // used as a map key leaves it under the wrong bucket.
        result = prime * result + ((expityDate == null) ? 0 : expityDate.hashCode());
        result = prime * result + ((generationDate == null) ? 0 : generationDate.hashCode());
        result = prime * result + ((instanceId == null) ? 0 : instanceId.hashCode());
        result = prime * result + licenseCategory;
        result = prime * result + ((licenseKey == null) ? 0 : licenseKey.hashCode());
        result = prime * result + licenseType;
        result = prime * result + oemId;
        result = prime * result + productType;
        result = prime * result + ((serialNumber == null) ? 0 : serialNumber.hashCode());
        result = prime * result + supportedPortCount;
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses the exact class rather than instanceof, so a subclass instance is never equal to a
        // plain LicenseProperties.
        if (getClass() != obj.getClass())
            return false;
        final LicenseProperties other = (LicenseProperties) obj;
        // A null date equals only another null date; a non-null date is compared with Date.equals,
        // which checks the millisecond value.
        if (expityDate == null) {
            if (other.expityDate != null)
                return false;
        } else if (!expityDate.equals(other.expityDate))
            return false;
        if (generationDate == null) {
            if (other.generationDate != null)
                return false;
        } else if (!generationDate.equals(other.generationDate))
            return false;

         // String fields follow the same null rule as the dates: both null, or equal by
         // String.equals.
         if (instanceId == null) {
            if (other.instanceId != null)
                return false;
        } else if (!instanceId.equals(other.instanceId))
            return false;
        // Integer fields must match exactly; zero is an ordinary value and does not mean unset
        // here.
        if (licenseCategory != other.licenseCategory)
            return false;
        if (licenseKey == null) {
            if (other.licenseKey != null)
                return false;
        } else if (!licenseKey.equals(other.licenseKey))
            return false;
        if (licenseType != other.licenseType)
            return false;
        if (oemId != other.oemId)
            return false;
        if (productType != other.productType)
            return false;
        if (serialNumber == null) {
            if (other.serialNumber != null)
                return false;
        } else if (!serialNumber.equals(other.serialNumber))
            return false;
        if (supportedPortCount != other.supportedPortCount)
            return false;
        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The label reads LicenseObject rather than the class name, so anything searching logs for
        // this output must use that label.
        return "LicenseObject [licenseKey=" + licenseKey + ", instanceId=" + instanceId
                + ", productType=" + productType + ", serialNumber=" + serialNumber + ", oemId="
                + oemId + ", licenseType=" + licenseType + ", licenseCategory=" + licenseCategory
                + ", supportedportCount=" + supportedPortCount + ", generationDate="
                + generationDate + ", expityDate=" + expityDate + "]";
    }

}
