// Stand-in for the host platform's derived cell set: the result of a datamart as two axes, the
// columns (axis 0, one position per column) and the rows (axis 1, one position per row), and its cells.
package org.eclipse.osbp.xtext.datamart.common.olap;

import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.datamart.common.sql.SqlCellSet;

public class DerivedCellSet {
	public static final String COLUMNS = "Columns";
	public static final String ROWS = "Rows";

	private final SqlCellSet<?> sqlCellSet;
	private final IUser user;
	private final List<DerivedAxis> axes = new ArrayList<>();

	public DerivedCellSet(SqlCellSet<?> sqlCellSet, ResultSetMetaData metaData, IDSLMetadataService dslMetadataService,
			IUser user) {
		this.sqlCellSet = sqlCellSet;
		this.user = user;
		DerivedAxis columns = new DerivedAxis(0);
		DerivedHierarchy columnHierarchy = new DerivedHierarchy(COLUMNS);
		for (int column : sqlCellSet.getAxisColumns()) {
			String name = sqlCellSet.getColumns().get(column);
			columns.getPositions().add(new DerivedPosition(columns.getPositions().size(),
					Collections.singletonList(new DerivedMember(name, name, columnHierarchy))));
		}
		DerivedAxis rows = new DerivedAxis(1);
		DerivedHierarchy rowHierarchy = new DerivedHierarchy(ROWS);
		for (int row = 0; row < sqlCellSet.getFetchedRows(); row++) {
			String name = Integer.toString(row);
			rows.getPositions().add(new DerivedPosition(row,
					Collections.singletonList(new DerivedMember(name, name, rowHierarchy))));
		}
		axes.add(columns);
		axes.add(rows);
	}

	public List<DerivedAxis> getAxes() {
		return axes;
	}

	/** The cell at the column and row position. */
	public DerivedCell getCell(List<Integer> coordinates) {
		int column = sqlCellSet.getAxisColumns().get(coordinates.get(0));
		Object value = sqlCellSet.getRows().get(coordinates.get(1))[column];
		return new DerivedCell(coordinates, value);
	}

	public DerivedCell getCell(int column, int row) {
		return getCell(Arrays.asList(column, row));
	}

	public OperativeDtoContainer getOperativeDtoContainer() {
		return sqlCellSet.getOperativeDtoContainer();
	}

	public int getFetchedRows() {
		return sqlCellSet.getFetchedRows();
	}

	public IUser getUser() {
		return user;
	}
}
