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
 * Class 'supplier' datamart:
 *
 */
public class SupplierDatamart extends AEntityDatamart {

	/** The log. */
	private static Logger log = LoggerFactory.getLogger("datamarts");
	
	/** The user. */
	private IUser user;
	
	/** The dsl metadata service. */
	private IDSLMetadataService dslMetadataService;
	
	/** The date filter properties. */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	
	/** The statement. */
	private String statement = "select Supplier.SUPPLIER as \"supplier\",Supplier.id as \"__Supplier__ID__\" from SUPPLIER Supplier";
	
	/** The datamart dto mapper. */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.it.model.dtos.SupplierDto", "id", IDataMart.EType.NONE, "__Supplier__ID__");
	
	/** The connection. */
	private Connection connection = null;
	
	/** The axis map. */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{
		// Axis 0 lists the select aliases of the statement in column order.
		put(0, new ArrayList<String>() {{ add("supplier");add("__Supplier__ID__");
	 }});
	 }};
	 
	 /** The alias map. */
	 private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{
		 put("supplier", "net.pelnono.app.it.model.entities.Supplier.supplier");
	 }};
	 
	 /** The hidden map. */
	 private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {{
		 
	 }};
	 
	 /** The id map. */
	 private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {{
		// The key must equal the id column alias in the statement.
		put("__Supplier__ID__", IDataMart.EType.STRING);
	 }};
	 
	 /** The primary list. */
	 private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
		put("__Supplier__ID__", new DatamartPrimary("__Supplier__ID__", "id", "net.pelnono.app.it.model.entities.Supplier", false));
	}};
	
	/**
	 * Gets the id map.
	 *
	 * @return the id map
	 */
	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}
	
	/**
	 * Gets the primary list.
	 *
	 * @return the primary list
	 */
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}
	
	/**
	 * Gets the axis map.
	 *
	 * @return the axis map
	 */
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}
	
	/**
	 * Gets the alias map.
	 *
	 * @return the alias map
	 */
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}
	
	/**
	 * Gets the hidden map.
	 *
	 * @return the hidden map
	 */
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}
	
	/** The types map. */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {{
		// Keys use "Entity.attribute" with a lowercase attribute, the form renderFilters builds.
		put("Supplier.supplier", IDataMart.EType.STRING);
	 }};
	
	/** The types prop. */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{
	 }};
	 
	 /**
 	 * Gets the types prop.
 	 *
 	 * @return the types prop
 	 */
	 public Map<String, String> getTypesProp() {
		 return typesProp;
	 }
	
	/** The result attributes. */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	
	/**
	 * Gets the user.
	 *
	 * @return the user
	 */
	public IUser getUser() {
		return user;
	}

	/**
	 * Sets the user.
	 *
	 * @param user
	 *            the user to set
	 */
	public  void setUser(IUser user) {
		this.user = user;
	}

	/**
	 * Gets the name. used to register the datamart in declarative services
	 *
	 * @return the name
	 */
	public String getName() {
		return "Supplier";
	}
	
	/**
	 * Gets the primary list keys.
	 *
	 * @param columnId the column id
	 * @return the primary list keys
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		// An unknown column yields a new empty list rather than null.
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		else {
			ArrayList<Object> l = new ArrayList<>();
			return l;
		}
	}
	
	/**
	 * Contains.
	 *
	 * @param key the key
	 * @return true, if successful
	 */
	public boolean contains(Object key) {
		// True only when some id column's primary entry holds the key. idMap and primaryList must
		// share key names.
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null && primaryList.get(primaryKeyName).getKeys().contains(key))
				return true;
		}
		return false;
	}
	
	/**
	 * Initialize filter map.
	 *
	 * @return the array list
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// The single filter is by id. renderFilters skips it, and applyFilters appends it as a
		// where/and condition.
		return new ArrayList<DatamartFilter>() {
			{add( new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
					DatamartFilter.FilterType.BY_ID,
					"Supplier.id",
					"Supplier.id", "", false)
			);}};
			}
	
	/**
	 * Gets the primary filter id.
	 *
	 * @return the primary filter id
	 */
	public String getPrimaryFilterId() {
		return "Supplier.id";
	}
	
	/**
	 * Clear cache.
	 */
	public void clearCache() {

	}
	
	/**
	 * Gets the result attribute.
	 *
	 * @param attributeName the attribute name
	 * @return the result attribute
	 */
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	/**
	 * Gets the types map.
	 *
	 * @return the types map
	 */
	public Map<String, IDataMart.EType> getTypesMap() {
		return this.typesMap;
	}
	
	/**
	 * Gets the persistence unit.
	 *
	 * @return the persistence unit
	 */
	public String getPersistenceUnit() {
		return "businessdata";
	}
	
	/**
	 * More to Load.
	 */
	private boolean moreToLoad = false;

	/**
	 * Opens the connection to the persistence unit, if not already open.
	 *
	 * @return the connection
	 */
	@Override
	public Connection connect() {
		// Opened lazily, once per open cycle. On failure the error is logged and null is returned,
		// which callers check.
		if (this.connection == null) {
			try {
				this.connection = DatamartsServiceBinder.getPersistenceService()
						.getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
			} 
		}
		return this.connection;
	}
	
	/**
	 * Closes the connection, if open.
	 */
	public void disconnect() {
		if (this.connection != null) { 
			try { 
				this.connection.close();
				// The field is cleared only after a successful close.
				this.connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
				} 
			} 
		}
	
	/**
	 * More to load.
	 *
	 * @return true, if successful
	 */
	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * Inserts the condition before the order by clause or appends it.
	 *
	 * @param filteredStatement the filtered statement
	 * @param condition the condition
	 * @return the string
	 */
	public String insertCondition(String filteredStatement, String condition) {
		// Only lowercase "order by" is matched. The condition goes before the space in front of
		// it: "select x from T order by y" plus " where a=1" gives "select x from T where a=1
		// order by y".
		int index = filteredStatement.indexOf("order by");
		if (index > -1)
			filteredStatement = filteredStatement.substring(0, index-1) +
				condition + filteredStatement.substring(index-1);
		else
			filteredStatement += condition;
		return filteredStatement;
	}
	
	/**
	 * Inserts the history condition into the where clause.
	 *
	 * @param filteredStatement the filtered statement
	 * @param condition the condition
	 * @return the string
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		// Both lookups are case-sensitive, so only lowercase "where " and "order by" are found; an
		// index of 0 counts as absent.
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		String oldCondition = "";
		if (indexAfterWhere > 0 ) {
			indexAfterWhere += "where ".length();
			if (indexOrderBy > 0) {
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexOrderBy) + ") and ";
				filteredStatement = filteredStatement.substring(0, indexAfterWhere) +
						oldCondition + condition + filteredStatement.substring(indexOrderBy-1);
			}
			else {
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length()-1) + ") and ";
				filteredStatement = filteredStatement + oldCondition + condition;
			}
		}
		else if (indexOrderBy > 0) {
			oldCondition = "where ";
			filteredStatement = filteredStatement.substring(0, indexOrderBy-1) +
					oldCondition + condition + filteredStatement.substring(indexOrderBy-1);
		}
		else {
			oldCondition = "where ";
			filteredStatement = filteredStatement + oldCondition + condition;
		}
		return filteredStatement;
	}
	
	
	/**
	 * Adds the user filter condition for the entity.
	 *
	 * @param sql the sql
	 * @param entity the entity
	 * @return the string
	 */
	public String addUserFilter (String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}
	
	/**
	 * Adds the user filter condition for the entity, using the given alias.
	 *
	 * @param sql the sql
	 * @param entity the entity
	 * @param entityAlias the entity alias
	 * @return the string
	 */
	public String addUserFilter (String sql, String entity, String entityAlias) {
		String condition = "";
		String the_sql = sql;
		// Without a user or a user filter the statement is returned unchanged.
		if (user == null || user.getUserFilter() == null)
			return the_sql;
		if (user.getUserFilter().getInFilterMap() != null) {
			String idList = "";
			// A key matches when it names the entity, not when a longer entity name contains it.
			for(Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
					// generate id list: list of '...','...',..
					for (String entry : uf.getValue()) {
						if (!idList.equals(""))
							idList += ",";
						// Each id is single-quoted and comma-joined: ids a and b give ('a','b')
						// and the condition " (Supplier.id in ('a','b')) ".
						idList += "'" + entry + "'";
					}
				}
			}
			if (!idList.equals(""))
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
		}
		else if (user.getUserFilter().getNotFilterMap() != null) {
			String idList = "";
			for(Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					// generate id list: list of '...','...',..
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
		// Skipped when the same condition text is already in the statement, so the per-filter
		// calls and the final call in applyFilters add it only once.
		if (condition != "" && !the_sql.contains(condition)) {
			// insert condition into sql statement, if not already existing
			if (the_sql.toLowerCase().contains(" where "))
				the_sql = insertCondition(the_sql, " and " + condition);
			else
				the_sql = insertCondition(the_sql, " where " + condition);
		}
		return the_sql;
	}
	
	/**
	 * this method should render the filter lists (fill them from their own persistence source)
	 * it uses filter.addItem(NAME), filter.addItem(ID, NAME, SELECTED)
	 */
	public void renderFilters() {
	
	connect();
	if(this.connection != null) {	
		for (DatamartFilter filter :  getFilters()) {
			// Id, history and range filters get no item list from the database.
			if (DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType() 
					&& DatamartFilter.FilterType.BETWEEN != filter.getType() && DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()) {
				// first of all, add user filter condition to filter statement
				filter.setSql(addUserFilter(filter.getSql(), filter.getEntityName()));
									
					try (ResultSet rs = this.connection.createStatement().executeQuery(getVendorSql(filter));) {
							if (rs != null)
								while (rs.next()) {
									// Only the first column is used. Its JDBC type decides how the
									// item is formatted.
									int type = rs.getMetaData().getColumnType(1);
									switch(type) {
									case Types.CHAR:
									case Types.LONGVARCHAR:
									case Types.VARCHAR:
									case Types.NCHAR:
									case Types.NVARCHAR:
										String displayString = rs.getString(1);
										// The filter name needs at least two dot-separated parts.
										// "Supplier.SUPPLIER" gives the key "Supplier.supplier",
										// the form used in typesMap.
										String[] split = filter.getName().split("\\.") ;
							        	String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
							        	if (typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum<?>) 
							        		displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
							        	// Only string items are added as selected.
							        	filter.addItem(displayString, rs.getString(1), true);  
							        	break;
									case Types.INTEGER:
									case Types.BIGINT:
										filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);	
										break;
									case Types.NUMERIC:
									case Types.DOUBLE:
										filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);				
										break;
									case Types.FLOAT:
										filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
										break;
									case Types.DATE:
										Date date = rs.getDate(1);
										if (date != null) {
											// filter name items only used to display info on the button, the items per se are not used here
											if (user == null) 
												filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
											else filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), 
												vendorConvertToDateSQL(date), false);
										}
										break;
									case Types.TIMESTAMP:
										Timestamp timestamp = rs.getTimestamp(1);
										if (timestamp != null) {
											if (user == null)
												filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
											else filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), 
												vendorConvertToTimestampSQL(timestamp), false);
										}
										break;
									case Types.DECIMAL:
										// toPlainString avoids exponent notation, so 1E+3 shows as
										// "1000".
										BigDecimal bigDecimal = rs.getBigDecimal(1);
										if (bigDecimal != null)
									    	filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
										break;
									default:
										break;
									}
								}
							} catch (SQLException e) { 
								// The try sits inside the loop, so one failing filter is logged
								// and the rest are still filled.
								log.error("{}", e);
							} 
				}
		}
	}
	disconnect();
}
		
	/**
	 * Builds the SQL string with the filters applied. This statement and the primary filter id
	 * are used in "getResults" to get the result set.
	 *
	 * @return the string
	 */
	public String applyFilters() {
		String filteredStatement = statement;
		
		// Conditions must be computed before the filters are read, or getCondition may still be
		// null.
		computeConditions(); 
		ArrayList<DatamartFilter> filters = this.getFilters(); 
		for (DatamartFilter filter : filters ) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if (DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType()) {
				if (filter.getCondition() != null) {
					// The filter's decorated name is a placeholder in the statement and is
					// replaced textually by its condition.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				}
				else {
					// An unresolved condition aborts the whole query. The empty string makes
					// getResults skip execution and return null.
					log.debug("condition was null in Supplier:{}", filteredStatement);
					return "";
				}
		 }
		 else {
			 if (filter.getCondition() != null) {
				 if (! filteredStatement.toLowerCase().contains(" where ")) {
					 if ((" " + filter.getCondition()).toLowerCase().contains("where "))
						 filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition() );
					 else
						 filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition() );
				 }
				 else {
					 // Conditions that already start with "and " or "or " are appended unchanged.
					 // Any other condition gets " and " in front.
					 if (filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or "))
						 filteredStatement = insertCondition(filteredStatement, filter.getCondition());
					 else
						 filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition()); 
				 }
			 }
		 }
		 } 
		// Only the last filter is checked for a history condition.
		if (filters.size() > 0) {
			DatamartFilter filter = filters.get(filters.size()-1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				// Example: the name "Supplier.id" gives the alias "Supplier.HIST_CURRENT".
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
			}
		}
		log.debug("Supplier:"+filteredStatement);
		// Example: "Supplier.id" gives "Supplier", and a prefix such as "Supplier_2" is cut to
		// "Supplier". That name also serves as the alias.
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_"))
			entity = entity.split("\\_")[0];
		filteredStatement = addUserFilter(filteredStatement, entity);
		return filteredStatement;
		}

	/**
	 * Gets the results.
	 *
	 * @return the results
	 */
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
	
	/**
	 * Gets the results.
	 *
	 * @param limited the limited
	 * @param operativeDtoClass the operative dto class
	 * @param operativeDtos the operative dtos
	 * @return the results
	 */
	public DerivedCellSet getResults(boolean limited,  Class operativeDtoClass, List<IDto> operativeDtos) { 

	// if  filtered results should be shown, just call the "ApplyFilter()" method above and execute the resulting SQL-Query
	SqlCellSet cellSet = null;
	ResultSetMetaData metaData= null;
	connect();
	if (this.connection != null) {
		String query = applyFilters();
		if (query.length() > 0) {
			try { 
				log.debug("statement:{} limited:{}", query, limited);
				  Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
	        		  if (limited) {
	        			  // The row cap and the fetch size apply only to limited calls. The
	        			  // moreToLoad check below relies on the same 500.
	        			  stmt.setMaxRows(500);
	        			  stmt.setFetchSize(500);
	        		  }	        			  
				  ResultSet rs = stmt.executeQuery(query);				 
				  // newly created resultset not yet to be closed, will happen outside
				  if (!rs.isClosed()) {
					  metaData = rs.getMetaData();
					  cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(),
							datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
			        // Reset on each call so that a previous limited load does not leak into this
			        // one.
			        moreToLoad = false;
			        // A result of exactly 500 rows also sets moreToLoad, even when no further row
			        // exists.
			        if (limited && cellSet.getFetchedRows() == 500)
			        	moreToLoad = true;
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
	 * Test supplier.
	 */
	@Test
	public void TestSupplier() {
		renderFilters();
		// Needs the persistence unit "businessdata" to be reachable. It fetches at most 500 rows.
		Assert.assertNotNull(getResults(true, null, null));
	}
}
