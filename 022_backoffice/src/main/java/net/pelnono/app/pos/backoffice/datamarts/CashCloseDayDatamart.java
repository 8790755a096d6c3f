/*
 * Builds a report over cash payments and the drawer closings linked to them. One fixed SQL
 * statement joins each payment through its slip, register, store, register drawers, drawer, drawer
 * days, closings, drawer currencies, coins, bills, cashier, customer and payment method. When
 * getResults runs, the inherited applyFilters turns the #...# tokens in that statement into
 * conditions, using the filters built in initializeFilterMap, and the query runs on a connection
 * from the "businessdata" persistence unit. The rows go into a SqlCellSet, together with this
 * class's axis, alias, id, hidden, primary-key and DTO maps, and then into the DerivedCellSet that
 * is returned. Each getResults call opens and closes its own connection and resets moreToLoad, so
 * isMoreToLoad reflects only the latest fetch.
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

@SuppressWarnings({ "all" })
public class CashCloseDayDatamart extends AEntityDatamart {
	// The logger name is "datamarts." followed by the fully qualified class name, not the bare
	// class name.
	private static Logger log = LoggerFactory.getLogger("datamarts."
			+ CashCloseDayDatamart.class.getName());

	
	// Holds properties for date filters, keyed by qualified column. The map is private and nothing
	// in this class adds to it, so the business-day filter in initializeFilterMap receives null
	// from get.
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();


		// contains the proposed statement for fetching
	private String statement = "select CashDrawerClose_closings_8.FINISHED as \"finished\",Currency_curency_1.NAME as \"currName\",Mstore_store_4.STORE_NAME as \"store_name\",Mstore_store_4.STORE_LOGO as \"store_logo\",CashDrawerCoin_coins_10.NAME as \"coinName\",CashDrawerCoin_coins_10.AMOUNT as \"coinAmount\",CashDrawerCoin_coins_10.FACTOR as \"coinfactor\",CashDrawerBill_bills_11.NAME as \"billName\",CashDrawerBill_bills_11.AMOUNT as \"billAmount\",CashDrawerBill_bills_11.FACTOR as \"billfactor\",CashRegisterDrawers_drawers_5.LOCKED as \"locked\",CshDrwerCurrency_currencies_9.DUMY as \"dumy\",CshDrwerCurrency_currencies_9.COLUMN1 as \"column1\",CshDrwerCurrency_currencies_9.COLUMN2 as \"column2\",CshDrwerCurrency_currencies_9.COLUMN3 as \"column3\",CshDrwerCurrency_currencies_9.COLUMN4 as \"column4\",CshDrwerCurrency_currencies_9.COLUMN5 as \"column5\",CshDrwerCurrency_currencies_9.COLUMN6 as \"column6\",CshDrwerCurrency_currencies_9.COLUMN7 as \"column7\",CshDrwerCurrency_currencies_9.COLUMN8 as \"column8\",CshDrwerCurrency_currencies_9.COLUMN9 as \"column9\",CashDrawerClose_closings_8.CLOSINGTIME as \"closingtime\",CashRegisterDrawers_drawers_5.BUSINESS_DAY as \"businessDay\",CashDrawerDay_days_7.CLOSE_CALLED as \"closeCalled\",CashDrawerDay_days_7.FINAL_ID as \"finalId\",CashDrawer_drawer_6.DRAWER_NUMBER as \"drawerNumber\",CashDrawer_drawer_6.BARCODE as \"barcode\",Cashier_cashier_7.NAME as \"cashierName\",CashRegisterDrawers_drawers_5.NOW as \"now\",CashRegisterDrawers_drawers_5.CLOSED as \"closed\",CashRegisterDrawers_drawers_5.TRANSIT as \"transit\",CashRegisterDrawers_drawers_5.BALANCED as \"balanced\",CashRegister_register_3.NUM as \"regNum\",Mcustomer_customer_4.FULLNAME as \"fullname\",CashSlip_slip_2.SERIAL as \"slipSerial\",CashSlip_slip_2.NOW as \"slipNow\",CshPymntMthod_mthodOfPymnt_3.NAME as \"payArtName\",CashPayment.AMOUNT as \"payAmount\",CashPayment.NOW as \"payNow\",Currency_curency_1.ID as \"__Currency_curency_1__ID__\",Mstore_store_4.ID as \"__Mstore_store_4__ID__\",CashDrawerCoin_coins_10.ID as \"__CshDrwerCoin_coins_10__ID__\",CashDrawerBill_bills_11.ID as \"__CshDrwerBill_bills_11__ID__\",CshDrwerCurrency_currencies_9.ID as \"__CshDrwrCrrncy_crrncs_9__ID__\",CashDrawerClose_closings_8.ID as \"__CshDrwrClos_closings_8__ID__\",CashDrawerDay_days_7.ID as \"__CashDrawerDay_days_7__ID__\",CashDrawer_drawer_6.ID as \"__CashDrawer_drawer_6__ID__\",Cashier_cashier_7.ID as \"__Cashier_cashier_7__ID__\",CashRegisterDrawers_drawers_5.ID as \"__CshRgistrDrwrs_drwrs_5__ID__\",CashRegister_register_3.ID as \"__CshRegister_register_3__ID__\",Mcustomer_customer_4.ID as \"__Mcustomer_customer_4__ID__\",CashSlip_slip_2.ID as \"__CashSlip_slip_2__ID__\",CshPymntMthod_mthodOfPymnt_3.ID as \"__CshPymnMhd_mhdOfPymn_3__ID__\",CashPayment.ID as \"__CashPayment__ID__\" from CASH_PAYMENT CashPayment  left join CURRENCY Currency_curency_1 on /*createJoin many2one */ (Currency_curency_1.id=CashPayment.CURENCY_ID /*2*/)   left join CASH_SLIP CashSlip_slip_2 on /*createJoin many2one */ (CashSlip_slip_2.id=CashPayment.SLIP_ID /*2*/)   left join CASH_REGISTER CashRegister_register_3 on /*createJoin many2one */ (CashRegister_register_3.id=CashSlip_slip_2.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_4 on /*createJoin many2one */ (Mstore_store_4.id=CashRegister_register_3.STORE_ID /*2*/)   left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawers_5 on /*createJoin one2many*/ (CashRegisterDrawers_drawers_5.REGISTER_ID=CashRegister_register_3.id /*1*/ )   left join CASH_DRAWER CashDrawer_drawer_6 on /*createJoin many2one */ (CashDrawer_drawer_6.id=CashRegisterDrawers_drawers_5.DRAWER_ID /*2*/)   left join CASH_DRAWER_DAY CashDrawerDay_days_7 on /*createJoin one2many*/ (CashDrawerDay_days_7.DRAWER_ID=CashDrawer_drawer_6.id /*1*/ )   left join CASH_DRAWER_CLOSE CashDrawerClose_closings_8 on /*createJoin one2many*/ (CashDrawerClose_closings_8.DRAWER_ID=CashDrawerDay_days_7.id /*1*/ )   left join CASH_DRAWER_CURRENCY CshDrwerCurrency_currencies_9 on /*createJoin one2many*/ (CshDrwerCurrency_currencies_9.DRAWER_ID=CashDrawerClose_closings_8.id /*1*/ )   left join CASH_DRAWER_COIN CashDrawerCoin_coins_10 on /*createJoin one2many*/ (CashDrawerCoin_coins_10.DRAWER_ID=CshDrwerCurrency_currencies_9.id /*1*/ )   left join CASH_DRAWER_BILL CashDrawerBill_bills_11 on /*createJoin one2many*/ (CashDrawerBill_bills_11.DRAWER_ID=CshDrwerCurrency_currencies_9.id /*1*/ )   left join CASHIER Cashier_cashier_7 on /*createJoin many2one */ (Cashier_cashier_7.id=CashRegisterDrawers_drawers_5.CASHIER_ID /*2*/)   left join MCUSTOMER Mcustomer_customer_4 on /*createJoin many2one */ (Mcustomer_customer_4.id=CashSlip_slip_2.CUSTOMER_ID /*2*/)   left join CASH_PAYMENT_METHOD CshPymntMthod_mthodOfPymnt_3 on /*createJoin many2one */ (CshPymntMthod_mthodOfPymnt_3.id=CashPayment.METHOD_OF_PAYMENT_ID /*2*/)  where (CashDrawerCoin_coins_10.AMOUNT > 0) and (CashDrawerBill_bills_11.AMOUNT > 0) and (CashDrawerClose_closings_8.FINISHED = 1) and (#CashDrawerDay_days_7.BUSINESS_DAY#) and ((#CashDrawer_drawer_6.DRAWER_NUMBER#='*' or CashDrawer_drawer_6.DRAWER_NUMBER = #CashDrawer_drawer_6.DRAWER_NUMBER#)) order by CashSlip_slip_2.SERIAL ASC,CashPayment.NOW DESC";

	// Links each DTO class to the hidden id column alias that carries its primary key, so a result
	// row can be tied back to every joined entity. All 15 entries use attribute "id" and
	// EType.NONE. Each alias here matches an alias selected in the statement and listed in idMap
	// and primaryList, so renaming one means renaming it in all four places.
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.CurrencyDto", "id",
					IDataMart.EType.NONE, "__Currency_curency_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id",
					IDataMart.EType.NONE, "__Mstore_store_4__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerCoinDto", "id",
					IDataMart.EType.NONE, "__CshDrwerCoin_coins_10__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerBillDto", "id",
					IDataMart.EType.NONE, "__CshDrwerBill_bills_11__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "id",
					IDataMart.EType.NONE, "__CshDrwrCrrncy_crrncs_9__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "id",
					IDataMart.EType.NONE, "__CshDrwrClos_closings_8__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "id",
					IDataMart.EType.NONE, "__CashDrawerDay_days_7__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id",
					IDataMart.EType.NONE, "__CashDrawer_drawer_6__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashierDto", "id",
					IDataMart.EType.NONE, "__Cashier_cashier_7__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "id",
					IDataMart.EType.NONE, "__CshRgistrDrwrs_drwrs_5__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id",
					IDataMart.EType.NONE, "__CshRegister_register_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id",
					IDataMart.EType.NONE, "__Mcustomer_customer_4__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id",
					IDataMart.EType.NONE, "__CashSlip_slip_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "id",
					IDataMart.EType.NONE, "__CshPymnMhd_mhdOfPymn_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashPaymentDto", "id",
					IDataMart.EType.NONE, "__CashPayment__ID__");
	// contains the connection to persistence provider
	private Connection connection = null;
	// Column aliases grouped by axis number and passed to SqlCellSet. Axis 0 holds 20 value
	// aliases followed by the 15 id aliases. Some selected aliases, such as locked, dumy, column1
	// to column9, businessDay, closeCalled, finalId, now, closed, transit and balanced, are on
	// neither axis.
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("payAmount");
					add("currName");
					add("slipSerial");
					add("slipNow");
					add("regNum");
					add("store_name");
					add("store_logo");
					add("drawerNumber");
					add("barcode");
					add("closingtime");
					add("coinName");
					add("coinAmount");
					add("coinfactor");
					add("billName");
					add("billAmount");
					add("billfactor");
					add("cashierName");
					add("fullname");
					add("payArtName");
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
					add("__Mcustomer_customer_4__ID__");
					add("__CashSlip_slip_2__ID__");
					add("__CshPymnMhd_mhdOfPymn_3__ID__");
					add("__CashPayment__ID__");
				}
			});
			// The statement keeps only closings with FINISHED = 1, so every row carries the same
			// finished value on this axis.
			put(1, new ArrayList<String>() {
				{
					add("finished");
				}
			});
		}
	};
	// Maps each result alias to the entity attribute it is read from, written as the
	// package-qualified entity class plus the attribute name. The id aliases have no entry here.
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("payAmount", "net.pelnono.app.pos.common.entities.CashPayment.amount");
			put("payNow", "net.pelnono.app.pos.common.entities.CashPayment.now");
			put("currName", "net.pelnono.app.pos.common.entities.Currency.name");
			put("slipSerial", "net.pelnono.app.pos.common.entities.CashSlip.serial");
			put("slipNow", "net.pelnono.app.pos.common.entities.CashSlip.now");
			put("regNum", "net.pelnono.app.pos.common.entities.CashRegister.num");
			put("store_name",
					"net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_logo",
					"net.pelnono.app.pos.common.entities.Mstore.store_logo");
			put("drawerNumber",
					"net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
			put("barcode",
					"net.pelnono.app.pos.common.entities.CashDrawer.barcode");
			put("closingtime",
					"net.pelnono.app.pos.common.entities.CashDrawerClose.closingtime");
			put("finished",
					"net.pelnono.app.pos.common.entities.CashDrawerClose.finished");
			put("coinName",
					"net.pelnono.app.pos.common.entities.CashDrawerCoin.name");
			put("coinAmount",
					"net.pelnono.app.pos.common.entities.CashDrawerCoin.amount");
			put("coinfactor",
					"net.pelnono.app.pos.common.entities.CashDrawerCoin.factor");
			put("billName",
					"net.pelnono.app.pos.common.entities.CashDrawerBill.name");
			put("billAmount",
					"net.pelnono.app.pos.common.entities.CashDrawerBill.amount");
			put("billfactor",
					"net.pelnono.app.pos.common.entities.CashDrawerBill.factor");
			put("cashierName",
					"net.pelnono.app.pos.common.entities.Cashier.name");
			put("fullname",
					"net.pelnono.app.pos.common.entities.Mcustomer.fullname");
			put("payArtName",
					"net.pelnono.app.pos.common.entities.CashPaymentMethod.name");
		}
	};
	// No visibility overrides are declared, but the empty map is still handed to SqlCellSet on
	// every fetch.
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};
	
	// Lists the 15 id aliases, each with EType.NONE. contains walks these keys in insertion order
	// to find the matching DatamartPrimary.
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__Currency_curency_1__ID__", IDataMart.EType.NONE);
			put("__Mstore_store_4__ID__", IDataMart.EType.NONE);
			put("__CshDrwerCoin_coins_10__ID__", IDataMart.EType.NONE);
			put("__CshDrwerBill_bills_11__ID__", IDataMart.EType.NONE);
			put("__CshDrwrCrrncy_crrncs_9__ID__", IDataMart.EType.NONE);
			put("__CshDrwrClos_closings_8__ID__", IDataMart.EType.NONE);
			put("__CashDrawerDay_days_7__ID__", IDataMart.EType.NONE);
			put("__CashDrawer_drawer_6__ID__", IDataMart.EType.NONE);
			put("__Cashier_cashier_7__ID__", IDataMart.EType.NONE);
			put("__CshRgistrDrwrs_drwrs_5__ID__", IDataMart.EType.NONE);
			put("__CshRegister_register_3__ID__", IDataMart.EType.NONE);
			put("__Mcustomer_customer_4__ID__", IDataMart.EType.NONE);
			put("__CashSlip_slip_2__ID__", IDataMart.EType.NONE);
			put("__CshPymnMhd_mhdOfPymn_3__ID__", IDataMart.EType.NONE);
			put("__CashPayment__ID__", IDataMart.EType.NONE);
		}
	};
	// Holds one DatamartPrimary per id alias, naming the "id" attribute and the entity class, with
	// the same false flag on each. Their key lists are read by getPrimaryListKeys and contains,
	// and the whole map is passed to SqlCellSet.
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Currency_curency_1__ID__",
					new DatamartPrimary("__Currency_curency_1__ID__", "id",
							"net.pelnono.app.pos.common.entities.Currency", false));
			put("__Mstore_store_4__ID__",
					new DatamartPrimary("__Mstore_store_4__ID__", "id",
							"net.pelnono.app.pos.common.entities.Mstore", false));
			put("__CshDrwerCoin_coins_10__ID__",
					new DatamartPrimary("__CshDrwerCoin_coins_10__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashDrawerCoin", false));
			put("__CshDrwerBill_bills_11__ID__",
					new DatamartPrimary("__CshDrwerBill_bills_11__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashDrawerBill", false));
			put("__CshDrwrCrrncy_crrncs_9__ID__",
					new DatamartPrimary("__CshDrwrCrrncy_crrncs_9__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashDrawerCurrency", false));
			put("__CshDrwrClos_closings_8__ID__",
					new DatamartPrimary("__CshDrwrClos_closings_8__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashDrawerClose", false));
			put("__CashDrawerDay_days_7__ID__",
					new DatamartPrimary("__CashDrawerDay_days_7__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashDrawerDay", false));
			put("__CashDrawer_drawer_6__ID__",
					new DatamartPrimary("__CashDrawer_drawer_6__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashDrawer", false));
			put("__Cashier_cashier_7__ID__",
					new DatamartPrimary("__Cashier_cashier_7__ID__", "id",
							"net.pelnono.app.pos.common.entities.Cashier", false));
			put("__CshRgistrDrwrs_drwrs_5__ID__",
					new DatamartPrimary("__CshRgistrDrwrs_drwrs_5__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashRegisterDrawers", false));
			put("__CshRegister_register_3__ID__",
					new DatamartPrimary("__CshRegister_register_3__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashRegister", false));
			put("__Mcustomer_customer_4__ID__",
					new DatamartPrimary("__Mcustomer_customer_4__ID__", "id",
							"net.pelnono.app.pos.common.entities.Mcustomer", false));
			put("__CashSlip_slip_2__ID__",
					new DatamartPrimary("__CashSlip_slip_2__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashSlip", false));
			put("__CshPymnMhd_mhdOfPymn_3__ID__",
					new DatamartPrimary("__CshPymnMhd_mhdOfPymn_3__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashPaymentMethod", false));
			put("__CashPayment__ID__",
					new DatamartPrimary("__CashPayment__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashPayment", false));
		}
	};
	// Keys join the SQL table alias and the result alias with a dot, not the database column name.
	// For example, "CashPayment.payAmount" is DOUBLE and "CashSlip_slip_2.slipSerial" is LONG.
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("Currency_curency_1.currName", IDataMart.EType.STRING);
			put("Mstore_store_4.store_name", IDataMart.EType.STRING);
			put("Mstore_store_4.store_logo", IDataMart.EType.BLOPMAPPING);
			put("CashDrawerCoin_coins_10.coinName", IDataMart.EType.STRING);
			put("CashDrawerCoin_coins_10.coinAmount", IDataMart.EType.INTEGER);
			put("CashDrawerCoin_coins_10.coinfactor", IDataMart.EType.DOUBLE);
			put("CashDrawerBill_bills_11.billName", IDataMart.EType.STRING);
			put("CashDrawerBill_bills_11.billAmount", IDataMart.EType.INTEGER);
			put("CashDrawerBill_bills_11.billfactor", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_9.locked", IDataMart.EType.BOOLEAN);
			put("CshDrwerCurrency_currencies_9.dumy", IDataMart.EType.BOOLEAN);
			put("CshDrwerCurrency_currencies_9.column1", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_9.column2", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_9.column3", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_9.column4", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_9.column5", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_9.column6", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_9.column7", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_9.column8", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_9.column9", IDataMart.EType.DOUBLE);
			put("CashDrawerClose_closings_8.closingtime", IDataMart.EType.TIMESTAMP);
			put("CashDrawerClose_closings_8.finished", IDataMart.EType.BOOLEAN);
			put("CashDrawerDay_days_7.businessDay", IDataMart.EType.DATE);
			put("CashDrawerDay_days_7.closeCalled", IDataMart.EType.TIMESTAMP);
			put("CashDrawerDay_days_7.finalId", IDataMart.EType.LONG);
			put("CashDrawer_drawer_6.drawerNumber", IDataMart.EType.STRING);
			put("CashDrawer_drawer_6.barcode", IDataMart.EType.STRING);
			put("Cashier_cashier_7.cashierName", IDataMart.EType.STRING);
			put("CashRegisterDrawers_drawers_5.businessDay", IDataMart.EType.DATE);
			put("CashRegisterDrawers_drawers_5.now", IDataMart.EType.TIMESTAMP);
			put("CashRegisterDrawers_drawers_5.closed", IDataMart.EType.BOOLEAN);
			put("CashRegisterDrawers_drawers_5.transit", IDataMart.EType.BOOLEAN);
			put("CashRegisterDrawers_drawers_5.balanced", IDataMart.EType.BOOLEAN);
			put("CashRegisterDrawers_drawers_5.locked", IDataMart.EType.TIMESTAMP);
			put("CashRegister_register_3.regNum", IDataMart.EType.STRING);
			put("Mcustomer_customer_4.fullname", IDataMart.EType.STRING);
			put("CashSlip_slip_2.slipSerial", IDataMart.EType.LONG);
			put("CashSlip_slip_2.slipNow", IDataMart.EType.TIMESTAMP);
			put("CshPymntMthod_mthodOfPymnt_3.payArtName", IDataMart.EType.STRING);
			put("CashPayment.payAmount", IDataMart.EType.DOUBLE);
			put("CashPayment.payNow", IDataMart.EType.TIMESTAMP);
		}
	};
	// Display properties per alias. The payAmount value uses DecimalFormat pattern syntax, in
	// which 1234.5 is written 1,234.50 and 0 is written 0.00.
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("store_logo", "0");
			put("regNum", "maskedText");
			put("payAmount", "###,##0.00");
		}
	};
	// Passed to SqlCellSet on each fetch and read back by getResultAttribute. Before any fetch the
	// map is empty, so every lookup returns null.
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	// Set true only when a limited fetch returns exactly as many rows as the limit, meaning more
	// rows may exist. Each fetch that reaches a result set first resets it to false.
	private boolean moreToLoad = false;

	// This getter and the ones that follow return the live map fields, not copies, so a caller
	// that changes a map changes what later fetches pass to SqlCellSet.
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

	// The user field is inherited, not declared here. getResults passes it to both the SqlCellSet
	// and the DerivedCellSet.
	public IUser getUser() {
		return user;
	}

	// Set this before getResults so both cell sets receive the intended user.
	public void setUser(IUser user) {
		this.user = user;
	}

	
	public String getName(){
		return "CashCloseDay";
	}
	// Returns the key list of the DatamartPrimary for an id alias such as "__CashPayment__ID__".
	// For an alias with no entry, it returns a new empty list instead of null, so callers can
	// iterate the result directly.
	public List<Object> getPrimaryListKeys(String columnId) {
		if (this.primaryList.get(columnId) != null) {
			return this.primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> keys = new ArrayList<Object>();
		return keys;
	}

	// Returns true as soon as any entity's key list holds the given key. Entries without a
	// DatamartPrimary or without a key list are skipped. Matching uses List.contains, so equals
	// decides: a Long 7 does not match an Integer 7.
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (this.primaryList.get(primaryKeyName) != null) {
				if (this.primaryList.get(primaryKeyName).getKeys() != null) {
					if (this.primaryList.get(primaryKeyName).getKeys()
							.contains(key)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	

	// Builds a fresh filter list on each call. The first two filter ids are exactly the column
	// names written between # signs in the statement. The later BY_ID filters use ids that do not
	// appear as tokens in it.
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				
				// A single-choice drawer filter whose options come from its own query: a literal
				// '*' row from {{ONE_ROW_ONE_COLUMN_TABLE}}, unioned with every distinct drawer
				// number over the same joins, sorted by the first column. Choosing '*' makes the
				// statement's (#...#='*' or ...) test true for every drawer. Choosing, say, 3
				// keeps only rows where DRAWER_NUMBER = 3.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL,
						"CashDrawer_drawer_6.DRAWER_NUMBER",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashDrawer_drawer_6.DRAWER_NUMBER as \"drawerNumber\" from CASH_PAYMENT CashPayment  left join CURRENCY Currency_curency_1 on /*createJoin many2one */ (Currency_curency_1.id=CashPayment.CURENCY_ID /*2*/)   left join CASH_SLIP CashSlip_slip_2 on /*createJoin many2one */ (CashSlip_slip_2.id=CashPayment.SLIP_ID /*2*/)   left join CASH_REGISTER CashRegister_register_3 on /*createJoin many2one */ (CashRegister_register_3.id=CashSlip_slip_2.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_4 on /*createJoin many2one */ (Mstore_store_4.id=CashRegister_register_3.STORE_ID /*2*/)   left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawers_5 on /*createJoin one2many*/ (CashRegisterDrawers_drawers_5.REGISTER_ID=CashRegister_register_3.id /*1*/ )   left join CASH_DRAWER CashDrawer_drawer_6 on /*createJoin many2one */ (CashDrawer_drawer_6.id=CashRegisterDrawers_drawers_5.DRAWER_ID /*2*/)   left join CASH_DRAWER_DAY CashDrawerDay_days_7 on /*createJoin one2many*/ (CashDrawerDay_days_7.DRAWER_ID=CashDrawer_drawer_6.id /*1*/ )   left join CASH_DRAWER_CLOSE CashDrawerClose_closings_8 on /*createJoin one2many*/ (CashDrawerClose_closings_8.DRAWER_ID=CashDrawerDay_days_7.id /*1*/ )   left join CASH_DRAWER_CURRENCY CshDrwerCurrency_currencies_9 on /*createJoin one2many*/ (CshDrwerCurrency_currencies_9.DRAWER_ID=CashDrawerClose_closings_8.id /*1*/ )   left join CASH_DRAWER_COIN CashDrawerCoin_coins_10 on /*createJoin one2many*/ (CashDrawerCoin_coins_10.DRAWER_ID=CshDrwerCurrency_currencies_9.id /*1*/ )   left join CASH_DRAWER_BILL CashDrawerBill_bills_11 on /*createJoin one2many*/ (CashDrawerBill_bills_11.DRAWER_ID=CshDrwerCurrency_currencies_9.id /*1*/ )   left join CASHIER Cashier_cashier_7 on /*createJoin many2one */ (Cashier_cashier_7.id=CashRegisterDrawers_drawers_5.CASHIER_ID /*2*/)   left join MCUSTOMER Mcustomer_customer_4 on /*createJoin many2one */ (Mcustomer_customer_4.id=CashSlip_slip_2.CUSTOMER_ID /*2*/)   left join CASH_PAYMENT_METHOD CshPymntMthod_mthodOfPymnt_3 on /*createJoin many2one */ (CshPymntMthod_mthodOfPymnt_3.id=CashPayment.METHOD_OF_PAYMENT_ID /*2*/)  order by 1", true));
				
				// A date-range filter on the drawer day's business day. Its token stands alone as
				// a whole condition in the statement's where clause. Its property map argument is
				// null, as explained at the field above.
				add(new DatamartFilter(
						DatamartFilter.MultipleType.NONE,
						DatamartFilter.FilterType.BETWEEN_DATE,dateFilterAttributeProperties.get("CashDrawerDay_days_7.BUSINESS_DAY"),"CashDrawerDay_days_7.BUSINESS_DAY","",false));
				// One BY_ID filter for each joined entity, pairing the table alias's id column
				// with the entity's id attribute. All of them share the same single-choice type
				// and false flags.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"Currency_curency_1.id","Currency.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"Mstore_store_4.id","Mstore.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"CashDrawerCoin_coins_10.id","CashDrawerCoin.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"CashDrawerBill_bills_11.id","CashDrawerBill.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"CshDrwerCurrency_currencies_9.id","CashDrawerCurrency.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"CashDrawerClose_closings_8.id","CashDrawerClose.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"CashDrawerDay_days_7.id","CashDrawerDay.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"CashDrawer_drawer_6.id","CashDrawer.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"Cashier_cashier_7.id","Cashier.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"CashRegisterDrawers_drawers_5.id","CashRegisterDrawers.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"CashRegister_register_3.id","CashRegister.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"Mcustomer_customer_4.id","Mcustomer.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"CashSlip_slip_2.id","CashSlip.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"CshPymntMthod_mthodOfPymnt_3.id","CashPaymentMethod.id","",false,false));
				// This last filter, on CashPayment.id, is the one named by getPrimaryFilterId.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"CashPayment.id","CashPayment.id","",false,false));
				
			}
		};
	}

	// CASH_PAYMENT is the FROM table and every other table joins onto it, so the payment id is the
	// primary filter.
	public String getPrimaryFilterId(){
		return "CashPayment.id";
	}

	


	public void clearCache() {

	}

	// Returns null for any name SqlCellSet has not put into resultAttributes, including every name
	// before the first fetch.
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return this.typesMap;
	}

	// The unit name that connect passes to the persistence service.
	public String getPersistenceUnit() {
		return "businessdata";
	}

	// Stores the connection in the field that getResults and disconnect both use.
	@Override
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			// After an SQLException the field was never reassigned. The method returns whatever it
			// held before: null on first use, or the connection from an earlier call.
			log.error("", e);
			return connection;
		}
		return connection;
	}

	// Closes the connection but does not reset the field. Until the next connect, the field still
	// refers to the closed connection.
	public void disconnect() {
		try {
			if (connection != null) connection.close();
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	// Only meaningful after a limited getResults call. An unlimited fetch always leaves it false.
	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	// Runs an unlimited fetch with no operative DTO class or list.
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	// Returns null when no connection is obtained, when applyFilters yields an empty query, when
	// the result set is already closed, or when an SQLException occurs. In all of these cases
	// disconnect still runs at the end.
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass,
			List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// connect must run before the null check, because it is the only place the connection
		// field is set.
		connect();
		if (this.connection != null) {
			// applyFilters from the base class receives the statement and the limited flag. The
			// where clause keeps only rows with a coin AMOUNT > 0, a bill AMOUNT > 0 and FINISHED
			// = 1. Comparisons against NULL are not true, so payments whose left joins found no
			// coin, bill or finished closing drop out. Rows are ordered by slip serial ascending,
			// then by payment time descending.
			String query = applyFilters(statement, limited);
			// An empty query skips execution entirely, so results stays null.
			if (query.length() > 0) {
				// The statement is opened scroll-sensitive and read-only, and try-with-resources
				// closes it even when the query fails.
				try (Statement stmt = connection.createStatement(
						ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row limit is looked up with the class's canonical name and the value
					// 500. It is only applied when limited is true, so an unlimited fetch sets no
					// maximum row count.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(
									this.getClass().getCanonicalName(),
									500);
					if(limited){
						// setMaxRows caps the rows returned, and setFetchSize asks the driver to
						// fetch that many rows per round trip.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						// A closed result set skips building the cell sets, leaving results null
						// and moreToLoad unchanged.
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, this.user,
									this.resultAttributes, getAxisMap(),
									getIdMap(), getAliasMap(), getHiddenMap(),
									datamartDtoMapper, operativeDtoClass,
									operativeDtos, getPrimaryList(),
									DatamartsServiceBinder.getUserAccessService(),false);
							log.debug("cellset fetchedRows:{}",
									cellSet.getFetchedRows());
							// Worked case: with a limit of 500, a limited fetch that yields 500
							// rows sets moreToLoad to true, while one that yields 320 leaves it
							// false.
							moreToLoad = false;
							if (limited
									&& cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							// Wraps the SQL cell set together with the same metadata, the DSL
							// metadata service and the user, and this wrapper is what callers
							// receive.
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),
									user);
						}
					}
				} catch (SQLException e) {
					// The failing query text is logged with the exception, and the method goes on
					// to disconnect and return null.
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Runs after both the success path and the SQLException path, and also when connect
		// returned null, since disconnect checks for null itself.
		disconnect();
		return results;
	}

	// A JUnit test that needs a working persistence service. It calls the inherited renderFilters,
	// fetches one limited page, and asserts only that the result is not null, not how many rows it
	// holds.
	@Test
	public void TestCashCloseDay() {
		this.renderFilters();
		Assert.assertNotNull(getResults(true, null, null));

	}


}
