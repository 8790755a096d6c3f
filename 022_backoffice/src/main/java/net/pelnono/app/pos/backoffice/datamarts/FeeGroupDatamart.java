/*
 * Reads every FEE_GROUP row as its name, fee id and row ID, and returns the rows as a
 * DerivedCellSet. getResults opens a connection to the "businessdata" persistence unit, runs the
 * statement through the inherited applyFilters, and builds a SqlCellSet from the result set and
 * the maps declared below. It then closes the connection. moreToLoad and connection are
 * per-instance fields rewritten by each getResults call. One single-value filter on FeeGroup.id is
 * declared.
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
public class FeeGroupDatamart extends AEntityDatamart {
  private static Logger log = LoggerFactory.getLogger(("datamarts." + FeeGroupDatamart.class.getName()));
  
  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
  
  /**
   * No join or where clause; the quoted aliases are the keys used in idMap, primaryList and
   * datamartDtoMapper.
   */
  private String statement = "select FeeGroup.NAME as \"name\",FeeGroup.FEE_ID as \"feeId\",FeeGroup.ID as \"__FeeGroup__ID__\" from FEE_GROUP FeeGroup";
  
  /**
   * Ties the ID column to the "id" property of the fee group DTO. It is passed to SqlCellSet along
   * with the operative DTO arguments of getResults.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
  	.add("net.pelnono.app.pos.common.dtos.FeeGroupDto",
          "id",
          IDataMart.EType.NONE,
          "__FeeGroup__ID__");
  
  private Connection connection = null;
  
  /**
   * Empty, so no columns are assigned to an axis here.
   */
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{
    }};
  
  /**
   * Empty, so no column is mapped to an entity attribute.
   */
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{
    	}};
  
  private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {{
    	}};
  
  /**
   * The only ID column; contains iterates these keys.
   */
  private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {{
    	put("__FeeGroup__ID__", IDataMart.EType.NONE);}};
  
  /**
   * Keyed by the same alias as idMap; contains and getPrimaryListKeys read its key list.
   */
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
  	put("__FeeGroup__ID__", new DatamartPrimary("__FeeGroup__ID__", "id", "net.pelnono.app.pos.common.entities.FeeGroup", false));}};
  
  private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {{
  	put("FeeGroup.name", IDataMart.EType.STRING);
  	// feeId is typed INTEGER and name is typed STRING; keys combine the table alias and the column
  	// alias.
  	put("FeeGroup.feeId", IDataMart.EType.INTEGER);
  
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
  	return "FeeGroup";
  }
  
   
  /**
   * For any column other than "__FeeGroup__ID__" this returns a new empty list.
   */
  public List<Object> getPrimaryListKeys(String columnId) {
  	if (primaryList.get(columnId) != null) {
  		return primaryList.get(columnId).getKeys();
  	}
  	ArrayList<Object> l = new ArrayList<Object>();
  	return l;
  }
  
  public boolean contains (Object key) {
  	// Returns true only when the single primary has a non-null key list that contains key.
  	for (String primaryKeyName: idMap.keySet())
  		if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null &&  primaryList.get(primaryKeyName).getKeys().contains(key))
  			return true;
  	return false;
  }
  /**
   * This method initialize the filter Map
   */
  protected ArrayList<DatamartFilter> initializeFilterMap() {
  	return new ArrayList<DatamartFilter>() {{
  			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
  				DatamartFilter.FilterType.BY_ID,
  				"FeeGroup.id",
  				"FeeGroup.id",
  				"",
  				false, false));	
  	}};
  }
  
  /**
   * Matches the column of the single declared filter.
   */
  public String getPrimaryFilterId() {
  	return "FeeGroup.id"; 
  }
  
  @Override
  public void clearCache() {
  	
  }
  
  /**
   * Filled through SqlCellSet during getResults; getResultAttribute returns null for names that
   * are absent.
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
  		// On SQLException the error is logged and the field keeps its earlier value, which is null
  		// on a fresh instance.
  		connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
  	} catch (SQLException e) {
  		log.error("",e);
  	}
  	
  	return connection;
  }
  
  public void disconnect() {
  	try {
  		if (connection != null) {
  			// Close failures are logged and not propagated.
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
   * Returns null when there is no connection, when the filtered query is empty, or after a logged
   * SQLException.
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
  				// The limit defaults to 500 and is applied through setMaxRows and setFetchSize
  				// only when limited is true.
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
  						// With a limit of 500, exactly 500 fetched rows sets moreToLoad to true;
  						// any smaller count leaves it false.
  						if (limited && cellSet.getFetchedRows() == rowsToFetch){
  							// the limit was reached, so there may be more records to load
  							moreToLoad = true;
  						} 
  						results = new DerivedCellSet(cellSet, metaData,  org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), this.user);
  					}
  				} catch (SQLException sqlException){
  					// The outer catch logs this together with the query, so the caller receives
  					// null.
  					throw sqlException;
  				}
  			}catch (SQLException sqlException) {
  				log.error("Statement: {}  exception ", query ,sqlException );
  			}
  		}
  	}
  		
  		// Closes the connection on every path once the query attempt ends.
  		this.disconnect();
  	return results;
  }
  
  /**
   * Asserts that rendering the filters and running a limited query returns a cell set.
   */
  @Test
  public void TestFeeGroup() {

  	renderFilters();  
  	Assert.assertNotNull(getResults(true,null,null));

  }
  
}
