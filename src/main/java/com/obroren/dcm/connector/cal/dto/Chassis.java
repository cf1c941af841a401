/*
 * Holds the attributes of a chassis read from a map of named properties, with one typed CALUtil
 * lookup per field. Two field names differ from their keys: "MaxNumberOfModules" fills
 * maxNoOfModules, and "ManufactureDate" fills manufacturedDate through setManDate.
 */
package com.obroren.dcm.connector.cal.dto;

import com.obroren.dcm.connector.cal.CALUtil;

import java.io.Serializable;
import java.util.Map;

/*
 * Encapsulates the attributes of an entity PhysicalPackage in
 * telemetry
 *
 */
public class Chassis implements Serializable
{
    /**
     * Fixed stream version for serialized Chassis objects.
     */
    private static final long serialVersionUID = 85644781256L;

    /**
     * Held as the raw integer from the "ChassisPackageType" property, with no mapping to names.
     */
    private int               chassisPackageType;
    private int               maxNoOfModules;
    private String            elementName;
    private String            model;
    private String            partNumber;
    private String            serialNumber;
    private String            licenseWWN;
    private String            updateDate;
    private String            version;
    private String            manufacturedDate;
    private String            Manufacturer;


    /**
     * Leaves ints 0 and strings null.
     */
    public Chassis()
    {
    }


    /**
     * Only a null map is rejected; the lookups then run in order on whatever map is given, and
     * what an absent key produces is up to CALUtil.
     */
    public Chassis(Map<String, Property> propertyList)
    {
        if (propertyList == null)
        {
            throw new IllegalArgumentException("properties is null");
        }
        setElementName(CALUtil.getPropertyStringValue(propertyList,"ElementName"));
        setChassisPackageType(CALUtil.getPropertyIntValue(propertyList,"ChassisPackageType"));
        setLicenseWWN(CALUtil.getPropertyStringValue(propertyList,"LicenseWWN"));
        // The key is "ManufactureDate" while the field is manufacturedDate, reached only through
        // setManDate and getManDate.
        setManDate(CALUtil.getPropertyStringValue(propertyList,"ManufactureDate"));
        setManufacturer(CALUtil.getPropertyStringValue(propertyList,"Manufacturer"));
        setMaxNoOfModules(CALUtil.getPropertyIntValue(propertyList,"MaxNumberOfModules"));
        setModel(CALUtil.getPropertyStringValue(propertyList,"Model"));
        setPartNumber(CALUtil.getPropertyStringValue(propertyList,"PartNumber"));
        setSerialNumber(CALUtil.getPropertyStringValue(propertyList,"SerialNumber"));
        setUpdateDate(CALUtil.getPropertyStringValue(propertyList,"UpdateDate"));
        setVersion(CALUtil.getPropertyStringValue(propertyList,"Version"));
    }


    public int getChassisPackageType() {
       return chassisPackageType;
    }
    public void setChassisPackageType(int chassisPackageType) {
       this.chassisPackageType = chassisPackageType;
    }
    public String getElementName() {
       return elementName;
    }
    public void setElementName(String elementName) {
       this.elementName = elementName;
    }
    public String getLicenseWWN() {
       return licenseWWN;
    }
    public void setLicenseWWN(String licenseWWN) {
       this.licenseWWN = licenseWWN;
    }
    /**
     * Returns the manufacture date string exactly as supplied, without parsing.
     */
    public String getManDate() {
       return manufacturedDate;
    }
    public void setManDate(String manDate) {
       this.manufacturedDate = manDate;
    }
    public String getManufacturer() {
       return Manufacturer;
    }
    public void setManufacturer(String manufacturer) {
       Manufacturer = manufacturer;
    }
    public int getMaxNoOfModules() {
       return maxNoOfModules;
    }
    public void setMaxNoOfModules(int maxNoOfModules) {
       this.maxNoOfModules = maxNoOfModules;
    }
    public String getModel() {
       return model;
    }
    public void setModel(String model) {
       this.model = model;
    }
    public String getPartNumber() {
       return partNumber;
    }
    public void setPartNumber(String partNumber) {
       this.partNumber = partNumber;
    }
    public String getSerialNumber() {
       return serialNumber;
    }
    public void setSerialNumber(String serialNumber) {
       this.serialNumber = serialNumber;
    }
    public String getUpdateDate() {
       return updateDate;
    }
    public void setUpdateDate(String updateDate) {
       this.updateDate = updateDate;
    }
    public String getVersion() {
       return version;
    }
    public void setVersion(String version) {
       this.version = version;
    }



}
