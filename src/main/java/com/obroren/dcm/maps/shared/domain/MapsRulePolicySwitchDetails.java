package com.obroren.dcm.maps.shared.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper object used to store Rule and Policy lists contained by POJO
 * "MapsRule" and "MapsPolicyDto"
 *
 */
public class MapsRulePolicySwitchDetails implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Both lists start empty, so a fresh object never returns null. A setter given null, though,
	 * replaces the list with null.
	 */
	private List<MapsRule> rulesInSwitch = new ArrayList<MapsRule>();
	private List<MapsPolicyDto> mapsPolicyDTO = new ArrayList<MapsPolicyDto>();

	/**
	 * Gets the list of MapsPolicyDto.
	 *
	 *
	 * @return List of MapsPolicyDto.
	 */
	public List<MapsPolicyDto> getMapsPolicyDTO() {
		return mapsPolicyDTO;
	}

	/**
	 * Sets the List of MapsPolicyDto.
	 *
	 * @param mapsPolicyDTO
	 *            It is a list of MapsPolicyDto
	 */
	public void setMapsPolicyDTO(List<MapsPolicyDto> mapsPolicyDTO) {
		this.mapsPolicyDTO = mapsPolicyDTO;
	}

	/**
	 * Gets the list of mapsRule types.
	 *
	 *
	 * @return List of mapsRule types.
	 */
	public List<MapsRule> getRulesInSwitch() {
		return rulesInSwitch;
	}

	/**
	 * Sets the List of mapsRule types.
	 *
	 * @param rulesInSwitch
	 *            used to set value in list type
	 */
	public void setRulesInSwitch(List<MapsRule> rulesInSwitch) {
		this.rulesInSwitch = rulesInSwitch;
	}

}
