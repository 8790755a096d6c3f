/*
 * Builds, filters and runs a SQL query over the MANUFACTURER table, and turns the rows into a cell
 * set for display. The fixed statement selects the manufacturer column and the row id.
 * applyFilters weaves filter conditions and per-user id restrictions into that statement.
 * getResults runs the resulting query, optionally capped at 500 rows, and wraps the rows with the
 * metadata maps held in fields. renderFilters fills selectable items for value-list filters by
 * running each filter's own SQL. Both query methods open the shared connection field through
 * connect and close it through disconnect before returning; a JUnit test method calls them in that
 * order.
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

@SuppressWarnings("all")
public class ManufacturerDatamart extends AEntityDatamart {
  /**
   * Static, so every instance logs to the same "datamarts" logger.
   */
  private static Logger log = LoggerFactory.getLogger("datamarts");
  
  private IUser user;
  
  private IDSLMetadataService dslMetadataService;
  
  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
  
  /**
   * Base query with no where or order by clause. The quoted column aliases are the keys used by
   * axisMap, idMap, primaryList and datamartDtoMapper, so renaming one alias means renaming it in
   * all of them.
   */
  private String statement = "select " + 
  	"Manufacturer.MANUFACTURER as \"manufacturer\"" + 
  	",Manufacturer.id as \"__Manufacturer__ID__\"" + 
  	" from MANUFACTURER Manufacturer";
  
  /**
   * Ties the hidden id column "__Manufacturer__ID__" to the id property of the DTO class;
   * getResults passes this mapper to SqlCellSet.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.it.model.dtos.ManufacturerDto","id", IDataMart.EType.NONE, "__Manufacturer__ID__");
  
  private Connection connection = null;
  
  /**
   * Axis 0 lists the result columns in the same order as the select list.
   */
  @SuppressWarnings("serial")
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{
  	put(0, new ArrayList<String>() {{
  		add("manufacturer");add("__Manufacturer__ID__");
  	}});
  }};
  /**
   * Maps a result column alias to its fully qualified entity attribute; the id column has no entry
   * here.
   */
  @SuppressWarnings("serial")
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>()
  {{
  	put("manufacturer","net.pelnono.app.it.model.entities.Manufacturer.manufacturer");
  }};
  /**
   * Empty, so no column is marked with a visibility.
   */
  @SuppressWarnings("serial")
  private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>()
  {{
  }};
  
  /**
   * The keys of this map are the only columns that contains() searches.
   */
  @SuppressWarnings("serial")
  private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {{
  	put("__Manufacturer__ID__",IDataMart.EType.STRING);
  }};
  
  /**
   * One DatamartPrimary per id column. getResults hands this map to SqlCellSet, and
   * getPrimaryListKeys and contains read key lists back from it.
   */
  @SuppressWarnings("serial")
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
  	String attr;
  		
  	attr = "__Manufacturer__ID__";
  	put(attr,new DatamartPrimary(attr,"id","net.pelnono.app.it.model.entities.Manufacturer",false));
  }};
  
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
  
  /**
   * Keys use the "Table.column" form that renderFilters rebuilds from a filter name before looking
   * up a type.
   */
  @SuppressWarnings("serial")
  private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>()
  {{
  	put("Manufacturer.manufacturer",IDataMart.EType.STRING);
  }};
  
  @SuppressWarnings("serial")
  private Map<String, String> typesProp = new LinkedHashMap<String, String>()
  {{
  }};
  
  public Map<String, String> getTypesProp() {
  	return typesProp;
  }
  
  /**
   * returns the features of the attributes (=properties)
   */
  private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
  
  /**
   * returns the user
   */
  public IUser getUser() {
    return this.user;
  }
  
  /**
   * sets the user
   */
  public void setUser(final IUser user) {
    this.user = user;
  }
  
  /**
   * returns the name of the datamart
   */
  public String getName() {
    return "Manufacturer";
  }
  
  /**
   * returns the list of related ids for a given element of the 1st column in
   * the result
   */
  public List<Object> getPrimaryListKeys(final String columnId) {
    // An unknown column yields a fresh empty list rather than null, so callers can iterate the
    // result without a check.
    if (this.primaryList.get(columnId) != null) {
    	return this.primaryList.get(columnId).getKeys();
    }
    ArrayList<Object> l = new ArrayList<Object>();
    return l;
  }
  
  /**
   * returns true if a key is found in any of the primaryKeyLists
   */
  public boolean contains(final Object key) {
    // Only columns named in idMap are checked, here just "__Manufacturer__ID__". A missing entry
    // or a null key list counts as not found.
    for (String primaryKeyName : this.idMap.keySet()) {
    	if (this.primaryList.get(primaryKeyName) != null &&
    			this.primaryList.get(primaryKeyName).getKeys() != null &&
    				this.primaryList.get(primaryKeyName).getKeys().contains(key)) {
    		return true;
    	}
    }
    return false;
  }
  
  /**
   * Filters
   */
  @SuppressWarnings("serial")
  protected ArrayList<DatamartFilter> initializeFilterMap() {
    // initialize filters
    return new ArrayList<DatamartFilter>() {{
    	// The one filter is BY_ID on Manufacturer.id. applyFilters therefore inserts its condition
    	// into the statement, and renderFilters does not query items for it.
    	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Manufacturer.id",
        "Manufacturer.id", "", false));
    }};
  }
  
  public String getPrimaryFilterId() {
    return "Manufacturer.id";
  }
  
  public void clearCache() {
  }
  
  public String getResultAttribute(final String attributeName) {
  	return this.resultAttributes.get(attributeName);
  }
  
  public Map<String, IDataMart.EType> getTypesMap() {
  	return typesMap;
  }
  
  /**
   * the name of the persistence unit
   */
  public String getPersistenceUnit() {
    return "businessdata";
  }
  
  /**
   * creates a connection to the database.
   */
  @Override
  public Connection connect() {
    // The connection is opened lazily and reused by later calls until disconnect clears it.
    if (this.connection == null) {
    	try {
    		this.connection = DatamartsServiceBinder.getPersistenceService()
    				.getPersistenceUnitConnection(getPersistenceUnit());
    	} catch (SQLException e) {
    		// On failure the field is still null; callers test for null after connect.
    		log.error("{}", e);
    		return this.connection;
    	}
    }
    return this.connection;
  }
  
  /**
   * disconnects from the database.
   */
  public void disconnect() {
    if (this.connection != null) {
  	  try {
  		this.connection.close();
  		// Clearing the field lets the next connect open a fresh connection. If close throws, the
  		// field keeps the old connection.
  		this.connection = null;
  	  } catch (SQLException e) {
  		log.error("{}", e);
  	  }
    }
  }
  
  /**
   * returns true if the query contains more data to load.
   */
  private boolean moreToLoad = false;
  
  public boolean isMoreToLoad() {
  	return moreToLoad;
  }
  
  /**
   * adds a datamart condition before any order by.
   */
  public String insertCondition(String filteredStatement, String condition) {
  	// The condition goes in just before the character that precedes "order by", which must be
  	// lowercase to match. Example: "select x from T order by x" with " where a=1" finds index 16
  	// and gives "select x from T where a=1 order by x". Without "order by" the condition is
  	// appended at the end.
  	int index = filteredStatement.indexOf("order by");
  	if (index > -1) {
  		return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
  	} else {
  		return filteredStatement + condition;
  	}
  }
  
  /**
   * adds a datamart condition at the correct place
   */
  public String insertHistCondition(String filteredStatement, String condition) {
  	// When both "where " and "order by" are present, the old condition is wrapped in parentheses
  	// and joined with "and". Example: "select * from T where a=1 order by b" with "c=2" gives
  	// "select * from T where (a=1 ) and c=2 order by b".
  	int indexAfterWhere = filteredStatement.indexOf("where ");
  	int indexOrderBy = filteredStatement.indexOf("order by");
  	String oldCondition = "";
  	if (indexAfterWhere > 0) {
  		indexAfterWhere += "where ".length();
  		if (indexOrderBy > 0 ) {
        	oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexOrderBy) + ") and ";
        	return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexOrderBy - 1);
  		} else {
        	oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length() - 1) + ") and ";
        	return filteredStatement + oldCondition + condition;
  		}
  	} else {
  		if (indexOrderBy > 0 ) {
        	oldCondition = "where ";
        	return filteredStatement.substring(0, indexOrderBy - 1) + oldCondition + condition + filteredStatement.substring(indexOrderBy - 1);
  		} else {
        	oldCondition = "where ";
        	return filteredStatement + oldCondition + condition;
  		}
  	}
  }
  
  /**
   * inserts user filter into a statement
   * might return the statement unchanged
   */
  public String addUserFilter(String sql, String entity) {
  	return addUserFilter(sql, entity, entity);
  }
  
  /**
   * Single quotes in the value are doubled and the whole value is quoted, so O'Neil becomes
   * 'O''Neil'. A null value becomes the text null in quotes.
   */
  private static String toSqlLiteral(String value) {
  	return "'" + String.valueOf(value).replace("'", "''") + "'";
  }
  
  public String addUserFilter(String sql, String entity, String entityAlias) {
  	String condition = "";
  	String retSql = sql;
  	String idList;
  	
  	// Without a user or a user filter, the statement is returned unchanged.
  	if (user == null || user.getUserFilter() == null) return retSql;
  	
  	// The in-filter map takes precedence; the not-in map is read only when the in map is null.
  	if (user.getUserFilter().getInFilterMap()!= null) {
  	  idList = "";
  	  for (Map.Entry<String, List<String>> uf: user.getUserFilter().getInFilterMap().entrySet()) {
  		// The key test is a substring match, so any key containing the entity name contributes its
  		// ids. Example: values a and b give " (Manufacturer.id in ('a','b')) ".
  		if (uf.getKey().contains(entity)) {
  		  for (String entry: uf.getValue()) {
  			if (!idList.equals("")) {
  		      idList += ",";
  			}
  		    idList += toSqlLiteral(entry);
  		  }
  		}
  	  }
  	  // If no ids matched, the condition stays empty and the statement is returned unchanged.
  	  if (!idList.equals("")) {
  		condition = " (" + entityAlias + ".id in (" + idList + ")) ";
  	  }
  	} else if (user.getUserFilter().getNotFilterMap()!= null) {
  	  idList = "";
  	  for (Map.Entry<String, List<String>> uf: user.getUserFilter().getNotFilterMap().entrySet()) {
  		if (uf.getKey().contains(entity)) {
  		  for (String entry: uf.getValue()) {
  			if (!idList.equals("")) {
  		      idList += ",";
  			}
  		    idList += toSqlLiteral(entry);
  		  }
  		}
  	  }
  	  if (!idList.equals("")) {
  		condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
  	  }
  		
  	}
  	
  	// The condition is still the initial empty literal when nothing matched. The contains test
  	// keeps the same restriction from being added twice, since applyFilters calls this method once
  	// per filter and once more at the end.
  	if (condition != "" && !retSql.contains(condition)) {
  	  // The " where " check ignores case. The new condition either extends an existing where with
  	  // "and" or opens one, and insertCondition places it before any order by.
  	  if (retSql.toLowerCase().contains(" where ")) {
  		retSql = insertCondition(retSql, " and " + condition);
  	  } else {
  		retSql = insertCondition(retSql, " where " + condition);
  	  }
  	}
  	
  	return retSql;
  }
  
  public void renderFilters() {
    int type = 0;
  	BigDecimal bigDecimal;
  	Date date;
  	Timestamp timestamp;
    String displayString = "";
    String[] split;
    String mapKey = "";
    
    connect();
    if (this.connection == null) {
    	disconnect();
    	return;
    }
    
    for (DatamartFilter filter : getFilters()) {
      // Id, history-uuid and between filters have no item list to load, so only the remaining
      // filter types query the database.
      if (DatamartFilter.FilterType.BY_ID != filter.getType()
      		&& DatamartFilter.FilterType.BY_HISTUUID != filter.getType()
      		&& DatamartFilter.FilterType.BETWEEN != filter.getType()
      		&& DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()
      		) {

    	// The filter's own SQL is restricted by the user filter before it runs, so the item list
    	// only shows values the user may see.
    	filter.setSql(addUserFilter(filter.getSql(), filter.getEntityName()));
    	
        // The result set is closed by try-with-resources. The type of its first column decides how
        // each row becomes a filter item.
        try (ResultSet rs = this.connection.createStatement().executeQuery(getVendorSql(filter));) {
          if (rs != null) {
            while (rs.next()) {
              type = rs.getMetaData().getColumnType(1);
              switch (type) {
                case Types.BIGINT:
                case Types.INTEGER:
                  filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)),
                      false);
                  break;
                case Types.NCHAR:
                case Types.NVARCHAR:
                case Types.LONGVARCHAR:
                case Types.CHAR:
                case Types.VARCHAR:
                  displayString = rs.getString(1);
                  // The filter name is split on dots, and the first part plus the lowercased
                  // second part forms the key. For example, "Manufacturer.MANUFACTURER" becomes
                  // "Manufacturer.manufacturer", which matches typesMap. The name needs at least
                  // two dotted parts.
                  split = filter.getName().split("\\.");
                  mapKey = split[0].concat(".").concat(split[1].toLowerCase());
                  if (this.typesMap.containsKey(mapKey) && this.typesMap.get(mapKey) instanceof Enum) {
                  	// For a key found in typesMap, the displayed text is translated for the user's
                  	// locale, while the raw string stays the item value.
                  	displayString = DatamartsServiceBinder.getDSLMetadataService().translate(this.user.getLocale().toLanguageTag(), displayString);
                  }
                  filter.addItem(displayString, rs.getString(1), true);
                  break;
                case Types.DECIMAL:
                  bigDecimal = rs.getBigDecimal(1);
                  // A null decimal adds no item.
                  if (bigDecimal != null) {
                    filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
                  }
                  break;
                case Types.NUMERIC:
                case Types.DOUBLE:
                  filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)),
                      false);
                  break;
                case Types.FLOAT:
                  filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)),
                      false);
                  break;
                case Types.DATE:
                  date = rs.getDate(1);
                  if (date != null) {
                  	// Without a user the date is shown with Date.toString; with one it is
                  	// formatted as LONGDATE for the user's locale. Either way the item value is
                  	// the vendor SQL date literal.
                  	if (this.user == null) {
                      filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
                  	} else {
                      filter.addItem(SimpleDateFormatter.getFormat("LONGDATE",this.user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
                  	}
                  }
                  break;
                case Types.TIMESTAMP:
                  timestamp = rs.getTimestamp(1);
                  if (timestamp != null) {
                  	if (this.user == null) {
					  filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
                  	} else {
					  filter.addItem(SimpleDateFormatter.getFormat("LONGDATE",this.user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
                  	}
                  }
                  break;
                default:
                  break;
              }
            }
          }
        } catch (SQLException e) {
          // An SQL error on one filter is logged, and the loop goes on with the next filter.
          log.error("{}", e);
        }
      }
    }
    disconnect();
  }
  
  public String applyFilters() {
    String filteredStatement = statement;
    // Called before any filter's condition is read.
    computeConditions();
    ArrayList<DatamartFilter> filters = getFilters();
    for (DatamartFilter filter : filters) {
    	// Each filter's entity is restricted by the user filter under that filter's alias name.
    	filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
      if (DatamartFilter.FilterType.BY_ID == filter.getType() ||
      		DatamartFilter.FilterType.BY_HISTUUID == filter.getType()
        ) {
        if (filter.getCondition() != null) {
          // With no where clause yet, " where " is added unless the condition already contains
          // "where ". With one, " and " is prefixed unless the condition already starts with and
          // or or.
          if (!filteredStatement.toLowerCase().contains(" where ")) {
            if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
              filteredStatement = insertCondition(filteredStatement," " + filter.getCondition());
            } else {
              filteredStatement = insertCondition(filteredStatement," where " + filter.getCondition());
            }
          } else {
            if (filter.getCondition().trim().toLowerCase().startsWith("and ") ||
            		filter.getCondition().trim().toLowerCase().startsWith("or ")) {
              filteredStatement = insertCondition(filteredStatement,filter.getCondition());
            } else {
              filteredStatement = insertCondition(filteredStatement," and " + filter.getCondition());
            }
          }
        }
      } else {
        if (filter.getCondition() != null) {
          // Other filter types replace their decorated placeholder in the statement text. A null
          // condition aborts with an empty string, which getResults treats as no query.
          filteredStatement = filteredStatement.replace(filter.getDecoratedName(),
              filter.getCondition());
        } else {
          log.debug("condition was null in Manufacturer:{}", filteredStatement);
          return "";
        }
      }
    }
    if (filters.size() > 0) {
    	DatamartFilter filter = filters.get(filters.size() - 1);
    	// Only the last filter is checked. Its last dotted segment becomes ".HIST_CURRENT", so
    	// "Manufacturer.id" gives the alias "Manufacturer.HIST_CURRENT".
    	if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
    		String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
    		filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
    	}
    }
    log.debug("Manufacturer:{}", filteredStatement);
    
    // The entity comes from the primary filter id: "Manufacturer.id" gives "Manufacturer", and any
    // part after an underscore is dropped. addUserFilter skips the restriction if the statement
    // already contains it.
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
  
  public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    connect();
    if (this.connection == null) {
    	disconnect();
    	return null;
    }
	String query = applyFilters();
	// An empty query from applyFilters skips execution, and the method returns null after
	// disconnecting.
	if (query.length() > 0) {
      try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);) {
      	log.debug("statement:{} limited:{}", query, limited);
      	if (limited) {
    		// Limited runs fetch at most 500 rows. Exactly 500 fetched rows sets moreToLoad, even
    		// if the table holds exactly 500 rows.
    		stmt.setMaxRows(500);
	      	stmt.setFetchSize(500);
      	}
        ResultSet rs = stmt.executeQuery(query);
        if (!rs.isClosed()) {
          metaData = rs.getMetaData();
          cellSet = new SqlCellSet(rs, metaData, this.user, this.resultAttributes, this.getAxisMap(), this.getIdMap(), 
          		this.getAliasMap(), this.getHiddenMap(),
          		this.datamartDtoMapper, operativeDtoClass, operativeDtos,
          		this.getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
          // Reset on every successful run, so an unlimited call clears a flag left by an earlier
          // limited call.
          this.moreToLoad = false;
          if (limited) {
          	if (cellSet.getFetchedRows() == 500L) {
          		this.moreToLoad = true;
          	}
          }
          disconnect();
          return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
        }
      } catch (SQLException e) {
        // SQL errors are logged with the query, and the method falls through to disconnect and
        // return null.
        log.error("Statement: {}  error {}", query, e);
      }
    }
    disconnect();
    return null;
  }
  
  @Test
  public void TestManufacturer() {
    // Fills filter items first, then runs a limited query. A null result means no connection, an
    // empty query or an SQL error.
    renderFilters();
    // This test needs a reachable "businessdata" persistence unit from DatamartsServiceBinder.
    Assert.assertNotNull(getResults(true, null, null));
  }
}
