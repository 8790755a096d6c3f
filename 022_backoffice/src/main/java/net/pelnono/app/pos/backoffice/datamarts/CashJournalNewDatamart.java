/*
 * Runs one fixed SQL report over cash positions, joined to their product, bundle, price-change
 * reason, claim, slip, drawer, register, store and customer, and hands the rows to the datamart
 * framework as a DerivedCellSet. The base class collects user choices through the filter list
 * built in initializeFilterMap, and applyFilters puts them into the #...# placeholders of the
 * statement. getResults opens a connection, runs the filtered query, wraps the rows with the axis,
 * alias, id, hidden and primary maps held here, and closes the connection again. The moreToLoad
 * flag records whether a limited fetch may have cut rows off.
 */
package net.pelnono.app.pos.backoffice.datamarts;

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

public class CashJournalNewDatamart extends AEntityDatamart {
    /**
     * The logger name is the class name prefixed with "datamarts.", so logging for every datamart
     * can be configured under that one prefix.
     */
    private static Logger log = LoggerFactory
            .getLogger("datamarts." + CashJournalNewDatamart.class.getName());
    /**
     * Read by the date filter under the key "CashSlip_slip_5.NOW"; no code in this class puts an
     * entry into it.
     */
    private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

    /**
     * Every #table.COLUMN# token is a placeholder named after a filter column id from
     * initializeFilterMap. For the SKU, register number and customer account the condition is true
     * when the value is '*', so '*' leaves that column unrestricted. The cashier and slip time
     * placeholders each stand for a whole condition. Only slips with PAYED = 1 and STATUS 0 or 5
     * to 10 are kept. Every selected column except the SUM is grouped, so posTotalAmount adds the
     * amounts of joined rows that agree on all of them: a position of 5.00 joined to two claim
     * selections with the same status and claim reference gives one row with 10.00.
     */
    private String statement = "select Mproduct_product_1.SKU as \"prodSku\","
            + "Mproduct_product_1.PRODUCT_NAME as \"prodName\","
            + "Mbundle_bundle_2.NAME as \"bundlenames\","
            + "SelectionType_selType_4.SHOWME as \"hasreason\","
            + "ChangeReason_pricechange_3.REASON as \"reason\","
            + "Claim_claim_5.REFERENCE as \"claimref\","
            + "ClaimSelection_sources_4.STATUS as \"clmslstatus\","
            + "CashDrawer_drawer_7.DRAWER_NUMBER as \"drawerNumber\","
            + "CashRegisterDrawers_drawer_6.BUSINESS_DAY as \"businessDay\","
            + "Mstore_store_8.STORE_NAME as \"store_name\","
            + "Mstore_store_8.STORE_LOGO as \"store_logo\","
            + "CashRegister_register_7.NUM as \"regNum\","
            + "CashRegister_register_7.LOCATION as \"location\","
            + "Mcustomer_customer_8.ACCOUNT_NUM as \"account_num\","
            + "Mcustomer_customer_8.FULLNAME as \"fullname\","
            + "CashSlip_slip_5.NOW as \"slipNow\","
            + "CashSlip_slip_5.SERIAL as \"slipSerial\","
            + "CashSlip_slip_5.CASHIER as \"cashier\","
            + "CashSlip_slip_5.TAX_DATE as \"taxDate\","
            + "CashSlip_slip_5.PAYED as \"payed\","
            + "CashSlip_slip_5.RECEIPT as \"receipt\","
            + "CashSlip_slip_5.TOTAL as \"total\","
            + "CashSlip_slip_5.PAY_METH_1 as \"payMeth_1\","
            + "CashSlip_slip_5.PAY_TOT_1 as \"payTot_1\","
            + "CashSlip_slip_5.PAY_METH_2 as \"payMeth_2\","
            + "CashSlip_slip_5.PAY_TOT_2 as \"payTot_2\","
            + "CashSlip_slip_5.PAY_METH_3 as \"payMeth_3\","
            + "CashSlip_slip_5.PAY_TOT_3 as \"payTot_3\","
            + "CashSlip_slip_5.PAY_RET as \"payRet\","
            + "CashPosition.QUANTITY as \"posQty\","
            + "CashPosition.PRICE as \"posPrice\","
            + "CashPosition.AMOUNT as \"posAmount\","
            + "CashPosition.NOW as \"posNow\","
            + "CashPosition.TAX as \"posTax\","
            + "SUM(CashPosition.AMOUNT) as \"posTotalAmount\","
            + "CashPosition.NUM as \"posNum\" "
            + "from CASH_POSITION CashPosition  "
            + "left join MPRODUCT Mproduct_product_1 on /*createJoin many2one */ (Mproduct_product_1.id=CashPosition.PRODUCT_ID /*2*/)   "
            + "left join MBUNDLE Mbundle_bundle_2 on /*createJoin many2one */ (Mbundle_bundle_2.id=CashPosition.BUNDLE_ID /*2*/)   "
            + "left join CHANGE_REASON ChangeReason_pricechange_3 on /*createJoin many2one */ (ChangeReason_pricechange_3.id=CashPosition.PRICECHANGE_ID /*2*/)   "
            + "left join SELECTION_TYPE SelectionType_selType_4 on /*createJoin many2one */ (SelectionType_selType_4.id=ChangeReason_pricechange_3.SEL_TYPE_ID /*2*/)   "
            + "left join CLAIM_SELECTION ClaimSelection_sources_4 on /*createJoin one2many*/ (ClaimSelection_sources_4.TARGEP_ID=CashPosition.id /*1*/ )   "
            + "left join CLAIM Claim_claim_5 on /*createJoin many2one */ (Claim_claim_5.id=ClaimSelection_sources_4.CLAIM_ID /*2*/)   "
            + "left join CASH_SLIP CashSlip_slip_5 on /*createJoin many2one */ (CashSlip_slip_5.id=CashPosition.SLIP_ID /*2*/)   "
            + "left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawer_6 on /*createJoin many2one */ (CashRegisterDrawers_drawer_6.id=CashSlip_slip_5.DRAWER_ID /*2*/)   "
            + "left join CASH_DRAWER CashDrawer_drawer_7 on /*createJoin many2one */ (CashDrawer_drawer_7.id=CashRegisterDrawers_drawer_6.DRAWER_ID /*2*/)   "
            + "left join CASH_REGISTER CashRegister_register_7 on /*createJoin many2one */ (CashRegister_register_7.id=CashSlip_slip_5.REGISTER_ID /*2*/)   "
            + "left join MSTORE Mstore_store_8 on /*createJoin many2one */ (Mstore_store_8.id=CashRegister_register_7.STORE_ID /*2*/)   "
            + "left join MCUSTOMER Mcustomer_customer_8 on /*createJoin many2one */ (Mcustomer_customer_8.id=CashSlip_slip_5.CUSTOMER_ID /*2*/)  "
            + "where ((#Mproduct_product_1.SKU#='*' or Mproduct_product_1.SKU = #Mproduct_product_1.SKU#)) "
            + "and ((#CashRegister_register_7.NUM#='*' or CashRegister_register_7.NUM = #CashRegister_register_7.NUM#)) "
            + "and ((#Mcustomer_customer_8.ACCOUNT_NUM#='*' or Mcustomer_customer_8.ACCOUNT_NUM = #Mcustomer_customer_8.ACCOUNT_NUM#)) "
            + "and (CashSlip_slip_5.PAYED = 1) "
            + "and (((((((CashSlip_slip_5.STATUS = 0 or CashSlip_slip_5.STATUS = 5) or CashSlip_slip_5.STATUS = 6) or CashSlip_slip_5.STATUS = 7) or CashSlip_slip_5.STATUS = 8) or CashSlip_slip_5.STATUS = 9) or CashSlip_slip_5.STATUS = 10)) "
            + "and (#CashSlip_slip_5.CASHIER#) and (#CashSlip_slip_5.NOW#) "
            + "group by Mproduct_product_1.SKU,Mproduct_product_1.PRODUCT_NAME,Mbundle_bundle_2.NAME,SelectionType_selType_4.SHOWME,ChangeReason_pricechange_3.REASON,Claim_claim_5.REFERENCE,ClaimSelection_sources_4.STATUS,CashDrawer_drawer_7.DRAWER_NUMBER,CashRegisterDrawers_drawer_6.BUSINESS_DAY,Mstore_store_8.STORE_NAME,Mstore_store_8.STORE_LOGO,CashRegister_register_7.NUM,CashRegister_register_7.LOCATION,Mcustomer_customer_8.ACCOUNT_NUM,Mcustomer_customer_8.FULLNAME,CashSlip_slip_5.NOW,CashSlip_slip_5.SERIAL,CashSlip_slip_5.CASHIER,CashSlip_slip_5.TAX_DATE,CashSlip_slip_5.PAYED,CashSlip_slip_5.RECEIPT,CashSlip_slip_5.TOTAL,CashSlip_slip_5.PAY_METH_1,CashSlip_slip_5.PAY_TOT_1,CashSlip_slip_5.PAY_METH_2,CashSlip_slip_5.PAY_TOT_2,CashSlip_slip_5.PAY_METH_3,CashSlip_slip_5.PAY_TOT_3,CashSlip_slip_5.PAY_RET,CashPosition.QUANTITY,CashPosition.PRICE,CashPosition.AMOUNT,CashPosition.NOW,CashPosition.TAX,CashPosition.NUM "
            + "order by CashRegisterDrawers_drawer_6.BUSINESS_DAY ASC,CashRegister_register_7.NUM ASC,CashSlip_slip_5.SERIAL ASC,CashPosition.NUM ASC";

    // needed to map a dto to its column attribute
    private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper();

    // map for axis settings
    private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
        {
            // Axis 0 lists the column aliases in the order used for the result axis, which differs
            // from the order in the select list; each name must match a quoted alias in the
            // statement.
            put(0, new ArrayList<String>() {
                {
                    add("posQty");
                    add("posPrice");
                    add("posAmount");
                    add("posNow");
                    add("posTax");
                    add("posTotalAmount");
                    add("posNum");
                    add("prodSku");
                    add("prodName");
                    add("bundlenames");
                    add("reason");
                    add("hasreason");
                    add("clmslstatus");
                    add("claimref");
                    add("slipNow");
                    add("slipSerial");
                    add("cashier");
                    add("taxDate");
                    add("payed");
                    add("receipt");
                    add("total");
                    add("payMeth_1");
                    add("payTot_1");
                    add("payMeth_2");
                    add("payTot_2");
                    add("payMeth_3");
                    add("payTot_3");
                    add("payRet");
                    add("businessDay");
                    add("drawerNumber");
                    add("regNum");
                    add("location");
                    add("store_name");
                    add("store_logo");
                    add("account_num");
                    add("fullname");
                }
            });
        }
    };
    // map of column aliases to entity attributes
    private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
        {
            // Links each column alias to an entity attribute; posTotalAmount points to the same
            // amount attribute as posAmount because it is a sum of that column.
            put("posQty", "net.pelnono.app.pos.common.entities.CashPosition.quantity");
            put("posPrice", "net.pelnono.app.pos.common.entities.CashPosition.price");
            put("posAmount", "net.pelnono.app.pos.common.entities.CashPosition.amount");
            put("posNow", "net.pelnono.app.pos.common.entities.CashPosition.now");
            put("posTax", "net.pelnono.app.pos.common.entities.CashPosition.tax");
            put("posTotalAmount", "net.pelnono.app.pos.common.entities.CashPosition.amount");
            put("posNum", "net.pelnono.app.pos.common.entities.CashPosition.num");
            put("prodSku", "net.pelnono.app.pos.common.entities.Mproduct.sku");
            put("prodName", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
            put("bundlenames", "net.pelnono.app.pos.common.entities.Mbundle.name");
            put("reason", "net.pelnono.app.pos.common.entities.ChangeReason.reason");
            put("hasreason", "net.pelnono.app.pos.common.entities.SelectionType.showme");
            put("clmslstatus", "net.pelnono.app.pos.common.entities.ClaimSelection.status");
            put("claimref", "net.pelnono.app.pos.common.entities.Claim.reference");
            put("slipNow", "net.pelnono.app.pos.common.entities.CashSlip.now");
            put("slipSerial", "net.pelnono.app.pos.common.entities.CashSlip.serial");
            put("cashier", "net.pelnono.app.pos.common.entities.CashSlip.cashier");
            put("taxDate", "net.pelnono.app.pos.common.entities.CashSlip.taxDate");
            put("payed", "net.pelnono.app.pos.common.entities.CashSlip.payed");
            put("receipt", "net.pelnono.app.pos.common.entities.CashSlip.receipt");
            put("total", "net.pelnono.app.pos.common.entities.CashSlip.total");
            put("payMeth_1", "net.pelnono.app.pos.common.entities.CashSlip.payMeth_1");
            put("payTot_1", "net.pelnono.app.pos.common.entities.CashSlip.payTot_1");
            put("payMeth_2", "net.pelnono.app.pos.common.entities.CashSlip.payMeth_2");
            put("payTot_2", "net.pelnono.app.pos.common.entities.CashSlip.payTot_2");
            put("payMeth_3", "net.pelnono.app.pos.common.entities.CashSlip.payMeth_3");
            put("payTot_3", "net.pelnono.app.pos.common.entities.CashSlip.payTot_3");
            put("payRet", "net.pelnono.app.pos.common.entities.CashSlip.payRet");
            put("businessDay", "net.pelnono.app.pos.common.entities.CashRegisterDrawers.businessDay");
            put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
            put("regNum", "net.pelnono.app.pos.common.entities.CashRegister.num");
            put("location", "net.pelnono.app.pos.common.entities.CashRegister.location");
            put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
            put("store_logo", "net.pelnono.app.pos.common.entities.Mstore.store_logo");
            put("account_num", "net.pelnono.app.pos.common.entities.Mcustomer.account_num");
            put("fullname", "net.pelnono.app.pos.common.entities.Mcustomer.fullname");
        }
    };
    // hidden map
    private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
        {
        }
    };

    // attributes which represent id of dto's; required by DTO mapping
    private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
        {
        }
    };

    // attributes which are a primary column key
    private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
        {
        }
    };

    /**
     * Keys here combine the table alias with the column alias, unlike the other maps, which use
     * the bare column alias; a renamed alias in the statement must be changed in both parts.
     */
    private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
        {
            put("Mproduct_product_1.prodSku", IDataMart.EType.STRING);
            put("Mproduct_product_1.prodName", IDataMart.EType.STRING);
            put("Mbundle_bundle_2.bundlenames", IDataMart.EType.STRING);
            put("SelectionType_selType_4.hasreason", IDataMart.EType.BOOLEAN);
            put("ChangeReason_pricechange_3.reason", IDataMart.EType.STRING);
            put("Claim_claim_5.claimref", IDataMart.EType.STRING);
            put("ClaimSelection_sources_4.clmslstatus", IDataMart.EType.INTEGER);
            put("CashDrawer_drawer_7.drawerNumber", IDataMart.EType.STRING);
            put("CashRegisterDrawers_drawer_6.businessDay", IDataMart.EType.DATE);
            put("Mstore_store_8.store_name", IDataMart.EType.STRING);
            put("Mstore_store_8.store_logo", IDataMart.EType.BLOPMAPPING);
            put("CashRegister_register_7.regNum", IDataMart.EType.STRING);
            put("CashRegister_register_7.location", IDataMart.EType.STRING);
            put("Mcustomer_customer_8.account_num", IDataMart.EType.LONG);
            put("Mcustomer_customer_8.fullname", IDataMart.EType.STRING);
            put("CashSlip_slip_5.slipNow", IDataMart.EType.TIMESTAMP);
            put("CashSlip_slip_5.slipSerial", IDataMart.EType.LONG);
            put("CashSlip_slip_5.cashier", IDataMart.EType.STRING);
            put("CashSlip_slip_5.taxDate", IDataMart.EType.DATE);
            put("CashSlip_slip_5.payed", IDataMart.EType.BOOLEAN);
            put("CashSlip_slip_5.receipt", IDataMart.EType.INTEGER);
            put("CashSlip_slip_5.total", IDataMart.EType.DOUBLE);
            put("CashSlip_slip_5.payMeth_1", IDataMart.EType.STRING);
            put("CashSlip_slip_5.payTot_1", IDataMart.EType.DOUBLE);
            put("CashSlip_slip_5.payMeth_2", IDataMart.EType.STRING);
            put("CashSlip_slip_5.payTot_2", IDataMart.EType.DOUBLE);
            put("CashSlip_slip_5.payMeth_3", IDataMart.EType.STRING);
            put("CashSlip_slip_5.payTot_3", IDataMart.EType.DOUBLE);
            put("CashSlip_slip_5.payRet", IDataMart.EType.DOUBLE);
            put("CashPosition.posQty", IDataMart.EType.DOUBLE);
            put("CashPosition.posPrice", IDataMart.EType.DOUBLE);
            put("CashPosition.posAmount", IDataMart.EType.DOUBLE);
            put("CashPosition.posNow", IDataMart.EType.TIMESTAMP);
            put("CashPosition.posTax", IDataMart.EType.DOUBLE);
            put("CashPosition.posTotalAmount", IDataMart.EType.DOUBLE);
            put("CashPosition.posNum", IDataMart.EType.INTEGER);
        }
    };

    /**
     * Per-column display hints keyed by column alias; if read as DecimalFormat patterns,
     * "###,##0.00" shows 1234.5 as 1,234.50 and "#0.###" shows 2.5 as 2.5, while "0", "maskedText"
     * and "SECOND" are hints of other kinds.
     */
    private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
        {
            put("store_logo", "0");
            put("regNum", "maskedText");
            put("total", "###,##0.00");
            put("payTot_1", "###,##0.00");
            put("payTot_2", "###,##0.00");
            put("payTot_3", "###,##0.00");
            put("payRet", "###,##0.00");
            put("posQty", "#0.###");
            put("posPrice", "###,##0.000");
            put("posAmount", "###,##0.00");
            put("posNow", "SECOND");
            put("posTax", "###,##0.00");
            put("posTotalAmount", "###,##0.00");
        }
    };

    /**
     * Starts empty and is handed to SqlCellSet on each query; getResultAttribute answers from
     * whatever it holds afterwards.
     */
    private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

    /**
     * Set by connect() and closed by disconnect(); getResults uses it between the two, so one
     * instance holds one connection at a time.
     */
    private Connection connection = null;
    /**
     * Only set by a limited getResults call that fills its row limit; an unlimited call resets it
     * to false.
     */
    private boolean moreToLoad = false;

    /**
     * This and the following getters return the map fields themselves, so a caller that changes a
     * map changes what later queries pass to SqlCellSet.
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
     * The user comes from the base class field and is passed into SqlCellSet and DerivedCellSet
     * for each query.
     */
    public IUser getUser() {
        return user;
    }

    @Override
    public void setUser(IUser user) {
        this.user = user;
    }

    @Override
    public String getName() {
        // Name of the datamart as reported to the framework.
        return "CashJournalNew";
    }

    /**
     * Returns an empty list when the column has no primary entry, so callers never receive null
     * from this path.
     */
    public List<Object> getPrimaryListKeys(String columnId) {
        if (primaryList.get(columnId) != null) {
            return primaryList.get(columnId).getKeys();
        } else {
            ArrayList<Object> l = new ArrayList<Object>();
            return l;
        }
    }

    /**
     * Walks the id attribute names and checks whether the matching primary entry lists the key. As
     * initialised both maps are empty, so it returns false unless entries were added through the
     * getters.
     */
    public boolean contains(Object key) {
        for (Iterator i = idMap.keySet().iterator(); i.hasNext();) {
            String primaryKeyName = (String) i.next();
            if ((primaryList.get(primaryKeyName) != null) && (primaryList.get(primaryKeyName).getKeys() != null)
                    && (primaryList.get(primaryKeyName).getKeys().contains(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected ArrayList<DatamartFilter> initializeFilterMap() {
        return new ArrayList<DatamartFilter>() {
            {

                // Single choice of product SKU; its value list is '*' united with every distinct
                // SKU, sorted by the first column, and choosing '*' disables the SKU condition.
                add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL,
                        "Mproduct_product_1.SKU",
                        "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct Mproduct_product_1.SKU from MPRODUCT as Mproduct_product_1 order by 1",
                        true));
                // Range filter on the cashier with no value query; it fills the
                // "(#CashSlip_slip_5.CASHIER#)" placeholder, which stands alone as a condition.
                add(new DatamartFilter(DatamartFilter.MultipleType.NONE, DatamartFilter.FilterType.BETWEEN,
                        "CashSlip_slip_5.CASHIER","",false));
                // Date range on the slip time, taking its properties from
                // dateFilterAttributeProperties under the same column id.
                add(new DatamartFilter(DatamartFilter.MultipleType.NONE, DatamartFilter.FilterType.BETWEEN_DATE,
                        dateFilterAttributeProperties.get("CashSlip_slip_5.NOW"), "CashSlip_slip_5.NOW","",false));
                // Same pattern as the SKU filter, for the register number; '*' again means every
                // register.
                add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL,
                        "CashRegister_register_7.NUM",
                        "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashRegister_register_7.NUM from CASH_REGISTER as CashRegister_register_7 order by 1",
                        true));
                // Same pattern for the customer account number.
                add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL,
                        "Mcustomer_customer_8.ACCOUNT_NUM",
                        "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct Mcustomer_customer_8.ACCOUNT_NUM from MCUSTOMER as Mcustomer_customer_8 order by 1",
                        true));

            }
        };
    }

    @Override
    public String getPrimaryFilterId() {
        // The CashPosition id is named as the primary filter column, which the statement itself
        // never selects.
        return "CashPosition.id";
    }

    @Override
    public void clearCache() {
    }

    @Override
    public String getResultAttribute(String attributeName) {
        // Returns null for names that SqlCellSet did not put into the map.
        return this.resultAttributes.get(attributeName);
    }

    public Map<String, IDataMart.EType> getTypesMap() {
        return this.typesMap;
    }

    @Override
    public String getPersistenceUnit() {
        // Name of the persistence unit whose connection connect() requests.
        return "businessdata";
    }

    @Override
    public Connection connect() {
        try {
            // On a SQLException the error is logged and the connection field keeps its previous
            // value.
            connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
        } catch (SQLException e) {
            log.error("", e);
        }
        return connection;
    }

    @Override
    public void disconnect() {
        try {
            // Skips the close when no connection was ever obtained.
            if (connection != null)
                connection.close();
        } catch (SQLException e) {
            log.error("", e);
        }
    }

    @Override
    public boolean isMoreToLoad() {
        // Only meaningful after getResults has run at least once.
        return moreToLoad;
    }

    @Override
    public DerivedCellSet getResults() {
        // Unlimited fetch without operative DTOs.
        return getResults(false, null, null);
    }

    @Override
    public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
        // Stays null when there is no connection, the filtered query is empty, the result set is
        // closed or a SQLException occurs.
        DerivedCellSet results = null;
        SqlCellSet cellSet = null;
        ResultSetMetaData metaData = null;
        // Each call opens its own connection and the disconnect at the end closes it.
        connect();
        if (connection != null) {
            // Placeholders are replaced here; an empty string means no query is run and null is
            // returned.
            String query = applyFilters(statement, limited);
            if (query.length() > 0) {
                // A scrollable, read-only statement lets the cell set move freely over the rows.
                try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);) {
                    log.debug("statement:{} limited:{}", query, limited);

                    // The row limit is looked up for this class name, with 500 passed alongside.
                    Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
                            .getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
                    if (limited) {
                        // Only a limited call caps the rows, and the fetch size is set to the same
                        // number so the rows come back in one batch.
                        stmt.setMaxRows(rowsToFetch);
                        stmt.setFetchSize(rowsToFetch);
                    }
                    try (ResultSet rs = stmt.executeQuery(query);) {
                        if (!rs.isClosed()) {
                            metaData = rs.getMetaData();
                            // The cell set takes all the metadata maps at once, so they must agree
                            // on the column aliases used in the statement.
                            cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(),
                                    getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(),
                                    DatamartsServiceBinder.getUserAccessService(), false);
                            log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
                            moreToLoad = false;
                            // Example with a limit of 500: 500 fetched rows set moreToLoad, since
                            // more may exist, while 499 show the result is complete.
                            if (limited && (cellSet.getFetchedRows() == rowsToFetch)) {
                                moreToLoad = true;
                            }
                            results = new DerivedCellSet(cellSet, metaData,
                                    org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
                        }
                    } catch (SQLException sqlexc) {
                        // Passes the exception to the outer catch, which logs it with the query
                        // text.
                        throw sqlexc;
                    }
                } catch (SQLException e) {
                    log.error("Statement: {}  exception ", query, e);
                }
            }
        }
        // Runs on every return path that ends normally, including when no query was executed.
        disconnect();
        return results;
    }

    @Test
    public void TestCashJournalNew() {
        // Filters are rendered before the query so their placeholders can be replaced; the check
        // passes only if a limited query returns a cell set.
        this.renderFilters();
        Assert.assertNotNull(getResults(true, null, null));
    }
}
