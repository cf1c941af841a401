/*
 * Static helpers for calling other services over HTTP. They build http URIs from a host, port,
 * path and optional query parameters with Spring's UriComponentsBuilder, and they build
 * HttpHeaders and HttpEntity values carrying an Authorization header, optionally with one extra
 * header and a body. Each URI method starts from getUriComponentsBuilder, adds any query
 * parameters, then builds components marked as not yet encoded. The private constructor throws, so
 * no instance can be made, not even by reflection.
 */
package com.obroren.dcm.common.util;

import java.net.URI;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * @implNote: Contains all the helper methods realted to rest api and
 *            communication across services via rest.
 */
public final class RestUtil {

    /**
     * LOGGER
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(RestUtil.class);
    
    /**
     * Scheme for DCM services
     */
    private static final String SCHEME = "http";

    public static final URI buildURI(final String service, final String servicePort, final String path) {
        return getUriComponents(service, servicePort, path).toUri();
    }

    public static final String buildURIString(final String service, final String servicePort, final String path) {
        return getUriComponents(service, servicePort, path).toUriString();
    }

    /**
     * queryparams must not be null, since its forEach is called directly; an empty map adds
     * nothing.
     */
    public static final URI buildURI(final String service, final String servicePort, final String path,
            Map<String, List<Object>> queryparams) {
        return getUriComponents(service, servicePort, path, queryparams).toUri();
    }

    public static final String buildURIString(final String service, final String servicePort, final String path,
            Map<String, List<Object>> queryparams) {
        return getUriComponents(service, servicePort, path, queryparams).toUriString();
    }
    
    private static final UriComponents getUriComponents(final String service, final String servicePort,
            final String path, Map<String, List<Object>> queryparams) {
        UriComponentsBuilder uriComponentsBuilder = getUriComponentsBuilder(service, servicePort, path);
        // Each key gets every value in its list; for example {"id": [1, 2]} appends ?id=1&id=2.
        queryparams.forEach((k, v) -> uriComponentsBuilder.queryParam(k, v.toArray(new Object[v.size()])));
        // Built as not yet encoded: toUri then quotes illegal characters through java.net.URI,
        // while toUriString returns the raw text. A space in the path therefore becomes %20 in one
        // form but not in the other.
        return uriComponentsBuilder.build(false);
    }

    private static final UriComponents getUriComponents(final String service, final String servicePort,
            final String path) {
        UriComponentsBuilder uriComponentsBuilder = getUriComponentsBuilder(service, servicePort, path);
        return uriComponentsBuilder.build(false);
    }

    private static final UriComponentsBuilder getUriComponentsBuilder(final String service, final String servicePort,
            final String path) {
        // The scheme is always http.
        return UriComponentsBuilder.newInstance().scheme(SCHEME).host(service).port(servicePort).path(path);
    }

    public static final HttpHeaders buildHeaderWithAuthorization(final String authorizationHeaderValue) {
        HttpHeaders httpHeaders = new HttpHeaders();
        // add appends to the header's value list, so each call yields exactly one Authorization
        // value on a fresh HttpHeaders.
        httpHeaders.add(HttpHeaders.AUTHORIZATION, authorizationHeaderValue);
        return httpHeaders;
    }

    public static final HttpEntity<Void> buildHttpEntity(final String authorizationHeader) {
        return new HttpEntity<>(buildHeaderWithAuthorization(authorizationHeader));
    }
    
    public static final <T> HttpEntity<T> buildHttpEntity(final String authorizationHeader, final T body) {
        return new HttpEntity<>(body, buildHeaderWithAuthorization(authorizationHeader));
    }
    
    /**
     * Adds one extra header beside Authorization; the interceptor uses it to send
     * skipSessionExtension: true.
     */
    public static final HttpEntity<Void> buildHttpEntity(final String authorizationHeader, final String headerKey,
            final String headerValue) {
        return new HttpEntity<>(buildCustomHeaderWithAuthorization(authorizationHeader, headerKey, headerValue));
    }

    public static final HttpHeaders buildCustomHeaderWithAuthorization(final String authorizationHeaderValue,
            final String headerKey, final String headerValue) {
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.add(HttpHeaders.AUTHORIZATION, authorizationHeaderValue);
        httpHeaders.add(headerKey, headerValue);
        return httpHeaders;
    }
    private RestUtil() {
        // Throws even when called through reflection.
        throw new AssertionError("This is a static final util!");
    }

}
