/*
 * Runs one fixed SQL select over the company table and turns the rows into a cell set for display.
 * getResults opens a connection through connect, lets the inherited applyFilters rewrite the
 * statement, executes it, and builds a SqlCellSet from the result set and the axis, id, alias,
 * hidden and primary maps before wrapping it in a DerivedCellSet and calling disconnect. Those
 * maps are keyed by the column aliases in the select, so they and the statement must change
 * together. moreToLoad is reset on each successful query and read afterwards through isMoreToLoad.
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
public class McompanyTDatamart extends AEntityDatamart {
	private static Logger log = LoggerFactory.getLogger("datamarts.".concat(McompanyTDatamart.class.getName()));

	@Override
	public Connection connect() {
		try {
			// On SQLException the error is logged and the field keeps whatever it held before, so
			// callers must check it for null.
			this.connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return this.connection;
	}

@Override
	public void disconnect() {
		try {
			// Guards the case where connect failed and no connection was ever assigned.
			if (this.connection != null) {
				this.connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	/*
	 * prepared mapping for dto transfer
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.McompanyDto", "id",
		IDataMart.EType.NONE,"__Mcompany__ID__");

	/**
	 * Set by connect and closed by disconnect; getResults pairs these two calls around every
	 * query.
	 */
	private Connection connection = null;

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
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	/**
	 * Axis 0 lists the column aliases in the order of the select, ending with the ID alias that
	 * serves as the row key.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
						add("companyName");
						add("rebateHierarchy");
						add("priceleadIsFallback");
						add("companyImage");
						add("__Mcompany__ID__");
				}
			});
		}
	};

	/**
	 * Maps each visible alias to its qualified entity attribute; the ID alias has no entry here.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
				put("companyName", "net.pelnono.app.pos.common.entities.Mcompany.companyName");
				put("rebateHierarchy", "net.pelnono.app.pos.common.entities.Mcompany.rebateHierarchy");
				put("priceleadIsFallback", "net.pelnono.app.pos.common.entities.Mcompany.priceleadIsFallback");
				put("companyImage", "net.pelnono.app.pos.common.entities.Mcompany.companyImage");
		}
	};

	/**
	 * Left empty, so no attribute is marked hidden.
	 */
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
		{
		}
	};

	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
		{
			put("__Mcompany__ID__", IDataMart.EType.NONE);
		}
	};

	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			// Binds the ID alias to the entity's id attribute; the keys it collects are what
			// getPrimaryListKeys and contains read.
			put("__Mcompany__ID__", new DatamartPrimary("__Mcompany__ID__", "id", "net.pelnono.app.pos.common.entities.Mcompany",false));
		}

	};

	/**
	 * Keys use the Entity.attribute form, unlike the alias keys of the other maps.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
				put("Mcompany.companyName", IDataMart.EType.STRING);
				put("Mcompany.rebateHierarchy", IDataMart.EType.BOOLEAN);
				put("Mcompany.priceleadIsFallback", IDataMart.EType.BOOLEAN);
				put("Mcompany.companyImage", IDataMart.EType.BLOPMAPPING);
		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		// Keyed by the image column's alias and returned unchanged by getTypesProp.
		put("companyImage", "2");
		}
	};

	/**
	 * --------------------------------------------------------------------------------------------
	 * results
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();

	/**
	 * --------------------------------------------------------------------------------------------
	 * internal
	 */
	private boolean moreToLoad = false;

	public String getName() {
		return "McompanyT";
	}

	/**
	 * An unknown column id yields a fresh empty list instead of null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			List<Object> l = new ArrayList<>();
			return l;
		}
	}

	public boolean contains(Object key) {
		// Checks the collected keys of every primary named in idMap; here that is only the ID
		// alias, and a primary with null keys is skipped.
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


	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				// A single-selection filter by id on Mcompany.id, the same id that
				// getPrimaryFilterId returns.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mcompany.id", "Mcompany.id", "", false,false));
			}
		};
	}

	public String getPrimaryFilterId() {
		return "Mcompany.id";
	}

	/**
	 * Each alias in this select must match an entry in axisMap, and the ID alias must match idMap
	 * and primaryList.
	 */
	private String statement = "select Mcompany.COMPANY_NAME as \"companyName\",Mcompany.REBATE_HIERARCHY as \"rebateHierarchy\",Mcompany.PRICELEAD_IS_FALLBACK as \"priceleadIsFallback\",Mcompany.COMPANY_IMAGE as \"companyImage\",Mcompany.ID as \"__Mcompany__ID__\" from MCOMPANY Mcompany";

	public void clearCache() {
	}

	public String getResultAttribute(final String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, EType> getTypesMap() {
		return typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
	
	public DerivedCellSet getResults(final boolean limited, final Class operativeDtoClass, final List<IDto> operativeDtos) {
		
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (this.connection != null) {
			// If the filtered query is empty, nothing is executed and null is returned.
			String query = applyFilters(statement,limited);
			if (query.length() > 0) {
				try (
					Statement stmt = this.connection.createStatement(
						ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY);){
					log.debug("statement:{} limited:{}", query, limited);
					// The row limit is looked up by this class's canonical name, with 500 passed
					// as the default.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					// Only limited calls cap the row count and fetch size; unlimited calls read
					// every row.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query);){
						if (!rs.isClosed()) {

							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs,
							metaData, 
							user, 
							resultAttributes,
							this.getAxisMap(), 
							this.getIdMap(), 
							this.getAliasMap(), 
							this.getHiddenMap(), 
							this.datamartDtoMapper, 
							operativeDtoClass, 
							operativeDtos,
							this.getPrimaryList(),
							DatamartsServiceBinder.getUserAccessService(),
							false);

							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							if(limited){
								// With a limit of 500, fetching exactly 500 rows sets moreToLoad
								// because more may exist, while 499 rows leaves it false.
								if(cellSet.getFetchedRows() == rowsToFetch){
									moreToLoad = true;
								}
							}
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}	
					} catch (SQLException e) {
						// Rethrown so the outer catch logs it together with the query text;
						// results then stays null.
						throw e;
					}
				} catch (SQLException sqlException) {
					log.error("Statement: {}  exception ", query, sqlException);
				}
			}
		}
		// Runs after success and after a logged SQLException alike; the return value is null when
		// the connection, the query or its execution failed.
		disconnect();
		return results;
	}
	

	/**
	 * Test Mcompany.
	 */
	@Test
	public void TestMcompanyT() {
		// Filters are rendered first so that applyFilters has values to apply; the assertion then
		// needs a reachable database to get a non-null result.
		renderFilters();
		Assert.assertNotNull(this.getResults(true, null, null));
	}
	
	
}
