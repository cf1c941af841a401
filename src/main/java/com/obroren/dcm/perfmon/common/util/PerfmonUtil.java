package com.obroren.dcm.perfmon.common.util;

import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.fault.shared.core.ApplicationEventUtil;
import com.obroren.dcm.fault.shared.model.EventDetails;
import com.obroren.dcm.fault.shared.util.EventTypeConstants;
import com.obroren.dcm.perfmon.model.SnmpCredentials;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for providing perfmon related static method 
 * implementations.
 */
public class PerfmonUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonUtil.class.getName());
    
    public static final String MODULE_PERFMON = "perfmonInvestigationView".intern();
    public static final String MODULE_ID = "perfmon".intern();
    
    /**
     * Utility method for converting Snmp Credentials domain model object to 
     * Perfmon (snmp4j) supported datamodel.
     * @param snmpCredsFromDomain - Input domain model object of snmp.
     * @return - Return Performance Monitoring datamodel object.
     */
    public static SnmpCredentials convertSnmpDomainModelToSnmp4J(
            com.obroren.dcm.domain.model.sw.SnmpCredentials snmpCredsFromDomain) {
        // The result is always marked V3; any version held by the domain object is not carried
        // over. Throws NullPointerException if snmpCredsFromDomain is null.
        LOGGER.debug("Converting domain SNMP credentials to snmp4j");
        SnmpCredentials snmpCredentials = new SnmpCredentials();
        snmpCredentials.setVersion(SnmpCredentials.SNMP_VERSION.V3);
        snmpCredentials.setUserName(snmpCredsFromDomain.getUserName());
        
        // A null context name is stored as an empty string, so the result never carries a null
        // context.
        String contextName = "";
        if (snmpCredsFromDomain.getContextName() != null) {
            contextName = snmpCredsFromDomain.getContextName();
        }
        snmpCredentials.setContextName(contextName);
        
        String authProtocol = snmpCredsFromDomain.getAuthProtocol();
        
        // Throws NullPointerException if the domain auth protocol is null. Matching ignores case;
        // any value other than HMAC_SHA or HMAC_MD5 leaves the auth protocol unset.
        switch (authProtocol.toUpperCase()) {
        case "HMAC_SHA":
            snmpCredentials.setAuthProtocol(SnmpCredentials.SNMP_AUTH_PROTOCOL.SHA);
            break;
        
        case "HMAC_MD5":
            snmpCredentials.setAuthProtocol(SnmpCredentials.SNMP_AUTH_PROTOCOL.MD5);
            break;
            
        default:
            break;
        }
        
        // Only whether the password is present is logged, never its value.
        LOGGER.debug("Is the auth password set {}", snmpCredsFromDomain.getAuthPassword() != null);
        snmpCredentials.setAuthPassword(snmpCredsFromDomain.getAuthPassword());
        
        String privProtocol = snmpCredsFromDomain.getPrivProtocol();
        
        // Throws NullPointerException if the domain priv protocol is null. Any value other than
        // the three listed leaves the priv protocol unset.
        switch (privProtocol.toUpperCase()) {
        case "CFB_AES128":
            snmpCredentials.setPrivProtocol(SnmpCredentials.SNMP_PRIV_PROTOCOL.AES_128);
            break;
            
        case "CBC_DES":
            snmpCredentials.setPrivProtocol(SnmpCredentials.SNMP_PRIV_PROTOCOL.DES);
            break;
            
        case "CFB_AES256":
            snmpCredentials.setPrivProtocol(SnmpCredentials.SNMP_PRIV_PROTOCOL.AES_256);
            break;
            
        default:
            break;
        }
        
        snmpCredentials.setPrivPassword(snmpCredsFromDomain.getPrivPassword());
        snmpCredentials.setPortNumber(snmpCredsFromDomain.getPortNumber());
        snmpCredentials.setRetryCount(snmpCredsFromDomain.getRetryCount());
        
        LOGGER.debug("Converted domain SNMP Creds to Perfmon Creds {}", snmpCredentials);        
        return snmpCredentials;
    }
    
    /**
    * Returns an initialized dummy set of {@link SnmpCredentials} for testing.
    * @return - Returns an initialized dummy set of {@link SnmpCredentials} for testing.
    */
    public static SnmpCredentials convertSnmpDomainModelToSnmp4JDummy(
           com.obroren.dcm.domain.model.sw.SnmpCredentials snmpCredsFromDomain) {
        // The argument is ignored; every field comes from fixed values.
        SnmpCredentials snmpCredentials = new SnmpCredentials();
        snmpCredentials.setVersion(SnmpCredentials.SNMP_VERSION.V3);
        snmpCredentials.setSnmpEngineID("00:00:00:00:00:00:00:00:00");
        snmpCredentials.setUserName("snmpadmin1");
        snmpCredentials.setAuthProtocol(SnmpCredentials.SNMP_AUTH_PROTOCOL.MD5);
        snmpCredentials.setAuthPassword("password");
        snmpCredentials.setPrivProtocol(SnmpCredentials.SNMP_PRIV_PROTOCOL.AES_128);
        snmpCredentials.setPrivPassword("password");
        snmpCredentials.setTimeout((short) 5);
        snmpCredentials.setPortNumber((short) 162);
        snmpCredentials.setRetryCount((short) 3);
        snmpCredentials.setSecurityLevel("0");      
        return snmpCredentials;
    }

    /**
     * Method for ge percentage utilization for the FC port.
     * @param value - value for which percentage utilization needs to calculated
     * @param speed - port speed
     * @return - percentage utilization
     */
    public static double getFcPortPercentUtil(double value, double speed) {
        // A speed of zero or below gives 0 rather than dividing by zero.
        double percentUtil = 0.0D;
        if (speed <= 0.0D) {
            return percentUtil;
        }
        double portspeed = 0.0D;

        // Speeds that are whole multiples of 127.5 use the 10G FC line rate, all others the 106.25
        // rate, matching how getPortSpeed builds them. Example: speed 1275 gives portspeed 10, so
        // the maximum is 1,275,000,000 bytes and a value of 637,500,000 is 50%.
        if ((returnModulesValue(speed, 127.5D)) == 0.0D) {
            portspeed = speed / 127.5D;
            double maxbytestran = ONE_GIG_BIT_IN_BYTES_10FC * portspeed;
            percentUtil = ((value / maxbytestran) * 100.0D);
        } else {
            portspeed = speed / 106.25D;
            double maxbytestran = ONE_GIG_BIT_IN_BYTES_FC * portspeed;
            percentUtil = ((value / maxbytestran) * 100.0D);
        }

        // Results above 100 are clamped to 100; negative values are not clamped.
        percentUtil = Math.min(percentUtil, 100D);
        return percentUtil;
    }

    /**
     * Method to return port speed value.
     * @param portSpeed - port speed
     * @param portDbId - port database id
     * @return - double value of port speed
     */
    public static double getPortSpeed(String portSpeed, Integer portDbId) {
        // Returns 0 when portSpeed is null or not an integer; the error is logged with portDbId.
        double portspeed = 0.0D;
        try {
            int speed = Integer.valueOf(portSpeed);
            // Only a speed of exactly 10 uses the 127.5 factor, so 10 gives 1275.0 and 8 gives
            // 850.0.
            if (speed == 10) {
                portspeed = speed * 127.5D;
            } else {
                portspeed = speed * 106.25D;
            }
        } catch (Exception ex) {
            LOGGER.error("Error {} while converting the port speed for port {}", ex.getMessage(), portDbId);
        }
        return portspeed;
    }

    /**
     * Method to calculate the modules value.
     * @param speed - port speed
     * @param conSpeed - value to which modules need to be calculated
     * @return - module value 
     */
    private static double returnModulesValue(double speed, double conSpeed) {
        return speed % conSpeed;
    }

    /**
     * Method to safely parse the string value to double.
     * @param value - value to parse
     * @return - double value if it could be successfully converted
     *           else return null.
     */
    public static Double parseDouble(String value) {
        // Returns null, not 0, for text that cannot be parsed; callers must check for null. A null
        // argument throws NullPointerException, which is not caught here.
        Double returnValue = null;
        
        try {
            returnValue = Double.valueOf(value);
        } catch(java.lang.NumberFormatException numEx) {
            LOGGER.error("Exception when parsing value: {} Ex: {}", 
                    value, numEx);
        }
        
        return returnValue;
    }
    
    /**
     * Method to calculate the FC port utilization value
     * @param componentValues - Values for which the util needs to be 
     *                          calculated.
     * @param portspeed - port speed value
     * @return - double value of the utilization
     */
    public static Double calculateFCPortUtilization(
            List<Double> componentValues, double portspeed) {
        Double returnValue = 0.0D;
        
        // A non-positive port speed gives 0 before the list is summed.
        if (portspeed <= 0.0D) {
            return returnValue;
        }
        
        Double tmpValue = getSum(componentValues);
        
        // A NaN in any component makes the sum NaN, and the result stays 0.
        if (!Double.isNaN(tmpValue)) {
            returnValue = getFcPortPercentUtil(tmpValue,
                    portspeed);
        }
        
        return returnValue;
    }
    
    /**
     * Method to return the sum of all the values present in the list.
     * @param componentValues - the values that need to be summed
     * @return - sum of the values in the list.
     */
    public static Double getSum(List<Double> componentValues) {
        // An empty list sums to 0. A null element or a null list throws NullPointerException.
        Double tmpValue = 0.0D;
        
        for (Double componentValue : componentValues) {
            tmpValue += componentValue;
        }
        
        return tmpValue;
    }
    
    /** Constant used in calculations for 1 Giga bit / bytes */
    private static int ONE_GIG_BIT_IN_BYTES = 125000000;
    
    /** Constant used in calculations for 1 Giga bit / bytes for FC port */
    private static int ONE_GIG_BIT_IN_BYTES_FC = 106250000;
    
    /** Constant used in calculations for 1 Giga bit / bytes for 10G FC port */
    private static int ONE_GIG_BIT_IN_BYTES_10FC = 127500000;
    
    /**
     * Method to calculate the percentage utilization for extension tunnel
     * @param componentValues - values for which utilization needs to be
     *                          calculated
     * @param speed - tunnel speed
     * @return - double value which is the utilization
     */
    public static double getExtnTunnelPercentUtil(
            List<Double> componentValues, double speed) {
        double returnValue = 0.0D;
        
        if (speed <= 0D) {
            return returnValue;
        }
        
        Double tmpValue = getSum(componentValues);
        
        if (Double.isNaN(tmpValue)) {
            return returnValue;
        }
        
        // speed is taken as Gbps. Example: speed 10 gives 1,250,000,000 bytes, so a sum of
        // 625,000,000 is 50%, capped at 100.
        double maxBytesTrans = ONE_GIG_BIT_IN_BYTES * speed;
        double percentUtil = ((tmpValue / maxBytesTrans) * 100D);
        returnValue = Math.min(percentUtil, 100D);
        return returnValue;
    }
    
    /**
     * Method to calculate the percentage utilization for extension circuit
     * @param componentValues - values for which utilization needs to be
     *                          calculated
     * @param circuitMaxCommRate - Circuit max communication rate
     * @return - double value which is the utilization
     */
    public static double getCircuitPercentUtil(
            List<Double> componentValues, double circuitMaxCommRate) {
        double returnValue = 0.0D;
        
        // A non-positive rate gives 0 and avoids dividing by zero below.
        if (circuitMaxCommRate <= 0D) {
            return returnValue;
        }
        
        Double tmpValue = getSum(componentValues);
        
        if (Double.isNaN(tmpValue)) {
            return returnValue;
        }
        
        /* Convert the max communication rate to Gbps */ 
        Double convertToGbps = 1e6;
        // Dividing by 1e6 treats the rate as kbps. Example: 1,000,000 becomes 1 Gbps, or
        // 125,000,000 bytes.
        double circuitSpeed = (circuitMaxCommRate / convertToGbps);
        
        /* Convert Gbps to bytes */
        double maxBytesTrans = ONE_GIG_BIT_IN_BYTES * circuitSpeed; 
        
        /* Calculate percent utilization */
        double percentUtil = ((tmpValue / maxBytesTrans) * 100D);
        
        /* Cap the percent utilization at 100 */
        returnValue = Math.min(percentUtil, 100D);
        
        return returnValue;
    }
    
    /**
     * Method to raise application event.
     * @param description - event description
     * @param fabric - Fabric for which the event needs to be raised.
     * @param messageId - event message id
     * @param eventSubType - application event sub type
     */
    public static void raiseApplicationEvent(String description, Fabric fabric,
            String messageId,final EventTypeConstants.ApplicationEventSubType eventSubType) {
    	// Every event is raised with INFO severity and the performance-monitor module; fabric
    	// fields are filled only when a fabric is given.
    	LOGGER.info("raising application event for description {} , messageId {} ",description,messageId);
		EventDetails evt = new EventDetails();
		evt.setDescription(description);
		evt.setMessageId(messageId);
		evt.setModule(EventTypeConstants.Module.PERFORMANCE_MONITOR.getDisplayString());
		evt.setSeverity(EventTypeConstants.EventSeverity.INFO.getDisplayString());
		evt.setOrigin(EventTypeConstants.EventOrigin.APPLICATION_EVENT.getDisplayString());
		evt.setEventCategory(EventTypeConstants.EventCategory.USER_ACTION_EVENT.getDisplayString());
		evt.setEventKey(eventSubType.toEventKey());
		if (null != fabric) {
			evt.setFabricID(fabric.getId());
			evt.setFabricGuid(fabric.getGuid());
			evt.setFabricName(fabric.getName());
			evt.setSourceGuid(fabric.getGuid());
			LOGGER.info("raising application event for fabric id {} ",fabric.getId());
		}
		// Failures while raising the event are logged and swallowed, so callers never see them.
		try {
			ApplicationEventUtil.getInstance().raiseEvent(evt);
		} catch (Exception fe) {
			LOGGER.error(fe.getMessage(), fe);
		}
     }
}
