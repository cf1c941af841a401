package com.obroren.dcm.common.util;

/**
 * Enumeration of Dcm Editions
 * 
 */
public enum Edition {
	
	/** Unknown */
	UNKNOWN("Unknown", 0),
	
	/** 'Other' */
	OTHER("Other", 1),
	
	/** Professional Edition*/
	PROFESSIONAL("PE", 2),
	
	/** Professional Plus Edition*/
	PROFESSIONAL_PLUS("PPE", 3),

	/** Enterprise Edition */
	ENTERPRISE("EE", 4),

	/** Operations Center Edition */
	OPERATIONS_CENTER("SE", 5);

	
	
	/** The string name of the Dcm Edition */
	private String name;

	/** ID of Dcm Edition */
	private int id;

	/**
	 * Constructs a new Edition
	 * 
	 * @param name The string name
	 * @param id The edition id
	 */
	private Edition(String name, int id) {
		// name is the short edition code that getEdition(String) matches; id is the value
		// getEdition(int) matches.
		this.name = name;
		this.id = id;
	}

	/**
	 * @return The name
	 */
	public final String getName() {
		return (this.name);
	}

	/**
	 * @return id of the edition
	 */
	public final int getId() {
		return (this.id);
	}

	/**
	 * Gets the edition from the given name
	 * 
	 * @param name The name to find
	 * @return The Dcm Edition or UNKNOWN if not found
	 */
	public static Edition getEdition(String name) {
		// Matching ignores case, so "pe" finds PROFESSIONAL; null or unmatched names give UNKNOWN.
		Edition ret = Edition.UNKNOWN;
		
		// getName is called on the constant, so a null argument is just a non-match.
		for (Edition os : values()) {
			if (os.getName().equalsIgnoreCase(name)) {
				ret = os;
				break;
			}
		}
		return ret;
	}

    /**
     * Gets the edition with the given id
     * 
     * @param editionValue The id to find
     * @return The Dcm Edition or UNKNOWN if not found
     */
    public static Edition getEdition(int editionValue) {
    	// Ids 0 to 5 are unique, so the first match is the only one; any other id gives UNKNOWN.
    	Edition ret = Edition.UNKNOWN;
        
        for (Edition os : values()) {
            if (os.getId() == editionValue) {
                ret = os;
                break;
            }
        }
        
        return ret;
    }

}
