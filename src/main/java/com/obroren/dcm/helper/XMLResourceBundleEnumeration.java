/*
 * Merges the keys lazily: it walks the set's iterator first, then the parent enumeration, skipping
 * parent keys the set already holds. The next field holds one fetched key between hasMoreElements
 * and nextElement, so repeated hasMoreElements calls do not consume keys.
 */
package com.obroren.dcm.helper;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * The keys of a resource bundle: its own keys, then those of its parent that it does not hold.
 */
public class XMLResourceBundleEnumeration implements Enumeration<String> {

    private final Set<String> set;
    private final Iterator<String> iterator;
    private final Enumeration<String> enumeration;
    private String next = null;

    public XMLResourceBundleEnumeration(Set<String> set, Enumeration<String> enumeration) {
        this.set = set;
        this.iterator = set.iterator();
        this.enumeration = enumeration;
    }

    @Override
    public boolean hasMoreElements() {
        if (next == null) {
            if (iterator.hasNext()) {
                next = iterator.next();
            } else if (enumeration != null) {
                // Skips parent keys until one not in the set turns up; e.g. set {a} and parent a,
                // b yield a, then b.
                while (next == null && enumeration.hasMoreElements()) {
                    next = enumeration.nextElement();
                    if (set.contains(next)) {
                        next = null;
                    }
                }
            }
        }
        return next != null;
    }

    @Override
    public String nextElement() {
        // Going through hasMoreElements lets callers use nextElement without a prior check;
        // clearing next makes the following call fetch a new key.
        if (hasMoreElements()) {
            String result = next;
            next = null;
            return result;
        }
        throw new NoSuchElementException();
    }
}
