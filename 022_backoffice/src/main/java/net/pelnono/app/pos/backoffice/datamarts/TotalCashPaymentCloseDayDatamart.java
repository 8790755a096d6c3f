/*
 * Builds a report of finished cash drawer closings by running one fixed SQL join over drawers,
 * days, closings, currencies, coins, bills and sums, keeping only rows with positive coin and bill
 * amounts and a sum named Cash. The maps below describe that result to the datamart framework:
 * which aliases go on which axis, which columns are hidden ids, and their entity attributes, types
 * and formats. getResults opens a connection from the businessdata persistence unit and passes the
 * statement through the inherited applyFilters. It wraps the rows in an SqlCellSet and a
 * DerivedCellSet, then closes the connection. Filters from initializeFilterMap use the same names
 * as the #...# markers in the statement.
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

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart.AttributeVisibility;
import org.eclipse.osbp.ui.api.datamart.IDataMart.EType;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.datamart.common.AEntityDatamart;
import org.eclipse.osbp.xtext.datamart.common.DatamartDtoMapper;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.sql.SqlCellSet;
import org.junit.Assert;
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TotalCashPaymentCloseDayDatamart extends AEntityDatamart {
	
	private static Logger log = LoggerFactory.getLogger("datamarts."+TotalCashPaymentCloseDayDatamart.class.getName());
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * The where clause needs non-null coin, bill, sum and close values, so a row survives only
	 * where every left join found a match. Coins, bills and sums all join to the same currency
	 * row, so they multiply: 3 coins, 2 bills and 1 Cash sum on one currency give 6 rows. The date
	 * marker stands alone as a whole condition, so its replacement must be a boolean expression.
	 * If the drawer marker becomes '*', the first disjunct is true and every drawer passes.
	 */
	private String statement="select CashDrawerClose_closings_2.FINISHED as \"finished\",CashDrawerCoin_coins_4.AMOUNT as \"coinAmount\",CashDrawerBill_bills_5.AMOUNT as \"billAmount\",CashDrawerSum_sums_6.NAME as \"sumsName\",CashDrawerSum_sums_6.AMOUNT as \"sumsAmount\",CshDrwerCurrency_currencies_3.LOCKED as \"locked\",CshDrwerCurrency_currencies_3.DUMY as \"dumy\",CshDrwerCurrency_currencies_3.COLUMN1 as \"column1\",CshDrwerCurrency_currencies_3.COLUMN2 as \"column2\",CshDrwerCurrency_currencies_3.COLUMN3 as \"column3\",CshDrwerCurrency_currencies_3.COLUMN4 as \"column4\",CshDrwerCurrency_currencies_3.COLUMN5 as \"column5\",CshDrwerCurrency_currencies_3.COLUMN6 as \"column6\",CshDrwerCurrency_currencies_3.COLUMN7 as \"column7\",CshDrwerCurrency_currencies_3.COLUMN8 as \"column8\",CshDrwerCurrency_currencies_3.COLUMN9 as \"column9\",CashDrawerClose_closings_2.CLOSINGTIME as \"closingtime\",CashDrawerDay_days_1.BUSINESS_DAY as \"businessDay\",CashDrawerDay_days_1.CLOSE_CALLED as \"closeCalled\",CashDrawerDay_days_1.FINAL_ID as \"finalId\",CashDrawer.BARCODE as \"barcode\",CashDrawer.DRAWER_NUMBER as \"drawerNumber\",CashDrawerCoin_coins_4.ID as \"__CashDrawerCoin_coins_4__ID__\",CashDrawerBill_bills_5.ID as \"__CashDrawerBill_bills_5__ID__\",CashDrawerSum_sums_6.ID as \"__CashDrawerSum_sums_6__ID__\",CshDrwerCurrency_currencies_3.ID as \"__CshDrwrCrrncy_crrncs_3__ID__\",CashDrawerClose_closings_2.ID as \"__CshDrwrClos_closings_2__ID__\",CashDrawerDay_days_1.ID as \"__CashDrawerDay_days_1__ID__\",CashDrawer.ID as \"__CashDrawer__ID__\" from CASH_DRAWER CashDrawer  left join CASH_DRAWER_DAY CashDrawerDay_days_1 on /*createJoin one2many*/ (CashDrawerDay_days_1.DRAWER_ID=CashDrawer.id /*1*/ )   left join CASH_DRAWER_CLOSE CashDrawerClose_closings_2 on /*createJoin one2many*/ (CashDrawerClose_closings_2.DRAWER_ID=CashDrawerDay_days_1.id /*1*/ )   left join CASH_DRAWER_CURRENCY CshDrwerCurrency_currencies_3 on /*createJoin one2many*/ (CshDrwerCurrency_currencies_3.DRAWER_ID=CashDrawerClose_closings_2.id /*1*/ )   left join CASH_DRAWER_COIN CashDrawerCoin_coins_4 on /*createJoin one2many*/ (CashDrawerCoin_coins_4.DRAWER_ID=CshDrwerCurrency_currencies_3.id /*1*/ )   left join CASH_DRAWER_BILL CashDrawerBill_bills_5 on /*createJoin one2many*/ (CashDrawerBill_bills_5.DRAWER_ID=CshDrwerCurrency_currencies_3.id /*1*/ )   left join CASH_DRAWER_SUM CashDrawerSum_sums_6 on /*createJoin one2many*/ (CashDrawerSum_sums_6.DRAWER_ID=CshDrwerCurrency_currencies_3.id /*1*/ )  where (CashDrawerCoin_coins_4.AMOUNT > 0) and (CashDrawerBill_bills_5.AMOUNT > 0) and (CashDrawerSum_sums_6.NAME = 'Cash') and (CashDrawerClose_closings_2.FINISHED = 1) and (#CashDrawerDay_days_1.BUSINESS_DAY#) and ((#CashDrawer.DRAWER_NUMBER#='*' or CashDrawer.DRAWER_NUMBER = #CashDrawer.DRAWER_NUMBER#))";

	/**
	 * Ties each hidden id column alias to a DTO class and its id field. The aliases must match the
	 * "as" names in the statement exactly, including the shortened currency and close aliases.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.CashDrawerCoinDto", "id", EType.NONE, "__CashDrawerCoin_coins_4__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashDrawerBillDto", "id", EType.NONE, "__CashDrawerBill_bills_5__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "id", EType.NONE, "__CashDrawerSum_sums_6__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "id", EType.NONE, "__CshDrwrCrrncy_crrncs_3__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "id", EType.NONE, "__CshDrwrClos_closings_2__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "id", EType.NONE, "__CashDrawerDay_days_1__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id", EType.NONE, "__CashDrawer__ID__")
		;
	private Connection connection = null;
	/**
	 * Axis 0 holds the visible columns plus every hidden id column, and axis 1 holds only
	 * finished. Every name here is a select alias from the statement, and the list order is the
	 * column order handed to SqlCellSet.
	 */
	private Map<Integer,ArrayList<String>> axisMap = new LinkedHashMap<Integer,ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("barcode");
					add("closingtime");
					add("coinAmount");
					add("billAmount");
					add("sumsName");
					add("sumsAmount");
					add("drawerNumber");
					add("__CashDrawerCoin_coins_4__ID__");
					add("__CashDrawerBill_bills_5__ID__");
					add("__CashDrawerSum_sums_6__ID__");
					add("__CshDrwrCrrncy_crrncs_3__ID__");
					add("__CshDrwrClos_closings_2__ID__");
					add("__CashDrawerDay_days_1__ID__");
					add("__CashDrawer__ID__");
				}
			});
			put(1, new ArrayList<String>() {
				{
					add("finished");
				}
			});
		}
	};
 
 	/**
 	 * Maps each visible select alias to its entity attribute. The currency and day columns are
 	 * selected but have no alias entry.
 	 */
 	private Map<String,String> aliasMap = new LinkedHashMap<String,String>() {
		{
			put("barcode", "net.pelnono.app.pos.common.entities.CashDrawer.barcode" );
			put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber" );
			put("closingtime", "net.pelnono.app.pos.common.entities.CashDrawerClose.closingtime" );
			put("finished", "net.pelnono.app.pos.common.entities.CashDrawerClose.finished" );
			put("coinAmount", "net.pelnono.app.pos.common.entities.CashDrawerCoin.amount" );
			put("billAmount", "net.pelnono.app.pos.common.entities.CashDrawerBill.amount" );
			put("sumsName", "net.pelnono.app.pos.common.entities.CashDrawerSum.name" );
			put("sumsAmount", "net.pelnono.app.pos.common.entities.CashDrawerSum.amount" );
		}
	};

 	/**
 	 * Created empty, so no attribute gets a visibility setting from this datamart.
 	 */
 	private Map<String,AttributeVisibility> hiddenMap = new LinkedHashMap<String,AttributeVisibility>() {
		{
		}
	};
	
 	/**
 	 * The seven id aliases that SqlCellSet receives as identifier columns, all with EType.NONE.
 	 * contains walks exactly these keys.
 	 */
 	private Map<String,EType> idMap = new LinkedHashMap<String,EType>() {
		{
		    put("__CashDrawerCoin_coins_4__ID__", EType.NONE);
		    put("__CashDrawerBill_bills_5__ID__", EType.NONE);
		    put("__CashDrawerSum_sums_6__ID__", EType.NONE);
		    put("__CshDrwrCrrncy_crrncs_3__ID__", EType.NONE);
		    put("__CshDrwrClos_closings_2__ID__", EType.NONE);
		    put("__CashDrawerDay_days_1__ID__", EType.NONE);
		    put("__CashDrawer__ID__", EType.NONE);
		}
	};
	
 	/**
 	 * One DatamartPrimary per id alias, keyed identically to idMap so that every idMap key finds
 	 * an entry here.
 	 */
 	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
		    put("__CashDrawerCoin_coins_4__ID__", new DatamartPrimary("__CashDrawerCoin_coins_4__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerCoin", false));
		    put("__CashDrawerBill_bills_5__ID__", new DatamartPrimary("__CashDrawerBill_bills_5__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerBill", false));
		    put("__CashDrawerSum_sums_6__ID__", new DatamartPrimary("__CashDrawerSum_sums_6__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerSum", false));
		    put("__CshDrwrCrrncy_crrncs_3__ID__", new DatamartPrimary("__CshDrwrCrrncy_crrncs_3__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerCurrency", false));
		    put("__CshDrwrClos_closings_2__ID__", new DatamartPrimary("__CshDrwrClos_closings_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerClose", false));
		    put("__CashDrawerDay_days_1__ID__", new DatamartPrimary("__CashDrawerDay_days_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerDay", false));
		    put("__CashDrawer__ID__", new DatamartPrimary("__CashDrawer__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawer", false));
		}
	};
	
 	/**
 	 * Keys combine the table alias with the select alias, for example
 	 * CashDrawerSum_sums_6.sumsAmount, unlike the plain aliases used in the other maps.
 	 */
 	private Map<String,EType> typesMap = new LinkedHashMap<String,EType>() {
		{
			put("CashDrawerCoin_coins_4.coinAmount", EType.INTEGER);
			put("CashDrawerBill_bills_5.billAmount", EType.INTEGER);
			put("CashDrawerSum_sums_6.sumsName", EType.STRING);
			put("CashDrawerSum_sums_6.sumsAmount", EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.locked", EType.BOOLEAN);
			put("CshDrwerCurrency_currencies_3.dumy", EType.BOOLEAN);
			put("CshDrwerCurrency_currencies_3.column1", EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.column2", EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.column3", EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.column4", EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.column5", EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.column6", EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.column7", EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.column8", EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.column9", EType.DOUBLE);
			put("CashDrawerClose_closings_2.closingtime", EType.TIMESTAMP);
			put("CashDrawerClose_closings_2.finished", EType.BOOLEAN);
			put("CashDrawerDay_days_1.businessDay", EType.DATE);
			put("CashDrawerDay_days_1.closeCalled", EType.TIMESTAMP);
			put("CashDrawerDay_days_1.finalId", EType.LONG);
			put("CashDrawer.barcode", EType.STRING);
			put("CashDrawer.drawerNumber", EType.STRING);
		}
	};
	
	/**
	 * Only sumsAmount gets a display pattern. Read as a DecimalFormat-style pattern, 1234.5 would
	 * show as 1,234.50.
	 */
	private Map<String,String> typesProp = new LinkedHashMap<String,String>() {
		{
			put("sumsAmount", "###,##0.00");
		}
	};

	/**
	 * Left empty, so getResultAttribute returns null for every name.
	 */
	private Map<String,String> resultAttributes = new LinkedHashMap<String,String>() {
		{
		}
	};

	/**
	 * Set only by getResults, and only after a limited query fills its whole row limit.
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

	public IUser getUser ( ) {
		return user;
	}

	public void setUser( IUser user ) {
		this.user = user;
	}
	
	

	public String getName() {
		return "TotalCashPaymentCloseDay";
	}
	/**
	 * Returns the key list of the matching DatamartPrimary. For an unknown column id it returns a
	 * new empty list rather than null, so callers can iterate the result without checking.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if(primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		else{
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
			
	}
	/**
	 * True as soon as any id column's key list holds the key. Entries whose DatamartPrimary or key
	 * list is null are skipped rather than failing.
	 */
	public boolean contains(Object key) {
		for(String primaryKeyName: idMap.keySet()){
			if(primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys()!= null){
				if(primaryList.get(primaryKeyName).getKeys().contains(key)){
					return true;
				}
			}

		}
		return false;
	}
	
	/**
	 * Builds a new filter list on each call. The first two entries fill the #...# markers in the
	 * statement, and the BY_ID entries cover each of the seven id columns.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return 
				new ArrayList<DatamartFilter>() {
					{
						// Single-choice drawer filter. Its option query puts '*' in front of the
						// distinct drawer numbers, which pairs with the '*' test in the statement.
						add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, FilterType.SQL, 
					"CashDrawer.DRAWER_NUMBER", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashDrawer.DRAWER_NUMBER from CASH_DRAWER CashDrawer order by 1", true));
						// Date range filter on the business day, with no option query.
						// dateFilterAttributeProperties is created empty and nothing in this class
						// fills it, so this lookup yields null.
						add(new DatamartFilter(DatamartFilter.MultipleType.NONE, FilterType.BETWEEN_DATE, 
								dateFilterAttributeProperties.get("CashDrawerDay_days_1.BUSINESS_DAY"),
								"CashDrawerDay_days_1.BUSINESS_DAY", "", false));						add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, FilterType.BY_ID, 
					"CashDrawerCoin_coins_4.id", "CashDrawerCoin.id", "", false, false));
						add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, FilterType.BY_ID, 
					"CashDrawerBill_bills_5.id", "CashDrawerBill.id", "", false, false));
						add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, FilterType.BY_ID, 
					"CashDrawerSum_sums_6.id", "CashDrawerSum.id", "", false, false));
						add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, FilterType.BY_ID, 
					"CshDrwerCurrency_currencies_3.id", "CashDrawerCurrency.id", "", false, false));
						add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, FilterType.BY_ID, 
					"CashDrawerClose_closings_2.id", "CashDrawerClose.id", "", false, false));
						add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, FilterType.BY_ID, 
					"CashDrawerDay_days_1.id", "CashDrawerDay.id", "", false, false));
						add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, FilterType.BY_ID, 
					"CashDrawer.id", "CashDrawer.id", "", false, false));
					}
				}
		;
	}
	/**
	 * Names the same id as the last BY_ID filter, the drawer id.
	 */
	public String getPrimaryFilterId() {
		return "CashDrawer.id";
	}
	public void clearCache() {
	}
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}
	public Map<String, EType> getTypesMap() {
		return typesMap;
	}
	public String getPersistenceUnit() {
		return "businessdata";
	}
	/**
	 * Stores the connection in the field that getResults and disconnect use. On SQLException it
	 * only logs, so the field is not reassigned and keeps whatever value it already held.
	 */
	@Override
	public Connection connect() {
		try {
		connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("",e);
		}
		return connection;
	}
	/**
	 * A null connection is skipped. A failing close is logged and not thrown, so getResults still
	 * returns its result.
	 */
	public void disconnect() {
		try {
			if(connection != null){
				connection.close();
			}
		} catch (SQLException e) {
			log.error("",e);
		}
	}
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
	/**
	 * Returns null when there is no connection, when the filtered query is empty, when the result
	 * set is already closed, or after any SQLException. The operative DTO arguments are passed
	 * unchanged to SqlCellSet.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto>operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if(this.connection != null){
			// The limited flag goes to the inherited applyFilters along with the raw statement,
			// and an empty returned string skips execution.
			String query = applyFilters(statement, limited);
			if(query.length()> 0){
				try {
					// A scrollable, read-only statement, closed by try-with-resources before the
					// connection is released.
					try(Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);){
						log.debug("statement:{} limited:{}", query, limited );
						// The row limit comes from per-class configuration looked up by this
						// class's canonical name, with 500 passed in as well.
						Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
						// Only limited calls cap the rows. An unlimited call fetches everything
						// and leaves moreToLoad false.
						if(limited){
							stmt.setMaxRows(rowsToFetch);
							stmt.setFetchSize(rowsToFetch);
						}
						try(ResultSet rs = stmt.executeQuery(query);){
							if(!rs.isClosed()){
								metaData = rs.getMetaData();
								cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(),datamartDtoMapper, operativeDtoClass ,operativeDtos, getPrimaryList(),  DatamartsServiceBinder.getUserAccessService(), false);
								log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
								// Reset on every successful run so that a stale true from an
								// earlier limited call does not carry over.
								moreToLoad = false;
								// A full page hints that more rows exist. With a limit of 500,
								// fetching 500 rows sets the flag, while fetching 499 leaves it
								// false.
								if(limited && cellSet.getFetchedRows() == rowsToFetch){
									moreToLoad = true;
								}
								results = new DerivedCellSet(cellSet, metaData,org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
							}
						}catch (SQLException e) {
							// Rethrown so the outer handler logs it together with the query text.
							throw e;
						}
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ",query,e);
				}
			}
		}
		// Runs after both success and a caught SQLException, so each call opens and closes its own
		// connection.
		disconnect();
		return results;
	}
	/**
	 * Renders the filters first and then runs a limited query. It passes only if a connection to
	 * the persistence unit is obtained and the query executes.
	 */
	@Test
	public void TestTotalCashPaymentCloseDay(){
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
}
