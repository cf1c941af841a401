package com.obroren.swagger.model.supportsave;

/**
 * Request body naming the support-save files of the delete operation of SupportsaveApi.
 */
public class SupportSaveIds   {

}
