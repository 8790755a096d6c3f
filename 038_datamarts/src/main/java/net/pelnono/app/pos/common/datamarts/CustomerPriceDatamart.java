package net.pelnono.app.pos.common.datamarts;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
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
 * The Class CustomerPriceDatamart.
 */
public class CustomerPriceDatamart extends AEntityDatamart {

	/** The Constant log. */
	private static Logger log = LoggerFactory
			.getLogger("datamarts.".concat(CustomerPriceDatamart.class
					.getName()));
	

	/** The user. */
	private IUser user;

	/** The dslmetadata service. */
	private IDSLMetadataService dslMetadataService;

	/** The date filter attribute properties. */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/** The statement. */
	private String statement = "select Mcustomer_customer_1.FULLNAME as \"fullname\",Mproduct_product_2.PRODUCT_NAME as \"product_name\",McustomerPrice.VALID_FROM as \"valid_from\",McustomerPrice.VALID_TO as \"valid_to\",McustomerPrice.PRICE as \"price\",McustomerPrice.QUANTITY as \"quantity\",Mcustomer_customer_1.ID as \"__Mcustomer_customer_1__ID__\",Mproduct_product_2.ID as \"__Mproduct_product_2__ID__\",McustomerPrice.ID as \"__McustomerPrice__ID__\" from MCUSTOMER_PRICE McustomerPrice  left join MCUSTOMER Mcustomer_customer_1 on /*createJoin many2one */ (Mcustomer_customer_1.id=McustomerPrice.CUSTOMER_ID /*2*/)   left join MPRODUCT Mproduct_product_2 on /*createJoin many2one */ (Mproduct_product_2.id=McustomerPrice.PRODUCT_ID /*2*/)  order by Mcustomer_customer_1.FULLNAME ASC,Mproduct_product_2.PRODUCT_NAME ASC,McustomerPrice.VALID_FROM ASC,McustomerPrice.QUANTITY ASC";

	/** The datamart dto mapper. */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
	.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", IDataMart.EType.NONE, "__Mcustomer_customer_1__ID__")
	.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE, "__Mproduct_product_2__ID__")
	.add("net.pelnono.app.pos.common.dtos.McustomerPriceDto", "id", IDataMart.EType.NONE, "__McustomerPrice__ID__");
	
	/** The connection. */
	private Connection connection = null;
	
	/** The axis map. */
	private Map<Integer,ArrayList<String>> axisMap = new LinkedHashMap<Integer,ArrayList<String>>() {
		{
		put(0, new ArrayList<String>() {
			{
				// Axis 0 lists the column aliases in the order of the select list, with the id
				// columns last.
				add("fullname");
				add("product_name");
				add("valid_from");
				add("valid_to");
				add("price");
				add("quantity");
				add("__Mcustomer_customer_1__ID__");
				add("__Mproduct_product_2__ID__");
				add("__McustomerPrice__ID__");
			}
		});
		}
	};
	
	/** The alias map. */
	private Map<String,String> aliasMap= new LinkedHashMap<String,String>(){{
				put("valid_from","net.pelnono.app.pos.common.entities.McustomerPrice.valid_from");
				put("valid_to","net.pelnono.app.pos.common.entities.McustomerPrice.valid_to");
				put("quantity","net.pelnono.app.pos.common.entities.McustomerPrice.quantity");
				put("price","net.pelnono.app.pos.common.entities.McustomerPrice.price");
				put("fullname","net.pelnono.app.pos.common.entities.Mcustomer.fullname");
				put("product_name","net.pelnono.app.pos.common.entities.Mproduct.product_name");
			}};
	
	/** The hidden map. */
	private Map<String,IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String,IDataMart.AttributeVisibility>(){};

	/** The id map. */
	private Map<String,IDataMart.EType> idMap = new LinkedHashMap<String,IDataMart.EType>(){{
				// These keys must equal the id aliases in the SQL and the keys of primaryList,
				// since contains looks up primaryList by them.
				put("__Mcustomer_customer_1__ID__",IDataMart.EType.STRING);
				put("__Mproduct_product_2__ID__",IDataMart.EType.STRING);
				put("__McustomerPrice__ID__",IDataMart.EType.STRING);
			}};
	
	/** The primary list. */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Mcustomer_customer_1__ID__", new DatamartPrimary("__Mcustomer_customer_1__ID__", "id",
				"net.pelnono.app.pos.common.entities.Mcustomer", false)); 
			put("__Mproduct_product_2__ID__", new DatamartPrimary("__Mproduct_product_2__ID__", "id",
				"net.pelnono.app.pos.common.entities.Mproduct", false)); 			put("__McustomerPrice__ID__", new DatamartPrimary("__McustomerPrice__ID__", "id",
				"net.pelnono.app.pos.common.entities.McustomerPrice", false)); 		}
	};
	
	/** The types map. */
	private Map<String,IDataMart.EType> typesMap = new LinkedHashMap<String,IDataMart.EType>(){
			{
				// Keys are the table alias plus the lower-cased column, the form renderFilters
				// builds from a filter name.
				put("Mcustomer_customer_1.fullname",IDataMart.EType.STRING);
				put("Mproduct_product_2.product_name",IDataMart.EType.STRING);
				put("McustomerPrice.valid_from",IDataMart.EType.DATE);
				put("McustomerPrice.valid_to",IDataMart.EType.DATE);
				put("McustomerPrice.quantity",IDataMart.EType.DOUBLE);
				put("McustomerPrice.price",IDataMart.EType.DOUBLE);
			}};
	
	/** The types prop. */
	private Map<String,String> typesProp = new LinkedHashMap<String,String>(){{
				// E.g. 1234.5 is shown as "1,234.500".
				put("price", "###,##0.000");
			}};
	
	/**
	 * Gets the id map.
	 *
	 * @return the id map
	 */
	public Map<String, IDataMart.EType> getIdMap(){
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
	public Map<Integer,ArrayList<String>> getAxisMap(){
		return axisMap;
	}
	
	/**
	 * Gets the alias map.
	 *
	 * @return the alias map
	 */
	public Map<String,String> getAliasMap(){
		return aliasMap;
	}
	
	/**
	 * Gets the hidden map.
	 *
	 * @return the hidden map
	 */
	public Map<String,IDataMart.AttributeVisibility> getHiddenMap(){
		return hiddenMap;
	}

	/**
	 * Gets the types prop.
	 *
	 * @return the types prop
	 */
	public Map<String, String> getTypesProp() {
		return typesProp;
	}
	
	/** The result attributes. */
	private Map<String,String> resultAttributes =  new  LinkedHashMap<String,String>();
	
	/** The more to load. */
	private boolean moreToLoad = false;

	/**
	 * Instantiates a new customer price datamart.
	 */
	public CustomerPriceDatamart() {
		
	}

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
	 *            the new user
	 */
	public void setUser(IUser user) {
		this.user = user;
	}

	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	@Override
	public String getName() {
		return "CustomerPrice";
	}	
	
	/**
	 * Gets the primary list keys.
	 *
	 * @param columnId the column id
	 * @return the primary list keys
	 */
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		// An unknown column id gets a fresh empty list rather than null.
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}
	
	/**
	 * Contains.
	 *
	 * @param key the key
	 * @return true, if successful
	 */
	@Override
	public boolean contains(Object key) {
		// A key matches if it appears among the keys of any of the three id columns.
		for (String primaryKeyName:idMap.keySet()) {
			if ((primaryList.get(primaryKeyName) != null) && (primaryList.get(primaryKeyName).getKeys() != null))
			     if (primaryList.get(primaryKeyName).getKeys().contains(key))
			    	 return true; 
		}
		return false;
	}
	
	/**
	 * Initialize filter map.
	 *
	 * @return the array list
	 */
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		ArrayList<DatamartFilter> result = new ArrayList<DatamartFilter>() {
			{
			// Each of the three joined entities gets an id filter; applyFilters uses only the
			// first one that is not select-by-id, plus any that are.
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
					  "Mcustomer_customer_1.id","Mcustomer.id","",false,false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
					  "Mproduct_product_2.id","Mproduct.id","",false,false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
					  "McustomerPrice.id","McustomerPrice.id","",false,false));
			}
		};
		return result;
	}

	
	/**
	 * Gets the primary filter id.
	 *
	 * @return the primary filter id
	 */
	@Override
	public String getPrimaryFilterId() {
		return "McustomerPrice.id";
	}

	/**
	 * Clear cache.
	 */
	@Override
	public void clearCache() {
	}

	/**
	 * Gets the result attribute.
	 *
	 * @param attributeName the attribute name
	 * @return the result attribute
	 */
	@Override
	public String getResultAttribute(String attributeName){
		return resultAttributes.get(attributeName);
	}
	
	/**
	 * Gets the types map.
	 *
	 * @return the types map
	 */
	public Map<String,IDataMart.EType> getTypesMap() {
		return typesMap;
	}
	
	/**
	 * Gets the persistence unit.
	 *
	 * @return the persistence unit - a persistence unit is mandatory as the datamart operates on a database that needs to be supplied
	 * */
	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}
	
	/**
	 * Connect.
	 *
	 * @return the connection
	 */
	@Override
	public Connection connect() {
		// The connection is opened lazily and reused until disconnect; on failure the error is
		// logged and null is returned, which renderFilters and getResults check.
		if (connection == null) {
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
	 * Disconnect.
	 */
	@Override
	public void disconnect() {
		if (connection != null) {
			try {
				// The field is cleared only after a successful close; if close throws, the old
				// connection stays referenced.
				connection.close();
				connection = null;
			} catch (SQLException e) {	
			    log.error("{}",e);			              	          						            	          					
			} 
		}
	}
	
	/**
	 * Checks if is more to load.
	 *
	 * @return true, if is more to load
	 */
	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
     * Insert condition.
     *
     * @param filteredStatement the filtered statement
     * @param condition         the condition
     * @return the string
     */
    public String insertCondition(String filteredStatement, String condition)
    {

	// Conditions go in front of the earlier of "order by" and "group by", so a WHERE or AND clause
	// never lands after either; if neither is present the condition is appended at the end.
	int indexOrderBy = filteredStatement.indexOf("order by");
	int indexGroupBy = filteredStatement.indexOf("group by");
	int index = indexOrderBy;
	if (indexOrderBy == 0)
	    index = indexGroupBy;
	else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy)
	    index = indexGroupBy;

	// The cut is made at index - 1, the space before the keyword, so the condition must bring its
	// own leading space; e.g. "... from T order by X" with " where a=1" gives "... from T where
	// a=1 order by X".
	if (index > -1)
	    return filteredStatement.substring(0, index - 1) + condition
		    + filteredStatement.substring(index - 1);
	else
	    return filteredStatement + condition;

    }
	
	/**
     * Insert hist condition into the original statement.
     *
     * @param filteredStatement the filtered statement
     * @param condition         the condition
     * @return the string
     */
    public String insertHistCondition(String filteredStatement, String condition)
    {
    	//find the condition
			int indexAfterWhere = filteredStatement.indexOf("where ");	
			int indexOrderBy = filteredStatement.indexOf("order by");
			int indexGroupBy = filteredStatement.indexOf("group by");
			int indexMin = indexOrderBy;
			if (indexOrderBy == 0)
				indexMin = indexGroupBy;
			else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy)
				indexMin = indexGroupBy;
			
			// An existing WHERE clause is wrapped in parentheses before the new condition is
			// and-ed, so an OR inside it cannot bind to the history condition.
			String oldCondition ="";
			if (indexAfterWhere >0){
				indexAfterWhere = indexAfterWhere + "where ".length();
				if (indexMin > 0){ //where and  order by
					// Example: "... where a=1 or b=2 order by X" with condition c becomes "...
					// where (a=1 or b=2 ) and c order by X".
					oldCondition = "("+filteredStatement.substring(indexAfterWhere,indexMin)+") and ";
					return  filteredStatement.substring(0,indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin-1);
				  }
				else{ //where  but no  order by
					    oldCondition = "where ("+filteredStatement.substring(indexAfterWhere,filteredStatement.length()-1)+") and ";
				        return  filteredStatement + oldCondition + condition;	
				}
			
			}else{ //no where
				if (indexMin > 0){//order by
					oldCondition =  "where ";
					return  filteredStatement.substring(0,indexMin-1) + oldCondition + condition + filteredStatement.substring(indexMin-1);	
				}else { //no where and no order by		
					oldCondition = "where ";
					return  filteredStatement +  oldCondition + condition;	
				}
			}
    }
	
	
    /**
     * Adds the user filter.
     *
     * @param sql the sql
     * @param entity the entity
     * @return the string
     */
    public String  addUserFilter(String sql, String entity){
    	return addUserFilter(sql,entity,entity);
    }
    
	/**
	 * Adds the user filter.
	 *
	 * @param sql the sql
	 * @param entity the entity
	 * @param entityAlias the entity alias
	 * @return the string
	 */
	public String  addUserFilter(String sql, String entity,String entityAlias){
		String condition="";
		String retSql = sql;
		
		// Without a user or a user filter the SQL is returned unchanged.
		if (user == null || user.getUserFilter() == null)
			return retSql;

		// When an in-filter map is present the not-filter map is never consulted.
		if (user.getUserFilter().getInFilterMap() != null){
				String idList = "";
				for (Map.Entry<String, List<String>> uf:user.getUserFilter().getInFilterMap().entrySet()){
					
					// A key matches when it names the entity, so a longer entity name that contains
					// it does not.
					if (("." + uf.getKey() + ".").contains("." + entity + ".")){
						for (String entry:uf.getValue()){
							if (idList.equals("") == false)
								idList += ",";
							// Each id is quoted as a string literal; e.g. ids 7 and 9 give
							// "('7','9')" and the condition " (Mcustomer.id in ('7','9')) ".
							idList = idList + "'"+ entry + "'";
						}
						idList = "("+idList+")";
					}
				}
				if (idList.equals("") == false)
					condition = " ("+entityAlias+".id" + " in " +  idList+") ";
		} else {
			if (user.getUserFilter().getNotFilterMap() != null){
				String idList = "";
				for (Map.Entry<String, List<String>> uf:user.getUserFilter().getNotFilterMap().entrySet()){
					
					if (uf.getKey().contains(entity)){
						for (String entry:uf.getValue()){
							if (idList.equals("") == false)
								idList += ",";
							idList = idList + "'"+ entry + "'";
						}
						idList = "("+idList+")";
					}
				}
				if (idList.equals("") == false)
					condition = " ("+entityAlias+".id" + " not in " +  idList+") ";
			}
		}
		// The identity comparison holds because condition is either the literal assigned above or
		// a newly built non-empty string.
		if (condition == "")
			return retSql;
		else {
			// Callers invoke this once per filter, so the exact-text check keeps the same
			// restriction from being inserted twice.
			if (retSql.contains(condition))
				return retSql;
			else {
				// Whether the condition opens with WHERE or AND depends on a " where " anywhere in
				// the lower-cased SQL.
				if (retSql.toLowerCase().contains(" where ")){
					retSql = insertCondition(retSql, " and " + condition);
				} else
					retSql = insertCondition(retSql, " where " + condition);
			}
		}
		return retSql;
	}

	/**
	 * Render filters.
	 */
	@Override
	public void renderFilters() {
		// Each call opens its own connection and closes it at the end, whether or not any filter
		// was loaded.
		connect();
		if (connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters) {
				// Only filters that are neither id, history nor range filters are filled with
				// items from the database.
				if (DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType()) {
					if (DatamartFilter.FilterType.BETWEEN != filter.getType() && DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()) {
						String sql = filter.getSql();
						for (DatamartFilter filterById : filters) {
							// The item query is narrowed by the user filter of every filter's
							// entity, not just its own.
							sql = addUserFilter(sql, filterById.getEntityName(),filterById.getAliasName());
						}
						log.debug("renderFilter: {}",sql);
						filter.setSql(sql);
						try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {
							if (rs != null) {
								while (rs.next()) {									
									// The cases are java.sql.Types codes of the first column; a
									// value of any other type adds no item.
									int type = rs.getMetaData().getColumnType(1); 
									switch (type) {
										case 3://DECIMAL
											BigDecimal bigDecimal = rs.getBigDecimal(1);
											if (bigDecimal != null) {
												filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
											}
											break;
										case -15://NCHAR
										case -9://NVARCHAR
										case 12://VARCHAR
										case -1://LONGVARCHAR
										case 1://CHAR
											String displayString = rs.getString(1);
											// The filter name needs at least one dot; e.g.
											// "McustomerPrice.VALID_FROM" yields the typesMap key
											// "McustomerPrice.valid_from".
											String[] split = filter.getName().split("\\.");
											String mapKey = split[0].concat(".").concat(split[1].toLowerCase());

											if (typesMap.containsKey(mapKey)
													&& (typesMap.get(mapKey) instanceof Enum)) {
												displayString = DatamartsServiceBinder.getDSLMetadataService()
														.translate(user.getLocale().toLanguageTag(), displayString);
											}
											// For string values the possibly translated text is
											// shown, but the raw database value is kept as the
											// filter value.
											filter.addItem(displayString, rs.getString(1), true);											
											break;
										case 91://DATE
		                                    Date date = rs.getDate(1);
		                                    if(date != null){
		                                    	if (user == null){
		                                    		filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
		                                    	}
		                                    	else if (date.toString().length() > 10 ){
		                                    		filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
		                                    	} else {
 	                                                filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
		                                    	}
		                                    }
											break;
										case 6://FLOAT
											filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
											break;
										case 2://NUMERIC
										case 8://DOUBLE										
											filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);											
											break;
										case -5://BIGINT
										case 4://INTEGER
											filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
											break;
										case 93: //TIMESTAMP
											Timestamp timestamp = rs.getTimestamp(1);
											if (timestamp != null){
			                                     	if (user == null){
			                                     		filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
			                                     	}
			                                     	else {	   
	                                    		      filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
		                                    	    } 
											}
			                                break;
										default:										
									}									
								}
							}
						} catch (SQLException e) {
							// A failing item query is logged with its SQL and the loop goes on
							// with the next filter.
							log.error("{}",sql,e);
						}
					}
				}
			}
		}
		disconnect();	
	}
	
	
	/**
	 * Apply filters.
	 *
	 * @return the string
	 */
	public String applyFilters() {
		// The statement field is never modified; each call rebuilds the filtered SQL from it.
		String filteredStatement = statement;
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		
		//check if there is a relevant selectByID  Filter to activate
		DatamartFilter relevantOwner = null;
		for (DatamartFilter filter : filters) {			
			if (filter.isSelectbyid() == false){	
				   if ((DatamartFilter.FilterType.BY_ID == filter.getType()) || (DatamartFilter.FilterType.BY_HISTUUID == filter.getType())){			
				    relevantOwner = filter;
				    break;
			    }
			   }
		}
		
		for (DatamartFilter filter : filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(),filter.getAliasName());
			if ((DatamartFilter.FilterType.BY_ID == filter.getType()) || (DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {					
				if ((filter.isSelectbyid() == false) && (filter.equals(relevantOwner) == false))
					continue;
				if (filter.getCondition() != null) {												
				    if (filteredStatement.toLowerCase().contains(" where ") == false){	
						if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
							filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());						
						} else {
							filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
						}
				    } else {
				    	if (filter.getCondition().trim().toLowerCase().startsWith("and ")|| filter.getCondition().trim().toLowerCase().startsWith("or ")){
						  filteredStatement = insertCondition(filteredStatement, filter.getCondition());
				    	} else {
						  filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
				    	}
					}
				}				
			} else {
				if (filter.getCondition() != null) {
					// Every other filter replaces its decorated placeholder in the SQL text with
					// its condition.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in CustomerPrice:{}",filteredStatement);
					// A missing condition yields an empty query, which getResults treats as no
					// result and answers with null.
					return "";
				}
			}
		}
        // Only the last filter in the list can add a history condition.
        if (filters.size() > 0){
		    // should replace the  hist guuid only  for the  last filter  
           DatamartFilter filter = filters.get(filters.size()-1);
		   if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {	
			// The last name segment is swapped for HIST_CURRENT, e.g. "McustomerPrice.id" becomes
			// "McustomerPrice.HIST_CURRENT".
			String CurrentAlias = filter.getName().replace( filter.getName().substring(filter.getName().lastIndexOf(".")),".HIST_CURRENT");
			filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias)+")");   
		    }
        }
		
		
		log.debug("CustomerPrice:"+filteredStatement );
		
		
		// User filtering for non  selectById statements	
		String entity = getPrimaryFilterId().split("\\.")[0];
		// The entity comes from the primary filter id: "McustomerPrice.id" gives "McustomerPrice",
		// while an alias like "Mcustomer_customer_1" would be cut to "Mcustomer".
		if (entity.contains("_"))
			entity = entity.split("\\_")[0];			
	  		filteredStatement = addUserFilter(filteredStatement, entity);
		return filteredStatement;
	}

	/**
	 * Gets the unlimited results.
	 *
	 * @return the derived cell set
	 */
	@Override
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
	
	/**
	 * Gets the results; if limited, at most 500 rows are fetched.
	 *
	 * @param limited whether the load is limited to 500 rows
	 * @param operativeDtoClass the operative dto class
	 * @param operativeDtos the operative dtos
	 * @return the derived cell set
	 */
	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass,List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null) {
			String query = applyFilters();
			if (query.length() > 0) {
				try  {
					log.debug("statement:{} limited:{}",query,limited);
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
					if (limited){
					    // A limited load caps both the row count and the fetch size at 500.
					    stmt.setMaxRows(500);
					    stmt.setFetchSize(500);
					   }
					ResultSet rs = stmt.executeQuery(query);
					if (rs.isClosed() == false) {
						metaData = rs.getMetaData();
						// The cell set is built from the open result set before disconnect closes
						// the connection.
						cellSet = new SqlCellSet(rs, metaData, user,resultAttributes, getAxisMap(),getIdMap(),getAliasMap(),getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos,getPrimaryList(),DatamartsServiceBinder.getUserAccessService(), false);
						moreToLoad = false;
						// Exactly 500 fetched rows counts as more to load, even when the table
						// holds no further rows.
						if (limited && cellSet.getFetchedRows() == 500){
							moreToLoad = true;
						}
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
					}
				} catch (SQLException e) {					
					log.error("Statement: {}  error {}",query,e);					
				}
			}
		}
        disconnect();
		// Null is returned when no connection could be opened, the query is empty, the result set
		// is closed or the statement fails.
		return null;
	}
	
	/**
	 * This test needs a reachable persistence unit; it fails whenever getResults returns null.
	 */
	@Test
public void TestCustomerPrice(){
	renderFilters();
	Assert.assertNotNull(getResults(true,null,null));
}

}
