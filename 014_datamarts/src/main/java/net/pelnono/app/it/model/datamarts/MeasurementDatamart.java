/*
 * Builds and runs a read-only SQL report over measurements joined to their device, timeline entry,
 * measure and partition, and describes its columns, types and primary keys to the datamart
 * framework. renderFilters fills each SQL filter's choice list from the database, applyFilters
 * turns the chosen values and any user in/not-in restrictions into the final statement, and
 * getResults runs it and wraps the rows in a DerivedCellSet. The connection field is shared:
 * connect opens it lazily, and both renderFilters and getResults call disconnect before returning.
 * moreToLoad reflects only the most recent getResults call.
 */
package net.pelnono.app.it.model.datamarts;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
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

public class MeasurementDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts");

	private IUser user;
	private IDSLMetadataService dslMetadataService;

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * Base query; the two #...# tokens are placeholders that applyFilters replaces with filter
	 * conditions, and each appears twice so that substituting '*' makes the left side of the "or"
	 * true and lets every row through. The trailing "order by" is what insertCondition and
	 * insertHistCondition search for when splicing extra conditions in.
	 */
	private String statement = "select Devices_device.DEVICE_NAME as \"device\",Timeline_timeline.TIMELINE as \"timeline\",Measure_measureName.MEASURE_NAME as \"measureName\",Measure_measureName.UNIT as \"unit\",Partitions_partitions.PARTITION_NAME as \"partition\",Measurement.MEASURED_VALUE as \"measuredValue\",Devices_device"
			+ ".id as \"__Devices__ID__\",Timeline_timeline.id as \"__Timeline__ID__\",Measure_measureName.id as \"__Measure__ID__\",Partitions_partitions.id as \"__Partitions__ID__\",Measurement.id as \"__Measurement__ID__\" from MEASUREMENT "
			+ "Measurement" + " left join DEVICES Devices_device on (Devices_device.id=Measurement.DEVICE_ID)" + " left join TIMELINE Timeline_timeline on (Timeline_timeline.id=Measurement.TIMELINE_ID)" + " left join MEASURE Measure_measureName on (Measure_measureName.id=Measurement.MEASURE_NAME_ID)" + " left join PARTITIONS Partitions_partitions on (Partitions_partitions.id=Measurement.PARTITIONS_ID) where "
			+ "((#Measure_measureName.MEASURE_NAME#='*' or Measure_measureName.MEASURE_NAME = #Measure_measureName.MEASURE_NAME#)) and ((#Partitions_partitions.PARTITION_NAME#='*' or Partitions_partitions.PARTITION_NAME = #Partitions_partitions.PARTITION_NAME#)) order by Timeline_timeline.TIMELINE " + "DESC";

	/**
	 * Ties each hidden __X__ID__ result column to the id field of the matching DTO class, so a row
	 * can be resolved to its DTOs by SqlCellSet.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.it.model.dtos.DevicesDto", "id", IDataMart.EType.NONE, "__Devices__ID__").add("net.pelnono.app.it.model.dtos.TimelineDto", "id", IDataMart.EType.NONE, "__Timeline__ID__").add("net.pelnono.app.it.model.dtos.MeasureDto", "id", IDataMart.EType.NONE, "__Measure__ID__")
			.add("net.pelnono.app.it.model.dtos.PartitionsDto", "id", IDataMart.EType.NONE, "__Partitions__ID__").add("net.pelnono.app.it.model.dtos.MeasurementDto", "id", IDataMart.EType.NONE, "__Measurement__ID__");

	/**
	 * Shared by every query method; null means not open.
	 */
	private Connection connection = null;

	/**
	 * Column order on axis 0 of the result; the names must match the "as" aliases in the statement
	 * exactly.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("measuredValue");
					add("device");
					add("timeline");
					add("measureName");
					add("unit");
					add("partition");
					add("__Devices__ID__");
					add("__Timeline__ID__");
					add("__Measure__ID__");
					add("__Partitions__ID__");
					add("__Measurement__ID__");
				}
			});
		}
	};

	/**
	 * Maps each visible result alias to its entity attribute path; the ID columns have no entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("measuredValue", "net.pelnono.app.it.model.entities.Measurement.measuredValue");
			put("device", "net.pelnono.app.it.model.entities.Devices.deviceName");
			put("timeline", "net.pelnono.app.it.model.entities.Timeline.timeline");
			put("measureName", "net.pelnono.app.it.model.entities.Measure.measureName");
			put("unit", "net.pelnono.app.it.model.entities.Measure.unit");
			put("partition", "net.pelnono.app.it.model.entities.Partitions.partitionName");
		}
	};
	/**
	 * Empty, so no column is given an explicit visibility.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	/**
	 * The five surrogate ID columns, each typed as STRING for the cell set.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__Devices__ID__", IDataMart.EType.STRING);
			put("__Timeline__ID__", IDataMart.EType.STRING);
			put("__Measure__ID__", IDataMart.EType.STRING);
			put("__Partitions__ID__", IDataMart.EType.STRING);
			put("__Measurement__ID__", IDataMart.EType.STRING);
		}
	};

	/**
	 * One DatamartPrimary per joined entity, keyed by ID column; getPrimaryListKeys and contains
	 * read the keys collected in these.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Devices__ID__", new DatamartPrimary("__Devices__ID__", "id", "net.pelnono.app.it.model.entities.Devices", false));
			put("__Timeline__ID__", new DatamartPrimary("__Timeline__ID__", "id", "net.pelnono.app.it.model.entities.Timeline", false));
			put("__Measure__ID__", new DatamartPrimary("__Measure__ID__", "id", "net.pelnono.app.it.model.entities.Measure", false));
			put("__Partitions__ID__", new DatamartPrimary("__Partitions__ID__", "id", "net.pelnono.app.it.model.entities.Partitions", false));
			put("__Measurement__ID__", new DatamartPrimary("__Measurement__ID__", "id", "net.pelnono.app.it.model.entities.Measurement", false));

		}
	};

	/**
	 * Keys are "Entity.alias", which differs from the "Alias.COLUMN" form of the filter names used
	 * in renderFilters.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("Devices.device", IDataMart.EType.STRING);
			put("Timeline.timeline", IDataMart.EType.TIMESTAMP);
			put("Measure.measureName", IDataMart.EType.STRING);
			put("Measure.unit", IDataMart.EType.STRING);
			put("Partitions.partition", IDataMart.EType.STRING);
			put("Measurement.measuredValue", IDataMart.EType.DOUBLE);
		}
	};

	/**
	 * Gives the timeline column a resolution of "Second".
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("timeline", "Second");
		}
	};

	/**
	 * Starts empty and is handed to SqlCellSet on each getResults call; getResultAttribute only
	 * reads it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	/* Only for Lazy Loading */
	private boolean moreToLoad = false;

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

	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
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
		return "Measurement";
	}

	/**
	 * Returns the keys gathered for one ID column, or a fresh empty list when the column has no
	 * DatamartPrimary, so callers need not check for null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return (List<Object>) ((List<?>) primaryList.get(columnId).getKeys());
		} else {
			ArrayList<Object> l = new ArrayList<>();
			return l;
		}
	}

	/**
	 * True if any primary key list contains the key; only ID columns named in idMap are checked,
	 * and primaries whose key list is null are skipped.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet())
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null && primaryList.get(primaryKeyName).getKeys().contains(key))
				return (true);
		return (false);
	}

	/**
	 * List order matters: applyFilters checks only the last filter for BY_HISTUUID, and here the
	 * last is the BY_ID filter on Measurement.id.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				// Each SQL filter lists '*' first via the union, then the distinct names; '*' is
				// the value the statement's where clause treats as "no restriction".
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "Measure_measureName.MEASURE_NAME",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct MEASURE_NAME as \"measureName\" from MEASURE order by 1", true));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "Partitions_partitions.PARTITION_NAME",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct PARTITION_NAME as \"partitionName\" from PARTITIONS order by 1", true));
				// The BY_ID filters, one per joined table, carry conditions that applyFilters
				// appends rather than substitutes into a placeholder.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Devices_device.id", "Devices.id", "", false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Timeline_timeline.id", "Timeline.id", "", false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Measure_measureName.id", "Measure.id", "", false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Partitions_partitions.id", "Partitions.id", "", false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Measurement.id", "Measurement.id", "", false));

			}
		};
	}

	public String getPrimaryFilterId() {
		return "Measurement.id";
	}

	public void clearCache() {
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}

	/**
	 * Opens the connection only once; a SQLException is logged and leaves the field null, which
	 * callers test instead of the return value.
	 */
	@Override
	public Connection connect() {
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
		return connection;
	}

	/**
	 * Clears the field only after a successful close, so a failed close leaves the old connection
	 * in place for the next connect.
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

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * Splices the condition in front of the space before "order by", e.g. "... where x order by T"
	 * with " and c" gives "... where x and c order by T"; without "order by" it is appended.
	 */
	public String insertCondition(String filteredStatement, String condition) {
		// insert the condition before order by
		int index = filteredStatement.indexOf("order by");
		if (index > -1) {
			return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
		} else {
			return filteredStatement + condition;
		}
	}

	/**
	 * Wraps the existing where clause in parentheses and ANDs the new condition, e.g. "select a
	 * from T where x order by b" with "C" gives "select a from T where (x ) and C order by b".
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		String oldCondition;
		// is there already a where clause
		int indexAfterWhere = filteredStatement.indexOf("where ");
		// position of order by
		int indexOrderBy = filteredStatement.indexOf("order by");
		if (indexAfterWhere > 0) {
			// Move past "where " so the old condition starts at its first character.
			indexAfterWhere += "where ".length();
			if (indexOrderBy > 0) {
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexOrderBy) + ") and ";
				return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexOrderBy - 1);
			} else {
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length() - 1) + ") and ";
				return filteredStatement + oldCondition + condition;
			}
		} else {
			if (indexOrderBy > 0) {
				oldCondition = "where ";
				return filteredStatement.substring(0, indexOrderBy - 1) + oldCondition + condition + filteredStatement.substring(indexOrderBy - 1);
			} else {
				oldCondition = "where ";
				return filteredStatement + oldCondition + condition;
			}
		}
	}

	/**
	 * Uses the entity name as the SQL alias too.
	 */
	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * Adds the user's restriction on entityAlias.id to the query; an in-filter map, when present,
	 * is used and any not-filter map is then ignored.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;
		String idList;

		// No user or no user filter leaves the SQL unchanged.
		if (user == null || user.getUserFilter() == null)
			return retSql;
		if (user.getUserFilter().getInFilterMap() != null) {
			idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				// Matches whole dotted segments: for entity "Measurement", a key "a.Measurement.b"
				// becomes ".a.Measurement.b." and matches, while "Measurements" does not. Ids from
				// all matching keys are collected together.
				if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
					for (String entry : uf.getValue()) {
						if (!idList.equals(""))
							idList += ",";
						// Each id is single-quoted and comma-joined, so ids 1 and 2 give "
						// (Measurement.id in ('1','2')) ".
						idList += "'" + entry + "'";
					}
				}
			}
			if (!idList.equals(""))
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
		} else {
			if (user.getUserFilter().getNotFilterMap() != null) {
				idList = "";
				for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
					if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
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
		}
		if (condition != "") {
			// only add if not already existing
			if (!retSql.contains(condition)) {
				if (retSql.toLowerCase().contains(" where ")) {
					retSql = insertCondition(retSql, " and " + condition);
				} else {
					retSql = insertCondition(retSql, " where " + condition);

				}
			}
		}
		return retSql;
	}

	/**
	 * Fills the choice list of every value-list filter by running its SQL; ID, history and between
	 * filters are skipped because they have no list to show. The connection is closed again at the
	 * end.
	 */
	public void renderFilters() {
		BigDecimal bigDecimal;
		Date date;
		Timestamp timestamp;
		connect();
		if (connection != null) {

			for (DatamartFilter filter : getFilters()) {
				if ((DatamartFilter.FilterType.BY_ID != filter.getType()) && (DatamartFilter.FilterType.BY_HISTUUID != filter.getType()) && (DatamartFilter.FilterType.BETWEEN != filter.getType()) && (DatamartFilter.FilterType.BETWEEN_DATE != filter.getType())) {
					// The user's restriction is added to the filter's own SQL so only permitted
					// values are offered.
					filter.setSql(addUserFilter(filter.getSql(), filter.getEntityName()));
					try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter));) {
						if (rs != null) {
							while (rs.next()) {
								// The first column's SQL type decides how each value is turned
								// into display text and filter value; null DECIMAL, DATE and
								// TIMESTAMP values are skipped, and other types add nothing.
								switch (rs.getMetaData().getColumnType(1)) {
								case java.sql.Types.BIGINT:
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
									break;
								case java.sql.Types.INTEGER:
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
									break;

								case java.sql.Types.NUMERIC:
								case java.sql.Types.DOUBLE:
									filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
									break;

								case java.sql.Types.FLOAT:
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
									break;

								case java.sql.Types.DECIMAL:
									bigDecimal = rs.getBigDecimal(1);
									if (bigDecimal != null)
										filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
									break;

								case java.sql.Types.CHAR:
								case java.sql.Types.NCHAR:
								case java.sql.Types.NVARCHAR:
								case java.sql.Types.VARCHAR:
								case java.sql.Types.LONGVARCHAR:
									String displayString = rs.getString(1);
									String[] split = filter.getName().split("\\.");
									// Builds "Alias.column" from the filter name, e.g.
									// "Measure_measureName.MEASURE_NAME" gives
									// "Measure_measureName.measure_name", and a translation is
									// looked up only when typesMap has that key.
									String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
									if ((typesMap.containsKey(mapKey)) && (typesMap.get(mapKey) instanceof Enum<?>)) {
										displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
									}

									filter.addItem(displayString, rs.getString(1), true);
									break;

								case java.sql.Types.DATE:
									date = rs.getDate(1);
									// Without a user the value's default toString is shown; with
									// one it is formatted as LONGDATE in the user's locale, while
									// the stored value is always the vendor SQL literal.
									if (date != null) {
										if (user == null)
											filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
										else
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
									}
									break;

								case java.sql.Types.TIMESTAMP:
									timestamp = rs.getTimestamp(1);
									if (timestamp != null) {
										if (user == null)
											filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
										else
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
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
		disconnect();
	}

	/* Apply Filter Conditions */
	public String applyFilters() {
		// Starts from the base statement each time, so earlier calls leave no trace.
		String filteredStatement = statement;

		// Must run before the loop, because the conditions read below are computed here.
		computeConditions();

		ArrayList<DatamartFilter> filters = getFilters();

		for (DatamartFilter filter : filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());

			// ID and history conditions are appended: a "where" is supplied when the statement has
			// none and the condition lacks one, otherwise "and" is added unless the condition
			// already starts with "and" or "or".
			if ((DatamartFilter.FilterType.BY_ID == filter.getType()) || (DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
				if (filter.getCondition() != null) {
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
			} else {
				if (filter.getCondition() != null) {
					// Value-list filters replace their placeholder text in the statement with the
					// current condition.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					if (log.isDebugEnabled())
						log.debug("condition was null in Measurement:{}", filteredStatement);
					// An empty string tells getResults to run no query.
					return "";
				}
			}
		}
		if (filters.size() > 0) {
			// Historized Filters disturb the where clause ==> must be applied at last
			DatamartFilter filter = filters.get(filters.size() - 1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				// Swaps the last dotted segment of the name, e.g. "Measurement.id" becomes
				// "Measurement.HIST_CURRENT".
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
			}
		}

		if(log.isDebugEnabled())
			log.debug("Measurement:{}", filteredStatement);
		
		
		// "Measurement.id" gives "Measurement"; a name such as "Foo_bar.id" would give "Foo". The
		// user filter for the primary entity is added last.
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}
		filteredStatement = addUserFilter(filteredStatement, entity);

		return filteredStatement;
	}

	public DerivedCellSet getResults() {
		return getResults(false,null,null);
	}
	
	/**
	 * Returns null when there is no connection, the filtered query is empty, the result set is
	 * closed or a SQLException occurs; the connection is closed on every path.
	 */
	public DerivedCellSet getResults(boolean limited, @SuppressWarnings("rawtypes") Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		String query;
		connect();
		if (connection != null) {

			query = applyFilters();

			if (query.length() > 0) {
				try {
					if(log.isDebugEnabled())
						log.debug("statement:{} limited:{}",query,limited);
					// A scrollable, read-only result set is requested for SqlCellSet to read.
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
					if (limited) {
						// In limited mode at most 500 rows are requested.
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper,
								operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),false);
						moreToLoad = false;
						// Exactly 500 fetched rows in limited mode is taken to mean more rows may
						// exist; fewer sets moreToLoad back to false.
						if (limited && (cellSet.getFetchedRows() == 500L)) {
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

	/**
	 * Needs the persistence and metadata services bound through DatamartsServiceBinder; it fills
	 * the filter lists, then expects a non-null result from a limited query.
	 */
	@Test
	public void TestMeasurement() {
		renderFilters();
		Assert.assertNotNull(getResults(true,null,null));
	}
}
