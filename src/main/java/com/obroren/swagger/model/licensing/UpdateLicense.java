package com.obroren.swagger.model.licensing;

/**
 * Request body of the activate, renew and update license operations of LicenseApi.
 */
public class UpdateLicense   {

}
