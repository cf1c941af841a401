/*
 * Declares Spring Data queries derived from method names over GigePortInfoCache, keyed by
 * SwitchPortInfoKey, plus the custom deletes and managed-port lookups from
 * GigePortInfoCustomRepository. Every derived finder returns a list because several cached entries
 * can share a switch port id, MAC address or port number. Callers who need a single port use the
 * custom findManagedPort methods, which choose among such duplicates.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@RepositoryConfig(cacheName = "GigePortInfoCache")
@Lazy
public interface GigePortInfoRepository extends IgniteRepository<GigePortInfo, SwitchPortInfoKey>, GigePortInfoCustomRepository {

    List<GigePortInfo> findBySwitchPortId(Integer switchPortId);

    List<GigePortInfo> findByMacAddress(String macAddress);

    List<GigePortInfo> findByVirtualSwitchId(Integer virtualSwitchId);

    List<GigePortInfo> findByVirtualSwitchIdAndPortNumber(Integer virtualSwitchId, Integer portNumber);

    List<GigePortInfo> findByPortNumber(Integer portNumber);

    List<GigePortInfo> findBySlotNumber(Integer slotNumber);

    List<GigePortInfo> findBySlotNumberAndPortNumber(Integer slotNumber, Integer portNumber);

    /**
     * Combines virtual switch, slot and port number; Spring Data joins the conditions with AND, as
     * the method name spells out.
     */
    List<GigePortInfo> findByVirtualSwitchIdAndSlotNumberAndPortNumber(Integer virtualSwitchId,
                                                                       Integer slotNumber,
                                                                       Integer portNumber);

    List<GigePortInfo> findByPortName(String portName);

    List<GigePortInfo> findByUserPortNumber(Integer userPortNumber);

    List<GigePortInfo> findByPortIndex(Integer portIndex);

    List<GigePortInfo> findByVirtualSwitchWwn(String virtualSwitchWwn);

    List<GigePortInfo> findByPhysicalSwitchWwn(String physicalSwitchWwn);

    /**
     * Takes primitive ints, so null arguments cannot be passed, unlike the Integer finders above.
     */
    List<GigePortInfo> findByVirtualSwitchIdAndFabricId(int virtualSwitchId, int fabricId);
}
