/*
 * Boots the whole Spring Boot program on a random port and checks that its monitor endpoint
 * answers with the text "Service Available". The Ignite server node the program joins is started
 * in this JVM before any test runs.
 */
package com.obroren.dcm;

import static org.junit.Assert.assertEquals;

import com.obroren.dcm.configuration.IgniteTestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class DcmApplicationTest {

	@Autowired
	private TestRestTemplate rest;

	/** The program joins the Ignite server node as its client: the server runs in this JVM. */
	@BeforeClass
	public static void startIgniteServer() {
		// Runs once for the class, before any test method, and is static because JUnit requires
		// that of @BeforeClass.
		IgniteTestServer.start();
	}

	@Test
	public void startedProgramReportsServiceAvailable() {
		assertEquals("Service Available", rest.getForObject("/dcmsystemmonitor/isServiceUp/", String.class));
	}
}
