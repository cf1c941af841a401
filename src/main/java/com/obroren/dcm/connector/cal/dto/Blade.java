/*
 * Holds the attributes of a blade as read from a map of named properties. The map constructor
 * fills every field through a typed CALUtil lookup keyed by the property's name, such as
 * "SlotNumber" or "VendorSerialNumber". The no-arg constructor and the setters allow building or
 * changing one by hand. Dates are kept as the strings the properties supply and are not parsed.
 */
package com.obroren.dcm.connector.cal.dto;

import com.obroren.dcm.connector.cal.CALUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * Encapsulates the attributes of a {@code Blade} node
 *
 */
public class Blade implements Serializable
{
    /**
     * Fixed stream version for serialized Blade objects; a stream written under a different value
     * will not deserialize into this class.
     */
    private static final long serialVersionUID = 4586558964L;

    /**
     * Field names match the property keys the map constructor reads, Enable through Manufacturer.
     */
    private boolean           Enable;
    private int               SlotNumber;
    private int               ID;
    private int               NumGigEPorts;
    private int               NumPorts;
    private String            PartNumber;
    private boolean           PoweredOn;
    private String            SerialNumber;
    private boolean           SlotOn;
    private String            UpdateDate;
    private String            VendorEquipmentType;
    private String            VendorPartNumber;
    private String            VendorSerialNumber;
    private boolean           IsRemovable;
    private String            ManufactureDate;
    private String            Version;
    private String            Manufacturer;


    /**
     * Leaves booleans false, ints 0 and strings null.
     */
    public Blade()
    {
    }


    /**
     * Each field is filled from the entry with the same key; what an absent key yields is up to
     * CALUtil's lookup. Only a null map is rejected, and an empty map is passed on to those
     * lookups.
     */
    public Blade(Map<String, Property> propertyList)
    {
        if (propertyList == null)
        {
            throw new IllegalArgumentException("properties is null");
        }
        
        // Booleans use getPropertyBooleanValue, counts and ids use getPropertyIntValue, and every
        // other value, both dates included, uses getPropertyStringValue.
        setEnable(CALUtil.getPropertyBooleanValue(propertyList,"Enable"));
        setSlotNumber(CALUtil.getPropertyIntValue(propertyList,"SlotNumber"));
        setID(CALUtil.getPropertyIntValue(propertyList,"ID"));
        setIsRemovable(CALUtil.getPropertyBooleanValue(propertyList,"IsRemovable"));
        setManufactureDate(CALUtil.getPropertyStringValue(propertyList,"ManufactureDate"));
        setManufacturer(CALUtil.getPropertyStringValue(propertyList,"Manufacturer"));
        setNumGigEPorts(CALUtil.getPropertyIntValue(propertyList,"NumGigEPorts"));
        setNumPorts(CALUtil.getPropertyIntValue(propertyList,"NumPorts"));
        setPartNumber(CALUtil.getPropertyStringValue(propertyList,"PartNumber"));
        setPoweredOn(CALUtil.getPropertyBooleanValue(propertyList,"PoweredOn"));
        setSerialNumber(CALUtil.getPropertyStringValue(propertyList,"SerialNumber"));
        setSlotOn(CALUtil.getPropertyBooleanValue(propertyList,"SlotOn"));
        setUpdateDate(CALUtil.getPropertyStringValue(propertyList,"UpdateDate"));
        setVendorEquipmentType(CALUtil.getPropertyStringValue(propertyList,"VendorEquipmentType"));
        setVendorPartNumber(CALUtil.getPropertyStringValue(propertyList,"VendorPartNumber"));
        setVendorSerialNumber(CALUtil.getPropertyStringValue(propertyList,"VendorSerialNumber"));
        setVersion(CALUtil.getPropertyStringValue(propertyList,"Version"));
    }

    
    public boolean isEnable() {
       return Enable;
    }
    public void setEnable(boolean enable) {
       Enable = enable;
    }
    public int getID() {
       return ID;
    }
    public void setID(int id) {
       ID = id;
    }
    /**
     * Uses the get prefix instead of is, so JavaBeans introspection names this property
     * isRemovable rather than removable.
     */
    public boolean  getIsRemovable() {
       return IsRemovable;
    }
    public void setIsRemovable(boolean isRemovable) {
       IsRemovable = isRemovable;
    }
    public String getManufactureDate() {
       return ManufactureDate;
    }
    public void setManufactureDate(String manufactureDate) {
       ManufactureDate = manufactureDate;
    }
    public String getManufacturer() {
       return Manufacturer;
    }
    public void setManufacturer(String manufacturer) {
       Manufacturer = manufacturer;
    }
    public int getNumGigEPorts() {
       return NumGigEPorts;
    }
    public void setNumGigEPorts(int numGigEPorts) {
       NumGigEPorts = numGigEPorts;
    }
    public int getNumPorts() {
       return NumPorts;
    }
    public void setNumPorts(int numPorts) {
       NumPorts = numPorts;
    }
    public String getPartNumber() {
       return PartNumber;
    }
    public void setPartNumber(String partNumber) {
       PartNumber = partNumber;
    }
    public boolean isPoweredOn() {
       return PoweredOn;
    }
    public void setPoweredOn(boolean poweredOn) {
       PoweredOn = poweredOn;
    }
    public String getSerialNumber() {
       return SerialNumber;
    }
    public void setSerialNumber(String serialNumber) {
       SerialNumber = serialNumber;
    }
    public boolean isSlotOn() {
       return SlotOn;
    }
    public void setSlotOn(boolean slotOn) {
       SlotOn = slotOn;
    }
    public String getUpdateDate() {
       return UpdateDate;
    }
    public void setUpdateDate(String updateDate) {
       UpdateDate = updateDate;
    }
    public String getVendorEquipmentType() {
       return VendorEquipmentType;
    }
    public void setVendorEquipmentType(String vendorEquipmentType) {
       VendorEquipmentType = vendorEquipmentType;
    }
    public String getVendorPartNumber() {
       return VendorPartNumber;
    }
    public void setVendorPartNumber(String vendorPartNumber) {
       VendorPartNumber = vendorPartNumber;
    }
    public String getVendorSerialNumber() {
       return VendorSerialNumber;
    }
    public void setVendorSerialNumber(String vendorSerialNumber) {
       VendorSerialNumber = vendorSerialNumber;
    }
    public String getVersion() {
       return Version;
    }
    public void setVersion(String version) {
       Version = version;
    }
    /**
     * Comes straight from the "SlotNumber" property; unlike FCPort, nothing here derives it from
     * another field.
     */
    public int getSlotNumber() {
       return SlotNumber;
    }
    public void setSlotNumber(int slotNumber) {
       SlotNumber = slotNumber;
    }
    



}
