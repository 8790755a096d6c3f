/*
 * Builds and runs one fixed SQL query that lists cash slips together with their positions,
 * register, store, product, tax, price change, customer, delivery address, security device and
 * payment type, and hands the rows to the datamart framework as a DerivedCellSet. The query text
 * sits in statement. applyFilters rewrites a copy of it by inserting filter conditions and
 * per-user id restrictions ahead of the order by clause, and getResults runs that copy over a
 * connection that connect opens and disconnect closes around each call. renderFilters separately
 * runs the SQL of filters of the remaining types to fill their selectable items. The LinkedHashMap
 * fields describe the result columns (axis order, entity attribute, id type, primary key, value
 * type, format hint) and are passed, with datamartDtoMapper, into SqlCellSet; the JUnit test at
 * the end calls renderFilters and then a limited getResults.
 */
package net.pelnono.app.pos.common.datamarts;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.ui.api.date.SimpleDateFormatter;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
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
 * Relies on inherited members such as getFilters, computeConditions, getVendorSql and the vendor
 * date conversions. Each instance keeps its own user, connection and moreToLoad state, and every
 * method reuses the single connection field, so concurrent calls on one instance share that
 * connection.
 */
public  class InvoiceCustomerDatamart
    extends AEntityDatamart {
	
	/**
	 * The logger name is the class name prefixed with "datamarts.", so its level can be configured
	 * under that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts.".concat(InvoiceCustomerDatamart.class.getName()));

	/**
	 * Optional. A null user turns off user filtering in addUserFilter and makes renderFilters list
	 * dates and timestamps with toString instead of locale formats. The string-translation path in
	 * renderFilters needs a non-null user.
	 */
	private IUser user;
	private IDSLMetadataService dslMetadataService;
	
	private Map<String, Map<String,String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	/**
	 * Every join is a left join, but the where clause requires CashPosition_positions_2.NUM > 0,
	 * and a NULL NUM fails that test. Only slips with at least one position numbered above zero
	 * therefore yield rows, one row per such position. Rows are ordered by register number, then
	 * position number, then slip serial. The quoted aliases keep their case and are the same names
	 * used as keys in axisMap, aliasMap, idMap and primaryList. applyFilters and insertCondition
	 * rely on the lowercase "where " and "order by" in this text.
	 */
	private String statement = "select CashRegister_register_1.NUM as \"cashName\",Mstore_store_2.STORE_NAME as \"store_name\",Mstore_store_2.STORE_NUMBER as \"store_number\",Mstore_store_2.STORE_STREET_ADDRESS as \"store_street_address\",Mstore_store_2.STORE_POSTAL_CODE as \"store_postal_code\",Mstore_store_2.STORE_STATE as \"store_state\",Mstore_store_2.STORE_CITY as \"store_city\",Mstore_store_2.STORE_COUNTRY as \"store_country\",Mstore_store_2.STORE_PHONE as \"store_phone\",Mstore_store_2.STORE_FAX as \"store_fax\",Mstore_store_2.STORE_URL as \"store_url\",Mstore_store_2.STORE_MAIL as \"store_mail\",Mstore_store_2.STORESALUTATION as \"storesalutation\",Mstore_store_2.STOREPAYEMENT as \"storepayement\",Mstore_store_2.STORE_BEARBEITER as \"store_bearbeiter\",Mstore_store_2.STORE_LOGO as \"store_logo\",Mstore_store_2.STORE_MANAGING_DIRECTOR as \"bearbeiter\",Mstore_store_2.STORE_HRB as \"hrb\",Mstore_store_2.STORE_USTID as \"ustid\",Mstore_store_2.STORE_IBAN as \"iban\",Mstore_store_2.STORE_BIC as \"bic\",Mstore_store_2.STORE_KONTO as \"store_konto\",Mstore_store_2.STORE_BLZ as \"store_blz\",Mstore_store_2.STORE_BANK as \"konto\",CashRegister_register_1.NAME_ON_BILL as \"nameOnBill\",CashRegister_register_1.NAME_ON_DELIVERY as \"nameOnDelivery\",Mproduct_product_3.PRODUCT_NAME as \"product_name\",Mproduct_product_3.SKU as \"sku\",Mbundle_bundle_4.NAME as \"bundlenames\",SalesTaxCode_code_6.NAME as \"prodTax\",SalesTax_salestax_5.RATE as \"salesTRate\",SelectionType_selType_7.DESCRIPTION as \"changetype\",ChangeReason_pricechange_6.REASON as \"reason\",SystemproductType_type_8.NAME as \"systyp\",CashPosition_positions_2.QUANTITY as \"posQty\",CashPosition_positions_2.PRICE as \"posPrice\",CashPosition_positions_2.AMOUNT as \"posAmount\",CashPosition_positions_2.REBATE as \"posRab\",CashPosition_positions_2.TAX as \"posTax\",CashPosition_positions_2.TAX_INCLUDED as \"taxIncluded\",CashPosition_positions_2.REFERENCE as \"reference\",CashPosition_positions_2.NUM as \"num\",Mcustomer_customer_3.FULLNAME as \"ccustomName\",Mcustomer_customer_3.ACCOUNT_NUM as \"customNo\",Mcustomer_customer_3.ADDRESS1 as \"caddress1\",Mcustomer_customer_3.POSTAL_CODE as \"czip\",Mcustomer_customer_3.CITY as \"ccity\",Mcustomer_customer_3.BANK as \"bank\",Mcustomer_customer_3.BLZ as \"blz\",Country_country_5.NAME as \"country\",Maddress_address_4.NAME as \"customName\",Maddress_address_4.STREET as \"address1\",Maddress_address_4.POSTAL_CODE as \"postal_code\",Maddress_address_4.CITY as \"city\",ScurtyDvcIntrnls_scurtyDvc_5.SIG_ALGO as \"sigAlgo\",ScurtyDvcIntrnls_scurtyDvc_5.TIME_FORMAT as \"timeFormat\",ScurtyDvcIntrnls_scurtyDvc_5.PUBLIC_KEY as \"publicKey\",SlipPaymentType_paymentType_6.NAME as \"name\",CashSlip.SERIAL as \"bonNummer\",CashSlip.CASHIER as \"cashier\",CashSlip.TAX_DATE as \"taxDate\",CashSlip.NOW as \"bonDate\",CashSlip.TOTAL as \"total\",CashSlip.NET_SUM as \"netSum\",CashSlip.SIGNATURE as \"signature\",CashSlip.TAX_RATE_1 as \"taxRate_1\",CashSlip.TAX_TAX_1 as \"taxTax_1\",CashSlip.TAX_SUM_1 as \"taxSum_1\",CashSlip.TAX_NET_1 as \"taxNet_1\",CashSlip.TAX_TOT_1 as \"taxTot_1\",CashSlip.TAX_RATE_2 as \"taxRate_2\",CashSlip.TAX_SUM_2 as \"taxSum_2\",CashSlip.TAX_TAX_2 as \"taxTax_2\",CashSlip.TAX_NET_2 as \"taxNet_2\",CashSlip.TAX_TOT_2 as \"taxTot_2\",CashSlip.TAX_RATE_3 as \"taxRate_3\",CashSlip.TAX_SUM_3 as \"taxSum_3\",CashSlip.TAX_TAX_3 as \"taxTax_3\",CashSlip.TAX_NET_3 as \"taxNet_3\",CashSlip.TAX_TOT_3 as \"taxTot_3\",CashSlip.TAX_RATE_4 as \"taxRate_4\",CashSlip.TAX_SUM_4 as \"taxSum_4\",CashSlip.TAX_TAX_4 as \"taxTax_4\",CashSlip.TAX_NET_4 as \"taxNet_4\",CashSlip.TAX_TOT_4 as \"taxTot_4\",CashSlip.TAX_RATE_5 as \"taxRate_5\",CashSlip.TAX_SUM_5 as \"taxSum_5\",CashSlip.TAX_TAX_5 as \"taxTax_5\",CashSlip.TAX_NET_5 as \"taxNet_5\",CashSlip.TAX_TOT_5 as \"taxTot_5\",CashSlip.TAX_TAX as \"taxTax\",CashSlip.TAX_NET as \"taxNet\",CashSlip.PAY_METH_1 as \"payMeth_1\",CashSlip.PAY_TOT_1 as \"payTot_1\",CashSlip.PAY_METH_2 as \"payMeth_2\",CashSlip.PAY_TOT_2 as \"payTot_2\",CashSlip.PAY_METH_3 as \"payMeth_3\",CashSlip.PAY_TOT_3 as \"payTot_3\",CashSlip.PAY_RET as \"payRet\",CashSlip.BARCODE as \"barcode\",CashSlip.SD_ID as \"sdId\",CashSlip.SD_CODE as \"sdCode\",CashSlip.SD_COUNTER as \"sdCounter\",CashSlip.SD_DATA as \"sdData\",CashSlip.TIMESTAMP_START_UNIX_TIME as \"timestampStartUnixTime\",CashSlip.TIMESTAMP_END_UNIX_TIME as \"timestampEndUnixTime\",CashSlip.TAX_INCLUDED as \"grossflag\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",Mproduct_product_3.ID as \"__Mproduct_product_3__ID__\",Mbundle_bundle_4.ID as \"__Mbundle_bundle_4__ID__\",SalesTaxCode_code_6.ID as \"__SalesTaxCode_code_6__ID__\",SalesTax_salestax_5.ID as \"__SalesTax_salestax_5__ID__\",SelectionType_selType_7.ID as \"__SlctionTyp_slTyp_7__ID__\",ChangeReason_pricechange_6.ID as \"__ChngRson_pricchng_6__ID__\",SystemproductType_type_8.ID as \"__SystmproductTyp_typ_8__ID__\",Systemproduct_system_7.ID as \"__Systemproduct_system_7__ID__\",CashPosition_positions_2.ID as \"__CshPoston_postons_2__ID__\",Mcustomer_customer_3.ID as \"__Mcustomer_customer_3__ID__\",Country_country_5.ID as \"__Country_country_5__ID__\",Maddress_address_4.ID as \"__Maddress_address_4__ID__\",ScurtyDvcIntrnls_scurtyDvc_5.ID as \"__ScryDvcIrls_scryDvc_5__ID__\",SlipPaymentType_paymentType_6.ID as \"__SlpPymntTyp_pymntTyp_6__ID__\",CashSlip.ID as \"__CashSlip__ID__\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join CASH_POSITION CashPosition_positions_2 on /*createJoin one2many*/ (CashPosition_positions_2.SLIP_ID=CashSlip.id /*1*/ )   left join MPRODUCT Mproduct_product_3 on /*createJoin many2one */ (Mproduct_product_3.id=CashPosition_positions_2.PRODUCT_ID /*2*/)   left join MBUNDLE Mbundle_bundle_4 on /*createJoin many2one */ (Mbundle_bundle_4.id=CashPosition_positions_2.BUNDLE_ID /*2*/)   left join SALES_TAX SalesTax_salestax_5 on /*createJoin many2one */ (SalesTax_salestax_5.id=CashPosition_positions_2.SALESTAX_ID /*2*/)   left join SALES_TAX_CODE SalesTaxCode_code_6 on /*createJoin many2one */ (SalesTaxCode_code_6.id=SalesTax_salestax_5.CODE_ID /*2*/)   left join CHANGE_REASON ChangeReason_pricechange_6 on /*createJoin many2one */ (ChangeReason_pricechange_6.id=CashPosition_positions_2.PRICECHANGE_ID /*2*/)   left join SELECTION_TYPE SelectionType_selType_7 on /*createJoin many2one */ (SelectionType_selType_7.id=ChangeReason_pricechange_6.SEL_TYPE_ID /*2*/)   left join SYSTEMPRODUCT Systemproduct_system_7 on /*createJoin many2one */ (Systemproduct_system_7.id=CashPosition_positions_2.SYSTEM_ID /*2*/)   left join SYSTEMPRODUCT_TYPE SystemproductType_type_8 on /*createJoin many2one */ (SystemproductType_type_8.id=Systemproduct_system_7.TYPE_ID /*2*/)   left join MCUSTOMER Mcustomer_customer_3 on /*createJoin many2one */ (Mcustomer_customer_3.id=CashSlip.CUSTOMER_ID /*2*/)   left join MADDRESS Maddress_address_4 on /*createJoin many2one */ (Maddress_address_4.id=CashSlip.ADDRESS_ID /*2*/)   left join COUNTRY Country_country_5 on /*createJoin many2one */ (Country_country_5.id=Maddress_address_4.COUNTRY_ID /*2*/)   left join SECURITY_DEVICE_INTERNALS ScurtyDvcIntrnls_scurtyDvc_5 on /*createJoin many2one */ (ScurtyDvcIntrnls_scurtyDvc_5.id=CashSlip.SECURITY_DEVICE_ID /*2*/)   left join SLIP_PAYMENT_TYPE SlipPaymentType_paymentType_6 on /*createJoin many2one */ (SlipPaymentType_paymentType_6.id=CashSlip.PAYMENT_TYPE_ID /*2*/)  where (CashPosition_positions_2.NUM > 0) order by CashRegister_register_1.NUM ASC,CashPosition_positions_2.NUM ASC,CashSlip.SERIAL ASC";

/**
 * Links each DTO class's id property to the id column alias of its entity. SlipPaymentTypeDto is
 * the only entry typed INTEGER, matching idMap; the rest use NONE. getResults passes it to
 * SqlCellSet as is.
 */
private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
	.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE, "__Mstore_store_2__ID__")
	.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE, "__CshRegister_register_1__ID__")
	.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE, "__Mproduct_product_3__ID__")
	.add("net.pelnono.app.pos.common.dtos.MbundleDto", "id", IDataMart.EType.NONE, "__Mbundle_bundle_4__ID__")
	.add("net.pelnono.app.pos.common.dtos.SalesTaxCodeDto", "id", IDataMart.EType.NONE, "__SalesTaxCode_code_6__ID__")
	.add("net.pelnono.app.pos.common.dtos.SalesTaxDto", "id", IDataMart.EType.NONE, "__SalesTax_salestax_5__ID__")
	.add("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "id", IDataMart.EType.NONE, "__SlctionTyp_slTyp_7__ID__")
	.add("net.pelnono.app.pos.common.dtos.ChangeReasonDto", "id", IDataMart.EType.NONE, "__ChngRson_pricchng_6__ID__")
	.add("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "id", IDataMart.EType.NONE, "__SystmproductTyp_typ_8__ID__")
	.add("net.pelnono.app.pos.common.dtos.SystemproductDto", "id", IDataMart.EType.NONE, "__Systemproduct_system_7__ID__")
	.add("net.pelnono.app.pos.common.dtos.CashPositionDto", "id", IDataMart.EType.NONE, "__CshPoston_postons_2__ID__")
	.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", IDataMart.EType.NONE, "__Mcustomer_customer_3__ID__")
	.add("net.pelnono.app.pos.common.dtos.CountryDto", "id", IDataMart.EType.NONE, "__Country_country_5__ID__")
	.add("net.pelnono.app.pos.common.dtos.MaddressDto", "id", IDataMart.EType.NONE, "__Maddress_address_4__ID__")
	.add("net.pelnono.app.pos.common.dtos.SecurityDeviceInternalsDto", "id", IDataMart.EType.NONE, "__ScryDvcIrls_scryDvc_5__ID__")
	.add("net.pelnono.app.pos.common.dtos.SlipPaymentTypeDto", "id", IDataMart.EType.INTEGER, "__SlpPymntTyp_pymntTyp_6__ID__")
	.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE, "__CashSlip__ID__");
	

	/**
	 * Opened lazily by connect and set back to null by disconnect. getResults and renderFilters
	 * each call connect at their start and disconnect before they return normally.
	 */
	private Connection connection = null;
	
   	/**
   	 * Defines a single axis 0 that lists every alias selected in statement. The order is the
   	 * display order, not the select order: cashName comes first, then the CashSlip columns, and
   	 * all id aliases come last.
   	 */
   	private Map<Integer,ArrayList<String>> axisMap = new LinkedHashMap<Integer,ArrayList<String>>() {
		{
		put(0, new ArrayList<String>() {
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
add("barcode");
add("sdId");
add("sdCode");
add("sdCounter");
add("sdData");
add("timestampStartUnixTime");
add("timestampEndUnixTime");
add("grossflag");
add("nameOnBill");
add("nameOnDelivery");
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
add("reference");
add("num");
add("product_name");
add("sku");
add("bundlenames");
add("salesTRate");
add("prodTax");
add("reason");
add("changetype");
add("systyp");
add("ccustomName");
add("customNo");
add("caddress1");
add("czip");
add("ccity");
add("bank");
add("blz");
add("customName");
add("address1");
add("postal_code");
add("city");
add("country");
add("sigAlgo");
add("timeFormat");
add("publicKey");
add("name");
add("__Mstore_store_2__ID__");
add("__CshRegister_register_1__ID__");
add("__Mproduct_product_3__ID__");
add("__Mbundle_bundle_4__ID__");
add("__SalesTaxCode_code_6__ID__");
add("__SalesTax_salestax_5__ID__");
add("__SlctionTyp_slTyp_7__ID__");
add("__ChngRson_pricchng_6__ID__");
add("__SystmproductTyp_typ_8__ID__");
add("__Systemproduct_system_7__ID__");
add("__CshPoston_postons_2__ID__");
add("__Mcustomer_customer_3__ID__");
add("__Country_country_5__ID__");
add("__Maddress_address_4__ID__");
add("__ScryDvcIrls_scryDvc_5__ID__");
add("__SlpPymntTyp_pymntTyp_6__ID__");
add("__CashSlip__ID__");
		    }
		});
		}
	};
		
	/**
	 * Maps each data column alias to the entity attribute it reads; id aliases have no entry.
	 * Several aliases differ from their attribute name. For example, bonDate reads CashSlip.now,
	 * konto reads Mstore.store_bank, bearbeiter reads Mstore.store_managing_director and grossflag
	 * reads CashSlip.taxIncluded. Look up the attribute here rather than inferring it from the
	 * alias.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
		put("bonNummer" , "net.pelnono.app.pos.common.entities.CashSlip.serial"); 
put("cashier" , "net.pelnono.app.pos.common.entities.CashSlip.cashier"); 
put("taxDate" , "net.pelnono.app.pos.common.entities.CashSlip.taxDate"); 
put("bonDate" , "net.pelnono.app.pos.common.entities.CashSlip.now"); 
put("total" , "net.pelnono.app.pos.common.entities.CashSlip.total"); 
put("netSum" , "net.pelnono.app.pos.common.entities.CashSlip.netSum"); 
put("signature" , "net.pelnono.app.pos.common.entities.CashSlip.signature"); 
put("taxRate_1" , "net.pelnono.app.pos.common.entities.CashSlip.taxRate_1"); 
put("taxTax_1" , "net.pelnono.app.pos.common.entities.CashSlip.taxTax_1"); 
put("taxSum_1" , "net.pelnono.app.pos.common.entities.CashSlip.taxSum_1"); 
put("taxNet_1" , "net.pelnono.app.pos.common.entities.CashSlip.taxNet_1"); 
put("taxTot_1" , "net.pelnono.app.pos.common.entities.CashSlip.taxTot_1"); 
put("taxRate_2" , "net.pelnono.app.pos.common.entities.CashSlip.taxRate_2"); 
put("taxSum_2" , "net.pelnono.app.pos.common.entities.CashSlip.taxSum_2"); 
put("taxTax_2" , "net.pelnono.app.pos.common.entities.CashSlip.taxTax_2"); 
put("taxNet_2" , "net.pelnono.app.pos.common.entities.CashSlip.taxNet_2"); 
put("taxTot_2" , "net.pelnono.app.pos.common.entities.CashSlip.taxTot_2"); 
put("taxRate_3" , "net.pelnono.app.pos.common.entities.CashSlip.taxRate_3"); 
put("taxSum_3" , "net.pelnono.app.pos.common.entities.CashSlip.taxSum_3"); 
put("taxTax_3" , "net.pelnono.app.pos.common.entities.CashSlip.taxTax_3"); 
put("taxNet_3" , "net.pelnono.app.pos.common.entities.CashSlip.taxNet_3"); 
put("taxTot_3" , "net.pelnono.app.pos.common.entities.CashSlip.taxTot_3"); 
put("taxRate_4" , "net.pelnono.app.pos.common.entities.CashSlip.taxRate_4"); 
put("taxSum_4" , "net.pelnono.app.pos.common.entities.CashSlip.taxSum_4"); 
put("taxTax_4" , "net.pelnono.app.pos.common.entities.CashSlip.taxTax_4"); 
put("taxNet_4" , "net.pelnono.app.pos.common.entities.CashSlip.taxNet_4"); 
put("taxTot_4" , "net.pelnono.app.pos.common.entities.CashSlip.taxTot_4"); 
put("taxRate_5" , "net.pelnono.app.pos.common.entities.CashSlip.taxRate_5"); 
put("taxSum_5" , "net.pelnono.app.pos.common.entities.CashSlip.taxSum_5"); 
put("taxTax_5" , "net.pelnono.app.pos.common.entities.CashSlip.taxTax_5"); 
put("taxNet_5" , "net.pelnono.app.pos.common.entities.CashSlip.taxNet_5"); 
put("taxTot_5" , "net.pelnono.app.pos.common.entities.CashSlip.taxTot_5"); 
put("taxTax" , "net.pelnono.app.pos.common.entities.CashSlip.taxTax"); 
put("taxNet" , "net.pelnono.app.pos.common.entities.CashSlip.taxNet"); 
put("payMeth_1" , "net.pelnono.app.pos.common.entities.CashSlip.payMeth_1"); 
put("payTot_1" , "net.pelnono.app.pos.common.entities.CashSlip.payTot_1"); 
put("payMeth_2" , "net.pelnono.app.pos.common.entities.CashSlip.payMeth_2"); 
put("payTot_2" , "net.pelnono.app.pos.common.entities.CashSlip.payTot_2"); 
put("payMeth_3" , "net.pelnono.app.pos.common.entities.CashSlip.payMeth_3"); 
put("payTot_3" , "net.pelnono.app.pos.common.entities.CashSlip.payTot_3"); 
put("payRet" , "net.pelnono.app.pos.common.entities.CashSlip.payRet"); 
put("barcode" , "net.pelnono.app.pos.common.entities.CashSlip.barcode"); 
put("sdId" , "net.pelnono.app.pos.common.entities.CashSlip.sdId"); 
put("sdCode" , "net.pelnono.app.pos.common.entities.CashSlip.sdCode"); 
put("sdCounter" , "net.pelnono.app.pos.common.entities.CashSlip.sdCounter"); 
put("sdData" , "net.pelnono.app.pos.common.entities.CashSlip.sdData"); 
put("timestampStartUnixTime" , "net.pelnono.app.pos.common.entities.CashSlip.timestampStartUnixTime"); 
put("timestampEndUnixTime" , "net.pelnono.app.pos.common.entities.CashSlip.timestampEndUnixTime"); 
put("grossflag" , "net.pelnono.app.pos.common.entities.CashSlip.taxIncluded"); 
put("cashName" , "net.pelnono.app.pos.common.entities.CashRegister.num"); 
put("nameOnBill" , "net.pelnono.app.pos.common.entities.CashRegister.nameOnBill"); 
put("nameOnDelivery" , "net.pelnono.app.pos.common.entities.CashRegister.nameOnDelivery"); 
put("store_name" , "net.pelnono.app.pos.common.entities.Mstore.store_name"); 
put("store_number" , "net.pelnono.app.pos.common.entities.Mstore.store_number"); 
put("store_street_address" , "net.pelnono.app.pos.common.entities.Mstore.store_street_address"); 
put("store_postal_code" , "net.pelnono.app.pos.common.entities.Mstore.store_postal_code"); 
put("store_state" , "net.pelnono.app.pos.common.entities.Mstore.store_state"); 
put("store_city" , "net.pelnono.app.pos.common.entities.Mstore.store_city"); 
put("store_country" , "net.pelnono.app.pos.common.entities.Mstore.store_country"); 
put("store_phone" , "net.pelnono.app.pos.common.entities.Mstore.store_phone"); 
put("store_fax" , "net.pelnono.app.pos.common.entities.Mstore.store_fax"); 
put("store_url" , "net.pelnono.app.pos.common.entities.Mstore.store_url"); 
put("store_mail" , "net.pelnono.app.pos.common.entities.Mstore.store_mail"); 
put("storesalutation" , "net.pelnono.app.pos.common.entities.Mstore.storesalutation"); 
put("storepayement" , "net.pelnono.app.pos.common.entities.Mstore.storepayement"); 
put("store_bearbeiter" , "net.pelnono.app.pos.common.entities.Mstore.store_bearbeiter"); 
put("store_logo" , "net.pelnono.app.pos.common.entities.Mstore.store_logo"); 
put("bearbeiter" , "net.pelnono.app.pos.common.entities.Mstore.store_managing_director"); 
put("hrb" , "net.pelnono.app.pos.common.entities.Mstore.store_hrb"); 
put("ustid" , "net.pelnono.app.pos.common.entities.Mstore.store_ustid"); 
put("iban" , "net.pelnono.app.pos.common.entities.Mstore.store_iban"); 
put("bic" , "net.pelnono.app.pos.common.entities.Mstore.store_bic"); 
put("store_konto" , "net.pelnono.app.pos.common.entities.Mstore.store_konto"); 
put("store_blz" , "net.pelnono.app.pos.common.entities.Mstore.store_blz"); 
put("konto" , "net.pelnono.app.pos.common.entities.Mstore.store_bank"); 
put("posQty" , "net.pelnono.app.pos.common.entities.CashPosition.quantity"); 
put("posPrice" , "net.pelnono.app.pos.common.entities.CashPosition.price"); 
put("posAmount" , "net.pelnono.app.pos.common.entities.CashPosition.amount"); 
put("posRab" , "net.pelnono.app.pos.common.entities.CashPosition.rebate"); 
put("posTax" , "net.pelnono.app.pos.common.entities.CashPosition.tax"); 
put("taxIncluded" , "net.pelnono.app.pos.common.entities.CashPosition.taxIncluded"); 
put("reference" , "net.pelnono.app.pos.common.entities.CashPosition.reference"); 
put("num" , "net.pelnono.app.pos.common.entities.CashPosition.num"); 
put("product_name" , "net.pelnono.app.pos.common.entities.Mproduct.product_name"); 
put("sku" , "net.pelnono.app.pos.common.entities.Mproduct.sku"); 
put("bundlenames" , "net.pelnono.app.pos.common.entities.Mbundle.name"); 
put("salesTRate" , "net.pelnono.app.pos.common.entities.SalesTax.rate"); 
put("prodTax" , "net.pelnono.app.pos.common.entities.SalesTaxCode.name"); 
put("reason" , "net.pelnono.app.pos.common.entities.ChangeReason.reason"); 
put("changetype" , "net.pelnono.app.pos.common.entities.SelectionType.description"); 
put("systyp" , "net.pelnono.app.pos.common.entities.SystemproductType.name"); 
put("ccustomName" , "net.pelnono.app.pos.common.entities.Mcustomer.fullname"); 
put("customNo" , "net.pelnono.app.pos.common.entities.Mcustomer.account_num"); 
put("caddress1" , "net.pelnono.app.pos.common.entities.Mcustomer.address1"); 
put("czip" , "net.pelnono.app.pos.common.entities.Mcustomer.postal_code"); 
put("ccity" , "net.pelnono.app.pos.common.entities.Mcustomer.city"); 
put("bank" , "net.pelnono.app.pos.common.entities.Mcustomer.bank"); 
put("blz" , "net.pelnono.app.pos.common.entities.Mcustomer.blz"); 
put("customName" , "net.pelnono.app.pos.common.entities.Maddress.name"); 
put("address1" , "net.pelnono.app.pos.common.entities.Maddress.street"); 
put("postal_code" , "net.pelnono.app.pos.common.entities.Maddress.postal_code"); 
put("city" , "net.pelnono.app.pos.common.entities.Maddress.city"); 
put("country" , "net.pelnono.app.pos.common.entities.Country.name"); 
put("sigAlgo" , "net.pelnono.app.pos.common.entities.SecurityDeviceInternals.sigAlgo"); 
put("timeFormat" , "net.pelnono.app.pos.common.entities.SecurityDeviceInternals.timeFormat"); 
put("publicKey" , "net.pelnono.app.pos.common.entities.SecurityDeviceInternals.publicKey"); 
put("name" , "net.pelnono.app.pos.common.entities.SlipPaymentType.name"); 

		}
	};
	
	/**
	 * Empty, so no column has a visibility entry; getHiddenMap and SqlCellSet receive this empty
	 * map.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	/**
	 * Lists the id column aliases with the type their values are handled as: STRING for all of
	 * them except __SlpPymntTyp_pymntTyp_6__ID__, which is INTEGER. contains() walks these keys to
	 * look up primaryList, and both maps hold the same seventeen keys.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
		    put("__Mstore_store_2__ID__", IDataMart.EType.STRING);
put("__CshRegister_register_1__ID__", IDataMart.EType.STRING);
put("__Mproduct_product_3__ID__", IDataMart.EType.STRING);
put("__Mbundle_bundle_4__ID__", IDataMart.EType.STRING);
put("__SalesTaxCode_code_6__ID__", IDataMart.EType.STRING);
put("__SalesTax_salestax_5__ID__", IDataMart.EType.STRING);
put("__SlctionTyp_slTyp_7__ID__", IDataMart.EType.STRING);
put("__ChngRson_pricchng_6__ID__", IDataMart.EType.STRING);
put("__SystmproductTyp_typ_8__ID__", IDataMart.EType.STRING);
put("__Systemproduct_system_7__ID__", IDataMart.EType.STRING);
put("__CshPoston_postons_2__ID__", IDataMart.EType.STRING);
put("__Mcustomer_customer_3__ID__", IDataMart.EType.STRING);
put("__Country_country_5__ID__", IDataMart.EType.STRING);
put("__Maddress_address_4__ID__", IDataMart.EType.STRING);
put("__ScryDvcIrls_scryDvc_5__ID__", IDataMart.EType.STRING);
put("__SlpPymntTyp_pymntTyp_6__ID__", IDataMart.EType.INTEGER);
put("__CashSlip__ID__", IDataMart.EType.STRING);

		}
	};
	
	   	/**
	   	 * Holds one DatamartPrimary per id alias, naming the id attribute and the entity class.
	   	 * contains and getPrimaryListKeys read key lists through getKeys on these objects.
	   	 * getResults passes the whole map into SqlCellSet.
	   	 */
	   	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
		  put("__Mstore_store_2__ID__", new DatamartPrimary("__Mstore_store_2__ID__","id","net.pelnono.app.pos.common.entities.Mstore",false));
put("__CshRegister_register_1__ID__", new DatamartPrimary("__CshRegister_register_1__ID__","id","net.pelnono.app.pos.common.entities.CashRegister",false));
put("__Mproduct_product_3__ID__", new DatamartPrimary("__Mproduct_product_3__ID__","id","net.pelnono.app.pos.common.entities.Mproduct",false));
put("__Mbundle_bundle_4__ID__", new DatamartPrimary("__Mbundle_bundle_4__ID__","id","net.pelnono.app.pos.common.entities.Mbundle",false));
put("__SalesTaxCode_code_6__ID__", new DatamartPrimary("__SalesTaxCode_code_6__ID__","id","net.pelnono.app.pos.common.entities.SalesTaxCode",false));
put("__SalesTax_salestax_5__ID__", new DatamartPrimary("__SalesTax_salestax_5__ID__","id","net.pelnono.app.pos.common.entities.SalesTax",false));
put("__SlctionTyp_slTyp_7__ID__", new DatamartPrimary("__SlctionTyp_slTyp_7__ID__","id","net.pelnono.app.pos.common.entities.SelectionType",false));
put("__ChngRson_pricchng_6__ID__", new DatamartPrimary("__ChngRson_pricchng_6__ID__","id","net.pelnono.app.pos.common.entities.ChangeReason",false));
put("__SystmproductTyp_typ_8__ID__", new DatamartPrimary("__SystmproductTyp_typ_8__ID__","id","net.pelnono.app.pos.common.entities.SystemproductType",false));
put("__Systemproduct_system_7__ID__", new DatamartPrimary("__Systemproduct_system_7__ID__","id","net.pelnono.app.pos.common.entities.Systemproduct",false));
put("__CshPoston_postons_2__ID__", new DatamartPrimary("__CshPoston_postons_2__ID__","id","net.pelnono.app.pos.common.entities.CashPosition",false));
put("__Mcustomer_customer_3__ID__", new DatamartPrimary("__Mcustomer_customer_3__ID__","id","net.pelnono.app.pos.common.entities.Mcustomer",false));
put("__Country_country_5__ID__", new DatamartPrimary("__Country_country_5__ID__","id","net.pelnono.app.pos.common.entities.Country",false));
put("__Maddress_address_4__ID__", new DatamartPrimary("__Maddress_address_4__ID__","id","net.pelnono.app.pos.common.entities.Maddress",false));
put("__ScryDvcIrls_scryDvc_5__ID__", new DatamartPrimary("__ScryDvcIrls_scryDvc_5__ID__","id","net.pelnono.app.pos.common.entities.SecurityDeviceInternals",false));
put("__SlpPymntTyp_pymntTyp_6__ID__", new DatamartPrimary("__SlpPymntTyp_pymntTyp_6__ID__","id","net.pelnono.app.pos.common.entities.SlipPaymentType",false));
put("__CashSlip__ID__", new DatamartPrimary("__CashSlip__ID__","id","net.pelnono.app.pos.common.entities.CashSlip",false));

		}
	};
		
	/**
	 * Each key joins the table alias from statement with the column alias, as in
	 * CashSlip.bonNummer, rather than using the alias alone. renderFilters builds a key of this
	 * form from a filter name to decide whether to translate string values.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
		        put("Mstore_store_2.store_name" ,IDataMart.EType.STRING);
put("Mstore_store_2.store_number" ,IDataMart.EType.INTEGER);
put("Mstore_store_2.store_street_address" ,IDataMart.EType.STRING);
put("Mstore_store_2.store_postal_code" ,IDataMart.EType.STRING);
put("Mstore_store_2.store_state" ,IDataMart.EType.STRING);
put("Mstore_store_2.store_city" ,IDataMart.EType.STRING);
put("Mstore_store_2.store_country" ,IDataMart.EType.STRING);
put("Mstore_store_2.store_phone" ,IDataMart.EType.STRING);
put("Mstore_store_2.store_fax" ,IDataMart.EType.STRING);
put("Mstore_store_2.store_url" ,IDataMart.EType.STRING);
put("Mstore_store_2.store_mail" ,IDataMart.EType.STRING);
put("Mstore_store_2.storesalutation" ,IDataMart.EType.STRING);
put("Mstore_store_2.storepayement" ,IDataMart.EType.STRING);
put("Mstore_store_2.store_bearbeiter" ,IDataMart.EType.STRING);
put("Mstore_store_2.store_logo" ,IDataMart.EType.BLOPMAPPING);
put("Mstore_store_2.bearbeiter" ,IDataMart.EType.STRING);
put("Mstore_store_2.hrb" ,IDataMart.EType.STRING);
put("Mstore_store_2.ustid" ,IDataMart.EType.STRING);
put("Mstore_store_2.iban" ,IDataMart.EType.STRING);
put("Mstore_store_2.bic" ,IDataMart.EType.STRING);
put("Mstore_store_2.store_konto" ,IDataMart.EType.STRING);
put("Mstore_store_2.store_blz" ,IDataMart.EType.STRING);
put("Mstore_store_2.konto" ,IDataMart.EType.STRING);
put("CashRegister_register_1.cashName" ,IDataMart.EType.STRING);
put("CashRegister_register_1.nameOnBill" ,IDataMart.EType.STRING);
put("CashRegister_register_1.nameOnDelivery" ,IDataMart.EType.STRING);
put("Mproduct_product_3.product_name" ,IDataMart.EType.STRING);
put("Mproduct_product_3.sku" ,IDataMart.EType.STRING);
put("Mbundle_bundle_4.bundlenames" ,IDataMart.EType.STRING);
put("SalesTaxCode_code_6.prodTax" ,IDataMart.EType.STRING);
put("SalesTax_salestax_5.salesTRate" ,IDataMart.EType.DOUBLE);
put("SelectionType_selType_7.changetype" ,IDataMart.EType.STRING);
put("ChangeReason_pricechange_6.reason" ,IDataMart.EType.STRING);
put("SystemproductType_type_8.systyp" ,IDataMart.EType.STRING);
put("CashPosition_positions_2.posQty" ,IDataMart.EType.DOUBLE);
put("CashPosition_positions_2.posPrice" ,IDataMart.EType.DOUBLE);
put("CashPosition_positions_2.posAmount" ,IDataMart.EType.DOUBLE);
put("CashPosition_positions_2.posRab" ,IDataMart.EType.DOUBLE);
put("CashPosition_positions_2.posTax" ,IDataMart.EType.DOUBLE);
put("CashPosition_positions_2.taxIncluded" ,IDataMart.EType.BOOLEAN);
put("CashPosition_positions_2.reference" ,IDataMart.EType.STRING);
put("CashPosition_positions_2.num" ,IDataMart.EType.INTEGER);
put("Mcustomer_customer_3.ccustomName" ,IDataMart.EType.STRING);
put("Mcustomer_customer_3.customNo" ,IDataMart.EType.LONG);
put("Mcustomer_customer_3.caddress1" ,IDataMart.EType.STRING);
put("Mcustomer_customer_3.czip" ,IDataMart.EType.STRING);
put("Mcustomer_customer_3.ccity" ,IDataMart.EType.STRING);
put("Mcustomer_customer_3.bank" ,IDataMart.EType.STRING);
put("Mcustomer_customer_3.blz" ,IDataMart.EType.STRING);
put("Country_country_5.country" ,IDataMart.EType.STRING);
put("Maddress_address_4.customName" ,IDataMart.EType.STRING);
put("Maddress_address_4.address1" ,IDataMart.EType.STRING);
put("Maddress_address_4.postal_code" ,IDataMart.EType.STRING);
put("Maddress_address_4.city" ,IDataMart.EType.STRING);
put("ScurtyDvcIntrnls_scurtyDvc_5.sigAlgo" ,IDataMart.EType.STRING);
put("ScurtyDvcIntrnls_scurtyDvc_5.timeFormat" ,IDataMart.EType.STRING);
put("ScurtyDvcIntrnls_scurtyDvc_5.publicKey" ,IDataMart.EType.STRING);
put("SlipPaymentType_paymentType_6.name" ,IDataMart.EType.STRING);
put("CashSlip.bonNummer" ,IDataMart.EType.LONG);
put("CashSlip.cashier" ,IDataMart.EType.STRING);
put("CashSlip.taxDate" ,IDataMart.EType.DATE);
put("CashSlip.bonDate" ,IDataMart.EType.TIMESTAMP);
put("CashSlip.total" ,IDataMart.EType.DOUBLE);
put("CashSlip.netSum" ,IDataMart.EType.DOUBLE);
put("CashSlip.signature" ,IDataMart.EType.BLOPMAPPING);
put("CashSlip.taxRate_1" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxTax_1" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxSum_1" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxNet_1" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxTot_1" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxRate_2" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxSum_2" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxTax_2" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxNet_2" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxTot_2" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxRate_3" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxSum_3" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxTax_3" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxNet_3" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxTot_3" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxRate_4" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxSum_4" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxTax_4" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxNet_4" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxTot_4" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxRate_5" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxSum_5" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxTax_5" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxNet_5" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxTot_5" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxTax" ,IDataMart.EType.DOUBLE);
put("CashSlip.taxNet" ,IDataMart.EType.DOUBLE);
put("CashSlip.payMeth_1" ,IDataMart.EType.STRING);
put("CashSlip.payTot_1" ,IDataMart.EType.DOUBLE);
put("CashSlip.payMeth_2" ,IDataMart.EType.STRING);
put("CashSlip.payTot_2" ,IDataMart.EType.DOUBLE);
put("CashSlip.payMeth_3" ,IDataMart.EType.STRING);
put("CashSlip.payTot_3" ,IDataMart.EType.DOUBLE);
put("CashSlip.payRet" ,IDataMart.EType.DOUBLE);
put("CashSlip.barcode" ,IDataMart.EType.BLOPMAPPING);
put("CashSlip.sdId" ,IDataMart.EType.STRING);
put("CashSlip.sdCode" ,IDataMart.EType.STRING);
put("CashSlip.sdCounter" ,IDataMart.EType.STRING);
put("CashSlip.sdData" ,IDataMart.EType.STRING);
put("CashSlip.timestampStartUnixTime" ,IDataMart.EType.LONG);
put("CashSlip.timestampEndUnixTime" ,IDataMart.EType.LONG);
put("CashSlip.grossflag" ,IDataMart.EType.BOOLEAN);

		}
	};
	

		
	/**
	 * Holds display hints keyed by column alias. These are numeric pattern strings such as
	 * ###,##0.00 for amounts, ###,##0.000 for prices and #0.### for quantities, plus other markers
	 * for store_logo, signature, cashName and barcode. getTypesProp is the only reader of this
	 * map.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		        put("store_logo" ,"0");
put("cashName" ,"maskedText");
put("posQty" ,"#0.###");
put("posPrice" ,"###,##0.000");
put("posAmount" ,"###,##0.00");
put("posTax" ,"###,##0.00");
put("total" ,"###,##0.00");
put("netSum" ,"###,##0.00");
put("signature" ,"2");
put("taxTax_1" ,"###,##0.00");
put("taxSum_1" ,"###,##0.00");
put("taxNet_1" ,"###,##0.00");
put("taxTot_1" ,"###,##0.00");
put("taxSum_2" ,"###,##0.00");
put("taxTax_2" ,"###,##0.00");
put("taxNet_2" ,"###,##0.00");
put("taxTot_2" ,"###,##0.00");
put("taxSum_3" ,"###,##0.00");
put("taxTax_3" ,"###,##0.00");
put("taxNet_3" ,"###,##0.00");
put("taxTot_3" ,"###,##0.00");
put("taxSum_4" ,"###,##0.00");
put("taxTax_4" ,"###,##0.00");
put("taxNet_4" ,"###,##0.00");
put("taxTot_4" ,"###,##0.00");
put("taxSum_5" ,"###,##0.00");
put("taxTax_5" ,"###,##0.00");
put("taxNet_5" ,"###,##0.00");
put("taxTot_5" ,"###,##0.00");
put("taxTax" ,"###,##0.00");
put("taxNet" ,"###,##0.00");
put("payTot_1" ,"###,##0.00");
put("payTot_2" ,"###,##0.00");
put("payTot_3" ,"###,##0.00");
put("payRet" ,"###,##0.00");
put("barcode" ,"BarCode-Code128");

		}
	};
	
    /**
     * getResults passes this map into SqlCellSet, and getResultAttribute reads it back one entry
     * at a time. This class never writes to it itself.
     */
    private Map<String, String> resultAttributes = new LinkedHashMap<>();
		
	/**
	 * Holds the outcome of the last successful getResults call: true only when that call was
	 * limited and returned exactly 500 rows. It is false before any call.
	 */
	private boolean moreToLoad = false;

	/**
	 * These getters return the field maps themselves, not copies. A caller that changes one
	 * changes what later getResults calls pass to SqlCellSet.
	 */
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

	/**
	 * Read at call time by addUserFilter, renderFilters and getResults, so it must be set before
	 * those calls for user filters and locale formats to apply.
	 */
	public void setUser(IUser user) {
		this.user = user;
	}


	/**
	 * Fixed datamart name; it also appears in the debug messages of applyFilters.
	 */
	public String getName() {
		return "InvoiceCustomer";
	}

    /**
     * Returns the key list of the DatamartPrimary registered under columnId. An unknown columnId
     * gets a new empty list rather than null.
     */
    public List<Object> getPrimaryListKeys(String columnId) {
        if (primaryList.get(columnId)!=null) {
            return primaryList.get(columnId).getKeys();
        }
        ArrayList<Object> l = new ArrayList<Object>();
        return l;
    }
	

    /**
     * Returns true when any primary key column's key list contains key. Matching uses
     * List.contains, and therefore equals, so a String id does not match an Integer key. Entries
     * without a DatamartPrimary or with a null key list are skipped, and an unfilled primaryList
     * gives false.
     */
    public boolean contains(Object key) {
    	
        for (String primaryKeyName : idMap.keySet()) {
        	if (primaryList.get(primaryKeyName)!=null && primaryList.get(primaryKeyName).getKeys()!=null && primaryList.get(primaryKeyName).getKeys().contains(key)) {
        		return true;
        	}
        }
        return false;
    }
	/**
	 * Declares one single-select BY_ID filter per entity, in the same order as the id columns are
	 * selected in statement, with CashSlip last.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter> () {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_2.id", "Mstore.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegister_register_1.id", "CashRegister.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct_product_3.id", "Mproduct.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mbundle_bundle_4.id", "Mbundle.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTaxCode_code_6.id", "SalesTaxCode.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTax_salestax_5.id", "SalesTax.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SelectionType_selType_7.id", "SelectionType.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "ChangeReason_pricechange_6.id", "ChangeReason.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SystemproductType_type_8.id", "SystemproductType.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Systemproduct_system_7.id", "Systemproduct.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPosition_positions_2.id", "CashPosition.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mcustomer_customer_3.id", "Mcustomer.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Country_country_5.id", "Country.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Maddress_address_4.id", "Maddress.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "ScurtyDvcIntrnls_scurtyDvc_5.id", "SecurityDeviceInternals.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SlipPaymentType_paymentType_6.id", "SlipPaymentType.id", "", false, false));
// Only this CashSlip filter, the one named by getPrimaryFilterId, has true as its final argument.
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip.id", "CashSlip.id", "", false, true));

			}
		};
	}
    
	/**
	 * applyFilters takes the text before the dot as the entity for the final user restriction, so
	 * "CashSlip.id" yields "CashSlip".
	 */
	public String getPrimaryFilterId() {
    	return "CashSlip.id";
    }
    
	/**
	 * Empty body: calling it has no effect.
	 */
	public void clearCache() {
	}
	
    /**
     * Returns null for any name not present in resultAttributes.
     */
    public String getResultAttribute(String attributeName) {
    	return resultAttributes.get(attributeName);
    }

    public Map<String, IDataMart.EType> getTypesMap() {
        return typesMap;
    }

	/**
	 * Names the persistence unit whose JDBC connection connect() requests.
	 */
	public String getPersistenceUnit() {
		return "businessdata";
	}
		
	/**
	 * Reuses the open connection if there is one; otherwise it asks the persistence service for a
	 * connection to the businessdata unit. An SQLException is logged and null is returned. On
	 * null, getResults returns null and renderFilters does nothing.
	 */
	@Override
    public Connection connect() {
    	if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
			}
    	}
    	return connection;
    }
	
    /**
     * Closes the connection and forgets it, so the next connect opens a new one. If close throws,
     * the exception is logged and the field still points to the old connection, so the next
     * connect returns that same object.
     */
    public void disconnect() {
    	if (connection != null) {
    		try {
				connection.close();
				connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
    	}
    }
	
	/**
	 * Reflects only the most recent successful getResults call.
	 */
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	

    /**
     * Inserts condition just before the space that precedes the first "order by", or an earlier
     * "group by", and appends it when no position was chosen. Matching is case-sensitive on the
     * lowercase keywords. With statement and the condition " and (X)", the result is "...
     * (CashPosition_positions_2.NUM > 0) and (X) order by ...". The caller supplies the leading "
     * and " or " where " and the spacing.
     */
    public String insertCondition(String filteredStatement,String condition) {
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
		// indexOf returns 0 only when the text starts with "order by"; in that case the group-by
		// position is used instead.
		if (indexOrderBy == 0) {
			index = indexGroupBy;
		}
		else 
			if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
				// A group by that comes before the order by wins, as in "... group by a order by
				// b".
				index = indexGroupBy; 
			}
			// This test runs after both branches above, whichever of them set index.
			if (index > -1) {
			    // insert before order by resp. group by
			    return filteredStatement.substring(0,index-1) + condition + filteredStatement.substring(index - 1);
		    }
		    else {
		    	// append to where
		        return filteredStatement + condition;
		    }
    }

    /**
     * Adds a history condition to the where clause and keeps any existing where condition by
     * wrapping it in parentheses. With statement, "where (CashPosition_positions_2.NUM > 0) order
     * by" becomes "where ((CashPosition_positions_2.NUM > 0) ) and COND order by". The extra space
     * inside the parentheses is the one that preceded order by. Keyword positions are chosen as in
     * insertCondition.
     */
    public String insertHistCondition(String filteredStatement,String condition) {
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;
		if (indexOrderBy == 0) {
			indexMin = indexGroupBy;
		}
		else 
			if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
				indexMin = indexGroupBy; 
			}
			String oldCondition = "";
			// A "where " at position 0 counts as absent, since the test is > 0.
			if (indexAfterWhere > 0) {
				// Moves the index past "where ", so the existing condition starts at the first
				// character after the keyword.
				indexAfterWhere += "where ".length();
				if (indexMin > 0) {
					oldCondition = "(" + filteredStatement.substring(indexAfterWhere,indexMin) + ") and ";
				    return filteredStatement.substring(0,indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin - 1);
			    }
			    else {
			    	// append to where
			    	oldCondition = "where (" + filteredStatement.substring(indexAfterWhere,filteredStatement.length()-1) + ") and ";
			        return filteredStatement +  oldCondition + condition;
			    }
		    }
		    else {
		    	// Without a where clause, "where " and the condition are placed in front of the
		    	// space before order by or group by, or appended when neither was found.
		    	if (indexMin > 0) {
		    		// insert before min()
		    		oldCondition = "where ";
				    return filteredStatement.substring(0,indexMin-1) + oldCondition + condition + filteredStatement.substring(indexMin - 1);
			    }
			    else {
			    	// append to where
			    	oldCondition = "where ";
			        return filteredStatement + oldCondition + condition;
			    }
		    }
    }

    
    /**
     * Shorthand for the case where an entity's SQL alias equals its name, as with CashSlip in
     * statement.
     */
    public String addUserFilter(String sql,String entity) {
    	return addUserFilter(sql,entity,entity);
    }

    /**
     * Builds an id restriction on entityAlias from the current user's filter maps and adds it to
     * sql through insertCondition, so it lands before order by or group by. Returns sql unchanged
     * when the entity matches no key or the matching keys have no ids.
     */
    public String addUserFilter(String sql,String entity, String entityAlias) {
    	String condition = "";
    	String retSql = sql;
    	// No user, or a user without a user filter, leaves the sql unchanged.
    	if (user == null || user.getUserFilter() == null) {
    		return retSql;
    	}
        // The in-filter map wins whenever it is non-null, even when it is empty. In that case no
        // not-in restriction is built at all.
        if (user.getUserFilter().getInFilterMap() != null) {
			String idList = "";
		    for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
			    // Every key naming the entity adds its ids.
			    if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
			    	for (String entry : uf.getValue()) {
			    		if (!idList.equals("")) {
			    			idList+=",";
			    		}
			    		// Ids are quoted exactly as given and gathered across all matching keys. A
			    		// key with ids a and b plus another key with c give 'a','b','c'.
			    		idList+="'" + entry + "'";
			    	}
				}
		    }	
		    // With ids a and b and alias CashSlip, the condition reads " (CashSlip.id in
		    // ('a','b')) ".
		    if (!idList.equals("")) {
		        condition = " (" + entityAlias + ".id in (" + idList + ")) ";
		    }
        }
        else {
            if (user.getUserFilter().getNotFilterMap() != null) {
			    String idList = "";
		        for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
			        // Unlike the in-filter test, this is a plain substring test, so entity "Slip"
			        // also matches a key containing "CashSlip".
			        if (uf.getKey().contains(entity)) {
			    	    for (String entry : uf.getValue()) {
			    		    if (!idList.equals("")) {
			    			    idList+=",";
			    		    }
			    		    idList+="'" + entry + "'";
			    	    }
			    	    // The list is parenthesised here, once per matching key. A single key with
			    	    // ids a and b gives ('a','b') and the condition " (alias.id not in
			    	    // ('a','b')) ".
			    	    idList = "(" +  idList + ")";
				    }
		        }	
		        if (!idList.equals("")) {
		            condition = " (" + entityAlias + ".id not in " + idList + ") ";
		        }
            }
        }
        // The contains check keeps the same restriction from being added twice. applyFilters calls
        // this method once per filter and again for the primary entity, so repeats do happen.
        if (condition != "" && !retSql.contains(condition)) {
    		// A case-insensitive check for an existing " where " decides between joining with and
    		// and starting a new where clause.
    		if (retSql.toLowerCase().contains(" where ")) {
                retSql = insertCondition(retSql," and " + condition);
    		}
    		else {
                retSql = insertCondition(retSql," where " + condition);
    		}
        }
        return retSql;
    }

    
        /**
         * Fills the selectable items of each filter that is not BY_ID, BY_HISTUUID, BETWEEN or
         * BETWEEN_DATE by running that filter's own SQL and reading the first column of every row.
         * Before the query runs, the filter's SQL is narrowed by the user restrictions for every
         * filter's entity, and the narrowed SQL is stored back into the filter. Each item gets a
         * display string, a value string for SQL and a flag that is true only for string columns.
         * Without a connection nothing is loaded.
         */
        public void renderFilters () {
		connect();
		if (this.connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters) {
				if (DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType() && DatamartFilter.FilterType.BETWEEN != filter.getType() && DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()) {

                    String sql = filter.getSql();
                    // Loops over all filters, not only this one, so the user's restrictions for
                    // every entity of the datamart are tried against this SQL. addUserFilter adds
                    // only conditions whose text is not already present.
                    for (DatamartFilter filterById : filters) {
                        sql = addUserFilter(sql,filterById.getEntityName(),filterById.getAliasName()); 
                    }

                    log.debug("renderFilter: {}",sql);
                    filter.setSql(sql);
					// getVendorSql turns the filter into the text that is actually executed; the
					// ResultSet is closed when the block ends.
					try (ResultSet rs = this.connection.createStatement().executeQuery(getVendorSql(filter))) {
						if (rs != null) {
							while (rs.next()) {
								// The JDBC type of column 1, read from the metadata on every row,
								// decides how the value is formatted. Types not listed below add
								// no item.
								int type = rs.getMetaData().getColumnType(1);
								switch (type) {
								case java.sql.Types.DATE:
									Date date = rs.getDate(1);
									if (date != null) {
										if (this.user == null) {
											filter.addItem(date.toString(), vendorConvertToDateSQL(date),false);
										} else {
											// java.sql.Date.toString gives yyyy-mm-dd, which is 10
											// characters. A longer string selects LONGDATE,
											// otherwise SHORTDATE, both in the user's locale. In
											// all three branches the value side is the vendor date
											// literal.
											if (date.toString().length() > 10) {
												filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", this.user.getLocale()).format(date), vendorConvertToDateSQL(date),false);
											} else {
												filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE", this.user.getLocale()).format(date), vendorConvertToDateSQL(date),false);
											}
										}
									}
									break;
								case java.sql.Types.TIMESTAMP:
									Timestamp tstamp = rs.getTimestamp(1);
									if (tstamp != null) {
										if (this.user == null) {
											filter.addItem(tstamp.toString(), vendorConvertToTimestampSQL(tstamp),false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", this.user.getLocale()).format(tstamp), vendorConvertToTimestampSQL(tstamp),false);
										}
									}
									break;
								case java.sql.Types.DECIMAL:
									BigDecimal bigDec = rs.getBigDecimal(1);
									if (bigDec != null) {
										// toPlainString avoids exponent notation, so a value of
										// 1E+3 is listed as 1000 for both display and value.
										filter.addItem(bigDec.toPlainString(), bigDec.toPlainString(),false);
									}
									break;
								case java.sql.Types.DOUBLE:
								case java.sql.Types.NUMERIC:
									// getDouble returns 0 for SQL NULL, so a null value becomes
									// the item 0.0 here. The DATE, TIMESTAMP and DECIMAL cases
									// skip nulls instead.
									filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)),false);
									break;
								case java.sql.Types.FLOAT:
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)),false);
									break;
								case java.sql.Types.INTEGER:
								case java.sql.Types.BIGINT:
									// BIGINT values are also read with getInt, and SQL NULL
									// becomes 0.
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)),false);
									break;
								case java.sql.Types.CHAR:
								case java.sql.Types.VARCHAR:
								case java.sql.Types.LONGVARCHAR:
								case java.sql.Types.NVARCHAR:
								case -15 : {
										String displayString = rs.getString(1);
										String[] split = filter.getName().split("\\.");
										// Builds a typesMap key from the filter name, so
										// "CashSlip.CASHIER" becomes "CashSlip.cashier". The
										// filter name must contain a dot, or split[1] throws
										// ArrayIndexOutOfBoundsException.
										String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
										// The display text is translated through the metadata
										// service, using the user's language tag, only when this
										// key is present. This path needs a non-null user.
										if (typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum) {
	                                        displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
										}
	                                    // The value keeps the raw column text even when the
	                                    // display text was translated.
	                                    filter.addItem(displayString, rs.getString(1),true);
									}
									break;
								default:
									break;
								}
							}
						}
					} 
					catch (SQLException e) {
						// A failing query is logged with its SQL. Items already added for this
						// filter stay, and the loop moves on to the next filter.
						log.error("{}",sql,e);
					}
				}
			}
		}
        // Runs even when connect failed; disconnect does nothing on a null connection.
        disconnect();

	}	


    
    /**
     * Produces the SQL that getResults executes. Starting from statement, it adds each filter's
     * user restriction, applies the chosen BY_ID or BY_HISTUUID conditions, and substitutes the
     * conditions of other filter types into their placeholders. It then adds the history condition
     * of the last filter when that filter is BY_HISTUUID, and finally the user restriction for the
     * primary entity. Returns an empty string when a filter of another type has no condition.
     */
    public String applyFilters() {
		String filteredStatement = statement;
		// Runs first; the loops below read the conditions afterwards through getCondition and
		// getHistCondition.
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		
		
	    DatamartFilter filterById = null;
	    // Picks the first BY_ID or BY_HISTUUID filter that is not select-by-id. Among the id
	    // filters that are not select-by-id, only this one is applied below, while every
	    // select-by-id filter is applied.
	    for (DatamartFilter filter : filters) {
		    if (!filter.isSelectbyid()) {
				if (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				    filterById = filter;
				    break;
				}
				
			}
		}	
	
		for (DatamartFilter filter : filters) {
		
		    // The user restriction is added for every filter's entity, including filters whose own
		    // condition is not applied.
		    filteredStatement = addUserFilter(filteredStatement,filter.getEntityName(),filter.getAliasName()); 
			
			if (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
			    // For a condition such as CashSlip.id='7': statement already contains " where "
			    // and the condition does not start with "and " or "or ". So " and CashSlip.id='7'"
			    // is inserted before " order by".
			    if (filter.isSelectbyid() || filter.equals(filterById) ) {
					if ((filter.getCondition() != null)) {
                        // When there is no where yet, a condition that already contains "where "
                        // is inserted with only a leading space; any other condition gets " where
                        // " in front.
                        if (!filteredStatement.toLowerCase().contains(" where ")) {
                        	if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
                                filteredStatement = insertCondition(filteredStatement," " + filter.getCondition());    
                        	}
                        	else {
							    filteredStatement = insertCondition(filteredStatement," where " + filter.getCondition());	
                        	}
					    }
					    else {
                            // Conditions that already start with "and " or "or ", in any case, are
                            // inserted unchanged so they are not joined twice.
                            if (!(filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or "))) {					
							    filteredStatement = insertCondition(filteredStatement," and " + filter.getCondition());	
					        }
						    else {
							    filteredStatement = insertCondition(filteredStatement,filter.getCondition());	
							}
						}
					}
				}
			}
	
			else {
			    if (filter.getCondition() != null) {	
				    // Other filter types work by text replacement: every occurrence of the
				    // decorated name is replaced by the condition. If the name does not occur, the
				    // statement stays unchanged.
				    filteredStatement = filteredStatement.replace(filter.getDecoratedName(),filter.getCondition());
		        } 
			    else {
			    	log.debug("condition was null in InvoiceCustomer:{}",filteredStatement);
    				// An empty string, not null, tells getResults there is no query to run. The
    				// remaining filters are not processed.
    				return "";
		    	}
			}	
		}		
		
		// Only the last filter is checked for BY_HISTUUID; an empty filter list skips this step.
		if (filters.size()>0) {
			DatamartFilter filter = filters.get(filters.size()-1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				
				// Replaces the last ".part" of the filter name with ".HIST_CURRENT", so
				// "CashSlip.id" becomes "CashSlip.HIST_CURRENT". String.replace acts on every
				// occurrence of that suffix text in the name, not only the last one.
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")),".HIST_CURRENT");
                filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
				
			}
		}
        log.debug("InvoiceCustomer:{}",filteredStatement);
        // The entity is the text before the first dot and, if that contains an underscore, the
        // text before the first underscore. "CashSlip.id" gives "CashSlip", and a name like
        // "CashRegister_register_1.id" would give "CashRegister".
        String entity = getPrimaryFilterId().split("\\.")[0];
        if (entity.contains("_")) {
        	entity = entity.split("\\_")[0];
        }
        // Uses the entity as its own alias, which matches the CashSlip alias in statement. If an
        // earlier filter already added the identical condition, nothing changes.
        filteredStatement = addUserFilter(filteredStatement,entity);
        return filteredStatement;
	}	
	
	
	
	/**
	 * Returns every matching row. A null result means no connection, an empty query or an SQL
	 * error.
	 */
	public DerivedCellSet getResults() {
        return getResults(false, null, null);
    }	
	
	/**
	 * Opens the connection, builds the query with applyFilters and runs it on a
	 * scroll-insensitive, read-only statement. When limited is true, at most 500 rows are fetched,
	 * and moreToLoad records whether that cap was reached. The rows, the column maps and
	 * datamartDtoMapper go into an SqlCellSet, which is wrapped in a DerivedCellSet. Returns null,
	 * with the connection closed, when there is no connection, the query is empty, the result set
	 * is closed or an SQLException occurs.
	 */
	public DerivedCellSet getResults(boolean limited,Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (this.connection != null) {
		    String query = applyFilters();
		    // An empty query comes from applyFilters when a filter of another type had no
		    // condition.
		    if (query.length() > 0)  {
		        try {
					log.debug("statement:{} limited:{}",query,limited);
	  		        Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
				    if (limited) {
				    	// setMaxRows caps the result at 500 rows, and setFetchSize hints to the
				    	// driver to fetch them in batches of the same size.
				    	stmt.setMaxRows(500);
				    	stmt.setFetchSize(500);
				    }
				    ResultSet rs = stmt.executeQuery(query);	
				    	
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						// operativeDtoClass and operativeDtos are passed through unchanged, as is
						// the user access service from DatamartsServiceBinder.
						cellSet = new SqlCellSet(rs, metaData, this.user, resultAttributes,this.getAxisMap(),this.getIdMap(),this.getAliasMap(),this.getHiddenMap(),this.datamartDtoMapper,operativeDtoClass,operativeDtos,this.getPrimaryList(),DatamartsServiceBinder.getUserAccessService(),false);
						moreToLoad = false;
						// Because setMaxRows stops at 500, exactly 500 rows and more than 500 rows
						// look the same, and both set moreToLoad to true. For example, 120 fetched
						// rows leave it false.
						if (limited && cellSet.getFetchedRows() == 500) {
						    moreToLoad = true;	
						}
						// The connection is closed here, before the DerivedCellSet is created from
						// cellSet and metaData.
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), this.user);
					}
				} catch (SQLException e) {
					// The error path keeps moreToLoad from the previous call, since it is reset
					// only after the query succeeds.
					log.error("Statement: {}  error {}", query, e);
				}
		    }	
	    }	
	    // Reached on every failure path: no connection, empty query, closed result set or
	    // SQLException.
	    disconnect();
	    return null;
	}
	
	/**
	 * Runs against the live businessdata connection.
	 */
	@Test
	public void TestInvoiceCustomer(){
	 	// renderFilters opens and closes its own connection before getResults opens a new one.
	 	this.renderFilters();
	 	// Limited to 500 rows; the assertion fails on any of the cases where getResults returns
	 	// null, such as a missing connection or a failing query.
	 	Assert.assertNotNull(this.getResults(true,null,null));
	}

}
