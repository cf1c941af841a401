package com.obroren.swagger.model.supportsave;

/**
 * Answer of the generate operation of SupportsaveApi.
 */
public class SupportSaveResponse   {

}
