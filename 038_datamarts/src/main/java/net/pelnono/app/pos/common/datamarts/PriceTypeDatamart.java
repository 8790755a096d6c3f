/*
 * Serves a tabular view of price types, each left-joined to its selection type, by running one
 * fixed SQL statement that is narrowed by the datamart's filters and by the current user's id
 * filters. The map fields describe each result column: its axis, the entity attribute it shows,
 * its type and the id columns behind it. SqlCellSet and DerivedCellSet read these maps when they
 * wrap the rows. All queries share one lazily opened connection. renderFilters and getResults each
 * call connect, run their queries and then disconnect, so the field holds no connection between
 * calls. applyFilters builds the final SQL, and getResults runs it, optionally capped at 500 rows.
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

@SuppressWarnings("all")
public class PriceTypeDatamart extends AEntityDatamart {
	/**
	 * The logger name is the class name prefixed with "datamarts.", so these logs can be
	 * configured under that category.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + PriceTypeDatamart.class.getName());
	private IUser user;
	private IDSLMetadataService dslMetadataService;
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	
	/**
	 * Every column gets a quoted alias, and those aliases are the keys used in axisMap, aliasMap,
	 * idMap and primaryList. There is no where, group by or order by clause, so conditions added
	 * by insertCondition are appended after the trailing space.
	 */
	private String statement = "select PriceType.NAME as \"price_type\",PriceType.SYMBOL as \"acronym\",PriceType.FOR_ZERO as \"forZero\",SelectionType_reasons_1.NAME as \"selectiontype\",SelectionType_reasons_1.ID as \"__SelectionType_resons_1__ID__\",PriceType.ID as \"__PriceType__ID__\" from PRICE_TYPE PriceType  left join SELECTION_TYPE SelectionType_reasons_1 on /*createJoin many2one */ (SelectionType_reasons_1.id=PriceType.REASONS_ID /*2*/) ";
	
	/**
	 * Ties the two hidden id columns to the DTO class whose "id" they hold, so SqlCellSet can link
	 * rows to DTOs.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "id", IDataMart.EType.NONE, "__SelectionType_resons_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.PriceTypeDto", "id", IDataMart.EType.NONE, "__PriceType__ID__");
	
	/**
	 * Stays null until connect succeeds, and disconnect sets it back to null after closing it.
	 */
	private Connection connection = null;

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

	public PriceTypeDatamart() {
		super();
	}

	public String getName() {
		return "PriceType";
	}

	/**
	 * Axis 0 lists all six column aliases in select order, the two hidden id columns included.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("price_type");
					add("acronym");
					add("forZero");
					add("selectiontype");
					add("__SelectionType_resons_1__ID__");
					add("__PriceType__ID__");
				}
			});
		}
	};
	
	/**
	 * Maps only the four visible columns to entity attributes. The id columns have no entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("price_type", "net.pelnono.app.pos.common.entities.PriceType.name");
			put("acronym", "net.pelnono.app.pos.common.entities.PriceType.symbol");
			put("forZero", "net.pelnono.app.pos.common.entities.PriceType.forZero");
			put("selectiontype", "net.pelnono.app.pos.common.entities.SelectionType.name");
		}
	};
	
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		
		}
	};
	
	/**
	 * Both id columns are typed STRING. contains walks these keys when it looks up primary keys.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__SelectionType_resons_1__ID__", IDataMart.EType.STRING);
			put("__PriceType__ID__", IDataMart.EType.STRING);
		}
	};
	
	/**
	 * One DatamartPrimary per id column, keyed by the same alias. getPrimaryListKeys and contains
	 * read their key lists.
	 */
	private Map<String, DatamartPrimary> primaryList = 
			new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__SelectionType_resons_1__ID__", new DatamartPrimary("__SelectionType_resons_1__ID__",
					"id", "net.pelnono.app.pos.common.entities.SelectionType", false));
			put("__PriceType__ID__", new DatamartPrimary("__PriceType__ID__",
					"id", "net.pelnono.app.pos.common.entities.PriceType", false));
		}
	};
	
	
	/**
	 * Keys combine the table alias from the statement with the column alias, e.g.
	 * "PriceType.acronym". renderFilters looks up keys of this form.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("SelectionType_reasons_1.selectiontype", IDataMart.EType.STRING);
			put("PriceType.price_type", IDataMart.EType.STRING);
			put("PriceType.acronym", IDataMart.EType.STRING);
			put("PriceType.forZero", IDataMart.EType.BOOLEAN);

		}
	};
	
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			
		}
	};
	
	/**
	 * Handed to SqlCellSet in getResults and read back through getResultAttribute.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	


	/**
	 * An unknown column id gives a new empty list rather than null, so callers can iterate the
	 * result directly.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}


	/**
	 * Returns true as soon as any id column's key list contains key, and false when no list holds
	 * it or none is populated.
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
	 * Adds two single-value BY_ID filters, one on the joined selection type's id and one on the
	 * price type's own id.
	 */
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {	
		return new ArrayList<DatamartFilter>() {
			{

				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"SelectionType_reasons_1.id", "SelectionType.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"PriceType.id", "PriceType.id", "", false, false));
			}
		};
		
	}

	@Override
	public String getPrimaryFilterId() {
		return "PriceType.id";
	}
	
	@Override
	public void clearCache() {
		
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}
	
	public Map<String, IDataMart.EType> getTypesMap() {
			return typesMap;
	}


	public String getPersistenceUnit() {
		return "businessdata";
	}
	
	/**
	 * Opens the connection for the "businessdata" persistence unit only when none is held. If
	 * opening throws, the error is logged and null is returned, which callers check before
	 * querying.
	 */
	@Override
	public Connection connect() {
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
				return connection;
			}
		}
		return connection;
	}

	/**
	 * Clears the field only after close succeeds, so a failed close leaves the old connection in
	 * place.
	 */
	@Override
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
	
	/**
	 * Set by each getResults call. It stays false unless a limited query fetched exactly the
	 * 500-row cap.
	 */
	private boolean moreToLoad;

	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	/**
	 * Inserts condition before the space that precedes "order by" or "group by", taking whichever
	 * comes first when both appear. For example, "select a from T order by a" with " where x=1"
	 * becomes "select a from T where x=1 order by a". With neither clause present, the condition
	 * is appended to the end.
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int index, indexGroupBy;
		int indexOrderBy = filteredStatement.indexOf("order by");
		indexGroupBy = filteredStatement.indexOf("group by");
		index = indexOrderBy;
		if (indexOrderBy == 0) {
			index = indexGroupBy;
		} else if ((indexGroupBy > 0) && (indexGroupBy < indexOrderBy)) {
			index = indexGroupBy;
		}
		if (index > -1) {
			return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
		} else {
			return filteredStatement + condition;
		}
	}
	
	/**
	 * Adds a history condition to any existing where clause. With a where and a later group or
	 * order clause, "from T where a=1 order by a" and "(h)" give "from T where (a=1 ) and (h)
	 * order by a". With no where, "where " plus the condition is put before the group or order
	 * clause, or appended at the end.
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;
		if (indexOrderBy == 0) {
			indexMin = indexGroupBy;
		} else if ((indexGroupBy > 0) && (indexGroupBy < indexOrderBy)) {
			indexMin = indexGroupBy;
		}

		String oldCondition = "";

		if (indexAfterWhere > 0) {
			indexAfterWhere = indexAfterWhere + "where ".length();

			if (indexMin > 0) {
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexMin) + ") and ";
				return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition
						+ filteredStatement.substring(indexMin - 1);
			} else {
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length() - 1) + ") and ";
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
	 * Uses the entity name itself as the alias in the generated condition.
	 */
	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}
	
	/**
	 * Without a user or its filter the SQL is returned unchanged. An in-filter map takes precedence,
	 * and the not-filter map is read only when the in-filter map is null. In-filter keys match when
	 * they name entity, not-filter keys when they contain entity as a substring.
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
				// Wrapping both sides in dots matches whole dotted segments only. A key
				// "x.PriceType" matches entity "PriceType", but "x.PriceTypeOld" does not.
				if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList = idList + ",";
						}
						// Single quotes in ids are doubled, so ids a and b'c become 'a','b''c'.
						idList = idList + "'" + entry.replace("'", "''") + "'";
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		} else if (user.getUserFilter().getNotFilterMap() != null) {
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList = idList + ",";
						}
						idList = idList + "'" + entry.replace("'", "''") + "'";
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
			}
		}


		// The contains check stops the same condition from being added twice. applyFilters calls
		// this method once per filter and once more at the end.
		if ((condition != "") && !retSql.contains(condition)) {
			// Picks " and " or " where " depending on whether the SQL already has a where clause,
			// checked case-insensitively.
			if (retSql.toLowerCase().contains(" where ")) {
				retSql = insertCondition(retSql, " and " + condition);
			} else {
				retSql = insertCondition(retSql, " where " + condition);
			}
		}
		return retSql;
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public void renderFilters() {
		connect();
		if (this.connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters) {
				// Id, history and between filters are skipped here. They get their conditions
				// elsewhere and need no item list.
				if (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType() || DatamartFilter.FilterType.BETWEEN == filter.getType() || DatamartFilter.FilterType.BETWEEN_DATE == filter.getType()) {
					continue;
				}
				String sql = filter.getSql();
				for (DatamartFilter filterById : filters) {
					// Each filter's SQL is restricted by the user's id filters for every filter's
					// entity, so its items show only values the user may see.
					sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
				}
				log.debug("renderFilter: {}", sql);
				filter.setSql(sql);
				try (ResultSet rs = this.connection.createStatement().executeQuery(getVendorSql(filter))) {
					if (rs != null) {
						while (rs.next()) {
							String displayString;
							// Only column 1 is read. Its JDBC type decides how each value is shown
							// and whether it is added as quoted text (the final true) or as a raw
							// value.
							switch (rs.getMetaData().getColumnType(1)) {
							case Types.NCHAR:
							case Types.NVARCHAR:
							case Types.LONGVARCHAR:
							case Types.CHAR:
							case Types.VARCHAR:
								displayString = rs.getString(1);
								String[] split = filter.getName().split("\\.");
								// Builds a typesMap key from the filter name. A name
								// "PriceType.Acronym" gives the key "PriceType.acronym".
								String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
								if (typesMap.containsKey(mapKey)) {
									if (typesMap.get(mapKey) instanceof Enum) {
										 displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
									}
								}
								filter.addItem(displayString, rs.getString(1), true);
								break;
							// Null DECIMAL values are left out. toPlainString avoids exponent
							// notation, so 1E+2 is shown as "100".
							case Types.DECIMAL:
								BigDecimal bigDecimal = rs.getBigDecimal(1);
								if (bigDecimal != null) {
									filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
								}
								break;
							case Types.BIGINT:
							case Types.INTEGER:
								filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
								break;
							case Types.NUMERIC:
							case Types.DOUBLE:
								filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
								break;
							case Types.FLOAT:
								filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
								break;
							// Without a user there is no locale, so the raw toString form is
							// shown. Otherwise a locale date format is chosen. In every case the
							// stored value is the vendor-specific SQL date literal.
							case Types.DATE:
								Date date = rs.getDate(1);
								if (date != null) {
									if (user == null) {
										filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
										break;
									}
									if (date.toString().length() > 10) {
										filter.addItem(
												SimpleDateFormatter.getFormat("LONGDATE", user.getLocale())
														.format(date),
												vendorConvertToDateSQL(date), false);
										break;
									} else {
										filter.addItem(
												SimpleDateFormatter.getFormat("SHORTDATE", user.getLocale())
														.format(date),
												vendorConvertToDateSQL(date), false);
										break;
									}
								}
								break;
							case Types.TIMESTAMP:
								Timestamp timestamp = rs.getTimestamp(1);
								if (timestamp != null) {
									if (user == null) {
										filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
										break;
									}
									filter.addItem(
											SimpleDateFormatter.getFormat("LONGDATE", user.getLocale())
													.format(timestamp),
											vendorConvertToTimestampSQL(timestamp), false);
									break;
								}
								break;
							}
						}
					}
				} catch (SQLException e) {
					log.error("{}" , sql, e);
				}
			}
		}
		disconnect();
	}

	/**
	 * Builds the final query from the base statement. The filter conditions must be computed
	 * first, and an empty string means a non-id filter had no condition, which getResults treats
	 * as "run nothing".
	 */
	@Override
	public String applyFilters() {
		String filteredStatement = statement;
		computeConditions();
		
		ArrayList<DatamartFilter> filters = getFilters();
		// Only the first id or history filter that is not select-by-id, plus every select-by-id
		// filter, adds its condition below. Any other non-select-by-id id filter is ignored.
		DatamartFilter relevantOwner = null;
		for (DatamartFilter filter: filters) {
			if (!filter.isSelectbyid()) {
				if (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
					relevantOwner = filter;
					break;
				} 
			}

		}
		
		for (DatamartFilter filter : filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			
			if (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				if ((filter.isSelectbyid()) || (filter.equals(relevantOwner))) {
					if (filter.getCondition() != null) {
						if (!filteredStatement.toLowerCase().contains(" where ")) {
							// A condition that already carries its own "where " is inserted as is.
							// Otherwise " where " is put in front of it.
							if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
								filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition()); 
							} else {
								filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
							}
						} else {
							// Conditions that start with "and " or "or " are inserted unchanged,
							// and any other condition is joined with " and ".
							if (filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or ")) {
								filteredStatement = insertCondition(filteredStatement, filter.getCondition());
							} else {
								filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
							}
						}
					}
				}
			} else {
				if (filter.getCondition() != null) {
					// Filters of other types put their condition in place of their decorated name
					// wherever it appears in the SQL.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in PriceType:{}", filteredStatement);
					return "";
				}
			}
		}
		if (filters.size() > 0) {
			DatamartFilter filter = filters.get(filters.size() - 1);
			// Only the last filter is checked. A name "PriceType.id" gives the alias
			// "PriceType.HIST_CURRENT" for the history condition.
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				String CurrentAlias = filter.getName().replace(filter.getName()
						.substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				
				filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");				
			}
		}
		log.debug("PriceType:" + filteredStatement);
		// Takes the entity from the primary filter id. "PriceType.id" gives "PriceType", and any
		// part after an underscore would be dropped as well.
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}
		filteredStatement = addUserFilter(filteredStatement, entity);
		return filteredStatement;
	}

	

	@Override
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
	
	/**
	 * Returns null when no connection could be opened, when applyFilters returns an empty query,
	 * or when the query throws. The errors are only logged.
	 */
	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet cellSet = null;
		SqlCellSet rawCellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (this.connection != null) {
			String query = applyFilters();
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
					// The result set is scroll-sensitive and read-only.
					Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
					// A limited query caps rows and fetch size at 500. Reaching the cap exactly
					// marks that more rows may exist.
					if (limited) {
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						rawCellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(),
								getIdMap(), getAliasMap(), getHiddenMap(),
								datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(),
								DatamartsServiceBinder.getUserAccessService(), false);
						moreToLoad = false;
						if (limited && rawCellSet.getFetchedRows() == 500) {
							moreToLoad = true;
						}
						// SqlCellSet has consumed the result set by this point, so the connection
						// is closed before DerivedCellSet is built. The later disconnect call then
						// does nothing.
						disconnect();
						cellSet = new DerivedCellSet(rawCellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
		}
		disconnect();
		return cellSet;
	}

	/**
	 * Runs filter rendering and a limited query. The assertion fails whenever getResults returns
	 * null, for example when no connection is available.
	 */
	@Test
	public void TestPriceType() {
		this.renderFilters();
		Assert.assertNotNull(this.getResults(true, null, null));
	}
	
}
