/*
 * Maps each zoning error category to a string error code and back again. Every constant overrides
 * the abstract getErrorCode with its own body, so each code lives in its constant rather than in a
 * field. getKeyFor does the reverse lookup by scanning values() in declaration order and returning
 * the first constant whose code matches, or UNKNOWN_CODE if none does. Some codes are shared by
 * two constants, so for each such pair the reverse lookup only returns the one declared first.
 */
package com.obroren.dcm.zoning.common.util;

/**
 * Enum describing the zoning error categories and their error codes
 *
 *
 */
public enum CategoryKey {

    /**
     * The lookup compares codes with exact, case-sensitive equals, so callers must pass a code
     * exactly as these methods return it.
     */
    DUPLICATE_ZONEDB{
        @Override
        public String getErrorCode(){
            return "Z_0001";
        }
    },

    FABRIC_NOT_FOUND{
        @Override
        public String getErrorCode(){
            return "Z_0002";
        }
    },

    ZONEDB_NOT_FOUND{
        @Override
        public String getErrorCode(){
            return "Z_0003";
        }
    },

    ZONEDB_FETCH_ERROR{
        @Override
        public String getErrorCode(){
            return "Z_0004";
        }

    },

    ZONEDB_PERSIST_FAILED{
        @Override
        public String getErrorCode(){
            return "Z_0005";
        }
    },
    ZONEDB_LOAD_FAILED{
        @Override
        public String getErrorCode(){
            return "Z_0006";
        }

    },
    NO_CREDENTIALS {
        @Override
        public String getErrorCode(){
            return "Z_0007";
        }
    },
    ADD_USER_FAILED {
        @Override
        public String getErrorCode(){
            return "Z_0008";
        }
    },
    REM_USER_FAILED {
        @Override
        public String getErrorCode(){
            return "Z_0009";
        }
    },
    NO_META_DATA {
        @Override
        public String getErrorCode(){
            return "Z_0013";
        }
    },
    LOAD_EFF_CFG {
        @Override
        public String getErrorCode(){
            return "Z_0014";
        }
    },
    ZONEDB_DELETE {
        @Override
        public String getErrorCode(){
            return "Z_0015";
        }
    },
    ZONEDB_SAVE{
        @Override
        public String getErrorCode(){
            return "Z_0016";
        }
    },
    SWITCH_CONFIG_FAILED{
        @Override
        public String getErrorCode(){
            return "Z_0017";
        }
    },
    /**
     * This code has no digits, unlike most here, but getKeyFor still finds it by exact match on
     * "Z_NOS".
     */
    SWITCH_CONFIG_NOS_FAILED{
        @Override
        public String getErrorCode(){
            return "Z_NOS";
        }
    },
    LSAN_FAILED{
        @Override
        public String getErrorCode(){
            return "Z_0018";
        }
    },
    BACKUP_MISSING{
        @Override
        public String getErrorCode(){
            return "Z_0020";
        }
    },
    CORRUPT_ZONEDB{
        @Override
        public String getErrorCode(){
            return "Z_0021";
        }
    },
    PROGRAMMING_ERROR{
        @Override
        public String getErrorCode(){
            return "Z_0022";
        }
    },
    PARAMETER_ERROR{
        @Override
        public String getErrorCode(){
            return "Z_0023";
        }
    },
    ROLLBACK_FAILED{
        @Override
        public String getErrorCode(){
            return "Z_0024";
        }
    },
    SEED_SW_MISSING{
        @Override
        public String getErrorCode(){
            return "Z_0025";
        }
    },
    CONFIG_BUF_SIZE{
        @Override
        public String getErrorCode(){
            return "Z_0026";
        }
    },
    JMS_FAILURE{
    	@Override
        public String getErrorCode(){
            return "Z_0027";
        }
    },
    CONNECT_FAILED{
    	@Override
        public String getErrorCode(){
            return "Z_0128";
        }
    },
    /**
     * Shares "Z_0028" with LOGOUT_FAILED. Because getKeyFor stops at the first match in
     * declaration order, getKeyFor("Z_0028") returns COMMIT_FAILED, never LOGOUT_FAILED.
     */
    COMMIT_FAILED{
    	@Override
        public String getErrorCode(){
            return "Z_0028";
        }
    },
    LOGOUT_FAILED{
    	@Override
        public String getErrorCode(){
            return "Z_0028";
        }
    },
    ACTIVATE_MMODEL_FAILED{
        @Override
            public String getErrorCode(){
                return "Z_0029";
            }
    },
    DEACTIVATE_MMODEL_FAILED{
        @Override
            public String getErrorCode(){
                return "Z_0030";
            }
    },
    /**
     * Shares "Z_0031" with INIT_FAILED. getKeyFor("Z_0031") yields INTEROP_MISMATCH because it is
     * declared first, so reordering these constants changes what the lookup returns.
     */
    INTEROP_MISMATCH {
        @Override
        public String getErrorCode() {
            return "Z_0031";
        }
    },
    INIT_FAILED {
        @Override
        public String getErrorCode() {
            return "Z_0031";
        }
    },
    INVOKE_BUS_ADMIN {
        @Override
        public String getErrorCode() {
            return "Z_0032";
        }
    },
    EDITION_NOT_SUPPORTED {
        @Override
        public String getErrorCode() {
            return "Z_0033";
        }
    },
    NO_BACKUP_DATA_FOUND {
        @Override
        public String getErrorCode() {
            return "Z_0034";
        }
    },
    ENHANCED_TI_ZONE_ERROR {
        @Override
        public String getErrorCode() {
            return "Z_0035";
        }
    },
    /**
     * This is the fallback returned by getKeyFor for any unmatched input. Its own code "UNKNOWN"
     * also maps back to it.
     */
    UNKNOWN_CODE {
        @Override
        public String getErrorCode() {
            return "UNKNOWN";
        }
    };

    /**
     * Implemented in the enum constant(s)
     *
     * @return
     */
    public abstract String getErrorCode();
    /**
    * Get the Key for the error code.
    *
    * @param errorCode - error code
    * @return  CategoryKey
    */
   public static CategoryKey getKeyFor(String errorCode) {
       // values() builds a new array on each call. The scan runs in declaration order, so the
       // first constant with a matching code wins.
       for (CategoryKey k : values()) {
           // The comparison is made on the constant's code, which is never null. A null errorCode
           // therefore matches nothing and returns UNKNOWN_CODE instead of throwing.
           if (k.getErrorCode().equals(errorCode)) {
               return k;
           }
       }
       return UNKNOWN_CODE;
   }
}
