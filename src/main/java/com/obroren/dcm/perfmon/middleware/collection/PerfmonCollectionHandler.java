package com.obroren.dcm.perfmon.middleware.collection;

import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.framework.asyncjobmanager.AsyncJobExecutionManagerService;
import com.obroren.dcm.perfmon.common.util.CollectorType;
import com.obroren.dcm.perfmon.core.PerfmonStatsCollector;
import com.obroren.dcm.perfmon.middleware.util.PerfmonPersistenceManager;
import com.obroren.dcm.perfmon.model.SnmpCredentials;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.ignite.IgniteSpringBean;
import org.joda.time.Instant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

/**
 * Spring service that periodically launches the historic stats collectors for all PM enabled switches
 */
@Service
@EnableScheduling
public class PerfmonCollectionHandler {

  private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonCollectionHandler.class.getName());
  
  @Autowired
  @Lazy
  private IgniteSpringBean igniteSpringBean;

  /**
   * Stays null until the context refresh event creates it, so a scheduled run before that, or
   * after a failed creation, fails at submit time and is logged by the per-switch catch.
   */
  private AsyncJobExecutionManagerService asyncJobManagerService;

  @PostConstruct
  private final void init() {
  }

  /**
   * Called by the Spring Event Listener on initialisation of the Spring Context
   *
   * Creates the AsyncJobExecutionManagerService used to submit the collection jobs.
   */
  @EventListener
  public void handleContextRefresh(ContextRefreshedEvent event) {
    // A failure here is only logged; the context still starts, and every later submit sees a null
    // service.
    try {
      // Jobs go to the queue named "perfmonjobqueue" with a capacity argument of 1000, backed by
      // the lazily injected Ignite bean.
      asyncJobManagerService = new AsyncJobExecutionManagerService(igniteSpringBean,
          "perfmonjobqueue", 1000);
      LOGGER.debug("Initializing the CollectorManager");
    } catch (Exception e) {
      LOGGER.error("Exption occured while initializing service.", e);
    }
  }

  /**
   * Periodically launches the collectors, every five minutes at second 0
   */
  @Scheduled(cron = "0 */5 * * * *")
  private void scheduleAndStartHistoricCollection() {
    try {
      // check if the collectors are loaded to memory or not
      LOGGER.debug("Starting Stats Collection at  {}", Instant.now().toString());
      CollectionManager collectorManager = CollectionManager.getInstance();
      // Collector definitions are loaded on the first run, not at startup, so each run checks and
      // loads them if needed.
      if (!collectorManager.isHistoricCollectorsInitialized()) {
        LOGGER.info("Initializing collectors..");
        collectorManager.initialize();
      }

      // Only PM enabled switches are collected; an empty or null list ends the run before
      // credentials are looked up.
      List<SwitchInfo> switchInfoList = PerfmonPersistenceManager.getAllPMEnabledSwitches(false);
      if (CollectionUtils.isEmpty(switchInfoList)) {
        LOGGER.warn("No PM Enabled switches found. Hence Historical collection not triggered.");
        return;
      }
      List<Integer> switchIdList = switchInfoList.stream()
          .map(switchInfo -> {return switchInfo.getId();}).collect(Collectors.toList());
      // Credentials are fetched once for all switch ids, so each switch is a map lookup, not a
      // separate query.
      Map<Integer, SnmpCredentials> switchIdSnmpCredentialsMap = PerfmonPersistenceManager
          .getSwitchSnmpCredentialsfor4J(switchIdList);
      startHistoricCollection(switchInfoList, switchIdSnmpCredentialsMap);
    } catch (Throwable t) {
      // Catch all Throwables and don't let them propagate out of the scheduled run
      LOGGER.error("Unable to start the historical collection job ", t);
    }
  }

  /**
   * Creates and submits the collection jobs of every active collector type for all the switches enabled for stats
   * collection; the switch collector runs once per core switch
   * @param switchInfoList switches to collect from
   * @param switchIdSnmpCredentialsMap snmp credentials by switch id
   */
  private void startHistoricCollection(List<SwitchInfo> switchInfoList, Map<Integer, SnmpCredentials> switchIdSnmpCredentialsMap) {
    LOGGER.info("Starting historic collection...");
    // Core switch ids already given a SWITCH job in this run; it lives for one run only, so each
    // core switch is collected once per cycle.
    List<Integer> coreSwitchIds = new ArrayList<>();
    switchInfoList.forEach(dbSwitchInfo -> {
      try {
        SnmpCredentials snmpCredentials = switchIdSnmpCredentialsMap.get(dbSwitchInfo.getId());
        // A switch with no credentials entry is skipped; the other switches in the run go on.
        if (snmpCredentials == null) {
          LOGGER.warn("Snmpv3 credential is empty for switch {}. skip the pm data collection", dbSwitchInfo.getIpAddress());
          return;
        }
        List<CollectorType> activeCollectorTypes = CollectionManager.getInstance().getActiveCollectorTypes();
        if (CollectionUtils.isNotEmpty(activeCollectorTypes)) {
          activeCollectorTypes.forEach(collectorType -> {
            if (CollectorType.SWITCH.equals(collectorType)) {
              // Several switches can share a core switch; only the first one seen submits the
              // SWITCH job, and later ones skip just that collector type.
              if(coreSwitchIds.contains(dbSwitchInfo.getCoreSwitch().getId())) {
                return;
              }
              coreSwitchIds.add(dbSwitchInfo.getCoreSwitch().getId());
            }
            submitCollectionJobs(getCollectionJobs(collectorType, dbSwitchInfo, snmpCredentials));
          });
        }
        else {
          LOGGER.warn("No active pm collectors available");
        }
      } catch (Exception ex) {
        LOGGER.error("Exception occured when starting the collection for switch {},{},{}", dbSwitchInfo.getIpAddress(), dbSwitchInfo.getWwn(), ex);
      }
    });
  }

  /**
   * Method using which collection jobs prepared submitted
   * @param collectionJobs a list of collection jobs to be submitted
   */
  private void submitCollectionJobs(List<PerfmonStatsCollector> collectionJobs) {
    if (CollectionUtils.isNotEmpty(collectionJobs)) {
      collectionJobs.forEach(perfmonStatsCollector -> {
        // Throws if the service was never created; the exception reaches the per-switch catch in
        // startHistoricCollection.
        asyncJobManagerService.submitJob(perfmonStatsCollector);

        LOGGER.info("Submitted the collection job for {}",perfmonStatsCollector.getJobKey());
      });
    }
  }


    /**
     * Method to prepare collection jobs for the input switch
     * @param collectorType type of collector
     * @param dbSwitchInfo switch info for which collection job to be preapared
     * @param snmpCredentials snmp credential of the input switch
     * @return jobs that needs to be collected
     */
  private List<PerfmonStatsCollector> getCollectionJobs(CollectorType collectorType, SwitchInfo dbSwitchInfo, SnmpCredentials snmpCredentials) {
    CollectionTask collectionTask = CollectionTaskFactory.createCollectionTask(collectorType, dbSwitchInfo, snmpCredentials);
    return collectionTask.prepareCollectionJobs();
  }


  @PreDestroy
  private final void cleanup() {
    CollectionManager.getInstance().cleanUp();
  }
}
