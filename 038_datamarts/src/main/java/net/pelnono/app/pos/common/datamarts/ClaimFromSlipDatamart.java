/*
 * Builds a product-rooted SQL query that left-joins cash positions, their cash slip, the slip's
 * claims, customer, cash register and store, keeps the rows whose claim reference equals the
 * chosen value, and returns them as a DerivedCellSet wrapping an SqlCellSet. renderFilters fills
 * the selectable values of the non-id filters by running each filter's own SQL. applyFilters turns
 * the fixed statement into the final query: it substitutes filter conditions for the #...#
 * placeholder, inserts id-filter conditions and adds the current user's in/not-in id restrictions.
 * getResults runs that query and hands the rows, together with the axis, alias, id, primary and
 * DTO maps, to the cell set. renderFilters and getResults each open the shared connection field
 * through connect at their start and close it through disconnect at their end, so a connection
 * lasts only for one call. Set the user before these calls, because user filtering and localized
 * filter display depend on it.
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
import java.sql.Types;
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
 * Datamart named "ClaimFromSlip". Its connection, moreToLoad flag and filter state are plain
 * instance fields that are changed without synchronization, so each concurrent query needs its own
 * instance.
 */
@SuppressWarnings("all")
public class ClaimFromSlipDatamart extends AEntityDatamart {

    /**
     * No setup is needed here, because every map and the statement are filled by their field
     * initializers when an instance is created.
     */
    public ClaimFromSlipDatamart() {
    }

    /**
     * The logger category is the class name with a "datamarts." prefix, so this datamart logs
     * under the same prefix as other loggers named that way.
     */
    private static Logger log = LoggerFactory.getLogger("datamarts.".concat(ClaimFromSlipDatamart.class.getName()));

    /**
     * When this is null, addUserFilter leaves every query unchanged and renderFilters shows dates
     * and timestamps through their plain toString. Otherwise it supplies the user's filter maps
     * and locale, and it is passed to both cell sets.
     */
    private IUser user;

    private IDSLMetadataService dslMetadataService;

    private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

    /**
     * The query starts at MPRODUCT and left-joins outward, so a product row is kept even when no
     * later table matches. However, the where clause compares a CLAIM column, so rows without a
     * matching claim drop out once the placeholder is replaced. The text between the # marks is
     * the SQL filter's name, and applyFilters replaces the placeholder with that filter's
     * condition. The last seven columns carry the primary keys under "__Alias__ID__" labels. Those
     * labels, including the shortened "Csh..." and "Poston" spellings, must match the keys of
     * axisMap, idMap, primaryList and datamartDtoMapper exactly.
     */
    private String statement = "select " +
    "Claim_bills_3.REFERENCE as \"reference\"," +
    "Mcustomer_customer_4.FULLNAME as \"fullname\"," +
    "Mcustomer_customer_4.ADDRESS1 as \"address1\"," +
    "Mcustomer_customer_4.POSTAL_CODE as \"postal_code\"," +
    "Mcustomer_customer_4.CITY as \"city\"," +
    "Mcustomer_customer_4.COUNTRY as \"country\"," +
    "Mstore_store_6.STORE_NAME as \"store_name\"," +
    "Mstore_store_6.STORE_STREET_ADDRESS as \"store_street_address\"," +
    "Mstore_store_6.STORE_POSTAL_CODE as \"store_postal_code\"," +
    "Mstore_store_6.STORE_STATE as \"store_state\"," +
    "Mstore_store_6.STORE_CITY as \"store_city\"," +
    "Mstore_store_6.STORE_COUNTRY as \"store_country\"," +
    "Mstore_store_6.STORE_PHONE as \"store_phone\"," +
    "Mstore_store_6.STORE_FAX as \"store_fax\"," +
    "Mstore_store_6.STORE_URL as \"store_url\"," +
    "Mstore_store_6.STORE_MAIL as \"store_mail\"," +
    "Mstore_store_6.STORESALUTATION as \"storesalutation\"," +
    "Mstore_store_6.STOREPAYEMENT as \"storepayement\"," +
    "CashRegister_register_5.NUM as \"num\"," +
    "CashRegister_register_5.LOCATION as \"location\"," +
    "CashRegister_register_5.IP as \"ip\"," +
    "CashRegister_register_5.WHOLESALE as \"wholesale\"," +
    "CashRegister_register_5.SHOPINSHOP as \"shopinshop\"," +
    "CashRegister_register_5.BACKOFFICE as \"backoffice\"," +
    "CashRegister_register_5.DRAWER as \"drawer\"," +
    "CashRegister_register_5.SIGNATURE_PAD as \"signaturePad\"," +
    "CashRegister_register_5.EPAY_TERMINAL_ID as \"epayTerminalId\"," +
    "CashRegister_register_5.NEGATE_OF_POSITIONS as \"negateOfPositions\"," +
    "CashRegister_register_5.FORWARDED_FIRST as \"forwardedFirst\"," +
    "CashRegister_register_5.SHOPS_FIRST as \"shopsFirst\"," +
    "CashRegister_register_5.EMPTIES_FIRST as \"emptiesFirst\"," +
    "CashRegister_register_5.REMIND_OPEN_SHOPS as \"remindOpenShops\"," +
    "CashRegister_register_5.REMARK_OPEN_SHOPS as \"remarkOpenShops\"," +
    "CashRegister_register_5.SKIP_PRINT_VIEW as \"skipPrintView\"," +
    "CashRegister_register_5.OPEN_DRAWER_ON_EXIT as \"openDrawerOnExit\"," +
    "CashRegister_register_5.OPEN_DRAWER_ON_START as \"openDrawerOnStart\"," +
    "CashRegister_register_5.CHECK_TO_GO as \"checkToGo\"," +
    "CashRegister_register_5.WEIGH_TOTAL as \"weighTotal\"," +
    "CashRegister_register_5.SCALES_START_MODE as \"scalesStartMode\"," +
    "CashRegister_register_5.MAX_PRICE as \"maxPrice\"," +
    "CashRegister_register_5.MAX_QUANTITY as \"maxQuantity\"," +
    "CashRegister_register_5.INITAL_QUANTITY as \"initalQuantity\"," +
    "CashRegister_register_5.CHECK_BUNDLE_MESSAGE as \"checkBundleMessage\"," +
    "CashRegister_register_5.CLEANRECEIPT as \"cleanreceipt\"," +
    "CashRegister_register_5.CLEANRECEIPTDELAYED as \"cleanreceiptdelayed\"," +
    "CashRegister_register_5.DELETE_OF_POSITIONS as \"deleteOfPositions\"," +
    "CashRegister_register_5.PLU_ALPHABETIC as \"pluAlphabetic\"," +
    "CashRegister_register_5.CHECK_OUT_CUSTOMER as \"checkOutCustomer\"," +
    "CashRegister_register_5.ADDRESS_IN_PAYVIEW as \"addressInPayview\"," +
    "CashRegister_register_5.SAN_BY6ALL5 as \"sanBy6all5\"," +
    "CashRegister_register_5.MIX_OF_PAYMENT_TYPES as \"mixOfPaymentTypes\"," +
    "CashRegister_register_5.PRINT_TERMINAL_RECEIPT as \"printTerminalReceipt\"," +
    "CashRegister_register_5.PRINT_IS_OPTIONAL as \"printIsOptional\"," +
    "CashRegister_register_5.PRINT_IS_LOCAL as \"printIsLocal\"," +
    "CashRegister_register_5.NAME_ON_BILL as \"nameOnBill\"," +
    "CashRegister_register_5.NAME_ON_DELIVERY as \"nameOnDelivery\"," +
    "CashSlip_slip_2.CURRENT_DAY as \"currentDay\"," +
    "CashRegister_register_5.BUTTON_SHOPS as \"buttonShops\"," +
    "CashRegister_register_5.BUTTON_EMPTIES as \"buttonEmpties\"," +
    "CashRegister_register_5.BUTTON_RETURNS as \"buttonReturns\"," +
    "CashRegister_register_5.BUTTON_SPEZIALS as \"buttonSpezials\"," +
    "CashRegister_register_5.BUTTON_ALL_SHOPS as \"buttonAllShops\"," +
    "CashRegister_register_5.BUTTON_SWAP as \"buttonSwap\"," +
    "CashRegister_register_5.BUTTON_CLAIMS as \"buttonClaims\"," +
    "CashRegister_register_5.BUTTON_BIG_TAB as \"buttonBigTab\"," +
    "CashSlip_slip_2.NOW as \"now\"," +
    "CashSlip_slip_2.CASHIER as \"cashier\"," +
    "CashSlip_slip_2.TOTAL as \"total\"," +
    "CashSlip_slip_2.WEIGHT as \"weight\"," +
    "CashSlip_slip_2.SERIAL as \"serial\"," +
    "CashSlip_slip_2.PAYED as \"payed\"," +
    "CashSlip_slip_2.PRINTED as \"printed\"," +
    "CashSlip_slip_2.EXPORTED as \"exported\"," +
    "CashSlip_slip_2.TAX_INCLUDED as \"taxIncluded\"," +
    "CashPosition_cashPositions_1.REBATE as \"rebate\"," +
    "CashSlip_slip_2.TAX_DATE as \"taxDate\"," +
    "CashSlip_slip_2.STATUS as \"status\"," +
    "CashSlip_slip_2.RECEIPT as \"receipt\"," +
    "CashSlip_slip_2.TRANSFER_STATE as \"transferState\"," +
    "CashSlip_slip_2.CHARGE_LICENCES as \"chargeLicences\"," +
    "CashSlip_slip_2.TAX_RATE_1 as \"taxRate_1\"," +
    "CashSlip_slip_2.TAX_TAX_1 as \"taxTax_1\"," +
    "CashSlip_slip_2.TAX_SUM_1 as \"taxSum_1\"," +
    "CashSlip_slip_2.TAX_NET_1 as \"taxNet_1\"," +
    "CashSlip_slip_2.TAX_TOT_1 as \"taxTot_1\"," +
    "CashSlip_slip_2.TAX_RATE_2 as \"taxRate_2\"," +
    "CashSlip_slip_2.TAX_SUM_2 as \"taxSum_2\"," +
    "CashSlip_slip_2.TAX_TAX_2 as \"taxTax_2\"," +
    "CashSlip_slip_2.TAX_NET_2 as \"taxNet_2\"," +
    "CashSlip_slip_2.TAX_TOT_2 as \"taxTot_2\"," +
    "CashSlip_slip_2.TAX_RATE_3 as \"taxRate_3\"," +
    "CashSlip_slip_2.TAX_SUM_3 as \"taxSum_3\"," +
    "CashSlip_slip_2.TAX_TAX_3 as \"taxTax_3\"," +
    "CashSlip_slip_2.TAX_NET_3 as \"taxNet_3\"," +
    "CashSlip_slip_2.TAX_TOT_3 as \"taxTot_3\"," +
    "CashSlip_slip_2.TAX_RATE_4 as \"taxRate_4\"," +
    "CashSlip_slip_2.TAX_SUM_4 as \"taxSum_4\"," +
    "CashSlip_slip_2.TAX_TAX_4 as \"taxTax_4\"," +
    "CashSlip_slip_2.TAX_NET_4 as \"taxNet_4\"," +
    "CashSlip_slip_2.TAX_TOT_4 as \"taxTot_4\"," +
    "CashSlip_slip_2.TAX_RATE_5 as \"taxRate_5\"," +
    "CashSlip_slip_2.TAX_SUM_5 as \"taxSum_5\"," +
    "CashSlip_slip_2.TAX_TAX_5 as \"taxTax_5\"," +
    "CashSlip_slip_2.TAX_NET_5 as \"taxNet_5\"," +
    "CashSlip_slip_2.TAX_TOT_5 as \"taxTot_5\"," +
    "CashSlip_slip_2.TAX_TAX as \"taxTax\"," +
    "CashSlip_slip_2.TAX_NET as \"taxNet\"," +
    "CashSlip_slip_2.NET_SUM as \"netSum\"," +
    "CashSlip_slip_2.SALES as \"sales\"," +
    "CashSlip_slip_2.CLAIMS as \"claims\"," +
    "CashSlip_slip_2.PAY_METH_1 as \"payMeth_1\"," +
    "CashSlip_slip_2.PAY_TOT_1 as \"payTot_1\"," +
    "CashSlip_slip_2.PAY_METH_2 as \"payMeth_2\"," +
    "CashSlip_slip_2.PAY_TOT_2 as \"payTot_2\"," +
    "CashSlip_slip_2.PAY_METH_3 as \"payMeth_3\"," +
    "CashSlip_slip_2.PAY_TOT_3 as \"payTot_3\"," +
    "CashSlip_slip_2.PAY_RET as \"payRet\"," +
    "CashSlip_slip_2.SIGNATURE as \"signature\"," +
    "CashSlip_slip_2.ARCHIVE_ID as \"archiveId\"," +
    "CashSlip_slip_2.BARCODE as \"barcode\"," +
    "CashSlip_slip_2.SD_ID as \"sdId\"," +
    "CashSlip_slip_2.SD_CODE as \"sdCode\"," +
    "CashSlip_slip_2.SD_COUNTER as \"sdCounter\"," +
    "CashSlip_slip_2.SD_DATA as \"sdData\"," +
    "CashSlip_slip_2.TIMESTAMP_START_UNIX_TIME as \"timestampStartUnixTime\"," +
    "CashSlip_slip_2.TIMESTAMP_END_UNIX_TIME as \"timestampEndUnixTime\"," +
    "CashPosition_cashPositions_1.QUANTITY as \"quantity\"," +
    "CashPosition_cashPositions_1.PRICE as \"price\"," +
    "CashPosition_cashPositions_1.AMOUNT as \"amount\"," +
    "Mproduct.SKU as \"sku\"," +
    "Mproduct.PRODUCT_NAME as \"product_name\"," +
    "Mproduct.PLU as \"plu\"," +
    "Mproduct.PLU_LABEL as \"pluLabel\"," +
    "Claim_bills_3.ID as \"__Claim_bills_3__ID__\"," +
    "Mcustomer_customer_4.ID as \"__Mcustomer_customer_4__ID__\"," +
    "Mstore_store_6.ID as \"__Mstore_store_6__ID__\"," +
    "CashRegister_register_5.ID as \"__CshRegister_register_5__ID__\"," +
    "CashSlip_slip_2.ID as \"__CashSlip_slip_2__ID__\"," +
    "CashPosition_cashPositions_1.ID as \"__CshPoston_cshPostons_1__ID__\"," +
    "Mproduct.ID as \"__Mproduct__ID__\" " +
    "from MPRODUCT Mproduct  " +
    "left join CASH_POSITION CashPosition_cashPositions_1 on /*createJoin one2many*/ (CashPosition_cashPositions_1.PRODUCT_ID=Mproduct.id /*1*/ )   " +
    "left join CASH_SLIP CashSlip_slip_2 on /*createJoin many2one */ (CashSlip_slip_2.id=CashPosition_cashPositions_1.SLIP_ID /*2*/)   " +
    "left join CLAIM Claim_bills_3 on /*createJoin one2many*/ (Claim_bills_3.SLIP_ID=CashSlip_slip_2.id /*1*/ )   " +
    "left join MCUSTOMER Mcustomer_customer_4 on /*createJoin many2one */ (Mcustomer_customer_4.id=CashSlip_slip_2.CUSTOMER_ID /*2*/)   " +
    "left join CASH_REGISTER CashRegister_register_5 on /*createJoin many2one */ (CashRegister_register_5.id=CashSlip_slip_2.REGISTER_ID /*2*/)   " +
    "left join MSTORE Mstore_store_6 on /*createJoin many2one */ (Mstore_store_6.id=CashRegister_register_5.STORE_ID /*2*/)  " +
    "where (Claim_bills_3.REFERENCE = #Claim_bills_3.REFERENCE#)";

    /**
     * Links each of the seven DTO classes' "id" property to the hidden id column of its joined
     * table. The mapper is handed unchanged to SqlCellSet in getResults.
     */
    private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.ClaimDto", "id", IDataMart.EType.NONE, "__Claim_bills_3__ID__")
    .add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", IDataMart.EType.NONE, "__Mcustomer_customer_4__ID__")
    .add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE, "__Mstore_store_6__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE, "__CshRegister_register_5__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE, "__CashSlip_slip_2__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashPositionDto", "id", IDataMart.EType.NONE, "__CshPoston_cshPostons_1__ID__")
    .add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE, "__Mproduct__ID__");

    /**
     * Opened lazily by connect and reset to null by disconnect. renderFilters and getResults each
     * open and close it, so no connection stays open between public calls once disconnect
     * succeeds.
     */
    private Connection connection = null;

    /**
     * The single axis 0 lists the 26 visible column labels in display order, followed by the seven
     * hidden id labels. Only these labels, out of the much larger select list, are named here; the
     * map goes to SqlCellSet as the column layout.
     */
    private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{
    put(0, new ArrayList<String>() {{
    add("sku");
    add("product_name");
    add("plu");
    add("pluLabel");
    add("quantity");
    add("price");
    add("amount");
    add("rebate");
    add("reference");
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
    add("__Claim_bills_3__ID__");
    add("__Mcustomer_customer_4__ID__");
    add("__Mstore_store_6__ID__");
    add("__CshRegister_register_5__ID__");
    add("__CashSlip_slip_2__ID__");
    add("__CshPoston_cshPostons_1__ID__");
    add("__Mproduct__ID__");
    }});
    }};

    /**
     * Maps each of the 26 visible labels to its fully qualified entity attribute, in the same
     * order as axisMap. The id columns have no entry.
     */
    private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{
    put("sku", "net.pelnono.app.pos.common.entities.Mproduct.sku");
    put("product_name", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
    put("plu", "net.pelnono.app.pos.common.entities.Mproduct.plu");
    put("pluLabel", "net.pelnono.app.pos.common.entities.Mproduct.pluLabel");
    put("quantity", "net.pelnono.app.pos.common.entities.CashPosition.quantity");
    put("price", "net.pelnono.app.pos.common.entities.CashPosition.price");
    put("amount", "net.pelnono.app.pos.common.entities.CashPosition.amount");
    put("rebate", "net.pelnono.app.pos.common.entities.CashPosition.rebate");
    put("reference", "net.pelnono.app.pos.common.entities.Claim.reference");
    put("fullname", "net.pelnono.app.pos.common.entities.Mcustomer.fullname");
    put("address1", "net.pelnono.app.pos.common.entities.Mcustomer.address1");
    put("postal_code", "net.pelnono.app.pos.common.entities.Mcustomer.postal_code");
    put("city", "net.pelnono.app.pos.common.entities.Mcustomer.city");
    put("country", "net.pelnono.app.pos.common.entities.Mcustomer.country");
    put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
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
    }};

    /**
     * Left empty, so this datamart gives no attribute a visibility override.
     */
    private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {{
    }};

    /**
     * Every hidden id column is typed STRING. contains() walks these keys to find the matching
     * primaryList entries, so the two maps must keep the same keys.
     */
    private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {{
    put("__Claim_bills_3__ID__", IDataMart.EType.STRING);
    put("__Mcustomer_customer_4__ID__", IDataMart.EType.STRING);
    put("__Mstore_store_6__ID__", IDataMart.EType.STRING);
    put("__CshRegister_register_5__ID__", IDataMart.EType.STRING);
    put("__CashSlip_slip_2__ID__", IDataMart.EType.STRING);
    put("__CshPoston_cshPostons_1__ID__", IDataMart.EType.STRING);
    put("__Mproduct__ID__", IDataMart.EType.STRING);
    }};

    /**
     * One DatamartPrimary per id column, naming the "id" attribute and the owning entity class,
     * always with a false flag. getPrimaryListKeys and contains read the key lists collected in
     * these objects.
     */
    private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
    put("__Claim_bills_3__ID__", new DatamartPrimary("__Claim_bills_3__ID__", "id", "net.pelnono.app.pos.common.entities.Claim", false));
    put("__Mcustomer_customer_4__ID__", new DatamartPrimary("__Mcustomer_customer_4__ID__", "id", "net.pelnono.app.pos.common.entities.Mcustomer", false));
    put("__Mstore_store_6__ID__", new DatamartPrimary("__Mstore_store_6__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));
    put("__CshRegister_register_5__ID__", new DatamartPrimary("__CshRegister_register_5__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister", false));
    put("__CashSlip_slip_2__ID__", new DatamartPrimary("__CashSlip_slip_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
    put("__CshPoston_cshPostons_1__ID__", new DatamartPrimary("__CshPoston_cshPostons_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashPosition", false));
    put("__Mproduct__ID__", new DatamartPrimary("__Mproduct__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));
    }};

    /**
     * Keys have the form "Alias.attribute", using the label spelling of the select list.
     * renderFilters builds a lookup key from a filter name by lowercasing the part after the dot.
     * For example "Claim_bills_3.REFERENCE" becomes "Claim_bills_3.reference", which finds the
     * first entry here (STRING).
     */
    private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {{
    put("Claim_bills_3.reference", IDataMart.EType.STRING);
    put("Mcustomer_customer_4.fullname", IDataMart.EType.STRING);
    put("Mcustomer_customer_4.address1", IDataMart.EType.STRING);
    put("Mcustomer_customer_4.postal_code", IDataMart.EType.STRING);
    put("Mcustomer_customer_4.city", IDataMart.EType.STRING);
    put("Mcustomer_customer_4.country", IDataMart.EType.STRING);
    put("Mstore_store_6.store_name", IDataMart.EType.STRING);
    put("Mstore_store_6.store_street_address", IDataMart.EType.STRING);
    put("Mstore_store_6.store_postal_code", IDataMart.EType.STRING);
    put("Mstore_store_6.store_state", IDataMart.EType.STRING);
    put("Mstore_store_6.store_city", IDataMart.EType.STRING);
    put("Mstore_store_6.store_country", IDataMart.EType.STRING);
    put("Mstore_store_6.store_phone", IDataMart.EType.STRING);
    put("Mstore_store_6.store_fax", IDataMart.EType.STRING);
    put("Mstore_store_6.store_url", IDataMart.EType.STRING);
    put("Mstore_store_6.store_mail", IDataMart.EType.STRING);
    put("Mstore_store_6.storesalutation", IDataMart.EType.STRING);
    put("Mstore_store_6.storepayement", IDataMart.EType.STRING);
    put("CashRegister_register_5.num", IDataMart.EType.STRING);
    put("CashRegister_register_5.location", IDataMart.EType.STRING);
    put("CashRegister_register_5.ip", IDataMart.EType.STRING);
    put("CashRegister_register_5.wholesale", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.shopinshop", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.backoffice", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.drawer", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.signaturePad", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.epayTerminalId", IDataMart.EType.STRING);
    put("CashRegister_register_5.negateOfPositions", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.forwardedFirst", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.shopsFirst", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.emptiesFirst", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.remindOpenShops", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.remarkOpenShops", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.skipPrintView", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.openDrawerOnExit", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.openDrawerOnStart", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.checkToGo", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.weighTotal", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.scalesStartMode", IDataMart.EType.LENUM);
    put("CashRegister_register_5.maxPrice", IDataMart.EType.DOUBLE);
    put("CashRegister_register_5.maxQuantity", IDataMart.EType.DOUBLE);
    put("CashRegister_register_5.initalQuantity", IDataMart.EType.DOUBLE);
    put("CashRegister_register_5.checkBundleMessage", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.cleanreceipt", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.cleanreceiptdelayed", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.deleteOfPositions", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.pluAlphabetic", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.checkOutCustomer", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.addressInPayview", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.sanBy6all5", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.mixOfPaymentTypes", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.printTerminalReceipt", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.printIsOptional", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.printIsLocal", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.nameOnBill", IDataMart.EType.STRING);
    put("CashRegister_register_5.nameOnDelivery", IDataMart.EType.STRING);
    put("CashRegister_register_5.currentDay", IDataMart.EType.STRING);
    put("CashRegister_register_5.buttonShops", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.buttonEmpties", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.buttonReturns", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.buttonSpezials", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.buttonAllShops", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.buttonSwap", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.buttonClaims", IDataMart.EType.BOOLEAN);
    put("CashRegister_register_5.buttonBigTab", IDataMart.EType.BOOLEAN);
    put("CashSlip_slip_2.currentDay", IDataMart.EType.STRING);
    put("CashSlip_slip_2.now", IDataMart.EType.TIMESTAMP);
    put("CashSlip_slip_2.cashier", IDataMart.EType.STRING);
    put("CashSlip_slip_2.total", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.weight", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.serial", IDataMart.EType.LONG);
    put("CashSlip_slip_2.payed", IDataMart.EType.BOOLEAN);
    put("CashSlip_slip_2.printed", IDataMart.EType.BOOLEAN);
    put("CashSlip_slip_2.exported", IDataMart.EType.BOOLEAN);
    put("CashSlip_slip_2.taxIncluded", IDataMart.EType.BOOLEAN);
    put("CashSlip_slip_2.rebate", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxDate", IDataMart.EType.DATE);
    put("CashSlip_slip_2.status", IDataMart.EType.LENUM);
    put("CashSlip_slip_2.receipt", IDataMart.EType.INTEGER);
    put("CashSlip_slip_2.transferState", IDataMart.EType.INTEGER);
    put("CashSlip_slip_2.chargeLicences", IDataMart.EType.BOOLEAN);
    put("CashSlip_slip_2.taxRate_1", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxTax_1", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxSum_1", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxNet_1", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxTot_1", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxRate_2", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxSum_2", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxTax_2", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxNet_2", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxTot_2", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxRate_3", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxSum_3", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxTax_3", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxNet_3", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxTot_3", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxRate_4", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxSum_4", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxTax_4", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxNet_4", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxTot_4", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxRate_5", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxSum_5", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxTax_5", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxNet_5", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxTot_5", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxTax", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.taxNet", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.netSum", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.sales", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.claims", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.payMeth_1", IDataMart.EType.STRING);
    put("CashSlip_slip_2.payTot_1", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.payMeth_2", IDataMart.EType.STRING);
    put("CashSlip_slip_2.payTot_2", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.payMeth_3", IDataMart.EType.STRING);
    put("CashSlip_slip_2.payTot_3", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.payRet", IDataMart.EType.DOUBLE);
    put("CashSlip_slip_2.signature", IDataMart.EType.BLOPMAPPING);
    put("CashSlip_slip_2.archiveId", IDataMart.EType.STRING);
    put("CashSlip_slip_2.barcode", IDataMart.EType.BLOPMAPPING);
    put("CashSlip_slip_2.sdId", IDataMart.EType.STRING);
    put("CashSlip_slip_2.sdCode", IDataMart.EType.STRING);
    put("CashSlip_slip_2.sdCounter", IDataMart.EType.STRING);
    put("CashSlip_slip_2.sdData", IDataMart.EType.STRING);
    put("CashSlip_slip_2.timestampStartUnixTime", IDataMart.EType.LONG);
    put("CashSlip_slip_2.timestampEndUnixTime", IDataMart.EType.LONG);
    put("CashPosition_cashPositions_1.quantity", IDataMart.EType.DOUBLE);
    put("CashPosition_cashPositions_1.price", IDataMart.EType.DOUBLE);
    put("CashPosition_cashPositions_1.amount", IDataMart.EType.DOUBLE);
    put("CashPosition_cashPositions_1.rebate", IDataMart.EType.DOUBLE);
    put("Mproduct.sku", IDataMart.EType.STRING);
    put("Mproduct.product_name", IDataMart.EType.STRING);
    put("Mproduct.plu", IDataMart.EType.STRING);
    put("Mproduct.pluLabel", IDataMart.EType.STRING);
    }};

    /**
     * Display hints keyed by column label and returned by getTypesProp. Numeric columns get
     * DecimalFormat-style patterns, for example "###,##0.00" for money amounts and "#0.###" for
     * quantity. A few labels carry keywords such as "maskedText", "suggestion" or a barcode type
     * instead of a pattern.
     */
    private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{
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
    }};

    /**
     * Starts empty; it is passed to SqlCellSet in getResults and read back by getResultAttribute.
     */
    private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

    /**
     * Set to true only when a limited getResults run fetched exactly 500 rows, meaning the row cap
     * was hit and further rows may exist. It is reset to false only when a query actually runs.
     */
    private boolean moreToLoad = false;

    /**
     * Returns the live map, so any change a caller makes affects later queries of this instance.
     */
    public Map<String, IDataMart.EType> getIdMap() {
    return idMap;
    }

    public Map<String, DatamartPrimary> getPrimaryList() {
    return primaryList;
    }

    /**
     * Returns the live map that getResults also hands to SqlCellSet.
     */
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
     * The same literal is written directly into the debug log text in applyFilters, so renaming
     * here does not change those messages.
     */
    public String getName() {
    return "ClaimFromSlip";
    }

    /**
     * A column id that is not in primaryList gets a new empty list rather than null. For a known
     * id, the DatamartPrimary's own key list is returned.
     */
    public List<Object> getPrimaryListKeys(String columnId) {
    if(primaryList.get(columnId) != null) {
    return primaryList.get(columnId).getKeys();
    }else {
    ArrayList<Object> l = new ArrayList<Object>();
    return l;
    }
    }

    /**
     * Searches every primary listed in idMap, in insertion order, and answers true at the first
     * key list that holds the key. A missing primary or a null key list is skipped instead of
     * failing, and false means no list matched.
     */
    public boolean contains(Object key) {
    for(String primaryKeyName : idMap.keySet()) {
    if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null && primaryList.get(primaryKeyName).getKeys().contains(key)) {
    return true;
    }
    }
    return false;
    }

    /**
     * Creates eight filters. The first is an SQL single-select on the claim reference; its SQL
     * runs the same joins without the where clause and lists distinct references sorted by the
     * first column. The other seven are BY_ID filters, one per joined alias, each pairing the
     * alias id column with an "Entity.id" name. The first filter's name matches the placeholder
     * text in statement.
     */
    protected ArrayList<DatamartFilter> initializeFilterMap() {
    return new ArrayList<DatamartFilter>() {{
    add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "Claim_bills_3.REFERENCE", "select distinct Claim_bills_3.REFERENCE as \"reference\" from MPRODUCT Mproduct  left join CASH_POSITION CashPosition_cashPositions_1 on /*createJoin one2many*/ (CashPosition_cashPositions_1.PRODUCT_ID=Mproduct.id /*1*/ )   left join CASH_SLIP CashSlip_slip_2 on /*createJoin many2one */ (CashSlip_slip_2.id=CashPosition_cashPositions_1.SLIP_ID /*2*/)   left join CLAIM Claim_bills_3 on /*createJoin one2many*/ (Claim_bills_3.SLIP_ID=CashSlip_slip_2.id /*1*/ )   left join MCUSTOMER Mcustomer_customer_4 on /*createJoin many2one */ (Mcustomer_customer_4.id=CashSlip_slip_2.CUSTOMER_ID /*2*/)   left join CASH_REGISTER CashRegister_register_5 on /*createJoin many2one */ (CashRegister_register_5.id=CashSlip_slip_2.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_6 on /*createJoin many2one */ (Mstore_store_6.id=CashRegister_register_5.STORE_ID /*2*/)  order by 1", false));
    add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Claim_bills_3.id", "Claim.id", "", false, false));
    add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mcustomer_customer_4.id", "Mcustomer.id", "", false, false));
    add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_6.id", "Mstore.id", "", false, false));
    add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegister_register_5.id", "CashRegister.id", "", false, false));
    add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip_slip_2.id", "CashSlip.id", "", false, false));
    add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPosition_cashPositions_1.id", "CashPosition.id", "", false, false));
    add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct.id", "Mproduct.id", "", false, false));
    }};
    }

    /**
     * applyFilters splits this at the dot into the entity "Mproduct". That equals the FROM alias
     * of the root table, so the final user filter refers to a valid alias.
     */
    public String getPrimaryFilterId() {
    return "Mproduct.id";
    }

    /**
     * Empty on purpose in effect: this datamart keeps no cached results to drop.
     */
    @SuppressWarnings("unchecked")
    public void clearCache() {
    }

    public String getResultAttribute(String attributeName) {
    return resultAttributes.get(attributeName);
    }

    public Map<String, IDataMart.EType> getTypesMap() {
    return typesMap;
    }

    /**
     * Names the persistence unit that connect asks the persistence service for.
     */
    public String getPersistenceUnit() {
    return "businessdata";
    }

    /**
     * Reuses an open connection and otherwise asks the service binder's persistence service for
     * one. On SQLException the error is only logged and null is returned, which is why
     * renderFilters and getResults test the field for null before using it.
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
     * The field is set to null only after close() succeeds. If close throws, the exception is
     * logged and the field keeps the old connection.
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
     * Inserts the condition right before the single space that precedes "order by", or before
     * "group by" when that comes earlier, and appends it when there is no "order by". The search
     * is case-sensitive, so only lowercase keywords are found. Example: "select a from T order by
     * 1" with " where x" gives "select a from T where x order by 1".
     */
    public String insertCondition(String filteredStatement, String condition) {
    int indexOrderBy = filteredStatement.indexOf("order by");
    int indexGroupBy = filteredStatement.indexOf("group by");
    int index = indexOrderBy;
    if (indexOrderBy == 0) {
    index = indexGroupBy;
    } else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
    index = indexGroupBy;
    }
    if (index > -1) {
    return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
    } else {
    return filteredStatement + condition;
    }
    }

    /**
     * When the statement has "where " followed later by "order by" or "group by", the old where
     * text is wrapped in parentheses and joined to the new condition with "and". Example: "select
     * a from T where x order by 1" with "(h)" gives "select a from T where (x ) and (h) order by
     * 1". The keyword searches are case-sensitive, just as in insertCondition.
     */
    public String insertHistCondition(String filteredStatement, String condition) {
    int indexAfterWhere = filteredStatement.indexOf("where ");
    int indexOrderBy = filteredStatement.indexOf("order by");
    int indexGroupBy = filteredStatement.indexOf("group by");
    int indexMin = indexOrderBy;
    if (indexOrderBy == 0) {
    indexMin = indexGroupBy;
    } else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
    indexMin = indexGroupBy;
    }
    String oldCondition = "";
    if (indexAfterWhere > 0) {
    indexAfterWhere += "where ".length();
    if (indexMin > 0) {
    oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexMin) + ") and ";
    return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin - 1);
    } else {
    oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length() - 1) + ") and ";
    return filteredStatement + oldCondition + condition;
    }
    } else {
    if (indexMin > 0) {
    oldCondition = "where ";
    return filteredStatement.substring(0, indexMin - 1) + oldCondition + condition + filteredStatement.substring(indexMin - 1);
    } else {
    oldCondition = "where ";
    return filteredStatement + oldCondition + condition;
    }
    }
    }

    /**
     * For callers where the SQL alias equals the entity name, such as the root table "Mproduct".
     */
    public String addUserFilter(String sql, String entity) {
    return addUserFilter(sql, entity, entity);
    }

    /**
     * Adds the current user's row restriction for one entity, written against the given alias. The
     * in-filter map takes precedence; the not-filter map is consulted only when the in-filter map
     * is null. Matching ids are single-quoted and comma-joined, so ids a and b under a key
     * matching "Claim" give " (Claim_bills_3.id in ('a','b')) ". The condition is added only when
     * that exact text is not already in the SQL, so repeated calls do not stack copies.
     */
    public String addUserFilter(String sql, String entity, String entityAlias) {
    String condition = "";
    String retSql = sql;
    if (user == null || user.getUserFilter() == null) {
    	return retSql;
	}
	if (user.getUserFilter().getInFilterMap() != null) {
    String idList = "";
    for (java.util.Map.Entry<String, List<String>> uf: user.getUserFilter().getInFilterMap().entrySet()) {
    // Both the key and the entity are wrapped in dots, so only a whole dot-separated segment
    // matches: "pkg.Claim" matches "Claim", but "pkg.ClaimX" does not.
    if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
    for (String entry: uf.getValue()) {
    if (!idList.equals("")) {
    idList = idList + ",";
    }
    idList = idList + "'" + entry + "'";
    }
    idList = "(" +idList +")";
    }
    }
    if (!idList.equals("")) {
    condition = " (" + entityAlias + ".id in " + idList + ") ";
    }
    }
     else if (user.getUserFilter().getNotFilterMap() != null) {
    String idList = "";
    for (java.util.Map.Entry<String, List<String>> uf: user.getUserFilter().getNotFilterMap().entrySet()) {
    // Unlike the in-filter branch, this is a plain substring test, so a key matches whenever it
    // contains the entity name anywhere.
    if (uf.getKey().contains(entity)) {
    for (String entry: uf.getValue()) {
    if (!idList.equals("")) {
    idList = idList + ",";
    }
    idList = idList + "'" + entry + "'";
    }
    idList = "(" +idList +")";
    }
    }
    if (!idList.equals("")) {
    condition = " (" + entityAlias + ".id not in " + idList + ") ";
    }
    }
    // The test for an existing where clause ignores case and needs spaces on both sides of
    // "where". The condition itself is placed by insertCondition, before any lowercase order by or
    // group by, or else at the end.
    if (condition != "" && !retSql.contains(condition)) {
    if (retSql.toLowerCase().contains(" where ")) {
    retSql = insertCondition(retSql, " and " + condition);
    } else{
    retSql = insertCondition(retSql, " where " + condition);
    }
    }
    return retSql;
    }

    /**
     * Fills each selectable filter's item list from the database. Id, history, BETWEEN and
     * BETWEEN_DATE filters are skipped because they need no value list. If connect yields null
     * nothing is loaded, but disconnect still runs.
     */
    public void renderFilters() {
    connect();
    if (connection != null) {
    ArrayList<DatamartFilter> filters = getFilters();
    for (final DatamartFilter filter : filters) {
    if (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType() ||
    DatamartFilter.FilterType.BETWEEN == filter.getType() || DatamartFilter.FilterType.BETWEEN_DATE == filter.getType()) {
    continue;
    }
    String sql = filter.getSql();
    // Every filter's entity and alias is offered to addUserFilter, so the value list only shows
    // values from rows the user may see. The filtered SQL is stored back into the filter, and
    // later calls find the same condition text already present and do not add it again.
    for (DatamartFilter filterById : filters) {
    sql = addUserFilter(sql, ((DatamartFilter)filterById).getEntityName(), ((DatamartFilter)filterById).getAliasName());
    }
    log.debug("renderFilter: {}", sql);
    filter.setSql(sql);
    // try-with-resources closes the result set even when reading fails. getVendorSql lets the
    // inherited code adapt the filter SQL to the database before execution.
    try(ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {
    if (rs != null) {
    while (rs.next()) {
    // Only the first column is read, and its JDBC type decides how the display text and the stored
    // value are produced.
    switch(rs.getMetaData().getColumnType(1)) {
    case Types.CHAR:
    case Types.VARCHAR:
    case Types.LONGVARCHAR:
    case Types.NCHAR:
    case Types.NVARCHAR:
    String displayString = rs.getString(1);
    String[] split = filter.getName().split("\\."); //$NON-NLS-1$
    String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
    // A known attribute whose type entry is an Enum has its display text translated into the
    // user's locale language, while the raw string is kept as the item value.
    if(typesMap.containsKey(mapKey) && (typesMap.get(mapKey) instanceof Enum)) {
    displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
    }
    filter.addItem(displayString, rs.getString(1),true);
    break;
    case Types.DATE:
    Date date = rs.getDate(1);
    if(date != null) {
    if(user==null) {
    filter.addItem(date.toString(), vendorConvertToDateSQL(date),false);
	} else {
    // java.sql.Date.toString gives yyyy-mm-dd, ten characters for four-digit years, so such dates
    // take the SHORTDATE format. The item value always comes from vendorConvertToDateSQL, so it
    // stays usable in SQL whatever the display format.
    if (date.toString().length()>10) {
    filter.addItem(SimpleDateFormatter.getFormat("LONGDATE",user.getLocale()).format(date), vendorConvertToDateSQL(date),false);
	} else {
    filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE",user.getLocale()).format(date), vendorConvertToDateSQL(date),false);
    }
    }
    }
    break;
    case Types.TIMESTAMP:
    Timestamp timestamp = rs.getTimestamp(1);
    if(timestamp != null) {
    if(user==null) {
    filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp),false);
	} else {
    // Timestamps always use LONGDATE for display when a user is set. The value is converted for
    // SQL the same way as dates.
    filter.addItem(SimpleDateFormatter.getFormat("LONGDATE",user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp),false);
    }
    }
    break;
    case Types.INTEGER:
    case Types.BIGINT:
    // Display text and value are the same decimal string read through getInt.
    filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)),false);
    break;
    case Types.DECIMAL:
    // A SQL NULL is skipped. toPlainString avoids exponent notation, so a value of 1E+3 becomes
    // "1000".
    BigDecimal bigDecimal = rs.getBigDecimal(1);
    if(bigDecimal!=null) {
    filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(),false);
    }
    break;
    case Types.FLOAT:
    // getFloat and getDouble return 0 for SQL NULL under JDBC rules, so here a NULL becomes an
    // item "0.0" rather than being skipped.
    filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)),false);
    break;
    case Types.NUMERIC:
    case Types.DOUBLE:
    filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)),false);
    break;
    // Other column types, for example booleans, add no item.
    default:
    break;
    }
    }
    }
    } catch (SQLException e) {
    // The failing SQL is logged, and the loop continues with the next filter.
    log.error("{}", sql, e);
    }
    }
    }
    disconnect();
    }

    /**
     * Returns the final query text, or "" when a selectable filter has no condition; in that case
     * getResults runs nothing. computeConditions must run first because every later step reads the
     * filters' conditions.
     */
    public String applyFilters() {
    String filteredStatement = statement;
    computeConditions();
    final ArrayList<DatamartFilter> filters = getFilters();
    DatamartFilter relevantOwner = null;
    // Of the id filters not marked select-by-id, only the first one found adds its condition.
    // Later ones of that kind are ignored.
    for (DatamartFilter filter : filters) {
    if(!filter.isSelectbyid() && (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
    relevantOwner = filter;
    break;
    }
    }
    for (final DatamartFilter filter : filters) {
    // User restrictions for every filter's entity are added before that filter's own condition is
    // placed.
    filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
    if (DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType() ) {
    if (filter.getCondition() != null) {
    // Replaces the filter's decorated name in the statement with its condition, which here fills
    // the #Claim_bills_3.REFERENCE# placeholder.
    filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
    } else {
    log.debug("condition was null in ClaimFromSlip:{}", filteredStatement);
    return "";
    }
    } else if (filter.isSelectbyid() || filter.equals(relevantOwner)) {
    if (filter.getCondition() != null) {
    if (!filteredStatement.toLowerCase().contains(" where ")) {
    // A condition that already carries its own "where" is inserted as it is; otherwise " where "
    // is put in front.
    if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
    filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
    } else {
    filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
    }
    } else {
    // A condition that already starts with "and" or "or" is inserted without a second connector;
    // any other condition gets " and " in front.
    if (filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or ")) {
    filteredStatement = insertCondition(filteredStatement, filter.getCondition());
    } else {
    filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
    }
    }
    }
    }
    }
    if (filters.size() > 0) {
    DatamartFilter filter = filters.get(filters.size() - 1);
    // The history condition is added only when the last filter is a BY_HISTUUID filter. The last
    // filter built by initializeFilterMap is the BY_ID filter on Mproduct.id.
    if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
    // Replaces the part from the last dot onward, so a name like "CashSlip_slip_2.id" becomes the
    // alias "CashSlip_slip_2.HIST_CURRENT".
    String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
    filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
    }
    }
    log.debug(new StringBuilder("ClaimFromSlip:").append(filteredStatement).toString());
    // "Mproduct.id" yields "Mproduct". The underscore split would reduce a name like "A_b_1" to
    // "A", giving the plain entity name for the final user filter.
    String entity = getPrimaryFilterId().split("\\.")[0];
    if(entity.contains("_")) {
    entity = entity.split("\\_")[0];
    }
    filteredStatement = addUserFilter(filteredStatement, entity);
    return filteredStatement;
    }

    /**
     * Unlimited run without operative DTOs.
     */
    public DerivedCellSet getResults() {
    return getResults(false,null,null);
    }

    /**
     * Returns null when the connection cannot be opened, when the query text is empty, when the
     * result set comes back closed, or when the SQL fails; the failure is only logged.
     */
    public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    connect();
    if (connection != null) {
    String query = applyFilters();
    if (query.length() > 0) {
    try {
    log.debug("statement:{} limited:{}", query, limited);
    // A scroll-sensitive, read-only statement is requested for the result set that SqlCellSet
    // receives.
    Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
    ResultSet.CONCUR_READ_ONLY);
    if(limited) {
    // Both the row cap and the fetch size are 500, and isMoreToLoad compares against this same
    // number.
    stmt.setMaxRows(500);
    stmt.setFetchSize(500);
    }
    ResultSet rs = stmt.executeQuery(query);
    if (rs.isClosed()) {
    disconnect();
    return null;
    }
    metaData = rs.getMetaData();
    // The final false and all map arguments are passed straight through; the same maps returned by
    // the getters are used.
    cellSet = new SqlCellSet(
    rs,
    metaData,
    user,
    resultAttributes,
    getAxisMap(),
    getIdMap(),
    getAliasMap(),
    getHiddenMap(),
    datamartDtoMapper,
    operativeDtoClass,
    operativeDtos,
    getPrimaryList(),
    DatamartsServiceBinder.getUserAccessService(),
    false
    );
    // Example: a limited run that fetches 500 rows sets true; one that fetches 499 rows leaves
    // false.
    moreToLoad=false;
    if(limited && cellSet.getFetchedRows()==500L) {
    moreToLoad=true;
    }
    } catch (SQLException e) {
    log.error("Statement: {}  error {}", query, e);
    }
    }

    }
    // The connection is closed after the cell set has been built, on success and after a SQL error
    // alike.
    disconnect();
    if (cellSet == null) {
    return null;
    } else {
    // Wraps the SQL cell set with the column metadata, the DSL metadata service and the user.
    return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
    }
    }

    /**
     * JUnit check that needs a reachable persistence service: it loads the filter values and then
     * expects a non-null limited result. It fails whenever getResults returns null, for example
     * when no reference condition can be computed.
     */
    @Test
    public void TestClaimFromSlip() {
    renderFilters();
    Assert.assertNotNull(getResults(true,null,null));
    }

}
