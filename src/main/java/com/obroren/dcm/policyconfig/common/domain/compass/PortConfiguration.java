package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.io.Serializable;
import java.util.Objects;

/**
 * PortConfiguration holds the port configuration parameters.
 * 
 *         <pre>
 * [portnamemode {native | numeric | [dynamic <text>]}]
 * [dynamic-dport {enable | disable}]
 * [dynamic-dport on-demand {enable | disable}]
 *         </pre>
 */
public class PortConfiguration extends ConfigurationElement implements Serializable {

    /**
     * Changing this value breaks deserialization of instances serialized under the current one.
     */
    private static final long serialVersionUID = 1L;
    private static final String CONFIG_KEY = "PortConfiguration";
    /**
     * Public, unlike the private key, so callers can read the type id without an instance.
     */
    public static final int CONFIG_SETTING_TYPE_ID = 26;

    /**
     * portnamemode {native | numeric | [dynamic <text>]} Required parameter. Default is dynamic. Activates port name mode.
     */
    private String portnameMode;
    /**
     * [dynamic <text>] The following field specifiers, in any order, are supported: FCPN: Manageability Pattern. 16 ampersand ('&&')
     * characters $: user input field DID: FC DID (hexadecimal) N: Switch user friendly name PD: Product name PN: FC PortName
     * (hexadecimal) u: User text inserted IDX: FC Port Index You enclose each field specifier in angle brackets ( < > ) and
     * separate consecutive field specifiers with two colon ( :: ) characters.
     */
    private String dynamicPortnameFormat;
    /**
     * dynamic-dport {enable | disable} Optional parameter. Enables dynamic distance extension over D_Port. The default is enabled.
     */
    private Boolean dynamicDPortEnabled;
    /**
     * dynamic-dport on-demand {enable | disable} Optional parameter. Enables on-demand distance extension over D_Port. The
     * default is enabled.
     */
    private Boolean onDemandDPortEnabled;

    @Override
    public String getConfigKey() {
        return CONFIG_KEY;
    }

    @Override
    public int getConfigSettingTypeId() {
        return CONFIG_SETTING_TYPE_ID;
    }

    /**
     * Primitive flag defaulting to false; it is left out of toString, hashCode and equals.
     */
    private boolean isSettingComplete;

    @Override
    public boolean isSettingComplete() {
        return isSettingComplete;
    }

    public void setSettingComplete(boolean isSettingComplete) {
        this.isSettingComplete = isSettingComplete;
    }

    /**
     * @return the portnameMode
     */
    public String getPortnameMode() {
        return portnameMode;
    }

    /**
     * @param portnameMode the portnameMode to set
     */
    public void setPortnameMode(String portnameMode) {
        this.portnameMode = portnameMode;
    }

    /**
     * @return the dynamicPortnameFormat
     */
    public String getDynamicPortnameFormat() {
        return dynamicPortnameFormat;
    }

    /**
     * @param dynamicPortnameFormat the dynamicPortnameFormat to set
     */
    public void setDynamicPortnameFormat(String dynamicPortnameFormat) {
        this.dynamicPortnameFormat = dynamicPortnameFormat;
    }

    /**
     * @return the dynamicDPortEnabled
     */
    public Boolean getDynamicDPortEnabled() {
        return dynamicDPortEnabled;
    }

    /**
     * @param dynamicDPortEnabled the dynamicDPortEnabled to set
     */
    public void setDynamicDPortEnabled(Boolean dynamicDPortEnabled) {
        this.dynamicDPortEnabled = dynamicDPortEnabled;
    }

    /**
     * @return the onDemandDPortEnabled
     */
    public Boolean getOnDemandDPortEnabled() {
        return onDemandDPortEnabled;
    }

    /**
     * @param onDemandDPortEnabled the onDemandDPortEnabled to set
     */
    public void setOnDemandDPortEnabled(Boolean onDemandDPortEnabled) {
        this.onDemandDPortEnabled = onDemandDPortEnabled;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Labels follow each value with no separator, so the output runs together, for example
        // "portnameMode: nativedynamicPortnameFormat: null".
        sb.append("portnameMode: ").append(portnameMode).append("dynamicPortnameFormat: ").append(dynamicPortnameFormat)
                .append("dynamicDPortEnabled: ").append(dynamicDPortEnabled).append("onDemandDPortEnabled: ")
                .append(onDemandDPortEnabled);
        return sb.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seed 11 differs from the seed 1 used by the other classes; hash values are not
        // comparable across these types.
        int result = 11;

        // Objects.hashCode maps null to 0, so a null field adds nothing beyond the multiply.
        result = prime * result + Objects.hashCode(portnameMode);
        result = prime * result + Objects.hashCode(dynamicPortnameFormat);
        result = prime * result + Objects.hashCode(dynamicDPortEnabled);
        result = prime * result + Objects.hashCode(onDemandDPortEnabled);

        return result;
    }

    /**
     * Requires the exact runtime class; all four fields must match, with null equal only to null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || getClass() != obj.getClass())
            return false;

        PortConfiguration other = (PortConfiguration) obj;
        if (portnameMode == null) {
            if (other.portnameMode != null)
                return false;
        } else if (!portnameMode.equals(other.portnameMode))
            return false;

        if (dynamicPortnameFormat == null) {
            if (other.dynamicPortnameFormat != null)
                return false;
        } else if (!dynamicPortnameFormat.equals(other.dynamicPortnameFormat))
            return false;

        // The extra check returns false when only the other side is null; Boolean.equals(null)
        // would also give false.
        if (dynamicDPortEnabled == null) {
            if (other.dynamicDPortEnabled != null)
                return false;
        } else if (other.dynamicDPortEnabled == null) {
            return false;
        } else {
            if (!dynamicDPortEnabled.equals(other.dynamicDPortEnabled))
                return false;
        }

        if (onDemandDPortEnabled == null) {
            if (other.onDemandDPortEnabled != null)
                return false;
        } else if (other.onDemandDPortEnabled == null) {
            return false;
        } else {
            if (!onDemandDPortEnabled.equals(other.onDemandDPortEnabled))
                return false;
        }
        return true;

    }

}
