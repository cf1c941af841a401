package com.obroren.dcm.zoning.common.model;

/**
 * Interface for any zoning element such as zone database,zone, alias member etc
 *
 */
public interface ZoningElement {

    /**
     * Will return the zoning type of element
     * @return ZoningElementType enum
     */
    public ZoningElementType getZoningElementType();

    /**
     * Will return the name of the element
     * @return String
     */
    public String getName();

	/**
	 * Sets the id of the element
	 *
	 * @param id
	 *            int
	 */
	public void setId(int id);

}
