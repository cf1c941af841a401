package com.obroren.dcm.domain.mapper.event;

import com.obroren.dcm.domain.model.event.EventDescription;
import com.obroren.dcm.domain.model.event.EventDescriptionExample;
import java.util.List;

/**
 * Mapper of EventDescription rows, run by MapperConfig on the Ignite cache EventDescriptionCache.
 */
public interface EventDescriptionMapper
{
    /**
     * Read-only: EventDescription rows are fetched only by example.
     */
    List<EventDescription> selectByExample(EventDescriptionExample example);
}
