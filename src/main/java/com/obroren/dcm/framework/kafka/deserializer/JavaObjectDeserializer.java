/*
 * Turns Kafka record bytes back into Java objects with standard Java serialization, accepting only
 * payloads whose top-level class matches a class named in the consumer properties. configure
 * chooses the key or value property by the isKey flag and loads that class into a field.
 * deserialize then compares the first class the stream resolves against it, so configure must run
 * first. Read failures are logged and return null instead of throwing.
 */
package com.obroren.dcm.framework.kafka.deserializer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Map;

import org.apache.kafka.common.serialization.Deserializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class to De-Serialize an Object after fetching it from the Kafka Broker
 * 
 * @param <T>
 */
public class JavaObjectDeserializer<T> implements Deserializer<T> {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(JavaObjectDeserializer.class);
	public static final String VALUE_DESERIALIZER_CLASS_NAME = "value.deserializer.class.name";
	public static final String KEY_DESERIALIZER_CLASS_NAME = "key.deserializer.class.name";
	/**
	 * Loaded by configure and read by every deserialize call; while it is null, each non-null
	 * payload fails the class check and deserializes to null.
	 */
	Class<?> deserializerClass = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.apache.kafka.common.serialization.Deserializer#close()
	 */
	@Override
	public void close() {

	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.apache.kafka.common.serialization.Deserializer#configure(java.util.Map, boolean)
	 */
	@Override
	public void configure(Map<String, ?> kafkaProps, boolean isKey) {
		Object deserializerType = null;
		if (isKey) {
			deserializerType = kafkaProps.get(JavaObjectDeserializer.KEY_DESERIALIZER_CLASS_NAME);
		} else {
			deserializerType = kafkaProps.get(JavaObjectDeserializer.VALUE_DESERIALIZER_CLASS_NAME);
		}
		// A missing property is only logged, so the consumer still starts and the problem shows up
		// later as null records.
		if (deserializerType != null) {
			try {
				deserializerClass = Class.forName(deserializerType.toString());
			} catch (ClassNotFoundException e) {
				LOGGER.error(
						"Invalid class set for Key or Value Serializer. Failed to resolve the class {}",
						deserializerType.toString());
				// An unresolvable name is rethrown unchecked, so the consumer fails during
				// configuration rather than at its first record.
				throw new RuntimeException("ClassNotFound:"
						+ deserializerType.toString());
			}
		} else {
			LOGGER.error(
					"Failed to de-serialize the Object. Class to deserialize is not set. Please set the value for the propertis Key: {} Value: {} in the consumer",
					JavaObjectDeserializer.KEY_DESERIALIZER_CLASS_NAME,
					JavaObjectDeserializer.VALUE_DESERIALIZER_CLASS_NAME);
			LOGGER.error("Failed to de-serialize the Object. Class to deserialize is not set. Please set the value for the property Key: {} Value: {} in the consumer",
					JavaObjectDeserializer.KEY_DESERIALIZER_CLASS_NAME, JavaObjectDeserializer.VALUE_DESERIALIZER_CLASS_NAME);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.apache.kafka.common.serialization.Deserializer#deserialize(java.lang
	 * .String, byte[])
	 */
	@Override
	@SuppressWarnings("unchecked")
	public T deserialize(String topicName, byte[] byteStreamToDeserialize) {
		T messageObj = null;
		if (byteStreamToDeserialize == null) {
			return messageObj;
		}
		ByteArrayInputStream in = null;
		ObjectInputStream objInput = null;
		try {
			in = new ByteArrayInputStream(byteStreamToDeserialize);
			objInput = new ObjectInputStream(in) {
				// Set on the first resolveClass call, so only the first class the stream names is
				// checked; for an object payload that is its own class, and classes of its fields
				// resolve without comparison.
				private boolean rootChecked = false;

				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc)
						throws IOException, ClassNotFoundException {
					Class<?> resolved = super.resolveClass(desc);
					if (!rootChecked) {
						rootChecked = true;
						// isAssignableFrom also admits subclasses: with java.lang.Number
						// configured, a serialized Integer passes.
						if (deserializerClass == null
								|| !deserializerClass.isAssignableFrom(resolved)) {
							throw new InvalidClassException(desc.getName(),
									"Class is not the configured class to deserialize");
						}
					}
					return resolved;
				}
			};
			messageObj = (T) objInput.readObject();
		} catch (Exception e) {
			// Every failure, the class-check rejection included, ends here with messageObj still
			// null, so callers receive null for a bad payload.
			LOGGER.error("Failed to de-serialize the object. Reason: {}. {}", e.getMessage(), e);
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException ex) {
				LOGGER.error("Failed to close the Stream. Reason: {}", ex);
			}
		}
		return messageObj;
	}

}
