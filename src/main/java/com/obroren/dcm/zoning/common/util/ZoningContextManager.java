/*
 * Stores the Spring ApplicationContext in a static field when Spring calls setApplicationContext
 * on this component, so code without injection can fetch it through getAppContext, which returns
 * null until then.
 */
package com.obroren.dcm.zoning.common.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class ZoningContextManager implements ApplicationContextAware {

    private static ApplicationContext zoningContext;

    @Override
    public void setApplicationContext(ApplicationContext appContext)
                                                                      throws BeansException {
        zoningContext = appContext;
    }

    public static ApplicationContext getAppContext() {
        return zoningContext;
    }

}
