/*
 * Lists every department with its store's number and name by running one fixed SQL query
 * (DEPARTMENT left-joined to MSTORE) and wrapping the rows in a cell set for the datamart
 * framework. The field maps all describe the query's column aliases: where each sits on the axis,
 * which entity attribute it comes from, which aliases are id columns with their primary keys, and
 * the column types. getResults opens a connection, passes the statement through the inherited
 * applyFilters, runs it, records whether a limited fetch hit its row limit and then closes the
 * connection. A JUnit test renders the filters and checks that a limited run returns a result.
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

public class DepartmentDatamart extends AEntityDatamart {
	/**
	 * The logger name is the class name with a "datamarts." prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + DepartmentDatamart.class.getName());
	

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/** Select Statement **/
	private String statement="select Mstore_store_1.STORE_NUMBER as \"store_number\",Mstore_store_1.STORE_NAME as \"store\",Department.NAME as \"department\",Mstore_store_1.ID as \"__Mstore_store_1__ID__\",Department.ID as \"__Department__ID__\" from DEPARTMENT Department  left join MSTORE Mstore_store_1 on /*createJoin many2one */ (Mstore_store_1.id=Department.STORE_ID /*2*/) ";
	/** Datamart DTO mapper **/
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.MstoreDto", 
			"id", IDataMart.EType.NONE, "__Mstore_store_1__ID__")
		.add("net.pelnono.app.pos.common.dtos.DepartmentDto", 
			"id", IDataMart.EType.NONE, "__Department__ID__");
	/** Connection **/ 
	private Connection connection = null;
	/**
	 * Axis map definition
	 * <p>
	 * Stores columns aliases per axe number
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Axis 0 holds all five select aliases in the same order as the select list, including
			// the two id columns.
			put(0, new ArrayList<String>() {
				{
					add("store_number");
					add("store");
					add("department");
					add("__Mstore_store_1__ID__");
					add("__Department__ID__");
				}
			});
		}
	};
	/**
	 * Alias map definition
	 * <p>
	 * Stores fully qualified attribute name in a bunch of table aliases (joins)
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			// Keys are select aliases and values are fully qualified entity attributes; the two id
			// aliases have no entry here.
			put("department", "net.pelnono.app.pos.common.entities.Department.name");
			put("store_number", "net.pelnono.app.pos.common.entities.Mstore.store_number");
			put("store", "net.pelnono.app.pos.common.entities.Mstore.store_name");
		}
	};
	/**
	 * Attributes to be hidden
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};
	/** Stores id columns and their types */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// These id aliases are the same two that the DTO mapper and primaryList use, all typed
			// NONE.
			put("__Mstore_store_1__ID__", IDataMart.EType.NONE);
			put("__Department__ID__", IDataMart.EType.NONE);
		}
	};
	/** Stores id columns and their primary keys */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			// Each entry links an id alias to the id attribute of its entity; contains and
			// getPrimaryListKeys read the keys it holds.
			put("__Mstore_store_1__ID__", new DatamartPrimary("__Mstore_store_1__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));
			put("__Department__ID__", new DatamartPrimary("__Department__ID__", "id", "net.pelnono.app.pos.common.entities.Department", false));
		}
	};
	/**
	 * Stores JDBC metadata Map
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Keys join the table alias to the column alias, so "store" on table Mstore_store_1
			// becomes "Mstore_store_1.store"; only store_number is numeric.
			put("Mstore_store_1.store_number", IDataMart.EType.INTEGER);
			put("Mstore_store_1.store", IDataMart.EType.STRING);
			put("Department.department", IDataMart.EType.STRING);
		}
	};
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		}
	};
	/**
	 * Result attributes
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Set by getResults; it stays false unless a limited run fetches exactly as many rows as the
	 * limit.
	 */
	private boolean moreToLoad = false;

	public Map<String, IDataMart.EType> getIdMap() {
		return this.idMap;
	}

	public Map<String, DatamartPrimary> getPrimaryList() {
		return this.primaryList;
	}

	public Map<Integer, ArrayList<String>> getAxisMap() {
		return this.axisMap;
	}

	public Map<String, String> getAliasMap() {
		return this.aliasMap;
	}

	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return this.hiddenMap;
	}

	public Map<String, String> getTypesProp() {
		return this.typesProp;
	}

	
	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	
	@Override
	public String getName() {
		return "Department";
	}
	
	
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		// An unknown column id yields a new empty list rather than null.
		if (this.primaryList.get(columnId) != null)
			return this.primaryList.get(columnId).getKeys();
		else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	@Override
	public boolean contains(Object key) {
		// The loop walks idMap's keys but reads primaryList, which uses the same two aliases; the
		// key matches if either id column's collected keys contain it.
		for (String aliasId : this.idMap.keySet()) {
			if (this.primaryList.get(aliasId) != null && this.primaryList.get(aliasId).getKeys() != null
					&& this.primaryList.get(aliasId).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
			// Both filters select by id, one on the store side of the join and one on the
			// department, each giving the SQL column and the entity attribute.
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_1.id", "Mstore.id", "", false, false));		
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Department.id", "Department.id", "", false, false));		
		}
				
		};
	}

	/**
	 * Returned field id for current filter
	 */
	@Override
	public String getPrimaryFilterId() {
		// This is the column of the second filter above.
		return "Department.id";
	}

	public void clearCache() {
	}

	@Override
	public String getResultAttribute(String attributeName) {
		return this.resultAttributes.get(attributeName); 
	}
	
	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return this.typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public Connection connect() {
		try {
			// The connection comes from the "businessdata" unit; on SQLException the error is
			// logged and the field keeps its earlier value, which getResults tests for null.
			this.connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(this.getPersistenceUnit());
		} catch (SQLException e) {
			log.error("",e);
		}
		return this.connection;
	}
	
	public void disconnect() {
		try {
			// Close is only attempted when a connection was obtained.
			if (this.connection != null) {
				this.connection.close();
			}
		} catch (SQLException e) {
			log.error("",e);
		}
	}

	@Override
	public boolean isMoreToLoad() {
		return this.moreToLoad;
	}

	@Override
	public DerivedCellSet getResults() {
		// This runs the query with no row limit and no operative DTOs.
		return this.getResults(false, null, null );
	}
	
	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;

		// connect stores the connection in the field, and the null check below reads that field.
		this.connect();

			
		/* Checks if Connector is present */
		if (connection != null) {
			// If applyFilters returns an empty string, nothing is executed and results stays null.
			String query = this.applyFilters(this.statement, limited);
			/* Checks if there is a query to execute */
			if (query.length() > 0 ) {
				/*
				 * Statement may fail as result of wrong activated 
				 * filters to be activated 
				 */
				try (Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row limit is looked up by this class's canonical name, and 500 is used
					// as the default.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(),500);
					if ( limited ) {
						// Max rows and fetch size are both set to the limit, and only for limited
						// runs.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try ( ResultSet rs = stmt.executeQuery(query); ) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, this.user, this.resultAttributes,
									this.getAxisMap(), this.getIdMap(), this.getAliasMap(),
									this.getHiddenMap(), this.datamartDtoMapper, operativeDtoClass, operativeDtos, this.getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							this.moreToLoad = false;
							// With a limit of 500, fetching 500 rows sets moreToLoad to true
							// because more rows may exist, while fetching 499 leaves it false.
							if ( limited && cellSet.getFetchedRows() == rowsToFetch){
								this.moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), this.user);
						}
					} catch (SQLException e) {
						// The exception is rethrown to the outer catch, which logs it together
						// with the query text.
						throw e;
					}
				} catch (SQLException e) {
					// After a failed statement, results stays null and the code goes on to
					// disconnect.
					log.error("Statement: {}  exception ", query, e);
				}
			}
		} 

		// Disconnect runs on every path that reaches here, including no connection, an empty query
		// or a logged SQL error.
		this.disconnect();

		// The result is null when there was no connection, the query was empty, the result set was
		// already closed or the SQL failed.
		return results;
	}
	


	@Test
	public void TestDepartment() {
		// The inherited renderFilters is called before the limited query runs.
		this.renderFilters();
		Assert.assertNotNull(this.getResults(true,null,null));
	}
	
	
}
