/*
 * Stores topology definitions and their customizations through mappers inside explicit mapper
 * transactions, and mirrors each row into a repository keyed by the definition id. Create and
 * update write the definition row first and then the customizations row built from the same
 * request, saving each to its repository before a single commit. Any exception rolls everything
 * back and is rethrown. Reads fetch definitions and customizations through the repositories with
 * TopologyPersistenceServiceUtil, check ownership or the shared flag, and merge both into the API
 * model. The name-uniqueness check is scoped to the creator and backs validateDefinitionForUpdate.
 */
package com.obroren.dcm.topology.middleware.service;

import com.obroren.dcm.configuration.transaction.DCMReadWriteTransaction;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.topology.TopologyDefinitionCustomizationsMapper;
import com.obroren.dcm.domain.mapper.topology.TopologyDefinitionMapper;
import com.obroren.dcm.domain.model.topology.TopologyDefinitionCustomizations;
import com.obroren.dcm.domain.model.topology.TopologyDefinitionExample;
import com.obroren.dcm.domain.repositories.topology.TopologyDefinitionCustomizationsRepository;
import com.obroren.dcm.domain.repositories.topology.TopologyDefinitionRepository;
import com.obroren.dcm.exception.InternalServerErrorException;
import com.obroren.dcm.exception.NoDataFoundException;
import com.obroren.dcm.exception.UnAuthorizedException;
import com.obroren.dcm.exception.UniqueKeyConflictException;
import com.obroren.swagger.model.topology.TopologyDefinition;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class TopologyPersistenceService {

    private static final Logger LOGGER = LoggerFactory.getLogger(TopologyPersistenceService.class);

    @Autowired
    @Lazy
    private TopologyDefinitionRepository topologyDefinitionRepository;

    @Autowired
    @Lazy
    private TopologyDefinitionCustomizationsRepository topologyDefinitionCustomizationsRepository;

    /**
     * Package-private, yet Spring can still create the bean through it.
     */
    TopologyPersistenceService() {
    }

    /**
     * Counts rows with the same creator whose name matches through LIKE, and reports unique only
     * when the count is 0, e.g. if user 7 already has "Core", "Core" from user 7 counts 1 and is
     * rejected, while from user 8 it counts 0.
     */
    public Boolean isDefinitionNameUnique(final TopologyDefinition topologyDefinition) {

        TopologyDefinitionMapper topologyDefinitionMapper = MapperConfig.getMapper(TopologyDefinitionMapper.class);

        TopologyDefinitionExample topologyDefinitionExample = new TopologyDefinitionExample();
        topologyDefinitionExample.createCriteria().andCreatedByEqualTo(topologyDefinition.getCreatedBy()).andNameLike(String.join("",topologyDefinition.getName()));
        return (0 == topologyDefinitionMapper.countByExample(topologyDefinitionExample));
    }

    public void validateDefinitionForUpdate(final TopologyDefinition topologyDefinition) {

        com.obroren.dcm.domain.model.topology.TopologyDefinition definition = TopologyPersistenceServiceUtil.getDefinition(topologyDefinition.getId(), topologyDefinitionRepository);

        if( null == definition) {
            String errMsg = "No definition found!";
            LOGGER.error(errMsg);
            throw new NoDataFoundException(errMsg);
        } else {
            // name change
            if((!definition.getName().equals(topologyDefinition.getName()))
                && (!isDefinitionNameUnique(topologyDefinition))) {
                String errMsg = "Duplicate topology definition name entry. Please use a different definition name!";
                LOGGER.error(errMsg);
                throw new UniqueKeyConflictException(errMsg);
            }
        }
    }

    @DCMReadWriteTransaction
    public TopologyDefinition persistTopologyDefinition(final TopologyDefinition topologyDefinition) throws Exception {
        try {
            MapperConfig.startTransaction();

            com.obroren.dcm.domain.model.topology.TopologyDefinition definition = TopologyPersistenceServiceUtil.constructTopologyDefinition(topologyDefinition);
            TopologyDefinitionMapper topologyDefinitionMapper = MapperConfig.getMapper(TopologyDefinitionMapper.class);
            // An insert count below 1 means no row was written, and throwing sends control to the
            // catch, which rolls back.
            int ret = topologyDefinitionMapper.insert(definition);
            if( ret < 1) {
                String errMsg="Failed inserting topology definition!";
                LOGGER.error(errMsg);
                throw new RuntimeException(errMsg);
            }
            // The repository writes the mapper's cache inside the same transaction, so a rollback
            // removes this entry together with the row.
            topologyDefinitionRepository.save(definition.getId(),definition);
            LOGGER.info("Saved definition : {}", definition.getId());

            // Writes the id read from the inserted definition back into the caller's object, so
            // the customizations built next point at the new definition and the returned object
            // carries the id.
            topologyDefinition.setId(definition.getId());
            TopologyDefinitionCustomizations topologyDefinitionCustomizations = TopologyPersistenceServiceUtil.constructTopologyDefinitionCustomizations(topologyDefinition);
            // Keyed by the definition id, as the repository saves and deletes it: an id of its own
            // falls behind the definition ids once a create fails, and the row is then stored twice.
            topologyDefinitionCustomizations.setId(definition.getId());
            TopologyDefinitionCustomizationsMapper topologyDefinitionCustomizationsMapper = MapperConfig.getMapper(TopologyDefinitionCustomizationsMapper.class);
            ret = topologyDefinitionCustomizationsMapper.insert(topologyDefinitionCustomizations);
            if( ret < 1) {
                String errMsg="Failed inserting topology definition customizations!";
                LOGGER.error(errMsg);
                throw new RuntimeException(errMsg);
            }
            // Cached under the definition id, the same key that getDefinitionCustomizations and
            // deleteTopologyDefinition use.
            topologyDefinitionCustomizationsRepository.save(topologyDefinitionCustomizations.getTopologyDefinitionId(),topologyDefinitionCustomizations);
            LOGGER.info("Saved definition Customizations : {} for definition : {}",topologyDefinitionCustomizations.getId(), topologyDefinitionCustomizations.getTopologyDefinitionId());

            MapperConfig.commitTransaction();
            return topologyDefinition;
        }
        catch (Exception e) {
            //if any exception, rollback the transaction.
            MapperConfig.rollbackTransaction();
            LOGGER.error(String.format("Exception in TopologyPersistenceService.persistTopologyDefinition. Message is : %s",e.getLocalizedMessage()));
            throw e;
        }
    }

    @DCMReadWriteTransaction
    public TopologyDefinition updateTopologyDefinition(final TopologyDefinition topologyDefinition) throws Exception {
        try {
            MapperConfig.startTransaction();

            com.obroren.dcm.domain.model.topology.TopologyDefinition definition = TopologyPersistenceServiceUtil.constructTopologyDefinition(topologyDefinition);
            definition.setId(topologyDefinition.getId());
            TopologyDefinitionMapper topologyDefinitionMapper = MapperConfig.getMapper(TopologyDefinitionMapper.class);
            // Returns 0 when no row has this id, which the check below turns into a rollback.
            int ret = topologyDefinitionMapper.updateByPrimaryKey(definition);
            if( ret < 1) {
                String errMsg="Failed updating topology definition!";
                LOGGER.error(errMsg);
                throw new RuntimeException(errMsg);
            }
            topologyDefinitionRepository.save(definition.getId(),definition);
            LOGGER.info("Updated definition : {}", definition.getId());

            TopologyDefinitionCustomizations topologyDefinitionCustomizations = TopologyPersistenceServiceUtil.constructTopologyDefinitionCustomizations(topologyDefinition);
            // If the stored customizations lookup returns null, getId throws NullPointerException,
            // which the catch also rolls back.
            topologyDefinitionCustomizations.setId(TopologyPersistenceServiceUtil.getDefinitionCustomizations(topologyDefinition.getId(), topologyDefinitionCustomizationsRepository).getId());
            TopologyDefinitionCustomizationsMapper topologyDefinitionCustomizationsMapper = MapperConfig.getMapper(TopologyDefinitionCustomizationsMapper.class);
            ret = topologyDefinitionCustomizationsMapper.updateByPrimaryKey(topologyDefinitionCustomizations);
            if( ret < 1) {
                String errMsg="Failed updating topology definition customizations!";
                LOGGER.error(errMsg);
                throw new RuntimeException(errMsg);
            }
            topologyDefinitionCustomizationsRepository.save(topologyDefinitionCustomizations.getTopologyDefinitionId(),topologyDefinitionCustomizations);
            LOGGER.info("Updated definition Customizations : {} for definition : {}",topologyDefinitionCustomizations.getId(), topologyDefinitionCustomizations.getTopologyDefinitionId());

            MapperConfig.commitTransaction();
            return topologyDefinition;
        }
        catch (Exception e) {
            //if any exception, rollback the transaction.
            MapperConfig.rollbackTransaction();
            LOGGER.error(String.format("Exception in TopologyPersistenceService.updateTopologyDefinition. Message is : %s",e.getLocalizedMessage()));
            throw e;
        }
    }

    public Boolean isUserDefinitionOwner(final Integer definitionId, Integer userId) throws NoDataFoundException {
        com.obroren.dcm.domain.model.topology.TopologyDefinition definition = TopologyPersistenceServiceUtil.getDefinition(definitionId, topologyDefinitionRepository);

        if( null == definition) {
            String errMsg = "No definition found!";
            LOGGER.error(errMsg);
            throw new NoDataFoundException(errMsg);
        }
        Boolean isUserDefinitionOwner = definition.getCreatedBy().equals(userId);

        return isUserDefinitionOwner;
    }

    public Boolean isDefinitionVisibleToUser(final Integer definitionId, Integer userId) throws NoDataFoundException {
        com.obroren.dcm.domain.model.topology.TopologyDefinition definition = TopologyPersistenceServiceUtil.getDefinition(definitionId, topologyDefinitionRepository);

        if( null == definition) {
            String errMsg = "No definition found!";
            LOGGER.error(errMsg);
            throw new NoDataFoundException(errMsg);
        }
        // True for the creator, or for anyone when isShared is 1, e.g. a definition created by
        // user 3 with isShared 1 is visible to user 9, but with isShared 0 it is not.
        Boolean isDefinitionVisibleToUser = (definition.getCreatedBy().equals(userId)) || (definition.getIsShared() == 1);

        return isDefinitionVisibleToUser;
    }

    @DCMReadWriteTransaction
    public void deleteTopologyDefinition(final Integer definitionId) throws Exception {

        TopologyDefinitionMapper topologyDefinitionMapper = MapperConfig.getMapper(TopologyDefinitionMapper.class);
        int ret = topologyDefinitionMapper.deleteByPrimaryKey(definitionId);
        if( ret < 1) {
            String errMsg="Failed deleting topology definition!";
            LOGGER.error(errMsg);
            throw new RuntimeException(errMsg);
        }

        topologyDefinitionRepository.delete(definitionId);
        LOGGER.info("Deleted definition : {}", definitionId);

        topologyDefinitionCustomizationsRepository.delete(definitionId);
        LOGGER.info("Deleted definition Customizations for definition : {}", definitionId);
    }

    /**
     * A missing definition raises NoDataFoundException, and a non-owner is refused with
     * UnAuthorizedException only when isShared is 0. Both are thrown outside the try, so they
     * reach the caller unwrapped.
     */
    public TopologyDefinition getTopologyDefinition(final Integer definitionId, final Integer userId) {

        com.obroren.dcm.domain.model.topology.TopologyDefinition definition = TopologyPersistenceServiceUtil.getDefinition(definitionId, topologyDefinitionRepository);

        if( null == definition) {
            String errMsg = "No definition found to view.";
            LOGGER.error(errMsg);
            throw new NoDataFoundException(errMsg);
        }
        if((!definition.getCreatedBy().equals(userId)) && (definition.getIsShared() == 0)) {
            String errMsg = "User is not authorized to view the definition";
            LOGGER.error(errMsg);
            throw new UnAuthorizedException(errMsg);
        }
        // Failures while loading the customizations or building the model are wrapped in
        // InternalServerErrorException carrying the original message.
        try {
            TopologyDefinitionCustomizations definitionCustomizations = TopologyPersistenceServiceUtil.getDefinitionCustomizations(definitionId, topologyDefinitionCustomizationsRepository);
            return TopologyPersistenceServiceUtil.constructTopologyDefinition(definition, definitionCustomizations);
        } catch (Exception e) {
            String errMsg = String.format("Error while fetching the definition. Message is : %s",e.getLocalizedMessage());
            LOGGER.error(errMsg);
            throw new InternalServerErrorException(errMsg);
        }
    }

    public List<TopologyDefinition> getAllTopologyDefinition(final Integer userId) {

        List<com.obroren.dcm.domain.model.topology.TopologyDefinition> definitionList =  TopologyPersistenceServiceUtil.getAllDefinitions(userId, topologyDefinitionRepository);

        // CollectionUtils.isEmpty treats both a null list and an empty list as no data.
        if(CollectionUtils.isEmpty(definitionList)) {
            String errMsg = "No definitions found to view.";
            LOGGER.error(errMsg);
            throw new NoDataFoundException(errMsg);
        }
        try {
            // Customizations are fetched in one batch keyed by definition id, and the output keeps
            // the order of the definition list.
            List<Integer> definitionIdList = definitionList.stream().map(def -> def.getId()).collect(Collectors.toList());
            Map<Integer, TopologyDefinitionCustomizations> definitionIdCustomizationMap = TopologyPersistenceServiceUtil.getAllDefinitionCustomizations(definitionIdList, topologyDefinitionCustomizationsRepository);
            return definitionList.stream()
                    .map(def -> TopologyPersistenceServiceUtil.constructTopologyDefinition(def, definitionIdCustomizationMap.get(def.getId())))
                    .collect(Collectors.toList());
        } catch (Exception e) {
            String errMsg = String.format("Error while fetchings the definitions. Message is : %s", e.getLocalizedMessage());
            LOGGER.error(errMsg);
            throw new InternalServerErrorException(errMsg);
        }
    }

}
