/*
 * A serializable event record that holds an action, a category and an object type from
 * MessageConstants, plus an integer id and a serializable payload. The no-argument constructor
 * leaves the references null and the id zero, so the setters must fill them in. The full
 * constructor sets every field at once. The publisher reads getAction to build its send key, so
 * the action must be set before a message is sent.
 */
package com.obroren.dcm.authentication.shared.jms;

import java.io.Serializable;

import com.obroren.dcm.authentication.shared.jms.MessageConstants.Action;
import com.obroren.dcm.authentication.shared.jms.MessageConstants.Category;
import com.obroren.dcm.authentication.shared.jms.MessageConstants.ObjectType;

public class AuthenticationMessage implements Serializable{
	/**
	 * Fixed so that serialized messages stay readable after the class is recompiled, as long as
	 * the field layout remains compatible.
	 */
	private static final long serialVersionUID = -2997810080477010190L;

	public AuthenticationMessage() {		
	}
	public AuthenticationMessage(Action action, Category category, ObjectType objectType, int objectId, Serializable object) {
		this.action = action;
		this.category = category;
		this.objectType = objectType;
		this.objectId = objectId;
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
	private Action action;
	private Category category;
	private ObjectType objectType;
	private int objectId; 
	/**
	 * The payload must itself be serializable, or serializing the whole message fails.
	 */
	private Serializable object;
}
