/*
 * Builds a tabular report of in/out sum rows with ISDEP = 1 for cash drawers with SAFE = 1, read
 * from the businessdata persistence unit. One SQL statement walks from CASH_DRAWER through days,
 * in/out records, per-currency records and sums, and joins payment method, reason, currency,
 * cashier and store. The alias, axis, type and format maps describe each selected column alias to
 * the OSBP cell-set classes. getResults connects, passes the statement through the inherited
 * applyFilters, executes it, wraps the rows and disconnects. The user set through setUser and the
 * moreToLoad flag are instance state that later calls read.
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

/**
 * Every map below is keyed by the column aliases in the statement's select list, so renaming an
 * alias in the SQL means renaming it in each map as well.
 */
@SuppressWarnings("restriction")
public class SafeDrawerDepositDatamart extends AEntityDatamart {

	/**
	 * The logger category is the class name with a "datamarts." prefix, so logging configuration
	 * can target all datamarts under one prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + SafeDrawerDepositDatamart.class.getName());

	/**
	 * initializeFilterMap looks this map up by the business-day column name, and the result
	 * becomes the date filter's attribute properties; when there is no entry the lookup yields
	 * null.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * The tokens between '#' signs carry the same names as the two filters from
	 * initializeFilterMap, and applyFilters receives this text before it runs. The FINAL_ID clause
	 * is true for every row when the substituted value is '*', and otherwise matches that one id.
	 * GROUP BY lists every non-aggregated column, including AMOUNT itself, so SUM only adds up
	 * identical rows. For example, two identical rows of amount 10 give TotalAmountInOut 10 and
	 * sumsAmountInOut 20.
	 */
	private String statement = "select CashDrawer.BARCODE as \"barcode\",CashDrawer.DRAWER_NUMBER as \"drawerNumber\",CashDrawerSumInOut_sums_4.AMOUNT as \"TotalAmountInOut\",CashDrawerSumInOut_sums_4.REMARKS as \"remarks\",CashDrawerSumInOut_sums_4.NAME as \"sumsNameInOut\",Cashier_casheer_2.NAME as \"cashiername\",CashPaymentMethod_method_5.NUM as \"num\",CashPaymentMethod_method_5.NAME as \"name\",CashPaymentMethod_method_5.ABREVIATION as \"abreviation\",CashPaymentMethod_method_5.IMAGE_NAME as \"imageName\",CashPaymentMethod_method_5.ORDERING as \"ordering\",CashPaymentMethod_method_5.LOWER_LIMIT as \"lowerLimit\",CashPaymentMethod_method_5.NEEDS_DRAWER as \"needsDrawer\",CashPaymentMethod_method_5.OPEN_DRAWER as \"openDrawer\",CashPaymentMethod_method_5.USE_CASH_RECYCLER as \"useCashRecycler\",CashPaymentMethod_method_5.PAYMENT_TERMINAL as \"paymentTerminal\",CashPaymentMethod_method_5.EPAY_GIFTCARDS as \"epayGiftcards\",CashPaymentMethod_method_5.CHANGEA as \"changeA\",CashPaymentMethod_method_5.CLOSING_SHOW as \"closing_show\",CashPaymentMethod_method_5.CLOSING_COUNT as \"closing_count\",CashPaymentMethod_method_5.INOUT_SHOW as \"inout_show\",CashPaymentMethod_method_5.INOUT_COUNT as \"inout_count\",CashPaymentMethod_method_5.BILL as \"bill\",CashPaymentMethod_method_5.FORWARD as \"forward\",CashPaymentMethod_method_5.DEPOSIT as \"deposit\",CashPaymentMethod_method_5.DSFINV_PAYMENT_TYPE as \"dsfinvPaymentType\",CashPaymentMethod_method_5.SIGNATURE_PAD as \"signaturePad\",CashPaymentMethod_method_5.BILLING_MODE as \"billingMode\",CashPaymentMethod_method_5.GELD_KARTE as \"geldKarte\",CashPaymentMethod_method_5.CHECKONLINE as \"checkonline\",CashPaymentMethod_method_5.PT_DECISION as \"ptDecision\",CashPaymentMethod_method_5.USE_PIN as \"usePin\",ReasonSelection_reasons_6.NAME as \"namereassons\",SUM(CashDrawerSumInOut_sums_4.AMOUNT) as \"sumsAmountInOut\",Currency_currency_5.NAME as \"nameCurrency\",CashDrawerInOut_inout_2.INOUTTIME as \"inouttime\",CashDrawerInOut_inout_2.FINISHED as \"finished\",CashDrawerDay_days_1.BUSINESS_DAY as \"businessDay\",Mstore_store_3.STORE_NAME as \"store_name\",Mstore_store_3.STORE_LOGO as \"store_logo\" from CASH_DRAWER CashDrawer " + " left join CASH_DRAWER_DAY CashDrawerDay_days_1 on /*createJoin one2many*/ (CashDrawerDay_days_1.DRAWER_ID=CashDrawer.id /*1*/ )  " + " left join CASH_DRAWER_IN_OUT CashDrawerInOut_inout_2 on /*createJoin one2many*/ (CashDrawerInOut_inout_2.DRAWER_ID=CashDrawerDay_days_1.id /*1*/ )  " + " left join CASH_DRAWER_IN_OUT_CURRENCY CshDrwrInOutCurrncy_currncis_3 on /*createJoin one2many*/ (CshDrwrInOutCurrncy_currncis_3.DRAWER_ID=CashDrawerInOut_inout_2.id /*1*/ )  " + " left join CASH_DRAWER_SUM_IN_OUT CashDrawerSumInOut_sums_4 on /*createJoin one2many*/ (CashDrawerSumInOut_sums_4.DRAWER_ID=CshDrwrInOutCurrncy_currncis_3.id /*1*/ )  " + " left join CASH_PAYMENT_METHOD CashPaymentMethod_method_5 on /*createJoin many2one */ (CashPaymentMethod_method_5.id=CashDrawerSumInOut_sums_4.METHOD_ID /*2*/)  " + " left join REASON_SELECTION ReasonSelection_reasons_6 on /*createJoin many2one */ (ReasonSelection_reasons_6.id=CashDrawerSumInOut_sums_4.REASONS_ID /*2*/)  " + " left join CURRENCY Currency_currency_5 on /*createJoin many2one */ (Currency_currency_5.id=CshDrwrInOutCurrncy_currncis_3.CURRENCY_ID /*2*/)  " + " left join CASHIER Cashier_casheer_2 on /*createJoin many2one */ (Cashier_casheer_2.id=CashDrawer.CASHEER_ID /*2*/)  " + " left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashDrawer.STORE_ID /*2*/) " + " where (CashPaymentMethod_method_5.NUM = 6) and (CashDrawerSumInOut_sums_4.ISDEP = 1) and (CashDrawerInOut_inout_2.FINISHED = 1) and (#CashDrawerDay_days_1.BUSINESS_DAY#) and ((#CashDrawerDay_days_1.FINAL_ID#='*' or CashDrawerDay_days_1.FINAL_ID = #CashDrawerDay_days_1.FINAL_ID#)) and (CashDrawer.SAFE = 1) group by CashPaymentMethod_method_5.NUM,CashPaymentMethod_method_5.NAME,CashPaymentMethod_method_5.ABREVIATION,CashPaymentMethod_method_5.IMAGE_NAME,CashPaymentMethod_method_5.ORDERING,CashPaymentMethod_method_5.LOWER_LIMIT,CashPaymentMethod_method_5.NEEDS_DRAWER,CashPaymentMethod_method_5.OPEN_DRAWER,CashPaymentMethod_method_5.USE_CASH_RECYCLER,CashPaymentMethod_method_5.PAYMENT_TERMINAL,CashPaymentMethod_method_5.EPAY_GIFTCARDS,CashPaymentMethod_method_5.CHANGEA,CashPaymentMethod_method_5.CLOSING_SHOW,CashPaymentMethod_method_5.CLOSING_COUNT,CashPaymentMethod_method_5.INOUT_SHOW,CashPaymentMethod_method_5.INOUT_COUNT,CashPaymentMethod_method_5.BILL,CashPaymentMethod_method_5.FORWARD,CashPaymentMethod_method_5.DEPOSIT,CashPaymentMethod_method_5.DSFINV_PAYMENT_TYPE,CashPaymentMethod_method_5.SIGNATURE_PAD,CashPaymentMethod_method_5.BILLING_MODE,CashPaymentMethod_method_5.GELD_KARTE,CashPaymentMethod_method_5.CHECKONLINE,CashPaymentMethod_method_5.PT_DECISION,CashPaymentMethod_method_5.USE_PIN,ReasonSelection_reasons_6.NAME,CashDrawerSumInOut_sums_4.NAME,CashDrawerSumInOut_sums_4.AMOUNT,CashDrawerSumInOut_sums_4.REMARKS,Currency_currency_5.NAME,CashDrawerInOut_inout_2.INOUTTIME,CashDrawerInOut_inout_2.FINISHED,CashDrawerDay_days_1.BUSINESS_DAY,Cashier_casheer_2.NAME,Mstore_store_3.STORE_NAME,Mstore_store_3.STORE_LOGO,CashDrawer.BARCODE,CashDrawer.DRAWER_NUMBER";

	/**
	 * The same mapper instance is handed to every SqlCellSet this datamart creates.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper();

	/**
	 * connect sets this field and disconnect closes it; getResults checks it for null after
	 * connect to decide whether to query at all.
	 */
	private Connection connection = null;

	/*
	 * axisMap: contains the columns for rows and columns
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Axis 1 holds only the barcode alias.
			put(1, new ArrayList<String>() {
				{
					add("barcode");
				}
			});
			// Axis 0 holds the remaining displayed aliases; the payment-method columns selected by
			// the statement are typed in typesMap but are not listed on either axis.
			put(0, new ArrayList<String>() {
				{
					add("drawerNumber");
					add("TotalAmountInOut");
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

	/*
	 * Contains the attribute alias map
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
			// Both the raw AMOUNT alias and the SUM alias point to the same entity attribute, so
			// they share its metadata even though their values differ.
			put("TotalAmountInOut", "net.pelnono.app.pos.common.entities.CashDrawerSumInOut.amount");
			put("remarks", "net.pelnono.app.pos.common.entities.CashDrawerSumInOut.remarks");
			put("namereassons", "net.pelnono.app.pos.common.entities.ReasonSelection.name");
			put("nameCurrency", "net.pelnono.app.pos.common.entities.Currency.name");
			put("cashiername", "net.pelnono.app.pos.common.entities.Cashier.name");
			put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_logo", "net.pelnono.app.pos.common.entities.Mstore.store_logo");
		}
	};

	/*
	 * Contains the database attributes that will not appear on the datamart
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	/*
	 * Contains the id attributes of the datamart
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
		}
	};

	/*
	 * Contains the primary keys per id attribute
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
		}
	};

	/*
	 * Contains the types of all attributes of the database view
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Keys combine a table alias from the statement with a column alias, not with the
			// database column name.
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
			// This alias holds the SUM over the group, while TotalAmountInOut on the next line
			// holds the single AMOUNT value of the group.
			put("CashDrawerSumInOut_sums_4.sumsAmountInOut", IDataMart.EType.DOUBLE);
			put("CashDrawerSumInOut_sums_4.TotalAmountInOut", IDataMart.EType.DOUBLE);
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

	/*
	 * This map contains additional properties per attribute, e.g. 
	 * which method should be called for a combo or which format should be used.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			// For imageName the property holds a fully qualified method name in a function
			// library, not a format.
			put("imageName", "net.pelnono.app.pos.backoffice.functionlibraries.ComboBox.getPaymentMethodMap");
			put("namereassons", "5");
			// Read as a DecimalFormat-style pattern, this renders 1234.5 as "1,234.50" and 0 as
			// "0.00".
			put("sumsAmountInOut", "###,##0.00");
			put("TotalAmountInOut", "###,##0.00");
			put("store_logo", "0");
		}
	};

	/*
	 * resultAttributes contains the result attribute in the database view
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>() {
		{
		}
	};

	/*
	 * moreToLoad is true if a limited query fetched as many rows as the limit allows
	 */
	private boolean moreToLoad = false;

	@Override
	public Map<String, IDataMart.EType> getIdMap() {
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
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	@Override
	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	/**
	 * The user field is inherited; getResults passes it to both SqlCellSet and DerivedCellSet, so
	 * setUser must be called before querying.
	 */
	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	@Override
	public String getName() {
		return "SafeDrawerDeposit";
	}

	/**
	 * For a column without a primary entry, this returns a new empty list, so callers never
	 * receive null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * Only key lists registered under names present in idMap are searched, and the first match
	 * returns true. A key stored in primaryList under a name missing from idMap is never found,
	 * and an empty idMap always yields false.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null) {
				if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				// The first filter is a date range on the business day, with no multiple
				// selection.
				add(new DatamartFilter(DatamartFilter.MultipleType.NONE, //
								DatamartFilter.FilterType.BETWEEN_DATE, //
								dateFilterAttributeProperties.get("CashDrawerDay_days_1.BUSINESS_DAY"), //
								"CashDrawerDay_days_1.BUSINESS_DAY", "", false));
				// The second filter offers a single choice of FINAL_ID values from its own query.
				// The first branch yields a lone '*' row from the table named by the
				// {{ONE_ROW_ONE_COLUMN_TABLE}} token, UNION removes duplicate ids, and "order by
				// 1" sorts on that one column. The query has no WHERE clause, so its choices come
				// from all drawers, not just those the main statement keeps.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, //
								DatamartFilter.FilterType.SQL, //
								"CashDrawerDay_days_1.FINAL_ID", //
								"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct " + //
						"CashDrawerDay_days_1.FINAL_ID as \"finalId\" from CASH_DRAWER CashDrawer " + //
						" left join CASH_DRAWER_DAY CashDrawerDay_days_1 on /*createJoin one2many*/ (CashDrawerDay_days_1.DRAWER_ID=CashDrawer.id /*1*/ )  " + //
						" left join CASH_DRAWER_IN_OUT CashDrawerInOut_inout_2 on /*createJoin one2many*/ (CashDrawerInOut_inout_2.DRAWER_ID=CashDrawerDay_days_1.id /*1*/ )  " + //
						" left join CASH_DRAWER_IN_OUT_CURRENCY CshDrwrInOutCurrncy_currncis_3 on /*createJoin one2many*/ (CshDrwrInOutCurrncy_currncis_3.DRAWER_ID=CashDrawerInOut_inout_2.id /*1*/ )  " + //
						" left join CASH_DRAWER_SUM_IN_OUT CashDrawerSumInOut_sums_4 on /*createJoin one2many*/ (CashDrawerSumInOut_sums_4.DRAWER_ID=CshDrwrInOutCurrncy_currncis_3.id /*1*/ )  " + //
						" left join CASH_PAYMENT_METHOD CashPaymentMethod_method_5 on /*createJoin many2one */ (CashPaymentMethod_method_5.id=CashDrawerSumInOut_sums_4.METHOD_ID /*2*/)  " + //
						" left join REASON_SELECTION ReasonSelection_reasons_6 on /*createJoin many2one */ (ReasonSelection_reasons_6.id=CashDrawerSumInOut_sums_4.REASONS_ID /*2*/)  " + //
						" left join CURRENCY Currency_currency_5 on /*createJoin many2one */ (Currency_currency_5.id=CshDrwrInOutCurrncy_currncis_3.CURRENCY_ID /*2*/)  " + //
						" left join CASHIER Cashier_casheer_2 on /*createJoin many2one */ (Cashier_casheer_2.id=CashDrawer.CASHEER_ID /*2*/)  " + //
						" left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashDrawer.STORE_ID /*2*/)  order by 1", //
								true));
			}

		};
	}

	public String getPrimaryFilterId() {
		return "CashDrawer.id";
	}

	/**
	 * The datamart holds no cached data, so there is nothing to clear.
	 */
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
		return "businessdata";
	}

	/**
	 * This replaces the field on each call. When the persistence service throws SQLException, the
	 * error is logged and the previous field value is returned, which may be null.
	 */
	@Override
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	/**
	 * The field is not reset after closing, so a later connect overwrites it.
	 */
	public void disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * A plain call is unlimited and has no operative DTO class or list.
	 */
	@Override
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// getResults opens and closes its own connection, so callers do not call connect or
		// disconnect around it.
		connect();
		if (connection != null) {
			// The boolean tells applyFilters whether this is a limited run; an empty string
			// returned from it skips execution, leaving results null.
			String query = applyFilters(this.statement, limited);
			if (query.length() > 0) {
				// The statement is opened scroll-insensitive and read-only; try-with-resources
				// closes it before disconnect runs.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row limit is looked up under this class's canonical name and defaults to
					// 500 when nothing is configured.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					// Max rows and fetch size are set to the same limit only for limited runs;
					// unlimited runs use driver defaults.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							// The cell set is built from the open ResultSet inside its try block,
							// so it has read the rows it needs before the ResultSet is closed.
							cellSet = new SqlCellSet(rs, metaData, user, this.resultAttributes, this.getAxisMap(), this.getIdMap(), this.getAliasMap(), this.getHiddenMap(), this.datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// moreToLoad is reset only once a ResultSet is open; on the paths that
							// return null before this point it keeps its value from the previous
							// call.
							moreToLoad = false;
							if (limited) {
								// Reaching the limit exactly is taken as a sign that more rows may
								// exist. With a limit of 500, 500 fetched rows set the flag and
								// 499 leave it false.
								if (cellSet.getFetchedRows() == rowsToFetch) {
									moreToLoad = true;
								}
							}
							// DerivedCellSet wraps the SQL cell set with DSL metadata and the
							// current user; this object is what callers receive.
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException e1) {
						// Rethrowing sends execution errors to the outer handler, which logs them
						// together with the filtered query text.
						throw e1;
					}

				} catch (SQLException e) {
					// SQL errors are logged and swallowed, so callers see a null result rather
					// than an exception.
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// This runs after every path that does not throw, including a failed connect, where it
		// does nothing because the field is null.
		disconnect();
		return results;
	}

	/**
	 * Calls renderFilters before querying, then runs a limited query through getResults.
	 */
	@Test
	public void TestSafeDrawerDeposit() {
		renderFilters();
		// A non-null result requires a connection, a non-empty filtered statement and no
		// SQLException during execution.
		Assert.assertNotNull(getResults(true, null, null));
	}

}
