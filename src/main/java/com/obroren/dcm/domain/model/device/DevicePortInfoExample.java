/*
 * Builds conditions for a DevicePortInfo query. The nested Criteria offers one method per
 * supported condition; each passes an operator text and a value to the inherited add and returns
 * the Criteria, so calls chain. Each text names a DevicePortInfo field followed by = or in, so
 * renaming a field there means updating the matching string here. newCriteria hands
 * AbstractExample this concrete Criteria type.
 */
package com.obroren.dcm.domain.model.device;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;
import java.util.UUID;

/**
 * Criteria of a DevicePortInfo query (DevicePortInfoMapper).
 */
public class DevicePortInfoExample extends AbstractExample<DevicePortInfoExample.Criteria>
{
    /**
     * Returns a fresh Criteria on each call, so separate condition groups share no state.
     */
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
            public Criteria andDeviceEnclosureGuidEqualTo(UUID value)
        {
            return add("deviceEnclosureGuid =", value);
        }

        /**
         * The in variants take a List and pass it straight to add, so add alone decides what an
         * empty or null list does.
         */
        public Criteria andDeviceEnclosureIdIn(List<Integer> value)
        {
            return add("deviceEnclosureId in", value);
        }

        public Criteria andFabricGuidEqualTo(UUID value)
        {
            return add("fabricGuid =", value);
        }

        public Criteria andFabricIdIn(List<Integer> value)
        {
            return add("fabricId in", value);
        }

        public Criteria andFdmiSerialNumberEqualTo(String value)
        {
            return add("fdmiSerialNumber =", value);
        }

        public Criteria andGuidEqualTo(UUID value)
        {
            return add("guid =", value);
        }

        public Criteria andIdEqualTo(Integer value)
        {
            return add("id =", value);
        }

        public Criteria andIdIn(List<Integer> value)
        {
            return add("id in", value);
        }

        public Criteria andSwitchPortGuidEqualTo(UUID value)
        {
            return add("switchPortGuid =", value);
        }

        public Criteria andSwitchPortGuidIn(List<UUID> value)
        {
            return add("switchPortGuid in", value);
        }

        public Criteria andSwitchPortWwnEqualTo(String value)
        {
            return add("switchPortWwn =", value);
        }

        public Criteria andWwnEqualTo(String value)
        {
            return add("wwn =", value);
        }
    }
}
