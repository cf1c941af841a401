package com.obroren.dcm.connector.cal.dto;

/**
 * Holds one loopback test run for a slot and port. Only slot and port are fixed at construction;
 * every other field stays at its default (null, 0 or false) until its setter runs.
 */
public class LoopbackTestStatus {

	private final String slotNum;
	private final String portNum;
	private String State;
	private int distance;
	private int frameCount;
	private int frameSize;
	private String testTime;
	private String payload;
	/**
	 * The nested status objects are transient, so Java serialization and serializers that honor
	 * transient skip them, and they come back null on a copy.
	 */
	private transient PropertyStatus fec;
	private transient PropertyStatus cr;
	private int latency;
	private String bufferRequired;
	private transient FailureReport failureReport;
	private transient TestStatus electricalTest;
	private transient TestStatus opticalTest;
	private transient TestStatus remoteTest;
	private String startTime;
	private String endTime;
	private transient EgressPowerLoss egressPowerLoss;
	private transient IngressPowerLoss ingressPowerLoss;

	/**
	 * These labels are shared by EgressPowerLoss.toString and IngressPowerLoss.toString, so
	 * changing one changes both formats.
	 */
	private static String TX_STRING = "Tx:";
	private static String RX_STRING = "Rx:";
	private static String LOSS = "Loss:";
	private static String COMMA = ",";
	private static String OPEN_PARENTHESES = "(";
	private static String CLOSE_PARENTHESES = ")";
	private static String DBM_UNIT = "dBm";
	private static String DB_UNIT = "dB";
	private boolean isMarginalPass=false;

	/**
	 *Create Loopback object with slot and port number.
	 * @param _slot
	 * @param _port
	 */
	public LoopbackTestStatus(String _slot, String _port) {
		slotNum = _slot;
		portNum = _port;
	}

	/**
	 * Get frame count.
	 * @return frameCount Frame count configured for the loopback test run.
	 */
	public final int getFrameCount() {
		return frameCount;
	}

	/**
	 * Set frame count.
	 * @param frameCount Write count of configured for loopback test run.
	 */
	public final void setFrameCount(int frameCount) {
		this.frameCount = frameCount;
	}

	/**
	 * Get frame size.
	 * @return frameSize
	 */
	public final int getFrameSize() {
		return frameSize;
	}

	/**
	 * Set frame size.
	 * @param frameSize Frame size.
	 */
	public final void setFrameSize(int frameSize) {
		this.frameSize = frameSize;
	}

	/**
	 * Get test time.
	 * @return testTime
	 */
	public final String getTestTime() {
		return testTime;
	}

	/**
	 * Set test time.
	 * @param testTime
	 */
	public final void setTestTime(String testTime) {
		this.testTime = testTime;
	}

	/**
	 * Get payload pattern.
	 * @return payload
	 */
	public final String getPayload() {
		return payload;
	}

	/**
	 * Set payload.
	 * @param payload
	 */
	public final void setPayload(String payload) {
		this.payload = payload;
	}

	/**
	 * Get FEC property type.
	 * @return
	 */
	public final PropertyStatus getFEC() {
		return this.fec;
	}

	/**
	 * Set Forward error correction property type.
	 * @param enabled
	 * @param active
	 */
	public final void setFEC(boolean enabled, boolean active) {
		// Each call builds a new PropertyStatus, so a status read earlier keeps its old values.
		this.fec= new PropertyStatus(enabled, active);
	}

	/**
	 * Get CR property type.
	 * @return CR
	 */
	public final PropertyStatus getCR() {
		return this.cr;
	}

	/**
	 * Set Congestion reporting property type.
	 * @param enabled
	 * @param active
	 */
	public final void setCR(boolean enabled, boolean active) {
		this.cr= new PropertyStatus(enabled, active);
	}

	/**
	 * Get latency.
	 * @return latency
	 */
	public final int getLatency() {
		return latency;
	}

	/**
	 * Set latency.
	 * @param latency
	 */
	public final void setLatency(int latency) {
		this.latency = latency;
	}

	/**
	 * Get failure report;Local|Remote.
	 * @return failureReport
	 */
	public final FailureReport getFailureReport() {
		return failureReport;
	}

	/**
	 * Set failure report.
	 * @param local
	 * @param remote
	 */
	public final void setFailureReport(String local, String remote) {
		// A new FailureReport replaces the old one instead of changing it, so earlier readers
		// never see it change.
		this.failureReport= new FailureReport(local, remote);
	}

	/**
	 * Get slot.
	 * @return slot
	 */
	public String getSlotNum() {
		return slotNum;
	}

	/**
	 * Get port number.
	 * @return port
	 */
	public String getPortNum() {
		return portNum;
	}


	/**
	 * Set state of Loopback test.
	 * @param State
	 */
	public void setState(String State) {
		this.State = State;
	}

	/**
	 * Get loopback test done|runnning state.
	 * @return State
	 */
	public String getState() {
		return State;
	}

	/**
	 * Set distance value.
	 * @param distance
	 */
	public void setDistance(int distance) {
		this.distance = distance;
	}

	/**
	 * Get test distance.
	 * @return distance
	 */
	public int getDistance() {
		return distance;
	}

	/**
	 * Set electrical test result.
	 * @param result
	 * @param Comments
	 */
	public void setElectricalTestStatus(String result, String Comments) {
		// The result and comments are stored as given; null is allowed and is returned unchanged
		// by the getters.
		this.electricalTest= new TestStatus(result, Comments);
	}

	/**
	 * Get electrical test status.
	 * @return
	 */
	public TestStatus getElectricalTestStatus() {
		return this.electricalTest ;
	}

	/**
	 * Set optical test result.
	 * @param result
	 * @param Comments Optical
	 */
	public void setOpticalTestStatus(String result, String Comments) {
		this.opticalTest= new TestStatus(result, Comments);
	}

	/**
	 * Returns null until setOpticalTestStatus has run.
	 */
	public TestStatus getOpticalTestStatus() {
		return this.opticalTest ;
	}

	/**
	 * Set remote test status.
	 * @param result
	 * @param Comments
	 */
	public void setRemoteTestStatus(String result, String Comments) {
		this.remoteTest= new TestStatus(result, Comments);
	}

	/**
	 * Get remote test status.
	 * @return
	 */
	public TestStatus getRemoteTestStatus() {
		return this.remoteTest ;
	}

	/**
	 * Set start time of test.
	 * @param startTime
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * Get start time of test.
	 * @return startTime
	 */
	public String getStartTime() {
		return startTime;
	}

	/**
	 * Set end time of test.
	 * @param endTime
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * Get end time of test.
	 * @return endTime
	 */
	public String getEndTime() {
		return endTime;
	}

	/**
	 * Set Buffer required.
	 * @param bufferRequired
	 */
	public void setBufferRequired(String bufferRequired) {
		this.bufferRequired = bufferRequired;
	}

	/**
	 * Get bufferRequired.
	 * @return bufferRequired
	 */
	public String getBufferRequired() {
		return bufferRequired;
	}

	/**
	 * TestStatus is an inner class that keeps track of
	 * Test status and comments.
	 */
	public class TestStatus {

		// Result of Testcase and comments in case of failure.
		private final String result;
		private final String Comments;


		/**
		 * Constructor for TestStatus.
		 * @param result Result of test case
		 * @param Comments Comments if failure.
		 */
		public TestStatus(String result, String Comments) {
			this.result = result;
			this.Comments = Comments;
		}

		/**
		 * Get result of test.
		 * @return Result of test
		 */
		public String getResult() {
			return result;
		}

		/**
		 * Get Comments.
		 * @return comments
		 */
		public String getComments() {
			return Comments;
		}
	}

	/**
	 * FEC or CR property status;
	 * true -> enabled.
	 * true -> active.
	 */
	public class PropertyStatus {

		/**
		 * FEC or CR status
		 */
		private final boolean enable;
		private final boolean active;

		/**
		 * Constructor of PropertyStatus.
		 * @param _enable;
		 * @param _active;
		 */
		public PropertyStatus(boolean _enable, boolean _active) {
			this.enable=_enable;
			this.active=_active;
		}

		/**
		 * Status of active property.
		 * @return status.
		 */
		public boolean isActive() {
			return active;
		}

		/**
		 * Status of enabled property.
		 * @return status.
		 */
		public boolean isEnable() {
			return enable;
		}
	}

	/**
	 * FailReport, hold comments of Local and Remote test run.
	 */
	public class FailureReport {

		private final String local;
		private final String remote;

		public FailureReport(String _local, String _remote) {
			this.local = _local;
			this.remote = _remote;
		}

		public String getLocalFailureReport() {
			return local;
		}

		public String getRemoteFailureReport() {
			return remote;
		}
	}

	/**
	 * Values are kept as strings and put into toString unchanged, with no check of their number
	 * format.
	 */
	public void setEgressPower(String txPower, String rxPower,String powerLoss, String comments) {
		this.egressPowerLoss= new EgressPowerLoss(txPower, rxPower, powerLoss, comments);
	}

	public EgressPowerLoss getEgressPower() {
		return this.egressPowerLoss;
	}

	public void setIngressPower(String txPower, String rxPower,String powerLoss, String comments) {
		this.ingressPowerLoss= new IngressPowerLoss(txPower, rxPower, powerLoss, comments);
	}
	public IngressPowerLoss getIngressPower() {
		return this.ingressPowerLoss;
	}

	/**
	 * EgressPowerLoss keeps Tx, Rx and Loss power and comments.
	 */
	public class EgressPowerLoss {

		private final String txPower;
		private final String rxPower;
		private final String powerLoss;
		private final String comments;

		public EgressPowerLoss(String _txPower, String _rxPower,String _powerLoss, String _comments) {
			this.txPower=_txPower;
			this.rxPower=_rxPower;
			this.powerLoss=_powerLoss;
			this.comments=_comments;
		}

		public String getEgressTxPower() {
			return txPower;
		}

		public String getEgressRxPower() {
			return rxPower;
		}

		public String getEgresPowerLoss() {
			return powerLoss;
		}

		public String getEgressComments() {
			return comments;
		}


		/**
		 * The format is "Tx:<tx> dBm, Rx:<rx> dBm, Loss:<loss> dB (<comments>)", for example
		 * "Tx:-2.1 dBm, Rx:-3.4 dBm, Loss:1.3 dB (ok)". A null field prints as "null".
		 */
		public String toString(){
			final StringBuilder egressPowerLoss = new StringBuilder();
			egressPowerLoss.append(TX_STRING).append(txPower).append(" ").
				append(DBM_UNIT).append(COMMA).append(" ");
			egressPowerLoss.append(RX_STRING).append(rxPower).append(" ").
			append(DBM_UNIT).append(COMMA).append(" ");
			egressPowerLoss.append(LOSS).append(powerLoss).append(" ").
			append(DB_UNIT).append(" ").append(OPEN_PARENTHESES);
			egressPowerLoss.append(comments).append(CLOSE_PARENTHESES);
			return egressPowerLoss.toString();
		}
	}

	/**
	 * IngressPowerLoss keeps Tx, Rx and Loss power and comments.
	 */
	public class IngressPowerLoss {

		private final String txPower;
		private final String rxPower;
		private final String powerLoss;
		private final String comments;

		public IngressPowerLoss(String _txPower, String _rxPower,String _powerLoss, String _comments) {
			this.txPower=_txPower;
			this.rxPower=_rxPower;
			this.powerLoss=_powerLoss;
			this.comments=_comments;
		}

		public String getIngressTxPower() {
			return txPower;
		}

		public String getIngressRxPower() {
			return rxPower;
		}

		public String getIngresPowerLoss() {
			return powerLoss;
		}

		public String getIngressComments() {
			return comments;
		}

		/**
		 * Uses the same layout as EgressPowerLoss.toString, so the two outputs read alike.
		 */
		public String toString(){
			final StringBuilder ingressPowerLoss = new StringBuilder();
			ingressPowerLoss.append(TX_STRING).append(txPower).append(" ").
				append(DBM_UNIT).append(COMMA).append(" ");
			ingressPowerLoss.append(RX_STRING).append(rxPower).append(" ").
			append(DBM_UNIT).append(COMMA).append(" ");
			ingressPowerLoss.append(LOSS).append(powerLoss).append(" ").
			append(DB_UNIT).append(" ").append(OPEN_PARENTHESES);
			ingressPowerLoss.append(comments).append(CLOSE_PARENTHESES);
			return ingressPowerLoss.toString();
		}

	}

	/**
	 * Set Marginal Pass.
	 * @param isMarginalPass marginal  pass as returned by NOS
	 */
	public void setMarginalPass(boolean isMarginalPass) {
		this.isMarginalPass=isMarginalPass;
	}

	/**
	 * is MarginalPass Status .
	 * @return isMarginalPass
	 */
	public boolean isMarginalPass() {
		return isMarginalPass;
	}
}
