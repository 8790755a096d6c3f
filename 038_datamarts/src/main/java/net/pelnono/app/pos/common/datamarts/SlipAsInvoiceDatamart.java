/*
 * Builds an invoice-style view of cash slips. One fixed SQL statement walks from products through
 * cash positions to slips, and from each slip to its customer, register and store, narrowed to one
 * store name. The axis, alias, id, primary, type and format maps and the DTO mapper all key on the
 * column aliases that statement assigns, so they must change together with it. renderFilters runs
 * each SQL-backed filter's own query to fill its choices, applyFilters turns the filters and the
 * current user's id restrictions into the final SQL, and getResults executes that SQL and wraps
 * the rows in a SqlCellSet and a DerivedCellSet. Both renderFilters and getResults open the shared
 * connection through connect and close it through disconnect before they return, and the test
 * method calls renderFilters before getResults.
 */
package net.pelnono.app.pos.common.datamarts;

import static org.eclipse.osbp.ui.api.datamart.IDataMart.EType.BLOPMAPPING;
import static org.eclipse.osbp.ui.api.datamart.IDataMart.EType.BOOLEAN;
import static org.eclipse.osbp.ui.api.datamart.IDataMart.EType.DATE;
import static org.eclipse.osbp.ui.api.datamart.IDataMart.EType.DOUBLE;
import static org.eclipse.osbp.ui.api.datamart.IDataMart.EType.INTEGER;
import static org.eclipse.osbp.ui.api.datamart.IDataMart.EType.LENUM;
import static org.eclipse.osbp.ui.api.datamart.IDataMart.EType.LONG;
import static org.eclipse.osbp.ui.api.datamart.IDataMart.EType.STRING;
import static org.eclipse.osbp.ui.api.datamart.IDataMart.EType.TIMESTAMP;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

@SuppressWarnings("all")
public class SlipAsInvoiceDatamart  extends AEntityDatamart {

	/**
	 * The logger name is "datamarts." followed by the full class name.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts.".concat(SlipAsInvoiceDatamart.class.getName()));

	/**
	 * When null, addUserFilter leaves every SQL string unchanged and renderFilters shows dates and
	 * timestamps in their plain toString form; getResults hands this user to SqlCellSet and
	 * DerivedCellSet as is.
	 */
	private IUser user;
	
	private IDSLMetadataService dslMetadataService;
	
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
		
	/**
	 * Base query. Left joins run from MPRODUCT to CASH_POSITION by product id, from each position
	 * up to its slip, from the slip to its customer and register, and from the register to its
	 * store. Every column gets a quoted alias that the maps below use as keys, and the six aliases
	 * framed by double underscores carry the table ids. The where clause holds a #...# marker that
	 * applyFilters replaces, by plain string replace of the filter's decorated name, with the
	 * store-name filter's condition.
	 */
	private String statement = "select Mcustomer_customer_3.FULLNAME as \"fullname\",Mcustomer_customer_3.ADDRESS1 as \"address1\",Mcustomer_customer_3.POSTAL_CODE as \"postal_code\",Mcustomer_customer_3.CITY as \"city\",Mcustomer_customer_3.COUNTRY as \"country\",Mstore_store_5.STORE_NAME as \"store_name\",Mstore_store_5.STORE_STREET_ADDRESS as \"store_street_address\",Mstore_store_5.STORE_POSTAL_CODE as \"store_postal_code\",Mstore_store_5.STORE_STATE as \"store_state\",Mstore_store_5.STORE_CITY as \"store_city\",Mstore_store_5.STORE_COUNTRY as \"store_country\",Mstore_store_5.STORE_PHONE as \"store_phone\",Mstore_store_5.STORE_FAX as \"store_fax\",Mstore_store_5.STORE_URL as \"store_url\",Mstore_store_5.STORE_MAIL as \"store_mail\",Mstore_store_5.STORESALUTATION as \"storesalutation\",Mstore_store_5.STOREPAYEMENT as \"storepayement\",CashRegister_register_4.NUM as \"num\",CashRegister_register_4.LOCATION as \"location\",CashRegister_register_4.IP as \"ip\",CashRegister_register_4.WHOLESALE as \"wholesale\",CashRegister_register_4.SHOPINSHOP as \"shopinshop\",CashRegister_register_4.BACKOFFICE as \"backoffice\",CashRegister_register_4.DRAWER as \"drawer\",CashRegister_register_4.SIGNATURE_PAD as \"signaturePad\",CashRegister_register_4.EPAY_TERMINAL_ID as \"epayTerminalId\",CashRegister_register_4.NEGATE_OF_POSITIONS as \"negateOfPositions\",CashRegister_register_4.FORWARDED_FIRST as \"forwardedFirst\",CashRegister_register_4.SHOPS_FIRST as \"shopsFirst\",CashRegister_register_4.EMPTIES_FIRST as \"emptiesFirst\",CashRegister_register_4.REMIND_OPEN_SHOPS as \"remindOpenShops\",CashRegister_register_4.REMARK_OPEN_SHOPS as \"remarkOpenShops\",CashRegister_register_4.SKIP_PRINT_VIEW as \"skipPrintView\",CashRegister_register_4.OPEN_DRAWER_ON_EXIT as \"openDrawerOnExit\",CashRegister_register_4.OPEN_DRAWER_ON_START as \"openDrawerOnStart\",CashRegister_register_4.CHECK_TO_GO as \"checkToGo\",CashRegister_register_4.WEIGH_TOTAL as \"weighTotal\",CashRegister_register_4.SCALES_START_MODE as \"scalesStartMode\",CashRegister_register_4.MAX_PRICE as \"maxPrice\",CashRegister_register_4.MAX_QUANTITY as \"maxQuantity\",CashRegister_register_4.INITAL_QUANTITY as \"initalQuantity\",CashRegister_register_4.CHECK_BUNDLE_MESSAGE as \"checkBundleMessage\",CashRegister_register_4.CLEANRECEIPT as \"cleanreceipt\",CashRegister_register_4.CLEANRECEIPTDELAYED as \"cleanreceiptdelayed\",CashRegister_register_4.DELETE_OF_POSITIONS as \"deleteOfPositions\",CashRegister_register_4.PLU_ALPHABETIC as \"pluAlphabetic\",CashRegister_register_4.CHECK_OUT_CUSTOMER as \"checkOutCustomer\",CashRegister_register_4.ADDRESS_IN_PAYVIEW as \"addressInPayview\",CashRegister_register_4.SAN_BY6ALL5 as \"sanBy6all5\",CashRegister_register_4.MIX_OF_PAYMENT_TYPES as \"mixOfPaymentTypes\",CashRegister_register_4.PRINT_TERMINAL_RECEIPT as \"printTerminalReceipt\",CashRegister_register_4.PRINT_IS_OPTIONAL as \"printIsOptional\",CashRegister_register_4.PRINT_IS_LOCAL as \"printIsLocal\",CashRegister_register_4.NAME_ON_BILL as \"nameOnBill\",CashRegister_register_4.NAME_ON_DELIVERY as \"nameOnDelivery\",CashSlip_slip_2.CURRENT_DAY as \"currentDay\",CashRegister_register_4.BUTTON_SHOPS as \"buttonShops\",CashRegister_register_4.BUTTON_EMPTIES as \"buttonEmpties\",CashRegister_register_4.BUTTON_RETURNS as \"buttonReturns\",CashRegister_register_4.BUTTON_SPEZIALS as \"buttonSpezials\",CashRegister_register_4.BUTTON_ALL_SHOPS as \"buttonAllShops\",CashRegister_register_4.BUTTON_SWAP as \"buttonSwap\",CashRegister_register_4.BUTTON_CLAIMS as \"buttonClaims\",CashRegister_register_4.BUTTON_BIG_TAB as \"buttonBigTab\",CashSlip_slip_2.NOW as \"now\",CashSlip_slip_2.CASHIER as \"cashier\",CashSlip_slip_2.TOTAL as \"total\",CashSlip_slip_2.WEIGHT as \"weight\",CashSlip_slip_2.SERIAL as \"serial\",CashSlip_slip_2.PAYED as \"payed\",CashSlip_slip_2.PRINTED as \"printed\",CashSlip_slip_2.EXPORTED as \"exported\",CashSlip_slip_2.TAX_INCLUDED as \"taxIncluded\",CashPosition_cashPositions_1.REBATE as \"rebate\",CashSlip_slip_2.TAX_DATE as \"taxDate\",CashSlip_slip_2.STATUS as \"status\",CashSlip_slip_2.RECEIPT as \"receipt\",CashSlip_slip_2.TRANSFER_STATE as \"transferState\",CashSlip_slip_2.CHARGE_LICENCES as \"chargeLicences\",CashSlip_slip_2.TAX_RATE_1 as \"taxRate_1\",CashSlip_slip_2.TAX_TAX_1 as \"taxTax_1\",CashSlip_slip_2.TAX_SUM_1 as \"taxSum_1\",CashSlip_slip_2.TAX_NET_1 as \"taxNet_1\",CashSlip_slip_2.TAX_TOT_1 as \"taxTot_1\",CashSlip_slip_2.TAX_RATE_2 as \"taxRate_2\",CashSlip_slip_2.TAX_SUM_2 as \"taxSum_2\",CashSlip_slip_2.TAX_TAX_2 as \"taxTax_2\",CashSlip_slip_2.TAX_NET_2 as \"taxNet_2\",CashSlip_slip_2.TAX_TOT_2 as \"taxTot_2\",CashSlip_slip_2.TAX_RATE_3 as \"taxRate_3\",CashSlip_slip_2.TAX_SUM_3 as \"taxSum_3\",CashSlip_slip_2.TAX_TAX_3 as \"taxTax_3\",CashSlip_slip_2.TAX_NET_3 as \"taxNet_3\",CashSlip_slip_2.TAX_TOT_3 as \"taxTot_3\",CashSlip_slip_2.TAX_RATE_4 as \"taxRate_4\",CashSlip_slip_2.TAX_SUM_4 as \"taxSum_4\",CashSlip_slip_2.TAX_TAX_4 as \"taxTax_4\",CashSlip_slip_2.TAX_NET_4 as \"taxNet_4\",CashSlip_slip_2.TAX_TOT_4 as \"taxTot_4\",CashSlip_slip_2.TAX_RATE_5 as \"taxRate_5\",CashSlip_slip_2.TAX_SUM_5 as \"taxSum_5\",CashSlip_slip_2.TAX_TAX_5 as \"taxTax_5\",CashSlip_slip_2.TAX_NET_5 as \"taxNet_5\",CashSlip_slip_2.TAX_TOT_5 as \"taxTot_5\",CashSlip_slip_2.TAX_TAX as \"taxTax\",CashSlip_slip_2.TAX_NET as \"taxNet\",CashSlip_slip_2.NET_SUM as \"netSum\",CashSlip_slip_2.SALES as \"sales\",CashSlip_slip_2.CLAIMS as \"claims\",CashSlip_slip_2.PAY_METH_1 as \"payMeth_1\",CashSlip_slip_2.PAY_TOT_1 as \"payTot_1\",CashSlip_slip_2.PAY_METH_2 as \"payMeth_2\",CashSlip_slip_2.PAY_TOT_2 as \"payTot_2\",CashSlip_slip_2.PAY_METH_3 as \"payMeth_3\",CashSlip_slip_2.PAY_TOT_3 as \"payTot_3\",CashSlip_slip_2.PAY_RET as \"payRet\",CashSlip_slip_2.SIGNATURE as \"signature\",CashSlip_slip_2.ARCHIVE_ID as \"archiveId\",CashSlip_slip_2.BARCODE as \"barcode\",CashSlip_slip_2.SD_ID as \"sdId\",CashSlip_slip_2.SD_CODE as \"sdCode\",CashSlip_slip_2.SD_COUNTER as \"sdCounter\",CashSlip_slip_2.SD_DATA as \"sdData\",CashSlip_slip_2.TIMESTAMP_START_UNIX_TIME as \"timestampStartUnixTime\",CashSlip_slip_2.TIMESTAMP_END_UNIX_TIME as \"timestampEndUnixTime\",CashPosition_cashPositions_1.QUANTITY as \"quantity\",CashPosition_cashPositions_1.PRICE as \"price\",CashPosition_cashPositions_1.AMOUNT as \"amount\",Mproduct.SKU as \"sku\",Mproduct.PRODUCT_NAME as \"product_name\",Mproduct.PLU as \"plu\",Mproduct.PLU_LABEL as \"pluLabel\",Mcustomer_customer_3.ID as \"__Mcustomer_customer_3__ID__\",Mstore_store_5.ID as \"__Mstore_store_5__ID__\",CashRegister_register_4.ID as \"__CshRegister_register_4__ID__\",CashSlip_slip_2.ID as \"__CashSlip_slip_2__ID__\",CashPosition_cashPositions_1.ID as \"__CshPoston_cshPostons_1__ID__\",Mproduct.ID as \"__Mproduct__ID__\" from MPRODUCT Mproduct  left join CASH_POSITION CashPosition_cashPositions_1 on /*createJoin one2many*/ (CashPosition_cashPositions_1.PRODUCT_ID=Mproduct.id /*1*/ )   left join CASH_SLIP CashSlip_slip_2 on /*createJoin many2one */ (CashSlip_slip_2.id=CashPosition_cashPositions_1.SLIP_ID /*2*/)   left join MCUSTOMER Mcustomer_customer_3 on /*createJoin many2one */ (Mcustomer_customer_3.id=CashSlip_slip_2.CUSTOMER_ID /*2*/)   left join CASH_REGISTER CashRegister_register_4 on /*createJoin many2one */ (CashRegister_register_4.id=CashSlip_slip_2.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_5 on /*createJoin many2one */ (Mstore_store_5.id=CashRegister_register_4.STORE_ID /*2*/)  where (Mstore_store_5.STORE_NAME = #Mstore_store_5.STORE_NAME#)";
	/**
	 * Pairs each DTO class's id attribute with the ID column alias that carries it, the same six
	 * aliases used by idMap and primaryList; renaming an ID alias in the statement needs the same
	 * change here.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
	.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", IDataMart.EType.NONE,
	"__Mcustomer_customer_3__ID__")
	.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE,
	"__Mstore_store_5__ID__")
	.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE,
	"__CshRegister_register_4__ID__")
	.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE,
	"__CashSlip_slip_2__ID__")
	.add("net.pelnono.app.pos.common.dtos.CashPositionDto", "id", IDataMart.EType.NONE,
	"__CshPoston_cshPostons_1__ID__")
	.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE,
	"__Mproduct__ID__");
		
	/**
	 * Shared by renderFilters and getResults; null means no connection is open, which is how
	 * connect decides whether to fetch a new one.
	 */
	private Connection connection = null;

	/**
	 * Column order for axis 0: product and position columns first, then customer and store
	 * columns, then the six ID aliases. Only these 31 of the statement's columns are listed; the
	 * register and slip columns are selected but have no place here.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("sku");
					add("product_name");
					add("plu");
					add("pluLabel");
					add("quantity");
					add("price");
					add("amount");
					add("rebate");
					add("fullname");
					add("address1");
					add("postal_code");
					add("city");
					add("country");
					add("store_name");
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
					add("__Mcustomer_customer_3__ID__");
					add("__Mstore_store_5__ID__");
					add("__CshRegister_register_4__ID__");
					add("__CashSlip_slip_2__ID__");
					add("__CshPoston_cshPostons_1__ID__");
					add("__Mproduct__ID__");
				}
			});
		}
	};

	/**
	 * Links each listed column alias to the entity attribute it comes from, written as package,
	 * entity and attribute; the ID aliases and the register and slip columns have no entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("sku","net.pelnono.app.pos.common.entities.Mproduct.sku");
			put("product_name","net.pelnono.app.pos.common.entities.Mproduct.product_name");
			put("plu","net.pelnono.app.pos.common.entities.Mproduct.plu");
			put("pluLabel","net.pelnono.app.pos.common.entities.Mproduct.pluLabel");
			put("quantity","net.pelnono.app.pos.common.entities.CashPosition.quantity");
			put("price","net.pelnono.app.pos.common.entities.CashPosition.price");
			put("amount","net.pelnono.app.pos.common.entities.CashPosition.amount");
			put("rebate","net.pelnono.app.pos.common.entities.CashPosition.rebate");
			put("fullname","net.pelnono.app.pos.common.entities.Mcustomer.fullname");
			put("address1","net.pelnono.app.pos.common.entities.Mcustomer.address1");
			put("postal_code","net.pelnono.app.pos.common.entities.Mcustomer.postal_code");
			put("city","net.pelnono.app.pos.common.entities.Mcustomer.city");
			put("country","net.pelnono.app.pos.common.entities.Mcustomer.country");
			put("store_name","net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_street_address","net.pelnono.app.pos.common.entities.Mstore.store_street_address");
			put("store_postal_code","net.pelnono.app.pos.common.entities.Mstore.store_postal_code");
			put("store_state","net.pelnono.app.pos.common.entities.Mstore.store_state");
			put("store_city","net.pelnono.app.pos.common.entities.Mstore.store_city");
			put("store_country","net.pelnono.app.pos.common.entities.Mstore.store_country");
			put("store_phone","net.pelnono.app.pos.common.entities.Mstore.store_phone");
			put("store_fax","net.pelnono.app.pos.common.entities.Mstore.store_fax");
			put("store_url","net.pelnono.app.pos.common.entities.Mstore.store_url");
			put("store_mail","net.pelnono.app.pos.common.entities.Mstore.store_mail");
			put("storesalutation","net.pelnono.app.pos.common.entities.Mstore.storesalutation");
			put("storepayement","net.pelnono.app.pos.common.entities.Mstore.storepayement");
		}
	};
		
	/**
	 * Empty, so no column carries an AttributeVisibility entry.
	 */
	private Map<String,AttributeVisibility> hiddenMap = new LinkedHashMap<String,AttributeVisibility>() {
	{
	}
	};
	
	/**
	 * Marks the six ID aliases, each typed STRING. contains walks these keys to decide which
	 * primaries to search, so a key here without a primaryList entry is passed over there.
	 */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
		{
			put("__Mcustomer_customer_3__ID__",STRING);
			put("__Mstore_store_5__ID__",STRING);
			put("__CshRegister_register_4__ID__",STRING);
			put("__CashSlip_slip_2__ID__",STRING);
			put("__CshPoston_cshPostons_1__ID__",STRING);
			put("__Mproduct__ID__",STRING);
		}
	};

	/**
	 * One DatamartPrimary per ID alias, naming the attribute "id" and the entity class.
	 * getPrimaryListKeys and contains read the key lists these objects hold, and getResults hands
	 * the whole map to SqlCellSet.
	 */
	private Map<String,DatamartPrimary > primaryList = new LinkedHashMap<String,DatamartPrimary >() {
		{
							put("__Mcustomer_customer_3__ID__",new DatamartPrimary("__Mcustomer_customer_3__ID__", "id","net.pelnono.app.pos.common.entities.Mcustomer",false));
			put("__Mstore_store_5__ID__",new DatamartPrimary("__Mstore_store_5__ID__", "id","net.pelnono.app.pos.common.entities.Mstore",false));
			put("__CshRegister_register_4__ID__",new DatamartPrimary("__CshRegister_register_4__ID__", "id","net.pelnono.app.pos.common.entities.CashRegister",false));
			put("__CashSlip_slip_2__ID__",new DatamartPrimary("__CashSlip_slip_2__ID__", "id","net.pelnono.app.pos.common.entities.CashSlip",false));
			put("__CshPoston_cshPostons_1__ID__",new DatamartPrimary("__CshPoston_cshPostons_1__ID__", "id","net.pelnono.app.pos.common.entities.CashPosition",false));
			put("__Mproduct__ID__",new DatamartPrimary("__Mproduct__ID__", "id","net.pelnono.app.pos.common.entities.Mproduct",false));
		}
	};

	/**
	 * Data type per column, keyed as table alias plus attribute name. renderFilters looks up the
	 * store-name filter here after lower-casing the part after the dot, so
	 * "Mstore_store_5.STORE_NAME" is found as "Mstore_store_5.store_name".
	 */
	private Map<String, EType> typesMap =  new LinkedHashMap<String, EType>() {
		{
			put("Mcustomer_customer_3.fullname",STRING);
			put("Mcustomer_customer_3.address1",STRING);
			put("Mcustomer_customer_3.postal_code",STRING);
			put("Mcustomer_customer_3.city",STRING);
			put("Mcustomer_customer_3.country",STRING);
			put("Mstore_store_5.store_name",STRING);
			put("Mstore_store_5.store_street_address",STRING);
			put("Mstore_store_5.store_postal_code",STRING);
			put("Mstore_store_5.store_state",STRING);
			put("Mstore_store_5.store_city",STRING);
			put("Mstore_store_5.store_country",STRING);
			put("Mstore_store_5.store_phone",STRING);
			put("Mstore_store_5.store_fax",STRING);
			put("Mstore_store_5.store_url",STRING);
			put("Mstore_store_5.store_mail",STRING);
			put("Mstore_store_5.storesalutation",STRING);
			put("Mstore_store_5.storepayement",STRING);
			put("CashRegister_register_4.num",STRING);
			put("CashRegister_register_4.location",STRING);
			put("CashRegister_register_4.ip",STRING);
			put("CashRegister_register_4.wholesale",BOOLEAN);
			put("CashRegister_register_4.shopinshop",BOOLEAN);
			put("CashRegister_register_4.backoffice",BOOLEAN);
			put("CashRegister_register_4.drawer",BOOLEAN);
			put("CashRegister_register_4.signaturePad",BOOLEAN);
			put("CashRegister_register_4.epayTerminalId",STRING);
			put("CashRegister_register_4.negateOfPositions",BOOLEAN);
			put("CashRegister_register_4.forwardedFirst",BOOLEAN);
			put("CashRegister_register_4.shopsFirst",BOOLEAN);
			put("CashRegister_register_4.emptiesFirst",BOOLEAN);
			put("CashRegister_register_4.remindOpenShops",BOOLEAN);
			put("CashRegister_register_4.remarkOpenShops",BOOLEAN);
			put("CashRegister_register_4.skipPrintView",BOOLEAN);
			put("CashRegister_register_4.openDrawerOnExit",BOOLEAN);
			put("CashRegister_register_4.openDrawerOnStart",BOOLEAN);
			put("CashRegister_register_4.checkToGo",BOOLEAN);
			put("CashRegister_register_4.weighTotal",BOOLEAN);
			put("CashRegister_register_4.scalesStartMode",LENUM);
			put("CashRegister_register_4.maxPrice",DOUBLE);
			put("CashRegister_register_4.maxQuantity",DOUBLE);
			put("CashRegister_register_4.initalQuantity",DOUBLE);
			put("CashRegister_register_4.checkBundleMessage",BOOLEAN);
			put("CashRegister_register_4.cleanreceipt",BOOLEAN);
			put("CashRegister_register_4.cleanreceiptdelayed",BOOLEAN);
			put("CashRegister_register_4.deleteOfPositions",BOOLEAN);
			put("CashRegister_register_4.pluAlphabetic",BOOLEAN);
			put("CashRegister_register_4.checkOutCustomer",BOOLEAN);
			put("CashRegister_register_4.addressInPayview",BOOLEAN);
			put("CashRegister_register_4.sanBy6all5",BOOLEAN);
			put("CashRegister_register_4.mixOfPaymentTypes",BOOLEAN);
			put("CashRegister_register_4.printTerminalReceipt",BOOLEAN);
			put("CashRegister_register_4.printIsOptional",BOOLEAN);
			put("CashRegister_register_4.printIsLocal",BOOLEAN);
			put("CashRegister_register_4.nameOnBill",STRING);
			put("CashRegister_register_4.nameOnDelivery",STRING);
			put("CashRegister_register_4.currentDay",STRING);
			put("CashRegister_register_4.buttonShops",BOOLEAN);
			put("CashRegister_register_4.buttonEmpties",BOOLEAN);
			put("CashRegister_register_4.buttonReturns",BOOLEAN);
			put("CashRegister_register_4.buttonSpezials",BOOLEAN);
			put("CashRegister_register_4.buttonAllShops",BOOLEAN);
			put("CashRegister_register_4.buttonSwap",BOOLEAN);
			put("CashRegister_register_4.buttonClaims",BOOLEAN);
			put("CashRegister_register_4.buttonBigTab",BOOLEAN);
			put("CashSlip_slip_2.currentDay",STRING);
			put("CashSlip_slip_2.now",TIMESTAMP);
			put("CashSlip_slip_2.cashier",STRING);
			put("CashSlip_slip_2.total",DOUBLE);
			put("CashSlip_slip_2.weight",DOUBLE);
			put("CashSlip_slip_2.serial",LONG);
			put("CashSlip_slip_2.payed",BOOLEAN);
			put("CashSlip_slip_2.printed",BOOLEAN);
			put("CashSlip_slip_2.exported",BOOLEAN);
			put("CashSlip_slip_2.taxIncluded",BOOLEAN);
			put("CashSlip_slip_2.rebate",DOUBLE);
			put("CashSlip_slip_2.taxDate",DATE);
			put("CashSlip_slip_2.status",LENUM);
			put("CashSlip_slip_2.receipt",INTEGER);
			put("CashSlip_slip_2.transferState",INTEGER);
			put("CashSlip_slip_2.chargeLicences",BOOLEAN);
			put("CashSlip_slip_2.taxRate_1",DOUBLE);
			put("CashSlip_slip_2.taxTax_1",DOUBLE);
			put("CashSlip_slip_2.taxSum_1",DOUBLE);
			put("CashSlip_slip_2.taxNet_1",DOUBLE);
			put("CashSlip_slip_2.taxTot_1",DOUBLE);
			put("CashSlip_slip_2.taxRate_2",DOUBLE);
			put("CashSlip_slip_2.taxSum_2",DOUBLE);
			put("CashSlip_slip_2.taxTax_2",DOUBLE);
			put("CashSlip_slip_2.taxNet_2",DOUBLE);
			put("CashSlip_slip_2.taxTot_2",DOUBLE);
			put("CashSlip_slip_2.taxRate_3",DOUBLE);
			put("CashSlip_slip_2.taxSum_3",DOUBLE);
			put("CashSlip_slip_2.taxTax_3",DOUBLE);
			put("CashSlip_slip_2.taxNet_3",DOUBLE);
			put("CashSlip_slip_2.taxTot_3",DOUBLE);
			put("CashSlip_slip_2.taxRate_4",DOUBLE);
			put("CashSlip_slip_2.taxSum_4",DOUBLE);
			put("CashSlip_slip_2.taxTax_4",DOUBLE);
			put("CashSlip_slip_2.taxNet_4",DOUBLE);
			put("CashSlip_slip_2.taxTot_4",DOUBLE);
			put("CashSlip_slip_2.taxRate_5",DOUBLE);
			put("CashSlip_slip_2.taxSum_5",DOUBLE);
			put("CashSlip_slip_2.taxTax_5",DOUBLE);
			put("CashSlip_slip_2.taxNet_5",DOUBLE);
			put("CashSlip_slip_2.taxTot_5",DOUBLE);
			put("CashSlip_slip_2.taxTax",DOUBLE);
			put("CashSlip_slip_2.taxNet",DOUBLE);
			put("CashSlip_slip_2.netSum",DOUBLE);
			put("CashSlip_slip_2.sales",DOUBLE);
			put("CashSlip_slip_2.claims",DOUBLE);
			put("CashSlip_slip_2.payMeth_1",STRING);
			put("CashSlip_slip_2.payTot_1",DOUBLE);
			put("CashSlip_slip_2.payMeth_2",STRING);
			put("CashSlip_slip_2.payTot_2",DOUBLE);
			put("CashSlip_slip_2.payMeth_3",STRING);
			put("CashSlip_slip_2.payTot_3",DOUBLE);
			put("CashSlip_slip_2.payRet",DOUBLE);
			put("CashSlip_slip_2.signature",BLOPMAPPING);
			put("CashSlip_slip_2.archiveId",STRING);
			put("CashSlip_slip_2.barcode",BLOPMAPPING);
			put("CashSlip_slip_2.sdId",STRING);
			put("CashSlip_slip_2.sdCode",STRING);
			put("CashSlip_slip_2.sdCounter",STRING);
			put("CashSlip_slip_2.sdData",STRING);
			put("CashSlip_slip_2.timestampStartUnixTime",LONG);
			put("CashSlip_slip_2.timestampEndUnixTime",LONG);
			put("CashPosition_cashPositions_1.quantity",DOUBLE);
			put("CashPosition_cashPositions_1.price",DOUBLE);
			put("CashPosition_cashPositions_1.amount",DOUBLE);
			put("CashPosition_cashPositions_1.rebate",DOUBLE);
			put("Mproduct.sku",STRING);
			put("Mproduct.product_name",STRING);
			put("Mproduct.plu",STRING);
			put("Mproduct.pluLabel",STRING);
		}
	};	

	/**
	 * Display hints per column alias. The numeric entries are DecimalFormat-style patterns: under
	 * "###,##0.00" a value of 1234.5 reads 1,234.50, and under "#0.###" a quantity of 2.5 reads
	 * 2.5 while 2 reads 2. Columns without an entry get no hint from this map.
	 */
	private Map<String, String> typesProp =  new LinkedHashMap<String, String>() {
		{
			put("num", "maskedText");
			put("total", "###,##0.00");
			put("rebate", "###,##0.00");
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
			put("netSum", "###,##0.00");
			put("sales", "###,##0.00");
			put("claims", "###,##0.00");
			put("payTot_1", "###,##0.00");
			put("payTot_2", "###,##0.00");
			put("payTot_3", "###,##0.00");
			put("payRet", "###,##0.00");
			put("signature", "2");
			put("barcode", "BarCode-Code128");
			put("quantity", "#0.###");
			put("price", "###,##0.000");
			put("amount", "###,##0.00");
			put("plu", "suggestion");
		}
	};	
	
	/**
	 * Nothing in this class puts entries here. The map is handed to SqlCellSet in getResults and
	 * read back by getResultAttribute, which returns null for any name not present.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Written only in getResults, where it becomes true when a limited query fetched exactly 500
	 * rows, so the row cap may have cut the result short.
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
	
	public Map<String, AttributeVisibility> getHiddenMap() {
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
	 * Appears as the literal "SlipAsInvoice" in the debug logs of applyFilters as well.
	 */
	public String getName() {
		return "SlipAsInvoice";
	}

	
	/**
	 * Returns the key list held by the primary registered under this column alias, or a new empty
	 * list when the alias has none, e.g. for "price" or any other non-ID column.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * Returns true as soon as any primary's key list holds the key, checking primaries in idMap
	 * order. Primaries with a null key list are passed over, and the result is false when none
	 * matches.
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
	 * The first filter is a single-choice SQL filter on the store name. Its query lists the
	 * distinct store names reachable over the same joins, ordered by the first column, and
	 * renderFilters turns those rows into the filter's choices. The other six are single-choice
	 * BY_ID filters, one per table id, each pairing the table alias with the entity name.
	 */
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.SQL, "Mstore_store_5.STORE_NAME", "select distinct Mstore_store_5.STORE_NAME as \"store_name\" from MPRODUCT Mproduct  left join CASH_POSITION CashPosition_cashPositions_1 on /*createJoin one2many*/ (CashPosition_cashPositions_1.PRODUCT_ID=Mproduct.id /*1*/ )   left join CASH_SLIP CashSlip_slip_2 on /*createJoin many2one */ (CashSlip_slip_2.id=CashPosition_cashPositions_1.SLIP_ID /*2*/)   left join MCUSTOMER Mcustomer_customer_3 on /*createJoin many2one */ (Mcustomer_customer_3.id=CashSlip_slip_2.CUSTOMER_ID /*2*/)   left join CASH_REGISTER CashRegister_register_4 on /*createJoin many2one */ (CashRegister_register_4.id=CashSlip_slip_2.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_5 on /*createJoin many2one */ (Mstore_store_5.id=CashRegister_register_4.STORE_ID /*2*/)  order by 1", false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Mcustomer_customer_3.id", "Mcustomer.id", "", false,false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Mstore_store_5.id", "Mstore.id", "", false,false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashRegister_register_4.id", "CashRegister.id", "", false,false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashSlip_slip_2.id", "CashSlip.id", "", false,false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashPosition_cashPositions_1.id", "CashPosition.id", "", false,false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Mproduct.id", "Mproduct.id", "", false,false));
			}
		};
	}

	/**
	 * applyFilters takes the part before the dot, "Mproduct", as the entity for its last
	 * user-filter pass.
	 */
	@Override
	public String getPrimaryFilterId() {
		return "Mproduct.id";
	}

	@Override
	public void clearCache() {
	}

	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, EType> getTypesMap() {
		return typesMap;
	}
	/**
	 * Returns the persistence unit identifier to be used for getting the persistence unit service.
	 */
	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}
	
	/**
	 * Reuses an open connection; otherwise it asks the persistence service for one on the
	 * "businessdata" unit. On SQLException the error is logged and null comes back, so callers
	 * check the field before use, as renderFilters and getResults do.
	 */
	@Override
	public Connection connect() {
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
				return connection;
			}
		}
		return connection;
	}
	
	/**
	 * The field is cleared only after close succeeds, and a failed close is only logged. Calling
	 * this with no open connection does nothing.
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
	
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	/**
	 * Splices a condition in front of the first "order by" or "group by", matched
	 * case-sensitively. The cut falls one character early so that it lands before the space
	 * preceding the clause. Example: "select a from T order by 1" with " and x" becomes "select a
	 * from T and x order by 1". With no "order by" the condition is appended at the end, which is
	 * what happens for this datamart's statement.
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
		// A statement that starts with "order by" falls back to the group-by position.
		if (indexOrderBy == 0) {
			index = indexGroupBy;
		} else if ((indexGroupBy > 0) && (indexGroupBy < indexOrderBy)) {
			index = indexGroupBy;
		}
		if (index > -1) {
			return filteredStatement.substring(0, index-1) + condition + filteredStatement.substring(index-1);
		} else {
			return filteredStatement + condition;
		}
	}

	/**
	 * Adds a condition to the where clause by wrapping the existing where text in parentheses and
	 * joining with "and". Example: "select * from T where a=1 order by 1" with "(h)" becomes
	 * "select * from T where (a=1 ) and (h) order by 1", and the text between "where " and the
	 * clause keeps its trailing space inside the parentheses. Only lower-case "where ", "order by"
	 * and "group by" are found.
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;
		if (indexOrderBy == 0) {
			indexMin = indexGroupBy;
		} else if ((indexGroupBy > 0) && (indexGroupBy < indexOrderBy)) {
			indexMin = indexGroupBy;
		}
		String oldCondition = "";
		if (indexAfterWhere > 0) {
			indexAfterWhere += "where ".length();
			if (indexMin > 0) {
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexMin) + ") and ";
				return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin-1);
			} else {
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length()-1) + ") and ";
				return filteredStatement + oldCondition + condition;
			}
		} else {
			if (indexMin > 0) {
				oldCondition = "where ";
				return filteredStatement.substring(0, indexMin-1) + oldCondition + condition + filteredStatement.substring(indexMin-1);
			} else {
				oldCondition = "where ";
				return filteredStatement + oldCondition + condition;
			}
		}
	}
	
	/**
	 * Overload for callers whose table alias equals the entity name, as in the final pass of
	 * applyFilters with "Mproduct".
	 */
	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * Builds an id restriction for the entity from the user's filter maps. When the in-filter map
	 * exists it alone is used, even if the not-filter map is also set. In that map a key matches
	 * only when the entity is one whole dot-separated segment of it: with entity "Mstore", key
	 * "a.Mstore" matches and "a.Mstores" does not. In the not-filter map any substring match
	 * counts. Matching ids from all keys are quoted and comma-joined, so ids 7 and 9 with alias
	 * "Mstore" give " (Mstore.id in ('7','9')) ".
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;

		if (user == null || user.getUserFilter() == null) {
			return retSql;
		}
		
		if (user.getUserFilter().getInFilterMap() != null) {
			String idList = "";
			for (Map.Entry<String,List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						idList += "'" + entry + "'";
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		} else if  (user.getUserFilter().getNotFilterMap() != null) {
			String idList = "";
			for (Map.Entry<String,List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						idList += "'" + entry + "'";
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
			}
		}

		// The contains check keeps the same restriction from being added twice. This matters
		// because renderFilters stores the extended SQL back into the filter, and applyFilters
		// calls this once per filter plus once more at the end. The case-insensitive " where "
		// test decides between joining with "and" and opening a where clause, and insertCondition
		// does the placing either way.
		if ((condition != "") && !retSql.contains(condition)) {
			if (retSql.toLowerCase().contains(" where ")) {
				retSql = insertCondition(retSql, " and " + condition);
			} else {
				retSql = insertCondition(retSql, " where " + condition);
			}
		}
		return retSql;
	}

	
	/**
	 * Fills the choices of every filter that lists values from its own query; id, hist-uuid and
	 * between filters are skipped. Each such query first gets the user restrictions for every
	 * filter's entity and alias and is stored back through setSql. Only column 1 of each row is
	 * read, and its JDBC type decides how the item is shown. A failing query is logged and the
	 * next filter is still processed, and the connection is closed at the end.
	 */
	@Override
	public void renderFilters() {
		connect();
		if (connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters) {
				if ((FilterType.BY_ID != filter.getType()) && (FilterType.BY_HISTUUID != filter.getType()) && (FilterType.BETWEEN != filter.getType()) && (FilterType.BETWEEN_DATE != filter.getType())) {
					String sql = filter.getSql();
					for (DatamartFilter filterById : filters) {
						sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
					}
					log.debug("renderFilter: {}", sql);
					
					filter.setSql(sql);

					// The result set is closed when the block ends, also after an SQLException.
					try  (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter));){
						if (rs != null) {
							while (rs.next()) {
								int type = rs.getMetaData().getColumnType(1);
								switch (type) {
								case Types.CHAR:
								case Types.LONGVARCHAR:
								case Types.NCHAR:
								case Types.VARCHAR:
								case Types.NVARCHAR:
									String displayString = rs.getString(1);
									String[] split = filter.getName().split("\\.");
									// Only the part after the dot is lower-cased, matching the key
									// style of typesMap. The raw string stays the item's value
									// even when the shown text is translated.
									String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
									if(typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum) {
										displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
									}
									filter.addItem(displayString, rs.getString(1), true);
									break;
								case Types.NUMERIC:
								case Types.DOUBLE:
									filter.addItem(Double.toString(rs.getDouble(1)),
											Double.toString(rs.getDouble(1)), false);
									break;
								case Types.DECIMAL:
									BigDecimal bigDecimal = rs.getBigDecimal(1);
									// A null DECIMAL adds no item, while the NUMERIC, DOUBLE and
									// FLOAT branches list whatever the driver returns for the row.
									if (bigDecimal != null) {
										filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
									}
									break;
								case Types.FLOAT:
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)),
											false);
									break;
								case Types.BIGINT:
								case Types.INTEGER:
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)),
											false);
									break;
								case Types.DATE:
									java.sql.Date d = rs.getDate(1);
									// Null dates add no item. Without a user the shown text is the
									// plain toString form; with one it is a locale format. The
									// value side always comes from vendorConvertToDateSQL.
									if (d != null) {
										// if user == null generate raw data
										if (user == null) {
											filter.addItem(d.toString(),vendorConvertToDateSQL(d), false);
										} else {
											if (d.toString().length() > 10) {
												filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(d), vendorConvertToDateSQL(d), false);
											} else {
												filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE", user.getLocale()).format(d), vendorConvertToDateSQL(d), false);
											}
										}
									}
									break;
								case Types.TIMESTAMP:
									java.sql.Timestamp t = rs.getTimestamp(1);
									// Timestamps follow the same rule as dates, always using the
									// LONGDATE format when a user is set.
									if (t != null) {
										// if user == null generate raw data
										if (user == null) {
											filter.addItem(t.toString(),vendorConvertToTimestampSQL(t), false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(t),vendorConvertToTimestampSQL(t), false);
										}
									}
									break;
								default:
									break;
								}
							}
						}
					} catch (SQLException e) {
						log.error("{}", sql, e);
					}
				}
			}
		}
		disconnect();
	}

	/**
	 * Calls computeConditions and then reads each filter's condition. Among the id filters, only
	 * those marked select-by-id and the first unmarked one contribute a condition. Because the
	 * statement already has a where clause, their conditions are appended with " and " unless they
	 * begin with "and" or "or". A non-id filter replaces its decorated name in the text with its
	 * condition; if that condition is null the method returns an empty string, which makes
	 * getResults skip the query.
	 */
	@Override
	public String applyFilters() {
		String filteredStatement = statement;
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		
		// With no filter marked select-by-id and the list from initializeFilterMap, this picks the
		// first id filter in list order, the one on Mcustomer_customer_3.id.
		DatamartFilter relevantOwner = null;
		for (DatamartFilter filter : filters) {
			if (!filter.isSelectbyid() && (FilterType.BY_ID == filter.getType() || FilterType.BY_HISTUUID == filter.getType())) {
				relevantOwner = filter;
				break;
			}
		}
		for (DatamartFilter filter : filters) {
			// User restrictions for each filter's entity and alias go in before that filter's own
			// condition, and again at the end for the primary entity.
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if ((FilterType.BY_ID == filter.getType()) || (FilterType.BY_HISTUUID == filter.getType())) {
				if (filter.isSelectbyid() || filter.equals(relevantOwner)) {
					if (filter.getCondition() != null) {
						if (!filteredStatement.toLowerCase().contains(" where ")) {
							if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
								filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
							} else {
								filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
							}
						} else {
							if (filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or ")) {
								filteredStatement = insertCondition(filteredStatement, filter.getCondition());
							} else {
								filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
							}
						}
					}
				}
			} else {
				if (filter.getCondition() != null) {
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in SlipAsInvoice:{}", filteredStatement);
					return "";
				}
			}
		}
			// move filter conditions for hist uufilter to the end of the collected statement conditions
		if (filters.size() > 0) {
			// Only the last filter in the list is checked. With the list from initializeFilterMap
			// that is the BY_ID filter on Mproduct.id, so this branch adds nothing for that list.
			DatamartFilter filter = filters.get(filters.size() - 1);
			if (FilterType.BY_HISTUUID == filter.getType()) {
				// Swaps the last dotted segment of the filter name for ".HIST_CURRENT", so
				// "Mproduct.id" would give "Mproduct.HIST_CURRENT", the column handed to
				// getHistCondition.
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
			}
		}
		log.debug("SlipAsInvoice:{}", filteredStatement);
		// "Mproduct.id" splits to "Mproduct". An alias such as "Mstore_store_5" would be cut at
		// its first underscore to "Mstore", so the user filter matches on the entity name.
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}
		filteredStatement = addUserFilter(filteredStatement, entity);
		return filteredStatement;
	}
	
	/**
	 * Unlimited run with no operative DTO class or DTOs, which are passed on as nulls.
	 */
	@Override
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
	
	
	/**
	 * Runs the filtered statement and wraps the rows. It returns null when no connection is
	 * obtained, when applyFilters returns an empty string, when the result set is already closed,
	 * or when the query throws. The statement is scroll-sensitive and read-only. The connection is
	 * closed on each of these paths before returning.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public DerivedCellSet getResults(boolean limited, @SuppressWarnings("rawtypes") Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet derivedCellSet = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null) {
			String query = applyFilters();
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
					if (limited) {
						// Max rows and fetch size are both 500 and the moreToLoad check below
						// compares against the same number, so changing the cap means changing all
						// three together.
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(),getHiddenMap(),
								datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
						// Reset before the check so that a previous limited run's flag does not
						// carry over: 500 fetched rows set it to true, while 499 leave it false.
						moreToLoad = false;
						if (limited && (cellSet.getFetchedRows() == 500)) {
							moreToLoad = true;
						}
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
					} 
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
		}
		disconnect();
		return derivedCellSet;
	}

	/**
	 * Needs a reachable persistence service. renderFilters fills the store-name choices, then a
	 * limited query must yield a non-null cell set, which fails if connect fails or the store-name
	 * condition comes back null.
	 */
	@Test
	public void TestSlipAsInvoice() {
		this.renderFilters();
		Assert.assertNotNull(this.getResults(true, null, null));
	}	

}
