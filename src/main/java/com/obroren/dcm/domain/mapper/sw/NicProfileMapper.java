package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.model.sw.NicProfile;
import com.obroren.dcm.domain.model.sw.NicProfileExample;
import java.util.List;

/**
 * Mapper of NicProfile rows, run by MapperConfig on the Ignite cache NicProfileCache.
 */
public interface NicProfileMapper
{
    List<NicProfile> selectByExample(NicProfileExample example);

    /**
     * Besides the example query, one profile can be read by its Integer id.
     */
    NicProfile selectByPrimaryKey(Integer id);
}
