package com.obroren.dcm.domain.mapper.isl;

import com.obroren.dcm.domain.model.isl.IslTrunkGroupMemberInfo;
import com.obroren.dcm.domain.model.isl.IslTrunkGroupMemberInfoExample;
import java.util.List;

/**
 * Mapper of IslTrunkGroupMemberInfo rows, run by MapperConfig on the Ignite cache IslTrunkGroupMemberInfoCache.
 */
public interface IslTrunkGroupMemberInfoMapper
{
    /**
     * Read-only: IslTrunkGroupMemberInfo rows are fetched by example, with no single-row lookup.
     */
    List<IslTrunkGroupMemberInfo> selectByExample(IslTrunkGroupMemberInfoExample example);
}
