/*
 * Lists customer groups with the name of each group's master group, read from the "businessdata"
 * persistence unit through a self-join of CUSTOMER_GROUP. The SQL string and alias-keyed maps are
 * built once per instance and passed unchanged into SqlCellSet by getResults. getResults opens a
 * connection and filters the statement through the inherited applyFilters. It executes the query,
 * builds a SqlCellSet wrapped in a DerivedCellSet, and disconnects. isMoreToLoad reflects only the
 * most recent getResults call, and contains() searches the primary key lists for both group ID
 * columns.
 */
package net.pelnono.app.pos.backoffice.datamarts;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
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
public class CustomerGroupDatamart extends 		AEntityDatamart {
	
		
	/**
	 * The "datamarts." prefix groups this logger with the other datamart loggers.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts."+ CustomerGroupDatamart.class.getName()	);
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String,String>>();	
	/**
	 * The table is joined to itself: CustomerGroup_master_1 is the row named by MASTER_ID. A group
	 * without a master still appears, with master and its ID column null because of the left join.
	 * The quoted aliases are the keys every map below relies on.
	 */
	private String statement = 	"select CustomerGroup_master_1.NAME as \"master\",CustomerGroup.NAME as \"name\",CustomerGroup_master_1.ID as \"__CustomerGroup_master_1__ID__\",CustomerGroup.ID as \"__CustomerGroup__ID__\" from CUSTOMER_GROUP CustomerGroup  left join CUSTOMER_GROUP CustomerGroup_master_1 on /*createJoin many2one */ (CustomerGroup_master_1.id=CustomerGroup.MASTER_ID /*2*/) ";
	/**
	 * Both entries use the same DTO class, distinguished only by which ID column alias carries the
	 * id.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
				.add("net.pelnono.app.pos.common.dtos.CustomerGroupDto", "id", IDataMart.EType.NONE, "__CustomerGroup_master_1__ID__")
				.add("net.pelnono.app.pos.common.dtos.CustomerGroupDto", "id", IDataMart.EType.NONE, "__CustomerGroup__ID__")
;
	private Connection connection = null;
	
	// axisMap: as long as axis exists it refers from axisId (0,1) to multiple SqlTuples.getIndex
	// if no axis exists, axisId (0,1) refers to empty list.
	// SqlTuples.getIndex returns the index for statement column readout via resultSet.getObject(SqlTuples.getIndex())
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Column order matches the SELECT: the two names first, then the master ID and the
			// group ID.
			put(0, new ArrayList<String>() {
			       {
					add("master");
					add("name");
					add("__CustomerGroup_master_1__ID__");
					add("__CustomerGroup__ID__");
			       }
		       });
		}
	};	
	
	// aliasMap: query_column_alias = originalDtoQualifiedFieldName
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("name", "net.pelnono.app.pos.common.entities.CustomerGroup.name");
			// Both aliases map to CustomerGroup.name because the master is itself a customer
			// group.
			put("master", "net.pelnono.app.pos.common.entities.CustomerGroup.name");
		}
	};
	
	// hiddenMap: the set contains all query_column_aliases to be included but hidden on client  
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};
	
	// idMap: all fully qualified query_column_alias to refer a related dto and the datamartname 
	// match to axis elements to allow instantiation for DerivedCellSet cell data
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Keys match the two ID aliases; contains() iterates them in this insertion order.
			put("__CustomerGroup_master_1__ID__", IDataMart.EType.NONE);
			put("__CustomerGroup__ID__", IDataMart.EType.NONE);
		}
	};
	
	
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			// Both primaries describe the same entity, so contains() returns true for a key held
			// by either the group ID list or the master ID list.
			put("__CustomerGroup_master_1__ID__", new DatamartPrimary("__CustomerGroup_master_1__ID__", "id", "net.pelnono.app.pos.common.entities.CustomerGroup", false));
			put("__CustomerGroup__ID__", new DatamartPrimary("__CustomerGroup__ID__", "id", "net.pelnono.app.pos.common.entities.CustomerGroup", false));
		}
	};

	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}

	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	// axisId is key 
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	// query_column_alias is key
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}
	// alias qualified attribute name is key, the value is the field type
	private Map<String, IDataMart.EType> typesMap = 	 new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Keys combine the SQL table alias with an attribute name; both values are strings.
			put("CustomerGroup_master_1.master", IDataMart.EType.STRING);		
			put("CustomerGroup.name", IDataMart.EType.STRING);		
		}
	};

	private Map<String, String> typesProp = 	 new LinkedHashMap<String, String>() {
		{
		}
	};
	
	/**
	 * Shared with SqlCellSet through getResults and read back by getResultAttribute.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	private boolean moreToLoad = false;

	/**
	 * Gets the user
	 * @return the user
	 */
	public IUser getUser() {
		return user;
	}

	/**
	 * Sets the user
	 * @param user the user to set
	 */
	@Override
	public void setUser(IUser user) {
		this.user = user;
	}

	@Override
	public String getName() {
		return "CustomerGroup";
	}
	
	@Override
	public List<Object> getPrimaryListKeys(String columnId){
		// A column alias outside primaryList gives an empty list, never null.
		if (primaryList.get(columnId)!=null){
			return primaryList.get(columnId).getKeys();
		}
		return new ArrayList<Object>();
	}
	
	@Override
	public boolean contains(Object key){
		// Stops at the first primary whose non-null key list contains the key. It returns false
		// when no idMap key has a primaryList entry holding it.
		for(Iterator<String> iterator = idMap.keySet().iterator();iterator.hasNext();){
			String primaryKeyName = iterator.next();
			if(primaryList.get(primaryKeyName)!=null){
				if (primaryList.get(primaryKeyName).getKeys()!=null){
					if (primaryList.get(primaryKeyName).getKeys().contains(key))
						return true;
				}
			}
		}
		return false;
	}

	@Override protected ArrayList<DatamartFilter> initializeFilterMap() {
		ArrayList<DatamartFilter> filterList = new ArrayList<DatamartFilter> () {{
			// Both filters take "CustomerGroup.id" as their second argument but differ in the
			// table alias, one for the master and one for the group itself.
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CustomerGroup_master_1.id", "CustomerGroup.id", "", false, false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CustomerGroup.id", "CustomerGroup.id", "", false, false));
		}};
		return filterList;
	};
	@Override 
	public String getPrimaryFilterId() {
		// The primary filter targets the group row, not its master.
		return "CustomerGroup.id";
	}

	public void clearCache(){
	}
	
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}
	
	@Override
	public Connection connect() {
		try {
			// A failed lookup is only logged; the field is returned as it stands, and getResults
			// checks it for null.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("",e);
		}
		return connection;
	}

	public void disconnect() {
		try {
			// Skips closing when no connection was ever set, so calling this after a failed
			// connect is harmless.
			if ((connection != null)) connection.close();
		} catch (SQLException e) {
			log.error("",e);
		}
		
	}
	@Override public boolean isMoreToLoad(){
		return moreToLoad;
	}
	@Override public DerivedCellSet getResults(){
		return getResults(false, null, null);
	}
	
	/**
	 * Apply filters to given statement and build resulting cellset.
	 * @param bEnableLimitedFetch fetching rows optimal from database:
	 *        it is up to the service layer getResults(...) to decide 
	 *        if a table scale view or a paging list view should be build.
	 * @return cellset instance of DerivedCellSet
	 */
	@Override public DerivedCellSet getResults(boolean bEnableLimitedFetch, Class operativeDtoClass, List<IDto> operativeDtos){
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null){
			
			// applyFilters receives the limited-fetch flag; an empty result means nothing is
			// executed.
			String query = applyFilters(statement, bEnableLimitedFetch);
			if(query.length()>0){
			    try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,  ResultSet.CONCUR_READ_ONLY)){
			        log.debug("statement:{} limited:{}", query, bEnableLimitedFetch);
			        // A per-class limit, looked up by canonical name with 500 as the second
			        // argument, caps rows and fetch size only when bEnableLimitedFetch is true.
			        Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(),500);

					if (bEnableLimitedFetch){
			        	stmt.setMaxRows(rowsToFetch);
			        	stmt.setFetchSize(rowsToFetch);
			        }
			        try (ResultSet rs = stmt.executeQuery(query)){
	                    if (!rs.isClosed()){
	                    	metaData = rs.getMetaData();
	                    	cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
			                log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
	                    	moreToLoad = false;
	                    	// Reaching the cap marks that more rows may exist. A limit of 500 and
	                    	// 500 fetched rows gives true, and 120 rows gives false.
	                    	if (bEnableLimitedFetch && (cellSet.getFetchedRows() == rowsToFetch)) {
	                			moreToLoad = true;
	                		}
	                    	results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
	                    }
				    }
			    } catch (SQLException e) {
			    	// On an SQL error the query text is logged and null is returned.
			    	log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		
		// Closes the connection opened at the start before returning, whether or not a result was
		// built.
		disconnect();
		return results;
		
	}	
	
	@Test
	public void TestCustomerGroup(){
		// Calls renderFilters and then a limited fetch; a null result from any failed step fails
		// the assertion.
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
