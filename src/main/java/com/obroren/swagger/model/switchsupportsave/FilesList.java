package com.obroren.swagger.model.switchsupportsave;

/**
 * Generated support-save files, answer of the list operation of SwitchsupportsaveApi.
 */
public class FilesList   {

}
