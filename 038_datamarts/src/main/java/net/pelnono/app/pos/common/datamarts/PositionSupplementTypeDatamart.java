/*
 * Loads the position supplement types for display, each with the name of its selection type:
 * getResults connects to the businessdata unit, runs the inherited applyFilters over the fixed
 * statement and wraps the rows in an SqlCellSet and then a DerivedCellSet. The maps describe the
 * ten result columns to those cell sets: axisMap orders them, aliasMap and typesMap give attribute
 * and type for the eight data columns, and idMap, primaryList and datamartDtoMapper bind the two
 * id columns to SelectionTypeDto and PositionSupplementTypeDto. Each call opens and closes its own
 * connection, and each load that reads rows rewrites moreToLoad.
 */
package net.pelnono.app.pos.common.datamarts;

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
 * Datamart over POSITION_SUPPLEMENT_TYPE joined to its selection type. The left join keeps types without
 * one. Each column alias in the statement is a key that the maps below must repeat exactly.
 */
@SuppressWarnings("unused")
public class PositionSupplementTypeDatamart extends AEntityDatamart {

	// ################ 
	// ### LOGGER
	// ################ 
	private static Logger log = LoggerFactory.getLogger("datamarts." + PositionSupplementTypeDatamart.class.getName());

	// ################ 
	// ### FILTER PROPERTIES
	// ################ 
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	
	// ################ 
	// ### STATEMENT
	// ################ 
	private String statement = 
		"select PositionSupplementType.NAME as \"name\",PositionSupplementType.PREFIX as \"prefix\",PositionSupplementType.ABREVIATION as \"abreviation\",PositionSupplementType.MODE as \"mode\",PositionSupplementType.ECODE as \"ecode\",PositionSupplementType.TARGET as \"target\",PositionSupplementType.ADD_TO_POSVIEW as \"addToPosview\",SelectionType_selType_1.NAME as \"selType\",SelectionType_selType_1.ID as \"__SlctionTyp_slTyp_1__ID__\",PositionSupplementType.ID as \"__PositionSupplementType__ID__\" from POSITION_SUPPLEMENT_TYPE PositionSupplementType  left join SELECTION_TYPE SelectionType_selType_1 on /*createJoin many2one */ (SelectionType_selType_1.id=PositionSupplementType.SEL_TYPE_ID /*2*/)  order by PositionSupplementType.NAME ASC";

	/**
	 * Binds each id column to the id field of its DTO. The column names must match the aliases
	 * ending in __ID__ in the statement.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper() //
				.add("net.pelnono.app.pos.common.dtos.SelectionTypeDto","id", IDataMart.EType.NONE,"__SlctionTyp_slTyp_1__ID__") //
				.add("net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto","id", IDataMart.EType.NONE,"__PositionSupplementType__ID__") //
				;

	// ################ 
	// ### CONNECTION
	// ################ 
	private Connection connection = null;

	// ################ 
	// ### DATAMART PROPERTIES
	// ################ 
	private Map<Integer, ArrayList<String>> axisMap =
		new LinkedHashMap<Integer, ArrayList<String>>() {{
			// All ten columns sit on axis 0 in select-list order, with the two id columns last.
			put(0, new ArrayList<String>(){{
					add("name");
					add("prefix");
					add("abreviation");
					add("mode");
					add("ecode");
					add("target");
					add("addToPosview");
					// selType carries the selection type's NAME through the join alias; with the
					// left join it is null for a type that has no selection type.
					add("selType");
					// The joined table's id alias; the same string is used in the statement,
					// idMap, primaryList and datamartDtoMapper and must stay identical in all.
					add("__SlctionTyp_slTyp_1__ID__");
					// The root table's id alias, repeated likewise in the statement and the three
					// id maps.
					add("__PositionSupplementType__ID__");
				}});
		}};
		
	/**
	 * Keyed by result column alias, unlike typesMap, which uses table alias plus attribute.
	 */
	private Map<String, String> aliasMap =
		new LinkedHashMap<String, String>() {{
			put("name", "net.pelnono.app.pos.common.entities.PositionSupplementType.name");
			put("prefix", "net.pelnono.app.pos.common.entities.PositionSupplementType.prefix");
			put("abreviation", "net.pelnono.app.pos.common.entities.PositionSupplementType.abreviation");
			put("mode", "net.pelnono.app.pos.common.entities.PositionSupplementType.mode");
			put("ecode", "net.pelnono.app.pos.common.entities.PositionSupplementType.ecode");
			put("target", "net.pelnono.app.pos.common.entities.PositionSupplementType.target");
			put("addToPosview", "net.pelnono.app.pos.common.entities.PositionSupplementType.addToPosview");
			// selType maps to the name attribute of the joined SelectionType entity, not to an
			// attribute of PositionSupplementType.
			put("selType", "net.pelnono.app.pos.common.entities.SelectionType.name");
		}};
	/**
	 * Empty, so no column is marked hidden.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap =
		new LinkedHashMap<String, IDataMart.AttributeVisibility>() {{
		}};
	private Map<String, IDataMart.EType> idMap =
		new LinkedHashMap<String, IDataMart.EType>() {{
		// Both id columns are registered in the same order as in primaryList, so contains looks at
		// the selection type's keys first.
		put("__SlctionTyp_slTyp_1__ID__", IDataMart.EType.NONE);
		put("__PositionSupplementType__ID__", IDataMart.EType.NONE);
		}};

	private Map<String, DatamartPrimary> primaryList =
		new LinkedHashMap<String, DatamartPrimary>() {{
		// Each primary names its own alias, the id attribute and its own entity class, so keys of
		// the two id columns are kept apart.
		put("__SlctionTyp_slTyp_1__ID__", new DatamartPrimary("__SlctionTyp_slTyp_1__ID__","id","net.pelnono.app.pos.common.entities.SelectionType",false));
		put("__PositionSupplementType__ID__", new DatamartPrimary("__PositionSupplementType__ID__","id","net.pelnono.app.pos.common.entities.PositionSupplementType",false));
		}};

	private Map<String, IDataMart.EType> typesMap =
		new LinkedHashMap<String, IDataMart.EType>() {{
			// Keys join the statement's table alias with the attribute name.
			put("PositionSupplementType.name", IDataMart.EType.STRING);
			put("PositionSupplementType.prefix", IDataMart.EType.STRING);
			put("PositionSupplementType.abreviation", IDataMart.EType.STRING);
			// mode is typed LENUM; addToPosview is BOOLEAN and the other root columns STRING.
			put("PositionSupplementType.mode", IDataMart.EType.LENUM);
			put("PositionSupplementType.ecode", IDataMart.EType.STRING);
			put("PositionSupplementType.target", IDataMart.EType.STRING);
			put("PositionSupplementType.addToPosview", IDataMart.EType.BOOLEAN);
			// This key joins the join alias with the result alias selType rather than with the
			// attribute name.
			put("SelectionType_selType_1.selType", IDataMart.EType.STRING);
		}};
	/**
	 * Empty: no type properties are supplied.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		}
	};

	/**
	 * Passed to SqlCellSet on each load and read by getResultAttribute; this class adds no entries
	 * to it itself.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Written only in getResults, and only when a result set was read.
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
	}

	public Map<String, String> getAliasMap(){
		return this.aliasMap;
	}

	public Map<String, IDataMart.AttributeVisibility> getHiddenMap(){
		return this.hiddenMap;
	}
	
	public Map<String,String> getTypesProp(){
		return this.typesProp;
	}
	
	public IUser getUser() {
		// user is inherited; it goes to both cell sets when results are built.
		return this.user;
	}
	
	public void setUser(IUser user) {
		this.user=user;
	}
	
	// ################ 
	// ### METHODS
	// ################ 

	public String getName() {
		return "PositionSupplementType";
	}
	
	/**
	 * An unknown column id yields a new empty list rather than null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		// Any id without a primary, for example a data alias such as name, gets a new empty list.
		if (this.primaryList.get(columnId)!=null){
			return this.primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l =new ArrayList<Object>(); 
		return l;
	}
	
	/**
	 * Only aliases present in both idMap and primaryList are searched, and primaries without keys
	 * are skipped.
	 */
	public boolean contains(Object key) {
		// check if the object (key) is contained within one of the primary lists
		for (Object objectAlias:this.idMap.keySet()){
			// Walks idMap's aliases in insertion order and looks each one up in primaryList.
			DatamartPrimary dmPrimary=this.primaryList.get(objectAlias);
			if(dmPrimary!=null && dmPrimary.getKeys()!=null){
				// The first primary whose keys hold the object ends the search with true.
				if(dmPrimary.getKeys().contains(key)){
					return true;
				}
			}
		}
		return false;
	}

	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {{
				// Filter on the joined selection type's id, written with the statement's join
				// alias and, second, with the entity name.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SelectionType_selType_1.id", "SelectionType.id", "", false, false));
				// Filter on the root type's id; getPrimaryFilterId names this column.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "PositionSupplementType.id", "PositionSupplementType.id", "", false, false));
		}};
	}
	
	public String getPrimaryFilterId() {
		return "PositionSupplementType.id"; 
	}

	/**
	 * Empty: this datamart keeps no cache to clear.
	 */
	public void clearCache() {
	}
	
	public String getResultAttribute(String attributeName) {
		return this.resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap(){
		return this.typesMap;
	}

	public String getPersistenceUnit() {
		// The unit connect() asks the persistence service for.
		return "businessdata";
	}

	/**
	 * A SQLException is only logged here, and getResults skips the query when the field is null.
	 */
	@Override
	public Connection connect() {
		try {
			// Each call overwrites the field with a new connection; getResults pairs every
			// connect() with one disconnect().
			connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return this.connection;
		}

	public void disconnect() {
		try {
			// Skips closing when connect() left the field null; after closing, the field still
			// holds the closed connection until the next connect().
			if (connection!=null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	public boolean isMoreToLoad(){
		return this.moreToLoad;
	}

	public DerivedCellSet getResults() {
		// The unlimited form: no row cap is set, and moreToLoad ends false whenever rows are read.
		return getResults(false, null, null);
	}

	/**
	 * Returns null when no connection is obtained, when the filtered query is empty, or when SQL
	 * fails. A failure is logged, not thrown.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// The connection is taken from the field afterwards, not from the return value.
		connect();
		if (connection != null) {
			// applyFilters is inherited; an empty string from it means nothing is run and results
			// stays null.
			String query = applyFilters(this.statement, limited);
			if (query.length() > 0) {
				// Scroll-sensitive and read only; try-with-resources closes the statement and its
				// result set before disconnect runs.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}",query,limited);
					// The row limit is looked up per class name, with 500 as the fallback. It is
					// applied only when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(),500);
					if (limited) {
						// With the fallback of 500, at most 500 rows come back and the fetch size
						// hint is also 500.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					
					try(ResultSet rs = stmt.executeQuery(query)) {
						// A closed result set is skipped, leaving results null without any error.
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							// Every column map of this class goes into the cell set, together with
							// the inherited user, the DTO mapper and the local binder's user
							// access service.
							cellSet = new SqlCellSet(rs, metaData, this.user, this.resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(),DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
							this.moreToLoad =false;
							// Equality cannot tell a full page from a larger result. With a limit
							// of 500, exactly 500 rows also sets moreToLoad.
							if (limited && cellSet.getFetchedRows() == rowsToFetch){
								this.moreToLoad = true;
							}
							// The value returned: the raw cells wrapped with the library binder's
							// DSL metadata service and the user.
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), this.user);
						}
					} catch (SQLException e) {
						// Rethrown so the outer handler logs it together with the query text.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Runs on every path, so the connection taken in connect() is closed after each call,
		// whether or not results were built.
		disconnect();
		return results;
	}
	
	/**
	 * Passes only when the businessdata unit is reachable and a result set was built.
	 */
	@Test
	public void TestPositionSupplementType(){
		// The filters are rendered first; then a limited load must give a non-null result.
		renderFilters();
		//call getResults 
		Assert.assertNotNull(getResults(true, null, null));
	}

}
