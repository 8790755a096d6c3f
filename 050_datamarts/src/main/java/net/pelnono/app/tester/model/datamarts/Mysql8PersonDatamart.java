/*
 * Runs one fixed SQL query that reads persons left-joined to their companies on the "mysql8"
 * persistence unit, narrows it with datamart filters and user id restrictions, and wraps the rows
 * in a cell set. renderFilters fills the selectable items of list-type filters by running each
 * filter's own SQL. applyFilters turns the base statement plus the current filter conditions into
 * the final query text, and getResults runs that text and returns a DerivedCellSet. The
 * column-describing maps (axis, alias, id, primary, type) are handed to SqlCellSet together with
 * the result set. The connection field is shared: connect opens it lazily, and renderFilters and
 * getResults both end with disconnect, so each of them opens a fresh connection.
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
 * getFilters, computeConditions, getVendorSql and the vendor date conversions are not defined
 * here, so they come from AEntityDatamart; initializeFilterMap is the hook this class supplies.
 */
public class Mysql8PersonDatamart extends AEntityDatamart {
	private static Logger log = LoggerFactory
			.getLogger("datamarts." + Mysql8PersonDatamart.class.getName());
			
	private IUser user;	
	private IDSLMetadataService dslMetadataService;
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();	
		
	/**
	 * Each column alias matches an entry of axisMap, and the two "__…__ID__" aliases carry primary
	 * keys. Because of the left join, a person without a company yields null company columns. The
	 * text has no where, group by or order by and ends with a space, so the insert helpers append
	 * conditions at its end.
	 */
	private String statement = "select Mysql8Company_company.CNAME as \"companyName\",Mysql8Person.LAST_NAME as \"lastName\",Mysql8Person.FIRST_NAME as \"firstName\",Mysql8Person.BIRTHDATE as \"birthdate\",Mysql8Person.ANOTHER_DATE as \"anotherDate\",Mysql8Company_company.ID as \"__Mysql8Company_company__ID__\",Mysql8Person.ID as \"__Mysql8Person__ID__\" from MYSQL8_PERSON Mysql8Person  left join MYSQL8_COMPANY Mysql8Company_company on /*createJoin many2one */ (Mysql8Company_company.id=Mysql8Person.COMPANY_ID /*2*/) ";

	/**
	 * Pairs each DTO class name and its id attribute with an id type and a result column name; the
	 * whole mapper is passed to SqlCellSet in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
    		.add("net.pelnono.app.tester.model.dtos.BaseIDDto","id",IDataMart.EType.INTEGER,"__BaseID__ID__")
	    		.add("net.pelnono.app.tester.model.dtos.Mysql8CompanyDto","id",IDataMart.EType.INTEGER,"__Mysql8Company__ID__")
	    		.add("net.pelnono.app.tester.model.dtos.BaseUUIDDto","id",IDataMart.EType.NONE,"__BaseUUID__ID__")
	    		.add("net.pelnono.app.tester.model.dtos.Mysql8PersonDto","id",IDataMart.EType.NONE,"__Mysql8Person__ID__");
	
	/**
	 * Stays null until connect succeeds, and disconnect resets it to null after closing it.
	 */
	private Connection connection = null;
	
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
	    	// Axis 0 lists all seven result columns in the same order as the select list.
	    	put(0,new ArrayList<String>() { { add("companyName");add("lastName");add("firstName");add("birthdate");add("anotherDate");add("__Mysql8Company_company__ID__");add("__Mysql8Person__ID__"); } });
		}
	};
	
	/**
	 * Maps a result column alias to its fully qualified entity attribute; the id columns have no
	 * entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("lastName", "net.pelnono.app.tester.model.entities.Mysql8Person.lastName");
			put("firstName", "net.pelnono.app.tester.model.entities.Mysql8Person.firstName");
			put("birthdate", "net.pelnono.app.tester.model.entities.Mysql8Person.birthdate");
			put("anotherDate", "net.pelnono.app.tester.model.entities.Mysql8Person.anotherDate");
			put("companyName", "net.pelnono.app.tester.model.entities.Mysql8Company.cname");
		}
	};
	
	/**
	 * Empty, so no column gets a visibility setting from this map.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
	};
	/**
	 * Its keys are the id columns that contains walks through; each value is that column's id
	 * type.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__BaseID_company__ID__", IDataMart.EType.INTEGER);
			put("__Mysql8Company_company__ID__", IDataMart.EType.INTEGER);
			put("__BaseUUID__ID__", IDataMart.EType.STRING);
			put("__Mysql8Person__ID__", IDataMart.EType.STRING);
		}
	};
	
	/**
	 * One DatamartPrimary per id column; getPrimaryListKeys and contains read their key lists.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__BaseID_company__ID__", new DatamartPrimary("__BaseID_company__ID__", "id", "net.pelnono.app.tester.model.entities.BaseID", false));
			put("__Mysql8Company_company__ID__", new DatamartPrimary("__Mysql8Company_company__ID__", "id", "net.pelnono.app.tester.model.entities.Mysql8Company", false));
			put("__BaseUUID__ID__", new DatamartPrimary("__BaseUUID__ID__", "id", "net.pelnono.app.tester.model.entities.BaseUUID", false));
			put("__Mysql8Person__ID__", new DatamartPrimary("__Mysql8Person__ID__", "id", "net.pelnono.app.tester.model.entities.Mysql8Person", false));
		}
	};
	
	/**
	 * Keys have the form "Entity.attribute"; renderFilters checks this map with a key built from a
	 * filter's name.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() { 
		{ 
			put("Mysql8Company.companyName",IDataMart.EType.STRING);
put("Mysql8Person.lastName",IDataMart.EType.STRING);
put("Mysql8Person.firstName",IDataMart.EType.STRING);
put("Mysql8Person.birthdate",IDataMart.EType.DATE);
put("Mysql8Person.anotherDate",IDataMart.EType.DATE); 
		} 
	};
	
	/**
	 * Only birthdate carries the "DAY" property; anotherDate has none.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() { 
		{ 
			put("birthdate","DAY");  
		} 
	};
	
	/**
	 * Starts empty and is read by getResultAttribute; the same map instance is passed to
	 * SqlCellSet.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	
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
		return "Mysql8Person";
	}
	
	/**
	 * For an id column with no primary entry this returns a new empty list instead of null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<>();
		return l;
	}
	
	/**
	 * Returns true as soon as any primary listed under an idMap key holds the key. A primary whose
	 * key list is null is skipped, and id columns that appear in only one of the two maps are
	 * never checked.
	 */
	public boolean contains(Object key) {
		for(String primaryKeyName : idMap.keySet()) {
	    	if(primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null && primaryList.get(primaryKeyName).getKeys().contains(key)) {
	    		return true;
	    	}
		}
		return false;
	}
	
	/**
	 * Builds four single-select BY_ID filters, one per id entity. Each pairs the alias-qualified
	 * id column with the entity-qualified name.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
	    	{  
	    				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "BaseID_company.id", "BaseID.id", "", false, false));
	    				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mysql8Company_company.id", "Mysql8Company.id", "", false, false));
	    				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "BaseUUID.id", "BaseUUID.id", "", false, false));
	    				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mysql8Person.id", "Mysql8Person.id", "", false, false));
	    	} 
		}; 
	}

	/**
	 * applyFilters takes the part before the dot, "Mysql8Person", as the entity for the final user
	 * restriction.
	 */
	public String getPrimaryFilterId() {
		return "Mysql8Person.id";
	}
	
	public void clearCache () {
		// if applicable	
	}
	
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}
	
	public String getPersistenceUnit() {
		return "mysql8";
	}
	

	/**
	 * Reuses an already open connection. If the persistence service throws, the error is logged
	 * and null is returned, which is why every caller checks the field for null before using it.
	 */
	@Override
	public Connection connect() {
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(this.getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}",e);
				return connection;
			}
		}
		return connection;
	}
	
	/**
	 * The field is reset only after a successful close; if close throws, the old connection object
	 * stays in the field.
	 */
	public void disconnect() {
		if (this.connection != null) {
			try {
				this.connection.close();
				this.connection = null;
			} catch (SQLException e) {
				log.error("{}",e);
			}
		}
	}
	
	private boolean moreToLoad = false;
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	/**
	 * Puts the condition before "order by", or before "group by" when there is no order by or when
	 * it comes first; with neither keyword the condition is appended. The cut is at index-1, just
	 * before the space ahead of the keyword. Example: "select a from t order by a" plus " and x=1"
	 * gives "select a from t and x=1 order by a". The search is case-sensitive, so upper-case
	 * keywords are not found.
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
		if (indexOrderBy == -1) {
			index = indexGroupBy;
		}
		else if (indexGroupBy > 0) {
			if (indexGroupBy <indexOrderBy) {
				index = indexGroupBy;
			}
		}
		if (index > -1) {
			return filteredStatement.substring(0, index-1) + condition + filteredStatement.substring(index-1);
		}
		return filteredStatement + condition;
	}
	
	/**
	 * adds the parameter condition at a suiting place in the parameter filteredStatement as a
	 * consequence a where and an and might be introduced since it's depending on the content to split
	 * as 
	 * where condition1 condition2 group by...
	 *
	 * @param filteredStatement
	 * @param condition
	 * @return
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		// see if we have either order by or group by
		// the corresponding index will indicate the end of a where clause
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;
		// to get the lesser index in all 3 vaiables
		// we casually use indexMin
		if (indexOrderBy == 0) {
			indexMin = indexGroupBy;
		}
		else if (indexGroupBy > 0) {
			if (indexGroupBy <indexOrderBy) {
				indexMin = indexGroupBy;
			}
		}
		String oldCondition = "";
		// we have to distinguish the following cases
		// 1. no where but order by
		// 2. no where and no order by
		// 3. where and order by
		// 4. where and no order by
		if (indexAfterWhere > 0) {
			// Moves past "where " so that the old condition starts exactly at this index.
			indexAfterWhere += "where ".length();
			if (indexMin >0) {
				// case 3
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexMin) + ") and "; 
				// Example: "select a from t where x=1 order by a" with "(h)" becomes "select a
				// from t where (x=1 ) and (h) order by a"; the old condition keeps its trailing
				// space inside the brackets.
				return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin-1);
			} else {
				// case 4
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length()-1) + ") and ";
				return filteredStatement + oldCondition + condition;
			}
		}
		if (indexMin > 0) {
			// case 1
			oldCondition = "where ";
				// The new where clause goes just before the space that precedes the keyword, so
				// the keyword still follows a space.
				return filteredStatement.substring(0, indexMin-1) + oldCondition + condition + filteredStatement.substring(indexMin-1);
		}
		// case 2
		oldCondition = "where ";
		// Appended with no leading space, so the result is only well-formed when the statement
		// ends in a space, as the base statement does.
		return filteredStatement + oldCondition + condition;
	}
	
	
	
	/**
	 * Uses the entity name as its own alias.
	 */
	public String addUserFilter(String sql, String entity) {
		return this.addUserFilter(sql, entity, entity);
	}

	/**
	 * The in-filter map wins: the not-filter map is consulted only when the in-filter map is null.
	 * A user filter key applies whenever it contains the entity name as a substring. Example: the
	 * in-map {"Mysql8Person": ["a", "b'c"]} with alias Mysql8Person yields " (Mysql8Person.id in
	 * ('a','b''c')) ". A null id becomes the quoted text 'null'.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;

		// When there is no user or no user filter, the statement is returned unchanged.
		if (user == null || user.getUserFilter() == null) {
			return retSql;
		}
		
		if (user.getUserFilter().getInFilterMap() != null) { 
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						// quotes inside an id are doubled so it stays a single SQL literal
						idList += "'" + (entry == null ? null : entry.replace("'", "''")) + "'";
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";				
			}
		} else if (user.getUserFilter().getNotFilterMap() != null) {
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						// quotes inside an id are doubled so it stays a single SQL literal
						idList += "'" + (entry == null ? null : entry.replace("'", "''")) + "'";
					}
				}				
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
			}
		}

		// The condition is still the initial empty literal when no id list was built. The contains
		// check stops the same clause from being added twice, because callers invoke this once per
		// filter and then once more for the primary entity.
		if ((condition != "") && (!retSql.contains(condition))) {
			// The where test is case-insensitive and looks for the word with spaces around it, and
			// the condition is placed ahead of any order by or group by.
			if (retSql.toLowerCase().contains(" where ")) {
				retSql = insertCondition(retSql, " and " + condition);
			} else {
				retSql = insertCondition(retSql, " where " + condition);
			}
		}
		return retSql;
	}

	
	/**
	 * Fills items only for filters that are not BY_ID, BY_HISTUUID, BETWEEN or BETWEEN_DATE. Each
	 * such filter's SQL is run, and the first column of every row becomes one item.
	 */
	public void renderFilters() {
		this.connect();
		if (this.connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			// create filter items
			for (DatamartFilter filter : filters) {
				if ((DatamartFilter.FilterType.BY_ID != filter.getType())
						&&(DatamartFilter.FilterType.BY_HISTUUID != filter.getType())
						&&(DatamartFilter.FilterType.BETWEEN != filter.getType())
						&&(DatamartFilter.FilterType.BETWEEN_DATE != filter.getType())) {
				 	String sql = filter.getSql();
				 	// manipulate
				 	for (DatamartFilter filterById :  filters) {
				 		// Restricts the filter's item query by the user's id lists for every
				 		// filter entity, not only the entity of this filter.
				 		sql = this.addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());	
				 	}
					
				 	
					log.debug("renderFilter: {}",sql);
					filter.setSql(sql);
					// The executed text comes from getVendorSql, applied after the user-restricted
					// SQL has been stored back into the filter.
					try(ResultSet rs = this.connection.createStatement().executeQuery(this.getVendorSql(filter));) {
						if (rs != null) {
							while (rs.next()) {
								switch (rs.getMetaData().getColumnType(1)) {
								case java.sql.Types.CHAR: 
								case java.sql.Types.VARCHAR: 
								case java.sql.Types.LONGVARCHAR: 
								case java.sql.Types.NVARCHAR:
								case java.sql.Types.NCHAR:
									String displayString=rs.getString(1);
									String[] split = filter.getName().split("\\.");
									// The lookup key is the first name segment, a dot, and the
									// lowercased second segment; for example,
									// "Mysql8Person.lastName" gives "Mysql8Person.lastname". When
									// typesMap has that key, the shown text is translated into the
									// user's language while the raw value stays as the item's key.
									String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
									if(typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof java.lang.Enum) {
										displayString=DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(),displayString);
									}
									filter.addItem(displayString, rs.getString(1), true);
									break;
								case java.sql.Types.INTEGER: 
								case java.sql.Types.BIGINT: 
									// The shown text and the key are the same string; only string
									// items pass true as the third argument.
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
									break;
								case java.sql.Types.NUMERIC: 
								case java.sql.Types.DOUBLE: 
									filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
									break;							
								case java.sql.Types.DECIMAL: 
									BigDecimal decimal = rs.getBigDecimal(1);
									if (decimal != null) {
										filter.addItem(decimal.toPlainString(),decimal.toPlainString(), false);
									}
									break;			
								// Date and timestamp items show a LONGDATE format in the user's
								// locale, or toString when no user is set. Their key is the vendor
								// SQL literal, so a chosen item can be placed into SQL.
								case java.sql.Types.DATE: 
									Date date =  rs.getDate(1);
									if (date != null) {
										if (user == null) {
											filter.addItem(date.toString(), this.vendorConvertToDateSQL(date), false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), this.vendorConvertToDateSQL(date), false);									
										}
									}
									break;
								case java.sql.Types.TIMESTAMP: 
									Timestamp timestamp =  rs.getTimestamp(1);
									if (timestamp != null) {
										if (user == null) {
											filter.addItem(timestamp.toString(), this.vendorConvertToTimestampSQL(timestamp),false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), this.vendorConvertToTimestampSQL(timestamp), false);									
										}
									}
									break;				
								case java.sql.Types.FLOAT: 							
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
									break;														
								}
							}
						}
					} catch (SQLException e) {
						log.error("{}",e);
					}
				}
			}
		} 
		// Runs even when connect failed, which has no effect on a null connection.
		this.disconnect();
	}
	
	public String applyFilters() {
		String filteredStatement = statement;
		// Conditions are computed first so that the getCondition calls below read current values.
		this.computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		// Determine possible DatamartFilter for BY_HISTUUID.
		DatamartFilter relevantOwner = null;
		// Picks the first BY_ID or BY_HISTUUID filter that is not select-by-id. Among id filters,
		// only that owner and any select-by-id filters add a condition below.
		for (DatamartFilter filter : filters) {
			if ((!filter.isSelectbyid()) && ((DatamartFilter.FilterType.BY_ID == filter.getType())
					|| (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()))) {
				relevantOwner = filter;
				break;
			}
		}
		for (DatamartFilter filter : filters) {
			filteredStatement = this.addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());

			if ((DatamartFilter.FilterType.BY_ID == filter.getType())
					|| (DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
				// condition could be empty as a result of user filters or
				// selectbyid
				// modify filteredResult only if condition is not empty
				if (((filter.isSelectbyid()) || (filter.equals(relevantOwner)))
						&& (filter.getCondition() != null)) {
					// With no where clause yet, a condition that already contains "where " is
					// inserted as it is; any other condition gets " where " in front of it.
					if (!filteredStatement.toLowerCase().contains(" where ")) {
						if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
							filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
						}
					} else {
						// A condition that already starts with "and " or "or " is inserted as it
						// is, so no second connective is added.
						if ((filter.getCondition().trim().toLowerCase()
								.startsWith("and ")) || (filter.getCondition().trim().toLowerCase()
										.startsWith("or "))) {
							filteredStatement = insertCondition(filteredStatement, filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
						}
					}
				}
			} else {
				if (filter.getCondition() != null) {
					// Other filter types substitute their condition for their decorated name in
					// the text. A null condition ends the build with an empty string, and
					// getResults treats an empty string as nothing to run.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in Mysql8Person:{}", filteredStatement);
					return "";
				}
			}
		}
		// Only the last filter in the list is checked for the history case.
		if (filters.size() > 0) {
			DatamartFilter filter = filters.get(filters.size() - 1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				// histuuid behaves like a filter by id
				// here we have to use the particular histuuid column name
				// ...History_Entity.histuuid
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
			}
		}
		log.debug("{}:{}","Mysql8Person",filteredStatement);
		// apply user permission filters
		
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}

		filteredStatement = this.addUserFilter(filteredStatement, entity);
				
		return filteredStatement;
	}
	
	
	
	/**
	 * Unlimited query without operative DTOs.
	 */
	public DerivedCellSet getResults() {	
		return getResults(false,null,null);
	}
	
	/**
	 * A limited query caps both max rows and fetch size at 500. It returns null when there is no
	 * connection, the built query is empty, the result set is closed or the statement fails; in
	 * each of these cases the connection is closed.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {	
	SqlCellSet cellSet = null;
	ResultSetMetaData metaData = null;

	this.connect();
	if (this.connection != null) {
		String query = applyFilters();
		if (query.length() > 0) {
			ResultSet rs;
			try {
				log.debug("statement:{} limited:{}", query, limited);
				// Scroll-sensitive, read-only statement; it is never closed explicitly here.
				Statement stmt = this.connection.createStatement(
						java.sql.ResultSet.TYPE_SCROLL_SENSITIVE, 
						java.sql.ResultSet.CONCUR_READ_ONLY
				);
				if (limited) {
					stmt.setMaxRows(500);
					stmt.setFetchSize(500);
				}
				rs = stmt.executeQuery(query);
				if (!rs.isClosed()) {
					metaData = rs.getMetaData();
					cellSet = new SqlCellSet(rs, metaData, this.user, resultAttributes, getAxisMap(), getIdMap(),getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, this.getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
					moreToLoad = false;
					if (limited) {
						// Exactly 500 fetched rows means the cap may have cut off more rows, so
						// moreToLoad tells the caller to ask again. Fewer rows leave it false.
						if (cellSet.getFetchedRows() == 500) {
							moreToLoad = true;
						}
					}
					// Disconnects before building the DerivedCellSet, so that object is built from
					// the SqlCellSet and metadata already obtained.
					this.disconnect();
					return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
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
	 * Needs a reachable "mysql8" persistence unit through DatamartsServiceBinder. It renders
	 * filter items first and then expects a non-null limited result.
	 */
	@Test
	public void TestMysql8Person() {
		renderFilters();
		Assert.assertNotNull(getResults(true,null,null));
	}


}
