/*
 * Defines a datamart that runs one fixed SQL aggregation over cash drawers, their days, in/out
 * movements, movement currencies and summed in/out amounts, kept to one payment method number,
 * finished movements and safe drawers. The statement carries #...# markers named like the filter
 * ids built in initializeFilterMap: a business-day date range and a single choice of final id
 * whose option list starts with '*'. getResults opens a connection, passes the statement through
 * applyFilters, runs it, and builds an SqlCellSet from the rows plus the axis, alias, id, hidden
 * and primary maps. That set is wrapped in a DerivedCellSet and the connection is closed. In
 * limited mode the row cap bounds the fetch and moreToLoad records whether the cap was reached.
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

@SuppressWarnings("all")
public class SafeDrawerWithDrawalDepositDatamart 
				extends AEntityDatamart {

 	/**
 	 * The logger category is the class name prefixed with "datamarts.", so all datamart logging
 	 * can be configured under one category, apart from the class's own package name.
 	 */
 	private static Logger log = LoggerFactory
		.getLogger("datamarts.".concat(SafeDrawerWithDrawalDepositDatamart.class.getName()));
		
	
	/**
	 * Empty here; the date filter reads its properties from this map under the BUSINESS_DAY column
	 * key, so it receives null unless an entry is added before initializeFilterMap runs.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String,String>>();
	
	
	/**
	 * Left joins chain drawer to day to in/out movement to movement currency to sum row, then
	 * attach payment method, reason, currency, cashier and store. Double-quoted aliases keep their
	 * case so they match the keys in axisMap and aliasMap. GROUP BY lists every non-aggregated
	 * column, including the sum row's AMOUNT, so SUM only merges sum rows that agree on every
	 * listed column. For example, two otherwise identical rows of amount 50 give one row with
	 * TotalAmountInOut 50 and sumsAmountInOut 100. In the final-id condition, choosing the '*'
	 * option makes the first comparison true for every row; any other choice keeps only rows with
	 * that final id.
	 */
	private String statement = "select CashDrawer.BARCODE as \"barcode\",CashDrawer.DRAWER_NUMBER as \"drawerNumber\",CashDrawerSumInOut_sums_4.AMOUNT as \"TotalAmountInOut\",CashDrawerSumInOut_sums_4.BORDERONUMBER as \"borderonumber\",CashDrawerSumInOut_sums_4.REMARKS as \"remarks\",CashDrawerSumInOut_sums_4.NAME as \"sumsNameInOut\",Cashier_casheer_2.NAME as \"cashiername\",CashPaymentMethod_method_5.NUM as \"num\",CashPaymentMethod_method_5.NAME as \"name\",CashPaymentMethod_method_5.ABREVIATION as \"abreviation\",CashPaymentMethod_method_5.IMAGE_NAME as \"imageName\",CashPaymentMethod_method_5.ORDERING as \"ordering\",CashPaymentMethod_method_5.LOWER_LIMIT as \"lowerLimit\",CashPaymentMethod_method_5.NEEDS_DRAWER as \"needsDrawer\",CashPaymentMethod_method_5.OPEN_DRAWER as \"openDrawer\",CashPaymentMethod_method_5.USE_CASH_RECYCLER as \"useCashRecycler\",CashPaymentMethod_method_5.PAYMENT_TERMINAL as \"paymentTerminal\",CashPaymentMethod_method_5.EPAY_GIFTCARDS as \"epayGiftcards\",CashPaymentMethod_method_5.CHANGEA as \"changeA\",CashPaymentMethod_method_5.CLOSING_SHOW as \"closing_show\",CashPaymentMethod_method_5.CLOSING_COUNT as \"closing_count\",CashPaymentMethod_method_5.INOUT_SHOW as \"inout_show\",CashPaymentMethod_method_5.INOUT_COUNT as \"inout_count\",CashPaymentMethod_method_5.BILL as \"bill\",CashPaymentMethod_method_5.FORWARD as \"forward\",CashPaymentMethod_method_5.DEPOSIT as \"deposit\",CashPaymentMethod_method_5.DSFINV_PAYMENT_TYPE as \"dsfinvPaymentType\",CashPaymentMethod_method_5.SIGNATURE_PAD as \"signaturePad\",CashPaymentMethod_method_5.BILLING_MODE as \"billingMode\",CashPaymentMethod_method_5.GELD_KARTE as \"geldKarte\",CashPaymentMethod_method_5.CHECKONLINE as \"checkonline\",CashPaymentMethod_method_5.PT_DECISION as \"ptDecision\",CashPaymentMethod_method_5.USE_PIN as \"usePin\",ReasonSelection_reasons_6.NAME as \"namereassons\",SUM(CashDrawerSumInOut_sums_4.AMOUNT) as \"sumsAmountInOut\",Currency_currency_5.NAME as \"nameCurrency\",CashDrawerInOut_inout_2.INOUTTIME as \"inouttime\",CashDrawerInOut_inout_2.FINISHED as \"finished\",CashDrawerDay_days_1.BUSINESS_DAY as \"businessDay\",Mstore_store_3.STORE_NAME as \"store_name\",Mstore_store_3.STORE_LOGO as \"store_logo\" from CASH_DRAWER CashDrawer  left join CASH_DRAWER_DAY CashDrawerDay_days_1 on /*createJoin one2many*/ (CashDrawerDay_days_1.DRAWER_ID=CashDrawer.id /*1*/ )   left join CASH_DRAWER_IN_OUT CashDrawerInOut_inout_2 on /*createJoin one2many*/ (CashDrawerInOut_inout_2.DRAWER_ID=CashDrawerDay_days_1.id /*1*/ )   left join CASH_DRAWER_IN_OUT_CURRENCY CshDrwrInOutCurrncy_currncis_3 on /*createJoin one2many*/ (CshDrwrInOutCurrncy_currncis_3.DRAWER_ID=CashDrawerInOut_inout_2.id /*1*/ )   left join CASH_DRAWER_SUM_IN_OUT CashDrawerSumInOut_sums_4 on /*createJoin one2many*/ (CashDrawerSumInOut_sums_4.DRAWER_ID=CshDrwrInOutCurrncy_currncis_3.id /*1*/ )   left join CASH_PAYMENT_METHOD CashPaymentMethod_method_5 on /*createJoin many2one */ (CashPaymentMethod_method_5.id=CashDrawerSumInOut_sums_4.METHOD_ID /*2*/)   left join REASON_SELECTION ReasonSelection_reasons_6 on /*createJoin many2one */ (ReasonSelection_reasons_6.id=CashDrawerSumInOut_sums_4.REASONS_ID /*2*/)   left join CURRENCY Currency_currency_5 on /*createJoin many2one */ (Currency_currency_5.id=CshDrwrInOutCurrncy_currncis_3.CURRENCY_ID /*2*/)   left join CASHIER Cashier_casheer_2 on /*createJoin many2one */ (Cashier_casheer_2.id=CashDrawer.CASHEER_ID /*2*/)   left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashDrawer.STORE_ID /*2*/)  where (CashPaymentMethod_method_5.NUM = 6) and (CashDrawerInOut_inout_2.FINISHED = 1) and (#CashDrawerDay_days_1.BUSINESS_DAY#) and ((#CashDrawerDay_days_1.FINAL_ID#='*' or CashDrawerDay_days_1.FINAL_ID = #CashDrawerDay_days_1.FINAL_ID#)) and (CashDrawer.SAFE = 1) group by CashPaymentMethod_method_5.NUM,CashPaymentMethod_method_5.NAME,CashPaymentMethod_method_5.ABREVIATION,CashPaymentMethod_method_5.IMAGE_NAME,CashPaymentMethod_method_5.ORDERING,CashPaymentMethod_method_5.LOWER_LIMIT,CashPaymentMethod_method_5.NEEDS_DRAWER,CashPaymentMethod_method_5.OPEN_DRAWER,CashPaymentMethod_method_5.USE_CASH_RECYCLER,CashPaymentMethod_method_5.PAYMENT_TERMINAL,CashPaymentMethod_method_5.EPAY_GIFTCARDS,CashPaymentMethod_method_5.CHANGEA,CashPaymentMethod_method_5.CLOSING_SHOW,CashPaymentMethod_method_5.CLOSING_COUNT,CashPaymentMethod_method_5.INOUT_SHOW,CashPaymentMethod_method_5.INOUT_COUNT,CashPaymentMethod_method_5.BILL,CashPaymentMethod_method_5.FORWARD,CashPaymentMethod_method_5.DEPOSIT,CashPaymentMethod_method_5.DSFINV_PAYMENT_TYPE,CashPaymentMethod_method_5.SIGNATURE_PAD,CashPaymentMethod_method_5.BILLING_MODE,CashPaymentMethod_method_5.GELD_KARTE,CashPaymentMethod_method_5.CHECKONLINE,CashPaymentMethod_method_5.PT_DECISION,CashPaymentMethod_method_5.USE_PIN,ReasonSelection_reasons_6.NAME,CashDrawerSumInOut_sums_4.NAME,CashDrawerSumInOut_sums_4.AMOUNT,CashDrawerSumInOut_sums_4.BORDERONUMBER,CashDrawerSumInOut_sums_4.REMARKS,Currency_currency_5.NAME,CashDrawerInOut_inout_2.INOUTTIME,CashDrawerInOut_inout_2.FINISHED,CashDrawerDay_days_1.BUSINESS_DAY,Cashier_casheer_2.NAME,Mstore_store_3.STORE_NAME,Mstore_store_3.STORE_LOGO,CashDrawer.BARCODE,CashDrawer.DRAWER_NUMBER";
	/**
	 * Passed to each SqlCellSet built in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper();
	/**
	 * Set by connect and closed by disconnect within one getResults call; disconnect does not
	 * reset it to null.
	 */
	private Connection connection = null;
	
	/**
	 * Axis 1 holds only the barcode, and axis 0 holds the other fourteen result aliases in display
	 * order. The payment-method columns are selected but appear on no axis. The LinkedHashMap
	 * keeps axis 1 ahead of axis 0 when iterated.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(1, new ArrayList<String>() {
				{
					add("barcode");
				}
			});
			put(0, new ArrayList<String>() {
				{
					add("drawerNumber");
					add("TotalAmountInOut");
					add("borderonumber");
					add("remarks");
					add("sumsNameInOut");
					add("cashiername");
					add("businessDay");
					add("inouttime");
					add("finished");
					add("sumsAmountInOut");
					add("namereassons");
					add("nameCurrency");
					add("store_name");
					add("store_logo");
				}
			});
		}
	};
	/**
	 * Maps each result alias to its entity attribute; both amount aliases point at the same amount
	 * attribute, one as the raw value and one as the grouped sum. The payment-method columns have
	 * no entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("barcode", "net.pelnono.app.pos.common.entities.CashDrawer.barcode");
			put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
			put("businessDay", "net.pelnono.app.pos.common.entities.CashDrawerDay.businessDay");
			put("inouttime", "net.pelnono.app.pos.common.entities.CashDrawerInOut.inouttime");
			put("finished", "net.pelnono.app.pos.common.entities.CashDrawerInOut.finished");
			put("sumsNameInOut", "net.pelnono.app.pos.common.entities.CashDrawerSumInOut.name");
			put("sumsAmountInOut", "net.pelnono.app.pos.common.entities.CashDrawerSumInOut.amount");
			put("TotalAmountInOut", "net.pelnono.app.pos.common.entities.CashDrawerSumInOut.amount");
			put("borderonumber", "net.pelnono.app.pos.common.entities.CashDrawerSumInOut.borderonumber");
			put("remarks", "net.pelnono.app.pos.common.entities.CashDrawerSumInOut.remarks");
			put("namereassons", "net.pelnono.app.pos.common.entities.ReasonSelection.name");
			put("nameCurrency", "net.pelnono.app.pos.common.entities.Currency.name");
			put("cashiername", "net.pelnono.app.pos.common.entities.Cashier.name");
			put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_logo", "net.pelnono.app.pos.common.entities.Mstore.store_logo");
		}
	};
	/**
	 * All three maps start empty and are handed to SqlCellSet. While idMap stays empty, contains
	 * has no key names to check and returns false.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>(){};
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {};
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {};
	
	/**
	 * Keys join the SQL table alias with the result alias. For the payment-method columns the
	 * attribute name is used instead, since those columns have no axis entry.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("CashPaymentMethod_method_5.num", IDataMart.EType.STRING);
			put("CashPaymentMethod_method_5.name", IDataMart.EType.STRING);
			put("CashPaymentMethod_method_5.abreviation", IDataMart.EType.STRING);
			put("CashPaymentMethod_method_5.imageName", IDataMart.EType.STRING);
			put("CashPaymentMethod_method_5.ordering", IDataMart.EType.INTEGER);
			put("CashPaymentMethod_method_5.lowerLimit", IDataMart.EType.DOUBLE);
			put("CashPaymentMethod_method_5.needsDrawer", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.openDrawer", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.useCashRecycler", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.paymentTerminal", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.epayGiftcards", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.changeA", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.closing_show", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.closing_count", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.inout_show", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.inout_count", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.bill", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.forward", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.deposit", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.dsfinvPaymentType", IDataMart.EType.LENUM);
			put("CashPaymentMethod_method_5.signaturePad", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.billingMode", IDataMart.EType.LENUM);
			put("CashPaymentMethod_method_5.geldKarte", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.checkonline", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.ptDecision", IDataMart.EType.BOOLEAN);
			put("CashPaymentMethod_method_5.usePin", IDataMart.EType.BOOLEAN);
			put("ReasonSelection_reasons_6.namereassons", IDataMart.EType.STRING);
			put("CashDrawerSumInOut_sums_4.sumsNameInOut", IDataMart.EType.STRING);
			put("CashDrawerSumInOut_sums_4.sumsAmountInOut", IDataMart.EType.DOUBLE);
			put("CashDrawerSumInOut_sums_4.TotalAmountInOut", IDataMart.EType.DOUBLE);
			put("CashDrawerSumInOut_sums_4.borderonumber", IDataMart.EType.STRING);
			put("CashDrawerSumInOut_sums_4.remarks", IDataMart.EType.STRING);
			put("Currency_currency_5.nameCurrency", IDataMart.EType.STRING);
			put("CashDrawerInOut_inout_2.inouttime", IDataMart.EType.TIMESTAMP);
			put("CashDrawerInOut_inout_2.finished", IDataMart.EType.BOOLEAN);
			put("CashDrawerDay_days_1.businessDay", IDataMart.EType.DATE);
			put("Cashier_casheer_2.cashiername", IDataMart.EType.STRING);
			put("Mstore_store_3.store_name", IDataMart.EType.STRING);
			put("Mstore_store_3.store_logo", IDataMart.EType.BLOPMAPPING);
			put("CashDrawer.barcode", IDataMart.EType.STRING);
			put("CashDrawer.drawerNumber", IDataMart.EType.STRING);
		}
	};
	
	/**
	 * Extra per-alias settings whose meaning belongs to their consumer. imageName gets a function
	 * reference, and the two amount aliases get number patterns with digit grouping and two
	 * decimals.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("imageName", "net.pelnono.app.pos.backoffice.functionlibraries.ComboBox.getPaymentMethodMap");
			put("namereassons", "5");
			put("sumsAmountInOut", "###,##0.00");
			put("TotalAmountInOut", "###,##0.00");
			put("store_logo", "0");
		}
	};

	/**
	 * Handed to SqlCellSet and read back by getResultAttribute; a lookup before any getResults
	 * call finds nothing.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	/**
	 * Reset to false on every successful query. It is set to true only after a limited run that
	 * fetched exactly the configured row cap.
	 */
	private boolean moreToLoad = false;

	public Map<String, IDataMart.EType> getIdMap() {
		return this.idMap;
	}
	
	public Map<String, DatamartPrimary> getPrimaryList() {
		return this.primaryList;
	}
	
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return this.axisMap;
	}

	public Map<String, String> getAliasMap() {
		return this.aliasMap;
	}
	
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return this.hiddenMap;
	}
	
	public Map<String, String> getTypesProp() {
		return this.typesProp;
	}

	/**
	 * The user field is inherited; getResults passes it to both cell sets.
	 */
	public IUser getUser() {
		return this.user;
	}
	public void setUser(IUser user) {
		this.user = user;
	}

	@Override
	public String getName() {
		return "SafeDrawerWithDrawalDeposit";
	}

	/**
	 * An unknown column id yields a fresh empty list rather than null, so callers can iterate
	 * without a check.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			return new ArrayList();
		}
	}

	/*
	 * Check if key exists in primary list
	 */
	@Override
	public boolean contains(Object key) {
		// Only columns named in idMap are checked. A column whose primary entry or key list is
		// null is skipped, and the first column containing the key returns true.
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null) {
				if (primaryList.get(primaryKeyName).getKeys() != null
						&& primaryList.get(primaryKeyName).getKeys().contains((key))) {
					return true;
				}
			}
		}
		return false;
	}


	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// Each filter's id matches a #...# marker in the statement, and applyFilters receives the
		// statement before it runs.
		return new ArrayList<DatamartFilter>() {
            {
            	// A date-range filter on the business day with no multiple selection; its property
            	// map comes from dateFilterAttributeProperties, which may hold nothing for this
            	// key.
            	add(new DatamartFilter(DatamartFilter.MultipleType.NONE, DatamartFilter.FilterType.BETWEEN_DATE, dateFilterAttributeProperties.get("CashDrawerDay_days_1.BUSINESS_DAY"),"CashDrawerDay_days_1.BUSINESS_DAY", "", false));
                // The option query unions one '*' row, taken from the braced one-row table token,
                // with the distinct final ids reachable through the same joins. Because it has no
                // WHERE clause, it lists final ids from every drawer, not only safe ones. UNION
                // drops duplicates, ORDER BY 1 sorts on the single column, and the SINGLE type
                // allows one choice.
                add(new DatamartFilter(
                		DatamartFilter.MultipleType.SINGLE, 
                		DatamartFilter.FilterType.SQL, 
                		"CashDrawerDay_days_1.FINAL_ID", 
                		"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashDrawerDay_days_1.FINAL_ID as \"finalId\" from CASH_DRAWER CashDrawer  left join CASH_DRAWER_DAY CashDrawerDay_days_1 on /*createJoin one2many*/ (CashDrawerDay_days_1.DRAWER_ID=CashDrawer.id /*1*/ )   left join CASH_DRAWER_IN_OUT CashDrawerInOut_inout_2 on /*createJoin one2many*/ (CashDrawerInOut_inout_2.DRAWER_ID=CashDrawerDay_days_1.id /*1*/ )   left join CASH_DRAWER_IN_OUT_CURRENCY CshDrwrInOutCurrncy_currncis_3 on /*createJoin one2many*/ (CshDrwrInOutCurrncy_currncis_3.DRAWER_ID=CashDrawerInOut_inout_2.id /*1*/ )   left join CASH_DRAWER_SUM_IN_OUT CashDrawerSumInOut_sums_4 on /*createJoin one2many*/ (CashDrawerSumInOut_sums_4.DRAWER_ID=CshDrwrInOutCurrncy_currncis_3.id /*1*/ )   left join CASH_PAYMENT_METHOD CashPaymentMethod_method_5 on /*createJoin many2one */ (CashPaymentMethod_method_5.id=CashDrawerSumInOut_sums_4.METHOD_ID /*2*/)   left join REASON_SELECTION ReasonSelection_reasons_6 on /*createJoin many2one */ (ReasonSelection_reasons_6.id=CashDrawerSumInOut_sums_4.REASONS_ID /*2*/)   left join CURRENCY Currency_currency_5 on /*createJoin many2one */ (Currency_currency_5.id=CshDrwrInOutCurrncy_currncis_3.CURRENCY_ID /*2*/)   left join CASHIER Cashier_casheer_2 on /*createJoin many2one */ (Cashier_casheer_2.id=CashDrawer.CASHEER_ID /*2*/)   left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashDrawer.STORE_ID /*2*/)  order by 1",
                		true));
            }
        };
	}
	
	@Override
	public String getPrimaryFilterId() {
		// Names the id column under the main table alias CashDrawer used in the statement.
		return "CashDrawer.id";
	}

	/**
	 * Nothing is cached, since every getResults call queries the database anew.
	 */
	@Override
	public void clearCache() {
	
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}
	
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}
	
	@Override
	public String getPersistenceUnit() {
		// The unit name connect uses to ask the persistence service for a JDBC connection.
		return "businessdata";
	}

	@Override
	public Connection connect() {
		try {
			// On SQLException the error is logged and the field keeps what it held before, which
			// is null on a fresh instance. getResults then skips the query.
			connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	@Override
	public void disconnect() {
		try {
			// Closing is skipped when connect never obtained a connection; a close failure is only
			// logged.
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

	public DerivedCellSet getResults() {
		// Unlimited run with no operative DTOs, so all matching rows are fetched and moreToLoad
		// ends false.
		return getResults(false, null, null);
	}

	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// Opens the connection stored in the field; disconnect at the end closes it.
		connect();
		
		if (connection != null) {
			// An empty filtered query skips execution, and the method returns null.
			String query = applyFilters(statement, limited);
			if(query.length() > 0){
				// A scroll-insensitive, read-only statement, closed by try-with-resources even
				// when execution fails.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row cap comes from configuration keyed by this class's canonical name,
					// with 500 passed as the fallback.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						// The cap bounds both the rows returned and the fetch-size hint; unlimited
						// runs leave the driver defaults.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							/* set the fetched items */
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),
									getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos,
									getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							if (limited) {
								// With a cap of 500, fetching 500 rows sets moreToLoad, while 499
								// leaves it false. A result of exactly 500 rows is therefore also
								// flagged.
								if (cellSet.getFetchedRows() == rowsToFetch.intValue()) {
									moreToLoad = true;
								}
							}
							// The derived set wraps the SQL cell set with the same metadata and
							// user for the callers of this datamart.
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
									.getDSLMetadataService(), user);
						}
					} catch (SQLException e) {
						// Rethrown so that the outer handler logs the failure together with the
						// query text.
						throw e;
					}
	
				} catch (SQLException e) {
					// After a failure results stays null, and execution continues to disconnect.
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Reached after success, an empty query, a missing connection or a logged SQLException.
		disconnect();
		return results;
	}
	
	@Test
	public void TestSafeDrawerWithDrawalDeposit() {
		this.renderFilters();
		Assert.assertNotNull(this.getResults(true, null, null));
	}

}
