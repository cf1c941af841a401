/*
 * Checks client health on a Spring schedule. Once the context refresh event has stored the cache
 * handle and set the ready flag, each scheduled run executes an SQL query against that cache and
 * looks at the cause of any failure. Consecutive query timeouts are counted and end the process
 * only after they exceed the configured retry limit, and a successful run clears the count. A
 * client disconnect, or any other failure, ends the process at once. The cache handle is closed
 * when the bean is destroyed.
 */
package com.obroren.dcm.configuration;

import com.obroren.dcm.domain.model.fabric.FabricInfo;

import java.util.concurrent.TimeUnit;

import javax.annotation.PreDestroy;
import javax.cache.Cache;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteClientDisconnectedException;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.cache.query.QueryCancelledException;
import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.cache.query.SqlQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

/**
 * Periodically runs a query on a cache to check the client's health.
 * If this query succeeds, the client is considered healthy. If it fails
 * (or times out more often than configured), the client is considered
 * unhealthy and the process is terminated so that it can reconnect.
 */
@Service
public class ClientHealthBasedReconnectWrapper
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ClientHealthBasedReconnectWrapper.class);

    /**
     * Lazy injection defers resolving the Ignite bean until its first use in handleContextRefresh.
     */
    @Autowired
    @Lazy
    private IgniteSpringBean igniteSpringBean;

    @Value("${queryTimeoutVal}")
    private int QUERY_TIMEOUT_VALUE;

    @Value("${queryMaxRetriesVal}")
    private int QUERY_MAX_RETRIES_VALUE;

    private IgniteCache<Integer, FabricInfo> fabricInfoCache;

    /**
     * Gates monitorHealth: scheduled runs that fire before handleContextRefresh has run return
     * without querying.
     */
    private boolean isReady = false;

    /**
     * The timeout applied here reads the not-yet-injected field, which is still 0;
     * handleContextRefresh later overwrites it on this same query object.
     */
    private final SqlQuery<Integer, FabricInfo> SQL_QUERY =
            new SqlQuery<Integer, FabricInfo>(FabricInfo.class, "guid is not null")
                    .setTimeout(QUERY_TIMEOUT_VALUE, TimeUnit.MILLISECONDS);

    /**
     * Counts consecutive timed-out checks; the first check that succeeds resets it to zero.
     */
    private int retryCount = 0;

    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) throws Exception
    {
        // the configured timeout is only injected after field initialization
        SQL_QUERY.setTimeout(QUERY_TIMEOUT_VALUE, TimeUnit.MILLISECONDS);
        fabricInfoCache = igniteSpringBean.cache("FabricInfoCache");
        isReady = true;
        LOGGER.info("Initiated client health check.");
    }

    /**
     * Runs with a fixed delay between the end of one check and the start of the next, using the
     * checkInterval and checkDelay properties.
     */
    @Scheduled(fixedDelayString = "${checkInterval}", initialDelayString = "${checkDelay}")
    private final void monitorHealth()
    {
        // do not proceed if not ready
        if (!isReady)
        {
            return;
        }

        try (QueryCursor<Cache.Entry<Integer, FabricInfo>> cursor = fabricInfoCache.query(SQL_QUERY))
        {
            // Asking for the iterator is what runs the query; the rows are never read, so success
            // only means the query finished in time.
            cursor.iterator();
            if (retryCount != 0)
            {
                retryCount = 0;
                LOGGER.warn("Client health check query executed without getting timed out before the " +
                        "configured maximum number of timeout retries was reached. Reseting retryCount " +
                        "to zero.");
            }
        }
        catch (Exception e)
        {
            // in case of constant timeouts, initiate reconnect
            if (e.getCause() instanceof QueryCancelledException)
            {
                // Timeouts are recognised by the wrapped cause, not by the caught exception
                // itself.
                retryCount++;
                LOGGER.warn("Client health check query timed out for the {} time.", retryCount);
                // Example with queryMaxRetriesVal 3: timeouts one to three only warn, and the
                // fourth consecutive one ends the process.
                if (retryCount > QUERY_MAX_RETRIES_VALUE)
                {
                    LOGGER.error("Client health check query timed out repeatedly for the maximum number of times " +
                            "configured : {}. Initating a disconnect-reconnect.", retryCount);
                    reconnectAction();
                }
            }
            else if (e.getCause()instanceof IgniteClientDisconnectedException)
            {
                LOGGER.error("Client health check query failed due to client node getting disconnected from cluster. " +
                        "Initating a disconnect-reconnect.", e.getCause());
                reconnectAction();
            }
            else
            {
                LOGGER.error("Client health check query failed. " +
                        "Initating a disconnect-reconnect.", e.getCause());
                // in any other case, simply initiate reconnect
                reconnectAction();
            }
        }
    }

    /**
     * Stops the whole JVM with status 1 rather than reconnecting in-process.
     */
    private final void reconnectAction()
    {
        System.exit(1);
    }

    @PreDestroy
    private final void cleanup()
    {
        try
        {
            // fabricInfoCache is still null if no refresh event arrived; the resulting exception,
            // like any close failure, is only logged at debug level.
            fabricInfoCache.close();
        }
        catch (Exception e)
        {
            LOGGER.debug("Exception on cleanup : {}", e.getLocalizedMessage());
        }
    }
}
