/*
 * Runs one fixed SQL query that lists cash drawers of a single store by store name and turns the
 * rows into a DerivedCellSet. getResults opens a connection through connect, passes the statement
 * through the inherited applyFilters, executes it and hands the result set, together with the
 * column maps declared below, to SqlCellSet. Every map is keyed by the column aliases of the
 * select list, so they must stay in step with the statement. The connection and moreToLoad fields
 * are shared state: getResults sets both, disconnect closes the connection, and isMoreToLoad
 * reports the flag from the last run.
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
import org.eclipse.osbp.ui.api.datamart.IDataMart;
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
public class DrawerSelectionDatamart extends AEntityDatamart {
  private static Logger log = LoggerFactory.getLogger("datamarts.".concat(DrawerSelectionDatamart.class.getName()));
  
  private Map<String,Map<String,String>> dateFilterAttributeProperties = new LinkedHashMap<String,Map<String,String>>();
  
  /**
   * The where clause holds a #Mstore_store_1.STORE_NAME# marker named like the SQL filter in
   * initializeFilterMap. Because it compares a column of the left-joined store, a drawer with no
   * store gets a null name and fails the equality, so in effect only drawers of the chosen store
   * come back.
   */
  private String statement="select CashDrawer.DRAWER_NUMBER as \"drawerNumber\",CashDrawer.BARCODE as \"barcode\",CashDrawer.DRAWER_DESCRIPTION as \"drawerDescription\",Mstore_store_1.ID as \"__Mstore_store_1__ID__\",CashDrawer.ID as \"__CashDrawer__ID__\" from CASH_DRAWER CashDrawer  left join MSTORE Mstore_store_1 on /*createJoin many2one */ (Mstore_store_1.id=CashDrawer.STORE_ID /*2*/)  where (Mstore_store_1.STORE_NAME = #Mstore_store_1.STORE_NAME#)";
  
  /**
   * Links each hidden ID column to the id attribute of its DTO class, so SqlCellSet can tie a row
   * to a store or drawer DTO.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
  			.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id",  IDataMart.EType.NONE, "__Mstore_store_1__ID__")
  			.add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id",  IDataMart.EType.NONE, "__CashDrawer__ID__");
  
  /**
   * Set by connect and closed by disconnect; each getResults call fetches a fresh one.
   */
  private Connection connection = null;
      
  /**
   * Axis 0 holds every select alias in statement order, the two ID columns included.
   */
  private Map<Integer,ArrayList<String>> axisMap =  new LinkedHashMap<Integer,ArrayList<String>>() {{ 
		    put(0, new ArrayList<String>() {{ 
		       add("drawerNumber"); 
		       add("barcode"); 
		       add("drawerDescription"); 
		       add("__Mstore_store_1__ID__"); 
		       add("__CashDrawer__ID__"); 
		     }}); 
		   }};
  
  /* Map of resulset names and datamart aliases */
    private  Map<String, String> aliasMap  = new LinkedHashMap<String, String>() {{
				  put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
				  put("barcode", "net.pelnono.app.pos.common.entities.CashDrawer.barcode");
				  put("drawerDescription", "net.pelnono.app.pos.common.entities.CashDrawer.drawerDescription");
				  }};
  
  /* Map of resulset names and visibility */
      private Map<String, IDataMart.AttributeVisibility>  hiddenMap  = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {{
				  }};
  
  /**
   * Marks the two ID columns with type NONE; contains walks these keys.
   */
  private Map<String,IDataMart.EType> idMap =  new LinkedHashMap<String,IDataMart.EType>() {{ 
  		put("__Mstore_store_1__ID__", IDataMart.EType.NONE); 
  		put("__CashDrawer__ID__", IDataMart.EType.NONE); 
  	}};
  /* Map of key columns, referenced column and referenced entity for every one-2-many relation */
  private Map<String,DatamartPrimary> primaryList  = new LinkedHashMap<String,DatamartPrimary>() {{ 
         // The same two ID columns, each tied to the id attribute of its entity; their key lists
         // feed getPrimaryListKeys and contains.
         put("__Mstore_store_1__ID__", new DatamartPrimary("__Mstore_store_1__ID__", "id",  "net.pelnono.app.pos.common.entities.Mstore", false)); 
         put("__CashDrawer__ID__", new DatamartPrimary("__CashDrawer__ID__", "id",  "net.pelnono.app.pos.common.entities.CashDrawer", false)); 
   	}};
  
  /* Map of original attribute and attribute type */
  private  Map<String, IDataMart.EType> typesMap  = new LinkedHashMap<String, IDataMart.EType>() {{
  		  // Keys pair the entity alias with the attribute name, not the result column alias used
  		  // by the other maps.
  		  put("CashDrawer.drawerNumber", IDataMart.EType.STRING);
  		  put("CashDrawer.barcode", IDataMart.EType.STRING);
  		  put("CashDrawer.drawerDescription", IDataMart.EType.STRING);
  		  }};
  
  /* Map of column name and corresponding properties */
  private Map<String, String> typesProp = new LinkedHashMap<String,String>() {{ 
  	}};
  
  private Map<String, String> resultAttributes = new LinkedHashMap<String,String>();
  
  /**
   * Written only by getResults; false until the first limited fetch fills its row limit.
   */
  private boolean moreToLoad = false;
  
  public Map<String, IDataMart.EType> getIdMap(){
  	return idMap;
  }
  
  public Map<String, DatamartPrimary> getPrimaryList(){
  	return primaryList;
  }
  
  public Map<Integer,ArrayList<String>> getAxisMap(){
  	return axisMap;
  }
  
  public  Map<String, String> getAliasMap(){
  	return aliasMap;
  }
  
  public  Map<String, IDataMart.AttributeVisibility> getHiddenMap(){
  	return hiddenMap;
  }
  
  public Map<String,String> getTypesProp(){
  	return typesProp;
  }
  
  
  public IUser getUser() {
    return this.user;
  }
  
   
  public void setUser(IUser user) {
     this.user = user;
  }
  
  
  public String getName() {
    return "DrawerSelection";
  }
  
  /* returns filter values for all available one-2-many relations */
  public List<Object> getPrimaryListKeys(String columnId) {
  	 // An unknown column id yields a new empty list rather than null.
  	 if(primaryList.get(columnId) != null ) {
  		return primaryList.get(columnId).getKeys();
  	 }
  	 return new ArrayList<Object>();
   }
   
  /* returns whether the key exists in any available one-2-many relation */
  public boolean contains(Object key) {
  	// Only keys present in idMap are checked, and a relation whose key list is null is skipped.
  	// For example, a key held only by the drawer relation still returns true on that second pass.
  	for(String primaryKeyName : idMap.keySet()) {
  		if(primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null &&  primaryList.get(primaryKeyName).getKeys().contains(key)) {
  			return true;
  		}
  	}  		
  	return false;
  }
  
  
  
  
  /* Map of static columns and corresponding filters */
  protected ArrayList<DatamartFilter>  initializeFilterMap() {
  	ArrayList<DatamartFilter> list = new ArrayList<DatamartFilter>() {{
  		// Single-choice SQL filter whose choices are the distinct store names; its name matches
  		// the marker in the statement.
  		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.SQL, "Mstore_store_1.STORE_NAME","select distinct Mstore_store_1.STORE_NAME from MSTORE as Mstore_store_1 order by 1",false));
  		// ID filters on the store and drawer key columns; the drawer one is also returned by
  		// getPrimaryFilterId.
  		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID, "Mstore_store_1.id", "Mstore.id","",false,false));
  		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID, "CashDrawer.id", "CashDrawer.id","",false,false));
  		}};
  	return list;
  }
  
  
      
  public String getPrimaryFilterId(){
  	return "CashDrawer.id";
  }
  
  
  public void clearCache() {
        // DO NOTHING
  }
  
  /* Map of derived axis attributes and corresponding SQL expressions */
 
  public String getResultAttribute(String attributeName) {
  	return resultAttributes.get(attributeName);
  }
  
  public  Map<String, IDataMart.EType> getTypesMap(){
  	return typesMap;
  }
  
  public String getPersistenceUnit() {
    return "businessdata";
  }

  
  /**
   * On SQLException the error is logged and the field keeps whatever it held before.
   */
  @Override
  public Connection connect() {
    try {
      connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
    } catch (SQLException e) {
      log.error("", e);
    }
    return connection;
  }
  
  
  /**
   * Closes the connection but leaves the field pointing at it.
   */
  public void disconnect() {
    try {
      if (connection != null) {
        connection.close();
      }
    } catch (SQLException e) {
      log.error("", e);
    }
  }

  

  public boolean isMoreToLoad() {
    return moreToLoad;
  }

  
  public DerivedCellSet getResults() {
    return getResults(false, null, null);
  }
  
  /**
   * Opens a connection, builds the filtered query, runs it and wraps the rows; returns null when
   * there is no connection, the query text is empty or SQL fails.
   */
  public DerivedCellSet getResults(boolean limited, @SuppressWarnings("rawtypes") Class operativeDtoClass, List<IDto> operativeDtos) {
    DerivedCellSet results = null;
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    connect();
    if (connection != null) {
      		
   		// An empty query text skips execution, so null is returned.
   		String query = applyFilters(statement, limited);
   		
  		if (query.length() > 0) {
	    	try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
			log.debug("statement:{} limited:{}", query, limited);
			// Row limit is looked up by this class's canonical name, with 500 as the default; it
			// only applies when limited is true.
			Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
			if (limited) {
				stmt.setMaxRows(rowsToFetch);
				stmt.setFetchSize(rowsToFetch);
			}
			try (ResultSet rs = stmt.executeQuery(query)) {
				if (!rs.isClosed()) {
					metaData = rs.getMetaData();
					
					cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
					
					log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
					moreToLoad = false;
					// With a limit of 500, fetching exactly 500 rows sets moreToLoad because more
					// may exist; 499 rows leaves it false.
					if (limited && cellSet.getFetchedRows() == rowsToFetch) {
						moreToLoad = true;
					}
					results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
				}
			}
	    	} catch (SQLException e) {
	      		// The query is logged with the error; results stays null and the code still
	      		// reaches disconnect.
	      		log.error("Statement: {}  exception ", query, e);
	    	}
      	}
    }
    // Runs on every path after connect, including when no connection was obtained.
    disconnect();
    return results;
  }
  
   	
  	/**
  	 * Needs a reachable businessdata unit: renders the filters, then asserts that a limited fetch
  	 * returns a cell set.
  	 */
  	@Test
	public void TestDrawerSelection() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
  	  	
}
