/*
 * Serializable value type for consumed messages, carrying the message id that selects collectors,
 * the discovery flag passed to triggered collectors, and the collection action given to each
 * collector's policy.
 */
package com.obroren.dcm.collection.jms;

import java.io.Serializable;

public class GenericMessage implements Serializable {
	private static final long serialVersionUID = 995228765441822291L;
	private String messageId;
	private boolean discoveryTime;
	/**
	 * Null until set; processMessage turns it into an action through its ordinal.
	 */
	private CollectionJmsConstants.CollectionAction collectionAction;
	
	
	public String getMessageId() {
		return messageId;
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
	public CollectionJmsConstants.CollectionAction getCollectionAction() {
		return collectionAction;
	}
	public void setCollectionAction(CollectionJmsConstants.CollectionAction collectionAction) {
		this.collectionAction = collectionAction;
	}
	
}
