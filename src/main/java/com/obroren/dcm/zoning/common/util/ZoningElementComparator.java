package com.obroren.dcm.zoning.common.util;

import com.obroren.dcm.zoning.common.model.ZoningElement;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

/**
 * ZoningElementComparator is used for comparing two ZoningElements.
 * By default, it uses a natural order comparator.
 * 
 */
public class ZoningElementComparator<T> implements Comparator<T> {

    private static Comparator comparator = NaturalOrderComparator.getInstance();

    /**
     * return singleton natural order comparator
     * 
     * @return singleton natural order comparator
     */
    public static Comparator getNaturalOrderComparator() {
        return comparator;
    }

    /**
     * return singleton ascii order comparator
     * 
     * @return singleton ascii order comparator
     */
    public static ZoningAsciiComparator<Object> getAsciiComparator() {
        return ZoningAsciiComparator.getInstance();
    }

    /**
     * compare two zoningElement, if the name of one zoningElement is null, then
     * put this zoningElement before the element whose name is not null
     * 
     * @param o1 zoning element
     * @param o2 zoning element
     * @return negative integer, if o1 in front of o2, otherwise return positive
     *         integer
     */
    public int compare(ZoningElement o1, ZoningElement o2) {
        // Nameless elements sort first; two nameless elements count as equal.
        if ((o1.getName() == null) && (o2.getName() == null)) {
            return 0;
        } else if (o1.getName() == null) {
            return -1;
        } else if (o2.getName() == null) {
            return 1;
        } else {
            return comparator.compare(o1.getName(), o2.getName());
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Null input is treated as equal to anything, so nulls keep whatever place the sort gives
        // them.
        if ((o1 == null) || (o2 == null)) {
            return 0;
        }

        if (o1 == o2) {
            return 0;
        }

        // Mixed pairs, such as an element and a string, count as equal, and so do other types.
        if ((o1 instanceof ZoningElement) && (o2 instanceof ZoningElement)) {
            return compare((ZoningElement) o1, (ZoningElement) o2);
        }
        if ((o1 instanceof String) && (o2 instanceof String)) {
            return comparator.compare(o1, o2);
        }
        return 0;
    }

    private static class ZoningAsciiComparator<T> implements Comparator<T>, Serializable {

        private static final long serialVersionUID = 1L;

        protected ZoningAsciiComparator() {
        }

        /**
         * The collator is set up but compare below never uses it.
         */
        private static Collator collator = Collator.getInstance();
        private static ZoningAsciiComparator<Object> asciiComparator;

        static {
            collator.setStrength(Collator.TERTIARY);
        }

        /**
         * Lazy setup with no locking, so two threads may each make an instance; both act the same.
         */
        public static ZoningAsciiComparator<Object> getInstance() {
            if (asciiComparator == null) {
                asciiComparator = new ZoningAsciiComparator<Object>();
            }
            return asciiComparator;
        }

        @Override
        public int compare(Object s1, Object s2) {
            String stringOfS1 = s1.toString();
            String stringOfS2 = s2.toString();

            int n1 = stringOfS1.length();
            int n2 = stringOfS2.length();
            int compare = 0;
            int minLen = n1 < n2 ? n1 : n2;

            for (int i = 0; i < minLen; i++) {
                char c1 = stringOfS1.charAt(i);
                char c2 = stringOfS2.charAt(i);
                // The assert runs only when the JVM has assertions turned on; without them, wider
                // characters are still compared by code value.
                assert ((c1 <= 127) && (c2 <= 127));
                if (c1 != c2) {
                    // Plain code-value order, so uppercase sorts before lowercase: 'B' minus 'a'
                    // is 66 - 97 = -31.
                    compare = c1 - c2;
                    break;
                }
            }
            if (compare == 0) {
                // When one string is a prefix of the other, the shorter sorts first: "ab" against
                // "abc" gives 2 - 3 = -1.
                compare = n1 - n2;
            }
            return compare;

        }

    }
}
