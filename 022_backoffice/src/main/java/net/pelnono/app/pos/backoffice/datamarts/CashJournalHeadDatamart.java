/*
 * Builds a cash-journal head datamart listing register number, slip timestamp and serial for
 * CASH_SLIP rows left-joined to their CASH_REGISTER, restricted to register numbers picked in a
 * multi-select filter. The field maps describe the five result columns to the inherited
 * AEntityDatamart code and to SqlCellSet. initializeFilterMap supplies the register-number choices
 * from their own SQL query. getResults opens a connection, passes the statement through the
 * inherited applyFilters, runs it, sets moreToLoad when a limited fetch hits the row cap, and
 * closes the connection.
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
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.MultipleType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart.AttributeVisibility;
import org.eclipse.osbp.ui.api.datamart.IDataMart.EType;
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
public class CashJournalHeadDatamart extends AEntityDatamart {

  private static Logger log = LoggerFactory.getLogger("datamarts."+CashJournalHeadDatamart.class.getName());

  private Map<String,Map<String,String>> dateFilterAttributeProperties = new LinkedHashMap<String,Map<String, String>>();
  /**
   * The where clause holds the token #CashRegister_register_1.NUM#, whose text matches the name of
   * the MULTIPLE SQL filter in initializeFilterMap; the statement runs only after applyFilters has
   * processed it. The quoted aliases are the labels every field map keys on.
   */
  private String statement = "select CashRegister_register_1.NUM as \"regNum\",CashSlip.NOW as \"slipNow\",CashSlip.SERIAL as \"slipSerial\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",CashSlip.ID as \"__CashSlip__ID__\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)  where (CashRegister_register_1.NUM in (#CashRegister_register_1.NUM#))";
  /**
   * The ID labels must match the statement aliases exactly, including the CshRegister spelling.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.CashRegisterDto","id", EType.NONE,"__CshRegister_register_1__ID__").add("net.pelnono.app.pos.common.dtos.CashSlipDto","id", EType.NONE,"__CashSlip__ID__");
  private Connection connection = null;
  /**
   * Axis 0 order: the three data columns first, then the two ID columns.
   */
  private Map<Integer,ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>()
{
	{
		put(0, new ArrayList<String>()
		{
			{
				add("regNum");
				add("slipNow");
				add("slipSerial");
				add("__CshRegister_register_1__ID__");
				add("__CashSlip__ID__");
			}
		});
	}
};

  /**
   * The ID columns have no alias entry.
   */
  private Map<String,String> aliasMap = new LinkedHashMap<String, String>()
{
	{
		put("slipNow","net.pelnono.app.pos.common.entities.CashSlip.now");
		put("slipSerial","net.pelnono.app.pos.common.entities.CashSlip.serial");
		put("regNum","net.pelnono.app.pos.common.entities.CashRegister.num");
	}
};

  private Map<String,AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>()
{
	{
	}
};

  private Map<String,EType> idMap = new LinkedHashMap<String, EType>()
{
	{
		put("__CshRegister_register_1__ID__",EType.NONE);
		put("__CashSlip__ID__",EType.NONE);
	}
};

  /**
   * One DatamartPrimary per ID column, read by getPrimaryListKeys and contains.
   */
  private Map<String,DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>()
{
	{
		put("__CshRegister_register_1__ID__", new DatamartPrimary("__CshRegister_register_1__ID__","id","net.pelnono.app.pos.common.entities.CashRegister", false));
		put("__CashSlip__ID__", new DatamartPrimary("__CashSlip__ID__","id","net.pelnono.app.pos.common.entities.CashSlip", false));
	}
};

  /**
   * Keys here join the table alias and the column alias, unlike the bare aliases used elsewhere.
   */
  private Map<String,EType> typesMap = new LinkedHashMap<String, EType>()
{
	{
		put("CashRegister_register_1.regNum",EType.STRING);
		put("CashSlip.slipNow",EType.TIMESTAMP);
		put("CashSlip.slipSerial",EType.LONG);
	}
};

  /**
   * Only regNum has a property, and it is exposed through getTypesProp.
   */
  private Map<String,String> typesProp = new LinkedHashMap<String, String>()
{
	{
		put("regNum","maskedText");
	}
};

  /**
   * Passed to SqlCellSet in getResults; getResultAttribute returns null for names not present.
   */
  private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
  /**
   * True only after a limited query returned exactly the row limit.
   */
  private boolean moreToLoad = false;
  
  @Override
  public Map<String,EType> getIdMap() {
	  	return idMap;
  }
  
  @Override
  public Map<String,DatamartPrimary> getPrimaryList() {
	  	return primaryList;
  }
  
  @Override
  public Map<Integer,ArrayList<String>> getAxisMap() {
	  	return axisMap;
  }
  
  @Override
  public Map<String,String> getAliasMap() {
  	return aliasMap;
  }

  @Override
  public Map<String,AttributeVisibility> getHiddenMap() {
  	return hiddenMap;
  }
  
  public Map<String,String> getTypesProp() {
    return typesProp;
  }

  public IUser getUser() {
  	return user;
  }
  
  @Override
  public void setUser(IUser user) {
  	this.user = user; 
  }
  
  @Override
  public String getName() {
	return "CashJournalHead";  
  }

	/**
	 * get the local List of the primaryList Keys for the id
	 */
  	public List<Object> getPrimaryListKeys(String columnId) {
  		// An unknown column id gets a fresh empty list rather than null.
  		if (primaryList.get(columnId) != null) {
  			return primaryList.get(columnId).getKeys();
  		}
  		List<Object> l = new ArrayList<>();
  		return l;
  	}
  	
 	public boolean contains(Object key) {
 		// Searches both ID columns' key lists, skipping any without a DatamartPrimary or keys.
 		for (String primaryKeyName: idMap.keySet())
 		{
			if (primaryList.get(primaryKeyName) != null
			&& primaryList.get(primaryKeyName).getKeys() != null
			&& primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
 			}
 		}
		return false;
 	}
  
	@SuppressWarnings("serial")
	@Override
	protected java.util.ArrayList<DatamartFilter> initializeFilterMap() {
		return new java.util.ArrayList<DatamartFilter>() {{
			// Multi-select filter whose choices come from its own query: distinct register numbers
			// reachable from slips, sorted by the first column. A register with no slips never
			// appears, and the left join lets a slip without a register contribute a null choice.
			add (new DatamartFilter(MultipleType.MULTIPLE,FilterType.SQL,"CashRegister_register_1.NUM","select distinct CashRegister_register_1.NUM as \"num\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)  order by 1",false));
			// Single-value BY_ID filters for the register and the slip id.
			add (new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"CashRegister_register_1.id","CashRegister.id","",false,false));
			add (new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"CashSlip.id","CashSlip.id","",false,false));
		}};
	}

	@Override
	public String getPrimaryFilterId() {
		// The slip's BY_ID filter is the primary filter.
		return "CashSlip.id";
	}
  
	@Override
	public void clearCache() {
	}
	
	@Override
	public String getResultAttribute(String attributeName) {
		 return resultAttributes.get(attributeName);
	}

	@Override
	public Map<String, EType> getTypesMap() {
		return typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}
	
	@Override
	public Connection connect() {
		try {
			// On SQLException the error is only logged and the field keeps its prior value.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	@Override
	public void disconnect() {
		try {
			// Close errors are logged, not thrown.
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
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
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// results stays null when there is no connection, the query is empty, the result set is
		// closed or SQL fails.
		connect();
		if(connection != null) {
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", query, limited); 
					// Looked up by canonical class name with 500 as the default, and applied only
					// when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(),500);
					if (limited){
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query);) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows()); 
							moreToLoad = false;
							// Example: with a limit of 500, fetching 500 rows sets moreToLoad,
							// while 320 rows leaves it false.
							if (limited && (cellSet.getFetchedRows() == rowsToFetch)){
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData,org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),user);
						}
					} catch (SQLException e) {
						// Rethrown so that the outer catch logs the query text with the error.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Runs after success and after a logged SQL error alike.
		disconnect();
		return results;
	}
	
@Test
	public void TestCashJournalHead(){
	 	// renderFilters runs first so applyFilters has filters to work with; the test asserts a
	 	// limited fetch yields a cell set.
	 	renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
