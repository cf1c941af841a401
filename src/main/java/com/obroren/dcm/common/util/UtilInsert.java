/*
 * Fills "%insert%" markers in a template string with caller text, one value per marker, left to
 * right.
 */
package com.obroren.dcm.common.util;

import java.util.regex.Matcher;

public final class UtilInsert
{
    /* Some Inline strings. */
    public static final String SZ_INSERT = "%insert%";
    public static final int LENGTH = SZ_INSERT.length();


    /*
     * Function: insertStr()
     *
     * Description:
     *              Performs a simple insert into an inline string.
     *
     */
   public static String insertStr(String pszLine, String pszInsert)
    {
        // quoteReplacement keeps "$" and "\" in the inserted text literal, and the marker itself
        // has no regex metacharacters.
        pszLine = pszLine.replaceFirst(SZ_INSERT, Matcher.quoteReplacement(pszInsert));

        return(pszLine);
    }


   public static String insertStr(String pszLine, String[] pszInserts)
   {
	   if (pszInserts == null)
	   {
		   // A null array removes only those markers that are followed by a space.
		   return pszLine.replaceAll(SZ_INSERT+" ", "");
	   }

       int n = pszInserts.length;

      for (int i = 0; i < n; i++)
      {
             // Values left over once no marker remains change nothing.
             pszLine = pszLine.replaceFirst(SZ_INSERT, Matcher.quoteReplacement(pszInserts[i]));
      }

      return(pszLine);
   }
}
