package com.obroren.dcm.common.model.networkscope;

import java.io.Serializable;

/**
 * Type argument of NetworkScopeCache (IgniteRepository's id position there, hence Serializable); nothing reads
 * or writes a member of it.
 */
public class NetworkScopeEntity implements Serializable {
	/**
	 * Held constant so serialized instances stay compatible across recompiles.
	 */
	private static final long serialVersionUID = 1L;
}
