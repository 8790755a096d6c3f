/*
 * Runs one fixed SQL query that lists cash slips with their serial, timestamp, register number and
 * store name, and hands the rows to the OSBP cell-set classes. getResults opens a connection
 * through connect and passes the statement through the inherited applyFilters. It then executes
 * the query and builds an SqlCellSet from the rows, using the axis, id, alias, hidden and primary
 * maps defined here. It wraps that in a DerivedCellSet and disconnects. The connection and
 * moreToLoad fields are written during each call and read by later steps and callers.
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
public class XReportHeadDatamart extends AEntityDatamart {
  /**
   * the Logger
   */
  private static Logger log = LoggerFactory.getLogger("datamarts.".concat(XReportHeadDatamart.class.getName()));
  
  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
  
  /**
   * the SQL statement text
   */
  private String statement = "select Mstore_store_2.STORE_NAME as \"store_name\",CashSlip.SERIAL as \"slipSerial\",CashRegister_register_1.NUM as \"regNum\",CashSlip.NOW as \"slipNow\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",CashSlip.ID as \"__CashSlip__ID__\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)  where (Mstore_store_2.STORE_NAME in (#Mstore_store_2.STORE_NAME#))";
  
  /**
   * mapping from query columns to DTOs
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE, "__Mstore_store_2__ID__").add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE, "__CshRegister_register_1__ID__").add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE, "__CashSlip__ID__");
  
  /**
   * JDBC connection
   */
  private Connection connection = null;
  
  /**
   * Column aliases of the result, all on axis 0, in the order the statement selects them. Each
   * string matches an alias in the select list, including the three id columns.
   */
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
    {
      put(0, new ArrayList<String>() {
        {
          add("store_name");
          add("slipSerial");
          add("regNum");
          add("slipNow");
          add("__Mstore_store_2__ID__");
          add("__CshRegister_register_1__ID__");
          add("__CashSlip__ID__");
        }
      });
    }
  };
  
  /**
   * Maps the four visible column aliases to their entity attribute paths; the id columns have no
   * entry here.
   */
  private Map<String,String> aliasMap = new LinkedHashMap<String,String>() {
    {
      put("slipNow","net.pelnono.app.pos.common.entities.CashSlip.now");
      put("slipSerial","net.pelnono.app.pos.common.entities.CashSlip.serial");
      put("regNum","net.pelnono.app.pos.common.entities.CashRegister.num");
      put("store_name","net.pelnono.app.pos.common.entities.Mstore.store_name");
    }
  };
  
  private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
    {
      
    }
  };
  
  /**
   * The three id column aliases. The same keys are used in primaryList, and contains walks this
   * map's keys to look them up there.
   */
  private Map<String,IDataMart.EType> idMap = new LinkedHashMap<String,IDataMart.EType>() {
    {
      put("__Mstore_store_2__ID__",IDataMart.EType.NONE);
      put("__CshRegister_register_1__ID__",IDataMart.EType.NONE);
      put("__CashSlip__ID__",IDataMart.EType.NONE);
    }
  };
  
  /**
   * One DatamartPrimary per id column, naming the entity whose id it carries; getPrimaryListKeys
   * and contains read their key lists.
   */
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
    {
      put("__Mstore_store_2__ID__",new DatamartPrimary("__Mstore_store_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));
      put("__CshRegister_register_1__ID__",new DatamartPrimary("__CshRegister_register_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister", false));
      put("__CashSlip__ID__",new DatamartPrimary("__CashSlip__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
    }
  };
  
  /**
   * Keys combine the table alias from the statement with the column alias, e.g. CashSlip.slipNow,
   * and give each visible column its data type.
   */
  private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
    {
      put("Mstore_store_2.store_name", IDataMart.EType.STRING);
      put("CashRegister_register_1.regNum", IDataMart.EType.STRING);
      put("CashSlip.slipNow", IDataMart.EType.TIMESTAMP);
      put("CashSlip.slipSerial", IDataMart.EType.LONG);
    }
  };
  
  /**
   * Only regNum has a property, marking it for masked text.
   */
  private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
    {
      put("regNum", "maskedText");
    }
  };
  
  /**
   * Empty at construction and passed into the SqlCellSet in getResults; before any query has run,
   * getResultAttribute returns null for every name.
   */
  private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
  
  /**
   * true if some more entries exist in query
   */
  private boolean moreToLoad = false;
  
  public XReportHeadDatamart() {
    super();
  }
  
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
  
  public Map<String, String> getTypesProp() {
    return typesProp;
  }
  
  public IUser getUser() {
    return user;
  }
  
  public void setUser(IUser user) {
    this.user = user;
  }
  
  @Override
  public String getName() {
    return "XReportHead";
  }
  
  @Override
  public List<Object> getPrimaryListKeys(String columnId) {
    // An unknown column id yields a new empty list rather than null, so callers can iterate the
    // result without a check.
    if (primaryList.get(columnId) != null) {
      return primaryList.get(columnId).getKeys();
    } else {
      ArrayList<Object> l = new ArrayList<>();
      return l;
    }
    
  }
  
  @Override
  public boolean contains(Object key) {
    // Returns true as soon as any id column's key list holds the key. Columns with no
    // DatamartPrimary or a null key list are skipped, and false means none matched.
    for (String primaryKeyName:idMap.keySet()) {
      if (primaryList.get(primaryKeyName) != null) {
        if (primaryList.get(primaryKeyName).getKeys() != null) {
          if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
            return true;
          }
        }
      }
    }
    return false;
  }
  
  @Override
  protected ArrayList<DatamartFilter> initializeFilterMap() {
    return new ArrayList<DatamartFilter>() {
      {
        // Multiple-choice filter whose options are the distinct store names reached through the
        // same joins, ordered by the first column. Its name equals the marker in the main
        // statement's where clause.
        add(new DatamartFilter(
        DatamartFilter.MultipleType.MULTIPLE,
        DatamartFilter.FilterType.SQL,
        "Mstore_store_2.STORE_NAME",
        "select distinct Mstore_store_2.STORE_NAME as \"store_name\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)  order by 1",
        false
        ));
        // Each of the three BY_ID filters ties one joined table's id column to its entity id, one
        // per entity in the query.
        add(new DatamartFilter(
        DatamartFilter.MultipleType.SINGLE,
        DatamartFilter.FilterType.BY_ID,
        "Mstore_store_2.id",
        "Mstore.id",
        "",
        false, false
        ));
        add(new DatamartFilter(
        DatamartFilter.MultipleType.SINGLE,
        DatamartFilter.FilterType.BY_ID,
        "CashRegister_register_1.id",
        "CashRegister.id",
        "",
        false, false
        ));
        add(new DatamartFilter(
        DatamartFilter.MultipleType.SINGLE,
        DatamartFilter.FilterType.BY_ID,
        "CashSlip.id",
        "CashSlip.id",
        "",
        false, false
        ));
      }
    };
  }
  
  @Override
  public String getPrimaryFilterId() {
    // Matches the last BY_ID filter, on the cash slip id.
    return "CashSlip.id";
  }
  
  @Override
  public void clearCache() {
  }
  
  @Override
  public String getResultAttribute(String attributeName) {
    return resultAttributes.get(attributeName);
  }
  
  public Map<String, IDataMart.EType> getTypesMap() {
    return typesMap;
  }
  
  /**
   * retrieves the persistence unit name for repository of the according datamart
   */
  public String getPersistenceUnit() {
    return "businessdata";
  }
  
  /**
   * reads the database connection
   */
  @Override
  public Connection connect() {
    try {
      // Stores the connection in the field as well as returning it, since getResults and
      // disconnect read the field.
      return connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
    } catch (SQLException e) {
      log.error("", e);
    }
    // Reached only after an SQLException; the field then still holds whatever it held before this
    // call.
    return connection;
  }
  
  /**
   * disconnects from database
   */
  public void disconnect() {
    try {
      // A null connection is skipped, for example when connect never obtained one.
      if (connection != null) {
        connection.close();
      }
    } catch (SQLException e) {
      log.error("", e);
    }
  }
  
  public boolean isMoreToLoad() {
    return this.moreToLoad;
  }
  
  public DerivedCellSet getResults() {
    return getResults(false, null, null);
  }
  
  public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
    DerivedCellSet results = null;
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    // A fresh connection is taken for every query, and disconnect at the end closes it, both after
    // success and after a logged SQLException.
    connect();
    
    if (this.connection != null) {
      // applyFilters also receives the limited flag. An empty result string skips execution and
      // leaves results null.
      String query = applyFilters(statement, limited);
      
      if (query.length() > 0) {
        try {
          // Scroll-insensitive, read-only statement; try-with-resources closes it and the result
          // set before disconnect runs.
          try (Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);) {
            log.debug("statement:{} limited:{}", query, limited);
            
            // Row limit configured for this class, with 500 passed as the default; it is applied
            // to the statement only when limited is true.
            Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(),500);
            if (limited) {
              stmt.setMaxRows(rowsToFetch);
              stmt.setFetchSize(rowsToFetch);
            }
            
            try (ResultSet rs = stmt.executeQuery(query);) {
              if (!rs.isClosed()) {
                
                metaData = rs.getMetaData();
                cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),false);

                log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
                
                this.moreToLoad = false;
                // A full page means more rows may exist. With a limit of 500, fetching exactly 500
                // rows sets moreToLoad, while 499 leaves it false; unlimited queries always leave
                // it false.
                if (limited && cellSet.getFetchedRows() == rowsToFetch.intValue()) {
                  this.moreToLoad = true;
                }
                results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
              }
            }
            catch (SQLException sqlError) {
              // Rethrown unchanged so the outer catch logs it together with the query text;
              // results then stay null.
              throw sqlError;
            }
          }
        } catch (SQLException e) {
          log.error("Statement: {}  exception ", query, e);
        }
      }
    }
    
    // results is still null here if there was no connection, the filtered query was empty, the
    // result set was closed, or an SQLException occurred.
    disconnect();
    return results;
  }
  
  @Test
  public void TestXReportHead() {
    // Filters are rendered before the limited query runs. The test passes only if a cell set comes
    // back, so it needs the businessdata persistence unit to be reachable.
    renderFilters();
    DerivedCellSet dcs = getResults(true, null, null);
    Assert.assertNotNull(dcs);
  }
  
}
