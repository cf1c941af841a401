package com.obroren.system.monitor.bean;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationFailedEvent;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

@Component
public class SystemMonitorStatus implements Serializable {

    public static final Logger LOGGER = LoggerFactory.getLogger(SystemMonitorStatus.class);

    /**
     * The flag is static, so every instance and the controller see one shared value; it stays
     * false until the ready event fires.
     */
    public static Boolean setSystemUp = false; // The service is assumed to be
                                               // unavailable by default

    public Boolean getSetSystemUp() {
	return setSystemUp;
    }

    /**
     * Writes the static field, not an instance field, so any instance changes the status seen by
     * all callers.
     */
    public void setSetSystemUp(Boolean setSystemUp) {
	SystemMonitorStatus.setSystemUp = setSystemUp;
    }

    // the below two methods catch the spring boot ready and failed
    // events and mark the service status
    // as up or down accordingly
    @EventListener(ApplicationReadyEvent.class)
    private void markSystemUp() {
	this.setSetSystemUp(true);
	LOGGER.info("Marked system status as up.");
    }

    /**
     * A failed startup resets the flag to false even if it was set earlier.
     */
    @EventListener(ApplicationFailedEvent.class)
    private void markSystemDown() {
	this.setSetSystemUp(false);
	LOGGER.info("Marked system status as down.");
    }

}
