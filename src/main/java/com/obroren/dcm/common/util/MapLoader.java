package com.obroren.dcm.common.util;

import java.util.Map;

/**
 * This class permits the user to load a fast mapped hash of string keys to string values. An implementation of this
 * class can be used to load large amounts of data into a map (such as when storing data into the Java Preferences API).
 */
public class MapLoader extends FastReader
{
   private Map m_map;

   /**
    * Constructor.  Build the hashmap into the given map, starting with an
    * initial line buffer size.
    *
    * @param map                A map to store key/value associations.
    * @param iInitLineBufferSize The initial size of the temporary line
    *                           buffer.
    */
   public MapLoader(Map map, int iInitLineBufferSize)
   {
      super(iInitLineBufferSize);

      if ( map == null )
      {
         throw new IllegalArgumentException("map cannot be null.");
      }

      m_map = map;
   }

   /**
    * Constructor.  Build the hashmap into the given map.
    *
    * @param map A map to store key/value associations.
    */
   public MapLoader(Map map)
   {
      // This constructor keeps FastReader's default buffer size of 100.
      if ( map == null )
      {
         throw new IllegalArgumentException("map cannot be null.");
      }

      m_map = map;
   }

   /**
    * This method stores a key and an optional value into the same map given into the constructor.
    *
    * @param acBuffer A valid line of data.
    * @param iStartIndex The starting index.
    * @param iEndIndex The ending index.
    */
   @Override
   public void processLine(char[] acBuffer, int iStartIndex, int iEndIndex)
   {
      String strKey;
      String strVal;
      int i;

      // Only the first '=' splits the line; any later '=' becomes part of the value.
      for ( i = iStartIndex; i <= iEndIndex; ++i )
      {
         if ( acBuffer[i] == '=' )
         {
            strKey = new String(acBuffer, iStartIndex,i - iStartIndex);
            strVal = null;
            // "key=" stores an empty string rather than null.
            if ( i != iEndIndex )
            {
               // The pre-increment moves i past '=' before the length is computed, e.g. "a=bc"
               // with start 0, end 3 gives i 2 and length 2.
               strVal = new String(acBuffer, ++i, iEndIndex - i + 1);
            }
            else
            {
               strVal = "";
            }
            m_map.put(strKey,strVal);
            return;
         }
      }

      // A line without '=' becomes a key with an empty value; whitespace-only and empty lines are
      // skipped.
      strKey = new String(acBuffer, iStartIndex, iEndIndex - iStartIndex + 1);
      strKey = strKey.trim();
      if ( strKey.length() > 0 )
      {
         // Only the emptiness test uses trimmed text; the stored key keeps its surrounding
         // whitespace.
         m_map.put(new String(acBuffer, iStartIndex, iEndIndex - iStartIndex + 1), "");
      }
   }
}
