/*
 * Keeps a process-wide map from (IP address, virtual fabric id, port index) to switch port rows,
 * so lookups do not go to the database. populateCache loads every row through the mapper using an
 * empty example and puts each row into the map. getSwitchPortInfo then builds a
 * SwitchPortInfoSearchKey and reads the map, returning null for any key that no load has put
 * there.
 */
package com.obroren.dcm.fault.shared.util;

import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.sw.SwitchPortInfoMapper;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoExample;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchPortInfoCache {

    private static Map<SwitchPortInfoSearchKey, SwitchPortInfo> switchPortCacheMap = new HashMap<SwitchPortInfoSearchKey, SwitchPortInfo>();

    // populate cache
    public static synchronized void populateCache() {

        SwitchPortInfoMapper switchPortInfoMapper = MapperConfig
                .getMapper(SwitchPortInfoMapper.class);

        SwitchPortInfoExample example = new SwitchPortInfoExample();
        List<SwitchPortInfo> switchPortInfo = switchPortInfoMapper.selectByExample(example);
        // A reload overwrites entries whose keys are equal but keeps keys that are no longer
        // returned; a null virtual fabric id or port index throws NullPointerException at
        // shortValue.
        switchPortInfo.forEach(i -> switchPortCacheMap.put(
                new SwitchPortInfoSearchKey(i.getIpAddress(), i.getVirtualFabricId().shortValue(),
                        i.getPortIndex().shortValue()), i));
    }

    // get switch port info from cache
    public static SwitchPortInfo getSwitchPortInfo(String ipAddress, short vfId, short portIndex) {
        return switchPortCacheMap.get(new SwitchPortInfoSearchKey(ipAddress, vfId, portIndex));
    }

}
