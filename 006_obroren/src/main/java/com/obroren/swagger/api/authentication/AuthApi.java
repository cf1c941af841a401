/*
 * Declares the Spring MVC request mappings and Swagger documentation for the authentication REST
 * endpoints under /auth: login, logout, AAA settings read and update, about details, LDAP server
 * IPs, user session details, external server test and session validation. Each method binds HTTP
 * headers, and for the PUT calls a JSON body, to typed parameters, and returns a raw
 * ResponseEntity whose body type is stated only in the @ApiResponses annotations. An implementing
 * controller supplies the behaviour; this interface fixes the paths, HTTP methods, produced media
 * type and which headers are mandatory.
 */
package com.obroren.swagger.api.authentication;

import com.obroren.swagger.model.authentication.About;
import com.obroren.swagger.model.authentication.AuthSettings;
import com.obroren.swagger.model.authentication.LoginFailed;
import com.obroren.swagger.model.authentication.ServerInfo;
import com.obroren.swagger.model.authentication.ServerIpTestResult;
import com.obroren.swagger.model.authentication.UserDetails;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Api(value = "auth", description = "the auth API")
public interface AuthApi {

    /**
     * Expects 200 with a UserDetails body or 500 with a LoginFailed body. Because Authorization is
     * required=true, Spring rejects a request without that header before the method runs, while a
     * missing clientIp header arrives as null.
     */
    @ApiOperation(value = "", notes = "", response = UserDetails.class, tags={ "Authentication", })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Authenticated Successfully", response = UserDetails.class),
            @ApiResponse(code = 500, message = "Failed to Authenticate. Please refer to response object for more information", response = LoginFailed.class) })
    @RequestMapping(value = "/auth/login",
        produces = { "application/json" }, 
        method = RequestMethod.POST)
    ResponseEntity authLoginPost(@ApiParam(value = "User login information" ,required=true) @RequestHeader(value="Authorization", required=true) String authorization, @ApiParam(value = "Client IP of the Spectre"  )  @RequestHeader(value="clientIp", required=false) String clientIp);


    /**
     * Takes the same two headers as login; the documented success has no body (Void), and failure
     * is documented as 500 with LoginFailed.
     */
    @ApiOperation(value = "", notes = "", response = Void.class, tags={ "Authentication", })
    @ApiResponses(value = { 
            @ApiResponse(code = 200, message = "Successfully Loggedout", response = Void.class),
            @ApiResponse(code = 500, message = "Failed to logout. Please refer to response object for more information", response = LoginFailed.class) })
    @RequestMapping(value = "/auth/logout",
        produces = { "application/json" }, 
        method = RequestMethod.POST)
    ResponseEntity authLogoutPost(@ApiParam(value = "" ,required=true) @RequestHeader(value="Authorization", required=true) String authorization, @ApiParam(value = "Client IP of the Spectre"  )  @RequestHeader(value="clientIp", required=false) String clientIp);


    /**
     * Shares the /auth/configuration path with updateAAASettings; Spring tells the two apart only
     * by the GET versus PUT method, so changing either method value would make the mappings clash.
     */
    @ApiOperation(value = "Get AAA setting details.", notes = "Get all the AAA settings and details", response = AuthSettings.class, tags={ "Authentication", })
    @ApiResponses(value = { 
            @ApiResponse(code = 200, message = "AAA settings", response = AuthSettings.class),
            @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
            @ApiResponse(code = 404, message = "URL not found", response = Void.class),
            @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
            @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/auth/configuration",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity getAAASettings(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization);


    /**
     * Documents the About body on 200 and the error statuses 400, 404 and 500, but not 412, unlike
     * the configuration endpoints.
     */
    @ApiOperation(value = "Get about details.", notes = "Get the version, build and release details", response = About.class, tags={ "Authentication", })
    @ApiResponses(value = { 
            @ApiResponse(code = 200, message = "about details", response = About.class),
            @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
            @ApiResponse(code = 404, message = "File not found", response = Void.class),
            @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/auth/about",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity getAbout(@ApiParam(value = "User login information" ,required=true) @RequestHeader(value="Authorization", required=true) String authorization);


    /**
     * responseContainer = "List" documents the 200 body as a JSON array of strings, while the
     * method signature itself still returns an untyped ResponseEntity.
     */
    @ApiOperation(value = "List of LDAP server ip", notes = "API to get list of LDAP server ip list", response = String.class, responseContainer = "List", tags={ "Authentication", })
    @ApiResponses(value = { 
            @ApiResponse(code = 200, message = "Success", response = String.class),
            @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
            @ApiResponse(code = 404, message = "URL not found", response = Void.class),
            @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
            @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/auth/ldapserverip",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity getLDAPServerIp(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization);


    /**
     * The header is documented as a unique session id but is bound from the Authorization header,
     * the same one the other endpoints use.
     */
    @ApiOperation(value = "Get the user info and session info details", notes = "Api to get the session and user info details", response = Void.class, tags={ "Authentication", })
    @ApiResponses(value = { 
            @ApiResponse(code = 200, message = "Success", response = Void.class),
            @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
            @ApiResponse(code = 404, message = "URL not found", response = Void.class),
            @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
            @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/auth/getUserSessiondetails",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity getUserSessiondetails(@ApiParam(value = "unique session id" ,required=true) @RequestHeader(value="Authorization", required=true) String authorization);


    @ApiOperation(value = "Test the external servers.", notes = "This method is to test the selected external server.", response = ServerIpTestResult.class, tags={ "Authentication", })
    @ApiResponses(value = { 
            @ApiResponse(code = 200, message = "Success", response = ServerIpTestResult.class),
            @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
            @ApiResponse(code = 404, message = "URL not found", response = Void.class),
            @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
            @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/auth/test",
        produces = { "application/json" }, 
        method = RequestMethod.PUT)
    ResponseEntity testExternalServer(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization, @ApiParam(value = "" ,required=true) @RequestBody ServerInfo serverInfo);


    /**
     * The AuthSettings body here is the same model type that the GET on this path documents as its
     * result, so a client can read, modify and send it back.
     */
    @ApiOperation(value = "update the AAA setting details.", notes = "It will update the AAA setting details", response = Void.class, tags={ "Authentication", })
    @ApiResponses(value = { 
            @ApiResponse(code = 200, message = "Success", response = Void.class),
            @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
            @ApiResponse(code = 404, message = "URL not found", response = Void.class),
            @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
            @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/auth/configuration",
        produces = { "application/json" }, 
        method = RequestMethod.PUT)
    ResponseEntity updateAAASettings(@ApiParam(value = "Authorization information." ,required=true) @RequestHeader(value="Authorization", required=true) String authorization, @ApiParam(value = "" ,required=true) @RequestBody AuthSettings authSettings);


    @ApiOperation(value = "Validate sesssion id", notes = "Api to validate session id", response = Void.class, tags={ "Authentication", })
    @ApiResponses(value = { 
            @ApiResponse(code = 200, message = "Success", response = Void.class),
            @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
            @ApiResponse(code = 404, message = "URL not found", response = Void.class),
            @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
            @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/auth/validatesession",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity validateSessionId(@ApiParam(value = "unique session id" ,required=true) @RequestHeader(value="Authorization", required=true) String authorization, @ApiParam(value = "Client IP of the Spectre"  )  @RequestHeader(value="clientIp", required=false) String clientIp, @ApiParam(value = "If this flag is set then the API will do only session validation. It does not extend the session validity period. By default value is false." , defaultValue="false")  @RequestHeader(value="skipSessionExtension", required=false) String skipSessionExtension);

}
