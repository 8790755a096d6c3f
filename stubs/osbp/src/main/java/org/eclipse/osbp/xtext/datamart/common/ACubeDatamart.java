// Stand-in for the host platform's base of the cube (OLAP) datamarts: their filters are slicers of
// the cube's members and their statement is MDX. No OLAP engine is served here (see
// IPersistenceService.getMondrianConnection): a cube datamart connects to none and gives no result.
package org.eclipse.osbp.xtext.datamart.common;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.MultipleType;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;

public abstract class ACubeDatamart implements IDataMart {
	private ArrayList<DatamartFilter> filters;

	protected abstract ArrayList<DatamartFilter> initializeFilterMap();

	/** The datamart's MDX with each slicer's placeholder replaced by its condition. */
	public abstract String applyFilters();

	/** The filters of the datamart, created on first use. */
	@Override
	public ArrayList<DatamartFilter> getFilters() {
		if (filters == null) {
			filters = initializeFilterMap();
		}
		return filters;
	}

	/**
	 * Each slicer's condition is its selected members (the first member when none is selected, as
	 * the filter's selection box shows it); a filter without members has none.
	 */
	public void computeConditions() {
		for (DatamartFilter filter : getFilters()) {
			List<String> members = new ArrayList<>();
			for (Object selected : filter.getSelectedData()) {
				if (filter.getItems().containsKey(String.valueOf(selected))) {
					members.add(filter.getItems().get(String.valueOf(selected)).getValue());
				}
			}
			if (members.isEmpty() && !filter.getItems().isEmpty()) {
				members.add(filter.getItems().values().iterator().next().getValue());
			}
			filter.setCondition(members.isEmpty() ? null
					: filter.getMultipleType() == MultipleType.MULTIPLE ? "{" + String.join(",", members) + "}" : members.get(0));
		}
	}

	/** The filter's MDX: a cube's query needs nothing of the database's vendor. */
	public String getVendorSql(DatamartFilter filter) {
		return filter.getSql();
	}

	/** Cubes are read whole: a limited fetch reads all, and operative DTOs don't apply. */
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
