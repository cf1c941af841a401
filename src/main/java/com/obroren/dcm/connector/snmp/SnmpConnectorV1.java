/*
 * Community-based SNMP version 1 connector that only chooses how the base-class session is
 * initialized; every request runs through AbstractSnmpConnector.
 */
package com.obroren.dcm.connector.snmp;

import com.obroren.dcm.connector.snmp.exception.SnmpException;
import com.obroren.dcm.connector.snmp.models.DeviceSnmpCredentials;

import org.snmp4j.mp.SnmpConstants;

public class SnmpConnectorV1 extends AbstractSnmpConnector {
	public SnmpConnectorV1(String ip, String community)
	  throws SnmpException {

	  super.initSnmpSession(ip, community, SnmpConstants.version1);
	 }

	 public SnmpConnectorV1(String ip,
		                               String community,
		                               int retries,
		                               int timeout)
	   throws SnmpException {

	    super.initSnmpSession(ip,
	                      community,
	                      SnmpConstants.version1,
	                      retries,
	                      timeout);
	 }

   public SnmpConnectorV1(String ip,
       DeviceSnmpCredentials credentials) throws SnmpException {
     // Zero in the credentials means not set and keeps the base defaults; these fields are
     // assigned before initSnmpSession because its three-argument overload builds the target from
     // them without resetting them.
     if(credentials.getRetries() != 0) {
       this.retries = credentials.getRetries();
     }
     if(credentials.getTimeout() != 0) {
       this.timeout = credentials.getTimeout();
     }
     super.initSnmpSession(ip, credentials.getCommunity(),
         SnmpConstants.version1);
   }

}
