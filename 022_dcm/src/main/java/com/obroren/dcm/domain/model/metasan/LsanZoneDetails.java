package com.obroren.dcm.domain.model.metasan;

import com.obroren.dcm.domain.model.zoning.LsanZoneMemberKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An LSAN zone as a backbone fabric reports it: its backbone and edge fabric, and its member ports.
 * FC routing data read from a switch.
 */
public class LsanZoneDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private Integer bbFabricId;
    private Integer edgeFabricId;
    private List<LsanZoneMemberKey> members = new ArrayList<LsanZoneMemberKey>();

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
    private int bbFabricId;
    private int edgeFabricId;
    private int id;

    public int getBbFabricId() {
        return bbFabricId;

    public void setBbFabricId(int bbFabricId) {
        this.bbFabricId = bbFabricId;

    public int getEdgeFabricId() {
        return edgeFabricId;

    public void setEdgeFabricId(Integer edgeFabricId) {
        this.edgeFabricId = edgeFabricId;

    public void setEdgeFabricId(int edgeFabricId) {
        this.edgeFabricId = edgeFabricId;

    public int getId() {

    public void setId(int id) {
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


    public void addMember(LsanZoneMemberKey member) {
        members.add(member);
    }
}
