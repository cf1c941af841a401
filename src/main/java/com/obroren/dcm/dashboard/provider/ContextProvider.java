package com.obroren.dcm.dashboard.provider;

import com.obroren.dcm.util.spring.SpringContextManager;

/**
 * Hands the summary and report providers, which Spring does not create, the beans of the program's
 * application context (the one SpringContextManager holds).
 */
public final class ContextProvider {

    /**
     * This is a static-only helper, so it has no instances.
     */
    private ContextProvider() {
    }

    public static <T> T getBean(Class<T> type) {
        // Spring's getBean(Class) throws when no bean, or more than one bean, matches the type.
        return SpringContextManager.getAppContext().getBean(type);
    }
}
