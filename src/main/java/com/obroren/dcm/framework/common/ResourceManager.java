/*
 * Singleton front over static resource-scope settings: an all-resources flag starting true, host
 * and product flags starting false, and fabric and host id lists starting empty. The lists have no
 * setters, so callers fill or clear them through the references the getters return, and every
 * later caller sees those changes.
 */
package com.obroren.dcm.framework.common;

import java.util.ArrayList;
import java.util.List;

public class ResourceManager {

	private static boolean allResources = true;
	private static List<Integer> resourceFabricList = new ArrayList<Integer>();
	private static List<Integer> resourceHostList = new ArrayList<Integer>();
	private static boolean hasAllHosts = false;
	private static boolean allProducts = false;
		
	private static class ResourceManagerHolder{
		private static ResourceManager instance = new ResourceManager();
	}
 
	public static final ResourceManager getInstance() {
		return ResourceManagerHolder.instance;
	}

	public void setAllResourceFlag(boolean flag){
		allResources = flag;
	}
	
	public List<Integer> getFabricList(){
		return resourceFabricList;
	}
	
        public List<Integer> getHostList(){
                return resourceHostList;
        }

	public boolean isAllResourceAvailable(){
		return allResources;
	}
	
         public boolean hasAllHosts(){
                return hasAllHosts;
         }
	
         public void setHasAllHosts(boolean flag){
		hasAllHosts = flag;
         }
  
         public boolean isAllProducts() {
             return allProducts;
         }

         public void setAllProducts(boolean enabled) {
             ResourceManager.allProducts = enabled;
         }
}
