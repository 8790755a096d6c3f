/*
 * Lists all selection types by name, description and ID as a cell set for the backoffice, using
 * one fixed SQL query against the businessdata persistence unit. The field maps describe the
 * query's columns to SqlCellSet: the single axis, the one ID column and its entity, the display
 * aliases and the types. getResults connects, lets the superclass apply filters to the statement,
 * runs it with an optional row limit, notes whether the limit was reached and then disconnects.
 * Only one entity is queried, so there is one ID column, one primary list and one filter.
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
public class SelectionTypeDatamart extends AEntityDatamart {

	/** The Constant log. */
	private static Logger log = LoggerFactory
			.getLogger("datamarts." + SelectionTypeDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

		
	/**
	 * Rows are sorted by name ascending. The quoted aliases are the keys that axisMap, idMap,
	 * primaryList and datamartDtoMapper rely on, so they must change together.
	 */
	private String statement = "select SelectionType.NAME as \"name\",SelectionType.DESCRIPTION as \"description\",SelectionType.ID as \"__SelectionType__ID__\" from SELECTION_TYPE SelectionType order by SelectionType.NAME ASC";

	/**
	 * Links the ID column to the id attribute of the SelectionType DTO.
	 */
	private   DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
																																															.add("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "id", IDataMart.EType.NONE, "__SelectionType__ID__")
																																																																																																																																													;

	private   Connection connection = null;
	/**
	 * Axis 0 holds the columns in select order, with the ID column last.
	 */
	private 
		Map<Integer, ArrayList<String>> axisMap = 
			new LinkedHashMap<Integer, ArrayList<String>>() {
			{
																						put(0, new ArrayList<String>() {
									{
																																		add("name");
																																		add("description");
																																		add("__SelectionType__ID__");
																													}
								});
																																													}
		};
	/**
	 * Only name and description get entity attribute paths; the ID alias has none.
	 */
	private 
		Map<String, String> aliasMap = 
			new LinkedHashMap<String, String>() {
			{
										put("name", "net.pelnono.app.pos.common.entities.SelectionType.name");
																																																				put("description", "net.pelnono.app.pos.common.entities.SelectionType.description");
																																																																			};
		};
	private 
		Map<String, IDataMart.AttributeVisibility> hiddenMap = 
			new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
			{
										};
		};
	/**
	 * The single ID alias, whose keys contains iterates over.
	 */
	private 
		Map<String, IDataMart.EType> idMap = 
			new LinkedHashMap<String, IDataMart.EType>() {
			{
			put("__SelectionType__ID__", IDataMart.EType.NONE);
																																																							};
		};
	/**
	 * Holds the key list for the ID column, which getPrimaryListKeys and contains read.
	 */
	private
		Map<String, DatamartPrimary> primaryList = 
				new LinkedHashMap<String, DatamartPrimary>() {
			{
																put("__SelectionType__ID__", new DatamartPrimary("__SelectionType__ID__","id", "net.pelnono.app.pos.common.entities.SelectionType", false));
																																																			};
		};
	private 
		Map<String, IDataMart.EType> typesMap = 
			new LinkedHashMap<String, IDataMart.EType>() {
			{
										put("SelectionType.name", IDataMart.EType.STRING);
																								put("SelectionType.description", IDataMart.EType.STRING);
																																																							};
		};
	private 
		Map<String, String> typesProp = 
			new LinkedHashMap<String, String>() {
			{
										};
		};
	/**
	 * Starts empty and is passed to SqlCellSet with each query; getResultAttribute returns null
	 * for any name missing from it.
	 */
	private 
		Map<String, String> resultAttributes = new LinkedHashMap<String, String>();


	/**
	 * Written only by getResults, and true only when a limited query fills the configured row
	 * limit exactly.
	 */
	private boolean moreToLoad = false;
	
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
		return axisMap;
	}

	@Override
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	@Override
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	@Override
	public Map<String, String> getTypesProp() {
		return typesProp;
	}
	
	@Override
	public IUser getUser() {
		return user;
	}

	@Override
	public void setUser(IUser user) {
		this.user = user;
	}
	
	
	@Override
	public String getName() {
		return "SelectionType";
	}
	

	/**
	 * Only "__SelectionType__ID__" has a primary list, so any other column name, for example
	 * "name", gets a fresh empty list.
	 */
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}

		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}
	

	/**
	 * With a single ID column this checks one key list, and a null list counts as no match.
	 */
	@Override
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && 
				primaryList.get(primaryKeyName).getKeys() != null && 
				primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}

		return false;
	}
	
	@Override	
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		ArrayList<DatamartFilter> filterList = new ArrayList<DatamartFilter>() {
			{
							// A single-choice filter on the type ID that pairs the table-alias
							// column name with the entity name.
							add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SelectionType.id", "SelectionType.id", "", false, false));
																}
		};
		return filterList;
	}
	
	/**
	 * Names the same ID that the one filter above uses.
	 */
	@Override	
	public String getPrimaryFilterId() {		
		return "SelectionType.id";
	}
	
	@Override
	public void clearCache() {
			}
	
	@Override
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
	 * Creates and returns a connection to the persistence unit 
	 * found with {@link AEntityDatamart#getPersistenceUnit()}.
	 *
	 * @return the connection
	 */
	@Override
	public Connection connect() {
		// If the persistence service throws, the error is logged and the current field value is
		// returned, so callers test it for null.
		try {
			connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	/**
	 * Disconnects a previously created connection.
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
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
		
	@Override
	public DerivedCellSet getResults() {		
		return getResults(false, null, null);
	}
		
	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		// A null connection skips the query and the method returns null.
		if (connection != null) {
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				try (Statement stmt = connection.createStatement(
						ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The limit is read per class name with 500 passed alongside, and it takes
					// effect only for limited calls through setMaxRows and setFetchSize.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);	
					if (limited){
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user,
									resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// Cleared before every evaluation. For example, with a limit of 500,
							// exactly 500 fetched rows set the flag, while 120 rows leave it false
							// because the table ran out first.
							moreToLoad = false;
							if (limited && cellSet.getFetchedRows()==rowsToFetch){
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException sqlFailure) {
						throw sqlFailure;
					}
				} catch (SQLException sqlException) {
					// SQL errors end here, logged with the query text, leaving results null.
					log.error("Statement: {}  exception ", query, sqlException);
				}
			}
		}
		// Closes the connection on every path that reaches this line, whether the query worked or
		// failed.
		disconnect();
		return results;
	}
		
	/**
	 * Applies the rendered filters, then checks that a limited query returns a non-null cell set.
	 */
	@Test
	public void TestSelectionType() {
		
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
	
}
