/*
 * Publishes task replies on the topic_REQ_RES topic through a single lazily created
 * DCMMessageProducer, with String keys and Java-serialized map values.
 */
package com.obroren.dcm.san.collection.async;

import com.obroren.dcm.constants.fcs.FCSJmsConstants;
import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FabricAsyncTaskJmsResponseHandler {
	
	   private static final Logger LOG =
				LoggerFactory.getLogger(FabricAsyncTaskJmsResponseHandler.class.getName());
		
		private DCMMessageProducer<String, HashMap<String,Object>> dcmMessageProducer = null;
		
		private static FabricAsyncTaskJmsResponseHandler instance = null;
		
		/**
		 * A failure to create the producer is logged and rethrown, so getInstance leaves instance
		 * null and the next call tries again.
		 */
		private FabricAsyncTaskJmsResponseHandler() throws DCMMessageException  {
			try {
				List<String> topics = new ArrayList<String>();
				topics.add("topic_REQ_RES");
				ProducerConfig produceConfig = new ProducerConfig();
				produceConfig.setProducerKeySerializer("org.apache.kafka.common.serialization.StringSerializer");
				produceConfig.setProducerValueSerializer("com.obroren.dcm.framework.kafka.serializer.JavaObjectSerializer");

					dcmMessageProducer = new DCMMessageProducer<String, HashMap<String,Object>>(
							produceConfig, topics);			
			} catch (DCMMessageException e) {
				
				LOG.warn("Failed to Construct FabricAsyncTaskJmsResponseHandler",e);
				throw e;
				
			}
		}
		
		/**
		 * Synchronized so that concurrent first calls build only one handler.
		 */
		public static synchronized FabricAsyncTaskJmsResponseHandler getInstance()  throws DCMMessageException{
			
			if(instance == null){
				instance = new FabricAsyncTaskJmsResponseHandler();
			}
			return instance;
		}
		
		/**
		 * The uuid becomes the message key, and the value is a map holding Response_Code and
		 * Response. Send failures are logged and swallowed, so the caller gets no signal that a
		 * reply was lost.
		 */
		public void sendReply(String uuid ,FCSJmsConstants.ResponseCode responseCode, Serializable response, String errorMessage){
			
			try {
				HashMap<String, Object> value = new HashMap<String, Object>();
				value.put("Response_Code", responseCode);
				value.put("Response", response);
				
				dcmMessageProducer.sendMessage(uuid, value);
				
			} catch (Exception exp) {
				LOG.warn("Failed to send reply {0} to {1}", exp, response);
				
			}
		}
}
