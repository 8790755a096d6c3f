/*
 * Builds, filters and runs one fixed SQL query that lists cash slips together with their register,
 * store, company, bank account, addresses, customer, country, security device and payment type,
 * and wraps the rows in a DerivedCellSet. The field maps describe the query's column aliases (axis
 * order, entity attributes, id columns, types and display formats), and they are handed to
 * SqlCellSet with the result set. getResults opens a connection and calls applyFilters to splice
 * filter conditions and per-user id restrictions into the statement text. It then runs the query
 * and closes the connection again. renderFilters does the same open, query, close cycle to fill
 * the selectable items of filters. Both methods share one Connection field, which connect creates
 * lazily and disconnect clears.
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.MultipleType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.ui.api.datamart.IDataMart.AttributeVisibility;
import org.eclipse.osbp.ui.api.datamart.IDataMart.EType;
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
 * Datamart for cash slips; every query string is produced by editing the text of the statement
 * field, so the column aliases in that string must stay in step with the keys used in axisMap,
 * aliasMap, idMap, primaryList, typesMap, typesProp and datamartDtoMapper.
 */
@SuppressWarnings("all")
public class InvoiceSlipDatamart extends AEntityDatamart {
	/**
	 * The logger name is the class name prefixed with "datamarts.", so logging can be configured
	 * for all datamarts through that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + InvoiceSlipDatamart.class.getName());
	/**
	 * Set through setUser; when null, addUserFilter adds no restrictions and renderFilters shows
	 * dates and timestamps in their plain toString form instead of locale formats.
	 */
	private IUser user;
	private IDSLMetadataService dslMetadataService;
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	
	/**
	 * Base query that every call to applyFilters starts from, so filters never accumulate across
	 * calls. Each joined table has its own alias, and each selected column is renamed to the
	 * quoted alias used by the maps below. Each table's id is also selected under a "__...__ID__"
	 * alias. All joins are left joins, so a slip with no customer, address or payment type still
	 * yields a row with nulls in those columns. The closing order by clause (register NUM, then
	 * slip SERIAL) is the anchor before which insertCondition places new conditions.
	 */
	private String statement = "select CashRegister_register_1.NUM as \"cashName\",Currency_currency_3.NAME as \"currncy\",BankAccount_banking_5.BANK as \"cybank\",BankAccount_banking_5.BIC as \"cybic\",BankAccount_banking_5.BLZ as \"cyblz\",BankAccount_banking_5.IBAN as \"cyiban\",BankAccount_banking_5.ACCOUNT as \"cyaccount\",Maddress_address_6.STREET as \"cystreet\",Maddress_address_6.POSTAL_CODE as \"cyzip\",Maddress_address_6.CITY as \"cycity\",Maddress_address_6.PHONE1 as \"cyphone\",Maddress_address_6.FAX as \"cyfax\",Mcompany_company_4.CEO as \"ceo\",Mcompany_company_4.USTID as \"cyustid\",Mcompany_company_4.VENUE as \"venue\",Mcompany_company_4.PRINT_FOOTER_TOP as \"printFooterTop\",Mcompany_company_4.PRINT_FOOTER_BOT as \"printFooterBot\",Mcompany_company_4.COMPANY_NAME as \"companyName\",Mcompany_company_4.MAIL as \"cymail\",Mcompany_company_4.URL as \"cyurl\",Mcompany_company_4.CREDITOR_ID as \"creditorId\",Mcompany_company_4.ILN as \"iln\",Mstore_store_2.STORE_NAME as \"store_name\",Mstore_store_2.STORE_NUMBER as \"store_number\",Mstore_store_2.STORE_STREET_ADDRESS as \"store_street_address\",Mstore_store_2.STORE_POSTAL_CODE as \"store_postal_code\",Mstore_store_2.STORE_STATE as \"store_state\",Mstore_store_2.STORE_CITY as \"store_city\",Mstore_store_2.STORE_COUNTRY as \"store_country\",Mstore_store_2.STORE_PHONE as \"store_phone\",Mstore_store_2.STORE_FAX as \"store_fax\",Mstore_store_2.STORE_URL as \"store_url\",Mstore_store_2.STORE_MAIL as \"store_mail\",Mstore_store_2.STORESALUTATION as \"storesalutation\",Mstore_store_2.STOREPAYEMENT as \"storepayement\",Mstore_store_2.STORE_BEARBEITER as \"store_bearbeiter\",Mstore_store_2.STORE_LOGO as \"store_logo\",Mstore_store_2.STORE_MANAGING_DIRECTOR as \"bearbeiter\",Mstore_store_2.STORE_HRB as \"hrb\",Mstore_store_2.STORE_USTID as \"ustid\",Mstore_store_2.STORE_IBAN as \"iban\",Mstore_store_2.STORE_BIC as \"bic\",Mstore_store_2.STORE_KONTO as \"bank\",Mstore_store_2.STORE_BLZ as \"blz\",Mstore_store_2.STORE_BANK as \"konto\",CashRegister_register_1.NAME_ON_BILL as \"nameOnBill\",CashRegister_register_1.NAME_ON_DELIVERY as \"nameOnDelivery\",Mcustomer_customer_2.FULLNAME as \"ccustomName\",Mcustomer_customer_2.ACCOUNT_NUM as \"customNo\",Mcustomer_customer_2.ADDRESS1 as \"caddress1\",Mcustomer_customer_2.POSTAL_CODE as \"czip\",Mcustomer_customer_2.CITY as \"ccity\",Country_country_4.NAME as \"country\",Maddress_address_3.NAME as \"customName\",Maddress_address_3.STREET as \"address1\",Maddress_address_3.POSTAL_CODE as \"postal_code\",Maddress_address_3.CITY as \"city\",ScurtyDvcIntrnls_scurtyDvc_4.SIG_ALGO as \"sigAlgo\",ScurtyDvcIntrnls_scurtyDvc_4.TIME_FORMAT as \"timeFormat\",ScurtyDvcIntrnls_scurtyDvc_4.PUBLIC_KEY as \"publicKey\",SlipPaymentType_paymentType_5.NAME as \"name\",CashSlip.SERIAL as \"bonNummer\",CashSlip.CASHIER as \"cashier\",CashSlip.TAX_DATE as \"taxDate\",CashSlip.NOW as \"bonDate\",CashSlip.TOTAL as \"total\",CashSlip.NET_SUM as \"netSum\",CashSlip.SIGNATURE as \"signature\",CashSlip.TAX_RATE_1 as \"taxRate_1\",CashSlip.TAX_TAX_1 as \"taxTax_1\",CashSlip.TAX_SUM_1 as \"taxSum_1\",CashSlip.TAX_NET_1 as \"taxNet_1\",CashSlip.TAX_TOT_1 as \"taxTot_1\",CashSlip.TAX_RATE_2 as \"taxRate_2\",CashSlip.TAX_SUM_2 as \"taxSum_2\",CashSlip.TAX_TAX_2 as \"taxTax_2\",CashSlip.TAX_NET_2 as \"taxNet_2\",CashSlip.TAX_TOT_2 as \"taxTot_2\",CashSlip.TAX_RATE_3 as \"taxRate_3\",CashSlip.TAX_SUM_3 as \"taxSum_3\",CashSlip.TAX_TAX_3 as \"taxTax_3\",CashSlip.TAX_NET_3 as \"taxNet_3\",CashSlip.TAX_TOT_3 as \"taxTot_3\",CashSlip.TAX_RATE_4 as \"taxRate_4\",CashSlip.TAX_SUM_4 as \"taxSum_4\",CashSlip.TAX_TAX_4 as \"taxTax_4\",CashSlip.TAX_NET_4 as \"taxNet_4\",CashSlip.TAX_TOT_4 as \"taxTot_4\",CashSlip.TAX_RATE_5 as \"taxRate_5\",CashSlip.TAX_SUM_5 as \"taxSum_5\",CashSlip.TAX_TAX_5 as \"taxTax_5\",CashSlip.TAX_NET_5 as \"taxNet_5\",CashSlip.TAX_TOT_5 as \"taxTot_5\",CashSlip.TAX_TAX as \"taxTax\",CashSlip.TAX_NET as \"taxNet\",CashSlip.PAY_METH_1 as \"payMeth_1\",CashSlip.PAY_TOT_1 as \"payTot_1\",CashSlip.PAY_METH_2 as \"payMeth_2\",CashSlip.PAY_TOT_2 as \"payTot_2\",CashSlip.PAY_METH_3 as \"payMeth_3\",CashSlip.PAY_TOT_3 as \"payTot_3\",CashSlip.PAY_RET as \"payRet\",CashSlip.BARCODE as \"barcode\",CashSlip.SD_ID as \"sdId\",CashSlip.SD_CODE as \"sdCode\",CashSlip.SD_COUNTER as \"sdCounter\",CashSlip.SD_DATA as \"sdData\",CashSlip.TIMESTAMP_START_UNIX_TIME as \"timestampStartUnixTime\",CashSlip.TIMESTAMP_END_UNIX_TIME as \"timestampEndUnixTime\",CashSlip.TAX_INCLUDED as \"grossflag\",Currency_currency_3.ID as \"__Currency_currency_3__ID__\",BankAccount_banking_5.ID as \"__BankAccount_banking_5__ID__\",Maddress_address_6.ID as \"__Maddress_address_6__ID__\",Mcompany_company_4.ID as \"__Mcompany_company_4__ID__\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",Mcustomer_customer_2.ID as \"__Mcustomer_customer_2__ID__\",Country_country_4.ID as \"__Country_country_4__ID__\",Maddress_address_3.ID as \"__Maddress_address_3__ID__\",ScurtyDvcIntrnls_scurtyDvc_4.ID as \"__ScryDvcIrls_scryDvc_4__ID__\",SlipPaymentType_paymentType_5.ID as \"__SlpPymntTyp_pymntTyp_5__ID__\",CashSlip.ID as \"__CashSlip__ID__\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join CURRENCY Currency_currency_3 on /*createJoin many2one */ (Currency_currency_3.id=Mstore_store_2.CURRENCY_ID /*2*/)   left join MCOMPANY Mcompany_company_4 on /*createJoin many2one */ (Mcompany_company_4.id=Mstore_store_2.COMPANY_ID /*2*/)   left join BANK_ACCOUNT BankAccount_banking_5 on /*createJoin many2one */ (BankAccount_banking_5.id=Mcompany_company_4.BANKING_ID /*2*/)   left join MADDRESS Maddress_address_6 on /*createJoin many2one */ (Maddress_address_6.id=Mcompany_company_4.ADDRESS_ID /*2*/)   left join MCUSTOMER Mcustomer_customer_2 on /*createJoin many2one */ (Mcustomer_customer_2.id=CashSlip.CUSTOMER_ID /*2*/)   left join MADDRESS Maddress_address_3 on /*createJoin many2one */ (Maddress_address_3.id=CashSlip.ADDRESS_ID /*2*/)   left join COUNTRY Country_country_4 on /*createJoin many2one */ (Country_country_4.id=Maddress_address_3.COUNTRY_ID /*2*/)   left join SECURITY_DEVICE_INTERNALS ScurtyDvcIntrnls_scurtyDvc_4 on /*createJoin many2one */ (ScurtyDvcIntrnls_scurtyDvc_4.id=CashSlip.SECURITY_DEVICE_ID /*2*/)   left join SLIP_PAYMENT_TYPE SlipPaymentType_paymentType_5 on /*createJoin many2one */ (SlipPaymentType_paymentType_5.id=CashSlip.PAYMENT_TYPE_ID /*2*/)  order by CashRegister_register_1.NUM ASC,CashSlip.SERIAL ASC";

	/**
	 * Links each id column alias of the query to a DTO class, its "id" attribute and a key type,
	 * for SqlCellSet. MaddressDto is listed twice because the company address and the slip address
	 * are joined separately under different aliases. Only the payment type id is marked INTEGER,
	 * which matches its entry in idMap.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.CurrencyDto", "id",EType.NONE,"__Currency_currency_3__ID__")
		.add("net.pelnono.app.pos.common.dtos.BankAccountDto", "id",EType.NONE,"__BankAccount_banking_5__ID__")
		.add("net.pelnono.app.pos.common.dtos.MaddressDto", "id",EType.NONE,"__Maddress_address_6__ID__")
		.add("net.pelnono.app.pos.common.dtos.McompanyDto", "id",EType.NONE,"__Mcompany_company_4__ID__")
		.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id",EType.NONE,"__Mstore_store_2__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id",EType.NONE,"__CshRegister_register_1__ID__")
		.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id",EType.NONE,"__Mcustomer_customer_2__ID__")
		.add("net.pelnono.app.pos.common.dtos.CountryDto", "id",EType.NONE,"__Country_country_4__ID__")
		.add("net.pelnono.app.pos.common.dtos.MaddressDto", "id",EType.NONE,"__Maddress_address_3__ID__")
		.add("net.pelnono.app.pos.common.dtos.SecurityDeviceInternalsDto", "id",EType.NONE,"__ScryDvcIrls_scryDvc_4__ID__")
		.add("net.pelnono.app.pos.common.dtos.SlipPaymentTypeDto", "id",EType.INTEGER,"__SlpPymntTyp_pymntTyp_5__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id",EType.NONE,"__CashSlip__ID__");
	/**
	 * Opened lazily by connect and set back to null by a successful disconnect; renderFilters and
	 * getResults each close it before they return.
	 */
	private Connection connection = null;
	
	/**
	 * Axis 0 is the only axis and holds every column alias in the order the cell set shows them.
	 * The order here differs from the select list, and the twelve id aliases come last. An alias
	 * added to the query must also be added here to appear in the results.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0,
				new ArrayList<String>() {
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
						add("bank");
						add("blz");
						add("konto");
						add("currncy");
						add("ceo");
						add("cyustid");
						add("venue");
						add("printFooterTop");
						add("printFooterBot");
						add("companyName");
						add("cymail");
						add("cyurl");
						add("creditorId");
						add("iln");
						add("cybank");
						add("cybic");
						add("cyblz");
						add("cyiban");
						add("cyaccount");
						add("cystreet");
						add("cyzip");
						add("cycity");
						add("cyphone");
						add("cyfax");
						add("ccustomName");
						add("customNo");
						add("caddress1");
						add("czip");
						add("ccity");
						add("customName");
						add("address1");
						add("postal_code");
						add("city");
						add("country");
						add("sigAlgo");
						add("timeFormat");
						add("publicKey");
						add("name");
						add("__Currency_currency_3__ID__");
						add("__BankAccount_banking_5__ID__");
						add("__Maddress_address_6__ID__");
						add("__Mcompany_company_4__ID__");
						add("__Mstore_store_2__ID__");
						add("__CshRegister_register_1__ID__");
						add("__Mcustomer_customer_2__ID__");
						add("__Country_country_4__ID__");
						add("__Maddress_address_3__ID__");
						add("__ScryDvcIrls_scryDvc_4__ID__");
						add("__SlpPymntTyp_pymntTyp_5__ID__");
						add("__CashSlip__ID__");
					}
				}
			);
		}
	};
	
	/**
	 * Maps each visible column alias to its entity attribute. Some aliases differ from the
	 * attribute name, for example bonNummer for CashSlip.serial and grossflag for
	 * CashSlip.taxIncluded. The company address and the slip address both resolve to Maddress
	 * attributes, such as cystreet and address1 for Maddress.street. The id aliases have no entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put ( "bonNummer","net.pelnono.app.pos.common.entities.CashSlip.serial" );
			put ( "cashier","net.pelnono.app.pos.common.entities.CashSlip.cashier" );
			put ( "taxDate","net.pelnono.app.pos.common.entities.CashSlip.taxDate" );
			put ( "bonDate","net.pelnono.app.pos.common.entities.CashSlip.now" );
			put ( "total","net.pelnono.app.pos.common.entities.CashSlip.total" );
			put ( "netSum","net.pelnono.app.pos.common.entities.CashSlip.netSum" );
			put ( "signature","net.pelnono.app.pos.common.entities.CashSlip.signature" );
			put ( "taxRate_1","net.pelnono.app.pos.common.entities.CashSlip.taxRate_1" );
			put ( "taxTax_1","net.pelnono.app.pos.common.entities.CashSlip.taxTax_1" );
			put ( "taxSum_1","net.pelnono.app.pos.common.entities.CashSlip.taxSum_1" );
			put ( "taxNet_1","net.pelnono.app.pos.common.entities.CashSlip.taxNet_1" );
			put ( "taxTot_1","net.pelnono.app.pos.common.entities.CashSlip.taxTot_1" );
			put ( "taxRate_2","net.pelnono.app.pos.common.entities.CashSlip.taxRate_2" );
			put ( "taxSum_2","net.pelnono.app.pos.common.entities.CashSlip.taxSum_2" );
			put ( "taxTax_2","net.pelnono.app.pos.common.entities.CashSlip.taxTax_2" );
			put ( "taxNet_2","net.pelnono.app.pos.common.entities.CashSlip.taxNet_2" );
			put ( "taxTot_2","net.pelnono.app.pos.common.entities.CashSlip.taxTot_2" );
			put ( "taxRate_3","net.pelnono.app.pos.common.entities.CashSlip.taxRate_3" );
			put ( "taxSum_3","net.pelnono.app.pos.common.entities.CashSlip.taxSum_3" );
			put ( "taxTax_3","net.pelnono.app.pos.common.entities.CashSlip.taxTax_3" );
			put ( "taxNet_3","net.pelnono.app.pos.common.entities.CashSlip.taxNet_3" );
			put ( "taxTot_3","net.pelnono.app.pos.common.entities.CashSlip.taxTot_3" );
			put ( "taxRate_4","net.pelnono.app.pos.common.entities.CashSlip.taxRate_4" );
			put ( "taxSum_4","net.pelnono.app.pos.common.entities.CashSlip.taxSum_4" );
			put ( "taxTax_4","net.pelnono.app.pos.common.entities.CashSlip.taxTax_4" );
			put ( "taxNet_4","net.pelnono.app.pos.common.entities.CashSlip.taxNet_4" );
			put ( "taxTot_4","net.pelnono.app.pos.common.entities.CashSlip.taxTot_4" );
			put ( "taxRate_5","net.pelnono.app.pos.common.entities.CashSlip.taxRate_5" );
			put ( "taxSum_5","net.pelnono.app.pos.common.entities.CashSlip.taxSum_5" );
			put ( "taxTax_5","net.pelnono.app.pos.common.entities.CashSlip.taxTax_5" );
			put ( "taxNet_5","net.pelnono.app.pos.common.entities.CashSlip.taxNet_5" );
			put ( "taxTot_5","net.pelnono.app.pos.common.entities.CashSlip.taxTot_5" );
			put ( "taxTax","net.pelnono.app.pos.common.entities.CashSlip.taxTax" );
			put ( "taxNet","net.pelnono.app.pos.common.entities.CashSlip.taxNet" );
			put ( "payMeth_1","net.pelnono.app.pos.common.entities.CashSlip.payMeth_1" );
			put ( "payTot_1","net.pelnono.app.pos.common.entities.CashSlip.payTot_1" );
			put ( "payMeth_2","net.pelnono.app.pos.common.entities.CashSlip.payMeth_2" );
			put ( "payTot_2","net.pelnono.app.pos.common.entities.CashSlip.payTot_2" );
			put ( "payMeth_3","net.pelnono.app.pos.common.entities.CashSlip.payMeth_3" );
			put ( "payTot_3","net.pelnono.app.pos.common.entities.CashSlip.payTot_3" );
			put ( "payRet","net.pelnono.app.pos.common.entities.CashSlip.payRet" );
			put ( "barcode","net.pelnono.app.pos.common.entities.CashSlip.barcode" );
			put ( "sdId","net.pelnono.app.pos.common.entities.CashSlip.sdId" );
			put ( "sdCode","net.pelnono.app.pos.common.entities.CashSlip.sdCode" );
			put ( "sdCounter","net.pelnono.app.pos.common.entities.CashSlip.sdCounter" );
			put ( "sdData","net.pelnono.app.pos.common.entities.CashSlip.sdData" );
			put ( "timestampStartUnixTime","net.pelnono.app.pos.common.entities.CashSlip.timestampStartUnixTime" );
			put ( "timestampEndUnixTime","net.pelnono.app.pos.common.entities.CashSlip.timestampEndUnixTime" );
			put ( "grossflag","net.pelnono.app.pos.common.entities.CashSlip.taxIncluded" );
			put ( "cashName","net.pelnono.app.pos.common.entities.CashRegister.num" );
			put ( "nameOnBill","net.pelnono.app.pos.common.entities.CashRegister.nameOnBill" );
			put ( "nameOnDelivery","net.pelnono.app.pos.common.entities.CashRegister.nameOnDelivery" );
			put ( "store_name","net.pelnono.app.pos.common.entities.Mstore.store_name" );
			put ( "store_number","net.pelnono.app.pos.common.entities.Mstore.store_number" );
			put ( "store_street_address","net.pelnono.app.pos.common.entities.Mstore.store_street_address" );
			put ( "store_postal_code","net.pelnono.app.pos.common.entities.Mstore.store_postal_code" );
			put ( "store_state","net.pelnono.app.pos.common.entities.Mstore.store_state" );
			put ( "store_city","net.pelnono.app.pos.common.entities.Mstore.store_city" );
			put ( "store_country","net.pelnono.app.pos.common.entities.Mstore.store_country" );
			put ( "store_phone","net.pelnono.app.pos.common.entities.Mstore.store_phone" );
			put ( "store_fax","net.pelnono.app.pos.common.entities.Mstore.store_fax" );
			put ( "store_url","net.pelnono.app.pos.common.entities.Mstore.store_url" );
			put ( "store_mail","net.pelnono.app.pos.common.entities.Mstore.store_mail" );
			put ( "storesalutation","net.pelnono.app.pos.common.entities.Mstore.storesalutation" );
			put ( "storepayement","net.pelnono.app.pos.common.entities.Mstore.storepayement" );
			put ( "store_bearbeiter","net.pelnono.app.pos.common.entities.Mstore.store_bearbeiter" );
			put ( "store_logo","net.pelnono.app.pos.common.entities.Mstore.store_logo" );
			put ( "bearbeiter","net.pelnono.app.pos.common.entities.Mstore.store_managing_director" );
			put ( "hrb","net.pelnono.app.pos.common.entities.Mstore.store_hrb" );
			put ( "ustid","net.pelnono.app.pos.common.entities.Mstore.store_ustid" );
			put ( "iban","net.pelnono.app.pos.common.entities.Mstore.store_iban" );
			put ( "bic","net.pelnono.app.pos.common.entities.Mstore.store_bic" );
			put ( "bank","net.pelnono.app.pos.common.entities.Mstore.store_konto" );
			put ( "blz","net.pelnono.app.pos.common.entities.Mstore.store_blz" );
			put ( "konto","net.pelnono.app.pos.common.entities.Mstore.store_bank" );
			put ( "currncy","net.pelnono.app.pos.common.entities.Currency.name" );
			put ( "ceo","net.pelnono.app.pos.common.entities.Mcompany.ceo" );
			put ( "cyustid","net.pelnono.app.pos.common.entities.Mcompany.ustid" );
			put ( "venue","net.pelnono.app.pos.common.entities.Mcompany.venue" );
			put ( "printFooterTop","net.pelnono.app.pos.common.entities.Mcompany.printFooterTop" );
			put ( "printFooterBot","net.pelnono.app.pos.common.entities.Mcompany.printFooterBot" );
			put ( "companyName","net.pelnono.app.pos.common.entities.Mcompany.companyName" );
			put ( "cymail","net.pelnono.app.pos.common.entities.Mcompany.mail" );
			put ( "cyurl","net.pelnono.app.pos.common.entities.Mcompany.url" );
			put ( "creditorId","net.pelnono.app.pos.common.entities.Mcompany.creditorId" );
			put ( "iln","net.pelnono.app.pos.common.entities.Mcompany.iln" );
			put ( "cybank","net.pelnono.app.pos.common.entities.BankAccount.bank" );
			put ( "cybic","net.pelnono.app.pos.common.entities.BankAccount.bic" );
			put ( "cyblz","net.pelnono.app.pos.common.entities.BankAccount.blz" );
			put ( "cyiban","net.pelnono.app.pos.common.entities.BankAccount.iban" );
			put ( "cyaccount","net.pelnono.app.pos.common.entities.BankAccount.account" );
			put ( "cystreet","net.pelnono.app.pos.common.entities.Maddress.street" );
			put ( "cyzip","net.pelnono.app.pos.common.entities.Maddress.postal_code" );
			put ( "cycity","net.pelnono.app.pos.common.entities.Maddress.city" );
			put ( "cyphone","net.pelnono.app.pos.common.entities.Maddress.phone1" );
			put ( "cyfax","net.pelnono.app.pos.common.entities.Maddress.fax" );
			put ( "ccustomName","net.pelnono.app.pos.common.entities.Mcustomer.fullname" );
			put ( "customNo","net.pelnono.app.pos.common.entities.Mcustomer.account_num" );
			put ( "caddress1","net.pelnono.app.pos.common.entities.Mcustomer.address1" );
			put ( "czip","net.pelnono.app.pos.common.entities.Mcustomer.postal_code" );
			put ( "ccity","net.pelnono.app.pos.common.entities.Mcustomer.city" );
			put ( "customName","net.pelnono.app.pos.common.entities.Maddress.name" );
			put ( "address1","net.pelnono.app.pos.common.entities.Maddress.street" );
			put ( "postal_code","net.pelnono.app.pos.common.entities.Maddress.postal_code" );
			put ( "city","net.pelnono.app.pos.common.entities.Maddress.city" );
			put ( "country","net.pelnono.app.pos.common.entities.Country.name" );
			put ( "sigAlgo","net.pelnono.app.pos.common.entities.SecurityDeviceInternals.sigAlgo" );
			put ( "timeFormat","net.pelnono.app.pos.common.entities.SecurityDeviceInternals.timeFormat" );
			put ( "publicKey","net.pelnono.app.pos.common.entities.SecurityDeviceInternals.publicKey" );
			put ( "name","net.pelnono.app.pos.common.entities.SlipPaymentType.name" );
		}
	};
	
	/**
	 * Empty, so no column is marked with a visibility setting and SqlCellSet receives no hidden
	 * columns from this datamart.
	 */
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
		{
		}
	};
	
	/**
	 * Key type of each id column alias, passed to SqlCellSet and walked by contains. Every entry
	 * is STRING except the slip payment type id, which is INTEGER.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, EType>() {
		{
			put("__Currency_currency_3__ID__", EType.STRING);
			put("__BankAccount_banking_5__ID__", EType.STRING);
			put("__Maddress_address_6__ID__", EType.STRING);
			put("__Mcompany_company_4__ID__", EType.STRING);
			put("__Mstore_store_2__ID__", EType.STRING);
			put("__CshRegister_register_1__ID__", EType.STRING);
			put("__Mcustomer_customer_2__ID__", EType.STRING);
			put("__Country_country_4__ID__", EType.STRING);
			put("__Maddress_address_3__ID__", EType.STRING);
			put("__ScryDvcIrls_scryDvc_4__ID__", EType.STRING);
			put("__SlpPymntTyp_pymntTyp_5__ID__", EType.INTEGER);
			put("__CashSlip__ID__", EType.STRING);
		}
	};
	
	/**
	 * One DatamartPrimary per id column alias, naming the entity the id belongs to. Its keys are
	 * what getPrimaryListKeys returns and what contains searches. The key set equals that of
	 * idMap, which contains relies on when it iterates idMap keys to look entries up here.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Currency_currency_3__ID__", new DatamartPrimary("__Currency_currency_3__ID__","id", "net.pelnono.app.pos.common.entities.Currency",false));
			put("__BankAccount_banking_5__ID__", new DatamartPrimary("__BankAccount_banking_5__ID__","id", "net.pelnono.app.pos.common.entities.BankAccount",false));
			put("__Maddress_address_6__ID__", new DatamartPrimary("__Maddress_address_6__ID__","id", "net.pelnono.app.pos.common.entities.Maddress",false));
			put("__Mcompany_company_4__ID__", new DatamartPrimary("__Mcompany_company_4__ID__","id", "net.pelnono.app.pos.common.entities.Mcompany",false));
			put("__Mstore_store_2__ID__", new DatamartPrimary("__Mstore_store_2__ID__","id", "net.pelnono.app.pos.common.entities.Mstore",false));
			put("__CshRegister_register_1__ID__", new DatamartPrimary("__CshRegister_register_1__ID__","id", "net.pelnono.app.pos.common.entities.CashRegister",false));
			put("__Mcustomer_customer_2__ID__", new DatamartPrimary("__Mcustomer_customer_2__ID__","id", "net.pelnono.app.pos.common.entities.Mcustomer",false));
			put("__Country_country_4__ID__", new DatamartPrimary("__Country_country_4__ID__","id", "net.pelnono.app.pos.common.entities.Country",false));
			put("__Maddress_address_3__ID__", new DatamartPrimary("__Maddress_address_3__ID__","id", "net.pelnono.app.pos.common.entities.Maddress",false));
			put("__ScryDvcIrls_scryDvc_4__ID__", new DatamartPrimary("__ScryDvcIrls_scryDvc_4__ID__","id", "net.pelnono.app.pos.common.entities.SecurityDeviceInternals",false));
			put("__SlpPymntTyp_pymntTyp_5__ID__", new DatamartPrimary("__SlpPymntTyp_pymntTyp_5__ID__","id", "net.pelnono.app.pos.common.entities.SlipPaymentType",false));
			put("__CashSlip__ID__", new DatamartPrimary("__CashSlip__ID__","id", "net.pelnono.app.pos.common.entities.CashSlip",false));
		}
	};
	/**
	 * Types keyed as "tableAlias.columnAlias". renderFilters builds keys of this shape from a
	 * filter name, so a new column needs an entry written in the same form. Money and tax fields
	 * are DOUBLE, the slip serial and the two unix-time fields are LONG, and the footers, logo,
	 * signature and barcode use BLOPMAPPING.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, EType>() {
		{
			put("Currency_currency_3.currncy",EType.STRING);
			put("BankAccount_banking_5.cybank",EType.STRING);
			put("BankAccount_banking_5.cybic",EType.STRING);
			put("BankAccount_banking_5.cyblz",EType.STRING);
			put("BankAccount_banking_5.cyiban",EType.STRING);
			put("BankAccount_banking_5.cyaccount",EType.STRING);
			put("Maddress_address_6.cystreet",EType.STRING);
			put("Maddress_address_6.cyzip",EType.STRING);
			put("Maddress_address_6.cycity",EType.STRING);
			put("Maddress_address_6.cyphone",EType.STRING);
			put("Maddress_address_6.cyfax",EType.STRING);
			put("Mcompany_company_4.ceo",EType.STRING);
			put("Mcompany_company_4.cyustid",EType.STRING);
			put("Mcompany_company_4.venue",EType.STRING);
			put("Mcompany_company_4.printFooterTop",EType.BLOPMAPPING);
			put("Mcompany_company_4.printFooterBot",EType.BLOPMAPPING);
			put("Mcompany_company_4.companyName",EType.STRING);
			put("Mcompany_company_4.cymail",EType.STRING);
			put("Mcompany_company_4.cyurl",EType.STRING);
			put("Mcompany_company_4.creditorId",EType.STRING);
			put("Mcompany_company_4.iln",EType.STRING);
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
			put("Mstore_store_2.store_logo",EType.BLOPMAPPING);
			put("Mstore_store_2.bearbeiter",EType.STRING);
			put("Mstore_store_2.hrb",EType.STRING);
			put("Mstore_store_2.ustid",EType.STRING);
			put("Mstore_store_2.iban",EType.STRING);
			put("Mstore_store_2.bic",EType.STRING);
			put("Mstore_store_2.bank",EType.STRING);
			put("Mstore_store_2.blz",EType.STRING);
			put("Mstore_store_2.konto",EType.STRING);
			put("CashRegister_register_1.cashName",EType.STRING);
			put("CashRegister_register_1.nameOnBill",EType.STRING);
			put("CashRegister_register_1.nameOnDelivery",EType.STRING);
			put("Mcustomer_customer_2.ccustomName",EType.STRING);
			put("Mcustomer_customer_2.customNo",EType.LONG);
			put("Mcustomer_customer_2.caddress1",EType.STRING);
			put("Mcustomer_customer_2.czip",EType.STRING);
			put("Mcustomer_customer_2.ccity",EType.STRING);
			put("Country_country_4.country",EType.STRING);
			put("Maddress_address_3.customName",EType.STRING);
			put("Maddress_address_3.address1",EType.STRING);
			put("Maddress_address_3.postal_code",EType.STRING);
			put("Maddress_address_3.city",EType.STRING);
			put("ScurtyDvcIntrnls_scurtyDvc_4.sigAlgo",EType.STRING);
			put("ScurtyDvcIntrnls_scurtyDvc_4.timeFormat",EType.STRING);
			put("ScurtyDvcIntrnls_scurtyDvc_4.publicKey",EType.STRING);
			put("SlipPaymentType_paymentType_5.name",EType.STRING);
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
			put("CashSlip.barcode",EType.BLOPMAPPING);
			put("CashSlip.sdId",EType.STRING);
			put("CashSlip.sdCode",EType.STRING);
			put("CashSlip.sdCounter",EType.STRING);
			put("CashSlip.sdData",EType.STRING);
			put("CashSlip.timestampStartUnixTime",EType.LONG);
			put("CashSlip.timestampEndUnixTime",EType.LONG);
			put("CashSlip.grossflag",EType.BOOLEAN);
		}
	};
	
	/**
	 * Display properties per column alias. "###,##0.00" is a decimal pattern, so 1234.5 is shown
	 * as 1,234.50 and 0 as 0.00. cashName uses "maskedText" and barcode uses "BarCode-Code128".
	 * The blob-mapped columns carry the plain values listed.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("printFooterTop","0");
			put("printFooterBot","0");
			put("store_logo","0");
			put("cashName","maskedText");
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
			put("barcode","BarCode-Code128");
		}
	};
	
	/**
	 * Passed to SqlCellSet on each getResults call and read back by getResultAttribute; nothing in
	 * this class writes to it directly.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	
	/**
	 * Set by getResults after each successful query and read by isMoreToLoad to tell a caller that
	 * a limited load may have cut off rows.
	 */
	private boolean moreToLoad = false;
	
	public Map<String, EType> getIdMap() {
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
	
	/**
	 * Fixed datamart name, also used as the prefix of the debug lines logged by applyFilters.
	 */
	public String getName() {
		return "InvoiceSlip";
	}

	/**
	 * Returns the keys held for the given id column alias, or a new empty list when the alias is
	 * not in primaryList, so callers never get null for an unknown column.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		ArrayList<Object> keys = new ArrayList<Object>();
		return keys;
	}

	/**
	 * Reports whether any id column's key list holds the given key. It stops at the first match,
	 * and a missing entry or a null key list is skipped rather than failing.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null) {
				if (primaryList.get(primaryKeyName).getKeys() != null) {
					if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * One single-valued BY_ID filter per joined table, keyed by the table alias's id column and
	 * its entity id. Only the CashSlip filter differs, in its last flag. Because each of these is
	 * BY_ID, renderFilters loads no items for them, and applyFilters only applies one when its
	 * select-by-id flag is set or when it is the first filter without that flag.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>(){{add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"Currency_currency_3.id","Currency.id","",false,false));
add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"BankAccount_banking_5.id","BankAccount.id","",false,false));
add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"Maddress_address_6.id","Maddress.id","",false,false));
add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"Mcompany_company_4.id","Mcompany.id","",false,false));
add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"Mstore_store_2.id","Mstore.id","",false,false));
add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"CashRegister_register_1.id","CashRegister.id","",false,false));
add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"Mcustomer_customer_2.id","Mcustomer.id","",false,false));
add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"Country_country_4.id","Country.id","",false,false));
add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"Maddress_address_3.id","Maddress.id","",false,false));
add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"ScurtyDvcIntrnls_scurtyDvc_4.id","SecurityDeviceInternals.id","",false,false));
add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"SlipPaymentType_paymentType_5.id","SlipPaymentType.id","",false,false));
add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"CashSlip.id","CashSlip.id","",false,true));
}};
	}
	
	/**
	 * The part before the dot, "CashSlip", is the entity that applyFilters restricts last through
	 * addUserFilter, and it is also the base table alias of the query.
	 */
	public String getPrimaryFilterId() {
		return "CashSlip.id";
	}
	
	public void clearCache() {
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	/**
	 * Name of the persistence unit whose JDBC connection connect requests from the persistence
	 * service.
	 */
	public String getPersistenceUnit() {
		return "businessdata";
	}

	/**
	 * Creates the connection only when none is held, so repeated calls reuse it. If the
	 * persistence service throws, the error is logged and null is returned, and every caller in
	 * this class checks for null before querying.
	 */
	@Override
	public Connection connect() {
		if ( connection == null )	{
			try {
				connection =  DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch ( SQLException e)	{
				log.error("{}",e);
				return connection;
			}
		}
		return connection;
	}

	/**
	 * Clears the field only after close succeeds. If close throws, the error is logged and the old
	 * connection stays set, so the next connect returns that same object.
	 */
	public void disconnect() {
		if (connection != null) {
			try {
				connection.close();
				connection = null;
			} catch ( SQLException e ) {
				log.error("{}",e);
			}
		}
	}

	/**
	 * Valid only after getResults has run; it stays false for unlimited loads.
	 */
	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	public String insertCondition (String filteredStatement, String condition) {
		// insert the condition before a trailing "order by" or "group by" clause
		int indexOrderBy = filteredStatement.indexOf("order by");
		// Chooses the earlier of "order by" and "group by" as the insertion point; for the base
		// statement, which has only an order by, that is its order by. If neither appears, index
		// stays -1 and the condition is appended to the end.
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
		// A clause at position 0 would mean the text starts with "order by", which cannot take a
		// condition in front of it, so group by is used instead.
		if ( indexOrderBy == 0 ) {
			index = indexGroupBy;
		} else {
			if ( indexGroupBy > 0  && indexGroupBy < indexOrderBy) {
				index = indexGroupBy;
			}
		}
		if  ( index > -1 ) {
			// Splits one character before the clause, so the condition lands in front of the space
			// before it. For example, "... x  order by y" with condition " where (a)" becomes "...
			// x where (a)  order by y". Callers therefore pass conditions that start with a space.
			filteredStatement = filteredStatement.substring(0, index-1) + condition + filteredStatement.substring(index-1);
		} else {
			filteredStatement  = filteredStatement + condition;
		}
		return filteredStatement;
	}

	/**
	 * Merges a history condition into an existing where clause by wrapping the old condition in
	 * parentheses and appending "and" plus the new one, or it adds a new where clause when there
	 * is none.
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		String oldCondition = "";
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		// Picks the insertion point the same way insertCondition does: the earlier of order by and
		// group by, with a clause at position 0 skipped.
		int indexMin = indexOrderBy;
		if ( indexOrderBy == 0 ) {
			indexMin = indexGroupBy;
		} else {
			if ( indexGroupBy > 0  && indexGroupBy < indexOrderBy) {
				indexMin = indexGroupBy;
			}
		}
		// When a where clause exists and is followed by order or group by, the text between them
		// becomes "(old) and " ahead of the new condition. For example, "where a=1 order by x"
		// becomes "where (a=1 ) and (h) order by x".
		if ( indexAfterWhere > 0 ) {
			indexAfterWhere = indexAfterWhere + "where ".length();
			if ( indexMin > 0 ) {
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere,indexMin) + ") and ";
				filteredStatement = filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin-1); 
			} else{ 
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere,filteredStatement.length()-1) + ") and " ;
				filteredStatement  = filteredStatement + oldCondition + condition;
			}
		} else {
			// No where clause: "where " plus the condition goes in front of the order or group by
			// clause, or at the end when there is neither.
			if ( indexMin > 0 ) {
				oldCondition = "where ";
				filteredStatement = filteredStatement.substring(0, indexMin-1) + oldCondition + condition + filteredStatement.substring(indexMin-1); 
			} else {
				oldCondition = "where ";
				filteredStatement  = filteredStatement + oldCondition + condition;
			}
		}
		return filteredStatement;
	}

	/**
	 * Short form for callers whose table alias equals the entity name, as for the base table
	 * CashSlip.
	 */
	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * Wraps a value in single quotes and doubles any quote inside it, so O'Neil becomes 'O''Neil'.
	 * A null value becomes the literal 'null' through String.valueOf.
	 */
	private static String quoteLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}
	
	/**
	 * Restricts entityAlias.id to the user's in-list. Only when the user has no in-filter map at
	 * all does it exclude the not-list instead. In-filter keys count when they name the entity;
	 * not-filter keys are matched with contains, so any key that holds the entity name counts.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		// Stays empty unless a non-empty id list is collected. With no user or no user filter the
		// SQL comes back unchanged.
		String condition = "";
		String retSql = sql;

		// handle user filters for all entities
		if (user == null || user.getUserFilter() == null) {
			return retSql;
		}

		// Because this branch runs whenever the in-filter map exists, not-filters are ignored for
		// that user even if no in-filter key matches this entity.
		if (user.getUserFilter().getInFilterMap() != null) {
			// collect all ids in the entity into in-clause
			String idList = "";
			for (Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				// Surrounding both sides with dots matches whole name segments only. A key
				// "pos.Mstore" matches the entity "Mstore", but a key "pos.MstoreX" does not, and
				// neither does an entity "store".
				if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
					for (String p : uf.getValue()) {
						if (!idList.equals("")) {
							idList = idList + ",";
						}
						// Values from every matching key are joined into one comma-separated list,
						// so two matching keys holding "1" and "2" give '1','2'.
						idList = idList + quoteLiteral(p);
					}
				}
			}
			// create sub-condition
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		} else if (user.getUserFilter().getNotFilterMap() != null) {
			// collect all ids in the entity into not-in-clause list 
			String idList = "";
			for (Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				// This plain substring test matches any key that contains the entity name
				// anywhere, so keys for other entities whose names contain it also add their ids
				// here.
				if (uf.getKey().contains(entity)) {
					for (String p : uf.getValue()) {
						if (!idList.equals("")) {
							idList = idList + ",";
						}
						idList = idList + quoteLiteral(p);
					}
				}
			}
			// create sub-condition
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
			}
		}
		// integrate sub-condition in final condition sql
		if (condition != "") {
			// The contains check keeps the same clause from being added twice. applyFilters calls
			// this once per filter and once more for the primary entity, and both calls can build
			// the same condition.
			if (!retSql.contains(condition)) {
				// Joins with "and" when the text already has a where clause anywhere and otherwise
				// opens one. Either way insertCondition places it before the order or group by
				// clause.
				if (retSql.toLowerCase().contains(" where ")) {
					retSql = insertCondition(retSql, " and " + condition);
				} else {
					retSql = insertCondition(retSql, " where " + condition);
				}
			}
		}
		return retSql;
	}

	/**
	 * Fills the selectable items of value-list filters by running each filter's own SQL. It opens
	 * the connection and always closes it at the end; with no connection it does nothing.
	 */
	public void renderFilters() {
		connect();
		if (this.connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters ) {
				// Id, history and between filters take no item list. All filters created by
				// initializeFilterMap are BY_ID, so they are skipped here.
				if (DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType()
						&& DatamartFilter.FilterType.BETWEEN != filter.getType()  && DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()) {
					String sql = filter.getSql();
					
					// Restricts the filter's item query by the user's in-list or not-list for the
					// entity of every filter, so a user only sees values from rows they may
					// access. The restricted SQL is also stored back on the filter.
					for (DatamartFilter filterById: filters) {
						sql = addUserFilter(sql,filterById.getEntityName(),filterById.getAliasName());
					}
					log.debug("renderFilter: {}", sql);
					filter.setSql(sql);
					// The statement is built from the filter through getVendorSql. Only the first
					// column of each row is read, and its JDBC type decides how the item's display
					// text and value are formed.
					try (ResultSet rs = this.connection.createStatement().executeQuery(getVendorSql( filter ))) {
						if (rs != null) {
							while (rs.next()) {
								int type = rs.getMetaData().getColumnType(1);
								switch (type) {
									case java.sql.Types.CHAR :
									case java.sql.Types.VARCHAR :
									case java.sql.Types.LONGVARCHAR :
									case java.sql.Types.NCHAR :
									case java.sql.Types.NVARCHAR : {
										String displayString = rs.getString(1);
										// The filter name must contain a dot; the typesMap key is
										// the part before it plus the lowercased part after it, so
										// "CashSlip.Cashier" becomes "CashSlip.cashier". When
										// typesMap has the key with an Enum value, the display
										// string is translated for the user's locale.
										String[] split = filter.getName().split("\\.");
										String mapKey =  split[0].concat(".").concat(split[1].toLowerCase());
										if ( typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum ) {
											displayString = DatamartsServiceBinder.getDSLMetadataService()
												.translate(user.getLocale().toLanguageTag(), displayString);
										}
										// Character values keep the raw database string as the
										// item value, with the last argument true. All numeric and
										// date branches below pass false.
										filter.addItem(displayString, rs.getString(1), true);
										break;
									}
									case java.sql.Types.INTEGER :
									case java.sql.Types.BIGINT : {
										// INTEGER and BIGINT are both read through getInt, and the
										// same text is used for the display and the value.
										filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
										break;
									}
									case java.sql.Types.DOUBLE :
									case java.sql.Types.NUMERIC : {
										filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
										break;
									}
									// A null DECIMAL adds no item, while the DOUBLE and FLOAT
									// branches above add the getter's result as it is.
									case java.sql.Types.DECIMAL : {
										BigDecimal bigDecimal = rs.getBigDecimal(1);
										if ( bigDecimal != null ) {
											filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
										}
										break;
									}
									case java.sql.Types.FLOAT : {
										filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
										break;
									}
									case java.sql.Types.DATE: {
										Date date = rs.getDate(1);
										if ( date != null ) {
											// Without a user the display is the plain date text.
											// The value is always built by vendorConvertToDateSQL,
											// so a selected item can be placed into SQL whichever
											// display format was used.
											if ( user == null ) {
												filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
											} else {
												// Uses the LONGDATE format when the date's string
												// form is longer than ten characters and SHORTDATE
												// otherwise, both in the user's locale.
												if ( date.toString().length() > 10 ) {
													filter.addItem(SimpleDateFormatter.getFormat("LONGDATE",user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
												} else {
													filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE",user.getLocale()).format(date), vendorConvertToDateSQL(date), false);												
												}
											}
										}
										break;
									}
									case java.sql.Types.TIMESTAMP : {
										Timestamp timestamp = rs.getTimestamp(1);
										if ( timestamp != null ) {
											if ( user == null ) {
												filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
											} else {
												filter.addItem(SimpleDateFormatter.getFormat("LONGDATE",user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);												
											}
										}
										break;
									}
								}
							}
							
						}
					} catch (SQLException e) {
						log.error("{}", sql, e);
					}
				}
			}
		}
		// Runs whether or not the connection was obtained, so no connection stays open after
		// rendering.
		disconnect();
	}

	/**
	 * Returns the final SQL to run, or an empty string when a value filter has no condition, which
	 * getResults takes as a reason to skip the query.
	 */
	public String applyFilters() {
		
		String filteredStatement = statement;

		// Conditions are recomputed before they are read, so each call reflects the filters'
		// current selections.
		computeConditions();

		ArrayList<DatamartFilter> filters = getFilters();

		// determine if there an initial "select by id" filter 
		
		DatamartFilter relevantOwner = null;
		
		// The first BY_ID or BY_HISTUUID filter whose select-by-id flag is off becomes the one
		// owner allowed to add its condition in the loop below.
		for (DatamartFilter filter : filters ) {
			if (!filter.isSelectbyid()) {
				if (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
					relevantOwner = filter;
					break;
				}
			}
		}
		
		//
		// collect all conditions from all filters and extend it with user filter propertys and set it into "where" clause 
		for (DatamartFilter filter : filters ) {

			// add user filter condition
			filteredStatement = addUserFilter(filteredStatement,filter.getEntityName(),filter.getAliasName());
			
			// Value filters replace their decorated placeholder name in the statement text with
			// their condition. If the placeholder does not occur in the statement, replace leaves
			// the text unchanged.
			if (DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType()) {
				// handle all filters NOT (BY_ID or BY_HISTUUID)
				if (filter.getCondition() != null) {
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition()); 
					continue;
				}
				// One value filter without a condition stops everything: the method returns an
				// empty string even if other filters have already been applied.
				log.debug("condition was null in InvoiceSlip:{}",filteredStatement);
				return "";

			} else {
				// handle BY_ID and BY_HISTUUID filters
				// ignore select by id on any filter except it is the same as the relevantOwner (computed before)
				if (!filter.isSelectbyid() && !filter.equals(relevantOwner)) continue;
				
				// Id-type filters are appended before the order by clause through insertCondition
				// rather than replacing a placeholder.
				if (filter.getCondition() != null) {
					// The first condition opens the where clause unless its own text already
					// contains "where ".
					if ( !filteredStatement.toLowerCase().contains(" where ") ) {
						if ( !(" " + filter.getCondition()).toLowerCase().contains("where ") ) {
							filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());							
						}
					} else {
						// Later conditions that start with "and " or "or " keep their own
						// connector; any other condition is joined with " and ".
						if (filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or ")) {
							filteredStatement = insertCondition(filteredStatement, filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
						}
					}
				}
			}
		}

		//continue for hirachical design to get current integration
		if ( filters.size() > 0 ) {
			// Only the last filter is checked for history. Its name has everything after its final
			// dot replaced by ".HIST_CURRENT", so "Foo_1.ID" becomes "Foo_1.HIST_CURRENT", and
			// that alias goes into the condition merged by insertHistCondition.
			DatamartFilter filter = filters.get(filters.size()-1);
			String CurrentAlias = "";
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				CurrentAlias = filter.getName().replace(filter.getName().substring( filter.getName().lastIndexOf(".") ), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement, "(" +filter.getHistCondition(CurrentAlias)+")");
			}
		}
		log.debug("InvoiceSlip:" + filteredStatement);

		// The primary filter id is cut at the dot, and at the first underscore if it has one, to
		// get the entity name. "CashSlip.id" gives "CashSlip", which is also the base table's
		// alias in the query.
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}
		filteredStatement = addUserFilter(filteredStatement , entity);

		return filteredStatement;
	}

	/**
	 * Unlimited load with no operative DTOs.
	 */
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * Runs the filtered query and wraps the rows for display. It returns null when there is no
	 * connection, when applyFilters yields an empty string, when the result set is closed, or when
	 * a SQLException is logged.
	 */
	public DerivedCellSet getResults(boolean limited, @SuppressWarnings("rawtypes") Class operativeDtoClass, List<IDto> operativeDtos ) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();

		if (this.connection != null) {
			String query = applyFilters();
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
					Statement stmt;
					// The scroll-insensitive, read-only result set is handed straight to
					// SqlCellSet together with every map of this datamart and the DTO mapper.
					stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
					// A limited load asks for at most 500 rows, both as the row cap and as the
					// fetch size.
					if ( limited ) {
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(),
							getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos ,getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
						moreToLoad = false;
						// When a limited load fetches exactly 500 rows, moreToLoad is set so the
						// caller can offer to load the rest; 499 rows leave it false.
						if ( limited && cellSet.getFetchedRows() == 500 ) {
							moreToLoad = true;
						}
						// The connection is closed before the cell set is returned, and again on
						// every path that returns null.
						disconnect();
						return new DerivedCellSet(cellSet,metaData,DatamartsServiceBinder.getDSLMetadataService(),user);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
		}
		disconnect();
		return null;
	}
	
	/**
	 * Needs the businessdata persistence unit to be reachable.
	 */
	@Test
	public void TestInvoiceSlip() {
		// Needs the persistence unit and datamart services to be available. It fills filter items
		// first and then asserts that a limited load of up to 500 rows yields a cell set.
		renderFilters();
		Assert.assertNotNull(getResults(true,null, null));
	}
	

}
