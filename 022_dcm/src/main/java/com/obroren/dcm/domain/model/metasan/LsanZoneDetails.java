package com.obroren.dcm.domain.model.metasan;

import java.io.Serializable;
import com.obroren.dcm.domain.model.zoning.LsanZoneMemberKey;
import java.util.ArrayList;
import java.util.List;

/**
 * FC routing data read from a switch.
 */
public class LsanZoneDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    private int bbFabricId;
    private int edgeFabricId;
    private int id;
    private String name;
    private List<LsanZoneMemberKey> members = new ArrayList<LsanZoneMemberKey>();

    public int getBbFabricId() {
        return bbFabricId;
    }

    public void setBbFabricId(int bbFabricId) {
        this.bbFabricId = bbFabricId;
    }

    public int getEdgeFabricId() {
        return edgeFabricId;
    }

    public void setEdgeFabricId(Integer edgeFabricId) {
        this.edgeFabricId = edgeFabricId;
    }

    public void setEdgeFabricId(int edgeFabricId) {
        this.edgeFabricId = edgeFabricId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addMember(LsanZoneMemberKey member) {
        members.add(member);
    }
}
