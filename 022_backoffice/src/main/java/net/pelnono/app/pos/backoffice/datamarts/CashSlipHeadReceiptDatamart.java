/*
 * Runs one SQL report over paid cash slips, each joined to its cash register, that register's
 * store and the slip's customer, and turns the rows into a derived cell set for the UI. The query
 * text goes through the inherited applyFilters together with the filters from initializeFilterMap;
 * its placeholder #Mcustomer_customer_2.FULLNAME# carries the same column name as the first
 * filter. The axis, alias, id, primary and type maps describe the query's column labels, so any
 * change to the select list must be mirrored in them. getResults opens a connection, runs the
 * query, records in moreToLoad whether a limited fetch hit its row cap, and then closes the
 * connection.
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

/**
 * Each map below is keyed by the column labels that the query assigns with "as", not by database
 * column names.
 */
public class CashSlipHeadReceiptDatamart extends AEntityDatamart {

  /**
   * The logger name is the class name with a "datamarts." prefix, so its output can be routed
   * apart from other loggers.
   */
  private static Logger log = LoggerFactory.getLogger("datamarts."
      + CashSlipHeadReceiptDatamart.class.getName());

  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

  /********************************** QUERY ********************************************************************************/

  private String statement =
      "select Mcustomer_customer_2.FULLNAME as \"fullname\",Mcustomer_customer_2.ACCOUNT_NUM as \"account_num\",CashSlip.TAX_DATE as \"taxDate\",Mstore_store_2.STORE_NAME as \"store_name\",CashRegister_register_1.NUM as \"regNum\",CashSlip.SERIAL as \"serial\",CashSlip.TOTAL as \"total\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",Mcustomer_customer_2.ID as \"__Mcustomer_customer_2__ID__\",CashSlip.ID as \"__CashSlip__ID__\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join MCUSTOMER Mcustomer_customer_2 on /*createJoin many2one */ (Mcustomer_customer_2.id=CashSlip.CUSTOMER_ID /*2*/)  where (Mcustomer_customer_2.FULLNAME in (#Mcustomer_customer_2.FULLNAME#)) and (CashSlip.PAYED = 1) order by CashRegister_register_1.NUM DESC,CashSlip.SERIAL ASC";

  /********************************** DTO_MAPPER ********************************************************************************/

  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
      .add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE, "__Mstore_store_2__ID__")
      .add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE,
          "__CshRegister_register_1__ID__")
      .add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", IDataMart.EType.NONE,
          "__Mcustomer_customer_2__ID__")
      .add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE, "__CashSlip__ID__");
  /**
   * Set by connect and closed by disconnect; getResults calls both, so the connection lives only
   * for the length of one query.
   */
  private Connection connection = null;

  /********************************** AXIS_MAP ********************************************************************************/

  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
    {
      // Axis 0 holds the slip facts plus all four hidden id columns, so every row carries the keys
      // of its slip, register, store and customer.
      put(0, new ArrayList<String>() {
        {
          add("taxDate");
          add("store_name");
          add("regNum");
          add("serial");
          add("total");
          add("__Mstore_store_2__ID__");
          add("__CshRegister_register_1__ID__");
          add("__Mcustomer_customer_2__ID__");
          add("__CashSlip__ID__");
        }
      });
      // Axis 1 holds the customer columns, which are the same columns the multiple-choice name
      // filter works on.
      put(1, new ArrayList<String>() {
        {
          add("fullname");
          add("account_num");
        }
      });
    }
  };

  /********************************** ALIAS_MAP ********************************************************************************/

  private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
    {
      // Maps each visible column label to the entity attribute it comes from; the hidden id
      // columns have no entry here.
      put("serial", "net.pelnono.app.pos.common.entities.CashSlip.serial");
      put("taxDate", "net.pelnono.app.pos.common.entities.CashSlip.taxDate");
      put("total", "net.pelnono.app.pos.common.entities.CashSlip.total");
      put("regNum", "net.pelnono.app.pos.common.entities.CashRegister.num");
      put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
      put("fullname", "net.pelnono.app.pos.common.entities.Mcustomer.fullname");
      put("account_num", "net.pelnono.app.pos.common.entities.Mcustomer.account_num");
    }
  };

  /********************************** HIDDEN_MAP ********************************************************************************/

  private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
  };

  /********************************** ID_MAP ********************************************************************************/

  private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
    {
      // Lists the four id column labels; contains walks these keys in this order to find each
      // matching primary entry.
      put("__Mstore_store_2__ID__", IDataMart.EType.NONE);
      put("__CshRegister_register_1__ID__", IDataMart.EType.NONE);
      put("__Mcustomer_customer_2__ID__", IDataMart.EType.NONE);
      put("__CashSlip__ID__", IDataMart.EType.NONE);
    }
  };

  /********************************** PRIMARY_LIST ********************************************************************************/

  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
    {
      // Each entry uses the same label as its key and as its first argument; getPrimaryListKeys
      // and contains read the key lists of these entries.
      put("__Mstore_store_2__ID__", new DatamartPrimary("__Mstore_store_2__ID__", "id",
          "net.pelnono.app.pos.common.entities.Mstore", false));
      put("__CshRegister_register_1__ID__", new DatamartPrimary("__CshRegister_register_1__ID__",
          "id", "net.pelnono.app.pos.common.entities.CashRegister", false));
      put("__Mcustomer_customer_2__ID__", new DatamartPrimary("__Mcustomer_customer_2__ID__", "id",
          "net.pelnono.app.pos.common.entities.Mcustomer", false));
      put("__CashSlip__ID__", new DatamartPrimary("__CashSlip__ID__", "id",
          "net.pelnono.app.pos.common.entities.CashSlip", false));
    }
  };

  /********************************** TYPES_MAP ********************************************************************************/

  private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
    {
      // Keys join the table alias from the query to the column label, for example CashSlip plus
      // taxDate gives "CashSlip.taxDate" of type DATE.
      put("Mstore_store_2.store_name", IDataMart.EType.STRING);
      put("CashRegister_register_1.regNum", IDataMart.EType.STRING);
      put("Mcustomer_customer_2.fullname", IDataMart.EType.STRING);
      put("Mcustomer_customer_2.account_num", IDataMart.EType.LONG);
      put("CashSlip.serial", IDataMart.EType.LONG);
      put("CashSlip.taxDate", IDataMart.EType.DATE);
      put("CashSlip.total", IDataMart.EType.DOUBLE);
    }
  };

  /********************************** TYPES_PROP ********************************************************************************/

  private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
    {
      // regNum is shown with a masked text field and total with a numeric pattern of two fixed
      // decimals and grouped thousands.
      put("regNum", "maskedText");
      put("total", "###,##0.00");
    }
  };

  // holds the attributes of the last result
  private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

  // reflects if the result is limited
  private boolean moreToLoad = false;

  /**
   * Returns the field itself, so changes a caller makes to the map affect this datamart too.
   */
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

  public java.util.Map<String, String> getTypesProp() {
    return typesProp;
  }

  public IUser getUser() {
    return user;
  }

  public void setUser(IUser user) {
    this.user = user;
  }

  public String getName() {
    return "CashSlipHeadReceipt";
  }

  /**
   * A label without a primary entry, such as "fullname", gives a new empty list rather than null.
   */
  public List<Object> getPrimaryListKeys(String columnId) {
    if (primaryList.get(columnId) != null) {
      return primaryList.get(columnId).getKeys();
    }
    return new ArrayList<Object>();
  }

  /**
   * Returns true as soon as any entity's key list holds the key; entries whose key list is null
   * are skipped, and the result is false if no list matches.
   */
  public boolean contains(Object key) {
    for (String primaryKeyName : idMap.keySet()) {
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

  /**
   * The first filter offers customer full names from its own distinct select ordered by the first
   * column; that select has no PAYED condition, so it also lists names that appear only on unpaid
   * slips. The other four are single-value filters by id, one for each joined entity.
   */
  protected ArrayList<DatamartFilter> initializeFilterMap() {
    return new ArrayList<DatamartFilter>() {
      {
        add(new DatamartFilter(DatamartFilter.MultipleType.MULTIPLE, DatamartFilter.FilterType.SQL, "Mcustomer_customer_2.FULLNAME",
            "select distinct Mcustomer_customer_2.FULLNAME as \"fullname\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join MCUSTOMER Mcustomer_customer_2 on /*createJoin many2one */ (Mcustomer_customer_2.id=CashSlip.CUSTOMER_ID /*2*/)  order by 1", false));
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_2.id",
            "Mstore.id", "", false, false));
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegister_register_1.id",
            "CashRegister.id", "", false, false));
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mcustomer_customer_2.id",
            "Mcustomer.id", "", false, false));
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip.id",
            "CashSlip.id", "", false, false));
      }
    };
  }

  /**
   * Matches the column name of the last filter in initializeFilterMap, which is the cash slip id
   * filter.
   */
  public String getPrimaryFilterId() {
    return "CashSlip.id";
  }

  public void clearCache() {

  }

  /**
   * Returns null for a name that is not present; the same map is handed to every SqlCellSet that
   * getResults builds.
   */
  public String getResultAttribute(String attributeName) {
    return resultAttributes.get(attributeName);
  }

  public Map<String, IDataMart.EType> getTypesMap() {
    return typesMap;
  }

  /**
   * Names the persistence unit that connect asks the persistence service for.
   */
  public String getPersistenceUnit() {
    return "businessdata";
  }

  @Override
  public Connection connect() {
    try {
      // An SQLException is logged and not rethrown, so callers must check the connection that
      // comes back, as getResults does.
      connection = DatamartsServiceBinder.getPersistenceService()
          .getPersistenceUnitConnection(getPersistenceUnit());
    } catch (SQLException e) {
      log.error("", e);
    }
    return connection;
  }

  public void disconnect() {
    try {
      if (connection != null)
        connection.close();
    } catch (SQLException e) {
      log.error("", e);
    }
  }

  /**
   * Holds the outcome of the most recent getResults call only.
   */
  public boolean isMoreToLoad() {
    return moreToLoad;
  }

  /**
   * Runs an unlimited fetch with no operative DTO class or DTOs.
   */
  public DerivedCellSet getResults() {
    return getResults(false, null, null);
  }

  public DerivedCellSet getResults(boolean limited, Class operativeDtoClass,
      java.util.List<IDto> operativeDtos) {
    DerivedCellSet results = null;
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    // The connection field is checked right after connect, so a failed connect leads to a null
    // result and no query.
    connect();
    if ((connection != null)) {
      // If the filtered query is empty, nothing runs and the result stays null.
      final String query = applyFilters(statement, limited);
      if (query.length() > 0) {
        // The statement is scrollable and read-only, and try-with-resources closes it even when
        // execution fails.
        try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
            ResultSet.CONCUR_READ_ONLY)) {
          log.debug("statement:{} limited:{}", query, limited);
          // The row cap is looked up by this class's canonical name, with 500 passed along with
          // it.
          Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(
              getClass().getCanonicalName(), 500);
          // Both the maximum row count and the fetch size are set only for limited calls, so
          // unlimited calls read every row.
          if (limited) {
            stmt.setMaxRows(rowsToFetch);
            stmt.setFetchSize(rowsToFetch);
          }
          try (ResultSet rs = stmt.executeQuery(query)) {
            if (!rs.isClosed()) {
              metaData = rs.getMetaData();
              cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),
                  getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos,
                  getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
              log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
              // Reset before every evaluation so that a flag from an earlier call is not carried
              // over.
              moreToLoad = false;
              if (limited) {
                // With a cap of 500, exactly 500 fetched rows sets the flag and 499 leaves it
                // false; a result of exactly 500 rows also sets it even when nothing more remains.
                if (cellSet.getFetchedRows() == rowsToFetch) {
                  moreToLoad = true;
                }
              }
              results = new DerivedCellSet(cellSet, metaData,
                  org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
            }
          } catch (SQLException e) {
            // Rethrown so that the outer catch logs the failure together with the query text.
            throw e;
          }
        } catch (SQLException s) {
          // Failures are logged, not propagated, so the caller gets null.
          log.error("Statement: {}  exception ", query, s);
        }
      }
    }
    // Reached on success and after a logged SQL failure alike, because both cases are caught
    // above.
    disconnect();
    return results;
  }

  /****************************** FOR TEST *****************************************************************************/

  @Test
  public void TestCashSlipHeadReceipt() {
    // Filters are rendered before the limited fetch; the test passes only when the connection and
    // the query both succeed.
    renderFilters();
    Assert.assertNotNull(getResults(true, null, null));
  }
}
