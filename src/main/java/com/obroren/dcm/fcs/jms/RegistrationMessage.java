/*
 * Carries one registration event as an action, a category, an object type and a serializable
 * payload. FCSRegistrationListener builds one per switch event with a SwitchInfo payload,
 * RegistrationPublisher sends it keyed by the action's name, and RegistrationDispatcher routes on
 * the category and passes the action to its listeners.
 */
package com.obroren.dcm.fcs.jms;

import com.obroren.dcm.collection.jms.GenericMessage;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.Action;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.Category;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.ObjectType;

import java.io.Serializable;

/**
 * This class is to facilitate generic messages among the connections for registration/unregistration purpose of the switch 
 * with FCS. This contain the Action constants for information for FCS to set the registration status of a device.
 */
public class RegistrationMessage extends GenericMessage implements Serializable {

	/**
	 * A fixed value keeps serialized instances readable after compatible changes to this class;
	 * changing it makes older serialized forms fail to load.
	 */
	private static final long serialVersionUID = 5724766012155736785L;
	
	private Action action;
	private Category category;
	/**
	 * RegistrationDispatcher casts this to SwitchInfo for both categories, so any other type fails
	 * there and the message is logged and dropped.
	 */
	private Serializable object;
	private ObjectType objectType;

	
	public RegistrationMessage(Action action, Category category,ObjectType objectType, Serializable object) {
		super();
		this.action = action;
		this.category = category;
		this.objectType = objectType;
		this.object = object;
	}
	
	/**
	 * Must be non-null before sending, because RegistrationPublisher calls toString on it for the
	 * record key.
	 */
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
	
	public ObjectType getObjectType() {
		return objectType;
	}

	public void setObjectType(ObjectType objectType) {
		this.objectType = objectType;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("action=");
		sb.append(action);
		sb.append(", category=");
		sb.append(category);
		sb.append(", objectType=");
		sb.append(objectType);
		sb.append(", fabricId=");
		sb.append(", objectId=");
		sb.append(", isDiscoveryTime=");
		sb.append(", messageSource=");
		sb.append(", modelType=");
		sb.append(", seedSwModelType=");
		sb.append(", switchMode=");
		sb.append(", oldSeedSwitchModelType=");
		sb.append(", aorIds=");
		sb.append(", object="); 
		sb.append(object);
		return sb.toString();
	}
}
