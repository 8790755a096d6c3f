/*
 * Lists cash drawer closings, newest first, each with the business day of its drawer day, as a
 * cell set for the back office. The SQL in statement goes through the inherited applyFilters and
 * runs on a connection from the businessdata persistence unit. Its rows are wrapped first in a
 * SqlCellSet and then in a DerivedCellSet. The field maps tell those cell sets the column order,
 * the entity attributes behind visible columns, the id columns with their primary keys, and the
 * column types. Each getResults call connects, queries and then disconnects, reusing the shared
 * connection and moreToLoad fields.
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

public class DrawerCloseSelectionDatamart extends AEntityDatamart {
	/**
	 * The logger name is "datamarts." followed by the fully qualified class name, so every
	 * datamart logger can be configured through that common prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts."
			.concat(DrawerCloseSelectionDatamart.class.getName()));
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * Left joins follow the many-to-one links from closing to drawer day to drawer, so a closing
	 * without a matching day still appears, with null businessDay and null day and drawer ids. The
	 * double-underscore aliases name the id columns that the maps below refer to.
	 */
	private String statement = "select CashDrawerDay_drawer_1.BUSINESS_DAY as \"businessDay\",CashDrawerClose.CLOSINGTIME as \"closingtime\",CashDrawer_drawer_2.ID as \"__CashDrawer_drawer_2__ID__\",CashDrawerDay_drawer_1.ID as \"__CashDrawerDay_drawer_1__ID__\",CashDrawerClose.ID as \"__CashDrawerClose__ID__\" from CASH_DRAWER_CLOSE CashDrawerClose  left join CASH_DRAWER_DAY CashDrawerDay_drawer_1 on /*createJoin many2one */ (CashDrawerDay_drawer_1.id=CashDrawerClose.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_2 on /*createJoin many2one */ (CashDrawer_drawer_2.id=CashDrawerDay_drawer_1.DRAWER_ID /*2*/)  order by CashDrawerClose.CLOSINGTIME DESC";
	/**
	 * Ties each id column alias to the id attribute of a DTO class; the alias strings must match
	 * the aliases in statement exactly.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id",
					IDataMart.EType.NONE, "__CashDrawer_drawer_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "id",
					IDataMart.EType.NONE, "__CashDrawerDay_drawer_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "id",
					IDataMart.EType.NONE, "__CashDrawerClose__ID__");
	private Connection connection = null;
	/**
	 * Axis 0 lists all five result columns in the same order as the select list.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("businessDay");
					add("closingtime");
					add("__CashDrawer_drawer_2__ID__");
					add("__CashDrawerDay_drawer_1__ID__");
					add("__CashDrawerClose__ID__");
				}
			});
		}
	};
	/**
	 * Maps only the two visible column aliases to their entity attributes; the id columns have no
	 * entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("closingtime",
					"net.pelnono.app.pos.common.entities.CashDrawerClose.closingtime");
			put("businessDay",
					"net.pelnono.app.pos.common.entities.CashDrawerDay.businessDay");
		}
	};
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
	};
	/**
	 * Marks the three id columns; contains walks these keys in insertion order to find matching
	 * primary entries.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__CashDrawer_drawer_2__ID__", IDataMart.EType.NONE);
			put("__CashDrawerDay_drawer_1__ID__", IDataMart.EType.NONE);
			put("__CashDrawerClose__ID__", IDataMart.EType.NONE);
		}
	};
	/**
	 * One DatamartPrimary per id column, keyed by the same alias as in idMap, holding the id
	 * attribute and entity class for that column.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__CashDrawer_drawer_2__ID__", new DatamartPrimary(
					"__CashDrawer_drawer_2__ID__", "id",
					"net.pelnono.app.pos.common.entities.CashDrawer", false));
			put("__CashDrawerDay_drawer_1__ID__", new DatamartPrimary(
					"__CashDrawerDay_drawer_1__ID__", "id",
					"net.pelnono.app.pos.common.entities.CashDrawerDay", false));
			put("__CashDrawerClose__ID__", new DatamartPrimary(
					"__CashDrawerClose__ID__", "id",
					"net.pelnono.app.pos.common.entities.CashDrawerClose", false));
		}
	};
	/**
	 * Keys here combine the join alias with the attribute name, not the result column alias used
	 * in aliasMap.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("CashDrawerDay_drawer_1.businessDay", IDataMart.EType.DATE);
			put("CashDrawerClose.closingtime", IDataMart.EType.TIMESTAMP);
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

		return "DrawerCloseSelection";
	}

	/**
	 * For a column with no primary entry this returns a new empty list rather than null.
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
	 * True as soon as any id column's key list holds the given key; entries with no key list are
	 * skipped. Returns false when nothing matches.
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
	 * Declares three single-selection filters by id, for drawer, drawer day and closing, each
	 * pairing a join-alias column with its entity id.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"CashDrawer_drawer_2.id", "CashDrawer.id", "", false,
						true));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"CashDrawerDay_drawer_1.id", "CashDrawerDay.id", "",
						false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"CashDrawerClose.id", "CashDrawerClose.id", "", false,
						false));
			}
		};
	}

	/**
	 * The closing id is the primary filter, matching the base table of statement.
	 */
	public String getPrimaryFilterId() {

		return "CashDrawerClose.id";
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
	 * On SQLException the error is logged and the field keeps its previous value, which is null
	 * before the first successful call.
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
	 * Closes only when a connection is held; a close failure is logged, not thrown.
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
	 * Set by getResults to show whether a limited fetch may have stopped at the row limit.
	 */
	private boolean moreToLoad = false;

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * Returns null when no connection is obtained, the filtered query is empty, the result set is
	 * already closed or a SQLException is logged.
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
				// applyFilters is inherited; its result is executed as is, so an empty string
				// skips the query entirely.
				query = applyFilters(statement, limited);
				if (query.length() > 0) {
					try (Statement stmt = connection.createStatement(
							ResultSet.TYPE_SCROLL_SENSITIVE,
							ResultSet.CONCUR_READ_ONLY)) {
						log.debug("statement:{} limited:{}", query, limited);
						// The row limit is looked up by this class's canonical name, with 500 as
						// the fallback.
						Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
								.getLimitConfiguration4Statement(this.getClass()
										.getCanonicalName(), 500);

						// Only a limited call caps both the maximum rows and the fetch size; an
						// unlimited call leaves the driver defaults.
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
								// Example with a limit of 500: 500 fetched rows set moreToLoad to
								// true, while 499 rows, or any unlimited call, leave it false.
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
		// Runs after the query has finished or after a SQLException has been logged, so the
		// connection is released on both paths.
		disconnect();
		return results;
	}

	/**
	 * Applies the filters via renderFilters and then expects a limited fetch to return a non-null
	 * cell set.
	 */
	@Test
	public void TestDrawerCloseSelection() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	};

}
