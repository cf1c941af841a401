package com.obroren.dcm.collection.interfaces;

/**
 * One trigger message that a collection task listens to, named by its message id.
 */
public class TriggerMessageInfo {

    /**
     * Id of the message, matched against the message id of an incoming collection message.
     */
    private String messageId;

    /**
     * The id is stored as given, with no check for null or blank.
     */
    public TriggerMessageInfo(String messageIdParam) {
        messageId = messageIdParam;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageIdParam) {
        messageId = messageIdParam;
    }
}
