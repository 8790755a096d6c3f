/*
 * Builds a cash-slip report by running one fixed SQL join from each cash slip out to its register,
 * store, positions, products, sales taxes, tax codes and customer, and then handing the rows to
 * the datamart framework as a cell set. The metadata maps (axis, alias, id, primary, types and
 * format properties) describe every result column so that SqlCellSet and DerivedCellSet can place,
 * type and format it. getResults opens a connection, applies the filters to the statement, runs it
 * with or without a row limit, wraps the result and disconnects before returning. primaryList is
 * handed to SqlCellSet and later read by getPrimaryListKeys and contains.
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

public class CashSlipDatamart extends AEntityDatamart {
 	/**
 	 * The logger category is "datamarts." plus the class name, so the full name reads
 	 * "datamarts.net.pelnono.app.pos.backoffice.datamarts.CashSlipDatamart".
 	 */
 	private static Logger log = LoggerFactory.getLogger("datamarts." + CashSlipDatamart.class.getName());
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * The statement yields one row per cash position, because positions are joined one-to-many. A
	 * slip with three positions gives three rows that repeat every slip, register and store
	 * column, and a slip with no positions gives one row whose position, product and tax columns
	 * are null. Left joins keep slips even when the register or customer is missing. Quoted
	 * aliases keep their case so they match the keys used in axisMap, aliasMap and typesProp. Rows
	 * are ordered by register number, then by slip serial.
	 */
	private String statement = "" +
			"select Mstore_store_2.STORE_LOGO as \"store_logo\"," +
			"CashRegister_register_1.NUM as \"num\"," +
			"CashRegister_register_1.LOCATION as \"location\"," +
			"CashRegister_register_1.CURRENT_DAY as \"currentDay\"," +
			"Mproduct_product_3.PRODUCT_NAME as \"product_name\"," +
			"Mproduct_product_3.SKU as \"sku\"," +
			"SalesTaxCode_code_5.NAME as \"prodTax\"," +
			"SalesTax_salestax_4.RATE as \"salesTRate\"," +
			"CashPosition_positions_2.QUANTITY as \"posQty\"," +
			"CashPosition_positions_2.PRICE as \"posPrice\"," +
			"CashPosition_positions_2.AMOUNT as \"posAmount\"," +
			"CashPosition_positions_2.REBATE as \"posRab\"," +
			"CashPosition_positions_2.TAX as \"posTax\"," +
			"CashPosition_positions_2.TAX_INCLUDED as \"taxIncluded\"," +
			"Mcustomer_customer_3.GROSSFLAG as \"grossflag\"," +
			"CashSlip.SERIAL as \"bonNummer\"," +
			"CashSlip.CASHIER as \"cashier\"," +
			"CashSlip.TAX_DATE as \"taxDate\"," +
			"CashSlip.NOW as \"bonDate\"," +
			"CashSlip.TOTAL as \"total\"," +
			"CashSlip.NET_SUM as \"netSum\"," +
			"CashSlip.SIGNATURE as \"signature\"," +
			"CashSlip.TAX_RATE_1 as \"taxRate_1\"," +
			"CashSlip.TAX_TAX_1 as \"taxTax_1\"," +
			"CashSlip.TAX_SUM_1 as \"taxSum_1\"," +
			"CashSlip.TAX_NET_1 as \"taxNet_1\"," +
			"CashSlip.TAX_TOT_1 as \"taxTot_1\"," +
			"CashSlip.TAX_RATE_2 as \"taxRate_2\"," +
			"CashSlip.TAX_SUM_2 as \"taxSum_2\"," +
			"CashSlip.TAX_TAX_2 as \"taxTax_2\"," +
			"CashSlip.TAX_NET_2 as \"taxNet_2\"," +
			"CashSlip.TAX_TOT_2 as \"taxTot_2\"," +
			"CashSlip.TAX_RATE_3 as \"taxRate_3\"," +
			"CashSlip.TAX_SUM_3 as \"taxSum_3\"," +
			"CashSlip.TAX_TAX_3 as \"taxTax_3\"," +
			"CashSlip.TAX_NET_3 as \"taxNet_3\"," +
			"CashSlip.TAX_TOT_3 as \"taxTot_3\"," +
			"CashSlip.TAX_RATE_4 as \"taxRate_4\"," +
			"CashSlip.TAX_SUM_4 as \"taxSum_4\"," +
			"CashSlip.TAX_TAX_4 as \"taxTax_4\"," +
			"CashSlip.TAX_NET_4 as \"taxNet_4\"," +
			"CashSlip.TAX_TOT_4 as \"taxTot_4\"," +
			"CashSlip.TAX_RATE_5 as \"taxRate_5\"," +
			"CashSlip.TAX_SUM_5 as \"taxSum_5\"," +
			"CashSlip.TAX_TAX_5 as \"taxTax_5\"," +
			"CashSlip.TAX_NET_5 as \"taxNet_5\"," +
			"CashSlip.TAX_TOT_5 as \"taxTot_5\"," +
			"CashSlip.TAX_TAX as \"taxTax\"," +
			"CashSlip.TAX_NET as \"taxNet\"," +
			"CashSlip.PAY_METH_1 as \"payMeth_1\"," +
			"CashSlip.PAY_TOT_1 as \"payTot_1\"," +
			"CashSlip.PAY_METH_2 as \"payMeth_2\"," +
			"CashSlip.PAY_TOT_2 as \"payTot_2\"," +
			"CashSlip.PAY_METH_3 as \"payMeth_3\"," +
			"CashSlip.PAY_TOT_3 as \"payTot_3\"," +
			"CashSlip.PAY_RET as \"payRet\"," +
			"Mstore_store_2.ID as \"__Mstore_store_2__ID__\"," +
			"CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\"," +
			"Mproduct_product_3.ID as \"__Mproduct_product_3__ID__\"," +
			"SalesTaxCode_code_5.ID as \"__SalesTaxCode_code_5__ID__\"," +
			"SalesTax_salestax_4.ID as \"__SalesTax_salestax_4__ID__\"," +
			"CashPosition_positions_2.ID as \"__CshPoston_postons_2__ID__\"," +
			"Mcustomer_customer_3.ID as \"__Mcustomer_customer_3__ID__\"," +
			"CashSlip.ID as \"__CashSlip__ID__\" " +
			"from CASH_SLIP CashSlip  " +
			"left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   " +
			"left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   " +
			"left join CASH_POSITION CashPosition_positions_2 on /*createJoin one2many*/ (CashPosition_positions_2.SLIP_ID=CashSlip.id /*1*/ )   " +
			"left join MPRODUCT Mproduct_product_3 on /*createJoin many2one */ (Mproduct_product_3.id=CashPosition_positions_2.PRODUCT_ID /*2*/)   " +
			"left join SALES_TAX SalesTax_salestax_4 on /*createJoin many2one */ (SalesTax_salestax_4.id=CashPosition_positions_2.SALESTAX_ID /*2*/)   " +
			"left join SALES_TAX_CODE SalesTaxCode_code_5 on /*createJoin many2one */ (SalesTaxCode_code_5.id=SalesTax_salestax_4.CODE_ID /*2*/)   " +
			"left join MCUSTOMER Mcustomer_customer_3 on /*createJoin many2one */ (Mcustomer_customer_3.id=CashSlip.CUSTOMER_ID /*2*/)  " +
			"order by CashRegister_register_1.NUM ASC,CashSlip.SERIAL ASC";

	/**
	 * Links each hidden ID column alias to a DTO class and its "id" property. The aliases must
	 * match the statement's aliases character for character, e.g. "__CshRegister_register_1__ID__"
	 * appears in both, or the mapper finds no column. The mapper is passed into SqlCellSet on
	 * every query.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", EType.NONE, "__Mstore_store_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", EType.NONE, "__CshRegister_register_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", EType.NONE, "__Mproduct_product_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.SalesTaxCodeDto", "id", EType.NONE, "__SalesTaxCode_code_5__ID__")
			.add("net.pelnono.app.pos.common.dtos.SalesTaxDto", "id", EType.NONE, "__SalesTax_salestax_4__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashPositionDto", "id", EType.NONE, "__CshPoston_postons_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", EType.NONE, "__Mcustomer_customer_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", EType.NONE, "__CashSlip__ID__");
	
	/**
	 * Assigned by connect and closed by disconnect; each getResults call opens it and closes it
	 * again.
	 */
	private Connection connection = null;
	/**
	 * Axis 0 lists the column aliases in the order the cell set receives them. Slip columns come
	 * first, then register, store, position, product, tax and customer columns, with the eight ID
	 * aliases last.
	 */
	private Map<Integer, ArrayList<String>> axisMap= new LinkedHashMap<Integer, ArrayList<String>>() {{
		put(0, new ArrayList<String>() {{add("bonNummer");add("cashier");add("taxDate");add("bonDate");add("total");add("netSum");add("signature");add("taxRate_1");add("taxTax_1");add("taxSum_1");add("taxNet_1");add("taxTot_1");add("taxRate_2");add("taxSum_2");add("taxTax_2");add("taxNet_2");add("taxTot_2");add("taxRate_3");add("taxSum_3");add("taxTax_3");add("taxNet_3");add("taxTot_3");add("taxRate_4");add("taxSum_4");add("taxTax_4");add("taxNet_4");add("taxTot_4");add("taxRate_5");add("taxSum_5");add("taxTax_5");add("taxNet_5");add("taxTot_5");add("taxTax");add("taxNet");add("payMeth_1");add("payTot_1");add("payMeth_2");add("payTot_2");add("payMeth_3");add("payTot_3");add("payRet");add("num");add("location");add("currentDay");add("store_logo");add("posQty");add("posPrice");add("posAmount");add("posRab");add("posTax");add("taxIncluded");add("product_name");add("sku");add("salesTRate");add("prodTax");add("grossflag");add("__Mstore_store_2__ID__");add("__CshRegister_register_1__ID__");add("__Mproduct_product_3__ID__");add("__SalesTaxCode_code_5__ID__");add("__SalesTax_salestax_4__ID__");add("__CshPoston_postons_2__ID__");add("__Mcustomer_customer_3__ID__");add("__CashSlip__ID__");}});
	}};
	/**
	 * Maps each visible column alias to its entity attribute, e.g. "bonNummer" to CashSlip.serial
	 * and "posRab" to CashPosition.rebate. The ID aliases have no entry here.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{
	put("bonNummer", "net.pelnono.app.pos.common.entities.CashSlip.serial");put("cashier", "net.pelnono.app.pos.common.entities.CashSlip.cashier");put("taxDate", "net.pelnono.app.pos.common.entities.CashSlip.taxDate");put("bonDate", "net.pelnono.app.pos.common.entities.CashSlip.now");put("total", "net.pelnono.app.pos.common.entities.CashSlip.total");put("netSum", "net.pelnono.app.pos.common.entities.CashSlip.netSum");put("signature", "net.pelnono.app.pos.common.entities.CashSlip.signature");put("taxRate_1", "net.pelnono.app.pos.common.entities.CashSlip.taxRate_1");put("taxTax_1", "net.pelnono.app.pos.common.entities.CashSlip.taxTax_1");put("taxSum_1", "net.pelnono.app.pos.common.entities.CashSlip.taxSum_1");put("taxNet_1", "net.pelnono.app.pos.common.entities.CashSlip.taxNet_1");put("taxTot_1", "net.pelnono.app.pos.common.entities.CashSlip.taxTot_1");put("taxRate_2", "net.pelnono.app.pos.common.entities.CashSlip.taxRate_2");put("taxSum_2", "net.pelnono.app.pos.common.entities.CashSlip.taxSum_2");put("taxTax_2", "net.pelnono.app.pos.common.entities.CashSlip.taxTax_2");put("taxNet_2", "net.pelnono.app.pos.common.entities.CashSlip.taxNet_2");put("taxTot_2", "net.pelnono.app.pos.common.entities.CashSlip.taxTot_2");put("taxRate_3", "net.pelnono.app.pos.common.entities.CashSlip.taxRate_3");put("taxSum_3", "net.pelnono.app.pos.common.entities.CashSlip.taxSum_3");put("taxTax_3", "net.pelnono.app.pos.common.entities.CashSlip.taxTax_3");put("taxNet_3", "net.pelnono.app.pos.common.entities.CashSlip.taxNet_3");put("taxTot_3", "net.pelnono.app.pos.common.entities.CashSlip.taxTot_3");put("taxRate_4", "net.pelnono.app.pos.common.entities.CashSlip.taxRate_4");put("taxSum_4", "net.pelnono.app.pos.common.entities.CashSlip.taxSum_4");put("taxTax_4", "net.pelnono.app.pos.common.entities.CashSlip.taxTax_4");put("taxNet_4", "net.pelnono.app.pos.common.entities.CashSlip.taxNet_4");put("taxTot_4", "net.pelnono.app.pos.common.entities.CashSlip.taxTot_4");put("taxRate_5", "net.pelnono.app.pos.common.entities.CashSlip.taxRate_5");put("taxSum_5", "net.pelnono.app.pos.common.entities.CashSlip.taxSum_5");put("taxTax_5", "net.pelnono.app.pos.common.entities.CashSlip.taxTax_5");put("taxNet_5", "net.pelnono.app.pos.common.entities.CashSlip.taxNet_5");put("taxTot_5", "net.pelnono.app.pos.common.entities.CashSlip.taxTot_5");put("taxTax", "net.pelnono.app.pos.common.entities.CashSlip.taxTax");put("taxNet", "net.pelnono.app.pos.common.entities.CashSlip.taxNet");put("payMeth_1", "net.pelnono.app.pos.common.entities.CashSlip.payMeth_1");put("payTot_1", "net.pelnono.app.pos.common.entities.CashSlip.payTot_1");put("payMeth_2", "net.pelnono.app.pos.common.entities.CashSlip.payMeth_2");put("payTot_2", "net.pelnono.app.pos.common.entities.CashSlip.payTot_2");put("payMeth_3", "net.pelnono.app.pos.common.entities.CashSlip.payMeth_3");put("payTot_3", "net.pelnono.app.pos.common.entities.CashSlip.payTot_3");put("payRet", "net.pelnono.app.pos.common.entities.CashSlip.payRet");put("num", "net.pelnono.app.pos.common.entities.CashRegister.num");put("location", "net.pelnono.app.pos.common.entities.CashRegister.location");put("currentDay", "net.pelnono.app.pos.common.entities.CashRegister.currentDay");put("store_logo", "net.pelnono.app.pos.common.entities.Mstore.store_logo");put("posQty", "net.pelnono.app.pos.common.entities.CashPosition.quantity");put("posPrice", "net.pelnono.app.pos.common.entities.CashPosition.price");put("posAmount", "net.pelnono.app.pos.common.entities.CashPosition.amount");put("posRab", "net.pelnono.app.pos.common.entities.CashPosition.rebate");put("posTax", "net.pelnono.app.pos.common.entities.CashPosition.tax");put("taxIncluded", "net.pelnono.app.pos.common.entities.CashPosition.taxIncluded");put("product_name", "net.pelnono.app.pos.common.entities.Mproduct.product_name");put("sku", "net.pelnono.app.pos.common.entities.Mproduct.sku");put("salesTRate", "net.pelnono.app.pos.common.entities.SalesTax.rate");put("prodTax", "net.pelnono.app.pos.common.entities.SalesTaxCode.name");put("grossflag", "net.pelnono.app.pos.common.entities.Mcustomer.grossflag");}};
	/**
	 * Empty, so no column gets a visibility override.
	 */
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {{}};
	/**
	 * Names the eight ID aliases the statement selects. contains walks these keys in insertion
	 * order to search primaryList.
	 */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {{
	put("__Mstore_store_2__ID__", EType.NONE);put("__CshRegister_register_1__ID__", EType.NONE);put("__Mproduct_product_3__ID__", EType.NONE);put("__SalesTaxCode_code_5__ID__", EType.NONE);put("__SalesTax_salestax_4__ID__", EType.NONE);put("__CshPoston_postons_2__ID__", EType.NONE);put("__Mcustomer_customer_3__ID__", EType.NONE);put("__CashSlip__ID__", EType.NONE);}};
	/**
	 * Uses the same eight aliases as idMap. Each DatamartPrimary records the alias, the key
	 * attribute "id" and the owning entity class. contains only finds keys for aliases present
	 * both here and in idMap.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
	put("__Mstore_store_2__ID__", new DatamartPrimary("__Mstore_store_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));put("__CshRegister_register_1__ID__", new DatamartPrimary("__CshRegister_register_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister", false));put("__Mproduct_product_3__ID__", new DatamartPrimary("__Mproduct_product_3__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));put("__SalesTaxCode_code_5__ID__", new DatamartPrimary("__SalesTaxCode_code_5__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTaxCode", false));put("__SalesTax_salestax_4__ID__", new DatamartPrimary("__SalesTax_salestax_4__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTax", false));put("__CshPoston_postons_2__ID__", new DatamartPrimary("__CshPoston_postons_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashPosition", false));put("__Mcustomer_customer_3__ID__", new DatamartPrimary("__Mcustomer_customer_3__ID__", "id", "net.pelnono.app.pos.common.entities.Mcustomer", false));put("__CashSlip__ID__", new DatamartPrimary("__CashSlip__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));}};

/**
 * Keys combine a table alias with a column alias, e.g. "CashSlip.bonNummer" is LONG. The slip's
 * bonDate is a TIMESTAMP while taxDate is a DATE. The store logo and the slip signature use
 * BLOPMAPPING, and every amount and rate is DOUBLE.
 */
private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {{
	put("Mstore_store_2.store_logo", EType.BLOPMAPPING);put("CashRegister_register_1.num", EType.STRING);put("CashRegister_register_1.location", EType.STRING);put("CashRegister_register_1.currentDay", EType.STRING);put("Mproduct_product_3.product_name", EType.STRING);put("Mproduct_product_3.sku", EType.STRING);put("SalesTaxCode_code_5.prodTax", EType.STRING);put("SalesTax_salestax_4.salesTRate", EType.DOUBLE);put("CashPosition_positions_2.posQty", EType.DOUBLE);put("CashPosition_positions_2.posPrice", EType.DOUBLE);put("CashPosition_positions_2.posAmount", EType.DOUBLE);put("CashPosition_positions_2.posRab", EType.DOUBLE);put("CashPosition_positions_2.posTax", EType.DOUBLE);put("CashPosition_positions_2.taxIncluded", EType.BOOLEAN);put("Mcustomer_customer_3.grossflag", EType.BOOLEAN);put("CashSlip.bonNummer", EType.LONG);put("CashSlip.cashier", EType.STRING);put("CashSlip.taxDate", EType.DATE);put("CashSlip.bonDate", EType.TIMESTAMP);put("CashSlip.total", EType.DOUBLE);put("CashSlip.netSum", EType.DOUBLE);put("CashSlip.signature", EType.BLOPMAPPING);put("CashSlip.taxRate_1", EType.DOUBLE);put("CashSlip.taxTax_1", EType.DOUBLE);put("CashSlip.taxSum_1", EType.DOUBLE);put("CashSlip.taxNet_1", EType.DOUBLE);put("CashSlip.taxTot_1", EType.DOUBLE);put("CashSlip.taxRate_2", EType.DOUBLE);put("CashSlip.taxSum_2", EType.DOUBLE);put("CashSlip.taxTax_2", EType.DOUBLE);put("CashSlip.taxNet_2", EType.DOUBLE);put("CashSlip.taxTot_2", EType.DOUBLE);put("CashSlip.taxRate_3", EType.DOUBLE);put("CashSlip.taxSum_3", EType.DOUBLE);put("CashSlip.taxTax_3", EType.DOUBLE);put("CashSlip.taxNet_3", EType.DOUBLE);put("CashSlip.taxTot_3", EType.DOUBLE);put("CashSlip.taxRate_4", EType.DOUBLE);put("CashSlip.taxSum_4", EType.DOUBLE);put("CashSlip.taxTax_4", EType.DOUBLE);put("CashSlip.taxNet_4", EType.DOUBLE);put("CashSlip.taxTot_4", EType.DOUBLE);put("CashSlip.taxRate_5", EType.DOUBLE);put("CashSlip.taxSum_5", EType.DOUBLE);put("CashSlip.taxTax_5", EType.DOUBLE);put("CashSlip.taxNet_5", EType.DOUBLE);put("CashSlip.taxTot_5", EType.DOUBLE);put("CashSlip.taxTax", EType.DOUBLE);put("CashSlip.taxNet", EType.DOUBLE);put("CashSlip.payMeth_1", EType.STRING);put("CashSlip.payTot_1", EType.DOUBLE);put("CashSlip.payMeth_2", EType.STRING);put("CashSlip.payTot_2", EType.DOUBLE);put("CashSlip.payMeth_3", EType.STRING);put("CashSlip.payTot_3", EType.DOUBLE);put("CashSlip.payRet", EType.DOUBLE);}};
/**
 * Number patterns per column alias in java.text.DecimalFormat style. "###,##0.00" renders 1234.5
 * as 1,234.50 and 0.4 as 0.40. posPrice keeps three decimals, so 1.5 shows as 1.500. posQty
 * "#0.###" shows 2.5 as 2.5 and 2.0 as 2. Aliases without an entry here, such as cashier, get no
 * pattern.
 */
private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{
	put("store_logo", "0");put("num", "maskedText");put("posQty", "#0.###");put("posPrice", "###,##0.000");put("posAmount", "###,##0.00");put("posTax", "###,##0.00");put("total", "###,##0.00");put("netSum", "###,##0.00");put("signature", "2");put("taxTax_1", "###,##0.00");put("taxSum_1", "###,##0.00");put("taxNet_1", "###,##0.00");put("taxTot_1", "###,##0.00");put("taxSum_2", "###,##0.00");put("taxTax_2", "###,##0.00");put("taxNet_2", "###,##0.00");put("taxTot_2", "###,##0.00");put("taxSum_3", "###,##0.00");put("taxTax_3", "###,##0.00");put("taxNet_3", "###,##0.00");put("taxTot_3", "###,##0.00");put("taxSum_4", "###,##0.00");put("taxTax_4", "###,##0.00");put("taxNet_4", "###,##0.00");put("taxTot_4", "###,##0.00");put("taxSum_5", "###,##0.00");put("taxTax_5", "###,##0.00");put("taxNet_5", "###,##0.00");put("taxTot_5", "###,##0.00");put("taxTax", "###,##0.00");put("taxNet", "###,##0.00");put("payTot_1", "###,##0.00");put("payTot_2", "###,##0.00");put("payTot_3", "###,##0.00");put("payRet", "###,##0.00");}};
/**
 * The same map instance is passed to SqlCellSet and read by getResultAttribute.
 */
private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Rewritten only after a query returns an open result set. A failed or skipped query leaves
	 * the value from the previous call.
	 */
	private boolean moreToLoad = false;
	
	public Map<String, EType> getIdMap() {
		return idMap;
	}	

	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}
	
	/* This method returns the axisMap  */
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}
	
	/* This method returns the aliasMap  */
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}
	
	/* This method returns the hiddenMap  */
	public Map<String, AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}
		
	/* This method returns the typesProp  */
	public Map<String, String> getTypesProp() {
		return this.typesProp;
	}

	/**
	 * user is inherited. getResults passes it to both SqlCellSet and DerivedCellSet, so setUser
	 * should be called before querying.
	 */
	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	/**
	 * A fixed name, independent of any filter or user.
	 */
	public String getName() {
		return "CashSlip";
	}	
	//this method returns the requested primary key list, or an empty list if columnId is unknown
	public List<Object> getPrimaryListKeys(String columnId) {
		//return requested keys
		if(primaryList.get(columnId)!=null){
			return primaryList.get(columnId).getKeys();
		}	
		//all empty
		ArrayList<Object> l = new ArrayList<>();
		// A fresh list on each unknown id, so callers that add to it never change primaryList.
		return l;
	}
	//this method returns true, if the object id exists in any primary key array
	public boolean contains(Object key) {

		//consider all primary keys
		for (String primaryKeyName : this.idMap.keySet()) {
			
			//ensure that primary key is in our primary list before using contains()
			if(primaryList.get(primaryKeyName)!=null 
					&& primaryList.get(primaryKeyName).getKeys()!=null
					&& primaryList.get(primaryKeyName).getKeys().contains(key)){
				//found key so we stop looking
				return true;
			}
		}
		//key was not found
		return false;
	}
	
	/**
	 * One single-select BY_ID filter for every joined entity. The first name uses the table alias
	 * from the statement, e.g. "CashRegister_register_1.id", and the second uses the entity name,
	 * e.g. "CashRegister.id".
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_2.id", "Mstore.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegister_register_1.id", "CashRegister.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct_product_3.id", "Mproduct.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTaxCode_code_5.id", "SalesTaxCode.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTax_salestax_4.id", "SalesTax.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPosition_positions_2.id", "CashPosition.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mcustomer_customer_3.id", "Mcustomer.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip.id", "CashSlip.id", "", false, false));
			}
		};
	}

	/**
	 * Matches the last filter entry, the slip's own id column.
	 */
	public String getPrimaryFilterId() {
		return "CashSlip.id";
	}
	
	public void clearCache() {

	}

	/**
	 * Returns null for any name that is not in resultAttributes.
	 */
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, EType> getTypesMap() {
		return this.typesMap;
	}

	/**
	 * The unit name connect passes to the persistence service to obtain a JDBC connection.
	 */
	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public Connection connect() {
		try {
			// The service call replaces the field only when it succeeds.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			// A failure is logged with its stack trace and not rethrown. The caller sees it only
			// through the returned field, which getResults tests for null.
			log.error("", e);
		}
		return connection;
	}

	public void disconnect() {
		try {
			// With no connection there is nothing to close.
			if(connection!=null){
			connection.close();
			}
		} catch (SQLException e) {
			// Close failures are logged and swallowed, so disconnect never throws a SQLException.
			log.error("", e);
		}
	}

	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	public DerivedCellSet getResults() {
		// Runs the full, unlimited query with no operative DTO class or list.
		return getResults(false, null, null);
	}

	/**
	 * Returns null when no connection is obtained, when applyFilters yields an empty query, when
	 * the result set is already closed, or when any SQLException occurs. Otherwise it returns a
	 * DerivedCellSet built over the SqlCellSet.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// The return value is ignored; the connection field set by connect is what the next line
		// tests.
		connect();
		if (connection != null) {
			// applyFilters is inherited. It receives the raw statement and the limited flag, and
			// its output is the text actually executed.
			String query = applyFilters(statement, limited);
			if (query.length()>0) {
				// A scrollable, read-only statement. Try-with-resources closes it even when the
				// query fails.
				try (Statement stmt = connection.createStatement (ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The fetch limit is looked up by this class's canonical name, with 500 passed
					// in alongside it. The lookup happens even for unlimited runs, but the value
					// is used only when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						// Both the maximum row count and the fetch size get the limit, so a
						// limited run with a limit of 500 returns at most 500 rows.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					// The inner catch rethrows, so every SQL error reaches the outer handler,
					// which logs it together with the query text.
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							// Every metadata map, the DTO mapper, the operative DTOs, primaryList
							// and the user access service go into the cell set. The cell set reads
							// the rows from rs while rs is still open here.
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// Reset before the check, so an unlimited run always reports nothing
							// more to load.
							moreToLoad = false;
							// With a limit of 500, fetching 500 rows sets the flag and fetching
							// 420 does not. A result of exactly the limit counts as possibly
							// incomplete, since the statement cannot see past it.
							if (limited && cellSet.getFetchedRows() == rowsToFetch.intValue()) {
								moreToLoad = true;
							}
							// Wraps the SQL cell set together with the DSL metadata service and
							// the user.
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException e) { throw e;}
				} catch (SQLException e) {
					// Logged, not rethrown, so results stays null and control falls through to
					// disconnect.
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Reached after both success and a caught SQLException, so the connection is closed in
		// either case.
		disconnect();
		return results;
	}
		// test values
		@Test
		public void TestCashSlip(){
			// Filters are rendered first so that applyFilters has them before the query runs.
			renderFilters();
			// A limited query that returns a non-null cell set needs a working persistence
			// connection, so this assertion fails without one.
			Assert.assertNotNull(this.getResults(true,null,null));
		}
		
}
