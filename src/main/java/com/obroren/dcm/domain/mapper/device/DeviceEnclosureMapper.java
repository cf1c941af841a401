package com.obroren.dcm.domain.mapper.device;

import com.obroren.dcm.domain.model.device.DeviceEnclosure;

/**
 * Mapper of DeviceEnclosure rows, run by MapperConfig on the Ignite cache DeviceEnclosureCache.
 */
public interface DeviceEnclosureMapper
{
    /**
     * A read-only mapper that returns one enclosure by its Integer id.
     */
    DeviceEnclosure selectByPrimaryKey(Integer id);
}
