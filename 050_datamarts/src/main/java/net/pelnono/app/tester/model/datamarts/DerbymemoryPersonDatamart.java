/*
 * Serves a person-with-company datamart over the derbymemory persistence unit. It holds a fixed
 * SQL select with #-delimited placeholders, a list of filters, and lookup maps describing the
 * columns, ids and entity attributes. renderFilters fills the value-list filters by running their
 * own SQL. applyFilters turns the current filter conditions, id selections and the user's
 * in/not-in id filters into the final statement, and getResults runs it and wraps the rows in an
 * SqlCellSet inside a DerivedCellSet. renderFilters and getResults share one lazily opened
 * connection field, open it through connect and close it through disconnect before returning; the
 * class is also a JUnit test that calls them in that order.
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

@SuppressWarnings("all")
public class DerbymemoryPersonDatamart extends AEntityDatamart {
	private static Logger log = LoggerFactory
			.getLogger("datamarts.".concat(DerbymemoryPersonDatamart.class.getName()));

	private IUser user;
	private IDSLMetadataService dslMetadataService;
	/**
	 * Keyed by filter column name such as DerbymemoryPerson.BIRTHDATE; initializeFilterMap hands
	 * the entry for that key to the BETWEEN_DATE filter, which receives null when no entry has
	 * been put.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * Person columns joined many-to-one to their company, plus both id columns under the aliases
	 * used by axisMap and idMap. The where clause holds #-delimited tokens that applyFilters
	 * replaces with filter conditions, so this string cannot be run as is. Because it has no order
	 * by or group by, conditions inserted by insertCondition land at its end.
	 */
	private String statement = "select DerbymemoryCompany_company.CNAME as \"companyName\",DerbymemoryPerson.LAST_NAME as \"lastName\",DerbymemoryPerson.FIRST_NAME as \"firstName\",DerbymemoryPerson.BIRTHDATE as \"birthdate\",DerbymemoryPerson.ANOTHER_DATE as \"anotherDate\",DerbymemoryCompany_company.ID as \"__DrbymmoryCompny_compny__ID__\",DerbymemoryPerson.ID as \"__DerbymemoryPerson__ID__\" from DERBYMEMORY_PERSON DerbymemoryPerson  left join DERBYMEMORY_COMPANY DerbymemoryCompany_company on /*createJoin many2one */ (DerbymemoryCompany_company.id=DerbymemoryPerson.COMPANY_ID /*2*/)  where (#DerbymemoryPerson.BIRTHDATE# and DerbymemoryPerson.ANOTHER_DATE >= #DerbymemoryPerson.ANOTHER_DATE#)";

	/**
	 * Maps each DTO class's id property to a result column alias and value type; it is handed to
	 * SqlCellSet in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.tester.model.dtos.BaseIDDto", "id", IDataMart.EType.INTEGER, "__BaseID__ID__")
			.add("net.pelnono.app.tester.model.dtos.DerbymemoryCompanyDto", "id", IDataMart.EType.INTEGER,
					"__DerbymemoryCompany__ID__")
			.add("net.pelnono.app.tester.model.dtos.BaseUUIDDto", "id", IDataMart.EType.NONE, "__BaseUUID__ID__")
			.add("net.pelnono.app.tester.model.dtos.DerbymemoryPersonDto", "id", IDataMart.EType.NONE,
					"__DerbymemoryPerson__ID__");

	/**
	 * Shared by connect, disconnect, renderFilters and getResults; null means closed, and both
	 * query paths check it after calling connect.
	 */
	private Connection connection = null;
	/**
	 * Axis 0 lists the column aliases in the order the select produces them, including the two id
	 * columns at the end.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			this.put(Integer.parseInt("0"), new ArrayList<String>() {
				{
					this.add("companyName");
					this.add("lastName");
					this.add("firstName");
					this.add("birthdate");
					this.add("anotherDate");
					this.add("__DrbymmoryCompny_compny__ID__");
					this.add("__DerbymemoryPerson__ID__");
				}
			});
		}
	};
	/**
	 * Maps visible column aliases to fully qualified entity attributes; the id columns have no
	 * entry, and companyName maps to the company's cname attribute.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			this.put("lastName", "net.pelnono.app.tester.model.entities.DerbymemoryPerson.lastName");
			this.put("firstName", "net.pelnono.app.tester.model.entities.DerbymemoryPerson.firstName");
			this.put("birthdate", "net.pelnono.app.tester.model.entities.DerbymemoryPerson.birthdate");
			this.put("anotherDate", "net.pelnono.app.tester.model.entities.DerbymemoryPerson.anotherDate");
			this.put("companyName", "net.pelnono.app.tester.model.entities.DerbymemoryCompany.cname");
		}
	};
	/**
	 * Empty, so no column carries a visibility override.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};
	/**
	 * Id column aliases with their value types; contains walks these keys to reach primaryList.
	 * Two of the aliases, the BaseID and BaseUUID ones, are not selected by the statement.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			this.put("__BaseID_company__ID__", IDataMart.EType.INTEGER);
			this.put("__DrbymmoryCompny_compny__ID__", IDataMart.EType.INTEGER);
			this.put("__BaseUUID__ID__", IDataMart.EType.STRING);
			this.put("__DerbymemoryPerson__ID__", IDataMart.EType.STRING);
		}
	};
	/**
	 * One DatamartPrimary per id alias; its keys are what getPrimaryListKeys returns and what
	 * contains searches.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			this.put("__BaseID_company__ID__", new DatamartPrimary("__BaseID_company__ID__", "id",
					"net.pelnono.app.tester.model.entities.BaseID", false));
			this.put("__DrbymmoryCompny_compny__ID__", new DatamartPrimary("__DrbymmoryCompny_compny__ID__", "id",
					"net.pelnono.app.tester.model.entities.DerbymemoryCompany", false));
			this.put("__BaseUUID__ID__",
					new DatamartPrimary("__BaseUUID__ID__", "id", "net.pelnono.app.tester.model.entities.BaseUUID", false));
			this.put("__DerbymemoryPerson__ID__", new DatamartPrimary("__DerbymemoryPerson__ID__", "id",
					"net.pelnono.app.tester.model.entities.DerbymemoryPerson", false));
		}
	};
	/**
	 * Column types keyed as Entity.attribute; renderFilters looks up keys of this shape built from
	 * a filter's name.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			this.put("DerbymemoryCompany.companyName", IDataMart.EType.STRING);
			this.put("DerbymemoryPerson.lastName", IDataMart.EType.STRING);
			this.put("DerbymemoryPerson.firstName", IDataMart.EType.STRING);
			this.put("DerbymemoryPerson.birthdate", IDataMart.EType.DATE);
			this.put("DerbymemoryPerson.anotherDate", IDataMart.EType.DATE);
		}
	};
	/**
	 * Per-column property, set only for birthdate and exposed through getTypesProp.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			this.put("birthdate", "DAY");
		}
	};

	/**
	 * Passed to SqlCellSet in getResults and read back by getResultAttribute; no other code in
	 * this class writes it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();

	/**
	 * Set by getResults: true only when a limited query fetched exactly the 500-row cap.
	 */
	private boolean moreToLoad = false;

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
	};

	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "DerbymemoryPerson";
	}

	/**
	 * Returns the keys of the column's DatamartPrimary, or a new empty list when the alias is
	 * unknown, so unknown columns give an empty list rather than null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * Reports whether any id column's primary keys contain the key. Columns without a
	 * DatamartPrimary or with null keys are skipped, and the first match ends the search.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null) {
				if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Builds the filters in the order applyFilters processes them. They are a date-range filter on
	 * birthdate, a single-select value list on ANOTHER_DATE that renderFilters fills from its
	 * distinct-values query, and four by-id filters for the id columns. The type of the last entry
	 * decides whether applyFilters adds a history condition.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				this.add(new DatamartFilter(DatamartFilter.MultipleType.NONE, DatamartFilter.FilterType.BETWEEN_DATE,
						dateFilterAttributeProperties.get("DerbymemoryPerson.BIRTHDATE"), "DerbymemoryPerson.BIRTHDATE",
						"", false));
				this.add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL,
						"DerbymemoryPerson.ANOTHER_DATE",
						"select distinct DerbymemoryPerson.ANOTHER_DATE as \"anotherDate\" from DERBYMEMORY_PERSON DerbymemoryPerson  left join DERBYMEMORY_COMPANY DerbymemoryCompany_company on /*createJoin many2one */ (DerbymemoryCompany_company.id=DerbymemoryPerson.COMPANY_ID /*2*/)  order by 1",
						false));
				this.add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"BaseID_company.id", "BaseID.id", "", false, false));
				this.add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"DerbymemoryCompany_company.id", "DerbymemoryCompany.id", "", false, false));
				this.add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"BaseUUID.id", "BaseUUID.id", "", false, false));
				this.add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"DerbymemoryPerson.id", "DerbymemoryPerson.id", "", false, false));
			}

		};
	}

	/**
	 * applyFilters takes the entity part of this name for its final user filter.
	 */
	public String getPrimaryFilterId() {
		return "DerbymemoryPerson.id";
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
		return "derbymemory";
	}

	/**
	 * Opens a connection only when none is held, so repeated calls reuse it. On SQLException it
	 * logs the error and returns null, leaving the field null for the caller's check.
	 */
	@Override
	public Connection connect() {
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService()
						.getPersistenceUnitConnection(this.getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
				return connection;
			}
		}
		return connection;
	}

	/**
	 * Closes and clears the field; if close throws, the field keeps the old connection, and a
	 * later connect returns that same object.
	 */
	public void disconnect() {
		if (connection != null) {
			try {
				connection.close();
				connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
	}

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * The split point is the order by position, replaced by the group by position only when group
	 * by comes earlier or order by sits at index 0. The condition goes in one character before the
	 * split point, keeping the space that precedes the clause; with no split point (-1) it is
	 * appended. Example: "select a from t order by 1" with " where x=1" finds order by at 16 and
	 * yields "select a from t where x=1 order by 1".
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
		if (indexOrderBy == 0) {
			index = indexGroupBy;
		} else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
			index = indexGroupBy;
		}
		if (index > -1) {
			String headSql = filteredStatement.substring(0, index-1);
			String bottomSql = filteredStatement.substring(index-1);
			return headSql.concat(condition).concat(bottomSql);
		} else {
			return filteredStatement.concat(condition);
		}
	}

	/**
	 * Joins condition to an existing where clause as "where (old) and condition", keeping a
	 * trailing order by or group by chosen as in insertCondition. Example: "select a from t where
	 * x=1 order by 1" with "(c)" has its where body at 22 and order by at 26, giving "select a
	 * from t where (x=1 ) and (c) order by 1".
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;
		if (indexOrderBy == 0) {
			indexMin = indexGroupBy;
		} else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
			indexMin = indexGroupBy;
		}

		String oldCondition = "";
		if(indexAfterWhere>0){
			indexAfterWhere+="where ".length();
			if(indexMin>0){
				oldCondition = "(".concat(filteredStatement.substring(indexAfterWhere, indexMin)).concat(") and ");
				return filteredStatement.substring(0,indexAfterWhere).
			concat(oldCondition).concat(condition).
			concat(filteredStatement.substring(indexMin-1));
			}else{
				oldCondition = "where ("
				.concat(filteredStatement.substring(indexAfterWhere, filteredStatement.length()-1)).concat(") and ");
				return filteredStatement.concat(oldCondition).concat(condition);
			}
		}else{
			// Without a where clause, a new one is opened just before the split point, or at the
			// end when there is none.
			if(indexMin>0){
				oldCondition = "where ";
				return filteredStatement.substring(0,indexMin-1).
			concat(oldCondition).concat(condition).
			concat(filteredStatement.substring(indexMin-1));				
			}else{
				oldCondition = "where ";
				return filteredStatement.concat(oldCondition).concat(condition);				
			}
		}
	}

	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * Restricts entityAlias.id to the user's filter ids. In-filter entries whose key contains
	 * entity become an in list; not-filter entries are used for a not in list only when the
	 * in-filter map is null. Example: values 7 and 9 under a matching key give "
	 * (DerbymemoryPerson.id in ('7','9')) ". With no user, no user filter or no matching ids, sql
	 * comes back unchanged.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		// add an id in filter to the query
		String condition = "";
		String retSql = sql;
		if (user == null || user.getUserFilter() == null) {
			return retSql;
		}
		if (user.getUserFilter().getInFilterMap() != null) {
			String idList = "";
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
				condition = " (" + entityAlias + ".id" + " in (" + idList + ")) ";
			}
		} else if (user.getUserFilter().getNotFilterMap() != null) {
			String idList = "";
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
				condition = " (" + entityAlias + ".id" + " not in (" + idList + ")) ";
			}
		}
		// The contains check keeps the repeated calls (one per filter in applyFilters and
		// renderFilters) from adding the same condition twice; the where test picks and or where
		// as the joiner.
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
	 * Fills item lists only for value-list filters; id, history and range filters are skipped.
	 * Each such filter's SQL is first narrowed by the user filters of every filter's entity and
	 * stored back on the filter. It is then run in vendor form, and the first column of each row
	 * becomes an item according to its JDBC type. If connect fails, nothing is rendered.
	 */
	public void renderFilters() {
		this.connect();
		if (connection != null) {
			ArrayList<DatamartFilter> filters = this.getFilters();
			for (DatamartFilter filter : filters) {
				if (DatamartFilter.FilterType.BY_ID != filter.getType()
						&& DatamartFilter.FilterType.BY_HISTUUID != filter.getType()
						&& DatamartFilter.FilterType.BETWEEN != filter.getType()
						&& DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()) {
					String sql = filter.getSql();
					for (DatamartFilter filterById : filters) {
						sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
					}
					log.debug("renderFilter: {}", sql);
					filter.setSql(sql);
					try (ResultSet rs = connection.createStatement().executeQuery(this.getVendorSql(filter))) {
						if (rs != null) {
							while (rs.next()) {
								// Only column 1 is read, matching the single-column select of a
								// value-list filter. Numeric items use the same string for display
								// and value; strings and dates may get a translated or formatted
								// display string.
								switch (rs.getMetaData().getColumnType(1)) {
								case java.sql.Types.NCHAR:
								case java.sql.Types.LONGVARCHAR:
								case java.sql.Types.NVARCHAR:
								case java.sql.Types.CHAR:
								case java.sql.Types.VARCHAR: {
									String displayString = rs.getString(1);
									String[] split = filter.getName().split("\\.");
									// Builds an Entity.attribute key from the filter name with the
									// attribute lower-cased, e.g. DerbymemoryPerson.ANOTHER_DATE
									// becomes DerbymemoryPerson.another_date, and translates the
									// display string when typesMap holds an Enum for that key.
									String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
									if (typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum) {
										displayString = DatamartsServiceBinder.getDSLMetadataService()
												.translate(user.getLocale().toLanguageTag(), displayString);
									}
									filter.addItem(displayString, rs.getString(1), true);
									break;
								}
								case java.sql.Types.BIGINT:
								case java.sql.Types.INTEGER:
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
									break;
								case java.sql.Types.DECIMAL: {
									BigDecimal bigDecimal = rs.getBigDecimal(1);
									// A null DECIMAL adds no item, while the INTEGER and DOUBLE
									// branches add 0 or 0.0 for SQL NULL, because getInt and
									// getDouble return zero then.
									if (bigDecimal != null)
										filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
									break;
								}
								case java.sql.Types.NUMERIC:
								case java.sql.Types.DOUBLE:
									filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)),
											false);
									break;
								case java.sql.Types.FLOAT:
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)),
											false);
									break;
								case java.sql.Types.DATE: {
									Date date = rs.getDate(1);
									if (date != null)
										if (user == null) {
											filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale())
													.format(date), vendorConvertToDateSQL(date), false);
										}
									break;
								}
								case java.sql.Types.TIMESTAMP: {
									Timestamp timestamp = rs.getTimestamp(1);
									if (timestamp != null)
										if (user == null) {
											filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp),
													false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale())
													.format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
										}
									break;
								}
								}
							}
						}
					} catch (SQLException e1) {
						log.error("{}", e1);
					}
				}
			}
			this.disconnect();
		}
	}

	/**
	 * Builds the executable query from statement, running computeConditions first so each filter's
	 * condition reflects its current selection. It returns an empty string, which getResults
	 * treats as nothing to run, when a non-id filter has no condition, since that placeholder
	 * would otherwise stay in the SQL.
	 */
	public String applyFilters() {
		String filteredStatement = statement;
		DatamartFilter filterBy = null;
		computeConditions();
		ArrayList<DatamartFilter> filters = this.getFilters();

		// The first id filter not marked selectbyid becomes the single fallback id filter; later
		// unmarked id filters add no condition below.
		for (DatamartFilter filter : filters) {
			if (!filter.isSelectbyid() && (DatamartFilter.FilterType.BY_ID == filter.getType()
					|| DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
				filterBy = filter;
				break;
			}
		}
		for (DatamartFilter filter : filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			// selectById filters
			if (DatamartFilter.FilterType.BY_ID == filter.getType()
					|| DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				// The condition is joined with where or with and, depending on whether the
				// statement already has a where clause and whether the condition itself starts
				// with where, and or or.
				if (filter.isSelectbyid() || filter.equals(filterBy)) {
					if (filter.getCondition() != null) {
						if (!filteredStatement.toLowerCase().contains(" where ")) {
							if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
								filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
							} else {
								filteredStatement = insertCondition(filteredStatement,
										" where " + filter.getCondition());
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
			} else {
				if (filter.getCondition() != null) {
					// A non-id filter fills its placeholder in the where clause, e.g. the
					// birthdate token receives the BETWEEN_DATE filter's condition.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in DerbymemoryPerson:{}", filteredStatement);
					return "";
				}
			}
		}
		if (filters.size() > 0) {
			DatamartFilter filter = filters.get(filters.size() - 1);
			// Applies only when the last filter is a history filter. The final dot segment of its
			// name is swapped for .HIST_CURRENT (DerbymemoryPerson.id becomes
			// DerbymemoryPerson.HIST_CURRENT), and the resulting history condition is joined to
			// the where clause by insertHistCondition.
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				String CurrentAlias = filter.getName().replace(filter.getName().substring(
				filter.getName().lastIndexOf(".")),".HIST_CURRENT"
				);
				filteredStatement = insertHistCondition(filteredStatement, "("
					+ filter.getHistCondition(CurrentAlias)+")");
			}

		}
		log.debug("DerbymemoryPerson:" + filteredStatement);
		// The final user filter is on the primary entity: DerbymemoryPerson.id yields
		// DerbymemoryPerson, while an aliased name such as DerbymemoryCompany_company would be cut
		// at the underscore to DerbymemoryCompany.
		String entity = this.getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}
		filteredStatement = addUserFilter(filteredStatement, entity);
		return filteredStatement;
	}

	public org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet getResults() {
		return this.getResults(false, null, null);
	}

	/**
	 * Runs the filtered query on a scrollable read-only statement and wraps the result in an
	 * SqlCellSet built from this datamart's maps. It returns null when there is no connection,
	 * when applyFilters returns an empty query, when the result set is already closed or when the
	 * query fails. The connection is closed before every return.
	 */
	public org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet getResults(boolean limited,
			Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		this.connect();
		if (connection != null) {
			String query = this.applyFilters();
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
							ResultSet.CONCUR_READ_ONLY);
					// limited caps both max rows and fetch size at 500; reaching exactly 500 sets
					// moreToLoad, so exactly 500 matching rows also report more to load.
					if (limited) {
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
						if (limited && cellSet.getFetchedRows() == 500) {
							moreToLoad = true;
						}
						// The connection is closed only after SqlCellSet has been built from the
						// result set.
						this.disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(),
								user);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
		}
		this.disconnect();
		return null;
	}

	/**
	 * Runs renderFilters and then a limited getResults against the derbymemory unit; the test
	 * fails on a null result, which comes from no connection, an empty query or an SQL error.
	 */
	@Test
	public void TestDerbymemoryPerson() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
