/*
 * Builds the filter of a GigePortInfo query from chained Criteria calls. Each call passes a
 * column-and-operator string and a value, or a list for the in forms, to the inherited add. A port
 * can be picked out, for example, by
 * andSwitchGuidEqualTo(g).andSlotNumberEqualTo(1).andPortNumberEqualTo(4).
 */
package com.obroren.dcm.domain.model.sw;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;
import java.util.UUID;

/**
 * Criteria of a GigePortInfo query (GigePortInfoMapper).
 */
public class GigePortInfoExample extends AbstractExample<GigePortInfoExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andPortNameEqualTo(String value)
        {
            return add("portName =", value);
        }

        public Criteria andPortNumberEqualTo(Integer value)
        {
            return add("portNumber =", value);
        }

        public Criteria andPortTypeEqualTo(String value)
        {
            return add("portType =", value);
        }

        public Criteria andSlotNumberEqualTo(Integer value)
        {
            return add("slotNumber =", value);
        }

        public Criteria andSwitchGuidEqualTo(UUID value)
        {
            return add("switchGuid =", value);
        }

        /**
         * Takes a list of switch port ids so one query can cover several ports; the list is passed
         * whole as the value of the in condition.
         */
        public Criteria andSwitchPortIdIn(List<Integer> value)
        {
            return add("switchPortId in", value);
        }

        public Criteria andVirtualSwitchIdEqualTo(Integer value)
        {
            return add("virtualSwitchId =", value);
        }
            /**
             * Conditions on the UUID identity columns follow, and andSwitchPortGuidIn is the list
             * form of andSwitchPortGuidEqualTo.
             */
            public Criteria andFabricGuidEqualTo(UUID value)
        {
            return add("fabricGuid =", value);
        }

        /**
         * Matches a single record by its numeric id.
         */
        public Criteria andIdEqualTo(Integer value)
        {
            return add("id =", value);
        }

        public Criteria andPhysicalSwitchGuidEqualTo(UUID value)
        {
            return add("physicalSwitchGuid =", value);
        }

        public Criteria andSwitchPortGuidEqualTo(UUID value)
        {
            return add("switchPortGuid =", value);
        }

        public Criteria andSwitchPortGuidIn(List<UUID> value)
        {
            return add("switchPortGuid in", value);
        }
    }
}
