/*
 * Builds a read-only datamart of cash drawers by running one SQL query that joins each drawer to
 * its cashier and store, then wraps the rows in a cell set for display. The field maps (axes,
 * aliases, ids, primary keys, types) describe the query's column aliases and are handed to
 * SqlCellSet together with the result set. getResults drives the whole path: connect, let the
 * inherited applyFilters rewrite the statement, execute it, build SqlCellSet then DerivedCellSet,
 * and disconnect. The connection field is shared between connect and disconnect, and moreToLoad
 * records whether the last limited query filled its row limit.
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
public class CashDrawersDatamart extends AEntityDatamart {
  /**
   * The logger name is the class name prefixed with "datamarts.", so logging for all datamarts can
   * be configured under one category.
   */
  private static Logger log = LoggerFactory.getLogger(("datamarts." + CashDrawersDatamart.class.getName()));
  
  private Map<String, Map<String, String>> dateFilterAttributeProperties=new LinkedHashMap<String, Map<String, String>>();
  
  
  /**
   * Both joins are left joins, so a drawer with no cashier or no store still yields a row with
   * nulls in those columns. The three trailing ID aliases carry primary keys and must match the
   * names used in axisMap, idMap, primaryList and datamartDtoMapper.
   */
  private String statement=
"select Mstore_store_2.STORE_NUMBER as \"store_number\",CashDrawer.DRAWER_NUMBER as \"drawerNumber\",CashDrawer.BARCODE as \"barcode\",Cashier_casheer_1.NAME as \"name\",CashDrawer.CURRENT_BUSINESS_DAY as \"currentBusinessDay\",Cashier_casheer_1.ID as \"__Cashier_casheer_1__ID__\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",CashDrawer.ID as \"__CashDrawer__ID__\" from CASH_DRAWER CashDrawer  left join CASHIER Cashier_casheer_1 on /*createJoin many2one */ (Cashier_casheer_1.id=CashDrawer.CASHEER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashDrawer.STORE_ID /*2*/)  order by CashDrawer.DRAWER_NUMBER ASC";
  
	/**
	 * Links each ID alias column to the DTO class and its id field, so SqlCellSet can tie a row
	 * back to the cashier, store or drawer it came from.
	 */
	private DatamartDtoMapper datamartDtoMapper=new DatamartDtoMapper()
	.add("net.pelnono.app.pos.common.dtos.CashierDto", "id", org.eclipse.osbp.ui.api.datamart.IDataMart.EType.NONE, "__Cashier_casheer_1__ID__")
	.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", org.eclipse.osbp.ui.api.datamart.IDataMart.EType.NONE, "__Mstore_store_2__ID__")
	.add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id", org.eclipse.osbp.ui.api.datamart.IDataMart.EType.NONE, "__CashDrawer__ID__")
	;
	
	private Connection connection = null;
	
	/**
	 * Axis 0 lists all eight select aliases in query order, the visible columns first and the
	 * three ID columns last.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{put(0,
	        new ArrayList<String>() {{add("store_number");add("drawerNumber");add("barcode");add("name");add("currentBusinessDay");add("__Cashier_casheer_1__ID__");add("__Mstore_store_2__ID__");add("__CashDrawer__ID__");
		}});
	}};
	
	/**
	 * Maps each visible column alias to its entity attribute; the ID columns have no entry here.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{
	    put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
	    put("barcode", "net.pelnono.app.pos.common.entities.CashDrawer.barcode");
	    put("currentBusinessDay", "net.pelnono.app.pos.common.entities.CashDrawer.currentBusinessDay");
	    put("name", "net.pelnono.app.pos.common.entities.Cashier.name");
	    put("store_number", "net.pelnono.app.pos.common.entities.Mstore.store_number");
	}};
	
	/**
	 * Empty, so this map hides no column.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
	};
	
	
	/**
	 * Keys are the three ID columns; contains iterates these keys to find the matching primary
	 * entries.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() { {
			put("__Cashier_casheer_1__ID__", IDataMart.EType.NONE);
			put("__Mstore_store_2__ID__", IDataMart.EType.NONE);
			put("__CashDrawer__ID__", IDataMart.EType.NONE);
	    }
	};
	
	/**
	 * Each entry is keyed by its ID alias; the false flag is the same for all three.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
			put("__Cashier_casheer_1__ID__", new DatamartPrimary("__Cashier_casheer_1__ID__", "id", "net.pelnono.app.pos.common.entities.Cashier", false));
			put("__Mstore_store_2__ID__", new DatamartPrimary("__Mstore_store_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));
			put("__CashDrawer__ID__", new DatamartPrimary("__CashDrawer__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawer", false));
	}};
	
	
	/**
	 * Keys combine the join alias with the attribute name; drawerNumber is typed STRING while
	 * store_number is INTEGER.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {{
	   put("Cashier_casheer_1.name", IDataMart.EType.STRING);
	   put("Mstore_store_2.store_number", IDataMart.EType.INTEGER);
	   put("CashDrawer.drawerNumber", IDataMart.EType.STRING);
	   put("CashDrawer.barcode", IDataMart.EType.STRING);
	   put("CashDrawer.currentBusinessDay", IDataMart.EType.DATE);
    }};
		
	private Map<String, String> typesProp=new LinkedHashMap<String, String>() {
	};
	
	/**
	 * Starts empty and is handed to SqlCellSet on each query; getResultAttribute reads from it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	
	/**
	 * Reset to false on every query that returns an open result set, and set to true only by a
	 * limited query that filled its limit.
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
	};
	
	public Map<String, String> getAliasMap(){
		return this.aliasMap;
	};
	
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap(){
		return this.hiddenMap;
	};
	
	public Map<String, String> getTypesProp(){
		return this.typesProp;
	};
	
	/**
	 * Gets the user.
	 *
	 * @return the user
	 */
	public IUser getUser() { 
		return user; 
	};
	
	/**
	 * Sets the user.
	 *
	 * @param user the new user
	 */
	public void setUser(IUser user) {
		this.user = user; 
	};

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.datamart.IDataMart#getName()
	 */
	@Override
	public String getName(){
		return "CashDrawers";
	}

	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		// An unknown column id yields a new empty list rather than null, so callers can iterate
		// the result directly.
		if (primaryList.get(columnId)!=null)
			return primaryList.get(columnId).getKeys();
		else{
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}
	
	@Override
	public boolean contains(Object key){
		
		// Returns true as soon as any primary column's key list holds the key, e.g. a key present
		// only among CashDrawer keys still gives true; entries with null key lists are skipped.
		for (String id:idMap.keySet()){
			//only consider the primary key column
			if (primaryList.get(id) != null)
				if ( primaryList.get(id).getKeys()!= null)
					if ( primaryList.get(id).getKeys().contains(key))
						return true;
		}
		return false;
	}
	
	
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// Three single-value filters by id, one for each joined entity, each pairing the join
		// alias with the entity name.
		return new ArrayList<DatamartFilter>() {{
		
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, 
					"Cashier_casheer_1.id","Cashier.id",	"", false, false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, 
					"Mstore_store_2.id","Mstore.id",	"", false, false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, 
					"CashDrawer.id","CashDrawer.id",	"", false, false));

		}};
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.ui.api.datamart.IDataMart#getPrimaryFilterId()
	 */
	@Override
	public String getPrimaryFilterId() {
		// Matches the drawer filter's alias, making the drawer id the primary filter.
		return "CashDrawer.id"; 
	}
	
	@Override
	public void clearCache() {
	}
	
	public String getResultAttribute(String attributeName){
		return resultAttributes.get(attributeName);
	}

	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}
	
	public String getPersistenceUnit(){
		return "businessdata";
	}
	
	@Override
	public Connection connect() {
		
		try {
			 // On SQLException the error is logged and the field keeps its previous value, which
			 // getResults then checks for null.
			 connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}
	
	@Override
	public void disconnect() {
		try {
			// The field is not cleared after closing, so a later connect must replace it before
			// reuse.
			if (connection != null )
				connection.close();
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	//scroll support
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	public DerivedCellSet getResults(){
		// Unlimited query with no operative DTO class or list.
		return getResults(false,null,null);
	}
	
	public DerivedCellSet getResults(boolean limited,
	        @SuppressWarnings("rawtypes") Class operativeDtoClass,
	        List<IDto> operativeDtos) {
	        DerivedCellSet results=null;
	        SqlCellSet cellSet=null;
	        ResultSetMetaData metaData=null;
	        
	        // If no connection could be obtained, the query is skipped and null is returned.
	        connect();
	        
	        if (connection!=null)
	        {
	            String query=applyFilters(statement,limited);
	            // An empty query string skips execution, leaving results null.
	            if (query.length() > 0)
	            {
	                // A scroll-insensitive, read-only statement lets the cell set move freely over
	                // rows that do not change under it.
	                try (Statement stmt=connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY))
	                {
	                    log.debug("statement:{} limited:{}", query, limited );
	
	                    // The limit is looked up by this class's canonical name, with 500 as the
	                    // default.
	                    Integer rowsToFetch=org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
	                            .getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
	
	                    if (limited)
	                    {
	                        // Only a limited call caps the row count and fetch size; an unlimited
	                        // call reads every row.
	                        stmt.setMaxRows(rowsToFetch);
	                        stmt.setFetchSize(rowsToFetch);
	                    }
	                    
	                    try(ResultSet rs=stmt.executeQuery(query))
		                {
		                    if (!(rs.isClosed())) {
		                        metaData=rs.getMetaData();
		                        
		                        cellSet=new SqlCellSet(rs, metaData, this.user,
		                                this.resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(),
		                                this.datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), 
		                                DatamartsServiceBinder.getUserAccessService(),
		                                false);
		                        
		                        log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
		                        
		                        // Example: with a limit of 500, fetching exactly 500 rows sets
		                        // moreToLoad to true, while 499 rows or an unlimited call leaves
		                        // it false.
		                        moreToLoad=false;
		                        
		                        if (limited)
		                        {
		                            if (cellSet.getFetchedRows() == rowsToFetch)
		                            {
		                                // the limit was reached, so more rows may be available
		                                moreToLoad=true;
		                            }
		                        }
		                        
		                        // Wraps the SQL cell set with the DSL metadata service and current
		                        // user to produce the object callers receive.
		                        results=new DerivedCellSet(cellSet, 
		                        				metaData, 
		                        				org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),
		                        				this.user);
		                    }
	                    } catch (SQLException ex) {
		                        // Query errors are logged with the statement text and leave
		                        // results null instead of propagating.
		                        log.error("Statement: {}  exception ", query, ex);
		                }
	                } catch (SQLException ex) {
	                        log.error("Statement: {}  exception ", query, ex);
	                }
	            }
	        }
	        
	        // Reached on every path, since SQL errors are caught above, so the connection is
	        // closed even when the query fails.
	        disconnect();
	        
	        return results;
	    }

	    

	@Test
	public void TestCashDrawers() {
		
		// Filters are rendered before the limited query, since getResults passes the statement
		// through applyFilters.
		renderFilters();
		Assert.assertNotNull(getResults(true,null,null));
	}
}
