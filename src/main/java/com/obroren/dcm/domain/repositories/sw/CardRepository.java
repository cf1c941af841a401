/*
 * Declares the Ignite-backed Spring Data repository for cards kept in CardCache under CardKey;
 * Spring Data derives each lookup query from the method name, so renaming a method changes its
 * query.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.Card;
import com.obroren.dcm.domain.model.sw.CardKey;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@RepositoryConfig(cacheName = "CardCache")
@Lazy
public interface CardRepository extends IgniteRepository<Card, CardKey> {

    Card findByCoreSwitchIdAndSlotNumber(Integer coreSwitchId, Short slotNumber);

    List<Card> findByIpAddress(String ipAddress);

    List<Card> findByCoreSwitchId(Integer coreSwitchId);
}
