// Stand-in for the report generator's work set: what one rendering of a report works on, its data sets and their filters.
package org.eclipse.osbp.xtext.reportdsl.jvmmodel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;

public class ReportGeneratorWorkSet {
	private Map<String, IDataMart> datamarts;
	private final List<IDatamartFilterGenerator> filterGenerators = new ArrayList<>();

	/** The datamarts by the name of the data set they fill, in the order of the names. */
	public Map<String, IDataMart> getDatamarts() {
		return datamarts;
	}

	public void setDatamarts(Map<String, IDataMart> datamarts) {
		this.datamarts = new TreeMap<>(datamarts);
	}

	/** The filter widgets of the datamarts. */
	public List<IDatamartFilterGenerator> getFilterGenerators() {
		return filterGenerators;
	}
}
