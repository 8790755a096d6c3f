/*
 * Builds a read-only datamart over product groups. One SQL select joins each group to its master
 * group and returns the two names, the number and both row ids. The private maps describe the
 * result columns (axis order, aliases, types, id columns and primary-key holders). They are
 * handed, together with the query rows, to SqlCellSet, whose cell set is wrapped in a
 * DerivedCellSet. getResults runs connect, applyFilters on the base statement, the query, cell
 * building and disconnect in that order, and records in moreToLoad whether a limited fetch filled
 * its batch. The connection is held in a field shared by connect, getResults and disconnect.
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
public class ProductGroupDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts." + ProductGroupDatamart.class.getName());
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();

	/**
	 * The left join keeps groups that have no master; for them the master name and
	 * "__ProductGroup_master_1__ID__" come back null. Every "as" alias here must match the names
	 * used in axisMap, idMap, primaryList and the DTO mapper, because those maps refer to result
	 * columns by these aliases.
	 */
	private String statement = "select ProductGroup_master_1.NAME as \"master\",ProductGroup.NAME as \"name\",ProductGroup.NUM as \"num\",ProductGroup_master_1.ID as \"__ProductGroup_master_1__ID__\",ProductGroup.ID as \"__ProductGroup__ID__\" "
 //$NON-NLS-1$
	 + "from PRODUCT_GROUP ProductGroup  left join PRODUCT_GROUP ProductGroup_master_1 on /*createJoin many2one */ (ProductGroup_master_1.id=ProductGroup.MASTER_ID /*2*/) "; //$NON-NLS-1$
	/**
	 * Ties both id columns to ProductGroupDto's id, so a row can be mapped to the DTO of either
	 * the master group or the group itself.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()//$NON-NLS-1$
.add("net.pelnono.app.pos.common.dtos.ProductGroupDto", "id", IDataMart.EType.NONE, "__ProductGroup_master_1__ID__") //$NON-NLS-1$ //$NON-NLS-2$
.add("net.pelnono.app.pos.common.dtos.ProductGroupDto", "id", IDataMart.EType.NONE, "__ProductGroup__ID__") //$NON-NLS-1$ //$NON-NLS-2$
															;
	private Connection connection = null;
	/**
	 * Axis 0 lists the result columns in the order of the select list, with the two id columns
	 * last.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
						put(Integer.valueOf(0), new ArrayList<String>() {
				{
								add("master"); //$NON-NLS-1$
								add("name"); //$NON-NLS-1$
								add("num"); //$NON-NLS-1$
								add("__ProductGroup_master_1__ID__"); //$NON-NLS-1$
								add("__ProductGroup__ID__"); //$NON-NLS-1$
								
				}
			});
					}
	};

	/**
	 * "master" maps to the ProductGroup name attribute because that column holds the name of the
	 * joined master group, not a separate attribute.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
									put("name", "net.pelnono.app.pos.common.entities.ProductGroup.name"); //$NON-NLS-1$ //$NON-NLS-2$
					put("num", "net.pelnono.app.pos.common.entities.ProductGroup.num"); //$NON-NLS-1$ //$NON-NLS-2$
					put("master", "net.pelnono.app.pos.common.entities.ProductGroup.name"); //$NON-NLS-1$ //$NON-NLS-2$
								
		}
	};

	/**
	 * Empty, so no column gets an explicit visibility setting.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
			
		}
	};
	/**
	 * Marks the two id aliases as id columns; contains walks these keys in insertion order.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			                    put("__ProductGroup_master_1__ID__", IDataMart.EType.NONE); //$NON-NLS-1$
                    put("__ProductGroup__ID__", IDataMart.EType.NONE); //$NON-NLS-1$
		}
	};

	/**
	 * One DatamartPrimary per id column, both over the ProductGroup entity's id attribute, so keys
	 * can be looked up by either alias.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			                    put("__ProductGroup_master_1__ID__", new DatamartPrimary("__ProductGroup_master_1__ID__","id","net.pelnono.app.pos.common.entities.ProductGroup",false)); //$NON-NLS-1$ //$NON-NLS-2$
                    put("__ProductGroup__ID__", new DatamartPrimary("__ProductGroup__ID__","id","net.pelnono.app.pos.common.entities.ProductGroup",false)); //$NON-NLS-1$ //$NON-NLS-2$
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
	 * Keys are table alias plus column alias; for example "ProductGroup.num" is typed INTEGER,
	 * while both name columns are STRING.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
						put("ProductGroup_master_1.master", IDataMart.EType.STRING); //$NON-NLS-1$
			put("ProductGroup.name", IDataMart.EType.STRING); //$NON-NLS-1$
			put("ProductGroup.num", IDataMart.EType.INTEGER); //$NON-NLS-1$
			
		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		}
	};

	/**
	 * Handed to SqlCellSet on every query and read back by getResultAttribute; empty until a query
	 * has run.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	/**
	 * True only after a limited query returned exactly as many rows as its limit.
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
		return "ProductGroup"; //$NON-NLS-1$
	}

	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		// An unknown column id yields a fresh empty list rather than null, so callers can iterate
		// without a check.
		if (primaryList.get(columnId)!=null) {
			return primaryList.get(columnId).getKeys();
		} 
		return new ArrayList<Object>();
	}

	@Override
	public boolean contains(Object key) {
		// Checks both id columns and returns true on the first hit, so a key found only among
		// master ids still counts. Entries whose key list is null are skipped.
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
	 * Two single-value id filters: one on the joined master's id and one on the group's own id,
	 * both given "ProductGroup.id" as the second argument.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
									add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "ProductGroup_master_1.id", "ProductGroup.id", "", false, false)); //$NON-NLS-1$ //$NON-NLS-2$
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "ProductGroup.id", "ProductGroup.id", "", false, false)); //$NON-NLS-1$ //$NON-NLS-2$
			}
		};
	}

	@Override
	public String getPrimaryFilterId() {
		return "ProductGroup.id"; //$NON-NLS-1$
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
			// On SQLException the error is logged and the field keeps its previous value, which is
			// then returned.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e); //$NON-NLS-1$
		}
		return connection;
	}
	
	public void disconnect() {
		try {
			// The field stays null if connect never obtained a connection, so this guard avoids a
			// NullPointerException.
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
	 * Returns null when no connection is available, when applyFilters yields an empty query, when
	 * the result set is closed, or when an SQLException occurs. That exception is logged, not
	 * thrown. disconnect runs in each of these cases.
	 */
	public DerivedCellSet getResults(boolean limited,Class operativeDtoClass,List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (this.connection != null) {
			String query = "";
			// applyFilters receives the limited flag along with the base statement.
			query = applyFilters(statement, limited);

			if (!query.isEmpty()) {
				// The cursor is scroll-insensitive and read-only: rows can be traversed in either
				// direction but not updated through it. Try-with-resources closes both the
				// statement and the result set.
				try (Statement stmt = 
						connection.createStatement(
								ResultSet.TYPE_SCROLL_INSENSITIVE, 
								ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited); //$NON-NLS-1$ 
					// The row limit is looked up by this class's canonical name, with 500 passed
					// as the second argument.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						// setMaxRows caps the rows returned, and setFetchSize asks the driver for
						// batches of the same size. An unlimited call sets neither.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes,
									this.getAxisMap(), this.getIdMap(), this.getAliasMap(), this.getHiddenMap(), datamartDtoMapper,operativeDtoClass,operativeDtos,this.getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),false);
							log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows()); //$NON-NLS-1$
							// Reset before each evaluation so a previous limited call cannot leave
							// it true. Example: with a limit of 500, fetching 500 rows gives true,
							// while fetching 320 gives false.
							moreToLoad = false;
							// a full batch means there may be more rows to load
							if (limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							} 
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),user);
						}
					} catch (SQLException e) {
						// Rethrown so the outer handler logs it together with the query text.
						throw e;
					}

				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e); //$NON-NLS-1$
				}
			}
		}
		// Closes the connection opened by connect at the top of this method; results built before
		// this point are returned afterward.
		disconnect();
		
		return results;
	}

	/**
	 * Runs renderFilters first, then a limited fetch. The assertion fails whenever getResults
	 * returns null, for example when no connection can be opened.
	 */
	@Test
	public void TestProductGroup(){
			renderFilters();
	Assert.assertNotNull(getResults(true,null,null));
	}
	

}
