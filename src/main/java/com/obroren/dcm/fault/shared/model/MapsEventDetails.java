package com.obroren.dcm.fault.shared.model;

/**
 * A MAPS event as MapsEventMessagePublisher puts it on dcm_maps_events (as JSON, keyed by its checksum): the same details
 * as the raw MAPS event of RawMapsEventMessagePublisher.
 */
public class MapsEventDetails extends RawMapsEventDetails {

	/**
	 * A fixed version id keeps serialized copies readable while the class shape stays the same.
	 */
	private static final long serialVersionUID = 1L;
}
