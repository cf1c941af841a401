/*
 * Wraps another report data provider and gives it a JDBC connection. The constructor and
 * setConnection push the connection into the wrapped provider, which must implement HasConnection
 * or the cast throws ClassCastException. doFetch hands the request to the wrapped provider and
 * returns its response unchanged.
 */
package com.obroren.dcm.report.util;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.swagger.model.common.ReportDataRequest;

import java.sql.Connection;

public class JdbcDataProvider implements ReportDataProvider<Object>, HasConnection {

	private Connection conn; 
	private final ReportDataProvider<?> dataProvider;
	
	public JdbcDataProvider(final Connection conn, final ReportDataProvider<?> dataProvider) {
		this.conn = conn;
		this.dataProvider = dataProvider;
		((HasConnection)this.dataProvider).setConnection(conn);		
	}	
	@Override
	public Connection getConnection() {
		return this.conn;
	}
	@Override
	public void setConnection(Connection conn) {
		// Both copies are updated so getConnection stays in step with the wrapped provider.
		this.conn = conn;
		((HasConnection)dataProvider).setConnection(conn);
	}

	@Override
	public ReportResponse<Object> doFetch(ReportDataRequest request) {
		ReportResponse resp = dataProvider.doFetch(request);
		return resp;
	}

}
