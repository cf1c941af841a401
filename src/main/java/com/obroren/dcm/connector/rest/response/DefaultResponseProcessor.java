/*
 * Copies an HTTP response's status, status text and body into a Response, then parses the body
 * into the requested class. A body containing "<errors" at any status, or a body that fails to
 * parse, is read as Errors and thrown as RestException. A String target gets the body unchanged.
 */
package com.obroren.dcm.connector.rest.response;

import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.dto.Errors;
import com.obroren.dcm.connector.rest.objectmapper.ObjectMapper;
import com.mashape.unirest.http.HttpResponse;

/**
 * @see {@link ResponseProcessor}
 */
public class DefaultResponseProcessor implements ResponseProcessor {

	@Override
	public <T> Response<T> processResponse(HttpResponse<String> response, ObjectMapper objectMapper, Class<T> clazz) throws RestException {
		Response<T> r = new Response<>();
		r.setStatusCode(response.getStatus());
		r.setStatusText(response.getStatusText());
		r.setRawBody(response.getBody());
		if (response.getBody() != null && response.getBody().indexOf("<errors") != -1) {
			processErrorResponse(response, objectMapper);
		}
		if (null != clazz) {
			if (String.class.equals(clazz)) {
				r.setParsedObject(response.getBody());
				return r;
			}
			try {
				if (objectMapper != null) {
					// getRawBody is the response's InputStream, so the mapper's stream overload is
					// called here.
					r.setParsedObject(objectMapper.getObjectFromString(response.getRawBody(), clazz));
				}
			} catch (Exception e) {
				processErrorResponse(response, objectMapper);
			}
		}
		return r;
	}

	private void processErrorResponse(HttpResponse<String> response, ObjectMapper objectMapper) throws RestException {
		Errors errorList = objectMapper.getObjectFromString(response.getRawBody(), Errors.class);
		throw new RestException(errorList, response.getBody());
	}

}
