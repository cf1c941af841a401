/*
 * Treats one or more fabrics as a collection source on top of SwitchCollectionSource. populate
 * turns each fabric id into its fabric persistence-id form and hands the list to the superclass,
 * which fills the switch container. NetworkDevice objects added as associated information are kept
 * separately. They supply the persistence ids, formed as domain name and virtual fabric id, only
 * while the container has no virtual switches; otherwise the superclass ids are used.
 */
package com.obroren.dcm.san.collection;

import com.obroren.dcm.domain.container.SwitchContainer;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.probe.model.NetworkDevice;
import com.obroren.dcm.san.model.FabricDiscoveryRequest;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is representing the collection source to be used for the fabric collectors.
 * Here a fabric is treated as collection source. So this class extends the SwitchCollectionSource.
 */
public class FabricCollectionSource extends SwitchCollectionSource {

    /**
     * Set only by the Fabric constructor, so getFabricId returns 0 for a source built with the
     * default constructor.
     */
    private Fabric fabric;

    static final Logger LOG =
            LoggerFactory.getLogger(FabricCollectionSource.class.getName());

    /**
     * Holds only NetworkDevice entries, because addAssociatedInformation drops everything else.
     */
    protected List<NetworkDevice> networkDeviceContainers;

    public FabricCollectionSource() {
        super();
        LOG.trace("Default Constructor invoked");
        networkDeviceContainers = new ArrayList<NetworkDevice>();
    }

    /**
     * Throws IllegalArgumentException when the superclass cannot populate from the fabric id; by
     * then the fabric field is already assigned.
     */
    public FabricCollectionSource(Fabric fab) {
        super(new SwitchContainer());
        fabric = fab;
        networkDeviceContainers = new ArrayList<NetworkDevice>();
        LOG.trace("Constructor invoked with fabric :{0}", fab);

        if (!populate(fab)) {
            throw new IllegalArgumentException("type message....");
        }
    }

    public int getFabricId() {
        int id = 0;
        if (fabric != null) {
            id = fabric.getId();
        }
        return id;
    }

    @Override
    public List<String> getPersistenceIds() {
        LOG.trace("Inside getPersistenceIds :", new Object[0]);
        List<String> persistenceIds = new ArrayList<String>();

        // Each device's associated information must be a FabricDiscoveryRequest, or the cast
        // throws. Domain "sw1.local" with VF id 128 gives "sw1.local:128", and a null VF id is
        // appended as "null".
        if (switchContainer.getVirtualSwitches().isEmpty()) {
            LOG.trace("SwitchContainer is empty, so looking for the networkDevice");
            for (NetworkDevice networkDevice : networkDeviceContainers) {
                StringBuffer key = new StringBuffer();
                FabricDiscoveryRequest request = (FabricDiscoveryRequest) networkDevice
                                                    .getAssociatedInformation();
                Integer vfId = request.getVfid();
                String seedSwitchDomainName = networkDevice.getDomainName();
                key.append(seedSwitchDomainName).append(":").append(vfId);
                LOG.trace("PersistenceIs for the networkDevice {0} is {1}",
                        networkDevice, key.toString());
                persistenceIds.add(key.toString());
            }
        } else {
            LOG.trace("SwitchContainer is not empty, so getting the persistenceIds"
                    + " from SwitchCollectionSource");
            persistenceIds.addAll(super.getPersistenceIds());
        }
        LOG.trace("Returning PersistenceIds size {0}", persistenceIds.size());
        return persistenceIds;
    }

    @Override
    public void addAssociatedInformation(List<Object> associatedInformation) {
        LOG.trace("Adding AssociatedInformation to the collectionSource ");
        for (Object object : associatedInformation) {
            if (object instanceof NetworkDevice) {
                NetworkDevice networkDevice = (NetworkDevice) object;
                LOG.trace("Added AssociatedInformation {0} to the collectionSource ", networkDevice);
                this.networkDeviceContainers.add(networkDevice);
            } else {
                LOG.debug("In addAssociatedInformation, Oject is not of NetworkDevice instance."
                        + " So Ignoring for now", associatedInformation);
            }
        }
        LOG.trace("Completed adding AssociatedInformation to the collectionSource,"
                + " size of networkDeviceContainers is :{0} ", networkDeviceContainers.size());
    }

    @Override
    public List<Object> getAssociatedInformation() {
        // Returns a new list, so changes to it do not alter networkDeviceContainers.
        List<Object> associatedInformation = new ArrayList<Object>();
        for (Object networkDevice : networkDeviceContainers) {
            associatedInformation.add(networkDevice);
        }
        LOG.trace("Returning AssociatedInformation {0} of the collectionSource ",
                associatedInformation);
        return associatedInformation;
    }

    public boolean populate(Fabric fab) {
        String fabPersisId = SwitchCollectionSource.getFabricPersistenceIdRepresentation(fab.getId());
        List<String> idList = new ArrayList<String>();
        idList.add(fabPersisId);
        return super.populate(idList);
    }

    /**
     * The loop variable shadows the fabric field, which is left unchanged. An empty list hands an
     * empty id list to the superclass, and the result is whatever its populate returns.
     */
    public boolean populateUsingFabrics(List<Fabric> fabricList) {
        List<String> idList = new ArrayList<String>();

        for (Fabric fabric : fabricList) {
            String fabPersisId = SwitchCollectionSource
                    .getFabricPersistenceIdRepresentation(fabric.getId());
            idList.add(fabPersisId);
        }
        LOG.trace("Persistence IDs constructed from populateUsingFabrics is {0} ", idList);
        return super.populate(idList);
    }

}
