package com.obroren.dcm.zoning.common.model;

import java.io.Serializable;

/**
 * An element of ZoneDatabase's elastic zoning object list; nothing reads or sets a member of it, so
 * it has none.
 */
public class ElasticZoningObject implements Serializable {
}
