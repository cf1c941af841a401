/*
 * Acts as the switch's SNMP agent in tests. One snmp4j Snmp session on a loopback UDP port has its
 * own engine ID and USM, and its incoming requests go to snmp4j-agent's CommandProcessor over a
 * DefaultMOServer. put turns values into managed objects, rebuilding a whole column whenever one
 * of its instances is added. The class is also the processor's VACM and coexistence provider, so
 * v1 requests are checked against its single community, while v3 requests rely on the USM. sendV3
 * reuses the same session for traps and informs. The constructor writes the bound port into the
 * snmp.agent.port system property, so the agent must exist before anything reads that property.
 */
package com.obroren.dcm.connector.snmp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.UserTarget;
import org.snmp4j.agent.CommandProcessor;
import org.snmp4j.agent.DefaultMOServer;
import org.snmp4j.agent.ManagedObject;
import org.snmp4j.agent.mo.MOAccessImpl;
import org.snmp4j.agent.mo.MOScalar;
import org.snmp4j.agent.mo.ext.StaticMOGroup;
import org.snmp4j.agent.mo.snmp.CoexistenceInfo;
import org.snmp4j.agent.mo.snmp.CoexistenceInfoProvider;
import org.snmp4j.smi.Address;
import org.snmp4j.agent.security.VACM;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.CounterSupport;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The switch's SNMP agent in tests: snmp4j-agent's command processor on 127.0.0.1 and a free UDP
 * port (set as snmp.agent.port, which the connectors read), with its own engine and USM, a v1
 * community and v3 users. It serves the values put into it: instances ending in .0 as writable
 * scalars, the others read-only, grouped by their parent OID (table columns). It also sends v3
 * traps and informs as the switch.
 */
public class SnmpTestAgent implements VACM, CoexistenceInfoProvider {

    /**
     * The single session both answers requests and sends notifications.
     */
    private final Snmp snmp;
    /**
     * Holds the v3 users; sendV3 also adds, for informs, entries localized to the receiver's
     * engine.
     */
    private final USM usm;
    /**
     * Built from a nanoTime-based string, so each instance gets a distinct engine ID.
     */
    private final byte[] engineId;
    private final String community;
    private final DefaultMOServer server = new DefaultMOServer();
    /**
     * Parent OID to its instances in sorted order; kept so that each put can rebuild the whole
     * column group from every instance seen so far.
     */
    private final Map<OID, TreeMap<OID, Variable>> columns = new HashMap<>();
    /**
     * The object currently registered under each scalar or column key, so a repeated put can
     * unregister it before registering its replacement.
     */
    private final Map<OID, ManagedObject> registered = new HashMap<>();
    private final int port;
    /**
     * Users by name, kept so sendV3 can register the same user again under a receiver's engine ID.
     */
    private final Map<String, UsmUser> users = new HashMap<>();

    public SnmpTestAgent(String community) throws IOException {
        this.community = community;
        // Adds the standard authentication and privacy protocols to the shared registry, so the
        // USM can resolve the protocol OIDs given to addUser.
        SecurityProtocols.getInstance().addDefaultProtocols();
        engineId = MPv3.createLocalEngineID(new OctetString("switch-" + System.nanoTime()));
        usm = new USM(SecurityProtocols.getInstance(), new OctetString(engineId), 0);
        MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
        dispatcher.addMessageProcessingModel(new MPv1());
        dispatcher.addMessageProcessingModel(new MPv2c());
        // MPv3 is bound to this engine ID and offered only the USM as a security model.
        dispatcher.addMessageProcessingModel(new MPv3(engineId, null, SecurityProtocols.getInstance(),
                SecurityModels.getCollection(new SecurityModel[] { usm }), CounterSupport.getInstance()));
        // Port 0 lets the system choose a free port; the actual number is only known after listen.
        DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0"));
        snmp = new Snmp(dispatcher, transport);
        CommandProcessor processor = new CommandProcessor(new OctetString(engineId));
        processor.addMOServer(server);
        // The processor asks this object for access decisions and for the mapping of v1
        // communities.
        processor.setVacm(this);
        processor.setCoexistenceProvider(this);
        snmp.addCommandResponder(processor);
        snmp.listen();
        port = transport.getListenAddress().getPort();
        // The property is JVM-wide, so the most recently created agent's port is the one
        // published.
        System.setProperty("snmp.agent.port", String.valueOf(port));
    }

    public int getPort() {
        return port;
    }

    public byte[] getEngineId() {
        return engineId;
    }

    public void addUser(String name, OID authProtocol, String authPassphrase, OID privProtocol, String privPassphrase) {
        // A null passphrase becomes a null key, giving a user without that protocol.
        UsmUser user = new UsmUser(new OctetString(name), authProtocol,
                authPassphrase == null ? null : new OctetString(authPassphrase), privProtocol,
                privPassphrase == null ? null : new OctetString(privPassphrase));
        users.put(name, user);
        usm.addUser(new OctetString(name), user);
    }

    /**
     * Synchronized so that concurrent puts cannot interleave their map updates and registrations.
     */
    public synchronized void put(String oid, Variable value) throws Exception {
        OID instance = new OID(oid);
        // Scalar case, for example SYS_CONTACT 1.3.6.1.2.1.1.4.0: its last sub-identifier is 0,
        // and trimming it gives 1.3.6.1.2.1.1.4 as the registration key.
        if (instance.last() == 0) {
            OID id = new OID(instance).trim();
            unregister(id);
            // MOScalar takes the instance OID (with its .0) and serves the scope of its parent
            MOScalar<Variable> scalar = new MOScalar<>(instance, MOAccessImpl.ACCESS_READ_WRITE, value);
            server.register(scalar, null);
            registered.put(id, scalar);
            return;
        }
        // Column case: IF_DESCR.1 and IF_DESCR.2 both trim to IF_DESCR and share one TreeMap.
        OID parent = new OID(instance).trim();
        TreeMap<OID, Variable> column = columns.computeIfAbsent(parent, p -> new TreeMap<>());
        column.put(instance, value);
        // The old group is removed and a new one is built from every instance in the column.
        // Because the TreeMap keeps them sorted, the group's bindings stay in OID order for
        // GETNEXT.
        unregister(parent);
        List<VariableBinding> vbs = new ArrayList<>();
        column.forEach((o, v) -> vbs.add(new VariableBinding(o, v)));
        StaticMOGroup group = new StaticMOGroup(parent, vbs.toArray(new VariableBinding[0]));
        server.register(group, null);
        registered.put(parent, group);
    }

    private void unregister(OID id) {
        ManagedObject old = registered.remove(id);
        if (old != null) {
            server.unregister(old, null);
        }
    }

    /** Sends a v3 trap (this agent authoritative) or inform (the receiver authoritative) as the switch. */
    public ResponseEvent sendV3(int pduType, String user, String receiver, byte[] receiverEngineId,
            VariableBinding... vbs) throws IOException {
        ScopedPDU pdu = new ScopedPDU();
        pdu.setType(pduType);
        // sysUpTime and snmpTrapOID go first, ahead of the caller's bindings, as the v2/v3
        // notification format places them.
        pdu.add(new VariableBinding(SnmpConstants.sysUpTime, new org.snmp4j.smi.TimeTicks(1)));
        pdu.add(new VariableBinding(SnmpConstants.snmpTrapOID, new OID("1.3.6.1.4.1.1588.2.1.1.1.0.3")));
        for (VariableBinding vb : vbs) {
            pdu.add(vb);
        }
        UserTarget target = new UserTarget();
        target.setAddress(new UdpAddress(receiver));
        target.setVersion(SnmpConstants.version3);
        // authPriv requires the user to have both an authentication and a privacy key.
        target.setSecurityLevel(SecurityLevel.AUTH_PRIV);
        target.setSecurityName(new OctetString(user));
        // With a three-second timeout and one retry, an unanswered inform can keep send waiting
        // for about six seconds.
        target.setTimeout(3000);
        target.setRetries(1);
        // An inform's keys must be localized to the receiver's engine, so receiverEngineId must
        // not be null here; the user is added again under that engine ID. A trap uses the agent's
        // own engine and the user from addUser.
        if (pduType == PDU.INFORM) {
            target.setAuthoritativeEngineID(receiverEngineId);
            usm.addUser(new OctetString(user), new OctetString(receiverEngineId), users.get(user));
        }
        return snmp.send(pdu, target);
    }

    public void close() throws IOException {
        snmp.close();
    }

    // Community (v1) requests: only the agent's community is known.
    @Override
    public CoexistenceInfo[] getCoexistenceInfo(OctetString community) {
        // Any other community gets null, meaning it has no mapping.
        if (!this.community.equals(community.toString())) {
            return null;
        }
        // Maps the community to itself as the security name, with this engine as the context
        // engine and an empty context name.
        return new CoexistenceInfo[] { new CoexistenceInfo(community, new OctetString(engineId), new OctetString()) };
    }

    @Override
    public OctetString getCommunity(OctetString securityName, OctetString contextEngineID, OctetString contextName) {
        // Returns the configured community whatever the security name or context.
        return new OctetString(community);
    }

    @Override
    public boolean passesFilter(Address address, CoexistenceInfo coexistenceInfo) {
        // Accepts every source address.
        return true;
    }

    // VACM: the v1 community must match; v3 requests have passed the USM already.
    @Override
    public int isAccessAllowed(OctetString contextName, OctetString securityName, int securityModel,
            int securityLevel, int viewType, OID oid) {
        // For v1 the security name is the community mapped in getCoexistenceInfo; any other name
        // gets VACM_NO_GROUP_NAME, and every USM request gets VACM_OK.
        if (securityModel != SecurityModel.SECURITY_MODEL_USM && !community.equals(securityName.toString())) {
            return VACM_NO_GROUP_NAME;
        }
        return VACM_OK;
    }

    @Override
    public int isAccessAllowed(OctetString viewName, OID oid) {
        // Every view grants every OID.
        return VACM_OK;
    }

    @Override
    public OctetString getViewName(OctetString contextName, OctetString securityName, int securityModel,
            int securityLevel, int viewType) {
        // Same community check as isAccessAllowed: an unknown community gets no view, and every
        // other request gets "all", which the method above accepts for any OID.
        if (securityModel != SecurityModel.SECURITY_MODEL_USM && !community.equals(securityName.toString())) {
            return null;
        }
        return new OctetString("all");
    }
}
