/*
 * Serializable record of one switch's configure outcome: its id, the response text and the Spring
 * HttpStatus returned for it, set and read through plain accessors; toString prints all three
 * fields for logging.
 */
package com.obroren.dcm.helper;

import java.io.Serializable;

import org.springframework.http.HttpStatus;

public class ConfigureResponse implements Serializable{
			private static final long serialVersionUID = 1L;
			private int switchId;
			private String switchConfigureResponse;
			/**
			 * HttpStatus is an enum, so this field serializes by constant name along with the rest
			 * of the object.
			 */
			private HttpStatus switchConfigureResponseCode;
			
			 public int getSwitchId() {
				return switchId;
			}
			public void setSwitchId(int switchId) {
				this.switchId = switchId;
			}
			public String getSwitchConfigureResponse() {
				return switchConfigureResponse;
			}
			public void setSwitchConfigureResponse(String switchConfigureResponse) {
				this.switchConfigureResponse = switchConfigureResponse;
			}
			public HttpStatus getSwitchConfigureResponseCode() {
				return switchConfigureResponseCode;
			}
			public void setSwitchConfigureResponseCode(HttpStatus switchConfigureResponseCode) {
				this.switchConfigureResponseCode = switchConfigureResponseCode;
			}
			
			@Override
				public String toString() {
				return "ConfigureResponse [switchId=" + switchId + ", switchConfigureResponse="
						+ switchConfigureResponse + ", switchConfigureResponseCode=" + switchConfigureResponseCode
						+ "]";
			}
			 
	 }
