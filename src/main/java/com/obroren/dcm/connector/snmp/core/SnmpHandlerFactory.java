package com.obroren.dcm.connector.snmp.core;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.snmp4j.smi.Address;
import org.snmp4j.smi.UdpAddress;

/**
 * The SnmpHandler factory will create and maintain
 * SnmpHandler unique to a particular IP address.
 */
public final class SnmpHandlerFactory {
    private static final Logger LOG = LoggerFactory.getLogger(SnmpHandlerFactory.class);
    /**
     * Map of Snmp handler objects corresponding to an Address.
     */
    private static Map<Address, SnmpHandler> addrHandlerMap = new HashMap<Address, SnmpHandler>();
    private static Address defaultAddress = new UdpAddress("0.0.0.0/0");

    private SnmpHandlerFactory() {
    }

    /**
     * Initializes SnmpHandler instance for a given Address.
     * @param address
     * @return SnmpHandler
     * @throws IOException
     */
    public static synchronized SnmpHandler initHandler(Address address) throws IOException {
        return getHandler(address);
    }

    /**
     * Initializes SnmpHandler instance as default.
     * @return SnmpHandler
     * @throws IOException
     */
    public static synchronized SnmpHandler initHandler() throws IOException {
        return getHandler(defaultAddress);
    }

    /**
     * Checks if the SnmpHandler map has the entry corresponding to the given address
     * Returns the SnmpHandler if the entry is present.
     * Else instantiates a new SnmpHandler instance corresponding to the given address.
     * The new entry is added to the SnmpHandler map.
     * @param address
     * @return SnmpHandler
     * @throws IOException
     */
    private static synchronized SnmpHandler getHandler(Address address) throws IOException {
        SnmpHandler snmpHandler;
        // Handlers are cached per address, so all callers for one address share one transport and
        // its owner count.
        if (addrHandlerMap.containsKey(address)) {
            snmpHandler = addrHandlerMap.get(address);
            // When the transport is already listening, the caller becomes one more owner. When it
            // is stopped, listenTransport reopens it only if the count is 0.
            if (snmpHandler.isListening()) {
                snmpHandler.incrementTransportUsage();
            } else {
                snmpHandler.listenTransport();
            }
        } else {
            snmpHandler = new SnmpHandler(address);
            addrHandlerMap.put(address, snmpHandler);
            // The constructor already listens, so the first owner is counted here.
            snmpHandler.incrementTransportUsage();
        }

        return snmpHandler;
    }
    
    /**
     * This closes the shared Snmp session for all handlers while the cached handlers stay in the
     * map.
     */
    public static void CloseSnmp() throws IOException{
        LOG.info("Closing SNMP...");
        SnmpHandler.closeSnmp();
    }
}
