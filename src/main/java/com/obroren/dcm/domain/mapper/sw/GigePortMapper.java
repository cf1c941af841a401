package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.model.sw.GigePort;

/**
 * Mapper of GigePort rows, run by MapperConfig on the Ignite cache GigePortCache.
 */
public interface GigePortMapper
{
    /**
     * A read-only mapper that returns one port by its Integer id.
     */
    GigePort selectByPrimaryKey(Integer id);
}
