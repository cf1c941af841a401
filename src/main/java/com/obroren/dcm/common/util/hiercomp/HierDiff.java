package com.obroren.dcm.common.util.hiercomp;

import com.obroren.dcm.common.util.hiercomp.helper.HierCompDelegationHelper;
import com.obroren.dcm.common.util.hiercomp.helper.HierCompHelper;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class HierDiff {
	private static final Logger log = LoggerFactory
			.getLogger(HierDiff.class);

	protected Object m_objSelf;
	protected Object m_objLastCompared;
	protected HierCompHelper m_objHelper;

	private boolean m_boolPropDifferent;

	private Set m_objPropsOfSelfMissingInArg;

	private Set m_objPropsOfArgMissingInSelf;

	private HashMap<String,Object> m_objDifferingProperties;

	private boolean m_boolMemberDifferent;

	private Set m_objMembersOfSelfMissingInArg;

	private Set m_objMemebersOfArgMissingInSelf;

	private Hashtable m_objModifiedMembers;

	private HierDiffStore m_objDiffStore;

	// just ued to track the action instead of hard coded strings
	public static final String M_STR_REF_UNCHANGED = HierDiffAction.UNCHANGED.valueOf();
	public static final String M_STR_REF_MODIFIED = HierDiffAction.MODIFIED.valueOf();
	public static final String M_STR_REF_NEWADD = HierDiffAction.NEWADD.valueOf();
	public static final String M_STR_REF_NEWADD_LINK = HierDiffAction.NEWADD_LINK.valueOf();
	public static final String M_STR_REF_DELETE = HierDiffAction.DELETE.valueOf();
	public static final String M_STR_REF_DELETE_LINK = HierDiffAction.DELETE_LINK.valueOf();
	
	/**
	 * Default ordering used by getSortedRecors: additions and new links first, then modifications,
	 * then link removals and finally deletions. This lets links refer to objects that already
	 * exist and removes links before their objects.
	 */
	public static final String[] M_STR_STD_ACTION_ORDER = new String[] { M_STR_REF_NEWADD,
			M_STR_REF_NEWADD_LINK, M_STR_REF_MODIFIED, M_STR_REF_DELETE_LINK, M_STR_REF_DELETE };

	private TransformationStore m_objRecStore;

	private boolean m_boolSelfCreate = false;

	private boolean m_boolTrackHierDiff = false;

	private HierDiff(boolean createDiffStore) {
		m_objPropsOfSelfMissingInArg = new HashSet();
		m_objPropsOfArgMissingInSelf = new HashSet();
		m_objDifferingProperties = new HashMap();

		m_objMembersOfSelfMissingInArg = new HashSet();
		m_objMemebersOfArgMissingInSelf = new HashSet();
		m_objModifiedMembers = new Hashtable();
		if (createDiffStore) {
			m_objDiffStore = new HierDiffStore();
		}
	}
	
	/**
	 * The shared store is reused when given, so nested diffs see one action table. Both self and
	 * helper must be non-null.
	 */
	private HierDiff(Object self, HierCompHelper helper, HierDiffStore diffStore) throws HierCompException{
		// Do not create diff store
		this(false);
		if (diffStore != null){
			m_objDiffStore = diffStore;
		} else {
			m_objDiffStore = new HierDiffStore();
		}
		if (self != null && helper != null) {
			m_objSelf = self;
			m_objHelper = helper;
		} else {
			throw new HierCompException("Argument self and/or helper is null");
		}
	}

	protected HierDiff() {
		this(true);
	}

	public HierDiff(Object self, HierCompHelper helper) throws HierCompException {
		this(self,helper,null);
	}

	// It is assumed that HierComparable object always uses delegation based helper
	public HierDiff(HierComparable self) throws HierCompException{
		// The delegation helper is used here for every HierComparable self.
		this(self,new HierCompDelegationHelper());
	}
	

	/*
	 * API to check if object is different. Returns true when object is
	 * different from the argument.
	 * 
	 * Returns false either when this is same as argument, or invoked before any
	 * diff computation
	 */
	public final boolean areDifferent() {
		return (m_boolPropDifferent || m_boolMemberDifferent);
	}

	/*
	 * Clear Diff related infos in this.
	 */
	public void clearDiff() {
		clearDiffInfo();
		m_objDiffStore.clear();
	}

	/*
	 * API to identify what and which properties are different in the argument.
	 * The outcome can be checked with @see HierDiff#areDifferent()
	 * 
	 * argument value can be null
	 */
	public final void computeDifference(Object arg) throws HierCompException {
		m_objLastCompared = arg;
		clearDiffInfo();
		if (arg != null) {
			log.trace("Computing difference between self:" + m_objSelf
					+ " and argument: " + arg);
			compareProperties(arg);
			log.trace("Are Properties different? " + m_boolPropDifferent);
			compareMemebers(arg);
			log.trace("Are Members different?  " + m_boolMemberDifferent);
			if (areDifferent()) {
				log.debug("Found argument different");
				m_objDiffStore.updateReference(m_objSelf, M_STR_REF_MODIFIED);
			} else {
				log.debug("Found argument unchanged");
				m_objDiffStore.updateReference(m_objSelf, M_STR_REF_UNCHANGED);
			}
		} else {
			log.trace("Argument is null for comparision");

			if (m_boolTrackHierDiff) {
				log.trace("Will compute tracking diff for argument {0}",
						m_objSelf);
				HierDiffAction trackingActionEnum = computeTrackingDiff(
						m_objSelf, M_STR_REF_DELETE);
				// Analyse the action and determine what to do
				switch (trackingActionEnum) {
				case DELETE:
					m_boolPropDifferent = true;
					m_boolMemberDifferent = true;
					// The member set is replaced by the helper's own set instead of the cleared
					// one. Later clearDiffInfo calls clear that returned set as well.
					m_objMembersOfSelfMissingInArg = m_objHelper
							.getMembers(m_objSelf);
					m_objDiffStore.updateReferencesRecursively(m_objSelf,
							M_STR_REF_DELETE);
					break;
				case MODIFIED:
					m_objDiffStore.updateReference(m_objSelf,
							M_STR_REF_MODIFIED);
					// The argument is null here, so compareMemebers goes through its "argument has
					// no members" branch for every member of self.
					compareMemebers(arg);
					break;
				case UNCHANGED:
					log.trace("There is no change in the self due to tracking properties. If any are applicable, those must be having right properties already. Same for it's children nodes.");
					m_objDiffStore.updateReference(m_objSelf,
							M_STR_REF_UNCHANGED);
					break;
				default:
					log
							.warn("Tracking diff calcaulation implies wrong DB action");
				}

			} else {
				log
						.trace("Tracking is not on, object {0} slated for deletion",
								m_objSelf);
				m_boolPropDifferent = true;
				m_boolMemberDifferent = true;
				m_objMembersOfSelfMissingInArg = m_objHelper
						.getMembers(m_objSelf);
				m_objDiffStore.updateReference(m_objSelf, M_STR_REF_DELETE);
			}

		}
	}

	public Vector<Transformation> createTransformations(String[] actionOrder,
			String[] classOrder) {
		m_objRecStore = new TransformationStore();
		if (areDifferent()) {
			// There are some differences
			createTransformations(m_objSelf, this, null, M_STR_REF_MODIFIED);
		}
		return m_objRecStore.getSortedRecors(actionOrder, classOrder);
	}

	public Vector<Transformation> createTransformations(String[] classOrder) {
		return createTransformations(M_STR_STD_ACTION_ORDER, classOrder);
	}

	/**
	 * Only sets the flag and returns the record. The record is not added to the transformation
	 * store.
	 */
	public Transformation createSelfTransformation(Object entity,
			String action, Object modifications, Object parent) {
		m_boolSelfCreate = true;
		return new Transformation(entity, action, modifications, parent);
	}

	/**
	 * This method returns the set of extra members present in the argument. If
	 * <code>this</code> and argument are same, this method will return empty set.
	 * 
	 * @return
	 */
	public final Set extraMembersInArg() {
		return Collections.unmodifiableSet(m_objMemebersOfArgMissingInSelf);
	}

	/**
	 * This method returns the set of extra properties present in the argument. If
	 * <code>this</code> and argument are same, this method will return empty set.
	 * 
	 * @return
	 */
	public final Set extraPropsInArg() {
		return Collections.unmodifiableSet(m_objPropsOfArgMissingInSelf);
	}

	public String getDiffAction(Object arg) {
		return m_objDiffStore.getDiffAction(arg);
	}

	public String getDiffActionRepresentation() {
		return m_objDiffStore.getDiffActionRepresentation();
	}

	public String getDiffRepresentation() {
		return getDiffRep("0");
	}

	public HierCompHelper getHierCompHelper() {
		return m_objHelper;
	}

	/**
	 * This method returns Hashtable whose keys are self objects and values are
	 * objects with equivalent members as corresponding self object. If there
	 * are no such objects, returns an empty map.
	 * 
	 * @return
	 */
	public Hashtable getObjectsWithEqMembers() {
		return m_objDiffStore.getObjectsWithEqMembers();
	}

	/**
	 * This method returns Hashtable whose keys are self objects and values are
	 * objects with equivalent properties as corresponding self object. If there
	 * are no such objects, returns an empty map.
	 * 
	 * @return
	 */
	public Hashtable getObjectsWithEqProperties() {
		return m_objDiffStore.getObjectsWithEqProperties();
	}

	public Object getSelf() {
		return m_objSelf;
	}
	
	/**
	 * Returns true if a transformation has been created explicitly through
	 * createSelfTransformation.
	 * @return
	 */
	public boolean isSelfCreated(){
		return m_boolSelfCreate;
	}

	/**
	 * This api returns true if the properties or the members of this
	 * HierDiff's self reference are different from the compared argument.
	 * 
	 * @return
	 */
	public boolean isSelfModified() {
		if (!m_boolPropDifferent && !m_boolMemberDifferent)
			return false;
		return true;
	}

	public final boolean isTrackingOn() {
		return m_boolTrackHierDiff;
	}

	/* API to check if this members are different from the argument. */
	public final boolean membersDifferent() {
		return m_boolMemberDifferent;
	}

	/**
	 * This method returns the set of members present in this hierarchical
	 * component but missing in the corresponding argument. If
	 * <code>this</code> and argument are same, this method will return empty set.
	 * 
	 * @return
	 */
	public final Set membersMissingInArg() {
		return Collections.unmodifiableSet(m_objMembersOfSelfMissingInArg);
	}

	/**
	 * Returns map of members of self having difference with corresponding
	 * members of argument. This method returns empty map if there are no such
	 * members present in self whose counterpart having some difference with
	 * members in this hierarchical component.
	 * 
	 * The keys of the map are members of this hierarchical component and values
	 * are instances of HierDiff.
	 * 
	 * @return
	 */
	public final Map modifiedMembersWithDifference() {
		return Collections.unmodifiableMap(m_objModifiedMembers);
	}

	/**
	 * Returns a map where keys represents a set of properties of self hierarchical
	 * component which are differing with the corresponding properties of
	 * argument. In case of same properties, the map will not contain them as
	 * keys. This map isempty if and only if there is no difference between
	 * properties of any nature.
	 * 
	 * @return
	 */
	public final Map modifiedPropsWithDifference() {
		return Collections.unmodifiableMap(m_objDifferingProperties);
	}

	/* API to check if this properties are different from the argument. */
	public final boolean propertiesDifferent() {
		return m_boolPropDifferent;
	}

	/**
	 * This method returns the set of properties present in this hierarchical
	 * component but missing in the corresponding argument. If
	 * <code>this</code> and argument are same, this method will return empty set.
	 * 
	 * @return
	 */
	public final Set propsMissingInArg() {
		return Collections.unmodifiableSet(m_objPropsOfSelfMissingInArg);
	}
	
	protected HierDiff newInstance(Object self, HierCompHelper helper,
			HierDiffStore diffStore) throws HierCompException{
		return new HierDiff(self,helper,diffStore);
	}

	protected void setHelper(HierCompHelper helper) {
		this.m_objHelper = helper;
	}

	protected void setSelf(Object self) {
		this.m_objSelf = self;
	}

	protected final void trackDifferences(boolean val) {
		m_boolTrackHierDiff = val;
	}

	private void clearDiffInfo() {
		m_boolPropDifferent = false;
		m_boolMemberDifferent = false;
		m_objPropsOfSelfMissingInArg.clear();
		m_objPropsOfArgMissingInSelf.clear();
		m_objDifferingProperties.clear();

		m_objMembersOfSelfMissingInArg.clear();
		m_objMemebersOfArgMissingInSelf.clear();
		m_objModifiedMembers.clear();
	}

	/**
	 * Quick comparison can settle the outcome without walking each property. When it reports the
	 * properties as different, every property of the argument except the excluded ones is reported
	 * as changed. Any other result falls through to a property-by-property comparison.
	 */
	private void compareProperties(Object arg) {
		int quickPropComparison = m_objHelper.quickPropertyComparison(m_objSelf, arg);
		if (quickPropComparison == HierCompConstants.QuickPropertyComparison.PROPERTIES_NOT_DIFFERENT.ordinal()) {
			log.trace("Quick comparison on properties with self {0} and argument{1} found that properties are same",m_objSelf,arg);
			// There are no differences between the self and the argument. 
			m_boolPropDifferent = false;
		} else if(quickPropComparison == HierCompConstants.QuickPropertyComparison.PROPERTIES_DIFFERENT.ordinal()) {
			log.trace("Quick comparison on properties with self {0} and argument{1} found that properties are different",m_objSelf,arg);
			m_boolPropDifferent = true;
			// In this case we can consider argument as modified record
			m_objDifferingProperties.putAll(m_objHelper.getProperties(arg));
			Set excludedProps = m_objHelper.getExcludedProperties(arg);
			if(excludedProps != null && excludedProps.size() > 0) {
				for(Object anExcludedProperty : excludedProps) {
					m_objDifferingProperties.remove(anExcludedProperty);
				}
			}
		} else {
		// There you go. We need to proceed with normal flow.
		log
				.trace(
						"Proceeding with each property comparison between {0} and  {1} since quick property comparison is not supported.",
						m_objSelf, arg);
		m_boolPropDifferent = false;
		Map selfPropMap = m_objHelper.getProperties(m_objSelf);
		Iterator selfPropIt;
		Set selfProperties = selfPropMap.keySet();
		Set selfExProp = m_objHelper.getExcludedProperties(m_objSelf);

		Map argPropMap = m_objHelper.getProperties(arg);
		Set argProperties = argPropMap.keySet();
		Set argExProp = m_objHelper.getExcludedProperties(arg);

		log.trace("List of properties for self object class {0} are {1}",
				m_objSelf.getClass().getName(), selfProperties);
		log.trace("List of excluded properties for self object class {0} are {1}",
				m_objSelf.getClass().getName(), selfExProp);
		log.trace("List of properties for argument object class {0} are {1}",
				m_objSelf.getClass().getName(), argProperties);
		log.trace("List of excluded properties for argument object class {0} are {1}",
				m_objSelf.getClass().getName(), argExProp);

		for (selfPropIt = selfProperties.iterator(); selfPropIt.hasNext();) {
			String aProp = (String) selfPropIt.next();
			// check if both self and argument both have this property
			if (argProperties.contains(aProp)) {
				// Both self and argument have the property value

				Object selfPropVal = selfPropMap.get(aProp);
				Object argPropVal = argPropMap.get(aProp);
				log
						.trace(
								"Comparing property {0} with self value {1} and arg value {2} for object {3}",
								new Object[] { aProp, selfPropVal, argPropVal, m_objSelf });

				// A property excluded on either side is never reported as differing, but it is
				// still removed from the argument's key set, so it also does not count as an extra
				// argument property.
				if ((!selfExProp.contains(aProp) && !argExProp.contains(aProp))
						&& !m_objHelper.isEqual(m_objSelf, aProp, argPropVal)) {
					log.trace("Values of property \"" + aProp + "\""
							+ " are different. \n" + "SelfPropVal="
							+ selfPropVal + "\n" + "ArgPropVal=" + argPropVal);

					m_objDifferingProperties.put(aProp, argPropVal);
					m_boolPropDifferent = true;
				}
				// This removes entries from the key set of the map returned by the helper.
				// Whatever is left afterwards counts as properties present only in the argument.
				// If the helper's map cannot be modified, this line throws.
				argProperties.remove(aProp);
			} else {
				// Argument does not have the property
				m_objPropsOfSelfMissingInArg.add(aProp);
				m_boolPropDifferent = true;
			}
		}

		// collect the properties which the self does not have
		// but the argument has

		if (!argProperties.isEmpty()) {
			m_objPropsOfArgMissingInSelf.addAll(argProperties);
			m_boolPropDifferent = true;
		}
		}

		// Runs after the plain comparison, so tracking properties can add to the differing map and
		// mark the properties as different even when quick comparison found them equal.
		if (m_boolTrackHierDiff) {
			log.trace("Will compute tracking diff for argument {0}", m_objSelf);
			HierDiffAction trackingActionEnum = computeTrackingDiff(m_objSelf,
					M_STR_REF_MODIFIED);
			switch (trackingActionEnum) {
			case MODIFIED:
				m_objDiffStore.updateReference(m_objSelf, M_STR_REF_MODIFIED);
				break;
			case UNCHANGED:
				log
						.trace("No change in the argument due to tracking properties, if those are applicable.");
				break;
			default:
				log.warn("Tracking diff calcaulation implies wrong DB action");
			}
		} else {
			log
					.trace("Tacking is off, comparision of tracking properties is ingored anyways.");
		}
		// The equal-properties pair is recorded only after the tracking check, so tracking changes
		// can keep a pair out of the table.
		if (!m_boolPropDifferent){
			m_objDiffStore.addObjectsWithEqProperties(m_objSelf,arg);
		}

	}

	/**
	 * Matches each self member to an argument member by its key property values. Matched pairs are
	 * compared recursively through the store. Unmatched self members are deleted, or resolved by
	 * tracking when it is on. Argument members left over are new additions. An argument member is
	 * removed from the helper's set once matched, so whatever remains is the set of new members.
	 */
	private void compareMemebers(Object arg) throws HierCompException {
		// Computes the member set difference
		m_boolMemberDifferent = false;
		Set selfMembers = m_objHelper.getMembers(m_objSelf);
		Set argMembers = m_objHelper.getMembers(arg);
		// Should check whether both are non empty sets
		if (selfMembers != null && !selfMembers.isEmpty()) {
			Iterator selfMembersIt = selfMembers.iterator();

			// Now check if self has some member whose corresponding
			// element in the argument has modified
			// or does not exist

			// Collect all the members of self which are either modified or not
			// present in the argument set
			if (argMembers != null && !argMembers.isEmpty()) {
				// Both self and arg hhave some members
				while (selfMembersIt.hasNext()) {
					Object aMemberOfSelf = selfMembersIt.next();
					// Matching uses only the key properties, so two members with equal keys pair
					// up even if their other properties differ, and that difference surfaces in
					// the recursive diff instead.
					Object aMemberOfArg = m_objHelper.getMember(arg,
							getKeyPropValues(aMemberOfSelf));
					if (aMemberOfArg != null) {
						// Case A

						// compute difference between this two members
						// Recursive call
						log.trace("Recursive call");
						HierDiff diff = m_objDiffStore.getMemberDiff(
								aMemberOfSelf, aMemberOfArg);
						if (diff != null && diff.areDifferent()) {
							log.trace("Found diff among members ");
							// Both are HierarchicalComparable, so they are
							// different
							m_objModifiedMembers.put(aMemberOfSelf, diff);
							m_boolMemberDifferent = true;
						} else {
							log.trace("No diff found among members");
						}
						argMembers.remove(aMemberOfArg);
						log.trace("Removed member {0}", aMemberOfArg);
					} else {
						// Case A1
						log
								.trace("Found member of self missing in arg - A "
										+ getKeyPropValues(aMemberOfSelf));

						// Case A1
						// If we have tracking on then
						// call computeTracking diff to fetch more details
						if (m_boolTrackHierDiff) {
							log
									.trace("Tracking is on, we will mark all members too - A1");
							// A null argument makes the nested diff go through its own deletion or
							// tracking path, and the action it records is read back below.
							HierDiff diff = m_objDiffStore.getMemberDiff(
									aMemberOfSelf, null);
							if (diff != null && diff.areDifferent()) {
								// get the diff action
								String diffAction = m_objDiffStore
										.getDiffAction(aMemberOfSelf);
								// either the member is unchanged/added/deleted
								// in DB
								if (diffAction != null) {
									HierDiffAction hda = HierDiffAction
											.getActionEnum(diffAction);
									switch (hda) {
									case DELETE:
										m_objMembersOfSelfMissingInArg
												.add(aMemberOfSelf);
										m_boolMemberDifferent = true;
										break;
									case MODIFIED:
										m_objModifiedMembers.put(
												aMemberOfSelf, diff);
										m_boolMemberDifferent = true;
										break;
									case UNCHANGED:
										// Do nothing
										break;
									default:
										log
												.warn("Unexpected error, can nod get diffaction for an existing member, case C1.a");
									}
								} else {
									log
											.warn("Unexpected error, can nod get diffaction for an existing member, case C1.b");
								}
							} else {
								// Something must be wrong?
								log
										.warn("Unexpected error that no difference found - in while loop, case C1; tracking case");
							}
						} else {
							// DEFAULT CASE DELETE ?
							m_objMembersOfSelfMissingInArg.add(aMemberOfSelf);
							m_objDiffStore.updateReferencesRecursively(
									aMemberOfSelf, M_STR_REF_DELETE);
							m_boolMemberDifferent = true;
						}
					}
				}
				// End of while loop

				// Now arg may have members which are newly added
				if (!argMembers.isEmpty()) {
					log.trace("Found members of arg missing in self - B, count "
							+ argMembers.size());
					// add all of them in argument missing member set
					m_objMemebersOfArgMissingInSelf.addAll(argMembers);
					m_boolMemberDifferent = true;
					// New members are recorded as NEWADD recursively, but the store's merge rules
					// keep any existing UNCHANGED or MODIFIED entry. This is how
					// getCorrectDiffAction later turns such an addition into a link.
					m_objDiffStore.updateReferencesAll(argMembers,
							M_STR_REF_NEWADD);
				} else {
					log
							.trace("For all members of arguments, equivalent self members have been found and those are compared.");
				}
			} else {
				// Case C->Argument does not have any members but self has
				log.trace("Argument does not have any members - C");
				if (m_boolTrackHierDiff) {
					log
							.trace("Tracking is on, we will mark all members too - C1");
					// If we have tracking diff on
					// we will mark all members too
					// This as if action will be performed on each of the
					// members

					while (selfMembersIt.hasNext()) {
						Object aMemberOfSelf = selfMembersIt.next();
						HierDiff diff = m_objDiffStore.getMemberDiff(
								aMemberOfSelf, null);
						if (diff != null && diff.areDifferent()) {
							// get the diff action
							String diffAction = m_objDiffStore
									.getDiffAction(aMemberOfSelf);
							// either the member is unchanged/added/deleted in
							// DB
							if (diffAction != null) {
								HierDiffAction hda = HierDiffAction
										.getActionEnum(diffAction);
								switch (hda) {
								case DELETE:
									m_objMembersOfSelfMissingInArg
											.add(aMemberOfSelf);
									m_boolMemberDifferent = true;
									break;
								case MODIFIED:
									m_objModifiedMembers.put(aMemberOfSelf,
											diff);
									m_boolMemberDifferent = true;
									break;
								case UNCHANGED:
									// Do nothing
									break;
								default:
									log
											.warn("Unexpected error, can nod get diffaction for an existing member, case C1.a");
								}
							} else {
								log
										.warn("Unexpected error, can nod get diffaction for an existing member, case C1.b");
							}
						} else {
							// Something must be wrong?
							log
									.debug("Unexpected error that no difference found - in while loop, case C1; tracking case");
						}

					}
				} else {
					// DEFAULT CASE DELETE ?
					m_objMembersOfSelfMissingInArg.addAll(selfMembers);
					m_boolMemberDifferent = true;
					m_objDiffStore
							.updateReferencesAll(selfMembers, M_STR_REF_DELETE);
				}
			}
		} else {
			// Case D->Self does not have any members but argument has
			if (argMembers != null && !argMembers.isEmpty()) {
				log.trace("Found members of arg missing in self - D");
				m_objMemebersOfArgMissingInSelf.addAll(argMembers);
				m_boolMemberDifferent = true;
				m_objDiffStore.updateReferencesAll(argMembers, M_STR_REF_NEWADD);
			} else {
				// Both self and arg does not have any members
				// We do not have objects with no members?
				log
						.trace("There are no members for self and argument is either null or does not have any members. We say members are equivalent.");
				m_boolMemberDifferent = false;
			}
		}

		// A null argument never records an equal-members pair, even when neither side has members.
		if (!m_boolMemberDifferent && arg != null){
			m_objDiffStore.addObjectsWithEqMembers(m_objSelf,arg);
		}

	}

	/**
	 * Computes the tracking action of the given object from its tracking
	 * properties for the proposed action.
	 * 
	 * @param aMemberOfSelf
	 * @param action
	 * @return
	 */
	private HierDiffAction computeTrackingDiff(Object aMemberOfSelf,
			String action) {

		HierDiffAction trackingAction = HierDiffAction.getActionEnum(action);
		// Check with tracking properties for further
		Map<String, Object> trackingProperties = m_objHelper.getTrackingProperties(
				aMemberOfSelf, action);
		log.trace("Got tracking properties for object {0} as {1}",
				aMemberOfSelf, trackingProperties);

		Object tractActObj = null;
		if (trackingProperties != null) {
			tractActObj = trackingProperties.remove("trackingAction");
		}

		if (tractActObj != null && trackingProperties.size() > 0) {
			trackingAction = HierDiffAction.getActionEnum(tractActObj);
			m_objDifferingProperties.putAll(trackingProperties);
			m_boolPropDifferent = true;
		} else // There are no changes in tracking properties
		{
			log.trace("No changes in tracking properties of arg {0} ",
					aMemberOfSelf);
			trackingAction = HierDiffAction.UNCHANGED;
		}

		return trackingAction;
	}
	
	private void createAddDelTransForMembers(Object entity, String entityAction){
		// create transformations for its members with same action
		Set memSet = m_objHelper.getMembers(entity);
		if (memSet != null) {
			Iterator it = memSet.iterator();
			while (it.hasNext()) {
				Object aMember = it.next();
				createTransformations(aMember, null, entity, entityAction);
			}
		}		
	}

	/**
	 * Walks the diff tree and emits records, first replacing the proposed action with the one from
	 * getCorrectDiffAction. Plain DELETE and NEWADD also emit the matching link record for the
	 * same parent and then recurse into all members with that action. MODIFIED requires a
	 * differing diff and recurses into added, deleted and modified members.
	 */
	private void createTransformations(Object entity, HierDiff diff,
			Object parent, String entAct) {
		log.trace("Entity " + getKeyPropRepresentation(entity) + " Proposed Action:"
				+ entAct + " HierDiff: " + diff);
		// The entity must already have an action recorded in the store; otherwise the result is
		// null and the equals call below throws.
		String entityAction = m_objDiffStore.getCorrectDiffAction(entity,
				entAct);
		log.trace(" Correct Action:" + entityAction);

		if (entityAction.equals(M_STR_REF_DELETE_LINK)) {
			// create only delete link transformations
			m_objRecStore.addRecord(new Transformation(entity,
					M_STR_REF_DELETE_LINK, null, parent));
		} else if (entityAction.equals(M_STR_REF_DELETE)) {
			// create delete tranformation for self
			m_objRecStore.addRecord(new Transformation(entity, M_STR_REF_DELETE,
					null, parent));
			// create delete link transformations for self
			m_objRecStore.addRecord(new Transformation(entity,
					M_STR_REF_DELETE_LINK, null, parent));
			// create transformations for its members with delete as action
			createAddDelTransForMembers(entity,M_STR_REF_DELETE);
		} else if (entityAction.equals(M_STR_REF_NEWADD_LINK)) {
			// create only new-add link transformations
			m_objRecStore.addRecord(new Transformation(entity,
					M_STR_REF_NEWADD_LINK, null, parent));
		} else if (entityAction.equals(M_STR_REF_NEWADD)) {
			// create new-add tranformation for self
			m_objRecStore.addRecord(new Transformation(entity, M_STR_REF_NEWADD,
					null, parent));
			// create new-add link transformations for self
			m_objRecStore.addRecord(new Transformation(entity,
					M_STR_REF_NEWADD_LINK, null, parent));
			// create transformations for its members with new-add as action
			createAddDelTransForMembers(entity,M_STR_REF_NEWADD);
			
		} else if (entityAction.equals(M_STR_REF_MODIFIED)) {
			if (diff != null) {
				if (diff.areDifferent()) {
					log
							.trace("Modified entity " + getKeyPropRepresentation(entity) + " diff id"
									+ diff.toString());
					// if properties are different then create modified record.
					if (diff.propertiesDifferent()) {
						log.trace("Properties for "
								+ getKeyPropRepresentation(diff.m_objSelf) + " are changed");
						m_objRecStore.addRecord(new Transformation(entity, M_STR_REF_MODIFIED, diff
								.modifiedPropsWithDifference(), parent));
					}

					Set membersToBeAdded = diff.extraMembersInArg();
					if (membersToBeAdded != null && !membersToBeAdded.isEmpty()) {
						// we need to add the members to be added in argument
						for (Iterator it = membersToBeAdded.iterator(); it
								.hasNext();) {
							Object aMember = it.next();

							// since this object is present in the argument we
							// must have a record with action new-add/modify in
							// the record store
							// we need to validate that
							String correctedMemberAction = m_objDiffStore
									.getCorrectDiffAction(aMember,
											M_STR_REF_NEWADD);
							createTransformations(aMember, null, entity,
									correctedMemberAction);
						}
					}

					Set membersToBeDeleted = diff.membersMissingInArg();
					if (membersToBeDeleted != null
							&& !membersToBeDeleted.isEmpty()) {
						// we need to delete the members not present in the
						// argument
						// eventually we would have a corresponding deleted
						// record here

						for (Iterator it = membersToBeDeleted.iterator(); it
								.hasNext();) {
							Object aMember = it.next();

							// since this object is deleted we must have a
							// record with action
							// delete in the record store
							// we need to validate that
							String correctedMemberAction = m_objDiffStore
									.getCorrectDiffAction(aMember,
											M_STR_REF_DELETE);
							// we need to corrected members action instead of
							// the proposed
							// becuase correct action may be to delete the link
							// rather than deleting the object
							createTransformations(aMember, null, entity,
									correctedMemberAction);
						}
					}

					Map modifiedMembers = diff
							.modifiedMembersWithDifference();
					if (modifiedMembers != null && !modifiedMembers.isEmpty()) {
						Iterator it = modifiedMembers.entrySet().iterator();
						while (it.hasNext()) {
							Map.Entry entry = (Map.Entry) it.next();
							Object modifiedMember = entry.getKey();
							HierDiff memberDiff = (HierDiff) entry.getValue();

							createTransformations(modifiedMember, memberDiff,
									entity, M_STR_REF_MODIFIED);
						}
					}
				} else {
					// Diff should not be provided here
					log
							.trace("Diff provided while creating the transformation is actually not different");
				}
			} else {
				// should not be called
				log.debug("Diff is null while creating the transformation");
			}
		}
	}

	/**
	 * Nested diffs get dotted ids such as "0.0" and "0.1" under "0", numbered in the order the
	 * modified-members table is enumerated. They are printed after the parent's closing brace. A
	 * null value among the differing properties is shown as "null".
	 */
	private String getDiffRep(String id) {
		StringBuffer sb = new StringBuffer();
		sb.append("Hierarchical difference (Id=" + id + ") -->" + " {\n");
		sb.append("Are different=" + areDifferent() + "\n");
		sb.append("Properties different=" + propertiesDifferent() + "\n");
		sb.append("Members different=" + membersDifferent() + "\n");
		if (!m_objPropsOfSelfMissingInArg.isEmpty()) {
			sb.append("Properties missing in argument=");
			for (Iterator it = m_objPropsOfSelfMissingInArg.iterator(); it
					.hasNext();) {
				sb.append((String) it.next());
				sb.append("  ");
			}
			sb.append("\n");
		}

		if (!m_objPropsOfArgMissingInSelf.isEmpty()) {
			sb.append("Properties missing in self=");
			for (Iterator it = m_objPropsOfArgMissingInSelf.iterator(); it
					.hasNext();) {
				sb.append((String) it.next());
				sb.append("  ");
			}
			sb.append("\n");
		}
		if (!m_objDifferingProperties.isEmpty()) {
			sb.append("Modified properties=");
			for (Iterator it = m_objDifferingProperties.keySet().iterator(); it
					.hasNext();) {
				String aDiffProp = (String) it.next();
				Object newVal = m_objDifferingProperties.get(aDiffProp);
				sb.append(aDiffProp);
				sb.append("[");
				sb.append(newVal);
				sb.append("]  ");
			}
			sb.append("\n");
		}

		if (!m_objMembersOfSelfMissingInArg.isEmpty()) {
			sb.append("Members missing in argument=");
			for (Iterator it = m_objMembersOfSelfMissingInArg.iterator(); it
					.hasNext();) {
				sb.append(it.next().toString());
				sb.append("  ");
			}
			sb.append("\n");
		}

		if (!m_objMemebersOfArgMissingInSelf.isEmpty()) {
			sb.append("Members missing in self=");
			for (Iterator it = m_objMemebersOfArgMissingInSelf.iterator(); it
					.hasNext();) {
				sb.append(it.next().toString());
				sb.append("  ");
			}
			sb.append("\n");
		}
		int i = 0;
		Vector<HierDiff> accNestedHierDiff = new Vector<HierDiff>();
		if (!m_objModifiedMembers.isEmpty()) {
			sb.append("Modified members=");
			for (Enumeration modifiedMembers = m_objModifiedMembers.keys(); modifiedMembers
					.hasMoreElements();) {
				Object aMem = modifiedMembers.nextElement();
				HierDiff newVal = (HierDiff) m_objModifiedMembers.get(aMem);
				sb.append(getKeyPropRepresentation(aMem));
				sb.append("[");
				sb.append("Nested HierDiff Id = " + id + "." + i);
				i++;
				sb.append("]  ");
				accNestedHierDiff.add(newVal);
			}
			sb.append("\n");
		}
		sb.append("\n}");
		int nestedDiffId = 0;
		int accumulatedHierDiff = accNestedHierDiff.size();
		if (accumulatedHierDiff > 0) {
			for (i = 0; i < accumulatedHierDiff; i++) {
				HierDiff accNestedDiff = accNestedHierDiff.elementAt(i);
				sb.append(accNestedDiff.getDiffRep(id + "." + nestedDiffId++));
			}
		}
		return sb.toString();
	}

	private String getKeyPropRepresentation(Object arg) {
		return HierCompUtilities.getKeyPropRepresentation(arg, m_objHelper);
	}

	private String getKeyPropRepWithShortClassName(Object arg) {
		return HierCompUtilities.getKeyPropRepWithShortClassName(arg, m_objHelper,	null);
	}

	/**
	 * Builds the lookup key used to find the matching member in the argument. A key property
	 * missing from the property map maps to null.
	 */
	private Map getKeyPropValues(Object hComp) {
		Map keyPropVal = new HashMap();
		Map propVals = m_objHelper.getProperties(hComp);
		for (Iterator keyPropIt = m_objHelper.getKeyProperties(hComp)
				.iterator(); keyPropIt.hasNext();) {
			Object aKeyProp = keyPropIt.next();
			keyPropVal.put(aKeyProp, propVals.get(aKeyProp));
		}
		return keyPropVal;
	}

	protected class HierDiffStore {
		private Hashtable<Object, HierDiff> m_objStore;

		private HashSet m_objUnchangedStore;

		private Hashtable<String, String> m_objDiffAction;

		private Hashtable m_objObjectsWithEqProperties;

		private Hashtable m_objObjectsWithEqMembers;
		
		HierDiffStore() {
			m_objStore = new Hashtable<Object,HierDiff>();
			m_objUnchangedStore = new HashSet();
			m_objDiffAction = new Hashtable<String,String>();
			m_objObjectsWithEqProperties = new Hashtable();
			m_objObjectsWithEqMembers = new Hashtable();
		}

		void addObjectsWithEqProperties(Object objFromSelf,
				Object objFromArg) {
			m_objObjectsWithEqProperties.put(objFromSelf, objFromArg);
		}

		void addObjectsWithEqMembers(Object objFromSelf, Object objFromArg) {
			m_objObjectsWithEqMembers.put(objFromSelf, objFromArg);
		}

		void clear() {
			m_objStore.clear();
			m_objUnchangedStore.clear();
			m_objDiffAction.clear();
			m_objObjectsWithEqProperties.clear();
			m_objObjectsWithEqMembers.clear();
		}

		/**
		 * Looks up the action already recorded for the member's key representation and narrows the
		 * proposed action. If the member is recorded UNCHANGED or MODIFIED, a proposed NEWADD
		 * becomes NEWADD_LINK and a proposed DELETE becomes DELETE_LINK, so an object that still
		 * exists is only linked or unlinked rather than created or destroyed. In every other case
		 * the recorded action is returned unchanged, not the proposed one. The member must already
		 * have an entry, since the recorded action is dereferenced without a null check.
		 */
		String getCorrectDiffAction(Object member, String proposedDiffAction) {
			String currentMemberAction = m_objDiffAction
					.get(getKeyPropRepresentation(member));
			String result = currentMemberAction;
			if (proposedDiffAction.equals(M_STR_REF_NEWADD)) {
				if (currentMemberAction.equals(M_STR_REF_UNCHANGED)
						|| currentMemberAction.equals(M_STR_REF_MODIFIED)) {
					result = M_STR_REF_NEWADD_LINK;
				}
			} else if (proposedDiffAction.equals(M_STR_REF_DELETE)) {
				if (currentMemberAction.equals(M_STR_REF_UNCHANGED)
						|| currentMemberAction.equals(M_STR_REF_MODIFIED)) {
					result = M_STR_REF_DELETE_LINK;
				}
			} else if (proposedDiffAction.equalsIgnoreCase(M_STR_REF_DELETE_LINK)
					|| proposedDiffAction.equals(M_STR_REF_NEWADD_LINK)) {
				if (currentMemberAction.equals(M_STR_REF_UNCHANGED)
						|| currentMemberAction.equals(M_STR_REF_MODIFIED)) {
					result = proposedDiffAction;
				}
			}
			return result;
		}

		String getDiffAction(Object o){
			return m_objDiffAction.get(getKeyPropRepresentation(o));
		}

		String getDiffActionRepresentation() {
			StringBuffer sb = new StringBuffer();
			for (Iterator it = m_objDiffAction.keySet().iterator(); it.hasNext();) {
				Object o = it.next();
				sb.append(o + m_objDiffAction.get(o) + "\n");
			}
			return sb.toString();
		}

		/**
		 * Returns the cached diff for a self member, computing it on first request with the same
		 * store and tracking flag. Only differing diffs are cached. A member found unchanged is
		 * remembered in the unchanged set and this returns null for it from then on, even for a
		 * different argument member. The caller therefore must treat null as "no difference".
		 */
		HierDiff getMemberDiff(Object selfMember, Object argMember)
				throws HierCompException {
			HierDiff result = null;
			if (!m_objUnchangedStore.contains(selfMember)) {
				result = m_objStore.get(selfMember);
				if (result == null) {
					// compute diff
					log.debug("No already computed difference has been found for the object "
							+ getKeyPropRepresentation(selfMember) + " will proceed with calculating such diff now");
					// Passing this store makes the nested diff share the action table and caches,
					// so actions recorded deep in the tree are visible when transformations are
					// built from the root.
					result = newInstance(selfMember,m_objHelper, this);
					result.trackDifferences(m_boolTrackHierDiff);
					result.computeDifference(argMember);

					if (result.areDifferent()) {
						m_objStore.put(selfMember, result);
					} else {
						m_objUnchangedStore.add(selfMember);
						result = null;
					}
				} else {
					log.debug("Difference for object " + getKeyPropRepresentation(selfMember)
							+ " is already calculated");
				}
			} else {
				log.debug("Object " + getKeyPropRepresentation(selfMember)
						+ " is already marked as unchanged");
			}
			return result;
		}

		Hashtable getObjectsWithEqProperties() {
			return this.m_objObjectsWithEqProperties;
		}

		Hashtable getObjectsWithEqMembers() {
			return this.m_objObjectsWithEqMembers;
		}

		/**
		 * Merges a new action into the action recorded for the object's key representation.
		 * Objects with equal key representations share one entry. For a previously recorded
		 * UNCHANGED, only UNCHANGED is written back and MODIFIED is only logged. A recorded
		 * MODIFIED is never replaced by NEWADD or DELETE. A recorded NEWADD turns into UNCHANGED
		 * when DELETE arrives, and a recorded DELETE when NEWADD arrives. The first action
		 * recorded for an id is stored as given.
		 */
		void updateReference(Object o, String refVal) {
			String id = getKeyPropRepresentation(o);
			// Check existing value
			String exisVal = m_objDiffAction.get(id);
			if (exisVal != null) {
				if (exisVal.equals(M_STR_REF_UNCHANGED)) {
					if (refVal.equals(M_STR_REF_UNCHANGED)) {
						m_objDiffAction.put(id, M_STR_REF_UNCHANGED);
					} else if (refVal.equals(M_STR_REF_MODIFIED)) {
						// error
						log
								.debug("Error should not have happendExisting state UNCHANGED and new is MODIFIED");
					} else if (refVal.equals(M_STR_REF_NEWADD)) {
						// new action will be ignored
						m_objDiffAction.put(id, M_STR_REF_UNCHANGED);
					} else if (refVal.equals(M_STR_REF_DELETE)) {
						// new action will be ignored
						m_objDiffAction.put(id, M_STR_REF_UNCHANGED);
					}
				} else if (exisVal.equals(M_STR_REF_MODIFIED)) {
					if (refVal.equals(M_STR_REF_UNCHANGED)) {
						// error
						log
								.warn("Error should not have happendExisting state UNCHANGED and new is MODIFIED");
					} else if (refVal.equals(M_STR_REF_MODIFIED)) {
						m_objDiffAction.put(id, M_STR_REF_MODIFIED);

					} else if (refVal.equals(M_STR_REF_NEWADD)) {
						// error it may not happen
						m_objDiffAction.put(id, M_STR_REF_MODIFIED);
					} else if (refVal.equals(M_STR_REF_DELETE)) {
						// error it may not happen
						m_objDiffAction.put(id, M_STR_REF_MODIFIED);
					}
				} else if (exisVal.equals(M_STR_REF_NEWADD)) {
					if (refVal.equals(M_STR_REF_UNCHANGED)) {
						m_objDiffAction.put(id, M_STR_REF_UNCHANGED);
					} else if (refVal.equals(M_STR_REF_MODIFIED)) {
						m_objDiffAction.put(id, M_STR_REF_MODIFIED);
					} else if (refVal.equals(M_STR_REF_NEWADD)) {
						m_objDiffAction.put(id, M_STR_REF_NEWADD);
					} else if (refVal.equals(M_STR_REF_DELETE)) {
						// added under one parent and deleted under another: the object moved
						m_objDiffAction.put(id, M_STR_REF_UNCHANGED);
					}
				} else if (exisVal.equals(M_STR_REF_DELETE)) {
					if (refVal.equals(M_STR_REF_UNCHANGED)) {
						m_objDiffAction.put(id, M_STR_REF_UNCHANGED);
					} else if (refVal.equals(M_STR_REF_MODIFIED)) {
						// error it may not happen
						m_objDiffAction.put(id, M_STR_REF_MODIFIED);
					} else if (refVal.equals(M_STR_REF_NEWADD)) {
						// new action will be ignored
						m_objDiffAction.put(id, M_STR_REF_UNCHANGED);
					} else if (refVal.equals(M_STR_REF_DELETE)) {
						m_objDiffAction.put(id, M_STR_REF_DELETE);
					}
				}
			} else {
				m_objDiffAction.put(id, refVal);
			}
		}

		/**
		 * Applies the same action to the object and to every member below it, depth first. Each
		 * node still goes through the merge rules of updateReference, so a node already recorded
		 * UNCHANGED keeps that state under DELETE or NEWADD.
		 */
		void updateReferencesRecursively(Object o, String refVal) {
			updateReference(o, refVal);
			Set memSet = m_objHelper.getMembers(o);
			if (memSet != null && !memSet.isEmpty()) {
				Iterator it = memSet.iterator();
				while (it.hasNext()) {
					Object member = it.next();
					updateReferencesRecursively(member, refVal);
				}
			}
		}

		void updateReferencesAll(Set s, String refVal) {
			for (Iterator it = s.iterator(); it.hasNext();) {
				Object o = it.next();
				updateReferencesRecursively(o, refVal);
			}
		}
	}
	

	/**
	 * Class representing transformation from one state to another. A typical
	 * example may be this is object entity, action is it's state and
	 * modifications are it's properties. Take another example, 
	 * entity can be a configuration item, action can be its connection
	 * state change, modifications can be set of files added/updated in this
	 * config item due to some operation and parent may be its peer object.
	 * 
	 * Only take parent in the case of recursive transformation.
	 *
	 */

	public class Transformation {
		private Object m_objEntity;

		private String m_strAction;

		private Object m_objModifications;

		private Object m_objParent;

		Transformation(Object entity, String action, Object modifications,
				Object parent) {
			m_objEntity = entity;
			m_strAction = action;
			m_objModifications = modifications;
			m_objParent = parent;
		}

		public Object getEntity() {
			return m_objEntity;
		}

		public Object getModifications() {
			return m_objModifications;
		}

		public Object getParent() {
			return m_objParent;
		}

		public String getAction() {
			return m_strAction;
		}

		public void setAction(String action) {
			m_strAction = action;
		}

		private void representModifications(StringBuffer sb, Object modifications) {
			if (modifications != null) {
				Iterator it;
				Map modiMap = (Map) modifications;
				for (it = modiMap.entrySet().iterator(); it.hasNext();) {
					Map.Entry p = (Map.Entry) it.next();
					sb.append("Pair<< ");
					sb.append(p.getKey());
					sb.append(",");
					sb.append(p.getValue());
					sb.append(">>");
				}
			} else {
				sb.append("null");
			}
		}

		private void representHierDiffObj(StringBuffer sb, Object arg) {
			if (arg != null) {
				Object diffObj = arg;
				if (arg instanceof HierDiff) {
					// A parent given as a HierDiff is shown by its self object.
					diffObj = ((HierDiff) arg).m_objSelf;
				}
				String rep = getKeyPropRepWithShortClassName(diffObj);
				// "<>" is what the key representation returns when there is nothing to show, so
				// the object's own toString is used instead.
				if (rep.equals("<>")) {
					rep = diffObj.toString();
				}
				sb.append(rep);
			} else {
				sb.append("null");
			}
		}

		public String toFullString(){
			return toString(true);
		}
		
		public String toString(boolean full) {
			StringBuffer sb = new StringBuffer();
			sb.append("TRec:[");
			if (full){
				sb.append(" Ent: " + m_objEntity.toString());
			} else {
				sb.append(" Ent: " + getKeyPropRepWithShortClassName(m_objEntity));
			}
			sb.append(" Act: " + m_strAction);
			sb.append(" Mod: ");
			representModifications(sb, m_objModifications);
			if (full){
				// the root transformation has no parent
				sb.append(" Prt: " + m_objParent);
			} else {
				sb.append(" Prt: ");
				representHierDiffObj(sb, m_objParent);
			}
			sb.append("]");
			return sb.toString();
		}

		@Override
		public String toString() {
			return toString(false);
		}
	}

	public class TransformationStore {	
		private Hashtable<String, Hashtable> actionwiseTable;

		TransformationStore() {
			actionwiseTable = new Hashtable<String,Hashtable>();
		}

		/**
		 * Records are grouped first by action and then by the entity's class name, which is the
		 * grouping getSortedRecors reads back. NEWADD and DELETE keep one record per entity, and
		 * link actions keep one record per entity and parent pair. A duplicate MODIFIED record is
		 * still added after a warning, and any unrecognised action is always added.
		 */
		void addRecord(String action, Object entity, Transformation rec) {
			Hashtable<String,HashSet> entityTable = getEntityTable(action);
			HashSet<Transformation> classSet = getClassSet(entityTable, entity);

			if (action.equals(M_STR_REF_NEWADD)
					|| action.equals(M_STR_REF_DELETE)) {

				if (!isRecPresentForActionAndEntity(classSet, action, entity)) {
					// can add
					log.debug("First time record addition for action " + action + " "
							+ rec.toString());
					classSet.add(rec);
				} else {
					log.debug("Skipping record " + rec.toString() + " for action "
							+ action);
				}
			} else if (action.equals(M_STR_REF_MODIFIED)) {
				if (!isRecPresentForActionAndEntity(classSet, action, entity)) {
					// can add
					log.debug("First time record addition for action MODIFY "
							+ rec.toString());
					classSet.add(rec);
				} else {
					log.warn("Duplicate modification records for " + entity.toString());
					classSet.add(rec);
				}

			} else if (action.equals(M_STR_REF_NEWADD_LINK)
					|| action.equals(M_STR_REF_DELETE_LINK)) {
				if (!isRecPresentForActionEntityAndParent(classSet, action,
						entity, rec.getParent())) {
					// can add
					log.debug("First time record addition for action " + action + " "
							+ rec.toString());
					classSet.add(rec);
				} else {
					log.debug("Skipping record " + rec.toString() + " for action "
							+ action);
				}
			} else {
				// action not recognized any way add it;
				log.warn("Unknown action: " + action + " for entity "+ entity.toString());
				classSet.add(rec);
			}
		}

		void addRecord(Transformation rec) {
			addRecord(rec.getAction(), rec.getEntity(), rec);
		}

		private HashSet getClassSet(Hashtable<String,HashSet> entityTable, Object entity) {
			String className = entity.getClass().getName();
			HashSet classSet = entityTable.get(className);
			if (classSet == null) {
				classSet = new HashSet();
				entityTable.put(className, classSet);
			}
			return classSet;
		}

		private Hashtable getEntityTable(String action) {
			Hashtable entityTable = actionwiseTable.get(action);
			if (entityTable == null) {
				entityTable = new Hashtable();
				actionwiseTable.put(action, entityTable);
			}
			return entityTable;
		}

		/**
		 * Output follows actionOrder first and classOrder second. A class or action absent from
		 * these arrays is left out of the result entirely. Order within a single class set follows
		 * HashSet iteration and is not fixed.
		 */
		public Vector<Transformation> getSortedRecors(String[] actionOrder,
				String[] classOrder) {
			Vector<Transformation> result = new Vector<Transformation>();
			for (int i = 0; i < actionOrder.length; i++) {
				String action = actionOrder[i];
				Hashtable<String, HashSet> eT = actionwiseTable.get(action);

				if (eT != null && !eT.isEmpty()) {
					for (int j = 0; j < classOrder.length; j++) {
						String className = classOrder[j];
						HashSet<Transformation> recs = eT.get(className);

						if (recs != null && !recs.isEmpty()) {
							result.addAll(recs);
						}
					}
				}
			}
			return result;
		}

		/**
		 * Throws a NullPointerException when no record was ever added for the action, and returns
		 * null when the class has none.
		 */
		public Set getTransformationRecords(String action, String className) {
			Hashtable t = actionwiseTable.get(action);
			return (Set) t.get(className);
		}

		private boolean isRecPresentForActionAndEntity(
				HashSet<Transformation> classSet, String action,
				Object entity) {
			boolean result = false;
			for (Iterator<Transformation> it = classSet.iterator(); it
					.hasNext()
					&& !result;) {
				Transformation aRec = it.next();
				if (aRec.getAction().equals(action)
						&& aRec.getEntity().equals(entity)) {
					result = true;
				}
			}
			return result;
		}

		private boolean isRecPresentForActionEntityAndParent(
				HashSet<Transformation> classSet, String action, Object entity,
				Object parent) {
			boolean result = false;
			for (Iterator<Transformation> it = classSet.iterator(); it
					.hasNext()
					&& !result;) {
				Transformation aRec = it.next();
				if (aRec.getAction().equals(action)
						&& aRec.getEntity().equals(entity)
						&& aRec.getParent().equals(parent)) {
					result = true;
				}

			}
			return result;
		}
	}
}
