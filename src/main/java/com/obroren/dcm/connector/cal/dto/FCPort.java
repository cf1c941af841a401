/*
 * Describes one port built from a map of named properties. Most fields come straight from their
 * own keys, but slot number and physical port number are derived inside setLocation by splitting
 * the location string, so setting the location overwrites them. Equality compares every field, and
 * the hash code is a constant.
 */
package com.obroren.dcm.connector.cal.dto;

import com.obroren.dcm.connector.cal.CALUtil;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * Mutable value object whose map constructor reads DeviceID, Location, PortNumber, PortType,
 * OperationalStatus, EnabledState, PID, BladeType and EXPortFabricID.
 */
public class FCPort implements Serializable
{
    private static final long serialVersionUID = 3258688827626174263L;

    private String  deviceId;
    private int     portNumber;
    /**
     * Not read from the map; set from the third part of the location or through its setter.
     */
    private int     physicalPortNumber;
    private int     portType;
    private int     operationalStatus;
    private int     enabledState;
    private int     PID;
    private int     bladeType;
    /**
     * Filled from the "EXPortFabricID" property, not from a key of its own name.
     */
    private int     edgeFabricId;
    private int     slotNumber;
	private String  location;

    public FCPort()
    {
    }


    /**
     * Only a null map is rejected; if the location cannot be split into three parts, slot and
     * physical port keep whatever setLocation managed to set, 0 in a new object.
     */
    public FCPort(Map<String, Property> propertyList)
    {
        if (propertyList == null)
        {
            throw new IllegalArgumentException("properties is null");
        }
        setDeviceId(CALUtil.getPropertyStringValue(propertyList, "DeviceID"));
        // No later step in this constructor touches slot or physical port, so the values derived
        // from the location stand.
        setLocation(CALUtil.getPropertyStringValue(propertyList, "Location"));
        setPortNumber(CALUtil.getPropertyIntValue(propertyList, "PortNumber"));
        setPortType(CALUtil.getPropertyIntValue(propertyList, "PortType"));
        setOperationalStatus(CALUtil.getPropertyIntValue(propertyList, "OperationalStatus"));
        setEnabledState(CALUtil.getPropertyIntValue(propertyList, "EnabledState"));
        setPID(CALUtil.getPropertyIntValue(propertyList, "PID"));
        setBladeType(CALUtil.getPropertyIntValue(propertyList, "BladeType"));
        setEdgeFabricId(CALUtil.getPropertyIntValue(propertyList, "EXPortFabricID"));
    }



    public String getDeviceId()
    {
        return deviceId;
    }



    public void setDeviceId( String deviceId )
    {
        this.deviceId = deviceId;
    }



    public int getOperationalStatus()
    {
        return operationalStatus;
    }



    public void setOperationalStatus( int operationalStatus )
    {
        this.operationalStatus = operationalStatus;
    }


    public int getEnabledState()
    {
        return enabledState;
    }



    public void setEnabledState( int enabledState )
    {
        this.enabledState = enabledState;
    }

    public int getPortNumber()
    {
        return portNumber;
    }



    public void setPortNumber( int portNumber )
    {
        this.portNumber = portNumber;
    }


    public int getPhysicalPortNumber()
    {
        return physicalPortNumber;
    }



    public void setPhysicalPortNumber( int physicalPortNumber )
    {
        this.physicalPortNumber = physicalPortNumber;
    }



    public int getPortType()
    {
        return portType;
    }



    public void setPortType( int type )
    {
        this.portType = type;
    }


    public int getBladeType()
    {
        return bladeType;
    }



    public void setBladeType( int bladeType )
    {
        this.bladeType = bladeType;
    }


    public int getEdgeFabricId()
    {
        return edgeFabricId;
    }



    public void setEdgeFabricId( int edgeFabricId )
    {
        this.edgeFabricId = edgeFabricId;
    }

    public String getLocation()
    {
        return location;
    }



    public void setLocation( String location )
    {
        // The raw string is stored before parsing, so it is kept even when parsing fails.
        this.location = location;

        // location is "slot/.../port"; slot and physical port are taken from it
        try
        {
        	// Example: "3/0/12" splits into "3", "0" and "12", so the slot comes from "3" and the
        	// physical port from "12"; the middle part is not used.
        	String[] locationParts = location.split("/");
        	// The slot is set before the physical port is read, so "3/7" still sets the slot from
        	// "3" and only the physical port step fails with an index error. A null location fails
        	// on split before either is changed.
        	setSlotNumber(CALUtil.getInt(locationParts[0]));
        	setPhysicalPortNumber(CALUtil.getInt(locationParts[2]));
        }
        catch( Exception e )
        {
            // missing or malformed location is ignored
        }
    }

    public int getPID()
    {
        return this.PID;
    }

    public void setPID(int PID)
    {
    	this.PID = PID;
    }

    
    public int getSlotNumber() {
      return slotNumber;
    }


    public void setSlotNumber(int slotNumber) {
      this.slotNumber = slotNumber;
    }


    @Override
    public int hashCode()
    {
        // A constant keeps equal ports on equal hash codes whatever their fields, including after
        // setters change them.
        return 0;
    }


    @Override
    public boolean equals( Object obj )
    {
        if (this == obj)
        {
            return true;
        }
        // getClass rather than instanceof, so a subclass instance never equals a plain FCPort.
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        FCPort other = (FCPort) obj;
        // All eleven fields are compared, and Objects.equals lets deviceId and location both be
        // null.
        return portNumber == other.portNumber
            && physicalPortNumber == other.physicalPortNumber
            && portType == other.portType
            && operationalStatus == other.operationalStatus
            && enabledState == other.enabledState
            && PID == other.PID
            && bladeType == other.bladeType
            && edgeFabricId == other.edgeFabricId
            && slotNumber == other.slotNumber
            && Objects.equals(deviceId, other.deviceId)
            && Objects.equals(location, other.location);
    }


    @Override
    public String toString()
    {
        // Lists every field, printing the location alongside the slot and physical port derived
        // from it.
        StringBuilder sb = new StringBuilder();
        sb.append(FCPort.class.getName()).append(": ");
        sb.append("deviceId='").append(this.deviceId).append("', ");
        sb.append("portType='").append(this.portType).append("', ");
        sb.append("portNumber='").append(this.portNumber).append("', ");
        sb.append("physicalPortNumber='").append(this.physicalPortNumber).append("', ");
        sb.append("slotNumber='").append(this.slotNumber).append("', ");
        sb.append("bladeType='").append(this.bladeType).append("', ");
        sb.append("location='").append(this.location).append("', ");
        sb.append("operationalStatus='").append(this.operationalStatus).append("', ");
        sb.append("enabledState='").append(this.enabledState).append("', ");
        sb.append("PID='").append(this.PID).append("', ");
        sb.append("edgeFabricId='").append(this.edgeFabricId).append("'");
        return sb.toString();
    }
}
