package com.obroren.dcm.domain.mapper.device;

import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfoExample;
import java.util.List;

/**
 * Mapper of DevicePortInfo rows, run by MapperConfig on the Ignite cache DevicePortInfoCache.
 */
public interface DevicePortInfoMapper
{
    /**
     * HealthSummaryCustomMapperImpl reads this cache by SQL through deviceEnclosureId and id.
     */
    List<DevicePortInfo> selectByExample(DevicePortInfoExample example);
}
