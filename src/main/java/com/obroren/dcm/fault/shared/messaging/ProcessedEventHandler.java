/*
 * Callback that ProcessedEventConsumer invokes with each converted dcm_events message.
 */
package com.obroren.dcm.fault.shared.messaging;

import com.obroren.dcm.fault.shared.model.ProcessedEventWrapper;

public interface ProcessedEventHandler {

	public void process(ProcessedEventWrapper processedEventWrapper);
}
