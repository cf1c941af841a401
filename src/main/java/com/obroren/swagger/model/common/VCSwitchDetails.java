/*
 * Holds four descriptive strings for a switch: product name, virtual connect domain name and
 * group, and IO bay. Each is null until set through a chained method returning this or a void
 * setter, and no value is checked. equals compares all four strings null-safely, hashCode hashes
 * the same four so equal objects hash alike, and toString prints one indented line per field.
 */
package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class VCSwitchDetails {

    private String productName = null;
    private String vcDomainName = null;
    private String vcDomainGroup = null;
    /**
     * Stored as text, so "3" and "03" are different values to equals and hashCode.
     */
    private String ioBay = null;

    public VCSwitchDetails productName(String productName) {
        this.productName = productName;
        return this;
    }

     /**
      * Product name
      * @return productName
      **/
            @ApiModelProperty(value = "Product name")
            public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public VCSwitchDetails vcDomainName(String vcDomainName) {
        this.vcDomainName = vcDomainName;
        return this;
    }

     /**
      * Virtual connect domain name
      * @return vcDomainName
      **/
            @ApiModelProperty(value = "Virtual connect domain name")
            public String getVcDomainName() {
        return vcDomainName;
    }

    public void setVcDomainName(String vcDomainName) {
        this.vcDomainName = vcDomainName;
    }

    public VCSwitchDetails vcDomainGroup(String vcDomainGroup) {
        this.vcDomainGroup = vcDomainGroup;
        return this;
    }

     /**
      * Virtual connect domain group
      * @return vcDomainGroup
      **/
            @ApiModelProperty(value = "Virtual connect domain group")
            public String getVcDomainGroup() {
        return vcDomainGroup;
    }

    public void setVcDomainGroup(String vcDomainGroup) {
        this.vcDomainGroup = vcDomainGroup;
    }

    public VCSwitchDetails ioBay(String ioBay) {
        this.ioBay = ioBay;
        return this;
    }

     /**
      * IO bay
      * @return ioBay
      **/
            @ApiModelProperty(value = "IO bay")
            public String getIoBay() {
        return ioBay;
    }

    public void setIoBay(String ioBay) {
        this.ioBay = ioBay;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // This line is reached only after the getClass check, so the cast cannot fail, and
        // instances of subclasses never compare equal to this class.
        VCSwitchDetails vCSwitchDetails = (VCSwitchDetails) o;
        return Objects.equals(this.productName, vCSwitchDetails.productName) &&
            Objects.equals(this.vcDomainName, vCSwitchDetails.vcDomainName) &&
            Objects.equals(this.vcDomainGroup, vCSwitchDetails.vcDomainGroup) &&
            Objects.equals(this.ioBay, vCSwitchDetails.ioBay);
    }

    @Override
    public int hashCode() {
        // With all four fields null the hash is the same fixed value, so all fresh instances share
        // one hash and are also equal to each other.
        return Objects.hash(productName, vcDomainName, vcDomainGroup, ioBay);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class VCSwitchDetails {\n");
        
        sb.append("    productName: ").append(toIndentedString(productName)).append("\n");
        sb.append("    vcDomainName: ").append(toIndentedString(vcDomainName)).append("\n");
        sb.append("    vcDomainGroup: ").append(toIndentedString(vcDomainGroup)).append("\n");
        sb.append("    ioBay: ").append(toIndentedString(ioBay)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // If a field holds a newline, each line after the first is shifted four spaces right, so
        // "a\nb" prints as "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}
