/*
 * Holds one reply listing fibre channel ports: Jackson binds the JSON array under the key
 * "fibrechannel" into a list of Fibrechannel objects, one per port.
 */
package com.obroren.dcm.connector.rest.dto.fcinterface;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

/**
 * FC Port details DTO.
 */
@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonRootName("Response")
@JsonPropertyOrder({"fibrechannel"})
public class FcInterfaceResponse {
   
    @JsonProperty("fibrechannel")
    private List<Fibrechannel> fibrechannel;

    // The annotation ties this getter to the "fibrechannel" key; without it Jackson would derive a
    // second property, fcPorts, from the method name.
    @JsonProperty("fibrechannel")
    public List<Fibrechannel> getFcPorts() {
        return fibrechannel;
    }
    @JsonProperty("fibrechannel")
    public void setFcPorts(List<Fibrechannel> fibrechannel) {
        this.fibrechannel = fibrechannel;
    }

    @Override
    public String toString() {
        return "FcInterfaceResponse [fcPorts=" + fibrechannel + "]";
    }	
}
