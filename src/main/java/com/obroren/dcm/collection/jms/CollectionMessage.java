/*
 * Carries one collection change on the topic: the kind of id it holds, a message id, the
 * serializable id itself, whether it came at discovery time, and the action to take. Each shorter
 * constructor delegates to the five-argument one, filling in false for discoveryTime and CREATED
 * for the action when they are not given. Every field has a setter, so a message can still change
 * after it is built. The publisher uses the action's name as the send key.
 */
package com.obroren.dcm.collection.jms;

import java.io.Serializable;

/**
 * <code>CollectionMessage</code> class is used for sending collection messages containing DeviceDTO or
 * ManagedElementDTO ids for higher layer(collection/event) to know the changed device or managed elements for
 * triggering related collections.
 * 
 */
public class CollectionMessage extends GenericMessage implements Serializable {

    /**
     * The serial version id is explicit, so Java serialization does not derive one from the class
     * shape.
     */
    private static final long serialVersionUID = 6780845574944233997L;
    private CollectionJmsConstants.ObjectType objectType;
    private String messageId;
    /**
     * This holds whatever was passed as persistenceId, and nothing checks that it matches
     * objectType.
     */
    private Serializable dto;
    private boolean discoveryTime;
    private CollectionJmsConstants.CollectionAction collectionAction;

    public CollectionMessage(CollectionJmsConstants.ObjectType type, String messageId, Serializable persistenceId) {
        // For example, new CollectionMessage(PERSISTENCE_ID, "m1", id) yields discoveryTime false
        // and action CREATED.
        this(type, messageId, persistenceId, false, CollectionJmsConstants.CollectionAction.CREATED);
    }

    public CollectionMessage(CollectionJmsConstants.ObjectType type, String messageId, Serializable persistenceId,
            boolean discoveryTime) {
        this(type, messageId, persistenceId, discoveryTime, CollectionJmsConstants.CollectionAction.CREATED);
    }

    /**
     * This sets the action, such as DELETED, while discoveryTime stays false.
     */
    public CollectionMessage(CollectionJmsConstants.ObjectType type, String messageId, Serializable persistenceId,
            CollectionJmsConstants.CollectionAction colAction) {
        this(type, messageId, persistenceId, false, colAction);
    }

    public CollectionMessage(CollectionJmsConstants.ObjectType type, String messageId, Serializable persistenceId,
            boolean discoveryTime, CollectionJmsConstants.CollectionAction colAction) {
        this.objectType = type;
        this.messageId = messageId;
        this.dto = persistenceId;
        this.discoveryTime = discoveryTime;
        this.collectionAction = colAction;
    }

    public CollectionJmsConstants.ObjectType getObjectType() {
        return objectType;
    }

    public void setObjectType(CollectionJmsConstants.ObjectType objectType) {
        this.objectType = objectType;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public Serializable getDto() {
        return dto;
    }

    public void setDto(Serializable dto) {
        this.dto = dto;
    }

    @Override
    public boolean isDiscoveryTime() {
        return this.discoveryTime;
    }

    @Override
    public void setDiscoveryTime(boolean discoveryTime) {
        this.discoveryTime = discoveryTime;
    }

    @Override
    public CollectionJmsConstants.CollectionAction getCollectionAction() {
        return this.collectionAction;
    }

    @Override
    public void setCollectionAction(CollectionJmsConstants.CollectionAction collectionAction) {
        this.collectionAction = collectionAction;
    }
}
