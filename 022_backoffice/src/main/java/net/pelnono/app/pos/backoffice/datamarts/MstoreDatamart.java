/*
 * Reads store rows, each joined with its company, from the "businessdata" persistence unit and
 * wraps them in a derived cell set for the datamart framework. getResults calls connect, passes
 * the fixed SQL statement through the inherited filter step, runs the query, and builds an
 * SqlCellSet from the result set using the axis, alias, id, hidden and primary maps held in
 * fields. It then calls disconnect, so each result request opens and closes its own connection. A
 * limited call caps the rows fetched, and moreToLoad records whether that cap was reached.
 * contains and getPrimaryListKeys search the same primary list that is handed to the cell set.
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
public class MstoreDatamart extends AEntityDatamart {
  /**
   * The logger category is this class's full name with "datamarts." in front of it.
   */
  private static Logger log = LoggerFactory.getLogger("datamarts.".concat(MstoreDatamart.class.getName()));
  
  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap();
  
  /**
   * The left join keeps stores that have no company, and their company columns come back null.
   * Each quoted alias matches a key in axisMap. The last two columns carry the company and store
   * primary keys that the id and primary maps refer to.
   */
  private String statement = "select Mstore.STORE_NAME as \"store_name\",Mcompany_company_1.COMPANY_NAME as \"companyName\",Mcompany_company_1.COMPANY_IMAGE as \"companyLog\",Mstore.STORE_STREET_ADDRESS as \"store_street_address\",Mstore.STORE_POSTAL_CODE as \"store_postal_code\",Mstore.STORE_STATE as \"store_state\",Mstore.STORE_CITY as \"store_city\",Mstore.STORE_COUNTRY as \"store_country\",Mstore.STORE_PHONE as \"store_phone\",Mstore.STORE_FAX as \"store_fax\",Mstore.STORE_URL as \"store_url\",Mstore.STORE_MAIL as \"store_mail\",Mstore.STORESALUTATION as \"storesalutation\",Mstore.STOREPAYEMENT as \"storepayement\",Mstore.STORE_BEARBEITER as \"store_bearbeiter\",Mstore.STORE_MANAGER as \"store_manager\",Mstore.STORE_HRB as \"store_hrb\",Mstore.STORE_USTID as \"store_ustid\",Mstore.STORE_IBAN as \"store_iban\",Mstore.STORE_BIC as \"store_bic\",Mstore.STORE_KONTO as \"store_konto\",Mstore.STORE_BLZ as \"store_blz\",Mcompany_company_1.ID as \"__Mcompany_company_1__ID__\",Mstore.ID as \"__Mstore__ID__\" from MSTORE Mstore  left join MCOMPANY Mcompany_company_1 on /*createJoin many2one */ (Mcompany_company_1.id=Mstore.COMPANY_ID /*2*/) ";
  
  /**
   * Maps the two ID column aliases to the id property of the company and store DTO classes; the
   * mapper is handed to SqlCellSet with each query.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.McompanyDto", 
    "id", IDataMart.EType.NONE, "__Mcompany_company_1__ID__").add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE, 
    "__Mstore__ID__");
  
  /**
   * Set by connect and closed by disconnect; getResults goes through it between those two calls.
   */
  private Connection connection = null;
  
  /**
   * Axis 0 lists all 24 column aliases of the statement, but in a different order from the SELECT
   * list: the store fields come first, then the two company fields, then the two ID columns.
   */
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
    {
      ArrayList<String> axis0 = new ArrayList<String>() {
        {
          add("store_name");
          add("store_street_address");
          add("store_postal_code");
          add("store_state");
          add("store_city");
          add("store_country");
          add("store_phone");
          add("store_fax");
          add("store_url");
          add("store_mail");
          add("storesalutation");
          add("storepayement");
          add("store_bearbeiter");
          add("store_manager");
          add("store_hrb");
          add("store_ustid");
          add("store_iban");
          add("store_bic");
          add("store_konto");
          add("store_blz");
          add("companyName");
          add("companyLog");
          add("__Mcompany_company_1__ID__");
          add("__Mstore__ID__");
        }
      };
      put(0, axis0);
    }
  };
  
  /**
   * Maps each visible alias to its entity attribute; companyLog maps to the company's companyImage
   * attribute. The ID aliases have no entry here.
   */
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
    {
      put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
      put("store_street_address", "net.pelnono.app.pos.common.entities.Mstore.store_street_address");
      put("store_postal_code", "net.pelnono.app.pos.common.entities.Mstore.store_postal_code");
      put("store_state", "net.pelnono.app.pos.common.entities.Mstore.store_state");
      put("store_city", "net.pelnono.app.pos.common.entities.Mstore.store_city");
      put("store_country", "net.pelnono.app.pos.common.entities.Mstore.store_country");
      put("store_phone", "net.pelnono.app.pos.common.entities.Mstore.store_phone");
      put("store_fax", "net.pelnono.app.pos.common.entities.Mstore.store_fax");
      put("store_url", "net.pelnono.app.pos.common.entities.Mstore.store_url");
      put("store_mail", "net.pelnono.app.pos.common.entities.Mstore.store_mail");
      put("storesalutation", "net.pelnono.app.pos.common.entities.Mstore.storesalutation");
      put("storepayement", "net.pelnono.app.pos.common.entities.Mstore.storepayement");
      put("store_bearbeiter", "net.pelnono.app.pos.common.entities.Mstore.store_bearbeiter");
      put("store_manager", "net.pelnono.app.pos.common.entities.Mstore.store_manager");
      put("store_hrb", "net.pelnono.app.pos.common.entities.Mstore.store_hrb");
      put("store_ustid", "net.pelnono.app.pos.common.entities.Mstore.store_ustid");
      put("store_iban", "net.pelnono.app.pos.common.entities.Mstore.store_iban");
      put("store_bic", "net.pelnono.app.pos.common.entities.Mstore.store_bic");
      put("store_konto", "net.pelnono.app.pos.common.entities.Mstore.store_konto");
      put("store_blz", "net.pelnono.app.pos.common.entities.Mstore.store_blz");
      put("companyName", "net.pelnono.app.pos.common.entities.Mcompany.companyName");
      put("companyLog", "net.pelnono.app.pos.common.entities.Mcompany.companyImage");
    }
  };
  
  /**
   * Has no entries, so the cell set receives no visibility overrides.
   */
  private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
    {
    }
  };
  
  /**
   * Key order (company first, then store) is the order in which contains searches the primary
   * lists.
   */
  private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
    {
      put("__Mcompany_company_1__ID__", IDataMart.EType.NONE);
      put("__Mstore__ID__", IDataMart.EType.NONE);
    }
  };
  
  /**
   * One DatamartPrimary per ID alias, naming the attribute "id" and the entity that owns it.
   */
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
    {
      put("__Mcompany_company_1__ID__", new DatamartPrimary("__Mcompany_company_1__ID__", "id", "net.pelnono.app.pos.common.entities.Mcompany", 
        false));
      put("__Mstore__ID__", new DatamartPrimary("__Mstore__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", 
        false));
    }
  };
  
  /**
   * Keys take the form table alias dot column alias. companyLog is the only BLOPMAPPING entry, and
   * the ID columns have no entry.
   */
  private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
    {
      put("Mcompany_company_1.companyName", IDataMart.EType.STRING);
      put("Mcompany_company_1.companyLog", IDataMart.EType.BLOPMAPPING);
      put("Mstore.store_name", IDataMart.EType.STRING);
      put("Mstore.store_street_address", IDataMart.EType.STRING);
      put("Mstore.store_postal_code", IDataMart.EType.STRING);
      put("Mstore.store_state", IDataMart.EType.STRING);
      put("Mstore.store_city", IDataMart.EType.STRING);
      put("Mstore.store_country", IDataMart.EType.STRING);
      put("Mstore.store_phone", IDataMart.EType.STRING);
      put("Mstore.store_fax", IDataMart.EType.STRING);
      put("Mstore.store_url", IDataMart.EType.STRING);
      put("Mstore.store_mail", IDataMart.EType.STRING);
      put("Mstore.storesalutation", IDataMart.EType.STRING);
      put("Mstore.storepayement", IDataMart.EType.STRING);
      put("Mstore.store_bearbeiter", IDataMart.EType.STRING);
      put("Mstore.store_manager", IDataMart.EType.STRING);
      put("Mstore.store_hrb", IDataMart.EType.STRING);
      put("Mstore.store_ustid", IDataMart.EType.STRING);
      put("Mstore.store_iban", IDataMart.EType.STRING);
      put("Mstore.store_bic", IDataMart.EType.STRING);
      put("Mstore.store_konto", IDataMart.EType.STRING);
      put("Mstore.store_blz", IDataMart.EType.STRING);
    }
  };
  
  /**
   * Holds an extra property value only for companyLog, the single BLOPMAPPING column.
   */
  private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
    {
      put("companyLog", "2");
    }
  };
  
  /**
   * Handed to each new SqlCellSet; getResultAttribute reads from it and returns null for any name
   * it does not hold.
   */
  private Map<String, String> resultAttributes = new LinkedHashMap();
  
  /**
   * Reset on every successful query and set to true only by a limited query that filled its row
   * cap.
   */
  private boolean moreToLoad = false;
  
  public Map<String, IDataMart.EType> getIdMap() {
    return this.idMap;
  }
  
  public Map<String, DatamartPrimary> getPrimaryList() {
    return this.primaryList;
  }
  
  public Map<Integer, ArrayList<String>> getAxisMap() {
    return this.axisMap;
  }
  
  public Map<String, String> getAliasMap() {
    return this.aliasMap;
  }
  
  public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
    return this.hiddenMap;
  }
  
  public Map<String, String> getTypesProp() {
    return this.typesProp;
  }
  
  public IUser getUser() {
    return this.user;
  }
  
  public void setUser(final IUser user) {
    this.user = user;
  }
  
  public String getName() {
    return "Mstore";
  }
  
  /**
   * Returns a new empty list for a column that has no primary entry, so callers can iterate the
   * result without a null check.
   */
  public List<Object> getPrimaryListKeys(final String columnId) {
    if (this.primaryList.get(columnId) != null) {
      return this.primaryList.get(columnId).getKeys();
    }
    final ArrayList<Object> l = new ArrayList<Object>();
    return l;
  }
  
  /**
   * Checks the key lists in idMap order and returns on the first match, without saying which
   * entity matched. For example, a key found only in the store list returns true on the second
   * pass. Entries with no primary or with a null key list are skipped.
   */
  public boolean contains(final Object key) {
    for (final String primaryKeyName : this.idMap.keySet()) {
      DatamartPrimary primary = this.primaryList.get(primaryKeyName);
      if (primary == null) {
        continue;
      }
      List<Object> keys = primary.getKeys();
      if (keys != null && keys.contains(key)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Two single-value filters by id, for the company and for the store. The first string qualifies
   * the column with the query's table alias, and the second names it as entity.attribute.
   */
  protected ArrayList<DatamartFilter> initializeFilterMap() {
    return new ArrayList<DatamartFilter>() {
      {
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, 
          "Mcompany_company_1.id", 
          "Mcompany.id", 
          "", false, false));
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, 
          "Mstore.id", 
          "Mstore.id", 
          "", false, false));
      }
    };
  }
  
  public String getPrimaryFilterId() {
    return "Mstore.id";
  }
  
  /**
   * Has no body, so calling it has no effect.
   */
  public void clearCache() {
  }
  
  public String getResultAttribute(final String attributeName) {
    return this.resultAttributes.get(attributeName);
  }
  
  public Map<String, IDataMart.EType> getTypesMap() {
    return this.typesMap;
  }
  
  public String getPersistenceUnit() {
    return "businessdata";
  }
  
  /**
   * The connection is stored in the field and also returned. On SQLException the error is logged
   * and the method returns whatever the field already held.
   */
  @Override
  public Connection connect() {
    try {
      return this.connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(this.getPersistenceUnit());
    } catch (final SQLException e) {
      MstoreDatamart.log.error("", e);
      return this.connection;
    }
  }
  
  public void disconnect() {
    try {
      if (this.connection != null) {
        this.connection.close();
      }
    } catch (final SQLException e) {
      MstoreDatamart.log.error("", e);
    }
  }
  
  public boolean isMoreToLoad() {
    return this.moreToLoad;
  }
  
  /**
   * Runs an unlimited query with no operative DTOs.
   */
  public DerivedCellSet getResults() {
    return this.getResults(false, null, null);
  }
  
  /**
   * Returns null when there is no connection, when the filtered query is empty, when the result
   * set is already closed, or when an SQLException is caught.
   */
  public DerivedCellSet getResults(final boolean limited, final Class operativeDtoClass, final List<IDto> operativeDtos) {
    DerivedCellSet results = null;
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    this.connect();
    if ((this.connection != null)) {
      // applyFilters is inherited; an empty result skips the query entirely.
      String query = this.applyFilters(this.statement, limited);
      if (query.length() > 0) {
        // A scrollable, read-only statement. try-with-resources closes it and the result set
        // before disconnect runs.
        try (final Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
          MstoreDatamart.log.debug("statement:{} limited:{}", query, Boolean.valueOf(limited));
          // The row cap is looked up by this class's canonical name, with 500 as the fallback.
          final Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
          // Unlimited calls set no maximum row count and no fetch size, so every matching row is
          // read.
          if (limited) {
            stmt.setMaxRows((rowsToFetch).intValue());
            stmt.setFetchSize((rowsToFetch).intValue());
          }
          try (final ResultSet rs = stmt.executeQuery(query)) {
            if (!rs.isClosed()) {
              metaData = rs.getMetaData();
              cellSet = new SqlCellSet(rs, metaData, this.user, this.resultAttributes, 
                this.getAxisMap(), this.getIdMap(), this.getAliasMap(), this.getHiddenMap(), 
                this.datamartDtoMapper, operativeDtoClass, operativeDtos, this.getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), 
                false);
              MstoreDatamart.log.debug("cellset fetchedRows:{}", Long.valueOf(cellSet.getFetchedRows()));
              this.moreToLoad = false;
              // More rows are assumed only when the fetch count exactly equals the cap. With a cap
              // of 500, 500 fetched rows set the flag and 499 do not. A table holding exactly 500
              // rows also sets it.
              if ((limited && (cellSet.getFetchedRows() == (rowsToFetch).intValue()))) {
                this.moreToLoad = true;
              }
              results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), this.user);
            }
          }
        } catch (final SQLException e) {
          MstoreDatamart.log.error("Statement: {}  exception ", query, e);
        }
      }
    }
    // Also reached after a caught SQLException, so the connection is closed before a null result
    // is returned.
    this.disconnect();
    return results;
  }
  
  /**
   * Renders the filters first and then requires a limited query to return a non-null cell set.
   * That needs the persistence service to supply a working connection.
   */
  @Test
  public void TestMstore() {
    this.renderFilters();
    Assert.assertNotNull(this.getResults(true, null, null));
  }
}
