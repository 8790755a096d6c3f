/*
 * Runs one fixed SQL report over the "businessdata" persistence unit: finished in/out sums for
 * payment method number 6 on drawers flagged as safe, narrowed by a business-day date range and a
 * final-id choice. getResults drives the whole flow. It opens the shared connection, has the
 * inherited applyFilters turn the statement text into the query, and executes it. It then wraps
 * the rows in a SqlCellSet configured by the axis, alias, hidden, id and primary maps, and finally
 * in a DerivedCellSet. The connection field is shared by connect, getResults and disconnect, and
 * getResults always calls disconnect after the query attempt. A JUnit test renders the filters and
 * then asserts that a limited query returns a result.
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
 * Extends AEntityDatamart, which supplies the user field, applyFilters and renderFilters used
 * below; the maps declared here are what that base and the cell sets read to lay out and label the
 * result.
 */
@SuppressWarnings("all")
public class SafeDrawerWithDrawal002Datamart extends AEntityDatamart {
  /**
   * The "datamarts." prefix puts this logger under a common category, so datamart logging can be
   * configured in one place.
   */
  private static Logger log = LoggerFactory.getLogger(("datamarts." + SafeDrawerWithDrawal002Datamart.class.getName()));
  
  /**
   * initializeFilterMap reads the entry under "CashDrawerDay_days_1.BUSINESS_DAY" from this map
   * and passes it to the date-range filter; no code in this class puts entries into it.
   */
  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String,String>>();
  
  /**
   * Joins drawer → day → in/out → in/out currency → sum in/out one-to-many, then each sum to its
   * payment method and reason, the currency row to its currency, and the drawer to its cashier and
   * store. Although the joins are left joins, the WHERE tests on NUM, ISDEP and FINISHED are never
   * true for NULL, so rows lacking those joined records drop out. The #…# tokens are the filter
   * points named in initializeFilterMap. Because AMOUNT is both grouped and summed, two identical
   * sums of 50 yield one row with TotalAmountInOut 50 and sumsAmountInOut 100.
   */
  private String statement = "select CashDrawer.BARCODE as \"barcode\",CashDrawer.DRAWER_NUMBER as \"drawerNumber\",CashDrawerSumInOut_sums_4.AMOUNT as \"TotalAmountInOut\",CashDrawerSumInOut_sums_4.BORDERONUMBER as \"borderonumber\",CashDrawerSumInOut_sums_4.REMARKS as \"remarks\",CashDrawerSumInOut_sums_4.NAME as \"sumsNameInOut\",Cashier_casheer_2.NAME as \"cashiername\",CashPaymentMethod_method_5.NUM as \"num\",CashPaymentMethod_method_5.NAME as \"name\",CashPaymentMethod_method_5.ABREVIATION as \"abreviation\",CashPaymentMethod_method_5.IMAGE_NAME as \"imageName\",CashPaymentMethod_method_5.ORDERING as \"ordering\",CashPaymentMethod_method_5.LOWER_LIMIT as \"lowerLimit\",CashPaymentMethod_method_5.NEEDS_DRAWER as \"needsDrawer\",CashPaymentMethod_method_5.OPEN_DRAWER as \"openDrawer\",CashPaymentMethod_method_5.USE_CASH_RECYCLER as \"useCashRecycler\",CashPaymentMethod_method_5.PAYMENT_TERMINAL as \"paymentTerminal\",CashPaymentMethod_method_5.EPAY_GIFTCARDS as \"epayGiftcards\",CashPaymentMethod_method_5.CHANGEA as \"changeA\",CashPaymentMethod_method_5.CLOSING_SHOW as \"closing_show\",CashPaymentMethod_method_5.CLOSING_COUNT as \"closing_count\",CashPaymentMethod_method_5.INOUT_SHOW as \"inout_show\",CashPaymentMethod_method_5.INOUT_COUNT as \"inout_count\",CashPaymentMethod_method_5.BILL as \"bill\",CashPaymentMethod_method_5.FORWARD as \"forward\",CashPaymentMethod_method_5.DEPOSIT as \"deposit\",CashPaymentMethod_method_5.DSFINV_PAYMENT_TYPE as \"dsfinvPaymentType\",CashPaymentMethod_method_5.SIGNATURE_PAD as \"signaturePad\",CashPaymentMethod_method_5.BILLING_MODE as \"billingMode\",CashPaymentMethod_method_5.GELD_KARTE as \"geldKarte\",CashPaymentMethod_method_5.CHECKONLINE as \"checkonline\",CashPaymentMethod_method_5.PT_DECISION as \"ptDecision\",CashPaymentMethod_method_5.USE_PIN as \"usePin\",ReasonSelection_reasons_6.NAME as \"namereassons\",SUM(CashDrawerSumInOut_sums_4.AMOUNT) as \"sumsAmountInOut\",Currency_currency_5.NAME as \"nameCurrency\",CashDrawerInOut_inout_2.INOUTTIME as \"inouttime\",CashDrawerInOut_inout_2.FINISHED as \"finished\",CashDrawerDay_days_1.BUSINESS_DAY as \"businessDay\",Mstore_store_3.STORE_NAME as \"store_name\",Mstore_store_3.STORE_LOGO as \"store_logo\" from CASH_DRAWER CashDrawer  left join CASH_DRAWER_DAY CashDrawerDay_days_1 on /*createJoin one2many*/ (CashDrawerDay_days_1.DRAWER_ID=CashDrawer.id /*1*/ )   left join CASH_DRAWER_IN_OUT CashDrawerInOut_inout_2 on /*createJoin one2many*/ (CashDrawerInOut_inout_2.DRAWER_ID=CashDrawerDay_days_1.id /*1*/ )   left join CASH_DRAWER_IN_OUT_CURRENCY CshDrwrInOutCurrncy_currncis_3 on /*createJoin one2many*/ (CshDrwrInOutCurrncy_currncis_3.DRAWER_ID=CashDrawerInOut_inout_2.id /*1*/ )   left join CASH_DRAWER_SUM_IN_OUT CashDrawerSumInOut_sums_4 on /*createJoin one2many*/ (CashDrawerSumInOut_sums_4.DRAWER_ID=CshDrwrInOutCurrncy_currncis_3.id /*1*/ )   left join CASH_PAYMENT_METHOD CashPaymentMethod_method_5 on /*createJoin many2one */ (CashPaymentMethod_method_5.id=CashDrawerSumInOut_sums_4.METHOD_ID /*2*/)   left join REASON_SELECTION ReasonSelection_reasons_6 on /*createJoin many2one */ (ReasonSelection_reasons_6.id=CashDrawerSumInOut_sums_4.REASONS_ID /*2*/)   left join CURRENCY Currency_currency_5 on /*createJoin many2one */ (Currency_currency_5.id=CshDrwrInOutCurrncy_currncis_3.CURRENCY_ID /*2*/)   left join CASHIER Cashier_casheer_2 on /*createJoin many2one */ (Cashier_casheer_2.id=CashDrawer.CASHEER_ID /*2*/)   left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashDrawer.STORE_ID /*2*/)  where (CashPaymentMethod_method_5.NUM = 6) and (CashDrawerSumInOut_sums_4.ISDEP = 0) and (CashDrawerInOut_inout_2.FINISHED = 1) and (#CashDrawerDay_days_1.BUSINESS_DAY#) and ((#CashDrawerDay_days_1.FINAL_ID#='*' or CashDrawerDay_days_1.FINAL_ID = #CashDrawerDay_days_1.FINAL_ID#)) and (CashDrawer.SAFE = 1) group by CashPaymentMethod_method_5.NUM,CashPaymentMethod_method_5.NAME,CashPaymentMethod_method_5.ABREVIATION,CashPaymentMethod_method_5.IMAGE_NAME,CashPaymentMethod_method_5.ORDERING,CashPaymentMethod_method_5.LOWER_LIMIT,CashPaymentMethod_method_5.NEEDS_DRAWER,CashPaymentMethod_method_5.OPEN_DRAWER,CashPaymentMethod_method_5.USE_CASH_RECYCLER,CashPaymentMethod_method_5.PAYMENT_TERMINAL,CashPaymentMethod_method_5.EPAY_GIFTCARDS,CashPaymentMethod_method_5.CHANGEA,CashPaymentMethod_method_5.CLOSING_SHOW,CashPaymentMethod_method_5.CLOSING_COUNT,CashPaymentMethod_method_5.INOUT_SHOW,CashPaymentMethod_method_5.INOUT_COUNT,CashPaymentMethod_method_5.BILL,CashPaymentMethod_method_5.FORWARD,CashPaymentMethod_method_5.DEPOSIT,CashPaymentMethod_method_5.DSFINV_PAYMENT_TYPE,CashPaymentMethod_method_5.SIGNATURE_PAD,CashPaymentMethod_method_5.BILLING_MODE,CashPaymentMethod_method_5.GELD_KARTE,CashPaymentMethod_method_5.CHECKONLINE,CashPaymentMethod_method_5.PT_DECISION,CashPaymentMethod_method_5.USE_PIN,ReasonSelection_reasons_6.NAME,CashDrawerSumInOut_sums_4.NAME,CashDrawerSumInOut_sums_4.AMOUNT,CashDrawerSumInOut_sums_4.BORDERONUMBER,CashDrawerSumInOut_sums_4.REMARKS,Currency_currency_5.NAME,CashDrawerInOut_inout_2.INOUTTIME,CashDrawerInOut_inout_2.FINISHED,CashDrawerDay_days_1.BUSINESS_DAY,Cashier_casheer_2.NAME,Mstore_store_3.STORE_NAME,Mstore_store_3.STORE_LOGO,CashDrawer.BARCODE,CashDrawer.DRAWER_NUMBER";
  
  /**
   * Passed into every SqlCellSet built by getResults, together with the operative DTO class and
   * list.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper();
  
  /**
   * Shared by connect, getResults and disconnect; it holds the connection only between the connect
   * and disconnect calls inside one getResults run.
   */
  private java.sql.Connection connection = null;
  
  /**
   * Each name here must equal a quoted column alias in statement exactly, including case. Axis 1
   * holds only barcode, and axis 0 holds the fourteen other report columns. The payment-method
   * columns that the query also selects appear on neither axis.
   */
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
    {
      put(1, new ArrayList<String>() {
        {
          add("barcode");
        }
      });
      put(0, new ArrayList<String>() {
        {
          add("drawerNumber");
          add("TotalAmountInOut");
          add("borderonumber");
          add("remarks");
          add("sumsNameInOut");
          add("cashiername");
          add("businessDay");
          add("inouttime");
          add("finished");
          add("sumsAmountInOut");
          add("namereassons");
          add("nameCurrency");
          add("store_name");
          add("store_logo");
        }
      });
    }
  };
  
  /**
   * Maps each result alias to the entity attribute it comes from. sumsAmountInOut and
   * TotalAmountInOut both resolve to CashDrawerSumInOut.amount, even though in the SQL the first
   * is the SUM and the second is the raw value.
   */
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
    {
      put("barcode", "net.pelnono.app.pos.common.entities.CashDrawer.barcode");
      put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
      put("businessDay", "net.pelnono.app.pos.common.entities.CashDrawerDay.businessDay");
      put("inouttime", "net.pelnono.app.pos.common.entities.CashDrawerInOut.inouttime");
      put("finished", "net.pelnono.app.pos.common.entities.CashDrawerInOut.finished");
      put("sumsNameInOut", "net.pelnono.app.pos.common.entities.CashDrawerSumInOut.name");
      put("sumsAmountInOut", "net.pelnono.app.pos.common.entities.CashDrawerSumInOut.amount");
      put("TotalAmountInOut", "net.pelnono.app.pos.common.entities.CashDrawerSumInOut.amount");
      put("borderonumber", "net.pelnono.app.pos.common.entities.CashDrawerSumInOut.borderonumber");
      put("remarks", "net.pelnono.app.pos.common.entities.CashDrawerSumInOut.remarks");
      put("namereassons", "net.pelnono.app.pos.common.entities.ReasonSelection.name");
      put("nameCurrency", "net.pelnono.app.pos.common.entities.Currency.name");
      put("cashiername", "net.pelnono.app.pos.common.entities.Cashier.name");
      put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
      put("store_logo", "net.pelnono.app.pos.common.entities.Mstore.store_logo");
    }
  };
  
  /**
   * Declared empty, so no column is given a visibility setting by this datamart.
   */
  private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
  };
  
  /**
   * Empty as declared, so contains loops zero times and always returns false.
   */
  private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
  };
  
  /**
   * Empty as declared, so getPrimaryListKeys always takes its empty-list branch.
   */
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
  };
  
  /**
   * Keys combine a table alias from statement with a result alias. They cover every selected
   * column, including the payment-method ones that are not on any axis.
   */
  private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
    {
      put("CashPaymentMethod_method_5.num", IDataMart.EType.STRING);
      put("CashPaymentMethod_method_5.name", IDataMart.EType.STRING);
      put("CashPaymentMethod_method_5.abreviation", IDataMart.EType.STRING);
      put("CashPaymentMethod_method_5.imageName", IDataMart.EType.STRING);
      put("CashPaymentMethod_method_5.ordering", IDataMart.EType.INTEGER);
      put("CashPaymentMethod_method_5.lowerLimit", IDataMart.EType.DOUBLE);
      put("CashPaymentMethod_method_5.needsDrawer", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.openDrawer", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.useCashRecycler", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.paymentTerminal", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.epayGiftcards", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.changeA", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.closing_show", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.closing_count", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.inout_show", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.inout_count", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.bill", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.forward", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.deposit", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.dsfinvPaymentType", IDataMart.EType.LENUM);
      put("CashPaymentMethod_method_5.signaturePad", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.billingMode", IDataMart.EType.LENUM);
      put("CashPaymentMethod_method_5.geldKarte", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.checkonline", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.ptDecision", IDataMart.EType.BOOLEAN);
      put("CashPaymentMethod_method_5.usePin", IDataMart.EType.BOOLEAN);
      put("ReasonSelection_reasons_6.namereassons", IDataMart.EType.STRING);
      put("CashDrawerSumInOut_sums_4.sumsNameInOut", IDataMart.EType.STRING);
      put("CashDrawerSumInOut_sums_4.sumsAmountInOut", IDataMart.EType.DOUBLE);
      put("CashDrawerSumInOut_sums_4.TotalAmountInOut", IDataMart.EType.DOUBLE);
      put("CashDrawerSumInOut_sums_4.borderonumber", IDataMart.EType.STRING);
      put("CashDrawerSumInOut_sums_4.remarks", IDataMart.EType.STRING);
      put("Currency_currency_5.nameCurrency", IDataMart.EType.STRING);
      put("CashDrawerInOut_inout_2.inouttime", IDataMart.EType.TIMESTAMP);
      put("CashDrawerInOut_inout_2.finished", IDataMart.EType.BOOLEAN);
      put("CashDrawerDay_days_1.businessDay", IDataMart.EType.DATE);
      put("Cashier_casheer_2.cashiername", IDataMart.EType.STRING);
      put("Mstore_store_3.store_name", IDataMart.EType.STRING);
      put("Mstore_store_3.store_logo", IDataMart.EType.BLOPMAPPING);
      put("CashDrawer.barcode", IDataMart.EType.STRING);
      put("CashDrawer.drawerNumber", IDataMart.EType.STRING);
    }
  };
  
  /**
   * The two amount columns use a grouping decimal pattern, so a value of 1234.5 would be shown as
   * "1,234.50". imageName is tied to a function-library method by its qualified name.
   */
  private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
    {
      put("imageName","net.pelnono.app.pos.backoffice.functionlibraries.ComboBox.getPaymentMethodMap");
      put("namereassons","5");
      put("sumsAmountInOut","###,##0.00");
      put("TotalAmountInOut","###,##0.00");
      put("store_logo","0");
    }
  };
  
  /**
   * Handed to SqlCellSet on each query. getResultAttribute reads it by name and gets null for any
   * name that has no entry.
   */
  private Map<String, String> resultAttributes = new LinkedHashMap<>();
  
  /**
   * Only getResults changes this flag; it stays false until a limited query has filled its row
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
  
  /**
   * Returns the user field inherited from the base class; getResults passes this user to both cell
   * sets.
   */
  public IUser getUser() {
    return this.user;
  }
  
  public void setUser(IUser user) {
    this.user = user;
  }
  
  public String getName() {
    return "SafeDrawerWithDrawal002";
  }
  
  /**
   * Returns the keys of the primary entry for columnId, or a new empty list when there is no
   * entry. Callers therefore get a list object even for unknown columns.
   */
  public List<Object> getPrimaryListKeys(final String columnId) {
    if (this.getPrimaryList().get(columnId) != null) {
      return this.getPrimaryList().get(columnId).getKeys();
    }
    java.util.ArrayList<Object> emptyKeys = new java.util.ArrayList<Object>();
    return emptyKeys;
  }
  
  /**
   * Returns true once any primary entry named in idMap has a non-null key list containing the key.
   * The null checks skip names that have no entry or no keys.
   */
  public boolean contains(final Object key) {
    for (final String primaryKeyName : idMap.keySet()) {
      if (this.getPrimaryList().get(primaryKeyName) != null && this.getPrimaryList().get(primaryKeyName).getKeys() != null && this.getPrimaryList().get(primaryKeyName).getKeys().contains(key)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Builds two filters whose ids match the #…# tokens in statement: a date range on the business
   * day and a single-choice SQL list on FINAL_ID.
   */
  protected ArrayList<DatamartFilter> initializeFilterMap() {
    return new ArrayList<DatamartFilter>() 
    {
      {
        add(new DatamartFilter(
          DatamartFilter.MultipleType.NONE,
          DatamartFilter.FilterType.BETWEEN_DATE,
          dateFilterAttributeProperties.get("CashDrawerDay_days_1.BUSINESS_DAY"),
          "CashDrawerDay_days_1.BUSINESS_DAY",
          "",
          false
        ));
        // The choice list is a '*' row unioned with every distinct FINAL_ID over the same joins,
        // ordered by the first column. Picking '*' makes the statement's FINAL_ID test true for
        // all rows, while any other pick matches only that id.
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "CashDrawerDay_days_1.FINAL_ID", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}}" + " union select distinct CashDrawerDay_days_1.FINAL_ID as \"finalId\" from CASH_DRAWER CashDrawer  left join CASH_DRAWER_DAY CashDrawerDay_days_1 on /*createJoin one2many*/ (CashDrawerDay_days_1.DRAWER_ID=CashDrawer.id /*1*/ )   left join CASH_DRAWER_IN_OUT CashDrawerInOut_inout_2 on /*createJoin one2many*/ (CashDrawerInOut_inout_2.DRAWER_ID=CashDrawerDay_days_1.id /*1*/ )   left join CASH_DRAWER_IN_OUT_CURRENCY CshDrwrInOutCurrncy_currncis_3 on /*createJoin one2many*/ (CshDrwrInOutCurrncy_currncis_3.DRAWER_ID=CashDrawerInOut_inout_2.id /*1*/ )   left join CASH_DRAWER_SUM_IN_OUT CashDrawerSumInOut_sums_4 on /*createJoin one2many*/ (CashDrawerSumInOut_sums_4.DRAWER_ID=CshDrwrInOutCurrncy_currncis_3.id /*1*/ )   left join CASH_PAYMENT_METHOD CashPaymentMethod_method_5 on /*createJoin many2one */ (CashPaymentMethod_method_5.id=CashDrawerSumInOut_sums_4.METHOD_ID /*2*/)   left join REASON_SELECTION ReasonSelection_reasons_6 on /*createJoin many2one */ (ReasonSelection_reasons_6.id=CashDrawerSumInOut_sums_4.REASONS_ID /*2*/)   left join CURRENCY Currency_currency_5 on /*createJoin many2one */ (Currency_currency_5.id=CshDrwrInOutCurrncy_currncis_3.CURRENCY_ID /*2*/)   left join CASHIER Cashier_casheer_2 on /*createJoin many2one */ (Cashier_casheer_2.id=CashDrawer.CASHEER_ID /*2*/)   left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashDrawer.STORE_ID /*2*/)  order by 1", true));
      }
    };
  }
  
  /**
   * Names the drawer id column as the primary filter target for this datamart.
   */
  public String getPrimaryFilterId() {
    return "CashDrawer.id";
  }
  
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
   * If getting the connection throws, the error is only logged and the field keeps its previous
   * value. On a first call that value is null, which makes getResults skip the query.
   */
  @Override
  public java.sql.Connection connect() {
    try {
      connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
    } catch (SQLException e) {
      log.error("",e);
    }
    return connection;
  }
  
  /**
   * Close failures are logged and not rethrown, so getResults still returns whatever result it
   * built.
   */
  public void disconnect() {
    try {
      if (connection != null) {
        connection.close();
      }
    } catch (SQLException e) {
      log.error("",e);
    }
  }
  
  /**
   * Meaningful only after a limited getResults: true means the row cap was reached and more rows
   * may exist.
   */
  public boolean isMoreToLoad() {
    return moreToLoad;
  }
  
  /**
   * Runs the report unlimited and without operative DTOs.
   */
  public DerivedCellSet getResults() {
    return getResults(false, null, null);
  }
  
  /**
   * Returns null when there is no connection, when the filtered query is empty, when the result
   * set is already closed, or when the SQL fails. Otherwise it returns the derived cell set over
   * the fetched rows.
   */
  public DerivedCellSet getResults(boolean limited,
                        Class operativeDtoClass,
                        List<IDto> operativeDtos) {
    DerivedCellSet results = null;
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    connect();
    if (connection != null) {
      // The query is rebuilt from the statement template on every call; the limited flag is passed
      // through as well.
      String query = applyFilters(statement, limited);
      // An empty query skips execution, so the method still reaches disconnect and returns null.
      if (query.length() > 0) {
        try {
          // The statement is scrollable and read-only; try-with-resources closes it even when the
          // query throws.
          try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            log.debug("statement:"+query+" limited:"+limited);
            // The row cap is looked up per class name and falls back to 500 when nothing is
            // configured.
            java.lang.Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
            if (limited) {
              // limit results to rowsToFetch
              stmt.setMaxRows(rowsToFetch);
              // setMaxRows truncates the result at the cap, and the fetch size asks the driver to
              // bring that many rows per round trip.
              stmt.setFetchSize(rowsToFetch);
            }
            // invoke query
            try (ResultSet rs = stmt.executeQuery(query)) {
              // Only an open result set is wrapped; a closed one leaves both cell sets null.
              if(!rs.isClosed()) {
                metaData = rs.getMetaData();
                cellSet = new SqlCellSet(rs, metaData,
                        getUser(), resultAttributes,
                        getAxisMap(), getIdMap(),
                        getAliasMap(), getHiddenMap(),
                        datamartDtoMapper,
                        operativeDtoClass, operativeDtos,
                        getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),
                        false);
                log.debug("cellset fetchedRows:"+cellSet.getFetchedRows());
                moreToLoad = false;
                // Treats a full page as "more to load": with the default cap, fetching exactly 500
                // rows sets the flag even if exactly 500 rows matched.
                if(limited && cellSet.getFetchedRows() == rowsToFetch) {
                	moreToLoad = true;
                }
                // build a derived cellset to provide named axis positions
                // with names according to the value names in columns and rows of the sql cellset.
                // that provides the facility to choose names for columns and rows distinct of those
                // in mapping.
                results = new DerivedCellSet(cellSet, metaData,org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), getUser());
              }
            }
            catch (SQLException sqle) {
              // Rethrown so the outer catch logs it along with the query text that failed.
              throw sqle;
            }            
          }
        }
        catch (SQLException sqle) {
          // SLF4J fills the {} with the query and, because the exception is the last argument,
          // logs its stack trace.
          log.error("Statement: {} "+" exception ",query,sqle);
        }
      }
    }
    // Reached on success, on failure and on skipped queries alike, because every SQLException is
    // caught above.
    disconnect();
    return results;
  }
  
  @Test
  public void TestSafeDrawerWithDrawal002() {
    // The filters are rendered first so that getResults has them in place when it builds the query
    // text.
    renderFilters();
    		
    // Fails on any of the null paths of getResults, such as no connection or a logged SQL error.
    Assert.assertNotNull(this.getResults(true, null, null));
    		
  }
}
