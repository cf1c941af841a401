package com.obroren.swagger.model.supportsave;

/**
 * Support-save files, answer of the list operation of SupportsaveApi.
 */
public class SupportSaveList   {

}
