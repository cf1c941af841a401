package com.obroren.dcm.domain.mapper.license;

import com.obroren.dcm.domain.model.license.LicenseRule;
import com.obroren.dcm.domain.model.license.LicenseRuleExample;
import java.util.List;

/**
 * Mapper of LicenseRule rows, run by MapperConfig on the Ignite cache LicenseRuleCache.
 */
public interface LicenseRuleMapper
{
    /**
     * Read-only: LicenseRule rows are fetched only by example.
     */
    List<LicenseRule> selectByExample(LicenseRuleExample example);
}
