/*
 * Reacts to switch registration and unregistration events by setting up, enabling, disabling and
 * removing a port metrics telemetry profile, together with its stream and schema server configs,
 * on each supported switch. The constructor reads the server addresses from environment variables
 * once and builds the shared streamServer, schemaServer and portMetricsProfile objects; if any
 * variable is missing, the profile stays null. The three public handlers each open a CAL
 * connection from the switch's stored encrypted credentials and wrap it in a
 * TelemetryStreamingFacade. They log failures instead of rethrowing them, and close the connection
 * in a finally block. Profile enable and disable complete on the switch over time, so the handlers
 * poll the profile state every 10 seconds for up to 60 seconds. Before each push, streamServer's
 * address and secured flag are rewritten for the switch's secure or plain variant, so these shared
 * objects carry the values of the last switch handled.
 */
package com.obroren.dcm.perfmon.middleware.listener;

import com.obroren.dcm.common.util.StringUtil;
import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.dto.KafkaSSLCertificate;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.TelemetryProfile;
import com.obroren.dcm.connector.cal.dto.TelemetryServer;
import com.obroren.dcm.connector.cal.facade.TelemetryStreamingFacade;
import com.obroren.dcm.connector.cal.factory.CALFacadeFactory;
import com.obroren.dcm.constants.fcs.FCSJmsConstants;
import com.obroren.dcm.domain.model.event.AppEvents;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.repositories.fault.AppEventsRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.fault.shared.core.ApplicationEventUtil;
import com.obroren.dcm.fault.shared.model.ApplicationEventDetails;
import com.obroren.dcm.fault.shared.model.SourceType;
import com.obroren.dcm.fault.shared.util.EventTypeConstants;
import com.obroren.dcm.fcs.jms.RegistrationListener;
import com.obroren.dcm.perfmon.middleware.PerfmonAppContextManager;
import com.obroren.dcm.perfmon.util.PerfmonSharedUtil;
import com.obroren.dcm.util.security.CryptoUtil;
import com.obroren.dcm.util.spring.SpringContextManager;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;

/**
 * To monitor the switch registration and un-registration and configure telemetry streaming
 * on the supported switches.
 */
public class PerfmonRegistrationListener implements RegistrationListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonRegistrationListener.class);
    /**
     * Feature name and interval copied into the port metrics profile that init builds.
     */
    private static final String FEATURE_PORT_METRICS = "PortMetrics";
    private static final Integer INTERVAL_PORT_METRICS = 2;

    /**
     * The profile refers to the two server configs by these names. handleChassisDeleted also uses
     * PM_STREAM_SERVER to pick the stream config out of the configs read from a switch.
     */
    private static final String PROFILE_PORT_METRICS = "Obroren_PortMetrics_Profile";
    private static final String PM_STREAM_SERVER = "Obroren_Perfmon_Stream_Server";
    private static final String PM_SCHEMA_SERVER = "Obroren_Perfmon_Schema_Server";

    /**
     * Variable names read in init and again on every call to getStreamServerIpAddress and
     * getSecureStreamServerIpAddress. Only getSecureStreamServerIpAddress reads the secure port
     * variable.
     */
    private static final String ENV_TELEMETRY_STREAM_SERVER_IP = "TELEMETRY_STREAM_SERVER_IP";
    private static final String ENV_TELEMETRY_STREAM_SERVER_PORT = "TELEMETRY_STREAM_SERVER_PORT";
    private static final String ENV_TELEMETRY_SCHEMA_SERVER_IP = "SCHEMA_REGISTRY_SERVER_IP";
    private static final String ENV_TELEMETRY_SCHEMA_SERVER_PORT = "SCHEMA_REGISTRY_SERVER_PORT";
    private static final String ENV_TELEMETRY_SECURE_STREAM_SERVER_PORT = "TELEMETRY_SECURE_STREAM_SERVER_PORT";

    /**
     * Shared by every event this instance handles. These are built once in init and stay null when
     * their variables are missing. streamServer's address and secured flag are overwritten before
     * each push to a switch.
     */
    private TelemetryServer streamServer = null;
    private TelemetryServer schemaServer = null;
    /**
     * Non-null only when both server objects were built. switchRegistered returns early while it
     * is null.
     */
    private TelemetryProfile portMetricsProfile = null;
    /**
     * Bare stream server host, without a port, written as the bound address when a switch is bound
     * by the registration path.
     */
    private String serverIp = "";


    /**
     * constructor
     * <br>
     */
    public PerfmonRegistrationListener() {
        // All configuration is read once here. An instance built without the environment variables
        // keeps a null profile for its whole lifetime.
        init();
    }

    /**
     * Builds the default stream server, schema server and port metrics profile from the environment.
     * <br>
     */
    private void init() {

        // Create stream_server if possible
        streamServer = null;

        String ipAddress = System.getenv(ENV_TELEMETRY_STREAM_SERVER_IP);
        String port = System.getenv(ENV_TELEMETRY_STREAM_SERVER_PORT);
        // Assigned before the emptiness check, so serverIp holds whatever the variable held, null
        // included, even when no stream server is built.
        this.serverIp = ipAddress;
        if (!StringUtil.isStringEmpty(ipAddress) && !StringUtil.isStringEmpty(port)) {
            // streamServer stays null unless both stream server variables are present. So the null
            // check before building the profile depends on both the stream and schema server
            // variables.
            streamServer = new TelemetryServer("streamServer");
            streamServer.setName(PM_STREAM_SERVER);
            streamServer.setIpAddress(ipAddress + ":" + port);
            LOGGER.info("Default Telemetry Stream Server details: {}", streamServer);
        } else {
            LOGGER.warn("Missing Telemetry Stream Server IP and/or Port number environment variables.");
            LOGGER.info("\t Stream Server IP env variable: {} ==> current value: {}",
                        ENV_TELEMETRY_STREAM_SERVER_IP, ipAddress);
            LOGGER.info("\t Stream Server IP Port # env variable: {} ==> current value: {} ",
                        ENV_TELEMETRY_STREAM_SERVER_PORT, port);
        }

        // Create schema server if possible
        ipAddress = System.getenv(ENV_TELEMETRY_SCHEMA_SERVER_IP);
        // The same two locals are reused for the schema server, so the log lines below show the
        // schema values.
        port = System.getenv(ENV_TELEMETRY_SCHEMA_SERVER_PORT);
        if (!StringUtil.isStringEmpty(ipAddress) && !StringUtil.isStringEmpty(port)) {
            schemaServer = new TelemetryServer("schemaServer");
            schemaServer.setName(PM_SCHEMA_SERVER);
            schemaServer.setIpAddress(ipAddress + ":" + port);
            LOGGER.info("Default Telemetry schema Server details: {}", schemaServer);
        } else {
            LOGGER.warn("Missing Telemetry Schema Server IP and/or Port number environment variables.");
            LOGGER.info("\t Stream Server IP env variable: {} ==> current value: {}",
                        ENV_TELEMETRY_SCHEMA_SERVER_IP, ipAddress);
            LOGGER.info("\t Stream Server IP Port # env variable: {} ==> current value: {} ",
                        ENV_TELEMETRY_SCHEMA_SERVER_PORT, port);
        }

        // Create Profile if possible
        if ((schemaServer != null) && (streamServer != null)) {
            // Both server objects must exist, because the profile stores their names as its server
            // references.
            portMetricsProfile = new TelemetryProfile();
            // 2 is ENABLED's id in ProfileState, so the profile is created with enabled as its
            // configured state. handleEnableProfile relies on this when it sends no enable request
            // for a newly created profile.
            portMetricsProfile.setCfgState(2);
            portMetricsProfile.setFeature(FEATURE_PORT_METRICS);
            portMetricsProfile.setInterval(INTERVAL_PORT_METRICS);
            portMetricsProfile.setProfileName(PROFILE_PORT_METRICS);
            portMetricsProfile.setSchemaServer(schemaServer.getName());
            portMetricsProfile.setStreamServer(streamServer.getName());
            LOGGER.info("Default Telemetry Profile: {}", portMetricsProfile);
        } else {
            LOGGER.error("Failed to create Telemetry profile.");
        }

    }


    /**
     * Gets the Profile State Predicate of ENABLED or ENABLE_IN_PROGRESS.
     * @return The Predicate of profile state.
     *
     */
    public static Predicate<TelemetryProfile> isEnabled() {
        return (p) -> {
                // Compares numeric ids: a cfgState of 1 or 2 passes, any other value fails.
                return (ProfileState.ENABLED.getId() == p.getCfgState()
                        || (ProfileState.ENABLE_IN_PROGRESS.getId() == p.getCfgState()));
        };
    }

    /**
     * Gets the Profile State Predicate of DISABLED.
     * @return The Predicate of profile state.
     */
    public static Predicate<TelemetryProfile> isDisabled() {
        return (p) -> {
                // Only a cfgState of 4 passes.
                return  (ProfileState.DISABLED.getId() == p.getCfgState());
        };
    }

    /**
     * Gets the Profile State Predicate of DISABLE_IN_PROGRESS.
     * @return The Predicate of profile state.
     */
    public static Predicate<TelemetryProfile> isDisableInProgress() {
        return (p) -> {
            // Only a cfgState of 3 passes.
            return  (ProfileState.DISABLE_IN_PROGRESS.getId() == p.getCfgState());
        };
    }

    /**
     * switchRegistered method will be called when any switch registered in server.
     * {@inheritDoc}.
     *
     * @param switchInfo An instance of {@link SwitchInfo}.
     * @param action An instance of Actions.
     */
    @Override
    public void switchRegistered(SwitchInfo switchInfo, FCSJmsConstants.Action action) {

        // Ensure Data Streaming is enabled
        if (!PerfmonSharedUtil.isDataStreamingEnabled()) {
            // Checked before anything else, so while streaming is off no switch is contacted and
            // nothing else is validated.
            LOGGER.warn("Telemetry Data Streaming is disabled.");
            LOGGER.debug("Set System Property:'configure.switch.data.streaming' "
                         + "to true to enable data streaming in server.properties file.");
            return;
        }

        // Dereferences both switchInfo and action, so neither may be null.
        LOGGER.debug("switchRegistered event was received for switch: {}[{}] on action: {}",
                     switchInfo.getName(), switchInfo.getIpAddress(), action.toString());

        // Verify config
        if (this.portMetricsProfile == null) {
            LOGGER.warn("\t Telemetry profile is null. Check Telemetry stream and schema server environment variables.");
            // Returning here keeps the handlers, which read portMetricsProfile, schemaServer and
            // streamServer, from running without configuration.
            return;
        }

        // Ensure switch is supported:
        if (!PerfmonSharedUtil.isStreamingSupportedSwitch(switchInfo)) {
            // Unsupported switches are left untouched and no connection is opened.
            return;
        }

        // MODIFIED returns before any connection is made, so the MODIFIED case in the switch below
        // is not reached from this method.
        if (FCSJmsConstants.Action.MODIFIED.equals(action)) {
            return;
        }

        // Declared outside the try block so the finally block can close it on every path.
        Connection conn = null;
        try {
            // create and enable Telemetry Profile
            conn = getSwitchConnection(switchInfo);
            if (conn == null) {
                // getSwitchConnection returns null when the credentials are missing or cannot be
                // decrypted, and has already logged why.
                return;
            }
            TelemetryStreamingFacade facade = CALFacadeFactory
                                              .createTelemetryStreamingFacade(conn);
            // CREATED, SWITCH_MONITORED and FABRIC_MONITORED share one handler. Any other action
            // is logged as unhandled and changes nothing.
            switch (action) {
            case CREATED:
            case SWITCH_MONITORED:
            case FABRIC_MONITORED:
                handleSwitchCreatedOrMonitored(facade, switchInfo);
                break;

            case MODIFIED:
                break;

            default:
                LOGGER.error("Unhandled Action: {}", action.toString());
                break;
            }
        } catch (Exception ex) {
            // Any failure, checked or unchecked, ends here and is logged together with the profile
            // in use. Nothing propagates to the event source.
            LOGGER.info("Telemetry Streaming Profile: {}", portMetricsProfile);
            LOGGER.error("Failed to register Telemetry profile", ex);
        } finally {
            try {
                if (conn != null) {
                    // Close failures are caught separately, so they never reach the caller.
                    conn.close();
                }
            } catch (Exception e) {
                LOGGER.warn("Failed to close CAL Connection.", e);
            }
        }
    }


    /**
     * switchUnRegistered method will be called when any switch unregistered in server.
     *  {@inheritDoc}.
     *
     * @param switchInfo An instance of {@link SwitchInfo}.
     * @param action An instance of Actions.
     */
    @Override
    public void switchUnRegistered(SwitchInfo switchInfo, FCSJmsConstants.Action action) {

        // Ensure data streaming is enabled
        if (!PerfmonSharedUtil.isDataStreamingEnabled()) {
            // Same gate as in switchRegistered. Unlike that method, no portMetricsProfile check
            // follows.
            LOGGER.warn("Telemetry Data Streaming is disabled.");
            LOGGER.debug("Set System Property:'configure.switch.data.streaming' to true "
                         + "to enable data streaming in server.properties file.");
            return;
        }

        LOGGER.debug("switchUnRegistered event was received for switch: {}[{}] on action: {}",
                     switchInfo.getName(), switchInfo.getIpAddress(), action.toString());

        // Ensure switch is supported:
        if (!PerfmonSharedUtil.isStreamingSupportedSwitch(switchInfo)) {
            return;
        }


        Connection conn = null;
        try {
            conn = getSwitchConnection(switchInfo);
            if (conn == null) {
                return;
            }
            TelemetryStreamingFacade facade = CALFacadeFactory
                                              .createTelemetryStreamingFacade(conn);

            // CHASSIS_DELETED disables and then removes the profile and configs, while
            // unmonitoring only disables the profile. MODIFIED and every other action are logged
            // as unhandled.
            switch (action) {
            case CHASSIS_DELETED:
                handleChassisDeleted(facade, switchInfo);
                break;

            case SWITCH_UNMONITORED:
            case FABRIC_UNMONITORED:
                handleSwitchUnmonitored(facade, switchInfo);
                break;

                // Ignore the others
            case MODIFIED:
            default:
                LOGGER.error("Unhandled Action: {}", action.toString());
                break;
            }
        } catch (Exception ex) {
            // Errors from the handlers, including InterruptedException from their polling sleeps,
            // are logged here and not rethrown.
            LOGGER.error("Failed during disable and delete Telemetry profile/server config from switch.", ex);
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                LOGGER.error("Failed to close CAL Connection.", e);
            }
        }
    }

    /**
     * Disables the port metrics profile on the switch if the switch uses this server's stream config.
     * <br>
     */
    private void handleSwitchUnmonitored(TelemetryStreamingFacade facade,
                                         SwitchInfo switchInfo)
                                                 throws ConnectException,
                                                 ConnectionFailedException, CALException, InterruptedException {

        // get the profile, check if already defined
        TelemetryProfile switchProfile = getProfileByName(facade,
                                                          this.portMetricsProfile.getProfileName());
        // Null also covers a failed read, because getProfileByName turns those exceptions into
        // null.
        if (switchProfile == null) {
            LOGGER.debug("Profile : {}  not found on the switch", this.portMetricsProfile.getProfileName());
            return;
        }
        LOGGER.debug("Switch Port metrics Profile : {} ", switchProfile);
        // Never null. A failed read gives an empty list, which leaves hasServerConfig false and
        // leads to the early return below.
        List<TelemetryServer> serverConfigs = getAllServerConfigs(facade);
        LOGGER.debug("Server configs on switch:");
        serverConfigs.stream().forEach((s) -> LOGGER.debug("\t{}", s));
        // This local shadows the serverIp field. It is the host:port this server pushes for the
        // switch's variant, the same address createAndEnableProfileWithConfigs sets on
        // streamServer.
        String serverIp = getStreamServerIpAddress();
        if (PerfmonSharedUtil.isSecureStreamingSupportedSwitch(switchInfo)) {
            serverIp = getSecureStreamServerIpAddress();
        }
        boolean hasServerConfig = false;
        for (TelemetryServer sc : serverConfigs) {
            if (serverIp.equals(sc.getIpAddress())) {
                hasServerConfig = true;
                break;
            }
        }

        // Check if bna server config is found
        if (!hasServerConfig) {
            // With no config pointing at this server, the profile is left as it is and no event is
            // raised.
            LOGGER.info("This server config is found on switch: {}", switchInfo.getIpAddress());
            return;
        }

        // Unrecognised ids map to UNKNOWN, which matches neither state below, so nothing is done.
        ProfileState profileState = ProfileState.getState(switchProfile.getCfgState());

        // Only ENABLED or ENABLE_IN_PROGRESS profiles are disabled. DISABLED, ERROR and other
        // states are left unchanged.
        if (profileState.equals(ProfileState.ENABLE_IN_PROGRESS)
                         || profileState.equals(ProfileState.ENABLED)) {
            LOGGER.info("Switch Profile: {} is in state: {}", switchProfile.getProfileName(), profileState);
            disableProfile(facade, switchProfile, switchInfo);
            // Event arguments are the addresses currently held by the shared server objects, which
            // are the values from their last push, followed by the switch IP.
            raiseManagementEvent(switchInfo.getPhysicalSwitchGuid(),
                                 "SSMP-PERF-1003",
                                 this.streamServer.getIpAddress(),
                                 this.schemaServer.getIpAddress(),
                                 switchInfo.getIpAddress());
        }
    }

    /**
     * Disables the profile, then deletes it and the server configs from the switch.
     * <br>
     */
    private void handleChassisDeleted(TelemetryStreamingFacade facade,
                                      SwitchInfo switchInfo) throws ConnectException,
                    ConnectionFailedException, CALException, InterruptedException {

        // Runs the unmonitor path first, so a profile enabled for this server gets a disable
        // request and a state wait before deletion is considered.
        handleSwitchUnmonitored(facade, switchInfo);

        // Read again because disableProfile may have changed the state on the switch.
        TelemetryProfile switchProfile = getProfileByName(facade,
                                                          this.portMetricsProfile.getProfileName());
        if (switchProfile == null) {
            LOGGER.info("Profile : {}  not found on the switch",
                        this.portMetricsProfile.getProfileName());
            return;
        }

        ProfileState profileState = ProfileState.getState(switchProfile.getCfgState());

        // Deletion needs DISABLED or ERROR. A profile that is still enabled keeps itself and every
        // server config on the switch. This covers a profile tied to another server, or one whose
        // disable did not finish within the wait.
        if (profileState.equals(ProfileState.DISABLED)
                         || profileState.equals(ProfileState.ERROR)) {
            deleteProfile(facade, switchProfile);
            LOGGER.info("Deleted Profile: {} successfully.",
                        this.portMetricsProfile.getProfileName());
            // Delete the server configs on the switch
            final List<TelemetryServer> serverConfigs = getAllServerConfigs(facade);
            // Only the stream server config is adjusted. Its address and secured flag are reset to
            // this server's variant before deletion, and on secure switches the Kafka CA
            // certificate is deleted first.
            for (TelemetryServer telServe : serverConfigs) {
                if (telServe.getName().equals(PM_STREAM_SERVER)) {
                    if (PerfmonSharedUtil.isSecureStreamingSupportedSwitch(switchInfo)) {
                        // The certificate name comes from the kafka.ca.name variable and falls
                        // back to ca-cert.pem. The same rule is applied wherever the certificate
                        // is imported.
                        String certificateName = System.getenv("kafka.ca.name");
                        if (StringUtil.isStringEmpty(certificateName)) {
                            certificateName = "ca-cert.pem";
                        }
                        String certificateHexdump = "";
                        try {
                            // An IOException here is only logged, and the certificate delete still
                            // goes ahead.
                            certificateHexdump = PerfmonSharedUtil.readKafkaSSLRootCert();
                        } catch (IOException e) {
                            LOGGER.error("Failed to read KAFKA Certificate {}", e);
                        }
                        final KafkaSSLCertificate sslCert = new KafkaSSLCertificate(certificateName, certificateHexdump);
                        facade.deleteKafkaCertificate(sslCert);
                        telServe.setIsSecuredSupported(Boolean.TRUE);
                        telServe.setIpAddress(getSecureStreamServerIpAddress());
                    } else {
                        telServe.setIsSecuredSupported(Boolean.FALSE);
                        telServe.setIpAddress(getStreamServerIpAddress());
                    }
                }
            }
            // Deletes every server config read from the switch, not only the two this server
            // creates.
            deleteServerConfigs(facade, serverConfigs);
        } else {
            return;
        }
    }

    /**
     * Pushes the schema config, then the stream config (importing the CA certificate first on
     * secure switches), then the profile. It then waits for the switch to report the profile
     * ENABLED or ERROR. The profile names both configs, so they are created before it. Any facade
     * exception stops the sequence and leaves whatever was already created.
     */
    private void createAndEnableProfileWithConfigs(TelemetryStreamingFacade facade, SwitchInfo switchInfo)
                                                                                throws ConnectException,
                                                                                ConnectionFailedException, CALException, InterruptedException {
        // Create schema server config
        LOGGER.debug("Creating schema server config: {}", this.schemaServer);
        facade.createServerConfig(this.schemaServer);
        LOGGER.debug("\tCreated server config: {} successfully.",
                     this.schemaServer.getName());

        // Create stream server config
        LOGGER.debug("Creating stream server config: {}", this.streamServer);

        // On secure switches the stream config carries the secure port with the secured flag set.
        // Otherwise it carries the plain port with the flag cleared.
        if (PerfmonSharedUtil.isSecureStreamingSupportedSwitch(switchInfo)) {

            String certificateName = System.getenv("kafka.ca.name");
            if (StringUtil.isStringEmpty(certificateName)) {
                certificateName = "ca-cert.pem";
            }
            String certificateHexdump = "";
            try {
                certificateHexdump = PerfmonSharedUtil.readKafkaSSLRootCert();
            } catch (IOException e) {
                LOGGER.error("Failed to read KAFKA SSL Certitificate {}", e);
            }
            final KafkaSSLCertificate sslCert = new KafkaSSLCertificate(certificateName, certificateHexdump);
            facade.importKafkaCertificate(sslCert);

            // These setters change the shared streamServer, so later handlers and event arguments
            // see this switch's variant.
            this.streamServer.setIsSecuredSupported(Boolean.TRUE);
            this.streamServer.setIpAddress(getSecureStreamServerIpAddress());
        } else {
            this.streamServer.setIsSecuredSupported(Boolean.FALSE);
            this.streamServer.setIpAddress(getStreamServerIpAddress());
        }
        facade.createServerConfig(this.streamServer);
        LOGGER.debug("\tCreated server config: {} successfully.",
                     this.streamServer.getName());

        // Create switch Profile
        LOGGER.debug("Creating Profile: {}", this.portMetricsProfile);
        facade.createProfile(this.portMetricsProfile);
        LOGGER.debug("\tCreated Profile: {} successfully.",
                     this.portMetricsProfile.getProfileName());
        // Wait up to 60 sec for the profile to leave enable in progress and reach a stable state.
        ProfileState profileState = ProfileState.UNKNOWN;
        // Trace: counter 6 allows six 10-second sleeps. A break on the first check leaves 5, and a
        // break on the sixth leaves 0. Running out leaves -1, because the failing test still
        // decrements, and the check below detects exactly that.
        int counter = 6;
        while (counter-- != 0) {
            LOGGER.debug("\tProfile enable is in progress. sleeping for 10 sec.");
            Thread.sleep(10 * 1000);
            TelemetryProfile switchProfile = getProfileByName(facade,
                                                              this.portMetricsProfile.getProfileName());
            // The profile is read fresh each round, and its cfgState is mapped through
            // ProfileState.
            profileState = ProfileState.getState(switchProfile.getCfgState());
            if (profileState.equals(ProfileState.ENABLED)
                             || profileState.equals(ProfileState.ERROR)) {
                break;
            }
        }
        // Reached only when none of the six checks saw ENABLED or ERROR. The method still returns
        // normally, and the caller goes on to bind the switch and raise its event.
        if (counter < 0) {
            LOGGER.warn("\tWaited for more than 60 seconds.");
        }
        LOGGER.info("\tProfile State: {}", profileState.name());
    }

    /**
     * Handle enable Profile.
     *
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     * @throws InterruptedException
     */
    private void handleEnableProfile(TelemetryStreamingFacade facade,
                                     String profileName,
                                     SwitchInfo switchInfo,
                                     boolean isNewProfile) throws ConnectException,
                    ConnectionFailedException, CALException, InterruptedException {

        // Re-enable an existing profile. New profiles are enabled by the createProfile call.
        if (!isNewProfile) {
            // isNewProfile is true only when checkAndUpdateTelemetryConfig has just created the
            // profile. An existing profile gets a disable request followed by an enable request.
            facade.enableProfile(profileName, false);
            facade.enableProfile(profileName, true);
        }

        LOGGER.debug("Wait for 1 min for switch to complete Enabling Profile: {}",
                     profileName);
        // Wait up to 60 sec for the profile to leave enable in progress and reach a stable state.
        ProfileState profileState = ProfileState.UNKNOWN;
        // Same six-round, 10-second poll as in createAndEnableProfileWithConfigs. The counter ends
        // at -1 only when no round saw ENABLED or ERROR.
        int counter = 6;
        while (counter-- != 0) {
            LOGGER.debug("\tProfile enable is in progress. sleeping for 10 sec.");
            Thread.sleep(10 * 1000);
            TelemetryProfile switchProfile = getProfileByName(facade,
                                                              profileName);
            profileState = ProfileState.getState(switchProfile.getCfgState());
            if (profileState.equals(ProfileState.ENABLED)
                             || profileState.equals(ProfileState.ERROR)) {
                break;
            }
        }
        if (counter < 0) {
            LOGGER.warn("\tWaited for more than 60 seconds.");
        }
        LOGGER.debug("\tProfile State: {}", profileState.name());
    }

    /**
     * Cleans any existing telemetry config on the switch and enables the port metrics profile,
     * unless the switch already has an enabled profile.
     * <br>
     */
    private void handleSwitchCreatedOrMonitored(TelemetryStreamingFacade facade,
                                                SwitchInfo switchInfo)
                                                        throws ConnectException,
                                                        ConnectionFailedException, CALException, InterruptedException {

        // Clean out any old data config on switch.
        // Get ALL existing server configs
        final List<TelemetryServer> serverConfigs = getAllServerConfigs(facade);
        if (!CollectionUtils.isEmpty(serverConfigs)) {
            LOGGER.info("Telemetry server configs found on switch:");
            serverConfigs.stream().forEach((s) -> LOGGER.info("\t{}", s));
        }

        // Map server configs by name
        final Map<String, TelemetryServer> serverConfigMap = serverConfigs
                        .stream()
                        .collect(Collectors.toMap(TelemetryServer::getName,
                                                  Function.identity(),
                                                  (x, y) -> {
                                                      // Merge function for duplicate config names. The
                                                      // first config read wins and the clash is logged,
                                                      // instead of toMap throwing IllegalStateException.
                                                      LOGGER.error("Found duplicate Telemetry Server Config are {} and {}: {} ",
                                                                   x, y, x
                                                                                .getName());
                                                      return x;
                                                  }));

        // Get ALL existing profile data on switch.
        final List<TelemetryProfile> profiles = facade.getAllProfiles();
        if (!CollectionUtils.isEmpty(profiles)) {
            LOGGER.info("Telemetry profiles found on switch:");
            profiles.stream().forEach((s) -> LOGGER.info("\t{}", s));
        }

        // Check if there is enabledProfile, if found then take no action.
        final Optional<TelemetryProfile> optional = profiles
                        .stream()
                        .filter((p) -> p.getCfgState() == 1
                                        || p.getCfgState() == 2)
                        .findFirst();
        // The filter keeps cfgState 1 or 2, the ids of ENABLE_IN_PROGRESS and ENABLED, so a
        // profile still being enabled also counts. The first match in switch order is the one
        // examined.
        if (optional.isPresent()) {
            final TelemetryProfile swProfile = optional.get();
            LOGGER.info("Switch already has an enabled Profile: {} ",
                        swProfile.getProfileName());
            // A profile's server fields hold config names, which is why serverConfigMap is keyed
            // by name.
            TelemetryServer swSchemaServer = serverConfigMap.get(swProfile
                            .getSchemaServer());
            TelemetryServer swStreamServer = serverConfigMap.get(swProfile
                            .getStreamServer());
            // SSMP-PERF-1005 is raised only when both configs differ from this server's objects
            // under TelemetryServer.equals. If either one matches, nothing is reported.
            if ((!swSchemaServer.equals(this.schemaServer))
                             && (!swStreamServer.equals(this.streamServer))) {
                //Not associated to this server .
                raiseManagementEvent(switchInfo
                                .getPhysicalSwitchGuid(),
                                     "SSMP-PERF-1005",
                                     swStreamServer.getIpAddress(),
                                     swSchemaServer.getIpAddress(),
                                     switchInfo.getIpAddress());
            }
            // With an enabled profile present, nothing on the switch is changed and the switch is
            // not marked bound.
            return;
        }
        LOGGER.info("No Enabled Profile found on switch");

        // Clean everything on switch
        if (profiles.size() > 0) {
            LOGGER.info("Cleaning all existing profiles on switch.");
        }
        // Profiles without a name are skipped, since deletion is by name.
        for (TelemetryProfile tp : profiles) {
            if (StringUtil.isStringEmpty(tp.getProfileName())) {
                continue;
            }
            final ProfileState pState = ProfileState.getState(tp.getCfgState());
            // A profile in ERROR gets a disable request and a state wait before it is deleted.
            // Profiles in other states are deleted directly.
            if (ProfileState.ERROR.equals(pState)) {
                disableProfile(facade, tp, switchInfo);
            }
            deleteProfile(facade, tp);
            LOGGER.info("\t\tDeleted Profile: {}", tp.getProfileName());
        }
        // Server configs are removed only after the profiles that may name them have been deleted.
        if (serverConfigMap.size() > 0) {
            deleteServerConfigs(facade, serverConfigs);
        }

        // Recreates the configs and profile on the now cleared switch, then marks the switch bound
        // with flag 1 and the bare stream host from init. An exception in this step skips both the
        // binding and the event below.
        createAndEnableProfileWithConfigs(facade, switchInfo);
        // Mark this switch as bound in switchinfo table
        boundSwitch(switchInfo, Short.valueOf("1"), this.serverIp);
        LOGGER.debug("Switch is bounded to the server. bound:{} and boundIP: {}",
                     switchInfo.getBound(), switchInfo.getBoundBnaIpAddress());

        // SSMP-PERF-1001 carries the stream address as just pushed, the schema address and the
        // switch IP.
        raiseManagementEvent(switchInfo.getPhysicalSwitchGuid(),
                             "SSMP-PERF-1001",
                             this.streamServer.getIpAddress(),
                             this.schemaServer.getIpAddress(),
                             switchInfo.getIpAddress());
    }

    /**
     * Delete profile on the switch.
     * @param facade
     * @param switchProfile
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     * @throws InterruptedException
     */
    private void deleteProfile(TelemetryStreamingFacade facade, TelemetryProfile switchProfile) throws ConnectException, ConnectionFailedException, CALException, InterruptedException {
        facade.deleteProfile(switchProfile.getProfileName());
    }

    /**
     * Disable profile on the switch.
     * @param facade
     * @param switchProfile
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     * @throws InterruptedException
     */
    private void disableProfile(TelemetryStreamingFacade facade, TelemetryProfile switchProfile, SwitchInfo switchInfo)
                    throws ConnectException, ConnectionFailedException, CALException, InterruptedException {
        LOGGER.debug("Disabling Profile: {}", switchProfile.getProfileName());
        // enableProfile with false is the disable request. The switch then moves the profile
        // towards DISABLED on its own schedule, which the loop below waits for.
        facade.enableProfile(switchProfile.getProfileName(), false);
        // Wait for disabling to complete. Wait for 60 sec
        ProfileState profileState = ProfileState.UNKNOWN;
        int counter = 6;
        // Polls like the enable loops but stops on DISABLED or ERROR. After six rounds it logs the
        // last state seen and returns without an error.
        while (counter-- != 0) {
            LOGGER.debug("\tProfile disable is in progress. Sleeping for 10 sec.");
            Thread.sleep(10 * 1000);
            // Reassigns the parameter, so each round polls by the profile's name and logs the
            // latest state.
            switchProfile = getProfileByName(facade,
                                             switchProfile.getProfileName());
            profileState = ProfileState.getState(switchProfile.getCfgState());
            if (profileState.equals(ProfileState.DISABLED)
                             || profileState.equals(ProfileState.ERROR)) {
                break;
            }
        }
        LOGGER.info("\tProfile state:{}", profileState.name());
    }

    /**
     * Delete server configs onthe switch.
     * @param facade
     * @param serverConfigs
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     * @throws InterruptedException
     */
    private void deleteServerConfigs(TelemetryStreamingFacade facade, List<TelemetryServer> serverConfigs)
                    throws ConnectException, ConnectionFailedException, CALException, InterruptedException {
        LOGGER.debug("Deleting server configs");
        // Deletes in list order. The first failure throws and leaves any later configs on the
        // switch.
        for (TelemetryServer sc : serverConfigs) {
            facade.deleteServerConfig(sc);
            LOGGER.debug("\t Deleted Server Config: {}", sc.getName());
        }
    }

    /**
     * Mark the switch as bound.
     * @param switchInfo
     * @param bound
     * @param boundIpAddress
     */
    private void boundSwitch(SwitchInfo switchInfo, Short bound, String boundIpAddress) {
        // The passed SwitchInfo is changed in place before it is saved, so the caller's object
        // shows the new bound state, as the debug log after the call relies on.
        switchInfo.setBound(bound);
        switchInfo.setBoundBnaIpAddress(boundIpAddress);
        ApplicationContext contextManager = PerfmonAppContextManager.getAppContext();
        SwitchInfoRepository repo = contextManager
                        .getBean(SwitchInfoRepository.class);
        // The stored record is keyed by switch id together with fabric id.
        SwitchInfoKey key = new SwitchInfoKey(switchInfo.getId(),
                                              switchInfo.getFabricId());

        repo.save(key, switchInfo);
    }

    /**
     * Get profile by name.
     * @param facade
     * @param name
     * @return the profile, or null if it can't be read
     */
    private TelemetryProfile getProfileByName(TelemetryStreamingFacade facade, String name) {
        TelemetryProfile profile = null;
        try {
            // ConnectException, ConnectionFailedException and CALException are swallowed and give
            // null, so a read failure looks the same as a missing profile. Other runtime
            // exceptions still propagate.
            profile = facade.getProfile(name);
        } catch (ConnectException | ConnectionFailedException
                        | CALException e) {
        }
        return profile;
    }

    private List<TelemetryServer> getAllServerConfigs(TelemetryStreamingFacade facade) {
        // Starting from a fresh list means callers get a non-null list. On a swallowed read
        // failure it stays empty, so loops over it do nothing.
        List<TelemetryServer> serverList = new ArrayList<TelemetryServer>();
        try {
            final List<TelemetryServer> aserverList = facade.getAllServerConfigs();
            serverList.addAll(aserverList);
        } catch (ConnectException | ConnectionFailedException
                        | CALException e) {
        }
        return serverList;
    }

    /**
     * Chooses create or update by whether serverConfigs contains serverConfig under
     * TelemetryServer.equals. The list is the snapshot read from the switch before any change was
     * made.
     */
    private void createOrUpdateServerConfig(TelemetryStreamingFacade facade,
                                            List<TelemetryServer> serverConfigs,
                                            TelemetryServer serverConfig) throws ConnectException,
                    ConnectionFailedException, CALException {
        if (!serverConfigs.contains(serverConfig)) {
            facade.createServerConfig(serverConfig);
            LOGGER.info("Created Server Config: {}", serverConfig);
        } else {
            facade.updateServerConfig(serverConfig);
            LOGGER.info("Updated Server Config: {}", serverConfig);
        }
    }

    /**
     * Builds a performance management event from the AppEvents template stored under messageId,
     * with the switch GUID as source, and hands it to ApplicationEventUtil.
     */
    private void raiseManagementEvent(final UUID sourceGUID,
                                      final String messageId, Object... args) {
        AppEventsRepository appEventsRepository = SpringContextManager
                        .getAppContext().getBean(AppEventsRepository.class);
        AppEvents appEvent = appEventsRepository.findByMessageId(messageId);
        // MessageFormat fills {0}, {1}, ... from args in order. For example, a description "{0} on
        // {2}" with args "a", "b", "c" gives "a on c".
        String description = MessageFormat.format(appEvent.getDescription(),
                                                  args);
        // The stored severity text must exactly match an EventSeverity constant name, otherwise
        // valueOf throws IllegalArgumentException.
        EventTypeConstants.EventSeverity eventSeverity = EventTypeConstants.EventSeverity.valueOf(appEvent
                        .getSeverity());
        ApplicationEventDetails appEventDetails = new ApplicationEventDetails();
        appEventDetails.setDescription(description);
        appEventDetails.setMessageId(messageId);
        appEventDetails.setModule(EventTypeConstants.Module.PERFORMANCE_MANAGEMENT);
        appEventDetails.setSeverity(eventSeverity);
        appEventDetails.setSourceGuid(sourceGUID);
        appEventDetails.setSourceType(SourceType.CORE_SWITCH);
        appEventDetails.setUserID(-1);
        appEventDetails
                        .setEventCategory(EventTypeConstants.EventCategory.MANAGEMENT_SERVER_EVENT);

        LOGGER.info("Management server Event with data {}", appEventDetails);
        ApplicationEventUtil.getInstance().raiseEvent(appEventDetails);
    }


    /**
     * Gets the connection for the specify switch ip address.
     *
     * @param switchInfo The switch to connect to.
     * @return A connection object for the given IP address.
     * @throws ConnectException if switch gc connection fails
     * @throws ConnectionFailedException if connection fails
     * @throws CALException for cal exceptions
     */
    private Connection getSwitchConnection(SwitchInfo switchInfo) throws ConnectException,
                    ConnectionFailedException, CALException {
        String switchName = switchInfo.getName();
        String switchIP = switchInfo.getIpAddress();
        String switchUserId = switchInfo.getUserName();
        String switchPassword = switchInfo.getPassword();

        // A null user, or a null or empty password, ends here with null instead of an exception.
        // Callers treat null as nothing to do.
        if ((switchUserId == null) || (switchPassword == null) || switchPassword.isEmpty()) {
            LOGGER.warn("Missing Switch user id or switch password for {}[{}], UserName: {}, password: \"{}\"",
                        switchName, switchIP, switchUserId,
                        StringUtil.isStringEmpty(switchPassword) ? switchPassword : "******");
            return null;
        }

        String decSwitchPasswd = null;
        try {
            // The stored password is trimmed and then decrypted. Any decryption failure is logged
            // and yields null.
            decSwitchPasswd = CryptoUtil.decrypt(switchPassword.trim());
        } catch (Exception ex) {
            LOGGER.error("Unable to decrypt password for switch {}, userId: {}", switchName, switchUserId);
            LOGGER.error("Failed to decrypt switch password", ex);
            return null;
        }

        Connection conn = null;
        // The same "0" id is passed with every login.
        String adId = "0";
        LoginCredentials credentials = new LoginCredentials(switchUserId, decSwitchPasswd, adId);
        // Returned open. Each public handler closes it in its own finally block.
        conn = CALConnector.getConnection(switchIP, credentials);
        return conn;
    }

    /**
     * If the switch has no enabled profile, creates or updates the schema and stream server configs,
     * creates the port metrics profile when missing and enables it.
     * @param switchInfo
     */
    public void checkAndUpdateTelemetryConfig(SwitchInfo switchInfo) {

        // Ensure switch is supported:
        if (!PerfmonSharedUtil.isStreamingSupportedSwitch(switchInfo)) {
            // Unlike switchRegistered, there is no data streaming check and no portMetricsProfile
            // check here; only switch support is tested.
            return;
        }

        Connection conn = null;
        try {
            conn = getSwitchConnection(switchInfo);
            if (conn == null) {
                return;
            }
            TelemetryStreamingFacade facade = CALFacadeFactory
                                              .createTelemetryStreamingFacade(conn);
            // get the profile, check if already defined
            final List<TelemetryProfile> profiles = facade.getAllProfiles();
            if (!CollectionUtils.isEmpty(profiles)) {
                LOGGER.debug("Telemetry profiles on switch:");
                profiles.stream().forEach((s) -> LOGGER.debug("\t{}", s));
            }

            // Check if there is enabledProfile, if found then take no action.
            final Optional<TelemetryProfile> optional = profiles
                            .stream()
                            .filter((p) -> p.getCfgState() == 1
                                            || p.getCfgState() == 2)
                            .findFirst();

            // Same rule as at registration: a cfgState of 1 or 2 on any profile means the switch
            // is left alone.
            if (optional.isPresent()) {
                return;
            }

            // Get ALL existing server configs
            final List<TelemetryServer> serverConfigs = getAllServerConfigs(facade);
            // if not create , else update
            createOrUpdateServerConfig(facade, serverConfigs, this.schemaServer);

            if (PerfmonSharedUtil.isSecureStreamingSupportedSwitch(switchInfo)) {

                String certificateName = System.getenv("kafka.ca.name");
                if (StringUtil.isStringEmpty(certificateName)) {
                    certificateName = "ca-cert.pem";
                }
                // An IOException from reading the certificate is not caught here, so it aborts the
                // whole update through the outer catch.
                String certificateHexdump = PerfmonSharedUtil.readKafkaSSLRootCert();
                final KafkaSSLCertificate sslCert = new KafkaSSLCertificate(certificateName, certificateHexdump);
                facade.importKafkaCertificate(sslCert);

                // Overwrites the shared streamServer, as createAndEnableProfileWithConfigs does,
                // before the config is created or updated.
                this.streamServer.setIsSecuredSupported(Boolean.TRUE);
                this.streamServer.setIpAddress(getSecureStreamServerIpAddress());
            } else {
                streamServer.setIsSecuredSupported(Boolean.FALSE);
                streamServer.setIpAddress(getStreamServerIpAddress());
            }

            // if not create , else update
            createOrUpdateServerConfig(facade, serverConfigs, this.streamServer);

            // Map Profiles
            final Map<String, TelemetryProfile> profileMap = getProfileMap(profiles);

            // Looks the profile up by name in the snapshot read earlier. When it is missing, the
            // profile is created and marked new, so handleEnableProfile skips the disable and
            // enable requests.
            TelemetryProfile swProfile = profileMap.get(portMetricsProfile.getProfileName());
            boolean newProfile = false;
            if (swProfile == null) {
                LOGGER.info("Creating Profile: {}", this.portMetricsProfile);
                facade.createProfile(this.portMetricsProfile);
                LOGGER.info("\tCreated Profile: {} successfully.", this.portMetricsProfile.getProfileName());
                newProfile = true;
            }

            // enable profile
            handleEnableProfile(facade, this.portMetricsProfile.getProfileName(), switchInfo, newProfile);
            // Raised whenever the steps above finish without an exception, even if the poll ended
            // in ERROR or ran out of time. This path does not mark the switch bound.
            raiseManagementEvent(switchInfo.getPhysicalSwitchGuid(), "SSMP-PERF-1001",
                                 this.streamServer.getIpAddress(),
                                 this.schemaServer.getIpAddress(),
                                 switchInfo.getIpAddress());
            return;
        } catch (Exception ex) {
            LOGGER.info("Telemetry Streaming Profile: {}", portMetricsProfile);
            LOGGER.error("Failed to check and update Telemetry profile", ex);
        } finally {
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
     * Keys profiles by name. For duplicates the first one wins and the clash is logged, instead of
     * toMap throwing.
     */
    private Map<String, TelemetryProfile> getProfileMap(final List<TelemetryProfile> profiles) {
        return profiles
                             .stream()
                             .collect(Collectors.toMap(TelemetryProfile::getProfileName,
                                                       Function.identity(),
                                                       (x, y) -> {
                                                         LOGGER.error("Found duplicate Telemetry Profile are {} and {}: {} ",
                                                                      x,
                                                                      y,
                                                                      x.getProfileName());
                                                   return x;
                                              }));
    }

    /**
     * Keys server configs by name with the same first-wins rule for duplicates as the map built in
     * handleSwitchCreatedOrMonitored.
     */
    private Map<String, TelemetryServer> getServerConfigMap(final List<TelemetryServer> serverConfigs) {
        return serverConfigs
                                              .stream()
                                              .collect(Collectors
                                                              .toMap(TelemetryServer::getName,
                                                                     Function.identity(),
                                                                     (x, y) -> {
                                                                         LOGGER.error("Found duplicate Telemetry Server Config are {} and {}: {} ",
                                                                                      x,
                                                                                      y,
                                                                                      x.getName());
                                                                         return x;
                                                                     }));
    }

    private String getSecureStreamServerIpAddress() {

        final String ipAddress = System.getenv(ENV_TELEMETRY_STREAM_SERVER_IP);
        final String securePort = System.getenv(ENV_TELEMETRY_SECURE_STREAM_SERVER_PORT);
        return ipAddress + ":" + securePort;
    }

    /**
     * Rebuilds the same host:port that init stored on streamServer, so the plain variant can be
     * restored after a secure one was pushed.
     */
    private String getStreamServerIpAddress() {

        final String ipAddress = System.getenv(ENV_TELEMETRY_STREAM_SERVER_IP);
        final String port = System.getenv(ENV_TELEMETRY_STREAM_SERVER_PORT);
        return ipAddress + ":" + port;
    }

    /**
     * Pairs numeric operation result codes with readable messages.
     */
    private enum OpCode {

        SUCCESS(0, "Success"),
        ERROR_CONNECT_TO_SCHEMA_SERVER(1, "Error connecting to configured Schema Server"),
        ERROR_CONNECT_TO_BROKERS(2, "Error connecting to brokers"),
        ERROR_KAFKA_PRODUCER_INTERNAL(3, "Kafka Producer Internal error"),
        ERROR_SCHEMA_INCOMAPATIBILITY(4, "Schema Incompatibility"),
        UNKNOWN(99, "Unknown");
        private int id;
        private String message;
        OpCode(int id, String message) {
            this.id = id;
            this.message = message;
        }
        public int getId() {
            return id;
        }
        public void setId(int id) {
            this.id = id;
        }
        public String getMessage() {
            return message;
        }
        public void setMessage(String message) {
            this.message = message;
        }
        /**
         * Linear search over values(). For example, 4 returns ERROR_SCHEMA_INCOMAPATIBILITY, and
         * 42, which matches nothing, returns UNKNOWN.
         */
        public static OpCode getOpCode(int id) {
            OpCode match = UNKNOWN;
            for (OpCode opCode : values()) {
                if (opCode.getId() == id) {
                    match = opCode;
                    break;
                }
            }
            return match;
        }
    }

    /**
     * The profile states.
     */
    private enum ProfileState {
        /**
         * Ids are the switch's cfgState values. The literals 1 and 2 in the enabled-profile
         * filters are ENABLE_IN_PROGRESS and ENABLED.
         */
        INIT(0),
        ENABLE_IN_PROGRESS(1),
        ENABLED(2),
        DISABLE_IN_PROGRESS(3),
        DISABLED(4),
        ERROR(5),
        UNKNOWN(9);

        private int id;
        ProfileState(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        /**
         * Any id other than 0 to 5 or 9 maps to UNKNOWN; 7 is an example. UNKNOWN matches none of
         * the states the handlers act on, so such profiles are left alone except in the cleanup
         * loop, which deletes them.
         */
        public static ProfileState getState(int id) {
            ProfileState match = UNKNOWN;
            for (ProfileState state : values()) {
                if (state.getId() == id) {
                    match = state;
                    break;
                }
            }
            return match;
        }
    }

}
