/*
 * Loads every cash scale row, left-joined to the location of its cash register, from the
 * "businessdata" persistence unit and hands the rows to the datamart framework as a cell set. The
 * SQL text, the axis column list, the alias, id, primary and type maps and the DTO mapper all name
 * the same seven result columns, so a change to one needs matching changes in the others.
 * getResults opens a connection, lets the superclass apply filters to the statement, runs it,
 * wraps the rows in a SqlCellSet and then a DerivedCellSet, and closes the connection. A limited
 * call also decides the moreToLoad flag.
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
public class CashScalesDatamart extends AEntityDatamart {
  /**
   * The logger name is the class name prefixed with "datamarts.".
   */
  private static Logger log = LoggerFactory.getLogger("datamarts." + CashScalesDatamart.class.getName());

  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

  /**
   * Column aliases are quoted so they keep the exact case used as keys in axisMap, idMap and the
   * DTO mapper; the left join keeps scales that have no register, whose register columns come back
   * null.
   */
  private String statement = "select " +
		"CashRegister_register_1.LOCATION as \"register\",CashScales.NAME as \"name\",CashScales.ORDERING as \"ordering\",CashScales.JPOS_ENTRY as \"jposEntry\",CashScales.STATUS as \"status\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",CashScales.ID as \"__CashScales__ID__\" " +
		"from CASH_SCALES CashScales " +
		" left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashScales.REGISTER_ID /*2*/) ";

  /**
   * Ties each hidden id column to the id attribute of its DTO class, so a result row can be
   * matched to a register DTO and a scale DTO.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
        .add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE, "__CshRegister_register_1__ID__")
        .add("net.pelnono.app.pos.common.dtos.CashScalesDto", "id", IDataMart.EType.NONE, "__CashScales__ID__");

  /**
   * Shared by connect, getResults and disconnect; each connect call overwrites it.
   */
  private Connection connection = null;
  /**
   * Axis 0 holds the result columns in the same order as the select list.
   */
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
    {
      put(0, new ArrayList<String>() {
        {
        	add("register");
        	add("name");
        	add("ordering");
        	add("jposEntry");
        	add("status");
        	add("__CshRegister_register_1__ID__");
        	add("__CashScales__ID__");
        }
      });
    }
  };

  /**
   * Maps each visible result alias to its entity attribute; the two id columns have no entry.
   */
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
    {
      put("name", "net.pelnono.app.pos.common.entities.CashScales.name");
      put("ordering", "net.pelnono.app.pos.common.entities.CashScales.ordering");
      put("jposEntry", "net.pelnono.app.pos.common.entities.CashScales.jposEntry");
      put("status", "net.pelnono.app.pos.common.entities.CashScales.status");
      put("register", "net.pelnono.app.pos.common.entities.CashRegister.location");
    }
  };

  private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
  };

  private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
    {
      put("__CshRegister_register_1__ID__", IDataMart.EType.NONE);
        	put("__CashScales__ID__", IDataMart.EType.NONE);
    }
  };
  /**
   * Keyed by the same column names as idMap, which lets contains look up each primary by an id
   * column name.
   */
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
    {
      put("__CshRegister_register_1__ID__", new DatamartPrimary("__CshRegister_register_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister", false));
        	put("__CashScales__ID__", new DatamartPrimary("__CashScales__ID__", "id", "net.pelnono.app.pos.common.entities.CashScales", false));
    }
  };

  /**
   * Keys join a table alias and a result alias with a dot.
   */
  private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
    {
      put("CashRegister_register_1.register", IDataMart.EType.STRING);
      put("CashScales.name", IDataMart.EType.STRING);
      put("CashScales.ordering", IDataMart.EType.INTEGER);
      put("CashScales.jposEntry", IDataMart.EType.STRING);
      put("CashScales.status", IDataMart.EType.INTEGER);
    }
  };
  
  private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
  };


  /**
   * Starts empty; this same instance is passed to every SqlCellSet built in getResults and is read
   * by getResultAttribute.
   */
  private Map<String, String> resultAttributes = new LinkedHashMap<>();

  public Map<String, IDataMart.EType> getIdMap() {
    return idMap;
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
    return this.user;
  }

  public void setUser(IUser user) {
    this.user = user;
  }

  public String getName() {
    return "CashScales";
  }

  /**
   * An unknown column id yields a new empty list instead of null.
   */
  public List<Object> getPrimaryListKeys(String columnId) {
    if (primaryList.get(columnId) != null) {
      return primaryList.get(columnId).getKeys();
    } else {
      ArrayList<Object> l = new ArrayList();
      return l;
    }
  }

  /**
   * Walks the id columns and tests the key against each primary's key list, returning true on the
   * first match; primaries without keys are skipped, so the result is false until key lists exist.
   */
  public boolean contains(Object key) {
    for (String primaryKeyName : idMap.keySet()) {
      DatamartPrimary primary = primaryList.get(primaryKeyName);

      if (primary != null) {
        if (primary.getKeys() != null) {
          if (primary.getKeys().contains(key))
            return true;
        }
      }
    }
    return false;
  }
  
  @Override
  protected ArrayList<DatamartFilter> initializeFilterMap() {
    // One single-value by-id filter per id column, matching the two hidden id columns of the
    // statement.
    return new ArrayList<DatamartFilter>()
    {
      {
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegister_register_1.id", "CashRegister.id", "",false, false));
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashScales.id", "CashScales.id", "",false, false));
      }
    };
  }

  @Override
  public String getPrimaryFilterId() {
    return "CashScales.id";
  }
  
  
  @Override
  public void clearCache() {
   
  }

  public String getResultAttribute(String attributeName) {
    return resultAttributes.get(attributeName);
  }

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
      // A failure is logged rather than thrown, so callers only see the field's value.
      connection =  DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
    } catch (SQLException e) {
      log.error("",e);
    } 
    return connection;	
  }

  @Override
  public void disconnect() {
    try {
      // The null check covers a connect that never obtained a connection.
      if(connection != null) connection.close();
    } catch (SQLException e) {
      log.error("",e);
    } 
  }

  private boolean moreToLoad = false; 
  
  @Override
  public boolean isMoreToLoad() {
	return moreToLoad;
  }

  
  /**
   * Fetches without a row limit and without operative DTOs.
   */
  public DerivedCellSet getResults() {
    return getResults(false,null,null);
  }
 
  public DerivedCellSet getResults(boolean limited,Class operativeDtoClass,List<IDto> operativeDtos) {

    DerivedCellSet results = null;
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    
    connect(); // open connection
    
	if (this.connection != null) {
	  // An empty query from the filter step skips execution, and null is returned.
	  String query = applyFilters(statement, limited);
	  
	  if (query.length() > 0) {

	    try ( final Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
		
		  log.debug("statement:{} limited:{}",query,limited);

		  // The row limit for this class comes from configuration, with 500 as the default.
		  int rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
		  
		  // Only limited calls cap the rows; with the default, at most 500 rows are read.
		  if (limited) {
		    stmt.setMaxRows(rowsToFetch);
		    stmt.setFetchSize(rowsToFetch);
		  }

		  try (final ResultSet rs = stmt.executeQuery(query)){   
		    if (!rs.isClosed()) {
		      metaData = rs.getMetaData();
		      cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),getAliasMap(),getHiddenMap(),datamartDtoMapper,operativeDtoClass,operativeDtos,getPrimaryList(),DatamartsServiceBinder.getUserAccessService(),false);
		      log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
		      // Reset on every successful query, so an unlimited call always leaves it false.
		      moreToLoad = false;
		      // Exactly 500 fetched rows against a limit of 500 sets the flag, even when the table
		      // holds just 500 rows.
		      if (limited && cellSet.getFetchedRows() == rowsToFetch) {
		    	moreToLoad = true;
		      }
		      results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
		    }
	      } catch (SQLException sqlError) {
   	        // Rethrown so the outer handler logs it together with the query text.
   	        throw sqlError;
          } 	  
	    } catch (SQLException e) {
		  // After a failure results stays null.
		  log.error("Statement: {}  exception ",query,e);
	    }
      }
	}
	// SQL errors are caught above, so this close is reached after a failed query as well.
	disconnect(); // close connection
	return results;
  }

  @Test
  public void TestCashScales() {
    // Filters are rendered before fetching; the assertion fails when no connection was obtained or
    // the query failed, since both leave the result null.
    renderFilters();	
    Assert.assertNotNull(getResults(true,null,null));
  }

}
