package com.obroren.dcm.profiling.contract;

/**
 * A task that carries a profile container, which the profiling of the thread pools reads.
 */
public interface ProfilingEnabledTask {

    ProfileContainer getProfileContainer();

    /**
     * Replaces the task's container. The interface does not say whether null is allowed.
     */
    void setProfileContainer(ProfileContainer info);
}
