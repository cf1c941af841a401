package com.obroren.dcm.domain.repositories.isl;

import com.obroren.dcm.domain.model.isl.IslConnectionInfo;

import java.util.List;
import java.util.Set;

import org.apache.ignite.cache.query.QueryCursor;

/**
 * Custom queries that derived finder methods can't express; implemented by
 * IslConnectionInfoRepositoryImpl against the IslConnectionInfoCache, which builds SQL with the
 * given ids inlined.
 */
public interface IslConnectionInfoCustomRepository {

  /**
   * Get information about all the trunks.
   *
   */
  QueryCursor<List<?>> getAllTrunks(List<Integer> fabricIds);

  /**
   * Get information about all the trunks members.
   *
   */
  QueryCursor<List<?>> getTrunkMembers(int trunkId, List<Integer> fabricIds);

  /**
   * Delete isl connections by fabricId.
   *
   */
  void deleteByFabricId(int fabricId);

  /**
   * Delete isl connections.
   *
   */
  void deleteIslConnections(int switchId, int fabricId);

  /**
   * Get all isl connections specified by source/target switch ports.
   *
   * @param switchPortIds source/target switch ports Ids
   * @return isl connections from and/or to given switch ports
   */
  List<IslConnectionInfo> getIslConnectionsBySwitchPortIds(Set<Integer> switchPortIds);

  /**
   * Get all isl connections specified by source switch ids.
   *
   * @param switchIds source switch Ids
   * @return isl connections from given switch ids
   */
  List<IslConnectionInfo> getIslConnectionsBySwitchIds(Set<Integer> switchIds);
}
