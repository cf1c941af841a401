package com.obroren.dcm.san.model;

import com.obroren.dcm.domain.model.fabric.FabricDiscoveryPolicy;
import com.obroren.dcm.domain.model.fabric.FabricDiscoveryPolicyRule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to extract list of allowed and excluded IP addresses
 */
public class FabricDiscoveryPolicyContainer implements Serializable {
    /**
     * The value is fixed so that serialized forms stay readable; change it only when the stored
     * form is meant to break.
     */
    private static final long serialVersionUID = 10909090909L;

    private FabricDiscoveryPolicy fabricDiscoveryPolicy;
    private List<FabricDiscoveryPolicyRule> fabricDiscoveryPolicyRules;

    public FabricDiscoveryPolicyContainer(FabricDiscoveryPolicy fabricDiscoveryPolicy,
                                          List<FabricDiscoveryPolicyRule> fabricDiscoveryPolicyRules) {
        this.fabricDiscoveryPolicy = fabricDiscoveryPolicy;
        this.fabricDiscoveryPolicyRules = fabricDiscoveryPolicyRules;
    }

    /**
     * Getter for discoverAllMembers
     * @return Short
     */
    public Short getDiscoverAllMembers() {
        // With no policy set, the container behaves as if every member is discovered, so both
        // address lists come back empty.
        Short allMembers = 1;

        if (this.fabricDiscoveryPolicy != null) {
            // The policy's value is returned as is and may be null, in which case the comparisons
            // in the address getters unbox it and throw.
            allMembers = fabricDiscoveryPolicy.getDiscoverAllMembers();
        }

        return allMembers;
    }

    /**
     * Method to set discover all members bit
     * @param allMembers
     */
    public void setDiscoverAllMembers(Short allMembers) {
        // Without a policy the call is silently ignored, so getDiscoverAllMembers keeps reporting
        // 1.
        if (this.fabricDiscoveryPolicy != null) {
            this.fabricDiscoveryPolicy.setDiscoverAllMembers(allMembers);
        }
    }

    /**
     * Method to get the excluded IP Addresses from discovery policy rule
     *
     * @return List<String>
     */
    public List<String> getExcludedIPAddresses() {
        List<String> excludedAddresses = new ArrayList<String>();

        // Rules are only consulted when discovery is restricted; a value of 1 means no filtering,
        // so the result is an empty list. The rule list must be non-null here or the loop throws.
        if (getDiscoverAllMembers() != 1) {
            for (FabricDiscoveryPolicyRule rule : getFabricDiscoveryPolicyRules()) {
                // Only an excluded value of exactly 1 counts; any other value is neither excluded
                // here nor allowed below unless it is 0.
                if (rule.getExcluded() == 1) {
                    excludedAddresses.add(rule.getFilter());
                }
            }
        }

        return excludedAddresses;
    }

    /**
     * Method to get the allowed IP Addresses from discovery policy rule
     *
     * @return List<String>
     */
    public List<String> getAllowedIPAddresses() {
        List<String> includedAddresses = new ArrayList<String>();

        // Same gate as the excluded list, so allowed and excluded are both empty whenever all
        // members are discovered.
        if (getDiscoverAllMembers() != 1) {
            for (FabricDiscoveryPolicyRule rule : getFabricDiscoveryPolicyRules()) {
                // A rule with excluded equal to 0 is an allowed filter; the filter text is copied
                // unchanged, duplicates included.
                if (rule.getExcluded() == 0) {
                    includedAddresses.add(rule.getFilter());
                }
            }
        }

        return includedAddresses;
    }

    /**
     * @return the fabricDiscoveryPolicy
     */
    public FabricDiscoveryPolicy getFabricDiscoveryPolicy() {
        return fabricDiscoveryPolicy;
    }

    /**
     * @param fabricDiscoveryPolicyRule the fabricDiscoveryPolicy to set
     */
    public void setFabricDiscoveryPolicy(FabricDiscoveryPolicy fabricDiscoveryPolicyRule) {
        this.fabricDiscoveryPolicy = fabricDiscoveryPolicyRule;
    }

    /**
     * @return the fabricDiscoveryPolicyRules
     */
    public List<FabricDiscoveryPolicyRule> getFabricDiscoveryPolicyRules() {
        return fabricDiscoveryPolicyRules;
    }

    /**
     * @param fabricDiscoveryPolicyRules the fabricDiscoveryPolicyRules to set
     */
    public void setFabricDiscoveryPolicyRules(List<FabricDiscoveryPolicyRule> fabricDiscoveryPolicyRules) {
        this.fabricDiscoveryPolicyRules = fabricDiscoveryPolicyRules;
    }

    @Override
	public String toString() {
		return "FabricDiscoveryPolicyContainer [fabricDiscoveryPolicy="
				+ fabricDiscoveryPolicy + ", fabricDiscoveryPolicyRule="
				+ fabricDiscoveryPolicyRules + "]";
	}

}
