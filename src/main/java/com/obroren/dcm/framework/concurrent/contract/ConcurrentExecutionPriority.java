package com.obroren.dcm.framework.concurrent.contract;

/**
 * Priority numbers run inverted: 1 is the highest and 10 the lowest, so a smaller value means more
 * urgent. Calibration tasks take the lowest priority.
 */
public abstract class ConcurrentExecutionPriority {
   
    /**
     * Default lowest priority settings for the queue element.
     */
    public static final int DEFAULT_MIN_PRIORITY = 10;

    /**
     * Default highest priority settings for the queue element.
     */
    public static final int DEFAULT_MAX_PRIORITY = 1;
    
    
    /**
     * Default priority for all the tasks that are submitted 
     * without a priority;
     */
    public static final int DEFAULT_PRIORITY = 5;
    
    
    /**
     * Lower default priority used for calibration tasks.
     */
    public static final int DEFAULT_CALIBRATION_PRIORITY = DEFAULT_MIN_PRIORITY;
}
