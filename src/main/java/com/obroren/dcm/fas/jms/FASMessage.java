/*
 * Carries one Serializable payload together with tags describing it: an action, category and
 * object type, two int ids, a message id, two flags and a collection action. Every constructor
 * calls super() and then init, which is the single place where all fields are assigned. Each
 * overload therefore only picks which arguments to supply. The rest take fixed defaults: fabricId
 * 0, messageId empty, both flags false and collectionAction UNKNOWN. The setters can change any
 * field afterwards with no checks and no effect on the other fields.
 */
package com.obroren.dcm.fas.jms;

import com.obroren.dcm.collection.jms.CollectionJmsConstants;
import com.obroren.dcm.collection.jms.GenericMessage;
import com.obroren.dcm.constants.fas.FASJmsConstants;

import java.io.Serializable;

public class FASMessage extends GenericMessage implements Serializable {

    private static final long                      serialVersionUID = 1068720316676367095L;

    /**
     * Typed as Serializable so the payload travels with the message when it is serialized. A
     * receiver must cast it to the concrete type the sender used.
     */
    private Serializable                           dto;

    private FASJmsConstants.Action                 action;

    private FASJmsConstants.Category               category;

    private FASJmsConstants.ObjectType             objectType;

    /**
     * Being primitive ints, dbId and fabricId fall back to 0 when a constructor omits them, never
     * to null.
     */
    private int                                    dbId;

    private int                                    fabricId;

    /**
     * Constructors that take no messageId store an empty string rather than null. A null can still
     * come in through an explicit argument or setMessageId.
     */
    private String                                 messageId;

    private boolean                                discoveryTime;

    private boolean                                bulkMessage;

    private CollectionJmsConstants.CollectionAction collectionAction;

    /**
     * All three enums start as UNKNOWN and dto starts as null, so a reader of this message sees
     * UNKNOWN rather than null for each enum.
     */
    public FASMessage() {
        super();
        init(null, FASJmsConstants.Action.UNKNOWN, FASJmsConstants.Category.UNKNOWN, FASJmsConstants.ObjectType.UNKNOWN, 0, 0, "", false, false,
                CollectionJmsConstants.CollectionAction.UNKNOWN);
    }

    /**
     * This is the smallest tagged form: fabricId 0, messageId empty, both flags false,
     * collectionAction UNKNOWN.
     */
    public FASMessage(Serializable dto, FASJmsConstants.Action action, FASJmsConstants.Category category, FASJmsConstants.ObjectType objectType, int dbId) {

        super();
        init(dto, action, category, objectType, dbId, 0, "", false, false, CollectionJmsConstants.CollectionAction.UNKNOWN);
    }

    /**
     * This overload and the next differ only in the type of their last argument. A call ending
     * with true picks this one and sets discoveryTime. A call ending with 5 picks the next one and
     * sets fabricId to 5.
     */
    public FASMessage(Serializable dto, FASJmsConstants.Action action, FASJmsConstants.Category category, FASJmsConstants.ObjectType objectType, int dbId, boolean discoveryTime) {

        super();
        init(dto, action, category, objectType, dbId, 0, "", discoveryTime, false, CollectionJmsConstants.CollectionAction.UNKNOWN);
    }

    public FASMessage(Serializable dto, FASJmsConstants.Action action, FASJmsConstants.Category category, FASJmsConstants.ObjectType objectType, int dbId, int fabricId) {
        super();
        init(dto, action, category, objectType, dbId, fabricId, "", false, false, CollectionJmsConstants.CollectionAction.UNKNOWN);
    }

    public FASMessage(Serializable dto, FASJmsConstants.Action action, FASJmsConstants.Category category, FASJmsConstants.ObjectType objectType, int dbId, int fabricId, boolean discoveryTime) {
        super();
        init(dto, action, category, objectType, dbId, fabricId, "", discoveryTime, false, CollectionJmsConstants.CollectionAction.UNKNOWN);
    }

    /**
     * Together with the ten-argument constructor, this is the only way to set bulkMessage at
     * construction. Every other overload passes false.
     */
    public FASMessage(Serializable dto, FASJmsConstants.Action action, FASJmsConstants.Category category, FASJmsConstants.ObjectType objectType, int dbId, int fabricId, boolean discoveryTime, boolean bulkMessage) {
        super();
        init(dto, action, category, objectType, dbId, fabricId, "", discoveryTime, bulkMessage, CollectionJmsConstants.CollectionAction.UNKNOWN);
    }

    public FASMessage(Serializable dto, FASJmsConstants.Action action, FASJmsConstants.Category category, FASJmsConstants.ObjectType objectType, int dbId, int fabricId, String messageId) {
        super();
        init(dto, action, category, objectType, dbId, fabricId, messageId, false, false, CollectionJmsConstants.CollectionAction.UNKNOWN);
    }

    /**
     * Only this overload, the one taking discoveryTime with colAction, and the full ten-argument
     * form accept a collection action. All others fix it to UNKNOWN.
     */
    public FASMessage(Serializable dto, FASJmsConstants.Action action, FASJmsConstants.Category category, FASJmsConstants.ObjectType objectType, int dbId, int fabricId, String messageId,
                      CollectionJmsConstants.CollectionAction colAction) {
        super();
        init(dto, action, category, objectType, dbId, fabricId, messageId,
                false, false, colAction);
    }

    public FASMessage(Serializable dto, FASJmsConstants.Action action, FASJmsConstants.Category category, FASJmsConstants.ObjectType objectType, int dbId, int fabricId, String messageId, boolean discoveryTime) {
        super();
        init(dto, action, category, objectType, dbId, fabricId, messageId,
                discoveryTime, false, CollectionJmsConstants.CollectionAction.UNKNOWN);
    }

    public FASMessage(Serializable dto, FASJmsConstants.Action action, FASJmsConstants.Category category, FASJmsConstants.ObjectType objectType, int dbId, int fabricId, String messageId, boolean discoveryTime,
                      CollectionJmsConstants.CollectionAction colAction) {
        super();
        init(dto, action, category, objectType, dbId, fabricId, messageId, discoveryTime
                , false, colAction);
    }
    /**
     * This is the full form. Every other constructor supplies the same argument list to init, with
     * defaults filled in.
     */
    public FASMessage(Serializable dto, FASJmsConstants.Action action, FASJmsConstants.Category category,
                      FASJmsConstants.ObjectType objectType, int dbId, int fabricId, String messageId, boolean discoveryTime,
                      boolean bulkMsg, CollectionJmsConstants.CollectionAction colAction) {
        super();
        init(dto, action, category, objectType, dbId, fabricId, messageId,
                discoveryTime, bulkMsg, colAction);
    }

    /**
     * Assigns every field directly without validation. A null enum or null messageId passed here
     * is stored as is, so the getters can return null despite the UNKNOWN defaults.
     */
    private void init(Serializable dto, FASJmsConstants.Action action, FASJmsConstants.Category category, FASJmsConstants.ObjectType objectType, int dbId, int fabricId, String messageId,
                      boolean discoveryTime, boolean bulkMsg, CollectionJmsConstants.CollectionAction colAction) {
        this.dto = dto;
        this.action = action;
        this.category = category;
        this.objectType = objectType;
        this.dbId = dbId;
        this.fabricId = fabricId;
        this.messageId = messageId;
        this.discoveryTime = discoveryTime;
        this.bulkMessage = bulkMsg;
        this.collectionAction = colAction;
    }

    public FASJmsConstants.Category getCategory() {
        return category;
    }

    public FASJmsConstants.Action getAction() {
        return action;
    }

    public Serializable getDto() {
        return dto;
    }

    public FASJmsConstants.ObjectType getObjectType() {
        return objectType;
    }

    public int getDbId() {
        return dbId;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * Each setter replaces one field only. For example, changing the category leaves objectType
     * and action as they were, so keeping the tags consistent is up to the caller.
     */
    public void setAction(FASJmsConstants.Action action) {
        this.action = action;
    }

    public void setCategory(FASJmsConstants.Category category) {
        this.category = category;
    }

    public void setDto(Serializable dto) {
        this.dto = dto;
    }

    public void setObjectType(FASJmsConstants.ObjectType objectType) {
        this.objectType = objectType;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public int getFabricId() {
        return fabricId;
    }

    public void setFabricId(int fabricId) {
        this.fabricId = fabricId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public boolean isDiscoveryTime() {
        return discoveryTime;
    }

    public void setDiscoveryTime(boolean discoveryTime) {
        this.discoveryTime = discoveryTime;
    }

    public boolean isBulkMessage() {
        return bulkMessage;
    }

    public void setBulkMessage(boolean bulkMessage) {
        this.bulkMessage = bulkMessage;
    }

    /**
     * Returns UNKNOWN for messages built by overloads that take no collection action, unless
     * setCollectionAction has changed it since.
     */
    public CollectionJmsConstants.CollectionAction getCollectionAction() {
        return collectionAction;
    }

    public void setCollectionAction(
            CollectionJmsConstants.CollectionAction collectionAction) {
        this.collectionAction = collectionAction;
    }
}
