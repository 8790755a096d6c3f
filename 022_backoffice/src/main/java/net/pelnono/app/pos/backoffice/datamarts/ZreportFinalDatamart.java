/*
 * Runs one fixed SQL join that starts from cash drawer days and pulls in each day's drawer, store,
 * final and previous closing records, cashier, Z-report lines and their currency, then hands the
 * rows to the UI layer as a cell set. The metadata maps (axis, alias, id, primary, types) describe
 * each result column so SqlCellSet and DerivedCellSet can label, type and link every row back to
 * its entities and DTOs. getResults opens a connection, passes the statement through the inherited
 * applyFilters, executes it, wraps the rows and closes the connection again. The connection field
 * is shared by connect, getResults and disconnect, and getResults makes those calls itself in that
 * order. A JUnit test renders the filters and expects a non-null result.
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
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.MultipleType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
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

@SuppressWarnings("deprecation")
public class ZreportFinalDatamart extends AEntityDatamart {
	/**
	 * The logger name is the class name prefixed with "datamarts.", so its level can be set
	 * together with other loggers under that prefix.
	 */
	private static Logger log = LoggerFactory
			.getLogger("datamarts."+ZreportFinalDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	
	
	
	
	
		/**
		 * Every join is a left join from CASH_DRAWER_DAY, so a day still yields a row when a
		 * related record is missing, with those columns null. The one-to-many join to
		 * CASH_DRAWER_ZREPORT gives one row per report line, repeating the day, drawer and cashier
		 * columns on each. The #...# markers carry the name of the ROWTYPE filter: with '*' every
		 * row passes; with 2, rows of ROWTYPE 1 and 2 pass and 3 is dropped, and so are days
		 * without report lines, since a NULL ROWTYPE fails the comparison. The __X__ID__ columns
		 * carry each joined table's primary key.
		 */
		private String statement = "select Mstore_store_2.STORE_NAME as \"store_name\",CashDrawer_drawer_1.BARCODE as \"barcode\",CashDrawer_drawer_1.DRAWER_NUMBER as \"drawerNumber\",Cashier_cashier_3.LAST_NAME as \"lastName\",Cashier_cashier_3.FIRST_NAME as \"firstName\",CashDrawerClose_finalClose_2.CLOSINGTIME as \"finalClosing\",CashDrawerClose_finalClose_2.USERNAME as \"username\",CshDrwerClose_previousFinl_3.CLOSINGTIME as \"previousClosing\",Currency_currency_5.NAME as \"dkname\",CshDrwerZreport_finlReport_4.NUM as \"countNum\",CshDrwerZreport_finlReport_4.WAT as \"wat\",CshDrwerZreport_finlReport_4.INDENTED as \"indented\",CshDrwerZreport_finlReport_4.VALU as \"valu\",CshDrwerZreport_finlReport_4.PSUM as \"psum\",CshDrwerZreport_finlReport_4.ROWTYPE as \"mode\",CashDrawerDay.BUSINESS_DAY as \"businessDayFisrt\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",CashDrawer_drawer_1.ID as \"__CashDrawer_drawer_1__ID__\",Cashier_cashier_3.ID as \"__Cashier_cashier_3__ID__\",CashDrawerClose_finalClose_2.ID as \"__CshDrwrClos_finlClos_2__ID__\",CshDrwerClose_previousFinl_3.ID as \"__CshDrwrCls_prvusFnl_3__ID__\",Currency_currency_5.ID as \"__Currency_currency_5__ID__\",CshDrwerZreport_finlReport_4.ID as \"__CshDrwrZrprt_fnlRprt_4__ID__\",CashDrawerDay.ID as \"__CashDrawerDay__ID__\" from CASH_DRAWER_DAY CashDrawerDay  left join CASH_DRAWER CashDrawer_drawer_1 on /*createJoin many2one */ (CashDrawer_drawer_1.id=CashDrawerDay.DRAWER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashDrawer_drawer_1.STORE_ID /*2*/)   left join CASH_DRAWER_CLOSE CashDrawerClose_finalClose_2 on /*createJoin many2one */ (CashDrawerClose_finalClose_2.id=CashDrawerDay.FINAL_CLOSE_ID /*2*/)   left join CASHIER Cashier_cashier_3 on /*createJoin many2one */ (Cashier_cashier_3.id=CashDrawerClose_finalClose_2.CASHIER_ID /*2*/)   left join CASH_DRAWER_CLOSE CshDrwerClose_previousFinl_3 on /*createJoin many2one */ (CshDrwerClose_previousFinl_3.id=CashDrawerDay.PREVIOUS_FINAL_ID /*2*/)   left join CASH_DRAWER_ZREPORT CshDrwerZreport_finlReport_4 on /*createJoin one2many*/ (CshDrwerZreport_finlReport_4.DRAWER_ID=CashDrawerDay.id /*1*/ )   left join CURRENCY Currency_currency_5 on /*createJoin many2one */ (Currency_currency_5.id=CshDrwerZreport_finlReport_4.CURRENCY_ID /*2*/)  where ((#CshDrwerZreport_finlReport_4.ROWTYPE#='*' or CshDrwerZreport_finlReport_4.ROWTYPE <= #CshDrwerZreport_finlReport_4.ROWTYPE#)) order by CshDrwerZreport_finlReport_4.NUM ASC" ;
	/**
	 * Binds each ID column alias to its DTO class and id property; CashDrawerCloseDto appears
	 * twice because CASH_DRAWER_CLOSE is joined twice, for the final and the previous closing.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.MstoreDto","id",IDataMart.EType.NONE,"__Mstore_store_2__ID__").add("net.pelnono.app.pos.common.dtos.CashDrawerDto","id",IDataMart.EType.NONE,"__CashDrawer_drawer_1__ID__").add("net.pelnono.app.pos.common.dtos.CashierDto","id",IDataMart.EType.NONE,"__Cashier_cashier_3__ID__").add("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto","id",IDataMart.EType.NONE,"__CshDrwrClos_finlClos_2__ID__").add("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto","id",IDataMart.EType.NONE,"__CshDrwrCls_prvusFnl_3__ID__").add("net.pelnono.app.pos.common.dtos.CurrencyDto","id",IDataMart.EType.NONE,"__Currency_currency_5__ID__").add("net.pelnono.app.pos.common.dtos.CashDrawerZreportDto","id",IDataMart.EType.NONE,"__CshDrwrZrprt_fnlRprt_4__ID__").add("net.pelnono.app.pos.common.dtos.CashDrawerDayDto","id",IDataMart.EType.NONE,"__CashDrawerDay__ID__");
	
	/**
	 * Set by connect, used by getResults and closed by disconnect; it is not reset to null after
	 * closing.
	 */
	private Connection connection = null;
	/**
	 * Axis 0 lists all 24 columns, the 16 data aliases then the 8 ID aliases, in display order,
	 * which differs from the SELECT order: the business day comes first here but last among the
	 * data columns in the query.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
				{
					put(0, new ArrayList<String>() {
						{
														add("businessDayFisrt");
													add("barcode");
													add("drawerNumber");
													add("store_name");
													add("finalClosing");
													add("username");
													add("lastName");
													add("firstName");
													add("previousClosing");
													add("countNum");
													add("wat");
													add("indented");
													add("valu");
													add("psum");
													add("mode");
													add("dkname");
													add("__Mstore_store_2__ID__");
													add("__CashDrawer_drawer_1__ID__");
													add("__Cashier_cashier_3__ID__");
													add("__CshDrwrClos_finlClos_2__ID__");
													add("__CshDrwrCls_prvusFnl_3__ID__");
													add("__Currency_currency_5__ID__");
													add("__CshDrwrZrprt_fnlRprt_4__ID__");
													add("__CashDrawerDay__ID__");
								}
					});
				}
										}
	};
	/**
	 * Maps each data column alias to the entity attribute it shows; finalClosing and
	 * previousClosing both map to CashDrawerClose.closingtime because they come from two joins of
	 * the same table. ID columns have no entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
				{
					put("businessDayFisrt", "net.pelnono.app.pos.common.entities.CashDrawerDay.businessDay");
					put("barcode", "net.pelnono.app.pos.common.entities.CashDrawer.barcode");
					put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
					put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
					put("finalClosing", "net.pelnono.app.pos.common.entities.CashDrawerClose.closingtime");
					put("username", "net.pelnono.app.pos.common.entities.CashDrawerClose.username");
					put("lastName", "net.pelnono.app.pos.common.entities.Cashier.lastName");
					put("firstName", "net.pelnono.app.pos.common.entities.Cashier.firstName");
					put("previousClosing", "net.pelnono.app.pos.common.entities.CashDrawerClose.closingtime");
					put("countNum", "net.pelnono.app.pos.common.entities.CashDrawerZreport.num");
					put("wat", "net.pelnono.app.pos.common.entities.CashDrawerZreport.wat");
					put("indented", "net.pelnono.app.pos.common.entities.CashDrawerZreport.indented");
					put("valu", "net.pelnono.app.pos.common.entities.CashDrawerZreport.valu");
					put("psum", "net.pelnono.app.pos.common.entities.CashDrawerZreport.psum");
					put("mode", "net.pelnono.app.pos.common.entities.CashDrawerZreport.rowtype");
					put("dkname", "net.pelnono.app.pos.common.entities.Currency.name");
				}
										}
	};
	/**
	 * Empty, so no column gets a visibility setting through this map.
	 */
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
		{
										}
	};
	/**
	 * Its keys mark which result columns hold primary keys; contains walks these same eight names.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
				{
					put("__Mstore_store_2__ID__",EType.NONE );
					put("__CashDrawer_drawer_1__ID__",EType.NONE );
					put("__Cashier_cashier_3__ID__",EType.NONE );
					put("__CshDrwrClos_finlClos_2__ID__",EType.NONE );
					put("__CshDrwrCls_prvusFnl_3__ID__",EType.NONE );
					put("__Currency_currency_5__ID__",EType.NONE );
					put("__CshDrwrZrprt_fnlRprt_4__ID__",EType.NONE );
					put("__CashDrawerDay__ID__",EType.NONE );
				}
				}
	};
	/**
	 * One DatamartPrimary per ID column, naming the entity and its key attribute; their key lists
	 * back getPrimaryListKeys and contains.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
				{
					put("__Mstore_store_2__ID__", new DatamartPrimary("__Mstore_store_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));
					put("__CashDrawer_drawer_1__ID__", new DatamartPrimary("__CashDrawer_drawer_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawer", false));
					put("__Cashier_cashier_3__ID__", new DatamartPrimary("__Cashier_cashier_3__ID__", "id", "net.pelnono.app.pos.common.entities.Cashier", false));
					put("__CshDrwrClos_finlClos_2__ID__", new DatamartPrimary("__CshDrwrClos_finlClos_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerClose", false));
					put("__CshDrwrCls_prvusFnl_3__ID__", new DatamartPrimary("__CshDrwrCls_prvusFnl_3__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerClose", false));
					put("__Currency_currency_5__ID__", new DatamartPrimary("__Currency_currency_5__ID__", "id", "net.pelnono.app.pos.common.entities.Currency", false));
					put("__CshDrwrZrprt_fnlRprt_4__ID__", new DatamartPrimary("__CshDrwrZrprt_fnlRprt_4__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerZreport", false));
					put("__CashDrawerDay__ID__", new DatamartPrimary("__CashDrawerDay__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerDay", false));
				}
										}
	};
	/**
	 * Keys join the table alias to the column alias, not the database column name, e.g.
	 * "CashDrawerClose_finalClose_2.finalClosing" rather than CLOSINGTIME.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{
				{
					put("Mstore_store_2.store_name",EType.STRING );
					put("CashDrawer_drawer_1.barcode",EType.STRING );
					put("CashDrawer_drawer_1.drawerNumber",EType.STRING );
					put("Cashier_cashier_3.lastName",EType.STRING );
					put("Cashier_cashier_3.firstName",EType.STRING );
					put("CashDrawerClose_finalClose_2.finalClosing",EType.TIMESTAMP );
					put("CashDrawerClose_finalClose_2.username",EType.STRING );
					put("CshDrwerClose_previousFinl_3.previousClosing",EType.TIMESTAMP );
					put("Currency_currency_5.dkname",EType.STRING );
					put("CshDrwerZreport_finlReport_4.countNum",EType.INTEGER );
					put("CshDrwerZreport_finlReport_4.wat",EType.STRING );
					put("CshDrwerZreport_finlReport_4.indented",EType.STRING );
					put("CshDrwerZreport_finlReport_4.valu",EType.STRING );
					put("CshDrwerZreport_finlReport_4.psum",EType.STRING );
					put("CshDrwerZreport_finlReport_4.mode",EType.INTEGER );
					put("CashDrawerDay.businessDayFisrt",EType.DATE );
				}
								}
	};
	/**
	 * Empty: no column carries extra type properties.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
				{
									}
					}
	};

	/**
	 * Handed to SqlCellSet on each load; getResultAttribute reads it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String,String>();
	/**
	 * Recomputed on each getResults call; true only when a limited load filled the whole row
	 * limit.
	 */
	private boolean moreToLoad = false;

	/**
	 * Metadata maps
	 */
		@Override

	public Map<String, IDataMart.EType> getIdMap() {
				// Returns the live map, not a copy, so changes by a caller affect every later
				// load.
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

	public Map<String, AttributeVisibility> getHiddenMap() {
				return hiddenMap;
	}

		@Override

	public Map<String, String> getTypesProp() {
				return typesProp;
	}

	public IUser getUser() {
		// The user field is inherited; it is passed to both cell sets built in getResults.
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}
	
	@Override
	public String getName() {
		// Fixed datamart name, independent of the class name.
		return "ZreportFinal";
	}

	/**
	 * Returns the primary keys collected for the given id column, or an empty
	 * list if the column is unknown.
	 * 
	 * @param columnId
	 * @return
	 */
	
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		// An unknown column name yields a new empty list on each call, so callers can change it
		// without touching any shared state.
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	/**
	 * This method assesses whether the provided key is contained in any of the
	 * primary key lists
	 * 
	 * @param key
	 * @return
	 */
	
	@Override
	public boolean contains(Object key) {
		// Checks every ID column's key list, skipping any primary or key list that is null, and
		// stops at the first list holding the key; e.g. a key found only under the Currency column
		// still returns true.
		for (String primaryKeyName : idMap.keySet()) {
			if (  primaryList.get(primaryKeyName) != null  && primaryList.get(primaryKeyName).getKeys() != null
					&& primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds the filter list: one SQL-driven choice on ROWTYPE whose name matches the #...#
	 * markers in the main statement, then one BY_ID filter per joined table's id column.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() { 
		return new ArrayList<DatamartFilter>() { 
			{
					// The choice values come from '*' unioned with every distinct ROWTYPE reached
					// through the same joins, ordered by the first column; the '*' entry is the
					// value the main statement's WHERE clause treats as letting every row through.
					add(new DatamartFilter(MultipleType.SINGLE,FilterType.SQL, "CshDrwerZreport_finlReport_4.ROWTYPE", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CshDrwerZreport_finlReport_4.ROWTYPE as \"rowtype\" from CASH_DRAWER_DAY CashDrawerDay  left join CASH_DRAWER CashDrawer_drawer_1 on /*createJoin many2one */ (CashDrawer_drawer_1.id=CashDrawerDay.DRAWER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashDrawer_drawer_1.STORE_ID /*2*/)   left join CASH_DRAWER_CLOSE CashDrawerClose_finalClose_2 on /*createJoin many2one */ (CashDrawerClose_finalClose_2.id=CashDrawerDay.FINAL_CLOSE_ID /*2*/)   left join CASHIER Cashier_cashier_3 on /*createJoin many2one */ (Cashier_cashier_3.id=CashDrawerClose_finalClose_2.CASHIER_ID /*2*/)   left join CASH_DRAWER_CLOSE CshDrwerClose_previousFinl_3 on /*createJoin many2one */ (CshDrwerClose_previousFinl_3.id=CashDrawerDay.PREVIOUS_FINAL_ID /*2*/)   left join CASH_DRAWER_ZREPORT CshDrwerZreport_finlReport_4 on /*createJoin one2many*/ (CshDrwerZreport_finlReport_4.DRAWER_ID=CashDrawerDay.id /*1*/ )   left join CURRENCY Currency_currency_5 on /*createJoin many2one */ (Currency_currency_5.id=CshDrwerZreport_finlReport_4.CURRENCY_ID /*2*/)  order by 1", true));
										add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "Mstore_store_2.id", "Mstore.id", "", false, false));
										add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "CashDrawer_drawer_1.id", "CashDrawer.id", "", false, true));
										add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "Cashier_cashier_3.id", "Cashier.id", "", false, false));
										add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "CashDrawerClose_finalClose_2.id", "CashDrawerClose.id", "", false, false));
										add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "CshDrwerClose_previousFinl_3.id", "CashDrawerClose.id", "", false, false));
										add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "Currency_currency_5.id", "Currency.id", "", false, false));
										add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "CshDrwerZreport_finlReport_4.id", "CashDrawerZreport.id", "", false, false));
										add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "CashDrawerDay.id", "CashDrawerDay.id", "", false, true));
								} 
		}; 
	} 

	/**
	 * Use to determine which is the primary ID field in the filters
	 */
	@Override
	public String getPrimaryFilterId() {
		// Matches the BY_ID filter on CashDrawerDay.id, the root table of the FROM clause.
		return "CashDrawerDay.id";
	}

	@Override
	public void clearCache() {
			}

	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	@Override
	public Map<String, EType> getTypesMap() {
		return typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		// Name of the persistence unit that connect asks the persistence service for.
		return "businessdata";
	}

	@Override
	public Connection connect() {
		try {
			// If the lookup throws, the error is only logged and the field keeps its previous
			// value, which is null before the first successful connect.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("",e);
		}
		return connection;
	}

	@Override
	public void disconnect() {
		try {
			// The null check allows calling disconnect even when connect failed.
			if(connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("",e);
		}
	}

	@Override
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	@Override
	public DerivedCellSet getResults() {
		// Loads every row, with no row limit and no operative DTOs.
		return getResults(false, null, null);
	}

	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// Opens a fresh connection on each call; results stays null when there is no connection,
		// the filtered query is empty or the query fails.
		connect();
		if (connection != null) {

						// The filter values are applied to the statement before it runs; an empty
						// string means there is nothing to execute.
						String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				// Scroll-insensitive, read-only statement; try-with-resources closes it even when
				// the query fails.
				try (Statement stmt = connection.createStatement(java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,
						java.sql.ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", query, limited);
					// Row limit read from configuration for this class, 500 when none is set.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					// The limit and fetch size apply only to limited loads, so a full load returns
					// every row.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query);) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),
									getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(),
									DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// A full page signals more rows: with a limit of 500, 500 fetched rows
							// set moreToLoad to true, while 320 leave it false. Exactly 500
							// matching rows also reads as true.
							moreToLoad = false;
							if(limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							// Wraps the SQL cell set with DSL metadata for the UI layer.
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException e1) {
						// Rethrown so the outer catch logs the failing query text.
						throw e1;
					}
				} catch (SQLException e) {
					// The error is logged and null is returned instead of an exception reaching
					// the caller.
					log.error("Statement: {}  exception ", query, e);
				}
			}
					}
		// Closes the connection after both success and a logged SQL error.
		disconnect();
		return results;
	}

    @Test
    public void TestZreportFinal() {
				// Filters are rendered first so their values exist before applyFilters runs; the
				// assertion needs a reachable persistence unit and a successful query.
				renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
    }
}
