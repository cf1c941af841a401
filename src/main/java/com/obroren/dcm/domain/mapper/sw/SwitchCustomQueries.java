/*
 * Selects switches by fabric ids and then drops some in memory: missing ones, those in access
 * gateway mode, unmonitored ones, and those whose fabric type is excluded. The criteria flags
 * decide which of these drops apply.
 */
package com.obroren.dcm.domain.mapper.sw;

import com.obroren.dcm.domain.criteria.SwitchSearchCriteria;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.fabric.FabricMapper;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoExample;
import java.util.ArrayList;
import java.util.List;

/**
 * SwitchCustomMapper on the Ignite caches: the switches (SwitchesCache) of the criteria's fabrics, less those of an
 * excluded fabric type (FabricCache), the missing ones, those in access gateway mode and the unmonitored ones, as the
 * criteria ask.
 */
public class SwitchCustomQueries implements SwitchCustomMapper
{
    @Override
    public List<SwitchInfo> selectInfoByCriteria(SwitchSearchCriteria criteria)
    {
        SwitchInfoExample example = new SwitchInfoExample();
        // A null fabric id list adds no fabric condition to the example.
        if (criteria.getFabricIdList() != null)
        {
            example.createCriteria().andFabricIdIn(criteria.getFabricIdList());
        }
        FabricMapper fabrics = MapperConfig.getMapper(FabricMapper.class);
        List<SwitchInfo> result = new ArrayList<SwitchInfo>();
        for (SwitchInfo sw : MapperConfig.getMapper(SwitchInfoMapper.class).selectByExample(example))
        {
            // The && parts bind tighter than ||, so each flag tests its own field; the null checks
            // come before the comparisons so that unboxing never throws. For example,
            // excludeMissing with missing equal to 1 skips the switch, and monitored with a null
            // or 0 value skips it too.
            if (criteria.isExcludeMissing() && sw.getMissing() != null && sw.getMissing() == 1
                    || criteria.isExcludeAG() && sw.getAccessGatewayOperMode() != null && sw.getAccessGatewayOperMode() != 0
                    || criteria.isMonitored() && (sw.getMonitored() == null || sw.getMonitored() == 0))
            {
                continue;
            }
            // The fabric is looked up only for a switch that passed the flag checks and only when
            // the list holds at least one type.
            if (criteria.getExcludeFabricTypeList() != null && !criteria.getExcludeFabricTypeList().isEmpty())
            {
                // A switch with no fabric id, or whose fabric is not found, is kept.
                Fabric fabric = sw.getFabricId() == null ? null : fabrics.selectByPrimaryKey(sw.getFabricId());
                if (fabric != null && criteria.getExcludeFabricTypeList().contains(fabric.getType()))
                {
                    continue;
                }
            }
            // Kept switches stay in the order the switch mapper returned them.
            result.add(sw);
        }
        return result;
    }
}
