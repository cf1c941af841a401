/*
 * Carries a list of RADIUSConfig entries under the JSON key radius-server, with Response as the
 * root name when the mapper wraps roots. A null list is left out on writing.
 */
package com.obroren.dcm.connector.rest.dto.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

@JsonAutoDetect
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonRootName(value = "Response")
@JsonPropertyOrder({"radiusConfigs"})
public class RADIUSConfigResponse {
    
    @JsonProperty("radius-server")
    private List<RADIUSConfig> radiusConfigs;

    @JsonProperty("radius-server")
    public List<RADIUSConfig> getRadiusConfigs() {
      return radiusConfigs;
    }

    @JsonProperty("radius-server")
    public void setRadiusConfigs(List<RADIUSConfig> radiusConfigs) {
      this.radiusConfigs = radiusConfigs;
    }

    @Override
    public String toString() {
      // The text begins with the label RADIUSServerResponse rather than the class name, which
      // matters when searching logs for it.
      return "RADIUSServerResponse [radiusConfigs=" + radiusConfigs + "]";
    }
}
