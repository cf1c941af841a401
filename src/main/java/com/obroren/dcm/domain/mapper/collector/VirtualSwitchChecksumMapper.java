package com.obroren.dcm.domain.mapper.collector;

import com.obroren.dcm.domain.model.collector.VirtualSwitchChecksum;
import com.obroren.dcm.domain.model.collector.VirtualSwitchChecksumExample;
import com.obroren.dcm.domain.model.collector.VirtualSwitchChecksumKey;
import java.util.List;

/**
 * Mapper of VirtualSwitchChecksum rows, run by MapperConfig on the Ignite cache VirtualSwitchChecksumCache.
 */
public interface VirtualSwitchChecksumMapper
{
    List<VirtualSwitchChecksum> selectByExample(VirtualSwitchChecksumExample example);

    /**
     * Keyed by the composite VirtualSwitchChecksumKey, unlike most mappers here, which take an
     * Integer id.
     */
    VirtualSwitchChecksum selectByPrimaryKey(VirtualSwitchChecksumKey key);
}
