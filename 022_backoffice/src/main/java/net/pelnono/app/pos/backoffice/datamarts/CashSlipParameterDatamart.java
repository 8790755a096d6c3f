/*
 * Reads cash slip parameters, each joined to the cash register it points to, from the
 * "businessdata" persistence unit and returns the rows to the OSBP datamart layer as a cell set.
 * The SQL text, the column maps and the DTO mapper are built when an instance is created.
 * getResults then connects, lets the inherited applyFilters rewrite the SQL, runs it, wraps the
 * rows and closes the connection again. The maps are handed to SqlCellSet along with primaryList,
 * whose DatamartPrimary key lists contains and getPrimaryListKeys read later.
 */
package net.pelnono.app.pos.backoffice.datamarts;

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

public class CashSlipParameterDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts." + CashSlipParameterDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * The left join keeps a parameter row even when REGISTER_ID matches no register; the register
	 * columns, including its id alias, then come back null. The quoted aliases are the keys used
	 * by axisMap, idMap, primaryList and the DTO mapper, so renaming one here means renaming it in
	 * each of those places too.
	 */
	private String statement = 
		"select CashSlipParameter.NAME as \"name\",CashRegister_register_1.NUM as \"num\",CashRegister_register_1.LOCATION as \"location\",CashRegister_register_1.IP as \"ip\",CashSlipParameter.HEAD1 as \"head1\",CashSlipParameter.FOOTER1 as \"footer1\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",CashSlipParameter.ID as \"__CashSlipParameter__ID__\""
		+ " from CASH_SLIP_PARAMETER CashSlipParameter "
		 + " left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlipParameter.REGISTER_ID /*2*/) ";

	private DatamartDtoMapper datamartDtoMapper;
	private java.sql.Connection connection = null;

	{
		// Links each DTO class name to its id attribute and to the result alias that carries that
		// id; getResults hands the mapper to SqlCellSet together with any operative DTOs.
		datamartDtoMapper = new DatamartDtoMapper()				
			.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE, "__CshRegister_register_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashSlipParameterDto", "id", IDataMart.EType.NONE, "__CashSlipParameter__ID__");

	}

	@SuppressWarnings("serial")
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{			
			put(0,new ArrayList<String>(){
				{
					add("name");
					add("num");
					add("location");
					add("ip");
					add("head1");
					add("footer1");
					add("__CshRegister_register_1__ID__");
					add("__CashSlipParameter__ID__");
				}				
			});
		}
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
	
	public IUser getUser(){
		return user;
	}
	public void setUser(IUser user){
		this.user=user;
	}
	@SuppressWarnings("serial")
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{ put("name", "net.pelnono.app.pos.common.entities.CashSlipParameter.name");
		put("head1", "net.pelnono.app.pos.common.entities.CashSlipParameter.head1");
		put("footer1", "net.pelnono.app.pos.common.entities.CashSlipParameter.footer1");
		put("num", "net.pelnono.app.pos.common.entities.CashRegister.num");
		put("location", "net.pelnono.app.pos.common.entities.CashRegister.location");
		put("ip", "net.pelnono.app.pos.common.entities.CashRegister.ip");
		
		} };

	@SuppressWarnings({ "serial" })
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{ 
		} };

	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{ 

			put("__CshRegister_register_1__ID__", IDataMart.EType.NONE);


			put("__CashSlipParameter__ID__", IDataMart.EType.NONE);
			
		} };

	@SuppressWarnings("serial")
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{ 

			
			put("__CshRegister_register_1__ID__", new DatamartPrimary("__CshRegister_register_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister", false));
		

			put("__CashSlipParameter__ID__", new DatamartPrimary("__CashSlipParameter__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlipParameter", false));
			
		} };

	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{ put("CashRegister_register_1.num", IDataMart.EType.STRING);
		put("CashRegister_register_1.location", IDataMart.EType.STRING);
		put("CashRegister_register_1.ip", IDataMart.EType.STRING);
		put("CashSlipParameter.name", IDataMart.EType.STRING);
		put("CashSlipParameter.head1", IDataMart.EType.STRING);
		put("CashSlipParameter.footer1", IDataMart.EType.STRING);
		} };

	@SuppressWarnings("serial")
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{ put("num", "maskedText");
		put("head1", "5");
		put("footer1", "5");
		} };

	/**
	 * Declares two single-value filters by id: one on the joined register's id and one on the
	 * parameter's own id.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		@SuppressWarnings("serial")
		ArrayList<DatamartFilter> filterMap = new ArrayList<DatamartFilter>() {
			{ add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegister_register_1.id","CashRegister.id", "",false, false));add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlipParameter.id","CashSlipParameter.id", "",false, false));
		} };

		return filterMap;
	}

	public String getPrimaryFilterId() {
		return "CashSlipParameter.id";
	}

	public void clearCache() {
	}

	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	private boolean moreToLoad = false;
	/**
	 * Returns null for any name not stored; in this class the map is handed only to the SqlCellSet
	 * built in getResults.
	 */
	public String getResultAttribute(String attributeName){
		return resultAttributes.get(attributeName);
	}
	public String getName() {
		return "CashSlipParameter";
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return this.typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public java.sql.Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	public void disconnect() {
		try {
			if (connection != null) connection.close();
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * An unknown column id yields a fresh empty list, never null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * Returns true as soon as any id column's key list holds the key. Columns without a
	 * DatamartPrimary or without keys are skipped, and false comes back when nothing matches.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) == null || primaryList.get(primaryKeyName).getKeys() == null) {
				continue;
			}
			if (primaryList.get(primaryKeyName).getKeys().contains(key)) return true;
		}
		return false;
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * Returns null when no connection is available, when the filtered SQL is empty, or after a
	 * logged SQL error.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null) {
			final String query = applyFilters(statement, limited);
			
			if (query.length() > 0) {
				try (Statement stmt = connection.createStatement(java.sql.ResultSet.TYPE_SCROLL_SENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row limit is looked up by this class's canonical name and defaults to
					// 500; it is applied only to limited calls.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						stmt.setMaxRows(rowsToFetch.intValue());
						stmt.setFetchSize(rowsToFetch.intValue());
					}
					try (ResultSet rs = stmt.executeQuery(query);) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user,this.resultAttributes,getAxisMap(),getIdMap(),getAliasMap(),getHiddenMap(),datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// a full page of rows means there may be more to load
							this.moreToLoad = false;
							// Example: with the default limit of 500, fetching exactly 500 rows
							// sets moreToLoad, while 499 rows or any unlimited call leaves it
							// false.
							if(limited && cellSet.getFetchedRows() == rowsToFetch.intValue()) {
								this.moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException e) {
						// Both resources have already been closed by try-with-resources when this
						// runs; rethrowing lets the outer handler log the error together with the
						// query text.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				} 
			}
		}
		// Reached on success and after a handled SQL error alike, so the connection opened above
		// is released in both cases.
		disconnect();
		
		return results;
	}

	@Test
	public void TestCashSlipParameter() {
	   renderFilters();
	   Assert.assertNotNull(getResults(true, null, null));
	}

}
