/*
 * Spring bean that keeps the container's ApplicationContext in a static field, so code that is not
 * itself a bean can reach it through getAppContext.
 */
package com.obroren.dcm.framework.filetransfer.utils;

import javax.annotation.PostConstruct;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Service;

@Service
public class FileContextManager implements ApplicationContextAware {
    
    private static ApplicationContext fileContext;
    
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        
        fileContext = applicationContext;
    }
    
    /**
     * Returns null until Spring has called setApplicationContext on this bean.
     */
    public static ApplicationContext getAppContext() {
        return fileContext;
    }

    @PostConstruct
    public void init() {
        System.out.println("Intialized File Manager");
    }
}
