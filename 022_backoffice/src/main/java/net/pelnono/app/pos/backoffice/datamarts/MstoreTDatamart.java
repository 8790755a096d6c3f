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

/**
 * Datamart over MSTORE. Every column alias in the statement below must match the keys used in
 * axisMap, aliasMap, idMap, primaryList and the DTO mapper.
 */
@SuppressWarnings("all")
public class MstoreTDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts." + MstoreTDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * The ID column is aliased as "__Mstore__ID__" so that idMap, primaryList and the DTO mapper
	 * can all find it under the same name.
	 */
	private String statement = "select Mstore.STORE_NUMBER as \"store_number\",Mstore.STORE_NAME as \"store_name\",Mstore.STORE_STREET_ADDRESS as \"store_street_address\",Mstore.ID as \"__Mstore__ID__\" from MSTORE Mstore";

	/**
	 * Maps the "__Mstore__ID__" column onto the id attribute of the Mstore DTO.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE, "__Mstore__ID__");

	@SuppressWarnings("unused")
	private Connection connection = null;

	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Column names on the COLUMNS axis, in the same order as the select list.
			put(org.olap4j.Axis.COLUMNS.axisOrdinal(), new ArrayList<String>() {
				{
					add("store_number");
					add("store_name");
					add("store_street_address");
					add("__Mstore__ID__");
				}
			});
		}
	};

	/**
	 * Only visible attributes get an entity path here; the ID column has none.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("store_number", "net.pelnono.app.pos.common.entities.Mstore.store_number");
			put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_street_address", "net.pelnono.app.pos.common.entities.Mstore.store_street_address");
		}
	};

	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{

			put("__Mstore__ID__", IDataMart.EType.NONE);
		}
	};
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Mstore__ID__",
					new DatamartPrimary("__Mstore__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));

		}
	};

	/**
	 * Keys use the table alias from the statement plus the attribute name, such as
	 * "Mstore.store_number".
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("Mstore.store_number", IDataMart.EType.INTEGER);
			put("Mstore.store_name", IDataMart.EType.STRING);
			put("Mstore.store_street_address", IDataMart.EType.STRING);

		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{

		}
	};

	// for looking up the resultattribute by the owner attribute
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	private boolean moreToLoad = false;

	@Override
	public Map<String, IDataMart.EType> getIdMap() {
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
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	@Override
	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	public IUser getUser() {
		return user;
	}

	@Override
	public void setUser(final IUser user) {
		this.user = user;
	}

	public String getName() {
		String name = "MstoreT";
		return name;
	}

	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		// An unknown column id gets a new empty list, so callers never receive null.
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	@Override
	public boolean contains(Object key) {
		// Only columns registered in idMap are searched, and primaries without keys are skipped.
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null) {
				if (primaryList.get(primaryKeyName).getKeys() != null) {
					if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/*
	 * define the DatamartFilters for attribute filtering
	 */
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				// The single BY_ID filter on Mstore.id; its id matches getPrimaryFilterId.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"Mstore.id", "Mstore.id", "", false, false));

			}
		};
	}

	@Override
	public String getPrimaryFilterId() {
		return "Mstore.id";
	}

	@Override
	public void clearCache() {

	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public Connection connect() {
		// Failures are logged, not thrown; getResults checks the field for null before querying.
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
		try {
			// The field is closed here but not reset to null.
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
	 * getResults performs a call to obtain the results from the data mart by
	 * fetching the data from the data base. The result will be transformed into
	 * a DerivedCellSet.
	 * 
	 * @return a derived cell set, or null if nothing could be fetched
	 */
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * getResults performs a call to obtain the results from the data mart by
	 * fetching the data from the data base. The result will be transformed into
	 * a DerivedCellSet.
	 * 
	 * @param operativeDtoClass the dto class the result shall map to
	 * @return a derived cell set, or null if nothing could be fetched
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (this.connection != null) {
			// An empty query from applyFilters skips the database, and null is returned.
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				try (Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);

					// check if we have a limit
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						// Max rows and fetch size are both set to the limit, so a limited call
						// reads at most that many rows.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							// fills the axisMap, idMap and root(via parse) with
							// data, if rs is empty axisMap ans idMap are empty,
							// if root TreeDimensionMember is empty this method
							// will return empty derivedCellset, too.
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),
									getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos,
									getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);

							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// determine if there is more data to load
							moreToLoad = false;
							// With a limit of 500, fetching exactly 500 rows sets moreToLoad; 499
							// rows do not. A table holding exactly 500 rows also sets it.
							if (limited && (cellSet.getFetchedRows() == rowsToFetch)) {
								moreToLoad = true;
							}
							// tell the derived cellset about the metadata for
							// navigation to other datamart
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),
									user);
						}
					} catch (SQLException e) {
						// Rethrown so that the outer handler logs the failure together with the
						// query text.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// The connection is closed before returning, including when the query failed with an
		// SQLException.
		disconnect();
		return results;
	}

	@Test
	public void TestMstoreT() {
		// Filters are rendered before the limited fetch. A null result means the connection or the
		// query failed.
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
}
