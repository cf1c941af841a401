/*
 * Mutable value pairing a switch UUID and a port UUID with a boolean status. Equality and hash
 * code use all three fields and treat null UUIDs as equal to each other. Changing any field after
 * the object is used as a hash key or set element changes its hash, so it can no longer be found
 * there.
 */
package com.obroren.dcm.san.util;

import java.util.UUID;

/**
 * Utility class to help with switch port state changes<br/>
 *
 */
public class SwitchPortState {

    private UUID switchGuid;
    private UUID switchPortGuid;
    private boolean status;

    /**
     * @return the switchGuid
     */
    public UUID getSwitchGuid() {
        return switchGuid;
    }

    /**
     * @param switchGuid the switchGuid to set
     */
    public void setSwitchGuid(UUID switchGuid) {
        this.switchGuid = switchGuid;
    }

    /**
     * @return the switchPortGuid
     */
    public UUID getSwitchPortGuid() {
        return switchPortGuid;
    }

    /**
     * @param switchPortGuid the switchPortGuid to set
     */
    public void setSwitchPortGuid(UUID switchPortGuid) {
        this.switchPortGuid = switchPortGuid;
    }

    /**
     * @return the status
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        result = prime * result + (status ? 1231 : 1237);
        result = prime * result + ((switchGuid == null) ? 0 : switchGuid.hashCode());
        result = prime * result + ((switchPortGuid == null) ? 0 : switchPortGuid.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing classes rather than using instanceof means a subclass instance is never equal
        // to a SwitchPortState.
        if (getClass() != obj.getClass())
            return false;
        SwitchPortState other = (SwitchPortState) obj;
        // Entries for the same switch and port but different status are unequal, so a set can hold
        // both states of one port.
        if (status != other.status)
            return false;
        if (switchGuid == null) {
            if (other.switchGuid != null)
                return false;
        } else if (!switchGuid.equals(other.switchGuid))
            return false;
        if (switchPortGuid == null) {
            if (other.switchPortGuid != null)
                return false;
        } else if (!switchPortGuid.equals(other.switchPortGuid))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "SwitchPortState [switchGuid=" + switchGuid + ", switchPortGuid=" + switchPortGuid + ", status=" + status
                + "]";
    }
}
