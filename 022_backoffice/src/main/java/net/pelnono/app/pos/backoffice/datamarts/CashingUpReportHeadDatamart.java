/*
 * Runs one fixed SQL report over cash drawers and hands the result to SqlCellSet and
 * DerivedCellSet for display. The query left-joins each drawer through business day, closing,
 * currency, sum and payment rows down to slips. The class-level maps (axes, aliases, ids,
 * primaries, types, formats) describe the selected columns and are passed together into SqlCellSet
 * whenever a query runs. initializeFilterMap declares filters whose names match the #...#
 * placeholders in the statement, and getResults passes the statement through applyFilters before
 * executing it. Each getResults call opens a connection through connect, runs the query, records
 * whether more rows may exist, and closes the connection through disconnect.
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

/**
 * The getters below return the field maps themselves, not copies, so a caller that changes one
 * changes what the next getResults passes to SqlCellSet.
 */
public  class CashingUpReportHeadDatamart extends AEntityDatamart  {
	
	/** The log */
	private static Logger log = LoggerFactory.getLogger("datamarts." + CashingUpReportHeadDatamart.class.getName());
	/**
	 * This map is private and nothing in this class puts entries into it, so initializeFilterMap
	 * passes null as the properties of the business-day filter.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	/**
	 * Every selected column carries a quoted alias: the __...__ID__ aliases feed idMap,
	 * primaryList and datamartDtoMapper, and the others feed axisMap, aliasMap and typesMap. The
	 * where clause compares columns of the sum and close joins, so by SQL comparison rules any row
	 * where those left joins found nothing (NULL amount or finished) is dropped. The two #...#
	 * parts carry the same names as the drawer-number and business-day filters, and rows come back
	 * sorted by slip serial ascending.
	 */
	private String statement  															= "select "
																														  + "CashDrawerClose_closings_2.FINISHED as \"finished\""
																														  + ",CashSlip_slip_6.SERIAL as \"slipSerial\""
																														  + ",CashSlip_slip_6.NOW as \"slipNow\""
																														  + ",CashPayment_payments_5.AMOUNT as \"payAmout\""
																														  + ",CashDrawerSum_sums_4.NAME as \"sumname\""
																														  + ",CashDrawerSum_sums_4.AMOUNT as \"sumamount\""
																														  + ",CashDrawerSum_sums_4.ORDERING as \"sumordering\""
																														  + ",CshDrwerCurrency_currencies_3.LOCKED as \"locked\""
																														  + ",CshDrwerCurrency_currencies_3.DUMY as \"dumy\""
																														  + ",CshDrwerCurrency_currencies_3.COLUMN1 as \"column1\""
																														  + ",CshDrwerCurrency_currencies_3.COLUMN2 as \"column2\""
																														  + ",CshDrwerCurrency_currencies_3.COLUMN3 as \"column3\""
																														  + ",CshDrwerCurrency_currencies_3.COLUMN4 as \"column4\""
																														  + ",CshDrwerCurrency_currencies_3.COLUMN5 as \"column5\""
																														  + ",CshDrwerCurrency_currencies_3.COLUMN6 as \"column6\""
																														  + ",CshDrwerCurrency_currencies_3.COLUMN7 as \"column7\""
																														  + ",CshDrwerCurrency_currencies_3.COLUMN8 as \"column8\""
																														  + ",CshDrwerCurrency_currencies_3.COLUMN9 as \"column9\""
																														  + ",CashDrawerClose_closings_2.CLOSINGTIME as \"closingtime\""
																														  + ",CashDrawerDay_days_1.BUSINESS_DAY as \"businessDay\""
																														  + ",CashDrawerDay_days_1.CLOSE_CALLED as \"closeCalled\""
																														  + ",CashDrawerDay_days_1.FINAL_ID as \"finalId\""
																														  + ",CashDrawer.DRAWER_NUMBER as \"drawerNumber\""
																														  + ",CashDrawer.BARCODE as \"barcode\""
																														  + ",CashSlip_slip_6.ID as \"__CashSlip_slip_6__ID__\""
																														  + ",CashPayment_payments_5.ID as \"__CashPayment_payments_5__ID__\""
																														  + ",CashDrawerSum_sums_4.ID as \"__CashDrawerSum_sums_4__ID__\""
																														  + ",CshDrwerCurrency_currencies_3.ID as \"__CshDrwrCrrncy_crrncs_3__ID__\""
																														  + ",CashDrawerClose_closings_2.ID as \"__CshDrwrClos_closings_2__ID__\""
																														  + ",CashDrawerDay_days_1.ID as \"__CashDrawerDay_days_1__ID__\""
																														  + ",CashDrawer.ID as \"__CashDrawer__ID__\""
																														  + " from CASH_DRAWER CashDrawer "
																														  + " left join CASH_DRAWER_DAY CashDrawerDay_days_1 on /*createJoin one2many*/ (CashDrawerDay_days_1.DRAWER_ID=CashDrawer.id /*1*/ )"
																														  + "   left join CASH_DRAWER_CLOSE CashDrawerClose_closings_2 on /*createJoin one2many*/ (CashDrawerClose_closings_2.DRAWER_ID=CashDrawerDay_days_1.id /*1*/ )"
																														  + "   left join CASH_DRAWER_CURRENCY CshDrwerCurrency_currencies_3 on /*createJoin one2many*/ (CshDrwerCurrency_currencies_3.DRAWER_ID=CashDrawerClose_closings_2.id /*1*/ )"
																														  + "   left join CASH_DRAWER_SUM CashDrawerSum_sums_4 on /*createJoin one2many*/ (CashDrawerSum_sums_4.DRAWER_ID=CshDrwerCurrency_currencies_3.id /*1*/ )"
																														  + "   left join CASH_PAYMENT CashPayment_payments_5 on /*createJoin one2many*/ (CashPayment_payments_5.CLOSE_ID=CashDrawerSum_sums_4.id /*1*/ )"
																														  + "   left join CASH_SLIP CashSlip_slip_6 on /*createJoin many2one */ (CashSlip_slip_6.id=CashPayment_payments_5.SLIP_ID /*2*/)"
																														  + "  where (CashDrawerSum_sums_4.AMOUNT > 0) and (CashDrawerClose_closings_2.FINISHED = 1) and (#CashDrawerDay_days_1.BUSINESS_DAY#) and (CashDrawer.DRAWER_NUMBER = #CashDrawer.DRAWER_NUMBER#) order by CashSlip_slip_6.SERIAL ASC";

	/**
	 * Links each ID alias to the id property of a DTO class, one entry for each of the seven
	 * joined tables, and is passed to SqlCellSet.
	 */
	private DatamartDtoMapper datamartDtoMapper 												= new DatamartDtoMapper()
	     .add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE, "__CashSlip_slip_6__ID__")
	     .add("net.pelnono.app.pos.common.dtos.CashPaymentDto", "id", IDataMart.EType.NONE, "__CashPayment_payments_5__ID__")
	     .add("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "id", IDataMart.EType.NONE, "__CashDrawerSum_sums_4__ID__")
	     .add("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "id", IDataMart.EType.NONE, "__CshDrwrCrrncy_crrncs_3__ID__")
	     .add("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "id", IDataMart.EType.NONE, "__CshDrwrClos_closings_2__ID__")
	     .add("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "id", IDataMart.EType.NONE, "__CashDrawerDay_days_1__ID__")
	     .add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id", IDataMart.EType.NONE, "__CashDrawer__ID__")
	     ;
	/**
	 * Set by connect and closed by disconnect; getResults calls both, so it is held only for the
	 * length of one query.
	 */
	private Connection connection = null;
	/**
	 * Axis 0 holds the row columns, including all seven ID aliases, and axis 1 holds only
	 * finished. Selected columns such as locked, column1 to column9, businessDay, closeCalled and
	 * finalId appear on neither axis.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{ 

																												put(0 , new ArrayList<String>() {{
																												add("drawerNumber");
																												add("barcode");
																												add("closingtime");
																												add("sumname");
																												add("sumamount");
																												add("sumordering");
																												add("payAmout");
																												add("slipSerial");
																												add("slipNow");
																												add("__CashSlip_slip_6__ID__");
																												add("__CashPayment_payments_5__ID__");
																												add("__CashDrawerSum_sums_4__ID__");
																												add("__CshDrwrCrrncy_crrncs_3__ID__");
																												add("__CshDrwrClos_closings_2__ID__");
																												add("__CashDrawerDay_days_1__ID__");
																												add("__CashDrawer__ID__");
																												}});
																												
																												put(1 , new ArrayList<String>() {{
																												add("finished");
																												}});
																												
	}};
	/**
	 * Maps ten of the result aliases to entity attribute paths; the ID aliases and the currency
	 * and day columns have no entry.
	 */
	private java.util.Map<String, String> aliasMap 												= new LinkedHashMap<String, String>() {{ 

																												put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
																												put("barcode", "net.pelnono.app.pos.common.entities.CashDrawer.barcode");
																												put("closingtime", "net.pelnono.app.pos.common.entities.CashDrawerClose.closingtime");
																												put("finished", "net.pelnono.app.pos.common.entities.CashDrawerClose.finished");
																												put("sumname", "net.pelnono.app.pos.common.entities.CashDrawerSum.name");
																												put("sumamount", "net.pelnono.app.pos.common.entities.CashDrawerSum.amount");
																												put("sumordering", "net.pelnono.app.pos.common.entities.CashDrawerSum.ordering");
																												put("payAmout", "net.pelnono.app.pos.common.entities.CashPayment.amount");
																												put("slipSerial", "net.pelnono.app.pos.common.entities.CashSlip.serial");
																												put("slipNow", "net.pelnono.app.pos.common.entities.CashSlip.now");
	}};
	/**
	 * Empty anonymous subclass, so no attribute has a visibility override.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {};
	/**
	 * Keys are exactly the seven ID aliases of the select, and contains walks these keys to look
	 * up primaryList.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {{ 

																												put("__CashSlip_slip_6__ID__", IDataMart.EType.NONE);
																												put("__CashPayment_payments_5__ID__", IDataMart.EType.NONE);
																												put("__CashDrawerSum_sums_4__ID__", IDataMart.EType.NONE);
																												put("__CshDrwrCrrncy_crrncs_3__ID__", IDataMart.EType.NONE);
																												put("__CshDrwrClos_closings_2__ID__", IDataMart.EType.NONE);
																												put("__CashDrawerDay_days_1__ID__", IDataMart.EType.NONE);
																												put("__CashDrawer__ID__", IDataMart.EType.NONE);
	}};
	/**
	 * One DatamartPrimary per ID alias, keyed by that same alias, each naming the id attribute of
	 * its entity with false as the last argument. getPrimaryListKeys and contains read back the
	 * keys each entry holds.
	 */
	private Map<String, DatamartPrimary> primaryList  											= new LinkedHashMap<String, DatamartPrimary>() {{ 

																												put("__CashSlip_slip_6__ID__" , new DatamartPrimary( 
																												"__CashSlip_slip_6__ID__",
																												"id",
																												"net.pelnono.app.pos.common.entities.CashSlip",
																												false
																												));
																												put("__CashPayment_payments_5__ID__" , new DatamartPrimary( 
																												"__CashPayment_payments_5__ID__",
																												"id",
																												"net.pelnono.app.pos.common.entities.CashPayment",
																												false
																												));
																												put("__CashDrawerSum_sums_4__ID__" , new DatamartPrimary( 
																												"__CashDrawerSum_sums_4__ID__",
																												"id",
																												"net.pelnono.app.pos.common.entities.CashDrawerSum",
																												false
																												));
																												put("__CshDrwrCrrncy_crrncs_3__ID__" , new DatamartPrimary( 
																												"__CshDrwrCrrncy_crrncs_3__ID__",
																												"id",
																												"net.pelnono.app.pos.common.entities.CashDrawerCurrency",
																												false
																												));
																												put("__CshDrwrClos_closings_2__ID__" , new DatamartPrimary( 
																												"__CshDrwrClos_closings_2__ID__",
																												"id",
																												"net.pelnono.app.pos.common.entities.CashDrawerClose",
																												false
																												));
																												put("__CashDrawerDay_days_1__ID__" , new DatamartPrimary( 
																												"__CashDrawerDay_days_1__ID__",
																												"id",
																												"net.pelnono.app.pos.common.entities.CashDrawerDay",
																												false
																												));
																												put("__CashDrawer__ID__" , new DatamartPrimary( 
																												"__CashDrawer__ID__",
																												"id",
																												"net.pelnono.app.pos.common.entities.CashDrawer",
																												false
																												));
	}};
	/**
	 * Keys join the table alias and the column alias, e.g. CashSlip_slip_6.slipSerial maps to
	 * LONG, and cover every non-ID selected column.
	 */
	private Map<String, IDataMart.EType> typesMap 														= new LinkedHashMap<String, IDataMart.EType>() {{
										
	  																										put("CashSlip_slip_6.slipSerial", IDataMart.EType.LONG);
	  																										put("CashSlip_slip_6.slipNow", IDataMart.EType.TIMESTAMP);
	  																										put("CashPayment_payments_5.payAmout", IDataMart.EType.DOUBLE);
	  																										put("CashDrawerSum_sums_4.sumname", IDataMart.EType.STRING);
	  																										put("CashDrawerSum_sums_4.sumamount", IDataMart.EType.DOUBLE);
	  																										put("CashDrawerSum_sums_4.sumordering", IDataMart.EType.INTEGER);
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
	  																										put("CashDrawer.drawerNumber", IDataMart.EType.STRING);
	  																										put("CashDrawer.barcode", IDataMart.EType.STRING);
	}};
	
	/**
	 * Display patterns keyed by alias; only the two amount columns have one. Read as a
	 * java.text.DecimalFormat pattern, 1234.5 would show as 1,234.50.
	 */
	private Map<String, String> typesProp   = new LinkedHashMap<String, String>() {{
		put("payAmout", "###,##0.00");
		put("sumamount", "###,##0.00");
	}};
	
	/**
	 * Handed to SqlCellSet in getResults and read back by getResultAttribute; nothing in this
	 * class writes to it directly.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	
	
	
	/**
	 * Only getResults sets this, and it keeps its previous value when the connection, the query or
	 * the result set fails.
	 */
	private boolean moreToLoad;

	 
	/**
	 * @return the idMap
	 */
	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}

	/**
	 * @return the primary list
	 */
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	 
	/**
	 * @return the axisMap
	 */
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}
 
	/**
	 * @return the aliasMap
	 */
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	/**
	 * @return the hiddenMap
	 */
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}
 
	/**
	 * @return the typesProp
	 */
	public Map<String, String> getTypesProp() {
		return this.typesProp;
	}
	
	/**
	 * @return the user
	 */
	public IUser getUser() {
		// user is a field inherited from the parent class; getResults also passes it to both cell
		// sets.
		return this.user;
	}
 
	/**
	 * @param user the user to set
	 */
	public void setUser(IUser user) {
		this.user = user;
	}
  
	@Override
	public String getName() {
		return "CashingUpReportHead";
	}
 
	@SuppressWarnings("rawtypes")
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		// An alias with no primary entry, such as a display alias like sumname, gets a new empty
		// list rather than null.
		if (primaryList.get(columnId)!=null) {
			return primaryList.get(columnId).getKeys();
		}
		return new ArrayList<Object>();
	}

	@Override
	public boolean contains(Object key) {
		// Walks every ID alias and returns true on the first primary whose key list holds the key,
		// skipping entries with no primary or a null key list. Example: if the CashSlip primary's
		// keys hold 42, contains(42) is true, and a key found in no list gives false. Matching
		// uses equals, so a Long 42 does not match an Integer 42.
		for (String primaryKeyName : idMap.keySet()) {
			if ( (primaryList.get(primaryKeyName) != null) && 
				 (primaryList.get(primaryKeyName).getKeys() != null) 
				) {
				if (primaryList.get(primaryKeyName).getKeys().contains(key)) return true;
			}
		}
		return false;
	}

	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// The first two filters face the user: a single choice of drawer number, listed by the
		// distinct-select query, and a between-dates range on the business day, whose names match
		// the statement placeholders. The seven BY_ID filters follow, one for each joined table,
		// each pairing a table-alias id column with an entity id name.
		return new ArrayList<DatamartFilter>() {{
			add(new DatamartFilter(
		     		DatamartFilter.MultipleType.SINGLE,
		     		DatamartFilter.FilterType.SQL,
		     		"CashDrawer.DRAWER_NUMBER",
		     		"select distinct CashDrawer.DRAWER_NUMBER from CASH_DRAWER CashDrawer order by 1",
		     		false));
			add(new DatamartFilter(
		     		DatamartFilter.MultipleType.NONE,
		     		DatamartFilter.FilterType.BETWEEN_DATE,
		     		dateFilterAttributeProperties.get("CashDrawerDay_days_1.BUSINESS_DAY"),
		     		"CashDrawerDay_days_1.BUSINESS_DAY",
		     		"",
		     		false));
			add(new DatamartFilter(
					DatamartFilter.MultipleType.SINGLE,
					DatamartFilter.FilterType.BY_ID,
					"CashSlip_slip_6.id",
					"CashSlip.id",
					"",
					false, false));
			add(new DatamartFilter(
					DatamartFilter.MultipleType.SINGLE,
					DatamartFilter.FilterType.BY_ID,
					"CashPayment_payments_5.id",
					"CashPayment.id",
					"",
					false, false));
			add(new DatamartFilter(
					DatamartFilter.MultipleType.SINGLE,
					DatamartFilter.FilterType.BY_ID,
					"CashDrawerSum_sums_4.id",
					"CashDrawerSum.id",
					"",
					false, false));
			add(new DatamartFilter(
					DatamartFilter.MultipleType.SINGLE,
					DatamartFilter.FilterType.BY_ID,
					"CshDrwerCurrency_currencies_3.id",
					"CashDrawerCurrency.id",
					"",
					false, false));
			add(new DatamartFilter(
					DatamartFilter.MultipleType.SINGLE,
					DatamartFilter.FilterType.BY_ID,
					"CashDrawerClose_closings_2.id",
					"CashDrawerClose.id",
					"",
					false, false));
			add(new DatamartFilter(
					DatamartFilter.MultipleType.SINGLE,
					DatamartFilter.FilterType.BY_ID,
					"CashDrawerDay_days_1.id",
					"CashDrawerDay.id",
					"",
					false, false));
			add(new DatamartFilter(
					DatamartFilter.MultipleType.SINGLE,
					DatamartFilter.FilterType.BY_ID,
					"CashDrawer.id",
					"CashDrawer.id",
					"",
					false, false));

		}};
	}
	 
	/**
	 * @return the primaryFilterId
	 */
	public String getPrimaryFilterId() {
		// Matches the name of the last BY_ID filter, the id of the drawer table.
		return "CashDrawer.id";				
	}

	/**
	 * Clear the caches. Nothing is cached here.
	 */
	public void clearCache() {
	}

	public String getResultAttribute(String name) {
		return resultAttributes.get(name);
	}
	
	public Map<String, IDataMart.EType> getTypesMap() {
		return this.typesMap;
	}
	
	public String getPersistenceUnit() {
		// connect uses this name to get a connection from the persistence service.
		return "businessdata";
	}
	
	@Override
	public Connection connect() {
		// On SQLException the error is only logged and the field is returned as it stands, and
		// getResults then checks it for null.
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("",e);
		}
		return connection;
	}

	public void disconnect() {
		// Closes the connection without clearing the field, and close errors are only logged.
		try {
			if (connection!=null) connection.close();
		} catch (SQLException e) {
			log.error("",e);
		}
	}
	
	public boolean isMoreToLoad() {
		return this.moreToLoad;
	}

	@SuppressWarnings("rawtypes")
	public DerivedCellSet getResults() {
		// Unlimited run with no operative DTO class or DTO list.
		return this.getResults(false, null, null);
	}
	
	@SuppressWarnings("rawtypes")
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// connect and the disconnect at the end bracket the whole run; SQLExceptions are caught
		// inside, so disconnect still runs after a failed query.
		connect();
		if (this.connection!=null) {
			String query = applyFilters(statement, limited);
			// An empty query from applyFilters skips execution and leaves results null.
			if (query.length() > 0) {		
				// Scroll-insensitive, read-only statement, closed by try-with-resources before
				// disconnect runs.
				try (Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row limit is looked up by this class's canonical name, defaults to 500,
					// and is applied only when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try(ResultSet rs = stmt.executeQuery(query)) {
						// A closed result set yields null results and leaves moreToLoad as it was.
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(),
									getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(),
									DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// A limited run that fetched exactly the limit may have been cut off:
							// with a limit of 500, 500 fetched rows set moreToLoad to true, while
							// 499 leave it false. An unlimited run always sets it false.
							moreToLoad = false;
							if (limited && cellSet.getFetchedRows() == rowsToFetch.intValue()) {
								moreToLoad = true;
							}								
							// Wraps the SQL cell set with the same metadata, the DSL metadata
							// service and the user.
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					}
				} catch (SQLException sqlException) {
					// The failure is logged with the query text, and results stays null.
					log.error("Statement: {}  exception ", query, sqlException);
				}
			}
		}
		disconnect();
		// Null when there is no connection, an empty query, a closed result set or an SQL failure.
		return results;
	}

	@Test
	public void TestCashingUpReportHead() {
		// renderFilters runs before the limited query, and the assertion fails whenever getResults
		// returns null, for instance with no connection to the businessdata unit or an SQL error.
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
	
}
