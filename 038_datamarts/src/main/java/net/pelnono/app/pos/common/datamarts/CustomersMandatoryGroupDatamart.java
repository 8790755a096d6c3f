/*
 * Reads customer-to-mandatory-supplement-group links from the "businessdata" persistence unit and
 * hands them to the UI as a cell set, with the linked customer's account number and full name, the
 * group name and the conditional flag. The fixed SQL in statement is rewritten by applyFilters,
 * which splices in filter conditions and the current user's id restrictions, and then getResults
 * runs it and wraps the rows in SqlCellSet and DerivedCellSet. Column labels from the SQL tie the
 * lookup maps together (axisMap, aliasMap, idMap, primaryList, typesMap and the DTO mapper), so a
 * label changed in one place must be changed in all of them. Each public entry point opens the
 * connection lazily through connect and closes it with disconnect before returning, so no
 * connection stays open between calls.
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

@SuppressWarnings({ "unused", "restriction" })
public class CustomersMandatoryGroupDatamart
   extends AEntityDatamart {
   
   // The logger name is the class name prefixed with "datamarts.", so log settings can target all
   // datamarts through that prefix.
   private static Logger log = LoggerFactory.getLogger("datamarts." + CustomersMandatoryGroupDatamart.class.getName());

   // Set through setUser; when null, addUserFilter adds no id restriction and renderFilters shows
   // raw dates and timestamps instead of locale-formatted ones.
   private IUser user;
   private IDSLMetadataService dslMetadataService;

   private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
   
   // Base query that applyFilters rewrites; it has no where, group by or order by clause, so every
   // added condition goes at the end. Both joins are left joins, so a link row whose group or
   // customer is missing still appears with null columns.
   private String statement = "select Mcustomer_customer_2.ACCOUNT_NUM as \"account_num\",Mcustomer_customer_2.FULLNAME as \"fullname\",MndtorySupplmntGroup_sgroup_1.NAME as \"Group\",CustomersMandatoryGroup.CONDITIONAL as \"conditional\",MndtorySupplmntGroup_sgroup_1.ID as \"__MndrySpplmnGrp_sgrp_1__ID__\",Mcustomer_customer_2.ID as \"__Mcustomer_customer_2__ID__\",CustomersMandatoryGroup.ID as \"__CustomersMndtoryGroup__ID__\" from CUSTOMERS_MANDATORY_GROUP CustomersMandatoryGroup  left join MANDATORY_SUPPLEMENT_GROUP MndtorySupplmntGroup_sgroup_1 on /*createJoin many2one */ (MndtorySupplmntGroup_sgroup_1.id=CustomersMandatoryGroup.SGROUP_ID /*2*/)   left join MCUSTOMER Mcustomer_customer_2 on /*createJoin many2one */ (Mcustomer_customer_2.id=CustomersMandatoryGroup.CUSTOMER_ID /*2*/) ";
   
   // Start set DatamartDtoMapper
   private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
     .add("net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto", "id", IDataMart.EType.NONE, "__MndrySpplmnGrp_sgrp_1__ID__")
     .add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", IDataMart.EType.NONE, "__Mcustomer_customer_2__ID__")
     .add("net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto", "id", IDataMart.EType.NONE, "__CustomersMndtoryGroup__ID__")
   ;
   // End set DatamartDtoMapper

   private Connection connection = null;
   
   // Start set axisMap 
   private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{ 
       
     put (0, new ArrayList<String>() {{ 
          add("account_num"); 
          add("fullname"); 
          add("Group"); 
          add("conditional"); 
          add("__MndrySpplmnGrp_sgrp_1__ID__"); 
          add("__Mcustomer_customer_2__ID__"); 
          add("__CustomersMndtoryGroup__ID__"); 
       }}); 
       
    }};
   // End set axisMap
    
   // Start set aliasMap 
   private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{ 
       
      put ("conditional", "net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.conditional");
      put ("Group", "net.pelnono.app.pos.common.entities.MandatorySupplementGroup.name");
      put ("account_num", "net.pelnono.app.pos.common.entities.Mcustomer.account_num");
      put ("fullname", "net.pelnono.app.pos.common.entities.Mcustomer.fullname");   
   }};
   // End set aliasMap 
    
   // Start set hiddenMap 
   private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {{ 
        
   }};
   // End set hiddenMap 
    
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
   
   public Map<String, String> getTypesProp(){
      return typesProp;
   }

   public IUser getUser() {
      return user;
   }
   
   public void setUser(IUser user) {
      this.user = user;
   }

   public String getName() {
      return "CustomersMandatoryGroup";
   }
   
   // Returns the keys held by the DatamartPrimary for the column, or a new empty list when the
   // column has none, so callers never receive null.
   public List<Object> getPrimaryListKeys(String columnId) {
      if (primaryList.get(columnId) != null) {
         return primaryList.get(columnId).getKeys();
      } else
      {
         ArrayList<Object> l = new ArrayList<Object>();
         return l;
      }
   }

   // True when any id column listed in idMap already holds the key among its primary keys; columns
   // with no DatamartPrimary or null keys are skipped.
   public boolean contains(Object key) {
      for (String primaryKeyName : this.idMap.keySet()) {
         if (this.primaryList.get(primaryKeyName) != null && this.primaryList.get(primaryKeyName).getKeys() != null && this.primaryList.get(primaryKeyName).getKeys().contains(key))
            return true;
      }
      return false;
   }
   
   // One single-select BY_ID filter per joined table, each on that table's id, so applyFilters
   // appends them as where conditions rather than replacing placeholders in the SQL.
   protected ArrayList<DatamartFilter> initializeFilterMap()
   {
      return new ArrayList<DatamartFilter>()
      {{
            add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "MndtorySupplmntGroup_sgroup_1.id", "MandatorySupplementGroup.id", "", false, false));
            add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mcustomer_customer_2.id", "Mcustomer.id", "", false, false));
            add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CustomersMandatoryGroup.id", "CustomersMandatoryGroup.id", "", false, false));
      }};
   }
   
   public String getPrimaryFilterId() {
      return "CustomersMandatoryGroup.id";
   }
   
   public void clearCache(){
	   
   }
   
   public String getResultAttribute(String attributeName) {
      return resultAttributes.get(attributeName);
   }

   public Map<String, IDataMart.EType> getTypesMap(){
      return typesMap;
   }
   // Names the persistence unit that connect asks for a JDBC connection.
   public String getPersistenceUnit(){
      return "businessdata";
   }

   // Opens the connection only when none is cached and reuses it otherwise; if the persistence
   // service throws SQLException the error is logged and null is returned, so callers must check
   // for null.
   @Override
   public java.sql.Connection connect() {
      if (this.connection == null){
         try {
            this.connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
         } catch (SQLException e) {
            log.error("{}", e);
         }
      }
      return this.connection;
   }
   
   // Clears the field only after close succeeds, so a failed close leaves the old connection
   // cached for the next connect.
   public void disconnect() {
      if (this.connection != null)
         try {
            this.connection.close();
            this.connection = null;
         } catch (SQLException e) {
            log.error("{}", e);
         }
   }
   
   // The three hidden id columns, all typed as STRING; contains walks these keys, and getResults
   // passes the map to SqlCellSet.
   private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {{ 
       
      put ("__MndrySpplmnGrp_sgrp_1__ID__", IDataMart.EType.STRING);
      put ("__Mcustomer_customer_2__ID__", IDataMart.EType.STRING);
      put ("__CustomersMndtoryGroup__ID__", IDataMart.EType.STRING);
   }};
   // One DatamartPrimary per id column, naming the entity and its "id" attribute;
   // getPrimaryListKeys and contains read the keys gathered here.
   private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{ 
       
      put ("__MndrySpplmnGrp_sgrp_1__ID__", new DatamartPrimary("__MndrySpplmnGrp_sgrp_1__ID__", "id", "net.pelnono.app.pos.common.entities.MandatorySupplementGroup", false));
      put ("__Mcustomer_customer_2__ID__", new DatamartPrimary("__Mcustomer_customer_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mcustomer", false));
      put ("__CustomersMndtoryGroup__ID__", new DatamartPrimary("__CustomersMndtoryGroup__ID__", "id", "net.pelnono.app.pos.common.entities.CustomersMandatoryGroup", false));
   }};
   
   
   // Keys are the table alias plus the lower-cased column label, the form renderFilters builds
   // from a filter name before looking up a type.
   private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {{ 
         put("MndtorySupplmntGroup_sgroup_1.Group", IDataMart.EType.STRING);
         put("Mcustomer_customer_2.account_num", IDataMart.EType.LONG);
         put("Mcustomer_customer_2.fullname", IDataMart.EType.STRING);
         put("CustomersMandatoryGroup.conditional", IDataMart.EType.BOOLEAN);
   }};
   
   private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{ 
      
   }};
   
   // Empty here; it is passed to SqlCellSet and read back through getResultAttribute.
   private Map<String, String> resultAttributes = new LinkedHashMap<>();
   // Set by getResults after a limited query; stays false after an unlimited one.
   private boolean moreToLoad = false;
   
   public boolean isMoreToLoad() {
      return moreToLoad;
   }
   
   // Places the condition before "order by" or before an earlier "group by", and after the
   // statement when neither is found. For example, with "order by" at index 30 the text is split
   // at index 29, so the condition lands just before the space that precedes "order by". The
   // condition must carry its own leading keyword and spaces.
   public String insertCondition(String filteredStatement, String condition){
      int indexOrderBy = filteredStatement.indexOf("order by");
      int indexGroupBy = filteredStatement.indexOf("group by");
      int index = indexOrderBy;
      if (indexOrderBy != 0 && indexGroupBy > 0 && indexGroupBy < indexOrderBy ) index = indexGroupBy;
      if (indexOrderBy == 0 ) index = indexGroupBy;
      if (index > -1)
         return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
      else
         return filteredStatement + condition;
   }
   
   // Adds the history condition to the where clause. When a where clause and a following group by
   // or order by exist, the old where text is put in parentheses and joined to the new condition
   // with "and".
   public String insertHistCondition(String filteredStatement, String condition){
      int indexAfterWhere = filteredStatement.indexOf("where ");
      int indexOrderBy = filteredStatement.indexOf("order by");
      int indexGroupBy = filteredStatement.indexOf("group by");
      int indexMin = indexOrderBy;
      if (indexOrderBy != 0 && indexGroupBy > 0 && indexGroupBy < indexOrderBy ) indexMin = indexGroupBy;
      if (indexOrderBy == 0 ) indexMin = indexGroupBy;
      String oldCondition = "";
      if (indexAfterWhere > 0) indexAfterWhere = indexAfterWhere + "where ".length();
      if (indexAfterWhere > 0) {
         // where clause exists
         if (indexMin > 0) {
            oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexMin) + ") and ";
            return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin - 1);
         } else {
            oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length() - 1) + ") and ";
            return filteredStatement + oldCondition + condition;
         }
      } else {
         // where clause does not exist
         if (indexMin > 0) {
            oldCondition =  "where ";
            return filteredStatement.substring(0, indexMin - 1) + oldCondition + condition + filteredStatement.substring(indexMin - 1);
         } else {
            oldCondition =  "where ";
            return filteredStatement + oldCondition + condition;
         }
      }
   }

   public String addUserFilter(String sql, String entity) {
	   return addUserFilter(sql, entity, entity);
   }
   
   // Builds an id restriction for the entity from the user's filter maps: an "in" list when the
   // in-filter map is set, otherwise a "not in" list from the not-filter map. Ids from every
   // matching key are quoted and joined with commas. An in-filter key matches only when the entity
   // name appears between dots, so "Mcustomer" matches "x.Mcustomer.y" but not "McustomerGroup".
   public String addUserFilter(String sql, String entity, String entityAlias) {
      String condition = "";
      String retSql = sql;
      // No user or no user filter leaves the SQL as it is.
      if (user == null || user.getUserFilter() == null) return retSql;
      if (user.getUserFilter().getInFilterMap() != null) {
         String idList = "";
         for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
            // Every key that names the entity adds its ids.
            if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
               for (String entry : uf.getValue()) {
                  if (!idList.equals("")) idList += ",";
                  // quotes are doubled so an id cannot end the SQL literal
                  idList += "'" +  String.valueOf(entry).replace("'", "''") + "'";
               }
            }
         }
         if (!idList.equals("")) {
            condition = " (" + entityAlias + ".id in (" + idList  + ")) ";
         }
      } else if (user.getUserFilter().getNotFilterMap() != null) {
         String idList = "";
         for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
            // Unlike the in-filter branch, this is a plain substring match on the key, so a longer
            // name containing the entity also matches.
            if (uf.getKey().contains(entity)) {
               for (String entry : uf.getValue()) {
                  if (!idList.equals("")) idList += ",";
                  // quotes are doubled so an id cannot end the SQL literal
                  idList += "'" +  String.valueOf(entry).replace("'", "''") + "'";
               }
            }
         }
         if (!idList.equals("")) {
            condition = " (" + entityAlias + ".id not in (" + idList  + ")) ";
         }
      }
      // The same condition is never added twice, which matters because applyFilters calls this
      // once per filter and again for the primary entity.
      if (condition != "" && !retSql.contains(condition)){
    	  if (retSql.toLowerCase().contains(" where "))
    		  retSql = insertCondition(retSql, " and "+condition);
    	  else 
    		  retSql = insertCondition(retSql, " where "+condition);
      }
      return retSql;
   }
   
   // Fills the choice lists of filters that offer values to pick; ID, history, and range filters
   // are skipped. Each filter's own SQL first gets the user id restrictions for every filter's
   // entity, is stored back on the filter, and is then run. Its first column becomes the items,
   // formatted by JDBC type.
   public void renderFilters() {
      connect();
      if (connection != null){
         ArrayList<DatamartFilter> filters = getFilters();
         for (DatamartFilter filter : filters) {
            if (DatamartFilter.FilterType.BY_ID !=  filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType() && 
                  DatamartFilter.FilterType.BETWEEN != filter.getType() && DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()) {
               String sql = filter.getSql();
               for (DatamartFilter filterById : filters)
            	   sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
               log.debug("renderFilter: {}", sql);
               // set changed sql
               filter.setSql(sql);
               // The statement runs in the vendor's SQL form as given by getVendorSql, and an SQL
               // error is logged with the query and skips only this filter.
               try(ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))){
                  if(rs != null){
	                  while(rs.next()) {
		                  Object value = null;
		                  switch(rs.getMetaData().getColumnType(1)) {
		                  case java.sql.Types.NCHAR:
		                  case java.sql.Types.NVARCHAR:
		                  case java.sql.Types.LONGVARCHAR:
		                  case java.sql.Types.CHAR:
		                  case java.sql.Types.VARCHAR:
		                     value = rs.getString(1);
		                     // The filter name needs at least one dot; for example
		                     // "Mcustomer_customer_2.FULLNAME" becomes the key
		                     // "Mcustomer_customer_2.fullname".
		                     String[] split = filter.getName().split("\\.");
		                     String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
		                     if(typesMap.containsKey(mapKey)){
		                        // When the mapped type is an Enum, the stored value is translated
		                        // for the user's locale and that translation is shown, while the
		                        // raw string stays the item's value; this path reads the user's
		                        // locale, so it needs a user. The continue moves to the next row,
		                        // so the plain item below is not added as well.
		                        if(typesMap.get(mapKey) instanceof Enum<?>){
		                            String displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), (String)value);
		                            filter.addItem(displayString, rs.getString(1), true);
		                            continue;
		                        }
		                     }
		                     filter.addItem((String) value, rs.getString(1), true);
		                     break;
		                  case java.sql.Types.BIGINT:
		                  case java.sql.Types.INTEGER:
		                     // Whole numbers, including BIGINT, are read with getInt.
		                     filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
		                     break;
		                  case java.sql.Types.NUMERIC:
		                  case java.sql.Types.DOUBLE:
		                     filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
		                     break;
		                  case java.sql.Types.DECIMAL:
		                     // A null DECIMAL adds no item; toPlainString avoids exponent notation
		                     // such as "1E+3".
		                     BigDecimal bigDecimal = rs.getBigDecimal(1);
                             if(bigDecimal != null) {
                                 filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
                             }
		                     break;
		                  case java.sql.Types.FLOAT:
		                     filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
		                     break;
		                  case java.sql.Types.DATE:
		                	  Date date = rs.getDate(1);
		                	  if (date != null) {
			                     if (user == null) {
		                             filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
			                	  } else {
				                	  // The length of the date's text chooses between the LONGDATE
				                	  // and SHORTDATE patterns; the value handed to SQL is built
				                	  // by vendorConvertToDateSQL in both cases.
				                	  if (date.toString().length() > 10)
					                      value = SimpleDateFormatter.getFormat("LONGDATE",user.getLocale()).format(date);
				                	  else
				                		  value = SimpleDateFormatter.getFormat("SHORTDATE",user.getLocale()).format(date);
				                      filter.addItem((String) value, vendorConvertToDateSQL(date), false);
			                	  }
		                	  }
		                     break;
		                  case java.sql.Types.TIMESTAMP:
		                	  Timestamp timestamp = rs.getTimestamp(1);
		                	  if (timestamp != null) {
		                		  if (user == null) 
		                             filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
		                          else {
		                        	  value = SimpleDateFormatter.getFormat("LONGDATE",user.getLocale()).format(timestamp);
		                              filter.addItem((String) value, vendorConvertToTimestampSQL(timestamp), false);
		                          }
		                	  }
		                     break;
		                  }
	
		               }
                  }
                  
               } catch (SQLException e) {
            	   log.error("{}", sql, e);
               }
               
            }
         }
      }
      // Reached even when connect failed, so disconnect always runs after rendering.
      disconnect();
   }

   // Turns the base statement into the query to run, or "" when a placeholder filter has no
   // condition, which getResults treats as nothing to run. The order is computeConditions, user
   // restrictions plus placeholder replacement or BY_ID clauses per filter, the history condition,
   // then a final user restriction on the primary entity.
   public String applyFilters() {
      String filteredStatement = statement;
      computeConditions();
      ArrayList<DatamartFilter> filters = getFilters();
      // The first BY_ID or BY_HISTUUID filter that is not select-by-id; only it and the
      // select-by-id filters add their condition.
      DatamartFilter relevantOwner = null;
      for (DatamartFilter filter : filters){
         if (!filter.isSelectbyid() &&
              (DatamartFilter.FilterType.BY_ID ==  filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType())){
            relevantOwner = filter;
            break;
         }
      }
      for (DatamartFilter filter : filters) {
         // Each filter's entity and alias get the user's id restriction before its own condition
         // is applied.
         filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
         if (DatamartFilter.FilterType.BY_ID !=  filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType()) {
            if (filter.getCondition() != null)
               filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
            else {
               log.debug("condition was null in CustomersMandatoryGroup:{}", filteredStatement);
               return "";
            }
         }
         else { // Append the BY_ID clause.
            if (filter.isSelectbyid() || filter.equals(relevantOwner)) {
               if (filter.getCondition() != null) {
            	   // Chooses the joining keyword: "where" when the statement has none yet, the
            	   // condition's own leading "and"/"or" when present, otherwise " and ".
            	   if (! filteredStatement.toLowerCase().contains(" where ")) {
            		   if ((" " + filter.getCondition()).toLowerCase().contains("where ")) 
                           filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
            		   else
                           filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
            	   } else if (filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or "))
                       filteredStatement = insertCondition(filteredStatement, filter.getCondition());
            	   else {
                       filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
            	   }

               }
            }
         }
      }
      /*
         Choose the current one from the history.
         This is done only if the last filter is a BY_HISTUUID filter.
       */
      if (filters.size() > 0) {
         // Only the last filter is checked for BY_HISTUUID; earlier history filters do not add the
         // current-version condition.
         DatamartFilter filter = filters.get(filters.size() - 1);
         if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
            // Alias of the HIST_CURRENT field.
            String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
            filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
         }
      }
      log.debug("CustomersMandatoryGroup:" + filteredStatement);
      // "CustomersMandatoryGroup.id" yields "CustomersMandatoryGroup"; that name has no
      // underscore, so the second split leaves it unchanged.
      String entity = getPrimaryFilterId().split("\\.")[0];
      if (entity.contains("_")) {
         entity = entity.split("\\_")[0];
      }
      filteredStatement = addUserFilter(filteredStatement, entity);
      return filteredStatement;
   }

   public DerivedCellSet getResults() {
      return getResults(false, null, null);
   }
   
   // When limited, the statement returns at most 500 rows, and moreToLoad turns true when exactly
   // 500 were fetched, since more may remain. The cursor is scrollable and read-only. Null is
   // returned when there is no connection, the query is empty, the result set is closed or an
   // SQLException occurs; the connection is closed on every path.
   public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos){
        ResultSet rs = null;
        SqlCellSet cellSet = null;
        ResultSetMetaData metaData = null;
        Statement stmt = null;
        connect();
        if (connection != null) {
            String query = applyFilters();
            if (query.length() > 0){
               try{
                     log.debug("statement:{} limited:{}", query, limited);
                     stmt = connection.createStatement( 
                     java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, 
                     java.sql.ResultSet.CONCUR_READ_ONLY); 
                     if (limited) {
                        stmt.setMaxRows(500);
                        stmt.setFetchSize(500);
                     }
                     rs = stmt.executeQuery(query);
                     if(!rs.isClosed()){
                        metaData = rs.getMetaData();
                        // operativeDtoClass and operativeDtos go to SqlCellSet together with
                        // datamartDtoMapper, which links result rows to those DTOs by their id
                        // columns.
                        cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
                        moreToLoad = false;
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


    // Needs a reachable persistence service: it fills the filters, then expects a non-null limited
    // result.
    @Test
    public void TestCustomersMandatoryGroup(){
      renderFilters();
      Assert.assertNotNull(getResults(true, null, null));
   }   
}
