/*
 * Gathers one LSAN zone's id, name, backbone fabric id, edge fabric id and its member keys; the
 * ids and name are set through setters, and the members are built up by repeated addMember calls.
 */
package com.obroren.dcm.domain.model.metasan;

import com.obroren.dcm.domain.model.zoning.LsanZoneMemberKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An LSAN zone as a backbone fabric reports it: its backbone and edge fabric, and its member ports.
 */
public class LsanZoneDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private Integer bbFabricId;
    private Integer edgeFabricId;
    /**
     * The list is created empty along with the object, so addMember never finds it null; it has no
     * getter or setter.
     */
    private List<LsanZoneMemberKey> members = new ArrayList<LsanZoneMemberKey>();

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getBbFabricId() {
        return bbFabricId;
    }

    public void setBbFabricId(Integer bbFabricId) {
        this.bbFabricId = bbFabricId;
    }

    public Integer getEdgeFabricId() {
        return edgeFabricId;
    }

    public void setEdgeFabricId(Integer edgeFabricId) {
        this.edgeFabricId = edgeFabricId;
    }


    /**
     * Appends the key in call order and checks nothing, so duplicates and null keys are kept as
     * they are given.
     */
    public void addMember(LsanZoneMemberKey member) {
        members.add(member);
    }
}
