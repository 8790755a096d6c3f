/*
 * Reads store groups together with the name of each group's master and of that master's own
 * master. getResults opens a connection to the businessdata persistence unit and passes the fixed
 * SQL through the inherited filter step. It then runs the query, wraps the rows in an SqlCellSet
 * and then a DerivedCellSet, and closes the connection before returning. The maps below describe
 * the query's column aliases to that cell set: which columns form the single axis, which carry
 * ids, and which entity attribute each visible name comes from. A limited run also records whether
 * the row cap was reached, exposed through isMoreToLoad.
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
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class StoreGroupDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts." + StoreGroupDatamart.class.getName());
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * Joins STORE_GROUP to itself twice over MASTER_ID: alias _1 is the row's master and _2 is
	 * that master's master. Both are left joins, so a top-level group still yields a row, with
	 * name set and master and mastersmaster null.
	 */
	private String statement = "select StoreGroup_master_2.NAME as \"mastersmaster\",StoreGroup_master_1.NAME as \"master\",StoreGroup.NAME as \"name\",StoreGroup_master_2.ID as \"__StoreGroup_master_2__ID__\",StoreGroup_master_1.ID as \"__StoreGroup_master_1__ID__\",StoreGroup.ID as \"__StoreGroup__ID__\" from STORE_GROUP StoreGroup  left join STORE_GROUP StoreGroup_master_1 on /*createJoin many2one */ (StoreGroup_master_1.id=StoreGroup.MASTER_ID /*2*/)   left join STORE_GROUP StoreGroup_master_2 on /*createJoin many2one */ (StoreGroup_master_2.id=StoreGroup_master_1.MASTER_ID /*2*/) ";
	/**
	 * Links each of the three id columns to the id field of the store group DTO, one entry per
	 * level of the hierarchy.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.StoreGroupDto", "id",
			IDataMart.EType.NONE, "__StoreGroup_master_2__ID__").add("net.pelnono.app.pos.common.dtos.StoreGroupDto", "id", IDataMart.EType.NONE,
			"__StoreGroup_master_1__ID__").add("net.pelnono.app.pos.common.dtos.StoreGroupDto", "id", IDataMart.EType.NONE, "__StoreGroup__ID__");
	private Connection connection = null;
	/**
	 * Axis 0 lists every column alias of the query in select order, the visible names first and
	 * the three id columns last.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("mastersmaster");
					add("master");
					add("name");
					add("__StoreGroup_master_2__ID__");
					add("__StoreGroup_master_1__ID__");
					add("__StoreGroup__ID__");
				}
			});
		}
	};
	/**
	 * All three visible columns come from the same entity attribute, the store group name, read at
	 * different levels of the join.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("name", "net.pelnono.app.pos.common.entities.StoreGroup.name");
			put("master", "net.pelnono.app.pos.common.entities.StoreGroup.name");
			put("mastersmaster", "net.pelnono.app.pos.common.entities.StoreGroup.name");
		}
	};
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
	};
	/**
	 * The keys must match the id aliases in the query, because contains walks these keys to find
	 * the primaryList entries it checks.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__StoreGroup_master_2__ID__", IDataMart.EType.NONE);
			put("__StoreGroup_master_1__ID__", IDataMart.EType.NONE);
			put("__StoreGroup__ID__", IDataMart.EType.NONE);
		}
	};
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__StoreGroup_master_2__ID__",
					new DatamartPrimary("__StoreGroup_master_2__ID__", "id", "net.pelnono.app.pos.common.entities.StoreGroup", false));
			put("__StoreGroup_master_1__ID__",
					new DatamartPrimary("__StoreGroup_master_1__ID__", "id", "net.pelnono.app.pos.common.entities.StoreGroup", false));
			put("__StoreGroup__ID__",
					new DatamartPrimary("__StoreGroup__ID__", "id", "net.pelnono.app.pos.common.entities.StoreGroup", false));
		}
	};
	/**
	 * Each key pairs a table alias from the query with a column alias, e.g.
	 * StoreGroup_master_1.master for the master's name.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("StoreGroup_master_2.mastersmaster", IDataMart.EType.STRING);
			put("StoreGroup_master_1.master", IDataMart.EType.STRING);
			put("StoreGroup.name", IDataMart.EType.STRING);
		}
	};
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
	};
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Reset on each successful query; true only when a limited query returned exactly the row cap.
	 */
	private boolean moreToLoad = false;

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
	}

	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "StoreGroup";
	}

	/**
	 * Returns the keys held by the DatamartPrimary for that id column, or a fresh empty list when
	 * the column is not in primaryList.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		List<Object> l;
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		l = new ArrayList<Object>();
		return l;
	}

	/**
	 * True if any id column's key list holds the key; entries missing from primaryList or with
	 * null keys are skipped.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null
					&& primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * One single-value id filter per hierarchy level, so rows can be narrowed by the group, its
	 * master or the master's master; each names StoreGroup.id as its second column.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "StoreGroup_master_2.id",
						"StoreGroup.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "StoreGroup_master_1.id",
						"StoreGroup.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "StoreGroup.id", "StoreGroup.id",
						"", false, false));
			}
		};
	}

	public String getPrimaryFilterId() {
		return "StoreGroup.id";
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

	@Override
	public Connection connect() {
		try {
			// A SQLException is only logged, and the field is returned as it stands; getResults
			// decides whether to query by checking it for null.
			connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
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

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// SQL errors below are logged rather than thrown, so a missing connection, an empty
		// filtered query or a failed execution all return null.
		connect();
		if (connection != null) {
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row cap is looked up by the datamart's class name, with 500 handed over
					// too; only limited calls apply it, as both the maximum row count and the
					// fetch size.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}

					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(),
									getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							// A full page signals more data: with a cap of 500, 500 fetched rows
							// set moreToLoad and 499 leave it false.
							if (limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException sqlError) {
						// Rethrown so the outer handler logs it together with the query text.
						throw sqlError;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Runs on every path, including when no query was issued.
		disconnect();
		return results;
	}

	@Test
	public void TestStoreGroup() {
		this.renderFilters();

		org.junit.Assert.assertNotNull(this.getResults(true, null, null));
	}

}
