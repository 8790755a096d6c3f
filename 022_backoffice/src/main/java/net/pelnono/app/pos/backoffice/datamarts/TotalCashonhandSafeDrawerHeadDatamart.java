/*
 * Runs one fixed SQL query over the point-of-sale business data and turns its rows into a cell set
 * for display. The query starts at cash drawers flagged as safe, follows a chain of left joins
 * through days, closings, currencies and sums to a payment method, adds the drawer's cashier, and
 * keeps only rows whose payment method number is 6. The maps declared as fields describe the
 * result columns (axis placement, aliases, id columns, primary keys, types) and are handed
 * together to SqlCellSet in getResults. getResults opens a connection, lets the inherited
 * applyFilters rewrite the statement, executes it, builds the cell set and closes the connection
 * before returning.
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
import java.util.Set;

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
 * All configuration lives in instance fields; the user field and the applyFilters and
 * renderFilters methods are not declared here and come from AEntityDatamart.
 */
@SuppressWarnings("all")
public class TotalCashonhandSafeDrawerHeadDatamart extends AEntityDatamart {
  
  /**
   * Logger for this class
   */
  private static Logger log = LoggerFactory.getLogger("datamarts.".concat(TotalCashonhandSafeDrawerHeadDatamart.class.getName()));
  
  /**
   * Filter properties for each date attribute.
   */
  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
  
  /**
   * Every column is aliased in double quotes so the result labels match the keys used by the maps
   * below, and the seven __...__ID__ aliases carry each joined row's primary key for the DTO
   * mapper and the primary lists. Because the WHERE clause tests CashPaymentMethod_method_5.NUM,
   * rows where the left-join chain reaches no payment method compare NULL against 6 and are
   * dropped, so only chains complete down to a sum survive; the cashier join stays optional.
   */
  private String statement = "select CashDrawer.BARCODE as \"barcode\",CashDrawer.DRAWER_NUMBER as \"drawerNumber\",CashDrawerSum_sums_4.NAME as \"sumsName\",Cashier_casheer_2.NAME as \"cashiername\",CashPaymentMethod_method_5.NUM as \"num\",CashPaymentMethod_method_5.NAME as \"name\",CashPaymentMethod_method_5.ABREVIATION as \"abreviation\",CashPaymentMethod_method_5.IMAGE_NAME as \"imageName\",CashPaymentMethod_method_5.ORDERING as \"ordering\",CashPaymentMethod_method_5.LOWER_LIMIT as \"lowerLimit\",CashPaymentMethod_method_5.NEEDS_DRAWER as \"needsDrawer\",CashPaymentMethod_method_5.OPEN_DRAWER as \"openDrawer\",CashPaymentMethod_method_5.USE_CASH_RECYCLER as \"useCashRecycler\",CashPaymentMethod_method_5.PAYMENT_TERMINAL as \"paymentTerminal\",CashPaymentMethod_method_5.EPAY_GIFTCARDS as \"epayGiftcards\",CashPaymentMethod_method_5.CHANGEA as \"changeA\",CashPaymentMethod_method_5.CLOSING_SHOW as \"closing_show\",CashPaymentMethod_method_5.CLOSING_COUNT as \"closing_count\",CashPaymentMethod_method_5.INOUT_SHOW as \"inout_show\",CashPaymentMethod_method_5.INOUT_COUNT as \"inout_count\",CashPaymentMethod_method_5.BILL as \"bill\",CashPaymentMethod_method_5.FORWARD as \"forward\",CashPaymentMethod_method_5.DEPOSIT as \"deposit\",CashPaymentMethod_method_5.DSFINV_PAYMENT_TYPE as \"dsfinvPaymentType\",CashPaymentMethod_method_5.SIGNATURE_PAD as \"signaturePad\",CashPaymentMethod_method_5.BILLING_MODE as \"billingMode\",CashPaymentMethod_method_5.GELD_KARTE as \"geldKarte\",CashPaymentMethod_method_5.CHECKONLINE as \"checkonline\",CashPaymentMethod_method_5.PT_DECISION as \"ptDecision\",CashPaymentMethod_method_5.USE_PIN as \"usePin\",CshDrwerCurrency_currencies_3.LOCKED as \"locked\",CashDrawerClose_closings_2.DUMY as \"dumy\",CshDrwerCurrency_currencies_3.COLUMN1 as \"column1\",CshDrwerCurrency_currencies_3.COLUMN2 as \"column2\",CshDrwerCurrency_currencies_3.COLUMN3 as \"column3\",CshDrwerCurrency_currencies_3.COLUMN4 as \"column4\",CshDrwerCurrency_currencies_3.COLUMN5 as \"column5\",CshDrwerCurrency_currencies_3.COLUMN6 as \"column6\",CshDrwerCurrency_currencies_3.COLUMN7 as \"column7\",CshDrwerCurrency_currencies_3.COLUMN8 as \"column8\",CshDrwerCurrency_currencies_3.COLUMN9 as \"column9\",CashDrawerClose_closings_2.CLOSINGTIME as \"closingtime\",CashDrawerClose_closings_2.FINISHED as \"finished\",CashDrawerClose_closings_2.USERNAME as \"username\",CashDrawerDay_days_1.BUSINESS_DAY as \"businessDay\",CashDrawerDay_days_1.CLOSE_CALLED as \"closeCalled\",CashDrawerDay_days_1.FINAL_ID as \"finalId\",CashPaymentMethod_method_5.ID as \"__CshPymntMthod_mthod_5__ID__\",CashDrawerSum_sums_4.ID as \"__CashDrawerSum_sums_4__ID__\",CshDrwerCurrency_currencies_3.ID as \"__CshDrwrCrrncy_crrncs_3__ID__\",CashDrawerClose_closings_2.ID as \"__CshDrwrClos_closings_2__ID__\",CashDrawerDay_days_1.ID as \"__CashDrawerDay_days_1__ID__\",Cashier_casheer_2.ID as \"__Cashier_casheer_2__ID__\",CashDrawer.ID as \"__CashDrawer__ID__\" from CASH_DRAWER CashDrawer  left join CASH_DRAWER_DAY CashDrawerDay_days_1 on /*createJoin one2many*/ (CashDrawerDay_days_1.DRAWER_ID=CashDrawer.id /*1*/ )   left join CASH_DRAWER_CLOSE CashDrawerClose_closings_2 on /*createJoin one2many*/ (CashDrawerClose_closings_2.DRAWER_ID=CashDrawerDay_days_1.id /*1*/ )   left join CASH_DRAWER_CURRENCY CshDrwerCurrency_currencies_3 on /*createJoin one2many*/ (CshDrwerCurrency_currencies_3.DRAWER_ID=CashDrawerClose_closings_2.id /*1*/ )   left join CASH_DRAWER_SUM CashDrawerSum_sums_4 on /*createJoin one2many*/ (CashDrawerSum_sums_4.DRAWER_ID=CshDrwerCurrency_currencies_3.id /*1*/ )   left join CASH_PAYMENT_METHOD CashPaymentMethod_method_5 on /*createJoin many2one */ (CashPaymentMethod_method_5.id=CashDrawerSum_sums_4.METHOD_ID /*2*/)   left join CASHIER Cashier_casheer_2 on /*createJoin many2one */ (Cashier_casheer_2.id=CashDrawer.CASHEER_ID /*2*/)  where (CashPaymentMethod_method_5.NUM = 6) and (CashDrawer.SAFE = 1)";
  
  /**
   * Maps db results to Dtos after datamart query execution.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "id", IDataMart.EType.NONE,     "__CshPymntMthod_mthod_5__ID__")    .add("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "id", IDataMart.EType.NONE,     "__CashDrawerSum_sums_4__ID__")    .add("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "id", IDataMart.EType.NONE,     "__CshDrwrCrrncy_crrncs_3__ID__")    .add("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "id", IDataMart.EType.NONE,     "__CshDrwrClos_closings_2__ID__")    .add("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "id", IDataMart.EType.NONE,     "__CashDrawerDay_days_1__ID__")    .add("net.pelnono.app.pos.common.dtos.CashierDto", "id", IDataMart.EType.NONE,     "__Cashier_casheer_2__ID__")    .add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id", IDataMart.EType.NONE,     "__CashDrawer__ID__");
  
  /**
   * connection object
   */
  private Connection connection = null;
  
  /**
   * Specifies the assignment of the alias to the axis.
   */
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
    	{
    		// Axis 1 holds the barcode column alone; one drawer can yield many rows, one per
    		// combination of day, closing, currency and sum.
    		put(1, new ArrayList<String>() {
    		{
    		    add("barcode");
    		}
    		});
    		// Axis 0 lists the three descriptive aliases followed by all seven id aliases; the
    		// other selected columns, such as the payment method flags and the currency columns,
    		// are on neither axis.
    		put(0, new ArrayList<String>() {
    		{
    		    add("drawerNumber");
    		    add("sumsName");
    		    add("cashiername");
    		    add("__CshPymntMthod_mthod_5__ID__");
    		    add("__CashDrawerSum_sums_4__ID__");
    		    add("__CshDrwrCrrncy_crrncs_3__ID__");
    		    add("__CshDrwrClos_closings_2__ID__");
    		    add("__CashDrawerDay_days_1__ID__");
    		    add("__Cashier_casheer_2__ID__");
    		    add("__CashDrawer__ID__");
    		}
    		});
    	}
    };
    
  /**
   * alias to column mapping
   */
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
    		{
    		    // Only the four non-id aliases placed on the axes are mapped back to their
    		    // qualified entity attributes.
    		    put("barcode","net.pelnono.app.pos.common.entities.CashDrawer.barcode");
    		    put("drawerNumber","net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
    		    put("sumsName","net.pelnono.app.pos.common.entities.CashDrawerSum.name");
    		    put("cashiername","net.pelnono.app.pos.common.entities.Cashier.name");
    		}
    	};
    
  /**
   * alias to visibility mapping
   */
  private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
    	{
    	}
    };
    
  /**
   * alias to id mapping
   */
  private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
    	{
    	    // All seven id aliases use EType.NONE, and the insertion order of these keys is the
    	    // order in which contains checks them.
    	    put("__CshPymntMthod_mthod_5__ID__",IDataMart.EType.NONE);
    	    put("__CashDrawerSum_sums_4__ID__",IDataMart.EType.NONE);
    	    put("__CshDrwrCrrncy_crrncs_3__ID__",IDataMart.EType.NONE);
    	    put("__CshDrwrClos_closings_2__ID__",IDataMart.EType.NONE);
    	    put("__CashDrawerDay_days_1__ID__",IDataMart.EType.NONE);
    	    put("__Cashier_casheer_2__ID__",IDataMart.EType.NONE);
    	    put("__CashDrawer__ID__",IDataMart.EType.NONE);
    	}
    };
    
  /**
   * alias id to primary key mapping
   */
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
    	{
    	    // Each DatamartPrimary ties an id alias to the id attribute of its entity; the keys
    	    // are the same seven aliases as in idMap, so contains finds an entry for each alias it
    	    // iterates as long as the two maps are left as initialized.
    	    put("__CshPymntMthod_mthod_5__ID__",new DatamartPrimary("__CshPymntMthod_mthod_5__ID__","id","net.pelnono.app.pos.common.entities.CashPaymentMethod",false));
    	    put("__CashDrawerSum_sums_4__ID__",new DatamartPrimary("__CashDrawerSum_sums_4__ID__","id","net.pelnono.app.pos.common.entities.CashDrawerSum",false));
    	    put("__CshDrwrCrrncy_crrncs_3__ID__",new DatamartPrimary("__CshDrwrCrrncy_crrncs_3__ID__","id","net.pelnono.app.pos.common.entities.CashDrawerCurrency",false));
    	    put("__CshDrwrClos_closings_2__ID__",new DatamartPrimary("__CshDrwrClos_closings_2__ID__","id","net.pelnono.app.pos.common.entities.CashDrawerClose",false));
    	    put("__CashDrawerDay_days_1__ID__",new DatamartPrimary("__CashDrawerDay_days_1__ID__","id","net.pelnono.app.pos.common.entities.CashDrawerDay",false));
    	    put("__Cashier_casheer_2__ID__",new DatamartPrimary("__Cashier_casheer_2__ID__","id","net.pelnono.app.pos.common.entities.Cashier",false));
    	    put("__CashDrawer__ID__",new DatamartPrimary("__CashDrawer__ID__","id","net.pelnono.app.pos.common.entities.CashDrawer",false));
    	}
    };
    
  /**
   * attribute to datatype mapping
   */
  private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
    	{
    	    // Keys combine the SQL table alias with an attribute name rather than the quoted
    	    // column alias; values give each column's data type, with LENUM for the two enum-typed
    	    // payment method attributes.
    	    put("CashPaymentMethod_method_5.num",IDataMart.EType.STRING);
    	    put("CashPaymentMethod_method_5.name",IDataMart.EType.STRING);
    	    put("CashPaymentMethod_method_5.abreviation",IDataMart.EType.STRING);
    	    put("CashPaymentMethod_method_5.imageName",IDataMart.EType.STRING);
    	    put("CashPaymentMethod_method_5.ordering",IDataMart.EType.INTEGER);
    	    put("CashPaymentMethod_method_5.lowerLimit",IDataMart.EType.DOUBLE);
    	    put("CashPaymentMethod_method_5.needsDrawer",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.openDrawer",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.useCashRecycler",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.paymentTerminal",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.epayGiftcards",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.changeA",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.closing_show",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.closing_count",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.inout_show",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.inout_count",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.bill",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.forward",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.deposit",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.dsfinvPaymentType",IDataMart.EType.LENUM);
    	    put("CashPaymentMethod_method_5.signaturePad",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.billingMode",IDataMart.EType.LENUM);
    	    put("CashPaymentMethod_method_5.geldKarte",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.checkonline",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.ptDecision",IDataMart.EType.BOOLEAN);
    	    put("CashPaymentMethod_method_5.usePin",IDataMart.EType.BOOLEAN);
    	    put("CashDrawerSum_sums_4.sumsName",IDataMart.EType.STRING);
    	    put("CshDrwerCurrency_currencies_3.locked",IDataMart.EType.BOOLEAN);
    	    put("CshDrwerCurrency_currencies_3.dumy",IDataMart.EType.BOOLEAN);
    	    put("CshDrwerCurrency_currencies_3.column1",IDataMart.EType.DOUBLE);
    	    put("CshDrwerCurrency_currencies_3.column2",IDataMart.EType.DOUBLE);
    	    put("CshDrwerCurrency_currencies_3.column3",IDataMart.EType.DOUBLE);
    	    put("CshDrwerCurrency_currencies_3.column4",IDataMart.EType.DOUBLE);
    	    put("CshDrwerCurrency_currencies_3.column5",IDataMart.EType.DOUBLE);
    	    put("CshDrwerCurrency_currencies_3.column6",IDataMart.EType.DOUBLE);
    	    put("CshDrwerCurrency_currencies_3.column7",IDataMart.EType.DOUBLE);
    	    put("CshDrwerCurrency_currencies_3.column8",IDataMart.EType.DOUBLE);
    	    put("CshDrwerCurrency_currencies_3.column9",IDataMart.EType.DOUBLE);
    	    put("CashDrawerClose_closings_2.closingtime",IDataMart.EType.TIMESTAMP);
    	    put("CashDrawerClose_closings_2.finished",IDataMart.EType.BOOLEAN);
    	    put("CashDrawerClose_closings_2.username",IDataMart.EType.STRING);
    	    put("CashDrawerClose_closings_2.dumy",IDataMart.EType.BOOLEAN);
    	    put("CashDrawerDay_days_1.businessDay",IDataMart.EType.DATE);
    	    put("CashDrawerDay_days_1.closeCalled",IDataMart.EType.TIMESTAMP);
    	    put("CashDrawerDay_days_1.finalId",IDataMart.EType.LONG);
    	    put("Cashier_casheer_2.cashiername",IDataMart.EType.STRING);
    	    put("CashDrawer.barcode",IDataMart.EType.STRING);
    	    put("CashDrawer.drawerNumber",IDataMart.EType.STRING);
    	}
    };
    
  /**
   * alias to datatype property mapping
   */
  private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
    	{
    	    // Only imageName carries a datatype property, naming a function-library method as a
    	    // qualified string.
    	    put("imageName","net.pelnono.app.pos.backoffice.functionlibraries.ComboBox.getPaymentMethodMap");
    	}
    };
    
  /**
   * result attributes by name
   */
  private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
  
  /**
   * true if a limited result may have more rows to load.
   */
  private boolean moreToLoad = false;
  
  /**
   * getter for idMap
   */
  public Map<String, IDataMart.EType> getIdMap() {
    // Returns the live map rather than a copy, so changes made by a caller affect every later
    // query of this instance.
    return idMap;
  }
  
  /**
   * getter for primaryList
   */
  public Map<String, DatamartPrimary> getPrimaryList() {
    return primaryList;
  }
  
  /**
   * getter for axisMap
   */
  public Map<Integer, ArrayList<String>> getAxisMap() {
    return axisMap;
  }
  
  /**
   * getter for aliasMap
   */
  public Map<String, String> getAliasMap() {
    return aliasMap;
  }
  
  /**
   * getter for hiddenMap
   */
  public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
    return hiddenMap;
  }
  
  /**
   * getter for typesProp
   */
  public Map<String, String> getTypesProp() {
    return typesProp;
  }
  
  /**
   * Getter for the user
   */
  public IUser getUser() {
    return user;
  }
  
  /**
   * Setter for the user
   */
  public void setUser(final IUser user) {
    // The user is passed to both SqlCellSet and DerivedCellSet in getResults, so it has to be set
    // before results are requested.
    this.user = user;
  }
  
  /**
   * datamart name getter
   */
  public String getName() {
    return "TotalCashonhandSafeDrawerHead";
  }
  
  /**
   * returns the keys of the given primary column
   */
  public List<Object> getPrimaryListKeys(final String columnId) {
    // An unknown column id yields a new empty list instead of null; for a known id the list is
    // returned as its DatamartPrimary provides it.
    Object _get = this.primaryList.get(columnId);
    boolean _tripleNotEquals = (_get != null);
    if (_tripleNotEquals) {
      return this.primaryList.get(columnId).getKeys();
    } else {
      ArrayList<Object> l = new ArrayList<Object>();
      return l;
    }
  }
  
  /**
   * checks if the given primary id contains in datamart result.
   */
  public boolean contains(final Object key) {
    // Scans the id aliases in idMap order and answers true at the first primary whose key list
    // holds the value, so a match in any one entity suffices; a key found only under
    // __CashDrawer__ID__ is reached on the seventh and last iteration. Entries with a missing
    // primary or a null key list are skipped, and List.contains compares by equals, so a Long 5
    // does not match an Integer 5.
    Set<String> _keySet = this.idMap.keySet();
    for (final String primaryKeyName : _keySet) {
      if (((this.primaryList.get(primaryKeyName) != null) && (this.primaryList.get(primaryKeyName).getKeys() != null))) {
        boolean _contains = this.primaryList.get(primaryKeyName).getKeys().contains(key);
        if (_contains) {
          return true;
        }
      }
    }
    // Also the result when no primary holds the key or all key lists are null.
    return false;
  }
  
  /**
   * loads the predefined filters of this datamart
   */
  protected ArrayList<DatamartFilter> initializeFilterMap() {
    // One single-valued BY_ID filter per joined entity: the first name uses the SQL table alias
    // from the statement, the second the plain entity name.
    return new ArrayList<DatamartFilter>() {{
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPaymentMethod_method_5.id", "CashPaymentMethod.id", "", false, false));
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerSum_sums_4.id", "CashDrawerSum.id", "", false, false));
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CshDrwerCurrency_currencies_3.id", "CashDrawerCurrency.id", "", false, false));
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerClose_closings_2.id", "CashDrawerClose.id", "", false, false));
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerDay_days_1.id", "CashDrawerDay.id", "", false, false));
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Cashier_casheer_2.id", "Cashier.id", "", false, false));
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawer.id", "CashDrawer.id", "", false, false));
      }};
  }
  
  /**
   * returns the name of the filter used as masterlevel filter.
   */
  public String getPrimaryFilterId() {
    // Refers to the last filter built in initializeFilterMap, the one on the root CashDrawer
    // table.
    return "CashDrawer.id";
  }
  
  public void clearCache() {
  }
  
  public String getResultAttribute(final String attributeName) {
    // Returns null for any name not present; this class never writes to resultAttributes itself,
    // the map starts empty and is handed to SqlCellSet in getResults.
    return this.resultAttributes.get(attributeName);
  }
  
  public Map<String, IDataMart.EType> getTypesMap() {
    return this.typesMap;
  }
  
  public String getPersistenceUnit() {
    // This unit name is what connect passes to the persistence service.
    return "businessdata";
  }
  
  /**
   * Creates a connection to the persistence unit.
   * 
   * @return connection
   */
  @Override
  public Connection connect() {
    try {
      // The connection is kept in a field so getResults and disconnect act on the same object; a
      // SQLException here is logged, not thrown.
      connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
    } catch (SQLException e) {
      log.error("", e);
    }
    return connection;
  }
  
  /**
   * Disconnects from connection
   */
  public void disconnect() {
    try {
      // The field is not reset to null after closing, so each later query depends on connect
      // assigning a new connection.
      if ((connection != null)) {
        connection.close();
      }
    } catch (SQLException e) {
      log.error("", e);
    }
  }
  
  public boolean isMoreToLoad() {
    return this.moreToLoad;
  }
  
  /**
   * create a result set based on the current filters.
   * No limitation is made, no operativeDtos are included in the result.
   */
  public DerivedCellSet getResults() {
    // Shorthand for an unlimited query with no operative DTO class or list, so moreToLoad stays
    // false after it succeeds.
    return getResults(false, null, null);
  }
  
  /**
   * create a result set based on the current filters.
   * It might be limited by the standard fetch size.
   * 
   * The operativeDtos are passed on to the cell set.
   */
  public DerivedCellSet getResults(final boolean limited, final Class operativeDtoClass, final List<IDto> operativeDtos) {
    DerivedCellSet results = null;
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    // connect has to run before the null check below; when it yields no connection the query is
    // skipped and null is returned.
    connect();
    if ((connection != null)) {
      String query = statement;
      // The inherited applyFilters rewrites the base statement using the current filter selections
      // and the limited flag; if it returns an empty string nothing is executed and null is
      // returned.
      query = applyFilters(query, limited);
      if (query.length() > 0) {
        // Try-with-resources closes the statement here, and the result set in the inner block,
        // even when execution fails.
        try (Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
          log.debug("statement:{} limited:{}", query, limited);
          // The row limit is looked up by this class's canonical name with 500 passed alongside,
          // and it is applied only when limited is true, as both the maximum row count and the
          // JDBC fetch size.
          Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(),500);
          if (limited) {
            stmt.setMaxRows(rowsToFetch);
            stmt.setFetchSize(rowsToFetch);
          }
          try (ResultSet rs = stmt.executeQuery(query)) {
            if ((!rs.isClosed())) {
              metaData = rs.getMetaData();
              // Every field map, the DTO mapper and the caller's operative DTO class and list go
              // into SqlCellSet, which reads the rows from the open result set.
              cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
              log.debug("cellset fetchedRows:{}", Long.valueOf(cellSet.getFetchedRows()));
              // Reset on each successful run so a previous limited result cannot leave it set; it
              // becomes true only when a limited query fetched exactly the limit, so with a limit
              // of 500, 500 fetched rows set it while 499 leave it false.
              moreToLoad = false;
              if ((limited && (cellSet.getFetchedRows() == rowsToFetch))) {
                moreToLoad = true;
              }
              // The returned DerivedCellSet wraps the SQL cell set together with the same metadata
              // and user, plus the DSL metadata service.
              results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
            }
          }
          catch (SQLException sqle) {
            // Rethrown to the outer catch so the failure is logged once together with the
            // statement text; results stays null.
            throw sqle;
          }
        }
        catch (SQLException sqle) {
          log.error("Statement: {}  exception ", query, sqle);
        }
      }
    }
    // Reached both after success and after a caught SQLException, closing the connection opened at
    // the start.
    disconnect();
    return results;
  }
  
  @Test
  public void TestTotalCashonhandSafeDrawerHead() {
    // Filters are rendered before querying; the assertion passes only when a connection is
    // obtained, the filtered query is non-empty and no SQLException occurs, since each of those
    // failure paths returns null.
    renderFilters();
    Assert.assertNotNull(getResults(true, null, null));
  }
}
