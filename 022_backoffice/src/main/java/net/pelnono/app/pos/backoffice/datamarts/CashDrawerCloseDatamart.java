/*
 * Runs one fixed native SQL query over cash drawer close rows and returns the rows as a
 * DerivedCellSet. The query left-joins each close to its drawer day, to the drawer currency rows
 * and to each row's currency. The static maps below (axis, alias, id, primary key, types) and the
 * DTO mapper are all passed into the SqlCellSet constructor, which uses them to lay out columns
 * and to link the four ID columns back to their entities. Each getResults call opens its own
 * connection, applies the inherited filters to the statement, runs it and closes the connection
 * again. A limited run caps the row count and records whether the cap was reached in moreToLoad.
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
 * Native Sql Datamart implementation for CashDrawerClose
 */
public class CashDrawerCloseDatamart extends AEntityDatamart {

	/**
	 * The logger category is "datamarts." followed by the fully qualified class name.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts."
			+ CashDrawerCloseDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * Every selected column gets a quoted alias, and the maps below use these aliases as keys.
	 * Because the joins are left joins, a close with no drawer day or no currency rows is still
	 * returned, with nulls in those columns. The one-to-many join yields one row per currency row
	 * whose DRAWER_ID equals the close id, so a close with three such rows appears three times.
	 */
	private String statement = "select CashDrawerDay_drawer_1.BUSINESS_DAY as \"businessDay\",Currency_currency_3.NAME as \"name\",CshDrwerCurrency_currencies_2.LOCKED as \"locked\",CshDrwerCurrency_currencies_2.DUMY as \"dumy\",CshDrwerCurrency_currencies_2.COLUMN1 as \"column1\",CshDrwerCurrency_currencies_2.COLUMN2 as \"column2\",CshDrwerCurrency_currencies_2.COLUMN3 as \"column3\",CshDrwerCurrency_currencies_2.COLUMN4 as \"column4\",CshDrwerCurrency_currencies_2.COLUMN5 as \"column5\",CshDrwerCurrency_currencies_2.COLUMN6 as \"column6\",CshDrwerCurrency_currencies_2.COLUMN7 as \"column7\",CshDrwerCurrency_currencies_2.COLUMN8 as \"column8\",CshDrwerCurrency_currencies_2.COLUMN9 as \"column9\",CashDrawerClose.CLOSINGTIME as \"closingtime\",CashDrawerClose.FINISHED as \"finished\",CashDrawerDay_drawer_1.ID as \"__CashDrawerDay_drawer_1__ID__\",Currency_currency_3.ID as \"__Currency_currency_3__ID__\",CshDrwerCurrency_currencies_2.ID as \"__CshDrwrCrrncy_crrncs_2__ID__\",CashDrawerClose.ID as \"__CashDrawerClose__ID__\" from CASH_DRAWER_CLOSE CashDrawerClose  left join CASH_DRAWER_DAY CashDrawerDay_drawer_1 on /*createJoin many2one */ (CashDrawerDay_drawer_1.id=CashDrawerClose.DRAWER_ID /*2*/)   left join CASH_DRAWER_CURRENCY CshDrwerCurrency_currencies_2 on /*createJoin one2many*/ (CshDrwerCurrency_currencies_2.DRAWER_ID=CashDrawerClose.id /*1*/ )   left join CURRENCY Currency_currency_3 on /*createJoin many2one */ (Currency_currency_3.id=CshDrwerCurrency_currencies_2.CURRENCY_ID /*2*/) ";
	/**
	 * Ties each ID alias column to the id property of a DTO class, so each result row can be
	 * matched to the DTO of each of the four joined entities.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.CashDrawerDayDto",
					"id",
					IDataMart.EType.NONE,
					"__CashDrawerDay_drawer_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.CurrencyDto",
					"id",
					IDataMart.EType.NONE,
					"__Currency_currency_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto",
					"id",
					IDataMart.EType.NONE,
					"__CshDrwrCrrncy_crrncs_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto",
					"id",
					IDataMart.EType.NONE,
					"__CashDrawerClose__ID__");

	
	/**
	 * Set by connect and closed by disconnect on every getResults call. It stays null until the
	 * first connect.
	 */
	private Connection connection = null;

	/**
	 * Axis 0 lists the columns in display order. It holds closingtime, finished, businessDay, name
	 * and the four ID aliases, but not locked, dumy or column1 to column9, although the statement
	 * selects them.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
				
					add("closingtime");
					add("finished");
					add("businessDay");
					add("name");
					add("__CashDrawerDay_drawer_1__ID__");
					add("__Currency_currency_3__ID__");
					add("__CshDrwrCrrncy_crrncs_2__ID__");
					add("__CashDrawerClose__ID__");
				}
			});
		}
	};

	/**
	 * Maps a query alias to the fully qualified entity attribute it comes from.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			
			put("closingtime", "net.pelnono.app.pos.common.entities.CashDrawerClose.closingtime");
			put("finished", "net.pelnono.app.pos.common.entities.CashDrawerClose.finished");
			put("businessDay", "net.pelnono.app.pos.common.entities.CashDrawerDay.businessDay");
			put("name", "net.pelnono.app.pos.common.entities.Currency.name");
		}
	};

	/**
	 * Empty, so no column carries a visibility entry.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

 	/**
 	 * Holds the four ID aliases. Its key set is also what contains() walks.
 	 */
 	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__CashDrawerDay_drawer_1__ID__", IDataMart.EType.NONE);
			put("__Currency_currency_3__ID__", IDataMart.EType.NONE);
			put("__CshDrwrCrrncy_crrncs_2__ID__", IDataMart.EType.NONE);
			put("__CashDrawerClose__ID__", IDataMart.EType.NONE);
		}
	};

	/**
	 * Each entry links an ID alias to the id attribute of its entity class. getPrimaryListKeys and
	 * contains read the keys held by these entries.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			  put("__CashDrawerDay_drawer_1__ID__",
			  new DatamartPrimary("__CashDrawerDay_drawer_1__ID__","id",
			  "net.pelnono.app.pos.common.entities.CashDrawerDay",false));
			  put("__Currency_currency_3__ID__",
			  new DatamartPrimary("__Currency_currency_3__ID__","id",
			  "net.pelnono.app.pos.common.entities.Currency",false));
			  put("__CshDrwrCrrncy_crrncs_2__ID__",
			  new DatamartPrimary("__CshDrwrCrrncy_crrncs_2__ID__","id",
			  "net.pelnono.app.pos.common.entities.CashDrawerCurrency",false));
			  put("__CashDrawerClose__ID__",
			  new DatamartPrimary("__CashDrawerClose__ID__","id",
			  "net.pelnono.app.pos.common.entities.CashDrawerClose",false));

		}
	};

	/**
	 * Keys here are the SQL table alias plus the attribute name in lower camel case, not the
	 * quoted query aliases used by the other maps.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{

			put("CashDrawerDay_drawer_1.businessDay", IDataMart.EType.DATE);
			put("Currency_currency_3.name", IDataMart.EType.STRING);
			put("CshDrwerCurrency_currencies_2.locked",
					IDataMart.EType.BOOLEAN);
			put("CshDrwerCurrency_currencies_2.dumy",
					IDataMart.EType.BOOLEAN);
			put("CshDrwerCurrency_currencies_2.column1",
					IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_2.column2",
					IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_2.column3",
					IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_2.column4",
					IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_2.column5",
					IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_2.column6",
					IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_2.column7",
					IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_2.column8",
					IDataMart.EType.DOUBLE);
			put("CshDrwerCurrency_currencies_2.column9",
					IDataMart.EType.DOUBLE);
			put("CashDrawerClose.closingtime",
					IDataMart.EType.TIMESTAMP);
			put("CashDrawerClose.finished", IDataMart.EType.BOOLEAN);
		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{

		}
	};

	/**
	 * Passed into SqlCellSet and read by getResultAttribute. No code in this class puts entries
	 * into it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Reset on every successful query and set to true only by a limited run that hits the row cap.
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
	public Map<String, IDataMart.EType> getTypesMap() {
		return this.typesMap;
	}

	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}


	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "CashDrawerClose";
	}

	/**
	 * An unknown column id yields a new empty list instead of null, so callers need no null check.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	/**
	 * Returns true at the first primary entry whose key list contains the key, and skips entries
	 * whose key list is null. List.contains compares with equals, so a key of a different boxed
	 * type than the stored keys does not match.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null) {
				DatamartPrimary keyList = primaryList.get(primaryKeyName);
				if (keyList.getKeys() != null) {
					if (keyList.getKeys().contains(key)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Builds one single-select, by-ID filter for each of the four joined entities. Each filter
	 * pairs the SQL table alias column with the entity id attribute.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return	new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"CashDrawerDay_drawer_1.id", "CashDrawerDay.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"Currency_currency_3.id", "Currency.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"CshDrwerCurrency_currencies_2.id", "CashDrawerCurrency.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"CashDrawerClose.id", "CashDrawerClose.id", "", false, false));
			}
		};
	}

	/**
	 * The primary filter is the close row's own id.
	 */
	public String getPrimaryFilterId() {
		return "CashDrawerClose.id";
	}

	public void clearCache() {
	}

	public String getResultAttribute(String attributeName) {
		return this.resultAttributes.get(attributeName);
	}

	public String getPersistenceUnit() {
		return "businessdata"; //$NON-NLS-1$
	}

	/*
	 * Returns the connection of this dbrms 
	 * @see org.eclipse.osbp.xtext.datamart.common.AEntityDatamart#connect()
	 */
	@Override
	public Connection connect() {
		// If the persistence service throws, the error is logged and the old field value is
		// returned. That value may be null, or a connection that disconnect has already closed.
		try {
			connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			// go on with the connection as it was
			log.error("", e);
		}
		return connection;
	}

	public void disconnect() {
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
	 * Runs an unlimited query with no operative DTOs.
	 */
	public DerivedCellSet getResults() {
		return this.getResults(false, null, null);

	}

	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// The connection is opened fresh for every call. disconnect below runs on every path,
		// because all SQL exceptions are caught inside this method.
		connect();
		if (this.connection != null) {
			// If the filtered query comes back empty, nothing is executed and null is returned.
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				// The statement is created scroll-sensitive and read-only, and try-with-resources
				// closes it even when the query fails.
				try (Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", query, limited);

					// The row cap is looked up by this class's canonical name and defaults to 500.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						// The cap limits only limited runs. The fetch size is set to the same
						// value, so the capped rows can arrive in one round trip.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
			
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();

							cellSet = new SqlCellSet(rs, metaData, this.user, this.resultAttributes, getAxisMap(),
									getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass,
									operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							// With a cap of 500, fetching 500 rows sets moreToLoad and fetching
							// 499 leaves it false. A result that has exactly 500 rows in total
							// also sets it, even though nothing more remains.
							if (limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),
									this.user);
						}

					} catch (SQLException e) {
						// The exception is rethrown to the outer catch, which logs the query with
						// the error. results then stays null.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Closes the connection whether or not the query succeeded.
		disconnect();
		return results;
	}

	@Test
	public void TestCashDrawerClose() {
		renderFilters();
		Assert.assertNotNull(this.getResults(true, null, null));
	}

}
