package com.obroren.dcm.supportsave.timer;

import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.event.EventListener;

/**
 * Starts the periodic thread info and thread dump collection with the program.
 */
@Configuration
public class ThreadDumpStartConfig {

    /**
     * Runs once the application is ready, so collection starts only after the context has fully
     * started.
     */
    @EventListener(ApplicationReadyEvent.class)
    public void startThreadDumpCollector() {
        ThreadDumpCollector.getInstance().schedule();
    }
}
