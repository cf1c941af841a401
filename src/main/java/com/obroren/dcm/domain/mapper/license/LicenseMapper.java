package com.obroren.dcm.domain.mapper.license;

import com.obroren.dcm.domain.model.license.License;
import com.obroren.dcm.domain.model.license.LicenseExample;
import java.util.List;

/**
 * Mapper of License rows, run by MapperConfig on the Ignite cache LicenseCache.
 */
public interface LicenseMapper
{
    /**
     * Read-only: License rows are fetched only by example.
     */
    List<License> selectByExample(LicenseExample example);
}
