package com.obroren.dcm.collection.core.recon;

import com.obroren.dcm.collection.interfaces.AggregateCollectionSource;

/**
 * The one collection source of the reconciliation task: the collection framework itself.
 */
public class ReconTaskCollectionSource extends AggregateCollectionSource {

    /**
     * The single persistence id the reconciliation source is built with.
     */
    public static final String PERSISTENCE_ID = "RECON";

    public ReconTaskCollectionSource() {
        super(PERSISTENCE_ID);
    }
}
