/*
 * Lists violation categories, each with a numeric code, a display name and a label for the kind of
 * object it covers, and offers lookups by code, display name or constant name that fall back to
 * UNKNOWN. A group of instance checks and static list builders sort categories into dashboard
 * groups, and the initiator-target and ISL lists hold exactly the categories their matching checks
 * accept.
 */
package com.obroren.dcm.maps.shared;

import java.util.ArrayList;
import java.util.List;

public enum ViolationsCategory {

    /**
     * Each code equals the constant's declaration position, so valueOf(int) also finds a category
     * by its getValue code.
     */
    UNKNOWN(0, "Unknown", "Unknown"),
    PORT_HEALTH(1, "Port Health", "Ports"),
    TRAF_PERF(2, "Traffic Performance", "Ports / Flows"),
    EXTN_HEALTH(3, "Extension Health", "Circuits / Tunnels"),
    FABRIC_HEALTH(4, "Fabric Health", "Switches"),
    SW_RESOURCES(5, "Switch Resource", "Switches"),
    SW_POLICY_STATUS(6, "Switch Status Policy", "Switches"),
    FRU_HEALTH(7, "FRU Health", "Switches"),
    SEC_VIOLATIONS(8, "Security Violations", "Switches"),
    VM_VIOLATIONS(9, "Virtual Machine Violations", "Virtual Machines"),
    FABRIC_PERF_IMPACT(10, "Fabric Performance Impact", "Ports"),
    BACK_END_PORT_HEALTH(11, "BE Port Health", "Ports"),
    IO_LATENCY(12, "IO Latency", "Flows"),
    IO_PERFORMANCE(13, "IO Performance", "Flows"),
    IO_SCSI(14, "IO SCSI Health", "Flows"),
    SWITCH_HEALTH(15, "AMP Health", "Ports / Switches"),
    EXTN_GE_PORT_HEALTH(16,"Extension GE Port Health", "Ports");

    /**
     * Categories types
     */
    private static final String TYPE_UNKNOWN = "Unknown";
    private static final String TYPE_PORT = "Ports";
    private static final String TYPE_PORT_OR_TRUNK = "Ports / Flows";
    private static final String TYPE_CIRCUITS_OR_TUNNELS = "Circuits / Tunnels";
    private static final String TYPE_SWITCHES = "Switches";
    private static final String TYPE_PORTS_OR_SWITCHES = "Ports / Switches";
    private static final String TYPE_VM = "Virtual Machines";
    private static final String TYPE_FLOW = "Flows";
    /**
     * Alternate display names that getByName maps onto current categories when no display name
     * matches.
     */
    private static final String FCIP_HEALTH = "FCIP Health";
    private static final String EXTN_GE_PORT_HEALT = "Extension GE Port Healt";
    private static final String GE_PORT_HEALTH = "GE Port Health";
    
    private final int category;
    /**
     * Display name; it shares the word name with Enum.name(), so getName() gives "Port Health"
     * while name() gives "PORT_HEALTH".
     */
    private final String name;
    /**
     * Object-kind label, for example "Ports / Flows" for TRAF_PERF.
     */
    private final String type;

    private ViolationsCategory(final int category, final String name, final String type) {
        this.category = category;
        this.name = name;
        this.type = type;
    }

    private ViolationsCategory(final int ordinal) {
        this.category = ordinal;
        ViolationsCategory cat = valueOf(ordinal);
        this.name = cat.name;
        this.type = cat.type;
    }

    public int getValue() {
        return category;
    }

    public String getName() {
        return name;
    }
    
    public String getType() {
    	return type;
    }

    public static ViolationsCategory valueOf(final int ordinal) {
        // The loop scans every constant without breaking; positions are unique, so at most one
        // matches, and codes outside 0 to 16 stay UNKNOWN.
        ViolationsCategory ret = UNKNOWN;
        for(ViolationsCategory category : ViolationsCategory.values()) {
            if(ordinal == category.ordinal()) {
                ret = category;
            }
        }
        return ret;
    }

    /**
     * Returns ViolationsCategory with the specified name
     */
    public static ViolationsCategory getByName(final String name) {
        // Case-insensitive match on display name, so "port health" gives PORT_HEALTH; a null name
        // matches nothing and yields UNKNOWN.
        ViolationsCategory ret = UNKNOWN;
        for(ViolationsCategory category : ViolationsCategory.values()) {
            if(category.name.equalsIgnoreCase(name)) {
                ret = category;
            }
        }
        // Alias names are checked only after no display name matched, and compared
        // case-sensitively: "FCIP Health" gives EXTN_HEALTH, while "fcip health" stays UNKNOWN.
        if(ret == UNKNOWN) {
        	if(FCIP_HEALTH.equals(name)) {
        		ret = EXTN_HEALTH;
        	}else if(GE_PORT_HEALTH.equals(name)) {
        		ret = EXTN_GE_PORT_HEALTH;
            }else if(EXTN_GE_PORT_HEALT.equals(name)) {
        		ret = EXTN_GE_PORT_HEALTH;
            }
        }
        
        return ret;
    }

    /**
     * Returns ViolationsCategory with the specified enum name
     */
    public static ViolationsCategory getByEnumName(final String name) {
        // Matches the constant name ignoring case, so "port_health" gives PORT_HEALTH; no alias
        // fallback applies here.
        ViolationsCategory ret = UNKNOWN;
        for(ViolationsCategory category : ViolationsCategory.values()) {
            if(category.name().equalsIgnoreCase(name)) {
                ret = category;
            }
        }
        return ret;
    }
    
    public boolean isAMPCategory() {
    	// True only for the three IO categories and SWITCH_HEALTH.
    	boolean isSupported = false;
    	
    	switch (this) {
    	case IO_LATENCY:
    	case IO_PERFORMANCE:
    	case IO_SCSI:
    	case SWITCH_HEALTH:
    		isSupported = true;
    		break;
    	default:
    		isSupported = false;
    	}
    	
    	return isSupported;
    }

    public static List<ViolationsCategory> getAMPInitiatorTargetSupportedCategoriesList() {

        // Builds a new list on each call, so callers may modify it; it holds the same eight
        // categories isAMPDashboardIniatorTargetSupportedCategory accepts.
        List<ViolationsCategory> categories = new ArrayList<>();
        categories.add(PORT_HEALTH);
        categories.add(FRU_HEALTH);
        categories.add(BACK_END_PORT_HEALTH);
        categories.add(TRAF_PERF);
        categories.add(FABRIC_PERF_IMPACT);
        categories.add(IO_LATENCY);
        categories.add(IO_PERFORMANCE);
        categories.add(IO_SCSI);

        return categories;
    }
    
    public boolean isAMPDashboardIniatorTargetSupportedCategory() {
    	boolean isSupported = false;
    	
    	// Accepts the five ISL categories plus the three IO categories, but not SWITCH_HEALTH,
    	// even though isAMPCategory accepts it.
    	switch (this) {
    	case IO_LATENCY:
    	case IO_PERFORMANCE:
    	case IO_SCSI:
    	case PORT_HEALTH:
    	case FRU_HEALTH:
    	case BACK_END_PORT_HEALTH:
    	case TRAF_PERF:
    	case FABRIC_PERF_IMPACT:
    		isSupported = true;
    		break;
    	default:
    		isSupported = false;
    	}
    	
    	return isSupported;
    }
    
    public static List<ViolationsCategory> getAMPDashboardISLSupportedCategoryList() {
    	
    	// The five categories here are exactly those isAMPDashboardISLSupportedCategory accepts,
    	// and also the first five of the initiator-target list.
    	List<ViolationsCategory> categories = new ArrayList<>();
    	categories.add(PORT_HEALTH);
    	categories.add(FRU_HEALTH);
    	categories.add(BACK_END_PORT_HEALTH);
    	categories.add(TRAF_PERF);
    	categories.add(FABRIC_PERF_IMPACT);

    	return categories;
    }

    public static List<ViolationsCategory> getAmpSwitchHealthCategoryList() {

        List<ViolationsCategory> categories = new ArrayList<>();
        categories.add(SWITCH_HEALTH);

        return categories;
    }
    
    public boolean isAMPDashboardISLSupportedCategory() {
    	boolean isSupported = false;
    	
    	switch (this) {
    	case PORT_HEALTH:
    	case FRU_HEALTH:
    	case BACK_END_PORT_HEALTH:
    	case TRAF_PERF:
    	case FABRIC_PERF_IMPACT:
    		isSupported = true;
    		break;
    	default:
    		isSupported = false;
    	}
    	
    	return isSupported;
    }
    
    public boolean isAMPDashboardUnsupportedCategory() {
    	// Not the complement of the supported checks: UNKNOWN and EXTN_GE_PORT_HEALTH give false
    	// here and from both the ISL and initiator-target checks.
    	boolean isUnsupported = false;
    	
    	switch(this) {
    	case EXTN_HEALTH:
    	case FABRIC_HEALTH:
    	case SW_RESOURCES:
    	case SEC_VIOLATIONS:
    	case SW_POLICY_STATUS:
    	case VM_VIOLATIONS:
    		isUnsupported = true;
    		break;
    	default:
    		isUnsupported = false;
    	}
    	
    	return isUnsupported;
    }
}
