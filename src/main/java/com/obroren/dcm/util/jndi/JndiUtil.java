/*
 * Builds JNDI environment Properties for EJB client lookups and JMS naming connections, plus a JMX
 * service URL, from process-wide static settings. A static block seeds these settings from system
 * properties: the TLS protocol and the provider hosts, and, when running as the monitoring
 * service, the DCM port, principal and decrypted credential. Synchronized setters can then
 * override hosts, ports and credentials. There are three host/port pairs: the general provider,
 * the monitor provider and the DCM provider. A per-thread ServiceType, read by getEnvironment and
 * getJmsEnvironment, chooses which pair to use, or an in-VM local environment when the type is
 * DEFAULT and a bind address property is set.
 */
package com.obroren.dcm.util.jndi;

import com.obroren.dcm.common.util.IPAddressUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.security.PbeEncryptionUtil;

import java.net.InetAddress;
import java.util.Properties;

import javax.naming.Context;

public class JndiUtil {

    /**
     * Default EJB invocation timeout; copied into invocationTimeout and written as
     * invocation.timeout by getRemoteEnvironment.
     */
    private static final String DEFAULT_EJB3_TIMEOUT = "600000";
    /**
     * Default connection timeout; written as the default connection's connect.timeout property.
     */
    private static final String DEFAULT_CONNECT_TIMEOUT = "30000";

    public static final String SERVER_BIND_ADDRESS = "jboss.bind.address";
    public static final String REMOTE_NAMING_CONTEXT_FACTORY ="org.jboss.naming.remote.client.InitialContextFactory";
    public static final String LOCAL_NAMING_CONTEXT_FACTORY ="org.jboss.as.naming.InitialContextFactory";
    public static final String URL_PKG_PREFIXES = "org.jboss.ejb.client.naming";



    private static final String DEFAULT_SSL_PROTOCOL = "TLSv1.2";

    /**
     * Name of the single remote connection; every per-connection key built in getRemoteEnvironment
     * embeds it, e.g. remote.connection.default.host.
     */
    private static final String CONNECTION_NAME = "default";
    private static final String ENDPOINT_NAME = "client";

    /**
     * Read once at class load and compared with MONITORING_SERVICE to decide whether the static
     * block sets up monitoring-service credentials.
     */
    private static final String SERVER_NAME = System.getProperty("server.name", "");
    private static final String MONITORING_SERVICE = "monitor";

    /**
     * General provider endpoint, used by getRemoteEnvironment(), getRemoteJmsEnvironment() and
     * getJMXServiceURL(); the static block replaces this host at class load.
     */
    private static String providerHost = "localhost";
    private static int providerPort = 4447;
    /**
     * Taken from the integer system property jboss.management.native.port, or the literal default
     * when that property is absent or not a valid integer.
     */
    private static int jmxPort = Integer.getInteger("jboss.management.native.port", 9999);
    /**
     * Both start null and are written into every remote EJB and JMS environment, so they must be
     * set before those environments are built.
     */
    private static String principal = null;
    private static String credentials = null;

    /**
     * Optional; added to environments only when non-null.
     */
    private static String trustManagerClass = null;
    private static String sslProtocol = DEFAULT_SSL_PROTOCOL;
    /**
     * When true, remote EJB environments ask for a scoped client context.
     */
    private static boolean scopedEJB = true;
    private static String connectionTimeout = DEFAULT_CONNECT_TIMEOUT;
    private static String invocationTimeout = DEFAULT_EJB3_TIMEOUT;


    // Two different service providers:
    // 1. DCM
    // 2. Monitor SVC
    private static String monitorProviderHost = "localhost";
    private static int monitorProviderPort = 4448;

    private static String dcmProviderHost = "localhost" ;
    private static int dcmProviderPort = 4447;

    public static enum ServiceType {
        DCM,
        MONITOR,
        DEFAULT};

        /*
	 * Hold the context lookup mode explicitly, per thread.  Service providers must ensure context is
	 * initialized appropriately after setting/resetting initial service type.
         */
        private static ThreadLocal<ServiceType> serviceType = new ThreadLocal<>();

        private static Logger log = LoggerFactory.getLogger(JndiUtil.class);

        static {
            // Any exception in this block, such as a failed local host lookup or a missing or
            // non-numeric port property in the monitoring branch, is logged as a warning and the
            // steps after it are skipped.
            try {

                // An absent tls.protocol.version property yields null here, which the next line
                // replaces with the default.
                sslProtocol = System.getProperty("tls.protocol.version");

                sslProtocol = (sslProtocol == null)? DEFAULT_SSL_PROTOCOL: sslProtocol;

                log.info("TLS Protocol version - {0}" , sslProtocol);

                final String address = System.getProperty("jboss.bind.address");
                // A specific bind address is used directly, bracketed if IPv6; an unset or
                // wildcard bind address falls back to this machine's host name.
                providerHost = (address != null && !address.equals("0.0.0.0")) ? formatIPforURL(address) : InetAddress.getLocalHost().getHostName();

                /*
		 * Set DCM provider host/port to be same as SVC Provider..
                 */
                monitorProviderHost = providerHost;
                // The DCM and monitor providers start on the general provider's host, while their
                // ports keep their own defaults unless changed.
                dcmProviderHost = providerHost;

                // Monitor service
                if(isMonitoringService()) {
                    // Reached only when server.name names the monitoring service: the DCM port
                    // comes from a system property, the principal is fixed, and the credential is
                    // the PbeEncryptionUtil-decrypted form of another property.
                    setDcmProviderPort(Integer.parseInt(System.getProperty("dcm.system.property.jboss.remoting.connector.port")));
                    setPrincipal("dcmmonserver");
                    final String encryptedPass = System.getProperty("dcm.system.property.dcm.appclient.password");
                    final String appclientPassword = PbeEncryptionUtil.decrypt(encryptedPass);
                    setCredential(appclientPassword);
                }

                // Only the thread that runs class initialization gets this value; other threads
                // start with none, which getServiceType also reports as DEFAULT.
                serviceType.set(ServiceType.DEFAULT);
            } catch (final Exception e) {
                log.warn("Bind address is null or 0.0.0.0. Host name retrieval operation failed", e);
            }
        }

        /**
         * Static-only utility; not instantiable.
         */
        private JndiUtil() {
        }

        /**
	 * Provider configuration.
	 *
	 * @param host DCM Provider host name
	 * @param port DCM EJB port
	 */
        public static synchronized void setProviderInfo(final String host, final int port) {
            // The host passes through formatIPforURL so that an IPv6 literal is stored bracketed,
            // ready for the URLs and connection keys built later; every host setter does the same.
            providerHost = formatIPforURL(host);
            providerPort = port;
        }

        /**
	 * Update provider host
	 * @param host DCM provider host name
	 */
        public static synchronized void setProviderHost(final String host) {
            providerHost = formatIPforURL(host);
        }

        /**
	 * Provider host.
	 *
	 * @return the provider host
	 */
        public static String getProviderHost() {
            return providerHost;
        }

        /**
	 * Update DCM provider port.
	 * @param port
	 */
        public static synchronized void setProviderPort(final int port) {
            providerPort = port;
        }

        public static int getProviderPort() {
            return providerPort;
        }

        /**
	 * Monitor provider configuration.
	 *
	 * @param host MR Provider host name
	 * @param port MR EJB port
	 */
        public static synchronized void setMonitorProviderInfo(final String host, final int port) {
            // Takes effect in environments built while the calling thread's ServiceType is
            // MONITOR.
            monitorProviderHost = formatIPforURL(host);
            monitorProviderPort = port;
        }

        /**
	 * Update MR provider host
	 * @param host MR provider host name
	 */
        public static synchronized void setMonitorProviderHost(final String host) {
            monitorProviderHost= formatIPforURL(host);
        }

        /**
	 * Monitor provider host.
	 *
	 * @return the Monitor provider host
	 */
        public static String getMonitorProviderHost() {
            return monitorProviderHost;
        }

        /**
	 * Update MR provider port.
	 * @param port
	 */
        public static synchronized void setMonitorProviderPort(final int port) {
            monitorProviderPort = port;
        }

        public static int getMonitorProviderPort() {
            return monitorProviderPort;
        }

        /**
	 * Set DCM provider info
	 */
        public static synchronized void setDcmProviderInfo(final String host, final int port) {
            // Takes effect in environments built while the calling thread's ServiceType is DCM.
            dcmProviderHost = formatIPforURL(host);
            dcmProviderPort = port;
        }

        /**
	 * Update DCM host name
	 * @param host
	 */
        public static synchronized void setDcmProviderHost(final String host) {
            dcmProviderHost = formatIPforURL(host);
        }

        public static String getDcmProviderHost() {
            return dcmProviderHost;
        }

        /**
	 * Update DCM provider port
	 * @param port
	 */
        public static synchronized void setDcmProviderPort(final int port) {
            dcmProviderPort = port;
        }

        public static int getDcmProviderPort() {
            return dcmProviderPort;
        }

        /**
	 * Set the principal used in the environment.
	 * @param principal
	 */
        public static synchronized void setPrincipal(final String principal) {
            JndiUtil.principal = principal;
        }

        /**
	 * Prepare the credentials (e.g. password) used with the authentication mechanism.
	 * @param credential
	 */
        public static synchronized void setCredential(final String credential) {
            // Stored as given and copied unchanged into environments; the static block's
            // monitoring branch passes an already-decrypted value.
            JndiUtil.credentials = credential;
        }

        /**
	 * Get connect time out string
	 *
	 * @return
	 */
        public static String getConnectionTimeout() {
            return connectionTimeout;
        }
        /**
	 * Update connect time out
	 */
        public static void setConnectionTimeout(final String connectionTimeout) {
            // Written into connection properties by getRemoteEnvironment; Properties rejects null
            // values, so pass a non-null string.
            JndiUtil.connectionTimeout = connectionTimeout;
        }

        /**
	 * Get invocation time out string
	 *
	 * @return
	 */
        public static String getInvocationTimeout() {
            return invocationTimeout;
        }
        /**
	 * Update invocation time out
	 */
        public static void setInvocationTimeout(final String invocationTimeout) {
            // Written as invocation.timeout; must be non-null for the same reason as the
            // connection timeout.
            JndiUtil.invocationTimeout = invocationTimeout;
        }

        /**
	 * Whether scoped ejb is enabled
	 *
	 * @return
	 */
        public static boolean isScopedEJB() {
            return JndiUtil.scopedEJB;
        }

        /**
	 * Enable scoped ejb capability
	 * @param enabled
	 */
        public static void setScopedEJB(final boolean enabled) {
            // Read on each getRemoteEnvironment call, so it affects only environments built
            // afterwards.
            JndiUtil.scopedEJB = enabled;
        }

        /**
	 * Fetch trust manager class for ejb connection.
	 *
	 * @return
	 */
        public static String getTrustManagerClass() {
            return trustManagerClass;
        }

        /**
	 * Update trust manager
	 * @param trustManagerClass
	 */
        public static void setTrustManagerClass(final String trustManagerClass) {
            // Setting null drops the trust manager entry from environments built afterwards.
            JndiUtil.trustManagerClass = trustManagerClass;
        }

        /**
	 * Fetch ssl protocol for ejb connections
	 *
	 * @return
	 */
        public static String getSslProtocol() {
            return sslProtocol;
        }

        /**
	 * Update ssl protocol
	 * @param sslProtocol
	 */
        public static void setSslProtocol(final String sslProtocol) {
            // Used as SSL_PROTOCOL in both the EJB and JMS environments, so it must be non-null
            // when those are built.
            JndiUtil.sslProtocol = sslProtocol;
        }

        /**
	 * Fetch Jmx port
	 *
	 * @return
	 */
        public static int getJmxPort() {
            return jmxPort;
        }

        /**
	 * Update jmx port
	 * @param jmxPort
	 */
        public static void setJmxPort(final int jmxPort) {
            JndiUtil.jmxPort = jmxPort;
        }

        /**
	 * Get VM Environment.  Environment depends on whether it is local or remote
	 * @return
	 */
        public static Properties getEnvironment() {
            log.debug("SERVER_BIND_ADDRESS is set to :{0}",System.getProperty(SERVER_BIND_ADDRESS));
            Properties environment = null;
            // Dispatches on this thread's ServiceType. DEFAULT picks the local environment or the
            // general remote one, depending on whether the bind address property is set. MONITOR
            // and DCM always build remote environments for their own host and port. getServiceType
            // never returns null, so one branch always runs and the result is non-null.
            if (getServiceType() == ServiceType.DEFAULT) {
                if (System.getProperty(SERVER_BIND_ADDRESS) != null) {
                    /**
		     * Running inside the server, so lookup locally
		     */
                    log.debug("In VM lookup requested, so return local environment");
                    environment = getLocalEnvironment();
                } else {
                    /**
		     * Lookup remotely
		     */
                    log.debug("Default remote VM lookup requested, so return default environment which is of DCM");
                    environment = getRemoteEnvironment();
                }
            } else if (getServiceType() == ServiceType.MONITOR){
                log.debug("Monitor remote VM lookup requested, so return monitor remote environment");
                environment = getMonitorRemoteEnvironment();
            } else if (getServiceType() == ServiceType.DCM) {
                log.debug("DCM remote VM lookup requested, so return monitor remote environment");
                environment = getDcmRemoteEnvironment();
            }

            return environment;
        }

        /**
	 * Prepare the initial context for lookup request.
	 *
	 * @return
	 */
        public static Properties getRemoteEnvironment() {
            return getRemoteEnvironment(providerHost, providerPort);
        }


        public static Properties getRemoteEnvironment(final String providerHost,final int providerPort) {
            final Properties environment = new Properties();

            // Stored as a Boolean object, unlike the string values below.
            if(scopedEJB) {
                environment.put("org.jboss.ejb.client.scoped.context", true);
            }

            environment.put("remote.connection.default.protocol", "remote");

            environment.put("java.naming.factory.url.pkgs", "org.jboss.ejb.client.naming");

            environment.put("endpoint.name", ENDPOINT_NAME);
            environment.put("invocation.timeout", invocationTimeout);

            // Connection management
            environment.put("remote.connections", CONNECTION_NAME);
            // Per-connection keys follow remote.connection.<name>.<option>. For example, with
            // CONNECTION_NAME "default" and port 4447, the keys are remote.connection.default.host
            // and remote.connection.default.port, and the port value is the text "4447".
            environment.put("remote.connection." + CONNECTION_NAME + ".host", providerHost);
            environment.put("remote.connection." + CONNECTION_NAME + ".port", Integer.toString(providerPort));
            // Properties is a Hashtable, which rejects null values, so a null principal or
            // credentials makes put throw NullPointerException. setPrincipal and setCredential
            // must be called first unless the monitoring branch of the static block ran.
            environment.put("remote.connection." + CONNECTION_NAME + ".username", principal);
            environment.put("remote.connection." + CONNECTION_NAME + ".password", credentials);

            environment.put("remote.connection." + CONNECTION_NAME + ".connect.timeout", connectionTimeout);

            environment.put("remote.connection." + CONNECTION_NAME + ".connect.options.org.xnio.Options.SASL_POLICY_NOANONYMOUS", "false");
            // TLS is enabled on the connection provider and negotiated via STARTTLS on the
            // connection, with sslProtocol as the protocol version.
            environment.put("remote.connectionprovider.create.options.org.xnio.Options.SSL_ENABLED", "true");
            environment.put("remote.connection." + CONNECTION_NAME + ".connect.options.org.xnio.Options.SSL_STARTTLS", "true");
            environment.put("remote.connection." + CONNECTION_NAME + ".connect.options.org.xnio.Options.SSL_PROTOCOL",sslProtocol);
            // Guarded because a null value cannot be put into Properties.
            if (trustManagerClass != null) {
                environment.put("remote.connection." + CONNECTION_NAME + ".connect.options.org.xnio.Options.SSL_JSSE_TRUST_MANAGER_CLASSES", trustManagerClass);
            }

            //Log the environment
            Properties envValues = new Properties();

            // The log copy drops the password so it never reaches debug output, while the returned
            // environment keeps it.
            envValues.putAll(environment);
            envValues.remove("remote.connection." + CONNECTION_NAME + ".password");

            log.debug("Remote JNDI environment:{0}", envValues);

            return environment;
        }

        public static Properties getMonitorRemoteEnvironment() {
            return getRemoteEnvironment(monitorProviderHost,monitorProviderPort);
        }

        public static Properties getDcmRemoteEnvironment() {
            return getRemoteEnvironment(dcmProviderHost,dcmProviderPort);
        }

        /**
	 * Return local environment for in VM lookup
	 * @return
	 */
        public static Properties getLocalEnvironment() {
            final Properties environment = new Properties();
            // In-VM lookups need only the local initial context factory; no host, port or
            // credentials are set.
            environment.setProperty("java.naming.factory.initial", LOCAL_NAMING_CONTEXT_FACTORY);
            log.debug("Local JNDI environment:{0}", environment);
            return environment;
        }


        public static Properties getJmsEnvironment() {

            log.debug("SERVER_BIND_ADDRESS is set to :{0}",System.getProperty(SERVER_BIND_ADDRESS));
            Properties environment = null;
            // Same dispatch as getEnvironment, but the remote branches build JMS naming
            // environments instead of EJB client ones.
            if (getServiceType() == ServiceType.DEFAULT) {
                if (System.getProperty(SERVER_BIND_ADDRESS) != null) {
                    log.debug("In VM lookup requested, so return local environment");
                    environment = getLocalEnvironment();
                } else {
                    log.debug("Default remote VM lookup requested, so return default JMS environment which is of DCM");
                    environment = getRemoteJmsEnvironment();
                }
            } else if (getServiceType() == ServiceType.MONITOR){
                log.debug("Monitor remote VM lookup requested, so return monitor remote JMS environment");
                environment = getMonitorRemoteJmsEnvironment();
            } else if (getServiceType() == ServiceType.DCM){
                log.debug("DCM remote VM lookup requested, so return BNA JMS remote environment");
                environment = getDcmRemoteJmsEnvironment();
            }
            return environment;
        }

        public static Properties getRemoteJmsEnvironment() {
            return getRemoteJmsEnvironment(providerHost, providerPort);
        }
        public static Properties getMonitorRemoteJmsEnvironment() {
            return getRemoteJmsEnvironment(monitorProviderHost, monitorProviderPort);
        }
        public static Properties getDcmRemoteJmsEnvironment() {
            return getRemoteJmsEnvironment(dcmProviderHost, dcmProviderPort);
        }
        public static Properties getRemoteJmsEnvironment(final String providerHost, final int providerPort){
            log.debug("Getting JMS Environment for host {0} and port {1}", providerHost, providerPort);
            final Properties environment = new Properties();
            environment.setProperty(Context.PROVIDER_URL, "remote://" + providerHost + ":" + providerPort);
            environment.setProperty(Context.INITIAL_CONTEXT_FACTORY, REMOTE_NAMING_CONTEXT_FACTORY);
            // Same null restriction as the EJB environment: principal and credentials must be set
            // before this call.
            environment.put(Context.SECURITY_PRINCIPAL, principal);
            environment.put(Context.SECURITY_CREDENTIALS, credentials);
            environment.put("remote.connection.default.protocol", "remote");
            // JMS options use the jboss.naming.client prefix rather than the per-connection
            // remote.connection keys used for EJB.
            environment.put("jboss.naming.client.remote.connectionprovider.create.options.org.xnio.Options.SSL_ENABLED", "true");
            environment.put("jboss.naming.client.connect.options.org.xnio.Options.SSL_STARTTLS", "true");
            environment.put("jboss.naming.client.connect.options.org.xnio.Options.SSL_PROTOCOL",sslProtocol);
            if (trustManagerClass != null) {
                environment.put("jboss.naming.client.connect.options.org.xnio.Options.SSL_JSSE_TRUST_MANAGER_CLASSES", trustManagerClass);
            }
            return environment;
        }

        /**
	 * Fetch JMX service URL
	 * @return
	 */
        public static String getJMXServiceURL(){
            // Always uses the general provider host with jmxPort, whatever the thread's
            // ServiceType.
            return "service:jmx:remoting-jmx://" + providerHost + ":" + jmxPort;
        }
        public static String formatIPforURL(final String ipAddress){

            String formattedIPAddress = ipAddress;
            // Null and non-IPv6 inputs are returned unchanged. An input that IPAddressUtil reports
            // as an IPv6 literal is wrapped in square brackets, so a following :port is not read
            // as part of the address.
            if (ipAddress !=null && (IPAddressUtil.isIPv6LiteralAddress(ipAddress))){
                formattedIPAddress = "[" + ipAddress + "]";
            }

            return formattedIPAddress;
        }

        /**
	 * @return the serviceType
	 */
        public static synchronized ServiceType getServiceType() {
            // A thread that never called setServiceType, or set null, has no value and is treated
            // as DEFAULT.
            ServiceType serviceType = JndiUtil.serviceType.get();
            if(serviceType == null) {
                serviceType = ServiceType.DEFAULT;
            }
            return serviceType;
        }

        /**
	 * @param serviceType the serviceType to set
	 */
        public static synchronized void setServiceType(final ServiceType serviceType) {
            // Affects only the calling thread and only environments built afterwards, since each
            // getter creates new Properties; contexts already created are not changed.
            JndiUtil.serviceType.set(serviceType);
        }

        private static boolean isMonitoringService() {
            // SERVER_NAME falls back to an empty string when server.name is unset, so this returns
            // false in that case.
            return SERVER_NAME.equals(MONITORING_SERVICE);
        }
}
