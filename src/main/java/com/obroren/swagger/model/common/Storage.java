package com.obroren.swagger.model.common;

/**
 * Storage as the inventory service answers it (`TopologyRestHelper` reads it whole; no member of it is read).
 */
public class Storage {
}
