/*
 * Pairs a zone alias with its own list of ZoneAliasMemberWrapper entries. The super constructor
 * copies only ID, name and zone DB ID, so the inherited member map starts empty.
 */
package com.obroren.dcm.zoning.common.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Model class represent zone alias and all zone member and it's physical address.
 */
public class ZoneAliasWrapper extends ZoneAliasEx implements Serializable{

    private static final long serialVersionUID = 1L;
    
    public ZoneAliasWrapper(ZoneAliasEx aliasEx){
        super(aliasEx);
    }

    private List<ZoneAliasMemberWrapper> aliasMembers = new ArrayList<ZoneAliasMemberWrapper>();
    
    /**
     * Returns the live list, which keeps duplicates and insertion order.
     */
    public List<ZoneAliasMemberWrapper> getAliasMembersWrap(){
        return aliasMembers;
    }
    
    public void addAliasMembers(List<ZoneAliasMemberWrapper> aliasMembers){
        this.aliasMembers.addAll(aliasMembers);
    }
    
    public void addAliasMember(ZoneAliasMemberWrapper aliasMembers){
        this.aliasMembers.add(aliasMembers);
    }

}
