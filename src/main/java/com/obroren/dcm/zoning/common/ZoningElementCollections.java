/*
 * Abstract, serializable holder that sorts zoning elements of type T into new, unmodified and
 * deleted groups, with a separate group of updated elements of type V and one of deleted element
 * ids of type X. Each group starts as an insertion-ordered set, so adding an element equal to one
 * already present has no effect. Subclasses reach the groups only through the protected accessors
 * and add/remove helpers. The helpers go through the getters, so they act on whichever collection
 * a setter last installed. toString reports every group except the unmodified one.
 */
package com.obroren.dcm.zoning.common;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashSet;

public abstract class ZoningElementCollections<T,V, X> implements Serializable {

    /**
     * Bracket characters that wrap the new and updated element listings in toString.
     */
    private static final char L1b = '[';
    private static final char L1e = ']';
    private Collection<T> newElements;
    private Collection<T> unModifiedElements;
    private Collection<T> deletedElements;
    private Collection<V> updatedElements;
    private Collection<X> deletedElementIds;

    public ZoningElementCollections() {
        newElements = new LinkedHashSet<T>();
        unModifiedElements = new LinkedHashSet<T>();
        deletedElements = new LinkedHashSet<T>();
        updatedElements = new LinkedHashSet<V>();
        deletedElementIds = new LinkedHashSet<X>();
    }
    
    protected Collection<X> getDeletedElementIds() {
        return deletedElementIds;
    }

    /**
     * Each setter installs the caller's collection itself, replacing the default set and its
     * duplicate rule; passing null makes the matching add and remove helpers throw.
     */
    protected void setDeletedElementIds(Collection<X> deletedElementsId) {
    	deletedElementIds = deletedElementsId;
    }

    protected Collection<T> getNewElements() {
        return newElements;
    }

    protected void setNewElements(Collection<T> newElements) {
        this.newElements = newElements;
    }

    protected Collection<T> getUnModifiedElements() {
        return unModifiedElements;
    }

    protected void setUnModifiedElements(Collection<T> unModifiedElements) {
        this.unModifiedElements = unModifiedElements;
    }

    protected Collection<T> getDeletedElements() {
        return deletedElements;
    }

    protected void setDeletedElements(Collection<T> deletedElements) {
        this.deletedElements = deletedElements;
    }

    protected Collection<V> getUpdatedElements() {
        return updatedElements;
    }

    protected void setUpdatedElements(Collection<V> updatedElements) {
        this.updatedElements = updatedElements;
    }

    protected void addDeletedElement(T deleted) {
        this.getDeletedElements().add(deleted);
    }

    protected void removeDeletedElement(T deleted) {
        this.getDeletedElements().remove(deleted);
    }

    protected void addDeletedElementId(X deleted) {
        this.getDeletedElementIds().add(deleted);
    }

    protected void removeDeletedElementId(X deleted) {
        this.getDeletedElementIds().remove(deleted);
    }

    protected void addNewElement(T added) {
        this.getNewElements().add(added);
    }

    protected void removeNewElement(T newElement) {
        this.getNewElements().remove(newElement);
    }

    protected void addUnModifiedElement(T unModified) {
        this.getUnModifiedElements().add(unModified);
    }

    protected void removeUnModifiedElement(T unModifiedElemtent) {
        this.getUnModifiedElements().remove(unModifiedElemtent);
    }

    protected void addUpdatedElement(V updated) {
        this.getUpdatedElements().add(updated);
    }

    protected void removeUpdatedElement(V updated) {
        this.getUpdatedElements().remove(updated);
    }

    /**
     * Deleted ids and deleted elements print on one line through their collections' own toString,
     * while new and updated elements each go on their own indented line.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("    Deleted element ID's = ").append(getDeletedElementIds().toString());
        sb.append("    Deleted elements = ").append(getDeletedElements().toString());
        sb.append("\n    New elements = ");
        appendNewElements(sb);

        sb.append("\n    Updated elements = ");
        appendUpdatedElements(sb);

        return sb.toString();
    }

    /**
     * For new elements a and b this appends "[", then a newline, six spaces and a, then the same
     * for b, then "]"; an empty group prints as "[]".
     */
    private void appendNewElements(StringBuffer sb) {
        sb.append(L1b);
        for (Object obj : getNewElements()) {
            sb.append("\n      ").append(obj.toString());
        }
        sb.append(L1e);
    }

    private void appendUpdatedElements(StringBuffer sb) {
        sb.append(L1b);
        for (Object obj : getUpdatedElements()) {
            sb.append("\n      ").append(obj.toString());
        }
        sb.append(L1e);
    }

}
