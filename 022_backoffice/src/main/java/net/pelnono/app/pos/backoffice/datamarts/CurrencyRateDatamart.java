/*
 * Reads currency rows joined to their names (ISO code, currency date and conversion ratio) from
 * the "businessdata" persistence unit and hands them to the datamart framework as a cell set. The
 * SQL text and several maps keyed by the query's column aliases (axis, alias, id, primary, type)
 * are fixed when the object is built. getResults opens a connection, lets the inherited
 * applyFilters rewrite the statement, and feeds the result set and those maps into SqlCellSet. It
 * then wraps that in a DerivedCellSet and closes the connection. isMoreToLoad reports the flag
 * left by the latest getResults call.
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
public class CurrencyRateDatamart extends 		AEntityDatamart {
	
		
	/**
	 * The logger name is the class name with a "datamarts." prefix, so all datamarts share one
	 * logging category root.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts."+ CurrencyRateDatamart.class.getName()	);
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String,String>>();	
	/**
	 * The left join keeps every MCURRENCY row even when CURRENCY_NAME_ID matches no
	 * MCURRENCY_NAMES row; isoCode and the names ID then come back null. Each quoted alias is the
	 * key used by axisMap, aliasMap, idMap and primaryList, so renaming one means renaming it
	 * everywhere.
	 */
	private String statement = 	"select McurrencyNames_currency_name_1.ISO_CODE as \"isoCode\",Mcurrency.CURRENCY_DATE as \"currencyDate\",Mcurrency.CONVERSION_RATIO as \"conversion_ratio\",McurrencyNames_currency_name_1.ID as \"__McrrncyNms_crrncy_nm_1__ID__\",Mcurrency.ID as \"__Mcurrency__ID__\" from MCURRENCY Mcurrency  left join MCURRENCY_NAMES McurrencyNames_currency_name_1 on /*createJoin many2one */ (McurrencyNames_currency_name_1.id=Mcurrency.CURRENCY_NAME_ID /*2*/) ";
	/**
	 * Ties each ID column alias to the DTO class whose "id" it holds; getResults passes this
	 * mapper to SqlCellSet.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
				.add("net.pelnono.app.pos.common.dtos.McurrencyNamesDto", "id", IDataMart.EType.NONE, "__McrrncyNms_crrncy_nm_1__ID__")
				.add("net.pelnono.app.pos.common.dtos.McurrencyDto", "id", IDataMart.EType.NONE, "__Mcurrency__ID__")
;
	private Connection connection = null;
	
	// axisMap: as long as axis exists it refers from axisId (0,1) to multiple SqlTuples.getIndex
	// if no axis exists, axisId (0,1) refers to empty list.
	// SqlTuples.getIndex returns the index for statement column readout via resultSet.getObject(SqlTuples.getIndex())
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Axis 0 lists every selected alias in the SELECT's own order, including both ID
			// columns.
			put(0, new ArrayList<String>() {
			       {
					add("isoCode");
					add("currencyDate");
					add("conversion_ratio");
					add("__McrrncyNms_crrncy_nm_1__ID__");
					add("__Mcurrency__ID__");
			       }
		       });
		}
	};	
	
	// aliasMap: query_column_alias = originalDtoQualifiedFieldName
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			// Only the three value columns are mapped here; the ID aliases appear in idMap
			// instead.
			put("currencyDate", "net.pelnono.app.pos.common.entities.Mcurrency.currencyDate");
			put("conversion_ratio", "net.pelnono.app.pos.common.entities.Mcurrency.conversion_ratio");
			put("isoCode", "net.pelnono.app.pos.common.entities.McurrencyNames.isoCode");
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
			// Keys are the two ID aliases of the SELECT; contains() walks them to reach the
			// matching primaryList entries.
			put("__McrrncyNms_crrncy_nm_1__ID__", IDataMart.EType.NONE);
			put("__Mcurrency__ID__", IDataMart.EType.NONE);
		}
	};
	
	
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			// Each entry pairs an ID column alias with the "id" attribute and the entity it
			// identifies.
			put("__McrrncyNms_crrncy_nm_1__ID__", new DatamartPrimary("__McrrncyNms_crrncy_nm_1__ID__", "id", "net.pelnono.app.pos.common.entities.McurrencyNames", false));
			put("__Mcurrency__ID__", new DatamartPrimary("__Mcurrency__ID__", "id", "net.pelnono.app.pos.common.entities.Mcurrency", false));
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
			// Keys are the SQL table alias plus the attribute name, not the quoted column alias.
			put("McurrencyNames_currency_name_1.isoCode", IDataMart.EType.STRING);		
			put("Mcurrency.currencyDate", IDataMart.EType.DATE);		
			put("Mcurrency.conversion_ratio", IDataMart.EType.DOUBLE);		
		}
	};

	private Map<String, String> typesProp = 	 new LinkedHashMap<String, String>() {
		{
		}
	};
	
	/**
	 * The same map object is given to SqlCellSet and read by getResultAttribute, which returns
	 * null for any name not present.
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
		return "CurrencyRate";
	}
	
	@Override
	public List<Object> getPrimaryListKeys(String columnId){
		// An unknown column alias yields a new empty list rather than null, so callers can iterate
		// the result directly.
		if (primaryList.get(columnId)!=null){
			return primaryList.get(columnId).getKeys();
		}
		return new ArrayList<Object>();
	}
	
	@Override
	public boolean contains(Object key){
		// Only aliases present in both idMap and primaryList are checked, and entries with null
		// keys are skipped. The first key list holding the key ends the search with true.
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
			// Two single-value ID filters, one per joined table; they differ in the final boolean
			// flag.
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "McurrencyNames_currency_name_1.id", "McurrencyNames.id", "", false, true));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mcurrency.id", "Mcurrency.id", "", false, false));
		}};
		return filterList;
	};
	@Override 
	public String getPrimaryFilterId() {
		return "Mcurrency.id";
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
			// On SQLException the error is logged and the field keeps its earlier value;
			// getResults tests it for null before querying.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("",e);
		}
		return connection;
	}

	public void disconnect() {
		try {
			// The null check lets disconnect run after a failed connect without throwing.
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
			
			// If applyFilters returns an empty string, no query is run and results stays null.
			String query = applyFilters(statement, bEnableLimitedFetch);
			if(query.length()>0){
			    try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,  ResultSet.CONCUR_READ_ONLY)){
			        log.debug("statement:{} limited:{}", query, bEnableLimitedFetch);
			        // The row limit is looked up under this class's canonical name with 500 as the
			        // second argument. It is applied only for limited fetch.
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
	                    	// A full page means more rows may exist. With a limit of 500, fetching
	                    	// exactly 500 rows sets moreToLoad to true, while 499 leaves it false.
	                    	// Without limited fetch it stays false.
	                    	if (bEnableLimitedFetch && (cellSet.getFetchedRows() == rowsToFetch)) {
	                			moreToLoad = true;
	                		}
	                    	results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
	                    }
				    }
			    } catch (SQLException e) {
			    	// An SQL failure is logged with the query text and getResults then returns
			    	// null.
			    	log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		
		// Reached on every normal return, including when no connection was obtained.
		disconnect();
		return results;
		
	}	
	
	@Test
	public void TestCurrencyRate(){
		// Runs the inherited renderFilters and then a limited fetch. The assertion fails whenever
		// getResults returns null: no connection, an empty query or an SQL error.
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
