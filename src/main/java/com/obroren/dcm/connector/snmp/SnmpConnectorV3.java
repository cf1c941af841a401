/*
 * SNMPv3 connector that swaps the community target for a user-based target and scoped PDUs. The
 * constructor opens the shared session and stores the credentials. It then creates a process-wide
 * USM once, adds this user to the session's USM and finally builds the target. Engine IDs are
 * discovered per IP address and cached in a static map shared by all instances. The cached ID is
 * reused for the user entry, the target and the table PDU factory.
 */
package com.obroren.dcm.connector.snmp;

import com.obroren.dcm.connector.snmp.exception.SnmpException;
import com.obroren.dcm.connector.snmp.models.DeviceSnmpCredentials;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Target;
import org.snmp4j.UserTarget;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.Priv3DES;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivAES192;
import org.snmp4j.security.PrivAES256;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.util.DefaultPDUFactory;
import org.snmp4j.util.PDUFactory;

public class SnmpConnectorV3 extends AbstractSnmpConnector {

	/**
	 * Separate from the base-class lock; it guards only the one-time USM creation.
	 */
	private static final Object LOCK = new Object();
	DeviceSnmpCredentials credentials;
	private static USM usm = null;
	/**
	 * Shared across instances and keyed by IP string; only successful discoveries are stored.
	 */
	private static Map<String, byte[]> engineIdMap = new ConcurrentHashMap<String, byte[]>();

	private static final Logger log = LoggerFactory
			.getLogger(SnmpConnectorV3.class.getName());

	public SnmpConnectorV3(String ip, DeviceSnmpCredentials credentials)
			throws SnmpException {

		// Uses the overload that builds no target, because the overridden createTarget reads
		// credentials, which are not set yet at this point.
		super.initSnmpSession(ip, SnmpConstants.version3);

		if (snmp == null) {
			log.error("Error while initializing Snmp session for device:{0}",
					new Object[]{ip});
			throw new SnmpException("Unable to initialize SNMP connection to switch " + ip);   
		}

		this.credentials = credentials;
		// Zero means not provided and keeps the base defaults; both values must be in place before
		// createTarget copies them into the target.
		if(credentials.getRetries() != 0) {
			this.retries = credentials.getRetries();
		}
		if(credentials.getTimeout() != 0) {
			this.timeout = credentials.getTimeout();
		}
		// Needs both the session and the credentials, so it runs after they are set and before the
		// target is built.
		initUSM();

		this.target = createTarget();
	}

	private void initUSM() {

		synchronized(LOCK) {
			// Register a single shared USM security model
			if (usm == null) {
				// Default protocols are registered before the USM is created so that the protocol
				// IDs chosen in addUsmUser can be resolved.
				SecurityProtocols.getInstance().addDefaultProtocols();
				usm = new USM(SecurityProtocols.getInstance(),
						new OctetString(MPv3.createLocalEngineID()), 0);

				SecurityModels.getInstance().addSecurityModel(usm);
			}
		}
		// Runs on every construction, so each connector adds its user even when the USM already
		// existed.
		addUsmUser();
	}

	@Override
	protected Target createTarget() {
		UserTarget target = new UserTarget();

		String authPassphrace = credentials.getAuthPassphrase();
		String privPassphrace = credentials.getPrivacyPassphrase();
		// A whitespace-only passphrase counts as missing: no auth gives NOAUTH_NOPRIV, auth
		// without privacy gives AUTH_NOPRIV, and both give AUTH_PRIV.
		if(authPassphrace == null || authPassphrace.trim().isEmpty()) {
			target.setSecurityLevel(SecurityLevel.NOAUTH_NOPRIV);
		}else if(privPassphrace == null || privPassphrace.trim().isEmpty()){
			target.setSecurityLevel(SecurityLevel.AUTH_NOPRIV);
		}else {
			target.setSecurityLevel(SecurityLevel.AUTH_PRIV);
		}

		target.setSecurityName(createOctetString(credentials.getSecurityName()));

		// If discovery fails, the target gets no authoritative engine ID.
		byte[] engineId = getAuthoratativeEngineId(ip);
		if(engineId != null) {
			target.setAuthoritativeEngineID(engineId);
		}

		super.setTargetParams(target);

		return target;
	}

	@Override
	protected PDU createPDU(int pduType) {
		// v3 requests are scoped PDUs; a null context name leaves the default context.
		PDU request = new ScopedPDU();
		ScopedPDU scopedPDU = (ScopedPDU)request;
		if(credentials.getContextName() != null) {
			scopedPDU.setContextName(createOctetString(credentials.getContextName()));
		}
		request.setType(pduType);

		return request;
	}

	private void addUsmUser() {
		OID authProtocol = null;
		// Names are matched case-sensitively except DESEDE, AES counts as AES128, and an unknown
		// or null name leaves the protocol null.
		if (credentials.getAuthProtocol() != null
				&& credentials.getAuthProtocol().equals("MD5")) {
			authProtocol = AuthMD5.ID;
		} else if (credentials.getAuthProtocol() != null
				&& credentials.getAuthProtocol().equals("SHA")) {
			authProtocol = AuthSHA.ID;
		}

		OID privProtocol = null;
		if (credentials.getPrivacyProtocol() != null) {
			if (credentials.getPrivacyProtocol().equals("DES")) {
				privProtocol = PrivDES.ID;
			} else if (credentials.getPrivacyProtocol().equals("AES128")
					|| credentials.getPrivacyProtocol().equals("AES")) {
				privProtocol = PrivAES128.ID;
			} else if (credentials.getPrivacyProtocol().equals("AES192")) {
				privProtocol = PrivAES192.ID;
			} else if (credentials.getPrivacyProtocol().equals("AES256")) {
				privProtocol = PrivAES256.ID;
			} else if (credentials.getPrivacyProtocol().equals("3DES")
					|| credentials.getPrivacyProtocol().equalsIgnoreCase("DESEDE")) {
				privProtocol = Priv3DES.ID;
			}
		}

		// The user is keyed by security name and this device's engine ID, which is null when
		// discovery failed; null passphrases stay null through createOctetString.
		snmp.getUSM().addUser(
				createOctetString(credentials.getSecurityName()),
				createOctetString(getAuthoratativeEngineId(ip)),
				new UsmUser(
						createOctetString(credentials.getSecurityName()),
						authProtocol,
						createOctetString(credentials.getAuthPassphrase()),
						privProtocol,
						createOctetString(credentials.getPrivacyPassphrase())
				)
		);
	}

	private byte[] getAuthoratativeEngineId(String ip) {

		// On a cache miss, discovery runs with a fixed 10000 ms timeout, independent of the
		// connector's timeout. Failures are not cached, so later calls for the same IP try again
		// and may block that long each time.
		if (engineIdMap.get(ip) == null) {

			Address address = getAddress(ip);
			log.debug("Getting AuthoratativeEngineId for device: {0}", new Object[]{address});
			// Get the EngineId using UDP and timeout of 10 seconds
			byte[] engineId = snmp.discoverAuthoritativeEngineID(address, 10000L);
			if (engineId != null) {
				engineIdMap.put(ip, engineId);
			}
		}

		return engineIdMap.get(ip);
	}

	/**
	 * byte[] counterpart of the inherited String helper; null in gives null out.
	 */
	private static OctetString createOctetString(byte[] v) {
		if (v != null) {
			return new OctetString(v);
		}
		return null;
	}

	@Override
	protected PDUFactory getPDUFactory(int pduType) {
		byte[] engineId = getAuthoratativeEngineId(ip);
		// With no discovered engine ID, the context engine ID is empty.
		OctetString contextEngineId = engineId == null ? new OctetString()
				: new OctetString(engineId);
		// No context name means the default (empty) context, as in createPDU.
		OctetString contextName = credentials.getContextName() == null ? new OctetString()
				: createOctetString(credentials.getContextName());
		return new DefaultPDUFactory(pduType, contextEngineId, contextName);
	}

}
