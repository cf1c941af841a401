package com.obroren.dcm.perfmon.middleware.util;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.perfmon.common.ProtocolType;
import com.obroren.dcm.perfmon.model.TargetType;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class PerfmonDataUtil {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonDataUtil.class);
	
	// Default tunnel speed is 1
	private static final Double DEFAULT_TUNNEL_SPEED = 1.0;
	
	/**
	 * Query ExtnCircuitInfo and return tunnel speed
	 *
	 * @param tunnelConfigId
	 *            tunnel config DB ID
	 * @return Tunnel speed
	 */
	public static Double getTunnelSpeed(int tunnelConfigId) {

		
		// Tunnel speed is the sum of the source max commit rates of all active circuits of the
		// tunnel, in Kb, turned into Gb.
		Double tunnelSpeed = 0.0;
		Double convertToGbps = 1e6;
		
		List<ExtnCircuitInfo> circuitInfoList = PerfmonPersistenceManager
				.getAllActiveExtnCircuitInfoBySrcTunnelId(tunnelConfigId);

		// If no ExtnCircuitInfo found, default the tunnel speed to 1
		if (!CollectionUtils.isEmpty(circuitInfoList)) {
			for (ExtnCircuitInfo circuitInfo : circuitInfoList) {
				// intValue drops any fractional part of each rate before it is summed.
				tunnelSpeed +=  circuitInfo.getSrcMaxCommRate().intValue();
			}
			// A tunnel whose circuits all report zero also falls back to the default of 1, so
			// callers never get 0 back.
			if (tunnelSpeed == 0.0) {
				tunnelSpeed = DEFAULT_TUNNEL_SPEED;
			} else {
				// For example, two circuits at 500000 Kb each give 1000000 / 1e6 = 1.0 Gb.
				tunnelSpeed = tunnelSpeed/ convertToGbps;		// convert from Kb to Gb
			}
		} else {
			tunnelSpeed = DEFAULT_TUNNEL_SPEED;
		}
		LOGGER.debug("getTunnelSpeed=>  tunnelConfigDBId {} TunnelSpeed {} ", tunnelConfigId, tunnelSpeed);
		return tunnelSpeed;
	}

	public static short getTargetType(ProtocolType protocolType) {

		// FC_PORT is returned for any protocol not matched below, null included.
		short targetType = TargetType.FC_PORT.getCode();
		// Set correct targetType based on ProtocolType
		if (ProtocolType.TE.equals(protocolType)) {
			targetType = TargetType.TE_PORT.getCode();
		} else if (ProtocolType.GE.equals(protocolType)) {
			targetType = TargetType.GE_PORT.getCode();
		} else if (ProtocolType.FCIP_TUNNEL.equals(protocolType)) {
			targetType = TargetType.FCIP_TUNNEL.getCode();
		} else if (ProtocolType.FCIP_CIRCUIT.equals(protocolType)) {
			targetType = TargetType.FCIP_CIRCUIT.getCode();
		}
		
		return targetType;
	}

}
