/*
 * Reads all rows of the ENTRANCE table with one fixed SQL select and returns them as a
 * DerivedCellSet for the datamart framework. Each getResults call opens a connection from the
 * "businessdata" persistence unit and lets the inherited applyFilters rewrite the statement. It
 * then runs the query, builds a SqlCellSet from the result set and this class's id, primary,
 * alias, axis and hidden maps, and closes the connection again. The moreToLoad flag is shared
 * between getResults and isMoreToLoad and describes only the most recent query that produced a
 * result set.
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
public class MDEntranceDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts."
			+ MDEntranceDatamart.class.getName());
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * Each alias is quoted so the column keeps its camelCase name; the last alias,
	 * __Entrance__ID__, is also the key in datamartDtoMapper, idMap and primaryList, so renaming
	 * it means changing all four.
	 */
	private String statement = "select Entrance.NUM as \"num\",Entrance.LOCATION as \"location\",Entrance.IP as \"ip\",Entrance.COMPANYLOGO as \"companylogo\",Entrance.WELCOME_IMAGE as \"welcomeImage\",Entrance.PELNONO_IMAGE as \"pelnonoImage\",Entrance.OPEN_DRAWER as \"openDrawer\",Entrance.WAIT_FOR_CLOSING as \"waitForClosing\",Entrance.CONFIGURATION as \"configuration\",Entrance.ID as \"__Entrance__ID__\" from ENTRANCE Entrance";
	/**
	 * Ties the hidden id column to the id property of the Entrance DTO class named by string;
	 * getResults passes this mapper to SqlCellSet.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.EntranceDto", "id",
					IDataMart.EType.NONE, "__Entrance__ID__");
	private Connection connection = null;
	/**
	 * axisMap, aliasMap and hiddenMap start empty and reach SqlCellSet through their getters on
	 * every query.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
	};
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
	};
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
	};
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__Entrance__ID__", IDataMart.EType.NONE);
		}
	};
	/**
	 * Holds the key list for the id column; contains and getPrimaryListKeys read it, and
	 * getResults hands it to SqlCellSet.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Entrance__ID__", new DatamartPrimary("__Entrance__ID__",
					"id", "net.pelnono.app.pos.common.entities.Entrance", false));
		}
	};
	/**
	 * Keys carry the table alias, as in "Entrance.num", and match the select's column aliases; the
	 * three image columns are BLOPMAPPING and the two drawer flags BOOLEAN.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("Entrance.num", IDataMart.EType.STRING);
			put("Entrance.location", IDataMart.EType.STRING);
			put("Entrance.ip", IDataMart.EType.STRING);
			put("Entrance.companylogo", IDataMart.EType.BLOPMAPPING);
			put("Entrance.welcomeImage", IDataMart.EType.BLOPMAPPING);
			put("Entrance.pelnonoImage", IDataMart.EType.BLOPMAPPING);
			put("Entrance.openDrawer", IDataMart.EType.BOOLEAN);
			put("Entrance.waitForClosing", IDataMart.EType.BOOLEAN);
			put("Entrance.configuration", IDataMart.EType.STRING);
		}
	};
	/**
	 * Keys here are bare column aliases without the "Entrance." prefix, unlike typesMap.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("companylogo", "2");
			put("welcomeImage", "2");
			put("pelnonoImage", "2");
		}
	};
	/**
	 * Passed to SqlCellSet on each query; getResultAttribute returns null for any name not
	 * present.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * A query that is skipped or fails leaves the value from the previous call.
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

	public Map<String, AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	public IUser getUser() {
		return this.user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "MDEntrance";
	}

	/**
	 * Gives a new empty list instead of null when columnId has no primary entry, so an unknown
	 * column such as "num" yields [].
	 */
	public List<Object> getPrimaryListKeys(String columnId) {

		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}

		List<Object> l = new ArrayList<Object>();

		return l;
	}

	/**
	 * Walks each id column, skips those without a primary or with a null key list, and returns
	 * true at the first list holding key.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null
					&& primaryList.get(primaryKeyName).getKeys() != null) {
				if (primaryList.get(primaryKeyName).getKeys().contains(key))
					return true;

			}

		}

		return false;

	}

	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// One single-choice filter by id on Entrance.id, the same id that getPrimaryFilterId
		// reports.
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID, "Entrance.id",
						"Entrance.id", "", false, false));
			}
		};
	}

	@Override
	public String getPrimaryFilterId() {
		return "Entrance.id";
	}

	@Override
	public void clearCache() {
		return;
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);

	}

	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}

	/**
	 * Stores the connection in the field that getResults and disconnect use; on SQLException the
	 * error is logged and the field keeps its earlier value.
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
	 * The null check lets this run even when connect never obtained a connection.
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

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * Returns null when there is no connection, when the filtered query is empty, when the result
	 * set is closed, or when an SQLException is logged instead of thrown.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass,
			List<IDto> operativeDtos) {

		SqlCellSet cellSet = null;

		DerivedCellSet results = null;
		ResultSetMetaData metaData = null;
		ResultSet rs = null;
		connect();
		if (connection != null) {

			String query = applyFilters(statement, limited);
			if (query.length() > 0) {

				try (Statement stmt = connection.createStatement(
						ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);

					// The row cap is looked up by this class's canonical name, with 500 as the
					// default, and is applied only when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(
									this.getClass().getCanonicalName(), 500);

					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rsClose = stmt.executeQuery(query)) {
						rs = rsClose;
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user,
									resultAttributes, getAxisMap(), getIdMap(),
									getAliasMap(), getHiddenMap(),
									datamartDtoMapper, operativeDtoClass,
									operativeDtos, getPrimaryList(),
									DatamartsServiceBinder
											.getUserAccessService(), false);

							log.debug("cellset fetchedRows:{}",
									cellSet.getFetchedRows());
							moreToLoad = false;
							// With a cap of 500, exactly 500 fetched rows sets moreToLoad, since
							// more may exist; 320 rows leaves it false.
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
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);

				}

			}

		}

		// Runs on every path, so each getResults call uses its own connection and releases it
		// before returning.
		disconnect();
		return results;
	}

	/**
	 * Needs a reachable businessdata unit; renders the filters, runs one limited query and only
	 * checks that a cell set came back.
	 */
	@Test
	public void TestMDEntrance() {

		renderFilters();

		DerivedCellSet result = getResults(true, null, null);

		Assert.assertNotNull(result);

	}

}
