/*
 * Declares an Ignite-backed Spring Data repository over the DeviceEnclosureInfoCache cache, keyed
 * by Integer. Its finders are derived from their method names, for example by guid, by name, or by
 * id or name. Through the extended interface it also offers the hand-written list queries.
 */
package com.obroren.dcm.domain.repositories.device;

import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;

import java.util.List;
import java.util.UUID;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "DeviceEnclosureInfoCache")
public interface DeviceEnclosureInfoRepository extends IgniteRepository<DeviceEnclosureInfo, Integer>, DeviceEnclosureInfoRepositoryCustom {

	/**
	 * @param id
	 * @return
	 */
	DeviceEnclosureInfo findById(Integer id);

	/**
	 * @param guid
	 * @return
	 */
	DeviceEnclosureInfo findByGuid(java.util.UUID guid);

	/**
	 * @param device
	 * @return
	 */
	DeviceEnclosureInfo findByGuid(Object device);

	/**
	 * @param name
	 * @return
	 */
	DeviceEnclosureInfo findByName(String name);

	/**
	 * @param id
	 * @param name
	 * @return
	 */
	List<DeviceEnclosureInfo> findByIdOrName(Integer id, String name);
}
