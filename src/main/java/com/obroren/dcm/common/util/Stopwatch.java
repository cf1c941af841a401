package com.obroren.dcm.common.util;

// ----------------------------------------------------------------------
/**
 * Stopwatch object for Java. Similar to .Net's
 * Stop watch, allows start, stop, reset, freeze,
 * and unfreeze of the time value.
 * 
 * This class is thread safe.
 */
public class Stopwatch
{

    private long startedTime;
    private long stoppedTime;
    private long frozenTime;
    private boolean isRunning;
    private boolean isFrozen;

    public Stopwatch()
    {
        reset();
    }

    /**
     * Starts (or resumes) measuring elapsed time; has no effect if the timer is already running.
     * Thread safe.
     */
    public synchronized void start()
    {
        if (!isRunning)
        {
            // While stopped, stoppedTime holds the elapsed ms. isRunning is set first so that
            // setTime back-dates startedTime and the count resumes. For example, 500 ms stopped
            // then started means getTime begins at 500.
            long time = stoppedTime;
            isRunning = true;
            setTime(time);
        }
    }

    /**
     * Stops measuring elapsed time; has no effect if the timer is already stopped.
     * Thread safe.
     */
    public synchronized void stop()
    {
        if (isRunning)
        {
            // Elapsed time is computed while still running. Clearing the flag first makes setTime
            // store it in stoppedTime.
            long time = System.currentTimeMillis() - startedTime;
            isRunning = false;
            setTime(time);
        }
    }

    /**
     * Do not update the time even when the stopwatch is running;
     * Thread safe.
     */
    public synchronized void freeze()
    {
        // Freezing does not stop the watch. getTime returns this snapshot until unfreeze, while
        // the real count goes on.
        frozenTime = getTime();
        isFrozen = true;
    }

    /**
     * Thread safe.
     */
    public synchronized void unfreeze()
    {
        isFrozen = false;
    }

    /**
     * Sets the elapsed time of the stopwatch
     * Thread safe.
     */
    public synchronized void setTime(long ms)
    {
        if (isRunning){
            startedTime = System.currentTimeMillis() - ms;
        }else{
            stoppedTime = ms;
        }
    }

    /**
     * Returns the elapsed time in milliseconds.
     * Thread safe.
     */
    public synchronized long getTime()
    {
        if (isFrozen){
            return frozenTime;
        }else if (isRunning){
            return System.currentTimeMillis() - startedTime;
        }else{
            return stoppedTime;
        }
    }

    /**
     * Sets the elapsed time to zero
     * Thread safe.
     */
    public synchronized void reset()
    {
        // Unfreeze runs first so that getTime reflects the cleared state. stop runs before
        // setTime(0) so the zero lands in stoppedTime.
        unfreeze();
        stop();
        setTime(0);
    }

    /**
     * Gets a value indicating whether the Stopwatch timer is running.
     */
    public boolean isRunning()
    {
        // This method is not synchronized and the field is not volatile, so another thread may
        // read a stale value.
        return isRunning;
    }

    /**
     * Gets a value indicating whether the Stopwatch timer is frozen.
     */
    public boolean isFrozen()
    {
        return isFrozen;
    }
}
