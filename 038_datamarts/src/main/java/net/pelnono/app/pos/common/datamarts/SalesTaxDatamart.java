/*
 * Builds and runs one fixed SQL query that lists sales tax rows with their country name, tax code
 * name, start date and rate, ordered by country, code and date. applyFilters starts from that
 * query on each call, runs computeConditions, adds the user's id filters and each filter's
 * condition, and returns the final SQL. getResults runs that SQL and wraps the rows in a
 * SqlCellSet and a DerivedCellSet. renderFilters fills filter choice lists from each displayable
 * filter's own SQL. Both renderFilters and getResults call connect first and disconnect on every
 * path, and share one lazily opened connection field; the metadata maps describe the query's
 * column aliases to the cell set.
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

/**
 * Instance state is the user whose filters and locale apply, the single connection, and moreToLoad
 * from the last limited fetch.
 */
@SuppressWarnings("restriction")
public class SalesTaxDatamart extends AEntityDatamart {

	/*
	 * The logger instance to log out stuff.
	 */
	private static Logger log = LoggerFactory
			.getLogger("datamarts.".concat(SalesTaxDatamart.class.getName()));

	/**
	 * While null, addUserFilter returns SQL unchanged, and renderFilters shows raw date and
	 * timestamp strings.
	 */
	private IUser user;
	private IDSLMetadataService dslMetadataService;
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * The column aliases in quotes must match the names in axisMap, aliasMap, idMap and
	 * primaryList. The double-underscore aliases carry the row ids of the three joined tables. The
	 * query has no where clause and ends in an order by, so insertCondition puts added conditions
	 * just before that order by.
	 */
	private String statement = "select Country_country_1.NAME as \"country\",SalesTaxCode_code_2.NAME as \"taxcode\",SalesTax.VALID_FROM as \"valid_from\",SalesTax.RATE as \"rate\",Country_country_1.ID as \"__Country_country_1__ID__\",SalesTaxCode_code_2.ID as \"__SalesTaxCode_code_2__ID__\",SalesTax.ID as \"__SalesTax__ID__\" from SALES_TAX SalesTax  left join COUNTRY Country_country_1 on /*createJoin many2one */ (Country_country_1.id=SalesTax.COUNTRY_ID /*2*/)   left join SALES_TAX_CODE SalesTaxCode_code_2 on /*createJoin many2one */ (SalesTaxCode_code_2.id=SalesTax.CODE_ID /*2*/)  order by Country_country_1.NAME ASC,SalesTaxCode_code_2.NAME ASC,SalesTax.VALID_FROM ASC";
	/**
	 * Links each hidden id column to the id property of a DTO type; handed to every SqlCellSet
	 * built in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = //
			new DatamartDtoMapper() //
					.add("net.pelnono.app.pos.common.dtos.CountryDto", "id",
							IDataMart.EType.NONE, "__Country_country_1__ID__")
					.add("net.pelnono.app.pos.common.dtos.SalesTaxCodeDto",
							"id", IDataMart.EType.NONE, "__SalesTaxCode_code_2__ID__")
					.add("net.pelnono.app.pos.common.dtos.SalesTaxDto", "id",
							IDataMart.EType.NONE, "__SalesTax__ID__");
	/**
	 * Null until connect succeeds, and set back to null only when disconnect closes it without
	 * error.
	 */
	private Connection connection = null;

	/**
	 * Axis 0 lists every selected column alias in select order, the visible columns first and then
	 * the three id columns.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		/** generated serial id */
		private static final long serialVersionUID = 1L;
		{
			put(0, new ArrayList<String>() {
				private static final long serialVersionUID = 1L;
				{
					add("country");
					add("taxcode");
					add("valid_from");
					add("rate");
					add("__Country_country_1__ID__");
					add("__SalesTaxCode_code_2__ID__");
					add("__SalesTax__ID__");
				}
			});
		}
	};
	/**
	 * Maps each visible column alias to its entity attribute path; the id columns have no entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		/** generated serial id */
		private static final long serialVersionUID = 1L;
		{
			put("valid_from", "net.pelnono.app.pos.common.entities.SalesTax.valid_from");
			put("rate", "net.pelnono.app.pos.common.entities.SalesTax.rate");
			put("country", "net.pelnono.app.pos.common.entities.Country.name");
			put("taxcode", "net.pelnono.app.pos.common.entities.SalesTaxCode.name");
		}
	};
	/**
	 * Left empty, so this map marks no column as hidden.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		/** generated serial id */
		private static final long serialVersionUID = 1L;
		{
		}
	};
	/**
	 * Its keys are the id column aliases, in the order that contains checks them.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		/** generated serial id */
		private static final long serialVersionUID = 1L;
		{
			; 
			put("__Country_country_1__ID__", IDataMart.EType.STRING);
			put("__SalesTaxCode_code_2__ID__", IDataMart.EType.STRING);
			put("__SalesTax__ID__", IDataMart.EType.STRING);
		}
	};
	/**
	 * Keyed by the same id aliases as idMap; each entry names the id attribute and the entity it
	 * belongs to, and supplies the key lists read by contains and getPrimaryListKeys.
	 */
	private Map<String,DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		/** generated serial id */
		private static final long serialVersionUID = 1L;
		{
			;
			put("__Country_country_1__ID__", new DatamartPrimary("__Country_country_1__ID__", "id", "net.pelnono.app.pos.common.entities.Country", false));
			put("__SalesTaxCode_code_2__ID__", new DatamartPrimary("__SalesTaxCode_code_2__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTaxCode", false));
			put("__SalesTax__ID__", new DatamartPrimary("__SalesTax__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTax", false));
		}
	};
	/**
	 * Keys are the table alias, a dot and the lower-case column alias; renderFilters builds the
	 * same form from a filter name to decide on translation.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		private static final long serialVersionUID = 1L;
		{
			;
			put("Country_country_1.country", IDataMart.EType.STRING);
			put("SalesTaxCode_code_2.taxcode", IDataMart.EType.STRING);
			put("SalesTax.valid_from", IDataMart.EType.DATE);
			put("SalesTax.rate", IDataMart.EType.DOUBLE);
		}
	};
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		private static final long serialVersionUID = 1L;
		{
		}
	};
	/**
	 * Starts empty; passed to each SqlCellSet and read back by getResultAttribute.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Written only by getResults, and reset to false on every successful run.
	 */
	private boolean moreToLoad = false;
	
	/**
	 * @return the idMap
	 */
	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}

	/**
	 * @return the primaryList
	 */
	public Map<String,DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	/**
	 * @return the axisMap
	 */
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	/**
	 * @return the aliasMap
	 */
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	/**
	 * @return the hiddenMap
	 */
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	/**
	 * @return the types properties
	 */
	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	/**
	 * @return the user
	 */
	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	@Override
	public String getName() {
		return "SalesTax";
	}

	/**
	 * Unknown column ids get a new empty list rather than null, so callers can iterate the result
	 * directly.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * checks whether a primary key is contained inside the cellset
	 */
	public boolean contains(Object key) {
		// Walks the id columns in idMap order and returns true at the first whose primary key list
		// holds the key; missing entries and null key lists are passed over.
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null && primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// Declares one single-choice BY_ID filter per table in the query. renderFilters skips the
		// BY_ID type, and applyFilters turns it into a where condition.
		return new ArrayList<DatamartFilter>() {
			private static final long serialVersionUID = 1L;

			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Country_country_1.id", "Country.id", "",
						false, false)); 
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTaxCode_code_2.id", "SalesTaxCode.id", "",
						false, false)); 
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTax.id", "SalesTax.id", "",
						false, false));
			}

		};
	}

	@Override
	public String getPrimaryFilterId() {
		// applyFilters takes the part before the first dot, SalesTax, as the entity for its last
		// user filter.
		return "SalesTax.id";
	}

	/**
	 * Has no body; the connection and resultAttributes are left as they are.
	 */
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


	@Override
	public Connection connect() {
		// Reuses an open connection; only opens one when the field is null.
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService()
						.getPersistenceUnitConnection(this.getPersistenceUnit());
			} catch (SQLException e) {
				// On failure the field stays null and null is returned, so every caller checks the
				// connection before use.
				log.error("{}", e);
				return connection;
			}
		}
		return connection;
	}

	public void disconnect() {
		// The field is cleared only after close succeeds; if close throws, the old connection
		// stays and the next connect returns it.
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
	 * @param filteredStatement
	 * @param condition
	 * @return a filtered statement with an additional condition taking orderby
	 *         and groupby into account
	 */
	public String insertCondition(String filteredStatement, String condition) {
		// find order by or group by keywords - if any
		int indexOrderBy = filteredStatement.indexOf("order by");
		// The cut point is the order-by position, unless a group by appears before it or the order
		// by sits at position zero.
		int indexGroupBy = filteredStatement.indexOf("group by");

		int index = indexOrderBy;
		if (indexOrderBy == 0) {
			index = indexGroupBy;
		} else {
			if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
				index = indexGroupBy;
			}
		}

		// The condition goes in before the space that precedes the keyword: with "a b order by c"
		// and " where x", index is 4 and the result is "a b where x order by c".
		if (index > -1) {
			return filteredStatement.substring(0, index - 1) + condition
					+ filteredStatement.substring(index - 1);
		} else {
			// With no clause found the condition is appended at the end.
			return filteredStatement + condition;
		}
	}

	/**
	 * @param filteredStatement
	 * @param condition
	 * @return a filtered statement with an additional condition taking orderby
	 *         and groupby into account HISTORY
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		// find order by or group by keywords - if any
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");

		// Picks the cut point by the same rule as insertCondition.
		int index = indexOrderBy;
		if (indexOrderBy == 0) {
			index = indexGroupBy;
		} else {
			if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
				index = indexGroupBy;
			}
		}

		String oldCondition = "";

		// An existing where clause is kept by wrapping its text in parentheses and and-ing the new
		// condition to it.
		if (indexAfterWhere > 0) {
			indexAfterWhere += "where ".length();
			// Example: "s where a order by c" with condition "h": the where text "a " lies between
			// 8 and 10, giving "s where (a ) and h order by c".
			if (index > 0) {
				oldCondition = "("
						+ filteredStatement.substring(indexAfterWhere, index)
						+ ") and ";
				return filteredStatement.substring(0, indexAfterWhere)
						+ oldCondition + condition
						+ filteredStatement.substring(index - 1);
			}

			oldCondition = "where ("
					+ filteredStatement.substring(indexAfterWhere,
							filteredStatement.length() - 1) + ") and ";
			return filteredStatement + oldCondition + condition;
		}
		if (index > 0) {
			oldCondition = "where ";
			return filteredStatement.substring(0, index - 1) + oldCondition
					+ condition + filteredStatement.substring(index - 1);
		}
		oldCondition = "where ";
		return filteredStatement + oldCondition + condition;
	}

	/**
	 * Adds the user's id filters for the given entity to the statement
	 *
	 * @param sql
	 * @param entity
	 * @return the completed statement
	 */
	public String addUserFilter(String sql, String entity) {
		// Uses the entity name as the table alias, so for SalesTax the condition reads
		// "SalesTax.id in (...)", which matches the alias in the base statement.
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * Doubles each single quote and wraps the value in quotes, so a'b becomes 'a''b'; a null value
	 * becomes the text null.
	 */
	private static String toSqlStringLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String idList = "";
		String retSql = sql;
		// With no user or no user filter there is nothing to add, and the SQL is returned
		// unchanged.
		if (user == null || user.getUserFilter() == null) {
			return retSql;
		}
		// The in-filter map takes precedence; the not-filter map is consulted only when the
		// in-filter map is null.
		if (user.getUserFilter().getInFilterMap() != null) {
			idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter()
					.getInFilterMap().entrySet()) {
				// find entry for the respectice entity
				if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList = idList + ",";
						}
						idList = idList + toSqlStringLiteral(entry);
					}
				}
			}
			if (!idList.equals("")) {
				// Example: ids 1 and 2 for alias SalesTax give " (SalesTax.id in ('1','2')) ".
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		} else if (user.getUserFilter().getNotFilterMap() != null) {
			idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter()
					.getNotFilterMap().entrySet()) {
				// find entry for the respectice entity
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList = idList + ",";
						}
						idList = idList + toSqlStringLiteral(entry);
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
			}
		}
		if (condition != "") {
			// Skips the insert when the same condition text is already present, so calling this
			// once per filter does not repeat it.
			if (!retSql.contains(condition)) {
				// Chooses " and " or " where " by a case-insensitive search for " where " with
				// spaces on both sides.
				if (retSql.toLowerCase().contains(" where ")) {
					retSql = 
							insertCondition(retSql, " and " + condition);
				} else {
					retSql = 
							insertCondition(retSql, " where " + condition);
				}
			}
			
		}
		return retSql;
	}

	@Override
	public void renderFilters() {
		// A failed connect leaves the connection null, and the whole loop is skipped; disconnect
		// still runs at the end.
		connect();
		if (connection != null) {
			
			ArrayList<DatamartFilter> filters = getFilters();
			
			for (DatamartFilter filter : filters) {
				// If your datamart has filter like "a.id", we don't display
				// them. Additionally filters which are essential to the
				// datamart (e.g. history) are not rendered, too.
				if (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType()
						|| DatamartFilter.FilterType.BETWEEN == filter.getType()
						|| DatamartFilter.FilterType.BETWEEN_DATE == filter.getType()) {
					continue;
				}
				// User id filters for every filter's entity are added to this filter's SQL, and
				// the result is stored back on the filter for later calls.
				String sql = filter.getSql();
				for (DatamartFilter filterById : filters) {
					sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
				}
				log.debug("renderFilter: {}", sql);
				filter.setSql(sql);
				try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter));) {
					String displayString;
					if (rs == null) {
						continue;
					}
					while (rs.next()) {
						// The JDBC type of the first column decides how each row becomes a filter
						// item as display text and value.
						int type = rs.getMetaData().getColumnType(1);
						switch (type) {
							case Types.NCHAR :
							case Types.CHAR :
							case Types.LONGVARCHAR :
							case Types.NVARCHAR :
							case Types.VARCHAR :
								displayString = rs.getString(1);
								// The filter name must have at least two dot-separated parts; the
								// second part is lower-cased to form a typesMap key.
								String[] split= filter.getName().split("\\.");
								String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
								// Translation runs only when typesMap holds that key with an Enum
								// value; it uses the user's locale, so this path needs a user.
								if(typesMap.containsKey(mapKey) && (typesMap.get(mapKey) instanceof Enum)) {
									displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
								}
								filter.addItem(displayString, rs.getString(1), true);
								break;
							
							case Types.DECIMAL :
								BigDecimal bigDecimal = rs.getBigDecimal(1);
								if (bigDecimal != null) {
									filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
								}
								break;
							case Types.DOUBLE :
							case Types.NUMERIC :
								filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
								break;
							case Types.FLOAT :
								filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
								break;
							case Types.BIGINT :
							case Types.INTEGER :
								filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
								break;
							case Types.DATE :
								Date date = rs.getDate(1);
								if (date != null) {
									// Without a user the display text is the date's own string;
									// with a user it is formatted for the user's locale. The value
									// is always the vendor SQL form of the date.
									if (user == null) {
										filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
									} else if (date.toString().length() > 10) {
										filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
									} else {
										filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
									}
								}
								break;
							case Types.TIMESTAMP :
								Timestamp timestamp = rs.getTimestamp(1);
								if (timestamp != null) {
									if (user == null) {
										filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
									} else {
										filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
									}
								}
								
								break;
							default :
								break;
						}
					}
				} catch (SQLException e) {
					// An SQL error is logged with the filter SQL, and the loop goes on with the
					// next filter.
					log.error("{}", sql, e);
				}
			}
		}
		disconnect();
	}

	@Override
	public String applyFilters() {
		// Starting from the base statement on every call keeps conditions from earlier calls out
		// of the result.
		String filteredStatement = statement;
		
		// Must run before the loops below, which read each filter's condition.
		computeConditions(); 
				
		ArrayList<DatamartFilter> filters = getFilters();

		DatamartFilter relevantOwner = null;
		// Picks the first BY_ID or BY_HISTUUID filter not marked selectbyid. Only that filter and
		// the selectbyid ones add their condition below.
		for (DatamartFilter filter : filters) {
			if (!filter.isSelectbyid()
					&& (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
				relevantOwner = filter;
				break;
			}
		}
		for (DatamartFilter filter : filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				if ((filter.isSelectbyid() || filter.equals(relevantOwner))
						&& filter.getCondition() != null) {
					// With no where yet, a condition that already holds its own where goes in as
					// is; any other condition is given " where " first.
					if (!filteredStatement.toLowerCase().contains(" where ")) {
						// the condition may already carry its own where clause
						if ((" " + filter.getCondition()).toLowerCase()
								.contains("where ")) {
							filteredStatement = insertCondition(
									filteredStatement,
									" " + filter.getCondition());
						} else {
							filteredStatement = insertCondition(
									filteredStatement,
									" where " + filter.getCondition());
						}
					} else {
						// Conditions that start with and or or are inserted as they are; all
						// others are joined with " and ".
						if (filter.getCondition().trim().toLowerCase()
								.startsWith("and ")
								|| filter.getCondition().trim().toLowerCase()
										.startsWith("or ")) {
							filteredStatement = insertCondition(
									filteredStatement, filter.getCondition());
						} else {
							filteredStatement = insertCondition(
									filteredStatement,
									" and " + filter.getCondition());
						}

					}
				}
			} else if (filter.getCondition() != null) {
				// For other filter types the decorated placeholder name in the SQL is replaced by
				// the condition text.
				filteredStatement = filteredStatement.replace(
						filter.getDecoratedName(), filter.getCondition());
			} else {
				log.debug("condition was null in SalesTax:{}",
						filteredStatement);
				// A non-id filter with no condition stops the build with an empty string, which
				// getResults treats as no query.
				return "";
			}
		}
		// add history
		if (filters.size() > 0) {
			// History is added only when the last filter is BY_HISTUUID. Its alias swaps the last
			// dotted part of the name for ".HIST_CURRENT", so "SalesTax.id" becomes
			// "SalesTax.HIST_CURRENT".
			DatamartFilter filter = filters.get(filters.size() - 1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				String CurrentAlias = filter.getName().replace(
						filter.getName()
								.substring(filter.getName().lastIndexOf(".")),
						".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement, "("
						+ filter.getHistCondition(CurrentAlias) + ")");
			}
		}
		log.debug("SalesTax:" + filteredStatement);
					String entity = getPrimaryFilterId().split("\\.")[0];
		// For an alias such as Country_country_1, only the part before the first underscore,
		// Country, is kept.
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}
		filteredStatement = addUserFilter(filteredStatement, entity);		
		return filteredStatement;
	}

	/**
	 * @return the derived CellSet
	 */
	public DerivedCellSet getResults() {
		// Unlimited fetch with no operative DTO class or list.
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
					
					log.debug("statement:{} limited:{}", query, limited); //$NON-NLS-1$
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
					// Limited runs cap both the row count and the fetch size at 500.
					if (limited) {
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
						moreToLoad = false;
						// Exactly 500 fetched rows sets moreToLoad, so a result of exactly 500
						// rows also reports more to load.
						if(limited && cellSet.getFetchedRows() == 500L) {
							moreToLoad = true;
						}
						// The connection is closed before returning, so every path out of this
						// method ends disconnected.
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e); //$NON-NLS-1$
				}
			}
		}
		disconnect();
		// Null means no connection, an empty query from applyFilters, a closed result set, or an
		// SQL error.
		return null;
	}

	@Test
	public void TestSalesTax() {

		// renderFilters closes its connection when done, so getResults opens a new one.
		renderFilters();
		// Needs a live persistence service.
		Assert.assertNotNull(getResults(true, null, null));

	}

	
}
