/*
 * Lists three network scopes; each constant's toString returns text matching its constant name.
 */
package com.obroren.swagger.model.common;

public enum NetworkScopeType {

    ALL("ALL"),

    FABRIC("FABRIC"),

    USER_DEFINED("USER_DEFINED");

    private String value;

    NetworkScopeType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
