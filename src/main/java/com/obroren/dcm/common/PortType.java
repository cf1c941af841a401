package com.obroren.dcm.common;

import java.io.Serializable;

/**
 * This enum lists all the available port types.
 * <p/>
 * IMPORTANT: care must be taken to ensure that there are no duplicate IDs within these enumerations.
 */
public enum PortType implements Serializable
{
  ALL(0, "All FC Ports"),
  FC_SWITCH_PORT_ISL(1, "ISL Ports"),
  FC_SWITCH_PORT_HOST(2, "Initiator Ports"), //fabric device
  FC_SWITCH_PORT_STORAGE(3, "Target Ports"),   //fabric device
  FC_DEVICE_HOST(4, "Server Ports"),
  FC_DEVICE_STORAGE(5, "Storage Ports"),
  FC_SWITCH_PORT_UNOCCUPIED(6, "Unoccupied Ports"),
  FC_VE_PORT(7, "VE Ports"),
  FCIP_TUNNEL(8, "Extension Tunnels"),
  FCIP_CIRCUIT(9, "Extension Circuits"),
  ETH_PORT(10, "ETH Ports"),
  GIGE_PORT(11, "GIGE ports"),
  FCOE_STORAGE_PORT(12, "FCoE Storage Device Port"),
  UNKNOWN(99, "Unknown Ports");

  private int id;
  private String label;

  PortType(int id, String label)
  {
    this.id = id;
    this.label = label;
  }

  public int getId()
  {
    return id;
  }

  public String getLabel()
  {
    return label;
  }

  /**
   * This matches on declaration position, not id. Ordinals equal ids only up to FCOE_STORAGE_PORT
   * (12); UNKNOWN has ordinal 13 but id 99. Reordering the constants changes what this returns.
   */
  public static PortType valueOf(int ordinal)
  {
    for (PortType type : PortType.values())
    {
      if (ordinal == type.ordinal())
      {
        return type;
      }
    }
    return UNKNOWN;
  }

  // TODO: Build hashmap when initializing enumeration and do look up from it
  public static PortType getPortType(int id)
  {
    for (PortType type : PortType.values())
    {
      if (type.getId() == id)
      {
        return type;
      }
    }
    return UNKNOWN;
  }

  /**
   * A null argument matches nothing and yields UNKNOWN's id, 99.
   */
  public static Integer getPortTypeID(PortType portType)
  {
    for (PortType type : PortType.values())
    {
      if (type.equals(portType))
      {
        return type.getId();
      }
    }
    return UNKNOWN.getId();
  }

}
