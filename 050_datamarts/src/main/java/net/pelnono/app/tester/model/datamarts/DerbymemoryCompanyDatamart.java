/*
 * Runs a fixed select over the DERBYMEMORY_COMPANY table through a lazily opened connection to the
 * "derbymemory" persistence unit and wraps the rows as a cell set. renderFilters fills each
 * list-type filter with selectable items by running that filter's own SQL. applyFilters builds the
 * final statement: it substitutes filter conditions, inserts id conditions through insertCondition
 * and insertHistCondition, and adds user id filters. getResults runs that statement. Both
 * renderFilters and getResults share the connection field, open it through connect and call
 * disconnect before returning, and getResults also sets moreToLoad for isMoreToLoad.
 */
package net.pelnono.app.tester.model.datamarts;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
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

@SuppressWarnings("all")
public class DerbymemoryCompanyDatamart extends AEntityDatamart {
	/**
	 * The logger category is the class name prefixed with "datamarts.".
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + DerbymemoryCompanyDatamart.class.getName());
	private IUser user;
	private IDSLMetadataService dslMetadataService;
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	/**
	 * Each selected column is aliased to a name used as a key in axisMap, and the id column gets
	 * the "__DerbymemoryCompany__ID__" alias. The statement has no where clause, so the first
	 * condition added by applyFilters or addUserFilter opens one.
	 */
	private String statement = "select DerbymemoryCompany.CNAME as \"cname\",DerbymemoryCompany.SUB_TITLE as \"subTitle\",DerbymemoryCompany.DOMKEY as \"domkey\",DerbymemoryCompany.ID as \"__DerbymemoryCompany__ID__\" from DERBYMEMORY_COMPANY DerbymemoryCompany";
	/**
	 * Links each DTO class's "id" property to the aliased id column of the result; it is handed
	 * unchanged to SqlCellSet in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.tester.model.dtos.BaseIDDto", "id", IDataMart.EType.INTEGER, "__BaseID__ID__")
		.add("net.pelnono.app.tester.model.dtos.DerbymemoryCompanyDto", "id", IDataMart.EType.INTEGER, "__DerbymemoryCompany__ID__");
	/**
	 * Stays null until connect succeeds and is reset to null only after a successful close.
	 */
	private Connection connection = null;
	@SuppressWarnings("serial")
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("cname");
					add("subTitle");
					add("domkey");
					add("__DerbymemoryCompany__ID__");
				};
			});
		};
	};
	@SuppressWarnings("serial")
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("cname", "net.pelnono.app.tester.model.entities.DerbymemoryCompany.cname");
			put("subTitle", "net.pelnono.app.tester.model.entities.DerbymemoryCompany.subTitle");
			put("domkey", "net.pelnono.app.tester.model.entities.BaseID.domkey");
		}
	};

	@SuppressWarnings("serial")
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
	};

	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__BaseID__ID__", IDataMart.EType.INTEGER);
			put("__DerbymemoryCompany__ID__", IDataMart.EType.INTEGER);
		}
	};

	@SuppressWarnings("serial")
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__BaseID__ID__", new DatamartPrimary("__BaseID__ID__", "id", "net.pelnono.app.tester.model.entities.BaseID", false));
			put("__DerbymemoryCompany__ID__", new DatamartPrimary("__DerbymemoryCompany__ID__", "id", "net.pelnono.app.tester.model.entities.DerbymemoryCompany", false));
		}
	};

	// Map: alias(column field name)-->type
	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Keys take the form "Entity.attribute", which renderFilters rebuilds from a filter
			// name to decide whether to translate a display value.
			put("DerbymemoryCompany.cname", IDataMart.EType.STRING);
			put("DerbymemoryCompany.subTitle", IDataMart.EType.STRING);
			put("DerbymemoryCompany.domkey", IDataMart.EType.STRING);
		}
	};

	// Map: alias(column field name)-->List of key-value pairs of it's properties
	@SuppressWarnings("serial")
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
	};

	/**
	 * Handed to SqlCellSet in getResults and read back by getResultAttribute; nothing in this
	 * class writes to it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	/**
	 * Set only by getResults, and true only after a limited query that fetched exactly 500 rows.
	 */
	private boolean moreToLoad = false;

	@Override
	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}

	@Override
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	@Override
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	@Override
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

	@Override
	public IUser getUser() {
		return user;
	}

	@Override
	public void setUser(IUser user) {
		this.user = user;
	}

	@Override
	public String getName() {
		return "DerbymemoryCompany";
	}

	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	};

	@Override
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null && primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}

	@SuppressWarnings("serial")
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// There is one single-valued BY_ID filter per id column; applyFilters treats the first of
		// these that is not selectbyid as the owner whose condition is inserted.
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "BaseID.id", "BaseID.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "DerbymemoryCompany.id", "DerbymemoryCompany.id", "", false, false));
			}
		};
	}

	@Override
	public String getPrimaryFilterId() {
		return "DerbymemoryCompany.id";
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
		return "derbymemory";
	}

	@Override
	public Connection connect() {
		// An open connection is reused, so nested calls share one connection until disconnect.
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
				// The field is still null here, so callers get null and must check the connection
				// before use, as renderFilters and getResults do.
				return connection;
			}
		}
		return connection;
	}

	@Override
	public void disconnect() {
		if (connection != null) {
			// If close throws, the field keeps the old connection and the next connect returns it
			// again.
			try {
				connection.close();
				connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
	}

	@Override
	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	@Override
	public String insertCondition(String filteredStatement, String condition) {
		// Inserts the condition before the first "order by" or "group by", matched in lower case
		// only, or appends it when neither occurs. "group by" wins only when it comes before
		// "order by" or "order by" starts the string. Because the cut is at index - 1, the
		// condition lands before the preceding space: "select a from T order by a" with " where x"
		// becomes "select a from T where x order by a".
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
		if (indexOrderBy == 0) {
			index = indexGroupBy;
		} else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
			index = indexGroupBy;
		}
		if (index > -1) {
			return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
		} else {
			return filteredStatement + condition;
		}
	}

	@Override
	public String insertHistCondition(String filteredStatement, String condition) {
		// Wraps the existing where text in parentheses and joins the new condition with " and ".
		// For example, "select a from T where x order by a" with "(h)" gives "select a from T
		// where (x ) and (h) order by a", keeping the trailing space of the old text inside the
		// parentheses.
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;
		
		if (indexOrderBy == 0) {
			indexMin = indexGroupBy;
		} else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
			indexMin = indexGroupBy;
		}
		String oldCondition = "";
		if(indexAfterWhere > 0) {
			indexAfterWhere += "where ".length();
			if(indexMin > 0) {
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere,indexMin) + ")" + " and ";
				return filteredStatement.substring(0,indexAfterWhere) + (oldCondition) + condition + filteredStatement.substring(indexMin - 1);
			} else {
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length() - 1) + ")"+ " and ";
				return filteredStatement + oldCondition + condition;
			}
		} else {
			if (indexMin > 0) {
				oldCondition = "where ";
				return filteredStatement.substring(0, indexMin - 1) + (oldCondition) + condition + filteredStatement.substring(indexMin - 1);
			} else {
				oldCondition = "where ";
				return filteredStatement + oldCondition + condition;
			}
		}
	}

	@Override
	public String addUserFilter(String sql, String entity) {
		// The entity name also serves as the table alias in the generated condition.
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * Without a user or its filter the SQL is returned unchanged. The in-filter map wins,
	 * and the not-filter map is read only when the in-map is null. Keys match when they contain
	 * the entity name, and ids are quoted and joined, so ids a and b give ('a','b').
	 */
	@Override
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;
		if (user == null || user.getUserFilter() == null)
			return retSql;
		if (user.getUserFilter().getInFilterMap() != null) {
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						idList += "'" + entry + "'";
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		} else {
			if (user.getUserFilter().getNotFilterMap() != null) {
				String idList = "";
				for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
					if (uf.getKey().contains(entity)) {
						for (String entry : uf.getValue()) {
							if (!idList.equals("")) {
								idList += ",";
							}
							idList += "'" + entry + "'";
						}
					}
				}
				if (!idList.equals("")) {
					condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
				}
			}
		}
		// The condition is skipped if the statement already contains the exact text, so the
		// repeated calls from applyFilters and renderFilters do not stack the same condition. It
		// is joined with " and " when a " where " is found in any case, and otherwise opens the
		// where clause.
		if (condition != "" && !retSql.contains(condition)) {
			if (retSql.toLowerCase().contains(" where ")) {
				retSql = insertCondition(retSql, " and " + condition);
			} else {
				retSql = insertCondition(retSql, " where " + condition);
			}
		}
		return retSql;
	}



	@Override
	public void renderFilters() {
		// The connection is closed again at the end, whether or not any query ran.
		connect();
		if (this.connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters) {
				// Id and range filters get no item lists here; only the remaining filters are
				// queried for their selectable values.
				if (DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType() && DatamartFilter.FilterType.BETWEEN != filter.getType() && DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()) {
					String sql = filter.getSql();
					// The filter's SQL collects the user id restrictions of every filter's entity
					// and is stored back on the filter, so the stored SQL already carries them.
					for (DatamartFilter filterById : filters) {
						sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
					}
					log.debug("renderFilter: {}", sql);
					filter.setSql(sql);
					try {
						try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {
							if (rs != null) {
								while (rs.next()) {
									// Only the first column is read, and its JDBC type chooses how
									// each row becomes a display string and a value; a column type
									// not listed below adds no item.
									switch (rs.getMetaData().getColumnType(1)) {
									case Types.VARCHAR:
									case Types.CHAR:
									case Types.NCHAR:
									case Types.NVARCHAR:
									case Types.LONGVARCHAR:
										String displayString = rs.getString(1);
										String[] split = filter.getName().split("\\.");
										// Turns a name like "DerbymemoryCompany.CNAME" into
										// "DerbymemoryCompany.cname" to match the typesMap keys.
										// The name must contain a dot, and a translation also
										// needs a user for its locale.
										String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
										if (typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum<?>) {
											displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString); 
										}
										filter.addItem(displayString, rs.getString(1), true);
										break;
									case Types.BIGINT:
									case Types.INTEGER:
										// Integer-typed columns are read through getInt, so
										// display and value are the same decimal text.
										filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
										break;
									case Types.NUMERIC:
									case Types.DOUBLE:
										filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
										break;
									case Types.FLOAT:
										filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
										break;
									case Types.DECIMAL:
										BigDecimal bigDecimal = rs.getBigDecimal(1);
										if (bigDecimal != null) {
											filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
										}
										break;
									// Dates are shown in the user's LONGDATE locale format, or as
									// toString without a user, while the item value is always the
									// vendor SQL date literal.
									case Types.DATE:
										Date date = rs.getDate(1);
										if (date != null) {
											if (user == null) {
												filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
											} else {
												filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
											}
										}
										break;
									case Types.TIMESTAMP:
										Timestamp timestamp = rs.getTimestamp(1);
										if (timestamp != null) {
											if (user == null) {
												filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
											} else {
												filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
											}
										}
										break;
									}
								}
							}
						}
					} catch (SQLException e) {
						log.error("{}", e);
					}
				}
			}
		}
		disconnect();
	};

	@Override
	public String applyFilters() {
		String filteredStatement = statement;
		// Filter conditions must be computed before they are read or substituted below.
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		DatamartFilter relevantOwner = null;
		// Picks the first id filter that is not selectbyid; apart from selectbyid filters, only
		// this one adds its condition to the statement.
		for (DatamartFilter filter : filters) {
			if (!filter.isSelectbyid() && (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
				relevantOwner = filter;
				break;
			}
		}
		for (DatamartFilter filter : filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			// Non-id filters replace their decorated placeholder name in the statement with their
			// condition. A missing condition aborts with "", which getResults treats as nothing to
			// run.
			if (DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType()) {
				if (filter.getCondition() != null) {
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in DerbymemoryCompany:{}", filteredStatement);
					return "";
				}
			} else if (filter.isSelectbyid() || filter.equals(relevantOwner)) {
				if (filter.getCondition() != null) {
					// A condition that already carries "where" is inserted as is, and one starting
					// with "and " or "or " is not given another " and ".
					if (!filteredStatement.toLowerCase().contains(" where ")) {
						if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
							filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
						}
					} else {
						if (filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or ")) {
							filteredStatement = insertCondition(filteredStatement, filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
						}
					}
				}
			}
		}
		
		// Only the last filter is checked for a history condition. The alias swaps the final name
		// segment for ".HIST_CURRENT", so "Company.uuid" becomes "Company.HIST_CURRENT".
		if(filters.size() > 0) {
				DatamartFilter filter = filters.get(filters.size() - 1);
				if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
					String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
					filteredStatement = insertHistCondition(filteredStatement,"(" + filter.getHistCondition(CurrentAlias) + ")");
				}
		}
		
		log.debug("DerbymemoryCompany:" + filteredStatement);
		// add user filter if one
		String entity = getPrimaryFilterId().split("\\.")[0];
		// for subentities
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

	@SuppressWarnings("rawtypes")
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
					// The result set is scrollable and read-only for SqlCellSet.
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
					if (limited) {
						// A limited query caps both the row count and the fetch size at 500.
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();

						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
						moreToLoad = false;
						// Hitting exactly 500 rows marks more data as available, which also
						// happens for a table with exactly 500 rows.
						if (limited && cellSet.getFetchedRows() == 500) {
							moreToLoad = true;
						}
						// The cell set is built from the result set before the connection is
						// closed here.
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
		}
		disconnect();
		// Returns null when there is no connection, the query is empty, the result set is already
		// closed, or the query throws.
		return null;
	}

	@Test
	public void TestDerbymemoryCompany() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
