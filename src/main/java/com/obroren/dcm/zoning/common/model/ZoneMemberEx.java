/*
 * Extends a repository zone member with a typed member kind, the parent zone's name, a string key
 * used for equality, and display fields such as port, vendor, switch, hex value, FC address and
 * online state. The copy constructor takes the id, zone id, value and type code, and passes the
 * type through ZoneMemberType, so an unknown code fails at once. Setting the parent name builds
 * the key from the parent name, type and value as they stand at that moment. Value and member type
 * must therefore be set before setParentName, because later changes do not rebuild the key.
 */
package com.obroren.dcm.zoning.common.model;

import com.obroren.dcm.domain.model.zoning.ZoneMember;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.zoning.common.ZoningAdminException;
import com.obroren.dcm.zoning.common.util.PeerZoneUtil;

import java.io.Serializable;

public class ZoneMemberEx extends ZoneMember
                          implements Serializable, ZoneMemberInterface {

   private static final long serialVersionUID = 1L;
   private static final Logger log = LoggerFactory.getLogger(ZoneMemberEx.class.getName());

   /**
    * Kept in step with the base class type code: every write goes through setMemberTypeValue,
    * which stores the enum here and its code in the superclass.
    */
   private ZoneMemberType memberType;
   private String parentZoneName;
   /**
    * Null until setParentName is first called, so equals treats such a member as equal only to
    * itself.
    */
   private String key;
   /**
    * The display fields start as empty strings rather than null, so callers can append or compare
    * them without null checks.
    */
   private String endDeviceType = "" ;
   private boolean onlineState = false;
   private String portName ="";
   private String vendorName ="";
   private String switchName ="";
   private String HexValue ="";
   private String fcAddress ="";
   /**
    * A false value here is not final: isPropertyMember() recomputes it from the value on each read
    * until it becomes true.
    */
   @SuppressWarnings("unused")
   private boolean isPropertyMember = false;
   @SuppressWarnings("unused")
   private boolean isPrincipalMember = false;   


   public ZoneMemberEx() {
      super();
   }

   /**
    * Copies only id, zone id, value and type; parent name, key and display fields keep their
    * defaults.
    */
   public ZoneMemberEx(ZoneMember zoneMember) {
      this();
      super.setId(zoneMember.getId());
      super.setZoneId(zoneMember.getZoneId());
      super.setValue(zoneMember.getValue());
      super.setType(zoneMember.getType());
      // Converts the raw code and writes it back, throwing a RuntimeException for any code other
      // than 2, 4, 6 or 8.
      setMemberTypeValue(zoneMember.getType());
   }

   @Override
   public int getParentId() {
      return super.getZoneId();
   }

   @Override
   public void setParentId(int parentId) {
      super.setZoneId(parentId);
   }

   @Override
   public ZoningElementType getZoningElementType() {
      return ZoningElementType.ZONE_MEMBER;
   }

   @Override
   public String getName() {
      return getValue();
   }

   /**
    * Goes through the repository code so the enum and the stored short always agree; a null type
    * throws NullPointerException.
    */
   @Override
   public void setMemberType(ZoneMemberType type) {
      setMemberTypeValue(type.toRepositoryType());
   }

   @Override
   public ZoneMemberType getMemberType() {
      return this.memberType;
   }

   public boolean isOfTypeD_P() {
      return memberType == null ? false :
             ZoneMemberType.D_P.equals(memberType);
   }

   /**
    * Both the plain and the virtual port WWN kinds count, so callers need not test each kind
    * separately.
    */
   public boolean isOfTypeWWN() {
      return memberType == null ? false :
              ZoneMemberType.WWN.equals(memberType)||
              ZoneMemberType.VIRTUAL_PORT_WWN.equals(memberType);
   }

   @Override
   public void setEndDeviceType(String endDeviceType) {
      this.endDeviceType = endDeviceType;
   }

   @Override
   public String getEndDeviceType() {
      return this.endDeviceType;
   }

   /**
    * Rebuilds the key on every call, so calling it again after changing value or type refreshes
    * the key.
    */
   @Override
   public void setParentName(String zoneName) {
      this.parentZoneName = zoneName;
      createKey();
   }
   @Override
   public String getParentName() {
      return this.parentZoneName;
   }

   @Deprecated
   public void setParentZoneName(String zoneName) {
      setParentName(zoneName);
   }

   @Deprecated
   public String getParentZoneName() {
      return getParentName();
   }

   @Override
   public String getKey() {
      return key;
   }

   @Override
   public String toString(){
      StringBuffer sb = new StringBuffer();
      sb.append("ID: ").append(getId());
      sb.append(", type: ").append(getType());
      sb.append(", value: ").append(getValue());
      sb.append(", Zone ID: ").append(getZoneId());
      sb.append(", Zone name: ").append(getParentName());
      return(sb.toString());
   }

   /**
    * Two members are equal when their keys match; a member whose parent name was never set has a
    * null key and equals only itself.
    */
   @Override
   public boolean equals(Object obj) {
      if(obj instanceof ZoneMemberEx) {
         String otherKey = ((ZoneMemberEx)obj).getKey();
         return this == obj || (otherKey != null && otherKey.equals(getKey()));
      } else {
         return false;
      }
   }

   /**
    * Hashes on value alone, so members with the same value in different zones share a bucket but
    * stay unequal through their keys.
    */
   @Override
   public int hashCode() {
      if(getValue() != null) {
         return(getValue().hashCode());
      } else {
         return super.hashCode();
      }
   }

   /**
    * Example: parent "z1", kind D_P with code 4 and value "1,5" gives "z1_#_4_#_1,5"; a WWN member
    * valued "w1" in "z1" gives "z1_#_w1_#_w1".
    */
   private void createKey() {
      StringBuffer sb = new StringBuffer();
      sb.append(parentZoneName);
      sb.append("_#_");
      // If the member type is still null, neither test matches and the type code is used.
      if (this.getMemberType()==ZoneMemberType.VIRTUAL_PORT_WWN
    		  ||this.getMemberType()==ZoneMemberType.WWN)
    	  sb.append(getValue());
      else
    	  sb.append(getType());
      sb.append("_#_");
      sb.append(getValue());
      key = sb.toString();
   }

   private void setMemberTypeValue(short memberTypeValue) {
      this.memberType = ZoneMemberType.toZoneMemberType(memberTypeValue);
      super.setType(this.memberType.toRepositoryType());
   }

   public boolean isOnlineState() {
      return onlineState;
   }

   public void setOnlineState(boolean onlineState) {
      this.onlineState = onlineState;
   }

   public String getPortName() {
      return portName;
   }

   public void setPortName(String portName) {
      this.portName = portName;
   }

   public String getVendorName() {
      return vendorName;
   }

   public void setVendorName(String vendorName) {
      this.vendorName = vendorName;
   }

   public String getSwitchName() {
      return switchName;
   }

   public void setSwitchName(String switchName) {
      this.switchName = switchName;
   }

   public void setId(int id) {
      super.setId(id);
   }

   public String getHexValue() {
      return HexValue;
   }

   public void setHexValue(String hexValue) {
      HexValue = hexValue;
   }
   public String getFcAddress() {
      return fcAddress;
   }

   public void setFcAddress(String fcAddress) {
      this.fcAddress = fcAddress;
   }
   /**
    * @param isPropertyMember the isPropertyMember to set
    */
   public void setIsPropertyMember(boolean isPropertyMember) {
      this.isPropertyMember = isPropertyMember;
   }

   /**
    * @return the isPropertyMember
    */
   public boolean isPropertyMember() {
      if (!isPropertyMember) {
         isPropertyMember = PeerZoneUtil.isPeerZonePropertyMember(getValue());
         if (!isPropertyMember) {
            isPropertyMember = PeerZoneUtil.isTargetDrivenZonePropertyMember(getValue());
         }
      }
      return isPropertyMember;
   }

   /**
    * @param isPrincipalMember the isPrincipalMember to set
    */
   public void setIsPrincipalMember(boolean isPrincipalMember) {
      this.isPrincipalMember = isPrincipalMember;
   }

   /**
    * @return the isPrincipalMember
    */
   public boolean isPrincipalMember() {
      return isPrincipalMember;
   }
   
   /**
    * Object.clone copies every field, and re-applying the member type keeps the base type code in
    * step with it on the copy.
    */
   public Object clone() {
      ZoneMemberEx zoneMemberCopy = null;
      try {
         zoneMemberCopy = (ZoneMemberEx) super.clone();
         zoneMemberCopy.setMemberType(this.memberType);
      } catch (CloneNotSupportedException ex) {
         log.error("Error occured while cloning Zone Member ");
         // The checked exception is rethrown as the unchecked ZoningAdminException, so callers of
         // clone need no catch block.
         throw new ZoningAdminException("Internal Error occured while cloning ZoneMember");
      }
      return zoneMemberCopy;
   }

}
