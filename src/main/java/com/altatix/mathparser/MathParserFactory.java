package com.altatix.mathparser;

/**
 *  creates math parsers.
 *
 */

public class MathParserFactory {
    /**
     * Creates a new math parser.
     *
     * @return              A new IMathParser.
     */
    public static Object create() {
        // Each call returns a new, independent MathParser. The result is typed Object and needs a
        // cast to IMathParser.
        return new MathParser();
    }
}
