/*
 * Reads the name and symbol of each rating row, plus its id, into a DerivedCellSet. getResults
 * obtains a connection with connect, passes the fixed SQL through the inherited applyFilters and
 * executes it. It builds an SqlCellSet from the maps declared below and then closes the connection
 * with disconnect. The axis and alias maps are empty; only the id column is registered, in idMap,
 * primaryList and the DTO mapper. moreToLoad tells a caller whether a limited read stopped at its
 * row cap.
 */
package net.pelnono.app.pos.backoffice.datamarts;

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
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart.AttributeVisibility;
import org.eclipse.osbp.ui.api.datamart.IDataMart.EType;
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
public class RatingDatamart extends AEntityDatamart {
  private static Logger log = LoggerFactory.getLogger(("datamarts." + RatingDatamart.class.getName()));
  
  /**
   * Definition of date filter attributes order by attribute alias.
   */
  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
  
  /**
   * The __Rating__ID__ alias must match the keys used in idMap, primaryList and the DTO mapper.
   */
  private String statement = "select Rating.NAME as \"name\",Rating.SYMBOL as \"symbol\",Rating.ID as \"__Rating__ID__\" from RATING Rating";
  
  /**
   * Ties the id column to the id property of RatingDto.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
   	.add("net.pelnono.app.pos.common.dtos.RatingDto", "id", EType.NONE, "__Rating__ID__");
  
  private Connection connection = null;
  
  /**
   * Empty, so no column alias is assigned to an axis here.
   */
  @SuppressWarnings("serial")
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>(){};
   	
   /**
    * Empty, so neither name nor symbol is mapped to an entity attribute path.
    */
   @SuppressWarnings("serial")
   private Map<String, String> aliasMap = new LinkedHashMap<String, String>(){};
  		   	
  /**
   * Definition of columns to hide.
   */
  @SuppressWarnings("serial")
  private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {};
  
  /**
   * The only id column; contains iterates this map's keys.
   */
  @SuppressWarnings("serial")
  private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {{put("__Rating__ID__", EType.NONE);}};
  
  /**
   * Names the Rating entity and its id attribute for the id column; its key list backs
   * getPrimaryListKeys and contains.
   */
  @SuppressWarnings("serial")
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{put("__Rating__ID__", new DatamartPrimary("__Rating__ID__", "id", "net.pelnono.app.pos.common.entities.Rating", false));}};
  
  /**
   * Keyed by table alias and attribute; both data columns are strings.
   */
  @SuppressWarnings({"serial"})
  private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {{put("Rating.name", EType.STRING);put("Rating.symbol", EType.STRING);}};
  
  /**
   * No type properties are defined for any column.
   */
  @SuppressWarnings({"serial"})
  private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{}};
  
  /**
   * Handed to SqlCellSet in getResults and read by name through getResultAttribute.
   */
  private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
  
  /**
   * Updated only when getResults gets a result set; otherwise it keeps its last value.
   */
  private boolean moreToLoad = false;

  /**
   * Returns the id map.
   */
  public Map<String, EType> getIdMap(){
    return this.idMap;
  }
  
  /**
   * Returns the primary list.
   */
  public Map<String, DatamartPrimary> getPrimaryList(){
    return this.primaryList;
  }
  
  /**
   * Returns the map with columns of result.
   */
  public Map<Integer, ArrayList<String>> getAxisMap(){
    return this.axisMap;
  }
  
  /**
   * Returns the map with aliases.
   */
  public Map<String, String> getAliasMap(){
    return this.aliasMap;
  }
  
  /**
   * Returns a map with members which are hidden.
   */
  public Map<String, AttributeVisibility> getHiddenMap(){
    return this.hiddenMap;
  }
  
  /**
   * Returns a map with types property definition from datamart.
   */
  public Map<String, String> getTypesProp(){
    return this.typesProp;
  }
  
  /**
   * Returns the user.
   */
  public IUser getUser(){
    return this.user;
  }
  
  /** 
   * Set the reference for user.
   */
  public void setUser(final IUser user){
    this.user = user;
  }
  
  /**
   * Returns a name of datamart.
   */
  public String getName(){
    return "Rating";
  }
  
  /**
   * Gets the related keys of column, described by id, inside primary list.
   */
  public List<Object> getPrimaryListKeys(final String columnId){
    // Any column other than __Rating__ID__ yields a new empty list, not null.
    if (primaryList.get(columnId) != null) {
    	return primaryList.get(columnId).getKeys();
    } 
    else {
       ArrayList<Object> l = new ArrayList<Object>();
       return l;
    }
  }
  
  /**
   * Returns a boolean value as result about primary key is available anywhere in idMap as value inside primaryList.
   */
  public boolean contains(final Object key){
    // With a single id column, this is true only when the key is in the Rating primary's key list;
    // a missing entry or null list gives false.
    for (String primaryKeyName : idMap.keySet()) {
    	if(
    		primaryList.get(primaryKeyName) == null|| primaryList.get(primaryKeyName).getKeys() == null){
    			continue;
    	}
    	if(primaryList.get(primaryKeyName).getKeys().contains(key)){
    		return true;
    	}
    }
    return false;
  }
  
  /**
   * Initializes the default filter entries.
   */
  @SuppressWarnings({"serial"})
  protected ArrayList<DatamartFilter> initializeFilterMap(){
    // One single-select id filter on the rating table, pairing the query column with the entity
    // attribute.
    return new ArrayList<DatamartFilter>() {{add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Rating.id", "Rating.id", "", false, false));}};
  }
  
  /**
   * Returns a name of column of primary identifier, which is the common filter id as type DatamartFilter.FilterType.BY_ID for all contained tables.
   */
  public String getPrimaryFilterId(){
    return "Rating.id";
  }
  
  public void clearCache(){
  }
  
  public String getResultAttribute(final String attributeName){
    return this.resultAttributes.get(attributeName);
  }
  
  public Map<String, EType> getTypesMap(){
    return this.typesMap;
  }
  
  public String getPersistenceUnit(){
    return "businessdata";
  }
  
  @Override
  public Connection connect(){
    try {
    	// Stores the connection for later use by getResults and disconnect; on SQLException the
    	// error is logged and the field is returned unchanged.
    	connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(this.getPersistenceUnit());
    } catch(SQLException e) {
    	log.error("", e);
    }
    return connection;
  }
  
  public void disconnect(){
    try {
    	// Closing does not clear the field.
    	if(connection != null) {
    		connection.close();
    	}
    } catch(SQLException e) {
    	log.error("", e);
    }
  }
  
  public boolean isMoreToLoad(){
    return this.moreToLoad;
  }
  
  public DerivedCellSet getResults(){
    // An unlimited read with no operative DTOs.
    return this.getResults(false, null, null);
  }
  
  public DerivedCellSet getResults(final boolean limited, final Class operativeDtoClass, final List<IDto> operativeDtos){
    DerivedCellSet results = null;
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    connect();
    if (this.connection != null) {
    	// applyFilters is inherited; an empty query means nothing runs and null is returned.
    	String query = applyFilters(statement, limited);
    	if(query.length() > 0){
    		try (Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);) {
    			log.debug("statement:{} limited:{}", query,limited);
    			// The cap is looked up per class name with 500 as default, and is set on the
    			// statement only for limited reads.
    			Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
    			if(limited) {
    				((Statement) stmt).setMaxRows(rowsToFetch);
    				((Statement) stmt).setFetchSize(rowsToFetch);
    			}
    			
    			try (ResultSet rs = (stmt).executeQuery(query);) {
    				if(!rs.isClosed()) {
    					metaData = rs.getMetaData();
    					cellSet = new SqlCellSet(rs, metaData, user, resultAttributes,
    							getAxisMap(),
    							getIdMap(),
    							getAliasMap(),
    							getHiddenMap(),
    							datamartDtoMapper,
    							operativeDtoClass,
    							operativeDtos,
    							getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),
    							false);
    					
    					log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
    					
    					moreToLoad = false;
    					// With the default cap of 500, exactly 500 fetched rows set moreToLoad,
    					// while fewer leave it false.
    					if(limited && cellSet.getFetchedRows() == rowsToFetch) {
    						moreToLoad = true;
    					}
     					results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
    				}
    			} catch (SQLException e) {
    				// Rethrown so the outer handler logs the failing query; the method then
    				// returns null.
    				throw e;
    			}
    		} catch (SQLException e) {
    			log.error("Statement: {}  exception ", query, e);
    		}
    	}
    }
    // Always reached after SQL errors, since they are caught above; statement and result set are
    // already closed here.
    disconnect();
    return results;
  }
  
  @Test
  public void TestRating() {
    // Calls the inherited renderFilters before a limited read; the assertion fails when no
    // connection or result set was obtained.
    renderFilters();
    Assert.assertNotNull(getResults(true, null,null));
  }
}
