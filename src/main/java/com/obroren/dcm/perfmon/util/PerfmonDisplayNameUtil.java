/*
 * Builds the display names and titles that the performance module shows for extension tunnels,
 * circuits, switches and switch ports. A stored tunnel or circuit name is returned as is. When
 * that name is empty, a label is formed from the switch name, slot and port of one end, plus the
 * circuit number for circuits. The configured id passed in selects the destination end when it
 * equals the entity's destination id, and the source end otherwise. If the chosen end has no
 * switch name, the managed switch is looked up by id and its IP address is used in its place.
 */
package com.obroren.dcm.perfmon.util;

import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PerfmonDisplayNameUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonDisplayNameUtil.class);

	/**
	 * Returns the stored name whenever it is neither null nor empty. Only otherwise is a label
	 * formed from endpoint data. extnTunnelInfo itself must be non-null.
	 */
	public static String getTunnelDisplayName(ExtnTunnelInfo extnTunnelInfo, Integer tunnelCfgId) {
		if (StringUtils.isNotEmpty(extnTunnelInfo.getName())) {
			return extnTunnelInfo.getName();
		} else {
			LOGGER.warn("Tunnel Name is NULL/EMPTY . HENCE FORMING THE CONVENTION INSIDE PM MODULE for the ExtnTunnelInfo {}", extnTunnelInfo);
			return formTunnelDisplayNameUsingSwitchInfo(extnTunnelInfo, tunnelCfgId);
		}
	}

	/**
	 * The method starts from the source endpoint fields. For example, switch name "sw1", slot 2
	 * and port 5 give "sw1_Slot-2_Port-5", while a null or zero slot gives "sw1_Port-5".
	 */
	private static String formTunnelDisplayNameUsingSwitchInfo(ExtnTunnelInfo extnTunnelInfo, Integer tunnelCfgId) {
		String switchName = extnTunnelInfo.getSrcSwitchName();
		Integer slotNumber = extnTunnelInfo.getSrcSlotNumber();
		Integer portNumber = extnTunnelInfo.getSrcPortNumber();
		Integer switchId = extnTunnelInfo.getSrcSwitchId();

		Integer destTunnelId = extnTunnelInfo.getDstTunnelId();
		// A null tunnelCfgId keeps the source end. Integer.equals compares values, so boxed
		// instances with equal values still match. All four fields are swapped together so that
		// the name, slot, port and switch id always describe the same end.
		if (tunnelCfgId != null && tunnelCfgId.equals(destTunnelId)) {
			switchName = extnTunnelInfo.getDstSwitchName();
			slotNumber = extnTunnelInfo.getDstSlotNumber();
			portNumber = extnTunnelInfo.getDstPortNumber();
			switchId = extnTunnelInfo.getDstSwitchId();
		}
		if (StringUtils.isNotEmpty(switchName)) {
			// The slot segment appears only for a positive slot number. Slot 0 and a null slot
			// both use the shorter pattern.
			return (slotNumber != null && slotNumber.intValue() > 0)
					? String.format("%s_Slot-%d_Port-%d", switchName, slotNumber, portNumber)
					: String.format("%s_Port-%d", switchName, portNumber);
		}
		// No switch name is available here, so the chosen end's switch id is resolved to its
		// managed switch, and that switch's IP address fills the name position in the same two
		// patterns.
		SwitchInfo switchInfo = getSwitch(switchId);
		LOGGER.debug("Switch Info is {} for srcSwitchId", switchInfo, switchId);
		return (slotNumber != null && slotNumber.intValue() > 0)
				? String.format("%s_Slot-%d_Port-%d", switchInfo.getIpAddress(), slotNumber, portNumber)
				: String.format("%s_Port-%d", switchInfo.getIpAddress(), portNumber);

	}

	/**
	 * Circuits follow the same rule as tunnels. When the circuit name is empty, the parent tunnel
	 * is loaded by the circuit's tunnel id, which must be non-null, because switch names are read
	 * from the tunnel, not the circuit.
	 */
	public static String getCircuitDisplayName(ExtnCircuitInfo extnCircuitInfo, Integer circuitCfgId) {
		if (StringUtils.isNotEmpty(extnCircuitInfo.getCircuitName())) {
			return extnCircuitInfo.getCircuitName();
		} else {
			LOGGER.warn("Circuit Name is NULL/EMPTY . HENCE FORMING THE CONVENTION INSIDE PM MODULE for the ExtnCircuitInfo {}", extnCircuitInfo);
			ExtnTunnelInfo extnTunnelInfoForCircuit = PerfmonSharedUtil.getExtnTunnelInfoById(extnCircuitInfo.getTunnelId().intValue());
			return  formCircuitDisplayNameUsingSrcSwitchInfo(extnTunnelInfoForCircuit, extnCircuitInfo, circuitCfgId);
		}
	}

	/**
	 * Switch names come from the parent tunnel, while switch id, slot, port and circuit number
	 * come from the circuit. The circuit number follows the port after an underscore: for example
	 * "sw1", slot 0, port 3 and circuit 1 give "sw1_Port-3_1".
	 */
	private static String formCircuitDisplayNameUsingSrcSwitchInfo(ExtnTunnelInfo extnTunnelInfoForCircuit, ExtnCircuitInfo extnCircuitInfo, Integer circuitCfgId) {
		String switchName = extnTunnelInfoForCircuit.getSrcSwitchName();
		Integer switchId = extnCircuitInfo.getSrcSwitchId();
		Integer slotNumber = extnCircuitInfo.getSrcSlotNumber();
		Integer portNumber = extnCircuitInfo.getSrcPortNumber();
		Integer circuitNumber = extnCircuitInfo.getSrcCircuitNumber();

		Integer destCircuitId = extnCircuitInfo.getDstCircuitId();
		// Here the destination end is chosen by comparing against the circuit's destination
		// circuit id. The switch name then switches to the tunnel's destination switch name,
		// keeping both sources on the same end.
		if (circuitCfgId != null && circuitCfgId.equals(destCircuitId)) {
			slotNumber = extnCircuitInfo.getDstSlotNumber();
			portNumber = extnCircuitInfo.getDstPortNumber();
			circuitNumber = extnCircuitInfo.getDstCircuitNumber();
			switchName = extnTunnelInfoForCircuit.getDstSwitchName();
			switchId = extnCircuitInfo.getDstSwitchId();
		}

		if (StringUtils.isNotEmpty(switchName)) {
			return (slotNumber != null && slotNumber.intValue() > 0)
					? String.format("%s_Slot-%d_Port-%d_%d", switchName, slotNumber, portNumber, circuitNumber)
					: String.format("%s_Port-%d_%d", switchName, portNumber, circuitNumber);
		}
		SwitchInfo switchInfo = getSwitch(switchId);
		LOGGER.debug("Switch Info is {} for srcSwitchId", switchInfo, switchId);
		return (slotNumber != null && slotNumber.intValue() > 0)
				? String.format("%s_Slot-%d_Port-%d_%d", switchInfo.getIpAddress(), slotNumber, portNumber,
				circuitNumber)
				: String.format("%s_Port-%d_%d", switchInfo.getIpAddress(), portNumber, circuitNumber);
	}
	/**
	 * The repository bean is fetched from ContextProvider on every call rather than held in a
	 * field.
	 */
	private static SwitchInfo getSwitch(Integer virtualSwitchId) {
		SwitchInfoRepository switchRepository = ContextProvider.getBean(SwitchInfoRepository.class);

		return switchRepository.findManagedSwitch(virtualSwitchId);
	}

	/**
	 * The result is name, then IP address, then the virtual fabric id when it is not -1, joined by
	 * hyphens. For example, "sw1", an address and fabric 128 give "sw1-<ip>-128".
	 * getVirtualFabricId must be non-null.
	 */
	public static String getTitle(SwitchInfo switchInfo) {
		StringBuilder title = new StringBuilder();
		title.append(switchInfo.getName()).append("-");
		title.append(switchInfo.getIpAddress());
		if (switchInfo.getVirtualFabricId().shortValue() != -1) {
			title.append("-").append(switchInfo.getVirtualFabricId());
		}
		return title.toString();
	}

	/**
	 * Segment order is switch name, IP, optional fabric id, port name, "-slot" with the slot, and
	 * "-port" with the port number.
	 */
	public static String getTitle(SwitchPortInfo switchPortInfo) {
		StringBuilder title = new StringBuilder();
		title.append(switchPortInfo.getSwitchName()).append("-");
		title.append(switchPortInfo.getIpAddress());

		if (switchPortInfo.getVirtualFabricId().shortValue() != -1) {
			title.append("-").append(switchPortInfo.getVirtualFabricId());
		}
		title.append("-").append(switchPortInfo.getName());
		// A null slot number is written as 0, so the title always carries a slot segment.
		title.append("-slot").append(switchPortInfo.getSlotNumber() != null?switchPortInfo.getSlotNumber().intValue():0);
		title.append("-port").append(switchPortInfo.getPortNumber());
		return title.toString();
	}

}
