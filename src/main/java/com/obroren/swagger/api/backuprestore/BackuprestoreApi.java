/*
 * Spring MVC contract for five backup endpoints under /backuprestore, with Swagger annotations
 * that describe them. Every operation needs an Authorization header; because it is required,
 * Spring rejects a request without it before calling the implementation. Each method returns a raw
 * ResponseEntity, so the body type is not checked against the documented response class. The
 * @ApiResponses entries only document status codes and do not produce them.
 */
package com.obroren.swagger.api.backuprestore;

import com.obroren.swagger.model.backuprestore.OnDemandBackupRequest;
import com.obroren.swagger.model.backuprestore.ScheduleBackupRequest;
import com.obroren.swagger.model.backuprestore.ScheduledBackupResponse;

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
 * Groups all five operations in the generated API description; the header name used below has the
 * same text as CommonConstants.TAG_AUTHORIZATION.
 */
@Api(value = "backuprestore", description = "the backuprestore API")
public interface BackuprestoreApi {

	/**
	 * The scheduleEntryId path segment is converted to Integer, so a non-numeric segment fails
	 * conversion before the method runs.
	 */
	@ApiOperation(notes = "Request to delete existing scheduled backup", value = "Delete any existing scheduled backup.", response = Void.class, tags = {
			"BackupRestore", })
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Success.", response = Void.class),
			@ApiResponse(code = 500, message = "Internal server error occured.", response = Void.class) })
	@RequestMapping(value = "/backuprestore/schedulebackup/{scheduleEntryId}", method = RequestMethod.DELETE)
	ResponseEntity deleteScheduledBackup(
			@ApiParam(value = "Authorization ID for the user session", required = true) @RequestHeader(value = "Authorization", required = true) String authorization,

			@ApiParam(value = "Delete parameter to supplied in URL path.", required = true) @PathVariable("scheduleEntryId") Integer scheduleEntryId);

	/**
	 * Takes only the header. ScheduledBackupResponse is the documented success type, but the raw
	 * return type does not enforce it.
	 */
	@ApiOperation(notes = "Listing out all backup templates", value = "List backup templates.", response = ScheduledBackupResponse.class, tags = {
			"BackupRestore", })
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = ScheduledBackupResponse.class),
			@ApiResponse(code = 500, message = "Internal server error occurred", response = Void.class) })
	@RequestMapping(value = "/backuprestore/list", method = RequestMethod.GET)
	ResponseEntity getAllScheduledBackup(
			@ApiParam(value = "Authorization ID for the user session", required = true) @RequestHeader(value = "Authorization", required = true) String authorization);

	@ApiOperation(notes = "Request to generate onDemand Backup", value = "Trigger onDemand backup using onDemandBackupRequest.", response = Void.class, tags = {
			"BackupRestore", })
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = Void.class),
			@ApiResponse(code = 500, message = "Internal server error occurred", response = Void.class) })
	@RequestMapping(value = "/backuprestore/ondemandbackup", method = RequestMethod.POST)
	ResponseEntity onDemandBackup(
			@ApiParam(value = "Authorization ID for the user session", required = true) @RequestHeader(value = "Authorization", required = true) String authorization,

			@ApiParam(value = "OnDemand request for creating onDemand backup", required = true) @RequestBody OnDemandBackupRequest onDemandBackupRequest);

	/**
	 * Same body binding as the on-demand endpoint, but it targets the swagger
	 * ScheduleBackupRequest model, not the internal ScheduledBackupRequest class.
	 */
	@ApiOperation(notes = "Request to generate a new Backup", value = "Create & schedule using scheduleBackupRequest at given time and scheduleRecurrence.", response = Void.class, tags = {
			"BackupRestore", })
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = Void.class),
			@ApiResponse(code = 500, message = "Internal server error occurred", response = Void.class) })
	@RequestMapping(value = "/backuprestore/schedulebackup", method = RequestMethod.POST)
	ResponseEntity scheduleBackup(
			@ApiParam(value = "Authorization ID for the user session", required = true) @RequestHeader(value = "Authorization", required = true) String authorization,

			@ApiParam(value = "BackupRequest model for creating new backup", required = true) @RequestBody ScheduleBackupRequest scheduleBackupRequest);

	/**
	 * The whole request body arrives as one String with no JSON parsing, so any quotes sent by the
	 * client stay part of the location value.
	 */
	@ApiOperation(notes = "Request to validate user given backup location on the disk.", value = "Validate the given backup location before starting backup task.", response = Void.class, tags = {
			"BackupRestore", })
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Success", response = Void.class),
			@ApiResponse(code = 500, message = "Internal server error occurred", response = Void.class) })
	@RequestMapping(value = "/backuprestore/validatelocation", method = RequestMethod.POST)
	ResponseEntity validateBackupLocation(
			@ApiParam(value = "Authorization ID for the user session", required = true) @RequestHeader(value = "Authorization", required = true) String authorization,

			@ApiParam(value = "BackupLocation which needs to be validated.", required = true) @RequestBody String backupLocation);

}
