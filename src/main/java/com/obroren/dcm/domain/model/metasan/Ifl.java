/*
 * Holds one Ifl record as read from a switch: the backbone and edge fabric ids, the port WWN on
 * each side, bbPidFormat, the bbEdTov and bbRaTov values and a row id, each set through its own
 * setter.
 */
package com.obroren.dcm.domain.model.metasan;

import java.io.Serializable;

/**
 * FC routing data read from a switch.
 */
public class Ifl implements Serializable {
    private static final long serialVersionUID = 1L;

    private int bbEdTov;
    private int bbFabricId;
    /**
     * bbPidFormat is a short, so a caller holding an int must cast it, and any value outside
     * -32768..32767 wraps.
     */
    private short bbPidFormat;
    private String bbPortWwn;
    private int bbRaTov;
    private int edgeFabricId;
    private String edgePortWwn;
    private int id;

    public void setBbEdTov(int bbEdTov) {
        this.bbEdTov = bbEdTov;
    }

    public void setBbFabricId(int bbFabricId) {
        this.bbFabricId = bbFabricId;
    }

    public void setBbPidFormat(short bbPidFormat) {
        this.bbPidFormat = bbPidFormat;
    }

    /**
     * The backbone port WWN and the edge port WWN are the only values here that can be read back.
     */
    public String getBbPortWwn() {
        return bbPortWwn;
    }

    public void setBbPortWwn(String bbPortWwn) {
        this.bbPortWwn = bbPortWwn;
    }

    public void setBbRaTov(int bbRaTov) {
        this.bbRaTov = bbRaTov;
    }

    public void setEdgeFabricId(int edgeFabricId) {
        this.edgeFabricId = edgeFabricId;
    }

    public String getEdgePortWwn() {
        return edgePortWwn;
    }

    public void setEdgePortWwn(String edgePortWwn) {
        this.edgePortWwn = edgePortWwn;
    }

    public void setId(int id) {
        this.id = id;
    }
}
