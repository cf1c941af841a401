/*
 * Collects shared constants: lookup names for fabric assist services, name server type, role and
 * online-state codes, FRU type labels, auxiliary thread pool sizing, port blocking codes and port
 * status or health labels. Interface fields are implicitly public, static and final, so every
 * value here is a compile-time constant readable without an instance.
 */
package com.obroren.dcm.common.util;

/**
 *  This interface contains all the apis which are constants or semi constants for Fabric assist service
 *
 */
public interface FASConstants {
    public String FA_SERVICE_JNDI_NAME = "fas/FAServiceBean";
    public String ZONEDB_SERVICE_JNDI_NAME = "fas/ZoneDBServiceBean";
    public String FA_SERVICE_MGMT_JNDI_NAME = "fas/FAServiceMBean";
    public String FA_SERVICE_MGMT_OBJECT_NAME = "FAServiceMBean";
    
    // Nameserver type 
    public int NS_TYPE_PHYSICAL = 0 ;
    /**
     * Type codes run from 0 to 5; NS_TYPE_MIXED below reuses 5, so a code of 5 cannot tell FCoE
     * and mixed apart.
     */
    public int NS_TYPE_VIRTUAL = 1 ;
    public int NS_TYPE_NPV = 2;
    public int NS_TYPE_ISCSI = 3;
    public int NS_TYPE_BOTH = 4;
    public int NS_TYPE_FCOE = 5;
    // Same value as NS_TYPE_FCOE
    public int NS_TYPE_MIXED = 5;
    
    // nameserver roles
    public int NS_ROLE_UNKNOWN = 0;
    public int NS_ROLE_INITIATOR = 1;
    public int NS_ROLE_TARGET = 2;
    public int NS_ROLE_BOTH = 3;

    // nameserver online states
    public int NS_ONLINE_MISSING = 3;
    /**
     * Online-state codes: false 0, partial 1, true 2, and missing 3.
     */
    public int NS_ONLINE_TRUE = 2;
    public int NS_ONLINE_PARTIAL = 1;
    public int NS_ONLINE_FALSE = 0;
        
    // fru types
    public String FRU_POWERSUPPLY = "POWER SUPPLY";
    public String FRU_FAN = "FAN";
	public String FRU_WWNCARD = "WWN";
    
    // thread pool constants
    public String AUXILLARY_TASK_THREAD_POOL = "AuxillaryTaskThreadPool";
    /**
     * The pool keeps one core thread, grows to at most two, and queues up to QUEUE_SIZE tasks.
     */
    public int ATT_POOL_MAX_SIZE = 2;
    public int ATT_POOL_CORE_SIZE = 1;
    public int QUEUE_SIZE = 25;
    public long KEEP_ALIVE = 500L;
    
    // port blocking states
    public short PORT_NOT_BLOCKED = 0;
    public short PORT_BLOCKED = 1;
    
    /**
     * Display labels compared as exact strings, including the space in "No Light".
     */
    public String PORT_STATUS_ONLINE = "Online";
    public String PORT_STATUS_OFFLINE = "Offline";
    public String PORT_STATUS_DISABLED = "Disabled";
    public String PORT_STATUS_ENABLED = "Enabled";
    public String PORT_STATUS_NOLIGHT = "No Light";  
    
    public String PORT_HEALTH_UNKNOWN = "Unknown";
    public String PORT_HEALTH_HEALTHY = "Healthy";

    // other constants
    public String TE_Port = "TE-Port";
    public String DEVICE_CREATED = "DEVICE_CREATED";
	public String PORT_PERSISTENCE_STATUS = "Persistently disabled port";
	public String PORT_DECOMMISSION_STATUS = "Decommissioned";
	public String ZERO_ADDRESS = "0.0.0.0";

}
