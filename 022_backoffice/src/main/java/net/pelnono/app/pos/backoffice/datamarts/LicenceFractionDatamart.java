/*
 * Reads licence fractions from LICENCE_FRACTION, left-joined to their product (MPRODUCT) and
 * licence type (LICENCE_TYPE), and hands the rows to the datamart framework as a cell set. The
 * fixed select statement gives each column an alias, and the maps below are keyed by those same
 * aliases. axisMap orders them on axis 0, and aliasMap ties the visible columns to entity
 * attributes. idMap, primaryList and the DTO mapper track the three hidden id columns. getResults
 * opens a connection, lets the inherited applyFilters rewrite the statement, runs it, wraps the
 * rows in a SqlCellSet and then a DerivedCellSet, and closes the connection before returning.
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
public class LicenceFractionDatamart  extends AEntityDatamart {
	@SuppressWarnings("unused")
	private static Logger log = LoggerFactory.getLogger("datamarts."+LicenceFractionDatamart.class.getName());
	
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
/**
 * Left joins keep a fraction row even when its product or licence type row is absent; the joined
 * name and id columns then come back null. Every alias here must match the keys used in axisMap,
 * aliasMap, idMap, primaryList and the DTO mapper.
 */
private String statement = "select Mproduct_product_1.PRODUCT_NAME as \"product_name\",LicenceType_licence_2.NAME as \"licence\",LicenceFraction.FRACTION as \"fraction\",LicenceFraction.SCALE as \"scale\",Mproduct_product_1.ID as \"__Mproduct_product_1__ID__\",LicenceType_licence_2.ID as \"__LicenceType_licence_2__ID__\",LicenceFraction.ID as \"__LicenceFraction__ID__\" from LICENCE_FRACTION LicenceFraction "+
" left join MPRODUCT Mproduct_product_1 on /*createJoin many2one */ (Mproduct_product_1.id=LicenceFraction.PRODUCT_ID /*2*/) "+
"  left join LICENCE_TYPE LicenceType_licence_2 on /*createJoin many2one */ (LicenceType_licence_2.id=LicenceFraction.LICENCE_ID /*2*/) "+
"";
	/**
	 * Maps each hidden id alias to the id property of a DTO class, so a row can be related to the
	 * matching product, licence type or fraction DTO.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
							.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", 
							IDataMart.EType.NONE, 
							"__Mproduct_product_1__ID__")
							.add("net.pelnono.app.pos.common.dtos.LicenceTypeDto", "id", 
							IDataMart.EType.NONE, 
							"__LicenceType_licence_2__ID__")
							.add("net.pelnono.app.pos.common.dtos.LicenceFractionDto", "id", 
							IDataMart.EType.NONE, 
							"__LicenceFraction__ID__");
	/**
	 * Set by connect and closed by disconnect; each getResults call overwrites it with a fresh
	 * connection.
	 */
	private Connection connection = null;
	@SuppressWarnings("serial")
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>(){{put(0,new ArrayList<String>() {{add("product_name");add("licence");add("fraction");add("scale");add("__Mproduct_product_1__ID__");add("__LicenceType_licence_2__ID__");add("__LicenceFraction__ID__");}});}};		
	@SuppressWarnings("serial")
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>(){{put("fraction","net.pelnono.app.pos.common.entities.LicenceFraction.fraction");put("scale","net.pelnono.app.pos.common.entities.LicenceFraction.scale");put("product_name","net.pelnono.app.pos.common.entities.Mproduct.product_name");put("licence","net.pelnono.app.pos.common.entities.LicenceType.name");}
	
			};
	private  Map<String,IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {

	};
	@SuppressWarnings("serial")
	private  Map<String,IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {{
		put("__Mproduct_product_1__ID__",IDataMart.EType.NONE);
		put("__LicenceType_licence_2__ID__",IDataMart.EType.NONE);
		put("__LicenceFraction__ID__",IDataMart.EType.NONE);
	}};
	@SuppressWarnings("serial")
	private  Map<String,DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
		// Each entry links an id alias to the id attribute of its entity; getPrimaryListKeys and
		// contains read the keys held here.
		put("__Mproduct_product_1__ID__",new DatamartPrimary("__Mproduct_product_1__ID__","id","net.pelnono.app.pos.common.entities.Mproduct",false));
		put("__LicenceType_licence_2__ID__",new DatamartPrimary("__LicenceType_licence_2__ID__","id","net.pelnono.app.pos.common.entities.LicenceType",false));
		put("__LicenceFraction__ID__",new DatamartPrimary("__LicenceFraction__ID__","id","net.pelnono.app.pos.common.entities.LicenceFraction",false));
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
		// Keys pair a table alias with a column alias, so the licence type name is
		// LicenceType_licence_2.licence rather than .name.
		put("Mproduct_product_1.product_name", IDataMart.EType.STRING);
		put("LicenceType_licence_2.licence", IDataMart.EType.STRING);
		put("LicenceFraction.fraction", IDataMart.EType.DOUBLE);
		put("LicenceFraction.scale", IDataMart.EType.DOUBLE);
	}};
	private  Map<String,String> typesProp = new LinkedHashMap<String, String>() {{
	}};
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Outcome of the last getResults call; it stays false unless a lazy load fills its row limit.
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
		return "LicenceFraction";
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
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct_product_1.id", "Mproduct.id", "",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "LicenceType_licence_2.id", "LicenceType.id", "",false,false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "LicenceFraction.id", "LicenceFraction.id", "",false,false));
			}};
	}
	
	@Override
	public String getPrimaryFilterId() {
		// The fraction's own id is the primary filter, not the product or licence type id.
		return "LicenceFraction.id";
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
		// If connect leaves the connection null, no query runs, null is returned, and disconnect
		// then does nothing.
		connect();
		if (connection != null)
		{
 			// applyFilters receives the statement and the lazy flag; an empty string back means no
 			// query runs and null is returned.
 			query = applyFilters(statement,lazyLoading);
 			if (query.length()>0)
 			{
				try{	
				    // The nested try-with-resources blocks close the result set and statement
				    // before disconnect closes the connection; any SQLException ends up logged
				    // with the query, and null is returned.
				    try(Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)){
				    	log.debug("statement:{} limited:{}", query,lazyLoading);
				    	// The row limit is looked up by this class's canonical name with 500
				    	// passed along; it only caps rows when lazyLoading is set.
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
								// A full page means more rows may remain: with a limit of 500,
								// fetching 500 rows sets moreToLoad, while fetching 499 leaves it
								// false.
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
	public	void TestLicenceFraction() {		
		renderFilters();
		Assert.assertNotNull(getResults(true,null,null));
	}
	
}
