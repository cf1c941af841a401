package com.obroren.dcm.domain.model.zoning;

import java.io.Serializable;

/**
 * The LSAN zone name tags of a fabric: the enforced tags and the speed tags.
 */
public class LsanTagConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Each tag set is one String; this class neither splits nor checks it.
     */
    private String enforceTags;
    private String speedTags;

    public String getEnforceTags() {
        return enforceTags;
    }

    public void setEnforceTags(String enforceTags) {
        this.enforceTags = enforceTags;
    }

    public String getSpeedTags() {
        return speedTags;
    }

    public void setSpeedTags(String speedTags) {
        this.speedTags = speedTags;
    }
}
