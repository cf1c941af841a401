package com.obroren.dcm.collection.core;

import com.obroren.dcm.constants.collector.CollectorConstants;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.HashSet;
import java.util.List;

import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Job key ordered so async jobs come first, then on-demand jobs, then by submission time and
 * collector priority. Equality uses only collector class and persistence ids.
 */
public class CollectionJobKey implements Comparable<CollectionJobKey> {
	private static Logger log = LoggerFactory.getLogger(CollectionJobKey.class.getName());

	@QuerySqlField
	private List<String> persistenceIds;

	@QuerySqlField
	private String collectorClassName;

	@QuerySqlField
	private boolean isAsyncTask = false;
	
	@QuerySqlField
	private boolean isOnDemand = false;
	
	@QuerySqlField
	private long shortTickPeriod;

	@QuerySqlField
	private long submissionTime;


	public CollectionJobKey(String collectorClassName, List<String> persistenceIds, boolean isAsyncTask, boolean isOnDemand, long shortTickPeriod, long submissionTime) {
		this.persistenceIds = persistenceIds;
		this.collectorClassName = collectorClassName;
		this.isAsyncTask = isAsyncTask;
		this.isOnDemand = isOnDemand;
		this.shortTickPeriod = shortTickPeriod;
		this.submissionTime = submissionTime;
	}

	public String getCollectorClassName() {
		return this.collectorClassName;
	}
	
	public boolean isAsyncTask() {
		return this.isAsyncTask;
	}

	@Override
	public boolean equals(Object o) {
		if(o == this) return true;
		
		if(o instanceof CollectionJobKey){
			CollectionJobKey rhs = (CollectionJobKey)o;
			if(!(this.collectorClassName.equals(rhs.collectorClassName)))return false;
			// Containment is checked both ways, so ids are compared as sets. Ordering of ids and
			// duplicates are ignored here and in hashCode.
			if(!(this.persistenceIds.containsAll(rhs.persistenceIds)))return false;
			if(!(rhs.persistenceIds.containsAll(this.persistenceIds)))return false;
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hash of the class name concatenated with the hash of the ids taken as a set. Lists holding
		// the same ids in another order or with duplicates hash the same.
		StringBuilder builder = new StringBuilder();
		builder.append(this.collectorClassName);
		builder.append(this.persistenceIds == null ? 0 : new HashSet<String>(this.persistenceIds).hashCode());
		return builder.toString().hashCode();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("CollectionJob: {collector=").append(this.collectorClassName);
		sb.append(" persistenceIds:").append(this.persistenceIds);
		sb.append(" }");
		return sb.toString();
	}
	@Override
	public int compareTo(CollectionJobKey o) {
		int retval = -1;
		// Compare async tasks first
		if(this.isAsyncTask  || o.isAsyncTask) {	
			retval = compareAysncTask(o);
		} else {
			// On-demand is checked only when neither job is async.
			if(this.isOnDemand || o.isOnDemand) {
				retval = compareOnDemand(o);
			} else {
				retval = compareWithSubmissionTime(o);
			}
		}
		return retval;
	}

	private int compareWithSubmissionTime(CollectionJobKey o) {
		int retval = -1;
		// Difference in the submission time units; the short tick period must be in the same
		// units.
		long timediff = this.submissionTime - o.submissionTime;
		if(timediff > 0) {
			//LHS submitted after RHS
			if(timediff >= this.shortTickPeriod) {
				// Submit time surpasses short tick period so the lhs submission state overrules and has lesser priority
				log.debug("Collection job {0} was submitted more than short tick time before {1} so giving it higher priority", o, this);
				retval = 1;
			} else {
				// the submission time difference is not significant, so look up the priority and compare
				log.debug("Jobs not short tick time apart, so should be ordered based on collector ordering");
				retval = compareCollectorPriority(o);
			}
		} else {
			// Also reached when both times are equal; then a zero or negative short tick period
			// makes this side win with -1.
			timediff = timediff * -1L;
			if(timediff >= this.shortTickPeriod) {
				// Submit time surpasses short tick period so the lhs submission state overrules and has higher priority
				log.debug("Collection job {0} was submitted more than short tick time before {1} so giving it higher priority", this, o);
				retval = -1;
			} else {
				// the submission time difference is not significant, so look up the priority and compare
				log.debug("Jobs not short tick time apart, so should be ordered based on collector ordering");
				retval = compareCollectorPriority(o);
			}
		}
		return retval;
	}

	private int compareAysncTask(CollectionJobKey o) {
		int retval = -1;
		// Lower priority value sorts first, as Integer.compareTo is used.
		if ( this.isAsyncTask && o.isAsyncTask) {
			log.debug("Both collectors in the collection job are async tasks so delegating the ordering to the implementation");
			retval = compareCollectorPriority(o);
		} else if(this.isAsyncTask) {
			log.debug("Collection Job {0} is for async task so giving it the higher priority", this);
			retval = -1;
		} else if(o.isAsyncTask) {
			log.debug("Collection Job {0} is for async task so giving it the higher priority", o);
			retval = 1;
		}
		return retval;
	}

	private int compareCollectorPriority(CollectionJobKey o) {
		int retval = -1;
		String lhsClassName = this.collectorClassName;
		String rhsClassName = o.collectorClassName;
		Integer lhsPriority = CollectorConstants.getCollectorPriority(lhsClassName);
		Integer rhsPriority = CollectorConstants.getCollectorPriority(rhsClassName);
		log.debug("LHS Class = {0} lhsPriority = {1}", lhsClassName, lhsPriority);
		log.debug("RHS Class = {0} rhsPriority = {1}", rhsClassName, rhsPriority);
		// A collector with no priority entry sorts after one that has an entry; two such keys
		// compare equal.
		if((lhsPriority == null)||(rhsPriority == null)) {
			return (lhsPriority == null) ? ((rhsPriority == null) ? 0 : 1) : -1;
		}
		retval = lhsPriority.compareTo(rhsPriority);
		log.debug("LHS Class = {0} lhsPriority = {1} RHS Class = {2} rhsPriority = {3} retVal = {4}",
					lhsClassName, lhsPriority, rhsClassName, rhsPriority,retval);
		return retval;
	}
	
	private int compareOnDemand(CollectionJobKey o) {
		// When both jobs are on demand, or neither, they are ordered by submission time.
		if(this.isOnDemand && (o.isOnDemand == false)) {
			return -1;
		} else if(o.isOnDemand && (this.isOnDemand == false)) {
			return 1;
		}
		return compareWithSubmissionTime(o);
	}
}
