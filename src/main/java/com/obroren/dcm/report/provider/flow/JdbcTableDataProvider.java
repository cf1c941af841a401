/*
 * Builds table data from FLOW_STAT and COLLECTION over JDBC. An outer query lists the selected
 * collection ids. For each one, a second statement fetches up to five joined rows, which
 * ProviderResultHelper turns into a table model subtitled with the collection name, and then
 * counts all of that collection's rows for the record count. The models are wrapped in a
 * ReportTableResponse with the request's widget and instance ids. The connection must be supplied
 * through the constructor or setConnection before doFetch, and failures are rethrown as
 * IllegalStateException.
 */
package com.obroren.dcm.report.provider.flow;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.dcm.report.model.response.table.ReportTableResponse;
import com.obroren.dcm.report.util.HasConnection;
import com.obroren.dcm.report.util.ProviderResultHelper;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.common.TemplateWidgetPreference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class JdbcTableDataProvider implements ReportDataProvider<ReportTableModel>, HasConnection


{
    private java.sql.Connection conn;

    /**
     * Leaves the connection null; doFetch then fails on createStatement unless setConnection is
     * called first.
     */
    public JdbcTableDataProvider() {
        this(null);
    }

    public JdbcTableDataProvider(final java.sql.Connection conn) {
        this.conn = conn;
    }

    @Override
    public java.sql.Connection getConnection() {
        return conn;
    }

    @Override
    public void setConnection(final java.sql.Connection conn) {
        this.conn = conn;
    }

    @Override
    public ReportTableResponse doFetch(final ReportDataRequest reportDataRequest) {
        final TemplateWidgetPreference templateWidgetPreference = reportDataRequest.getTemplateWidgetPreference();

        final long widgetId = templateWidgetPreference.getWidgetDataCriteria().getWidgetId().intValue();
        final long instanceId = reportDataRequest.getTemplateWidgetPreference().getWidgetDataCriteria().getInstanceId().intValue();

        System.out.println("Widget Id,Instance Id" + widgetId + instanceId);
        Statement parentSt = null;
        Statement childSt = null;

        try {
            parentSt = getConnection().createStatement();
            // Kept separate from parentSt so that the per-collection queries do not close parentRs
            // mid-loop, and made scrollable so first() can rewind childRs.
            childSt = getConnection().createStatement(
                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);

            final ResultSet parentRs = parentSt
                    .executeQuery("select collectionId from FLOW_STAT where collectionId in (1) group by collectionId");

            final List<ReportTableModel> tableDatas = new ArrayList<ReportTableModel>();
            while (parentRs.next()) {
                ResultSet childRs = childSt
                            .executeQuery("select FLOW_STAT.*,COLLECTION.NAME from FLOW_STAT inner join COLLECTION " +
                                    "on FLOW_STAT.COLLECTIONID=COLLECTION.ID  where collectionId = " +
                                    parentRs.getString("collectionId") +
                                    " limit 5");

                // The table is built before first() rewinds the cursor and before childSt is
                // re-executed, since re-execution closes this result set.
                final ReportTableModel tableData = ProviderResultHelper.resultAsTableData(childRs);
                childRs.first();
                // Reads the name from the first row; a collection with no joined rows has no row
                // to read, and the read throws SQLException.
                tableData.setSubTitle(childRs.getString("COLLECTION.NAME"));

                // total row count for the collection, independent of the row limit above
                childRs = childSt
                        .executeQuery("select count(*) as recordsCount from FLOW_STAT where collectionId = " +
                                parentRs.getString("collectionId"));
                childRs.first();
                // The record count can exceed the rows shown: a collection with 12 rows gets a
                // table of at most 5 rows but a record count of 12.
                tableData.setRecordCount(childRs.getLong("recordsCount"));
                tableDatas.add(tableData);
            }

            final ReportTableResponse dataHolderImpl = new ReportTableResponse();
            dataHolderImpl.setType("table");
            dataHolderImpl.setWidgetId(widgetId);
            dataHolderImpl.setInstanceId(instanceId);
            dataHolderImpl.setData(tableDatas);

            final ObjectMapper mapper = new ObjectMapper();
            final String json = mapper.writeValueAsString(dataHolderImpl);
            System.out.println(json);
            return dataHolderImpl;
        } catch (final SQLException | IOException e) {
            throw new IllegalStateException("Failed to fetch table data", e);
        } finally {
            // Statements are closed independently and close errors are only printed, so they never
            // replace the method's result or its exception.
            if (parentSt != null) {
                try {
                    parentSt.close();
                } catch (final SQLException e) {
                    e.printStackTrace();
                }
            }
            if (childSt != null) {
                try {
                    childSt.close();
                } catch (final SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
