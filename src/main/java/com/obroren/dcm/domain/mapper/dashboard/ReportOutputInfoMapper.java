package com.obroren.dcm.domain.mapper.dashboard;

import com.obroren.dcm.domain.model.dashboard.ReportOutputInfo;
import com.obroren.dcm.domain.model.dashboard.ReportOutputInfoExample;
import java.util.List;

/**
 * Mapper of ReportOutputInfo rows, run by MapperConfig on the Ignite cache ReportOutputInfoCache.
 */
public interface ReportOutputInfoMapper
{
    /**
     * Read-only: ReportOutputInfo rows are fetched only by example.
     */
    List<ReportOutputInfo> selectByExample(ReportOutputInfoExample example);
}
