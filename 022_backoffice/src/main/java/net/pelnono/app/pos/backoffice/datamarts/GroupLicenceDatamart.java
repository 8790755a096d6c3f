/*
 * Runs one fixed SQL query that joins group licences with the names of their product group,
 * licence type and fee group, and turns the rows into cell sets for display. The maps fields
 * describe the result columns: axisMap orders them on one axis, aliasMap ties the visible name
 * columns to entity attributes, and idMap, primaryList and datamartDtoMapper mark the four hidden
 * ID columns and link them to DTO classes. getResults opens a connection, lets the inherited
 * applyFilters rewrite the statement, runs it, wraps the rows in a SqlCellSet and then a
 * DerivedCellSet, and closes the connection. The connection and moreToLoad fields are instance
 * state that each getResults call overwrites.
 */
package net.pelnono.app.pos.backoffice.datamarts;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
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
public class GroupLicenceDatamart extends AEntityDatamart {
  /**
   * The logger name is "datamarts." followed by the fully qualified class name.
   */
  private static Logger log = LoggerFactory.<GroupLicenceDatamart>getLogger("datamarts.".concat(GroupLicenceDatamart.class.getName()));
  
  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
  
  /**
   * Left joins keep every group licence row even when a referenced product group, licence type or
   * fee group is absent, leaving that name and ID null. The quoted column aliases must match the
   * keys used in axisMap, idMap, primaryList and datamartDtoMapper.
   */
  private String statement = "select ProductGroup_productGroup_1.NAME as \"product\",LicenceType_licence_2.NAME as \"licence\",FeeGroup_fee_3.NAME as \"fee\",ProductGroup_productGroup_1.ID as \"__PrdctGrp_prdctGrp_1__ID__\",LicenceType_licence_2.ID as \"__LicenceType_licence_2__ID__\",FeeGroup_fee_3.ID as \"__FeeGroup_fee_3__ID__\",GroupLicence.ID as \"__GroupLicence__ID__\" from GROUP_LICENCE GroupLicence  left join PRODUCT_GROUP ProductGroup_productGroup_1 on /*createJoin many2one */ (ProductGroup_productGroup_1.id=GroupLicence.PRODUCT_GROUP_ID /*2*/)   left join LICENCE_TYPE LicenceType_licence_2 on /*createJoin many2one */ (LicenceType_licence_2.id=GroupLicence.LICENCE_ID /*2*/)   left join FEE_GROUP FeeGroup_fee_3 on /*createJoin many2one */ (FeeGroup_fee_3.id=GroupLicence.FEE_ID /*2*/) ";
  
  /**
   * Each entry links a DTO class and its "id" attribute to the result column that carries that
   * entity's ID, with EType.NONE as in idMap.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().
    add("net.pelnono.app.pos.common.dtos.ProductGroupDto", "id", EType.NONE, "__PrdctGrp_prdctGrp_1__ID__").
    add("net.pelnono.app.pos.common.dtos.LicenceTypeDto", "id", EType.NONE, "__LicenceType_licence_2__ID__").
    add("net.pelnono.app.pos.common.dtos.FeeGroupDto", "id", EType.NONE, "__FeeGroup_fee_3__ID__").
    add("net.pelnono.app.pos.common.dtos.GroupLicenceDto", "id", EType.NONE, "__GroupLicence__ID__");
  
  private Connection connection = null;
  
  public Map<String, EType> getIdMap() {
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
  
  public Map<String, AttributeVisibility> getHiddenMap() {
    return hiddenMap;
  }
  
  public Map<String, String> getTypesProp() {
    return typesProp;
  }
  
  /**
   * Axis 0 lists all seven selected columns in select order, the hidden ID columns included.
   */
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
    
    {
      put(0, new ArrayList<String>() {
        {
          
          add("product");
          add("licence");
          add("fee");
          add("__PrdctGrp_prdctGrp_1__ID__");
          add("__LicenceType_licence_2__ID__");
          add("__FeeGroup_fee_3__ID__");
          add("__GroupLicence__ID__");
        }
      });
    }
  };
  
  /**
   * Only the three name columns have aliases; the ID columns map to no entity attribute here.
   */
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
    
    {
      put("product", "net.pelnono.app.pos.common.entities.ProductGroup.name");
      put("licence", "net.pelnono.app.pos.common.entities.LicenceType.name");
      put("fee", "net.pelnono.app.pos.common.entities.FeeGroup.name");
    }
  };
  
  /**
   * Left empty, so no column is marked with a visibility here.
   */
  private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
    
  };
  
  private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
    
    {
      put("__PrdctGrp_prdctGrp_1__ID__", EType.NONE);
      put("__LicenceType_licence_2__ID__", EType.NONE);
      put("__FeeGroup_fee_3__ID__", EType.NONE);
      put("__GroupLicence__ID__", EType.NONE);
    }
  };
  
  /**
   * One DatamartPrimary per ID column, keyed like idMap; getPrimaryListKeys and contains read
   * their key lists.
   */
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
    
    {
      put("__PrdctGrp_prdctGrp_1__ID__", new DatamartPrimary("__PrdctGrp_prdctGrp_1__ID__", "id", "net.pelnono.app.pos.common.entities.ProductGroup", false));
      put("__LicenceType_licence_2__ID__", new DatamartPrimary("__LicenceType_licence_2__ID__", "id", "net.pelnono.app.pos.common.entities.LicenceType", false));
      put("__FeeGroup_fee_3__ID__", new DatamartPrimary("__FeeGroup_fee_3__ID__", "id", "net.pelnono.app.pos.common.entities.FeeGroup", false));
      put("__GroupLicence__ID__", new DatamartPrimary("__GroupLicence__ID__", "id", "net.pelnono.app.pos.common.entities.GroupLicence", false));
    }
  };
  
  /**
   * Keys join the table alias with the column alias, such as the product group alias plus
   * "product", not the SQL column name.
   */
  private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
    
    {
      put("ProductGroup_productGroup_1.product", EType.STRING);
      put("LicenceType_licence_2.licence", EType.STRING);
      put("FeeGroup_fee_3.fee", EType.STRING);
    }
  };
  
  private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
    
    {
    }
  };
  
  /**
   * Passed to each SqlCellSet built in getResults; getResultAttribute returns null for any name
   * not present.
   */
  private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
  
  /**
   * Set afresh by every getResults call that reaches a result set; true only for a full limited
   * page.
   */
  private boolean moreToLoad = false;
  
  /**
   * get the current user
   */
  public IUser getUser() {
    return user;
  }
  
  /**
   * set the current user
   */
  public void setUser(final IUser user) {
    this.user = user;
  }
  
  public String getName() {
    return "GroupLicence";
  }
  
  /**
   * An unknown column gives a new empty list rather than null, but a known column returns its keys
   * as they are, which may be null.
   */
  public List<Object> getPrimaryListKeys(final String columnId) {
    if (primaryList.get(columnId) != null) {
    	return primaryList.get(columnId).getKeys();
    }
    ArrayList<Object> l = new ArrayList<Object>();
    return l;
  }
  
  public boolean contains(final Object key) {
    // Checks the key lists of all four ID columns and returns on the first match, so a value
    // present under any entity counts.
    for (String primaryKeyName : idMap.keySet()) {
      if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null  && primaryList.get(primaryKeyName).getKeys().contains(key))
        return true;
    }
    return false;
  }
  
  /**
   * initializeFilterMap() generated filterMap setup
   */
  protected ArrayList<DatamartFilter> initializeFilterMap() {
    // One single-value filter by ID for each joined table and the root; the first name uses the
    // SQL alias, the second the entity name.
    return new ArrayList<DatamartFilter>() {
    	{
    		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "ProductGroup_productGroup_1.id", "ProductGroup.id", "", false, false));
    		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "LicenceType_licence_2.id", "LicenceType.id", "", false, false));
    		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "FeeGroup_fee_3.id", "FeeGroup.id", "", false, false));
    		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "GroupLicence.id", "GroupLicence.id", "", false, false));
    	}
    };
  }
  
  /**
   * The root entity's ID is the primary filter.
   */
  public  String getPrimaryFilterId() {
     return "GroupLicence.id";
  }
  
  public void clearCache() {
    
  }
  
  public String getResultAttribute(final String attributeName) {
    return resultAttributes.get(attributeName);
  }
  
  public Map<String, EType> getTypesMap() {
    return typesMap;
  }
  
  /**
   * getPersistenceUnit() generated connection setup
   */
  public String getPersistenceUnit(){
    return "businessdata";
  }
  
  @Override
  public Connection connect() {
    try {
      // A failure is logged and not rethrown; the method returns whatever the connection field
      // then holds.
      connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
    } catch (SQLException e) {
      log.error("", e);
    }
    return connection;
  }
  
  public void disconnect() {
    try {
      // Guards the case where no connection was ever obtained; the field is not reset after
      // closing.
      if (connection != null)
        connection.close();
    } catch (SQLException e) {
      log.error("", e);
    }
  }
  
  public boolean isMoreToLoad() {
    return moreToLoad;
  }
  
  public DerivedCellSet getResults() {
    // Unlimited run with no operative DTO class or list.
    return getResults(false, null, null);
  }
  
  public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
    DerivedCellSet results = null;
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    connect();
    if (connection != null) {
      // If the filtered query comes back empty, nothing runs and results stays null.
      String query = applyFilters(statement, limited);
      if (query.length() > 0){
        // Read-only, scrollable statement; try-with-resources closes it on every path.
        try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
            ResultSet.CONCUR_READ_ONLY)) {
          log.debug("statement:{} limited:{}",query,limited);
          // Row limit is looked up by this class's canonical name, with 500 passed as the default.
          final Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
          if (limited) {
            // Only limited runs are capped: with a limit of 500, at most 500 rows are returned and
            // fetched in one batch.
            stmt.setMaxRows(rowsToFetch);
            stmt.setFetchSize(rowsToFetch);
          }
          try (ResultSet rs = stmt.executeQuery(query)) {
              if (!rs.isClosed()){
                  metaData = rs.getMetaData();
                  cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
                  log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
                  moreToLoad = false;
                  // a full page suggests that further rows are available
                  if (limited && cellSet.getFetchedRows() == rowsToFetch) {
                      // With a limit of 500, fetching 500 rows sets this true and 499 leaves it
                      // false; a table with exactly 500 rows also reads as true.
                      moreToLoad = true;
                  }
                  // Wraps the SQL cell set with the DSL metadata service and the current user.
                  results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
              }
          } catch (SQLException e) {
            // Rethrown so the outer catch logs it together with the query; results stays null.
            throw e;
          }
        } catch (SQLException e) {
          log.error("Statement: {}  exception ", query, e);
        }
      }
    }
    // Reached on every path, since SQL errors are caught above, so the connection from connect is
    // closed each call.
    disconnect();
    // Null when there is no connection, the query is empty, the result set is closed or an SQL
    // error occurred.
    return results;
  }
  
  /**
   * Generated Tests
   */
  @Test
  public void TestGroupLicence() {
    // Calls the inherited renderFilters, then asserts that a limited run yields a cell set, which
    // fails in any null case of getResults.
    renderFilters();
    Assert.assertNotNull(getResults(true, null, null));
  }
}
