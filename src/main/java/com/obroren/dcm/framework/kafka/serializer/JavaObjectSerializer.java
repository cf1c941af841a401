/*
 * Turns any object into bytes with standard Java serialization so a Kafka producer can send it,
 * the writing counterpart of the deserializer package. Nothing is configured. Each serialize call
 * builds fresh streams, and any failure is logged and rethrown instead of swallowed.
 */
package com.obroren.dcm.framework.kafka.serializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Map;

import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Serializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class to Serialize an Object before posting it to the Kafka Broker
 * 
 * @param <T>
 */
public class JavaObjectSerializer<T> implements Serializer<T> {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(JavaObjectSerializer.class);
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.apache.kafka.common.serialization.Serializer#close()
	 */
	@Override
	public void close() {
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.apache.kafka.common.serialization.Serializer#configure(java.util.Map,
	 * boolean)
	 */
	@Override
	public void configure(Map<String, ?> producerProperties, boolean isKey) {
		//Do Nothing
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.apache.kafka.common.serialization.Serializer#serialize(java.lang
	 * .String, java.lang.Object)
	 */
	@Override
	public byte[] serialize(String topicName, T objectToSerialize) {
		byte[] retVal = null;
		ByteArrayOutputStream out = null;
		ObjectOutputStream obj = null;
		try {
			out = new ByteArrayOutputStream();
			obj = new ObjectOutputStream(out);
			// writeObject needs the object and every object it reaches to be Serializable;
			// otherwise it throws NotSerializableException, which the catch below handles.
			obj.writeObject(objectToSerialize);
			retVal = out.toByteArray();
		} catch (Exception e) {
			LOGGER.error("Failed to serialize the Object {}. Reason: {}", objectToSerialize.getClass().getName(), e);
			// Rethrown as Kafka's SerializationException so the producer's send call sees the
			// failure, unlike the deserializer, which returns null.
			throw new SerializationException("Failed to serialize the Object " + objectToSerialize.getClass().getName(), e);
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException ex) {
				LOGGER.error("Failed to close the Stream. Reason: {}", ex);
			}
		}
		return retVal;
	}

}
