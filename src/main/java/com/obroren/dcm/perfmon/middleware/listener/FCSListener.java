/*
 * Registers and removes port-metrics telemetry streaming on switches when JMS switch lifecycle
 * events arrive. The constructor builds one stream server, one schema server and one port-metrics
 * profile from environment variables. Every later event reuses and mutates these three objects.
 * Each event decrypts the switch password, opens a CAL connection, drives a
 * TelemetryStreamingFacade and closes the connection in a finally block. Creation sets up the
 * servers before the profile that names them, and deletion removes the profile before the servers.
 * Switches whose firmware compares below 8.2.1 are skipped in both directions.
 */
package com.obroren.dcm.perfmon.middleware.listener;

import com.obroren.dcm.common.util.StringUtil;
import com.obroren.dcm.common.util.Version;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.dto.KafkaSSLCertificate;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.TelemetryProfile;
import com.obroren.dcm.connector.cal.dto.TelemetryServer;
import com.obroren.dcm.connector.cal.facade.TelemetryStreamingFacade;
import com.obroren.dcm.connector.cal.factory.CALFacadeFactory;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.fcs.jms.FCSJmsListenerAdapter;
import com.obroren.dcm.perfmon.util.PerfmonSharedUtil;
import com.obroren.dcm.util.security.CryptoUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FCSListener extends FCSJmsListenerAdapter {

    

    private static final Logger LOGGER = LoggerFactory.getLogger(FCSListener.class);
    /**
     * The profile name is the key used with getProfile, updateProfile and deleteProfile on the
     * switch, so it must stay the same between the create and delete paths.
     */
    private static final String FEATURE_PORT_METRICS = "PortMetrics";
    /**
     * Passed to the profile through setInterval; its unit is decided by the switch-side profile,
     * not by this class.
     */
    private static final Integer INTERVAL_PORT_METRICS = new Integer(2);
    private static final String PROFILE_PORT_METRICS = "PortMetricsProfile";
    
    /**
     * These three objects are built once in init and shared by every event handled by this
     * listener instance, so changes made in one call are seen by later calls.
     */
    private TelemetryServer streamServer;
    private TelemetryServer schemaServer;
    private TelemetryProfile portMetricsProfile;

    private static final String PM_STREAM_SERVER = "PMStreamServer";
    private static final String PM_SCHEMA_SERVER = "PMSchemaServer";
    private static final String ENV_TELEMETRY_STREAM_SERVER_IP = "TELEMETRY_STREAM_SERVER_IP";
    private static final String ENV_TELEMETRY_STREAM_SERVER_PORT = "TELEMETRY_STREAM_SERVER_PORT";
    /**
     * Environment variable names are used exactly as spelled; the deployment must export variables
     * with these names.
     */
    private static final String ENV_TELEMETRY_SCHEMA_SERVER_IP = "SCHEMA_RESISTRY_HOST_IP";
    private static final String ENV_TELEMETRY_SCHEMA_SERVER_PORT = "SCHEMA_REGISTRY_PORT";

    /**
     * Minimum firmware for telemetry; both event paths compare the switch's parsed Version against
     * it and return early when it is lower.
     */
    private static final Version TELEMETRY_SUPPORTED_FOS_VERSION = 
                                                new Version(8, 2, 1, "");
    /**
     * Although it is named like a property, it is read with System.getenv. When unset or empty,
     * the certificate name falls back to "ca-cert.pem".
     */
    private static final String PROP_KAFKA_CA_NAME = "kafka.ca.name";

    /**
     * Runs init eagerly so the servers and profile exist before any event method can use them.
     */
    public FCSListener(){
        init();
    }

    private void init(){
        streamServer = new TelemetryServer();
        String ipAddress = System.getenv(ENV_TELEMETRY_STREAM_SERVER_IP);
        String port = System.getenv(ENV_TELEMETRY_STREAM_SERVER_PORT);

        LOGGER.info("Configured Telemetry Stream Server details:");
        LOGGER.info("\tServer name: {} : IP address: {}:{}", PM_STREAM_SERVER, ipAddress, port);

        streamServer = new TelemetryServer("streamServer");
        if((true == StringUtil.isStringEmpty(ipAddress)) || (true == StringUtil.isStringEmpty(port))){
            LOGGER.warn("Missing Telemetry Stream server system properties.");
        }
        else
        {
            streamServer.setName(PM_STREAM_SERVER);
            streamServer.setIpAddress(ipAddress+":"+port);
        }

        ipAddress = System.getenv(ENV_TELEMETRY_SCHEMA_SERVER_IP);
        port = System.getenv(ENV_TELEMETRY_SCHEMA_SERVER_PORT);

        LOGGER.info("Configured Telemetry Schema Server details:");         
        LOGGER.info("\tServer name: {} : IP address: {}:{}",PM_SCHEMA_SERVER, ipAddress, port);

        schemaServer = new TelemetryServer("schemaServer");
        if((true == StringUtil.isStringEmpty(ipAddress)) || (true == StringUtil.isStringEmpty(port))){
            LOGGER.warn("Missing Telemetry Schema server system properties.");
        }
        else{
            schemaServer.setName(PM_SCHEMA_SERVER);
            schemaServer.setIpAddress(ipAddress+":"+port);
        }

        // The profile refers to the servers by name only, taken after the checks above, so it uses
        // the configured names only when both variables of each pair were present.
        portMetricsProfile = new TelemetryProfile();
        portMetricsProfile.setCfgState(1);
        portMetricsProfile.setFeature(FEATURE_PORT_METRICS );
        portMetricsProfile.setInterval(INTERVAL_PORT_METRICS);
        portMetricsProfile.setProfileName(PROFILE_PORT_METRICS);
        portMetricsProfile.setSchemaServer(schemaServer.getName());
        portMetricsProfile.setStreamServer(streamServer.getName());
    }

    /**
     * Handles switch creation event
     * @param switchInfo
     */
    public void switchCreated(SwitchInfo switchInfo) {
        LOGGER.info("switchCreated event was received for switch: {}[{}]", switchInfo.getName(),
                switchInfo.getIpAddress());

        // Telemetry streaming is disabled for every switch that has an IP address
        if (switchInfo.getIpAddress() != null) {
            LOGGER.warn("\t Telemetry streaming is temoporarily diabled");
            return;
        }

        // The firmware string is parsed into a Version so it can be ordered against the 8.2.1
        // threshold rather than compared as text.
        String strVersion = switchInfo.getFirmwareVersion();
        Version version = new Version(strVersion);
        LOGGER.info("Switch Info: Name : {} ==> Firmware version: {}",
                    switchInfo.getName(), version.toString());

        // Equal versions pass. For example, a switch at 8.2.1 proceeds, while one that compares
        // below it returns without connecting.
        if(version.compareTo(TELEMETRY_SUPPORTED_FOS_VERSION) < 0)
        {
            //Skip the telemetry register action
            return;
        }

        String switchName = switchInfo.getName();
        String switchIP = switchInfo.getIpAddress();
        String switchUserId = switchInfo.getUserName();
        String switchPassword = switchInfo.getPassword();

        // Both values are required to log in. The log prints "****" in place of a present password
        // so the encrypted value never reaches the log.
        if (switchUserId == null || switchPassword == null) {
            LOGGER.error(
                    "Unable to retreive the switch user id or switch password for {}, UserName: {}, password: {}",
                    switchName, switchUserId, switchPassword == null ? null : "****");
            return;
        }
        String decSwitchPasswd = null;
        try {
            // Any decryption failure returns before a connection is opened, so nothing is changed
            // on the switch.
            decSwitchPasswd = CryptoUtil.decrypt(switchPassword.trim());
        } catch (Exception ex) {
            LOGGER.error("Unable to decrypt switch password for {}, UserName: {}",
                         switchName, switchUserId);
            LOGGER.error("Unable to decrypt switch password", ex);
            return;
        }
        Connection conn = null;
        try {
            // Passed as the third login credential exactly as given.
            String adId = "0";
            LoginCredentials credentials = new LoginCredentials(switchUserId, decSwitchPasswd, adId);
            conn = CALConnector.getConnection(switchIP, credentials, true);
            LOGGER.debug("Got the switch connection using CALConnector");
            TelemetryStreamingFacade facade = CALFacadeFactory.createTelemetryStreamingFacade(conn);

            // Fetched once and checked with List.contains, which relies on TelemetryServer's
            // equals. This makes repeated create or monitor events skip servers that already
            // exist.
            List<TelemetryServer> serverConfigs = facade.getAllServerConfigs();

            if (!serverConfigs.contains(schemaServer)) {
                facade.createServerConfig(schemaServer);
                LOGGER.info("Created Telemetry Schema Server: {} on switch successfully",
                            schemaServer.getName());
            }

            if (!serverConfigs.contains(streamServer)) {

                // When the switch supports secure streaming, the Kafka CA certificate is imported
                // before the stream server config is created. The secured flag is also set on the
                // shared object before createServerConfig sends it.
                if(true == PerfmonSharedUtil.isSecureStreamingSupportedSwitch(switchInfo))
                {
                    String certificateName =
                                            System.getenv(PROP_KAFKA_CA_NAME);
                    if((certificateName == null) || certificateName.isEmpty()){
                        certificateName = "ca-cert.pem";
                    }  
                    // The root certificate contents are read by the shared util and sent together
                    // with the chosen file name.
                    String certificateHexdump =
                                            PerfmonSharedUtil.readKafkaSSLRootCert();
                    KafkaSSLCertificate sslCert =
                                            new KafkaSSLCertificate(certificateName,certificateHexdump);
                    facade.importKafkaCertificate(sslCert);
                    // The flag is on the shared streamServer field, so it is set for every switch
                    // and not left from the previous one.
                    streamServer.setIsSecuredSupported(true);
                } else {
                    streamServer.setIsSecuredSupported(false);
                }
                facade.createServerConfig(streamServer);
                LOGGER.info("Created Telemetry Stream Server: {} on switch successfully",
                            streamServer.getName());
            }

            // Looks the profile up by name so the operation is idempotent. An existing profile is
            // overwritten with the current settings, and a missing one is created.
            TelemetryProfile switchProfile = facade.getProfile(portMetricsProfile.getProfileName());
            if (switchProfile != null) {
                LOGGER.info("Telemetry Profile: {} already exist on switch: {}",
                            portMetricsProfile.getProfileName(), switchName);
                facade.updateProfile(portMetricsProfile);
                LOGGER.info("Updated Telemetry Streaming Server: {} on switch {} successfully",
                             portMetricsProfile.getProfileName(), switchName);
            } else {
                facade.createProfile(portMetricsProfile);
                LOGGER.info("Created Telemetry Profile: {} on switch {} successfully",
                             portMetricsProfile.getProfileName(), switchName);
            }
        } catch (Exception ex) {
            // Any failure from the connection or facade is logged here together with the profile
            // and is not rethrown, so one failing switch does not stop event processing.
            LOGGER.info("Telemetry Streaming Profile: {}",portMetricsProfile);
            LOGGER.error("Failed to register Telemetry profile",ex);
        } finally  {
            // Runs on both success and failure. A close error is only logged, so it cannot hide
            // the original outcome.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                LOGGER.warn("Failed to close CAL Connection.", e);
            }
        }
    }

    /**
     * Handles switch deletion event
     * @param switchInfo
     */
    public void switchDeleted(SwitchInfo switchInfo) {

        LOGGER.info("switchDeleted event was received for switch: {}[{}]", switchInfo.getName(),
                switchInfo.getIpAddress());

       String strVersion = switchInfo.getFirmwareVersion();
       // Applies the same 8.2.1 threshold as creation, so switches that were never registered are
       // not touched on deletion.
       Version version = new Version(strVersion);
       LOGGER.info("Switch Info: Name : {} ==> Firmware version: {}",
                    switchInfo.getName(), version.toString());

        if(version.compareTo(TELEMETRY_SUPPORTED_FOS_VERSION) < 0)
        {
            //Skip the telemetry deregister action
            return;
        }

        String switchName = switchInfo.getName();
        String switchIP = switchInfo.getIpAddress();
        String switchUserId = switchInfo.getUserName();
        String switchPassword = switchInfo.getPassword();

        // Uses the same credential and decryption checks as creation, and returns early on the
        // same conditions.
        if (switchUserId == null || switchPassword == null) {
            LOGGER.error(
                    "Unable to retreive the switch user id or switch password for {}, UserName: {}, password: {}",
                    switchName, switchUserId, switchPassword == null ? null : "****");
            return;
        }
        String decSwitchPasswd = null;
        try {
            decSwitchPasswd = CryptoUtil.decrypt(switchPassword.trim());
        } catch (Exception ex) {
            LOGGER.error("Unable to decrypt switch password for {}, UserName: {}",
                         switchName, switchUserId);
            LOGGER.error("Unable to decrypt switch password", ex);
            return;
        }
        Connection conn = null;
        try {
            String adId = "0";
            LoginCredentials credentials = new LoginCredentials(switchUserId, decSwitchPasswd, adId);
            conn = CALConnector.getConnection(switchIP, credentials, true);
            LOGGER.debug("Got the switch connection using CALConnector");
            TelemetryStreamingFacade facade = CALFacadeFactory.createTelemetryStreamingFacade(conn);

            // The profile names both servers, so it is removed first, reversing the creation
            // order.
            TelemetryProfile switchProfile = facade.getProfile(portMetricsProfile.getProfileName());
            if (switchProfile != null) {
                facade.deleteProfile(portMetricsProfile.getProfileName());
                LOGGER.info("Deleted Profile: {} from switch {} successfully",
                            portMetricsProfile.getProfileName(), switchName);
            }

            // The server list is fetched after the profile is deleted, and each server config is
            // removed only if it is present.
            List<TelemetryServer> serverConfigs = facade.getAllServerConfigs();

            if (serverConfigs.contains(schemaServer)) {
                facade.deleteServerConfig(schemaServer);
                LOGGER.info("Deleted Schema Server Config: {} from switch {} successfully",
                            schemaServer.getName(), switchName);
            }

            if (serverConfigs.contains(streamServer)) {

                // Deletes a certificate built with the same name and contents as the one imported
                // on creation, so both must resolve to the same values.
                if(true == PerfmonSharedUtil.isSecureStreamingSupportedSwitch(switchInfo))
                {
                    String certificateName =
                                            System.getenv(PROP_KAFKA_CA_NAME);
                    if((certificateName == null) || certificateName.isEmpty()){
                        certificateName = "ca-cert.pem";
                    }
                    String certificateHexdump =
                                            PerfmonSharedUtil.readKafkaSSLRootCert();
                    KafkaSSLCertificate sslCert =
                                            new KafkaSSLCertificate(certificateName,certificateHexdump);
                    facade.deleteKafkaCertificate(sslCert);
                    // The secured flag is set on the shared object before deleteServerConfig
                    // receives it, matching what creation sent.
                    streamServer.setIsSecuredSupported(true);
                } else {
                    streamServer.setIsSecuredSupported(false);
                }
                facade.deleteServerConfig(streamServer);
                LOGGER.info("Deleted Stream Server Config: {} from switch {} successfully",
                            streamServer.getName(), switchName);
            }
        } catch (Exception ex) {
            LOGGER.info("Telemetry Streaming Profile: {}", portMetricsProfile);
            LOGGER.error("Failed to delete Telemetry profile/server config from switch.", ex);
        } finally  {
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                LOGGER.warn("Failed to close CAL Connection.", e);
            }
        }
    }

    /**
     * Handles switch monitored event
     * @param switchInfo
     */
    public void switchMonitored(SwitchInfo switchInfo) {
        // A monitored switch gets the same registration as a newly created one, with all of
        // switchCreated's checks and early returns.
        switchCreated(switchInfo);
    }

    /**
     * Handles switch unmonitored event
     * @param switchInfo
     */
    public void switchUnMonitored(SwitchInfo switchInfo) {
        // An unmonitored switch is cleaned up exactly as a deleted one.
        switchDeleted(switchInfo);
    }

}
