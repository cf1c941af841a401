/*
 * Holds a zone alias and its members in a LinkedHashMap keyed by each member's key, so iteration
 * follows insertion order and a member whose key is already present replaces the earlier one. The
 * add and set methods give each member this alias's name as its parent name, which rebuilds the
 * member's key before it becomes the map key. addZoneAliasMemberCopy stores members untouched, and
 * clone relies on that. Lookups and removals by ID or value scan the members in order, and equals
 * compares the name and the member sets.
 */
package com.obroren.dcm.zoning.common.model;

import com.obroren.dcm.domain.model.zoning.ZoneAlias;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ZoneAliasEx extends ZoneAlias implements Serializable, ZoningElement, Cloneable
{

    private Map<String, ZoneAliasMemberEx> aliasMemberMap = new LinkedHashMap<String, ZoneAliasMemberEx>();
    private boolean isPrincipalMember = false;

    public ZoneAliasEx()
    {
        setName("");
        setId(-1);
    }

    public ZoneAliasEx(String name)
    {
        setName(name);
        setId(-1);

    }
    /**
     * Copies only ID, name and zone DB ID, so the members and principal flag of a ZoneAliasEx
     * argument are not carried over.
     */
    public ZoneAliasEx(ZoneAlias zoneAlias)
    {
        super.setId(zoneAlias.getId());
        super.setName(zoneAlias.getName());
        super.setZoneDbId(zoneAlias.getZoneDbId());
    }
    
    @Override
    public ZoningElementType getZoningElementType()
    {
        return ZoningElementType.ZONE_ALIAS;
    }

    /**
     * Returns the map's live values view, so removing through its iterator removes the member from
     * this alias.
     */
    public Collection<ZoneAliasMemberEx> getZoneAliasMembers()
    {
        return aliasMemberMap.values();
    }

    /**
     * Adds to the existing members without clearing them, and unlike addZoneAliasMember leaves
     * each member's parent ID unchanged.
     */
    public void setZoneAliasMembers(Collection<ZoneAliasMemberEx> aliasMembers)
    {
        for (ZoneAliasMemberEx zamx : aliasMembers)
        {
            zamx.setParentName(this.getName());
            aliasMemberMap.put(zamx.getKey(), zamx);
        }
    }
    
    /**
     * Each element must be a ZoneAliasMemberEx; otherwise the cast throws ClassCastException after
     * setParentName has already run on that element.
     */
    public void setZoneAliasMembersFromInterface(Collection<ZoneMemberInterface> aliasMembers)
    {
        for (ZoneMemberInterface zamx : aliasMembers)
        {
            zamx.setParentName(this.getName());
            aliasMemberMap.put(zamx.getKey(), (ZoneAliasMemberEx) zamx);
        }
    }

    public ZoneAliasMemberEx getZoneAliasMember(String key)
    {
        return aliasMemberMap.get(key);
    }

    public void addZoneAliasMember(ZoneAliasMemberEx aliasMember)
    {
        // The parent name must be set before put, because setParentName rebuilds the key that put
        // reads.
        aliasMember.setParentName(this.getName());
        aliasMember.setParentId(this.getId());
        aliasMemberMap.put(aliasMember.getKey(), aliasMember);
    }

    public void removeZoneAliasMember(ZoneAliasMemberEx aliasMember)
    {
        // Removes by the member's current key, so a member whose key changed after it was stored
        // is not found.
        aliasMemberMap.remove(aliasMember.getKey());
    }

    public void removeAllZoneAliasMember()
    {
        aliasMemberMap.clear();
    }

    public void removeZoneAliasMemberById(Integer id)
    {
        ZoneAliasMemberEx toRemove = getZoneAliasMemberById(id);
        if (toRemove != null)
        {
            removeZoneAliasMember(toRemove);
        }
    }
    
    public ZoneAliasMemberEx getZoneAliasMemberById(Integer id)
    {        
        // Linear scan in insertion order; returns the first match or null.
        for (ZoneAliasMemberEx zamx : getZoneAliasMembers())
        {
            if(zamx.getId().equals(id))
            {
                return zamx;
            }
        }
        return null;
    }

    public void removeZoneAliasMemberByValue(String value)
    {
        Iterator<ZoneAliasMemberEx> iter = getZoneAliasMembers().iterator();
        while (iter.hasNext())
        {
            ZoneAliasMemberEx zmx = iter.next();
            // A member with a null value throws NullPointerException here; every member with an
            // equal value is removed, whatever its type.
            if (zmx.getValue().equals(value))
            {
                iter.remove();
            }
        }
    }
    
    public ZoneAliasMemberEx getZoneAliasMemberByValue(String value)
    {
        Iterator<ZoneAliasMemberEx> iter = getZoneAliasMembers().iterator();
        while (iter.hasNext())
        {
            ZoneAliasMemberEx zmx = iter.next();
            if (zmx.getValue().equals(value))
            {
                return zmx;
            }
        }
        return null;
    }

    /**
     * An alias with no members returns true here, and likewise in hasOnlyDCommaPMemberTypes.
     */
    public boolean hasOnlyWwnMemberTypes()
    {
        for (ZoneAliasMemberEx zamx : getZoneAliasMembers())
        {
            if (zamx.getMemberType() != ZoneMemberType.WWN)
            {
                return false;
            }
        }
        return true;
    }

    public boolean hasOnlyDCommaPMemberTypes()
    {
        for (ZoneAliasMemberEx zamx : getZoneAliasMembers())
        {
            if (zamx.getMemberType() != ZoneMemberType.D_P)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Equal when the names match and both aliases have the same members. For example, an alias
     * with {a, b} and one with {a} are not equal, either way round. Member matching uses the
     * member's hashCode (value) and equals (key).
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof ZoneAliasEx)
        {
            ZoneAliasEx otherAlias = (ZoneAliasEx) obj;
            if (this.getName().equals(otherAlias.getName()))
            {
                //Check the members
                Set<ZoneAliasMemberEx> diffMembers = new HashSet<ZoneAliasMemberEx>();
                // The union of both member sets minus this alias's members leaves the other
                // alias's members that are missing here; for this {a} and other {a, c} that is
                // {c}, so the result is false.
                diffMembers.addAll(this.getZoneAliasMembers());
                diffMembers.addAll(otherAlias.getZoneAliasMembers());
                diffMembers.removeAll(this.getZoneAliasMembers());
                // The size check catches members present only in this alias, which the removal
                // above cannot expose.
                if (diffMembers.size() == 0
                    && this.getZoneAliasMembers().size() == otherAlias.getZoneAliasMembers().size())
                {
                    return true;
                }

            }
        }
        return false;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("ID: ").append(super.getId());
        sb.append(", name: ").append(super.getName());
        sb.append(", ZoneAlias members: ");
        appendMembersString(sb);
        return sb.toString();
    }

    private void appendMembersString(StringBuffer sb)
    {
        for (String key : aliasMemberMap.keySet())
        {
            sb.append("\n      <").append(aliasMemberMap.get(key).toString()).append(">");
        }        
    }
    
    @Override
    public void setId(int id)
    {
        super.setId(id);
    }
    
    public void setIsPrincipalMember(boolean isPrincipalMember)
    {
        this.isPrincipalMember = isPrincipalMember;
    }
    
    public boolean isPrincipalMember()
    {
        return isPrincipalMember;
    }
   
    @Override
    public Object clone()
    {
        // Starts from the no-arg constructor; its empty name and ID are overwritten below.
        ZoneAliasEx aliasExCopy = new ZoneAliasEx();
        
        Collection<ZoneAliasMemberEx> aliasMemberExColl = this.getZoneAliasMembers();
        
        for (ZoneAliasMemberEx aliasMemberEx : aliasMemberExColl)
        {
            // Each member is cloned, so changes to the copy's members do not reach this alias.
            ZoneAliasMemberEx aliasMemberExCopy = (ZoneAliasMemberEx) aliasMemberEx.clone();
            
            // Stored without setParentName or setParentId, so each copy keeps the key and alias ID
            // it was cloned with.
            aliasExCopy.addZoneAliasMemberCopy(aliasMemberExCopy);
        }

        aliasExCopy.setIsPrincipalMember(this.isPrincipalMember());
        aliasExCopy.setId(this.getId());
        aliasExCopy.setName(this.getName());
        aliasExCopy.setZoneDbId(this.getZoneDbId());
        
        // Always a plain ZoneAliasEx, also when clone is called on a subclass.
        return aliasExCopy;
    }
    
    /**
     * Neither parent name nor parent ID is touched and the key is not rebuilt; a member whose key
     * is still null is stored under the null key.
     */
    public void addZoneAliasMemberCopy(ZoneAliasMemberEx aliasMember)
    {
        aliasMemberMap.put(aliasMember.getKey(), aliasMember);
    }
    
    
}
