// Stand-in for the host platform's base of the SQL (entity) datamarts: the filters of a datamart,
// the items their SQL offers, the conditions computed from the selection and the statement they
// give when each #name# placeholder is replaced and the by-id and user filters are added.
package org.eclipse.osbp.xtext.datamart.common;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.MappedSuperclass;

import org.eclipse.osbp.standin.SqlParameters;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.MultipleType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AEntityDatamart implements IDataMart {
	private static final Logger LOGGER = LoggerFactory.getLogger(AEntityDatamart.class);

	/** The placeholder of a table with one row and one column in a filter's SQL. */
	public static final String ONE_ROW_ONE_COLUMN_TABLE = "{{ONE_ROW_ONE_COLUMN_TABLE}}";

	protected IUser user;

	private ArrayList<DatamartFilter> filters;

	protected abstract ArrayList<DatamartFilter> initializeFilterMap();

	@Override
	public abstract Connection connect();

	public abstract Map<Integer, ArrayList<String>> getAxisMap();

	public abstract Map<String, String> getAliasMap();

	public abstract Map<String, AttributeVisibility> getHiddenMap();

	@Override
	public IUser getUser() {
		return user;
	}

	@Override
	public void setUser(IUser user) {
		this.user = user;
	}

	/** The filters of the datamart, created on first use. */
	@Override
	public ArrayList<DatamartFilter> getFilters() {
		if (filters == null) {
			filters = initializeFilterMap();
		}
		return filters;
	}

	@Override
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/** The display properties (formats) of the result columns; none unless the datamart gives them. */
	public Map<String, String> getTypesProp() {
		return new LinkedHashMap<>();
	}

	@Override
	public boolean isMoreToLoad() {
		return false;
	}

	@Override
	public void clearCache() {
	}

	/** Datamarts that keep their statement to themselves override this; the others use applyFilters(statement, limited). */
	public String applyFilters() {
		return "";
	}

	/**
	 * Runs the SQL of each filter that offers items and fills its items; by-id and range filters
	 * offer none.
	 */
	@Override
	public void renderFilters() {
		Connection connection = connect();
		if (connection != null) {
			for (DatamartFilter filter : getFilters()) {
				if (filter.getType() == FilterType.SQL) {
					String sql = filter.getSql();
					for (DatamartFilter filterById : getFilters()) {
						sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
					}
					filter.setSql(sql);
					filter.clearData();
					try (Statement statement = connection.createStatement();
							ResultSet rs = statement.executeQuery(getVendorSql(filter))) {
						while (rs.next()) {
							addItem(filter, rs);
						}
					} catch (SQLException e) {
						LOGGER.error("filter {}: {}", filter.getName(), e.getMessage());
					}
				}
			}
		}
		disconnect();
	}

	private void addItem(DatamartFilter filter, ResultSet rs) throws SQLException {
		switch (rs.getMetaData().getColumnType(1)) {
		case Types.BIGINT:
		case Types.INTEGER:
		case Types.SMALLINT:
		case Types.TINYINT:
			if (rs.getObject(1) != null) {
				filter.addItem(Long.toString(rs.getLong(1)), Long.toString(rs.getLong(1)), false);
			}
			break;
		case Types.DOUBLE:
		case Types.FLOAT:
		case Types.REAL:
		case Types.NUMERIC:
		case Types.DECIMAL:
			BigDecimal number = rs.getBigDecimal(1);
			if (number != null) {
				filter.addItem(number.toPlainString(), number.toPlainString(), false);
			}
			break;
		case Types.DATE:
			java.sql.Date date = rs.getDate(1);
			if (date != null) {
				filter.addItem(DateFormat.getDateInstance(DateFormat.LONG, locale()).format(date),
						vendorConvertToDateSQL(date), false);
			}
			break;
		case Types.TIMESTAMP:
			Timestamp timestamp = rs.getTimestamp(1);
			if (timestamp != null) {
				filter.addItem(DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.MEDIUM, locale()).format(timestamp),
						vendorConvertToTimestampSQL(timestamp), false);
			}
			break;
		case Types.BOOLEAN:
		case Types.BIT:
			if (rs.getObject(1) != null) {
				filter.addItem(Boolean.toString(rs.getBoolean(1)), Boolean.toString(rs.getBoolean(1)), false);
			}
			break;
		default:
			String value = rs.getString(1);
			if (value != null) {
				filter.addItem(translate(filter, value), value, true);
			}
		}
	}

	private Locale locale() {
		return getUser() != null ? getUser().getLocale() : Locale.getDefault();
	}

	private String translate(DatamartFilter filter, String value) {
		String[] split = filter.getName().split("\\.");
		IDSLMetadataService metadata = DatamartsServiceBinder.getDSLMetadataService();
		if (split.length > 1 && metadata != null && getTypesMap() != null
				&& getTypesMap().get(split[0] + "." + split[1].toLowerCase()) == EType.LENUM) {
			return metadata.translate(locale().toLanguageTag(), value);
		}
		return value;
	}

	/**
	 * Computes each filter's condition from its selection: the selected id of a by-id filter, the
	 * selected items of an item filter (the first item when none is selected, as the filter's
	 * selection box shows it), the bounds of a range filter. A filter without one gets none.
	 */
	public void computeConditions() {
		for (DatamartFilter filter : getFilters()) {
			filter.setCondition(condition(filter));
		}
	}

	private String condition(DatamartFilter filter) {
		List<Object> selected = filter.getSelectedData();
		switch (filter.getType()) {
		case BY_ID:
		case BY_HISTUUID:
			DatamartFilter joined = joined(filter);
			String id = joined.getSql();
			return id != null && !id.isEmpty() ? joined.getName() + " = " + id : null;
		case BETWEEN:
		case BETWEEN_DATE:
			if (selected.size() < 2 || selected.get(0) == null || selected.get(1) == null) {
				return null;
			}
			return filter.getName() + " between " + bound(selected.get(0)) + " and " + bound(selected.get(1));
		default:
			List<String> values = new ArrayList<>();
			for (Object item : selected) {
				DatamartFilter.Item found = filter.getItems().get(String.valueOf(item));
				if (found != null) {
					values.add(found.getSqlValue());
				}
			}
			if (values.isEmpty() && !filter.getItems().isEmpty()) {
				values.add(filter.getItems().values().iterator().next().getSqlValue());
			}
			if (values.isEmpty()) {
				return null;
			}
			return filter.getMultipleType() == MultipleType.MULTIPLE ? String.join(",", values) : values.get(0);
		}
	}

	/**
	 * A mapped superclass has no table, so the statement joins no alias of it: a by-id filter of one
	 * stands for the filter of the entity that its role refers to, the last by-id filter of that role
	 * (the filters of a role come supertype first).
	 */
	private DatamartFilter joined(DatamartFilter filter) {
		String alias = filter.getAliasName();
		if (!alias.startsWith(filter.getEntityName()) || !isMappedSuperclass(filter.getEntityName())) {
			return filter;
		}
		String role = alias.substring(filter.getEntityName().length());
		DatamartFilter joined = filter;
		for (DatamartFilter other : getFilters()) {
			if (isById(other) && other.getAliasName().equals(other.getEntityName() + role)) {
				joined = other;
			}
		}
		return joined;
	}

	private boolean isMappedSuperclass(String entity) {
		for (DatamartPrimary primary : getPrimaryList().values()) {
			if (primary.getEntityName().endsWith("." + entity)) {
				try {
					return Class.forName(primary.getEntityName(), false, getClass().getClassLoader())
							.isAnnotationPresent(MappedSuperclass.class);
				} catch (ClassNotFoundException e) {
					return false;
				}
			}
		}
		return false;
	}

	/** A bound as a parameter: a day, a point in time, a number, or else the text. */
	private static String bound(Object value) {
		String text = value.toString().trim();
		return SqlParameters.marker(value instanceof Date || !text.matches("[+-]?\\d+(\\.\\d+)?") ? value : new BigDecimal(text));
	}

	/** The filter's SQL with the placeholders of vendor dependent parts replaced. */
	public String getVendorSql(DatamartFilter filter) {
		return filter.getSql().replace(ONE_ROW_ONE_COLUMN_TABLE, "(select 1 as ONE_COLUMN) ONE_ROW_ONE_COLUMN_TABLE");
	}

	/** The SQL literal of the day, as H2, MariaDB/MySQL, PostgreSQL and Oracle read it. */
	public String vendorConvertToDateSQL(Date date) {
		return "DATE '" + new java.sql.Date(date.getTime()) + "'";
	}

	/** The SQL literal of the point in time, as H2, MariaDB/MySQL, PostgreSQL and Oracle read it. */
	public String vendorConvertToTimestampSQL(Date date) {
		return "TIMESTAMP '" + new Timestamp(date.getTime()) + "'";
	}

	/**
	 * The statement with each filter's placeholder replaced by its condition, the condition of the
	 * by-id filters that select and the user's row filter added; "" when a filter that offers a
	 * choice has no condition.
	 */
	public String applyFilters(String statement, boolean limited) {
		String filteredStatement = statement;
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		DatamartFilter relevantOwner = null;
		for (DatamartFilter filter : filters) {
			if (!filter.isSelectbyid() && isById(filter)) {
				relevantOwner = filter;
				break;
			}
		}
		for (DatamartFilter filter : filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if (!isById(filter)) {
				if (filter.getCondition() == null) {
					LOGGER.debug("no condition for {} in {}", filter.getName(), getName());
					return "";
				}
				filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
			} else if ((filter.isSelectbyid() || filter.equals(relevantOwner)) && filter.getCondition() != null) {
				String condition = filter.getCondition();
				if (!filteredStatement.toLowerCase().contains(" where ")) {
					filteredStatement = insertCondition(filteredStatement, " where " + condition);
				} else {
					filteredStatement = insertCondition(filteredStatement, " and " + condition);
				}
			}
		}
		if (!filters.isEmpty()) {
			DatamartFilter last = filters.get(filters.size() - 1);
			if (last.getType() == FilterType.BY_HISTUUID) {
				String currentAlias = last.getName().substring(0, last.getName().lastIndexOf('.')) + ".HIST_CURRENT";
				filteredStatement = insertHistCondition(filteredStatement, "(" + last.getHistCondition(currentAlias) + ")");
			}
		}
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("_")[0];
		}
		return addUserFilter(filteredStatement, entity);
	}

	private static boolean isById(DatamartFilter filter) {
		return filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID;
	}

	/** Inserts the condition before the statement's group by or order by, else at its end. */
	public String insertCondition(String filteredStatement, String condition) {
		int index = clauseEnd(filteredStatement);
		if (index > -1) {
			return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
		}
		return filteredStatement + condition;
	}

	/** Adds the condition to the statement's where clause, in front of its group by or order by. */
	public String insertHistCondition(String filteredStatement, String condition) {
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexMin = clauseEnd(filteredStatement);
		if (indexAfterWhere > 0) {
			indexAfterWhere += "where ".length();
			if (indexMin > 0) {
				return filteredStatement.substring(0, indexAfterWhere) + "("
						+ filteredStatement.substring(indexAfterWhere, indexMin - 1) + ") and " + condition
						+ filteredStatement.substring(indexMin - 1);
			}
			return filteredStatement.substring(0, indexAfterWhere) + "(" + filteredStatement.substring(indexAfterWhere)
					+ ") and " + condition;
		}
		if (indexMin > 0) {
			return filteredStatement.substring(0, indexMin - 1) + " where " + condition
					+ filteredStatement.substring(indexMin - 1);
		}
		return filteredStatement + " where " + condition;
	}

	private static int clauseEnd(String statement) {
		int indexOrderBy = statement.indexOf("order by");
		int indexGroupBy = statement.indexOf("group by");
		if (indexGroupBy > 0 && (indexOrderBy < 0 || indexGroupBy < indexOrderBy)) {
			return indexGroupBy;
		}
		return indexOrderBy;
	}

	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}

	/** Restricts the statement to the rows of the entity that the user's row filter lets the user see. */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		IUser current = getUser();
		if (current == null || current.getUserFilter() == null) {
			return sql;
		}
		String condition = "";
		Map<String, List<String>> in = current.getUserFilter().getInFilterMap();
		Map<String, List<String>> not = current.getUserFilter().getNotFilterMap();
		if (in != null) {
			String ids = idList(in, entity);
			if (!ids.isEmpty()) {
				condition = " (" + entityAlias + ".id in " + ids + ") ";
			}
		} else if (not != null) {
			String ids = idList(not, entity);
			if (!ids.isEmpty()) {
				condition = " (" + entityAlias + ".id not in " + ids + ") ";
			}
		}
		if (!condition.isEmpty() && !sql.contains(condition)) {
			return insertCondition(sql, (sql.toLowerCase().contains(" where ") ? " and " : " where ") + condition);
		}
		return sql;
	}

	private static String idList(Map<String, List<String>> filterMap, String entity) {
		List<String> ids = new ArrayList<>();
		for (Map.Entry<String, List<String>> entry : filterMap.entrySet()) {
			if (("." + entry.getKey() + ".").contains("." + entity + ".")) {
				ids.addAll(entry.getValue().stream().map(id -> "'" + id.replace("'", "''") + "'").collect(Collectors.toList()));
			}
		}
		return ids.isEmpty() ? "" : "(" + String.join(",", ids) + ")";
	}
}
