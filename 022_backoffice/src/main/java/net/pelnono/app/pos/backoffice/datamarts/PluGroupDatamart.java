/*
 * Loads every PLU group with the name of its set and returns the rows to the reporting layer as a
 * DerivedCellSet. The query left-joins PLU_GROUP to PLU_GROUP_SET, so a group without a set still
 * appears, with a null grouping column. The maps built at construction describe the result columns
 * by their quoted aliases: display order, translation keys, data types, and the two id columns
 * with their entity primaries. getResults calls connect to fill the connection field, passes the
 * statement through the inherited applyFilters, runs it, builds a SqlCellSet from the maps, and
 * then calls disconnect.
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

public class PluGroupDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts." + PluGroupDatamart.class.getName());

	/** List of data attributes, filter attributes, etc. */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();

	/** Database Statement */
	private String statement = "select PluGroupSet_c_set_1.C_NAME as \"grouping\",PluGroup.C_NAME as \"name\",PluGroup.C_ORDERING as \"ordering\",PluGroup.GRP as \"grp\",PluGroupSet_c_set_1.ID as \"__PluGroupSet_c_set_1__ID__\",PluGroup.ID as \"__PluGroup__ID__\" from PLU_GROUP PluGroup  left join PLU_GROUP_SET PluGroupSet_c_set_1 on /*createJoin many2one */ (PluGroupSet_c_set_1.id=PluGroup.C_SET_ID /*2*/) ";

	/**
	 * Mapping of operative DTO properties to result set columns representing the
	 * record attributes
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.PluGroupSetDto", "id", IDataMart.EType.NONE,
					"__PluGroupSet_c_set_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.PluGroupDto", "id", IDataMart.EType.NONE, "__PluGroup__ID__");

	/**
	 * Set by connect and closed by disconnect, with getResults reading it in between, so it only
	 * holds a live connection during one getResults call.
	 */
	private Connection connection = null;

	/**
	 * mapping attribute -> visibility
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {

	};

	/**
	 * mapping attribute -> alias value for translation
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			// Keys are the quoted column aliases from the select, and values are entity attribute
			// paths used as translation keys. The two id columns have no entry.
			put("name", "net.pelnono.app.pos.common.entities.PluGroup.c_name");
			put("ordering", "net.pelnono.app.pos.common.entities.PluGroup.c_ordering");
			put("grp", "net.pelnono.app.pos.common.entities.PluGroup.grp");
			put("grouping", "net.pelnono.app.pos.common.entities.PluGroupSet.c_name");
		}
	};

	/**
	 * mapping axis -> list of column attributes for table column definition
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Axis 0 lists the columns in select-list order, with the two technical id columns
			// last.
			put(0, new ArrayList<String>() {
				{
					add("grouping");
					add("name");
					add("ordering");
					add("grp");
					add("__PluGroupSet_c_set_1__ID__");
					add("__PluGroup__ID__");
				}
			});
		}
	};

	/**
	 * mapping columnId -> EType types of primary key id values for the exemplary
	 * -1 type
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__PluGroupSet_c_set_1__ID__", IDataMart.EType.NONE);
			put("__PluGroup__ID__", IDataMart.EType.NONE);
		}
	};

	/**
	 * mapping columnId -> primary key values of entity type for the exemplary
	 * assignment
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			// Holds one DatamartPrimary per id column, keyed by the same alias as in idMap and
			// naming the entity class and its id attribute. getPrimaryListKeys and contains read
			// their key lists.
			put("__PluGroupSet_c_set_1__ID__", new DatamartPrimary("__PluGroupSet_c_set_1__ID__", "id",
					"net.pelnono.app.pos.common.entities.PluGroupSet", false));
			put("__PluGroup__ID__",
					new DatamartPrimary("__PluGroup__ID__", "id", "net.pelnono.app.pos.common.entities.PluGroup", false));
		}
	};

	/**
	 * mapping attribute -> EType values of data types
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Keys here are the table alias plus the column alias, for example
			// PluGroupSet_c_set_1.grouping, not the bare alias the other maps use.
			put("PluGroupSet_c_set_1.grouping", IDataMart.EType.STRING);
			put("PluGroup.name", IDataMart.EType.STRING);
			put("PluGroup.ordering", IDataMart.EType.INTEGER);
			put("PluGroup.grp", IDataMart.EType.INTEGER);

		}
	};

	/**
	 * mapping attribute -> String values of data types
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
	};

	/**
	 * Mapping of result set columns to backend attributes
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();

	/**
	 * Recomputed after each query that returns rows. If the query is skipped or fails, it keeps
	 * its last value.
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

	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return this.hiddenMap;
	}

	public Map<String, String> getTypesProp() {
		return this.typesProp;
	}

	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "PluGroup";
	}

	/**
	 * An unknown column id gives a fresh empty list. A known id returns whatever getKeys returns,
	 * without a null check.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * Walks the id columns in idMap order and stops at the first key list that holds the key. For
	 * example, a key found only among the PluGroup keys is matched on the second column. Columns
	 * with no primary or a null key list are skipped.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null) {
				if (primaryList.get(primaryKeyName).getKeys().contains(key))
					return true;
			}
		}
		return false;
	}

	/**
	 * Two single-value BY_ID filters: one on the joined set's id under the join alias, and one on
	 * the group's own id. They differ only in their final flag.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"PluGroupSet_c_set_1.id", "PluGroupSet.id", "", false, true));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"PluGroup.id", "PluGroup.id", "", false, false));
			}
		};
	}

	public String getPrimaryFilterId() {
		return "PluGroup.id";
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
			// On SQLException the error is logged and the field keeps its previous value, which
			// starts as null.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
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

	public DerivedCellSet getResults(boolean limited, @SuppressWarnings("rawtypes") Class operativeDtoClass,
			List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null) {
			String query = applyFilters(statement, limited);
			// An empty filtered query skips execution, so the method returns null after
			// disconnecting.
			if (! query.isEmpty()) {
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row cap is looked up with this class's canonical name and 500 as
					// arguments.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					// Only limited runs cap the rows. The fetch size is set equal to the cap.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query);) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();

							// The cell set reads the rows through the column maps above and also
							// receives the user, any operative DTOs, and the user-access service.
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),
									getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(),
									DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// With a cap of 500, exactly 500 fetched rows sets the flag because
							// more rows may exist. 499 rows leaves it false.
							moreToLoad = false;
							if (limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, 
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException e) {
						// Rethrown so the outer catch logs it with the query text. results stays
						// null.
						throw e;
					}

				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		disconnect();
		return results;
	}
    
	/**
	 * Calls renderFilters, then a limited getResults, and only asserts that the result is
	 * non-null. This needs a reachable businessdata connection.
	 */
	@Test
	public void TestPluGroup(){
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
