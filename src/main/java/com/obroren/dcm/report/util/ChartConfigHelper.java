package com.obroren.dcm.report.util;

import com.obroren.dcm.report.model.response.chart.ReportChartModel;
import com.obroren.dcm.report.model.response.chart.ReportChartSeries;
import com.obroren.dcm.report.model.response.table.ReportTableModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Internal Utility class that would be used to convert different types of data given by the source system into common format that would be useful for the Front End
 * Peculiarly, the Util class is used to transform Data gathered for Chart to Data that could be displayed as Table
 *
 */
public class ChartConfigHelper {

	/**
	 * Private Constructor to prevent customers from instantiating the class
	 */
	private ChartConfigHelper() {

	}

	/**
	 * Transforms Chart Data Series provided as input into Table Data and returns the same
	 * @param chartData
	 * @return Table Data in the form Model class -{@link ReportTableModel}
	 */
    public static ReportTableModel normalizeDataAsTable(List<ReportChartSeries> chartData) {
		// Loop through the current data and extract the x axis labels
		Set<Object> xColumnVector = new LinkedHashSet<>();
		
    	// The leading null holds the header row's corner cell, so data rows start at index 1; a
    	// null x label from a series merges with it and gets no row.
    	xColumnVector.add(null); //Skip 0,0
    	for(ReportChartSeries series: chartData) {
    		// LinkedHashSet drops repeated x labels and keeps first-seen order, so shared times
    		// become one row.
    		xColumnVector.addAll(series.getSeriesDefinition().getXAxisLabels());
    	}

    	
    	int rows = xColumnVector.size();
    	// Column 0 holds the x value; series i sits in column i+1.
    	int cols = chartData.size() +1; //Add one more for labels column
    	List<List<Object>> cellData = new ArrayList<>();
        
    	//Populate all the rows
    	for(int row=0; row<rows; row++) {
    		List<Object> rowData = new ArrayList<>();
    		cellData.add(rowData);
    		//with all the columns
    		for(int col=0; col < cols; col++) {
    			// Each cell starts as null, so a series without a given x value leaves a gap.
    			rowData.add(col, null);
    		}
    	}	
    	
    	

    	
    	//First Row should have null as first item followed by all the series names
    	List<Object> headerRow = cellData.get(0);
    	headerRow.set(0, null);
    	for(int index=1; index <= chartData.size(); index++) {
    		headerRow.set(index, chartData.get(index - 1).getSeriesDefinition().getSeriesName());
    	}
    	
    	
    	//Subsequent rows, the first column should hold the x Axis value 
    	//The other cells should be populated with the particular series y axis data 
    	for(int row=1; row < rows; row++) {
    		List<Object> dataRow = cellData.get(row);
    		//this is where i get the x Axis value
    		dataRow.set(0,xColumnVector.toArray()[row]);
    		for(int index=1; index <= chartData.size(); index++) {
    			List<Object> xAxisLabels = chartData.get(index - 1).getSeriesDefinition().getXAxisLabels();
    			// Matching uses equals, so x labels must be of equal type across series to line
    			// up; only the first occurrence is used.
    			int xIndex = xAxisLabels.indexOf(dataRow.get(0));
    			if(xIndex != -1) {
    				//Position of the x Axis value, matches with the position of the column
    				dataRow.set(index, chartData.get(index - 1).getData().get(xIndex) );
    			}
    		}
    	}

    	ReportTableModel tableData = new ReportTableModel();
    	tableData.setData(cellData);
		return tableData;
	}
    
    
	/**
	 * Wraps the given list as is; no copy is made.
	 */
	public static ReportChartModel resultAsChartData(List<ReportChartSeries> chartData) {
		ReportChartModel data = new ReportChartModel();
		data.setSeries(chartData);
		return data;
	}
}
