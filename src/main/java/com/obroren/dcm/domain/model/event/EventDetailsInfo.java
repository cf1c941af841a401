package com.obroren.dcm.domain.model.event;

import java.io.Serializable;

/**
 * Event details payload of the collection sources.
 */
public class EventDetailsInfo implements Serializable {
    /**
     * Fixed so serialized instances stay readable as members are added.
     */
    private static final long serialVersionUID = 1L;
}
