package com.obroren.swagger.model.rbac;

/**
 * RBAC REST model (a type of the RbacApi contract).
 */
public class UserDetails {
}
