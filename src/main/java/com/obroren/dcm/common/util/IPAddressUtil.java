package com.obroren.dcm.common.util;

import com.google.common.net.InetAddresses;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * IPv4/IPv6 address helpers: literal and CIDR checks, formatting for URLs and keys, name
 * resolution and the local address that reaches a host.
 */
public final class IPAddressUtil {

    /** Timeout of the TCP connect used to find the southbound interface, in milliseconds. */
    private static final int CONNECT_TIMEOUT = 5000;

    private IPAddressUtil() {
    }

    /**
     * @return true for an IPv4 or IPv6 literal, or a host name that resolves
     */
    public static boolean isValidAddress(String address) {
        // A null or blank string is rejected before any lookup. Any other non-literal text goes to
        // name resolution, so the call can block on DNS.
        if (address == null || address.trim().length() == 0) {
            return false;
        }
        if (isIPv4LiteralAddress(address) || isIPv6LiteralAddress(address)) {
            return true;
        }
        try {
            InetAddress.getByName(address);
            return true;
        } catch (UnknownHostException e) {
            return false;
        }
    }

    /**
     * @return the IP address the host name resolves to (a literal is returned as given)
     */
    public static String getIPAddressByHostName(String hostName) throws UnknownHostException {
        // A literal comes back exactly as written, not in canonical form, and an IPv6 literal
        // keeps its zone index.
        if (isIPv4LiteralAddress(hostName) || isIPv6LiteralAddress(hostName)) {
            return hostName;
        }
        return InetAddress.getByName(hostName).getHostAddress();
    }

    public static boolean isIPv4LiteralAddress(String address) {
        return address != null && address.indexOf(':') < 0 && InetAddresses.isInetAddress(address);
    }

    /**
     * An IPv6 literal, with or without a zone index ("fe80::1%eth0"), without brackets.
     */
    public static boolean isIPv6LiteralAddress(String address) {
        if (address == null || address.indexOf(':') < 0) {
            return false;
        }
        // Only the part before the first '%' is checked, so any zone text passes, e.g.
        // "fe80::1%x".
        String withoutZone = stripZoneIndex(address);
        // A colon form that the library parses to an IPv4 address does not count as IPv6.
        return InetAddresses.isInetAddress(withoutZone) && InetAddresses.forString(withoutZone) instanceof Inet6Address;
    }

    /** "a.b.c.d/n" with n from 0 to 32. */
    public static boolean isIPv4CIDRAddress(String address) {
        return isCIDRAddress(address, false);
    }

    /** "ipv6/n" with n from 0 to 128. */
    public static boolean isIPv6CIDRAddress(String address) {
        return isCIDRAddress(address, true);
    }

    private static boolean isCIDRAddress(String address, boolean ipv6) {
        if (address == null) {
            return false;
        }
        int slash = address.indexOf('/');
        if (slash < 0 || slash != address.lastIndexOf('/')) {
            return false;
        }
        String ip = address.substring(0, slash);
        int prefix;
        try {
            // An empty prefix fails to parse and gives false. parseInt also takes a sign, so "/+8"
            // passes and "/-1" fails the range check.
            prefix = Integer.parseInt(address.substring(slash + 1));
        } catch (NumberFormatException e) {
            return false;
        }
        if (ipv6) {
            // The IPv6 part may carry a zone index because the literal test strips it, so
            // "fe80::%eth0/64" passes.
            return isIPv6LiteralAddress(ip) && prefix >= 0 && prefix <= 128;
        }
        return isIPv4LiteralAddress(ip) && prefix >= 0 && prefix <= 32;
    }

    /**
     * Puts an IPv6 literal in square brackets, as a URL's host needs; anything else is returned as
     * given.
     */
    public static String formatIPforURL(String address) {
        if (isIPv6LiteralAddress(address)) {
            // The zone index goes inside the brackets as written: "fe80::1%eth0" becomes
            // "[fe80::1%eth0]".
            return "[" + address + "]";
        }
        return address;
    }

    /**
     * Writes an address literal in one canonical form (IPv6 compressed, lower case, zone index
     * kept), so that different texts of the same address compare equal. Anything that is not a
     * literal is returned as given.
     */
    public static String formatIpAddress(String address) {
        if (isIPv4LiteralAddress(address)) {
            return InetAddresses.toAddrString(InetAddresses.forString(address));
        }
        if (isIPv6LiteralAddress(address)) {
            // The zone text, '%' included, is cut off before formatting and appended unchanged:
            // "FE80:0::1%eth0" becomes "fe80::1%eth0".
            int zone = address.indexOf('%');
            String zoneIndex = zone < 0 ? "" : address.substring(zone);
            return InetAddresses.toAddrString(InetAddresses.forString(stripZoneIndex(address))) + zoneIndex;
        }
        return address;
    }

    /**
     * @param address 4 (IPv4) or 16 (IPv6) bytes in network order
     * @return the address as text
     */
    public static String formatIpAddress(byte[] address) {
        try {
            // An array whose length is not 4 or 16 makes getByAddress throw, and that is reported
            // as IllegalArgumentException.
            return InetAddresses.toAddrString(InetAddress.getByAddress(address));
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("Not an IP address of 4 or 16 bytes", e);
        }
    }

    /**
     * Finds the local address this machine uses to reach the given host and port.
     *
     * @param udp true: the route is read by connecting a datagram socket, which sends nothing;
     *            false: a TCP connection to host:port is opened and closed
     * @return the local address (an IPv6 link-local one carries its zone index)
     */
    public static String getSouthboundInterface(String host, int port, boolean udp) throws IOException {
        InetAddress local;
        if (udp) {
            try (DatagramSocket socket = new DatagramSocket()) {
                // Connecting a datagram socket sends no packet. It only fixes the route, and with
                // it the local address. A host that cannot be resolved throws
                // UnknownHostException.
                socket.connect(new InetSocketAddress(InetAddress.getByName(host), port));
                local = socket.getLocalAddress();
            }
        } else {
            try (Socket socket = new Socket()) {
                // Blocks for at most CONNECT_TIMEOUT (5000 ms), then throws
                // SocketTimeoutException. The socket closes as soon as the local address has been
                // read.
                socket.connect(new InetSocketAddress(InetAddress.getByName(host), port), CONNECT_TIMEOUT);
                local = socket.getLocalAddress();
            }
        }
        // A socket with no route reports the wildcard address, which counts as no interface.
        if (local == null || local.isAnyLocalAddress()) {
            throw new SocketException("No local interface routes to " + host);
        }
        return local.getHostAddress();
    }

    /**
     * Gives an IPv6 address's zone index the name of the local interface it stands for, whatever
     * its case (an upper-cased "FE80::1%ETH0" becomes "FE80::1%eth0"). A numeric zone index, an
     * unknown interface name and an IPv4 address are returned as given.
     */
    public static String fixZoneIndexForV6Ip(String address) {
        if (address == null) {
            return null;
        }
        int zone = address.indexOf('%');
        if (zone < 0 || !isIPv6LiteralAddress(address)) {
            return address;
        }
        String zoneIndex = address.substring(zone + 1);
        try {
            for (NetworkInterface nwIf : java.util.Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Names match ignoring case and the first match wins. That interface's own
                // spelling replaces the zone text.
                if (nwIf.getName().equalsIgnoreCase(zoneIndex)) {
                    return address.substring(0, zone + 1) + nwIf.getName();
                }
            }
        } catch (SocketException e) {
            // interfaces cannot be listed: keep the address as given
        }
        return address;
    }

    private static String stripZoneIndex(String address) {
        int zone = address.indexOf('%');
        return zone < 0 ? address : address.substring(0, zone);
    }
}
