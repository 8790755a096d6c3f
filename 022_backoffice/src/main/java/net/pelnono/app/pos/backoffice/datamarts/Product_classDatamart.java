/*
 * Builds a read-only datamart over product classes: a single select on one table returns four
 * descriptive columns and the row id, with no joins. The private maps tell SqlCellSet how to treat
 * those columns (axis order, entity attribute aliases, types, the id column and its primary-key
 * holder). Its cell set is then wrapped in a DerivedCellSet. getResults runs connect, applyFilters
 * on the base statement, the query, cell building and disconnect in that order, and sets
 * moreToLoad when a limited fetch comes back full. connect, getResults and disconnect share the
 * connection field.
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
public class Product_classDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts." + Product_classDatamart.class.getName());
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();

	/**
	 * The four "as" aliases and "__Mproduct_class__ID__" are the names the maps below use to refer
	 * to result columns, so renaming one here requires renaming it in each map.
	 */
	private String statement = "select Mproduct_class.PRODUCT_SUBCATEGORY as \"product_subcategory\",Mproduct_class.PRODUCT_CATEGORY as \"product_category\",Mproduct_class.PRODUCT_DEPARTMENT as \"product_department\",Mproduct_class.PRODUCT_FAMILY as \"product_family\",Mproduct_class.ID as \"__Mproduct_class__ID__\" "
 //$NON-NLS-1$
	 + "from MPRODUCT_CLASS Mproduct_class"; //$NON-NLS-1$
	/**
	 * Maps the id column to Mproduct_classDto's id attribute, so rows can be linked to that DTO.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()//$NON-NLS-1$
.add("net.pelnono.app.pos.common.dtos.Mproduct_classDto", "id", IDataMart.EType.NONE, "__Mproduct_class__ID__") //$NON-NLS-1$ //$NON-NLS-2$
															;
	private Connection connection = null;
	/**
	 * A single axis 0 holding the columns in select order, with the id last.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
						put(Integer.valueOf(0), new ArrayList<String>() {
				{
								add("product_subcategory"); //$NON-NLS-1$
								add("product_category"); //$NON-NLS-1$
								add("product_department"); //$NON-NLS-1$
								add("product_family"); //$NON-NLS-1$
								add("__Mproduct_class__ID__"); //$NON-NLS-1$
								
				}
			});
					}
	};

	/**
	 * Each alias maps to the Mproduct_class entity attribute of the same name; the id column has
	 * no entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
									put("product_subcategory", "net.pelnono.app.pos.common.entities.Mproduct_class.product_subcategory"); //$NON-NLS-1$ //$NON-NLS-2$
					put("product_category", "net.pelnono.app.pos.common.entities.Mproduct_class.product_category"); //$NON-NLS-1$ //$NON-NLS-2$
					put("product_department", "net.pelnono.app.pos.common.entities.Mproduct_class.product_department"); //$NON-NLS-1$ //$NON-NLS-2$
					put("product_family", "net.pelnono.app.pos.common.entities.Mproduct_class.product_family"); //$NON-NLS-1$ //$NON-NLS-2$
								
		}
	};

	/**
	 * Empty, so no column receives a visibility setting.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
			
		}
	};
	/**
	 * The only id column; contains iterates these keys.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			                    put("__Mproduct_class__ID__", IDataMart.EType.NONE); //$NON-NLS-1$
		}
	};

	/**
	 * Holds the key list for the id column, tied to the Mproduct_class entity's id attribute.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			                    put("__Mproduct_class__ID__", new DatamartPrimary("__Mproduct_class__ID__","id","net.pelnono.app.pos.common.entities.Mproduct_class",false)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	};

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
		return this.axisMap;
	}

	@Override
	public Map<String, String> getAliasMap() {
		return this.aliasMap;
	}

	@Override
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return this.hiddenMap;
	}

	/**
	 * All four descriptive columns are STRING, keyed as table alias plus column alias.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
						put("Mproduct_class.product_subcategory", IDataMart.EType.STRING); //$NON-NLS-1$
			put("Mproduct_class.product_category", IDataMart.EType.STRING); //$NON-NLS-1$
			put("Mproduct_class.product_department", IDataMart.EType.STRING); //$NON-NLS-1$
			put("Mproduct_class.product_family", IDataMart.EType.STRING); //$NON-NLS-1$
			
		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		}
	};

	/**
	 * Passed to SqlCellSet on each query and read by getResultAttribute; empty before any query.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	/**
	 * Set by getResults; stays false after unlimited calls.
	 */
	private boolean moreToLoad = false;

	@Override
	public Map<String, String> getTypesProp() {
		return this.typesProp;
	}

	@Override
	public IUser getUser() {
		return user;
	}

	@Override
	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName(){
		return "Product_class"; //$NON-NLS-1$
	}

	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		// Any column id other than "__Mproduct_class__ID__" falls through to a fresh empty list.
		if (primaryList.get(columnId)!=null) {
			return primaryList.get(columnId).getKeys();
		} 
		return new ArrayList<Object>();
	}

	@Override
	public boolean contains(Object key) {
		// With one id column this reduces to a single lookup: true only if that column's key list
		// exists and contains the key.
		for (String primaryKeyName:idMap.keySet()){
			if (primaryList.get(primaryKeyName)!=null && primaryList.get(primaryKeyName).getKeys()!=null) {
				if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
					return true;
				} 
			}
		}
		return false;
	}

	/**
	 * One single-value filter by id on the table's own id.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
									add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct_class.id", "Mproduct_class.id", "", false, false)); //$NON-NLS-1$ //$NON-NLS-2$
					
			}
		};
	}

	@Override
	public String getPrimaryFilterId() {
		return "Mproduct_class.id"; //$NON-NLS-1$
	}
	
	public void clearCache() {
	}

	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return this.typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		return "businessdata"; //$NON-NLS-1$
	}

	@Override
	public Connection connect() {
		try {
			// A failed lookup is logged and leaves the previous connection value in place.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e); //$NON-NLS-1$
		}
		return connection;
	}
	
	public void disconnect() {
		try {
			// Guards the case where connect never obtained a connection.
			if (connection!=null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e); //$NON-NLS-1$
		}
	}

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	public DerivedCellSet getResults() {
		return getResults(false,null,null);
	}
	
	/**
	 * Yields null on a missing connection, an empty filtered query, a closed result set or an
	 * SQLException. That exception is logged rather than thrown, and disconnect runs in each of
	 * these cases.
	 */
	public DerivedCellSet getResults(boolean limited,Class operativeDtoClass,List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (this.connection != null) {
			String query = "";
			query = applyFilters(statement, limited);

			if (!query.isEmpty()) {
				// Try-with-resources closes the result set and the statement before disconnect
				// closes the connection. The cursor is scrollable and read-only.
				try (Statement stmt = 
						connection.createStatement(
								ResultSet.TYPE_SCROLL_INSENSITIVE, 
								ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited); //$NON-NLS-1$ 
					// The limit lookup is keyed by the canonical class name, with 500 as the
					// second argument, and is applied only when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						// Caps the returned rows at the limit and requests fetches of the same
						// size.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes,
									this.getAxisMap(), this.getIdMap(), this.getAliasMap(), this.getHiddenMap(), datamartDtoMapper,operativeDtoClass,operativeDtos,this.getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),false);
							log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows()); //$NON-NLS-1$
							// Cleared each time so an earlier full batch cannot carry over.
							// Example: a limit of 500 with 500 rows fetched sets it true, so a
							// caller can ask for more; 499 rows leaves it false.
							moreToLoad = false;
							// a full batch means there may be more rows to load
							if (limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							} 
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),user);
						}
					} catch (SQLException e) {
						// Passed to the outer catch so the failing query text is logged with the
						// exception.
						throw e;
					}

				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e); //$NON-NLS-1$
				}
			}
		}
		// Closes the connection opened at the top of this method once the cell set has been built
		// or the attempt has failed.
		disconnect();
		
		return results;
	}

	/**
	 * Renders filters, then asserts that a limited fetch returns a non-null result. The assertion
	 * fails if the database cannot be reached or the query throws.
	 */
	@Test
	public void TestProduct_class(){
			renderFilters();
	Assert.assertNotNull(getResults(true,null,null));
	}
	

}
