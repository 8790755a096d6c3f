/*
 * Loads supplier-product rows from the "businessdata" persistence unit and returns them as a
 * derived cell set. Each row holds the supplier name, the product name, the link's own name and
 * the three row ids. The fixed SQL left-joins SUPPLIER and MPRODUCT onto SUPPLIER_PRODUCT, and the
 * axis, alias, id, primary and type maps all describe that query's column aliases, so the cell set
 * can label, type and relate each column. getResults connects, passes the statement through
 * applyFilters, runs it, wraps the result set, and then disconnects.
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

public class SupplierProductDatamart extends AEntityDatamart {
	private static Logger log = LoggerFactory.getLogger("datamarts."
			+ SupplierProductDatamart.class.getName());

	// filter definitions
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();

	/**
	 * The double-underscore aliases carry ids. The same strings are keys in axisMap, idMap,
	 * primaryList and the DTO mapper, so renaming an alias here means renaming it in all of them.
	 */
	private String statement = "select "
			+ "Supplier_supplier_1.NAME as \"supplier\"," + "Mproduct_product_2.PRODUCT_NAME as \"product\","
			+ "SupplierProduct.NAME as \"name\"," + "Supplier_supplier_1.ID as \"__Supplier_supplier_1__ID__\","
			+ "Mproduct_product_2.ID as \"__Mproduct_product_2__ID__\"," + "SupplierProduct.ID as \"__SupplierProduct__ID__\" from SUPPLIER_PRODUCT SupplierProduct  "
			+ "left join SUPPLIER Supplier_supplier_1 on /*createJoin many2one */ (Supplier_supplier_1.id=SupplierProduct.SUPPLIER_ID /*2*/)   "
			+ "left join MPRODUCT Mproduct_product_2 on /*createJoin many2one */ (Mproduct_product_2.id=SupplierProduct.PRODUCT_ID /*2*/) "
			+ "";
	/**
	 * Ties each id column to the "id" property of a DTO class, so a row can be related to a
	 * SupplierDto, MproductDto or SupplierProductDto.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.SupplierDto", "id", IDataMart.EType.NONE,
					"__Supplier_supplier_1__ID__").add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE,
					"__Mproduct_product_2__ID__").add("net.pelnono.app.pos.common.dtos.SupplierProductDto", "id", IDataMart.EType.NONE,
					"__SupplierProduct__ID__");
	/**
	 * Shared by connect, getResults and disconnect. Each getResults call replaces it, and
	 * disconnect closes it without clearing the reference.
	 */
	private Connection connection = null;

	/**
	 * Axis 0 lists all six result columns in select order, hidden id columns included.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("supplier");
					add("product");
					add("name");
					add("__Supplier_supplier_1__ID__");
					add("__Mproduct_product_2__ID__");
					add("__SupplierProduct__ID__");
				}
			});
		}
	};

	/**
	 * Keys are the visible column aliases and values are entity attribute paths. The id columns
	 * have no entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("name", "net.pelnono.app.pos.common.entities.SupplierProduct.name");
			put("supplier", "net.pelnono.app.pos.common.entities.Supplier.name");
			put("product", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
		}
	};

	/**
	 * Empty: no attribute visibility entries are declared.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
	};

	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__Supplier_supplier_1__ID__", IDataMart.EType.NONE);
			put("__Mproduct_product_2__ID__", IDataMart.EType.NONE);
			put("__SupplierProduct__ID__", IDataMart.EType.NONE);
		}
	};

	/**
	 * One DatamartPrimary per id column, naming the entity whose id it holds. getPrimaryListKeys
	 * and contains read keys from these objects.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Supplier_supplier_1__ID__", new DatamartPrimary("__Supplier_supplier_1__ID__", "id", "net.pelnono.app.pos.common.entities.Supplier", false));
			put("__Mproduct_product_2__ID__", new DatamartPrimary("__Mproduct_product_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));
			put("__SupplierProduct__ID__", new DatamartPrimary("__SupplierProduct__ID__", "id", "net.pelnono.app.pos.common.entities.SupplierProduct", false));
		}
	};

	/**
	 * Keys combine the table alias with the column alias, not the plain column alias used in
	 * aliasMap.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("Supplier_supplier_1.supplier", IDataMart.EType.STRING);
			put("Mproduct_product_2.product", IDataMart.EType.STRING);
			put("SupplierProduct.name", IDataMart.EType.STRING);
		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
	};

	/**
	 * Handed to SqlCellSet. getResultAttribute returns null for any name that is absent from this
	 * map.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	/**
	 * Written only by getResults and meaningful only after a limited call.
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
		return "SupplierProduct";
	}

	/**
	 * An unknown column id yields a new empty list rather than null, so callers can iterate
	 * without checking.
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
	 * Walks the id columns in idMap order and returns true on the first whose primary keys contain
	 * the key. A missing entry or a null key list is skipped rather than failing.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (this.primaryList.get(primaryKeyName) != null && this.primaryList.get(primaryKeyName).getKeys() != null
					&& this.primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds one single-select by-id filter per joined entity, each bound to that alias's id column.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		final ArrayList<DatamartFilter> filterMap = new ArrayList<>();

		filterMap.add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Supplier_supplier_1.id", "Supplier.id", "", false, false));
		filterMap.add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct_product_2.id", "Mproduct.id", "", false, false));
		filterMap.add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SupplierProduct.id", "SupplierProduct.id", "", false, false));

		return filterMap;
	}

	/**
	 * Matches the third filter, the SupplierProduct id column.
	 */
	public String getPrimaryFilterId() {
		return "SupplierProduct.id";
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
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	/**
	 * Close failures are only logged, so callers never see an exception from here.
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
		return this.moreToLoad;
	}

	/**
	 * This method returns a derived cellset with unlimited result.
	 */
	public DerivedCellSet getResults() {
		// Unlimited query, with no operative DTO class or DTOs.
		return getResults(false, null, null);
	}

	/**
	 * This method returns a derived cellset. If parameter limited is set to
	 * true, then it returns a limited data. The operative dto class and dtos
	 * are passed on to the cellset.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		// get the result set from database with applied parameters
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;

		this.connect();

		if (this.connection != null) {
			// An empty filtered query skips execution, and results stays null.
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row cap is looked up by this class's canonical name, with 500 passed as
					// the default.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					// Only limited queries are capped. An unlimited query fetches every matching
					// row.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}

					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, this.user,
									this.resultAttributes, this.getAxisMap(),
									this.getIdMap(), this.getAliasMap(), this.getHiddenMap(), this.datamartDtoMapper,
									operativeDtoClass, operativeDtos, this.getPrimaryList(),
									DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// Reset on every successful fetch so that a previous limited call's
							// flag does not linger.
							this.moreToLoad = false;
							if (limited) {
								// With a cap of 500, fetching exactly 500 rows sets moreToLoad
								// because further rows may exist. Fetching 499 leaves it false.
								if (cellSet.getFetchedRows() == rowsToFetch.intValue()) {
									moreToLoad = true;
								}
							}
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), this.user);
						}
					} catch (SQLException e) {
						// Rethrown so the outer catch logs it together with the query text.
						// results stays null.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Runs after both success and a caught SQLException, so the connection is released either
		// way.
		this.disconnect();

		// Null when there is no connection, the query is empty, the result set is closed, or the
		// SQL fails.
		return results;
	}

	/**
	 * Checks that a limited query returns a result.
	 */
	@Test
	public void TestSupplierProduct() {
		// Renders the filters before the limited fetch, which must then return a non-null cell
		// set.
		this.renderFilters();
		Assert.assertNotNull(this.getResults(true, null, null));
	}	
}
