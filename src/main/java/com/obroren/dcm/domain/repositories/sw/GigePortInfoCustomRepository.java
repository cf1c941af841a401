/*
 * Declares hand-written GigE port operations: bulk deletes by fabric or by switch within a fabric,
 * and lookups that pick one managed port among several matches.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.GigePortInfo;

public interface GigePortInfoCustomRepository {

    void deleteGigePortsByFabricId(int fabricId);

    void deleteGigePorts(int switchId, int fabricId);

    GigePortInfo findManagedPortBySwitchPortId(Integer switchPortId);

    GigePortInfo findManagedPortByMacAddress(String macAddress);

}
