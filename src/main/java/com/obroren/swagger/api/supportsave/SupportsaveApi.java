/*
 * Declares the five support-save HTTP endpoints under /supportsave as a Spring MVC interface, and
 * an implementing class supplies the behaviour. Every method needs the Authorization header, so
 * Spring rejects a request without it before the method runs. Request bodies bind to model types
 * such as GenerateRequest, SendRequest or a list of SupportSaveIds. Each method returns a raw
 * ResponseEntity, so the signature does not fix the body type; the Swagger annotations only
 * document which model each call is expected to return.
 */
package com.obroren.swagger.api.supportsave;

import com.obroren.swagger.model.supportsave.ErrorResponse;
import com.obroren.swagger.model.supportsave.FtpInfo;
import com.obroren.swagger.model.supportsave.GenerateRequest;
import com.obroren.swagger.model.supportsave.SendRequest;
import com.obroren.swagger.model.supportsave.SupportSaveIds;
import com.obroren.swagger.model.supportsave.SupportSaveList;
import com.obroren.swagger.model.supportsave.SupportSaveResponse;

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

@Api(value = "supportsave", description = "the supportsave API")
public interface SupportsaveApi {
    /**
     * Reads the ids to remove from a DELETE request body rather than the path, so the client must
     * send a JSON array of SupportSaveIds with the DELETE. Because the body is marked required, a
     * missing body fails binding and the method is not called.
     */
    @ApiOperation(value = "Delete Support Save", notes = "Delete generated support save files from the list", response = Void.class, tags = {"SupportSave"})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 200, message = "Unexpected error occurred", response = ErrorResponse.class)})
    @RequestMapping(value = "/supportsave/delete", method = RequestMethod.DELETE)
    ResponseEntity deleteSupportSave(@ApiParam(value = "Authorization ID for the user session" ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "List of SupportSaveIds to delete" ,required=true ) @RequestBody List<SupportSaveIds> supportSaveIds
);


    /**
     * The GenerateRequest body is bound through its no-arg constructor, so any option left out of
     * the JSON keeps the default set in GenerateRequest's field initializers. For example, a body
     * of {"partialDb":true} still carries logsOnly true and range "Last-Day".
     */
    @ApiOperation(value = "Generate Support Save", notes = "Request to generate support save", response = SupportSaveResponse.class, tags = {"SupportSave"})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Success", response = SupportSaveResponse.class),
        @ApiResponse(code = 200, message = "Unexpected error occurred", response = ErrorResponse.class)})
    @RequestMapping(value = "/supportsave/generate", method = RequestMethod.POST)
    ResponseEntity generateSupportSave(@ApiParam(value = "Authorization ID for the user session" ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "Generate request object required to trigger logs and database with various options" ,required=true ) @RequestBody GenerateRequest generateRequest
);


    /**
     * Takes no body or path input, only the session header. responseContainer "List" documents the
     * result as a list of SupportSaveList entries, which the raw ResponseEntity return type does
     * not enforce.
     */
    @ApiOperation(value = "List Support Save", notes = "Listing out all collected suport save zip files", response = SupportSaveList.class, responseContainer = "List", tags = {"SupportSave"})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Success", response = SupportSaveList.class),
        @ApiResponse(code = 200, message = "Unexpected error occurred", response = ErrorResponse.class)})
    @RequestMapping(value = "/supportsave/list", method = RequestMethod.GET)
    ResponseEntity getAllSupportSave(@ApiParam(value = "Authorization ID for the user session" ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization
);


    /**
     * The FTP type is taken from the last path segment. For example, GET
     * /supportsave/savedftpdetails/ExternalFTP binds ftpType to "ExternalFTP", and the value is
     * passed on unchecked as a String.
     */
    @ApiOperation(value = "Retrieve saved ftp details of the current user", notes = "API used to retrieve existing ftp details of the current user.", response = FtpInfo.class, tags = {"SupportSave"})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successfully retrieved ftp details of the current user.", response = FtpInfo.class),
        @ApiResponse(code = 200, message = "Unexpected error occurred", response = ErrorResponse.class)})
    @RequestMapping(value = "/supportsave/savedftpdetails/{ftpType}", method = RequestMethod.GET)
    ResponseEntity getSavedFtpDetails(@ApiParam(value = "Authorization ID for the user session" ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "FTP server type like ExternalFTP." ,required=true ) @PathVariable("ftpType") String ftpType
);


    /**
     * Takes a required SendRequest body and documents no response body (Void) on success.
     */
    @ApiOperation(value = "Send Support Save", notes = "Request to send support save", response = Void.class, tags = {"SupportSave"})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Success", response = Void.class),
        @ApiResponse(code = 200, message = "Unexpected error occurred", response = ErrorResponse.class)})
    @RequestMapping(value = "/supportsave/send", method = RequestMethod.POST)
    ResponseEntity sendSupportSave(@ApiParam(value = "Authorization ID for the user session" ,required=true ) @RequestHeader(value="Authorization", required=true) String authorization
,@ApiParam(value = "Send request object" ,required=true ) @RequestBody SendRequest sendRequest
);

}
