/*
 * Caches event description ids keyed by description text, filled from all rows the mapper returns
 * for an empty example.
 */
package com.obroren.dcm.fault.shared.util;

import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.event.EventDescriptionMapper;
import com.obroren.dcm.domain.model.event.EventDescription;
import com.obroren.dcm.domain.model.event.EventDescriptionExample;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventDescriptionCache {

  private static Map<String, Integer> eventDescCacheMap = new HashMap<>();


  public static synchronized void populateCache() {
    EventDescriptionMapper eventDescriptionMapper =
        MapperConfig.getMapper(EventDescriptionMapper.class);
    EventDescriptionExample example = new EventDescriptionExample();
    List<EventDescription> eventDescriptions = eventDescriptionMapper.selectByExample(example);
    // A repeated description keeps the last row's id; entries are never cleared, so a second call
    // only adds or overwrites.
    eventDescriptions.forEach(i -> eventDescCacheMap.put(i.getDescription(), i.getId()));
  }

  public static Integer getEventDescId(String eventDesc) {
    // Returns null until populateCache has run, or for text that no row carries.
    return eventDescCacheMap.get(eventDesc);
  }

}
