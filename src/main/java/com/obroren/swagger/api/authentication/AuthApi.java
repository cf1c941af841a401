/*
 * Declares the HTTP contract for the authentication service as a Spring MVC interface. Each
 * abstract method binds one path under /auth and one HTTP method to a handler signature, and the
 * Swagger annotations describe that endpoint for the generated API documentation. No logic lives
 * here: an implementing class builds every response, and Spring turns the request headers and JSON
 * bodies into parameters before calling it. Every endpoint requires the Authorization header, so
 * Spring rejects a request without it with 400 before any implementation runs.
 */
package com.obroren.swagger.api.authentication;

import com.obroren.swagger.model.authentication.About;
import com.obroren.swagger.model.authentication.AuthSettings;
import com.obroren.swagger.model.authentication.ServerInfo;
import com.obroren.swagger.model.authentication.ServerIpTestResult;
import com.obroren.swagger.model.authentication.UserDetails;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Api(value = "auth", description = "the auth API")
public interface AuthApi {

    @ApiOperation(value = "", notes = "", response = UserDetails.class, tags={ "Authentication", })
    @ApiResponses(value = { 
        @io.swagger.annotations.ApiResponse(code = 200, message = "Authenticated Successfully", response = UserDetails.class),
        @io.swagger.annotations.ApiResponse(code = 500, message = "Failed to Authenticate. Please refer to response object for more information", response = UserDetails.class) })
    @RequestMapping(value = "/auth/login",
        produces = { "application/json" }, 
        method = RequestMethod.POST)
    ResponseEntity<UserDetails> authLoginPost(@ApiParam(value = "User login information" ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "Client IP of the Spectre"  ) @RequestHeader(value="clientIp", required=false) String clientIp
);
    /**
     * Logout takes the same header pair as login and returns ResponseEntity<Void>, so a caller
     * gets only a status and headers. Because produces names application/json, Spring answers 406
     * when the client's Accept header excludes JSON, even though no body is written.
     */
    @ApiOperation(value = "", notes = "", response = Void.class, tags={ "Authentication", })
    @ApiResponses(value = { 
        @io.swagger.annotations.ApiResponse(code = 200, message = "Successfully Loggedout", response = Void.class),
        @io.swagger.annotations.ApiResponse(code = 500, message = "Failed to logout. Please refer to response object for more information", response = Void.class) })
    @RequestMapping(value = "/auth/logout",
        produces = { "application/json" }, 
        method = RequestMethod.POST)
    ResponseEntity<Void> authLogoutPost(@ApiParam(value = ""  ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "Client IP of the Spectre"  ) @RequestHeader(value="clientIp", required=false) String clientIp
);


    /**
     * This GET and the PUT further down share the path /auth/configuration, and Spring tells them
     * apart by HTTP method alone. Giving both the same method attribute would make the mappings
     * ambiguous at startup. The AuthSettings returned here is the same type the PUT accepts as its
     * body.
     */
    @ApiOperation(value = "Get AAA setting details.", notes = "Get all the AAA settings and details", response = AuthSettings.class, tags={ "Authentication", })
    @ApiResponses(value = { 
        @io.swagger.annotations.ApiResponse(code = 200, message = "AAA settings", response = AuthSettings.class),
        @io.swagger.annotations.ApiResponse(code = 400, message = "Bad request due to decoding the data", response = AuthSettings.class),
        @io.swagger.annotations.ApiResponse(code = 404, message = "URL not found", response = AuthSettings.class),
        @io.swagger.annotations.ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = AuthSettings.class),
        @io.swagger.annotations.ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = AuthSettings.class) })
    @RequestMapping(value = "/auth/configuration",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<AuthSettings> getAAASettings(@ApiParam(value = "Authorization information." ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization
);


    /**
     * Binds only the Authorization header, so nothing else from the request reaches the
     * implementation. Unlike the configuration endpoints, its documented outcomes leave out 412.
     */
    @ApiOperation(value = "Get about details.", notes = "Get the version, build and release details", response = About.class, tags={ "Authentication", })
    @ApiResponses(value = { 
        @io.swagger.annotations.ApiResponse(code = 200, message = "about details", response = About.class),
        @io.swagger.annotations.ApiResponse(code = 400, message = "Bad request due to decoding the data", response = About.class),
        @io.swagger.annotations.ApiResponse(code = 404, message = "File not found", response = About.class),
        @io.swagger.annotations.ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = About.class) })
    @RequestMapping(value = "/auth/about",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<About> getAbout(@ApiParam(value = "User login information" ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization
);


    /**
     * responseContainer = "List" tells Swagger that the body is an array of strings, which matches
     * the List<String> return type. An empty list is written as [] rather than as an empty body.
     */
    @ApiOperation(value = "List of LDAP server ip", notes = "API to get list of LDAP server ip list", response = String.class, responseContainer = "List", tags={ "Authentication", })
    @ApiResponses(value = { 
        @io.swagger.annotations.ApiResponse(code = 200, message = "Success", response = String.class),
        @io.swagger.annotations.ApiResponse(code = 400, message = "Bad request due to decoding the data", response = String.class),
        @io.swagger.annotations.ApiResponse(code = 404, message = "URL not found", response = String.class),
        @io.swagger.annotations.ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = String.class),
        @io.swagger.annotations.ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = String.class) })
    @RequestMapping(value = "/auth/ldapserverip",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<List<String>> getLDAPServerIp(@ApiParam(value = "Authorization information." ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization
);


    /**
     * Takes only the Authorization header, documented here as a unique session id. Its
     * ResponseEntity<Void> return means whatever the implementation reports goes back as a status
     * and headers, with no JSON body.
     */
    @ApiOperation(value = "Get the user info and session info details", notes = "Api to get the session and user info details", response = Void.class, tags={ "Authentication", })
    @ApiResponses(value = { 
        @io.swagger.annotations.ApiResponse(code = 200, message = "Success", response = Void.class),
        @io.swagger.annotations.ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @io.swagger.annotations.ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @io.swagger.annotations.ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @io.swagger.annotations.ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/auth/getUserSessiondetails",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<Void> getUserSessiondetails(@ApiParam(value = "unique session id" ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization
);


    /**
     * Uses PUT with a ServerInfo body that Spring's message converters read. Because consumes is
     * not set, any content type a registered converter can read is accepted. A body that fails to
     * parse yields 400 before the implementation runs.
     */
    @ApiOperation(value = "Test the external servers.", notes = "This method is to test the selected external server.", response = ServerIpTestResult.class, tags={ "Authentication", })
    @ApiResponses(value = { 
        @io.swagger.annotations.ApiResponse(code = 200, message = "Success", response = ServerIpTestResult.class),
        @io.swagger.annotations.ApiResponse(code = 400, message = "Bad request due to decoding the data", response = ServerIpTestResult.class),
        @io.swagger.annotations.ApiResponse(code = 404, message = "URL not found", response = ServerIpTestResult.class),
        @io.swagger.annotations.ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = ServerIpTestResult.class),
        @io.swagger.annotations.ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = ServerIpTestResult.class) })
    @RequestMapping(value = "/auth/test",
        produces = { "application/json" }, 
        method = RequestMethod.PUT)
    ResponseEntity<ServerIpTestResult> testExternalServer(@ApiParam(value = "Authorization information." ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "" ,required=true ) @RequestBody ServerInfo serverInfo
);


    /**
     * Writes AuthSettings to the same path the GET reads, so a client can fetch the object, edit
     * it and send it back. The body is required, so Spring answers 400 when it is missing. The
     * outcome reaches the caller only as a status.
     */
    @ApiOperation(value = "update the AAA setting details.", notes = "It will update the AAA setting details", response = Void.class, tags={ "Authentication", })
    @ApiResponses(value = { 
        @io.swagger.annotations.ApiResponse(code = 200, message = "Success", response = Void.class),
        @io.swagger.annotations.ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @io.swagger.annotations.ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @io.swagger.annotations.ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @io.swagger.annotations.ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/auth/configuration",
        produces = { "application/json" }, 
        method = RequestMethod.PUT)
    ResponseEntity<Void> updateAAASettings(@ApiParam(value = "Authorization information." ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "" ,required=true ) @RequestBody AuthSettings authSettings
);


    @ApiOperation(value = "Validate sesssion id", notes = "Api to validate session id", response = Void.class, tags={ "Authentication", })
    @ApiResponses(value = { 
        @io.swagger.annotations.ApiResponse(code = 200, message = "Success", response = Void.class),
        @io.swagger.annotations.ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @io.swagger.annotations.ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @io.swagger.annotations.ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @io.swagger.annotations.ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/auth/validatesession",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<Void> validateSessionId(@ApiParam(value = "unique session id" ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "Client IP of the Spectre"  ) @RequestHeader(value="clientIp", required=false) String clientIp
,@ApiParam(value = "If this flag is set then the API will do only session validation. It does not extend the session validity period. By default value is false." , defaultValue="false") @RequestHeader(value="skipSessionExtension", required=false) String skipSessionExtension
);

}
