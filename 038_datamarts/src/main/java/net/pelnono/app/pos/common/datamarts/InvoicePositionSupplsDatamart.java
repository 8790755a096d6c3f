/*
 * Reads cash positions whose NUM is above zero from the "businessdata" persistence unit and
 * returns them as a DerivedCellSet. Each position is left-joined to its slip, product, bundle,
 * sales tax and tax code, price-change reason and selection type, system product with its own tax,
 * code and country, and its supplements with their type. The column aliases chosen in the SQL
 * statement reappear in the DTO mapper and in the axis, alias, id, type and primary maps, so
 * renaming one means changing it everywhere. getResults connects, passes the statement through the
 * inherited applyFilters, runs it, wraps the rows and disconnects, and the connection and
 * moreToLoad fields carry state between those steps.
 */
package net.pelnono.app.pos.common.datamarts;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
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
 * An instance holds its own connection, moreToLoad flag and result attributes, so calls that
 * overlap on one instance share and overwrite that state.
 */
@SuppressWarnings("all")
public class InvoicePositionSupplsDatamart extends AEntityDatamart {
  /**
   * The logger name is "datamarts." followed by the fully qualified class name, e.g.
   * "datamarts.net.pelnono.app.pos.common.datamarts.InvoicePositionSupplsDatamart".
   */
  private static Logger log = LoggerFactory.getLogger(("datamarts.").concat(InvoicePositionSupplsDatamart.class.getName()));
  
  private Map<String,Map<String,String>> dateFilterAttributeProperties = new LinkedHashMap<String,Map<String,String>>();
  
  /**
   * The supplements join is one-to-many, so a position with three supplements yields three rows
   * and one with none yields a single row with null supplement columns. SALES_TAX is joined twice:
   * once from the position (salesTRate, prodTax) and once from the system product (extrate,
   * acronym, isoCode). Rows sort first by supplement ORDERING, then by position NUM. Every joined
   * table also returns its ID under a "__...__ID__" alias that the maps below refer to.
   */
  private String statement = "select CashSlip_slip_1.TAX_DATE as \"taxDate\",Mproduct_product_2.PRODUCT_NAME as \"product_name\",Mproduct_product_2.SKU as \"sku\",Mbundle_bundle_3.NAME as \"bundlenames\",SalesTaxCode_code_5.NAME as \"prodTax\",SalesTax_salestax_4.RATE as \"salesTRate\",SelectionType_selType_6.DESCRIPTION as \"changetype\",ChangeReason_pricechange_5.REASON as \"reason\",SystemproductType_type_7.NAME as \"systyp\",SystemproductType_type_7.DESCRIPTION as \"sysdsc\",SalesTaxCode_code_9.ACRONYM as \"acronym\",Country_country_10.ISO_CODE as \"isoCode\",SalesTax_salestax_8.RATE as \"extrate\",PositionSupplementType_pType_8.PREFIX as \"prefix\",CshPositionSuppl_supplements_7.PARAMETER_VALUE as \"parameterValue\",CashPosition.QUANTITY as \"posQty\",CashPosition.PRICE as \"posPrice\",CashPosition.AMOUNT as \"posAmount\",CashPosition.REBATE as \"posRab\",CashPosition.TAX as \"posTax\",CashPosition.TAX_INCLUDED as \"taxIncluded\",CashPosition.REFERENCE as \"reference\",CashPosition.NUM as \"num\",CashSlip_slip_1.ID as \"__CashSlip_slip_1__ID__\",Mproduct_product_2.ID as \"__Mproduct_product_2__ID__\",Mbundle_bundle_3.ID as \"__Mbundle_bundle_3__ID__\",SalesTaxCode_code_5.ID as \"__SalesTaxCode_code_5__ID__\",SalesTax_salestax_4.ID as \"__SalesTax_salestax_4__ID__\",SelectionType_selType_6.ID as \"__SlctionTyp_slTyp_6__ID__\",ChangeReason_pricechange_5.ID as \"__ChngRson_pricchng_5__ID__\",SystemproductType_type_7.ID as \"__SystmproductTyp_typ_7__ID__\",SalesTaxCode_code_9.ID as \"__SalesTaxCode_code_9__ID__\",Country_country_10.ID as \"__Country_country_10__ID__\",SalesTax_salestax_8.ID as \"__SalesTax_salestax_8__ID__\",Systemproduct_system_6.ID as \"__Systemproduct_system_6__ID__\",PositionSupplementType_pType_8.ID as \"__PstnSupplmntTyp_pTyp_8__ID__\",CshPositionSuppl_supplements_7.ID as \"__CshPstnSppl_spplmnts_7__ID__\",CashPosition.ID as \"__CashPosition__ID__\" from CASH_POSITION CashPosition  left join CASH_SLIP CashSlip_slip_1 on /*createJoin many2one */ (CashSlip_slip_1.id=CashPosition.SLIP_ID /*2*/)   left join MPRODUCT Mproduct_product_2 on /*createJoin many2one */ (Mproduct_product_2.id=CashPosition.PRODUCT_ID /*2*/)   left join MBUNDLE Mbundle_bundle_3 on /*createJoin many2one */ (Mbundle_bundle_3.id=CashPosition.BUNDLE_ID /*2*/)   left join SALES_TAX SalesTax_salestax_4 on /*createJoin many2one */ (SalesTax_salestax_4.id=CashPosition.SALESTAX_ID /*2*/)   left join SALES_TAX_CODE SalesTaxCode_code_5 on /*createJoin many2one */ (SalesTaxCode_code_5.id=SalesTax_salestax_4.CODE_ID /*2*/)   left join CHANGE_REASON ChangeReason_pricechange_5 on /*createJoin many2one */ (ChangeReason_pricechange_5.id=CashPosition.PRICECHANGE_ID /*2*/)   left join SELECTION_TYPE SelectionType_selType_6 on /*createJoin many2one */ (SelectionType_selType_6.id=ChangeReason_pricechange_5.SEL_TYPE_ID /*2*/)   left join SYSTEMPRODUCT Systemproduct_system_6 on /*createJoin many2one */ (Systemproduct_system_6.id=CashPosition.SYSTEM_ID /*2*/)   left join SYSTEMPRODUCT_TYPE SystemproductType_type_7 on /*createJoin many2one */ (SystemproductType_type_7.id=Systemproduct_system_6.TYPE_ID /*2*/)   left join SALES_TAX SalesTax_salestax_8 on /*createJoin many2one */ (SalesTax_salestax_8.id=Systemproduct_system_6.SALESTAX_ID /*2*/)   left join SALES_TAX_CODE SalesTaxCode_code_9 on /*createJoin many2one */ (SalesTaxCode_code_9.id=SalesTax_salestax_8.CODE_ID /*2*/)   left join COUNTRY Country_country_10 on /*createJoin many2one */ (Country_country_10.id=SalesTax_salestax_8.COUNTRY_ID /*2*/)   left join CASH_POSITION_SUPPL CshPositionSuppl_supplements_7 on /*createJoin one2many*/ (CshPositionSuppl_supplements_7.POSITION_ID=CashPosition.id /*1*/ )   left join POSITION_SUPPLEMENT_TYPE PositionSupplementType_pType_8 on /*createJoin many2one */ (PositionSupplementType_pType_8.id=CshPositionSuppl_supplements_7.P_TYPE_ID /*2*/)  where (CashPosition.NUM > 0) order by CshPositionSuppl_supplements_7.ORDERING ASC,CashPosition.NUM ASC";
  
  /**
   * Ties each hidden ID column alias to the DTO class and the DTO attribute "id" it identifies.
   * There are fifteen entries, one per table in the statement, and each alias must match the
   * statement's text exactly.
   */
  private DatamartDtoMapper datamartDtoMapper = 
    new DatamartDtoMapper()
    .add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE, "__CashSlip_slip_1__ID__")
    .add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE, "__Mproduct_product_2__ID__")
    .add("net.pelnono.app.pos.common.dtos.MbundleDto", "id", IDataMart.EType.NONE, "__Mbundle_bundle_3__ID__")
    .add("net.pelnono.app.pos.common.dtos.SalesTaxCodeDto", "id", IDataMart.EType.NONE, "__SalesTaxCode_code_5__ID__")
    .add("net.pelnono.app.pos.common.dtos.SalesTaxDto", "id", IDataMart.EType.NONE, "__SalesTax_salestax_4__ID__")
    .add("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "id", IDataMart.EType.NONE, "__SlctionTyp_slTyp_6__ID__")
    .add("net.pelnono.app.pos.common.dtos.ChangeReasonDto", "id", IDataMart.EType.NONE, "__ChngRson_pricchng_5__ID__")
    .add("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "id", IDataMart.EType.NONE, "__SystmproductTyp_typ_7__ID__")
    .add("net.pelnono.app.pos.common.dtos.SalesTaxCodeDto", "id", IDataMart.EType.NONE, "__SalesTaxCode_code_9__ID__")
    .add("net.pelnono.app.pos.common.dtos.CountryDto", "id", IDataMart.EType.NONE, "__Country_country_10__ID__")
    .add("net.pelnono.app.pos.common.dtos.SalesTaxDto", "id", IDataMart.EType.NONE, "__SalesTax_salestax_8__ID__")
    .add("net.pelnono.app.pos.common.dtos.SystemproductDto", "id", IDataMart.EType.NONE, "__Systemproduct_system_6__ID__")
    .add("net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto", "id", IDataMart.EType.NONE, "__PstnSupplmntTyp_pTyp_8__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashPositionSupplDto", "id", IDataMart.EType.NONE, "__CshPstnSppl_spplmnts_7__ID__")
    .add("net.pelnono.app.pos.common.dtos.CashPositionDto", "id", IDataMart.EType.NONE, "__CashPosition__ID__")
    ;
    
    /**
     * Set by connect and closed by disconnect; getResults reads it in between to build the
     * statement.
     */
    private Connection connection = null;
    
    /**
     * Axis 0 lists the column aliases in display order. It is passed to SqlCellSet together with
     * the other maps.
     */
    private	Map<Integer,ArrayList<String>> axisMap = 
new LinkedHashMap<Integer, ArrayList<String>>() {{ 
put(0,
new ArrayList<String>() { { 
// The first twenty-three entries are the visible value columns. Their order differs from the
// SELECT order, e.g. the position columns come first here but last in the SQL.
add("posQty");
add("posPrice");
add("posAmount");
add("posRab");
add("posTax");
add("taxIncluded");
add("reference");
add("num");
add("taxDate");
add("product_name");
add("sku");
add("bundlenames");
add("salesTRate");
add("prodTax");
add("reason");
add("changetype");
add("systyp");
add("sysdsc");
add("extrate");
add("acronym");
add("isoCode");
add("parameterValue");
add("prefix");
// The fifteen ID aliases follow the value columns and match the keys of idMap and primaryList.
add("__CashSlip_slip_1__ID__");
add("__Mproduct_product_2__ID__");
add("__Mbundle_bundle_3__ID__");
add("__SalesTaxCode_code_5__ID__");
add("__SalesTax_salestax_4__ID__");
add("__SlctionTyp_slTyp_6__ID__");
add("__ChngRson_pricchng_5__ID__");
add("__SystmproductTyp_typ_7__ID__");
add("__SalesTaxCode_code_9__ID__");
add("__Country_country_10__ID__");
add("__SalesTax_salestax_8__ID__");
add("__Systemproduct_system_6__ID__");
add("__PstnSupplmntTyp_pTyp_8__ID__");
add("__CshPstnSppl_spplmnts_7__ID__");
add("__CashPosition__ID__");
 } });
 }}; 







/**
 * Maps each value column alias to the entity attribute it comes from. salesTRate and extrate both
 * map to SalesTax.rate because the statement reads that table twice.
 */
private Map<String,String> aliasMap= 
new LinkedHashMap<String, String>() {{ 
// Only the twenty-three value aliases appear; the ID aliases are left out.
put("posQty","net.pelnono.app.pos.common.entities.CashPosition.quantity");put("posPrice","net.pelnono.app.pos.common.entities.CashPosition.price");put("posAmount","net.pelnono.app.pos.common.entities.CashPosition.amount");put("posRab","net.pelnono.app.pos.common.entities.CashPosition.rebate");put("posTax","net.pelnono.app.pos.common.entities.CashPosition.tax");put("taxIncluded","net.pelnono.app.pos.common.entities.CashPosition.taxIncluded");put("reference","net.pelnono.app.pos.common.entities.CashPosition.reference");put("num","net.pelnono.app.pos.common.entities.CashPosition.num");put("taxDate","net.pelnono.app.pos.common.entities.CashSlip.taxDate");put("product_name","net.pelnono.app.pos.common.entities.Mproduct.product_name");put("sku","net.pelnono.app.pos.common.entities.Mproduct.sku");put("bundlenames","net.pelnono.app.pos.common.entities.Mbundle.name");put("salesTRate","net.pelnono.app.pos.common.entities.SalesTax.rate");put("prodTax","net.pelnono.app.pos.common.entities.SalesTaxCode.name");put("reason","net.pelnono.app.pos.common.entities.ChangeReason.reason");put("changetype","net.pelnono.app.pos.common.entities.SelectionType.description");put("systyp","net.pelnono.app.pos.common.entities.SystemproductType.name");put("sysdsc","net.pelnono.app.pos.common.entities.SystemproductType.description");put("extrate","net.pelnono.app.pos.common.entities.SalesTax.rate");put("acronym","net.pelnono.app.pos.common.entities.SalesTaxCode.acronym");put("isoCode","net.pelnono.app.pos.common.entities.Country.isoCode");put("parameterValue","net.pelnono.app.pos.common.entities.CashPositionSuppl.parameterValue");put("prefix","net.pelnono.app.pos.common.entities.PositionSupplementType.prefix");
 }}; 



/**
 * No attribute visibility is set, so the map handed to SqlCellSet is empty.
 */
private Map<String,IDataMart.AttributeVisibility> hiddenMap= 
new LinkedHashMap<String, IDataMart.AttributeVisibility>() {{ 
 }}; 





/**
 * Marks the fifteen ID columns and gives each the type NONE. contains walks these keys to find the
 * matching primaryList entries.
 */
private Map<String,IDataMart.EType> idMap= 
new LinkedHashMap<String, IDataMart.EType>() {{ 
put("__CashSlip_slip_1__ID__",IDataMart.EType.NONE);put("__Mproduct_product_2__ID__",IDataMart.EType.NONE);put("__Mbundle_bundle_3__ID__",IDataMart.EType.NONE);put("__SalesTaxCode_code_5__ID__",IDataMart.EType.NONE);put("__SalesTax_salestax_4__ID__",IDataMart.EType.NONE);put("__SlctionTyp_slTyp_6__ID__",IDataMart.EType.NONE);put("__ChngRson_pricchng_5__ID__",IDataMart.EType.NONE);put("__SystmproductTyp_typ_7__ID__",IDataMart.EType.NONE);put("__SalesTaxCode_code_9__ID__",IDataMart.EType.NONE);put("__Country_country_10__ID__",IDataMart.EType.NONE);put("__SalesTax_salestax_8__ID__",IDataMart.EType.NONE);put("__Systemproduct_system_6__ID__",IDataMart.EType.NONE);put("__PstnSupplmntTyp_pTyp_8__ID__",IDataMart.EType.NONE);put("__CshPstnSppl_spplmnts_7__ID__",IDataMart.EType.NONE);put("__CashPosition__ID__",IDataMart.EType.NONE);
 }}; 


  /**
   * Describes each ID column as the "id" attribute of an entity, under the same alias key used by
   * idMap. getPrimaryListKeys and contains read the keys held by these objects, and the map is
   * passed to SqlCellSet.
   */
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
    {
      // The final constructor argument is false for all fifteen entries.
      put("__CashSlip_slip_1__ID__", new DatamartPrimary("__CashSlip_slip_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
      put("__Mproduct_product_2__ID__", new DatamartPrimary("__Mproduct_product_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));
      put("__Mbundle_bundle_3__ID__", new DatamartPrimary("__Mbundle_bundle_3__ID__", "id", "net.pelnono.app.pos.common.entities.Mbundle", false));
      put("__SalesTaxCode_code_5__ID__", new DatamartPrimary("__SalesTaxCode_code_5__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTaxCode", false));
      put("__SalesTax_salestax_4__ID__", new DatamartPrimary("__SalesTax_salestax_4__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTax", false));
      put("__SlctionTyp_slTyp_6__ID__", new DatamartPrimary("__SlctionTyp_slTyp_6__ID__", "id", "net.pelnono.app.pos.common.entities.SelectionType", false));
      put("__ChngRson_pricchng_5__ID__", new DatamartPrimary("__ChngRson_pricchng_5__ID__", "id", "net.pelnono.app.pos.common.entities.ChangeReason", false));
      put("__SystmproductTyp_typ_7__ID__", new DatamartPrimary("__SystmproductTyp_typ_7__ID__", "id", "net.pelnono.app.pos.common.entities.SystemproductType", false));
      put("__SalesTaxCode_code_9__ID__", new DatamartPrimary("__SalesTaxCode_code_9__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTaxCode", false));
      put("__Country_country_10__ID__", new DatamartPrimary("__Country_country_10__ID__", "id", "net.pelnono.app.pos.common.entities.Country", false));
      put("__SalesTax_salestax_8__ID__", new DatamartPrimary("__SalesTax_salestax_8__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTax", false));
      put("__Systemproduct_system_6__ID__", new DatamartPrimary("__Systemproduct_system_6__ID__", "id", "net.pelnono.app.pos.common.entities.Systemproduct", false));
      put("__PstnSupplmntTyp_pTyp_8__ID__", new DatamartPrimary("__PstnSupplmntTyp_pTyp_8__ID__", "id", "net.pelnono.app.pos.common.entities.PositionSupplementType", false));
      put("__CshPstnSppl_spplmnts_7__ID__", new DatamartPrimary("__CshPstnSppl_spplmnts_7__ID__", "id", "net.pelnono.app.pos.common.entities.CashPositionSuppl", false));
      put("__CashPosition__ID__", new DatamartPrimary("__CashPosition__ID__", "id", "net.pelnono.app.pos.common.entities.CashPosition", false));
    }
  };

  
  
  /**
   * Keys combine the table alias from the SQL with the column alias, e.g.
   * "CashSlip_slip_1.taxDate" for the slip's TAX_DATE selected as taxDate.
   */
  private	Map<String,IDataMart.EType>typesMap= 
    new LinkedHashMap<String, IDataMart.EType>() {
      {
        // The two rate columns and the position amounts are DOUBLE, taxIncluded is BOOLEAN, num is
        // INTEGER and taxDate is DATE; the rest are STRING.
        put("CashSlip_slip_1.taxDate",IDataMart.EType.DATE);put("Mproduct_product_2.product_name",IDataMart.EType.STRING);put("Mproduct_product_2.sku",IDataMart.EType.STRING);put("Mbundle_bundle_3.bundlenames",IDataMart.EType.STRING);put("SalesTaxCode_code_5.prodTax",IDataMart.EType.STRING);put("SalesTax_salestax_4.salesTRate",IDataMart.EType.DOUBLE);put("SelectionType_selType_6.changetype",IDataMart.EType.STRING);put("ChangeReason_pricechange_5.reason",IDataMart.EType.STRING);put("SystemproductType_type_7.systyp",IDataMart.EType.STRING);put("SystemproductType_type_7.sysdsc",IDataMart.EType.STRING);put("SalesTaxCode_code_9.acronym",IDataMart.EType.STRING);put("Country_country_10.isoCode",IDataMart.EType.STRING);put("SalesTax_salestax_8.extrate",IDataMart.EType.DOUBLE);put("PositionSupplementType_pType_8.prefix",IDataMart.EType.STRING);put("CshPositionSuppl_supplements_7.parameterValue",IDataMart.EType.STRING);put("CashPosition.posQty",IDataMart.EType.DOUBLE);put("CashPosition.posPrice",IDataMart.EType.DOUBLE);put("CashPosition.posAmount",IDataMart.EType.DOUBLE);put("CashPosition.posRab",IDataMart.EType.DOUBLE);put("CashPosition.posTax",IDataMart.EType.DOUBLE);put("CashPosition.taxIncluded",IDataMart.EType.BOOLEAN);put("CashPosition.reference",IDataMart.EType.STRING);put("CashPosition.num",IDataMart.EType.INTEGER);
      }
    };
    
    /**
     * Display patterns for four numeric columns; posRab has none.
     */
    private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{
// Read as DecimalFormat patterns, posQty 2.0 shows as "2" and 1.25 as "1.25", while posPrice
// 1234.5 shows as "1,234.500" and posAmount 1234.5 as "1,234.50".
put("posQty","#0.###");put("posPrice","###,##0.000");put("posAmount","###,##0.00");put("posTax","###,##0.00");
    }}; 
     /**
      * Passed to SqlCellSet on every query and read back by getResultAttribute; it starts empty.
      */
     private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
     /**
      * Updated only by a limited query whose result set was read; see getResults.
      */
     private boolean moreToLoad = false;
    /**
     * Returns the live map rather than a copy, so changes by a caller affect later queries.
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

    /**
     * The user field is inherited; getResults hands it to SqlCellSet and DerivedCellSet.
     */
    public IUser getUser() {
        return user;
    }

    public void setUser(IUser user) {
        this.user = user;
    }

    
    /**
     * Returns the datamart name without the "Datamart" suffix of the class name.
     */
    public String getName() {
        return "InvoicePositionSuppls";
    }

    /**
     * For an unknown alias this returns a new empty list. For a known alias it returns getKeys()
     * unchanged, which may be null, under an unchecked cast to List of Object.
     */
    public List<Object> getPrimaryListKeys(String columnId){
        if (primaryList.get(columnId) != null) {
            return (List<Object>) primaryList.get(columnId).getKeys();
        } else {
            List<Object> l = new ArrayList<Object>();
            return l;
        }
    }

    /**
     * Returns true as soon as any ID column's primary holds the key, e.g. a slip id found under
     * "__CashSlip_slip_1__ID__". With no keys loaded anywhere the result is false.
     */
    public boolean contains(Object key) {
        
        // The loop is driven by idMap keys, but the lookups go to primaryList, so both maps must
        // keep the same aliases.
        for (Iterator iterator = idMap.keySet().iterator(); iterator.hasNext(); ) {
            String primaryKeyName = (String) iterator.next();
            // Checking both the entry and its key collection for null lets columns without keys be
            // skipped instead of throwing.
            if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null
                    && primaryList.get(primaryKeyName).getKeys().contains(key)) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Builds fifteen single-choice filters by id, one per joined entity, named first by SQL table
     * alias and then by entity name.
     */
    @Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// The cash-slip filter is the only one whose last flag is true; the other fourteen pass
		// false.
		return new ArrayList<DatamartFilter>() {{add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip_slip_1.id", "CashSlip.id", "", false, true));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct_product_2.id", "Mproduct.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mbundle_bundle_3.id", "Mbundle.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTaxCode_code_5.id", "SalesTaxCode.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTax_salestax_4.id", "SalesTax.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SelectionType_selType_6.id", "SelectionType.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "ChangeReason_pricechange_5.id", "ChangeReason.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SystemproductType_type_7.id", "SystemproductType.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTaxCode_code_9.id", "SalesTaxCode.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Country_country_10.id", "Country.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTax_salestax_8.id", "SalesTax.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Systemproduct_system_6.id", "Systemproduct.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "PositionSupplementType_pType_8.id", "PositionSupplementType.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CshPositionSuppl_supplements_7.id", "CashPositionSuppl.id", "", false, false));
add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPosition.id", "CashPosition.id", "", false, false));
}};
	}
    /**
     * Names the position id filter, matching the last filter built in initializeFilterMap.
     */
    @Override
    public String getPrimaryFilterId() {
        	return "CashPosition.id";
    }
 
    /**
     * No cache is kept in this class, so there is nothing to clear.
     */
    @Override
    public void clearCache() {
    }

    /**
     * Returns null for any name SqlCellSet has not put into resultAttributes.
     */
    public String getResultAttribute(String attributeName) {
        return resultAttributes.get(attributeName);
    }

 	public Map<String,IDataMart.EType> getTypesMap() {
		return typesMap;
	}

    
    /**
     * The unit name that connect asks the persistence service for.
     */
    public String getPersistenceUnit() {
    	return "businessdata";
    }
    
    /**
     * Stores the connection in the field as well as returning it, because getResults and
     * disconnect read the field. On SQLException the error is logged and the field is returned
     * unchanged.
     */
    @Override
    public Connection connect() {
    	try {
    		// DatamartsServiceBinder is unqualified here, so it resolves to the class of that name
    		// in this package, whereas getResults uses the fully qualified
    		// org.eclipse.osbp.xtext.datamart.common binder.
    		return connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("",e);
		}
    	return connection;
    }
    
    /**
     * Closes the connection if one was stored. The field still refers to the closed connection
     * afterwards, and a close failure is only logged.
     */
    @Override
    public void disconnect() {
    	try {
			if(connection != null){
				connection.close();
			}
		} catch (SQLException e) {
			log.error("",e);
		}
    }

    /**
     * Reflects the most recent limited query; an unlimited query sets it to false.
     */
    public boolean isMoreToLoad() {
        return moreToLoad;
    }
    
    /**
     * Runs the whole query without a row limit and without operative DTOs.
     */
    public DerivedCellSet getResults() {
        return getResults(false, null, null);
    }
    
    /**
     * Returns null when no connection could be obtained, when applyFilters yields an empty string,
     * when the result set is closed or when any SQLException occurs. The operative DTO class and
     * list are only passed through to SqlCellSet.
     */
    public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
        DerivedCellSet results = null;
        SqlCellSet cellSet = null;
        ResultSetMetaData metaData = null;
        // Each call opens its own connection and closes it before returning.
        connect();
        if(connection != null){
        	// An empty returned query skips execution entirely, and the method then returns null.
        	String query = applyFilters(statement, limited);
        	if (query.length() > 0) {

        		// A scroll-sensitive, read-only statement; try-with-resources closes it even when
        		// execution fails.
        		try(Statement stmt = connection.createStatement(
        				ResultSet.TYPE_SCROLL_SENSITIVE,
        				ResultSet.CONCUR_READ_ONLY)) {
        			log.debug("statement:{} limited:{}",query,limited);
        			// The limit is looked up by this class's canonical name, with 500 as the
        			// fallback value.
        			Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
        			// Only a limited call caps the rows; otherwise the driver's defaults apply.
        			if(limited) {
        				stmt.setMaxRows(rowsToFetch);
        				stmt.setFetchSize(rowsToFetch);
        			}

        			// A failure inside this block is rethrown so that the outer catch logs it
        			// together with the query text.
        			try(ResultSet rs = stmt.executeQuery(query)){
        				if (!rs.isClosed()) {
        					metaData = rs.getMetaData();
        					// The cell set receives the user, the result attributes, every map
        					// above, the DTO mapper, the operative DTOs and the user access
        					// service.
        					cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),
                                getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);

                            log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
                            
                            // a full page when limited means there may be more rows
                            moreToLoad = false;
                            // With a limit of 500, fetching exactly 500 rows sets moreToLoad to
                            // true and fetching 499 leaves it false. If the table holds exactly
                            // 500 rows, it is still true.
                            if(limited) {
                            	if(cellSet.getFetchedRows() == rowsToFetch.intValue()){
                            		moreToLoad = true;
                            	}
                            }
        					// Wraps the SQL cell set with its metadata, the DSL metadata service
        					// and the user; this object is what callers receive.
        					results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
        				}
        			} catch (SQLException sqlException) {
        				throw sqlException;
        			}
        		} catch (SQLException e) {
        			// Logs and swallows the error, so results stays null.
        			log.error("Statement: {}  exception ",query, e);
        		}
        	}    	
        }
        // Runs after normal completion and after a caught SQLException, so the connection is
        // closed in both cases.
        disconnect();
        return results;
    }

    /**
     * The datamart class itself serves as a JUnit test that needs a reachable persistence service.
     */
    @Test
    public void TestInvoicePositionSuppls() {
    	// renderFilters is inherited and is called before any query runs.
    	renderFilters();
		// Passes only if a connection was obtained and a limited query ran without SQLException,
		// since every failure path returns null.
		Assert.assertNotNull(getResults(true, null, null));
	}
    
}
