/*
 * Produces a sales-payments report of cash slips, each joined to its register, store and drawer,
 * as a DerivedCellSet. getResults opens a connection, runs the fixed select once applyFilters has
 * processed it along with the limited flag, and wraps the JDBC rows in a SqlCellSet. The
 * SqlCellSet also receives the column maps declared as fields: axis order, entity aliases, id
 * columns, primaries and the DTO mapper. The filters come from initializeFilterMap, and their
 * column names match the hash-delimited placeholders in the select. The connection is instance
 * state that lives only from connect to disconnect within one getResults call, and moreToLoad
 * records whether a limited run hit its row cap.
 */
package net.pelnono.app.pos.backoffice.datamarts;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.MultipleType;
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

@SuppressWarnings("all")
public class SalesPaymentsDatamart extends AEntityDatamart {

	/**
	 * The category is the class name with a "datamarts." prefix, so logging for every datamart can
	 * be configured under one prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + SalesPaymentsDatamart.class.getName());

	/**
	 * Holds properties per qualified column, keyed in the same form as the filter columns.
	 * initializeFilterMap reads the "CashSlip.TAX_DATE" entry for the date-range filter.
	 */
	private java.util.Map<String, java.util.Map<String, String>> dateFilterAttributeProperties = new java.util.LinkedHashMap<String, java.util.Map<String, String>>();

	/**
	 * The quoted aliases become the result column labels, and axisMap, idMap, typesProp and the
	 * mapper must use exactly these spellings. In the where clause the store number must equal the
	 * chosen store. The drawer test passes every drawer when '*' is chosen: '*'='*' is true. The
	 * bare #CashSlip.TAX_DATE# must expand to a whole condition. Only slips with status 0 or 5 and
	 * PAYED = 1 are kept. A slip whose left joins give no store has a null store number and fails
	 * the equality, so it never appears.
	 */
	private String statement = "select Mstore_store_2.STORE_NAME as \"store_name\",Mstore_store_2.STORE_LOGO as \"store_logo\",CashDrawer_drawer_3.DRAWER_NUMBER as \"drawerNumber\",CashDrawer_drawer_3.DRAWER_DESCRIPTION as \"drawerDescription\",CashSlip.TAX_DATE as \"businessDay\",CashSlip.CASHIER as \"cashier\",CashSlip.SALES as \"sales\",CashSlip.CLAIMS as \"claims\",CashSlip.TOTAL as \"amount\",CashSlip.CURRENT_DAY as \"num\",CashSlip.PRINTED as \"paymentTerminl\",CashSlip.EXPORTED as \"deposit\",CashSlip.ACCOUNTING as \"bill\",CashSlip.TAX_INCLUDED as \"epayGiftcards\",CashSlip.CHARGE_LICENCES as \"forward\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",CashDrawer_drawer_3.ID as \"__CashDrawer_drawer_3__ID__\",CashRegisterDrawers_drawer_2.ID as \"__CshRgistrDrwrs_drwr_2__ID__\",CashSlip.ID as \"__CashSlip__ID__\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawer_2 on /*createJoin many2one */ (CashRegisterDrawers_drawer_2.id=CashSlip.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_3 on /*createJoin many2one */ (CashDrawer_drawer_3.id=CashRegisterDrawers_drawer_2.DRAWER_ID /*2*/)  where (Mstore_store_2.STORE_NUMBER = #Mstore_store_2.STORE_NUMBER#) and ((#CashDrawer_drawer_3.DRAWER_NUMBER#='*' or CashDrawer_drawer_3.DRAWER_NUMBER = #CashDrawer_drawer_3.DRAWER_NUMBER#)) and (#CashSlip.TAX_DATE#) and ((CashSlip.STATUS = 0 or CashSlip.STATUS = 5)) and (CashSlip.PAYED = 1) order by CashSlip.TAX_DATE ASC,CashDrawer_drawer_3.DRAWER_NUMBER ASC,CashSlip.CASHIER ASC";

	/**
	 * Binds each hidden ID column label to the id attribute of a DTO class, so SqlCellSet can
	 * relate rows to operative DTOs.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", EType.NONE, "__Mstore_store_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", EType.NONE, "__CshRegister_register_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id", EType.NONE, "__CashDrawer_drawer_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "id", EType.NONE, "__CshRgistrDrwrs_drwr_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", EType.NONE, "__CashSlip__ID__");

	/**
	 * Set by connect and closed by disconnect; getResults reads it between the two calls.
	 */
	private Connection connection = null;

	/**
	 * Axis 0 lists all twenty select labels: the eleven slip columns, the four store and drawer
	 * columns, then the five ID columns. The order here differs from the select list, with
	 * businessDay first.
	 */
	private java.util.Map<Integer, ArrayList<String>> axisMap = new java.util.LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("businessDay");
					add("cashier");
					add("sales");
					add("claims");
					add("amount");
					add("num");
					add("paymentTerminl");
					add("deposit");
					add("bill");
					add("epayGiftcards");
					add("forward");
					add("store_name");
					add("store_logo");
					add("drawerNumber");
					add("drawerDescription");
					add("__Mstore_store_2__ID__");
					add("__CshRegister_register_1__ID__");
					add("__CashDrawer_drawer_3__ID__");
					add("__CshRgistrDrwrs_drwr_2__ID__");
					add("__CashSlip__ID__");
				}
			});
		}
	};
	/**
	 * Maps the fifteen visible labels to entity attribute paths. The ID labels are absent; idMap
	 * and primaryList handle them.
	 */
	private java.util.Map<String, String> aliasMap = new java.util.LinkedHashMap<String, String>() {
		{
			put("businessDay", "net.pelnono.app.pos.common.entities.CashSlip.taxDate");
			put("cashier", "net.pelnono.app.pos.common.entities.CashSlip.cashier");
			put("sales", "net.pelnono.app.pos.common.entities.CashSlip.sales");
			put("claims", "net.pelnono.app.pos.common.entities.CashSlip.claims");
			put("amount", "net.pelnono.app.pos.common.entities.CashSlip.total");
			put("num", "net.pelnono.app.pos.common.entities.CashSlip.currentDay");
			put("paymentTerminl", "net.pelnono.app.pos.common.entities.CashSlip.printed");
			put("deposit", "net.pelnono.app.pos.common.entities.CashSlip.exported");
			put("bill", "net.pelnono.app.pos.common.entities.CashSlip.accounting");
			put("epayGiftcards", "net.pelnono.app.pos.common.entities.CashSlip.taxIncluded");
			put("forward", "net.pelnono.app.pos.common.entities.CashSlip.chargeLicences");
			put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_logo", "net.pelnono.app.pos.common.entities.Mstore.store_logo");
			put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
			put("drawerDescription", "net.pelnono.app.pos.common.entities.CashDrawer.drawerDescription");
		}
	};

	/**
	 * Left empty, so no column gets a visibility override here.
	 */
	private java.util.Map<String, AttributeVisibility> hiddenMap = new java.util.LinkedHashMap<String, AttributeVisibility>() ;

	/**
	 * Lists the five ID column labels; contains iterates these keys to find the primaries to
	 * search.
	 */
	private java.util.Map<String, EType> idMap = new java.util.LinkedHashMap<String, EType>() {
		{
			put("__Mstore_store_2__ID__", EType.NONE);
			put("__CshRegister_register_1__ID__", EType.NONE);
			put("__CashDrawer_drawer_3__ID__", EType.NONE);
			put("__CshRgistrDrwrs_drwr_2__ID__", EType.NONE);
			put("__CashSlip__ID__", EType.NONE);
		}
	};

	/**
	 * One DatamartPrimary per ID column, naming the entity whose id that column holds.
	 * getPrimaryListKeys and contains read their keys.
	 */
	private java.util.Map<String, DatamartPrimary> primaryList = new java.util.LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Mstore_store_2__ID__", new DatamartPrimary("__Mstore_store_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));
			put("__CshRegister_register_1__ID__",
					new DatamartPrimary("__CshRegister_register_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister", false));
			put("__CashDrawer_drawer_3__ID__",
					new DatamartPrimary("__CashDrawer_drawer_3__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawer", false));
			put("__CshRgistrDrwrs_drwr_2__ID__",
					new DatamartPrimary("__CshRgistrDrwrs_drwr_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegisterDrawers", false));
			put("__CashSlip__ID__", new DatamartPrimary("__CashSlip__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
		}
	};

	/**
	 * Keys combine the table alias with the result label, as in CashSlip.amount, not the SQL
	 * column name TOTAL. The store logo is typed for blob mapping rather than as text.
	 */
	private java.util.Map<String, EType> typesMap = new java.util.LinkedHashMap<String, EType>() {
		{
			put("Mstore_store_2.store_name", EType.STRING);
			put("Mstore_store_2.store_logo", EType.BLOPMAPPING);
			put("CashDrawer_drawer_3.drawerNumber", EType.STRING);
			put("CashDrawer_drawer_3.drawerDescription", EType.STRING);
			put("CashSlip.businessDay", EType.DATE);
			put("CashSlip.cashier", EType.STRING);
			put("CashSlip.sales", EType.DOUBLE);
			put("CashSlip.claims", EType.DOUBLE);
			put("CashSlip.amount", EType.DOUBLE);
			put("CashSlip.num", EType.STRING);
			put("CashSlip.paymentTerminl", EType.BOOLEAN);
			put("CashSlip.deposit", EType.BOOLEAN);
			put("CashSlip.bill", EType.BOOLEAN);
			put("CashSlip.epayGiftcards", EType.BOOLEAN);
			put("CashSlip.forward", EType.BOOLEAN);
		}
	};

	/**
	 * Keyed by result label alone. The money columns use a grouped two-decimal pattern, under
	 * which 1234.5 would show as 1,234.50.
	 */
	private java.util.Map<String, java.lang.String> typesProp = new java.util.LinkedHashMap<String, java.lang.String>() {
		{
			put("store_logo", "0");
			put("sales", "###,##0.00");
			put("claims", "###,##0.00");
			put("amount", "###,##0.00");
		}
	};

	/**
	 * Handed to every SqlCellSet that getResults builds; getResultAttribute reads it by attribute
	 * name.
	 */
	private java.util.Map<String, String> resultAttributes = new java.util.LinkedHashMap<>();
	/**
	 * Reset on each successful query; set only when a limited query returns exactly the row cap.
	 */
	private boolean moreToLoad = false;

	@Override
	public java.util.Map<String, EType> getIdMap() {
		return idMap;
	}

	@Override
	public java.util.Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	@Override
	public java.util.Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	@Override
	public java.util.Map<String, String> getAliasMap() {
		return aliasMap;
	}

	@Override
	public java.util.Map<String, AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	@Override
	public java.util.Map<String, java.lang.String> getTypesProp() {
		return typesProp;
	}

	@Override
	public IUser getUser() {
		return user;
	}

	/**
	 * Stores the user in the inherited field, which getResults passes to both SqlCellSet and
	 * DerivedCellSet.
	 */
	@Override
	public void setUser(IUser user) {
		this.user = user;

	}

	@Override
	public String getName() {
		return "SalesPayments";
	}

	@Override
	public List<Object> getPrimaryListKeys(String columnId) {

		// An unknown column id yields a fresh empty list instead of null.
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();

		} else {
			java.util.ArrayList<Object> l = new java.util.ArrayList<>();
			return l;
		}
	}

	@Override
	public boolean contains(Object key) {

		// Searches the keys of every ID column and returns true on the first match. A primary with
		// null keys is skipped, so with no loaded keys the result is false.
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null
					&& primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// The date-range filter on TAX_DATE comes first. The store filter offers distinct store
		// numbers and includes no '*' entry, so a single store has to be picked. The drawer filter
		// unions a '*' row from a one-row placeholder table ahead of the distinct drawer numbers,
		// which makes '*' the all-drawers choice the main select tests for. The five BY_ID filters
		// allow selection by the id of each joined entity.
		return new java.util.ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(MultipleType.NONE, DatamartFilter.FilterType.BETWEEN_DATE, dateFilterAttributeProperties.get("CashSlip.TAX_DATE"),
						"CashSlip.TAX_DATE", "", false));
				add(new DatamartFilter(MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "Mstore_store_2.STORE_NUMBER",
						"select distinct Mstore_store_2.STORE_NUMBER as \"store_number\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawer_2 on /*createJoin many2one */ (CashRegisterDrawers_drawer_2.id=CashSlip.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_3 on /*createJoin many2one */ (CashDrawer_drawer_3.id=CashRegisterDrawers_drawer_2.DRAWER_ID /*2*/)  order by 1",
						false));
				add(new DatamartFilter(MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "CashDrawer_drawer_3.DRAWER_NUMBER",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashDrawer_drawer_3.DRAWER_NUMBER as \"drawerNumber\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawer_2 on /*createJoin many2one */ (CashRegisterDrawers_drawer_2.id=CashSlip.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_3 on /*createJoin many2one */ (CashDrawer_drawer_3.id=CashRegisterDrawers_drawer_2.DRAWER_ID /*2*/)  order by 1",
						true));
				add(new DatamartFilter(MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_2.id", "Mstore.id", "", false, false));
				add(new DatamartFilter(MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegister_register_1.id", "CashRegister.id", "", false,
						false));
				add(new DatamartFilter(MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawer_drawer_3.id", "CashDrawer.id", "", false, false));
				add(new DatamartFilter(MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegisterDrawers_drawer_2.id", "CashRegisterDrawers.id",
						"", false, false));
				add(new DatamartFilter(MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip.id", "CashSlip.id", "", false, false));
			}
		};
	}

	@Override
	public String getPrimaryFilterId() {
		// Names the same column as the last BY_ID filter, the slip id.
		return "CashSlip.id";
	}

	/**
	 * Nothing is cached here, so there is nothing to clear.
	 */
	@Override
	public void clearCache() {
	}

	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	@Override
	public java.util.Map<String, EType> getTypesMap() {
		return typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public Connection connect() {
		try {
			// If this throws, the error is logged and the field keeps its previous value.
			// getResults then goes on with that value, so a null field means no query runs.
			connection = (Connection) DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return this.connection;
	}

	@Override
	public void disconnect() {
		try {
			// The field is closed but not set to null after disconnect.
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	/**
	 * Meaningful only after a limited getResults; an unlimited run sets it to false.
	 */
	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	@Override
	public DerivedCellSet getResults() {
		// Runs without a row limit and without operative DTOs.
		return  getResults(false, null, null);
	}
	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		this.connect();
		if(connection != null) {
			// If the processed query is empty, no statement runs and the method returns null.
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				// The try-with-resources closes the statement on every path; the cursor is
				// scroll-sensitive and read-only.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);) {

					log.debug("statement:{} limited:{}", query, limited);
					// Looks up the row cap configured for this class, passing 500 as the default.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						// Max rows caps the result, and the fetch size matches it so the rows
						// arrive in one batch.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}

					try (ResultSet rs = stmt.executeQuery(query);) {
						// A closed result set yields no cell set, so the method returns null.
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(),
									datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),
									false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// With a cap of 500, fetching 500 rows sets the flag even if exactly
							// 500 exist, while 499 rows leave it false.
							this.moreToLoad = false;
							if (limited) {
								if (cellSet.getFetchedRows() == rowsToFetch) {
									this.moreToLoad = true;
								}
							}
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException sqlException) {
						// Rethrown so that the outer handler logs the failing query text; the
						// exception goes no further and the result stays null.
						throw sqlException;
					}
				} catch (SQLException sqlException) {
					log.error("Statement: {}  exception ", query, sqlException);
				}
			}
		}
		// Runs on every path, including failed connects and SQL errors, before null or the cell
		// set is returned.
		this.disconnect();
		return results;
	}
	/**
	 * Calls renderFilters before fetching a limited result. The assertion passes only if a
	 * connection was obtained and the query ran without error.
	 */
	@Test
	public void TestSalesPayments() {
		renderFilters();
		DerivedCellSet results = getResults(true, null, null);
		Assert.assertNotNull(results);
	}

	
}
