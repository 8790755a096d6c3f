/*
 * Runs one fixed SQL report over cash drawers and hands the rows to the OSBP datamart framework as
 * a cell set. The statement joins each drawer through its days, closings, currencies and sums to
 * payment methods, cashier and store. It is narrowed by a FINAL_ID placeholder whose name matches
 * the single filter built in initializeFilterMap. getResults opens a connection, lets the
 * inherited applyFilters turn the statement into the final query, builds an SqlCellSet from this
 * class's axis, alias, hidden, id and primary maps, wraps it in a DerivedCellSet and closes the
 * connection again. The connection field and the moreToLoad flag are instance state that
 * getResults updates.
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
public class TotalCashonhandSafeDrawerDatamart extends AEntityDatamart {
	
	/* Logger. */
	
	private static Logger log = LoggerFactory.getLogger("datamarts."+TotalCashonhandSafeDrawerDatamart.class.getName());
	
	private Map<String, Map<String,String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	

	/*The SQL Select-statement to define the data for the Datamart*/

	private String statement = 
"select CashDrawer.BARCODE as \"barcode\",CashDrawer.DRAWER_NUMBER as \"drawerNumber\","
+ "CashDrawerSum_sums_4.AMOUNT as \"TotalAmount\",CashDrawerSum_sums_4.NAME as \"sumsName\",Cashier_casheer_2.NAME as \"cashiername\",CashPaymentMethod_method_5.NUM as \"num\","
+ "CashPaymentMethod_method_5.NAME as \"name\",CashPaymentMethod_method_5.ABREVIATION as \"abreviation\",CashPaymentMethod_method_5.IMAGE_NAME as \"imageName\","
+ "CashPaymentMethod_method_5.ORDERING as \"ordering\",CashPaymentMethod_method_5.LOWER_LIMIT as \"lowerLimit\",CashPaymentMethod_method_5.NEEDS_DRAWER as \"needsDrawer\","
+ "CashPaymentMethod_method_5.OPEN_DRAWER as \"openDrawer\",CashPaymentMethod_method_5.USE_CASH_RECYCLER as \"useCashRecycler\",CashPaymentMethod_method_5.PAYMENT_TERMINAL as \"paymentTerminal\","
+ "CashPaymentMethod_method_5.EPAY_GIFTCARDS as \"epayGiftcards\",CashPaymentMethod_method_5.CHANGEA as \"changeA\",CashPaymentMethod_method_5.CLOSING_SHOW as \"closing_show\","
+ "CashPaymentMethod_method_5.CLOSING_COUNT as \"closing_count\",CashPaymentMethod_method_5.INOUT_SHOW as \"inout_show\",CashPaymentMethod_method_5.INOUT_COUNT as \"inout_count\","
+ "CashPaymentMethod_method_5.BILL as \"bill\",CashPaymentMethod_method_5.FORWARD as \"forward\",CashPaymentMethod_method_5.DEPOSIT as \"deposit\","
+ "CashPaymentMethod_method_5.DSFINV_PAYMENT_TYPE as \"dsfinvPaymentType\",CashPaymentMethod_method_5.SIGNATURE_PAD as \"signaturePad\",CashPaymentMethod_method_5.BILLING_MODE as \"billingMode\","
+ "CashPaymentMethod_method_5.GELD_KARTE as \"geldKarte\",CashPaymentMethod_method_5.CHECKONLINE as \"checkonline\",CashPaymentMethod_method_5.PT_DECISION as \"ptDecision\","
+ "CashPaymentMethod_method_5.USE_PIN as \"usePin\",SUM(CashDrawerSum_sums_4.AMOUNT) as \"sumsAmount\",CshDrwerCurrency_currencies_3.LOCKED as \"locked\",CashDrawerClose_closings_2.DUMY as \"dumy\","
+ "CshDrwerCurrency_currencies_3.COLUMN1 as \"column1\",CshDrwerCurrency_currencies_3.COLUMN2 as \"column2\","
+ "CshDrwerCurrency_currencies_3.COLUMN3 as \"column3\",CshDrwerCurrency_currencies_3.COLUMN4 as \"column4\","
+ "CshDrwerCurrency_currencies_3.COLUMN5 as \"column5\",CshDrwerCurrency_currencies_3.COLUMN6 as \"column6\","
+ "CshDrwerCurrency_currencies_3.COLUMN7 as \"column7\",CshDrwerCurrency_currencies_3.COLUMN8 as \"column8\","
+ "CshDrwerCurrency_currencies_3.COLUMN9 as \"column9\",CashDrawerClose_closings_2.CLOSINGTIME as \"closingtime\","
+ "CashDrawerClose_closings_2.FINISHED as \"finished\",CashDrawerClose_closings_2.USERNAME as \"username\","
+ "CashDrawerDay_days_1.BUSINESS_DAY as \"businessDay\",CashDrawerDay_days_1.CLOSE_CALLED as \"closeCalled\","
+ "CashDrawerDay_days_1.FINAL_ID as \"finalId\",Mstore_store_3.STORE_NAME as \"store_name\" "
+ "from CASH_DRAWER CashDrawer  left join CASH_DRAWER_DAY CashDrawerDay_days_1 on /*createJoin one2many*/ "
+ "(CashDrawerDay_days_1.DRAWER_ID=CashDrawer.id /*1*/ )   left join CASH_DRAWER_CLOSE CashDrawerClose_closings_2 "
+ "on /*createJoin one2many*/ (CashDrawerClose_closings_2.DRAWER_ID=CashDrawerDay_days_1.id /*1*/ )   left join "
+ "CASH_DRAWER_CURRENCY CshDrwerCurrency_currencies_3 on /*createJoin one2many*/ (CshDrwerCurrency_currencies_3.DRAWER_ID=CashDrawerClose_closings_2.id /*1*/ )   left join "
+ "CASH_DRAWER_SUM CashDrawerSum_sums_4 on /*createJoin one2many*/ (CashDrawerSum_sums_4.DRAWER_ID=CshDrwerCurrency_currencies_3.id /*1*/ )"
+ "   left join CASH_PAYMENT_METHOD CashPaymentMethod_method_5 "
+ "on /*createJoin many2one */ (CashPaymentMethod_method_5.id=CashDrawerSum_sums_4.METHOD_ID /*2*/)"
+ "   left join CASHIER Cashier_casheer_2 on /*createJoin many2one */ (Cashier_casheer_2.id=CashDrawer.CASHEER_ID /*2*/)"
+ "   left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashDrawer.STORE_ID /*2*/)"
+ "  where (CashPaymentMethod_method_5.NUM = 6) and (CashDrawerDay_days_1.FINAL_ID = #CashDrawerDay_days_1.FINAL_ID#) and (CashDrawer.SAFE = 1) group by CashPaymentMethod_method_5.NUM,CashPaymentMethod_method_5.NAME,CashPaymentMethod_method_5.ABREVIATION,"
+ "CashPaymentMethod_method_5.IMAGE_NAME,CashPaymentMethod_method_5.ORDERING,CashPaymentMethod_method_5.LOWER_LIMIT,CashPaymentMethod_method_5.NEEDS_DRAWER,"
+ "CashPaymentMethod_method_5.OPEN_DRAWER,CashPaymentMethod_method_5.USE_CASH_RECYCLER,CashPaymentMethod_method_5.PAYMENT_TERMINAL,CashPaymentMethod_method_5.EPAY_GIFTCARDS,"
+ "CashPaymentMethod_method_5.CHANGEA,CashPaymentMethod_method_5.CLOSING_SHOW,CashPaymentMethod_method_5.CLOSING_COUNT,CashPaymentMethod_method_5.INOUT_SHOW,"
+ "CashPaymentMethod_method_5.INOUT_COUNT,CashPaymentMethod_method_5.BILL,CashPaymentMethod_method_5.FORWARD,CashPaymentMethod_method_5.DEPOSIT,CashPaymentMethod_method_5.DSFINV_PAYMENT_TYPE,"
+ "CashPaymentMethod_method_5.SIGNATURE_PAD,CashPaymentMethod_method_5.BILLING_MODE,CashPaymentMethod_method_5.GELD_KARTE,CashPaymentMethod_method_5.CHECKONLINE,CashPaymentMethod_method_5.PT_DECISION,"
+ "CashPaymentMethod_method_5.USE_PIN,CashDrawerSum_sums_4.NAME,CashDrawerSum_sums_4.AMOUNT,CshDrwerCurrency_currencies_3.LOCKED,CshDrwerCurrency_currencies_3.DUMY,"
+ "CshDrwerCurrency_currencies_3.COLUMN1,CshDrwerCurrency_currencies_3.COLUMN2,CshDrwerCurrency_currencies_3.COLUMN3,CshDrwerCurrency_currencies_3.COLUMN4,"
+ "CshDrwerCurrency_currencies_3.COLUMN5,CshDrwerCurrency_currencies_3.COLUMN6,CshDrwerCurrency_currencies_3.COLUMN7,CshDrwerCurrency_currencies_3.COLUMN8,"
+ "CshDrwerCurrency_currencies_3.COLUMN9,CashDrawerClose_closings_2.CLOSINGTIME,CashDrawerClose_closings_2.FINISHED,CashDrawerClose_closings_2.USERNAME,"
+ "CashDrawerClose_closings_2.DUMY,CashDrawerDay_days_1.BUSINESS_DAY,CashDrawerDay_days_1.CLOSE_CALLED,CashDrawerDay_days_1.FINAL_ID,Cashier_casheer_2.NAME,Mstore_store_3.STORE_NAME,"
+ "CashDrawer.BARCODE,CashDrawer.DRAWER_NUMBER"; 

	/**
	 * One mapper instance is kept for the datamart and passed to every SqlCellSet that getResults
	 * builds.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper();


	/**
	 * Set by connect and closed by disconnect; getResults calls both around each query, so no open
	 * connection is held between runs.
	 */
	private Connection connection =null;

	/**
	 * Axis 1 carries only the barcode, while axis 0 lists the remaining result columns. Each entry
	 * names a column alias from the select list, so renaming an alias there means renaming it
	 * here, in aliasMap and in typesProp.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>()	{	{
			put(1, new ArrayList<String>() {
				{
					add("barcode");
				}
			});
			put(0, new ArrayList<String>() {
				{
					// Column aliases for axis 0 in list order: drawer number, raw amount, sum
					// name, cashier, summed amount, store.
					add("drawerNumber");
					add("TotalAmount");
					add("sumsName");
					add("cashiername");
					add("sumsAmount");
					add("store_name");
				}
			});
	}};
	
	private Map<String, String> aliasMap = new LinkedHashMap<String,String>() {
		{
			put("barcode", "net.pelnono.app.pos.common.entities.CashDrawer.barcode");
			put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
			put("sumsName", "net.pelnono.app.pos.common.entities.CashDrawerSum.name");
			put("sumsAmount", "net.pelnono.app.pos.common.entities.CashDrawerSum.amount");
			// TotalAmount and sumsAmount both resolve to the same entity attribute, although the
			// query yields the raw AMOUNT for one and SUM(AMOUNT) for the other.
			put("TotalAmount", "net.pelnono.app.pos.common.entities.CashDrawerSum.amount");
			put("cashiername", "net.pelnono.app.pos.common.entities.Cashier.name");
			put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
		}
	};
	
	/**
	 * Empty: no result column has a visibility entry.
	 */
	private Map<String,AttributeVisibility> hiddenMap = new LinkedHashMap<String,AttributeVisibility>() {
		{
		}
	};
	
	/**
	 * Empty as initialized, which also leaves contains with no column to check.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String,IDataMart.EType>() {
		{
		}
	};

	/**
	 * Empty as well, so getPrimaryListKeys falls back to a new empty list for any column id.
	 */
	private Map<String,DatamartPrimary> primaryList =  new LinkedHashMap<String,DatamartPrimary>() {{}};

	/**
	 * Keys combine the SQL table alias with the result alias, e.g. CashDrawerSum_sums_4.sumsAmount
	 * for the SUM column. axisMap and aliasMap use the bare result alias instead.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String,IDataMart.EType>() {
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
			put("CashDrawerSum_sums_4.sumsName", EType.STRING);
			put("CashDrawerSum_sums_4.sumsAmount", EType.DOUBLE);
			// Both amount columns are typed DOUBLE, matching the shared entity attribute in
			// aliasMap.
			put("CashDrawerSum_sums_4.TotalAmount", EType.DOUBLE);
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
			put("CashDrawerClose_closings_2.username", EType.STRING);
			put("CashDrawerClose_closings_2.dumy", EType.BOOLEAN);
			put("CashDrawerDay_days_1.businessDay", EType.DATE);
			put("CashDrawerDay_days_1.closeCalled", EType.TIMESTAMP);
			put("CashDrawerDay_days_1.finalId", EType.LONG);
			// The cashier name is keyed by its result alias cashiername rather than by the column
			// NAME it comes from.
			put("Cashier_casheer_2.cashiername", EType.STRING);
			put("Mstore_store_3.store_name", EType.STRING);
			put("CashDrawer.barcode", EType.STRING);
			put("CashDrawer.drawerNumber", EType.STRING);
		}
	};	
	
	private Map<String,String> typesProp = new LinkedHashMap<String,String>()	{
		{
			// Values are display properties per result alias: a function-library method name for
			// imageName and number format patterns for the two amounts.
			put("imageName","net.pelnono.app.pos.backoffice.functionlibraries.ComboBox.getPaymentMethodMap");
			// Read as a DecimalFormat pattern with default symbols, 1234.5 becomes 1,234.50 and 0
			// becomes 0.00.
			put("sumsAmount","###,##0.00");
			put("TotalAmount","###,##0.00");
		}
	};

	/**
	 * Passed into each SqlCellSet and read back by getResultAttribute; this class itself never
	 * adds entries.
	 */
	private Map<String,String> resultAttributes = new LinkedHashMap<>();

	/**
	 * Stays false until a limited run fetches exactly the configured row limit. A run that fails
	 * before the cell set is built keeps the previous value.
	 */
	private boolean moreToLoad=false;

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.datamart.IDataMart#getIdMap()
	 */
	public Map<String, EType> getIdMap() {
		return idMap;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.datamart.IDataMart#getPrimaryList()
	 */
	public Map<String,DatamartPrimary> getPrimaryList() {
		return primaryList;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.datamart.IDataMart#getAxisMap()
	 */
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.datamart.IDataMart#getAliasMap()
	 */
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.datamart.IDataMart#getHiddenMap()
	 */
	public Map<String, AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.datamart.IDataMart#getTypesProp()
	 */
	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.datamart.IDataMart#getUser()
	 */
	public IUser getUser() {
		return user;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.datamart.IDataMart#setUser(org.eclipse.osbp.ui.api.user.IUser)
	 */
	public void setUser(IUser user) {
		this.user=user;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.datamart.IDataMart#getName()
	 */
	public String getName() {
		return "TotalCashonhandSafeDrawer";
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.datamart.IDataMart#getPrimaryListKeys()
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		// Returns the keys stored for the column, or a fresh empty list when primaryList has no
		// entry for that column id.
		if ( primaryList.get(columnId) !=null) return primaryList.get(columnId).getKeys();
		return new ArrayList<Object>();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.datamart.IDataMart#contains(java.lang.Object)
	 */
	public boolean contains(Object key) {
		// Only columns listed in idMap are searched, and each needs a primary entry with a
		// non-null key list. The first list containing the key returns true; otherwise the result
		// is false.
		for ( String columnId: idMap.keySet())
			if ( primaryList.get(columnId)!=null &&  primaryList.get(columnId).getKeys()!=null && 
					primaryList.get(columnId).getKeys().contains(key)) return true;
		return false;
	}
	
	
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {{
			// Supplies the single-choice values for the FINAL_ID placeholder in the main
			// statement. It uses the same join chain without the where and group by clauses, lists
			// each distinct FINAL_ID once and sorts by that first column.
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.SQL,"CashDrawerDay_days_1.FINAL_ID","select distinct CashDrawerDay_days_1.FINAL_ID as \"finalId\" "
					+ "from CASH_DRAWER CashDrawer  left join CASH_DRAWER_DAY CashDrawerDay_days_1 on /*createJoin one2many*/ "
					+ "(CashDrawerDay_days_1.DRAWER_ID=CashDrawer.id /*1*/ )   left join CASH_DRAWER_CLOSE CashDrawerClose_closings_2 "
					+ "on /*createJoin one2many*/ (CashDrawerClose_closings_2.DRAWER_ID=CashDrawerDay_days_1.id /*1*/ )   left join "
					+ "CASH_DRAWER_CURRENCY CshDrwerCurrency_currencies_3 on /*createJoin one2many*/ (CshDrwerCurrency_currencies_3.DRAWER_ID=CashDrawerClose_closings_2.id /*1*/ )   left join "
					+ "CASH_DRAWER_SUM CashDrawerSum_sums_4 on /*createJoin one2many*/ (CashDrawerSum_sums_4.DRAWER_ID=CshDrwerCurrency_currencies_3.id /*1*/ )"
					+ "   left join CASH_PAYMENT_METHOD CashPaymentMethod_method_5 "
					+ "on /*createJoin many2one */ (CashPaymentMethod_method_5.id=CashDrawerSum_sums_4.METHOD_ID /*2*/)"
					+ "   left join CASHIER Cashier_casheer_2 on /*createJoin many2one */ (Cashier_casheer_2.id=CashDrawer.CASHEER_ID /*2*/)"
					+ "   left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashDrawer.STORE_ID /*2*/)"
					+ "  order by 1",false));
		}};
	}

	
	
	
	
	/**
	 * Names the drawer table's id column as the primary filter column.
	 */
	public String getPrimaryFilterId() {
		return "CashDrawer.id";
	}
	

	
	/**
	 * Nothing is cached here, so there is nothing to clear; every getResults call runs the query
	 * again.
	 */
	public void clearCache() {
	}


	/**
	 * Returns null for any name not present in resultAttributes.
	 */
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.datamart.IDataMart#getTypesMap()
	 */
	public Map<String, EType> getTypesMap() {
		return typesMap;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datamart.common.AEntityDatamart#getPersistenceUnit()
	 */
	public String getPersistenceUnit() {
		// This unit name is what connect passes to the persistence service to obtain the JDBC
		// connection.
		return "businessdata";
	}

	@Override
	public Connection connect() {
		try {
			// Asks for a new connection for the businessdata unit on every call, replacing the
			// field.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			// On failure the error is only logged and the field is returned as it stands;
			// getResults checks it for null before querying.
			log.error("", e);
		}
		return connection;
	}
	
	@Override
	public void disconnect() {
		try {
			// A close failure is logged rather than thrown, so getResults still returns whatever
			// it built.
			if (connection!=null) connection.close();
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	@Override
	public boolean isMoreToLoad() {
		// Reports whether the last limited getResults filled its row limit, so a caller can tell
		// that more rows may exist.
		return moreToLoad;
	}


	/**
	 * execute query for all rows and return the resulting cellset
	 */
	@Override
	public DerivedCellSet getResults() {
		// Unlimited run with no operative DTO class or DTO list.
		return getResults(false, null, null);	}



	
	/**
	 * execute the datamart-statement, limited or not,
	 * and return the cellset with its metadata if there is one
	 */
	@Override
	public DerivedCellSet getResults(boolean limited,Class operativeDtoClass,List<IDto> operativeDtos) {
		// results stays null unless a connection is obtained, the filtered query is non-empty and
		// the statement runs without an SQLException.
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData=null;
		connect();
		if (this.connection != null) {
			// The statement selects drawer, sum, cashier, store and payment-method columns through
			// left joins and groups by every plain selected column. SUM(AMOUNT) therefore adds
			// amounts only within identical groups: for two sum rows of 10.00 that are otherwise
			// equal, TotalAmount is 10.00 and sumsAmount 20.00.
			String query = applyFilters(statement, limited);
			// An empty query string skips execution, leaving results null. The where clause
			// compares columns from left-joined tables (payment-method NUM, FINAL_ID, SAFE).
			// Drawers lacking those joined rows yield NULLs there and are dropped, so those joins
			// act like inner joins.
			if (query.length() > 0) {
				// A scroll-sensitive, read-only statement. Try-with-resources closes it, and the
				// ResultSet below, before disconnect runs.
				try (	Statement stmt = this.connection.createStatement(
						ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY)
				) {
					log.debug("statement:{} limited:{}", query, limited);
					// Looks up a per-class row limit, with 500 passed as the default argument; the
					// limit is only applied when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(this.getClass().getCanonicalName(),
									500);

					// Max rows caps the result at the limit, and the fetch size asks the driver
					// for that many rows per round trip.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						// Only a ResultSet that is still open is turned into a cell set; otherwise
						// results stays null.
						if ((!rs.isClosed())) {
							metaData = rs.getMetaData();
							// The cell set receives the user, the shared result-attribute map and
							// all the metadata maps of this datamart. It also gets the operative
							// DTO class and list passed in, which are null when called through
							// getResults().
							cellSet = new SqlCellSet(rs,
									metaData,
									this.user,
									resultAttributes,
									getAxisMap(),
									getIdMap(),
									getAliasMap(),
									getHiddenMap(),
									datamartDtoMapper,
									operativeDtoClass,
									operativeDtos,
									getPrimaryList(),
									DatamartsServiceBinder.getUserAccessService(),
									false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// Reset first, then set when a limited fetch returned exactly
							// rowsToFetch rows. With the default 500, 500 fetched rows mean more
							// may exist, while 499 mean the result was complete.
							moreToLoad = false;
							if (limited)
								if (cellSet.getFetchedRows() == rowsToFetch)
									moreToLoad = true;
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),
									this.user);
						}
					} catch (SQLException e) {
						// Rethrown so the outer handler logs the error together with the query
						// text.
						throw e;
					}
				} catch (SQLException e) {
					// The error is logged, not thrown, and the caller receives null.
					log.error("Statement: {}  exception ", query, e);
				} 
			}
		}
		// Runs whether or not the query succeeded, since every SQLException is caught above;
		// disconnect itself skips a null connection.
		disconnect();
		return results;
	}

	
	/**
	 * JUnit test on this datamart: it calls the inherited renderFilters, then requires a limited
	 * run to return a non-null cell set, which needs a working businessdata connection.
	 */
	@Test
	public void TestTotalCashonhandSafeDrawer() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
