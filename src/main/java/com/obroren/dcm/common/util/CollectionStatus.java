package com.obroren.dcm.common.util;

/**
 * Data Collection Status values.
 */
public enum CollectionStatus {

    /** Request succeeded */
    SUCCESS(200),

    /** ID was not found */
    NOT_FOUND(404),

    /** Response was not modified. */
    NOT_MODIFIED(304),

    /** Request timed out */        
    CLIENT_TIMEOUT(408),

    /** Request was not authorized (login failed) */
    NOT_AUTHORIZED(401),

    /** Access was unauthorized */
    ACCESS_FORBIDDEN(403),
    
    /** WebLicense is lost */
    WEBLICENSE_LOST(303),

    /**  Other failure of unknown source */
    OTHER_FAILURE(900),

    /** WWN Change failure. */
    WWN_CHANGE_FAILURE(901),

    /** General communication error with an SSL server */
    GENERAL_SSL_COMMUNICATION_ERROR(4000),

    /** SSL handshake failure */
    SSL_HANDSHAKE_ERROR(4001),

    /** General certificate error. */
    GENERAL_CERTIFICATE_ERROR(4002),

    /** Certificate validation failure. */
    CERTIFICATE_VALIDATION_FAILURE(4003),

    /** Certificate encoding error */
    CERTIFICATE_ENCODING_ERROR(4004),

    /** Certificate is expired */
    CERTIFICATE_EXPIRED(4005),

    /** Certificate is not yet valid */
    CERTIFICATE_NOT_YET_VALID(4006),

    /** Parsing error for certificate from server */
    CERTIFICATE_PARSING_ERROR(4007),

    /** Host name verification failed */
    HOSTNAME_VERIFICATION_FAILURE(4008),

    /**   Authentication failed when connecting to chassis */
    AUTHENTICATION_ERROR(1),

    /** Chassis cannot be reached from management station */
    UNREACHABLE_ERROR(2),

    /**  Temporary condition which can be retried, like chassis busy status. */
    CHASSIS_NOT_READY_ERROR(3),

    /** Database error during data collection. */
    DB_ERROR(4),

    /**  Runtime error during data collection. */
    RUNTIME_ERROR(5),

    /**  Error occurred during netconf operation. */
    NETCONF_ERROR(6),

    /**  Device is not yet ready for collection. */
    DEVICE_NOT_READY_ERROR(7);

    /** Accessed value */
    private int collectionStatus;

    /**
     * Constructs collection status type
     */
    private CollectionStatus(int collectionStatus) {
        // Codes mix HTTP-style values (2xx to 4xx), local failure codes (1 to 7 and 900s) and SSL
        // or certificate codes (4000s); each must stay unique for the lookup to work.
        this.collectionStatus = collectionStatus;
    }

    /**
     * Gets the collection status for the given value, or SUCCESS if none matches
     * 
     * @param status  collection status
     */
    public static final CollectionStatus getCollectionStatus(int status) {
        // Unknown codes map to SUCCESS, so a new failure code that is not added here would be read
        // as success.
        CollectionStatus returnValue = SUCCESS;
        for (CollectionStatus cfs: values()) {
            if (status == cfs.collectionStatus) {
                returnValue = cfs;
                break;
            }
        }
        return returnValue;
    }

    /**
     * Gets collection status value 
     */
    public int getValue() {
        return this.collectionStatus;
    }

}
