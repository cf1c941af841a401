package com.obroren.dcm.domain.model.ced;

import java.io.Serializable;

/**
 * Asset change payload of the FAS messages; only the members the messaging code reads.
 */
public class CedApplication implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until setId is called; nothing here checks the value.
     */
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
