/*
 * Custom fragment declaring the group-details lookup by virtual switch GUID, implemented by
 * MapsGroupDetailsRepositoryImpl.
 */
package com.obroren.dcm.domain.repositories.maps;

import com.obroren.dcm.domain.model.maps.MapsGroupDetails;

import java.util.List;
import java.util.UUID;

public interface MapsGroupDetailsRepositoryCustom {
    List<MapsGroupDetails> findGroupDetailsbyGuid(UUID guid);
}
