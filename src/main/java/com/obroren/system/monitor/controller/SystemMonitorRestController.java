/*
 * Answers GET requests under /dcmsystemmonitor/isServiceUp/ with a text message saying whether the
 * application is available, reading the flag kept by the injected SystemMonitorStatus bean. That
 * flag starts false and is switched by Spring Boot ready and failed events, so this endpoint
 * reports unavailable until startup completes.
 */
package com.obroren.system.monitor.controller;

import com.obroren.system.monitor.bean.SystemMonitorStatus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dcmsystemmonitor")
public class SystemMonitorRestController {

    public static final Logger LOGGER = LoggerFactory.getLogger(SystemMonitorRestController.class);

    @Autowired
    SystemMonitorStatus systemMonitorStatus;

    /*
     * this method is responsible for standing guard to check is the service is
     * up and running or not
     */
    @RequestMapping(value = "/isServiceUp/", method = RequestMethod.GET)
    public ResponseEntity<String> checkSystemStatus() {
	// The flag is static in the bean, so every instance reads the same value.
	if (systemMonitorStatus.getSetSystemUp()) {
	    LOGGER.info("System Monitor Service is returning the service status as: Service Available");
	    return new ResponseEntity("Service Available", HttpStatus.OK);
	} else {
	    LOGGER.info("System Monitor Service is returning the service status as: Service Un-Available");
	    // Both branches answer with HTTP 200, so callers must tell the states apart by the body
	    // text.
	    return new ResponseEntity("Service Still Not Available", HttpStatus.OK);
	}
    }

}
