/*
 * Builds, filters and runs one SQL query that lists persons left-joined to their company, and
 * wraps the rows for display. renderFilters opens the connection and fills the choice lists of the
 * SQL-type filters from their own queries. applyFilters replaces the #...# placeholders in the
 * statement with each filter's condition and adds id-based and per-user in/not-in restrictions.
 * getResults then runs the finished text and hands the rows, together with the column metadata
 * maps below, to SqlCellSet. Both renderFilters and getResults open the shared lazily created
 * connection and close it again before they return.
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
import java.util.Map.Entry;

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
public class DerbyserverPersonDatamart extends AEntityDatamart {
	private static Logger log = LoggerFactory.getLogger("datamarts."
			+ DerbyserverPersonDatamart.class.getName());
	private IUser user;
	private IDSLMetadataService dslMetadataService;
	/**
	 * Nothing in this class puts entries into this map, so the lookup of
	 * "DerbyserverPerson.BIRTHDATE" in initializeFilterMap yields null here.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap();

	/**
	 * Each #name# token is a placeholder that applyFilters replaces by text matching the filter's
	 * decorated name. The BIRTHDATE token stands for a whole predicate, while the ANOTHER_DATE
	 * token is only the right-hand side of ">=". The quoted column aliases must match the names in
	 * axisMap and idMap.
	 */
	private String statement = 
			"select DerbyserverCompany_company.CNAME as \"companyName\",DerbyserverPerson.LAST_NAME as \"lastName\",DerbyserverPerson.FIRST_NAME as \"firstName\",DerbyserverPerson.BIRTHDATE as \"birthdate\",DerbyserverPerson.ANOTHER_DATE as \"anotherDate\","			+	"DerbyserverCompany_company.ID as \"__DrbysrvrCompny_compny__ID__\",DerbyserverPerson.ID as \"__DerbyserverPerson__ID__\" from DERBYSERVER_PERSON DerbyserverPerson "			+	" left join DERBYSERVER_COMPANY DerbyserverCompany_company on /*createJoin many2one */ (DerbyserverCompany_company.id=DerbyserverPerson.COMPANY_ID /*2*/) "			+	" where (#DerbyserverPerson.BIRTHDATE# and DerbyserverPerson.ANOTHER_DATE >= #DerbyserverPerson.ANOTHER_DATE#)";
    /**
     * Links each DTO class and id property to the id column alias it is read from; passed
     * unchanged to SqlCellSet.
     */
    private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
	    .add("net.pelnono.app.tester.model.dtos.BaseIDDto","id",IDataMart.EType.INTEGER,"__BaseID__ID__")
	    .add("net.pelnono.app.tester.model.dtos.DerbyserverCompanyDto","id",IDataMart.EType.INTEGER,"__DerbyserverCompany__ID__")
	    .add("net.pelnono.app.tester.model.dtos.BaseUUIDDto","id",IDataMart.EType.NONE,"__BaseUUID__ID__")
	    .add("net.pelnono.app.tester.model.dtos.DerbyserverPersonDto","id",IDataMart.EType.NONE,"__DerbyserverPerson__ID__");
	
    private Connection connection = null;
    /**
     * Axis 0 holds the column aliases in the same order as the select list, the two id columns
     * included.
     */
    private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>(){{
			put(0,new ArrayList<String>(){{
						add("companyName");
						add("lastName");
						add("firstName");
						add("birthdate");
						add("anotherDate");
						add("__DrbysrvrCompny_compny__ID__");
						add("__DerbyserverPerson__ID__");
			}});
    }};
    
    /**
     * Maps a result alias to the fully qualified entity attribute it comes from; the id columns
     * have no entry.
     */
    private Map<String, String> aliasMap = new LinkedHashMap<String, String>(){{put("lastName","net.pelnono.app.tester.model.entities.DerbyserverPerson.lastName");put("firstName","net.pelnono.app.tester.model.entities.DerbyserverPerson.firstName");put("birthdate","net.pelnono.app.tester.model.entities.DerbyserverPerson.birthdate");put("anotherDate","net.pelnono.app.tester.model.entities.DerbyserverPerson.anotherDate");put("companyName","net.pelnono.app.tester.model.entities.DerbyserverCompany.cname");}};
    /**
     * Empty, so no column gets a visibility override.
     */
    private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>(){{}};
    /**
     * Id column aliases with their key type. Two of the keys have no matching column in the
     * statement. contains() walks these keys to find primary key lists.
     */
    private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>(){{
		put("__BaseID_company__ID__",IDataMart.EType.INTEGER);
		put("__DrbysrvrCompny_compny__ID__",IDataMart.EType.INTEGER);
		put("__BaseUUID__ID__",IDataMart.EType.STRING);
		put("__DerbyserverPerson__ID__",IDataMart.EType.STRING);
    }};
    /**
     * Primary key descriptors keyed like idMap; getPrimaryListKeys and contains read their key
     * lists.
     */
    private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>(){{
		put("__BaseID_company__ID__",new DatamartPrimary("__BaseID_company__ID__","id","net.pelnono.app.tester.model.entities.BaseID", false));
		put("__DrbysrvrCompny_compny__ID__",new DatamartPrimary("__DrbysrvrCompny_compny__ID__","id","net.pelnono.app.tester.model.entities.DerbyserverCompany", false));
		put("__BaseUUID__ID__",new DatamartPrimary("__BaseUUID__ID__","id","net.pelnono.app.tester.model.entities.BaseUUID", false));
		put("__DerbyserverPerson__ID__",new DatamartPrimary("__DerbyserverPerson__ID__","id","net.pelnono.app.tester.model.entities.DerbyserverPerson", false));
    }};
    
    /**
     * Keys use the form "Entity.attribute".
     */
    private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>(){{put("DerbyserverCompany.companyName",IDataMart.EType.STRING);put("DerbyserverPerson.lastName",IDataMart.EType.STRING);put("DerbyserverPerson.firstName",IDataMart.EType.STRING);put("DerbyserverPerson.birthdate",IDataMart.EType.DATE);put("DerbyserverPerson.anotherDate",IDataMart.EType.DATE);}};
	/**
	 * Gives birthdate a resolution of "DAY"; anotherDate has no entry.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		put("birthdate","DAY");
		}
	};
	
	/**
	 * Passed to SqlCellSet on every getResults call and read back by getResultAttribute; this
	 * class itself never writes to it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Set by getResults when a limited query hit its row cap.
	 */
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
		return "DerbyserverPerson";
	}
	/**
	 * Unknown column ids yield a new empty list rather than null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if(primaryList.get(columnId) != null) {
			 return primaryList.get(columnId).getKeys();
		 }else {
			 ArrayList<Object> keys=new ArrayList<Object>();
			 return keys;
		 }
	}
	
	/**
	 * Returns true as soon as any primary key list reached through an idMap key contains the
	 * value, compared with equals. Keys whose descriptor or key list is null are skipped.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
	        if(primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys()!=null){
	        		List<Object> keys = primaryList.get(primaryKeyName).getKeys();
	        		if(keys.contains(key)){
	        			return true;
	        		}
	        }
		}
		return false;
	}
	
	/**
	 * Filter order matters: applyFilters uses the first BY_ID filter that is not select-by-id, and
	 * checks only the last filter for BY_HISTUUID. The BETWEEN_DATE filter's name matches the
	 * #DerbyserverPerson.BIRTHDATE# placeholder.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {{add(new DatamartFilter(DatamartFilter.MultipleType.NONE,
				DatamartFilter.FilterType.BETWEEN_DATE, 
				dateFilterAttributeProperties.get("DerbyserverPerson.BIRTHDATE"), 
				"DerbyserverPerson.BIRTHDATE", "", false));
		// Its query lists the distinct ANOTHER_DATE values in ascending order; renderFilters turns
		// each row into one selectable item.
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
		    DatamartFilter.FilterType.SQL,
		    "DerbyserverPerson.ANOTHER_DATE",
		    "select distinct DerbyserverPerson.ANOTHER_DATE as \"anotherDate\" from DERBYSERVER_PERSON DerbyserverPerson "
		    +	" left join DERBYSERVER_COMPANY DerbyserverCompany_company on /*createJoin many2one */ (DerbyserverCompany_company.id=DerbyserverPerson.COMPANY_ID /*2*/) "
		    +	" order by 1",
		    false));
		// The four BY_ID filters, one per idMap key, are skipped by renderFilters and add their
		// conditions only in applyFilters.
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
		    DatamartFilter.FilterType.BY_ID,
		    "BaseID_company.id",
		    "BaseID.id",
		    "",
		    false,
		    false));
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
		    DatamartFilter.FilterType.BY_ID,
		    "DerbyserverCompany_company.id",
		    "DerbyserverCompany.id",
		    "",
		    false,
		    false));
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
		    DatamartFilter.FilterType.BY_ID,
		    "BaseUUID.id",
		    "BaseUUID.id",
		    "",
		    false,
		    false));
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
		    DatamartFilter.FilterType.BY_ID,
		    "DerbyserverPerson.id",
		    "DerbyserverPerson.id",
		    "",
		    false,
		    false));
		}};
		}
	public String getPrimaryFilterId() {
		return "DerbyserverPerson.id";
	}
	/**
	 * No cached state to clear.
	 */
	public void clearCache() {
	}
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	};
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}
	public String getPersistenceUnit() {
		return "derbyserver";
	}
	
    /**
     * Opens the connection only once and reuses it until disconnect. If the persistence service
     * throws, the field stays null, so callers must test for null before use.
     */
    @Override
    public Connection connect() {
   		if (connection == null) {
   			try {
   				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
   			} catch (SQLException e) {
   				log.error("{}", e);
   				return connection;
   			}
   		}
   		return connection; 
   	}

    /**
     * The field is reset only after close succeeds; if close throws, the old reference is kept.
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
     * Puts the condition just before the space that precedes the first "order by", or before
     * "group by" when that comes earlier; otherwise it appends. Example: "select x from t order by
     * 1" has "order by" at 16, giving "select x from t" + condition + " order by 1".
     */
    public String insertCondition(String filteredStatement, String condition) {
    	int indexOrderBy = filteredStatement.indexOf("order by");
    	int indexGroupBy = filteredStatement.indexOf("group by");
    	int index = indexOrderBy;
    	if(indexOrderBy == 0) {
    		index = indexGroupBy;
    	} else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy){
    		index = indexGroupBy;
    	}
    	if(index > -1) {
    		filteredStatement = filteredStatement.substring(0,index - 1) + condition + filteredStatement.substring(index -1);
    		return filteredStatement;
    	} else {
    		filteredStatement = filteredStatement + condition;
    		return filteredStatement;
    	}
    }
    
    /**
     * ANDs a condition to the statement's filter. When both a where clause and an order or group
     * clause exist, the old where text is wrapped in parentheses, so "where A order by x" becomes
     * "where (A ) and C order by x".
     */
    public String insertHistCondition(String filteredStatement, String condition) {
    	int indexAfterWhere = filteredStatement.indexOf("where ");
    	int indexOrderBy = filteredStatement.indexOf("order by");
    	int indexGroupBy = filteredStatement.indexOf("group by");
    	int indexMin = indexOrderBy;
    	String oldCondition = "";
    	if(indexOrderBy == 0) {
    		indexMin = indexGroupBy;
    	} else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy){
    		indexMin = indexGroupBy;
    	}
    	if(indexAfterWhere > 0) {
    		indexAfterWhere = indexAfterWhere + "where ".length();
    		if(indexMin > 0) {
    			oldCondition = "(" + filteredStatement.substring(indexAfterWhere , indexMin) + ") and ";
    			filteredStatement = filteredStatement.substring(0,indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin -1);
    			return filteredStatement;
    		} else {
	    		oldCondition = "where (" + filteredStatement.substring(indexAfterWhere , filteredStatement.length() - 1) + ") and ";
	    		filteredStatement = filteredStatement + oldCondition + condition;
	    		return filteredStatement;
    		}   		
    	} else if(indexMin > 0){
    		oldCondition = "where ";
			filteredStatement = filteredStatement.substring(0,indexMin -1) + oldCondition + condition + filteredStatement.substring(indexMin -1);
			return filteredStatement;
    	} else {
    		oldCondition =   "where ";
    		filteredStatement = filteredStatement + oldCondition + condition;
    		return filteredStatement;
    	}    	
    }
    
    /**
     * Uses the entity name as its own table alias.
     */
    public String addUserFilter(String sql, String entity){
		return addUserFilter(sql, entity, entity);
	}
    
    /**
     * Builds an id restriction from the user's filter, using the in-map if it exists and
     * consulting the not-in map only when the in-map is null. Example: ids a and b for alias P
     * give " (P.id in ('a','b')) ". With no user or no user filter, the SQL comes back unchanged.
     */
    public String addUserFilter(String sql, String entity, String entityAlias) {

    	String condition = "";
    	String retSql = sql;
    	
    	if(user == null || user.getUserFilter() == null){
    		return retSql;
    	}
    	
    	if(user.getUserFilter().getInFilterMap() != null){
	    	String idList = "";

	    	for(Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()){
	    		// Substring match: any map key containing the entity name contributes its ids, and
	    		// ids from several matching keys end up in one list.
	    		if(uf.getKey().contains(entity)){
	    			
    				for(String entry : uf.getValue()){
    					if(!idList.equals("")){
    						idList += ",";
    					}
    					idList += "'" + entry + "'";
    				}
	    		}
	    	}	    	
	    	if(!idList.equals("")) {
	    		condition = " (" + entityAlias + ".id in (" + idList + ")) ";
	    	}
    	}
    	else if(user.getUserFilter().getNotFilterMap() != null){
	    	String idList = "";

	    	for(Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()){
	    		if(uf.getKey().contains(entity)){
	    			
    				for(String entry : uf.getValue()){
    					if(!idList.equals("")){
    						idList += ",";
    					}
    					idList += "'" + entry + "'";
    				}
	    		}
	    	}	    	
	    	if(!idList.equals("")) {
	    		condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
	    	}    		
    	}
		
    	// The reference test works because condition is either the literal "" or a newly built
    	// string. The contains check keeps the same restriction from being added twice, since
    	// applyFilters calls this once per filter and once more at the end.
    	if(condition != "" && !retSql.contains(condition)){
    		if(retSql.toLowerCase().contains(" where ")){
    			retSql = insertCondition(retSql, " and " + condition);
    		} else {
    			retSql = insertCondition(retSql, " where " + condition);
    		}
    	}	
    	
		return retSql;
	}    
    
    /**
     * Fills the choice items of every filter that lists values from a query; id filters and range
     * filters are left alone.
     */
    public void renderFilters() {
    	connect();
    	if (connection != null) {
    		ArrayList<DatamartFilter> filters = getFilters();
    		for (DatamartFilter filter : filters) {
    			if(DatamartFilter.FilterType.BY_ID != filter.getType()
    					&& DatamartFilter.FilterType.BY_HISTUUID != filter.getType()
    					&& DatamartFilter.FilterType.BETWEEN != filter.getType()
    					&& DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()){
    				String sql = filter.getSql();
    				// Each value query gets the user's id restrictions for the entity of every
    				// filter in the list.
    				for(DatamartFilter filterById : filters){
    					sql = addUserFilter(sql,filterById.getEntityName(), filterById.getAliasName());
    				}
    				log.debug("renderFilter: {}", sql);
	    			filter.setSql(sql);
		    		try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {
			    		if (rs != null) {
			    			while (rs.next()) {
			    				// The JDBC type of the first column picks how the value is shown
			    				// and what value is stored.
			    				int type = rs.getMetaData().getColumnType(1);
			    				switch (type) {
			    				case Types.NCHAR:
			    				case Types.NVARCHAR:
			    				case Types.LONGVARCHAR:
			    				case Types.CHAR:
			    				case Types.VARCHAR:
					    			String displayString = rs.getString(1);
					    			// The map key is the filter name's first segment plus its
					    			// lower-cased second segment, e.g.
					    			// "DerbyserverPerson.ANOTHER_DATE" becomes
					    			// "DerbyserverPerson.another_date". When translation runs, it
					    			// needs a non-null user for the locale.
					    			String[] split = filter.getName().split("\\.");
					    			String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
					    			if(typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof java.lang.Enum){
					    				displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
					    			}
			    					filter.addItem(displayString, rs.getString(1), true);										   			    	
			    					break;
			    				case Types.BIGINT:
			    				case Types.INTEGER:
			    					// getInt returns 0 for SQL NULL, so a null value appears as
			    					// "0"; the double and float cases likewise give "0.0".
			    					filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);			    	
			    					break;	    					
			    				case Types.NUMERIC:
			    				case Types.DOUBLE:
			    					filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
			    					break;
			    				case Types.DECIMAL:
			    					// toPlainString avoids exponent form, e.g. 1E+3 is shown as
			    					// "1000"; null decimals add no item.
			    					BigDecimal bigDecimal = rs.getBigDecimal(1);
			    					if(bigDecimal != null ){
				    					filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
			    					}
			    					break;
			    				case Types.FLOAT:
			    					filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
			    					break;
			    				case Types.DATE:
			    					// Without a user, the label is the ISO form from
			    					// Date.toString; with a user, it uses the LONGDATE format in
			    					// the user's locale. The stored value is always the vendor SQL
			    					// date literal.
			    					Date date = rs.getDate(1);
					    			if (date != null) {
					    				if (user==null) {
					    					filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);					    			
					    				} else {
					    					filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
					    				}
					    			}
			    					break; 				
			    				case Types.TIMESTAMP:
			    					Timestamp timestamp = rs.getTimestamp(1);
					    			if (timestamp != null) {
					    				if (user==null) {
					    					filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
					    				} else {
					    					filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
					    				}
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
    	// Runs even when no connection could be opened; disconnect ignores a null connection.
    	disconnect();
    }
    /**
     * Returns the final SQL text, or "" when a placeholder filter has no condition.
     */
    public String applyFilters() {
    	String filteredStatement = statement;
    	
    	computeConditions();
	    ArrayList<DatamartFilter> filters = getFilters();
	    DatamartFilter relevantOwner = null;
    	// Only the first id filter that is not select-by-id is kept; the other non-select-by-id id
    	// filters are skipped in the loop below.
    	for (DatamartFilter filter : filters) {
  		  	if(!filter.isSelectbyid() 
  		  			&& (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType())){
  		  		relevantOwner = filter;
  		  		break;
  		  	}
  	  	}
    	for (DatamartFilter filter : filters) {
    		
    		// Adds user restrictions for every filter's entity and alias, including filters whose
    		// own condition is skipped.
    		filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
   		  	if (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
   		  		if(!filter.isSelectbyid() && !filter.equals(relevantOwner)){
	    			continue;
	    		}
	    		if(filter.getCondition() != null  ){
	   				// Adds "where" when the statement has none yet, or "and" when it has one,
	   				// unless the condition already starts with where, and or or.
	   				if (!filteredStatement.toLowerCase().contains(" where ")) {
	   					if((" " + filter.getCondition()).toLowerCase().contains("where ")){
	   						filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
	    				} else {
	    					filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
	    				}
	    			} else {
	   					if(filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or ")){
	   						filteredStatement = insertCondition(filteredStatement, filter.getCondition());
	    				} else {
	   						filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
	    				}
	    			}
   		  		}   				
   		  	} else {
   		  		if(filter.getCondition() != null  ){ 					
	   				// Placeholder filters are replaced textually, every occurrence of the
	   				// decorated name.
	   				filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
   		  		} else {
   		  			log.debug("condition was null in DerbyserverPerson:{}", filteredStatement);
   		  			// Aborts the whole query; getResults treats the empty text as "no result" and
   		  			// returns null.
   		  			return "";
   		  		}
    			
    		}
    	}
    	if(filters.size() > 0){
    		DatamartFilter filter = filters.get(filters.size()-1);
    		if(DatamartFilter.FilterType.BY_HISTUUID == filter.getType()){
    			// Swaps the last dot segment of the filter name for ".HIST_CURRENT", e.g.
    			// "Alias.id" becomes "Alias.HIST_CURRENT", to build the history condition.
    			String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
    			filteredStatement = insertHistCondition(filteredStatement, "(" +  filter.getHistCondition(CurrentAlias) + ")");
    		}
    	}
    	log.debug("DerbyserverPerson:" + filteredStatement);
    	
    	// "DerbyserverPerson.id" gives the entity "DerbyserverPerson"; a name with an underscore
    	// keeps only the part before the first underscore.
    	String entity = getPrimaryFilterId().split(("\\."))[0];
    	if(entity.contains("_")){
    		entity = entity.split("\\_")[0];
    	}
    	
    	filteredStatement = addUserFilter(filteredStatement, entity);
    	
		return filteredStatement;
    }
    
    public DerivedCellSet getResults() {
    	return getResults(false, null, null);
    }
    	
    /**
     * Returns null when no connection opens, the filtered query is empty, the result set is closed
     * or the query throws. A limited query caps both the row count and the fetch size at 500.
     */
    public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
   		SqlCellSet cellSet = null;
   		ResultSetMetaData metaData = null;
   		connect();
   		if (connection != null) {
   			String query = applyFilters();
   			if (query.length() > 0) {
   				try {
   					log.debug("statement:{} limited:{}", query, limited);
   					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
   					if (limited) {
   						stmt.setMaxRows(500);
   						stmt.setFetchSize(500);
   					}
   					ResultSet rs = stmt.executeQuery(query);
   					if(!rs.isClosed()){
   						metaData = rs.getMetaData();
   						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),getAliasMap(),getHiddenMap(),datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),false);
   						moreToLoad = false;
   						// Exactly 500 rows means the cap may have cut off further rows, so callers
   						// can ask for more.
   						if (limited && cellSet.getFetchedRows() == 500) {
   							moreToLoad = true;
   						}
   						// The connection is closed on both the success and the failure paths.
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
    public void TestDerbyserverPerson() {	
    	renderFilters();
    	Assert.assertNotNull(getResults(true, null, null));
    }
}
