/*
 * Serves bundles together with their product as one datamart: a left join of MBUNDLE to MPRODUCT,
 * ordered by bundle name. getResults gets a connection for "businessdata", filters the fixed
 * SELECT through the inherited applyFilters, and builds a SqlCellSet from the rows before wrapping
 * it in a DerivedCellSet. The axis, alias, id, primary and DTO-mapper configurations must agree on
 * the quoted column aliases of the statement, since SqlCellSet receives them all for one result
 * set. moreToLoad remembers whether the last limited fetch reached the row cap, and the connection
 * field is shared by connect, disconnect and getResults.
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
 * The Datamart Bundle.
 *
 */
@SuppressWarnings("all")
public class BundleDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts." + BundleDatamart.class.getName());
	
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	
	/**
	 * The left join keeps bundles with no matching product, whose sku, product_name and brand_name
	 * come back null. Each entity's id is selected under a hidden __..._ID__ alias used as a key
	 * in the maps below.
	 */
	private String statement = "select Mbundle.NAME as \"bundlename\",Mbundle.CONTENT as \"content\",Mproduct_product_1.SKU as \"sku\",Mproduct_product_1.PRODUCT_NAME as \"product_name\",Mproduct_product_1.BRAND_NAME as \"brand_name\",Mproduct_product_1.ID as \"__Mproduct_product_1__ID__\",Mbundle.ID as \"__Mbundle__ID__\" from MBUNDLE Mbundle  left join MPRODUCT Mproduct_product_1 on /*createJoin many2one */ (Mproduct_product_1.id=Mbundle.PRODUCT_ID /*2*/)  order by Mbundle.NAME ASC";
	
	/**
	 * One entry per entity in the join, each linking its hidden id column to the id property of
	 * the named DTO class.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.MproductDto","id", IDataMart.EType.NONE,"__Mproduct_product_1__ID__")
		.add("net.pelnono.app.pos.common.dtos.MbundleDto","id", IDataMart.EType.NONE,"__Mbundle__ID__");
		
	private Connection connection = null;
		
	/**
	 * Axis 0 is the rows axis; the visible columns come first in statement order, followed by the
	 * two id columns.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>(){{
		// rows
		put(0, new ArrayList<String>(){{
		
			add("bundlename"); 
			add("content"); 
			add("sku"); 
			add("product_name"); 
			add("brand_name"); 
			//ids, hiddens ...
			add("__Mproduct_product_1__ID__");
			add("__Mbundle__ID__");
		}});
	}};

	/**
	 * Maps each visible result alias to its entity attribute path; the id columns have no entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>(){{
	
		put("bundlename", "net.pelnono.app.pos.common.entities.Mbundle.name");
		put("content", "net.pelnono.app.pos.common.entities.Mbundle.content");
		put("sku", "net.pelnono.app.pos.common.entities.Mproduct.sku");
		put("product_name", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
		put("brand_name", "net.pelnono.app.pos.common.entities.Mproduct.brand_name");
}};

	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>(){{
	}};

	/**
	 * Both id columns are registered, so contains() and the DTO mapping see the product id as well
	 * as the bundle id.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>(){{
		put("__Mproduct_product_1__ID__", IDataMart.EType.NONE);
		put("__Mbundle__ID__", IDataMart.EType.NONE);
	}};
	
	private Map<String,DatamartPrimary> primaryList = new LinkedHashMap<String,DatamartPrimary>(){{
		put("__Mproduct_product_1__ID__", new DatamartPrimary("__Mproduct_product_1__ID__","id","net.pelnono.app.pos.common.entities.Mproduct",false));
		put("__Mbundle__ID__", new DatamartPrimary("__Mbundle__ID__","id","net.pelnono.app.pos.common.entities.Mbundle",false));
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
	 * Keys combine the entity alias with a name; for Mbundle these names are the result aliases
	 * bundlename and content.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>(){{

		put("Mproduct_product_1.sku", IDataMart.EType.STRING); 
		put("Mproduct_product_1.product_name", IDataMart.EType.STRING); 
		put("Mproduct_product_1.brand_name", IDataMart.EType.STRING); 
		put("Mbundle.bundlename", IDataMart.EType.STRING); 
		put("Mbundle.content", IDataMart.EType.DOUBLE); 

}};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>(){};

	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	
	private boolean moreToLoad = false;

	public BundleDatamart() {
		super();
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

	public String getName(){
		return "Bundle";
	}


	/**
	 * Unknown columns get a new empty list; a known primary's getKeys() result is returned
	 * unchanged, possibly null.
	 */
	public java.util.List<Object> getPrimaryListKeys(String columnId) {
		if(primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList l = new ArrayList<>();
		return l;
	}

	/**
	 * Tries the product primary first, then the bundle primary, and returns true if either key
	 * list holds key, so one call checks ids of both entities together.
	 */
	public boolean contains(Object key) {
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
	 * Two single-select by-id filters, one on the joined product and one on the bundle; the
	 * product filter names the join alias Mproduct_product_1, which must stay in step with the
	 * statement.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
	    return new ArrayList<DatamartFilter>(){{
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"Mproduct_product_1.id","Mproduct.id","",false,false));
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"Mbundle.id","Mbundle.id","",false,false));
	    }};
	}

	public String getPrimaryFilterId() {
		return "Mbundle.id";
	}
	

	public void clearCache() {
	}

	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}
	
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	public String getPersistenceUnit(){
		return "businessdata";
	}

	/**
	 * If obtaining the connection throws, the error is logged and the field keeps its previous
	 * value.
	 */
	public Connection connect(){
		try {
			connection =  DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			return connection;
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}	
	
	public void disconnect(){
		try {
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
		return getResults(false,null,null);
	}

	/**
	 * Yields null when there is no connection, the filtered query is empty, the result set is
	 * already closed or SQL fails. With limited set, both the fetch size and the maximum rows are
	 * set to the configured cap.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;		
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();		
		if (connection != null) {
			// Filter values rendered earlier are applied here; an empty result skips execution
			// entirely.
			String query = applyFilters(statement, limited);
			if (query.length() > 0){
				try (Statement stmt = connection.createStatement( ResultSet.TYPE_SCROLL_SENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY )) {
					log.debug("statement:{} limited:{}", query, limited);
					// Cap looked up per class canonical name, 500 when nothing is configured.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if(limited) {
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
							// Cleared on each successful fetch, so only the latest call decides
							// the flag.
							moreToLoad = false;
							log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
							// Exactly reaching the cap, for example 500 of 500, marks that further
							// rows may exist; an unlimited fetch never sets the flag.
							if(limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						} 
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		} 
		// Runs whether the query succeeded, was skipped or failed, closing any stored connection.
		disconnect();

		return results;
	}
	
	@Test
	public void TestBundle(){
		// renderFilters runs before the limited fetch, and the test fails if getResults returns
		// null.
		renderFilters();
		Assert.assertNotNull(getResults(true,null,null));
	}

}
