package com.obroren.dcm.zoning.common.model;

import com.obroren.dcm.domain.model.zoning.ZoneDb;

import java.io.Serializable;
import java.util.Date;

/**
 * Carries the meta-data information that is common for all zone databases.
 * 
 */
public class ZoneDatabaseMetaData implements Serializable {

	private int zoneDbId;
	private boolean offline;
	private String databaseName;
	private Date created;
	private Date lastSavedToFabric;
	private Date lastSavedToOffline;
	private String currentUser;
	private String fabricName;
	private int fabricId;
	private String lastModifiedBy;

	/**
	 * Fills the meta-data from the given zone database.
	 * 
	 * @param zoneDb
	 * @param currentUser
	 */
	public void init(ZoneDb zoneDb, String currentUser) {
		// A null zoneDb throws here, before any field is set. currentUser is stored as passed and
		// is not read from zoneDb.
		setZoneDbId(zoneDb.getId());
		// The database keeps offline as a nullable Short. Null or any value other than 1 (for
		// example 0 or 2) maps to false.
		Short offlineShort = zoneDb.getOffline();
		setOffline(offlineShort != null && offlineShort.intValue() == 1);

		setCreated(zoneDb.getCreated());
		setCurrentUser(currentUser);
		setDatabaseName(zoneDb.getName());
		// The database's last-applied time becomes the last save to the fabric, and its
		// last-modified time becomes the last offline save.
		setLastSavedToFabric(zoneDb.getLastApplied());
		setLastSavedToOffline(zoneDb.getLastModified());
		setLastModifiedBy(zoneDb.getLastModifiedBy());
		// init never sets fabricName, so a value set earlier through setFabricName stays as it
		// was.
		setFabricId(zoneDb.getFabricId());
	}

	/**
	 * @return the zoneDbId
	 */
	public int getZoneDbId() {
		return zoneDbId;
	}

	/**
	 * @param zoneDbId
	 *            the zoneDbId to set
	 */
	public void setZoneDbId(int zoneDbId) {
		this.zoneDbId = zoneDbId;
	}

	/**
	 * @param offline
	 *            the offline to set
	 */
	public void setOffline(boolean offline) {
		this.offline = offline;
	}

	/**
	 * @return the offline
	 */
	public boolean isOffline() {
		return offline;
	}

	/**
	 * @return the databaseName
	 */
	public String getDatabaseName() {
		return databaseName;
	}

	/**
	 * @param databaseName
	 *            the databaseName to set
	 */
	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	/**
	 * @return the created
	 */
	public Date getCreated() {
		return created;
	}

	/**
	 * @param created
	 *            the created to set
	 */
	public void setCreated(Date created) {
		this.created = created;
	}

	/**
	 * @return the lastSavedToFabric
	 */
	public Date getLastSavedToFabric() {
		return lastSavedToFabric;
	}

	/**
	 * @param lastSavedToFabric
	 *            the lastSavedToFabric to set
	 */
	public void setLastSavedToFabric(Date lastSavedToFabric) {
		this.lastSavedToFabric = lastSavedToFabric;
	}

	/**
	 * @return the lastSavedToOffline
	 */
	public Date getLastSavedToOffline() {
		return lastSavedToOffline;
	}

	/**
	 * @param lastSavedToOffline
	 *            the lastSavedToOffline to set
	 */
	public void setLastSavedToOffline(Date lastSavedToOffline) {
		this.lastSavedToOffline = lastSavedToOffline;
	}

	/**
	 * @return the currentUser
	 */
	public String getCurrentUser() {
		return currentUser;
	}

	/**
	 * @param currentUser
	 *            the currentUser to set
	 */
	public void setCurrentUser(String currentUser) {
		this.currentUser = currentUser;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Neither fabricName nor fabricId is printed. Null fields such as an unset date print as
		// "null" and do not fail.
		sb.append("ZoneDatabaseMetaData").append("\n")
				.append("ZoneDatabase ID = ").append(getZoneDbId())
				.append(", name = ").append(getDatabaseName())
				.append(", offline = ").append(isOffline()).append(",\n")
				.append("created = ").append(getCreated()).append(",\n")
				.append("updated = ").append(getLastSavedToOffline())
				.append(", by ").append(getLastModifiedBy()).append(",\n")
				.append("last saved to fabric = ")
				.append(getLastSavedToFabric()).append(",\n")
				.append("users = ").append(getCurrentUser());
		return sb.toString();
	}

	public String getFabricName() {
		return fabricName;
	}

	public int getFabricId() {
		return fabricId;
	}

	public void setFabricName(String fabricName) {
		this.fabricName = fabricName;
	}

	public void setFabricId(int fabricId) {
		this.fabricId = fabricId;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

}
