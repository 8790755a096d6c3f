/*
 * Defines a datamart that lists persons with their company name, queried over the "h2memory"
 * persistence unit, and runs as a JUnit test. renderFilters fills selectable filter values by
 * running each SQL-type filter's own query. applyFilters turns the SQL template plus filter
 * conditions and user id restrictions into the final query. getResults runs that query and wraps
 * the rows using the axis, alias, id, hidden and primary maps. Both renderFilters and getResults
 * open the shared connection through connect and finish by calling disconnect, so the test calls
 * renderFilters before getResults.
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

public class H2memoryPersonDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts." + H2memoryPersonDatamart.class.getName());
		
	private IUser user;
	@SuppressWarnings("unused")
	private IDSLMetadataService dslMetadataService;
	/**
	 * No entries are added to this map in this class, so the birthdate filter built in
	 * initializeFilterMap receives null from its lookup.
	 */
	private Map<String,Map<String,String>> dateFilterAttributeProperties = new LinkedHashMap<String,Map<String,String>>(); 	
	/**
	 * Query template: the common table is joined to the person and company tables and narrowed by
	 * the disc column to person and company rows. The #...# tokens are placeholders that
	 * applyFilters replaces with filter conditions. The birthdate token stands as a whole
	 * predicate, while the other date token sits right of ">=", so only a value fits there.
	 */
	private String statement = "select H2memoryCompany_company.CNAME as \"companyName\",H2memoryPerson.LAST_NAME as \"lastName\",H2memoryPerson.FIRST_NAME as \"firstName\",H2memoryPerson.BIRTHDATE as \"birthdate\",H2memoryPerson.ANOTHER_DATE as \"anotherDate\",H2memoryCompany_company.ID as \"__H2memoryCompny_compny__ID__\",H2memoryPerson.ID as \"__H2memoryPerson__ID__\" from H2MEMORY_COMMON H2memoryCommon left join H2MEMORY_PERSON H2memoryPerson on /*createSupertypeJoin*/ (H2memoryPerson.id=H2memoryCommon.id)  left join H2MEMORY_COMMON H2memoryCommon_company on /*createJoin many2one */ (H2memoryCommon_company.id=H2memoryPerson.COMPANY_ID /*2*/) left join H2MEMORY_COMPANY H2memoryCompany_company on /*createSupertypeJoin*/ (H2memoryCompany_company.id=H2memoryCommon_company.id)  where (H2memoryCommon.disc='H2MEMORY_PERSON' ) and (H2memoryCommon_company.disc='H2MEMORY_COMPANY' ) and (#H2memoryPerson.BIRTHDATE# and H2memoryPerson.ANOTHER_DATE >= #H2memoryPerson.ANOTHER_DATE#)";
	/**
	 * Each entry links a DTO class's "id" attribute to a result column alias; the mapper is handed
	 * to SqlCellSet in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.tester.model.dtos.BaseUUIDDto", "id",IDataMart.EType.NONE, "__BaseUUID__ID__")
		.add("net.pelnono.app.tester.model.dtos.H2memoryCommonDto", "id",IDataMart.EType.NONE, "__H2memoryCommon__ID__")		
		.add("net.pelnono.app.tester.model.dtos.H2memoryCompanyDto", "id",IDataMart.EType.NONE, "__H2memoryCompany__ID__")
		.add("net.pelnono.app.tester.model.dtos.BaseUUIDDto", "id",IDataMart.EType.NONE, "__BaseUUID__ID__")
		.add("net.pelnono.app.tester.model.dtos.H2memoryCommonDto", "id",IDataMart.EType.NONE, "__H2memoryCommon__ID__")		
		.add("net.pelnono.app.tester.model.dtos.H2memoryPersonDto", "id",IDataMart.EType.NONE, "__H2memoryPerson__ID__")
		;

	/**
	 * Opened lazily by connect and set back to null by disconnect only after a successful close.
	 */
	private Connection connection = null;

	// derived cell set specific
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		private static final long serialVersionUID = 1L;
		{
		      put(0, new ArrayList<String>(){
					private static final long serialVersionUID = 1L;
					{
					    	add("companyName");
					    	add("lastName");
					    	add("firstName");
					    	add("birthdate");
					    	add("anotherDate");
					    	add("__H2memoryCompny_compny__ID__");
					    	add("__H2memoryPerson__ID__");
		        		}}); 
		}};

	/**
	 * Maps result aliases to fully qualified entity attributes; the two id columns have no entry.
	 */
	private Map<String,String> aliasMap = new LinkedHashMap<String, String>() {
		private static final long serialVersionUID = 1L;

		{	
			  put("lastName","net.pelnono.app.tester.model.entities.H2memoryPerson.lastName");
			  put("firstName","net.pelnono.app.tester.model.entities.H2memoryPerson.firstName");
			  put("birthdate","net.pelnono.app.tester.model.entities.H2memoryPerson.birthdate");
			  put("anotherDate","net.pelnono.app.tester.model.entities.H2memoryPerson.anotherDate");
			  put("companyName","net.pelnono.app.tester.model.entities.H2memoryCompany.cname");
		}};

	/**
	 * Empty, so no attribute is marked hidden.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		private static final long serialVersionUID = 1L;
		{
 } ;
	};

	/**
	 * Its keys are the id column names that contains walks, each typed as STRING.
	 */
	private Map<String,IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		private static final long serialVersionUID = 1L;
		{
			  put("__BaseUUID_company__ID__", IDataMart.EType.STRING);
			  put("__H2memoryCommon_company__ID__", IDataMart.EType.STRING);
			  put("__H2memoryCompny_compny__ID__", IDataMart.EType.STRING);
			  put("__BaseUUID__ID__", IDataMart.EType.STRING);
			  put("__H2memoryCommon__ID__", IDataMart.EType.STRING);
			  put("__H2memoryPerson__ID__", IDataMart.EType.STRING);
		}};

	/**
	 * Keyed by the same names as idMap; getPrimaryListKeys and contains read the keys held by each
	 * DatamartPrimary.
	 */
	private Map<String,DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		private static final long serialVersionUID = 1L;
		{
			  put("__BaseUUID_company__ID__", new DatamartPrimary("__BaseUUID_company__ID__","id","net.pelnono.app.tester.model.entities.BaseUUID",false));
			  put("__H2memoryCommon_company__ID__", new DatamartPrimary("__H2memoryCommon_company__ID__","id","net.pelnono.app.tester.model.entities.H2memoryCommon",false));
			  put("__H2memoryCompny_compny__ID__", new DatamartPrimary("__H2memoryCompny_compny__ID__","id","net.pelnono.app.tester.model.entities.H2memoryCompany",false));
			  put("__BaseUUID__ID__", new DatamartPrimary("__BaseUUID__ID__","id","net.pelnono.app.tester.model.entities.BaseUUID",false));
			  put("__H2memoryCommon__ID__", new DatamartPrimary("__H2memoryCommon__ID__","id","net.pelnono.app.tester.model.entities.H2memoryCommon",false));
			  put("__H2memoryPerson__ID__", new DatamartPrimary("__H2memoryPerson__ID__","id","net.pelnono.app.tester.model.entities.H2memoryPerson",false));
		}};
		
	// the typesMap denotes the underlining types. This information can e.g. be for formatting strings.
	private Map<String,IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		private static final long serialVersionUID = 1L;
		{
			put("H2memoryCompany.companyName", IDataMart.EType.STRING);
			put("H2memoryPerson.lastName", IDataMart.EType.STRING);
			put("H2memoryPerson.firstName", IDataMart.EType.STRING);
			put("H2memoryPerson.birthdate", IDataMart.EType.DATE);
			put("H2memoryPerson.anotherDate", IDataMart.EType.DATE);
		}};
	 
	// the typesProperties denotes some special properties of certain types	
	private Map<String,String> typesProp = new LinkedHashMap<String, String>(){
			private static final long serialVersionUID = 1L;
			{
				put("birthdate","DAY");
			}
		};
	
	/**
	 * Passed into SqlCellSet and read back by getResultAttribute; this class puts no entries into
	 * it itself.
	 */
	private Map<String,String> resultAttributes = new LinkedHashMap<String,String>();

	/**
	 * Set by getResults: true only when a limited query filled its 500-row cap.
	 */
	private boolean moreToLoad = false;


	@Override
	public Map<String,IDataMart.EType> getIdMap() {
		return idMap;
	}

	@Override
	public Map<String,DatamartPrimary> getPrimaryList() {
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
		return(typesProp);
	}
	
	@Override
	public IUser getUser() {
		return user;
	}

	@Override
	public void setUser(IUser value) {
		user = value;
	}
	
	@Override
	public String getName() {
		return "H2memoryPerson";
	}
	
	/**
	 * Returns the keys of the primary registered under the column id, or a new empty list when the
	 * column is unknown.
	 */
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * Checks the primary of every id column for the key and returns on the first match; primaries
	 * missing or holding null keys are skipped.
	 */
	@Override
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null) {
				if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
					return true;
				}				
			}
		}
		return false;
	}	
	
	/**
	 * Builds a birthdate range filter, a single-select SQL filter on the other date, and six BY_ID
	 * filters, one per id alias. Order matters to applyFilters: the first BY_ID filter that is not
	 * selectbyid becomes the relevant owner, and only the last entry is tested for BY_HISTUUID.
	 */
	@Override
	protected  ArrayList<DatamartFilter> initializeFilterMap()
	{
			@SuppressWarnings("serial")
			ArrayList<DatamartFilter> list = new ArrayList<DatamartFilter>(){{
			  add(new DatamartFilter(DatamartFilter.MultipleType.NONE, DatamartFilter.FilterType.BETWEEN_DATE, dateFilterAttributeProperties.get("H2memoryPerson.BIRTHDATE"), 
				"H2memoryPerson.BIRTHDATE", "", false));
 			  // The value query has no where clause, so the user filters that renderFilters adds
 			  // to it open one with " where ".
 			  add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "H2memoryPerson.ANOTHER_DATE", "select distinct H2memoryPerson.ANOTHER_DATE as \"anotherDate\" from H2MEMORY_COMMON H2memoryCommon left join H2MEMORY_PERSON H2memoryPerson on /*createSupertypeJoin*/ (H2memoryPerson.id=H2memoryCommon.id)  left join H2MEMORY_COMMON H2memoryCommon_company on /*createJoin many2one */ (H2memoryCommon_company.id=H2memoryPerson.COMPANY_ID /*2*/) left join H2MEMORY_COMPANY H2memoryCompany_company on /*createSupertypeJoin*/ (H2memoryCompany_company.id=H2memoryCommon_company.id)  order by 1", false));
			  add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "BaseUUID_company.id", 
					"BaseUUID.id", "", false, false));
			  add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "H2memoryCommon_company.id", 
					"H2memoryCommon.id", "", false, false));
			  add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "H2memoryCompany_company.id", 
					"H2memoryCompany.id", "", false, false));
			  add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "BaseUUID.id", 
					"BaseUUID.id", "", false, false));
			  add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "H2memoryCommon.id", 
					"H2memoryCommon.id", "", false, false));
			  add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "H2memoryPerson.id", 
					"H2memoryPerson.id", "", false, false));
			}};
			return list;
	}

	/**
	 * applyFilters derives the entity for its final user filter from this id: "H2memoryPerson.id"
	 * yields "H2memoryPerson".
	 */
	@Override
	public String getPrimaryFilterId() {
		return "H2memoryPerson.id";
	} 

	@Override
	public void clearCache() {
		
	}

	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}
	
	@Override
	public Map<String,IDataMart.EType> getTypesMap() {
		return typesMap;
	}
	
	@Override
	public String getPersistenceUnit()
	{
	  return "h2memory";
	}
	
	/**
	 * On SQLException the error is logged and the field stays null, which is why callers check the
	 * connection before using it.
	 */
	@Override
	public Connection connect() {
		if(connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}",e);
				return connection;
			}
		}
		return connection;
	}
	
	/**
	 * The field is cleared only after close succeeds; if close throws, the old reference is kept
	 * and logged.
	 */
	@Override
	public void disconnect() {
	      if (connection != null){
	        try {
				connection.close();
		    	connection = null;
			} catch (SQLException e) {
				log.error("{}",e);
			}
	      } 
	}
	
	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * Puts the condition just before the space that precedes "order by" (or an earlier "group
	 * by"), matching only lowercase keywords. Example: in "select a from t order by 1" the keyword
	 * starts at 16, so " where x" lands at 15, giving "select a from t where x order by 1".
	 * Without either keyword the condition is appended.
	 */
	public String insertCondition(String filteredStatement, String condition) {

  		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
	  	if (indexOrderBy == 0)
    		index = indexGroupBy;
    	else 
    		if ((indexGroupBy > 0) && (indexGroupBy < indexOrderBy)) 
    			index = indexGroupBy;

	  	String statementCopy;
	    if (index > -1) 
	    	statementCopy = filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
    	else statementCopy = filteredStatement + condition;
	    return statementCopy;
	}
	
	/**
	 * ANDs a condition onto an existing where clause by wrapping the old clause in parentheses.
	 * Example: "select * from t where a=1 order by 1" has "where " at 16, so the clause runs from
	 * 22 to "order by" at 26, giving "select * from t where (a=1 ) and (c) order by 1".
	 */
	public String insertHistCondition(String filteredStatement, String condition) {

		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;
	  	if (indexOrderBy == 0)
    		indexMin = indexGroupBy;
    	else 
    		if ((indexGroupBy > 0) && (indexGroupBy < indexOrderBy)) 
    			indexMin = indexGroupBy;
		
	  	String statementCopy;
	  	String oldCondition = "";
	  	if( indexAfterWhere > 0) {
			indexAfterWhere += "where ".length();
		  	if(indexMin > 0) {
			  	oldCondition = new String("(" + filteredStatement.substring(indexAfterWhere, indexMin) + ") and "); 
			    statementCopy = filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin - 1);
		  	}
		  	else {
			  	oldCondition = new String("where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length()-1) + ") and "); 
			    statementCopy = filteredStatement + oldCondition + condition;  		  		
		  	}
	  	}
	  	else {
			if(indexMin > 0) {
			  	oldCondition = new String("where "); 
			    statementCopy = filteredStatement.substring(0, indexMin - 1) + oldCondition + condition + filteredStatement.substring(indexMin - 1);
			}
			else {
			  	oldCondition = new String("where "); 
			    statementCopy = filteredStatement + oldCondition + condition;  		  		
			}
	  	}

	  	
	    return statementCopy;
	}
	
	/**
	 * Uses the entity name as its SQL alias as well.
	 */
	public String addUserFilter(String sql, String entity) {
		return (addUserFilter(sql, entity, entity));
	}

	/**
	 * Builds an id restriction from the user's filter. An IN map takes precedence, and the NOT map
	 * is read only when the IN map is null. Example: IN map {"H2memoryPerson": ["a","b"]} with
	 * alias "H2memoryPerson" yields " (H2memoryPerson.id in ('a','b')) ". Nothing changes when the
	 * user or its filter is null, when no ids match, or when the SQL already holds the same
	 * condition, so repeated calls add it once.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;
		
		if(user == null || user.getUserFilter() == null)
			return retSql;
		
		if(user.getUserFilter().getInFilterMap() != null ) {
			String idList = "";
			for(Map.Entry<String, List<String>> uf: user.getUserFilter().getInFilterMap().entrySet())
	    	{
	    		// Keys are matched by substring, so entity "H2memoryCommon" also collects ids
	    		// under a key such as "H2memoryCommon_company".
	    		if( uf.getKey().contains(entity) ) {
	    			for(String entry: uf.getValue()) {
				    	if(!idList.equals(""))
				    		idList += ",";
				    	idList += "'" + entry + "'"; 
	    			}
	    		}
	    	}
			if(!idList.equals(""))
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
		}
		else { 
			if(user.getUserFilter().getNotFilterMap() != null ) {
				String idList = "";
				for(Map.Entry<String, List<String>> uf: user.getUserFilter().getNotFilterMap().entrySet())
		    	{
		    		if( uf.getKey().contains(entity) ) {
		    			for(String entry: uf.getValue()) {
					    	if(!idList.equals(""))
					    		idList += ",";
					    	idList += "'" + entry + "'"; 
		    			}
		    		}
		    	}
				if(!idList.equals(""))
					condition = " (" + entityAlias +  ".id not in (" + idList + ")) ";
			}  
		}
		// condition is either the initial literal or a newly built string, so the reference test
		// tells whether one was built.
		if(condition != "")
        {
        	if(!retSql.contains(condition))
        	{
       	    	if (retSql.toLowerCase().contains(" where "))
        			retSql = insertCondition(retSql, " and " + condition);
            	else 
            		retSql = insertCondition(retSql, " where " + condition);
        	}
        }
		return(retSql);
      }

	/**
	 * Only filters with their own value query are run; BY_ID, BY_HISTUUID, BETWEEN and
	 * BETWEEN_DATE are skipped, so here only the other-date filter is run. Each row's first column
	 * becomes one filter item of display text and SQL value.
	 */
	public void renderFilters() {
		connect();

		if(connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for(DatamartFilter filter : filters) {
				if(DatamartFilter.FilterType.BY_ID == filter.getType())
					continue;
				if(DatamartFilter.FilterType.BY_HISTUUID == filter.getType())
					continue;
				if(DatamartFilter.FilterType.BETWEEN == filter.getType())
					continue;
				if(DatamartFilter.FilterType.BETWEEN_DATE == filter.getType())
					continue;
				String sql = filter.getSql();
				// Every filter's entity and alias is applied, including the filter's own, so the
				// choices honour all of the user's id restrictions.
				for(DatamartFilter filterById : filters) {
					sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName()); 
				}

				log.debug("renderFilter: {}",sql);
				// The restricted SQL is stored back, so a later call starts from it, and the
				// contains test in addUserFilter keeps conditions from doubling.
				filter.setSql(sql);
				try(
				ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter));){
					if (rs != null) {
					    while(rs.next()) {
					    	// The type is read from column 1 on every row, so only the first
					    	// column of the filter query is used.
					    	switch (rs.getMetaData().getColumnType(1)) {
						  	  case Types.BIGINT   : // -5
					    	  case Types.INTEGER  : // 4
					    		   	filter.addItem(Integer.toString(rs.getInt(1)) , Integer.toString(rs.getInt(1)) ,false);
					    		   break; 
					    	  case Types.FLOAT : {// 6
					    		 	filter.addItem(Float.toString(rs.getFloat(1)) , Float.toString(rs.getFloat(1)) ,false);
				    		   break;
					    	  }
					    	  case Types.NUMERIC : // 2
					    	  case Types.DOUBLE : {// 8
					    				filter.addItem(Double.toString(rs.getDouble(1)) , Double.toString(rs.getDouble(1)) ,false);
					    		   break;
					    	  }

					    	  case Types.DECIMAL : { // 3
			    				// toPlainString avoids exponent notation, so 1E+3 shows as "1000";
			    				// null values add no item.
			    				BigDecimal number = rs.getBigDecimal(1);
				    		   	if(number != null)
			    					filter.addItem(number.toPlainString(), number.toPlainString(),false);
					    		   break;
					    	  }
					    	  case Types.NCHAR    : // -15 
					    	  case Types.CHAR     : // 1 
					    	  case Types.VARCHAR  : // 12 
					    	  case Types.NVARCHAR  : // -9 
					    	  case Types.LONGVARCHAR : {// -1
				    		   	String displayString = rs.getString(1);
				    			// The filter name must contain a dot, or split[1] throws.
				    			String[] split = filter.getName().split("\\.");
				    			String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
				    			if(typesMap.containsKey(mapKey) && (typesMap.get(mapKey) instanceof Enum) )
				    				displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
					    		filter.addItem(displayString, rs.getString(1),true);		
					    		break;
					    	  }
					    	  case Types.DATE : // 91
					    	  {
					    		// Null dates add no item. The value is the vendor SQL form of the
					    		// date, so a chosen item can be placed into a query; only the
					    		// display text depends on the user's locale.
					    		Date date = rs.getDate(1);
					    		if( date != null ) {
					    		if(user == null)
				    				filter.addItem(date.toString(),vendorConvertToDateSQL(date),false);
					    		else {
					    			String resolution = filter.getResolution();
					    			String format = filter.getFormat();
					    			if(date.toString().length() > 10) {
							    		filter.addItem(SimpleDateFormatter.getFormat("LONGDATE",user.getLocale()).format(date),vendorConvertToDateSQL(date),false);
					    			}
					    			else
					    				filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE",user.getLocale()).format(date),vendorConvertToDateSQL(date),false);
					    		}
			    		}
					    		break;
					    	  }
					     	  case Types.TIMESTAMP : { // 93
					    		// Null timestamps add no item; with a user the display text always
					    		// uses the LONGDATE format.
					    		java.sql.Timestamp timestamp = rs.getTimestamp(1);
					    		if(timestamp != null) {
					    		if(user == null)
				    				filter.addItem(timestamp.toString(),vendorConvertToTimestampSQL(timestamp),false);
					    		else
						    		filter.addItem(SimpleDateFormatter.getFormat("LONGDATE",user.getLocale()).format(timestamp),vendorConvertToTimestampSQL(timestamp),false);
					    		}
					    		break;
					    	  }
					    	} ;
					    }
					} 
				} catch (SQLException e) {
					log.error("{}",e);
				}							

			}
		}
		disconnect();
	}

	/**
	 * Needs computeConditions to run first, since the loops below read each filter's condition.
	 * Returns "" when any non-id filter has no condition, and getResults then runs no query.
	 */
	public String applyFilters() {
		String filteredStatement = statement;
  	    computeConditions();
  	    ArrayList<DatamartFilter> filters = getFilters();

        // determine the primary filter and the relevant one
  	    DatamartFilter relevantOwner = null;
        // Picks the first id filter not already marked selectbyid as the one id filter whose
        // condition is applied.
        for(DatamartFilter filter : filters) {
        	if(filter.isSelectbyid() == true)
	            continue;
        	if(! ( (DatamartFilter.FilterType.BY_ID == filter.getType()) || (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) ) )
	            continue;
       		relevantOwner = filter;
       		break;
        }
		
        // build the where clause
        for(DatamartFilter filter : filters) {
			// User restrictions are added for every filter's entity and alias, not only id
			// filters.
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if((DatamartFilter.FilterType.BY_ID == filter.getType()) || (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()))	    			
			{
				// this is the primary filter itself and normally shouldn't be included as a filter clause. It is included though if it the relevantOwner.
			    if((filter.isSelectbyid() == false ) && !filter.equals(relevantOwner)) 
			    	continue; 
		    	if (filter.getCondition() == null)
		    		continue;
		    	// A condition that already holds "where " is inserted as is; otherwise one is
		    	// opened.
		    	if (!filteredStatement.toLowerCase().contains(" where ")) {
		    		if((" " + filter.getCondition()).toLowerCase().contains("where ")) 
		    			filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition()); 
		    		else
		    			filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
	    		}
	    		else {
	    			// The template already contains " where ", so conditions land here, joined by
	    			// their own leading and/or or by an added " and ".
	    			if(filter.getCondition().trim().toLowerCase().startsWith("and ") 
	    					|| filter.getCondition().trim().toLowerCase().startsWith("or ")) {
		    			filteredStatement = insertCondition(filteredStatement, filter.getCondition()); 
	    			}
	    			else
		    			filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
	    		}

			    continue;
			}
		    if(filter.getCondition() == null) {
		    	log.debug("condition was null in H2memoryPerson:{}",filteredStatement);
		    	return("");
		    }
			// Fills the matching placeholder in the template, replacing every occurrence.
			filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
		}

        // Only the last filter is checked. Example: a BY_HISTUUID filter named "H2memoryPerson.id"
        // gives the alias "H2memoryPerson.HIST_CURRENT" for its history condition.
        if(filters.size() > 0) {
			DatamartFilter filter = filters.get(filters.size() - 1);

			if(DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
			    filteredStatement= insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")"); // histFilter
			}
			
        }
        
        log.debug("H2memoryPerson:" + filteredStatement);
	
		// A name with an underscore is cut at it, so "H2memoryCommon_company.id" would give
		// "H2memoryCommon".
		String entity = this.getPrimaryFilterId().split("\\.")[0];
		if(entity.contains("_"))
			entity = entity.split("\\_")[0];
    	filteredStatement = this.addUserFilter(filteredStatement, entity);

    	return(filteredStatement);
	}
	
	/**
	 * Unlimited query with no operative DTOs.
	 */
	@Override
	public DerivedCellSet getResults() {
		return this.getResults(false,null,null);
	}

	/**
	 * Returns null when the connection fails, applyFilters returns "", the result set is closed,
	 * or the query throws. A limited query caps both rows and fetch size at 500.
	 */
	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;

		connect();

		if(connection != null) {
			String query = applyFilters();

	    	if(query.length() > 0) {
	    		try {
	    			log.debug("statement:{} limited:{}",query,limited);
	    			Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
	    			if(limited == true) {
	    				stmt.setMaxRows(500);
	    				stmt.setFetchSize(500);
	    			}
					ResultSet rs = stmt.executeQuery(query);
					if(!rs.isClosed()) {
				    	metaData = rs.getMetaData();
				    	// The cell set is built and its fetched row count checked before
				    	// disconnect closes the connection the result set depends on.
				    	cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
				    	moreToLoad = false;
				    	// Exactly 500 fetched rows sets moreToLoad, even when the result held
				    	// exactly 500 rows.
				    	if(limited == true)
				    		if(cellSet.getFetchedRows() == 500) {
				    			moreToLoad = true;
				    		}
						disconnect();
				    	return(new DerivedCellSet(cellSet,metaData, DatamartsServiceBinder.getDSLMetadataService(), user));
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
	    	}
		}
		disconnect();
		return(null);
	}
	

	/**
	 * Fills the filter items first, then requires the limited query to return a cell set; any
	 * connection, query or SQL failure yields null and fails the assertion.
	 */
	@Test
	public void TestH2memoryPerson() {
		renderFilters();
		Assert.assertNotNull(getResults(true,null,null));
	}
	
}
