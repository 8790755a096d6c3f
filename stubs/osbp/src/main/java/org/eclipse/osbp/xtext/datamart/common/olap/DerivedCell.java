// Stand-in for the host platform's cell of a cell set: the value at a column and a row.
package org.eclipse.osbp.xtext.datamart.common.olap;

import java.util.List;

public class DerivedCell {
	private final List<Integer> coordinateList;
	private final Object value;

	public DerivedCell(List<Integer> coordinateList, Object value) {
		this.coordinateList = coordinateList;
		this.value = value;
	}

	public List<Integer> getCoordinateList() {
		return coordinateList;
	}

	public Object getValue() {
		return value;
	}

	public String getFormattedValue() {
		return value != null ? value.toString() : "";
	}
}
