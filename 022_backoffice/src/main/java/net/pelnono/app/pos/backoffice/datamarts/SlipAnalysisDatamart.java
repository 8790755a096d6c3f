/*
 * Reads analysed cash-slip rows for one store and a business-day range, joined to their slip,
 * register, drawer, cashier, store and currency, and returns them as a cell set for display.
 * getResults opens a connection, lets the inherited applyFilters fill the #...# placeholders in
 * the SQL, runs the query and wraps the rows in a SqlCellSet and then a DerivedCellSet before
 * closing the connection. The maps held as fields describe the result columns (axis order, entity
 * attributes, id columns, value types), are passed into SqlCellSet, and must stay consistent with
 * the column aliases in the SQL. initializeFilterMap declares the filters whose chosen values
 * replace those placeholders.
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
 * Datamart over the ANALIZED_SLIP table; each instance keeps its own connection, result-attribute
 * map and more-to-load flag between calls, so getResults and isMoreToLoad are tied to one
 * instance.
 */
@SuppressWarnings({ "serial", "unused" })
public class SlipAnalysisDatamart extends AEntityDatamart {
	// The logger name is "datamarts." followed by the class name, so its level can be set together
	// with the other loggers under that prefix.
	private static Logger log = LoggerFactory.getLogger("datamarts."
			+ SlipAnalysisDatamart.class.getName());
	// Per-column date filter properties, looked up by the business-day column key when the date
	// filter is built in initializeFilterMap.
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	// Base query: ANALIZED_SLIP is left-joined through SLIP_ANALYSIS to MSTORE and CURRENCY, and
	// through CASH_SLIP to CASH_REGISTER, CASH_REGISTER_DRAWERS, CASH_DRAWER, plus CASHIER. The
	// store number is matched exactly, and the business-day placeholder stands alone, so
	// applyFilters replaces it with a whole condition. For register, drawer and cashier, choosing
	// '*' makes the left side of the OR true and drops that restriction. Rows are ordered by day,
	// register, drawer, slip serial, then AnalizedSlip.NUM. The trailing id columns feed idMap,
	// primaryList and the DTO mapper.
	private String statement = "select Currency_currency_3.NAME as \"curency\",Mstore_store_2.STORE_NAME as \"store_name\",Mstore_store_2.STORE_LOGO as \"store_logo\",SlipAnalysis_slipAnalysis_1.BUSINESS_DAY as \"businessDay\",CashRegister_register_3.NUM as \"num\",CashDrawer_drawer_5.DRAWER_NUMBER as \"drawerNumber\",CashSlip_slip_2.SERIAL as \"serial\",CashSlip_slip_2.SD_CODE as \"sdCode\",Cashier_cashier_3.NAME as \"name\",AnalizedSlip.VW_BUSINESS_DAY as \"vwBusinessDay\",AnalizedSlip.VW_REGISTER as \"vwRegister\",AnalizedSlip.VW_DRAWER as \"vwDrawer\",AnalizedSlip.VW_CASHIER as \"vwCashier\",AnalizedSlip.VW_TIMESTAMP as \"vwTimestamp\",AnalizedSlip.VW_SERIAL as \"vwSerial\",AnalizedSlip.PARTIAL_SLIP as \"partialSlip\",AnalizedSlip.REFERENCE as \"reference\",AnalizedSlip.VW_ACCOUNT as \"vwAccount\",AnalizedSlip.VW_CUSTOMER as \"vwCustomer\",AnalizedSlip.VW_AMOUNT as \"vwAmount\",AnalizedSlip.VW_TOTAL as \"vwTotal\",AnalizedSlip.CASH as \"cash\",AnalizedSlip.TERMINAL as \"terminal\",AnalizedSlip.VOUCHER as \"voucher\",AnalizedSlip.RETURNED as \"returned\",AnalizedSlip.FORWARD as \"forward\",AnalizedSlip.CHARGE as \"charge\",AnalizedSlip.DELIVER as \"deliver\",AnalizedSlip.AMOUNT as \"amount\",AnalizedSlip.TOTAL as \"total\",AnalizedSlip.NUM as \"detailcnt\",Currency_currency_3.ID as \"__Currency_currency_3__ID__\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",SlipAnalysis_slipAnalysis_1.ID as \"__SlpAnlyss_slpAnlyss_1__ID__\",CashRegister_register_3.ID as \"__CshRegister_register_3__ID__\",CashDrawer_drawer_5.ID as \"__CashDrawer_drawer_5__ID__\",CashRegisterDrawers_drawer_4.ID as \"__CshRgistrDrwrs_drwr_4__ID__\",CashSlip_slip_2.ID as \"__CashSlip_slip_2__ID__\",Cashier_cashier_3.ID as \"__Cashier_cashier_3__ID__\",AnalizedSlip.ID as \"__AnalizedSlip__ID__\" from ANALIZED_SLIP AnalizedSlip  left join SLIP_ANALYSIS SlipAnalysis_slipAnalysis_1 on /*createJoin many2one */ (SlipAnalysis_slipAnalysis_1.id=AnalizedSlip.SLIP_ANALYSIS_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=SlipAnalysis_slipAnalysis_1.STORE_ID /*2*/)   left join CURRENCY Currency_currency_3 on /*createJoin many2one */ (Currency_currency_3.id=Mstore_store_2.CURRENCY_ID /*2*/)   left join CASH_SLIP CashSlip_slip_2 on /*createJoin many2one */ (CashSlip_slip_2.id=AnalizedSlip.SLIP_ID /*2*/)   left join CASH_REGISTER CashRegister_register_3 on /*createJoin many2one */ (CashRegister_register_3.id=CashSlip_slip_2.REGISTER_ID /*2*/)   left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawer_4 on /*createJoin many2one */ (CashRegisterDrawers_drawer_4.id=CashSlip_slip_2.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_5 on /*createJoin many2one */ (CashDrawer_drawer_5.id=CashRegisterDrawers_drawer_4.DRAWER_ID /*2*/)   left join CASHIER Cashier_cashier_3 on /*createJoin many2one */ (Cashier_cashier_3.id=AnalizedSlip.CASHIER_ID /*2*/)  where (Mstore_store_2.STORE_NUMBER = #Mstore_store_2.STORE_NUMBER#) and (#SlipAnalysis_slipAnalysis_1.BUSINESS_DAY#) and ((#CashRegister_register_3.NUM#='*' or CashRegister_register_3.NUM = #CashRegister_register_3.NUM#)) and ((#CashDrawer_drawer_5.DRAWER_NUMBER#='*' or CashDrawer_drawer_5.DRAWER_NUMBER = #CashDrawer_drawer_5.DRAWER_NUMBER#)) and ((#Cashier_cashier_3.NAME#='*' or Cashier_cashier_3.NAME = #Cashier_cashier_3.NAME#)) order by SlipAnalysis_slipAnalysis_1.BUSINESS_DAY ASC,CashRegister_register_3.NUM ASC,CashDrawer_drawer_5.DRAWER_NUMBER ASC,CashSlip_slip_2.SERIAL ASC,AnalizedSlip.NUM ASC";
	// Ties each DTO class's "id" property to the hidden id column that carries it in the result,
	// one entry per joined entity; SqlCellSet receives it with the operative DTOs.
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add(
			"net.pelnono.app.pos.common.dtos.CurrencyDto", "id", IDataMart.EType.NONE,
			"__Currency_currency_3__ID__").add(
			"net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE,
			"__Mstore_store_2__ID__").add(
			"net.pelnono.app.pos.common.dtos.SlipAnalysisDto", "id", IDataMart.EType.NONE,
			"__SlpAnlyss_slpAnlyss_1__ID__").add(
			"net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE,
			"__CshRegister_register_3__ID__").add(
			"net.pelnono.app.pos.common.dtos.CashDrawerDto", "id", IDataMart.EType.NONE,
			"__CashDrawer_drawer_5__ID__").add(
			"net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "id",
			IDataMart.EType.NONE, "__CshRgistrDrwrs_drwr_4__ID__").add(
			"net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE,
			"__CashSlip_slip_2__ID__").add(
			"net.pelnono.app.pos.common.dtos.CashierDto", "id", IDataMart.EType.NONE,
			"__Cashier_cashier_3__ID__").add(
			"net.pelnono.app.pos.common.dtos.AnalizedSlipDto", "id", IDataMart.EType.NONE,
			"__AnalizedSlip__ID__");
	// Set by connect and closed by disconnect; getResults opens and closes it around each query.
	private Connection connection = null;
	// Axis 0 lists every result column alias in display order: analysed-slip values first, then
	// the joined store, day, slip, register, drawer and cashier values, then the nine id columns.
	// The order differs from the SELECT list, and each name must match a quoted alias in the
	// statement.
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("vwBusinessDay");
					add("vwRegister");
					add("vwDrawer");
					add("vwCashier");
					add("vwTimestamp");
					add("vwSerial");
					add("partialSlip");
					add("reference");
					add("vwAccount");
					add("vwCustomer");
					add("vwAmount");
					add("vwTotal");
					add("cash");
					add("terminal");
					add("voucher");
					add("returned");
					add("forward");
					add("charge");
					add("deliver");
					add("amount");
					add("total");
					add("detailcnt");
					add("businessDay");
					add("store_name");
					add("store_logo");
					add("curency");
					add("serial");
					add("sdCode");
					add("num");
					add("drawerNumber");
					add("name");
					add("__Currency_currency_3__ID__");
					add("__Mstore_store_2__ID__");
					add("__SlpAnlyss_slpAnlyss_1__ID__");
					add("__CshRegister_register_3__ID__");
					add("__CashDrawer_drawer_5__ID__");
					add("__CshRgistrDrwrs_drwr_4__ID__");
					add("__CashSlip_slip_2__ID__");
					add("__Cashier_cashier_3__ID__");
					add("__AnalizedSlip__ID__");
				}
			});
		}
	};
	// Maps column aliases to the entity attribute they come from. Two names differ from their
	// alias: "detailcnt" is AnalizedSlip.num and "curency" is Currency.name. The id columns have
	// no entry.
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("vwBusinessDay",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.vwBusinessDay");
			put("vwRegister",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.vwRegister");
			put("vwDrawer",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.vwDrawer");
			put("vwCashier",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.vwCashier");
			put("vwTimestamp",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.vwTimestamp");
			put("vwSerial",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.vwSerial");
			put("partialSlip",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.partialSlip");
			put("reference",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.reference");
			put("vwAccount",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.vwAccount");
			put("vwCustomer",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.vwCustomer");
			put("vwAmount",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.vwAmount");
			put("vwTotal",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.vwTotal");
			put("cash", "net.pelnono.app.pos.common.entities.AnalizedSlip.cash");
			put("terminal",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.terminal");
			put("voucher",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.voucher");
			put("returned",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.returned");
			put("forward",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.forward");
			put("charge",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.charge");
			put("deliver",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.deliver");
			put("amount",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.amount");
			put("total", "net.pelnono.app.pos.common.entities.AnalizedSlip.total");
			put("detailcnt",
					"net.pelnono.app.pos.common.entities.AnalizedSlip.num");
			put("businessDay",
					"net.pelnono.app.pos.common.entities.SlipAnalysis.businessDay");
			put("store_name",
					"net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_logo",
					"net.pelnono.app.pos.common.entities.Mstore.store_logo");
			put("curency", "net.pelnono.app.pos.common.entities.Currency.name");
			put("serial",
					"net.pelnono.app.pos.common.entities.CashSlip.serial");
			put("sdCode",
					"net.pelnono.app.pos.common.entities.CashSlip.sdCode");
			put("num",
					"net.pelnono.app.pos.common.entities.CashRegister.num");
			put("drawerNumber",
					"net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
			put("name", "net.pelnono.app.pos.common.entities.Cashier.name");
		}
	};
	// No column has a visibility override; this empty map is still passed to SqlCellSet.
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
	};
	// The nine id column aliases, all with type NONE; contains iterates these keys to reach
	// primaryList.
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__Currency_currency_3__ID__", IDataMart.EType.NONE);
			put("__Mstore_store_2__ID__", IDataMart.EType.NONE);
			put("__SlpAnlyss_slpAnlyss_1__ID__", IDataMart.EType.NONE);
			put("__CshRegister_register_3__ID__", IDataMart.EType.NONE);
			put("__CashDrawer_drawer_5__ID__", IDataMart.EType.NONE);
			put("__CshRgistrDrwrs_drwr_4__ID__", IDataMart.EType.NONE);
			put("__CashSlip_slip_2__ID__", IDataMart.EType.NONE);
			put("__Cashier_cashier_3__ID__", IDataMart.EType.NONE);
			put("__AnalizedSlip__ID__", IDataMart.EType.NONE);
		}
	};
	// One DatamartPrimary per id column, naming the entity and its "id" attribute. Keys match
	// idMap exactly, which is what lets contains look each idMap key up here. getPrimaryListKeys
	// reads the keys each entry collects.
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Currency_currency_3__ID__", new DatamartPrimary(
					"__Currency_currency_3__ID__", "id",
					"net.pelnono.app.pos.common.entities.Currency", false));
			put("__Mstore_store_2__ID__", new DatamartPrimary(
					"__Mstore_store_2__ID__", "id",
					"net.pelnono.app.pos.common.entities.Mstore", false));
			put("__SlpAnlyss_slpAnlyss_1__ID__", new DatamartPrimary(
					"__SlpAnlyss_slpAnlyss_1__ID__", "id",
					"net.pelnono.app.pos.common.entities.SlipAnalysis", false));
			put("__CshRegister_register_3__ID__", new DatamartPrimary(
					"__CshRegister_register_3__ID__", "id",
					"net.pelnono.app.pos.common.entities.CashRegister", false));
			put("__CashDrawer_drawer_5__ID__", new DatamartPrimary(
					"__CashDrawer_drawer_5__ID__", "id",
					"net.pelnono.app.pos.common.entities.CashDrawer", false));
			put("__CshRgistrDrwrs_drwr_4__ID__",
					new DatamartPrimary("__CshRgistrDrwrs_drwr_4__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashRegisterDrawers",
							false));
			put("__CashSlip_slip_2__ID__", new DatamartPrimary(
					"__CashSlip_slip_2__ID__", "id",
					"net.pelnono.app.pos.common.entities.CashSlip", false));
			put("__Cashier_cashier_3__ID__", new DatamartPrimary(
					"__Cashier_cashier_3__ID__", "id",
					"net.pelnono.app.pos.common.entities.Cashier", false));
			put("__AnalizedSlip__ID__", new DatamartPrimary(
					"__AnalizedSlip__ID__", "id",
					"net.pelnono.app.pos.common.entities.AnalizedSlip", false));
		}
	};
	// Value types keyed as "tableAlias.columnAlias", for example "CashSlip_slip_2.serial" is LONG
	// and "SlipAnalysis_slipAnalysis_1.businessDay" is DATE. The store logo is typed BLOPMAPPING
	// rather than a plain value.
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("Currency_currency_3.curency", IDataMart.EType.STRING);
			put("Mstore_store_2.store_name", IDataMart.EType.STRING);
			put("Mstore_store_2.store_logo", IDataMart.EType.BLOPMAPPING);
			put("SlipAnalysis_slipAnalysis_1.businessDay", IDataMart.EType.DATE);
			put("CashRegister_register_3.num", IDataMart.EType.STRING);
			put("CashDrawer_drawer_5.drawerNumber", IDataMart.EType.STRING);
			put("CashSlip_slip_2.serial", IDataMart.EType.LONG);
			put("CashSlip_slip_2.sdCode", IDataMart.EType.STRING);
			put("Cashier_cashier_3.name", IDataMart.EType.STRING);
			put("AnalizedSlip.vwBusinessDay", IDataMart.EType.DATE);
			put("AnalizedSlip.vwRegister", IDataMart.EType.STRING);
			put("AnalizedSlip.vwDrawer", IDataMart.EType.STRING);
			put("AnalizedSlip.vwCashier", IDataMart.EType.STRING);
			put("AnalizedSlip.vwTimestamp", IDataMart.EType.STRING);
			put("AnalizedSlip.vwSerial", IDataMart.EType.STRING);
			put("AnalizedSlip.partialSlip", IDataMart.EType.STRING);
			put("AnalizedSlip.reference", IDataMart.EType.STRING);
			put("AnalizedSlip.vwAccount", IDataMart.EType.LONG);
			put("AnalizedSlip.vwCustomer", IDataMart.EType.STRING);
			put("AnalizedSlip.vwAmount", IDataMart.EType.DOUBLE);
			put("AnalizedSlip.vwTotal", IDataMart.EType.DOUBLE);
			put("AnalizedSlip.cash", IDataMart.EType.DOUBLE);
			put("AnalizedSlip.terminal", IDataMart.EType.DOUBLE);
			put("AnalizedSlip.voucher", IDataMart.EType.DOUBLE);
			put("AnalizedSlip.returned", IDataMart.EType.DOUBLE);
			put("AnalizedSlip.forward", IDataMart.EType.DOUBLE);
			put("AnalizedSlip.charge", IDataMart.EType.DOUBLE);
			put("AnalizedSlip.deliver", IDataMart.EType.DOUBLE);
			put("AnalizedSlip.amount", IDataMart.EType.DOUBLE);
			put("AnalizedSlip.total", IDataMart.EType.DOUBLE);
			put("AnalizedSlip.detailcnt", IDataMart.EType.INTEGER);
		}
	};
	// Extra display properties per column alias; "num" (the register number) is marked
	// "maskedText".
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("store_logo", "0");
			put("num", "maskedText");
		}
	};
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	private boolean moreToLoad = false;

	public SlipAnalysisDatamart() {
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

	// Datamart name "SlipAnalysis", as distinct from the class name used for the row-limit lookup
	// in getResults.
	public String getName() {
		return "SlipAnalysis";
	}

	// Returns the keys collected for an id column, or a new empty list when the column is not in
	// primaryList, so callers need no null check for unknown columns.
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	// Checks every id column's primary keys in turn and stops at the first list containing the
	// key. Entries whose key list is null are skipped, and false is returned when no list holds
	// the key.
	public boolean contains(Object key) {
		for (String id : idMap.keySet()) {
			if (primaryList.get(id) != null
					&& primaryList.get(id).getKeys() != null
					&& primaryList.get(id).getKeys().contains(key))
				return true;
		}
		return false;
	}

	// Builds a fresh filter list on each call. The first entry is the business-day range, whose
	// chosen dates fill the standalone #SlipAnalysis_slipAnalysis_1.BUSINESS_DAY# placeholder. The
	// store filter offers each distinct store number with no wildcard, so a store must always be
	// chosen. The remaining SQL filters add '*' to their choices, matching the '*' tests in the
	// statement. The BY_ID entries, one per id column, restrict rows to a given entity id.
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.NONE,
						DatamartFilter.FilterType.BETWEEN_DATE, dateFilterAttributeProperties
								.get("SlipAnalysis_slipAnalysis_1.BUSINESS_DAY"),
						"SlipAnalysis_slipAnalysis_1.BUSINESS_DAY", "", false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL,
						"Mstore_store_2.STORE_NUMBER",
						"select distinct Mstore_store_2.STORE_NUMBER from MSTORE as Mstore_store_2 order by 1",
						false));
				// The '*' option comes from a one-row table named by the
				// {{ONE_ROW_ONE_COLUMN_TABLE}} placeholder; union with "order by 1" places it
				// among the sorted register numbers.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL,
						"CashRegister_register_3.NUM",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashRegister_register_3.NUM from CASH_REGISTER as CashRegister_register_3 order by 1",
						true));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL,
						"CashDrawer_drawer_5.DRAWER_NUMBER",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashDrawer_drawer_5.DRAWER_NUMBER from CASH_DRAWER as CashDrawer_drawer_5 order by 1",
						true));
				// Cashier choices reuse the main query's joins from ANALIZED_SLIP, so only names
				// of cashiers linked to analysed slips are offered, plus '*'.
				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.SQL,
						"Cashier_cashier_3.NAME",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct Cashier_cashier_3.NAME as \"name\" from ANALIZED_SLIP AnalizedSlip  left join SLIP_ANALYSIS SlipAnalysis_slipAnalysis_1 on /*createJoin many2one */ (SlipAnalysis_slipAnalysis_1.id=AnalizedSlip.SLIP_ANALYSIS_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=SlipAnalysis_slipAnalysis_1.STORE_ID /*2*/)   left join CURRENCY Currency_currency_3 on /*createJoin many2one */ (Currency_currency_3.id=Mstore_store_2.CURRENCY_ID /*2*/)   left join CASH_SLIP CashSlip_slip_2 on /*createJoin many2one */ (CashSlip_slip_2.id=AnalizedSlip.SLIP_ID /*2*/)   left join CASH_REGISTER CashRegister_register_3 on /*createJoin many2one */ (CashRegister_register_3.id=CashSlip_slip_2.REGISTER_ID /*2*/)   left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawer_4 on /*createJoin many2one */ (CashRegisterDrawers_drawer_4.id=CashSlip_slip_2.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_5 on /*createJoin many2one */ (CashDrawer_drawer_5.id=CashRegisterDrawers_drawer_4.DRAWER_ID /*2*/)   left join CASHIER Cashier_cashier_3 on /*createJoin many2one */ (Cashier_cashier_3.id=AnalizedSlip.CASHIER_ID /*2*/)  order by 1",
						true));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"Currency_currency_3.id", "Currency.id", "", false,
						false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"Mstore_store_2.id", "Mstore.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"SlipAnalysis_slipAnalysis_1.id", "SlipAnalysis.id",
						"", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"CashRegister_register_3.id", "CashRegister.id", "",
						false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"CashDrawer_drawer_5.id", "CashDrawer.id", "", false,
						false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"CashRegisterDrawers_drawer_4.id",
						"CashRegisterDrawers.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"CashSlip_slip_2.id", "CashSlip.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"Cashier_cashier_3.id", "Cashier.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"AnalizedSlip.id", "AnalizedSlip.id", "", false, false));
			}
		};
	}

	// Matches the last BY_ID filter, the one on the analysed slip's own id.
	public String getPrimaryFilterId() {
		return "AnalizedSlip.id";
	}

	public void clearCache() {

	}

	// Reads from the map handed to SqlCellSet in getResults; returns null for a name that is not
	// present.
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	// Persistence unit whose connection connect requests.
	public String getPersistenceUnit() {
		return "businessdata";
	}

	// Asks the persistence service for a connection to the "businessdata" unit. On SQLException
	// the error is logged and the field keeps whatever it held, and that value is returned.
	@Override
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e1) {
			log.error("", e1);
		}
		return connection;
	}

	// Closes the connection when one is set; a close failure is only logged. The field itself is
	// not reset.
	public void disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}
	
	// Meaningful only after a limited getResults call: true when that call returned as many rows
	// as the limit allowed.
	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	// Unlimited run with no operative DTOs.
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	// Returns null when no connection is obtained, when applyFilters yields an empty query, or
	// when the query fails with SQLException. In every one of these cases disconnect still runs
	// before returning.
	public DerivedCellSet getResults(boolean limited,
			Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		ResultSet rs = null;
		connect();
		if (connection != null) {
			// Placeholders are replaced here; the statement field itself is left unchanged for
			// later calls.
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				// A scrollable, read-only statement; try-with-resources closes it before
				// disconnect closes the connection.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row limit is configured per datamart class name and defaults to 500; it
					// is only applied when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(this.getClass()
									.getCanonicalName(), 500);
					if (limited) {
						// Caps both the rows returned and the driver's fetch batch at the same
						// limit, for example 500 rows in one fetch.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs1 = stmt.executeQuery(query);
						) {
						rs = rs1;
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							// All column description maps, the DTO mapper, the operative DTOs and
							// the user access service are handed over here, so the column aliases
							// in those maps must match the statement's aliases.
							cellSet = new SqlCellSet(rs, metaData, getUser(), resultAttributes,
									getAxisMap(), getIdMap(), getAliasMap(),
									getHiddenMap(), datamartDtoMapper, operativeDtoClass,
									operativeDtos, getPrimaryList(),
									DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// Reset on every successful run so an unlimited call clears a flag
							// left by an earlier limited one.
							moreToLoad = false;
							// Exactly reaching the limit means further rows may exist: with a
							// limit of 500, 500 fetched rows sets the flag, while 499 leaves it
							// false.
							if (limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							// Wraps the SQL cell set with DSL metadata and the current user for
							// the caller.
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
											.getDSLMetadataService(), getUser());
						}
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		disconnect();
		return results;
	}

	// Renders the filters first so their values are available to applyFilters, then expects a
	// limited run to produce a non-null result, which needs a reachable database.
	@Test
	public void TestSlipAnalysis() {
		this.renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
