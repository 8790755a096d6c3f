/*
 * Runs one fixed SQL report over cash drawer data and hands the rows to the datamart framework as
 * a cell set. The rows hold, for each drawer, business day and finished closing, the coin and bill
 * amounts and the 'American Express' sum. getResults is the entry point: it opens a connection for
 * the persistence unit, passes the statement with its #...# placeholders and the limit flag to the
 * inherited applyFilters, runs the query, and wraps the rows in an SqlCellSet and then a
 * DerivedCellSet. The axis, alias, id, primary and type maps describe the columns to that cell set
 * and to framework callers. Every query is bracketed by connect and disconnect, and moreToLoad
 * records whether the last limited run hit its row cap.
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

public class TotalAmericanExpressPaymentCloseDayDatamart extends AEntityDatamart {

	/**
	 * The "datamarts." prefix in the logger name lets logging settings target all datamart classes
	 * under one name.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + TotalAmericanExpressPaymentCloseDayDatamart.class.getName());

	/**
	 * Nothing in this class puts entries here, so initializeFilterMap always reads null from it
	 * for the business-day filter.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();

	/**
	 * The left joins chain drawer, day, closing and currency, then join coins, bills and sums each
	 * to the currency. The WHERE tests on coin, bill and sum columns drop rows where those joins
	 * found nothing, because a comparison with NULL is not true. Coins and bills join side by
	 * side, so one currency with 3 positive coins, 2 positive bills and one 'American Express' sum
	 * yields 3 x 2 x 1 = 6 rows. The #...# tokens are left for applyFilters; if the drawer token
	 * becomes '*', the first comparison holds for every row.
	 */
	private String statement = "select CashDrawerClose_closings_2.FINISHED as \"finished\",CashDrawerCoin_coins_4.AMOUNT as \"coinAmount\",CashDrawerBill_bills_5.AMOUNT as \"billAmount\",CashDrawerSum_sums_6.NAME as \"sumsName\",CashDrawerSum_sums_6.AMOUNT as \"sumsAmount\",CshDrwerCurrency_currencies_3.LOCKED as \"locked\",CshDrwerCurrency_currencies_3.DUMY as \"dumy\",CshDrwerCurrency_currencies_3.COLUMN1 as \"column1\",CshDrwerCurrency_currencies_3.COLUMN2 as \"column2\",CshDrwerCurrency_currencies_3.COLUMN3 as \"column3\",CshDrwerCurrency_currencies_3.COLUMN4 as \"column4\",CshDrwerCurrency_currencies_3.COLUMN5 as \"column5\",CshDrwerCurrency_currencies_3.COLUMN6 as \"column6\",CshDrwerCurrency_currencies_3.COLUMN7 as \"column7\",CshDrwerCurrency_currencies_3.COLUMN8 as \"column8\",CshDrwerCurrency_currencies_3.COLUMN9 as \"column9\",CashDrawerClose_closings_2.CLOSINGTIME as \"closingtime\",CashDrawerDay_days_1.BUSINESS_DAY as \"businessDay\",CashDrawerDay_days_1.CLOSE_CALLED as \"closeCalled\",CashDrawerDay_days_1.FINAL_ID as \"finalId\",CashDrawer.BARCODE as \"barcode\",CashDrawer.DRAWER_NUMBER as \"drawerNumber\",CashDrawerCoin_coins_4.ID as \"__CashDrawerCoin_coins_4__ID__\",CashDrawerBill_bills_5.ID as \"__CashDrawerBill_bills_5__ID__\",CashDrawerSum_sums_6.ID as \"__CashDrawerSum_sums_6__ID__\",CshDrwerCurrency_currencies_3.ID as \"__CshDrwrCrrncy_crrncs_3__ID__\",CashDrawerClose_closings_2.ID as \"__CshDrwrClos_closings_2__ID__\",CashDrawerDay_days_1.ID as \"__CashDrawerDay_days_1__ID__\",CashDrawer.ID as \"__CashDrawer__ID__\" from CASH_DRAWER CashDrawer  left join CASH_DRAWER_DAY CashDrawerDay_days_1 on /*createJoin one2many*/ (CashDrawerDay_days_1.DRAWER_ID=CashDrawer.id /*1*/ )   left join CASH_DRAWER_CLOSE CashDrawerClose_closings_2 on /*createJoin one2many*/ (CashDrawerClose_closings_2.DRAWER_ID=CashDrawerDay_days_1.id /*1*/ )   left join CASH_DRAWER_CURRENCY CshDrwerCurrency_currencies_3 on /*createJoin one2many*/ (CshDrwerCurrency_currencies_3.DRAWER_ID=CashDrawerClose_closings_2.id /*1*/ )   left join CASH_DRAWER_COIN CashDrawerCoin_coins_4 on /*createJoin one2many*/ (CashDrawerCoin_coins_4.DRAWER_ID=CshDrwerCurrency_currencies_3.id /*1*/ )   left join CASH_DRAWER_BILL CashDrawerBill_bills_5 on /*createJoin one2many*/ (CashDrawerBill_bills_5.DRAWER_ID=CshDrwerCurrency_currencies_3.id /*1*/ )   left join CASH_DRAWER_SUM CashDrawerSum_sums_6 on /*createJoin one2many*/ (CashDrawerSum_sums_6.DRAWER_ID=CshDrwerCurrency_currencies_3.id /*1*/ )  where (CashDrawerCoin_coins_4.AMOUNT > 0) and (CashDrawerBill_bills_5.AMOUNT > 0) and (CashDrawerSum_sums_6.NAME = 'American Express') and (CashDrawerClose_closings_2.FINISHED = 1) and (#CashDrawerDay_days_1.BUSINESS_DAY#) and ((#CashDrawer.DRAWER_NUMBER#='*' or CashDrawer.DRAWER_NUMBER = #CashDrawer.DRAWER_NUMBER#))";

	/**
	 * Ties each hidden ID column alias to the id attribute of a DTO class; getResults hands this
	 * mapper to SqlCellSet.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.CashDrawerCoinDto", "id", IDataMart.EType.NONE, "__CashDrawerCoin_coins_4__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerBillDto", "id", IDataMart.EType.NONE, "__CashDrawerBill_bills_5__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "id", IDataMart.EType.NONE, "__CashDrawerSum_sums_6__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "id", IDataMart.EType.NONE, "__CshDrwrCrrncy_crrncs_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "id", IDataMart.EType.NONE, "__CshDrwrClos_closings_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "id", IDataMart.EType.NONE, "__CashDrawerDay_days_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id", IDataMart.EType.NONE, "__CashDrawer__ID__");

	/**
	 * Set by connect and closed by disconnect; getResults reads it from this field between the two
	 * calls.
	 */
	private Connection connection = null;

	/**
	 * Returns the field itself, so changes a caller makes show up in later cell sets built from
	 * it.
	 */
	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}

	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	/*
	 * the datamart fields and their order
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Axis 0 lists the 14 displayed and ID columns in order; selected columns such as
			// locked, dumy, column1 to column9, businessDay, closeCalled and finalId appear on
			// neither axis.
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
			// Axis 1 holds only the finished flag, which the WHERE clause fixes at 1 for every
			// returned row.
			put(1, new ArrayList<String>() {
				{
					add("finished");
				}
			});
		}
	};

	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	/*
	 * aliases for columns contents
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			// Keys are column aliases from the SELECT; values are entity attribute paths for those
			// columns.
			put("barcode", "net.pelnono.app.pos.common.entities.CashDrawer.barcode");
			put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
			put("closingtime", "net.pelnono.app.pos.common.entities.CashDrawerClose.closingtime");
			put("finished", "net.pelnono.app.pos.common.entities.CashDrawerClose.finished");
			put("coinAmount", "net.pelnono.app.pos.common.entities.CashDrawerCoin.amount");
			put("billAmount", "net.pelnono.app.pos.common.entities.CashDrawerBill.amount");
			put("sumsName", "net.pelnono.app.pos.common.entities.CashDrawerSum.name");
			put("sumsAmount", "net.pelnono.app.pos.common.entities.CashDrawerSum.amount");
		}
	};

	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	/*
	 * attribute who are not displayed
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	/**
	 * The map is empty, so this class marks no column as hidden.
	 */
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	/*
	 * columns who need an identifier
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// The seven keys match the ID aliases in the SELECT and in axis 0, one per joined
			// table.
			put("__CashDrawerCoin_coins_4__ID__", IDataMart.EType.NONE);
			put("__CashDrawerBill_bills_5__ID__", IDataMart.EType.NONE);
			put("__CashDrawerSum_sums_6__ID__", IDataMart.EType.NONE);
			put("__CshDrwrCrrncy_crrncs_3__ID__", IDataMart.EType.NONE);
			put("__CshDrwrClos_closings_2__ID__", IDataMart.EType.NONE);
			put("__CashDrawerDay_days_1__ID__", IDataMart.EType.NONE);
			put("__CashDrawer__ID__", IDataMart.EType.NONE);
		}
	};

	/**
	 * Keyed by the same seven ID aliases as idMap, which is what lets contains walk idMap keys and
	 * look each one up here.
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

	/*
	 * columns types
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Unlike the other maps, keys here are table alias plus column alias, e.g.
			// "CashDrawerSum_sums_6.sumsAmount" as DOUBLE.
			put("CashDrawerCoin_coins_4.coinAmount", IDataMart.EType.INTEGER);
			put("CashDrawerBill_bills_5.billAmount", IDataMart.EType.INTEGER);
			put("CashDrawerSum_sums_6.sumsName", IDataMart.EType.STRING);
			put("CashDrawerSum_sums_6.sumsAmount", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.locked", IDataMart.EType.BOOLEAN);
			put("CshDrwerCurrency_currencies_3.dumy", IDataMart.EType.BOOLEAN);
			put("CshDrwerCurrency_currencies_3.column1", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.column2", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.column3", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.column4", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.column5", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.column6", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.column7", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.column8", IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_3.column9", IDataMart.EType.DOUBLE);
			put("CashDrawerClose_closings_2.closingtime", IDataMart.EType.TIMESTAMP);
			put("CashDrawerClose_closings_2.finished", IDataMart.EType.BOOLEAN);
			put("CashDrawerDay_days_1.businessDay", IDataMart.EType.DATE);
			put("CashDrawerDay_days_1.closeCalled", IDataMart.EType.TIMESTAMP);
			put("CashDrawerDay_days_1.finalId", IDataMart.EType.LONG);
			put("CashDrawer.barcode", IDataMart.EType.STRING);
			put("CashDrawer.drawerNumber", IDataMart.EType.STRING);
		}
	};

	/*
	 * columns syntax formating
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			// In java.text.DecimalFormat pattern syntax, 1234.5 would show as 1,234.50.
			put("sumsAmount", "###,##0.00");
		}
	};

	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	/**
	 * The user comes from the base class and is passed into both cell sets in getResults, so it
	 * should be set before results are fetched.
	 */
	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	/*
	 * returns the name of this datamart
	 */

	public String getName() {
		return "TotalAmericanExpressPaymentCloseDay";
	}

	/**
	 * An unknown column gets a new empty list rather than null, so callers can iterate the result
	 * without a check.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {

		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> keys = new ArrayList<>();
			return keys;
		}
	}

	/*
	 * true if any primary key list contains the given key
	 */
	public boolean contains(Object key) {
		// Walks idMap keys and tests each primary's key list; the null checks skip primaries whose
		// key list is not yet present, and the first hit returns true.
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null && primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}

	/*
	 * as soon as the filters are known, this is how to construct them
	 */

	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// The drawer-number and business-day filters carry the same names as the #...# tokens in
		// the statement; the BY_ID filters follow, one per ID column.
		ArrayList<DatamartFilter> filters = new ArrayList<DatamartFilter>() {
			{
				// Single choice whose options query puts '*' first and then each distinct drawer
				// number, ordered by the first column; picking '*' matches the all-drawers branch
				// of the WHERE clause.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "CashDrawer.DRAWER_NUMBER", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashDrawer.DRAWER_NUMBER from CASH_DRAWER CashDrawer order by 1", true));
				// The property argument is null here because dateFilterAttributeProperties stays
				// empty in this class.
				add(new DatamartFilter(DatamartFilter.MultipleType.NONE, DatamartFilter.FilterType.BETWEEN_DATE, dateFilterAttributeProperties.get("CashDrawerDay_days_1.BUSINESS_DAY"), "CashDrawerDay_days_1.BUSINESS_DAY", "",
						false));
				// Each BY_ID filter pairs a table alias id column with its entity id, in the same
				// order as the joins.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerCoin_coins_4.id", "CashDrawerCoin.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerBill_bills_5.id", "CashDrawerBill.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerSum_sums_6.id", "CashDrawerSum.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CshDrwerCurrency_currencies_3.id", "CashDrawerCurrency.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerClose_closings_2.id", "CashDrawerClose.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerDay_days_1.id", "CashDrawerDay.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawer.id", "CashDrawer.id", "", false, false));
			}
		};
		return filters;
	}

	/**
	 * Matches the name of the last BY_ID filter, the one on the root CashDrawer table.
	 */
	public String getPrimaryFilterId() {
		return "CashDrawer.id";
	}

	/**
	 * This class keeps no cache of its own, so there is nothing to clear.
	 */
	public void clearCache() {

	}

	/*
	 * these are informations computed from the resultset
	 */

	public String getResultAttribute(String attributeName) {
		// Reads from resultAttributes, which getResults passes to SqlCellSet; it returns null for
		// any name that was never filled.
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	private Map<String, String> resultAttributes = new LinkedHashMap<>();

	/**
	 * connect asks the persistence service for a connection to this unit.
	 */
	public String getPersistenceUnit() {
		return "businessdata";
	}

	/*
	 * Perform the connection to the DB
	 */

	@Override
	public Connection connect() {
		try {
			// On SQLException the error is logged and the field keeps whatever it held before,
			// which getResults then tests for null.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection( getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	/*
	 * Disconnect from the DB
	 */

	public void disconnect() {
		try {
			// Skips closing when connect never obtained a connection.
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	/**
	 * Reset on each successful run of getResults, so it describes only the latest query.
	 */
	private boolean moreToLoad = false;

	public boolean isMoreToLoad() {
		return moreToLoad;
	}


	/*
	 * return the resultset of the statement execution
	 */
	public DerivedCellSet getResults() {
		// Runs without a row limit and without operative DTOs.
		return getResults(false, null, null);
	}

	/*
	 * return the resultset of the statement execution
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;

		// Every call opens its own connection, and disconnect at the end closes it.
		connect();
		if (connection != null) {
			// An empty query text skips execution, and the method then returns null.
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {

				try {
					// Scrollable and read-only; try-with-resources closes the statement even when
					// execution throws.
					try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
						log.debug("statement:{} limited:{}", query, limited);

						Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500); // default 500 rows
						// Only limited runs cap rows, so an unlimited call can return every
						// matching row.
						if (limited) {
							stmt.setMaxRows(rowsToFetch);
							stmt.setFetchSize(rowsToFetch);
						}

						try (ResultSet rs = stmt.executeQuery(query)) {
							// When the result set is already closed, no cell set is built and
							// results stays null.
							if (!rs.isClosed()) {
								metaData = rs.getMetaData();
								cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(),datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(),
										DatamartsServiceBinder.getUserAccessService(), false);
								log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
								moreToLoad = false;
								// With a cap of 500, a limited run that fetches exactly 500 rows
								// sets moreToLoad to true, while one that fetches 499 leaves it
								// false.
								if (limited && (cellSet.getFetchedRows() == rowsToFetch)) {
									moreToLoad = true;
								}
								results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
							}
						}
					}
				} catch (SQLException e) {
					// Logs the query text together with the exception; the method then returns
					// null.
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Also runs after a caught SQL error, so the connection is closed on that path too.
		disconnect();
		return results;
	}
	
	/**
	 * Builds the filters with the inherited renderFilters, then requires a limited run to return a
	 * non-null result.
	 */
	@Test
	public void TestTotalAmericanExpressPaymentCloseDay() {
		renderFilters();
		Assert.assertNotNull(getResults(true ,null, null));
	}	
}
