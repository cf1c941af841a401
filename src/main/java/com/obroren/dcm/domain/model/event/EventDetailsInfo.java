package com.obroren.dcm.domain.model.event;

import java.io.Serializable;

/**
 * Event details payload of the collection sources (020).
 */
public class EventDetailsInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
