package com.obroren.swagger.model.common;

/**
 * HostPort as the inventory service answers it (`TopologyRestHelper` reads it whole; no member of it is read).
 */
public class HostPort {
}
