/*
 * Builds a read-only datamart of MDEPENDENT rows joined to their bundle and product, and returns
 * the rows as a cell set. The base SQL has no WHERE clause. renderFilters runs each filter's own
 * query to fill its selectable items. applyFilters splices filter conditions and the current
 * user's id restrictions into the SQL, and getResults runs that SQL and wraps the rows in a
 * SqlCellSet and then a DerivedCellSet. All of these share the single cached connection field:
 * connect opens it lazily, and every render or result call ends with disconnect.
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

public class MdependentDatamart extends AEntityDatamart {

	/**
	 * The logger name is the class name with a "datamarts." prefix, so these messages can be
	 * routed separately.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts.".concat(MdependentDatamart.class.getName()));

	/**
	 * When user is null, addUserFilter leaves SQL unchanged and date filter items are not
	 * locale-formatted, but the enum translation in renderFilters still dereferences it.
	 */
	private IUser user;
	private IDSLMetadataService dslMetadataService;

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * Left joins keep a dependent row even when its bundle or product is missing, with nulls in
	 * those columns. The quoted column aliases are the keys used by axisMap, idMap, primaryList
	 * and the DTO mapper, so renaming one here means renaming it there too.
	 */
	private String statement = "select Mbundle_bundle_1.NAME as \"name\",Mbundle_bundle_1.CONTENT as \"content\",Mdependent.QUANTITY as \"quantity\",Mproduct_product_2.SKU as \"dependent\",Mproduct_product_2.PRODUCT_NAME as \"dependentName\",Mbundle_bundle_1.ID as \"__Mbundle_bundle_1__ID__\",Mproduct_product_2.ID as \"__Mproduct_product_2__ID__\",Mdependent.ID as \"__Mdependent__ID__\" from MDEPENDENT Mdependent  left join MBUNDLE Mbundle_bundle_1 on /*createJoin many2one */ (Mbundle_bundle_1.id=Mdependent.BUNDLE_ID /*2*/)   left join MPRODUCT Mproduct_product_2 on /*createJoin many2one */ (Mproduct_product_2.id=Mdependent.PRODUCT_ID /*2*/) ";
	/**
	 * Ties each of the three id alias columns to the id property of the matching DTO class, for
	 * use when SqlCellSet builds rows.
	 */
	@SuppressWarnings("serial")
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.MbundleDto", "id", IDataMart.EType.NONE, "__Mbundle_bundle_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE, "__Mproduct_product_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.MdependentDto", "id", IDataMart.EType.NONE, "__Mdependent__ID__")
	;
	/**
	 * Cached between connect and disconnect; connect reuses it while it is non-null.
	 */
	private Connection connection = null;

	@SuppressWarnings("serial")
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("name");
					add("content");
					add("quantity");
					add("dependent");
					add("dependentName");
					add("__Mbundle_bundle_1__ID__");
					add("__Mproduct_product_2__ID__");
					add("__Mdependent__ID__");
				}
			});
		}
	};

	@SuppressWarnings("serial")
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("quantity", "net.pelnono.app.pos.common.entities.Mdependent.quantity");
			put("name", "net.pelnono.app.pos.common.entities.Mbundle.name");
			put("content", "net.pelnono.app.pos.common.entities.Mbundle.content");
			put("dependent", "net.pelnono.app.pos.common.entities.Mproduct.sku");
			put("dependentName", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
		}
	};

	@SuppressWarnings("serial")
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__Mbundle_bundle_1__ID__", IDataMart.EType.STRING);
			put("__Mproduct_product_2__ID__", IDataMart.EType.STRING);
			put("__Mdependent__ID__", IDataMart.EType.STRING);
		}
	};

	@SuppressWarnings("serial")
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Mbundle_bundle_1__ID__", new DatamartPrimary("__Mbundle_bundle_1__ID__", "id", "net.pelnono.app.pos.common.entities.Mbundle", false));
			put("__Mproduct_product_2__ID__", new DatamartPrimary("__Mproduct_product_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));
			put("__Mdependent__ID__", new DatamartPrimary("__Mdependent__ID__", "id", "net.pelnono.app.pos.common.entities.Mdependent", false));
		}
	};

	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("Mbundle_bundle_1.name", IDataMart.EType.STRING);
			put("Mbundle_bundle_1.content", IDataMart.EType.DOUBLE);
			put("Mproduct_product_2.dependent", IDataMart.EType.STRING);
			put("Mproduct_product_2.dependentName", IDataMart.EType.STRING);
			put("Mdependent.quantity", IDataMart.EType.DOUBLE);
		}
	};

	@SuppressWarnings("serial")
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
	};

	/**
	 * Handed to SqlCellSet and read back by getResultAttribute; no code in this class puts entries
	 * into it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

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
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "Mdependent";

	}

	/**
	 * An unknown column gives a fresh empty list rather than null, so callers can iterate without
	 * a check.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	/**
	 * True when any of the three id columns has a key list containing the key; a column with no
	 * entry or a null key list is skipped.
	 */
	public boolean contains(Object key) {

		for (String primaryKeyName : idMap.keySet()) {
			if ((primaryList.get(primaryKeyName) != null) && (primaryList.get(primaryKeyName).getKeys() != null)
					&& (primaryList.get(primaryKeyName).getKeys().contains(key)))
				return true;
		}
		return false;
	}

	/**
	 * One single-select BY_ID filter per joined table, matched on that alias's id column;
	 * renderFilters skips BY_ID filters, so it never queries items for these.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		ArrayList<DatamartFilter> fm = new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mbundle_bundle_1.id", "Mbundle.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct_product_2.id", "Mproduct.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mdependent.id", "Mdependent.id", "", false, false));
			}
		};

		return fm;
	}

	/**
	 * applyFilters takes the part before the dot, "Mdependent", as the entity for the final user
	 * filter.
	 */
	public String getPrimaryFilterId() {
		return "Mdependent.id";
	}

	public void clearCache() {
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	/**
	 * The persistence unit that connect asks the persistence service for.
	 */
	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public Connection connect() {
		// Opens lazily; if opening throws, the error is logged and null is returned, which
		// renderFilters and getResults check before doing anything.
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
		return connection;
	}

	public void disconnect() {
		// The field is cleared only after a successful close; if close throws, the old connection
		// stays cached.
		if (connection != null) {
			try {
				connection.close();
				connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
	}

	/**
	 * Puts the condition just before "order by" or "group by", cutting one character earlier so
	 * the space before the keyword follows the condition. Example: "from T order by x" with "
	 * where a" gives "from T where a order by x". With no such keyword the condition is appended
	 * at the end.
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
		// When both keywords occur, group by wins if it comes before order by, so the condition
		// never lands between them.
		if (indexOrderBy == 0)
			index = indexGroupBy;
		else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy)
			index = indexGroupBy;
		if (index > -1) {
			return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
		} else {
			return filteredStatement + condition;
		}
	}

	/**
	 * Joins a history condition to an existing WHERE clause by putting the old clause in
	 * parentheses.
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;
		if (indexOrderBy == 0)
			indexMin = indexGroupBy;
		else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy)
			indexMin = indexGroupBy;

		String oldCondition = "";
		if (indexAfterWhere > 0) {
			indexAfterWhere += "where ".length();
			if (indexMin > 0) {
				// Example: "... where a=1 order by x" with "(h)" yields "... where (a=1 ) and (h)
				// order by x", because the old text runs up to the keyword and the tail is cut one
				// character earlier.
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexMin) + ") and ";
				return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition
						+ filteredStatement.substring(indexMin - 1);
			} else {
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length() - 1)
						+ ") and ";
				return filteredStatement + oldCondition + condition;
			}

		} else if (indexMin > 0) {
			oldCondition = "where ";
			return filteredStatement.substring(0, indexMin - 1) + oldCondition + condition
					+ filteredStatement.substring(indexMin - 1);
		} else {
			oldCondition = "where ";
			return filteredStatement + oldCondition + condition;
		}
	}

	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * Quotes a value and doubles embedded quotes, so O'Neil becomes 'O''Neil'; a null value turns
	 * into the text 'null' through String.valueOf.
	 */
	private static String toSqlLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * Restricts the entity's id column to the user's allowed ids, or excludes the denied ones. The
	 * in-filter map takes precedence: the not-filter map is consulted only when the in-filter map
	 * is null.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;
		// Without a user or a user filter the SQL is returned unchanged.
		if (user == null || user.getUserFilter() == null) {
			return retSql;
		}
		if (user.getUserFilter().getInFilterMap() != null) {
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				// Every key that names the entity contributes its ids.
				if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						idList += toSqlLiteral(entry);
					}
				}
			}
			if (!idList.equals("")) {
				// Example: ids a and b with alias Mproduct_product_2 give " (Mproduct_product_2.id
				// in ('a','b')) ".
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		} else if (user.getUserFilter().getNotFilterMap() != null) {
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				// Unlike the in-filter, this is a plain substring test, so any key containing the
				// entity text matches.
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						idList += toSqlLiteral(entry);
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
			}
		}
		// condition is still the empty literal only when no ids were collected, so nothing is
		// added then.
		if (condition != "") {
			// Skipping a condition already present keeps repeated calls from stacking duplicates;
			// applyFilters calls this once per filter and once more at the end.
			if (!retSql.contains(condition)) {
				// The lowercase " where " test decides whether the condition is joined with "and"
				// or opens the WHERE clause.
				if (retSql.toLowerCase().contains(" where ")) {
					retSql = insertCondition(retSql, " and " + condition);
				} else {
					retSql = insertCondition(retSql, " where " + condition);
				}
			}
		}
		return retSql;
	}

	public void renderFilters() {
		connect();
		if (connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters) {
				// Only list-style filters get items from the database; id, history and between
				// filters are left untouched.
				if (!(DatamartFilter.FilterType.BY_ID == filter.getType())
						&& !(DatamartFilter.FilterType.BY_HISTUUID == filter.getType())
						&& !(DatamartFilter.FilterType.BETWEEN == filter.getType())
						&& !(DatamartFilter.FilterType.BETWEEN_DATE == filter.getType())) {
					String sql = filter.getSql();
					// The user restrictions of every filter's entity are applied to this filter's
					// own item query.
					for (DatamartFilter filterById : filters) {
						sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
					}
					log.debug("renderFilter: {}", sql);

					// Stored back before getVendorSql reads the filter, so the item query runs
					// with the user restrictions applied.
					filter.setSql(sql);
					try (final ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {
						if (rs != null) {
							String displayString;
							while (rs.next()) {
								// The JDBC type of the first column decides how each row becomes
								// an item; a row of any other type adds no item.
								int type = rs.getMetaData().getColumnType(1);
								switch (type) {
								case java.sql.Types.VARCHAR:
								case java.sql.Types.LONGVARCHAR:
								case java.sql.Types.CHAR:
								case java.sql.Types.NCHAR:
								case java.sql.Types.NVARCHAR:
									displayString = rs.getString(1);
									// handle enum
									String[] split = filter.getName().split("\\.");
									String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
									if (typesMap.containsKey(mapKey)
											&& typesMap.get(mapKey) instanceof Enum<?>) {
										displayString = DatamartsServiceBinder.getDSLMetadataService()
												.translate(user.getLocale().toLanguageTag(), displayString);
									}
									// Strings keep the raw value next to the possibly translated
									// display text.
									filter.addItem(displayString, rs.getString(1), true);
									break;
								case java.sql.Types.DECIMAL:
									BigDecimal bigDecimal = rs.getBigDecimal(1);
									if (bigDecimal != null) {
										// toPlainString avoids exponent notation, so 1E+3 is
										// listed as "1000".
										filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
									}
									break;
								case java.sql.Types.DOUBLE:
								case java.sql.Types.NUMERIC:
									filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)),
											false);
									break;
								case java.sql.Types.FLOAT:
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)),
											false);
									break;
								case java.sql.Types.INTEGER:
								case java.sql.Types.BIGINT:
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)),
											false);
									break;
								case java.sql.Types.DATE:
									Date date = rs.getDate(1);
									if (date != null) {
										if (user == null) {
											// Without a user the display text is Date.toString;
											// the stored value always goes through
											// vendorConvertToDateSQL.
											filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
										} else {
											// A date string longer than ten characters uses the
											// LONGDATE format and any other uses SHORTDATE, both
											// in the user's locale.
											if (date.toString().length() > 10) {
												// long date
												displayString = SimpleDateFormatter
														.getFormat("LONGDATE", user.getLocale()).format(date);
												filter.addItem(displayString, vendorConvertToDateSQL(date), false);
											} else {
												// short date
												displayString = SimpleDateFormatter
														.getFormat("SHORTDATE", user.getLocale()).format(date);
												filter.addItem(displayString, vendorConvertToDateSQL(date), false);
											}
										}
									}
									break;
								case java.sql.Types.TIMESTAMP:
									Timestamp timestamp = rs.getTimestamp(1);
									if (timestamp != null) {
										if (user == null) {
											filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp),
													false);
										} else {
											// long date
											displayString = SimpleDateFormatter.getFormat("LONGDATE", user.getLocale())
													.format(timestamp);
											filter.addItem(displayString, vendorConvertToTimestampSQL(timestamp),
													false);
										}
									}
									break;
								}
							}
						}
					} catch (SQLException e) {
						// A failing item query is logged with its SQL, and the remaining filters
						// are still rendered.
						log.error("{}", sql, e);
					}
				}
			}
		}
		// Runs on every path, so no connection stays open after rendering.
		disconnect();
	}

	public String applyFilters() {
		String filteredStatement = statement;
		// Conditions must be computed before the loop below reads getCondition.
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		DatamartFilter relevantOwner = null;

		// switch to mark the relevant owner of a historisation history filter
		for (DatamartFilter filter : filters) {
			// The first BY_ID or BY_HISTUUID filter that is not select-by-id becomes the one
			// allowed to add its id condition.
			if (!filter.isSelectbyid() && ((DatamartFilter.FilterType.BY_ID == filter.getType())
					|| (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()))) {
				relevantOwner = filter;
				break;
			}
		}

		for (DatamartFilter filter : filters) {
			// The user restriction for each filter's entity is applied before that filter's own
			// condition.
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if (!(DatamartFilter.FilterType.BY_ID == filter.getType())
					&& !(DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
				if (filter.getCondition() != null) {
					// A non-id filter's placeholder in the SQL is replaced by its condition text.
					// A null condition aborts with an empty string, which getResults treats as
					// nothing to run.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in Mdependent:{}", filteredStatement);
					return "";
				}
			} else {
				// Only in the historisation history only the relevantOwner has
				// to apply the select by id filter
				// All other select by id filters are related to reference types
				if ((filter.isSelectbyid() || filter.equals(relevantOwner)) && filter.getCondition() != null) {
					if (!filteredStatement.toLowerCase().contains(" where ")) {
						// A condition that already brings its own WHERE is inserted as it is;
						// otherwise " where " is put in front.
						if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
							filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
						}
					} else {
						// When a WHERE exists, a condition that starts with and or or is inserted
						// as it is, and any other gets " and " in front.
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

		if (filters.size() > 0) {
			DatamartFilter filter = (DatamartFilter) filters.get(filters.size() - 1);
			// Only a history filter in last position adds the current-version condition. Its alias
			// replaces the last dotted segment of the name, so "Mdependent.id" becomes
			// "Mdependent.HIST_CURRENT".
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				String CurrentAlias = filter.getName().replace(
						filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement,
						"(" + filter.getHistCondition(CurrentAlias) + ")");
			}
		}

		log.debug("Mdependent:" + filteredStatement);
		// "Mdependent.id" gives "Mdependent"; an aliased form such as "Mbundle_bundle_1" would be
		// cut at the first underscore to "Mbundle".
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
	 * A limited call caps the query at 500 rows. It returns null when there is no connection, the
	 * query is empty, the result set is closed or the query throws.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null) {
			String query = applyFilters();
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
					// Scroll-sensitive and read-only, as SqlCellSet receives the live result set.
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
						if (limited) {
							// Exactly 500 fetched rows in a limited run means the cap was hit, so
							// more rows may exist.
							if (cellSet.getFetchedRows() == 500) {
								moreToLoad = true;
							}
						}
						//does close the connection
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
		}
		// Reached on every failure path, so the connection is released before null is returned.
		disconnect();
		return null;
	}

	/**
	 * Needs a bound persistence service. Without a connection,
	 * getResults returns null and the assertion fails.
	 */
	@Test
	public void TestMdependent() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

	/**
	 * Set only by a getResults call that produces a cell set; after a failed call it keeps its
	 * previous value.
	 */
	private boolean moreToLoad = false;

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

}
