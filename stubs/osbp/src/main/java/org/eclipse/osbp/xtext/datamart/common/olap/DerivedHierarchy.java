// Stand-in for the host platform's hierarchy of a cell set member: the column or row dimension it belongs to.
package org.eclipse.osbp.xtext.datamart.common.olap;

public class DerivedHierarchy {
	private final String name;

	public DerivedHierarchy(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
