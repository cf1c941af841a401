/*
 * Zone subtype for LSAN zones that mirrors its name, id, backbone and edge fabric ids and member
 * keys into an LsanZoneDetails object. Alongside the members it tracks two duplicate-free lists of
 * fabric names, edge and source, and the LSAN fabric name accessors expose the edge list. A static
 * list shared by every instance records which fabrics take part in the LSAN setup. Adding a member
 * through addZoneMember records its fabric only when that fabric is in this list. Removing a
 * member drops its fabric name once no remaining member belongs to it.
 */
package com.obroren.dcm.zoning.common.model;

import com.obroren.dcm.domain.model.metasan.LsanZoneDetails;
import com.obroren.dcm.domain.model.zoning.LsanZoneMemberKey;
import com.obroren.dcm.zoning.common.util.ZoningUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class LsanZoneEx extends ZoneEx implements Serializable, ZoningElement {

	private LsanZoneDetails lsanZone;
	private List<String> edgeFabricNames;
	private List<String> sourceFabricsNames;
    private boolean toBeDeletedFromFabric = false;
    /**
     * Static and public, so it is shared across all instances; setFabricsInLsanSsetup replaces its
     * contents.
     */
    public static List<String> fabricsInLsanSetup = new ArrayList<String>();
    private boolean isCommonLsanPeerZoneWithDifference = false;
    private boolean isLocationEmbeddedLsan = false;

    /**
     * Takes the name and id from the details object and stores the active flag; the
     * single-argument form below passes true.
     */
    public LsanZoneEx(LsanZoneDetails lsanZone, boolean active) {
		super(lsanZone.getName(), ZoningElementType.LSAN_ZONE);
		edgeFabricNames = new ArrayList<String>();
		sourceFabricsNames = new ArrayList<String>();
		this.lsanZone = lsanZone;
		setIsInActiveZoneCfg(active);
		setId(lsanZone.getId());
	}

	public LsanZoneEx(LsanZoneDetails lsanZone) {
		this(lsanZone, true);
	}

	/**
	 * Builds fresh details holding only the name; the id and active flag are not set here.
	 */
	public LsanZoneEx(String name)
	{
		super(name, ZoningElementType.LSAN_ZONE);
		edgeFabricNames = new ArrayList<String>();
		sourceFabricsNames = new ArrayList<String>();
		lsanZone = new LsanZoneDetails();
		lsanZone.setName(name);
	}

	public void setBbFabricId(int theBbFabricId) {
		lsanZone.setBbFabricId(theBbFabricId);
	}

	public void setEdgeFabricId(int edgeFabricId) {
		lsanZone.setEdgeFabricId(edgeFabricId);
	}

	/**
	 * Calls the parent's addZoneMember directly, so the setup check in the override is skipped.
	 * The member's fabric name is recorded whatever the setup list holds, and a member key of zone
	 * id and value is added to the details.
	 */
	public void addMembers(LsanZoneMemberEx lsanMember) {
		super.addZoneMember(lsanMember);
		LsanZoneMemberKey lzMem = new LsanZoneMemberKey();
		lzMem.setLsanZoneId(lsanMember.getZoneId());
		lzMem.setMemberPortWwn(lsanMember.getValue());
		if( !edgeFabricNames.contains(lsanMember.getFabricName()) ) {
			edgeFabricNames.add(lsanMember.getFabricName());
		}
		lsanZone.addMember(lzMem);
	}

	public int getBbFabricId() {
		return lsanZone.getBbFabricId();
	}

	public int getEdgeFabricId() {
		return lsanZone.getEdgeFabricId();
	}

	/**
	 * Sorts the stored edge list in place, then joins the names with commas. For names B and A it
	 * returns "A, B" and leaves the list as A, B; an empty list gives an empty string, never null.
	 */
	public String getLsanFabricNamesString() {
		List<String> fabricNamesList = getLsanFabricNames();
		StringBuffer sb = new StringBuffer();

		if (fabricNamesList != null && !fabricNamesList.isEmpty()) {
			Collections.sort(fabricNamesList);
			for (int i = 0; i < fabricNamesList.size(); i++) {
				String name = fabricNamesList.get(i);
				if (i > 0 && fabricNamesList.size() > 1) {
					sb.append(", ");
				}
				sb.append(name);
			}
		}
		return sb.toString();
	}

	public List<String> getLsanFabricNames() {
		return edgeFabricNames;
	}

	/**
	 * Ignores null, empty and already listed names. Outside model loading, a location-based zone
	 * that already has source fabrics refuses new names: with source A, adding B is skipped unless
	 * isLoadingLsanModel is true.
	 */
	public void addLsanFabricName(String name, boolean isLoadingLsanModel) {
		if (name == null || name.isEmpty()) {
			return;
		}
		boolean isAdd = true;
		if (!edgeFabricNames.contains(name)) {
			if (!isLoadingLsanModel
					&& ZoningUtil.isLSANLocBasedZone(getName())
					&& !sourceFabricsNames.isEmpty())
				isAdd = false;

		} else
			isAdd = false;

		if (isAdd)
			edgeFabricNames.add(name);
	}

	/**
	 * Adds one name, skipping null, empty and duplicates; the list overload below applies this to
	 * each element.
	 */
	public void setSourceFabricsNames(String srcFabricName) {
		if (srcFabricName == null || srcFabricName.isEmpty()) {
			return;
		}
		if (!sourceFabricsNames.contains(srcFabricName)) {
			sourceFabricsNames.add(srcFabricName);
		}
	}

	public void setSourceFabricsNames(List<String> srcFabricNames) {
		for (String fabricName : srcFabricNames) {
			setSourceFabricsNames(fabricName);
		}
	}

	public void setEdgeFabricName(String m_fabricName) {
		if (m_fabricName == null || m_fabricName.isEmpty()) {
			return;
		}
		if (!edgeFabricNames.contains(m_fabricName)) {
			edgeFabricNames.add(m_fabricName);
		}
	}

	public List<String> getEdgeFabricNames() {
		return edgeFabricNames;
	}

	public void setEdgeFabricNames(List<String> edgeFabricNames) {
		for (String edgeFabricName : edgeFabricNames) {
			setEdgeFabricName(edgeFabricName);
		}
	}

	/**
	 * Returns the removed name, or null when it was not listed.
	 */
	public String removeLsanFabricName(String name) {
		if (!edgeFabricNames.contains(name)) {
			return null;
		}
		edgeFabricNames.remove(name);
		return name;
	}

	/**
	 * The fabric name is recorded only for LSAN members whose fabric is in the static setup list,
	 * and then under the rules of addLsanFabricName with loading off.
	 */
	@Override
	public void addZoneMember(ZoneMemberEx zoneMember) {
		super.addZoneMember(zoneMember);
		if (zoneMember instanceof LsanZoneMemberEx) {
			LsanZoneMemberEx member = (LsanZoneMemberEx) zoneMember;
			if (isFabricInLsanSetup(member.getFabricName()))
				addLsanFabricName(member.getFabricName(), false);
		}
	}

	/**
	 * After the parent removal, scans the remaining members for the same fabric. With members on
	 * F1, F1 and F2, removing the F2 one drops F2, while removing one F1 member keeps F1. Every
	 * remaining member must be an LsanZoneMemberEx for the cast in the scan.
	 */
	@Override
	public boolean removeZoneMember1(ZoneMemberEx zoneMember) {
		boolean success = super.removeZoneMember1(zoneMember);
		if (zoneMember instanceof LsanZoneMemberEx) {
			LsanZoneMemberEx member = (LsanZoneMemberEx) zoneMember;
			String memberFabricName = member.getFabricName();
			if (memberFabricName == null || memberFabricName.isEmpty()) {
				return success;
			}

			boolean hasFabricMembers = false;
			Iterator<ZoneMemberEx> iter = getZoneMembers().iterator();
			while (iter.hasNext()) {
				LsanZoneMemberEx zmx = (LsanZoneMemberEx) iter.next();
				if (memberFabricName.equals(zmx.getFabricName())) {
					hasFabricMembers = true;
				}
			}

			if (!hasFabricMembers) {
				removeLsanFabricName(member.getFabricName());
			}
		}
		return success;
	}

	/**
	 * Delegates to removeZoneMember1 so the fabric name bookkeeping also runs for removal by
	 * value.
	 */
	@Override
	public boolean removeZoneMemberByValue(String value) {
		LsanZoneMemberEx m1 = (LsanZoneMemberEx) this.getZoneMemberByValue(value);
		return removeZoneMember1(m1);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ID: ").append(getId());
		sb.append(", Name: ").append(super.getName());
		sb.append(", Activate = ").append(isInActiveZoneCfg());
		String lsanFabricNames = getLsanFabricNamesString();
		if (lsanFabricNames != null) {
			sb.append("Edge Fabrics = ").append(lsanFabricNames);
		}
		sb.append(", LSAN Zone members: ");
		appendMembersString(sb);
		return sb.toString();
	}

    public static boolean isFabricInLsanSetup(String fabricName) {
        return fabricsInLsanSetup.contains(fabricName);
    }

    /**
     * Clears the shared list and copies each name into a new String; every name must be non-null.
     */
    public static void setFabricsInLsanSsetup(Collection<String> lsanFabricNames) {
    	fabricsInLsanSetup.clear();
    	for (String name : lsanFabricNames) {
    		fabricsInLsanSetup.add(new String(name));
    	}
    }

    public static Collection<String> getFabricsInLsanSetup() {
        return fabricsInLsanSetup;
    }

    public void setToBeDeletedFromFabric(boolean toBeDeletedFromFabric) {
        this.toBeDeletedFromFabric = toBeDeletedFromFabric;
    }

    public boolean isToBeDeletedFromFabric() {
        return this.toBeDeletedFromFabric;
    }

    public void setIsCommonLsanPeerZoneWithDifference(
        boolean isCommonLsanPeerZoneWithDifference) {
        this.isCommonLsanPeerZoneWithDifference = isCommonLsanPeerZoneWithDifference;
    }

    public boolean isCommonLsanPeerZoneWithDifference() {
        return isCommonLsanPeerZoneWithDifference;
    }

    public List<String> getSourceFabricsNames() {
        return sourceFabricsNames;
    }

    public void setLocationEmbeddedLsan(boolean isLocationEmbeddedLsan) {
        this.isLocationEmbeddedLsan = isLocationEmbeddedLsan;
    }

    public boolean isLocationEmbeddedLsan() {
        return isLocationEmbeddedLsan;
    }

}
