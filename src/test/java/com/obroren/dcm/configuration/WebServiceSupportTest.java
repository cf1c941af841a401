/*
 * Starts the whole Spring Boot application on a random port and exercises it over real HTTP. It
 * covers token checks by the request interceptor, JSON error bodies for refused or unsupported
 * requests, the pooled outbound RestTemplate, and a websocket message published to Kafka. The
 * Kafka broker and the Ignite node start in @BeforeClass, which JUnit runs before SpringRunner
 * builds the context. Session checking is switched on per test with a system property, and each
 * test clears it in a finally block, so the other tests sharing the context run without it.
 */
package com.obroren.dcm.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.common.kafka.messaging.MessageConstants;
import com.obroren.dcm.common.kafka.messaging.WebsocketMessageUtil;
import com.obroren.dcm.common.util.RestUtil;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.swagger.model.common.ErrorResponse;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.context.embedded.LocalServerPort;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.web.client.RestTemplate;

/**
 * Web service support in the started program: the request interceptor, the JSON error answers, the outbound REST
 * client, and a websocket message pushed through Kafka (broker: KafkaTestBroker).
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class WebServiceSupportTest {

	/**
	 * Bound to the random server port, so relative paths resolve against the running application.
	 */
	@Autowired
	private TestRestTemplate rest;

	/**
	 * The application's own outbound client bean, picked by name. The test checks its request
	 * factory and calls the server through an absolute URI.
	 */
	@Autowired
	@Qualifier("restTemplate")
	private RestTemplate restTemplate;

	/**
	 * The port actually chosen at startup, needed to build that absolute URI.
	 */
	@LocalServerPort
	private int port;

	@BeforeClass
	public static void startBroker() throws Exception {
		// Both must be up before the first test creates the context. IgniteTestServer.start also
		// sets the discovery properties that the client node reads.
		KafkaTestBroker.start();
		IgniteTestServer.start();
	}

	@Test
	public void withSessionValidationOnlyWhitelistedRequestsPassWithoutToken() {
		// Turns token checking on for this test only.
		System.setProperty("SESSION_VALIDATE", "true");
		try {
			// isServiceUp is expected to answer without a token, while status is refused with a
			// 401 body.
			assertEquals("Service Available", rest.getForObject("/dcmsystemmonitor/isServiceUp/", String.class));

			ResponseEntity<ErrorResponse> refused = rest.getForEntity("/dcmsystemmonitor/status", ErrorResponse.class);
			assertEquals(HttpStatus.UNAUTHORIZED, refused.getStatusCode());
			// The body is an ErrorResponse whose code repeats the HTTP status and whose message is
			// the exception's simple name.
			assertEquals(Integer.valueOf(401), refused.getBody().getCode());
			assertEquals("UnAuthorizedException", refused.getBody().getErrorMessage());
		} finally {
			System.clearProperty("SESSION_VALIDATE");
		}
	}

	@Test
	public void withSessionValidationAWhitelistedWordInAPathSegmentDoesNotSkipTheToken() {
		System.setProperty("SESSION_VALIDATE", "true");
		try {
			// The word swagger appears here only as a path segment under a protected resource, so
			// the request must still be refused. A whitelist match anywhere in the path would let
			// it through.
			assertEquals(HttpStatus.UNAUTHORIZED,
					rest.getForEntity("/topology/contexts/1/swagger/data", ErrorResponse.class).getStatusCode());
		} finally {
			System.clearProperty("SESSION_VALIDATE");
		}
	}

	@Test
	public void springMvcErrorsAnswerAsErrorResponse() {
		// A POST to an endpoint that answers GET. The method-not-allowed error must come back as
		// an ErrorResponse with code 405, not as the framework's default error body.
		ResponseEntity<ErrorResponse> answer = rest.postForEntity("/dcmsystemmonitor/isServiceUp/", "x", ErrorResponse.class);
		assertEquals(HttpStatus.METHOD_NOT_ALLOWED, answer.getStatusCode());
		assertEquals(Integer.valueOf(405), answer.getBody().getCode());
		assertEquals("Invalid payload", answer.getBody().getErrorMessage());
	}

	@Test
	public void pooledRestTemplateCallsAService() {
		assertTrue(restTemplate.getRequestFactory() instanceof HttpComponentsClientHttpRequestFactory);
		// buildURIString joins host, port and path into the absolute URI that restTemplate needs.
		String uri = RestUtil.buildURIString("localhost", String.valueOf(port), "/dcmsystemmonitor/isServiceUp/");
		assertEquals("Service Available", restTemplate.getForObject(uri, String.class));
	}

	@Test
	public void websocketMessageIsPublishedAsJsonKeyedBySession() throws Exception {
		HashMap<String, String> status = new HashMap<>();
		status.put("fabric", "F1");
		// Publishes for session ws-7 with module topology and feature fabricStatus. The map
		// becomes the message payload.
		WebsocketMessageUtil.publishMessage("ws-7", "topology", "fabricStatus", status);

		// String keys and JSON values, so the record can be checked as a Jackson tree.
		ConsumerConfig config = new ConsumerConfig();
		config.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
		config.setConsumerValueDeserializer("org.apache.kafka.connect.json.JsonDeserializer");
		// Reads one record from the websocket topic through the test broker.
		List<ConsumerRecord<String, JsonNode>> records = KafkaTestBroker.receive(config.getConsumerConfig(),
				MessageConstants.WS_TOPIC_NAME, 1, 60);

		assertEquals(1, records.size());
		// The record key is the session id given to publishMessage.
		assertEquals("ws-7", records.get(0).key());
		JsonNode message = records.get(0).value();
		// The JSON holds a header with the module and feature ids under WebsocketMessageUtil's
		// field names, and the map under payload.
		assertEquals("topology", message.path("header").path(WebsocketMessageUtil.MODULE_ID).asText());
		assertEquals("fabricStatus", message.path("header").path(WebsocketMessageUtil.FEATURE_ID).asText());
		assertEquals("F1", message.path("payload").path("fabric").asText());
	}
}
