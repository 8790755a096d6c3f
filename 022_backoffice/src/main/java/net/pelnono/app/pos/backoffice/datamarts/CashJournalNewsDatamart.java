/*
 * Runs a fixed SQL report over cash slips with PAYED = 1 and STATUS 0 or 5 to 10, joining drawer,
 * register, store, customer, position, product, bundle, price-change reason and claim rows, and
 * returns the rows to the datamart framework as a DerivedCellSet. The statement carries #column#
 * placeholders whose names match the filters built in initializeFilterMap. getResults passes the
 * statement through applyFilters, opens a connection, runs the query, and calls disconnect before
 * returning. The axis, alias, type and type-property maps describe each result column by its
 * select alias and are handed to SqlCellSet together with the user and the shared resultAttributes
 * map.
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
 * Each getResults call overwrites the connection field and moreToLoad, and every caller of the
 * same instance shares both.
 */
public class CashJournalNewsDatamart extends AEntityDatamart {

	/**
	 * The logger name is the class name prefixed by "datamarts.", for example
	 * datamarts.net.pelnono.app.pos.backoffice.datamarts.CashJournalNewsDatamart.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + CashJournalNewsDatamart.class.getName());

	/**
	 * Holds per-attribute properties for date filters; initializeFilterMap reads the CashSlip.NOW
	 * entry, and no code here puts entries, so that lookup yields null.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/** The statement. */
	private String statement =

			//@formatter:off
			""
			+ "select "

			+ "CashDrawer_drawer_2.DRAWER_NUMBER as \"drawerNumber\","
			+ "CashRegisterDrawers_drawer_1.BUSINESS_DAY as \"businessDay\","
			+ "Mstore_store_3.STORE_NAME as \"store_name\","
			+ "Mstore_store_3.STORE_LOGO as \"store_logo\","
			+ "CashRegister_register_2.NUM as \"regNum\","
			+ "CashRegister_register_2.LOCATION as \"location\","
			+ "Mcustomer_customer_3.ACCOUNT_NUM as \"account_num\","
			+ "Mcustomer_customer_3.FULLNAME as \"fullname\","
			+ "Mproduct_product_5.SKU as \"prodSku\","
			+ "Mproduct_product_5.PRODUCT_NAME as \"prodName\","
			+ "Mbundle_bundle_6.NAME as \"bundlenames\","
			+ "SelectionType_selType_8.SHOWME as \"hasreason\","
			+ "ChangeReason_pricechange_7.REASON as \"reason\","
			+ "Claim_claim_9.REFERENCE as \"claimref\","
			+ "ClaimSelection_sources_8.STATUS as \"clmslstatus\","
			+ "CashPosition_positions_4.QUANTITY as \"posQty\","
			+ "CashPosition_positions_4.PRICE as \"posPrice\","
			+ "CashPosition_positions_4.AMOUNT as \"posAmount\","
			+ "CashPosition_positions_4.NOW as \"posNow\","
			+ "CashPosition_positions_4.TAX as \"posTax\","
			+ "SUM(CashPosition_positions_4.AMOUNT) as \"posTotalAmount\","
			+ "CashPosition_positions_4.REFERENCE as \"posRef\","
			+ "CashPosition_positions_4.NUM as \"posNum\","
			+ "CashSlip.NOW as \"slipNow\","
			+ "CashSlip.SERIAL as \"slipSerial\","
			+ "CashSlip.CASHIER as \"cashier\","
			+ "CashSlip.TAX_DATE as \"taxDate\","
			+ "CashSlip.PAYED as \"payed\","
			+ "CashSlip.RECEIPT as \"receipt\","
			+ "CashSlip.TOTAL as \"total\","
			+ "CashSlip.PAY_METH_1 as \"payMeth_1\","
			+ "CashSlip.PAY_TOT_1 as \"payTot_1\","
			+ "CashSlip.PAY_METH_2 as \"payMeth_2\","
			+ "CashSlip.PAY_TOT_2 as \"payTot_2\","
			+ "CashSlip.PAY_METH_3 as \"payMeth_3\","
			+ "CashSlip.PAY_TOT_3 as \"payTot_3\","
			+ "CashSlip.PAY_RET as \"payRet\""

			+ " from CASH_SLIP CashSlip"

			+ "  left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawer_1 on /*createJoin many2one */ (CashRegisterDrawers_drawer_1.id=CashSlip.DRAWER_ID /*2*/) "

			+ "  left join CASH_DRAWER CashDrawer_drawer_2 on /*createJoin many2one */ (CashDrawer_drawer_2.id=CashRegisterDrawers_drawer_1.DRAWER_ID /*2*/) "

			+ "  left join CASH_REGISTER CashRegister_register_2 on /*createJoin many2one */ (CashRegister_register_2.id=CashSlip.REGISTER_ID /*2*/) "

			+ "  left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashRegister_register_2.STORE_ID /*2*/) "

			+ "  left join MCUSTOMER Mcustomer_customer_3 on /*createJoin many2one */ (Mcustomer_customer_3.id=CashSlip.CUSTOMER_ID /*2*/) "

			+ "  left join CASH_POSITION CashPosition_positions_4 on /*createJoin one2many*/ (CashPosition_positions_4.SLIP_ID=CashSlip.id /*1*/ ) "

			+ "  left join MPRODUCT Mproduct_product_5 on /*createJoin many2one */ (Mproduct_product_5.id=CashPosition_positions_4.PRODUCT_ID /*2*/) "

			+ "  left join MBUNDLE Mbundle_bundle_6 on /*createJoin many2one */ (Mbundle_bundle_6.id=CashPosition_positions_4.BUNDLE_ID /*2*/) "

			+ "  left join CHANGE_REASON ChangeReason_pricechange_7 on /*createJoin many2one */ (ChangeReason_pricechange_7.id=CashPosition_positions_4.PRICECHANGE_ID /*2*/) "

			+ "  left join SELECTION_TYPE SelectionType_selType_8 on /*createJoin many2one */ (SelectionType_selType_8.id=ChangeReason_pricechange_7.SEL_TYPE_ID /*2*/) "

			+ "  left join CLAIM_SELECTION ClaimSelection_sources_8 on /*createJoin one2many*/ (ClaimSelection_sources_8.TARGEP_ID=CashPosition_positions_4.id /*1*/ ) "

			+ "  left join CLAIM Claim_claim_9 on /*createJoin many2one */ (Claim_claim_9.id=ClaimSelection_sources_8.CLAIM_ID /*2*/) "

			+ " where ((#CashRegister_register_2.NUM#='*' or CashRegister_register_2.NUM = #CashRegister_register_2.NUM#)) and ((#Mcustomer_customer_3.ACCOUNT_NUM#='*' or Mcustomer_customer_3.ACCOUNT_NUM = #Mcustomer_customer_3.ACCOUNT_NUM#)) and ((#Mproduct_product_5.SKU#='*' or Mproduct_product_5.SKU = #Mproduct_product_5.SKU#)) and (CashSlip.PAYED = 1) and (((((((CashSlip.STATUS = 0 or CashSlip.STATUS = 5) or CashSlip.STATUS = 6) or CashSlip.STATUS = 7) or CashSlip.STATUS = 8) or CashSlip.STATUS = 9) or CashSlip.STATUS = 10)) and ((#CashSlip.CASHIER#='*' or CashSlip.CASHIER = #CashSlip.CASHIER#)) and (#CashSlip.NOW#)"

			+ " group by "+
			"CashDrawer_drawer_2.DRAWER_NUMBER,CashRegisterDrawers_drawer_1.BUSINESS_DAY,Mstore_store_3.STORE_NAME,Mstore_store_3.STORE_LOGO,"+
			"CashRegister_register_2.NUM,CashRegister_register_2.LOCATION,Mcustomer_customer_3.ACCOUNT_NUM,"+
			"Mcustomer_customer_3.FULLNAME,Mproduct_product_5.SKU,Mproduct_product_5.PRODUCT_NAME,"+
			"Mbundle_bundle_6.NAME,SelectionType_selType_8.SHOWME,ChangeReason_pricechange_7.REASON,"+
			"Claim_claim_9.REFERENCE,ClaimSelection_sources_8.STATUS,CashPosition_positions_4.QUANTITY,"+
			"CashPosition_positions_4.PRICE,CashPosition_positions_4.AMOUNT,CashPosition_positions_4.NOW,"+
			"CashPosition_positions_4.TAX,CashPosition_positions_4.REFERENCE,CashPosition_positions_4.NUM,"+
			"CashSlip.NOW,CashSlip.SERIAL,CashSlip.CASHIER,CashSlip.TAX_DATE,CashSlip.PAYED,CashSlip.RECEIPT,"+
			"CashSlip.TOTAL,CashSlip.PAY_METH_1,CashSlip.PAY_TOT_1," +
			"CashSlip.PAY_METH_2,CashSlip.PAY_TOT_2,CashSlip.PAY_METH_3,CashSlip.PAY_TOT_3,CashSlip.PAY_RET"

			+ " order by CashRegisterDrawers_drawer_1.BUSINESS_DAY ASC,CashRegister_register_2.NUM ASC,CashSlip.NOW ASC,CashSlip.SERIAL ASC,CashPosition_positions_4.NUM ASC"
;

	/**
	 * Passed to SqlCellSet in getResults together with operativeDtoClass and operativeDtos.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper();

	/** The connection. */
	private Connection connection = null;

	/** The axis map. */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// A single axis, key 0, lists the result columns by their quoted select aliases. Slip
			// columns come first here, although the select starts with the drawer number. The
			// alias, type-property and type maps use the same alias names.
			put(0, new ArrayList<String>() {
				{
					add("slipNow");
					add("slipSerial");
					add("cashier");
					add("taxDate");
					add("payed");
					add("receipt");
					add("total");
					add("payMeth_1");
					add("payTot_1");
					add("payMeth_2");
					add("payTot_2");
					add("payMeth_3");
					add("payTot_3");
					add("payRet");
					add("businessDay");
					add("drawerNumber");
					add("regNum");
					add("location");
					add("store_name");
					add("store_logo");
					add("account_num");
					add("fullname");
					add("posQty");
					add("posPrice");
					add("posAmount");
					add("posNow");
					add("posTax");
					add("posTotalAmount");
					add("posRef");
					add("posNum");
					add("prodSku");
					add("prodName");
					add("bundlenames");
					add("reason");
					add("hasreason");
					add("clmslstatus");
					add("claimref");
				}
			});
		}
	};

	/** The alias map. */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			// Maps each select alias to the entity attribute it comes from, written as package,
			// entity and attribute name.
			put("slipNow", "net.pelnono.app.pos.common.entities.CashSlip.now");
			put("slipSerial", "net.pelnono.app.pos.common.entities.CashSlip.serial");
			put("cashier", "net.pelnono.app.pos.common.entities.CashSlip.cashier");
			put("taxDate", "net.pelnono.app.pos.common.entities.CashSlip.taxDate");
			put("payed", "net.pelnono.app.pos.common.entities.CashSlip.payed");
			put("receipt", "net.pelnono.app.pos.common.entities.CashSlip.receipt");
			put("total", "net.pelnono.app.pos.common.entities.CashSlip.total");
			put("payMeth_1", "net.pelnono.app.pos.common.entities.CashSlip.payMeth_1");
			put("payTot_1", "net.pelnono.app.pos.common.entities.CashSlip.payTot_1");
			put("payMeth_2", "net.pelnono.app.pos.common.entities.CashSlip.payMeth_2");
			put("payTot_2", "net.pelnono.app.pos.common.entities.CashSlip.payTot_2");
			put("payMeth_3", "net.pelnono.app.pos.common.entities.CashSlip.payMeth_3");
			put("payTot_3", "net.pelnono.app.pos.common.entities.CashSlip.payTot_3");
			put("payRet", "net.pelnono.app.pos.common.entities.CashSlip.payRet");
			put("businessDay", "net.pelnono.app.pos.common.entities.CashRegisterDrawers.businessDay");
			put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
			put("regNum", "net.pelnono.app.pos.common.entities.CashRegister.num");
			put("location", "net.pelnono.app.pos.common.entities.CashRegister.location");
			put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_logo", "net.pelnono.app.pos.common.entities.Mstore.store_logo");
			put("account_num", "net.pelnono.app.pos.common.entities.Mcustomer.account_num");
			put("fullname", "net.pelnono.app.pos.common.entities.Mcustomer.fullname");
			put("posQty", "net.pelnono.app.pos.common.entities.CashPosition.quantity");
			put("posPrice", "net.pelnono.app.pos.common.entities.CashPosition.price");
			put("posAmount", "net.pelnono.app.pos.common.entities.CashPosition.amount");
			put("posNow", "net.pelnono.app.pos.common.entities.CashPosition.now");
			put("posTax", "net.pelnono.app.pos.common.entities.CashPosition.tax");
			// posTotalAmount is the SUM of the same AMOUNT column, so it maps to the same
			// attribute as posAmount.
			put("posTotalAmount", "net.pelnono.app.pos.common.entities.CashPosition.amount");
			put("posRef", "net.pelnono.app.pos.common.entities.CashPosition.reference");
			put("posNum", "net.pelnono.app.pos.common.entities.CashPosition.num");
			put("prodSku", "net.pelnono.app.pos.common.entities.Mproduct.sku");
			put("prodName", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
			put("bundlenames", "net.pelnono.app.pos.common.entities.Mbundle.name");
			put("reason", "net.pelnono.app.pos.common.entities.ChangeReason.reason");
			put("hasreason", "net.pelnono.app.pos.common.entities.SelectionType.showme");
			put("clmslstatus", "net.pelnono.app.pos.common.entities.ClaimSelection.status");
			put("claimref", "net.pelnono.app.pos.common.entities.Claim.reference");
		}
	};

	/** The hidden map. */
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
		{
		}
	};

	/** The primary list. */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{

		}
	};

	/** The id map. */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
		{

		}
	};

	/**
	 * Gets the id map.
	 * 
	 * @return the id map
	 */
	@Override
	public Map<String, IDataMart.EType> getIdMap() {
		// idMap has no entries, so contains always returns false. primaryList and hiddenMap are
		// empty as well, so getPrimaryListKeys falls back to an empty list for every column.
		return idMap;
	}

	@Override
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	@Override
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	@Override
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	@Override
	public Map<String, AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	/** The attribute type map. */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{
			// Types are keyed by table alias plus result alias, for example
			// CashRegister_register_2.regNum for the SQL column CashRegister_register_2.NUM,
			// rather than by SQL column name alone.
			put("CashDrawer_drawer_2.drawerNumber", EType.STRING);
			put("CashRegisterDrawers_drawer_1.businessDay", EType.DATE);
			put("Mstore_store_3.store_name", EType.STRING);
			put("Mstore_store_3.store_logo", EType.BLOPMAPPING);
			put("CashRegister_register_2.regNum", EType.STRING);
			put("CashRegister_register_2.location", EType.STRING);
			put("Mcustomer_customer_3.account_num", EType.LONG);
			put("Mcustomer_customer_3.fullname", EType.STRING);
			put("Mproduct_product_5.prodSku", EType.STRING);
			put("Mproduct_product_5.prodName", EType.STRING);
			put("Mbundle_bundle_6.bundlenames", EType.STRING);
			put("SelectionType_selType_8.hasreason", EType.BOOLEAN);
			put("ChangeReason_pricechange_7.reason", EType.STRING);
			put("Claim_claim_9.claimref", EType.STRING);
			put("ClaimSelection_sources_8.clmslstatus", EType.INTEGER);
			put("CashPosition_positions_4.posQty", EType.DOUBLE);
			put("CashPosition_positions_4.posPrice", EType.DOUBLE);
			put("CashPosition_positions_4.posAmount", EType.DOUBLE);
			put("CashPosition_positions_4.posNow", EType.TIMESTAMP);
			put("CashPosition_positions_4.posTax", EType.DOUBLE);
			put("CashPosition_positions_4.posTotalAmount", EType.DOUBLE);
			put("CashPosition_positions_4.posRef", EType.STRING);
			put("CashPosition_positions_4.posNum", EType.INTEGER);
			put("CashSlip.slipNow", EType.TIMESTAMP);
			put("CashSlip.slipSerial", EType.LONG);
			put("CashSlip.cashier", EType.STRING);
			put("CashSlip.taxDate", EType.DATE);
			put("CashSlip.payed", EType.BOOLEAN);
			put("CashSlip.receipt", EType.INTEGER);
			put("CashSlip.total", EType.DOUBLE);
			put("CashSlip.payMeth_1", EType.STRING);
			put("CashSlip.payTot_1", EType.DOUBLE);
			put("CashSlip.payMeth_2", EType.STRING);
			put("CashSlip.payTot_2", EType.DOUBLE);
			put("CashSlip.payMeth_3", EType.STRING);
			put("CashSlip.payTot_3", EType.DOUBLE);
			put("CashSlip.payRet", EType.DOUBLE);
		}
	};

	/** The attribute type properties. */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			// Extra display properties keyed by result alias; only thirteen aliases have an entry.
			// posPrice uses a pattern with three fraction digits, while the amount, tax and
			// payment totals use two.
			put("store_logo", "0");
			put("regNum", "maskedText");
			put("posQty", "#0.###");
			put("posPrice", "###,##0.000");
			put("posAmount", "###,##0.00");
			put("posNow", "SECOND");
			put("posTax", "###,##0.00");
			put("posTotalAmount", "###,##0.00");
			put("total", "###,##0.00");
			put("payTot_1", "###,##0.00");
			put("payTot_2", "###,##0.00");
			put("payTot_3", "###,##0.00");
			put("payRet", "###,##0.00");
		}
	};
	
	@Override
	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	/** The result attribute map. */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	/**
	 * Only getResults sets this. It is reset to false after each query that returned an open
	 * result set, and it becomes true only when a limited query filled the row cap.
	 */
	private boolean moreToLoad = false;

	/**
	 * The user field is inherited. getResults passes it to both SqlCellSet and DerivedCellSet, so
	 * it is set before querying.
	 */
	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "CashJournalNews";
	}

	public List<Object> getPrimaryListKeys(String columnId) {
		// Returns the keys of the DatamartPrimary registered for the column, or a new empty list
		// when none is registered.
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	public boolean contains(final Object key) {
		// Only primaries named in idMap that have a non-null key list are checked; the first list
		// containing the key returns true.
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null) {
				if (primaryList.get(primaryKeyName).getKeys().contains(key))
					return true;
			}
		}
		return false;
	}

	/**
	 * Builds a new list on each call. Each SQL filter's option query unions a single '*' row with
	 * the distinct column values. When '*' is chosen, the statement's #X#='*' test is true and
	 * that column is not restricted.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				// The cashier options run over CASH_SLIP with the same left joins as the main
				// statement. Left joins drop no slips, so every distinct cashier on any slip is
				// listed, whatever its status. order by 1 sorts by the single selected column.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "CashSlip.CASHIER",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashSlip.CASHIER as \"cashier\" from CASH_SLIP CashSlip  left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawer_1 on /*createJoin many2one */ (CashRegisterDrawers_drawer_1.id=CashSlip.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_2 on /*createJoin many2one */ (CashDrawer_drawer_2.id=CashRegisterDrawers_drawer_1.DRAWER_ID /*2*/)   left join CASH_REGISTER CashRegister_register_2 on /*createJoin many2one */ (CashRegister_register_2.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashRegister_register_2.STORE_ID /*2*/)   left join MCUSTOMER Mcustomer_customer_3 on /*createJoin many2one */ (Mcustomer_customer_3.id=CashSlip.CUSTOMER_ID /*2*/)   left join CASH_POSITION CashPosition_positions_4 on /*createJoin one2many*/ (CashPosition_positions_4.SLIP_ID=CashSlip.id /*1*/ )   left join MPRODUCT Mproduct_product_5 on /*createJoin many2one */ (Mproduct_product_5.id=CashPosition_positions_4.PRODUCT_ID /*2*/)   left join MBUNDLE Mbundle_bundle_6 on /*createJoin many2one */ (Mbundle_bundle_6.id=CashPosition_positions_4.BUNDLE_ID /*2*/)   left join CHANGE_REASON ChangeReason_pricechange_7 on /*createJoin many2one */ (ChangeReason_pricechange_7.id=CashPosition_positions_4.PRICECHANGE_ID /*2*/)   left join SELECTION_TYPE SelectionType_selType_8 on /*createJoin many2one */ (SelectionType_selType_8.id=ChangeReason_pricechange_7.SEL_TYPE_ID /*2*/)   left join CLAIM_SELECTION ClaimSelection_sources_8 on /*createJoin one2many*/ (ClaimSelection_sources_8.TARGEP_ID=CashPosition_positions_4.id /*1*/ )   left join CLAIM Claim_claim_9 on /*createJoin many2one */ (Claim_claim_9.id=ClaimSelection_sources_8.CLAIM_ID /*2*/)  order by 1",
						true));
				// This is the date range filter on CashSlip.NOW. In the statement, #CashSlip.NOW#
				// stands as a whole condition rather than a comparison, so the text put in for it
				// forms the entire date predicate.
				add(new DatamartFilter(DatamartFilter.MultipleType.NONE, DatamartFilter.FilterType.BETWEEN_DATE,
						dateFilterAttributeProperties.get("CashSlip.NOW"), "CashSlip.NOW", "", false));
				// The register, customer and product options each read their own table directly,
				// so they also include values that appear on no slip.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "CashRegister_register_2.NUM",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashRegister_register_2.NUM from CASH_REGISTER as CashRegister_register_2 order by 1",
						true));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "Mcustomer_customer_3.ACCOUNT_NUM",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct Mcustomer_customer_3.ACCOUNT_NUM from MCUSTOMER as Mcustomer_customer_3 order by 1",
						true));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "Mproduct_product_5.SKU",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct Mproduct_product_5.SKU from MPRODUCT as Mproduct_product_5 order by 1",
						true));
			}
		};
	}

	/**
	 * Names the slip id column as this datamart's primary filter.
	 */
	@Override
	public String getPrimaryFilterId() {
		return "CashSlip.id";
	}

	@Override
	public void clearCache() {
	}

	/**
	 * Reads resultAttributes, the same map instance given to SqlCellSet in getResults; returns
	 * null for a name with no entry.
	 */
	@Override
	public String getResultAttribute(String attributeName) {
		return this.resultAttributes.get(attributeName);
	}

	public Map<String, EType> getTypesMap() {
		return typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public Connection connect() {
		// Asks the persistence service for a connection to the businessdata unit named by
		// getPersistenceUnit.
		try {
			connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			// On failure the error is logged and the field keeps its previous value, so callers
			// test it for null, as getResults does.
			log.error("", e);
		}

		return connection;
	}

	@Override
	public void disconnect() {
		// Closing is skipped when no connection was obtained; a failure to close is only logged.
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	@Override
	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	@Override
	public DerivedCellSet getResults() {
		// An unlimited query with no operative DTO class or DTOs.
		return getResults(false, null, null);
	}

	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		// Stays null, and is returned as null, when no connection is obtained, the filtered
		// statement is empty, the result set is closed, or an SQLException occurs.
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;

		connect();
		if (connection != null) {
			// Whatever applyFilters returns for the placeholder statement is what runs. The query
			// joins one slip to many positions and each position to many claim selections. It
			// groups by every selected column except the SUM, and sorts by business day, register,
			// slip time, serial and position number. For example, two joined rows that agree on
			// every grouped column, each with AMOUNT 2.50, collapse into one row with posAmount
			// 2.50 and posTotalAmount 5.00.
			String _statement = applyFilters(statement, limited);
			// An empty filtered statement skips the query entirely.
			if (_statement.length() > 0) {
				// A scroll-insensitive, read-only statement; try-with-resources closes it, and the
				// result set, before disconnect runs.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", _statement, limited);
					// The row cap comes from the limit configuration for this class's canonical
					// name, with 500 passed in as the default.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					// Both max rows and fetch size are set only for limited calls; unlimited calls
					// set no cap.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(_statement)) {
						// A closed result set produces no cell set, which leaves results null.
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),
									getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos,
									getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							// With the default cap, 500 fetched rows set moreToLoad to true and
							// 499 leave it false. A table holding exactly 500 matching rows
							// therefore also reads as having more to load.
							if (limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							// Wraps the SQL cell set with the same metadata, the DSL metadata
							// service and the user.
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),
									user);
						}
					}
				} catch (SQLException e) {
					// Logs the filtered statement text together with the exception; results stays
					// null.
					log.error("Statement: {}  exception ", _statement, e);
				}
			}
		}
		// Reached whether or not the query succeeded, because the SQLException is caught above.
		disconnect();

		return results;
	}

	/**
	 * Runs renderFilters, then a limited query, and fails when no cell set comes back. That
	 * happens whenever the connection, the filtered statement or the query yields nothing, as
	 * traced in getResults.
	 */
	@org.junit.Test
	public void TestCashJournalNews() {
		renderFilters();
		DerivedCellSet cellset = getResults(true, null, null);
		Assert.assertNotNull(cellset);
	}	
	
}
