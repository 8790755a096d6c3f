/*
 * Reads the name and id of each country through one select on COUNTRY, with no WHERE or ORDER BY
 * clause, and exposes the rows to the datamart framework. A call to getResults connects to the
 * "businessdata" persistence unit and passes the statement through the inherited applyFilters. It
 * then executes the result and builds an SqlCellSet from the maps declared here, which is wrapped
 * in a DerivedCellSet. The connection field is shared by connect, getResults and disconnect, and
 * moreToLoad keeps the outcome of the last limited fetch.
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

@SuppressWarnings("unused")
public class CountryDatamart extends AEntityDatamart {

	// ################ 
	// ### LOGGER
	// ################ 
	private static Logger log = LoggerFactory.getLogger("datamarts." + CountryDatamart.class.getName());

	// ################ 
	// ### FILTER PROPERTIES
	// ################ 
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	
	// ################ 
	// ### STATEMENT
	// ################ 
	private String statement = 
		"select Country.NAME as \"name\",Country.ID as \"__Country__ID__\" from COUNTRY Country";

	/**
	 * Links the single ID column alias to CountryDto and its id attribute; SqlCellSet receives
	 * this mapper in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper() //
				.add("net.pelnono.app.pos.common.dtos.CountryDto","id", IDataMart.EType.NONE,"__Country__ID__") //
				;

	// ################ 
	// ### CONNECTION
	// ################ 
	private Connection connection = null;

	// ################ 
	// ### DATAMART PROPERTIES
	// ################ 
	private Map<Integer, ArrayList<String>> axisMap =
		new LinkedHashMap<Integer, ArrayList<String>>() {{
			// Both column aliases of the query on axis 0 in select order, the ID column included;
			// the strings repeat the quoted aliases of the statement.
			put(0, new ArrayList<String>(){{
					add("name");
					add("__Country__ID__");
				}});
		}};
		
	/**
	 * Only the name column maps to an entity attribute path.
	 */
	private Map<String, String> aliasMap =
		new LinkedHashMap<String, String>() {{
			put("name", "net.pelnono.app.pos.common.entities.Country.name");
		}};
	private Map<String, IDataMart.AttributeVisibility> hiddenMap =
		new LinkedHashMap<String, IDataMart.AttributeVisibility>() {{
		}};
	/**
	 * The one ID column; contains iterates over these keys.
	 */
	private Map<String, IDataMart.EType> idMap =
		new LinkedHashMap<String, IDataMart.EType>() {{
		put("__Country__ID__", IDataMart.EType.NONE);
		}};

	/**
	 * Primary list for the country id column, keyed by its alias; its keys feed getPrimaryListKeys
	 * and contains.
	 */
	private Map<String, DatamartPrimary> primaryList =
		new LinkedHashMap<String, DatamartPrimary>() {{
		put("__Country__ID__", new DatamartPrimary("__Country__ID__","id","net.pelnono.app.pos.common.entities.Country",false));
		}};

	private Map<String, IDataMart.EType> typesMap =
		new LinkedHashMap<String, IDataMart.EType>() {{
			// Uses the table alias and attribute from the query as key, not the column alias.
			put("Country.name", IDataMart.EType.STRING);
		}};
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		}
	};

	/**
	 * Passed to SqlCellSet per query and read by getResultAttribute.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * True only when the last limited fetch filled its cap exactly.
	 */
	private boolean moreToLoad = false;

	public Map<String, IDataMart.EType> getIdMap() {
		return this.idMap;
	}
	
	public Map<String, DatamartPrimary> getPrimaryList() {
		return this.primaryList;
	}
	public Map<Integer, ArrayList<String>> getAxisMap(){
		return this.axisMap;
	}

	public Map<String, String> getAliasMap(){
		return this.aliasMap;
	}

	public Map<String, IDataMart.AttributeVisibility> getHiddenMap(){
		return this.hiddenMap;
	}
	
	public Map<String,String> getTypesProp(){
		return this.typesProp;
	}
	
	public IUser getUser() {
		return this.user;
	}
	
	public void setUser(IUser user) {
		this.user=user;
	}
	
	// ################ 
	// ### METHODS
	// ################ 

	public String getName() {
		return "Country";
	}
	
	/**
	 * Returns a fresh empty list for any column id without a primary entry.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (this.primaryList.get(columnId)!=null){
			return this.primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l =new ArrayList<Object>(); 
		return l;
	}
	
	/**
	 * With a single ID column this checks only the country primary list, and returns false if that
	 * list is null.
	 */
	public boolean contains(Object key) {
		// check if the object (key) is contained within one of the primary lists
		for (Object objectAlias:this.idMap.keySet()){
			DatamartPrimary dmPrimary=this.primaryList.get(objectAlias);
			if(dmPrimary!=null && dmPrimary.getKeys()!=null){
				if(dmPrimary.getKeys().contains(key)){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A single-value BY_ID filter on the country id, which also serves as the primary filter id.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Country.id", "Country.id", "", false, false));
		}};
	}
	
	public String getPrimaryFilterId() {
		return "Country.id"; 
	}

	public void clearCache() {
	}
	
	public String getResultAttribute(String attributeName) {
		return this.resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap(){
		return this.typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public Connection connect() {
		// Each call asks the persistence service for a new connection; a SQLException is logged
		// and leaves the field unchanged.
		try {
			connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return this.connection;
		}

	/**
	 * Close failures are logged and swallowed; the field keeps its reference after closing.
	 */
	public void disconnect() {
		try {
			if (connection!=null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	public boolean isMoreToLoad(){
		return this.moreToLoad;
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * Yields null if connecting fails, the filtered query is empty, the result set is closed, or
	 * SQL execution throws; the connection is closed at the end either way.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null) {
			String query = applyFilters(this.statement, limited);
			if (query.length() > 0) {
				// Read-only, scroll-sensitive statement, closed by try-with-resources before
				// disconnect.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}",query,limited);
					// Row cap looked up by canonical class name with 500 passed in; only a limited
					// call sets max rows and fetch size from it.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(),500);
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					
					try(ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, this.user, this.resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(),DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
							this.moreToLoad =false;
							// Example: with a cap of 500, 500 fetched rows mark more data to load;
							// 12 rows do not, and an unlimited call never does.
							if (limited && cellSet.getFetchedRows() == rowsToFetch){
								this.moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), this.user);
						}
					} catch (SQLException e) {
						// Passed on so the outer catch can log it with the statement.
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
	 * Renders the filters, runs a limited query and asserts the result is not null.
	 */
	@Test
	public void TestCountry(){
		renderFilters();
		//call getResults 
		Assert.assertNotNull(getResults(true, null, null));
	}

}
