/*
 * Binds and unbinds storage switches to this server's southbound address, and records the result.
 * Work comes from three sources: FCS topic events (switch created, deleted, monitored or
 * unmonitored, fabric monitored or unmonitored), raw switch events with an unbind message id, and
 * a one-time bootstrap pass. Each source picks eligible switches and either queues a
 * BindUnBindAyncTask on the shared pool or calls bindOrUnbindFromAmp on another thread. That
 * method opens a CAL connection, reads the address the switch is bound to, and binds or unbinds.
 * It then updates the VirtualSwitch row and the switch cache under a fabric lock, and publishes a
 * MODIFIED switch message. The singleton must be created before load() runs, and shutdown() stops
 * only the listener and the publisher.
 */
package com.obroren.dcm.perfmon.middleware.core;

import com.obroren.dcm.common.util.IPAddressUtil;
import com.obroren.dcm.common.util.Version;
import com.obroren.dcm.common.util.VersionRange;
import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.facade.SwitchFacade;
import com.obroren.dcm.connector.cal.factory.CALFacadeFactory;
import com.obroren.dcm.constants.fcs.FCSJmsConstants;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.others.SystemPropertyMapper;
import com.obroren.dcm.domain.mapper.sw.NicProfileMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchInfoMapper;
import com.obroren.dcm.domain.mapper.sw.VirtualSwitchMapper;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.others.SystemProperty;
import com.obroren.dcm.domain.model.sw.NicProfile;
import com.obroren.dcm.domain.model.sw.NicProfileExample;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoExample;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.fault.shared.exception.FaultException;
import com.obroren.dcm.fault.shared.messaging.RawEventConsumer;
import com.obroren.dcm.fault.shared.messaging.RawEventHandler;
import com.obroren.dcm.fault.shared.model.EventDetails;
import com.obroren.dcm.fcs.jms.FCSJmsDispatcher;
import com.obroren.dcm.fcs.jms.FCSJmsListenerAdapter;
import com.obroren.dcm.fcs.jms.FCSJmsPublisher;
import com.obroren.dcm.fcs.jms.FCSMessage;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.perfmon.middleware.PerfmonAppContextManager;
import com.obroren.dcm.perfmon.middleware.async.BindUnBindAyncTask;
import com.obroren.dcm.san.cache.CacheUpdateUtil;
import com.obroren.dcm.san.cache.DiscoverySwitchesCache;
import com.obroren.dcm.san.util.TransactionsUtil;
import com.obroren.dcm.util.security.CryptoUtil;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton handler: one instance is built lazily by the holder class, and that build also creates
 * the FCS listener, the publisher and the shared thread pool.
 */
public class BindUnBindHandler implements RawEventHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(BindUnBindHandler.class);

    /**
     * Switch mode 4. Switches in this mode qualify for bind or unbind whatever their firmware.
     * Other switches qualify only when their firmware falls in the version range below.
     */
    private static Short ANALYTICS_MONITORING_MODE = 4;

    private FCSJmsPublisher fcsJmsPublisher = null;
    private FCSTopicListener fcsTopicListener = null;

    private static final String CONSUMER_ID = "Bind_Unbind";

    /**
     * Static, but assigned only in the private constructor, which the holder runs once. The
     * listener callbacks and the bootstrap runnable all queue work on this pool of
     * THREAD_POOL_SIZE threads.
     */
    private static ExecutorService executorService = null;
    private static final Integer THREAD_POOL_SIZE = 5;


    /**
     * SWITCH_CREATED doubles as the "bind" mode value in bindOrUnbindFromAmp; any other mode value
     * means unbind. These codes also travel as switchOperation, where only SWITCH_DELETED changes
     * behaviour: it suppresses the database, cache and JMS update.
     */
    private static final int SWITCH_CREATED = 1;
    private static final int SWITCH_DELETED = 3;
    private static final int SWITCH_UNMONITORED = 4;
    private static final int SWITCH_MONITORED = 5;
    private static final int CLI_UNBIND = 6;

    private static final String ERR_ALREADY_BOUND = "is already bound to {}";
    private static String SW_EVENT_TRAP_OID = "1.3.6.1.4.1.1588.2.1.1.1.0.4";
    private static String SW_UNBIND_RASLOG_ID = "MAPS-1302";
    /**
     * Value 0 serves two roles: in getSouthBoundIpAdress it means no NIC profile is chosen, and as
     * the mode argument to bindOrUnbindFromAmp it selects unbind.
     */
    private static final int ANY_PREFFERED_ADRS_ID = 0;
    /**
     * Port handed to southbound-interface discovery when picking which local address faces a
     * switch.
     */
    private static final int DEFAULT_SOUTHBOUND_PORT = 22;
    /**
     * System property key whose value is parsed as the NIC profile id for southbound traffic.
     */
    private static final String DEFAULT_NETWORK_INTERFACE_PROP = "system.network.interface.defaultProfile";


    /**
     * Shared firmware test: a switch not in analytics mode is considered only when new
     * Version(firmware) falls in this range.
     */
    VersionRange version = new VersionRange("8.2.1-");

    /**
     * Private so that only the holder can build the instance. The steps run in order and share one
     * catch. If an earlier step throws, the later ones are skipped, and the exception is only
     * logged.
     */
    private BindUnBindHandler() {
        try {
            fcsTopicListener = new FCSTopicListener();
            fcsTopicListener.setup(CONSUMER_ID);
            fcsJmsPublisher = FCSJmsPublisher.getInstance();
            executorService = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
        } catch (Exception ne) {
            LOGGER.error("Unable to get the instance of FCSJmsPublisher", ne);
        }
    }

    /**
     * Initialization-on-demand holder: the JVM initialises this class, and so builds the
     * singleton, once on the first getInstance() call, with class initialisation providing thread
     * safety.
     */
    private static class BindUnBindHandlerHolder {
        static final BindUnBindHandler instance = new BindUnBindHandler();
    }

    public static BindUnBindHandler getInstance() {
        return BindUnBindHandlerHolder.instance;
    }

    /**
     * Registers this handler for processed raw events on the consumer and keeps it in the public
     * field. It then starts the bootstrap thread, which waits before binding managed switches. It
     * should be called once; each call adds the handler again and starts another bootstrap thread.
     */
    public void load() {
        rawEventConsumer = RawEventConsumer.getInstance("AssetsMiddleware", 1);
        rawEventConsumer.addProcessedEventHandler(this);
        new Thread(new DelayBoundUnBoundOnBootStrap(), "BindUnbindBootstrap Thread").start();
    }

    public void shutdown() {

        // Exceptions from either stop call are logged and not rethrown. If tearDown throws, the
        // publisher is not stopped.
        try {
            if (fcsTopicListener != null) {
                fcsTopicListener.tearDown();
            }
            if (fcsJmsPublisher != null) {
                fcsJmsPublisher.stop();
            }

        } catch (Exception ex) {
            LOGGER.warn("Error while shutting down listener and publisher", ex);
        }
    }


    /**
     * Inner (non-static) listener, so its callbacks use the outer instance's version range and the
     * static pool. It only decides eligibility and queues work; the CAL calls happen on pool
     * threads.
     */
    class FCSTopicListener extends FCSJmsListenerAdapter {

        private FCSJmsDispatcher dispatcher = null;

        FCSTopicListener() {
            LOGGER.debug("Created FCS Topic listener");
        }

        /**
         * Creates a dispatcher under the given consumer id and registers this listener with it.
         * Failures are logged, leaving dispatcher null.
         */
        public void setup(String consumerID) {
            try {
                dispatcher = new FCSJmsDispatcher(consumerID);
                dispatcher.addFCSJmsListener(this);
                LOGGER.debug("Setup FCS listener completed");
            } catch (Exception exp) {
                LOGGER.error("Exception while setting up the dispatcher", exp);
            }
        }

        /**
         * Stops the dispatcher created in setup; shutdown() catches anything thrown here.
         */
        public void tearDown() throws DCMMessageException {
            dispatcher.stop();
            LOGGER.debug("Stop FCS listener");
        }


        @Override
        public void switchCreated(final SwitchInfo switchDto) {
            Integer switchId = switchDto.getId();
            String ipAddress = switchDto.getIpAddress();
            LOGGER.debug("Switch Created/Monitored message received. switch id:{} -- switch IP:{}", switchId, ipAddress);
            // Analytics-mode switches are bound unconditionally; others only if their firmware is
            // in range. Both branches queue the same task with mode and operation both
            // SWITCH_CREATED.
            if (switchDto.getSwitchMode().shortValue() == ANALYTICS_MONITORING_MODE.shortValue()) {
                BindUnBindAyncTask boundUnboundTask = new BindUnBindAyncTask(switchDto, SWITCH_CREATED, SWITCH_CREATED);
                executorService.execute(boundUnboundTask);
            } else if (version.isInRange(new Version(switchDto.getFirmwareVersion()))) {
                BindUnBindAyncTask boundUnboundTask = new BindUnBindAyncTask(switchDto, SWITCH_CREATED, SWITCH_CREATED);
                executorService.execute(boundUnboundTask);
            }
        }

        @Override
        public void switchDeleted(final SwitchInfo switchDto) {
            // Unlike creation, the firmware branch also requires the bound flag to be 1, so an
            // unbound in-range switch is left alone on delete, while an analytics-mode switch is
            // unbound regardless of its flag.
            if (switchDto.getSwitchMode().shortValue() == ANALYTICS_MONITORING_MODE.shortValue()) {
                // The Thread is only a Runnable here: the pool calls its run() on a pool thread
                // and never starts it, so the name built below is not the running thread's name.
                // Mode 0 selects unbind, and SWITCH_DELETED skips the database and cache update.
                Thread switchDeleteTask = new Thread(new Runnable() {
                    public void run() {
                        bindOrUnbindFromAmp(switchDto, ANY_PREFFERED_ADRS_ID, SWITCH_DELETED);
                    }
                }, new StringBuilder("SwitchDelete-UnbindTask").append(switchDto.getIpAddress()).append("-").append(switchDto.getVirtualFabricId()).toString());
                executorService.execute(switchDeleteTask);
            } else if (version.isInRange(new Version(switchDto.getFirmwareVersion())) && switchDto.getBound() == 1) {
                Thread switchDeleteTask = new Thread(new Runnable() {
                    public void run() {
                        bindOrUnbindFromAmp(switchDto, ANY_PREFFERED_ADRS_ID, SWITCH_DELETED);
                    }
                }, new StringBuilder("SwitchDelete-UnbindTask").append(switchDto.getIpAddress()).append("-").append(switchDto.getVirtualFabricId()).toString());
                executorService.execute(switchDeleteTask);
            }
        }

        @Override
        public void fabricMonitored(Fabric fabric) {
            Integer fabricId = fabric.getId();
            LOGGER.debug("SNMP Registration for all switches in {} will be done", fabric.getName());
            try {
                List<SwitchInfo> switchList = getSwitchesForFabric(fabricId);
                for (SwitchInfo switchToMonitor : switchList) {
                    BindUnBindAyncTask boundUnboundTask = new BindUnBindAyncTask(switchToMonitor, SWITCH_CREATED, SWITCH_MONITORED);
                    executorService.execute(boundUnboundTask);
                }
            } catch (Exception e) {
                LOGGER.info("fabricMonitored: Fabric: {}", fabric);
                LOGGER.error("fabricMonitored event handling failed.", e);
            }

        }

        @Override
        public void fabricUnMonitored(Fabric fabric) {
            Integer fabricId = fabric.getId();
            LOGGER.debug("Fabric:{}is Un-monitored. SNMP un registration for all switches in the fabric will be done", fabric.getName());
            try {
                List<SwitchInfo> switchList = getSwitchesForFabric(fabricId);
                for (SwitchInfo switchToUnMonitor : switchList) {
                    UnBindOperation(switchToUnMonitor, SWITCH_UNMONITORED);
                }
            } catch (Exception e) {
                LOGGER.info("fabricUnMonitored: Fabric: {}", fabric);
                LOGGER.error("fabricUnMonitored event handling failed", e);
            }

        }

        @Override
        public void switchMonitored(SwitchInfo switchDto) {
            LOGGER.debug("Switch monitored message received for switch:{}", switchDto.getIpAddress());
            // Same eligibility test as switchCreated, but the task carries SWITCH_MONITORED as its
            // operation code.
            if (switchDto.getSwitchMode().shortValue() == ANALYTICS_MONITORING_MODE.shortValue()) {
                BindUnBindAyncTask boundUnboundTask = new BindUnBindAyncTask(switchDto, SWITCH_CREATED, SWITCH_MONITORED);
                executorService.execute(boundUnboundTask);
            } else if (version.isInRange(new Version(switchDto.getFirmwareVersion()))) {
                BindUnBindAyncTask boundUnboundTask = new BindUnBindAyncTask(switchDto, SWITCH_CREATED, SWITCH_MONITORED);
                executorService.execute(boundUnboundTask);
            }

        }

        @Override
        public void switchUnMonitored(final SwitchInfo switchDto) {
            UnBindOperation(switchDto, SWITCH_UNMONITORED);
        }

        /**
         * Shared unbind path for switch and fabric unmonitoring. Mode 0 selects unbind. As in
         * switchDeleted, a switch outside analytics mode needs in-range firmware and a bound flag
         * of 1.
         */
        private void UnBindOperation(final SwitchInfo switchDto, int switchOperationMode) {
            if (switchDto.getSwitchMode().shortValue() == ANALYTICS_MONITORING_MODE.shortValue()) {
                BindUnBindAyncTask boundUnboundTask = new BindUnBindAyncTask(switchDto, 0, switchOperationMode);
                executorService.execute(boundUnboundTask);
            } else if (version.isInRange(new Version(switchDto.getFirmwareVersion())) && switchDto.getBound() == 1) {
                BindUnBindAyncTask boundUnboundTask = new BindUnBindAyncTask(switchDto, 0, switchOperationMode);
                executorService.execute(boundUnboundTask);
            }

        }

        /**
         * Looks up the switches of one fabric through the SwitchInfoRepository bean. Any exception
         * is logged and an empty or partly filled list is returned, so callers never receive null.
         */
        private List<SwitchInfo> getSwitchesForFabric(int fabricId) throws FaultException {
            List<SwitchInfo> switchList = new ArrayList<SwitchInfo>();
            try {
                List<Integer> fabric = new ArrayList<Integer>();
                fabric.add(fabricId);
                SwitchInfoRepository switchesCache =
                        PerfmonAppContextManager.getAppContext().getBean(SwitchInfoRepository.class);
                List<SwitchInfo> allswitchList = new ArrayList<SwitchInfo>();
                allswitchList = switchesCache.getSwitchDetailsByFabricIds(fabric);
                for (SwitchInfo switches : allswitchList) {
                    // Keeps switches whose mode equals SWITCH_UNMONITORED, which is 4, the same
                    // value as ANALYTICS_MONITORING_MODE, or whose firmware is in range. A
                    // getSwitchMode() of null would throw on unboxing and end the scan in the
                    // catch.
                    if (switches.getSwitchMode() == SWITCH_UNMONITORED || version.isInRange(new Version(switches.getFirmwareVersion()))) {
                        switchList.add(switches);
                    }
                }

            } catch (Exception exp) { //other runtime exception
                String errorMessage = new StringBuilder("Error retrieving Switches for Fabric Id=").append(fabricId).append("\nError Message = ").append(exp.getMessage()).toString();
                LOGGER.error(errorMessage);
            }
            return switchList;

        }
    }

    /**
     * Bootstrap candidates: every switch that passes the same mode-or-firmware filter and also has
     * fabricManaged == 1 and monitored == 1. On any exception it returns the empty list, so the
     * bootstrap pass queues nothing.
     */
    private List<SwitchInfo> getAllManagedSwitches() {
        List<SwitchInfo> switchList = new ArrayList<SwitchInfo>();
        try {
            LOGGER.debug("Getting all managed switches AMP and Managed switches");
            SwitchInfoRepository switchesCache =
                    PerfmonAppContextManager.getAppContext().getBean(SwitchInfoRepository.class);
            Iterable<SwitchInfo> allSwitches = switchesCache.findAll();
            switchList = StreamSupport.stream(allSwitches.spliterator(), false).
                    filter(sw1 -> sw1.getSwitchMode() == SWITCH_UNMONITORED || version.isInRange(new Version(sw1.getFirmwareVersion())))
                    .filter(sw -> sw.getFabricManaged() == 1 && sw.getMonitored() == 1).
                            collect(Collectors.toList());

        } catch (Exception exp) {
            LOGGER.error("Error retrieving Switch List", exp);
        }
        return switchList;
    }

    /**
     * Main worker, run on pool or ad hoc threads. It connects to the switch, chooses bind or
     * unbind from mode, and on success may update the DB and cache and publish. It never throws:
     * every failure is mapped to a message and logged once at the end. The connection is always
     * closed in finally.
     */
    public void bindOrUnbindFromAmp(SwitchInfo switchDto, int mode, int switchOperation) {
        boolean isSuccess = false;
        Connection swconn = null;
        String serverAddress = "";
        Throwable cause = null;
        String errorMessage = null;
        try {
            LOGGER.debug("Start Bound/ unbound through CAL for switch = {}", switchDto.getIpAddress());
            boolean isJMSPublishNeeded = false;
            boolean genAppEvent = false;

            // Empty stored password is rejected before decryption; this exception is caught below
            // and its message "Invalid credentials" is logged.
            if (switchDto.getPassword().isEmpty()) {
                throw new javax.resource.spi.IllegalStateException("Invalid credentials");
            }
            // Stored password is encrypted; any crypto failure from decrypt is reported as invalid
            // credentials by the dedicated catch.
            String password = CryptoUtil.decrypt(switchDto.getPassword().trim());
            LoginCredentials credentials = new LoginCredentials(switchDto.getUserName().trim(), password, switchDto.getVirtualFabricId().shortValue());
            swconn = CALConnector.getConnection(switchDto.getIpAddress(), credentials);
            SwitchFacade swFacade = CALFacadeFactory.createSwitchFacade(swconn);
            // This server's address is resolved before reading the switch's current binding,
            // because every bind branch compares the two. An exception here ends the attempt
            // before any change is made on the switch.
            serverAddress = findSourceAddressForSwitch(switchDto);
            String boundedIpAddress = swFacade.getBindedBnaIpAddress(switchDto.getWwn());
            // True when the switch's bound address equals the address of any NIC profile, that is,
            // it is bound to one of this server's interfaces, though not necessarily the one
            // chosen in serverAddress.
            boolean isSpectreIPAddress = isSpectreIPAddress(boundedIpAddress);
            boolean isSwitchBoundedBnaAddress = serverAddress.equals(boundedIpAddress);
            LOGGER.info("Already Bound application Spectre IP address {},  isSpectreIPAddress {}, isSwitchBoundedSpectreAddress {} for switch {}[{}]",
                    boundedIpAddress, isSpectreIPAddress, isSwitchBoundedBnaAddress, switchDto.getIpAddress(), switchDto.getVirtualFabricId());

            if (mode == SWITCH_CREATED) {
                //Bind will be performed in two cases
                // 1. If the switch is not bound to any device
                // 2. If the switch is bound to Spectre device && switch bounded device ip address is not  equal to Spectre serverAddress
                //      (Scenario Spectre1 IP bound to switch and switch moved to Spectre2 IP during redeploy or IP change)
                // In the above two cases, Bound operation will be performed and Switch bound status will changed to bound
                if (switchDto.getBound().shortValue() == 0) {
                    if (boundedIpAddress.equals("0.0.0.0")) {
                        swFacade.boundBnaIPAddress(switchDto.getWwn(), serverAddress, false);
                        isJMSPublishNeeded = true;
                        genAppEvent = true;
                    } else if (isSwitchBoundedBnaAddress) {
                        // Switch bound is called from FCS bootstrap if switch is not properly updated the state in DB during last shutdown
                        // In this cases, already bound Spectre address matching with Spectre current ip address
                        // In these cases,no need invoke the API to bind again, We will update the DB as bound
                        // so that state of switch will captured in cached
                        isJMSPublishNeeded = true;
                        genAppEvent = true;
                    } else if (isSpectreIPAddress && !isSwitchBoundedBnaAddress) {
                        // Third argument true is used whenever the switch is already bound
                        // elsewhere, whether to another of this server's NICs or to a foreign
                        // address.
                        swFacade.boundBnaIPAddress(switchDto.getWwn(), serverAddress, true);
                        isJMSPublishNeeded = true;
                        genAppEvent = true;
                    } else if (!isSpectreIPAddress && !isSwitchBoundedBnaAddress) {
                        //switch is already bound to other Management application (BNA), then overrides the ip address
                        swFacade.boundBnaIPAddress(switchDto.getWwn(), serverAddress, true);
                        // genAppEvent is set here, so the DB and cache update below records the
                        // rebind.
                        isJMSPublishNeeded = true;
                        genAppEvent = true;

                    }
                } else if (switchDto.getBound().shortValue() == 1) {
                    // Scenario UI initiated bounded already bounded switch to other amp
                    // (Scenario Spectre1 IP bound to switch and UI trying to bound switch to Spectre2 IP)
                    if (isSwitchBoundedBnaAddress) {
                        // Flag 1 and already bound to serverAddress: nothing to do on the switch
                        // or in the database. If the switch is bound to an address that is neither
                        // this one nor any local NIC, neither branch matches and the flags stay
                        // false.
                        isJMSPublishNeeded = false;
                        genAppEvent = false;
                    } else if (isSpectreIPAddress && !isSwitchBoundedBnaAddress) {
                        swFacade.boundBnaIPAddress(switchDto.getWwn(), serverAddress, true);
                        isJMSPublishNeeded = true;
                        genAppEvent = true;
                    }
                }

            } else {
                //No need to check the Spectre IP address or any other address for unbind
                // Just invoke the unbind API and
                // update the cache in SAN
                if (boundedIpAddress != null && !boundedIpAddress.isEmpty()) {
                    swFacade.unBoundBnaIPAddress(switchDto.getWwn());
                }
                genAppEvent = true;
                if (switchOperation != SWITCH_DELETED) { // If switch deleted, no need to publish the message to SAN for updating the cache as account inactive
                    isJMSPublishNeeded = true;
                }
            }
            // Reached only if every CAL call above returned normally; any exception skips it, so
            // the failure log at the end fires.
            isSuccess = true;

            if (isSuccess && genAppEvent) {
                if (isJMSPublishNeeded) {
                    // The registration flag passed here is used only in updateVirtualSwitch's
                    // failure log. The mode decides whether the row is marked bound or unbound.
                    updateVirtualSwitch(switchDto, (short) 1, mode, serverAddress);
                }
                LOGGER.info("Bind/Unbind operation successful through CAL for switch = {}[{}] and bind or unbind mode {} and switch operation {}",
                       switchDto.getIpAddress(), switchDto.getVirtualFabricId(), mode, switchOperation);
            }
        } catch (ConnectException e) {
            errorMessage = "Not able to establish the connection from switch";
            cause = e;
        } catch (ConnectionFailedException e) {
            errorMessage = "Connection is lost while an operation is in progress";
            cause = e;
        } catch (CALException e) {
            // Maps CAL error text to user-facing messages by substring. A timeout is recognised
            // only when the message contains both "connect" and "timed out". Unmatched messages
            // are passed through unchanged.
            if (e.getMessage().contains("Authentication failed")) {
                errorMessage = "Invalid credentials";
            } else if (e.getMessage().contains("connect") && e.getMessage().contains("timed out")) {
                errorMessage = "Connection timed out";
            } else if (e.getMessage().contains("Advanced Analytics Management license")) {
                errorMessage = "Fabric Insight Portal Advanced Analytics Management license is not installed";
            } else {
                errorMessage = e.getMessage();
            }
            cause = e;
        } catch (javax.resource.spi.IllegalStateException ise) {
            // Covers only the empty-password check above; the message is reused as the error text.
            errorMessage = ise.getMessage();
            cause = ise;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | IllegalBlockSizeException | BadPaddingException ce) {
            errorMessage = "Invalid credentials";
            cause = ce;
        } catch (Exception ge) {
            errorMessage = "Inernal Error Occurred";
            cause = ge;
        } finally {
            // Closing happens for both success and failure; a close failure is only logged, so it
            // cannot hide the operation's own outcome.
            if (swconn != null) {
                try {
                    swconn.close();
                } catch (Exception ex) {
                    LOGGER.warn("Exception while closing connection", ex);
                }
            }
        }

        // Single failure report for every catch branch above; errorMessage and cause were filled
        // by whichever catch ran.
        if (!isSuccess) {
            LOGGER.error("Bound Spectre IP address failed. Failed to connect the switch = {}[{}] due to error {} ",
                    cause, switchDto.getIpAddress(), switchDto.getVirtualFabricId(), errorMessage);
        }
    }


    /**
     * Asks getSouthBoundIpAdress first and falls back to findSourceAddress on IOException or a
     * null result. The
     * result is upper-cased and its IPv6 zone index is normalised.
     */
    private String findSourceAddressForSwitch(SwitchInfo switchDto) {
        String sourceAddress = null;
        LOGGER.debug("Finding the Address for the switch by establishing HTTP Socket connection");
        try {
            sourceAddress = getSouthBoundIpAdress(switchDto.getIpAddress(), DEFAULT_SOUTHBOUND_PORT);
        } catch (IOException exception) {
            LOGGER.error("Exception while getting preferred server IP address for switch {}", exception, switchDto.getIpAddress());
            sourceAddress = findSourceAddress(switchDto.getIpAddress());
        }
        if (sourceAddress == null) {
            sourceAddress = findSourceAddress(switchDto.getIpAddress());
        }
        sourceAddress = sourceAddress.toUpperCase();
        LOGGER.debug("Server-Switch Comm IP for Switch:{} is {}", switchDto.getIpAddress(), sourceAddress);
        sourceAddress = IPAddressUtil.fixZoneIndexForV6Ip(sourceAddress);
        return sourceAddress;
    }

    /**
     * Returns the server IP address used for southbound communication with switches.
     * Without a configured default network interface (or with profile 0) the address is read from
     * the TELEMETRY_STREAM_SERVER_IP environment variable, otherwise from that NIC profile.
     *
     * @param destinationAddress address of the switch
     * @param port southbound port
     * @return the server IP address, or null if it could not be determined
     */
    public static String getSouthBoundIpAdress(String destinationAddress, int port) throws IOException {
        // Starts as 0, meaning no profile chosen. It stays 0 when the property row is missing or
        // holds "0", and then the environment variable supplies the address.
        int nicIndex = ANY_PREFFERED_ADRS_ID;
        String serverIpAdrs = null;
        try {
            SystemPropertyMapper systemPropertyMapper = MapperConfig.getMapper(SystemPropertyMapper.class);
            SystemProperty defaultNetworkInterface = systemPropertyMapper.selectByPrimaryKey(DEFAULT_NETWORK_INTERFACE_PROP);
            if (defaultNetworkInterface != null) {
                // A non-numeric property value throws NumberFormatException, which the catch below
                // turns into a null return.
                nicIndex = Integer.parseInt(defaultNetworkInterface.getValue());
            }
            if (nicIndex == ANY_PREFFERED_ADRS_ID) {
                serverIpAdrs = System.getenv("TELEMETRY_STREAM_SERVER_IP");
            } else {
                // A profile id with no row returns null from getNicProfile, and the dereference
                // throws into the catch, again yielding null.
                NicProfile nicProfile = getNicProfile(nicIndex);
                serverIpAdrs = nicProfile.getIpAddress();
            }
        } catch (Exception de) {
            // IOException is declared, but every exception in this body is caught here, so callers
            // see a null result rather than an exception.
            LOGGER.error("Exception in getSouthBoundIpAdress : {}", de.getMessage());
        }
        return serverIpAdrs;
    }

    /**
     * Asks IPAddressUtil which local interface reaches the destination on port 22. Any exception
     * is swallowed and null is returned, leaving the caller to handle a missing address.
     */
    public static String findSourceAddress(String destination) {
        String sourceAddress = null;
        try {
            sourceAddress = IPAddressUtil.getSouthboundInterface(destination, DEFAULT_SOUTHBOUND_PORT, true);
        } catch (Exception e) {

        }
        return sourceAddress;
    }

    /**
     * Single profile by primary key, or null when none exists or the mapper call fails, which is
     * only logged.
     */
    public static NicProfile getNicProfile(int nicProfileId) {
        NicProfile nicProfile = null;
        try {
            NicProfileMapper nicProfileMapper = MapperConfig.getMapper(NicProfileMapper.class);
            nicProfile = nicProfileMapper.selectByPrimaryKey(nicProfileId);
        } catch (Exception de) {
            LOGGER.error("Exception in getNicProfile : {}", de.getMessage());
        }
        return nicProfile;
    }

    /**
     * Records the bind result under a lock on every fabric containing the switch. It writes the
     * VirtualSwitch row, reloads the switch, refreshes the cache, commits, then publishes.
     * Failures are logged, and the finally block always releases the lock.
     */
    private void updateVirtualSwitch(final SwitchInfo dto, short registrationFlag, int mode, String recipientAddress) {
        Set<Integer> fabricIds = null;
        try {
            fabricIds = DiscoverySwitchesCache.getAllFabricIds(dto.getId());
            String description = new StringBuilder("BindUnBindHandler for switch ").append(dto.getIpAddress())
                    .append("[").append(dto.getVirtualFabricId()).append("]").toString();
            // Lock and transaction cover the row update and the cache refresh, so they are
            // committed together.
            TransactionsUtil.lockAndStartTransaction(fabricIds, description);
            boolean isBoundSuccessful = false;
            if (mode == 1) {
                isBoundSuccessful = true;
            }
            VirtualSwitch virtualSwitch = new VirtualSwitch();
            virtualSwitch.setId(dto.getId());
            virtualSwitch.setGuid(dto.getGuid());
            if (isBoundSuccessful) {
                virtualSwitch.setBound((short) 1);
                virtualSwitch.setBoundBnaIpAddress(recipientAddress);
            } else {
                virtualSwitch.setBound((short) 0);
                virtualSwitch.setBoundBnaIpAddress("0.0.0.0");
            }
            VirtualSwitchMapper virtualSwitchDao = MapperConfig.getMapper(VirtualSwitchMapper.class);
            // Selective update writes only the fields set above (id, guid, bound flag, bound
            // address) and leaves the other columns as they are.
            virtualSwitchDao.updateByPrimaryKeySelective(virtualSwitch);
            // Reloaded after the update so the published message carries the fresh row, not the
            // caller's DTO.
            SwitchInfo sw = getUpdatedSwitch(dto.getId());
            LOGGER.debug("Initiating cache update by VIRTUAL_SWITCH : ID {} :GUID {} :NAME {}", virtualSwitch.getId(),
                    virtualSwitch.getGuid(), virtualSwitch.getName());
            CacheUpdateUtil.getInstance().updateCacheBySwitch(virtualSwitch.getGuid());
            TransactionsUtil.commitTransactionAndUnlock(fabricIds);
            // Sent only after the commit returned normally. If getUpdatedSwitch found no row, sw
            // is null and this line throws into the warning catch after the commit has already
            // happened.
            fcsJmsPublisher.send(new FCSMessage(FCSJmsConstants.Action.MODIFIED, FCSJmsConstants.Category.SWITCH_DISCOVERY,
                    FCSJmsConstants.ObjectType.SWITCH, FCSJmsConstants.ModelType.valueOf(sw.getModel().shortValue()), sw.getId(), false, sw));

        } catch (Exception exp) {
            LOGGER.warn("Failed to bind/unbind to switch = {} with registrationFlag {}, mode {}, recipientAddress {}",
                    exp, dto.getIpAddress(), registrationFlag, mode, recipientAddress);

        } finally {
            // Runs on both success and failure; on the failure path it is what releases the fabric
            // locks taken above.
            TransactionsUtil.closeTxAndUnlockSafely(fabricIds);
        }
    }


    /**
     * Fetches the switch row by id through an example query and returns the first match, or null
     * if none exists or the query fails.
     */
    private SwitchInfo getUpdatedSwitch(int switchId) {

        SwitchInfo switchDto = null;
        try {
            SwitchInfoMapper switchMapper = MapperConfig.getMapper(SwitchInfoMapper.class);
            SwitchInfoExample switchExample = new SwitchInfoExample();
            SwitchInfoExample.Criteria switchCriteria = switchExample.createCriteria();
            switchCriteria.andIdEqualTo(switchId);
            List<SwitchInfo> switchList = switchMapper.selectByExample(switchExample);
            if (switchList != null && !switchList.isEmpty()) {
                switchDto = switchList.get(0);
            }
        } catch (Exception e) {
            LOGGER.warn("DaoException while getting SNMP credentials: {}. Returning null  with reason {}", e.getMessage());
        }
        return switchDto;
    }

    /**
     * Linear scan over every NIC profile, stopping at the first whose address equals the switch's
     * bound address exactly, so the strings must match in case and format.
     */
    private boolean isSpectreIPAddress(String switchBoundedAddress) {
        boolean isIpPresent = false;
        List<NicProfile>  nicProfileList = getNicProfiles();
        for(NicProfile nicProfile: nicProfileList){
            if(nicProfile.getIpAddress().equals(switchBoundedAddress)){
                isIpPresent = true;
                break;
            }
        }
        return isIpPresent;
    }

    /**
     * Returns all NIC profiles using an empty example, meaning no criteria. Returns null if the
     * mapper call fails, which is logged at warn level.
     */
    public static List<NicProfile> getNicProfiles() {
        List<NicProfile> nicProfiles = null;
        try {
            NicProfileMapper nicProfileMapper = MapperConfig.getMapper(NicProfileMapper.class);
            nicProfiles = nicProfileMapper.selectByExample(new NicProfileExample());
        } catch (Exception de) {
            LOGGER.warn("Exception while getting NIC Profiles: {}. {}", de);
        }
        return nicProfiles;
    }

    /**
     * Bootstrap job started by load() on its own thread, so the 60-second wait does not block
     * startup.
     */
    private class DelayBoundUnBoundOnBootStrap implements Runnable {
        public DelayBoundUnBoundOnBootStrap(){
        }

        @Override
        public void run() {
            try{
                // Waits 60 seconds before querying. An interrupt during the wait lands in the
                // catch, and no switches are queued.
                Thread.sleep(60000);
                List<SwitchInfo> switchLst = getAllManagedSwitches();
                LOGGER.info("Binding Spectre application to all the AMPs/Streaming Enabled Switches during Spectre bootstrap for {} switches.", switchLst.size());
                // Every managed, monitored candidate gets a bind task, including switches already
                // bound here, which bindOrUnbindFromAmp resolves with a database update or no
                // action.
                for (SwitchInfo switchToMonitor : switchLst) {
                    BindUnBindAyncTask boundUnboundTask = new BindUnBindAyncTask(switchToMonitor, SWITCH_CREATED,SWITCH_CREATED);
                    executorService.execute(boundUnboundTask);
                }
            }catch (Exception e){
                LOGGER.error("Exception while scheduling during the boot strap",e);
            }

        }
    }

    /**
     * Assigned in load(); until then it is null.
     */
    public RawEventConsumer rawEventConsumer;


    @Override
    public void process(EventDetails eventDetails) {
        LOGGER.debug("Event received -> EventKey -> {}, CallhomeEvent -> {}, meId -> {}, eventCount -> {}", eventDetails.getEventKey(), eventDetails.getMeId(), eventDetails.getEventCount());
        SwitchInfoRepository switchesCache =
                PerfmonAppContextManager.getAppContext().getBean(SwitchInfoRepository.class);
        String oid = eventDetails.getTrapOID();
        // Only events with a blank or missing trap OID, or exactly SW_EVENT_TRAP_OID, are
        // examined; all others are ignored.
        if (oid == null || oid.trim().length() == 0 || oid.equals(SW_EVENT_TRAP_OID)) {
            LOGGER.debug("First look at message Id as oid is {}", oid);
            String eventMsgId = eventDetails.getMessageId();
            LOGGER.debug("BindUnBindJmsListener - EventDetailsInfo will be interpreted with msg id: {}", eventMsgId);

            // Substring match on the message id, so any id containing SW_UNBIND_RASLOG_ID triggers
            // the lookup.
            if (eventMsgId != null && eventMsgId.contains(SW_UNBIND_RASLOG_ID) ) {
                LOGGER.info("Recieved SW event with ID:{}. unbind if the device is already bound to the Spectre server", eventMsgId);
                final int meId = eventDetails.getMeId();
                List<Integer> meIds = new ArrayList<Integer>();
                meIds.add(meId);
                List<SwitchInfo> switchLst = switchesCache.findByManagedElementIdIn(meIds);
                // The managed-element id may match several rows; only the first is used, and an
                // empty or null list gives null.
                final SwitchInfo switchDto = switchLst != null && !switchLst.isEmpty() ? switchLst.get(0) : null;
                if (switchDto != null) {
                    LOGGER.info("Switch mode {} abd bound flag {} from EventDetailsInfo", switchDto.getSwitchMode(),switchDto.getBound());
                }
                // && binds tighter than ||, so this reads as analytics mode OR (in-range firmware
                // AND bound 1). For example, an analytics-mode switch with bound 0 still
                // qualifies, while an in-range switch in another mode with bound 0 does not.
                if (switchDto != null && (switchDto.getSwitchMode().shortValue() == ANALYTICS_MONITORING_MODE.shortValue() || version.isInRange(new Version(switchDto.getFirmwareVersion())) && switchDto.getBound() == 1)) {
                    Thread cliUnBindTask = new Thread(new Runnable() {
                        public void run() {
                            bindOrUnbindFromAmp(switchDto, ANY_PREFFERED_ADRS_ID, CLI_UNBIND);
                        }
                    }, new StringBuilder("SwitchCLI-UnbindTask").append(switchDto.getIpAddress()).append("-").append(switchDto.getVirtualFabricId()).toString());
                    // Started as its own thread rather than queued on the pool, so this unbind
                    // runs at once and does not wait behind pool work.
                    cliUnBindTask.start();
                }
            }

        }
    }

}
