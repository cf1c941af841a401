/*
 * Adds device and switch location details to a zone member for display: port number, slot, end
 * device icon key, switch port and element ids, device port ids and a node id. All of these start
 * as null, and callers fill them through the setters.
 */
package com.obroren.dcm.zoning.common.model;

import java.io.Serializable;
import java.util.Set;

public class ZoneMemberWrapper extends ZoneMemberEx implements Serializable {

   private static final long serialVersionUID = 1L;
   private Short portNumber;
   private Integer slot;
   private ZoningIconKey endDevice;
   private Integer switchPortId;
   private Integer switchMeId;
   /**
    * The setter stores the caller's set itself, so later changes to that set show here.
    */
   private Set<Integer> devicePortIds;
   private Integer deivceNodeId;

   /**
    * The superclass copy takes only id, zone id, value and type, so the parent name and key stay
    * null until setParentName is called. The two flags are copied explicitly.
    */
   public ZoneMemberWrapper(ZoneMemberEx zoneMemberEx) {
      super(zoneMemberEx);
      this.setIsPrincipalMember(zoneMemberEx.isPrincipalMember());
      // Reading the source's flag may compute it from the member value first.
      this.setIsPropertyMember(zoneMemberEx.isPropertyMember());
   }

   /**
    * @return the portNumber
    */
   public Short getPortNumber() {
      return portNumber;
   }

   /**
    * @param portNumber the portNumber to set
    */
   public void setPortNumber(Short portNumber) {
      this.portNumber = portNumber;
   }

   /**
    * @return the slot
    */
   public Integer getSlot() {
      return slot;
   }

   /**
    * @param slot the slot to set
    */
   public void setSlot(Integer slot) {
      this.slot = slot;
   }

   public ZoningIconKey getEndDevice() {
      return endDevice;
   }

   public void setEndDevice(ZoningIconKey endDevice) {
      this.endDevice = endDevice;
   }

   /**
    * @return the switchPortId
    */
   public Integer getSwitchPortId() {
      return switchPortId;
   }

   /**
    * @param switchPortId the switchPortId to set
    */
   public void setSwitchPortId(Integer switchPortId) {
      this.switchPortId = switchPortId;
   }

   public Integer getSwitchMeId() {
      return switchMeId;
   }

   public void setSwitchMeId(Integer switchMeId) {
      this.switchMeId = switchMeId;
   }

   /**
    * @return the devicePortIds
    */
   public Set<Integer> getDevicePortIds() {
      return devicePortIds;
   }

   /**
    * @param devicePortIds the devicePortIds to set
    */
   public void setDevicePortIds(Set<Integer> devicePortIds) {
      this.devicePortIds = devicePortIds;
   }

   public Integer getDeivceNodeId() {
      return deivceNodeId;
   }

   public void setDeivceNodeId(Integer deivceNodeId) {
      this.deivceNodeId = deivceNodeId;
   }
}
