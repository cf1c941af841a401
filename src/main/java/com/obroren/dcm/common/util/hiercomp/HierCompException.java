package com.obroren.dcm.common.util.hiercomp;

public class HierCompException extends Exception {

	public HierCompException() {
		
	}

	public HierCompException(String arg0) {
		super(arg0);
		
	}

	public HierCompException(String arg0, Throwable arg1) {
		super(arg0, arg1);
		
	}

	public HierCompException(Throwable arg0) {
		super(arg0);
		
	}
	

}
