/*
 * Builds and runs a SQL report over the person table, left-joined to its company table, through a
 * JDBC connection that the persistence service supplies for the unit "mysql". renderFilters first
 * fills the selectable values of the query-backed filters by running each filter's own SQL.
 * applyFilters then turns the base statement into runnable SQL: it replaces the #...# placeholders
 * with filter conditions, adds selection conditions and appends the user's in/not-in id
 * restrictions. getResults runs that SQL and wraps the rows in a DerivedCellSet. The methods share
 * the cached connection, the user and the moreToLoad flag, and the test method shows the expected
 * order: renderFilters, then getResults.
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
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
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

@SuppressWarnings("unchecked")
public class MysqlPersonDatamart extends AEntityDatamart {

	private IUser user;
	private IDSLMetadataService dslMetadataService;

	/**
	 * Read by initializeFilterMap for the birthdate filter's properties; nothing in this class
	 * adds entries, so that lookup yields null here.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * Base query: each quoted column alias is a key used by axisMap, aliasMap and typesProp, and
	 * the two trailing __..._ID__ columns carry row ids for idMap and primaryList; the #...#
	 * tokens stay in the SQL until applyFilters substitutes filter conditions.
	 */
	private String statement = "select MysqlCompany_company.CNAME as \"companyName\",MysqlPerson.LAST_NAME as \"lastName\",MysqlPerson.FIRST_NAME as \"firstName\",MysqlPerson.BIRTHDATE as \"birthdate\",MysqlPerson.ANOTHER_DATE as \"anotherDate\",MysqlCompany_company.ID as \"__MysqlCompany_company__ID__\",MysqlPerson.ID as \"__MysqlPerson__ID__\" from MYSQL_PERSON MysqlPerson  left join MYSQL_COMPANY MysqlCompany_company on /*createJoin many2one */ (MysqlCompany_company.id=MysqlPerson.COMPANY_ID /*2*/)  where (#MysqlPerson.BIRTHDATE# and MysqlPerson.ANOTHER_DATE >= #MysqlPerson.ANOTHER_DATE#)";
	/**
	 * Links each DTO class and its id field and type to the hidden id column name, and is handed
	 * to SqlCellSet with every query.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.tester.model.dtos.BaseIDDto", "id", IDataMart.EType.INTEGER, "__BaseID__" + "ID__")
			.add("net.pelnono.app.tester.model.dtos.MysqlCompanyDto", "id", IDataMart.EType.INTEGER, "__MysqlCompany__" + "ID__")
			.add("net.pelnono.app.tester.model.dtos.BaseUUIDDto", "id", IDataMart.EType.NONE, "__BaseUUID__" + "ID__")
			.add("net.pelnono.app.tester.model.dtos.MysqlPersonDto", "id", IDataMart.EType.NONE, "__MysqlPerson__" + "ID__");

	@SuppressWarnings("serial")
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Axis 0 lists the result columns in the same order as the select list.
			put(0, new ArrayList<String>() {
				{
					add("companyName");
					add("lastName");
					add("firstName");
					add("birthdate");
					add("anotherDate");
					add("__MysqlCompany_company__" + "ID__");
					add("__MysqlPerson__" + "ID__");
				}
			});
		}
	};

	@SuppressWarnings("serial")
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			// Maps each result alias to the entity attribute it comes from; companyName maps to
			// the company's cname attribute.
			put("lastName", "net.pelnono.app.tester.model.entities.MysqlPerson.lastName");
			put("firstName", "net.pelnono.app.tester.model.entities.MysqlPerson.firstName");
			put("birthdate", "net.pelnono.app.tester.model.entities.MysqlPerson.birthdate");
			put("anotherDate", "net.pelnono.app.tester.model.entities.MysqlPerson.anotherDate");
			put("companyName", "net.pelnono.app.tester.model.entities.MysqlCompany.cname");
		}
	};

	@SuppressWarnings("serial")
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
	};

	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	/**
	 * Id column types; contains() walks these keys to find the matching primaryList entries.
	 */
	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__BaseID_company__" + "ID__", IDataMart.EType.INTEGER);
			put("__MysqlCompany_company__" + "ID__", IDataMart.EType.INTEGER);
			put("__BaseUUID__" + "ID__", IDataMart.EType.STRING);
			put("__MysqlPerson__" + "ID__", IDataMart.EType.STRING);
		}
	};

	/**
	 * One DatamartPrimary per id column, keyed like idMap; getPrimaryListKeys and contains read
	 * their key lists.
	 */
	@SuppressWarnings("serial")
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__BaseID_company__" + "ID__", new DatamartPrimary("__BaseID_company__" + "ID__", "id",
					"net.pelnono.app.tester.model.entities.BaseID", false));
			put("__MysqlCompany_company__" + "ID__", new DatamartPrimary("__MysqlCompany_company__" + "ID__", "id",
					"net.pelnono.app.tester.model.entities.MysqlCompany", false));
			put("__BaseUUID__" + "ID__", new DatamartPrimary("__BaseUUID__" + "ID__", "id",
					"net.pelnono.app.tester.model.entities.BaseUUID", false));
			put("__MysqlPerson__" + "ID__", new DatamartPrimary("__MysqlPerson__" + "ID__", "id",
					"net.pelnono.app.tester.model.entities.MysqlPerson", false));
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

	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("MysqlCompany.companyName", IDataMart.EType.STRING);
			put("MysqlPerson.lastName", IDataMart.EType.STRING);
			put("MysqlPerson.firstName", IDataMart.EType.STRING);
			put("MysqlPerson.birthdate", IDataMart.EType.DATE);
			put("MysqlPerson.anotherDate", IDataMart.EType.DATE);
		}
	};

	/**
	 * Date granularity per result alias; only birthdate has one.
	 */
	@SuppressWarnings("serial")
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("birthdate", "DAY");
		}
	};

	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	/**
	 * Handed to SqlCellSet on each query and read back through getResultAttribute.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	private static Logger log = LoggerFactory.getLogger("datamarts." + MysqlPersonDatamart.class.getName());

	public MysqlPersonDatamart() {
	}

	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "MysqlPerson";
	}

	/**
	 * Returns an empty list rather than null for an unknown column id, so callers can iterate
	 * without a check.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}

	}

	/**
	 * True as soon as any id column's DatamartPrimary holds the key; entries with null key lists
	 * are skipped.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null
					&& primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}

	@SuppressWarnings("serial")
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				// Date range filter on birthdate; renderFilters does not query values for this
				// type.
				add(new DatamartFilter(DatamartFilter.MultipleType.NONE, DatamartFilter.FilterType.BETWEEN_DATE,
						dateFilterAttributeProperties.get("MysqlPerson.BIRTHDATE"), "MysqlPerson.BIRTHDATE", "", false));
				// Single-choice filter whose value list renderFilters fills by running the
				// distinct query given here.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL,
						"MysqlPerson.ANOTHER_DATE",
						"select distinct MysqlPerson.ANOTHER_DATE as \"anotherDate\" from MYSQL_PERSON MysqlPerson  left join MYSQL_COMPANY MysqlCompany_company on /*createJoin many2one */ (MysqlCompany_company.id=MysqlPerson.COMPANY_ID /*2*/)  order by 1",
						false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"BaseID_company.id", "BaseID.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"MysqlCompany_company.id", "MysqlCompany.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"BaseUUID.id", "BaseUUID.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"MysqlPerson.id", "MysqlPerson.id", "", false, false));
			}
		};
	}

	public String getPrimaryFilterId() {
		return "MysqlPerson.id";
	}

	public void clearCache() {
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	public String getPersistenceUnit() {
		return "mysql";
	}

	/**
	 * Cached between connect and disconnect, so repeated connect calls reuse one connection.
	 */
	private Connection connection = null;

	@Override
	public Connection connect() {
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService()
						.getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
		return connection;
	}

	public void disconnect() {

		if (connection != null) {
			try {
				connection.close();
				// Cleared only after a successful close, so the next connect asks the persistence
				// service again.
				connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}

	}

	/**
	 * Set by getResults after a limited fetch; false after any unlimited run.
	 */
	private boolean moreToLoad = false;

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * Inserts the condition just before the space in front of the first "order by" or "group by",
	 * or appends it when neither occurs. Example: "select x from t order by 1" with " where c"
	 * becomes "select x from t where c order by 1".
	 */
	public String insertCondition(String filteredStatement, String condition) {

		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");

		int index = indexOrderBy;
		// An "order by" at position 0 falls back to the group-by position, and a "group by" found
		// earlier than the "order by" takes precedence.
		if (indexOrderBy == 0) {
			index = indexGroupBy;
		} else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
			index = indexGroupBy;
		}
		if (index > -1) {
			return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
		} else {
			return filteredStatement + condition;
		}

	}

	/**
	 * Wraps any existing where clause in parentheses and ANDs the new condition after it, keeping
	 * a trailing order or group clause. Example: "select * from t where a=1 order by 1" with "(h)"
	 * becomes "select * from t where (a=1 ) and (h) order by 1".
	 */
	public String insertHistCondition(String filteredStatement, String condition) {

		String where = "where ";
		String after = "";

		int indexAfterWhere = filteredStatement.indexOf(where);
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");

		int indexMin = indexOrderBy;
		if (indexOrderBy == 0) {
			indexMin = indexGroupBy;
		} else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
			indexMin = indexGroupBy;
		}
		if (indexAfterWhere > 0) {
			// Moves the index past "where " so the existing clause text can be cut out and
			// wrapped.
			indexAfterWhere += where.length();
			if (indexMin > 0) {
				after = "(" + filteredStatement.substring(indexAfterWhere, indexMin) + ") and ";
				return filteredStatement.substring(0, indexAfterWhere) + after + condition
						+ filteredStatement.substring(indexMin - 1);
			} else {
				after = "(" + filteredStatement.substring(indexAfterWhere) + ") and ";
				return filteredStatement.substring(0, indexAfterWhere) + after + condition;
			}
		} else {
			if (indexMin > 0) {
				after = "where ";
				return filteredStatement.substring(0, indexMin - 1) + after + condition
						+ filteredStatement.substring(indexMin - 1);
			} else {
				after = "where ";
				return filteredStatement + after + condition;
			}
		}

	}

	public String addUserFilter(String sql, String entity) {
		// Uses the entity name as its own table alias.
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * No user or filter leaves the SQL unchanged. When the user filter has an in-map, it
	 * wins and the not-map is ignored. Map keys match when they contain the entity name, and ids
	 * are emitted as quoted string literals.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;
		if (user == null || user.getUserFilter() == null) {
			return retSql;
		}
		if (user.getUserFilter().getInFilterMap() != null) {
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					// A null id becomes the text 'null' inside the list, because the null is
					// concatenated as a string.
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						// quotes inside an id are doubled to keep the SQL literal intact
						idList += "'" + (entry == null ? null : entry.replace("'", "''")) + "'";
					}
				}
			}
			if (!idList.equals("")) {
				// Example: entity "MysqlPerson", alias "MysqlPerson", ids a and b give "
				// (MysqlPerson.id in ('a','b')) ".
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		} else if (user.getUserFilter().getNotFilterMap() != null) {
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						// quotes inside an id are doubled to keep the SQL literal intact
						idList += "'" + (entry == null ? null : entry.replace("'", "''")) + "'";
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
			}
		}
		// The contains check stops the same condition from being added twice, since applyFilters
		// calls this once per filter and again at the end.
		if (condition != "" && !retSql.contains(condition)) {
			// Joins with " and " when a where clause already exists, matched case-insensitively,
			// otherwise starts one.
			if (retSql.toLowerCase().contains(" where ")) {
				retSql = insertCondition(retSql, " and " + condition);
			} else {
				retSql = insertCondition(retSql, " where " + condition);
			}
		}
		return retSql;
	}

	/**
	 * Fill the FilterMap with values from database table
	 */
	public void renderFilters() {
		connect();
		if (connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters) {
				// Only filters that offer a value list are queried; id, history, between and
				// date-range filters get their conditions elsewhere.
				if (DatamartFilter.FilterType.BY_ID != filter.getType()
						&& DatamartFilter.FilterType.BY_HISTUUID != filter.getType()
						&& DatamartFilter.FilterType.BETWEEN != filter.getType()
						&& DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()) {
					String sql = filter.getSql();
					// Applies the user's id restrictions for every filter's entity to this
					// filter's SQL, so the offered values respect them; the stored SQL keeps the
					// result.
					for (DatamartFilter filterById : filters) {
						sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
					}
					log.debug("renderFilter: {}", sql);
					filter.setSql(sql);
					try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {
						if (rs != null) {
							while (rs.next()) {
								// The JDBC type of the first column decides how each row is turned
								// into a display string and a value.
								switch (rs.getMetaData().getColumnType(1)) {
								case -1:
								case Types.CHAR:
								case Types.VARCHAR:
								case Types.NVARCHAR:
								case Types.NCHAR:
									String displayString = rs.getString(1);
									String[] split = filter.getName().split("\\.");
									// Example: filter name "MysqlPerson.ANOTHER_DATE" gives the
									// key "MysqlPerson.another_date".
									String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
									if (typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum) {
										displayString = DatamartsServiceBinder.getDSLMetadataService()
												.translate(user.getLocale().toLanguageTag(), displayString);
									}
									filter.addItem(displayString, rs.getString(1), true);
									break;

								case Types.INTEGER:
								case Types.BIGINT:
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)),
											false);
									break;

								case Types.NUMERIC:
								case Types.DOUBLE:
									filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)),
											false);
									break;

								case Types.FLOAT:
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)),
											false);
									break;

								case Types.DECIMAL:
									BigDecimal i = rs.getBigDecimal(1);
									if (i != null) {
										filter.addItem(i.toPlainString(), i.toPlainString(), false);
									}
									break;

								// Dates are shown as toString without a user, or in the user's
								// LONGDATE locale format, while the stored value comes from
								// vendorConvertToDateSQL; null dates add no item.
								case Types.DATE:
									Date date = rs.getDate(1);
									if (date != null) {
										if (user == null) {
											filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
										} else {
											filter.addItem(
													SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date),
													vendorConvertToDateSQL(date), false);
										}
									}
									break;

								case Types.TIMESTAMP:
									Timestamp timestamp = rs.getTimestamp(1);
									if (timestamp != null) {
										if (user == null) {
											filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp),
													false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale())
													.format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
										}
									}
									break;

								default:
									break;
								}
							}
						}
					} catch (SQLException e) {
						log.error("{}", e);
					}
				}
			}
		}
		// Runs even when connect failed, and closing a null connection does nothing.
		disconnect();
	}

	public String applyFilters() {

		String filteredStatement = this.statement;

		// Must run before the loop below, which reads each filter's condition.
		computeConditions();

		ArrayList<DatamartFilter> filters = getFilters();

		DatamartFilter relevantOwner = null;

		// define the filter which should provide the initial Result for all the
		// others
		// this is either a Selection using a FilterType.BY_ID or the first
		// artificial Selection using the HistFilter.
		for (DatamartFilter filter : filters) {
			if (filter.isSelectbyid() == false && (DatamartFilter.FilterType.BY_ID == filter.getType()
					|| DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
				relevantOwner = filter;
				break;
			}
		}

		for (DatamartFilter filter : filters) {
			// Adds user id restrictions for each filter's entity; duplicates are ignored by
			// addUserFilter.
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if (DatamartFilter.FilterType.BY_ID != filter.getType()
					&& DatamartFilter.FilterType.BY_HISTUUID != filter.getType()) {
				if (filter.getCondition() != null) {
					// Non-id filters replace their placeholder token; a missing condition aborts
					// with an empty string, which getResults treats as nothing to run.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in MysqlPerson:{}", filteredStatement);
					return "";
				}
			} else {
				// Id and history filters contribute only when selected by id or when they are the
				// chosen owner, and only if they have a condition.
				if (filter.isSelectbyid() || filter.equals(relevantOwner)) {
					if (filter.getCondition() != null) {
						// this filter has a condition from the selection
						if (!filteredStatement.toLowerCase().contains(" where ")) {
							// A condition that already contains "where " is inserted as it is,
							// otherwise " where " is put in front of it.
							if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
								filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
							} else {
								filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
							}

						} else {
							// Conditions that already start with "and " or "or " keep their own
							// connective.
							if (filter.getCondition().trim().toLowerCase().startsWith("and ")
									|| filter.getCondition().trim().toLowerCase().startsWith("or ")) {
								filteredStatement = insertCondition(filteredStatement, filter.getCondition());
							} else {
								filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
							}
						}
					}
				}
			}
		}
		// Check for the last filter when using FilterType.BY_HISTUUID and add
		// the corresponding condition
		if (filters.size() > 0) {
			DatamartFilter filter = filters.get(filters.size() - 1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				// Swaps the last dotted part of the filter name for HIST_CURRENT, e.g. "X.id"
				// becomes "X.HIST_CURRENT".
				String CurrentAlias = filter.getName()
						.replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");

				filteredStatement = insertHistCondition(filteredStatement,
						"(" + filter.getHistCondition(CurrentAlias) + ")");
			}
		}
		log.debug("MysqlPerson:" + filteredStatement);
		// Derives the entity from the primary filter id: "MysqlPerson.id" gives "MysqlPerson", and
		// a name like "A_b" would be cut to "A".
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}
		filteredStatement = addUserFilter(filteredStatement, entity);
		return filteredStatement;
	}

	public DerivedCellSet getResults() {
		// Unlimited run with no operative DTOs.
		return getResults(false, null, null);
	}

	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null) {
			String query = applyFilters();
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
							ResultSet.CONCUR_READ_ONLY);
					if (limited) {
						// Limited runs cap both the row count and the fetch size at 500.
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),
								getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos,
								getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
						moreToLoad = false;
						// Exactly 500 fetched rows means the cap may have cut the result, so more
						// rows may exist.
						if (limited && (cellSet.getFetchedRows() == 500)) {
							moreToLoad = true;
						}
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(),
								user);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
		}
		disconnect();
		// Reached when there is no connection, the query is empty, the result set is closed or the
		// statement failed.
		return null;
	}

	@Test
	public void TestMysqlPerson() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
}
