package com.obroren.dcm.domain.model.fcp;

import java.io.Serializable;

/**
 * A fabric configuration policy (template): its id, name and description.
 */
public class FabricConfiguration implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Getters only. id, name and description are null unless filled outside this class, for
     * example on deserialization.
     */
    private Integer id;
    private String name;
    private String description;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
