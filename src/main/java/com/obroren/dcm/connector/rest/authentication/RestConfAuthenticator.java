/*
 * Runs a token-based session against a device's REST interface. Login posts Basic credentials to
 * /rest/login and keeps the Authorization header the server returns. authenticateRequest copies
 * that value onto later requests, and logout posts it to /rest/logout. The token is held in one
 * instance field, so requests carry no authentication until login succeeds, and a second login
 * replaces the first token. When login gets no Authorization header, the XML error body is parsed
 * into the Errors object attached to the thrown RestException.
 */
package com.obroren.dcm.connector.rest.authentication;

import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.dto.Error;
import com.obroren.dcm.connector.rest.dto.Errors;
import com.obroren.dcm.connector.rest.dto.UserCredentials;
import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.mashape.unirest.http.exceptions.UnirestException;
import com.mashape.unirest.request.GetRequest;
import com.mashape.unirest.request.HttpRequestWithBody;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RestConfAuthenticator implements Authenticator {
    /**
     * Session token from the most recent successful login; null before any login succeeds.
     */
    private String authorizationId;

    @Override
    public void login(String address, UserCredentials userCredential, String protocolForSwitch) throws RestException {
        HttpResponse<String> loginResponse = null;
        try {
            loginResponse = Unirest.post(getLoginUrl(address, protocolForSwitch))
                    .basicAuth(userCredential.getUserName(), userCredential.getPassword()).asString();

            // A missing Authorization header counts as failure whatever the status code.
            // getErrorObj may return null, and then the exception carries no Errors.
            if (loginResponse.getHeaders().get("Authorization") == null) {
                Errors error = getErrorObj(loginResponse);
                throw new RestException(error, "Login Failed");
            } else {

                // Only the first value of the header is kept as the token.
                String sessionId = loginResponse.getHeaders().get("Authorization").get(0);
                authorizationId = sessionId;

            }

        } catch (UnirestException e) {
            // Transport failures are wrapped, so callers only ever see RestException.
            throw new RestException("Login Failed due to " + e.getMessage());
        }

    }

    @Override
    public void logout(String address, UserCredentials userCredential, String protocolForSwitch) throws RestException {
        HttpResponse<String> logoutResponse = null;
        try {
            logoutResponse = Unirest.post(getLogoutUrl(address, protocolForSwitch))
                    .header("Authorization", authorizationId).asString();

        } catch (UnirestException e) {
            throw new RestException("Logout Failed due to" + e.getMessage());
        }
    }
    
    @Override
	public void authenticateRequest(GetRequest goReq, String url, UserCredentials userCredential) {
		if (authorizationId != null) {
			goReq.header("Authorization", authorizationId);
		} 
	}

	@Override
	public void authenticateRequest(HttpRequestWithBody httpReq, String url, UserCredentials userCredential) {
		if (authorizationId != null) {
			httpReq.header("Authorization", authorizationId);
		}
	}

    
    private String getLoginUrl(String address, String protocolForSwitch) {
        return protocolForSwitch + "://" + address + "/rest/login";
    }

    private String getLogoutUrl(String address, String protocolForSwitch) {
        return protocolForSwitch + "://" + address + "/rest/logout";
    }

    /**
     * Expects an XML body with an errors element holding error children, each with an
     * error-message. The text of the first child node of each message becomes one Error. Any parse
     * or structure problem, such as a non-XML body or no errors element, returns null rather than
     * a partial list.
     */
    private Errors getErrorObj(HttpResponse<String> response) {
        Errors errors = new Errors();
        List<Error> errs = new ArrayList<Error>();

        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // Reject DTDs so the response cannot pull in external entities
            dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(response.getRawBody());

            NodeList nodes = doc.getElementsByTagName("errors");
            Element element = (Element) nodes.item(0);
            NodeList errList = element.getElementsByTagName("error");

            for (int i = 0; i < errList.getLength(); i++) {
                Error err = new Error();

                Element errElement = (Element) errList.item(i);
                NodeList errMsg = errElement.getElementsByTagName("error-message");
                err.setErrorMessage(errMsg.item(0).getFirstChild().getTextContent());
                errs.add(err);
            }

            errors.setErrorList(errs);

            return errors;

        } catch (Exception e) {
            return null;
        }
    }
}
