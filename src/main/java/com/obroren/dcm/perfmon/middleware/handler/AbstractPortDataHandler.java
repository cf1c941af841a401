/*
 * Computes one measure's value for one target by dispatching on the measure's kind. SNMP MIB
 * measures use the base parse-and-cache path. Expression measures first gather component values
 * and then are evaluated. Evaluation is keyed on the measure's exact name: FC port, FCIP tunnel,
 * circuit and trunk utilization measures scale by a speed or rate read from a specific
 * TargetEntity field, and any other name falls back to the measure's own eval. The TargetEntity
 * must therefore carry the entity that the measure name expects.
 */
package com.obroren.dcm.perfmon.middleware.handler;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelConfig;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.perfmon.common.util.PerfmonUtil;
import com.obroren.dcm.perfmon.middleware.measures.AbstractMeasure;
import com.obroren.dcm.perfmon.middleware.measures.ExpressionMeasure;
import com.obroren.dcm.perfmon.middleware.measures.SnmpMibMeasure;
import com.obroren.dcm.perfmon.middleware.util.PerfmonDataUtil;
import com.obroren.dcm.perfmon.model.SwitchPort;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractPortDataHandler extends AbstractDataHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractPortDataHandler.class.getName());

    /**
     * Returns null for measure kinds other than these two, and passes through any null from either
     * path.
     */
    protected Double getCalculatedValueForMeasure(AbstractMeasure measure, Map<String, String> oidToValueMap, int managedElementId,
                                                  TargetEntity targetEntity, int collectionTimeInSeconds) {

        Double calculatedValue = null;

        if (measure instanceof SnmpMibMeasure) {

            SnmpMibMeasure mibMeasure = (SnmpMibMeasure)measure;
            calculatedValue = getSnmpMibMeasureValue(mibMeasure, oidToValueMap, managedElementId,
                    targetEntity.getTargetType(), targetEntity.getTargetId(), collectionTimeInSeconds);

        } else if (measure instanceof ExpressionMeasure) {

            ExpressionMeasure expMeasure = (ExpressionMeasure)measure;

            List<String> oids = expMeasure.getOids();
            LOGGER.debug("Received raw data for measure {}", expMeasure.getName());

            // This loop only logs raw values for debugging and has no effect on the result.
            oids.stream().forEach(oid -> {

                if (oidToValueMap.containsKey(oid)) {

                    String rawValue = oidToValueMap.get(oid);
                    LOGGER.debug("Received raw data {} for oid {}", rawValue, oid);
                }
            });

            calculatedValue = getValueForExpressionMeasure(expMeasure, targetEntity, managedElementId,
                    collectionTimeInSeconds, oidToValueMap);
        }

        return calculatedValue;
    }

    /**
     * Returns null when no component values could be gathered, whether data was missing or the
     * measure has no components, so evaluation never sees an empty list.
     */
    protected Double getValueForExpressionMeasure(ExpressionMeasure expressionMeasure, TargetEntity targetEntity, int managedElementId,
                                                  int collectionTimeInSeconds, Map<String, String> oidToValueMap) {

        List<Double> componentValues = getComponentValues(expressionMeasure, managedElementId,
                targetEntity.getTargetType(),
                targetEntity.getTargetId(), collectionTimeInSeconds, oidToValueMap);

        if (CollectionUtils.isEmpty(componentValues)) {
            return null;
        }

        return evaluateExpressionMeasure(expressionMeasure, componentValues, targetEntity);
    }

    /**
     * Name matching is exact and case-sensitive, so a name that differs only in case falls to the
     * generic eval. The initial 0.0 is overwritten by every branch.
     */
    protected Double evaluateExpressionMeasure(ExpressionMeasure expressionMeasure, List<Double> componentValues,
                                               TargetEntity targetEntity) {


        Double value = 0.0;

        if (expressionMeasure.getName().equals("FCPort Rx Utilization")
                || expressionMeasure.getName().equals("FCPort Tx Utilization")) {

            // Needs an entity built with the SwitchPortInfo constructor. Otherwise this field is
            // null and reading its speed throws NullPointerException.
            SwitchPortInfo domainSwitchPortInfo = targetEntity.getSwitchPortInfo();

            double portspeed = PerfmonUtil.getPortSpeed(domainSwitchPortInfo.getSpeed(), domainSwitchPortInfo.getId());

            value = PerfmonUtil.calculateFCPortUtilization(componentValues, portspeed);

        } else if (expressionMeasure.getName().equals("FCIP Rx Utilization")
                || expressionMeasure.getName().equals("FCIP Tx Utilization")) {

            ExtnTunnelConfig extnTunnelConfig = targetEntity.getExtnTunnelConfig();
            
            // Tunnel speed is looked up by the tunnel config's id rather than read from the config
            // object.
            double tunnelSpeed = PerfmonDataUtil.getTunnelSpeed(extnTunnelConfig.getId());

            value = PerfmonUtil.getExtnTunnelPercentUtil(componentValues, tunnelSpeed);

        } else if (expressionMeasure.getName().equals("Circuit Rx Utilization") ||
                expressionMeasure.getName().equals("Circuit Tx Utilization") ||
                expressionMeasure.getName().equals("FCIP Circuit Rx Utilization") ||
                expressionMeasure.getName().equals("FCIP Circuit Tx Utilization") ||
                expressionMeasure.getName().equals("IPEX Circuit Rx Utilization") ||
                expressionMeasure.getName().equals("IPEX Circuit Tx Utilization")) {


            // The maximum committed rate is truncated by intValue, for example 1500.7 becomes
            // 1500. This needs an entity built with an ExtnCircuitConfig.
            value = PerfmonUtil.getCircuitPercentUtil(componentValues, targetEntity.getExtnCircuitConfig().getMaxCommRate().intValue());

        } else if (expressionMeasure.getName().equals("Trunk Rx Utilization")
                || expressionMeasure.getName().equals("Trunk Tx Utilization")) {

            SwitchPort port = targetEntity.getSwitchPort();
            List<SwitchPort> trunkports = port.getTrunkMembers();

            double aggSpeed = 0.0;
            // Sums each trunk member's resolved speed. If two members resolve to 8.0 and 16.0,
            // aggSpeed is 24.0 and is used as the port speed. An empty member list leaves it at
            // 0.0.
            for (SwitchPort trunkport : trunkports) {
                aggSpeed += PerfmonUtil.getPortSpeed(trunkport.getPortSpeed(), trunkport.getPortDbID());
            }
            value = PerfmonUtil.calculateFCPortUtilization(componentValues, aggSpeed);
            // Calculate Aggregated speed for the trunks
        } else {

            // Any measure not named above is evaluated generically on its component values.
            value = expressionMeasure.eval(componentValues);
        }

        return value;
    }


}
