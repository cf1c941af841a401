/*
 * Declares the HTTP contract for license management as a Spring MVC interface. Each method carries
 * its route, verb and Swagger documentation, and a controller that implements it inherits those
 * mappings and supplies the logic. Input reaches the implementing method from the URL path, the
 * required Authorization header and, for activate, renew and update, a JSON UpdateLicense body.
 * Each method returns a raw ResponseEntity, so the response types named in the annotations feed
 * only the generated API docs and are not checked against what an implementation returns. The
 * interface holds no state and imposes no order of calls.
 */
package com.obroren.swagger.api.licensing;

import com.obroren.swagger.model.licensing.DiscoveredPortCountInfo;
import com.obroren.swagger.model.licensing.LicenseDetails;
import com.obroren.swagger.model.licensing.LicenseInfo;
import com.obroren.swagger.model.licensing.UpdateLicense;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Groups these operations under the license resource in the Swagger output. The tags on each
 * operation split them further into License and LicenseOEM groups.
 */
@Api(value = "license", description = "the license API")
public interface LicenseApi {

    /**
     * PUT on /license/activate/{licenseKey}/{userName}. Path variables bind by name, so the
     * parameter order (userName before licenseKey) need not match the URL order; for example,
     * /license/activate/K1/admin gives licenseKey K1 and userName admin. Because the header and
     * body are marked required, Spring rejects a request missing either before the method runs.
     * The listed status codes only document the API; the implementation decides which one it
     * returns.
     */
    @ApiOperation(value = "Activate the license", notes = "Activate the selected license", response = Void.class, tags={ "License", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/license/activate/{licenseKey}/{userName}",
        method = RequestMethod.PUT)
    ResponseEntity activateLicense(@ApiParam(value = "Authorization information." ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization,
         @ApiParam(value = "user performing this action." ,required=true ) @PathVariable("userName") String userName,
         @ApiParam(value = "Activate the license by licenseKey",required=true ) @PathVariable("licenseKey") String licenseKey, @ApiParam(value = "" ,required=true ) @RequestBody UpdateLicense body);

    /**
     * DELETE keyed by an Integer licenseId rather than the string licenseKey used by the PUT
     * operations. A segment that is not an integer, such as /license/delete/abc/admin, fails type
     * conversion before the method is reached. No request body is taken.
     */
    @ApiOperation(value = "Delete license", notes = "Delete license from Spectre", response = Void.class, tags={ "License", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/license/delete/{licenseId}/{userName}",
        method = RequestMethod.DELETE)
    ResponseEntity deleteLicense(@ApiParam(value = "Authorization information." ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization,
    		@ApiParam(value = "user performing this action." ,required=true ) @PathVariable("userName") String userName,
        @ApiParam(value = "Delete license by licenseId",required=true ) @PathVariable("licenseId") Integer licenseId);
    
    /**
     * Returns the EULA for one OEM as HTML. Because of produces text/html, Spring's content
     * negotiation finds no match for a client whose Accept header excludes HTML. Its variant at
     * /license/geteuladetails differs only by the trailing oemId segment, so the two routes must
     * stay distinct when either is changed.
     */
    @ApiOperation(value = "Displaying License File", notes = "Display the corresponding License File", response = Void.class, tags={ "LicenseOEM", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "", response = Void.class),
        @ApiResponse(code = 500, message = "Unexpected error occurred", response = Void.class) })
    @RequestMapping(value = "/license/geteuladetails/{oemId}",
        produces = { "text/html" }, 
        method = RequestMethod.GET)
    ResponseEntity displayEulaForLicActivation(@ApiParam(value = "Authorization information." ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization, @ApiParam(value = "OEM ID",required=true ) @PathVariable("oemId") Integer oemId);
    
    /**
     * Variant without an OEM id that reads only the Authorization header. Its documented success
     * body is an HTML String.
     */
    @ApiOperation(value = "Displaying License File", notes = "Display the corresponding License File", response = String.class, tags={ "LicenseOEM", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = String.class),
        @ApiResponse(code = 500, message = "Unexpected error occurred", response = Void.class) })
    @RequestMapping(value = "/license/geteuladetails",
        produces = { "text/html" }, 
        method = RequestMethod.GET)
    ResponseEntity displayEulaForLicDetails(@ApiParam(value = "Authorization information." ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization);
    
    /**
     * Lists licenses, and responseContainer List tells Swagger that the success body is an array
     * of LicenseInfo. Only the Authorization header is read, so the request carries no selection
     * criteria.
     */
    @ApiOperation(value = "List all license (both active and inactive).", notes = "List all the added license which contains serial number, type, status, supported port count, expiration date", response = LicenseInfo.class, responseContainer = "List", tags={ "License", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = LicenseInfo.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/license/getlicenses",
        method = RequestMethod.GET)
    ResponseEntity getAllLicenses(@ApiParam(value = "Authorization information." ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization);
    
    /**
     * Looks up one license by the same integer id that deleteLicense uses. It documents a single
     * LicenseDetails on success, not a list.
     */
    @ApiOperation(value = "Fetch license by license id", notes = "Get license details for the selected license", response = LicenseDetails.class, tags={ "License", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = LicenseDetails.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/license/getdetails/{licenseId}",
        method = RequestMethod.GET)
    ResponseEntity getLicenseDetails(@ApiParam(value = "Authorization information." ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization,
        @ApiParam(value = "Get license details by licenseId",required=true ) @PathVariable("licenseId") Integer licenseId);
    
    /**
     * Reports discovered counts as a DiscoveredPortCountInfo, whose fabricCountInfo and
     * switchCountInfo lists both hold FabricCountInfo entries. It takes no path input.
     */
    @ApiOperation(value = "Get the managedPortCount from spectre", notes = "Get the managedPortCount from spectre based on fabrics", response = DiscoveredPortCountInfo.class, tags={ "License", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = DiscoveredPortCountInfo.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/license/portcount",
        method = RequestMethod.GET)
    ResponseEntity getPortCount(@ApiParam(value = "Authorization information." ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization);
    
    /**
     * Unlike activate, renew and update, release takes no request body; the path and header alone
     * identify the license and the user. It documents a LicenseInfo list as its success body.
     */
    @ApiOperation(value = "Release the license", notes = "Release the selected license", response = LicenseInfo.class, responseContainer = "List", tags={ "License", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = LicenseInfo.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/license/release/{licenseKey}/{userName}",
        method = RequestMethod.PUT)
    ResponseEntity releaseLicense(@ApiParam(value = "Authorization information." ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization, @ApiParam(value = "user performing this action." ,required=true ) @PathVariable("userName") String userName, @ApiParam(value = "Release the license by licenseKey",required=true ) @PathVariable("licenseKey") String licenseKey);
    
    /**
     * Same parameter shape as activate: license key and user in the path, plus a required
     * UpdateLicense body. Only the route segment differs, and with it the implementing method.
     */
    @ApiOperation(value = "Renew the license", notes = "Renew the license", response = Void.class, tags={ "License", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/license/renew/{licenseKey}/{userName}",
        method = RequestMethod.PUT)
    ResponseEntity renewLicense(@ApiParam(value = "Authorization information." ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization,
   		 @ApiParam(value = "user performing this action." ,required=true ) @PathVariable("userName") String userName,
        @ApiParam(value = "Activate the license by licenseKey",required=true ) @PathVariable("licenseKey") String licenseKey, @ApiParam(value = "" ,required=true ) @RequestBody UpdateLicense body);

    
    /**
     * A third PUT with the same parameter set. Activate, renew and update all bind UpdateLicense,
     * so a change to that model affects all three endpoints.
     */
    @ApiOperation(value = "update license in spectre", notes = "Updated the license entry in spectre", response = Void.class, tags={ "License", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 400, message = "Bad request due to decoding the data", response = Void.class),
        @ApiResponse(code = 404, message = "URL not found", response = Void.class),
        @ApiResponse(code = 412, message = "Pre condition failed due to required data not found", response = Void.class),
        @ApiResponse(code = 500, message = "Internal server error due to encoding the data", response = Void.class) })
    @RequestMapping(value = "/license/update/{licenseKey}/{userName}",
        method = RequestMethod.PUT)
    ResponseEntity updateLicense(@ApiParam(value = "Authorization information." ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization,
   		 @ApiParam(value = "user performing this action." ,required=true ) @PathVariable("userName") String userName,
        @ApiParam(value = "" ,required=true ) @PathVariable("licenseKey") String licenseKey,  @ApiParam(value = "" ,required=true ) @RequestBody UpdateLicense body);

}
