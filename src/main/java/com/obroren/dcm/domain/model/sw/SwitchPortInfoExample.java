/*
 * Builds SwitchPortInfo query conditions: newCriteria gives the inherited AbstractExample this
 * Criteria type. Each method passes the inherited add a field name with "=" or "in" and the
 * caller's value. EqualTo methods take one value and In methods take a List of the field's type,
 * so a list of the wrong element type is rejected at compile time.
 */
package com.obroren.dcm.domain.model.sw;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;
import java.util.UUID;

/**
 * Criteria of a SwitchPortInfo query (SwitchPortInfoMapper).
 */
public class SwitchPortInfoExample extends AbstractExample<SwitchPortInfoExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andFabricGuidIn(List<UUID> value)
        {
            // These literals repeat SwitchPortInfo field names, and nothing checks them at compile
            // time, so renaming a bean field means updating the matching strings.
            return add("fabricGuid in", value);
        }

        public Criteria andGuidIn(List<UUID> value)
        {
            return add("guid in", value);
        }

        public Criteria andIdEqualTo(Integer value)
        {
            return add("id =", value);
        }

        public Criteria andIdIn(List<Integer> value)
        {
            return add("id in", value);
        }

        public Criteria andProtocolEqualTo(String value)
        {
            return add("protocol =", value);
        }

        public Criteria andSwitchGuidEqualTo(UUID value)
        {
            return add("switchGuid =", value);
        }

        public Criteria andSwitchGuidIn(List<UUID> value)
        {
            return add("switchGuid in", value);
        }

        public Criteria andTypeEqualTo(String value)
        {
            return add("type =", value);
        }

        public Criteria andTypeIn(List<String> value)
        {
            return add("type in", value);
        }

        public Criteria andVirtualSwitchIdEqualTo(Integer value)
        {
            return add("virtualSwitchId =", value);
        }

        public Criteria andVirtualSwitchIdIn(List<Integer> value)
        {
            return add("virtualSwitchId in", value);
        }

        public Criteria andWwnIn(List<String> value)
        {
            return add("wwn in", value);
        }
            /**
             * From here fabricGuid, guid and wwn gain equality forms to go with their IN forms
             * above.
             */
            public Criteria andFabricGuidEqualTo(UUID value)
        {
            return add("fabricGuid =", value);
        }

        public Criteria andGuidEqualTo(UUID value)
        {
            return add("guid =", value);
        }

        public Criteria andPhysicalSwitchGuidEqualTo(UUID value)
        {
            return add("physicalSwitchGuid =", value);
        }

        public Criteria andWwnEqualTo(String value)
        {
            return add("wwn =", value);
        }

        public Criteria andPortIdIn(List<String> value)
        {
            // portId is matched by IN only, with String elements because the field is a String.
            return add("portId in", value);
        }
    }
}
