/*
 * Loads the mandatory supplement groups for display: getResults opens a connection to the
 * businessdata unit, lets the inherited applyFilters rewrite the fixed statement, runs it and
 * wraps the rows in an SqlCellSet and then a DerivedCellSet. The maps describe the result columns
 * to those cell sets: axisMap gives their order, aliasMap and typesMap the entity attribute and
 * type of each data column, and idMap, primaryList and datamartDtoMapper the id column. Each call
 * opens and closes its own connection, and each load that reads rows rewrites moreToLoad, so
 * isMoreToLoad reflects only the latest such load.
 */
package net.pelnono.app.pos.common.datamarts;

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

/**
 * Datamart over MANDATORY_SUPPLEMENT_GROUP: the groups of mandatory supplements by name. Each column alias
 * in the statement is a key that the maps below must repeat exactly.
 */
@SuppressWarnings("unused")
public class MandatorySupplementGroupDatamart extends AEntityDatamart {

	// ################ 
	// ### LOGGER
	// ################ 
	private static Logger log = LoggerFactory.getLogger("datamarts." + MandatorySupplementGroupDatamart.class.getName());

	// ################ 
	// ### FILTER PROPERTIES
	// ################ 
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	
	// ################ 
	// ### STATEMENT
	// ################ 
	private String statement = 
		"select MandatorySupplementGroup.NAME as \"name\",MandatorySupplementGroup.CONDITIONAL as \"conditional\",MandatorySupplementGroup.ID as \"__MndtorySupplementGroup__ID__\" from MANDATORY_SUPPLEMENT_GROUP MandatorySupplementGroup  order by MandatorySupplementGroup.NAME ASC";

	/**
	 * Binds each id column to the id field of its DTO. The column names must match the aliases
	 * ending in __ID__ in the statement.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper() //
				.add("net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto","id", IDataMart.EType.NONE,"__MndtorySupplementGroup__ID__") //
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
			// Axis 0 holds every column in select-list order, the id column included although it
			// has no display attribute.
			put(0, new ArrayList<String>(){{
					add("name");
					add("conditional");
					// This alias appears in the statement, idMap, primaryList and
					// datamartDtoMapper and must stay identical in all of them.
					add("__MndtorySupplementGroup__ID__");
				}});
		}};
		
	/**
	 * Keyed by result column alias, unlike typesMap, which uses table alias plus attribute.
	 */
	private Map<String, String> aliasMap =
		new LinkedHashMap<String, String>() {{
			// Only the two data columns are mapped to entity attributes; the id column has no
			// entry.
			put("name", "net.pelnono.app.pos.common.entities.MandatorySupplementGroup.name");
			put("conditional", "net.pelnono.app.pos.common.entities.MandatorySupplementGroup.conditional");
		}};
	/**
	 * Empty, so no column is marked hidden.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap =
		new LinkedHashMap<String, IDataMart.AttributeVisibility>() {{
		}};
	/**
	 * The id column is typed NONE, the same type datamartDtoMapper gives it.
	 */
	private Map<String, IDataMart.EType> idMap =
		new LinkedHashMap<String, IDataMart.EType>() {{
		put("__MndtorySupplementGroup__ID__", IDataMart.EType.NONE);
		}};

	private Map<String, DatamartPrimary> primaryList =
		new LinkedHashMap<String, DatamartPrimary>() {{
		// Built from the column alias, the id attribute and the entity class name; its key list is
		// what getPrimaryListKeys and contains read.
		put("__MndtorySupplementGroup__ID__", new DatamartPrimary("__MndtorySupplementGroup__ID__","id","net.pelnono.app.pos.common.entities.MandatorySupplementGroup",false));
		}};

	private Map<String, IDataMart.EType> typesMap =
		new LinkedHashMap<String, IDataMart.EType>() {{
			// Keys join the statement's table alias with the attribute, for example
			// MandatorySupplementGroup.name for the NAME column; conditional is typed BOOLEAN.
			put("MandatorySupplementGroup.name", IDataMart.EType.STRING);
			put("MandatorySupplementGroup.conditional", IDataMart.EType.BOOLEAN);
		}};
	/**
	 * Empty: no type properties are supplied.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		}
	};

	/**
	 * Handed to SqlCellSet on every load and read back by getResultAttribute; this class adds no
	 * entries to it itself.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Written only in getResults, and only when a result set was read.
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
	
	/**
	 * user is inherited; it goes to both cell sets when results are built.
	 */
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
		return "MandatorySupplementGroup";
	}
	
	/**
	 * An unknown column id yields a new empty list rather than null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		// A primary found here returns its key list as is; any other id gets a new empty list.
		if (this.primaryList.get(columnId)!=null){
			return this.primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l =new ArrayList<Object>(); 
		return l;
	}
	
	/**
	 * Only aliases present in both idMap and primaryList are searched, and primaries without keys
	 * are skipped.
	 */
	public boolean contains(Object key) {
		// check if the object (key) is contained within one of the primary lists
		for (Object objectAlias:this.idMap.keySet()){
			// The aliases to check come from idMap, in its insertion order.
			DatamartPrimary dmPrimary=this.primaryList.get(objectAlias);
			if(dmPrimary!=null && dmPrimary.getKeys()!=null){
				// The first primary whose keys hold the object ends the search with true.
				if(dmPrimary.getKeys().contains(key)){
					return true;
				}
			}
		}
		return false;
	}

	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {{
				// A single-value BY_ID filter on the group id; both strings use the table alias of
				// the statement's from clause.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "MandatorySupplementGroup.id", "MandatorySupplementGroup.id", "", false, false));
		}};
	}
	
	public String getPrimaryFilterId() {
		// Same column as the filter above.
		return "MandatorySupplementGroup.id"; 
	}

	/**
	 * Empty: this datamart keeps no cache to clear.
	 */
	public void clearCache() {
	}
	
	public String getResultAttribute(String attributeName) {
		return this.resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap(){
		return this.typesMap;
	}

	public String getPersistenceUnit() {
		// The unit connect() asks the persistence service for.
		return "businessdata";
	}

	/**
	 * A SQLException is only logged here, and getResults skips the query when the field is null.
	 */
	@Override
	public Connection connect() {
		try {
			// Each call fetches a new connection and overwrites the field, so getResults pairs
			// every connect() with one disconnect().
			connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return this.connection;
		}

	public void disconnect() {
		try {
			// Skips closing when connect() left the field null; after closing, the field still
			// holds the closed connection until the next connect().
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
		// The unlimited form: no row cap is set, and moreToLoad ends false whenever rows are read.
		return getResults(false, null, null);
	}

	/**
	 * Returns null when no connection is obtained, when the filtered query is empty, or when SQL
	 * fails. A failure is logged, not thrown.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// The connection is taken from the field afterwards, not from the return value.
		connect();
		if (connection != null) {
			// applyFilters is inherited; an empty string from it means nothing is run and results
			// stays null.
			String query = applyFilters(this.statement, limited);
			if (query.length() > 0) {
				// Scroll-sensitive and read only; try-with-resources closes the statement and its
				// result set before disconnect closes the connection.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}",query,limited);
					// The row limit is looked up per class name, with 500 as the fallback. It is
					// applied only when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(),500);
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					
					try(ResultSet rs = stmt.executeQuery(query)) {
						// A closed result set is skipped, leaving results null without any error.
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							// Every column map of this class goes into the cell set, together with
							// the inherited user, the DTO mapper and the local binder's user
							// access service.
							cellSet = new SqlCellSet(rs, metaData, this.user, this.resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(),DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
							this.moreToLoad =false;
							// Equality cannot tell a full page from a larger result. With a limit
							// of 500, exactly 500 rows also sets moreToLoad.
							if (limited && cellSet.getFetchedRows() == rowsToFetch){
								this.moreToLoad = true;
							}
							// The value returned: the raw cells wrapped with the library binder's
							// DSL metadata service and the user.
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), this.user);
						}
					} catch (SQLException e) {
						// Rethrown so the outer handler logs it together with the query text.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Runs on every path, so the connection taken in connect() is closed after each call,
		// whether or not results were built.
		disconnect();
		return results;
	}
	
	/**
	 * Passes only when the businessdata unit is reachable and a result set was built.
	 */
	@Test
	public void TestMandatorySupplementGroup(){
		// The filters are rendered first; then a limited load must give a non-null result.
		renderFilters();
		//call getResults 
		Assert.assertNotNull(getResults(true, null, null));
	}

}
