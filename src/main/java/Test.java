/*
 * Standalone check that sends one authenticated POST with Unirest, then prints the response body
 * and its Authorization header.
 */
import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.mashape.unirest.http.exceptions.UnirestException;

import java.util.List;

public class Test {
	public static void main(String[] args) throws UnirestException {
		HttpResponse<String> jsonResponse = Unirest.post("http://10.24.49.200/rest/running/zoning/")
				.basicAuth("admin", "PASSWORD_PLACEHOLDER")
				.asString();

		System.out.println(jsonResponse.getBody());
		// Takes the first value of the Authorization header.
		String key = jsonResponse.getHeaders().get("Authorization").get(0);

		System.out.println(key);
	}

}
