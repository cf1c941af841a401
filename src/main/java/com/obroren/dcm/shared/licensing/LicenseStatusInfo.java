/*
 * Holds a serializable snapshot of one license's values as plain fields: key, serial number, port
 * count, product, license type and category codes, expiration value and server instance id. These
 * are the same values that LicenseKey.setLicenseKey takes. Getters and setters store and return
 * values as given, with no checks. The nested enums name count and status states, product types
 * and license types, but the int fields keep raw codes and nothing here converts between them and
 * the enums.
 */
package com.obroren.dcm.shared.licensing;

import java.io.Serializable;

public class LicenseStatusInfo implements Serializable {

	/**
	 * Kept fixed at 1 so serialized copies stay readable across builds; changing the field layout
	 * without care breaks readers of earlier copies.
	 */
	private static final long serialVersionUID = 1L;
	private String licenseKey;
    private String serialNumber;
    private int supportedPortCount;
    private int productType;
    private int licenseType;
    private int licenseCategory;
    /**
     * Raw long copied as given with no unit conversion; it stays 0 when never set.
     */
    private long expirationDate;
    /**
     * The accessors follow this field's lowercase spelling (getServerinstanceId), unlike
     * LicenseKey's getServerInstanceId.
     */
    private String serverinstanceId;

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(final String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(final String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getSupportedPortCount() {
        return supportedPortCount;
    }

    public void setSupportedPortCount(final int supportedPortCount) {
        this.supportedPortCount = supportedPortCount;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(final int productType) {
        this.productType = productType;
    }

    /**
     * @return the licenseType
     */
    public int getLicenseType() {
        return licenseType;
    }

    /**
     * @param licenseType
     *            the licenseType to set
     */
    public void setLicenseType(final int licenseType) {
        this.licenseType = licenseType;
    }

    /**
     * @return the licenseCategory
     */
    public int getLicenseCategory() {
        return licenseCategory;
    }

    /**
     * @param licenseCategory
     *            the licenseCategory to set
     */
    public void setLicenseCategory(final int licenseCategory) {
        this.licenseCategory = licenseCategory;
    }

    /**
     * @return the expiration Date
     */
    public long getExpirationDate() {
        return expirationDate;
    }

    /**
     * @param expirationDate
     *            the expiration date to set
     */
    public void setExpirationDate(final long expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * @return the serverinstanceId
     */
    public String getServerinstanceId() {
        return serverinstanceId;
    }

    /**
     * @param serverinstanceId
     *            the serverinstanceId to set
     */
    public void setServerinstanceId(final String serverinstanceId) {
        this.serverinstanceId = serverinstanceId;
    }

    /**
     * Nothing in this class sets or returns these enum values; they are shared names for callers.
     */
    public enum LICENSE_COUNT_STATUS {
        IN_CONTROL,
        COUNT_EXCEEDED,
        GRACE_LIMIT_REACHED,
        THRESHOLD
    };

    public enum LICENSE_STATUS {
        IN_CONTROL,
        EXPIRED,
        WARNING,
        GRACE_PERIOD
    };

    public enum PRODUCT_TYPE {
        DEFAULT,
        LOCAL,
        GLOBAL
    };

    public enum LICENSE_TYPE {
        ENTERPRISE_TRIAL,
        BASE,
        ENTERPISE
    };
}
