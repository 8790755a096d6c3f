/*
 * Reads invoice data from the "businessdata" persistence unit with one fixed SQL select and hands
 * it to the UI layer as a cell set. The select starts from cash slips and left-joins register,
 * store, positions with product, bundle and sales tax, customer, and delivery address with
 * country. The field maps describe that result: axis layout, entity attribute per column alias, ID
 * columns, value types and display formats. getResults connects, applies the inherited filters to
 * the statement, runs it, wraps the rows in an SqlCellSet and a DerivedCellSet built from these
 * maps, and then disconnects.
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

/**
 * The user, applyFilters and renderFilters used below are not declared here and come from
 * AEntityDatamart; this class supplies the statement and the metadata maps that the base class and
 * the cell sets read.
 */
public class InvoiceCustomerDatamart
	extends AEntityDatamart
{
	/**
	 * The logger name is prefixed with "datamarts." so that logging configuration for that
	 * category covers this class.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts."+InvoiceCustomerDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * One row per cash position: the one2many join on CASH_POSITION repeats every slip, register,
	 * store, customer and address column for each position, and a slip without positions still
	 * gives one row with null position, product, bundle and tax columns. Rows are sorted by
	 * register number, then position number, then slip serial. Each column alias here must match
	 * the keys in axisMap, aliasMap, idMap, primaryList, typesProp and the DTO mapper, character
	 * for character, including the shortened ID aliases such as "__CshPoston_postons_2__ID__".
	 */
	private String statement = ""
		+"select CashRegister_register_1.NUM as \"cashName\","
		+"Mstore_store_2.STORE_NAME as \"store_name\","
		+"Mstore_store_2.STORE_NUMBER as \"store_number\","
		+"Mstore_store_2.STORE_STREET_ADDRESS as \"store_street_address\","
		+"Mstore_store_2.STORE_POSTAL_CODE as \"store_postal_code\","
		+"Mstore_store_2.STORE_STATE as \"store_state\","
		+"Mstore_store_2.STORE_CITY as \"store_city\","
		+"Mstore_store_2.STORE_COUNTRY as \"store_country\","
		+"Mstore_store_2.STORE_PHONE as \"store_phone\","
		+"Mstore_store_2.STORE_FAX as \"store_fax\","
		+"Mstore_store_2.STORE_URL as \"store_url\","
		+"Mstore_store_2.STORE_MAIL as \"store_mail\","
		+"Mstore_store_2.STORESALUTATION as \"storesalutation\","
		+"Mstore_store_2.STOREPAYEMENT as \"storepayement\","
		+"Mstore_store_2.STORE_BEARBEITER as \"store_bearbeiter\","
		+"Mstore_store_2.STORE_LOGO as \"store_logo\","
		+"Mstore_store_2.STORE_MANAGING_DIRECTOR as \"bearbeiter\","
		+"Mstore_store_2.STORE_HRB as \"hrb\","
		+"Mstore_store_2.STORE_USTID as \"ustid\","
		+"Mstore_store_2.STORE_IBAN as \"iban\","
		+"Mstore_store_2.STORE_BIC as \"bic\","
		+"Mstore_store_2.STORE_KONTO as \"store_konto\","
		+"Mstore_store_2.STORE_BLZ as \"store_blz\","
		+"Mstore_store_2.STORE_BANK as \"konto\","
		+"Mproduct_product_3.PRODUCT_NAME as \"product_name\","
		+"Mproduct_product_3.SKU as \"sku\","
		+"Mbundle_bundle_4.NAME as \"bundlenames\","
		+"SalesTaxCode_code_6.NAME as \"prodTax\","
		+"SalesTax_salestax_5.RATE as \"salesTRate\","
		+"CashPosition_positions_2.QUANTITY as \"posQty\","
		+"CashPosition_positions_2.PRICE as \"posPrice\","
		+"CashPosition_positions_2.AMOUNT as \"posAmount\","
		+"CashPosition_positions_2.REBATE as \"posRab\","
		+"CashPosition_positions_2.TAX as \"posTax\","
		+"CashPosition_positions_2.TAX_INCLUDED as \"taxIncluded\","
		+"Mcustomer_customer_3.FULLNAME as \"ccustomName\","
		+"Mcustomer_customer_3.ACCOUNT_NUM as \"customNo\","
		+"Mcustomer_customer_3.ADDRESS1 as \"caddress1\","
		+"Mcustomer_customer_3.POSTAL_CODE as \"czip\","
		+"Mcustomer_customer_3.CITY as \"ccity\","
		+"Mcustomer_customer_3.BANK as \"bank\","
		+"Mcustomer_customer_3.BLZ as \"blz\","
		+"Mcustomer_customer_3.GROSSFLAG as \"grossflag\","
		+"Country_country_5.NAME as \"country\","
		+"Maddress_address_4.NAME as \"customName\","
		+"Maddress_address_4.STREET as \"address1\","
		+"Maddress_address_4.POSTAL_CODE as \"postal_code\","
		+"Maddress_address_4.CITY as \"city\","
		+"CashSlip.SERIAL as \"bonNummer\","
		+"CashSlip.CASHIER as \"cashier\","
		+"CashSlip.TAX_DATE as \"taxDate\","
		+"CashSlip.NOW as \"bonDate\","
		+"CashSlip.TOTAL as \"total\","
		+"CashSlip.NET_SUM as \"netSum\","
		+"CashSlip.SIGNATURE as \"signature\","
		+"CashSlip.TAX_RATE_1 as \"taxRate_1\","
		+"CashSlip.TAX_TAX_1 as \"taxTax_1\","
		+"CashSlip.TAX_SUM_1 as \"taxSum_1\","
		+"CashSlip.TAX_NET_1 as \"taxNet_1\","
		+"CashSlip.TAX_TOT_1 as \"taxTot_1\","
		+"CashSlip.TAX_RATE_2 as \"taxRate_2\","
		+"CashSlip.TAX_SUM_2 as \"taxSum_2\","
		+"CashSlip.TAX_TAX_2 as \"taxTax_2\","
		+"CashSlip.TAX_NET_2 as \"taxNet_2\","
		+"CashSlip.TAX_TOT_2 as \"taxTot_2\","
		+"CashSlip.TAX_RATE_3 as \"taxRate_3\","
		+"CashSlip.TAX_SUM_3 as \"taxSum_3\","
		+"CashSlip.TAX_TAX_3 as \"taxTax_3\","
		+"CashSlip.TAX_NET_3 as \"taxNet_3\","
		+"CashSlip.TAX_TOT_3 as \"taxTot_3\","
		+"CashSlip.TAX_RATE_4 as \"taxRate_4\","
		+"CashSlip.TAX_SUM_4 as \"taxSum_4\","
		+"CashSlip.TAX_TAX_4 as \"taxTax_4\","
		+"CashSlip.TAX_NET_4 as \"taxNet_4\","
		+"CashSlip.TAX_TOT_4 as \"taxTot_4\","
		+"CashSlip.TAX_RATE_5 as \"taxRate_5\","
		+"CashSlip.TAX_SUM_5 as \"taxSum_5\","
		+"CashSlip.TAX_TAX_5 as \"taxTax_5\","
		+"CashSlip.TAX_NET_5 as \"taxNet_5\","
		+"CashSlip.TAX_TOT_5 as \"taxTot_5\","
		+"CashSlip.TAX_TAX as \"taxTax\","
		+"CashSlip.TAX_NET as \"taxNet\","
		+"CashSlip.PAY_METH_1 as \"payMeth_1\","
		+"CashSlip.PAY_TOT_1 as \"payTot_1\","
		+"CashSlip.PAY_METH_2 as \"payMeth_2\","
		+"CashSlip.PAY_TOT_2 as \"payTot_2\","
		+"CashSlip.PAY_METH_3 as \"payMeth_3\","
		+"CashSlip.PAY_TOT_3 as \"payTot_3\","
		+"CashSlip.PAY_RET as \"payRet\","
		+"Mstore_store_2.ID as \"__Mstore_store_2__ID__\","
		+"CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\","
		+"Mproduct_product_3.ID as \"__Mproduct_product_3__ID__\","
		+"Mbundle_bundle_4.ID as \"__Mbundle_bundle_4__ID__\","
		+"SalesTaxCode_code_6.ID as \"__SalesTaxCode_code_6__ID__\","
		+"SalesTax_salestax_5.ID as \"__SalesTax_salestax_5__ID__\","
		+"CashPosition_positions_2.ID as \"__CshPoston_postons_2__ID__\","
		+"Mcustomer_customer_3.ID as \"__Mcustomer_customer_3__ID__\","
		+"Country_country_5.ID as \"__Country_country_5__ID__\","
		+"Maddress_address_4.ID as \"__Maddress_address_4__ID__\","
		+"CashSlip.ID as \"__CashSlip__ID__\" "
		+"from CASH_SLIP CashSlip "
		+" left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ "
		+"(CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)  "
		+" left join MSTORE Mstore_store_2 on /*createJoin many2one */ "
		+"(Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)  "
		+" left join CASH_POSITION CashPosition_positions_2 on /*createJoin one2many*/ "
		+"(CashPosition_positions_2.SLIP_ID=CashSlip.id /*1*/ )  "
		+" left join MPRODUCT Mproduct_product_3 on /*createJoin many2one */ "
		+"(Mproduct_product_3.id=CashPosition_positions_2.PRODUCT_ID /*2*/)  "
		+" left join MBUNDLE Mbundle_bundle_4 on /*createJoin many2one */ "
		+"(Mbundle_bundle_4.id=CashPosition_positions_2.BUNDLE_ID /*2*/)  "
		+" left join SALES_TAX SalesTax_salestax_5 on /*createJoin many2one */ "
		+"(SalesTax_salestax_5.id=CashPosition_positions_2.SALESTAX_ID /*2*/)  "
		+" left join SALES_TAX_CODE SalesTaxCode_code_6 on /*createJoin many2one */ "
		+"(SalesTaxCode_code_6.id=SalesTax_salestax_5.CODE_ID /*2*/)  "
		+" left join MCUSTOMER Mcustomer_customer_3 on /*createJoin many2one */ "
		+"(Mcustomer_customer_3.id=CashSlip.CUSTOMER_ID /*2*/)  "
		+" left join MADDRESS Maddress_address_4 on /*createJoin many2one */ "
		+"(Maddress_address_4.id=CashSlip.ADDRESS_ID /*2*/)  "
		+" left join COUNTRY Country_country_5 on /*createJoin many2one */ "
		+"(Country_country_5.id=Maddress_address_4.COUNTRY_ID /*2*/)  order by CashRegister_register_1.NUM ASC,CashPosition_positions_2.NUM ASC,CashSlip.SERIAL ASC";

	
	/**
	 * Ties each DTO class and its "id" property to the ID column alias in the select, so rows can
	 * be matched to DTOs; the alias strings must be spelled exactly as in the statement, not as
	 * the table aliases.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", EType.NONE, "__Mstore_store_2__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", EType.NONE, "__CshRegister_register_1__ID__")
		.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", EType.NONE, "__Mproduct_product_3__ID__")
		.add("net.pelnono.app.pos.common.dtos.MbundleDto", "id", EType.NONE, "__Mbundle_bundle_4__ID__")
		.add("net.pelnono.app.pos.common.dtos.SalesTaxCodeDto", "id", EType.NONE, "__SalesTaxCode_code_6__ID__")
		.add("net.pelnono.app.pos.common.dtos.SalesTaxDto", "id", EType.NONE, "__SalesTax_salestax_5__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashPositionDto", "id", EType.NONE, "__CshPoston_postons_2__ID__")
		.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", EType.NONE, "__Mcustomer_customer_3__ID__")
		.add("net.pelnono.app.pos.common.dtos.CountryDto", "id", EType.NONE, "__Country_country_5__ID__")
		.add("net.pelnono.app.pos.common.dtos.MaddressDto", "id", EType.NONE, "__Maddress_address_4__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", EType.NONE, "__CashSlip__ID__");
	/**
	 * Set by connect and closed by disconnect; disconnect does not reset it to null, so after a
	 * call it still holds the closed connection.
	 */
	private Connection connection = null;

	
	/**
	 * These accessors return the field maps themselves rather than copies, so a caller that
	 * changes one alters what the next getResults passes to SqlCellSet.
	 */
	public Map<String, EType> getIdMap() { return idMap; }

	public Map<String, DatamartPrimary> getPrimaryList() { return primaryList; }

	public Map<Integer, ArrayList<String>> getAxisMap() { return axisMap; }

	public Map<String, String> getAliasMap() { return aliasMap; }

	public Map<String, AttributeVisibility> getHiddenMap() { return hiddenMap; }

	public Map<String, String> getTypesProp() { return typesProp; }

	public IUser getUser() { return user; }

	/**
	 * The user is passed to both SqlCellSet and DerivedCellSet, so set it before calling
	 * getResults for it to take effect.
	 */
	public void setUser(IUser user) { this.user = user; }

	public String getName() { return "InvoiceCustomer"; }

	/**
	 * Looks up the DatamartPrimary registered under an ID column alias such as "__CashSlip__ID__"
	 * and returns its key list; a column alias with no entry gets an empty list instead of null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if ( primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		else {
			// A new list is built on each miss, so a caller adding to it changes no state here.
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	/**
	 * Walks every ID column in idMap and answers true as soon as one of their primary key lists
	 * holds the given id. Because all eleven ID columns are checked, an id is matched regardless
	 * of which entity it belongs to; 7 counts if it is a key of any listed entity.
	 */
	public boolean contains(Object id) {
		for (String key : idMap.keySet()) {
			// Both the entry and its key list are checked for null, so ID columns whose keys have
			// not been filled are skipped instead of throwing.
			if ( primaryList.get(key)!=null) {
				if ( primaryList.get(key).getKeys()!=null) {
					if ( primaryList.get(key).getKeys().contains(id)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Axis 0 is the only axis and lists every column alias in display order: slip fields first,
	 * then store, position, product, tax, customer and address fields. This order differs from the
	 * select list, so moving a column in the SQL does not move it in the layout.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>()
	{
		{
			put(0, new ArrayList<String>()
				{
					{
						add("cashName");
						add("bonNummer");
						add("cashier");
						add("taxDate");
						add("bonDate");
						add("total");
						add("netSum");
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
						add("bearbeiter");
						add("hrb");
						add("ustid");
						add("iban");
						add("bic");
						add("store_konto");
						add("store_blz");
						add("konto");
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
						add("ccustomName");
						add("customNo");
						add("caddress1");
						add("czip");
						add("ccity");
						add("bank");
						add("blz");
						add("grossflag");
						add("customName");
						add("address1");
						add("postal_code");
						add("city");
						add("country");
						// The ID columns come last on the axis; they are also the keys of idMap
						// and primaryList.
						add("__Mstore_store_2__ID__");
						add("__CshRegister_register_1__ID__");
						add("__Mproduct_product_3__ID__");
						add("__Mbundle_bundle_4__ID__");
						add("__SalesTaxCode_code_6__ID__");
						add("__SalesTax_salestax_5__ID__");
						add("__CshPoston_postons_2__ID__");
						add("__Mcustomer_customer_3__ID__");
						add("__Country_country_5__ID__");
						add("__Maddress_address_4__ID__");
						add("__CashSlip__ID__");
					}
				}
			);
		}
	};

	/**
	 * Maps each visible column alias to its entity attribute; the ID columns have no entry.
	 * Several aliases differ from the attribute they stand for, so look them up here instead of
	 * inferring from the alias.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>()
	{
		{
			put("bonNummer",				"net.pelnono.app.pos.common.entities.CashSlip.serial");
			put("cashier",				"net.pelnono.app.pos.common.entities.CashSlip.cashier");
			put("taxDate",				"net.pelnono.app.pos.common.entities.CashSlip.taxDate");
			put("bonDate",				"net.pelnono.app.pos.common.entities.CashSlip.now");
			put("total",				"net.pelnono.app.pos.common.entities.CashSlip.total");
			put("netSum",				"net.pelnono.app.pos.common.entities.CashSlip.netSum");
			put("signature",				"net.pelnono.app.pos.common.entities.CashSlip.signature");
			put("taxRate_1",				"net.pelnono.app.pos.common.entities.CashSlip.taxRate_1");
			put("taxTax_1",				"net.pelnono.app.pos.common.entities.CashSlip.taxTax_1");
			put("taxSum_1",				"net.pelnono.app.pos.common.entities.CashSlip.taxSum_1");
			put("taxNet_1",				"net.pelnono.app.pos.common.entities.CashSlip.taxNet_1");
			put("taxTot_1",				"net.pelnono.app.pos.common.entities.CashSlip.taxTot_1");
			put("taxRate_2",				"net.pelnono.app.pos.common.entities.CashSlip.taxRate_2");
			put("taxSum_2",				"net.pelnono.app.pos.common.entities.CashSlip.taxSum_2");
			put("taxTax_2",				"net.pelnono.app.pos.common.entities.CashSlip.taxTax_2");
			put("taxNet_2",				"net.pelnono.app.pos.common.entities.CashSlip.taxNet_2");
			put("taxTot_2",				"net.pelnono.app.pos.common.entities.CashSlip.taxTot_2");
			put("taxRate_3",				"net.pelnono.app.pos.common.entities.CashSlip.taxRate_3");
			put("taxSum_3",				"net.pelnono.app.pos.common.entities.CashSlip.taxSum_3");
			put("taxTax_3",				"net.pelnono.app.pos.common.entities.CashSlip.taxTax_3");
			put("taxNet_3",				"net.pelnono.app.pos.common.entities.CashSlip.taxNet_3");
			put("taxTot_3",				"net.pelnono.app.pos.common.entities.CashSlip.taxTot_3");
			put("taxRate_4",				"net.pelnono.app.pos.common.entities.CashSlip.taxRate_4");
			put("taxSum_4",				"net.pelnono.app.pos.common.entities.CashSlip.taxSum_4");
			put("taxTax_4",				"net.pelnono.app.pos.common.entities.CashSlip.taxTax_4");
			put("taxNet_4",				"net.pelnono.app.pos.common.entities.CashSlip.taxNet_4");
			put("taxTot_4",				"net.pelnono.app.pos.common.entities.CashSlip.taxTot_4");
			put("taxRate_5",				"net.pelnono.app.pos.common.entities.CashSlip.taxRate_5");
			put("taxSum_5",				"net.pelnono.app.pos.common.entities.CashSlip.taxSum_5");
			put("taxTax_5",				"net.pelnono.app.pos.common.entities.CashSlip.taxTax_5");
			put("taxNet_5",				"net.pelnono.app.pos.common.entities.CashSlip.taxNet_5");
			put("taxTot_5",				"net.pelnono.app.pos.common.entities.CashSlip.taxTot_5");
			put("taxTax",				"net.pelnono.app.pos.common.entities.CashSlip.taxTax");
			put("taxNet",				"net.pelnono.app.pos.common.entities.CashSlip.taxNet");
			put("payMeth_1",				"net.pelnono.app.pos.common.entities.CashSlip.payMeth_1");
			put("payTot_1",				"net.pelnono.app.pos.common.entities.CashSlip.payTot_1");
			put("payMeth_2",				"net.pelnono.app.pos.common.entities.CashSlip.payMeth_2");
			put("payTot_2",				"net.pelnono.app.pos.common.entities.CashSlip.payTot_2");
			put("payMeth_3",				"net.pelnono.app.pos.common.entities.CashSlip.payMeth_3");
			put("payTot_3",				"net.pelnono.app.pos.common.entities.CashSlip.payTot_3");
			put("payRet",				"net.pelnono.app.pos.common.entities.CashSlip.payRet");
			put("cashName",				"net.pelnono.app.pos.common.entities.CashRegister.num");
			put("store_name",				"net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_number",				"net.pelnono.app.pos.common.entities.Mstore.store_number");
			put("store_street_address",				"net.pelnono.app.pos.common.entities.Mstore.store_street_address");
			put("store_postal_code",				"net.pelnono.app.pos.common.entities.Mstore.store_postal_code");
			put("store_state",				"net.pelnono.app.pos.common.entities.Mstore.store_state");
			put("store_city",				"net.pelnono.app.pos.common.entities.Mstore.store_city");
			put("store_country",				"net.pelnono.app.pos.common.entities.Mstore.store_country");
			put("store_phone",				"net.pelnono.app.pos.common.entities.Mstore.store_phone");
			put("store_fax",				"net.pelnono.app.pos.common.entities.Mstore.store_fax");
			put("store_url",				"net.pelnono.app.pos.common.entities.Mstore.store_url");
			put("store_mail",				"net.pelnono.app.pos.common.entities.Mstore.store_mail");
			put("storesalutation",				"net.pelnono.app.pos.common.entities.Mstore.storesalutation");
			put("storepayement",				"net.pelnono.app.pos.common.entities.Mstore.storepayement");
			put("store_bearbeiter",				"net.pelnono.app.pos.common.entities.Mstore.store_bearbeiter");
			put("store_logo",				"net.pelnono.app.pos.common.entities.Mstore.store_logo");
			// "bearbeiter" reads the managing director column and "konto" reads store_bank, while
			// store_bearbeiter and store_konto are separate columns.
			put("bearbeiter",				"net.pelnono.app.pos.common.entities.Mstore.store_managing_director");
			put("hrb",				"net.pelnono.app.pos.common.entities.Mstore.store_hrb");
			put("ustid",				"net.pelnono.app.pos.common.entities.Mstore.store_ustid");
			put("iban",				"net.pelnono.app.pos.common.entities.Mstore.store_iban");
			put("bic",				"net.pelnono.app.pos.common.entities.Mstore.store_bic");
			put("store_konto",				"net.pelnono.app.pos.common.entities.Mstore.store_konto");
			put("store_blz",				"net.pelnono.app.pos.common.entities.Mstore.store_blz");
			put("konto",				"net.pelnono.app.pos.common.entities.Mstore.store_bank");
			put("posQty",				"net.pelnono.app.pos.common.entities.CashPosition.quantity");
			put("posPrice",				"net.pelnono.app.pos.common.entities.CashPosition.price");
			put("posAmount",				"net.pelnono.app.pos.common.entities.CashPosition.amount");
			put("posRab",				"net.pelnono.app.pos.common.entities.CashPosition.rebate");
			put("posTax",				"net.pelnono.app.pos.common.entities.CashPosition.tax");
			put("taxIncluded",				"net.pelnono.app.pos.common.entities.CashPosition.taxIncluded");
			put("product_name",				"net.pelnono.app.pos.common.entities.Mproduct.product_name");
			put("sku",				"net.pelnono.app.pos.common.entities.Mproduct.sku");
			put("bundlenames",				"net.pelnono.app.pos.common.entities.Mbundle.name");
			put("salesTRate",				"net.pelnono.app.pos.common.entities.SalesTax.rate");
			put("prodTax",				"net.pelnono.app.pos.common.entities.SalesTaxCode.name");
			put("ccustomName",				"net.pelnono.app.pos.common.entities.Mcustomer.fullname");
			put("customNo",				"net.pelnono.app.pos.common.entities.Mcustomer.account_num");
			put("caddress1",				"net.pelnono.app.pos.common.entities.Mcustomer.address1");
			put("czip",				"net.pelnono.app.pos.common.entities.Mcustomer.postal_code");
			put("ccity",				"net.pelnono.app.pos.common.entities.Mcustomer.city");
			put("bank",				"net.pelnono.app.pos.common.entities.Mcustomer.bank");
			put("blz",				"net.pelnono.app.pos.common.entities.Mcustomer.blz");
			put("grossflag",				"net.pelnono.app.pos.common.entities.Mcustomer.grossflag");
			put("customName",				"net.pelnono.app.pos.common.entities.Maddress.name");
			put("address1",				"net.pelnono.app.pos.common.entities.Maddress.street");
			put("postal_code",				"net.pelnono.app.pos.common.entities.Maddress.postal_code");
			put("city",				"net.pelnono.app.pos.common.entities.Maddress.city");
			put("country",				"net.pelnono.app.pos.common.entities.Country.name");
		}
	};

	/**
	 * Empty, so no column is marked with any AttributeVisibility.
	 */
	private Map<String, AttributeVisibility> hiddenMap =  new LinkedHashMap<String, AttributeVisibility>()
	{
		{
		}
	};

	/**
	 * Declares the eleven ID column aliases, one per table in the select, all typed EType.NONE;
	 * contains iterates these keys to search the primary lists.
	 */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>()
	{
		{
			put("__Mstore_store_2__ID__", EType.NONE);
			put("__CshRegister_register_1__ID__", EType.NONE);
			put("__Mproduct_product_3__ID__", EType.NONE);
			put("__Mbundle_bundle_4__ID__", EType.NONE);
			put("__SalesTaxCode_code_6__ID__", EType.NONE);
			put("__SalesTax_salestax_5__ID__", EType.NONE);
			put("__CshPoston_postons_2__ID__", EType.NONE);
			put("__Mcustomer_customer_3__ID__", EType.NONE);
			put("__Country_country_5__ID__", EType.NONE);
			put("__Maddress_address_4__ID__", EType.NONE);
			put("__CashSlip__ID__", EType.NONE);
		}
	};

	/**
	 * One DatamartPrimary per ID column, pairing the alias with the "id" attribute and the entity
	 * class it belongs to; getPrimaryListKeys and contains read the key lists held here.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>()
	{
		{
			put("__Mstore_store_2__ID__",
				new DatamartPrimary("__Mstore_store_2__ID__","id","net.pelnono.app.pos.common.entities.Mstore", false));
			put("__CshRegister_register_1__ID__",
				new DatamartPrimary("__CshRegister_register_1__ID__","id","net.pelnono.app.pos.common.entities.CashRegister", false));
			put("__Mproduct_product_3__ID__",
				new DatamartPrimary("__Mproduct_product_3__ID__","id","net.pelnono.app.pos.common.entities.Mproduct", false));
			put("__Mbundle_bundle_4__ID__",
				new DatamartPrimary("__Mbundle_bundle_4__ID__","id","net.pelnono.app.pos.common.entities.Mbundle", false));
			put("__SalesTaxCode_code_6__ID__",
				new DatamartPrimary("__SalesTaxCode_code_6__ID__","id","net.pelnono.app.pos.common.entities.SalesTaxCode", false));
			put("__SalesTax_salestax_5__ID__",
				new DatamartPrimary("__SalesTax_salestax_5__ID__","id","net.pelnono.app.pos.common.entities.SalesTax", false));
			put("__CshPoston_postons_2__ID__",
				new DatamartPrimary("__CshPoston_postons_2__ID__","id","net.pelnono.app.pos.common.entities.CashPosition", false));
			put("__Mcustomer_customer_3__ID__",
				new DatamartPrimary("__Mcustomer_customer_3__ID__","id","net.pelnono.app.pos.common.entities.Mcustomer", false));
			put("__Country_country_5__ID__",
				new DatamartPrimary("__Country_country_5__ID__","id","net.pelnono.app.pos.common.entities.Country", false));
			put("__Maddress_address_4__ID__",
				new DatamartPrimary("__Maddress_address_4__ID__","id","net.pelnono.app.pos.common.entities.Maddress", false));
			put("__CashSlip__ID__",
				new DatamartPrimary("__CashSlip__ID__","id","net.pelnono.app.pos.common.entities.CashSlip", false));
		}
	};

	/**
	 * Keys are table alias plus column alias, not database column names; for example the store's
	 * managing director is keyed "Mstore_store_2.bearbeiter". The value gives the data type of
	 * that column.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{
			put("Mstore_store_2.store_name",EType.STRING);
			put("Mstore_store_2.store_number",EType.INTEGER);
			put("Mstore_store_2.store_street_address",EType.STRING);
			put("Mstore_store_2.store_postal_code",EType.STRING);
			put("Mstore_store_2.store_state",EType.STRING);
			put("Mstore_store_2.store_city",EType.STRING);
			put("Mstore_store_2.store_country",EType.STRING);
			put("Mstore_store_2.store_phone",EType.STRING);
			put("Mstore_store_2.store_fax",EType.STRING);
			put("Mstore_store_2.store_url",EType.STRING);
			put("Mstore_store_2.store_mail",EType.STRING);
			put("Mstore_store_2.storesalutation",EType.STRING);
			put("Mstore_store_2.storepayement",EType.STRING);
			put("Mstore_store_2.store_bearbeiter",EType.STRING);
			// The store logo and the slip signature are the two columns typed BLOPMAPPING.
			put("Mstore_store_2.store_logo",EType.BLOPMAPPING);
			put("Mstore_store_2.bearbeiter",EType.STRING);
			put("Mstore_store_2.hrb",EType.STRING);
			put("Mstore_store_2.ustid",EType.STRING);
			put("Mstore_store_2.iban",EType.STRING);
			put("Mstore_store_2.bic",EType.STRING);
			put("Mstore_store_2.store_konto",EType.STRING);
			put("Mstore_store_2.store_blz",EType.STRING);
			put("Mstore_store_2.konto",EType.STRING);
			put("CashRegister_register_1.cashName",EType.STRING);
			put("Mproduct_product_3.product_name",EType.STRING);
			put("Mproduct_product_3.sku",EType.STRING);
			put("Mbundle_bundle_4.bundlenames",EType.STRING);
			put("SalesTaxCode_code_6.prodTax",EType.STRING);
			put("SalesTax_salestax_5.salesTRate",EType.DOUBLE);
			put("CashPosition_positions_2.posQty",EType.DOUBLE);
			put("CashPosition_positions_2.posPrice",EType.DOUBLE);
			put("CashPosition_positions_2.posAmount",EType.DOUBLE);
			put("CashPosition_positions_2.posRab",EType.DOUBLE);
			put("CashPosition_positions_2.posTax",EType.DOUBLE);
			put("CashPosition_positions_2.taxIncluded",EType.BOOLEAN);
			put("Mcustomer_customer_3.ccustomName",EType.STRING);
			put("Mcustomer_customer_3.customNo",EType.LONG);
			put("Mcustomer_customer_3.caddress1",EType.STRING);
			put("Mcustomer_customer_3.czip",EType.STRING);
			put("Mcustomer_customer_3.ccity",EType.STRING);
			put("Mcustomer_customer_3.bank",EType.STRING);
			put("Mcustomer_customer_3.blz",EType.STRING);
			put("Mcustomer_customer_3.grossflag",EType.BOOLEAN);
			put("Country_country_5.country",EType.STRING);
			put("Maddress_address_4.customName",EType.STRING);
			put("Maddress_address_4.address1",EType.STRING);
			put("Maddress_address_4.postal_code",EType.STRING);
			put("Maddress_address_4.city",EType.STRING);
			// The slip serial is LONG; taxDate is a DATE while bonDate carries a full TIMESTAMP.
			put("CashSlip.bonNummer",EType.LONG);
			put("CashSlip.cashier",EType.STRING);
			put("CashSlip.taxDate",EType.DATE);
			put("CashSlip.bonDate",EType.TIMESTAMP);
			put("CashSlip.total",EType.DOUBLE);
			put("CashSlip.netSum",EType.DOUBLE);
			put("CashSlip.signature",EType.BLOPMAPPING);
			put("CashSlip.taxRate_1",EType.DOUBLE);
			put("CashSlip.taxTax_1",EType.DOUBLE);
			put("CashSlip.taxSum_1",EType.DOUBLE);
			put("CashSlip.taxNet_1",EType.DOUBLE);
			put("CashSlip.taxTot_1",EType.DOUBLE);
			put("CashSlip.taxRate_2",EType.DOUBLE);
			put("CashSlip.taxSum_2",EType.DOUBLE);
			put("CashSlip.taxTax_2",EType.DOUBLE);
			put("CashSlip.taxNet_2",EType.DOUBLE);
			put("CashSlip.taxTot_2",EType.DOUBLE);
			put("CashSlip.taxRate_3",EType.DOUBLE);
			put("CashSlip.taxSum_3",EType.DOUBLE);
			put("CashSlip.taxTax_3",EType.DOUBLE);
			put("CashSlip.taxNet_3",EType.DOUBLE);
			put("CashSlip.taxTot_3",EType.DOUBLE);
			put("CashSlip.taxRate_4",EType.DOUBLE);
			put("CashSlip.taxSum_4",EType.DOUBLE);
			put("CashSlip.taxTax_4",EType.DOUBLE);
			put("CashSlip.taxNet_4",EType.DOUBLE);
			put("CashSlip.taxTot_4",EType.DOUBLE);
			put("CashSlip.taxRate_5",EType.DOUBLE);
			put("CashSlip.taxSum_5",EType.DOUBLE);
			put("CashSlip.taxTax_5",EType.DOUBLE);
			put("CashSlip.taxNet_5",EType.DOUBLE);
			put("CashSlip.taxTot_5",EType.DOUBLE);
			put("CashSlip.taxTax",EType.DOUBLE);
			put("CashSlip.taxNet",EType.DOUBLE);
			put("CashSlip.payMeth_1",EType.STRING);
			put("CashSlip.payTot_1",EType.DOUBLE);
			put("CashSlip.payMeth_2",EType.STRING);
			put("CashSlip.payTot_2",EType.DOUBLE);
			put("CashSlip.payMeth_3",EType.STRING);
			put("CashSlip.payTot_3",EType.DOUBLE);
			put("CashSlip.payRet",EType.DOUBLE);
		}
	};

	/**
	 * Display settings per column alias. The numeric entries are DecimalFormat-style patterns:
	 * under "###,##0.00" the value 1234.5 shows as 1,234.50; "###,##0.000" gives posPrice three
	 * decimals; "#0.###" shows a quantity of 2.5 as 2.5 and 3 as 3. Columns without an entry get
	 * no setting from this map.
	 */
	private Map<String,String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("store_logo","0");
			put("cashName","maskedText");
			put("posQty","#0.###");
			put("posPrice","###,##0.000");
			put("posAmount","###,##0.00");
			put("posTax","###,##0.00");
			put("total","###,##0.00");
			put("netSum","###,##0.00");
			put("signature","2");
			put("taxTax_1","###,##0.00");
			put("taxSum_1","###,##0.00");
			put("taxNet_1","###,##0.00");
			put("taxTot_1","###,##0.00");
			put("taxSum_2","###,##0.00");
			put("taxTax_2","###,##0.00");
			put("taxNet_2","###,##0.00");
			put("taxTot_2","###,##0.00");
			put("taxSum_3","###,##0.00");
			put("taxTax_3","###,##0.00");
			put("taxNet_3","###,##0.00");
			put("taxTot_3","###,##0.00");
			put("taxSum_4","###,##0.00");
			put("taxTax_4","###,##0.00");
			put("taxNet_4","###,##0.00");
			put("taxTot_4","###,##0.00");
			put("taxSum_5","###,##0.00");
			put("taxTax_5","###,##0.00");
			put("taxNet_5","###,##0.00");
			put("taxTot_5","###,##0.00");
			put("taxTax","###,##0.00");
			put("taxNet","###,##0.00");
			put("payTot_1","###,##0.00");
			put("payTot_2","###,##0.00");
			put("payTot_3","###,##0.00");
			put("payRet","###,##0.00");
		}
	};

	/**
	 * Passed to SqlCellSet and read back through getResultAttribute; it starts empty, so
	 * getResultAttribute returns null for any key until something fills it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();


	/**
	 * One single-value ID filter per joined table, each naming the table-alias column in the
	 * select and the matching entity attribute. Only the CashSlip filter differs from the others,
	 * in its final flag, and that column is also what getPrimaryFilterId returns.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {

		return new ArrayList<DatamartFilter>()
		{

			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_2.id" , "Mstore.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegister_register_1.id" , "CashRegister.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct_product_3.id" , "Mproduct.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mbundle_bundle_4.id" , "Mbundle.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTaxCode_code_6.id" , "SalesTaxCode.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTax_salestax_5.id" , "SalesTax.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPosition_positions_2.id" , "CashPosition.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mcustomer_customer_3.id" , "Mcustomer.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Country_country_5.id" , "Country.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Maddress_address_4.id" , "Maddress.id","",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip.id" , "CashSlip.id","",false,true));
			}
		};
	}

	/**
	 * Must name the same column as the CashSlip filter built in initializeFilterMap.
	 */
	public String getPrimaryFilterId() {
		return "CashSlip.id";
	}
	/**
	 * Nothing is cached between calls: every getResults opens a new connection and runs the query
	 * again.
	 */
	public void clearCache() {}

	public String getResultAttribute(String key) {
		return resultAttributes.get(key);
	}

	public Map<String, EType> getTypesMap() {
		return this.typesMap;
	}

	/**
	 * Used by connect to pick the connection; the name has to exist in the persistence service.
	 */
	public String getPersistenceUnit() {
		return "businessdata";
	}

	/**
	 * Asks the persistence service for a connection to the "businessdata" unit. If that throws
	 * SQLException, the error is logged and the field keeps whatever it held before, so callers
	 * must not assume a fresh connection.
	 */
	@Override
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("",e);
		}
		return connection;
	}

	/**
	 * Closes the connection if there is one and logs any SQLException instead of passing it on, so
	 * getResults can always call it at its end.
	 */
	public void disconnect() {
		try {
			if ( connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("",e);
		}
	}

	/**
	 * Set only by getResults, and only once a result set has been opened; if the statement is
	 * empty or the query fails, the value from the previous call remains.
	 */
	private boolean moreToLoad = false;

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * Unlimited run with no operative DTOs, so every matching row is read and moreToLoad ends
	 * false.
	 */
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * Opens a connection, applies the inherited filters to the statement, runs it and wraps the
	 * rows in an SqlCellSet and a DerivedCellSet. Returns null when no connection is available,
	 * when filtering yields an empty statement, or when the query throws SQLException. In limited
	 * mode the row limit comes from the service configuration for this class, with 500 as the
	 * fallback.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		DerivedCellSet results = null;
		ResultSetMetaData metaData = null;
		connect();
		// Without a connection the query is skipped and null is returned after disconnect.
		if ( (connection != null)) {
			// applyFilters belongs to the base class; limited is passed through so it can shape
			// the statement for paged loading.
			String local = applyFilters(statement, limited);

			// An empty string from applyFilters means there is nothing to run, so results stays
			// null.
			if (local.length() > 0) {
				// A scrollable, read-only statement; the try-with-resources closes it before
				// disconnect runs.
				try (
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
				) {
					String sql = local;
					log.debug("statement:{} limited:{}", sql, limited);
					// The lookup key is the canonical class name; when no limit is configured for
					// it, 500 rows are used.
					Integer rows = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					
					// Only limited calls cap the rows; unlimited calls read the whole result
					// however large it is.
					if ( limited) {
						stmt.setMaxRows(rows);
						stmt.setFetchSize(rows);
					}
					
					try (
						ResultSet rs = stmt.executeQuery(sql);	
					) {
						// Building the cell set needs an open result set; if it is already closed,
						// results stays null and moreToLoad keeps its old value.
						if(!rs.isClosed()) {
							
							metaData = rs.getMetaData();
							// All the metadata maps, the DTO mapper, the primary lists and the
							// user access service go into the cell set, which reads the rows here
							// while the result set is still open.
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes , getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),false);
							log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
							
							// a full page in limited mode means further rows may exist
							moreToLoad = false;
							// With the limit at 500, fetching 500 rows sets the flag and 480 rows
							// leave it false; unlimited calls always leave it false.
							if ( limited && cellSet.getFetchedRows()==rows) {
								moreToLoad = true;
							}
							// Wraps the cell set together with the metadata service and the user;
							// this wrapper is what callers receive.
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException e) {
						// Rethrown so the outer catch logs it together with the filtered statement
						// text.
						throw e;
					}						
				} catch (SQLException e) {
					// Logs the statement that failed; the exception does not reach the caller, who
					// sees only a null result.
					log.error("Statement: {}  exception ", local, e);
				}
			}
		}
		// Runs after both normal and SQLException paths; an unchecked exception thrown earlier
		// skips it and leaves the connection open.
		disconnect();
		return results;
	}				
	
	/**
	 * Renders the filters first so the statement can be filtered, then runs a limited query and
	 * asserts that it returns a result, which requires a live persistence service and database.
	 */
	@Test
	public void TestInvoiceCustomer() {
		renderFilters();		
		Assert.assertNotNull(getResults(true, null, null));
	}

}
