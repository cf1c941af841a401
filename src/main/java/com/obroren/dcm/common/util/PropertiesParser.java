package com.obroren.dcm.common.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StreamTokenizer;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Parses key-value pairs in delineated data.  The file to be parsed can be configured to look for many (or 1) 
 * pairs of key-value properties. See constructors for more details. 
 */
public class PropertiesParser {

    protected PropertiesParser() {}

    /**
     * Constructs the parser based on the given input stream.
     * Denotes the values to delineated BEGIN and --END
     * @param in an InputStream to parse from
     * @throws IOException if there is a problem reading the input stream
     */
    public PropertiesParser(InputStream in) throws IOException {
        this(in, false);
    }

    /**
     * Constructs the parser based on the given input stream. This allows
     * non-nested property files to be parsed
     * @param in an InputStream to parse from
     * @param startTag the String which denotes the start of the property list
     * @param stopTag the String which denotes the end of the property list
     * @throws IOException if there is a problem reading the input stream
     */
    public PropertiesParser(InputStream in, String startTag, String stopTag) throws IOException {
        this(in, startTag, stopTag, false);
    }

    /**
     * Constructs the parser based on the given input stream.
     * Denotes the values to delineated BEGIN and --END
     * @param in an InputStream to parse from
     * @param forceAnonymous causes the parser to ignore the "name" properties on the delineation entries.
     * @throws IOException if there is a problem reading the input stream
     */
    public PropertiesParser(InputStream in, boolean forceAnonymous) throws IOException {
        this(in, DEFAULT_START, DEFAULT_STOP, forceAnonymous);
    }

    /**
     * Constructs the parser based on the given input stream. This allows
     * non-nested property files to be parsed
     * @param in an InputStream to parse from
     * @param startTag the String which denotes the start of the property list
     * @param stopTag the String which denotes the end of the property list
     * @param forceAnonymous causes the parser to ignore the "name" properties on the delineation entries.
     * @throws IOException if there is a problem reading the input stream
     */
    public PropertiesParser(InputStream in, String startTag, String stopTag, boolean forceAnonymous) throws IOException {
        constructor(in, startTag, stopTag, true, forceAnonymous);
    }
    
    /**
     * Constructs the parser based on the given URL.
     * Denotes the values to delineated BEGIN and --END
     * @param url an URL to parse from
     * @throws IOException if there is a problem reading the input stream
     */
    public PropertiesParser(URL url) throws IOException {
        this(url, false);
    }

    /**
     * Constructs the parser based on the given URL. This allows
     * non-nested property files to be parsed
     * @param url an URL to parse from
     * @param startTag the String which denotes the start of the property list
     * @param stopTag the String which denotes the end of the property list
     * @throws IOException if there is a problem reading the input stream
     */
    public PropertiesParser(URL url, String startTag, String stopTag) throws IOException {
        this(url, startTag, stopTag, false);
    }

    /**
     * Constructs the parser based on the given URL.
     * Denotes the values to delineated BEGIN and --END
     * @param url an URL to parse from
     * @param forceAnonymous causes the parser to ignore the "name" properties on the delineation entries.
     * @throws IOException if there is a problem reading the input stream
     */
    public PropertiesParser(URL url, boolean forceAnonymous) throws IOException {
        this(url, DEFAULT_START, DEFAULT_STOP, forceAnonymous);
    }

    /**
     * Constructs the parser based on the given URL. This allows
     * non-nested property files to be parsed
     * @param url an URL to parse from
     * @param startTag the String which denotes the start of the property list
     * @param stopTag the String which denotes the end of the property list
     * @param forceAnonymous causes the parser to ignore the "name" properties on the delineation entries.
     * @throws IOException if there is a problem reading the input stream
     */
    public PropertiesParser(URL url, String startTag, String stopTag, boolean forceAnonymous) throws IOException {
    	InputStream in = url.openStream();
    	BufferedInputStream bis = new BufferedInputStream(in, bufferSize);
        constructor(bis, startTag, stopTag, true, forceAnonymous);
    }

    public PropertiesParser(URLConnection urlConn) throws IOException {
        InputStream in = urlConn.getInputStream();
        BufferedInputStream bis = new BufferedInputStream(in, bufferSize);
        constructor(bis, DEFAULT_START, DEFAULT_STOP, true, false);
    }

    /**
     * reloads the parser based on the given URL. 
     * @see #reload(InputStream)
     */
    public void reload(URL url) throws IOException{
        InputStream in = url.openStream();
        BufferedInputStream bis = new BufferedInputStream(in, bufferSize);
        reload(bis);
    }
    
    boolean fullyParsed = false;

    /**
     * reloads the parser based on the given inputstream, using the current
     * start tag, stop tag and anonymous setting. 
     * All parsing is re-done.
     * @throws IOException if there was a problem when reading the data
     */
    public void reload(InputStream in) throws IOException{
        fullyParsed = false;
        resetBuffs();
        constructor(in, m_start, m_end, true, m_anonymous);
    }
    
    /**
     * Used internally to parse the key-value pairs from the parser
     */
    protected final void constructor(InputStream in, 
                        String startTag, String stopTag, 
                                     boolean useStart, 
                                     boolean forceAnonymous) throws IOException {
        
        setForceAnonymous(forceAnonymous);
        
        m_in = in;
        m_tok = new StreamTokenizer(m_in);
        m_tok.eolIsSignificant(true);

        // Underscore counts as a word character so that a start tag or key such as MY_OBJECT reads
        // as a single token.
        m_tok.wordChars('_','_');
        setStart(startTag);
        setStop(stopTag);
        setUseStart(useStart);
        findProperties();
    }

    /**
     * Continues to read tokens until the necessary start tag has been found.
     * @return true if a start tag was found, false if the end of the stream was reached
     * @throws IOException 
     */
    private boolean findStart() throws IOException {
        int tokType;
        String tok;
        boolean keep_going = true;
        
        boolean returnValue = false;
        
        while(keep_going){
            tokType = m_tok.nextToken();
            switch(tokType){
                case StreamTokenizer.TT_WORD :
                    tok = m_tok.sval;
                    // The start tag must be a whole word token. With the default tag, a line
                    // beginning "BEGINX" never opens a block.
                    if(getStart().equals(tok.trim())){
                        
                        // For the rest of the start line, spaces, tabs and colons count as word
                        // characters. A name such as "my key: a" is then read as one token, which
                        // setCurrentKey trims.
                        m_tok.wordChars(' ', ' ');
                        m_tok.wordChars('\t', '\t');
                        m_tok.wordChars(':', ':');
                                             
                        tokType = m_tok.nextToken();
                        // If the start tag has no name after it, or anonymous mode is on, the
                        // block gets a generated numeric key. The first such block is "0", the
                        // next "1", and so on.
                        if(tokType != StreamTokenizer.TT_EOL && !m_anonymous){
                            //the funny if above forces anonymous processing of the stream
                            setCurrentKey(m_tok.sval);
                            // Spaces and tabs become whitespace again so that the next search for
                            // a start tag splits words normally. The colon stays a word character.
                            m_tok.whitespaceChars(' ', ' ');
                            m_tok.whitespaceChars('\t', '\t');
                        }else{
                            setCurrentKey(null);
                            m_tok.whitespaceChars(' ', ' ');
                            m_tok.whitespaceChars('\t', '\t');
                        }
                        keep_going = false;
                        returnValue = true;
                    }
                    break;
                // A start tag that never appears returns false, and the parse ends with no blocks
                // stored.
                case StreamTokenizer.TT_EOF :
                    keep_going = false;
                    break;
            }
            
        }
        return returnValue;
    }

    /**
     * Reads lines until a line starting with the stop tag is found or the
     * stream ends, and stores them under the current key.
     * @return true if the stop tag was found, false if the stream ended first
     * @throws IOException
     */
    private boolean findEnd() throws IOException {
        String s,theKey;
        StringBuffer sb = new StringBuffer();
        boolean keep_going = true;
        boolean returnValue = false;
        
        while(keep_going){
            // The body is read straight from the stream, bypassing the tokenizer. Each block's
            // text therefore keeps its original line breaks.
            s = readLine(m_in);
            // If the stream ends before a stop line, the partial block is still stored under its
            // key. The false return then ends the parse.
            if(s == null){
                keep_going = false;
                theKey = getCurrentKey();
                saveToBuffer(theKey,sb);
                // A key that repeats across blocks is added again, so the iterators and toString
                // visit it more than once. The buffer holds only the last block for that key.
                m_orderedKeys.add(theKey);
            }
            else if(s.regionMatches(0, getStop(), 0, getStop().length())){
                keep_going = false;
                returnValue = true;
                theKey = getCurrentKey();
                saveToBuffer(theKey,sb);
                m_orderedKeys.add(theKey);
            }else{
                sb.append(s);
            }
        }
        return returnValue;
    }

    /**
     * Read a line from the given InputStream.
     * @param in input stream to read from
     * @return line read, including its line terminator, or null if nothing could be read
     */
    protected String readLine(InputStream in) {
	// The line ends at the first LF or CR, and that terminator is included. A CRLF pair therefore
	// yields the line and then a separate line holding only the LF.
	int val = 0;
	if(val == -1)
	    return null;
	
	int count = 0;
	ByteArrayOutputStream baos = new ByteArrayOutputStream();	
	try {
	    if(val == 0){
		val = in.read();
	    }
	} catch (IOException ioe){
	    // A read error before any byte is read is reported as end of stream.
	    return null;
	}
	
	while(val != -1) {    
	    try {
		baos.write((char)val);  
		if (val == 0x0a || val == 0x0d)
		    break;
		val = in.read();
	    } 
	    catch (IOException ioe) {
		// A read error in mid-line ends the line, and the bytes read so far are returned.
		val = -1;
	    }
	}
	
	if ((baos == null) || (baos.size() == 0)) 
	    return null;
	
	char[] chars = new char[baos.size()];
	// Each byte maps to the char with the same unsigned value (ISO-8859-1 style). Multi-byte UTF-8
	// text becomes one char per byte.
	convert(baos.toByteArray(), 0, baos.size(), chars, 0, chars.length);
	
	return new String(chars);
    }
    
    /**
     * Converts bytes to chars one by one, treating each byte as an unsigned value.
     */
    private int convert(byte[] abInput, int iByteStart, int ByteEnd, char[] acOutput, int iCharStart, int iCharEnd) 
	throws IllegalArgumentException {
	
	// The output range must hold at least one char per input byte, otherwise the method throws.
	if ((ByteEnd - iByteStart) > (iCharEnd - iCharStart)) {
	    throw new IllegalArgumentException("Invalid byte and/or char array offsets");
	}
	
	int iByteOff = iByteStart;
	int iCharOff = iCharStart;
	
	while(iByteOff < ByteEnd) {
	    int iVal = abInput[iByteOff++];
	    if(iVal >= 0)
		acOutput[iCharOff++] = (char)iVal;
	    else
		acOutput[iCharOff++] = (char)(256+iVal);
	}
	return iCharOff - iCharStart;
    }

    /**
     * Saves the gathered information of the parser in a buffer for later use.
     * @param key the key associated to the data in <tt>sb</tt>
     * @param sb buffer containing list of key-value pairs
     */
    private void saveToBuffer(String key, StringBuffer sb) {
        Object oldData;
        // Compares the old and new StringBuffer with equals, which for StringBuffer is identity. A
        // re-parsed block therefore always replaces the buffer and drops its cached properties.
        if((oldData = m_buf.get(key)) != null){
            if(!oldData.equals(sb)){
                m_buf.put(key,sb);
                m_props.remove(key);
            }
        }else{
            m_buf.put(key,sb);
        }
    }
    
    /**
     * Finds occurrences of the start and end tag and the current key to parse out all properties 
     * Creates the properties accordingly.
     * @throws IOException
     */
    private void findProperties() throws IOException{
        // The key order and the fake-key counter start fresh on each parse, so generated keys
        // begin at "0" again after a reload.
        m_orderedKeys.clear();
        m_fakeKey = 0;
        boolean keep_going = true;
        while(keep_going){
            if(findStart()){
                keep_going = findEnd();
            }else{
                keep_going = false;
            }
        }    
        cleanup();
    }
    
    /**
     * Allows gets for properties
     * Note: properties are lazily created
     * @param key
     * @return properties from list based off key
     */
    public Object get(Object key){
        Object p;
        // Properties are built on first access and then cached. A key that has no buffer returns
        // null.
        if((p = m_props.get(key)) == null && m_buf.containsKey(key)){
            StringBuffer sb = (StringBuffer)m_buf.get(key);
            p = loadProperties(key, sb);
            m_props.put(key,p);
        }
        return p;        
    }
    
    /**
     * Called by get(Object) when a new Property is accessed for the first time
     * @param key the key to create the property for
     * @param sb the list of key-value pairs for this key
     * @return the created Properties object
     */
    protected Object loadProperties(Object key, StringBuffer sb){
        NestedProperties p = new NestedProperties();
        // Converts the buffered text to bytes with the platform default charset before the loader
        // reads it.
        ByteArrayInputStream temp = new ByteArrayInputStream(sb.toString().getBytes());
        FastReader ml = new MapLoader(p);
        try {
            ml.read(temp);
        } catch (IOException e) {}          
        
        m_props.put(key,p);
        
        // Once every buffered block has been built, the flag lets getMap skip its walk of the
        // keys.
        if(m_props.size() == m_buf.size()){
            fullyParsed = true;
        }
        
        return p;
    }
    
    /**
     * resets the orderedkeys list
     */
    private void resetBuffs(){
        m_orderedKeys.clear();
        m_fakeKey = 0;
    }    
    
    public byte[] getBuffer(Object key){
        return m_buf.get(key).toString().getBytes();
    }
    
    public String getBufferString(Object key){
        return m_buf.get(key).toString();
    }
    
    /**
     * Returns the entire stored buffer based on the given key and then replaces it within the given regex before converting
     * to a byte[]
     * @param key the key to fetch the stored buffer from
     * @param regex the regex to replace in the buffer (before byte conversion)
     * @return stripped byte[] of buffered data
     */
    public byte[] getFilteredBuffer(Object key, String regex){
        return m_buf.get(key).toString().replaceAll(regex,"").getBytes();
    }
    
    /**
     * Returns the entire stored buffer based on the given key and then replaces it within the given regexes before converting
     * to a byte[]
     * @param key the key to fetch the stored buffer from
     * @param regexList the regexes to replace in the buffer (before byte conversion)
     * @return stripped byte[] of buffered data
     */
    public byte[] getFilteredBuffer(Object key, List regexList){
    	String val = m_buf.get(key).toString();
    	for(int i=0; i< regexList.size(); i++){
    		String regex = (String)regexList.get(i);
    		val = val.replaceAll(regex,"");
    	}
        return val.getBytes();
    }
    
    /**
     * Returns the entire stored buffer based on the given key and then replaces it within the given regex before returning 
     * the desired String.
     * @param key the key to fetch the stored buffer from
     * @param regex the regex to replace in the buffer
     * @return stripped String of buffered data
     */
    public String getFilteredBufferString(Object key, String regex){
        return m_buf.get(key).toString().replaceAll(regex,"");
    }
    
    /**
     * Sets the current key of the tokenzier
     * @param keyline the keyline to set the parser to
     */
    private void setCurrentKey(String keyline) {
        if(keyline != null){
            String key = keyline.trim();
            if(!key.equals(EMPTY_STRING)){
                m_currentKey = key;
            }
        }else{
            // A null key line means an anonymous block, which gets the next counter value as its
            // key. A blank key line leaves the previous key unchanged, so that block overwrites
            // the previous key's buffer.
            m_currentKey = new String(Integer.toString(m_fakeKey++));
        }
    }
    
    private String getCurrentKey() {
        return m_currentKey;
    }

    @Override
    public void finalize() throws Throwable{
        super.finalize();
        m_props = null;
    }
    
    private void cleanup() {
        try {
            m_in.close();
            // After a reload, removes buffers and cached properties for keys that the new input no
            // longer contains.
            Iterator it = m_buf.keySet().iterator();
            String oldKey;
            while(it.hasNext()){
                oldKey = (String)it.next();
                if(!m_orderedKeys.contains(oldKey)){
                    m_props.remove(oldKey);
                    it.remove();
                }
            }
        } catch (IOException e) {
        }
        m_in = null;
        m_tok = null;
    }

    /**
     * sets the initial tag to be used in parsing
     * @param start initial tag
     */
    public void setStart(String start) {
        m_start = start;
    }
    
    public String getStart() {
        return m_start;
    }

    /**
     * sets the stop tag to be used in parsing
     * @param end stop tag
     */
    public void setStop(String end) {
        m_end = end;
    }

    public String getStop() {
        return m_end;
    }
    
    /**
     * Sets whether the start tag is used.
     * @param b useStartBoolean
     */
    public void setUseStart(boolean b) {
        m_useStart = b;
    }
    
    /**
     * Overrides config default setting set within data set. 
     * When true, causes the parser to ignore named delineation blocks.
     * @param b true to ignore named delineations (ie BEGIN MYOBJECT will not create a property
     * called MYOBJECT)
     */
    public void setForceAnonymous(boolean b) {
        m_anonymous = b;
    }

    public int size(){
        return m_buf.size();
    }

    public Iterator iterator(){
        return new PropertiesIterator();
    }
    
    class PropertiesIterator implements Iterator{

        private Iterator it = null; 
        private String key = null;
        
        public PropertiesIterator(){
            it = m_orderedKeys.listIterator();
        }

        public boolean hasNext() {
           return it.hasNext();
        }

        public Object next() {
            key = (String)it.next();
            return PropertiesParser.this.get(key);
        }

        /**
         * Removes the entry most recently returned by next from all three stores. Every occurrence
         * of the key is dropped from m_orderedKeys and the walk continues with the following entry.
         */
        public void remove() {
            m_props.remove(key);
            m_buf.remove(key);
            int next = ((ListIterator)it).nextIndex();
            next -= Collections.frequency(m_orderedKeys.subList(0, next), key);
            m_orderedKeys.removeAll(Collections.singleton(key));
            it = m_orderedKeys.listIterator(next);
        }        
    }

    public Map getMap(){    
        walkMap();
        return m_props;
    }
    
    private void walkMap() {
        // Builds every block before returning, so the map holds all keys. Later changes to the
        // returned map affect the parser's cache.
        if(!fullyParsed){
            synchronized(m_props){
                Object key;
                Iterator walker = m_orderedKeys.iterator();
                while(walker.hasNext()){
                    key = walker.next();
                    get(key);
                }
            	fullyParsed = true;
            }
        }
    }

    public Iterator getKeys() {
        return m_orderedKeys.iterator();
    }

    public String toString(){

        StringBuffer sb = new StringBuffer();
        Iterator it = getKeys();
        String theKey;
        while(it.hasNext()){
            theKey = (String)it.next();
            sb.append("Key:"+theKey);
            sb.append("  "+this.get(theKey) +"\n");
        }

        return sb.toString();

    }

    /**
     * m_buf holds the raw text of each block, m_props holds the lazily built properties, and
     * m_orderedKeys holds block order, with duplicates included.
     */
    protected Map m_props = new HashMap();
    protected Map m_buf = new ConcurrentHashMap();
    protected ArrayList m_orderedKeys = new ArrayList();
    
    /**
     * The buffer size applies only to the URL and URLConnection paths. Streams passed in directly
     * are used as they are.
     */
    protected int bufferSize = 100;
    
    private InputStream m_in;
    private StreamTokenizer m_tok;
    private String m_start;
    private String m_end;
    private String m_currentKey;
    private int m_fakeKey = 0;
    private boolean m_useStart = true;
    private boolean m_anonymous = false;

    /**
     * the start value to look for in the InputStream denotes the parsing of a new property
     */
    public static final String DEFAULT_START = "BEGIN";
    /**
     * the stop value to look for in the InputStream denotes the end of a property
     */
    public static final String DEFAULT_STOP = "--END";
    /**
     * An empty declaration of a String
     * This String should be used in comparison operations that result in an empty String
     */
    public static final String EMPTY_STRING = new String();

    public static void main(String[] args) throws Exception {
        byte[] b = new byte[8096];
        FileInputStream input = new FileInputStream("C:\\Documents and Settings\\testuser\\Desktop\\test.txt");
        input.read(b);
        ByteArrayInputStream in = new ByteArrayInputStream(b);
        PropertiesParser parser = new PropertiesParser(in,true);
        
        Iterator it = parser.iterator();
        while(it.hasNext()){
            System.out.println(it.next());
        }
    }
}
