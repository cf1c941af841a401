/*
 * Holds the descriptive fields of one field-replaceable unit, read from a property map keyed by
 * name. The map constructor is the only place values come in: it passes each named key to the
 * CALUtil string, int or boolean reader and stores the result through the matching setter. A new
 * field therefore needs both a key lookup there and a getter/setter pair. After construction the
 * object is a plain mutable bean with no validation, equality or string form of its own.
 */
package com.obroren.dcm.connector.cal.dto;

import com.obroren.dcm.connector.cal.CALUtil;

import java.io.Serializable;
import java.util.Map;

public class FRU implements Serializable {

    /**
     * Fixed stream identifier for Java serialization; a stream written under one value cannot be
     * read back by a class declaring a different one.
     */
    private static final long serialVersionUID = 5486595323L;

    private String partNumber;
    private String serailNumber;
    private String vendorPartNumber;
    private String vendorSerialNumber;
    /**
     * Because the field name already starts with "is", the bean accessors are isRemovable and
     * setRemovable rather than isIsRemovable.
     */
    private boolean isRemovable;
    private int slotNumber;
    /**
     * Both dates are kept as the strings the map supplies and are never parsed, so no format is
     * checked or enforced here.
     */
    private String manfacturedDate;
    private String updateDate;
    private String version;
    private String manufacturer;
    private String vendorEqipmentType;
    private boolean poweredOn;
    /**
     * Raw integer read from the "OperationalStatus" key; nothing in this class maps it to named
     * states.
     */
    private int operationalStatus;


    /**
     * A null map is rejected with IllegalArgumentException before any lookup. Key strings are
     * case-sensitive and must match the names used in the property map. The setter calls can run
     * in any order, since each one writes only its own field.
     */
    public FRU(final Map<String, Property> properties) {
        if (properties == null) {
            throw new IllegalArgumentException("properties is null");
        }
        setManfacturedDate(CALUtil.getPropertyStringValue(properties, "ManufactureDate"));
        setManufacturer(CALUtil.getPropertyStringValue(properties, "Manufacturer"));
        setOperationalStatus(CALUtil.getPropertyIntValue(properties, "OperationalStatus"));
        setPartNumber(CALUtil.getPropertyStringValue(properties, "PartNumber"));
        setPoweredOn(CALUtil.getPropertyBooleanValue(properties, "PoweredOn"));
        // The "IsRemovable" key feeds setRemovable, which stores it in the isRemovable field.
        setRemovable(CALUtil.getPropertyBooleanValue(properties, "IsRemovable"));
        // The "SerialNumber" key is stored in the serailNumber field and is read back through
        // getSerailNumber.
        setSerailNumber(CALUtil.getPropertyStringValue(properties, "SerialNumber"));
        setSlotNumber(CALUtil.getPropertyIntValue(properties, "SlotNumber"));
        setUpdateDate(CALUtil.getPropertyStringValue(properties, "UpdateDate"));
        setVendorEqipmentType(CALUtil.getPropertyStringValue(properties, "VendorEquipmentType"));
        setVendorPartNumber(CALUtil.getPropertyStringValue(properties, "VendorPartNumber"));
        setVendorSerialNumber(CALUtil.getPropertyStringValue(properties, "VendorSerialNumber"));
        setVersion(CALUtil.getPropertyStringValue(properties, "Version"));
    }

    public boolean isRemovable() {
        return isRemovable;
    }

    public void setRemovable(final boolean isRemovable) {
        this.isRemovable = isRemovable;
    }

    public String getManfacturedDate() {
        return manfacturedDate;
    }

    public void setManfacturedDate(final String manfacturedDate) {
        this.manfacturedDate = manfacturedDate;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(final String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public int getOperationalStatus() {
        return operationalStatus;
    }

    public void setOperationalStatus(final int operationalStatus) {
        this.operationalStatus = operationalStatus;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(final String partNumber) {
        this.partNumber = partNumber;
    }

    public boolean isPoweredOn() {
        return poweredOn;
    }

    public void setPoweredOn(final boolean poweredOn) {
        this.poweredOn = poweredOn;
    }

    public String getSerailNumber() {
        return serailNumber;
    }

    public void setSerailNumber(final String serailNumber) {
        this.serailNumber = serailNumber;
    }

    public int getSlotNumber() {
        return slotNumber;
    }

    public void setSlotNumber(final int slotNumber) {
        this.slotNumber = slotNumber;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(final String updateDate) {
        this.updateDate = updateDate;
    }

    public String getVendorEqipmentType() {
        return vendorEqipmentType;
    }

    public void setVendorEqipmentType(final String vendorEqipmentType) {
        this.vendorEqipmentType = vendorEqipmentType;
    }

    public String getVendorPartNumber() {
        return vendorPartNumber;
    }

    public void setVendorPartNumber(final String vendorPartNumber) {
        this.vendorPartNumber = vendorPartNumber;
    }

    public String getVendorSerialNumber() {
        return vendorSerialNumber;
    }

    public void setVendorSerialNumber(final String vendorSerialNumber) {
        this.vendorSerialNumber = vendorSerialNumber;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(final String version) {
        this.version = version;
    }
}
