/*
 * Builds and submits ad-hoc collection jobs that rediscover a list of switches.
 * scheduleRediscovery turns each SwitchInfo into a NetworkDevice through
 * createNetworkDeviceForDiscovery and hands it to the CollectionJobSink singleton. Each device
 * carries a FabricDiscoveryRequest as associated information, filled with the switch address,
 * paired login name and password lists, SNMP credentials from IgnitePersistenceManager, and flags
 * marking it as an automatic rediscovery with automatic SNMP setup off.
 */
package com.obroren.dcm.san.util;

import com.obroren.dcm.collection.core.CollectionJobSink;
import com.obroren.dcm.domain.model.sw.SnmpCredentials;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.probe.model.DeviceTypeConstants;
import com.obroren.dcm.probe.model.NetworkDevice;
import com.obroren.dcm.san.cache.IgnitePersistenceManager;
import com.obroren.dcm.san.model.FabricDiscoveryRequest;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.security.CryptoUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class to facilitate rediscovering SAN devices<br/>
 *
 */
public class RediscoveryUtil {
    private static final Logger LOG = LoggerFactory
            .getLogger(RediscoveryUtil.class.getName());

    /**
     * <p>
     * Schedule an ad-hoc collection for the fabric devices given the fabric
     * switches and devices
     * </p>
     *
     * @param switches
     * @param shouldRetry
     */
    public static void scheduleRediscovery(List<SwitchInfo> switches, boolean shouldRetry) {
        LOG.debug("Scheduling discovery time collection for switches {0}", switches);
        // A null list schedules nothing; an empty list loops zero times.
        if (switches != null) {
            // The set holds one collector class name, so every job scheduled below runs only that
            // collector.
            Collection<String> collectors = new HashSet<String>();
            collectors.add("com.obroren.dcm.san.collection.FabricCollector");
            CollectionJobSink collectionJobSink = CollectionJobSink.getInstance();
            for (SwitchInfo swtch : switches) {
                NetworkDevice networkDevice = createNetworkDeviceForDiscovery(swtch, shouldRetry);
                LOG.info("Submitting discovery of device {0}", networkDevice.getDomainName());
                collectionJobSink.scheduleEventBasedCollection(networkDevice, collectors, true);
            }
        }
    }

    /**
     * @param swtch
     * @param shouldRetry 
     * @return
     */
    private static NetworkDevice createNetworkDeviceForDiscovery(SwitchInfo swtch, boolean shouldRetry) {
        LOG.debug("Creating NetworkDevice for switch {0}", swtch.getIpAddress());
        // The device is keyed by the switch IP address; the flags below mark it as a Obroren VDX
        // device outside SAN discovery.
        NetworkDevice networkDevice = new NetworkDevice(swtch.getIpAddress());
        networkDevice.setType(DeviceTypeConstants.DeviceType.OBROREN);
        networkDevice.setVdxDevice(true);
        networkDevice.setSanDiscovery(false);
        networkDevice.setShouldRetry(shouldRetry);
        LOG.debug("Set the default values in NetworkDevice");
        FabricDiscoveryRequest request = new FabricDiscoveryRequest();
        request.setAutoRediscovery(true);
        // Short 0 turns automatic SNMP off for this request, overriding the request's default of
        // 1.
        request.setAutoSnmpEnabled((short)0);
        request.setIpOrName(swtch.getIpAddress());
        List<String> userNames = new ArrayList<String>();
        List<String> passwords = new ArrayList<String>();
        /*
         * Use the username and password stored in the switch record, if a password is configured
         */
        String pass = null;
        // A decryption failure is logged and leaves pass null, so the switch record's credentials
        // are skipped and only the other lists or the defaults apply.
        try {
            pass = CryptoUtil.decrypt(swtch.getPassword());
        } catch (Exception e) {
            LOG.warn("Unable to decrypt the password", e);
        }
        // The stored username is added only when a non-blank password was added, so a name at
        // index i belongs with the password at index i.
        if(null != pass && !(pass.trim().isEmpty())) {
            passwords.add(pass);
            String userName = swtch.getUserName();
            if(null != userName && !(userName.trim().isEmpty())) {
                userNames.add(userName);
            }
        }
        List<String> loginUserNames = new ArrayList<>();
        List<String> loginPasswords = new ArrayList<>();
        if(loginUserNames != null) {
            LOG.debug("Size of username list in global settings: {0}", loginUserNames.size());
            userNames.addAll(loginUserNames);
        }
        if(loginPasswords != null) {
            LOG.debug("Size of password list in global settings: {0}", loginPasswords.size());
            passwords.addAll(loginPasswords);
        }
        /* Removing the username password pairs whose username is empty */
        Iterator<String> passwordIter = passwords.iterator();
        Iterator<String> usernameIter = userNames.iterator();
        while(usernameIter.hasNext()) {
            passwordIter.next();
            String user = usernameIter.next();
            if(null != user && (user.trim().isEmpty())) {
                LOG.debug("One of the globalSettings username is null or empty , so skipping that user account");
                usernameIter.remove();
                passwordIter.remove();
            }
        }
        // With at least one name, the single swUserName is cleared so the list is used instead;
        // otherwise a fixed default name goes in the single field.
        if(!(userNames.isEmpty())) {
            LOG.debug("Setting the username list of size {0} in request", userNames.size());
            request.setSwUserNames(userNames);
            request.setSwUserName(null); // Do not set the sw user name so it uses the swUserNames
        } else {
            LOG.debug("No username available in global settings or switch record so using default username");
            request.setSwUserName("admin");
        }
        try {
            // Passwords are re-encrypted one by one in list order, keeping the pairing with
            // userNames. An encryption exception is logged and skips setSwPasswords or
            // setSwPassword, so the request then carries no password.
            if(!(passwords.isEmpty())) {
                List<String> encryptedPasswords = new ArrayList<String>();
                for(String password: passwords) {
                    encryptedPasswords.add(CryptoUtil.encrypt(password));
                }
                LOG.debug("Setting the password list of size {0} in request", encryptedPasswords.size());
                request.setSwPasswords(encryptedPasswords);
            } else {
                LOG.debug("No passwords available in global settings or switch record so using default password");
                request.setSwPassword(CryptoUtil.encrypt("password"));
            }
        } catch (Exception e) {
            LOG.warn("Exception while encrypting the password", e);
        }
        // Credentials stored for this switch id take precedence; when none exist, a named default
        // set is used.
        SnmpCredentials creds = IgnitePersistenceManager.getInstance().getSnmpCredentials(swtch.getId());
        if (creds == null){
            creds = IgnitePersistenceManager.getDefaultSnmpCredentials("defaultv3_nonvf");
        }
        request.setSnmpCredentials(creds);
        request.setEfcmUserName("Administrator");
        request.setVfid(-1);
        LOG.debug("Setting the FabricDiscoveryRequest as associated information in network device");
        // The request travels with the device into the job sink as its associated information.
        networkDevice.setAssociatedInformation(request);
        return networkDevice;
    }
}
