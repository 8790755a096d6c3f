/*
 * Runs one fixed SQL report over analysed cash drawer rows, joined to their store, business day,
 * register, drawer, currency and the previous and final drawer sums, and turns the rows into a
 * cell set for display. The statement holds #...# markers for the store, business day, register
 * and drawer filters that initializeFilterMap declares, and getResults passes it through
 * applyFilters before running it. getResults opens a connection, runs the query, wraps the rows in
 * a SqlCellSet and then a DerivedCellSet, and closes the connection again. The axis, alias, id,
 * primary and type maps tell the cell set the column order, entity attributes and key columns, and
 * moreToLoad records whether a limited fetch filled its batch.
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

public class DrawerAnalysisDatamart extends AEntityDatamart {
	/**
	 * The logger name is "datamarts." followed by the fully qualified class name, so it can be
	 * configured together with other loggers under that prefix.
	 */
	private static Logger log = org.slf4j.LoggerFactory.getLogger("datamarts."
			+ DrawerAnalysisDatamart.class.getName());

	/**
	 * initializeFilterMap passes this map's entry for the business day column to the BETWEEN_DATE
	 * filter; the map starts empty, so that lookup yields null until an entry is added.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * Left joins start from ANALIZED_DRAWER, but the store number condition still needs a joined
	 * store row. The business day marker stands alone as a whole condition, so what replaces it
	 * must be a complete boolean expression. When the register or drawer marker is '*', the
	 * comparison is true for every row. The __...__ID__ columns carry the keys used by the id
	 * maps. Rows are ordered by business day, register, drawer and then NOW.
	 */
	private String statement = "select Mstore_store_2.STORE_NAME as \"store_name\",Mstore_store_2.STORE_LOGO as \"store_logo\",DrawerAnalysis_analysis_1.BUSINESS_DAY as \"businessDay\",CashRegister_register_2.NUM as \"num\",CashRegister_register_2.LOCATION as \"location\",CashDrawer_drawer_3.DRAWER_NUMBER as \"drawerNumber\",Currency_currency_4.NAME as \"curency\",CashDrawerSum_previous_5.AMOUNT as \"prevfinal\",CashDrawerSum_finalclose_6.AMOUNT as \"actfinal\",CashDrawerSum_finalclose_6.NAME as \"closeid\",AnalizedDrawer.INITIAL_CONTENT as \"initialContent\",AnalizedDrawer.CASH as \"cash\",AnalizedDrawer.INCOMING as \"incoming\",AnalizedDrawer.OUTGOING as \"outgoing\",AnalizedDrawer.RETURNED as \"returned\",AnalizedDrawer.EXPECTED as \"expected\",AnalizedDrawer.DETERMINED as \"determined\",AnalizedDrawer.DIFFERENCE as \"difference\",AnalizedDrawer.BAGS as \"bags\",AnalizedDrawer.FINAL_CONTENT as \"finalContent\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",DrawerAnalysis_analysis_1.ID as \"__DrwerAnlysis_nlysis_1__ID__\",CashRegister_register_2.ID as \"__CshRegister_register_2__ID__\",CashDrawer_drawer_3.ID as \"__CashDrawer_drawer_3__ID__\",Currency_currency_4.ID as \"__Currency_currency_4__ID__\",CashDrawerSum_previous_5.ID as \"__CshDrwerSum_previous_5__ID__\",CashDrawerSum_finalclose_6.ID as \"__CshDrwrSum_finlclos_6__ID__\",AnalizedDrawer.ID as \"__AnalizedDrawer__ID__\" from ANALIZED_DRAWER AnalizedDrawer  left join DRAWER_ANALYSIS DrawerAnalysis_analysis_1 on /*createJoin many2one */ (DrawerAnalysis_analysis_1.id=AnalizedDrawer.ANALYSIS_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=DrawerAnalysis_analysis_1.STORE_ID /*2*/)   left join CASH_REGISTER CashRegister_register_2 on /*createJoin many2one */ (CashRegister_register_2.id=AnalizedDrawer.REGISTER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_3 on /*createJoin many2one */ (CashDrawer_drawer_3.id=AnalizedDrawer.DRAWER_ID /*2*/)   left join CURRENCY Currency_currency_4 on /*createJoin many2one */ (Currency_currency_4.id=AnalizedDrawer.CURRENCY_ID /*2*/)   left join CASH_DRAWER_SUM CashDrawerSum_previous_5 on /*createJoin many2one */ (CashDrawerSum_previous_5.id=AnalizedDrawer.PREVIOUS_ID /*2*/)   left join CASH_DRAWER_SUM CashDrawerSum_finalclose_6 on /*createJoin many2one */ (CashDrawerSum_finalclose_6.id=AnalizedDrawer.FINALCLOSE_ID /*2*/)  where (Mstore_store_2.STORE_NUMBER = #Mstore_store_2.STORE_NUMBER#) and (#DrawerAnalysis_analysis_1.BUSINESS_DAY#) and ((#CashRegister_register_2.NUM#='*' or CashRegister_register_2.NUM = #CashRegister_register_2.NUM#)) and ((#CashDrawer_drawer_3.DRAWER_NUMBER#='*' or CashDrawer_drawer_3.DRAWER_NUMBER = #CashDrawer_drawer_3.DRAWER_NUMBER#)) order by DrawerAnalysis_analysis_1.BUSINESS_DAY ASC,CashRegister_register_2.NUM ASC,CashDrawer_drawer_3.DRAWER_NUMBER ASC,AnalizedDrawer.NOW ASC";

	/**
	 * Links each key column alias to a DTO class and its "id" property. CashDrawerSumDto appears
	 * twice because the same table is joined once for the previous sum and once for the final
	 * close.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id",
					EType.NONE, "__Mstore_store_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.DrawerAnalysisDto", "id",
					EType.NONE, "__DrwerAnlysis_nlysis_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id",
					EType.NONE, "__CshRegister_register_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id",
					EType.NONE, "__CashDrawer_drawer_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.CurrencyDto", "id",
					EType.NONE, "__Currency_currency_4__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "id",
					EType.NONE, "__CshDrwerSum_previous_5__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "id",
					EType.NONE, "__CshDrwrSum_finlclos_6__ID__")
			.add("net.pelnono.app.pos.common.dtos.AnalizedDrawerDto", "id",
					EType.NONE, "__AnalizedDrawer__ID__");

	private Connection connection = null;
	/**
	 * Axis 0 lists all 28 aliases of the select list: the ten amounts first, then the ten
	 * descriptive columns, then the eight key columns.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("initialContent");
					add("cash");
					add("incoming");
					add("outgoing");
					add("returned");
					add("expected");
					add("determined");
					add("difference");
					add("bags");
					add("finalContent");
					add("businessDay");
					add("store_name");
					add("store_logo");
					add("num");
					add("location");
					add("drawerNumber");
					add("curency");
					add("prevfinal");
					add("actfinal");
					add("closeid");
					add("__Mstore_store_2__ID__");
					add("__DrwerAnlysis_nlysis_1__ID__");
					add("__CshRegister_register_2__ID__");
					add("__CashDrawer_drawer_3__ID__");
					add("__Currency_currency_4__ID__");
					add("__CshDrwerSum_previous_5__ID__");
					add("__CshDrwrSum_finlclos_6__ID__");
					add("__AnalizedDrawer__ID__");
				}
			});
		}
	};

	/**
	 * Maps result aliases to entity attributes; key columns have no entry. prevfinal and actfinal
	 * both map to CashDrawerSum.amount because they come from two joins of the same table.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("initialContent",
					"net.pelnono.app.pos.common.entities.AnalizedDrawer.initialContent");
			put("cash",
					"net.pelnono.app.pos.common.entities.AnalizedDrawer.cash");
			put("incoming",
					"net.pelnono.app.pos.common.entities.AnalizedDrawer.incoming");
			put("outgoing",
					"net.pelnono.app.pos.common.entities.AnalizedDrawer.outgoing");
			put("returned",
					"net.pelnono.app.pos.common.entities.AnalizedDrawer.returned");
			put("expected",
					"net.pelnono.app.pos.common.entities.AnalizedDrawer.expected");
			put("determined",
					"net.pelnono.app.pos.common.entities.AnalizedDrawer.determined");
			put("difference",
					"net.pelnono.app.pos.common.entities.AnalizedDrawer.difference");
			put("bags",
					"net.pelnono.app.pos.common.entities.AnalizedDrawer.bags");
			put("finalContent",
					"net.pelnono.app.pos.common.entities.AnalizedDrawer.finalContent");
			put("businessDay",
					"net.pelnono.app.pos.common.entities.DrawerAnalysis.businessDay");
			put("store_name",
					"net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_logo",
					"net.pelnono.app.pos.common.entities.Mstore.store_logo");
			put("num", "net.pelnono.app.pos.common.entities.CashRegister.num");
			put("location",
					"net.pelnono.app.pos.common.entities.CashRegister.location");
			put("drawerNumber",
					"net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
			put("curency", "net.pelnono.app.pos.common.entities.Currency.name");
			put("prevfinal",
					"net.pelnono.app.pos.common.entities.CashDrawerSum.amount");
			put("actfinal",
					"net.pelnono.app.pos.common.entities.CashDrawerSum.amount");
			put("closeid",
					"net.pelnono.app.pos.common.entities.CashDrawerSum.name");
		}
	};

	/**
	 * Empty, so no column carries a visibility setting.
	 */
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	/**
	 * Marks the eight key aliases; contains walks these keys to find entries in primaryList.
	 */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
		{
			put("__Mstore_store_2__ID__", EType.NONE);
			put("__DrwerAnlysis_nlysis_1__ID__", EType.NONE);
			put("__CshRegister_register_2__ID__", EType.NONE);
			put("__CashDrawer_drawer_3__ID__", EType.NONE);
			put("__Currency_currency_4__ID__", EType.NONE);
			put("__CshDrwerSum_previous_5__ID__", EType.NONE);
			put("__CshDrwrSum_finlclos_6__ID__", EType.NONE);
			put("__AnalizedDrawer__ID__", EType.NONE);
		}
	};

	/**
	 * Each entry ties a key alias to its entity and that entity's id attribute; getPrimaryListKeys
	 * and contains read the key lists through getKeys.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Mstore_store_2__ID__", new DatamartPrimary(
					"__Mstore_store_2__ID__", "id",
					"net.pelnono.app.pos.common.entities.Mstore", false));
			put("__DrwerAnlysis_nlysis_1__ID__", new DatamartPrimary(
					"__DrwerAnlysis_nlysis_1__ID__", "id",
					"net.pelnono.app.pos.common.entities.DrawerAnalysis", false));
			put("__CshRegister_register_2__ID__", new DatamartPrimary(
					"__CshRegister_register_2__ID__", "id",
					"net.pelnono.app.pos.common.entities.CashRegister", false));
			put("__CashDrawer_drawer_3__ID__", new DatamartPrimary(
					"__CashDrawer_drawer_3__ID__", "id",
					"net.pelnono.app.pos.common.entities.CashDrawer", false));
			put("__Currency_currency_4__ID__", new DatamartPrimary(
					"__Currency_currency_4__ID__", "id",
					"net.pelnono.app.pos.common.entities.Currency", false));
			put("__CshDrwerSum_previous_5__ID__", new DatamartPrimary(
					"__CshDrwerSum_previous_5__ID__", "id",
					"net.pelnono.app.pos.common.entities.CashDrawerSum", false));
			put("__CshDrwrSum_finlclos_6__ID__", new DatamartPrimary(
					"__CshDrwrSum_finlclos_6__ID__", "id",
					"net.pelnono.app.pos.common.entities.CashDrawerSum", false));
			put("__AnalizedDrawer__ID__", new DatamartPrimary(
					"__AnalizedDrawer__ID__", "id",
					"net.pelnono.app.pos.common.entities.AnalizedDrawer", false));
		}
	};

	/**
	 * Keys combine the join alias with the result alias, for example
	 * "Currency_currency_4.curency". All amounts are DOUBLE, the business day is DATE and the
	 * store logo is BLOPMAPPING.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{
			put("Mstore_store_2.store_name", EType.STRING);
			put("Mstore_store_2.store_logo", EType.BLOPMAPPING);
			put("DrawerAnalysis_analysis_1.businessDay", EType.DATE);
			put("CashRegister_register_2.num", EType.STRING);
			put("CashRegister_register_2.location", EType.STRING);
			put("CashDrawer_drawer_3.drawerNumber", EType.STRING);
			put("Currency_currency_4.curency", EType.STRING);
			put("CashDrawerSum_previous_5.prevfinal", EType.DOUBLE);
			put("CashDrawerSum_finalclose_6.actfinal", EType.DOUBLE);
			put("CashDrawerSum_finalclose_6.closeid", EType.STRING);
			put("AnalizedDrawer.initialContent", EType.DOUBLE);
			put("AnalizedDrawer.cash", EType.DOUBLE);
			put("AnalizedDrawer.incoming", EType.DOUBLE);
			put("AnalizedDrawer.outgoing", EType.DOUBLE);
			put("AnalizedDrawer.returned", EType.DOUBLE);
			put("AnalizedDrawer.expected", EType.DOUBLE);
			put("AnalizedDrawer.determined", EType.DOUBLE);
			put("AnalizedDrawer.difference", EType.DOUBLE);
			put("AnalizedDrawer.bags", EType.DOUBLE);
			put("AnalizedDrawer.finalContent", EType.DOUBLE);
		}
	};

	/**
	 * Display properties keyed by result alias; the two drawer sums get a grouped pattern with two
	 * fixed decimals.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("store_logo", "0");
			put("num", "maskedText");
			put("prevfinal", "###,##0.00");
			put("actfinal", "###,##0.00");
		}
	};

	/**
	 * Handed to the SqlCellSet in getResults and read back by getResultAttribute, which returns
	 * null for any attribute without an entry.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Set by each call to getResults; false until the first limited fetch fills a whole batch.
	 */
	private boolean moreToLoad = false;

	@Override
	public Map<String, EType> getIdMap() {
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

	@Override
	public IUser getUser() {
		return user;
	}

	@Override
	public void setUser(IUser user) {
		// getResults hands this user to both cell sets it builds.
		this.user = user;
	}

	@Override
	public String getName() {
		return "DrawerAnalysis";
	}

	/**
	 * An unknown id gives a new empty list rather than null, so callers can iterate the result
	 * directly.
	 */
	@Override
	public List<Object> getPrimaryListKeys(String primaryKeyId) {
		if (primaryList.get(primaryKeyId) != null) {
			return primaryList.get(primaryKeyId).getKeys();
		} else {
			List<Object> l = new java.util.ArrayList<Object>();
			return l;
		}
	}

	/**
	 * True when any key list contains the key. Only ids in idMap are checked, which here are the
	 * same eight as in primaryList; entries with a null key list are skipped.
	 */
	@Override
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null
					&& primaryList.get(primaryKeyName).getKeys() != null) {
				if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The first four filters match the four markers in the statement: a date range for the
	 * business day and single-choice SQL lookups for store, register and drawer. The register and
	 * drawer lookups add a '*' row through the union, which the statement treats as match all. The
	 * remaining eight BY_ID filters cover each key column.
	 */
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(MultipleType.NONE,
						FilterType.BETWEEN_DATE,
						dateFilterAttributeProperties
								.get("DrawerAnalysis_analysis_1.BUSINESS_DAY"),
						"DrawerAnalysis_analysis_1.BUSINESS_DAY", "", false));
				add(new DatamartFilter(
						MultipleType.SINGLE,
						FilterType.SQL,
						"Mstore_store_2.STORE_NUMBER",
						"select distinct Mstore_store_2.STORE_NUMBER from MSTORE as Mstore_store_2 order by 1",
						false));
				add(new DatamartFilter(
						MultipleType.SINGLE,
						FilterType.SQL,
						"CashRegister_register_2.NUM",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashRegister_register_2.NUM from CASH_REGISTER as CashRegister_register_2 order by 1",
						true));
				add(new DatamartFilter(
						MultipleType.SINGLE,
						FilterType.SQL,
						"CashDrawer_drawer_3.DRAWER_NUMBER",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashDrawer_drawer_3.DRAWER_NUMBER from CASH_DRAWER as CashDrawer_drawer_3 order by 1",
						true));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID,
						"Mstore_store_2.id", "Mstore.id", "", false, false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID,
						"DrawerAnalysis_analysis_1.id", "DrawerAnalysis.id",
						"", false, false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID,
						"CashRegister_register_2.id", "CashRegister.id", "",
						false, false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID,
						"CashDrawer_drawer_3.id", "CashDrawer.id", "", false,
						false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID,
						"Currency_currency_4.id", "Currency.id", "", false,
						false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID,
						"CashDrawerSum_previous_5.id", "CashDrawerSum.id", "",
						false, false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID,
						"CashDrawerSum_finalclose_6.id", "CashDrawerSum.id",
						"", false, false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID,
						"AnalizedDrawer.id", "AnalizedDrawer.id", "", false,
						false));
			}
		};
	}

	/**
	 * Names the same column as the last BY_ID filter, the analysed drawer's own id.
	 */
	@Override
	public String getPrimaryFilterId() {
		return "AnalizedDrawer.id";
	}

	/**
	 * No state is cleared; the connection and the cell sets are rebuilt on each getResults call.
	 */
	@Override
	public void clearCache() {
	}

	@Override
	public String getResultAttribute(String attribute) {
		return this.resultAttributes.get(attribute);
	}

	@Override
	public Map<String, EType> getTypesMap() {
		return typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public Connection connect() {
		// A SQLException is logged, not thrown; getResults checks the returned field for null
		// before going on.
		try {
			connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	@Override
	public void disconnect() {
		// Closes the connection that connect opened; a failure to close is only logged.
		try {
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

	/**
	 * Unlimited fetch without an in-memory DTO class or list.
	 */
	@Override
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	@Override
	public DerivedCellSet getResults(boolean isInitialized,
			Class inMemoryDtoClass, List<IDto> dtoList) {
		
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		String statement2Execute;
		// A new connection is opened for each call and closed at the end, so no connection stays
		// open between calls.
		connect();
		if (connection != null) {

			// isInitialized is passed on to applyFilters as well as controlling the row limit
			// below.
			statement2Execute = applyFilters(statement, isInitialized);
			// An empty statement skips execution, and the method then returns null.
			if (statement2Execute.length() > 0) {
				// A scroll-insensitive, read-only statement lets the cell set move over the rows
				// without seeing later changes.
				try (Statement stmt = connection.createStatement(
						ResultSet.TYPE_SCROLL_INSENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", statement2Execute,
							isInitialized);

					// The limit is looked up by this class's canonical name and is 500 when
					// nothing is configured.
					Integer fetchRows = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(getClass()
									.getCanonicalName(), 500 /* default */);
					// Only limited fetches cap the rows; with isInitialized false the whole result
					// is read.
					if (isInitialized) {
						stmt.setMaxRows(fetchRows);
						stmt.setFetchSize(fetchRows);
					}
					try (ResultSet rs = stmt.executeQuery(statement2Execute)) {
						if (!rs.isClosed()) {

							metaData = rs.getMetaData();
							// create a cellset
							cellSet = new SqlCellSet(rs, metaData, user,
									resultAttributes, getAxisMap(), getIdMap(),
									getAliasMap(), getHiddenMap(),
									datamartDtoMapper,
									inMemoryDtoClass,
									dtoList,
									getPrimaryList(),
									DatamartsServiceBinder
											.getUserAccessService(), false);

							log.debug("cellset fetchedRows:{}",
									cellSet.getFetchedRows());
							// Reset on every call so an earlier full batch does not leave the flag
							// set.
							moreToLoad = false;
							// With a limit of 500, fetching exactly 500 rows sets the flag, while
							// 499 rows leaves it false because the result ended before the limit.
							if (isInitialized
									&& cellSet.getFetchedRows() == fetchRows) {
								// a full batch means more rows may be available
								moreToLoad = true;
							}

							// create a derived cellset
							results = new DerivedCellSet(
									cellSet,
									metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
											.getDSLMetadataService(), user);
						}
					} catch (SQLException e) {
						// Rethrown to the outer catch, which logs the failing statement; results
						// then stays null.
						throw e;
					}
				} catch (SQLException e) {
					// The error is logged, not thrown, so callers see a null result instead of an
					// exception.
					log.error("Statement: {}  exception ", statement2Execute, e);
				} 
			}
		}

		// Reached after any SQLException as well, since both are caught above.
		disconnect();
		return results;
	}

	@Test
	public void TestDrawerAnalysis() {
		DerivedCellSet rootCellSet = null;
		renderFilters();
		rootCellSet = getResults(true, null, null);
		Assert.assertNotNull(rootCellSet);
	}

}
