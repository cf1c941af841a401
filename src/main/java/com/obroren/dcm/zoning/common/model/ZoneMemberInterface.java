/*
 * Lists what zoning code reads and writes on a zone member: key, parent link by id and name,
 * member kind, value and display attributes. It extends Cloneable so implementations can be
 * copied.
 */
package com.obroren.dcm.zoning.common.model;

public interface ZoneMemberInterface extends ZoningElement, Cloneable {

   /**
    * The key is what ZoneMemberEx compares in equals.
    */
   public String getKey();

   public int getParentId();

   public void setParentId(int parentId);

   public String getParentName();

   public void setParentName(String parentName);

   public void setMemberType(ZoneMemberType type);

   public ZoneMemberType getMemberType();

   public void setValue(String value);

   public String getValue();

   public boolean isOnlineState();

   public void setOnlineState(boolean onlineState);

   public String getEndDeviceType();

   public void setEndDeviceType(String endDeviceType) ;

   /**
    * Id is a boxed Integer here, so it may be null.
    */
   public Integer getId();

   public void setId(Integer id);

   public String getPortName();

   public void setPortName(String portName);

   public String getVendorName();

   public void setVendorName(String vendorName);

   public String getSwitchName();

   public void setSwitchName(String switchName);

   public String getHexValue();

   public void setHexValue(String hexValue);
   
   public String getFcAddress(); 
   
   public void setFcAddress(String fcAddress);
}
