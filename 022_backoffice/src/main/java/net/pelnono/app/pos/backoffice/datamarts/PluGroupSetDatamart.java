/*
 * Reads the name and id of every PLU group set from PLU_GROUP_SET alone and returns them as a
 * DerivedCellSet. Its alias, axis, hidden and typesProp maps are empty. The cell set therefore
 * gets the id column's type and primary, and typesMap supplies the name column's type. getResults
 * keeps a fixed order: connect fills the connection field, the inherited applyFilters may rewrite
 * or empty the statement, the rows go into a SqlCellSet, and disconnect closes the connection
 * after success or a logged SQLException.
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

public class PluGroupSetDatamart extends AEntityDatamart {

	/**
	 * The "datamarts." prefix groups this logger with the other datamart loggers for
	 * configuration.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + PluGroupSetDatamart.class.getName());

	/** List of data attributes, filter attributes, etc. */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();

	/** Database Statement */
	private String statement = "select PluGroupSet.C_NAME as \"c_name\",PluGroupSet.ID as \"__PluGroupSet__ID__\" from PLU_GROUP_SET PluGroupSet";

	/**
	 * Mapping of operative DTO properties to result set columns representing the
	 * record attributes
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.PluGroupSetDto", "id",
			IDataMart.EType.NONE, "__PluGroupSet__ID__");

	/**
	 * Shared by connect, getResults and disconnect. connect must run before the query reads it.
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
	};

	/**
	 * mapping axis -> list of column attributes for table column definition
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
	};

	/**
	 * mapping columnId -> EType types of primary key id values for the exemplary
	 * -1 type
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// The only id column. contains iterates these keys to find a primary.
			put("__PluGroupSet__ID__", IDataMart.EType.NONE);
		}
	};

	/**
	 * mapping columnId -> primary key values of entity type for the exemplary
	 * assignment
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			// Keyed by the same alias as idMap, so contains and getPrimaryListKeys find it. It
			// names the PluGroupSet entity and its id attribute.
			put("__PluGroupSet__ID__",
					new DatamartPrimary("__PluGroupSet__ID__", "id", "net.pelnono.app.pos.common.entities.PluGroupSet", false));
		}
	};

	/**
	 * mapping attribute -> EType values of data types
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Keyed by table alias and column alias together, matching the c_name column of the
			// select.
			put("PluGroupSet.c_name", IDataMart.EType.STRING);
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
	 * Becomes true only when a limited run returns exactly as many rows as the cap.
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
		return "PluGroupSet";
	}

	/**
	 * Any column other than __PluGroupSet__ID__ yields a new empty list.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * With one id column, this reduces to checking the PluGroupSet key list, returning false when
	 * that list is null.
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
	 * A single BY_ID filter on the set's own id. It uses the table alias, since no join is
	 * involved.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"PluGroupSet.id", "PluGroupSet.id", "", false, false));
			}
		};
	}

	/**
	 * Same id as the only filter above.
	 */
	public String getPrimaryFilterId() {
		return "PluGroupSet.id";
	}

	/**
	 * Every getResults call queries the database afresh, and no cache is kept.
	 */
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
			// The connection comes from the businessdata persistence unit. A failure is only
			// logged, and the null check in getResults then skips the query.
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
			// If applyFilters returns an empty string, no statement is created and null is
			// returned.
			if (! query.isEmpty()) {
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", query, limited);
					// The cap comes from configuration keyed by the canonical class name, with 500
					// passed in alongside.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					// Unlimited runs leave maxRows and the fetch size at the driver defaults,
					// reading every set.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query);) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();

							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),
									getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(),
									DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							// For example, with a cap of 500, 500 rows mean a further page may
							// exist, while 120 rows mean everything was read.
							if (limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, 
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException e) {
						// Lets the outer handler log the failure with the statement text.
						throw e;
					}

				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Runs on every path out of the try blocks shown, releasing the connection connect
		// obtained.
		disconnect();
		return results;
	}
    
	/**
	 * Needs a working persistence service. It fails if getResults returns null for any reason.
	 */
	@Test
	public void TestPluGroupSet(){
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
