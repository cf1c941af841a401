/*
 * Adapts an LsanZoneMember to the ZoneMemberEx model. The zone ID and value setters write both the
 * wrapped member and the inherited fields, while the fabric name is kept only on the wrapped
 * member. The member type is fixed to WWN at construction, and both type setters ignore their
 * argument.
 */
package com.obroren.dcm.zoning.common.model;

import com.obroren.dcm.domain.model.metasan.LsanZoneMember;

import java.io.Serializable;

public class LsanZoneMemberEx extends ZoneMemberEx implements Serializable, ZoneMemberInterface
{
    private LsanZoneMember member;

    /**
     * Held only here, not on the wrapped member; defaults to 0.
     */
    private int edgeFabricID;

    public LsanZoneMemberEx()
    {
        this(new LsanZoneMember());
    }

    public LsanZoneMemberEx(LsanZoneMember member)
    {
        // Assigned before the setter calls below, because the overridden setZoneId and setValue
        // write through to it; a null argument throws NullPointerException on the next line.
        this.member = member;
        setZoneId(member.getLsanZoneId());
        setValue(member.getMemberPortWwn());
        // Calls super directly because this class's setMemberType ignores its argument.
        super.setMemberType(ZoneMemberType.WWN);
    }

    public String getFabricName()
    {
        return member.getFabricName();
    }

    public void setFabricName(String fabricName)
    {
        member.setFabricName(fabricName);
    }

    //Not supported
    @Override
    public void setMemberType(ZoneMemberType type)
    {
        // NO OP
    }

    @Override
    public Short getType()
    {
        // Fixed value that does not depend on the wrapped member; setType cannot change it.
        return (short) 2;
    }

    //Not supported
    @Override
    public void setType(Short type)
    {
        // NO OP
    }

    public LsanZoneMember getLsanZoneMember()
    {
        return member;
    }

    public void setEdgeFabricID(int edgeFabricID)
    {
        this.edgeFabricID = edgeFabricID;
    }
    
    public int getEdgeFabricID()
    {
        return edgeFabricID;
    }
    
    @Override
    public void setZoneId(Integer zoneId)
    {
        member.setLsanZoneId(zoneId);
        super.setZoneId(zoneId);
    }
    
    @Override
    public void setValue(String value)
    {
        member.setMemberPortWwn(value);
        super.setValue(value);
    }
    
    @Override
    public ZoningElementType getZoningElementType()
    {
        return ZoningElementType.LSAN_ZONE_MEMBER;
    }
    
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("ID: ").append(getId());
        sb.append(", type: ").append(getType());
        sb.append(", value: ").append(getValue());
        sb.append(", LSAN Zone ID: ").append(getZoneId());
        sb.append(", LSAN Zone name: ").append(getParentName());
        return sb.toString();
    }
}
