/*
 * Loads the financial export records from DS_FIN__EXPORTS, giving each one's start and end closing
 * numbers, export time, export file and id, ordered by start then end closing number. A single
 * table is read, so there is only one id column. It feeds one DTO mapping and one primary key
 * entry. The fixed SQL and the column maps keyed by alias go to SqlCellSet in getResults. That
 * method opens the shared connection field through connect, runs the filtered query, and closes
 * the connection through disconnect. After a limited fetch, moreToLoad reports whether the row cap
 * was reached.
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

@SuppressWarnings("restriction")
public class DSFinExportsDatamart extends AEntityDatamart {

	/**
	 * The logger category is prefixed with "datamarts." like the other datamarts.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + DSFinExportsDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * Every quoted alias here is the key the column maps use; the ID column is selected only to
	 * identify rows.
	 */
	private String statement = 
        "select " +
		"DSFin_Exports.CLOSING_NUMBER_START as \"closingNumberStart\"," +
		"DSFin_Exports.CLOSING_NUMBER_END as \"closingNumberEnd\"," +
		"DSFin_Exports.EXPORT_TIME as \"exportTime\"," +
		"DSFin_Exports.EXPORT_FILE as \"exportFile\"," +
		"DSFin_Exports.ID as \"__DSFin_Exports__ID__\" " +
        "from DS_FIN__EXPORTS DSFin_Exports " + 
		"order by DSFin_Exports.CLOSING_NUMBER_START ASC,DSFin_Exports.CLOSING_NUMBER_END ASC"
	;

	/**
	 * Links the id column alias to the "id" attribute of DSFin_ExportsDto, matching the key used
	 * in idMap and primaryList.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.DSFin_ExportsDto",
				"id",
				IDataMart.EType.NONE,
				"__DSFin_Exports__ID__"		)
		;
			
	/**
	 * Holds the connection between connect and disconnect during a getResults call.
	 */
	private Connection connection = null;
	
	/**
	 * Axis 0 lists all five aliases in SELECT order.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>(){{
	    put(0 ,new ArrayList<String>(){{
	            add("closingNumberStart");
	            add("closingNumberEnd");
	            add("exportTime");
	            add("exportFile");
	            add("__DSFin_Exports__ID__");
	        }});
	}};
	
    /**
     * Gives entity attribute paths for the four displayed columns; the id column has none.
     */
    private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{
        put("closingNumberStart", "net.pelnono.app.pos.common.entities.DSFin_Exports.closingNumberStart");
        put("closingNumberEnd", "net.pelnono.app.pos.common.entities.DSFin_Exports.closingNumberEnd");
        put("exportTime", "net.pelnono.app.pos.common.entities.DSFin_Exports.exportTime");
        put("exportFile", "net.pelnono.app.pos.common.entities.DSFin_Exports.exportFile");
    }};

    /**
     * Empty, so no visibility overrides apply.
     */
    private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {{
    }};

	/**
	 * The only id column; contains iterates over this key.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
            put("__DSFin_Exports__ID__" , IDataMart.EType.NONE);
        }
    };

    /**
     * Primary key entry for the id column, naming the alias, attribute "id" and entity class; its
     * keys back contains and getPrimaryListKeys.
     */
    private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
            put("__DSFin_Exports__ID__", new DatamartPrimary("__DSFin_Exports__ID__", "id", "net.pelnono.app.pos.common.entities.DSFin_Exports", false));
        }
    };

	/**
	 * Types keyed by table alias plus attribute name: both closing numbers INTEGER, exportTime
	 * TIMESTAMP, exportFile BLOPMAPPING.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>(){{
			
				        put("DSFin_Exports.closingNumberStart" , IDataMart.EType.INTEGER);
			
				        put("DSFin_Exports.closingNumberEnd" , IDataMart.EType.INTEGER);
			
				        put("DSFin_Exports.exportTime" , IDataMart.EType.TIMESTAMP);
			
				        put("DSFin_Exports.exportFile" , IDataMart.EType.BLOPMAPPING);
        			}};
    /**
     * Holds the property value "0" for exportFile, the only column typed BLOPMAPPING.
     */
    private Map<String, String> typesProp = new LinkedHashMap<String, String>(){{
			        			put("exportFile", "0");
        			}};
	
	/**
	 * Filled by SqlCellSet during getResults and read by getResultAttribute.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Reset by each getResults that builds a cell set; true only when a limited fetch returned
	 * exactly the cap.
	 */
	private boolean moreToLoad = false;

	@Override
	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}

	@Override
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}
	
	@Override
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return this.axisMap;
	}
	
	@Override
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}
	
	@Override
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}
	
	@Override
	public Map<String, String> getTypesProp() {
		return typesProp;
	}
	@Override
	public IUser getUser() {
		return this.user;
	}

	@Override
	public void setUser(IUser user) {
		this.user = user;
	}

	@Override
	public String getName() {
        return "DSFinExports";
	}

	/**
	 * A column absent from primaryList gets a fresh empty list instead of null.
	 */
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		if(primaryList.get(columnId) != null){
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}
	
	/**
	 * Searches each id column's key list and returns true at the first match; missing entries or
	 * null key lists count as no match.
	 */
	@Override
	public boolean contains(Object key) {
	    for(String primaryKeyName : this.idMap.keySet()){
	        if(primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null 
	                && primaryList.get(primaryKeyName).getKeys().contains(key))
	            return true;
	    }
	    return false;
	}


    /**
     * A single id filter on the export row, naming both the SQL column and the entity attribute.
     */
    @Override
    protected ArrayList<DatamartFilter> initializeFilterMap() {
        return new ArrayList<DatamartFilter>(){{
            add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "DSFin_Exports.id", "DSFin_Exports.id", "", false, false));
        }};
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.osbp.ui.api.datamart.IDataMart#getPrimaryFilterId()
     */
    @Override
    public String getPrimaryFilterId() {
        // The export id is the primary filter.
        return "DSFin_Exports.id";
    }		

    @Override
    public void clearCache() {
	}

	@Override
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

	/**
	 * A failed connection attempt is logged and the field is returned unchanged, which getResults
	 * checks before querying.
	 */
	@Override
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	@Override
	public void disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	@Override
	public boolean isMoreToLoad(){
		return this.moreToLoad;
	}
	
	/**
	 * Unlimited fetch without operative DTOs.
	 */
	@Override
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

    /**
     * Yields null when no connection is available, when the filtered query is empty, or when an
     * SQLException is caught and logged; otherwise the derived cell set over the fetched rows.
     */
    @Override
	@SuppressWarnings("unchecked")
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		this.connect();
		if (this.connection != null) {
            String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				try (Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The cap comes from a lookup by canonical class name, with 500 passed
					// alongside; setMaxRows and setFetchSize use it only for limited fetches.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if(limited){
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						if(!rs.isClosed()){
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, this.user, this.resultAttributes, this.getAxisMap(), this.getIdMap(), this.getAliasMap(), this.getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, this.getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							this.moreToLoad = false; 
							// Example: with a cap of 500, 500 fetched rows set moreToLoad to true;
							// 320 rows leave it false.
							if(limited && (cellSet.getFetchedRows() == rowsToFetch)){
								this.moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					}catch (SQLException e) {
						throw e;
					}
				}catch (SQLException e1) {
					log.error("Statement: {}  exception ", query, e1);
				}
			}
		}
		// Runs after success or a logged SQLException, releasing the connection from connect.
		this.disconnect();
    	return results;
    }

	/**
	 * Renders filters, then asserts a limited fetch returns a non-null result.
	 */
	@Test
	public void TestDSFinExports(){
        renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
  	}

}
