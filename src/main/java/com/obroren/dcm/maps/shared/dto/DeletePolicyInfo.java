package com.obroren.dcm.maps.shared.dto;

import com.obroren.dcm.maps.shared.domain.MapsPolicyDto;

import java.io.Serializable;
import java.util.List;

/**
 * This request object contains information needed to delete policies
 * from the switch.
 */
public class DeletePolicyInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Both values are set only through the constructor, and no setter exists. The list is kept as
	 * the same reference the caller passed in, and it is returned as-is.
	 */
	private Integer switchId;
	private List<MapsPolicyDto> policies;

	/**
	 * Instantiates a new DeletePolicyInfo object.
	 *
	 * @param switchId
	 *            the switch id
	 * @param policies
	 *            the list of policies to be deleted.
	 */
	public DeletePolicyInfo(Integer switchId, List<MapsPolicyDto> policies) {
		this.switchId = switchId;
		this.policies = policies;
	}

	/**
	 * Returns the switch id on which the policies are to be deleted.
	 *
	 * @return the id of the switch on which the policies are to be deleted.
	 */
	public Integer getSwitchId() {
		return switchId;
	}

	/**
	 * Returns the list of policies to be deleted.
	 *
	 * @return list of policies to be deleted.
	 */
	public List<MapsPolicyDto> getPolicies() {
		return policies;
	}

}
