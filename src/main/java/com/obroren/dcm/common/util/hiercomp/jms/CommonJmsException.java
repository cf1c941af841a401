/*
 * Failure of the change-message layer, thrown for a null diff or an unpopulated diff result; each
 * constructor only forwards its arguments to HierCompException.
 */
package com.obroren.dcm.common.util.hiercomp.jms;

import com.obroren.dcm.common.util.hiercomp.HierCompException;

public class CommonJmsException extends HierCompException {
	private static final long serialVersionUID = 1L;
	
	public CommonJmsException(){
		super();
	}

	public CommonJmsException(String msg) {
		super(msg);
	}

	public CommonJmsException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public CommonJmsException(Throwable cause) {
		super(cause);
	}
}
