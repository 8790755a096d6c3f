/*
 * Reads rows of the ENTRANCE table with one fixed SQL select and turns the JDBC result into a
 * SqlCellSet wrapped in a DerivedCellSet, passing along maps that give each column alias its type,
 * key role and DTO field. getResults drives the work: it calls connect, applies the inherited
 * filters to the statement, runs the query with an optional row cap, builds the cell sets and then
 * calls disconnect. The alias __Entrance__ID__ links the statement to idMap, primaryList and the
 * DTO mapper, and contains and getPrimaryListKeys answer from primaryList.
 */
package net.pelnono.app.pos.entrance.model.datamarts;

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

@SuppressWarnings({"all"})
public class MDEntranceDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory
			.getLogger("datamarts." + MDEntranceDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	// The quoted aliases are the names the other maps key on, so renaming one here means changing
	// the matching key in idMap, primaryList, typesProp and datamartDtoMapper as well.
	private String statement = "select " + "Entrance.NUM as \"num\"," + "Entrance.LOCATION as \"location\","
			+ "Entrance.IP as \"ip\"," + "Entrance.COMPANYLOGO as \"companylogo\"," + "Entrance.WELCOME_IMAGE as \"welcomeImage\","
			+ "Entrance.PELNONO_IMAGE as \"pelnonoImage\"," + "Entrance.OPEN_DRAWER as \"openDrawer\"," + "Entrance.WAIT_FOR_CLOSING as \"waitForClosing\","
			+ "Entrance.CONFIGURATION as \"configuration\"," + "Entrance.ID as \"__Entrance__ID__\"" + " from ENTRANCE Entrance";

	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.EntranceDto", "id", IDataMart.EType.NONE, "__Entrance__ID__");
	private Connection connection = null;
	// The axis, alias and hidden maps stay empty for this datamart, but they are still passed to
	// SqlCellSet on every query.
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>(){
		{
			
			
		}
	};
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>(){
		{
			
			
		}
	};
	private Map<String,IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String,IDataMart.AttributeVisibility>(){
		{
			
			
		}
	};

	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>(){
		{
			put("__Entrance__ID__", IDataMart.EType.NONE);
			
		}
	};

	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>(){
		{
			put("__Entrance__ID__", new DatamartPrimary("__Entrance__ID__", "id", "net.pelnono.app.pos.common.entities.Entrance",false));
			
		}
	};
	// Keys use the Entrance.attribute form, not the SQL aliases; the three image columns are
	// BLOPMAPPING and the two flags are BOOLEAN.
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>(){
		{
			put("Entrance.num",IDataMart.EType.STRING);
			put("Entrance.location",IDataMart.EType.STRING);
			put("Entrance.ip",IDataMart.EType.STRING);
			put("Entrance.companylogo",IDataMart.EType.BLOPMAPPING);
			put("Entrance.welcomeImage",IDataMart.EType.BLOPMAPPING);
			put("Entrance.pelnonoImage",IDataMart.EType.BLOPMAPPING);
			put("Entrance.openDrawer",IDataMart.EType.BOOLEAN);
			put("Entrance.waitForClosing",IDataMart.EType.BOOLEAN);
			put("Entrance.configuration",IDataMart.EType.STRING);
		}
	};
	private Map<String,String> typesProp = new LinkedHashMap<String,String>(){
		{
			put("companylogo","2");
			put("welcomeImage","2");
			put("pelnonoImage","2");
		}
	};

	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	
	// getResults sets this each time it reads a result set: true only for a limited query that
	// returned exactly the row cap, otherwise false. It keeps its old value when no query ran.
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

	public Map<String,String>getTypesProp() { 
			return typesProp;
	 }
	
	/**
	 * @return the user
	 */
	public IUser getUser() {
		return user;
	}

 	/** 
	 * 
 	 * @param user
 	 *                the user to set
 	 */ 
	public void setUser(IUser user) { 
 		this.user = user;
 	}

 	@Override
 	public String getName() {
		return "MDEntrance";
	} 

	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		// An unknown column id yields a new empty list rather than null.
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	@Override
	public boolean contains(Object key) {
		
		// Checks the key list of each primaryList entry named in idMap. Only __Entrance__ID__ is
		// registered, so the result is true only when that entry's list holds the key. Missing
		// entries and null key lists are skipped.
		Iterator iterator = idMap.keySet().iterator();

		while (iterator.hasNext()) {
			String primaryKeyName = (String) iterator.next();
			if (primaryList.get(primaryKeyName) != null) {
				if (primaryList.get(primaryKeyName).getKeys() != null) {
					if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
						return true;
					}
				}
			} 
		}
		return false;
	}

 	/** 
 	 * 
 	 * @return the list of filters
 	 */ 
 	protected ArrayList<DatamartFilter> initializeFilterMap() {
 		// A single BY_ID filter on Entrance.id, the same id that getPrimaryFilterId returns.
 		ArrayList<DatamartFilter> newFilterList = new ArrayList<DatamartFilter>(){
		{add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Entrance.id", "Entrance.id", "", false, false));}};
 		return newFilterList;
 	}
 	 
	@Override 
	public String getPrimaryFilterId() {
		return "Entrance.id";
	}
 	
 	
 	@Override 
 	public void clearCache() { 
 	} 
 	
	public String getResultAttribute(String attributeName) {
		return this.resultAttributes.get(attributeName);
	}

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
		 // Needs the persistence service to be bound in DatamartsServiceBinder already; an
		 // SQLException is logged and the connection field is returned as it stands.
		 connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException ex) {
			log.error("", ex);
		}
		return connection;
	}

	@Override
	public void disconnect() {
		try {
			if (this.connection != null) {
				this.connection.close();
			}
		} catch (SQLException ex) {
			log.error("", ex);
		}
	}
	
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	@Override
	public DerivedCellSet getResults() {
		return this.getResults(false,null,null);
	}
	
	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// If there is no connection, the filtered query is empty, the result set is closed or an
		// SQLException occurs, results stays null, so callers must handle a null return.
		connect();
		if (this.connection != null) {
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				try(Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}",query, limited);
					// Row cap for limited queries, looked up by this class's canonical name with
					// 500 as the second argument.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(),500);
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try(ResultSet rs = stmt.executeQuery(query);){
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user,
									resultAttributes, this.getAxisMap(),
									this.getIdMap(), this.getAliasMap(), this.getHiddenMap(),
									datamartDtoMapper, operativeDtoClass, operativeDtos,this.getPrimaryList(),
									DatamartsServiceBinder.getUserAccessService(),false);
							log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
							moreToLoad = false;
							// A full page means more rows may exist: with a cap of 500, fetching
							// 500 rows sets moreToLoad to true, while 499 leaves it false.
							if (limited && (cellSet.getFetchedRows() == rowsToFetch)) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData,
								org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException sqlError) {
						// Rethrown so that the outer catch logs it together with the query text.
						throw sqlError;						
					} 
				} catch (SQLException sqlException) {
					log.error("Statement: {}  exception ",query,sqlException);
				}
			}
		}
		// Runs whether or not a query was executed; it closes the connection only if one was
		// obtained.
		disconnect();
		return results;
	}
 

	@Test
	public void TestMDEntrance() {
 		
		// prefill variables
 		renderFilters();
 

		// Runs the limited query; the assertion fails whenever getResults returns null, for
		// example when no connection could be opened.
		Assert.assertNotNull(getResults(true,null,null));

	}
}
