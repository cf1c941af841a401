/*
 * Converts JDBC result sets and lists of Java objects into report models: tables as column
 * definitions plus row lists, and charts as one series per y column that all share the x labels.
 * Objects are written to JSON with Jackson and read back as a map, so the property names used are
 * the JSON names. Small wrappers then nest these models into chart, table and composite responses,
 * and handleWidgetQuery posts a request as JSON to a URL and reads a response back. No method
 * keeps state between calls, and the methods that use Jackson each create their own ObjectMapper.
 */
package com.obroren.dcm.report.util;

import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.chart.ReportChartModel;
import com.obroren.dcm.report.model.response.chart.ReportChartSeries;
import com.obroren.dcm.report.model.response.chart.SeriesDefinition;
import com.obroren.dcm.report.model.response.composite.ReportCompositeModel;
import com.obroren.dcm.report.model.response.composite.ReportCompositeResponse;
import com.obroren.dcm.report.model.response.table.ColumnDefinition;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.dcm.report.model.response.table.ReportTableResponse;
import com.obroren.dcm.report.provider.fabric.FabricInfo;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProviderResultHelper {

	/**
	 * The private constructor means the class can only be used through its static methods.
	 */
	private ProviderResultHelper() {

	}

	/**
	 * Appends one map per remaining row to rows, keyed by column label, and leaves the cursor
	 * after the last row. If two columns share a label, the later column's value replaces the
	 * earlier one in that row's map. Because rows is a List<Object>, the maps go in unchecked.
	 */
	public static void resultAsRowOfObject(List<Object> rows, ResultSet resultSet) throws SQLException {

		ResultSetMetaData metaData = resultSet.getMetaData();
		int cols = metaData.getColumnCount();
		// populate data
		while (resultSet.next()) {
			Map<String, Object> columns = new HashMap<>();

			for (int i = 1; i <= cols; i++) {
				columns.put(metaData.getColumnLabel(i),
						resultSet.getObject(i));
			}
			rows.add(columns);
		}
	}

	// As table data
	public static ReportTableModel resultAsTableData(ResultSet resultSet) throws SQLException {

		// Headers come from the column labels in column order, and each row is a list of getObject
		// values in that same order, so cell i of every row lines up with column definition i. An
		// empty result set still yields the full column definitions, with an empty data list.
		ResultSetMetaData metaData = resultSet.getMetaData();
		ReportTableModel tableDataNewImpl = new ReportTableModel();

		List<ColumnDefinition> metaDatas = new ArrayList<>();
		tableDataNewImpl.setColumnDefinitions(metaDatas);

		int cols = metaData.getColumnCount();
		// populate column data

		for (int column = 1; column <= cols; column++) {
			ColumnDefinition columnMetaData = new ColumnDefinition();
			columnMetaData.setDisplayName(metaData.getColumnLabel(column));
			metaDatas.add(columnMetaData);
		}
		// populate data
		List<List<Object>> cellDatas = new ArrayList<>();

		while (resultSet.next()) {
			List<Object> rowData = new ArrayList<>();
			for (int i = 1; i <= cols; i++) {
				rowData.add(resultSet.getObject(i));
			}

			cellDatas.add(rowData);
		}

		tableDataNewImpl.setData(cellDatas);
		return tableDataNewImpl;
	}

	/**
	 * Header text and header count come from props, but each row's cells follow the property order
	 * of the first pojo's JSON form, read back as a map whose keys keep document order. pojoList
	 * must not be empty, because get(0) throws IndexOutOfBoundsException on an empty list.
	 */
	public static <T> ReportTableModel pojoAsTableData(List<T> pojoList, String... props) throws JsonParseException,
			JsonMappingException, JsonProcessingException, IOException {
		ReportTableModel tableDataNewImpl = new ReportTableModel();

		List<ColumnDefinition> metaDatas = new ArrayList<>();
		tableDataNewImpl.setColumnDefinitions(metaDatas);
		int cols = props.length;
		// populate column data

		for (int column = 0; column < cols; column++) {
			ColumnDefinition columnMetaData = new ColumnDefinition();
			columnMetaData.setDisplayName(props[column]);
			metaDatas.add(columnMetaData);
		}
		// populate data
		List<List<Object>> cellDatas = new ArrayList<>();

		ObjectMapper mapper = new ObjectMapper();
		Map<String, Object> pojoAsMapForKeys = mapper.readValue(mapper.writeValueAsString(pojoList.get(0)), Map.class);

		String[] keys = pojoAsMapForKeys.keySet().toArray(new String[] {});

		for (Object pojo : pojoList) {
			List<Object> rowData = new ArrayList<>();

			for (String key : keys) {
				// The pojo is serialized again for every key, so the same map is rebuilt once per
				// column. A key missing from a later pojo gives null in that cell.
				Map<String, Object> pojoAsMap = mapper.readValue(mapper.writeValueAsString(pojo), Map.class);
				rowData.add(pojoAsMap.get(key));
			}

			cellDatas.add(rowData);
		}

		tableDataNewImpl.setData(cellDatas);
		return tableDataNewImpl;
	}

	/**
	 * Cells are picked by the JSON property names in selectedColumns, in that order, and header
	 * text comes from props at the same positions. props needs at least as many entries as
	 * selectedColumns, or props[column] throws ArrayIndexOutOfBoundsException. Example:
	 * selectedColumns {"id","name"} with props {"ID","NAME"} gives headers ID, NAME and rows [id,
	 * name].
	 */
	public static <T> ReportTableModel pojoAsTableDataWithSelectedColumn(List<T> pojoList, String[] selectedColumns,
			String... props) throws JsonParseException, JsonMappingException, JsonProcessingException, IOException {
		ReportTableModel tableDataNewImpl = new ReportTableModel();

		List<ColumnDefinition> metaDatas = new ArrayList<>();
		tableDataNewImpl.setColumnDefinitions(metaDatas);
		int cols = selectedColumns.length;
		// populate column data

		for (int column = 0; column < cols; column++) {
			ColumnDefinition columnMetaData = new ColumnDefinition();
			columnMetaData.setDisplayName(props[column]);
			metaDatas.add(columnMetaData);
		}
		// populate data
		List<List<Object>> cellDatas = new ArrayList<>();

		ObjectMapper mapper = new ObjectMapper();

		for (Object pojo : pojoList) {
			List<Object> rowData = new ArrayList<>();
			Map<String, Object> pojoAsMap = mapper.readValue(mapper.writeValueAsString(pojo), Map.class);
			for (String key : selectedColumns) {
				rowData.add(pojoAsMap.get(key));
			}
			cellDatas.add(rowData);
		}
		tableDataNewImpl.setData(cellDatas);
		return tableDataNewImpl;
	}

	/**
	 * Flattens a model into data only: the first row holds the header display names, followed by
	 * the original row lists themselves rather than copies. The new model gets no column
	 * definitions. Example: columns A,B with rows [1,2],[3,4] become [[A,B],[1,2],[3,4]].
	 */
	public static ReportTableModel normalizeTableData(ReportTableModel tableData) {
		ReportTableModel newTableData = new ReportTableModel();
		List<ColumnDefinition> columns = tableData.getColumnDefinitions();
		List<List<Object>> data = tableData.getData();

		List<List<Object>> newData = new ArrayList<>();

		Object[] columnAsArray = columnDefinitionAsArray(columns);

		newData.add(Arrays.asList(columnAsArray));

		for (List<Object> row : data) {
			newData.add(row);
		}
		newTableData.setData(newData);

		return newTableData;
	}

	/**
	 * Returns the display names in list order; an empty list gives an empty array.
	 */
	public static Object[] columnDefinitionAsArray(List<ColumnDefinition> columns) {
		List<Object> column = new ArrayList<>();

		for (ColumnDefinition columnDef : columns) {
			column.add(columnDef.getDisplayName());
		}

		return column.toArray();
	}

	/**
	 * Builds a column-oriented view in place, with one list per column label holding that column's
	 * value from every row in row order, so all lists end up the same length. If a label repeats,
	 * the second put replaces the first list, and both columns then append to the single list left
	 * under that label.
	 */
	public static void resultAsKeyValues(Map<String, List<Object>> columnValues, ResultSet resultSet) throws SQLException {
		ResultSetMetaData metaData = resultSet.getMetaData();
		int cols = metaData.getColumnCount();
		for (int i = 1; i <= cols; i++) {
			columnValues.put(metaData.getColumnLabel(i), new ArrayList<>());
		}
		while (resultSet.next()) {
			for (int i = 1; i <= cols; i++) {
				columnValues.get(metaData.getColumnLabel(i)).add(resultSet.getObject(i));
			}
		}

	}

	/**
	 * Reads x and every y column by label from each row, then builds one series per y column, in
	 * the order of y, named seriesLabel[index]. seriesLabel must be at least as long as y.
	 */
	public static List<ReportChartSeries> resultAsChartSeries(String x, String[] y, String[] seriesLabel,
			ResultSet resultSet) throws SQLException {

		List<ReportChartSeries> chartSeriesList = new ArrayList<>();

		// A list keeps one x label per row in row order, as each y list keeps one entry per row.
		// With rows (A,1),(A,2),(B,3) there are 3 labels and 3 data
		// points.
		List<Object> xColumnVector = new ArrayList<>();

		Map<String, List<Object>> yColumnVector = new HashMap<>();

		for (String yColumn : y) {
			yColumnVector.put(yColumn, new ArrayList<Object>());
		}
		while (resultSet.next()) {

			xColumnVector.add(resultSet.getObject(x));

			for (String yColumn : y) {
				yColumnVector.get(yColumn).add(resultSet.getObject(yColumn));
			}
		}

		for (int index = 0; index < y.length; index++) {
			ReportChartSeries chartSeries = new ReportChartSeries();
			SeriesDefinition chartSeriesDefinition = new SeriesDefinition();
			// Each series gets its own copy of the x labels, while its data is the per-column list
			// built above.
			chartSeriesDefinition.setXAxisLabels(new ArrayList<>(xColumnVector));
			chartSeriesDefinition.setSeriesName(seriesLabel[index]);
			chartSeries.setSeriesDefinition(chartSeriesDefinition);
			chartSeries.setData(yColumnVector.get(y[index]));
			chartSeriesList.add(chartSeries);

		}

		return chartSeriesList;
	}

	/**
	 * Same shape as resultAsChartSeries, but x and y are JSON property names read through a
	 * Jackson round trip. An empty pojoList yields series with empty labels and empty data.
	 */
	public static <T> List<ReportChartSeries> pojoAsChartSeries(String x, String[] y, String[] seriesLabel,
			List<T> pojoList) throws JsonParseException, JsonMappingException, JsonProcessingException, IOException {

		ObjectMapper mapper = new ObjectMapper();

		List<ReportChartSeries> chartSeriesList = new ArrayList<>();

		List<Object> xColumnVector = new ArrayList<>();

		Map<String, List<Object>> yColumnVector = new HashMap<>();

		for (String yColumn : y) {
			yColumnVector.put(yColumn, new ArrayList<Object>());
		}
		for (T pojo : pojoList) {
			Map<String, Object> pojoAsMap = mapper.readValue(mapper.writeValueAsString(pojo), Map.class);

			// A property missing from the JSON form adds null as an x label; every
			// such pojo gets its own null label.
			xColumnVector.add(pojoAsMap.get(x));

			for (String yColumn : y) {
				yColumnVector.get(yColumn).add(pojoAsMap.get(yColumn));
			}

		}

		for (int index = 0; index < y.length; index++) {
			ReportChartSeries chartSeries = new ReportChartSeries();
			SeriesDefinition chartSeriesDefinition = new SeriesDefinition();
			chartSeriesDefinition.setXAxisLabels(new ArrayList<>(xColumnVector));
			chartSeriesDefinition.setSeriesName(seriesLabel[index]);
			chartSeries.setSeriesDefinition(chartSeriesDefinition);
			chartSeries.setData(yColumnVector.get(y[index]));
			chartSeriesList.add(chartSeries);

		}

		return chartSeriesList;
	}

	/**
	 * Same effect as resultAsKeyValues: one list per column label, filled in row order.
	 */
	public static void resultAsXYColumnVector(Map<String, List<Object>> columnValues, ResultSet resultSet) throws SQLException {
		ResultSetMetaData metaData = resultSet.getMetaData();
		int cols = metaData.getColumnCount();
		for (int i = 1; i <= cols; i++) {
			columnValues.put(metaData.getColumnLabel(i), new ArrayList<>());
		}
		while (resultSet.next()) {
			for (int i = 1; i <= cols; i++) {
				columnValues.get(metaData.getColumnLabel(i)).add(resultSet.getObject(i));
			}
		}

	}

	/**
	 * Wraps the series in a chart model; no other field is set here.
	 */
	public static ReportChartModel resultAsChartData(List<ReportChartSeries> series) {

		ReportChartModel chartData = new ReportChartModel();
		chartData.setSeries(series);
		return chartData;
	}

	/**
	 * Pairs the type string with the list of table models in a table response.
	 */
	public static ReportTableResponse resultAsTableDataHolder(String type, List<ReportTableModel> chartDataSet) {
		ReportTableResponse chartDataHolder = new ReportTableResponse();
		chartDataHolder.setType(type);
		chartDataHolder.setData(chartDataSet);
		return chartDataHolder;
	}
	public static ReportCompositeResponse resultAsCompositeDataHolder(String type, List<ReportCompositeModel> chartDataSet) {
		ReportCompositeResponse chartDataHolder = new ReportCompositeResponse();
		chartDataHolder.setType(type);
		chartDataHolder.setData(chartDataSet);
		return chartDataHolder;
	}

	/**
	 * Wraps the responses of several widgets into one composite model.
	 */
	public static ReportCompositeModel resultAsCompositeData(List<ReportResponse<?>> widgetsData) {
		ReportCompositeModel compositeData = new ReportCompositeModel();
		compositeData.setWidgetsData(widgetsData);
		return compositeData;
	}

	/**
	 * Serializes request to JSON, POSTs it to dataUrl, and reads the JSON body into a
	 * ReportResponse<T>. Because T is a type variable here, Jackson cannot learn the caller's type
	 * and fills T-typed parts with generic maps, lists and scalars. Any IOException is printed and
	 * the method returns null, including one thrown by getInputStream for an error status, so
	 * callers must handle null.
	 */
	public static <T> ReportResponse<T> handleWidgetQuery(String dataUrl, ReportDataRequest request) {
		try {
			ObjectMapper mapper = new ObjectMapper();
			// With FAIL_ON_EMPTY_BEANS disabled, a request object with no serializable properties
			// is written as {} instead of throwing.
			mapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

			String urlParameters = mapper.writeValueAsString(request);
			byte[] postData = urlParameters.getBytes(StandardCharsets.UTF_8);
			long postDataLength = postData.length;
			String ampReportServiceEndpoint = dataUrl;
			URL url = new URL(ampReportServiceEndpoint);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			// Redirects are not followed, so a redirect reply is not chased to its target and its
			// body is read as the response.
			conn.setInstanceFollowRedirects(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json");
			conn.setRequestProperty("charset", "utf-8");
			// Content-Length is the UTF-8 byte count rather than the string length; the two differ
			// for non-ASCII text.
			conn.setRequestProperty("Content-Length", Long.toString(postDataLength));
			conn.setRequestProperty("sessionId", "1234");
			conn.setUseCaches(false);
			// Flushing pushes the body out before getInputStream completes the exchange.
			DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
			wr.write(postData);
			wr.flush();

			return mapper.readValue(conn.getInputStream(), new TypeReference<ReportResponse<T>>() {
			});

		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Builds a table and a single-series chart from FabricInfo mock data and prints both. The
	 * table headers are the display strings given, while the chart reads the JSON names id and
	 * healthStatus.
	 */
	public static void main(String[] args) throws JsonParseException, JsonMappingException, JsonProcessingException,
			IOException {
		ReportTableModel model = pojoAsTableData(FabricInfo.mockData(), "ID", "NAME", "WWN", "IP Addr", "Health Status");
		System.out.println(model);
		List<ReportChartSeries> series = pojoAsChartSeries("id", new String[] { "healthStatus" },
				new String[] { "Health Status" }, FabricInfo.mockData());

		System.out.println(series);

	}
}
