package com.obroren.dcm.common.container;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A serializable wrapper that keeps the elements of a list as an array.
 */

public class CollectionContainer<E> implements Serializable {
	private static final long serialVersionUID = -9059153221874799866L;

	private E[] list;

	public CollectionContainer(final ArrayList<E> list) {
		if (list == null) {
			throw new IllegalArgumentException("List argument is null");
		}
		// toArray returns Object[], so this is an unchecked cast. The array is a snapshot taken
		// here.
		this.list = (E[]) list.toArray();
	}

	/**
	 * Builds a fresh ArrayList on every call, so edits to the result never reach the stored array.
	 */
	public ArrayList<E> getList() {
		ArrayList<E> l = new ArrayList<E>();
		for (int i = 0; i < list.length; i++) {
			l.add(list[i]);
		}
		return l;
	}

	public int size() {
		return list.length;
	}
}
