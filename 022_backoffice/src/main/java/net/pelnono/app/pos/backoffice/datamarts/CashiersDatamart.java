/*
 * Runs a fixed select over the CASHIER table and turns its rows into a DerivedCellSet, with one
 * column per cashier attribute plus the hidden row id. getResults opens a connection through the
 * persistence service and lets the inherited applyFilters rewrite the statement. It then wraps the
 * rows in a SqlCellSet built from this class's alias, id, hidden and primary-key maps, and closes
 * the connection. The primaryList entry holds the ids of the fetched rows, which
 * getPrimaryListKeys and contains read later. Set the user before calling getResults, because it
 * is handed to both cell sets.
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

/**
 * The Datamart Cashiers: the cashiers.
 *
 */
@SuppressWarnings("all")
public class CashiersDatamart extends AEntityDatamart {

	/**
	 * The category is the class name prefixed with "datamarts.", not the class itself.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + CashiersDatamart.class.getName());
	
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	
	/**
	 * Each column alias here is also a key elsewhere. "__Cashier__ID__" must match idMap,
	 * primaryList and the DTO mapper, so renaming it means changing all four.
	 */
	private String statement = "select Cashier.NAME as \"name\",Cashier.FIRST_NAME as \"firstName\",Cashier.LAST_NAME as \"lastName\",Cashier.CLOSE_AT_POS as \"closeAtPos\",Cashier.ID as \"__Cashier__ID__\" from CASHIER Cashier";
	
	/**
	 * Ties the id of CashierDto to the hidden id column of the result.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.CashierDto","id", IDataMart.EType.NONE,"__Cashier__ID__");
		
	/**
	 * Set by connect and closed by disconnect; getResults replaces it at the start of every call.
	 */
	private Connection connection = null;
		
	/**
	 * Left empty here and passed unchanged to every SqlCellSet.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>(){};
 
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>(){};

	/**
	 * Empty, so no column is hidden through this map; the id column is listed in idMap instead.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>(){{
	}};

	/**
	 * Marks the id column; contains walks only these keys.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>(){{
		put("__Cashier__ID__", IDataMart.EType.NONE);
	}};
	
	private Map<String,DatamartPrimary> primaryList = new LinkedHashMap<String,DatamartPrimary>(){{
		// Ties the id column to the id attribute of the Cashier entity; getPrimaryListKeys and
		// contains read its key list.
		put("__Cashier__ID__", new DatamartPrimary("__Cashier__ID__","id","net.pelnono.app.pos.common.entities.Cashier",false));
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
	 * Keys pair the table alias with the column alias, so they follow the select list.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>(){{

		put("Cashier.name", IDataMart.EType.STRING); 
		put("Cashier.firstName", IDataMart.EType.STRING); 
		put("Cashier.lastName", IDataMart.EType.STRING); 
		put("Cashier.closeAtPos", IDataMart.EType.BOOLEAN); 

}};

	/**
	 * Stays empty unless a caller fills the returned map, since getTypesProp hands out this
	 * instance itself.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>(){};

	/**
	 * Handed to SqlCellSet on each fetch; getResultAttribute reads it and gives null for any name
	 * not in it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	
	/**
	 * Only a fetch that gets a result set resets it, so after a failed query it keeps the value
	 * from the previous fetch.
	 */
	private boolean moreToLoad = false;

	public CashiersDatamart() {
		super();
	}

	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	
 	/**
 	 * user is inherited from AEntityDatamart; it goes into SqlCellSet and DerivedCellSet, so set
 	 * it before fetching.
 	 */
 	public IUser getUser() { 
 		return user;
 	} 
 	
    public void setUser(IUser user) { 
    	this.user = user; 
    } 

	public String getName(){
		return "Cashiers";
	}


	/**
	 * An unknown column id gives a new empty list. A known one returns its key list as stored.
	 */
	public java.util.List<Object> getPrimaryListKeys(String columnId) {
		if(primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList l = new ArrayList<>();
		return l;
	}

	/**
	 * Only id columns that are listed in idMap and also have a primaryList entry are searched. Key
	 * lists that are null are skipped.
	 */
	public boolean contains(Object key) {
		// Example: with keys [a, b] stored for "__Cashier__ID__", contains("b") is true and
		// contains("c") is false.
		for(String primaryKeyName: idMap.keySet()) {
			if(primaryList.get(primaryKeyName)!=null) {
				if(primaryList.get(primaryKeyName).getKeys()!=null && primaryList.get(primaryKeyName).getKeys().contains(key)) {
		    					return true;
					}
				}
		    }
	    return false;
	}


	/**
	 * Builds a new list on every call, holding one single-choice filter that selects rows by
	 * Cashier.id.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
	    return new ArrayList<DatamartFilter>(){{
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"Cashier.id","Cashier.id","",false,false));
	    }};
	}

	/**
	 * Must match the id of the BY_ID filter built in initializeFilterMap.
	 */
	public String getPrimaryFilterId() {
		return "Cashier.id";
	}
	

	/**
	 * Nothing is cached here, so this does nothing.
	 */
	public void clearCache() {
	}

	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}
	
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	/**
	 * connect asks the persistence service for a connection to this unit.
	 */
	public String getPersistenceUnit(){
		return "businessdata";
	}

	/**
	 * A failed connect is logged, not thrown, and the connection field is left as it was.
	 */
	public Connection connect(){
		try {
			// Only SQLException is caught; the field changes only when this call returns normally.
			connection =  DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			return connection;
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}	
	
	public void disconnect(){
		try {
			// Skips close when connect never produced a connection.
			if(connection != null)
				connection.close();
		} catch (SQLException e) {
			log.error("", e);
		}
	}
	
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	public DerivedCellSet getResults() {
		// An unlimited fetch with no operative DTOs.
		return getResults(false,null,null);
	}

	/**
	 * Each call opens its own connection and closes it before returning. The result is null when
	 * there is no connection, when the filtered query is empty, when the result set is closed, or
	 * when the query throws.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;		
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();		
		// With no connection, no query runs and control goes straight to disconnect.
		if (connection != null) {
			// applyFilters is inherited; an empty string means there is nothing to run, and the
			// result stays null.
			String query = applyFilters(statement, limited);
			if (query.length() > 0){
				// try-with-resources closes the statement before disconnect closes the connection.
				try (Statement stmt = connection.createStatement( ResultSet.TYPE_SCROLL_SENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY )) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row limit is looked up by this class's canonical name and defaults to
					// 500. It applies only to limited fetches.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if(limited) {
						// setMaxRows caps the rows returned; setFetchSize only hints how many rows
						// to fetch per round trip.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, 
									resultAttributes, 
									getAxisMap(), 
									getIdMap(), 
									getAliasMap(), 
									getHiddenMap(),
									datamartDtoMapper,
									operativeDtoClass, operativeDtos, getPrimaryList(), 
									DatamartsServiceBinder.getUserAccessService(),
									false);
							// Cleared before the check below, so only a limited fetch that reached
							// the limit leaves it true.
							moreToLoad = false;
							log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
							// This flag only means the row limit was reached. With a limit of 500,
							// exactly 500 rows also set it, even when no rows are left.
							if(limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							// Wraps the cell set together with the DSL metadata service and the
							// user.
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						} 
					}
				} catch (SQLException e) {
					// Logs the query text with the exception; results stays null.
					log.error("Statement: {}  exception ", query, e);
				}
			}
		} 
		// Runs on every path, including after a caught SQLException.
		disconnect();

		return results;
	}
	
	@Test
	public void TestCashiers(){
		renderFilters();
		// Passes only when a result comes back, so a reachable businessdata unit is needed.
		Assert.assertNotNull(getResults(true,null,null));
	}

}
