/*
 * Declares the Spring MVC and Swagger contract for the switch support save REST endpoints; the
 * interface holds no logic, and an implementing controller supplies each method body. Every
 * endpoint sits under /switchsupportsave and requires the Authorization header, which Spring
 * enforces before any method body runs. Request bodies are bound by Spring's message conversion
 * into the model classes. Each method returns a raw ResponseEntity, so the body type is fixed only
 * by the annotations, not by the signature. No order of calls between the endpoints is declared
 * here.
 */
package com.obroren.swagger.api.switchsupportsave;

import com.obroren.swagger.model.switchsupportsave.ConfigureTraceDump;
import com.obroren.swagger.model.switchsupportsave.ErrorResponse;
import com.obroren.swagger.model.switchsupportsave.FilesList;
import com.obroren.swagger.model.switchsupportsave.JobSchedule;
import com.obroren.swagger.model.switchsupportsave.JobScheduleResponse;
import com.obroren.swagger.model.switchsupportsave.RequestForGenerate;
import com.obroren.swagger.model.switchsupportsave.SendRequest;
import com.obroren.swagger.model.switchsupportsave.SwitchResponseObj;
import com.obroren.swagger.model.switchsupportsave.SwitchSupportSaveIds;
import com.obroren.swagger.model.switchsupportsave.ValidateField;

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

/**
 * Groups every operation below under the switchsupportsave value in the generated API
 * documentation; it has no effect on request routing.
 */
@Api(value = "switchsupportsave", description = "the switchsupportsave API")
public interface SwitchsupportsaveApi {

    /**
     * POST with a ConfigureTraceDump body. The annotations document 412 with a ValidateField body
     * for field validation problems, and list an ErrorResponse under status 200 next to the empty
     * success, so by this contract a client must inspect the body, not only the status, to tell
     * success from failure.
     */
    @ApiOperation(value = "Configure trace dump", notes = "", response = Void.class, tags={ "SwitchSupportSave" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 412, message = "Unexpected error occurred", response = ValidateField.class),
        @ApiResponse(code = 200, message = "Unexpected error occurred", response = ErrorResponse.class) })
    @RequestMapping(value = "/switchsupportsave/configureTraceDump",
        method = RequestMethod.POST)
    ResponseEntity configureTraceDump(@ApiParam(value = "Authorization ID for the user session",required=true ) @RequestHeader(value="Authorization", required=true) String authorization, @ApiParam(value = "configure trace dump" ,required=true ) @RequestBody ConfigureTraceDump configureTraceDump);


    /**
     * GET that takes the core switch address as the last path segment and is documented to return
     * a list of ConfigureTraceDump items, the same type the POST above accepts; failures are
     * documented as 500 with no body.
     */
    @ApiOperation(value = "Get the configureTraceDump Details", notes = "", response = ConfigureTraceDump.class, responseContainer = "List", tags={ "SwitchSupportSave" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = ConfigureTraceDump.class),
        @ApiResponse(code = 500, message = "Internal Server Error", response = Void.class) })
    @RequestMapping(value = "/switchsupportsave/configureTraceDumpDetails/{coreSwitchIp}",
        method = RequestMethod.GET)
    ResponseEntity configureTraceDumpDetails(@ApiParam(value = "Authorization ID for the user session",required=true ) @RequestHeader(value="Authorization", required=true) String authorization, @ApiParam(value = "Core switch ip address to get tracedump values of the core switch." ,required=true ) @PathVariable("coreSwitchIp") String coreSwitchIp);


    /**
     * DELETE that reads its list of SwitchSupportSaveIds from the request body rather than from
     * the URL, so clients must send a body with the DELETE request. Errors are documented as an
     * ErrorResponse under status 200.
     */
    @ApiOperation(value = "Delete Switch Support Save", notes = "Delete generated switch support save files from the list", response = Void.class, tags={ "SwitchSupportSave" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 200, message = "Unexpected error occurred", response = ErrorResponse.class) })
    @RequestMapping(value = "/switchsupportsave/delete",
        method = RequestMethod.DELETE)
    ResponseEntity deleteSwitchSupportSave(@ApiParam(value = "Authorization ID for the user session",required=true ) @RequestHeader(value="Authorization", required=true) String authorization, @ApiParam(value = "List of SwitchSupportSaveIds to delete" ,required=true ) @RequestBody List<SwitchSupportSaveIds> switchSupportSaveIds);


    /**
     * POST whose body is a RequestForGenerate, the same type that getSavedFtpDetails is documented
     * to return. Validation failures are documented as 412 with ValidateField, other errors as
     * ErrorResponse under 200.
     */
    @ApiOperation(value = "generate Switch Support Save", notes = "Request to generate switch support save", response = Void.class, tags={ "SwitchSupportSave" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 412, message = "Unexpected error occurred", response = ValidateField.class),
        @ApiResponse(code = 200, message = "Unexpected error occurred", response = ErrorResponse.class) })
    @RequestMapping(value = "/switchsupportsave/generate",
        method = RequestMethod.POST)
    ResponseEntity generateSwitchSupportSave(@ApiParam(value = "Authorization ID for the user session",required=true ) @RequestHeader(value="Authorization", required=true) String authorization, @ApiParam(value = "generate request object" ,required=true ) @RequestBody RequestForGenerate requestForGenerate);


    /**
     * GET that needs only the Authorization header and is documented to return a list of FilesList
     * entries, or 500 with no body.
     */
    @ApiOperation(value = "List of switch support save files", notes = "", response = FilesList.class, responseContainer = "List", tags={ "SwitchSupportSave" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = FilesList.class),
        @ApiResponse(code = 500, message = "Internal Server Error", response = Void.class) })
    @RequestMapping(value = "/switchsupportsave/displaySwitchSupportSaveFiles",
        method = RequestMethod.GET)
    ResponseEntity getAllSupportSaveFiles(@ApiParam(value = "Authorization ID for the user session",required=true ) @RequestHeader(value="Authorization", required=true) String authorization);


    /**
     * GET that needs only the Authorization header and is documented to return a list of
     * SwitchResponseObj entries, or 500 with no body.
     */
    @ApiOperation(value = "List of Switches", notes = "", response = SwitchResponseObj.class, responseContainer = "List", tags={ "SwitchSupportSave" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = SwitchResponseObj.class),
        @ApiResponse(code = 500, message = "Internal Server Error", response = Void.class) })
    @RequestMapping(value = "/switchsupportsave/switchList",
        method = RequestMethod.GET)
    ResponseEntity getAllSwitches(@ApiParam(value = "Authorization ID for the user session",required=true ) @RequestHeader(value="Authorization", required=true) String authorization);


    /**
     * The ftpType path segment is documented as one of ExternalFTP, InternalFTP, ExternalScp,
     * InternalScp or ExternalSFTP, but the parameter is a plain String, so nothing in this
     * signature restricts it to those values.
     */
    @ApiOperation(value = "Retrieve saved ftp details of the current user", notes = "API used to retrieve existing ftp details of the current user.", response = RequestForGenerate.class, tags={ "SwitchSupportSave" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Successfully retrived ftp details of the current user.", response = RequestForGenerate.class),
        @ApiResponse(code = 200, message = "Unexpected error occurred", response = ErrorResponse.class) })
    @RequestMapping(value = "/switchsupportsave/savedFtpDetails/{ftpType}",
        method = RequestMethod.GET)
    ResponseEntity getSavedFtpDetails(@ApiParam(value = "Authorization ID for the user session",required=true ) @RequestHeader(value="Authorization", required=true) String authorization, @ApiParam(value = "FTP server type like ExternalFTP, InternalFTP, ExternalScp, InternalScp and ExternalSFTP." ,required=true ) @PathVariable("ftpType") String ftpType);


    @ApiOperation(value = "schedule support save", notes = "", response = JobScheduleResponse.class, responseContainer = "List", tags={ "SwitchSupportSave" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = JobScheduleResponse.class),
        @ApiResponse(code = 412, message = "Unexpected error occurred", response = ValidateField.class),
        @ApiResponse(code = 200, message = "Unexpected error occurred", response = ErrorResponse.class) })
    @RequestMapping(value = "/switchsupportsave/scheduleSupportSave",
        method = RequestMethod.POST)
    ResponseEntity scheduleSupportSave(@ApiParam(value = "Authorization ID for the user session",required=true ) @RequestHeader(value="Authorization", required=true) String authorization, @ApiParam(value = "scheduling supportsave"  ) @RequestBody List<JobSchedule> jobSchedules);


    /**
     * POST with a SendRequest body; it follows the same documented pattern as generate, with 412
     * for ValidateField and ErrorResponse under 200.
     */
    @ApiOperation(value = "Send Switch Support Save", notes = "Request to send switch support save", response = Void.class, tags={ "SwitchSupportSave" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 412, message = "Unexpected error occurred", response = ValidateField.class),
        @ApiResponse(code = 200, message = "Unexpected error occurred", response = ErrorResponse.class) })
    @RequestMapping(value = "/switchsupportsave/send",
        method = RequestMethod.POST)
    ResponseEntity sendSwitchSupportSave(@ApiParam(value = "Authorization ID for the user session",required=true ) @RequestHeader(value="Authorization", required=true) String authorization, @ApiParam(value = "Send request object" ,required=true ) @RequestBody SendRequest sendRequest);

}
