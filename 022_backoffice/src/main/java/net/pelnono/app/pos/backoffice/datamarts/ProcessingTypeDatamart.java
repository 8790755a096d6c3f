/*
 * Defines a read-only SQL datamart over the PROCESSING_TYPE table that returns each row's name,
 * ordering and ID. getResults opens a connection for the businessdata persistence unit and lets
 * the inherited applyFilters turn the fixed select into the final query. It runs that query, wraps
 * the rows in a SqlCellSet and then a DerivedCellSet, and closes the result set, statement and
 * connection afterwards. The column alias __ProcessingType__ID__ ties the select, idMap,
 * primaryList and the DTO mapper together, so renaming it in one place means renaming it in all of
 * them. A JUnit test method runs a limited fetch.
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
import java.util.Set;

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
public class ProcessingTypeDatamart extends AEntityDatamart {
  private static Logger log;
  
  private Map<String, Map<String, String>> dateFilterAttributeProperties;
  
  private String statement;
  
  private DatamartDtoMapper datamartDtoMapper;
  
  private Connection connection;
  
  /**
   * The axis, alias and hidden maps stay empty here, and getResults passes them to SqlCellSet as
   * they are.
   */
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
    {
    }
  };
  
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
    {
    }
  };
  
  private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
    {
    }
  };
  
  /**
   * Registers the ID column alias from the select; contains walks these keys to find the matching
   * DatamartPrimary entries.
   */
  private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
    {
      put("__ProcessingType__ID__", IDataMart.EType.NONE);
    }
  };
  
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
    {
      // Binds the ID column to the id attribute of the ProcessingType entity; getPrimaryListKeys
      // and contains read this entry's key list.
      put("__ProcessingType__ID__", new DatamartPrimary("__ProcessingType__ID__", "id", "net.pelnono.app.pos.common.entities.ProcessingType", false));
    }
  };
  
  /**
   * Value types of the two visible columns, keyed by entity and attribute name rather than by the
   * select's column alias.
   */
  private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
    {
      put("ProcessingType.name", IDataMart.EType.STRING);
      put("ProcessingType.ordering", IDataMart.EType.INTEGER);
    }
  };
  
  private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
    {
    }
  };
  
  private Map<String, String> resultAttributes;
  
  private boolean moreToLoad;
  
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
    return this.user;
  }
  
  public void setUser(final IUser user) {
    this.user = user;
  }
  
  public String getName() {
    return "ProcessingType";
  }
  
  /**
   * Returns the live key list of the primary registered for columnId, which may itself be null.
   * When no primary has that column id, for example any id other than __ProcessingType__ID__, it
   * returns a new empty list.
   */
  public List<Object> getPrimaryListKeys(final String columnId) {
    List<Object> _xifexpression = null;
    DatamartPrimary _get = this.primaryList.get(columnId);
    boolean _tripleNotEquals = (_get != null);
    if (_tripleNotEquals) {
      return this.primaryList.get(columnId).getKeys();
    } else {
      ArrayList<Object> _xblockexpression = null;
      {
        ArrayList<Object> l = new ArrayList<Object>();
        _xblockexpression = l;
      }
      _xifexpression = _xblockexpression;
    }
    return _xifexpression;
  }
  
  /**
   * Returns true as soon as any primary reachable through an idMap key has a non-null key list
   * containing key. idMap keys without a primary entry, and primaries with null keys, are skipped,
   * and false comes back when nothing matches.
   */
  public boolean contains(final Object key) {
    Set<String> _keySet = this.idMap.keySet();
    for (final String primaryKeyName : _keySet) {
      boolean _and = false;
      DatamartPrimary _get = this.primaryList.get(primaryKeyName);
      boolean _tripleNotEquals = (_get != null);
      if (!_tripleNotEquals) {
        _and = false;
      } else {
        List<Object> _keys = this.primaryList.get(primaryKeyName).getKeys();
        boolean _tripleNotEquals_1 = (_keys != null);
        _and = _tripleNotEquals_1;
      }
      if (_and) {
        boolean _contains = this.primaryList.get(primaryKeyName).getKeys().contains(key);
        if (_contains) {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * Offers one single-select filter by ID on ProcessingType.id, the same id that
   * getPrimaryFilterId reports.
   */
  protected ArrayList<DatamartFilter> initializeFilterMap() {
    ArrayList<DatamartFilter> _arrayList = new ArrayList<DatamartFilter>() {
      {
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "ProcessingType.id", "ProcessingType.id", "", false, false));
      }
    };
    return _arrayList;
  }
  
  public String getPrimaryFilterId() {
    return "ProcessingType.id";
  }
  
  public void clearCache() {
  }
  
  /**
   * Plain lookup in resultAttributes that returns null for an unknown name; the map is the same
   * instance handed to SqlCellSet in getResults.
   */
  public String getResultAttribute(final String attributeName) {
    return this.resultAttributes.get(attributeName);
  }
  
  public Map<String, IDataMart.EType> getTypesMap() {
    return this.typesMap;
  }
  
  public String getPersistenceUnit() {
    return "businessdata";
  }
  
  /**
   * Stores the new connection in the field that getResults and disconnect use. On SQLException the
   * error is logged and whatever the field already held is returned.
   */
  @Override
  public Connection connect() {
    try {
      String _persistenceUnit = this.getPersistenceUnit();
      Connection _persistenceUnitConnection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(_persistenceUnit);
      return this.connection = _persistenceUnitConnection;
    } catch (final SQLException e) {
      ProcessingTypeDatamart.log.error("", e);
    }
    return this.connection;
  }
  
  /**
   * Closes the stored connection if one is set, logging rather than throwing any SQLException.
   */
  public void disconnect() {
    try {
      if ((this.connection != null)) {
        this.connection.close();
      }
    } catch (final SQLException e) {
      ProcessingTypeDatamart.log.error("", e);
    }
  }
  
  public boolean isMoreToLoad() {
    return this.moreToLoad;
  }
  
  /**
   * Unlimited fetch with no operative DTO class or list.
   */
  public DerivedCellSet getResults() {
    return this.getResults(false, null, null);
  }
  
  /**
   * Returns null when no connection is available, when the filtered query is empty, when the
   * result set is closed, or when an SQLException occurs. disconnect runs on every path, including
   * the one with no connection.
   */
  public DerivedCellSet getResults(final boolean limited, final Class operativeDtoClass, final List<IDto> operativeDtos) {
    DerivedCellSet results = null;
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    this.connect();
    if ((this.connection != null)) {
      // The inherited applyFilters builds the query from the fixed select and the limited flag; an
      // empty string means nothing is loaded.
      String _applyFilters = this.applyFilters(this.statement, limited);
      final String query = _applyFilters;
      if (query.isEmpty()) {
        // no query to load from	
      } else {
        try {
          Statement _createStatement = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
          final Statement stmt = _createStatement;
          try {
            ProcessingTypeDatamart.log.debug("statement:{} limited:{}", query, Boolean.valueOf(limited));
            // Row limit looked up under this class's canonical name, with 500 passed alongside; it
            // caps the rows only when limited is true.
            Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
            if (limited) {
              stmt.setMaxRows((rowsToFetch).intValue());
              stmt.setFetchSize((rowsToFetch).intValue());
            }
            ResultSet _executeQuery = stmt.executeQuery(query);
            final ResultSet rs = _executeQuery;
            try {
              boolean _isClosed = rs.isClosed();
              boolean _not = (!_isClosed);
              if (_not) {
                ResultSetMetaData _metaData = rs.getMetaData();
                metaData = _metaData;
                SqlCellSet _sqlCellSet = new SqlCellSet(rs, metaData, this.user, this.resultAttributes, this.getAxisMap(), this.getIdMap(), this.getAliasMap(), this.getHiddenMap(), this.datamartDtoMapper, operativeDtoClass, operativeDtos, this.getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
                cellSet = _sqlCellSet;
                long _fetchedRows = cellSet.getFetchedRows();
                ProcessingTypeDatamart.log.debug("cellset fetchedRows:{}", Long.valueOf(_fetchedRows));
                // Reset on every successful fetch. With a limit of 500, fetching exactly 500 rows
                // sets moreToLoad because more rows may exist, while 499 rows leave it false. An
                // unlimited fetch always leaves it false.
                this.moreToLoad = false;
                if ((limited && (cellSet.getFetchedRows() == (rowsToFetch).intValue()))) {
                  this.moreToLoad = true;
                }
                DerivedCellSet _derivedCellSet = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), this.user);
                results = _derivedCellSet;
              }
            } finally {
              // The result set and statement are closed in nested finally blocks before the
              // SQLException handler runs, so a failed query still releases them.
              if (rs != null) {
               rs.close();
              }
            }
          } finally {
            if (stmt != null) {
             stmt.close();
            }
          }
        } catch (final SQLException e) {
          ProcessingTypeDatamart.log.error("Statement: {}  exception ", query, e);
        }
      }
    }
    this.disconnect();
    return results;
  }
  
  /**
   * Renders the filters first and then runs a limited fetch. The assertion fails whenever
   * getResults returns null, for example with no connection or a failing query.
   */
  @Test
  public void TestProcessingType() {
    this.renderFilters();
    DerivedCellSet _results = this.getResults(true, null, null);
    Assert.assertNotNull(_results);
  }
  
  static {
    // The logger name is the class name prefixed with datamarts.
    String _canonicalName = ProcessingTypeDatamart.class.getName();
    String _plus = ("datamarts." + _canonicalName);
    ProcessingTypeDatamart.log = LoggerFactory.getLogger(_plus);
  }
  
  public ProcessingTypeDatamart() {
    this.dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
    // The column aliases here must match the idMap, primaryList and DTO mapper entries for
    // __ProcessingType__ID__.
    this.statement = "select ProcessingType.NAME as \"name\",ProcessingType.ORDERING as \"ordering\",ProcessingType.ID as \"__ProcessingType__ID__\" from PROCESSING_TYPE ProcessingType";
    // Links the id attribute of ProcessingTypeDto to the __ProcessingType__ID__ column.
    this.datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.ProcessingTypeDto", "id", IDataMart.EType.NONE, "__ProcessingType__ID__");
    this.connection = null;
    this.resultAttributes = new LinkedHashMap<String, String>();
    this.moreToLoad = false;
  }
}
