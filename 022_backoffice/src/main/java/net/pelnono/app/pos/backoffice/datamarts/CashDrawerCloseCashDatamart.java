/*
 * Builds a read-only report over closed cash drawers. One SQL statement starts from the cash
 * payment method table and left-joins drawer sums, drawer currencies, currency, drawer close,
 * cashier, drawer day, drawer, store and up to nine ordered column titles. The field maps describe
 * that statement's column aliases: axis placement, entity attribute, type, format and primary-key
 * entity. getResults hands these maps and the DTO mapper to SqlCellSet. Along the way it opens a
 * connection through connect, runs the filtered statement, wraps the rows in a DerivedCellSet and
 * closes the connection, logging SQL errors instead of throwing them. The maps are tied to the
 * statement only by alias strings, so renaming an alias means editing every map that lists it.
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
 * Datamart exposed under the name CashDrawerCloseCash; besides serving results it carries its own
 * JUnit test method at the end of the class.
 */
@SuppressWarnings("all")
public class CashDrawerCloseCashDatamart extends AEntityDatamart {

	/**
	 * The logger name is the class name prefixed with "datamarts.", so its level can be set under
	 * that prefix apart from the class's package.
	 */
	private static Logger log = LoggerFactory
			.getLogger("datamarts." + CashDrawerCloseCashDatamart.class.getName());

	/**
	 * Properties for date filters, keyed by the filter's table-qualified column.
	 * initializeFilterMap reads the entry for CashDrawerDay_drawer_6.BUSINESS_DAY, and gets null
	 * when nothing has been stored under that key.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();


	/**
	 * Every join is a left join rooted at CashPaymentMethod. Because the WHERE clause compares
	 * Mstore_store_8.STORE_NUMBER, any row whose join chain reaches no store is dropped, since a
	 * null never equals the filter value. The nine DRAWER_CURRENCY_COLUMN joins pick the rows with
	 * ORDERING 1 through 9 of the same column set, giving title1 to title9. The drawer-number
	 * condition also passes when its filter value is '*', which matches the '*' option offered by
	 * that filter's option query. The business-day placeholder stands alone as a whole condition.
	 * Only payment methods with NUM '6' are kept, and rows sort by business day, drawer number,
	 * closing time and currency name.
	 */
	private String statement = "select Currency_currency_3.NAME as \"curency\",Cashier_cashier_5.NAME as \"name\",Mstore_store_8.STORE_NUMBER as \"store_number\",Mstore_store_8.STORE_NAME as \"store_name\",Mstore_store_8.STORE_LOGO as \"store_logo\",CashDrawer_drawer_7.DRAWER_NUMBER as \"drawerNumber\",CashDrawerDay_drawer_6.BUSINESS_DAY as \"businessDay\",DrawerCurrencyColumn_columns_8.TITLE as \"title1\",DrawerCurrencyColumn_columns_9.TITLE as \"title2\",DrwerCurrencyColumn_columns_10.TITLE as \"title3\",DrwerCurrencyColumn_columns_11.TITLE as \"title4\",DrwerCurrencyColumn_columns_12.TITLE as \"title5\",DrwerCurrencyColumn_columns_13.TITLE as \"title6\",DrwerCurrencyColumn_columns_14.TITLE as \"title7\",DrwerCurrencyColumn_columns_15.TITLE as \"title8\",DrwerCurrencyColumn_columns_16.TITLE as \"title9\",CashDrawerClose_drawer_4.CLOSINGTIME as \"closingtime\",CashDrawerClose_drawer_4.FINISHED as \"finished\",CashDrawerCurrency_drawer_2.COLUMN1 as \"column1\",CashDrawerCurrency_drawer_2.COLUMN2 as \"column2\",CashDrawerCurrency_drawer_2.COLUMN3 as \"column3\",CashDrawerCurrency_drawer_2.COLUMN4 as \"column4\",CashDrawerCurrency_drawer_2.COLUMN5 as \"column5\",CashDrawerCurrency_drawer_2.COLUMN6 as \"column6\",CashDrawerCurrency_drawer_2.COLUMN7 as \"column7\",CashDrawerCurrency_drawer_2.COLUMN8 as \"column8\",CashDrawerCurrency_drawer_2.COLUMN9 as \"column9\",CashDrawerSum_sums_1.AMOUNT as \"amount\",CashPaymentMethod.NAME as \"method\",Currency_currency_3.ID as \"__Currency_currency_3__ID__\",Cashier_cashier_5.ID as \"__Cashier_cashier_5__ID__\",Mstore_store_8.ID as \"__Mstore_store_8__ID__\",CashDrawer_drawer_7.ID as \"__CashDrawer_drawer_7__ID__\",CashDrawerDay_drawer_6.ID as \"__CashDrawerDay_drawer_6__ID__\",DrawerCurrencyColumn_columns_8.ID as \"__DrwrCrrncyClmn_clmns_8__ID__\",DrawerCurrencyColumn_columns_9.ID as \"__DrwrCrrncyClmn_clmns_9__ID__\",DrwerCurrencyColumn_columns_10.ID as \"__DrwrCrrcyClm_clms_10__ID__\",DrwerCurrencyColumn_columns_11.ID as \"__DrwrCrrcyClm_clms_11__ID__\",DrwerCurrencyColumn_columns_12.ID as \"__DrwrCrrcyClm_clms_12__ID__\",DrwerCurrencyColumn_columns_13.ID as \"__DrwrCrrcyClm_clms_13__ID__\",DrwerCurrencyColumn_columns_14.ID as \"__DrwrCrrcyClm_clms_14__ID__\",DrwerCurrencyColumn_columns_15.ID as \"__DrwrCrrcyClm_clms_15__ID__\",DrwerCurrencyColumn_columns_16.ID as \"__DrwrCrrcyClm_clms_16__ID__\",DrwerCurrencyColumns_columns_7.ID as \"__DrwrCrrcyClms_clms_7__ID__\",CashDrawerClose_drawer_4.ID as \"__CshDrwerClose_drwer_4__ID__\",CashDrawerCurrency_drawer_2.ID as \"__CshDrwrCurrncy_drwr_2__ID__\",CashDrawerSum_sums_1.ID as \"__CashDrawerSum_sums_1__ID__\",CashPaymentMethod.ID as \"__CashPaymentMethod__ID__\" from CASH_PAYMENT_METHOD CashPaymentMethod  left join CASH_DRAWER_SUM CashDrawerSum_sums_1 on /*createJoin one2many*/ (CashDrawerSum_sums_1.METHOD_ID=CashPaymentMethod.id /*1*/ )   left join CASH_DRAWER_CURRENCY CashDrawerCurrency_drawer_2 on /*createJoin many2one */ (CashDrawerCurrency_drawer_2.id=CashDrawerSum_sums_1.DRAWER_ID /*2*/)   left join CURRENCY Currency_currency_3 on /*createJoin many2one */ (Currency_currency_3.id=CashDrawerCurrency_drawer_2.CURRENCY_ID /*2*/)   left join CASH_DRAWER_CLOSE CashDrawerClose_drawer_4 on /*createJoin many2one */ (CashDrawerClose_drawer_4.id=CashDrawerCurrency_drawer_2.DRAWER_ID /*2*/)   left join CASHIER Cashier_cashier_5 on /*createJoin many2one */ (Cashier_cashier_5.id=CashDrawerClose_drawer_4.CASHIER_ID /*2*/)   left join CASH_DRAWER_DAY CashDrawerDay_drawer_6 on /*createJoin many2one */ (CashDrawerDay_drawer_6.id=CashDrawerClose_drawer_4.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_7 on /*createJoin many2one */ (CashDrawer_drawer_7.id=CashDrawerDay_drawer_6.DRAWER_ID /*2*/)   left join MSTORE Mstore_store_8 on /*createJoin many2one */ (Mstore_store_8.id=CashDrawer_drawer_7.STORE_ID /*2*/)   left join DRAWER_CURRENCY_COLUMNS DrwerCurrencyColumns_columns_7 on /*createJoin many2one */ (DrwerCurrencyColumns_columns_7.id=CashDrawerClose_drawer_4.COLUMNS_ID /*2*/)   left join DRAWER_CURRENCY_COLUMN DrawerCurrencyColumn_columns_8 on /*createJoin one2many*/ (DrawerCurrencyColumn_columns_8.SETHEAD_ID=DrwerCurrencyColumns_columns_7.id /*1*/  and (DrawerCurrencyColumn_columns_8.ORDERING = 1))   left join DRAWER_CURRENCY_COLUMN DrawerCurrencyColumn_columns_9 on /*createJoin one2many*/ (DrawerCurrencyColumn_columns_9.SETHEAD_ID=DrwerCurrencyColumns_columns_7.id /*1*/  and (DrawerCurrencyColumn_columns_9.ORDERING = 2))   left join DRAWER_CURRENCY_COLUMN DrwerCurrencyColumn_columns_10 on /*createJoin one2many*/ (DrwerCurrencyColumn_columns_10.SETHEAD_ID=DrwerCurrencyColumns_columns_7.id /*1*/  and (DrwerCurrencyColumn_columns_10.ORDERING = 3))   left join DRAWER_CURRENCY_COLUMN DrwerCurrencyColumn_columns_11 on /*createJoin one2many*/ (DrwerCurrencyColumn_columns_11.SETHEAD_ID=DrwerCurrencyColumns_columns_7.id /*1*/  and (DrwerCurrencyColumn_columns_11.ORDERING = 4))   left join DRAWER_CURRENCY_COLUMN DrwerCurrencyColumn_columns_12 on /*createJoin one2many*/ (DrwerCurrencyColumn_columns_12.SETHEAD_ID=DrwerCurrencyColumns_columns_7.id /*1*/  and (DrwerCurrencyColumn_columns_12.ORDERING = 5))   left join DRAWER_CURRENCY_COLUMN DrwerCurrencyColumn_columns_13 on /*createJoin one2many*/ (DrwerCurrencyColumn_columns_13.SETHEAD_ID=DrwerCurrencyColumns_columns_7.id /*1*/  and (DrwerCurrencyColumn_columns_13.ORDERING = 6))   left join DRAWER_CURRENCY_COLUMN DrwerCurrencyColumn_columns_14 on /*createJoin one2many*/ (DrwerCurrencyColumn_columns_14.SETHEAD_ID=DrwerCurrencyColumns_columns_7.id /*1*/  and (DrwerCurrencyColumn_columns_14.ORDERING = 7))   left join DRAWER_CURRENCY_COLUMN DrwerCurrencyColumn_columns_15 on /*createJoin one2many*/ (DrwerCurrencyColumn_columns_15.SETHEAD_ID=DrwerCurrencyColumns_columns_7.id /*1*/  and (DrwerCurrencyColumn_columns_15.ORDERING = 8))   left join DRAWER_CURRENCY_COLUMN DrwerCurrencyColumn_columns_16 on /*createJoin one2many*/ (DrwerCurrencyColumn_columns_16.SETHEAD_ID=DrwerCurrencyColumns_columns_7.id /*1*/  and (DrwerCurrencyColumn_columns_16.ORDERING = 9))  where (Mstore_store_8.STORE_NUMBER = #Mstore_store_8.STORE_NUMBER#) and ((#CashDrawer_drawer_7.DRAWER_NUMBER#='*' or CashDrawer_drawer_7.DRAWER_NUMBER = #CashDrawer_drawer_7.DRAWER_NUMBER#)) and (#CashDrawerDay_drawer_6.BUSINESS_DAY#) and (CashPaymentMethod.NUM = '6') order by CashDrawerDay_drawer_6.BUSINESS_DAY ASC,CashDrawer_drawer_7.DRAWER_NUMBER ASC,CashDrawerClose_drawer_4.CLOSINGTIME ASC,Currency_currency_3.NAME ASC";

	// mapper from the id aliases selected by the sql statement to dtos
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		
		 .add("net.pelnono.app.pos.common.dtos.CurrencyDto", "id",
				IDataMart.EType.NONE, "__Currency_currency_3__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.CashierDto", "id",
				IDataMart.EType.NONE, "__Cashier_cashier_5__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.MstoreDto", "id",
				IDataMart.EType.NONE, "__Mstore_store_8__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id",
				IDataMart.EType.NONE, "__CashDrawer_drawer_7__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "id",
				IDataMart.EType.NONE, "__CashDrawerDay_drawer_6__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto", "id",
				IDataMart.EType.NONE, "__DrwrCrrncyClmn_clmns_8__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto", "id",
				IDataMart.EType.NONE, "__DrwrCrrncyClmn_clmns_9__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto", "id",
				IDataMart.EType.NONE, "__DrwrCrrcyClm_clms_10__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto", "id",
				IDataMart.EType.NONE, "__DrwrCrrcyClm_clms_11__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto", "id",
				IDataMart.EType.NONE, "__DrwrCrrcyClm_clms_12__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto", "id",
				IDataMart.EType.NONE, "__DrwrCrrcyClm_clms_13__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto", "id",
				IDataMart.EType.NONE, "__DrwrCrrcyClm_clms_14__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto", "id",
				IDataMart.EType.NONE, "__DrwrCrrcyClm_clms_15__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto", "id",
				IDataMart.EType.NONE, "__DrwrCrrcyClm_clms_16__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnsDto", "id",
				IDataMart.EType.NONE, "__DrwrCrrcyClms_clms_7__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "id",
				IDataMart.EType.NONE, "__CshDrwerClose_drwer_4__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "id",
				IDataMart.EType.NONE, "__CshDrwrCurrncy_drwr_2__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "id",
				IDataMart.EType.NONE, "__CashDrawerSum_sums_1__ID__")
		 
		 .add("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "id",
				IDataMart.EType.NONE, "__CashPaymentMethod__ID__");

	/**
	 * Shared by connect, getResults and disconnect. connect replaces it and disconnect closes it
	 * but leaves the reference in place, so two overlapping getResults calls on one instance would
	 * share and close the same connection.
	 */
	private Connection connection = null;

	// all column aliases selected by the datamart sql query, per axis
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Axis 0 holds all 48 selected aliases: 29 display columns followed by 19 primary-key
			// aliases. Their order here differs from the SELECT order, and every alias must also
			// appear in the statement under exactly the same spelling.
			put(0, new ArrayList<String>() {
				{
					add("method");
					add("amount");
					add("column1");
					add("column2");
					add("column3");
					add("column4");
					add("column5");
					add("column6");
					add("column7");
					add("column8");
					add("column9");
					// "curency" is spelled as in the statement's alias; both must change together.
					add("curency");
					add("closingtime");
					add("finished");
					add("name");
					add("businessDay");
					add("drawerNumber");
					add("store_number");
					add("store_name");
					add("store_logo");
					add("title1");
					add("title2");
					add("title3");
					add("title4");
					add("title5");
					add("title6");
					add("title7");
					add("title8");
					add("title9");
					// The 19 key aliases from here on are the same strings used in idMap,
					// primaryList and datamartDtoMapper.
					add("__Currency_currency_3__ID__");
    				add("__Cashier_cashier_5__ID__");
    				add("__Mstore_store_8__ID__");
    				add("__CashDrawer_drawer_7__ID__");
    				add("__CashDrawerDay_drawer_6__ID__");
    				add("__DrwrCrrncyClmn_clmns_8__ID__");
    				add("__DrwrCrrncyClmn_clmns_9__ID__");
    				add("__DrwrCrrcyClm_clms_10__ID__");
    				add("__DrwrCrrcyClm_clms_11__ID__");
    				add("__DrwrCrrcyClm_clms_12__ID__");
    				add("__DrwrCrrcyClm_clms_13__ID__");
    				add("__DrwrCrrcyClm_clms_14__ID__");
    				add("__DrwrCrrcyClm_clms_15__ID__");
    				add("__DrwrCrrcyClm_clms_16__ID__");
    				add("__DrwrCrrcyClms_clms_7__ID__");
    				add("__CshDrwerClose_drwer_4__ID__");
    				add("__CshDrwrCurrncy_drwr_2__ID__");
    				add("__CashDrawerSum_sums_1__ID__");
    				add("__CashPaymentMethod__ID__");
				}
			});

		}

	};

	// column aliases mapped to their entity attributes
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			// Maps each of the 29 display aliases to the entity attribute it comes from; key
			// aliases have no entry here.
			put("method", "net.pelnono.app.pos.common.entities.CashPaymentMethod.name");
			put("amount", "net.pelnono.app.pos.common.entities.CashDrawerSum.amount");
			put("column1", "net.pelnono.app.pos.common.entities.CashDrawerCurrency.column1");
			put("column2", "net.pelnono.app.pos.common.entities.CashDrawerCurrency.column2");
			put("column3", "net.pelnono.app.pos.common.entities.CashDrawerCurrency.column3");
			put("column4", "net.pelnono.app.pos.common.entities.CashDrawerCurrency.column4");
			put("column5", "net.pelnono.app.pos.common.entities.CashDrawerCurrency.column5");
			put("column6", "net.pelnono.app.pos.common.entities.CashDrawerCurrency.column6");
			put("column7", "net.pelnono.app.pos.common.entities.CashDrawerCurrency.column7");
			put("column8", "net.pelnono.app.pos.common.entities.CashDrawerCurrency.column8");
			put("column9", "net.pelnono.app.pos.common.entities.CashDrawerCurrency.column9");
			put("curency", "net.pelnono.app.pos.common.entities.Currency.name");
			put("closingtime", "net.pelnono.app.pos.common.entities.CashDrawerClose.closingtime");
			put("finished", "net.pelnono.app.pos.common.entities.CashDrawerClose.finished");
			put("name", "net.pelnono.app.pos.common.entities.Cashier.name");
			put("businessDay", "net.pelnono.app.pos.common.entities.CashDrawerDay.businessDay");
			put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
			put("store_number", "net.pelnono.app.pos.common.entities.Mstore.store_number");
			put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_logo", "net.pelnono.app.pos.common.entities.Mstore.store_logo");
			// title1 to title9 all point at the same attribute because each comes from a separate
			// join of the one DrawerCurrencyColumn table, distinguished only by ORDERING.
			put("title1", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn.title");
			put("title2", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn.title");
			put("title3", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn.title");
			put("title4", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn.title");
			put("title5", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn.title");
			put("title6", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn.title");
			put("title7", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn.title");
			put("title8", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn.title");
			put("title9", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn.title");
	
		}

	};

	// visibility of hidden columns
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {

	};

	// primary key aliases selected by the sql statement
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// All 19 key aliases are typed NONE. contains walks this map's keys to decide which
			// primaryList entries to search.
			put("__Currency_currency_3__ID__", IDataMart.EType.NONE);
			put("__Cashier_cashier_5__ID__", IDataMart.EType.NONE);
			put("__Mstore_store_8__ID__", IDataMart.EType.NONE);
			put("__CashDrawer_drawer_7__ID__", IDataMart.EType.NONE);
			put("__CashDrawerDay_drawer_6__ID__", IDataMart.EType.NONE);
			put("__DrwrCrrncyClmn_clmns_8__ID__", IDataMart.EType.NONE);
			put("__DrwrCrrncyClmn_clmns_9__ID__", IDataMart.EType.NONE);
			put("__DrwrCrrcyClm_clms_10__ID__", IDataMart.EType.NONE);
			put("__DrwrCrrcyClm_clms_11__ID__", IDataMart.EType.NONE);
			put("__DrwrCrrcyClm_clms_12__ID__", IDataMart.EType.NONE);
			put("__DrwrCrrcyClm_clms_13__ID__", IDataMart.EType.NONE);
			put("__DrwrCrrcyClm_clms_14__ID__", IDataMart.EType.NONE);
			put("__DrwrCrrcyClm_clms_15__ID__", IDataMart.EType.NONE);
			put("__DrwrCrrcyClm_clms_16__ID__", IDataMart.EType.NONE);
			put("__DrwrCrrcyClms_clms_7__ID__", IDataMart.EType.NONE);
			put("__CshDrwerClose_drwer_4__ID__", IDataMart.EType.NONE);
			put("__CshDrwrCurrncy_drwr_2__ID__", IDataMart.EType.NONE);
			put("__CashDrawerSum_sums_1__ID__", IDataMart.EType.NONE);
			put("__CashPaymentMethod__ID__", IDataMart.EType.NONE);
				
			
			
		}
	};
	
	// primary key aliases mapped to their entities
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			
			// Each entry pairs a key alias with the entity whose id it selects; getPrimaryListKeys
			// and contains read the keys gathered in these DatamartPrimary objects.
			put("__Currency_currency_3__ID__",new DatamartPrimary("__Currency_currency_3__ID__", "id", "net.pelnono.app.pos.common.entities.Currency",false));
			
			put("__Cashier_cashier_5__ID__",new DatamartPrimary("__Cashier_cashier_5__ID__", "id", "net.pelnono.app.pos.common.entities.Cashier",false));
			
			put("__Mstore_store_8__ID__",new DatamartPrimary("__Mstore_store_8__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore",false));
			
			put("__CashDrawer_drawer_7__ID__",new DatamartPrimary("__CashDrawer_drawer_7__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawer",false));
			
			put("__CashDrawerDay_drawer_6__ID__",new DatamartPrimary("__CashDrawerDay_drawer_6__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerDay",false));
			
			put("__DrwrCrrncyClmn_clmns_8__ID__",new DatamartPrimary("__DrwrCrrncyClmn_clmns_8__ID__", "id", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn",false));
			
			put("__DrwrCrrncyClmn_clmns_9__ID__",new DatamartPrimary("__DrwrCrrncyClmn_clmns_9__ID__", "id", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn",false));
			
			put("__DrwrCrrcyClm_clms_10__ID__",new DatamartPrimary("__DrwrCrrcyClm_clms_10__ID__", "id", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn",false));
			
			put("__DrwrCrrcyClm_clms_11__ID__",new DatamartPrimary("__DrwrCrrcyClm_clms_11__ID__", "id", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn",false));
			
			put("__DrwrCrrcyClm_clms_12__ID__",new DatamartPrimary("__DrwrCrrcyClm_clms_12__ID__", "id", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn",false));
			
			put("__DrwrCrrcyClm_clms_13__ID__",new DatamartPrimary("__DrwrCrrcyClm_clms_13__ID__", "id", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn",false));
			
			put("__DrwrCrrcyClm_clms_14__ID__",new DatamartPrimary("__DrwrCrrcyClm_clms_14__ID__", "id", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn",false));
			
			put("__DrwrCrrcyClm_clms_15__ID__",new DatamartPrimary("__DrwrCrrcyClm_clms_15__ID__", "id", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn",false));
			
			put("__DrwrCrrcyClm_clms_16__ID__",new DatamartPrimary("__DrwrCrrcyClm_clms_16__ID__", "id", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn",false));
			
			put("__DrwrCrrcyClms_clms_7__ID__",new DatamartPrimary("__DrwrCrrcyClms_clms_7__ID__", "id", "net.pelnono.app.pos.common.entities.DrawerCurrencyColumns",false));
			
			put("__CshDrwerClose_drwer_4__ID__",new DatamartPrimary("__CshDrwerClose_drwer_4__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerClose",false));
			
			put("__CshDrwrCurrncy_drwr_2__ID__",new DatamartPrimary("__CshDrwrCurrncy_drwr_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerCurrency",false));
			
			put("__CashDrawerSum_sums_1__ID__",new DatamartPrimary("__CashDrawerSum_sums_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerSum",false));
			
			put("__CashPaymentMethod__ID__",new DatamartPrimary("__CashPaymentMethod__ID__", "id", "net.pelnono.app.pos.common.entities.CashPaymentMethod",false));
			
			
		}
	};
	// all columns and their types as they come from the sql statement
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			
			// Keys join the SQL table alias with the column alias, not with the database column
			// name. For example, Currency_currency_3.curency stands for Currency_currency_3.NAME
			// selected as "curency".
			put("Currency_currency_3.curency",IDataMart.EType.STRING);
			put("Cashier_cashier_5.name",IDataMart.EType.STRING);
			// The store number is typed INTEGER here, while the store filter's option query
			// selects the raw STORE_NUMBER values.
			put("Mstore_store_8.store_number",IDataMart.EType.INTEGER);
			put("Mstore_store_8.store_name",IDataMart.EType.STRING);
			// The store logo is the only column typed BLOPMAPPING.
			put("Mstore_store_8.store_logo",IDataMart.EType.BLOPMAPPING);
			put("CashDrawer_drawer_7.drawerNumber",IDataMart.EType.STRING);
			// The business day is a DATE, matching the BETWEEN_DATE filter declared for
			// CashDrawerDay_drawer_6.BUSINESS_DAY.
			put("CashDrawerDay_drawer_6.businessDay",IDataMart.EType.DATE);
			put("DrawerCurrencyColumn_columns_8.title1",IDataMart.EType.STRING);
			put("DrawerCurrencyColumn_columns_9.title2",IDataMart.EType.STRING);
			put("DrwerCurrencyColumn_columns_10.title3",IDataMart.EType.STRING);
			put("DrwerCurrencyColumn_columns_11.title4",IDataMart.EType.STRING);
			put("DrwerCurrencyColumn_columns_12.title5",IDataMart.EType.STRING);
			put("DrwerCurrencyColumn_columns_13.title6",IDataMart.EType.STRING);
			put("DrwerCurrencyColumn_columns_14.title7",IDataMart.EType.STRING);
			put("DrwerCurrencyColumn_columns_15.title8",IDataMart.EType.STRING);
			put("DrwerCurrencyColumn_columns_16.title9",IDataMart.EType.STRING);
			// The closing time keeps its time part as a TIMESTAMP, unlike the business day, and is
			// the third sort key of the statement.
			put("CashDrawerClose_drawer_4.closingtime",IDataMart.EType.TIMESTAMP);
			put("CashDrawerClose_drawer_4.finished",IDataMart.EType.BOOLEAN);
			// column1 to column9 and amount are all DOUBLE, so they carry the counted values,
			// while the nine title aliases name them.
			put("CashDrawerCurrency_drawer_2.column1",IDataMart.EType.DOUBLE);
			put("CashDrawerCurrency_drawer_2.column2",IDataMart.EType.DOUBLE);
			put("CashDrawerCurrency_drawer_2.column3",IDataMart.EType.DOUBLE);
			put("CashDrawerCurrency_drawer_2.column4",IDataMart.EType.DOUBLE);
			put("CashDrawerCurrency_drawer_2.column5",IDataMart.EType.DOUBLE);
			put("CashDrawerCurrency_drawer_2.column6",IDataMart.EType.DOUBLE);
			put("CashDrawerCurrency_drawer_2.column7",IDataMart.EType.DOUBLE);
			put("CashDrawerCurrency_drawer_2.column8",IDataMart.EType.DOUBLE);
			put("CashDrawerCurrency_drawer_2.column9",IDataMart.EType.DOUBLE);
			put("CashDrawerSum_sums_1.amount",IDataMart.EType.DOUBLE);
			put("CashPaymentMethod.method",IDataMart.EType.STRING);
				
			
			
		}
	};
	
	// formatting properties per column alias
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			// Formatting properties are keyed by display alias only, without the table alias used
			// in typesMap.
			put("store_logo","0");
			// In decimal-format pattern syntax this groups thousands and keeps two decimals:
			// 1234.5 shows as 1,234.50, and 0 as 0.00.
			put("amount","###,##0.00");
		}
	};

	// additional attributes to be filled in the result set
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	// set when a limited query fetched as many rows as the limit,
	// so there may be more to load
	private boolean moreToLoad = false;

	/**
	 * @return the idMap
	 */
	public Map<String, IDataMart.EType> getIdMap() {
		// This returns the field itself, so a caller's changes to the map affect every later
		// getResults call on this instance; the same holds for the other map getters below.
		return idMap;
	}

	/**
	 * @return the primaryList
	 */
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	/**
	 * @return the axisMap
	 */
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	/**
	 * @return the aliasMap
	 */
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	/**
	 * @return the hiddenMap
	 */
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	/**
	 * @return the typesProp
	 */
	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	public IUser getUser() {
		// user is inherited, not declared here; getResults passes whatever user is set at call
		// time to both SqlCellSet and DerivedCellSet, so setUser must come first when a user
		// matters.
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;

	}

	/**
	 * A fixed name, independent of the class name.
	 */
	public String getName() {
		return "CashDrawerCloseCash";
	}

	/**
	 * returns the list of primary keys for the given column id
	 * 
	 * @param columnId
	 * @return list of primary keys, empty if the column id is unknown
	 */
	public List<Object> getPrimaryListKeys(String columnId) {

		// An alias with no primaryList entry yields a new empty list rather than null; for example
		// "__CashPaymentMethod__ID__" returns that entry's keys, while an alias missing from this
		// datamart returns an empty list.
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			return new ArrayList<Object>();
		}

	}

	public boolean contains(Object key) {
		// Searches the key lists in idMap's insertion order and returns on the first hit. A key
		// found only under the cashier alias is reached after the currency list has been checked.
		for (String primaryKeyName : idMap.keySet()) {
			// Entries without a DatamartPrimary or without a key list are skipped instead of
			// failing.
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null) {
				// Matching uses the list's contains, so the key must be equal by equals to a
				// stored key, including its boxed type.
				if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
					return true;
				}
			}
		}
		// False when no list holds the key, including when every list is empty.
		return false;

	}
	/**
	 * a list of filters for this datamart
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// A new list is built on each call, in the order below: first the three filters whose
		// columns appear as placeholders in the statement's WHERE clause, then one BY_ID filter
		// for each of the 19 joined tables.
		return new ArrayList<DatamartFilter>() {
			{
	
		
		 // Date-range filter on the business day; its properties come from
		 // dateFilterAttributeProperties and are null when that map has no entry for this column.
		 add(new DatamartFilter(DatamartFilter.MultipleType.NONE, DatamartFilter.FilterType.BETWEEN_DATE, dateFilterAttributeProperties.get("CashDrawerDay_drawer_6.BUSINESS_DAY"),"CashDrawerDay_drawer_6.BUSINESS_DAY","",false));
		 			
		 // The option query unions a literal '*' with the distinct drawer numbers. Choosing '*'
		 // makes the WHERE clause's "='*' or" branch true, so all drawers of the store pass.
		 add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "CashDrawer_drawer_7.DRAWER_NUMBER", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashDrawer_drawer_7.DRAWER_NUMBER from CASH_DRAWER as CashDrawer_drawer_7 order by 1" ,true));
		 			
		 // Store filter without a '*' option; the WHERE clause compares the store number directly,
		 // so a single store must be chosen.
		 add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "Mstore_store_8.STORE_NUMBER", "select distinct Mstore_store_8.STORE_NUMBER from MSTORE as Mstore_store_8 order by 1" ,false));
		 			
	// The BY_ID filters pair each table alias's id column with its entity id, one per key alias in
	// idMap.
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Currency_currency_3.id", "Currency.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Cashier_cashier_5.id", "Cashier.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_8.id", "Mstore.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawer_drawer_7.id", "CashDrawer.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerDay_drawer_6.id", "CashDrawerDay.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "DrawerCurrencyColumn_columns_8.id", "DrawerCurrencyColumn.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "DrawerCurrencyColumn_columns_9.id", "DrawerCurrencyColumn.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "DrwerCurrencyColumn_columns_10.id", "DrawerCurrencyColumn.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "DrwerCurrencyColumn_columns_11.id", "DrawerCurrencyColumn.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "DrwerCurrencyColumn_columns_12.id", "DrawerCurrencyColumn.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "DrwerCurrencyColumn_columns_13.id", "DrawerCurrencyColumn.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "DrwerCurrencyColumn_columns_14.id", "DrawerCurrencyColumn.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "DrwerCurrencyColumn_columns_15.id", "DrawerCurrencyColumn.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "DrwerCurrencyColumn_columns_16.id", "DrawerCurrencyColumn.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "DrwerCurrencyColumns_columns_7.id", "DrawerCurrencyColumns.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerClose_drawer_4.id", "CashDrawerClose.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerCurrency_drawer_2.id", "CashDrawerCurrency.id", "",false,false));
	
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerSum_sums_1.id", "CashDrawerSum.id", "",false,false));
	
	// The last BY_ID filter is on the root table, the same column that getPrimaryFilterId returns.
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPaymentMethod.id", "CashPaymentMethod.id", "",false,false));
	
			}

		};

	}

	/**
	 * return the alias name for the primary filter (unique identifier for table
	 * entity on top level
	 * 
	 * @return
	 */
	public String getPrimaryFilterId() {
		// CashPaymentMethod is the table the FROM clause starts from, so its id identifies the
		// top-level row.
		return "CashPaymentMethod.id";
	}

	public void clearCache() {

	}

	/**
	 * @return the resultAttribute
	 */
	public String getResultAttribute(String attributeName) {
		// Reads the map that getResults passes to SqlCellSet; a name with no entry yields null.
		return resultAttributes.get(attributeName);
	}

	/**
	 * @return the typesMap
	 */
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	/**
	 * @return the name of the persistence unit to be used
	 */
	public String getPersistenceUnit() {
		// The persistence unit connect asks the persistence service for.
		return "businessdata";
	}

	/**
	 * @return the connection
	 */
	@Override
	public Connection connect() {

		try {
			// Reassigns the shared field on success; getResults checks that field for null right
			// after calling this method.
			connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			// On failure the error is logged and the field keeps whatever it held before, which is
			// what this method then returns.
			log.error("", e);
		}
		return connection;
	}

	public void disconnect() {
		try {
			// The null check lets disconnect run when connect never obtained a connection; close
			// errors are logged, not thrown.
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	public DerivedCellSet getResults() {
		// Unlimited run with no operative DTO class and no DTO list.
		return getResults(false, null, null);
	}

	/**
	 * limited caps the rows at a configured count and sets moreToLoad. The result is null when
	 * there is no connection, the filtered query is empty, the result set is closed, or an
	 * SQLException occurs.
	 */
	public DerivedCellSet getResults(boolean limited, final Class operativeDtoClass, final List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// Opens a fresh connection per call; the matching disconnect follows the query block.
		connect();
		if (connection != null) {
			// The statement is never executed as written; the filtered text comes from
			// applyFilters, which also receives the limited flag.
			String query = applyFilters(statement, limited);

			// An empty query skips execution entirely, leaving results null while disconnect still
			// runs.
			if (query.length() > 0) {
				// The statement is scroll-insensitive and read-only, and try-with-resources closes
				// it even when the query fails.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row limit is looked up by this class's canonical name with 500 passed
					// along; it is only applied when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(
							this.getClass().getCanonicalName(), 500);

					// With limited, both the maximum row count and the fetch size equal the limit,
					// so with a limit of 500 at most 500 rows are read; unlimited runs keep the
					// driver defaults.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					// The result set is closed by try-with-resources after the cell sets are built
					// from it.
					try (ResultSet rs = stmt.executeQuery(query)) {
						// A closed result set produces no cell set, and results stays null.
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							// All the alias maps, the user, resultAttributes and the DTO mapper
							// are passed here, so the row-to-column mapping is driven by the
							// fields above.
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),
									getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos,
									getPrimaryList(),
									DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// moreToLoad is reset only once a result set has been read; if an
							// exception occurs earlier, it keeps the value from the previous call.
							moreToLoad = false;
							if (limited) {
								// Reaching exactly the limit means the cap may have cut rows off.
								// With a limit of 500, fetching 500 rows sets moreToLoad, while
								// 499 rows leaves it false. Unlimited runs never set it.
								if (cellSet.getFetchedRows() ==  rowsToFetch) {
									moreToLoad = true;
								}
							}
							// The derived cell set wraps the SQL cell set with the same metadata
							// and user, and is built while the connection is still open.
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),
									user);

						}
					} catch (SQLException e) {
						// Rethrown so that the outer handler logs the failing query text along
						// with the exception.
						throw e;
					}

				} catch (SQLException e) {
					// SQL errors end here: they are logged with the query and not propagated, so
					// callers only see a null result.
					log.error("Statement: {}  exception ", query, e);
				}

			}
		}
		// Runs after a successful query and after a logged SQLException alike, as well as when no
		// query was executed.
		disconnect();

		return results;

	}

	/**
	 * Runs as a JUnit test on this class: the filters are rendered first, then a limited run must
	 * return a non-null result.
	 */
	@Test
	public void TestCashDrawerCloseCash() {

		// The filters are rendered before querying, ahead of applyFilters building the query text.
		renderFilters();
		// Fails whenever getResults returns null: no connection, an empty filtered query, a closed
		// result set or a logged SQLException.
		Assert.assertNotNull(getResults(true, null, null));

	}

}
