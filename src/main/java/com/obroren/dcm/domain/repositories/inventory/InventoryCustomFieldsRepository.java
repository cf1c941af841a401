/*
 * Gives Ignite Spring Data access to the InventoryCustomFieldsCache, whose entries are keyed by
 * String.
 */
package com.obroren.dcm.domain.repositories.inventory;

import com.obroren.dcm.domain.model.others.InventoryCustomFields;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

/**
 * Repository to interact with the InventoryCustomFields cache
 */
@Lazy
@RepositoryConfig(cacheName = "InventoryCustomFieldsCache")
public interface InventoryCustomFieldsRepository extends IgniteRepository<InventoryCustomFields, String> {

    /**
     * A derived finder that matches the inventoryType field and returns a single entry rather than
     * a list.
     */
    InventoryCustomFields findByInventoryType(String inventory);

}
