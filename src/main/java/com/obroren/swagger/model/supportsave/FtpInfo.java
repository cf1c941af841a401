package com.obroren.swagger.model.supportsave;

/**
 * FTP server details of SupportsaveApi.
 */
public class FtpInfo   {

}
