/*
 * Converts topology definitions between the API model and two stored entities, a definition row
 * and a customizations row, and reads those entities through repositories passed in by the caller.
 * Structured fields are stored as PostgreSQL jsonb values: tags, context, entity customizations
 * and navigated contexts. convertToJSONB writes them and convertFromJSONB reads them back, and
 * both share one Jackson ObjectMapper. Numeric flags are narrowed to short when stored and widened
 * back to int when read. The customizations entity points at its definition by id, so
 * constructTopologyDefinitionCustomizations needs an API model whose id is already set.
 */
package com.obroren.dcm.topology.middleware.service;

import com.obroren.dcm.domain.model.topology.TopologyDefinition;
import com.obroren.dcm.domain.model.topology.TopologyDefinitionCustomizations;
import com.obroren.dcm.domain.repositories.topology.TopologyDefinitionCustomizationsRepository;
import com.obroren.dcm.domain.repositories.topology.TopologyDefinitionRepository;
import com.obroren.dcm.exception.JsonException;
import com.obroren.swagger.model.topology.ContextIdentifier;
import com.obroren.swagger.model.topology.DefinitionCustomization;
import com.obroren.swagger.model.topology.EntityCustomization;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.postgresql.util.PGobject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public final class TopologyPersistenceServiceUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(TopologyPersistenceServiceUtil.class);
    /**
     * Shared by both conversion methods and never reconfigured after the static block, so
     * concurrent callers can reuse the one instance.
     */
    private static final ObjectMapper mapper;
    private static final String TOPO_DEFINITION_NAME_COLUMN_NAME = "name";

    static {
        mapper = new ObjectMapper();
    }

    /**
     * Throwing here blocks instantiation even through reflection, so the class is used only
     * through its static methods.
     */
    private TopologyPersistenceServiceUtil() {
        String errMsg = "This is a static util!";
        LOGGER.error(errMsg);
        throw new AssertionError(errMsg);
    }

    /**
     * Builds a new definition entity for insertion. The id is not copied, creation time is the
     * current time rather than anything from the input, and isSystem is forced to 1 whatever the
     * input says. getShared() must be non-null, or unboxing it throws NullPointerException. Null
     * tags are serialized as the JSON text null rather than left unset.
     */
    static final TopologyDefinition constructTopologyDefinition(
            final com.obroren.swagger.model.topology.TopologyDefinition topologyDefinition) {
        TopologyDefinition definition = new TopologyDefinition();
        definition.setName(topologyDefinition.getName());
        definition.setDescription(topologyDefinition.getDescription());
        definition.setCreatedBy(topologyDefinition.getCreatedBy());
        definition.setCreationTime(new Date());//setting current time stamp at creation time
        definition.setIsShared(topologyDefinition.getShared().shortValue());
        definition.setTags(TopologyPersistenceServiceUtil.convertToJSONB(topologyDefinition.getTags()));
        definition.setIsSystem((short) 1);
        return definition;
    }

    /**
     * getCustomizations() must be non-null, and so must its visualization, health and alarmBadging
     * values, or unboxing throws. A null context is still stored, as jsonb null.
     */
    static final TopologyDefinitionCustomizations constructTopologyDefinitionCustomizations(
            final com.obroren.swagger.model.topology.TopologyDefinition topologyDefinition) {
        DefinitionCustomization definitionCustomization = topologyDefinition.getCustomizations();
        TopologyDefinitionCustomizations topologyDefinitionCustomizations = new TopologyDefinitionCustomizations();
        // The link to the definition row comes from the API model's id, so the definition must be
        // saved and its id copied back before this is called.
        topologyDefinitionCustomizations.setTopologyDefinitionId(topologyDefinition.getId());
        topologyDefinitionCustomizations.setContext(convertToJSONB(definitionCustomization.getContext()));
        // Null or empty lists leave the column unset instead of storing an empty array. The
        // reverse mapping skips null columns, so an empty list comes back as an absent field.
        if(!CollectionUtils.isEmpty(definitionCustomization.getEntityCustomizations())) {
            topologyDefinitionCustomizations.setEntityCustomizations(
                    convertToJSONB(definitionCustomization.getEntityCustomizations()));
        }
        if(!CollectionUtils.isEmpty(definitionCustomization.getNavigatedContexts())) {
            topologyDefinitionCustomizations.setNavigatedContexts(convertToJSONB(definitionCustomization.getNavigatedContexts()));
        }
        topologyDefinitionCustomizations.setVisualization(definitionCustomization.getVisualization().shortValue());
        topologyDefinitionCustomizations.setHealth(definitionCustomization.getHealth().shortValue());
        topologyDefinitionCustomizations.setAlarmBadging(definitionCustomization.getAlarmBadging().shortValue());
        return topologyDefinitionCustomizations;
    }

    /**
     * Rebuilds the API model from both entities, so both must be non-null. Creation time becomes
     * epoch milliseconds, and the short flags are widened to int. The stored creation time,
     * isShared, isSystem, visualization, health and alarmBadging must all be non-null.
     */
    static final com.obroren.swagger.model.topology.TopologyDefinition constructTopologyDefinition(
            TopologyDefinition definition, TopologyDefinitionCustomizations definitionCustomizations) {
        com.obroren.swagger.model.topology.TopologyDefinition topologyDefinition = new
                com.obroren.swagger.model.topology.TopologyDefinition();
        topologyDefinition.setId(definition.getId());
        topologyDefinition.setName(definition.getName());
        topologyDefinition.setDescription(definition.getDescription());
        topologyDefinition.setCreatedBy(definition.getCreatedBy());
        topologyDefinition.setCreationTime(definition.getCreationTime().getTime());
        topologyDefinition.setShared(definition.getIsShared().intValue());
        // The anonymous TypeReference subclass keeps the full generic type, List of String,
        // available to Jackson at runtime. With only a Class, the element type would be lost.
        topologyDefinition.setTags(convertFromJSONB(
                definition.getTags(), new TypeReference<List<String>>(){}));
        topologyDefinition.setIsSystem(definition.getIsSystem().intValue());
        //Populate the customization now
        DefinitionCustomization topologyDefinitionCustomization = new DefinitionCustomization();
        topologyDefinitionCustomization.setContext(convertFromJSONB(
                definitionCustomizations.getContext(), new TypeReference<ContextIdentifier>(){}));
        // Null jsonb columns, written when the lists were empty, are skipped and leave the field
        // unset.
        if(definitionCustomizations.getEntityCustomizations() != null) {
            topologyDefinitionCustomization.setEntityCustomizations(convertFromJSONB(
                    definitionCustomizations.getEntityCustomizations(), new TypeReference<List<EntityCustomization>>(){}));
        }
        if(definitionCustomizations.getNavigatedContexts() != null) {
            topologyDefinitionCustomization.setNavigatedContexts(convertFromJSONB(
                    definitionCustomizations.getNavigatedContexts(), new TypeReference<List<ContextIdentifier>>(){}));
        }
        topologyDefinitionCustomization.setVisualization(definitionCustomizations.getVisualization().intValue());
        topologyDefinitionCustomization.setHealth(definitionCustomizations.getHealth().intValue());
        topologyDefinitionCustomization.setAlarmBadging(definitionCustomizations.getAlarmBadging().intValue());
        topologyDefinition.setCustomizations(topologyDefinitionCustomization);
        return topologyDefinition;
    }

    /**
     * Returns the repository result unchanged, so the caller must handle a missing definition.
     */
    static final TopologyDefinition getDefinition(Integer definitionId, TopologyDefinitionRepository topologyDefinitionRepository) {
        return topologyDefinitionRepository.findOne(definitionId);
    }

    static final TopologyDefinitionCustomizations getDefinitionCustomizations(
            Integer definitionId,TopologyDefinitionCustomizationsRepository topologyDefinitionCustomizationsRepository) {
        return topologyDefinitionCustomizationsRepository.getTopologyDefinitionCustomizationsByTopologyDefinitionId(definitionId);
    }

    static final List<TopologyDefinition> getAllDefinitions(final Integer userId, TopologyDefinitionRepository topologyDefinitionRepository) {
        return topologyDefinitionRepository.getTopologyDefinitionsForUser(userId);
    }

    /**
     * Collectors.toMap throws IllegalStateException on a duplicate key, so two customization rows
     * for one definition id make the whole call fail. For example, ids [3, 5] give {3 to its row,
     * 5 to its row}. Ids with no row are simply absent from the map.
     */
    static final Map<Integer, TopologyDefinitionCustomizations> getAllDefinitionCustomizations(
            List<Integer> definitionIdList, TopologyDefinitionCustomizationsRepository topologyDefinitionCustomizationsRepository) {
        return topologyDefinitionCustomizationsRepository.getTopologyDefinitionCustomizationsForTopologyDefinitionIds(
                definitionIdList).stream().collect(Collectors.toMap(t -> t.getTopologyDefinitionId(), t -> t));
    }

    /**
     * Returns a POJO as JSONB object
     *
     * @param obj the object to serialize
     * @return a PGobject of type jsonb holding the serialized object
     * @throws JsonException if the object cannot be converted
     */
    static final PGobject convertToJSONB(Object obj) {
        try {
            PGobject dataObject = new PGobject();
            // Tagging the value as jsonb makes the PostgreSQL driver bind it as jsonb instead of
            // plain text.
            dataObject.setType("jsonb");
            dataObject.setValue(mapper.writeValueAsString(obj));
            return dataObject;
        } catch (SQLException e) {
            String errMsg = "SQLException while converting Java object to JsonB";
            LOGGER.error(errMsg);
            throw new JsonException(errMsg);
        } catch (JsonProcessingException e) {
            String errMsg = "Exception while converting Java object to JsonB";
            LOGGER.error(errMsg);
            throw new JsonException(errMsg);
        }
    }

    /**
     * Converts a PGobject to a Java Object
     * @param dataObject the jsonb value to read
     * @param typeRef the target type
     * @param <T> the target type
     * @return the deserialized object
     * @throws JsonException if the value cannot be converted
     */
    static final <T> T convertFromJSONB(PGobject dataObject, TypeReference<T> typeRef) {
        T t = null;
        try {
            String jsonString = dataObject.getValue();
            // The JSON text null deserializes to a null result, which is returned as is.
            t = mapper.readValue(jsonString, typeRef);
        } catch (IOException e) {
            String errMsg = "Exception while converting JsonB to Java object";
            LOGGER.error(errMsg);
            throw new JsonException(errMsg);
        }
        return t;
    }

}
