package com.obroren.dcm.zoning.common.model;

import java.io.Serializable;

/**
 *
 * Enum to specify the type of the zoning element like Zone, Zone Alias etc
 *
 *
 */
public enum ZoningElementType implements Serializable {
    /**
     * Constants are listed in a fixed order. Reordering them changes their ordinal values.
     */
    ZONE_DATABASE, ZONE_SET, ZONE_ALIAS, ZONE_MEMBER, ZONE_ALIAS_MEMBER, ACTIVE_ZONE_SET, ZONE, LSAN_ZONE, LSAN_ZONE_MEMBER, TI_ZONE, NOT_ZONING_ELEMENT
}
