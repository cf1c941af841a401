/*
 * Routes the shared Logger calls to log4j, mapping each of the six levels to the log4j level of
 * the same name. Each method first checks whether the level is enabled and formats the message
 * only then. It passes FQCN so log4j can find the caller's location in the stack. As in the JDK
 * adapter, the first instance created logs a one-time notice naming the backend.
 */
package com.obroren.dcm.util.logging;

import java.text.MessageFormat;

import org.apache.log4j.Category;
import org.apache.log4j.Level;

final class Log4jLoggerAdapter implements Logger {

    private final org.apache.log4j.Logger logger;
    /**
     * Class name handed to log4j as the boundary of the logging wrapper; log4j reports the frame
     * just below the last frame of this class as the caller's location.
     */
    private final String FQCN;
    /**
     * Static, so only the first adapter of this class logs the backend notice.
     */
    private static boolean isFirstTime = true;

    Log4jLoggerAdapter(String name) {
        FQCN = Log4jLoggerAdapter.class.getName();
        logger = org.apache.log4j.Logger.getLogger(name);
        reportLoggerUsed();
    }

    Log4jLoggerAdapter(String name, String wrapperFqcn) {
        // When calls pass through another wrapper class, that class's name is used instead, so the
        // reported location is the wrapper's caller.
        FQCN = wrapperFqcn;
        logger = org.apache.log4j.Logger.getLogger(name);
        reportLoggerUsed();
    }

    /**
     * Reports which logger is being used.
     */
    private void reportLoggerUsed() {
        if (isFirstTime) {
            logger.log(Category.class.getName(), Level.INFO,
                    formatMessage("dcm.logger is using org.apache.log4j"), null);
            isFirstTime = false;
        }
    }

    @Override
    public String getName() {
        return logger.getName();
    }

    @Override
    public boolean isTraceEnabled() {
        return logger.isTraceEnabled();
    }

    @Override
    public void trace(String format, Object... arguments) {
        if (logger.isTraceEnabled()) {
            // The throwable is null here; the overloads that take one pass it as log4j's separate
            // throwable parameter, not as a format argument.
            logger.log(FQCN, Level.TRACE, formatMessage(format, arguments), null);
        }
    }

    @Override
    public void trace(String format, Throwable t, Object... arguments) {
        if (logger.isTraceEnabled()) {
            logger.log(FQCN, Level.TRACE, formatMessage(format, arguments), t);
        }
    }

    @Override
    public boolean isDebugEnabled() {
        return logger.isDebugEnabled();
    }

    @Override
    public void debug(String format, Object... arguments) {
        if (logger.isDebugEnabled()) {
            logger.log(FQCN, Level.DEBUG, formatMessage(format, arguments), null);
        }
    }

    @Override
    public void debug(String format, Throwable t, Object... arguments) {
        if (logger.isDebugEnabled()) {
            logger.log(FQCN, Level.DEBUG, formatMessage(format, arguments), t);
        }
    }

    @Override
    public boolean isInfoEnabled() {
        return logger.isInfoEnabled();
    }

    @Override
    public void info(String format, Object... arguments) {
        if (logger.isInfoEnabled()) {
            logger.log(FQCN, Level.INFO, formatMessage(format, arguments), null);
        }
    }

    @Override
    public void info(String format, Throwable t, Object... arguments) {
        if (logger.isInfoEnabled()) {
            logger.log(FQCN, Level.INFO, formatMessage(format, arguments), t);
        }
    }

    @Override
    public boolean isWarnEnabled() {
        // Warn, error and fatal use the generic isEnabledFor check with the matching log4j level.
        return logger.isEnabledFor(Level.WARN);
    }

    @Override
    public void warn(String format, Object... arguments) {
        if (logger.isEnabledFor(Level.WARN)) {
            logger.log(FQCN, Level.WARN, formatMessage(format, arguments), null);
        }
    }

    @Override
    public void warn(String format, Throwable t, Object... arguments) {
        if (logger.isEnabledFor(Level.WARN)) {
            logger.log(FQCN, Level.WARN, formatMessage(format, arguments), t);
        }
    }

    @Override
    public boolean isErrorEnabled() {
        return logger.isEnabledFor(Level.ERROR);
    }

    @Override
    public void error(String format, Object... arguments) {
        if (logger.isEnabledFor(Level.ERROR)) {
            logger.log(FQCN, Level.ERROR, formatMessage(format, arguments), null);
        }
    }

    @Override
    public void error(String format, Throwable t, Object... arguments) {
        if (logger.isEnabledFor(Level.ERROR)) {
            logger.log(FQCN, Level.ERROR, formatMessage(format, arguments), t);
        }
    }

    @Override
    public boolean isFatalEnabled() {
        return logger.isEnabledFor(Level.FATAL);
    }

    @Override
    public void fatal(String format, Object... arguments) {
        if (logger.isEnabledFor(Level.FATAL)) {
            logger.log(FQCN, Level.FATAL, formatMessage(format, arguments), null);
        }
    }

    @Override
    public void fatal(String format, Throwable t, Object... arguments) {
        if (logger.isEnabledFor(Level.FATAL)) {
            logger.log(FQCN, Level.FATAL, formatMessage(format, arguments), t);
        }
    }

    private String formatMessage(String format, Object... arguments) {
        // With no arguments the text is left as given, so a message containing braces or an
        // apostrophe is not reinterpreted by MessageFormat; with arguments, e.g. "id {0}" and
        // "abc", the result is "id abc".
        return arguments.length == 0 ? format : MessageFormat.format(format, arguments);
    }
}
