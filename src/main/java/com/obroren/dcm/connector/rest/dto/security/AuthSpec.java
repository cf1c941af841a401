/*
 * Carries authentication settings as a JSON object with three hyphenated keys. Jackson fills it
 * through the annotated setters, writes it through the annotated getters, and skips members that
 * are null.
 */
package com.obroren.dcm.connector.rest.dto.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "activateNoLogOut", "primaryAuthLogMessages", "authenticationMode" })
public class AuthSpec {

    // Boolean wrappers let an absent key stay null and be omitted, where a primitive would default
    // to false and always be written.
    @JsonProperty("activate-no-log-out")
    private Boolean activateNoLogOut;

    @JsonProperty("primary-auth-log-messages")
    private Boolean primaryAuthLogMessages;

    // Starts as an empty string rather than null, so "authentication-mode" is written even when
    // never set. Only an explicit setAuthenticationMode(null) removes it from the output.
    @JsonProperty("authentication-mode")
    private String authenticationMode = "";

    @JsonProperty("activate-no-log-out")
    public Boolean getActivateNoLogOut() {
        return activateNoLogOut;
    }

    @JsonProperty("activate-no-log-out")
    public void setActivateNoLogOut(Boolean activateNoLogOut) {
        this.activateNoLogOut = activateNoLogOut;
    }

    @JsonProperty("primary-auth-log-messages")
    public Boolean getPrimaryAuthLogMessages() {
        return primaryAuthLogMessages;
    }

    @JsonProperty("primary-auth-log-messages")
    public void setPrimaryAuthLogMessages(Boolean primaryAuthLogMessages) {
        this.primaryAuthLogMessages = primaryAuthLogMessages;
    }

    @JsonProperty("authentication-mode")
    public String getAuthenticationMode() {
        return authenticationMode;
    }

    @JsonProperty("authentication-mode")
    public void setAuthenticationMode(String authenticationMode) {
        this.authenticationMode = authenticationMode;
    }

    @Override
    public String toString() {
        // The mode appears under the label authMode, so log text does not match the JSON key.
        return "AuthSpec [primaryAuthLogMessages=" + primaryAuthLogMessages + ", authMode=" + authenticationMode + "]";
    }
}
