package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoExample;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import java.util.List;
import java.util.function.Consumer;

/**
 * SwitchInfoMapper on the Ignite caches: the switch rows are made from the virtual switch and core switch rows the
 * discovery writes (VirtualSwitchCache, CoreSwitchCache, read in the caller's transaction), on the switch's entry in
 * SwitchesCache, which holds its fabric and the rest. CacheUpdateUtil reloads the SwitchesCache entries from them.
 */
public class SwitchInfoQueries implements SwitchInfoMapper
{
    /** The SwitchesCache entries the example picks. */
    private final SwitchInfoMapper entries;

    /**
     * entries reads the SwitchesCache entries; this class only overlays fields on what they
     * return.
     */
    public SwitchInfoQueries(SwitchInfoMapper entries)
    {
        this.entries = entries;
    }

    @Override
    public List<SwitchInfo> selectByExample(SwitchInfoExample example)
    {
        // The entries are changed in place and returned as they are, not copied.
        List<SwitchInfo> switches = entries.selectByExample(example);
        for (SwitchInfo sw : switches)
        {
            // The virtual switch is looked up by the switch's own id.
            VirtualSwitch vs = MapperConfig.getMapper(VirtualSwitchMapper.class).selectByPrimaryKey(sw.getId());
            if (vs != null)
            {
                sw.setVirtualSwitch(vs);
                set(vs.getName(), sw::setName);
                set(vs.getWwn(), sw::setWwn);
                set(vs.getCoreSwitchId(), sw::setPhysicalSwitchId);
                set(vs.getBound(), sw::setBound);
                set(vs.getBoundBnaIpAddress(), sw::setBoundBnaIpAddress);
                set(vs.getManagementState(), sw::setManagementState);
                set(vs.getUserName(), sw::setUserName);
                set(vs.getPassword(), sw::setPassword);
            }
            // This must run after the virtual switch step, because the core switch id from that
            // step may have just replaced physicalSwitchId. If neither gives an id, no core switch
            // is read.
            CoreSwitch core = sw.getPhysicalSwitchId() == null ? null
                    : MapperConfig.getMapper(CoreSwitchMapper.class).selectByPrimaryKey(sw.getPhysicalSwitchId());
            if (core != null)
            {
                sw.setCoreSwitch(core);
                set(core.getGuid(), sw::setPhysicalSwitchGuid);
                set(core.getIpAddress(), sw::setIpAddress);
                set(core.getModel(), sw::setModel);
            }
        }
        return switches;
    }

    /** A value the row holds (a selective update writes no null). */
    private static <V> void set(V value, Consumer<V> setter)
    {
        // A null keeps whatever the entry already held, so the cache row is never blanked.
        if (value != null)
        {
            setter.accept(value);
        }
    }
}
