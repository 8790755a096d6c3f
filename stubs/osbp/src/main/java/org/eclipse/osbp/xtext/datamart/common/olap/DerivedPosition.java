// Stand-in for the host platform's position on a cell set axis.
package org.eclipse.osbp.xtext.datamart.common.olap;

import java.util.List;

public class DerivedPosition {
	private final int ordinal;
	private final List<DerivedMember> members;

	public DerivedPosition(int ordinal, List<DerivedMember> members) {
		this.ordinal = ordinal;
		this.members = members;
	}

	public int getOrdinal() {
		return ordinal;
	}

	public List<DerivedMember> getMembers() {
		return members;
	}
}
