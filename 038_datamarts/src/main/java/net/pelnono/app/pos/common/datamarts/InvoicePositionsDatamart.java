/*
 * Serves point-of-sale cash positions as a datamart. One SQL query reads every position numbered
 * above zero and left-joins it to its slip, register, store, payment type, product, bundle, sales
 * tax and tax code, price-change reason and selection type, and system product and type, sorted by
 * number. renderFilters fills value-filter item lists by running each filter's own SQL.
 * applyFilters rewrites the base query with filter conditions and the user's id restrictions, and
 * getResults runs that SQL and wraps the rows in cell sets described by the alias, id, primary and
 * axis maps. connect opens one shared connection field lazily, and renderFilters and getResults
 * each close it through disconnect when they finish.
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
 * The select list has 22 data columns plus 13 id columns whose aliases end in __ID__, one for each
 * joined table and one for the position itself. Those id aliases are the keys shared by
 * datamartDtoMapper, idMap and primaryList, and they form the tail of axisMap, which has a single
 * level 0 listing all 35 aliases. Every join is a left join, so a position with no bundle, tax or
 * price-change row still appears, with nulls in those columns.
 */
@SuppressWarnings("unused")
public class InvoicePositionsDatamart extends AEntityDatamart {

	/**
	 * The category is the class name prefixed with "datamarts.", so this datamart's output is
	 * grouped under that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts."+InvoicePositionsDatamart.class.getName());

	/**
	 * Set through setUser. When it is null, addUserFilter returns SQL unchanged, and renderFilters
	 * lists dates and timestamps in their plain toString form.
	 */
	private IUser user;
	private IDSLMetadataService dslMetadataService;
	
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	
	// native query of the datamart
	private String statement = "select Mstore_store_3.STORE_NUMBER as \"store_number\",CashRegister_register_2.NUM as \"cashName\",SlipPaymentType_paymentType_3.NAME as \"name\",CashSlip_slip_1.TAX_DATE as \"taxDate\",CashSlip_slip_1.SERIAL as \"serial\",CashSlip_slip_1.BARCODE as \"barcode\",Mproduct_product_2.PRODUCT_NAME as \"product_name\",Mproduct_product_2.SKU as \"sku\",Mbundle_bundle_3.NAME as \"bundlenames\",SalesTaxCode_code_5.NAME as \"prodTax\",SalesTax_salestax_4.RATE as \"salesTRate\",SelectionType_selType_6.DESCRIPTION as \"changetype\",ChangeReason_pricechange_5.REASON as \"reason\",SystemproductType_type_7.NAME as \"systyp\",CashPosition.QUANTITY as \"posQty\",CashPosition.PRICE as \"posPrice\",CashPosition.AMOUNT as \"posAmount\",CashPosition.REBATE as \"posRab\",CashPosition.TAX as \"posTax\",CashPosition.TAX_INCLUDED as \"taxIncluded\",CashPosition.REFERENCE as \"reference\",CashPosition.NUM as \"num\",Mstore_store_3.ID as \"__Mstore_store_3__ID__\",CashRegister_register_2.ID as \"__CshRegister_register_2__ID__\",SlipPaymentType_paymentType_3.ID as \"__SlpPymntTyp_pymntTyp_3__ID__\",CashSlip_slip_1.ID as \"__CashSlip_slip_1__ID__\",Mproduct_product_2.ID as \"__Mproduct_product_2__ID__\",Mbundle_bundle_3.ID as \"__Mbundle_bundle_3__ID__\",SalesTaxCode_code_5.ID as \"__SalesTaxCode_code_5__ID__\",SalesTax_salestax_4.ID as \"__SalesTax_salestax_4__ID__\",SelectionType_selType_6.ID as \"__SlctionTyp_slTyp_6__ID__\",ChangeReason_pricechange_5.ID as \"__ChngRson_pricchng_5__ID__\",SystemproductType_type_7.ID as \"__SystmproductTyp_typ_7__ID__\",Systemproduct_system_6.ID as \"__Systemproduct_system_6__ID__\",CashPosition.ID as \"__CashPosition__ID__\" from CASH_POSITION CashPosition  left join CASH_SLIP CashSlip_slip_1 on /*createJoin many2one */ (CashSlip_slip_1.id=CashPosition.SLIP_ID /*2*/)   left join CASH_REGISTER CashRegister_register_2 on /*createJoin many2one */ (CashRegister_register_2.id=CashSlip_slip_1.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashRegister_register_2.STORE_ID /*2*/)   left join SLIP_PAYMENT_TYPE SlipPaymentType_paymentType_3 on /*createJoin many2one */ (SlipPaymentType_paymentType_3.id=CashSlip_slip_1.PAYMENT_TYPE_ID /*2*/)   left join MPRODUCT Mproduct_product_2 on /*createJoin many2one */ (Mproduct_product_2.id=CashPosition.PRODUCT_ID /*2*/)   left join MBUNDLE Mbundle_bundle_3 on /*createJoin many2one */ (Mbundle_bundle_3.id=CashPosition.BUNDLE_ID /*2*/)   left join SALES_TAX SalesTax_salestax_4 on /*createJoin many2one */ (SalesTax_salestax_4.id=CashPosition.SALESTAX_ID /*2*/)   left join SALES_TAX_CODE SalesTaxCode_code_5 on /*createJoin many2one */ (SalesTaxCode_code_5.id=SalesTax_salestax_4.CODE_ID /*2*/)   left join CHANGE_REASON ChangeReason_pricechange_5 on /*createJoin many2one */ (ChangeReason_pricechange_5.id=CashPosition.PRICECHANGE_ID /*2*/)   left join SELECTION_TYPE SelectionType_selType_6 on /*createJoin many2one */ (SelectionType_selType_6.id=ChangeReason_pricechange_5.SEL_TYPE_ID /*2*/)   left join SYSTEMPRODUCT Systemproduct_system_6 on /*createJoin many2one */ (Systemproduct_system_6.id=CashPosition.SYSTEM_ID /*2*/)   left join SYSTEMPRODUCT_TYPE SystemproductType_type_7 on /*createJoin many2one */ (SystemproductType_type_7.id=Systemproduct_system_6.TYPE_ID /*2*/)  where (CashPosition.NUM > 0) order by CashPosition.NUM ASC";

	// type mapper for statement and dto mapping
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
 			.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE, "__Mstore_store_3__ID__")
 			.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE, "__CshRegister_register_2__ID__")
 			.add("net.pelnono.app.pos.common.dtos.SlipPaymentTypeDto", "id", IDataMart.EType.INTEGER, "__SlpPymntTyp_pymntTyp_3__ID__")
 			.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE, "__CashSlip_slip_1__ID__")
 			.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE, "__Mproduct_product_2__ID__")
 			.add("net.pelnono.app.pos.common.dtos.MbundleDto", "id", IDataMart.EType.NONE, "__Mbundle_bundle_3__ID__")
 			.add("net.pelnono.app.pos.common.dtos.SalesTaxCodeDto", "id", IDataMart.EType.NONE, "__SalesTaxCode_code_5__ID__")
 			.add("net.pelnono.app.pos.common.dtos.SalesTaxDto", "id", IDataMart.EType.NONE, "__SalesTax_salestax_4__ID__")
 			.add("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "id", IDataMart.EType.NONE, "__SlctionTyp_slTyp_6__ID__")
 			.add("net.pelnono.app.pos.common.dtos.ChangeReasonDto", "id", IDataMart.EType.NONE, "__ChngRson_pricchng_5__ID__")
 			.add("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "id", IDataMart.EType.NONE, "__SystmproductTyp_typ_7__ID__")
 			.add("net.pelnono.app.pos.common.dtos.SystemproductDto", "id", IDataMart.EType.NONE, "__Systemproduct_system_6__ID__")
 			.add("net.pelnono.app.pos.common.dtos.CashPositionDto", "id", IDataMart.EType.NONE, "__CashPosition__ID__")
		;
	
	/**
	 * Null while closed. connect fills it only when it is null, and disconnect closes and clears
	 * it, so renderFilters and getResults each open and release their own connection.
	 */
	private Connection connection = null;

	// contains aggregation information for master details (key is the master level)
	 private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>(){
	{put(0, new ArrayList<String>(){
	{add("posQty");add("posPrice");add("posAmount");add("posRab");add("posTax");add("taxIncluded");add("reference");add("num");add("taxDate");add("serial");add("barcode");add("cashName");add("store_number");add("name");add("product_name");add("sku");add("bundlenames");add("salesTRate");add("prodTax");add("reason");add("changetype");add("systyp");add("__Mstore_store_3__ID__");add("__CshRegister_register_2__ID__");add("__SlpPymntTyp_pymntTyp_3__ID__");add("__CashSlip_slip_1__ID__");add("__Mproduct_product_2__ID__");add("__Mbundle_bundle_3__ID__");add("__SalesTaxCode_code_5__ID__");add("__SalesTax_salestax_4__ID__");add("__SlctionTyp_slTyp_6__ID__");add("__ChngRson_pricchng_5__ID__");add("__SystmproductTyp_typ_7__ID__");add("__Systemproduct_system_6__ID__");add("__CashPosition__ID__");}});}};

	// maps the aliases to the entity attributes (key is the alias name)
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{
		// Covers the 22 data aliases only; the 13 id aliases are not here. cashName reads
		// CashRegister.num, matching the select list, where CashRegister_register_2.NUM is aliased
		// as cashName.
		put("posQty", "net.pelnono.app.pos.common.entities.CashPosition.quantity");
		put("posPrice", "net.pelnono.app.pos.common.entities.CashPosition.price");
		put("posAmount", "net.pelnono.app.pos.common.entities.CashPosition.amount");
		put("posRab", "net.pelnono.app.pos.common.entities.CashPosition.rebate");
		put("posTax", "net.pelnono.app.pos.common.entities.CashPosition.tax");
		put("taxIncluded", "net.pelnono.app.pos.common.entities.CashPosition.taxIncluded");
		put("reference", "net.pelnono.app.pos.common.entities.CashPosition.reference");
		put("num", "net.pelnono.app.pos.common.entities.CashPosition.num");
		put("taxDate", "net.pelnono.app.pos.common.entities.CashSlip.taxDate");
		put("serial", "net.pelnono.app.pos.common.entities.CashSlip.serial");
		put("barcode", "net.pelnono.app.pos.common.entities.CashSlip.barcode");
		put("cashName", "net.pelnono.app.pos.common.entities.CashRegister.num");
		put("store_number", "net.pelnono.app.pos.common.entities.Mstore.store_number");
		put("name", "net.pelnono.app.pos.common.entities.SlipPaymentType.name");
		put("product_name", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
		put("sku", "net.pelnono.app.pos.common.entities.Mproduct.sku");
		put("bundlenames", "net.pelnono.app.pos.common.entities.Mbundle.name");
		put("salesTRate", "net.pelnono.app.pos.common.entities.SalesTax.rate");
		put("prodTax", "net.pelnono.app.pos.common.entities.SalesTaxCode.name");
		put("reason", "net.pelnono.app.pos.common.entities.ChangeReason.reason");
		put("changetype", "net.pelnono.app.pos.common.entities.SelectionType.description");
		put("systyp", "net.pelnono.app.pos.common.entities.SystemproductType.name");
		}};

	// contains the list of the visibilities of the attributes for the datamart designers (key is the alias name)
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() { };
	
	// containes the list of the primary dto identifier aliases
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {{
		// Holds the same 13 id aliases, in the same order, as primaryList, and contains walks
		// these keys to reach the primary entries. The payment type id is the only INTEGER here,
		// just as it is the only INTEGER id in datamartDtoMapper.
		put("__Mstore_store_3__ID__", IDataMart.EType.STRING);
		put("__CshRegister_register_2__ID__", IDataMart.EType.STRING);
		put("__SlpPymntTyp_pymntTyp_3__ID__", IDataMart.EType.INTEGER);
		put("__CashSlip_slip_1__ID__", IDataMart.EType.STRING);
		put("__Mproduct_product_2__ID__", IDataMart.EType.STRING);
		put("__Mbundle_bundle_3__ID__", IDataMart.EType.STRING);
		put("__SalesTaxCode_code_5__ID__", IDataMart.EType.STRING);
		put("__SalesTax_salestax_4__ID__", IDataMart.EType.STRING);
		put("__SlctionTyp_slTyp_6__ID__", IDataMart.EType.STRING);
		put("__ChngRson_pricchng_5__ID__", IDataMart.EType.STRING);
		put("__SystmproductTyp_typ_7__ID__", IDataMart.EType.STRING);
		put("__Systemproduct_system_6__ID__", IDataMart.EType.STRING);
		put("__CashPosition__ID__", IDataMart.EType.STRING);
		}};
	
	// contains the descriptions of the primary dtos (key is the dto identifier alias)
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
		// Each entry ties an id alias to its entity class with attribute "id". getPrimaryListKeys
		// returns the key lists these entries hold, and contains searches them.
		put("__Mstore_store_3__ID__", new DatamartPrimary("__Mstore_store_3__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));
		put("__CshRegister_register_2__ID__", new DatamartPrimary("__CshRegister_register_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister", false));
		put("__SlpPymntTyp_pymntTyp_3__ID__", new DatamartPrimary("__SlpPymntTyp_pymntTyp_3__ID__", "id", "net.pelnono.app.pos.common.entities.SlipPaymentType", false));
		put("__CashSlip_slip_1__ID__", new DatamartPrimary("__CashSlip_slip_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
		put("__Mproduct_product_2__ID__", new DatamartPrimary("__Mproduct_product_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));
		put("__Mbundle_bundle_3__ID__", new DatamartPrimary("__Mbundle_bundle_3__ID__", "id", "net.pelnono.app.pos.common.entities.Mbundle", false));
		put("__SalesTaxCode_code_5__ID__", new DatamartPrimary("__SalesTaxCode_code_5__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTaxCode", false));
		put("__SalesTax_salestax_4__ID__", new DatamartPrimary("__SalesTax_salestax_4__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTax", false));
		put("__SlctionTyp_slTyp_6__ID__", new DatamartPrimary("__SlctionTyp_slTyp_6__ID__", "id", "net.pelnono.app.pos.common.entities.SelectionType", false));
		put("__ChngRson_pricchng_5__ID__", new DatamartPrimary("__ChngRson_pricchng_5__ID__", "id", "net.pelnono.app.pos.common.entities.ChangeReason", false));
		put("__SystmproductTyp_typ_7__ID__", new DatamartPrimary("__SystmproductTyp_typ_7__ID__", "id", "net.pelnono.app.pos.common.entities.SystemproductType", false));
		put("__Systemproduct_system_6__ID__", new DatamartPrimary("__Systemproduct_system_6__ID__", "id", "net.pelnono.app.pos.common.entities.Systemproduct", false));
		put("__CashPosition__ID__", new DatamartPrimary("__CashPosition__ID__", "id", "net.pelnono.app.pos.common.entities.CashPosition", false));
		}};

	// setting for the cell property editor (key is the datamart attribute name)
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{
		// Keys are result aliases, and values are either editor names or number patterns. "#0.###"
		// shows up to three decimals with none forced, so 2.5 stays 2.5. The price pattern always
		// shows three decimals, and the amount and tax patterns show two, both with thousands
		// grouping.
		put("cashName", "maskedText");
		put("barcode", "BarCode-Code128");
		put("posQty", "#0.###");
		put("posPrice", "###,##0.000");
		put("posAmount", "###,##0.00");
		put("posTax", "###,##0.00");
		}};
	
	// set the types for the datamart attributes
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {{
		// Keys join the query's table alias to the result alias, as in CashPosition.posQty.
		// renderFilters builds its lookup key from a filter name by keeping the first dot segment
		// and lower-casing the second.
		put("Mstore_store_3.store_number", IDataMart.EType.INTEGER);
		put("CashRegister_register_2.cashName", IDataMart.EType.STRING);
		put("SlipPaymentType_paymentType_3.name", IDataMart.EType.STRING);
		put("CashSlip_slip_1.taxDate", IDataMart.EType.DATE);
		put("CashSlip_slip_1.serial", IDataMart.EType.LONG);
		put("CashSlip_slip_1.barcode", IDataMart.EType.BLOPMAPPING);
		put("Mproduct_product_2.product_name", IDataMart.EType.STRING);
		put("Mproduct_product_2.sku", IDataMart.EType.STRING);
		put("Mbundle_bundle_3.bundlenames", IDataMart.EType.STRING);
		put("SalesTaxCode_code_5.prodTax", IDataMart.EType.STRING);
		put("SalesTax_salestax_4.salesTRate", IDataMart.EType.DOUBLE);
		put("SelectionType_selType_6.changetype", IDataMart.EType.STRING);
		put("ChangeReason_pricechange_5.reason", IDataMart.EType.STRING);
		put("SystemproductType_type_7.systyp", IDataMart.EType.STRING);
		put("CashPosition.posQty", IDataMart.EType.DOUBLE);
		put("CashPosition.posPrice", IDataMart.EType.DOUBLE);
		put("CashPosition.posAmount", IDataMart.EType.DOUBLE);
		put("CashPosition.posRab", IDataMart.EType.DOUBLE);
		put("CashPosition.posTax", IDataMart.EType.DOUBLE);
		put("CashPosition.taxIncluded", IDataMart.EType.BOOLEAN);
		put("CashPosition.reference", IDataMart.EType.STRING);
		put("CashPosition.num", IDataMart.EType.INTEGER);
		}};

	
	// result attributes, looked up by name in getResultAttribute
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	
	// are there more datasets to load
	private boolean moreToLoad = false;

	/**
	 * Returns the live map, not a copy, as the sibling map getters below also do. Changes made
	 * through them alter the metadata getResults hands to SqlCellSet.
	 */
	@Override
	public Map<String, EType> getIdMap() {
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

	@Override
	public Map<String, String> getTypesProp() {
		return typesProp;
	}
	
	@Override
	public IUser getUser() {
		return user;
	}

	@Override
	public void setUser(IUser user) {
		this.user = user;
	}

	/**
	 * A fixed name; the same word prefixes the debug lines that applyFilters writes.
	 */
	@Override
	public String getName() {
		return "InvoicePositions";
	}

	/**
	 * An unknown column id yields a new empty list rather than null, so callers can iterate the
	 * result without checking.
	 */
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		if(primaryList.get(columnId) != null){
			return primaryList.get(columnId).getKeys();			
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}
	
	/**
	 * Returns true as soon as any primary entry, reached through the idMap keys, has a key list
	 * containing key. Null entries and null key lists are skipped, and with no keys loaded the
	 * result is false.
	 */
	@Override
	public boolean contains(Object key){
		for(Object collKey : idMap.keySet()){
			if(primaryList.get(collKey) != null){
				if(primaryList.get(collKey).getKeys() != null){
					if(primaryList.get(collKey).getKeys().contains(key)){
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Builds 13 single-select BY_ID filters, one for each joined table and one for the position.
	 * Each pairs the id column qualified by its join alias with the entity-qualified id. Only the
	 * CashSlip filter sets its last flag to true.
	 */
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap(){
		return new ArrayList<DatamartFilter>() {{
			add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Mstore_store_3.id", "Mstore.id", "", false, false));
			add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashRegister_register_2.id", "CashRegister.id", "", false, false));
			add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "SlipPaymentType_paymentType_3.id", "SlipPaymentType.id", "", false, false));
			add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashSlip_slip_1.id", "CashSlip.id", "", false, true));
			add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Mproduct_product_2.id", "Mproduct.id", "", false, false));
			add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Mbundle_bundle_3.id", "Mbundle.id", "", false, false));
			add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "SalesTaxCode_code_5.id", "SalesTaxCode.id", "", false, false));
			add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "SalesTax_salestax_4.id", "SalesTax.id", "", false, false));
			add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "SelectionType_selType_6.id", "SelectionType.id", "", false, false));
			add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "ChangeReason_pricechange_5.id", "ChangeReason.id", "", false, false));
			add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "SystemproductType_type_7.id", "SystemproductType.id", "", false, false));
			add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Systemproduct_system_6.id", "Systemproduct.id", "", false, false));
			add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashPosition.id", "CashPosition.id", "", false, false));
		}};
	}
	
	/**
	 * applyFilters splits this at the dot to get CashPosition, which serves as both entity and
	 * alias for the final user restriction on the position table.
	 */
	@Override
	public String getPrimaryFilterId() {
		return "CashPosition.id";
	}
	
	/**
	 * getResults re-runs the query on every call, and no result is cached, so there is nothing to
	 * clear.
	 */
	@Override
	public void clearCache() {
	}
	
	/**
	 * Reads resultAttributes, the map handed to SqlCellSet in getResults. A name not in the map
	 * gives null.
	 */
	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}
	
	@Override
	public Map<String, EType> getTypesMap() {
		return typesMap;
	}
	
	/**
	 * The persistence unit that connect requests from DatamartsServiceBinder's persistence
	 * service.
	 */
	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}

	/**
	 * Opens a connection only when none is held. On SQLException it logs the error and returns
	 * null, and renderFilters and getResults then skip all their work.
	 */
	@Override	
	public Connection connect(){
		
		if(connection == null){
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
	 * Does nothing when no connection is held. After a successful close the field is null, so the
	 * next connect opens a new connection.
	 */
	@Override	
	public void disconnect(){
		if(connection != null){
			try {
				connection.close();
				connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
	}

	/**
	 * Reflects the last getResults call that reached the row-count check; a failing query leaves
	 * the previous value in place.
	 */
	@Override
	public boolean isMoreToLoad(){
		return moreToLoad;
	}

	/**
	 * Splices condition in just before the space that precedes "order by", or before "group by"
	 * when that comes first, and appends it when there is no "order by". With the base query,
	 * inserting " and X" gives "... where (CashPosition.NUM > 0) and X order by CashPosition.NUM
	 * ASC". The search is case-sensitive, and condition must carry its own leading keyword and
	 * spacing.
	 */
	public String insertCondition(String filteredStatement, String condition){
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
		if(indexOrderBy == 0){
			index = indexGroupBy;				
		} else if((indexGroupBy > 0) && (indexGroupBy < indexOrderBy)){
			index = indexGroupBy;				
		}
		if(index > -1){
			return filteredStatement.substring(0, index-1) + condition + filteredStatement.substring(index-1);				
		} else {
			return filteredStatement + condition;
		}
	}
	
	/**
	 * Wraps the existing where text in parentheses and ANDs condition after it, keeping the
	 * ordering tail. With the base query and condition C, the result reads "where
	 * ((CashPosition.NUM > 0) ) and C order by ...". The inner space comes from the text taken up
	 * to "order by".
	 */
	public String insertHistCondition(String filteredStatement, String condition){
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;
		if(indexOrderBy == 0){
			indexMin = indexGroupBy;				
		} else if((indexGroupBy > 0) && (indexGroupBy < indexOrderBy)){
			indexMin = indexGroupBy;				
		}
		String oldCondition = "";
		if(indexAfterWhere > 0){
			indexAfterWhere += ("where ".length());
			if(indexMin > 0){
				oldCondition = "("+filteredStatement.substring(indexAfterWhere, indexMin)+") and ";
				return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin-1);				
			} else {
				oldCondition = "where ("+filteredStatement.substring(indexAfterWhere, filteredStatement.length()-1)+") and ";
				return filteredStatement + oldCondition + condition;				
			}
		} else {
			if(indexMin > 0){
				oldCondition = "where ";
				return filteredStatement.substring(0, indexMin-1) + oldCondition + condition + filteredStatement.substring(indexMin-1);				
			} else {
				oldCondition = "where ";
				return filteredStatement + oldCondition + condition;				
			}

		}
	}
	
	/**
	 * Uses the entity name as its own alias, which fits a table queried under its entity name, as
	 * CASH_POSITION is queried under CashPosition.
	 */
	public String addUserFilter(String sql, String entity){
		return addUserFilter(sql, entity, entity);
	}
	
	/**
	 * Restricts sql to the ids the user may see for entity, using entityAlias to qualify the id
	 * column. When there is no user or the user has no filter, sql is returned unchanged.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias){
		String condition = "";
		String retSql = sql;
		if(user == null || user.getUserFilter() == null){
			return retSql;
		}
		// The in-filter map takes precedence: the not-in map is read only when the in-filter map
		// is null. Every in-filter key naming entity, and every not-in key containing it,
		// contributes its ids.
		if(user.getUserFilter().getInFilterMap() != null){
			String idList = "";
			for(Map.Entry<String, List<String>> uf: user.getUserFilter().getInFilterMap().entrySet()){
				// the filter key names the entity
				if(("." + uf.getKey() + ".").contains("." + entity + ".")){
					for(String entry: uf.getValue()){
						if(!idList.equals("")){
							idList += ",";
						}
						// Single quotes inside an id are doubled so each id stays one SQL string
						// literal. Ids a'b and c give 'a''b','c'.
						idList += "'" + entry.replace("'", "''") + "'";
					}
				}
			}
			if(!idList.equals("")){
				// For example, ids 1 and 2 with alias CashSlip_slip_1 give " (CashSlip_slip_1.id
				// in ('1','2')) ".
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		} else {
			if(user.getUserFilter().getNotFilterMap() != null){
				String idList = "";
				for(Map.Entry<String, List<String>> uf: user.getUserFilter().getNotFilterMap().entrySet()){
					// the filter key contains the entity name
					if(uf.getKey().contains(entity)){
						for(String entry: uf.getValue()){
							if(!idList.equals("")){
								idList += ",";
							}
							idList += "'" + entry.replace("'", "''") + "'";
						}
					}
				}
				if(!idList.equals("")){
					condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
				}
			} 
		}
		// Skipped when sql already holds this exact condition text, so the repeated calls from
		// applyFilters and renderFilters add each restriction only once. A " where " anywhere in
		// the lower-cased SQL makes the new condition join with and.
		if((condition != "") && (!retSql.contains(condition))){
			if(retSql.toLowerCase().contains(" where ")){
				retSql = insertCondition(retSql, " and " + condition);
			} else {
				retSql = insertCondition(retSql, " where " + condition);
			}
		}
		return retSql;
	}
	
	/**
	 * Fills the item lists of value filters. Each filter other than BY_ID, BY_HISTUUID, BETWEEN
	 * and BETWEEN_DATE has its own SQL restricted by the user conditions of all filters, stored
	 * back on the filter, and run. The first column of each row becomes one item. A failing filter
	 * query is logged and the loop moves on, and the connection is closed at the end.
	 */
	@Override	
	public void renderFilters() {
		connect();
		if(connection != null){
			ArrayList<DatamartFilter> filters = getFilters();
			for(DatamartFilter filter: filters){
				if((!FilterType.BY_ID.equals(filter.getType())) && (!FilterType.BY_HISTUUID.equals(filter.getType()))
				&& ((!FilterType.BETWEEN.equals(filter.getType())) && ((!FilterType.BETWEEN_DATE.equals(filter.getType()))))){
					String sql = filter.getSql();

					// add the user condition restricting the data to the ids allowed for the user
					for(DatamartFilter filterById: filters){
						// Applies each filter's entity and alias in turn. Because addUserFilter
						// skips conditions already present, a second renderFilters run with
						// unchanged user filters does not lengthen the stored SQL.
						sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
					}

					// log the currently rendering filter 
					log.debug("renderFilter: {}", sql);
	
					// The restricted SQL is kept on the filter, and that filter is what
					// getVendorSql receives.
					filter.setSql(sql);
					try (
						ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter));
					) {
						if(rs != null){
							while(rs.next()){
								// The item kind follows the JDBC type of column 1. Types not
								// listed below, such as BOOLEAN, add no item.
								int type = rs.getMetaData().getColumnType(1);
								switch (type){
									case Types.NCHAR:
									case Types.NVARCHAR:
									case Types.LONGVARCHAR:
									case Types.CHAR:
									case Types.VARCHAR:
									{
										String displayString = rs.getString(1);
										// The filter name must contain a dot, because split[1] is
										// read. SlipPaymentType_paymentType_3.NAME gives
										// SlipPaymentType_paymentType_3.name, which is a typesMap
										// key.
										String[] split = filter.getName().split("\\.");
										String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
										if(typesMap.containsKey(mapKey)){
											if (typesMap.get(mapKey) instanceof Enum<?>) {
												// Only the shown text is translated, for the user's
												// locale tag, while the raw string stays the item
												// value. This path needs a user to be set.
												displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
											}
										}
										filter.addItem(displayString, rs.getString(1), true);
									}
									break;
									case Types.BIGINT:
									case Types.INTEGER:
										filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
									break;
									case Types.DOUBLE:
									case Types.NUMERIC:
									 	filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
									break;
									case Types.DECIMAL:
									{
										// Null decimals add nothing. toPlainString avoids exponent
										// form, so a value of 1E+3 is listed as 1000.
										BigDecimal bigDecimal = rs.getBigDecimal(1);
										if(bigDecimal!=null){
											filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
										}
									}
									break;
									case Types.FLOAT: 
									 	filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
									break;
									case Types.DATE: 
										// The display text follows the user's locale format, while
										// the item value is the vendor-specific SQL literal from
										// vendorConvertToDateSQL. A null date adds nothing.
										Date date = rs.getDate(1);
										if(date != null){
											if(user == null){								
												filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
											} else {
												if(date.toString().length() > 10){
													filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
												} else {
													filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
												}
											}
										}
									break;
									case Types.TIMESTAMP:
										Timestamp timestamp = rs.getTimestamp(1);
										if(timestamp != null){
											if(user == null){								
												filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
											} else {
												// Timestamps always use the LONGDATE format for
												// their display text.
												filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
											}
										}
									break;
								}
							}
						}   
					}catch(SQLException e){
						log.error("{}", sql, e);
					}
				}
			}
		}
		disconnect();
	}

	/**
	 * Builds the SQL for getResults from the unchanged base statement after computeConditions
	 * refreshes each filter's condition. Among BY_ID and BY_HISTUUID filters, only those marked
	 * select-by-id, plus the first unmarked one, add their conditions. Any other filter must have
	 * a condition that replaces its decorated name in the text; otherwise the method returns an
	 * empty string. User id restrictions are added for each filter and once more for the primary
	 * entity.
	 */
	@Override
	public String applyFilters() {

		String filteredStatement = statement;

		// (re)compute the conditions of all filters
		computeConditions();

		ArrayList<DatamartFilter> filters = getFilters();
		DatamartFilter relevantOwner = null;
		for(DatamartFilter filter: filters){
			if(!filter.isSelectbyid() && ((FilterType.BY_ID == filter.getType()) || (FilterType.BY_HISTUUID == filter.getType()))){
				relevantOwner = filter;
				break;
			}
		}			
		for(DatamartFilter filter: filters){
			
			// add the user condition restricting the data to the ids allowed for the user
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());

			if((FilterType.BY_ID == filter.getType()) || (FilterType.BY_HISTUUID == filter.getType())){
				if(filter.isSelectbyid() || (filter.equals(relevantOwner))){
					if(filter.getCondition() != null){
						// The base query already contains " where ", so its conditions take the
						// else branch: a condition C becomes " and C", while one starting with and
						// or or goes in as it is.
						if(!filteredStatement.toLowerCase().contains(" where ")){
							if((" " + filter.getCondition()).toLowerCase().contains("where ")) {
								filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
							} else {
								filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
							}
						} else {
							if((filter.getCondition().trim().toLowerCase().startsWith("and "))
							|| (filter.getCondition().trim().toLowerCase().startsWith("or "))){
								filteredStatement = insertCondition(filteredStatement, filter.getCondition());								
							} else {
								filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());								
							}
						}
					}				
				}
			} else {
				if(filter.getCondition() != null){
					// Every occurrence of the filter's decorated name in the statement text is
					// replaced by its condition.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in InvoicePositions:{}", filteredStatement);
					// An empty string makes getResults skip the query and return null.
					return "";
				}
			}
		}
		// Only the last filter is checked for history. For a BY_HISTUUID filter, the last segment
		// of its name is swapped for HIST_CURRENT, so CashPosition.id becomes
		// CashPosition.HIST_CURRENT, and the history condition for that column is ANDed into the
		// where clause.
		if(filters.size() > 0){
			DatamartFilter filter = filters.get(filters.size() - 1);
			if(FilterType.BY_HISTUUID == filter.getType()){
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement, "("+filter.getHistCondition(CurrentAlias)+")");			
			} 
		}
		
		log.debug("InvoicePositions:" + filteredStatement);
		
		// CashPosition.id yields CashPosition, while a name such as CashSlip_slip_1.id would be
		// cut at the first underscore to CashSlip.
		String entity = getPrimaryFilterId().split("\\.")[0];
		if(entity.contains("_")){
			entity = entity.split("\\_")[0];								
		}
		// add the user condition restricting the data to the ids allowed for the user
		filteredStatement = addUserFilter(filteredStatement, entity);

		return filteredStatement;
	}

	@Override
	public DerivedCellSet getResults() {
		// Runs an unlimited query with no operative DTOs.
		return getResults(false, null, null);
	}
	
	/**
	 * Runs the filtered SQL on a scrollable, read-only statement and wraps the rows, metadata,
	 * this datamart's maps and the operative DTOs first in a SqlCellSet and then in a
	 * DerivedCellSet. The connection is closed before returning on every path. Null comes back
	 * when there is no connection, applyFilters returned an empty string, the result set is
	 * closed, or the SQL fails, which is logged.
	 */
	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null; 
		ResultSetMetaData metaData = null;
		
		connect();
		if(connection != null){
			// This local shadows the statement field, so the field keeps the unfiltered base query
			// for the next applyFilters call.
			String statement = applyFilters();
			if(statement.length() > 0){
				try {
					log.debug("statement:{} limited:{}", statement, limited);
					Statement statement2;
					statement2 = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
					if(limited){
						// Limited reads cap both the row count and the fetch size at 500.
						statement2.setMaxRows(500);
						statement2.setFetchSize(500);
					}
					
					ResultSet rs = statement2.executeQuery(statement);
					if(!rs.isClosed()){
						metaData = rs.getMetaData();
						
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(),
								getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);					
						
						moreToLoad = false;
						// Reaching the 500-row cap is taken to mean more rows remain, while an
						// unlimited or shorter result clears the flag.
						if(limited && (cellSet.getFetchedRows() == 500)){
							moreToLoad = true;
						}
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
					}
						
				} catch (SQLException e) {
					log.error("Statement: {}  error {}",statement , e);
				}

			}
		}
		disconnect();
		return null;

	}

	/**
	 * Fails unless connect obtains a connection, because getResults returns null without one. It
	 * renders filter items first and then asserts that a limited query returns a cell set.
	 */
	@Test
	public void TestInvoicePositions() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
	
}
