/*
 * Holds the settings for alert handling: the actions allowed when a threshold triggers and the
 * email recipients for the email action. Both lists bind to JSON through annotated accessors, and
 * a null list is left out of the output. Value equality over both lists lets two configurations be
 * compared or used as hash keys.
 */
package com.obroren.dcm.policyconfig.common.domain.maps;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

/**
 * Model class for Maps settings
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "enabledActions",
    "emailAddresses"
})
public class MapsSettingsConfig implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Null until set, so the key is omitted on write; the getter returns the stored list, not a
    // copy.
    @JsonProperty("enabledActions")
    @JsonPropertyDescription("List of allowable actions that can be taken on the switch when a threshold is triggered.")
    private List<EnabledAction> enabledActions = null;
    @JsonProperty("emailAddresses")
    @JsonPropertyDescription("List of email addresses to which MAPS alerts must be delivered for EMAIL action.")

    private List<String> emailAddresses = null;

    @JsonProperty("enabledActions")
    public List<EnabledAction> getEnabledActions()
    {
        return enabledActions;
    }

    @JsonProperty("enabledActions")
    public void setEnabledActions(List<EnabledAction> enabledActions)
    {
        this.enabledActions = enabledActions;
    }

    @JsonProperty("emailAddresses")
    public List<String> getEmailAddresses()
    {
        return emailAddresses;
    }

    @JsonProperty("emailAddresses")
    public void setEmailAddresses(List<String> emailAddresses)
    {
        this.emailAddresses = emailAddresses;
    }

    // Folds both lists' hash codes with the multiplier 31, a null list counting as 0, matching
    // equals so equal configurations hash alike; changing a list after the object is used as a
    // hash key changes its hash.
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((emailAddresses == null) ? 0 : emailAddresses.hashCode());
        result = prime * result + ((enabledActions == null) ? 0 : enabledActions.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses instanceof rather than a class comparison, so a subclass instance can compare equal
        // to a base instance.
        if (!(obj instanceof MapsSettingsConfig)) {
            return false;
        }
        MapsSettingsConfig other = (MapsSettingsConfig) obj;
        // Lists compare element by element in order, so the same addresses in another order are
        // not equal; EnabledAction elements compare by their own equals.
        if (emailAddresses == null) {
            if (other.emailAddresses != null) {
                return false;
            }
        } else if (!emailAddresses.equals(other.emailAddresses)) {
            return false;
        }
        if (enabledActions == null) {
            if (other.enabledActions != null) {
                return false;
            }
        } else if (!enabledActions.equals(other.enabledActions)) {
            return false;
        }
        return true;
    }
}
