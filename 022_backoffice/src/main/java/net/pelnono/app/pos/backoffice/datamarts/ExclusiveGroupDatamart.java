/*
 * Reads every exclusive product group with its name, mandatory flag and optionals count, and
 * returns the rows to the datamart framework as a cell set. The single-table query in statement
 * also selects the row ID under the label __ExclusiveProductGroup__ID__. idMap, primaryList and
 * datamartDtoMapper all use that label as their key. getResults connects, applies the inherited
 * filters, runs the query with an optional row limit, builds SqlCellSet and DerivedCellSet from
 * the rows, and then disconnects.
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

public class ExclusiveGroupDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts."+ ExclusiveGroupDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();

	/**
	 * The SQL has no join and no WHERE clause; any change to the query at run time is left to
	 * applyFilters.
	 */
	private String statement = "select ExclusiveProductGroup.NAME as \"name\",ExclusiveProductGroup.MANDATORY as \"mandatory\",ExclusiveProductGroup.OPTIONALS_SET as \"optionalsSet\",ExclusiveProductGroup.ID as \"__ExclusiveProductGroup__ID__\" from EXCLUSIVE_PRODUCT_GROUP ExclusiveProductGroup";
	

	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add( "net.pelnono.app.pos.common.dtos.ExclusiveProductGroupDto",
			"id", IDataMart.EType.NONE,
			"__ExclusiveProductGroup__ID__");

	private Connection connection = null;

	/**
	 * Empty, so SqlCellSet receives no axis assignment for any column.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
		}
	};

	/**
	 * Empty, so no label is linked to an entity attribute.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
	}
	};

	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
	}
	};


	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
				put( "__ExclusiveProductGroup__ID__", IDataMart.EType.NONE );
			}};
		/**
		 * Uses the same key as idMap, so contains and getPrimaryListKeys find this single entry.
		 */
		private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
				put( "__ExclusiveProductGroup__ID__", new DatamartPrimary("__ExclusiveProductGroup__ID__", "id", "net.pelnono.app.pos.common.entities.ExclusiveProductGroup", false));
			}};
	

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

	/**
	 * Each key pairs the table alias with the column label; mandatory is typed BOOLEAN and
	 * optionalsSet INTEGER.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
					put( "ExclusiveProductGroup.name", IDataMart.EType.STRING );
						put( "ExclusiveProductGroup.mandatory", IDataMart.EType.BOOLEAN );
						put( "ExclusiveProductGroup.optionalsSet", IDataMart.EType.INTEGER );
					}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
				}
	};

	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	/**
	 * Handed to SqlCellSet; getResultAttribute returns null for any name it does not hold.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	public IUser getUser() {
		return this.user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "ExclusiveGroup";
	}

	/**
	 * For an unknown column id this returns a new empty list, not null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<>();
			return l;
		}
	}

	/**
	 * With only one ID label, this checks whether key is among the keys held by the group's
	 * DatamartPrimary; a missing entry or a null key list gives false.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if ((primaryList.get(primaryKeyName) != null)
					&& (primaryList.get(primaryKeyName).getKeys() != null)
					&& (primaryList.get(primaryKeyName).getKeys().contains(key))) {
				return true;
			}
		}
		return false;
	}
	

	/**
	 * A single by-ID filter on the group id, the same id that getPrimaryFilterId returns.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "ExclusiveProductGroup.id", "ExclusiveProductGroup.id", "", false, false));
						
				}
			};
	}

	public String getPrimaryFilterId() {
		return "ExclusiveProductGroup.id";
	}
	
	/**
	* method used to clear cached information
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

	/**
	 * On SQLException the field is not reassigned, so the value from before the call is returned.
	 */
	@Override
	public Connection connect() {
		try {
			this.connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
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

	/**
	 * Left unchanged by any call that produces no result set.
	 */
	private boolean moreToLoad = false;

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	public DerivedCellSet getResults() {
		return this.getResults(false, null, null);
	}

	
	/**
	 * Returns null when there is no connection, when applyFilters returns an empty string, or when
	 * SQLException is thrown; disconnect runs afterwards in each case.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		DerivedCellSet results = null;
		ResultSetMetaData metaData = null;
		connect();
		if (this.connection != null) {

			String query;
		    query = this.applyFilters(statement, limited);
			if (query.length() > 0) {

				try  
					(Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);) 
				{
					log.debug("statement:{} limited:{}", query, limited);

					// The limit is looked up under this class's canonical name and is set as both
					// max rows and fetch size, but only for limited calls.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(
							this.getClass().getCanonicalName(), 500);
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try  
					(ResultSet rs = stmt.executeQuery(query)) 
					{
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),
									getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							// With a limit of 500, exactly 500 rows marks more to load and fewer
							// rows do not; an unlimited call that gets a result set always leaves
							// this false.
							if (limited && (cellSet.getFetchedRows() == rowsToFetch)) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),
									user);
						}
					} catch (SQLException e) {
						// Passes the exception to the outer catch, which logs it with the query.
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
	 * Fails when no connection can be obtained, since getResults then returns null; the rows
	 * themselves are not checked.
	 */
	@Test
	public void TestExclusiveGroup() {
		this.renderFilters();
		Assert.assertNotNull(this.getResults(true, null, null));
	}

}
