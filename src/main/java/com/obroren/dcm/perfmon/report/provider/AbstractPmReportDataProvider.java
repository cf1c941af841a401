/*
 * Base for performance-monitoring report providers. init loads the widget records for the
 * request's widget id, and subclasses resolve the network scope to a ResourceList and choose a
 * TargetType. The helpers here turn the request's selected columns into perf measures and table
 * columns. Subclasses fill tableModel, which is then wrapped into a table response by
 * buildTableModelReponse or written to CSV by a saveTableModelToCsvFile overload. init must run
 * first, because getNetworkScope, getTimeScope, getPortType and the response and CSV builders read
 * the request and widgets it sets.
 */
package com.obroren.dcm.perfmon.report.provider;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.PortType;
import com.obroren.dcm.dashboard.common.model.TimeScope;
import com.obroren.dcm.dashboard.common.model.TimeScopeDateRange;
import com.obroren.dcm.dashboard.shared.util.DashboardDbUtil;
import com.obroren.dcm.dashboard.shared.util.DashboardUtils;
import com.obroren.dcm.domain.model.dashboard.DashboardWidget;
import com.obroren.dcm.domain.model.dashboard.PmDashboardWidget;
import com.obroren.dcm.perfmon.common.MeasureType;
import com.obroren.dcm.perfmon.common.PerfDashboardMeasureConstants;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants.PerfMonMeasure;
import com.obroren.dcm.perfmon.model.TargetType;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;
import com.obroren.dcm.report.model.response.table.ColumnDefinition;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.dcm.report.model.response.table.ReportTableResponse;
import com.obroren.dcm.report.util.ReportUtils;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.common.TemplateWidgetPreference;
import com.obroren.swagger.model.pm.Granularity;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.TopNAssociatedMeasureData;
import com.obroren.swagger.model.pm.TopNResponseData;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractPmReportDataProvider implements Serializable {

	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractPmReportDataProvider.class);

	private static final long serialVersionUID = 1L;

	/**
	 * Set by init from the widget id. getPortType dereferences it, so it must be non-null before
	 * that call.
	 */
	protected DashboardWidget dashboardWidget = null;

	/**
	 * PM-specific widget record, also set by init. getWidgetMeasure copes with it being null by
	 * falling back to MeasureType.NONE.
	 */
	protected PmDashboardWidget pmDashboardWidget = null;

	/**
	 * Starts as an empty model. initResponseTableModel replaces it with one whose column
	 * definitions follow the selected columns.
	 */
	protected ReportTableModel tableModel = new ReportTableModel();

	protected List<String> columns = new ArrayList<String>();

	/** {@link ReportDataRequest} **/
	private ReportDataRequest request;



	/**
	 * Initialize the Widget provider with {@link ReportDataRequest}, the following are pre-filled in current class <br>
	 * dashboardWidget <br>
	 * pmDashboardWidget
	 *
	 * @param request
	 * @throws Exception
	 */
	public void init(ReportDataRequest request) throws Exception {
		// Stored before the two lookups, so the request is already set even if a lookup throws.
		this.request = request;

		// Get the Widget Data.
		final TemplateWidgetPreference widgetPreference = request.getTemplateWidgetPreference();
		// The same widget id keys both lookups. A null preference or criteria throws a
		// NullPointerException out of init.
		final Integer widgetId = widgetPreference.getWidgetDataCriteria().getWidgetId();

		this.dashboardWidget = DashboardDbUtil.findWidgetById(widgetId);
		this.pmDashboardWidget = DashboardDbUtil.findPmWidgetById(widgetId);
	}



	/**
	 * Get the {@link ReportDataRequest} from this object.
	 *
	 * @return
	 */
	public ReportDataRequest getReportDataRequest() {
		return request;
	}


	public DashboardWidget getDashboardWidget() {
		return dashboardWidget;
	}


	public void setDashboardWidget(DashboardWidget dashboardWidget) {
		this.dashboardWidget = dashboardWidget;
	}


	public PmDashboardWidget getPmDashboardWidget() {
		return pmDashboardWidget;
	}


	public void setPmDashboardWidget(PmDashboardWidget pmDashboardWidget) {
		this.pmDashboardWidget = pmDashboardWidget;
	}


	public ReportTableModel getTableModel() {
		return tableModel;
	}


	public void setTableModel(ReportTableModel tableModel) {
		this.tableModel = tableModel;
	}


	public List<String> getColumns() {
		return columns;
	}


	public void setColumns(List<String> columns) {
		this.columns = columns;
	}


	protected NetworkScope getNetworkScope() {
		// Throws a NullPointerException if init has not yet set the request.
		return request.getNetworkScope();
	}


	protected void initResponseTableModel(ReportDataRequest request) {
		TemplateWidgetPreference templateWidgetPreference = request.getTemplateWidgetPreference();
		// Replaces the current model rather than merging with it, so rows added before this call
		// are lost.
		this.tableModel = getResponseTableModel(templateWidgetPreference);
	}


	protected List<Integer> getPerfMeasureIds(MeasureType measureType, ReportDataRequest request) {
		// Keeps the order of getPerfMeasures: base-measure ids first, then the measures for the
		// selected columns.
		List<PerfMonMeasure> pmMeasures = getPerfMeasures(measureType, request);
		return pmMeasures.stream().map(PerfMonMeasure::getMeasureId).collect(Collectors.toList());
	}


	protected MeasureType getWidgetMeasure() {
		// NONE is returned when there is no PM widget or when the conversion throws; the exception
		// is only logged.
		MeasureType measure = MeasureType.NONE;
		try {
			if (pmDashboardWidget != null) {
				measure = MeasureType.getMeasureType(pmDashboardWidget.getMeasureType());
			}
		} catch (Exception e) {
			LOGGER.error("Exception occured while fetching pm widget!: {}", e.getMessage());
		}

		return measure;
	}


	protected PortType getPortType() {
		// Converts the widget's stored port type and needs dashboardWidget from init.
		return PortType.getPortType(dashboardWidget.getPortType());
	}


	protected String getMeasureValue(TopNResponseData topNItem, PerfMonMeasure measure) {
		// Stays null when neither the top-N item nor any of its associated measures has the
		// requested id, so callers get null for an absent value.
		String colData = null;
		// Example: for measure id 5 and a top-N item whose measure id is 5, the item's own value
		// is formatted with that measure's unit, and the associated list is not searched.
		if (topNItem.getMeasureId().intValue() == measure.getMeasureId()) {
			colData = WidgetProviderUtil.formatValue(topNItem.getValue(),
					PerfMonMeasure.getPerfMonMeasure(topNItem.getMeasureId()).getMeasureUnit());
		} else {
			// check on associated measures
			for (TopNAssociatedMeasureData amData : topNItem.getAssociatedMeasuresList()) {
				// The loop has no break, so if several associated entries share the id, the last
				// one wins.
				if (amData.getMeasureId().intValue() == measure.getMeasureId()) {
					colData = WidgetProviderUtil.formatValue(new BigDecimal(amData.getValue()),
							PerfMonMeasure.getPerfMonMeasure(amData.getMeasureId()).getMeasureUnit());
				}
			}
		}

		return colData;

	}


	protected TargetType getTargetType() {
		// Default for providers that don't override it. Subclasses return their own target so that
		// getPerfMeasures picks matching measures.
		return TargetType.UNKNOWN; // use specific Target Type
	}


	protected List<PerfMonMeasure> getPerfMeasures(MeasureType baseMeasureType, ReportDataRequest request) {
		// Collects the target's measures, adds those implied by the base measure type, then adds
		// one for each selected column name that matches a measure's display name.
		TargetType targetType = getTargetType();
		List<PerfMonMeasure> measureList = PerfMonMeasure.getPerfMonMeasuresByTargetType(targetType);
		// Indexes measures by display name and keeps the first on duplicate names, because
		// selected columns arrive as display names.
		Map<String, PerfMonMeasure> measureMap = measureList.stream()
				.collect(Collectors.toMap(PerfMonMeasure::getDisplayName, Function.identity(), (x, y) -> x));

		List<PerfMonMeasure> pmMeasureList = new ArrayList<>();

		// add the MeasureType
		if (!MeasureType.NONE.equals(baseMeasureType)) {
			// Base-measure ids come first and are resolved for this target type. With NONE this
			// step is skipped.
			List<Integer> pmMeasureIds = PerfDashboardMeasureConstants
					.getMeasureIds(MeasureType.getMeasureType(baseMeasureType.getType()), targetType);
			for (Integer id : pmMeasureIds) {
				pmMeasureList.add(PerfMonMeasure.getPerfMonMeasure(id.intValue()));
			}
		}

		// A null selected-columns list throws a NullPointerException here.
		List<String> columns = request.getTemplateWidgetPreference().getWidgetDataCriteria().getSelectedColumns();
		for (String column : columns) {
			PerfMonMeasure pmMeasure = measureMap.get(column);
			// A column that matches no measure (for example a label column) is not added, and
			// neither is one already added from the base measure. Both cases go to the error log
			// below.
			if (pmMeasure != null && !pmMeasureList.contains(pmMeasure)) {
				pmMeasureList.add(pmMeasure);
			} else {
				LOGGER.error("Performance Measure not found for column: {}", column);
			}
		}
		return pmMeasureList;
	}


	// time scope type 0 is relative, 1 is an absolute date range
	protected TimeScopeDateRange getTimeScope() {
		TimeScope timeScope = request.getTimeScope();
		TimeScopeDateRange dateRange = null;
		if (timeScope.getTimeScopeType() == 0) {
			dateRange = DashboardUtils.resolveRelativeTime(timeScope);
		} else if (timeScope.getTimeScopeType() == 1) {
			dateRange = timeScope.getDateRange();
		}
		// A time scope type other than 0 or 1 leaves the range null.
		return dateRange;
	}


	protected ReportTableResponse buildTableModelReponse() {

		ReportTableResponse response = new ReportTableResponse();
		// The list always holds exactly one entry, the current tableModel, and it is added even
		// when null.
		final List<ReportTableModel> tableData = new ArrayList<ReportTableModel>();
		tableData.add(tableModel);
		// The record count follows the row count, so 12 rows gives 12. A model with no data list
		// keeps whatever count it already had.
		if (tableModel != null && tableModel.getData() != null) {
			tableModel.setRecordCount(Long.valueOf(tableModel.getData().size()));
		}

		// The widget and instance ids are copied from the request criteria, so the response
		// carries the ids of the widget it answers.
		final TemplateWidgetPreference widgetPreference = getReportDataRequest().getTemplateWidgetPreference();
		final Integer widgetId = widgetPreference.getWidgetDataCriteria().getWidgetId();
		final Integer instanceId = widgetPreference.getWidgetDataCriteria().getInstanceId();
		response.setData(tableData);
		response.setInstanceId(instanceId);
		response.setType("table");
		response.setWidgetId(widgetId);
		return response;
	}


	protected void saveTableModelToCsvFile(final ReportDataRequest request, final ReportTableModel reportTableModel,
			final List<String> columnHeaders, final String entityName, final String filePath) throws IOException {

		// entityName may be null, since it only affects the file name.
		if (request == null || reportTableModel == null || columnHeaders == null || filePath == null) {
			throw new IllegalArgumentException("One or more input parameters are null.");
		}

		CSVPrinter csvPrinter = null;

		try {
			LOGGER.debug("Saving Table Model to a CSV file...");
			LOGGER.debug("\tEntity: {}", entityName);
			LOGGER.debug("\tColumn Headers: {}", columnHeaders);
			LOGGER.debug("\tFile folder path: {}", filePath);

			String csvFileName = request.getTemplateWidgetPreference().getWidgetContainerName();
			if (entityName != null) {
				csvFileName = csvFileName + "_" + entityName;
			}
			// The name is the container name plus "_" and the entity name when given, passed
			// through ReportUtils.constructOutputName and then lowercased.
			csvFileName = ReportUtils.constructOutputName(csvFileName);
			csvFileName = csvFileName.toLowerCase();
			String csvFilepath = filePath + "/" + csvFileName + ".csv";
			// Strips every character except letters, digits, dot, hyphen, underscore and slash
			// from the whole path, so "/tmp/my reports/x.csv" becomes "/tmp/myreports/x.csv".
			final String finalCsvFilePath = csvFilepath.replaceAll("[^a-zA-Z0-9\\.\\-_/]", "");

			LOGGER.debug("Exporting table model to CSV file: {}", finalCsvFilePath);

			// initialize FileWriter object
			final BufferedWriter writer = Files.newBufferedWriter(Paths.get(finalCsvFilePath));

			// initialize CSVPrinter object
			csvPrinter = new CSVPrinter(writer, CSVFormat.DEFAULT.withHeader(columnHeaders.toArray(new String[] {})));

			// Table Model
			final List<List<Object>> tableData = reportTableModel.getData();
			// A null data list throws inside the try and is reported to the caller as an
			// IOException.
			for (List<Object> row : tableData) {
				csvPrinter.printRecord(row);
			}
		} catch (Exception e) {
			LOGGER.error("Exception Occured while exporting model table to CSV file: {}", e.getMessage(), e);
			// Every failure inside the try is logged and rethrown as an IOException with the cause
			// attached.
			throw new IOException("Exception Occured while exporting model table to CSV file", e);
		} finally {
			// The printer is flushed and closed whether or not writing failed. If opening the file
			// failed, the printer is still null and nothing is closed here.
			if (csvPrinter != null) {
				csvPrinter.flush();
				csvPrinter.close();
			}
		}
	}


	protected ReportTableModel getResponseTableModel(TemplateWidgetPreference widgetPreference) {

		// Each selected column name becomes one ColumnDefinition, in order, and an empty row list
		// is ready for data. A null column list leaves the model with no definitions and no data
		// list.
		final List<String> tableColumns = widgetPreference.getWidgetDataCriteria().getSelectedColumns();
		ReportTableModel reportTableModel = new ReportTableModel();
		if (tableColumns != null) {
			List<ColumnDefinition> columnDefList = new ArrayList<ColumnDefinition>();
			tableColumns.forEach(action -> {
				ColumnDefinition def = new ColumnDefinition();
				def.setDisplayName(action);

				columnDefList.add(def);
			});

			reportTableModel.setColumnDefinitions(columnDefList);
			reportTableModel.setData(new ArrayList<List<Object>>());
		}

		return reportTableModel;
	}


	/**
	 * Subclasses turn the request's network scope into the resources to query.
	 */
	protected abstract ResourceList resolveNetworkScopeToResourceList() throws Exception;


	public static Long convertSecondsToMilli(Long timeStamp) {
		// Example: 1700 seconds gives 1700000. A null argument throws a NullPointerException when
		// unboxed.
		return timeStamp * 1000;
	}


	/**
	 * @param request
	 * @param reportTableModel
	 * @param columnHeaders
	 * @param entityName
	 * @param filePath
	 * @param timeSeriesGranularity
	 * @param object
	 * @throws IOException
	 */
	protected void saveTableModelToCsvFile(final ReportDataRequest request, final ReportTableModel reportTableModel,
			final List<String> columnHeaders, final String entityName, final String filePath,
			Granularity timeSeriesGranularity, Object object) throws IOException {

		if (request == null || reportTableModel == null || columnHeaders == null || filePath == null) {
			throw new IllegalArgumentException("One or more input parameters are null.");
		}

		CSVPrinter csvPrinter = null;

		try {
			LOGGER.debug("Saving Table Model to a CSV file...");
			LOGGER.debug("\tEntity: {}", entityName);
			LOGGER.debug("\tColumn Headers: {}", columnHeaders);
			LOGGER.debug("\tFile folder path: {}", filePath);

			String csvFileName = request.getTemplateWidgetPreference().getWidgetContainerName();
			if (entityName != null) {
				csvFileName = csvFileName + "_" + entityName;
			}
			csvFileName = ReportUtils.constructOutputName(csvFileName);
			csvFileName = csvFileName.toLowerCase();
			String csvFilepath = filePath + "/" + csvFileName + ".csv";
			// Same file naming and character stripping as the header-row overload.
			final String finalCsvFilePath = csvFilepath.replaceAll("[^a-zA-Z0-9\\.\\-_/]", "");

			LOGGER.debug("Exporting table model to CSV file: {}", finalCsvFilePath);

			// initialize FileWriter object
			final BufferedWriter writer = Files.newBufferedWriter(Paths.get(finalCsvFilePath));

			// initialize CSVPrinter object
			csvPrinter = new CSVPrinter(writer, CSVFormat.DEFAULT);

			// Layout: metadata rows, optional subclass rows, the column header row, then data
			// rows; a null network scope or date range throws and is reported as an IOException.
			csvPrinter.printRecord("Network Scope", request.getNetworkScope().getName());
			StringBuilder dateRange = new StringBuilder();
			// Both ends of the stored date range are formatted in the report's time zone and
			// joined with " - ".
			dateRange.append(ReportUtils.getTimezonedDateTime(request.getReportTimeZoneId(),
					request.getTimeScope().getDateRange().getStartDate()));
			dateRange.append(" - ");
			dateRange.append(ReportUtils.getTimezonedDateTime(request.getReportTimeZoneId(),
					request.getTimeScope().getDateRange().getEndDate()));
			csvPrinter.printRecord("Date Range", dateRange.toString());
			csvPrinter.printRecord("Granularity", timeSeriesGranularity);
			csvPrinter.printRecord("Widget Name",
					request.getTemplateWidgetPreference().getWidgetContainerName());

			saveTableModelToCsvFile(csvPrinter, object); // subclasses may add more header records

			// Column headers come after the metadata and any subclass rows, so the data rows sit
			// directly beneath them.
			csvPrinter.printRecord(columnHeaders.toArray(new String[] {}));

			// Table Model
			final List<List<Object>> tableData = reportTableModel.getData();
			for (List<Object> row : tableData) {
				csvPrinter.printRecord(row);
			}

		} catch (Exception e) {
			LOGGER.error("Exception Occured while exporting model table to CSV file: {}", e.getMessage(), e);
			throw new IOException("Exception Occured while exporting model table to CSV file", e);
		} finally {
			if (csvPrinter != null) {
				csvPrinter.flush();
				csvPrinter.close();
			}
		}
	}


	/**
	 * Runs once, between the metadata rows and the column header row, and receives the extra
	 * object given to the seven-argument overload unchanged.
	 */
	protected void saveTableModelToCsvFile(CSVPrinter csvPrinter, Object o) throws Exception {
		// hook for subclasses; writes nothing by default
	}

}
