// Stand-in for the host platform's axis of a cell set: columns (0) or rows (1).
package org.eclipse.osbp.xtext.datamart.common.olap;

import java.util.ArrayList;
import java.util.List;

public class DerivedAxis {
	private final int axisOrdinal;
	private final List<DerivedPosition> positions = new ArrayList<>();

	public DerivedAxis(int axisOrdinal) {
		this.axisOrdinal = axisOrdinal;
	}

	public int getAxisOrdinal() {
		return axisOrdinal;
	}

	public List<DerivedPosition> getPositions() {
		return positions;
	}
}
