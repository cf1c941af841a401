/*
 * Describes a switch collection target: one core switch and its virtual switches, held in a
 * SwitchContainer. It converts that target to and from persistence ids of the form
 * "switchId:fabricId". getPersistenceIds writes ids from the container. populate rebuilds the
 * container from such ids, looking up each switch in DiscoverySwitchesCache first and
 * IgnitePersistenceManager second. Static helpers build and parse the same format, with -1 marking
 * the absent half. The source also gathers associated information objects and reads its lock
 * timeout from the CollectionFramework parameters.
 */
package com.obroren.dcm.san.collection;

import com.obroren.dcm.collection.CollectionFramework;
import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.domain.container.SwitchContainer;
import com.obroren.dcm.domain.model.event.EventDetailsInfo;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.san.cache.DiscoverySwitchesCache;
import com.obroren.dcm.san.cache.IgnitePersistenceManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class SwitchCollectionSource implements CollectionSource
{

    /**
     * Set only by markImmutable; no method here resets it to false.
     */
    protected boolean immutable = false;
    protected SwitchContainer switchContainer;

    protected static final String KEY_DELIM = ":";
    static final String LIKE_CHAR = "%";
    /**
     * In the switch position, SEED_SWITCH_ID (-1) means the id names a fabric, whose seed switch
     * is found at populate time. In the fabric position, DEFAULT_FABRIC_ID (-1) means the id names
     * one switch directly.
     */
    static final int SEED_SWITCH_ID = -1;
    protected static final int DEFAULT_FABRIC_ID = -1;

    private static final Logger log = LoggerFactory
            .getLogger(SwitchCollectionSource.class.getName());

    /**
     * Grows through addAssociatedInformation. It is capped at 100 entries only when an added batch
     * starts with an EventDetailsInfo.
     */
    private List<Object> associatedInformation = new ArrayList<Object>();

    public SwitchCollectionSource()
    {
        this(new SwitchContainer());
    }

    /**
     * A null container is replaced by an empty one, so switchContainer is non-null after this
     * constructor and the no-argument one.
     */
    public SwitchCollectionSource(SwitchContainer swContainer)
    {
        this.switchContainer = swContainer;
        if (switchContainer == null)
        {
            switchContainer = new SwitchContainer();
        }
    }

    public SwitchCollectionSource(CoreSwitch cSwitch, VirtualSwitch vSwitch)
    {
        switchContainer = new SwitchContainer();
        switchContainer.setCoreSwitch(cSwitch);
        switchContainer.addVirtualSwitch(vSwitch);
    }

    public SwitchCollectionSource(SwitchInfo switchInfo)
    {
        switchContainer = new SwitchContainer();
        switchContainer.setCoreSwitch(switchInfo.getCoreSwitch());
        switchContainer.addVirtualSwitch(switchInfo.getVirtualSwitch());
    }

    public boolean isImmutable()
    {
        return immutable;
    }

    public void markImmutable()
    {
        this.immutable = true;
    }

    @Override
    public List<String> getPersistenceIds()
    {
        // Writes one id per virtual switch. A switch with a recorded fabric id is written in
        // fabric form: a switch in fabric 7 gives "-1:7", whatever its own id. Switch 42 with no
        // fabric mapping gives "42:-1". populate records fabric ids only for fabric-form ids, so
        // each form round-trips.
        List<String> persistenceIds = new ArrayList<String>();
        Collection<VirtualSwitch> vswitches = switchContainer.getVirtualSwitches();
        for (VirtualSwitch virtualSwitch : vswitches)
        {
            StringBuffer key = new StringBuffer();
            Integer fabricId = switchContainer.getFabricId(virtualSwitch.getWwn());
            if (fabricId == null)
            {
                key.append(virtualSwitch.getId()).append(KEY_DELIM).append(DEFAULT_FABRIC_ID);
            }
            else
            {
                key.append(SEED_SWITCH_ID).append(KEY_DELIM).append(fabricId);
            }
            persistenceIds.add(key.toString());
        }
        return persistenceIds;
    }

    @Override
    public boolean populate(List<String> persistedIds)
    {
        log.trace("Invoking populate method with {0}", persistedIds); //$NON-NLS-1$
        // Null or empty input fails without touching the container.
        if ((persistedIds == null) || (persistedIds.size() == 0))
        {
            log.debug("Empty list of persisted Ids passed for population"); //$NON-NLS-1$
            return false;
        }
        List<VirtualSwitch> vSwitches = new ArrayList<VirtualSwitch>();
        CoreSwitch coreSwitch = null;
        Map<String, Integer> vSwitchFabricIds = new HashMap<String, Integer>();

        // Every lookup failure returns false before the container setters at the end. A failed
        // populate therefore leaves the earlier contents in place.
        for (String id : persistedIds)
        {
            // Need to ensure the format is "switchId:fabricId".
            // Note that "-1" will be assigned to switchId, when the data source is a fabric seed
            // switch or fabric.
            StringTokenizer tokenizer = new StringTokenizer(id, KEY_DELIM);
            // StringTokenizer drops empty tokens, so "::5" counts as one token and fails here.
            // Tokens after the second, as in "1:2:3", are ignored.
            if (tokenizer.countTokens() < 2)
            {
                log.info(
                        "Persistence Ids not in correct format: tokens less than 2", new Object[0]); //$NON-NLS-1$
                return false;
            }

            String vSwitchId = tokenizer.nextToken();
            String fabId = tokenizer.nextToken();

            try
            {
                // Both parts must parse as ints, even in fabric form, where the switch part is
                // then replaced by the seed lookup. "x:7" ends in the NumberFormatException
                // branch.
                int virtualSwitchId = Integer.parseInt(vSwitchId);
                int fabricId = Integer.parseInt(fabId);
                VirtualSwitch vSwitch = null;

                // Fabric form, e.g. "-1:7": the seed switch of fabric 7 comes from the cache, or
                // from the database when the cache returns SEED_SWITCH_ID.
                if (fabricId != DEFAULT_FABRIC_ID)
                {
                    // The switchId is not given, search the seed switch by fabricId
                    virtualSwitchId = DiscoverySwitchesCache.getSeedSwitchId(fabricId);
                    if (virtualSwitchId == SEED_SWITCH_ID)
                    {
                        // SwitchInfo switch cache seems not be reloaded
                        // Go to DB to search the seed switch with the fabric id
                        SwitchInfo seedSwitch =
                                IgnitePersistenceManager.getInstance().findSeedSwitch(fabricId);

                        if (seedSwitch == null)
                        {
                            log.debug("Fabric {0} and its seed switch don't exist in DB any more!",
                                    fabricId);
                            return false;
                        }
                        vSwitch = seedSwitch.getVirtualSwitch();
                        if (coreSwitch == null)
                        {
                            // The seed switch record carries its own core switch, so the first one
                            // found sets coreSwitch directly and skips the core lookup below.
                            coreSwitch = seedSwitch.getCoreSwitch();
                        }
                    }
                    else
                    {
                        // A cache hit for the seed id with no cached switch falls back to the
                        // database.
                        vSwitch = DiscoverySwitchesCache.getVirtualSwitch(virtualSwitchId);
                        // Same cache-then-database order as the switch form, used when the cache
                        // gives a real seed switch id.
                        if (vSwitch == null)
                        {
                            vSwitch = IgnitePersistenceManager.getInstance().findVirtualSwitch(
                                    virtualSwitchId);
                        }
                        if (vSwitch == null)
                        {
                            log.debug("Virtual SwitchInfo with id:" + virtualSwitchId //$NON-NLS-1$
                                    + " not found in database"); //$NON-NLS-1$
                            return false;
                        }
                    }
                    log.debug("Seed switch Id is {0} for fabric {1}", vSwitch.getId(), fabricId);
                    // Keyed by WWN so getPersistenceIds can write this switch back as "-1:7".
                    vSwitchFabricIds.put(vSwitch.getWwn(), fabricId);
                }
                else
                {
                    // Switch form, e.g. "42:-1": cache first, database second, and no fabric
                    // mapping is recorded.
                    vSwitch = DiscoverySwitchesCache.getVirtualSwitch(virtualSwitchId);
                    if (vSwitch == null)
                    {
                        // SwitchInfo switch cache seems not be reloaded
                        // Go to DB to search the virtual switch
                        vSwitch =
                                IgnitePersistenceManager.getInstance().findVirtualSwitch(
                                        virtualSwitchId);
                    }
                    if (vSwitch == null)
                    {
                        log.debug("Virtual SwitchInfo with id:" + virtualSwitchId //$NON-NLS-1$
                                + " not found in database"); //$NON-NLS-1$
                        return false;
                    }
                }

                vSwitches.add(vSwitch);

                // The first resolved switch fixes the core switch. Every later one must carry the
                // same core id, so ids that span two core switches are rejected.
                if (coreSwitch == null)
                {
                    int coreSwitchId = vSwitch.getCoreSwitchId();
                    coreSwitch = DiscoverySwitchesCache.getCoreSwitch(coreSwitchId);
                    if (coreSwitch == null)
                    {
                        coreSwitch = IgnitePersistenceManager.getInstance()
                                .findCoreSwitch(coreSwitchId);
                    }
                }
                else
                {
                    if (coreSwitch.getId().intValue() != vSwitch.getCoreSwitchId().intValue())
                    {
                        log.info("Not all the virtual switches in the list belong to same " //$NON-NLS-1$
                                + "core switch!", new Object[0]); //$NON-NLS-1$
                        return false;
                    }
                }
                // Reached when neither the cache nor the database holds the core switch of the
                // first resolved switch.
                if (coreSwitch == null)
                {
                    log.info("CoreSwitch with id:" + vSwitch.getCoreSwitchId() + //$NON-NLS-1$
                            " not found in database", new Object[0]); //$NON-NLS-1$
                    return false;
                }
            }
            catch (NumberFormatException e)
            {
                log.info("Persistence Ids not in correct format", e, new Object[0]); //$NON-NLS-1$
                return false;
            }
        }
        if (coreSwitch.getIpAddress().equals("0.0.0.0"))
        {
            log.info("SwitchInfo with ip address {0} cannot be used for asset collection",
                    coreSwitch.getIpAddress());
            return false;
        }

        // Replaces the container's core switch, virtual switches and fabric mapping together, only
        // after every id resolved.
        switchContainer.setCoreSwitch(coreSwitch);
        switchContainer.setVirtualSwitches(vSwitches);
        switchContainer.setVirtualSwitchFabricIds(vSwitchFabricIds);

        log.debug("Created collection source for {0} and it is {1}", persistedIds, switchContainer);
        return true;
    }

    public SwitchContainer getSwitchContainer()
    {
        return switchContainer;
    }

    /**
     * Gives "42:%" for switch 42, with LIKE_CHAR in the fabric position.
     */
    public static String getPartialIdRepresentation(SwitchInfo sw)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(sw.getId()).append(KEY_DELIM).append(LIKE_CHAR);

        return builder.toString();
    }

    /**
     * Gives "%:7" for fabric 7, with LIKE_CHAR in the switch position.
     */
    public static String getPartialIdRepresentation(Fabric fab)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(LIKE_CHAR).append(KEY_DELIM).append(fab.getId());

        return builder.toString();
    }

    /**
     * Builds the switch form read by populate: switch 42 gives "42:-1".
     */
    public static String getPersistenceIdRepresentation(int switchid)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(switchid).append(KEY_DELIM).append(DEFAULT_FABRIC_ID);
        return builder.toString();
    }

    /**
     * Builds the fabric form read by populate: fabric 7 gives "-1:7".
     */
    public static String getFabricPersistenceIdRepresentation(int fabricId)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(SEED_SWITCH_ID).append(KEY_DELIM).append(fabricId);
        return builder.toString();
    }

    /**
     * Method that gets the VirtualSwitch id from the given Persistence id
     *
     * @param persistenceId
     * @return
     */
    public static int getVirtualSwitchIdFromPersistenceId(String persistenceId)
    {
        // Returns -1 when the first part is not an integer, so a malformed id reads like the
        // fabric form. "abc:3" and "" both give -1, as does a real "-1:7".
        int virtualSwitchId = SEED_SWITCH_ID;
        String[] ids = persistenceId.split(KEY_DELIM);
        try
        {
            if (ids.length > 0)
            {
                virtualSwitchId = Integer.valueOf(ids[0]);
            }
        }
        catch (NumberFormatException nfe)
        {
            log.info("Exception while getting virtual switch id from persistence id {0}",
                    persistenceId);
        }
        log.debug("Getting getVirtualSwitchIdFromPersistenceId from persistence id {0} is {1}",
                persistenceId, virtualSwitchId);
        return virtualSwitchId;

    }

    /**
     * Method that gets the FabricId id from the given Persistence id
     *
     * @param persistenceId
     * @return
     */
    public static int getFabricIdFromPersistenceId(String persistenceId)
    {
        // Reads only the second part. "42" with no delimiter and "42:x" both give -1, the
        // switch-form marker.
        int fabricId = DEFAULT_FABRIC_ID;
        String[] ids = persistenceId.split(KEY_DELIM);
        try
        {
            if (ids.length > 1)
            {
                fabricId = Integer.valueOf(ids[1]);
            }
        }
        catch (NumberFormatException nfe)
        {
            log.info("Exception while getting virtual switch id from persistence id {0}",
                    persistenceId);
        }
        return fabricId;
    }

    public void addAssociatedInformation(List<Object> associatedInformation)
    {
        // Null or empty input is ignored. The EventDetailsInfo test looks only at the first
        // element of the batch.
        if ((associatedInformation != null) && (!associatedInformation.isEmpty()))
        {
            Object obj = associatedInformation.get(0);
            if (obj instanceof EventDetailsInfo)
            {
                final int ASSOCIATED_LIST_MAX_SIZE = 100;
                this.associatedInformation.addAll(associatedInformation);
                // Keeps the earliest 100 entries: 80 held plus 30 added makes 110, trimmed to the
                // first 100, so the newest 10 are dropped.
                if (this.associatedInformation.size() > ASSOCIATED_LIST_MAX_SIZE)
                {
                    this.associatedInformation = this.associatedInformation.subList(0,
                            ASSOCIATED_LIST_MAX_SIZE);
                }
            }
            else
            {
                // Batches of other types are added with no size limit.
                this.associatedInformation.addAll(associatedInformation);
            }
        }
    }

    public List<Object> getAssociatedInformation()
    {
        return associatedInformation;
    }

    /**
     * Always true here; the timeout value comes from getLockTimeOut.
     */
    public boolean useDefaultLockTimeOut()
    {
        return true;
    }

    public long getLockTimeOut()
    {
        // Read from the framework parameters on every call, never stored in this source.
        return CollectionFramework.getSingletonInstance().getParameters().getLockTimeOut();
    }
}
