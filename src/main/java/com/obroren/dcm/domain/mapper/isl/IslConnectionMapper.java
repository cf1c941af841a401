package com.obroren.dcm.domain.mapper.isl;

import com.obroren.dcm.domain.model.isl.IslConnection;

/**
 * Mapper of IslConnection rows, run by MapperConfig on the Ignite cache IslConnectionCache.
 */
public interface IslConnectionMapper
{
    /**
     * One ISL connection by its Integer id, which is the only read offered.
     */
    IslConnection selectByPrimaryKey(Integer id);
}
