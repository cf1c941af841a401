/*
 * Holds a flat summary of a zone alias as a mutable, serializable bean. It pairs the fabric's id,
 * guid and name with the alias's id, name, type, description, tags, last-modified text, member
 * count and principal flag. It carries no member list, so every field is a scalar and toString has
 * no nested model objects to indent. As in ZoneAlias, each property has a chaining method
 * returning this and a plain setter, and both write the same field. equals, hashCode and toString
 * cover all eleven fields in declaration order.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class ZoneAliasView implements Serializable {

    /**
     * All fields start null and nothing here supplies defaults, so a null getter result means the
     * value was never set.
     */
    private String fabricid = null;
    private String fabricGuid = null;
    private String fabricname = null;
    private String zonealiasid = null;
    private String aliasname = null;
    private String aliastype = null;
    private String description = null;
    private String tags = null;
    private String lastmodified = null;
    /**
     * Boxed, so an absent count stays null instead of 0. No member list is held here to check it
     * against, so it simply holds whatever value was last set.
     */
    private Long membercount = null;
    /**
     * Three-state flag: true, false, or null for unset. Unboxing a null result into a boolean
     * throws NullPointerException.
     */
    private Boolean isprincipalalias = null;

    /**
     * Fabric Id
     */
    public ZoneAliasView fabricid(String fabricid) {
        // Returns this so calls chain, for example new ZoneAliasView().fabricid(x).aliasname(y).
        // It writes the same field as setFabricid.
        this.fabricid = fabricid;
        return this;
    }

    @ApiModelProperty("Fabric Id")
    public String getFabricid() {
        return fabricid;
    }

    public void setFabricid(String fabricid) {
        this.fabricid = fabricid;
    }

    public ZoneAliasView fabricGuid(String fabricGuid) {
        // Same chaining pattern as the other properties. This is the only camel-case property name
        // in the class, and its getter and setter follow that spelling.
        this.fabricGuid = fabricGuid;
        return this;
    }

    @ApiModelProperty("")
    public String getFabricGuid() {
        return fabricGuid;
    }

    public void setFabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
    }

    /**
     * Fabric Name
     */
    public ZoneAliasView fabricname(String fabricname) {
        this.fabricname = fabricname;
        return this;
    }

    @ApiModelProperty("Zone Alias Id")
    public String getFabricname() {
        return fabricname;
    }

    public void setFabricname(String fabricname) {
        this.fabricname = fabricname;
    }

    /**
     * Zone Alias Id
     */
    public ZoneAliasView zonealiasid(String zonealiasid) {
        this.zonealiasid = zonealiasid;
        return this;
    }

    @ApiModelProperty("Zone Alias Id")
    public String getZonealiasid() {
        return zonealiasid;
    }

    public void setZonealiasid(String zonealiasid) {
        this.zonealiasid = zonealiasid;
    }

    /**
     * Zone Alias Name
     */
    public ZoneAliasView aliasname(String aliasname) {
        this.aliasname = aliasname;
        return this;
    }

    @ApiModelProperty("Zone Alias Name")
    public String getAliasname() {
        return aliasname;
    }

    public void setAliasname(String aliasname) {
        this.aliasname = aliasname;
    }

    /**
     * Zone Alias Type (WWN/DP/MIXED)
     */
    public ZoneAliasView aliastype(String aliastype) {
        this.aliastype = aliastype;
        return this;
    }

    @ApiModelProperty("Zone Alias Type (WWN/DP/MIXED)")
    public String getAliastype() {
        return aliastype;
    }

    public void setAliastype(String aliastype) {
        this.aliastype = aliastype;
    }

    /**
     * Description about zone Alias
     */
    public ZoneAliasView description(String description) {
        this.description = description;
        return this;
    }

    @ApiModelProperty("Description about zone Alias")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Tags associated to zone alias
     */
    public ZoneAliasView tags(String tags) {
        this.tags = tags;
        return this;
    }

    @ApiModelProperty("Tags associated to zone alias")
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Last Modified date time
     */
    public ZoneAliasView lastmodified(String lastmodified) {
        this.lastmodified = lastmodified;
        return this;
    }

    @ApiModelProperty("Last Modified date time")
    public String getLastmodified() {
        return lastmodified;
    }

    public void setLastmodified(String lastmodified) {
        this.lastmodified = lastmodified;
    }

    /**
     * Accepts null as well as any Long value, including negative ones; no range check is made.
     */
    public ZoneAliasView membercount(Long membercount) {
        this.membercount = membercount;
        return this;
    }

    @ApiModelProperty("")
    public Long getMembercount() {
        return membercount;
    }

    public void setMembercount(Long membercount) {
        this.membercount = membercount;
    }

    /**
     * Set true if its principal alias (used in peer zones)
     */
    public ZoneAliasView isprincipalalias(Boolean isprincipalalias) {
        this.isprincipalalias = isprincipalalias;
        return this;
    }

    @ApiModelProperty("Set true if its principal alias (used in peer zones)")
    public Boolean getIsprincipalalias() {
        return isprincipalalias;
    }

    public void setIsprincipalalias(Boolean isprincipalalias) {
        this.isprincipalalias = isprincipalalias;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        // Fast path when both references point to the same object.
        if (this == o) {
            return true;
        }
        // The getClass check means a subclass instance is never equal, and a ZoneAlias with the
        // same shared values is never equal either, since the classes differ.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ZoneAliasView zoneAliasView = (ZoneAliasView) o;
        // Objects.equals treats two nulls as equal, so two views with nothing set compare equal.
        // The fabric fields take part, so the same alias id under different fabric ids makes two
        // views unequal.
        return Objects.equals(this.fabricid, zoneAliasView.fabricid) &&
               Objects.equals(this.fabricGuid, zoneAliasView.fabricGuid) &&
               Objects.equals(this.fabricname, zoneAliasView.fabricname) &&
               Objects.equals(this.zonealiasid, zoneAliasView.zonealiasid) &&
               Objects.equals(this.aliasname, zoneAliasView.aliasname) &&
               Objects.equals(this.aliastype, zoneAliasView.aliastype) &&
               Objects.equals(this.description, zoneAliasView.description) &&
               Objects.equals(this.tags, zoneAliasView.tags) &&
               Objects.equals(this.lastmodified, zoneAliasView.lastmodified) &&
               Objects.equals(this.membercount, zoneAliasView.membercount) &&
               Objects.equals(this.isprincipalalias, zoneAliasView.isprincipalalias);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal views hash alike. Changing a field
        // while the view is a hash-set entry or map key leaves it filed under its old hash.
        return Objects.hash(fabricid, fabricGuid, fabricname, zonealiasid, aliasname, aliastype, description, tags, lastmodified, membercount, isprincipalalias);
    }


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        // Output starts with the class name, puts each field on its own line indented by four
        // spaces, and ends with a closing brace on its own line.
        sb.append("class ZoneAliasView {\n");

        sb.append("    fabricid: ").append(toIndentedString(fabricid)).append("\n");
        sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
        sb.append("    fabricname: ").append(toIndentedString(fabricname)).append("\n");
        sb.append("    zonealiasid: ").append(toIndentedString(zonealiasid)).append("\n");
        sb.append("    aliasname: ").append(toIndentedString(aliasname)).append("\n");
        sb.append("    aliastype: ").append(toIndentedString(aliastype)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
        sb.append("    lastmodified: ").append(toIndentedString(lastmodified)).append("\n");
        sb.append("    membercount: ").append(toIndentedString(membercount)).append("\n");
        sb.append("    isprincipalalias: ").append(toIndentedString(isprincipalalias)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the word null rather than throwing.
        if (o == null) {
            return "null";
        }
        // Example: a description of "x\ny" prints as "x\n    y", so continuation lines line up
        // under the field label's indentation.
        return o.toString().replace("\n", "\n    ");
    }
}
