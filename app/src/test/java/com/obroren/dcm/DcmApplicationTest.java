package com.obroren.dcm;

import static org.junit.Assert.assertEquals;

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

	@Test
	public void startedProgramReportsServiceAvailable() {
		assertEquals("Service Available", rest.getForObject("/dcmsystemmonitor/isServiceUp/", String.class));
	}
}
