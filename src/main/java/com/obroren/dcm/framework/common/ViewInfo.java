/*
 * Pairs a list of fabric ids with a list of host ids; the constructor and setters keep the given
 * list objects, so later outside changes to them show here.
 */
package com.obroren.dcm.framework.common;

import java.util.List;

public class ViewInfo {

    private List<Integer> fabricIds;

    private List<Integer> hostIds;

    public ViewInfo(List<Integer> fabricIds, List<Integer> hostIds){

        this.fabricIds = fabricIds;
        this.hostIds = hostIds;

    }

    public List<Integer> getFabricIds(){
        return fabricIds;
    }

    public void setFabricIds(List<Integer> fabricIds){
        this.fabricIds = fabricIds;
    }

    public List<Integer> getHostIds(){
        return hostIds;
    }

    public void seHostIds(List<Integer> hostIds){
        this.hostIds = hostIds;
    }
}
