package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.model.sw.SwitchModel;
import com.obroren.dcm.domain.model.sw.SwitchModelExample;
import java.util.List;

/**
 * Mapper of SwitchModel rows, run by MapperConfig on the Ignite cache SwitchModelCache.
 */
public interface SwitchModelMapper
{
    /**
     * Read-only: SwitchModel rows are fetched only by example.
     */
    List<SwitchModel> selectByExample(SwitchModelExample example);
}
