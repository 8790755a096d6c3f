/*
 * Runs a person-with-company report against the derbylocalfile persistence unit. A fixed SQL query
 * joins each person to its company, filters rewrite that query, and the rows come back wrapped as
 * a DerivedCellSet. applyFilters fills the statement's #...# placeholders with the conditions of
 * non-id filters, then adds id-filter conditions and per-user id in/not in restrictions through
 * addUserFilter and insertCondition, and getResults runs the result. renderFilters runs each
 * selectable filter's own query to fill its item list. Both methods open the shared connection
 * through connect and close it through disconnect before they return.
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
import java.util.Map.Entry;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.MultipleType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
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

@SuppressWarnings("all")
public class DerbylocalfilePersonDatamart extends AEntityDatamart {

	/**
	 * The logger category is the class name prefixed with "datamarts.", so its level can be tuned
	 * under that prefix.
	 */
	private static Logger log = LoggerFactory
			.getLogger("datamarts.".concat(DerbylocalfilePersonDatamart.class.getName()));

	/**
	 * Supplies the locale for date formatting and translation, and the user filter read by
	 * addUserFilter; while it is null, no user restriction is added and dates are shown with
	 * toString.
	 */
	private IUser user;

	private IDSLMetadataService dslMetadataService;

	/**
	 * Keyed by table-qualified column; initializeFilterMap passes the entry for
	 * DerbylocalfilePerson.BIRTHDATE to the between-date filter.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();

	/**
	 * Base query; the left join keeps persons without a company, whose company columns come back
	 * null. The #...# tokens are replaced by applyFilters: the BIRTHDATE token stands alone, so
	 * its substitute must be a whole predicate, while the ANOTHER_DATE token sits right of >=, so
	 * its substitute must be a single value. The two ID aliases at the end are the keys used in
	 * axisMap, idMap and primaryList.
	 */
	private String statement = "select DerbylocalfileCompany_company.CNAME as \"companyName\","
			+ "DerbylocalfilePerson.LAST_NAME as \"lastName\","
			+ "DerbylocalfilePerson.FIRST_NAME as \"firstName\","
			+ "DerbylocalfilePerson.BIRTHDATE as \"birthdate\","
			+ "DerbylocalfilePerson.ANOTHER_DATE as \"anotherDate\","
			+ "DerbylocalfileCompany_company.ID as \"__DrbylclflCmpny_cmpny__ID__\","
			+ "DerbylocalfilePerson.ID as \"__DerbylocalfilePerson__ID__\""
			+ " from DERBYLOCALFILE_PERSON DerbylocalfilePerson "
			+ " left join DERBYLOCALFILE_COMPANY DerbylocalfileCompany_company on /*createJoin many2one */ "
			+ "(DerbylocalfileCompany_company.id=DerbylocalfilePerson.COMPANY_ID /*2*/) " + " "
			+ "where (#DerbylocalfilePerson.BIRTHDATE# " + "and DerbylocalfilePerson.ANOTHER_DATE >= #DerbylocalfilePerson.ANOTHER_DATE#" + ")";

	/**
	 * Links each DTO class to its id attribute, id type and result column alias; it is handed to
	 * SqlCellSet together with any operative DTOs.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
	.add("net.pelnono.app.tester.model.dtos.BaseIDDto", "id", EType.INTEGER, "__BaseID__ID__")
	.add("net.pelnono.app.tester.model.dtos.DerbylocalfileCompanyDto", "id", EType.INTEGER, "__DerbylocalfileCompany__ID__")
	.add("net.pelnono.app.tester.model.dtos.BaseUUIDDto", "id", EType.NONE, "__BaseUUID__ID__")
	.add("net.pelnono.app.tester.model.dtos.DerbylocalfilePersonDto", "id", EType.NONE, "__DerbylocalfilePerson__ID__");

	/**
	 * Opened lazily by connect and set back to null by disconnect; renderFilters and getResults
	 * share it.
	 */
	private Connection connection = null;

	/**
	 * Columns on the result axis.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Axis 0 lists all seven selected aliases in the same order as the select list of the
			// statement.
			put(0, new ArrayList<String>() {
				{
					add("companyName");
					add("lastName");
					add("firstName");
					add("birthdate");
					add("anotherDate");
					add("__DrbylclflCmpny_cmpny__ID__");
					add("__DerbylocalfilePerson__ID__");
				}
			});
		}
	};
	
	/**
	 * Attributes in the underlying entities.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("lastName", "net.pelnono.app.tester.model.entities.DerbylocalfilePerson.lastName");
			put("firstName", "net.pelnono.app.tester.model.entities.DerbylocalfilePerson.firstName");
			put("birthdate", "net.pelnono.app.tester.model.entities.DerbylocalfilePerson.birthdate");
			put("anotherDate", "net.pelnono.app.tester.model.entities.DerbylocalfilePerson.anotherDate");
			// companyName is read from the company's cname attribute, not from a person attribute.
			put("companyName", "net.pelnono.app.tester.model.entities.DerbylocalfileCompany.cname");
		}
	};

	/**
	 * Attributes which are hidden in grid.
	 */
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
		{
		}
	};

	/**
	 * Id column aliases with their key types; contains walks these keys to find the matching
	 * entries in primaryList.
	 */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
		{
			put("__BaseID_company__ID__", EType.INTEGER);
			put("__DrbylclflCmpny_cmpny__ID__", EType.INTEGER);
			put("__BaseUUID__ID__", EType.STRING);
			put("__DerbylocalfilePerson__ID__", EType.STRING);
				}
	};

	/**
	 * One DatamartPrimary per id column alias; getPrimaryListKeys and contains read the keys it
	 * holds.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__BaseID_company__ID__",new DatamartPrimary("__BaseID_company__ID__","id","net.pelnono.app.tester.model.entities.BaseID",false));
			put("__DrbylclflCmpny_cmpny__ID__",new DatamartPrimary("__DrbylclflCmpny_cmpny__ID__","id","net.pelnono.app.tester.model.entities.DerbylocalfileCompany",false));
			put("__BaseUUID__ID__",new DatamartPrimary("__BaseUUID__ID__","id","net.pelnono.app.tester.model.entities.BaseUUID",false));
			put("__DerbylocalfilePerson__ID__",new DatamartPrimary("__DerbylocalfilePerson__ID__","id","net.pelnono.app.tester.model.entities.DerbylocalfilePerson",false));
		}
	};

	/**
	 * Keyed as Entity.attribute; renderFilters looks up a key built from a filter name to decide
	 * whether string items need translating.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{
			put("DerbylocalfileCompany.companyName", EType.STRING);
			put("DerbylocalfilePerson.lastName", EType.STRING);
			put("DerbylocalfilePerson.firstName", EType.STRING);
			put("DerbylocalfilePerson.birthdate", EType.DATE);
			put("DerbylocalfilePerson.anotherDate", EType.DATE);
		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("birthdate", "DAY");
		}
	};

	/**
	 * Passed to SqlCellSet and read back by getResultAttribute.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();

	/**
	 * Set by each successful getResults call and read through isMoreToLoad.
	 */
	private boolean moreToLoad = false;

	public Map<String, EType> getIdMap() {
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

	public Map<String, AttributeVisibility> getHiddenMap() {
		return this.hiddenMap;
	}

	public Map<String, String> getTypesProp() {
		return this.typesProp;
	}

	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "DerbylocalfilePerson";
	}

	/**
	 * An unknown column yields a new empty list, never null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (this.primaryList.get(columnId) != null)
			return this.primaryList.get(columnId).getKeys();
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * True when any id column's collected keys contain the value; entries whose primary or key
	 * list is null are skipped.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : this.idMap.keySet()) {
			if (this.primaryList.get(primaryKeyName) != null && this.primaryList.get(primaryKeyName).getKeys() != null && this.primaryList.get(primaryKeyName).getKeys().contains(key))
				return true;
		}
		return false;
	}
	
	/**
	 * The first two filters correspond to the two placeholders of the statement. The remaining id
	 * filters are only used by applyFilters, where the first of them not marked select-by-id
	 * becomes the one whose condition is applied.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(MultipleType.NONE,FilterType.BETWEEN_DATE, dateFilterAttributeProperties.get("DerbylocalfilePerson.BIRTHDATE"), "DerbylocalfilePerson.BIRTHDATE","",false));
				// renderFilters runs this distinct ANOTHER_DATE query to build the choices of the
				// single-select filter.
				add(new DatamartFilter(MultipleType.SINGLE,FilterType.SQL, "DerbylocalfilePerson.ANOTHER_DATE", "select distinct "
					+ "DerbylocalfilePerson.ANOTHER_DATE as \"anotherDate\" "
					+ "from DERBYLOCALFILE_PERSON DerbylocalfilePerson "
					+ " "
					+ "left join DERBYLOCALFILE_COMPANY DerbylocalfileCompany_company on /*createJoin many2one */ "
					+ "(DerbylocalfileCompany_company.id=DerbylocalfilePerson.COMPANY_ID /*2*/) "
					+ " order by 1",false));
				add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "BaseID_company.id", "BaseID.id","",false,false));
				add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "DerbylocalfileCompany_company.id", "DerbylocalfileCompany.id","",false,false));
				add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "BaseUUID.id", "BaseUUID.id","",false,false));
				add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "DerbylocalfilePerson.id", "DerbylocalfilePerson.id","",false,false));
			}
		};
	}

	public String getPrimaryFilterId() {
		return "DerbylocalfilePerson.id";
	}

	/**
	 * Nothing is cached here, so there is nothing to clear.
	 */
	public void clearCache() {
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, EType> getTypesMap() {
		return typesMap;
	}

	public String getPersistenceUnit() {
		return "derbylocalfile";
	}

	/**
	 * Returns the existing connection when one is open; otherwise it asks the persistence service
	 * for a connection to the derbylocalfile unit.
	 */
	@Override
	public Connection connect() {
		if (this.connection == null)
			try {
				this.connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
				// On failure the field stays null, which is why callers check the connection
				// before using it.
				return this.connection;
			}
		return this.connection;
	}

	public void disconnect() {
		if (this.connection != null) {
			try {
				this.connection.close();
				// Cleared only after a successful close; if close throws, the old connection stays
				// in the field.
				this.connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
	}

	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	/**
	 * Insert condition into statement handling "order by" and "group by" properly.
	 *
	 * @param filteredStatement the filtered statement
	 * @param condition the condition
	 * @return the string
	 */
	public String insertCondition(String filteredStatement, String condition) {
		// The condition goes in front of whichever of "order by" or "group by" comes first. For "x
		// where a=1 order by 1" with " and b=2", index is 12, so the text up to position 11 ("x
		// where a=1") is followed by the condition and then " order by 1".
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
		if (indexOrderBy == 0) {
			index = indexGroupBy;
		} else if (indexGroupBy > 0) {
			if (indexGroupBy < indexOrderBy) {
				index = indexGroupBy;
			}
		}
		if (index > -1) {
			// index - 1 splits just before the space that precedes the keyword, so the clause
			// keeps its leading space.
			return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
		} else {
			// The person statement has neither keyword, so conditions are simply appended after
			// its closing parenthesis.
			return filteredStatement + condition;
		}
	}

	public String insertHistCondition(String filteredStatement, String condition) {
		String oldCondition = "";

		// Searches for "where " with its trailing space, so the offset computed next points at the
		// first character of the existing condition.
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;
		if (indexOrderBy == 0) {
			indexMin = indexGroupBy;
		} else if (indexGroupBy > 0) {
			if (indexGroupBy < indexOrderBy) {
				indexMin = indexGroupBy;
			}
		}
		if (indexAfterWhere > 0) {
			indexAfterWhere += "where ".length();
			if (indexMin > 0) {
				// Wraps the existing condition in parentheses so that an "or" inside it cannot
				// escape the added "and". For "s where a=1 order by 1" with C, the result is "s
				// where (a=1 ) and C order by 1".
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexMin) + ")" + " and ";
				return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin - 1);
			} else {
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length() - 1) + ")" + " and ";
				return filteredStatement + oldCondition + condition;
			}
		} else {
			// Without a where clause, a new one is placed before the space that precedes order by
			// or group by.
			if (indexMin > 0) {
				oldCondition = "where ";
				return filteredStatement.substring(0, indexMin - 1) + oldCondition + condition + filteredStatement.substring(indexMin - 1);
			} else {
				// no where and no order by --> attach the condition after "where"
				oldCondition = "where ";
				return filteredStatement + oldCondition + condition;
			}
		}
	}

	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * Doubles embedded single quotes, so O'Brien becomes 'O''Brien'; a null value becomes the
	 * literal 'null'.
	 */
	private static String toSqlLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * The entity is matched as a substring of each map key, so several keys can add ids to one
	 * list. With ids 1 and 2, the condition becomes " (DerbylocalfilePerson.id in ('1','2')) ",
	 * using the alias.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;

		// Without a user or a user filter the SQL is returned unchanged.
		if (user == null || user.getUserFilter() == null) {
			return retSql;
		}

		// The not-in map is consulted only when the in map is null; an in map that matches nothing
		// adds no condition and does not fall back to the not-in map.
		if (user.getUserFilter().getInFilterMap() != null) {
			String idList = "";
			for (Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList = idList + ",";
						}
						idList = idList + toSqlLiteral(entry);
					}
				}
			}
			// An empty id list adds no condition, so the SQL comes back unchanged.
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		} else if (user.getUserFilter().getNotFilterMap() != null) {
			String idList = "";
			for (Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList = idList + ",";
						}
						idList = idList + toSqlLiteral(entry);
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
			}
		}
		if (condition != "") {
			// The containment check prevents the same restriction from being added twice when this
			// method is called once per filter and again for the primary entity.
			if (!retSql.contains(condition)) {
				// Chooses " and " or " where " by a case-insensitive search for " where "
				// surrounded by spaces.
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
	 * Only filters whose items come from a query are run here; id, history and range filters are
	 * skipped.
	 */
	public void renderFilters() {
		connect();

		if (this.connection != null) {
			ArrayList<DatamartFilter> filters = this.getFilters();
			for (DatamartFilter filter : filters) {
				// renders the filter items.
				if ((DatamartFilter.FilterType.BY_ID != filter.getType()) && (DatamartFilter.FilterType.BY_HISTUUID != filter.getType())
						&& (DatamartFilter.FilterType.BETWEEN != filter.getType()) && (DatamartFilter.FilterType.BETWEEN_DATE != filter.getType())) {
					String sql = filter.getSql();
					// add user filter.
					for (DatamartFilter filterById : filters) {
						// Adds the restrictions of every filter's entity and alias to this
						// filter's query, so the offered items respect the user's id restrictions.
						sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
					}
					log.debug("renderFilter: {}", sql);
					
					// The query is stored back with the restrictions; a later call does not repeat
					// them because addUserFilter skips conditions it finds.
					filter.setSql(sql);
					
					// Errors are caught per filter, so one failing query is logged and the loop
					// moves on to the next filter.
					try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {
						if (rs != null) {
							while (rs.next()) {
								// Each row's first column becomes one item, formatted according to
								// its JDBC type.
								switch (rs.getMetaData().getColumnType(1)) {
								case Types.NCHAR:
								case Types.NVARCHAR:
								case Types.LONGVARCHAR:
								case Types.CHAR:
								case Types.VARCHAR:
									String displayString = rs.getString(1);
									String[] split = filter.getName().split("\\.");
									// For "DerbylocalfilePerson.ANOTHER_DATE" the key is
									// "DerbylocalfilePerson.another_date". Any present typesMap
									// value passes the Enum test, because EType values are enum
									// constants.
									String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
									if (this.typesMap.containsKey(mapKey) && this.typesMap.get(mapKey) instanceof Enum) {
										displayString = DatamartsServiceBinder.getDSLMetadataService().translate(this.user.getLocale().toLanguageTag(), displayString);
									}
									filter.addItem(displayString, rs.getString(1), true);

									break;
								case Types.BIGINT:
								case Types.INTEGER:
									// getInt returns 0 for SQL NULL, so a null value appears as
									// the item "0".
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);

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
									// Null dates add no item; otherwise the label uses the user's
									// LONGDATE format and the value is the vendor SQL date
									// literal.
									Date date = rs.getDate(1);
									if (date != null) {
										if (user == null) {
											filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
										}
									}
									break;
								case Types.TIMESTAMP:
									Timestamp timestamp = rs.getTimestamp(1);
									if (timestamp != null) {
										if (user == null) {
											filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp),
													false);
										}
									}
									break;
								// Column types not listed here add no items.
								default:
									break;
								}
							}
						}
					} catch (SQLException e) {
						// could not execute SQL
						log.error("{}", e);
					}
				}
			}
		}
		// Runs whether or not the connection was obtained or any query failed.
		disconnect();
	}

	public String applyFilters() {
		String filteredStatement = this.statement;
		// Conditions must be computed before the loop below reads them from the filters.
		computeConditions();
		ArrayList<DatamartFilter> filters = this.getFilters();
		// The first id or history filter not marked select-by-id is applied along with all
		// select-by-id filters; any other id filter is ignored.
		DatamartFilter relevantOwner = null;
		for (DatamartFilter filter : filters) {
			if (!filter.isSelectbyid()) {
				if ((DatamartFilter.FilterType.BY_ID == filter.getType()) || (DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
					relevantOwner = filter;
					break;
				}
			}
		}
		for (DatamartFilter filter : filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());

			if ((DatamartFilter.FilterType.BY_ID == filter.getType()) || (DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
				if (filter.isSelectbyid() || filter.equals(relevantOwner)) {
					if (filter.getCondition() != null) {
						if (!filteredStatement.toLowerCase().contains(" where ")) {
							// The condition is used as given when it already carries its own
							// where, and gets " where " otherwise.
							if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
								filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
							} else {
								filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
							}
						} else {
							// there is a where clause already.
							if ((filter.getCondition().trim().toLowerCase().startsWith("and "))
									|| (filter.getCondition().trim().toLowerCase().startsWith("or "))) {
								filteredStatement = insertCondition(filteredStatement, filter.getCondition());
							} else {
								filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
							}
						}
					}
				}
			} else {
				// no by_id - filtering
				if (filter.getCondition() != null) {
					// Replaces the filter's decorated placeholder in the statement with the
					// condition text.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in DerbylocalfilePerson:{}", filteredStatement);
					// A missing condition would leave a placeholder in the SQL, so an empty string
					// is returned and getResults treats it as nothing to run.
					return "";
				}
			}
		}

		if (filters.size() > 0) {
			DatamartFilter filter = filters.get(filters.size() - 1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				// Swaps the filter name's last dotted segment for HIST_CURRENT, so "Person.id"
				// becomes "Person.HIST_CURRENT".
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
			}
		}

		log.debug("DerbylocalfilePerson:" + filteredStatement);
		// add implicit user filter from primary filter statement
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
	 * Returns null when no connection is available, when applyFilters yields an empty statement,
	 * or when the query fails.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (this.connection != null) {
			

			String statement = applyFilters();
			if (statement.length() > 0) {
				try {

					log.debug("statement:{} limited:{}", statement, limited);
					Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
					
					// A limited query is capped at 500 rows. moreToLoad is then set when exactly
					// 500 were fetched, so a table holding exactly 500 matching rows is also
					// flagged.
					if (limited) {
						// limit the rows fetched.
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(statement);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(),datamartDtoMapper,
								operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
						moreToLoad = false;
						if (limited) {
							if (cellSet.getFetchedRows() == 500) {
								moreToLoad = true;
							}
						}
						// The connection is closed only after SqlCellSet has been built from the
						// result set.
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", statement, e);
				}
			}
		}
		disconnect();
		return null;
	}

	/**
	 * Needs a reachable derbylocalfile persistence unit: it fills the filter items and then
	 * expects a limited result set rather than null.
	 */
	@Test
	public void TestDerbylocalfilePerson() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
