package com.obroren.dcm.framework.kafka.exception.runtime;

/**
 * Custom Runtime Exception to throw when an environment variable is not set.
 *
 */
public class EnvironmentVariableNotSet extends RuntimeException {

	/**
	 * Fixed serialization version; change it only if old serialized instances should stop
	 * deserializing.
	 */
	private static final long serialVersionUID = 1L;

	public EnvironmentVariableNotSet() {
        super();
    }

    public EnvironmentVariableNotSet(String message) {
        super(message);
    }

    public EnvironmentVariableNotSet(Throwable throwable) {
        super(throwable);
    }

    public EnvironmentVariableNotSet(String message, Throwable throwable) {
        super(message, throwable);
    }

}
