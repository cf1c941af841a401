/*
 * Declares the HTTP contract of the role-based access control service as a Spring MVC interface:
 * each abstract method binds one path and HTTP method under /rbac to a handler whose
 * implementation supplies the behavior. Every handler receives the raw Authorization header as its
 * first argument, then any path id and any JSON body, and returns a ResponseEntity whose status
 * and body the implementation chooses. Several resources share one path across GET, PUT, POST and
 * DELETE, so Spring tells those handlers apart by HTTP method alone. Handlers mapped to PUT, POST
 * and DELETE return ResponseEntity<Void>, except updatePreferences, which returns a String, and
 * fetchAdGroups, whose POST returns a list. The Swagger annotations only describe the operations
 * for generated API documentation and do not affect routing or responses.
 */
package com.obroren.swagger.api.rbac;

import com.obroren.swagger.model.rbac.AdGroupDetails;
import com.obroren.swagger.model.rbac.AorDetails;
import com.obroren.swagger.model.rbac.LdapAdGroupDetails;
import com.obroren.swagger.model.rbac.LdapDetails;
import com.obroren.swagger.model.rbac.PasswordDetails;
import com.obroren.swagger.model.rbac.PolicyDetails;
import com.obroren.swagger.model.rbac.PrivilegeData;
import com.obroren.swagger.model.rbac.RoleDetails;
import com.obroren.swagger.model.rbac.UiPreferences;
import com.obroren.swagger.model.rbac.UserDetails;
import com.obroren.swagger.model.rbac.UserProfile;
import com.obroren.swagger.model.rbac.ViolatedUsers;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Api(value = "rbac", description = "the rbac API")
public interface RbacApi {

    /**
     * PUT on /rbac/user/preference, which shares its path with getPreferences; Spring picks
     * between the two by HTTP method alone. No user id appears in the path, so which user the
     * preferences belong to has to come from the Authorization header or the UiPreferences body.
     * Unlike the other PUT handlers it returns a String body, and its Swagger entry documents only
     * 200 and 500. It is tagged UserPreference, so Swagger UI lists it apart from the Rbac
     * operations.
     */
    @ApiOperation(value = "", notes = "To Update User UI Preferences. ", response = String.class, tags={ "UserPreference", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "UIPreferences update dSuccessfully", response = String.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = String.class) })
    @RequestMapping(value = "/rbac/user/preference",
        method = RequestMethod.PUT)
    ResponseEntity<String> updatePreferences(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "" ,required=true) @RequestBody UiPreferences prefs);

    /**
     * A POST even though it returns data: the LDAP server details arrive as a JSON body that
     * Spring deserializes into LdapDetails, and a request without a body is rejected with 400
     * before the handler runs. The result is a list of LdapAdGroupDetails, a different type from
     * the AdGroupDetails that getAdGroups returns and updateAdGroups accepts on /rbac/adgroups.
     */
    @ApiOperation(value = "Fetch all Ad groups from given LDAP server.", notes = "Get all the AD groups from LDAP server", response = LdapAdGroupDetails.class, responseContainer = "List", tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = LdapAdGroupDetails.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = LdapAdGroupDetails.class),
        @ApiResponse(code = 404, message = "URL not found", response = LdapAdGroupDetails.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = LdapAdGroupDetails.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = LdapAdGroupDetails.class) })
    @RequestMapping(value = "/rbac/fetchadgroups",
        method = RequestMethod.POST)
    ResponseEntity<List<LdapAdGroupDetails>> fetchAdGroups(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "Ldap Server details" ,required=true) @RequestBody LdapDetails ldapServerDetails);

    /**
     * Takes only the Authorization header, with no filter or paging parameter, so the whole
     * privilege list comes back in one response. responseContainer = "List" tells Swagger the body
     * is a JSON array of PrivilegeData, matching the List in the return type; keep the two in step
     * if either one changes.
     */
    @ApiOperation(value = "Fetch all privilege Details.", notes = "List all the privileges for the users", response = PrivilegeData.class, responseContainer = "List", tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = PrivilegeData.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = PrivilegeData.class),
        @ApiResponse(code = 404, message = "URL not found", response = PrivilegeData.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = PrivilegeData.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = PrivilegeData.class) })
    @RequestMapping(value = "/rbac/privileges",
        method = RequestMethod.GET)
    ResponseEntity<List<PrivilegeData>> fetchPrivilege(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
);

    /**
     * GET on /rbac/aor lists every AorDetails; POST on the same path is addAor, and single records
     * are reached under /rbac/aor/{aorId}. The error responses below name AorDetails as their
     * type, but they are documentation only; the real status and body are whatever ResponseEntity
     * the implementation builds.
     */
    @ApiOperation(value = "List all aor Details.", notes = "List all the added aors which contains Name, Tags, Description", response = AorDetails.class, responseContainer = "List", tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = AorDetails.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = AorDetails.class),
        @ApiResponse(code = 404, message = "URL not found", response = AorDetails.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = AorDetails.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = AorDetails.class) })
    @RequestMapping(value = "/rbac/aor",
        method = RequestMethod.GET)
    ResponseEntity<List<AorDetails>> fetchAors(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
);

    /**
     * GET on /rbac/roles returns every role as RoleDetails, the same type that addRoles accepts on
     * POST to this path and updateRole accepts on /rbac/roles/{roleId}, so the listing and the
     * write bodies share one JSON shape. Changing RoleDetails therefore changes all three
     * operations at once.
     */
    @ApiOperation(value = "Fetch all role Details.", notes = "List all the roles with name, tag and description", response = RoleDetails.class, responseContainer = "List", tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = RoleDetails.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = RoleDetails.class),
        @ApiResponse(code = 404, message = "URL not found", response = RoleDetails.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = RoleDetails.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = RoleDetails.class) })
    @RequestMapping(value = "/rbac/roles",
        method = RequestMethod.GET)
    ResponseEntity<List<RoleDetails>> fetchRoles(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
);

    /**
     * GET on /rbac/users returns the user list as UserDetails, the type addUser posts to the same
     * path and updateUser sends to /rbac/users/{userId}. As with every operation here, the listed
     * response codes only feed the Swagger documentation; Spring neither produces nor restricts
     * them.
     */
    @ApiOperation(value = "Fetch all user Details.", notes = "List all the user details with username, first name, last name, description, role details, aor details, email id and description", response = UserDetails.class, responseContainer = "List", tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = UserDetails.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = UserDetails.class),
        @ApiResponse(code = 404, message = "URL not found", response = UserDetails.class),
            @ApiResponse(code = 409, message = "User already exist", response = UserDetails.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = UserDetails.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = UserDetails.class) })
    @RequestMapping(value = "/rbac/users",
        method = RequestMethod.GET)
    ResponseEntity<List<UserDetails>> fetchUsers(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
);

    /**
     * GET on /rbac/adgroups; PUT on the same path is updateAdGroups, and deletion goes through
     * /rbac/adgroups/{adGroupId}. It takes no LDAP details, unlike fetchAdGroups, and returns
     * AdGroupDetails rather than LdapAdGroupDetails.
     */
    @ApiOperation(value = "Fetch all Ad groups from local database.", notes = "Get all the AD groups from local database", response = AdGroupDetails.class, responseContainer = "List", tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = AdGroupDetails.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = AdGroupDetails.class),
        @ApiResponse(code = 404, message = "URL not found", response = AdGroupDetails.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = AdGroupDetails.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = AdGroupDetails.class) })
    @RequestMapping(value = "/rbac/adgroups",
        method = RequestMethod.GET)
    ResponseEntity<List<AdGroupDetails>> getAdGroups(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
);

    @ApiOperation(value = "Fetch aor by aorName", notes = "List the Aor details for selected Aor", response = AorDetails.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = AorDetails.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = AorDetails.class),
        @ApiResponse(code = 404, message = "URL not found", response = AorDetails.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = AorDetails.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = AorDetails.class) })
    @RequestMapping(value = "/rbac/aor/{aorId}",
        method = RequestMethod.GET)
    ResponseEntity<AorDetails> getAorDetails(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "Get aor by aorId" ,required=true) @PathVariable("aorId") Integer aorId);

    /**
     * Returns one PolicyDetails object rather than a list, so its Swagger entry has no
     * responseContainer. updatePolicyDetails takes the same type on PUT to this path.
     * /rbac/passwordpolicy/violators is a separate mapping handled by getViolatedUsers; Spring
     * matches whole paths, so the two never collide.
     */
    @ApiOperation(value = "It will list the policy details.", notes = "Get all the policy details from the database", response = PolicyDetails.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = PolicyDetails.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = PolicyDetails.class),
        @ApiResponse(code = 404, message = "URL not found", response = PolicyDetails.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = PolicyDetails.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = PolicyDetails.class) })
    @RequestMapping(value = "/rbac/passwordpolicy",
        method = RequestMethod.GET)
    ResponseEntity<PolicyDetails> getPolicyDetails(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
);

    /**
     * GET counterpart of updatePreferences on /rbac/user/preference. No user id appears in the
     * path or query, and the Authorization header is the only argument handed to the
     * implementation, so it is what distinguishes one caller's preferences from another's.
     */
    @ApiOperation(value = "", notes = "To get User UI Preferences. ", response = UiPreferences.class, tags={ "UserPreference", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "UI Preferences succesfully retrieved", response = UiPreferences.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = UiPreferences.class) })
    @RequestMapping(value = "/rbac/user/preference",
        method = RequestMethod.GET)
    ResponseEntity<UiPreferences> getPreferences(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
);


    /**
     * The id travels as an Integer path segment: /rbac/roles/7 hands 7 to the handler. /rbac/roles
     * without a segment does not match this mapping and reaches fetchRoles or addRoles instead.
     * PUT and DELETE on the same templated path go to updateRole and deleteRole.
     */
    @ApiOperation(value = "Fetch roles by roleName", notes = "List all the details for the selected role", response = RoleDetails.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = RoleDetails.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = RoleDetails.class),
        @ApiResponse(code = 404, message = "URL not found", response = RoleDetails.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = RoleDetails.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = RoleDetails.class) })
    @RequestMapping(value = "/rbac/roles/{roleId}",
        method = RequestMethod.GET)
    ResponseEntity<RoleDetails> getRoleDetails(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "Get role by roleId" ,required=true) @PathVariable("roleId") Integer roleId);

    /**
     * Unlike the role, AOR and profile ids, {userId} here is bound as a String, so any segment
     * text reaches the handler: /rbac/users/abc passes "abc", whereas /rbac/userProfile/abc fails
     * Integer conversion with 400. updateUser and deleteUser on this path also take a String, so
     * the three agree on the form of the id.
     */
    @ApiOperation(value = "Fetch user details for the selected user.", notes = "List the user details for the selected user", response = UserDetails.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = UserDetails.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = UserDetails.class),
        @ApiResponse(code = 404, message = "URL not found", response = UserDetails.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = UserDetails.class),
        @ApiResponse(code = 500, message = "Internal ser ver error due to encoding the data", response = UserDetails.class) })
    @RequestMapping(value = "/rbac/users/{userId}",
        method = RequestMethod.GET)
    ResponseEntity<UserDetails> getUserDetails(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "Fetch user details for the selected user" ,required=true) @PathVariable("userId") String userId);

    /**
     * Lives under /rbac/userProfile/{userId}, a path distinct from /rbac/users/{userId}, and binds
     * the id as an Integer, so the String id used by the /rbac/users operations works here only
     * when it is numeric. Spring matches paths case-sensitively by default, so /rbac/userprofile/5
     * does not reach this handler. PUT on this path is updateUserProfile, which takes the same
     * UserProfile type as its body.
     */
    @ApiOperation(value = "It will list the given user profile.", notes = "Get the user profile for the given user", response = UserProfile.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = UserProfile.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = UserProfile.class),
        @ApiResponse(code = 404, message = "URL not found", response = UserProfile.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = UserProfile.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = UserProfile.class) })
    @RequestMapping(value = "/rbac/userProfile/{userId}",
        method = RequestMethod.GET)
    ResponseEntity<UserProfile> getUserProfile(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "unique id of the user" ,required=true) @PathVariable("userId") Integer userId);

    /**
     * GET on /rbac/passwordpolicy/violators returns a JSON array of ViolatedUsers. Like the other
     * list reads, it takes nothing but the Authorization header, so the result cannot be narrowed
     * to one user or split into pages by the caller.
     */
    @ApiOperation(value = "Policy violated user.", notes = "It will show the list of policy violated users", response = ViolatedUsers.class, responseContainer = "List", tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = ViolatedUsers.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = ViolatedUsers.class),
        @ApiResponse(code = 404, message = "URL not found", response = ViolatedUsers.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = ViolatedUsers.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = ViolatedUsers.class) })
    @RequestMapping(value = "/rbac/passwordpolicy/violators",
        method = RequestMethod.GET)
    ResponseEntity<List<ViolatedUsers>> getViolatedUsers(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
);

    /**
     * PUT on /rbac/changepassword with no user id in the path; the PasswordDetails body and the
     * Authorization header are the only inputs, so the implementation decides from them which
     * account changes. It returns ResponseEntity<Void>, so the caller learns the outcome only from
     * the HTTP status, never from a body.
     */
    @ApiOperation(value = "update the user password.", notes = "user will change the current password", response = Void.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/rbac/changepassword",
        method = RequestMethod.PUT)
    ResponseEntity<Void> changePassword(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "" ,required=true) @RequestBody PasswordDetails new_password);

    /**
     * Accepts a JSON array bound to List<AdGroupDetails>, so several groups change in one call; an
     * empty array [] binds to an empty list and is passed on, leaving its handling to the
     * implementation. Removal works per id through deleteAdGroups, so among these operations only
     * this update handles groups in bulk.
     */
    @ApiOperation(value = "update Ad groups with Role and AOR.", notes = "update the AD groups with the mapping role nd AOR", response = Void.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/rbac/adgroups",
        method = RequestMethod.PUT)
    ResponseEntity<Void> updateAdGroups(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "" ,required=true) @RequestBody List<AdGroupDetails> adgroupList);

    /**
     * Takes the id from {aorId} as an Integer and the new values from the AorDetails body; both
     * are required, and a PUT with no body is rejected with 400 before the handler runs. The path
     * and its Integer conversion are shared with getAorDetails and deleteAor, so a change to the
     * template or its type must be made in all three.
     */
    @ApiOperation(value = "update aor by aorName", notes = "update the aor details for the selected aor", response = Void.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/rbac/aor/{aorId}",
        method = RequestMethod.PUT)
    ResponseEntity<Void> updateAor(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "" ,required=true) @PathVariable("aorId") Integer aorId,@ApiParam(value = "" ,required=true) @RequestBody AorDetails new_aor);

    /**
     * PUT on /rbac/passwordpolicy sends a whole PolicyDetails body, the same type getPolicyDetails
     * returns, so a client can read the object, edit it and send it back. No id appears in the
     * path: the mapping addresses the policy as a single resource.
     */
    @ApiOperation(value = "update the policy details.", notes = "It will update the policy details to database", response = Void.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/rbac/passwordpolicy",
        method = RequestMethod.PUT)
    ResponseEntity<Void> updatePolicyDetails(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "" ,required=true) @RequestBody PolicyDetails policyDetails);

    /**
     * Works like updateAor: an Integer {roleId} from the path and the replacement RoleDetails from
     * the body. A non-numeric segment such as /rbac/roles/admin fails conversion with 400, so
     * clients address roles by number.
     */
    @ApiOperation(value = "update role by roleName", notes = "update the role details for the selected role", response = Void.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/rbac/roles/{roleId}",
        method = RequestMethod.PUT)
    ResponseEntity<Void> updateRole(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "" ,required=true) @PathVariable("roleId") Integer roleId,@ApiParam(value = "" ,required=true) @RequestBody RoleDetails roleDetails);

    /**
     * Takes the String {userId} and a full UserDetails body, the type that fetchUsers and
     * getUserDetails return. Because the id is a String, Spring applies no format check to it, so
     * checking that it names an existing user falls to the implementation.
     */
    @ApiOperation(value = "update user details", notes = "update the user details for selected user", response = Void.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/rbac/users/{userId}",
        method = RequestMethod.PUT)
    ResponseEntity<Void> updateUser(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "" ,required=true) @PathVariable("userId") String userId,@ApiParam(value = "" ,required=true) @RequestBody UserDetails newUserDetails);

    /**
     * Integer {userId} plus a UserProfile body, pairing with getUserProfile on the same path. Both
     * arguments are required, so a PUT without JSON content, or with a non-numeric id, is refused
     * with 400 before the handler is called.
     */
    @ApiOperation(value = "update the user profile for given user.", notes = "update the user profile for given user", response = Void.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/rbac/userProfile/{userId}",
        method = RequestMethod.PUT)
    ResponseEntity<Void> updateUserProfile(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "unique id of the user" ,required=true) @PathVariable("userId") Integer userId,@ApiParam(value = "user preferences data" ,required=true) @RequestBody UserProfile new_data);

    /**
     * POST on /rbac/aor creates a record from an AorDetails body; no id appears in the path. The
     * response is ResponseEntity<Void>, so no created record or id comes back in a body; a caller
     * that needs it has to list again through fetchAors or read any headers the implementation
     * sets.
     */
    @ApiOperation(value = "create new aor", notes = "create a new aor by giving aor name, tag, description and privilege", response = Void.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/rbac/aor",
        method = RequestMethod.POST)
    ResponseEntity<Void> addAor(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "" ,required=true) @RequestBody AorDetails aor_data);

    /**
     * POST on /rbac/roles takes a single RoleDetails, the same type that fetchRoles lists and
     * updateRole replaces. Like addAor it returns only a status with no body.
     */
    @ApiOperation(value = "create new role", notes = "create a new role by giving rolename, tag, description and privilege", response = Void.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/rbac/roles",
        method = RequestMethod.POST)
    ResponseEntity<Void> addRoles(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "" ,required=true) @RequestBody RoleDetails roleData);

    /**
     * POST on /rbac/users with one UserDetails body, sharing its path with fetchUsers on GET. The
     * returned ResponseEntity<Void> carries only a status; the documented 412 for missing required
     * data is something the implementation has to produce itself.
     */
    @ApiOperation(value = "create new user", notes = "create a new user with username, first name, last name, description, role details, aor details, email id and description", response = Void.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/rbac/users",
        method = RequestMethod.POST)
    ResponseEntity<Void> addUser(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "" ,required=true) @RequestBody UserDetails newUser);

    /**
     * DELETE on /rbac/adgroups/{adGroupId} removes by a single Integer id and takes no body, so
     * removing several groups takes one request per id. /rbac/adgroups without a segment does not
     * match here, because the mapping requires the variable segment.
     */
    @ApiOperation(value = "Delete list of Ad Group", notes = "API to delete List of AD group details", response = Void.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/rbac/adgroups/{adGroupId}",
        method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteAdGroups(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "Adgroup Id" ,required=true) @PathVariable("adGroupId") Integer adGroupId);

    /**
     * DELETE with the Integer {aorId}. The same templated path serves getAorDetails and updateAor,
     * so changing the template here without changing theirs would split one resource across two
     * URL shapes.
     */
    @ApiOperation(value = "Delete aor", notes = "Delete aor will delete the aor from aor list", response = Void.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/rbac/aor/{aorId}",
        method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteAor(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "Delete aor by aorId" ,required=true) @PathVariable("aorId") Integer aorId);

    /**
     * DELETE with the Integer {roleId}: /rbac/roles/7 removes role 7. Any segment that is not an
     * integer fails conversion with 400 before the handler runs.
     */
    @ApiOperation(value = "Delete role", notes = "Delete the selected role from role list", response = Void.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/rbac/roles/{roleId}",
        method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteRole(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "Delete role by roleName" ,required=true) @PathVariable("roleId") Integer roleId);

    /**
     * DELETE with the String {userId}, matching getUserDetails and updateUser on the same path, so
     * any segment text reaches the handler unconverted. It takes no body, so the path segment is
     * the only thing that names the user.
     */
    @ApiOperation(value = "Delete user by userName", notes = "Delete the user from user list", response = Void.class, tags={ "Rbac", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/rbac/users/{userId}",
        method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteUser(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "Delete User by userName" ,required=true) @PathVariable("userId") String userId);

}
