package com.obroren.dcm.zoning.common.model;

import com.obroren.dcm.domain.model.zoning.ZoneDbInfo;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.zoning.common.util.ZoneDatabaseConverter;
import com.obroren.dcm.zoning.common.util.ZoningUtil;

/**
 * Zone database info extended with derived and client-side state.
 */
public class ZoneDbInfoEx extends ZoneDbInfo {

	/**
	 * Local serial UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Logger.
	 */
	private static final Logger log = LoggerFactory.getLogger(ZoneDbInfoEx.class);

	private Boolean hasTiZones;
	private boolean modified;
	private String activeZoneSetName;
	private String seedSwitchFosVersion;
	private boolean hasSpecialZones;
	private String maxZoneDbSize;

	private boolean isFabricSupportsPeerZone;
	private String checksum;

	/**
	 * Constructor.
	 */
	public ZoneDbInfoEx() {
	}

	/**
	 * Constructor.
	 * 
	 * @param source
	 *            is a valid Zone Database Info
	 */
	public ZoneDbInfoEx(final ZoneDbInfo source) {
		setConfigId(source.getConfigId());
		setActiveContent(source.getActiveContent());
		setCreated(source.getCreated());
		setCreatedBy(source.getCreatedBy());
		setDefaultZoneStatus(source.getDefaultZoneStatus());
		String definedContent = source.getDefinedContent();
		setDefinedContent(definedContent);
		setFabricId(source.getFabricId());
		setId(source.getId());
		setLastApplied(source.getLastApplied());
		setLastAppliedBy(source.getLastAppliedBy());
		setLastModified(source.getLastModified());
		setLastModifiedBy(source.getLastModifiedBy());
		setMcdataDefaultZone(source.getMcdataDefaultZone());
		setMcdataSafeZone(source.getMcdataSafeZone());
		setName(source.getName());
		setOffline(source.getOffline());
		setTiZoneContent(source.getTiZoneContent());
		setZoneConfigSize(source.getZoneConfigSize());
		setZoneTxnSupported(source.getZoneTxnSupported());
		setTxnStatus(source.getTxnStatus());
		setZoneAvailableSize(source.getZoneAvailableSize());
		// The max zone DB size follows the last \u0005 separator of the defined content.
		setMaxZoneDbSize(definedContent != null && !definedContent.isEmpty() && definedContent.indexOf('\u0005') != -1
				? definedContent.substring(definedContent.lastIndexOf('\u0005') + 1) : "");

		if (ZoningUtil.isDefinedContainsSplecilaZones(definedContent))
			setSpecialZonesAvailable(true);
	}

	/**
	 * Builds the info from a zone database, generating the content strings.
	 * 
	 * @param source
	 */
	public ZoneDbInfoEx(final ZoneDatabase source) {
		setCreated(source.getCreated());
		setCreatedBy(source.getCreatedBy());
		setDefaultZoneStatus(source.getDefaultZoneStatus());
		setFabricId(source.getFabricId());
		setId(source.getId());
		setLastApplied(source.getLastApplied());
		setLastAppliedBy(source.getLastAppliedBy());
		setLastModified(source.getLastModified());
		setLastModifiedBy(source.getLastModifiedBy());
		setMcdataDefaultZone(source.getMcdataDefaultZone());
		setMcdataSafeZone(source.getMcdataSafeZone());
		setName(source.getName());
		setOffline(source.getOffline());
		setZoneConfigSize(source.getZoneConfigSize());
		setZoneTxnSupported(source.getZoneTxnSupported());
		setTxnStatus(source.getTxnStatus());

		setActiveZoneSetName(source.getEffectiveZoneSetName());
		setActiveContent(ZoneDatabaseConverter.buildActiveZoneSetStrFromActiveZoneDatabase(source));
		setTiZoneContent(ZoneDatabaseConverter.buildTiZoneStrFromZoneDatabase(source));
		setDefinedContent(ZoneDatabaseConverter.buildZDBStrFromZoneDatabase(source));
		setMaxZoneDbSize(source.getMaxZoneDBSizeValue());
	}

	/**
	 * Set the FOS version of the seed switch.
	 * 
	 * @param fosVersion
	 *            the FOS version.
	 */
	public void setSeedSwitchFosVersion(final String fosVersion) {
		this.seedSwitchFosVersion = fosVersion;
	}

	/**
	 * Return the FOS version of the seed switch.
	 * 
	 * @return the seedSwitchFosVersion.
	 */
	public String getSeedSwitchFosVersion() {
		return this.seedSwitchFosVersion;
	}

	public String getActiveZoneSetName() {
		if (activeZoneSetName == null) {
			computeActiveZoneSetName();
		}
		return activeZoneSetName;
	}

	private void computeActiveZoneSetName() {
		String active = getActiveContent();
		if (active != null) {
			int index = active.indexOf("|");
			if (index > 0) {
				activeZoneSetName = active.substring(0, index);
			} else {
				this.activeZoneSetName = "";
			}
		}
	}

	public void setActiveZoneSetName(String name) {
		activeZoneSetName = name;
	}

	public boolean isOffline() {
		Short offline = getOffline();
		return offline != null ? (offline.intValue() == 1) : false;
	}

	public void setOffline(boolean offline) {
		super.setOffline(offline ? (short) 1 : (short) 0);
	}

	@Override
	public void setTiZoneContent(String tiZoneContent) {
		super.setTiZoneContent(tiZoneContent);
		hasTiZones = null;
	}

	/**
	 * Lazily parses the TI zone count from the TI zone content.
	 * 
	 * @return whether TI zones are present
	 */
	public boolean hasTiZones() {
		if (hasTiZones == null) {
			computeHasTiZones();
		}
		return hasTiZones;
	}

	private void computeHasTiZones() {
		String tiZone = getTiZoneContent();
		if (tiZone == null || tiZone.length() == 0) {
			hasTiZones = Boolean.FALSE;
		} else {
			int beg = tiZone.indexOf("--BEGIN TI_ZONE_INFO");
			int end = tiZone.indexOf("--END TI_ZONE_INFO");
			if ((beg > -1) && (end > beg)) {
				String count = tiZone.substring(
						beg + "--BEGIN TI_ZONE_INFO".length(), end).trim();

				String[] split = count.split("=");
				if (split.length > 1) {
					int tiCount = Integer.parseInt(split[1].trim());
					hasTiZones = tiCount > 0 ? Boolean.TRUE : Boolean.FALSE;
				} else {
					hasTiZones = Boolean.FALSE;
				}
			} else {
				hasTiZones = Boolean.FALSE;
			}
		}
	}

	/**
	 * @return the modified
	 */
	public boolean isModified() {
		return modified;
	}

	/**
	 * @param modified
	 *            the modified to set
	 */
	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public boolean isDefaultZoneNoAccess() {
		return !booleanOf(getDefaultZoneStatus());
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("\n").append("isModified=").append(this.isModified());
		sb.append("\n").append("Defined: ").append(this.getDefinedContent());
		sb.append("\n").append("Active: ").append(this.getActiveContent());
		sb.append("\n").append("TI: ").append(this.getTiZoneContent());
		return sb.toString();
	}

	private boolean booleanOf(Short value) {
		return value != null && value.intValue() == 1;
	}

	/**
	 * @return hasSpecialZones
	 */
	public boolean hasSpecialZones() {
		return hasSpecialZones;
	}

	/**
	 * @param hasSpecialZones
	 */
    public void setSpecialZonesAvailable(boolean hasSpecialZones) {
		this.hasSpecialZones = hasSpecialZones;
	}
	
	public String getMaxZoneDbSize() {
		return this.maxZoneDbSize;
	}
	
	/**
	 * 
	 * @param maxZoneDbSize
	 */
	public void setMaxZoneDbSize(String maxZoneDbSize) {
		this.maxZoneDbSize = maxZoneDbSize;
	}

	public void setIsFabricSupportsPeerZone(boolean isFabricSupportsPeerZone) {
		this.isFabricSupportsPeerZone = isFabricSupportsPeerZone;
	}

	public boolean isFabricSupportsPeerZone() {
		return this.isFabricSupportsPeerZone;
	}

	/**
	 * @return the checksum
	 */
	public String getChecksum() {
		return checksum;
	}

	/**
	 * @param checksum the checksum to set
	 */
	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}
}
