/*
 * Exposes get and set for a report data URL held by the implementer.
 */
package com.obroren.dcm.report.util;

public interface HasReportDataUrl {
	public String getUrl();
	public void setUrl(String url);
}
