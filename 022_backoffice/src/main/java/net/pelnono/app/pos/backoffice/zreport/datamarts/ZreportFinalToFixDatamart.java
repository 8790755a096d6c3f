/*
 * Runs one fixed SQL query over cash-drawer Z-report rows, left-joined to their drawer day,
 * drawer, store, cashiers and the final and previous-final closings, and returns the rows as a
 * DerivedCellSet. getResults opens a connection, passes the statement through the inherited
 * applyFilters, executes it, and wraps the result set in an SqlCellSet built from the axis, id,
 * alias, hidden and primary maps declared here, then closes the connection. Those maps are keyed
 * by the column aliases of the SELECT, so renaming an alias means changing the statement and every
 * map that names it. The connection and moreToLoad fields are rewritten on each getResults call.
 */
package net.pelnono.app.pos.backoffice.zreport.datamarts;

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

@SuppressWarnings("all")
public class ZreportFinalToFixDatamart extends AEntityDatamart {
  /**
   * The logger name is the class's full name prefixed with "datamarts.", so every datamart logger
   * built this way shares that prefix.
   */
  private static Logger log = LoggerFactory.getLogger("datamarts.".concat(ZreportFinalToFixDatamart.class.getName()));
  
  private Map<String,Map<String,String>> dateFilterAttributeProperties = new LinkedHashMap<>();
  
  //the statement
  private String statement = "select Mstore_store_3.STORE_NAME as \"store_name\",Cashier_owners_4.LAST_NAME as \"lastName\",Cashier_owners_4.FIRST_NAME as \"firstName\",CashDrawer_drawer_2.DRAWER_NUMBER as \"drawerNumber\",CashDrawer_drawer_2.DRAWER_DESCRIPTION as \"drawerDescription\",CashDrawer_drawer_2.BARCODE as \"barcode\",CashDrawer_drawer_2.CURRENT_REGISTER as \"currentRegister\",CashDrawer_drawer_2.CURRENT_BUSINESS_DAY as \"currentBusinessDay\",CashDrawer_drawer_2.SAFE as \"safe\",CashDrawer_drawer_2.UNRELATABLE as \"unrelatable\",CashDrawer_drawer_2.AUTO_ADAPTION_DAY as \"autoAdaptionDay\",CashDrawer_drawer_2.DEVIATION_IN_CLOSE as \"deviationInClose\",CashDrawerClose_finalClose_3.CLOSINGTIME as \"finalClosing\",CashDrawerDay_drawers_5.BUSINESS_DAY as \"drawerpreviousFinal\",CshDrwerClose_previousFinl_4.CLOSINGTIME as \"previousClosing\",CashDrawerDay_drawer_1.BUSINESS_DAY as \"businessDayFisrt\",CashDrawerZreport.NUM as \"countNum\",CashDrawerZreport.WAT as \"wat\",CashDrawerZreport.INDENTED as \"indented\",CashDrawerZreport.VALU as \"valu\",CashDrawerZreport.PSUM as \"psum\",CashDrawerZreport.ROWTYPE as \"mode\",Mstore_store_3.ID as \"__Mstore_store_3__ID__\",Cashier_owners_4.ID as \"__Cashier_owners_4__ID__\",CashDrawer_drawer_2.ID as \"__CashDrawer_drawer_2__ID__\",CashDrawerClose_finalClose_3.ID as \"__CshDrwrClos_finlClos_3__ID__\",CashDrawerDay_drawers_5.ID as \"__CshDrwerDy_drwers_5__ID__\",CshDrwerClose_previousFinl_4.ID as \"__CshDrwrCls_prvusFnl_4__ID__\",CashDrawerDay_drawer_1.ID as \"__CashDrawerDay_drawer_1__ID__\",CashDrawerZreport.ID as \"__CashDrawerZreport__ID__\" from CASH_DRAWER_ZREPORT CashDrawerZreport  left join CASH_DRAWER_DAY CashDrawerDay_drawer_1 on /*createJoin many2one */ (CashDrawerDay_drawer_1.id=CashDrawerZreport.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_2 on /*createJoin many2one */ (CashDrawer_drawer_2.id=CashDrawerDay_drawer_1.DRAWER_ID /*2*/)   left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashDrawer_drawer_2.STORE_ID /*2*/)   left join CASHIER Cashier_owners_4 on /*createJoin one2many*/ (Cashier_owners_4.DRAWER_ID=CashDrawer_drawer_2.id /*1*/ )   left join CASH_DRAWER_CLOSE CashDrawerClose_finalClose_3 on /*createJoin many2one */ (CashDrawerClose_finalClose_3.id=CashDrawerDay_drawer_1.FINAL_CLOSE_ID /*2*/)   left join CASH_DRAWER_CLOSE CshDrwerClose_previousFinl_4 on /*createJoin many2one */ (CshDrwerClose_previousFinl_4.id=CashDrawerDay_drawer_1.PREVIOUS_FINAL_ID /*2*/)   left join CASH_DRAWER_DAY CashDrawerDay_drawers_5 on /*createJoin one2many*/ (CashDrawerDay_drawers_5.FINAL_CLOSE_ID=CshDrwerClose_previousFinl_4.id /*1*/ )  where ((#CashDrawer_drawer_2.BARCODE#='*' or CashDrawer_drawer_2.BARCODE = #CashDrawer_drawer_2.BARCODE#)) and (CashDrawerDay_drawer_1.BUSINESS_DAY = #CashDrawerDay_drawer_1.BUSINESS_DAY#) and ((#CashDrawerZreport.NUM#='*' or CashDrawerZreport.NUM = #CashDrawerZreport.NUM#)) order by CashDrawerZreport.NUM ASC";
  /**
   * Ties each hidden ID column alias of the statement to a DTO class and its id attribute.
   * CashDrawerCloseDto and CashDrawerDayDto appear twice because the statement joins
   * CASH_DRAWER_CLOSE and CASH_DRAWER_DAY twice each, under different aliases. The mapper is
   * handed to every SqlCellSet built in getResults.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()

  	.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE, "__Mstore_store_3__ID__")
  	
  	.add("net.pelnono.app.pos.common.dtos.CashierDto", "id", IDataMart.EType.NONE, "__Cashier_owners_4__ID__")
  	
  	.add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id", IDataMart.EType.NONE, "__CashDrawer_drawer_2__ID__")
  	
  	.add("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "id", IDataMart.EType.NONE, "__CshDrwrClos_finlClos_3__ID__")
  	
  	.add("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "id", IDataMart.EType.NONE, "__CshDrwerDy_drwers_5__ID__")
  	
  	.add("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "id", IDataMart.EType.NONE, "__CshDrwrCls_prvusFnl_4__ID__")
  	
  	.add("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "id", IDataMart.EType.NONE, "__CashDrawerDay_drawer_1__ID__")
  	
  	.add("net.pelnono.app.pos.common.dtos.CashDrawerZreportDto", "id", IDataMart.EType.NONE, "__CashDrawerZreport__ID__")
  ;
  //the SQL connection
  private Connection connection = null;	
  
  //Mappings
  //1.Mapping of axes
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
	private static final long serialVersionUID = 1L;
	{
		// Axis 0 lists columns in display order, which is independent of SELECT order: countNum
		// comes first here although it is the 17th selected column. The eight __..._ID__ columns
		// are on the axis too, while selected drawer columns such as drawerNumber, barcode or safe
		// are not.
		put(0,
			new ArrayList<String>() {
				{
					add("countNum");
					add("wat");
					add("indented");
					add("valu");
					add("psum");
					add("mode");
					add("businessDayFisrt");
					add("store_name");
					add("lastName");
					add("firstName");
					add("finalClosing");
					add("previousClosing");
					add("drawerpreviousFinal");
					add("__Mstore_store_3__ID__");
					add("__Cashier_owners_4__ID__");
					add("__CashDrawer_drawer_2__ID__");
					add("__CshDrwrClos_finlClos_3__ID__");
					add("__CshDrwerDy_drwers_5__ID__");
					add("__CshDrwrCls_prvusFnl_4__ID__");
					add("__CashDrawerDay_drawer_1__ID__");
					add("__CashDrawerZreport__ID__");
				}
			}
		);
	}
  };
  //2.Mapping of aliases
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
	private static final long serialVersionUID = 1L;
	{
					// Maps each visible column alias to an entity class and attribute.
					// finalClosing and previousClosing both map to CashDrawerClose.closingtime,
					// and businessDayFisrt and drawerpreviousFinal both map to
					// CashDrawerDay.businessDay, because each pair reads the same attribute
					// through a different join alias. ID columns have no alias entry.
					put("countNum", "net.pelnono.app.pos.common.entities.CashDrawerZreport.num");
				put("wat", "net.pelnono.app.pos.common.entities.CashDrawerZreport.wat");
				put("indented", "net.pelnono.app.pos.common.entities.CashDrawerZreport.indented");
				put("valu", "net.pelnono.app.pos.common.entities.CashDrawerZreport.valu");
				put("psum", "net.pelnono.app.pos.common.entities.CashDrawerZreport.psum");
				put("mode", "net.pelnono.app.pos.common.entities.CashDrawerZreport.rowtype");
				put("businessDayFisrt", "net.pelnono.app.pos.common.entities.CashDrawerDay.businessDay");
				put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
				put("lastName", "net.pelnono.app.pos.common.entities.Cashier.lastName");
				put("firstName", "net.pelnono.app.pos.common.entities.Cashier.firstName");
				put("finalClosing", "net.pelnono.app.pos.common.entities.CashDrawerClose.closingtime");
				put("previousClosing", "net.pelnono.app.pos.common.entities.CashDrawerClose.closingtime");
				put("drawerpreviousFinal", "net.pelnono.app.pos.common.entities.CashDrawerDay.businessDay");
				
	}
  };
  //3.Mapping of hidden
  private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String,IDataMart.AttributeVisibility>() {
	// No entries are added, so the hidden-column map given to SqlCellSet is empty.
	private static final long serialVersionUID = 1L;
	{
		
	}
  };
  //4.Mapping of columns containing IDs
  private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
	private static final long serialVersionUID = 1L;
	{
		// Lists every ID alias with type NONE. contains() walks only these keys when it searches
		// primaryList, so a column present in primaryList but missing here is never searched.
		put("__Mstore_store_3__ID__", IDataMart.EType.NONE);
		put("__Cashier_owners_4__ID__", IDataMart.EType.NONE);
		put("__CashDrawer_drawer_2__ID__", IDataMart.EType.NONE);
		put("__CshDrwrClos_finlClos_3__ID__", IDataMart.EType.NONE);
		put("__CshDrwerDy_drwers_5__ID__", IDataMart.EType.NONE);
		put("__CshDrwrCls_prvusFnl_4__ID__", IDataMart.EType.NONE);
		put("__CashDrawerDay_drawer_1__ID__", IDataMart.EType.NONE);
		put("__CashDrawerZreport__ID__", IDataMart.EType.NONE);
		
	}
  };
  //5.Mapping of additional primary keys
  private Map<String, DatamartPrimary>  primaryList = new LinkedHashMap<String, DatamartPrimary>() {
	private static final long serialVersionUID = 1L;
	{
				// Each DatamartPrimary pairs an ID alias with the id attribute and its entity
				// class. Its getKeys result is what getPrimaryListKeys returns and what contains
				// searches.
				put("__Mstore_store_3__ID__", new DatamartPrimary("__Mstore_store_3__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false)); 
		put("__Cashier_owners_4__ID__", new DatamartPrimary("__Cashier_owners_4__ID__", "id", "net.pelnono.app.pos.common.entities.Cashier", false)); 
		put("__CashDrawer_drawer_2__ID__", new DatamartPrimary("__CashDrawer_drawer_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawer", false)); 
		put("__CshDrwrClos_finlClos_3__ID__", new DatamartPrimary("__CshDrwrClos_finlClos_3__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerClose", false)); 
		put("__CshDrwerDy_drwers_5__ID__", new DatamartPrimary("__CshDrwerDy_drwers_5__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerDay", false)); 
		put("__CshDrwrCls_prvusFnl_4__ID__", new DatamartPrimary("__CshDrwrCls_prvusFnl_4__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerClose", false)); 
		put("__CashDrawerDay_drawer_1__ID__", new DatamartPrimary("__CashDrawerDay_drawer_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerDay", false)); 
		put("__CashDrawerZreport__ID__", new DatamartPrimary("__CashDrawerZreport__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerZreport", false)); 
		
	}
  };
  //6.Mapping of types
  private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
	private static final long serialVersionUID = 1L;
	{
		// Keys are the join alias plus the result alias, not the database column. For example,
		// CLOSINGTIME from the final close is typed under
		// "CashDrawerClose_finalClose_3.finalClosing". All 22 non-ID columns of the SELECT are
		// typed, including drawer columns that are not on the axis.
		put("Mstore_store_3.store_name", IDataMart.EType.STRING);
		put("Cashier_owners_4.lastName", IDataMart.EType.STRING);
		put("Cashier_owners_4.firstName", IDataMart.EType.STRING);
		put("CashDrawer_drawer_2.drawerNumber", IDataMart.EType.STRING);
		put("CashDrawer_drawer_2.drawerDescription", IDataMart.EType.STRING);
		put("CashDrawer_drawer_2.barcode", IDataMart.EType.STRING);
		put("CashDrawer_drawer_2.currentRegister", IDataMart.EType.STRING);
		put("CashDrawer_drawer_2.currentBusinessDay", IDataMart.EType.DATE);
		put("CashDrawer_drawer_2.safe", IDataMart.EType.BOOLEAN);
		put("CashDrawer_drawer_2.unrelatable", IDataMart.EType.BOOLEAN);
		put("CashDrawer_drawer_2.autoAdaptionDay", IDataMart.EType.BOOLEAN);
		put("CashDrawer_drawer_2.deviationInClose", IDataMart.EType.BOOLEAN);
		put("CashDrawerClose_finalClose_3.finalClosing", IDataMart.EType.TIMESTAMP);
		put("CashDrawerDay_drawers_5.drawerpreviousFinal", IDataMart.EType.DATE);
		put("CshDrwerClose_previousFinl_4.previousClosing", IDataMart.EType.TIMESTAMP);
		put("CashDrawerDay_drawer_1.businessDayFisrt", IDataMart.EType.DATE);
		put("CashDrawerZreport.countNum", IDataMart.EType.INTEGER);
		put("CashDrawerZreport.wat", IDataMart.EType.STRING);
		put("CashDrawerZreport.indented", IDataMart.EType.STRING);
		put("CashDrawerZreport.valu", IDataMart.EType.STRING);
		put("CashDrawerZreport.psum", IDataMart.EType.STRING);
		put("CashDrawerZreport.mode", IDataMart.EType.INTEGER);
	}
  };
  //7.Mapping of additional type properties  
  private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
	private static final long serialVersionUID = 1L;
	{
		
	}
  };
  
  /**
   * Starts empty and is passed into each SqlCellSet that getResults creates. getResultAttribute
   * reads it, and that lookup gives null for any name it does not hold.
   */
  private Map<String, String> resultAttributes = new LinkedHashMap<>();
  
  //indicates that more results are available to load in the collection
  private boolean moreToLoad = false;
  
  /**
   * This getter and the map getters below return the field maps themselves, not copies, so a
   * caller that changes a returned map changes what the next getResults passes to SqlCellSet.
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
  
  @Override
  public IUser getUser() {
    return user;
  }
  
  @Override
  public void setUser(IUser user) {
    // The stored user is passed to both SqlCellSet and DerivedCellSet on each getResults call, so
    // it should be set before fetching.
    this.user = user;
  }
  
  @Override
  public String getName() {
    // A fixed name that matches the class name minus its Datamart suffix.
    return "ZreportFinalToFix";
  }
  
  // Return the primary keys of the given column in a list
   public List<Object> getPrimaryListKeys(String columnId) {
      // A column id with no DatamartPrimary yields a new empty list rather than null. For a known
      // id, whatever that entry's getKeys returns is handed back.
      if (primaryList.get(columnId) != null) {
        return primaryList.get(columnId).getKeys();
      }
      return new ArrayList<>();
   }
   
   /**
    * Reports whether any ID column's key list holds the given key, using the list's own contains
    * check.
    */
   public boolean contains(Object key) {
      for (String primaryKeyName : idMap.keySet()){
        // Guards against both a missing primaryList entry and a null key list before searching.
        // The first hit returns true; if no list holds the key, including when every list is
        // empty, the result is false.
        if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null && primaryList.get(primaryKeyName).getKeys().contains(key)) {
          return true;
        }
      }
      return false;
   }
  
  //8.Filter definition
	protected ArrayList<DatamartFilter>	initializeFilterMap() {
		// The first three filters are SQL filters whose queries supply the choice lists. Their ids
		// match the three #...# placeholders in the statement's where clause, and each query
		// reuses the statement's joins without its where clause, with "order by 1" sorting on the
		// single selected column. The BY_ID filters that follow have no placeholder in the
		// statement.
		return new ArrayList<DatamartFilter>() {
			private static final long serialVersionUID = 1L;
				
				{
					// The union prepends a '*' row read from {{ONE_ROW_ONE_COLUMN_TABLE}}. In the
					// statement this filter appears as "#X#='*' or NUM = #X#", so choosing '*'
					// makes that condition true for every row, while choosing, say, 3 keeps only
					// rows whose NUM is 3.
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "CashDrawerZreport.NUM", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashDrawerZreport.NUM as \"num\" from CASH_DRAWER_ZREPORT CashDrawerZreport  left join CASH_DRAWER_DAY CashDrawerDay_drawer_1 on /*createJoin many2one */ (CashDrawerDay_drawer_1.id=CashDrawerZreport.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_2 on /*createJoin many2one */ (CashDrawer_drawer_2.id=CashDrawerDay_drawer_1.DRAWER_ID /*2*/)   left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashDrawer_drawer_2.STORE_ID /*2*/)   left join CASHIER Cashier_owners_4 on /*createJoin one2many*/ (Cashier_owners_4.DRAWER_ID=CashDrawer_drawer_2.id /*1*/ )   left join CASH_DRAWER_CLOSE CashDrawerClose_finalClose_3 on /*createJoin many2one */ (CashDrawerClose_finalClose_3.id=CashDrawerDay_drawer_1.FINAL_CLOSE_ID /*2*/)   left join CASH_DRAWER_CLOSE CshDrwerClose_previousFinl_4 on /*createJoin many2one */ (CshDrwerClose_previousFinl_4.id=CashDrawerDay_drawer_1.PREVIOUS_FINAL_ID /*2*/)   left join CASH_DRAWER_DAY CashDrawerDay_drawers_5 on /*createJoin one2many*/ (CashDrawerDay_drawers_5.FINAL_CLOSE_ID=CshDrwerClose_previousFinl_4.id /*1*/ )  order by 1", true));
						
					// Unlike the other two SQL filters, this one offers no '*' choice, and the
					// statement compares BUSINESS_DAY with plain equality, so each query is
					// restricted to one chosen business day.
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "CashDrawerDay_drawer_1.BUSINESS_DAY", "select distinct CashDrawerDay_drawer_1.BUSINESS_DAY as \"businessDay\" from CASH_DRAWER_ZREPORT CashDrawerZreport  left join CASH_DRAWER_DAY CashDrawerDay_drawer_1 on /*createJoin many2one */ (CashDrawerDay_drawer_1.id=CashDrawerZreport.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_2 on /*createJoin many2one */ (CashDrawer_drawer_2.id=CashDrawerDay_drawer_1.DRAWER_ID /*2*/)   left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashDrawer_drawer_2.STORE_ID /*2*/)   left join CASHIER Cashier_owners_4 on /*createJoin one2many*/ (Cashier_owners_4.DRAWER_ID=CashDrawer_drawer_2.id /*1*/ )   left join CASH_DRAWER_CLOSE CashDrawerClose_finalClose_3 on /*createJoin many2one */ (CashDrawerClose_finalClose_3.id=CashDrawerDay_drawer_1.FINAL_CLOSE_ID /*2*/)   left join CASH_DRAWER_CLOSE CshDrwerClose_previousFinl_4 on /*createJoin many2one */ (CshDrwerClose_previousFinl_4.id=CashDrawerDay_drawer_1.PREVIOUS_FINAL_ID /*2*/)   left join CASH_DRAWER_DAY CashDrawerDay_drawers_5 on /*createJoin one2many*/ (CashDrawerDay_drawers_5.FINAL_CLOSE_ID=CshDrwerClose_previousFinl_4.id /*1*/ )  order by 1", true));
						
					// Same wildcard pattern as the NUM filter: '*' keeps all barcodes, and any
					// other choice keeps only that drawer's barcode.
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "CashDrawer_drawer_2.BARCODE", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashDrawer_drawer_2.BARCODE as \"barcode\" from CASH_DRAWER_ZREPORT CashDrawerZreport  left join CASH_DRAWER_DAY CashDrawerDay_drawer_1 on /*createJoin many2one */ (CashDrawerDay_drawer_1.id=CashDrawerZreport.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_2 on /*createJoin many2one */ (CashDrawer_drawer_2.id=CashDrawerDay_drawer_1.DRAWER_ID /*2*/)   left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashDrawer_drawer_2.STORE_ID /*2*/)   left join CASHIER Cashier_owners_4 on /*createJoin one2many*/ (Cashier_owners_4.DRAWER_ID=CashDrawer_drawer_2.id /*1*/ )   left join CASH_DRAWER_CLOSE CashDrawerClose_finalClose_3 on /*createJoin many2one */ (CashDrawerClose_finalClose_3.id=CashDrawerDay_drawer_1.FINAL_CLOSE_ID /*2*/)   left join CASH_DRAWER_CLOSE CshDrwerClose_previousFinl_4 on /*createJoin many2one */ (CshDrwerClose_previousFinl_4.id=CashDrawerDay_drawer_1.PREVIOUS_FINAL_ID /*2*/)   left join CASH_DRAWER_DAY CashDrawerDay_drawers_5 on /*createJoin one2many*/ (CashDrawerDay_drawers_5.FINAL_CLOSE_ID=CshDrwerClose_previousFinl_4.id /*1*/ )  order by 1", true));
						
					// One BY_ID filter per joined table alias, each pairing the alias's id column
					// with the entity's id attribute. Both CashDrawerClose and CashDrawerDay get
					// two such filters, one per alias.
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_3.id", "Mstore.id", "", false, false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Cashier_owners_4.id", "Cashier.id", "", false, false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawer_drawer_2.id", "CashDrawer.id", "", false, false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerClose_finalClose_3.id", "CashDrawerClose.id", "", false, false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerDay_drawers_5.id", "CashDrawerDay.id", "", false, false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CshDrwerClose_previousFinl_4.id", "CashDrawerClose.id", "", false, false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerDay_drawer_1.id", "CashDrawerDay.id", "", false, false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerZreport.id", "CashDrawerZreport.id", "", false, false));
					
				}

			};
	}

  //8.1 PrimaryFilterId identifies the filter for the id that is marked as primary filter id
  	public String getPrimaryFilterId()  {
	  // Names the last BY_ID filter, the one on the Z-report row's own id.
	  return "CashDrawerZreport.id";
	}
	
  //8.2 Clear cache; this datamart keeps no cached filter values
  	public void clearCache() {
	}
  
  
  //9.Map of result attributes
  
  public String getResultAttribute(String attributeName) {
      // Returns null for any attribute name that resultAttributes does not hold.
      return resultAttributes.get(attributeName);
  }
  
  //10.Map of result attribute types
  public Map<String, IDataMart.EType> getTypesMap() {
      return typesMap;
  }
  
  @Override
  public String getPersistenceUnit() {
    // connect() passes this name to the persistence service to choose the database.
    return "businessdata";
  }
  
  @Override
  public Connection connect() {
    try {
      // Each call requests a connection to the businessdata unit and stores it in the field that
      // getResults and disconnect share. An SQLException is logged here and not rethrown.
      connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
    } catch (SQLException e) {
      log.error("",e);
    }
    return connection;
  }
  
  @Override
  public void disconnect() {
    try {
      // The null check covers the case where connect never obtained a connection. A failure while
      // closing is logged only.
      if (connection != null) {
        connection.close();
      }
    } catch (SQLException e) {
      log.error("", e);
    }
  }
  
  @Override
  public boolean isMoreToLoad() {
    return moreToLoad;
  }
  
  @Override
  public DerivedCellSet getResults() {
  	// Unlimited fetch with no operative DTO class or DTO list.
  	return getResults(false, null, null);
  }
    
  @Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		// Connect runs first and disconnect runs after the whole block, so the connection is
		// closed whether the query ran, was skipped because the connection was null or the query
		// empty, or failed with an SQLException.
		connect();
		
		if (connection != null) {
			String query = "";
			// 1. modify statement for filter and conditions 
	        query = applyFilters(statement, limited);
	        // An empty query from applyFilters means nothing is executed, and the method returns
	        // null.
	        if (query.length() > 0) {
	        	// A scrollable, read-only statement, closed by try-with-resources together with
	        	// its result set.
	        	try (Statement stmt =  connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_READ_ONLY)) {
	                log.debug("statement:{} limited:{}", query, limited);
	                // The row cap comes from the limit configuration looked up by this class's
	                // canonical name, called with 500 as its second argument.
	                Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
	             		// Only a limited fetch caps the rows and sets the fetch size; an unlimited
	             		// fetch reads every row.
	             		if (limited) {
	             			stmt.setMaxRows(rowsToFetch);
	             			stmt.setFetchSize(rowsToFetch);
	             		}
	                      
	                try (ResultSet rs = stmt.executeQuery(query);) {
	             	   // A closed result set produces no cell set, so results stays null.
	             	   if (!rs.isClosed()) {
			                ResultSetMetaData metaData = rs.getMetaData();
		                    
			                // All of the mapping tables, the DTO mapper, the operative DTOs and
			                // the user access service feed the cell set here, so any change to a
			                // column alias must be reflected in these maps.
			                cellSet = new SqlCellSet(rs,metaData,user,resultAttributes,getAxisMap(),getIdMap(),getAliasMap(),getHiddenMap(),datamartDtoMapper,operativeDtoClass,operativeDtos,getPrimaryList(),DatamartsServiceBinder.getUserAccessService(), false);
		                    
				            log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
		            		moreToLoad = false;
		            		// With a cap of 500, fetching 500 rows sets moreToLoad even if exactly
		            		// 500 rows exist, while 499 rows leave it false. An unlimited fetch
		            		// always leaves it false.
		            		if (limited && cellSet.getFetchedRows() == rowsToFetch.intValue()) {
		            			moreToLoad = true;
		            		}
				            results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
				        }
	              } catch (SQLException e) {
		               // The inner catch rethrows so the outer catch logs the failure together
		               // with the query text. SQLExceptions are not passed to the caller, who
		               // receives null instead.
		               throw e;
		           }
	            } catch (SQLException e) {
	              	 log.error("Statement: {}  exception ", query, e);
	            }
	        }
		}
        // Runs on every path that reaches this point, after the result set and statement are
        // already closed by their try blocks.
        disconnect();
        return results;
      }
  


  @Test
  public void TestZreportFinalToFix() {
    // Calls renderFilters before fetching, then requires a non-null limited result. That result is
    // null if no connection is obtained, the filtered query is empty, the result set is closed, or
    // the query throws.
    renderFilters();
    Assert.assertNotNull(getResults(true, null, null));
  }
}
