package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.model.sw.SnmpCredentials;
import com.obroren.dcm.domain.model.sw.SnmpCredentialsExample;
import java.util.List;

/**
 * Mapper of SnmpCredentials rows, run by MapperConfig on the Ignite cache SnmpCredentialsCache.
 */
public interface SnmpCredentialsMapper
{
    /**
     * Read-only: SnmpCredentials rows are fetched only by example.
     */
    List<SnmpCredentials> selectByExample(SnmpCredentialsExample example);
}
