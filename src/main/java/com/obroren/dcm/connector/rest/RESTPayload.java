/*
 * Chooses between XML and JSON mapping when the factory builds sessions.
 */
package com.obroren.dcm.connector.rest;

public enum RESTPayload {
    XML, JSON;
}
