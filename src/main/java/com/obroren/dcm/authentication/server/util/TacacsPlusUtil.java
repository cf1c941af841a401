/*
 * Renders a string whose chars each hold one byte value as hexadecimal text, two digits per char
 * with an optional separator between them. The overloads fill in defaults (no separator,
 * uppercase, whole string) and pass down to appendBinaryStringAsHex, which writes into any
 * Appendable.
 */
package com.obroren.dcm.authentication.server.util;

import java.io.IOException;

public class TacacsPlusUtil
{
    /**
     * Values for the textCase parameter; only LOWER_CASE selects lowercase digits.
     */
    public static final int LOWER_CASE = 0;
    public static final int UPPER_CASE = 1;

    // ********************************************************************
    // Format as hex
    // ********************************************************************

    static char[] hexDigitsLower = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    static char[] hexDigitsUpper = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    public static String formatBinaryStringAsHex(String binaryStr)
    {
        return formatBinaryStringAsHex(binaryStr, null);
    }

    public static String formatBinaryStringAsHex(String binaryStr, String separator)
    {
        return formatBinaryStringAsHex(binaryStr, separator, UPPER_CASE);
    }

    /**
     * A null string yields an empty result rather than an exception.
     */
    public static String formatBinaryStringAsHex(String binaryStr, String separator, int textCase)
    {
        if (binaryStr == null)
        {
            return "";
        }
        return formatBinaryStringAsHex(binaryStr, 0, binaryStr.length(), separator, textCase);
    }

    public static String formatBinaryStringAsHex(String binaryStr, int offset, int length, String separator, int textCase)
    {
        if (binaryStr == null)
        {
            return "";
        }
        // Sizes the buffer as if every char were followed by a separator, which slightly
        // overestimates, since the last one is not.
        int charsPerByte = 2 + (separator != null ? separator.length() : 0);
        StringBuilder buf = new StringBuilder(length * charsPerByte);
        appendBinaryStringAsHex(buf, binaryStr, offset, length, separator, textCase);
        return buf.toString();
    }

    public static void appendBinaryStringAsHex(Appendable buf, String binaryStr, int offset, int length, String separator, int textCase)
    {
        try
        {
            // Any textCase other than LOWER_CASE, including unknown values, falls back to
            // uppercase.
            char[] hexDigits = (textCase == LOWER_CASE ? hexDigitsLower : hexDigitsUpper);
            int end = length + offset;
            for (int i = offset; i < end; i++)
            {
                // Separators go only between bytes, so "ab" with ":" becomes "61:62", with none at
                // either end.
                if ((i > offset) && (separator != null))
                {
                    buf.append(separator);
                }
                char c = binaryStr.charAt(i);
                // Only the low 8 bits are shown: char 0x1AB gives "AB", dropping the higher bits.
                buf.append(hexDigits[(c >> 4) & 0x0F]);
                buf.append(hexDigits[c & 0x0F]);
            }
        }
        catch (IOException e)
        {
            // Rethrow failures of the given Appendable unchecked
            throw new RuntimeException(e);
        }
    }
}
