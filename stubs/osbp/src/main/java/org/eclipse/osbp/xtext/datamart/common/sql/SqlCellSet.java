// Stand-in for the host platform's cell set of an SQL datamart: every row of the real JDBC result,
// the primary keys of each id column in row order and the operative DTOs of the rows.
package org.eclipse.osbp.xtext.datamart.common.sql;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart.AttributeVisibility;
import org.eclipse.osbp.ui.api.datamart.IDataMart.EType;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.eclipse.osbp.xtext.datamart.common.DatamartDtoMapper;

/** The type parameter names the kind of the operative DTOs. */
public class SqlCellSet<D> {
	private final List<String> columns = new ArrayList<>();
	/** The indexes of the shown columns, in the order of the datamart's column axis. */
	private final List<Integer> axisColumns = new ArrayList<>();
	private final List<Object[]> rows = new ArrayList<>();
	private OperativeDtoContainer operativeDtoContainer;

	@SuppressWarnings("rawtypes")
	public SqlCellSet(ResultSet rs, ResultSetMetaData metaData, IUser user, Map<String, String> resultAttributes,
			Map<Integer, ArrayList<String>> axisMap, Map<String, EType> idMap, Map<String, String> aliasMap,
			Map<String, AttributeVisibility> hiddenMap, DatamartDtoMapper datamartDtoMapper, Class operativeDtoClass,
			List<IDto> operativeDtos, Map<String, DatamartPrimary> primaryList, IUserAccessService userAccessService,
			boolean unused) throws SQLException {
		for (int i = 1; i <= metaData.getColumnCount(); i++) {
			String label = metaData.getColumnLabel(i);
			columns.add(label);
			if (aliasMap.containsKey(label)) {
				resultAttributes.put(label, aliasMap.get(label));
			}
		}
		while (rs.next()) {
			Object[] row = new Object[columns.size()];
			for (int i = 0; i < row.length; i++) {
				row[i] = read(rs, i + 1);
			}
			rows.add(row);
		}
		orderColumns(axisMap, hiddenMap);
		for (DatamartPrimary primary : primaryList.values()) {
			primary.getKeys().clear();
			int column = indexOf(primary.getAlias());
			if (column >= 0) {
				EType type = idMap.get(primary.getAlias());
				for (Object[] row : rows) {
					primary.getKeys().add(key(row[column], type));
				}
			}
		}
		if (operativeDtoClass != null && operativeDtos != null) {
			buildOperativeDtos(datamartDtoMapper.get(operativeDtoClass.getName()), operativeDtoClass, operativeDtos);
		}
	}

	/** A cell set of beans, such as task summaries: each column of the axis is read through the bean's getter. */
	@SuppressWarnings("rawtypes")
	public SqlCellSet(List beans, Map<Integer, ArrayList<String>> axisMap) {
		List<String> names = axisMap.containsKey(0) ? axisMap.get(0) : new ArrayList<>();
		for (String name : names) {
			columns.add(name);
		}
		for (Object bean : beans) {
			Object[] row = new Object[columns.size()];
			for (int i = 0; bean != null && i < row.length; i++) {
				row[i] = property(bean, columns.get(i));
			}
			rows.add(row);
		}
		orderColumns(axisMap, null);
	}

	private static Object read(ResultSet rs, int column) throws SQLException {
		Object value = rs.getObject(column);
		if (value instanceof Blob) {
			Blob blob = (Blob) value;
			return blob.getBytes(1, (int) blob.length());
		} else if (value instanceof Clob) {
			Clob clob = (Clob) value;
			return clob.getSubString(1, (int) clob.length());
		}
		return value;
	}

	private static Object key(Object value, EType type) {
		if (value instanceof Number && type == EType.INTEGER) {
			return ((Number) value).intValue();
		} else if (value != null && type == EType.STRING) {
			return value.toString();
		}
		return value;
	}

	private void orderColumns(Map<Integer, ArrayList<String>> axisMap, Map<String, AttributeVisibility> hiddenMap) {
		if (axisMap.containsKey(0)) {
			for (String name : axisMap.get(0)) {
				int column = indexOf(name);
				if (column >= 0 && !axisColumns.contains(column)) {
					axisColumns.add(column);
				}
			}
		}
		for (int column = 0; column < columns.size(); column++) {
			if (!axisColumns.contains(column)) {
				axisColumns.add(column);
			}
		}
		if (hiddenMap != null) {
			axisColumns.removeIf(column -> hiddenMap.get(columns.get(column)) == AttributeVisibility.HIDDEN);
		}
	}

	private static Object property(Object bean, String name) {
		for (String getter : new String[] { "get" + name, "is" + name, "get" + name.replaceFirst("^Task", "") }) {
			try {
				return bean.getClass().getMethod(getter).invoke(bean);
			} catch (ReflectiveOperationException e) {
				// try the next form of the getter
			}
		}
		return null;
	}

	private void buildOperativeDtos(DatamartDtoMapper.Mapping mapping, Class<?> dtoClass, List<IDto> dtos) {
		if (mapping == null) {
			return;
		}
		operativeDtoContainer = new OperativeDtoContainer(dtoClass);
		int column = indexOf(mapping.getColumnAlias());
		if (column < 0) {
			return;
		}
		String attribute = mapping.getAttributeName();
		String getter = Character.toUpperCase(attribute.charAt(0)) + attribute.substring(1);
		for (IDto dto : dtos) {
			Object id = property(dto, getter);
			for (Object[] row : rows) {
				if (id != null && Objects.equals(id.toString(), String.valueOf(row[column]))) {
					operativeDtoContainer.put(row[column], dto);
				}
			}
		}
	}

	/** The index of the result column with the label, case sensitive first; -1 when absent. */
	public int indexOf(String label) {
		int index = columns.indexOf(label);
		if (index < 0) {
			for (int i = 0; i < columns.size(); i++) {
				if (columns.get(i).equalsIgnoreCase(label)) {
					return i;
				}
			}
		}
		return index;
	}

	public List<String> getColumns() {
		return columns;
	}

	public List<Integer> getAxisColumns() {
		return axisColumns;
	}

	public List<Object[]> getRows() {
		return rows;
	}

	public int getFetchedRows() {
		return rows.size();
	}

	public OperativeDtoContainer getOperativeDtoContainer() {
		return operativeDtoContainer;
	}
}
