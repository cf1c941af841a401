package com.obroren.dcm.maps.shared.model;

/**
 * A MAPS group, the one object a GroupDetailsList holds.
 */
public class GroupObject {
}
