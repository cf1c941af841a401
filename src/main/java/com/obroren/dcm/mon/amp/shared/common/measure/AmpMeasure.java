/*
 * Defines the fixed catalogue of AMP measures. Each constant pairs a numeric ID with an
 * AmpMeasureGroup, an AmpMeasureSubType and a set of Counter values. The instance methods build
 * the names used for storage (getDbName, getDbNameForSCSIMeasures), for display (getDisplayName,
 * getShortDisplayName) and for calendar requests (getCalCounterMapId) from the group and subtype
 * of one constant. The static methods scan values() to find the constants that match a calendar
 * property name, a group or a list of IDs. No state changes after the constants are built, so
 * these methods share nothing mutable.
 */
package com.obroren.dcm.mon.amp.shared.common.measure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 *
 * Enum representing all AMP measures
 *
 */

public enum AmpMeasure implements Measure {

	/**
	 * Most groups here come as five constants, one per subtype LE_8K, BTW_8K_TO_64K,
	 * BTW_64K_TO_512K, GE_512K and ALL. These use the three-argument constructor, so they get the
	 * counters held by Counter.MIN_MAX_CNT_AVG. The IDs are not in a continuous run: READ_LAT_ALL
	 * is 578 while its siblings are 500 to 503. getMeasureByID matches on these numbers exactly,
	 * so changing one changes which constant a stored ID resolves to.
	 */
	READ_LAT_8K(500, AmpMeasureGroup.READ_COMP_TIME, AmpMeasureSubType.LE_8K), READ_LAT_8K_64K(501, AmpMeasureGroup.READ_COMP_TIME, AmpMeasureSubType.BTW_8K_TO_64K), READ_LAT_64K_512K(502, AmpMeasureGroup.READ_COMP_TIME, AmpMeasureSubType.BTW_64K_TO_512K), READ_LAT_512K(503, AmpMeasureGroup.READ_COMP_TIME, AmpMeasureSubType.GE_512K), READ_LAT_ALL(578, AmpMeasureGroup.READ_COMP_TIME, AmpMeasureSubType.ALL), WRITE_LAT_8K(504, AmpMeasureGroup.WRITE_COMP_TIME, AmpMeasureSubType.LE_8K), WRITE_LAT_8K_64K(505, AmpMeasureGroup.WRITE_COMP_TIME, AmpMeasureSubType.BTW_8K_TO_64K), WRITE_LAT_64K_512K(506, AmpMeasureGroup.WRITE_COMP_TIME, AmpMeasureSubType.BTW_64K_TO_512K), WRITE_LAT_512K(507, AmpMeasureGroup.WRITE_COMP_TIME, AmpMeasureSubType.GE_512K), WRITE_LAT_ALL(579, AmpMeasureGroup.WRITE_COMP_TIME, AmpMeasureSubType.ALL), READ_FIRST_RESP_LAT_8K(508, AmpMeasureGroup.READ_FIRST_RESP_TIME, AmpMeasureSubType.LE_8K), READ_FIRST_RESP_LAT_8K_64K(509, AmpMeasureGroup.READ_FIRST_RESP_TIME, AmpMeasureSubType.BTW_8K_TO_64K), READ_FIRST_RESP_LAT_64K_512K(510, AmpMeasureGroup.READ_FIRST_RESP_TIME, AmpMeasureSubType.BTW_64K_TO_512K), READ_FIRST_RESP_LAT_512K(511, AmpMeasureGroup.READ_FIRST_RESP_TIME, AmpMeasureSubType.GE_512K), READ_FIRST_RESP_LAT_ALL(580, AmpMeasureGroup.READ_FIRST_RESP_TIME, AmpMeasureSubType.ALL), WRITE_FIRST_RESP_LAT_8K(512, AmpMeasureGroup.WRITE_FIRST_RESP_TIME, AmpMeasureSubType.LE_8K), WRITE_FIRST_RESP_LAT_8K_64K(513, AmpMeasureGroup.WRITE_FIRST_RESP_TIME, AmpMeasureSubType.BTW_8K_TO_64K), WRITE_FIRST_RESP_LAT_64K_512K(514, AmpMeasureGroup.WRITE_FIRST_RESP_TIME,
			AmpMeasureSubType.BTW_64K_TO_512K), WRITE_FIRST_RESP_LAT_512K(515, AmpMeasureGroup.WRITE_FIRST_RESP_TIME, AmpMeasureSubType.GE_512K),
	/**
	 * The _ALL variants have IDs in the 578 to 587 block, apart from their size-bucketed siblings.
	 */
	WRITE_FIRST_RESP_LAT_ALL(581, AmpMeasureGroup.WRITE_FIRST_RESP_TIME, AmpMeasureSubType.ALL),

	/**
	 * Passes its own counter list, which adds IO_COUNT. OTHER_COMMAND_LATENCY is one of the groups
	 * that getDbName leaves without a subtype suffix.
	 */
	OTHER_COM_LAT(516, AmpMeasureGroup.OTHER_COMMAND_LATENCY, AmpMeasureSubType.ALL, Counter.MINIMUM, Counter.MAXIMUM, Counter.COUNT, Counter.AVERAGE, Counter.IO_COUNT),

	/**
	 * Pending-IO and IO-size families follow the same five-subtype pattern. The three fabric
	 * measures at the end of this statement have only the ALL subtype, and getDbName skips the
	 * suffix for their groups.
	 */
	READ_PEND_IOPS_8K(533, AmpMeasureGroup.READ_PENDING_IOS, AmpMeasureSubType.LE_8K), READ_PEND_IOPS_8K_64K(534, AmpMeasureGroup.READ_PENDING_IOS, AmpMeasureSubType.BTW_8K_TO_64K), READ_PEND_IOPS_64K_512K(535, AmpMeasureGroup.READ_PENDING_IOS,
			AmpMeasureSubType.BTW_64K_TO_512K), READ_PEND_IOPS_512K(536, AmpMeasureGroup.READ_PENDING_IOS, AmpMeasureSubType.GE_512K), READ_PEND_IOPS_ALL(586, AmpMeasureGroup.READ_PENDING_IOS, AmpMeasureSubType.ALL),
	/**
	 * The IO-size constants take IDs 588 to 597 in order: LE_8K first, ALL last.
	 */
	WRITE_PEND_IOPS_8K(537, AmpMeasureGroup.WRITE_PENDING_IOS, AmpMeasureSubType.LE_8K), WRITE_PEND_IOPS_8K_64K(538, AmpMeasureGroup.WRITE_PENDING_IOS, AmpMeasureSubType.BTW_8K_TO_64K), WRITE_PEND_IOPS_64K_512K(539,
			AmpMeasureGroup.WRITE_PENDING_IOS, AmpMeasureSubType.BTW_64K_TO_512K), WRITE_PEND_IOPS_512K(540, AmpMeasureGroup.WRITE_PENDING_IOS, AmpMeasureSubType.GE_512K), WRITE_PEND_IOPS_ALL(587,
			AmpMeasureGroup.WRITE_PENDING_IOS, AmpMeasureSubType.ALL), READ_IO_SIZE_8K(588, AmpMeasureGroup.READ_IO_SIZE, AmpMeasureSubType.LE_8K), READ_IO_SIZE_8K_64K(589, AmpMeasureGroup.READ_IO_SIZE,
			AmpMeasureSubType.BTW_8K_TO_64K), READ_IO_SIZE_64K_512K(590, AmpMeasureGroup.READ_IO_SIZE, AmpMeasureSubType.BTW_64K_TO_512K), READ_IO_SIZE_512K(591, AmpMeasureGroup.READ_IO_SIZE,
			AmpMeasureSubType.GE_512K), READ_IO_SIZE_ALL(592, AmpMeasureGroup.READ_IO_SIZE, AmpMeasureSubType.ALL), WRITE_IO_SIZE_8K(593, AmpMeasureGroup.WRITE_IO_SIZE, AmpMeasureSubType.LE_8K), WRITE_IO_SIZE_8K_64K(
			594, AmpMeasureGroup.WRITE_IO_SIZE, AmpMeasureSubType.BTW_8K_TO_64K), WRITE_IO_SIZE_64K_512K(595, AmpMeasureGroup.WRITE_IO_SIZE, AmpMeasureSubType.BTW_64K_TO_512K), WRITE_IO_SIZE_512K(596,
			AmpMeasureGroup.WRITE_IO_SIZE, AmpMeasureSubType.GE_512K), WRITE_IO_SIZE_ALL(597, AmpMeasureGroup.WRITE_IO_SIZE, AmpMeasureSubType.ALL), FABRIC_IO_LAT_STAT_TIME(541,
			AmpMeasureGroup.FABRIC_IO_LAT_STATUS_TIME, AmpMeasureSubType.ALL), FABRIC_LAT_FRST_RSP_TIME(542, AmpMeasureGroup.FABRIC_FIRST_LATENCY, AmpMeasureSubType.ALL), FABRIC_IT_LAT_SID_TO_DID(543,
			AmpMeasureGroup.FABRIC_IT_LATENCY, AmpMeasureSubType.ALL),

	/**
	 * All three groups here appear in the getDbName exclusion list, so their database name is the
	 * bare group name.
	 */
	OTHER_PEND_IOS(600, AmpMeasureGroup.OTHER_PENDING_IOS, AmpMeasureSubType.ALL), ALL_PEND_IOS(601, AmpMeasureGroup.ALL_PENDING_IOS, AmpMeasureSubType.ALL), READ_DEMAND_RATE(602,
			AmpMeasureGroup.READ_DEMAND_RATE, AmpMeasureSubType.ALL),

	/**
	 * Uses the MIN_CAMEL_CASE and MAX_CAMEL_CASE counters instead of MINIMUM and MAXIMUM.
	 * getCalCounterMapId also treats its AVERAGE counter specially by dropping the group's map
	 * name from that key.
	 */
	STATUS_FRAME_LATENCY(577, AmpMeasureGroup.FABRIC_TI_SF_LATENCY, AmpMeasureSubType.ALL, Counter.MIN_CAMEL_CASE, Counter.MAX_CAMEL_CASE, Counter.COUNT, Counter.AVERAGE),

	/**
	 * The IOPS, data-rate and path-utilization families below get the default counters. The SCSI
	 * constants after them pass Counter.NO_COUNTERS and use status-kind subtypes such as ABORTS or
	 * BUSY instead of size buckets.
	 */
	READ_IOPS_8K(517, AmpMeasureGroup.READ_IOPS, AmpMeasureSubType.LE_8K), READ_IOPS_8K_64K(518, AmpMeasureGroup.READ_IOPS, AmpMeasureSubType.BTW_8K_TO_64K), READ_IOPS_64K_512K(519, AmpMeasureGroup.READ_IOPS,
			AmpMeasureSubType.BTW_64K_TO_512K), READ_IOPS_512K(520, AmpMeasureGroup.READ_IOPS, AmpMeasureSubType.GE_512K), READ_IOPS_ALL(582, AmpMeasureGroup.READ_IOPS, AmpMeasureSubType.ALL),

	WRITE_IOPS_8K(521, AmpMeasureGroup.WRITE_IOPS, AmpMeasureSubType.LE_8K), WRITE_IOPS_8K_64K(522, AmpMeasureGroup.WRITE_IOPS, AmpMeasureSubType.BTW_8K_TO_64K), WRITE_IOPS_64K_512K(523,
			AmpMeasureGroup.WRITE_IOPS, AmpMeasureSubType.BTW_64K_TO_512K), WRITE_IOPS_512K(524, AmpMeasureGroup.WRITE_IOPS, AmpMeasureSubType.GE_512K), WRITE_IOPS_ALL(583, AmpMeasureGroup.WRITE_IOPS,
			AmpMeasureSubType.ALL),

	READ_DATA_RATE_8K(525, AmpMeasureGroup.READ_DATA_RATE, AmpMeasureSubType.LE_8K), READ_DATA_RATE_8K_64K(526, AmpMeasureGroup.READ_DATA_RATE, AmpMeasureSubType.BTW_8K_TO_64K), READ_DATA_RATE_64K_512K(
			527, AmpMeasureGroup.READ_DATA_RATE, AmpMeasureSubType.BTW_64K_TO_512K), READ_DATA_RATE_512K(528, AmpMeasureGroup.READ_DATA_RATE, AmpMeasureSubType.GE_512K), READ_DATA_RATE_ALL(584,
			AmpMeasureGroup.READ_DATA_RATE, AmpMeasureSubType.ALL),

	WRITE_DATA_RATE_8K(529, AmpMeasureGroup.WRITE_DATA_RATE, AmpMeasureSubType.LE_8K), WRITE_DATA_RATE_8K_64K(530, AmpMeasureGroup.WRITE_DATA_RATE, AmpMeasureSubType.BTW_8K_TO_64K), WRITE_DATA_RATE_64K_512K(
			531, AmpMeasureGroup.WRITE_DATA_RATE, AmpMeasureSubType.BTW_64K_TO_512K), WRITE_DATA_RATE_512K(532, AmpMeasureGroup.WRITE_DATA_RATE, AmpMeasureSubType.GE_512K), WRITE_DATA_RATE_ALL(585,
			AmpMeasureGroup.WRITE_DATA_RATE, AmpMeasureSubType.ALL),

	/**
	 * Path utilization uses IDs 807 to 811, outside the 500 to 682 range used by the other
	 * constants.
	 */
	PATH_UTILIZATION_8K(807, AmpMeasureGroup.PATH_UTILIZATION, AmpMeasureSubType.LE_8K), PATH_UTILIZATION_8K_64K(808, AmpMeasureGroup.PATH_UTILIZATION, AmpMeasureSubType.BTW_8K_TO_64K), PATH_UTILIZATION_64K_512K(809,
			AmpMeasureGroup.PATH_UTILIZATION, AmpMeasureSubType.BTW_64K_TO_512K), PATH_UTILIZATION_512K(810, AmpMeasureGroup.PATH_UTILIZATION, AmpMeasureSubType.GE_512K), PATH_UTILIZATION_ALL(811,
			AmpMeasureGroup.PATH_UTILIZATION, AmpMeasureSubType.ALL),

	// SCSI READ CMD Group
	SCSI_RD_TOTAL(545, AmpMeasureGroup.SCSI_RD_CMD, AmpMeasureSubType.TOTAL, Counter.NO_COUNTERS), SCSI_RD_ABORTS(546, AmpMeasureGroup.SCSI_RD_CMD, AmpMeasureSubType.ABORTS, Counter.NO_COUNTERS), SCSI_RD_TIMEOUTS(547,
			AmpMeasureGroup.SCSI_RD_CMD, AmpMeasureSubType.TIMEOUTS, Counter.NO_COUNTERS), SCSI_RD_CHK_COND(548, AmpMeasureGroup.SCSI_RD_CMD, AmpMeasureSubType.CHECK_CONDITION, Counter.NO_COUNTERS), SCSI_RD_SCSI_IO_ERRORS(
			603, AmpMeasureGroup.SCSI_RD_CMD, AmpMeasureSubType.SCSI_IO_ERRORS, Counter.NO_COUNTERS), SCSI_RD_CONDITION_MET(604, AmpMeasureGroup.SCSI_RD_CMD, AmpMeasureSubType.CONDITION_MET, Counter.NO_COUNTERS), SCSI_RD_BUSY(
			605, AmpMeasureGroup.SCSI_RD_CMD, AmpMeasureSubType.BUSY, Counter.NO_COUNTERS), SCSI_RD_INTERMEDIATE(606, AmpMeasureGroup.SCSI_RD_CMD, AmpMeasureSubType.INTERMEDIATE, Counter.NO_COUNTERS), SCSI_RD_INTERMEDIATE_CONDITION_MET(
			607, AmpMeasureGroup.SCSI_RD_CMD, AmpMeasureSubType.INTERMEDIATE_CONDITION_MET, Counter.NO_COUNTERS), SCSI_RD_RESERVATION_CONFLICT(608, AmpMeasureGroup.SCSI_RD_CMD,
			AmpMeasureSubType.RESERVATION_CONFLICT, Counter.NO_COUNTERS), SCSI_RD_COMMAND_TERMINATED(609, AmpMeasureGroup.SCSI_RD_CMD, AmpMeasureSubType.COMMAND_TERMINATED, Counter.NO_COUNTERS), SCSI_RD_QUEUE_FULL(
			610, AmpMeasureGroup.SCSI_RD_CMD, AmpMeasureSubType.QUEUE_FULL, Counter.NO_COUNTERS), SCSI_RD_CMD_ACA(667, AmpMeasureGroup.SCSI_RD_CMD, AmpMeasureSubType.CMD_ACA, Counter.NO_COUNTERS), SCSI_RD_CMD_TASK_ABORTED(
			668, AmpMeasureGroup.SCSI_RD_CMD, AmpMeasureSubType.CMD_TASK_ABORTED, Counter.NO_COUNTERS),

	// SCSI WRITE CMD Group
	SCSI_WR_TOTAL(549, AmpMeasureGroup.SCSI_WR_CMD, AmpMeasureSubType.TOTAL, Counter.NO_COUNTERS), SCSI_WR_ABORTS(550, AmpMeasureGroup.SCSI_WR_CMD, AmpMeasureSubType.ABORTS, Counter.NO_COUNTERS), SCSI_WR_TIMEOUTS(551,
			AmpMeasureGroup.SCSI_WR_CMD, AmpMeasureSubType.TIMEOUTS, Counter.NO_COUNTERS), SCSI_WR_CHK_COND(552, AmpMeasureGroup.SCSI_WR_CMD, AmpMeasureSubType.CHECK_CONDITION, Counter.NO_COUNTERS), SCSI_WR_SCSI_IO_ERRORS(
			611, AmpMeasureGroup.SCSI_WR_CMD, AmpMeasureSubType.SCSI_IO_ERRORS, Counter.NO_COUNTERS), SCSI_WR_CONDITION_MET(612, AmpMeasureGroup.SCSI_WR_CMD, AmpMeasureSubType.CONDITION_MET, Counter.NO_COUNTERS), SCSI_WR_BUSY(
			613, AmpMeasureGroup.SCSI_WR_CMD, AmpMeasureSubType.BUSY, Counter.NO_COUNTERS), SCSI_WR_INTERMEDIATE(614, AmpMeasureGroup.SCSI_WR_CMD, AmpMeasureSubType.INTERMEDIATE, Counter.NO_COUNTERS), SCSI_WR_INTERMEDIATE_CONDITION_MET(
			615, AmpMeasureGroup.SCSI_WR_CMD, AmpMeasureSubType.INTERMEDIATE_CONDITION_MET, Counter.NO_COUNTERS), SCSI_WR_RESERVATION_CONFLICT(616, AmpMeasureGroup.SCSI_WR_CMD,
			AmpMeasureSubType.RESERVATION_CONFLICT, Counter.NO_COUNTERS), SCSI_WR_COMMAND_TERMINATED(617, AmpMeasureGroup.SCSI_WR_CMD, AmpMeasureSubType.COMMAND_TERMINATED, Counter.NO_COUNTERS), SCSI_WR_QUEUE_FULL(
			618, AmpMeasureGroup.SCSI_WR_CMD, AmpMeasureSubType.QUEUE_FULL, Counter.NO_COUNTERS), SCSI_WR_CMD_ACA(669, AmpMeasureGroup.SCSI_WR_CMD, AmpMeasureSubType.CMD_ACA, Counter.NO_COUNTERS), SCSI_WR_CMD_TASK_ABORTED(
			670, AmpMeasureGroup.SCSI_WR_CMD, AmpMeasureSubType.CMD_TASK_ABORTED, Counter.NO_COUNTERS),

	// SCSI INQUIRY CMD Group
	SCSI_INQ_TOTAL(553, AmpMeasureGroup.SCSI_INQ_CMD, AmpMeasureSubType.TOTAL, Counter.NO_COUNTERS), SCSI_INQ_ABORTS(554, AmpMeasureGroup.SCSI_INQ_CMD, AmpMeasureSubType.ABORTS, Counter.NO_COUNTERS), SCSI_INQ_TIMEOUTS(
			555, AmpMeasureGroup.SCSI_INQ_CMD, AmpMeasureSubType.TIMEOUTS, Counter.NO_COUNTERS), SCSI_INQ_CHK_COND(556, AmpMeasureGroup.SCSI_INQ_CMD, AmpMeasureSubType.CHECK_CONDITION, Counter.NO_COUNTERS), SCSI_INQ_SCSI_IO_ERRORS(
			619, AmpMeasureGroup.SCSI_INQ_CMD, AmpMeasureSubType.SCSI_IO_ERRORS, Counter.NO_COUNTERS), SCSI_INQ_CONDITION_MET(620, AmpMeasureGroup.SCSI_INQ_CMD, AmpMeasureSubType.CONDITION_MET, Counter.NO_COUNTERS), SCSI_INQ_BUSY(
			621, AmpMeasureGroup.SCSI_INQ_CMD, AmpMeasureSubType.BUSY, Counter.NO_COUNTERS), SCSI_INQ_INTERMEDIATE(622, AmpMeasureGroup.SCSI_INQ_CMD, AmpMeasureSubType.INTERMEDIATE, Counter.NO_COUNTERS), SCSI_INQ_INTERMEDIATE_CONDITION_MET(
			623, AmpMeasureGroup.SCSI_INQ_CMD, AmpMeasureSubType.INTERMEDIATE_CONDITION_MET, Counter.NO_COUNTERS), SCSI_INQ_RESERVATION_CONFLICT(624, AmpMeasureGroup.SCSI_INQ_CMD,
			AmpMeasureSubType.RESERVATION_CONFLICT, Counter.NO_COUNTERS), SCSI_INQ_COMMAND_TERMINATED(625, AmpMeasureGroup.SCSI_INQ_CMD, AmpMeasureSubType.COMMAND_TERMINATED, Counter.NO_COUNTERS), SCSI_INQ_QUEUE_FULL(
			626, AmpMeasureGroup.SCSI_INQ_CMD, AmpMeasureSubType.QUEUE_FULL, Counter.NO_COUNTERS), SCSI_INQ_CMD_ACA(671, AmpMeasureGroup.SCSI_INQ_CMD, AmpMeasureSubType.CMD_ACA, Counter.NO_COUNTERS), SCSI_INQ_CMD_TASK_ABORTED(
			672, AmpMeasureGroup.SCSI_INQ_CMD, AmpMeasureSubType.CMD_TASK_ABORTED, Counter.NO_COUNTERS),

	// SCSI REQUEST SENSE CMD Group
	SCSI_REQ_SENSE_TOTAL(557, AmpMeasureGroup.SCSI_REQ_CMD, AmpMeasureSubType.TOTAL, Counter.NO_COUNTERS), SCSI_REQ_SENSE_ABORTS(558, AmpMeasureGroup.SCSI_REQ_CMD, AmpMeasureSubType.ABORTS, Counter.NO_COUNTERS), SCSI_REQ_SENSE_TIMEOUTS(
			559, AmpMeasureGroup.SCSI_REQ_CMD, AmpMeasureSubType.TIMEOUTS, Counter.NO_COUNTERS), SCSI_REQ_SENSE_CHK_COND(560, AmpMeasureGroup.SCSI_REQ_CMD, AmpMeasureSubType.CHECK_CONDITION, Counter.NO_COUNTERS), SCSI_REQ_SENSE_SCSI_IO_ERRORS(
			627, AmpMeasureGroup.SCSI_REQ_CMD, AmpMeasureSubType.SCSI_IO_ERRORS, Counter.NO_COUNTERS), SCSI_REQ_SENSE_CONDITION_MET(628, AmpMeasureGroup.SCSI_REQ_CMD, AmpMeasureSubType.CONDITION_MET, Counter.NO_COUNTERS), SCSI_REQ_SENSE_BUSY(
			629, AmpMeasureGroup.SCSI_REQ_CMD, AmpMeasureSubType.BUSY, Counter.NO_COUNTERS), SCSI_REQ_SENSE_INTERMEDIATE(630, AmpMeasureGroup.SCSI_REQ_CMD, AmpMeasureSubType.INTERMEDIATE, Counter.NO_COUNTERS), SCSI_REQ_SENSE_INTERMEDIATE_CONDITION_MET(
			631, AmpMeasureGroup.SCSI_REQ_CMD, AmpMeasureSubType.INTERMEDIATE_CONDITION_MET, Counter.NO_COUNTERS), SCSI_REQ_SENSE_RESERVATION_CONFLICT(632, AmpMeasureGroup.SCSI_REQ_CMD,
			AmpMeasureSubType.RESERVATION_CONFLICT, Counter.NO_COUNTERS), SCSI_REQ_SENSE_COMMAND_TERMINATED(633, AmpMeasureGroup.SCSI_REQ_CMD, AmpMeasureSubType.COMMAND_TERMINATED, Counter.NO_COUNTERS), SCSI_REQ_SENSE_QUEUE_FULL(
			634, AmpMeasureGroup.SCSI_REQ_CMD, AmpMeasureSubType.QUEUE_FULL, Counter.NO_COUNTERS), SCSI_REQ_SENSE_CMD_ACA(673, AmpMeasureGroup.SCSI_REQ_CMD, AmpMeasureSubType.CMD_ACA, Counter.NO_COUNTERS), SCSI_REQ_SENSE_CMD_TASK_ABORTED(
			674, AmpMeasureGroup.SCSI_REQ_CMD, AmpMeasureSubType.CMD_TASK_ABORTED, Counter.NO_COUNTERS),

	// SCSI TEST UNIT READY CMD Group
	SCSI_TUR_TOTAL(561, AmpMeasureGroup.SCSI_TUR_CMD, AmpMeasureSubType.TOTAL, Counter.NO_COUNTERS), SCSI_TUR_ABORTS(562, AmpMeasureGroup.SCSI_TUR_CMD, AmpMeasureSubType.ABORTS, Counter.NO_COUNTERS), SCSI_TUR_TIMEOUTS(
			563, AmpMeasureGroup.SCSI_TUR_CMD, AmpMeasureSubType.TIMEOUTS, Counter.NO_COUNTERS), SCSI_TUR_CHK_COND(564, AmpMeasureGroup.SCSI_TUR_CMD, AmpMeasureSubType.CHECK_CONDITION, Counter.NO_COUNTERS), SCSI_TUR_SCSI_IO_ERRORS(
			635, AmpMeasureGroup.SCSI_TUR_CMD, AmpMeasureSubType.SCSI_IO_ERRORS, Counter.NO_COUNTERS), SCSI_TUR_CONDITION_MET(636, AmpMeasureGroup.SCSI_TUR_CMD, AmpMeasureSubType.CONDITION_MET, Counter.NO_COUNTERS), SCSI_TUR_BUSY(
			637, AmpMeasureGroup.SCSI_TUR_CMD, AmpMeasureSubType.BUSY, Counter.NO_COUNTERS), SCSI_TUR_INTERMEDIATE(638, AmpMeasureGroup.SCSI_TUR_CMD, AmpMeasureSubType.INTERMEDIATE, Counter.NO_COUNTERS), SCSI_TUR_INTERMEDIATE_CONDITION_MET(
			639, AmpMeasureGroup.SCSI_TUR_CMD, AmpMeasureSubType.INTERMEDIATE_CONDITION_MET, Counter.NO_COUNTERS), SCSI_TUR_RESERVATION_CONFLICT(640, AmpMeasureGroup.SCSI_TUR_CMD,
			AmpMeasureSubType.RESERVATION_CONFLICT, Counter.NO_COUNTERS), SCSI_TUR_COMMAND_TERMINATED(641, AmpMeasureGroup.SCSI_TUR_CMD, AmpMeasureSubType.COMMAND_TERMINATED, Counter.NO_COUNTERS), SCSI_TUR_QUEUE_FULL(
			642, AmpMeasureGroup.SCSI_TUR_CMD, AmpMeasureSubType.QUEUE_FULL, Counter.NO_COUNTERS), SCSI_TUR_CMD_ACA(675, AmpMeasureGroup.SCSI_TUR_CMD, AmpMeasureSubType.CMD_ACA, Counter.NO_COUNTERS), SCSI_TUR_CMD_TASK_ABORTED(
			676, AmpMeasureGroup.SCSI_TUR_CMD, AmpMeasureSubType.CMD_TASK_ABORTED, Counter.NO_COUNTERS),

	// SCSI RESERVE CMD Group
	SCSI_RSRV_TOTAL(565, AmpMeasureGroup.SCSI_RSRV_CMD, AmpMeasureSubType.TOTAL, Counter.NO_COUNTERS), SCSI_RSRV_ABORTS(566, AmpMeasureGroup.SCSI_RSRV_CMD, AmpMeasureSubType.ABORTS, Counter.NO_COUNTERS), SCSI_RSRV_TIMEOUTS(
			567, AmpMeasureGroup.SCSI_RSRV_CMD, AmpMeasureSubType.TIMEOUTS, Counter.NO_COUNTERS), SCSI_RSRV_CHK_COND(568, AmpMeasureGroup.SCSI_RSRV_CMD, AmpMeasureSubType.CHECK_CONDITION, Counter.NO_COUNTERS), SCSI_RSRV_SCSI_IO_ERRORS(
			643, AmpMeasureGroup.SCSI_RSRV_CMD, AmpMeasureSubType.SCSI_IO_ERRORS, Counter.NO_COUNTERS), SCSI_RSRV_CONDITION_MET(644, AmpMeasureGroup.SCSI_RSRV_CMD, AmpMeasureSubType.CONDITION_MET, Counter.NO_COUNTERS), SCSI_RSRV_BUSY(
			645, AmpMeasureGroup.SCSI_RSRV_CMD, AmpMeasureSubType.BUSY, Counter.NO_COUNTERS), SCSI_RSRV_INTERMEDIATE(646, AmpMeasureGroup.SCSI_RSRV_CMD, AmpMeasureSubType.INTERMEDIATE, Counter.NO_COUNTERS), SCSI_RSRV_INTERMEDIATE_CONDITION_MET(
			647, AmpMeasureGroup.SCSI_RSRV_CMD, AmpMeasureSubType.INTERMEDIATE_CONDITION_MET, Counter.NO_COUNTERS), SCSI_RSRV_RESERVATION_CONFLICT(648, AmpMeasureGroup.SCSI_RSRV_CMD,
			AmpMeasureSubType.RESERVATION_CONFLICT, Counter.NO_COUNTERS), SCSI_RSRV_COMMAND_TERMINATED(649, AmpMeasureGroup.SCSI_RSRV_CMD, AmpMeasureSubType.COMMAND_TERMINATED, Counter.NO_COUNTERS), SCSI_RSRV_QUEUE_FULL(
			650, AmpMeasureGroup.SCSI_RSRV_CMD, AmpMeasureSubType.QUEUE_FULL, Counter.NO_COUNTERS), SCSI_RSRV_CMD_ACA(677, AmpMeasureGroup.SCSI_RSRV_CMD, AmpMeasureSubType.CMD_ACA, Counter.NO_COUNTERS), SCSI_RSRV_CMD_TASK_ABORTED(
			678, AmpMeasureGroup.SCSI_RSRV_CMD, AmpMeasureSubType.CMD_TASK_ABORTED, Counter.NO_COUNTERS),

	// SCSI RELEASE CMD Group
	SCSI_RLSE_TOTAL(569, AmpMeasureGroup.SCSI_RLSE_CMD, AmpMeasureSubType.TOTAL, Counter.NO_COUNTERS), SCSI_RLSE_ABORTS(570, AmpMeasureGroup.SCSI_RLSE_CMD, AmpMeasureSubType.ABORTS, Counter.NO_COUNTERS), SCSI_RLSE_TIMEOUTS(
			571, AmpMeasureGroup.SCSI_RLSE_CMD, AmpMeasureSubType.TIMEOUTS, Counter.NO_COUNTERS), SCSI_RLSE_CHK_COND(572, AmpMeasureGroup.SCSI_RLSE_CMD, AmpMeasureSubType.CHECK_CONDITION, Counter.NO_COUNTERS), SCSI_RLSE_SCSI_IO_ERRORS(
			651, AmpMeasureGroup.SCSI_RLSE_CMD, AmpMeasureSubType.SCSI_IO_ERRORS, Counter.NO_COUNTERS), SCSI_RLSE_CONDITION_MET(652, AmpMeasureGroup.SCSI_RLSE_CMD, AmpMeasureSubType.CONDITION_MET, Counter.NO_COUNTERS), SCSI_RLSE_BUSY(
			653, AmpMeasureGroup.SCSI_RLSE_CMD, AmpMeasureSubType.BUSY, Counter.NO_COUNTERS), SCSI_RLSE_INTERMEDIATE(654, AmpMeasureGroup.SCSI_RLSE_CMD, AmpMeasureSubType.INTERMEDIATE, Counter.NO_COUNTERS), SCSI_RLSE_INTERMEDIATE_CONDITION_MET(
			655, AmpMeasureGroup.SCSI_RLSE_CMD, AmpMeasureSubType.INTERMEDIATE_CONDITION_MET, Counter.NO_COUNTERS), SCSI_RLSE_RESERVATION_CONFLICT(656, AmpMeasureGroup.SCSI_RLSE_CMD,
			AmpMeasureSubType.RESERVATION_CONFLICT, Counter.NO_COUNTERS), SCSI_RLSE_COMMAND_TERMINATED(657, AmpMeasureGroup.SCSI_RLSE_CMD, AmpMeasureSubType.COMMAND_TERMINATED, Counter.NO_COUNTERS), SCSI_RLSE_QUEUE_FULL(
			658, AmpMeasureGroup.SCSI_RLSE_CMD, AmpMeasureSubType.QUEUE_FULL, Counter.NO_COUNTERS), SCSI_RLSE_CMD_ACA(679, AmpMeasureGroup.SCSI_RLSE_CMD, AmpMeasureSubType.CMD_ACA, Counter.NO_COUNTERS), SCSI_RLSE_CMD_TASK_ABORTED(
			680, AmpMeasureGroup.SCSI_RLSE_CMD, AmpMeasureSubType.CMD_TASK_ABORTED, Counter.NO_COUNTERS),

	// SCSI OTHER CMD Group
	SCSI_OTHER_TOTAL(573, AmpMeasureGroup.SCSI_OTH_CMD, AmpMeasureSubType.TOTAL, Counter.NO_COUNTERS), SCSI_OTHER_ABORTS(574, AmpMeasureGroup.SCSI_OTH_CMD, AmpMeasureSubType.ABORTS, Counter.NO_COUNTERS), SCSI_OTHER_TIMEOUTS(
			575, AmpMeasureGroup.SCSI_OTH_CMD, AmpMeasureSubType.TIMEOUTS, Counter.NO_COUNTERS), SCSI_OTHER_CHK_COND(576, AmpMeasureGroup.SCSI_OTH_CMD, AmpMeasureSubType.CHECK_CONDITION, Counter.NO_COUNTERS), SCSI_OTHER_SCSI_IO_ERRORS(
			659, AmpMeasureGroup.SCSI_OTH_CMD, AmpMeasureSubType.SCSI_IO_ERRORS, Counter.NO_COUNTERS), SCSI_OTHER_CONDITION_MET(660, AmpMeasureGroup.SCSI_OTH_CMD, AmpMeasureSubType.CONDITION_MET, Counter.NO_COUNTERS), SCSI_OTHER_BUSY(
			661, AmpMeasureGroup.SCSI_OTH_CMD, AmpMeasureSubType.BUSY, Counter.NO_COUNTERS), SCSI_OTHER_INTERMEDIATE(662, AmpMeasureGroup.SCSI_OTH_CMD, AmpMeasureSubType.INTERMEDIATE, Counter.NO_COUNTERS), SCSI_OTHER_INTERMEDIATE_CONDITION_MET(
			663, AmpMeasureGroup.SCSI_OTH_CMD, AmpMeasureSubType.INTERMEDIATE_CONDITION_MET, Counter.NO_COUNTERS), SCSI_OTHER_RESERVATION_CONFLICT(664, AmpMeasureGroup.SCSI_OTH_CMD,
			AmpMeasureSubType.RESERVATION_CONFLICT, Counter.NO_COUNTERS), SCSI_OTHER_COMMAND_TERMINATED(665, AmpMeasureGroup.SCSI_OTH_CMD, AmpMeasureSubType.COMMAND_TERMINATED, Counter.NO_COUNTERS), SCSI_OTHER_QUEUE_FULL(
			666, AmpMeasureGroup.SCSI_OTH_CMD, AmpMeasureSubType.QUEUE_FULL, Counter.NO_COUNTERS), SCSI_OTHER_CMD_ACA(681, AmpMeasureGroup.SCSI_OTH_CMD, AmpMeasureSubType.CMD_ACA, Counter.NO_COUNTERS), SCSI_OTHER_CMD_TASK_ABORTED(
			682, AmpMeasureGroup.SCSI_OTH_CMD, AmpMeasureSubType.CMD_TASK_ABORTED, Counter.NO_COUNTERS);

	/**
	 * Read by every name-building method, and matched by identity in getMeasureByMeasureGroup.
	 */
	private AmpMeasureGroup measureGroup;
	/**
	 * Holds the subtype. For SCSI constants this is a status kind, not a size, despite the field
	 * name.
	 */
	private AmpMeasureSubType dataSize;
	/**
	 * Compared by intValue in getMeasureByID, not by Integer identity.
	 */
	private Integer msEnumID;
	/**
	 * Stored exactly as the constructor received it. A null or empty array sends
	 * getCalCounterMapId to its single-key fallback.
	 */
	private Counter[] counters;// Counters related to the AmpMeasure

  /**
   * Arguments are, in order, the subtype calendar request name, the group calendar map name and
   * the counter calendar request name. With "S", "G" and "C" the result is "S(GC)".
   */
  private static String CAL_MAP_ID_PATTERN = "%s(%s%s)";

  /**
   * Used by every constant that lists no counters, supplying the default counter set.
   */
  private AmpMeasure(Integer measureEnumID, AmpMeasureGroup measureGroup, AmpMeasureSubType dataSize) {
    this(measureEnumID, measureGroup, dataSize, Counter.MIN_MAX_CNT_AVG);
  }

  /**
   * The varargs parameter lets constants list counters inline or pass a predefined Counter array
   * such as NO_COUNTERS.
   */
  private AmpMeasure(Integer measureEnumID, AmpMeasureGroup measureGroup, AmpMeasureSubType dataSize, Counter...counters) {
    this.msEnumID = measureEnumID;
    this.measureGroup = measureGroup;
    this.dataSize = dataSize;
    this.counters = counters;
  }

  public AmpMeasureGroup getMeasureGroup() {
    return measureGroup;
  }

  public AmpMeasureSubType getDataSize() {
    return dataSize;
  }

  public Integer getMsEnumID() {
    return msEnumID;
  }

  /**
   * The calendar property name depends only on the group, so every subtype in a group returns the
   * same value. getMeasureByCalPropName relies on this to collect whole groups.
   */
  public String getCalPropName() {
    return measureGroup.getCalPropName();
  }

  /**
   * Builds the storage name as the group database name, optionally followed by "_" and the subtype
   * database name. The group database name must be non-null, because equals is called on it.
   */
  public String getDbName() {
    String returnStr = measureGroup.getDbName();

    // Skips the suffix when the group name equals the database name of any of the eight listed
    // groups. The test compares strings, so any other group with the same database name is skipped
    // too. For example, group "g" with subtype "s" gives "g_s" unless "g" is one of those names.
    if (!(returnStr.equals(AmpMeasureGroup.OTHER_COMMAND_LATENCY.getDbName())) && !(returnStr.equals(AmpMeasureGroup.FABRIC_IO_LAT_STATUS_TIME.getDbName()))
        && !(returnStr.equals(AmpMeasureGroup.FABRIC_FIRST_LATENCY.getDbName())) && !(returnStr.equals(AmpMeasureGroup.FABRIC_IT_LATENCY.getDbName())) && !(returnStr.equals(AmpMeasureGroup.OTHER_PENDING_IOS.getDbName()))
        && !(returnStr.equals(AmpMeasureGroup.ALL_PENDING_IOS.getDbName())) && !(returnStr.equals(AmpMeasureGroup.READ_DEMAND_RATE.getDbName()))
        && !(returnStr.equals(AmpMeasureGroup.FABRIC_TI_SF_LATENCY.getDbName()))) {
      // A null or empty subtype name leaves the group name unchanged, so no trailing underscore is
      // added.
      if (dataSize.getDbName() != null && dataSize.getDbName().length() > 0) {
        returnStr += "_" + dataSize.getDbName();
      }
    }

    return returnStr;
  }

  /**
   * Unlike getDbName, this always appends a non-empty subtype display name with a space, for every
   * group. For example, "G" and "S" give "G S".
   */
  public String getDisplayName() {
    String returnStr = measureGroup.getDisplayName();

    if (dataSize.getDisplayName() != null && dataSize.getDisplayName().length() > 0) {
      returnStr += " " + dataSize.getDisplayName();
    }

    return returnStr;
  }

  /**
   * Taken from the group alone, so all subtypes of a group share one short name.
   */
  public String getShortDisplayName() {
    return getMeasureGroup().getShortDisplayName();
  }

  public String getDbMeasureGroupName() {
    return measureGroup.getDbName();
  }

  public String getDbDataSizeName() {
    return dataSize.getDbName();
  }

  /**
   * Maps each calendar request key for this measure to the counter it carries. A HashMap is used,
   * so iteration order is not defined. If a counter appears twice in the array, both give the same
   * key, and the second put replaces the first with the same counter.
   */
  public Map<String, Counter> getCalCounterMapId() {
    Map<String, Counter> allIds = new HashMap<String, Counter>();

    if (counters != null && counters.length != 0) {
      for (Counter counter : counters) {
        // The group map name is read fresh on each pass, so the blanking below affects only the
        // current counter.
        String measureCalMapName = measureGroup.getCalMapName();
        // Only STATUS_FRAME_LATENCY with AVERAGE gets an empty group part. With "S" and "C" that
        // key becomes "S(C)" instead of "S(GC)".
        if (STATUS_FRAME_LATENCY.equals(this) && counter == Counter.AVERAGE) {
          measureCalMapName = "";
        }
        String calMapId = String.format(CAL_MAP_ID_PATTERN, dataSize.getCalReqName(), measureCalMapName, counter.getCalReqName());
        allIds.put(calMapId, counter);
      }
    }
    else {
      // With no counters, the only key is the bare subtype request name, mapped to Counter.NONE so
      // callers still get one entry per measure.
      allIds.put(dataSize.getCalReqName(), Counter.NONE);
    }

    return allIds;
  }

	/**
	 * Method to get the list of AmpMeasures matching given calendar prop name
	 * passed in.
	 * 
	 * @param calendarPropName
	 * @return List<AmpMeasure>
	 */
	public static List<AmpMeasure> getMeasureByCalPropName(String calendarPropName) {
		// Scans values() in declaration order, so the list keeps enum order. It is empty when
		// nothing matches. A null argument matches nothing, since equals(null) is false, provided
		// getCalPropName returns non-null.
		List<AmpMeasure> measureList = new ArrayList<AmpMeasure>();
		for (AmpMeasure ampMeasure : AmpMeasure.values()) {
			if (ampMeasure.getCalPropName().equals(calendarPropName) ) measureList.add(ampMeasure);
		}
		return measureList;
	}

	/**
	 * Method to get the measures matching given measure group.
	 * 
	 * @param measureGroup
	 * @return Set<AmpMeasure>
	 */
	public static Set<AmpMeasure> getMeasureByMeasureGroup(AmpMeasureGroup measureGroup) {
		// This LinkedHashSet is returned only when measureGroup is null, giving an empty set.
		Set<AmpMeasure> setOfMeasure = new LinkedHashSet<AmpMeasure>();
		if (measureGroup != null) {
			List<AmpMeasure> listOfMeasure = Arrays.asList(AmpMeasure.values());
			// For a non-null group the set comes from Collectors.toSet(), so callers should not
			// rely on its iteration order. Enum constants are singletons, so == on the group is
			// enough.
			setOfMeasure = listOfMeasure.stream().filter(amp -> amp.getMeasureGroup() == measureGroup).collect(Collectors.toSet());
		}
		return setOfMeasure;
	}

	/**
	 * Method to get the AmpMeasure matching given measureID(Integer).
	 * 
	 * @param listOfMeasureID
	 * @return Set<AmpMeasure>
	 */
	public static Set<AmpMeasure> getMeasureByID(List<Integer> listOfMeasureID) {
		// The LinkedHashSet orders results by the first time each requested ID is seen. Repeated
		// IDs collapse into one entry. For example, [582, 500, 582] gives {READ_IOPS_ALL,
		// READ_LAT_8K}. The argument list itself must be non-null, because it is iterated
		// directly.
		Set<AmpMeasure> measureSet = new LinkedHashSet<AmpMeasure>();
		List<AmpMeasure> listOfAvailableMeasure = Arrays.asList(AmpMeasure.values());
		// Each requested ID is checked against every constant, costing requested count times
		// constant count. IDs with no constant are simply dropped.
		for (Integer measureID : listOfMeasureID) {
			for (AmpMeasure ampMeasure : listOfAvailableMeasure) {
				// The null check comes first, so null entries in the list are skipped rather than
				// unboxed.
				if (measureID != null && measureID.intValue() == ampMeasure.msEnumID.intValue()) {
					measureSet.add(ampMeasure);
				}
			}
		}
		return measureSet;
	}

	/**
	 * Returns true only when the measure's group belongs to AmpMeasureCategory.LATENCY. The
	 * measure, its group and the group's category must be non-null, because each is dereferenced.
	 */
	public static boolean isLatencyMeasure(AmpMeasure measure) {

		boolean isLatency = false;

		AmpMeasureCategory measureCategory = measure.getMeasureGroup().getMeasureCategory();

		if (measureCategory.equals(AmpMeasureCategory.LATENCY)) {
			isLatency = true;
		}

		return isLatency;
	}

	/**
	 * Storage name for SCSI measures. It removes a redundant fragment from the group database name
	 * before adding the subtype suffix. Either rewrite runs only when the subtype database name is
	 * non-empty.
	 */
	public String getDbNameForSCSIMeasures() {

		String returnStr = measureGroup.getDbName();

		// replace removes every literal "_sense". For example, "x_sense_cmd" with subtype "b"
		// becomes "x_cmd_b". This branch wins if both fragments are present.
		if (returnStr.contains("_sense") && dataSize.getDbName() != null && dataSize.getDbName().length() > 0) {
			returnStr = returnStr.replace("_sense", "");
		} else if (returnStr.contains("_cmd_cmd") && dataSize.getDbName() != null && dataSize.getDbName().length() > 0) {
			// replaceFirst takes a regex, but "_cmd" has no special characters, so it drops only
			// the first literal "_cmd". For example, "a_cmd_cmd" becomes "a_cmd", then "a_cmd_b".
			returnStr = returnStr.replaceFirst("_cmd", "");
		}

		// Unlike getDbName, the suffix is appended unconditionally. A null subtype name adds the
		// text "null" after the underscore, and an empty one leaves a trailing underscore.
		returnStr += "_" + dataSize.getDbName();
		return returnStr;
	}
}
