package com.obroren.dcm.perfmon.common.util;

/**
 * Splits a string at any of the delimiter characters, as java.util.StringTokenizer does, and tells where each
 * token stands in the string: getNextTokenStartIndex() gives the start of the next token, getNextTokenEndIndex()
 * its end (exclusive) and moves past it.
 */
public class IndexedStringTokenizer {

    private final String str;
    private final String delims;
    /**
     * Index just past the last token returned. It starts at 0 and only getNextTokenEndIndex moves
     * it.
     */
    private int position;

    public IndexedStringTokenizer(String str, String delims) {
        this.str = str;
        this.delims = delims;
    }

    private int skipDelimiters(int from) {
        int i = from;
        while (i < str.length() && delims.indexOf(str.charAt(i)) >= 0) {
            i++;
        }
        return i;
    }

    public boolean hasMoreTokens() {
        return skipDelimiters(position) < str.length();
    }

    /**
     * Leaves position unchanged, so repeated calls give the same start.
     */
    public int getNextTokenStartIndex() {
        return skipDelimiters(position);
    }

    /**
     * When no token is left, returns str.length() and leaves position there.
     */
    public int getNextTokenEndIndex() {
        int i = skipDelimiters(position);
        while (i < str.length() && delims.indexOf(str.charAt(i)) < 0) {
            i++;
        }
        position = i;
        return i;
    }
}
