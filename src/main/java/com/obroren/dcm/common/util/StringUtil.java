package com.obroren.dcm.common.util;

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
	public static final String LSAN_ZONE_DELIMITER = "\u0002";
	
	public static final char SPACE = ' ';
	public static final char SEMICOLON = ';';
	
    /** Empty String ("")*/
    public static final String EMPTY_STRING = "";

    /** Size one String (" ") */
    public static final String SPACE_STRING = " ";
	    
	private static String removeAttr(String source, String tag)
    {
    	StringBuffer sb = new StringBuffer(source);
    	String toSearch = "<" + tag;
    	String[] result = StringUtil.split(source, toSearch, true);
    	int startIdx = 0;
    	if (source.regionMatches(true, 0, toSearch, 0, toSearch.length()))
    	{
    		startIdx = 0;
    	}
    	else
    	{
    		startIdx = 1;
    	}
		for (;startIdx < result.length; startIdx++)
		{
			int idx = 0;
			String searchEndTagStr = result[startIdx];
			if (searchEndTagStr.length() > 0 && (Character.isLetterOrDigit(searchEndTagStr.charAt(0)) || "-_:.".indexOf(searchEndTagStr.charAt(0)) >= 0))
			{
				continue; // another tag whose name starts with the requested one
			}
			while (idx < searchEndTagStr.length() && searchEndTagStr.charAt(idx) != '>')
			{
				idx++;
			}
			searchEndTagStr = searchEndTagStr.substring(idx,searchEndTagStr.length());
			result[startIdx] = searchEndTagStr;
		}
		if (source.regionMatches(true, 0, toSearch, 0, toSearch.length()))
    	{
    		startIdx = 0;
    	}
    	else
    	{
    		startIdx = 1;
    	}
		for (int i=startIdx;i < result.length;i++)
		{
			if (!(result[i].equals("")))
			{
				result[i] = toSearch + result[i];
			}
		}
		sb.setLength(0);
		for (int i=0;i < result.length;i++)
		{
			sb.append(result[i]);
		}    	
    
    	return sb.toString();
    	
    }
	
    public static String[] getTagContent(String sBuf, String tag)
    {
        sBuf = removeAttr(sBuf, tag);
        ArrayList list = new ArrayList();
        
        tag = tag.trim();
        if (tag.indexOf("<") >= 0)
        {
            return null; // invalid tag
        }

        if (tag.indexOf(">") >= 0)
        {
            return null; // invalid tag
        }

        if (tag.indexOf("/") >= 0)
        {
            return null; // invalid tag
        }

        String startTag = "<" + tag + ">";
        String endTag   = "</" + tag + ">";

        Stack tagStack = new Stack();
        Stack indexStack = new Stack();
        int    startIndex  = 0;
        int    endIndex    = 0;
        
        // case insensitive search
        String sBuf2 = sBuf.toLowerCase();
        
        // first check if the search string startTag 
        // exists in the input stream
        startIndex = sBuf2.indexOf(startTag.toLowerCase());
        if (startIndex == -1)
        {
            return null; // no tag found
        }
        
        while (startIndex != -1)
        {
            tagStack.push(new String(startTag));
            indexStack.push(new Integer(startIndex));
            endIndex = sBuf2.indexOf(endTag.toLowerCase(), startIndex + 1);
            startIndex = sBuf2.indexOf(startTag.toLowerCase(), startIndex + 1);
            
            // a nested start tag before the end tag is pushed on the next pass;
            // otherwise pop each end tag found before the next start tag,
            // the outermost tag matches the input start tag
            while (endIndex >= 0 && (startIndex < 0 || endIndex < startIndex) && !tagStack.isEmpty())
            {
                tagStack.pop();
                int startIdx = ((Integer)indexStack.pop()).intValue();
                if (tagStack.isEmpty())
                {
                    // this is the tag that matches the input start tag
                    list.add(sBuf.substring(startIdx + startTag.length(), endIndex));
                }
                endIndex = sBuf2.indexOf(endTag.toLowerCase(), endIndex + 1);
            }
        }

        if (tagStack.size() > 0)
        {
            // the stack should be empty at this point
            // if its not - one of the tags is missing/wrong
            return null;
        }
        
        
        return (String[])list.toArray(new String[list.size()]);
    }

    // split
    // break the given string into tokens based on the delimiter
    // Parameters : Input String
    //              Delimiter String
    // Returns    : String array containing broken(tokenized) strings
    public static String[] split(String sBuf, String sDelimiter)
    {
        return split(sBuf, sDelimiter, false);
    }

    // split
    // break the given string into tokens based on the delimiter
    // Parameters : Input String
    //              Delimiter String
    //              Is the split case insensitive?
    // Returns    : String array containing broken(tokenized) strings
    public static String[] split(String sBuf, String sDelimiter, boolean ignoreCase)
    {
        Vector vt = new Vector();
        
        int start = 0;
        int end   = sBuf.length();

        // this is a case insensitive search for
        // generating substrings. In some cases 
        // it is important to keep the case of tokens
        String sBuf2 = sBuf.toLowerCase();
        String sDelimiter2 = sDelimiter.toLowerCase();

        while( start < end )
        {
            // search for the sDelimiter String
            int delimIdx = -1;
            
            // do a case insensitive search
            if (ignoreCase == true)
            {
                delimIdx = sBuf2.indexOf(sDelimiter2, start);
            }
            else
            {
                delimIdx = sBuf.indexOf(sDelimiter, start);
            }

            if( delimIdx < 0 ) // no more tokens
            {
                // put the rest of string as token
                String tok = sBuf.substring(start);
                vt.addElement(tok);

                // we are done since no more tokens
                start = end;
            }
            else
            {
                // found the token, copy it
                String tok = sBuf.substring(start, delimIdx);
                vt.addElement(tok);
                // adjust to start at next char
                start = delimIdx + sDelimiter.length();
            }
        }
        
        String sArr[] = new String[vt.size()];
        vt.copyInto(sArr);

        return sArr;        
    }
	
	public static String delete(String source, String subString, boolean singlar){
		source = replace(source,subString,"",singlar);
		return source;
	}
	
	public static String delete(String source, String subString, int start_pos, int end_pos, boolean singlar){
		source = replace(source,subString, "", start_pos, end_pos, singlar);
		return source;
	}
	
	public static String delete(int direction, String source, String subString, int start_pos, boolean singlar)
	{
		source = replace(direction, source, subString,"",start_pos, singlar);
		return source;
	}
	
	public static String replace(String source, String subString, String targetString, int fromIdx, int endIdx, boolean singlar){
		String src = new String(source);
		int startIndex = src.indexOf(subString, fromIdx);
		if (startIndex >= 0  && startIndex <= endIdx){
			char[] ch_src = src.toCharArray();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < startIndex; i++){ //string from start to just before the substring.
				sb.append(ch_src[i]);				
			}
			sb.append(targetString); //add target string at the position.
			for (int i = (startIndex + subString.length()); i < src.length(); i++){
				sb.append(ch_src[i]);
				
			}
			source = sb.toString();

			if (singlar){
				return source;
			}else{
				source = replace(source,subString,targetString,startIndex+targetString.length(),endIdx - subString.length() + targetString.length(),singlar);
				return source;
			}
			
		}
		return source; 
	}
	      
	public static String replace(String source, String subString, String targetString, boolean singlar){				
		
		int startIndex = source.indexOf(subString);
		int lastIndex =  source.lastIndexOf(subString);
		
		source = replace(source,subString,targetString,startIndex,lastIndex+1,singlar);
		return source;
	}
	      	
	public static String replace(int direction, String source, String subString, String targetString, int start_pos, boolean singlar)
	{
		int lastIndex =  source.lastIndexOf(subString);
		switch (direction)
		{
			case UP:
				source = replace(source,subString,targetString,0,start_pos,singlar);
				break;
			case DOWN:
				source = replace(source,subString,targetString,start_pos, lastIndex + 1,singlar);
				break;
			case ALL:
			case CURRENT:
			default:
				//not implemented.
				break;
		}
		return  source;
	}				
	
	public static String prefix(String source, String subString){
		StringBuffer sb = new StringBuffer(subString);
		source = sb.append(source).toString();
		return source;
	}

	public static String append(String source, String subString){
		StringBuffer sb = new StringBuffer(source);
		source = sb.append(subString).toString();
		return source;
	}
	
	public static String trimChar(String s, char c)
	{
	    StringBuffer sbuf = new StringBuffer();
	    for (int i = 0; i < s.length(); i++)
	    {
	        if (s.charAt(i) == c) continue;
	        sbuf.append(s.charAt(i));
	    }
	    return sbuf.toString();
	}
	
	/**
	 * Joins String array elements into a single String. 
	 * Each array element is separated by the given delimiter. 
	 * If no delimiter is provided , no delimiter is inserted between the array elements.
	 * If the elements array is null, a null String is returned.
	 * @param inStrs List of String elements
	 * @param sDelimiter Element delimiter
	 * @return Joined Strings
	 */
	public static String merge(String[] inStrs, String sDelimiter)
	{
	    StringBuffer sb = new StringBuffer();
	    
	    if( inStrs != null )
	    {
	        for( int i=0; i<inStrs.length; i++ )
	        {
	            sb.append(inStrs[i]);
	            if(sDelimiter != null)
	            {
	            	sb.append(sDelimiter);
	            }
	        }
	        if(sDelimiter != null && inStrs.length > 0)
            {
            	return sb.substring(0, sb.length() - sDelimiter.length());
            }
            else
            {
            	return sb.toString();
            }
	    }
	    else
	    {
	        return null;
	    }
	}
	
    /**
     * Returns the contents of the data string between the supplied
     * delimiters.
     *
     * @param data the data to inspect
     * @param delim1 a string which identifies the beginning of the data I want
     * @param delim2 a string which identifies the end of the data I want
     */
    public static String getTextBetween(String data, String delim1, String delim2)
        throws IllegalArgumentException {

        int start = data.indexOf(delim1);
        int end = data.indexOf(delim2, start + delim1.length());

        if (start == -1) {
            throw new IllegalArgumentException("Delimiter not found: " + delim1);
        }

        if (end == -1) {
            throw new IllegalArgumentException("Delimiter not found: " + delim2);
        }

        // Extract the middle text based on delimiters.
        String hold = data.substring(start + delim1.length(), end);
        
        // Trim the rest-->do some flex handling
        while (hold.startsWith("\n")){
        	hold = hold.substring(1);
        }
        
        while (hold.startsWith("\r\n")){
        	hold = hold.substring(2);
        }
        
        while (hold.startsWith("\n\r")){
        	hold = hold.substring(2);
        }
        
        while (hold.endsWith("\n")){
        	hold = hold.substring(0,(hold.length()-1));
        }
        
        while (hold.endsWith("\n\r")){
        	hold = hold.substring(0,(hold.length()-2));
        }
        
        while (hold.endsWith("\r\n")){
        	hold = hold.substring(0,(hold.length()-2));
        }
        return hold;
    }
    
    public static String convertToUpperCase(String strs)
    {
    	if(strs != null)
    	{
    		return strs.toUpperCase();
    	}
    	else
    	{
    		return strs;
    	}
    }
    
    /**
     * Tokenize String using given delimiter
     * @param string Source String
     * @param token Delimiter
     * @return Array of tokens
     */
    public static String[] getTokenStrings(String string, String token)
    {
        return getTokenStrings(string, token, false);
    }
    
    /**
     * Tokenize String using given delimiter
     * @param string Source String
     * @param token Delimiter
     * @param returnDelims Flag to also return delimiters
     * @return Array of tokens
     */
    public static String[] getTokenStrings(String string, String token, boolean returnDelims)
    {
        if ((string == null) || (token == null)) 
        {
            return new String[] { };
        }
        StringTokenizer tokenizer = new StringTokenizer(string, token, returnDelims);
        Vector tokenV = new Vector();

        while (tokenizer.hasMoreTokens()) 
        {
            tokenV.add(tokenizer.nextToken());
        }
    
        String[] tokens = new String[tokenV.size()];
        tokenV.copyInto(tokens);
        return tokens;
    }

    /**
     * Checks whether given String is empty or not
     * @param s Source string to check
     * @return true if given string is empty , else false
     */
    public static boolean isStringEmpty(String s)
    {
        if (s == null || s.trim().equals(EMPTY_STRING))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    
	/**
	 *	  Returns a string translated to lower case.
	 *
	 *	@param  string	string to translate
	 *
	 * 	@return String	translate lower-case string
	*/
	public static String toLowerCase(String string) 
	{
		if (string == null)
			return null;
			
		return string.toLowerCase();
	}
}
