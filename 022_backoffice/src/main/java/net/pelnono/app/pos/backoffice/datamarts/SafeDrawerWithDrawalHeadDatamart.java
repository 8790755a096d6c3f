/*
 * Runs one fixed SQL query over safe cash drawers (CashDrawer.SAFE = 1), keeping only finished
 * in/out movements whose payment method has NUM 6 within a business-day date range, and turns the
 * rows into a cell set for display. The field maps (axes, aliases, hidden, id, primary, types and
 * format properties) describe the result columns and are handed to SqlCellSet together with the
 * open ResultSet. getResults drives the work: it connects, lets applyFilters rewrite the
 * statement, executes it, wraps the rows and then disconnects. The test method renders the filters
 * first and then runs a limited query.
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

public class SafeDrawerWithDrawalHeadDatamart extends AEntityDatamart {

	/**
	 * The logger name is the class name prefixed with "datamarts.", so logging for all such
	 * classes can be set under one category.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + SafeDrawerWithDrawalHeadDatamart.class.getName());

	/**
	 * Nothing in this class adds entries, so the lookup in initializeFilterMap yields null
	 * properties for the date filter.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * The #CashDrawerDay_days_1.BUSINESS_DAY# token carries the same name as the BETWEEN_DATE
	 * filter built in initializeFilterMap and is passed, still in the text, to applyFilters. The
	 * GROUP BY names every non-aggregated column, so SUM(AMOUNT) only adds rows that agree on all
	 * of them. Joins run drawer, day, in/out, currency, sum, then method and reason; being left
	 * joins, the WHERE tests on method NUM and FINISHED still drop rows lacking those matches.
	 */
	private String statement = "select CashDrawerDay_days_1.BUSINESS_DAY as \"businessDay\",CashDrawer.BARCODE as \"barcode\",CashDrawer.DRAWER_NUMBER as \"drawerNumber\",CashDrawerSumInOut_sums_4.AMOUNT as \"TotalAmountInOut\",CashDrawerSumInOut_sums_4.NAME as \"sumsNameInOut\",CashPaymentMethod_method_5.NUM as \"num\",CashPaymentMethod_method_5.NAME as \"name\",CashPaymentMethod_method_5.ABREVIATION as \"abreviation\",CashPaymentMethod_method_5.IMAGE_NAME as \"imageName\",CashPaymentMethod_method_5.ORDERING as \"ordering\",CashPaymentMethod_method_5.LOWER_LIMIT as \"lowerLimit\",CashPaymentMethod_method_5.NEEDS_DRAWER as \"needsDrawer\",CashPaymentMethod_method_5.OPEN_DRAWER as \"openDrawer\",CashPaymentMethod_method_5.USE_CASH_RECYCLER as \"useCashRecycler\",CashPaymentMethod_method_5.PAYMENT_TERMINAL as \"paymentTerminal\",CashPaymentMethod_method_5.EPAY_GIFTCARDS as \"epayGiftcards\",CashPaymentMethod_method_5.CHANGEA as \"changeA\",CashPaymentMethod_method_5.CLOSING_SHOW as \"closing_show\",CashPaymentMethod_method_5.CLOSING_COUNT as \"closing_count\",CashPaymentMethod_method_5.INOUT_SHOW as \"inout_show\",CashPaymentMethod_method_5.INOUT_COUNT as \"inout_count\",CashPaymentMethod_method_5.BILL as \"bill\",CashPaymentMethod_method_5.FORWARD as \"forward\",CashPaymentMethod_method_5.DEPOSIT as \"deposit\",CashPaymentMethod_method_5.DSFINV_PAYMENT_TYPE as \"dsfinvPaymentType\",CashPaymentMethod_method_5.SIGNATURE_PAD as \"signaturePad\",CashPaymentMethod_method_5.BILLING_MODE as \"billingMode\",CashPaymentMethod_method_5.GELD_KARTE as \"geldKarte\",CashPaymentMethod_method_5.CHECKONLINE as \"checkonline\",CashPaymentMethod_method_5.PT_DECISION as \"ptDecision\",CashPaymentMethod_method_5.USE_PIN as \"usePin\",ReasonSelection_reasons_6.NAME as \"namereassons\",SUM(CashDrawerSumInOut_sums_4.AMOUNT) as \"sumsAmountInOut\",CashDrawerInOut_inout_2.INOUTTIME as \"inouttime\",CashDrawerInOut_inout_2.FINISHED as \"finished\",CashDrawerInOut_inout_2.AMOUNT as \"amount\" from CASH_DRAWER CashDrawer  left join CASH_DRAWER_DAY CashDrawerDay_days_1 on /*createJoin one2many*/ "
			+ "(CashDrawerDay_days_1.DRAWER_ID=CashDrawer.id /*1*/ )   left join CASH_DRAWER_IN_OUT CashDrawerInOut_inout_2 on /*createJoin one2many*/ "
			+ "(CashDrawerInOut_inout_2.DRAWER_ID=CashDrawerDay_days_1.id /*1*/ )   left join CASH_DRAWER_IN_OUT_CURRENCY CshDrwrInOutCurrncy_currncis_3"
			+ " on /*createJoin one2many*/ (CshDrwrInOutCurrncy_currncis_3.DRAWER_ID=CashDrawerInOut_inout_2.id /*1*/ )   "
			+ "left join CASH_DRAWER_SUM_IN_OUT CashDrawerSumInOut_sums_4 on /*createJoin one2many*/ "
			+ "(CashDrawerSumInOut_sums_4.DRAWER_ID=CshDrwrInOutCurrncy_currncis_3.id /*1*/ )   left join CASH_PAYMENT_METHOD CashPaymentMethod_method_5"
			+ " on /*createJoin many2one */ (CashPaymentMethod_method_5.id=CashDrawerSumInOut_sums_4.METHOD_ID /*2*/) "
			+ "  left join REASON_SELECTION ReasonSelection_reasons_6 on /*createJoin many2one */ (ReasonSelection_reasons_6.id=CashDrawerSumInOut_sums_4.REASONS_ID /*2*/) "
			+ " where (CashPaymentMethod_method_5.NUM = 6) and (CashDrawerInOut_inout_2.FINISHED = 1) and (#CashDrawerDay_days_1.BUSINESS_DAY#) and (CashDrawer.SAFE = 1) group by CashPaymentMethod_method_5.NUM,CashPaymentMethod_method_5.NAME,CashPaymentMethod_method_5.ABREVIATION,CashPaymentMethod_method_5.IMAGE_NAME,CashPaymentMethod_method_5.ORDERING,CashPaymentMethod_method_5.LOWER_LIMIT,CashPaymentMethod_method_5.NEEDS_DRAWER,CashPaymentMethod_method_5.OPEN_DRAWER,CashPaymentMethod_method_5.USE_CASH_RECYCLER,CashPaymentMethod_method_5.PAYMENT_TERMINAL,CashPaymentMethod_method_5.EPAY_GIFTCARDS,CashPaymentMethod_method_5.CHANGEA,CashPaymentMethod_method_5.CLOSING_SHOW,CashPaymentMethod_method_5.CLOSING_COUNT,CashPaymentMethod_method_5.INOUT_SHOW,CashPaymentMethod_method_5.INOUT_COUNT,CashPaymentMethod_method_5.BILL,CashPaymentMethod_method_5.FORWARD,CashPaymentMethod_method_5.DEPOSIT,CashPaymentMethod_method_5.DSFINV_PAYMENT_TYPE,CashPaymentMethod_method_5.SIGNATURE_PAD,CashPaymentMethod_method_5.BILLING_MODE,CashPaymentMethod_method_5.GELD_KARTE,CashPaymentMethod_method_5.CHECKONLINE,CashPaymentMethod_method_5.PT_DECISION,CashPaymentMethod_method_5.USE_PIN,ReasonSelection_reasons_6.NAME,CashDrawerSumInOut_sums_4.NAME,CashDrawerSumInOut_sums_4.AMOUNT,CashDrawerInOut_inout_2.INOUTTIME,CashDrawerInOut_inout_2.FINISHED,CashDrawerInOut_inout_2.AMOUNT,CashDrawerDay_days_1.BUSINESS_DAY,CashDrawer.BARCODE,CashDrawer.DRAWER_NUMBER";

	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper();

	private Connection connection = null;

	/**
	 * Key 0 lists the column aliases and key 1 the row alias (businessDay); every entry must match
	 * an "as" alias in the statement, since SqlCellSet receives this map via getAxisMap.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("barcode");
					add("drawerNumber");

					add("TotalAmountInOut");

					add("sumsNameInOut");

					add("sumsAmountInOut");

					add("namereassons");

				}
			});
			put(1, new ArrayList<String>() {
				{
					add("businessDay");

				}
			});

		}
	};;

	/**
	 * Maps each result alias to an entity attribute; TotalAmountInOut and sumsAmountInOut both
	 * point to CashDrawerSumInOut.amount.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("barcode", "net.pelnono.app.pos.common.entities.CashDrawer.barcode");
			put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
			put("businessDay", "net.pelnono.app.pos.common.entities.CashDrawerDay.businessDay");
			put("sumsNameInOut", "net.pelnono.app.pos.common.entities.CashDrawerSumInOut.name");
			put("sumsAmountInOut", "net.pelnono.app.pos.common.entities.CashDrawerSumInOut.amount");
			put("TotalAmountInOut", "net.pelnono.app.pos.common.entities.CashDrawerSumInOut.amount");
			put("namereassons", "net.pelnono.app.pos.common.entities.ReasonSelection.name");

		}
	};;

	/**
	 * hiddenMap, idMap and primaryList are empty, so no column is hidden, keyed or given primary
	 * keys when SqlCellSet builds its cells.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{

		}
	};;

	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{

		}
	};;

	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{

		}
	};;

	/**
	 * Keys take the form "<table alias>.<column alias>", pairing the join alias from the statement
	 * with the alias given after "as".
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{

			put("CashPaymentMethod_method_5.num", EType.STRING);
			put("CashPaymentMethod_method_5.name", EType.STRING);

			put("CashPaymentMethod_method_5.abreviation", EType.STRING);

			put("CashPaymentMethod_method_5.imageName", EType.STRING);

			put("CashPaymentMethod_method_5.ordering", EType.INTEGER);

			put("CashPaymentMethod_method_5.lowerLimit", EType.DOUBLE);
			put("CashPaymentMethod_method_5.needsDrawer", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.openDrawer", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.useCashRecycler", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.paymentTerminal", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.epayGiftcards", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.changeA", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.closing_show", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.closing_count", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.inout_show", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.inout_count", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.bill", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.forward", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.deposit", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.dsfinvPaymentType", EType.LENUM);
			put("CashPaymentMethod_method_5.signaturePad", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.billingMode", EType.LENUM);
			put("CashPaymentMethod_method_5.geldKarte", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.checkonline", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.ptDecision", EType.BOOLEAN);
			put("CashPaymentMethod_method_5.usePin", EType.BOOLEAN);

			put("ReasonSelection_reasons_6.namereassons", EType.STRING);

			put("CashDrawerSumInOut_sums_4.sumsNameInOut", EType.STRING);

			put("CashDrawerSumInOut_sums_4.sumsAmountInOut", EType.DOUBLE);
			put("CashDrawerSumInOut_sums_4.TotalAmountInOut", EType.DOUBLE);

			put("CashDrawerInOut_inout_2.inouttime", EType.TIMESTAMP);
			put("CashDrawerInOut_inout_2.finished", EType.BOOLEAN);
			put("CashDrawerInOut_inout_2.amount", EType.INTEGER);
			put("CashDrawerDay_days_1.businessDay", EType.DATE);
			put("CashDrawer.barcode", EType.STRING);
			put("CashDrawer.drawerNumber", EType.STRING);

		}
	};;

	/**
	 * Per-alias display properties; the two amount aliases share one number pattern with two fixed
	 * decimals, and imageName names a function in the ComboBox library.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{

			put("imageName", "net.pelnono.app.pos.backoffice.functionlibraries.ComboBox.getPaymentMethodMap");

			put("namereassons", "5");
			put("sumsAmountInOut", "###,##0.00");
			put("TotalAmountInOut", "###,##0.00");
		}
	};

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
	 * user is inherited from AEntityDatamart and is passed to both SqlCellSet and DerivedCellSet
	 * in getResults.
	 */
	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "SafeDrawerWithDrawalHead";
	}

	/**
	 * Gets the primary list keys.
	 *
	 * @param columnId the column id
	 * @return the primary list keys
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		// Looks the column up twice; a column with no DatamartPrimary gets a new empty list rather
		// than null, so callers can iterate it directly.
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		return new ArrayList<Object>();
	}

	/**
	 * Checks if is the key is contained in id map.
	 *
	 * @param key the key
	 * @return true, if is contained
	 */
	public boolean contains(Object key) {
		// Only names present in idMap are checked against primaryList; while idMap stays empty the
		// loop runs zero times and the method returns false for any key.
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null) {
				if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
					return true;
				}
			}
		}
		return false;
	}

	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {

			{
				// One BETWEEN_DATE filter on the business day, with no multiple selection; its
				// name matches the #...# token in the statement.
				add(new DatamartFilter(DatamartFilter.MultipleType.NONE, DatamartFilter.FilterType.BETWEEN_DATE, dateFilterAttributeProperties.get("CashDrawerDay_days_1.BUSINESS_DAY"),
						"CashDrawerDay_days_1.BUSINESS_DAY", "", false));

			}
		};

	}

	/**
	 * Gets the primary filter key value
	 * 
	 * @return the id
	 */

	public String getPrimaryFilterId() {
		// Names the drawer id column of the statement's root table.
		return "CashDrawer.id";
	}

	@Override
	public void clearCache() {
	}

	/**
	 * Handed to SqlCellSet on every query; getResultAttribute reads it back and returns null for a
	 * name with no entry.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();;

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	/**
	 * Used by connect to fetch a connection for the "businessdata" unit.
	 */
	public String getPersistenceUnit() {
		return "businessdata";
	}

	public Connection connect() {
		try {
			// On SQLException the error is logged and the method returns whatever the connection
			// field holds; callers test for null before use.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());

		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	public void disconnect() {
		try {
			// Null check lets getResults call disconnect even when connect produced no connection.
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	/**
	 * Recomputed on each getResults call that reaches a ResultSet; a call that fails before that
	 * leaves the old value in place.
	 */
	private boolean moreToLoad = false;

	/**
	 * Checks if is more to load.
	 *
	 * @return true, if is more to load
	 */
	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * Gets the results.
	 *
	 * @return the results
	 */
	public DerivedCellSet getResults() {
		// Unlimited run with no operative DTOs, so the row cap and moreToLoad logic are skipped.
		return getResults(false, null, null);
	}

	/**
	 * Gets the results.
	 *
	 * @param limited the limited
	 * @param operativeDtoClass the operative dto class
	 * @param operativeDtos the operative dtos
	 * @return the results
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {

		// Stays null when there is no connection, the filtered query is empty, the ResultSet is
		// closed or an SQLException occurs, so callers must check for null.
		DerivedCellSet results = null;
		connect();

		if (connection != null) {

			// applyFilters is inherited; an empty string from it skips execution entirely.
			String query = applyFilters(statement, limited);

			if (query.length() > 0) {

				// Scroll-insensitive and read-only; the try-with-resources closes the statement
				// before disconnect closes the connection.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", query, limited);
					// Limit is looked up by this class's canonical name, with 500 when no
					// configuration exists.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						// setMaxRows caps rows and setFetchSize sizes each driver round trip at
						// that same number.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query);) {
						if (!rs.isClosed()) {
							SqlCellSet cellSet = null;
							ResultSetMetaData metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos,
									getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());

							moreToLoad = false;
							// Hitting the cap exactly is taken to mean more rows may exist: with a
							// limit of 500, fetching 500 rows sets moreToLoad true, while 499
							// leaves it false; an unlimited run always leaves it false.
							if (limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}

							// Wraps the SqlCellSet with the result metadata, the DSL metadata
							// service and the user for display.
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);

						}

					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}

			}

		}
		// Runs on every path that does not throw past the catch, closing the connection opened at
		// the start of this call.
		disconnect();
		return results;
	}

	@Test
	public void TestSafeDrawerWithDrawalHead() {
		// Filters must be rendered before the query so applyFilters has values for the date token;
		// the test needs a live persistence service to return a non-null cell set.
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
