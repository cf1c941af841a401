package com.obroren.dcm.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to hold and represent the list of {@link PortType} that are following the same criteria.
 * In this particular case, this is the port selection done within the GUI and the PortTypeCriteria represents 
 * the PortType selected.
 */
public class PortTypeCriteria implements Serializable
{
  /**
   * Generated serial id.
   */
  private static final long serialVersionUID = 1L;

  /**
   * List of port types fairing the same criteria.
   */
  private List<PortType> portTypeList;

  /**
   * Public constructor, port types list initialized.
   */
  public PortTypeCriteria()
  {
    // The list starts empty and never null, so setPortType works right after construction.
    portTypeList = new ArrayList<PortType>();
  }

  /**
   * Public constructor, port types list initialized.
   * 
   * @param portTypeList
   *          the port types to add.
   */
  public PortTypeCriteria(List<PortType> portTypeList)
  {
    // The elements are copied into this object's own list, so later changes to the argument are
    // not seen. A null argument throws NullPointerException.
    this();
    this.portTypeList.addAll(portTypeList);
  }

  /**
   * Public constructor, port types list initialized.
   * 
   * @param portType
   *          the port type.
   */
  public PortTypeCriteria(PortType portType)
  {
    this();
    // A null portType is stored as a null element.
    this.portTypeList.add(portType);
  }

  /**
   * Returns the list of {@link PortType}, see {@link PortType}.
   * 
   * @return the list of {@link PortType}.
   */
  public List<PortType> getPortTypeList()
  {
    // Returns the live list, so changes made by the caller affect this object and its hash.
    return portTypeList;
  }

  /**
   * Sets the list (replace the existing list) of the {@link PortType}.
   * 
   * @param portTypeList
   *          the list of {@link PortType}.
   */
  public void setPortTypeList(List<PortType> portTypeList)
  {
    // The given list is kept by reference. Passing null makes later setPortType calls throw
    // NullPointerException.
    this.portTypeList = portTypeList;
  }

  /**
   * Adds {@link PortType} to the list.
   * 
   * @param portType
   *          the port type to add.
   */
  public void setPortType(PortType portType)
  {
    this.portTypeList.add(portType);
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    // List hashing and equality depend on order, so the same types in a different order are not
    // equal.
    result = prime * result + ((portTypeList == null) ? 0 : portTypeList.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Unlike PortTypeContainer, this uses instanceof, so subclass instances can compare equal.
    if (!(obj instanceof PortTypeCriteria))
      return false;
    PortTypeCriteria other = (PortTypeCriteria) obj;
    if (portTypeList == null)
    {
      if (other.portTypeList != null)
        return false;
    }
    else if (!portTypeList.equals(other.portTypeList))
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return "PortTypeCriteria [portTypeList=" + portTypeList + "]";
  }

}
