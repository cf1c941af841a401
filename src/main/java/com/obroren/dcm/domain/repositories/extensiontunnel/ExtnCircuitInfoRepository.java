/*
 * Spring Data repository over the Ignite cache ExtnCircuitInfoCache, keyed by Integer, whose
 * derived finders and @Query methods look up circuits by circuit, tunnel or switch id. Several
 * queries take an Integer array and join it as an inline table, so one statement matches any of
 * the ids. The active and inactive variants require srcStatus and dstStatus to hold the same
 * value.
 */
package com.obroren.dcm.domain.repositories.extensiontunnel;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.Query;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "ExtnCircuitInfoCache")
public interface ExtnCircuitInfoRepository extends IgniteRepository<ExtnCircuitInfo, Integer> {

	ExtnCircuitInfo findByCircuitId(Integer circuitID);

	List<ExtnCircuitInfo> findByTunnelId(Integer id);

	ExtnCircuitInfo findBySrcCircuitId(Integer circuitId);

	/**
	 * table(srcSwitchId int = ?) turns the array argument into a one-column row set, so the join
	 * keeps circuits whose source switch is any listed id and whose two statuses both equal 2; an
	 * empty array joins nothing and yields no rows.
	 */
	@Query("SELECT ckt.* FROM ExtnCircuitInfo ckt join table(srcSwitchId int = ?) i on ckt.srcSwitchId = i.srcSwitchId WHERE ckt.srcStatus = 2 and ckt.dstStatus = 2")
	List<ExtnCircuitInfo> getAllActiveCircuitsBySrcSwitchIds(Integer[] switchIs);

	/**
	 * Same join as the active query, but both statuses must equal 5.
	 */
	@Query("SELECT ckt.* FROM ExtnCircuitInfo ckt join table(srcSwitchId int = ?) i on ckt.srcSwitchId = i.srcSwitchId WHERE ckt.srcStatus = 5 and ckt.dstStatus = 5")
	List<ExtnCircuitInfo> getAllInActiveCircuitsBySrcSwitchIds(Integer[] switchIs);

	@Query("SELECT * FROM ExtnCircuitInfo WHERE srcSwitchId = ? and srcStatus = 2 and dstStatus = 2")
	List<ExtnCircuitInfo> getAllActiveCircuitsBySrcSwitchId(Integer srcSwitchId);

	@Query("SELECT * FROM ExtnCircuitInfo WHERE dstSwitchId = ? and srcStatus = 2 and dstStatus = 2")
	List<ExtnCircuitInfo> getAllActiveCircuitsByDstSwitchId(Integer dstSwitchId);

	@Query("SELECT circuit.* FROM ExtnCircuitInfo circuit join table(circuitId int = ?) tmpCircuit on circuit.circuitId = tmpCircuit.circuitId")
	List<ExtnCircuitInfo> getAllExtnCircuitsByCircuitIds(Integer[] circuitIds);

	@Query("SELECT * FROM ExtnCircuitInfo WHERE srcTunnelId = ? and srcStatus = 2 and dstStatus = 2")
	List<ExtnCircuitInfo> getAllActiveCircuitsBySrcTunnelId(Integer srcTunnelId);

	/**
	 * Selects only the circuitid column, so the result is the ids of circuits in any listed tunnel
	 * rather than entities.
	 */
	@Query("SELECT circuitid FROM ExtnCircuitInfo ckt join table(tunnelid int = ?) i on ckt.tunnelid = i.tunnelid")
	List<Integer> getCircuitsForTunnelIds(Integer[] tunnelids);

	/**
	 * ?1 binds the one argument to both comparisons, so a circuit matches whether the id is its
	 * source or its destination circuit id.
	 */
	@Query("SELECT * FROM ExtnCircuitInfo WHERE srcCircuitId = ?1 or dstCircuitId = ?1")
	public ExtnCircuitInfo findBySrcOrDestCircuitId(Integer circuitId);

	/**
	 * Matches on both tunnelId and source circuit number, so the single returned entity belongs to
	 * the given tunnel.
	 */
	@Query("SELECT * FROM ExtnCircuitInfo WHERE tunnelId = ? and srcCircuitNumber = ?")
	ExtnCircuitInfo findCircuitByTunnelIDSrcCircuitNumber(Integer tunnelId, Integer circuitNumber);

	/**
	 * Same match as the source variant above, but on the destination circuit number.
	 */
	@Query("SELECT * FROM ExtnCircuitInfo WHERE tunnelId = ? and dstCircuitNumber = ?")
	ExtnCircuitInfo findCircuitByTunnelIDDstCircuitNumber(Integer tunnelId, Integer circuitNumber);

}
