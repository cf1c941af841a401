/*
 * Request model holding filter conditions: a list of FilterInventoryList entries, a string list
 * fabricGuids, a network scope, a filter object type and a user id. Each field has a getter, a
 * setter and a fluent method returning this, so calls chain, e.g. new
 * ApplyFilter().userId(5).addFabricGuidsItem("g1"). equals, hashCode and toString all read the
 * same five fields.
 */
package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Object to get the filter conditions
 **/
@ApiModel(description = "Object to get the filter conditions")
public class ApplyFilter implements Serializable
{

	/**
	 * Starts as an empty list so addFilterItem works on a new object; after filter(null) or
	 * setFilter(null), addFilterItem throws NullPointerException.
	 */
	private List<FilterInventoryList> filter = new ArrayList<FilterInventoryList>();

	/**
	 * Same rule as filter: empty at start, and addFabricGuidsItem fails once the list is set to
	 * null.
	 */
	private List<String> fabricGuids = new ArrayList<String>();

	private com.obroren.dcm.common.NetworkScope networkScope = null;

	private Integer filterObjectType = null;

	private Integer userId = null;

	public ApplyFilter filter(List<FilterInventoryList> filter)
	{
		// Keeps the caller's list itself, so later changes by the caller show here and
		// addFilterItem adds to the caller's list; an unmodifiable list makes addFilterItem throw
		// UnsupportedOperationException.
		this.filter = filter;
		return this;
	}

	public ApplyFilter addFilterItem(FilterInventoryList filterItem)
	{
		this.filter.add(filterItem);
		return this;
	}

	@ApiModelProperty(value = "")
	public List<FilterInventoryList> getFilter()
	{
		return filter;
	}

	public void setFilter(List<FilterInventoryList> filter)
	{
		this.filter = filter;
	}

	public ApplyFilter fabricGuids(List<String> fabricGuids)
	{
		this.fabricGuids = fabricGuids;
		return this;
	}

	public ApplyFilter addFabricGuidsItem(String fabricGuidsItem)
	{
		this.fabricGuids.add(fabricGuidsItem);
		return this;
	}

	@ApiModelProperty(value = "")
	public List<String> getFabricGuids()
	{
		return fabricGuids;
	}

	public void setFabricGuids(List<String> fabricGuids)
	{
		this.fabricGuids = fabricGuids;
	}

	public ApplyFilter networkScope(com.obroren.dcm.common.NetworkScope networkScope)
	{
		this.networkScope = networkScope;
		return this;
	}

	@ApiModelProperty(value = "")
	public com.obroren.dcm.common.NetworkScope getNetworkScope()
	{
		return networkScope;
	}

	public void setNetworkScope(com.obroren.dcm.common.NetworkScope networkScope)
	{
		this.networkScope = networkScope;
	}

	/**
	 * Filter Type id's
	 **/
	public ApplyFilter filterObjectType(Integer filterObjectType)
	{
		this.filterObjectType = filterObjectType;
		return this;
	}

	@ApiModelProperty(value = "Filter Type id's")
	public Integer getFilterObjectType()
	{
		return filterObjectType;
	}

	public void setFilterObjectType(Integer filterObjectType)
	{
		this.filterObjectType = filterObjectType;
	}

	public ApplyFilter userId(Integer userId)
	{
		this.userId = userId;
		return this;
	}

	@ApiModelProperty(value = "")
	public Integer getUserId()
	{
		return userId;
	}

	public void setUserId(Integer userId)
	{
		this.userId = userId;
	}

	@Override
	public boolean equals(java.lang.Object o)
	{
		if (this == o)
			return true;
		// Comparing getClass means a subclass instance never equals an ApplyFilter, even with
		// equal fields.
		if (o == null || getClass() != o.getClass())
			return false;
		ApplyFilter applyFilter = (ApplyFilter) o;
		// Objects.equals treats two nulls as equal; list equality is order-sensitive, so guids
		// ["a","b"] and ["b","a"] differ.
		return Objects.equals(this.filter, applyFilter.filter)
				&& Objects.equals(this.fabricGuids, applyFilter.fabricGuids)
				&& Objects.equals(this.networkScope, applyFilter.networkScope)
				&& Objects.equals(this.filterObjectType, applyFilter.filterObjectType)
				&& Objects.equals(this.userId, applyFilter.userId);
	}

	@Override
	public int hashCode()
	{
		// Hashes the same five fields as equals, so equal objects hash alike.
		return Objects.hash(filter, fabricGuids, networkScope, filterObjectType, userId);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("class ApplyFilter {\n");

		sb.append("    filter: ").append(toIndentedString(filter)).append("\n");
		sb.append("    fabricGuids: ").append(toIndentedString(fabricGuids)).append("\n");
		sb.append("    networkScope: ").append(toIndentedString(networkScope)).append("\n");
		sb.append("    filterObjectType: ").append(toIndentedString(filterObjectType)).append("\n");
		sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(java.lang.Object o)
	{
		if (o == null)
		{
			return "null";
		}
		// Each newline gains four spaces, e.g. "a\nb" becomes "a\n    b", so a nested multi-line
		// value lines up under its field name.
		return o.toString().replace("\n", "\n    ");
	}
}
