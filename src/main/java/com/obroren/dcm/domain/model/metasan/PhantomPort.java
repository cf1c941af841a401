/*
 * Holds one phantom port as read from a switch: its WWN, port id and port number, its type and
 * phantomType, its speed and maxSpeed, its backbone fabric, its virtual switch and a row id, each
 * set through its own setter.
 */
package com.obroren.dcm.domain.model.metasan;

import java.io.Serializable;

/**
 * FC routing data read from a switch.
 */
public class PhantomPort implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * bbFabricId and id are ints and read 0 until they are set, while maxSpeed, phantomType, speed
     * and virtualSwitchId are Integer and stay null.
     */
    private int bbFabricId;
    private int id;
    private Integer maxSpeed;
    private Integer phantomType;
    private String portId;
    /**
     * portNumber is a short, so an int port number must be cast, and any value past 32767 wraps to
     * a negative one.
     */
    private short portNumber;
    private Integer speed;
    private String type;
    private Integer virtualSwitchId;
    private String wwn;

    public void setBbFabricId(int bbFabricId) {
        this.bbFabricId = bbFabricId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxSpeed(Integer maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setPhantomType(Integer phantomType) {
        this.phantomType = phantomType;
    }

    public void setPortId(String portId) {
        this.portId = portId;
    }

    public void setPortNumber(short portNumber) {
        this.portNumber = portNumber;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVirtualSwitchId(Integer virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }
}
