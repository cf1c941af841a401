/*
 * Wraps one "member" value of unspecified shape, typed as Object so Jackson keeps whatever JSON it
 * finds there, whether object, array, string or number. A catch-all map keeps any other keys so
 * they are written back out.
 */
package com.obroren.dcm.policyconfig.common.domain.maps;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "member"
})
public class Members {
    // Jackson binds an untyped value to its default types, such as Map, List, String or Number, so
    // callers must check the type before casting.
    @JsonProperty("member")
    private Object member;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("member")
    public Object getMember()
    {
        return member;
    }

    @JsonProperty("member")
    public void setMember(Object member)
    {
        this.member = member;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    // A repeated input key keeps only the last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
    }
}
