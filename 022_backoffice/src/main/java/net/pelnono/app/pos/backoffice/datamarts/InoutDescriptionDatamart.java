/*
 * Reads the name and id of description selection rows from the businessdata persistence unit and
 * returns them to the datamart framework as a derived cell set. The statement aliases its two
 * columns, and idMap, primaryList, datamartDtoMapper and typesMap key on those aliases, while the
 * axis, alias and hidden maps stay empty. Each getResults call opens a connection, runs the
 * statement after applyFilters, sets moreToLoad when a limited read fills its row cap, and closes
 * the connection before returning.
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

public class InoutDescriptionDatamart extends AEntityDatamart {
	// define tap point for logging
	private static Logger log = LoggerFactory.getLogger("datamarts." + InoutDescriptionDatamart.class.getName());
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	/**
	 * No joins, so every DESCRIPTION_SELECTION row is returned unless applyFilters narrows the
	 * query; the id alias must match the keys of idMap, primaryList and datamartDtoMapper.
	 */
	private String statement = "select DescriptionSelection.NAME as \"name\"," + "DescriptionSelection.ID as \"__DescriptionSelection__ID__\"" + " from DESCRIPTION_SELECTION DescriptionSelection";
	/**
	 * Links the id column alias to the id field of DescriptionSelectionDto for each SqlCellSet
	 * built in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.DescriptionSelectionDto", "id", IDataMart.EType.NONE, "__DescriptionSelection__ID__");
	/**
	 * Opened by connect and closed by disconnect around each read, without being reset to null
	 * afterwards.
	 */
	private Connection connection = null;
	/**
	 * define column groups for axis
	 * 
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
		}
	};
	/**
	 * define fully qualified attribute names for columns
	 * 
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
		}
	};
	/**
	 * define hiiddenMap
	 * 
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};
	/**
	 * define id columns and there microtype
	 * 
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// The only id column; contains searches primary keys under this alias alone.
			put("__DescriptionSelection__ID__", IDataMart.EType.NONE);
		}
	};
	/**
	 * define lists of primary keys
	 * 
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			// Keyed by the same alias as the id column and naming the DescriptionSelection entity.
			put("__DescriptionSelection__ID__",
					new DatamartPrimary("__DescriptionSelection__ID__", "id", "net.pelnono.app.pos.common.entities.DescriptionSelection", false));
		}
	};

	
	// define datatypes for columns
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Key is the table alias joined to the column alias.
			put("DescriptionSelection.name", IDataMart.EType.STRING);
		}
	};
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			// The only typesProp entry, returned unchanged by getTypesProp.
			put("name", "5");
		}
	};
	/**
	 * Passed into every SqlCellSet and read through getResultAttribute; this class never fills it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	/**
	 * Becomes true only after a limited read returns exactly as many rows as the cap.
	 */
	private boolean moreToLoad = false;

	  public Map<String, IDataMart.EType> getIdMap() {
	    return this.idMap;
	  }
	  
	  public Map<String,DatamartPrimary> getPrimaryList() {
	    return this.primaryList;
	  }
	  
	  public Map<Integer,ArrayList<String>> getAxisMap() {
	    return this.axisMap;
	  }
	  
	  public Map<String, String> getAliasMap() {
	    return this.aliasMap;
	  }
	  
	  public Map<String,IDataMart.AttributeVisibility> getHiddenMap() {
	    return this.hiddenMap;
	  }
	  
	  public Map<String,String> getTypesProp() {
	    return this.typesProp;
	  }
	  
	  public IUser getUser() {
	    return this.user;
	  }
	  
	  public void setUser(final IUser user) {
	    this.user = user;
	  }
	  
	  public String getName() {
	    return "InoutDescription";
	  }
	  
	  /**
	   * Unknown aliases yield a new empty list instead of null.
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
	   * Returns true at the first primary entry whose non-null key list holds key, and false when
	   * no keys are loaded.
	   */
	  public boolean contains(Object key) {
	    for (String primaryKeyName : idMap.keySet()) {
	      if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null) {
	        if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
	           return true;
	        }
	      }
	    }
	    return false;
	  }
	  
	  
	  /**
	   * A single by-id filter on the aliased id column of the statement.
	   */
	  protected ArrayList<DatamartFilter> initializeFilterMap() {
	    		final ArrayList<DatamartFilter> filterMap = new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "DescriptionSelection.id", "DescriptionSelection.id", "", false, false));
			}
		};	
		return filterMap;		    
	  }
	  
	  public String getPrimaryFilterId() {
	     return "DescriptionSelection.id";
	  }
	  
	  public void clearCache() {
	  }
	  
	  public String getResultAttribute(final String attributeName) {
	    return resultAttributes.get(attributeName);
	  }
	  
		public Map<String, IDataMart.EType> getTypesMap() {
			return typesMap;
		}

		public String getPersistenceUnit() {
			return "businessdata";
		}

		  /**
		   * connect to persistence unit
		   * @return connection
		   * 
		   */
		  @Override
		  public Connection connect() {
			  // Failure is logged, not thrown, and the field is returned as it stands.
			  try {
		      connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			  }
			  catch (SQLException e) {
		      log.error("", e);
			  }
		    return connection;
		  }
		  
		  /**
		   * disconnect persistence unit
		   * 
		   */
		  public void disconnect() {
			  try {
			    // Nothing to close when no connection was ever obtained.
			    if (connection != null) {
			      connection.close();
			    }
			  }
			  catch (SQLException e) {
			    log.error("", e);
			  }
		  }
		  
		  public boolean isMoreToLoad() {
		    return this.moreToLoad;
		  }
		  
			public DerivedCellSet getResults() {
				return getResults(false, null, null);
			}

			/**
			 * Runs the filtered statement and delivers its rows as a cell set.
			 * 
			 * @return DerivedCellSet - the rows, or null if nothing could be read.
			 */
			public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
				DerivedCellSet results = null;
				SqlCellSet cellSet = null;
				ResultSetMetaData metaData = null;
				// get datamart specific connection
				connect();
				// No connection means no query runs and null is returned.
				if (this.connection != null) {
					// apply filters to statement
					String query = applyFilters(statement, limited);
					// An empty query from applyFilters leaves results null.
					if (query.length() > 0) {
						try (Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
							log.debug("statement:{} limited:{}", query, limited);
							// The cap is looked up per class by canonical name, defaulting to 500,
							// and applies to limited reads only.
							Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(getClass().getCanonicalName(), 500);
							if (limited) {
								stmt.setMaxRows(rowsToFetch);
								stmt.setFetchSize(rowsToFetch);
							}
							try (ResultSet rs = stmt.executeQuery(query)) {
								// A closed result set produces no cell set.
								if (!rs.isClosed()) {
									metaData = rs.getMetaData();
									cellSet = new SqlCellSet(rs, metaData, getUser(), resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper,
											operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
									log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
									moreToLoad = false;
									// With a cap of 500, exactly 500 fetched rows set moreToLoad,
									// while 499 leave it false.
									if (limited && cellSet.getFetchedRows() == rowsToFetch.intValue()) {
										moreToLoad = true;
									}
									results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), getUser());
								}
							} catch (SQLException e) {
								// Passed on to the outer catch, which logs the query with the
								// error.
								throw e;
							}
						} catch (SQLException e) {
							log.error("Statement: {}  exception ", query, e);
						}
					}
				}
				// release datamart specific connection
				disconnect();
				// Null when any step above stopped the read; the connection is already closed
				// here.
				return results;
			}

		/**
		 * Requires a reachable businessdata persistence unit: after renderFilters a limited read
		 * must return a non-null cell set.
		 */
		@Test
		public void TestInoutDescription() {
			renderFilters();
			Assert.assertNotNull(getResults(true, null, null));
		}
	
}
