/*
 * Runs one fixed SQL query over persons left-joined to their company on the "mariadb" persistence
 * unit and turns the rows into a DerivedCellSet, with metadata maps that describe columns, ids and
 * types for the cell set. renderFilters fills the selectable items of the SQL-type filter by
 * running that filter's own query. applyFilters rewrites the main statement by substituting filter
 * conditions, inserting id conditions and adding the current user's in/not-in id restrictions, and
 * getResults executes that rewritten query. The JDBC connection is opened lazily by connect,
 * cached in a field and closed by disconnect at the end of both renderFilters and getResults. The
 * test method shows the expected order: render the filters, then fetch results.
 */
package net.pelnono.app.tester.model.datamarts;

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
import org.eclipse.osbp.ui.api.datamart.IDataMart.AttributeVisibility;
import org.eclipse.osbp.ui.api.datamart.IDataMart.EType;
import org.eclipse.osbp.ui.api.date.SimpleDateFormatter;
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
 * entity datamart
 *
 */
@SuppressWarnings("all")
public class MariadbPersonDatamart extends AEntityDatamart {

	/**
	 * Logger name is the class name prefixed with "datamarts.", so logging can be configured for
	 * all datamarts under that prefix.
	 */
	private static Logger log = LoggerFactory
			.getLogger("datamarts." + MariadbPersonDatamart.class.getName());

	private IUser user;

	private IDSLMetadataService dslMetadataService;

	/**
	 * Starts empty, so the BETWEEN_DATE filter below receives null properties unless entries are
	 * put here before initializeFilterMap runs.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * The left join keeps persons without a company, whose company columns then come back null.
	 * The two #-delimited tokens in the where clause are replaced with filter conditions by
	 * applyFilters; the column aliases must match the names in axisMap and aliasMap.
	 */
	private String statement = "select MariadbCompany_company.CNAME as \"companyName\",MariadbPerson.LAST_NAME as \"lastName\",MariadbPerson.FIRST_NAME as \"firstName\",MariadbPerson.BIRTHDATE as \"birthdate\",MariadbPerson.ANOTHER_DATE as \"anotherDate\",MariadbCompany_company.ID as \"__MariadbCompany_company__ID__\",MariadbPerson.ID as \"__MariadbPerson__ID__\" from MARIADB_PERSON MariadbPerson  left join MARIADB_COMPANY MariadbCompany_company on /*createJoin many2one */ (MariadbCompany_company.id=MariadbPerson.COMPANY_ID /*2*/)  where (#MariadbPerson.BIRTHDATE# and MariadbPerson.ANOTHER_DATE >= #MariadbPerson.ANOTHER_DATE#)";

	/**
	 * Links each DTO class name to its id attribute, id type and the result column that carries
	 * that id, for SqlCellSet to match rows to DTOs.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.tester.model.dtos.BaseIDDto",
			"id", IDataMart.EType.INTEGER, "__BaseID__ID__").add("net.pelnono.app.tester.model.dtos.MariadbCompanyDto",
			"id", IDataMart.EType.INTEGER, "__MariadbCompany__ID__").add("net.pelnono.app.tester.model.dtos.BaseUUIDDto",
			"id", IDataMart.EType.NONE, "__BaseUUID__ID__").add("net.pelnono.app.tester.model.dtos.MariadbPersonDto", "id",
			IDataMart.EType.NONE, "__MariadbPerson__ID__");

	/**
	 * Cached between connect and disconnect; null means no connection is open.
	 */
	private Connection connection = null;

	/**
	 * Column order for axis 0, in the same order as the select list, including the two
	 * hidden-style id columns at the end.
	 */
	@SuppressWarnings("serial")
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("companyName");
					add("lastName");
					add("firstName");
					add("birthdate");
					add("anotherDate");
					add("__MariadbCompany_company__ID__");
					add("__MariadbPerson__ID__");
				}
			});
		}
	};

	/**
	 * Maps result-column aliases to fully qualified entity attributes; the id columns have no
	 * entry.
	 */
	@SuppressWarnings("serial")
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("lastName", "net.pelnono.app.tester.model.entities.MariadbPerson.lastName");
			put("firstName", "net.pelnono.app.tester.model.entities.MariadbPerson.firstName");
			put("birthdate", "net.pelnono.app.tester.model.entities.MariadbPerson.birthdate");
			put("anotherDate", "net.pelnono.app.tester.model.entities.MariadbPerson.anotherDate");
			put("companyName", "net.pelnono.app.tester.model.entities.MariadbCompany.cname");
		}
	};

	/**
	 * No columns carry a visibility override.
	 */
	@SuppressWarnings("serial")
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
		{
		}
	};

	/**
	 * Id result columns with their key type; contains walks these keys to look values up in
	 * primaryList.
	 */
	@SuppressWarnings("serial")
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
		{
			put("__BaseID_company__ID__", IDataMart.EType.INTEGER);
			put("__MariadbCompany_company__ID__", IDataMart.EType.INTEGER);
			put("__BaseUUID__ID__", IDataMart.EType.STRING);
			put("__MariadbPerson__ID__", IDataMart.EType.STRING);
		}
	};

	/**
	 * One DatamartPrimary per id column, keyed by the same names as idMap, so every idMap key
	 * finds an entry here.
	 */
	@SuppressWarnings("serial")
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__BaseID_company__ID__", new DatamartPrimary("__BaseID_company__ID__", "id", "net.pelnono.app.tester.model.entities.BaseID", false));
			put("__MariadbCompany_company__ID__", new DatamartPrimary("__MariadbCompany_company__ID__", "id", "net.pelnono.app.tester.model.entities.MariadbCompany", false));
			put("__BaseUUID__ID__", new DatamartPrimary("__BaseUUID__ID__", "id", "net.pelnono.app.tester.model.entities.BaseUUID", false));
			put("__MariadbPerson__ID__", new DatamartPrimary("__MariadbPerson__ID__", "id", "net.pelnono.app.tester.model.entities.MariadbPerson", false));
		}
	};

	/**
	 * Keyed as entity plus attribute; renderFilters builds a lookup key from a filter name to
	 * decide whether a string value is translated.
	 */
	@SuppressWarnings("serial")
	private Map<String, EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("MariadbCompany.companyName", IDataMart.EType.STRING);
			put("MariadbPerson.lastName", IDataMart.EType.STRING);
			put("MariadbPerson.firstName", IDataMart.EType.STRING);
			put("MariadbPerson.birthdate", IDataMart.EType.DATE);
			put("MariadbPerson.anotherDate", IDataMart.EType.DATE);
		}
	};

	/**
	 * Only birthdate has an entry; it is handed out through getTypesProp.
	 */
	@SuppressWarnings("serial")
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("birthdate", "DAY");
		}
	};

	/**
	 * Passed to SqlCellSet in getResults and read back by getResultAttribute; it starts empty.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	/**
	 * Set by getResults only; true when a limited fetch returned exactly 500 rows.
	 */
	private boolean moreToLoad = false;

	public Map<String, EType> getIdMap() {
		return this.idMap;
	}

	public Map<String, DatamartPrimary> getPrimaryList() {
		return this.primaryList;
	}

	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	public Map<String, AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	public IUser getUser() {
		return this.user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "MariadbPerson";
	}

	/**
	 * Returns an empty list rather than null when the column id has no DatamartPrimary.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {

		if (this.primaryList.get(columnId) != null) {
			return this.primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * True when any primary's key list holds the value, checking idMap's columns in insertion
	 * order and skipping primaries whose keys are null.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : this.idMap.keySet()) {
			if (this.primaryList.get(primaryKeyName) != null) {
				if (this.primaryList.get(primaryKeyName).getKeys() != null
						&& this.primaryList.get(primaryKeyName).getKeys().contains(key)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Builds the filter list: a date-range filter on BIRTHDATE, an SQL filter whose items come
	 * from the distinct ANOTHER_DATE values, and four BY_ID filters, one per id column; the last
	 * entry is a BY_ID filter.
	 */
	@SuppressWarnings("serial")
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(MultipleType.NONE, FilterType.BETWEEN_DATE,
						dateFilterAttributeProperties.get("MariadbPerson.BIRTHDATE"), "MariadbPerson.BIRTHDATE", "",
						false));
				// The select returns one column, which renderFilters reads as column 1 of each row
				// to create the filter items.
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.SQL, "MariadbPerson.ANOTHER_DATE", "select distinct MariadbPerson.ANOTHER_DATE as \"anotherDate\" from MARIADB_PERSON MariadbPerson  left join MARIADB_COMPANY MariadbCompany_company on /*createJoin many2one */ (MariadbCompany_company.id=MariadbPerson.COMPANY_ID /*2*/)  order by 1",
						false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "BaseID_company.id", "BaseID.id", "", false, false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "MariadbCompany_company.id", "MariadbCompany.id", "", false, false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "BaseUUID.id", "BaseUUID.id", "", false, false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "MariadbPerson.id", "MariadbPerson.id", "", false, false));
			}
		};
	}

	public String getPrimaryFilterId() {
		return "MariadbPerson.id";
	}

	public void clearCache() {

	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, EType> getTypesMap() {
		return this.typesMap;
	}

	public String getPersistenceUnit() {
		return "mariadb";
	}

	/**
	 * Opens the connection only when none is cached, so repeated calls share one connection until
	 * disconnect.
	 */
	@Override
	public Connection connect() {
		if (this.connection == null) {
			try {
				this.connection = DatamartsServiceBinder.getPersistenceService()
						.getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				// On failure the field is still null, so callers see null and skip their work.
				log.error("{}", e);
				return this.connection;
			}
		}
		return this.connection;
	}

	/**
	 * The field is cleared only after a successful close; if close throws, the old connection
	 * stays cached and the next connect reuses it.
	 */
	public void disconnect() {
		if (this.connection != null) {
			try {
				connection.close();
				this.connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
	}

	public boolean isMoreToLoad() {
		return this.moreToLoad;
	}

	/**
	 * Inserts condition just before an "order by" or an earlier "group by", or appends it when the
	 * statement has no "order by". Example: "select a from t order by 1" with " and c" gives
	 * "select a from t and c order by 1", because the single character before "order by" is moved
	 * to after the condition.
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
		// An "order by" at position 0 cannot bound a where clause, so the group-by position is
		// used instead.
		if (indexOrderBy == 0) {
			index = indexGroupBy;
		} else {
			if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
				index = indexGroupBy;
			}
		}
		if (index > -1) {
			return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
		} else {
			return filteredStatement + condition;
		}
	}

	/**
	 * Combines an existing where clause with a history condition by wrapping the old clause in
	 * parentheses.
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;
		if (indexOrderBy == 0) {
			indexMin = indexGroupBy;
		} else {
			if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
				indexMin = indexGroupBy;
			}
		}
		String oldCondition = "";
		if (indexAfterWhere > 0) {
			indexAfterWhere = indexAfterWhere + "where ".length();
			if (indexMin > 0) {
				// Example: "select a from t where x order by 1" with "(h)" becomes "select a from
				// t where (x ) and (h) order by 1"; the old clause keeps its trailing space
				// because the substring runs up to "order by".
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexMin) + ") and ";
				return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition
						+ filteredStatement.substring(indexMin - 1);
			} else {
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length() - 1)
						+ ") and ";
				return filteredStatement + oldCondition + condition;
			}
		} else {
			if (indexMin > 0) {
				oldCondition = "where ";
				return filteredStatement.substring(0, indexMin - 1) + oldCondition + condition
						+ filteredStatement.substring(indexMin - 1);
			} else {
				oldCondition = "where ";
				return filteredStatement + oldCondition + condition;
			}

		}
	}

	/**
	 * Uses the entity name as its own table alias.
	 */
	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * Restricts sql to the ids the current user may or may not see for entity; with no user or no
	 * user filter the sql is returned unchanged.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String idList = "";
		String retSql = sql;

		if (user == null || user.getUserFilter() == null) {
			return retSql;
		}

		// Ids come from every in-filter entry whose key contains the entity name, each quoted, so
		// ids a and b give "'a','b'". The not-filter map is consulted only when the in-filter map
		// is null.
		if (user.getUserFilter().getInFilterMap() != null) {
			idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						idList += "'" + entry + "'";
					}
				}
			}
			if (!idList.equals("")) {
				// Example: alias MariadbPerson with ids 1 and 2 gives " (MariadbPerson.id in
				// ('1','2')) ".
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		} else if (user.getUserFilter().getNotFilterMap() != null) {
			idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						idList += "'" + entry + "'";
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
			}
		}
		// The contains check stops the same condition from being added twice, because applyFilters
		// calls this method once per filter and again at the end. The case-insensitive " where "
		// test picks between joining with "and" and starting a new where clause.
		if (condition != "" && !retSql.contains(condition)) {
			if (retSql.toLowerCase().contains(" where ")) {
				retSql = insertCondition(retSql, " and " + condition);
			} else {
				retSql = insertCondition(retSql, " where " + condition);
			}
		}

		return retSql;
	}

	/**
	 * Only SQL-driven filters get items here; id and range filters are skipped. The connection is
	 * closed at the end even if connect failed.
	 */
	public void renderFilters() {
		if (connect() != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters) {
				if (FilterType.BY_ID != filter.getType() && FilterType.BY_HISTUUID != filter.getType()
						&& FilterType.BETWEEN != filter.getType() && FilterType.BETWEEN_DATE != filter.getType()) {
					String sql = filter.getSql();
					for (DatamartFilter filterById : filters) {
						// Each filter's entity and alias add their user restriction to the item
						// query, so the offered items respect the user's id limits.
						sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
					}
					log.debug("renderFilter: {}", sql);
					filter.setSql(sql);
					Throwable primaryException = null;
					ResultSet rs;
					try {
						rs = connection.createStatement().executeQuery(getVendorSql(filter));
						if (rs != null) {
							try {
								while (rs.next()) {
									// The JDBC type of the first column decides how each row
									// becomes an item; rows of unlisted types are ignored.
									switch (rs.getMetaData().getColumnType(1)) {
									case Types.VARCHAR: // 12
									case Types.NVARCHAR: // -9
									case Types.CHAR: // 1
									case -15: // Types.NCHAR:
									case Types.LONGVARCHAR: // -1
										String displayString = rs.getString(1);
										String[] split = filter.getName().split("\\.");
										// Example: filter name "MariadbPerson.ANOTHER_DATE" gives
										// key "MariadbPerson.another_date", lower-casing only the
										// part after the first dot.
										String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
										if (this.typesMap.containsKey(mapKey)
												&& this.typesMap.get(mapKey) instanceof Enum) {
											displayString = DatamartsServiceBinder.getDSLMetadataService().translate(
													this.user.getLocale().toLanguageTag(), displayString);
										}
										filter.addItem(displayString, rs.getString(1), true);
										break;
									case Types.BIGINT:
									case Types.INTEGER:
										filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)),
												false);
										break;
									case Types.DOUBLE:
									case Types.NUMERIC:
										filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)),
												false);
										break;
									case Types.DECIMAL:
										BigDecimal bigDecimal = rs.getBigDecimal(1);
										if (bigDecimal != null) {
											filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(),
													false);
										}
										break;
									case Types.FLOAT:
										filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)),
												false);
										break;
									case Types.DATE:
										Date date = rs.getDate(1);
										if (date != null) {
											if (this.user == null) {
												// Without a user the display text is the plain date
												// string; with a user it is the locale's LONGDATE
												// format. The stored value is always the vendor SQL
												// date literal, so it can be pasted into a
												// condition.
												filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
											} else {
												filter.addItem(
														SimpleDateFormatter.getFormat("LONGDATE", this.user.getLocale())
																.format(date),
														vendorConvertToDateSQL(date), false);
											}
										}
										break;
									case Types.TIMESTAMP:
										Timestamp timestamp = rs.getTimestamp(1);
										if (timestamp != null) {
											if (this.user == null) {
												filter.addItem(timestamp.toString(),
														vendorConvertToTimestampSQL(timestamp), false);
											} else {
												filter.addItem(
														SimpleDateFormatter.getFormat("LONGDATE", this.user.getLocale())
																.format(timestamp),
														vendorConvertToTimestampSQL(timestamp), false);
											}
										}
										break;
									default:
										break;
									}
								}
							} catch (Throwable t) {
								primaryException = t;
								throw t;
							} finally {
								if (rs != null) {
									if (primaryException != null) {
										try {
											rs.close();
										} catch (Throwable closeException) {
											primaryException.addSuppressed(closeException);
										}
									} else {
										rs.close();
									}
								}
							}
						}
					} catch (SQLException e) {
						// A failed item query is only logged, and the loop goes on to the next
						// filter.
						log.error("{}", e);
					}
				}
			}
		}
		disconnect();
	}

	/**
	 * Builds the executable query from statement; an empty string means a non-id filter had no
	 * condition and nothing should be run.
	 */
	public String applyFilters() {
		String filteredStatement = statement;
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		// Only the first BY_ID or BY_HISTUUID filter not flagged as select-by-id is applied among
		// those filters; ones flagged as select-by-id are always applied when they have a
		// condition.
		DatamartFilter relevantOwner = null;
		for (DatamartFilter filter : filters) {
			if (!filter.isSelectbyid() && (FilterType.BY_ID == filter.getType() || FilterType.BY_HISTUUID == filter.getType())) {
				relevantOwner = filter;
				break;
			}
		}
		for (DatamartFilter filter : filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if (FilterType.BY_ID != filter.getType() && FilterType.BY_HISTUUID != filter.getType()) {
				// Replaces the filter's decorated name in the statement with its computed
				// condition.
				if (filter.getCondition() != null) {
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in MariadbPerson:{}", filteredStatement);
					// Returning early leaves the statement unexecuted; getResults treats the empty
					// string as no query.
					return "";
				}
			} else if ((filter.isSelectbyid() || filter.equals(relevantOwner)) && filter.getCondition() != null) {
				if (!filteredStatement.toLowerCase().contains(" where ")) {
					if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
						filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
					} else {
						filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
					}
				} else {
					if (filter.getCondition().trim().toLowerCase().startsWith("and ")
							|| filter.getCondition().trim().toLowerCase().startsWith("or ")) {
						filteredStatement = insertCondition(filteredStatement, filter.getCondition());
					} else {
						filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
					}
				}
			}
		}
		// The history condition is added only when the last filter in the list is BY_HISTUUID.
		if (filters.size() > 0) {
			DatamartFilter filter = filters.get(filters.size() - 1);
			if (FilterType.BY_HISTUUID == filter.getType()) {
				// Swaps the last dotted segment for ".HIST_CURRENT", so a filter named
				// "MariadbPerson.id" gives "MariadbPerson.HIST_CURRENT".
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")),
						".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
			}
		}
		log.debug("MariadbPerson:" + filteredStatement);
		// Takes the entity from the primary filter id, cutting at the first underscore, so
		// "MariadbCompany_company.id" would give "MariadbCompany"; here it gives "MariadbPerson".
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}
		filteredStatement = addUserFilter(filteredStatement, entity);
		return filteredStatement;
	}

	/**
	 * Returns null when no connection could be opened, the query is empty, the result set is
	 * closed or execution fails. The cell set is built from the open result set before disconnect
	 * closes the connection.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		if (connect() != null) {
			String query = applyFilters();
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
							ResultSet.CONCUR_READ_ONLY);
					if (limited) {
						// A limited fetch reads at most 500 rows; the same number is used to
						// detect that more rows may exist.
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, this.user, this.resultAttributes, getAxisMap(),
								getIdMap(), getAliasMap(), getHiddenMap(), this.datamartDtoMapper, operativeDtoClass,
								operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
						this.moreToLoad = false;
						if (limited) {
							// Exactly 500 fetched rows sets moreToLoad, including a result that
							// holds exactly 500 rows and no more.
							if (cellSet.getFetchedRows() == 500) {
								this.moreToLoad = true;
							}
						}
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(),
								this.user);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
		}
		// Reached on every failure path, so the connection is never left open when null is
		// returned.
		disconnect();
		return null;
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * Needs a live "mariadb" connection from DatamartsServiceBinder; renders the filters first, so
	 * their items exist before the limited query is run.
	 */
	@Test
	public void TestMariadbPerson() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
