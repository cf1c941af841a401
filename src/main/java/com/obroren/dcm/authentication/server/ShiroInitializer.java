/*
 * Builds and installs the process-wide Shiro security manager once the Spring application reports
 * it is ready, then empties the stored session repositories. The manager pairs a custom
 * authenticator with a session manager that checks sessions every second through a scheduled
 * executor and persists them through a custom session DAO and listener. After installing the
 * manager, two Kafka consumers are started. The event handler then clears old session records, so
 * that cleanup runs only after the new manager and the consumers are in place.
 */
package com.obroren.dcm.authentication.server;

import com.obroren.dcm.authentication.server.shiro.DCMRealmAuthenticator;
import com.obroren.dcm.authentication.server.shiro.DCMSessionDAO;
import com.obroren.dcm.authentication.server.shiro.ShiroSessionListner;
import com.obroren.dcm.authentication.server.util.AuthenticationKafkaConsumer;
import com.obroren.dcm.authentication.server.util.AuthenticationLicenseKafkaConsumer;
import com.obroren.dcm.authentication.shared.util.AuthenticationContextManager;
import com.obroren.dcm.domain.repositories.session.SessionRepository;
import com.obroren.dcm.domain.repositories.session.WebSocketSessionRepository;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.session.SessionListener;
import org.apache.shiro.session.mgt.DefaultSessionManager;
import org.apache.shiro.session.mgt.ExecutorServiceSessionValidationScheduler;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Component;

/**
 * Shiro initialize for load all required configuration
 */
@Component
public class ShiroInitializer implements ApplicationListener<ApplicationReadyEvent> {

    /**
     * Shared by both methods to report progress of startup and cache cleanup.
     */
    private static final Logger logger = LoggerFactory.getLogger(ShiroInitializer.class);

    /**
     * Each call creates a new manager, replaces the global one in SecurityUtils and starts two
     * more consumers, so it is meant to run once per startup through onApplicationEvent.
     */
    public org.apache.shiro.mgt.SecurityManager securityManager() {
        DefaultSecurityManager securityManager = new DefaultSecurityManager();
        securityManager.setAuthenticator(new DCMRealmAuthenticator());

        // One second converted to milliseconds gives 1000, the value Shiro expects for the
        // validation interval.
        long sessionValidationInterval = TimeUnit.SECONDS.toMillis(1);
        DefaultSessionManager sessionManager = new DefaultSessionManager();
        sessionManager.setSessionValidationInterval(sessionValidationInterval);

        ExecutorServiceSessionValidationScheduler executorServiceSessionValidationScheduler = new ExecutorServiceSessionValidationScheduler(
                sessionManager);
        // Copies the interval from the session manager so the scheduler and the manager agree on
        // 1000 ms.
        executorServiceSessionValidationScheduler.setInterval(sessionManager.getSessionValidationInterval());
        // Starts the scheduled validation task now, so expired sessions are checked from this
        // point on.
        executorServiceSessionValidationScheduler.enableSessionValidation();
        // Handing over this scheduler stops the session manager from using a default one with a
        // different interval.
        sessionManager.setSessionValidationScheduler(executorServiceSessionValidationScheduler);
        ShiroSessionListner listener = new ShiroSessionListner();
        List<SessionListener> listListener = new ArrayList<SessionListener>();
        listListener.add(listener);
        sessionManager.setSessionDAO(new DCMSessionDAO());
        sessionManager.setSessionListeners(listListener);
        securityManager.setSessionManager(sessionManager);
        // Installs the manager in static state, so SecurityUtils calls anywhere in the process use
        // this configuration.
        SecurityUtils.setSecurityManager(securityManager);

        logger.info("## Shiro initialized....");

        // Start kafka consumer for authentication server
        AuthenticationKafkaConsumer kafkaConsumer = new AuthenticationKafkaConsumer();
        // Called only after the global manager is set, so messages the consumer handles can
        // already use Shiro.
        kafkaConsumer.start();

        AuthenticationLicenseKafkaConsumer licenseKafkaConsumer = new AuthenticationLicenseKafkaConsumer();
        licenseKafkaConsumer.start();

        return securityManager;
    }

    // This method clear session information in cache each time when Shiro is initializing
    private void removeOldSessionCache() {
        // Session records from a previous run are dropped so that no stale sessions survive the
        // restart.
        logger.info("Started clearing all the session information from cache");
        // The repositories are looked up from the application context held by
        // AuthenticationContextManager rather than injected, so that context must be available
        // when this runs.
        SessionRepository sessionRepository = AuthenticationContextManager.getAppContext()
                .getBean(SessionRepository.class);
        WebSocketSessionRepository webSocketRepository = AuthenticationContextManager.getAppContext()
                .getBean(WebSocketSessionRepository.class);

        // Removes every stored session, including any created after startup and before this call.
        sessionRepository.deleteAll();
        webSocketRepository.deleteAll();

        logger.info("completed clearing all the session information from cache");
    }

    @Override
    public void onApplicationEvent(ApplicationReadyEvent event) {
        // Setup runs before cleanup, so the session machinery exists before old records are
        // removed.
        securityManager();
        removeOldSessionCache();
    }

}
