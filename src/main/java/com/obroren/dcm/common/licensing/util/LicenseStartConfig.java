/*
 * On ApplicationReadyEvent, copies seed rows from a classpath resource into two Ignite caches
 * without overwriting existing keys. It then constructs LicenseUtil and schedules the status
 * update, in that order, so the rows are present before the licence code runs.
 */
package com.obroren.dcm.common.licensing.util;

import com.obroren.dcm.domain.model.event.AppEvents;
import com.obroren.dcm.domain.model.others.SystemProperty;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.ignite.Ignite;
import org.apache.ignite.IgniteCache;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.event.EventListener;

/**
 * Starts the licence enforcement with the program, once the Ignite client node has joined: puts the
 * rows the licence checks read (licenseSeed.properties) where they are absent, applies the licence
 * rules of the DB to the port counting (new LicenseUtil()) and schedules UpdateLicenseTask.
 */
@Configuration
public class LicenseStartConfig {

    private static final Logger LOG = LoggerFactory.getLogger(LicenseStartConfig.class);

    @EventListener(ApplicationReadyEvent.class)
    public void startLicenseScheduler(ApplicationReadyEvent event) throws IOException {
        // The bean igniteInstance must exist, or getBean throws and nothing after it runs.
        seed(event.getApplicationContext().getBean("igniteInstance", Ignite.class));
        new LicenseUtil();
        UpdateLicenseStatusInfo.getInstance().schedule();
    }

    private static void seed(Ignite ignite) throws IOException {
        Properties seed = new Properties();
        // A missing resource gives a null stream, and Properties.load then throws.
        try (InputStream in = LicenseStartConfig.class.getResourceAsStream("/licenseSeed.properties")) {
            seed.load(in);
        }
        IgniteCache<String, SystemProperty> systemProperties = ignite.cache("SystemPropertyCache");
        IgniteCache<Integer, AppEvents> appEvents = ignite.cache("AppEventsCache");
        // Keys with neither prefix are ignored.
        for (String key : seed.stringPropertyNames()) {
            // The rest of the key names the property. For example, "systemproperty.x=5" becomes
            // name x with value 5.
            if (key.startsWith("systemproperty.")) {
                SystemProperty property = new SystemProperty();
                property.setName(key.substring("systemproperty.".length()));
                property.setValue(seed.getProperty(key));
                systemProperties.putIfAbsent(property.getName(), property);
            } else if (key.startsWith("appevent.")) {
                // The value splits into at most three fields: severity, type and description. The
                // limit keeps any further '|' inside the description, so "s|t|a|b" gives the
                // description "a|b". Fewer than three fields throws.
                String[] row = seed.getProperty(key).split("\\|", 3);
                AppEvents appEvent = new AppEvents();
                appEvent.setMessageId(key.substring("appevent.".length()));
                appEvent.setSeverity(row[0]);
                appEvent.setEventType(row[1]);
                appEvent.setDescription(row[2]);
                // Events are keyed by the message id's hash code. putIfAbsent keeps the existing
                // row, including one from another id with the same hash.
                appEvents.putIfAbsent(appEvent.getMessageId().hashCode(), appEvent);
            }
        }
        LOG.info("License rows seeded where absent");
    }
}
