package com.obroren.dcm.domain.model.config;

import java.io.Serializable;

/**
 * What a configuration download to a switch takes: the source configuration (FC or CEE) and whether it only
 * validates.
 */
public class ConfigParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum SourceConfigType {
        FC, CEE
    }

    /**
     * A new instance has srcConfigType and both configurations null and params false, meaning not
     * only validation.
     */
    private SourceConfigType srcConfigType;
    private String baseCfg;
    private String baseCeeCfg;
    private boolean params;

    public SourceConfigType getSrcConfigType() {
        return srcConfigType;
    }

    public String getBaseCfg() {
        return baseCfg;
    }

    public String getBaseCeeCfg() {
        return baseCeeCfg;
    }

    /**
     * @return true to only validate the configuration
     */
    public boolean getParams() {
        return params;
    }
}
