package com.obroren.dcm.zoning.common;

import java.io.Serializable;

/**
 * Names added to and deleted from an element (zone names of a zone set, alias names of a zone).
 */
public class ModifiedNameCollections extends ZoningElementCollections<String, String, Integer> implements Serializable {

    /**
     * Thin String-named wrappers. The add and remove rules, including duplicates, are those of
     * ZoningElementCollections.
     */
    public void addNewName(String name) {
        addNewElement(name);
    }

    public void removeNewName(String name) {
        removeNewElement(name);
    }

    public void addDeletedName(String name) {
        addDeletedElement(name);
    }

    public void removeDeletedName(String name) {
        removeDeletedElement(name);
    }

    /**
     * Both checks throw if the base getter returns null.
     */
    public boolean hasNewNames() {
        return getNewElements().size() > 0;
    }

    public boolean hasDeletedNames() {
        return getDeletedElements().size() > 0;
    }
}
