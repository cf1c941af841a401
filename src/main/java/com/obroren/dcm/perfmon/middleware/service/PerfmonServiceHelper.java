/*
 * Builds the list of performance measures that can be offered for each requested resource type,
 * reached through the shared instance from getInstance. getPerfomanceMeasures walks the given
 * resource types and picks a measure set for each from PerfMonMeasure, narrowing it for TE ports
 * and trimming it for FCIP circuits. It then turns every measure into a Measure model with its
 * display name, id, unit and the greater-than and less-than operators. Results are grouped into
 * one MeasuresByResourceType entry per input type.
 */
package com.obroren.dcm.perfmon.middleware.service;

import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants.Operator;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants.PerfMonMeasure;
import com.obroren.dcm.perfmon.model.TargetType;
import com.obroren.swagger.model.pm.Measure;
import com.obroren.swagger.model.pm.MeasuresByResourceType;
import com.obroren.swagger.model.pm.MeasuresByResourceTypeList;
import com.obroren.swagger.model.pm.ResourceTypes;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class for all Perfmon services
 *
 */
public class PerfmonServiceHelper {
    /**
     * Records each resource type as it is fetched, and the finished result.
     */
    private static final Logger LOGGER = LoggerFactory
            .getLogger(PerfmonServiceHelper.class);

    /**
     * Singleton instance of {@link PerfmonServiceHelper} class
     * 
     * @return singleton instance of {@link PerfmonServiceHelper} class
     */
    public static PerfmonServiceHelper getInstance() {
        // The nested holder class is only initialized on the first call here, so the instance is
        // created lazily and once, with the JVM's class initialization guarding against concurrent
        // creation.
        return SingletonHelper.INSTANCE;
    }

    /**
     * Returns the performance measures by resource type
     * 
     * @param resourceTypes
     *            - {@link ResourceTypes} list of resource types
     * @return MeasuresByResourceTypeList - {@link MeasuresByResourceTypeList}
     *         list of measures retrieved by resourceType
     */
    public MeasuresByResourceTypeList getPerfomanceMeasures(ResourceTypes resourceTypes) {
        // Returned even when the input is null or empty, so callers get an empty list rather than
        // null.
        MeasuresByResourceTypeList measureList = new MeasuresByResourceTypeList();
        if (CollectionUtils.isNotEmpty(resourceTypes)) {
            resourceTypes.forEach(resourceType -> {
                LOGGER.info("Fetching the measures for resourceType {}", resourceType);
                // Stays null for resource types that have no case below.
                List<PerfMonMeasure> perfmonMeasureList = null;
                switch (resourceType) {
                case FC_PORT:
                    perfmonMeasureList = PerfMonMeasure.getPerfMonMeasuresByTargetType(TargetType.FC_PORT);
                    break;
                case TE_PORT:
                    perfmonMeasureList = PerfMonMeasure.getPerfMonMeasuresByTargetType(TargetType.TE_PORT);
                    // For TE ports only the four receive and transmit traffic and utilization
                    // measures are kept, and any other TE port measures from the lookup are
                    // dropped.
                    perfmonMeasureList.retainAll(Arrays.asList(PerfMonMeasure.TE_PORT_RX_TRAFFIC
                            , PerfMonMeasure.TE_PORT_TX_TRAFFIC, PerfMonMeasure.TE_PORT_RX_UTILIZATION,
                            PerfMonMeasure.TE_PORT_TX_UTILIZATION));
                    break;
                case GE_PORT:
                    perfmonMeasureList = PerfMonMeasure.getPerfMonMeasuresByTargetType(TargetType.GE_PORT);
                    break;
                case FCIP_TUNNEL:
                    perfmonMeasureList = PerfMonMeasure.getPerfMonMeasuresByTargetType(TargetType.FCIP_TUNNEL);
                    break;
                case FCIP_CIRCUIT:
                    perfmonMeasureList = PerfMonMeasure
                            .getPerfMonMeasuresByTargetType(TargetType.FCIP_CIRCUIT);
                    // For FCIP circuits the three overall utilization measures are removed and all
                    // the others are kept.
                    perfmonMeasureList.removeAll(Arrays.asList(PerfMonMeasure.FCIP_CIRCUIT_OVER_ALL_UTILIZATION,
                            PerfMonMeasure.FCIP_CIRCUIT_OVER_ALL_IPEX_UTILIZATION,
                            PerfMonMeasure.FCIP_CIRCUIT_OVER_ALL_FC_UTILIZATION));
                    break;
                case FOS_PRODUCT:
                    // Product-level measures come from a separate lookup rather than from a lookup
                    // by target type.
                    perfmonMeasureList = PerfMonMeasure.getSupportedProductMeasures();
                    break;
                case E_F_PORT_TRUNK:
                    perfmonMeasureList = PerfMonMeasure
                            .getPerfMonMeasuresByTargetType(TargetType.E_F_PORT_TRUNK);
                    break;
                default:
                    break;
                }
                // An entry is added for every input type, including types that fall to the default
                // case; those entries carry the resource type but no measures.
                MeasuresByResourceType measuresByResourceType = new MeasuresByResourceType();
                measureList.addMeasuresByResourceTypeItem(measuresByResourceType);
                measuresByResourceType.setResourceType(resourceType);
                // Guards both the null left by the default case and an empty lookup result.
                if (CollectionUtils.isNotEmpty(perfmonMeasureList)) {
                    perfmonMeasureList.forEach(perfMonMeasure -> {
                        Measure measure = new Measure();
                        measure.setMeasureDisplayName(perfMonMeasure.getDisplayName());
                        measure.setMeasureId(perfMonMeasure.getMeasureId());
                        measure.setMeasureUnit(perfMonMeasure.getMeasureUnit().getUnit());
                        // Each measure offers the same two comparison operators, greater-than and
                        // less-than.
                        measure.setOperators(Arrays.asList(Operator.GREATER_THAN.getOperator(),
                                Operator.LESS_THAN.getOperator()));
                        measuresByResourceType.addMeasuresItem(measure);
                    });
                }
            });
            LOGGER.info("Fetched the measures {}", measureList);
        }
        return measureList;
    }

    /**
     * Holds the lazily created singleton returned by getInstance.
     */
    private static class SingletonHelper {
        private static final PerfmonServiceHelper INSTANCE = new PerfmonServiceHelper();
    }
}
