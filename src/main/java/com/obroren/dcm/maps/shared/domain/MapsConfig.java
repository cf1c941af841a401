/*
 * Holds the MAPS e-mail alert settings: recipient list, sender address, relay IP, SMTP domain, an
 * actions value and an FPI monitoring flag. It is a serializable bean filled through setters.
 * equals decides field by field whether two settings match and logs why they differ, and toString
 * renders the settings for logs.
 */
package com.obroren.dcm.maps.shared.domain;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.List;

/**
 * MAPS configurations includes Email addresses, Relay IP, SMTP Domain  and Actions
 *
 * An entity representing MAPS configurations.
 *
 */
public class MapsConfig implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final Logger LOG = LoggerFactory.getLogger(MapsConfig.class.getName());
    private List<String> emailAddressList;
    private String relayIP;
    /**
     * A single sender address string, filled by setFromemailAddressList; equals compares it
     * ignoring case.
     */
    private String fromemailAddressList;
    private String domainName;
    /**
     * Compared by int value in equals, so two distinct Integer objects that both hold 3 count as
     * equal.
     */
    private Integer actions;
    /**
     * Left out of equals, so two configs that differ only in this flag compare equal; toString
     * still prints it.
     */
    private Integer fpiMonitoringEnabled;

    public List<String> getEmailAddressList() {
        return emailAddressList;
    }

    public void setEmailAddressList(List<String> emailAddressList) {
        this.emailAddressList = emailAddressList;
    }

    public String getRelayIP() {
        return relayIP;
    }

    public void setRelayIP(String relayIP) {
        this.relayIP = relayIP;
    }

    public String getFromemailAddressList() {
        return fromemailAddressList;
    }

    public void setFromemailAddressList(String senderEmailAddress) {
        this.fromemailAddressList = senderEmailAddress;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public Integer getActions() {
        return actions;
    }

    public void setActions(Integer actions) {
        this.actions = actions;
    }
    
    public Integer getFpiMonitoringEnabled() {
		return fpiMonitoringEnabled;
	}

	public void setFpiMonitoringEnabled(Integer fpiMonitoringEnabled) {
		this.fpiMonitoringEnabled = fpiMonitoringEnabled;
	}

	/**
	 * Checks run in a fixed order and stop at the first mismatch, which is logged with both
	 * values. The list, string and actions fields of this object must be non-null, because each
	 * comparison dereferences them.
	 */
	@Override
    public boolean equals(Object obj) {
        if (this == obj) {
            LOG.debug("Same object, return TRUE");
            return true;
        }

        if (obj == null) {
            LOG.debug("Object null, return FALSE");
            return false;
        }

        if (!(obj instanceof MapsConfig)) {
            LOG.debug("Object not instanceof, return FALSE");
            return false;
        }
        MapsConfig rhs = (MapsConfig) obj;
        // The recipient lists are compared element by element, in order.
        if (!emailAddressList.equals(rhs.emailAddressList)) {
            LOG.debug("Email Address list not equal, return FALSE({0}, {1})", emailAddressList,
                    rhs.emailAddressList);
            return false;
        }

        // Sender, relay and domain are matched ignoring case, so "SMTP" and "smtp" count as the
        // same value.
        if (!fromemailAddressList.equalsIgnoreCase(rhs.fromemailAddressList)) {
            LOG.debug("fromemailAddressList not equal, return FALSE({0},{1})", fromemailAddressList, rhs.fromemailAddressList);
            return false;
        }

        if (!relayIP.equalsIgnoreCase(rhs.relayIP)) {
            LOG.debug("RelayIP not equal, return FALSE({0},{1})", relayIP, rhs.relayIP);
            return false;
        }

        if (!domainName.equalsIgnoreCase(rhs.domainName)) {
            LOG.debug("DomainName not equal, return FALSE({0},{1})", domainName, rhs.domainName);
            return false;
        }

        // The other config's actions must be non-null as well, because intValue is called on it.
        if (actions.intValue() != rhs.actions.intValue()) {
            LOG.debug("Actions not equal, return FALSE({0},{1})", actions, rhs.actions);
            return false;
        }

        LOG.debug("Rules EQUAL, return TRUE");
        return true;
    }

    @Override
    public String toString() {
        // Every recipient is followed by a comma, so a two-entry list gives
        // "EmailAddresses=a,b,RelayIP=..." and an empty list gives "EmailAddresses=RelayIP=...".
        // The recipient list must be non-null, because the loop iterates over it.
        StringBuilder sb = new StringBuilder();
        sb.append("EmailAddresses=");
        for (String email : emailAddressList) {
            sb.append(email).append(",");
        }
        sb.append("RelayIP=").append(relayIP);
        sb.append(",Fromemailaddress=").append(fromemailAddressList);
        sb.append(",DomainName=").append(domainName);
        sb.append(",Actions=").append(actions);
        sb.append(", FPI Monitoring Enabled=").append(fpiMonitoringEnabled);
        return sb.toString();
    }

}
