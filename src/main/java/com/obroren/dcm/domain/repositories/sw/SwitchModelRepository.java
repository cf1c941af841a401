/*
 * Spring Data repository over the Ignite cache SwitchModelCache, keyed by Integer, with one
 * derived query that returns every model whose swbdType equals the given Short.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.SwitchModel;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "SwitchModelCache")
public interface SwitchModelRepository extends IgniteRepository<SwitchModel, Integer> {
	public List<SwitchModel> findBySwbdType(Short swbdType);
}
