/*
 * Reads the MEASURE table (name, unit, limits and id) as a datamart and supplies the column
 * metadata that SqlCellSet needs to build a cell set. The maps for axes, aliases, ids, primary
 * keys and types all key on the column aliases or entity attribute names used in the select
 * statement. renderFilters opens a connection, runs each value-list filter's SQL to fill its
 * selectable items, then disconnects. getResults connects, asks applyFilters to splice filter and
 * user-filter conditions into the base statement, runs it (capped at 500 rows when limited), wraps
 * the rows in a DerivedCellSet and disconnects. The connection, user, resultAttributes and
 * moreToLoad fields are shared across these calls.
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

/**
 * Connection handling, filter rendering and SQL building all live here, while the shared datamart
 * behaviour comes from AEntityDatamart.
 */
public class MeasureDatamart extends AEntityDatamart{

	/**
	 * Logger named "datamarts" receives SQL errors and the filtered statements at debug level.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts");

	/**
	 * Set through setUser. When it is null, addUserFilter leaves SQL unchanged and renderFilters
	 * shows dates with toString instead of a locale format.
	 */
	private IUser user;
	
	private IDSLMetadataService dslMetadataService;

	// stores filter attribute properties
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	// data retrieval statement
	private String statement = "select Measure.MEASURE_NAME as \"measureName\",Measure.UNIT as \"unit\",Measure.LIMITS as \"limits\",Measure.id as \"__Measure__ID__\" from MEASURE Measure";

	// data model binding
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.it.model.dtos.MeasureDto","id",IDataMart.EType.NONE,"__Measure__ID__")
;

	// JDBC connection
	private Connection connection = null;

	// tupel axes
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Axis 0 lists every select alias in statement order, including the hidden id alias,
			// so the cell set can map result columns onto the axis.
			put(0, new ArrayList<String>() {
				{
					add("measureName");
					add("unit");
					add("limits");
					add("__Measure__ID__");
				}
			});
		}
	};

	// alias names by attribute name
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			// Maps display aliases to fully qualified entity attributes. The id alias has no entry
			// here.
			put("measureName", "net.pelnono.app.it.model.entities.Measure.measureName");
			put("unit", "net.pelnono.app.it.model.entities.Measure.unit");
			put("limits", "net.pelnono.app.it.model.entities.Measure.limits");
		}
	};

	// hidden attributes
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	// used for pivot table operations
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// The keys here decide which primary lists contains() searches. Only the id alias is
			// registered.
			put("__Measure__ID__", IDataMart.EType.STRING);
		}
	};
	
	// used for detecting primary key numbers
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			// Links the id alias to the "id" attribute of the Measure entity, so its collected
			// keys can be queried through getPrimaryListKeys and contains.
			put("__Measure__ID__",new DatamartPrimary("__Measure__ID__", "id", "net.pelnono.app.it.model.entities.Measure", false));
		}
	};
	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}

	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	/**
	 * defines allowed operations for a cellset.
	 * 
	 * @return the axes map
	 */
	@Override
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	/**
	 * returns alias names of attributes.
	 * 
	 * @return the alias map
	 */
	@Override
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	/**
	 * defines which attributes will not be displayed in a browser.
	 * 
	 * @return the hidden map
	 */
	@Override
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	/** 
	 * 
	 * aggregation propertiers 
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		}
	};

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

	/**
	 * Returns the API name of the datamart. e.g. vehicles
	 * @return
	 */
	@Override
	public String getName() {
		return "Measure";
	}

	@Override
	public List<Object> getPrimaryListKeys(String columnId){
		// Columns without a primary entry get a new empty list instead of null, so "measureName"
		// yields an empty list.
		if (primaryList.get(columnId)!=null){
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}
	
	@Override
	public boolean contains(Object key) {
		// Searches only the columns named in idMap and skips any primary whose key list is null.
		// It returns true on the first list holding the key.
		for (String primaryKeyName : idMap.keySet()){
			if (primaryList.get(primaryKeyName)!=null){
				if (primaryList.get(primaryKeyName).getKeys()!= null){
					if (primaryList
							.get(primaryKeyName).getKeys().contains(key)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	// Adds the columnames that should be used as filter values.
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				// The single filter is BY_ID on Measure.id, so renderFilters skips it and
				// applyFilters inserts its condition into the where clause.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"Measure.id", 
						"Measure.id", "", false));
			}
		};
	}

	/**
	 * Need to be overridden when the filtered values can not be dropped in the entity root.
	 * @return
	 */
	public String getPrimaryFilterId() {
		// applyFilters splits this at the dot to get the entity name "Measure" for the final user
		// filter.
		return "Measure.id";
	}

	/**
	 * Method will be invoked to clean caches. Should be overridden in derived classes.
	 */
	@Override
	public void clearCache() {
	}
	
	@Override
	public String getResultAttribute(String attributeName){
		// Returns null for any attribute name not present in resultAttributes, the same map that
		// getResults hands to SqlCellSet.
		return this.resultAttributes.get(attributeName);
	}
	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}
	/**
	 * Keys join the entity name and attribute name with a dot. renderFilters looks them up to
	 * decide whether a string filter value needs translation.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("Measure.measureName", IDataMart.EType.STRING);
			put("Measure.unit", IDataMart.EType.STRING);
			put("Measure.limits", IDataMart.EType.DOUBLE);
		}
	};
	private Map<String,String> resultAttributes = new LinkedHashMap<String, String>();
	
	/**
	 * Changed only by getResults and reported by isMoreToLoad.
	 */
	private boolean moreToLoad = false;
	/**
	 * gets the persistence unit to be used for the datamart
	 * override can be defined a different persistence unit
	 */
	public String getPersistenceUnit(){
		// connect passes this name to the persistence service to obtain the JDBC connection.
		return "businessdata";
	}
	@Override
	public Connection connect() {
		// Opens lazily and reuses an existing connection. On SQLException the error is logged and
		// the field stays null, which is why callers test the field before using it.
		if (this.connection == null) {
			Connection connection;
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
				this.connection = connection;
			} catch (SQLException e) {
				log.error("{}",e);
			}
		}
		return connection;
	}

	@Override
	public void disconnect() {
		// Clearing the field after close makes the next connect open a fresh connection. If close
		// throws, the old reference is kept.
		if (this.connection != null) {
			try {
				this.connection.close();
				this.connection = null;
			} catch (SQLException e) {
				log.error("{}",e);
			}
		}
	}

	/** 
	 * indicator for loading or requesting more data
	 */
	@Override
	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	public String insertCondition(String filteredStatement, String condition) {
		// Splices the condition in before the first lowercase "order by", cutting at index - 1 to
		// keep the preceding space after the condition. Example: "... from T order by a" with "
		// where x" gives "... from T where x order by a". Without an "order by", the condition is
		// appended.
		int index = filteredStatement.indexOf("order by");
	
		if (index > -1){
			return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
		}
		return filteredStatement + condition;
	}

	public String insertHistCondition(String filteredStatement, String condition) {
		// When both a where clause and an order by exist, the old condition is bracketed and
		// joined with "and". Example: "select * from T where a=1 order by b" with "c" gives
		// "select * from T where (a=1 ) and c order by b". A match at index 0 counts as absent.
		int indexAfterWhere =  filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		String oldCondition = "";
		if (indexAfterWhere > 0){
			indexAfterWhere = indexAfterWhere + "where ".length();
			if (indexOrderBy > 0){
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexOrderBy) + ") and ";
				return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexOrderBy - 1);
			} else {
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length() - 1) + ") and ";
				return filteredStatement + oldCondition  + condition;
			}
		} else {
			if (indexOrderBy > 0){
				oldCondition = "where ";
				return filteredStatement.substring(0, indexOrderBy - 1) + oldCondition + condition + filteredStatement.substring(indexOrderBy - 1);
			} else {
				oldCondition = "where ";
				return filteredStatement + oldCondition  + condition;
			}
		}
	}
	
	/**
	 * If required add the user filter conditions
	 */
	public String addUserFilter(String sql, String entity){
		// Uses the entity name itself as the alias in the generated condition.
		return addUserFilter(sql, entity, entity);
	}
	/**
	 * Wraps the value in single quotes and doubles embedded quotes, so O'Neil becomes 'O''Neil'.
	 * String.valueOf turns null into the text null.
	 */
	private static String quoteLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	public String addUserFilter(String sql, String entity, String entityAlias){
		String condition = "";
		String retSql = sql;
		// Without a user, or when the user has no filter, the SQL is returned unchanged.
		if (user == null || user.getUserFilter() == null){
			return retSql;
		}
		// The in-filter map takes precedence. The not-filter map is consulted only when the
		// in-filter map is null.
		if (user.getUserFilter().getInFilterMap() != null){
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()){
				// Filter keys are matched by whole entity name, so a key of "Measurement" does not
				// apply to "Measure".
				if (("." + uf.getKey() + ".").contains("." + entity + ".")){
					// Values from every matching key go into one comma list. Example: values 1 and
					// 2 give the condition " (Measure.id in ('1','2')) ".
					for (String entry : uf.getValue()){
						if (!idList.equals("")){
							idList = idList + ",";
						}
						idList = idList + quoteLiteral(entry);
					}
				}
			}
			// If no key matched, the condition stays empty and the SQL is returned as received.
			if (!idList.equals("")){
				condition = new StringBuilder(" (").append(entityAlias).append(".id in (").append(idList).append(")) ").toString();
			}
		} else 	if (user.getUserFilter().getNotFilterMap() != null){
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()){
				if (("." + uf.getKey() + ".").contains("." + entity + ".")){
					for (String entry : uf.getValue()){
						if (!idList.equals("")){
							idList = idList + ",";
						}
						idList = idList + quoteLiteral(entry);
					}
				}
			}
			if (!idList.equals("")){
				condition = new StringBuilder(" (").append(entityAlias).append(".id not in (").append(idList).append(")) ").toString();
			}
		}
		// Skipping a condition that is already present lets applyFilters call this once per filter
		// and again at the end without repeating it. " and " is used when a lowercase " where "
		// already exists, otherwise " where ".
		if (condition != "" && retSql.contains(condition) == false){
			if (retSql.toLowerCase().contains(" where ")){
				retSql = insertCondition(retSql, new StringBuilder(" and ").append(condition).toString());
			} else {
				retSql = insertCondition(retSql, new StringBuilder(" where ").append(condition).toString());
			}
		}
		return retSql;
	}
	
	/**
	 * Runs all the filter related activities
	 * Iterates over all provided filters updates the according integrated translated value
	 * If filter relevant values are changes these changes are reflected in the current results
	 */
	@Override
	public void renderFilters() {
		// If connect fails, no filter is filled, but disconnect still runs.
		try {
			connect();
			if (this.connection != null){
				for(DatamartFilter filter : getFilters()){
					// ID, history and range filters get no value list. Their conditions come from
					// the filter objects in applyFilters.
					if(DatamartFilter.FilterType.BY_ID != filter.getType() && 
							DatamartFilter.FilterType.BY_HISTUUID != filter.getType() && 
							DatamartFilter.FilterType.BETWEEN != filter.getType() && 
							DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()){
						// Rewrites the filter's own SQL in place so its value list respects the
						// user's id restrictions. The duplicate check in addUserFilter keeps
						// repeated calls stable.
						filter.setSql(addUserFilter(filter.getSql(),filter.getEntityName()));
						try(ResultSet rs = this.connection.createStatement().executeQuery(getVendorSql(filter))){
							if(rs != null){
								while (rs.next()){
									// Only the first column is read. Its JDBC type chooses how the
									// display text and the value are formed.
									int type = rs.getMetaData().getColumnType(1);
									switch (type) {
										case Types.CHAR:
										case Types.NCHAR:
										case Types.VARCHAR:
										case Types.NVARCHAR:
										case Types.LONGVARCHAR:
											String displayString = rs.getString(1);
											// The filter name must contain at least one dot,
											// because the entity part and the lowercased attribute
											// part form the typesMap key. Enum-typed values are
											// translated into the user's locale.
											String[] split = filter.getName().split("\\.");
											String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
											if (typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum<?>){
												displayString = DatamartsServiceBinder.getDSLMetadataService().translate(
														user.getLocale().toLanguageTag(),
														displayString);
											}
											filter.addItem(displayString, rs.getString(1), true);
											break;
										case Types.BIGINT:
										case Types.INTEGER:
											filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
											break;
										case Types.FLOAT:
											filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
											break;
										case Types.DOUBLE:
										case Types.NUMERIC:
											filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
											break;
										case Types.DECIMAL:
											BigDecimal bigDecimal = rs.getBigDecimal(1);
											// Null decimals are skipped. toPlainString avoids
											// exponent notation, so 1E+3 becomes "1000".
											if(bigDecimal != null){
												filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
											}
											break;
										case Types.DATE:
											Date date = rs.getDate(1);
											if(date != null){
												// The value is always a vendor SQL date literal.
												// Only the display text depends on whether a user is
												// set.
												if (user == null){
													filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
												}else
													filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
											}
											break;
										case Types.TIMESTAMP:
											Timestamp timestamp = rs.getTimestamp(1);
											if(timestamp != null){
												// Timestamps follow the same rule as dates, with a
												// vendor timestamp literal as the value.
												if (user == null){
													filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
												}else
													filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
											}
											break;
									}
								}
							}
						}catch (SQLException e1) {
							// A failing filter query is logged, and the loop continues with the
							// remaining filters.
							log.error("{}", e1);
						}
					}
				}
			}
			disconnect();
		}finally{

		}
	}

	/**
	 * The main execution point.
	 * Here filters are applied to the SQL related Where condition.
	 * In case of other filters (not id fields) they must be handled in renderFilters.
	 */
	@Override
	public String applyFilters() {
		// Starting from the base statement on every call keeps conditions from piling up across
		// calls.
		String filteredStatement = statement;
		// Filter conditions are computed before any of them is read below.
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		for(DatamartFilter filter : filters){
			// The user filter is applied for each filter's entity and alias before that filter's
			// own condition.
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if(DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType()){
				if (filter.getCondition() != null) {
					// With no where clause yet, a condition already containing "where " is
					// inserted as is, otherwise it gets " where ". Example: "Measure.id in (5)"
					// yields "... from MEASURE Measure where Measure.id in (5)".
					if (filteredStatement.toLowerCase().contains(" where ") == false) {
						if ((new StringBuilder(" ").append(filter.getCondition()).toString()).toLowerCase().contains("where ")){
							filteredStatement = insertCondition(filteredStatement, new StringBuilder(" ").append(filter.getCondition()).toString());
						} else {
							filteredStatement = insertCondition(filteredStatement, new StringBuilder(" where ").append(filter.getCondition()).toString());
						}
					} else {
						// Once a where clause exists, conditions starting with "and" or "or" keep
						// their own connective, and any other condition is joined with " and ".
						if (filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or ")) {
							filteredStatement = insertCondition(filteredStatement, filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement, new StringBuilder(" and ").append(filter.getCondition()).toString());							
						}
					}
				}
			}else if(filter.getCondition() != null){
				// Other filter types substitute their condition for their decorated name wherever
				// it occurs in the statement.
				filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
			}else{
				log.debug("condition was null in Measure:{}",filteredStatement);
				// A non-ID filter without a condition yields an empty query. getResults then runs
				// nothing and returns null.
				return "";			
			}
		}
		
		if (filters.size() > 0){
			// Only the last filter is checked for a history type. Its alias swaps the last name
			// segment for ".HIST_CURRENT", so "Measure.id" becomes "Measure.HIST_CURRENT".
			DatamartFilter filter = filters.get(filters.size() - 1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()){
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = this.insertHistCondition(filteredStatement, new StringBuilder("(").append(filter.getHistCondition(CurrentAlias)).append(")").toString());	
			}
		}
		log.debug(new StringBuilder("Measure:").append(filteredStatement).toString());
		{
			// Derives the entity from the primary filter id and keeps only the part before an
			// underscore, so "Measure_1" gives "Measure".
			String entity = getPrimaryFilterId().split("\\.")[0];
			if (entity.contains("_")){
				entity = entity.split("\\_")[0];
			}
			filteredStatement = addUserFilter(filteredStatement, entity);
		}
		return filteredStatement;
	}

	/**
	 * Returns the result based on applied filters. Applied filters must be
	 * user resolved.
	 * 
	 * @return the results
	 */
	public DerivedCellSet getResults() {
		// Runs unlimited and with no operative DTOs.
		return getResults(false, null, null);
	}

	/**
	 * Returns the result based on filters.
	 * If limited, at most 500 rows are fetched.
	 * @return the results
	 */
	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if(this.connection != null){
			String  query =  applyFilters();
			// An empty string from applyFilters means no query is run.
			if(query.length() > 0){
				try {
					log.debug("statement:{} limited:{}", query, limited);
					// A forward-only, read-only statement fits a single pass over the rows.
					Statement stmt = this.connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
					if (limited){
						// Limited mode caps both the row count and the fetch size at 500.
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if(!rs.isClosed()){
						 metaData = rs.getMetaData();
						 cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
						 // Reset before each check, so a later unlimited call clears an earlier
						 // true. A limited result of exactly 500 rows reports more to load, even
						 // if the table has no more rows.
						 moreToLoad = false;
						 if ((limited) && (cellSet.getFetchedRows() == 500) ){
							 moreToLoad = true;
						 }
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
		}
		// The connection is closed after the cell set has been built from the result set.
		disconnect();
		// Returns null when there is no connection, an empty query, a closed result set or an SQL
		// error.
		return cellSet != null ? new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user) : null;
	}
	
	@Test
	public void TestMeasure() {
		// Fills the filters first and then expects a non-null limited result. This needs a working
		// persistence service to supply the connection.
		this.renderFilters();
		Assert.assertNotNull(this.getResults(true, null, null));
	}
}
