/*
 * Defines the contract for an HTTP session: open and close bracket its use, and each verb has a
 * short form and a full form that takes route parameter, query string and header maps. Every
 * request method returns a Response parameterized by the requested class and reports failures as
 * RestException.
 */
package com.obroren.dcm.connector.rest;

import com.obroren.dcm.connector.rest.response.Response;

import java.util.Map;

/**
 * GET and HEAD take no body object; post, put, delete, options and patch each accept one, which
 * RestSession serializes with its mapper.
 */
public interface Session {

    /**
     * In RestSession this delegates login to the session's authenticator.
     */
    void open() throws RestException;

    /**
     * Counterpart of open; in RestSession it delegates logout to the same authenticator.
     */
    void close() throws RestException;
	
    <T> Response<T> get(String url, Class<T> clazz) throws RestException;
    
    <T> Response<T> get(String url, Map<String, String> headersMap, Class<T> clazz) throws RestException;
    
    <T> Response<T> get(String url, Map<String, String> routeParamsMap, Map<String, String> queryStringMap, Map<String, String> headersMap, Class<T> clazz) throws RestException;

    <T> Response<T> head(String url, Class<T> clazz) throws RestException;
    
    <T> Response<T> head(String url, Map<String, String> routeParamsMap, Map<String, String> queryStringMap, Map<String, String> headersMap, Class<T> clazz) throws RestException;

    <T> Response<T> post(String url, Object bodyObject, Class<T> clazz) throws RestException;
    
    <T> Response<T> post(String url, Map<String, String> routeParamsMap, Map<String, String> queryStringMap, Map<String, String> headersMap, Object bodyObject, Class<T> clazz) throws RestException;

    <T> Response<T> put(String url, Object bodyObject, Class<T> clazz) throws RestException;
    
    <T> Response<T> put(String url, Map<String, String> routeParamsMap, Map<String, String> queryStringMap, Map<String, String> headersMap, Object bodyObject, Class<T> clazz) throws RestException;

    <T> Response<T> delete(String url, Object bodyObject, Class<T> clazz) throws RestException;
    
    <T> Response<T> delete(String url, Map<String, String> routeParamsMap, Map<String, String> queryStringMap, Map<String, String> headersMap, Object bodyObject, Class<T> clazz) throws RestException;

    <T> Response<T> options(String url, Object bodyObject, Class<T> clazz) throws RestException;
    
    <T> Response<T> options(String url, Map<String, String> routeParamsMap, Map<String, String> queryStringMap, Map<String, String> headersMap, Object bodyObject, Class<T> clazz) throws RestException;

    <T> Response<T> patch(String url, Object bodyObject, Class<T> clazz) throws RestException;
    
    <T> Response<T> patch(String url, Map<String, String> routeParamsMap, Map<String, String> queryStringMap, Map<String, String> headersMap, Object bodyObject, Class<T> clazz) throws RestException;
}
