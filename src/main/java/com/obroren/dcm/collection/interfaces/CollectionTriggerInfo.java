package com.obroren.dcm.collection.interfaces;

import java.util.ArrayList;
import java.util.List;

/**
 * This class encapsulates information about a collection trigger message
 * that a collection task needs to listen to.
 */

public class CollectionTriggerInfo {
    
    /**
     * Name of the topic to which the messages are coming.
     */
    private String topicName;
    
    /**
     * List of information for trigger messages that match the topic name.
     */
    private List<TriggerMessageInfo> triggerMessages;
    
    /**
     * Constructor.
     */
    public CollectionTriggerInfo(String topicNameParam) {
        this(topicNameParam, null);
    }
    
    /**
     * Constructor.
     */
    public CollectionTriggerInfo(String topicNameParam, List<TriggerMessageInfo> triggerMessagesParam) {
        // A null list is replaced with an empty one, so addTriggerMessage works straight after
        // construction.
        topicName = topicNameParam;
        triggerMessages = triggerMessagesParam;
        if (triggerMessages == null) {
            triggerMessages = new ArrayList<TriggerMessageInfo>();
        }
    }
    
    /**
     * Gets the topic name.
     * 
     * @return Topic name.
     */
    public String getTopicName() {
        return topicName;
    }
    
    /**
     * Sets the topic name.
     * 
     * @param topicNameParam The topic name.
     */
    public void setTopicName(String topicNameParam) {
        topicName = topicNameParam;
    }
    
    /**
     * Gets the list of collection trigger message info.
     * 
     * @return List of collection trigger message info.
     */
    public List<TriggerMessageInfo> getTriggerMessages() {
        return triggerMessages;
    }
    
    /**
     * Sets the list of collection trigger message info.
     * 
     * @param triggerMessagesParam List of collection trigger message info.
     */
    public void setTriggerMessages(List<TriggerMessageInfo> triggerMessagesParam) {
        triggerMessages = triggerMessagesParam;
    }
    
    /**
     * Adds the specified trigger message info to the list of trigger message info.
     * 
     * @param triggerMessageParam
     */
    public void addTriggerMessage(TriggerMessageInfo triggerMessageParam) {
        triggerMessages.add(triggerMessageParam);
    }
}
