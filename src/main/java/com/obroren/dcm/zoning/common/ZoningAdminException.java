/*
 * Runtime exception for zoning administration failures that carries a category key, an operation
 * key, an error code and a description, plus optional fabric and zone identifiers and a map of
 * per-item errors. Every static create method routes through the seven-argument constructor. That
 * constructor delegates to the code-and-description constructor, then overwrites the keys looked
 * up there with the ones passed in. Identifiers a factory does not supply stay null, and the
 * setters let callers attach them later. The message is the error code, a colon and a space, then
 * the description, except in the message-only constructor.
 */
package com.obroren.dcm.zoning.common;

import com.obroren.dcm.zoning.common.util.CategoryKey;
import com.obroren.dcm.zoning.common.util.OperationKey;

import java.util.HashMap;
import java.util.Map;

public class ZoningAdminException extends RuntimeException {
	
	/**
	 * Per-item errors keyed by string; created empty and refilled only through setMultipleErrors,
	 * which copies entries in rather than replacing the map.
	 */
	private Map<String, Exception> multipleErrors = new HashMap<String, Exception>();
    private String errorCode;
    private String description;
    private CategoryKey categoryKey;
    private OperationKey operationKey;
    private String zoneDbName;
    private String fabricName;
    private String hostName;
    private Integer zoneDbid;
    private Integer fabricDbid;

    /**
     * The seven-argument constructor takes fabric dbid, zone dbid, fabric name, zone name in that
     * order; this factory fills only the zone dbid slot.
     */
    public static ZoningAdminException createWithZoneDbid(CategoryKey cat,
            OperationKey op, String message, Integer id) {
        return new ZoningAdminException(cat, op, message, null, id, null, null);
    }

    public static ZoningAdminException createWithZoneDbName(CategoryKey cat,
            OperationKey op, String message, String name) {
        return new ZoningAdminException(cat, op, message, null, null, null, name);
    }

    public static ZoningAdminException createWithFabricDbid(CategoryKey cat,
            OperationKey op, String message, Integer id) {
        return new ZoningAdminException(cat, op, message, id, null, null, null);
    }

    public static ZoningAdminException createWithFabricName(CategoryKey cat,
            OperationKey op, String message, String name) {
        return new ZoningAdminException(cat, op, message, null, null, name, null);
    }

    /**
     * Sets the fabric dbid and the zone database name together; the zone dbid and fabric name stay
     * null.
     */
    public static ZoningAdminException createWithFabricIdAndZoneDbName(CategoryKey cat,
    		OperationKey op, String message, Integer fabricId, String name) {
        return new ZoningAdminException(cat, op, message, fabricId, null, null, name);
    }

    public static ZoningAdminException createWithMessage(CategoryKey cat,
            OperationKey op, String message) {
        return new ZoningAdminException(cat, op, message, null, null, null, null);
    }
    
    /**
     * Builds a plain exception, then copies the given error map in; a null map leaves the per-item
     * map empty.
     */
    public static ZoningAdminException createWithMultipleErrors(CategoryKey cat,
            OperationKey op, String message, Map<String, ?extends Exception> errors) {
    	ZoningAdminException e = createWithMessage(cat, op, message);
    	e.setMultipleErrors(errors);
    	return e;
    }
    
    public ZoningAdminException(CategoryKey cat, OperationKey op, String message) {
    	this(cat, op, message, null, null, null, null);
    }
    
    /**
     * cat must be non-null because its error code becomes the message prefix. The delegated
     * constructor first derives both keys from the code and message text; the assignments below
     * replace them, so op wins even when it is null.
     */
    public ZoningAdminException(CategoryKey cat, OperationKey op, String message, 
    		Integer fabdbid, Integer zonedbid, String fabname, String zonename) {
    	this(cat.getErrorCode(), message);
    	this.categoryKey = cat;
    	this.operationKey = op;
    	this.fabricDbid = fabdbid;
    	this.zoneDbid = zonedbid;
    	this.fabricName = fabname;
    	this.zoneDbName = zonename;
    }
    
    public ZoningAdminException(String errorCode, String description) {
        super(errorCode + ": " + description);
        this.errorCode = errorCode;
        this.description = description;
        this.categoryKey = CategoryKey.getKeyFor(errorCode);
        this.operationKey = OperationKey.getKeyFor(description);
    }

    public ZoningAdminException(String errorCode, String description, Throwable causedBy) {
        super(errorCode + ": " + description, causedBy);
        this.errorCode = errorCode;
        this.description = description;
        this.categoryKey = CategoryKey.getKeyFor(errorCode);
        this.operationKey = OperationKey.getKeyFor(description);
    }

    /**
     * Leaves errorCode and description null, and looks both keys up from an empty string rather
     * than from the message.
     */
    public ZoningAdminException(String message) {
        super(message);
        this.categoryKey = CategoryKey.getKeyFor("");
        this.operationKey = OperationKey.getKeyFor("");
    }

    public CategoryKey getCategoryKey() {
        return categoryKey;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }
    
    public Integer getZoneDbid() {
		return zoneDbid;
	}

	public void setZoneDbid(Integer zoneDbid) {
		this.zoneDbid = zoneDbid;
	}

	public Integer getFabricDbid() {
		return fabricDbid;
	}

	public void setFabricDbid(Integer fabricDbid) {
		this.fabricDbid = fabricDbid;
	}

	public String getZoneDbName() {
		return zoneDbName;
	}

	public void setHostName(String name) {
		hostName = name;
	}
	
	public String getHostName() {
		return hostName;
	}
	
	public void setZoneDbName(String zoneDbName) {
		this.zoneDbName = zoneDbName;
	}

	public String getFabricName() {
		return fabricName;
	}

	public void setFabricName(String fabricName) {
		this.fabricName = fabricName;
	}
	
	public OperationKey getOperationKey() {
		return operationKey;
	}

	public void setOperationKey(OperationKey operationKey) {
		this.operationKey = operationKey;
	}
	
	/**
	 * A null argument keeps the current entries; otherwise the map is cleared and each entry
	 * copied in, so later changes to the caller's map do not show here.
	 */
	public void setMultipleErrors(Map<String, ?extends Exception> multiErrors) {
		if (multiErrors == null) {
			return;
		}
		
		multipleErrors.clear();
		for (String key : multiErrors.keySet()) {
			multipleErrors.put(key, multiErrors.get(key));
		}
	}
	
	/**
	 * Returns the internal map itself, so callers can change the stored errors directly.
	 */
	public Map<String, Exception> getMultipleErrors() {
		return multipleErrors;
	}
	
	public boolean hasMultipleErrors() {
		return (multipleErrors != null);
	}
}
