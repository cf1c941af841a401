/*
 * Holds the state shared by topology context data providers: the owning user, the session ids
 * subscribed to the provider, its context, the time data was last provided and a
 * badging-in-progress flag. It also hands out descending fabricated link ids. Subclasses fill
 * userId, sessions and context in init and supply the actual publishing.
 */
package com.obroren.dcm.topology.middleware.provider;

import com.obroren.dcm.topology.middleware.common.TopologyConstants;
import com.obroren.dcm.topology.middleware.common.TopologyContextDataProvider;
import com.obroren.swagger.model.topology.ContextIdentifier;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;

@Configurable(preConstruction = true)
public abstract class AbstractTopologyContextDataProvider implements TopologyContextDataProvider{
  private static final Logger LOGGER = LoggerFactory.getLogger(AbstractTopologyContextDataProvider.class);
  protected Integer userId;
  /**
   * A plain list: duplicate session ids are kept.
   */
  protected List<String> sessionIdList;
  protected Map<TopologyConstants.TopologyEntityEnum,Set<String>> entityToEntityIdsMap;
  @Value("${topology-data-refresh-interval}")
  protected Long dataRefreshInterval;
  protected ContextIdentifier contextIdentifier;
  protected Instant lastDataProvidedTime;
  /**
   * True only while publishEventCountUpdates is running inside publishBadgingUpdates.
   */
  private boolean isBadgingUpdateInProgress;
  @Autowired
  protected ThreadPoolTaskScheduler threadPoolTaskScheduler;

  // Fabricated Link Id cursor
  protected Integer fabricatedLinkId;

  /**
   * lastDataProvidedTime starts at construction time, and fabricated link ids start at -99.
   */
  public AbstractTopologyContextDataProvider(){
    sessionIdList=new ArrayList<>();
    entityToEntityIdsMap=new HashMap<>();
    lastDataProvidedTime=Instant.now();
    isBadgingUpdateInProgress=false;
    fabricatedLinkId=-99;
  }

  @Override
  public final Integer getUerId(){
    return this.userId;
  }

  @Override
  public final List<String> getSessionIdList(){
    return this.sessionIdList;
  }

  @Override
  public final void addSession(String sessionId){
    this.sessionIdList.add(sessionId);
   }

  @Override
  public final void removeSession(String sessionId){
    this.sessionIdList.remove(sessionId);
  }

  @Override
  public final  Long getDataRefreshInterval(){
    return this.dataRefreshInterval;
  }

  @Override
  public final ContextIdentifier getContextIdentifier(){
    return this.contextIdentifier;
  }

  @Override
  public final Instant getLastDataProvidedTime(){
    return this.lastDataProvidedTime;
  }

  @Override
  public final void setLastDataProvidedTime(Instant lastDataProvidedTime){
    this.lastDataProvidedTime=lastDataProvidedTime;
  }

  @Override
  public final boolean isBadgingUpdateInProgress(){
    return isBadgingUpdateInProgress;
  }

  @Override
  public void publishBadgingUpdates(){
    try{
      isBadgingUpdateInProgress = true;
      publishEventCountUpdates();
    }catch(Exception e){
      LOGGER.error("Failed publishing badging updates for request context : {}.",this.contextIdentifier);
    }finally{
      isBadgingUpdateInProgress = false;
    }
  }

  @Override
  public final String getNextAvailableFabricatedLinkId(){
      Integer fabricatedLinkId=this.fabricatedLinkId;
      this.fabricatedLinkId=fabricatedLinkId-1;
      return String.valueOf(fabricatedLinkId);
  }

}
