/*
 * Holds chassis inventory that Jackson reads from and writes to JSON, mapping hyphenated wire
 * names such as serial-number onto Java fields. Because of @JsonInclude NON_NULL, fields that are
 * null are left out of the output. Most accessors are private, so other Java code can get and set
 * only the two vf flags. Everything else is reached through Jackson or toString.
 */
package com.obroren.dcm.connector.rest.dto.chassis;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"chassisUserFriendlyName",
"chassisWwn",
"serialNumber",
"manufacturer",
"partNumber",
"maxBladesSupported",
"vendorSerialNumber",
"vendorPartNumber",
"vendorRevisionNumber",
"productName",
"vfEnabled",
"vfSupported",
"date"
})
public class Chassis {

/**
* No args constructor for use in serialization
* 
*/
public Chassis() {
}

@JsonProperty("chassis-user-friendly-name")
private String chassisUserFriendlyName;
@JsonProperty("chassis-wwn")
private String chassisWwn;
@JsonProperty("serial-number")
private String serialNumber;
@JsonProperty("manufacturer")
private String manufacturer;
@JsonProperty("part-number")
private String partNumber;
// Boxed Integer, so an absent value stays null and is omitted on output rather than written as 0.
@JsonProperty("max-blades-supported")
private Integer maxBladesSupported;
@JsonProperty("vendor-serial-number")
private String vendorSerialNumber;
@JsonProperty("vendor-part-number")
private String vendorPartNumber;
@JsonProperty("vendor-revision-number")
private String vendorRevisionNumber;
@JsonProperty("product-name")
private String productName;
// Boolean rather than boolean, so a missing flag stays null instead of false. Callers of
// getVfEnabled must check for null before unboxing.
@JsonProperty("vf-enabled")
private Boolean vfEnabled;
@JsonProperty("vf-supported")
private Boolean vfSupported;
// Kept as the raw JSON string. No parsing or format check is done here.
@JsonProperty("date")
private String date;

// Private, but the explicit @JsonProperty still lets Jackson use it to read and write the
// property. The other private accessors below work the same way.
@JsonProperty("chassis-user-friendly-name")
private String getChassisUserFriendlyName() {
return chassisUserFriendlyName;
}

@JsonProperty("chassis-user-friendly-name")
private void setChassisUserFriendlyName(String chassisUserFriendlyName) {
this.chassisUserFriendlyName = chassisUserFriendlyName;
}

@JsonProperty("chassis-wwn")
private String getChassisWwn() {
return chassisWwn;
}

@JsonProperty("chassis-wwn")
private void setChassisWwn(String chassisWwn) {
this.chassisWwn = chassisWwn;
}

@JsonProperty("serial-number")
private String getSerialNumber() {
return serialNumber;
}

@JsonProperty("serial-number")
private void setSerialNumber(String serialNumber) {
this.serialNumber = serialNumber;
}

@JsonProperty("manufacturer")
private String getManufacturer() {
return manufacturer;
}

@JsonProperty("manufacturer")
private void setManufacturer(String manufacturer) {
this.manufacturer = manufacturer;
}

@JsonProperty("part-number")
private String getPartNumber() {
return partNumber;
}

@JsonProperty("part-number")
private void setPartNumber(String partNumber) {
this.partNumber = partNumber;
}

@JsonProperty("max-blades-supported")
private Integer getMaxBladesSupported() {
return maxBladesSupported;
}

@JsonProperty("max-blades-supported")
private void setMaxBladesSupported(Integer maxBladesSupported) {
this.maxBladesSupported = maxBladesSupported;
}

@JsonProperty("vendor-serial-number")
private String getVendorSerialNumber() {
return vendorSerialNumber;
}

@JsonProperty("vendor-serial-number")
private void setVendorSerialNumber(String vendorSerialNumber) {
this.vendorSerialNumber = vendorSerialNumber;
}

@JsonProperty("vendor-part-number")
private String getVendorPartNumber() {
return vendorPartNumber;
}

@JsonProperty("vendor-part-number")
private void setVendorPartNumber(String vendorPartNumber) {
this.vendorPartNumber = vendorPartNumber;
}

@JsonProperty("vendor-revision-number")
private String getVendorRevisionNumber() {
return vendorRevisionNumber;
}

@JsonProperty("vendor-revision-number")
private void setVendorRevisionNumber(String vendorRevisionNumber) {
this.vendorRevisionNumber = vendorRevisionNumber;
}

@JsonProperty("product-name")
private String getProductName() {
return productName;
}

@JsonProperty("product-name")
private void setProductName(String productName) {
this.productName = productName;
}

// Public, unlike the inventory accessors above, so Java callers can read and change this flag
// directly.
@JsonProperty("vf-enabled")
public Boolean getVfEnabled() {
return vfEnabled;
}

@JsonProperty("vf-enabled")
public void setVfEnabled(Boolean vfEnabled) {
this.vfEnabled = vfEnabled;
}

@JsonProperty("vf-supported")
public Boolean getVfSupported() {
return vfSupported;
}

@JsonProperty("vf-supported")
public void setVfSupported(Boolean vfSupported) {
this.vfSupported = vfSupported;
}

@JsonProperty("date")
private String getDate() {
return date;
}

@JsonProperty("date")
private void setDate(String date) {
this.date = date;
}

@Override
public String toString() {
StringBuilder sb = new StringBuilder();
sb.append("Chassis [chassisUserFriendlyName=").append(chassisUserFriendlyName);
sb.append(", chassisWwn=").append(chassisWwn);
sb.append(", serialNumber=").append(serialNumber);
sb.append(", manufacturer=").append(manufacturer);
sb.append(", partNumber=").append(partNumber);
sb.append(", maxBladesSupported=").append(maxBladesSupported);
sb.append(", vendorSerialNumber=").append(vendorSerialNumber);
sb.append(", vendorPartNumber=").append(vendorPartNumber);
sb.append(", vendorRevisionNumber=").append(vendorRevisionNumber);
sb.append(", productName=").append(productName);
sb.append(", vfEnabled=").append(vfEnabled);
sb.append(", vfSupported=").append(vfSupported);
sb.append(", date=").append(date).append("]");
return sb.toString();
}

}
