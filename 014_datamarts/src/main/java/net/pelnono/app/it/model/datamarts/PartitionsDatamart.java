/*
 * Serves a datamart of disk partitions joined to their devices, built on one SQL statement with a
 * device-name placeholder. initializeFilterMap declares the filters. renderFilters runs each
 * selectable filter's own query to fill its choice list. applyFilters substitutes the chosen
 * conditions and the user's id restrictions into the statement. getResults runs the finished query
 * and wraps the rows in an SqlCellSet and DerivedCellSet, using the column maps declared here.
 * Both renderFilters and getResults open the shared connection field through connect and close it
 * through disconnect, and the test calls renderFilters before getResults.
 */
package net.pelnono.app.it.model.datamarts;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.MultipleType;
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

@SuppressWarnings("restriction")
public class PartitionsDatamart extends AEntityDatamart {

	/**
	 * Static, so every instance logs to the same logger named "datamarts".
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts");

	/**
	 * Supplies the in/not-in id lists for addUserFilter and the locale for formatting and
	 * translating filter items; when null, no user restriction is added and dates fall back to
	 * toString.
	 */
	private IUser user;
	private IDSLMetadataService dslMetadataService;

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * The quoted aliases match the keys of axisMap, aliasMap and idMap. Each
	 * #Devices_device.DEVICE_NAME# token is a placeholder that applyFilters replaces with the
	 * device filter's condition; when '*' is substituted, the left side '*'='*' holds and no
	 * device restriction applies.
	 */
	private String statement = "select Devices_device.DEVICE_NAME as \"Device\",Partitions.PARTITION_NAME as \"partitionName\",Partitions.MOUNTED_ON as \"mountedOn\",Partitions.USED_SPACE_LIMIT as \"Limit\",Partitions.HOURS_TO_LIMIT as \"hoursToLimit\",Devices_device.id as \"__Devices__ID__\",Partitions.id as \"__Partitions__ID__\" from PARTITIONS Partitions left join DEVICES Devices_device on (Devices_device.id=Partitions.DEVICE_ID) where ((#Devices_device.DEVICE_NAME#='*' or Devices_device.DEVICE_NAME = #Devices_device.DEVICE_NAME#))";

	/**
	 * Maps the two hidden id columns to the id property of their DTO classes; it is handed to
	 * SqlCellSet in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = null;
	{
		datamartDtoMapper = new DatamartDtoMapper()
	
		.add("net.pelnono.app.it.model.dtos.DevicesDto", "id", EType.NONE, "__Devices__ID__")

		.add("net.pelnono.app.it.model.dtos.PartitionsDto", "id", EType.NONE, "__Partitions__ID__")
		;
	}
	/**
	 * Opened lazily by connect and reset to null by disconnect; null means no open connection.
	 */
	private Connection connection = null;
	/**
	 * Column order for axis 0. The two id columns come last, and aliasMap has no entry for them.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("partitionName");
					add("mountedOn");
					add("Limit");
					add("hoursToLimit");
					add("Device");

					add("__Devices__ID__");
					add("__Partitions__ID__");
				}
			});
		}
	};
	/**
	 * Links each visible result alias to its entity attribute path; "Limit" is backed by the
	 * usedSpaceLimit attribute.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("partitionName",
					"net.pelnono.app.it.model.entities.Partitions.partitionName");
			put("mountedOn",
					"net.pelnono.app.it.model.entities.Partitions.mountedOn");
			put("Limit",
					"net.pelnono.app.it.model.entities.Partitions.usedSpaceLimit");
			put("hoursToLimit",
					"net.pelnono.app.it.model.entities.Partitions.hoursToLimit");
			put("Device",
					"net.pelnono.app.it.model.entities.Devices.deviceName");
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
	 * Keys are the id column aliases; contains() iterates this key set to know which primaryList
	 * entries to search.
	 */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
		{
	
			put("__Devices__ID__",EType.STRING);
			put("__Partitions__ID__",EType.STRING);
		}
	};
	/**
	 * One DatamartPrimary per id column, naming the key attribute "id" and its entity;
	 * getPrimaryListKeys and contains read its keys.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{	
	
			put("__Devices__ID__",new DatamartPrimary("__Devices__ID__", "id", "net.pelnono.app.it.model.entities.Devices", false));
			put("__Partitions__ID__",new DatamartPrimary("__Partitions__ID__", "id", "net.pelnono.app.it.model.entities.Partitions", false));
		}
	};

	/**
	 * Keys take the form entity-name dot alias; renderFilters looks up filter names here to decide
	 * whether to translate a filter item.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{
			put("Devices.Device", EType.STRING);
			put("Partitions.partitionName", EType.STRING);
			put("Partitions.mountedOn", EType.STRING);
			put("Partitions.Limit", EType.DOUBLE);
			put("Partitions.hoursToLimit", EType.DOUBLE);
		}
	};

	/**
	 * Empty, so no type properties are declared.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		}
	};
	public Map<String, EType> getIdMap() {
		return this.idMap;
	}
	public Map<String, DatamartPrimary> getPrimaryList() {
		return this.primaryList;
	}
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return this.axisMap;
	}

	public Map<String, String> getAliasMap() {
		return this.aliasMap;
	}

	public Map<String, AttributeVisibility> getHiddenMap() {
		return this.hiddenMap;
	}

	public Map<String, String> getTypesProp() {
		return this.typesProp;
	}

	public IUser getUser() {
		return this.user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "Partitions";
	}

	/**
	 * Returns a fresh empty list for an unknown column, so callers need no null check.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * Searches the keys of each id column in idMap order and returns true at the first match; it
	 * returns false when no primary has keys or none holds the key.
	 */
	public boolean contains(Object key) {
		String primaryKeyName;
		for (Iterator iterator = idMap.keySet().iterator(); iterator.hasNext();) {
			primaryKeyName = (String) iterator.next();
			if (primaryList.get(primaryKeyName) != null)
				if (primaryList.get(primaryKeyName).getKeys() != null)
					if (primaryList.get(primaryKeyName).getKeys().contains(key))
						return true;
		}

		return false;
	}

	/**
	 * Declares three single-choice filters. The SQL filter lists '*' first and then the distinct
	 * device names, giving the "all" choice used by the statement. The two BY_ID filters target
	 * the device and partition id columns.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{

				add(new DatamartFilter(MultipleType.SINGLE,
						FilterType.SQL,
						"Devices_device.DEVICE_NAME",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct DEVICE_NAME as \"deviceName\" from DEVICES order by 1",
						true));		
				add(new DatamartFilter(MultipleType.SINGLE,
						FilterType.BY_ID,
						"Devices_device.id",
						"Devices.id",
						"", false));		
				add(new DatamartFilter(MultipleType.SINGLE,
						FilterType.BY_ID,
						"Partitions.id",
						"Partitions.id",
						"", false));		
			}
		};
	}

	/**
	 * applyFilters takes the text before the dot, "Partitions", as the entity for its final user
	 * filter.
	 */
	public String getPrimaryFilterId() {
		return "Partitions.id";
	}

	/**
	 * Nothing is cached in this class, so there is nothing to clear.
	 */
	public void clearCache() {
	}

	/**
	 * Empty, so getResultAttribute returns null for any name.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>() {
		{

		}
	};

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, EType> getTypesMap() {
		return this.typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}

	/**
	 * Reuses an open connection. On SQLException the error is logged and null is returned, so
	 * callers must check the connection field before using it.
	 */
	@Override
	public Connection connect() {
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService()
						.getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
				return connection;
			}
		}
		return connection;
	}

	/**
	 * The field is reset only after close succeeds. If close throws, the old reference stays and
	 * the next connect reuses it.
	 */
	public void disconnect() {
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
	 * Written by getResults after a limited fetch; it stays false until then.
	 */
	private boolean moreToLoad = false;

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * Splices condition in before the first lowercase "order by", or appends it when there is
	 * none. Cutting at index-1 keeps the space before "order by" after the condition: "select x
	 * from T order by 1" with " and a=1" becomes "select x from T and a=1 order by 1". A match at
	 * index 0 would cut at -1.
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int index;
		index = filteredStatement.indexOf("order by");
		if (index > -1) {
			return new StringBuilder(filteredStatement.substring(0, index - 1))
					.append(condition)
					.append(filteredStatement.substring(index - 1)).toString();
		} else
			return new StringBuilder(filteredStatement).append(condition)
					.toString();
	}


	/**
	 * Adds a history condition to the statement, keyed on the positions of "where " and "order
	 * by".
	 */
	public String insertHistCondition(String filteredStatement, String condition) {

		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		String oldCondition = "";
		if (indexAfterWhere>0){
			indexAfterWhere=indexAfterWhere+"where ".length();
			if (indexOrderBy>0){
				// Wraps the current where clause in parentheses and ANDs the new condition:
				// "select * from T where a=1 order by 2" with "(h)" becomes "select * from T where
				// (a=1 ) and (h) order by 2".
				oldCondition = "("+filteredStatement.substring(indexAfterWhere, indexOrderBy)+") and ";
				return new StringBuilder(filteredStatement.substring(0, indexAfterWhere))
				.append(oldCondition)
				.append (condition)
				.append(filteredStatement.substring(indexOrderBy-1))
				.toString();
			}
			else{
				oldCondition = "where ("+filteredStatement.substring(indexAfterWhere, filteredStatement.length()-1)+") and ";
				return new StringBuilder(filteredStatement)
				.append(oldCondition)
				.append (condition)
				.toString();				
			}
		}
		else{
			if (indexOrderBy>0){
				oldCondition = "where ";
				return new StringBuilder(filteredStatement.substring(0, indexOrderBy-1))
				.append(oldCondition)
				.append (condition)
				.append(filteredStatement.substring(indexOrderBy-1))
				.toString();
			}
			else{
				oldCondition = "where ";
				return new StringBuilder(filteredStatement)
				.append(oldCondition)
				.append (condition)
				.toString();				
			}
		}
	}

	/**
	 * Uses the entity name itself as the SQL alias.
	 */
	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * The in-filter map takes precedence; the not-filter map is consulted only when the in map is
	 * null. Map keys match when they contain the entity name. For example, entity "Partitions"
	 * with the values a and b gives " (Partitions.id in ('a','b')) ", qualified by entityAlias.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;
		
		if (user == null || user.getUserFilter() == null) {
			return retSql;
		}

		if (user.getUserFilter().getInFilterMap() != null) {
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter()
					.getInFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList = new StringBuilder(idList).append(",")
									.toString();
						}
						idList = new StringBuilder(idList).append("'")
								.append(entry).append("'").toString();
					}
					idList = new StringBuilder("(")
							.append(idList).append(")").toString();
				}
			}
			if (!idList.equals("")) {
				condition = new StringBuilder(" (")
						.append(entityAlias).append(".id in ")
						.append(idList).append(") ").toString();
			}
		} else if (user.getUserFilter().getNotFilterMap() != null) {
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter()
					.getNotFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList = new StringBuilder(idList).append(",")
									.toString();
						}
						idList = new StringBuilder(idList).append("'")
								.append(entry).append("'").toString();
					}
					idList = new StringBuilder("(")
							.append(idList).append(")").toString();
				}
			}
			if (!idList.equals("")) {
				condition = new StringBuilder(" (")
						.append(entityAlias).append(".id not in ")
						.append(idList).append(") ").toString();
			}
		}

		// The condition is attached only when one was built and the SQL does not already contain
		// it. applyFilters calls this once per filter and again at the end, so the check keeps the
		// same restriction from being added twice. It uses " and " when a where clause exists and
		// " where " otherwise.
		if (condition != "" && !retSql.contains(condition))
			if (retSql.toLowerCase().contains(" where "))
				retSql = insertCondition(retSql,
						new StringBuilder(" and ").append(condition).toString());
			else
				retSql = insertCondition(
						retSql,
						new StringBuilder(" where ").append(condition)
								.toString());
		return retSql;
	}

	/**
	 * Fills the choice list of every filter except BY_ID, BY_HISTUUID, BETWEEN and BETWEEN_DATE.
	 * It first narrows each filter's SQL by the user filter, then adds the first column of every
	 * result row. A failing query is logged and the next filter is still rendered.
	 */
	public void renderFilters() {

		connect();

		if (this.connection != null) {
			for (DatamartFilter filter : this.getFilters()) {
				if (FilterType.BY_ID != filter.getType()
						&& FilterType.BY_HISTUUID != filter.getType()
						&& FilterType.BETWEEN != filter.getType()
						&& FilterType.BETWEEN_DATE != filter.getType()) {
					filter.setSql(addUserFilter(filter.getSql(),
							filter.getEntityName()));

					try (ResultSet rs = this.connection.createStatement()
							.executeQuery(getVendorSql(filter));) {

						if (rs != null) {
							while (rs.next()) {
								// The JDBC type of the first column decides how each item's
								// display text and value are built; other types add no item.
								int type = rs.getMetaData().getColumnType(1);
								switch (type) {
								case Types.CHAR:
								case Types.VARCHAR:
								case Types.LONGVARCHAR:
								case Types.NCHAR:
								case Types.NVARCHAR:
									String displayString = rs.getString(1);
									String[] split = filter.getName().split(
											"\\.");

									// Builds the lookup key from the first segment and the
									// lowercased second segment of the filter name, e.g.
									// "Devices_device.DEVICE_NAME" gives
									// "Devices_device.device_name".
									String mapKey = split[0].concat(".").concat(
											split[1].toLowerCase());
									if (typesMap.containsKey(mapKey)
											&& typesMap.get(mapKey) instanceof Enum<?>) {
										// Translation reads user.getLocale(), so this branch
										// requires a non-null user.
										displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale()
												.toLanguageTag(),
												displayString);
									}
									filter.addItem(displayString,
											rs.getString(1), true);
									break;
								// A null DECIMAL adds no item. The INTEGER, FLOAT and DOUBLE paths
								// read primitives, so an SQL NULL there shows as 0 or 0.0.
								case Types.DECIMAL:
									java.math.BigDecimal bigDecimal = rs
											.getBigDecimal(1);
									if (bigDecimal != null)
										filter.addItem(
												bigDecimal.toPlainString(),
												bigDecimal.toPlainString(),
												false);
									break;
								case Types.INTEGER:
								case Types.BIGINT:
									filter.addItem(
											Integer.toString(rs.getInt(1)),
											Integer.toString(rs.getInt(1)),
											false);
									break;
								case Types.FLOAT:
									filter.addItem(
											Float.toString(rs.getFloat(1)),
											Float.toString(rs.getFloat(1)),
											false);
									break;
								case Types.DOUBLE:
								case Types.NUMERIC:
									filter.addItem(
											Double.toString(rs.getDouble(1)),
											Double.toString(rs.getDouble(1)),
											false);
									break;
								// The display text is the LONGDATE format in the user's locale, or
								// the yyyy-mm-dd toString without a user. The value is always the
								// vendor SQL date literal, so what is shown and what is
								// substituted differ.
								case Types.DATE:
									java.sql.Date date = rs.getDate(1);
									if (date != null) {
										if (user == null) {
											filter.addItem(date.toString(),
													vendorConvertToDateSQL(date),
													false);
										} else {
											filter.addItem(
													SimpleDateFormatter
															.getFormat(
																	"LONGDATE",
																	user.getLocale())
															.format(date),
													vendorConvertToDateSQL(date),
													false);
										}
									}
									break;
								case Types.TIMESTAMP:
									java.sql.Timestamp timestamp = rs
											.getTimestamp(1);
									if (timestamp != null) {
										if (user == null) {
											filter.addItem(timestamp
													.toString(),
													vendorConvertToTimestampSQL(timestamp),
													false);
										} else {
											filter.addItem(
													SimpleDateFormatter
															.getFormat(
																	"LONGDATE",
																	user.getLocale())
															.format(timestamp),
													vendorConvertToTimestampSQL(timestamp),
													false);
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
		}
		// Always runs, even when connect failed, in which case it does nothing.
		disconnect();
	}

	/**
	 * Returns the final query text, or "" when a non-id filter has no condition; getResults treats
	 * "" as "do not query". computeConditions runs first so each filter's condition is set before
	 * it is read.
	 */
	public String applyFilters() {

		String filteredStatement = statement;
		computeConditions();

		ArrayList<DatamartFilter> filters = getFilters();

		for (DatamartFilter filter : filters) {

			filteredStatement = addUserFilter(filteredStatement,
					filter.getEntityName(), filter.getAliasName());

			if (FilterType.BY_ID == filter.getType()
					|| FilterType.BY_HISTUUID == filter.getType()) {

				if (filter.getCondition() != null) {
					// Picks the joining word. Without " where " in the statement, a condition that
					// already contains "where " is inserted as is, otherwise it is prefixed with "
					// where ". With a where clause, conditions starting with "and " or "or " go in
					// as is, and any other condition gets " and ".
					if (!filteredStatement.toLowerCase().contains(" where ")) {
						if (new StringBuilder(" ")
								.append(filter.getCondition()).toString()
								.toLowerCase().contains("where "))
							filteredStatement = insertCondition(
									filteredStatement,
									new StringBuilder(" ").append(
											filter.getCondition()).toString());
						else
							filteredStatement = insertCondition(
									filteredStatement,
									new StringBuilder(" where ").append(
											filter.getCondition()).toString());
					} else
						if (filter.getCondition().trim().toLowerCase()
							.startsWith("and ")
						|| filter.getCondition().trim().toLowerCase()
								.startsWith("or "))
						filteredStatement = insertCondition(filteredStatement,
								filter.getCondition());
					else
						filteredStatement = insertCondition(
								filteredStatement,
								new StringBuilder(" and ").append(
										filter.getCondition()).toString());

				}

			} else {
				if (filter.getCondition() != null) {
					// Replaces every occurrence of the decorated name, which covers both
					// placeholders in the statement.
					filteredStatement = filteredStatement.replace(
							filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in {}:{}", "Partitions", filteredStatement);
					return "";
				}
			}

		}
		// Only the last filter is checked for BY_HISTUUID. Its name has the part from the last dot
		// swapped for ".HIST_CURRENT", so "Partitions.id" gives "Partitions.HIST_CURRENT" as the
		// alias passed to getHistCondition.
		if (filters.size() > 0 ){
				DatamartFilter filter = filters.get(filters.size()-1);
				if (FilterType.BY_HISTUUID == filter.getType()) {
					String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
					filteredStatement =  insertHistCondition(filteredStatement, "("+filter.getHistCondition(CurrentAlias)+")");				 
				}
			}

		log.debug(new StringBuilder("Partitions:").append(filteredStatement)
				.toString());
		// "Partitions.id" yields "Partitions"; a name like "Devices_device" would be cut to
		// "Devices".
		String entity = this.getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_"))
			entity = entity.split("\\_")[0];
		filteredStatement = addUserFilter(filteredStatement, entity);
		return filteredStatement;
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * Uses a scroll-insensitive, read-only statement. When limited, rows are capped at 500, and
	 * moreToLoad becomes true when exactly 500 rows arrive, even if none remain. It returns null
	 * when there is no connection, the query is "", the result set is closed, or an SQLException
	 * is logged.
	 */
	@SuppressWarnings("rawtypes")
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass,
			List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;

		this.connect();
		if (this.connection != null) {
			String query = applyFilters();
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
					Statement stmt = this.connection.createStatement(
							ResultSet.TYPE_SCROLL_INSENSITIVE,
							ResultSet.CONCUR_READ_ONLY);

					if (limited) {
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}

					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, this.user,
								this.resultAttributes, getAxisMap(), getIdMap(), getAliasMap(),
								getHiddenMap(), datamartDtoMapper, operativeDtoClass,
								operativeDtos, this.getPrimaryList(),
								DatamartsServiceBinder.getUserAccessService(), false);

						moreToLoad = false;
						if (limited && cellSet.getFetchedRows() == 500) {
							moreToLoad = true;
						}

						// The connection is closed after SqlCellSet has been built from the result
						// set and before the DerivedCellSet is returned.
						this.disconnect();
						return new DerivedCellSet(cellSet, metaData,
								DatamartsServiceBinder.getDSLMetadataService(), this.user);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
		}
		this.disconnect();
		return null;

	}

	/**
	 * Renders the filters and then runs a limited query, asserting that a cell set comes back; it
	 * needs the persistence and metadata services bound in DatamartsServiceBinder.
	 */
	@Test
	public void TestPartitions() {
		renderFilters();

		Assert.assertNotNull(getResults(true, null, null));

	}

}
