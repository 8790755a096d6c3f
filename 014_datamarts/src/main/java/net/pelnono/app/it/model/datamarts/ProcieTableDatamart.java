package net.pelnono.app.it.model.datamarts;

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

public class ProcieTableDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts");
	private IUser user;
	private IDSLMetadataService dslMetadataService;
	private Map<String, Map<String, String>> dateFilterAttributeProperties =
			new LinkedHashMap<String, Map<String, String>>();
	
// the SELECT statement; each "#attribute name#" placeholder is replaced by the filter's condition
	private String statement =
			"select Devices_device.DEVICE_NAME as \"deviceName\",Timeline_timeline.TIMELINE as \"timeline\",Measure_measureName.MEASURE_NAME as \"measureName\",Measure_measureName.UNIT as \"unit\",Partitions_partitions.PARTITION_NAME as \"Partition\",Partitions_partitions.HOURS_TO_LIMIT as \"hoursToLimit\",Measurement.MEASURED_VALUE as \"measuredValue\",Devices_device.id as \"__Devices__ID__\",Timeline_timeline.id as \"__Timeline__ID__\",Measure_measureName.id as \"__Measure__ID__\",Partitions_partitions.id as \"__Partitions__ID__\",Measurement.id as \"__Measurement__ID__\" from MEASUREMENT Measurement left join DEVICES Devices_device on (Devices_device.id=Measurement.DEVICE_ID) left join TIMELINE Timeline_timeline on (Timeline_timeline.id=Measurement.TIMELINE_ID) left join MEASURE Measure_measureName on (Measure_measureName.id=Measurement.MEASURE_NAME_ID) left join PARTITIONS Partitions_partitions on (Partitions_partitions.id=Measurement.PARTITIONS_ID) where ((#Devices_device.DEVICE_NAME#='*' or Devices_device.DEVICE_NAME = #Devices_device.DEVICE_NAME#)) and ((#Measure_measureName.MEASURE_NAME#='*' or Measure_measureName.MEASURE_NAME = #Measure_measureName.MEASURE_NAME#)) and ((#Partitions_partitions.PARTITION_NAME#='*' or Partitions_partitions.PARTITION_NAME = #Partitions_partitions.PARTITION_NAME#)) order by Timeline_timeline.TIMELINE DESC";
	
// maps the id columns of the result to the referenced dtos
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.it.model.dtos.DevicesDto", "id", IDataMart.EType.NONE, "__Devices__ID__")
		.add("net.pelnono.app.it.model.dtos.TimelineDto", "id", IDataMart.EType.NONE, "__Timeline__ID__")
		.add("net.pelnono.app.it.model.dtos.MeasureDto", "id", IDataMart.EType.NONE, "__Measure__ID__")
		.add("net.pelnono.app.it.model.dtos.PartitionsDto", "id", IDataMart.EType.NONE, "__Partitions__ID__")
		.add("net.pelnono.app.it.model.dtos.MeasurementDto", "id", IDataMart.EType.NONE, "__Measurement__ID__")
		
		;

	private Connection connection = null;
	
// allocates the result columns to axis 0
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0,
					new ArrayList<String>() {
						{
							add("measuredValue");
							add("deviceName");
							add("timeline");
							add("measureName");
							add("unit");
							add("Partition");
							add("hoursToLimit");
							add("__Devices__ID__");
							add("__Timeline__ID__");
							add("__Measure__ID__");
							add("__Partitions__ID__");
							add("__Measurement__ID__");
						}
					});
		}
	};

//	maps the column aliases of the SQL statement to entity attributes
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("measuredValue", "net.pelnono.app.it.model.entities.Measurement.measuredValue" 	);
			put("deviceName", "net.pelnono.app.it.model.entities.Devices.deviceName" 	);
			put("timeline", "net.pelnono.app.it.model.entities.Timeline.timeline" 	);
			put("measureName", "net.pelnono.app.it.model.entities.Measure.measureName" 	);
			put("unit", "net.pelnono.app.it.model.entities.Measure.unit" 	);
			put("Partition", "net.pelnono.app.it.model.entities.Partitions.partitionName" 	);
			put("hoursToLimit", "net.pelnono.app.it.model.entities.Partitions.hoursToLimit" 	);
		}
	};

	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {};

//	id columns of the result, all of type STRING
	private Map<String, IDataMart.EType> idMap	=
		new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__Devices__ID__", IDataMart.EType.STRING);
			put("__Timeline__ID__", IDataMart.EType.STRING);
			put("__Measure__ID__", IDataMart.EType.STRING);
			put("__Partitions__ID__", IDataMart.EType.STRING);
			put("__Measurement__ID__", IDataMart.EType.STRING);
		}
	};

// define the primary entities and their keys whose id are used by the datamart columns
	private Map<String, DatamartPrimary> primaryList	=
		new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Devices__ID__", new DatamartPrimary("__Devices__ID__",
											"id", "net.pelnono.app.it.model.entities.Devices", false));
			put("__Timeline__ID__", new DatamartPrimary("__Timeline__ID__",
											"id", "net.pelnono.app.it.model.entities.Timeline", false));
			put("__Measure__ID__", new DatamartPrimary("__Measure__ID__",
											"id", "net.pelnono.app.it.model.entities.Measure", false));
			put("__Partitions__ID__", new DatamartPrimary("__Partitions__ID__",
											"id", "net.pelnono.app.it.model.entities.Partitions", false));
			put("__Measurement__ID__", new DatamartPrimary("__Measurement__ID__",
											"id", "net.pelnono.app.it.model.entities.Measurement", false));
		}
	};

//	data type of each entity attribute
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>()
		{
		{
			put("Devices.deviceName", IDataMart.EType.STRING);
			put("Timeline.timeline", IDataMart.EType.TIMESTAMP);
			put("Measure.measureName", IDataMart.EType.STRING);
			put("Measure.unit", IDataMart.EType.STRING);
			put("Partitions.Partition", IDataMart.EType.STRING);
			put("Partitions.hoursToLimit", IDataMart.EType.DOUBLE);
			put("Measurement.measuredValue", IDataMart.EType.DOUBLE);
		}
	};

// additional type properties per column
	private Map<String, String> typesProp =
		new LinkedHashMap<String, String>() {
		{
			put("timeline", "Second");
		}
	};

	private Map<String, String> resultAttributes	= new
		LinkedHashMap<String, String>();

	private boolean moreToLoad = false;

//	Datamart's getIdMap() returns the idMap
	public Map<String, IDataMart.EType> getIdMap()
	{
		return idMap;
	}
	
//	Datamart's getPrimaryList() returns the primaryList
	public Map<String, DatamartPrimary> getPrimaryList()
	{
		return primaryList;
	}
	
//	Datamart's getAxisMap() returns the axisMap
	public Map<Integer, ArrayList<String>> getAxisMap()
	{
		return axisMap;
	}

//	Datamart's getAliasMap() returns the aliasMap
	public Map<String, String> getAliasMap()
	{
		return aliasMap;
	}

//	Datamart's getHiddenMap() returns the hiddenMap
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap()
	{
		return hiddenMap;
	}
	
//	Datamart's getTypesProp() returns the typesProp
	public Map<String, String> getTypesProp()
	{
		return typesProp;
	}

//	Datamart's getUser() returns the user
	public IUser getUser() {
		return user;
	}
	
//	Datamart's setUser() sets the user
	public void setUser(IUser user) {
		this.user = user;
	}

//	Datamart's getName() returns the name
	/**
	 * @return datamart's name
	 */
	public String getName() {
		return "ProcieTable";
	}
	
//	Datamart's getPrimaryListKeys(String columnId) returns primary list keys
	public List<Object> getPrimaryListKeys(String columnId) {
		// An unknown column gives a new empty list, never null.
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		List<Object> l = new ArrayList<>();
		return l;
	}

//	Datamart's contains(Object key) returns true if key in keys
	public boolean contains(Object key) {
		// Looks through the keys of every primary in idMap order. Primaries that are missing or
		// have no keys are skipped.
		for (String primaryKeyName : idMap.keySet())
			if (primaryList.get(primaryKeyName) != null &&
					primaryList.get(primaryKeyName).getKeys() != null &&
					primaryList.get(primaryKeyName).getKeys().contains(key))
				return true;
		return false;
	}
	
	/**
	 * @return the initial filters of the datamart
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {

		// Each SQL filter offers '*' plus the distinct values in its column. The '*' row comes
		// from {{ONE_ROW_ONE_COLUMN_TABLE}}, and "order by 1" sorts by that column.
		return new ArrayList<DatamartFilter>() {
			{
				// SQL filters with selectable values, '*' selects all

				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.SQL,
						"Devices_device.DEVICE_NAME",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct DEVICE_NAME as \"deviceName\" from DEVICES order by 1",
						true));

				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.SQL,
						"Measure_measureName.MEASURE_NAME",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct MEASURE_NAME as \"measureName\" from MEASURE order by 1",
						true));

				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.SQL,
						"Partitions_partitions.PARTITION_NAME",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct PARTITION_NAME as \"partitionName\" from PARTITIONS order by 1",
						true));

				// filters by the id of each entity

				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"Devices_device.id",
						"Devices.id",
						"",
						false));

				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"Timeline_timeline.id",
						"Timeline.id",
						"",
						false));

				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"Measure_measureName.id",
						"Measure.id",
						"",
						false));

				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"Partitions_partitions.id",
						"Partitions.id",
						"",
						false));

				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"Measurement.id",
						"Measurement.id",
						"",
						false));

				}}; // end of list
	}

//	Datamart's getPrimaryFilterId() returns the filter id
	public String getPrimaryFilterId() {
		return "Measurement.id";
	}

	public void clearCache() {
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

//	Datamart's getTypesMap() returns the typesMap
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

//	Datamart's getPersistenceUnit() returns the name of the persistence unit
	public String getPersistenceUnit() {
		return "businessdata";
	}

//	Datamart's connect() returns a connection
	@Override
	public Connection connect() {
		// The connection is opened lazily and reused until disconnect() is called.
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				// On failure the field stays null and null is returned, so callers must check
				// this.connection afterwards.
				log.error("{}", e);
				return connection;
			}
		}
		return connection;
	}

//	Datamart's disconnect() closes the connection
	/**
	 * Closes the connection obtained with connect, if any.
	 */
	public void disconnect() {
		if (this.connection != null) {
			try {
				this.connection.close();
				// The field is cleared only when close succeeds. If close throws, the old
				// connection stays and connect() hands it out again.
				this.connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
	}

//	Datamart's isMoreToLoad() returns the moreToLoad flag
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
//	Datamart's insertCondition(String filteredStatement, String condition) returns inserted condition
	/**
	 * inserts a condition into the filteredStatement just
	 * before an order condition (order by)
	 * 
	 * @param filteredStatement: statement where the condition must be inserted
	 * @param condition:         condition to insert
	 * @return altered statement
	 */
	public String insertCondition(String filteredStatement,
				String condition) {
		// The condition goes in front of the space that precedes the first "order by", so that
		// space stays before "order by". For example, "... where x order by y" with " and c" gives
		// "... where x and c order by y". The text must not begin with "order by", because index -
		// 1 would then be -1 and substring throws.
		int index = filteredStatement.indexOf("order by");
		if (index > -1)
			return filteredStatement.substring(0, index - 1) + condition +
					filteredStatement.substring(index - 1);
		return filteredStatement + condition;
	}
	
//	Datamart's insertHistCondition(String filteredStatement, String condition) returns inserted history condition
	/**
	 * Connects the history condition with the where condition of the
	 * filteredStatement
	 * 
	 * @param filteredStatement: statement where to insert the condition
	 * @param condition:         condition to insert
	 * @return altered statement
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		int index_after_where = filteredStatement.indexOf("where ");
		int index_order_by = filteredStatement.indexOf("order by");
		String temp1 = "";
		// A "where " at index 0 is treated the same as no where clause, because both checks use >
		// 0.
		if (index_after_where > 0) {
			index_after_where += "where ".length();
			// The existing where clause is wrapped in parentheses before "and" is added, so an
			// "or" inside it cannot bind to the new condition. Slicing from index_order_by - 1
			// keeps the space in front of "order by".
			if (index_order_by > 0) { // add additional "and" for insert within where condition before order by
				temp1 = "(" + filteredStatement.substring(index_after_where, index_order_by) + ") and ";
				return filteredStatement.substring(0, index_after_where) +
						temp1 + condition + filteredStatement.substring(index_order_by - 1);
			}
			temp1 = "where (" + filteredStatement.substring(index_after_where, filteredStatement.length() - 1) + ") and ";
			return filteredStatement + temp1 + condition;

		} else if (index_order_by > 0) {
			temp1 = "where ";
			return filteredStatement.substring(0, index_order_by - 1) + temp1 +
					condition + filteredStatement.substring(index_order_by - 1);
		}
		temp1 = "where ";
  		return filteredStatement + temp1 + condition;
	}
	
//	Datamart's addUserFilter(String sql, String entity) returns added user filter
	/**
	 * adds the user's filter on the ids of the entity.
	 * 
	 * @param sql:    statement
	 * @param entity: entity to check
	 * @return altered statement
	 * 
	 */
	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * adds the user's filter on the ids of the entity.
	 * 
	 * @param sql:         statement
	 * @param entity:      entity to check
	 * @param entityAlias: within SQL used entity name as alias
	 * @return altered statement
	 * 
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";

		String ret_sql = sql;

		// Without a user, or when the user has no filter, the statement is returned unchanged.
		if (user == null || user.getUserFilter() == null)
			return ret_sql;
		// The in-list has priority. The not-in list is used only when getInFilterMap() returns
		// null.
		if (user.getUserFilter().getInFilterMap() != null) {
			String id_list = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				// Keys are matched by whole entity name, so the entity "Measure" does not match a
				// key of "Measurement".
				if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
					for (String entry : uf.getValue()) {
						if (!id_list.equals(""))
							id_list = id_list + ",";
						// Single quotes are doubled so each id stays one SQL string literal. For
						// example, ids a and b give "('a','b')", and the condition becomes "
						// (Devices.id in ('a','b')) ".
						id_list = id_list + "'" + String.valueOf(entry).replace("'", "''") + "'";
					}
				}
			}
			if (!id_list.equals(""))
				condition = " (" + entityAlias + ".id in (" + id_list + ")) ";

		} else if (user.getUserFilter().getNotFilterMap() != null) {
			String id_list = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
					for (String entry : uf.getValue()) {
						if (!id_list.equals(""))
							id_list = id_list + ",";
						id_list = id_list + "'" + String.valueOf(entry).replace("'", "''") + "'";
					}
				}
			}
			if (!id_list.equals(""))
				condition = " (" + entityAlias + ".id not in (" + id_list +
							")) ";
		}

		// The contains check keeps the same user condition from being added twice. This matters
		// because applyFilters calls this method once per filter and then again for the primary
		// entity.
		if (condition != "" && !ret_sql.contains(condition)) {
			if (ret_sql.toLowerCase().contains(" where "))
				ret_sql = insertCondition(ret_sql, " and " + condition);

			else
				ret_sql = insertCondition(ret_sql, " where " + condition);
		}

		return ret_sql;
	}

//	Datamart's renderFilters() is storing possible filter values into their lists
	public void renderFilters() {
		connect();
		if (this.connection == null) {
		}
		else {
			for (DatamartFilter filter : this.getFilters()) {
				// These filter types carry no SQL list of selectable values, so they get no items.
				if (DatamartFilter.FilterType.BY_ID == filter.getType()
						|| DatamartFilter.FilterType.BY_HISTUUID == filter.getType()
						|| DatamartFilter.FilterType.BETWEEN == filter.getType()
						|| DatamartFilter.FilterType.BETWEEN_DATE == filter.getType()) {
					continue;
				}

// add needed user filter
				filter.setSql(addUserFilter(filter.getSql(), filter.getEntityName()));

				try (ResultSet rs = this.connection.createStatement()
						.executeQuery(this.getVendorSql(filter))) {

					if (rs != null)
						while (rs.next()) {
							// The type of the first column decides how each value is turned into a
							// display string and an SQL value. Only string items are added with
							// true as their last argument.
							int i = rs.getMetaData().getColumnType(1);
							switch (i) {
							case Types.NCHAR:
							case Types.NVARCHAR:
							case Types.LONGVARCHAR:
							case Types.CHAR:
							case Types.VARCHAR: {
									String displayString = rs.getString(1);
									String[] split = filter.getName().split("\\.");
									// For example, "Devices_device.DEVICE_NAME" gives the key
									// "Devices_device.device_name".
									String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
									if (this.typesMap.containsKey(mapKey) && this.typesMap.get(mapKey) instanceof java.lang.Enum) {
										displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
									}
									filter.addItem(displayString, rs.getString(1), true);
								}
								break;
							
							case Types.BIGINT:
							case Types.INTEGER: {
									// An SQL NULL in an INTEGER column is read as 0, while the
									// DECIMAL, TIMESTAMP and DATE cases skip nulls.
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
								}
								break;
							case Types.NUMERIC:
							case Types.DOUBLE: {
									filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
								}
								break;
							case Types.FLOAT: {
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
								}
								break;
								
							case Types.DECIMAL: {
									BigDecimal bigDecimal = rs.getBigDecimal(1);
									if (bigDecimal != null)
										filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
								}
								break;
							case Types.TIMESTAMP: {
									Timestamp timestamp = rs.getTimestamp(1);
									if (timestamp != null) {
										if(user == null) {
											filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
										}
										else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
										}
									}
								}
								break;
							case Types.DATE: {
									Date date = rs.getDate(1);
									if (date != null) {
										if(user == null) {
											filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
										}
										else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
										}
									}
								}
								break;
							default:
								break;
							}
						}
				} catch (SQLException e) {
					log.error("{}", e);
				}
			}  // end of filters loop
		}
		// The connection is closed even when it could not be opened or a filter failed.
		disconnect();
	}

//	Datamart's applyFilters() returns statement with applied filters
	public String applyFilters() {

		String filteredStatement = this.statement;
		this.computeConditions(); // compute the filters
		ArrayList<DatamartFilter> filters = this.getFilters();

		for (DatamartFilter filter : filters) {
			filteredStatement = addUserFilter(filteredStatement,
					filter.getEntityName(), filter.getAliasName());
			if (DatamartFilter.FilterType.BY_ID == filter.getType()
					|| DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				// BY_ID conditions have no placeholder and are spliced in before "order by"
				// instead. "where" is added only when neither the statement nor the condition has
				// one, and "and" only when the condition does not already start with "and" or
				// "or".
				if (filter.getCondition() != null) {
					if (!(filteredStatement.toLowerCase().contains(" where ")))
						if ((" " + filter.getCondition()).toLowerCase().contains("where "))
							filteredStatement = insertCondition(filteredStatement,
									" " + filter.getCondition());
						else
							filteredStatement = insertCondition(filteredStatement,
									" where " + filter.getCondition());
					else // found where
					if (filter.getCondition().trim().toLowerCase().startsWith("and ") ||
							filter.getCondition().trim().toLowerCase().startsWith("or "))
						filteredStatement = insertCondition(filteredStatement,
													filter.getCondition());
					else
						filteredStatement = insertCondition(filteredStatement,
								" and " + filter.getCondition());
				}
				continue;
			}

			// Each "#alias.COLUMN#" placeholder in the statement is replaced by the filter's
			// condition. The statement tests that value against '*', so the '*' item from the
			// filter SQL matches every row.
			if (filter.getCondition() != null)
				filteredStatement = filteredStatement.replace(
							filter.getDecoratedName(),
							filter.getCondition());
			else { // cancel statement
				log.debug("condition was null in ProcieTable:{}", filteredStatement);
				return "";
			}
		}
// 		add history filter
		if (filters.size() > 0) {
			// Only the last filter in the list is checked for a history condition. Example:
			// "Measurement.id" becomes "Measurement.HIST_CURRENT".
			DatamartFilter filter = filters.get(filters.size() - 1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {

				// alias of the HIST_CURRENT column of the filtered entity
				String CurrentAlias = filter.getName().replace(filter.getName()
						.substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				// add history condition to filter
				filteredStatement = insertHistCondition(filteredStatement,
						"(" + filter.getHistCondition(CurrentAlias) + ")");
			}
		}
		log.debug("ProcieTable:{}", filteredStatement);

// add finally the user filter of the primary filter's entity
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_"))
			entity = entity.split("\\_")[0];
		filteredStatement = addUserFilter(filteredStatement, entity);
		return filteredStatement;
	}

//	Datamart's getResults() returns a DerivedCellSet
	public DerivedCellSet getResults() {

		return getResults(false, null, null);
	}

//	Datamart's getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) returns the result set
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (this.connection == null) {
		}
		else {
			String query = this.applyFilters();
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
					Statement stmt = this.connection.createStatement(
							ResultSet.TYPE_SCROLL_INSENSITIVE,
							ResultSet.CONCUR_READ_ONLY);
					// A limited query asks for at most 500 rows.
					if (limited) {
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);

					if (!(rs.isClosed())) {
						metaData = rs.getMetaData();
						// The cell set is built before disconnect(), because closing the
						// connection also closes its result sets.
						cellSet = new SqlCellSet(rs, metaData, this.user,
								this.resultAttributes, this.getAxisMap(), 
								this.getIdMap(), this.getAliasMap(), this.getHiddenMap(),
										this.datamartDtoMapper, operativeDtoClass, operativeDtos,
								this.getPrimaryList(),
								DatamartsServiceBinder.getUserAccessService(), false);
						moreToLoad = false;
						// Exactly 500 fetched rows sets moreToLoad, even if the table holds
						// exactly 500 rows.
						if (limited && cellSet.getFetchedRows() == 500)
							moreToLoad = true;
						disconnect();
						return new DerivedCellSet(cellSet, metaData,
								DatamartsServiceBinder.getDSLMetadataService(), user);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e); // return null on error
				}
			}
		}
		disconnect();
		// Null is returned when there is no connection, the filtered query is empty, the result
		// set is already closed, or the query fails.
		return null;
	}

	@Test
	public void TestProcieTable() {
		// renderFilters and getResults need a reachable persistence unit.
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
}
