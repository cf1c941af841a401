package com.obroren.dcm.common.util.hiercomp.jms;

import java.io.Serializable;

/**
 * A class that encapsulates a message. Definition of a message is:
 * a  Serializable payload that is publishable
 * an int that represents action, CommonJmsConstants.ACTION is the property key for this value
 * an int that represents the category (for deciding where on the screen the change message is directed)
 * an int that represents the type of the object changed
 * int representing db id of the object
 */
public abstract class CommonJmsMessage {
	private int action;
	private int category;
	private int objectType;
	private Serializable dto;
	
	/**
	 * Kept only so the default constructor cannot be used; subclasses must supply a payload.
	 */
	@SuppressWarnings("unused")
	private CommonJmsMessage(){
		init(null, 0, 0, 0);
	}
	
	protected CommonJmsMessage(Serializable dto) {
		// Action, category and type start at 0, which matches no CommonJmsConstants action, until
		// the setters fill them in.
		init(dto, 0,0, 0);
	}

	public CommonJmsMessage(Serializable dto, int action, int category, int objtype) {
		init(dto, action, category, objtype);
	}

	private void init(Serializable dto, int action, int category, int objtype){
		this.dto = dto;
		this.action = action;
		this.category= category;
		this.objectType = objtype;
	}
	public int getCategory() {
		return category;
	}

	public int getAction() {
		return action;
	}

	public Serializable getDto() {
		return dto;
	}
	
	public int getObjectType(){
		return this.objectType;
	}
	
	/**
	 * Subclasses take the id from their payload; publishMessage passes it through as the message
	 * id.
	 */
	public abstract int getDbId();

	public void setAction(int action) {
		this.action = action;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setDto(Serializable dto) {
		this.dto = dto;
	}

	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}

}
