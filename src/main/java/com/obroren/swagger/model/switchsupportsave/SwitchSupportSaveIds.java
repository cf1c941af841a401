package com.obroren.swagger.model.switchsupportsave;

/**
 * Request body naming the support-save files of the delete operation of SwitchsupportsaveApi.
 */
public class SwitchSupportSaveIds   {

}
