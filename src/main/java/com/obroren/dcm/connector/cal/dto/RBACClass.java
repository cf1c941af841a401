/*
 * Builds an access-control entry from a response's property map: the "Class" property gives the
 * class name and the "acl" property's NameValue list gives a map from role to permission level.
 * Each ACL value is read as comma-separated text, role first, then permission letters. Levels are
 * 2 for M, 1 for V and 0 for N, and the highest letter present wins. Permissions stay null when
 * the ACL list is null or empty.
 */
package com.obroren.dcm.connector.cal.dto;

import com.obroren.dcm.connector.cal.CALUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RBACClass implements Serializable {
    private String className;
    private Map<String,Integer> permissions;    
    public RBACClass(Map<String,Property> properties) {
        //className
        this.setClassName(CALUtil.getPropertyStringValue(properties, "Class"));
        
        //permissions
        Property acl = properties.get("acl");
        // Reads the pairs, not the plain values, so an "acl" property built from plain strings
        // gives an empty list and no permissions.
        List<com.obroren.dcm.domain.NameValue> aclList = acl.getNameValues();
        if(aclList!=null && aclList.size()>0){
            this.setPermissions(getPermissionMap(aclList));
        }        
    }

    public String getClassName() {
        return this.className;
    }
    public void setClassName(String className ) {
        this.className = className;
    }
    public Map<String,Integer> getPermissions() {
        return this.permissions;
    }
    public void setPermissions(Map<String,Integer> permissions ) {
        this.permissions = permissions;
    }
    
    /**
     * Example: the entry value "ops, V, M" splits into "ops", " V", " M"; the letters trim to {V,
     * M}, M wins, so "ops" maps to 2.
     */
    private Map<String, Integer> getPermissionMap(List aclList){
        Map<String,Integer>permissionMap = new HashMap<String,Integer>();
        String value;
        String[] values;
        String role=null;
        Set permissionSet = new HashSet();
        String permission;        
        for(int i=0;i<aclList.size();i++){
         com.obroren.dcm.domain.NameValue nv = (com.obroren.dcm.domain.NameValue) aclList.get(i);
         value  =   nv.getValue();
         if(value !=null && value.trim().length()>0){
             values =value.split(",");
             // A value without a comma has no permission part and is skipped.
             if(values.length < 2){
                 continue;
             }
             permissionSet = new HashSet();
             role=null;
             for(int j=0;j<values.length;j++){
                 if(j==0){
                     if(values[j]!=null&&values[j].trim().length()>0){
                         // The role is kept untrimmed, so " ops" and "ops" become different keys.
                         role =values[j];    
                     }                 
                 }
                 else{
                     permission = values[j];
                     if(permission !=null && permission.trim().length()>0){
                         permissionSet.add(permission.trim());
                     }
                 }
             }
         }
         // M (modify) = 2, V (view) = 1, N (none) = 0
         int p=-1;
         // Checked in order M, V, N, so the highest level present wins; letters other than these
         // leave p at -1.
         if(permissionSet.contains("M"))
         {
             p=2;
         }
         else if(permissionSet.contains("V"))
         {
             p=1;
         }
         else if(permissionSet.contains("N"))
         {
             p=0;
         }
         // Only entries with a role and a recognised letter are stored; a later entry for the same
         // role overwrites the earlier one.
         if(role!=null && role.trim().length()>0 && p!=-1){
             permissionMap.put(role,new Integer(p));
         }
        }
        return permissionMap;
    }
}
