/*
 * Spring passes the running application context to this component when it creates it, and the
 * context is stored in a static field so code outside Spring can fetch it through getAppContext();
 * before that callback runs, the getter returns null.
 */
package com.obroren.dcm.rbac.common.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * To manage spring context.
 */
@Component
public class RbacContextManager implements ApplicationContextAware {

    private static ApplicationContext rbacContext;

    @Override
    public void setApplicationContext(ApplicationContext appContext) {
        rbacContext = appContext;
    }

    public static ApplicationContext getAppContext() {
        return rbacContext;
    }

}
