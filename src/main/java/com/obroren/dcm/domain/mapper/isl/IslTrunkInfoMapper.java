package com.obroren.dcm.domain.mapper.isl;

import com.obroren.dcm.domain.model.isl.IslTrunkInfo;
import com.obroren.dcm.domain.model.isl.IslTrunkInfoExample;
import java.util.List;

/**
 * Mapper of IslTrunkInfo rows, run by MapperConfig on the Ignite cache IslTrunkInfoCache.
 */
public interface IslTrunkInfoMapper
{
    /**
     * Read-only: IslTrunkInfo rows are fetched only by example.
     */
    List<IslTrunkInfo> selectByExample(IslTrunkInfoExample example);
}
