package com.obroren.swagger.model.switchsupportsave;

/**
 * Error body of the switch support-save operations of SwitchsupportsaveApi.
 */
public class ErrorResponse   {

}
