/*
 * Reads the name, type and id of each row in LICENCE_TYPE and returns them to the datamart
 * framework as a cell set. Only the hidden id alias is registered in idMap, primaryList and the
 * DTO mapper. axisMap and aliasMap stay empty, so the visible name and type columns have no axis
 * or entity attribute entry here. getResults runs connect, applyFilters, the query, the cell-set
 * build and disconnect in that order; lazy loading caps the rows and sets moreToLoad when the cap
 * is reached.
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
public class LicenceTypeDatamart  extends AEntityDatamart {
	@SuppressWarnings("unused")
	private static Logger log = LoggerFactory.getLogger("datamarts."+LicenceTypeDatamart.class.getName());
	
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
/**
 * Has no join or where clause, so any restriction comes from applyFilters. The id alias must match
 * the keys in idMap, primaryList and the DTO mapper.
 */
private String statement = "select LicenceType.NAME as \"name\",LicenceType.TYPE as \"type\",LicenceType.ID as \"__LicenceType__ID__\" from LICENCE_TYPE LicenceType";
	/**
	 * Links the single id alias to the id property of the licence type DTO.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
							.add("net.pelnono.app.pos.common.dtos.LicenceTypeDto", "id", 
							IDataMart.EType.NONE, 
							"__LicenceType__ID__");
	private Connection connection = null;
	@SuppressWarnings("serial")
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>(){};		
	@SuppressWarnings("serial")
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>(){

	};
	private  Map<String,IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {

	};
	@SuppressWarnings("serial")
	private  Map<String,IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {{
		// The only id column; contains checks just this alias.
		put("__LicenceType__ID__",IDataMart.EType.NONE);
	}};
	@SuppressWarnings("serial")
	private  Map<String,DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
		// Ties the id alias to the LicenceType entity's id attribute; its keys back
		// getPrimaryListKeys and contains.
		put("__LicenceType__ID__",new DatamartPrimary("__LicenceType__ID__","id","net.pelnono.app.pos.common.entities.LicenceType",false));
	}};
	
	public Map<String,IDataMart.EType> getIdMap() {
		return idMap;
	};
	
	public Map<String,DatamartPrimary> getPrimaryList() {
		return primaryList;
	};
	
	public Map<Integer, ArrayList<String>> getAxisMap() {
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
	
	@SuppressWarnings("serial")
	private  Map<String,IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {{
		put("LicenceType.name", IDataMart.EType.STRING);
		// The type column is typed INTEGER, while name is STRING.
		put("LicenceType.type", IDataMart.EType.INTEGER);
	}};
	private  Map<String,String> typesProp = new LinkedHashMap<String, String>() {{
	}};
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Stays false until a lazy load returns exactly as many rows as its limit.
	 */
	private boolean moreToLoad = false;
	
	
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
		return "LicenceType";
	}

	@Override
	public List<Object> getPrimaryListKeys(String columnID) {
		if (primaryList.get(columnID)!=null)
			return primaryList.get(columnID).getKeys();
		else return new ArrayList<Object>();
		
	}

	@Override
	public boolean contains(Object value) {
		for (String primaryKeyName:idMap.keySet()) {
			if (primaryList.get(primaryKeyName)!=null &&  primaryList.get(primaryKeyName).getKeys() != null && primaryList.get(primaryKeyName).getKeys().contains(value)) return true;
		}
		return false;
	}

	@SuppressWarnings("serial")
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {{
				// One single-value filter by the licence type id.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "LicenceType.id", "LicenceType.id", "",false,false));
			}};
	}
	
	@Override
	public String getPrimaryFilterId() {
		// The licence type id acts as the primary filter, the same column the filter list uses.
		return "LicenceType.id";
	}

	@Override
	public void clearCache() {
	}
	
	public String getResultAttribute(String key)
	{
		return resultAttributes.get(key);
	}
	
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}
	
	public String getPersistenceUnit() {
		return "businessdata";
	}	

	@Override
	public Connection connect() {
		try {
			connection =  DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("",e);
		}
		return connection;
	}

	@Override
	public void disconnect() {
		try {
			if (connection != null)
			{
				connection.close();
			}
		} catch (SQLException e) {
			log.error("",e);
		}
	}

	@Override
	public boolean isMoreToLoad() {
		return moreToLoad;	}

	@Override
	public DerivedCellSet getResults() {
		return getResults(false,null,null);
	}
	
	@Override
	public DerivedCellSet getResults(boolean lazyLoading,  Class  operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellset = null;
		ResultSetMetaData meta = null;
		String query;
		// A null connection skips the query, so null is returned after a disconnect that does
		// nothing.
		connect();
		if (connection != null)
		{
 			// An empty filtered query means nothing is run and the method returns null.
 			query = applyFilters(statement,lazyLoading);
 			if (query.length()>0)
 			{
				try{	
				    // Statement and result set close before disconnect; SQL errors are logged with
				    // the query and give a null result.
				    try(Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)){
				    	log.debug("statement:{} limited:{}", query,lazyLoading);
				    	// The limit comes from a lookup on this class's canonical name with 500
				    	// passed along, and it only applies when lazyLoading is set.
				    	Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
						if (lazyLoading==true)
						{
							stmt.setMaxRows(rowsToFetch);
							stmt.setFetchSize(rowsToFetch);
						}
				        try(ResultSet rs = stmt.executeQuery(query)) {  		
				        	if (!rs.isClosed()) {	
				        		meta = rs.getMetaData();	            	
				        		cellset = new SqlCellSet(rs,meta,user,resultAttributes,getAxisMap(),getIdMap(),getAliasMap(),getHiddenMap(), 
				        				datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),false);
								log.debug("cellset fetchedRows:{}",cellset.getFetchedRows());
								moreToLoad = false;
								// With a limit of 500, a fetch of exactly 500 rows sets
								// moreToLoad; any smaller count leaves it false.
								if (lazyLoading==true&&cellset.getFetchedRows()==rowsToFetch) moreToLoad = true;
				        		results = new DerivedCellSet(cellset,meta, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),user);
				            }
				        }  catch (SQLException sqle) {
							throw sqle;		
						}    	
				    } catch (SQLException se) {	
						throw se;		
					}
		  	    } catch (SQLException e) {
		  	    	log.error("Statement: {}  exception ",query,e);
				}
 			}
		}	
		disconnect();
		return results;
	}

	@Test
	public	void TestLicenceType() {		
		renderFilters();
		Assert.assertNotNull(getResults(true,null,null));
	}
	
}
