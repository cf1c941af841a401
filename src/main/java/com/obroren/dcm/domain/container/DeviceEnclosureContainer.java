package com.obroren.dcm.domain.container;

import java.io.Serializable;

/**
 * A device enclosure, sent in the device-enclosure messages. No member of it is read or written.
 */
public class DeviceEnclosureContainer implements Serializable {
    /**
     * A fixed id keeps older serialized instances readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;
}
