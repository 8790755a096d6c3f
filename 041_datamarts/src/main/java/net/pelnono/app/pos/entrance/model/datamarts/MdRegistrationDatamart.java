/*
 * Reads rows of the REGISTRATION table, only the ip and id columns, and turns the JDBC result into
 * a SqlCellSet wrapped in a DerivedCellSet. getResults connects through the persistence service
 * held by DatamartsServiceBinder, applies the inherited filters to the fixed statement, runs it
 * with an optional row cap, builds the cell sets and disconnects. The alias __Registration__ID__
 * links the statement to idMap, primaryList and the DTO mapper, which contains and
 * getPrimaryListKeys rely on. moreToLoad reports whether a capped query came back full.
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
public class MdRegistrationDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory
			.getLogger("datamarts." + MdRegistrationDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	// The quoted aliases ip and __Registration__ID__ are the keys used by axisMap, aliasMap,
	// idMap, primaryList and the DTO mapper, so any renaming must be made in all of them together.
	private String statement = "select " + "Registration.IP as \"ip\"," + "Registration.ID as \"__Registration__ID__\"" + " from REGISTRATION Registration";

	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.RegistrationDto", "id", IDataMart.EType.NONE, "__Registration__ID__");
	private Connection connection = null;
	// Puts both result columns on axis 0, ip first and then the id.
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>(){
		{

			put(0, new ArrayList<String>(){
			{
			add("ip");
			add("__Registration__ID__");
			}});

		}
	};
	// Maps the ip column alias to the fully qualified attribute of the Registration entity.
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>(){
		{

			put("ip", "net.pelnono.app.pos.common.entities.Registration.ip");

		}
	};
	private Map<String,IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String,IDataMart.AttributeVisibility>(){
		{


		}
	};

	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>(){
		{
			put("__Registration__ID__", IDataMart.EType.NONE);

		}
	};

	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>(){
		{
			put("__Registration__ID__", new DatamartPrimary("__Registration__ID__", "id", "net.pelnono.app.pos.common.entities.Registration",false));

		}
	};
	// Keyed as Registration.ip rather than by SQL alias; the id column has no entry here.
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>(){
		{
			put("Registration.ip",IDataMart.EType.STRING);
		}
	};
	private Map<String,String> typesProp = new LinkedHashMap<String,String>(){
		{
		}
	};

	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	
	// getResults sets this each time it reads a result set: true only when a limited query
	// returned exactly the row cap, otherwise false. It is left unchanged when no query ran.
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
		return "MdRegistration";
	} 

	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		// Columns other than __Registration__ID__ get a fresh empty list instead of null.
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	@Override
	public boolean contains(Object key) {
		
		// Checks the key list of the primaryList entry for each id column in idMap. With only
		// __Registration__ID__ present, the result is true only if that entry's keys contain the
		// key. Missing entries and null key lists are skipped.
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
 		// One BY_ID filter on Registration.id, matching getPrimaryFilterId.
 		ArrayList<DatamartFilter> newFilterList = new ArrayList<DatamartFilter>(){
		{add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Registration.id", "Registration.id", "", false, false));}};
 		return newFilterList;
 	}
 	 
	@Override 
	public String getPrimaryFilterId() {
		return "Registration.id";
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
		 // The persistence service must already be bound in DatamartsServiceBinder; an
		 // SQLException is only logged, and the current connection field is returned.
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
		// No connection, an empty filtered query, a closed result set or a caught SQLException
		// each leave results null, which is what this method then returns.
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
							// With a cap of 500, exactly 500 fetched rows set moreToLoad to true
							// because more may follow, while 499 rows leave it false.
							if (limited && (cellSet.getFetchedRows() == rowsToFetch)) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData,
								org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException sqlError) {
						// Passed on so that the outer catch logs it with the query text.
						throw sqlError;						
					} 
				} catch (SQLException sqlException) {
					log.error("Statement: {}  exception ",query,sqlException);
				}
			}
		}
		// Closes the connection if connect obtained one, whatever happened above.
		disconnect();
		return results;
	}
 

	@Test
	public void TestMdRegistration() {
 		
		// prefill variables
 		renderFilters();
 

		// The limited query must yield a non-null result, which requires a bound persistence
		// service and a reachable database.
		Assert.assertNotNull(getResults(true,null,null));

	}
}
