package com.obroren.dcm.domain.model.device;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.UUID;

/**
 * Criteria of a DevicePortInfo query (DevicePortInfoMapper).
 */
public class DevicePortInfoExample extends AbstractExample<DevicePortInfoExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andSwitchGuidEqualTo(UUID value)
        {
            return add("switchGuid =", value);
        }

        public Criteria andSwitchWwnEqualTo(String value)
        {
            return add("switchWwn =", value);
        }
    }
}
