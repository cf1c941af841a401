/*
 * Extends ZoneDb with a config id and three content strings, so one object carries the full ZoneDb
 * record plus its content. These content fields are separate from ZoneDbContent, and nothing
 * copies values between the two types. The class keeps its own serialVersionUID, so its serialized
 * form is versioned apart from that of ZoneDb.
 */
package com.obroren.dcm.domain.model.zoning;

import java.io.Serializable;

/**
 * A zone database with its content as the switch holds it: the defined, active and TI zone strings.
 */
public class ZoneDbInfo extends ZoneDb implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer configId;
    private String activeContent;
    private String definedContent;
    private String tiZoneContent;

    public Integer getConfigId() {
        return configId;
    }

    public void setConfigId(Integer configId) {
        this.configId = configId;
    }

    public String getActiveContent() {
        return activeContent;
    }

    public void setActiveContent(String activeContent) {
        this.activeContent = activeContent;
    }

    public String getDefinedContent() {
        return definedContent;
    }

    public void setDefinedContent(String definedContent) {
        this.definedContent = definedContent;
    }

    public String getTiZoneContent() {
        return tiZoneContent;
    }

    public void setTiZoneContent(String tiZoneContent) {
        this.tiZoneContent = tiZoneContent;
    }
}
