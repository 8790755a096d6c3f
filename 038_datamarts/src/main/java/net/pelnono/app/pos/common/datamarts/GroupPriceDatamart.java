/*
 * Provides a tabular "GroupPrice" view over MGROUP_PRICE rows joined with their price group and
 * product, and supplies the column, alias, type and primary-key metadata that the base datamart
 * and the cell sets read. renderFilters opens the connection, fills the choice list of each SQL
 * filter by running that filter's own query, and then closes the connection. getResults calls
 * applyFilters to turn the statement template into runnable SQL, runs it, and wraps the rows in a
 * SqlCellSet and then a DerivedCellSet. Both paths share one lazily opened connection that each
 * path closes again before it returns. The test shows the expected order: render filters first,
 * then fetch results.
 */
package net.pelnono.app.pos.common.datamarts;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.MultipleType;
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

public class GroupPriceDatamart extends AEntityDatamart {
  
  /**
   * The logger name is the class name with a "datamarts." prefix, so these log lines can be
   * configured apart from other loggers.
   */
  private static Logger log			= LoggerFactory.getLogger("datamarts."+GroupPriceDatamart.class.getName());
  private IUser user;
  private IDSLMetadataService dslMetadataService;
  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
  
  /**
   * The #MpriceGroup_pgroup_1.NAME# markers are placeholders that applyFilters replaces with the
   * name filter's condition; the "='*' or" form lets the '*' option offered by the filter match
   * every row. Column aliases here must match the axisMap entries, and the three hidden __..._ID__
   * columns carry the primary keys used by the mapper, idMap and primaryList.
   */
  @SuppressWarnings("serial")
  private String statement		= "select MpriceGroup_pgroup_1.NAME as \"name\",Mproduct_product_2.PRODUCT_NAME as \"product_name\",MgroupPrice.VALID_TO as \"valid_to\",MgroupPrice.VALID_FROM as \"valid_from\",MgroupPrice.PRICE as \"price\",MgroupPrice.QUANTITY as \"quantity\",MpriceGroup_pgroup_1.ID as \"__MpriceGroup_pgroup_1__ID__\",Mproduct_product_2.ID as \"__Mproduct_product_2__ID__\",MgroupPrice.ID as \"__MgroupPrice__ID__\" from MGROUP_PRICE MgroupPrice  left join MPRICE_GROUP MpriceGroup_pgroup_1 on /*createJoin many2one */ (MpriceGroup_pgroup_1.id=MgroupPrice.PGROUP_ID /*2*/)   left join MPRODUCT Mproduct_product_2 on /*createJoin many2one */ (Mproduct_product_2.id=MgroupPrice.PRODUCT_ID /*2*/)  where ((#MpriceGroup_pgroup_1.NAME#='*' or MpriceGroup_pgroup_1.NAME = #MpriceGroup_pgroup_1.NAME#)) order by MpriceGroup_pgroup_1.NAME ASC,Mproduct_product_2.PRODUCT_NAME ASC,MgroupPrice.VALID_FROM ASC,MgroupPrice.QUANTITY ASC";
  
  /**
   * Links each hidden ID column of the result to the "id" attribute of a DTO class; the mapper is
   * handed to SqlCellSet in getResults.
   */
  @SuppressWarnings("serial")
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
        .add("net.pelnono.app.pos.common.dtos.MpriceGroupDto", "id", EType.NONE, "__MpriceGroup_pgroup_1__ID__")
        .add("net.pelnono.app.pos.common.dtos.MproductDto", "id", EType.NONE, "__Mproduct_product_2__ID__")
        .add("net.pelnono.app.pos.common.dtos.MgroupPriceDto", "id", EType.NONE, "__MgroupPrice__ID__")
   ;
  
  /**
   * Null while closed; connect fills it and disconnect closes it and sets it back to null.
   */
  private Connection connection = null;
  
  @SuppressWarnings("serial")
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{
		put(0, new ArrayList<String>() {{
			add("name");
			add("product_name");
			add("valid_to");
			add("valid_from");
			add("price");
			add("quantity");
			add("__MpriceGroup_pgroup_1__ID__");
			add("__Mproduct_product_2__ID__");
			add("__MgroupPrice__ID__");
}});
}};

  @SuppressWarnings("serial")
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{
		put("valid_from", "net.pelnono.app.pos.common.entities.MgroupPrice.valid_from");
		put("valid_to", "net.pelnono.app.pos.common.entities.MgroupPrice.valid_to");
		put("quantity", "net.pelnono.app.pos.common.entities.MgroupPrice.quantity");
		put("price", "net.pelnono.app.pos.common.entities.MgroupPrice.price");
		put("name", "net.pelnono.app.pos.common.entities.MpriceGroup.name");
		put("product_name", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
}};
  
  @SuppressWarnings("serial")
  private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {{
}};

  @SuppressWarnings("serial")
  private Map<String, EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {{
		put("__MpriceGroup_pgroup_1__ID__", EType.STRING);
		put("__Mproduct_product_2__ID__", EType.STRING);
		put("__MgroupPrice__ID__", EType.STRING);
}};

  @SuppressWarnings("serial")
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
		put("__MpriceGroup_pgroup_1__ID__", new DatamartPrimary("__MpriceGroup_pgroup_1__ID__","id","net.pelnono.app.pos.common.entities.MpriceGroup",false));
		put("__Mproduct_product_2__ID__", new DatamartPrimary("__Mproduct_product_2__ID__","id","net.pelnono.app.pos.common.entities.Mproduct",false));
		put("__MgroupPrice__ID__", new DatamartPrimary("__MgroupPrice__ID__","id","net.pelnono.app.pos.common.entities.MgroupPrice",false));
}};

  @SuppressWarnings("serial")
  private Map<String, EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {{
		put("MpriceGroup_pgroup_1.name", EType.STRING);
		put("Mproduct_product_2.product_name", EType.STRING);
		put("MgroupPrice.valid_from", EType.DATE);
		put("MgroupPrice.valid_to", EType.DATE);
		put("MgroupPrice.quantity", EType.DOUBLE);
		put("MgroupPrice.price", EType.DOUBLE);
}};

  @SuppressWarnings("serial")
  private Map<String, String> typesProp = new LinkedHashMap<String, String>() {};

  /**
   * Passed to SqlCellSet in getResults and read back through getResultAttribute.
   */
  private Map<String , String> resultAttributes = new LinkedHashMap<>();

  /**
   * Set only by getResults; true after a limited fetch returns the full 500-row cap.
   */
  private boolean moreToLoad		= false;

  

   
  @Override
  public Map<String, EType> getIdMap() { 
    return idMap;
  }
  
   
  @Override
  public Map<String, DatamartPrimary> getPrimaryList() { 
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
  public Map<String, AttributeVisibility> getHiddenMap() {
    return hiddenMap;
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
    return "GroupPrice";
  }
  
    
   
   
  @Override
  public List<Object> getPrimaryListKeys(String columnId) { 
  	// An unknown column id gets a new empty list instead of null, so callers can iterate the
  	// result without a null check.
  	if (primaryList.get(columnId) != null) return primaryList.get(columnId).getKeys();
  	else {
  		ArrayList<Object> l = new ArrayList<>();
  		return l;
  	}
  }
  
   
  @Override
  public boolean contains(Object key) { 
  
  	// Returns true as soon as any ID column's key list holds the key; entries or key lists that
  	// are null are skipped.
  	for (String primaryKeyName : idMap.keySet()) {
  		if (primaryList.get(primaryKeyName)!=null)
  		if (primaryList.get(primaryKeyName).getKeys() != null) {
  			if (primaryList.get(primaryKeyName).getKeys().contains(key)) return true;
  		}
  	}
    return false; 
  }
  
  @SuppressWarnings("serial")
  @Override
  protected ArrayList<DatamartFilter> initializeFilterMap() {
  // One single-choice SQL filter on the price group name, whose option query puts '*' (the
  // select-all value used by the statement) in front of the distinct names, plus three BY_ID
  // filters, one for each joined entity's id, which applyFilters treats separately.
  return  new ArrayList<DatamartFilter>() {{
		add(new DatamartFilter(MultipleType.SINGLE, FilterType.SQL, "MpriceGroup_pgroup_1.NAME", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct MpriceGroup_pgroup_1.NAME as \"name\" from MGROUP_PRICE MgroupPrice  left join MPRICE_GROUP MpriceGroup_pgroup_1 on /*createJoin many2one */ (MpriceGroup_pgroup_1.id=MgroupPrice.PGROUP_ID /*2*/)   left join MPRODUCT Mproduct_product_2 on /*createJoin many2one */ (Mproduct_product_2.id=MgroupPrice.PRODUCT_ID /*2*/)  order by 1", true));
		add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "MpriceGroup_pgroup_1.id", "MpriceGroup.id", "", false, false));
		add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Mproduct_product_2.id", "Mproduct.id", "", false, false));
		add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "MgroupPrice.id", "MgroupPrice.id", "", false, false));
}};
}
  
   
  @Override
  public String getPrimaryFilterId() { 
    // applyFilters takes the part before the dot, "MgroupPrice", as the entity for its final user
    // filter.
    return "MgroupPrice.id";
  }

   
  @Override
  public void clearCache() { 
    //NOP
  }

    @Override
    public String getResultAttribute(String attributeName) {
        return resultAttributes.get(attributeName);
    }

  

	@Override
	public Map<String, EType> getTypesMap() {
		return typesMap;
	}
  
	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}
  
  @Override
  public Connection connect() {
     // Opens the connection only once; while it is still open, later calls return the same object.
     if (connection == null) {
       try {
         connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
       } catch (SQLException e) {
         // If opening fails, the error is logged and null is returned; renderFilters and
         // getResults check for null and then skip their queries.
         log.error("{}", e);
         return connection;
       }
     } return connection;
  }

  @Override
  public void disconnect() {
    if (connection != null) {
    	try {
    		// Setting the field to null lets the next connect open a fresh connection; if close
    		// throws, the field keeps the old object.
    		connection.close(); connection=null;
    	} catch (SQLException e) {
            log.error("{}", e);
    }
    }
  }

  @Override
  public boolean isMoreToLoad() { 
    return moreToLoad;
  }
    	  
  @Override
  public String insertCondition(String filteredStatement, String condition) {
  	// Puts the condition in front of the earlier of "order by" and "group by", cutting one
  	// character early so the text lands before the space that comes ahead of the clause. Example:
  	// "select a from t where b=1 order by a" with " and c=2" gives "select a from t where b=1 and
  	// c=2 order by a". If neither clause is found, the condition is appended at the end.
  	int indexOrderBy = filteredStatement.indexOf("order by");
  	int indexGroupBy = filteredStatement.indexOf("group by");

    int index = indexOrderBy;
    if (indexOrderBy == 0 ) {
    	index = indexGroupBy;
    } else
    if ((indexGroupBy > 0) && (indexGroupBy < indexOrderBy)) {
    	index = indexGroupBy;
    }
    if (index > -1) {
  	  return filteredStatement.substring(0, index-1) + condition + filteredStatement.substring(index-1);
    } else {
  	  return filteredStatement + condition;
    }
  }
  

  @Override
  public String insertHistCondition(String filteredStatement, String condition) {
  	// Finds where the WHERE predicate starts and where the first ORDER BY or GROUP BY begins,
  	// using the same selection rule as insertCondition.
  	int indexAfterWhere= filteredStatement.indexOf("where ");
  	int indexOrderBy = filteredStatement.indexOf("order by");
  	int indexGroupBy = filteredStatement.indexOf("group by");
  	int indexMin = indexOrderBy;
  	if (indexOrderBy == 0 ) {
  		indexMin = indexGroupBy;
  	} else
  	if ((indexGroupBy > 0) && (indexGroupBy < indexOrderBy)) {
  		indexMin = indexGroupBy;
  	}

  	String oldCondition = "";
  	
  	// With both a WHERE and a trailing clause, the old predicate is put in parentheses and ANDed
  	// with the new condition. Example: "select * from t where a=1 order by x" with "(h)" gives
  	// "select * from t where (a=1 ) and (h) order by x".
  	if (indexAfterWhere > 0) {
  		indexAfterWhere += "where ".length();
  		if (indexMin > 0) {
    		oldCondition = "("+filteredStatement.substring(indexAfterWhere,indexMin)+") and ";
    		return filteredStatement.substring(0,indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin-1);
  		} else {
    		oldCondition = "where ("+filteredStatement.substring(indexAfterWhere,filteredStatement.length()-1) + ") and ";
    		return filteredStatement + oldCondition + condition;
  		}
  	} else {
  		if (indexMin > 0) {
   		  oldCondition = "where ";
    	  return filteredStatement.substring(0,indexMin-1) + oldCondition + condition + filteredStatement.substring(indexMin-1);
    	} else {
      	  oldCondition = "where ";
      	  return filteredStatement + oldCondition + condition;
  		}
  	}
   
  }
  
  @Override
  public String addUserFilter(String sql, String entity) {
    // Uses the entity name as its own table alias.
    return addUserFilter(sql, entity, entity);
  }
  
  @Override
  public String addUserFilter(String sql, String entity, String entityAlias) {
    // Builds an id restriction from the user's filter. The "in" map is used whenever it is not
    // null; the "not in" map is read only when the "in" map is null. Every matching value is
    // quoted and the values are joined with commas, e.g. values 1 and 2 for alias MgroupPrice give
    // " (MgroupPrice.id in ('1','2')) ".
    String condition = "";
    String retSql = sql;
    if (user == null || user.getUserFilter() == null) {
    	return retSql;
    }
    if (user.getUserFilter().getInFilterMap() != null) {
      String idList = "";
      for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
        // Both the key and the entity are wrapped in dots so the entity must match a whole
        // dot-separated segment of the key, not just part of a name.
        if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
          for (String entry : uf.getValue()) {
            if (!idList.equals("")) idList+=",";
            idList += "'" + entry + "'";
          }
        }
      }
      if (!idList.equals(""))    	
      condition = " (" + entityAlias + ".id in (" + idList + ")) ";      
    } else if (user.getUserFilter().getNotFilterMap() != null) {
      String idList = "";
      for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
        // Unlike the "in" map, this match is a plain substring test on the key.
        if (uf.getKey().contains(entity)) {
          for (String entry : uf.getValue()) {
            if (!idList.equals("")) idList+=",";
            idList += "'" + entry + "'";
          }
        }
      }
      if (!idList.equals(""))
      condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
    }
    if (condition!="") {
  	  // applyFilters calls this method once per filter and once more at the end, so a condition
  	  // already in the SQL is not added a second time; the keyword is chosen by whether " where "
  	  // appears anywhere in the statement, ignoring case.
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
  
  
  @Override
  public void renderFilters() {
      // The filter queries need an open connection; if connect returns null, no filter is
      // rendered, but disconnect still runs.
      connect();
      if (this.connection != null) {
      ArrayList<DatamartFilter> filters = getFilters();
      for (DatamartFilter filter : filters) {
        // Only filters that carry their own option query are run; id, history and range filters
        // are skipped, which here leaves the price group name filter.
        if (FilterType.BY_ID != filter.getType() 
          && FilterType.BY_HISTUUID != filter.getType()
          && FilterType.BETWEEN != filter.getType()
          && FilterType.BETWEEN_DATE != filter.getType()) {
          String sql = filter.getSql();
          // The option query is restricted by the user filter of every filter's entity, so users
          // see only choices they are allowed to see. The restricted SQL is stored back on the
          // filter, and on later calls addUserFilter's duplicate check keeps the conditions from
          // piling up.
          for (DatamartFilter filterById : filters) {
            sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
	      }
          log.debug("renderFilter: {}", sql);
          filter.setSql(sql);
          try (ResultSet rs = this.connection.createStatement().executeQuery(getVendorSql(filter))) {
            if (rs!=null) {
              while (rs.next()) {
                // The choice's display text and value are derived from the SQL type of the first
                // column.
                int type = rs.getMetaData().getColumnType(1);
                switch (type) {
                  case java.sql.Types.CHAR:
                  case java.sql.Types.NCHAR:
                  case java.sql.Types.LONGVARCHAR:
                  case java.sql.Types.VARCHAR:
                  case java.sql.Types.NVARCHAR:
                  {
                    String displayString = rs.getString(1);
                    // Turns the filter name into a typesMap key; if that key's type is an Enum,
                    // the display text is translated into the user's language.
                    String[] split = filter.getName().split("\\.");
                    String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
                    if (typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum<?>  ) {
                      displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
                    }
                    filter.addItem(displayString, rs.getString(1), true);
                  }
                  break;
                  case java.sql.Types.DECIMAL:
                  {
                    BigDecimal bigDecimal = rs.getBigDecimal(1);
                    // Null decimals add no item; toPlainString keeps the text free of exponent
                    // notation.
                    if (bigDecimal!=null) {
                      filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);                    	
                    }                    
                  }
                  break;
                  case java.sql.Types.BIGINT:
                  case java.sql.Types.INTEGER:
                  {
                    filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);                    
                  }
                  break;
                  case java.sql.Types.NUMERIC:
                  case java.sql.Types.DOUBLE:
                  {
                    filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);                    
                  }
                  break;
                  case java.sql.Types.FLOAT:
                  {
                    filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);                    
                  }
                  break;
                  case java.sql.Types.DATE:
                  {
                	// Dates get text formatted for the user's locale, or the raw date text when
                	// there is no user; the value is converted by vendorConvertToDateSQL in both
                	// cases.
                	java.sql.Date date = rs.getDate(1);
                	if (date != null) {
                	  if (user == null) {
                	    filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);                    
                	  } else {
                        if (date.toString().length()>10) {
                          filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
                        } else {
                          filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
                        }
                      }
                    }
                  }
                  break;
                  case java.sql.Types.TIMESTAMP:
                  {
                  	java.sql.Timestamp timestamp = rs.getTimestamp(1);
                  	if (timestamp != null) {
                	  if (user == null) {
                	    filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);                   
                	  } else {
                        filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);                    
                      }   
                    }
                  }
                  break;
                }         
              }
            }
          } catch (SQLException e) {
            // A failed option query is logged with its SQL, and the loop moves on to the next
            // filter.
            log.error("{}", sql, e);
          }
        }
      }
        }
      disconnect();
  }

  @Override
  public String applyFilters() {
    // Each call starts again from the template, so placeholders replaced in an earlier call are
    // back for the new call.
    String filteredStatement = statement;
    // Runs before any getCondition call in this method, which is how each filter's current
    // condition is made ready.
    computeConditions();
    ArrayList<DatamartFilter> filters = getFilters();
    DatamartFilter relevantOwner = null;
    // Picks the first id or history filter that is not marked select-by-id; only that filter and
    // the select-by-id filters add a condition in the loop below.
    for (DatamartFilter filter : filters) {
    	if (!filter.isSelectbyid()) { 
	    	if (FilterType.BY_ID == filter.getType() || FilterType.BY_HISTUUID == filter.getType()) {
	    		relevantOwner = filter;
	    		break;
	    	}
	    }
    }
    for (DatamartFilter filter : filters) {
      filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());  
      if ((FilterType.BY_ID != filter.getType()) && (FilterType.BY_HISTUUID != filter.getType())) {
        if (filter.getCondition() != null) { 
          // Replaces every copy of the filter's placeholder, e.g. both #MpriceGroup_pgroup_1.NAME#
          // markers, with the condition text.
          filteredStatement = filteredStatement.replace(filter.getDecoratedName(),filter.getCondition());
        } else {
          log.debug("condition was null in GroupPrice:{}", filteredStatement);
    	  // An empty string tells getResults not to run any query.
    	  return "";
        }
      } else 
      if (filter.isSelectbyid() || filter.equals(relevantOwner)){
        if (filter.getCondition()!=null) {
          // With no WHERE yet, the condition becomes the WHERE clause unless it already contains
          // "where "; otherwise it is joined with " and " unless it already starts with "and" or
          // "or".
          if (!filteredStatement.toLowerCase().contains(" where ")) {
        	if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {  
              filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
        	} else {
              filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
        	}
          } else {
            //filter.getCondition including an 'and ' is assumed
            if (filter.getCondition().trim().toLowerCase().startsWith("and ")
                || filter.getCondition().trim().toLowerCase().startsWith("or ")) {
              filteredStatement = insertCondition(filteredStatement, filter.getCondition());
            } else {
              filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
            }
          } 
        }
      } 
    }
    if (filters.size() > 0) {
      DatamartFilter filter = filters.get(filters.size()-1);
      // Only the last filter is checked for history. Its name, e.g. "X.id", becomes the alias
      // "X.HIST_CURRENT", which is passed to the filter's history condition.
      if (FilterType.BY_HISTUUID == filter.getType()) {
        String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")),".HIST_CURRENT" );
        filteredStatement = insertHistCondition(filteredStatement,"(" + filter.getHistCondition(CurrentAlias)+")"); 
      }
    }
    
    log.debug("GroupPrice:" + filteredStatement);
    // "MgroupPrice.id" gives "MgroupPrice"; for an id with an underscore, such as
    // "MpriceGroup_pgroup_1.id", only the part before the first underscore is kept.
    String entity = getPrimaryFilterId().split("\\.")[0];
    if (entity.contains("_")) {
      entity = entity.split("\\_")[0];
    }
    filteredStatement = addUserFilter(filteredStatement, entity);
    return filteredStatement;
  }
  
  @Override
  public DerivedCellSet getResults() {
    // Fetches without a row limit and without operative DTOs.
    return getResults(false, null, null);
  }
  
  @Override
  public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    connect();
    if (this.connection != null) {
    	// An empty query means a filter had no condition; no query is run and null is returned.
    	String query=applyFilters();
      if (query.length() > 0 ) {
        try {
          log.debug("statement:{} limited:{}", query, limited);
          Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_READ_ONLY);
          // A limited fetch stops after 500 rows.
          if (limited) { stmt.setMaxRows(500); stmt.setFetchSize(500); }
          ResultSet rs = stmt.executeQuery(query);
          if (!rs.isClosed()) {
            metaData = rs.getMetaData();
            cellSet = new SqlCellSet(
              rs,
              metaData,
              user,
              resultAttributes,
              getAxisMap(),
              getIdMap(),
              getAliasMap(),
              getHiddenMap(),
              this.datamartDtoMapper,
              operativeDtoClass,
              operativeDtos,
              getPrimaryList(),
              DatamartsServiceBinder.getUserAccessService(),
              false
            );
            moreToLoad = false;
            if (limited) {
              // Hitting exactly 500 rows sets moreToLoad to true, even when the table holds
              // exactly 500 rows and nothing more.
              if (cellSet.getFetchedRows() ==  500) {
                moreToLoad = true;
              }
            }
            // The connection is closed before the wrapped cell set is returned to the caller.
            this.disconnect();
            return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
          }
        } catch (SQLException e) {
          // After a SQL error, execution falls through to the disconnect below and null is
          // returned.
          log.error("Statement: {}  error {}", query, e);
        }
      }
    }
    this.disconnect();
    return null;
  }
  
  @Test
  public void TestGroupPrice() {
    this.renderFilters();
    Assert.assertNotNull(this.getResults(true, null, null));
  }
}
