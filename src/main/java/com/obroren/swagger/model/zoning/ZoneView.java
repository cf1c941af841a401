/*
 * Holds the attributes of one zone as a mutable, serializable value object. Every field can be set
 * in two ways: a chainable method named after the field that returns this, or a void bean-style
 * setter. The getters carry Swagger ApiModelProperty metadata for the generated API description.
 * equals and hashCode compare all ten fields by value, and toString renders them one per line
 * through toIndentedString. Nothing is validated, so any field may hold null or any string.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class ZoneView implements Serializable {
	
	/**
	 * All fields start as null, so "never set" stays distinct from an empty string, zero or false.
	 */
	private String zoneid = null;
	private String zonename = null;
	private String fabricname = null;
	private String description = null;
	private String tags = null;
	/**
	 * Long rather than long, so a missing count remains null instead of defaulting to 0.
	 */
	private Long membercount = null;
	private String zonetype = null;
	private String lastmodified = null;
	/**
	 * The Boolean wrappers give three states: true, false, and null when unset.
	 */
	private Boolean isactivezone = null;
	private Boolean isMixedMemberzone = null;
	
	/**
	 * Assigns the field and returns the same instance so calls can chain; for example, new
	 * ZoneView().zoneid("z1").zonename("a") sets both fields on one object. setZoneid does the
	 * same assignment but returns void for bean-style frameworks.
	 */
	public ZoneView zoneid(String zoneid) {
		this.zoneid = zoneid;
		return this;
	}

	@ApiModelProperty(value = "Zone Id")
	public String getZoneid() {
		return zoneid;
	}

	public void setZoneid(String zoneid) {
		this.zoneid = zoneid;
	}

	public ZoneView zonename(String zonename) {
		this.zonename = zonename;
		return this;
	}

	@ApiModelProperty(value = "Zone Name")
	public String getZonename() {
		return zonename;
	}

	public void setZonename(String zonename) {
		this.zonename = zonename;
	}

	public ZoneView fabricname(String fabricname) {
		this.fabricname = fabricname;
		return this;
	}

	@ApiModelProperty(value = "Zone Id")
	public String getFabricname() {
		return fabricname;
	}

	public void setFabricname(String fabricname) {
		this.fabricname = fabricname;
	}

	public ZoneView description(String description) {
		this.description = description;
		return this;
	}

	@ApiModelProperty(value = "Description about zone")
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ZoneView tags(String tags) {
		this.tags = tags;
		return this;
	}

	@ApiModelProperty(value = "Tags associated to zone")
	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public ZoneView membercount(Long membercount) {
		this.membercount = membercount;
		return this;
	}

	@ApiModelProperty(value = "")
	public Long getMembercount() {
		return membercount;
	}

	public void setMembercount(Long membercount) {
		this.membercount = membercount;
	}

	public ZoneView zonetype(String zonetype) {
		this.zonetype = zonetype;
		return this;
	}

	@ApiModelProperty(value = "Type of zone (Standard/Peer/LSAN zone")
	public String getZonetype() {
		return zonetype;
	}

	public void setZonetype(String zonetype) {
		this.zonetype = zonetype;
	}

	public ZoneView lastmodified(String lastmodified) {
		this.lastmodified = lastmodified;
		return this;
	}

	@ApiModelProperty(value = "Last Modified date time")
	public String getLastmodified() {
		return lastmodified;
	}

	public void setLastmodified(String lastmodified) {
		this.lastmodified = lastmodified;
	}

	public ZoneView isactivezone(Boolean isactivezone) {
		this.isactivezone = isactivezone;
		return this;
	}

	@ApiModelProperty(value = "If this zone name present in active zone configuration")
	public Boolean getIsactivezone() {
		return isactivezone;
	}

	public void setIsactivezone(Boolean isactivezone) {
		this.isactivezone = isactivezone;
	}

	public ZoneView isMixedMemberzone(Boolean isMixedMemberzone) {
		this.isMixedMemberzone = isMixedMemberzone;
		return this;
	}

	@ApiModelProperty(value = "Describes the zone contains mixed members or not")
	public Boolean getIsMixedMemberzone() {
		return isMixedMemberzone;
	}

	public void setIsMixedMemberzone(Boolean isMixedMemberzone) {
		this.isMixedMemberzone = isMixedMemberzone;
	}

	/**
	 * Returns true on identity first. It requires the exact same runtime class, because getClass
	 * is used rather than instanceof, so a subclass instance never equals a ZoneView.
	 * Objects.equals treats two nulls as equal, so two freshly built instances compare equal.
	 */
	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ZoneView zoneView = (ZoneView) o;
		return Objects.equals(this.zoneid, zoneView.zoneid) && Objects.equals(this.zonename, zoneView.zonename)
				&& Objects.equals(this.fabricname, zoneView.fabricname)
				&& Objects.equals(this.description, zoneView.description) && Objects.equals(this.tags, zoneView.tags)
				&& Objects.equals(this.membercount, zoneView.membercount)
				&& Objects.equals(this.zonetype, zoneView.zonetype)
				&& Objects.equals(this.lastmodified, zoneView.lastmodified)
				&& Objects.equals(this.isactivezone, zoneView.isactivezone)
				&& Objects.equals(this.isMixedMemberzone, zoneView.isMixedMemberzone);
	}

	/**
	 * Hashes exactly the fields that equals compares, so equal objects hash alike. Mutating any
	 * field after storing the object in a hash-based collection changes its hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(zoneid, zonename, fabricname, description, tags, membercount, zonetype, lastmodified,
				isactivezone, isMixedMemberzone);
	}

	/**
	 * Writes one field per line between braces; unset fields appear as the text "null".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class ZoneView {\n");

		sb.append("    zoneid: ").append(toIndentedString(zoneid)).append("\n");
		sb.append("    zonename: ").append(toIndentedString(zonename)).append("\n");
		sb.append("    fabricname: ").append(toIndentedString(fabricname)).append("\n");
		sb.append("    description: ").append(toIndentedString(description)).append("\n");
		sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
		sb.append("    membercount: ").append(toIndentedString(membercount)).append("\n");
		sb.append("    zonetype: ").append(toIndentedString(zonetype)).append("\n");
		sb.append("    lastmodified: ").append(toIndentedString(lastmodified)).append("\n");
		sb.append("    isactivezone: ").append(toIndentedString(isactivezone)).append("\n");
		sb.append("    isMixedMemberzone: ").append(toIndentedString(isMixedMemberzone)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(java.lang.Object o) {
		// Checked before calling o.toString(), which would throw on null.
		if (o == null) {
			return "null";
		}
		// Indents continuation lines of multi-line values so they stay under their field; for
		// example, "a\nb" becomes "a\n    b".
		return o.toString().replace("\n", "\n    ");
	}
}
