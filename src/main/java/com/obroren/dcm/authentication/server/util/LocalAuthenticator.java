/*
 * Authenticates a user against the local user repository by looking up the alias, settling the
 * blank-password cases directly, and otherwise comparing the decrypted stored and supplied
 * passwords.
 */
package com.obroren.dcm.authentication.server.util;

import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.rbac.UserMapper;
import com.obroren.dcm.domain.model.rbac.User;
import com.obroren.dcm.domain.model.rbac.UserExample;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.security.CryptoUtil;

import java.util.List;

public class LocalAuthenticator extends AbstractAuthenticator {

    private static final Logger logger = LoggerFactory.getLogger(LocalAuthenticator.class);
    
    /**
     * Instance fields overwritten by authenticate. Every path that reaches the final comparison
     * assigns both first, so their differing initial values are never what gets compared.
     */
    String decStoredPwd = "x";
    String decInputPwd = "y";

    public LocalAuthenticator(String user, String passwd) {
        super(user, passwd, null);
        initialize();
    }

    @Override
    protected void initialize() {
    }

    /**
     * An unknown user and any lookup or decryption failure throw AuthenticationException with the
     * same generic message. A mismatch where only one side has a password, or where the decrypted
     * passwords differ, returns false instead.
     */
    @Override
    public boolean authenticate() throws AuthenticationException {
        try {
            UserMapper userMapper = MapperConfig.getMapper(UserMapper.class);
            logger.debug("Created user DAO instance");
            User user = null;
            UserExample userExample = new UserExample();
            // Exact alias match. If several rows match, only the first returned is checked.
            userExample.createCriteria().andUserAliasEqualTo(username);
            List<User> users = userMapper.selectByExample(userExample);
            logger.debug("Got user : {0}", users);
            if (users == null || users.isEmpty()) {
                logger.warn("User {0} does not exist in DCFM repository", username);
                throw new AuthenticationException("Invalid User Name or Password");
            }
            user = users.get(0);
            String pwd = user.getPassword();
            // Whitespace-only counts as blank on both sides, so a stored "  " and an input ""
            // still authenticate.
            if ((pwd == null || pwd.trim().length() == 0) && (password == null || password.trim().length() == 0)) { // user created without password and
                 																									// also password not entered by user
                logger.info("User has no password ! Authentication successful for user:{0}", username);
                
                return true; // proceed with authorization
            }
            if (pwd == null || pwd.trim().length() == 0 || password == null || password.trim().length() == 0) { // user created with password, but no password is
                 																								// entered by user, or vice-versa
                logger.error("password entered not matching with the password in repository");
                return false;
            }
            logger.debug("Passwords are not null");
            decStoredPwd = CryptoUtil.decrypt(pwd);
            // The supplied password is decrypted too, so it is expected in the same encrypted form
            // as the stored one. A decrypt failure lands in the catch and becomes
            // AuthenticationException.
            decInputPwd = CryptoUtil.decrypt(password);
            
        }  catch (Exception ex) {
            logger.error("Error:{0}", ex.getMessage());
            throw new AuthenticationException("Invalid User Name or Password");
        }
        // Case-sensitive comparison of the two decrypted strings.
        if(decStoredPwd.equals(decInputPwd)){
        	return true;
        }
        else{
        	return false;
        }

    }
}
