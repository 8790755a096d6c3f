/*
 * Runs one report query over customer deposits, joined through customers, customer types, the cash
 * slips drawn against each deposit, their registers and stores, the slips' payments, payment
 * methods and currencies, and supplies the column metadata the datamart framework needs to display
 * the rows. The fixed query carries #...# placeholders for account number and business year, and
 * the two SQL filters built in initializeFilterMap use exactly those placeholder names as their
 * IDs. getResults connects, passes the query through the inherited applyFilters, executes it,
 * wraps the ResultSet in an SqlCellSet and then a DerivedCellSet, and disconnects. The metadata
 * maps are all keyed by the select-list aliases, so renaming a column in the query means renaming
 * it in each map.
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
 * This datamart is based on entity CustomerDeposit. 
 * The acronyms used:  
 * MSTORE Mstore_store_4
 * MCUSTOMER Mcustomer_customer_1
 * CUSTOMER_DEPOSIT CustomerDeposit
 * CUSTOMER_TYPE CustomerType_type_2 
 * CUSTOMER_DEPOSIT CustomerDeposit 
 * CASH_SLIP CashSlip_withdrawals_2
 * CASH_REGISTER CashRegister_register_3
 * MSTORE Mstore_store_4
 * CASH_PAYMENT CashPayment_payments_4
 * CASH_PAYMENT_METHOD CshPymntMthod_mthodOfPymnt_5
 * CURRENCY Currency_curency_6
 * */ 
@SuppressWarnings("all")
public class CustomerAccountDatamart extends AEntityDatamart {

	/**
	 * The logger name is "datamarts." followed by the fully qualified class name, so logging can
	 * be configured for this class under that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + CustomerAccountDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap();


	/**
	 * Every join is a left join from CUSTOMER_DEPOSIT, so a deposit with no slips still yields one
	 * row, with nulls in the slip, register, store and payment columns. The two one-to-many joins
	 * (deposit to slips, slip to payments) multiply rows: a deposit with 2 slips of 3 payments
	 * each gives 6 rows, each repeating the deposit columns. When the account placeholder is '*',
	 * the first disjunct is true for every row, so only the business year restricts. The ID
	 * aliases at the end, such as "__CshRegister_register_3__ID__", are not spelled like their
	 * table aliases and must match the idMap, primaryList, axisMap and datamartDtoMapper keys
	 * character for character.
	 */
	private String statement = "select CustomerType_type_2.STAFF as \"staff\",Mcustomer_customer_1.FULLNAME as \"fullname\",Mcustomer_customer_1.ACCOUNT_NUM as \"account_num\",Mstore_store_4.STORE_NUMBER as \"store_number\",Mstore_store_4.STORE_NAME as \"store_name\",Mstore_store_4.STORE_LOGO as \"store_logo\",Mstore_store_4.MAX_DEPOSIT_FOR_STAFF as \"maxDepositForStaff\",CashRegister_register_3.NUM as \"num\",CshPymntMthod_mthodOfPymnt_5.NAME as \"method\",CshPymntMthod_mthodOfPymnt_5.DEPOSIT as \"flag\",Currency_curency_6.NAME as \"currency\",CashPayment_payments_4.AMOUNT as \"amount\",CashPayment_payments_4.NOW as \"now\",CashSlip_withdrawals_2.SERIAL as \"serial\",CashSlip_withdrawals_2.TAX_DATE as \"taxDate\",CashSlip_withdrawals_2.NOW as \"sliptime\",CashSlip_withdrawals_2.TOTAL as \"total\",CustomerDeposit.BUSINESS_YEAR as \"businessYear\",CustomerDeposit.DEPOSIT as \"deposit\",CustomerDeposit.WITHDRAWN as \"withdrawn\",CustomerDeposit.USED as \"used\",CustomerDeposit.DETERMINED as \"determined\",CustomerType_type_2.ID as \"__CustomerType_type_2__ID__\",Mcustomer_customer_1.ID as \"__Mcustomer_customer_1__ID__\",Mstore_store_4.ID as \"__Mstore_store_4__ID__\",CashRegister_register_3.ID as \"__CshRegister_register_3__ID__\",CshPymntMthod_mthodOfPymnt_5.ID as \"__CshPymnMhd_mhdOfPymn_5__ID__\",Currency_curency_6.ID as \"__Currency_curency_6__ID__\",CashPayment_payments_4.ID as \"__CashPayment_payments_4__ID__\",CashSlip_withdrawals_2.ID as \"__CashSlip_withdrawals_2__ID__\",CustomerDeposit.ID as \"__CustomerDeposit__ID__\" from CUSTOMER_DEPOSIT CustomerDeposit  left join MCUSTOMER Mcustomer_customer_1 on /*createJoin many2one */ (Mcustomer_customer_1.id=CustomerDeposit.CUSTOMER_ID /*2*/)   left join CUSTOMER_TYPE CustomerType_type_2 on /*createJoin many2one */ (CustomerType_type_2.id=Mcustomer_customer_1.TYPE_ID /*2*/)   left join CASH_SLIP CashSlip_withdrawals_2 on /*createJoin one2many*/ (CashSlip_withdrawals_2.DEPOSIT_ID=CustomerDeposit.id /*1*/ )   left join CASH_REGISTER CashRegister_register_3 on /*createJoin many2one */ (CashRegister_register_3.id=CashSlip_withdrawals_2.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_4 on /*createJoin many2one */ (Mstore_store_4.id=CashRegister_register_3.STORE_ID /*2*/)   left join CASH_PAYMENT CashPayment_payments_4 on /*createJoin one2many*/ (CashPayment_payments_4.SLIP_ID=CashSlip_withdrawals_2.id /*1*/ )   left join CASH_PAYMENT_METHOD CshPymntMthod_mthodOfPymnt_5 on /*createJoin many2one */ (CshPymntMthod_mthodOfPymnt_5.id=CashPayment_payments_4.METHOD_OF_PAYMENT_ID /*2*/)   left join CURRENCY Currency_curency_6 on /*createJoin many2one */ (Currency_curency_6.id=CashPayment_payments_4.CURENCY_ID /*2*/)  where ((#Mcustomer_customer_1.ACCOUNT_NUM#='*' or Mcustomer_customer_1.ACCOUNT_NUM = #Mcustomer_customer_1.ACCOUNT_NUM#)) and (CustomerDeposit.BUSINESS_YEAR = #CustomerDeposit.BUSINESS_YEAR#) order by Mcustomer_customer_1.ACCOUNT_NUM ASC,Mstore_store_4.STORE_NUMBER ASC,CashSlip_withdrawals_2.NOW ASC";

	/**
	 * Links each of the nine hidden ID columns to its DTO class and that DTO's "id" property.
	 * getResults hands it to SqlCellSet together with the operative DTO class and list.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
	.add("net.pelnono.app.pos.common.dtos.CustomerTypeDto", "id", IDataMart.EType.NONE, "__CustomerType_type_2__ID__")
	.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", IDataMart.EType.NONE, "__Mcustomer_customer_1__ID__")
	.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE, "__Mstore_store_4__ID__")
	.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE, "__CshRegister_register_3__ID__")
	.add("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "id", IDataMart.EType.NONE, "__CshPymnMhd_mhdOfPymn_5__ID__")
	.add("net.pelnono.app.pos.common.dtos.CurrencyDto", "id", IDataMart.EType.NONE, "__Currency_curency_6__ID__")
	.add("net.pelnono.app.pos.common.dtos.CashPaymentDto", "id", IDataMart.EType.NONE, "__CashPayment_payments_4__ID__")
	.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE, "__CashSlip_withdrawals_2__ID__")
	.add("net.pelnono.app.pos.common.dtos.CustomerDepositDto", "id", IDataMart.EType.NONE, "__CustomerDeposit__ID__")
	;

	/**
	 * Set by connect. getResults checks it for null right after connect, and disconnect closes it.
	 */
	private Connection connection = null;

	/**
	 * Axis 0 holds all 31 select aliases, the 22 data columns followed by the 9 ID columns. The
	 * display order differs from the select order: deposit fields come first, then customer, slip,
	 * register, store, payment, method and currency.
	 */
	@SuppressWarnings("serial")
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{
		put(0, new ArrayList<String>() {{
		add("businessYear");
		add("deposit");
		add("withdrawn");
		add("used");
		add("determined");
		add("fullname");
		add("account_num");
		add("staff");
		add("serial");
		add("taxDate");
		add("sliptime");
		add("total");
		add("num");
		add("store_number");
		add("store_name");
		add("store_logo");
		add("maxDepositForStaff");
		add("amount");
		add("now");
		add("method");
		add("flag");
		add("currency");
		add("__CustomerType_type_2__ID__");
		add("__Mcustomer_customer_1__ID__");
		add("__Mstore_store_4__ID__");
		add("__CshRegister_register_3__ID__");
		add("__CshPymnMhd_mhdOfPymn_5__ID__");
		add("__Currency_curency_6__ID__");
		add("__CashPayment_payments_4__ID__");
		add("__CashSlip_withdrawals_2__ID__");
		add("__CustomerDeposit__ID__");
	}});
}}


;

	/**
	 * Maps each of the 22 visible aliases to an entity attribute path, and the ID columns have no
	 * entry. Some aliases differ from the attribute they stand for: "sliptime" is CashSlip.now,
	 * "method" is CashPaymentMethod.name and "flag" is CashPaymentMethod.deposit, so lookups must
	 * use the alias.
	 */
	private Map<String,String> aliasMap = new LinkedHashMap<String,String>() {{
		put("businessYear","net.pelnono.app.pos.common.entities.CustomerDeposit.businessYear");
		put("deposit","net.pelnono.app.pos.common.entities.CustomerDeposit.deposit");
		put("withdrawn","net.pelnono.app.pos.common.entities.CustomerDeposit.withdrawn");
		put("used","net.pelnono.app.pos.common.entities.CustomerDeposit.used");
		put("determined","net.pelnono.app.pos.common.entities.CustomerDeposit.determined");
		put("fullname","net.pelnono.app.pos.common.entities.Mcustomer.fullname");
		put("account_num","net.pelnono.app.pos.common.entities.Mcustomer.account_num");
		put("staff","net.pelnono.app.pos.common.entities.CustomerType.staff");
		put("serial","net.pelnono.app.pos.common.entities.CashSlip.serial");
		put("taxDate","net.pelnono.app.pos.common.entities.CashSlip.taxDate");
		put("sliptime","net.pelnono.app.pos.common.entities.CashSlip.now");
		put("total","net.pelnono.app.pos.common.entities.CashSlip.total");
		put("num","net.pelnono.app.pos.common.entities.CashRegister.num");
		put("store_number","net.pelnono.app.pos.common.entities.Mstore.store_number");
		put("store_name","net.pelnono.app.pos.common.entities.Mstore.store_name");
		put("store_logo","net.pelnono.app.pos.common.entities.Mstore.store_logo");
		put("maxDepositForStaff","net.pelnono.app.pos.common.entities.Mstore.maxDepositForStaff");
		put("amount","net.pelnono.app.pos.common.entities.CashPayment.amount");
		put("now","net.pelnono.app.pos.common.entities.CashPayment.now");
		put("method","net.pelnono.app.pos.common.entities.CashPaymentMethod.name");
		put("flag","net.pelnono.app.pos.common.entities.CashPaymentMethod.deposit");
		put("currency","net.pelnono.app.pos.common.entities.Currency.name");
	}
};

	/**
	 * Empty, so this map gives no column a visibility entry.
	 */
	private Map<String,IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String,IDataMart.AttributeVisibility>() {{
}
};

	/**
	 * Lists the nine ID column aliases, all with EType.NONE. contains() walks only these keys, so
	 * a primaryList entry without a matching key here would never be searched.
	 */
	private Map<String,IDataMart.EType> idMap = new LinkedHashMap<String,IDataMart.EType>() {{
		put("__CustomerType_type_2__ID__", IDataMart.EType.NONE);
		put("__Mcustomer_customer_1__ID__", IDataMart.EType.NONE);
		put("__Mstore_store_4__ID__", IDataMart.EType.NONE);
		put("__CshRegister_register_3__ID__", IDataMart.EType.NONE);
		put("__CshPymnMhd_mhdOfPymn_5__ID__", IDataMart.EType.NONE);
		put("__Currency_curency_6__ID__", IDataMart.EType.NONE);
		put("__CashPayment_payments_4__ID__", IDataMart.EType.NONE);
		put("__CashSlip_withdrawals_2__ID__", IDataMart.EType.NONE);
		put("__CustomerDeposit__ID__", IDataMart.EType.NONE);
}
};

	/**
	 * One DatamartPrimary per ID column, naming the column alias, the "id" attribute and the
	 * entity class. getPrimaryListKeys and contains read their key lists.
	 */
	private Map<String,DatamartPrimary> primaryList = new LinkedHashMap<String,DatamartPrimary>() {{
		put("__CustomerType_type_2__ID__", new DatamartPrimary("__CustomerType_type_2__ID__", "id", "net.pelnono.app.pos.common.entities.CustomerType", false));
		put("__Mcustomer_customer_1__ID__", new DatamartPrimary("__Mcustomer_customer_1__ID__", "id", "net.pelnono.app.pos.common.entities.Mcustomer", false));
		put("__Mstore_store_4__ID__", new DatamartPrimary("__Mstore_store_4__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));
		put("__CshRegister_register_3__ID__", new DatamartPrimary("__CshRegister_register_3__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister", false));
		put("__CshPymnMhd_mhdOfPymn_5__ID__", new DatamartPrimary("__CshPymnMhd_mhdOfPymn_5__ID__", "id", "net.pelnono.app.pos.common.entities.CashPaymentMethod", false));
		put("__Currency_curency_6__ID__", new DatamartPrimary("__Currency_curency_6__ID__", "id", "net.pelnono.app.pos.common.entities.Currency", false));
		put("__CashPayment_payments_4__ID__", new DatamartPrimary("__CashPayment_payments_4__ID__", "id", "net.pelnono.app.pos.common.entities.CashPayment", false));
		put("__CashSlip_withdrawals_2__ID__", new DatamartPrimary("__CashSlip_withdrawals_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
		put("__CustomerDeposit__ID__", new DatamartPrimary("__CustomerDeposit__ID__", "id", "net.pelnono.app.pos.common.entities.CustomerDeposit", false));
}
};

	/**
	 * Keys join the SQL table alias to the select alias (for example
	 * "CashSlip_withdrawals_2.sliptime"), not to the database column names. A new column needs its
	 * entry in this form.
	 */
	@SuppressWarnings("serial")
	private Map<String,IDataMart.EType> typesMap = new LinkedHashMap<String,IDataMart.EType>() {{
		put("CustomerType_type_2.staff", IDataMart.EType.BOOLEAN);
		put("Mcustomer_customer_1.fullname", IDataMart.EType.STRING);
		put("Mcustomer_customer_1.account_num", IDataMart.EType.LONG);
		put("Mstore_store_4.store_number", IDataMart.EType.INTEGER);
		put("Mstore_store_4.store_name", IDataMart.EType.STRING);
		put("Mstore_store_4.store_logo", IDataMart.EType.BLOPMAPPING);
		put("Mstore_store_4.maxDepositForStaff", IDataMart.EType.DOUBLE);
		put("CashRegister_register_3.num", IDataMart.EType.STRING);
		put("CshPymntMthod_mthodOfPymnt_5.method", IDataMart.EType.STRING);
		put("CshPymntMthod_mthodOfPymnt_5.flag",IDataMart.EType.BOOLEAN);
		put("Currency_curency_6.currency", IDataMart.EType.STRING);
		put("CashPayment_payments_4.amount", IDataMart.EType.DOUBLE);
		put("CashPayment_payments_4.now", IDataMart.EType.TIMESTAMP);
		put("CashSlip_withdrawals_2.serial", IDataMart.EType.LONG);
		put("CashSlip_withdrawals_2.taxDate", IDataMart.EType.DATE);
		put("CashSlip_withdrawals_2.sliptime", IDataMart.EType.TIMESTAMP);
		put("CashSlip_withdrawals_2.total", IDataMart.EType.DOUBLE);
		put("CustomerDeposit.businessYear", IDataMart.EType.INTEGER);
		put("CustomerDeposit.deposit", IDataMart.EType.DOUBLE);
		put("CustomerDeposit.withdrawn", IDataMart.EType.DOUBLE);
		put("CustomerDeposit.used", IDataMart.EType.DOUBLE);
		put("CustomerDeposit.determined", IDataMart.EType.TIMESTAMP);
}
};

	/**
	 * Per-alias display properties. "###,##0.00" is java.text.DecimalFormat pattern syntax, under
	 * which 1234.5 formats as "1,234.50".
	 */
	private Map<String,String> typesProp = new LinkedHashMap<String,String>() {{
		put("store_logo", "0");
		put("maxDepositForStaff", "###,##0.00");
		put("num", "maskedText");
		put("amount", "###,##0.00");
		put("total", "###,##0.00");
}
};

	/**
	 * Passed into every SqlCellSet and read by getResultAttribute. This class never writes to it
	 * directly.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String,String>();
	/**
	 * Stays false until a limited getResults fetches exactly the configured row cap.
	 */
	private boolean moreToLoad = false;

	public Map<String,IDataMart.EType> getIdMap() {
		return this.idMap;
	}

	public Map<String,DatamartPrimary> getPrimaryList() {
		return this.primaryList;
	}

	public Map<Integer, ArrayList<String>> getAxisMap() {
		return this.axisMap;
	}

	public Map<String,String> getAliasMap() {
		return this.aliasMap;
	}

	public Map<String,IDataMart.AttributeVisibility> getHiddenMap() {
		return this.hiddenMap;
	}

	public Map<String,String> getTypesProp() {
		return this.typesProp;
	}

	public IUser getUser() {
		return this.user;
	}

	/**
	 * The user set here is passed into both the SqlCellSet and the DerivedCellSet that getResults
	 * builds.
	 */
	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "CustomerAccount";
	}

	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		// An unknown columnId gives a new empty list rather than null, so callers can iterate the
		// result without a null check.
		if(primaryList.get(columnId) != null){
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	/**
	 * Returns true if any ID column's key list holds the key, but does not say which entity it
	 * belongs to. Lists are matched with List.contains, which uses equals, so an Integer 42 does
	 * not match a stored Long 42.
	 */
	public boolean contains(Object key){
		Iterator idIterator = idMap.keySet().iterator();

		while(idIterator.hasNext()){
			String primaryKeyName = (String) idIterator.next();
			// Skips entries that are missing from primaryList or whose key list is null, so
			// neither case throws.
			if(primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null && primaryList.get(primaryKeyName).getKeys().contains(key)) return true;
		}
		return false;
	}

	@SuppressWarnings("serial")
	protected ArrayList<DatamartFilter> initializeFilterMap(){ 
		return new ArrayList<DatamartFilter>(){{ 
			// Offers the distinct business years found over the same joins, sorted by the first
			// column. The main query compares the year with '=', so a value must be chosen.
			add(new DatamartFilter(
			DatamartFilter.MultipleType.SINGLE,
			DatamartFilter.FilterType.SQL,
			//FilterID
			"CustomerDeposit.BUSINESS_YEAR",
			//DataQuery
			"select distinct CustomerDeposit.BUSINESS_YEAR as \"businessYear\" from CUSTOMER_DEPOSIT CustomerDeposit  left join MCUSTOMER Mcustomer_customer_1 on /*createJoin many2one */ (Mcustomer_customer_1.id=CustomerDeposit.CUSTOMER_ID /*2*/)   left join CUSTOMER_TYPE CustomerType_type_2 on /*createJoin many2one */ (CustomerType_type_2.id=Mcustomer_customer_1.TYPE_ID /*2*/)   left join CASH_SLIP CashSlip_withdrawals_2 on /*createJoin one2many*/ (CashSlip_withdrawals_2.DEPOSIT_ID=CustomerDeposit.id /*1*/ )   left join CASH_REGISTER CashRegister_register_3 on /*createJoin many2one */ (CashRegister_register_3.id=CashSlip_withdrawals_2.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_4 on /*createJoin many2one */ (Mstore_store_4.id=CashRegister_register_3.STORE_ID /*2*/)   left join CASH_PAYMENT CashPayment_payments_4 on /*createJoin one2many*/ (CashPayment_payments_4.SLIP_ID=CashSlip_withdrawals_2.id /*1*/ )   left join CASH_PAYMENT_METHOD CshPymntMthod_mthodOfPymnt_5 on /*createJoin many2one */ (CshPymntMthod_mthodOfPymnt_5.id=CashPayment_payments_4.METHOD_OF_PAYMENT_ID /*2*/)   left join CURRENCY Currency_curency_6 on /*createJoin many2one */ (Currency_curency_6.id=CashPayment_payments_4.CURENCY_ID /*2*/)  order by 1"
			, false));  
			// The union puts the literal '*' among the account numbers. The main query's "='*'"
			// test turns that choice into "all accounts".
			add(new DatamartFilter(
			DatamartFilter.MultipleType.SINGLE,
			DatamartFilter.FilterType.SQL,
			//FilterID
			"Mcustomer_customer_1.ACCOUNT_NUM",
			//DataQuery
			"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct Mcustomer_customer_1.ACCOUNT_NUM as \"account_num\" from CUSTOMER_DEPOSIT CustomerDeposit  left join MCUSTOMER Mcustomer_customer_1 on /*createJoin many2one */ (Mcustomer_customer_1.id=CustomerDeposit.CUSTOMER_ID /*2*/)   left join CUSTOMER_TYPE CustomerType_type_2 on /*createJoin many2one */ (CustomerType_type_2.id=Mcustomer_customer_1.TYPE_ID /*2*/)   left join CASH_SLIP CashSlip_withdrawals_2 on /*createJoin one2many*/ (CashSlip_withdrawals_2.DEPOSIT_ID=CustomerDeposit.id /*1*/ )   left join CASH_REGISTER CashRegister_register_3 on /*createJoin many2one */ (CashRegister_register_3.id=CashSlip_withdrawals_2.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_4 on /*createJoin many2one */ (Mstore_store_4.id=CashRegister_register_3.STORE_ID /*2*/)   left join CASH_PAYMENT CashPayment_payments_4 on /*createJoin one2many*/ (CashPayment_payments_4.SLIP_ID=CashSlip_withdrawals_2.id /*1*/ )   left join CASH_PAYMENT_METHOD CshPymntMthod_mthodOfPymnt_5 on /*createJoin many2one */ (CshPymntMthod_mthodOfPymnt_5.id=CashPayment_payments_4.METHOD_OF_PAYMENT_ID /*2*/)   left join CURRENCY Currency_curency_6 on /*createJoin many2one */ (Currency_curency_6.id=CashPayment_payments_4.CURENCY_ID /*2*/)  order by 1"
			,true));  
			// Each BY_ID filter pairs a table alias plus ".id" with an entity name plus ".id". All
			// nine follow this form.
			add(new DatamartFilter(
			DatamartFilter.MultipleType.SINGLE,
			DatamartFilter.FilterType.BY_ID,
			//FilterID
			"CustomerType_type_2.id",
			//DataQuery
			"CustomerType.id"
			, "" , false, false));  
			add(new DatamartFilter(
			DatamartFilter.MultipleType.SINGLE,
			DatamartFilter.FilterType.BY_ID,
			//FilterID
			"Mcustomer_customer_1.id",
			//DataQuery
			"Mcustomer.id"
			, "" , false, false));  
			add(new DatamartFilter(
			DatamartFilter.MultipleType.SINGLE,
			DatamartFilter.FilterType.BY_ID,
			//FilterID
			"Mstore_store_4.id",
			//DataQuery
			"Mstore.id"
			, "" , false, false));  
			add(new DatamartFilter(
			DatamartFilter.MultipleType.SINGLE,
			DatamartFilter.FilterType.BY_ID,
			//FilterID
			"CashRegister_register_3.id",
			//DataQuery
			"CashRegister.id"
			, "" , false, false));  
			add(new DatamartFilter(
			DatamartFilter.MultipleType.SINGLE,
			DatamartFilter.FilterType.BY_ID,
			//FilterID
			"CshPymntMthod_mthodOfPymnt_5.id",
			//DataQuery
			"CashPaymentMethod.id"
			, "" , false, false));  
			add(new DatamartFilter(
			DatamartFilter.MultipleType.SINGLE,
			DatamartFilter.FilterType.BY_ID,
			//FilterID
			"Currency_curency_6.id",
			//DataQuery
			"Currency.id"
			, "" , false, false));  
			add(new DatamartFilter(
			DatamartFilter.MultipleType.SINGLE,
			DatamartFilter.FilterType.BY_ID,
			//FilterID
			"CashPayment_payments_4.id",
			//DataQuery
			"CashPayment.id"
			, "" , false, false));  
			add(new DatamartFilter(
			DatamartFilter.MultipleType.SINGLE,
			DatamartFilter.FilterType.BY_ID,
			//FilterID
			"CashSlip_withdrawals_2.id",
			//DataQuery
			"CashSlip.id"
			, "" , false, false));  
			add(new DatamartFilter(
			DatamartFilter.MultipleType.SINGLE,
			DatamartFilter.FilterType.BY_ID,
			//FilterID
			"CustomerDeposit.id",
			//DataQuery
			"CustomerDeposit.id"
			, "" , false, false));  
		}};
	}

	/**
	 * Names the BY_ID filter of CustomerDeposit, the root table of the query.
	 */
	public String getPrimaryFilterId(){
		return "CustomerDeposit.id";
	}

	/**
	 * Does nothing, since this class keeps no result cache; every getResults call runs the query
	 * again.
	 */
	public void clearCache(){
	}

	public String getResultAttribute(String attributeName){
		return this.resultAttributes.get(attributeName);
	}

	public Map<String,IDataMart.EType> getTypesMap() {
		return this.typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public Connection connect(){
		try {
			// The unqualified DatamartsServiceBinder has no import, so it resolves to this
			// package's class, not the org.eclipse one used in getResults. On SQLException the
			// error is logged and the field keeps whatever it held before.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("",e);
		}

		return connection;
	}

	public void disconnect(){
		try {
			// SQL errors are logged, not thrown, so getResults always reaches its return after
			// disconnecting.
			if(connection != null) connection.close();
		} catch (SQLException e) {
			log.error("",e);
		}
	}

	public boolean isMoreToLoad() {
		return this.moreToLoad;
	}

	public DerivedCellSet getResults() {
		// Unlimited fetch with no operative DTOs.
		return getResults(false, null, null);
	}

	/**
	 * Returns null when connect yields no connection, when applyFilters returns an empty string,
	 * or when the query throws an SQLException. Otherwise it returns a DerivedCellSet over every
	 * fetched row, or at most the cap when limited is true.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// Opens a fresh connection on every call, and disconnect at the end closes it.
		connect();
		if(this.connection != null){
			// The unfiltered statement field is left unchanged, so each call applies the filters
			// to the original text again.
			String query = applyFilters(statement, limited);

			if(query.length() > 0){
				// The statement is scrollable and read-only, and try-with-resources closes it on
				// every path.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);){
					log.debug("statement:{} limited:{}", query, limited);

					// The row cap comes from configuration keyed by this class's canonical name,
					// with 500 as the default argument.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(getClass().getCanonicalName(), 500);

					if (limited) {
						// The cap is applied only for limited fetches. An unlimited call reads
						// every row the query returns.
						stmt.setMaxRows(rowsToFetch);
						// TODO: Test whether this call is necessary:
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query);){
						// The SqlCellSet must be built inside this block, because the ResultSet
						// closes when the block exits.
						if(!rs.isClosed()){
							metaData = rs.getMetaData();

							//use rs based CellSet for getting result
							cellSet = new SqlCellSet(rs, metaData, this.user, this.resultAttributes, getAxisMap(), 
									getIdMap(), getAliasMap(), getHiddenMap(), 
									datamartDtoMapper, operativeDtoClass, operativeDtos, 
									getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());

							// detect more to load
							this.moreToLoad = false;
							// The flag is a heuristic. With a cap of 500, 500 fetched rows set it
							// true even if exactly 500 rows exist, while 499 leave it false.
							if (limited && cellSet.getFetchedRows() == rowsToFetch) {
								this.moreToLoad = true;
							}

							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), this.user);
						}
					} catch (SQLException e) {
						// Rethrown so the outer handler logs the failure together with the query
						// text.
						throw e;
					}
				} catch (SQLException e) {
					// After logging, results stays null and control falls through to disconnect.
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		disconnect();
		return results;
	}

	/**
	 * Calls the inherited renderFilters, then requests a limited fetch. Any path that makes
	 * getResults return null fails the assertion, including a missing persistence connection.
	 */
	@Test
	public void TestCustomerAccount() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
}
