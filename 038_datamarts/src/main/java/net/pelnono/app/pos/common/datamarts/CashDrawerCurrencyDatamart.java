/*
 * Builds and runs a SQL query over cash drawer currency rows, each joined to its drawer close and
 * currency through left joins, and returns the rows as a cell set. The filter conditions and
 * user-based id restrictions are applied to the statement by text edits before it runs.
 * renderFilters fills the selectable items of each list filter by running that filter's own SQL;
 * getResults calls applyFilters to build the final query, executes it and wraps the rows. Both
 * methods open the shared connection field with connect and release it with disconnect. The axis,
 * id, primary and alias maps tell the cell set which columns are keys and which form the axis.
 */
package net.pelnono.app.pos.common.datamarts;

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
public class CashDrawerCurrencyDatamart extends AEntityDatamart {

	/**
	 * The logger category is the class name with a "datamarts." prefix.
	 */
	private static Logger log = LoggerFactory
			.getLogger("datamarts.".concat(CashDrawerCurrencyDatamart.class.getName()));

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	/**
	 * Read by addUserFilter for the filter maps and by renderFilters for locale-dependent
	 * formatting and translation; when null, no user filter is added and dates and timestamps show
	 * their plain toString text.
	 */
	private IUser user;
	private IDSLMetadataService dslMetadataService;

	/**
	 * Base query with no where, group by or order by clause, so insertCondition simply appends
	 * conditions to its end; the last three aliases carry the row ids that the mapper, idMap and
	 * primaryList refer to.
	 */
	private String statement = "select CashDrawerClose_drawer_1.CLOSINGTIME as \"closingtime\",CashDrawerClose_drawer_1.FINISHED as \"finished\",CashDrawerClose_drawer_1.USERNAME as \"username\",CashDrawerCurrency.DUMY as \"dumy\",Currency_currency_2.NAME as \"name\",CashDrawerCurrency.LOCKED as \"locked\",CashDrawerCurrency.COLUMN1 as \"column1\",CashDrawerCurrency.COLUMN2 as \"column2\",CashDrawerCurrency.COLUMN3 as \"column3\",CashDrawerCurrency.COLUMN4 as \"column4\",CashDrawerCurrency.COLUMN5 as \"column5\",CashDrawerCurrency.COLUMN6 as \"column6\",CashDrawerCurrency.COLUMN7 as \"column7\",CashDrawerCurrency.COLUMN8 as \"column8\",CashDrawerCurrency.COLUMN9 as \"column9\",CashDrawerClose_drawer_1.ID as \"__CshDrwerClose_drwer_1__ID__\",Currency_currency_2.ID as \"__Currency_currency_2__ID__\",CashDrawerCurrency.ID as \"__CashDrawerCurrency__ID__\" from CASH_DRAWER_CURRENCY CashDrawerCurrency  left join CASH_DRAWER_CLOSE CashDrawerClose_drawer_1 on /*createJoin many2one */ (CashDrawerClose_drawer_1.id=CashDrawerCurrency.DRAWER_ID /*2*/)   left join CURRENCY Currency_currency_2 on /*createJoin many2one */ (Currency_currency_2.id=CashDrawerCurrency.CURRENCY_ID /*2*/) ";
	/**
	 * Ties each hidden id column to the id attribute of a DTO class, so the cell set can relate
	 * result rows to DTOs.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.CashDrawerCloseDto", "id", IDataMart.EType.NONE,
					"__CshDrwerClose_drwer_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.CurrencyDto", "id", IDataMart.EType.NONE,
					"__Currency_currency_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "id", IDataMart.EType.NONE,
					"__CashDrawerCurrency__ID__");

	/**
	 * Opened lazily by connect and set back to null by disconnect; null also means the last
	 * attempt to open failed.
	 */
	private Connection connection = null;

	/**
	 * Axis 0 holds the currency name column and the three hidden id columns; handed to SqlCellSet
	 * in getResults.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("name");
					add("__CshDrwerClose_drwer_1__ID__");
					add("__Currency_currency_2__ID__");
					add("__CashDrawerCurrency__ID__");
				}
			});
		}
	};

	/**
	 * Maps the result alias "name" to its fully qualified entity attribute.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("name", "net.pelnono.app.pos.common.entities.Currency.name");
		}
	};

	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {

	};

	/**
	 * Its key set is the list of columns that contains() checks, in insertion order.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__CshDrwerClose_drwer_1__ID__", IDataMart.EType.STRING);
			put("__Currency_currency_2__ID__", IDataMart.EType.STRING);
			put("__CashDrawerCurrency__ID__", IDataMart.EType.STRING);

		}
	};

	/**
	 * One DatamartPrimary per hidden id column; getPrimaryListKeys and contains read their key
	 * lists.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__CshDrwerClose_drwer_1__ID__",
					new DatamartPrimary("__CshDrwerClose_drwer_1__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashDrawerClose", false));

			put("__Currency_currency_2__ID__",
					new DatamartPrimary("__Currency_currency_2__ID__", "id",
							"net.pelnono.app.pos.common.entities.Currency", false));

			put("__CashDrawerCurrency__ID__",
					new DatamartPrimary("__CashDrawerCurrency__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashDrawerCurrency", false));

		}
	};

	/**
	 * Keys take the form alias.lowercase-column; renderFilters builds a key of the same form from
	 * a filter name when it decides whether to translate a value.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("CashDrawerClose_drawer_1.closingtime", IDataMart.EType.TIMESTAMP);
			put("CashDrawerClose_drawer_1.finished", IDataMart.EType.BOOLEAN);
			put("CashDrawerClose_drawer_1.username", IDataMart.EType.STRING);
			put("CashDrawerClose_drawer_1.dumy", IDataMart.EType.BOOLEAN);
			put("Currency_currency_2.name", IDataMart.EType.STRING);
			put("CashDrawerCurrency.locked", IDataMart.EType.BOOLEAN);
			put("CashDrawerCurrency.dumy", IDataMart.EType.BOOLEAN);
			put("CashDrawerCurrency.column1", IDataMart.EType.DOUBLE);
			put("CashDrawerCurrency.column2", IDataMart.EType.DOUBLE);
			put("CashDrawerCurrency.column3", IDataMart.EType.DOUBLE);
			put("CashDrawerCurrency.column4", IDataMart.EType.DOUBLE);
			put("CashDrawerCurrency.column5", IDataMart.EType.DOUBLE);
			put("CashDrawerCurrency.column6", IDataMart.EType.DOUBLE);
			put("CashDrawerCurrency.column7", IDataMart.EType.DOUBLE);
			put("CashDrawerCurrency.column8", IDataMart.EType.DOUBLE);
			put("CashDrawerCurrency.column9", IDataMart.EType.DOUBLE);

		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
	};

	// for result attributes
	private Map<String, String> resultAttributes = new LinkedHashMap<>();

	/**
	 * Written only by getResults, so isMoreToLoad reflects the most recent call.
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

	}

	public IUser getUser() {
		return this.user;
	}

	/**
	 * Must be set before renderFilters or getResults for user filters and locale formatting to
	 * apply.
	 */
	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "CashDrawerCurrency";
	}

	/**
	 * An unknown column id gives a new empty list rather than null.
	 */
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {

		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	/**
	 * Returns true as soon as any primary listed in idMap has the key among its keys; a missing
	 * primary or a null key list is skipped instead of failing.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null) {
				if (primaryList.get(primaryKeyName).getKeys() != null) {
					if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * One single-select BY_ID filter for each of the three joined entities.
	 */
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"CashDrawerClose_drawer_1.id", "CashDrawerClose.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"Currency_currency_2.id", "Currency.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"CashDrawerCurrency.id", "CashDrawerCurrency.id", "", false, false));

			}
		};
	};

	/**
	 * applyFilters takes the part before the dot, "CashDrawerCurrency", as the entity for its
	 * final user filter.
	 */
	@Override
	public String getPrimaryFilterId() {
		return "CashDrawerCurrency.id";
	}

	@Override
	public void clearCache() {
	}

	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}

	/**
	 * Reuses an open connection; on SQLException it logs and returns null, because the field was
	 * never assigned, so callers test the field before use.
	 */
	@Override
	public Connection connect() {
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService()
						.getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
				return connection;
			}

		}
		return connection;
	}

	@Override
	public void disconnect() {
		// The field is cleared only after close succeeds; if close throws, the old connection
		// stays in the field and the next connect returns it.
		if (connection != null) {
			try {
				connection.close();
				connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}

	}

	@Override
	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * Puts the condition just before "order by", or before "group by" when that comes first, or
	 * appends it when neither is found; matching is case-sensitive. Example: "select a from t
	 * order by a" with " where x=1" finds index 16, cuts before the space at 15 and gives "select
	 * a from t where x=1 order by a".
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int index = -1;
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		index = indexOrderBy;
		if (index == 0) {
			index = indexGroupBy;
		} else {
			if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
				index = indexGroupBy;
			}
		}
		if (index > -1) {
			return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
		}
		return filteredStatement + condition;
	}

	/**
	 * Joins an existing where clause with the new condition by wrapping the old clause in
	 * parentheses. Example: "select * from t where a=1 order by b" with "c" puts the clause start
	 * at 22 and "order by" at 26, giving "select * from t where (a=1 ) and c order by b".
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		int index = -1;
		int indexWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		String restCondition = "";
		index = indexOrderBy;
		if (index == 0) {
			index = indexGroupBy;
		} else {
			if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
				index = indexGroupBy;
			}
		}
		if (indexWhere > 0) {
			indexWhere = indexWhere + "where ".length();
			if (index > 0) {
				restCondition = "(" + filteredStatement.substring(indexWhere, index) + ") and ";
				return filteredStatement.substring(0, indexWhere) + restCondition + condition
						+ filteredStatement.substring(index - 1);
			}
			restCondition = "where (" + filteredStatement.substring(indexWhere, filteredStatement.length() - 1)
					+ ") and ";
			return filteredStatement + restCondition + condition;
		}
		if (index > 0) {
			restCondition = "where ";
			return filteredStatement.substring(0, index - 1) + restCondition + condition
					+ filteredStatement.substring(index - 1);
		} else {
			restCondition = "where ";
			return filteredStatement + restCondition + condition;
		}
	}

	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * Wraps the value in single quotes and doubles any quote inside it, so a'b becomes 'a''b';
	 * String.valueOf turns null into the text null.
	 */
	private static String quoteLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * Builds an "id in" condition from the user's in-filter map, or an "id not in" condition only
	 * when that map is null, collecting the values of every matching key into one quoted list.
	 * entityAlias is the table alias placed before ".id".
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

				// A key matches when it names the entity, not when a longer entity name contains it.
				if (("." + uf.getKey() + ".").contains("." + entity + ".")) {

					// Values from several matching keys are concatenated into the same
					// comma-separated list.
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						idList += quoteLiteral(entry);
					}
				}
			}

			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		} else if (user.getUserFilter().getNotFilterMap() != null) {

			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {

				// Unlike the in-filter check, this is a plain substring test, so the key
				// "CurrencyRate" also matches the entity "Currency".
				if (uf.getKey().contains(entity)) {

					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						idList += quoteLiteral(entry);
					}
				}
			}

			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
			}
		}

		// Reference comparison holds here because condition is either still the "" literal it
		// started as or a newly built string.
		if (condition != "") {
			// applyFilters calls this once per filter and once more at the end, so an identical
			// condition already present is not added again.
			if (retSql.contains(condition)) {
				return retSql;
			}

			// The " where " test is case-insensitive, but insertCondition looks for lowercase
			// "order by" and "group by" only.
			if (retSql.toLowerCase().contains(" where ")) {
				retSql = insertCondition(retSql, " and " + condition);
			} else {
				retSql = insertCondition(retSql, " where " + condition);
			}
		}
		return retSql;

	}

	/**
	 * Fills the item list of every filter that is not an id, history or range filter by running
	 * its SQL against the shared connection; disconnect runs at the end even when connect failed.
	 */
	@Override
	public void renderFilters() {

		connect();

		if (connection != null) {

			ArrayList<DatamartFilter> filters = getFilters();

			for (DatamartFilter filter : filters) {

				if ((DatamartFilter.FilterType.BY_ID == filter.getType()) ||
						(DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) ||
						(DatamartFilter.FilterType.BETWEEN == filter.getType()) ||
						(DatamartFilter.FilterType.BETWEEN_DATE == filter.getType())) {
					continue;
				}
				String sql = filter.getSql();

				// apply user filter
				for (DatamartFilter filterById : filters) {
						// The user filters of every filter's entity and alias are tried against
						// this SQL, not only those of the current filter; each call leaves the SQL
						// unchanged when the user has no matching entry.
						sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
				}

				log.debug("renderFilter: {}", sql);

				filter.setSql(sql);

				// The try-with-resources closes the result set after each filter; an SQL error is
				// logged and the loop moves on to the next filter.
				try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {

					if (rs != null) {
						while (rs.next()) {
							// These codes are the java.sql.Types constants; a column of any other
							// type adds no item.
							int tag = rs.getMetaData().getColumnType(1);
							switch (tag) {
							// LONGVARCHAR, CHAR, VARCHAR, NCHAR, NVARCHAR
							case -1:
							case 1:
							case 12:
							case -15:
							case -9: {
								String displayString = rs.getString(1);

								// check if we have to translate a literal
								String[] split = filter.getName().split("\\.");
								// A name such as "Alias.Column" becomes "Alias.column"; a name
								// without a dot makes split[1] throw. Translation reads user's
								// locale, so it needs a non-null user.
								String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
								if (typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum) {
									displayString = DatamartsServiceBinder.getDSLMetadataService()
											.translate(user.getLocale().toLanguageTag(), displayString);
								}
								// String items pass true as the third argument, while every other
								// type passes false.
								filter.addItem(displayString, rs.getString(1), true);

								break;
							}
							// INTEGER, BIGINT
							case 4:
							case -5: {
								// Display and value text are the same string.
								filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)),
										false);
								break;
							}
							// DECIMAL
							case 3: {

								// A null decimal adds no item, while the integer, double and float
								// branches add "0" for a null column.
								BigDecimal bigDecimal = rs.getBigDecimal(1);
								if (bigDecimal != null) {
									filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
								}

								break;
							}
							case 8:
							case 2: {
								filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)),
										false);
								break;
							}
							case 6: {
								filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)),
										false);
								break;
							}
							case 91: {
								// The display text is formatted for the user's locale, while the
								// item value comes from vendorConvertToDateSQL.
								Date date = rs.getDate(1);
								if (date != null) {
									if (user == null) {
										filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
									} else {
										if (date.toString().length() > 10) {
											filter.addItem(
													SimpleDateFormatter.getFormat("LONGDATE", user.getLocale())
															.format(date),
													vendorConvertToDateSQL(date), false);
										} else {
											filter.addItem(
													SimpleDateFormatter.getFormat("SHORTDATE", user.getLocale())
															.format(date),
													vendorConvertToDateSQL(date), false);
										}
									}
								}
								break;
							}
							case 93: {
								Timestamp timestamp = rs.getTimestamp(1);
								if (timestamp != null) {
									if (user == null) {
										filter.addItem(timestamp.toString(),
												vendorConvertToTimestampSQL(timestamp), false);
									} else {
										filter.addItem(
												SimpleDateFormatter.getFormat("LONGDATE", user.getLocale())
														.format(timestamp),
												vendorConvertToTimestampSQL(timestamp), false);
									}
								}
								break;
							}
							}
						}
					}
				} catch (SQLException e) {
					log.error("{}", sql, e);
				}
			}
		}
		disconnect();
	}

	/**
	 * computeConditions runs first so each filter holds its current condition. Returns "" when a
	 * non-id filter has a null condition, which getResults treats as nothing to run.
	 */
	@Override
	public String applyFilters() {

		String filteredStatement = statement;
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();

		// find the relevant owner instance
		DatamartFilter relevantOwner = null;
		// The owner is the first id or history filter that is not select-by-id; with only the
		// three filters from initializeFilterMap and none select-by-id, that is the drawer close
		// id filter.
		for (DatamartFilter filter : filters) {
			if (filter.isSelectbyid()) {
				continue;
			}
			if ( (DatamartFilter.FilterType.BY_ID == filter.getType()) || (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) ) {
				relevantOwner = filter;
				break;
			}
		}

		for (DatamartFilter filter : filters) {

			// Applied before this filter's own condition, so a user restriction for the entity
			// lands ahead of it.
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());

			if ((DatamartFilter.FilterType.BY_ID == filter.getType()) ||
					(DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
				if (filter.isSelectbyid() || filter.equals(relevantOwner)) {
					if (filter.getCondition() != null) {
						// With no where clause yet, a condition that already holds "where " goes
						// in as it is and any other gets " where "; once a where clause exists, a
						// condition starting with "and " or "or " goes in as it is and any other
						// gets " and ".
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
			} else {
				if (filter.getCondition() != null) {
					// Non-id filters take effect by replacing their decorated placeholder in the
					// statement text with the condition.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in CashDrawerCurrency:{}", filteredStatement);
					return "";
				}
			}
		}
		
		// set currently active object to _CURRENT object
		if (filters.size() > 0) {
			DatamartFilter filter = filters.get(filters.size() - 1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				// Swaps the last dotted part of the name, so "CashDrawerCurrency.id" becomes
				// "CashDrawerCurrency.HIST_CURRENT"; String.replace changes every occurrence of
				// that part.
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
			}
		}

		log.debug("CashDrawerCurrency:" + filteredStatement);
		
		// Cutting at the first underscore turns a joined alias such as "CashDrawerClose_drawer_1"
		// into "CashDrawerClose"; the two-argument overload uses this name as the alias as well.
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}
		filteredStatement = addUserFilter(filteredStatement, entity);

		return filteredStatement;
	}

	@Override
	public DerivedCellSet getResults() {
		// Unlimited fetch with no operative DTO class or list.
		return getResults(false, null, null);
	}

	/**
	 * Returns null when there is no connection, when applyFilters gives "", when the result set is
	 * closed, or when the query fails. A limited query stops at 500 rows.
	 */
	@Override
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
						// Exactly 500 fetched rows count as more to load, even when the table
						// holds exactly 500 matching rows.
						if (limited && cellSet.getFetchedRows() == 500) {
							moreToLoad = true;
						}

						// The cell set is built from the open result set before the connection
						// closes.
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
		return null;

	}

	/**
	 * Needs a persistence service reachable through DatamartsServiceBinder; it renders the filters
	 * and then expects a non-null limited result.
	 */
	@Test
	public void TestCashDrawerCurrency() {
		this.renderFilters();
		Assert.assertNotNull(this.getResults(true, null, null));
	}

}
