// Stand-in for the host platform's derived cell set: the result of a datamart as axes and cells. An
// SQL result has two axes, the columns (axis 0, one position per column) and the rows (axis 1, one
// position per row); an OLAP result has the axes of its cell set.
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
import org.olap4j.CellSet;
import org.olap4j.CellSetAxis;
import org.olap4j.Position;
import org.olap4j.metadata.Member;

public class DerivedCellSet {
	public static final String COLUMNS = "Columns";
	public static final String ROWS = "Rows";

	private final SqlCellSet<?> sqlCellSet;
	private final CellSet olapCellSet;
	private final IUser user;
	private final List<DerivedAxis> axes = new ArrayList<>();

	public DerivedCellSet(SqlCellSet<?> sqlCellSet, ResultSetMetaData metaData, IDSLMetadataService dslMetadataService,
			IUser user) {
		this.sqlCellSet = sqlCellSet;
		this.olapCellSet = null;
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

	public DerivedCellSet(CellSet olapCellSet, IDSLMetadataService dslMetadataService, IUser user) {
		this.sqlCellSet = null;
		this.olapCellSet = olapCellSet;
		this.user = user;
		for (CellSetAxis axis : olapCellSet.getAxes()) {
			DerivedAxis derived = new DerivedAxis(axis.getAxisOrdinal().axisOrdinal());
			for (Position position : axis.getPositions()) {
				List<DerivedMember> members = new ArrayList<>();
				for (Member member : position.getMembers()) {
					members.add(new DerivedMember(member.getCaption(), member.getUniqueName(),
							new DerivedHierarchy(member.getHierarchy().getName())));
				}
				derived.getPositions().add(new DerivedPosition(position.getOrdinal(), members));
			}
			axes.add(derived);
		}
	}

	public List<DerivedAxis> getAxes() {
		return axes;
	}

	/** The cell at the column and row position. */
	public DerivedCell getCell(List<Integer> coordinates) {
		if (olapCellSet != null) {
			return new DerivedCell(olapCellSet.getCell(coordinates).getValue());
		}
		int column = sqlCellSet.getAxisColumns().get(coordinates.get(0));
		return new DerivedCell(sqlCellSet.getRows().get(coordinates.get(1))[column]);
	}

	public DerivedCell getCell(int column, int row) {
		return getCell(Arrays.asList(column, row));
	}

	public OperativeDtoContainer getOperativeDtoContainer() {
		return sqlCellSet != null ? sqlCellSet.getOperativeDtoContainer() : null;
	}

	public int getFetchedRows() {
		return axes.size() > 1 ? axes.get(1).getPositions().size() : 0;
	}

	public IUser getUser() {
		return user;
	}
}
