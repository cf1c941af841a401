/*
 * Splits a HierDiff, once and during construction, into per-class change lists. Members extra in
 * the argument become added objects, members missing in it become deleted ones, and keys of the
 * modified-members map become edited ones. The class key for each object comes from
 * getApplicableClassName, and a key's lists are created on first use by createChangeLists. Both
 * are subclass hooks that run from the constructor, before the subclass's own fields are
 * initialised. Totals per kind and each modified member's child HierDiff are kept for lookup.
 */
package com.obroren.dcm.common.util.hiercomp.jms;

import com.obroren.dcm.common.util.hiercomp.HierDiff;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A class that holds Diff result # of objects created, modified and deleted. The extends of the class will provide the objects that provided its deltas.
 */
public abstract class PublishableDiffResult {
	static Logger log= LoggerFactory.getLogger(PublishableDiffResult.class.getName());
	private HierDiff hd;

	/**
	 * Class name to its change lists; filled only by getOrCreateChangLists.
	 */
	private HashMap<String,  ObjChangeLists> changeListsMap;
	private HashMap<Object, HierDiff> childHierDiffs;
	/**
	 * Set true as the last step of populateDiffDetails, which the constructor always runs.
	 */
	private boolean populated = false;
	/**
	 * Totals are sizes of the whole diff sets, across all classes, and 0 when a set is null.
	 */
	private int countNewElements;
	private int countModifiedElements ;
	private int  countDeletedElements ;
	
	/**
	 * A null diff throws before any map exists; otherwise both maps are made before populating,
	 * since the lookups there need them.
	 */
	public PublishableDiffResult(HierDiff argHd) throws CommonJmsException{
		if (argHd == null){
			throw new CommonJmsException("Argument Diff is null, can not create diff result");
		} else {
			hd = argHd;
			changeListsMap = new HashMap<String, ObjChangeLists>();
			childHierDiffs = new HashMap<Object, HierDiff>();
			populateDiffDetails();
		}
	}
	
	protected abstract ObjChangeLists createChangeLists(String className);
	protected abstract String getApplicableClassName(Object node);

	/**
	 * Null for a class name with no changes.
	 */
	public final ObjChangeLists getChangeList(String className){
		return changeListsMap.get(className);
	}
	public int getCountDeletedElements() {
		return countDeletedElements;
	}

	public int getCountModifiedElements() {
		return countModifiedElements;
	}

	public int getCountNewElements() {
		return countNewElements;
	}

	/**
	 * The map's live key view, not a copy; a class appears only if at least one object of it
	 * changed.
	 */
	public Set<String> getDomainObjClassNames(){
		return changeListsMap.keySet();
	}
	
	/**
	 * Null for a node that was not modified, or whose map value was null or not a HierDiff.
	 */
	public final HierDiff getHierDiff(Object node){
		return childHierDiffs.get(node);
	}
	
	public final boolean isModified(String className){
		boolean result = false;
		if (className != null){
			ObjChangeLists objChangLists = changeListsMap.get(className);
			if (objChangLists != null){
				result = objChangLists.isModified();
			}
		}
		return result;
	}

	public boolean isPopulated(){
		return populated;
	}
	
	private void populateDiffDetails(){
		// new members: present in the argument but not in the original
		Set newMembers = hd.extraMembersInArg();
		if (newMembers != null){
			countNewElements = newMembers.size();
			if (countNewElements> 0) {
				log.debug("Found " +countNewElements+ " new objects");
				// Example: new members a and b both mapped to class X give one X entry with
				// addList [a, b] and countNewElements 2.
				for(Object nm: newMembers ) {
					ObjChangeLists ocl = getOrCreateChangLists(nm);
					 ocl.addNewObj(nm);
				}
			} else {
				log.debug("No new objects found");
			}
		} else {
			countNewElements = 0;
			log.debug("No new objects found");
		}
		
		Set missingMembers = hd.membersMissingInArg();
		if (missingMembers != null){
			countDeletedElements = missingMembers.size();
			if (countDeletedElements != 0) {
				log.debug("Found " +countDeletedElements + " objects missing");
				for(Object nm: missingMembers ) {
					ObjChangeLists ocl = getOrCreateChangLists(nm);
					ocl.addDeletedObj(nm);
				}
			} else {
				log.debug("No missing objects found");
			}
		} else {
			countDeletedElements = 0;
			log.debug("No missing objects found");

		}
		Map modifiedMembers= hd.modifiedMembersWithDifference();
		if (modifiedMembers != null){
			countModifiedElements = modifiedMembers.size();
					if (countModifiedElements != 0) {
						log.debug("Found " + countModifiedElements +  " objects modified");
						Iterator modMemIt = modifiedMembers.keySet().iterator();
						while(modMemIt.hasNext()) {
							Object mm = modMemIt.next();
							ObjChangeLists ocl = getOrCreateChangLists(mm);
							ocl.addEditList(mm);
							// The value is expected to be the child hier diff of the modified member; keep it for later lookup.
							try {
							 // Runs after addEditList, so a member stays in the edit list even
							 // when this cast fails and no child diff is kept.
							 HierDiff aChildHD = (HierDiff)modifiedMembers.get(mm);
							 if (aChildHD != null){
								 childHierDiffs.put(mm, aChildHD);
							 }
							} catch (ClassCastException cce){
								log.warn("Expected HierDiff of childre. Got error {0}", cce);
							}
						}
					} else {
						log.debug("No modified objects found");
					}
		} else {
			countModifiedElements = 0;
			log.debug("No modified objects found");

		}
		populated = true;
	}
	
	/**
	 * Each class name gets one change-lists object, created on its first member and reused for all
	 * later ones of any kind.
	 */
	private ObjChangeLists getOrCreateChangLists(Object nm) {
		String className = getApplicableClassName(nm);
		ObjChangeLists cl = changeListsMap.get(className); 
		if (cl == null) {
			cl = createChangeLists(className);
			changeListsMap.put(className, cl);
		} 
		return cl;
	}

	/**
	 * The adders are package-private, so only this package fills the lists; the getters hand out
	 * the live lists.
	 */
	public static class ObjChangeLists<E>{
		private String objClassName;
		private List<E> addList;
		private List<E> deleteList;
		private List<E> editList;
		
		public ObjChangeLists(String className){
			if (className != null){
				this.objClassName = className;
			} else {
				// A null class name falls back to the name of Object.
				objClassName = Object.class.getName();
			}
			addList = new ArrayList<E>();
			editList = new ArrayList<E>();
			deleteList = new ArrayList<E>();
		}
				
		void addNewObj(E o){
			this.addList.add(o);
		}
		void addDeletedObj(E o){
			this.deleteList.add(o);
		}
		void addEditList(E o){
			this.editList.add(o);
		}
		
		public List<E> getAddList(){
			return addList;
		}
		
		public List<E> getEditList(){
			return editList;
		}
		public List<E> getDeleteList(){
			return deleteList;
		}
		
		public String getClassName(){
			return objClassName;
		}
		
		/**
		 * True as soon as any of the three lists holds an element.
		 */
		public boolean isModified (){
			boolean result = false;
			if (addList.size()> 0 || editList.size() > 0 || deleteList.size() > 0){
				result= true;
			}
			return result;
		}
	}

}
