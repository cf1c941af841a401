/*
 * Carries one change event: the action, its category, the kind and id of the affected entity,
 * model and mode details, and the entity itself as a Serializable payload. Every constructor
 * except the no-argument one ends in the eight-argument constructor, which sets the core fields.
 * Overloads that also take a seed model, an old seed model type, a switch mode or a message source
 * set that field after delegating. Fields not passed keep their initializer defaults, and setters
 * let callers change any field later, as the publisher does for aorIds.
 */
package com.obroren.dcm.fcs.jms;

import com.obroren.dcm.collection.jms.GenericMessage;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.Action;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.Category;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.MessageSource;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.ModelType;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.ObjectType;

import java.io.Serializable;

public class FCSMessage extends GenericMessage implements Serializable {

	/**
	 * Fixed so that the serialized form's class identity doesn't depend on Java's computed
	 * default; a receiver whose class declares a different value rejects the stream with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 5724766012155736785L;

	//used to identify the action performed on an entity
	private Action action;

	//used to specify the domain which an entity belongs to
	private Category category;

	/**
	 * Kind of entity held in object; the publisher pairs SWITCH with a SwitchInfo payload and
	 * FABRIC_MEMBER with a FabricMember.
	 */
	private ObjectType objectType;

	//used to specify the switch model
	private ModelType modelType;

	//used to specify the seed switch model
	private ModelType seedSwModelType = ModelType.NOT_APPLICABLE;

	//used to specify the operation mode of the switch
	private int switchMode = -1;

	//used to specify Fabric Id
	private int fabricId = 0;

	//Switch ID when object type is switch
	//or Fabric Id when object type is Fabric
	private int objectId;

	//used to specify whether the message is for INITIALIZATION ONLY
	private boolean isDiscoveryTime;

	//Serialized Entity object
	private Serializable object;

	/**
	 * UNKNOWN unless the constructor taking a MessageSource or setMessageSource replaces it.
	 */
	private MessageSource messageSource = MessageSource.UNKNOWN;

	//model type of the old seed switch
	private int oldSeedSwitchModelType = -1;

	/**
	 * Null until setAorIds is called; the publisher's list send sets it only when given a
	 * non-empty value.
	 */
	private String aorIds;

	/**
	 * Leaves action, category, objectType, modelType, object and aorIds null and objectId 0, while
	 * the field initializers still supply the other defaults.
	 */
	public FCSMessage() {
		super();
	}

	/**
	 * Goes through the model-type constructors, so modelType becomes NOT_APPLICABLE, fabricId 0
	 * and isDiscoveryTime false.
	 */
	public FCSMessage(Action action, Category category, ObjectType objectType, int objectId, Serializable object) {
		this(action, category, objectType, ModelType.NOT_APPLICABLE, objectId, object);
	}

	/**
	 * objectId comes before fabricId; swapping the two int arguments still compiles but labels the
	 * message wrongly.
	 */
	public FCSMessage(Action action, Category category, ObjectType objectType, int objectId, int fabricId, Serializable object) {
		this(action, category, objectType, ModelType.NOT_APPLICABLE, objectId, fabricId, object);
	}

	public FCSMessage(Action action, Category category, ObjectType objectType, int objectId, boolean isDiscoveryTime,
			Serializable object) {
		// fabricId ends up 0 through the model-type overload it delegates to.
		this(action, category, objectType, ModelType.NOT_APPLICABLE, objectId, isDiscoveryTime, object);
	}

	public FCSMessage(Action action, Category category, ObjectType objectType, int objectId, int fabricId, boolean isDiscoveryTime, Serializable object) {
		this(action, category, objectType, ModelType.NOT_APPLICABLE, objectId, fabricId, isDiscoveryTime, object);
	}

	public FCSMessage(Action action, Category category, ObjectType objectType,
			ModelType modelType, int objectId, Serializable object) {
		this(action, category, objectType, modelType, objectId, false, object);
	}

	public FCSMessage(Action action, Category category, ObjectType objectType,
			ModelType modelType, int objectId, int fabricId, Serializable object) {
		// The short form used by the publisher's switch and SNMP helpers passes no fabricId,
		// whereas this one does.
		this(action, category, objectType, modelType, objectId, fabricId, false, object);
	}

	/**
	 * The extra int comes first. For example, new FCSMessage(a, c, o, m, 3, 10, 5, obj) gives
	 * oldSeedSwitchModelType 3, objectId 10 and fabricId 5.
	 */
	public FCSMessage(Action action, Category category, ObjectType objectType,
			ModelType modelType, int oldSeedSwitchModelType, int objectId, int fabricId, Serializable object) {
		this(action, category, objectType, modelType, objectId, fabricId, false, object);

		this.oldSeedSwitchModelType = oldSeedSwitchModelType;
	}

	/**
	 * Differs from the previous constructor only in the type of its fifth argument: a ModelType
	 * here sets seedSwModelType, while an int there sets oldSeedSwitchModelType.
	 */
	public FCSMessage(Action action, Category category, ObjectType objectType,
			ModelType modelType, ModelType seedSwitchModelType, int objectId, int fabricId, Serializable object) {
		this(action, category, objectType, modelType, objectId, fabricId, false, object);

		this.seedSwModelType = seedSwitchModelType;
	}

	public FCSMessage(Action action, Category category, ObjectType objectType,
			ModelType modelType, int objectId, boolean isDiscoveryTime, Serializable object) {
		// No fabric is given, so fabricId is passed as 0.
		this(action, category, objectType, modelType, objectId, 0, isDiscoveryTime, object);
	}

	public FCSMessage(Action action, Category category, ObjectType objectType,
			ModelType modelType, int objectId, boolean isDiscoveryTime, Serializable object, MessageSource messageSrc) {
		this(action, category, objectType, modelType, objectId, 0, isDiscoveryTime, object);
		// Assigned after delegation, so it replaces the UNKNOWN default the initializer set.
		this.messageSource = messageSrc;
	}

	/**
	 * The only constructor that sets switchMode; every other one leaves it at -1.
	 */
	public FCSMessage(Action action, Category category, ObjectType objectType,
			ModelType modelType, ModelType seedModelType, int objectId,
			int fabricId, int switchMode, boolean isDiscoveryTime, Serializable object) {
		this(action, category, objectType, modelType, objectId, fabricId, isDiscoveryTime, object);

		this.seedSwModelType = seedModelType;
		this.switchMode = switchMode;
	}

	/**
	 * Assigns the core fields directly. Field initializers run before this body, so the defaults
	 * for seed model, switch mode, message source and old seed model hold unless a delegating
	 * constructor overwrites them afterwards.
	 */
	public FCSMessage(Action action, Category category, ObjectType objectType,
			ModelType modelType, int objectId, int fabricId, boolean isDiscoveryTime, Serializable object) {
		this.action = action;
		this.category = category;
		this.objectType = objectType;
		this.modelType = modelType;
		this.objectId = objectId;
		this.fabricId = fabricId;
		this.isDiscoveryTime = isDiscoveryTime;
		this.object = object;
	}

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}

	public Category getCategory() {
		return category;
	}

	public void setCategory(Category category) {
		this.category = category;
	}

	public Serializable getObject() {
		return object;
	}

	public void setObject(Serializable object) {
		this.object = object;
	}

	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public ObjectType getObjectType() {
		return objectType;
	}

	public void setObjectType(ObjectType objectType) {
		this.objectType = objectType;
	}

	public ModelType getModelType() {
		return modelType;
	}

	public void setModelType(ModelType modelType) {
		this.modelType = modelType;
	}

	public boolean isDiscoveryTime() {
		return isDiscoveryTime;
	}

	public void setDiscoveryTime(boolean isDiscoveryTime) {
		this.isDiscoveryTime = isDiscoveryTime;
	}

	public int getFabricId() {
		return fabricId;
	}

	public void setFabricId(int fabricId) {
		this.fabricId = fabricId;
	}

	public MessageSource getMessageSource() {
		return messageSource;
	}

	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	public ModelType getSeedSwModelType() {
		return seedSwModelType;
	}

	public void setSeedSwModelType(ModelType seedSwModelType) {
		this.seedSwModelType = seedSwModelType;
	}

	public int getOldSeedSwitchModelType() {
		return oldSeedSwitchModelType;
	}

	public void setOldSeedSwitchModelType(int oldSeedSwitchModelType) {
		this.oldSeedSwitchModelType = oldSeedSwitchModelType;
	}

	public int getSwitchMode() {
		return switchMode;
	}

	public void setSwitchMode(int switchMode) {
		this.switchMode = switchMode;
	}

	public String getAorIds() {
		return aorIds;
	}

	public void setAorIds(String aorIds) {
		this.aorIds = aorIds;
	}

	@Override
	public String toString() {
		// Lists every field in a fixed order and puts object last, since its own toString can be
		// long; the publisher calls this only at trace level.
		StringBuilder sb = new StringBuilder();
		sb.append("action=").append(action);
		sb.append(", category=").append(category);
		sb.append(", objectType=").append(objectType);
		sb.append(", fabricId=").append(fabricId);
		sb.append(", objectId=").append(objectId);
		sb.append(", isDiscoveryTime=").append(isDiscoveryTime);
		sb.append(", messageSource=").append(messageSource);
		sb.append(", modelType=").append(modelType);
		sb.append(", seedSwModelType=").append(seedSwModelType);
		sb.append(", switchMode=").append(switchMode);
		sb.append(", oldSeedSwitchModelType=").append(oldSeedSwitchModelType);
		sb.append(", aorIds=").append(aorIds);
		sb.append(", object=").append(object);
		return sb.toString();
	}

}
