/*
 * Callback that RawEventConsumer invokes with each converted dcm_raw_events message.
 */
package com.obroren.dcm.fault.shared.messaging;

import com.obroren.dcm.fault.shared.model.EventDetails;

public interface RawEventHandler {

	public void process(EventDetails eventDetails);
	
	
}
