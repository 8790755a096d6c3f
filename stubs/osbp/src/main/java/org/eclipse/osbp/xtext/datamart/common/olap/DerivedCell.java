// Stand-in for the host platform's cell of a cell set: the value at a column and a row.
package org.eclipse.osbp.xtext.datamart.common.olap;

public class DerivedCell {
	private final Object value;

	public DerivedCell(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
