/*
 * Exposes get and set for a JDBC Connection held by the implementer.
 */
package com.obroren.dcm.report.util;

import java.sql.Connection;

public interface HasConnection {
	public Connection getConnection();	
	public void setConnection(Connection conn);
}
