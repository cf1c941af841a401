package com.obroren.dcm.framework.jobexecutor.util;

import com.obroren.dcm.framework.concurrent.contract.ClassOfService;

/**
 * Every field starts from the config manager defaults, so a configuration built without XML
 * behaves like the default module.
 */
public class JobConfiguration {

    private String name = JobExecutorConfigManager.DEFAULT_MODULE_NAME;
    /**
     * Resolved when the object is built, using the default class-of-service name.
     */
    private ClassOfService cos = ClassOfService.getClassOfService(JobExecutorConfigManager.DEFAULT_CLASS_OF_SERVICE);
    private String threadPool = JobExecutorConfigManager.DEFAULT_THREAD_POOL;
    private boolean lockingPolicy = JobExecutorConfigManager.DEFAULT_LOCKING_POLICY;
    /**
     * Defaults to Integer.MAX_VALUE.
     */
    private int order = JobExecutorConfigManager.DEFAULT_ORDER;
    private boolean dedup = JobExecutorConfigManager.DEFAULT_DEDUP;
    private int batchSize = JobExecutorConfigManager.DEFAULT_BATCH_SIZE;
    /**
     * Defaults to 0.
     */
    private long timeout = JobExecutorConfigManager.DEFAULT_TIMEOUT;


    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * @return the cos
     */
    public ClassOfService getCos() {
        return cos;
    }

    /**
     * @param cos the cos to set
     */
    public void setCos(final ClassOfService cos) {
        this.cos = cos;
    }

    /**
     * @return the threadPool
     */
    public String getThreadPool() {
        return threadPool;
    }

    /**
     * @param threadPool the threadPool to set
     */
    public void setThreadPool(final String threadPool) {
        this.threadPool = threadPool;
    }

    /**
     * @return the lockingPolicy
     */
    public boolean getLockingPolicy() {
        return lockingPolicy;
    }

    /**
     * @param lockingPolicy the lockingPolicy to set
     */
    public void setLockingPolicy(final boolean lockingPolicy) {
        this.lockingPolicy = lockingPolicy;
    }

    /**
	 * @return the order
	 */
	public int getOrder() {
		return order;
	}

	/**
	 * @param order the order to set
	 */
	public void setOrder(final int order) {
		this.order = order;
	}

	/**
     * @return the dedup
     */
    public boolean isDedup() {
        return dedup;
    }

    /**
     * @param dedup the dedup to set
     */
    public void setDedup(final boolean dedup) {
        this.dedup = dedup;
    }

    /**
     * @return the batchSize
     */
    public int getBatchSize() {
        return batchSize;
    }

    /**
     * @param batchSize the batchSize to set
     */
    public void setBatchSize(final int batchSize) {
        this.batchSize = batchSize;
    }

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	@Override
	public String toString() {
		return "JobConfiguration [name=" + name + ", cos=" + cos
				+ ", threadPool=" + threadPool + ", lockingPolicy="
				+ lockingPolicy + ", order=" + order + ", dedup=" + dedup
				+ ", batchSize=" + batchSize + ", timeout=" + timeout + "]";
	}

	
}
