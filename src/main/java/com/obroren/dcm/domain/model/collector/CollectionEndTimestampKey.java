/*
 * Identifies a collection end timestamp by collector name and collection source. Equality and hash
 * both use exactly this pair, and null fields compare equal through Objects.equals.
 */
package com.obroren.dcm.domain.model.collector;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of a collection end timestamp: the collector and the collection source.
 */
public class CollectionEndTimestampKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private String collectorName;
    private String collectorSource;

    public String getCollectorName() {
        return collectorName;
    }

    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    public String getCollectorSource() {
        return collectorSource;
    }

    public void setCollectorSource(String collectorSource) {
        this.collectorSource = collectorSource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Returns false for null and for unrelated types, since instanceof is false for null.
        if (!(o instanceof CollectionEndTimestampKey)) {
            return false;
        }
        CollectionEndTimestampKey other = (CollectionEndTimestampKey) o;
        return Objects.equals(collectorName, other.collectorName) && Objects.equals(collectorSource, other.collectorSource);
    }

    @Override
    public int hashCode() {
        // Matches the fields used by equals, so equal keys hash alike. Changing a field while the
        // key sits in a hash-based map loses the entry.
        return Objects.hash(collectorName, collectorSource);
    }
}
