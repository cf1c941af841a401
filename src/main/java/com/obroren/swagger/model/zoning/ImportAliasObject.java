package com.obroren.swagger.model.zoning;

import java.io.Serializable;

/**
 * ImportAliasObject: a model that the zoning models name only as a list element type; nothing reads or sets a
 * member of it, so it has none.
 */
public class ImportAliasObject implements Serializable {
}
