/*
 * Builds filter conditions for DeviceEnclosureInfo queries; its Criteria matches one guid or a
 * list of ids.
 */
package com.obroren.dcm.domain.model.device;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;
import java.util.UUID;

/**
 * Criteria of a DeviceEnclosureInfo query (DeviceEnclosureInfoMapper).
 */
public class DeviceEnclosureInfoExample extends AbstractExample<DeviceEnclosureInfoExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andGuidEqualTo(UUID value)
        {
            return add("guid =", value);
        }
            /**
             * The list goes to add as one value with the text "id in", so a single condition
             * covers several ids.
             */
            public Criteria andIdIn(List<Integer> value)
        {
            return add("id in", value);
        }
    }
}
