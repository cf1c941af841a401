package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.model.sw.SnmpProfile;
import com.obroren.dcm.domain.model.sw.SnmpProfileExample;
import java.util.List;

/**
 * Mapper of SnmpProfile rows, run by MapperConfig on the Ignite cache SnmpProfileCache.
 */
public interface SnmpProfileMapper
{
    /**
     * Read-only: SnmpProfile rows are fetched only by example.
     */
    List<SnmpProfile> selectByExample(SnmpProfileExample example);
}
