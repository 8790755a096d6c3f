/*
 * Reads product rows joined to their product class (SKU, names, brand, SRP, PLU and the class
 * family, category and subcategory) into a DerivedCellSet. getResults opens a connection through
 * connect, lets the inherited applyFilters rewrite the fixed SQL, runs it, and wraps the rows in
 * an SqlCellSet built from the axis, id, alias, hidden and primary maps below. It then closes the
 * connection through disconnect. The id columns of both joined tables stay in the result so rows
 * can be tied back to product and product class DTOs. moreToLoad records whether a limited read
 * reached its row cap.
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
public class ProductsWOSelectDatamart extends AEntityDatamart {
  private static Logger log = LoggerFactory.getLogger(("datamarts." + ProductsWOSelectDatamart.class.getName()));
  
  /**
   * Definition of date filter attributes order by attribute alias.
   */
  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
  
  /**
   * The left join keeps products that have no product class, and their class columns come back
   * null. Each column alias here must match the keys used in axisMap, idMap, primaryList and the
   * DTO mapper. The two __…__ID__ columns carry the primary key of each table.
   */
  private String statement = "select Mproduct.SKU as \"sku\",Mproduct.PRODUCT_NAME as \"product_name\",Mproduct.BRAND_NAME as \"brand_name\",Mproduct.SRP as \"srp\",Mproduct.PLU as \"plu\",Mproduct.PLU_LABEL as \"pluLabel\",Mproduct_class_product_class_1.PRODUCT_FAMILY as \"product_family\",Mproduct_class_product_class_1.PRODUCT_CATEGORY as \"product_category\",Mproduct_class_product_class_1.PRODUCT_SUBCATEGORY as \"product_subcategory\",Mproduct_class_product_class_1.ID as \"__Mprdc_clss_prdc_clss_1__ID__\",Mproduct.ID as \"__Mproduct__ID__\" from MPRODUCT Mproduct  left join MPRODUCT_CLASS Mproduct_class_product_class_1 on /*createJoin many2one */ (Mproduct_class_product_class_1.id=Mproduct.PRODUCT_CLASS_ID /*2*/) ";
   
  /**
   * Maps each id column alias to a DTO class and its id property, so a result row can be related
   * to an Mproduct_classDto and an MproductDto.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
  	.add("net.pelnono.app.pos.common.dtos.Mproduct_classDto", "id", EType.NONE, "__Mprdc_clss_prdc_clss_1__ID__")
   	.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", EType.NONE, "__Mproduct__ID__");
  
  private Connection connection = null;
  
  /**
   * A single axis, 0, listing all eleven column aliases in the order of the select list, the two
   * id columns included.
   */
  @SuppressWarnings("serial")
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>(){{put(0, new ArrayList<String>() {{add("sku");add("product_name");add("brand_name");add("srp");add("plu");add("pluLabel");add("product_family");add("product_category");add("product_subcategory");add("__Mprdc_clss_prdc_clss_1__ID__");add("__Mproduct__ID__");}});}};
   	
   /**
    * Maps each data alias to its entity attribute path, and the id columns have no entry.
    * typesMap, by contrast, is keyed by table alias and attribute, e.g. Mproduct.srp.
    */
   @SuppressWarnings("serial")
   private Map<String, String> aliasMap = new LinkedHashMap<String, String>(){{put("sku", "net.pelnono.app.pos.common.entities.Mproduct.sku");put("brand_name", "net.pelnono.app.pos.common.entities.Mproduct.brand_name");put("product_name", "net.pelnono.app.pos.common.entities.Mproduct.product_name");put("srp", "net.pelnono.app.pos.common.entities.Mproduct.srp");put("plu", "net.pelnono.app.pos.common.entities.Mproduct.plu");put("pluLabel", "net.pelnono.app.pos.common.entities.Mproduct.pluLabel");put("product_family", "net.pelnono.app.pos.common.entities.Mproduct_class.product_family");put("product_category", "net.pelnono.app.pos.common.entities.Mproduct_class.product_category");put("product_subcategory", "net.pelnono.app.pos.common.entities.Mproduct_class.product_subcategory");}};
  		   	
  /**
   * Definition of columns to hide.
   */
  @SuppressWarnings("serial")
  private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {};
  
  /**
   * Names the two id columns; contains walks these keys and looks each one up in primaryList.
   */
  @SuppressWarnings("serial")
  private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {{put("__Mprdc_clss_prdc_clss_1__ID__", EType.NONE);put("__Mproduct__ID__", EType.NONE);}};
  
  /**
   * One DatamartPrimary per id column, naming the entity and its id attribute; getPrimaryListKeys
   * and contains read their key lists.
   */
  @SuppressWarnings("serial")
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{put("__Mprdc_clss_prdc_clss_1__ID__", new DatamartPrimary("__Mprdc_clss_prdc_clss_1__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct_class", false));put("__Mproduct__ID__", new DatamartPrimary("__Mproduct__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));}};
  
  /**
   * Column types keyed by table alias and attribute; srp is the only DOUBLE, all others are
   * STRING.
   */
  @SuppressWarnings({"serial"})
  private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {{put("Mproduct_class_product_class_1.product_family", EType.STRING);put("Mproduct_class_product_class_1.product_category", EType.STRING);put("Mproduct_class_product_class_1.product_subcategory", EType.STRING);put("Mproduct.sku", EType.STRING);put("Mproduct.brand_name", EType.STRING);put("Mproduct.product_name", EType.STRING);put("Mproduct.srp", EType.DOUBLE);put("Mproduct.plu", EType.STRING);put("Mproduct.pluLabel", EType.STRING);}};
  
  /**
   * Gives only the plu column the "suggestion" property.
   */
  @SuppressWarnings({"serial"})
  private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{put("plu", "suggestion");}};
  
  /**
   * Passed to SqlCellSet in getResults and read back by attribute name through getResultAttribute.
   */
  private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
  
  /**
   * Set on each getResults call that gets a result set; a call that fails or has no connection
   * leaves the previous value.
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
    return "ProductsWOSelect";
  }
  
  /**
   * Gets the related keys of column, described by id, inside primary list.
   */
  public List<Object> getPrimaryListKeys(final String columnId){
    // An unknown column id yields a new empty list instead of null, so callers can iterate the
    // result directly.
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
    // Checks the key lists of both primaries in idMap order. An entry missing from primaryList or
    // without a key list is skipped, so with no keys loaded the answer is false.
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
    // Two single-select filters by id, one per joined table, each pairing the query column with
    // its table alias to the entity attribute.
    return new ArrayList<DatamartFilter>() {{add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct_class_product_class_1.id", "Mproduct_class.id", "", false, false));add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct.id", "Mproduct.id", "", false, false));}};
  }
  
  /**
   * Returns a name of column of primary identifier, which is the common filter id as type DatamartFilter.FilterType.BY_ID for all contained tables.
   */
  public String getPrimaryFilterId(){
    // Returns only the product table's id, although the class table also has an id filter.
    return "Mproduct.id";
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
    	// The connection is kept in the field so getResults and disconnect use the same one; on
    	// SQLException the error is logged and the field is returned as it stands.
    	connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(this.getPersistenceUnit());
    } catch(SQLException e) {
    	log.error("", e);
    }
    return connection;
  }
  
  public void disconnect(){
    try {
    	// The field is not reset to null after closing.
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
    	// An empty query from applyFilters skips execution and leaves the result null.
    	String query = applyFilters(statement, limited);
    	if(query.length() > 0){
    		try (Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);) {
    			log.debug("statement:{} limited:{}", query,limited);
    			// The row cap comes from configuration for this class name, defaulting to 500, and
    			// is applied only when limited is true.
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
    					// A full page means there may be more rows: with a cap of 500, 500 fetched
    					// rows set moreToLoad and 499 leave it false. A table with exactly 500
    					// rows also sets it.
    					if(limited && cellSet.getFetchedRows() == rowsToFetch) {
    						moreToLoad = true;
    					}
    					results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
    				}
    			} catch (SQLException e) {
    				// Rethrown so the outer catch logs it together with the query; the method then
    				// returns null.
    				throw e;
    			}
    		} catch (SQLException e) {
    			log.error("Statement: {}  exception ", query, e);
    		}
    	}
    }
    // Runs after both success and SQL failure, because those errors are caught above; statement
    // and result set are already closed by then.
    disconnect();
    return results;
  }
  
  @Test
  public void TestProductsWOSelect() {
    // renderFilters is inherited and called before the limited read. The test passes only if a
    // connection was obtained and the query ran.
    renderFilters();
    Assert.assertNotNull(getResults(true, null, null));
  }
}
