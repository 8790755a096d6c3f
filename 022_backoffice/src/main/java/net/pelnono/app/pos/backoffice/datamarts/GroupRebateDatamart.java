/*
 * Reads group rebate rows from the businessdata persistence unit, left-joined to their customer,
 * product and store groups, and returns them to the datamart framework as a derived cell set. The
 * select statement gives every column an alias. The maps below key on those same aliases to
 * describe axis order, qualified attribute names, id columns, primary keys and value types to
 * SqlCellSet. Each getResults call opens a connection, lets the inherited applyFilters rewrite the
 * statement, runs it, records in moreToLoad whether a limited read filled its row cap, and closes
 * the connection again.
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

public class GroupRebateDatamart extends AEntityDatamart {
	// define tap point for logging
	private static Logger log = LoggerFactory.getLogger("datamarts." + GroupRebateDatamart.class.getName());
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	/**
	 * Left joins keep a rebate row even when its customer, product or store group has no match,
	 * and that group's name and id columns are then null. Each __...__ID__ alias must be spelled
	 * exactly as in datamartDtoMapper, axisMap, idMap and primaryList, including CustomrGroup,
	 * because those maps find columns by this text.
	 */
	private String statement = "select CustomerGroup_customer_1.NAME as \"customer\"," + "ProductGroup_product_2.NAME as \"product\"," + "StoreGroup_store_3.NAME as \"store\"," + 
	"GroupRebate.QUANTITY as \"quantity\"," + "GroupRebate.VALID_FROM as \"valid_from\"," + "GroupRebate.VALID_TO as \"valid_to\"," + "GroupRebate.REBATE as \"rebate\"," + 
	"CustomerGroup_customer_1.ID as \"__CustomrGroup_customr_1__ID__\"," + "ProductGroup_product_2.ID as \"__ProductGroup_product_2__ID__\"," + "StoreGroup_store_3.ID as \"__StoreGroup_store_3__ID__\"," + 
	"GroupRebate.ID as \"__GroupRebate__ID__\"" + " from GROUP_REBATE GroupRebate " + " left join CUSTOMER_GROUP CustomerGroup_customer_1 on /*createJoin many2one */ (CustomerGroup_customer_1.id=GroupRebate.CUSTOMER_ID /*2*/)  "
			+ " left join PRODUCT_GROUP ProductGroup_product_2 on /*createJoin many2one */ (ProductGroup_product_2.id=GroupRebate.PRODUCT_ID /*2*/)  " + " left join STORE_GROUP StoreGroup_store_3 on /*createJoin many2one */ (StoreGroup_store_3.id=GroupRebate.STORE_ID /*2*/) ";
	/**
	 * Ties each id column alias to the DTO class whose id field it holds; the mapper is handed to
	 * every SqlCellSet built in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.CustomerGroupDto", "id", IDataMart.EType.NONE, "__CustomrGroup_customr_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.ProductGroupDto", "id", IDataMart.EType.NONE, "__ProductGroup_product_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.StoreGroupDto", "id", IDataMart.EType.NONE, "__StoreGroup_store_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.GroupRebateDto", "id", IDataMart.EType.NONE, "__GroupRebate__ID__");
	/**
	 * Set by connect and closed by disconnect around every getResults call; it is not set back to
	 * null after closing.
	 */
	private Connection connection = null;
	/**
	 * define column groups for axis
	 * 
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Axis 0 lists every selected alias, with value columns first and id columns last;
			// this order, not the select order, is what getAxisMap hands out.
			put(0, new ArrayList<String>() {
				{
					add("quantity");
					add("valid_from");
					add("valid_to");
					add("rebate");
					add("customer");
					add("product");
					add("store");
					add("__CustomrGroup_customr_1__ID__");
					add("__ProductGroup_product_2__ID__");
					add("__StoreGroup_store_3__ID__");
					add("__GroupRebate__ID__");
				}
			});
		}
	};
	/**
	 * define fully qualified attribute names for columns
	 * 
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("quantity", "net.pelnono.app.pos.common.entities.GroupRebate.quantity");
			put("valid_from", "net.pelnono.app.pos.common.entities.GroupRebate.valid_from");
			put("valid_to", "net.pelnono.app.pos.common.entities.GroupRebate.valid_to");
			put("rebate", "net.pelnono.app.pos.common.entities.GroupRebate.rebate");
			// The three name columns resolve to the name attribute of their joined group entity,
			// while the first four resolve to GroupRebate itself.
			put("customer", "net.pelnono.app.pos.common.entities.CustomerGroup.name");
			put("product", "net.pelnono.app.pos.common.entities.ProductGroup.name");
			put("store", "net.pelnono.app.pos.common.entities.StoreGroup.name");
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
			// Every id alias is registered with type NONE; contains walks only these keys, so an
			// alias missing here would never be searched even if primaryList had it.
			put("__CustomrGroup_customr_1__ID__", IDataMart.EType.NONE);
			put("__ProductGroup_product_2__ID__", IDataMart.EType.NONE);
			put("__StoreGroup_store_3__ID__", IDataMart.EType.NONE);
			put("__GroupRebate__ID__", IDataMart.EType.NONE);
		}
	};
	/**
	 * define lists of primary keys
	 * 
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			// Each entry is keyed by the same alias as its id column and names the entity class
			// whose id that column holds.
			put("__CustomrGroup_customr_1__ID__", new DatamartPrimary("__CustomrGroup_customr_1__ID__", "id", "net.pelnono.app.pos.common.entities.CustomerGroup", false));
			put("__ProductGroup_product_2__ID__", new DatamartPrimary("__ProductGroup_product_2__ID__", "id", "net.pelnono.app.pos.common.entities.ProductGroup", false));
			put("__StoreGroup_store_3__ID__", new DatamartPrimary("__StoreGroup_store_3__ID__", "id", "net.pelnono.app.pos.common.entities.StoreGroup", false));
			put("__GroupRebate__ID__", new DatamartPrimary("__GroupRebate__ID__", "id", "net.pelnono.app.pos.common.entities.GroupRebate", false));
		}
	};

	
	// define datatypes for columns
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Keys join the table alias to the result column alias, such as
			// CustomerGroup_customer_1.customer, unlike the bare aliases used by the other maps.
			put("CustomerGroup_customer_1.customer", IDataMart.EType.STRING);
			put("ProductGroup_product_2.product", IDataMart.EType.STRING);
			put("StoreGroup_store_3.store", IDataMart.EType.STRING);
			put("GroupRebate.quantity", IDataMart.EType.DOUBLE);
			put("GroupRebate.valid_from", IDataMart.EType.DATE);
			put("GroupRebate.valid_to", IDataMart.EType.DATE);
			put("GroupRebate.rebate", IDataMart.EType.DOUBLE);
		}
	};
	/**
	 * Empty, so no column carries an extra type property.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		}
	};
	/**
	 * Handed to every SqlCellSet and read back through getResultAttribute; nothing in this class
	 * puts entries into it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	/**
	 * Stays false until a limited read fills exactly the configured number of rows.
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
	    return "GroupRebate";
	  }
	  
	  /**
	   * An alias without a primary entry yields a new empty list rather than null; a known alias
	   * returns whatever getKeys holds.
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
	   * Checks key against the key lists of the primary entries named in idMap, skips entries
	   * whose key list is null, and stops at the first match; with no keys loaded it returns
	   * false.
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
	   * One single-value by-id filter for each joined group and one for GroupRebate, each naming
	   * the aliased id column of the statement, such as CustomerGroup_customer_1.id, next to the
	   * entity id attribute.
	   */
	  protected ArrayList<DatamartFilter> initializeFilterMap() {
	    		final ArrayList<DatamartFilter> filterMap = new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CustomerGroup_customer_1.id", "CustomerGroup.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "ProductGroup_product_2.id", "ProductGroup.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "StoreGroup_store_3.id", "StoreGroup.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "GroupRebate.id", "GroupRebate.id", "", false, false));
			}
		};	
		return filterMap;		    
	  }
	  
	  public String getPrimaryFilterId() {
	     return "GroupRebate.id";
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
			  // On SQLException the error is only logged and the field is returned as it stands,
			  // so callers must test it rather than expect an exception.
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
			    // Skips closing when connect never obtained a connection.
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
				// The read is skipped entirely when no connection could be obtained.
				if (this.connection != null) {
					// apply filters to statement
					String query = applyFilters(statement, limited);
					// An empty query from applyFilters skips execution and leaves results null.
					if (query.length() > 0) {
						try (Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
							log.debug("statement:{} limited:{}", query, limited);
							// The row cap comes from per-class configuration keyed by the
							// canonical class name, with a default of 500, and is applied only to
							// limited reads.
							Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(getClass().getCanonicalName(), 500);
							if (limited) {
								stmt.setMaxRows(rowsToFetch);
								stmt.setFetchSize(rowsToFetch);
							}
							try (ResultSet rs = stmt.executeQuery(query)) {
								// A result set that is already closed produces no cell set, so
								// results stays null.
								if (!rs.isClosed()) {
									metaData = rs.getMetaData();
									cellSet = new SqlCellSet(rs, metaData, getUser(), resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper,
											operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
									log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
									moreToLoad = false;
									// With a cap of 500, fetching 500 rows sets moreToLoad and 499
									// leaves it false; a table of exactly 500 rows also sets it,
									// since a full page cannot be told from a cut one.
									if (limited && cellSet.getFetchedRows() == rowsToFetch.intValue()) {
										moreToLoad = true;
									}
									results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), getUser());
								}
							} catch (SQLException e) {
								// Rethrown so the outer catch logs it together with the query;
								// results then stays null.
								throw e;
							}
						} catch (SQLException e) {
							log.error("Statement: {}  exception ", query, e);
						}
					}
				}
				// release datamart specific connection
				disconnect();
				// Null when a missing connection, an empty query, a closed result set or an
				// SQLException stopped the read; disconnect has already run on every path.
				return results;
			}

		/**
		 * Needs a reachable businessdata persistence unit: renderFilters runs first, then a
		 * limited read must return a non-null cell set.
		 */
		@Test
		public void TestGroupRebate() {
			renderFilters();
			Assert.assertNotNull(getResults(true, null, null));
		}
	
}
