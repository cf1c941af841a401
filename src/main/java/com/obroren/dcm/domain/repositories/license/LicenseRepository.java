/*
 * Lazily created Spring Data repository over the Ignite cache LicenseStatusCache, holding
 * LicenseStatusInfoProperties values under String keys.
 */
package com.obroren.dcm.domain.repositories.license;

import com.obroren.dcm.domain.model.license.LicenseStatusInfoProperties;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "LicenseStatusCache")
public interface LicenseRepository  extends IgniteRepository<LicenseStatusInfoProperties,String> {
    /**
     * Query derived from the method name, matching entries on their licenseKey field.
     */
    public LicenseStatusInfoProperties findByLicenseKey(String licensekey);
}
