/*
 * Decides whether a discovered switch is handled by checking, in order, that it is in
 * DiscoverySwitchesCache, that it has a core switch, that it is the B model and that its board
 * type is not excluded. FCoE switch types are accepted only when the FCOE.supported system
 * property, read from the database on each type check, is non-zero.
 */
package com.obroren.dcm.fcs.jms;

import com.obroren.dcm.common.util.SwitchType;
import com.obroren.dcm.constants.fcs.FCSJmsConstants;
import com.obroren.dcm.domain.container.SwitchContainer;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.others.SystemPropertyMapper;
import com.obroren.dcm.domain.model.others.SystemProperty;
import com.obroren.dcm.domain.model.others.SystemPropertyExample;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.san.cache.DiscoverySwitchesCache;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.List;

/**
 * @description FASUtilShared utility class for checking switch support.
 */
public class FASUtilShared {

    private final static Logger log = LoggerFactory.getLogger(
            FASUtilShared.class.getName());
    // System property key holding the FCoE support flag value
    public static final String FCOE_SUPPORTED = "FCOE.supported";
    /**
     * Holds the last value read from the database. It starts at 0, which rejects FCoE switches,
     * and stays unchanged when no row is found or loading fails.
     */
    private static int fcoeSupported = 0;

    /**
     * Returns false when the cache has no container or the container has no core switch. For
     * example, a B-model switch of type FCR FD gives false, while a B-model FCoE switch gives true
     * only when the flag is non-zero.
     */
    public static boolean isSwitchSupported(int virtualSwitchId) {
        log.trace(
                "In Discovery FASUtilShared isSwitchSupported for virtual switch {0}",
                virtualSwitchId);

        boolean isSwitchSupported = false;
        SwitchContainer switchContainer = DiscoverySwitchesCache
                .getSwitchContainer(virtualSwitchId);
        if (switchContainer != null) {
            CoreSwitch coreSwitch = switchContainer.getCoreSwitch();
            if (coreSwitch != null) {
                if (coreSwitch.getModel()
                        .intValue() == FCSJmsConstants.ModelType.B_MODEL
                                .ordinal()) // Only B model switches are
                                            // supported
                {
                    // The short type value is widened to int for the type check.
                    isSwitchSupported = isSwitchTypeSupported(
                            coreSwitch.getType().shortValue());
                }
            }
        }
        log.trace(
                "Leaving Discovery FASUtilShared isSwitchSupported for virtual swithch {0},isSwitchSupported :{1}",
                virtualSwitchId, isSwitchSupported);
        return isSwitchSupported;
    }

    public static boolean isSwitchTypeSupported(int type) {
        log.trace(
                "In Discovery FASUtilShared isSwitchTypeSupported for type {0}",
                type);

        // Starts as supported, so any type not named in the two branches below is accepted.
        boolean isSupported = true;
        // getFcoeSupported is the left operand, so the database is queried on every call, whatever
        // the type.
        if(getFcoeSupported()==0 && type == SwitchType.FCOE_SWITCH_TYPE.getSwBdType()){
            isSupported = false;
        }else if (type == SwitchType.UNKNOWN_SWITCH_TYPE.getSwBdType() ||
               type == SwitchType.FCR_FD_SWITCH_TYPE.getSwBdType() ||
               type == SwitchType.FCR_XD_SWITCH_TYPE.getSwBdType()) {
            // Switch type should not be unknown.
            // FCR FD and FCR XD are not supported
            isSupported = false;
        }
        log.trace(
                "Leaving Discovery FASUtilShared isSwitchTypeSupported for type {0},isSwitchSupported :{1}",
                type, isSupported);

        return isSupported;
    }

    /**
     * Get fcoeSupported from the Database using the key defined in
     * 'FCOE_SUPPORTED'
     * 
     * 
     * @return the loaded flag value; 0 by default, or the last loaded value
     *         in case of exception
     */
    public static int getFcoeSupported() {
    	// Any failure is caught and logged, leaving the previous value in place; this includes a
    	// non-numeric value that makes parseInt throw.
    	try {
            SystemPropertyMapper dao = (SystemPropertyMapper) MapperConfig
                    .getMapper(SystemPropertyMapper.class);
            SystemPropertyExample example = new SystemPropertyExample();
            example.createCriteria().andNameEqualTo(FCOE_SUPPORTED);
            List<SystemProperty> props = dao.selectByExample(example);
            if (props != null && props.size() > 0) {
            	for (SystemProperty prop : props) {
                    String key = prop.getName();
                    String value = prop.getValue();
                    // If several rows match, the value of the last one parsed wins.
                    if (key.equalsIgnoreCase(FCOE_SUPPORTED)) {
                        fcoeSupported = Integer.parseInt(value);
                    }
            	}
            }
    	} catch (Exception spde) {
            log.warn("Inside getFcoeSupported :Exception in loading properties",
                    spde);
        }
    	return fcoeSupported;
    }
}
