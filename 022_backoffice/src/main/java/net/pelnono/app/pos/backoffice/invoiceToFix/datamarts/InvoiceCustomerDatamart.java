/*
 * Builds a read-only report over cash slips. One fixed SQL query joins each slip to its register,
 * store, customer and positions, and joins each position to its product, bundle, sales tax and tax
 * code. getResults connects to the "businessdata" persistence unit, lets the inherited
 * applyFilters rewrite the query, runs it, wraps the rows first in an SqlCellSet and then in a
 * DerivedCellSet, and disconnects again. The column aliases in the query are the keys shared by
 * the axis, alias, id, primary-key, type and format maps, so renaming a column in one place means
 * renaming it in all of them. The moreToLoad flag records whether a limited run filled its row
 * cap.
 */
package net.pelnono.app.pos.backoffice.invoiceToFix.datamarts;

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
 * The datamart holds per-instance state between calls: the connection opened by connect, the
 * moreToLoad flag set by the last getResults, and the resultAttributes map handed to the cell set.
 * Concurrent calls on one instance share all three.
 */
public class InvoiceCustomerDatamart extends AEntityDatamart {
	private static Logger log = LoggerFactory.getLogger("datamarts." + InvoiceCustomerDatamart.class.getName());
	
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * The query starts from CASH_SLIP and reaches every other table through left joins, so a slip
	 * with no customer or no positions still yields a row whose joined columns are null. Because
	 * the position join is one-to-many, a slip with three positions yields three rows that repeat
	 * the slip, store and customer columns, and a slip with no positions yields exactly one row.
	 * Rows are sorted by register number and then by slip serial. The double-underscore aliases at
	 * the end carry row ids, and their exact spellings are the keys used by the mapper, idMap,
	 * primaryList and axisMap below.
	 */
	private String statement = "select CashRegister_register_1.NUM as \"cashName\",Mstore_store_2.STORE_NAME as \"store_name\",Mstore_store_2.STORE_NUMBER as \"store_number\",Mstore_store_2.STORE_STREET_ADDRESS as \"store_street_address\",Mstore_store_2.STORE_POSTAL_CODE as \"store_postal_code\",Mstore_store_2.STORE_STATE as \"store_state\",Mstore_store_2.STORE_CITY as \"store_city\",Mstore_store_2.STORE_COUNTRY as \"store_country\",Mstore_store_2.STORE_PHONE as \"store_phone\",Mstore_store_2.STORE_FAX as \"store_fax\",Mstore_store_2.STORE_URL as \"store_url\",Mstore_store_2.STORE_MAIL as \"store_mail\",Mstore_store_2.STORESALUTATION as \"storesalutation\",Mstore_store_2.STOREPAYEMENT as \"storepayement\",Mstore_store_2.STORE_BEARBEITER as \"store_bearbeiter\",Mstore_store_2.STORE_LOGO as \"store_logo\",Mproduct_product_3.PRODUCT_NAME as \"product_name\",Mproduct_product_3.SKU as \"sku\",Mbundle_bundle_4.NAME as \"bundlenames\",SalesTaxCode_code_6.NAME as \"prodTax\",SalesTax_salestax_5.RATE as \"salesTRate\",CashPosition_positions_2.QUANTITY as \"posQty\",CashPosition_positions_2.PRICE as \"posPrice\",CashPosition_positions_2.AMOUNT as \"posAmount\",CashPosition_positions_2.REBATE as \"posRab\",CashPosition_positions_2.TAX as \"posTax\",CashPosition_positions_2.TAX_INCLUDED as \"taxIncluded\",Mcustomer_customer_3.FULLNAME as \"customName\",Mcustomer_customer_3.ACCOUNT_NUM as \"customNo\",Mcustomer_customer_3.ADDRESS1 as \"address1\",Mcustomer_customer_3.POSTAL_CODE as \"postal_code\",Mcustomer_customer_3.CITY as \"city\",Mcustomer_customer_3.COUNTRY as \"country\",Mcustomer_customer_3.BANK as \"bank\",Mcustomer_customer_3.BIC as \"bic\",Mcustomer_customer_3.BLZ as \"blz\",Mcustomer_customer_3.IBAN as \"iban\",Mcustomer_customer_3.KONTO as \"konto\",Mcustomer_customer_3.BEARBEITER as \"bearbeiter\",Mcustomer_customer_3.USTID as \"ustid\",Mcustomer_customer_3.HRB as \"hrb\",Mcustomer_customer_3.GROSSFLAG as \"grossflag\",CashSlip.SERIAL as \"bonNummer\",CashSlip.CASHIER as \"cashier\",CashSlip.TAX_DATE as \"taxDate\",CashSlip.NOW as \"bonDate\",CashSlip.TOTAL as \"total\",CashSlip.SIGNATURE as \"signature\",CashSlip.TAX_RATE_1 as \"taxRate_1\",CashSlip.TAX_TAX_1 as \"taxTax_1\",CashSlip.TAX_SUM_1 as \"taxSum_1\",CashSlip.TAX_NET_1 as \"taxNet_1\",CashSlip.TAX_TOT_1 as \"taxTot_1\",CashSlip.TAX_RATE_2 as \"taxRate_2\",CashSlip.TAX_SUM_2 as \"taxSum_2\",CashSlip.TAX_TAX_2 as \"taxTax_2\",CashSlip.TAX_NET_2 as \"taxNet_2\",CashSlip.TAX_TOT_2 as \"taxTot_2\",CashSlip.TAX_RATE_3 as \"taxRate_3\",CashSlip.TAX_SUM_3 as \"taxSum_3\",CashSlip.TAX_TAX_3 as \"taxTax_3\",CashSlip.TAX_NET_3 as \"taxNet_3\",CashSlip.TAX_TOT_3 as \"taxTot_3\",CashSlip.TAX_RATE_4 as \"taxRate_4\",CashSlip.TAX_SUM_4 as \"taxSum_4\",CashSlip.TAX_TAX_4 as \"taxTax_4\",CashSlip.TAX_NET_4 as \"taxNet_4\",CashSlip.TAX_TOT_4 as \"taxTot_4\",CashSlip.TAX_RATE_5 as \"taxRate_5\",CashSlip.TAX_SUM_5 as \"taxSum_5\",CashSlip.TAX_TAX_5 as \"taxTax_5\",CashSlip.TAX_NET_5 as \"taxNet_5\",CashSlip.TAX_TOT_5 as \"taxTot_5\",CashSlip.TAX_TAX as \"taxTax\",CashSlip.TAX_NET as \"taxNet\",CashSlip.PAY_METH_1 as \"payMeth_1\",CashSlip.PAY_TOT_1 as \"payTot_1\",CashSlip.PAY_METH_2 as \"payMeth_2\",CashSlip.PAY_TOT_2 as \"payTot_2\",CashSlip.PAY_METH_3 as \"payMeth_3\",CashSlip.PAY_TOT_3 as \"payTot_3\",CashSlip.PAY_RET as \"payRet\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",Mproduct_product_3.ID as \"__Mproduct_product_3__ID__\",Mbundle_bundle_4.ID as \"__Mbundle_bundle_4__ID__\",SalesTaxCode_code_6.ID as \"__SalesTaxCode_code_6__ID__\",SalesTax_salestax_5.ID as \"__SalesTax_salestax_5__ID__\",CashPosition_positions_2.ID as \"__CshPoston_postons_2__ID__\",Mcustomer_customer_3.ID as \"__Mcustomer_customer_3__ID__\",CashSlip.ID as \"__CashSlip__ID__\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join CASH_POSITION CashPosition_positions_2 on /*createJoin one2many*/ (CashPosition_positions_2.SLIP_ID=CashSlip.id /*1*/ )   left join MPRODUCT Mproduct_product_3 on /*createJoin many2one */ (Mproduct_product_3.id=CashPosition_positions_2.PRODUCT_ID /*2*/)   left join MBUNDLE Mbundle_bundle_4 on /*createJoin many2one */ (Mbundle_bundle_4.id=CashPosition_positions_2.BUNDLE_ID /*2*/)   left join SALES_TAX SalesTax_salestax_5 on /*createJoin many2one */ (SalesTax_salestax_5.id=CashPosition_positions_2.SALESTAX_ID /*2*/)   left join SALES_TAX_CODE SalesTaxCode_code_6 on /*createJoin many2one */ (SalesTaxCode_code_6.id=SalesTax_salestax_5.CODE_ID /*2*/)   left join MCUSTOMER Mcustomer_customer_3 on /*createJoin many2one */ (Mcustomer_customer_3.id=CashSlip.CUSTOMER_ID /*2*/)  order by CashRegister_register_1.NUM ASC,CashSlip.SERIAL ASC";
	
	/**
	 * Links each id column alias to the DTO class whose "id" property it holds, so the cell set
	 * can tie a result row back to a store, register, product, bundle, tax code, tax, position,
	 * customer or slip. The alias strings must match the query character for character, including
	 * the short forms used for the register and position ids.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE,
			     "__Mstore_store_2__ID__")
    			.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE,
			     "__CshRegister_register_1__ID__")
    			.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE,
			     "__Mproduct_product_3__ID__")
    			.add("net.pelnono.app.pos.common.dtos.MbundleDto", "id", IDataMart.EType.NONE,
			     "__Mbundle_bundle_4__ID__")
    			.add("net.pelnono.app.pos.common.dtos.SalesTaxCodeDto", "id", IDataMart.EType.NONE,
			     "__SalesTaxCode_code_6__ID__")
    			.add("net.pelnono.app.pos.common.dtos.SalesTaxDto", "id", IDataMart.EType.NONE,
			     "__SalesTax_salestax_5__ID__")
    			.add("net.pelnono.app.pos.common.dtos.CashPositionDto", "id", IDataMart.EType.NONE,
			     "__CshPoston_postons_2__ID__")
    			.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", IDataMart.EType.NONE,
			     "__Mcustomer_customer_3__ID__")
    			.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE,
			     "__CashSlip__ID__");
	/**
	 * Set by connect and closed by disconnect. getResults calls both around each query, so no
	 * connection stays open between calls.
	 */
	private Connection connection = null;
	
	/**
	 * Places every selected column on axis 0, the only axis, in this order. The order differs from
	 * the SELECT list: slip columns come first, followed by the register name, then store,
	 * position, product, tax and customer columns, and the nine id aliases come last.
	 */
	private java.util.Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(Integer.valueOf(0), new ArrayList<String>() {
				{
					add("cashName");
					add("bonNummer");
					add("cashier");
					add("taxDate");
					add("bonDate");
					add("total");
					add("signature");
					add("taxRate_1");
					add("taxTax_1");
					add("taxSum_1");
					add("taxNet_1");
					add("taxTot_1");
					add("taxRate_2");
					add("taxSum_2");
					add("taxTax_2");
					add("taxNet_2");
					add("taxTot_2");
					add("taxRate_3");
					add("taxSum_3");
					add("taxTax_3");
					add("taxNet_3");
					add("taxTot_3");
					add("taxRate_4");
					add("taxSum_4");
					add("taxTax_4");
					add("taxNet_4");
					add("taxTot_4");
					add("taxRate_5");
					add("taxSum_5");
					add("taxTax_5");
					add("taxNet_5");
					add("taxTot_5");
					add("taxTax");
					add("taxNet");
					add("payMeth_1");
					add("payTot_1");
					add("payMeth_2");
					add("payTot_2");
					add("payMeth_3");
					add("payTot_3");
					add("payRet");
					add("store_name");
					add("store_number");
					add("store_street_address");
					add("store_postal_code");
					add("store_state");
					add("store_city");
					add("store_country");
					add("store_phone");
					add("store_fax");
					add("store_url");
					add("store_mail");
					add("storesalutation");
					add("storepayement");
					add("store_bearbeiter");
					add("store_logo");
					add("posQty");
					add("posPrice");
					add("posAmount");
					add("posRab");
					add("posTax");
					add("taxIncluded");
					add("product_name");
					add("sku");
					add("bundlenames");
					add("salesTRate");
					add("prodTax");
					add("customName");
					add("customNo");
					add("address1");
					add("postal_code");
					add("city");
					add("country");
					add("bank");
					add("bic");
					add("blz");
					add("iban");
					add("konto");
					add("bearbeiter");
					add("ustid");
					add("hrb");
					add("grossflag");
					add("__Mstore_store_2__ID__");
					add("__CshRegister_register_1__ID__");
					add("__Mproduct_product_3__ID__");
					add("__Mbundle_bundle_4__ID__");
					add("__SalesTaxCode_code_6__ID__");
					add("__SalesTax_salestax_5__ID__");
					add("__CshPoston_postons_2__ID__");
					add("__Mcustomer_customer_3__ID__");
					add("__CashSlip__ID__");
				}
			});
		}
	};

	/**
	 * Maps each visible column alias to the fully qualified entity attribute it reads. For
	 * example, "bonNummer" resolves to CashSlip.serial and "bonDate" to CashSlip.now. The id
	 * aliases have no entry here; they are described by idMap and primaryList instead.
	 */
	private java.util.Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("bonNummer", "net.pelnono.app.pos.common.entities.CashSlip.serial");
			put("cashier", "net.pelnono.app.pos.common.entities.CashSlip.cashier");
			put("taxDate", "net.pelnono.app.pos.common.entities.CashSlip.taxDate");
			put("bonDate", "net.pelnono.app.pos.common.entities.CashSlip.now");
			put("total", "net.pelnono.app.pos.common.entities.CashSlip.total");
			put("signature", "net.pelnono.app.pos.common.entities.CashSlip.signature");
			put("taxRate_1", "net.pelnono.app.pos.common.entities.CashSlip.taxRate_1");
			put("taxTax_1", "net.pelnono.app.pos.common.entities.CashSlip.taxTax_1");
			put("taxSum_1", "net.pelnono.app.pos.common.entities.CashSlip.taxSum_1");
			put("taxNet_1", "net.pelnono.app.pos.common.entities.CashSlip.taxNet_1");
			put("taxTot_1", "net.pelnono.app.pos.common.entities.CashSlip.taxTot_1");
			put("taxRate_2", "net.pelnono.app.pos.common.entities.CashSlip.taxRate_2");
			put("taxSum_2", "net.pelnono.app.pos.common.entities.CashSlip.taxSum_2");
			put("taxTax_2", "net.pelnono.app.pos.common.entities.CashSlip.taxTax_2");
			put("taxNet_2", "net.pelnono.app.pos.common.entities.CashSlip.taxNet_2");
			put("taxTot_2", "net.pelnono.app.pos.common.entities.CashSlip.taxTot_2");
			put("taxRate_3", "net.pelnono.app.pos.common.entities.CashSlip.taxRate_3");
			put("taxSum_3", "net.pelnono.app.pos.common.entities.CashSlip.taxSum_3");
			put("taxTax_3", "net.pelnono.app.pos.common.entities.CashSlip.taxTax_3");
			put("taxNet_3", "net.pelnono.app.pos.common.entities.CashSlip.taxNet_3");
			put("taxTot_3", "net.pelnono.app.pos.common.entities.CashSlip.taxTot_3");
			put("taxRate_4", "net.pelnono.app.pos.common.entities.CashSlip.taxRate_4");
			put("taxSum_4", "net.pelnono.app.pos.common.entities.CashSlip.taxSum_4");
			put("taxTax_4", "net.pelnono.app.pos.common.entities.CashSlip.taxTax_4");
			put("taxNet_4", "net.pelnono.app.pos.common.entities.CashSlip.taxNet_4");
			put("taxTot_4", "net.pelnono.app.pos.common.entities.CashSlip.taxTot_4");
			put("taxRate_5", "net.pelnono.app.pos.common.entities.CashSlip.taxRate_5");
			put("taxSum_5", "net.pelnono.app.pos.common.entities.CashSlip.taxSum_5");
			put("taxTax_5", "net.pelnono.app.pos.common.entities.CashSlip.taxTax_5");
			put("taxNet_5", "net.pelnono.app.pos.common.entities.CashSlip.taxNet_5");
			put("taxTot_5", "net.pelnono.app.pos.common.entities.CashSlip.taxTot_5");
			put("taxTax", "net.pelnono.app.pos.common.entities.CashSlip.taxTax");
			put("taxNet", "net.pelnono.app.pos.common.entities.CashSlip.taxNet");
			put("payMeth_1", "net.pelnono.app.pos.common.entities.CashSlip.payMeth_1");
			put("payTot_1", "net.pelnono.app.pos.common.entities.CashSlip.payTot_1");
			put("payMeth_2", "net.pelnono.app.pos.common.entities.CashSlip.payMeth_2");
			put("payTot_2", "net.pelnono.app.pos.common.entities.CashSlip.payTot_2");
			put("payMeth_3", "net.pelnono.app.pos.common.entities.CashSlip.payMeth_3");
			put("payTot_3", "net.pelnono.app.pos.common.entities.CashSlip.payTot_3");
			put("payRet", "net.pelnono.app.pos.common.entities.CashSlip.payRet");
			put("cashName", "net.pelnono.app.pos.common.entities.CashRegister.num");
			put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_number", "net.pelnono.app.pos.common.entities.Mstore.store_number");
			put("store_street_address", "net.pelnono.app.pos.common.entities.Mstore.store_street_address");
			put("store_postal_code", "net.pelnono.app.pos.common.entities.Mstore.store_postal_code");
			put("store_state", "net.pelnono.app.pos.common.entities.Mstore.store_state");
			put("store_city", "net.pelnono.app.pos.common.entities.Mstore.store_city");
			put("store_country", "net.pelnono.app.pos.common.entities.Mstore.store_country");
			put("store_phone", "net.pelnono.app.pos.common.entities.Mstore.store_phone");
			put("store_fax", "net.pelnono.app.pos.common.entities.Mstore.store_fax");
			put("store_url", "net.pelnono.app.pos.common.entities.Mstore.store_url");
			put("store_mail", "net.pelnono.app.pos.common.entities.Mstore.store_mail");
			put("storesalutation", "net.pelnono.app.pos.common.entities.Mstore.storesalutation");
			put("storepayement", "net.pelnono.app.pos.common.entities.Mstore.storepayement");
			put("store_bearbeiter", "net.pelnono.app.pos.common.entities.Mstore.store_bearbeiter");
			put("store_logo", "net.pelnono.app.pos.common.entities.Mstore.store_logo");
			put("posQty", "net.pelnono.app.pos.common.entities.CashPosition.quantity");
			put("posPrice", "net.pelnono.app.pos.common.entities.CashPosition.price");
			put("posAmount", "net.pelnono.app.pos.common.entities.CashPosition.amount");
			put("posRab", "net.pelnono.app.pos.common.entities.CashPosition.rebate");
			put("posTax", "net.pelnono.app.pos.common.entities.CashPosition.tax");
			put("taxIncluded", "net.pelnono.app.pos.common.entities.CashPosition.taxIncluded");
			put("product_name", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
			put("sku", "net.pelnono.app.pos.common.entities.Mproduct.sku");
			put("bundlenames", "net.pelnono.app.pos.common.entities.Mbundle.name");
			put("salesTRate", "net.pelnono.app.pos.common.entities.SalesTax.rate");
			put("prodTax", "net.pelnono.app.pos.common.entities.SalesTaxCode.name");
			put("customName", "net.pelnono.app.pos.common.entities.Mcustomer.fullname");
			put("customNo", "net.pelnono.app.pos.common.entities.Mcustomer.account_num");
			put("address1", "net.pelnono.app.pos.common.entities.Mcustomer.address1");
			put("postal_code", "net.pelnono.app.pos.common.entities.Mcustomer.postal_code");
			put("city", "net.pelnono.app.pos.common.entities.Mcustomer.city");
			put("country", "net.pelnono.app.pos.common.entities.Mcustomer.country");
			put("bank", "net.pelnono.app.pos.common.entities.Mcustomer.bank");
			put("bic", "net.pelnono.app.pos.common.entities.Mcustomer.bic");
			put("blz", "net.pelnono.app.pos.common.entities.Mcustomer.blz");
			put("iban", "net.pelnono.app.pos.common.entities.Mcustomer.iban");
			put("konto", "net.pelnono.app.pos.common.entities.Mcustomer.konto");
			put("bearbeiter", "net.pelnono.app.pos.common.entities.Mcustomer.bearbeiter");
			put("ustid", "net.pelnono.app.pos.common.entities.Mcustomer.ustid");
			put("hrb", "net.pelnono.app.pos.common.entities.Mcustomer.hrb");
			put("grossflag", "net.pelnono.app.pos.common.entities.Mcustomer.grossflag");
		}
	};

	/**
	 * Left empty, so no column is given a visibility setting through this map.
	 */
	private java.util.Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
		
	};

	/**
	 * Names the nine alias columns that carry row ids, each tagged EType.NONE. contains() walks
	 * these keys to search primaryList, so every key here needs a matching primaryList entry to be
	 * searchable.
	 */
	private java.util.Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
		{
			put("__Mstore_store_2__ID__", EType.NONE);
			put("__CshRegister_register_1__ID__", EType.NONE);
			put("__Mproduct_product_3__ID__", EType.NONE);
			put("__Mbundle_bundle_4__ID__", EType.NONE);
			put("__SalesTaxCode_code_6__ID__", EType.NONE);
			put("__SalesTax_salestax_5__ID__", EType.NONE);
			put("__CshPoston_postons_2__ID__", EType.NONE);
			put("__Mcustomer_customer_3__ID__", EType.NONE);
			put("__CashSlip__ID__", EType.NONE);
		}
	};

	/**
	 * Describes each id column as the "id" attribute of its entity, with the same nine keys as
	 * idMap. getPrimaryListKeys and contains read the key lists held by these DatamartPrimary
	 * objects.
	 */
	private java.util.Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Mstore_store_2__ID__",
					new DatamartPrimary("__Mstore_store_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));
			put("__CshRegister_register_1__ID__",
					new DatamartPrimary("__CshRegister_register_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister", false));
			put("__Mproduct_product_3__ID__",
					new DatamartPrimary("__Mproduct_product_3__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));
			put("__Mbundle_bundle_4__ID__",
					new DatamartPrimary("__Mbundle_bundle_4__ID__", "id", "net.pelnono.app.pos.common.entities.Mbundle", false));
			put("__SalesTaxCode_code_6__ID__",
					new DatamartPrimary("__SalesTaxCode_code_6__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTaxCode", false));
			put("__SalesTax_salestax_5__ID__",
					new DatamartPrimary("__SalesTax_salestax_5__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTax", false));
			put("__CshPoston_postons_2__ID__",
					new DatamartPrimary("__CshPoston_postons_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashPosition", false));
			put("__Mcustomer_customer_3__ID__",
					new DatamartPrimary("__Mcustomer_customer_3__ID__", "id", "net.pelnono.app.pos.common.entities.Mcustomer", false));
			put("__CashSlip__ID__",
					new DatamartPrimary("__CashSlip__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
			}
	};

	/**
	 * Gives the value type of each visible column, keyed by table alias plus column alias, for
	 * example "CashSlip.total" as DOUBLE and "CashSlip.taxDate" as DATE. The logo and signature
	 * columns are tagged BLOPMAPPING, and the serial and the customer account number are LONG.
	 */
	private java.util.Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{
			put("Mstore_store_2.store_name", EType.STRING);
			put("Mstore_store_2.store_number", EType.INTEGER);
			put("Mstore_store_2.store_street_address", EType.STRING);
			put("Mstore_store_2.store_postal_code", EType.STRING);
			put("Mstore_store_2.store_state", EType.STRING);
			put("Mstore_store_2.store_city", EType.STRING);
			put("Mstore_store_2.store_country", EType.STRING);
			put("Mstore_store_2.store_phone", EType.STRING);
			put("Mstore_store_2.store_fax", EType.STRING);
			put("Mstore_store_2.store_url", EType.STRING);
			put("Mstore_store_2.store_mail", EType.STRING);
			put("Mstore_store_2.storesalutation", EType.STRING);
			put("Mstore_store_2.storepayement", EType.STRING);
			put("Mstore_store_2.store_bearbeiter", EType.STRING);
			put("Mstore_store_2.store_logo", EType.BLOPMAPPING);
			// The key pairs the register's table alias with the column alias "cashName", not with
			// the database column NUM, following the same pattern as the other entries.
			put("CashRegister_register_1.cashName", EType.STRING);
			put("Mproduct_product_3.product_name", EType.STRING);
			put("Mproduct_product_3.sku", EType.STRING);
			put("Mbundle_bundle_4.bundlenames", EType.STRING);
			put("SalesTaxCode_code_6.prodTax", EType.STRING);
			put("SalesTax_salestax_5.salesTRate", EType.DOUBLE);
			put("CashPosition_positions_2.posQty", EType.DOUBLE);
			put("CashPosition_positions_2.posPrice", EType.DOUBLE);
			put("CashPosition_positions_2.posAmount", EType.DOUBLE);
			put("CashPosition_positions_2.posRab", EType.DOUBLE);
			put("CashPosition_positions_2.posTax", EType.DOUBLE);
			put("CashPosition_positions_2.taxIncluded", EType.BOOLEAN);
			put("Mcustomer_customer_3.customName", EType.STRING);
			put("Mcustomer_customer_3.customNo", EType.LONG);
			put("Mcustomer_customer_3.address1", EType.STRING);
			put("Mcustomer_customer_3.postal_code", EType.STRING);
			put("Mcustomer_customer_3.city", EType.STRING);
			put("Mcustomer_customer_3.country", EType.STRING);
			put("Mcustomer_customer_3.bank", EType.STRING);
			put("Mcustomer_customer_3.bic", EType.STRING);
			put("Mcustomer_customer_3.blz", EType.STRING);
			put("Mcustomer_customer_3.iban", EType.STRING);
			put("Mcustomer_customer_3.konto", EType.STRING);
			put("Mcustomer_customer_3.bearbeiter", EType.STRING);
			put("Mcustomer_customer_3.ustid", EType.STRING);
			put("Mcustomer_customer_3.hrb", EType.STRING);
			put("Mcustomer_customer_3.grossflag", EType.BOOLEAN);
			put("CashSlip.bonNummer", EType.LONG);
			put("CashSlip.cashier", EType.STRING);
			put("CashSlip.taxDate", EType.DATE);
			put("CashSlip.bonDate", EType.TIMESTAMP);
			put("CashSlip.total", EType.DOUBLE);
			put("CashSlip.signature", EType.BLOPMAPPING);
			put("CashSlip.taxRate_1", EType.DOUBLE);
			put("CashSlip.taxTax_1", EType.DOUBLE);
			put("CashSlip.taxSum_1", EType.DOUBLE);
			put("CashSlip.taxNet_1", EType.DOUBLE);
			put("CashSlip.taxTot_1", EType.DOUBLE);
			put("CashSlip.taxRate_2", EType.DOUBLE);
			put("CashSlip.taxSum_2", EType.DOUBLE);
			put("CashSlip.taxTax_2", EType.DOUBLE);
			put("CashSlip.taxNet_2", EType.DOUBLE);
			put("CashSlip.taxTot_2", EType.DOUBLE);
			put("CashSlip.taxRate_3", EType.DOUBLE);
			put("CashSlip.taxSum_3", EType.DOUBLE);
			put("CashSlip.taxTax_3", EType.DOUBLE);
			put("CashSlip.taxNet_3", EType.DOUBLE);
			put("CashSlip.taxTot_3", EType.DOUBLE);
			put("CashSlip.taxRate_4", EType.DOUBLE);
			put("CashSlip.taxSum_4", EType.DOUBLE);
			put("CashSlip.taxTax_4", EType.DOUBLE);
			put("CashSlip.taxNet_4", EType.DOUBLE);
			put("CashSlip.taxTot_4", EType.DOUBLE);
			put("CashSlip.taxRate_5", EType.DOUBLE);
			put("CashSlip.taxSum_5", EType.DOUBLE);
			put("CashSlip.taxTax_5", EType.DOUBLE);
			put("CashSlip.taxNet_5", EType.DOUBLE);
			put("CashSlip.taxTot_5", EType.DOUBLE);
			put("CashSlip.taxTax", EType.DOUBLE);
			put("CashSlip.taxNet", EType.DOUBLE);
			put("CashSlip.payMeth_1", EType.STRING);
			put("CashSlip.payTot_1", EType.DOUBLE);
			put("CashSlip.payMeth_2", EType.STRING);
			put("CashSlip.payTot_2", EType.DOUBLE);
			put("CashSlip.payMeth_3", EType.STRING);
			put("CashSlip.payTot_3", EType.DOUBLE);
			put("CashSlip.payRet", EType.DOUBLE);

		}
	};

	/**
	 * Per-column display properties keyed by column alias. Most values are number patterns in
	 * java.text.DecimalFormat syntax, under which "###,##0.00" renders 1234.5 as "1,234.50".
	 * Entries that are not patterns, such as those for the logo, the signature and the register
	 * name, are stored exactly as written.
	 */
	private java.util.Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("store_logo", "0");
			put("cashName", "maskedText");
			
			// Under these patterns a quantity of 2.5 shows as "2.5", because "#0.###" drops
			// trailing zeros, while a price of 3.2 shows as "3.200", because "###,##0.000" always
			// keeps three decimals.
			put("posQty", "#0.###");
			put("posPrice", "###,##0.000");
			put("posAmount", "###,##0.00");
			put("posTax", "###,##0.00");
			
			put("total", "###,##0.00");
			put("signature", "2");
			
			put("taxTax_1", "###,##0.00");
			put("taxSum_1", "###,##0.00");
			put("taxNet_1", "###,##0.00");
			put("taxTot_1", "###,##0.00");
			put("taxSum_2", "###,##0.00");
			put("taxTax_2", "###,##0.00");
			put("taxNet_2", "###,##0.00");
			put("taxTot_2", "###,##0.00");
			put("taxSum_3", "###,##0.00");
			put("taxTax_3", "###,##0.00");
			put("taxNet_3", "###,##0.00");
			put("taxTot_3", "###,##0.00");
			put("taxSum_4", "###,##0.00");
			put("taxTax_4", "###,##0.00");
			put("taxNet_4", "###,##0.00");
			put("taxTot_4", "###,##0.00");
			put("taxSum_5", "###,##0.00");
			put("taxTax_5", "###,##0.00");
			put("taxNet_5", "###,##0.00");
			put("taxTot_5", "###,##0.00");
			put("taxTax", "###,##0.00");
			put("taxNet", "###,##0.00");
			put("payTot_1", "###,##0.00");
			put("payTot_2", "###,##0.00");
			put("payTot_3", "###,##0.00");
			put("payRet", "###,##0.00");
			
			
		}
	};

	/**
	 * Starts empty and is handed to SqlCellSet in getResults. getResultAttribute reads it back and
	 * returns null for any name it does not hold.
	 */
	private java.util.Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	/**
	 * Reset to false on each query whose result set opens, then set to true only when a limited
	 * run fetched exactly as many rows as its cap. Otherwise it keeps the value from the previous
	 * call.
	 */
	private boolean moreToLoad = false;

	public java.util.Map<String, EType> getIdMap() {
		return idMap;
	}

	public java.util.Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	public java.util.Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	public java.util.Map<String, String> getAliasMap() {
		return aliasMap;
	}

	public java.util.Map<String, AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	public java.util.Map<String, String> getTypesProp() {
		return typesProp;
	}

	public IUser getUser() {
		return this.user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "InvoiceCustomer";
	}

	/**
	 * Returns the key list of the DatamartPrimary registered under this column id. For an id that
	 * is not in primaryList it returns a new empty list rather than null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
			return l;
	}

	/**
	 * Searches each id column's key list for the given key and returns true at the first match. It
	 * returns false when no list contains the key or when every list is null.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys()!=null && primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds nine single-selection filters by id, one for each joined table. The first name uses
	 * the query's table alias, for example "CashSlip.id", and the second uses the entity name. The
	 * last filter's name equals the value returned by getPrimaryFilterId.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_2.id", "Mstore.id", "",
							false, false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegister_register_1.id", "CashRegister.id", "",
							false, false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct_product_3.id", "Mproduct.id", "",
							false, false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mbundle_bundle_4.id", "Mbundle.id", "",
							false, false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTaxCode_code_6.id", "SalesTaxCode.id", "",
							false, false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTax_salestax_5.id", "SalesTax.id", "",
							false, false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPosition_positions_2.id", "CashPosition.id", "",
							false, false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mcustomer_customer_3.id", "Mcustomer.id", "",
							false, false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip.id", "CashSlip.id", "",
							false, false));
				}
		};
	}

	/**
	 * Matches the name of the slip filter built in initializeFilterMap, so the slip id acts as the
	 * primary filter for this report.
	 */
	@Override
	public String getPrimaryFilterId() {
		return "CashSlip.id";
	}

	@Override
	public void clearCache() {
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public java.util.Map<String, EType> getTypesMap() {
		return typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}

	/**
	 * Opens a connection for the unit named by getPersistenceUnit through the persistence service.
	 * On SQLException it logs the error and returns whatever the field already holds, and
	 * getResults checks that value for null before querying.
	 */
	@Override
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	/**
	 * Closes the stored connection if there is one and logs any SQLException instead of throwing
	 * it. The field is not cleared, so a later connect replaces it.
	 */
	public void disconnect() {
		try {
			if (this.connection != null) {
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
		return getResults(false, null, null);
	}

	/**
	 * Runs the report and returns null when no connection is available, when applyFilters yields
	 * an empty query, when the result set is already closed, or when an SQLException occurs. When
	 * limited is true, the run is capped at a configured row count. The operative DTO class and
	 * list pass straight through to SqlCellSet.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		String query;
		
		// Opens a fresh connection on every call. The matching disconnect at the end runs whether
		// or not a query was executed.
		connect();
		
		if (connection != null) {
			// applyFilters comes from the base class and receives the fixed statement together
			// with the limited flag. An empty result skips execution, which leaves results null.
			query = applyFilters(statement, limited);
			if (query.length() > 0) {
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row cap is looked up by this class's canonical name, with 500 passed
					// along in the same call.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					
					// The cap applies only to limited runs, where it sets both the maximum row
					// count and the fetch size. An unlimited run reads every row the query
					// returns.
					if(limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					// The statement is scroll-insensitive and read-only, and both it and the
					// result set are closed by try-with-resources even when building the cell set
					// throws.
					try (ResultSet rs = stmt.executeQuery(query)){
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						// SqlCellSet receives the open result set together with every map that
						// describes the columns, so it must be built before the try block closes
						// rs.
						cellSet = new SqlCellSet(rs, metaData, getUser(), resultAttributes, getAxisMap(), getIdMap(),
												getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos,
						getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
						log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
						
						//more to load?
						moreToLoad = false;
						if(limited && cellSet.getFetchedRows() == rowsToFetch) {
							moreToLoad = true;
					}
							// The DerivedCellSet wraps the SQL cell set together with the result
							// metadata, the DSL metadata service and the current user, and it is
							// the object returned to callers.
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), getUser());
						}
					}
				} catch (SQLException e) {
					// Logs the query text along with the exception and leaves results null. The
					// call still reaches disconnect below.
					log.error("Statement: {}  exception ", query, e);
				}
				}
			}
		// Runs after every path through the method, including a failed query, so the connection
		// opened above is closed before returning.
		disconnect();
		
		return results;
	}

	/**
	 * A JUnit test that renders the filters and then runs a limited query. It passes only if a
	 * connection opens and the query produces a DerivedCellSet, because every failure path in
	 * getResults returns null.
	 */
	@Test
	public void TestInvoiceCustomer() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
	
}
