/*
 * Lists finalized cash drawer days, meaning those with a final id above zero, newest business day
 * first, each with its drawer id, as a cell set for the back office. The SQL in statement is
 * filtered by the inherited applyFilters and run on a businessdata connection. The result is
 * wrapped in a SqlCellSet and then a DerivedCellSet. The field maps describe the result columns to
 * those cell sets: their order, entity aliases, id columns with primary keys, and types. connect,
 * getResults and disconnect share the connection field, and getResults records in moreToLoad
 * whether a limited fetch was cut off.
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

public class DrawerDaySelectionDatamart extends AEntityDatamart {
	/**
	 * The logger is named with the "datamarts." prefix plus the fully qualified class name.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts."
			.concat(DrawerDaySelectionDatamart.class.getName()));
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * The where clause keeps only days whose FINAL_ID is greater than zero, so days with a zero or
	 * null final id are dropped. The left join keeps a day whose drawer row is missing, with a
	 * null drawer id.
	 */
	private String statement = "select CashDrawerDay.BUSINESS_DAY as \"businessDay\",CashDrawerDay.FINAL_ID as \"finalId\",CashDrawer_drawer_1.ID as \"__CashDrawer_drawer_1__ID__\",CashDrawerDay.ID as \"__CashDrawerDay__ID__\" from CASH_DRAWER_DAY CashDrawerDay  left join CASH_DRAWER CashDrawer_drawer_1 on /*createJoin many2one */ (CashDrawer_drawer_1.id=CashDrawerDay.DRAWER_ID /*2*/)  where (CashDrawerDay.FINAL_ID > 0) order by CashDrawerDay.BUSINESS_DAY DESC";
	/**
	 * Links the two id column aliases to the id attribute of the drawer and drawer-day DTO
	 * classes; they must match the aliases in statement.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id",
					IDataMart.EType.NONE, "__CashDrawer_drawer_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "id",
					IDataMart.EType.NONE, "__CashDrawerDay__ID__");
	private Connection connection = null;
	/**
	 * The four columns on axis 0 follow the select list order.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("businessDay");
					add("finalId");
					add("__CashDrawer_drawer_1__ID__");
					add("__CashDrawerDay__ID__");
				}
			});
		}
	};
	/**
	 * Only businessDay and finalId map to entity attributes; the id columns are left out.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("businessDay",
					"net.pelnono.app.pos.common.entities.CashDrawerDay.businessDay");
			put("finalId",
					"net.pelnono.app.pos.common.entities.CashDrawerDay.finalId");
		}
	};
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
	};
	/**
	 * Id columns whose primary entries contains checks, in this order.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__CashDrawer_drawer_1__ID__", IDataMart.EType.NONE);
			put("__CashDrawerDay__ID__", IDataMart.EType.NONE);
		}
	};
	/**
	 * Each id alias maps to a DatamartPrimary naming the entity and its id attribute.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__CashDrawer_drawer_1__ID__", new DatamartPrimary(
					"__CashDrawer_drawer_1__ID__", "id",
					"net.pelnono.app.pos.common.entities.CashDrawer", false));
			put("__CashDrawerDay__ID__", new DatamartPrimary(
					"__CashDrawerDay__ID__", "id",
					"net.pelnono.app.pos.common.entities.CashDrawerDay", false));
		}
	};
	/**
	 * finalId is typed LONG and businessDay DATE, keyed by table alias plus attribute.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("CashDrawerDay.businessDay", IDataMart.EType.DATE);
			put("CashDrawerDay.finalId", IDataMart.EType.LONG);
		}
	};
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
	};
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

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
	};

	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {

		return "DrawerDaySelection";
	}

	/**
	 * An unknown column yields a fresh empty list instead of null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<>();
			return l;
		}
	}

	/**
	 * Scans the id columns and returns true on the first key list that holds the key, skipping
	 * columns with no list; otherwise false.
	 */
	public boolean contains(Object key) {
		Iterator it = idMap.keySet().iterator();
		while (it.hasNext()) {
			String primaryKeyName = (String) it.next();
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
	 * Two single-selection id filters, first on the drawer and then on the drawer day.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"CashDrawer_drawer_1.id", "CashDrawer.id", "", false,
						true));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"CashDrawerDay.id", "CashDrawerDay.id", "", false,
						false));
			}
		};
	}

	/**
	 * The drawer-day id is the primary filter, matching the base table.
	 */
	public String getPrimaryFilterId() {

		return "CashDrawerDay.id";
	}

	public void clearCache() {
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}

	/**
	 * A failed lookup is logged and leaves the previous connection value in place.
	 */
	@Override
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	/**
	 * A null connection is ignored, and errors while closing are only logged.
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

	/**
	 * Written by getResults and read through isMoreToLoad.
	 */
	private boolean moreToLoad = false;

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * Returns null if no connection is available, the query is empty, the result set is closed or
	 * a SQLException is caught and logged.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass,
			List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		String query = null;

		try {

			connect();
			if (connection != null) {
				// The inherited applyFilters builds the executed query from statement.
				query = applyFilters(statement, limited);
				if (query.length() > 0) {
					try (Statement stmt = connection.createStatement(
							ResultSet.TYPE_SCROLL_SENSITIVE,
							ResultSet.CONCUR_READ_ONLY)) {
						log.debug("statement:{} limited:{}", query, limited);
						// The limit comes from configuration for this class name, defaulting to
						// 500 rows.
						Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
								.getLimitConfiguration4Statement(this.getClass()
										.getCanonicalName(), 500);

						// Without limited, no row cap or fetch size is set.
						if (limited) {
							stmt.setMaxRows(rowsToFetch);
							stmt.setFetchSize(rowsToFetch);
						}
						try (ResultSet rs = stmt.executeQuery(query)) {
							if (!rs.isClosed()) {
								metaData = rs.getMetaData();
								cellSet = new SqlCellSet(rs, metaData, user,
										resultAttributes, getAxisMap(),
										getIdMap(), getAliasMap(),
										getHiddenMap(), datamartDtoMapper,
										operativeDtoClass, operativeDtos,
										getPrimaryList(), DatamartsServiceBinder
												.getUserAccessService(), false);
								log.debug("cellset fetchedRows:{}",
										cellSet.getFetchedRows());
								// Reset before each check, so a previous call's value never
								// carries over. For a limit of 500, exactly 500 fetched rows means
								// more rows may exist.
								moreToLoad = false;
								if (limited
										&& cellSet.getFetchedRows() == rowsToFetch) {
									moreToLoad = true;
								}
								results = new DerivedCellSet(
										cellSet,
										metaData,
										org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
												.getDSLMetadataService(), user);
							}
						} catch (SQLException sqe) {
							throw sqe;
						}
					}
				}
			}
		} catch (SQLException e) {
			log.error("Statement: {}  exception ", query, e);
		}
		// Closes the connection after a normal run as well as after a logged SQLException.
		disconnect();
		return results;
	}

	/**
	 * Renders the filters first, then asserts that a limited fetch produces results.
	 */
	@Test
	public void TestDrawerDaySelection() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	};

}
