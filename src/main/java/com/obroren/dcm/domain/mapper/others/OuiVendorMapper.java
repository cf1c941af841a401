package com.obroren.dcm.domain.mapper.others;

import com.obroren.dcm.domain.model.others.OuiVendor;
import com.obroren.dcm.domain.model.others.OuiVendorExample;
import java.util.List;

/**
 * Mapper of OuiVendor rows, run by MapperConfig on the Ignite cache OuiVendorCache.
 */
public interface OuiVendorMapper
{
    /**
     * Read-only: OuiVendor rows are fetched only by example.
     */
    List<OuiVendor> selectByExample(OuiVendorExample example);
}
