/*
 * REST endpoints for topology contexts, entities, saved topology definitions, and starting or
 * ceasing topology data fetches. Most endpoints first resolve the caller's user id, and for the
 * context and entity fetch or cease calls also the session id, from the Authorization header. They
 * then delegate to static TopologyServiceControllerHelper methods, passing either the persistence
 * service (definition CRUD, data by definition id) or the view service (cease by definition id,
 * context and entity fetch and cease). Each endpoint logs any exception and rethrows it unchanged,
 * leaving the HTTP error mapping to the framework.
 */
package com.obroren.dcm.topology.middleware.controller;

import com.obroren.dcm.topology.middleware.common.TopologyContextHelper;
import com.obroren.dcm.topology.middleware.service.TopologyPersistenceService;
import com.obroren.dcm.topology.middleware.service.TopologyViewService;
import com.obroren.swagger.api.topology.TopologyApi;
import com.obroren.swagger.model.topology.ContextIdentifier;
import com.obroren.swagger.model.topology.TopologyContexts;
import com.obroren.swagger.model.topology.TopologyData;
import com.obroren.swagger.model.topology.TopologyDataFetchResponse;
import com.obroren.swagger.model.topology.TopologyDefinition;
import com.obroren.swagger.model.topology.TopologyEntities;

import java.util.List;

import org.apache.ignite.IgniteSpringBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class TopologyServiceController implements TopologyApi {

    private static final Logger LOGGER = LoggerFactory.getLogger(TopologyServiceController.class);

    @Autowired
    private IgniteSpringBean igniteSpringBean;

    /**
     * Passed to the helper for definition create, read, update, delete, list, and for fetching
     * data by definition id.
     */
    @Autowired
    private TopologyPersistenceService topologyPersistenceService;

    /**
     * Passed to the helper for ceasing by definition id and for every context- or entity-based
     * fetch and cease.
     */
    @Autowired
    private TopologyViewService topologyViewService;

    /**
     * Resolves the user id and session id from the raw Authorization header. Every endpoint except
     * getTopologyContexts and getTopologyEntities calls it before delegating.
     */
    @Autowired
    private TopologyContextHelper topologyContextHelper;

    /**
     * The Authorization header is required by the binding but never read here; the contexts come
     * from a static helper call with no user scoping.
     */
    @Override
    public ResponseEntity<TopologyContexts> getTopologyContexts(
        @RequestHeader(value = "Authorization", required = true) String authorization) {

        LOGGER.debug("Get Topology Contexts invoked!!!");

        TopologyContexts topoContexts = null;
        try {
            topoContexts = TopologyServiceControllerHelper.getContexts();
            LOGGER.debug("Retrieved Topology contexts:{0}", topoContexts);
        } catch (final Exception e) {
            e.printStackTrace();
            LOGGER.error("Error occurs while get Topology contexts:{0}", e.getMessage());
            // Rethrowing a variable of type Exception compiles without a throws clause because of
            // precise rethrow: only unchecked exceptions can reach this catch. The same pattern
            // recurs in every endpoint.
            throw e;
        }

        return new ResponseEntity<TopologyContexts>(topoContexts, HttpStatus.OK);
    }

    /**
     * The request body object is stamped with the caller's id and then replaced by whatever the
     * helper returns. The client therefore receives the persisted form, not its own input.
     */
    @Override
    public ResponseEntity<TopologyDefinition> createTopologyDefinition(
        @RequestHeader(value = "Authorization", required = true) String authorization,
        @RequestBody final TopologyDefinition topologyDefinition) {

        LOGGER.debug("Create Topology definition invoked!!!: content {0}", topologyDefinition);

        TopologyDefinition topoDefinition = topologyDefinition;
        try {
            Integer userId = topologyContextHelper.getUserId(authorization);
            // The creator comes from the token, overwriting any createdBy value the client sent.
            topoDefinition.createdBy(userId);

            topoDefinition = TopologyServiceControllerHelper
                .createTopologyDefinition(topologyPersistenceService, topoDefinition);

            LOGGER.debug("Created topology definitions:{0}", topoDefinition);
        } catch (final Exception e) {
            e.printStackTrace();
            LOGGER.error("Error occurs while create Topology definitions:{0}", e.getMessage());
            throw e;
        }

        // Responds 201 with the definition the helper returned.
        return new ResponseEntity<TopologyDefinition>(topoDefinition, HttpStatus.CREATED);
    }

    /**
     * The user id is passed alongside the definition id so the helper can scope the deletion to
     * the caller. Success returns 204 with no body.
     */
    @Override
    public ResponseEntity<Void> deleteTopologyDefinition(
        @RequestHeader(value = "Authorization", required = true) String authorization,
        @PathVariable("definitionId") final Integer definitionId) {

        LOGGER.debug("Delete Topology definition invoked!!!: content {0}", definitionId);

        try {
            Integer userId = topologyContextHelper.getUserId(authorization);

            TopologyServiceControllerHelper
                .deleteTopologyDefinition(topologyPersistenceService, definitionId, userId);
        } catch (final Exception e) {
            e.printStackTrace();
            LOGGER.error("Error occurs while delete topology definition! {0}", e.getMessage());
            throw e;
        }

        return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
    }

    /**
     * The list is resolved for the calling user only; whatever the helper returns, including an
     * empty list, is sent with 200.
     */
    @Override
    public ResponseEntity<List<TopologyDefinition>> getAllTopologyDefinitions(
        @RequestHeader(value = "Authorization", required = true) String authorization) {

        LOGGER.debug("Get All Topology definition invoked!!!");

        List<TopologyDefinition> topologyInfo = null;
        try {
            Integer userId = topologyContextHelper.getUserId(authorization);

            topologyInfo = TopologyServiceControllerHelper
                .getAllTopologyDefinitions(topologyPersistenceService, userId);

            LOGGER.debug("Retrieved All topology definitions:{0}", topologyInfo);
        } catch (final Exception e) {
            e.printStackTrace();
            LOGGER.error("Error occurs while get all topology definitions:{0}", e.getMessage());
            throw e;
        }

        return new ResponseEntity<List<TopologyDefinition>>(topologyInfo, HttpStatus.OK);
    }

    /**
     * Looks up a single definition for the caller. A null result from the helper would be sent as
     * a 200 with an empty body, since no check is made here.
     */
    @Override
    public ResponseEntity<TopologyDefinition> getTopologyDefinition(
        @RequestHeader(value = "Authorization", required = true) String authorization,
        @PathVariable("definitionId") final Integer definitionId) {

        LOGGER.debug("Get topology definition invoked!!! content:{0}", definitionId);

        TopologyDefinition topoDefinition = null;
        try {
            Integer userId = topologyContextHelper.getUserId(authorization);

            topoDefinition = TopologyServiceControllerHelper
                .getTopologyDefinition(topologyPersistenceService, definitionId, userId);
            LOGGER.debug("Retrieve topology definition info:{0}", topoDefinition);
        } catch (final Exception e) {
            e.printStackTrace();
            LOGGER.error("Error occurs while retrieve topology definition:{0}", e.getMessage());
            throw e;
        }

        return new ResponseEntity<TopologyDefinition>(topoDefinition, HttpStatus.OK);
    }

    /**
     * Unlike create, createdBy is not set on the body. The user id goes to the helper as a
     * separate argument, and the returned definition replaces the input in the response.
     */
    @Override
    public ResponseEntity<TopologyDefinition> updateTopologyDefinition(
        @RequestHeader(value = "Authorization", required = true) String authorization,
        @RequestBody final TopologyDefinition topologyDefinition) {

        LOGGER.debug("Update Topology definition invoked!!! content:{0}", topologyDefinition);

        TopologyDefinition topoDefinition = topologyDefinition;
        try {

            Integer userId = topologyContextHelper.getUserId(authorization);

            topoDefinition = TopologyServiceControllerHelper
                .updateTopologyDefinition(topologyPersistenceService, topoDefinition, userId);

            LOGGER.debug("Updated topology definition :{0}", topoDefinition);
        } catch (final Exception e) {
            e.printStackTrace();
            LOGGER.error("Error occurs while update topology definitions:{0}", e.getMessage());
            throw e;
        }

        return new ResponseEntity<TopologyDefinition>(topoDefinition, HttpStatus.OK);
    }

    /**
     * Reads data through the persistence service and also hands the raw Authorization header to
     * the helper. It answers 202 rather than 200 even though a body is returned.
     */
    @Override
    public ResponseEntity<TopologyData> getTopologyData(
        @RequestHeader(value = "Authorization", required = true) String authorization,
        @PathVariable("definitionId") final Integer definitionId) {

        LOGGER.debug("Get topology data using definition id:{0} invoked!!!", definitionId);

        TopologyData topoData = null;
        try {
            Integer userId = topologyContextHelper.getUserId(authorization);

            topoData = TopologyServiceControllerHelper.getTopologyData(topologyPersistenceService,
                definitionId, authorization, userId);

            LOGGER.debug("Retrieved topology data:{0}", topoData);
        } catch (final Exception e) {
            e.printStackTrace();
            LOGGER.error("Error occurs while get Topology data using definition id:{0}!!! : {1}", definitionId, e.getMessage());
            throw e;
        }

        return new ResponseEntity<TopologyData>(topoData, HttpStatus.ACCEPTED);
    }

    /**
     * Although the matching fetch above uses the persistence service, cease by definition id goes
     * through the view service.
     */
    @Override
    public ResponseEntity<Void> ceaseTopologyData(
        @RequestHeader(value = "Authorization", required = true) String authorization,
        @PathVariable("definitionId") final Integer definitionId) {

        LOGGER.debug("Cease topology data fetch for definition id, {} invoked.", definitionId);

        try {
            Integer userId = topologyContextHelper.getUserId(authorization);

            TopologyServiceControllerHelper.ceaseTopologyData(topologyViewService, definitionId, authorization, userId);

        } catch (final Exception e) {
            e.printStackTrace();
            LOGGER.error("Error occurs while performing cease topology data fetch.", e);
            throw e;
        }

        return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
    }

    /**
     * Fetch by context. Both the user id and the session id are resolved before the request is
     * built. Absent batch sizes arrive as -1 through the string defaults, for example no
     * hostBatchSize gives -1 while ?hostBatchSize=50 gives 50. contextName and parentId stay null
     * when omitted.
     */
    @Override
    public ResponseEntity<TopologyDataFetchResponse> getTopologyData(
        @RequestHeader(value = "Authorization", required = true) String authorization,
        @PathVariable("contextTypeId") final Integer contextTypeId,
        @PathVariable("contextId") final String contextId,
        @RequestParam(value = "contextName", required = false) final String contextName,
        @RequestParam(value = "parentId", required = false) final String parentId,
        @RequestParam(value = "hostBatchSize", required = false, defaultValue = "-1") final Integer hostBatchSize,
        @RequestParam(value = "storageBatchSize", required = false, defaultValue = "-1") final Integer storageBatchSize) {

        LOGGER.info(
            "Invoked topology data fetch request for context type id:{}, context id:{}",
            contextTypeId, contextId);

        TopologyDataFetchResponse topologyDataFetchResponse = null;
        try {
            Integer userId = topologyContextHelper.getUserId(authorization);
            LOGGER.info("Got UserId [{}] from ws session", userId);
            String userSessionId = topologyContextHelper.getUserSession(authorization);
            LOGGER.info("Got User Session Id from ws session");

            // Only the context fields, parentId and the batch sizes are set here; the entity
            // fields stay unset. This is what tells this request apart from the entity
            // connectivity request, which goes through the same helper overload.
            ContextIdentifier contextIdentifier = new ContextIdentifier().contextTypeId(contextTypeId).contextId(contextId).contextName(contextName).parentId(parentId).hostBatchSize(hostBatchSize).storageBatchSize(storageBatchSize);
            topologyDataFetchResponse = TopologyServiceControllerHelper.getTopologyData(
                topologyViewService, contextIdentifier, authorization, userId, userSessionId);
            LOGGER.info("Submitted topology data fetch request, response is : {}",
                topologyDataFetchResponse);
        } catch (final Exception e) {
            LOGGER.error(
                "Error occured while submitting topology data fetch request for context type id:{} and context id:{}, Reason:{}",
                contextTypeId, contextId, e.getLocalizedMessage());
            LOGGER.error(
                "Error occured while submitting topology data request", e);
            throw e;
        }

        // 202 signals that the fetch was submitted; the returned response describes the submission
        // as the helper reports it.
        return new ResponseEntity<TopologyDataFetchResponse>(topologyDataFetchResponse,
            HttpStatus.ACCEPTED);
    }

    /**
     * Cease by context builds its identifier from exactly the same parameters and fields as the
     * context fetch, with the same -1 batch defaults, and passes the same user and session ids.
     * Success returns 204.
     */
    @Override
    public ResponseEntity<Void> ceaseTopologyData(
        @RequestHeader(value = "Authorization", required = true) String authorization,
        @PathVariable("contextTypeId") final Integer contextTypeId,
        @PathVariable("contextId") final String contextId,
        @RequestParam(value = "contextName", required = false) final String contextName,
        @RequestParam(value = "parentId", required = false) final String parentId,
        @RequestParam(value = "hostBatchSize", required = false, defaultValue = "-1") final Integer hostBatchSize,
        @RequestParam(value = "storageBatchSize", required = false, defaultValue = "-1") final Integer storageBatchSize) {

        LOGGER.info(
            "Invoked cease topology data fetch for context type id:{}, context id:{}.",
            contextTypeId, contextId);

        try {
            Integer userId = topologyContextHelper.getUserId(authorization);
            String userSessionId = topologyContextHelper.getUserSession(authorization);
            ContextIdentifier contextIdentifier = new ContextIdentifier().contextTypeId(contextTypeId).contextId(contextId).contextName(contextName).parentId(parentId).hostBatchSize(hostBatchSize).storageBatchSize(storageBatchSize);
            TopologyServiceControllerHelper
                .ceaseTopologyData(topologyViewService, contextIdentifier, authorization, userId, userSessionId);

            LOGGER.info("Submitted topology data cease request.");

        } catch (final Exception e) {
            LOGGER.error("Error occured while performing cease topology data fetch.", e);
            throw e;
        }

        return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
    }

    /**
     * Like getTopologyContexts, it ignores the Authorization header and performs no user lookup.
     */
    @Override
    public ResponseEntity<TopologyEntities> getTopologyEntities(
        @RequestHeader(value = "Authorization", required = true) String authorization) {

        LOGGER.debug("Get Topology Entities invocation");

        TopologyEntities topoEntities = null;
        try {
            topoEntities = TopologyServiceControllerHelper
                .getEntities();
            LOGGER.debug("Retrieved Topology entities:{0}", topoEntities);
        } catch (final Exception e) {
            LOGGER.error("Error occured while getting Topology Entities:{}", e.getMessage());
            throw e;
        }

        return new ResponseEntity<TopologyEntities>(topoEntities, HttpStatus.OK);
    }

    /**
     * Fetch connectivity for one entity. isPortLevel and isDeviceOnly have no default and are null
     * when omitted. entityIds and portLevelEntityIds are null when absent, and Spring binds a
     * comma-separated or repeated parameter into the list, so entityIds=a,b gives [a, b].
     */
    @Override
    public ResponseEntity<TopologyDataFetchResponse> getTopologyEntityConnectivityData(
        @RequestHeader(value = "Authorization", required = true) String authorization,
        @PathVariable("entityTypeId") final Integer entityTypeId,
        @PathVariable("entityId") final String entityId,
        @RequestParam(value = "isPortLevel", required = false) Boolean isPortLevel,
        @RequestParam(value = "entityIds", required = false) List<String> entityIds,
        @RequestParam(value = "isDeviceOnly", required = false) Boolean isDeviceOnly,
        @RequestParam(value = "portLevelEntityIds", required = false) List<String> portLevelEntityIds,
        @RequestParam(value = "parentId", required = false) final String parentId,
        @RequestParam(value = "hostBatchSize", required = false, defaultValue = "-1") final Integer hostBatchSize,
        @RequestParam(value = "storageBatchSize", required = false, defaultValue = "-1") final Integer storageBatchSize) {

        LOGGER.info("Invoked topology entity connectivity data fetch request for entity type id:{}, entity id:{}, isPortLevel:{}, entityIds:{}, isDeviceOnly:{}, portLevelEntityIds:{}, parentId:{}",
            entityTypeId, entityId, isPortLevel, entityIds, isDeviceOnly, portLevelEntityIds, parentId);

        TopologyDataFetchResponse topologyDataFetchResponse = null;
        try {
            Integer userId = topologyContextHelper.getUserId(authorization);

            String userSessionId = topologyContextHelper.getUserSession(authorization);
            // The entity fields are set instead of the context fields. The request then goes
            // through the same getTopologyData overload as the context fetch, so the identifier's
            // populated fields are what carry the kind of request.
            ContextIdentifier contextIdentifier = new ContextIdentifier().entityTypeId(entityTypeId).entityId(entityId).isPortLevel(isPortLevel).entityIds(entityIds).isDeviceOnly(isDeviceOnly).portLevelEntityIds(portLevelEntityIds).parentId(parentId).hostBatchSize(hostBatchSize).storageBatchSize(storageBatchSize);
            topologyDataFetchResponse = TopologyServiceControllerHelper
                .getTopologyData(topologyViewService, contextIdentifier, authorization, userId,
                    userSessionId);

            LOGGER.info("Submitted topology entity connectivity data fetch request, response is : {}",
                topologyDataFetchResponse);
        } catch (final Exception e) {
            LOGGER.error(
                "Error occured while submitting topology entity connectivity data fetch request for entity type id:{} and entity id:{}, isPortLevel:{}, entityIds:{}, isDeviceOnly:{}, portLevelEntityIds:{}, Reason:{}",
                entityTypeId, entityId, isPortLevel, entityIds, isDeviceOnly, portLevelEntityIds, e.getLocalizedMessage());
            LOGGER.error(
                "Error occured while submitting topology data cease request", e);
            throw e;
        }

        return new ResponseEntity<TopologyDataFetchResponse>(topologyDataFetchResponse,
            HttpStatus.ACCEPTED);
    }

    /**
     * Mirrors getTopologyEntityConnectivityData: same parameters, the same entity-field
     * identifier, and the same user and session resolution, but routed to the helper's cease
     * method. Success returns 204.
     */
    @Override
    public ResponseEntity<Void> ceaseTopologyEntityConnectivityData(
        @RequestHeader(value = "Authorization", required = true) String authorization,
        @PathVariable("entityTypeId") final Integer entityTypeId,
        @PathVariable("entityId") final String entityId,
        @RequestParam(value = "isPortLevel", required = false) Boolean isPortLevel,
        @RequestParam(value = "entityIds", required = false) List<String> entityIds,
        @RequestParam(value = "isDeviceOnly", required = false) Boolean isDeviceOnly,
        @RequestParam(value = "portLevelEntityIds", required = false) List<String> portLevelEntityIds,
        @RequestParam(value = "parentId", required = false) final String parentId,
        @RequestParam(value = "hostBatchSize", required = false, defaultValue = "-1") final Integer hostBatchSize,
        @RequestParam(value = "storageBatchSize", required = false, defaultValue = "-1") final Integer storageBatchSize) {

        LOGGER.info("Invoked cease topology entity connectivity data fetch for entity type id:{}, entity id:{}, isPortLevel:{}, entityIds:{}, isDeviceOnly:{}, portLevelEntityIds:{}, parentId:{}",
            entityTypeId, entityId, isPortLevel, entityIds, isDeviceOnly, portLevelEntityIds, parentId);

        try {
            Integer userId = topologyContextHelper.getUserId(authorization);
            String userSessionId = topologyContextHelper.getUserSession(authorization);
            ContextIdentifier contextIdentifier = new ContextIdentifier().entityTypeId(entityTypeId).entityId(entityId).isPortLevel(isPortLevel).entityIds(entityIds).isDeviceOnly(isDeviceOnly).portLevelEntityIds(portLevelEntityIds).parentId(parentId).hostBatchSize(hostBatchSize).storageBatchSize(storageBatchSize);
            TopologyServiceControllerHelper
                .ceaseTopologyData(topologyViewService, contextIdentifier, authorization, userId, userSessionId);

            LOGGER.info("Submitted topology entity cease request.");

        } catch (final Exception e) {
            LOGGER.error("Error occured while performing cease topology data fetch.", e);
            throw e;
        }

        return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
    }
}
