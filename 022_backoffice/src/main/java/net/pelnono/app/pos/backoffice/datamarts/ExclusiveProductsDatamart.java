/*
 * Lists each product's link to an exclusive product group, with the product name, the group name
 * and the three row IDs, and returns the result as a DerivedCellSet. getResults opens a connection
 * to the "businessdata" persistence unit and passes the fixed statement through the inherited
 * applyFilters. It runs the query, builds a SqlCellSet from the result set and the column maps
 * declared below, and then closes the connection. The connection and moreToLoad fields are
 * rewritten by every getResults call, so isMoreToLoad describes only the most recent call.
 * initializeFilterMap declares three single-value ID filters, one for each joined table.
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
public class ExclusiveProductsDatamart extends AEntityDatamart {
  private static Logger log = LoggerFactory.getLogger(("datamarts." + ExclusiveProductsDatamart.class.getName()));
  
  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
  
  /**
   * Left joins keep every link row even when its product or group row is missing; in that case
   * "product" or "group" comes back null. The quoted aliases are the column keys used in axisMap,
   * idMap, primaryList and datamartDtoMapper, so renaming one here means renaming it in all of
   * them.
   */
  private String statement = "select Mproduct_product_1.PRODUCT_NAME as \"product\",ExclusiveProductGroup_egroup_2.NAME as \"group\",Mproduct_product_1.ID as \"__Mproduct_product_1__ID__\",ExclusiveProductGroup_egroup_2.ID as \"__ExclsvPrdctGrp_grp_2__ID__\",ProductsExclusiveGroup.ID as \"__ProductsExclusiveGroup__ID__\" from PRODUCTS_EXCLUSIVE_GROUP ProductsExclusiveGroup " +
    " left join MPRODUCT Mproduct_product_1 on /*createJoin many2one */ (Mproduct_product_1.id=ProductsExclusiveGroup.PRODUCT_ID /*2*/)  " +
    " left join EXCLUSIVE_PRODUCT_GROUP ExclusiveProductGroup_egroup_2 on /*createJoin many2one */ (ExclusiveProductGroup_egroup_2.id=ProductsExclusiveGroup.EGROUP_ID /*2*/)" +
    " ";
  
  /**
   * Ties each ID column alias to a DTO class and its "id" property. It is passed to SqlCellSet
   * together with the operative DTO class and list that getResults receives.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
  	.add("net.pelnono.app.pos.common.dtos.MproductDto",
          "id",
          IDataMart.EType.NONE,
          "__Mproduct_product_1__ID__")
  	.add("net.pelnono.app.pos.common.dtos.ExclusiveProductGroupDto",
          "id",
          IDataMart.EType.NONE,
          "__ExclsvPrdctGrp_grp_2__ID__")
  	.add("net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto",
          "id",
          IDataMart.EType.NONE,
          "__ProductsExclusiveGroup__ID__");
  
  /**
   * Assigned by connect and closed by disconnect; getResults calls both around a single query.
   */
  private Connection connection = null;
  
  /**
   * Axis 0 holds all five result columns, in the same order as the select list.
   */
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{
    	put(0, new ArrayList<String>(){{add("product");add("group");add("__Mproduct_product_1__ID__");add("__ExclsvPrdctGrp_grp_2__ID__");add("__ProductsExclusiveGroup__ID__");}});}};
  
  /**
   * Only the two visible columns map to entity attributes; the ID columns have no alias entry.
   */
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{
    	put("product", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
    	put("group", "net.pelnono.app.pos.common.entities.ExclusiveProductGroup.name");}};
  
  /**
   * Empty, so no column carries a visibility override.
   */
  private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {{
    	}};
  
  /**
   * The key set is what contains iterates over to look up entries in primaryList.
   */
  private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {{
    	put("__Mproduct_product_1__ID__", IDataMart.EType.NONE);
    	put("__ExclsvPrdctGrp_grp_2__ID__", IDataMart.EType.NONE);
    	put("__ProductsExclusiveGroup__ID__", IDataMart.EType.NONE);}};
  
  /**
   * Keyed by the same three ID aliases as idMap. contains and getPrimaryListKeys read the key
   * lists held by these DatamartPrimary objects.
   */
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
  	put("__Mproduct_product_1__ID__", new DatamartPrimary("__Mproduct_product_1__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));
  	put("__ExclsvPrdctGrp_grp_2__ID__", new DatamartPrimary("__ExclsvPrdctGrp_grp_2__ID__", "id", "net.pelnono.app.pos.common.entities.ExclusiveProductGroup", false));
  	put("__ProductsExclusiveGroup__ID__", new DatamartPrimary("__ProductsExclusiveGroup__ID__", "id", "net.pelnono.app.pos.common.entities.ProductsExclusiveGroup", false));}};
  
  /**
   * Keys join the table alias and the column alias, such as "Mproduct_product_1.product".
   */
  private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {{
  	put("Mproduct_product_1.product", IDataMart.EType.STRING);
  	put("ExclusiveProductGroup_egroup_2.group", IDataMart.EType.STRING);
  
  	}};
  
  private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{
  
  	}};
  
  public Map<String, IDataMart.EType> getIdMap() {
  	return this.idMap;
  }
  /**
   * Returns the primary keys by column id
   */
  public Map<String, DatamartPrimary> getPrimaryList() {
  	return this.primaryList;
  }
  /**
   * Returns the columns by axis
   */
  public Map<Integer, ArrayList<String>> getAxisMap() {
  	return this.axisMap;
  }
  /**
   * Returns the aliases by column name
   */
  public Map<String, String> getAliasMap() {
  	return this.aliasMap;
  }
  
  /**
   * Returns the hidden columns
   */
  public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
  	return this.hiddenMap;
  }
  
   public Map<String, String> getTypesProp() {
  	return this.typesProp;
  }
  
  /**
   * The getter for user
   */
  public IUser getUser() {
  	return this.user;
  }
  
  /**
   * Sets the user
   */
  
  public void setUser(IUser user) {
  	this.user = user;
  }
  
  @Override
  public String getName() {
  	return "ExclusiveProducts";
  }
  
   
  /**
   * Returns the keys of the DatamartPrimary registered for columnId. For a column that has no
   * entry, such as "product", it returns a new empty list.
   */
  public List<Object> getPrimaryListKeys(String columnId) {
  	if (primaryList.get(columnId) != null) {
  		return primaryList.get(columnId).getKeys();
  	}
  	ArrayList<Object> l = new ArrayList<Object>();
  	return l;
  }
  
  public boolean contains (Object key) {
  	// Returns true at the first primary whose key list is non-null and contains key, using the
  	// list's contains test. It returns false when none of the three match.
  	for (String primaryKeyName: idMap.keySet())
  		if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null &&  primaryList.get(primaryKeyName).getKeys().contains(key))
  			return true;
  	return false;
  }
  /**
   * This method initialize the filter Map
   */
  protected ArrayList<DatamartFilter> initializeFilterMap() {
  	// Each filter selects by a single ID: one for the product, one for the group and one for the
  	// link row. Only the group filter passes true as its final flag.
  	return new ArrayList<DatamartFilter>() {{
  			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
  				DatamartFilter.FilterType.BY_ID,
  				"Mproduct_product_1.id",
  				"Mproduct.id",
  				"",
  				false, false));
  			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
  				DatamartFilter.FilterType.BY_ID,
  				"ExclusiveProductGroup_egroup_2.id",
  				"ExclusiveProductGroup.id",
  				"",
  				false, true));
  			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
  				DatamartFilter.FilterType.BY_ID,
  				"ProductsExclusiveGroup.id",
  				"ProductsExclusiveGroup.id",
  				"",
  				false, false));	
  	}};
  }
  
  /**
   * The link table's id, which is the column that the third filter uses.
   */
  public String getPrimaryFilterId() {
  	return "ProductsExclusiveGroup.id"; 
  }
  
  @Override
  public void clearCache() {
  	
  }
  
  /**
   * Handed to SqlCellSet in getResults; getResultAttribute reads it later and returns null for
   * names that were never set.
   */
  private Map<String,String> resultAttributes = new LinkedHashMap<String,String>();
  
  /**
   * Gets the result attribute.
   *
   * @param attributeName Attribute name
   * @return Attribute Value
   */
  public String getResultAttribute(String attributeName) {
  	return this.resultAttributes.get(attributeName);
  }
  
  public Map<String, IDataMart.EType> getTypesMap() {
  	return this.typesMap;
  }
  
  public String getPersistenceUnit() {
  	return "businessdata";
  }
  
  @Override
  public Connection connect() {
  	try {
  		// On SQLException the error is logged and the field keeps its previous value, which is
  		// null on a fresh instance. getResults then skips the query.
  		connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
  	} catch (SQLException e) {
  		log.error("",e);
  	}
  	
  	return connection;
  }
  
  public void disconnect() {
  	try {
  		if (connection != null) {
  			// Close failures are logged and not rethrown, so getResults still returns its result.
  			connection.close();
  		}
  	} catch (SQLException e) {
  		log.error("", e);
  	}
  }
  
  private boolean moreToLoad = false;
  
   public boolean isMoreToLoad() {
  	return moreToLoad;
  }
  
  public DerivedCellSet getResults(){
  	return getResults(false, null, null);
  }
  
  /**
   * Returns null when there is no connection, when applyFilters yields an empty query, or when a
   * SQLException occurs. The exception is logged rather than thrown.
   */
  public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto>operativeDtos) {
  	DerivedCellSet results = null;
  	SqlCellSet cellSet = null;
  	ResultSetMetaData metaData = null;
  	
  	this.connect();
  	
  	if (this.connection != null) {
  		String query = applyFilters(statement, limited);
  		
  		if (query.length() > 0) {
  			try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
  				ResultSet.CONCUR_READ_ONLY)) {
  	
  				log.debug("statement:" + "{}" + " limited:" + "{}", query, limited);
  				// The row limit is looked up by this class's canonical name and defaults to 500.
  				// It is applied only when limited is true.
  				Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
  				if (limited){
  					stmt.setMaxRows(rowsToFetch);
  					stmt.setFetchSize(rowsToFetch);
  				}
  	
  				try (ResultSet rs = stmt.executeQuery(query)) {
  					// create a mutable cell set
  					if (!rs.isClosed()) {
  						metaData = rs.getMetaData();
  						cellSet = new SqlCellSet(rs, metaData, this.user,
  								resultAttributes,
  								this.getAxisMap(),
  								this.getIdMap(),
  								this.getAliasMap(),
  								this.getHiddenMap(),
  								this.datamartDtoMapper,
  								operativeDtoClass, operativeDtos,
  								this.getPrimaryList(),
  								DatamartsServiceBinder.getUserAccessService(), 
  								false);
  	
  						log.debug("cellset fetchedRows:"+ "{}", cellSet.getFetchedRows());
  						moreToLoad = false;
  						// With the default limit of 500, fetching exactly 500 rows sets moreToLoad
  						// to true, while 499 rows leaves it false. The Integer is unboxed for the
  						// comparison.
  						if (limited && cellSet.getFetchedRows() == rowsToFetch){
  							// the limit was reached, so there may be more records to load
  							moreToLoad = true;
  						} 
  						results = new DerivedCellSet(cellSet, metaData,  org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), this.user);
  					}
  				} catch (SQLException sqlException){
  					// Rethrown to the outer catch, which logs the query together with the
  					// exception.
  					throw sqlException;
  				}
  			}catch (SQLException sqlException) {
  				log.error("Statement: {}  exception ", query ,sqlException );
  			}
  		}
  	}
  		
  		// Runs after every path, including failures, so the connection opened by connect does not
  		// outlive the call.
  		this.disconnect();
  	return results;
  }
  
  /**
   * Renders the filters, then checks that a limited query produces a cell set, which needs a
   * working connection and a successful execution.
   */
  @Test
  public void TestExclusiveProducts() {

  	renderFilters();  
  	Assert.assertNotNull(getResults(true,null,null));

  }
  
}
