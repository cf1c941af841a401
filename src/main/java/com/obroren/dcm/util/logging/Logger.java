/*
 * Declares the level-based logging contract that the two adapters implement: for trace through
 * fatal, an enabled check plus two formatting methods, one of which also carries a Throwable.
 */
package com.obroren.dcm.util.logging;

/**
 * Defines the logger interface and how adapters should be implemented.
 */
public interface Logger {

    String getName();

    boolean isTraceEnabled();

    /**
     * format takes MessageFormat placeholders such as {0}; the shown adapters apply them only when
     * at least one argument is given.
     */
    void trace(String format, Object... arguments);

    void trace(String format, Throwable t, Object... arguments);

    boolean isDebugEnabled();

    void debug(String format, Object... arguments);

    void debug(String format, Throwable t, Object... arguments);

    boolean isInfoEnabled();

    void info(String format, Object... arguments);

    void info(String format, Throwable t, Object... arguments);

    boolean isWarnEnabled();

    void warn(String format, Object... arguments);

    void warn(String format, Throwable t, Object... arguments);

    boolean isErrorEnabled();

    void error(String format, Object... arguments);

    void error(String format, Throwable t, Object... arguments);

    boolean isFatalEnabled();

    void fatal(String format, Object... arguments);

    void fatal(String format, Throwable t, Object... arguments);
}
