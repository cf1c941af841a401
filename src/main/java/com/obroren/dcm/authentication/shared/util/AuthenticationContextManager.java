/*
 * Spring calls setApplicationContext when it creates this component, and the context is stored in
 * a static field so code outside Spring can reach it through getAppContext. Until that call
 * happens, getAppContext returns null.
 */
package com.obroren.dcm.authentication.shared.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class AuthenticationContextManager implements ApplicationContextAware {

		
	private static ApplicationContext authContext;

	@Override
	public void setApplicationContext(ApplicationContext appContext) { 
		AuthenticationContextManager.authContext = appContext;		
	}
	
	public static ApplicationContext getAppContext() {
		return AuthenticationContextManager.authContext;
	}
}
