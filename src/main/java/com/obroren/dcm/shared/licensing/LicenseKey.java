package com.obroren.dcm.shared.licensing;

/**
 * {@code LicenseKey} represents the key, which enables DCM application usage
 * for certain period of time, using specified number of switch ports.
 * <p>
 */
public class LicenseKey {

	/**
     * Shared instance returned by {@link #getInstance()}.
     */
	private static LicenseKey instance = null;

	/**
     * Get the instance of this class
     *
     * @return LicenseKey
     */
	public static LicenseKey getInstance() {
		// Created lazily on first call; every later call returns the same object, so a key set
		// through setLicenseKey is seen by all callers.
		if(instance == null) {
			instance = new LicenseKey();
		}

		return instance;
	}

	/**
     * Unique Key identifier.
     */
	private String licenseKey = null;
    /**
     * Unique Switch key on switches.
     */
	private String serialNumber = null;
    /**
     * Number of switch ports
     */
    private int supportedPortCount = 0;
    /**
     * DCM application product type Global or local
     */
    private int productType = 0;
    private int licenseType = 0;

    private int licenseCategory = 0;
    /**
     * License expiry date
     */
    private long expirationDate = 0;

    /**
     * Server instance id
     */
    private String serverinstanceId = null;

   /**
    * Replaces every field in one call; nothing is validated, so null strings and zero or negative
    * counts are stored as given.
    */
   public void setLicenseKey(final String licenseKey, final String serialNumber, final String instanceId, final int prodType, final int licenseType,
		   final int licenseCategory, final int portCount, final long expirationDate) {
        this.licenseKey = licenseKey;
        this.serialNumber = serialNumber;
        this.serverinstanceId = instanceId;
        this.productType = prodType;
        this.licenseCategory = licenseCategory;
        this.licenseType = licenseType;
        this.supportedPortCount = portCount;
        this.expirationDate = expirationDate;
    }

    /**
     * Returns the unique Key identifier
     *
     * @return LicenseKey
     */
    public String getLicenseKey() {
        return licenseKey;
    }
    /**
     * Returns the unique switch identifier.
     *
     * @return Switch key.
     */
    public String getSerialNumber() {
    	return serialNumber;
    }
    /**
     * Returns the product type.
     *
     * @return product type.
     */
    public int getProductType() {
        return productType;
    }

    /**
     * Gets the LicenseCategory
     * @return license category
     */
    public int getLicenseCategory() {
		return licenseCategory;
	}
    /**
     * Returns the maximum number of supported device ports.
     *
     * @return Maximum number of supported device ports.
     */
    public int getSupportedPortCount() {
        return supportedPortCount;
    }

    public int getLicenseType() {
        return licenseType;
    }

    public String getServerInstanceId() {
        return serverinstanceId;
    }
    /**
     * Indicates whether the product license is default.
     *
     * @return default/ customized.
     */
    public boolean isDefaultLicense() {
        // A key counts as default only while no license key string has been set; an empty string
        // is not treated as default.
        boolean isDefaultLicense = false;
        if (licenseKey == null) {
            isDefaultLicense = true;
        }
        return isDefaultLicense;
    }

    /**
     * Indicates the expiration date of license
     * @return Expiration date
     */
    public long getExpirationdate() {
    	return expirationDate;
    }

    @Override
    public boolean equals(final Object anotherKey) {
        // Only the license key string is compared; serial number, counts, types and dates play no
        // part in equality.
        boolean result = true;
        if (null == anotherKey) {
            result = false;
        } else if (anotherKey instanceof LicenseKey) {
            final LicenseKey compareObject = (LicenseKey) anotherKey;
            final String currentKeyStr = this.licenseKey;
            final String anotherKeyStr = compareObject.getLicenseKey();
            // Two keys that both have a null key string fall through every branch and stay equal.
            if (currentKeyStr != null && anotherKeyStr != null) {
                result = currentKeyStr.equals(anotherKeyStr);
            } else if ((currentKeyStr != null && anotherKeyStr == null)
                    || (currentKeyStr == null && anotherKeyStr != null)) {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Mirrors equals by hashing only the key string, so every key with a null key string
        // hashes to 29.
        int hashCode = 29;
        if (licenseKey != null) {
            hashCode = hashCode * 29 + licenseKey.hashCode();
        }
        return hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder();
        // Only the port count and expiry date are written, so keys with different key strings can
        // print the same text.
        buffer.append(", License Host Port Count = ").append(
        		this.supportedPortCount);
        buffer.append(", Expiry Date = ").append(this.expirationDate);
        buffer.append(" ]");
        return buffer.toString();
    }
}
