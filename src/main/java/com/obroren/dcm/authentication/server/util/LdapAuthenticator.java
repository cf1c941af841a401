package com.obroren.dcm.authentication.server.util;

import com.obroren.dcm.authentication.common.domain.LDAPServerInfo;
import com.obroren.dcm.http.ssl.CustomSSLSocketFactory;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

/**
 * The username and password used throughout are inherited from AbstractAuthenticator and are fixed
 * per instance.
 */
public class LdapAuthenticator extends AbstractAuthenticator {

	private static final Logger logger = LoggerFactory.getLogger(LdapAuthenticator.class);

	/**
	 * Server for authenticate(), set from the "host" option by initialize(); the lookup methods
	 * take their server as a parameter instead.
	 */
	LDAPServerInfo serverInfo;

	/**
	 * Status codes: 0 means nothing established yet, 1 means a bind (DIGEST-MD5, GSSAPI or simple)
	 * succeeded, 3 means user not found and 4 means invalid credential. Only the value 1 makes
	 * authenticate() return true.
	 */
	private int authenticationStatus = 0;

	private static final String SEPARATOR = "/";

	private static final String COLON = ":";

	private static final String LDAP_PROTOCOL_STRING = "ldap://";

	private static final String LDAPS_PROTOCOL_STRING = "ldaps://";

	/**
	 * JNDI provider class set as the initial context factory for every connection built here.
	 */
	private static final String LDAP_CONTEXT_STRING = "com.sun.jndi.ldap.LdapCtxFactory";

	/**
	 * Auth type names compared case-insensitively with serverInfo.getAuthType().
	 */
	private static final String AUTHENTICATION_TYPE_NONE = "NONE";

	private static final String AUTHENTICATION_TYPE_SIMPLE = "SIMPLE";

	private static final String AUTHENTICATION_TYPE_MD5 = "MD5";

	private static final String AUTHENTICATION_TYPE_KERBEROS = "KERBEROS";

	/**
	 * SASL mechanism names handed to JNDI for the MD5 and KERBEROS types; getAuthTypeString maps
	 * one set to the other.
	 */
	private static final String AUTH_MD5_STRING = "DIGEST-MD5";

	private static final String AUTH_KRB_STRING = "GSSAPI";

	private static final int AUTH_STATUS_USER_NOT_FOUND = 3;

	private static final int AUTH_STATUS_INVALID_USER_CREDENTIAL = 4;

	/**
	 * Text looked for in a failed SASL bind's message to tell an SPN mismatch apart from other
	 * bind failures.
	 */
	private static final String SPN_STRING = "SPN";

	/**
	 * Passes null options up, then calls initialize(), which reads the "host" option through
	 * getOptions().
	 */
	public LdapAuthenticator(final String user, final String passwd) {
		super(user, passwd, null);
		initialize();
	}

	/**
	 * Unlike the two-argument constructor, this one does not call initialize() itself.
	 */
	public LdapAuthenticator(final String username, final String password,
			final Map<String, ?> opts) {
		super(username, password, opts);
	}

	@Override
	protected void initialize() {
		// The "host" option must hold an LDAPServerInfo; any other type fails this cast with
		// ClassCastException.
		this.serverInfo = (LDAPServerInfo) getOptions().get("host");
		logger.trace("Initialized hosts for authentication. List of servers: {0}", new Object[] { serverInfo });
	}

	/**
	 * Turns the integer status into a boolean: only 1, a successful bind, gives true, while 3 or 4
	 * give false without an exception. AuthenticationException from the bind path is passed on
	 * unchanged. Any other exception, such as a NullPointerException when serverInfo is null,
	 * becomes a generic invalid-credentials AuthenticationException.
	 */
	@Override
	public boolean authenticate() throws AuthenticationException {
		boolean authStatus = false;
		int status;

		logger.trace("Testing authentication for LDAP Server:{0}", new Object[] { serverInfo });
		try {
			logger.trace("Authenticating against LDAP server:{0}", new Object[] { serverInfo.getServerAddress() });
			status = authenticate(serverInfo);
			authStatus = (status == 1);
			logger.info("Authention status for LDAP server:{0} is {1}", new Object[] {serverInfo.getServerAddress(), authStatus});
			return authStatus;

		} catch (AuthenticationException ae) {
			logger.error("Authentication failed for a reachable AD server [{0}]. Hence exit with Exception!", new Object[] { serverInfo.getServerAddress() });
			throw ae;
		} catch (Exception ex) {
			logger.error("Authentication failed for a reachable AD server [{0}]. Exit!", new Object[] { serverInfo.getServerAddress() });
			throw new AuthenticationException("Invalid User Name or Password");
		}

	}

	/**
	 * Authenticate the password for a given username.
	 *
	 * @param serverInfo
	 *            LDAP server to authenticate against.
	 * @return int status of authentication
	 * @throws AuthenticationException
	 */
	public int authenticate(LDAPServerInfo serverInfo)
			throws AuthenticationException {
		// Passing true makes a failed bind set the status to 3 or 4 and return null instead of
		// throwing. A successful bind leaves status 1 and a live context, opened only to prove the
		// credentials and closed at once.
		LdapContext ctx = getInitialLdapContext(serverInfo, true);
		if (ctx != null) {
			try {
				ctx.close();
			} catch (NamingException ne) {
				logger.debug("At Simple authError while closing context(IGNORE) : {0}", new Object[] { ne.getMessage() });
			}
		}
		logger.trace("LDAP auth status : {0}", new Object[] { authenticationStatus });
		// The value is whatever the bind attempt just wrote into the shared field, so it must be
		// read before another call on this instance changes it.
		return authenticationStatus;
	}
	
	
	/*
	 * Function to fetch user authorization details nmRoles and nmAORs from ldap
	 * server
	 */
	public Map<String, List<String>> getAuthorizationDetailsFromLdap(
			LDAPServerInfo serverInfo) throws AuthenticationException {
			// An empty cacUser makes the overload below search for the authenticating username.
			return getAuthorizationDetailsFromLdap(serverInfo, "");
	}	

	/*
	 * Function to fetch user authorization details nmRoles and nmAORs from ldap
	 * server for cac user
	 */
	public Map<String, List<String>> getAuthorizationDetailsFromLdap(
			LDAPServerInfo serverInfo, String cacUser)
			throws AuthenticationException {

		// The bind below always uses username and password; a non-empty cacUser changes only which
		// account is searched for.
		String serachUserName = username;
		if(cacUser!=null && !cacUser.isEmpty()){
			serachUserName = cacUser;
		}
		String serverAddress = serverInfo.getServerAddress();
		logger.info("Entering getAuthorizationDetailsFromLdap method for LDAP Server {0} for the user: {1}", new Object[] {serverAddress, serachUserName});
		
		Map<String, List<String>> roleAorsMap = new HashMap<String, List<String>>();
		LdapContext context = null;
		try {
			// With false, a failed bind throws AuthenticationException instead of returning null,
			// so context is non-null past this line.
			context = getInitialLdapContext(serverInfo, false);
			SearchControls searchCtls = new SearchControls();
			searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			// Escaping keeps the name literal: for a*b(1) the filter becomes
			// (&(objectClass=*)(sAMAccountName=a\2ab\281\29)), so wildcards or parentheses in the
			// name cannot widen the match.
			String searchFilter = "(&(objectClass=*)(sAMAccountName=" + escapeLdapFilterValue(serachUserName) + "))";
			// The search starts at the directory's default naming context, read from the root
			// entry over the same bound context.
			String searchBase = getBasicAttribute(context, "defaultNamingContext");
			// Only these two attributes are requested; any the entry lacks are simply absent from
			// attrs.
			String returnedAtts[] = { "nmRoles", "nmAORs" };
			searchCtls.setReturningAttributes(returnedAtts);
			NamingEnumeration answer = context.search(searchBase, searchFilter,
					searchCtls);
			boolean searchResult = answer.hasMoreElements();
			logger.debug("Search Result for searchBase {0} and filter {1} for the user {2} are : {3} and has results {4} ", new Object[] { searchBase, searchFilter, serachUserName, answer.toString(), searchResult });
			// Only the first match is used; further entries with the same sAMAccountName are
			// ignored.
			if (searchResult) {
				SearchResult sr = (SearchResult) answer.next();
				Attributes attrs = sr.getAttributes();
				logger.debug("Attributes returned for searchBase {0} and filter {1} for the user {2} are : {3} ", new Object[] { searchBase, searchFilter, serachUserName, attrs });

				if (attrs != null) {
					try {
						NamingEnumeration ae = attrs.getAll();
						// Both strings stay empty when their attribute is absent, and both keys
						// are still put into the map below.
						String allAors = "";
						String allRoles = "";
						AuthenticationUtil authUtil = new AuthenticationUtil();
						while (ae.hasMore()) {
							Attribute attr = (Attribute) ae.next();
							// Check for Nm Aors . If aors have multiple values
							// then first value would be considered.
							if (attr.getID().equalsIgnoreCase("nmAORs")) {
								NamingEnumeration e = attr.getAll();
								if (e.hasMore()) {
									allAors = e.next().toString().trim();
								}
								// Check for Nm Roles . If Nm roles have
								// multiple
								// values then first value would be considered.
							} else if (attr.getID().equalsIgnoreCase("nmRoles")) {
								NamingEnumeration e = attr.getAll();
								if (e.hasMore()) {
									allRoles = e.next().toString().trim();
								}
							}
						}
						logger.debug("LDAP Server {0} returned roles {1} and aors {2} for user {3}", new Object[] { serverAddress, allRoles, allAors, serachUserName });

						// Whenever attrs is non-null, both keys Roles and Aors are put, each built
						// by getCommaSeperatedStrings from the single first value read above.
						roleAorsMap.put("Roles",
								authUtil.getCommaSeperatedStrings(allRoles));
						roleAorsMap.put("Aors",
								authUtil.getCommaSeperatedStrings(allAors));
					} catch (NamingException e) {
						logger.error("Problem getting aors and roles from the server {0} for user {1}", e, new Object[] {serverAddress, username});
						throw new AuthenticationException(e.getMessage());
					}
				}
			} else {
				// No matching entry returns an empty map rather than throwing.
				logger.warn("Unable to get Authorization details (nmRoles and nmAors) from the server {0} for the user: {1}" , new Object[] { serverAddress, serachUserName });
			}

		} catch (NamingException e) {
			// Naming failures during the search are rethrown as AuthenticationException carrying
			// only the message text.
			logger.error("Problem getting Authorization details from the server {0} for user {1}", e, new Object[] {serverAddress, username});
			throw new AuthenticationException(e.getMessage());
		} finally {
			// Closing in finally releases the connection on every path, including the rethrows
			// above. A close failure is only logged, so it cannot replace the result or the
			// original exception.
			if (context != null) {
				try {
					context.close();
				} catch (NamingException ne) {
					logger.warn("Fail to close the directory context {0}" , new Object[] {ne.getMessage()});
					logger.debug("Unable to close the directory context ", ne, new Object[0]);
				}
			}

		}
		logger.info("LDAP Server {0} returned AORs and Roles for the user: {1} are {2}" , new Object[] { serverAddress, serachUserName, roleAorsMap });
		return roleAorsMap;
	}
	

	/**
	 * 
	 * Get AD groups for current user.
	 * 
	 * @param serverInfo
	 * @return
	 * @throws AuthenticationException
	 */
	public List<String> getADGroupsForCurrentUser(LDAPServerInfo serverInfo) throws AuthenticationException {
		
		// Binds as the user, finds every entry whose sAMAccountName equals username, and collects
		// the short group names from memberOf plus the primary group found by
		// getPrimaryAdGroupName. An empty list is returned when nothing matches. Any
		// NamingException, including the one thrown for an entry without a distinguishedName,
		// becomes an AuthenticationException.
		String serverAddress = serverInfo.getServerAddress();
		logger.trace("Entering getADGroupsForCurrentUser method with LDAP Server {0} and user {1}", new Object[] { serverAddress, username });
		
		List<String> adGroupNames = new ArrayList<String>();
		LdapContext context = null;
		try {
			context = getInitialLdapContext(serverInfo, false);
			SearchControls searchCtls = new SearchControls();
			searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			String searchFilter = "(&(objectClass=*)(sAMAccountName=" + escapeLdapFilterValue(username) + "))";
			String searchBase = getBasicAttribute(context, "defaultNamingContext");
			String returnedAtts[] = { "memberOf", "distinguishedName" };
			searchCtls.setReturningAttributes(returnedAtts);
			// baseDN stays empty unless an entry returns a distinguishedName, and
			// getPrimaryAdGroupName rejects an empty one.
			String baseDN = "";
			String primaryAdGroupName = "";
			NamingEnumeration answer = context.search(searchBase, searchFilter,
					searchCtls);
			boolean searchResult = answer.hasMoreElements();
			logger.debug("Search Result for getADGroups for searchBase {0} and filter {1} for the user {2} are : {3} and has results {4} ", new Object[] { searchBase, searchFilter, username, answer.toString(), searchResult });
			
			if (searchResult == false) {
				logger.warn("Fail to get AD group details for the user {0} from LDAP Server {1}", new Object[] { username, serverAddress });
			}
			
			// Unlike the roles lookup, every matching entry is processed, and searchResult is
			// refreshed at the end of each pass.
			while (searchResult) {
				SearchResult sr = (SearchResult) answer.next();
				Attributes attrs = sr.getAttributes();
				logger.debug("Attributes returned for getADGroups for searchBase {0} and filter {1} for the user {2} are : {3} ", new Object[] { searchBase, searchFilter, username, attrs });
				if (attrs != null) {
					Attribute dnAttr = attrs.get("distinguishedName");
					if (dnAttr != null) {
						NamingEnumeration e = dnAttr.getAll();
						if (e.hasMore()) {
							// Only the first value is kept; it names the entry whose SID and
							// primaryGroupID are read later.
							baseDN = e.next().toString().trim();
						}
					}
					
					Attribute memOfAttr = attrs.get("memberOf");
					if (memOfAttr != null) {
						NamingEnumeration e = memOfAttr.getAll();
						while (e.hasMore()) {
							String memberOfStr = e.next().toString().trim();
							logger.trace("Member of String value from LDAP Server {0}", new Object[] {memberOfStr});
							// Keeps only the group's own name. For
							// CN=Admins,OU=Groups,DC=corp,DC=local the first comma piece is
							// CN=Admins; splitting that on CN= gives an empty string and Admins,
							// and index 1 is Admins.
							String[] members = memberOfStr.split(",");
							if (members == null || members.length == 0) {
								continue;
							}
							String memberOfSplit = members[0];
							String[] memValues = memberOfSplit.split("CN=");
							if (memValues == null || memValues.length == 0) {
								continue;
							}
							String memberOfValue = memValues[1];
							adGroupNames.add(memberOfValue);
						}
					}
					
				}
				logger.debug("LDAP Server {0} for user {1} returned distinguishedName is {2} and adGroupNames {3}" , new Object[] { serverAddress, username, baseDN, adGroupNames });
				
				// Runs once per matching entry on the same bound context; an empty
				// distinguishedName makes it throw, which ends the whole lookup with an
				// AuthenticationException.
				primaryAdGroupName = getPrimaryAdGroupName(context, searchBase, baseDN, serverAddress);
				logger.debug("Primary AD Group Name of user {0} from LDAP Server {1} is {2}" , new Object[] {username, serverAddress, primaryAdGroupName});
				// The primary group is added after the memberOf groups, trimmed, and only when its
				// name is non-blank.
				if(primaryAdGroupName!=null && !primaryAdGroupName.trim().isEmpty()){
					adGroupNames.add(primaryAdGroupName.trim());
				}
				//Continue with any further search results.
				searchResult = answer.hasMoreElements();
			}
		} catch (NamingException e) {
			logger.error("Problem getting AD Group names from the server {0} for user {1}", e, new Object[] {serverAddress, username});
			throw new AuthenticationException(e.getMessage());
		} finally {
			if (context != null) {
				try {
					context.close();
				} catch (NamingException ne) {
					logger.warn("Error while closing directory context: {0}" , new Object[] {ne.getMessage()});
					logger.debug("Unable to close the directory context ", ne, new Object[0]);
				}
			}
		}
		logger.info("AD group names for the user {0} from LDAP Server {1} is {2} " , new Object[] {username, serverAddress, adGroupNames});
		return adGroupNames;
	}
	
	/**
	 * Finds the user's primary group by SID. It reads the user entry's binary objectSID and its
	 * primaryGroupID, builds the group's SID by swapping the last SID component for that ID, then
	 * searches for the entry with that SID and returns its name attribute. Returns an empty string
	 * when no entry matches, and throws NamingException when baseDN is empty.
	 */
	private String getPrimaryAdGroupName(LdapContext ctx, String searchBase, String baseDN, String serverAddress) throws NamingException {
		
		logger.trace("Entering getPrimaryAdGroupName method to get primary AD group name for the user {0} from LDAP Server {1} in searchbase {2} with baseDN as {3}" , new Object[] {username, serverAddress, searchBase, baseDN});
		
		String primarygroupName = "";
		
		if(!baseDN.equals("")) {
			
			// Tells the JNDI provider to return objectSID as a byte array instead of a string,
			// which the byte[] cast below needs. This changes the environment of the caller's
			// context for every later operation on it.
			ctx.addToEnvironment("java.naming.ldap.attributes.binary","objectSID");
			Attributes attrs = ctx.getAttributes(baseDN);
			
			logger.debug("Attributes for baseDN {0} for the user {1} from LDAP Server {2} is {3}" , new Object[] {baseDN, username, serverAddress, attrs});
		  
			byte[] SID = (byte[]) attrs.get("objectSID").get();
			// primaryGroupID is not listed as binary, so it arrives as a String holding the
			// group's relative ID.
			String primaryGroupId = (String) attrs.get("primaryGroupID").get();
		    String stringSID = getSIDAsString(SID);
		    // Keeps everything up to and including the last dash and appends the group ID:
		    // S-1-5-21-10-20-30-1105 with primaryGroupID 600 gives S-1-5-21-10-20-30-600.
		    String objectSId = stringSID.substring(0, stringSID.lastIndexOf("-")+1)+primaryGroupId; 
			// The SID's text form is matched in the filter; it is built from the user's own entry
			// rather than from caller input.
			String searchFilter = "(&(objectSID=" + objectSId+ "))";
			 
			String[] returnedAtts = {"name"};
			SearchControls searchCtls = new SearchControls();
			searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			searchCtls.setReturningAttributes(returnedAtts);
			 
			NamingEnumeration answer = ctx.search( searchBase, searchFilter, searchCtls );
			boolean searchResult = answer.hasMoreElements();
			logger.debug("Search result for getting primary AD group name for user {0} from LDAP Server {1} with searchbase as {2} and search filer as {3} is {4} and has result {5}" , new Object[] {username, serverAddress, searchBase, searchFilter, answer.toString(), searchResult});
			 
			// Only the first match is read, and its name value is cast to String.
			if (searchResult) {
				SearchResult sr = (SearchResult) answer.next();
				Attributes attributes = sr.getAttributes();
				logger.debug("Attributes returned for getPrimaryAdGroupName for searchBase {0} and filter {1} for the user {2} are : {3} ", new Object[] {searchBase, searchFilter, username, attrs });
				attributes.getAll();
				if (attributes != null) {
					primarygroupName = (String) attributes.get("name").get();
				}
			}
			
			logger.info("Primary AD group name for the user {0} from LDAP Server {1} is {2}" , new Object[] {username, serverAddress, primarygroupName });
			
		} else {
			throw new NamingException("Primary AD group not found as distinguishedName Attribute is empty.");
		}
		return primarygroupName;
	}
	
    /**
     * Renders a binary SID in its standard text form, S-revision-authority-subauthorities. Byte 0
     * is the revision and byte 1 the sub-authority count. Bytes 2 to 7 are the identifier
     * authority, and each later group of four bytes is one little-endian sub-authority. For bytes
     * 1,1,0,0,0,0,0,5,32,0,0,0 the result is S-1-5-32. The array must hold at least 8 + 4 × count
     * bytes, otherwise indexing throws ArrayIndexOutOfBoundsException.
     */
    public static String getSIDAsString(byte[] SID)
    {
    	StringBuilder strSID = new StringBuilder("S-");
         
        //add SID revision level
        strSID.append(SID[0]).append('-');
        logger.debug("Object SID (getSIDAsString) {0}", new Object[] {strSID.toString()});
        //get the next 6 octets (left to right) for the Identifier authority
        StringBuilder tmpBuff = new StringBuilder();
        for(int t=2; t<=7; t++) {
            // The & 0xFF mask turns the signed byte into 0 to 255 before the hex conversion, so
            // high bytes do not become negative.
            String hexString = Integer.toHexString(SID[t] & 0xFF);
            tmpBuff.append(hexString);
        }
         
        //now append this to the strSID string, converting it to a long
        strSID.append(Long.parseLong(tmpBuff.toString(), 16));
        
        //get the sub authority count, but dont add it to final SID string
        int count = SID[1];
        for(int i=0; i<count; i++)
        {
            //get the 4 bytes that make the sub authority (Little Endian)
            int currSubAuthOffset = i*4;
            tmpBuff.setLength(0);
            // Printing bytes from offset 11 down to 8 with two hex digits each reads the
            // little-endian value as a big-endian hex number: bytes 32,0,0,0 print as 00000020,
            // which parses to 32. A long holds any 32-bit unsigned sub-authority.
            tmpBuff.append( String.format ("%02X%02X%02X%02X",
                    (SID[11+currSubAuthOffset] & 0xFF),
                    (SID[10+currSubAuthOffset] & 0xFF),
                    (SID[9+currSubAuthOffset] & 0xFF),
                    (SID[8+currSubAuthOffset] & 0xFF)));
             
            // add it to the final result
            strSID.append('-').append(Long.parseLong(tmpBuff.toString(), 16));
        }
        logger.debug("Final  SID As String {0}", new Object[] {strSID.toString()});
        return strSID.toString();
    }

	/**
	 * Escapes the characters that have a special meaning inside an LDAP search
	 * filter value.
	 * 
	 * @param value
	 * @return
	 */
	private static String escapeLdapFilterValue(String value) {
		// Null passes through as null. Backslash, *, (, ) and NUL each become a backslash plus
		// their two-digit hex code, so existing backslashes are not read as escapes; all other
		// characters are copied unchanged.
		if (value == null) {
			return null;
		}
		StringBuilder escaped = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
			case '\\':
				escaped.append("\\5c");
				break;
			case '*':
				escaped.append("\\2a");
				break;
			case '(':
				escaped.append("\\28");
				break;
			case ')':
				escaped.append("\\29");
				break;
			case '\0':
				escaped.append("\\00");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}
    
	/**
	 * Gets a basic attribute of the root entry from the ldap server
	 * using the serverinfo.
	 * 
	 * @param serverInfo
	 * @param attributeName
	 * @return
	 * @throws NamingException
	 */
	private String getBasicAttribute(LDAPServerInfo serverInfo,	String attributeName) throws NamingException {
		
		// Opens its own connection without binding (authentication None) to read one root-entry
		// attribute, so it works before the user's credentials are tried. Any NamingException is
		// logged and yields null, so callers must treat null as unknown.
		logger.trace("Entering getBasicAttribute method with Param1 ServerInfo {0} , Param2 AttributeName {1}" , new Object[] {serverInfo, attributeName});
		
		LdapContext context = null;
		String result = null;
		String ldapUrl = "";
		
		String serverAddress = serverInfo.getServerAddress();
		int port = serverInfo.getPortNumber();
		
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, LDAP_CONTEXT_STRING);
		
		if(serverInfo.isSecurityEnabled()) {
			ldapUrl = LDAPS_PROTOCOL_STRING + serverAddress + COLON + port + SEPARATOR;
			//Implementation class for SSLSocketFactory which extends SSL Socket factory.
			env.put(Context.SECURITY_PROTOCOL, "ssl");
			env.put("java.naming.ldap.factory.socket", CustomSSLSocketFactory.class.getName());
		} else {
			ldapUrl = LDAP_PROTOCOL_STRING + serverAddress + COLON + port + SEPARATOR;
		}
		
		logger.debug("Ldap URL Constructed : {0}", new Object[] { ldapUrl });
		
		env.put(Context.PROVIDER_URL, ldapUrl);
		env.put(Context.SECURITY_AUTHENTICATION, "None");
		// Referrals from the server are followed instead of being raised as a ReferralException.
		env.put(Context.REFERRAL, "follow");

		try {
			context = new InitialLdapContext(env, null);
			result = getBasicAttribute(context, attributeName);
		} catch (NamingException e) {
			logger.error("Problem getting attribute: {0}" , e, new Object[] {attributeName});
		} finally {
			if (context != null) {
				try {
					context.close();
				} catch (NamingException e) {
					logger.error("Problem closing ldap context: {0}" , new Object[] {e.getMessage()});
				}
			}
		}
		logger.debug("Returning the result of getBasicAttribute for {0} is {1}" , new Object[] {attributeName, result});
		return result;
	}

	/**
	 * Get a basic attribute of the root entry from the ldap server
	 * using context.
	 * 
	 * @param context
	 * @param attributeName
	 * @return
	 * @throws NamingException
	 */
	private String getBasicAttribute(LdapContext context, String attributeName)
			throws NamingException {
		
		// Reads the root entry with an empty base, OBJECT_SCOPE and a match-all filter; this entry
		// holds server-wide values such as defaultNamingContext and dnsHostName. Returns null when
		// the entry or attribute is missing. Only the first value is returned, cast to String, so
		// a non-string value would fail with ClassCastException.
		logger.trace("Entering getBasicAttribute method with Param1 LDAPContext {0} , Param2 AttributeName {1}",new Object[] {context, attributeName});
		
		String result = null;
		String base = "";
		String filter = "(objectclass=*)";
		SearchControls controls = new SearchControls();
		controls.setSearchScope(SearchControls.OBJECT_SCOPE);
		NamingEnumeration answer = context.search(base, filter, controls);
		
		logger.debug("Result returned from LDAP server for searchbase {0} with filter {1} is {2}" , new Object[] {base, filter, answer.toString()});
		
		if (answer.hasMoreElements()) {
			SearchResult sr = (SearchResult) answer.next();
			Attributes attrs = sr.getAttributes();
			logger.debug("List of attributes for searchbase {0} are {1}" , new Object[] {base, attrs});
			if (attrs != null) {
				Attribute attr = attrs.get(attributeName);
				if (attr != null) {
					result = (String) attr.get();
				} else {
					logger.warn("Fail to get attribute {0} for the user {1}",new Object[] {attributeName, username});
				}
			}
		}
		logger.debug("Value of attribute {0} from LDAP Server is {1}" , new Object[] {attributeName, result});
		return result;
	}
	

	/**
	 * Creates the Ldap Initial context to connect with LDAP Domain controller
	 * server.
	 * 
	 * @param serverInfo
	 * @param authenticationOnly
	 * @return
	 */
	private LdapContext getInitialLdapContext(LDAPServerInfo serverInfo, boolean authenticationOnly)
			throws AuthenticationException {
		
		// Builds the bind environment for serverInfo and binds as the user. With
		// authenticationOnly false a failed bind throws; with true it returns null and leaves a
		// status of 3 or 4.
		String authType = serverInfo.getAuthType();
		boolean digExceptionFurther = false;
		LdapContext context = null;
		String serverAddress = "";
		try {
			
			// The root entry's dnsHostName replaces the configured address in the URL when it can
			// be read; a null or empty value, which getBasicAttribute also returns on its own
			// errors, falls back to getServerAddress().
			serverAddress = getBasicAttribute(serverInfo, "dnsHostName");
			if(serverAddress==null || serverAddress.equals("")){
				serverAddress = serverInfo.getServerAddress();
			}
			
		} catch (NamingException nexp) {
			
			logger.error("Naming Exception while getting Attribute value from LDAP server {0} Exception {1}", new Object[] {serverAddress, nexp.getMessage()});
			throw new AuthenticationException(nexp.getMessage());
			
		}
		
		int port = serverInfo.getPortNumber();
		String ldapUrl = "";
		
		Hashtable<String, String> env = new Hashtable<String, String>();
		// Built the same way as in getBasicAttribute, but with the DNS name when one was found.
		if(serverInfo.isSecurityEnabled()) {
			ldapUrl = LDAPS_PROTOCOL_STRING + serverAddress + COLON + port + SEPARATOR;
			//Implementation class for SSLSocketFactory which extends SSL Socket factory.
			env.put(Context.SECURITY_PROTOCOL, "ssl");
			env.put("java.naming.ldap.factory.socket", CustomSSLSocketFactory.class.getName());
		} else {
			ldapUrl = LDAP_PROTOCOL_STRING + serverAddress + COLON + port + SEPARATOR;
		}
		logger.debug("Ldap URL Constructed : {0}", new Object[] { ldapUrl });
		
		env.put(Context.INITIAL_CONTEXT_FACTORY, LDAP_CONTEXT_STRING);
		env.put(Context.PROVIDER_URL, ldapUrl);
		
		// Auth type NONE uses no SASL mechanism: it binds simply, with the user's name and password
		// like every other type, so an anonymous bind never counts as the user's login.
		if (authType.equalsIgnoreCase(AUTHENTICATION_TYPE_NONE)) {
			env.put(Context.SECURITY_AUTHENTICATION, AUTHENTICATION_TYPE_SIMPLE);
			env.put(Context.REFERRAL, "follow");
		}
		// Principal and credentials are set for every auth type. For types other than NONE, MD5
		// and KERBEROS no mechanism is set, so the choice is left to the JNDI provider's default.
		env.put(Context.SECURITY_PRINCIPAL, username);
		env.put(Context.SECURITY_CREDENTIALS, password);

		// DIGEST-MD5 and GSSAPI are tried first. Any failure other than an SPN mismatch during a
		// lookup call falls back to a simple bind with the same principal.
		if (authType.equalsIgnoreCase(AUTHENTICATION_TYPE_MD5)
				|| authType.equalsIgnoreCase(AUTHENTICATION_TYPE_KERBEROS)) {
			env.put(Context.SECURITY_AUTHENTICATION, getAuthTypeString(authType));
			try {
				logger.debug("Create LdapContext", new Object[0]);
				context = new InitialLdapContext(env, null);

				// Success sets status 1 and skips the fallback, because digExceptionFurther stays
				// false.
				authenticationStatus = 1;
				logger.debug("LdapContext : {0}", new Object[] { context });
				
			} catch (CommunicationException ce) {
				logger.error("Communication error : {0}", new Object[] { ce.getMessage() });
				digExceptionFurther = true;
			} catch (javax.naming.AuthenticationException ae) {
				logger.warn("AuthenticationException : {0}", new Object[] { ae.getMessage() });
				// An SPN mismatch is recognised only by the text SPN in the exception message.
				if (ae.getMessage() != null && ae.getMessage().indexOf(SPN_STRING) != -1) {
					/*
					 * If we use the IP address in the URL, the call into the
					 * AD Server will fail stating that the digest-uri does not
					 * match any SPN's registered for this server. This is because
					 * we are looking up the AD server on DNS name. As long as
					 * the Hosts file is setup for the Name to IP mapping for
					 * the AD Servers, we can expect this error.
					 */
					if (!authenticationOnly) {
						// For lookup calls the status goes back to 0 and the bind stops here, with
						// no fallback.
						authenticationStatus = 0;
						throw new AuthenticationException("Unable to locate the LDAP via DNS name");
					} else {
						logger.debug("The digest-uri does not match any LDAP SPN's registered for this server.", new Object[0]);
						logger.debug("This could happen if dns name is not mapped to IP address in hosts file.", new Object[0]);
						logger.debug("Verify the credentials with simple authentication.", new Object[0]);
						digExceptionFurther = true;
					}
				} else {
					digExceptionFurther = true;
				}
			} catch (NamingException ne) {
				logger.error("Naming error : {0}", new Object[] { ne.getMessage() });
				digExceptionFurther = true;
			}

			if (digExceptionFurther) {
				// The fallback reuses the environment with a simple bind. The Hashtable overload
				// then sets status 1, 3 or 4 and throws or returns null according to
				// authenticationOnly.
				env.put(Context.SECURITY_AUTHENTICATION, AUTHENTICATION_TYPE_SIMPLE);
				// A null or blank password is replaced by a fixed non-empty string, so the simple
				// bind never goes out with an empty credential.
				if (password == null || password.trim().length() == 0) {
					env.put(Context.SECURITY_CREDENTIALS, "emptyPassword");
				}
				context = getInitialLdapContext(env, authenticationOnly);
			}
		} else {
			// Every other auth type goes straight to a single bind with the environment built
			// above.
			context = getInitialLdapContext(env, authenticationOnly);
		}
		return context;
	}

	/**
	 * Maps MD5 to DIGEST-MD5 and KERBEROS to GSSAPI, ignoring case; any other type gives an empty
	 * string. The only caller passes just those two types.
	 */
	private String getAuthTypeString(String authType) {
		String returnString = "";
		if (authType.equalsIgnoreCase(AUTHENTICATION_TYPE_MD5))
			returnString = AUTH_MD5_STRING;
		else if (authType.equalsIgnoreCase(AUTHENTICATION_TYPE_KERBEROS))
			returnString = AUTH_KRB_STRING;
		return returnString;
	}

	/**
	 * Performs the bind described by env. On failure, a non-authentication caller gets an
	 * AuthenticationException, and an authentication-only caller gets null with
	 * authenticationStatus set to 3 or 4. On success the status is 1.
	 */
	private LdapContext getInitialLdapContext(
			Hashtable<String, String> env, boolean authenticationOnly)
			throws AuthenticationException {
		LdapContext context = null;
		boolean closeContext = false;
		try {
			logger.debug("Create LdapContext", new Object[0]);
			// Creating the context performs the bind with env; reaching the next line means the
			// credentials were accepted.
			context = new InitialLdapContext(env, null);
			authenticationStatus = 1;
			logger.debug("LdapContext {0}", new Object[] { context });
		} catch (NameNotFoundException nfe) {
			// NameNotFoundException and CommunicationException are caught before their superclass
			// NamingException so each gets its own status; reordering these catches would merge
			// them into the general case.
			closeContext = true;
			logger.error("Communication error : {0}", new Object[] { nfe.getMessage() });
			authenticationStatus = AUTH_STATUS_USER_NOT_FOUND;
			if (!authenticationOnly) {
				throw new AuthenticationException("User Not Found in LDAP");
			}
		} catch (CommunicationException ce) {
			closeContext = true;
			logger.error("Communication error : {0}", new Object[] { ce.getMessage() });
			authenticationStatus = AUTH_STATUS_INVALID_USER_CREDENTIAL;
			if (!authenticationOnly) {
				throw new AuthenticationException("User authentication falied");
			}
		} catch (NamingException ne) {
			closeContext = true;
			logger.error("Naming error : {0}", new Object[] { ne.getMessage() });
			// Any other NamingException, javax.naming.AuthenticationException included, is classed
			// by its message: text containing 525 maps to user not found, and everything else to
			// invalid credentials.
			if (ne.getMessage().contains("525")) {
				authenticationStatus = AUTH_STATUS_USER_NOT_FOUND;
				if (!authenticationOnly) {
					throw new AuthenticationException("User Not Found in LDAP");
				}
			} else {
				authenticationStatus = AUTH_STATUS_INVALID_USER_CREDENTIAL;
				if (!authenticationOnly) {
					throw new AuthenticationException("User authentication falied");
				}
			}
		} finally {
			if (context != null && closeContext) {
				try {
					context.close();
				} catch (NamingException ne) {
					logger.debug("At Simple authError while closing context(IGNORE): {0}", new Object[] {ne.getMessage()});
				}
			}
		}
		// Null after any failure when authenticationOnly is true; otherwise a failure has already
		// thrown.
		return context;
	}

}
