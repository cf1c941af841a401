package com.obroren.dcm.domain.repositories.isl;

import com.obroren.dcm.domain.model.isl.IslConnectionInfo;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.Query;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

/**
 * Bound to IslConnectionInfoCache; must match the cache name IslConnectionInfoRepositoryImpl looks
 * up, or custom and derived queries hit different caches.
 */
@Lazy
@RepositoryConfig(cacheName = "IslConnectionInfoCache")
public interface IslConnectionInfoRepository
    extends IgniteRepository<IslConnectionInfo, Integer>, IslConnectionInfoCustomRepository {

  /**
   * Derived query by primary key; returns null when no entry has this id.
   */
  IslConnectionInfo findById(int id);

  /**
   * Get Isl Connections by source Switch id.
   *
   */
  List<IslConnectionInfo> findBySourceSwitchId(int switchId);

  /**
   * Get Isl Connections by fabricId.
   *
   */
  List<IslConnectionInfo> findByFabricId(Integer fabricId);

  /**
   * Get Isl Connections by destination Switch id.
   *
   */
  List<IslConnectionInfo> findByDestSwitchId(int switchId);

  /**
   * Get Trunks Attached to ISL Connection Data.
   *
   */
  @Query("SELECT * FROM IslConnectionInfo WHERE  trunked = ? AND srcSwitchMonitored=? AND destSwitchMonitored=?")
  List<IslConnectionInfo> getTrunkData(int trunked, int srcSwitchMonitored, int destSwitchMonitored);

  /**
   * Get ISl Connection members attached to trunk.
   *
   */
  @Query("SELECT * FROM IslConnectionInfo WHERE  (trunked = ? or trunked=?) "
      + "AND srcSwitchMonitored=? AND destSwitchMonitored=? AND masterConnectionId=?")
  List<IslConnectionInfo> getTrunkDataMembers(int trunked1, int trunked2, int srcSwitchMonitored,
      int destSwitchMonitored, int id);

  /**
   * Get Isl Connections by source Switch id and fabricId.
   *
   */
  List<IslConnectionInfo> findBySourceSwitchIdAndFabricId(int switchId, int fabricId);

  /**
   * Get Isl Connections by Source Switch port id.
   *
   */
  List<IslConnectionInfo> findBySourceSwitchPortId(int id);

  /**
   * Get Isl Connections by target Switch id and fabricId.
   *
   */
  List<IslConnectionInfo> findByDestSwitchIdAndFabricId(int switchId, int fabricId);

  /**
   * Get Isl Connection by fabricId and target switch port id.
   *
   */
  List<IslConnectionInfo> findByFabricIdAndTargetSwitchPortId(Integer fabricId, Integer id);

  /**
   * Get Isl Connection by fabricId and source switch port id.
   *
   */
  List<IslConnectionInfo> findByFabricIdAndSourceSwitchPortId(Integer fabricId, Integer id);

  /**
   * Get Isl Connections by Trunk Master Id.
   *
   */
  @Query("SELECT * FROM IslConnectionInfo WHERE  trunked IN (1,2) AND masterConnectionId = ?")
  List<IslConnectionInfo> getIslConnectionInfoByTrunkMasterId(Integer id);
}
