/*
 * Writes switch inventory changes to the database and then updates the in-memory switch caches and
 * any listeners. Each public update method is static synchronized, so all three run one at a time
 * under the class monitor. The virtual-switch path locks the switch's fabrics through
 * TransactionsUtil unless the caller already has a transaction. It then refreshes the cache by
 * switch GUID and publishes an FCS MODIFIED message for the switch. The core-switch paths use
 * plain MapperConfig transactions and refresh caches by core switch id after the commit.
 */
package com.obroren.dcm.fcs.util;

import com.obroren.dcm.constants.fcs.FCSJmsConstants;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.sw.CoreSwitchDetailsMapper;
import com.obroren.dcm.domain.mapper.sw.CoreSwitchMapper;
import com.obroren.dcm.domain.mapper.sw.VirtualSwitchMapper;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.CoreSwitchDetails;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.fas.jms.FASMessage;
import com.obroren.dcm.fas.jms.FASMessagePublisher;
import com.obroren.dcm.fcs.interfaces.AssetsException;
import com.obroren.dcm.fcs.jms.FCSJmsPublisher;
import com.obroren.dcm.fcs.jms.FCSMessage;
import com.obroren.dcm.san.cache.CacheUpdateUtil;
import com.obroren.dcm.san.cache.DiscoverySwitchesCache;
import com.obroren.dcm.san.cache.IgnitePersistenceManager;
import com.obroren.dcm.san.util.TransactionsUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AssetsUpdateUtil {
	private static final Logger logger = LoggerFactory.getLogger(AssetsUpdateUtil.class.getName());

    private AssetsUpdateUtil() {}
	
    public synchronized static void updateVirtualSwitch(VirtualSwitch vsw) throws AssetsException {
        logger.trace("Updating virtualswitch {0}", vsw);
        // When the caller already has a transaction open, this flag stays true and the method
        // neither starts, commits nor rolls back; the caller owns all three.
        boolean explicitTx = false;
        Set<Integer> fabricIds =null;
        List<FCSMessage> messages = new ArrayList<FCSMessage>();
		try {
			// Reads the switch before the update, so this snapshot holds the old values that are
			// later copied into the updated switch for the message.
			SwitchInfo sw = findSwitch(vsw.getId());
			Set<Integer> fabricIdList = DiscoverySwitchesCache.getAllFabricIds(vsw.getId());
			// A switch with no fabric has nothing to lock, so the update is refused. The catch
			// block wraps this Exception in an AssetsException.
			if(fabricIdList == null || fabricIdList.isEmpty()){
				throw new Exception("Unable to find fabric for switch " + sw.getIpAddress() + "[" + sw.getVirtualFabricId() + "]");
			}
			// Copying into a new HashSet gives lock, commit and unlock one fixed set of ids owned
			// by this method.
			fabricIds = new HashSet<>(fabricIdList);
			explicitTx = MapperConfig.isInTransaction();
		    if (!explicitTx) {
		        startTransaction(fabricIds);
		    }
		    VirtualSwitchMapper dao = MapperConfig.getMapper(VirtualSwitchMapper.class);
			dao.updateByPrimaryKeySelective(vsw);
			// The cache is refreshed before the commit, while the fabric lock from
			// startTransaction is still held.
			CacheUpdateUtil.getInstance().updateCacheBySwitch(sw.getGuid());
		    if (!explicitTx) {
		        commitTransaction(fabricIds);
		    }
		    // Reads the switch again after the commit, so the published object carries the new
		    // values plus the values copied from the earlier snapshot.
		    SwitchInfo updatedSwitch = findSwitch(vsw.getId());
		    updatedSwitch.copyFromPreviousValues(sw);
			// The message's ModelType is derived from the switch model's short value.
			messages.add(new FCSMessage(
					FCSJmsConstants.Action.MODIFIED, FCSJmsConstants.Category.SWITCH_DISCOVERY, FCSJmsConstants.ObjectType.SWITCH,
					FCSJmsConstants.ModelType.valueOf(updatedSwitch.getModel().shortValue()), updatedSwitch.getId(), updatedSwitch));

			// Publishing happens after the commit. If the send throws, the database change stays
			// committed but the caller still gets an AssetsException.
			publishFcsMessage(messages);
			logger.trace("Updated virtualswitch {0} and published update messages", vsw);			
		} catch (Exception ex) {
			throw new AssetsException(" Failed to update Virtual switch " + vsw, ex);
		} finally {
			// The finally block runs on every exit, including after a successful commit, whenever
			// this method owns the transaction. It calls closeTxAndUnlockSafely so the fabric
			// locks are also handled when the method fails.
			if (!explicitTx) {
			    rollbackTransaction(fabricIds);
			}
		}
    }
	
    public synchronized static void updateCoreSwitch(CoreSwitch coreSwitch) throws AssetsException {
		logger.trace("Updating coreswitch {0}", coreSwitch);
		boolean explicitTx = false;
		int coreSwitchId = coreSwitch.getId();
		try {
			explicitTx = MapperConfig.isInTransaction();
			if(explicitTx){
				// Unlike the other update methods, this one does not join a caller's transaction.
				// If one is already open, it throws here, and that surfaces as an AssetsException.
				throw new Exception("Unable to find fabric for physical switch " + coreSwitch );
			}
			MapperConfig.startTransaction();
			CoreSwitchMapper dao = MapperConfig.getMapper(CoreSwitchMapper.class);
			dao.updateByPrimaryKeySelective(coreSwitch);
			if (!explicitTx) {
				MapperConfig.commitTransaction();
			}
			// The caches are refreshed by core switch id only after the row has been committed.
			IgnitePersistenceManager.getInstance().refreshCachesByCoreSwitch(coreSwitchId);
			logger.trace("Updated coreswitch {0} and published update message", coreSwitch);
 		} catch (Exception ex) {
			throw new AssetsException(" Failed to update coreswitch " + coreSwitch, ex);
		} finally {
			// The isInTransaction check means nothing is rolled back after a successful commit. A
			// rollback failure is logged and swallowed, so it cannot replace the AssetsException
			// that is already being thrown.
			if (!explicitTx && MapperConfig.isInTransaction()) {
				try{
					MapperConfig.rollbackTransaction();
				}catch(Exception e){
					// Ignoring the rollback exception
					logger.warn("Exception in rollback of updateCoreSwitch ", e);
				}
			}
		}
    }
    
    public synchronized static void updateCoreSwitchDetails(CoreSwitchDetails coreSwitchDetails) throws AssetsException {
		logger.trace("Updating CoreSwitchDetails {0}", coreSwitchDetails);
		boolean explicitTx = false;
		// The core switch id is captured up front so the caches can be refreshed for that switch
		// after the commit.
		int coreSwitchId = coreSwitchDetails.getCoreSwitchId();
		try {
			explicitTx = MapperConfig.isInTransaction();
			if (!explicitTx) {
				MapperConfig.startTransaction();
			}
			CoreSwitchDetailsMapper dao = MapperConfig.getMapper(CoreSwitchDetailsMapper.class);
			dao.updateByPrimaryKeySelective(coreSwitchDetails);
			if(!explicitTx){
				MapperConfig.commitTransaction();
			}
			IgnitePersistenceManager.getInstance().refreshCachesByCoreSwitch(coreSwitchId);
			logger.trace("Updated core switch detials {0}" , coreSwitchDetails);
		} catch (Exception ex) {
			throw new AssetsException(" Failed to update coreswitchdetails " + coreSwitchDetails, ex);
		} finally {
			// Rolls back only a transaction this method opened and that is still open, which is
			// the case when the update or the commit failed.
			if (!explicitTx && MapperConfig.isInTransaction()) {
				MapperConfig.rollbackTransaction();
			}
		}
    }
 	
    /**
     * Builds one MODIFIED message for each cached switch under the core switch id. Each switch's
     * previous copy is looked up by a (switch id, fabric id) key, and all messages are then sent
     * in one batch.
     */
    private static void publishFcsMessageForCoreSwitch(int coreSwitchId, Map<SwitchInfoKey, SwitchInfo> previousCopy) {
    	logger.trace("Publishing FCS Switch Modified messages for core switch id {0}", coreSwitchId);
    	List<FCSMessage> messages = new ArrayList<FCSMessage>();
    	List<SwitchInfo> updatedSwitches = DiscoverySwitchesCache.getSwitchesByCoreSwitchId(coreSwitchId);
    	for(SwitchInfo updatedSwitch: updatedSwitches){
    		SwitchInfoKey swKey = new SwitchInfoKey(updatedSwitch.getId(),updatedSwitch.getFabricId());
    		updatedSwitch.copyFromPreviousValues(previousCopy.get(swKey));
			messages.add(new FCSMessage(FCSJmsConstants.Action.MODIFIED
				, FCSJmsConstants.Category.SWITCH_DISCOVERY, FCSJmsConstants.ObjectType.SWITCH, 
				FCSJmsConstants.ModelType.valueOf(updatedSwitch.getModel().shortValue()), updatedSwitch.getId(), updatedSwitch));
		}
    	publishFcsMessage(messages);  
    	logger.trace("Published {0} FCS Switch Modified messages for core switch id {1}",messages.size(), coreSwitchId);
    }
    
    /**
     * An empty list sends nothing, so callers need not check for it.
     */
    private static void publishFcsMessage(List<FCSMessage> messages) {
    	if(!messages.isEmpty()){
    		FCSJmsPublisher.getInstance().send(messages);
    	}
    }
    
	/**
	 * The repository bean comes from the Spring context held by DiscoveryContextManager, so that
	 * context must already be set when this is called.
	 */
	private static SwitchInfo findSwitch(Integer switchId) {
		
		SwitchInfoRepository switchesCache= DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		return switchesCache.findManagedSwitch(switchId);
	}
	
    /**
     * Sends FAS messages only when the list is non-empty and logs the count both before and after.
     */
    private static void publishFasMessage(List<FASMessage> messages) {
        logger.trace("Publishing {0} FAS Core Switch Details Modified messages", messages.size());
        if (!messages.isEmpty()) {
            logger.debug("Going to Publish FAS messages");
            FASMessagePublisher.getInstance().publishMessages(messages);
        }
        logger.trace("Published {0} FAS Core Switch Details Modified messages", messages.size());
    }
    
    private static void startTransaction(Set<Integer> fabricIds) throws Exception {
	    
	    // This text is passed to lockAndStartTransaction together with the fabric ids.
	    String description = "In  AssetsUpdateUtil startTransaction with fabric Ids" +fabricIds;
	        
	        TransactionsUtil.lockAndStartTransaction(fabricIds, description);
	    
	}

    private static void commitTransaction(Set<Integer> fabricIds) {
        TransactionsUtil.commitTransactionAndUnlock(fabricIds);

    }

    private static void rollbackTransaction(Set<Integer> fabricIds) {
        TransactionsUtil.closeTxAndUnlockSafely(fabricIds);
    }
    
}
