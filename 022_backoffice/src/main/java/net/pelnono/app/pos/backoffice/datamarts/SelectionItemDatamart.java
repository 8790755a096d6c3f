/*
 * Loads selection type items, each joined to its selection type, as a table of cells for the
 * backoffice by running one fixed SQL query against the businessdata persistence unit. The maps
 * held in fields describe that query's columns: which aliases form the single axis, which are IDs,
 * their display aliases and their types. They are passed with the JDBC result to SqlCellSet, which
 * is then wrapped in a DerivedCellSet. getResults opens a connection, applies the superclass
 * filters to the statement, runs it, records whether a row limit was hit and disconnects, with
 * connection and moreToLoad as instance state set by each call.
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
public class SelectionItemDatamart extends AEntityDatamart {

	/** The Constant log. */
	private static Logger log = LoggerFactory
			.getLogger("datamarts." + SelectionItemDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

		
	/**
	 * The left join keeps items that have no selection type and gives them null type and type-ID
	 * columns, and rows come sorted by item description. The quoted aliases here are the keys used
	 * by axisMap, idMap, primaryList and datamartDtoMapper, so renaming an alias means renaming it
	 * in all of them.
	 */
	private String statement = "select SelectionType_selType_1.DESCRIPTION as \"type\",SelectionTypeItem.DESCRIPTION as \"description\",SelectionType_selType_1.ID as \"__SlctionTyp_slTyp_1__ID__\",SelectionTypeItem.ID as \"__SelectionTypeItem__ID__\" from SELECTION_TYPE_ITEM SelectionTypeItem  left join SELECTION_TYPE SelectionType_selType_1 on /*createJoin many2one */ (SelectionType_selType_1.id=SelectionTypeItem.SEL_TYPE_ID /*2*/)  order by SelectionTypeItem.DESCRIPTION ASC";

	/**
	 * Ties each ID column to the DTO class whose id it holds, with one entry for each joined
	 * entity.
	 */
	private   DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
																																															.add("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "id", IDataMart.EType.NONE, "__SlctionTyp_slTyp_1__ID__")
																																																				.add("net.pelnono.app.pos.common.dtos.SelectionTypeItemDto", "id", IDataMart.EType.NONE, "__SelectionTypeItem__ID__")
																																																																																																																											;

	private   Connection connection = null;
	/**
	 * Axis 0 lists all four result columns in select order, the two ID columns included.
	 */
	private 
		Map<Integer, ArrayList<String>> axisMap = 
			new LinkedHashMap<Integer, ArrayList<String>>() {
			{
																						put(0, new ArrayList<String>() {
									{
																																		add("type");
																																		add("description");
																																		add("__SlctionTyp_slTyp_1__ID__");
																																		add("__SelectionTypeItem__ID__");
																													}
								});
																																													}
		};
	/**
	 * Maps the visible column aliases to entity attribute paths; the ID columns have no entry.
	 */
	private 
		Map<String, String> aliasMap = 
			new LinkedHashMap<String, String>() {
			{
										put("description", "net.pelnono.app.pos.common.entities.SelectionTypeItem.description");
																																																				put("type", "net.pelnono.app.pos.common.entities.SelectionType.description");
																																																																};
		};
	private 
		Map<String, IDataMart.AttributeVisibility> hiddenMap = 
			new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
			{
										};
		};
	/**
	 * Marks the two ID aliases; contains walks these keys to reach their primary lists.
	 */
	private 
		Map<String, IDataMart.EType> idMap = 
			new LinkedHashMap<String, IDataMart.EType>() {
			{
			put("__SlctionTyp_slTyp_1__ID__", IDataMart.EType.NONE);
			put("__SelectionTypeItem__ID__", IDataMart.EType.NONE);
																																																							};
		};
	/**
	 * One DatamartPrimary for each ID column, naming the entity and its id attribute;
	 * getPrimaryListKeys and contains read their key lists.
	 */
	private
		Map<String, DatamartPrimary> primaryList = 
				new LinkedHashMap<String, DatamartPrimary>() {
			{
																put("__SlctionTyp_slTyp_1__ID__", new DatamartPrimary("__SlctionTyp_slTyp_1__ID__","id", "net.pelnono.app.pos.common.entities.SelectionType", false));
																								put("__SelectionTypeItem__ID__", new DatamartPrimary("__SelectionTypeItem__ID__","id", "net.pelnono.app.pos.common.entities.SelectionTypeItem", false));
																																		};
		};
	private 
		Map<String, IDataMart.EType> typesMap = 
			new LinkedHashMap<String, IDataMart.EType>() {
			{
										put("SelectionType_selType_1.type", IDataMart.EType.STRING);
																								put("SelectionTypeItem.description", IDataMart.EType.STRING);
																																																							};
		};
	private 
		Map<String, String> typesProp = 
			new LinkedHashMap<String, String>() {
			{
										};
		};
	/**
	 * Starts empty and is handed to SqlCellSet on each query; getResultAttribute gives null for
	 * any name it lacks.
	 */
	private 
		Map<String, String> resultAttributes = new LinkedHashMap<String, String>();


	/**
	 * Set only by getResults, and true only after a limited query returns exactly the configured
	 * number of rows.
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
		return "SelectionItem";
	}
	

	/**
	 * Returns the key list for a known ID alias, or a new empty list for any other name, such as
	 * "type".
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
	 * Returns true as soon as either ID column's key list holds the key. A null DatamartPrimary or
	 * a null key list is skipped rather than dereferenced, and if no list matches the result is
	 * false.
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
	
	/**
	 * Two single-choice ID filters, one on the joined selection type and one on the item. The
	 * first name in each uses the query's table alias and the second uses the entity name.
	 */
	@Override	
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		ArrayList<DatamartFilter> filterList = new ArrayList<DatamartFilter>() {
			{
							add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SelectionType_selType_1.id", "SelectionType.id", "", false, true));
								add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SelectionTypeItem.id", "SelectionTypeItem.id", "", false, false));
							}
		};
		return filterList;
	}
	
	/**
	 * Matches the first name of the item filter, so the item ID is the primary filter.
	 */
	@Override	
	public String getPrimaryFilterId() {		
		return "SelectionTypeItem.id";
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
		// On SQLException the error is logged and the field is returned as it stood, which is why
		// getResults checks it for null.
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
		// Without a connection nothing is queried and null is returned.
		if (connection != null) {
			String query = applyFilters(statement, limited);
			// An empty query after filtering skips execution and also yields null.
			if (query.length() > 0) {
				try (Statement stmt = connection.createStatement(
						ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row limit is looked up by this class's canonical name, with 500 passed
					// as the second argument. It is applied to the statement only when limited is
					// true.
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
							// Resetting first keeps an earlier limited call from leaving the flag
							// true. For example, with a limit of 500, fetching 500 rows sets it
							// true because more rows may exist, while fetching 499 leaves it
							// false.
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
					// The failure is logged together with the query, and results stays null.
					log.error("Statement: {}  exception ", query, sqlException);
				}
			}
		}
		// Runs after both success and a logged failure, closing the connection opened at the
		// start.
		disconnect();
		return results;
	}
		
	/**
	 * Renders the filters before running a limited query, then asserts that a result came back,
	 * which requires a working connection.
	 */
	@Test
	public void TestSelectionItem() {
		
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
	
}
