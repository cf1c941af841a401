/*
 * Carries a licence's status details as an Ignite cache value: key, serial number and instance id,
 * generation and expiry dates, category, type, status codes, port counts, OEM id and product type.
 * Every field carries QuerySqlField without an index, so SQL over the cache can select and filter
 * on each one, but without index support.
 */
package com.obroren.dcm.domain.model.license;

import java.io.Serializable;
import java.util.Date;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class LicenseStatusInfoProperties implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private String licenseKey;
    /**
     * The field name expityDate, spelled this way, also names its SQL column and its accessors, so
     * queries must use the same spelling.
     */
    @QuerySqlField
    private Date expityDate;
    @QuerySqlField
    private Integer licenseCategory;
    @QuerySqlField
    private Integer licenseStatus;
    /**
     * portCountStatus, supportedPortCount and managedPortCount are separate boxed values. The
     * class does not compute one from the others or check that the managed count stays within the
     * supported count.
     */
    @QuerySqlField
    private Integer portCountStatus;
    @QuerySqlField
    private Integer supportedPortCount;
    @QuerySqlField
    private Date generationDate;
    @QuerySqlField
    private String instanceId;
    /**
     * licenseStatus and licenseDbStatus are independent fields; setting one never updates the
     * other.
     */
    @QuerySqlField
    private Integer licenseDbStatus;
    @QuerySqlField
    private Integer licenseType;
    /**
     * Boxed like every numeric field here, so it reads null until set, and unboxing it then throws
     * NullPointerException.
     */
    @QuerySqlField
    private Integer managedPortCount;
    @QuerySqlField
    private Integer oemId;
    @QuerySqlField
    private Integer productType;
    @QuerySqlField
    private String serialNumber;

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes it alters this
     * bean. The same holds for getGenerationDate and for both Date setters.
     */
    public Date getExpityDate() {
        return expityDate;
    }

    public void setExpityDate(Date expityDate) {
        this.expityDate = expityDate;
    }

    public Integer getLicenseCategory() {
        return licenseCategory;
    }

    public void setLicenseCategory(Integer licenseCategory) {
        this.licenseCategory = licenseCategory;
    }

    public Integer getLicenseStatus() {
        return licenseStatus;
    }

    public void setLicenseStatus(Integer licenseStatus) {
        this.licenseStatus = licenseStatus;
    }

    public Integer getPortCountStatus() {
        return portCountStatus;
    }

    public void setPortCountStatus(Integer portCountStatus) {
        this.portCountStatus = portCountStatus;
    }

    public Integer getSupportedPortCount() {
        return supportedPortCount;
    }

    public void setSupportedPortCount(Integer supportedPortCount) {
        this.supportedPortCount = supportedPortCount;
    }

    public Date getGenerationDate() {
        return generationDate;
    }

    public void setGenerationDate(Date generationDate) {
        this.generationDate = generationDate;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public Integer getLicenseDbStatus() {
        return licenseDbStatus;
    }

    public void setLicenseDbStatus(Integer licenseDbStatus) {
        this.licenseDbStatus = licenseDbStatus;
    }

    public Integer getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(Integer licenseType) {
        this.licenseType = licenseType;
    }

    public Integer getManagedPortCount() {
        return managedPortCount;
    }

    public void setManagedPortCount(Integer managedPortCount) {
        this.managedPortCount = managedPortCount;
    }

    public Integer getOemId() {
        return oemId;
    }

    public void setOemId(Integer oemId) {
        this.oemId = oemId;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
