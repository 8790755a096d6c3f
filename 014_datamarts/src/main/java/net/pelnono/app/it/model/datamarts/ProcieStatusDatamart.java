/*
 * Lists the devices of the firm named 'Procie' with their name, status and check status, the firm
 * name, and both entity ids, using a fixed left-join query. applyFilters takes that query, runs
 * computeConditions, and inserts filter conditions and the user's in/not-in id restrictions.
 * getResults runs the result through the lazily opened connection and wraps the rows in a
 * SqlCellSet and a DerivedCellSet, shaped by the axis, alias, id, hidden and primary maps.
 * renderFilters fills the choice lists of the other filter types by running each filter's own SQL.
 * Both renderFilters and getResults end by closing the shared connection.
 */
package net.pelnono.app.it.model.datamarts;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart.AttributeVisibility;
import org.eclipse.osbp.ui.api.datamart.IDataMart.EType;
import org.eclipse.osbp.ui.api.date.SimpleDateFormatter;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.datamart.common.AEntityDatamart;
import org.eclipse.osbp.xtext.datamart.common.DatamartDtoMapper;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.sql.SqlCellSet;
import org.junit.Assert;
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcieStatusDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts");
	private IUser user;
	private IDSLMetadataService dslMetadataService;

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * The query already contains " where " and no "order by", so addUserFilter and applyFilters
	 * join their conditions with " and ", and insertCondition appends them at the end.
	 */
	private String statement = "select Firm_firm.FIRM_NAME as \"firmName\",Devices.DEVICE_NAME as \"Device\",Devices.STATUS as \"status\",Devices.CHECK_STATUS as \"checkStatus\",Firm_firm.id as \"__Firm__ID__\",Devices.id as \"__Devices__ID__\" from DEVICES Devices left join FIRM Firm_firm on (Firm_firm.id=Devices.FIRM_ID) where (Firm_firm.FIRM_NAME = 'Procie')";
	/**
	 * Links each DTO's id attribute to the hidden id column alias that carries it in the query
	 * result.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.it.model.dtos.FirmDto", "id", EType.NONE, "__Firm__ID__")
			.add("net.pelnono.app.it.model.dtos.DevicesDto", "id", EType.NONE, "__Devices__ID__");

	/**
	 * Shared by connect, disconnect, renderFilters and getResults; null means no connection is
	 * open.
	 */
	private Connection connection = null;

	/**
	 * Axis 0 lists the row columns in display order, including both id columns; each name must
	 * equal a column alias in the query.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					// rows
					add("Device");

					add("status");

					add("checkStatus");

					add("firmName");

					add("__Firm__ID__");

					add("__Devices__ID__");

				}
			});
		}
	};

	/**
	 * Maps the visible column aliases to entity attribute paths; the two id columns have no entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("Device", "net.pelnono.app.it.model.entities.Devices.deviceName");

			put("status", "net.pelnono.app.it.model.entities.Devices.status");

			put("checkStatus", "net.pelnono.app.it.model.entities.Devices.checkStatus");

			put("firmName", "net.pelnono.app.it.model.entities.Firm.firmName");

		}
	};

	/**
	 * Empty, so this map hides no column.
	 */
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
		{
		}
	};

	/**
	 * Its keys are the id column aliases that contains walks through; both are typed as strings.
	 */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
		{

			put("__Firm__ID__", EType.STRING);

			put("__Devices__ID__", EType.STRING);

		}
	};

	/**
	 * One DatamartPrimary per id column; getPrimaryListKeys and contains read their key lists.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{

			put("__Firm__ID__", new DatamartPrimary("__Firm__ID__", "id", "net.pelnono.app.it.model.entities.Firm", false));

			put("__Devices__ID__",
					new DatamartPrimary("__Devices__ID__", "id", "net.pelnono.app.it.model.entities.Devices", false));

		}
	};

	/**
	 * Keys have the form entity.attribute; renderFilters derives a key of this form from each
	 * filter name and looks it up here.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{
			put("Firm.firmName", EType.STRING);

			put("Devices.Device", EType.STRING);

			put("Devices.status", EType.STRING);

			put("Devices.checkStatus", EType.BOOLEAN);

		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{

		}
	};

	/**
	 * Starts empty and is handed to SqlCellSet; getResultAttribute reads from it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	/**
	 * Set by getResults; true only when a limited query filled its 500-row cap.
	 */
	private boolean moreToLoad = false;

	public ProcieStatusDatamart() {
		super();

	}

	public Map<String, EType> getIdMap() {
		return idMap;
	}

	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	public Map<String, AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "ProcieStatus";
	}

	/**
	 * Returns a new empty list for a column with no primary entry, instead of null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			return new ArrayList<Object>();
		}
	}

	/**
	 * Checks the key against the key lists of both id columns and skips entries that have no
	 * primary or a null list. For example, a key held by the Devices primary returns true.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null) {
				if (primaryList.get(primaryKeyName).getKeys() != null) {
					if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Two single-selection BY_ID filters, one per entity, each pairing the query alias with the
	 * entity attribute.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{

				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"Firm_firm.id", "Firm.id", "", false));

				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"Devices.id", "Devices.id", "", false));

			}
		};
	}

	/**
	 * applyFilters takes the part before the dot ("Devices") as the entity for its final user
	 * filter.
	 */
	public String getPrimaryFilterId() {
		return "Devices.id";
	}

	public void clearCache() {
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, EType> getTypesMap() {
		return typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public Connection connect() {
		// Opened only once; on an SQLException the error is logged and null is returned, and every
		// caller checks for null before use.
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService()
						.getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
		return connection;
	}

	public void disconnect() {
		if (connection != null) {
			try {
				// The field is reset only after a successful close, so a failed close leaves the
				// old reference in place.
				connection.close();
				connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
	}

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * The search is case-sensitive, so "ORDER BY" is not found and the condition is simply
	 * appended. When "order by" is found, the cut is made one character earlier, before its
	 * leading space. Example: "… where x order by y" with " and z" becomes "… where x and z order
	 * by y".
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int index = filteredStatement.indexOf("order by");
		if (index > -1) {
			filteredStatement = filteredStatement.substring(0, index - 1) + condition
					+ filteredStatement.substring(index - 1);
		} else {
			filteredStatement += condition;
		}
		return filteredStatement;
	}

	public String insertHistCondition(String filteredStatement, String condition) {
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		String oldCondition = "";
		if (indexAfterWhere > 0) {
			indexAfterWhere += "where ".length();
			// With both clauses present, the text between "where " and "order by" is wrapped in
			// parentheses and ANDed with the new condition. Example: "… where x=1 order by a" with
			// "(h)" becomes "… where (x=1 ) and (h) order by a".
			if (indexOrderBy > 0) {
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexOrderBy) + ") and ";
				filteredStatement = filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition
						+ filteredStatement.substring(indexOrderBy - 1);
			} else {
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length() - 1)
						+ ") and ";
				filteredStatement += oldCondition + condition;
			}
		} else if (indexOrderBy > 0) {
			oldCondition = "where ";
			filteredStatement = filteredStatement.substring(0, indexOrderBy - 1) + oldCondition + condition
					+ filteredStatement.substring(indexOrderBy - 1);
		} else {
			oldCondition = "where ";
			filteredStatement += oldCondition + condition;
		}
		return filteredStatement;
	}

	/**
	 * add user filters
	 *
	 * @param sql    database query
	 * @param entity entity name for cascading filter search
	 * @return sql with user filter parameters included
	 */
	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * add user filters
	 *
	 * @param sql         database query
	 * @param entity      entity name for cascading filter search
	 * @param entityAlias alias name for cascading filter search
	 * @return sql with user filter parameters included
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;

		// Without a user or a user filter, the SQL is returned unchanged.
		if (user == null || user.getUserFilter() == null) {
			return retSql;
		}

		// The in-map takes precedence; the not-map is read only when the in-map is null. Keys
		// match by substring, so entity "Firm" collects the values of every key that contains
		// "Firm". Example: values a and b'c produce " (Devices.id in ('a','b''c')) ".
		if (user.getUserFilter().getInFilterMap() != null) {
			String idList = "";
			for (Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						idList += quoteLiteral(entry);
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		} else if (user.getUserFilter().getNotFilterMap() != null) {
			String idList = "";
			for (Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						idList += quoteLiteral(entry);
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
			}
		}
		// The reference comparison works because condition is still the "" literal when no id list
		// was built. The contains check stops a repeated call, such as one per filter from
		// applyFilters, from adding the same restriction twice.
		if (condition != "" && !retSql.contains(condition)) {
			if (retSql.toLowerCase().contains(" where ")) {
				condition = " and " + condition;
				retSql = insertCondition(retSql, condition);
			} else {
				condition = " where " + condition;
				retSql = insertCondition(retSql, condition);
			}
		}
		return retSql;
	}

	private static String quoteLiteral(String value) {
		// Doubles embedded single quotes and turns null into ''. Example: O'Brien becomes
		// 'O''Brien'.
		return "'" + (value == null ? "" : value.replace("'", "''")) + "'";
	}

	public void renderFilters() {
		connect();
		if (connection != null) {
			for (DatamartFilter filter : getFilters()) {
				// ID and range filters get no item list from the database and are skipped here.
				if (DatamartFilter.FilterType.BY_ID == filter.getType()
						|| DatamartFilter.FilterType.BY_HISTUUID == filter.getType()
						|| DatamartFilter.FilterType.BETWEEN == filter.getType()
						|| DatamartFilter.FilterType.BETWEEN_DATE == filter.getType()) {
					continue;
				}

				// The user restriction is written back into the filter's own SQL before that SQL
				// is run.
				filter.setSql(addUserFilter(filter.getSql(), filter.getEntityName()));

				try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {
					if (rs != null) {
						while (rs.next()) {
							// Only the first column's JDBC type decides how each row becomes a
							// display text and value pair; rows of other types add nothing.
							switch (rs.getMetaData().getColumnType(1)) {
							case Types.NCHAR:
							case Types.NVARCHAR:
							case Types.LONGVARCHAR:
							case Types.CHAR:
							case Types.VARCHAR:
								String displayString = rs.getString(1);

								// Filter names need at least one dot. Example: "Devices.Status"
								// gives the key "Devices.status".
								String[] split = filter.getName().split("\\.");
								String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
								if (typesMap.containsKey(mapKey)) {
									/*
									 * translate inline in case the value is supposed to be a literal
									 */
									if (typesMap.get(mapKey) instanceof Enum) {
										// Translation uses the user's locale, so user must not be
										// null when this branch runs.
										displayString = DatamartsServiceBinder.getDSLMetadataService()
												.translate(user.getLocale().toLanguageTag(), displayString);
									}
								}
								filter.addItem(displayString, rs.getString(1), true);
								break;
							case Types.BIGINT:
							case Types.INTEGER:
								filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
								break;
							case Types.NUMERIC:
							case Types.DOUBLE:
								filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)),
										false);
								break;
							case Types.FLOAT:
								filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
								break;
							case Types.DATE:
								// Null dates and timestamps are skipped. The display text uses the
								// LONGDATE format in the user's locale, or toString when there is
								// no user, and the value is the vendor SQL literal.
								java.sql.Date date = rs.getDate(1);
								if (date != null) {
									if (user == null) {
										filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
									} else {
										filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale())
												.format(date), vendorConvertToDateSQL(date), false);
									}
								}
								break;
							case Types.TIMESTAMP:
								java.sql.Timestamp timestamp = rs.getTimestamp(1);
								if (timestamp != null) {
									if (user == null) {
										filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp),
												false);
									} else {
										filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale())
												.format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
									}
								}
								break;
							case Types.DECIMAL:
								java.math.BigDecimal bigDecimal = rs.getBigDecimal(1);
								if (bigDecimal != null) {
									filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
								}
								break;
							default:
								break;
							}
						}
					}
				} catch (SQLException e) {
					log.error("{}", e);
				}
			}
		}
		// Runs even when connect failed, so the connection is always closed afterwards.
		disconnect();
	}

	public String applyFilters() {
		String filteredStatement = statement;
		// Must run before the loop so that getCondition reflects the current selections.
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		for (DatamartFilter filter : filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if (DatamartFilter.FilterType.BY_ID == filter.getType()
					|| DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				if (filter.getCondition() != null) {
					// Conditions for ID filters are added with " where " only if the statement has
					// none; otherwise they get " and ", unless they already start with "and" or
					// "or".
					if (!filteredStatement.toLowerCase().contains(" where ")) {
						if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
							filteredStatement = insertCondition(filteredStatement, (" " + filter.getCondition()));
						} else {
							String condition = " where " + filter.getCondition();
							filteredStatement = insertCondition(filteredStatement, condition);
						}
					} else {
						if (!filter.getCondition().trim().toLowerCase().startsWith("and ")
								&& !filter.getCondition().trim().toLowerCase().startsWith("or ")) {
							String condition = " and " + filter.getCondition();
							filteredStatement = insertCondition(filteredStatement, condition);
						} else {
							String condition = filter.getCondition();
							filteredStatement = insertCondition(filteredStatement, condition);
						}
					}
				}
			} else {
				if (filter.getCondition() != null) {
					// Other filter types replace their decorated placeholder inside the statement.
					// A null condition makes the method return "", which getResults treats as no
					// query.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in ProcieStatus:{}", filteredStatement);
					return "";
				}
			}
		}
		if (filters.size() > 0) {
			DatamartFilter filter = filters.get(filters.size() - 1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				// The current-version alias replaces the last name segment. Example: "Devices.id"
				// becomes "Devices.HIST_CURRENT".
				String CurrentAlias = filter.getName().replace(
						filter.getName().substring(filter.getName().lastIndexOf(".")),
						".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement,
						"(" + filter.getHistCondition(CurrentAlias) + ")");
			}
		}
		log.debug("ProcieStatus:" + filteredStatement);
		// Underscore suffixes are cut off. Example: "Firm_firm.id" would give "Firm".
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}
		filteredStatement = addUserFilter(filteredStatement, entity);
		return filteredStatement;
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * Returns null when there is no connection, the query is empty, the result set is closed, or
	 * an SQLException occurs. When limited is true, at most 500 rows are fetched.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null) {
			String query = applyFilters();
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
							ResultSet.CONCUR_READ_ONLY);
					if (limited) {
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),
								getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos,
								getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
						moreToLoad = false;
						// Reaching exactly 500 fetched rows is taken to mean more rows may exist.
						if (limited && cellSet.getFetchedRows() == 500) {
							moreToLoad = true;
						}
						// The connection is closed before the DerivedCellSet is built from the
						// already created cell set.
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(),
								user);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
		}
		disconnect();
		return null;
	}

	/*
	 * JUnit test
	 */
	@Test
	public void TestProcieStatus() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
