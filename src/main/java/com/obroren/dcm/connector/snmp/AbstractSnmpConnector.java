/*
 * Base SNMP client for one device. It sends all requests over a single UDP Snmp session that every
 * connector in the process shares. A subclass first calls an initSnmpSession overload. That call
 * lazily opens the shared session and starts it listening, then records the device address and
 * version. The community overloads also build the Target that later requests go to. get, getNext
 * and set build a PDU through the overridable createPDU, send it synchronously and turn the
 * response bindings into SnmpVariable lists. getTableValues walks table columns with GETBULK
 * through TableUtils. Transport errors, timeouts, error statuses, REPORT PDUs and Null values are
 * all raised as SnmpException.
 */
package com.obroren.dcm.connector.snmp;

import com.obroren.dcm.connector.snmp.core.SnmpConfig;
import com.obroren.dcm.connector.snmp.data.SnmpTableRow;
import com.obroren.dcm.connector.snmp.data.SnmpVariable;
import com.obroren.dcm.connector.snmp.exception.SnmpException;
import com.obroren.dcm.connector.snmp.interfaces.SnmpConnector;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.AbstractTransportMapping;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.snmp4j.util.DefaultPDUFactory;
import org.snmp4j.util.PDUFactory;
import org.snmp4j.util.TableEvent;
import org.snmp4j.util.TableUtils;

public abstract class AbstractSnmpConnector implements SnmpConnector {

	private static Logger LOGGER = LoggerFactory
			.getLogger(AbstractSnmpConnector.class);

	/**
	 * Static lock, because the synchronized init methods lock only their own instance and so
	 * cannot stop two connectors from creating the shared session at the same time.
	 */
	private static final Object LOCK = new Object();

	// Shared by all connectors
	protected static Snmp snmp = null;

	/**
	 * Set as the maximum request PDU size on every target built through setTargetParams.
	 */
	private static final int MAX_SIZE_RESPONSE_PDU = 65535;
	/**
	 * Upper bound on rows per GETBULK request in getTableValues, so a 100-row table takes at least
	 * four round trips (30+30+30+10).
	 */
	private static final int MAX_REPETITION = 30;

	/**
	 * Defaults read by createTarget; the timeout is in milliseconds, so 10*1000 is ten seconds,
	 * and zero retries means a single attempt per request.
	 */
	protected int retries = 0;
	protected int timeout = 10*1000;

	protected String ip; // Device IP address
	/**
	 * Built during initialization and reused by every request; it stays null after the
	 * two-argument initSnmpSession until something calls createTarget.
	 */
	protected Target target;
	protected String community;
	protected int snmpVersion;

	/**
	 * Initialize the snmp.
	 * @param ip IP address of the device
	 * @param version {@link SnmpConstants}
	 * @throws SnmpException
	 */
	protected synchronized void initSnmpSession(String ip, int version)
			throws SnmpException {
		try {
			synchronized (LOCK) {
				// Only the first connector creates and starts the session; later calls reuse it
				// and never reach the IOException path.
				if (snmp == null) {
					AbstractTransportMapping transport = new DefaultUdpTransportMapping();
					snmp = new Snmp(transport);

					// snmp must be listening to receive responses
					snmp.listen();
				}
			}

			// Assigned only after the session exists, so a failed session setup leaves the
			// previous ip and version untouched.
			this.snmpVersion = version;
			this.ip = ip;
		} catch (IOException e) {
			LOGGER.error(
					"Error while initializing Snmp session for device:{0} ",
					e, new Object[]{ip});
			throw new SnmpException("Error initializing Snmp session: "
					+ e.getMessage());
		}
	}

	/**
	 * Initialize the snmp.
	 * @param ip IP address of the device
	 * @param community is used as key / password
	 * @param version {@link SnmpConstants}
	 * @throws SnmpException
	 */
	protected synchronized void initSnmpSession(String ip, String community,
			int version) throws SnmpException {

		// ip and version must be set first because createTarget reads them through
		// setTargetParams; retries and timeout keep whatever values they already hold.
		initSnmpSession(ip, version);
		this.community = community;
		this.target = createTarget();
	}

	/**
	 * Initialize the snmp
	 *
	 * @param ip
	 * @param community
	 * @param version
	 * @param retries
	 * @param timeout
	 * @throws SnmpException
	 */
	protected synchronized void initSnmpSession(String ip, String community,
			int version, int retries, int timeout) throws SnmpException {

		// Same order as the three-argument overload, but retries and timeout are stored before
		// createTarget so the target picks them up.
		initSnmpSession(ip, version);
		this.community = community;
		this.retries = retries;
		this.timeout = timeout;
		this.target = createTarget();
	}

	/**
	 * Create target for V1/ V2 SNMP sessions
	 *
	 * @return Target of type CommunityTarget.
	 */
	protected Target createTarget() {

		// A null community leaves the target's community null, and a community beginning with 0x
		// is read as hex bytes by createOctetString.
		CommunityTarget target = new CommunityTarget();
		target.setCommunity(createOctetString(community));

		setTargetParams(target);

		return target;
	}

	/**
	 * Set the target parameters
	 *
	 * @param target
	 */
	protected void setTargetParams(Target target) {
		// Reads fields filled in by initSnmpSession, so it must run after them; subclasses
		// building another Target type reuse it for these common settings.
		target.setVersion(snmpVersion);
		target.setAddress(getAddress(ip));
		target.setRetries(retries);
		target.setTimeout(timeout);
		target.setMaxSizeRequestPDU(MAX_SIZE_RESPONSE_PDU);
	}

	/**
	 * Create an OctetString object from the input string.
	 *
	 * @param s (string)
	 * @return OctetString
	 */
	protected OctetString createOctetString(String s) {
		OctetString octetString = null;
		// Null input gives null, which callers pass on to SNMP4J as is.
		if (s != null) {
			// A 0x prefix marks colon-separated hex, so "0x0a:1b" loses the prefix and becomes the
			// two bytes 0x0a and 0x1b; any other text becomes an OctetString of its own
			// characters.
			if (s.startsWith("0x")) {
				octetString = OctetString.fromHexString(s.substring(2), ':');
			} else {
				octetString = new OctetString(s);
			}
		}
		return octetString;
	}

	/**
	 * Get the UdpAddress.
	 *
	 * @param ip Ip address
	 * @return Address
	 */
	protected Address getAddress(String ip) {
		// UdpAddress parses the SNMP4J host/port form, so the result is the given ip, a slash and
		// the port read from SnmpConfig on each call.
		return new UdpAddress(ip + "/" + SnmpConfig.getAgentPort());
	}

	/**
	 * @param pduType
	 * @return
	 */
	protected PDU createPDU(int pduType) {
		// getOperation and set build their requests through this method, so an override changes
		// the PDU kind for get, getNext and set alike.
		PDU request = new PDU();
		request.setType(pduType);
		return request;
	}

	@Override
	public void shutdown() throws SnmpException {
		try {
			// The session is static, so closing it affects every connector; resetting the field to
			// null lets the next initSnmpSession open a fresh one.
			if (snmp != null) {
				snmp.close();
				snmp = null;
			}
		} catch (IOException ioe) {
			throw new SnmpException("Error closing snmp session: "
					+ ioe.getMessage());
		}
	}

	@Override
	public SnmpVariable get(String oid) throws SnmpException {

		// getOperation either throws or returns one entry per response binding, so null comes back
		// only when the response held no bindings.
		List<String> oids = new ArrayList<String>();
		oids.add(oid);

		List<SnmpVariable> values = get(oids);
		if (values != null && values.size() > 0) {
			return values.get(0);
		} else
			return null;
	}

	@Override
	public List<SnmpVariable> get(List<String> oids) throws SnmpException {
		return getOperation(oids, PDU.GET);
	}

	/**
	 * @param oids
	 * @param pduType
	 * @return
	 * @throws SnmpException
	 */
	private List<SnmpVariable> getOperation(List<String> oids, int pduType)
			throws SnmpException {
		// Checked before building a PDU, so an empty request never reaches the agent.
		if (oids == null || oids.size() < 1) {
			throw new SnmpException("Empty OIDs to get");
		}

		List<SnmpVariable> returnValue = new ArrayList<SnmpVariable>();
		ResponseEvent responseEvent = null;
		PDU response = null;
		try {
			PDU request = createPDU(pduType);

			ArrayList<VariableBinding> vbs = new ArrayList<VariableBinding>();
			for (String oid : oids) {
				// GET and GETNEXT bindings carry only a name; each string must be a dotted OID
				// that new OID accepts.
				vbs.add(new VariableBinding(new OID(oid)));
			}
			request.setVariableBindings(vbs);

			// Synchronous send on the shared session; it blocks until a response arrives or the
			// target's retries and timeout are used up.
			responseEvent = snmp.send(request, target);
		} catch (IOException ioe) {
			LOGGER.error(
					"Error in getting scalar variables for oids: {0} and producttype:{1} ",
					ioe, new Object[]{oids, pduType});
			throw new SnmpException("Error in getting scalar variables: "
					+ ioe.getMessage());
		}

		if (responseEvent != null) {
			// An error attached to the event is raised before the response itself is looked at.
			Exception e = responseEvent.getError();
			if (e != null) {
				throw new SnmpException("Error in SNMP get: " + e.getMessage());
			}

			response = responseEvent.getResponse();
		} else {
			throw new SnmpException("Response is null. Check the credentials.");
		}

		if (response == null) { // means time out
			LOGGER.error(
					"Error in SNMP get. Device {0}, Request timed out or device is unreachable",
					new Object[]{ip});
			throw new SnmpException("Error in SNMP get. Device :" + ip
					+ " Wrong credentials or device unreachable");
		}

		// Any nonzero error status or index fails the whole request, so one bad OID among several
		// also loses the values of the others.
		if ((response.getErrorStatus() > 0) || (response.getErrorIndex() > 0)) {
			LOGGER.error(
					"Error in SNMP get. Device :{0}, ErrorIndex :{1}, ErrorStatus :{2}, ErrorString :{3}",
					new Object[]{ip, response.getErrorIndex(), response.getErrorStatus(),
					response.getErrorStatusText()});

			throw new SnmpException("Error in SNMP get. ErrorIndex:"
					+ response.getErrorIndex() + " ErrorStatus:"
					+ response.getErrorStatus() + " ErrorString:"
					+ response.getErrorStatusText());
		}

		// A REPORT PDU names its problem through the OID of its first binding, which
		// getErrorMessage turns into text.
		if (response.getType() == PDU.REPORT) {

			LOGGER.error(
					"Error in SNMP get. Device :{0}, ErrorIndex :{1}, ErrorStatus :{2}, ErrorString :{3}",
					new Object[]{ip, response.getErrorIndex(), response.getErrorStatus(),
					getErrorMessage(response)});

			throw new SnmpException("Error in SNMP get. Device :" + ip
					+ " ErrorIndex:" + response.getErrorIndex()
					+ " ErrorStatus:" + response.getErrorStatus()
					+ " ErrorString:" + getErrorMessage(response));

		} else {

			// Bindings are copied in response order; for GETNEXT the stored OID is the one the
			// agent returned, not the one requested.
			for (int i = 0; i < response.size(); i++) {
				VariableBinding vb = response.get(i);
				Variable v = vb.getVariable();
				// A Null value on any binding aborts the whole call, so callers never receive
				// partial results.
				if (v instanceof Null) { // we expect snmp will return 'null' object
					// if no such instance
					LOGGER.error(
							"Error in SNMP get. Device :{0}, Error :{1}",
							new Object[]{ip, v.toString()});

					throw new SnmpException("Error in SNMP get. Device :" + ip
							+ ", Error :" + v.toString());
				}
				SnmpVariable sv = new SnmpVariable();
				sv.setValue(v);
				sv.setOid(vb.getOid().toString());
				returnValue.add(sv);
			}

			return returnValue;
		}
	}

	@Override
	public SnmpVariable getNext(String oid) throws SnmpException {
		List<String> oids = new ArrayList<String>();
		oids.add(oid);

		List<SnmpVariable> values = getNext(oids);
		if (values != null && values.size() > 0) {
			return values.get(0);
		} else
			return null;
	}

	@Override
	public List<SnmpVariable> getNext(List<String> oids) throws SnmpException {
		// Same path as get, with only the PDU type changed.
		return getOperation(oids, PDU.GETNEXT);
	}

	@Override
	public List<SnmpTableRow> getTableValues(String oid) throws SnmpException {
		List<String> oids = new ArrayList<String>();
		oids.add(oid);
		return getTableValues(oids);
	}

	@Override
	public List<SnmpTableRow> getTableValues(List<String> oids)
			throws SnmpException {
		if (oids == null || oids.size() < 1) {
			throw new SnmpException("Empty OIDs to get");
		}

		List<SnmpTableRow> rows = new ArrayList<SnmpTableRow>();
		// The GETBULK requests come from getPDUFactory, which subclasses override to add their own
		// context.
		PDUFactory pduFactory = getPDUFactory(PDU.GETBULK);
		TableUtils tableUtils = new TableUtils(snmp, pduFactory);
		tableUtils.setMaxNumRowsPerPDU(MAX_REPETITION);
		// Each given OID is one column; TableUtils reports one TableEvent per row index found
		// under these columns.
		OID[] columns = new OID[oids.size()];
		for (int i = 0; i < oids.size(); i++) {
			columns[i] = new OID(oids.get(i));
		}
		// Null lower and upper bounds fetch every row of the given columns.
		List<TableEvent> tableEvents = tableUtils
				.getTable(target, columns, null, null);
		for (TableEvent te : tableEvents) {
			// The first failed event aborts the call and discards the rows gathered so far.
			if (te.getStatus() != TableEvent.STATUS_OK) {
				String errorMsg = te.getErrorMessage();
				// For status -3 the message is built by getErrorMessageString from the first
				// binding of the event's report PDU, in place of the event's own message.
				if (te.getStatus() == -3) {
					VariableBinding vb = te.getReportPDU().get(0);
					errorMsg = getErrorMessageString(vb.getOid());
				}
				LOGGER.error(
						"Error in getTable, device :{0}, error info :{1}, error message :{2}",
						new Object[]{ip, te.toString(), errorMsg});
				throw new SnmpException("Error in getTable. Device :" + ip
						+ ", error :" + errorMsg);
			}
			SnmpTableRow row = new SnmpTableRow();
			// The row index is the OID suffix its cells share, stored as a dotted string.
			OID oid = te.getIndex();
			row.setIndex(oid.toString());
			for (VariableBinding vb : te.getColumns()) {
				SnmpVariable sv = new SnmpVariable(vb.getOid().toString(),
						vb.getVariable());
				row.addColumn(sv);
			}
			rows.add(row);
		}
		return rows;
	}

	/**
	 * Creates the PDU factory used for table retrieval.
	 * @param pduType  {@link PDU}
	 * @return PDUFactory
	 */
	protected PDUFactory getPDUFactory(int pduType) {
		// Plain factory with no context values, enough for community targets.
		return new DefaultPDUFactory(pduType);
	}

	@Override
	public SnmpVariable set(SnmpVariable variable) throws SnmpException {
		// Same wrapping as get(String): one variable in, the first returned binding out, or null
		// when the response has no bindings.
		List<SnmpVariable> variables = new ArrayList<SnmpVariable>();
		variables.add(variable);

		List<SnmpVariable> values = set(variables);
		if (values != null && values.size() > 0) {
			return values.get(0);
		} else
			return null;
	}

	@Override
	public List<SnmpVariable> set(List<SnmpVariable> variables)
			throws SnmpException {

		if (variables == null || variables.size() < 1) {
			throw new SnmpException("Empty OIDs to get");
		}

		List<SnmpVariable> returnValue = new ArrayList<SnmpVariable>();
		ResponseEvent responseEvent = null;
		try {
			PDU request = createPDU(PDU.SET);

			ArrayList<VariableBinding> vbs = new ArrayList<VariableBinding>();
			for (SnmpVariable sv : variables) {
				// Each variable must carry an OID string and a value; the value is sent as given.
				VariableBinding vb = new VariableBinding(new OID(sv.getOid()));
				vb.setVariable(sv.getValue());
				vbs.add(vb);
			}
			request.setVariableBindings(vbs);

			responseEvent = snmp.send(request, target);
		} catch (IOException ioe) {
			LOGGER.error("Error in getting scalar variables :{0}", ioe,
					new Object[]{variables});
			throw new SnmpException("Error in getting scalar variables: "
					+ ioe.getMessage());
		}

		if (responseEvent != null) {
			Exception e = responseEvent.getError();
			if (e != null) {
				throw new SnmpException("Error in SNMP get: " + e.getMessage());
			}

			PDU response = responseEvent.getResponse();

			if (response == null) { // means time out
				throw new SnmpException("Error in SNMP get. Device :" + ip
						+ " Wrong credentials or device unreachable");
			}

			// As on the get path, a nonzero error status or index fails the request.
			if ((response.getErrorStatus() > 0) || (response.getErrorIndex() > 0)) {
				throw new SnmpException("Error in SNMP get. ErrorIndex:"
						+ response.getErrorIndex() + " ErrorStatus:"
						+ response.getErrorStatus() + " ErrorString:"
						+ response.getErrorStatusText());
			}

			// The returned bindings are copied in response order, with each OID taken from the
			// response.
			for (int i = 0; i < response.size(); i++) {
				VariableBinding vb = response.get(i);
				SnmpVariable sv = new SnmpVariable();
				Variable v = vb.getVariable();
				sv.setValue(v);
				sv.setOid(vb.getOid().toString());
				returnValue.add(sv);
			}

			return returnValue;
		} else {
			throw new SnmpException("Response is null. Check the credentials.");
		}
	}

	/**
	 * Helper function to create an error message for SNMPv3.
	 *
	 * @param oid
	 * @return
	 */
	private String getErrorMessageString(OID oid) {
		String msg = "";
		// The OID is compared with the USM and MPD statistics counters in SnmpConstants; the first
		// match picks the text, and any other OID is quoted in the message.
		if (SnmpConstants.usmStatsUnsupportedSecLevels.equals(oid)) {
			msg = "REPORT: Unsupported Security Level.";
		} else if (SnmpConstants.usmStatsNotInTimeWindows.equals(oid)) {
			msg = "REPORT: Message not within time window.";
		} else if (SnmpConstants.usmStatsUnknownUserNames.equals(oid)) {
			msg = "REPORT: Unknown user name.";
		} else if (SnmpConstants.usmStatsUnknownEngineIDs.equals(oid)) {
			msg = "REPORT: Unknown engine id.";
		} else if (SnmpConstants.usmStatsWrongDigests.equals(oid)) {
			msg = "REPORT: Wrong digest.";
		} else if (SnmpConstants.usmStatsDecryptionErrors.equals(oid)) {
			msg = "REPORT: Decryption error.";
		} else if (SnmpConstants.snmpUnknownSecurityModels.equals(oid)) {
			msg = "REPORT: Unknown security model.";
		} else if (SnmpConstants.snmpInvalidMsgs.equals(oid)) {
			msg = "REPORT: Invalid message.";
		} else if (SnmpConstants.snmpUnknownPDUHandlers.equals(oid)) {
			msg = "REPORT: Unknown PDU handler.";
		} else if (SnmpConstants.snmpUnavailableContexts.equals(oid)) {
			msg = "REPORT: Unavailable context.";
		} else if (SnmpConstants.snmpUnknownContexts.equals(oid)) {
			msg = "REPORT: Unknown context.";
		} else {
			msg = "REPORT contains unknown OID (" + oid.toString() + ").";
		}
		return msg;
	}

	/**
	 * Returns the error message for a report type of pdu.
	 *
	 * @param response PDU
	 * @return error message String
	 */
	private String getErrorMessage(PDU response) {
		// A REPORT without bindings gets a fixed text; otherwise only the first binding is
		// examined.
		if (response.size() < 1) {
			return "REPORT PDU does not contain a variable binding.";
		} else {
			VariableBinding vb = response.get(0);
			OID oid = vb.getOid();
			return getErrorMessageString(oid);
		}
	}
}
