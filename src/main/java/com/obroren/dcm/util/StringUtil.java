package com.obroren.dcm.util;

import java.util.ArrayList;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

public class StringUtil {
    public static final int ALL = 0;
    public static final int CURRENT = 1;
    public static final int UP = 2;
    public static final int DOWN = 3;

    public static final int ZONE = 2;

    public final static String LSAN_ZONE_DELIMITER = "\u0002";
    
    public static final char SPACE = ' ';
    public static final char SEMICOLON = ';';
    public static final String EMPTY_STRING = "";
    public static final String SPACE_STRING = " ";

  private static String removeAttr(String str, String tag)
  {
    StringBuffer sb = new StringBuffer(str);

    String toSearch = "<"+tag;

    String result[] = split(str,toSearch, true);

    int startIdx = 0;
    if(str.regionMatches(true,0,toSearch,0,toSearch.length())) {
        startIdx = 0;
    } else {
        startIdx = 1;
    }
    for(int i=startIdx;i<result.length; i++){
       int idx = 0; 
       String searchEndTagStr = result[i];
       if(searchEndTagStr.length() > 0 && ">/".indexOf(searchEndTagStr.charAt(0)) < 0 && !Character.isWhitespace(searchEndTagStr.charAt(0))) continue;
       while(searchEndTagStr.length() >0 && searchEndTagStr.charAt(idx) != '>') idx++;
       searchEndTagStr = searchEndTagStr.substring(idx,searchEndTagStr.length());
       result[i] = searchEndTagStr;       
    }

    if(str.regionMatches(true,0,toSearch,0,toSearch.length())) {
        startIdx = 0;
    } else {
        startIdx = 1;
    }
    for(int i=startIdx;i<result.length;i++) {
        if(!result[i].equals("")) {
            result[i] = toSearch + result[i];            
        }
    }
    sb.setLength(0);

    for(int i=0;i<result.length; i++) {
        sb.append(result[i]);
    }    
    return sb.toString();
  }

  /**
   *Get value between tags;
   *@param    sBuf the string to process.
   *@param    tag the tag name.
   *@return   An array of strings.
   */
  public static String[] getTagContent(String sBuf, String tag) {

    sBuf=removeAttr(sBuf,tag);

    ArrayList list=new ArrayList();

    tag = tag.trim();

    if(tag.indexOf("<")>=0) {
      return null;
    }
    
    if(tag.indexOf(">")>=0) {
      return null;
    }
    
    if(tag.indexOf("/")>=0) {
      return null;
    }
    
    String startTag="<"+tag+">";
    
    String endTag="</"+tag+">";

    Stack tagStack=new Stack();
    
    Stack indexStack=new Stack();
    
    int startIndex;
    
    int endIndex;    

    String sBuf2=sBuf.toLowerCase();

    startIndex=sBuf2.indexOf(startTag.toLowerCase());

    if(startIndex==-1) {
        return null;
    }

    while(startIndex!=-1) {

      tagStack.push(new String(startTag));

      indexStack.push(new Integer(startIndex));

        endIndex=sBuf2.indexOf(endTag.toLowerCase(),startIndex+1);

        startIndex=sBuf2.indexOf(startTag.toLowerCase(),startIndex+1);

        while(endIndex>=0 && (startIndex<0 || endIndex<startIndex) && tagStack.size()>0)
        {
          tagStack.pop();

          int startIdx=((Integer)indexStack.pop()).intValue();

          if(tagStack.size()==0)
          {
            list.add(sBuf.substring(startIdx+startTag.length(),endIndex));
          }

          endIndex=sBuf2.indexOf(endTag.toLowerCase(),endIndex+1);
        }
    }

    if (tagStack.size()>0) return null;

    return (String[])(list.toArray(new String[list.size()]));
  }  


    /**
     * Split a string by a delimiter into array list.
     * @param sBuf the string to process.
     * @param sDelimiter the delimiter.
     * @return An array of strings.
     */
    public static String [] split(String sBuf, String sDelimiter) {
        return split(sBuf, sDelimiter, false);
    }

    /**
     * Split a string by a delimiter into array list.
     * @param sBuf the string to process.
     * @param sDelimiter the delimiter.
     * @param ignoreCase ignore the case
     * @return An array of strings.
     */
    public static String [] split(String sBuf, String sDelimiter, boolean ignoreCase) {

        Vector vt = new Vector ();
        int start = 0;
        int end = sBuf.length();

        String sBuf2 = sBuf.toLowerCase();
        String sDelimiter2 = sDelimiter.toLowerCase(); 

        while (start < end) {
            int delimIdx = -1;

            if(ignoreCase) {
                delimIdx = sBuf2.indexOf (sDelimiter2, start);
            } else{
                delimIdx = sBuf.indexOf (sDelimiter, start);
            }

            if (delimIdx < 0) {
                String tok = sBuf.substring(start);
                vt.addElement (tok);
                start = end;
            } else {
                String tok = sBuf.substring(start, delimIdx);
                vt.addElement (tok);
                start = delimIdx + sDelimiter.length();
            }
        }

        int nSize = vt.size();
        String [] sArr = new String[vt.size()];
        vt.copyInto (sArr);
        return sArr;
    }

    public static String delete(String source, String subString, boolean singlar) 
    {  
        source = replace(source, subString,"", singlar); 

        return source; 
    } 

    public static String delete(String source, String subString, int start_pos, int end_pos, boolean singlar) 
    {  
        source = replace(source, subString,"", start_pos, end_pos, singlar); 

        return source; 
    } 

    public static String delete(int direction, String source, String subString, int start_pos, boolean singlar) 
    {  
        source = replace(direction, source, subString,"", start_pos, singlar); 

        return source; 
    } 

    public static String replace(String source, String subString, String targetString, int fromIdx, int endIdx, boolean singlar)
    {
        int startIndex = source.indexOf(subString, fromIdx);

        if(startIndex < 0 || startIndex > endIdx) return source;

        char[] ch_src = source.toCharArray();

        StringBuffer sb = new StringBuffer();

        for(int i = 0; i < startIndex; i++){ sb.append(ch_src[i]); }

        sb.append(targetString);

        for(int i = startIndex + subString.length(); i < source.length(); i++){ sb.append(ch_src[i]); }

        source = sb.toString();

        if(!singlar) {
            source = replace(source, subString, targetString, startIndex + targetString.length(), endIdx - subString.length() +  targetString.length(), singlar);
        }

        return source;
    }

    public static String replace(String source, String subString, String targetString, boolean singlar)
    {
        int startIndex = source.indexOf(subString);
        int lastIndex = source.lastIndexOf(subString);

        source = replace(source, subString, targetString, startIndex, lastIndex+1, singlar);

        return source;
    }

    public static String replace(int direction, String source, String subString, String targetString, int start_pos, boolean singlar)
    {
        int lastIndex = source.lastIndexOf(subString);

        switch(direction){

            case UP : 
                source = replace(source, subString, targetString, 0, start_pos, singlar);
                break;
            case DOWN :
                source = replace(source, subString, targetString, start_pos, lastIndex+1, singlar);
                break;
            default : 

        }
        return source;
    }

    public static String prefix(String source, String subString) 
    {
        StringBuffer sb = new StringBuffer(subString);

        source = sb.append(source).toString();

        return source;
    }

    public static String append(String source, String subString) 
    {
        StringBuffer sb = new StringBuffer(source);

        source = sb.append(subString).toString();

        return source;
    }

    /**
     * removes a character from the string
     * @param s is the string
     * @param c is the char which to be removed from the string
     * @return string s without the chararcter c
     */
    public static String trimChar(String s, char c) {

        StringBuffer sbuf = new StringBuffer();

        for (int i = 0; i < s.length(); i++) { 
            if (s.charAt(i) != c)
                sbuf.append(s.charAt(i));
        } 
        return sbuf.toString(); 
    }

    /**
     * Merges a String array into a string
     * @param inStrs is the string array which to be merged
     * @param sDelimiter is the delimiter which is used to merge
     * @return output string merged with a delimiter 
     */
    public static String merge(String[] inStrs, String sDelimiter) 
    {
        StringBuffer sb = new StringBuffer();

        if(inStrs == null) return null;

        for(int i=0; i<inStrs.length; i++) {
            sb.append(inStrs[i]); 
            if(sDelimiter != null){
                sb.append(sDelimiter);
            }
        }

        if(sDelimiter != null && inStrs.length > 0){
            return sb.substring(0, sb.length() - sDelimiter.length());
        } else {
            return sb.toString();
        }		
    }

    /**
     * get the text between two tagse
     * @param data	 is the string for which we will retrieve the text
     * @param delim1	 is the starting tag
     * @param delim2     is the ending tag
     * @return output string between the tags
     */
    public static String getTextBetween(String data, String delim1, String delim2) throws IllegalArgumentException {

        // Locate both delimiters
        int start = data.indexOf(delim1);
        int end = data.indexOf(delim2, start + delim1.length());

        if (start == -1) {
            throw new IllegalArgumentException("Delimiter not found: " + delim1);
        }
        if (end == -1) {
            throw new IllegalArgumentException("Delimiter not found: " + delim2);
        }

        String hold = data.substring(start + delim1.length(), end);

        // Strip off the beginning...
        while (hold.startsWith("\n")) {
            hold = hold.substring(1);
        }

        while (hold.startsWith("\r\n")) {
            hold = hold.substring(2);
        }

        while (hold.startsWith("\n\r")) {
            hold = hold.substring(2);
        }

        // Strip off the end.
        while (hold.endsWith("\n")) {
            hold = hold.substring(0, hold.length() - 1);
        }

        while (hold.endsWith("\n\r")) {
            hold = hold.substring(0, hold.length() - 2);
        }

        while (hold.endsWith("\r\n")) {
            hold = hold.substring(0, hold.length() - 2);
        }

        return hold;
    }
    
    
    public static String convertToUpperCase(String strs){
    	if(strs!=null){
    		return strs.toUpperCase();
    	}
    	return strs;
    }

    /**
    * This method is used to split given string into different substrings based on the 
    * delimiter tokens.
    * @param string - String to be executed for segregation.
    * @param token - Delimiter token to be used for splitting the string.
    * @return Substrings after splitting the given string.
    */
    public static String[] getTokenStrings(String string, String token) {
        return getTokenStrings(string, token, false);
    }
    
    public static String[] getTokenStrings(String string, String token, boolean returnDelims ) {
        String[] tokens = new String[0];
        if(string != null && token != null){
            StringTokenizer tokenizer = new StringTokenizer(string, token, returnDelims);
            Vector tokenV = new Vector();
            while(tokenizer.hasMoreTokens()) tokenV.add(tokenizer.nextToken());
            tokens = new String[tokenV.size()];
            tokenV.copyInto(tokens);
        }
        return tokens;
    }

	public static boolean isStringEmpty(String s){
		if(s == null || s.trim().equals("")) return true; 
		return false; 
 	}


	public static String toLowerCase(String string) {
		if (string == null) {
			return null;
		}
		return string.toLowerCase();
	}

}
