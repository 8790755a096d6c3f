/*
 * Serves the rows of the DEVICE_TYPE table, each device type name with its id, as a cell set for
 * the datamart framework. A fixed select statement is paired with maps that describe its result
 * columns: axis, id, alias, primary key and type. getResults opens the shared connection, lets
 * applyFilters rebuild the statement with filter conditions and user id restrictions, runs it,
 * wraps the rows in SqlCellSet and then DerivedCellSet, and disconnects. renderFilters fills the
 * selectable items of value-list filters from their own SQL. The single connection field is opened
 * lazily by connect and cleared by disconnect, so each entry point opens and closes it itself.
 */
package net.pelnono.app.it.model.datamarts;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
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

public class DevicetypeDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts");
	private IUser user;

	private IDSLMetadataService dslMetadataService;

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * Base query that applyFilters copies on every call and never changes; its column aliases
	 * "deviceType" and "__DeviceType__ID__" are the keys used by the axis, id, alias and primary
	 * maps below.
	 */
	private String statement = "select DeviceType.DEVICE_TYPE as \"deviceType\",DeviceType.id as \"__DeviceType__ID__\" from DEVICE_TYPE DeviceType";

	/**
	 * Maps the result column "__DeviceType__ID__" to the "id" property of the device type DTO so
	 * result rows can be matched to DTOs.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add(
			"net.pelnono.app.it.model.dtos.DeviceTypeDto", "id", IDataMart.EType.NONE,
			"__DeviceType__ID__");

	/**
	 * Null means not open; connect, disconnect, renderFilters and getResults all share this one
	 * field.
	 */
	private Connection connection = null;

	/**
	 * Axis 0 holds both result columns in the order the select statement returns them.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("deviceType");
					add("__DeviceType__ID__");
				}
			});
		}
	};

	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("deviceType",
					"net.pelnono.app.it.model.entities.DeviceType.deviceType");
		}
	};

	/**
	 * Marks the id column as STRING; contains walks these keys to find primary key lists.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__DeviceType__ID__", IDataMart.EType.STRING);
		}
	};

	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
	};

	/**
	 * Keyed by the same id column alias, so getPrimaryListKeys("__DeviceType__ID__") and contains
	 * read this entry's keys.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__DeviceType__ID__", new DatamartPrimary(
					"__DeviceType__ID__", "id",
					"net.pelnono.app.it.model.entities.DeviceType", false));
		}
	};

	/**
	 * Looked up in renderFilters with a key made of a filter name's first segment plus its
	 * lowercased second segment.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("DeviceType.deviceType", IDataMart.EType.STRING);
		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
	};

	/**
	 * Starts empty; the same map instance is handed to SqlCellSet and read back by
	 * getResultAttribute.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();

	public Map<String, IDataMart.EType> getIdMap() {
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

	@Override
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	@Override
	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	@Override
	public String getName() {
		return "Devicetype";
	}

	/**
	 * Returns a new empty list for an unknown column, so callers never receive null.
	 */
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		ArrayList<Object> l = new ArrayList<>();
		return l;
	}

	@Override
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null) {
				if (primaryList.get(primaryKeyName).getKeys() != null) {
					if (primaryList.get(primaryKeyName).getKeys().contains(key))
						return true;
				}
			}
		}
		return false;
	}

	/**
	 * The only filter is a single-select BY_ID filter on DeviceType.id; renderFilters skips BY_ID,
	 * and applyFilters adds its condition to the WHERE clause.
	 */
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"DeviceType.id",
						"DeviceType.id",
						"",
						false));
			}
		};
	}

	public String getPrimaryFilterId() {
		return "DeviceType.id";
	}

	@Override
	public void clearCache() {
	}

	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}

	/**
	 * Opens at most once; on SQLException it logs and returns the still-null field, which is why
	 * callers test the connection for null.
	 */
	@Override
	public Connection connect() {
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService()
						.getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e2) {
				log.error("{}", e2);
				return connection;
			}

		}
		return connection;
	}

	@Override
	public void disconnect() {
		// The field is cleared only after close succeeds; if close throws, the old connection
		// stays in place.
		if (connection != null) {
			try {
				connection.close();
				connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
	}

	/**
	 * Set by getResults and read through isMoreToLoad.
	 */
	private boolean moreToLoad;

	@Override
	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * Splices the condition in front of the first lowercase "order by", or appends it at the end.
	 * Cutting at index - 1 keeps the space before "order by" after the condition. Example: "select
	 * x from T order by x" with " where a=1": index is 16, so the result is "select x from T" + "
	 * where a=1" + " order by x". The condition must carry its own leading space.
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int index = filteredStatement.indexOf("order by");
		String newStatement;
		if (index > -1) {
			newStatement = filteredStatement.substring(0, index - 1)
					+ condition + filteredStatement.substring(index - 1);
		} else {
			newStatement = filteredStatement + condition;
		}
		return newStatement;
	}

	/**
	 * Combines a history condition with the statement's where clause. With both "where " and
	 * "order by" present, "select * from T where a=1 order by b" with condition C gives "select *
	 * from T where (a=1 ) and C order by b": the old clause is wrapped in parentheses and ANDed.
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		String newStatement;
		String oldCondition = "";
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		if (indexAfterWhere > 0) {
			indexAfterWhere = indexAfterWhere + "where ".length();
			if (indexOrderBy > 0) {
				oldCondition = "("
						+ filteredStatement.substring(indexAfterWhere,
								indexOrderBy) + ") and ";
				newStatement = filteredStatement.substring(0, indexAfterWhere)
						+ oldCondition + condition
						+ filteredStatement.substring(indexOrderBy - 1);
			} else {
				oldCondition = "where ("
						+ filteredStatement.substring(indexAfterWhere,
								filteredStatement.length() - 1) + ") and ";
				newStatement = filteredStatement + oldCondition + condition;
			}
		} else {
			if (indexOrderBy > 0) {
				oldCondition = "where ";
				newStatement = filteredStatement.substring(0, indexOrderBy - 1)
						+ oldCondition + condition
						+ filteredStatement.substring(indexOrderBy - 1);
			} else {
				oldCondition = "where ";
				newStatement = filteredStatement + oldCondition + condition;
			}
		}
		return newStatement;
	}

	/**
	 * Uses the entity name as the SQL alias as well.
	 */
	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * Builds an id restriction from the user's filter maps. Each entry whose key contains the
	 * entity name adds its ids, each quoted, to one list. If the in-map exists, the not-in map is
	 * never read. Example: entity "DeviceType" with ids a and b gives " (DeviceType.id in
	 * ('a','b')) ". The SQL is returned unchanged when there is no user, no user filter or no
	 * matching id.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String idList;
		String condition = "";
		String retSql = sql;
		if (user == null || user.getUserFilter() == null) {
			return retSql;
		}
		if (user.getUserFilter().getInFilterMap() != null) {
			idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter()
					.getInFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals(""))
							idList += ",";
						idList += "'" + entry + "'";
					}
				}
			}
			if (!idList.equals(""))
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
		} else if (user.getUserFilter().getNotFilterMap() != null) {
			idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter()
					.getNotFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals(""))
							idList += ",";
						idList += "'" + entry + "'";
					}
				}
			}
			if (!idList.equals(""))
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
		}

		// The condition is inserted only if one was built and the SQL does not already contain it,
		// because applyFilters calls this once per filter and once more at the end.
		if (condition != "" && !retSql.contains(condition)) {
			// The case-insensitive test for " where " decides whether the condition is joined with
			// AND or opens a new WHERE clause.
			if (retSql.toLowerCase().contains(" where ")) {
				retSql = insertCondition(retSql, " and " + condition);

			} else {
				retSql = insertCondition(retSql, " where " + condition);
			}
		}
		return retSql;
	}
	
	/**
	 * Skips BY_ID, BY_HISTUUID, BETWEEN and BETWEEN_DATE filters. Each remaining filter's SQL is
	 * limited by the user filter and run, and every first-column value is added as an item whose
	 * display text depends on the JDBC type. With the single BY_ID filter defined here, no item is
	 * added.
	 */
	public void renderFilters() {
		connect();
		if (this.connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter: filters) {
				if (DatamartFilter.FilterType.BY_ID==filter.getType()) {
					continue;
				}
				if (DatamartFilter.FilterType.BY_HISTUUID==filter.getType()) {
					continue;
				}
				if (DatamartFilter.FilterType.BETWEEN==filter.getType()) {
					continue;
				}
				if (DatamartFilter.FilterType.BETWEEN_DATE==filter.getType()) {
					continue;
				}				
				// The narrowed SQL is stored back into the filter; a repeated call does not add
				// the condition twice, because addUserFilter checks for it.
				filter.setSql(addUserFilter(filter.getSql(), filter.getEntityName()));
				try (ResultSet rs = this.connection.createStatement().executeQuery(getVendorSql(filter))) {
					if (rs != null) {
						while (rs.next()) {
							// The JDBC type of column 1 chooses how the value is turned into
							// display text and filter value.
							int type = rs.getMetaData().getColumnType(1);
							switch (type) {
							case java.sql.Types.TIMESTAMP:
								java.sql.Timestamp timestamp = rs.getTimestamp(1);
								if (timestamp != null) {
									// Without a user the timestamp's own string form is shown;
									// with one it is formatted as LONGDATE in the user's locale.
									// The value is always the vendor timestamp literal.
									if (user == null) {
										filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);	
									} else {
										filter.addItem(SimpleDateFormatter
												.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
									}
								}
								break;
							case java.sql.Types.CHAR:
							case java.sql.Types.VARCHAR:
							case java.sql.Types.LONGVARCHAR:
							case java.sql.Types.NCHAR:
							case java.sql.Types.NVARCHAR:
								String displayString = rs.getString(1);
								// Example: a filter named "DeviceType.DEVICE_TYPE" gives the key
								// "DeviceType.device_type". Translation reads user.getLocale(), so
								// it needs a user to be set.
								String splitted[] = filter.getName().split("\\.");
								String mapKey= splitted[0].concat(".").concat(splitted[1].toLowerCase());
								if ((typesMap.containsKey(mapKey))&&(typesMap.get(mapKey) instanceof java.lang.Enum)) {
									displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
								}
								// Only string items pass true; the display text may be translated,
								// while the value stays the raw column string.
								filter.addItem(displayString, rs.getString(1), true);
								break;
							case java.sql.Types.DECIMAL:
								BigDecimal bigDecimal = rs.getBigDecimal(1);
								if (bigDecimal != null) {
									filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
								}
								break;
							case java.sql.Types.DOUBLE:
							// DOUBLE and NUMERIC are both read as double, and the same string is
							// used for display and value.
							case java.sql.Types.NUMERIC:
								filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
									break;
							case java.sql.Types.FLOAT:
								filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
								break;
							case java.sql.Types.INTEGER:
							// INTEGER and BIGINT are both read through getInt.
							case java.sql.Types.BIGINT:
								filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
								break;
							case java.sql.Types.DATE:
								java.sql.Date date = rs.getDate(1);
								if (date != null) {
									if (user == null) {
										filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
									} else {
										filter.addItem(SimpleDateFormatter
												.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
									}
								}
								break;
							}
						}
					}
				} catch (SQLException e) {
					log.error("{}", e);
				}
			}
		}
		disconnect();
		
	}

	/**
	 * Starts from the base statement each time after computeConditions has prepared the filter
	 * conditions. BY_ID and BY_HISTUUID conditions go into the WHERE clause; any other filter's
	 * condition replaces its decorated name wherever that text appears in the statement. A null
	 * condition on such a filter returns "", which getResults treats as no query.
	 */
	public String applyFilters() {
		String filteredStatement = statement;
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		for (DatamartFilter filter : filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if (DatamartFilter.FilterType.BY_ID==filter.getType()) {
				if (filter.getCondition() != null) {
					// If there is no WHERE yet, a condition that already holds "where " is used as
					// it is, otherwise " where " is put before it. If a WHERE exists, a condition
					// starting with "and " or "or " is used as it is, otherwise " and " is put
					// before it.
					if (!filteredStatement.toLowerCase().contains(" where ")) {
						if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
							filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
						}
					} else {
						if (filter.getCondition().trim().toLowerCase().startsWith("and ")
								|| filter.getCondition().trim().toLowerCase().startsWith("or ")) {
							filteredStatement = insertCondition(filteredStatement, filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
						}
					}
				}
			} else {
				if (DatamartFilter.FilterType.BY_HISTUUID==filter.getType()) {
					if (filter.getCondition() != null) {
						if (!filteredStatement.toLowerCase().contains(" where ")) {
							if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
								filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
							} else {
								filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
							}
						} else {
							if (filter.getCondition().trim().toLowerCase().startsWith("and ")
									|| filter.getCondition().trim().toLowerCase().startsWith("or ")) {
								filteredStatement = insertCondition(filteredStatement, filter.getCondition());
							} else {
								filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
							}
						}
					}
				} else {
					if (filter.getCondition() != null) {
						filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
					} else {
						log.debug("condition was null in Devicetype:{}", filteredStatement);
						return "";
					}
				}
			}
		}
		// Only the last filter is checked. Its name's last segment becomes ".HIST_CURRENT", for
		// example "DeviceType.id" to "DeviceType.HIST_CURRENT", and that alias builds the history
		// condition.
		if (filters.size() > 0) {
			DatamartFilter filter = filters.get(filters.size() - 1);
			if (DatamartFilter.FilterType.BY_HISTUUID==filter.getType()) {
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = this.insertHistCondition(filteredStatement,"(" + filter.getHistCondition(CurrentAlias) + ")");
			}
		}
		log.debug("Devicetype:" + filteredStatement);
		// "DeviceType.id" yields the entity "DeviceType"; a name such as "A_B" would be cut to "A"
		// before the final user filter is applied.
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}
		filteredStatement = addUserFilter(filteredStatement, entity);		
		return filteredStatement;
	}

	@Override
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (this.connection != null) {
			String query = applyFilters();
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
					java.sql.Statement stmt = this.connection.createStatement(
							ResultSet.TYPE_SCROLL_SENSITIVE,
							ResultSet.CONCUR_READ_ONLY);
					if (limited) {
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user,
								resultAttributes,
								getAxisMap(),
								getIdMap(),
								getAliasMap(), 
								getHiddenMap(), 
								datamartDtoMapper, operativeDtoClass,
								operativeDtos,
								getPrimaryList(),
								DatamartsServiceBinder.getUserAccessService(),
								false);
						moreToLoad = false;
						if (limited && cellSet.getFetchedRows() == 500) {
							moreToLoad = true;
						}
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
		}
		disconnect();
		return null;
	}
	
	@Test
	public void TestDevicetype() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}	

}
