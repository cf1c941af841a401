/*
 * Value kinds with fixed codes 1 and 2, independent of declaration order.
 */
package com.obroren.dcm.perfmon.common.measures;

public enum ValueType {

	INTEGER(1), COUNTER(2);

	int code;

	public int getCode() {
		return code;
	}

	private ValueType(int code) {
		this.code = code;
	}

}
