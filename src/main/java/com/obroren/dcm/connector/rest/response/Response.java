package com.obroren.dcm.connector.rest.response;

/**
 * Reply of a REST call: status, status text, the body as received and the body parsed into T.
 */
public class Response<T> {

	/**
	 * Zero until a processor sets it.
	 */
	private int statusCode;
	private String statusText;
	private String rawBody;
	private T parsedObject;

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public String getRawBody() {
		return rawBody;
	}

	public void setRawBody(String rawBody) {
		this.rawBody = rawBody;
	}

	/**
	 * With JsonResponseProcessor this is null when clazz was null or parsing failed; rawBody is
	 * still filled then.
	 */
	public T getParsedObject() {
		return parsedObject;
	}

	// Takes Object: the processors hand the String body on when T is String.
	@SuppressWarnings("unchecked")
	public void setParsedObject(Object parsedObject) {
		this.parsedObject = (T) parsedObject;
	}
}
