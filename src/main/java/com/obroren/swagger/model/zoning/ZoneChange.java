/*
 * Records one entry of a zoning change as a mutable, serializable bean. It holds a numeric id, an
 * operation text, the affected entity's name and type, the zone name and type, a principal-member
 * flag and an alias text. Each property has a chaining method and a plain setter that write the
 * same field. equals, hashCode and toString all cover the same eight fields in declaration order.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class ZoneChange implements Serializable {

    /**
     * Boxed Integer, so an unset id is null rather than 0. equals compares it by value through
     * Objects.equals, not by reference.
     */
    private Integer id = null;
    /**
     * Plain string: nothing here limits it to particular values, so any text, including null, is
     * stored as given.
     */
    private String operation = null;
    private String entityname = null;
    private String entitytype = null;
    private String zonename = null;
    /**
     * Three-state flag: true, false, or null for unset. Unboxing a null getter result into a
     * boolean throws NullPointerException.
     */
    private Boolean isprincipalmember = null;
    private String zonetype = null;
    private String alias = null;

    /**
     * Change Id
     */
    public ZoneChange id(Integer id) {
        // Returns this so setup can chain, for example new ZoneChange().id(1).zonename(z). It
        // writes the same field as setId.
        this.id = id;
        return this;
    }

    @ApiModelProperty("Change Id")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Added/Removed
     */
    public ZoneChange operation(String operation) {
        this.operation = operation;
        return this;
    }

    @ApiModelProperty("Added/Removed")
    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * Zone Name/ Member name
     */
    public ZoneChange entityname(String entityname) {
        this.entityname = entityname;
        return this;
    }

    @ApiModelProperty("Zone Name/ Member name")
    public String getEntityname() {
        return entityname;
    }

    public void setEntityname(String entityname) {
        this.entityname = entityname;
    }

    /**
     * Zone / Member
     */
    public ZoneChange entitytype(String entitytype) {
        this.entitytype = entitytype;
        return this;
    }

    @ApiModelProperty("Zone / Member")
    public String getEntitytype() {
        return entitytype;
    }

    public void setEntitytype(String entitytype) {
        this.entitytype = entitytype;
    }

    /**
     * Zone Name
     */
    public ZoneChange zonename(String zonename) {
        this.zonename = zonename;
        return this;
    }

    @ApiModelProperty("Zone Name")
    public String getZonename() {
        return zonename;
    }

    public void setZonename(String zonename) {
        this.zonename = zonename;
    }

    /**
     * Is principal zone member
     */
    public ZoneChange isprincipalmember(Boolean isprincipalmember) {
        this.isprincipalmember = isprincipalmember;
        return this;
    }

    @ApiModelProperty("Is principal zone member")
    public Boolean getIsprincipalmember() {
        return isprincipalmember;
    }

    public void setIsprincipalmember(Boolean isprincipalmember) {
        this.isprincipalmember = isprincipalmember;
    }

    /**
     * Zone type
     */
    public ZoneChange zonetype(String zonetype) {
        this.zonetype = zonetype;
        return this;
    }

    @ApiModelProperty("Zone type")
    public String getZonetype() {
        return zonetype;
    }

    public void setZonetype(String zonetype) {
        this.zonetype = zonetype;
    }

    /**
     * Alias associated with the member (First match)
     */
    public ZoneChange alias(String alias) {
        // Holds a single string, so at most one alias is carried per change.
        this.alias = alias;
        return this;
    }

    @ApiModelProperty("Alias associated with the member (First match)")
    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        // Fast path when both references are the same object.
        if (this == o) {
            return true;
        }
        // getClass comparison means subclass instances never compare equal to a plain ZoneChange.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ZoneChange zoneChange = (ZoneChange) o;
        // Two changes are equal only when all eight fields match, with nulls matching nulls; two
        // entries that differ only in id are therefore unequal.
        return Objects.equals(this.id, zoneChange.id) &&
               Objects.equals(this.operation, zoneChange.operation) &&
               Objects.equals(this.entityname, zoneChange.entityname) &&
               Objects.equals(this.entitytype, zoneChange.entitytype) &&
               Objects.equals(this.zonename, zoneChange.zonename) &&
               Objects.equals(this.isprincipalmember, zoneChange.isprincipalmember) &&
               Objects.equals(this.zonetype, zoneChange.zonetype) &&
               Objects.equals(this.alias, zoneChange.alias);
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so equal changes hash alike. Changing a field
        // while the object is in a hash-based collection leaves it under its old hash.
        return Objects.hash(id, operation, entityname, entitytype, zonename, isprincipalmember, zonetype, alias);
    }


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        // Prints the class name, then one four-space-indented line per field, then a closing brace
        // on its own line.
        sb.append("class ZoneChange {\n");

        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    operation: ").append(toIndentedString(operation)).append("\n");
        sb.append("    entityname: ").append(toIndentedString(entityname)).append("\n");
        sb.append("    entitytype: ").append(toIndentedString(entitytype)).append("\n");
        sb.append("    zonename: ").append(toIndentedString(zonename)).append("\n");
        sb.append("    isprincipalmember: ").append(toIndentedString(isprincipalmember)).append("\n");
        sb.append("    zonetype: ").append(toIndentedString(zonetype)).append("\n");
        sb.append("    alias: ").append(toIndentedString(alias)).append("\n");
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
        // Example: an entity name of "a\nb" prints as "a\n    b", keeping its later lines indented
        // under the field.
        return o.toString().replace("\n", "\n    ");
    }
}
