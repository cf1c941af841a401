package com.obroren.dcm.connector.cal;

/**
 * Holds a core switch ID per thread. Each thread sees only the value it set itself.
 */
public class MockFabricContext {
	
	/**
	 * Thread-local: the value stays until it is overwritten, so pooled threads keep the value from
	 * earlier work.
	 */
	private static ThreadLocal<String> core_SwitchID = new ThreadLocal<String>();
	
	//Not defensive, will not validate
	public static void setCoreSwitchID (String coreSwitchID) {
		core_SwitchID.set(coreSwitchID);
	}
	//No error if null
	public static String getCoreSwitchID() {
		return core_SwitchID.get();
	}
}
