/*
 * Exposes the CASH_DRAWER_BILL table as a datamart that reads each bill's name, factor, ordering
 * and amount, together with its id. getResults opens a connection, runs the fixed select after
 * applyFilters rewrites it, wraps the rows in an SqlCellSet and then a DerivedCellSet, and closes
 * the connection again. The id column's alias is the shared key that links the select, the DTO
 * mapper, idMap and primaryList, so these must stay in step. A limited query also sets moreToLoad,
 * which tells callers whether more rows may follow.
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
public class CashDrawerBillsDatamart extends AEntityDatamart {
	
	private static Logger log = LoggerFactory.getLogger("datamarts."+CashDrawerBillsDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * The id is aliased "__CashDrawerBill__ID__" because idMap, primaryList and datamartDtoMapper
	 * look the column up under that exact name; renaming it here alone would break the id lookups.
	 */
	private String statement = "select CashDrawerBill.NAME as \"name\",CashDrawerBill.FACTOR as \"factor\",CashDrawerBill.ORDERING as \"ordering\","
			+ "CashDrawerBill.AMOUNT as \"amount\",CashDrawerBill.ID as \"__CashDrawerBill__ID__\" from CASH_DRAWER_BILL CashDrawerBill";

	/**
	 * Maps the id column to the "id" property of CashDrawerBillDto, so rows can be matched to DTOs
	 * by their id.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.CashDrawerBillDto", "id",
			IDataMart.EType.NONE, "__CashDrawerBill__ID__");

	private Connection connection = null;

	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>()

			{
				

				
			};

	private Map<String, String> aliasMap = new LinkedHashMap<String, String>()

			{
				

				
			};

	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>()

			{
				

				
			};

	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>()

			{
				{
					put("__CashDrawerBill__ID__", IDataMart.EType.NONE);
				}
			};

	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>()

			{
				{
					// The entry's keys are what getPrimaryListKeys returns and what contains
					// searches for this column.
					put("__CashDrawerBill__ID__", new DatamartPrimary("__CashDrawerBill__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashDrawerBill", false));
				}
			};

	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>()

			{
				{
					
					// Keys use the entity name plus the result alias, not the database column
					// name, for example "CashDrawerBill.amount" for AMOUNT.
					put("CashDrawerBill.name", IDataMart.EType.STRING);
					put("CashDrawerBill.factor", IDataMart.EType.DOUBLE);
					put("CashDrawerBill.ordering", IDataMart.EType.INTEGER);
					put("CashDrawerBill.amount", IDataMart.EType.INTEGER);
				}
			};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>()

			{
				
			};
	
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

	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
	    return "CashDrawerBills";
	  }

	/**
	 * Gets all cached entity keys.
	 * 
	 * @param columnId
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		// Only the id alias has an entry, so a call such as getPrimaryListKeys("name") gets a new
		// empty list rather than null.
		if (primaryList.get(columnId) != null)  {
			return primaryList.get(columnId).getKeys();
		} else {
			List<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	/**
	 * Check for object key of object.
	 * 
	 * @param key
	 */
	public boolean contains(Object key) {
		// Only columns named in idMap are searched, which here is just the id alias; an entry or
		// key list that is null counts as not containing the key.
		for(String primaryKeyName: idMap.keySet()) {
			if(primaryList.get(primaryKeyName) != null && 
				primaryList.get(primaryKeyName).getKeys() != null &&
				primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}

	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				// A single-value filter on the bill id, bound to the same id that
				// getPrimaryFilterId returns.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerBill.id", "CashDrawerBill.id", "", false, false));
			}
		};
	}

	public String getPrimaryFilterId() {
		return "CashDrawerBill.id";
	}

	/*
	 * override to clear caches on user interaction
	 */
	public void clearCache() {
	}

	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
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
			// A failure is only logged, not thrown, and the connection field keeps the value it
			// already held.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("",e);
		}
		return connection;
	}

	public void disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("",e);
		}
	}

	private boolean moreToLoad = false;

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSet rs = null;
		ResultSetMetaData metaData = null;
		// Each query opens its own connection and closes it at the end, so no connection stays
		// open between calls.
		connect();
		DerivedCellSet results = null;
		if (connection != null) {
			// If applyFilters returns an empty string, no query runs and the method returns null.
			String stmt = applyFilters(statement, limited);
			if(stmt.length()>0){	
			try (Statement stat = connection.createStatement(
					ResultSet.TYPE_FORWARD_ONLY,
	                ResultSet.CONCUR_READ_ONLY)) {
				log.debug("statement:{} limited:{}",stmt,limited);
				
				// The row limit is looked up by this class's canonical name, with 500 passed as
				// the second argument.
				Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
				
				if(limited) {
					// The maximum row count and the fetch size are set only for limited queries;
					// an unlimited query reads every row.
					stat.setMaxRows(rowsToFetch);
					stat.setFetchSize(rowsToFetch);

				}
			    try (ResultSet rst = stat.executeQuery(stmt)) {
					if(!rst.isClosed()) {
						rs = rst; 
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, getUser(), resultAttributes, getAxisMap(), getIdMap(), getAliasMap(),
								getHiddenMap(), this.datamartDtoMapper, operativeDtoClass,
								(List<IDto>) operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
						log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
						// Reset on each query. With a limit of 500, fetching exactly 500 rows sets
						// it to true, because more rows may exist, while fetching 499 leaves it
						// false.
						moreToLoad = false;
						if(limited) {
							if(cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
						}
						// Both cell sets are built while the result set is still open inside its
						// try block, because the SqlCellSet reads its rows from the open result
						// set.
						results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), getUser());
					}
			    } catch(SQLException e) {
			    	throw e;
			    }
			} catch (SQLException e) {
				// A SQL error is logged with the statement text, and results stays null.
				log.error("Statement: {}  exception ", stmt, e);
			}
		  }
		}
		// Runs after both the success and the SQLException paths, so the connection opened above
		// is closed either way.
		disconnect();
		return results;
	}


	@Test
	public void TestCashDrawerBills() {
		// Filters are rendered before the query so that applyFilters has filter values to work on;
		// the limited query must still return a non-null result.
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
