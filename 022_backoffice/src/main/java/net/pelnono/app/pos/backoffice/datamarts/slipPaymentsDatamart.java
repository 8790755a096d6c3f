/*
 * Builds a report of paid cash slips, with one row per payment on a slip, enriched with the slip's
 * register, store, drawer, cashier, customer, payment method and currency. getResults opens a
 * connection for the "businessdata" persistence unit and passes the SQL template through the
 * inherited applyFilters. It then runs the query and wraps the rows first in a SqlCellSet and then
 * in a DerivedCellSet, disconnecting afterwards. The column-metadata maps (axis, alias, hidden,
 * id, primary, types) and the DTO mapper are handed to SqlCellSet, so their keys must match the
 * column aliases of the select. The filters built by initializeFilterMap carry the names used as
 * #…# placeholders in the WHERE clause. Shared mutable state is the connection, which connect sets
 * and disconnect closes, and the moreToLoad flag, which each getResults call rewrites.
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

/**
 * All report metadata lives in instance fields built by initializers, so each datamart instance
 * carries its own copies of the maps returned by the getters below.
 */
public class slipPaymentsDatamart extends AEntityDatamart {

	/**
	 * The logger category is the class name prefixed with "datamarts.", so log levels for all
	 * datamarts can be set under that one prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + slipPaymentsDatamart.class.getName());
	/**
	 * Read only by initializeFilterMap, under the key "CashSlip.TAX_DATE", to give the date-range
	 * filter its properties; this class adds no entries to it, so that lookup yields null here.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();

	/**
	 * The LEFT JOIN from CASH_SLIP to CASH_PAYMENT is one-to-many, so a slip with two payments
	 * produces two rows that repeat the same serial and total but differ in "permethod", "method"
	 * and "currency". Each "(#X#='*' or col = #X#)" pair lets the filter value '*' switch that
	 * criterion off. #CashSlip.TAX_DATE# stands in for a whole condition, not a value. Rows are
	 * also restricted to PAYED = 1 and STATUS 0 or 5, then sorted by register, drawer, tax date,
	 * time and serial. The __…__ID__ columns feed the id maps.
	 */
	private String statement = "select Mstore_store_2.STORE_NAME as \"store_name\",Mstore_store_2.STORE_LOGO as \"store_logo\",CashRegister_register_1.NUM as \"num\",CashRegister_register_1.LOCATION as \"location\",CashDrawer_drawer_3.DRAWER_NUMBER as \"drawerNumber\",CashDrawer_drawer_3.DRAWER_DESCRIPTION as \"drawerDescription\",Cashier_cashier_4.NAME as \"name\",CashRegisterDrawers_drawer_2.BUSINESS_DAY as \"businessDay\",Mcustomer_customer_3.ACCOUNT_NUM as \"account_num\",Mcustomer_customer_3.FULLNAME as \"fullname\",CshPymntMthod_mthodOfPymnt_5.NAME as \"method\",Currency_curency_6.NAME as \"currency\",CashPayment_payments_4.AMOUNT as \"permethod\",CashSlip.SERIAL as \"bonNummer\",CashSlip.CASHIER as \"cashier\",CashSlip.TAX_DATE as \"taxDate\",CashSlip.NOW as \"now\",CashSlip.TOTAL as \"total\",CashSlip.STATUS as \"status\",CashSlip.CURRENT_DAY as \"currentDay\",CashSlip.RECEIPT as \"receipt\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",CashDrawer_drawer_3.ID as \"__CashDrawer_drawer_3__ID__\",Cashier_cashier_4.ID as \"__Cashier_cashier_4__ID__\",CashRegisterDrawers_drawer_2.ID as \"__CshRgistrDrwrs_drwr_2__ID__\",Mcustomer_customer_3.ID as \"__Mcustomer_customer_3__ID__\",CshPymntMthod_mthodOfPymnt_5.ID as \"__CshPymnMhd_mhdOfPymn_5__ID__\",Currency_curency_6.ID as \"__Currency_curency_6__ID__\",CashPayment_payments_4.ID as \"__CashPayment_payments_4__ID__\",CashSlip.ID as \"__CashSlip__ID__\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawer_2 on /*createJoin many2one */ (CashRegisterDrawers_drawer_2.id=CashSlip.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_3 on /*createJoin many2one */ (CashDrawer_drawer_3.id=CashRegisterDrawers_drawer_2.DRAWER_ID /*2*/)   left join CASHIER Cashier_cashier_4 on /*createJoin many2one */ (Cashier_cashier_4.id=CashRegisterDrawers_drawer_2.CASHIER_ID /*2*/)   left join MCUSTOMER Mcustomer_customer_3 on /*createJoin many2one */ (Mcustomer_customer_3.id=CashSlip.CUSTOMER_ID /*2*/)   left join CASH_PAYMENT CashPayment_payments_4 on /*createJoin one2many*/ (CashPayment_payments_4.SLIP_ID=CashSlip.id /*1*/ )   left join CASH_PAYMENT_METHOD CshPymntMthod_mthodOfPymnt_5 on /*createJoin many2one */ (CshPymntMthod_mthodOfPymnt_5.id=CashPayment_payments_4.METHOD_OF_PAYMENT_ID /*2*/)   left join CURRENCY Currency_curency_6 on /*createJoin many2one */ (Currency_curency_6.id=CashPayment_payments_4.CURENCY_ID /*2*/)  where ((#CashRegister_register_1.NUM#='*' or CashRegister_register_1.NUM = #CashRegister_register_1.NUM#)) and ((#CashDrawer_drawer_3.DRAWER_NUMBER#='*' or CashDrawer_drawer_3.DRAWER_NUMBER = #CashDrawer_drawer_3.DRAWER_NUMBER#)) and ((#Cashier_cashier_4.NAME#='*' or Cashier_cashier_4.NAME = #Cashier_cashier_4.NAME#)) and ((#Mcustomer_customer_3.ACCOUNT_NUM#='*' or Mcustomer_customer_3.ACCOUNT_NUM = #Mcustomer_customer_3.ACCOUNT_NUM#)) and ((#CshPymntMthod_mthodOfPymnt_5.NAME#='*' or CshPymntMthod_mthodOfPymnt_5.NAME = #CshPymntMthod_mthodOfPymnt_5.NAME#)) and (CashSlip.PAYED = 1) and (#CashSlip.TAX_DATE#) and ((CashSlip.STATUS = 0 or CashSlip.STATUS = 5)) order by CashRegister_register_1.NUM ASC,CashDrawer_drawer_3.DRAWER_NUMBER ASC,CashSlip.TAX_DATE ASC,CashSlip.NOW ASC,CashSlip.SERIAL ASC";

	/**
	 * Links each of the ten hidden ID column aliases to the "id" attribute of its DTO class,
	 * letting SqlCellSet relate result rows to DTO instances; the aliases must stay identical to
	 * those in the select and in idMap.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", EType.NONE,"__Mstore_store_2__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", EType.NONE,"__CshRegister_register_1__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id", EType.NONE,"__CashDrawer_drawer_3__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashierDto", "id", EType.NONE,"__Cashier_cashier_4__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "id", EType.NONE,"__CshRgistrDrwrs_drwr_2__ID__")
		.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", EType.NONE,"__Mcustomer_customer_3__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "id", EType.NONE,"__CshPymnMhd_mhdOfPymn_5__ID__")
		.add("net.pelnono.app.pos.common.dtos.CurrencyDto", "id", EType.NONE,"__Currency_curency_6__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashPaymentDto", "id", EType.NONE,"__CashPayment_payments_4__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", EType.NONE,"__CashSlip__ID__");

	// database connection

	private Connection connection = null;
	// axisMap
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Axis 0 is the column axis: it lists all 31 select aliases, 21 data columns followed
			// by 10 ID columns, in display order, which differs from the select order (slip fields
			// come first here).
			put(0, new ArrayList<String>() {
				{
					add("bonNummer");
					add("cashier");
					add("taxDate");
					add("now");
					add("total");
					add("status");
					add("currentDay");
					add("receipt");
					add("num");
					add("location");
					add("store_name");
					add("store_logo");
					add("businessDay");
					add("drawerNumber");
					add("drawerDescription");
					add("name");
					add("account_num");
					add("fullname");
					add("permethod");
					add("method");
					add("currency");
					add("__Mstore_store_2__ID__");
					add("__CshRegister_register_1__ID__");
					add("__CashDrawer_drawer_3__ID__");
					add("__Cashier_cashier_4__ID__");
					add("__CshRgistrDrwrs_drwr_2__ID__");
					add("__Mcustomer_customer_3__ID__");
					add("__CshPymnMhd_mhdOfPymn_5__ID__");
					add("__Currency_curency_6__ID__");
					add("__CashPayment_payments_4__ID__");
					add("__CashSlip__ID__");
				}
			});
		}
	};

	// alias HashMap
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			// Maps each visible column alias to its entity attribute; some aliases differ from the
			// attribute, e.g. "bonNummer" is CashSlip.serial and "permethod" is
			// CashPayment.amount. The ID columns have no entry.
			put("bonNummer", "net.pelnono.app.pos.common.entities.CashSlip.serial");
			put("cashier", "net.pelnono.app.pos.common.entities.CashSlip.cashier");
			put("taxDate", "net.pelnono.app.pos.common.entities.CashSlip.taxDate");
			put("now", "net.pelnono.app.pos.common.entities.CashSlip.now");
			put("total", "net.pelnono.app.pos.common.entities.CashSlip.total");
			put("status", "net.pelnono.app.pos.common.entities.CashSlip.status");
			put("currentDay", "net.pelnono.app.pos.common.entities.CashSlip.currentDay");
			put("receipt", "net.pelnono.app.pos.common.entities.CashSlip.receipt");
			put("num", "net.pelnono.app.pos.common.entities.CashRegister.num");
			put("location", "net.pelnono.app.pos.common.entities.CashRegister.location");
			put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_logo", "net.pelnono.app.pos.common.entities.Mstore.store_logo");
			put("businessDay", "net.pelnono.app.pos.common.entities.CashRegisterDrawers.businessDay");
			put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
			put("drawerDescription", "net.pelnono.app.pos.common.entities.CashDrawer.drawerDescription");
			put("name", "net.pelnono.app.pos.common.entities.Cashier.name");
			put("account_num", "net.pelnono.app.pos.common.entities.Mcustomer.account_num");
			put("fullname", "net.pelnono.app.pos.common.entities.Mcustomer.fullname");
			put("permethod", "net.pelnono.app.pos.common.entities.CashPayment.amount");
			put("method", "net.pelnono.app.pos.common.entities.CashPaymentMethod.name");
			put("currency", "net.pelnono.app.pos.common.entities.Currency.name");
		}
	};

	// hiddenMap
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
	};

	// idMap
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
		{
			// Every ID alias is registered with EType.NONE; contains() walks these keys to look up
			// key lists in primaryList, so both maps must share the same keys.
			put("__Mstore_store_2__ID__", EType.NONE);
			put("__CshRegister_register_1__ID__", EType.NONE);
			put("__CashDrawer_drawer_3__ID__", EType.NONE);
			put("__Cashier_cashier_4__ID__", EType.NONE);
			put("__CshRgistrDrwrs_drwr_2__ID__", EType.NONE);
			put("__Mcustomer_customer_3__ID__", EType.NONE);
			put("__CshPymnMhd_mhdOfPymn_5__ID__", EType.NONE);
			put("__Currency_curency_6__ID__", EType.NONE);
			put("__CashPayment_payments_4__ID__", EType.NONE);
			put("__CashSlip__ID__", EType.NONE);
		}
	};

	/**
	 * One DatamartPrimary per ID column, naming the entity and its "id" attribute. The map is
	 * handed to SqlCellSet, and getPrimaryListKeys and contains read the key lists each entry
	 * holds.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Mstore_store_2__ID__", new DatamartPrimary("__Mstore_store_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));
			put("__CshRegister_register_1__ID__", new DatamartPrimary("__CshRegister_register_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister", false));
			put("__CashDrawer_drawer_3__ID__", new DatamartPrimary("__CashDrawer_drawer_3__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawer", false));
			put("__Cashier_cashier_4__ID__", new DatamartPrimary("__Cashier_cashier_4__ID__", "id", "net.pelnono.app.pos.common.entities.Cashier", false));
			put("__CshRgistrDrwrs_drwr_2__ID__", new DatamartPrimary("__CshRgistrDrwrs_drwr_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegisterDrawers", false));
			put("__Mcustomer_customer_3__ID__", new DatamartPrimary("__Mcustomer_customer_3__ID__", "id", "net.pelnono.app.pos.common.entities.Mcustomer", false));
			put("__CshPymnMhd_mhdOfPymn_5__ID__", new DatamartPrimary("__CshPymnMhd_mhdOfPymn_5__ID__", "id", "net.pelnono.app.pos.common.entities.CashPaymentMethod", false));
			put("__Currency_curency_6__ID__", new DatamartPrimary("__Currency_curency_6__ID__", "id", "net.pelnono.app.pos.common.entities.Currency", false));
			put("__CashPayment_payments_4__ID__", new DatamartPrimary("__CashPayment_payments_4__ID__", "id", "net.pelnono.app.pos.common.entities.CashPayment", false));
			put("__CashSlip__ID__", new DatamartPrimary("__CashSlip__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
		}
	};

	// types hash map
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{
			// Keys combine the table alias with the column alias, not the database column, e.g.
			// "CshPymntMthod_mthodOfPymnt_5.method" for the NAME column selected as "method".
			put("Mstore_store_2.store_name", EType.STRING);
			put("Mstore_store_2.store_logo", EType.BLOPMAPPING);
			put("CashRegister_register_1.num", EType.STRING);
			put("CashRegister_register_1.location", EType.STRING);
			put("CashDrawer_drawer_3.drawerNumber", EType.STRING);
			put("CashDrawer_drawer_3.drawerDescription", EType.STRING);
			put("Cashier_cashier_4.name", EType.STRING);
			put("CashRegisterDrawers_drawer_2.businessDay", EType.DATE);
			put("Mcustomer_customer_3.account_num", EType.LONG);
			put("Mcustomer_customer_3.fullname", EType.STRING);
			put("CshPymntMthod_mthodOfPymnt_5.method", EType.STRING);
			put("Currency_curency_6.currency", EType.STRING);
			put("CashPayment_payments_4.permethod", EType.DOUBLE);
			put("CashSlip.bonNummer", EType.LONG);
			put("CashSlip.cashier", EType.STRING);
			put("CashSlip.taxDate", EType.DATE);
			put("CashSlip.now", EType.TIMESTAMP);
			put("CashSlip.total", EType.DOUBLE);
			put("CashSlip.status", EType.LENUM);
			put("CashSlip.currentDay", EType.STRING);
			put("CashSlip.receipt", EType.INTEGER);
		}
	};

	// types properties hash map
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			// Keyed by column alias. "###,##0.00" is a decimal format pattern, so a total of
			// 1234.5 displays as "1,234.50"; "num" is marked for masked text input.
			put("store_logo", "0");
			put("num", "maskedText");
			put("permethod", "###,##0.00");
			put("total", "###,##0.00");
		}
	};

	// result attributes to handle calculated values
 	private Map<String, String> resultAttributes = new LinkedHashMap<>();
 
 	// flag "more rows to fetch"
 	private boolean moreToLoad = false;

	/**
	 * Nothing to do here: every map and the SQL template are built by field initializers before
	 * this body runs.
	 */
	public slipPaymentsDatamart() {
	}

	@Override
	public Map<String, EType> getIdMap() {
		// The field itself is returned, not a copy, so a caller that edits the map changes what
		// later getResults calls pass to SqlCellSet; the same holds for the other map getters.
		return this.idMap;
	}

	@Override
	public Map<String, DatamartPrimary> getPrimaryList() {
		return this.primaryList;
	}

	@Override
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return this.axisMap;
	}

	@Override
	public Map<String, String> getAliasMap() {
		return this.aliasMap;
	}

	@Override
	public Map<String, AttributeVisibility> getHiddenMap() {
		return this.hiddenMap;
	}

	@Override
	public Map<String, String> getTypesProp() {
		return this.typesProp;
	}
	
	@Override 
	public IUser getUser() {
		return user;
	}

	/**
	 * The user is stored in an inherited field and passed to both SqlCellSet and DerivedCellSet by
	 * getResults, so it should be set before results are fetched.
	 */
	@Override
	public void setUser(IUser user) {
		this.user = user;
	}

	@Override
	public String getName() {
		// This name also appears in the test method below, TestslipPayments.
		return "slipPayments";
	}

	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		// A column alias not in primaryList, such as "num", gets a new empty list. A known ID
		// column returns whatever getKeys holds, which contains() treats as possibly null.
		if (primaryList.get(columnId) != null) { 
			return primaryList.get(columnId).getKeys(); }
		else { 
			ArrayList<Object> l = new ArrayList<Object>(); 
			return l; 
		}
	}

	@Override
	public boolean contains(Object key) {
		// The loop checks every ID column's key list and returns on the first list holding the
		// key. Both the entry and its key list are null-checked, since either may be absent.
		for (String primaryKeyName : idMap.keySet()) {
			if ((primaryList.get(primaryKeyName) != null) && (primaryList.get(primaryKeyName).getKeys() != null)) {
				if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
					return true;
				}
			}
		}
		// Reached when no ID column's key list contains the key, including when all lists are
		// null.
		return false;
	}

	/**
	 * Yields one date-range filter on the slip tax date, five single-select SQL filters and ten
	 * BY_ID filters, one per ID column. The SQL filter names match the #…# placeholders in the
	 * statement.
	 */
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// filterMap
		Map<String, Map<String, String>> val = dateFilterAttributeProperties;
	
		// Each SQL filter's option query unions a literal '*' from a one-row table with the
		// distinct column values and sorts by column 1, so the option list includes the '*' value
		// that disables the matching WHERE test. The cashier list is drawn through the same slip
		// join chain as the main statement rather than from CASHIER alone.
		return new ArrayList<DatamartFilter>() {
			{
				// createFilter filterType:BETWEEN_DATE attr:CASH_SLIP.TAX_DATE
				add(new DatamartFilter(MultipleType.NONE, FilterType.BETWEEN_DATE, val.get("CashSlip.TAX_DATE"), "CashSlip.TAX_DATE", "", false));
				// createFilter filterType:SQL attr:CASH_REGISTER.NUM
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.SQL, "CashRegister_register_1.NUM", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashRegister_register_1.NUM from CASH_REGISTER as CashRegister_register_1 order by 1", true));
				// createFilter filterType:SQL attr:CASH_DRAWER.DRAWER_NUMBER
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.SQL, "CashDrawer_drawer_3.DRAWER_NUMBER", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashDrawer_drawer_3.DRAWER_NUMBER from CASH_DRAWER as CashDrawer_drawer_3 order by 1", true));
				// createFilter filterType:SQL attr:CASHIER.NAME
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.SQL, "Cashier_cashier_4.NAME", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct Cashier_cashier_4.NAME as \"name\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawer_2 on /*createJoin many2one */ (CashRegisterDrawers_drawer_2.id=CashSlip.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_3 on /*createJoin many2one */ (CashDrawer_drawer_3.id=CashRegisterDrawers_drawer_2.DRAWER_ID /*2*/)   left join CASHIER Cashier_cashier_4 on /*createJoin many2one */ (Cashier_cashier_4.id=CashRegisterDrawers_drawer_2.CASHIER_ID /*2*/)   left join MCUSTOMER Mcustomer_customer_3 on /*createJoin many2one */ (Mcustomer_customer_3.id=CashSlip.CUSTOMER_ID /*2*/)   left join CASH_PAYMENT CashPayment_payments_4 on /*createJoin one2many*/ (CashPayment_payments_4.SLIP_ID=CashSlip.id /*1*/ )   left join CASH_PAYMENT_METHOD CshPymntMthod_mthodOfPymnt_5 on /*createJoin many2one */ (CshPymntMthod_mthodOfPymnt_5.id=CashPayment_payments_4.METHOD_OF_PAYMENT_ID /*2*/)   left join CURRENCY Currency_curency_6 on /*createJoin many2one */ (Currency_curency_6.id=CashPayment_payments_4.CURENCY_ID /*2*/)  order by 1", true));
				// createFilter filterType:SQL attr:MCUSTOMER.ACCOUNT_NUM
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.SQL, "Mcustomer_customer_3.ACCOUNT_NUM", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct Mcustomer_customer_3.ACCOUNT_NUM from MCUSTOMER as Mcustomer_customer_3 order by 1", true));
				// createFilter filterType:SQL attr:CASH_PAYMENT_METHOD.NAME
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.SQL, "CshPymntMthod_mthodOfPymnt_5.NAME", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CshPymntMthod_mthodOfPymnt_5.NAME from CASH_PAYMENT_METHOD as CshPymntMthod_mthodOfPymnt_5 order by 1", true));
				// createFilter filterType:BY_ID attr:MSTORE.id
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Mstore_store_2.id", "Mstore.id", "", false, false));
				// createFilter filterType:BY_ID attr:CASH_REGISTER.id
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashRegister_register_1.id", "CashRegister.id", "", false, false));
				// createFilter filterType:BY_ID attr:CASH_DRAWER.id
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashDrawer_drawer_3.id", "CashDrawer.id", "", false, false));
				// createFilter filterType:BY_ID attr:CASHIER.id
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Cashier_cashier_4.id", "Cashier.id", "", false, false));
				// createFilter filterType:BY_ID attr:CASH_REGISTER_DRAWERS.id
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashRegisterDrawers_drawer_2.id", "CashRegisterDrawers.id", "", false, false));
				// createFilter filterType:BY_ID attr:MCUSTOMER.id
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Mcustomer_customer_3.id", "Mcustomer.id", "", false, false));
				// createFilter filterType:BY_ID attr:CASH_PAYMENT_METHOD.id
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CshPymntMthod_mthodOfPymnt_5.id", "CashPaymentMethod.id", "", false, false));
				// createFilter filterType:BY_ID attr:CURRENCY.id
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Currency_curency_6.id", "Currency.id", "", false, false));
				// createFilter filterType:BY_ID attr:CASH_PAYMENT.id
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashPayment_payments_4.id", "CashPayment.id", "", false, false));
				// createFilter filterType:BY_ID attr:CASH_SLIP.id
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashSlip.id", "CashSlip.id", "", false, false));
			}
		};
	}

	/**
	 * Matches the name of the last BY_ID filter, which targets the slip's own id.
	 */
	@Override
	public String getPrimaryFilterId() {
		return "CashSlip.id";
	}

	/**
	 * Left empty; nothing in this class is cached.
	 */
	@Override
	public void clearCache() {
	}

	/**
	 * resultAttributes is passed to SqlCellSet; a name with no entry returns null.
	 */
	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	@Override
	public Map<String, EType> getTypesMap() {
		return this.typesMap;
	}
	
	@Override
	public String getPersistenceUnit() {
		// connect uses this name to obtain its JDBC connection.
		return "businessdata";
	}

	@Override
	public Connection connect() {
		try {
			// On SQLException the error is only logged and the field is returned as it stands, so
			// callers must test the returned connection for null, as getResults does.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	@Override
	public void disconnect() {
		try {
			// The field is left pointing at the closed connection; the next connect call replaces
			// it.
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}
	
	@Override 
	public boolean isMoreToLoad() {
		// Valid only after a getResults call, which rewrites it; it starts false.
		return moreToLoad;
	}

	@Override 
	public DerivedCellSet getResults() {
		// Fetches without a row limit and without operative DTOs, so moreToLoad always ends false
		// on this path.
		return getResults(false, null, null);
	}
	
	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// Every call opens its own connection and closes it at the end, so no connection outlives
		// a single query.
		connect();
		// Without a connection nothing runs and null is returned.
		if (this.connection != null) {
			// resolve filter
			final String query = applyFilters(statement, limited);			 
			// An empty query after filtering is skipped, leaving results null.
			if (query.length() > 0) {
				// execute the statement with a scroll-sensitive readonly predicate.
				// try with resources ensures that the resultset as well as
				// the statement will be closed
				try (Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY); ) {
					log.debug("statement:{} limited:{}", query, limited);
					// set the limit to fetch
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					// Max rows and fetch size are applied only for limited fetches; otherwise all
					// matching rows are read.
					if (limited) {
						stmt.setMaxRows(rowsToFetch.intValue());
						stmt.setFetchSize(rowsToFetch.intValue());
					}
					try (ResultSet rs = stmt.executeQuery(query);){
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							// fetch cell set with limit parameter set
							cellSet = new SqlCellSet(rs, metaData, user,
									this.resultAttributes, this.getAxisMap(), this.getIdMap(), this.getAliasMap(), this.getHiddenMap(),
									this.datamartDtoMapper, operativeDtoClass, operativeDtos, this.getPrimaryList(),
									DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// determine, whether there are more rows to load
							moreToLoad = false;
							// With a limit of 500, fetching exactly 500 rows sets the flag and 499
							// does not. A query with exactly 500 matching rows also sets it, as
							// the two cases look the same here.
							if(limited && cellSet.getFetchedRows() == rowsToFetch.intValue()) {
								moreToLoad = true;
							}
							// The DerivedCellSet combines the cell set and its metadata with the
							// DSL metadata service from the fully qualified common binder, and
							// with the user.
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService()
								, user);
						}
					} catch (SQLException e) {
						// Rethrown so the outer catch logs the failing query text; results stays
						// null.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Reached whether the query succeeded or failed with an SQLException, so the connection is
		// closed in both cases.
		disconnect();
		return results;
	}

	/**
	 * renderFilters runs before the limited fetch so the filters exist when the query is resolved;
	 * the assertion needs a reachable database and a successful query.
	 */
	@Test
	public void TestslipPayments() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
}
