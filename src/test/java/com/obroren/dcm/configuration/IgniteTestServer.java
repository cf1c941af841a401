package com.obroren.dcm.configuration;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.apache.ignite.Ignite;
import org.apache.ignite.Ignition;

/**
 * Test support: starts the program's Ignite server node in this JVM, from the shipped ignite-server-conf.xml,
 * once per JVM. Discovery runs on 127.0.0.1 on a free port picked here, handed to the server and to the
 * program's client node (ignite-client-conf.xml) through the system properties ignite.discovery.port and
 * ignite.discovery.addresses, so tests running side by side never join each other's cluster.
 * Call {@link #start()} before the Spring context of the program starts (e.g. in a @BeforeClass).
 */
public final class IgniteTestServer
{
    private static Ignite server;

    private IgniteTestServer()
    {
    }

    /**
     * Synchronized together with the null check, so callers in one JVM start a single node and
     * share it.
     */
    public static synchronized Ignite start()
    {
        if (server == null)
        {
            int port = freePort();
            // The properties must be set before Ignition.start reads the XML configuration that
            // uses them.
            System.setProperty("IGNITE_UPDATE_NOTIFIER", "false");
            System.setProperty("ignite.discovery.port", String.valueOf(port));
            System.setProperty("ignite.discovery.addresses", "127.0.0.1:" + port);
            server = Ignition.start(IgniteTestServer.class.getResource("/ignite-server-conf.xml"));
        }
        return server;
    }

    private static int freePort()
    {
        // Bound to loopback only. The socket closes on return, freeing the port for the node to
        // bind.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")))
        {
            return socket.getLocalPort();
        }
        catch (IOException e)
        {
            // Unchecked, so start() needs no throws clause.
            throw new IllegalStateException("No free port for Ignite discovery", e);
        }
    }
}
