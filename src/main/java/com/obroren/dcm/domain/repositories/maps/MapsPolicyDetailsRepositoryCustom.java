/*
 * Custom fragment declaring the policy-details lookup by virtual switch GUID, implemented by
 * MapsPolicyDetailsRepositoryImpl.
 */
package com.obroren.dcm.domain.repositories.maps;

import com.obroren.dcm.domain.model.maps.MapsPolicyDetails;

import java.util.List;
import java.util.UUID;

public interface MapsPolicyDetailsRepositoryCustom {
    List<MapsPolicyDetails> findPolicyDetailsbyGuid(UUID guid);
}
