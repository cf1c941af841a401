/*
 * Serializable, mutable bean carrying an action, an object type, a composite-key flag, a key list
 * and string properties. It can be built whole through the five-argument constructor, or built
 * empty and filled by setters; nothing is checked, so any field may be null.
 */
package com.obroren.dcm.framework.common;

import com.obroren.dcm.framework.common.ObjectMessageConstants.Action;
import com.obroren.dcm.framework.common.ObjectMessageConstants.ObjectType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * This class represents the structure of object message which will be used for communication between modules.
 */
public class ObjectMessage implements Serializable
    {

        /**
         * A fixed id stops Java serialization from deriving one from the class shape, so sender
         * and receiver agree as long as the fields stay compatible.
         */
        private static final long serialVersionUID = 1L;
        private Action action; // can be created,modified,deleted
        private ObjectType objectType; // kind of object the message refers to
        /**
         * Boxed, so it can be null as well as true or false; the no-argument constructor leaves it
         * and every other field null.
         */
        private Boolean isCompositeKey; // True for fabric member
        private List<Integer> objectKey; // switch id or fabric id
        /**
         * The list and map are held by reference; serialization succeeds only if the runtime List
         * and Map objects are themselves serializable.
         */
        private Map<String, String> properties; // Map of properties String,String

        public ObjectMessage()
            {

            }

        public ObjectMessage(Action action,
                ObjectType objectType,
                Boolean isCompositeKey,
                List<Integer> objectKey,
                Map<String, String> properties)
            {
            this.action = action;
            this.objectType = objectType;
            this.isCompositeKey = isCompositeKey;
            this.objectKey = objectKey;
            this.properties = properties;
            }

        public Action getAction()  { return action;  }
        public void setAction(Action action)  {  this.action = action;  }

        public ObjectType getObjectType()  {  return objectType; }
        public void setObjectType(ObjectType objectType)  {  this.objectType = objectType;  }

        public Boolean getIsCompositeKey()  {  return isCompositeKey; }
        public void setIsCompositeKey(Boolean isCompositeKey)  {  this.isCompositeKey = isCompositeKey;  }

        public List<Integer> getObjectKey()  { return objectKey; }
        public void setObjectKey(List<Integer> objectKey)  {  this.objectKey = objectKey;  }

        public Map<String, String> getProperties()  { return properties; }
        public void setProperties(Map<String, String> properties)  {  this.properties = properties;  }

        @Override
        public String toString()
            {
            // %s prints null for unset fields, e.g. an empty message reads ObjectMessage
            // [action=null, objectType=null, ...].
            return String.format("ObjectMessage [action=%s, objectType=%s, isCompositeKey=%s, objectKey=%s, properties=%s]", action, objectType,
                    isCompositeKey, objectKey, properties);
            }
    }
