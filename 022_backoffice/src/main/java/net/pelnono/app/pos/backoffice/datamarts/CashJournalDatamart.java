/*
 * Builds a cash-slip journal datamart. A fixed SQL statement joins each CASH_SLIP row to its
 * CASH_REGISTER and that register's MSTORE row, and getResults runs it and wraps the rows in a
 * DerivedCellSet. The field maps describe the result columns to the inherited AEntityDatamart code
 * and to SqlCellSet: column order on axis 0, entity attribute aliases, hidden ID columns and value
 * types. Each getResults call opens a connection, passes the statement through the inherited
 * applyFilters, executes it, records in moreToLoad whether more rows may remain, and closes the
 * connection again.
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
public class CashJournalDatamart extends AEntityDatamart {

  /**
   * The logger name is prefixed with "datamarts." so this class's output can be configured under
   * that category.
   */
  private static Logger log = LoggerFactory.getLogger("datamarts."+CashJournalDatamart.class.getName());

  private Map<String,Map<String,String>> dateFilterAttributeProperties = new LinkedHashMap<String,Map<String, String>>();
  /**
   * The quoted aliases become the result column labels, and the field maps and datamartDtoMapper
   * key on those same labels, so renaming an alias means changing every map. The three __...__ID__
   * columns carry each joined row's primary key. Left joins keep slips that have no register or
   * store, leaving those columns null.
   */
  private String statement = "select Mstore_store_2.STORE_NAME as \"store_name\",Mstore_store_2.STORE_LOGO as \"store_logo\",CashRegister_register_1.NUM as \"regNum\",CashSlip.NOW as \"slipNow\",CashSlip.SERIAL as \"slipSerial\",CashSlip.TAX_DATE as \"taxDate\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",CashSlip.ID as \"__CashSlip__ID__\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)  where (CashSlip.SERIAL)";
  /**
   * Ties each ID column label to a DTO class and its id property for SqlCellSet. The labels must
   * match the statement aliases exactly, including the CshRegister spelling.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.MstoreDto","id", EType.NONE,"__Mstore_store_2__ID__").add("net.pelnono.app.pos.common.dtos.CashRegisterDto","id", EType.NONE,"__CshRegister_register_1__ID__").add("net.pelnono.app.pos.common.dtos.CashSlipDto","id", EType.NONE,"__CashSlip__ID__");
  private Connection connection = null;
  /**
   * Column order for axis 0: all nine statement aliases, with the slip columns first and the three
   * ID columns last.
   */
  private Map<Integer,ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>()
{
	{
		put(0, new ArrayList<String>()
		{
			{
				add("slipNow");
				add("slipSerial");
				add("taxDate");
				add("regNum");
				add("store_name");
				add("store_logo");
				add("__Mstore_store_2__ID__");
				add("__CshRegister_register_1__ID__");
				add("__CashSlip__ID__");
			}
		});
	}
};

  /**
   * Maps display aliases to fully qualified entity attributes. The ID columns have no entry.
   */
  private Map<String,String> aliasMap = new LinkedHashMap<String, String>()
{
	{
		put("slipNow","net.pelnono.app.pos.common.entities.CashSlip.now");
		put("slipSerial","net.pelnono.app.pos.common.entities.CashSlip.serial");
		put("taxDate","net.pelnono.app.pos.common.entities.CashSlip.taxDate");
		put("regNum","net.pelnono.app.pos.common.entities.CashRegister.num");
		put("store_name","net.pelnono.app.pos.common.entities.Mstore.store_name");
		put("store_logo","net.pelnono.app.pos.common.entities.Mstore.store_logo");
	}
};

  /**
   * Left empty, so no column gets an AttributeVisibility entry here.
   */
  private Map<String,AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>()
{
	{
	}
};

  private Map<String,EType> idMap = new LinkedHashMap<String, EType>()
{
	{
		put("__Mstore_store_2__ID__",EType.NONE);
		put("__CshRegister_register_1__ID__",EType.NONE);
		put("__CashSlip__ID__",EType.NONE);
	}
};

  /**
   * One DatamartPrimary per ID column; getPrimaryListKeys and contains read the keys these objects
   * hold.
   */
  private Map<String,DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>()
{
	{
		put("__Mstore_store_2__ID__", new DatamartPrimary("__Mstore_store_2__ID__","id","net.pelnono.app.pos.common.entities.Mstore", false));
		put("__CshRegister_register_1__ID__", new DatamartPrimary("__CshRegister_register_1__ID__","id","net.pelnono.app.pos.common.entities.CashRegister", false));
		put("__CashSlip__ID__", new DatamartPrimary("__CashSlip__ID__","id","net.pelnono.app.pos.common.entities.CashSlip", false));
	}
};

  /**
   * Keys here join the SQL table alias and the column alias, for example CashSlip.slipSerial,
   * unlike the bare aliases used by the other maps.
   */
  private Map<String,EType> typesMap = new LinkedHashMap<String, EType>()
{
	{
		put("Mstore_store_2.store_name",EType.STRING);
		put("Mstore_store_2.store_logo",EType.BLOPMAPPING);
		put("CashRegister_register_1.regNum",EType.STRING);
		put("CashSlip.slipNow",EType.TIMESTAMP);
		put("CashSlip.slipSerial",EType.LONG);
		put("CashSlip.taxDate",EType.DATE);
	}
};

  /**
   * Per-column properties keyed by bare alias and exposed through getTypesProp; only two columns
   * have entries.
   */
  private Map<String,String> typesProp = new LinkedHashMap<String, String>()
{
	{
		put("store_logo","0");
		put("regNum","maskedText");
	}
};

  /**
   * Handed to SqlCellSet in getResults and read back through getResultAttribute, which yields null
   * for any name not present.
   */
  private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
  /**
   * Reset to false on each query whose result set is open, and set true only when a limited query
   * returned exactly the row limit.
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
	return "CashJournal";  
  }

	/**
	 * get the local List of the primaryList Keys for the id
	 */
  	public List<Object> getPrimaryListKeys(String columnId) {
  		// For an unknown column id this returns a fresh empty list rather than null. For a known
  		// id, whatever getKeys returns is passed through unchecked.
  		if (primaryList.get(columnId) != null) {
  			return primaryList.get(columnId).getKeys();
  		}
  		List<Object> l = new ArrayList<>();
  		return l;
  	}
  	
 	public boolean contains(Object key) {
 		// Walks every ID column and skips those without a DatamartPrimary or key list. Because all
 		// three columns are searched, a value found among store, register or slip keys matches
 		// alike.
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
		// One single-value BY_ID filter per joined entity id, which lets the datamart be narrowed
		// to one store, register or slip.
		return new java.util.ArrayList<DatamartFilter>() {{
			add (new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"Mstore_store_2.id","Mstore.id","",false,false));
			add (new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"CashRegister_register_1.id","CashRegister.id","",false,false));
			add (new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"CashSlip.id","CashSlip.id","",false,false));
		}};
	}

	@Override
	public String getPrimaryFilterId() {
		// Names the slip's BY_ID filter as the primary filter.
		return "CashSlip.id";
	}
  
	/**
	 * Nothing is cached, so every getResults call queries the database again.
	 */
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
			// The connection is kept in the field so that getResults and disconnect share it. On
			// SQLException the error is only logged and the field is left as it was.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	@Override
	public void disconnect() {
		try {
			// Close failures are logged, not thrown, and the field is not cleared afterwards.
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
		// Unlimited fetch with no operative DTO class or list.
		return getResults(false, null, null);
	}

	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// results stays null when there is no connection, when the query is empty, when the result
		// set is closed or on an SQL error, so callers must handle null.
		connect();
		if(connection != null) {
			String query = applyFilters(statement, limited);
			// applyFilters, which is inherited, yields the text to run; an empty string skips
			// execution entirely.
			if (query.length() > 0) {
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", query, limited); 
					// The row limit is looked up by this class's canonical name and defaults to
					// 500. It is looked up on every call but applied only when limited is true.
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
							// With the default limit of 500, a limited fetch of exactly 500 rows
							// sets moreToLoad because the table may hold more, while 499 rows
							// means everything was read.
							if (limited && (cellSet.getFetchedRows() == rowsToFetch)){
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData,org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),user);
						}
					} catch (SQLException e) {
						// Rethrown so that the outer catch logs the failing query text together
						// with the exception.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Runs after success and after a logged SQL error alike, so each call holds the connection
		// only for its own query.
		disconnect();
		return results;
	}
	
@Test
	public void TestCashJournal(){
	 	// Filters are rendered before applyFilters uses them; the test then asserts that a limited
	 	// fetch produces a cell set.
	 	renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
