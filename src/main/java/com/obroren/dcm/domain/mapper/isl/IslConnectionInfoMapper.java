package com.obroren.dcm.domain.mapper.isl;

import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
import com.obroren.dcm.domain.model.isl.IslConnectionInfoExample;
import java.util.List;

/**
 * Mapper of IslConnectionInfo rows, run by MapperConfig on the Ignite cache IslConnectionInfoCache.
 */
public interface IslConnectionInfoMapper
{
    /**
     * HealthSummaryCustomMapperImpl reads this cache by SQL through fabricId, sourceSwitchId and
     * destSwitchId.
     */
    List<IslConnectionInfo> selectByExample(IslConnectionInfoExample example);
}
