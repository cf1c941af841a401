package com.obroren.dcm.fcs.jms;

import com.obroren.dcm.constants.fcs.FCSJmsConstants.Action;
import com.obroren.dcm.domain.model.sw.SwitchInfo;

/**
 * This is a call back interface which is implemented by the client to get notified about registration messages.
 */

public interface RegistrationListener {
	
	/**
	 * Called for every REGISTER message; action tells which event caused it.
	 */
	public void switchRegistered(SwitchInfo switchInfo, Action action);
	
	public void switchUnRegistered(SwitchInfo switchInfo, Action action);
	
}
