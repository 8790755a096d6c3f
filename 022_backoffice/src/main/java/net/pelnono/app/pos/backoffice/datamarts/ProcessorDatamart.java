/*
 * Defines a read-only SQL datamart listing processors with their name, licence and processing type
 * name, read from PROCESSOR left-joined to PROCESSING_TYPE. Each call to getResults connects to
 * the businessdata persistence unit and runs the query produced by the inherited applyFilters. It
 * builds a SqlCellSet from the rows using the axis, alias, id and primary maps below, wraps it in
 * a DerivedCellSet, then closes everything. Two ID columns, one per entity, pass through the
 * select, idMap, primaryList and DTO mapper under identical aliases, so these must stay in step. A
 * JUnit test method runs a limited fetch.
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
public class ProcessorDatamart extends AEntityDatamart {
  private static Logger log;
  
  private Map<String, Map<String, String>> dateFilterAttributeProperties;
  
  private String statement;
  
  private DatamartDtoMapper datamartDtoMapper;
  
  private Connection connection;
  
  /**
   * Axis 0 lists the select's column aliases in output order, with the two ID columns last.
   */
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
    {
      put(0, new ArrayList<String>() {
        {
          add("type");
          add("processor");
          add("licence");
          add("__PrcssgTyp_prcssgTyp_1__ID__");
          add("__Processor__ID__");
        }
      });
    }
  };
  
  /**
   * Maps each visible column alias to the full entity attribute it comes from; the type column
   * comes from the joined ProcessingType.
   */
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
    {
      put("processor", "net.pelnono.app.pos.common.entities.Processor.name");
      put("licence", "net.pelnono.app.pos.common.entities.Processor.licence");
      put("type", "net.pelnono.app.pos.common.entities.ProcessingType.name");
    }
  };
  
  private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
    {
    }
  };
  
  /**
   * Both ID aliases are registered, so contains checks the key lists of the processing type
   * primary and then the processor primary, in that order.
   */
  private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
    {
      put("__PrcssgTyp_prcssgTyp_1__ID__", IDataMart.EType.NONE);
      put("__Processor__ID__", IDataMart.EType.NONE);
    }
  };
  
  /**
   * One DatamartPrimary per entity, each bound to its entity's id attribute and keyed by the same
   * alias as in the select.
   */
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
    {
      put("__PrcssgTyp_prcssgTyp_1__ID__", new DatamartPrimary("__PrcssgTyp_prcssgTyp_1__ID__", "id", "net.pelnono.app.pos.common.entities.ProcessingType", false));
      put("__Processor__ID__", new DatamartPrimary("__Processor__ID__", "id", "net.pelnono.app.pos.common.entities.Processor", false));
    }
  };
  
  /**
   * Keys pair the table alias with the column alias, as in ProcssingTyp_procssingTyp_1.type,
   * rather than using the entity attribute name.
   */
  private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
    {
      put("ProcssingTyp_procssingTyp_1.type", IDataMart.EType.STRING);
      put("Processor.processor", IDataMart.EType.STRING);
      put("Processor.licence", IDataMart.EType.STRING);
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
    return "Processor";
  }
  
  /**
   * Returns the stored key list for a known ID column such as __Processor__ID__. Any other name,
   * such as processor, gets a fresh empty list.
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
   * Checks every primary named in idMap and returns true on the first key list that contains key,
   * so a key found only among processing type ids still yields true.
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
   * Two single-select ID filters, one on the joined type's id and the other on the processor's id.
   * They differ in the final flag, which is true only for the type filter.
   */
  protected ArrayList<DatamartFilter> initializeFilterMap() {
    ArrayList<DatamartFilter> _arrayList = new ArrayList<DatamartFilter>() {
      {
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "ProcssingTyp_procssingTyp_1.id", "ProcessingType.id", "", false, true));
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Processor.id", "Processor.id", "", false, false));
      }
    };
    return _arrayList;
  }
  
  /**
   * The processor id, not the joined type id, is the primary filter.
   */
  public String getPrimaryFilterId() {
    return "Processor.id";
  }
  
  public void clearCache() {
  }
  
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
   * Keeps the connection in the field that getResults and disconnect use later. An SQLException is
   * logged and the field's existing value is returned.
   */
  @Override
  public Connection connect() {
    try {
      String _persistenceUnit = this.getPersistenceUnit();
      Connection _persistenceUnitConnection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(_persistenceUnit);
      return this.connection = _persistenceUnitConnection;
    } catch (final SQLException e) {
      ProcessorDatamart.log.error("", e);
    }
    return this.connection;
  }
  
  /**
   * A null connection is skipped, and close failures are only logged.
   */
  public void disconnect() {
    try {
      if ((this.connection != null)) {
        this.connection.close();
      }
    } catch (final SQLException e) {
      ProcessorDatamart.log.error("", e);
    }
  }
  
  public boolean isMoreToLoad() {
    return this.moreToLoad;
  }
  
  public DerivedCellSet getResults() {
    return this.getResults(false, null, null);
  }
  
  /**
   * Returns null when connect yields no connection, when the filtered query is empty, when the
   * result set is already closed, or when the query fails. disconnect runs at the end in all of
   * those cases.
   */
  public DerivedCellSet getResults(final boolean limited, final Class operativeDtoClass, final List<IDto> operativeDtos) {
    DerivedCellSet results = null;
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    this.connect();
    if ((this.connection != null)) {
      String _applyFilters = this.applyFilters(this.statement, limited);
      final String query = _applyFilters;
      if (query.isEmpty()) {
        // no query to load from	
      } else {
        try {
          // Scroll-sensitive, read-only statement; the cell set is built while the result set is
          // still open.
          Statement _createStatement = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
          final Statement stmt = _createStatement;
          try {
            ProcessorDatamart.log.debug("statement:{} limited:{}", query, Boolean.valueOf(limited));
            // The limit for this class's canonical name is fetched on each call, with 500 passed
            // along. It is applied as both max rows and fetch size, and only for limited fetches.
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
                // Besides the maps, the cell set receives the user, resultAttributes, the DTO
                // mapper, the optional operative DTO class and list, and the user access service.
                SqlCellSet _sqlCellSet = new SqlCellSet(rs, metaData, this.user, this.resultAttributes, this.getAxisMap(), this.getIdMap(), this.getAliasMap(), this.getHiddenMap(), this.datamartDtoMapper, operativeDtoClass, operativeDtos, this.getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
                cellSet = _sqlCellSet;
                long _fetchedRows = cellSet.getFetchedRows();
                ProcessorDatamart.log.debug("cellset fetchedRows:{}", Long.valueOf(_fetchedRows));
                this.moreToLoad = false;
                // If the limit is 500 and 500 rows came back, the result may be cut short, so
                // moreToLoad becomes true. A fetch of 320 rows, or any unlimited fetch, leaves it
                // false.
                if ((limited && (cellSet.getFetchedRows() == (rowsToFetch).intValue()))) {
                  this.moreToLoad = true;
                }
                DerivedCellSet _derivedCellSet = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), this.user);
                results = _derivedCellSet;
              }
            } finally {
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
          // The query text is logged together with the exception, and results stays null.
          ProcessorDatamart.log.error("Statement: {}  exception ", query, e);
        }
      }
    }
    this.disconnect();
    return results;
  }
  
  /**
   * Applies the filters through renderFilters and then fetches with the limit; a null result fails
   * the assertion.
   */
  @Test
  public void TestProcessor() {
    this.renderFilters();
    DerivedCellSet _results = this.getResults(true, null, null);
    Assert.assertNotNull(_results);
  }
  
  static {
    // The logger is named datamarts. followed by the fully qualified class name.
    String _canonicalName = ProcessorDatamart.class.getName();
    String _plus = ("datamarts." + _canonicalName);
    ProcessorDatamart.log = LoggerFactory.getLogger(_plus);
  }
  
  public ProcessorDatamart() {
    this.dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
    // The left join keeps processors that have no PROCESSING_TYPE_ID or no matching type, and
    // gives them null type and type id columns.
    this.statement = "select ProcssingTyp_procssingTyp_1.NAME as \"type\",Processor.NAME as \"processor\",Processor.LICENCE as \"licence\",ProcssingTyp_procssingTyp_1.ID as \"__PrcssgTyp_prcssgTyp_1__ID__\",Processor.ID as \"__Processor__ID__\" from PROCESSOR Processor  left join PROCESSING_TYPE ProcssingTyp_procssingTyp_1 on /*createJoin many2one */ (ProcssingTyp_procssingTyp_1.id=Processor.PROCESSING_TYPE_ID /*2*/) ";
    // Maps each DTO, through its id attribute, to the ID alias of its entity in the select.
    this.datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.ProcessingTypeDto", "id", IDataMart.EType.NONE, "__PrcssgTyp_prcssgTyp_1__ID__").add("net.pelnono.app.pos.common.dtos.ProcessorDto", "id", IDataMart.EType.NONE, "__Processor__ID__");
    this.connection = null;
    // Starts empty and is the instance passed to SqlCellSet and read by getResultAttribute.
    this.resultAttributes = new LinkedHashMap<String, String>();
    this.moreToLoad = false;
  }
}
