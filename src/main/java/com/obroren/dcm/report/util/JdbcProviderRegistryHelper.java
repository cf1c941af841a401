/*
 * Builds a map from widget id to provider by reading an array of class-loading entries from a JSON
 * resource. Each named class is created through its no-argument constructor and wrapped in a
 * JdbcDataProvider, and all wrappers share the one given connection. Any listed failure prints a
 * stack trace and returns the entries registered so far.
 */
package com.obroren.dcm.report.util;

import com.obroren.dcm.report.api.ReportDataProvider;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

/**
 *  Helper class that aggregates the Data Provider Class and the JDBC Connection passed to it
 *
 */
public class JdbcProviderRegistryHelper {

	private JdbcProviderRegistryHelper() {
		
	}
	
	public static Map<Long, ReportDataProvider<?>> registerWidgetProviderWithConnection(ClassLoader classLoader, String filePath, Connection conn) {
		Map<Long, ReportDataProvider<?>> registry = new HashMap<>();
		try {
			ClassLoadingInfo[] widgetKeys = JsonHelper.readJsonFromFile(classLoader, filePath, ClassLoadingInfo[].class);
		    for (ClassLoadingInfo info : widgetKeys) {
		    	// A repeated widget id replaces the earlier entry in the HashMap.
		    	long widgetId = info.getWidgetId().intValue();
		    	String className = info.getClassName();
		    	
		    	@SuppressWarnings("unchecked")
				Class<ReportDataProvider<?>> providerClass = (Class<ReportDataProvider<?>>) Class.forName(className);
				ReportDataProvider<?> dataProvider = providerClass.getDeclaredConstructor().newInstance();
				JdbcDataProvider jdbcAwareProvider = new JdbcDataProvider(conn, dataProvider);
						
				registry.put(widgetId, jdbcAwareProvider);
		    }
		} catch (IOException | ClassNotFoundException | InstantiationException
				| IllegalAccessException | IllegalArgumentException
				| InvocationTargetException | NoSuchMethodException
				| SecurityException e) {
			e.printStackTrace();
		}	
	    return registry;
	}
}
