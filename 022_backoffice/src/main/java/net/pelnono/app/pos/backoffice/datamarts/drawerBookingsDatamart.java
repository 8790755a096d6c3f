/*
 * Builds a report of cash-drawer bookings from one SQL query. The query joins cash slips to
 * register, store, drawer, positions with product and change reason, and payments with payment
 * method; it keeps slip statuses 7 to 10 and orders rows by time, then serial. The query text
 * holds #...# placeholders that share their names with the filters that initializeFilterMap
 * declares. getResults passes the text through applyFilters, opens a connection, runs the query
 * and hands the rows to SqlCellSet with the alias, axis, id, primary and DTO-mapper tables held in
 * fields. It then wraps that in a DerivedCellSet, closes the connection and records in moreToLoad
 * whether a limited fetch reached its row cap.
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
 * The field maps below all describe the columns of statement, and getResults passes them to
 * SqlCellSet on each run.
 */
@SuppressWarnings("all")
public class drawerBookingsDatamart extends AEntityDatamart {
	/**
	 * The logger category is prefixed with "datamarts." ahead of the class name.
	 */
	private static Logger log = LoggerFactory
			.getLogger("datamarts." + drawerBookingsDatamart.class.getName());
	/**
	 * Per-column settings for date filters, looked up by the qualified column name when the
	 * tax-date filter is built.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * Left joins keep a slip even when it has no register, drawer, positions or payments, and the
	 * missing columns come back null. Positions and payments are both one-to-many from the slip,
	 * so a slip yields one row per position-payment pair: 3 positions and 2 payments give 6 rows.
	 * The drawer and status comparisons treat '*' as any value, and #CashSlip.TAX_DATE# stands in
	 * for a whole condition. Each table's id is also selected under a __...__ alias that the maps
	 * below refer to.
	 */
	private String statement = "select Mstore_store_2.STORE_NAME as \"store_name\",Mstore_store_2.STORE_LOGO as \"store_logo\",CashRegister_register_1.NUM as \"num\",CashRegister_register_1.LOCATION as \"location\",CashDrawer_drawer_3.DRAWER_NUMBER as \"drawerNumber\",CashDrawer_drawer_3.DRAWER_DESCRIPTION as \"drawerDescription\",CashRegisterDrawers_drawer_2.BUSINESS_DAY as \"businessDay\",Mproduct_product_4.PRODUCT_NAME as \"product_name\",CashSlip_shop_5.SERIAL as \"scnd\",ChangeReason_pricechange_6.REASON as \"reason\",CashPosition_positions_3.AMOUNT as \"amount\",CashPosition_positions_3.REFERENCE as \"bordero\",CshPymntMthod_mthodOfPymnt_5.NAME as \"name\",CashPayment_payments_4.AMOUNT as \"permethod\",CashSlip.SERIAL as \"bonNummer\",CashSlip.CASHIER as \"cashier\",CashSlip.TAX_DATE as \"taxDate\",CashSlip.NOW as \"now\",CashSlip.TOTAL as \"total\",CashSlip.STATUS as \"status\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",CashDrawer_drawer_3.ID as \"__CashDrawer_drawer_3__ID__\",CashRegisterDrawers_drawer_2.ID as \"__CshRgistrDrwrs_drwr_2__ID__\",Mproduct_product_4.ID as \"__Mproduct_product_4__ID__\",CashSlip_shop_5.ID as \"__CashSlip_shop_5__ID__\",ChangeReason_pricechange_6.ID as \"__ChngRson_pricchng_6__ID__\",CashPosition_positions_3.ID as \"__CshPoston_postons_3__ID__\",CshPymntMthod_mthodOfPymnt_5.ID as \"__CshPymnMhd_mhdOfPymn_5__ID__\",CashPayment_payments_4.ID as \"__CashPayment_payments_4__ID__\",CashSlip.ID as \"__CashSlip__ID__\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawer_2 on /*createJoin many2one */ (CashRegisterDrawers_drawer_2.id=CashSlip.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_3 on /*createJoin many2one */ (CashDrawer_drawer_3.id=CashRegisterDrawers_drawer_2.DRAWER_ID /*2*/)   left join CASH_POSITION CashPosition_positions_3 on /*createJoin one2many*/ (CashPosition_positions_3.SLIP_ID=CashSlip.id /*1*/ )   left join MPRODUCT Mproduct_product_4 on /*createJoin many2one */ (Mproduct_product_4.id=CashPosition_positions_3.PRODUCT_ID /*2*/)   left join CASH_SLIP CashSlip_shop_5 on /*createJoin many2one */ (CashSlip_shop_5.id=CashPosition_positions_3.SHOP_ID /*2*/)   left join CHANGE_REASON ChangeReason_pricechange_6 on /*createJoin many2one */ (ChangeReason_pricechange_6.id=CashPosition_positions_3.PRICECHANGE_ID /*2*/)   left join CASH_PAYMENT CashPayment_payments_4 on /*createJoin one2many*/ (CashPayment_payments_4.SLIP_ID=CashSlip.id /*1*/ )   left join CASH_PAYMENT_METHOD CshPymntMthod_mthodOfPymnt_5 on /*createJoin many2one */ (CshPymntMthod_mthodOfPymnt_5.id=CashPayment_payments_4.METHOD_OF_PAYMENT_ID /*2*/)  where ((#CashDrawer_drawer_3.DRAWER_NUMBER#='*' or CashDrawer_drawer_3.DRAWER_NUMBER = #CashDrawer_drawer_3.DRAWER_NUMBER#)) and (#CashSlip.TAX_DATE#) and ((((CashSlip.STATUS = 7 or CashSlip.STATUS = 8) or CashSlip.STATUS = 9) or CashSlip.STATUS = 10)) and ((#CashSlip.STATUS#='*' or CashSlip.STATUS = #CashSlip.STATUS#)) order by CashSlip.NOW ASC,CashSlip.SERIAL ASC";
	/**
	 * Ties each ID alias to the DTO class whose id attribute it carries. CashSlipDto appears
	 * twice: once for the slip reached through a position's SHOP_ID and once for the row's own
	 * slip.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id",
					IDataMart.EType.NONE, "__Mstore_store_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id",
					IDataMart.EType.NONE, "__CshRegister_register_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id",
					IDataMart.EType.NONE, "__CashDrawer_drawer_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "id",
					IDataMart.EType.NONE, "__CshRgistrDrwrs_drwr_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.MproductDto", "id",
					IDataMart.EType.NONE, "__Mproduct_product_4__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id",
					IDataMart.EType.NONE, "__CashSlip_shop_5__ID__")
			.add("net.pelnono.app.pos.common.dtos.ChangeReasonDto", "id",
					IDataMart.EType.NONE, "__ChngRson_pricchng_6__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashPositionDto", "id",
					IDataMart.EType.NONE, "__CshPoston_postons_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "id",
					IDataMart.EType.NONE, "__CshPymnMhd_mhdOfPymn_5__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashPaymentDto", "id",
					IDataMart.EType.NONE, "__CashPayment_payments_4__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id",
					IDataMart.EType.NONE, "__CashSlip__ID__");;
	/**
	 * connect sets this field and disconnect closes it, so each getResults call opens and closes
	 * its own connection.
	 */
	private Connection connection = null;
	/**
	 * Axis 0 sets the column order of the result: visible attributes first, then the ID aliases.
	 * This order differs from the select list in statement, though every name is one of its column
	 * aliases.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("bonNummer");
					add("cashier");
					add("taxDate");
					add("now");
					add("total");
					add("status");
					add("num");
					add("location");
					add("store_name");
					add("store_logo");
					add("businessDay");
					add("drawerNumber");
					add("drawerDescription");
					add("amount");
					add("bordero");
					add("product_name");
					add("scnd");
					add("reason");
					add("permethod");
					add("name");
					add("__Mstore_store_2__ID__");
					add("__CshRegister_register_1__ID__");
					add("__CashDrawer_drawer_3__ID__");
					add("__CshRgistrDrwrs_drwr_2__ID__");
					add("__Mproduct_product_4__ID__");
					add("__CashSlip_shop_5__ID__");
					add("__ChngRson_pricchng_6__ID__");
					add("__CshPoston_postons_3__ID__");
					add("__CshPymnMhd_mhdOfPymn_5__ID__");
					add("__CashPayment_payments_4__ID__");
					add("__CashSlip__ID__");
				}
			});
			;
		}
	};
	/**
	 * Maps column aliases to entity attributes. bonNummer and scnd both point at CashSlip.serial:
	 * the first for the row's own slip, the second for the slip linked through a position's
	 * SHOP_ID. The ID aliases have no entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("bonNummer",
					"net.pelnono.app.pos.common.entities.CashSlip.serial");
			put("cashier",
					"net.pelnono.app.pos.common.entities.CashSlip.cashier");
			put("taxDate",
					"net.pelnono.app.pos.common.entities.CashSlip.taxDate");
			put("now", "net.pelnono.app.pos.common.entities.CashSlip.now");
			put("total", "net.pelnono.app.pos.common.entities.CashSlip.total");
			put("status", "net.pelnono.app.pos.common.entities.CashSlip.status");
			put("num", "net.pelnono.app.pos.common.entities.CashRegister.num");
			put("location",
					"net.pelnono.app.pos.common.entities.CashRegister.location");
			put("store_name",
					"net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_logo",
					"net.pelnono.app.pos.common.entities.Mstore.store_logo");
			put("businessDay",
					"net.pelnono.app.pos.common.entities.CashRegisterDrawers.businessDay");
			put("drawerNumber",
					"net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
			put("drawerDescription",
					"net.pelnono.app.pos.common.entities.CashDrawer.drawerDescription");
			put("amount",
					"net.pelnono.app.pos.common.entities.CashPosition.amount");
			put("bordero",
					"net.pelnono.app.pos.common.entities.CashPosition.reference");
			put("product_name",
					"net.pelnono.app.pos.common.entities.Mproduct.product_name");
			put("scnd", "net.pelnono.app.pos.common.entities.CashSlip.serial");
			put("reason",
					"net.pelnono.app.pos.common.entities.ChangeReason.reason");
			put("permethod",
					"net.pelnono.app.pos.common.entities.CashPayment.amount");
			put("name",
					"net.pelnono.app.pos.common.entities.CashPaymentMethod.name");
		}
	};
	/**
	 * Empty, so no column gets a visibility setting from this datamart.
	 */
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
		{
		}
	};
	/**
	 * Holds every ID alias. contains walks these keys to probe primaryList.
	 */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
		{
			put("__Mstore_store_2__ID__", EType.NONE);
			put("__CshRegister_register_1__ID__", EType.NONE);
			put("__CashDrawer_drawer_3__ID__", EType.NONE);
			put("__CshRgistrDrwrs_drwr_2__ID__", EType.NONE);
			put("__Mproduct_product_4__ID__", EType.NONE);
			put("__CashSlip_shop_5__ID__", EType.NONE);
			put("__ChngRson_pricchng_6__ID__", EType.NONE);
			put("__CshPoston_postons_3__ID__", EType.NONE);
			put("__CshPymnMhd_mhdOfPymn_5__ID__", EType.NONE);
			put("__CashPayment_payments_4__ID__", EType.NONE);
			put("__CashSlip__ID__", EType.NONE);
		}
	};
	/**
	 * One DatamartPrimary per ID alias, naming the entity and its id attribute. getPrimaryListKeys
	 * and contains read the keys these entries hold.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Mstore_store_2__ID__",
					new DatamartPrimary("__Mstore_store_2__ID__", "id",
							"net.pelnono.app.pos.common.entities.Mstore", false));
			put("__CshRegister_register_1__ID__",
					new DatamartPrimary("__CshRegister_register_1__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashRegister",
							false));
			put("__CashDrawer_drawer_3__ID__",
					new DatamartPrimary("__CashDrawer_drawer_3__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashDrawer",
							false));
			put("__CshRgistrDrwrs_drwr_2__ID__",
					new DatamartPrimary(
							"__CshRgistrDrwrs_drwr_2__ID__",
							"id",
							"net.pelnono.app.pos.common.entities.CashRegisterDrawers",
							false));
			put("__Mproduct_product_4__ID__",
					new DatamartPrimary("__Mproduct_product_4__ID__", "id",
							"net.pelnono.app.pos.common.entities.Mproduct", false));
			put("__CashSlip_shop_5__ID__",
					new DatamartPrimary("__CashSlip_shop_5__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashSlip", false));
			put("__ChngRson_pricchng_6__ID__",
					new DatamartPrimary(
							"__ChngRson_pricchng_6__ID__",
							"id",
							"net.pelnono.app.pos.common.entities.ChangeReason",
							false));
			put("__CshPoston_postons_3__ID__",
					new DatamartPrimary("__CshPoston_postons_3__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashPosition",
							false));
			put("__CshPymnMhd_mhdOfPymn_5__ID__",
					new DatamartPrimary(
							"__CshPymnMhd_mhdOfPymn_5__ID__",
							"id",
							"net.pelnono.app.pos.common.entities.CashPaymentMethod",
							false));
			put("__CashPayment_payments_4__ID__",
					new DatamartPrimary("__CashPayment_payments_4__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashPayment",
							false));
			put("__CashSlip__ID__",
					new DatamartPrimary("__CashSlip__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashSlip",
							false));
		}
	};
	/**
	 * Keyed by table alias plus column alias, such as CashSlip.bonNummer, whereas the other maps
	 * use the bare column alias.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{
			put("Mstore_store_2.store_name", EType.STRING);
			put("Mstore_store_2.store_logo", EType.BLOPMAPPING);
			put("CashRegister_register_1.num", EType.STRING);
			put("CashRegister_register_1.location", EType.STRING);
			put("CashDrawer_drawer_3.drawerNumber", EType.STRING);
			put("CashDrawer_drawer_3.drawerDescription", EType.STRING);
			put("CashRegisterDrawers_drawer_2.businessDay", EType.DATE);
			put("Mproduct_product_4.product_name", EType.STRING);
			put("CashSlip_shop_5.scnd", EType.LONG);
			put("ChangeReason_pricechange_6.reason", EType.STRING);
			put("CashPosition_positions_3.amount", EType.DOUBLE);
			put("CashPosition_positions_3.bordero", EType.STRING);
			put("CshPymntMthod_mthodOfPymnt_5.name", EType.STRING);
			put("CashPayment_payments_4.permethod", EType.DOUBLE);
			put("CashSlip.bonNummer", EType.LONG);
			put("CashSlip.cashier", EType.STRING);
			put("CashSlip.taxDate", EType.DATE);
			put("CashSlip.now", EType.TIMESTAMP);
			put("CashSlip.total", EType.DOUBLE);
			put("CashSlip.status", EType.LENUM);
		}
	};
	
	/**
	 * Display properties by column alias. ###,##0.00 follows java.text.DecimalFormat pattern
	 * syntax, which would render 1234.5 as 1,234.50.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("store_logo","0");
			put("num","maskedText");
			put("amount","###,##0.00");
			put("permethod","###,##0.00");
			put("total","###,##0.00");
		}
	};
	/**
	 * Passed to each SqlCellSet built in getResults and read back through getResultAttribute.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Set again by every getResults run that reaches an open result set.
	 */
	private boolean moreToLoad = false;

	public drawerBookingsDatamart() {
	}

	/**
	 * @return the idMap
	 */
	public Map<String, EType> getIdMap() {
		return idMap;
	}

	/**
	 * Holds the primary attributes of all relations of this datamart.
	 * 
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
	public Map<String, AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	/**
	 * @return the typesProp
	 */
	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	/**
	 * @return the user
	 */
	public IUser getUser() {
		return user;
	}

	/**
	 * @param user
	 */
	public void setUser(IUser user) {
		this.user = user;
	}

	/**
	 * Fixed identifier of this datamart.
	 */
	public String getName() {
		return "drawerBookings";
	}

	/**
	 * Returns the keys of the DatamartPrimary registered for columnId. For a column that is not
	 * one of the ID aliases it returns a fresh empty list instead of dereferencing a missing
	 * entry.
	 */
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	/**
	 * True as soon as key is found in the key list of any ID column's DatamartPrimary. Entries
	 * that are missing or have a null key list are skipped, and false is returned when nothing
	 * matches.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null && primaryList.get(primaryKeyName).getKeys().contains(key))
				return true;
		}
		;
		return false;
	}

	/**
	 * Creates the filters of this datamart.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// Filters are declared in this order: tax-date range, status, drawer number, then one
		// BY_ID filter per joined table, ending with the slip's own id.
		return new ArrayList<DatamartFilter>() {
			{
				// The from/to date fields of this filter supply the condition for the
				// #CashSlip.TAX_DATE# slot in statement.
				add(new DatamartFilter(DatamartFilter.MultipleType.NONE,
						DatamartFilter.FilterType.BETWEEN_DATE,
						dateFilterAttributeProperties
								.get("CashSlip.TAX_DATE"),
						"CashSlip.TAX_DATE", "", false)); // from/to
															// filterfields
				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.SQL,
						"CashSlip.STATUS",
						"select distinct CashSlip.STATUS as \"status\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawer_2 on /*createJoin many2one */ (CashRegisterDrawers_drawer_2.id=CashSlip.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_3 on /*createJoin many2one */ (CashDrawer_drawer_3.id=CashRegisterDrawers_drawer_2.DRAWER_ID /*2*/)   left join CASH_POSITION CashPosition_positions_3 on /*createJoin one2many*/ (CashPosition_positions_3.SLIP_ID=CashSlip.id /*1*/ )   left join MPRODUCT Mproduct_product_4 on /*createJoin many2one */ (Mproduct_product_4.id=CashPosition_positions_3.PRODUCT_ID /*2*/)   left join CASH_SLIP CashSlip_shop_5 on /*createJoin many2one */ (CashSlip_shop_5.id=CashPosition_positions_3.SHOP_ID /*2*/)   left join CHANGE_REASON ChangeReason_pricechange_6 on /*createJoin many2one */ (ChangeReason_pricechange_6.id=CashPosition_positions_3.PRICECHANGE_ID /*2*/)   left join CASH_PAYMENT CashPayment_payments_4 on /*createJoin one2many*/ (CashPayment_payments_4.SLIP_ID=CashSlip.id /*1*/ )   left join CASH_PAYMENT_METHOD CshPymntMthod_mthodOfPymnt_5 on /*createJoin many2one */ (CshPymntMthod_mthodOfPymnt_5.id=CashPayment_payments_4.METHOD_OF_PAYMENT_ID /*2*/)  order by 1",
						true));
				// The union adds '*' as a choice next to every drawer number in CASH_DRAWER.
				// Choosing it makes the drawer condition in statement true for every row.
				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.SQL,
						"CashDrawer_drawer_3.DRAWER_NUMBER",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashDrawer_drawer_3.DRAWER_NUMBER from CASH_DRAWER as CashDrawer_drawer_3 order by 1",
						true));
				// One BY_ID filter per table alias, each paired with its entity id. The last one,
				// on CashSlip.id, is the one getPrimaryFilterId names.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID, /* is id filter */
						"Mstore_store_2.id", /* in the From "from TABLE alias" */
						"Mstore.id",
						"",
						false,
						false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID, /* is id filter */
						"CashRegister_register_1.id", /* in the From "from TABLE alias" */
						"CashRegister.id",
						"",
						false,
						false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID, /* is id filter */
						"CashDrawer_drawer_3.id", /* in the From "from TABLE alias" */
						"CashDrawer.id",
						"",
						false,
						false));
				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID, /* is id filter */
						"CashRegisterDrawers_drawer_2.id", /* in the From "from TABLE alias" */
						"CashRegisterDrawers.id",
						"",
						false,
						false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID, /* is id filter */
						"Mproduct_product_4.id", /* in the From "from TABLE alias" */
						"Mproduct.id",
						"",
						false,
						false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID, /* is id filter */
						"CashSlip_shop_5.id", /* in the From "from TABLE alias" */
						"CashSlip.id",
						"",
						false,
						false));
				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID, /* is id filter */
						"ChangeReason_pricechange_6.id", /* in the From "from TABLE alias" */
						"ChangeReason.id",
						"",
						false,
						false));
				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID, /* is id filter */
						"CashPosition_positions_3.id", /* in the From "from TABLE alias" */
						"CashPosition.id",
						"",
						false,
						false));
				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID, /* is id filter */
						"CshPymntMthod_mthodOfPymnt_5.id", /* in the From "from TABLE alias" */
						"CashPaymentMethod.id",
						"",
						false,
						false));
				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID, /* is id filter */
						"CashPayment_payments_4.id", /* in the From "from TABLE alias" */
						"CashPayment.id",
						"",
						false,
						false));
									add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
					DatamartFilter.FilterType.BY_ID, /* is id filter */
					"CashSlip.id", /* in the From "from TABLE alias" */
					"CashSlip.id",
					"",
					false,
					false));
			}
		};
	}
	
	/**
	 * Refers to the filter on the row's own slip id, not the one on the slip linked through
	 * SHOP_ID.
	 */
	public String getPrimaryFilterId() {
		return "CashSlip.id";
	}
	

	/**
	 * Nothing is cached, so every getResults call queries the database again.
	 */
	public void clearCache() {
		// no caching implemented yet
	}

	/**
	 * Returns null for any name under which resultAttributes holds no entry.
	 */
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, EType> getTypesMap() {
		return typesMap;
	}
	
	/**
	 * Persistence unit whose connection connect requests.
	 */
	public String getPersistenceUnit() {
		return "businessdata";
	}
	

	/**
	 * Creates the database connection.
	 */
	@Override
	public Connection connect() {
		// If this throws SQLException, the error is logged and the method returns whatever the
		// field already holds; getResults tests that value for null before querying.
		try {
			connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	/**
	 * Closes the database connection.
	 */
	public void disconnect() {
		try {
			// The null check lets disconnect run even when connect never obtained a connection.
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	
	
	/**
	 * True only after a limited run fetched exactly as many rows as its cap.
	 */
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	/**
	 * Runs an unlimited query with no operative DTO class or DTOs.
	 */
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
	
	
	/**
	 * Runs the filtered statement and returns its rows as a derived cell set.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		// Stays null when there is no connection, when applyFilters returns an empty string, when
		// the result set is closed or when the SQL fails.
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;

		// connect the database
		connect();
		if (connection != null) {
			// applyFilters turns statement into runnable SQL using the rendered filters and the
			// limited flag. An empty result skips execution entirely.
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				// Scrollable and read-only. Try-with-resources closes the result set and then the
				// statement before disconnect runs.
				try (
				 Statement stmt = connection.createStatement(
				 ResultSet.TYPE_SCROLL_SENSITIVE,
				 ResultSet.CONCUR_READ_ONLY)) {
				 log.debug("statement:{} limited:{}", query, limited);
				 // The row cap is looked up under this class's canonical name, with 500 as the
				 // second argument.
				 Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
				 // Only limited runs cap the rows. setMaxRows stops the result at rowsToFetch
				 // rows, and setFetchSize asks the driver for that many per round trip.
				 if(limited) {
					 stmt.setMaxRows(rowsToFetch);
					 stmt.setFetchSize(rowsToFetch);
				 }
				 
				 try (
				 ResultSet rs = stmt.executeQuery(query)){
				// fill the cellset from the database
				 if (!rs.isClosed()) {
					metaData = rs.getMetaData();
					// SqlCellSet reads the rows together with the field maps, the DTO mapper and
					// the operative DTOs. It also receives the shared resultAttributes map that
					// getResultAttribute reads later.
					cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(),DatamartsServiceBinder.getUserAccessService(), false);
					
					log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
					
					// Reset before the check so an earlier run's value does not carry over. With a
					// cap of 500, fetching 500 rows sets it to true and fetching 499 leaves it
					// false; an unlimited run always leaves it false.
					moreToLoad = false;
					if(limited && (cellSet.getFetchedRows() == rowsToFetch)) {
						moreToLoad = true;
					}
					// wrap the cellset in a derived cellset
					results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
				 }
				}
				} catch (SQLException sqlException) {
					// The failing query is logged with the exception, and results stays null.
					log.error("Statement: {}  exception ",query ,sqlException);
				}
			}
		}
		// Reached on every path, including after a failed connect, so the connection never
		// outlives this call.
		disconnect();
		return results;
	}

	/**
	 * Tests that the query of this datamart returns a result that is not null.
	 */
	@Test
	public void TestdrawerBookings() {
		// get the filters
		renderFilters();
		// expected no nullPointerException!
		Assert.assertNotNull(getResults(true, null, null));
	}
}
