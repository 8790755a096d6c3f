/*
 * Reads the name and id of every REASON_SELECTION row over a JDBC connection of the "businessdata"
 * persistence unit and hands them to the datamart framework as a cell set. getResults opens the
 * connection through connect and passes the base select to the inherited applyFilters. It runs the
 * resulting query and builds an SqlCellSet from the result set and the id, alias, axis, hidden and
 * primary-key maps. That set is wrapped in a DerivedCellSet and the connection is closed. The
 * connection field and the moreToLoad flag are instance state rewritten on every getResults call.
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
import java.util.Set;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.MultipleType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.ui.api.datamart.IDataMart.AttributeVisibility;
import org.eclipse.osbp.ui.api.datamart.IDataMart.EType;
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
public class InoutReasonsDatamart extends AEntityDatamart  {
	
 	private static Logger log = LoggerFactory.getLogger("datamarts." + InoutReasonsDatamart.class.getName());
 	private Map<String, Map<String,String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String,String>>();
	
	/**
	 * Quoted aliases keep their case; "__ReasonSelection__ID__" is the key that the DTO mapper,
	 * idMap and primaryList all use to find the primary key column.
	 */
	private String statement = 
		"select " + 
		"ReasonSelection.NAME as \"name\"" + 
		",ReasonSelection.ID as \"__ReasonSelection__ID__\"" + 
		" from REASON_SELECTION ReasonSelection";
	
	/**
	 * Ties the id column alias to the "id" property of the DTO class named by the string.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		 .add("net.pelnono.app.pos.common.dtos.ReasonSelectionDto",
		 	"id", EType.NONE, "__ReasonSelection__ID__")
	;
	
	private Connection connection = null;
	
	/**
	 * Axis, alias and hidden maps stay empty here, and getResults passes them to SqlCellSet
	 * unchanged.
	 */
	private Map<Integer,ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{}}; 
	
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{}};
	
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {{}};
	
	/**
	 * Keys are id column aliases; contains walks them in insertion order.
	 */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {{
		put("__ReasonSelection__ID__",IDataMart.EType.NONE);
	}};
	
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
		put("__ReasonSelection__ID__",new DatamartPrimary("__ReasonSelection__ID__","id","net.pelnono.app.pos.common.entities.ReasonSelection",false));
	}};
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {{
		put("ReasonSelection.name",IDataMart.EType.STRING);
	}};
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{			put("name","5");
	}};

	/**
	 * Starts empty and is passed to SqlCellSet; getResultAttribute returns null for any name the
	 * map does not hold.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	/**
	 * Written only by getResults, so it reflects the latest call.
	 */
	private boolean moreToLoad = false;
	
	public InoutReasonsDatamart()
  {
    super();
  }


	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}

  
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}
	
	public Map<Integer,ArrayList<String>> getAxisMap() {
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
		return "InoutReasons";
	}
	
	/**
	 * Unknown aliases such as "name" yield a new empty list rather than null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		return new ArrayList<Object>();
	}
	
	/**
	 * Returns true at the first id column whose key list holds the key by equals; a missing
	 * primary entry or a null key list is skipped instead of failing.
	 */
	public boolean contains(Object key) {
		Set<String> keys = this.idMap.keySet();
		for(String primaryKeyName: keys)
			if (this.primaryList.get(primaryKeyName) != null)
				if (this.primaryList.get(primaryKeyName).getKeys() != null)
					if (this.primaryList.get(primaryKeyName).getKeys().contains(key))
						return true;
		return false;
	}
	
  /*
   * Filter Map
   */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// A single-selection id filter on ReasonSelection; its name matches getPrimaryFilterId.
		return new ArrayList<DatamartFilter>() {
			{
		 		add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "ReasonSelection.id", "ReasonSelection.id", "", false, false));
			}
		};
	}
	
	public String getPrimaryFilterId() {
		return "ReasonSelection.id";
	}

	
	/**
	 * Nothing is cached, so there is nothing to clear.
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
	 * A SQLException is logged and not rethrown, and the field keeps the value it had before.
	 */
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("",e);
		}
		return connection;
	}

	/**
	 * The field is not set to null after closing.
	 */
	public void disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("",e);
		}
	}
	
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
		
	/**
	 * Unlimited fetch with no operative DTOs.
	 */
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
	
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		String query;
		connect();
		if (connection != null) {
			// An empty string from applyFilters skips the query, and null is returned.
			query = applyFilters(statement, limited);
			if (query.length() > 0) {
				// The statement is closed by try-with-resources even when the query fails.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row limit is looked up by this class's canonical name, with 500 passed
					// as the second argument.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);	
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							// A full page suggests more rows: with a limit of 500, fetching 500
							// sets the flag and fetching 499 clears it.
							if (limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (final SQLException e) {
						// Rethrown so that the outer catch logs it together with the query text;
						// results stays null.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Runs on every path that reaches it, including when no connection was obtained.
		disconnect();
		return results;
	}
	
	
	/**
	 * Fails whenever no connection can be obtained or the query throws, because getResults then
	 * returns null.
	 */
	@Test
	public void TestInoutReasons() {	
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
