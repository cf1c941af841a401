package com.obroren.dcm.domain.mapper.device;

import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfoExample;
import java.util.List;

/**
 * Mapper of DeviceEnclosureInfo rows, run by MapperConfig on the Ignite cache DeviceEnclosureInfoCache.
 */
public interface DeviceEnclosureInfoMapper
{
    /**
     * HealthSummaryCustomMapperImpl joins this cache by SQL on its id and type fields.
     */
    List<DeviceEnclosureInfo> selectByExample(DeviceEnclosureInfoExample example);
}
