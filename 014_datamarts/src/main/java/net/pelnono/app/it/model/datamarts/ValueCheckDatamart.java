/*
 * Reads measurement rows whose CHECKED column is 'unchecked', joined with their device, measure
 * and timeline, from the "businessdata" persistence unit, and hands them to the UI as a cell set.
 * A fixed SQL statement is the base. applyFilters extends it with filter conditions and the
 * current user's id lists, using insertCondition to place text just before the order by clause.
 * getResults opens the connection through connect, runs the filtered query, wraps the rows in
 * SqlCellSet and DerivedCellSet, and closes the connection again; renderFilters fills filter
 * choices on a connection of its own. The column aliases produced by the statement key the axis,
 * alias, id, primary-key and DTO-mapper tables, so they must change together.
 */
package net.pelnono.app.it.model.datamarts;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.MultipleType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.ui.api.datamart.IDataMart.EType;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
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
 * Datamart for one query whose metadata is held in instance maps built at construction; the maps
 * are returned directly by the getters, so callers share and can mutate them.
 */
@SuppressWarnings("all")
public class ValueCheckDatamart extends AEntityDatamart {

  private static Logger log = LoggerFactory.getLogger("datamarts");

  private IUser user;

  private IDSLMetadataService dslMetadataService;

  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

  /**
   * The existing where clause matters: applyFilters and addUserFilter look for " where " and join
   * further conditions with " and ". The "order by" text is the anchor insertCondition uses, so
   * both must stay in this form. Each "__X__ID__" alias is the column name the id, primary-key,
   * axis and mapper tables refer to.
   */
  private String statement = "select Devices_device.DEVICE_NAME as \"deviceName\",Measure_measureName.LIMITS as \"limits\",Measure_measureName.MEASURE_NAME as \"measureName\",Measure_measureName.UNIT as \"unit\",Timeline_timeline.TIMELINE as \"timeline\",Measurement.CHECKED as \"checked\",Measurement.MEASURED_VALUE as \"measuredValue\",Devices_device.id as \"__Devices__ID__\",Measure_measureName.id as \"__Measure__ID__\",Timeline_timeline.id as \"__Timeline__ID__\",Measurement.id as \"__Measurement__ID__\" from MEASUREMENT Measurement left join DEVICES Devices_device on (Devices_device.id=Measurement.DEVICE_ID) left join MEASURE Measure_measureName on (Measure_measureName.id=Measurement.MEASURE_NAME_ID) left join TIMELINE Timeline_timeline on (Timeline_timeline.id=Measurement.TIMELINE_ID) where (Measurement.CHECKED = 'unchecked') order by Timeline_timeline.TIMELINE ASC";

  /**
   * Links each hidden id column of the result to the id property of a DTO class, so SqlCellSet can
   * relate a row to its Devices, Measure, Timeline or Measurement object.
   */
  private DatamartDtoMapper datamartDtoMapper = new org.eclipse.osbp.xtext.datamart.common.DatamartDtoMapper().add(
      "net.pelnono.app.it.model.dtos.DevicesDto", "id", IDataMart.EType.NONE, "__Devices__ID__").add(
      "net.pelnono.app.it.model.dtos.MeasureDto", "id", IDataMart.EType.NONE, "__Measure__ID__").add(
      "net.pelnono.app.it.model.dtos.TimelineDto", "id", IDataMart.EType.NONE, "__Timeline__ID__").add(
      "net.pelnono.app.it.model.dtos.MeasurementDto", "id", IDataMart.EType.NONE, "__Measurement__ID__");

  /**
   * Opened lazily by connect and reset to null by disconnect, so each query or filter pass works
   * on a fresh connection.
   */
  private Connection connection = null;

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
    return "ValueCheck";
  }

  public ValueCheckDatamart() {
    super();
  }

  /**
   * Returns the keys held for the given id column, or a new empty list when the column has no
   * primary entry, so callers never receive null.
   */
  public List<java.lang.Object> getPrimaryListKeys(final String columnId) {
    if (primaryList.get(columnId) != null) {
      return this.primaryList.get(columnId).getKeys();
    }
    ArrayList<Object> l = new ArrayList<Object>();
    return l;
  }

  /**
   * True when the key appears in the key list of any id column from idMap; columns without a
   * primary entry or without keys are skipped rather than failing.
   */
  public boolean contains(final Object key) {
    for (final String primaryKeyName : this.idMap.keySet()) {
      if (primaryList.get(primaryKeyName) != null) {
        if (primaryList.get(primaryKeyName).getKeys() != null) {
          if (this.primaryList.get(primaryKeyName).getKeys().contains(key)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Axis 0 lists every column in display order: measured attributes first, then the four id
   * columns, which are named exactly as the statement aliases them.
   */
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
    {
      put(0, new ArrayList<String>() {
        {
          add("checked");
          add("measuredValue");
          add("deviceName");
          add("limits");
          add("measureName");
          add("unit");
          add("timeline");
          add("__Devices__ID__");
          add("__Measure__ID__");
          add("__Timeline__ID__");
          add("__Measurement__ID__");
        }
      });
    }
  };

  /**
   * Maps result column aliases to fully qualified entity attributes; the id columns are left out,
   * so they get no attribute mapping.
   */
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
    {
      put("checked", "net.pelnono.app.it.model.entities.Measurement.checked");
      put("measuredValue", "net.pelnono.app.it.model.entities.Measurement.measuredValue");
      put("deviceName", "net.pelnono.app.it.model.entities.Devices.deviceName");
      put("limits", "net.pelnono.app.it.model.entities.Measure.limits");
      put("measureName", "net.pelnono.app.it.model.entities.Measure.measureName");
      put("unit", "net.pelnono.app.it.model.entities.Measure.unit");
      put("timeline", "net.pelnono.app.it.model.entities.Timeline.timeline");
    }
  };

  private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
    {
    }
  };

  /**
   * Id columns all typed as strings; contains walks these keys to search primaryList.
   */
  private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
    {
      put("__Devices__ID__", EType.STRING);
      put("__Measure__ID__", EType.STRING);
      put("__Timeline__ID__", EType.STRING);
      put("__Measurement__ID__", EType.STRING);
    }
  };

  /**
   * One primary entry per joined entity, keyed by the same alias as idMap, pairing the id column
   * with the entity's id attribute.
   */
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
    {
      put("__Devices__ID__", new DatamartPrimary("__Devices__ID__", "id",
          "net.pelnono.app.it.model.entities.Devices", false));
      put("__Measure__ID__", new DatamartPrimary("__Measure__ID__", "id",
          "net.pelnono.app.it.model.entities.Measure", false));
      put("__Timeline__ID__", new DatamartPrimary("__Timeline__ID__", "id",
          "net.pelnono.app.it.model.entities.Timeline", false));
      put("__Measurement__ID__", new DatamartPrimary("__Measurement__ID__", "id",
          "net.pelnono.app.it.model.entities.Measurement", false));
    }
  };

  /**
   * Keyed as "Entity.attribute", the form renderFilters rebuilds from a filter name to decide
   * whether a value needs translating.
   */
  private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
    {
      put("Devices.deviceName", EType.STRING);
      put("Measure.limits", EType.DOUBLE);
      put("Measure.measureName", EType.STRING);
      put("Measure.unit", EType.STRING);
      put("Timeline.timeline", EType.TIMESTAMP);
      put("Measurement.checked", EType.BOOLEAN);
      put("Measurement.measuredValue", EType.DOUBLE);
    }
  };

  private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
    {
      put("timeline", "Second");
    }
  };

  /**
   * Builds one single-choice BY_ID filter per joined entity, each tied to the table alias used in
   * the statement's joins; renderFilters skips this type, and applyFilters appends its condition
   * to the where clause.
   */
  protected ArrayList<DatamartFilter> initializeFilterMap() {
    return new ArrayList<DatamartFilter>() {
      {
        add(new org.eclipse.osbp.ui.api.datamart.DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Devices_device.id", "Devices.id", "", false));
        add(new org.eclipse.osbp.ui.api.datamart.DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Measure_measureName.id", "Measure.id", "", false));
        add(new org.eclipse.osbp.ui.api.datamart.DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Timeline_timeline.id", "Timeline.id", "", false));
        add(new org.eclipse.osbp.ui.api.datamart.DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Measurement.id", "Measurement.id", "", false));
      }
    };
  }

  /**
   * The entity part of this id ("Measurement") is the one applyFilters passes to the final user
   * filter.
   */
  public String getPrimaryFilterId() {
    return "Measurement.id";
  }

  public void clearCache() {
  }

  private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

  public String getResultAttribute(final String attributeName) {
    return resultAttributes.get(attributeName);
  }

  public Map<String, IDataMart.EType> getTypesMap() {
    return typesMap;
  }

  public String getPersistenceUnit() {
    return "businessdata";
  }

  /**
   * Returns the open connection, creating it on the first call only. If the persistence service
   * throws, the error is logged and the still-null field is returned, which callers test before
   * querying.
   */
  @Override
  public Connection connect() {
    if (this.connection == null) {
      try {
        this.connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(
            getPersistenceUnit());
      } catch (SQLException e) {
        log.error("{}", e);
        return this.connection;
      }
    }
    return this.connection;
  }

  /**
   * Closing and nulling the field lets the next connect open a new connection; if close throws,
   * the field keeps the old connection.
   */
  public void disconnect() {
    if (this.connection != null) {
      try {
        this.connection.close();
        this.connection = null;
      } catch (SQLException e) {
        log.error("{}", e);
      }
    }
  }

  /**
   * Set by getResults after a limited query; false after every unlimited run.
   */
  private boolean moreToLoad = false;

  public boolean isMoreToLoad() {
    return this.moreToLoad;
  }

  /**
   * Inserts the condition in front of the space preceding "order by". Example: "... where (A)
   * order by T" with " and (B)" gives "... where (A) and (B) order by T". Without "order by" the
   * condition is simply appended.
   */
  public String insertCondition(final String filteredStatement, final String condition) {
    int index = filteredStatement.indexOf("order by");
    if (index > -1) {
      return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
    } else {
      return filteredStatement + condition;
    }
  }

  /**
   * Combines the current where clause with a history condition: with both "where " and "order by",
   * "select a from X where x=1 order by a" and "(h)" become "select a from X where (x=1 ) and (h)
   * order by a". Without a where clause, "where " plus the condition goes before the space ahead
   * of "order by", or at the end when there is none.
   */
  public String insertHistCondition(final String filteredStatement, final String condition) {
    int indexAfterWhere = filteredStatement.indexOf("where ");

    int indexOrderBy = filteredStatement.indexOf("order by");
    String oldCondition = "";

    if (indexAfterWhere > 0) {
      indexAfterWhere += "where ".length();
      if (indexOrderBy > 0) {
        oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexOrderBy) + ") and ";
        String sql = filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition
            + filteredStatement.substring(indexOrderBy - 1);
        return sql;
      } else {
        oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length() - 1) + ") and ";
        return filteredStatement + oldCondition + condition;
      }
    } else {
      if (indexOrderBy > 0) {
        oldCondition = "where ";
        return filteredStatement.substring(0, indexOrderBy - 1) + oldCondition + condition + filteredStatement.substring(indexOrderBy - 1);
      } else {
        oldCondition = "where ";
        return filteredStatement + oldCondition + condition;
      }
    }
  }

  public String addUserFilter(final String sql, final String entity) {
    return addUserFilter(sql, entity, entity);
  }

  /**
   * Restricts a statement to the ids the user may or may not see for one entity. The in-filter map
   * takes precedence; the not-filter map is used only when there is no in-filter map.
   */
  public String addUserFilter(final String sql, final String entity, final String entityAlias) {
    String condition = "";
    String retSql = sql;
    if (user == null || user.getUserFilter() == null) {
      return retSql;
    }
    if (user.getUserFilter().getInFilterMap() != null) {
      String idList = "";
      for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
        // Wrapping both sides in dots matches the entity only as a whole dot-separated segment:
        // key "a.b.Devices" matches entity "Devices" but not "Device".
        if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
          for (String entry : uf.getValue()) {
            if (!idList.equals("")) {
              idList = idList + ",";
            }
            // Builds a quoted, comma-separated list; ids "1" and "2" give '1','2'.
            idList = idList + "'" + entry + "'";
          }
        }
      }
      if (!idList.equals("")) {
        // For alias Devices_device and those ids the condition reads " (Devices_device.id in
        // ('1','2')) "; if no key matched, the list stays empty and no condition is added.
        condition = " (" + entityAlias + ".id " + "in (" + idList + ")) ";
      }
    } else if (user.getUserFilter().getNotFilterMap() != null) {
      String idList = "";
      for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
        if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
          for (String entry : uf.getValue()) {
            if (!idList.equals("")) {
              idList = idList + ",";
            }
            idList = idList + "'" + entry + "'";
          }
        }
      }
      if (!idList.equals("")) {
        condition = " (" + entityAlias + ".id " + "not in (" + idList + ")) ";
      }
    }

    if (condition != "") {
      // Skipping a condition already present keeps repeated calls, one per filter in applyFilters,
      // from adding the same restriction twice.
      if (!retSql.contains(condition)) {
        if (retSql.toLowerCase().contains(" where ")) {
          retSql = insertCondition(retSql, " and " + condition);
        } else {
          retSql = insertCondition(retSql, " where " + condition);
        }
      }
    }
    return retSql;
  }

  /**
   * Fills selectable values for filters whose options come from a query; id, history and range
   * filters are skipped. Each filter's SQL first gets the user filter, then runs, and each row's
   * first column becomes an item formatted by its JDBC type.
   */
  public void renderFilters() {
    connect();
    if (this.connection != null) {
      for (DatamartFilter filter : getFilters()) {
        if (FilterType.BY_ID != filter.getType() && FilterType.BY_HISTUUID != filter.getType()
            && FilterType.BETWEEN != filter.getType() && FilterType.BETWEEN_DATE != filter.getType()) {
          String sql = addUserFilter(filter.getSql(), filter.getEntityName());
          filter.setSql(sql);
          try (ResultSet rs = this.connection.createStatement().executeQuery(getVendorSql(filter));) {
            if (rs != null) {
              while (rs.next()) {
                int type = rs.getMetaData().getColumnType(1);
                switch (type) {
                case Types.BIGINT:
                case Types.INTEGER:
                  // getInt returns 0 for SQL NULL, so a null integer shows up as "0", whereas the
                  // decimal, date and timestamp cases skip nulls.
                  filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
                  break;
                case Types.NCHAR:
                case Types.NVARCHAR:
                case Types.LONGVARCHAR:
                case Types.CHAR:
                case Types.VARCHAR:
                  String displayString = rs.getString(1);
                  String[] split = filter.getName().split("\\.");
                  // Rebuilds the "Entity.attribute" key of typesMap from the filter name, taking
                  // the first segment and lowercasing the second; the name needs at least one dot.
                  String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
                  // Values in typesMap are EType constants, which are enums, so any key found here
                  // sends the value through translation for the user's locale.
                  if (typesMap.containsKey(mapKey) && (typesMap.get(mapKey) instanceof Enum)) {
                    displayString = DatamartsServiceBinder.getDSLMetadataService()
                        .translate(user.getLocale().toLanguageTag(), displayString);
                  }
                  // Character values are the only case passing true as the third argument of
                  // addItem.
                  filter.addItem(displayString, rs.getString(1), true);
                  break;
                case Types.NUMERIC:
                case Types.DOUBLE:
                  filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
                  break;
                case Types.DECIMAL:
                  BigDecimal bigDecimal = rs.getBigDecimal(1);
                  if (bigDecimal != null) {
                    filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
                  }
                  break;
                case Types.FLOAT:
                  filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
                  break;
                case Types.DATE:
                  Date date = rs.getDate(1);
                  if (date != null) {
                    if (this.user == null) {
                      // Without a user, the date is shown in its plain toString form; the
                      // vendor-specific SQL literal is the item value either way.
                      filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
                    } else {
                      filter.addItem(
                          org.eclipse.osbp.ui.api.date.SimpleDateFormatter.getFormat("LONGDATE", this.user.getLocale()).format(date),
                          vendorConvertToDateSQL(date), false);
                    }
                  }
                  break;
                case Types.TIMESTAMP:
                  Timestamp timestamp = rs.getTimestamp(1);
                  if (timestamp != null) {
                    if (this.user == null) {
                      filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
                    } else {
                      filter.addItem(org.eclipse.osbp.ui.api.date.SimpleDateFormatter.getFormat("LONGDATE", this.user.getLocale()).format(timestamp),
                          vendorConvertToTimestampSQL(timestamp), false);
                    }
                  }
                  break;
                default:
                  break;
                }
              }
            }

          } catch (SQLException ex) {
            log.error("{}", ex);
          }
        }
      }
    }
    // Runs whether or not the connection opened, leaving no connection held between calls.
    disconnect();
  }

  /**
   * Produces the SQL to run. computeConditions first brings each filter's condition up to date;
   * then each filter adds its user filter and its condition. An empty string means a non-id filter
   * had no condition, and getResults then runs nothing.
   */
  public String applyFilters() {
    String filteredStatement = this.statement;

    computeConditions();
    ArrayList<DatamartFilter> filters = getFilters();
    for (DatamartFilter filter : filters) {
      filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());

      if (FilterType.BY_ID == filter.getType() || FilterType.BY_HISTUUID == filter.getType()) {
        if (filter.getCondition() != null) {
          // The base statement already has " where ", so id conditions normally take the else
          // branch: those starting with "and " or "or " are inserted as they are, others get " and
          // " in front.
          if (!filteredStatement.toLowerCase().contains(" where ")) {
            if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
              filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
            } else {
              filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
            }
          } else {
            if (filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or ")) {
              filteredStatement = insertCondition(filteredStatement, filter.getCondition());
            } else {
              filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
            }
          }
        }
      } else {
        if (filter.getCondition() != null) {
          // Non-id filters work by substitution: the filter's decorated name in the statement is
          // replaced by its condition text.
          filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
        } else {
          log.debug("condition was null in ValueCheck:{}", filteredStatement);
          return "";
        }
      }
    }
    if (filters.size() > 0) {
      DatamartFilter filter = filters.get(filters.size() - 1);
      if (FilterType.BY_HISTUUID == filter.getType()) {
        // Swaps the last dotted segment of the filter name for ".HIST_CURRENT": "Measurement.id"
        // becomes "Measurement.HIST_CURRENT", the alias passed to the history condition.
        String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
        filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
      }
    }
    log.debug("ValueCheck:" + filteredStatement);
    // Takes the entity from the primary filter id, cutting at the first underscore if one exists:
    // "Devices_device.id" would give "Devices"; here "Measurement.id" gives "Measurement".
    String entity = getPrimaryFilterId().split("\\.")[0];
    if (entity.contains("_")) {
      entity = entity.split("\\_")[0];
    }
    filteredStatement = addUserFilter(filteredStatement, entity);
    return filteredStatement;
  }

  public DerivedCellSet getResults() {
    return getResults(false, null, null);
  }

  /**
   * Returns null when no connection opens, applyFilters yields an empty query, the result set is
   * closed or the query throws; otherwise the connection is closed before the wrapped cell set is
   * returned. With limited set, at most 500 rows are requested.
   */
  public DerivedCellSet getResults(final boolean limited, final Class operativeDtoClass, final List<IDto> operativeDtos) {
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    connect();
    if (this.connection != null) {
      String query = applyFilters();
      if (query.length() > 0) {
        try {
          log.debug("statement:{} limited:{}", query, limited);
          // A scrollable, read-only result set is requested for SqlCellSet, which receives the
          // live ResultSet.
          Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
          if (limited) {
            stmt.setMaxRows(500);
            stmt.setFetchSize(500);
          }
          final ResultSet rs = stmt.executeQuery(query);
          if (!rs.isClosed()) {
            metaData = rs.getMetaData();
            cellSet = new SqlCellSet(rs, metaData, this.user, this.resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(),
                this.datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
            this.moreToLoad = false;
            // a full page of rows means further rows may exist
            if (limited && cellSet.getFetchedRows() == 500) {
              this.moreToLoad = true;
            }
            disconnect();
            return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
          }

        } catch (SQLException e) {
          log.error("Statement: {}  error {}", query, e);
        }
      }
    }
    disconnect();
    return null;
  }

  @Test
  public void TestValueCheck() {
    renderFilters();
    Assert.assertNotNull(getResults(true, null, null));
  }

}
