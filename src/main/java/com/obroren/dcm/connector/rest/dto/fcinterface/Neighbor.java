/*
 * Binds the nested neighbor object of a port, whose "wwn" key holds an array of strings, into a
 * list.
 */
package com.obroren.dcm.connector.rest.dto.fcinterface;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"wwn"})

public class Neighbor {
    
    @JsonProperty("wwn")
    private List<String> wwn;

    // Returns the stored list itself, so a caller that changes it changes this object; the result
    // is null when the key was absent.
    public List<String> getWwn() {
        return wwn;
    }

    public void setWwn(List<String> wwn) {
        this.wwn = wwn;
    }

    @Override
    public String toString() {
        return "Neighbor Wwns [wwn=" + wwn + "]";
    }
}
