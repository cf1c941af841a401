package com.obroren.dcm.rbac.shared.interfaces;

import java.util.Arrays;
import java.util.List;

/**
 * RBAC constants shared by the RBAC library and the authentication server: the areas of responsibility
 * and role names reserved for each package (row 0: the package type, row 1: the AOR ids), and where a
 * user was created.
 */
public class RbacConstants {

    /** IP package (type 1): the AOR "All IP Products". */
    public static final Integer[][] IP_AOR_LIST = { { 1 }, { 2 } };

    /** SAN package (type 0): the AOR "All Fabrics". */
    public static final Integer[][] SAN_AOR_LIST = { { 0 }, { 1 } };

    /**
     * Role names reserved for the IP package. Arrays.asList gives a fixed-size list, so add or
     * remove throws UnsupportedOperationException.
     */
    public static final List<String> IP_ROLE_NAME_LIST = Arrays.asList("IP System Administrator", "IP Security Administrator",
            "IP User");

    public static final List<String> SAN_ROLE_NAME_LIST = Arrays.asList("SAN System Administrator", "SAN Security Administrator",
            "SAN User");

    /** Where a user account was created: in the local database, or from an external AAA server. */
    public enum Source {
        /**
         * Ordinals are part of the stored format: getUserSource also accepts "0" for LOCAL and "1"
         * for EXTERNAL. Reordering or inserting constants changes what stored values mean.
         */
        LOCAL, EXTERNAL;

        /** The source stored in a user's sourceOfCreation (its name or its ordinal); LOCAL when not set. */
        public static Source getUserSource(String sourceOfCreation) {
            if (sourceOfCreation != null) {
                for (Source source : values()) {
                    // The value is trimmed and compared ignoring case, so " external " matches
                    // EXTERNAL. Any unmatched text also falls through to LOCAL.
                    if (source.name().equalsIgnoreCase(sourceOfCreation.trim())
                            || String.valueOf(source.ordinal()).equals(sourceOfCreation.trim())) {
                        return source;
                    }
                }
            }
            return LOCAL;
        }
    }
}
