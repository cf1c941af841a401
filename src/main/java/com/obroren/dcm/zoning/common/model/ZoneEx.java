/*
 * Extends a zone record with its members and aliases, cached name checks, boolean views over the
 * short-valued activate and failover fields, and copy helpers. Members sit in an insertion-ordered
 * map keyed by each member's getKey(). Aliases sit in an insertion-ordered map keyed by alias
 * name, beside a separate name set that the add, remove and rename methods update together with
 * the map. setType always recomputes zoningElementType. setName re-parents every member and
 * rebuilds the member map. clone gives the copy fresh maps that hold cloned members.
 */
package com.obroren.dcm.zoning.common.model;

import com.obroren.dcm.domain.model.zoning.Zone;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.zoning.common.ZoningAdminException;
import com.obroren.dcm.zoning.common.util.ZoningUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class ZoneEx extends Zone implements Serializable, ZoningElement, Cloneable {

	private static final Logger log = LoggerFactory
			.getLogger(ZoneEx.class.getName());
	private static final char LEFT_ANGLE_BRACKET = '<';
	private static final char RIGHT_ANGLE_BRACKET = '>';

	private ZoningElementType zoningElementType;
	/**
	 * Declared as HashMap but built as LinkedHashMap, so member iteration, and so the first-match
	 * lookups by id or value and the toString output, follow insertion order.
	 */
	private HashMap<String, ZoneMemberEx> zoneMemberMap = new LinkedHashMap<String, ZoneMemberEx>();
	/**
	 * Can hold names with no matching ZoneAliasEx, because addZoneAliasName and addZoneAliasNames
	 * touch only this set and not zoneAliases.
	 */
	private Collection<String> zoneAliasNames = new LinkedHashSet<String>();
	/**
	 * Cache for isRedirectionElement: -1 means not yet computed, 0 false, 1 true. setName does not
	 * reset it, so the result from the first non-null name is kept.
	 */
	private int redirectionMarker=-1;
	/**
	 * Same -1/0/1 cache scheme as redirectionMarker, used by isMSFRElement.
	 */
	private int msfrMarker=-1;
	private Map<String, ZoneAliasEx> zoneAliases = new LinkedHashMap<String, ZoneAliasEx>();
    boolean isDirty = false;
    boolean isInActiveZoneCfg = false;
    boolean isPeerZone = false;
    boolean isTargetDrivenZone = false;

	/**
	 * Ends with type 2 and zoningElementType ZONE, because the delegated constructor calls
	 * setType(2).
	 */
	public ZoneEx() {
		this(null, ZoningElementType.ZONE);
	}

	/**
	 * Field initializers run before this body, so setName finds an empty member map, and
	 * setType(2) sets zoningElementType to ZONE.
	 */
	public ZoneEx(String name) {
		setName(name);
		setId(-1);
		setType(2);
		setSubType(0);
	}

	/**
	 * A null zoneType throws NullPointerException at the equals check. The assignment below is
	 * overwritten by setType, which maps type 2 to ZONE and 8 to TI_ZONE. So TI_ZONE stays
	 * TI_ZONE, and every other element type passed in ends up as ZONE.
	 */
	public ZoneEx(String name, ZoningElementType zoneType) {
		setName(name);

        setId(-1);

		zoningElementType = zoneType;
		setSubType(0);

        setType(2);

        if(zoneType.equals(ZoningElementType.TI_ZONE)) {
            setType(8);
        }
		log.trace("Constructed ZoneEx: {0}", this);
	}

	/**
	 * Copies the id, name, db id, type and activate/failover fields from a plain Zone. The member
	 * and alias collections start empty. setActivate here takes a Short, so it resolves to the
	 * overload inherited from Zone, not the boolean one below.
	 */
	public ZoneEx(Zone zone) {
		setId(zone.getId());
		setName(zone.getName());
		setZoneDbId(zone.getZoneDbId());
		setSubType(zone.getSubType());
		setType(zone.getType());
		setActivate(zone.getActivate());
		setConfiguredActivate(zone.getConfiguredActivate());
		setConfiguredFailover(zone.getConfiguredFailover());
        setEnabledActivate(zone.getEnabledActivate());
		setEnabledFailover(zone.getEnabledFailover());
		log.trace("Constructed ZoneEx: {0}", this);
	}

	/**
	 * A null name returns false without caching anything, so a later call can still classify the
	 * zone once it has a name.
	 */
	public boolean isRedirectionElement() {
		if(redirectionMarker<0) {
			String name = this.getName();
			if(name == null){
				return false;
			}
			 // For example, a name like "red_1109abc" caches 1, and any name without one of these
			 // prefixes caches 0.
			 redirectionMarker = (name.startsWith("red_0917")  ||
						name.startsWith("red_1109") ||
						name.startsWith("red_______base") ||
						name.startsWith("lsan_red_0917") ||
						name.startsWith("lsan_red_1109") )? 1 : 0;
		}
		return (redirectionMarker > 0);
	}

	/**
	 * The classification itself is done by ZoningUtil.isMSFRZone. The null-name guard leaves the
	 * marker at -1, the same as in isRedirectionElement.
	 */
	public boolean isMSFRElement() {
		if(msfrMarker<0) {
			String name = this.getName();
			if(name == null){
				return false;
			}
			 msfrMarker = ZoningUtil.isMSFRZone(this)?1:0;
		}
		return (msfrMarker > 0);
	}

	/**
	 * A null type is stored as 2, and the derived element type is then ZONE.
	 */
	@Override
	public void setType(Integer type) {
		log.trace("setType with type: {0}, on {1}", type, getName());
		if (null == type) {
			type = 2;
		}
		super.setType(type);
		setZoningElementType(type);
	}

	/**
	 * Only 2 maps to ZONE. Every other value, not only 8, maps to TI_ZONE.
	 */
	protected void setZoningElementType(int type) {
		if (type == 2) {
			zoningElementType = ZoningElementType.ZONE;
		} else {
			zoningElementType = ZoningElementType.TI_ZONE;
		}
		log.trace("Set ZoningElementType to {0}, based on arg type {1}, on {2}", zoningElementType, type, getName());
	}

	public Collection<ZoneAliasEx> getZoneAliases() {
		return zoneAliases.values();
	}

	/**
	 * Merges into the existing aliases rather than replacing them. Null entries are skipped, and
	 * an alias whose name is already present replaces the earlier object.
	 */
	public void setZoneAliases(Collection<ZoneAliasEx> zoneAliases) {
		for (ZoneAliasEx zoneAlias : zoneAliases) {
			if (zoneAlias != null) {
				this.zoneAliases.put(zoneAlias.getName(), zoneAlias);
				this.zoneAliasNames.add(zoneAlias.getName());
			}
		}
	}

	public ZoneAliasEx getZoneAlias(String name) {
		return zoneAliases.get(name);
	}

	/**
	 * Uses the principal flag of the first alias member. An alias with no members throws
	 * NoSuchElementException at next().
	 */
	public void addZoneAlias(ZoneAliasEx zoneAlias) {
		// This is to maintain isPrincipal in ZoneAlias with that of its member.
		// TODO: As of now taking the 1st member isPrincipal value.
		addZoneAlias(zoneAlias,zoneAlias.getZoneAliasMembers().iterator().next().isPrincipalMember());
	}

	/**
	 * The flag is set on every member and on the alias inside the loop, so an alias with no
	 * members keeps its own flag. An alias with the same name as an existing one replaces it in
	 * the map.
	 */
	public void addZoneAlias(ZoneAliasEx zoneAlias, boolean isPrincipalMember) {
		// This is to maintain isPrincipal in ZoneAlias with that of its member.
		Collection<ZoneAliasMemberEx> aliases = zoneAlias.getZoneAliasMembers();
		for(ZoneAliasMemberEx zoneAliasMemberEx : aliases) {
			zoneAliasMemberEx.setIsPrincipalMember(isPrincipalMember);
            zoneAlias.setIsPrincipalMember(isPrincipalMember);
		}
		zoneAliases.put(zoneAlias.getName(), zoneAlias);
		zoneAliasNames.add(zoneAlias.getName());
	}

	public boolean removeZoneAlias(ZoneAliasEx zoneAlias) {
		return removeZoneAlias1(zoneAlias);
	}

	/**
	 * Removes by name. Returns true only if the alias map held an entry under that name, whatever
	 * the name set held.
	 */
	public boolean removeZoneAlias1(ZoneAliasEx zoneAlias) {
		zoneAliasNames.remove(zoneAlias.getName());
		return zoneAliases.remove(zoneAlias.getName()) != null;

	}

	@Override
	public ZoningElementType getZoningElementType() {
		return zoningElementType;
	}

	/**
	 * Writes the enabled-activate field, not the field that getActivate returns.
	 */
	public void setActivate(boolean activate) {
		setActivateEnabled(activate);
	}

	public boolean isActivate() {
		return isActivateEnabled();
	}

	/**
	 * Each of these boolean setters stores 1 for true and 0 for false.
	 */
	public void setFailoverEnabled(boolean enabled) {
		super.setEnabledFailover(shortFor(enabled));
	}

	public void setFailoverConfigured(boolean configured) {
		super.setConfiguredFailover(shortFor(configured));
	}

	public void setActivateEnabled(boolean enabled) {
		super.setEnabledActivate(shortFor(enabled));
	}

	public void setActivateConfigured(boolean configured) {
		super.setConfiguredActivate(shortFor(configured));
	}

	/**
	 * True only when the stored value is exactly 1. Null and any other value read as false.
	 */
	public boolean isFailoverEnabled() {
		return booleanOf(getEnabledFailover());
	}

	public boolean isFailoverConfigured() {
		return booleanOf(getConfiguredFailover());
	}

	public boolean isActivateEnabled() {
		return booleanOf(getEnabledActivate());
	}

	public boolean isActivateConfigured() {
		return booleanOf(getConfiguredActivate());
	}

	/**
	 * A null stored value is reported as 0.
	 */
	@Override
	public Short getActivate() {
		Short activate = super.getActivate();
		return (activate != null)?activate:0;
	}

	/**
	 * Keeps the given collection itself, so later alias-name changes write into the caller's
	 * collection.
	 */
	public void setZoneAliasNames(Collection<String> zoneAliasNames) {
		this.zoneAliasNames = zoneAliasNames;
	}

	public Collection<String> getZoneAliasNames() {
		return this.zoneAliasNames;
	}

	public Collection<ZoneMemberEx> getZoneMembers() {
		return zoneMemberMap.values();
	}

	/**
	 * Goes through addZoneMember, so each member is re-parented. A member with an existing key
	 * overwrites that entry.
	 */
	public void setZoneMembers(Collection<ZoneMemberEx> zoneMembers) {
		for (ZoneMemberEx zmx : zoneMembers) {
			addZoneMember(zmx);
		}
	}

	/**
	 * Each element must be a ZoneMemberEx, or the cast throws ClassCastException.
	 */
	public void setZoneMembersFromInterface(Collection<ZoneMemberInterface> zoneMembers) {
		for (ZoneMemberInterface zmx : zoneMembers) {
			addZoneMember((ZoneMemberEx)zmx);
		}
	}

	/**
	 * The parent name and id are set before getKey is read. A member with the same key as an
	 * existing one replaces it.
	 */
	public void addZoneMember(ZoneMemberEx zoneMember) {
		zoneMember.setParentName(this.getName());
		zoneMember.setParentId(this.getId());
		this.zoneMemberMap.put(zoneMember.getKey(), zoneMember);
	}

	public void addZoneAliasName(String zoneAliasName) {
		zoneAliasNames.add(zoneAliasName);
	}

	public void removeZoneAliasName(String zoneAliasName) {
		zoneAliasNames.remove(zoneAliasName);
	}

	public void addZoneAliasNames(Collection<String> names) {
		zoneAliasNames.addAll(names);
	}

	public boolean hasZoneAliasName(String zoneAliasName) {
		return zoneAliasNames.contains(zoneAliasName);
	}

	public ZoneMemberEx getZoneMember(String key) {
		return zoneMemberMap.get(key);
	}

	/**
	 * Linear scan that returns the first match in insertion order. Members with a null id are
	 * skipped, so a null argument finds nothing.
	 */
	public ZoneMemberEx getZoneMemberById(Integer id) {
		for (Iterator<ZoneMemberEx> iter = getZoneMembers().iterator(); iter
				.hasNext();) {
			ZoneMemberEx zmx = iter.next();
			if (zmx.getId() != null && zmx.getId().equals(id)) {
				return zmx;
			}
		}
		return null;
	}

	/**
	 * Every member must have a non-null value, or equals throws NullPointerException. Returns the
	 * first match.
	 */
	public ZoneMemberEx getZoneMemberByValue(String value) {
		for (Iterator<ZoneMemberEx> iter = getZoneMembers().iterator(); iter
				.hasNext();) {
			ZoneMemberEx zmx = iter.next();
			if (zmx.getValue().equals(value)) {
				return zmx;
			}
		}
		return null;
	}

	/**
	 * Removing through the values-view iterator removes from zoneMemberMap itself. Every member
	 * with that id is removed.
	 */
	public void removeZoneMemberById(Integer id) {
		for (Iterator<ZoneMemberEx> iter = getZoneMembers().iterator(); iter
				.hasNext();) {
			ZoneMemberEx zmx = iter.next();
			if (zmx.getId() != null && zmx.getId().equals(id)) {
				iter.remove();
			}
		}
	}

	public void removeZoneMember(ZoneMemberEx zoneMember) {
		removeZoneMember1(zoneMember);
	}

	/**
	 * Removes by key, so a different object with the same key is removed too.
	 */
	public boolean removeZoneMember1(ZoneMemberEx zoneMember) {
		if (zoneMember != null) {
			return this.zoneMemberMap.remove(zoneMember.getKey()) != null;
		} else {
			return false;
		}
	}

	/**
	 * Clears all three collections together, which keeps the alias map and the name set in step.
	 */
	public void removeAllZoneMembersAliases() {
		this.zoneMemberMap.clear();
		this.zoneAliasNames.clear();
		this.zoneAliases.clear();
	}

	/**
	 * Removes every member with that value, not just the first. Returns true if at least one was
	 * removed.
	 */
	public boolean removeZoneMemberByValue(String value) {
		boolean success = false;
		for (Iterator<ZoneMemberEx> iter = getZoneMembers().iterator(); iter
				.hasNext();) {
			ZoneMemberEx zmx = iter.next();
			if (zmx.getValue().equals(value)) {
				iter.remove();
				success = true;
			}
		}
		return success;
	}

	public void removeZoneAliasNames(Collection<String> names) {
		zoneAliasNames.removeAll(names);
	}

	/**
	 * Renames the alias object in place and re-keys it. The name set is updated only if it held
	 * the old name. An unknown oldName changes nothing.
	 */
	public void updateZoneAliasName(String oldName, String newName) {
		ZoneAliasEx zoneAlias = zoneAliases.remove(oldName);
		if (zoneAlias != null) {
			zoneAlias.setName(newName);
			zoneAliases.put(zoneAlias.getName(), zoneAlias);
			if (zoneAliasNames.remove(oldName)) {
				zoneAliasNames.add(newName);
			}
		}
	}

	/**
	 * With no members and no aliases the answer is true. Example: one WWN member plus an alias
	 * holding a D_P member gives false from the alias loop.
	 */
	public boolean hasOnlyWwnMemberTypes() {
		Collection<ZoneMemberEx> zoneMembers = getZoneMembers();
		Collection<ZoneAliasEx> zoneAliases = getZoneAliases();
		boolean isOnlyWwnMemberType = true;
		if (zoneMembers.size() == 0 && zoneAliases.size() == 0) {
			return isOnlyWwnMemberType = true;
		}
		for (ZoneMemberEx zmx : getZoneMembers()) {
			ZoneMemberType zoneMemberType = zmx.getMemberType();
			if (zoneMemberType == ZoneMemberType.WWN ||
					zoneMemberType == ZoneMemberType.VIRTUAL_PORT_WWN) {
				continue;
			} else {
				isOnlyWwnMemberType = false;
				break;
			}
		}
		Iterator<ZoneAliasEx> zaIter = zoneAliases.iterator();
		while (zaIter.hasNext()) {
			ZoneAliasEx alias = zaIter.next();
			for (ZoneAliasMemberEx zoneAliasMember : alias.getZoneAliasMembers()) {
				if (zoneAliasMember.getMemberType() != ZoneMemberType.WWN &&
						zoneAliasMember.getMemberType() != ZoneMemberType.VIRTUAL_PORT_WWN) {
					isOnlyWwnMemberType = false;
					break;
				}
			}
		}
		return isOnlyWwnMemberType;
	}

	/**
	 * Unlike hasOnlyWwnMemberTypes, the empty case gives false here. Example: two D_P members and
	 * no aliases give true.
	 */
	public boolean hasOnlyDCommaPMemberTypes() {
		Collection<ZoneMemberEx> zoneMembers = getZoneMembers();
		Collection<ZoneAliasEx> zoneAliases = getZoneAliases();
		boolean isOnlyDCommaPMemberType = true;
		if (zoneMembers.size() == 0 && zoneAliases.size() == 0) {
			return isOnlyDCommaPMemberType = false;
		}
		for (ZoneMemberEx zmx : getZoneMembers()) {
			if (zmx.getMemberType() != ZoneMemberType.D_P) {
				isOnlyDCommaPMemberType = false;
				break;
			}
		}
		Iterator<ZoneAliasEx> zaIter = zoneAliases.iterator();
		while (zaIter.hasNext()) {
			ZoneAliasEx alias = zaIter.next();
			for (ZoneAliasMemberEx zoneAliasMember : alias.getZoneAliasMembers()) {
				if (zoneAliasMember.getMemberType() != ZoneMemberType.D_P) {
					isOnlyDCommaPMemberType = false;
					break;
				}
			}
		}
		return isOnlyDCommaPMemberType;
	}

	/**
	 * getType() must not be null. Type 8 is the TI zone value that appendProperties also tests
	 * for.
	 */
	public boolean isTiZoneType() {
		return(8 == getType().intValue());
	}


    public boolean isDirty() {
        return this.isDirty;
    }

    public void setDirty(boolean isDirty) {
        this.isDirty = isDirty;
    }

    public boolean isInActiveZoneCfg() {
        return this.isInActiveZoneCfg;
    }

    public void setIsInActiveZoneCfg(boolean isInActiveZoneCfg) {
        this.isInActiveZoneCfg = isInActiveZoneCfg;
    }

	/**
	 * Runs from the constructors while the member map is still empty. On a later rename it pushes
	 * the new parent name into every member.
	 */
	@Override
	public void setName(String name) {
		super.setName(name);
		Collection<ZoneMemberEx> members = this.getZoneMembers();
		Collection<ZoneMemberEx> tmpMembers = new ArrayList<ZoneMemberEx>();
		for (ZoneMemberEx member : members) {
			member.setParentName(name);
			tmpMembers.add(member);
		}
		// Re-inserts each member under the key read after the parent change, so lookups use the
		// current keys. Members whose keys now match collapse to the last one.
		this.zoneMemberMap.clear();
		for (ZoneMemberEx member : tmpMembers) {
			this.zoneMemberMap.put(member.getKey(), member);
		}
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Example output: "ID: -1, name: z1, type = Zone, ZoneAlias names: <a,b>, Zone members: "
		// followed by each member on its own indented line in angle brackets.
		StringBuffer sb = new StringBuffer();
		sb.append("ID: ")
			.append(getId())
			.append(", name: ")
			.append(super.getName());
		appendProperties(sb);
		sb.append(", ZoneAlias names: ");
		appendAliasNamesString(sb);
		sb.append(", Zone members: ");
		appendMembersString(sb);
		return sb.toString();
	}

	protected void appendMembersString(StringBuffer sb){
		for (ZoneMemberEx zmx : getZoneMembers()) {
			sb.append("\n      ").append(LEFT_ANGLE_BRACKET).append(zmx.toString()).append(RIGHT_ANGLE_BRACKET);
		}
	}

	private void appendAliasNamesString(StringBuffer sb) {
		sb.append(LEFT_ANGLE_BRACKET);
		for (String name : getZoneAliasNames()) {
			sb.append(name).append(',');
		}
		// With no names the last character is '<', so nothing is deleted and the result is "<>".
		if (sb.charAt(sb.length() - 1) == ',') {
			sb.deleteCharAt(sb.length() - 1);
		}
		sb.append(RIGHT_ANGLE_BRACKET);
	}

	private void appendProperties(StringBuffer sb) {
		// Only type 8 prints the four activate and failover flags.
		if (8 == getType().intValue()) {
			sb.append(", type = TI Zone");
			sb.append(", failover enabled = ").append(isFailoverEnabled());
			sb.append(", failover configured = ").append(
					isFailoverConfigured());
			sb.append(", activate enabled = ").append(isActivateEnabled());
			sb.append(", activate configured = ").append(
					isActivateConfigured());
		} else {
			sb.append(", type = Zone");
		}
	}

	/**
	 * Any nonzero value gives "true", which is looser than booleanOf, where only 1 counts.
	 */
	protected String booleanFor(short value) {
		return (value == 0 ? "false" : "true");
	}

	private Short shortFor(boolean value) {
		return (value ? (short) 1 : (short) 0);
	}

	private boolean booleanOf(Short value) {
		return (value != null && value.intValue() == 1);
	}

	@Override
	public void setId(int id) {
		super.setId(id);
	}

	/**
	 * Clones the zone together with copies of its zone members, alias names and aliases.
	 * @return clone object deep copy
	 */
	@Override
	public Object clone(){
		ZoneEx zoneExCopy = null;
		try{
			// super.clone is shallow, so the copy shares the maps until they are replaced here.
			// That has to happen before the members and aliases are added, or the original would
			// change.
			zoneExCopy = (ZoneEx) super.clone();
			zoneExCopy.zoneMemberMap = new LinkedHashMap<String, ZoneMemberEx>();
			zoneExCopy.zoneAliases = new LinkedHashMap<String, ZoneAliasEx>();
			Collection<ZoneAliasEx> zoneAliasCollection = this.zoneAliases.values();
			zoneExCopy.setZoneMembers(cloneZoneMembers());
			zoneExCopy.setZoneAliasNames(cloneZoneMembersNames());

			for(ZoneAliasEx aliasEx  : zoneAliasCollection){
				ZoneAliasEx aliasExCopy = (ZoneAliasEx)aliasEx.clone();
				// The source alias's principal flag is passed on, and addZoneAlias then copies it
				// onto the cloned alias members.
				zoneExCopy.addZoneAlias(aliasExCopy,aliasEx.isPrincipalMember());
			}
			return zoneExCopy;
		}catch(CloneNotSupportedException ex){
			log.error("Error Occured while cloning");
			throw new ZoningAdminException("Internal Error occured while cloning Zone");
		}

	}


	/**
	 * Deep copy delegates to clone(); otherwise only zone members and alias names are copied, not the aliases.
	 * @return clone object
	 */
	protected Object clone(boolean isDeepCopy){
		ZoneEx zoneExCopy = null;
		try{
			// The shallow path clones the members and copies the name set. The new alias map holds
			// the same ZoneAliasEx objects as the original.
			if(isDeepCopy){
				return this.clone();
			}
			zoneExCopy = (ZoneEx) super.clone();
			zoneExCopy.zoneMemberMap = new LinkedHashMap<String, ZoneMemberEx>();
			zoneExCopy.zoneAliases = new LinkedHashMap<String, ZoneAliasEx>(this.zoneAliases);
			zoneExCopy.setZoneAliasNames(this.cloneZoneMembersNames());
			zoneExCopy.setZoneMembers(cloneZoneMembers());
			return zoneExCopy;
		}catch(CloneNotSupportedException ex){
			log.error("Error Occured while cloning");
			throw new ZoningAdminException("Internal Error occured while cloning Zone");
		}

	}

	/**
	 * Returns clones in insertion order in a new list. Parent fields are set when the list is
	 * added to a zone through setZoneMembers.
	 */
	public Collection<ZoneMemberEx> cloneZoneMembers(){
		Collection<ZoneMemberEx> zoneMemberColl = this.getZoneMembers();
		Collection<ZoneMemberEx> zoneMemberCopyColl = new ArrayList<ZoneMemberEx>();
		for(ZoneMemberEx zoneMember : zoneMemberColl){
			ZoneMemberEx zoneMemberCopy = (ZoneMemberEx)zoneMember.clone();
			zoneMemberCopyColl.add(zoneMemberCopy);
		}
		return zoneMemberCopyColl;
	}

	/**
	 * Copies the alias names into a new insertion-ordered set, which the copy then owns.
	 */
	private LinkedHashSet<String> cloneZoneMembersNames(){
		return (LinkedHashSet<String>)new LinkedHashSet<String>(this.getZoneAliasNames()).clone();
	}

	/**
	 * Rebuilds the member map in order. Each member whose value equals the old element's value is
	 * swapped for newMember under newMember's key, which keeps the principal flag if the replaced
	 * member had it. Both elements must be zone or LSAN zone members. newMember is stored without
	 * setParentName or setParentId. Example: members with values v1 and v2, replacing v2 with C,
	 * gives the v1 member then C, and returns true.
	 */
	public boolean replaceZoneMemberByValue(ZoningElement zoneMemberElement , ZoningElement newMember) {
		boolean success = false;
		HashMap<String, ZoneMemberEx> replaceZoneMemberMap = new LinkedHashMap<String, ZoneMemberEx>();;
		for (String memberKey : zoneMemberMap.keySet()) {
				boolean replaced = false;
				if(ZoningElementType.ZONE_MEMBER.equals(zoneMemberElement.getZoningElementType()) ||
						ZoningElementType.LSAN_ZONE_MEMBER.equals(zoneMemberElement.getZoningElementType())){
					ZoneMemberEx memberEx = (ZoneMemberEx)zoneMemberElement;
					String memberValue = zoneMemberMap.get(memberKey).getValue();
					if (memberValue.equals(memberEx.getValue())) {
						log.info("the members inside");
						if(ZoningElementType.ZONE_MEMBER.equals(newMember.getZoningElementType()) ||
								ZoningElementType.LSAN_ZONE_MEMBER.equals(newMember.getZoningElementType())){
							ZoneMemberEx memberToReplace = (ZoneMemberEx)newMember;
							if(zoneMemberMap.get(memberKey).isPrincipalMember()) {
								memberToReplace.setIsPrincipalMember(true);
							}
							replaceZoneMemberMap.put(memberToReplace.getKey() , memberToReplace);
							log.info("the members outside");
							success = true;
							replaced = true;
						}
					}
				}
				if (!replaced) {
					replaceZoneMemberMap.put(memberKey, zoneMemberMap.get(memberKey));
				}
		}
		// The map is swapped only when the rebuilt map differs from the current one.
		if(!replaceZoneMemberMap.equals(zoneMemberMap)) {
			zoneMemberMap.clear();
			zoneMemberMap = replaceZoneMemberMap;
		}
		return success;
	}

    public void setIsPeerZone(boolean isPeerZone) {
        this.isPeerZone = isPeerZone;
    }

    /**
     * Setting true also marks the zone as a peer zone. Setting false leaves isPeerZone unchanged.
     */
    public void setIsTargetDrivenZone(boolean isTargetDrivenZone) {
        this.isTargetDrivenZone = isTargetDrivenZone;
        if(isTargetDrivenZone) {
            this.isPeerZone = isTargetDrivenZone;
        }
    }

    public boolean isPeerZone() {
        return isPeerZone;
    }

    public boolean isTargetDrivenZone() {
        return isTargetDrivenZone;
    }

}
