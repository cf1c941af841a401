/*
 * Plain holder for a fabric's id, name, WWN, address and health status, with a static factory that
 * produces sample rows.
 */
package com.obroren.dcm.report.provider.fabric;

import java.util.ArrayList;
import java.util.List;

public class FabricInfo {

    public FabricInfo(long id, String name, String wwn, String ipAddr, long healthStatus) {
        this.id = id;
        this.name = name;
        this.wwn = wwn;
        this.ipAddr = ipAddr;
        this.healthStatus = healthStatus;
    }
    private long id;
    private String name;
    private String wwn;
    private String ipAddr;
    private long healthStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWwn() {
        return wwn;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public long getHealthStatus() {
        return healthStatus;
    }

    public void setHealthStatus(long healthStatus) {
        this.healthStatus = healthStatus;
    }

    /**
     * Returns a new list of ten rows with ids 0 to 9. Names and WWNs carry the same index as a
     * suffix, for example "Name 3" and "WWN 3", and every row has one shared address string and
     * health status 50.
     */
    public static List<FabricInfo> mockData() {
        List<FabricInfo> data = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            data.add(new FabricInfo(i, "Name " + i, "WWN " + i, "127.0.0.1", 50));
        }
        return data;
    }

}
