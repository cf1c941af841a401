/*
 * Declares the Spring MVC contract for the dashboard template endpoints. These cover creating,
 * reading, editing and deleting templates, managing the schedules attached to a template, storing
 * and reading a favorite template id, and running an integrity check over a set of templates.
 * Implementations supply the method bodies, and Spring binds the Authorization header, path
 * variables, query parameters and JSON or XML bodies to the parameters. The Swagger annotations
 * only feed the generated API documentation. Every operation requires the Authorization header, so
 * Spring rejects a request without it before any implementation code runs.
 */
package com.obroren.swagger.api.template;

import com.obroren.swagger.model.common.ErrorResponse;
import com.obroren.swagger.model.template.BaseTemplate;
import com.obroren.swagger.model.template.JobSchedule;
import com.obroren.swagger.model.template.Template;
import com.obroren.swagger.model.template.TemplateIntegrityDetails;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import javax.validation.constraints.NotNull;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Groups every operation below under the dashboard entry in the Swagger documentation; it has no
 * effect on request routing.
 */
@Api(value = "dashboard", description = "the dashboard API")
public interface DashboardApi {

    /**
     * Handles POST to /dashboard/templates with a Template read from the request body. The 200 and
     * 500 entries in ApiResponses only describe outcomes for the documentation; nothing here
     * forces an implementation to return those codes or body types, because the method returns a
     * raw ResponseEntity. The produces list means a client whose Accept header allows neither JSON
     * nor XML gets a 406 from Spring.
     */
    @ApiOperation(value = "", notes = "Create a new Template.", response = Template.class, tags={ "Template", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Successful response, created a new template and returns the new template.", response = Template.class),
        @ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
    @RequestMapping(value = "/dashboard/templates",
        produces = { "application/json", "application/xml" }, 
        method = RequestMethod.POST)
    ResponseEntity createTemplate(@ApiParam(value = "Authorization holds sessionID for the current session.", required = true ) @RequestHeader(value = "Authorization", required = true) String authorization,
			@ApiParam(value = "Template object for the new Template to be created.", required = true) @RequestBody Template template) ;


    /**
     * POST, GET, PUT and DELETE share the path /dashboard/templates/{templateId}/schedules and are
     * told apart only by HTTP method. Its notes say this POST adds the body's schedules to the
     * existing ones, while the PUT further down replaces them. reportTimeZoneId is a required
     * query parameter, so a POST to /dashboard/templates/7/schedules without it fails parameter
     * binding and never reaches the implementation. A templateId that does not parse as an Integer
     * is also rejected by Spring.
     */
    @ApiOperation(value = "", notes = "Create and add a list of new Template Schedules to the existing template schedules.", response = JobSchedule.class, responseContainer = "List", tags={ "Template", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Successful response, created a new template schedules and returns the new template schedules.", response = JobSchedule.class),
        @ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
    @RequestMapping(value = "/dashboard/templates/{templateId}/schedules",
        produces = { "application/json", "application/xml" }, 
        method = RequestMethod.POST)
    ResponseEntity createTemplateSchedules(@ApiParam(value = "Authorization ID for the user session.", required = true ) @RequestHeader(value = "Authorization", required = true) String authorization,
    		@ApiParam(value = "provide the templateId for which scheduels that needs to be created", required = true) @PathVariable("templateId") Integer templateId,
    		@NotNull @ApiParam(value = "the report output time zone", required = true) @RequestParam(value = "reportTimeZoneId", required = true) String reportTimeZoneId,
    		@ApiParam(value = "Template object for the new Template to be created.", required = true) @RequestBody List<JobSchedule> jobSchedules);

    /**
     * Handles DELETE on /dashboard/templates/{templateId}. getTemplate is mapped to the same path
     * for GET, so only the HTTP method decides which of the two is called.
     */
    @ApiOperation(value = "", notes = "deletes the Template for the given template id.", response = Void.class, tags={ "Template", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Successful response, deletes the template for the given template id.", response = Void.class),
        @ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
    @RequestMapping(value = "/dashboard/templates/{templateId}",
        produces = { "application/json", "application/xml" }, 
        method = RequestMethod.DELETE)
    ResponseEntity deleteTemplate(@ApiParam(value = "Authorization holds sessionID for the current session.", required = true ) @RequestHeader(value = "Authorization", required = true) String authorization,
    		@ApiParam(value = "provide the templateId that needs to be deleted", required = true) @PathVariable("templateId") Integer templateId);


    /**
     * Unlike deleteTemplate, this DELETE names what to remove by the list of Integer schedule ids
     * in the request body rather than in the path, so clients must send a body. The templateId in
     * the path selects the template.
     */
    @ApiOperation(value = "", notes = "deletes one or more Template Schedules for the given template id.", response = Void.class, tags={ "Template", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Successful response, deletes the template schedules for the template id.", response = Void.class),
        @ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
    @RequestMapping(value = "/dashboard/templates/{templateId}/schedules",
        produces = { "application/json", "application/xml" }, 
        method = RequestMethod.DELETE)
    ResponseEntity deleteTemplateSchedules(@ApiParam(value = "Authorization ID for the user session.", required = true ) @RequestHeader(value = "Authorization", required = true) String authorization,
    		@ApiParam(value = "provide the templateId for which scheduels that needs to be deleted", required = true) @PathVariable("templateId") Integer templateId,
    		@ApiParam(value = "A list of template schedules for the template to be deleted.", required = true) @RequestBody List<Integer> scheduleIds);

    /**
     * Handles PUT on /dashboard/templates. The path carries no id, so the template to update is
     * identified only by what the body carries, in contrast to getTemplate and deleteTemplate.
     */
    @ApiOperation(value = "", notes = "Edit/Update an already existing Template.", response = Template.class, tags={ "Template", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Successful response, edited the existing template with new values and returns the new template.", response = Template.class),
        @ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
    @RequestMapping(value = "/dashboard/templates",
        produces = { "application/json", "application/xml" }, 
        method = RequestMethod.PUT)
    ResponseEntity editTemplate(@ApiParam(value = "Authorization holds sessionID for the current session.", required = true ) @RequestHeader(value = "Authorization", required = true) String authorization,
			@ApiParam(value = "Updated template object for updating the particualr template.", required = true) @RequestBody Template template) ;


    /**
     * Handles POST on /dashboard/templates/ensure-integrity with a list of template ids in the
     * body. Its notes describe checking and removing deleted filter definitions and returning a
     * list of TemplateIntegrityDetails. No produces list is declared, so this mapping does not
     * narrow the response media types the way the other operations do. The literal
     * ensure-integrity segment cannot clash with the {templateId} routes, because none of them is
     * mapped for POST.
     */
    @ApiOperation(value = "", notes = "check and remove deleted filter definitions.", response = TemplateIntegrityDetails.class, responseContainer = "List", tags={ "Template", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Completed integrity check successfully.", response = TemplateIntegrityDetails.class),
        @ApiResponse(code = 500, message = "Failed to process the request. Please refer to response object for more information", response = ErrorResponse.class) })
    @RequestMapping(value = "/dashboard/templates/ensure-integrity",
        method = RequestMethod.POST)
    ResponseEntity ensureIntegrity(@ApiParam(value = "Authorization ID for the user session.", required = true ) @RequestHeader(value = "Authorization", required = true) String authorization,
    		@ApiParam(value = "List of  template ids." , required = true ) @RequestBody List<Integer> templateIds);


    /**
     * Handles GET on /dashboard/templates and returns the list form. The documentation declares
     * BaseTemplate items here, whereas getTemplate declares the Template type for a single id.
     */
    @ApiOperation(value = "", notes = "Retrieve list of Templates.", response = BaseTemplate.class, responseContainer = "List", tags={ "Template", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Successful response, returns a list of Templates.", response = BaseTemplate.class),
        @ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
    @RequestMapping(value = "/dashboard/templates",
        produces = { "application/json", "application/xml" }, 
        method = RequestMethod.GET)
    ResponseEntity getAllTemplates(@ApiParam(value = "Authorization holds sessionID for the current session.", required = true ) @RequestHeader(value = "Authorization", required = true) String authorization);


    /**
     * GET on /dashboard/templates/favoriteTemplate overlaps the pattern
     * /dashboard/templates/{templateId} used by getTemplate. Spring prefers a mapping with a
     * literal segment over one with a variable, so a request to this path lands here and is never
     * parsed as a template id.
     */
    @ApiOperation(value = "", notes = "Retrieve the favorite template id.", response = Integer.class, tags={ "Template", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Successful response, returns the favorite template id.", response = Integer.class),
        @ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
    @RequestMapping(value = "/dashboard/templates/favoriteTemplate",
        produces = { "application/json", "application/xml" }, 
        method = RequestMethod.GET)
    ResponseEntity getFavoriteTemplateId(@ApiParam(value = "Authorization holds sessionID for the current session.", required = true ) @RequestHeader(value = "Authorization", required = true) String authorization);


    /**
     * Receives any single segment after /dashboard/templates other than the literal
     * favoriteTemplate. A segment that is not a valid Integer, such as /dashboard/templates/abc,
     * fails conversion, and Spring rejects the request.
     */
    @ApiOperation(value = "", notes = "Retrieve Template for the given template id.", response = Template.class, tags={ "Template", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Successful response, returns a template for the given template id.", response = Template.class),
        @ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
    @RequestMapping(value = "/dashboard/templates/{templateId}",
        produces = { "application/json", "application/xml" }, 
        method = RequestMethod.GET)
    ResponseEntity getTemplate(@ApiParam(value = "Authorization holds sessionID for the current session.", required = true ) @RequestHeader(value = "Authorization", required = true) String authorization,
    		@ApiParam(value = "Provide the templateId for which Template needs to be retrieved.", required = true) @PathVariable("templateId") Integer templateId);


    /**
     * This is the GET form of the schedules path, and unlike the POST and PUT forms that write
     * schedules, it takes no time zone parameter.
     */
    @ApiOperation(value = "", notes = "Retrieve Template Schedules for the given template id.", response = JobSchedule.class, responseContainer = "List", tags={ "Template", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Successful response, returns a template Schedule for the given template id.", response = JobSchedule.class),
        @ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
    @RequestMapping(value = "/dashboard/templates/{templateId}/schedules",
        produces = { "application/json", "application/xml" }, 
        method = RequestMethod.GET)
    ResponseEntity getTemplateSchedules(@ApiParam(value = "Authorization ID for the user session.", required = true ) @RequestHeader(value = "Authorization", required = true) String authorization,
    		@ApiParam(value = "Provide the templateId for which Template Schedules needs to be retrieved.", required = true) @PathVariable("templateId") Integer templateId);


    /**
     * Handles PUT on /dashboard/templates/favoriteTemplate/{favoriteId}. The new favorite id
     * travels in the path rather than in a body and must parse as an Integer. The Void response in
     * the documentation describes a successful call as carrying no body.
     */
    @ApiOperation(value = "", notes = "Save the favorite template id.", response = Void.class, tags={ "Template", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Successful response, saves the new favorite template id.", response = Void.class),
        @ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
    @RequestMapping(value = "/dashboard/templates/favoriteTemplate/{favoriteId}",
        produces = { "application/json", "application/xml" }, 
        method = RequestMethod.PUT)
    ResponseEntity saveFavoriteTemplateId(@ApiParam(value = "Authorization holds sessionID for the current session.", required = true ) @RequestHeader(value = "Authorization", required = true) String authorization,
    		@ApiParam(value = "Send the new favoriteId.", required = true) @PathVariable("favoriteId") Integer favoriteId);


    /**
     * Its notes say this PUT replaces the template's whole schedule list with the body and
     * activates the template's jobs when any schedule is enabled or active. Like the POST form, it
     * requires reportTimeZoneId as a query parameter, so a replacement sent without a time zone
     * never reaches the implementation.
     */
    @ApiOperation(value = "", notes = "Replace already existing Template Schedules with new list of schedules. Activate the template jobs if any schedule is enabled or marked active.", response = JobSchedule.class, responseContainer = "List", tags={ "Template", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Successful response, edited the existing template with new schedules values and returns the new list of schedules.", response = JobSchedule.class),
        @ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
    @RequestMapping(value = "/dashboard/templates/{templateId}/schedules",
        produces = { "application/json", "application/xml" }, 
        method = RequestMethod.PUT)
    ResponseEntity updateTemplateSchedules(@ApiParam(value = "Authorization ID for the user session.", required = true ) @RequestHeader(value = "Authorization", required = true) String authorization,
    		@ApiParam(value = "provide the templateId for which scheduels that needs to be updated.", required = true) @PathVariable("templateId") Integer templateId,
    		@NotNull @ApiParam(value = "the report output time zone", required = true) @RequestParam(value = "reportTimeZoneId", required = true) String reportTimeZoneId,
    		@ApiParam(value = "A list of template  schedules for the template to be replaced.", required = true) @RequestBody List<JobSchedule> jobSchedules);

}
