/*
 * Lists customers with their account number and row ID for the datamart framework, sorted by last
 * name and then first name. The fixed column aliases in the SQL are shared by the axis, alias, id,
 * primary and type maps, so any change to the select list needs matching changes there. getResults
 * connects and lets the inherited applyFilters adjust the statement. It then turns the rows into a
 * SqlCellSet wrapped in a DerivedCellSet, sets moreToLoad for limited fetches, and disconnects.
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
public class CustomersDatamart extends AEntityDatamart {
	private static Logger log = LoggerFactory.getLogger("datamarts.".concat(CustomersDatamart.class.getName()));
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * Reads a single table with no joins. The order by sorts on last name and breaks ties on first
	 * name, both ascending. The ID alias is the key that idMap, primaryList, axisMap and
	 * datamartDtoMapper all use.
	 */
	private String statement = 
		"select Mcustomer.LNAME as \"lname\",Mcustomer.FNAME as \"fname\",Mcustomer.ACCOUNT_NUM as \"account_num\",Mcustomer.ID as \"__Mcustomer__ID__\" from MCUSTOMER Mcustomer order by Mcustomer.LNAME ASC,Mcustomer.FNAME ASC";
	/**
	 * Ties the ID alias to the customer DTO class and its id attribute.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", IDataMart.EType.NONE,"__Mcustomer__ID__");
	private Connection connection = null;
	
@SuppressWarnings("serial")

	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// The visible columns come first in select-list order, followed by the ID column.
			put(0, new ArrayList<String>() {
				{
					add("lname");
					add("fname");
					add("account_num");
					
					add("__Mcustomer__ID__");
				}
			});
		}
	};

 	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			// Only the three visible aliases map to entity attributes; the ID alias has no entry.
			put("lname" ,"net.pelnono.app.pos.common.entities.Mcustomer.lname");
			put("fname" ,"net.pelnono.app.pos.common.entities.Mcustomer.fname");
			put("account_num" ,"net.pelnono.app.pos.common.entities.Mcustomer.account_num");
		}
	};
 	
 	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {};

	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__Mcustomer__ID__", IDataMart.EType.NONE);
		}
	};
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
		put("__Mcustomer__ID__",new DatamartPrimary("__Mcustomer__ID__","id","net.pelnono.app.pos.common.entities.Mcustomer",false)); 
		}
	};

	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Keys pair the table alias with the column alias; account_num is typed LONG while
			// both name columns are STRING.
			put("Mcustomer.lname", IDataMart.EType.STRING);
			put("Mcustomer.fname", IDataMart.EType.STRING);
			put("Mcustomer.account_num", IDataMart.EType.LONG);
		}
	};
 	
 	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {};
 	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	private boolean moreToLoad = false;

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
 		return "Customers";
 	}

 	
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		// An unknown column gets a new empty list rather than null.
		if (primaryList.get(columnId)!=null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	@Override
	public boolean contains(Object key) {
		// With a single ID column, this reduces to checking the customer primary entry's keys,
		// when it has any.
		for(String primaryKeyName : idMap.keySet()) {
			if ((primaryList.get(primaryKeyName)!=null)&&(primaryList.get(primaryKeyName).getKeys()!=null)&&(primaryList.get(primaryKeyName).getKeys().contains(key))) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected  ArrayList<DatamartFilter>  initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {{
		// The only filter is on the customer ID, the same id that getPrimaryFilterId returns.
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"Mcustomer.id","Mcustomer.id","",false,false));
 		}};
	}
	 
 	@Override
 	public String getPrimaryFilterId() {
 		return "Mcustomer.id";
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
	
	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}
	
	@Override
	public Connection connect() {
		try {
			// A failed lookup is logged and leaves the field at its previous value.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException sqlException) {
			log.error("", sqlException);
		}
		return connection;
	}

	@Override
	public void disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException sqlException) {
			log.error("", sqlException);
		}
	}

	@Override
	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	@Override
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
	
	@Override
	public DerivedCellSet getResults( boolean limited, Class operativeDtoClass, List<IDto> operativeDtos){
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null) {
			// An empty filtered statement skips the query, and results stays null.
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}",query,limited);
					// The limit comes from configuration under this class's canonical name and
					// defaults to 500. It caps both max rows and fetch size, but only for limited
					// fetches.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(),500);
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user,resultAttributes,getAxisMap(),getIdMap(),getAliasMap(),getHiddenMap(),datamartDtoMapper
									,operativeDtoClass, operativeDtos,getPrimaryList()
									, DatamartsServiceBinder.getUserAccessService(),false);
							log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
							moreToLoad = false;
							// moreToLoad becomes true only when a limited fetch returns exactly
							// the limit, for example 500 rows against a limit of 500.
							if (limited && (cellSet.getFetchedRows() == rowsToFetch)) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),user);
						}
					} catch (SQLException sqlException) {
						throw sqlException;
					}
				} catch (SQLException sqlException) {
					// Inner and outer SQL failures both end here: the query is logged, results
					// stays null, and disconnect still runs afterwards.
					log.error("Statement: {}  exception ", query, sqlException);
				}
			}
		}
		disconnect();
		return results;
	}

	@Test
	public void TestCustomers() {
		// Checks only that a limited fetch after renderFilters returns a cell set.
		renderFilters();
		Assert.assertNotNull(this.getResults(true,null,null));
	}

}
