/*
 * Selects how MessageConsumerCallBackHandler sets the value deserializer: JSON, CUSTOM, or none
 * for OBJECT.
 */
package com.obroren.dcm.fault.shared.kafka;

public enum MessageType {
	OBJECT, CUSTOM, JSON
}
