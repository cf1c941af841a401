/*
 * Reads and writes fabric, switch, port, checksum, SNMP and connection rows through mapper objects
 * from MapperConfig, usually turning a one-column query example into a single row, a list, or a
 * map keyed by id. Most lookups catch any exception, log it and return null or an empty list,
 * while the ...ByCriteria map builders and several direct lookups let exceptions reach the caller.
 * Writes either join a transaction already open on MapperConfig or open, commit and roll back
 * their own, and updateVirtualSwitch also locks the switch's fabrics through TransactionsUtil
 * around a cache refresh. refreshCachesBySwitches hands cache refreshes to a new thread that works
 * fabric by fabric for up to three attempts and publishes a switch-modified FCS message per
 * refreshed switch. A shared in-progress set keeps the same switch and fabric pair from being
 * refreshed by two threads at once.
 */
package com.obroren.dcm.san.cache;

import com.obroren.dcm.common.util.SwitchType;
import com.obroren.dcm.constants.fcs.FCSJmsConstants;
import com.obroren.dcm.domain.container.SwitchContainer;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.collector.CoreSwitchChecksumMapper;
import com.obroren.dcm.domain.mapper.collector.FabricChecksumMapper;
import com.obroren.dcm.domain.mapper.collector.FabricCollectionMapper;
import com.obroren.dcm.domain.mapper.collector.VirtualSwitchChecksumMapper;
import com.obroren.dcm.domain.mapper.device.DeviceConnectionMapper;
import com.obroren.dcm.domain.mapper.device.DeviceEnclosureInfoMapper;
import com.obroren.dcm.domain.mapper.device.DeviceEnclosureMapper;
import com.obroren.dcm.domain.mapper.device.DevicePortInfoMapper;
import com.obroren.dcm.domain.mapper.extensiontunnel.ExtnTunnelInfoMapper;
import com.obroren.dcm.domain.mapper.fabric.FabricInfoMapper;
import com.obroren.dcm.domain.mapper.fabric.FabricMapper;
import com.obroren.dcm.domain.mapper.isl.IslConnectionInfoMapper;
import com.obroren.dcm.domain.mapper.isl.IslConnectionMapper;
import com.obroren.dcm.domain.mapper.others.SystemPropertyMapper;
import com.obroren.dcm.domain.mapper.sw.CoreSwitchMapper;
import com.obroren.dcm.domain.mapper.sw.FportTrunkConnectionInfoMapper;
import com.obroren.dcm.domain.mapper.sw.GigePortInfoMapper;
import com.obroren.dcm.domain.mapper.sw.GigePortMapper;
import com.obroren.dcm.domain.mapper.sw.SnmpCredentialsMapper;
import com.obroren.dcm.domain.mapper.sw.SnmpProfileMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchInfoMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchPortInfoMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchSnmpInfoMapper;
import com.obroren.dcm.domain.mapper.sw.VirtualSwitchMapper;
import com.obroren.dcm.domain.model.collector.CoreSwitchChecksum;
import com.obroren.dcm.domain.model.collector.CoreSwitchChecksumExample;
import com.obroren.dcm.domain.model.collector.FabricChecksum;
import com.obroren.dcm.domain.model.collector.FabricChecksumExample;
import com.obroren.dcm.domain.model.collector.FabricChecksumKey;
import com.obroren.dcm.domain.model.collector.FabricCollection;
import com.obroren.dcm.domain.model.collector.VirtualSwitchChecksum;
import com.obroren.dcm.domain.model.collector.VirtualSwitchChecksumExample;
import com.obroren.dcm.domain.model.collector.VirtualSwitchChecksumKey;
import com.obroren.dcm.domain.model.device.DeviceConnection;
import com.obroren.dcm.domain.model.device.DeviceEnclosure;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfoExample;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfoExample;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfoExample;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.FabricExample;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.fabric.FabricInfoExample;
import com.obroren.dcm.domain.model.isl.IslConnection;
import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
import com.obroren.dcm.domain.model.isl.IslConnectionInfoExample;
import com.obroren.dcm.domain.model.others.SystemProperty;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.CoreSwitchExample;
import com.obroren.dcm.domain.model.sw.FportTrunkConnectionInfo;
import com.obroren.dcm.domain.model.sw.FportTrunkConnectionInfoExample;
import com.obroren.dcm.domain.model.sw.GigePort;
import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.model.sw.GigePortInfoExample;
import com.obroren.dcm.domain.model.sw.SnmpCredentials;
import com.obroren.dcm.domain.model.sw.SnmpCredentialsExample;
import com.obroren.dcm.domain.model.sw.SnmpProfile;
import com.obroren.dcm.domain.model.sw.SnmpProfileExample;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchSnmpInfo;
import com.obroren.dcm.domain.model.sw.SwitchSnmpInfoExample;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.domain.model.sw.VirtualSwitchExample;
import com.obroren.dcm.fcs.jms.FCSJmsPublisher;
import com.obroren.dcm.fcs.jms.FCSMessage;
import com.obroren.dcm.san.util.TransactionsUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.ignite.IgniteException;

public class IgnitePersistenceManager {
    private final static Logger LOG = LoggerFactory.getLogger(IgnitePersistenceManager.class.getName());
    /* Map of pre-defined SNMP profile names to a credential object */
    private static Map<String, SnmpCredentials> defaultSnmpCredentialsMap = new LinkedHashMap<>();

    /**
     * These mappers are resolved once, when the class is initialised, and are reused by the
     * ...ByCriteria map builders and a few direct lookups; most other methods ask MapperConfig for
     * a mapper on each call instead.
     */
    private static final FabricInfoMapper fabricInfoMapper = MapperConfig.getMapper(FabricInfoMapper.class);
    private static final SwitchInfoMapper switchInfoMapper = MapperConfig.getMapper(SwitchInfoMapper.class);
    private static final SwitchPortInfoMapper swPortInfoMapper = MapperConfig.getMapper(SwitchPortInfoMapper.class);
    private static final DevicePortInfoMapper devicePortInfoMapper = MapperConfig.getMapper(DevicePortInfoMapper.class);
    private static final GigePortInfoMapper gigePortInfoMapper = MapperConfig.getMapper(GigePortInfoMapper.class);
    private static final GigePortMapper gigePortMapper = MapperConfig.getMapper(GigePortMapper.class);
    private static final IslConnectionInfoMapper islConnectionInfoMapper = MapperConfig.getMapper(IslConnectionInfoMapper.class);
    private static final DeviceEnclosureInfoMapper deviceEnclosureInfoMapper = MapperConfig.getMapper(DeviceEnclosureInfoMapper.class);
    private static final DeviceEnclosureMapper deviceEnclosureMapper = MapperConfig.getMapper(DeviceEnclosureMapper.class);
    private static final SwitchSnmpInfoMapper switchSnmpMapper = MapperConfig.getMapper(SwitchSnmpInfoMapper.class);
    private static final FportTrunkConnectionInfoMapper fportTrunkConnectionsMapper = MapperConfig.getMapper(FportTrunkConnectionInfoMapper.class);
    private static final ExtnTunnelInfoMapper extnTunnelInfoMapper = MapperConfig.getMapper(ExtnTunnelInfoMapper.class);

    /**
     * Holder idiom: the instance is created when this nested class is first initialised, which
     * happens on the first getInstance call, and the JVM runs a class initialiser once.
     */
    private static class PersistenceManagerHolder {
        static final IgnitePersistenceManager instance = new IgnitePersistenceManager();
    }

    /**
     * Every caller shares this one instance, and with it the instance-level
     * updateInProgressSwitches set and the monitor used by the synchronized updateVirtualSwitch
     * methods.
     */
    public static IgnitePersistenceManager getInstance() {
        return PersistenceManagerHolder.instance;
    }

    /**
     * Private so that the holder is the only place an instance is created.
     */
    private IgnitePersistenceManager() {
    }

    /**
     * Filters FabricInfo by numeric id and returns the first row, or null when no row matches or
     * the query throws; the exception is logged at error level and never rethrown.
     */
    public FabricInfo getFabricInfo(int fabricId) {
        FabricInfo fabricDetails = null;
        try {
            FabricInfoMapper dao = MapperConfig.getMapper(FabricInfoMapper.class);
            FabricInfoExample example = new FabricInfoExample();
            example.createCriteria().andIdEqualTo(fabricId);
            List<FabricInfo> info = dao.selectByExample(example);
            if (info != null && info.size() > 0) {
                fabricDetails = info.get(0);
            }
        } catch (Exception e) {
            LOG.error("Exception in getFabricInfo {0} for fabric Id - {1}", e, e.getMessage(), fabricId);
        }
        return fabricDetails;
    }

    /**
     * Same lookup as the int form but filters on the fabric GUID; an unknown GUID or a query
     * failure both give null.
     */
    public FabricInfo getFabricInfo(UUID fabricGuid) {
        FabricInfo fabricDetails = null;
        try {
            FabricInfoMapper dao = MapperConfig.getMapper(FabricInfoMapper.class);
            FabricInfoExample example = new FabricInfoExample();
            example.createCriteria().andGuidEqualTo(fabricGuid);
            List<FabricInfo> info = dao.selectByExample(example);
            if (info != null && info.size() > 0) {
                fabricDetails = info.get(0);
            }
        } catch (Exception e) {
            LOG.error("Exception in getFabricInfo {0} for fabric Id - {1}", e, e.getMessage(), fabricGuid);
        }
        return fabricDetails;
    }

    /**
     * Collects every SwitchInfo whose physical switch id equals cwId, so a core switch with
     * several logical switches yields one row per logical switch. The list is created up front and
     * returned as is, so callers get an empty list rather than null when nothing matches or the
     * query fails.
     */
    public List<SwitchInfo> findSwitchInfoByCoreSwitchId(int cwId) {
        List<SwitchInfo> switches = new ArrayList<>();
        try {
            SwitchInfoMapper dao = MapperConfig.getMapper(SwitchInfoMapper.class);
            SwitchInfoExample example = new SwitchInfoExample();
            example.createCriteria().andPhysicalSwitchIdEqualTo(cwId);

            List<SwitchInfo> result = dao.selectByExample(example);
            if (result != null) {
                switches.addAll(result);
            }
        } catch (Exception e) {
            LOG.error("Exception in findSwitchInfoByCoreSwitchId {0} for given fabric Id- {1}", e, e.getMessage(), cwId);
        }
        return switches;
    }

    /**
     * Returns the first SwitchInfo row with the given id. Any exception, from the query or from
     * reading the first element of the result, is logged at error level and the method returns
     * null.
     */
    public SwitchInfo findSwitchInfoById(int vsId) {
        SwitchInfo switchInfo = null;
        try {
            SwitchInfoMapper dao = MapperConfig.getMapper(SwitchInfoMapper.class);
            SwitchInfoExample example = new SwitchInfoExample();
            example.createCriteria().andIdEqualTo(vsId);
            List<SwitchInfo> result = dao.selectByExample(example);
            if (result != null) {
                switchInfo = result.get(0);
            }
        } catch (Exception e) {
            LOG.error("Exception in findSwitchInfoById {0} for given fabric Id- {1}", e, e.getMessage(), vsId);
        }
        return switchInfo;
    }

    /**
     * Same id query as findSwitchInfoById but checks the size first, so an empty result returns
     * null without going through the catch block; errors are logged at warn level.
     * updateVirtualSwitch uses it for its before and after snapshots.
     */
    public SwitchInfo findSwitch(int virtualSwitchId) {
        SwitchInfo sw = null;

        try {
            SwitchInfoMapper dao = MapperConfig.getMapper(SwitchInfoMapper.class);
            SwitchInfoExample example = new SwitchInfoExample();
            example.createCriteria().andIdEqualTo(virtualSwitchId);
            List<SwitchInfo> result = dao.selectByExample(example);
            if (result != null && result.size() > 0) {
                sw = result.get(0);
            }
        } catch (Exception e) {
            LOG.warn("Exception in findSwitch - " + e.getMessage(), e);
        }

        return sw;
    }

    /**
     * Overload that passes updateCache as true, so the update runs under fabric locks and is
     * followed by a cache refresh unless the caller already holds a transaction.
     */
    public synchronized VirtualSwitch updateVirtualSwitch(VirtualSwitch vsw, List<FCSMessage> messages, boolean isCredentialEdit) throws Exception {
        return updateVirtualSwitch(vsw, messages, isCredentialEdit, true);
    }

    /**
     * Writes the virtual switch row, optionally refreshes the cache under locks on all of the
     * switch's fabrics, then re-reads the switch and appends one or two MODIFIED messages to the
     * caller's list. The messages are not sent here; the caller decides when to publish them.
     * Synchronized on the shared instance, so two updates never interleave their lock, write and
     * commit steps.
     */
    public synchronized VirtualSwitch updateVirtualSwitch(VirtualSwitch vsw, List<FCSMessage> messages, boolean isCredentialEdit, boolean updateCache) throws Exception {
        VirtualSwitch virtualSw = null;

        boolean explicitTx = false;
        Set<Integer> fabricIds = null;
        try {
            // Snapshot taken before the write; it is later handed to copyFromPreviousValues on the
            // re-read row.
            SwitchInfo sw = findSwitch(vsw.getId());
            // A switch for which DiscoverySwitchesCache knows no fabric is rejected here, before
            // anything is locked or written.
            Set<Integer> fabricIdList = DiscoverySwitchesCache.getAllFabricIds(vsw.getId());
            if (fabricIdList == null || fabricIdList.isEmpty()) {
                throw new Exception("Unable to find fabric for switch " + sw.getIpAddress() + "[" + sw.getVirtualFabricId() + "]");
            } else {
                // With updateCache false no lock or transaction is taken in this method, and the
                // mapper update below runs in whatever transaction context the caller has.
                if (updateCache) {
                    fabricIds = new HashSet<>(fabricIdList);
                    // When the caller already holds a transaction, no fabric lock is taken here
                    // and commit is left to the caller; explicitTx records this so the commit step
                    // and the finally block both skip their work.
                    explicitTx = MapperConfig.isInTransaction();
                    if (!explicitTx) {
                        String description = "updateVirtualSwitch for switch " + sw.getIpAddress() + "[" + sw.getVirtualFabricId() + "]";
                        TransactionsUtil.lockAndStartTransaction(fabricIds, description);
                    }
                }
            }

            VirtualSwitchMapper dao = MapperConfig.getMapper(VirtualSwitchMapper.class);
            // Selective update: only the non-null properties of vsw are written to the row.
            dao.updateByPrimaryKeySelective(vsw);
            if (updateCache) {
                // The cache refresh runs before the commit, while the fabric locks taken above are
                // still held.
                CacheUpdateUtil.getInstance().updateCacheBySwitch(vsw.getGuid());
            }
            if (!explicitTx && updateCache) {
                TransactionsUtil.commitTransactionAndUnlock(fabricIds);
            }
            LOG.debug("Updated virtual switch {0}", vsw.getId());

            // Re-read after the write and commit so the message and the return value reflect the
            // stored row.
            SwitchInfo updatedSwitch = findSwitch(vsw.getId());
            updatedSwitch.copyFromPreviousValues(sw);

            // The model type passed to the message is derived from the switch's stored model value
            // through ModelType.valueOf.
            messages.add(new FCSMessage(FCSJmsConstants.Action.MODIFIED, FCSJmsConstants.Category.SWITCH_DISCOVERY, FCSJmsConstants.ObjectType.SWITCH,
                    FCSJmsConstants.ModelType.valueOf(updatedSwitch.getModel().shortValue()), updatedSwitch.getId(), updatedSwitch));
            // A credential edit adds a second message with the CREDENTIALS_EDITED_BY_USER category
            // on top of the SWITCH_DISCOVERY one, both describing the same re-read switch.
            if (isCredentialEdit) {
                messages.add(new FCSMessage(FCSJmsConstants.Action.MODIFIED, FCSJmsConstants.Category.CREDENTIALS_EDITED_BY_USER, FCSJmsConstants.ObjectType.SWITCH,
                        FCSJmsConstants.ModelType.valueOf(updatedSwitch.getModel().shortValue()), updatedSwitch.getId(), updatedSwitch));

            }

            // The returned object is the VirtualSwitch held by the re-read SwitchInfo, not the vsw
            // argument.
            virtualSw = updatedSwitch.getVirtualSwitch();
        } finally {
            // Runs on every exit, including after the commit above, so an exception anywhere
            // between taking the locks and committing still reaches closeTxAndUnlockSafely for the
            // fabrics locked here.
            if (!explicitTx && updateCache) {
                TransactionsUtil.closeTxAndUnlockSafely(fabricIds);
            }
        }

        return virtualSw;
    }

    /**
     * Returns every device port recorded against the given switch WWN, or an empty list. There is
     * no catch here, so a mapper exception reaches the caller.
     */
    public List<DevicePortInfo> getDevicePortsBySwitchWwn(String wwn) {
        List<DevicePortInfo> resultList = new ArrayList<>();
        DevicePortInfoMapper devicePortInfoDao = MapperConfig.getMapper(DevicePortInfoMapper.class);
        DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
        DevicePortInfoExample.Criteria switchWwnCriteria = devicePortInfoExample.createCriteria();
        switchWwnCriteria.andSwitchWwnEqualTo(wwn);
        List<DevicePortInfo> result = devicePortInfoDao.selectByExample(devicePortInfoExample);
        if (result != null && !result.isEmpty()) {
            resultList.addAll(result);
        }
        return resultList;
    }

    /**
     * Accepts the result only when exactly one row matches; zero rows, several rows or an
     * exception all give null, the exception being logged at warn level.
     */
    public SwitchSnmpInfo getSwitchSnmpInfo(Integer id) {
        SwitchSnmpInfo switchSnmpDetails = null;
        try {
            SwitchSnmpInfoMapper dao = MapperConfig.getMapper(SwitchSnmpInfoMapper.class);
            SwitchSnmpInfoExample example = new SwitchSnmpInfoExample();
            example.createCriteria().andIdEqualTo(id);
            List<SwitchSnmpInfo> credentials = dao.selectByExample(example);
            if (credentials.size() == 1) {
                switchSnmpDetails = credentials.get(0);
            }
        } catch (Exception ex) {
            LOG.warn("Exception in getSnmpCredentials() for id{0}", ex, id);
        }
        return switchSnmpDetails;
    }

    /**
     * Resolves a fabric's seed switch in two steps: load the Fabric by primary key, then look up
     * its seed WWN within that same fabric. A missing fabric, an unmatched or ambiguous WWN, or a
     * failure all give null.
     */
    public SwitchInfo findSeedSwitch(int fabricId) {
        SwitchInfo sw = null;
        try {
            FabricMapper fdao = MapperConfig.getMapper(FabricMapper.class);
            Fabric fabric = fdao.selectByPrimaryKey(fabricId);
            if (fabric != null) {
                sw = findSwitchByWwnAndFabric(fabric.getSeedSwitchWwn(), fabricId);
            }
        } catch (Exception e) {
            LOG.warn("Exception in findSeedSwitch {0} for given fabricId - {1}", e, e.getMessage(), fabricId);
        }
        return sw;
    }

    /**
     * Same as the int form but starts from an already loaded Fabric, skipping the primary-key
     * query; a null fabric gives null without touching the database.
     */
    public SwitchInfo findSeedSwitch(Fabric fabric) {
        SwitchInfo sw = null;
        try {
            if (fabric != null) {
                sw = findSwitchByWwnAndFabric(fabric.getSeedSwitchWwn(), fabric.getId());
            }
        } catch (Exception e) {
            LOG.warn("Exception in findSeedSwitch {0} for fabric - {1}", e, e.getMessage(), fabric.getId());
        }
        return sw;
    }

    /**
     * Matches on both WWN and fabric id and accepts the result only when exactly one row comes
     * back; for example two rows with the same WWN in fabric 5 give null, as does no row at all.
     */
    public SwitchInfo findSwitchByWwnAndFabric(String wwn, int fabricId) {
        SwitchInfo sw = null;
        List<SwitchInfo> switches = null;
        try {
            LOG.trace("Getting the SwitchInfo Mapper");
            SwitchInfoMapper dao = MapperConfig.getMapper(SwitchInfoMapper.class);
            LOG.trace("Got the SwitchInfo Mapper");
            SwitchInfoExample example = new SwitchInfoExample();
            example.createCriteria().andWwnEqualTo(wwn).andFabricIdEqualTo(fabricId);
            LOG.trace("Executing query");
            switches = dao.selectByExample(example);
            if (switches != null && switches.size() == 1) {
                sw = switches.get(0);
            }
            LOG.trace("Done");
        } catch (Exception e) {
            LOG.warn("Exception in findSwitchByWwnAndFabric - " + e.getMessage(), e);
        }
        return sw;
    }

    /**
     * Primary-key lookup on the virtual switch table; null when the row is absent or the query
     * throws.
     */
    public VirtualSwitch findVirtualSwitch(int virtualSwitchId) {
        VirtualSwitch sw = null;
        try {
            VirtualSwitchMapper dao = MapperConfig.getMapper(VirtualSwitchMapper.class);
            sw = dao.selectByPrimaryKey(virtualSwitchId);
        } catch (Exception e) {
            LOG.warn("Exception in findVirtualSwitch - " + e.getMessage(), e);
        }
        return sw;
    }

    /**
     * Primary-key lookup on the core switch table; null when the row is absent or the query
     * throws.
     */
    public CoreSwitch findCoreSwitch(int coreSwitchId) {
        CoreSwitch sw = null;
        try {
            CoreSwitchMapper dao = MapperConfig.getMapper(CoreSwitchMapper.class);
            sw = dao.selectByPrimaryKey(coreSwitchId);
        } catch (Exception e) {
            LOG.warn("Exception in findCoreSwitch - " + e.getMessage(), e);
        }
        return sw;
    }

    /**
     * Runs the same physical switch id query as findSwitchInfoByCoreSwitchId and also returns an
     * empty list rather than null; failures are logged at warn instead of error.
     */
    public List<SwitchInfo> findSwitches(int coreSwitchId) {
        List<SwitchInfo> switches = new ArrayList<>();
        try {
            SwitchInfoMapper dao = MapperConfig.getMapper(SwitchInfoMapper.class);
            SwitchInfoExample example = new SwitchInfoExample();
            example.createCriteria().andPhysicalSwitchIdEqualTo(coreSwitchId);

            List<SwitchInfo> result = dao.selectByExample(example);
            if (result != null && result.size() > 0) {
                switches.addAll(result);
            }
        } catch (Exception e) {
            LOG.warn("Exception in findSwitches - " + e.getMessage(), e);
        }
        return switches;
    }

    /**
     * Loads the checksum rows of all listed virtual switches in one IN query, so a switch with
     * several checksum keys contributes several rows. No match or a failure gives an empty list.
     */
    public List<VirtualSwitchChecksum> findVirtualSwitchChecksums(List<Integer> virtualSwitchIdList) {
        List<VirtualSwitchChecksum> vChecksums = new ArrayList<>();
        try {
            VirtualSwitchChecksumMapper dao = MapperConfig.getMapper(VirtualSwitchChecksumMapper.class);
            VirtualSwitchChecksumExample example = new VirtualSwitchChecksumExample();
            example.createCriteria().andVirtualSwitchIdIn(virtualSwitchIdList);
            List<VirtualSwitchChecksum> result = dao.selectByExample(example);
            if (result != null && result.size() > 0) {
                vChecksums.addAll(result);
            }
        } catch (Exception e) {
            LOG.error("Exception in findVirtualSwitchChecksums {0} for {1}", e, e.getMessage(), virtualSwitchIdList);
        }
        return vChecksums;
    }

    /**
     * Core switch counterpart of findVirtualSwitchChecksums: one IN query over the given ids, with
     * an empty list on no match or failure.
     */
    public List<CoreSwitchChecksum> findCoreSwitchChecksums(List<Integer> coreSwitchIdList) {
        List<CoreSwitchChecksum> cChecksums = new ArrayList<>();
        try {
            CoreSwitchChecksumMapper dao = MapperConfig.getMapper(CoreSwitchChecksumMapper.class);
            CoreSwitchChecksumExample example = new CoreSwitchChecksumExample();
            example.createCriteria().andCoreSwitchIdIn(coreSwitchIdList);
            List<CoreSwitchChecksum> result = dao.selectByExample(example);
            if (result != null && result.size() > 0) {
                cChecksums.addAll(result);
            }
        } catch (Exception e) {
            LOG.error("Exception in findCoreSwitchChecksums {0} for coreSwitchId -{1}", e, e.getMessage(), coreSwitchIdList);
        }
        return cChecksums;
    }

    /**
     * Filters on both fabric id and checksum key and returns the first row, or null when none
     * matches or the query throws.
     */
    public FabricChecksum findFabricChecksum(int fabricid, String checksumKey) {
        FabricChecksum fChecksum = null;
        try {
            FabricChecksumMapper dao = MapperConfig.getMapper(FabricChecksumMapper.class);
            FabricChecksumExample example = new FabricChecksumExample();
            example.createCriteria().andFabricIdEqualTo(fabricid).andChecksumKeyEqualTo(checksumKey);
            List<FabricChecksum> result = dao.selectByExample(example);
            if (result != null && result.size() > 0) {
                fChecksum = result.get(0);
            }
        } catch (Exception e) {
            LOG.error("Exception in findFabricChecksum {0} for fabricid {1} : checksumKey {2}", e, e.getMessage(), fabricid, checksumKey);
        }
        return fChecksum;
    }

    /**
     * Builds the composite primary key from switch id and checksum key and fetches that single
     * row; null when absent or on error.
     */
    public VirtualSwitchChecksum getVirtualSwitchChecksum(int virtualSwitchId, String checksumKey) {
        VirtualSwitchChecksum vChecksum = null;
        try {
            VirtualSwitchChecksumMapper dao = MapperConfig.getMapper(VirtualSwitchChecksumMapper.class);
            VirtualSwitchChecksumKey key = new VirtualSwitchChecksumKey();
            key.setVirtualSwitchId(virtualSwitchId);
            key.setChecksumKey(checksumKey);
            vChecksum = dao.selectByPrimaryKey(key);
        } catch (Exception e) {
            LOG.error("Exception in getVirtualSwitchChecksum {0} for virtualSwitchId {1}: ChecksumKey- {2}", e, e.getMessage(), virtualSwitchId, checksumKey);
        }
        return vChecksum;
    }

    /**
     * Filters the output of getAllDistinctSwitches in memory, so a failure there shows up here as
     * an empty list.
     */
    public List<SwitchInfo> getAllDistinctManagedSwitches() {
        List<SwitchInfo> switches = new ArrayList<>();
        List<SwitchInfo> allSwitches = getAllDistinctSwitches();
        // Skip switches with management state bit 0x20 set and router switches
        for (SwitchInfo sw : allSwitches) {
            // For example a management state of 0x21 has the 0x20 bit set and the switch is
            // skipped, while 0x01 leaves the bit clear and the switch is kept if it is not a
            // router switch.
            if (((sw.getManagementState() & 0x20) == 0)
                    && sw.getType() != SwitchType.ECLIPSE_ROUTER_SWITCH_TYPE.getSwBdType()) {
                switches.add(sw);
            }
        }

        return switches;
    }

    /**
     * Builds one SwitchInfo per virtual switch row by pairing it with its core switch, with no
     * filter applied. Core switches are memoised in a local map so each core id is queried once;
     * for example ten virtual switches spread over two core switches cost one virtual switch query
     * plus two core switch queries. An exception stops the loop and the switches built so far are
     * returned.
     */
    public List<SwitchInfo> getAllDistinctSwitches() {
        List<SwitchInfo> switches = new ArrayList<>();

        try {
            VirtualSwitchMapper vdao = MapperConfig.getMapper(VirtualSwitchMapper.class);
            VirtualSwitchExample example = new VirtualSwitchExample();
            List<VirtualSwitch> vswitches = vdao.selectByExample(example);
            if (vswitches != null) {
                Map<Integer, CoreSwitch> coreSwitchMap = new HashMap<>();
                Integer id = null;
                CoreSwitch cswitch = null;
                CoreSwitchMapper cdao = MapperConfig.getMapper(CoreSwitchMapper.class);
                SwitchInfo sw = null;
                for (VirtualSwitch virtualSwitch : vswitches) {
                    id = virtualSwitch.getCoreSwitchId();
                    cswitch = coreSwitchMap.get(id);
                    if (cswitch == null) {
                        cswitch = cdao.selectByPrimaryKey(id);
                        coreSwitchMap.put(id, cswitch);
                    }
                    sw = createSwitchObject(cswitch, virtualSwitch);
                    switches.add(sw);
                }
            }
        } catch (Exception e) {
            LOG.warn("Exception in getAllDistinctSwitches {0}", e, e.getMessage());
        }

        return switches;
    }

    /**
     * Static helper pairing a core switch and a virtual switch in a new SwitchInfo;
     * getAllDistinctSwitches uses it for each virtual switch row.
     */
    public static SwitchInfo createSwitchObject(CoreSwitch csw, VirtualSwitch vsw) {
        SwitchInfo sw = new SwitchInfo();
        sw.setCoreSwitch(csw);
        sw.setVirtualSwitch(vsw);
        return sw;
    }

    /**
     * Starts from getFabricExample and adds managed = 1 to its first criteria group, so both
     * conditions are ANDed and a managed fabric of type 64 is still left out.
     */
    public List<Fabric> getAllManagedFabrics() {
        List<Fabric> fabrics = new ArrayList<>();
        try {
            FabricMapper dao = MapperConfig.getMapper(FabricMapper.class);
            FabricExample example = getFabricExample();
            example.getOredCriteria().get(0).andManagedEqualTo((short) 1);
            List<Fabric> result = dao.selectByExample(example);
            if (result != null) {
                fabrics.addAll(result);
            }
        } catch (Exception e) {
            LOG.warn("Exception in getAllManagedFabrics ", e);
        }

        return fabrics;
    }

    /**
     * Returns an example with a single criteria group that excludes fabric type 64; callers add
     * more conditions to that same group through getOredCriteria().get(0).
     */
    private FabricExample getFabricExample() {
        FabricExample example = new FabricExample();
        List<Short> filterList = new ArrayList<>();
        filterList.add((short) 64); // excluded fabric type
        example.createCriteria().andTypeNotIn(filterList);
        return example;
    }

    /**
     * Selects core switches of the two listed model types that are not of the excluded switch
     * types, skips those with an all-zero IP address, and wraps each of their virtual switches in
     * its own SwitchContainer. Any exception is logged and the containers built so far are
     * returned.
     */
    public List<SwitchContainer> findSwitchesForAssetCollection() {
        final String ZEROADDRESS = "0.0.0.0";
        List<SwitchContainer> switchContainers = new ArrayList<>();
        List<Short> modelsList = new ArrayList<>();
        try {
            // The model filter uses enum ordinals, so it depends on the declaration order of the
            // ModelType constants.
            modelsList.add((short) FCSJmsConstants.ModelType.B_MODEL.ordinal());
            modelsList.add((short) FCSJmsConstants.ModelType.M_MODEL.ordinal());
            CoreSwitchMapper cdao = MapperConfig.getMapper(CoreSwitchMapper.class);
            CoreSwitchExample example = new CoreSwitchExample();
            List<Short> excludedTypeList = new ArrayList<>();
            excludedTypeList.add((short) SwitchType.UTAH_SWITCH_TYPE.getSwBdType());
            excludedTypeList.add((short) SwitchType.HILL_SWITCH_TYPE.getSwBdType());
            excludedTypeList.add((short) SwitchType.CARBON_SWITCH_TYPE.getSwBdType());
            excludedTypeList.add((short) SwitchType.NON_OBROREN_VC_SWITCH_TYPE.getSwBdType());
            excludedTypeList.add((short) SwitchType.VCS_CLUSTER_TYPE.getSwBdType());
            
            example.createCriteria().andModelIn(modelsList).andTypeNotIn(excludedTypeList);
            List<CoreSwitch> cswitches = cdao.selectByExample(example);
            if (cswitches != null) {
                SwitchContainer swContainer = null;
                for (CoreSwitch coreSwitch : cswitches) {
                    if (!ZEROADDRESS.equals(coreSwitch.getIpAddress())) {
                        List<VirtualSwitch> vSwitches = findVirtualSwitches(coreSwitch.getId());
                        if (vSwitches != null && vSwitches.size() > 0) {
                            // One container per virtual switch, each holding the same CoreSwitch
                            // object; for example a core switch with three virtual switches
                            // produces three containers.
                            for (VirtualSwitch sw : vSwitches) {
                                swContainer = new SwitchContainer();
                                swContainer.setCoreSwitch(coreSwitch);
                                swContainer.addVirtualSwitch(sw);
                                switchContainers.add(swContainer);
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            LOG.error("Exception in findSwitchesForAssetCollection {0}", e, e.getMessage());
        }
        return switchContainers;
    }

    /**
     * Returns whatever the query gives, and null when it throws, so callers such as
     * findSwitchesForAssetCollection check for null as well as for emptiness.
     */
    public List<VirtualSwitch> findVirtualSwitches(int coreSwitchId) {
        List<VirtualSwitch> switches = null;
        try {
            VirtualSwitchMapper dao = MapperConfig.getMapper(VirtualSwitchMapper.class);
            VirtualSwitchExample example = new VirtualSwitchExample();
            example.createCriteria().andCoreSwitchIdEqualTo(coreSwitchId);
            switches = dao.selectByExample(example);
        } catch (Exception e) {
            LOG.warn("Exception in findVirtualSwitches {0} for given coreswitch id  - {1}", e, e.getMessage(),
                    coreSwitchId);
        }
        return switches;
    }

    /**
     * True as soon as any switch in the fabric has an fcrCapable value of 2; an unknown fabric, a
     * fabric with no switches or a failed lookup all give false.
     */
    public boolean hasFCREnalbedSwitch(int fabricId) {
        boolean result = false;
        List<SwitchInfo> switchesInFabric = findSwitchesByFabric(fabricId);
        if (switchesInFabric != null && switchesInFabric.size() > 0) {
            for (SwitchInfo sw : switchesInFabric) {
                if (sw.getFcrCapable() == 2) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns every SwitchInfo row in the fabric, or an empty list when none match or the query
     * fails; hasFCREnalbedSwitch and hasAG scan this list.
     */
    public List<SwitchInfo> findSwitchesByFabric(int fabricId) {
        List<SwitchInfo> switches = new ArrayList<>();
        try {
            SwitchInfoMapper dao = MapperConfig.getMapper(SwitchInfoMapper.class);
            SwitchInfoExample example = new SwitchInfoExample();
            example.createCriteria().andFabricIdEqualTo(fabricId);
            List<SwitchInfo> result = dao.selectByExample(example);
            if (result != null) {
                switches.addAll(result);
            }
        } catch (Exception e) {
            LOG.error("Exception in findSwitchesByFabric {0} for given fabric Id- {1}", e, e.getMessage(), fabricId);
        }
        return switches;
    }

    /**
     * True as soon as any switch in the fabric has a switchMode value of 2; an empty or failed
     * lookup gives false.
     */
    public boolean hasAG(int fabricId) {
        boolean result = false;
        List<SwitchInfo> switchesInFabric = findSwitchesByFabric(fabricId);
        if (switchesInFabric != null && switchesInFabric.size() > 0) {
            for (SwitchInfo sw : switchesInFabric) {
                if (sw.getSwitchMode() == 2) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Primary-key lookup of a fabric; null when absent or when the query throws, the exception
     * being logged at warn level.
     */
    public Fabric findFabricById(int fabricId) {
        try {
            FabricMapper dao = MapperConfig.getMapper(FabricMapper.class);
            return dao.selectByPrimaryKey(fabricId);
        } catch (Exception e) {
            LOG.warn("Exception in findFabricById - " + e.getMessage(), e);
        }
        return null;
    }

    /**
     * Inserts or updates one fabric checksum row and reports success as a boolean instead of
     * throwing. If no transaction is open it opens, commits and, on failure, rolls back its own;
     * otherwise it joins the caller's transaction and leaves commit and rollback to the caller.
     */
    public boolean createOrUpdateFabricChecksum(int fabricId, String checksumKey, long checksum) {
        boolean success = false;
        boolean explicitTx = false;
        try {
            explicitTx = MapperConfig.isInTransaction();
            if (!explicitTx) {
                MapperConfig.startTransaction();
            }
            FabricChecksumMapper dao = MapperConfig.getMapper(FabricChecksumMapper.class);
            FabricChecksumKey key = new FabricChecksumKey();
            key.setChecksumKey(checksumKey);
            key.setFabricId(fabricId);

            // Upsert by composite key: select first, then insert or update. The checksum is stored
            // as its decimal string, e.g. 1234567890123 is written as "1234567890123" and -5 as
            // "-5".
            FabricChecksum fChecksum = dao.selectByPrimaryKey(key);

            if (fChecksum == null) {
                fChecksum = new FabricChecksum();
                fChecksum.setChecksum(Long.toString(checksum));
                fChecksum.setChecksumKey(checksumKey);
                fChecksum.setFabricId(fabricId);
                dao.insert(fChecksum);
            } else {
                fChecksum.setChecksum(Long.toString(checksum));
                dao.updateByPrimaryKey(fChecksum);
            }
            if (!explicitTx) {
                MapperConfig.commitTransaction();
            }
            success = true;
        } catch (Exception e) {
            LOG.warn("Exception in createorUpdateFabricChecksum - {0} for fabric{1}", e, e.getMessage(), fabricId);
            success = false;
        } finally {
            // Only a transaction this method opened is rolled back, and only while MapperConfig
            // still reports one open; a caller's transaction is left as is, so on a false return
            // the caller decides whether to roll it back.
            if (!explicitTx && MapperConfig.isInTransaction()) {
                try {
                    MapperConfig.rollbackTransaction();
                } catch (Exception ex) {
                    LOG.warn("Exception in rollback of createOrUpdateFabricChecksum", ex);
                }
            }
        }
        return success;
    }

    /**
     * Unlike createOrUpdateFabricChecksum there is no catch: a failure propagates after the
     * finally block has rolled back any transaction this method opened, and a normal return is
     * always true.
     */
    public boolean createOrUpdateFabricCollection(FabricCollection fabCollection) {
        boolean explicitTx = false;
        try {
            explicitTx = MapperConfig.isInTransaction();
            if (!explicitTx) {
                MapperConfig.startTransaction();
            }
            FabricCollectionMapper dao = MapperConfig.getMapper(FabricCollectionMapper.class);
            // Existence is checked by primary key, with the argument itself serving as the key
            // object.
            FabricCollection result = dao.selectByPrimaryKey(fabCollection);
            if (result == null) {
                LOG.debug("Creating entry in Fabric_Collection table");
                createFabricCollection(fabCollection);
            } else {
                LOG.debug("Updating entry in Fabric_Collection table");
                // updateFabricCollection sees the transaction opened here as already open and
                // joins it. A null from it, which happens when it hit an exception or the row
                // could not be re-read, is turned into an IllegalStateException so the finally
                // block rolls back the whole upsert.
                if (updateFabricCollection(fabCollection) == null) {
                    throw new IllegalStateException("Failed to update entry in Fabric_Collection table");
                }
            }
            if (!explicitTx) {
                MapperConfig.commitTransaction();
            }
        } finally {
            try {
                if (!explicitTx && MapperConfig.isInTransaction()) {
                    try {
                        MapperConfig.rollbackTransaction();
                    } catch (Exception ex) {
                        LOG.warn("Exception in rollback of createOrUpdateFabricCollection", ex);
                    }
                }
            } catch (Exception e) {
                LOG.error("Failed to end transaction in createOrUpdateFabricCollection - ", e);
            }
        }
        return true;
    }

    /**
     * Inserts only the non-null properties of the collection; it opens no transaction of its own,
     * so it runs in whatever transaction is current.
     */
    public void createFabricCollection(FabricCollection fabCollection) {
        FabricCollectionMapper dao = MapperConfig.getMapper(FabricCollectionMapper.class);
        dao.insertSelective(fabCollection);
    }

    /**
     * Updates all columns by primary key and re-reads the row within one transaction. On error it
     * logs, rolls back only a transaction it opened itself and returns null; a caller's
     * transaction stays open for the caller to handle, which createOrUpdateFabricCollection does
     * by throwing on null.
     */
    public FabricCollection updateFabricCollection(FabricCollection fabCollection) {

        FabricCollection updatedCollection = null;
        boolean explicitTx = false;
        try {
            explicitTx = MapperConfig.isInTransaction();
            if (!explicitTx) {
                MapperConfig.startTransaction();
            }
            FabricCollectionMapper dao = MapperConfig.getMapper(FabricCollectionMapper.class);
            dao.updateByPrimaryKey(fabCollection);
            updatedCollection = dao.selectByPrimaryKey(fabCollection);
            if (!explicitTx) {
                MapperConfig.commitTransaction();
            }
        } catch (Exception e) {
            LOG.error("Failed to end transaction in updateFabricCollection - ", e);
            if (!explicitTx && MapperConfig.isInTransaction()) {
                try {
                    MapperConfig.rollbackTransaction();
                } catch (Exception ex) {
                    LOG.warn("Exception in rollbak of updateFabricCollection", ex);
                }
            }
        }
        return updatedCollection;
    }

    /**
     * Returns the first row with the given switch id, with its fabricId, trusted and missing
     * fields set to null on the returned object. No catch here, so query exceptions reach the
     * caller; no match gives null.
     */
    public SwitchInfo getSwitch(int switchId) {
        SwitchInfo sw = null;
        SwitchInfoMapper dao = MapperConfig.getMapper(SwitchInfoMapper.class);
        SwitchInfoExample example = new SwitchInfoExample();
        example.createCriteria().andIdEqualTo(switchId);
        List<SwitchInfo> switches = dao.selectByExample(example);
        if (switches != null && switches.size() > 0) {
            sw = switches.get(0);
            
            sw.setFabricId(null);
            sw.setTrusted(null);
            sw.setMissing(null);
        }
        return sw;
    }

    /**
     * Same id query as findSwitch, returning the first row or null; failures are logged at error
     * level.
     */
    public SwitchInfo getSwitchInfo(int switchId) {
        SwitchInfo swDetails = null;
        try {
            SwitchInfoMapper dao = MapperConfig.getMapper(SwitchInfoMapper.class);
            SwitchInfoExample example = new SwitchInfoExample();
            example.createCriteria().andIdEqualTo(switchId);
            List<SwitchInfo> info = dao.selectByExample(example);
            if (info != null && info.size() > 0) {
                swDetails = info.get(0);
            }
        } catch (Exception e) {
            LOG.error("Exception in getSwitchDetails {0} for switch Id - {1}", e,
                    e.getMessage(), switchId);
        }
        return swDetails;
    }

    /**
     * Takes the first of possibly several credential rows for the virtual switch; no row gives
     * null plus an info log, and an exception gives null plus a warning.
     */
    public SnmpCredentials getSnmpCredentials(Integer switchId) {
        SnmpCredentials snmpCredentials = null;

        try {
            LOG.trace("Ignite Persistence Manager: getting snmp credentials for switch: {0}", switchId);
            SnmpCredentialsMapper dao = MapperConfig.getMapper(SnmpCredentialsMapper.class);

            SnmpCredentialsExample example = new SnmpCredentialsExample();
            example.createCriteria().andVirtualSwitchIdEqualTo(switchId);
            List<SnmpCredentials> credentials = dao.selectByExample(example);

            if (credentials.size() >= 1) {
                snmpCredentials = credentials.get(0);
            } else {
                LOG.info("Snmp credentials are not available in database for switch with id: {0}", switchId);
            }
            LOG.trace("Ignite Persistence Manager: Got snmp credentials for switch: {0}, credentials are: {1}", switchId, snmpCredentials);
        } catch (Exception ex) {
            LOG.warn("Exception in getSnmpCredentials() for switchid{0}", ex, switchId);
        }
        return snmpCredentials;
    }

    /**
     * Returns the default credentials for a named SNMP profile from the shared static map, loading
     * every profile into it on the first call that finds the map empty. An unknown name, no
     * profiles at all, or a failed load gives null.
     */
    public static SnmpCredentials getDefaultSnmpCredentials(String profileName) {
        SnmpCredentials defaultCredentials = null;

        // The load is triggered by an empty map, so when the database holds no profiles every call
        // queries again.
        if (defaultSnmpCredentialsMap.size() == 0) {
            try {
                SnmpProfileMapper dao = MapperConfig.getMapper(SnmpProfileMapper.class);
                SnmpProfileExample example = new SnmpProfileExample();

                List<SnmpProfile> profiles = dao.selectByExample(example);
                if (profiles != null && profiles.size() > 0) {
                    LOG.trace("Number of snmp profiles: {0}", profiles.size());
                    for (SnmpProfile snmpProfile : profiles) {
                        defaultCredentials = new SnmpCredentials();
                        convertProfileToCredentials(snmpProfile, defaultCredentials);
                        // Keyed by profile name; a later profile with the same name replaces the
                        // earlier entry.
                        defaultSnmpCredentialsMap.put(snmpProfile.getName(), defaultCredentials);
                    }
                    defaultCredentials = defaultSnmpCredentialsMap.get(profileName);
                }
            } catch (Exception e) {
                LOG.warn("Exception in getDefaultSnmpCredentials({0}) - {1}", profileName, e.getMessage());
            }
        } else {
            defaultCredentials = defaultSnmpCredentialsMap.get(profileName);
        }
        return defaultCredentials;
    }

    /**
     * Copies the twelve connection and security fields from profile onto snmp in place; when
     * either argument is null nothing is copied.
     */
    public static void convertProfileToCredentials(SnmpProfile profile, SnmpCredentials snmp) {
        if (profile != null && snmp != null) {
            snmp.setPortNumber(profile.getPortNumber());
            snmp.setTimeout(profile.getTimeout());
            snmp.setRetryCount(profile.getRetryCount());
            snmp.setVersion(profile.getVersion());
            snmp.setReadCommunityString(profile.getReadCommunityString());
            snmp.setWriteCommunityString(profile.getWriteCommunityString());
            snmp.setUserName(profile.getUserName());
            snmp.setContextName(profile.getContextName());
            snmp.setAuthPassword(profile.getAuthPassword());
            snmp.setAuthProtocol(profile.getAuthProtocol());
            snmp.setPrivPassword(profile.getPrivPassword());
            snmp.setPrivProtocol(profile.getPrivProtocol());
        }
    }

    /**
     * A null example selects every row. The rows are copied one by one into a new list, so an
     * error part way leaves the rows copied so far and the method still returns that list.
     */
    public List<FabricInfo> findAllFabrics() {
        List<FabricInfo> fabrics = new ArrayList<>();
        try {
            FabricInfoMapper dao = MapperConfig.getMapper(FabricInfoMapper.class);
            List<FabricInfo> result = dao.selectByExample(null);
            for (FabricInfo fabricInfo : result) {
                fabrics.add(fabricInfo);
            }
        } catch (Exception e) {
            LOG.warn("Exception in findAllFabrics - {0}", e.getMessage());
            LOG.debug("Exception in findAllFabrics - {0}", e);
        }
        return fabrics;
    }

    /**
     * Returns the first fabric with the given id, or null when none matches or the query fails;
     * the failure is logged at warn level with detail at debug level.
     */
    public FabricInfo findFabricDetailsbyId(int fabid) {
        List<FabricInfo> fabric = null;
        try {
            FabricInfoMapper dao = MapperConfig.getMapper(FabricInfoMapper.class);
            FabricInfoExample example = new FabricInfoExample();
            example.createCriteria().andIdEqualTo(fabid);
            fabric = dao.selectByExample(example);
        } catch (Exception e) {
            LOG.warn("Exception in findAllFabrics - {0}", e.getMessage());
            LOG.debug("Exception in findAllFabrics - {0}", e);
        }
        return (fabric == null || fabric.isEmpty()) ? null : fabric.get(0);
    }

    /**
     * Primary-key lookup of a system property by name; null when absent or when the query throws.
     */
    public SystemProperty findSystemProperty(String name) {
        try {
            SystemPropertyMapper dao = MapperConfig.getMapper(SystemPropertyMapper.class);
            return dao.selectByPrimaryKey(name);
        } catch (Exception e) {
            LOG.warn("Exception in findSystemProperty - " + e.getMessage(), e);
        }
        return null;
    }

    /**
     * Runs the caller's example and indexes the rows by fabric id; when ids repeat the first row
     * wins, and an empty result yields null rather than an empty map. Exceptions from the mapper
     * are not caught.
     */
    public Map<Integer, FabricInfo> getFabricsByCriteria(FabricInfoExample fabricInfoExample) {
        LOG.trace("IgnitePersistenceManager: Entering getFabricsByCriteria");

        Map<Integer, FabricInfo> fabricInfoMap = null;
        List<FabricInfo> fabricInfoList = fabricInfoMapper.selectByExample(fabricInfoExample);
        if (fabricInfoList != null && !fabricInfoList.isEmpty()) {
            fabricInfoMap = fabricInfoList.stream()
                    .collect(Collectors.toMap(FabricInfo::getId, Function.identity(), (f1, f2) -> f1));
            LOG.debug("Fetched fabric Infos count in getFabricsMapByCriteria : {0}", fabricInfoMap.size());
        }

        LOG.trace("IgnitePersistenceManager: Leaving getFabricsByCriteria , Fabrics found {0}", fabricInfoMap);
        return fabricInfoMap;
    }

    /**
     * Indexes switches by a key of switch id plus fabric id, so the same switch seen in two
     * fabrics gets two entries; repeated keys keep the first row and an empty result gives null.
     */
    public Map<SwitchInfoKey, SwitchInfo> getSwtchesByCriteria(SwitchInfoExample switchInfoExample) {
        List<SwitchInfo> switchList = switchInfoMapper.selectByExample(switchInfoExample);
        Map<SwitchInfoKey, SwitchInfo> switchDetailsMap = null;
        if (switchList != null && !switchList.isEmpty()) {
            switchDetailsMap = switchList.stream().collect(Collectors.toMap(sw -> {
                SwitchInfoKey swInfoKey = new SwitchInfoKey();
                swInfoKey.setSwitchId(sw.getId());
                swInfoKey.setFabricId(sw.getFabricId());
                return swInfoKey;
            }, Function.identity(), (s1, s2) -> s1));
            LOG.debug("Fetched switch details  count in getSwtchesByCriteria : {0}", switchDetailsMap.size());

        }
        return switchDetailsMap;
    }

    /**
     * Indexes switch ports by port id plus fabric id, keeping the first row on repeated keys; an
     * empty result gives null, and exceptions reach the caller.
     */
    public Map<SwitchPortInfoKey, SwitchPortInfo> getSwtchesPortsByCriteria(SwitchPortInfoExample switchPortInfoExample) {
        List<SwitchPortInfo> switchPortList = swPortInfoMapper.selectByExample(switchPortInfoExample);
        Map<SwitchPortInfoKey, SwitchPortInfo> switchPortDetailsMap = null;
        if (switchPortList != null && !switchPortList.isEmpty()) {
            LOG.debug("Fetched switch Port List details  count in getSwtchesByCriteria : {0} , switchPortDetailsMap",
                    switchPortList.size(), switchPortList);
            switchPortDetailsMap = switchPortList.stream().collect(Collectors.toMap(swPort -> {
                SwitchPortInfoKey swPortInfoKey = new SwitchPortInfoKey();
                swPortInfoKey.setSwitchPortId(swPort.getId());
                LOG.debug("In Ignite PM  Switch port id - {0}: ", swPort.getId());
                swPortInfoKey.setFabricId(swPort.getFabricId());
                LOG.debug("In Ignite PM : Fabric id - {0}", swPort.getFabricId());
                return swPortInfoKey;
            }, Function.identity(), (s1, s2) -> s1));
            LOG.debug("Fetched switch port details  count in getSwtchesByCriteria : {0} , switchPortDetailsMap",
                    switchPortDetailsMap.size(), switchPortDetailsMap);

        }
        return switchPortDetailsMap;
    }

    /**
     * Returns the fabric GUID of each logical switch on the core switch, one entry per row, so two
     * switches in the same fabric add the same GUID twice. An empty result gives null rather than
     * an empty list.
     */
    public List<UUID> getFabrIdsByCoreSwitch(Integer cswId) {
        List<UUID> fabricIds = new ArrayList<>();
        SwitchInfoExample switchInfoExample = new SwitchInfoExample();
        switchInfoExample.createCriteria().andPhysicalSwitchIdEqualTo(cswId);
        List<SwitchInfo> switches = switchInfoMapper.selectByExample(switchInfoExample);
        switches.forEach((e) -> {
            fabricIds.add(e.getFabricGuid());
        });
        return fabricIds.isEmpty() ? null : fabricIds;
    }
        /**
         * Primary-key lookup with no catch; a missing row gives null and a query exception reaches
         * the caller.
         */
        public CoreSwitch getCoreSwitchById(Integer cswId) {
        CoreSwitchMapper dao = MapperConfig.getMapper(CoreSwitchMapper.class);
        return dao.selectByPrimaryKey(cswId);
    }
    

    /**
     * Indexes GigE ports by the same port id plus fabric id key type used for switch ports,
     * keeping the first row on repeated keys; an empty result gives null.
     */
    public Map<SwitchPortInfoKey, GigePortInfo> getGigePortsByCriteria(GigePortInfoExample gigePortInfoExample) {
        Map<SwitchPortInfoKey, GigePortInfo> gigePortInfoMap = null;
        List<GigePortInfo> gigePortsList = gigePortInfoMapper.selectByExample(gigePortInfoExample);
        if (gigePortsList != null && !gigePortsList.isEmpty()) {
            gigePortInfoMap = gigePortsList.stream().collect(Collectors.toMap(dm -> {
                return new SwitchPortInfoKey(dm.getId().intValue(), dm.getFabricId().intValue());
            }, Function.identity(), (gige1, gige2) -> gige1));
            LOG.debug("Fetched gige port Infos count in getGigePortsByCriteria : {0}", gigePortInfoMap.size());
        }
        return gigePortInfoMap;
    }

    
     /**
      * Indexes ISL connections by id, keeping the first row when ids repeat; an empty result gives
      * null and exceptions are not caught.
      */
     public Map<Integer, IslConnectionInfo> getIslconnectiosByCriteria(IslConnectionInfoExample islConnectionInfoExample) {
        Map<Integer, IslConnectionInfo> islConnectionInfoMap = null;
        List<IslConnectionInfo> islConnectionList = islConnectionInfoMapper.selectByExample(islConnectionInfoExample);
        if (islConnectionList != null && !islConnectionList.isEmpty()) {
            islConnectionInfoMap = islConnectionList.stream()
                    .collect(Collectors.toMap(IslConnectionInfo::getId, Function.identity(), (isl1, isl2) -> isl1));
            LOG.debug("Fetched isl connection Infos count in getIslconnectiosByCriteria : {0}", islConnectionInfoMap.size());
        }
        return islConnectionInfoMap;
    }

    
    /**
     * GUID counterpart of getSwitchInfo(int): first matching row, or null when none match or the
     * query fails.
     */
    public SwitchInfo getSwitchInfo(UUID switchGuid) {
        SwitchInfo swDetails = null;
        try {
            SwitchInfoMapper dao = MapperConfig.getMapper(SwitchInfoMapper.class);
            SwitchInfoExample example = new SwitchInfoExample();
            example.createCriteria().andGuidEqualTo(switchGuid);
            List<SwitchInfo> info = dao.selectByExample(example);
            if (info != null && info.size() > 0) {
                swDetails = info.get(0);
            }
        } catch (Exception e) {
            LOG.error("Exception in getSwitchDetails {0} for switch Id - {1}", e,
                    e.getMessage(), switchGuid);
        }
        return swDetails;
    }

    
    /**
     * Indexes device ports by id, keeping the first row on repeated ids; an empty result gives
     * null.
     */
    public Map<Integer, DevicePortInfo> getDevicePorsByCriteria(DevicePortInfoExample devicePortInfoExample) {
        Map<Integer, DevicePortInfo> devicePortdInfoMap = null;
        List<DevicePortInfo> devicePortList = devicePortInfoMapper.selectByExample(devicePortInfoExample);
        if (devicePortList != null && !devicePortList.isEmpty()) {
            devicePortdInfoMap = devicePortList.stream()
                    .collect(Collectors.toMap(DevicePortInfo::getId, Function.identity(), (d1, d2) -> d1));
            LOG.debug("Fetched device portdInfos count in getDevicePorsByCriteria : {0}", devicePortdInfoMap.size());
        }
        return devicePortdInfoMap;
    }

    /**
     * Primary-key lookup by the Integer gigePortId; no catch, so exceptions reach the caller.
     */
    public GigePort getGigePortByGuid(Integer gigePortId) {
        return gigePortMapper.selectByPrimaryKey(gigePortId);
    }

    /**
     * Returns the first enclosure with the given GUID, or null when the list is empty; exceptions
     * are not caught.
     */
    public DeviceEnclosureInfo getEnclosureDetailsByGuid(UUID enclosureGuid) {
        DeviceEnclosureInfoExample enclosureExample = new DeviceEnclosureInfoExample();
        enclosureExample.createCriteria().andGuidEqualTo(enclosureGuid);
        List<DeviceEnclosureInfo> enclosureList = deviceEnclosureInfoMapper.selectByExample(enclosureExample);
        return enclosureList.isEmpty() ? null : enclosureList.get(0);
    }
    /**
     * Indexes enclosures by id, keeping the first row on repeated ids; an empty result gives null.
     */
    public Map<Integer, DeviceEnclosureInfo> getEnclosureDetailsByByCriteria(DeviceEnclosureInfoExample enclosureExample) {
        Map<Integer, DeviceEnclosureInfo> deviceEnclosureInfoMap = null;
        List<DeviceEnclosureInfo> deviceEnclosureList = deviceEnclosureInfoMapper.selectByExample(enclosureExample);
        if (deviceEnclosureList != null && !deviceEnclosureList.isEmpty()) {
            deviceEnclosureInfoMap = deviceEnclosureList.stream()
                    .collect(Collectors.toMap(DeviceEnclosureInfo::getId, Function.identity(), (e1, e2) -> e1));
            LOG.debug("Fetched device portdInfos count in getEnclosureDetailsByByCriteria : {0}", deviceEnclosureInfoMap.size());
        }
        return deviceEnclosureInfoMap;
    }

    /**
     * Primary-key lookup of an enclosure; null when absent, exceptions reach the caller.
     */
    public DeviceEnclosure getEnclosureById(Integer enclosureId) {
        return deviceEnclosureMapper.selectByPrimaryKey(enclosureId);
    }

    /**
     * Primary-key lookup of an ISL connection through a mapper fetched per call; exceptions reach
     * the caller.
     */
    public IslConnection getIslConnectionById(Integer islConnectionId) {
        IslConnectionMapper dao = MapperConfig.getMapper(IslConnectionMapper.class);
        return dao.selectByPrimaryKey(islConnectionId);
    }

    /**
     * Primary-key lookup of a device connection through a mapper fetched per call; exceptions
     * reach the caller.
     */
    public DeviceConnection getDeviceConnection(Integer connId) {
        DeviceConnectionMapper dao = MapperConfig.getMapper(DeviceConnectionMapper.class);
        return dao.selectByPrimaryKey(connId);
    }

    /**
     * Indexes switch SNMP rows by id, keeping the first row on repeated ids; an empty result gives
     * null.
     */
    public Map<Integer, SwitchSnmpInfo> getSwitchSnmpInfoByCriteria(SwitchSnmpInfoExample switchSnmpInfoExample) {
        List<SwitchSnmpInfo> switchSnmpDetails = switchSnmpMapper.selectByExample(switchSnmpInfoExample);
        Map<Integer, SwitchSnmpInfo> switchSnmpInfoMap = null;
        if (switchSnmpDetails != null && !switchSnmpDetails.isEmpty()) {
            switchSnmpInfoMap = switchSnmpDetails.stream()
                    .collect(Collectors.toMap(SwitchSnmpInfo::getId, Function.identity(), (swSnmp1, swSnmp2) -> swSnmp1));
            LOG.debug("Fetched switch snmp infos count in getSwitchSnmpInfoByCriteria : {0}", switchSnmpInfoMap.size());
        }
        return switchSnmpInfoMap;
    }

    /**
     * Indexes F-port trunk connections by id, keeping the first on repeated ids; unlike most
     * builders above, an empty result gives an empty map, not null.
     */
    public Map<Integer, FportTrunkConnectionInfo> getFportTrunkConnectionsByCriteria(FportTrunkConnectionInfoExample fPortTrunkConnectionsInfoExample) {
        Map<Integer, FportTrunkConnectionInfo> fPortTrunkConnectionsMap = new HashMap<>();
        List<FportTrunkConnectionInfo> FportTrunkConnections = fportTrunkConnectionsMapper.selectByExample(fPortTrunkConnectionsInfoExample);
        if (FportTrunkConnections != null && !FportTrunkConnections.isEmpty()) {
            fPortTrunkConnectionsMap = FportTrunkConnections.stream()
                    .collect(Collectors.toMap(FportTrunkConnectionInfo::getId, Function.identity(), (fPortTrunk1, fPortTrunk2) -> fPortTrunk1));
            LOG.debug("Fetched fport trunk connections count in getSwitchSnmpInfoByCriteria : {0}", fPortTrunkConnectionsMap.size());
        }
        return fPortTrunkConnectionsMap;
    }
    
    /**
     * Indexes extension tunnels by id, keeping the first on repeated ids; an empty result gives an
     * empty map, not null.
     */
    public Map<Integer, ExtnTunnelInfo> getXTunnelConnectionsByCriteria(ExtnTunnelInfoExample example) {
        Map<Integer, ExtnTunnelInfo> tunnelMap = new HashMap<>();
        List<ExtnTunnelInfo> tunnelConnections = extnTunnelInfoMapper.selectByExample(example);
        if (tunnelConnections != null && !tunnelConnections.isEmpty()) {
            tunnelMap = tunnelConnections.stream()
                    .collect(Collectors.toMap(ExtnTunnelInfo::getId, Function.identity(), (tunnel1, tunnel2) -> tunnel1));
            LOG.debug("Fetched fport trunk connections count in getSwitchSnmpInfoByCriteria : {0}", tunnelMap.size());
        }
        return tunnelMap;
    }

        /**
     * Fetch all logical switches belonging to a given core switch and refresh the switch cache and associated caches
     * on a background thread.
     * 
     * @param coreSwitchId id of the core switch
     */
    public void refreshCachesByCoreSwitch(int coreSwitchId) {
        LOG.debug("Updating all logical switches and associated cached for core switch {0}",coreSwitchId );
        // The switch list comes from DiscoverySwitchesCache rather than the database, and the call
        // returns as soon as the background refresh has been started or skipped.
        List<SwitchInfo> logicalSwitches = DiscoverySwitchesCache.getSwitchesByCoreSwitchId(coreSwitchId);        
        refreshCachesBySwitches(logicalSwitches);
    }
    
    /**
     * Switch and fabric pairs whose cache refresh is running; guarded by its own monitor and
     * shared by every thread that refreshes through this instance.
     */
    private Set<SwitchInfoKey> updateInProgressSwitches = new HashSet<>();
    /**
     * Claims the given switches in updateInProgressSwitches, skips those already claimed, and
     * starts one new thread that refreshes the claimed ones. Returns at once without waiting; when
     * every switch is already claimed no thread is started.
     */
    public void refreshCachesBySwitches(List<SwitchInfo> logicalSwitches) {
        List<SwitchInfo> swsToBeUpdated = new ArrayList<>();
        Set<SwitchInfoKey> keysForLogging = new HashSet<>();
        // Claiming under the set's monitor means that of two concurrent calls for the same pair
        // only one gets it; for example if switch 7 in fabric 2 is already claimed, a second call
        // logs the key and leaves that switch out.
        synchronized (updateInProgressSwitches) {
            for (SwitchInfo swInfo : logicalSwitches) {
                SwitchInfoKey swKey = new SwitchInfoKey(swInfo.getId(), swInfo.getFabricId());
                if (updateInProgressSwitches.add(swKey)) {
                    swsToBeUpdated.add(swInfo);
                } else {
                    keysForLogging.add(swKey);
                }
            }
        }
        if (!keysForLogging.isEmpty()) {
            LOG.info("Update is already in progress for switches {0} in refreshCachesBySwitches. So skipping these switches", keysForLogging);
        }
        if (swsToBeUpdated.isEmpty()) {
            LOG.info("No switches need to be updated as update is already in progress in refreshCachesBySwitches");
            return;
        }
        
        // Runs on the new thread: records each claimed switch, retries the cache refresh up to
        // three times through updateSwitchInCache, and always releases its claims at the end.
        Runnable updateSwitchCacheTask = new Runnable() {
            @Override
            public void run() {                
                Set<SwitchInfoKey> switchesForCacheUpdate = new HashSet<>();
                try {
                    long startTime = System.currentTimeMillis();
                    LOG.info("Updating {0} logical switches in ignite cache", swsToBeUpdated.size());
                    // Keyed by switch id alone, so when the same id arrives with two fabric ids
                    // only the last one seen is refreshed, while previousCopy and the claim set
                    // keep both pairs.
                    Map<Integer,Integer> vsIdVsFabId = new HashMap<>();
                    Map<SwitchInfoKey,SwitchInfo> previousCopy = new HashMap<>();
                    for (SwitchInfo swInfo : swsToBeUpdated) {
                        SwitchInfoKey swKey = new SwitchInfoKey(swInfo.getId(), swInfo.getFabricId());
                        previousCopy.put(swKey, swInfo);
                        vsIdVsFabId.put(swInfo.getId(), swInfo.getFabricId());                
                        switchesForCacheUpdate.add(swKey);
                    }
                    
                    Map<Integer, Integer> toBeUpdated = vsIdVsFabId;
                    String description = "Refreshing switch details to all switches in cache";                    
                    int attempt = 1;
                    // Each pass retries only what the previous pass returned; for example if
                    // fabric 3's group fails with a non-Ignite error in attempt 1, attempt 2
                    // touches only that group. The third pass never returns failures, so the loop
                    // ends by attempt 3 and attempt holds the number of passes made.
                    for (; attempt <= 3; attempt++) {
                       toBeUpdated = updateSwitchInCache(toBeUpdated, description, attempt, previousCopy);
                        if (toBeUpdated.isEmpty())
                            break;
                    }
                    long endTime = System.currentTimeMillis();
                    if (!toBeUpdated.isEmpty()) {
                        LOG.error("Unable to update switch details for {0} in cache failed", toBeUpdated);
                    }
                    LOG.info("Updating logical switches and associated caches for {0} switches completed after {1} attempt(s) in thread {2} took {3} ms", 
                            logicalSwitches.size(), attempt, Thread.currentThread().getName(), (endTime - startTime) );
                } catch (Exception exc) {
                    LOG.error("Updating switch caches for {0} switches failed", exc, logicalSwitches.size());
                } finally {
                    // Releases every key this task claimed, including ones updateSwitchInCache
                    // already released after a successful commit, so failed or dropped switches
                    // can be claimed again by a later call.
                    synchronized (updateInProgressSwitches) {
                        updateInProgressSwitches.removeAll(switchesForCacheUpdate);
                    }
                }
            }                                    
        };
        
        // Each refresh gets its own new thread named after the calling thread plus the current
        // time in milliseconds.
        Thread currentThread = Thread.currentThread();
        Thread updateSwitchCacheThread = new Thread(updateSwitchCacheTask, " Update Switches Cache Task " + currentThread.getName() + "#" + System.currentTimeMillis());
        updateSwitchCacheThread.start();
    }

    /**
     * Refreshes the cache for the given switch to fabric map one fabric at a time and returns the
     * switches to retry, mapped to their fabric. Each fabric group is refreshed inside an Ignite
     * transaction holding that fabric's lock; after commit each switch is released from the
     * in-progress set and a modified message is published.
     */
    private Map<Integer,Integer> updateSwitchInCache(Map<Integer,Integer> vsIdVsFabId, String description, int attempt, Map<SwitchInfoKey, SwitchInfo> previousCopy) {
        Set<Integer> lockFabricIds = new HashSet<>();
        Set<Entry<Integer, Integer>> vsVsFabEntries = vsIdVsFabId.entrySet(); 
        Map<Integer,Integer> failedSwitches = new HashMap<>();
        //Group the switches by fabric ids before updating them
        Map<Integer,Set<Integer>> fabIdVsLogicalSwitches = new HashMap<>();
        // Groups switch ids by fabric, e.g. {10→1, 11→1, 12→2} becomes {1→{10, 11}, 2→{12}}.
        for (Entry<Integer, Integer> vsVsFabEntry : vsVsFabEntries) {
            lockFabricIds.clear();
            Integer vsId = vsVsFabEntry.getKey();
            Integer fabId = vsVsFabEntry.getValue();
            Set<Integer> logicalSwitches = fabIdVsLogicalSwitches.get(fabId);
            if (logicalSwitches == null) {
                logicalSwitches = new HashSet<>();
                fabIdVsLogicalSwitches.put(fabId, logicalSwitches);
            }
            logicalSwitches.add(vsId);            
        }
        
        Set<Entry<Integer, Set<Integer>>> fabVsVsEntries = fabIdVsLogicalSwitches.entrySet();
        for (Entry<Integer, Set<Integer>> fabVsVsEntry : fabVsVsEntries) {
            lockFabricIds.clear();
            Integer fabId = fabVsVsEntry.getKey();
            Set<Integer> logicalSwitches = fabVsVsEntry.getValue();
            try {
                lockFabricIds.add(fabId);
                // Only one fabric is locked at a time, and all of that fabric's switches share one
                // Ignite transaction, so a failure on one switch fails the whole group.
                TransactionsUtil.lockAndStartIgniteTransaction(lockFabricIds, description);
                for (Integer vsId : logicalSwitches) {
                    CacheUpdateUtil.getInstance().updateCacheBySwitch(vsId);
                }
                TransactionsUtil.commitIgniteTransactionAndUnlock(lockFabricIds);
                if (attempt > 1) {
                    LOG.info("Updating cache for switch with ids {0} fabric id {1} which was failed has succeeded in attempt {2}", 
                            logicalSwitches, fabId, attempt);
                }
                
                // After commit, each switch leaves the in-progress set and its message is
                // published with the snapshot taken before the refresh, looked up by switch id
                // plus fabric id.
                for (Integer vsId : logicalSwitches) {                
                    SwitchInfoKey swKey = new SwitchInfoKey(vsId, fabId);
                    synchronized (updateInProgressSwitches) {
                        updateInProgressSwitches.remove(swKey);
                    }
                    SwitchInfo previousSwitch  = previousCopy.get(swKey);                
                    publishFcsMessageForSwitch(vsId, fabId, previousSwitch);                    
                }                
            } catch (Exception ex) {         
                // Failures in the third attempt are only logged and not returned, which is what
                // ends the caller's retry loop.
                if (attempt == 3) {
                    LOG.error("Exception while updating switch with ids {0} and fabric {1} in attempt {2}", ex, logicalSwitches, fabId, attempt);
                } else {
                    LOG.error("Exception while updating switch with ids {0} and fabric {1} in attempt {2} with error {3} ", 
                            logicalSwitches, fabId, attempt, ex.toString());
                    if (ex instanceof IgniteException) {
                        // Ignite failures are logged with their trace and not retried
                        LOG.error("Log exception trace while updating switch with ids {0} and fabric {1} in attempt {2}", ex, logicalSwitches, fabId, attempt);                        
                    }  else {
                        // Non-Ignite failures put the whole fabric group back into the returned
                        // map, switch id to fabric id, for the next attempt.
                        for (Integer vsId : logicalSwitches) {
                            failedSwitches.put(vsId, fabId);
                        }            
                    }
                }
            } finally {
                // Called after a commit as well as after a failure, so the Ignite transaction and
                // lock of this fabric group are closed either way before the next group.
                TransactionsUtil.closeIgniteTxAndUnlockSafely(lockFabricIds);
            }
        }
        return failedSwitches;
    }
    
    /**
     * Reads the refreshed switch back from DiscoverySwitchesCache rather than the database, copies
     * in the earlier values when a snapshot exists, and sends a SWITCH_DISCOVERY MODIFIED message
     * straight away through FCSJmsPublisher, whereas updateVirtualSwitch only appends its messages
     * to a list. When the switch is not in the cache, a warning is logged and nothing is sent.
     */
    private void publishFcsMessageForSwitch(int switchId, int fabricId, SwitchInfo previousCopy) {
        LOG.trace("Publishing FCS Switch Modified messages for switch id {0}, fabric id {1} and previous instance {2}", switchId, fabricId, previousCopy);
        SwitchInfo updatedSwitch = DiscoverySwitchesCache.getSwitch(switchId, fabricId);
        if (updatedSwitch != null) {
            if (previousCopy != null) {
                updatedSwitch.copyFromPreviousValues(previousCopy);
            }
            FCSMessage message = new FCSMessage(FCSJmsConstants.Action.MODIFIED, FCSJmsConstants.Category.SWITCH_DISCOVERY, FCSJmsConstants.ObjectType.SWITCH,
                    FCSJmsConstants.ModelType.valueOf(updatedSwitch.getModel().shortValue()), updatedSwitch.getId(), updatedSwitch);
            
            FCSJmsPublisher.getInstance().send(message);
        } else {
            LOG.warn("Unable to find  switch in cache for given switch id {0} and fabric id {1} in cache. This shouldn't happen", switchId, fabricId);
        }
        LOG.trace("Published FCS Switch Modified messages for switch id {0} fabric id {1} and previous instance {2}", switchId, fabricId, previousCopy);
    }
}
