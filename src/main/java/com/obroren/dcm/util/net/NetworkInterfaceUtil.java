package com.obroren.dcm.util.net;

import java.io.Serializable;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * <p/>
 * The <code>NetworkInterfaceUtil</code> provides utility methods for
 * retrieving the addresses of the network interfaces on the local machine.
 * </p>
 */
public final class NetworkInterfaceUtil {

    /**
     * Returns a list of network interface addresses, including loopback
     * addresses.
     *
     * @return a list of <code>NetworkInterfaceAddress</code> objects.
     * @throws SocketException if an I/O error occurs.
     */
    public static List<NetworkInterfaceAddress> getNetworkInterfaceAddresses() throws SocketException {
        // Loopback addresses are included by default.
        return getNetworkInterfaceAddresses(true);
    }

    /**
     * Returns a list of network interface addresses. Link-local addresses
     * are always skipped.
     *
     * @param includeLoopback if {@code true}, include the loopback addresses
     * (ex. <code>127.0.0.1</code>) in the results.
     * @return a list of <code>NetworkInterfaceAddress</code> objects.
     * @throws SocketException if an I/O error occurs.
     */
    public static List<NetworkInterfaceAddress> getNetworkInterfaceAddresses(boolean includeLoopback)
            throws SocketException {
        List<NetworkInterfaceAddress> nwIfAddresses = new ArrayList<NetworkInterfaceAddress>();

        Enumeration<NetworkInterface> nwIfs = NetworkInterface.getNetworkInterfaces();

        for (NetworkInterface nwIf : Collections.list(nwIfs)) {
            // An interface can have several addresses, for example one IPv4 and several IPv6. Each
            // one yields its own entry.
            List<InterfaceAddress> interfaceAddresses = nwIf.getInterfaceAddresses();
            for (InterfaceAddress addr : interfaceAddresses) {
                // Null entries are skipped.
                if (addr != null) {
                    InetAddress address = addr.getAddress();
                    // Anything that is not an Inet6Address counts as IPv4.
                    NetworkInterfaceAddress.AddressType addressType = NetworkInterfaceAddress.AddressType.IPV4;
                    if (address instanceof Inet6Address) {
                        addressType = NetworkInterfaceAddress.AddressType.IPV6;
                    }
                    // Link-local addresses such as 169.254.x.x or fe80:: are always dropped,
                    // whatever the value of includeLoopback.
                    if ((address.isLoopbackAddress() && !includeLoopback) || address.isLinkLocalAddress()) {
                        continue;
                    }
                    String hostAddress = addr.getAddress().getHostAddress();
                    String name = nwIf.getName() + "/" + hostAddress;
                    short networkPrefixLength = addr.getNetworkPrefixLength();
                    nwIfAddresses.add(new NetworkInterfaceAddress(name, hostAddress, networkPrefixLength, addressType));
                }
            }
        }
        return nwIfAddresses;
    }

    /*
     * Defines a data transfer object for NetworkInterface addresses.
     */
    public static class NetworkInterfaceAddress implements Serializable {

        public enum AddressType {
            IPV4, IPV6
        }

        private static final long serialVersionUID = 1L;
        private String name;
        private String address;
        private short networkPrefixLength;
        /**
         * A bean built with the no-argument constructor starts as IPV4 until the setter changes
         * it.
         */
        private AddressType addressType = AddressType.IPV4;

        /**
         * Allows an empty instance to be created and then filled through the setters.
         */
        public NetworkInterfaceAddress() {
            // noop
        }

        public NetworkInterfaceAddress(String name, String address, short networkPrefixLength,
                AddressType addressType) {
            this.name = name;
            this.address = address;
            this.networkPrefixLength = networkPrefixLength;
            this.addressType = addressType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public short getNetworkPrefixLength() {
            return networkPrefixLength;
        }

        public void setNetworkPrefixLength(short networkPrefixLength) {
            this.networkPrefixLength = networkPrefixLength;
        }

        public AddressType getAddressType() {
            return addressType;
        }

        public void setAddressType(AddressType addressType) {
            this.addressType = addressType;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(NetworkInterfaceAddress.class.getName()).append(": ");
            sb.append("name='").append(name).append("', ");
            sb.append("address='").append(address).append("', ");
            sb.append("networkPrefixLength='").append(networkPrefixLength).append("', ");
            sb.append("addressType='").append(addressType.toString()).append("'");
            return sb.toString();
        }

    }

}
