/*
 * Spring Data repository over the Ignite cache ExtnTunnelInfoCache, keyed by Integer, with derived
 * finders by id or switch and @Query lookups by port id, switch id arrays, tunnel ids and port
 * GUIDs. Array arguments are joined as inline tables so one query covers many ids. The GUID
 * lookups return a single entity and consider only rows whose activeConfig is 0.
 */
package com.obroren.dcm.domain.repositories.extensiontunnel;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;

import java.util.List;
import java.util.UUID;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.Query;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "ExtnTunnelInfoCache")
public interface ExtnTunnelInfoRepository extends IgniteRepository<ExtnTunnelInfo, Integer> {

	ExtnTunnelInfo findById(Integer id);

	List<ExtnTunnelInfo> findBySrcSwitchId(Integer SwitchId);

	List<ExtnTunnelInfo> findByDstSwitchId(Integer switchId);

	ExtnTunnelInfo findBySrcTunnelId(Integer id);

	/**
	 * Returns only the id column; ?1 matches the port id against either end of the tunnel.
	 */
	@Query("SELECT id FROM ExtnTunnelInfo WHERE srcPortId = ?1 or dstPortId = ?1")
	Integer getTunnelIdBySrcOrDestPortId(Integer portId);

	/**
	 * The array becomes an inline table joined on srcSwitchId, returning tunnels whose source
	 * switch is any listed id.
	 */
	@Query("SELECT tunnel.* FROM ExtnTunnelInfo tunnel join table(srcSwitchId int = ?) tmpTunnel on tunnel.srcSwitchId = tmpTunnel.srcSwitchId")
	List<ExtnTunnelInfo> getTunnelBySrcSwitchId(Integer[] switchIds);

	@Query("SELECT tunnel.* FROM ExtnTunnelInfo tunnel join table(dstSwitchId int = ?) tmpTunnel on tunnel.dstSwitchId = tmpTunnel.dstSwitchId")
	List<ExtnTunnelInfo> getTunnelByDstSwitchId(Integer[] switchIds);

	@Query("SELECT tunnel.* FROM ExtnTunnelInfo tunnel join table(id int = ?) tmpTunnel on tunnel.id = tmpTunnel.id")
	List<ExtnTunnelInfo> getAllExtnTunnelsByTunnelIds(Integer[] tunnelids);

	@Query("SELECT * FROM ExtnTunnelInfo WHERE srcTunnelId = ?1 or dstTunnelId = ?1")
	public ExtnTunnelInfo findBySrcOrDestTunnelId(Integer tunnelId);

	/**
	 * Matches the GUID at either end, but only among rows whose activeConfig is 0; the two
	 * one-sided variants below apply the same filter.
	 */
	@Query("SELECT * FROM ExtnTunnelInfo WHERE (srcPortGuid = ?1 or dstPortGuid = ?1) and activeConfig = 0")
	public ExtnTunnelInfo findTunnelBySwitchPortGuid(UUID portGuid);

	@Query("SELECT * FROM ExtnTunnelInfo WHERE srcPortGuid = ? and activeConfig = 0")
	public ExtnTunnelInfo findTunnelBySrcSwitchPortGuid(UUID srcPortGuid);

	@Query("SELECT * FROM ExtnTunnelInfo WHERE dstPortGuid = ? and activeConfig = 0")
	public ExtnTunnelInfo findTunnelByDstSwitchPortGuid(UUID dstPortGuid);

}
