package com.obroren.dcm.util.logging;

/**
 * Hands out the Logger for a name: log4j when it is on the classpath, java.util.logging otherwise.
 */
public final class LoggerFactory {

    /**
     * Checked once when the class loads, so log4j added to the classpath later is not picked up.
     */
    private static final boolean LOG4J_PRESENT = isLog4jPresent();

    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> clazz) {
        return getLogger(clazz.getName());
    }

    public static Logger getLogger(String name) {
        // Each call builds a new adapter; nothing is cached per name.
        return LOG4J_PRESENT ? new Log4jLoggerAdapter(name) : new JdkLoggerAdapter(name);
    }

    private static boolean isLog4jPresent() {
        try {
            Class.forName("org.apache.log4j.Logger");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
