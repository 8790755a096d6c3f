/*
 * Serves a tabular datamart of persons joined to their company, read from the "oracle" persistence
 * unit through plain JDBC. A fixed SQL select carries placeholders for a birthdate range and an
 * anotherDate comparison. applyFilters swaps those for each filter's condition and adds ID and
 * per-user restrictions, then getResults runs the result and wraps the rows in a DerivedCellSet.
 * renderFilters should run first: it fills the selectable values of SQL-backed filters by querying
 * the database. Both methods open the connection lazily through connect and close it through
 * disconnect at the end.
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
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

/**
 * Datamart bound to the OraclePerson entity; the maps below describe the columns of the fixed
 * select and are handed to the cell set that getResults builds.
 */
@SuppressWarnings("all")
public class OraclePersonDatamart extends AEntityDatamart  {

	/**
	 * The logger name is the class name prefixed with "datamarts.", so its level can be set under
	 * that category.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts."+OraclePersonDatamart.class.getName());  
	
	/**
	 * Set through setUser; it drives the per-user id restrictions, the locale used to format date
	 * filter items, and the cell set; when null the user filters are skipped.
	 */
	private IUser user;

	@SuppressWarnings("unused")
	private IDSLMetadataService dslMetadataService;

	@SuppressWarnings("unused")
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	
	/**
	 * Base query before filtering: its where clause holds two decorated filter names that
	 * applyFilters replaces with the filters' conditions, and the two trailing ID columns feed
	 * idMap and primaryList.
	 */
	private String statement = "select OracleCompany_company.CNAME as \"companyName\",OraclePerson.LAST_NAME as \"lastName\",OraclePerson.FIRST_NAME as \"firstName\",OraclePerson.BIRTHDATE as \"birthdate\",OraclePerson.ANOTHER_DATE as \"anotherDate\",OracleCompany_company.ID as \"__OracleCompany_company__ID__\",OraclePerson.ID as \"__OraclePerson__ID__\" from ORACLE_PERSON OraclePerson  left join ORACLE_COMPANY OracleCompany_company on /*createJoin many2one */ (OracleCompany_company.id=OraclePerson.COMPANY_ID /*2*/)  where (#OraclePerson.BIRTHDATE# and OraclePerson.ANOTHER_DATE >= #OraclePerson.ANOTHER_DATE#)";

	/**
	 * Links DTO classes to the hidden ID column aliases of the result; passed unchanged into the
	 * SqlCellSet.
	 */
	@SuppressWarnings("unused")
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
	    .add("net.pelnono.app.tester.model.dtos.BaseIDDto", "id", IDataMart.EType.INTEGER, "__BaseID__ID__")
	    .add("net.pelnono.app.tester.model.dtos.OracleCompanyDto", "id", IDataMart.EType.INTEGER, "__OracleCompany__ID__")
	    .add("net.pelnono.app.tester.model.dtos.BaseUUIDDto", "id", IDataMart.EType.NONE, "__BaseUUID__ID__")
	    .add("net.pelnono.app.tester.model.dtos.OraclePersonDto", "id", IDataMart.EType.NONE, "__OraclePerson__ID__");

	/**
	 * Cached JDBC connection: null until connect succeeds and reset to null by disconnect, so each
	 * render or result call reopens it.
	 */
	private Connection connection = null;
	
	/**
	 * Single axis 0 listing the column aliases in the same order as the select list, hidden ID
	 * columns last.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{
				put(0, new ArrayList<String>() {{add("companyName"); add("lastName"); add("firstName"); add("birthdate"); add("anotherDate"); add("__OracleCompany_company__ID__"); add("__OraclePerson__ID__"); }} );}};
				
	/**
	 * Maps each visible column alias to its fully qualified entity attribute; companyName points
	 * at the company's cname attribute.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{				
		put("lastName","net.pelnono.app.tester.model.entities.OraclePerson.lastName"); 
		put("firstName","net.pelnono.app.tester.model.entities.OraclePerson.firstName"); 
		put("birthdate","net.pelnono.app.tester.model.entities.OraclePerson.birthdate"); 
		put("anotherDate","net.pelnono.app.tester.model.entities.OraclePerson.anotherDate"); 
		put("companyName","net.pelnono.app.tester.model.entities.OracleCompany.cname"); 
   	}};
   	
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {{
   	}};
   	
   	/**
   	 * Hidden ID column aliases with their key types; contains walks this map's keys in insertion
   	 * order to find a primary list.
   	 */
   	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {{
		put("__BaseID_company__ID__",EType.INTEGER);			
		put("__OracleCompany_company__ID__",EType.INTEGER);			
		put("__BaseUUID__ID__",EType.STRING);			
		put("__OraclePerson__ID__",EType.STRING);		
   	}};
   	
	/**
	 * One DatamartPrimary per ID alias, looked up by getPrimaryListKeys and contains through the
	 * same keys as idMap.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
		put("__BaseID_company__ID__", new DatamartPrimary("__BaseID_company__ID__", "id", "net.pelnono.app.tester.model.entities.BaseID", false));
		put("__OracleCompany_company__ID__", new DatamartPrimary("__OracleCompany_company__ID__", "id", "net.pelnono.app.tester.model.entities.OracleCompany", false));
		put("__BaseUUID__ID__", new DatamartPrimary("__BaseUUID__ID__", "id", "net.pelnono.app.tester.model.entities.BaseUUID", false));
		put("__OraclePerson__ID__", new DatamartPrimary("__OraclePerson__ID__", "id", "net.pelnono.app.tester.model.entities.OraclePerson", false));
   	}};
   	
	/**
	 * Attribute types keyed by entity and attribute name; renderFilters consults it to decide
	 * whether a string filter value is translated.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {{
		put("OracleCompany.companyName",EType.STRING);			
		put("OraclePerson.lastName",EType.STRING);			
		put("OraclePerson.firstName",EType.STRING);			
		put("OraclePerson.birthdate",EType.DATE);			
		put("OraclePerson.anotherDate",EType.DATE);		
   	}};
   	
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{
		put("birthdate", "DAY");
	}};
	/**
	 * Passed into each SqlCellSet and read back by getResultAttribute.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();   	

	/**
	 * Set by getResults: true only after a limited fetch returned exactly 500 rows, telling
	 * callers more rows may exist.
	 */
	private boolean moreToLoad = false;
			
	public OraclePersonDatamart() {
	}

	
	@Override
	public Map<String, EType> getIdMap() {
		return idMap;
	}

	@Override
	public Map<String, DatamartPrimary> getPrimaryList() {
		return this.primaryList;
	}	
	@Override
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return this.axisMap;
	}	
	@Override
	public Map<String, String> getAliasMap() {
		return this.aliasMap;
	}	
	@Override
	public Map<String, AttributeVisibility> getHiddenMap() {
		return this.hiddenMap;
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
		return "OraclePerson";
	}
	
	/**
	 * Returns the key list of the primary entry for the given ID column, or a fresh empty list
	 * when the column has no entry, so callers never receive null for an unknown column.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId)!=null) {
			return primaryList.get(columnId).getKeys();
		} 
		ArrayList<Object> l = new ArrayList<Object>();		
		return l;
	}	
	
	/**
	 * True when any primary list registered under an idMap key holds the given key; lists that are
	 * missing or have null keys are skipped.
	 */
	@Override
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName)!=null && primaryList.get(primaryKeyName).getKeys()!=null) {
				if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
					return true;
				}
			}
		}
		return false;
	}
	  
	/**
	 * Builds six filters: a date range on BIRTHDATE, a single-select on ANOTHER_DATE whose choices
	 * come from a distinct-values query, and four ID filters, one per entity or join alias.
	 */
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// according to defined filters in datamart DSL the appropriate logic is added to the ArrayList 

		ArrayList<DatamartFilter> filterList = new ArrayList<DatamartFilter>() {{
			add(new DatamartFilter(DatamartFilter.MultipleType.NONE, DatamartFilter.FilterType.BETWEEN_DATE, dateFilterAttributeProperties.get("OraclePerson.BIRTHDATE"), "OraclePerson.BIRTHDATE", "", false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "OraclePerson.ANOTHER_DATE", 
					"select distinct OraclePerson.ANOTHER_DATE as \"anotherDate\" from ORACLE_PERSON OraclePerson  left join ORACLE_COMPANY OracleCompany_company on /*createJoin many2one */ (OracleCompany_company.id=OraclePerson.COMPANY_ID /*2*/)  order by 1", 
					false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "BaseID_company.id", "BaseID.id", "", false, false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "OracleCompany_company.id", "OracleCompany.id", "", false, false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "BaseUUID.id", "BaseUUID.id", "", false, false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "OraclePerson.id", "OraclePerson.id", "", false, false));
		}};	

		return filterList;
	}

	@Override
	public String getPrimaryFilterId() {
		return "OraclePerson.id";
	}
	
	public void clearCache() {
	}
	
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}
	
	@Override
	public Map<String, EType> getTypesMap() {
		return typesMap;
	}


	@Override
	public String getPersistenceUnit() {
		return "oracle";
	}

	/**
	 * Opens the connection only when none is cached; on SQLException the error is logged and null
	 * is returned, which callers treat as "no database" and skip their work.
	 */
	@Override
	public Connection connect() {
		if (connection==null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(this.getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
				return connection;
			}
		}
		return connection;
	}
	
	/**
	 * Closes and forgets the cached connection; a failing close is logged and the field keeps its
	 * old value.
	 */
	@Override
	public void disconnect() {
		if (connection !=null) {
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
	
	/**
	 * Inserts the condition before the space that precedes "order by" (or "group by" when both
	 * occur and it comes first), otherwise appends it. Example: "a where b order by 1" finds
	 * "order by" at 10, so substring(0, 9) "a where b" + " and c" + " order by 1" gives "a where b
	 * and c order by 1".
	 */
	@Override
	public String insertCondition(String filteredStatement, String condition) {
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
		if (indexOrderBy == 0) {
			index = indexGroupBy;
		} else if (indexGroupBy >0 && indexGroupBy < indexOrderBy) {
			index = indexGroupBy;
		}
		
		if (index > -1 ) {
			return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
		} else {
			return filteredStatement + condition;
		}
	}
	
	/**
	 * Adds a history condition while keeping the existing where body grouped. Example: "select a
	 * from t where x order by 1" becomes "select a from t where (x ) and C order by 1", because
	 * the text between "where " and "order by" is wrapped in parentheses and joined with "and".
	 */
	@Override
	public String insertHistCondition(String filteredStatement, String condition) {

		int indexAfterWhere = filteredStatement.indexOf("where ");
		
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;
		if (indexOrderBy == 0) {
			indexMin = indexGroupBy;
		} else if (indexGroupBy >0 && indexGroupBy < indexOrderBy) {
			indexMin = indexGroupBy;
		}
		
		String oldCondition = "";
		if (indexAfterWhere >0) {
			indexAfterWhere = indexAfterWhere + "where ".length();
			if (indexMin > 0) {
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexMin) + ") and ";
				return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin - 1);
			} else {
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length() -1) + ") and ";
				return filteredStatement + oldCondition + condition;
			}
		} else {
			if (indexMin > 0) {
				oldCondition = "where ";
				return filteredStatement.substring(0, indexMin - 1) + oldCondition + condition + filteredStatement.substring(indexMin - 1);
			} else {
				oldCondition = "where ";
				return filteredStatement + oldCondition + condition;
			}
		}
	}
	
	/**
	 * Short form where the entity name also serves as the SQL alias for the id column.
	 */
	@Override
	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}
	
	/**
	 * Wraps a value in single quotes and doubles any embedded quote, so O'Neil becomes 'O''Neil';
	 * a null value becomes the text 'null' through String.valueOf.
	 */
	private static String quoteLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}
	
	/**
	 * Restricts the query by the user's id lists. The in-filter map wins, and the not-filter map
	 * is read only when the in-filter map is null. A key applies when it contains the entity name
	 * as a substring. Without a user the SQL is returned unchanged.
	 */
	@Override
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;
		// Without a user or a user filter there is nothing to restrict.
		if (user == null || user.getUserFilter() == null) 
			return retSql;
		if (user.getUserFilter().getInFilterMap() != null) {
			String idList = "";
			for (Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				// Keys match by substring, so one entity name can pick up the ids of several keys;
				// their values are merged into one comma-separated list.
				if (uf.getKey().contains(entity)) {
					// found a filter for Entity...
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList = idList + ",";
						}
						idList = idList + quoteLiteral(entry);  
					}
				}
			}
			// Example: ids a and b with alias OraclePerson give " (OraclePerson.id in ('a','b'))
			// ".
			if (!idList.equals(""))
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
		} else if (user.getUserFilter().getNotFilterMap() != null) {
			String idList = "";
			for (Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					// found a filter for Entity...
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList = idList + ",";
						}
						idList = idList + quoteLiteral(entry);  
					}
				}
			}
			if (!idList.equals(""))
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
		}

		if (condition != "") {
			// Skipping an identical condition already in the SQL keeps repeated calls, such as
			// renderFilters running more than once on the same filter, from stacking duplicates.
			if (!retSql.contains(condition)) {
				// Chooses "and" or "where" by looking for " where " in any case; insertCondition
				// then places the text before any order by clause.
				if (retSql.toLowerCase().contains(" where ")) {
					retSql = insertCondition(retSql, " and " + condition );									
				} else { 
					retSql = insertCondition(retSql, " where " + condition );									
				}
			}
		}
		return retSql;
	}
	
	@Override
	public void renderFilters() {
		connect();
		if (this.connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			
			Iterator<DatamartFilter> filterIterator = filters.iterator();
			while (filterIterator.hasNext()) {
				DatamartFilter filter = filterIterator.next();
				
				if (DatamartFilter.FilterType.BY_ID != filter.getType() && 
					DatamartFilter.FilterType.BY_HISTUUID != filter.getType() &&
					DatamartFilter.FilterType.BETWEEN != filter.getType() &&
					DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()) {					
	
					// The filter's SQL is restricted by the user filters of every filter's entity
					// and stored back on the filter, so the item query and later reads of the
					// filter see the same restricted SQL.
					String sql = filter.getSql();
					//add filter from relevant entitys of this datamart
					for (DatamartFilter filterById : filters) {
						sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
					}
					log.debug("renderFilter: {}", sql);
					filter.setSql(sql);
						
		            // Runs the vendor form of the filter SQL and adds one item per row from column
		            // 1; a SQL error is logged and only this filter stays unfilled.
		            try (ResultSet rs = this.connection.createStatement().executeQuery(getVendorSql(filter)) ) {
						if (rs != null) {
							while (rs.next()) {
								// The JDBC type of the first column decides how an item's display
								// text and value are built; types not listed add no item.
								int type = rs.getMetaData().getColumnType(1); 							
								switch (type) {
									case Types.VARCHAR:
									case Types.CHAR:
									case Types.NCHAR:
									case Types.NVARCHAR:
									case Types.LONGVARCHAR:{
											String displayString = rs.getString(1);
											// Turns a filter name such as
											// "OraclePerson.ANOTHER_DATE" into
											// "OraclePerson.another_date" to look up typesMap
											// before translating the shown text.
											String[] split = filter.getName().split("\\.");
											String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
											if (typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum) {
												displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
											}
											// Strings keep the raw database value as the item
											// value, while the display text may be translated.
											filter.addItem(displayString, rs.getString(1), true);
											break;
									}							
									case Types.DECIMAL : {
										BigDecimal bigDecimal = rs.getBigDecimal(1);
										if (bigDecimal != null) {
											filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
										}
										break;
									}							
									case Types.BIGINT :
									case Types.INTEGER : {
										filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
										break;
									}
									case Types.FLOAT : {
										filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
										break;
									}
									case Types.NUMERIC :
									case Types.DOUBLE : {
										filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
										break;
									}
									// Dates are shown in the user's LONGDATE locale format, or
									// with Date.toString when no user is set, while the item value
									// is the vendor SQL date literal used in conditions.
									case Types.DATE:
									{
										Date date = rs.getDate(1);
										if (date != null ) {
											if (user == null) {
												filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
											} else {
												filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
											}
											
										}
										break;
									}
									case Types.TIMESTAMP:
									{
										Timestamp timestamp  = rs.getTimestamp(1);
										if (timestamp != null) {
											if (user == null) {
												filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
											} else {
												filter.addItem(SimpleDateFormatter.getFormat("LONGDATE",user.getLocale()).format(timestamp),  vendorConvertToTimestampSQL(timestamp), false);
											}
										}
										break;
									}						
								}
							}
						}
				    } catch (SQLException ex) {
				        log.error("{}",ex);
					}
				}
			}
		}
		disconnect();
	}
	
	@Override
	public String applyFilters() {
		// Works on a copy of the base statement, so the field keeps its placeholders for the next
		// call.
		String filteredStatement = statement;
		// Conditions come from the filters' current selections and must exist before the
		// placeholders are replaced below.
		computeConditions();
		
		ArrayList<DatamartFilter> filters = getFilters();
		
		//find relevant owner
		DatamartFilter relevantOwner = null;
		// The first ID or history filter that is not select-by-id becomes the owner; together with
		// any select-by-id filters, only it adds an ID condition below.
		for (DatamartFilter filter : filters) {
			if (!filter.isSelectbyid() && 
					(DatamartFilter.FilterType.BY_ID == filter.getType() || 
					 DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
				relevantOwner = filter;
				break;
			}
		}		
		

		for (DatamartFilter filter : filters) {	
			
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			
			if (DatamartFilter.FilterType.BY_ID != filter.getType() &&
				DatamartFilter.FilterType.BY_HISTUUID != filter.getType()) {
				if (filter.getCondition() != null) {
					// A value filter replaces its decorated name inside the statement; a missing
					// condition aborts with an empty string, which getResults takes as "run no
					// query".
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else  {
					log.debug("condition was null in OraclePerson:{}", filteredStatement);
					return "";
				}
			} else {
				if (filter.isSelectbyid() || filter.equals(relevantOwner)) {	
					if (filter.getCondition() != null) {
						// The ID condition is prefixed with "where" or "and" depending on what the
						// statement already has, unless the condition itself starts with where,
						// and, or or.
						if (!filteredStatement.toLowerCase().contains(" where ")) {	
							if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {	
								filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
							} else {
								filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
							}
						} else {
							if (!filter.getCondition().trim().toLowerCase().startsWith("and ") &&
								!filter.getCondition().trim().toLowerCase().startsWith("or ")) {
								filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
							} else {
								filteredStatement = insertCondition(filteredStatement,  filter.getCondition());									
							}
						}
					}
				}
			}
		}
		// if the last filter is a ByHistuuid filter, add a constraint on the HIST_CURRENT column of its table
		if (filters.size() > 0) {
			DatamartFilter filter;
			filter = filters.get(filters.size() -1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				// Swaps the last dotted part of the filter name for HIST_CURRENT, so "Foo.id"
				// becomes "Foo.HIST_CURRENT", and passes it to the filter to build the history
				// condition.
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
			}
		}
		log.debug("OraclePerson:" + filteredStatement);

		// The entity for the final user filter comes from the primary filter id: "OraclePerson.id"
		// gives "OraclePerson", and any part after an underscore is dropped.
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
				    // A scrollable read-only statement is used; a limited call caps both row count
				    // and fetch size at 500.
				    Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
					if (limited ) {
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
								datamartDtoMapper,
								operativeDtoClass,
								operativeDtos,
								getPrimaryList(),
								DatamartsServiceBinder.getUserAccessService(),
								false);
						moreToLoad = false;
						// Exactly 500 fetched rows under the cap means the result may have been
						// cut short, so moreToLoad is raised; fewer rows clear it.
						if (limited && cellSet.getFetchedRows() == 500) {
							moreToLoad = true;
						}
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
		} 
		// The connection is closed after the cell set is built, whether or not the query ran.
		disconnect();
		if (cellSet != null) {
			return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
		}
		return null;
	}

	  /**
	   * Renders the filters, then fetches a limited result and expects a non-null cell set, which
	   * needs the persistence service to supply a working "oracle" connection.
	   */
	  @Test
	  public void TestOraclePerson() {
	    renderFilters();
	    DerivedCellSet dcs = getResults(true, null, null);
	    Assert.assertNotNull(dcs);
	  }
}
