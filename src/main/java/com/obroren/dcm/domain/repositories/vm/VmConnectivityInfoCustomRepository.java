/*
 * Declares the hand-written VmConnectivityInfo operations: three lookups that return lists, and
 * six bulk deletes, each of which removes every row whose column matches any value in the given id
 * list.
 */
package com.obroren.dcm.domain.repositories.vm;

import com.obroren.dcm.domain.model.vm.VmConnectivityInfo;

import java.util.List;
import java.util.UUID;

public interface VmConnectivityInfoCustomRepository {
	public List<VmConnectivityInfo> getVmConnectivityInfoListForVcenterId(Integer vCenterId);
	public List<VmConnectivityInfo> getVmConnectivityInfoListForVmUUID(String vmUuid);
	public List<VmConnectivityInfo> findByDevicePortGuid(List<UUID> devicePortGuids);

    /**
     * The implementation matches these values against the hostDbId column.
     */
    public void removeHostDbIds(List<Integer> deviceEnclosures);
    public void removeDevicePortIds(List<Integer> devicePortIds);
    public void removeSwitchPortIds(List<Integer> switchPortIds);
    public void removeVcenterIds(List<Integer>  virtualCenterIdList);
    public void removeVmIds(List<Integer> vmIds);
    public void removeFabricIds(List<Integer> fabricIds);
}
