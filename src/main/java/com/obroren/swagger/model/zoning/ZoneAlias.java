/*
 * Holds one zone alias as a mutable, serializable bean: string attributes, a member count, a list
 * of ZoneMember objects and three three-state flags. Each property can be set through a chaining
 * method that returns this or through a plain setter. Both write the same field, so the two styles
 * can be mixed on one object. equals and hashCode use all eleven fields, and toString prints them
 * in declaration order through toIndentedString. The member list is the one field whose nested
 * values can run over several lines.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ZoneAlias implements Serializable {

    /**
     * Every scalar field starts as null, meaning unset, and nothing here fills in defaults, so
     * callers must be ready for null from any getter.
     */
    private String zonealiasid = null;
    private String aliasname = null;
    private String aliastype = null;
    private String description = null;
    private String tags = null;
    private String lastmodified = null;
    /**
     * Boxed Long, so an absent count stays null rather than 0. It is set on its own and is not
     * derived from members.size(), so the two values are independent.
     */
    private Long membercount = null;
    /**
     * The only field that starts non-null, so addMembersItem works on a freshly built object
     * without first calling members or setMembers.
     */
    private List<ZoneMember> members = new ArrayList<ZoneMember>();
    /**
     * Boxed Boolean gives three states: true, false, and null for unset. Unboxing a null getter
     * result into a boolean throws NullPointerException.
     */
    private Boolean isprincipalalias = null;
    private Boolean ismixedmemberalias = null;
    private Boolean iseditable = null;

    /**
     * Zone Alias Id
     */
    public ZoneAlias zonealiasid(String zonealiasid) {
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
    public ZoneAlias aliasname(String aliasname) {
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
    public ZoneAlias aliastype(String aliastype) {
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
    public ZoneAlias description(String description) {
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
    public ZoneAlias tags(String tags) {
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
    public ZoneAlias lastmodified(String lastmodified) {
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

    public ZoneAlias membercount(Long membercount) {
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

    public ZoneAlias members(List<ZoneMember> members) {
        // Stores the caller's list reference as given, so later changes to that list show through
        // this object. Passing null replaces the initial empty list.
        this.members = members;
        return this;
    }

    public ZoneAlias addMembersItem(ZoneMember membersItem) {
        // Appends to whatever list is currently held; after members(null) or setMembers(null) this
        // call throws NullPointerException.
        this.members.add(membersItem);
        return this;
    }

    @ApiModelProperty("")
    public List<ZoneMember> getMembers() {
        // Returns the held list itself, so edits made through it change this object and therefore
        // its equals and hashCode results.
        return members;
    }

    public void setMembers(List<ZoneMember> members) {
        this.members = members;
    }

    /**
     * Set true if its principal alias (used in peer zones)
     */
    public ZoneAlias isprincipalalias(Boolean isprincipalalias) {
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

    /**
     * Set true if its has mixed members including wwn,dp
     */
    public ZoneAlias ismixedmemberalias(Boolean ismixedmemberalias) {
        this.ismixedmemberalias = ismixedmemberalias;
        return this;
    }

    @ApiModelProperty("Set true if its has mixed members including wwn,dp")
    public Boolean getIsmixedmemberalias() {
        return ismixedmemberalias;
    }

    public void setIsmixedmemberalias(Boolean ismixedmemberalias) {
        this.ismixedmemberalias = ismixedmemberalias;
    }

    /**
     * Set true if the alias is editable
     */
    public ZoneAlias iseditable(Boolean iseditable) {
        this.iseditable = iseditable;
        return this;
    }

    @ApiModelProperty("Set true if the alias is editable")
    public Boolean getIseditable() {
        return iseditable;
    }

    public void setIseditable(Boolean iseditable) {
        this.iseditable = iseditable;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a plain ZoneAlias, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ZoneAlias zoneAlias = (ZoneAlias) o;
        // Objects.equals treats two nulls as equal, so two aliases with nothing set compare equal.
        // members is compared element by element in order.
        return Objects.equals(this.zonealiasid, zoneAlias.zonealiasid) &&
               Objects.equals(this.aliasname, zoneAlias.aliasname) &&
               Objects.equals(this.aliastype, zoneAlias.aliastype) &&
               Objects.equals(this.description, zoneAlias.description) &&
               Objects.equals(this.tags, zoneAlias.tags) &&
               Objects.equals(this.lastmodified, zoneAlias.lastmodified) &&
               Objects.equals(this.membercount, zoneAlias.membercount) &&
               Objects.equals(this.members, zoneAlias.members) &&
               Objects.equals(this.isprincipalalias, zoneAlias.isprincipalalias) &&
               Objects.equals(this.ismixedmemberalias, zoneAlias.ismixedmemberalias) &&
               Objects.equals(this.iseditable, zoneAlias.iseditable);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects give equal hashes. If a
        // field is changed while the object is a HashSet entry or HashMap key, it stays filed
        // under its old hash.
        return Objects.hash(zonealiasid, aliasname, aliastype, description, tags, lastmodified, membercount, members, isprincipalalias, ismixedmemberalias, iseditable);
    }


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ZoneAlias {\n");

        sb.append("    zonealiasid: ").append(toIndentedString(zonealiasid)).append("\n");
        sb.append("    aliasname: ").append(toIndentedString(aliasname)).append("\n");
        sb.append("    aliastype: ").append(toIndentedString(aliastype)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
        sb.append("    lastmodified: ").append(toIndentedString(lastmodified)).append("\n");
        sb.append("    membercount: ").append(toIndentedString(membercount)).append("\n");
        // The list's toString joins each ZoneMember's text inside brackets. Line breaks within it
        // are shifted by toIndentedString so nested lines sit under this field.
        sb.append("    members: ").append(toIndentedString(members)).append("\n");
        sb.append("    isprincipalalias: ").append(toIndentedString(isprincipalalias)).append("\n");
        sb.append("    ismixedmemberalias: ").append(toIndentedString(ismixedmemberalias)).append("\n");
        sb.append("    iseditable: ").append(toIndentedString(iseditable)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the word null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Example: a value whose text is "a\nb" becomes "a\n    b", so the first line stays after
        // the field label and each later line gains four spaces.
        return o.toString().replace("\n", "\n    ");
    }
}
