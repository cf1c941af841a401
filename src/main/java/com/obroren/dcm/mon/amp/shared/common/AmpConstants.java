/*
 * Numeric codes for the storage statistics the monitor reports, followed by short text labels for
 * groups of them. The int codes run in blocks: latency, first-response latency, IOPS, data rate
 * and pending IOPS, each split into four I/O size buckets; then fabric latency and
 * per-SCSI-command counters; then all-size totals, I/O size and pending counts; and last, port and
 * path codes from 801. No two int constants share a value, so each one can act as a unique key. A
 * new code must take a number not used in any block, including the out-of-order ones.
 */
package com.obroren.dcm.mon.amp.shared.common;

/**
 * Every member is a static final primitive or String with a constant initializer, so Java treats
 * it as a compile-time constant and copies the value into each class that reads it. After a number
 * here changes, those classes must be recompiled or they keep the old value.
 */
public final class AmpConstants {
    /**
     * Each bucketed group has the same layout: four read buckets in the order 8K, 8K_64K,
     * 64K_512K, 512K, then the same four for write, eight consecutive values in all. In this group
     * read 64K_512K is 500 + 2 = 502, and write 64K_512K is 500 + 4 + 2 = 506.
     */
    public static final int READ_LATENCY_8K = 500;
    public static final int READ_LATENCY_8K_64K = 501;
    public static final int READ_LATENCY_64K_512K = 502;
    public static final int READ_LATENCY_512K = 503;
    public static final int WRITE_LATENCY_8K = 504;
    public static final int WRITE_LATENCY_8K_64K = 505;
    public static final int WRITE_LATENCY_64K_512K = 506;
    public static final int WRITE_LATENCY_512K = 507;

    /**
     * Same eight-value layout, starting at 508 right after the plain latency block, so write
     * 8K_64K is 508 + 4 + 1 = 513.
     */
    public static final int READ_FIRST_RESP_LATENCY_8K = 508;
    public static final int READ_FIRST_RESP_LATENCY_8K_64K = 509;
    public static final int READ_FIRST_RESP_LATENCY_64K_512K = 510;
    public static final int READ_FIRST_RESP_LATENCY_512K = 511;
    public static final int WRITE_FIRST_RESP_LATENCY_8K = 512;
    public static final int WRITE_FIRST_RESP_LATENCY_8K_64K = 513;
    public static final int WRITE_FIRST_RESP_LATENCY_64K_512K = 514;
    public static final int WRITE_FIRST_RESP_LATENCY_512K = 515;

    /**
     * A single value with no size buckets and no read/write split; it fills the gap between the
     * first-response block, which ends at 515, and the IOPS block at 517.
     */
    public static final int OTHERCOMMAND_LATENCY = 516;

    /**
     * Eight-value read/write bucket layout again, from 517 through 524.
     */
    public static final int READ_IOPS_8K = 517;
    public static final int READ_IOPS_8K_64K = 518;
    public static final int READ_IOPS_64K_512K = 519;
    public static final int READ_IOPS_512K = 520;
    public static final int WRITE_IOPS_8K = 521;
    public static final int WRITE_IOPS_8K_64K = 522;
    public static final int WRITE_IOPS_64K_512K = 523;
    public static final int WRITE_IOPS_512K = 524;

    /**
     * Data rate buckets take 525 through 532 in the same layout.
     */
    public static final int READ_DATA_RATE_8K = 525;
    public static final int READ_DATA_RATE_8K_64K = 526;
    public static final int READ_DATA_RATE_64K_512K = 527;
    public static final int READ_DATA_RATE_512K = 528;
    public static final int WRITE_DATA_RATE_8K = 529;
    public static final int WRITE_DATA_RATE_8K_64K = 530;
    public static final int WRITE_DATA_RATE_64K_512K = 531;
    public static final int WRITE_DATA_RATE_512K = 532;

    /**
     * Pending IOPS buckets take 533 through 540; the next code, 541, starts the fabric group.
     */
    public static final int READ_PENDING_IOPS_8K = 533;
    public static final int READ_PENDING_IOPS_8K_64K = 534;
    public static final int READ_PENDING_IOPS_64K_512K = 535;
    public static final int READ_PENDING_IOPS_512K = 536;
    public static final int WRITE_PENDING_IOPS_8K = 537;
    public static final int WRITE_PENDING_IOPS_8K_64K = 538;
    public static final int WRITE_PENDING_IOPS_64K_512K = 539;
    public static final int WRITE_PENDING_IOPS_512K = 540;

    /**
     * The fabric codes run from 541 to 544, but the DID_TO_SID_SF variant sits at 577, past the
     * SCSI counter block, so the fabric codes do not form one contiguous range.
     */
    public static final int FABRIC_IO_LAT_STATUS_TIME = 541;
    public static final int FABRIC_LAT_FRST_RSP_TIME = 542;
    public static final int FABRIC_IT_LAT_SID_TO_DID = 543;
    public static final int FABRIC_TI_LAT_DID_TO_SID = 544;
    public static final int FABRIC_TI_LAT_DID_TO_SID_SF = 577;
    /**
     * Per-command counters take four values each, in the order TOTAL, ABORTS, TIMEOUTS, CHK_COND,
     * for eight commands in the order RD, WR, INQ, REQ_SENSE, TUR, RSRV, RLSE, OTHER. With c as
     * the command's position counted from 0, TOTAL is 545 + 4c. TUR has c = 4, which gives 561,
     * and OTHER ends the block at 545 + 28 + 3 = 576.
     */
    public static final int OTHER_CMD_SCSI_RD_TOTAL = 545;
    public static final int OTHER_CMD_SCSI_RD_ABORTS = 546;
    public static final int OTHER_CMD_SCSI_RD_TIMEOUTS = 547;
    public static final int OTHER_CMD_SCSI_RD_CHK_COND = 548;
    public static final int OTHER_CMD_SCSI_WR_TOTAL = 549;
    public static final int OTHER_CMD_SCSI_WR_ABORTS = 550;
    public static final int OTHER_CMD_SCSI_WR_TIMEOUTS = 551;
    public static final int OTHER_CMD_SCSI_WR_CHK_COND = 552;
    public static final int OTHER_CMD_SCSI_INQ_TOTAL = 553;
    public static final int OTHER_CMD_SCSI_INQ_ABORTS = 554;
    public static final int OTHER_CMD_SCSI_INQ_TIMEOUTS = 555;
    public static final int OTHER_CMD_SCSI_INQ_CHK_COND = 556;
    public static final int OTHER_CMD_SCSI_REQ_SENSE_TOTAL = 557;
    public static final int OTHER_CMD_SCSI_REQ_SENSE_ABORTS = 558;
    public static final int OTHER_CMD_SCSI_REQ_SENSE_TIMEOUTS = 559;
    public static final int OTHER_CMD_SCSI_REQ_SENSE_CHK_COND = 560;
    public static final int OTHER_CMD_SCSI_TUR_TOTAL = 561;
    public static final int OTHER_CMD_SCSI_TUR_ABORTS = 562;
    public static final int OTHER_CMD_SCSI_TUR_TIMEOUTS = 563;
    public static final int OTHER_CMD_SCSI_TUR_CHK_COND = 564;
    public static final int OTHER_CMD_SCSI_RSRV_TOTAL = 565;
    public static final int OTHER_CMD_SCSI_RSRV_ABORTS = 566;
    public static final int OTHER_CMD_SCSI_RSRV_TIMEOUTS = 567;
    public static final int OTHER_CMD_SCSI_RSRV_CHK_COND = 568;
    public static final int OTHER_CMD_SCSI_RLSE_TOTAL = 569;
    public static final int OTHER_CMD_SCSI_RLSE_ABORTS = 570;
    public static final int OTHER_CMD_SCSI_RLSE_TIMEOUTS = 571;
    public static final int OTHER_CMD_SCSI_RLSE_CHK_COND = 572;
    public static final int OTHER_CMD_SCSI_OTHER_TOTAL = 573;
    public static final int OTHER_CMD_SCSI_OTHER_ABORTS = 574;
    public static final int OTHER_CMD_SCSI_OTHER_TIMEOUTS = 575;
    public static final int OTHER_CMD_SCSI_OTHER_CHK_COND = 576;

    /**
     * All-size totals, one read and one write for each bucketed metric, in the same metric order
     * as the bucket blocks above: latency, first-response latency, IOPS, data rate, pending IOPS.
     */
    public static final int READ_LATENCY_ALL = 578;
    public static final int WRITE_LATENCY_ALL = 579;
    public static final int READ_FIRST_RESP_LATENCY_ALL = 580;
    public static final int WRITE_FIRST_RESP_LATENCY_ALL = 581;
    public static final int READ_IOPS_ALL = 582;
    public static final int WRITE_IOPS_ALL = 583;
    public static final int READ_DATARATE_ALL = 584;
    public static final int WRITE_DATARATE_ALL = 585;
    public static final int READ_PENDING_IOPS_ALL = 586;
    public static final int WRITE_PENDING_IOPS_ALL = 587;

    /**
     * Unlike the earlier groups, the I/O size codes keep the ALL entry inside the block: five read
     * values from 588 to 592 ending in ALL, then five write values from 593 to 597.
     */
    public static final int READ_IO_SIZE_8K = 588;
    public static final int READ_IO_SIZE_8K_64K = 589;
    public static final int READ_IO_SIZE_64K_512K = 590;
    public static final int READ_IO_SIZE_512K = 591;
    public static final int READ_IO_SIZE_ALL = 592;
    public static final int WRITE_IO_SIZE_8K = 593;
    public static final int WRITE_IO_SIZE_8K_64K = 594;
    public static final int WRITE_IO_SIZE_64K_512K = 595;
    public static final int WRITE_IO_SIZE_512K = 596;
    public static final int WRITE_IO_SIZE_ALL = 597;

    /**
     * Pending I/O counts and the demand rate take 598 through 602, between the I/O size block and
     * the extended SCSI status block.
     */
    public static final int READPENDING_IOS = 598;
    public static final int WRITEPENDING_IOS = 599;
    public static final int OTEHR_PENDING_IOS = 600;
    public static final int ALL_PENDING_IOS = 601;
    public static final int RD_DEMAND_RATE = 602;
    
    /**
     * Extended per-command status counters take eight values per command, in the order
     * SCSI_IO_ERRORS, CONDITION_MET, BUSY, INTERMEDIATE, INTERMEDIATE_CONDITION_MET,
     * RESERVATION_CONFLICT, COMMAND_TERMINATED, QUEUE_FULL. The commands come in the same order as
     * in the four-value block. The first code for command position c is 603 + 8c, so TUR (c = 4)
     * starts at 635 and OTHER (c = 7) ends at 603 + 56 + 7 = 666.
     */
    public static final int OTHER_CMD_SCSI_RD_SCSI_IO_ERRORS = 603;
    public static final int OTHER_CMD_SCSI_RD_CONDITION_MET = 604;
    public static final int OTHER_CMD_SCSI_RD_BUSY = 605;
    public static final int OTHER_CMD_SCSI_RD_INTERMEDIATE = 606;
    public static final int OTHER_CMD_SCSI_RD_INTERMEDIATE_CONDITION_MET = 607;
    public static final int OTHER_CMD_SCSI_RD_RESERVATION_CONFLICT = 608;
    public static final int OTHER_CMD_SCSI_RD_COMMAND_TERMINATED = 609;
    public static final int OTHER_CMD_SCSI_RD_QUEUE_FULL = 610;
    /**
     * Each command's CMD_ACA and CMD_TASK_ABORTED pair is written inside its status group but
     * numbered separately after 666: ACA is 667 + 2c and TASK_ABORTED is 668 + 2c. RD therefore
     * has 667 and 668, and OTHER has 681 and 682.
     */
    public static final int OTHER_CMD_SCSI_RD_CMD_ACA = 667;
	public static final int OTHER_CMD_SCSI_RD_CMD_TASK_ABORTED = 668;
    public static final int OTHER_CMD_SCSI_WR_SCSI_IO_ERRORS = 611;
    public static final int OTHER_CMD_SCSI_WR_CONDITION_MET = 612;
    public static final int OTHER_CMD_SCSI_WR_BUSY = 613;
    public static final int OTHER_CMD_SCSI_WR_INTERMEDIATE = 614;
    public static final int OTHER_CMD_SCSI_WR_INTERMEDIATE_CONDITION_MET = 615;
    public static final int OTHER_CMD_SCSI_WR_RESERVATION_CONFLICT = 616;
    public static final int OTHER_CMD_SCSI_WR_COMMAND_TERMINATED = 617;
    public static final int OTHER_CMD_SCSI_WR_QUEUE_FULL = 618;
    public static final int OTHER_CMD_SCSI_WR_CMD_ACA = 669;
    public static final int OTHER_CMD_SCSI_WR_CMD_TASK_ABORTED = 670;
	public static final int OTHER_CMD_SCSI_INQ_SCSI_IO_ERRORS = 619;
    public static final int OTHER_CMD_SCSI_INQ_CONDITION_MET = 620;
    public static final int OTHER_CMD_SCSI_INQ_BUSY = 621;
    public static final int OTHER_CMD_SCSI_INQ_INTERMEDIATE = 622;
    public static final int OTHER_CMD_SCSI_INQ_INTERMEDIATE_CONDITION_MET = 623;
    public static final int OTHER_CMD_SCSI_INQ_RESERVATION_CONFLICT = 624;
    public static final int OTHER_CMD_SCSI_INQ_COMMAND_TERMINATED = 625;
    public static final int OTHER_CMD_SCSI_INQ_QUEUE_FULL = 626;
    public static final int OTHER_CMD_SCSI_INQ_CMD_ACA = 671;
	public static final int OTHER_CMD_SCSI_INQ_CMD_TASK_ABORTED = 672;
	public static final int OTHER_CMD_SCSI_REQ_SENSE_SCSI_IO_ERRORS = 627;
    public static final int OTHER_CMD_SCSI_REQ_SENSE_CONDITION_MET = 628;
    public static final int OTHER_CMD_SCSI_REQ_SENSE_BUSY = 629;
    public static final int OTHER_CMD_SCSI_REQ_SENSE_INTERMEDIATE = 630;
    public static final int OTHER_CMD_SCSI_REQ_SENSE_INTERMEDIATE_CONDITION_MET = 631;
    public static final int OTHER_CMD_SCSI_REQ_SENSE_RESERVATION_CONFLICT = 632;
    public static final int OTHER_CMD_SCSI_REQ_SENSE_COMMAND_TERMINATED = 633;
    public static final int OTHER_CMD_SCSI_REQ_SENSE_QUEUE_FULL = 634;
    /**
     * These two use the prefix OTHER_CMD_SCSI_REQ_ instead of OTHER_CMD_SCSI_REQ_SENSE_, so a
     * search on the longer prefix does not find them; their values, 673 and 674, still follow the
     * pair rule with c = 3.
     */
    public static final int OTHER_CMD_SCSI_REQ_CMD_ACA = 673;	
	public static final int OTHER_CMD_SCSI_REQ_CMD_TASK_ABORTED = 674;
	public static final int OTHER_CMD_SCSI_TUR_SCSI_IO_ERRORS = 635;
    public static final int OTHER_CMD_SCSI_TUR_CONDITION_MET = 636;
    public static final int OTHER_CMD_SCSI_TUR_BUSY = 637;
    public static final int OTHER_CMD_SCSI_TUR_INTERMEDIATE = 638;
    public static final int OTHER_CMD_SCSI_TUR_INTERMEDIATE_CONDITION_MET = 639;
    public static final int OTHER_CMD_SCSI_TUR_RESERVATION_CONFLICT = 640;
    public static final int OTHER_CMD_SCSI_TUR_COMMAND_TERMINATED = 641;
    public static final int OTHER_CMD_SCSI_TUR_QUEUE_FULL = 642;
    public static final int OTHER_CMD_SCSI_TUR_CMD_ACA = 675;	
	public static final int OTHER_CMD_SCSI_TUR_CMD_TASK_ABORTED = 676;
	public static final int OTHER_CMD_SCSI_RSRV_SCSI_IO_ERRORS = 643;
    public static final int OTHER_CMD_SCSI_RSRV_CONDITION_MET = 644;
    public static final int OTHER_CMD_SCSI_RSRV_BUSY = 645;
    public static final int OTHER_CMD_SCSI_RSRV_INTERMEDIATE = 646;
    public static final int OTHER_CMD_SCSI_RSRV_INTERMEDIATE_CONDITION_MET = 647;
    public static final int OTHER_CMD_SCSI_RSRV_RESERVATION_CONFLICT = 648;
    public static final int OTHER_CMD_SCSI_RSRV_COMMAND_TERMINATED = 649;
    public static final int OTHER_CMD_SCSI_RSRV_QUEUE_FULL = 650;
    public static final int OTHER_CMD_SCSI_RSRV_CMD_ACA = 677;	
	public static final int OTHER_CMD_SCSI_RSRV_CMD_TASK_ABORTED = 678;
	public static final int OTHER_CMD_SCSI_RLSE_SCSI_IO_ERRORS = 651;
    public static final int OTHER_CMD_SCSI_RLSE_CONDITION_MET = 652;
    public static final int OTHER_CMD_SCSI_RLSE_BUSY = 653;
    public static final int OTHER_CMD_SCSI_RLSE_INTERMEDIATE = 654;
    public static final int OTHER_CMD_SCSI_RLSE_INTERMEDIATE_CONDITION_MET = 655;
    public static final int OTHER_CMD_SCSI_RLSE_RESERVATION_CONFLICT = 656;
    public static final int OTHER_CMD_SCSI_RLSE_COMMAND_TERMINATED = 657;
    public static final int OTHER_CMD_SCSI_RLSE_QUEUE_FULL = 658;
    public static final int OTHER_CMD_SCSI_RLSE_CMD_ACA = 679;
	public static final int OTHER_CMD_SCSI_RLSE_CMD_TASK_ABORTED = 680;
	public static final int OTHER_CMD_SCSI_OTHER_SCSI_IO_ERRORS = 659;
    public static final int OTHER_CMD_SCSI_OTHER_CONDITION_MET = 660;
    public static final int OTHER_CMD_SCSI_OTHER_BUSY = 661;
    public static final int OTHER_CMD_SCSI_OTHER_INTERMEDIATE = 662;
    public static final int OTHER_CMD_SCSI_OTHER_INTERMEDIATE_CONDITION_MET = 663;
    public static final int OTHER_CMD_SCSI_OTHER_RESERVATION_CONFLICT = 664;
    public static final int OTHER_CMD_SCSI_OTHER_COMMAND_TERMINATED = 665;
    public static final int OTHER_CMD_SCSI_OTHER_QUEUE_FULL = 666;
    public static final int OTHER_CMD_SCSI_OTHER_CMD_ACA = 681;
	public static final int OTHER_CMD_SCSI_OTHER_CMD_TASK_ABORTED = 682;
	/**
	 * Port-level codes restart at 801, which leaves 683 through 800 unused, and run to 806 in the
	 * order declared.
	 */
	public static final int PORT_RD_DEMAND_RATE = 801;
	public static final int PORT_RD_OVER_SUB = 802;
        public static final int PORT_RD_PEND_IOS = 803;
        public static final int PORT_WR_PEND_IOS = 804;
        public static final int PORT_OTHER_PEND_IOS = 805;
        public static final int PORT_ALL_PEND_IOS = 806;
	/**
	 * Path utilization uses the four size buckets with no read/write split, then ALL, taking 807
	 * through 811, the highest code in this class.
	 */
	public static final int PATH_UTILIZATION_8K = 807;
	public static final int PATH_UTILIZATION_8K_64K = 808;
	public static final int PATH_UTILIZATION_64K_512K = 809;
	public static final int PATH_UTILIZATION_512K = 810;
	public static final int PATH_UTILIZATION_ALL = 811;
    
 
    /**
     * Short text labels for the same metric families as the codes; they are plain strings, and
     * nothing in this class ties a label to any int code.
     */
    public static final String RD_ECT = "RD ECT";
    public static final String WR_ECT = "WR ECT";

    public static final String RD_FRT = "RD FRT";
    public static final String WR_FRT = "WR FRT";

    /**
     * The fabric label has no read/write pair, just as the fabric codes are not split by read and
     * write.
     */
    public static final String FAB_LAT = "FAB LAT ECT";

    public static final String RD_IOPS = "RD IOPS";
    public static final String WR_IOPS = "WR IOPS";


    public static final String RD_PEND = "RD PEND";
    public static final String WR_PEND = "WR PEND";
    public static final String OTHER_PEND = "Other PEND";
    public static final String ALL_PEND = "All PEND";

    public static final String RD_DMD_RATE = "RD DMD Rate";

    public static final String RD_IO = "RD IO";
    public static final String WR_IO = "WR IO";


    public static final String RD_DR = "RD Rate";
    public static final String WR_DR = "WR Rate";




    /**
     * A single label for the path utilization family, which also has no read/write split.
     */
    public static final String PATH_UTIL = "Path Utilization";
}
