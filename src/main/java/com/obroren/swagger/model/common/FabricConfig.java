package com.obroren.swagger.model.common;

/**
 * FabricConfig: a model that InventoryConfig names only as a field or list type; nothing reads or
 * sets a member of it, so it has none.
 */
public class FabricConfig {
}
