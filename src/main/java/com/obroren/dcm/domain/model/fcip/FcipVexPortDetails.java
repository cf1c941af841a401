/*
 * Carries VEX port settings read from a switch: an enable flag, fabric id, interop mode and two
 * WWN strings. With no setters or constructor, the fields are filled only through deserialization
 * or reflection.
 */
package com.obroren.dcm.domain.model.fcip;

import java.io.Serializable;

/**
 * FCIP data read from a switch.
 */
public class FcipVexPortDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean enableVEX;
    private int portFabricId;
    private int portInteropmode;
    private String portWwn;
    private String switchWwn;

    public boolean getEnableVEX() {
        return enableVEX;
    }

    public int getPortFabricId() {
        return portFabricId;
    }

    public int getPortInteropmode() {
        return portInteropmode;
    }

    public String getPortWwn() {
        return portWwn;
    }

    public String getSwitchWwn() {
        return switchWwn;
    }
}
