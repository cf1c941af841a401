/*
 * Declares the HTTP contract for topology data. It covers creating, listing, reading, updating and
 * deleting topology definitions, listing contexts and entities, and starting or stopping
 * asynchronous data fetches keyed by a definition, a context or an entity. Spring MVC mapping
 * annotations bind each path, verb, header, path variable, query parameter and JSON body to a
 * method argument; the Swagger annotations only describe operations and responses for generated
 * documentation and enforce nothing. Every method requires the session Authorization header and
 * returns an untyped ResponseEntity, so the implementing class alone decides the real status code
 * and body. Fetch and cease endpoints come in pairs on one path, GET starting and DELETE stopping,
 * so a path change must be made to both.
 */
package com.obroren.swagger.api.topology;

import com.obroren.swagger.model.topology.ErrorResponse;
import com.obroren.swagger.model.topology.TopologyContexts;
import com.obroren.swagger.model.topology.TopologyData;
import com.obroren.swagger.model.topology.TopologyDataFetchResponse;
import com.obroren.swagger.model.topology.TopologyDefinition;
import com.obroren.swagger.model.topology.TopologyEntities;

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
import org.springframework.web.bind.annotation.RequestParam;

@Api(value = "topology", description = "the topology API")
public abstract interface TopologyApi {

	/**
	 * Stops a fetch started by the GET on the same definition data path; only the verb tells the
	 * two apart. It shares its name with the context variant below, which Java tells apart by
	 * parameter list and Spring by path. The 204 shown is documentation only, so the
	 * implementation must build that status itself. Because definitionId is an Integer, a
	 * non-numeric path segment fails conversion before this method runs.
	 */
	@ApiOperation(value = "", notes = "This is an asynchronous topology data cease request end point for the given definition id.", response = Void.class, tags = {
			"View", })
	@ApiResponses(value = {
			@ApiResponse(code = 204, message = "Successful response, ceases topology data fetch for the given definition id.", response = Void.class),
			@ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
	@RequestMapping(value = "/topology/definitions/{definitionId}/data", produces = {
			"application/json" }, method = RequestMethod.DELETE)
	public abstract ResponseEntity ceaseTopologyData(
			@ApiParam(value = "Authorization ID for the user session.", required = true) @RequestHeader(value = "Authorization", required = true) String authorization,
			@ApiParam(value = "Definition id of the topology definition for which to cease data fetch.", required = true) @PathVariable("definitionId") Integer definitionId);

	/**
	 * Takes exactly the parameters, order and defaults of the matching context fetch below, so a
	 * client can send the same query string to cancel that it sent to start. When hostBatchSize or
	 * storageBatchSize is omitted, Spring converts the default text "-1" and the method gets
	 * Integer -1, never null. The optional contextName and parentId have no default and arrive as
	 * null when absent. contextId is a String while contextTypeId must parse as an Integer.
	 */
	@ApiOperation(value = "", notes = "This is an asynchronous topology data cease request end point for the given context id.", response = Void.class, tags = {
			"View", })
	@ApiResponses(value = {
			@ApiResponse(code = 204, message = "Successful response, ceases topology data fetch for the given context id.", response = Void.class),
			@ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
	@RequestMapping(value = "/topology/contexts/{contextTypeId}/{contextId}/data", produces = {
			"application/json" }, method = RequestMethod.DELETE)
	public abstract ResponseEntity ceaseTopologyData(
			@ApiParam(value = "Authorization ID for the user session.", required = true) @RequestHeader(value = "Authorization", required = true) String authorization,
			@ApiParam(value = "Context Type id of the context for which to cease data fetch.", required = true) @PathVariable("contextTypeId") Integer contextTypeId,
			@ApiParam(value = "Context id of the context for which to cease data fetch.", required = true) @PathVariable("contextId") String contextId,
			@ApiParam(value = "Context Name.") @RequestParam(value = "contextName", required = false) String contextName,
			@ApiParam(value = "Parent id.") @RequestParam(value = "parentId", required = false) String parentId,
			@ApiParam(value = "Size of the host batch when providing device connecivity data.", defaultValue = "-1") @RequestParam(value = "hostBatchSize", required = false, defaultValue = "-1") Integer hostBatchSize,
			@ApiParam(value = "Size of the storage batch when providing device connecivity data.", defaultValue = "-1") @RequestParam(value = "storageBatchSize", required = false, defaultValue = "-1") Integer storageBatchSize);

	/**
	 * Cancels the entity connectivity fetch mapped by the GET on the same path and mirrors its
	 * full parameter list, so changes to one must be copied to the other. The Boolean flags have
	 * no default, so an omitted isPortLevel or isDeviceOnly arrives as null, a third state the
	 * implementation must handle apart from false. The list parameters accept repeated keys or one
	 * comma-separated value: entityIds=a&entityIds=b and entityIds=a,b both bind to ["a","b"], and
	 * an absent key gives null.
	 */
	@ApiOperation(value = "", notes = "This is an asynchronous topology connectivity data cease request end point for the given entity.", response = Void.class, tags = {
			"View", })
	@ApiResponses(value = {
			@ApiResponse(code = 204, message = "Successful response, ceases topology data fetch for the given entity.", response = Void.class),
			@ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
	@RequestMapping(value = "/topology/entities/{entityTypeId}/{entityId}/connectivitydata", produces = {
			"application/json" }, method = RequestMethod.DELETE)
	public abstract ResponseEntity ceaseTopologyEntityConnectivityData(
			@ApiParam(value = "Authorization ID for the user session.", required = true) @RequestHeader(value = "Authorization", required = true) String authorization,
			@ApiParam(value = "Entity Type id of the entity for which to cease data fetch.", required = true) @PathVariable("entityTypeId") Integer entityTypeId,
			@ApiParam(value = "Entity id of the entity for which to cease data fetch.", required = true) @PathVariable("entityId") String entityId,
			@ApiParam(value = "If true, provides port level connectivity data.") @RequestParam(value = "isPortLevel", required = false) Boolean isPortLevel,
			@ApiParam(value = "Entity ids for which to provide connectivity data.") @RequestParam(value = "entityIds", required = false) List<String> entityIds,
			@ApiParam(value = "If true, provides only device connectivity data.") @RequestParam(value = "isDeviceOnly", required = false) Boolean isDeviceOnly,
			@ApiParam(value = "Entity ids for which to provide port level device connectivity data.") @RequestParam(value = "portLevelEntityIds", required = false) List<String> portLevelEntityIds,
			@ApiParam(value = "Parent id.") @RequestParam(value = "parentId", required = false) String parentId,
			@ApiParam(value = "Size of the host batch when providing device connecivity data.", defaultValue = "-1") @RequestParam(value = "hostBatchSize", required = false, defaultValue = "-1") Integer hostBatchSize,
			@ApiParam(value = "Size of the storage batch when providing device connecivity data.", defaultValue = "-1") @RequestParam(value = "storageBatchSize", required = false, defaultValue = "-1") Integer storageBatchSize);

	/**
	 * The JSON request body is converted into a TopologyDefinition before the call. No consumes
	 * restriction is declared, so the request's Content-Type chooses the message converter. POST
	 * here and PUT in updateTopologyDefinition share the same collection path and differ only by
	 * verb. The documented 201 with the created definition must be produced by the implementation.
	 */
	@ApiOperation(value = "", notes = "Create a new topology definition.", response = TopologyDefinition.class, tags = {
			"Definition", })
	@ApiResponses(value = {
			@ApiResponse(code = 201, message = "Successful response, created a new topology definition returning the created definition.", response = TopologyDefinition.class),
			@ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
	@RequestMapping(value = "/topology/definitions", produces = {
			"application/json" }, method = RequestMethod.POST)
	public abstract ResponseEntity createTopologyDefinition(
			@ApiParam(value = "Authorization ID for the user session.", required = true) @RequestHeader(value = "Authorization", required = true) String authorization,
			@ApiParam(value = "Definition object for the new topology definition to be created.", required = true) @RequestBody TopologyDefinition definition);

	/**
	 * Uses the same path as getTopologyDefinition, with DELETE instead of GET. It is documented as
	 * 200 with no body type, unlike the cease endpoints, which document 204. The definition id
	 * must parse as an Integer or the request fails before reaching the method.
	 */
	@ApiOperation(value = "", notes = "Delete topology definition for the given definition id.", response = Void.class, tags = {
			"Definition", })
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Successful response, deletes the topology definition for the given definition id.", response = Void.class),
			@ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
	@RequestMapping(value = "/topology/definitions/{definitionId}", produces = {
			"application/json" }, method = RequestMethod.DELETE)
	public abstract ResponseEntity deleteTopologyDefinition(
			@ApiParam(value = "Authorization ID for the user session.", required = true) @RequestHeader(value = "Authorization", required = true) String authorization,
			@ApiParam(value = "Definition id of the topology definition to be deleted.", required = true) @PathVariable("definitionId") Integer definitionId);

	/**
	 * Reads only the Authorization header, with no paging or filter parameters. The
	 * responseContainer "List" tells Swagger the body is a list of TopologyDefinition objects; the
	 * raw ResponseEntity return type does not check that.
	 */
	@ApiOperation(value = "", notes = "Retrieve a list of topology definitions.", response = TopologyDefinition.class, responseContainer = "List", tags = {
			"Definition", })
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Successful response, returns a list of topology definitions.", response = TopologyDefinition.class),
			@ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
	@RequestMapping(value = "/topology/definitions", produces = {
			"application/json" }, method = RequestMethod.GET)
	public abstract ResponseEntity getAllTopologyDefinitions(
			@ApiParam(value = "Authorization ID for the user session.", required = true) @RequestHeader(value = "Authorization", required = true) String authorization);

	/**
	 * Has no query parameters, so any narrowing of the returned TopologyContexts is left to the
	 * implementation or the caller. The documented body is a single TopologyContexts object rather
	 * than a list container.
	 */
	@ApiOperation(value = "", notes = "Retrieves a list of topology contexts.", response = TopologyContexts.class, tags = {
			"Context", })
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Successful response, with a representation of the toplogy contexts.", response = TopologyContexts.class),
			@ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
	@RequestMapping(value = "/topology/contexts", produces = {
			"application/json" }, method = RequestMethod.GET)
	public abstract ResponseEntity getTopologyContexts(
			@ApiParam(value = "Authorization ID for the user session.", required = true) @RequestHeader(value = "Authorization", required = true) String authorization);

	/**
	 * The notes and the 202 code describe an acknowledge-then-push flow: the HTTP call starts the
	 * work and the topology data itself is delivered over a websocket. This variant documents
	 * TopologyData as its body, while the context and entity fetches document
	 * TopologyDataFetchResponse. The matching DELETE on the same path is
	 * ceaseTopologyData(authorization, definitionId).
	 */
	@ApiOperation(value = "", notes = "This is an asynchronous topology data request end point for the given definition id. The data will be sent over websocket.", response = TopologyData.class, tags = {
			"View", })
	@ApiResponses(value = {
			@ApiResponse(code = 202, message = "Successful response, returns topology data for the given definition id.", response = TopologyData.class),
			@ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
	@RequestMapping(value = "/topology/definitions/{definitionId}/data", produces = {
			"application/json" }, method = RequestMethod.GET)
	public abstract ResponseEntity getTopologyData(
			@ApiParam(value = "Authorization ID for the user session.", required = true) @RequestHeader(value = "Authorization", required = true) String authorization,
			@ApiParam(value = "Definition id of the topology definition for which to fetch data.", required = true) @PathVariable("definitionId") Integer definitionId);

	/**
	 * Its parameter list matches the context cease endpoint one for one. For example, GET
	 * /topology/contexts/3/abc/data?hostBatchSize=50 binds contextTypeId 3, contextId "abc",
	 * hostBatchSize 50, storageBatchSize -1 from its default, and contextName and parentId as
	 * null. Like the definition variant, it is documented as 202, with the data pushed over a
	 * websocket rather than returned in this response.
	 */
	@ApiOperation(value = "", notes = "This is an asynchronous topology data request end point for the given context id. The data will be sent over websocket.", response = TopologyDataFetchResponse.class, tags = {
			"View", })
	@ApiResponses(value = {
			@ApiResponse(code = 202, message = "Successful response, returns topology data for the given context id.", response = TopologyDataFetchResponse.class),
			@ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
	@RequestMapping(value = "/topology/contexts/{contextTypeId}/{contextId}/data", produces = {
			"application/json" }, method = RequestMethod.GET)
	public abstract ResponseEntity getTopologyData(
			@ApiParam(value = "Authorization ID for the user session.", required = true) @RequestHeader(value = "Authorization", required = true) String authorization,
			@ApiParam(value = "Context Type id of the context for which to fetch data.", required = true) @PathVariable("contextTypeId") Integer contextTypeId,
			@ApiParam(value = "Context id of the context for which to fetch data.", required = true) @PathVariable("contextId") String contextId,
			@ApiParam(value = "Context Name.") @RequestParam(value = "contextName", required = false) String contextName,
			@ApiParam(value = "Parent id.") @RequestParam(value = "parentId", required = false) String parentId,
			@ApiParam(value = "Size of the host batch when providing device connecivity data.", defaultValue = "-1") @RequestParam(value = "hostBatchSize", required = false, defaultValue = "-1") Integer hostBatchSize,
			@ApiParam(value = "Size of the storage batch when providing device connecivity data.", defaultValue = "-1") @RequestParam(value = "storageBatchSize", required = false, defaultValue = "-1") Integer storageBatchSize);

	/**
	 * Shares its path with deleteTopologyDefinition and differs only by the GET verb. It is
	 * documented as returning a single TopologyDefinition with status 200.
	 */
	@ApiOperation(value = "", notes = "Retrieve topology definition for the given definition id.", response = TopologyDefinition.class, tags = {
			"Definition", })
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Successful response, returns a topology definition for the given definition id.", response = TopologyDefinition.class),
			@ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
	@RequestMapping(value = "/topology/definitions/{definitionId}", produces = {
			"application/json" }, method = RequestMethod.GET)
	public abstract ResponseEntity getTopologyDefinition(
			@ApiParam(value = "Authorization ID for the user session.", required = true) @RequestHeader(value = "Authorization", required = true) String authorization,
			@ApiParam(value = "Definition id of the topology definition to be retrieved.", required = true) @PathVariable("definitionId") Integer definitionId);

	/**
	 * Mirrors getTopologyContexts in shape: only the Authorization header is read, and the
	 * documented body is one TopologyEntities wrapper object.
	 */
	@ApiOperation(value = "", notes = "Retrieves a list of topology entities.", response = TopologyEntities.class, tags = {
			"Entity", })
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Successful response, with a representation of the topology entities.", response = TopologyEntities.class),
			@ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
	@RequestMapping(value = "/topology/entities", produces = {
			"application/json" }, method = RequestMethod.GET)
	public abstract ResponseEntity getTopologyEntities(
			@ApiParam(value = "Authorization ID for the user session.", required = true) @RequestHeader(value = "Authorization", required = true) String authorization);

	/**
	 * Has the widest parameter set in the interface and must stay identical to
	 * ceaseTopologyEntityConnectivityData. For example, GET
	 * /topology/entities/2/host-7/connectivitydata?isPortLevel=true&entityIds=a,b binds
	 * entityTypeId 2, entityId "host-7", isPortLevel TRUE and entityIds ["a","b"]. It also binds
	 * isDeviceOnly, portLevelEntityIds and parentId as null and both batch sizes as -1. Like the
	 * other fetches, it is documented as 202 with the connectivity data delivered on the
	 * websocket.
	 */
	@ApiOperation(value = "", notes = "This is an asynchronous topology connectivity data request end point for the given entity. The data will be sent over websocket.", response = TopologyDataFetchResponse.class, tags = {
			"View", })
	@ApiResponses(value = {
			@ApiResponse(code = 202, message = "Successful response, returns topology connectivity data for the given entity on websocket.", response = TopologyDataFetchResponse.class),
			@ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
	@RequestMapping(value = "/topology/entities/{entityTypeId}/{entityId}/connectivitydata", produces = {
			"application/json" }, method = RequestMethod.GET)
	public abstract ResponseEntity getTopologyEntityConnectivityData(
			@ApiParam(value = "Authorization ID for the user session.", required = true) @RequestHeader(value = "Authorization", required = true) String authorization,
			@ApiParam(value = "Entity Type id of the entity for which to fetch connectivity data.", required = true) @PathVariable("entityTypeId") Integer entityTypeId,
			@ApiParam(value = "Entity id of the entity for which to fetch connectivity data.", required = true) @PathVariable("entityId") String entityId,
			@ApiParam(value = "If true, provides port level connectivity data.") @RequestParam(value = "isPortLevel", required = false) Boolean isPortLevel,
			@ApiParam(value = "Entity ids for which to provide connectivity data.") @RequestParam(value = "entityIds", required = false) List<String> entityIds,
			@ApiParam(value = "If true, provides only device connectivity data.") @RequestParam(value = "isDeviceOnly", required = false) Boolean isDeviceOnly,
			@ApiParam(value = "Entity ids for which to provide port level device connectivity data.") @RequestParam(value = "portLevelEntityIds", required = false) List<String> portLevelEntityIds,
			@ApiParam(value = "Parent id.") @RequestParam(value = "parentId", required = false) String parentId,
			@ApiParam(value = "Size of the host batch when providing device connecivity data.", defaultValue = "-1") @RequestParam(value = "hostBatchSize", required = false, defaultValue = "-1") Integer hostBatchSize,
			@ApiParam(value = "Size of the storage batch when providing device connecivity data.", defaultValue = "-1") @RequestParam(value = "storageBatchSize", required = false, defaultValue = "-1") Integer storageBatchSize);

	/**
	 * PUT targets the collection path with no id path variable, so the definition to change can
	 * only be identified from the fields of the request body. It shares its path with
	 * createTopologyDefinition and differs only by verb, and it is documented as 200 returning the
	 * updated definition.
	 */
	@ApiOperation(value = "", notes = "Edit/Update an already existing topology definition.", response = TopologyDefinition.class, tags = {
			"Definition", })
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Successful response, updated the existing topology definition returning the updated definition.", response = TopologyDefinition.class),
			@ApiResponse(code = 500, message = "Unexpected error.", response = ErrorResponse.class) })
	@RequestMapping(value = "/topology/definitions", produces = {
			"application/json" }, method = RequestMethod.PUT)
	public abstract ResponseEntity updateTopologyDefinition(
			@ApiParam(value = "Authorization ID for the user session.", required = true) @RequestHeader(value = "Authorization", required = true) String authorization,
			@ApiParam(value = "Updated definition object for the existing topology definition.", required = true) @RequestBody TopologyDefinition definition);
}
