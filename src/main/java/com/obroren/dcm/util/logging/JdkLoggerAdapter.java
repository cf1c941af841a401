/*
 * Routes the shared Logger calls to java.util.logging, mapping trace to FINER, debug to FINE, info
 * to INFO, warn to WARNING, and both error and fatal to SEVERE. Each logging method first checks
 * the level and formats the message only when that level is enabled. It then hands the message to
 * log, which takes the source class and method from the stack and calls logp. The first adapter
 * created logs a one-time notice naming the backend.
 */
package com.obroren.dcm.util.logging;

import java.text.MessageFormat;
import java.util.logging.Level;

final class JdkLoggerAdapter implements Logger {

    private final java.util.logging.Logger logger;
    /**
     * Stack frame index of the code that called a public logging method: frame 0 is log, frame 1
     * is the level method such as info, and frame 2 is its caller.
     */
    private final int callerStackIdx;
    /**
     * Static, so the backend notice is written by the first adapter of this class only, not once
     * per logger.
     */
    private static boolean isFirstTime = true;

    JdkLoggerAdapter(String name) {
        logger = java.util.logging.Logger.getLogger(name);
        callerStackIdx = 2;
        reportLoggerUsed();
    }

    JdkLoggerAdapter(String name, String wrapperFqcn) {
        logger = java.util.logging.Logger.getLogger(name);
        // One frame deeper than the plain constructor, so that when calls pass through one extra
        // wrapper method, the recorded source is the wrapper's caller rather than the wrapper.
        callerStackIdx = 3;
        reportLoggerUsed();
    }

    @Override
    public String getName() {
        return logger.getName();
    }

    @Override
    public boolean isTraceEnabled() {
        return logger.isLoggable(Level.FINER);
    }

    @Override
    public void trace(String format, Object... arguments) {
        if (logger.isLoggable(Level.FINER)) {
            log(Level.FINER, formatMessage(format, arguments), null);
        }
    }

    @Override
    public void trace(String format, Throwable t, Object... arguments) {
        if (logger.isLoggable(Level.FINER)) {
            log(Level.FINER, formatMessage(format, arguments), t);
        }
    }

    @Override
    public boolean isDebugEnabled() {
        return logger.isLoggable(Level.FINE);
    }

    @Override
    public void debug(String format, Object... arguments) {
        if (logger.isLoggable(Level.FINE)) {
            log(Level.FINE, formatMessage(format, arguments), null);
        }
    }

    @Override
    public void debug(String format, Throwable t, Object... arguments) {
        if (logger.isLoggable(Level.FINE)) {
            log(Level.FINE, formatMessage(format, arguments), t);
        }
    }

    @Override
    public boolean isInfoEnabled() {
        return logger.isLoggable(Level.INFO);
    }

    @Override
    public void info(String format, Object... arguments) {
        if (logger.isLoggable(Level.INFO)) {
            log(Level.INFO, formatMessage(format, arguments), null);
        }
    }

    @Override
    public void info(String format, Throwable t, Object... arguments) {
        if (logger.isLoggable(Level.INFO)) {
            log(Level.INFO, formatMessage(format, arguments), t);
        }
    }

    @Override
    public boolean isWarnEnabled() {
        return logger.isLoggable(Level.WARNING);
    }

    @Override
    public void warn(String format, Object... arguments) {
        if (logger.isLoggable(Level.WARNING)) {
            log(Level.WARNING, formatMessage(format, arguments), null);
        }
    }

    @Override
    public void warn(String format, Throwable t, Object... arguments) {
        if (logger.isLoggable(Level.WARNING)) {
            log(Level.WARNING, formatMessage(format, arguments), t);
        }
    }

    @Override
    public boolean isErrorEnabled() {
        return logger.isLoggable(Level.SEVERE);
    }

    @Override
    public void error(String format, Object... arguments) {
        if (logger.isLoggable(Level.SEVERE)) {
            log(Level.SEVERE, formatMessage(format, arguments), null);
        }
    }

    @Override
    public void error(String format, Throwable t, Object... arguments) {
        if (logger.isLoggable(Level.SEVERE)) {
            log(Level.SEVERE, formatMessage(format, arguments), t);
        }
    }

    @Override
    public boolean isFatalEnabled() {
        // Fatal has no level of its own here, so this answers the same as isErrorEnabled.
        return logger.isLoggable(Level.SEVERE);
    }

    @Override
    public void fatal(String format, Object... arguments) {
        if (logger.isLoggable(Level.SEVERE)) {
            log(Level.SEVERE, formatMessage(format, arguments), null);
        }
    }

    @Override
    public void fatal(String format, Throwable t, Object... arguments) {
        if (logger.isLoggable(Level.SEVERE)) {
            log(Level.SEVERE, formatMessage(format, arguments), t);
        }
    }

    /**
     * Logs the message with the class and method of the caller, taken from
     * the current stack trace.
     */
    private void log(Level level, String message, Throwable t) {
        // A new Throwable captures the current stack; only its frames are used, and it is never
        // thrown.
        Throwable dummyException = new Throwable();
        StackTraceElement[] locations = dummyException.getStackTrace();
        String className = "unknown";
        String methodName = "unknown";
        // If the stack trace is empty or too short for the index, the source stays "unknown"
        // instead of failing with ArrayIndexOutOfBoundsException.
        if ((locations != null) && locations.length > callerStackIdx) {
            StackTraceElement caller = locations[callerStackIdx];
            className = caller.getClassName();
            methodName = caller.getMethodName();
        }
        if (t == null) {
            // logp is given the source explicitly, so the record names the caller found above
            // rather than this adapter.
            logger.logp(level, className, methodName, message);
        } else {
            logger.logp(level, className, methodName, message, t);
        }
    }

    private String formatMessage(String format, Object... arguments) {
        // With no arguments the text is returned unchanged, so braces and apostrophes in a plain
        // message are kept; otherwise MessageFormat fills {0}, {1} and so on, e.g. "took {0} ms"
        // with 12 gives "took 12 ms".
        return arguments.length == 0 ? format : MessageFormat.format(format, arguments);
    }

    /**
     * Reports which logger is being used.
     */
    private void reportLoggerUsed() {
        if (isFirstTime) {
            logger.logp(Level.INFO, JdkLoggerAdapter.class.getName(), 
                    "reportLoggerUsed", formatMessage("dcm.logger is using java.util.logging"));
            isFirstTime = false;
        }
    }
    
}
