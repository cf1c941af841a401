/*
 * Extends the stored alias member with a zone member type, a parent alias name and display fields
 * such as device type, port, vendor, switch, hex value and FC address. Its identity is a key built
 * from parent alias name, type and value. Only setParentName rebuilds that key, so changing the
 * type or value afterwards leaves it stale until setParentName runs again. equals compares keys
 * and hashCode hashes only the value. Every type setter goes through setMemberTypeValue, so the
 * enum and the inherited short type stay in step.
 */
package com.obroren.dcm.zoning.common.model;

import com.obroren.dcm.domain.model.zoning.ZoneAliasMember;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ZoneAliasMemberEx extends ZoneAliasMember implements Serializable, ZoneMemberInterface
{
    /**
     * Stays null after the no-arg constructor until a type is set; isOfTypeD_P then throws
     * NullPointerException.
     */
    private ZoneMemberType memberType;
    private String parentAliasName;
    private String key;  // Zone alias name + "_#_" member type + "_#_" + value
    private String endDeviceType = "";
    private boolean onlineState = false;
    private String portName = "";
    private String vendorName = "";
    private String switchName = "";
    private String HexValue = "";
    private String fcAddress = "";
    private boolean isPrincipalMember = false;

    public ZoneAliasMemberEx()
    {
        // no-arg
    }

    public ZoneAliasMemberEx(ZoneAliasMember aliasMember)
    {
        // Copies only ID, alias ID, value and type. The type is unboxed to short, so a null type
        // throws NullPointerException. Display fields and the principal flag keep their defaults,
        // which is why clone sets them itself.
        super.setId(aliasMember.getId());
        super.setZoneAliasId(aliasMember.getZoneAliasId());
        super.setValue(aliasMember.getValue());
        // The parent name is not set here, so the key stays null until setParentName is called;
        // until then equals matches only this member itself.
        setMemberTypeValue(aliasMember.getType());
    }

    @Override
    public int getParentId()
    {
        // The parent ID is stored as the inherited zone alias ID.
        return super.getZoneAliasId();
    }
    
    @Override
    public void setParentId(int parentId)
    {
        super.setZoneAliasId(parentId);
    }
    
    @Override
    public ZoningElementType getZoningElementType()
    {
        return ZoningElementType.ZONE_ALIAS_MEMBER;
    }

    @Override
    public String getName()
    {
        return getValue();
    }
    
    @Override
    public void setMemberType(ZoneMemberType type)
    {
        // Goes through the repository short, so the enum and the inherited type come from the same
        // conversion; the key is not updated.
        setMemberTypeValue(type.toRepositoryType());
    }

    @Override
    public ZoneMemberType getMemberType()
    {
        return memberType;
    }

    public boolean isOfTypeD_P()
    {
        return memberType.equals(ZoneMemberType.D_P);
    }

    @Override
    public void setType(Short type)
    {
        setMemberTypeValue(type);
    }

    @Override
    public void setParentName(String aliasName)
    {
        // Rebuilds the key from the current type and value as well as the new name.
        this.parentAliasName = aliasName;
        createKey();
    }

    @Deprecated
    public void setParentZoneAliasName(String aliasName)
    {
        setParentName(aliasName);
    }

    @Deprecated
    public String getParentZoneAliasName()
    {
        return getParentName();
    }

    @Override
    public String getParentName()
    {
        return parentAliasName;
    }

    @Override
    public String getKey()
    {
        return key;
    }

    public void setKey(String newKey)
    {
        // Overwrites the key without checking its format; clone uses this to carry over the
        // source's key exactly.
        this.key = newKey;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("ID: ").append(getId());
        sb.append(", type: ").append(getType());
        sb.append(", value: ").append(getValue());
        sb.append(", ZoneAlias ID: ").append(getZoneAliasId());
        sb.append(", ZoneAlias name: ").append(getParentName());
        return sb.toString();
    }

    @Override
    public boolean equals(Object otherMember)
    {
        if (otherMember instanceof ZoneAliasMemberEx)
        {
            String otherKey = ((ZoneAliasMemberEx) otherMember).getKey();
            // The identity check lets a member with a null key equal itself, but two distinct
            // members with null keys are never equal. Members with the same parent name, type and
            // value are equal even when their IDs differ.
            return this == otherMember || (otherKey != null && otherKey.equals(this.getKey()));
        }
        else
        {
            return false;
        }
    }

    //Create the key that is name + "_#_" member type + "_#_" + value
    private void createKey()
    {
        StringBuffer sb = new StringBuffer();
        // A null parent name is appended as the text null, so setParentName(null) still produces a
        // non-null key.
        sb.append(this.parentAliasName);
        sb.append("_#_");
        sb.append(this.getType());
        sb.append("_#_");
        sb.append(this.getValue());
        this.key = sb.toString();
    }

    private void setMemberTypeValue(short memberTypeValue)
    {
        // The inherited type is written from the enum, not from the argument, so both fields hold
        // the same mapping.
        this.memberType = ZoneMemberType.toZoneMemberType(memberTypeValue);
        super.setType(memberType.toRepositoryType());
    }

    @Override
    public void setEndDeviceType(String endDeviceType)
    {
        this.endDeviceType = endDeviceType;
    }

    @Override
    public String getEndDeviceType()
    {
        return endDeviceType;
    }
    
    @Override
    public boolean isOnlineState()
    {
        return onlineState;
    }

    @Override
    public void setOnlineState(boolean onlineState)
    {
        this.onlineState = onlineState;
    }


    @Override
    public String getPortName()
    {
        return portName;
    }

    @Override
    public void setPortName(String portName)
    {
        this.portName = portName;
    }

    @Override
    public String getVendorName()
    {
        return vendorName;
    }

    @Override
    public void setVendorName(String vendorName)
    {
        this.vendorName = vendorName;
    }

    @Override
    public String getSwitchName()
    {
        return switchName;
    }

    @Override
    public void setSwitchName(String switchName)
    {
        this.switchName = switchName;
    }
    
    /**
     * IDs cannot be changed through this class: setId has no effect. The constructor writes the
     * ID directly to super, and clone copies the ID through that constructor.
     */
    @Override
    public void setId(int id)
    {
        // NO-OP
    }

    @Override
    public int hashCode()
    {
        // Uses only the value, which is also part of the key; a null value throws
        // NullPointerException.
        return getValue().hashCode();
    }
    
    @Override
    public String getHexValue()
    {
        return HexValue;
    }
    
    @Override
    public void setHexValue(String hexValue)
    {
        HexValue = hexValue;
    }

    @Override
    public Object clone() {
        ZoneAliasMemberEx aliasMemberExCopy = new ZoneAliasMemberEx(this);
        
        aliasMemberExCopy.setId(this.getId());
        aliasMemberExCopy.setZoneAliasId(this.getZoneAliasId());
        aliasMemberExCopy.setValue(this.getValue());
        aliasMemberExCopy.setMemberType(this.memberType);
        // setParentName builds a fresh key, and setKey then replaces it with the source's key, so
        // a stale or null key is copied as is. For a source with a null parent name and a null
        // key, the key briefly becomes null_#_ followed by type and value, and then ends as null.
        aliasMemberExCopy.setParentName(this.parentAliasName);
        aliasMemberExCopy.setKey(this.key);
        aliasMemberExCopy.setEndDeviceType(this.endDeviceType);
        aliasMemberExCopy.setOnlineState(this.onlineState);
        aliasMemberExCopy.setPortName(this.portName);
        aliasMemberExCopy.setVendorName(this.vendorName);
        aliasMemberExCopy.setSwitchName(this.switchName);
        aliasMemberExCopy.setHexValue(this.HexValue);
        aliasMemberExCopy.setFcAddress(this.fcAddress);
        aliasMemberExCopy.setIsPrincipalMember(this.isPrincipalMember());
        
        return aliasMemberExCopy;
    }

    @Override
    public String getFcAddress()
    {
        return fcAddress;
    }

    @Override
    public void setFcAddress(String fcAddress)
    {
        this.fcAddress = fcAddress;
    }
    
    /**
     * Not part of the key or of equals; clone carries it over.
     */
    public void setIsPrincipalMember(boolean isPrincipalMember)
    {
        this.isPrincipalMember = isPrincipalMember;
    }
    
    public boolean isPrincipalMember()
    {
        return isPrincipalMember;
    }
}
