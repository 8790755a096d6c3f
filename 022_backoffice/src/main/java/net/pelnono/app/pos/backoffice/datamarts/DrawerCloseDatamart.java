/*
 * Reads cash drawer closings together with their drawer day, drawer, store, cashier, report rows
 * and currency, using one fixed SQL statement against the "businessdata" persistence unit, and
 * returns the rows as a DerivedCellSet. getResults opens the shared connection field, passes the
 * statement through the inherited applyFilters, runs the query, and builds an SqlCellSet from the
 * result set and this class's axis, id, alias, hidden and primary maps. It then closes the
 * connection. The #CashDrawerCreport_reports_3.ROWTYPE# markers in the where clause carry the same
 * name as the first filter built by initializeFilterMap. moreToLoad records whether the last
 * limited fetch reached its row cap.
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
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.MultipleType;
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
public class DrawerCloseDatamart extends AEntityDatamart {
  /**
   * Logger name is this class's name with a "datamarts." prefix, so logging for it can be set
   * under that prefix.
   */
  private static Logger log = LoggerFactory.getLogger("datamarts."+DrawerCloseDatamart.class.getName());
  
  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
  
  /**
   * Every selected column gets a quoted alias, and axisMap, typesMap, idMap, datamartDtoMapper and
   * primaryList look columns up by these exact strings, so renaming an alias here means changing
   * it in all of those places. CLOSINGTIME is selected twice, as finalClosing and previousClosing.
   * The joins are left joins, but the final "ROWTYPE > 0" test is never true for a NULL ROWTYPE,
   * so a close with no report row yields no rows. When the filter value is '*' every positive
   * ROWTYPE passes; for a value of 2, only report rows with ROWTYPE 1 or 2 remain.
   */
  private String statement = "select Mstore_store_3.STORE_NAME as \"store_name\","
  		+ "CashDrawer_drawer_2.BARCODE as \"barcode\","
  		+ "CashDrawer_drawer_2.DRAWER_NUMBER as \"drawerNumber\","
  		+ "CashDrawerDay_drawer_1.BUSINESS_DAY as \"businessDayFisrt\","
  		+ "Cashier_cashier_2.LAST_NAME as \"lastName\","
  		+ "Cashier_cashier_2.FIRST_NAME as \"firstName\","
  		+ "Currency_currency_4.NAME as \"dkname\","
  		+ "CashDrawerCreport_reports_3.NUM as \"countNum\","
  		+ "CashDrawerCreport_reports_3.WAT as \"wat\","
  		+ "CashDrawerCreport_reports_3.INDENTED as \"indented\","
  		+ "CashDrawerCreport_reports_3.VALU as \"valu\","
  		+ "CashDrawerCreport_reports_3.PSUM as \"psum\","
  		+ "CashDrawerCreport_reports_3.ROWTYPE as \"mode\","
  		+ "CashDrawerClose.CLOSINGTIME as \"finalClosing\","
  		+ "CashDrawerClose.CLOSINGTIME as \"previousClosing\","
  		+ "CashDrawerClose.USERNAME as \"username\","
  		+ "Mstore_store_3.ID as \"__Mstore_store_3__ID__\","
  		+ "CashDrawer_drawer_2.ID as \"__CashDrawer_drawer_2__ID__\","
  		+ "CashDrawerDay_drawer_1.ID as \"__CashDrawerDay_drawer_1__ID__\","
  		+ "Cashier_cashier_2.ID as \"__Cashier_cashier_2__ID__\","
  		+ "Currency_currency_4.ID as \"__Currency_currency_4__ID__\","
  		+ "CashDrawerCreport_reports_3.ID as \"__CshDrwrCrport_rports_3__ID__\","
  		+ "CashDrawerClose.ID as \"__CashDrawerClose__ID__\" "
  		+ "from CASH_DRAWER_CLOSE CashDrawerClose "
  		+ " left join CASH_DRAWER_DAY CashDrawerDay_drawer_1 on /*createJoin many2one */ (CashDrawerDay_drawer_1.id=CashDrawerClose.DRAWER_ID /*2*/) "
  		+ "  left join CASH_DRAWER CashDrawer_drawer_2 on /*createJoin many2one */ (CashDrawer_drawer_2.id=CashDrawerDay_drawer_1.DRAWER_ID /*2*/) "
  		+ "  left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashDrawer_drawer_2.STORE_ID /*2*/) "
  		+ "  left join CASHIER Cashier_cashier_2 on /*createJoin many2one */ (Cashier_cashier_2.id=CashDrawerClose.CASHIER_ID /*2*/) "
  		+ "  left join CASH_DRAWER_CREPORT CashDrawerCreport_reports_3 on /*createJoin one2many*/ (CashDrawerCreport_reports_3.DRAWER_ID=CashDrawerClose.id /*1*/ ) "
  		+ "  left join CURRENCY Currency_currency_4 on /*createJoin many2one */ (Currency_currency_4.id=CashDrawerCreport_reports_3.CURRENCY_ID /*2*/) "
  		+ " where ((#CashDrawerCreport_reports_3.ROWTYPE#='*' or CashDrawerCreport_reports_3.ROWTYPE <= #CashDrawerCreport_reports_3.ROWTYPE#)) and (CashDrawerCreport_reports_3.ROWTYPE > 0) "
  		+ "order by CashDrawerCreport_reports_3.NUM ASC";
  
  /**
   * Ties each hidden id column alias to a DTO class name and its "id" attribute; it is handed to
   * every SqlCellSet built in getResults.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
    .add("net.pelnono.app.pos.common.dtos.MstoreDto","id",EType.NONE,"__Mstore_store_3__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashDrawerDto","id",EType.NONE,"__CashDrawer_drawer_2__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashDrawerDayDto","id",EType.NONE,"__CashDrawerDay_drawer_1__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashierDto","id",EType.NONE,"__Cashier_cashier_2__ID__")
    .add("net.pelnono.app.pos.common.dtos.CurrencyDto","id",EType.NONE,"__Currency_currency_4__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashDrawerCreportDto","id",EType.NONE,"__CshDrwrCrport_rports_3__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto","id",EType.NONE,"__CashDrawerClose__ID__");
  
  
  
  /**
   * Set by connect and closed by disconnect; getResults calls both around each query, so the field
   * only holds a usable connection during that call.
   */
  private Connection connection = null;

  
  /**
   * Axis 0 lists the column aliases in the order the cell set receives them, which differs from
   * the select order: closing data first, then drawer, store, cashier and report columns, with the
   * seven id columns last.
   */
  private Map<Integer,ArrayList<String>> axisMap = new LinkedHashMap<Integer,ArrayList<String>>(){{
    put(0,
    new ArrayList<String>(){{
      add("finalClosing");
      add("previousClosing");
      add("username");
      add("businessDayFisrt");
      add("barcode");
      add("drawerNumber");
      add("store_name");
      add("lastName");
      add("firstName");
      add("countNum");
      add("wat");
      add("indented");
      add("valu");
      add("psum");
      add("mode");
      add("dkname");
      add("__Mstore_store_3__ID__");
      add("__CashDrawer_drawer_2__ID__");
      add("__CashDrawerDay_drawer_1__ID__");
      add("__Cashier_cashier_2__ID__");
      add("__Currency_currency_4__ID__");
      add("__CshDrwrCrport_rports_3__ID__");
      add("__CashDrawerClose__ID__");
    }}

    );
  }};

  /**
   * Maps each visible column alias to its entity attribute; finalClosing and previousClosing both
   * resolve to the same closingtime attribute, and the id aliases have no entry.
   */
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>(){{
  put("finalClosing", "net.pelnono.app.pos.common.entities.CashDrawerClose.closingtime");
  put("previousClosing", "net.pelnono.app.pos.common.entities.CashDrawerClose.closingtime");
  put("username", "net.pelnono.app.pos.common.entities.CashDrawerClose.username");
  put("businessDayFisrt", "net.pelnono.app.pos.common.entities.CashDrawerDay.businessDay");
  put("barcode", "net.pelnono.app.pos.common.entities.CashDrawer.barcode");
  put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
  put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
  put("lastName", "net.pelnono.app.pos.common.entities.Cashier.lastName");
  put("firstName", "net.pelnono.app.pos.common.entities.Cashier.firstName");
  put("countNum", "net.pelnono.app.pos.common.entities.CashDrawerCreport.num");
  put("wat", "net.pelnono.app.pos.common.entities.CashDrawerCreport.wat");
  put("indented", "net.pelnono.app.pos.common.entities.CashDrawerCreport.indented");
  put("valu", "net.pelnono.app.pos.common.entities.CashDrawerCreport.valu");
  put("psum", "net.pelnono.app.pos.common.entities.CashDrawerCreport.psum");
  put("mode", "net.pelnono.app.pos.common.entities.CashDrawerCreport.rowtype");
  put("dkname", "net.pelnono.app.pos.common.entities.Currency.name");
  }};
  
  /**
   * Empty, so this map marks no column as hidden.
   */
  private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>(){{
    
  }};
  
  
  /**
   * Lists the seven id column aliases; contains walks these keys to find the matching
   * DatamartPrimary entries.
   */
  private Map<String,EType> idMap = new LinkedHashMap<String,EType>(){{
    		
    put("__Mstore_store_3__ID__", EType.NONE);
    put("__CashDrawer_drawer_2__ID__", EType.NONE);
    put("__CashDrawerDay_drawer_1__ID__", EType.NONE);
    put("__Cashier_cashier_2__ID__", EType.NONE);
    put("__Currency_currency_4__ID__", EType.NONE);
    put("__CshDrwrCrport_rports_3__ID__", EType.NONE);
    put("__CashDrawerClose__ID__", EType.NONE);
    
  }};
  
  /**
   * One DatamartPrimary per id column, keyed by the same alias and naming the entity that owns the
   * id; getPrimaryListKeys and contains read their key lists.
   */
  private Map<String,DatamartPrimary> primaryList = new LinkedHashMap<String,DatamartPrimary>(){{
    
    put("__Mstore_store_3__ID__", new DatamartPrimary("__Mstore_store_3__ID__","id","net.pelnono.app.pos.common.entities.Mstore",false));
    put("__CashDrawer_drawer_2__ID__", new DatamartPrimary("__CashDrawer_drawer_2__ID__","id","net.pelnono.app.pos.common.entities.CashDrawer",false));
    put("__CashDrawerDay_drawer_1__ID__", new DatamartPrimary("__CashDrawerDay_drawer_1__ID__","id","net.pelnono.app.pos.common.entities.CashDrawerDay",false));
    put("__Cashier_cashier_2__ID__", new DatamartPrimary("__Cashier_cashier_2__ID__","id","net.pelnono.app.pos.common.entities.Cashier",false));
    put("__Currency_currency_4__ID__", new DatamartPrimary("__Currency_currency_4__ID__","id","net.pelnono.app.pos.common.entities.Currency",false));
    put("__CshDrwrCrport_rports_3__ID__", new DatamartPrimary("__CshDrwrCrport_rports_3__ID__","id","net.pelnono.app.pos.common.entities.CashDrawerCreport",false));
    put("__CashDrawerClose__ID__", new DatamartPrimary("__CashDrawerClose__ID__","id","net.pelnono.app.pos.common.entities.CashDrawerClose",false));
    
  }};
  
  /**
   * Keys combine the table alias and the column alias, e.g. "CashDrawerClose.finalClosing" maps to
   * TIMESTAMP. Only countNum and mode are INTEGER; valu and psum are typed STRING even though they
   * come from report value columns.
   */
  private Map<String,EType> typesMap = new LinkedHashMap<String,EType>(){{
    
    put("Mstore_store_3.store_name", EType.STRING);
    
    put("CashDrawer_drawer_2.barcode", EType.STRING);
    
    put("CashDrawer_drawer_2.drawerNumber", EType.STRING);
    
    put("CashDrawerDay_drawer_1.businessDayFisrt", EType.DATE);
    
    put("Cashier_cashier_2.lastName", EType.STRING);
    
    put("Cashier_cashier_2.firstName", EType.STRING);
    
    put("Currency_currency_4.dkname", EType.STRING);
    
    put("CashDrawerCreport_reports_3.countNum", EType.INTEGER);
    
    put("CashDrawerCreport_reports_3.wat", EType.STRING);
    
    put("CashDrawerCreport_reports_3.indented", EType.STRING);
    
    put("CashDrawerCreport_reports_3.valu", EType.STRING);
    
    put("CashDrawerCreport_reports_3.psum", EType.STRING);
    
    put("CashDrawerCreport_reports_3.mode", EType.INTEGER);
    
    put("CashDrawerClose.finalClosing", EType.TIMESTAMP);
    
    put("CashDrawerClose.previousClosing", EType.TIMESTAMP);
    
    put("CashDrawerClose.username", EType.STRING);
    
  }};
  
  /**
   * Empty; no type properties are set for any column.
   */
  private Map<String,String> typesProp = new LinkedHashMap<String,String>(){{
    
  }};
  
  /**
   * Handed to SqlCellSet on each getResults call and read back by getResultAttribute; nothing in
   * this class writes to it directly.
   */
  private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
  /**
   * Reset on every successful query, so it only describes the most recent getResults call.
   */
  private boolean moreToLoad = false;
  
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

  public IUser getUser(){
    return user;
  }
  public void setUser(final IUser user){
    this.user = user;
  }

  public String getName(){ return "DrawerClose"; }

  /**
   * An unknown column id gets a new empty list instead of null. A known one returns whatever its
   * DatamartPrimary holds, which contains treats as possibly null.
   */
  public List<Object> getPrimaryListKeys(final String columnId){
    if(primaryList.get(columnId)!=null)
    return primaryList.get(columnId).getKeys();
    final ArrayList<Object> l = new ArrayList<Object>();
    return l;
  }

  /**
   * Checks the key list of each id column in idMap order and returns true at the first list
   * holding the key. A missing entry or a null key list is skipped, so false means no list
   * matched.
   */
  public boolean contains(final Object key){
    for(final String primaryKeyName : idMap.keySet()){
      if(primaryList.get(primaryKeyName)!=null){
        if(primaryList.get(primaryKeyName).getKeys()!=null){
          if(primaryList.get(primaryKeyName).getKeys().contains(key))
            return true;
        }
      }
    }
    return false;
  }

  /**
   * The first filter is a single-choice SQL filter whose options come from its own query: a '*'
   * row joined by union to the distinct ROWTYPE values over the same joins as the main statement,
   * sorted by the first column. The rest are BY_ID filters, one per joined table's id. The filters
   * on CashDrawer_drawer_2.id and CashDrawerClose.id differ from the others only in their last
   * argument, true.
   */
  protected ArrayList<DatamartFilter> initializeFilterMap() {
    return new ArrayList<DatamartFilter>() {{
      add(new DatamartFilter(MultipleType.SINGLE, FilterType.SQL, "CashDrawerCreport_reports_3.ROWTYPE", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashDrawerCreport_reports_3.ROWTYPE as \"rowtype\" from CASH_DRAWER_CLOSE CashDrawerClose  left join CASH_DRAWER_DAY CashDrawerDay_drawer_1 on /*createJoin many2one */ (CashDrawerDay_drawer_1.id=CashDrawerClose.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_2 on /*createJoin many2one */ (CashDrawer_drawer_2.id=CashDrawerDay_drawer_1.DRAWER_ID /*2*/)   left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashDrawer_drawer_2.STORE_ID /*2*/)   left join CASHIER Cashier_cashier_2 on /*createJoin many2one */ (Cashier_cashier_2.id=CashDrawerClose.CASHIER_ID /*2*/)   left join CASH_DRAWER_CREPORT CashDrawerCreport_reports_3 on /*createJoin one2many*/ (CashDrawerCreport_reports_3.DRAWER_ID=CashDrawerClose.id /*1*/ )   left join CURRENCY Currency_currency_4 on /*createJoin many2one */ (Currency_currency_4.id=CashDrawerCreport_reports_3.CURRENCY_ID /*2*/)  order by 1", true));
      add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Mstore_store_3.id", "Mstore.id", "", false, false));
      add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashDrawer_drawer_2.id", "CashDrawer.id", "", false, true));
      add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashDrawerDay_drawer_1.id", "CashDrawerDay.id", "", false, false));
      add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Cashier_cashier_2.id", "Cashier.id", "", false, false));
      add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Currency_currency_4.id", "Currency.id", "", false, false));
      add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashDrawerCreport_reports_3.id", "CashDrawerCreport.id", "", false, false));
      add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashDrawerClose.id", "CashDrawerClose.id", "", false, true));
   }};
  }

  /**
   * Same column as the last BY_ID filter, the id of the closing record at the root of the joins.
   */
  public String getPrimaryFilterId() { return "CashDrawerClose.id"; }

  public void clearCache() {
  }

  public String getResultAttribute(String attributeName){
    return resultAttributes.get(attributeName);
  }
  
  public Map<String,EType> getTypesMap(){
  	return typesMap;
  }

  public String getPersistenceUnit() { return "businessdata"; }
  
  @Override
  public Connection connect() {
    try {
      // If the persistence service throws, the error is logged and the field keeps its current
      // value, which getResults then checks for null.
      connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
    } catch (SQLException e) {
      log.error("",e);
    }
    return connection;
  }

  public void disconnect() {
    try {
      // Only a non-null connection is closed; a close failure is logged and not rethrown.
      if(connection!=null)
      connection.close();
    } catch (SQLException e) {
      log.error("",e);
    }
  }

  /**
   * Reports whether the last limited getResults call filled its whole row cap.
   */
  public boolean isMoreToLoad() {
    return moreToLoad;
  }

  public DerivedCellSet getResults() {
    // Unlimited fetch with no operative DTO class or list.
    return getResults(false, null, null);
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
    DerivedCellSet results = null;
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    connect();
    if(connection!=null){
      // The limited flag goes into applyFilters too, so the filtered text may differ between
      // limited and unlimited calls; an empty result skips execution entirely.
      final String query = applyFilters(statement, limited);
      if(query.length() > 0){
          // Scroll-sensitive and read-only. Try-with-resources closes the statement and result set
          // before disconnect runs.
          try (final Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            log.debug("statement:{} limited:{}",query,limited);
            // Looks up the row limit configured for this class's canonical name, with 500 as the
            // second argument; the value only matters when limited is true.
            Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
            if(limited){
              // Row cap and fetch size are set to the same value, so one fetch round trip can
              // cover the whole capped result.
              stmt.setMaxRows(rowsToFetch);
              stmt.setFetchSize(rowsToFetch);
            } 
            try (final ResultSet rs = stmt.executeQuery(query)) {
              if(!rs.isClosed()){
                metaData = rs.getMetaData();
                cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
                log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
                // Cleared first, then set only when a limited query returned exactly the cap. With
                // a cap of 500, 500 rows sets it and 499 leaves it false. A result of exactly 500
                // rows also sets it, even if nothing more remains.
                moreToLoad = false;
                if(limited && cellSet.getFetchedRows() == rowsToFetch)
                  moreToLoad=true;
                results = new DerivedCellSet(cellSet ,metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
              }
            } catch (SQLException ex) {
              // Rethrown so the outer catch logs it together with the query text.
              throw ex;
            }
          } catch (SQLException sqlEx) {
            log.error("Statement: {}  exception ", query, sqlEx);
          }
        }
      }
    // Runs on every path, including after a logged SQLException, because neither catch block
    // leaves the method.
    disconnect();
    return results;
  }

  @Test
  public void TestDrawerClose() {
    // Filters are rendered before the limited fetch. The assertion fails whenever getResults
    // returns null, including when no connection can be obtained.
    renderFilters();
    Assert.assertNotNull(getResults(true, null, null));
  }
}
