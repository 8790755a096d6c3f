/*
 * Builds and runs a fixed SQL report and hands its rows to the datamart framework as a
 * DerivedCellSet. The report lists every product, left-joined to its cash positions, their sales
 * tax and tax code, the cash slip, the slip's customer, the cash register and the register's
 * store. A set of parallel maps keyed by result column label describes each column: axis
 * placement, entity attribute, type, display format, and the hidden id columns that lead to DTOs
 * and primary keys. applyFilters rewrites the statement text with filter conditions and per-user
 * id restrictions. getResults runs that text over a lazily opened connection and closes it again
 * before returning, while renderFilters separately loads the selectable values of filters other
 * than id, history and range filters.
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
 * Keeps one connection field and a moreToLoad flag shared by all calls on the instance. connect
 * opens the connection and caches it, and renderFilters and getResults both end by calling
 * disconnect, so each of them leaves the field null again.
 */
public class InvoiceDatamart extends AEntityDatamart {
	// logger
	private static Logger log = LoggerFactory.getLogger("datamarts." + InvoiceDatamart.class.getName());

	// access to current user
	private IUser user;

	// the metadata service
	private IDSLMetadataService dslMetadataService;
	
	private Map<String, Map<String,String>> dateFilterAttributeProperties 	= new LinkedHashMap<>();
	
	// the statement to use
	private String statement = 
			 "select " 
					 + "SalesTaxCode_code_3.NAME as \"prodTax\"" 
					 + ",SalesTax_salestax_2.RATE as \"prodTaxRate\"" 
					 + ",Mcustomer_customer_4.FULLNAME as \"customName\"" 
					 + ",Mcustomer_customer_4.ACCOUNT_NUM as \"account_num\"" 
					 + ",Mcustomer_customer_4.ADDRESS1 as \"address1\"" 
					 + ",Mcustomer_customer_4.POSTAL_CODE as \"postal_code\"" 
					 + ",Mcustomer_customer_4.CITY as \"city\"" 
					 + ",Mcustomer_customer_4.COUNTRY as \"country\"" 
					 + ",Mstore_store_6.STORE_NAME as \"store_name\"" 
					 + ",Mstore_store_6.STORE_STREET_ADDRESS as \"store_street_address\"" 
					 + ",Mstore_store_6.STORE_POSTAL_CODE as \"store_postal_code\"" 
					 + ",Mstore_store_6.STORE_STATE as \"store_state\"" 
					 + ",Mstore_store_6.STORE_CITY as \"store_city\"" 
					 + ",Mstore_store_6.STORE_COUNTRY as \"store_country\"" 
					 + ",Mstore_store_6.STORE_PHONE as \"store_phone\"" 
					 + ",Mstore_store_6.STORE_FAX as \"store_fax\"" 
					 + ",Mstore_store_6.STORE_URL as \"store_url\"" 
					 + ",Mstore_store_6.STORE_MAIL as \"store_mail\"" 
					 + ",Mstore_store_6.STORESALUTATION as \"storesalutation\"" 
					 + ",Mstore_store_6.STOREPAYEMENT as \"storepayement\"" 
					 + ",Mstore_store_6.STORE_MANAGER as \"store_manager\"" 
					 + ",Mstore_store_6.STORE_HRB as \"store_hrb\"" 
					 + ",Mstore_store_6.STORE_USTID as \"store_ustid\"" 
					 + ",Mstore_store_6.STORE_IBAN as \"store_iban\"" 
					 + ",Mstore_store_6.STORE_BEARBEITER as \"store_bearbeiter\"" 
					 + ",Mstore_store_6.STORE_BIC as \"store_bic\"" 
					 + ",Mstore_store_6.STORE_KONTO as \"store_konto\"" 
					 + ",Mstore_store_6.STORE_BLZ as \"store_blz\"" 
					 + ",Mstore_store_6.STORE_BANK as \"store_bank\"" 
					 + ",CashRegister_register_5.NUM as \"regNum\"" 
					 + ",CashSlip_slip_3.NOW as \"slipNow\"" 
					 + ",CashSlip_slip_3.SERIAL as \"slipSerial\"" 
					 + ",CashSlip_slip_3.TOTAL as \"total\"" 
					 + ",CashPosition_cashPositions_1.QUANTITY as \"posQty\"" 
					 + ",CashPosition_cashPositions_1.PRICE as \"posPrice\"" 
					 + ",CashPosition_cashPositions_1.AMOUNT as \"posAmount\"" 
					 + ",CashPosition_cashPositions_1.REBATE as \"posRab\"" 
					 + ",CashPosition_cashPositions_1.TAX as \"posTax\"" 
					 + ",Mproduct.SKU as \"sku\"" 
					 + ",Mproduct.PRODUCT_NAME as \"product_name\"" 
					 + ",Mproduct.PLU as \"plu\"" 
					 + ",Mproduct.PLU_LABEL as \"pluLabel\"" 
					 + ",SalesTaxCode_code_3.ID as \"__SalesTaxCode_code_3__ID__\"" 
					 + ",SalesTax_salestax_2.ID as \"__SalesTax_salestax_2__ID__\"" 
					 + ",Mcustomer_customer_4.ID as \"__Mcustomer_customer_4__ID__\"" 
					 + ",Mstore_store_6.ID as \"__Mstore_store_6__ID__\"" 
					 + ",CashRegister_register_5.ID as \"__CshRegister_register_5__ID__\"" 
					 + ",CashSlip_slip_3.ID as \"__CashSlip_slip_3__ID__\"" 
					 + ",CashPosition_cashPositions_1.ID as \"__CshPoston_cshPostons_1__ID__\"" 
					 + ",Mproduct.ID as \"__Mproduct__ID__\""			 
			 + " from MPRODUCT Mproduct "
					
		 + " left " + "join CASH_POSITION CashPosition_cashPositions_1 on /*createJoin one2many*/ (CashPosition_cashPositions_1.PRODUCT_ID=Mproduct.id /*1*/ )  "
		 + " left " + "join SALES_TAX SalesTax_salestax_2 on /*createJoin many2one */ (SalesTax_salestax_2.id=CashPosition_cashPositions_1.SALESTAX_ID /*2*/)  "
		 + " left " + "join SALES_TAX_CODE SalesTaxCode_code_3 on /*createJoin many2one */ (SalesTaxCode_code_3.id=SalesTax_salestax_2.CODE_ID /*2*/)  "
		 + " left " + "join CASH_SLIP CashSlip_slip_3 on /*createJoin many2one */ (CashSlip_slip_3.id=CashPosition_cashPositions_1.SLIP_ID /*2*/)  "
		 + " left " + "join MCUSTOMER Mcustomer_customer_4 on /*createJoin many2one */ (Mcustomer_customer_4.id=CashSlip_slip_3.CUSTOMER_ID /*2*/)  "
		 + " left " + "join CASH_REGISTER CashRegister_register_5 on /*createJoin many2one */ (CashRegister_register_5.id=CashSlip_slip_3.REGISTER_ID /*2*/)  "
		 + " left " + "join MSTORE Mstore_store_6 on /*createJoin many2one */ (Mstore_store_6.id=CashRegister_register_5.STORE_ID /*2*/) "

			 + " order by CashPosition_cashPositions_1.NOW ASC,CashPosition_cashPositions_1.AMOUNT DESC";
	
	// the datamartdtomapper to use
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()	.add("net.pelnono.app.pos.common.dtos.SalesTaxCodeDto", "id", IDataMart.EType.NONE, "__SalesTaxCode_code_3__ID__")
				.add("net.pelnono.app.pos.common.dtos.SalesTaxDto", "id", IDataMart.EType.NONE, "__SalesTax_salestax_2__ID__")
				.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", IDataMart.EType.NONE, "__Mcustomer_customer_4__ID__")
				.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE, "__Mstore_store_6__ID__")
				.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE, "__CshRegister_register_5__ID__")
				.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE, "__CashSlip_slip_3__ID__")
				.add("net.pelnono.app.pos.common.dtos.CashPositionDto", "id", IDataMart.EType.NONE, "__CshPoston_cshPostons_1__ID__")
				.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE, "__Mproduct__ID__");
	
	// the connection to use during the datamart data retrieval
	private Connection connection = null;

	/**
	 * Axis 0 lists all 50 result labels in display order. This order differs from the select
	 * order: product columns come first, store columns last, and the eight hidden id labels close
	 * the list. The strings are the column aliases used in the statement.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("sku");
					add("product_name");
					add("plu");
					add("pluLabel");
					add("posQty");
					add("posPrice");
					add("posAmount");
					add("posRab");
					add("posTax");
					add("prodTaxRate");
					add("prodTax");
					add("slipNow");
					add("slipSerial");
					add("total");
					add("customName");
					add("account_num");
					add("address1");
					add("postal_code");
					add("city");
					add("country");
					add("regNum");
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
					add("store_manager");
					add("store_hrb");
					add("store_ustid");
					add("store_iban");
					add("store_bearbeiter");
					add("store_bic");
					add("store_konto");
					add("store_blz");
					add("store_bank");
					// The id labels are spelled exactly as the statement's column aliases,
					// including shortened forms such as __CshRegister_register_5__ID__ that differ
					// from the table alias CashRegister_register_5. The same strings key idMap,
					// primaryList and the DTO mapper, so a rename has to be made in all of these
					// places at once.
					add("__SalesTaxCode_code_3__ID__");
					add("__SalesTax_salestax_2__ID__");
					add("__Mcustomer_customer_4__ID__");
					add("__Mstore_store_6__ID__");
					add("__CshRegister_register_5__ID__");
					add("__CashSlip_slip_3__ID__");
					add("__CshPoston_cshPostons_1__ID__");
					add("__Mproduct__ID__");
				}
			});
		}
	};

	/**
	 * Maps each of the 42 visible labels to its entity attribute, written as package, entity and
	 * attribute name; the id labels have no entry here. Label and attribute name can differ, e.g.
	 * posRab maps to CashPosition.rebate and customName to Mcustomer.fullname.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("sku", "net.pelnono.app.pos.common.entities.Mproduct.sku");
			put("product_name", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
			put("plu", "net.pelnono.app.pos.common.entities.Mproduct.plu");
			put("pluLabel", "net.pelnono.app.pos.common.entities.Mproduct.pluLabel");
			put("posQty", "net.pelnono.app.pos.common.entities.CashPosition.quantity");
			put("posPrice", "net.pelnono.app.pos.common.entities.CashPosition.price");
			put("posAmount", "net.pelnono.app.pos.common.entities.CashPosition.amount");
			put("posRab", "net.pelnono.app.pos.common.entities.CashPosition.rebate");
			put("posTax", "net.pelnono.app.pos.common.entities.CashPosition.tax");
			put("prodTaxRate", "net.pelnono.app.pos.common.entities.SalesTax.rate");
			put("prodTax", "net.pelnono.app.pos.common.entities.SalesTaxCode.name");
			put("slipNow", "net.pelnono.app.pos.common.entities.CashSlip.now");
			put("slipSerial", "net.pelnono.app.pos.common.entities.CashSlip.serial");
			put("total", "net.pelnono.app.pos.common.entities.CashSlip.total");
			put("customName", "net.pelnono.app.pos.common.entities.Mcustomer.fullname");
			put("account_num", "net.pelnono.app.pos.common.entities.Mcustomer.account_num");
			put("address1", "net.pelnono.app.pos.common.entities.Mcustomer.address1");
			put("postal_code", "net.pelnono.app.pos.common.entities.Mcustomer.postal_code");
			put("city", "net.pelnono.app.pos.common.entities.Mcustomer.city");
			put("country", "net.pelnono.app.pos.common.entities.Mcustomer.country");
			put("regNum", "net.pelnono.app.pos.common.entities.CashRegister.num");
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
			put("store_manager", "net.pelnono.app.pos.common.entities.Mstore.store_manager");
			put("store_hrb", "net.pelnono.app.pos.common.entities.Mstore.store_hrb");
			put("store_ustid", "net.pelnono.app.pos.common.entities.Mstore.store_ustid");
			put("store_iban", "net.pelnono.app.pos.common.entities.Mstore.store_iban");
			put("store_bearbeiter", "net.pelnono.app.pos.common.entities.Mstore.store_bearbeiter");
			put("store_bic", "net.pelnono.app.pos.common.entities.Mstore.store_bic");
			put("store_konto", "net.pelnono.app.pos.common.entities.Mstore.store_konto");
			put("store_blz", "net.pelnono.app.pos.common.entities.Mstore.store_blz");
			put("store_bank", "net.pelnono.app.pos.common.entities.Mstore.store_bank");
		}
	};

	/**
	 * Empty, so no label gets a visibility setting from this map.
	 */
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
		{

		}
	};

	/**
	 * Names the eight hidden id columns, one per joined table, all typed as STRING. contains walks
	 * these keys to decide which primaries to search.
	 */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
		{
			put("__SalesTaxCode_code_3__ID__", IDataMart.EType.STRING);
			put("__SalesTax_salestax_2__ID__", IDataMart.EType.STRING);
			put("__Mcustomer_customer_4__ID__", IDataMart.EType.STRING);
			put("__Mstore_store_6__ID__", IDataMart.EType.STRING);
			put("__CshRegister_register_5__ID__", IDataMart.EType.STRING);
			put("__CashSlip_slip_3__ID__", IDataMart.EType.STRING);
			put("__CshPoston_cshPostons_1__ID__", IDataMart.EType.STRING);
			put("__Mproduct__ID__", IDataMart.EType.STRING);
		}
	};

	/**
	 * One DatamartPrimary per id column, tying the label to the entity class and its id attribute,
	 * with the same false flag for all eight. getPrimaryListKeys and contains read the keys these
	 * objects return.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__SalesTaxCode_code_3__ID__", new DatamartPrimary("__SalesTaxCode_code_3__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTaxCode", false));
			put("__SalesTax_salestax_2__ID__", new DatamartPrimary("__SalesTax_salestax_2__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTax", false));
			put("__Mcustomer_customer_4__ID__", new DatamartPrimary("__Mcustomer_customer_4__ID__", "id", "net.pelnono.app.pos.common.entities.Mcustomer", false));
			put("__Mstore_store_6__ID__", new DatamartPrimary("__Mstore_store_6__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));
			put("__CshRegister_register_5__ID__", new DatamartPrimary("__CshRegister_register_5__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister", false));
			put("__CashSlip_slip_3__ID__", new DatamartPrimary("__CashSlip_slip_3__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
			put("__CshPoston_cshPostons_1__ID__", new DatamartPrimary("__CshPoston_cshPostons_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashPosition", false));
			put("__Mproduct__ID__", new DatamartPrimary("__Mproduct__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));
		}
	};

	/**
	 * Keyed by the statement's table alias plus the column label (e.g. CashSlip_slip_3.slipNow),
	 * not by entity name, and gives each visible column its EType. slipNow is the only TIMESTAMP,
	 * slipSerial and account_num are LONG, and the money, rate and quantity columns are DOUBLE.
	 * renderFilters looks up keys of this alias-and-label form.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{	put("SalesTaxCode_code_3.prodTax", EType.STRING);
			put("SalesTax_salestax_2.prodTaxRate", EType.DOUBLE);
			put("Mcustomer_customer_4.customName", EType.STRING);
			put("Mcustomer_customer_4.account_num", EType.LONG);
			put("Mcustomer_customer_4.address1", EType.STRING);
			put("Mcustomer_customer_4.postal_code", EType.STRING);
			put("Mcustomer_customer_4.city", EType.STRING);
			put("Mcustomer_customer_4.country", EType.STRING);
			put("Mstore_store_6.store_name", EType.STRING);
			put("Mstore_store_6.store_street_address", EType.STRING);
			put("Mstore_store_6.store_postal_code", EType.STRING);
			put("Mstore_store_6.store_state", EType.STRING);
			put("Mstore_store_6.store_city", EType.STRING);
			put("Mstore_store_6.store_country", EType.STRING);
			put("Mstore_store_6.store_phone", EType.STRING);
			put("Mstore_store_6.store_fax", EType.STRING);
			put("Mstore_store_6.store_url", EType.STRING);
			put("Mstore_store_6.store_mail", EType.STRING);
			put("Mstore_store_6.storesalutation", EType.STRING);
			put("Mstore_store_6.storepayement", EType.STRING);
			put("Mstore_store_6.store_manager", EType.STRING);
			put("Mstore_store_6.store_hrb", EType.STRING);
			put("Mstore_store_6.store_ustid", EType.STRING);
			put("Mstore_store_6.store_iban", EType.STRING);
			put("Mstore_store_6.store_bearbeiter", EType.STRING);
			put("Mstore_store_6.store_bic", EType.STRING);
			put("Mstore_store_6.store_konto", EType.STRING);
			put("Mstore_store_6.store_blz", EType.STRING);
			put("Mstore_store_6.store_bank", EType.STRING);
			put("CashRegister_register_5.regNum", EType.STRING);
			put("CashSlip_slip_3.slipNow", EType.TIMESTAMP);
			put("CashSlip_slip_3.slipSerial", EType.LONG);
			put("CashSlip_slip_3.total", EType.DOUBLE);
			put("CashPosition_cashPositions_1.posQty", EType.DOUBLE);
			put("CashPosition_cashPositions_1.posPrice", EType.DOUBLE);
			put("CashPosition_cashPositions_1.posAmount", EType.DOUBLE);
			put("CashPosition_cashPositions_1.posRab", EType.DOUBLE);
			put("CashPosition_cashPositions_1.posTax", EType.DOUBLE);
			put("Mproduct.sku", EType.STRING);
			put("Mproduct.product_name", EType.STRING);
			put("Mproduct.plu", EType.STRING);
			put("Mproduct.pluLabel", EType.STRING);}
	};

	/**
	 * Display properties per label: five are number patterns in DecimalFormat notation. For
	 * example, ###,##0.00 renders 1234.5 as 1,234.50 in an English locale, and #0.### renders 2.5
	 * as 2.5 and 3 as 3. regNum and plu carry the markers maskedText and suggestion instead.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{

			put("regNum", "maskedText");
			put("total", "###,##0.00");
			put("posQty", "#0.###");
			put("posPrice", "###,##0.000");
			put("posAmount", "###,##0.00");
			put("posTax", "###,##0.00");
			put("plu", "suggestion");
		}
	};

	/**
	 * returns the {@link #idMap}
	 */
	public Map<String, EType> getIdMap() {
		return idMap;
	}

	/**
	 * returns the {@link #primaryList}
	 */
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	/**
	 * returns the {@link #axisMap}
	 */
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	/**
	 * returns the {@link #aliasMap}
	 */
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	/**
	 * returns the {@link #hiddenMap}
	 */
	public Map<String, AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	/**
	 * returns the {@link #typesProp}
	 */
	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	public IUser getUser() {
		return user;
	}

	/**
	 * The user set here supplies the locale for date formatting and translation in renderFilters,
	 * the id restrictions added by addUserFilter, and the user handed to both cell sets. While it
	 * is null, addUserFilter returns the SQL unchanged.
	 */
	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "Invoice";
	}

	/**
	 * Returns the key list of the DatamartPrimary registered for an id column label, or a new
	 * empty list for any other label, so an unknown column never yields null here.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		else {
			ArrayList<Object> l = new ArrayList<>();
			return l;
		}
	}
	/**
	 * True when any of the eight primaries lists the key. Primaries whose key list is null are
	 * skipped, and the search stops at the first match, so a key present under several columns is
	 * reported once.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null	&& primaryList.get(primaryKeyName).getKeys() != null) {
				if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
					return true;
				}
			}
		}
		return false;
	}
	
	@SuppressWarnings("serial")
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// Every entry is a single-select BY_ID filter on one joined table's id, named by its
		// statement alias and by its entity's id attribute. Only the Mproduct filter sets the last
		// flag to true, and Mproduct.id is also what getPrimaryFilterId returns.
		ArrayList<DatamartFilter> filterMap = new ArrayList<DatamartFilter>() {
			{
					add(new DatamartFilter( DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTaxCode_code_3.id", "SalesTaxCode.id", "", false, false));			
					add(new DatamartFilter( DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTax_salestax_2.id", "SalesTax.id", "", false, false));			
					add(new DatamartFilter( DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mcustomer_customer_4.id", "Mcustomer.id", "", false, false));			
					add(new DatamartFilter( DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_6.id", "Mstore.id", "", false, false));			
					add(new DatamartFilter( DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegister_register_5.id", "CashRegister.id", "", false, false));			
					add(new DatamartFilter( DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip_slip_3.id", "CashSlip.id", "", false, false));			
					add(new DatamartFilter( DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPosition_cashPositions_1.id", "CashPosition.id", "", false, false));			
					add(new DatamartFilter( DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct.id", "Mproduct.id", "", false, true));			
				}
			};
		return filterMap;
	}
	
	/**
	 * applyFilters takes the part before the first dot of this value, here Mproduct, as the entity
	 * for its final user filter.
	 */
	public String getPrimaryFilterId() {
		return "Mproduct.id";
	}

	public void clearCache() {
	}

	/**
	 * Returns null for any name not present in resultAttributes. That map starts empty and is
	 * handed to every SqlCellSet this datamart builds.
	 */
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	private Map<String, String> resultAttributes = new LinkedHashMap<>();

	public Map<String, EType> getTypesMap() {
		return typesMap;
	}

	/**
	 * Name of the persistence unit whose JDBC connection connect requests from the persistence
	 * service.
	 */
	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public java.sql.Connection connect() {
		// Opens the connection only when none is cached and reuses it until disconnect. If the
		// persistence service throws SQLException, the error is logged and null is returned, which
		// makes renderFilters and getResults skip their queries.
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

	public void disconnect() {
		if (connection != null) {
			try{
				// Nulling the field after a successful close lets the next connect obtain a fresh
				// connection. If close throws, the field keeps the old reference.
				connection.close();
				connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
	}

	/**
	 * Written only by getResults: true when a limited query returned exactly its 500-row cap.
	 */
	private boolean moreToLoad = false;

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * Splices a condition into the SQL just before the space that precedes order by, or before
	 * group by when that keyword comes earlier. With this class's statement, a condition such as
	 * where (x) lands after the last join and the order by stays last. When order by is absent,
	 * the index stays -1 and the condition is appended to the end.
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int indexOrderBy = filteredStatement.indexOf("order by"); 
	 	int indexGroupBy = filteredStatement.indexOf("group by"); 
	 	int index = indexOrderBy;
	 	if (index == 0){
	 		index = indexGroupBy;
	 	}
	 	else 
	 		if (indexGroupBy > 0 && indexGroupBy < indexOrderBy){
	 			index = indexGroupBy;
	 		}
	 	if (index > -1) {
			// The character just before the keyword, normally a space, stays between the inserted
			// condition and the keyword, so callers start their conditions with a space of their
			// own.
			return filteredStatement.substring(0, index - 1) 
					+ condition 
					+ filteredStatement.substring(index - 1);
		} else {
			return filteredStatement + condition;
		}
	}
	/**
	 * Adds a history condition with and, grouping any existing where clause in parentheses.
	 * Example: select a from T where x=1 order by a with condition (h) becomes select a from T
	 * where (x=1 ) and (h) order by a. Here the old condition is the text from after where up to
	 * the order by, including its trailing space.
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;
		if (indexOrderBy == 0){
			indexMin = indexGroupBy;
		}
		else 
			if (indexGroupBy > 0 && indexGroupBy < indexOrderBy){	
			 indexMin = indexGroupBy;
		}
		String oldCondition="";
		if (indexAfterWhere>0){
			indexAfterWhere+="where ".length();
			if (indexMin>0){
				oldCondition="(" + filteredStatement.substring(indexAfterWhere, indexMin) + ") and ";
				return filteredStatement.substring(0, indexAfterWhere) 
						+ oldCondition
						+ condition 
						+ filteredStatement.substring(indexMin - 1);	
			}else{
				oldCondition="where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length()-1) + ") and ";
				return filteredStatement  + oldCondition + condition;
			}			
		} else {
			// With no where clause, where plus the condition is put in front of the order by or
			// group by, or appended at the end when neither keyword is found.
			if (indexMin>0){
				oldCondition="where ";
				return filteredStatement.substring(0, indexMin - 1) 
						+ oldCondition
						+ condition 
						+ filteredStatement.substring(indexMin - 1);	
			}else{
				oldCondition="where ";
				return filteredStatement + oldCondition + condition;
			}
		}	
	}
	/**
	 * Uses the entity name also as the SQL alias, which fits entities whose statement alias equals
	 * the entity name, such as Mproduct.
	 */
	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}
	/**
	 * Builds an id restriction for one entity from the user's filter and adds it to the SQL,
	 * unless the identical condition text is already there. Whenever the in-filter map is non-null
	 * it is used and the not-filter map is not consulted.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String retSql=sql;
		if (user == null || user.getUserFilter() == null) {
			return retSql;
		}
		if (user.getUserFilter().getInFilterMap() != null){
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				// Wrapping both sides in dots matches the entity only as a whole dot-separated
				// segment of the key: for entity Mproduct, key a.Mproduct matches but
				// a.MproductGroup does not. Ids of all matching keys are joined into one quoted
				// list, e.g. ids 7 and 9 give (Mproduct.id in ('7','9')).
				if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) idList = idList + ",";
						idList = idList + "'"+entry+"'";
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		}else
			if (user.getUserFilter().getNotFilterMap() != null){
				String idList = "";
				for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
					// Here the key only has to contain the entity name somewhere. Each matching
					// key's ids are wrapped in parentheses, so a single key with id 7 gives
					// (Mproduct.id not in ('7')).
					if (uf.getKey().contains(entity)) {
						for (String entry : uf.getValue()) {
							if (!idList.equals("")) idList = idList + ",";
							idList = idList + "'"+entry+"'";
						}
						idList="("+idList+")";
					}
				}
				if (!idList.equals("")) {
					condition = " (" + entityAlias + ".id not in " + idList + ") ";
				}
			}
			// condition is still the initial empty literal when neither map yielded ids, and then
			// the SQL comes back unchanged. The contains check stops repeated calls, one per
			// filter in applyFilters, from adding the same restriction twice. Whether and or where
			// is used depends on whether where already occurs anywhere in the lower-cased SQL.
			if (condition != "") {
				if (!retSql.contains(condition)) {
					if (retSql.toLowerCase().contains(" where ")) {			
						retSql = insertCondition(retSql, " and " + condition) ;
					} else {
						retSql = insertCondition(retSql, " where " + condition);
					}
				}
			}
		return retSql;
	}
	/**
	 * Fills the selectable items of every filter that is not BY_ID, BY_HISTUUID, BETWEEN or
	 * BETWEEN_DATE by running the filter's own SQL. Before that, the SQL is restricted with the
	 * user filter of every filter's entity and alias, and the restricted SQL is stored back on the
	 * filter. The first column of each row becomes one item, whose display text depends on its
	 * JDBC type.
	 */
	public void renderFilters() {

		if (connect() != null) {
			ArrayList<DatamartFilter> filters = getFilters();

			for (DatamartFilter filter : filters) {
				if ( DatamartFilter.FilterType.BY_ID != filter.getType()
					&& DatamartFilter.FilterType.BY_HISTUUID != filter.getType()
					&& DatamartFilter.FilterType.BETWEEN != filter.getType()
					&& DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()) {
					String sql = filter.getSql();
					for (DatamartFilter f : filters) {
						sql = addUserFilter(sql, f.getEntityName(), f.getAliasName());
					}
					log.debug("renderFilter: {}", sql);
					filter.setSql(sql);

					// The result set is closed by try-with-resources. An SQLException is logged
					// together with the SQL and the loop moves on, so the remaining filters still
					// render and disconnect still runs at the end.
					try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {
						if (rs != null) {
							while (rs.next()) {
								int type = rs.getMetaData().getColumnType(1);
								switch (type) {
								case Types.DATE:
									Date date = rs.getDate(1);
									if (date != null) {
										// Without a user there is no locale, so the date's own
										// toString is shown. In both branches the item value is
										// the vendor-specific SQL literal for the date, not the
										// display text.
										if (user == null){
											filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
										} else {
											// A date whose text form is longer than ten
											// characters, the length of yyyy-mm-dd, is shown with
											// the LONGDATE format, otherwise with SHORTDATE.
											if (date.toString().length() > 10) {
												filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
											} else {
												filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE", user.getLocale()).format( date), vendorConvertToDateSQL(date), false);
											}
										}
									}
									break;
								case Types.TIMESTAMP:
									Timestamp timestamp = rs.getTimestamp(1);
									if (timestamp != null) {
										if (user == null){
											filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
										}
									}
									break;
								case Types.BIGINT:
								case Types.INTEGER:
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
									break;
								case Types.FLOAT:
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
									break;
								case Types.DOUBLE:
								case Types.NUMERIC:
									filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
									break;
								// toPlainString avoids exponent notation, e.g. a BigDecimal of
								// 1E+3 becomes 1000. A null decimal adds no item, while the other
								// numeric cases use the same string for display and for the value.
								case Types.DECIMAL:
									BigDecimal bigDecimal = rs.getBigDecimal(1);
									if (bigDecimal != null) {
										filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
									}
									break;
								case Types.VARCHAR:
								case Types.LONGVARCHAR:
								case Types.CHAR:
								case Types.NVARCHAR:
								case Types.NCHAR:
									String displayString = rs.getString(1);
									// The filter name is split on dots and its second part is
									// lower-cased to form a typesMap key such as Mproduct.sku.
									// When that key exists, the display text is translated for the
									// user's locale, while the raw string stays the item value.
									// String items are the only ones that pass true as the last
									// addItem argument.
									String[] split = filter.getName().split("\\.");
									String mapKey = split[0].concat("." ).concat(split[1].toLowerCase());
									if(typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum){
										displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
									}
									filter.addItem(displayString,rs.getString(1), true);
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
	 * Turns the base statement into the final query text. Conditions computed by the filters are
	 * spliced in, user id restrictions are added for each filter's entity and for the primary
	 * entity, and a history condition is added when the last filter is BY_HISTUUID. Returns an
	 * empty string when a non-id filter has no condition, which getResults treats as nothing to
	 * run.
	 */
	public String applyFilters() {
		String filteredStatement = statement;
		
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		// Among id and history filters that are not select-by-id, only the first one found here
		// gets its condition applied, while every select-by-id filter with a condition is applied.
		DatamartFilter relevantOwner = null;
		for (DatamartFilter relevantfilter : filters) {
			if ( !relevantfilter.isSelectbyid() 
					&& (DatamartFilter.FilterType.BY_ID == relevantfilter.getType() || DatamartFilter.FilterType.BY_HISTUUID == relevantfilter.getType())) {
				relevantOwner = relevantfilter;
				break;
			}
		};
		
		for (DatamartFilter filter : filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if (DatamartFilter.FilterType.BY_ID == filter.getType()|| DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				if ((filter.isSelectbyid() || filter.equals(relevantOwner)) && filter.getCondition() != null) {
					// A condition that already carries its own where is inserted as is; otherwise
					// where is prefixed. Once a where exists, conditions starting with and or or
					// are inserted unchanged and all others get and in front, so the first applied
					// condition opens the where clause and later ones extend it.
					if (!filteredStatement.toLowerCase().contains(" where ")) {						
							if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
								filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
							}
							else {
								filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
							}
					} else { 
						if ((filter.getCondition().trim().toLowerCase().startsWith("and ")) || 
									 (filter.getCondition().trim().toLowerCase().startsWith("or "))) {
							 filteredStatement = insertCondition(filteredStatement, filter.getCondition());
						 } else {
							 filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
						 }
					}
				}
			} else {
				if (filter.getCondition() != null) {
					// Other filter types fill a placeholder: every occurrence of the filter's
					// decorated name in the statement is replaced by its condition.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in Invoice:{}", filteredStatement);
					return "";
				}
			}
		}
		
if (filters.size() >0){
		// Only the last filter in the list is checked for history. The last dotted part of its
		// name is replaced by HIST_CURRENT, e.g. CashSlip_slip_3.id gives
		// CashSlip_slip_3.HIST_CURRENT, and that alias feeds the condition added through
		// insertHistCondition.
		DatamartFilter filter = filters.get(filters.size()-1);
		if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()){	
			String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")),".HIST_CURRENT");
			filteredStatement=insertHistCondition( filteredStatement,"(" + filter.getHistCondition(CurrentAlias) +")");
		}
}
		
		log.debug("Invoice:" + filteredStatement);
		
		// The primary filter id Mproduct.id yields entity Mproduct, and an id like
		// CashSlip_slip_3.id would yield CashSlip after cutting at the first underscore. Because
		// the two-argument addUserFilter uses the entity as alias, the restriction reads
		// Mproduct.id, matching the statement's from alias.
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0].toString();
		}
		filteredStatement = addUserFilter(filteredStatement, entity);
		return filteredStatement;
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null); 
	}

	/**
	 * Runs the filtered query and wraps the rows first in a SqlCellSet, passing the label maps,
	 * DTO mapper, primaries and user access service, then in a DerivedCellSet with the metadata
	 * service and user. Returns null when no connection is available, applyFilters yields an empty
	 * query, the result set is already closed or an SQLException occurs; the connection is closed
	 * on each of these paths too.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;

		java.sql.Connection connection = connect();
		if (connection != null) {
			String query = applyFilters();
			if(query.length()>0) {
				Statement stmt;
				try {
					log.debug("statement:{} limited:{}", query, limited);
					// Requests a scrollable, read-only result set, and a limited run caps both max
					// rows and fetch size at 500.
					stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_READ_ONLY);
					if (limited){
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					// the statement has been already adapted with the user specific filter
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(),  DatamartsServiceBinder.getUserAccessService(), false);
						moreToLoad = false;
						if (limited) {
							// Exactly 500 fetched rows means the cap may have cut the result, so
							// moreToLoad tells callers more rows may exist. Any other count, or an
							// unlimited run, leaves it false after the reset above.
							if (cellSet.getFetchedRows() == 500) {
								moreToLoad = true;
							}	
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
		return null;
	}

	/**
	 * Needs a working persistence service. renderFilters opens and then closes the connection, and
	 * the limited getResults that follows opens a new one and must return a non-null cell set.
	 */
	@Test
	public void TestInvoice() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
