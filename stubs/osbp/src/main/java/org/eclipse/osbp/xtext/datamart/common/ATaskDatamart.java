// Stand-in for the host platform's base of the task datamarts: their results are the user's BPM
// tasks, not rows of a database.
package org.eclipse.osbp.xtext.datamart.common;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;

public abstract class ATaskDatamart implements IDataMart {
	private ArrayList<DatamartFilter> filters;

	protected abstract ArrayList<DatamartFilter> initializeFilterMap();

	/** The filters of the datamart, created on first use. */
	@Override
	public ArrayList<DatamartFilter> getFilters() {
		if (filters == null) {
			filters = initializeFilterMap();
		}
		return filters;
	}

	/** Tasks are read whole: a limited fetch reads them all, and operative DTOs don't apply. */
	@SuppressWarnings("rawtypes")
	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		return getResults();
	}

	@Override
	public boolean isMoreToLoad() {
		return false;
	}
}
