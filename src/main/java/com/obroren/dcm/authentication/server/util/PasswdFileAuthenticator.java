/*
 * Checks a user name and password against a colon-delimited password file whose path comes from
 * the auth.passwd.file system property. authenticate() resolves that path through a file-system
 * JNDI context and takes the first line that starts with the user name plus the delimiter. It then
 * compares the stored hash field with two hashes of the supplied password: a classic one salted
 * with the first two characters, and an MD5 one. An unknown user or a wrong password returns
 * false, and any other failure is logged and rethrown as AuthenticationException.
 */
package com.obroren.dcm.authentication.server.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;

public class PasswdFileAuthenticator extends AbstractAuthenticator {
    
    /***
     * Logger for this class
     */
    private static final Logger logger = LoggerFactory.getLogger(PasswdFileAuthenticator.class);
    
    /**
     * Password string delimiter
     */
    private static final String PASSWD_DELIM = ":";  
    
    /**
     * Shortcut constructor taking user name and password
     * @param user
     * @param passwd
     */ 
    public PasswdFileAuthenticator(String user, String passwd) {
        super(user, passwd, null);
        initialize();
    }

    @Override
    protected void initialize() {
        // Do nothing.
    }

    @Override
    public boolean authenticate() throws AuthenticationException {
        boolean authStatus = false; 
        Context ctx = null;
        BufferedReader in = null;
        String url = System.getProperty("auth.passwd.file", "/etc/shadow");

        if (logger.isInfoEnabled()) {
            logger.info("Authenticating user [" + username + "] using ["+ url + "]");
        }

        try {
            Hashtable<String, String> env = new Hashtable<String, String>();           
            env.put(Context.INITIAL_CONTEXT_FACTORY,
                    "com.sun.jndi.fscontext.RefFSContextFactory");
            env.put(Context.PROVIDER_URL, "file:/");

            logger.debug("Initial context env: {0}", env);
            
            ctx = new InitialContext(env);

            // The provider URL is the file-system root, so the configured path resolves to an
            // object that the cast below expects to be a File. Any other type raises
            // ClassCastException, which the outer catch wraps.
            Object obj = ctx.lookup(url);
            String[] fields = null;

            File f = (File)obj;
            // The trailing delimiter keeps the prefix match exact: for user bob, a line for bobby
            // does not start with bob: and is skipped.
            String tempId = username + PASSWD_DELIM;

            in = new BufferedReader(new FileReader(f));

            String line = in.readLine();

            while( line != null ) {
                if(line.startsWith(tempId)) {
                    // A limit of 3 leaves everything after the second delimiter in fields[2], so
                    // fields[1] is exactly the stored hash. For example, bob:$1$ab$xyz:rest gives
                    // fields[1] = $1$ab$xyz.
                    fields = line.split(PASSWD_DELIM, 3);
                    break;
                }

                line = in.readLine();
            }

            if ( fields == null ) {
                logger.warn(
                        "Authentication failed for user:{0} Invalid user", username);
                return authStatus;   
            }
            
            /*
             * UC checksum
             */
            String ucSalt = fields[1].substring(0,2);
            // A stored field shorter than two characters makes substring throw, and the outer
            // catch turns that into AuthenticationException.
            String ucPassword = Crypt.crypt(ucSalt, password);


            /*
             * MD5 checksum
             */
            String md5Password = "";
            try {
                // MD5Crypt receives the whole stored field rather than a cut salt. If MD5 is
                // unavailable, md5Password stays empty and only the classic hash can match.
                md5Password = MD5Crypt.crypt(password, fields[1]);
            } catch ( NoSuchAlgorithmException nsae) {
                logger.error("No MD5 support: " + nsae);
            }

            // A match by either hash authenticates, so entries in both formats pass through the
            // same comparison.
            if ( !ucPassword.equals(fields[1]) && !md5Password.equals(fields[1])) {
                logger.error(
                        "Authentication failed for user {0} Incorrect password", username);
                return authStatus;
            }
        
            if (logger.isInfoEnabled()) {
                logger.info("login successful for user {0}", username);
            }
            authStatus = true;
        } catch (Exception ex) {
            // Unknown users and wrong passwords return false above without reaching here; only
            // unexpected failures become exceptions.
            logger.error(
                    "Authentication failed for user {0} Reason:{1}", username, ex.getMessage());
            throw new AuthenticationException(ex.getMessage());
        } finally {
            // This also runs on the early returns, so the reader and context are closed on every
            // path.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    logger.warn("Error while closing password file");
                }
            }
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (Exception e) {
                    logger.warn("Error while closing context");
                }
            }
        }
        return authStatus;
    }


}
