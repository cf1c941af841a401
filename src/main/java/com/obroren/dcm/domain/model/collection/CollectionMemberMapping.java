/*
 * Links a collection id to a member id as an Ignite bean. Both ids can be queried by SQL, but
 * neither is indexed, so filters on either id have no index to use. Both are null until set.
 */
package com.obroren.dcm.domain.model.collection;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class CollectionMemberMapping implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private Integer collectionId;
    @QuerySqlField
    private Integer memberId;

    public Integer getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(Integer collectionId) {
        this.collectionId = collectionId;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }
}
