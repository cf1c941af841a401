/*
 * Authenticates a user against the user record held by the RBAC middleware REST service, then
 * applies account rules before returning Shiro authentication info. doGetAuthenticationInfo
 * fetches the user over HTTP and compares the submitted credential with the stored password, first
 * directly and then through an MD5 digest path that rewrites the stored value on a match. It then
 * resets the invalid-login counter, rejects locked accounts, and reads user states from a database
 * mapper to decide whether to put a password-expired or policy-violated response into the Shiro
 * session. checkAndAuthenticateUserByUserManagementPrivilege runs the same authentication, but
 * only for users holding a role mapped to a particular privilege. REST calls go through the
 * RestTemplate taken from the Spring context in the constructor, and the shared
 * ExternalServerAAAModelObject singleton is reset at the start of each attempt.
 */
package com.obroren.dcm.authentication.server.shiro;

import com.obroren.dcm.authentication.common.interfaces.AuthenticationServiceErrorCodes;
import com.obroren.dcm.authentication.common.interfaces.AuthenticationServiceException;
import com.obroren.swagger.model.rbac.PolicyDetails;
import com.obroren.dcm.authentication.common.util.AuthenticationResponseCodes;
import com.obroren.dcm.authentication.server.util.AuthenticationUtil;
import com.obroren.dcm.common.util.ServiceHelper;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.rbac.RbacCustomMapper;
import com.obroren.dcm.domain.mapper.rbac.RolePrivilegeMapMapper;
import com.obroren.dcm.domain.mapper.rbac.UserRoleMapMapper;
import com.obroren.dcm.domain.model.rbac.RolePrivilegeMap;
import com.obroren.dcm.domain.model.rbac.RolePrivilegeMapExample;
import com.obroren.dcm.domain.model.rbac.User;
import com.obroren.dcm.domain.model.rbac.UserRoleMapExample;
import com.obroren.dcm.domain.model.rbac.UserRoleMapKey;
import com.obroren.dcm.domain.model.rbac.UserStateMapKey;
import com.obroren.dcm.rbac.shared.domain.PasswordPolicy;
import com.obroren.dcm.rbac.shared.domain.UserData;
import com.obroren.dcm.rbac.shared.interfaces.RbacConstants;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.security.CryptoUtil;
import com.obroren.dcm.util.spring.SpringContextManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.realm.AuthenticatingRealm;
import org.apache.shiro.session.Session;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * This class authenticates the user in local DCFM repository and check
 * for lockout condition, password expiry etc.
 */
public class LocalDbRealm extends AuthenticatingRealm {
    private static final Logger logger = LoggerFactory.getLogger(LocalDbRealm.class.getName());
    /**
     * Stored by the constructor; the authentication methods work from the token passed to them
     * instead.
     */
    private AuthenticationToken authenticationToken;
    private AuthenticationUtil authUtil = new AuthenticationUtil();
    private RestTemplate restTemplate;

    public LocalDbRealm(AuthenticationToken authenticationToken) {
        this.authenticationToken = authenticationToken;
        // The Spring application context must already hold a RestTemplate bean named
        // restTemplatePure when this realm is constructed, since every REST call below uses it.
        this.restTemplate = (RestTemplate) SpringContextManager.getAppContext().getBean("restTemplatePure");
   }

    /**
     * Authenticate the user and check for password expiry and Non Client lockout condition
     * If password is expired or violated password policy, then add the details of the
     * password policy to be enforced as session attribute.
     */
    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) throws AuthenticationException {
        String decInputPwd = "";
        String pwd = null;
        boolean authStatus = false;
        User user = null;
        // Credentials are cast to char[] outside the try, so a token carrying another credential
        // type fails with ClassCastException unwrapped. The resulting string is compared as
        // received with the stored password, and it is also passed to CryptoUtil.decrypt.
        final String password = String.valueOf((char[]) token.getCredentials());

        // Marks the attempt as local and non-external in the shared singleton before anything
        // else, so flags left by an earlier RADIUS attempt do not carry over.
        ExternalServerAAAModelObject.getInstance().setExternalUser(false);
        ExternalServerAAAModelObject.getInstance().setVerifyLocalUser(false);

        try {
            HttpEntity<?> request = new HttpEntity<Object>(ServiceHelper.getHttpHeaders(""));
            final String QUERY_PATH = "/rbac/middleware/user/" + token.getPrincipal().toString();
            String url = ServiceHelper.uriBuilder("rbac-middleware", "7089", QUERY_PATH);
            ResponseEntity<User> response = restTemplate.exchange(url, HttpMethod.GET, request, User.class);
            user = response.getBody();
            logger.debug("Got user : {0}", user);

            // A null response body is the only "no such user" signal. The exception is thrown
            // inside the try, so the catch below rewraps it in another AuthenticationException
            // with the same message.
            if (user == null) {
                logger.warn("User {0} does not exist in DCFM repository", token.getPrincipal().toString());
                throw new AuthenticationException("Invalid User Name or Password");
            }
            DCMRealmAuthenticator relm = new DCMRealmAuthenticator();

            relm.isUserCreatedFromExternalSource(RbacConstants.Source.getUserSource(user.getSourceOfCreation()));

            pwd = user.getPassword();
            logger.trace("Password passed by user and password from DB retrieved");
            // When both sides are blank (null, empty or whitespace only), this counts as success
            // without any comparison.
            if ((pwd == null || pwd.trim().length() == 0) && (password == null || password.trim().length() == 0)) {
               logger.info("User has no password ! Authentication successful for user:{0}", token.getPrincipal().toString());
               authStatus = true;
            } else if (pwd == null || pwd.trim().length() == 0 || token.getCredentials().toString() == null || password.trim().length() == 0) {
                logger.error("password entered not matching with the password in repository");
                HttpEntity<User> policyRequest = new HttpEntity<User>(user,ServiceHelper.getHttpHeaders(""));
                final String POLICY_QUERY_PATH = "/rbac/middleware/applypasswordpolicy";
                String policyUrl = ServiceHelper.uriBuilder("rbac-middleware", "7089", POLICY_QUERY_PATH);
                restTemplate.exchange(policyUrl, HttpMethod.PUT, policyRequest, Object.class);
                return null;
            }
            logger.trace("Passwords are not null");
            // The decrypted input is needed only by the MD5 path below; after the both-blank
            // success it is left empty. If decryption fails, the catch wraps the error as an
            // AuthenticationException.
            decInputPwd = authStatus ? "" : CryptoUtil.decrypt(password);

        } catch (Exception ex) {
            logger.error("Error:{0}", ex.getMessage());
            throw new AuthenticationException(ex.getMessage(), ex);
        }
        //check if the password entered for the given user is valid ?
        authStatus = authStatus || pwd.equals(password);
        // The first check is an exact match of the stored value against the credential as
        // received, before decryption. pwd is non-null by this point: the both-blank case
        // short-circuits the comparison, and every other blank case has already returned.
        if (!authStatus) {
            try {
                //Password stored as per the new security
                logger.debug("password encrypted and store in hex not matching input password for user {0}. Verify using MD5 Digest for migration cases.", token.getPrincipal().toString());
                // Fallback for stored values kept as a digest (the log calls these migration
                // cases). The MD5 of the decrypted input is passed through CryptoUtil.encrypt and
                // compared with the stored value.
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.reset();
                // getBytes() uses the JVM default charset, so the digest of non-ASCII passwords
                // depends on the platform encoding.
                digest.update(decInputPwd.getBytes());
                byte[] encodedSecret = digest.digest();
                String secret = CryptoUtil.encrypt(encodedSecret);
                authStatus = pwd.equals(secret);
                logger.info("Authentication status after verifying using MD5 encryption {0}", authStatus);
                if (authStatus) {
                    logger.info("Found passwords matching for user using MD5 digest. Update password in DB with new encrypted password");
                    // On a digest match, the stored password is replaced with the credential in
                    // its received form and pushed to the middleware. The next login for this user
                    // then succeeds on the direct comparison.
                    user.setPassword(password);
                    logger.debug("Setting user password using new encrypted password {0}", user);
                    UserData userData = new UserData(user);
                    HttpEntity<UserData> request = new HttpEntity<UserData>(userData, ServiceHelper.getHttpHeaders(""));
                    final String UPDATE_QUERY_PATH = "/rbac/middleware/users/" + user.getId();
                    String updateUrl = ServiceHelper.uriBuilder("rbac-middleware", "7089", UPDATE_QUERY_PATH);
                    restTemplate.exchange(updateUrl, HttpMethod.PUT, request, Object.class);
                    logger.debug("User password modified using new encrypted password for {0}", token.getPrincipal().toString());
                } else {
                // If neither comparison matched, the middleware applies the password policy for
                // the user, and the method then returns null below.
                HttpEntity<User> request = new HttpEntity<User>(user,ServiceHelper.getHttpHeaders(""));
                final String POLICY_QUERY_PATH = "/rbac/middleware/applypasswordpolicy";
                String policyUrl = ServiceHelper.uriBuilder("rbac-middleware", "7089", POLICY_QUERY_PATH);
                restTemplate.exchange(policyUrl, HttpMethod.PUT, request, Object.class);
                }
            } catch (NoSuchAlgorithmException x) {
                logger.error("Error:{0}", x.getMessage());
                // Both catches turn any failure in the digest path, including the middleware
                // update, into the same generic invalid-credentials exception.
                throw new AuthenticationException("Invalid username and password", x);
            } catch (Exception e) {
                logger.error("Error:{0}", e.getMessage());
                throw new AuthenticationException("Invalid username and password", e);
            }
        }

        try {
            // Every failed comparison ends here with null, after the policy call above.
            if (!authStatus) {
                return null;
            }

            // Authentication is successful, reset invalid login count
            if (user.getInvalidLoginCount() > 0) {
                // The count is written back only when it is non-zero, so a normal successful login
                // makes no update call. The reset happens before the lock checks, so a locked
                // user's counter is also cleared.
                int zero = 0;
                user.setInvalidLoginCount(zero);
                HttpEntity<User> request = new HttpEntity<User>(user,ServiceHelper.getHttpHeaders(""));
                final String UPDATE_QUERY_PATH = "/rbac/middleware/users/" + user.getId();
                String updateUrl = ServiceHelper.uriBuilder("rbac-middleware", "7089", UPDATE_QUERY_PATH);
                restTemplate.exchange(updateUrl, HttpMethod.PUT, request, Object.class);
     }

            // getLockoutStatusByUserNames takes a list of ids, so the single id is wrapped in one.
            List<Integer> users = new ArrayList<Integer>();
            users.add(user.getId());
            // The manager lock (status 0) is checked before the threshold lockout, so a user
            // locked both ways gets the manager code. Both throw with the response code as the
            // message, and the outer catch rewraps it while keeping that message.
            if (user.getStatus() == 0) {
               logger.warn("User {0} is locked by User Manager", token.getPrincipal().toString());
               throw new AuthenticationException(AuthenticationResponseCodes.ResponseCodes.LOGIN_LOCKED_BY_MANAGER.getResponseCode());
            } else if (authUtil.getLockoutStatusByUserNames(users)) {
               logger.warn("User {0} is locked by Lockout Threshold", user.getUserAlias());
               throw new AuthenticationException(AuthenticationResponseCodes.ResponseCodes.LOGIN_LOCKED_BY_THRESHOLD.getResponseCode());
            }


            /* To identify the password expiry condition */
            List<UserStateMapKey> userStates = getUserStatesByUserName(token.getPrincipal().toString());
            // If there are no states, no session attribute is set. If any state equals 2, the
            // expired response is stored; any other non-empty set stores the policy-violated
            // response. For example, states {1, 2} give expired and {1} gives violated.
            if (userStates != null && !userStates.isEmpty()) {
                boolean pwdExpired = false;
                for (UserStateMapKey state : userStates) {
                    if (state.getState() == 2) {
                        pwdExpired = true;
                    }
                }

                if (pwdExpired) {
                    passwordExpiredOrViolatedResponse(AuthenticationResponseCodes.ResponseCodes.LOGIN_PASSWORD_EXPIRED);
                } else {
                    passwordExpiredOrViolatedResponse(AuthenticationResponseCodes.ResponseCodes.LOGIN_PASSWORD_POLICY_VIOLATED);
                }

            }

            // When this realm is used through Shiro's getAuthenticationInfo, the default
            // SimpleCredentialsMatcher compares these credentials against the same token's
            // credentials and so passes. The real password checking is all done above.
            return new SimpleAuthenticationInfo(token.getPrincipal(), token.getCredentials(), getName());
        } catch (Exception e) {
           logger.error("Error:{0}", e.getMessage());
           throw new AuthenticationException(e.getMessage(), e);
        }
    }

    /**
     * Fetches the user by name from the middleware again to get its id, then reads the state rows
     * through RbacCustomMapper. A failing database call is retried once, and a second failure
     * propagates for doGetAuthenticationInfo to wrap. The REST lookup sits outside the try, so its
     * failure is not retried.
     */
    private List<UserStateMapKey> getUserStatesByUserName(String userName) {

        List<UserStateMapKey> states = new ArrayList<UserStateMapKey>();
        HttpEntity<?> request = new HttpEntity<Object>(ServiceHelper.getHttpHeaders(""));
        final String QUERY_PATH = "/rbac/middleware/user/" + userName;
        String url = ServiceHelper.uriBuilder("rbac-middleware", "7089", QUERY_PATH);
        ResponseEntity<User> response = restTemplate.exchange(url, HttpMethod.GET, request, User.class);
        User user = response.getBody();
        try {
            logger.info("*** Inside getUserStatesByUserName method *** ");
            RbacCustomMapper rbacCustomMapper = MapperConfig.getMapper(RbacCustomMapper.class);
            states = rbacCustomMapper.selectUserStatesByName(user.getId());
        } catch(Exception ex) {
            logger.error("Failed with Exception inside getUserStatesByUserName ** {0}", ex);
            logger.info("**** Retrying ****");
            RbacCustomMapper rbacCustomMapper = MapperConfig.getMapper(RbacCustomMapper.class);
            states = rbacCustomMapper.selectUserStatesByName(user.getId());
            logger.info("Value after retry is {0}", states);
        }
        return states;
    }

    /**
     * Authenticates only users holding a role that maps to privilege 29 with permission 2.
     * Matching role ids are gathered from the role-privilege table, then the user's role rows are
     * filtered to those ids. Without such a role, or when doGetAuthenticationInfo returns null, it
     * throws AuthenticationServiceException with AUTH_FAILURE_ERROR. An AuthenticationException
     * from doGetAuthenticationInfo passes through unchanged.
     */
    public AuthenticationInfo checkAndAuthenticateUserByUserManagementPrivilege(String userName, String password) throws AuthenticationServiceException {
        AuthenticationInfo authInfo = null;
        RolePrivilegeMapMapper rolePMMapper = MapperConfig.getMapper(RolePrivilegeMapMapper.class);
        UserRoleMapMapper userRoleMapper = MapperConfig.getMapper(UserRoleMapMapper.class);
        RolePrivilegeMapExample example = new RolePrivilegeMapExample();
        example.createCriteria().andPermissionEqualTo((short) 2).andPrivilegeIdEqualTo(29);
        List<RolePrivilegeMap> privilegeMap = rolePMMapper.selectByExample(example);
        List<Integer> roleId = new ArrayList<Integer>();
        for (RolePrivilegeMap rolePrivilege : privilegeMap) {
            roleId.add(rolePrivilege.getRoleId());
        }
        HttpEntity<?> request = new HttpEntity<Object>(ServiceHelper.getHttpHeaders(""));
        final String QUERY_PATH = "/rbac/middleware/user/" + userName;
        String url = ServiceHelper.uriBuilder("rbac-middleware", "7089", QUERY_PATH);
        ResponseEntity<User> response = restTemplate.exchange(url, HttpMethod.GET, request, User.class);
        User user = response.getBody();
        // A null response body fails here with NullPointerException rather than with the service
        // exception.
        int userId = user.getId();
        UserRoleMapExample userRoleMapExample = new UserRoleMapExample();
        userRoleMapExample.createCriteria().andUserIdEqualTo(userId).andRoleIdIn(roleId);
        List<UserRoleMapKey> userRole = userRoleMapper.selectByExample(userRoleMapExample);
        if (userRole != null && !userRole.isEmpty()) {
            UsernamePasswordToken usernamePasswordToken = new UsernamePasswordToken(userName, password);
            authInfo = doGetAuthenticationInfo(usernamePasswordToken);
        }
        if (authInfo == null) {
            logger.info("Authentication failed for user {0} status ", userName);
            AuthenticationServiceException ase = new AuthenticationServiceException("Invalid username and password");
            ase.setErrorCode(AuthenticationServiceErrorCodes.ErrorCode.AUTH_FAILURE_ERROR);
            throw ase;
        }
        return authInfo;
    }
    /**
     * Takes the code's response map, adds the current password policy under "Additional Details",
     * and stores it in the current subject's session. Shiro's getSession() creates a session if
     * none exists. A null code does nothing.
     */
    public void passwordExpiredOrViolatedResponse(AuthenticationResponseCodes.ResponseCodes responseCodes) {
        if (responseCodes != null) {
            Map<String, Object> pwdViolatedOrExpiredResponse = responseCodes.getResponse();
            pwdViolatedOrExpiredResponse.put("Additional Details", getPasswordPolicy());
            Session shiroSession = SecurityUtils.getSubject().getSession();
            shiroSession.setAttribute("pwdExpired_or_expired", pwdViolatedOrExpiredResponse);
        }
    }

    /**
     * Gets Password Policy information for enforcement in password expiry case.
     */
    public PolicyDetails getPasswordPolicy() {
        // If the body is null, or any exception occurs (the stack trace is printed), the result is
        // null, so the session entry's "Additional Details" may be null.
        try {
            HttpEntity<?> request = new HttpEntity<Object>(ServiceHelper.getHttpHeaders(""));
            final String QUERY_PATH = "/rbac/middleware/passwordpolicy";
            String url = ServiceHelper.uriBuilder("rbac-middleware", "7089", QUERY_PATH);
            ResponseEntity<PasswordPolicy> response = restTemplate.exchange(url, HttpMethod.GET, request, PasswordPolicy.class);
            PasswordPolicy passwordPolicy = response.getBody();
            if (passwordPolicy == null) {
                return null;
            }

            PolicyDetails policyDetails = new PolicyDetails();
            // Each numeric policy field is converted to its string form for PolicyDetails.
            policyDetails.setHistoryCount(passwordPolicy.getHistoryCount() + "");
            policyDetails.setInactiveLockoutTime(passwordPolicy.getInactiveLogoutTime() + "");
            policyDetails.setLockoutAttempts(passwordPolicy.getLockoutTheshold() + "");
            policyDetails.setLockoutDuration(passwordPolicy.getLockoutDuration() + "");
            policyDetails.setLowercaseLetters(passwordPolicy.getMinLowerCaseChars() + "");
            policyDetails.setMaximumRepeat(passwordPolicy.getMaximumRepeats() + "");
            policyDetails.setMaximumSequence(passwordPolicy.getMaximumSequences() + "");
            policyDetails.setMinimumLength(passwordPolicy.getMinimumLength() + "");
            policyDetails.setNumbers(passwordPolicy.getMinimumDigits() + "");
            policyDetails.setPasswordAge(passwordPolicy.getPasswordAge() + "");
            policyDetails.setPasswordExpires(passwordPolicy.getPasswordExpires() + "");
            policyDetails.setSpecialCharcter(passwordPolicy.getMinPunctuations() + "");
            policyDetails.setUppercaseLetters(passwordPolicy.getMinUpperCaseChars() + "");
            policyDetails.setWarningPeriod(passwordPolicy.getWarningPeriod() + "");
            return policyDetails;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
