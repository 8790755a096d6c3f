/*
 * Reads the assignments of products to mandatory supplement groups, together with each product's
 * SKU and name and the group's name, from one fixed SQL statement that joins two tables with left
 * joins. A set of metadata maps (axis, alias, id, primary, type) describes the result columns to
 * the base class and to SqlCellSet. renderFilters fills filter value lists by running each
 * filter's own SQL. applyFilters builds the final query by splicing filter conditions and user id
 * filters into the base statement, and getResults runs that query and wraps the rows in a
 * DerivedCellSet. renderFilters and getResults each open the cached connection with connect and
 * close it with disconnect before they return.
 */
package net.pelnono.app.pos.common.datamarts;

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
public class ProductsMandatoryGroupDatamart extends AEntityDatamart {
  /**
   * The logger name is the class name with "datamarts." in front of it.
   */
  private static Logger log = LoggerFactory.getLogger("datamarts.".concat(ProductsMandatoryGroupDatamart.class.getName()));
  
  /**
   * Set through setUser. While it is null, addUserFilter leaves SQL unchanged and renderFilters
   * shows dates and timestamps with their plain toString form.
   */
  private IUser user;
  
  @SuppressWarnings("unused")
  private IDSLMetadataService dslMetadataService;
  
  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
  
  /**
   * The base query has no where, group by or order by clause, so applyFilters appends its
   * conditions after the last join. Each id column is aliased with a double-underscore tag, and
   * the same tags key idMap, primaryList, axisMap and datamartDtoMapper. The left joins keep an
   * assignment row even when its group or product row is missing.
   */
  private String statement = "select Mproduct_product_2.SKU as \"sku\",Mproduct_product_2.PRODUCT_NAME as \"product_name\",MndtorySupplmntGroup_sgroup_1.NAME as \"Group\",ProductsMandatoryGroup.CONDITIONAL as \"conditional\",MndtorySupplmntGroup_sgroup_1.ID as \"__MndrySpplmnGrp_sgrp_1__ID__\",Mproduct_product_2.ID as \"__Mproduct_product_2__ID__\",ProductsMandatoryGroup.ID as \"__ProductsMandatoryGroup__ID__\" from PRODUCTS_MANDATORY_GROUP ProductsMandatoryGroup " + 
    " left join MANDATORY_SUPPLEMENT_GROUP MndtorySupplmntGroup_sgroup_1 on /*createJoin many2one */ (MndtorySupplmntGroup_sgroup_1.id=ProductsMandatoryGroup.SGROUP_ID /*2*/)  " +
     " left join MPRODUCT Mproduct_product_2 on /*createJoin many2one */ (Mproduct_product_2.id=ProductsMandatoryGroup.PRODUCT_ID /*2*/) ";
  
  /**
   * Links each hidden id column to the id property of a DTO class, keyed by the same tag as in the
   * select list, so the cell set can relate a row to its DTOs.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
  	.add("net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto", "id", IDataMart.EType.NONE, "__MndrySpplmnGrp_sgrp_1__ID__")
	.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE, "__Mproduct_product_2__ID__")
	.add("net.pelnono.app.pos.common.dtos.ProductsMandatoryGroupDto", "id", IDataMart.EType.NONE, "__ProductsMandatoryGroup__ID__");
  // cached database connection
  private Connection connection = null;
  
  // axis-map
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>(){{
  	// Axis 0 lists the result columns in select order, with the three id tags after the four
  	// visible columns.
  	put(0, new ArrayList<String>(){{
  		add("sku");
  		add("product_name");
  		add("Group");
  		add("conditional");
  		add("__MndrySpplmnGrp_sgrp_1__ID__");
  		add("__Mproduct_product_2__ID__");
  		add("__ProductsMandatoryGroup__ID__");
  	}});
  }};

  // alias-map
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>(){{
    	// Keys are the quoted column labels from the select list, and values are the entity
    	// attributes behind them.
    	put("conditional", "net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.conditional");
    	put("Group", "net.pelnono.app.pos.common.entities.MandatorySupplementGroup.name");
    	put("sku", "net.pelnono.app.pos.common.entities.Mproduct.sku");
    	put("product_name", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
    }};
    
  // visibility-map
  private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>(){{
  }};
  
  // id-tags (join columns)
  private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>(){{
    	// contains iterates these keys, and getResults passes the map to SqlCellSet.
    	put("__MndrySpplmnGrp_sgrp_1__ID__", IDataMart.EType.STRING);
    	put("__Mproduct_product_2__ID__", IDataMart.EType.STRING);
    	put("__ProductsMandatoryGroup__ID__", IDataMart.EType.STRING);
    }};
    
  // primary id names
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>(){{
  		// getPrimaryListKeys and contains read the key lists held by these entries, looked up by
  		// the same tags.
  		put("__MndrySpplmnGrp_sgrp_1__ID__", new DatamartPrimary("__MndrySpplmnGrp_sgrp_1__ID__", "id", "net.pelnono.app.pos.common.entities.MandatorySupplementGroup", false));
  		put("__Mproduct_product_2__ID__", new DatamartPrimary("__Mproduct_product_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));
  		put("__ProductsMandatoryGroup__ID__", new DatamartPrimary("__ProductsMandatoryGroup__ID__", "id", "net.pelnono.app.pos.common.entities.ProductsMandatoryGroup", false));
    }};
    
  // type-map
  private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>(){{
    	// Keys take the form "alias.column". renderFilters looks a key up by taking the first two
    	// dot-separated parts of the filter name and lowercasing the second, so
    	// "Mproduct_product_2.SKU" becomes "Mproduct_product_2.sku".
    	put("MndtorySupplmntGroup_sgroup_1.Group", IDataMart.EType.STRING);
    	put("Mproduct_product_2.sku", IDataMart.EType.STRING);
    	put("Mproduct_product_2.product_name", IDataMart.EType.STRING);
    	put("ProductsMandatoryGroup.conditional", IDataMart.EType.BOOLEAN);
    }};
    
  // Date formats
  private Map<String, String> typesProp = new LinkedHashMap<String, String>(){{
    }};
    
  // result-attributes
  private Map<String, String> resultAttributes = new LinkedHashMap<>();
  
  // more data to load
  private boolean moreToLoad = false;
  
  @Override
  public Map<String, IDataMart.EType> getIdMap() {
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
  public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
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
  
  /**
   * Must be called before renderFilters or getResults if user id filters and locale date formats
   * are to apply.
   */
  public void setUser(IUser user) {
    this.user = user;
  }
  
  @Override
  public String getName() {
  	return "ProductsMandatoryGroup";
  }
 
  @Override
  public List<Object> getPrimaryListKeys(String columnId) {
  	// For a tag that has no entry, the method returns a new empty list instead of null, so callers
  	// can iterate the result without a check.
  	if (primaryList.get(columnId) != null) {
  		return primaryList.get(columnId).getKeys();
  	}
  	// empty data filter (fallback)
  	ArrayList<Object> l = new ArrayList<Object>();
  	return l;
  }
  
  @Override
  public boolean contains(final Object key) {
  	// Returns true as soon as any primary entry holds the key. Tags with no entry or no key list
  	// are skipped, and false means no list matched.
  	for (String primaryKeyName : idMap.keySet()) {
  		if ((primaryList.get(primaryKeyName) != null) && 
  			(primaryList.get(primaryKeyName).getKeys() != null) && 
  			(primaryList.get(primaryKeyName).getKeys().contains(key))) {
  			return true;
  		}
  	}
  	return false;
  }  
  
  @Override
  protected ArrayList<DatamartFilter> initializeFilterMap() {
  	// Adds one single-value BY_ID filter per joined entity id column. renderFilters skips BY_ID
  	// filters, so these never get value lists, and applyFilters uses only the first one that is
  	// not select-by-id unless others are select-by-id.
  	return new ArrayList<DatamartFilter>(){{
    	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "MndtorySupplmntGroup_sgroup_1.id", "MandatorySupplementGroup.id", "", false,false));
    	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct_product_2.id", "Mproduct.id", "", false,false));
    	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "ProductsMandatoryGroup.id", "ProductsMandatoryGroup.id", "", false,false));
    }};
  }
 
  @Override
  public String getPrimaryFilterId() {
  	// applyFilters takes the part before the dot, "ProductsMandatoryGroup", as the entity for its
  	// final user filter.
  	return "ProductsMandatoryGroup.id";
  }
  
  /**
   * Clears nothing, because the only held resource is the connection, which disconnect releases.
   */
  @Override
  public void clearCache() {
  }

  @Override
  public String getResultAttribute(String attributeName){
    // Returns null for names that have no entry. The same map is handed to SqlCellSet in
    // getResults.
    return resultAttributes.get(attributeName);
  }
 
  @Override
  public Map<String, IDataMart.EType> getTypesMap() {
    return typesMap;
  }
 
  @Override
  public String getPersistenceUnit() {
    // Names the persistence unit whose connection connect requests.
    return "businessdata";
  }
 
  @Override
  public Connection connect() {
  	// Opens the connection only when none is cached. On SQLException the error is logged and null
  	// is returned, and renderFilters and getResults both check for null.
  	if (connection == null) {
  		try {
		    connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
  		}
  		catch(SQLException e) {
  			log.error("{}",e);
  		}
  	}
  	return connection;
  }
 
  @Override
  public void disconnect() {
  	// The field is reset so that the next connect opens a fresh connection. If close throws, the
  	// field keeps the old connection.
  	if (connection != null) {
  		try {
  			connection.close();
  			connection = null;
  		}
  		catch(SQLException e) {
  			log.error("{}",e);
  		}
  	}
  }

  @Override
  public boolean isMoreToLoad() {
  	// Reflects only the most recent getResults call.
  	return moreToLoad;
  }
  
  @Override
  public String insertCondition(String filteredStatement, String condition) {
    // Picks the point where the condition goes: normally "order by", but "group by" when it comes
    // first. The condition is placed before the space that precedes the keyword. For example,
    // "select a from t order by a" with " and c" has "order by" at index 16, giving "select a from
    // t and c order by a". With neither clause present, the condition is appended at the end.
    int index = -1;
    int indexOrderBy = filteredStatement.indexOf("order by");
    int indexGroupBy = filteredStatement.indexOf("group by");
    index = indexOrderBy;
    if (indexOrderBy == 0) {
    	index = indexGroupBy;
    }
    else if ((indexGroupBy > 0) && (indexGroupBy < indexOrderBy)) {
    	index = indexGroupBy;
    }
    if (index > -1) {
    	return filteredStatement.substring(0, index-1) + condition + filteredStatement.substring(index-1);
    }
    return filteredStatement + condition;
  }
  
  @Override
  public String insertHistCondition(String filteredStatement, String condition) {
    // Combines the history condition with any existing where clause by wrapping the old clause in
    // parentheses and joining them with "and".
    int indexAfterWhere = filteredStatement.indexOf("where "); 
    int indexOrderBy = filteredStatement.indexOf("order by");
    int indexGroupBy = filteredStatement.indexOf("group by");
    int indexMin = indexOrderBy;
    if (indexOrderBy == 0) {
    	indexMin = indexGroupBy;
    }
    else if ((indexGroupBy > 0) && (indexGroupBy < indexOrderBy)) {
    	indexMin = indexGroupBy;
    }
    
    String oldCondition = "";
    if (indexAfterWhere > 0) {
      indexAfterWhere += "where ".length();
      if (indexMin > 0) {
      	// Example: "... where a=1 order by b" with "(h)" becomes "... where (a=1 ) and (h) order
      	// by b", because the old text runs from just after "where " up to "order by", including
      	// its trailing space.
      	oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexMin) + ") and ";
      	return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin-1);
      }
      else {
      	oldCondition = "where ("+filteredStatement.substring(indexAfterWhere, filteredStatement.length()-1) + ") and ";
      	return filteredStatement + oldCondition + condition;
      }
    }
    else {
      // With no where clause, a new "where " clause is inserted before the order or group by
      // clause.
      if (indexMin > 0) {
        oldCondition = "where ";
        return filteredStatement.substring(0, indexMin-1) + oldCondition + condition + filteredStatement.substring(indexMin-1);
      }
      else {
        oldCondition = "where ";
        return filteredStatement + oldCondition + condition;
      }
    }
  }

  @Override
  public String addUserFilter(String sql, String entity) {
  	return addUserFilter(sql, entity, entity);
  }
  
  @Override
  public String addUserFilter(String sql, String entity, String entityAlias) {
    String condition = "";
    String retSql = sql;
    
    // When there is no user or no user filter, the SQL is returned as given.
    if (user == null || user.getUserFilter() == null) {
    	return retSql;
    }
  	// The in-filter takes precedence, and the not-filter is used only when the in-map is null. Ids
  	// come from every map entry whose key names the entity (for the not-filter: contains the
  	// entity name) and are single-quoted, e.g. "
  	// (Alias.id in ('1','2')) ".
  	if (user.getUserFilter().getInFilterMap() != null) {
  		String idList = "";
  		for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
  			// Both the key and the entity are wrapped in dots, so the entity must match a whole
  			// dot-separated segment. The key "a.Mproduct.x" matches "Mproduct", but "a.MproductX"
  			// does not.
  			if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
          for (String entry : uf.getValue()) {
            if (!idList.equals("")) {
            	idList += ",";
            }
            idList += "'"+entry+"'";
          }
  			}
  		}
  		if (!idList.equals("")) {
  			condition = " (" + entityAlias + ".id in (" + idList + ")) ";
  		}
  	}
  	else if (user.getUserFilter().getNotFilterMap() != null) {
  		String idList = "";
  		for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
  			if (uf.getKey().contains(entity)) {
          for (String entry : uf.getValue()) {
            if (!idList.equals("")) {
            	idList += ",";
            }
            idList += "'"+entry+"'";
          }
  			}
  		}
  		if (!idList.equals("")) {
  			condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
  		}
  	}
  	// The condition is skipped when identical text is already in the SQL, so repeated calls for
  	// the same entity add it only once.
  	if ((condition != "") && !(retSql.contains(condition))) {
  		// The condition is joined with " and " when a where clause exists and with " where "
  		// otherwise. insertCondition then places it ahead of any order or group by clause.
  		if (retSql.toLowerCase().contains(" where ")) {
  		  retSql = insertCondition(retSql, " and " + condition);
  		}
  		else {
  		  retSql = insertCondition(retSql, " where " + condition);
  		}
  	}
  	return retSql;
  }
  
  @Override
  public void renderFilters() {
  	// Runs each value-list filter's SQL and adds every first-column value as an item of that
  	// filter. The connection is closed at the end whether or not it opened.
  	connect();
	if (this.connection != null) {
	  	ArrayList<DatamartFilter> filters = getFilters();
	  	for (DatamartFilter filter : filters) {
	  		if ((DatamartFilter.FilterType.BY_ID == filter.getType()) 
	  			|| (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) 
	  			|| (DatamartFilter.FilterType.BETWEEN == filter.getType()) 
	  			|| (DatamartFilter.FilterType.BETWEEN_DATE == filter.getType())) {
	  			// Id and range filter types get no value list.
	  			continue;
	  		}
	  		String sql = filter.getSql();
		    for (DatamartFilter filterById : filters) {
		    	// User filters for the entity and alias of every filter, not only this one, are
		    	// added to this filter's SQL.
		    	sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
		    }
		    log.debug("renderFilter: {}", sql);
	  		// The SQL is stored back on the filter before it runs, so the filter keeps the
	  		// user-filtered form.
	  		filter.setSql(sql);
	  		try (
	  			ResultSet rs = this.connection.createStatement().executeQuery(getVendorSql(filter));
	  		) {
	  			if (rs != null) {
	  				while (rs.next()) {
						  // The JDBC type of column 1 decides how the value is formatted. Types
						  // not listed below add no item.
						  int type = rs.getMetaData().getColumnType(1);
						  switch (type) {
						    // Date
						    case Types.DATE: {
						      Date date = rs.getDate(1);
						      if(date != null) {
						      	if (user == null) {
						      		// The display text is the raw toString, while the stored value
						      		// is the vendor SQL date literal.
						      		filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
						        }
						        else {
						          // LONGDATE is chosen when the string form is longer than 10
						          // characters, and SHORTDATE otherwise, both in the user's
						          // locale.
						          if (date.toString().length()>10) {
							        	filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
						          }
						          else {
							        	filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
						          }
						        }
						      }
						      break;
						    }
						    
						    // Timestamp
						    case Types.TIMESTAMP: {
						      Timestamp timestamp = rs.getTimestamp(1);
						      if(timestamp != null) {
						      	if (user == null) {
						      		filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
						        }
						        else {
						        	// With a user, timestamps are always shown in LONGDATE format.
						        	filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
						        }
						      }
						    	break;
						    }
	
						    // String
						    case Types.CHAR:
						    case Types.NVARCHAR:
						    case Types.LONGVARCHAR:
						    case Types.NCHAR:
						    case Types.VARCHAR: {
					  	  	String displayString = rs.getString(1);
					  	  	String[] split = filter.getName().split("\\.");
					  	  	String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
					  	  	if ((typesMap.containsKey(mapKey) && (typesMap.get(mapKey) instanceof Enum))) {
					      	  displayString =  net.pelnono.app.pos.common.datamarts.DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
					  	  	}
					  	  	// For strings, the display text may be a translation while the stored
					  	  	// value stays the raw column value. The last argument is true only for
					  	  	// this string case.
					  	  	filter.addItem(displayString, rs.getString(1), true);
					  	  	break;
						    }
						    
						    // Integer
						    case Types.BIGINT:
						    case Types.INTEGER: {
					  	  	filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
					  	  	break;
						    }
						    case Types.DECIMAL: {
					  	  	BigDecimal bigDecimal = rs.getBigDecimal(1);
					  	  	// Null decimals add no item. toPlainString avoids exponent notation,
					  	  	// so 1E+3 becomes "1000".
					  	  	if (bigDecimal != null) {
					      	  filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
					  	  	}
					  	  	break;
						    }
						    case Types.DOUBLE:
						    case Types.NUMERIC: {
					  	  	// NUMERIC columns are read as double, so their text is
					  	  	// Double.toString, for example "12.5".
					  	  	filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
					  	  	break;
						    }
						    case Types.FLOAT: {
					  	  	filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
					  	  	break;
						    }
						  }
	  				}
	  			}
	  		} catch (SQLException e) {
	  		  // The error is logged with the failing SQL, and the loop continues with the next
	  		  // filter.
	  		  log.error("{}", sql, e);
	  		}
	  	}
	}
	disconnect();
  }
  
  @Override
  public String applyFilters() {
  	// Each call starts again from the unmodified base statement, so conditions from earlier calls
  	// never pile up.
  	String filteredStatement = this.statement;
    // Runs before any filter condition below is read.
    this.computeConditions();
    ArrayList<DatamartFilter> filters = getFilters();
    DatamartFilter relevantOwner = null;
    // The first id-type filter that is not select-by-id becomes the single owner. Among id
    // filters, only the owner and select-by-id filters add their conditions.
    for (DatamartFilter filter : filters) {
    	if (!filter.isSelectbyid() && ((DatamartFilter.FilterType.BY_ID == filter.getType())||
    		(DatamartFilter.FilterType.BY_HISTUUID == filter.getType()))) {
    		relevantOwner=filter;
    		break;
    	}
    }
	for (DatamartFilter filter : filters) {
	  // The user id filter for each filter's entity is added before that filter's own condition.
	  filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
	  if ((DatamartFilter.FilterType.BY_ID == filter.getType()) || (DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
	  	if ((filter.isSelectbyid() || filter.equals(relevantOwner)) && (filter.getCondition() != null)) {
		  	if (!filteredStatement.toLowerCase().contains(" where ")) {
		    	// A condition that already carries "where " is inserted as it is, and any other
		    	// condition gets " where " in front.
		    	if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
			  	  filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
		    	}
		    	else {
			  	  filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
		    	}
		  	}
		  	else {
		    	// A condition starting with "and " or "or " is inserted as it is, and any other
		    	// condition is joined with " and ".
		    	if (!(filter.getCondition().trim().toLowerCase().startsWith("and ")) && !(filter.getCondition().trim().toLowerCase().startsWith("or "))) {
			  	  filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
		    	}
		    	else {
			  	  filteredStatement = insertCondition(filteredStatement, filter.getCondition());
		    	}
		  	}
	  	}
	  }
	  else if (filter.getCondition() != null) {
	    // For non-id filters, the filter's decorated name is replaced in the statement by its
	    // condition.
	    filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
	  }
	  else {
		  log.debug("condition was null in ProductsMandatoryGroup:{}", filteredStatement);
		  // A non-id filter with a null condition makes the whole query empty, and getResults then
		  // returns null without querying.
		  return "";
	  }
	}
	if (filters.size() > 0) {
	  // Only the last filter is checked for the history condition.
	  DatamartFilter filter = filters.get(filters.size()-1);
	  if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
	    // The last ".part" of the filter name is replaced with ".HIST_CURRENT", so "T.id" gives
	    // the alias "T.HIST_CURRENT" for the current-row check.
	    String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")),".HIST_CURRENT");
	    filteredStatement = insertHistCondition(filteredStatement, "("+filter.getHistCondition(CurrentAlias)+")");
  	}
	}
    log.debug("ProductsMandatoryGroup:"+filteredStatement);
    // An underscore in the entity part would cut the name at its first underscore. Here it is
    // "ProductsMandatoryGroup", the root table's alias.
    String entity = getPrimaryFilterId().split("\\.")[0];
    if (entity.contains("_")) {
    	entity = entity.split("\\_")[0];
    }
    filteredStatement = addUserFilter(filteredStatement, entity);
    return filteredStatement;
  }
  
  @Override
  public DerivedCellSet getResults() {
  	// Runs unlimited and without operative DTOs.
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
		  // The result set is scroll-insensitive and read-only.
		  Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		  if (limited) {
	  		// A limited query stops at 500 rows and fetches them in one batch of 500.
	  		stmt.setMaxRows(500);
	  		stmt.setFetchSize(500);
		  }
		  ResultSet rs = stmt.executeQuery(query);
	  	  if (!rs.isClosed()) {
			metaData = rs.getMetaData();
			cellSet = new SqlCellSet(rs, metaData, 
					  user,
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
			// moreToLoad is true only when the limited fetch returned exactly 500 rows, which also
			// happens when the full result has exactly 500 rows.
			if (limited && (cellSet.getFetchedRows() == 500L)) {
			  moreToLoad = true;
			}
			// The connection is closed before the DerivedCellSet is built, so the wrapper works
			// from cellSet and metaData as obtained above.
			disconnect();
			return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
	  	  }
		} catch (SQLException e) {
		  log.error("Statement: {}  error {}", query, e);
		}
	  }
	}
	disconnect();
    // null is returned when there is no connection, the query is empty, the result set is closed,
    // or the SQL fails.
    return null;
  }
  
  @Test
  public void TestProductsMandatoryGroup() {
  	renderFilters();
  	Assert.assertNotNull(getResults(true, null, null));
  }
}
