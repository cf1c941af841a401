package com.obroren.swagger.model.switchsupportsave;

/**
 * Field validation error of the operations of SwitchsupportsaveApi.
 */
public class ValidateField   {

}
