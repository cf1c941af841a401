package com.obroren.dcm.common;

/**
 * OEM supported by Fabric Manager. Each constant is initialized with a unique id for the OEM.
 */

public enum OEM
{
  OBROREN(1, "Obroren"),
  IBM(2, "IBM"),
  EMC(3, "EMC"),
  HPE(4, "HPE");

  private String oemName;
  private int id;

  OEM(int id, String oemName)
  {
    this.id = id;
    this.oemName = oemName;
  }

  /**
   * Returns null for an id that has no constant, so callers must check the result.
   */
  public static OEM fromId(int oemId)
  {
    for (OEM oem : OEM.values())
    {
      if (oem.getId() == oemId)
        return oem;
    }
    return null;
  }

  public int getId()
  {
    return id;
  }

  public String getOemName()
  {
    return oemName;
  }

  /**
   * Every constant is scanned, so with duplicate ids the last match wins; an unknown id returns
   * null.
   */
  public static String getOemNameFromId(int id)
  {
    String name = null;
    for (OEM oem : OEM.values())
    {
      if (oem.getId() == id)
      {
        name = oem.getOemName();
      }
    }
    return name;
  }
}
