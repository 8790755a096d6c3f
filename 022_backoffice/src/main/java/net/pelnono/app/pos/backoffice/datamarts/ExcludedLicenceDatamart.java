/*
 * Runs one fixed SQL query that lists excluded licence records with the customer's full name and
 * the licence type name, and turns the rows into a DerivedCellSet. getResults opens a connection
 * through connect, passes the statement through the inherited applyFilters, executes it and gives
 * the result set, with the alias, axis, ID and relation maps declared below, to SqlCellSet. All
 * those maps are keyed by the select list's column aliases and must match them. The connection and
 * moreToLoad fields are shared: getResults sets both, disconnect closes the connection,
 * isMoreToLoad reads the flag of the last fetch.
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
public class ExcludedLicenceDatamart extends AEntityDatamart {
  private static Logger log = LoggerFactory.getLogger("datamarts.".concat(ExcludedLicenceDatamart.class.getName()));
  
  private Map<String,Map<String,String>> dateFilterAttributeProperties = new LinkedHashMap<String,Map<String,String>>();
  
  /**
   * Both joins are left joins with no where clause, so an excluded licence whose customer or
   * licence type is missing still appears, with null name columns.
   */
  private String statement="select Mcustomer_customer_1.FULLNAME as \"fullname\",LicenceType_licence_2.NAME as \"licence\",Mcustomer_customer_1.ID as \"__Mcustomer_customer_1__ID__\",LicenceType_licence_2.ID as \"__LicenceType_licence_2__ID__\",ExcludedLicence.ID as \"__ExcludedLicence__ID__\" from EXCLUDED_LICENCE ExcludedLicence  left join MCUSTOMER Mcustomer_customer_1 on /*createJoin many2one */ (Mcustomer_customer_1.id=ExcludedLicence.CUSTOMER_ID /*2*/)   left join LICENCE_TYPE LicenceType_licence_2 on /*createJoin many2one */ (LicenceType_licence_2.id=ExcludedLicence.LICENCE_ID /*2*/) ";
  
  /**
   * Ties each of the three hidden ID columns to the id attribute of its DTO class so rows can be
   * matched to customer, licence type or excluded licence DTOs.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
  			.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id",  IDataMart.EType.NONE, "__Mcustomer_customer_1__ID__")
  			.add("net.pelnono.app.pos.common.dtos.LicenceTypeDto", "id",  IDataMart.EType.NONE, "__LicenceType_licence_2__ID__")
  			.add("net.pelnono.app.pos.common.dtos.ExcludedLicenceDto", "id",  IDataMart.EType.NONE, "__ExcludedLicence__ID__");
  
  /**
   * Filled by connect and closed by disconnect; replaced on every getResults call.
   */
  private Connection connection = null;
      
  /**
   * Axis 0 lists every select alias in statement order, the three ID columns included.
   */
  private Map<Integer,ArrayList<String>> axisMap =  new LinkedHashMap<Integer,ArrayList<String>>() {{ 
		    put(0, new ArrayList<String>() {{ 
		       add("fullname"); 
		       add("licence"); 
		       add("__Mcustomer_customer_1__ID__"); 
		       add("__LicenceType_licence_2__ID__"); 
		       add("__ExcludedLicence__ID__"); 
		     }}); 
		   }};
  
  /* Map of resulset names and datamart aliases */
    private  Map<String, String> aliasMap  = new LinkedHashMap<String, String>() {{
				  put("fullname", "net.pelnono.app.pos.common.entities.Mcustomer.fullname");
				  // The licence column alias maps to the name attribute of the licence type
				  // entity.
				  put("licence", "net.pelnono.app.pos.common.entities.LicenceType.name");
				  }};
  
  /* Map of resulset names and visibility */
      private Map<String, IDataMart.AttributeVisibility>  hiddenMap  = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {{
				  }};
  
  /**
   * The three ID columns, each with type NONE; contains iterates these keys.
   */
  private Map<String,IDataMart.EType> idMap =  new LinkedHashMap<String,IDataMart.EType>() {{ 
  		put("__Mcustomer_customer_1__ID__", IDataMart.EType.NONE); 
  		put("__LicenceType_licence_2__ID__", IDataMart.EType.NONE); 
  		put("__ExcludedLicence__ID__", IDataMart.EType.NONE); 
  	}};
  /* Map of key columns, referenced column and referenced entity for every one-2-many relation */
  private Map<String,DatamartPrimary> primaryList  = new LinkedHashMap<String,DatamartPrimary>() {{ 
         // One relation per ID column, each pointing at the id attribute of its entity; their key
         // lists serve getPrimaryListKeys and contains.
         put("__Mcustomer_customer_1__ID__", new DatamartPrimary("__Mcustomer_customer_1__ID__", "id",  "net.pelnono.app.pos.common.entities.Mcustomer", false)); 
         put("__LicenceType_licence_2__ID__", new DatamartPrimary("__LicenceType_licence_2__ID__", "id",  "net.pelnono.app.pos.common.entities.LicenceType", false)); 
         put("__ExcludedLicence__ID__", new DatamartPrimary("__ExcludedLicence__ID__", "id",  "net.pelnono.app.pos.common.entities.ExcludedLicence", false)); 
   	}};
  
  /* Map of original attribute and attribute type */
  private  Map<String, IDataMart.EType> typesMap  = new LinkedHashMap<String, IDataMart.EType>() {{
  		  // Keys combine the join alias with the result alias, so the licence entry reads licence
  		  // although the column is NAME.
  		  put("Mcustomer_customer_1.fullname", IDataMart.EType.STRING);
  		  put("LicenceType_licence_2.licence", IDataMart.EType.STRING);
  		  }};
  
  /* Map of column name and corresponding properties */
  private Map<String, String> typesProp = new LinkedHashMap<String,String>() {{ 
  	}};
  
  private Map<String, String> resultAttributes = new LinkedHashMap<String,String>();
  
  /**
   * Changed only by getResults; stays false until a limited fetch fills its row limit.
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
    return "ExcludedLicence";
  }
  
  /* returns filter values for all available one-2-many relations */
  public List<Object> getPrimaryListKeys(String columnId) {
  	 // An unknown column id gives a new empty list, never null.
  	 if(primaryList.get(columnId) != null ) {
  		return primaryList.get(columnId).getKeys();
  	 }
  	 return new ArrayList<Object>();
   }
   
  /* returns whether the key exists in any available one-2-many relation */
  public boolean contains(Object key) {
  	// Only idMap keys are tried, in insertion order, and relations whose key list is null are
  	// skipped; a key found in the licence type relation returns true on the second pass.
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
  		// All three filters are single-choice ID filters, so the statement needs no filter marker;
  		// the last one matches getPrimaryFilterId.
  		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID, "Mcustomer_customer_1.id", "Mcustomer.id","",false,false));
  		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID, "LicenceType_licence_2.id", "LicenceType.id","",false,false));
  		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID, "ExcludedLicence.id", "ExcludedLicence.id","",false,false));
  		}};
  	return list;
  }
  
  
      
  public String getPrimaryFilterId(){
  	return "ExcludedLicence.id";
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
   * If getting the connection throws SQLException, the error is logged and the field keeps its
   * previous value.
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
   * Closes the connection without clearing the field.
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
   * Connects, applies filters, executes and wraps the rows; null comes back when no connection
   * exists, the query text is empty or SQL fails.
   */
  public DerivedCellSet getResults(boolean limited, @SuppressWarnings("rawtypes") Class operativeDtoClass, List<IDto> operativeDtos) {
    DerivedCellSet results = null;
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    connect();
    if (connection != null) {
      		
   		// When applyFilters returns empty text nothing is executed and null is returned.
   		String query = applyFilters(statement, limited);
   		
  		if (query.length() > 0) {
	    	try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
			log.debug("statement:{} limited:{}", query, limited);
			// Limit comes from configuration keyed by this class's canonical name, 500 by default,
			// and is set on the statement only for limited fetches.
			Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
			if (limited) {
				stmt.setMaxRows(rowsToFetch);
				stmt.setFetchSize(rowsToFetch);
			}
			// The scroll-insensitive, read-only statement and its result set are closed by
			// try-with-resources before disconnect runs.
			try (ResultSet rs = stmt.executeQuery(query)) {
				if (!rs.isClosed()) {
					metaData = rs.getMetaData();
					
					cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
					
					log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
					moreToLoad = false;
					// With the default limit, 500 fetched rows mark more data as possibly pending;
					// fewer rows mean the result is complete.
					if (limited && cellSet.getFetchedRows() == rowsToFetch) {
						moreToLoad = true;
					}
					results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
				}
			}
	    	} catch (SQLException e) {
	      		// Logs the failing query; results remains null and control still reaches
	      		// disconnect.
	      		log.error("Statement: {}  exception ", query, e);
	    	}
      	}
    }
    // Reached on every path after connect, also when the connection is null.
    disconnect();
    return results;
  }
  
   	
  	/**
  	 * Requires a reachable businessdata unit: renders the filters, then asserts that a limited
  	 * fetch yields a cell set.
  	 */
  	@Test
	public void TestExcludedLicence() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
  	  	
}
