package com.obroren.dcm.collection.interfaces;

import java.util.ArrayList;
import java.util.List;

/**
 * This class encapsulates information about a collector task JMS information.
 * It has a list of trigger messages and a list of outgoing messages.
 */
public class CollectorJMSInfo {
    
    /**
     * Information about the incoming trigger messages.
     */
    private List<CollectionTriggerInfo> triggerMessageInfo;
    
    /**
     * Information about the published messages.
     */
    private List<CollectionTriggerInfo> publishedMessageInfo;
    
    /**
     * Constructor.
     */
    public CollectorJMSInfo() {
        this(null, null);
    }
    
    /**
     * Constructor.
     */
    public CollectorJMSInfo(List<CollectionTriggerInfo> triggerMessageInfoParam, 
                            List<CollectionTriggerInfo> publishedMessageInfoParam) {
        // Null lists become empty lists, so the add methods work straight after construction.
        triggerMessageInfo = triggerMessageInfoParam;
        if (triggerMessageInfo == null) {
            triggerMessageInfo = new ArrayList<CollectionTriggerInfo>();
        }
        publishedMessageInfo = publishedMessageInfoParam;
        if (publishedMessageInfo == null) {
            publishedMessageInfo = new ArrayList<CollectionTriggerInfo>();
        }
    }
    
    /**
     * Gets the trigger message information.
     * 
     * @return Trigger message information.
     */
    public List<CollectionTriggerInfo> getTriggerMessageInfo() {
        return triggerMessageInfo;
    }
    
    /**
     * Sets the trigger message information.
     * 
     * @param triggerMessageInfoParam Trigger message information.
     */
    public void setTriggerMessageInfo(List<CollectionTriggerInfo> triggerMessageInfoParam) {
        triggerMessageInfo = triggerMessageInfoParam;
    }
    
    /**
     * Add a trigger message information to the list.
     * 
     * @param triggerMessageInfoParam Trigger message information.
     */
    public void addTriggerMessageInfo(CollectionTriggerInfo triggerMessageInfoParam) {
        triggerMessageInfo.add(triggerMessageInfoParam);
    }
    
    /**
     * Gets the outgoing message info.
     * 
     * @return List of outgoing message info.
     */
    public List<CollectionTriggerInfo> getPublishedMessageInfo() {
        return publishedMessageInfo;
    }
    
    /**
     * Sets the outgoing message info.
     * 
     * @param publishedMessageInfoParam Outgoing message info.
     */
    public void setPublishedMessageInfo(List<CollectionTriggerInfo> publishedMessageInfoParam) {
        this.publishedMessageInfo = publishedMessageInfoParam;
    }
    
    /**
     * Adds the specified outgoing message info to the list of outgoing messages.
     * 
     * @param collectionPublishInfoParam Outgoing message info.
     */
    public void addPublishedMessageInfo(CollectionTriggerInfo collectionPublishInfoParam) {
        publishedMessageInfo.add(collectionPublishInfoParam);
    }
}
