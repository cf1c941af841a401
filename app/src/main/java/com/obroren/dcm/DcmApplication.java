package com.obroren.dcm;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The program's start: one Spring Boot application that scans com.obroren and so joins every
 * configuration, controller, service and listener of the parts in the build.
 */
@SpringBootApplication(scanBasePackages = "com.obroren")
public class DcmApplication {

	public static void main(String[] args) {
		SpringApplication.run(DcmApplication.class, args);
	}
}
