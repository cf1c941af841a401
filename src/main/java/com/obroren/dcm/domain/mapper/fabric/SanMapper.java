package com.obroren.dcm.domain.mapper.fabric;

import com.obroren.dcm.domain.model.fabric.San;
import com.obroren.dcm.domain.model.fabric.SanExample;
import java.util.List;

/**
 * Mapper of San rows, run by MapperConfig on the Ignite cache SanCache.
 */
public interface SanMapper
{
    List<San> selectByExample(SanExample example);

    /**
     * With no key lookup, San rows are found by example and then updated by key.
     */
    int updateByPrimaryKey(San record);
}
