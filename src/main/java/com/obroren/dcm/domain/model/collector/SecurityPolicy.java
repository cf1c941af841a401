/*
 * Holds the settings of one IPsec policy read from a switch: algorithm names, the Diffie-Hellman
 * group, the forward-secrecy flag, the policy type, two lifetime values and the virtual switch id.
 * Every field except the policy number is a primitive, so these read as 0 or 0.0 when never set.
 */
package com.obroren.dcm.domain.model.collector;

import java.io.Serializable;

/**
 * IPsec policy data read from a switch.
 */
public class SecurityPolicy implements Serializable {
    private static final long serialVersionUID = 1L;

    private String authenticationAlgorithm;
    private short diffieHellmanGroup;
    private String encryptionAlgorithm;
    private short perfectForwardPolicyEnabled;
    /**
     * Boxed Short, unlike the other short fields. It stays null until setPolicyNumber is called,
     * and getPolicyNumber then returns that null.
     */
    private Short policyNumber;
    private short policyType;
    private double securityAssocLife;
    private double securityAssocLifeInMb;
    private int virtualSwitchId;

    public void setAuthenticationAlgorithm(String authenticationAlgorithm) {
        this.authenticationAlgorithm = authenticationAlgorithm;
    }

    public void setDiffieHellmanGroup(short diffieHellmanGroup) {
        this.diffieHellmanGroup = diffieHellmanGroup;
    }

    public void setEncryptionAlgorithm(String encryptionAlgorithm) {
        this.encryptionAlgorithm = encryptionAlgorithm;
    }

    public void setPerfectForwardPolicyEnabled(short perfectForwardPolicyEnabled) {
        this.perfectForwardPolicyEnabled = perfectForwardPolicyEnabled;
    }

    public Short getPolicyNumber() {
        return policyNumber;
    }

    /**
     * Takes a primitive short that is autoboxed into the field, so this setter can never set the
     * number back to null.
     */
    public void setPolicyNumber(short policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setPolicyType(short policyType) {
        this.policyType = policyType;
    }

    public void setSecurityAssocLife(double securityAssocLife) {
        this.securityAssocLife = securityAssocLife;
    }

    public void setSecurityAssocLifeInMb(double securityAssocLifeInMb) {
        this.securityAssocLifeInMb = securityAssocLifeInMb;
    }

    public void setVirtualSwitchId(int virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }
}
