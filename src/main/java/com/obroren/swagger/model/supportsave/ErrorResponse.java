package com.obroren.swagger.model.supportsave;

/**
 * Error body of the operations of SupportsaveApi.
 */
public class ErrorResponse   {

}
