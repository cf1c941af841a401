package com.obroren.swagger.model.switchsupportsave;

/**
 * Request body of the send operation of SwitchsupportsaveApi.
 */
public class SendRequest   {

}
