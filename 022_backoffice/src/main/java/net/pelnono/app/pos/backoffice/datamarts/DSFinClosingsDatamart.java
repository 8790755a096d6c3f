/*
 * Loads the backoffice list of financial closings: each DS_FIN__CLOSE row is left-joined to its
 * register group and sorted by group name, then closing number. The SQL text and the maps that
 * describe its columns (axis, alias, id, primary key, type) are fixed when the object is built and
 * are keyed by the quoted column aliases. getResults connects, lets applyFilters rewrite the
 * statement, runs it, and wraps the rows in a SqlCellSet and a DerivedCellSet that receive those
 * maps. Each getResults call opens the connection held in a shared field and closes it again. It
 * also records in moreToLoad whether a limited fetch stopped at the row cap.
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
public class DSFinClosingsDatamart extends AEntityDatamart {

	/**
	 * The logger category is the class name prefixed with "datamarts.", giving all datamart
	 * loggers a common prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + DSFinClosingsDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * The quoted aliases must match the keys used in axisMap, aliasMap, idMap and primaryList,
	 * since those maps look columns up by alias. Because of the left join, closings without a
	 * register group still appear, with a null groupName and group id.
	 */
	private String statement = 
        "select " +
		"RegisterGroup_registerGroup_1.GROUP_NAME as \"groupName\"," +
		"DSFin_Close.CLOSING_NUMBER as \"closingNumber\"," +
		"DSFin_Close.CLOSING_TIME as \"closingTime\"," +
		"RegisterGroup_registerGroup_1.ID as \"__RgstrGrup_rgstrGrup_1__ID__\"," +
		"DSFin_Close.ID as \"__DSFin_Close__ID__\" " +
        "from DS_FIN__CLOSE DSFin_Close  " + 
		"left join REGISTER_GROUP RegisterGroup_registerGroup_1 on " + "/*createJoin many2one */ (RegisterGroup_registerGroup_1.id=DSFin_Close.REGISTER_GROUP_ID /*2*/)  " +
		"order by RegisterGroup_registerGroup_1.GROUP_NAME ASC,DSFin_Close.CLOSING_NUMBER ASC"
	;

	/**
	 * Links each id column alias to the "id" attribute of a DTO class, one entry per selected
	 * entity, using the same alias strings as idMap; it is handed to SqlCellSet in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.RegisterGroupDto",
				"id",
				IDataMart.EType.NONE,
				"__RgstrGrup_rgstrGrup_1__ID__")		.add("net.pelnono.app.pos.common.dtos.DSFin_CloseDto",
				"id",
				IDataMart.EType.NONE,
				"__DSFin_Close__ID__"		)
		;
			
	/**
	 * Assigned by connect and closed by disconnect; getResults calls both, so it is only meant to
	 * be open during a query.
	 */
	private Connection connection = null;
	
	/**
	 * Axis 0 lists every selected alias in SELECT order, the two id columns included.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>(){{
	    put(0 ,new ArrayList<String>(){{
	            add("groupName");
	            add("closingNumber");
	            add("closingTime");
	            add("__RgstrGrup_rgstrGrup_1__ID__");
	            add("__DSFin_Close__ID__");
	        }});
	}};
	
    /**
     * Maps only the three displayed aliases to entity attribute paths; the id columns have no
     * entry.
     */
    private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{
        put("closingNumber", "net.pelnono.app.pos.common.entities.DSFin_Close.closingNumber");
        put("closingTime", "net.pelnono.app.pos.common.entities.DSFin_Close.closingTime");
        put("groupName", "net.pelnono.app.pos.common.entities.RegisterGroup.groupName");
    }};

    /**
     * Empty, so no column has a visibility override.
     */
    private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {{
    }};

	/**
	 * Names the id columns; contains walks these keys to reach the matching primaryList entries.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
            put("__RgstrGrup_rgstrGrup_1__ID__" , IDataMart.EType.NONE);
            put("__DSFin_Close__ID__" , IDataMart.EType.NONE);
        }
    };

    /**
     * One DatamartPrimary per id column, naming the alias, the key attribute "id" and the entity
     * class; contains and getPrimaryListKeys read the keys held here.
     */
    private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
            put("__RgstrGrup_rgstrGrup_1__ID__", new DatamartPrimary("__RgstrGrup_rgstrGrup_1__ID__", "id", "net.pelnono.app.pos.common.entities.RegisterGroup", false));
            put("__DSFin_Close__ID__", new DatamartPrimary("__DSFin_Close__ID__", "id", "net.pelnono.app.pos.common.entities.DSFin_Close", false));
        }
    };

	/**
	 * Types keyed by table alias plus attribute name: groupName is STRING, closingNumber INTEGER,
	 * closingTime TIMESTAMP.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>(){{
			
				        put("RegisterGroup_registerGroup_1.groupName" , IDataMart.EType.STRING);
			
				        put("DSFin_Close.closingNumber" , IDataMart.EType.INTEGER);
			
				        put("DSFin_Close.closingTime" , IDataMart.EType.TIMESTAMP);
        			}};
    private Map<String, String> typesProp = new LinkedHashMap<String, String>(){{
			        			}};
	
	/**
	 * Passed to SqlCellSet in getResults and read back by getResultAttribute, so lookups return
	 * null until a query has filled it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Set on every getResults call that builds a cell set: true only for a limited fetch that hit
	 * the row cap.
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
        return "DSFinClosings";
	}

	/**
	 * Returns the key list of a known id column, or a new empty list for an unknown column.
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
	 * True as soon as any id column's key list holds the key; entries with a null DatamartPrimary
	 * or a null key list are skipped, so with no keys loaded the result is false.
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
     * Two single-value id filters, one on the register group and one on the closing, each naming
     * the SQL column and the entity attribute it targets.
     */
    @Override
    protected ArrayList<DatamartFilter> initializeFilterMap() {
        return new ArrayList<DatamartFilter>(){{
            add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "RegisterGroup_registerGroup_1.id", "RegisterGroup.id", "", false, false));
            add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "DSFin_Close.id", "DSFin_Close.id", "", false, false));
        }};
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.osbp.ui.api.datamart.IDataMart#getPrimaryFilterId()
     */
    @Override
    public String getPrimaryFilterId() {
        // The closing id, not the register group id, is the primary filter.
        return "DSFin_Close.id";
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
	 * On SQLException the error is only logged and the field is returned as it stands; getResults
	 * then tests it for null.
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
	 * Unlimited fetch with no operative DTO class or DTO list.
	 */
	@Override
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

    /**
     * Returns null when no connection is obtained, when applyFilters yields an empty query, or
     * when an SQLException is logged; otherwise returns a DerivedCellSet built over the
     * SqlCellSet.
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
					// The limit is looked up by this class's canonical name, with 500 passed as
					// the second argument; it is applied to the statement only when limited is
					// true.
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
							// Example: with a limit of 500, fetching 500 rows sets moreToLoad
							// because the cap may have cut rows off; 499 rows means every row
							// fitted.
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
		// Reached after both the success path and the logged-SQLException path, closing the
		// connection opened at the start.
		this.disconnect();
    	return results;
    }

	/**
	 * Renders the filters first, then asserts that a limited fetch yields a result.
	 */
	@Test
	public void TestDSFinClosings(){
        renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
  	}

}
