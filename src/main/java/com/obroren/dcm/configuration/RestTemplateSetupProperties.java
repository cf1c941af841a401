/*
 * Holds HTTP client pool sizes, timeouts and an on/off switch, filled by Spring through @Value
 * setters and read by RestTemplateSetup. Each setter takes the raw value as an Object, trims its
 * text and parses it. If that throws for any reason, the field takes the matching fallback from
 * DefaultValues instead of failing startup. A missing property uses the placeholder default, while
 * an unparsable one uses the fallback, and the two can differ.
 */
package com.obroren.dcm.configuration;

import org.springframework.beans.factory.annotation.Value;

public class RestTemplateSetupProperties {

    private int requestTimeout;
    private int readTimeout;
    private int connectTimeout;
    private int connectionPoolMaxTotal;
    private int defaultMaxPerRoute;
    /**
     * All fields stay 0 or false until the setters run, which is the state of an instance created
     * with new outside Spring.
     */
    private boolean customizationRequired;
    
	/**
	 * Fallbacks in milliseconds; SECOND is not final, so the products are computed at class
	 * initialization, after SECOND is set because it is declared first, giving 30 * 1000 = 30000.
	 */
	private static class DefaultValues {
		private static int SECOND = 1000;
		public final static int CONNECTION_POOL_MAX_TOTAL = 30;
        public final static int CONNECTIONS_DEFAULT_MAX_PER_ROUTE = 5;
		
		public static final int  CONNECTION_POOL_REQUEST_TIMEOUT = 30 * SECOND;//30 sec
		public static final int CONNECTION_TIMEOUT = 30 * SECOND;//30 sec
		public static final int CONNECTION_SOCKET_READ_TIMEOUT = 30 * SECOND; //30 sec
		public static final boolean CUSTOMIZATION_REQUIRED = true; 
	}
	
	public int getRequestTimeout() {
		return requestTimeout;
	}
	
	/**
	 * Parsing accepts any integer, including zero or negative values, without a range check; text
	 * such as 30s throws and yields 30000.
	 */
	@Value("${app.http.client.conn-mgr.request.timeout:30000}")
	public void setRequestTimeout(Object requestTimeout) {
		try {
			this.requestTimeout = Integer.parseInt(requestTimeout.toString().trim());
		}catch (Throwable e) {
			this.requestTimeout = DefaultValues.CONNECTION_POOL_REQUEST_TIMEOUT;
		}
	}
	public int getReadTimeout() {
		return readTimeout;
	}
	
	/**
	 * With the property absent the placeholder gives 180000, but an unparsable value falls back to
	 * 30000.
	 */
	@Value("${app.http.client.socket.read.timeout:180000}")
	public void setReadTimeout(Object readTimeout) {
		try {
			this.readTimeout = Integer.parseInt(readTimeout.toString().trim());
		}catch (Throwable e) {
			this.readTimeout = DefaultValues.CONNECTION_SOCKET_READ_TIMEOUT;
		}
	}
	public int getConnectTimeout() {
		return connectTimeout;
	}
	@Value("${app.http.client.connection.timeout:30000}")
	public void setConnectTimeout(Object connectTimeout) {
		try {
			this.connectTimeout = Integer.parseInt(connectTimeout.toString().trim());
		}catch (Throwable e) {
			this.connectTimeout = DefaultValues.CONNECTION_TIMEOUT;
		}
	}
	public int getConnectionPoolMaxTotal() {
		return connectionPoolMaxTotal;
	}
	@Value("${app.http.client.conn-manager.pool.max-total:30}")
	public void setConnectionPoolMaxTotal(Object connectionPoolMaxTotal) {
		try {
			this.connectionPoolMaxTotal = Integer.parseInt(connectionPoolMaxTotal.toString().trim());
		}catch (Throwable e) {
			this.connectionPoolMaxTotal = DefaultValues.CONNECTION_POOL_MAX_TOTAL;
		}
	}
	public int getDefaultMaxPerRoute() {
		return defaultMaxPerRoute;
	}
	@Value("${app.http.client.conn-manager.pool.default-max-per-route:5}")
	public void setDefaultMaxPerRoute(Object defaultMaxPerRoute) {
		try {
			this.defaultMaxPerRoute = Integer.parseInt(defaultMaxPerRoute.toString().trim());
		}catch (Throwable e) {
			this.defaultMaxPerRoute = DefaultValues.CONNECTIONS_DEFAULT_MAX_PER_ROUTE;
		}
	}
	
	public boolean isCustomizationRequired() {
		return customizationRequired;
	}
	
	/**
	 * Boolean.valueOf does not throw on text: only true in any letter case gives true, and
	 * anything else, such as yes, gives false. The fallback is reached only when toString itself
	 * throws, as for a null argument.
	 */
	@Value("${app.http.client.customization-required:true}")
	public void setCustomizationRequired(Object customizationRequired) {
		try {
			this.customizationRequired = Boolean.valueOf(customizationRequired.toString().trim());
		}catch (Throwable e) {
			this.customizationRequired = DefaultValues.CUSTOMIZATION_REQUIRED;
		}
	}
	
	/**
	 * Renders one key=value line per setting, using the property names from the annotations, with
	 * no trailing newline; RestTemplateSetup logs it at debug level.
	 */
	@Override
	public String toString() {
		StringBuilder properties = new StringBuilder();
		properties.append("app.http.client.conn-mgr.request.timeout");
		properties.append("=");
		properties.append(requestTimeout);
		properties.append("\n");
		
		properties.append("app.http.client.socket.read.timeout");
		properties.append("=");
		properties.append(readTimeout);
		properties.append("\n");
		
		properties.append("app.http.client.connection.timeout");
		properties.append("=");
		properties.append(connectTimeout);
		properties.append("\n");

		properties.append("app.http.client.conn-manager.pool.max-total");
		properties.append("=");
		properties.append(connectionPoolMaxTotal);
		properties.append("\n");

		properties.append("app.http.client.conn-manager.pool.default-max-per-route");
		properties.append("=");
		properties.append(defaultMaxPerRoute);
		properties.append("\n");

		properties.append("app.http.client.customization-required");
		properties.append("=");
		properties.append(customizationRequired);
		return properties.toString();
	}
}
