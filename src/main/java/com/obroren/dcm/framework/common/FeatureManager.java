/*
 * Keeps process-wide feature and permission settings in static fields that callers fill through
 * the static setters and read through the singleton or the static getters. Feature support is a
 * membership test on the supported id list, and a feature's permission is a lookup in the rbac
 * map, with 0 when the id is absent. The instance holds no state of its own, so every caller sees
 * the same values whichever way it reaches them.
 */
package com.obroren.dcm.framework.common;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeatureManager {

    @SuppressWarnings("unused")
    private static final Logger logger = LoggerFactory.getLogger(FeatureManager.class.getName());

    private static Map<Integer, Integer> rbacMap;

    private static Map<Integer, String> privilegeMap;

    private static List<Integer> aorList;

    /**
     * Starts empty, so isFeatureSupported answers false before setup; setSupportedFeatures stores
     * the caller's list object itself.
     */
    private static List<Integer> supportedFeatures = new ArrayList<Integer>();

    private static boolean sanPrivilege;

    private static boolean ipPrivilege;

    private static boolean dashboardPrivilege;

    private static boolean sanProduct;

    private static boolean ipProduct;

    private static boolean hostProduct;

    private static boolean isAMPSwitchSupported = false;

    /**
     * Holder class: the JVM builds the instance when getInstance first touches this class, and
     * class initialization makes that happen once.
     */
    private static class FeatureManagerHolder {
        private static FeatureManager instance = new FeatureManager();

    }

    private FeatureManager() {

    }

    public static final FeatureManager getInstance() {
        return FeatureManagerHolder.instance;
    }

    /**
     * False for every feature until setSupportedFeatures names the supported ones.
     */
    public boolean isFeatureSupported(int featureId) {
        // contains compares by equals, so a boxed id matches a stored Integer of the same value;
        // e.g. a list [1001] gives true for 1001 and false for 10001.
        return supportedFeatures.contains(new Integer(featureId));
    }

    public static void setSupportedFeatures(List<Integer> features) {
        supportedFeatures = features;
    }

    public static void setRbacMap(Map<Integer, Integer> map) {
        rbacMap = map;
    }

    public Map<Integer, String> getPrivilegeMap() {
        return privilegeMap;
    }

    public static void setPrivilegeMap(Map<Integer, String> map) {
        privilegeMap = map;
    }

    public List<Integer> getAorList() {
        return aorList;
    }

    public static void setAorList(List<Integer> aors) {
        aorList = aors;
    }

    public static void setSanPrivilege(boolean hasSanPrivilege) {
        sanPrivilege = hasSanPrivilege;
    }

    public static boolean getSanPrivilege() {
        return sanPrivilege;
    }

    public static void setIpPrivilege(boolean hasIpPrivilege) {
        ipPrivilege = hasIpPrivilege;
    }

    public static boolean getIpPrivilege() {
        return ipPrivilege;
    }

    public static boolean getDashboardPrivilege() {
        return dashboardPrivilege;
    }

    public static void setDashboardPrivilege(boolean hasdashboardPrivilege) {
        dashboardPrivilege = hasdashboardPrivilege;
    }

    public static void setSanProduct(boolean hasSanProduct) {
        sanProduct = hasSanProduct;
    }

    public static boolean getSanProduct() {
        return sanProduct;
    }

    public static void setIpProduct(boolean hasIpProduct) {
        ipProduct = hasIpProduct;
    }

    public static boolean getIpProduct() {
        return ipProduct;
    }

    public static void setHostProduct(boolean hasHostProduct) {
        hostProduct = hasHostProduct;
    }

    public static boolean getHostProduct() {
        return hostProduct;
    }

    public Map<Integer, Integer> getRbacMap() {
        return rbacMap;
    }

    public int getFeaturePermission(int featureNumber) {
        Integer featurePermission;
        // setRbacMap must run first: while rbacMap is still null, this get throws
        // NullPointerException.
        featurePermission = rbacMap.get(new Integer(featureNumber));
        // A missing key gives 0; e.g. with the map {5=2}, feature 5 yields 2 and feature 7 yields
        // 0.
        if (featurePermission != null) {
            return featurePermission;
        }
        return 0;
    }

    public static boolean isAMPSwitchSupported() {
        // Nothing in this class assigns the field, so this returns its initial false.
        return isAMPSwitchSupported;
    }

    /**
     * Prints whether features 1001 and 10001 are supported.
     */
    public static void main(String[] args) {
        FeatureManager fm = FeatureManager.getInstance();
        System.out.println("Feature 1001" + fm.isFeatureSupported(1001));
        System.out.println("Feature 10001" + fm.isFeatureSupported(10001));
    }
}
