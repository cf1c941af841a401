package com.obroren.dcm.topology.middleware.exception;

/**
 * Raised when the topology data of one entity cannot be built; the providers drop that entity and go on.
 */
public class TopologyException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Only a message is carried; there is no constructor that takes a cause.
     */
    public TopologyException(String message) {
        super(message);
    }
}
