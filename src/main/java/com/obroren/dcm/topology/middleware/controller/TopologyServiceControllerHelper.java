/*
 * Serves as a static helper for the topology controller, handling three kinds of work. It builds
 * the fixed physical and logical context and entity catalogues once at class load from enum
 * ranges, and returns those same shared objects on every call. It guards definition create, update
 * and delete with a name-uniqueness or ownership check, then calls the persistence service,
 * turning any persistence failure into an InternalServerErrorException. It starts or stops the
 * scheduled live data fetch for a context through the view service. The definition-based overloads
 * look up the definition's saved context and delegate to the context-based ones.
 */
package com.obroren.dcm.topology.middleware.controller;

import com.obroren.dcm.exception.InternalServerErrorException;
import com.obroren.dcm.exception.UnAuthorizedException;
import com.obroren.dcm.exception.UniqueKeyConflictException;
import com.obroren.dcm.topology.middleware.common.TopologyConstants;
import com.obroren.dcm.topology.middleware.common.TopologyConstants.TopologyContextEnum;
import com.obroren.dcm.topology.middleware.common.TopologyConstants.TopologyEntityEnum;
import com.obroren.dcm.topology.middleware.common.TopologyContextHelper;
import com.obroren.dcm.topology.middleware.service.TopologyPersistenceService;
import com.obroren.dcm.topology.middleware.service.TopologyViewService;
import com.obroren.dcm.util.spring.SpringContextManager;
import com.obroren.swagger.model.topology.ContextIdentifier;
import com.obroren.swagger.model.topology.TopologyContext;
import com.obroren.swagger.model.topology.TopologyContexts;
import com.obroren.swagger.model.topology.TopologyData;
import com.obroren.swagger.model.topology.TopologyDataFetchResponse;
import com.obroren.swagger.model.topology.TopologyDefinition;
import com.obroren.swagger.model.topology.TopologyEntities;
import com.obroren.swagger.model.topology.TopologyEntity;

import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;

public final class TopologyServiceControllerHelper {

	private static final Logger LOGGER = LoggerFactory.getLogger(TopologyServiceControllerHelper.class);
	// preConfigured topology contexts/entities
	private static final EnumSet<TopologyContextEnum> allTopologyContexts=EnumSet.range(TopologyContextEnum.SWITCH,TopologyContextEnum.IT_FLOW);
	/**
	 * Static fields are initialised top to bottom, so these two lists must stay above
	 * topologyContexts, whose builder reads them; moved below it, that builder would receive null
	 * lists.
	 */
	private static final List<TopologyContext> physicalTopologyContexts=constructPhysicalContexts();
	private static final List<TopologyContext> logicalTopologyContexts=constructLogicalContexts();
	private static final TopologyContexts topologyContexts=constructTopologyContexts();
	/**
	 * Kept above topologyEntities for the same reason: constructTopologyEntities reads both entity
	 * lists while static initialisation runs.
	 */
	private static final List<TopologyEntity> physicalTopologyEntities=constructPhysicalEntities();
	private static final List<TopologyEntity> logicalTopologyEntities=constructLogicalEntities();
	private static final TopologyEntities topologyEntities=constructTopologyEntities();

	/**
	 * Throws even when the constructor is reached by reflection, so the class can never be
	 * instantiated.
	 */
	private TopologyServiceControllerHelper(){
		final String errMsg="This is a static helper!";
		LOGGER.error(errMsg);
		throw new AssertionError(errMsg);
	}

	private static final List<TopologyContext> constructPhysicalContexts(){
		// EnumSet.range includes both end constants in declaration order, so any constant declared
		// between SWITCH and STORAGE_PORT lands in the physical list automatically.
		return EnumSet.range(TopologyContextEnum.SWITCH,TopologyContextEnum.STORAGE_PORT)
			.stream().map(tce->tce.asTopologyContext()).collect(Collectors.toList());
	}
	private static final List<TopologyContext> constructLogicalContexts(){
		return EnumSet.range(TopologyContextEnum.FABRIC,TopologyContextEnum.IT_FLOW)
			.stream().map(tce->tce.asTopologyContext()).collect(Collectors.toList());
	}
	private static final TopologyContexts constructTopologyContexts(){
		return new TopologyContexts().physicalContexts(physicalTopologyContexts).logicalContexts(logicalTopologyContexts);
	}
	/**
	 * Hands back the single instance built at class load, so every caller shares the same object.
	 */
	public static final TopologyContexts getContexts(){
		return topologyContexts;
	}
	private static final List<TopologyEntity> constructPhysicalEntities(){
		return EnumSet.range(TopologyEntityEnum.SWITCH_ENTITY,TopologyEntityEnum.LINK_ENTITY)
				.stream().map(tce->tce.asTopologyEntity()).collect(Collectors.toList());
	}
	private static final List<TopologyEntity> constructLogicalEntities(){
		return EnumSet.range(TopologyEntityEnum.FABRIC_ENTITY,TopologyEntityEnum.COLLECTION_ENTITY)
				.stream().map(tce->tce.asTopologyEntity()).collect(Collectors.toList());
	}
	private static final TopologyEntities constructTopologyEntities(){
		return new TopologyEntities().physicalEntities(physicalTopologyEntities).logicalEntities(logicalTopologyEntities);
	}
	public static final TopologyEntities getEntities(){
		return topologyEntities;
	}
	/**
	 * Creates a definition only when the persistence service reports its name as unique. The
	 * conflict exception is thrown before the try block, so it reaches the caller unwrapped.
	 */
	public static final TopologyDefinition createTopologyDefinition(
		final TopologyPersistenceService topologyPersistenceService,
		final TopologyDefinition topologyDefinition
	){
		// Validate the name of the topology definition
		if(!topologyPersistenceService.isDefinitionNameUnique(topologyDefinition)){
				final String errMsg="Duplicate topology definition name entry. Please use a different definition name!";
				LOGGER.error(errMsg);
				throw new UniqueKeyConflictException(errMsg);
		}
		// Create topology definition in persistence layer
		try{
			// Only the persist call is wrapped: any exception it throws surfaces as
			// InternalServerErrorException, carrying the original localized message as text.
			final TopologyDefinition createdTopologyDefinition=topologyPersistenceService
				.persistTopologyDefinition(topologyDefinition);
			return createdTopologyDefinition;
		}catch(final Exception e){
			final String errMsg=String.format("Error while creating the definition. Message is : %s",
				e.getLocalizedMessage());
			LOGGER.error(errMsg);
			throw new InternalServerErrorException(errMsg);
		}
	}
	public static final TopologyDefinition updateTopologyDefinition(
		final TopologyPersistenceService topologyPersistenceService,
		final TopologyDefinition topologyDefinition,
		final  Integer userId
	){
		// The ownership check runs before validation, so a non-owner gets UnAuthorizedException
		// even for an invalid request.
		if(!topologyPersistenceService.isUserDefinitionOwner(topologyDefinition.getId(),userId)){
			String errMsg="User is not authorized to update the definition.";
			LOGGER.error(errMsg);
			throw new UnAuthorizedException(errMsg);
		}
		// Validate the update request
		topologyPersistenceService.validateDefinitionForUpdate(topologyDefinition);
		// Update topology definition in persistence layer
		try{
			// Validation sits outside the try block, so its exceptions propagate as thrown; only
			// failures of this update call become InternalServerErrorException.
			final TopologyDefinition updatedTopologyDefinition=topologyPersistenceService
				.updateTopologyDefinition(topologyDefinition);
			return updatedTopologyDefinition;
		}catch(final Exception e){
			final String errMsg=String.format("Error while updating the definition. Message is : %s",
				e.getLocalizedMessage());
			LOGGER.error(errMsg);
			throw new InternalServerErrorException(errMsg);
		}
	}
	public static final void deleteTopologyDefinition(
		final TopologyPersistenceService topologyPersistenceService,
		final Integer definitionId,
		final  Integer userId
	){
		// Deletion requires ownership of the definition; after that, any failure inside the
		// service is reported as InternalServerErrorException.
		if(!topologyPersistenceService.isUserDefinitionOwner(definitionId,userId)){
			String errMsg="User is not authorized to delete the definition.";
			LOGGER.error(errMsg);
			throw new UnAuthorizedException(errMsg);
		}
		// Delete definition
		try{
			topologyPersistenceService.deleteTopologyDefinition(definitionId);
		}catch(final Exception e){
			final String errMsg=String.format("Error while deleting the definition. Message is : %s",
				e.getLocalizedMessage());
			LOGGER.error(errMsg);
			throw new InternalServerErrorException(errMsg);
		}
	}
	/**
	 * Passes straight through with no check or wrapping here; the userId goes to the service,
	 * which decides what the user may read.
	 */
	public static final TopologyDefinition getTopologyDefinition(
		final TopologyPersistenceService topologyPersistenceService,
		final Integer definitionId,
		final Integer userId
	){
		return topologyPersistenceService.getTopologyDefinition(definitionId,userId);
	}
	public static final List<TopologyDefinition> getAllTopologyDefinitions(
		final TopologyPersistenceService topologyPersistenceService,
		final Integer userId
	){
		return topologyPersistenceService.getAllTopologyDefinition(userId);
	}
	/**
	 * Asks the view service to fetch data now and on a schedule, then returns without waiting; the
	 * data itself travels through the view service, not in this method's return value.
	 */
	public static final TopologyDataFetchResponse getTopologyData(
		final TopologyViewService topologyViewService,
		final ContextIdentifier contextIdentifier,
		final String sessionId,
		final Integer userId,
		final String userSessionId
	){
		// The service takes userSessionId before sessionId, the reverse of this method's parameter
		// order, so the two strings must not be swapped.
		topologyViewService.triggerAndScheduleTopologyDataFetch(
			contextIdentifier,
			userId,
			userSessionId,
			sessionId
		);
		// The same constant acknowledgement is returned for every context.
		return TopologyConstants.TOPOLOGY_DATA_FETCH_RESPONSE;
	}
	/**
	 * Stops the scheduled fetch registered for this context and session pair.
	 */
	public static final void ceaseTopologyData(
		final TopologyViewService topologyViewService,
		final ContextIdentifier contextIdentifier,
		final String sessionId,
		final Integer userId,
		final String userSessionId
	){
		topologyViewService.unScheduleTopologyDataFetch(
			contextIdentifier,
			userSessionId,
			sessionId
		);
	}
	/**
	 * Starts the live view for a stored definition. It first checks that the definition is visible
	 * to the user, then reuses the context saved in the definition's customizations.
	 */
	public static final TopologyData getTopologyData(
		final TopologyPersistenceService topologyPersistenceService,
		final Integer definitionId,
		final String sessionId,
		final Integer userId
	){
		if(!topologyPersistenceService.isDefinitionVisibleToUser(definitionId,userId)){
			String errMsg="User is not authorized to use this definition.";
			LOGGER.error(errMsg);
			throw new UnAuthorizedException(errMsg);
		}
		// The definition's live view is the one of its saved context, started as the context route starts it
		final ApplicationContext appContext=SpringContextManager.getAppContext();
		// Calls the ContextIdentifier overload, chosen because the first argument is a
		// TopologyViewService. That overload's acknowledgement is discarded, and the user session
		// comes from TopologyContextHelper, keyed by sessionId.
		getTopologyData(appContext.getBean(TopologyViewService.class),
			topologyPersistenceService.getTopologyDefinition(definitionId,userId).getCustomizations().getContext(),
			sessionId,userId,appContext.getBean(TopologyContextHelper.class).getUserSession(sessionId));
		// An empty TopologyData is returned; the real data reaches the client through the view
		// service's scheduled fetch.
		return new TopologyData();
	}
	/**
	 * Resolves the definition's saved context through the persistence bean and the user session
	 * through TopologyContextHelper, then stops that context's fetch.
	 */
	public static final void ceaseTopologyData(
		final TopologyViewService topologyViewService,
		final Integer definitionId,
		final String sessionId,
		final Integer userId
	){
		final ApplicationContext appContext=SpringContextManager.getAppContext();
		ceaseTopologyData(topologyViewService,appContext.getBean(TopologyPersistenceService.class)
			.getTopologyDefinition(definitionId,userId).getCustomizations().getContext(),
			sessionId,userId,appContext.getBean(TopologyContextHelper.class).getUserSession(sessionId));
	}
}
