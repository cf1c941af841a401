/*
 * Wraps one AuthSpec under the key "auth-spec" inside a root object named "Response", the same
 * pattern as the other response holders in these packages.
 */
package com.obroren.dcm.connector.rest.dto.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRootName;

@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonRootName("Response")
@JsonPropertyOrder("authSpec")
public class AuthSpecResponse {

    /**
     * A null AuthSpec omits the key rather than writing null.
     */
    @JsonProperty("auth-spec")
    private AuthSpec authSpec;

    @JsonProperty("auth-spec")
    public AuthSpec getAuthSpec() {
        return authSpec;
    }

    @JsonProperty("auth-spec")
    public void setAuthSpec(AuthSpec authSpec) {
        this.authSpec = authSpec;
    }

    @Override
    public String toString() {
        return "AuthSpecResponse [authSpec=" + authSpec + "]";
    }
}
