/*
 * Plain value object for one entry: an id, a wwn string, a current and an imported device name
 * each paired with an integer id, and type, issue and userAction strings. Every field starts null
 * and has a getter, a setter and a fluent method that returns this for chaining. equals, hashCode
 * and toString read all nine fields in declaration order.
 */
package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Unlike ApplyFilter, this class does not implement Serializable.
 */
public class ConflictDeviceObject
{

	private Integer id = null;

	private String wwn = null;

	private String currentDevice = null;
	/**
	 * Paired with currentDevice; nothing here checks that the name and the id refer to the same
	 * device.
	 */
	private Integer currentDeviceId = null;

	private String importedDevice = null;
	/**
	 * Spelled importDeviceId, not importedDeviceId, so the fluent method, getter and setter all
	 * carry that spelling, e.g. getImportDeviceId(), and calling code must match it.
	 */
	private Integer importDeviceId = null;

	private String type = null;

	private String issue = null;

	private String userAction = null;

	/**
	 * Fluent methods return the same instance, so new ConflictDeviceObject().id(1).wwn("x") sets
	 * both fields on one object.
	 */
	public ConflictDeviceObject id(Integer id)
	{
		this.id = id;
		return this;
	}

	@ApiModelProperty(value = "")
	public Integer getId()
	{
		return id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	public ConflictDeviceObject wwn(String wwn)
	{
		this.wwn = wwn;
		return this;
	}

	@ApiModelProperty(value = "")
	public String getWwn()
	{
		return wwn;
	}

	public void setWwn(String wwn)
	{
		this.wwn = wwn;
	}

	public ConflictDeviceObject currentDevice(String currentDevice)
	{
		this.currentDevice = currentDevice;
		return this;
	}

	@ApiModelProperty(value = "")
	public String getCurrentDevice()
	{
		return currentDevice;
	}

	public void setCurrentDevice(String currentDevice)
	{
		this.currentDevice = currentDevice;
	}

	public ConflictDeviceObject currentDeviceId(Integer currentDeviceId)
	{
		this.currentDeviceId = currentDeviceId;
		return this;
	}

	@ApiModelProperty(value = "")
	public Integer getCurrentDeviceId()
	{
		return currentDeviceId;
	}

	public void setCurrentDeviceId(Integer currentDeviceId)
	{
		this.currentDeviceId = currentDeviceId;
	}

	public ConflictDeviceObject importedDevice(String importedDevice)
	{
		this.importedDevice = importedDevice;
		return this;
	}

	@ApiModelProperty(value = "")
	public String getImportedDevice()
	{
		return importedDevice;
	}

	public void setImportedDevice(String importedDevice)
	{
		this.importedDevice = importedDevice;
	}

	public ConflictDeviceObject importDeviceId(Integer importDeviceId)
	{
		this.importDeviceId = importDeviceId;
		return this;
	}

	@ApiModelProperty(value = "")
	public Integer getImportDeviceId()
	{
		return importDeviceId;
	}

	public void setImportDeviceId(Integer importDeviceId)
	{
		this.importDeviceId = importDeviceId;
	}

	public ConflictDeviceObject type(String type)
	{
		this.type = type;
		return this;
	}

	@ApiModelProperty(value = "")
	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public ConflictDeviceObject issue(String issue)
	{
		this.issue = issue;
		return this;
	}

	@ApiModelProperty(value = "")
	public String getIssue()
	{
		return issue;
	}

	public void setIssue(String issue)
	{
		this.issue = issue;
	}

	public ConflictDeviceObject userAction(String userAction)
	{
		this.userAction = userAction;
		return this;
	}

	@ApiModelProperty(value = "")
	public String getUserAction()
	{
		return userAction;
	}

	public void setUserAction(String userAction)
	{
		this.userAction = userAction;
	}

	/**
	 * Equal only when both are exactly this class and all nine fields match by Objects.equals,
	 * where null equals null; two fresh objects are therefore equal.
	 */
	@Override
	public boolean equals(java.lang.Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		ConflictDeviceObject conflictDeviceObject = (ConflictDeviceObject) o;
		return Objects.equals(this.id, conflictDeviceObject.id) && Objects.equals(this.wwn, conflictDeviceObject.wwn)
				&& Objects.equals(this.currentDevice, conflictDeviceObject.currentDevice)
				&& Objects.equals(this.currentDeviceId, conflictDeviceObject.currentDeviceId)
				&& Objects.equals(this.importedDevice, conflictDeviceObject.importedDevice)
				&& Objects.equals(this.importDeviceId, conflictDeviceObject.importDeviceId)
				&& Objects.equals(this.type, conflictDeviceObject.type)
				&& Objects.equals(this.issue, conflictDeviceObject.issue)
				&& Objects.equals(this.userAction, conflictDeviceObject.userAction);
	}

	/**
	 * Uses the same nine fields as equals, keeping the equals and hashCode contract; since every
	 * setter changes the hash, an object changed after being put in a HashSet or used as a HashMap
	 * key can no longer be found there.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hash(id, wwn, currentDevice, currentDeviceId, importedDevice, importDeviceId, type, issue,
				userAction);
	}

	/**
	 * Prints the fields one per line in declaration order, with a null field shown as the text
	 * null.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("class ConflictDeviceObject {\n");

		sb.append("    id: ").append(toIndentedString(id)).append("\n");
		sb.append("    wwn: ").append(toIndentedString(wwn)).append("\n");
		sb.append("    currentDevice: ").append(toIndentedString(currentDevice)).append("\n");
		sb.append("    currentDeviceId: ").append(toIndentedString(currentDeviceId)).append("\n");
		sb.append("    importedDevice: ").append(toIndentedString(importedDevice)).append("\n");
		sb.append("    importDeviceId: ").append(toIndentedString(importDeviceId)).append("\n");
		sb.append("    type: ").append(toIndentedString(type)).append("\n");
		sb.append("    issue: ").append(toIndentedString(issue)).append("\n");
		sb.append("    userAction: ").append(toIndentedString(userAction)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(java.lang.Object o)
	{
		// A null field prints as null instead of failing on toString.
		if (o == null)
		{
			return "null";
		}
		// Indents continuation lines by four spaces, e.g. "a\nb" becomes "a\n    b"; among these
		// String and Integer fields, only a string value can contain a newline.
		return o.toString().replace("\n", "\n    ");
	}
}
