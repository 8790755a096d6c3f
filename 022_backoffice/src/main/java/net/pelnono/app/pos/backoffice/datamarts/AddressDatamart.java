/*
 * Reads address rows with one fixed SQL select and returns them as a cell set for display. The
 * column aliases in the statement are the keys shared by the configuration maps: the axis map
 * lists all of them on axis 0, the alias map links the data columns to entity attributes, and the
 * ID alias appears in the id map, the primary list and the DTO mapper. getResults opens a
 * connection and lets the inherited applyFilters rewrite the statement. It then runs the query,
 * wraps the rows in a SqlCellSet and then a DerivedCellSet, and closes the connection again.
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

public class AddressDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts." + AddressDatamart.class.getName());

	// datefrom - dateto properties, they contain properties of the related fields, that exists as related datefilters
	@SuppressWarnings("hiding")
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	@SuppressWarnings("hiding")
	private String statement = "select Maddress.NAME as \"name\",Maddress.STREET as \"street\",Maddress.POSTAL_CODE as \"postal_code\",Maddress.CITY as \"city\",Maddress.PHONE1 as \"phone1\",Maddress.ID as \"__Maddress__ID__\" from MADDRESS Maddress";
	@SuppressWarnings("hiding")
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.MaddressDto", "id", EType.NONE, "__Maddress__ID__");
	/**
	 * Set by connect and closed by disconnect; it still holds the closed connection afterwards.
	 */
	private Connection connection = null;

	// axisMap containing a pivot for every alias (axis alias and contextuals as dimensions)
	@SuppressWarnings("hiding")
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
	      {
			// Axis 0 lists all six aliases in select order, the ID alias included.
			put(0, new ArrayList<String>() {
				{
					add("name");
					add("street");
					add("postal_code");
					add("city");
					add("phone1");
					add("__Maddress__ID__");
				}
			});
		}
	};

	// aliasMap containing fqan's to find the attribute and coresponding alias (for querview)
	@SuppressWarnings("hiding")
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
				// Keyed by column alias; the ID alias has no entry, so only the five data columns
				// map to an entity attribute.
				put("name", "net.pelnono.app.pos.common.entities.Maddress.name");
				put("street", "net.pelnono.app.pos.common.entities.Maddress.street");
				put("postal_code", "net.pelnono.app.pos.common.entities.Maddress.postal_code");
				put("city", "net.pelnono.app.pos.common.entities.Maddress.city");
				put("phone1", "net.pelnono.app.pos.common.entities.Maddress.phone1");
		}
	};
	// all hidden fields of the olap table
	// needed for access check on sql datamarts
	@SuppressWarnings("hiding")
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		      }
	};


	public Map<String, IDataMart.EType> getIdMap() {
		return this.idMap;
	}

	@SuppressWarnings("hiding")
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
				// The only key column, so contains checks just this one primary.
				put("__Maddress__ID__", IDataMart.EType.NONE);
		}
	};

	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	@SuppressWarnings("hiding")
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
				put("__Maddress__ID__",
						new DatamartPrimary("__Maddress__ID__", "id", "net.pelnono.app.pos.common.entities.Maddress", false));
		}
	};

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
		return "Address";
	}
	
	/**
	 * Returns a new empty list for a column with no primary entry, so an unknown column never
	 * yields null from this branch; for a known column it passes on whatever getKeys returns.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId)!=null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * Walks the idMap keys and looks each one up in primaryList, returning true at the first key
	 * list that holds the key; a missing primary or a null key list is skipped.
	 */
	public boolean contains(Object key) {
		for(String primaryKeyName : idMap.keySet()){
			if (primaryList.get(primaryKeyName)!=null) {
				if (primaryList.get(primaryKeyName).getKeys() != null && 
				    primaryList.get(primaryKeyName).getKeys().contains(key)){
					return true;
				}
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	protected ArrayList<DatamartFilter> initializeFilterMap() {

		return new ArrayList<DatamartFilter>() {
			{
					// The filter id matches the one getPrimaryFilterId returns.
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Maddress.id", "Maddress.id", "", false, false));
			}
		};
	}

	public String getPrimaryFilterId() {
		return "Maddress.id";
	}

	/**
	 * Nothing is cached here, so there is nothing to clear.
	 */
	@Override
	public void clearCache() {
	}

	/**
	 * Returns null for any name missing from resultAttributes, which starts empty and is handed to
	 * SqlCellSet in getResults.
	 */
	public String getResultAttribute(String attributeName) {
			return resultAttributes.get(attributeName);
	}

	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return this.typesMap;
	}

	@SuppressWarnings("hiding")
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
				put("Maddress.name",IDataMart.EType.STRING);
				put("Maddress.street",IDataMart.EType.STRING);
				put("Maddress.postal_code",IDataMart.EType.STRING);
				put("Maddress.city",IDataMart.EType.STRING);
				put("Maddress.phone1",IDataMart.EType.STRING);
		}
	};

	// typesProp Map
	@SuppressWarnings("hiding")
	private Map<String, String> typesProp =
	      new LinkedHashMap<String, String>() {
	      {
		      }
	       };

	@SuppressWarnings("hiding")
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	/**
	 * Set only when a result set was read, so it keeps its previous value if connecting or the
	 * query fails.
	 */
	private boolean moreToLoad = false;

	public String getPersistenceUnit(){
		return "businessdata"; //$NON-NLS-1$
	}

	/**
	 * Connects to the database of the persistence unit.
	 * 
	 * @return the connection, or the previous one if connecting failed
	 */
	@Override
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}

		return connection;
	}

	/**
	 * A failure while closing is only logged.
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

	@Override
	public boolean isMoreToLoad(){
		return moreToLoad;
	}

	@Override
	public DerivedCellSet getResults() {
		// Unlimited, with no operative DTO class and no DTOs.
		return getResults(false, null, null);
	}

	@Override
	@SuppressWarnings({ "rawtypes", "resource", "unchecked" })
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		String query = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;

		// Called for its effect on the connection field; the return value is unused.
		connect();

		if (connection != null) {

			// An empty query skips execution, and the method then returns null.
			query = applyFilters(statement, limited);
			if (query.length() > 0) {
				// Scroll-insensitive and read-only; try-with-resources closes it even when
				// execution throws.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The limit is looked up by this class's canonical name, with 500 passed as
					// well, and it is applied only when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(getClass().getCanonicalName(), 500);
					if (limited){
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
							// With a limit of 500, exactly 500 fetched rows sets moreToLoad
							// because more rows may exist, while 499 rows leaves it false.
							if (limited && cellSet.getFetchedRows() == rowsToFetch){
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException e) {
						//detailed inspection
						throw e;
					}
				} catch (SQLException e) {
					// An SQLException from creating or running the statement, or from reading the
					// rows, is logged with the query text, and results stays null.
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}

		// Reached after success and after a logged SQLException alike.
		disconnect();

		return results;
	}
	@Test
	public void TestAddress() {
		// Filters are rendered first, and then a limited query must return a non-null result.
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
