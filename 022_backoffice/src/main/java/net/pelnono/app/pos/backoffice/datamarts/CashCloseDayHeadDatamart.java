/*
 * Builds a report of cash payments for finished drawer closings, joined to their coin and bill
 * counts and filtered by business day and drawer number. getResults does the whole run: it opens a
 * connection from the persistence unit, passes the SQL template through applyFilters, executes it,
 * wraps the rows in a SqlCellSet and then a DerivedCellSet, and disconnects. The maps declared
 * below describe the result columns to that cell-set code: axes, aliases to entity attributes, id
 * columns, DTO mapping, types and display formats. initializeFilterMap declares the filters whose
 * column names match the #...# tokens in the template. A limited run caps the rows fetched and
 * sets moreToLoad when the cap is reached.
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
 * Datamart named "CashCloseDayHead"; its mutable state is the connection, moreToLoad and
 * resultAttributes, so one instance should serve one getResults call at a time.
 */
@SuppressWarnings("all")
public class CashCloseDayHeadDatamart extends AEntityDatamart {
  /**
   * Logger name is "datamarts." plus the fully qualified class name, so here it is
   * "datamarts.net.pelnono.app.pos.backoffice.datamarts.CashCloseDayHeadDatamart".
   */
  private static Logger log = LoggerFactory.getLogger("datamarts.".concat(CashCloseDayHeadDatamart.class.getName()));
  
  /**
   * Per-column properties for date filters, looked up by column name in initializeFilterMap for
   * the business-day range filter; this class adds no entries to it itself.
   */
  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
  
  /**
   * Query template rooted at CASH_PAYMENT. It left-joins payment to currency, payment method and
   * slip, then slip to register and store. It follows register to its drawer rows, then to drawer,
   * drawer day, closing, closing currencies, and their coins and bills, with the cashier taken
   * from the drawer row. Because several joins are one-to-many, one payment can appear in many
   * rows, for example once per coin and bill pair. A row with no coin or bill gets NULL amounts,
   * which fail the "> 0" tests, so such rows drop out. Rows are sorted by slip serial ascending,
   * then by payment time newest first.
   */
  private String statement = "select CashDrawerClose_closings_8.FINISHED as \"finished\",CashDrawerClose_closings_8.CLOSINGTIME as \"closingtime\",CshPymntMthod_mthodOfPymnt_3.NAME as \"payArtName\",CashDrawer_drawer_6.BARCODE as \"barcode\",CashDrawer_drawer_6.DRAWER_NUMBER as \"drawerNumber\",Currency_curency_1.NAME as \"currName\",Mstore_store_4.STORE_NAME as \"store_name\",CashDrawerCoin_coins_10.NAME as \"coinName\",CashDrawerCoin_coins_10.AMOUNT as \"coinAmount\",CashDrawerCoin_coins_10.FACTOR as \"coinfactor\",CashDrawerBill_bills_11.NAME as \"billName\",CashDrawerBill_bills_11.AMOUNT as \"billAmount\",CashDrawerBill_bills_11.FACTOR as \"billfactor\",CashRegisterDrawers_drawers_5.LOCKED as \"locked\",CshDrwerCurrency_currencies_9.DUMY as \"dumy\",CshDrwerCurrency_currencies_9.COLUMN1 as \"column1\",CshDrwerCurrency_currencies_9.COLUMN2 as \"column2\",CshDrwerCurrency_currencies_9.COLUMN3 as \"column3\",CshDrwerCurrency_currencies_9.COLUMN4 as \"column4\",CshDrwerCurrency_currencies_9.COLUMN5 as \"column5\",CshDrwerCurrency_currencies_9.COLUMN6 as \"column6\",CshDrwerCurrency_currencies_9.COLUMN7 as \"column7\",CshDrwerCurrency_currencies_9.COLUMN8 as \"column8\",CshDrwerCurrency_currencies_9.COLUMN9 as \"column9\",CashRegisterDrawers_drawers_5.BUSINESS_DAY as \"businessDay\",CashDrawerDay_days_7.CLOSE_CALLED as \"closeCalled\",CashDrawerDay_days_7.FINAL_ID as \"finalId\",Cashier_cashier_7.NAME as \"cashierName\",CashRegisterDrawers_drawers_5.NOW as \"now\",CashRegisterDrawers_drawers_5.CLOSED as \"closed\",CashRegisterDrawers_drawers_5.TRANSIT as \"transit\",CashRegisterDrawers_drawers_5.BALANCED as \"balanced\",CashRegister_register_3.NUM as \"regNum\",CashSlip_slip_2.SERIAL as \"slipSerial\",CashPayment.AMOUNT as \"payAmount\",CashPayment.NOW as \"payNow\",Currency_curency_1.ID as \"__Currency_curency_1__ID__\",Mstore_store_4.ID as \"__Mstore_store_4__ID__\",CashDrawerCoin_coins_10.ID as \"__CshDrwerCoin_coins_10__ID__\",CashDrawerBill_bills_11.ID as \"__CshDrwerBill_bills_11__ID__\",CshDrwerCurrency_currencies_9.ID as \"__CshDrwrCrrncy_crrncs_9__ID__\",CashDrawerClose_closings_8.ID as \"__CshDrwrClos_closings_8__ID__\",CashDrawerDay_days_7.ID as \"__CashDrawerDay_days_7__ID__\",CashDrawer_drawer_6.ID as \"__CashDrawer_drawer_6__ID__\",Cashier_cashier_7.ID as \"__Cashier_cashier_7__ID__\",CashRegisterDrawers_drawers_5.ID as \"__CshRgistrDrwrs_drwrs_5__ID__\",CashRegister_register_3.ID as \"__CshRegister_register_3__ID__\",CashSlip_slip_2.ID as \"__CashSlip_slip_2__ID__\",CshPymntMthod_mthodOfPymnt_3.ID as \"__CshPymnMhd_mhdOfPymn_3__ID__\",CashPayment.ID as \"__CashPayment__ID__\" from CASH_PAYMENT CashPayment  left join CURRENCY Currency_curency_1 on /*createJoin many2one */ (Currency_curency_1.id=CashPayment.CURENCY_ID /*2*/)   left join CASH_SLIP CashSlip_slip_2 on /*createJoin many2one */ (CashSlip_slip_2.id=CashPayment.SLIP_ID /*2*/)   left join CASH_REGISTER CashRegister_register_3 on /*createJoin many2one */ (CashRegister_register_3.id=CashSlip_slip_2.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_4 on /*createJoin many2one */ (Mstore_store_4.id=CashRegister_register_3.STORE_ID /*2*/)   left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawers_5 on /*createJoin one2many*/ (CashRegisterDrawers_drawers_5.REGISTER_ID=CashRegister_register_3.id /*1*/ )   left join CASH_DRAWER CashDrawer_drawer_6 on /*createJoin many2one */ (CashDrawer_drawer_6.id=CashRegisterDrawers_drawers_5.DRAWER_ID /*2*/)   left join CASH_DRAWER_DAY CashDrawerDay_days_7 on /*createJoin one2many*/ (CashDrawerDay_days_7.DRAWER_ID=CashDrawer_drawer_6.id /*1*/ )   left join CASH_DRAWER_CLOSE CashDrawerClose_closings_8 on /*createJoin one2many*/ (CashDrawerClose_closings_8.DRAWER_ID=CashDrawerDay_days_7.id /*1*/ )   left join CASH_DRAWER_CURRENCY CshDrwerCurrency_currencies_9 on /*createJoin one2many*/ (CshDrwerCurrency_currencies_9.DRAWER_ID=CashDrawerClose_closings_8.id /*1*/ )   left join CASH_DRAWER_COIN CashDrawerCoin_coins_10 on /*createJoin one2many*/ (CashDrawerCoin_coins_10.DRAWER_ID=CshDrwerCurrency_currencies_9.id /*1*/ )   left join CASH_DRAWER_BILL CashDrawerBill_bills_11 on /*createJoin one2many*/ (CashDrawerBill_bills_11.DRAWER_ID=CshDrwerCurrency_currencies_9.id /*1*/ )   left join CASHIER Cashier_cashier_7 on /*createJoin many2one */ (Cashier_cashier_7.id=CashRegisterDrawers_drawers_5.CASHIER_ID /*2*/)   left join CASH_PAYMENT_METHOD CshPymntMthod_mthodOfPymnt_3 on /*createJoin many2one */ (CshPymntMthod_mthodOfPymnt_3.id=CashPayment.METHOD_OF_PAYMENT_ID /*2*/)  where (CashDrawerCoin_coins_10.AMOUNT > 0) and (CashDrawerBill_bills_11.AMOUNT > 0) and (CashDrawerClose_closings_8.FINISHED = 1) and (#CashDrawerDay_days_7.BUSINESS_DAY#) and ((#CashDrawer_drawer_6.DRAWER_NUMBER#='*' or CashDrawer_drawer_6.DRAWER_NUMBER = #CashDrawer_drawer_6.DRAWER_NUMBER#)) order by CashSlip_slip_2.SERIAL ASC,CashPayment.NOW DESC";
  
  /**
   * Maps each hidden "__..._ID__" result column to the id attribute of its DTO class, giving 14
   * entries that match idMap and primaryList one for one. When a column alias changes in the SQL,
   * it must also change here, in idMap, in primaryList and in axisMap.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
    .add("net.pelnono.app.pos.common.dtos.CurrencyDto", "id", IDataMart.EType.NONE, "__Currency_curency_1__ID__")
    .add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE, "__Mstore_store_4__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashDrawerCoinDto", "id", IDataMart.EType.NONE, "__CshDrwerCoin_coins_10__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashDrawerBillDto", "id", IDataMart.EType.NONE, "__CshDrwerBill_bills_11__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "id", IDataMart.EType.NONE, "__CshDrwrCrrncy_crrncs_9__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "id", IDataMart.EType.NONE, "__CshDrwrClos_closings_8__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "id", IDataMart.EType.NONE, "__CashDrawerDay_days_7__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id", IDataMart.EType.NONE, "__CashDrawer_drawer_6__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashierDto", "id", IDataMart.EType.NONE, "__Cashier_cashier_7__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "id", IDataMart.EType.NONE, "__CshRgistrDrwrs_drwrs_5__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE, "__CshRegister_register_3__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE, "__CashSlip_slip_2__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "id", IDataMart.EType.NONE, "__CshPymnMhd_mhdOfPymn_3__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashPaymentDto", "id", IDataMart.EType.NONE, "__CashPayment__ID__");
  
  /**
   * Set by connect and closed by disconnect, both of which getResults calls on every run.
   */
  private Connection connection = null;
  
  /**
   * Axis 0 (rows) lists 31 result aliases: the visible fields followed by the 14 id columns. Axis
   * 1 (columns) holds only "finished". Selected columns such as locked, dumy or column1 to column9
   * appear on neither axis.
   */
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{
    put(0, new ArrayList<String>() {{
      add("closingtime");
      add("payArtName");
      add("barcode");
      add("drawerNumber");
      add("payAmount");
      add("currName");
      add("slipSerial");
      add("regNum");
      add("store_name");
      add("coinName");
      add("coinAmount");
      add("coinfactor");
      add("billName");
      add("billAmount");
      add("billfactor");
      add("cashierName");
      add("payNow");
      add("__Currency_curency_1__ID__");
      add("__Mstore_store_4__ID__");
      add("__CshDrwerCoin_coins_10__ID__");
      add("__CshDrwerBill_bills_11__ID__");
      add("__CshDrwrCrrncy_crrncs_9__ID__");
      add("__CshDrwrClos_closings_8__ID__");
      add("__CashDrawerDay_days_7__ID__");
      add("__CashDrawer_drawer_6__ID__");
      add("__Cashier_cashier_7__ID__");
      add("__CshRgistrDrwrs_drwrs_5__ID__");
      add("__CshRegister_register_3__ID__");
      add("__CashSlip_slip_2__ID__");
      add("__CshPymnMhd_mhdOfPymn_3__ID__");
      add("__CashPayment__ID__");
    	}}); //row
    
    // The single column-axis entry. Every row reaching the cell set has finished = 1 because of
    // the WHERE clause.
    put(1, new ArrayList<String>() {{
      add("finished");
    	}}); //col
    }};
  
  /**
   * Links 18 result aliases to entity attributes in the form "entity class.attribute". The id
   * columns and the unaxed columns have no alias entry.
   */
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{
    put("payAmount", "net.pelnono.app.pos.common.entities.CashPayment.amount");
    put("payNow", "net.pelnono.app.pos.common.entities.CashPayment.now");
    put("currName", "net.pelnono.app.pos.common.entities.Currency.name");
    put("slipSerial", "net.pelnono.app.pos.common.entities.CashSlip.serial");
    put("regNum", "net.pelnono.app.pos.common.entities.CashRegister.num");
    put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
    put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
    put("barcode", "net.pelnono.app.pos.common.entities.CashDrawer.barcode");
    put("closingtime", "net.pelnono.app.pos.common.entities.CashDrawerClose.closingtime");
    put("finished", "net.pelnono.app.pos.common.entities.CashDrawerClose.finished");
    put("coinName", "net.pelnono.app.pos.common.entities.CashDrawerCoin.name");
    put("coinAmount", "net.pelnono.app.pos.common.entities.CashDrawerCoin.amount");
    put("coinfactor", "net.pelnono.app.pos.common.entities.CashDrawerCoin.factor");
    put("billName", "net.pelnono.app.pos.common.entities.CashDrawerBill.name");
    put("billAmount", "net.pelnono.app.pos.common.entities.CashDrawerBill.amount");
    put("billfactor", "net.pelnono.app.pos.common.entities.CashDrawerBill.factor");
    put("cashierName", "net.pelnono.app.pos.common.entities.Cashier.name");
    put("payArtName", "net.pelnono.app.pos.common.entities.CashPaymentMethod.name");
  }};
  
  /**
   * No attribute is marked hidden, so this map is handed to the cell set empty.
   */
  private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {{
    
  }};
  
  /**
   * Marks the 14 id aliases as id columns. contains iterates over these keys to find entries in
   * primaryList.
   */
  private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {{
    put("__Currency_curency_1__ID__", EType.NONE);
    put("__Mstore_store_4__ID__", EType.NONE);
    put("__CshDrwerCoin_coins_10__ID__", EType.NONE);
    put("__CshDrwerBill_bills_11__ID__", EType.NONE);
    put("__CshDrwrCrrncy_crrncs_9__ID__", EType.NONE);
    put("__CshDrwrClos_closings_8__ID__", EType.NONE);
    put("__CashDrawerDay_days_7__ID__", EType.NONE);
    put("__CashDrawer_drawer_6__ID__", EType.NONE);
    put("__Cashier_cashier_7__ID__", EType.NONE);
    put("__CshRgistrDrwrs_drwrs_5__ID__", EType.NONE);
    put("__CshRegister_register_3__ID__", EType.NONE);
    put("__CashSlip_slip_2__ID__", EType.NONE);
    put("__CshPymnMhd_mhdOfPymn_3__ID__", EType.NONE);
    put("__CashPayment__ID__", EType.NONE);
  }};
  
  /**
   * One DatamartPrimary per id alias, each naming the entity class that owns the id.
   * getPrimaryListKeys and contains read the keys these objects hold.
   */
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
    put("__Currency_curency_1__ID__", new DatamartPrimary("__Currency_curency_1__ID__", "id", "net.pelnono.app.pos.common.entities.Currency", false));
    put("__Mstore_store_4__ID__", new DatamartPrimary("__Mstore_store_4__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));
    put("__CshDrwerCoin_coins_10__ID__", new DatamartPrimary("__CshDrwerCoin_coins_10__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerCoin", false));
    put("__CshDrwerBill_bills_11__ID__", new DatamartPrimary("__CshDrwerBill_bills_11__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerBill", false));
    put("__CshDrwrCrrncy_crrncs_9__ID__", new DatamartPrimary("__CshDrwrCrrncy_crrncs_9__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerCurrency", false));
    put("__CshDrwrClos_closings_8__ID__", new DatamartPrimary("__CshDrwrClos_closings_8__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerClose", false));
    put("__CashDrawerDay_days_7__ID__", new DatamartPrimary("__CashDrawerDay_days_7__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerDay", false));
    put("__CashDrawer_drawer_6__ID__", new DatamartPrimary("__CashDrawer_drawer_6__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawer", false));
    put("__Cashier_cashier_7__ID__", new DatamartPrimary("__Cashier_cashier_7__ID__", "id", "net.pelnono.app.pos.common.entities.Cashier", false));
    put("__CshRgistrDrwrs_drwrs_5__ID__", new DatamartPrimary("__CshRgistrDrwrs_drwrs_5__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegisterDrawers", false));
    put("__CshRegister_register_3__ID__", new DatamartPrimary("__CshRegister_register_3__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister", false));
    put("__CashSlip_slip_2__ID__", new DatamartPrimary("__CashSlip_slip_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
    put("__CshPymnMhd_mhdOfPymn_3__ID__", new DatamartPrimary("__CshPymnMhd_mhdOfPymn_3__ID__", "id", "net.pelnono.app.pos.common.entities.CashPaymentMethod", false));
    put("__CashPayment__ID__", new DatamartPrimary("__CashPayment__ID__", "id", "net.pelnono.app.pos.common.entities.CashPayment", false));
  }};
  
  /**
   * Declares a value type per "tableAlias.columnAlias". The keys use SQL table aliases joined with
   * result aliases, not the bare result aliases used by axisMap and aliasMap.
   */
  private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {{
    put("Currency_curency_1.currName", EType.STRING);
    put("Mstore_store_4.store_name", EType.STRING);
    put("CashDrawerCoin_coins_10.coinName", EType.STRING);
    put("CashDrawerCoin_coins_10.coinAmount", EType.INTEGER);
    put("CashDrawerCoin_coins_10.coinfactor", EType.DOUBLE);
    put("CashDrawerBill_bills_11.billName", EType.STRING);
    put("CashDrawerBill_bills_11.billAmount", EType.INTEGER);
    put("CashDrawerBill_bills_11.billfactor", EType.DOUBLE);
    put("CshDrwerCurrency_currencies_9.locked", EType.BOOLEAN);
    put("CshDrwerCurrency_currencies_9.dumy", EType.BOOLEAN);
    put("CshDrwerCurrency_currencies_9.column1", EType.DOUBLE);
    put("CshDrwerCurrency_currencies_9.column2", EType.DOUBLE);
    put("CshDrwerCurrency_currencies_9.column3", EType.DOUBLE);
    put("CshDrwerCurrency_currencies_9.column4", EType.DOUBLE);
    put("CshDrwerCurrency_currencies_9.column5", EType.DOUBLE);
    put("CshDrwerCurrency_currencies_9.column6", EType.DOUBLE);
    put("CshDrwerCurrency_currencies_9.column7", EType.DOUBLE);
    put("CshDrwerCurrency_currencies_9.column8", EType.DOUBLE);
    put("CshDrwerCurrency_currencies_9.column9", EType.DOUBLE);
    put("CashDrawerClose_closings_8.closingtime", EType.TIMESTAMP);
    put("CashDrawerClose_closings_8.finished", EType.BOOLEAN);
    put("CashDrawerDay_days_7.businessDay", EType.DATE);
    put("CashDrawerDay_days_7.closeCalled", EType.TIMESTAMP);
    put("CashDrawerDay_days_7.finalId", EType.LONG);
    put("CashDrawer_drawer_6.drawerNumber", EType.STRING);
    put("CashDrawer_drawer_6.barcode", EType.STRING);
    put("Cashier_cashier_7.cashierName", EType.STRING);
    put("CashRegisterDrawers_drawers_5.businessDay", EType.DATE);
    put("CashRegisterDrawers_drawers_5.now", EType.TIMESTAMP);
    put("CashRegisterDrawers_drawers_5.closed", EType.BOOLEAN);
    put("CashRegisterDrawers_drawers_5.transit", EType.BOOLEAN);
    put("CashRegisterDrawers_drawers_5.balanced", EType.BOOLEAN);
    put("CashRegisterDrawers_drawers_5.locked", EType.TIMESTAMP);
    put("CashRegister_register_3.regNum", EType.STRING);
    put("CashSlip_slip_2.slipSerial", EType.LONG);
    put("CshPymntMthod_mthodOfPymnt_3.payArtName", EType.STRING);
    put("CashPayment.payAmount", EType.DOUBLE);
    put("CashPayment.payNow", EType.TIMESTAMP);
  }};
  
  /**
   * Display hints keyed by result alias. Read as a java.text.DecimalFormat pattern, "###,##0.00"
   * shows 1234.5 as "1,234.50" and 0 as "0.00".
   */
  private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{
    put("regNum", "maskedText");
    put("payAmount", "###,##0.00");
   	}};
  
  /**
   * getResultAttribute reads from this map, and getResults hands it to the SqlCellSet. This class
   * never writes to it directly.
   */
  private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
  
  /**
   * Reset on each successful query. It becomes true only after a limited run that returns exactly
   * the row cap.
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
  
  /**
   * user is a field inherited from AEntityDatamart. The test and getResults pass it to the cell
   * sets.
   */
  public IUser getUser() {
    return user;
  }
  
  public void setUser(IUser user) {
    this.user = user;
  }
  
  public String getName() {
    return "CashCloseDayHead";
  }
  
  /**
   * Returns the keys held for a primary column. For an alias that is not in primaryList, such as
   * "payAmount", it returns a new empty list instead of null.
   */
  public List<Object> getPrimaryListKeys(final String columnId) {
    if (primaryList.get(columnId) != null) {
      return primaryList.get(columnId).getKeys();
    }
    ArrayList<Object> l = new ArrayList<Object>();
    return l;
  }
  
  /**
   * Checks whether any id column's key list holds the given key. It walks the 14 idMap aliases in
   * insertion order and returns on the first match.
   */
  @Override
  public boolean contains(final Object key) {
    for (String primaryKeyName : idMap.keySet()) {
      // Skips aliases whose primary entry or key list is null, so a column with no keys loaded yet
      // cannot throw here.
      if ((primaryList.get(primaryKeyName) != null) && (primaryList.get(primaryKeyName).getKeys() != null)) {
        if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * Builds a new filter list on each call. It holds one drawer-number choice, one business-day
   * range and 14 id filters, one for each joined entity.
   */
  protected ArrayList<DatamartFilter> initializeFilterMap(){
    return new ArrayList<DatamartFilter>() {{
      // The drawer-number choice list is '*' unioned with the distinct drawer numbers reachable
      // through the same joins, without the main WHERE clause. The placeholder
      // "{{ONE_ROW_ONE_COLUMN_TABLE}}" supplies a one-row table for the '*' row. Choosing '*'
      // makes the template's "='*' or ..." test true for every drawer.
      add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "CashDrawer_drawer_6.DRAWER_NUMBER", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashDrawer_drawer_6.DRAWER_NUMBER as \"drawerNumber\" from CASH_PAYMENT CashPayment  left join CURRENCY Currency_curency_1 on /*createJoin many2one */ (Currency_curency_1.id=CashPayment.CURENCY_ID /*2*/)   left join CASH_SLIP CashSlip_slip_2 on /*createJoin many2one */ (CashSlip_slip_2.id=CashPayment.SLIP_ID /*2*/)   left join CASH_REGISTER CashRegister_register_3 on /*createJoin many2one */ (CashRegister_register_3.id=CashSlip_slip_2.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_4 on /*createJoin many2one */ (Mstore_store_4.id=CashRegister_register_3.STORE_ID /*2*/)   left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawers_5 on /*createJoin one2many*/ (CashRegisterDrawers_drawers_5.REGISTER_ID=CashRegister_register_3.id /*1*/ )   left join CASH_DRAWER CashDrawer_drawer_6 on /*createJoin many2one */ (CashDrawer_drawer_6.id=CashRegisterDrawers_drawers_5.DRAWER_ID /*2*/)   left join CASH_DRAWER_DAY CashDrawerDay_days_7 on /*createJoin one2many*/ (CashDrawerDay_days_7.DRAWER_ID=CashDrawer_drawer_6.id /*1*/ )   left join CASH_DRAWER_CLOSE CashDrawerClose_closings_8 on /*createJoin one2many*/ (CashDrawerClose_closings_8.DRAWER_ID=CashDrawerDay_days_7.id /*1*/ )   left join CASH_DRAWER_CURRENCY CshDrwerCurrency_currencies_9 on /*createJoin one2many*/ (CshDrwerCurrency_currencies_9.DRAWER_ID=CashDrawerClose_closings_8.id /*1*/ )   left join CASH_DRAWER_COIN CashDrawerCoin_coins_10 on /*createJoin one2many*/ (CashDrawerCoin_coins_10.DRAWER_ID=CshDrwerCurrency_currencies_9.id /*1*/ )   left join CASH_DRAWER_BILL CashDrawerBill_bills_11 on /*createJoin one2many*/ (CashDrawerBill_bills_11.DRAWER_ID=CshDrwerCurrency_currencies_9.id /*1*/ )   left join CASHIER Cashier_cashier_7 on /*createJoin many2one */ (Cashier_cashier_7.id=CashRegisterDrawers_drawers_5.CASHIER_ID /*2*/)   left join CASH_PAYMENT_METHOD CshPymntMthod_mthodOfPymnt_3 on /*createJoin many2one */ (CshPymntMthod_mthodOfPymnt_3.id=CashPayment.METHOD_OF_PAYMENT_ID /*2*/)  order by 1", true));
      // Date-range filter on the drawer day's business day. Its column name matches the bare
      // #CashDrawerDay_days_7.BUSINESS_DAY# token, which stands alone as a condition in the
      // template.
      add(new DatamartFilter(DatamartFilter.MultipleType.NONE, DatamartFilter.FilterType.BETWEEN_DATE, dateFilterAttributeProperties.get("CashDrawerDay_days_7.BUSINESS_DAY"), "CashDrawerDay_days_7.BUSINESS_DAY", "", false));
      
      // Id filters: each pairs a SQL table-alias column with its "Entity.id" name. The last one,
      // "CashPayment.id", is the value that getPrimaryFilterId returns.
      add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Currency_curency_1.id", "Currency.id", "", false, false));
      add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_4.id", "Mstore.id", "", false, false));
      add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerCoin_coins_10.id", "CashDrawerCoin.id", "", false, false));
      add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerBill_bills_11.id", "CashDrawerBill.id", "", false, false));
      add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CshDrwerCurrency_currencies_9.id", "CashDrawerCurrency.id", "", false, false));
      add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerClose_closings_8.id", "CashDrawerClose.id", "", false, false));
      add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerDay_days_7.id", "CashDrawerDay.id", "", false, false));
      add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawer_drawer_6.id", "CashDrawer.id", "", false, false));
      add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Cashier_cashier_7.id", "Cashier.id", "", false, false));
      add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegisterDrawers_drawers_5.id", "CashRegisterDrawers.id", "", false, false));
      add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegister_register_3.id", "CashRegister.id", "", false, false));
      add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip_slip_2.id", "CashSlip.id", "", false, false));
      add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CshPymntMthod_mthodOfPymnt_3.id", "CashPaymentMethod.id", "", false, false));
      add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPayment.id", "CashPayment.id", "", false, false));
      }};
  }
  
  /**
   * Names the root-entity id filter, which matches the CashPayment id filter in
   * initializeFilterMap.
   */
  public String getPrimaryFilterId() {
    return "CashPayment.id";
  }
  
  /**
   * Holds nothing to clear, because every getResults call queries the database again.
   */
  public void clearCache() {
    
  }
  
  public String getResultAttribute(final String attributeName) {
    return resultAttributes.get(attributeName);
  }
  
  public Map<String, EType> getTypesMap() {
    return typesMap;
  }
  
  /**
   * Persistence unit that connect asks for a JDBC connection.
   */
  public String getPersistenceUnit() {
    return "businessdata";
  }
  
  /**
   * Fetches a connection for "businessdata" and stores it in the field. On SQLException the error
   * is logged and the field keeps whatever value it held before, which is then returned.
   */
  public Connection connect() {
    try {
      connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
      return connection;
    } catch (SQLException e) {
      log.error("", e);
    }
    return connection;
  }
  
  /**
   * Closes the stored connection if there is one and logs any close failure. The field is left
   * holding the closed connection.
   */
  public void disconnect() {
    try {
      if (connection != null)
        connection.close();
    } catch (SQLException e) {
      log.error("", e);
    }
  }
  
  public boolean isMoreToLoad() {
    return moreToLoad;
  }
  
  /**
   * Unlimited run with no operative DTOs, so every matching row is fetched and moreToLoad ends
   * false.
   */
  public DerivedCellSet getResults() {
    return getResults(false, null, null);
  }
  
  /**
   * Runs the datamart query and returns the wrapped result, or null if no connection was obtained,
   * the filtered query is empty, or an SQLException occurs. The operative DTO class and list are
   * passed on unchanged to the SqlCellSet.
   */
  public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
    DerivedCellSet results = null;
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    // connect must run first because everything below reads the connection field. A failed connect
    // leaves results null but still reaches disconnect.
    connect();
    if (connection != null) {
      // applyFilters is inherited. It receives the #...# template and the limited flag and returns
      // the query that is actually run.
      String query = applyFilters(statement, limited);
      
      // An empty query skips execution entirely and returns null.
      if (query.length() > 0) {
        try {
          Statement stmt = null;
          // A scrollable, read-only statement, so the cell set can move around the rows but cannot
          // update them.
          stmt = connection.createStatement(java.sql.ResultSet.TYPE_SCROLL_SENSITIVE,
          java.sql.ResultSet.CONCUR_READ_ONLY);
          try {
            log.debug("statement:{} limited:{}",query,limited);
            // The row cap is looked up by this class's canonical name, with 500 passed alongside.
            // It is read on every run but applied only when limited is true.
            Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
            // limiting fetch
            if (limited) {
              // Both maxRows and fetchSize get the cap. With a cap of 500, at most 500 rows come
              // back, and the driver is asked to fetch them in one batch of 500.
              stmt.setMaxRows(rowsToFetch);
              stmt.setFetchSize(rowsToFetch);
            }
            
            // try-with-resources closes the result set before the statement is closed in the
            // finally block below.
            try (ResultSet rs = stmt.executeQuery(query)) {
              if (!rs.isClosed()) {
                metaData = rs.getMetaData();
                
                // The cell set receives the result set and all the descriptive maps plus the
                // user-access service. The final false is passed through as given.
                cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(),
                getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),false);
                log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
                // Cleared before the check so a true left by an earlier limited run does not carry
                // over. An unlimited run always leaves it false.
                moreToLoad = false;
                if (limited) {
                  // Hitting the cap exactly is read as "more rows may exist". With a cap of 500,
                  // 500 rows sets moreToLoad and 499 rows leaves it false.
                  if (cellSet.getFetchedRows() == rowsToFetch) {
                    moreToLoad = true;
                  }
                }
                // Wraps the SQL cell set with the DSL metadata service and the user. This wrapper
                // is what callers receive.
                results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
              }
            } catch (SQLException exc) {
              // Passes the exception on to the outer catch, which logs it with the query text, so
              // results stays null.
              throw exc;
            }
          } finally {
            // Closes the statement on success and on failure, before the outer catch logs
            // anything.
            if (stmt != null)
            stmt.close();
          }
        } catch (SQLException e) {
          // Logs the filtered query together with the exception, and the method falls through to
          // disconnect.
          log.error("Statement: {}  exception ",query, e);
        }
      }
    }
    // Runs whether or not the query succeeded, so no connection is kept between calls.
    disconnect();
    return results;
  }
  
  /**
   * Smoke test: it prepares the filters, then runs a limited query and expects a non-null result.
   * The assertion fails if the connection, the filtered query or the SQL fails.
   */
  @Test
  public void TestCashCloseDayHead() {
    // renderFilters is inherited and runs before getResults, so that applyFilters has filter state
    // to work from.
    renderFilters();
    Assert.assertNotNull(getResults(true, null, null));
  }
}
