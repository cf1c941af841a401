package com.obroren.dcm.domain.mapper.device;

import com.obroren.dcm.domain.model.device.DeviceConnection;

/**
 * Mapper of DeviceConnection rows, run by MapperConfig on the Ignite cache DeviceConnectionCache.
 */
public interface DeviceConnectionMapper
{
    /**
     * A read-only mapper that returns one connection by its Integer id.
     */
    DeviceConnection selectByPrimaryKey(Integer id);
}
