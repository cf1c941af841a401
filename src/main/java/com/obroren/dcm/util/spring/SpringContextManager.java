/*
 * Keeps the ApplicationContext that Spring injects in a static field, so code outside Spring can
 * reach it statically.
 */
package com.obroren.dcm.util.spring;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class SpringContextManager implements ApplicationContextAware {

    private static ApplicationContext appContext;

    @Override
    public void setApplicationContext(ApplicationContext appContext) {
        SpringContextManager.appContext = appContext;
    }

    public static ApplicationContext getAppContext() {
        // Null until Spring has created this bean and called the setter.
        return appContext;
    }
}
