package com.obroren.swagger.model.supportsave;

/**
 * Request body of the send operation of SupportsaveApi.
 */
public class SendRequest   {

}
