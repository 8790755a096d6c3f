/*
 * Serves mandatory supplement rows, each joined to its supplement group name and position
 * supplement type name, as a datamart built on one fixed SQL statement. The test shows the call
 * order: renderFilters fills the choice lists of list filters, then getResults calls applyFilters,
 * which adds user access conditions and filter conditions to the statement before running it. The
 * column aliases in the statement are the keys shared by the axis, alias, id and primary maps and
 * by the DTO mapper, so renaming one alias means changing every map that uses it. Each query
 * method opens the connection through connect and closes it with disconnect before returning.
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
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

public class MandatorySupplementDatamart extends AEntityDatamart {
	/**
	 * The logger name is the class name with "datamarts." in front, so its level is set under that
	 * prefix rather than under the package name.
	 */
	private static Logger log = LoggerFactory
			.getLogger("datamarts." + MandatorySupplementDatamart.class.getName());
	/**
	 * Supplies the locale for translations and date formats, and the user filters added to
	 * queries; a null user leaves the SQL unfiltered and dates in their toString form.
	 */
	private IUser user;
	
	private IDSLMetadataService dslMetadataService;
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * Selects from MANDATORY_SUPPLEMENT with left joins to the group and the supplement type, so a
	 * row whose SGROUP_ID or SUPPLEMENT_ID has no match still appears, with null names. It has no
	 * where, group by or order by clause, so insertCondition appends conditions at the end, after
	 * the trailing space.
	 */
	private String statement = "select MndtorySupplmntGroup_sgroup_1.NAME as \"Group\",PositionSupplmntTyp_supplmnt_2.NAME as \"positionSupplement\",MndtorySupplmntGroup_sgroup_1.ID as \"__MndrySpplmnGrp_sgrp_1__ID__\",PositionSupplmntTyp_supplmnt_2.ID as \"__PsnSpplmnTyp_spplmn_2__ID__\",MandatorySupplement.ID as \"__MandatorySupplement__ID__\" from MANDATORY_SUPPLEMENT MandatorySupplement  left join MANDATORY_SUPPLEMENT_GROUP MndtorySupplmntGroup_sgroup_1 on /*createJoin many2one */ (MndtorySupplmntGroup_sgroup_1.id=MandatorySupplement.SGROUP_ID /*2*/)   left join POSITION_SUPPLEMENT_TYPE PositionSupplmntTyp_supplmnt_2 on /*createJoin many2one */ (PositionSupplmntTyp_supplmnt_2.id=MandatorySupplement.SUPPLEMENT_ID /*2*/) ";

	/**
	 * Links each DTO's id to the hidden ID column alias in statement; these aliases must match the
	 * select list exactly.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto", "id", EType.NONE,
					"__MndrySpplmnGrp_sgrp_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto", "id", EType.NONE,
					"__PsnSpplmnTyp_spplmn_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.MandatorySupplementDto", "id", EType.NONE, "__MandatorySupplement__ID__");

	/**
	 * Opened by connect and reset to null by disconnect; both query methods close it before
	 * returning, so no connection is held between calls.
	 */
	private Connection connection = null;

	/**
	 * Axis 0 lists every select alias in select order: the two names, then the three ID columns.
	 */
	@SuppressWarnings("serial")
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("Group");
					add("positionSupplement");
					add("__MndrySpplmnGrp_sgrp_1__ID__");
					add("__PsnSpplmnTyp_spplmn_2__ID__");
					add("__MandatorySupplement__ID__");
				}
			});
		}
	};

	/**
	 * Ties each of the two visible column aliases to the entity attribute it reads; the ID columns
	 * have no entry.
	 */
	@SuppressWarnings("serial")
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("Group", "net.pelnono.app.pos.common.entities.MandatorySupplementGroup.name");
			put("positionSupplement", "net.pelnono.app.pos.common.entities.PositionSupplementType.name");
		}
	};

	@SuppressWarnings("serial")
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
		{
		}
	};

	/**
	 * Marks the three ID columns and records their type as STRING; contains walks these keys to
	 * look up primaryList.
	 */
	@SuppressWarnings("serial")
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
		{
			put("__MndrySpplmnGrp_sgrp_1__ID__", EType.STRING);
			put("__PsnSpplmnTyp_spplmn_2__ID__", EType.STRING);
			put("__MandatorySupplement__ID__", EType.STRING);
		}
	};

	/**
	 * Holds one DatamartPrimary per ID column, keyed by the same alias as idMap; contains and
	 * getPrimaryListKeys read the keys these objects hold.
	 */
	@SuppressWarnings("serial")
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__MndrySpplmnGrp_sgrp_1__ID__", new DatamartPrimary("__MndrySpplmnGrp_sgrp_1__ID__", "id",
					"net.pelnono.app.pos.common.entities.MandatorySupplementGroup", false));
			put("__PsnSpplmnTyp_spplmn_2__ID__", new DatamartPrimary("__PsnSpplmnTyp_spplmn_2__ID__", "id",
					"net.pelnono.app.pos.common.entities.PositionSupplementType", false));
			put("__MandatorySupplement__ID__", new DatamartPrimary("__MandatorySupplement__ID__", "id",
					"net.pelnono.app.pos.common.entities.MandatorySupplement", false));
		}
	};

	/**
	 * Each key joins the join alias to the column alias; renderFilters looks filter names up here
	 * after lowercasing the part after the dot.
	 */
	@SuppressWarnings("serial")
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{
			put("MndtorySupplmntGroup_sgroup_1.Group", EType.STRING);
			put("PositionSupplmntTyp_supplmnt_2.positionSupplement", EType.STRING);
		}
	};

	@SuppressWarnings("serial")
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{

		}
	};

	/**
	 * Passed to SqlCellSet in getResults and read back by getResultAttribute; nothing in this
	 * class writes to it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Set by getResults; it becomes true only after a limited query returns the full 500 rows.
	 */
	private boolean moreToLoad = false;

	public Map<String, EType> getIdMap() {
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

	public Map<String, AttributeVisibility> getHiddenMap() {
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
		return "MandatorySupplement";
	}

	/**
	 * Returns a new empty list for an alias not in primaryList, so callers need no null check.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * True when key is among the keys of any ID column's DatamartPrimary; ID columns with no
	 * primary entry or with null keys are skipped.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null) {
				if (primaryList.get(primaryKeyName).getKeys() != null
						&& primaryList.get(primaryKeyName).getKeys().contains(key)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Выдает список фильтров для перечней выбора, используемых при
	 * инициализации фильтров.
	 */
	@SuppressWarnings("serial")
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		ArrayList<DatamartFilter> filters;
		filters = new ArrayList<DatamartFilter>() {
			{
				// The first name uses the join alias from statement and the second names the
				// entity, one filter per ID column.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"MndtorySupplmntGroup_sgroup_1.id", "MandatorySupplementGroup.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"PositionSupplmntTyp_supplmnt_2.id", "PositionSupplementType.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"MandatorySupplement.id", "MandatorySupplement.id", "", false, false));
			}
		};
		return filters;
	}

	public String getPrimaryFilterId() {
		return "MandatorySupplement.id";
	}

	public void clearCache() {
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, EType> getTypesMap() {
		return typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}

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

	/**
	 * If close throws, the field keeps the old reference, and the next connect returns that same
	 * object.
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
	 * Puts condition before the first group by or order by, so it stays inside the where part.
	 * Index minus one points at the space before the clause, so that space ends up after the
	 * condition. Example: "a where b order by c" with " and d" gives "a where b and d order by c".
	 * With neither clause present, as in statement, the condition is appended.
	 */
	public  String insertCondition(String filteredStatement, String condition) {
		int indexOrderBy=filteredStatement.indexOf("order by");
		int indexGroupBy=filteredStatement.indexOf("group by");
		int index=indexOrderBy;
		// An order by at position 0 cannot follow a where part, so group by is used instead.
		if (indexOrderBy==0) index=indexGroupBy;
		else if ((indexGroupBy>0)&&(indexGroupBy<indexOrderBy)) index=indexGroupBy;
		if (index>-1) {
			return filteredStatement.substring(0,index-1)+condition+filteredStatement.substring(index-1);
		} else {
			return filteredStatement+condition;
		}
	}

	/**
	 * Merges an existing where part with condition by wrapping the old text in parentheses and
	 * joining the two with and, keeping any group by or order by after it.
	 */
	public  String insertHistCondition(String filteredStatement, String condition) {
		int indexAfterWhere=filteredStatement.indexOf("where ");
		int indexOrderBy=filteredStatement.indexOf("order by");
		int indexGroupBy=filteredStatement.indexOf("group by");
		int index=indexOrderBy;
		if (indexOrderBy==0) index=indexGroupBy;
		else if ((indexGroupBy>0)&&(indexGroupBy<indexOrderBy)) index=indexGroupBy;
		String oldCondition="";
		if (indexAfterWhere>0) {
			indexAfterWhere=indexAfterWhere+"where ".length();
			// The old condition is the text between the where keyword and the clause: "x where a
			// order by c" becomes "x where (a ) and " plus condition plus " order by c".
			if (index>0) {
				oldCondition="("+filteredStatement.substring(indexAfterWhere, index)+") and ";
			return filteredStatement.substring(0,indexAfterWhere)+oldCondition+
					condition+filteredStatement.substring(index-1);
			} else {
				oldCondition="where ("+filteredStatement.substring(indexAfterWhere, filteredStatement.length()-1)+") and ";
			return filteredStatement+oldCondition+condition;
			}
		} else {
			// With no where part yet, a where keyword is placed before the clause, or at the end
			// when there is none.
			if (index>0) {
				oldCondition="where ";
			return filteredStatement.substring(0,index-1)+oldCondition+
					condition+filteredStatement.substring(index-1);
			} else {
				oldCondition="where ";
			return filteredStatement+oldCondition+condition;
			}
		}
	}
	
	/**
	 * Uses the entity name as the SQL alias as well. This fits statement, where the main table's
	 * alias is the same as its entity name.
	 */
	public String addUserFilter(String sql, String entity) {
		// WHERE <sql> AND A.ID IN ('1','4','5')
		// string SQL clause begin with a blank!
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * The in-filter map takes precedence. The not-filter map is read only when the in-filter map
	 * is null. In-filter keys match when they name the entity, not-filter keys when they contain
	 * the entity name as a substring. Without a user the SQL is returned unchanged.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		// WHERE <sql> AND A.ID IN ('1','4','5')
		// string SQL clause begin with a blank!
		String condition = "";
		// Returned unchanged when no condition applies or when the same condition text is already
		// present.
		String retSql = sql;

		if (user == null || user.getUserFilter() == null) {
			return retSql;
		}
		if (user.getUserFilter().getInFilterMap() != null) {
			String idList = "";
			Iterator<Map.Entry<String, List<String>>> it = user.getUserFilter().getInFilterMap().entrySet().iterator();
			while (it.hasNext()) {
				@SuppressWarnings("rawtypes")
				Map.Entry pair = (Map.Entry) it.next();
				// Putting dots around both sides matches whole dot-separated segments: the key
				// "a.MandatorySupplement" matches the entity "MandatorySupplement" but not the
				// entity "Supplement".
				if (("." + (String) pair.getKey() + ".").contains("." + entity + ".")) {
					for (@SuppressWarnings("unchecked")
					Iterator<String> iter = ((List<String>) pair.getValue()).iterator(); iter.hasNext();) {
						String entry = (String) iter.next();
						// Builds one quoted, comma-separated id list across every matching key;
						// for example, ids 1 and 4 give '1','4'.
						if (!idList.equals("")) {
							idList = idList + ",";
						}
						idList = idList + "'" + entry + "'";
					}
				}
			}
			// If no ids match, condition stays empty and no in clause is added.
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		} else if (user.getUserFilter().getNotFilterMap() != null) {
			String idList = "";
			Iterator<Map.Entry<String, List<String>>> it = user.getUserFilter().getNotFilterMap().entrySet().iterator();
			while (it.hasNext()) {
				@SuppressWarnings("rawtypes")
				Map.Entry pair = (Map.Entry) it.next();
				// A plain substring test: the entity MandatorySupplement also matches a key naming
				// MandatorySupplementGroup.
				if (((String) pair.getKey()).contains(entity)) {
					for (@SuppressWarnings("unchecked")
					Iterator<String> iter = ((List<String>) pair.getValue()).iterator(); iter.hasNext();) {
						String entry = (String) iter.next();
						if (!idList.equals("")) {
							idList = idList + ",";
						}
						idList = idList + "'" + entry + "'";
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
			}
		}
		// condition is still the original empty literal unless an id list was built, so the
		// reference test tells the two cases apart. The contains check stops repeated calls from
		// adding the same clause twice. A where part is detected by looking for " where " anywhere
		// in the lowercased SQL.
		if (condition != "" && !retSql.contains(condition)) {
			if (retSql.toLowerCase().contains(" where ")) {
				retSql = insertCondition(retSql,
						" and " + condition);
			} else {
				retSql = insertCondition(retSql,
						" where " + condition);
			}
		}
		return retSql;
	}

	/**
	 * Fills the choice items of each list filter by running its SQL with user filters applied,
	 * then closes the connection. Id, history and range filters are skipped, and the filters
	 * declared in initializeFilterMap are all BY_ID.
	 */
	public void renderFilters() {
		connect();
		if (this.connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters) {
				if (DatamartFilter.FilterType.BY_ID!=filter.getType()&&
						DatamartFilter.FilterType.BY_HISTUUID!=filter.getType()&&
						DatamartFilter.FilterType.BETWEEN!=filter.getType()&&
						DatamartFilter.FilterType.BETWEEN_DATE!=filter.getType()) {
					String sql = filter.getSql();
					// User lists are applied once for each filter's entity and alias, so the
					// choices are narrowed by every user list that applies to any filter entity.
					for (DatamartFilter filterById : filters) {
						sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
					}
					log.debug("renderFilter: {}", sql);

					// The filtered SQL is stored back on the filter, and that filter is what
					// getVendorSql receives.
					filter.setSql(sql);
					try (ResultSet rs = this.connection.createStatement()
							.executeQuery(getVendorSql(filter))) {
						if (rs != null) {
							while (rs.next()) {
								String displayString;
								// Only the first column is read. Its JDBC type code from
								// java.sql.Types decides how the display text and the value are
								// formed.
								int type = rs.getMetaData().getColumnType(1);
								switch (type) {
								case -1://longvarchar
								case 1 ://char
								case 12:// varchar
								case -15:// nchar
								case -9:// nvarchar
									displayString = rs.getString(1);
									// The filter name must contain a dot. The part after the dot
									// is lowercased to form the typesMap key, and on a match the
									// display text is translated for the user's locale.
									String[] split=filter.getName().split("\\.");
									String mapKey=split[0].concat(".").concat(split[1].toLowerCase());
									if (typesMap.containsKey(mapKey)&&typesMap.get(mapKey) instanceof Enum<?>) {
										displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
									} 
									filter.addItem(displayString, rs.getString(1), true);
										
									break;
								// Integer and bigint values both go through getInt, so the display
								// text and the value are the same decimal string.
								case -5:// bigint
								case 4:// integer
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)),
											false);
									break;
								case 2:
								case 8://double
									filter.addItem(Double.toString(rs.getDouble(1)),
											Double.toString(rs.getDouble(1)), false);
									break;
								case 3:
									// Decimal values use toPlainString to avoid exponent notation;
									// a null value adds no item.
									BigDecimal bigDecimal=rs.getBigDecimal(1);
									if (bigDecimal!=null) {
										filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(),
											false);
									}
									break;
								case 6://float
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)),
											false);
									break;
								case 91: // date
									// A null date adds no item. The stored value is the vendor SQL
									// form; the display text is the date's toString when there is
									// no user, and a locale format otherwise.
									Date date=rs.getDate(1);
									if (date!=null) {
										
										if (user == null) {
											filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
										} else {
											SimpleDateFormat format = null;
											// A yyyy-mm-dd rendering is ten characters long, so
											// such dates take SHORTDATE; only longer renderings
											// take LONGDATE.
											if (date.toString().length() > 10) {
												format = SimpleDateFormatter.getFormat("LONGDATE", user.getLocale());
												filter.addItem(format.format(date), vendorConvertToDateSQL(date),
														false);
											} else {
												format = SimpleDateFormatter.getFormat("SHORTDATE", user.getLocale());
												filter.addItem(format.format(date), vendorConvertToDateSQL(date),
														false);
											}
										}
									}
									break;

								case 93: // timestamp
									// When a user is set, timestamps always use the LONGDATE
									// format.
									Timestamp timestamp=rs.getTimestamp(1);
									if (timestamp!=null) {
										if (user == null) {
											filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
										} else {
											SimpleDateFormat format = SimpleDateFormatter.getFormat("LONGDATE", user.getLocale());
											filter.addItem(format.format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
										}
									}
									break;
								default:
									break;
								}
							}
						}
					} catch (SQLException e) {
						// A failing filter query is logged with its SQL, and the loop goes on to
						// the next filter.
						log.error("{}", sql, e);
					}
				}
			}

		}
		disconnect();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String applyFilters() {
		DatamartFilter filter;
		String filteredStatement = statement;
		// Conditions are computed before the loop reads getCondition from each filter.
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		DatamartFilter relevantOwner = null;
		// Of the id filters not marked select by id, only the first becomes the owner whose
		// condition is applied; later ones are ignored unless they are marked select by id.
		for (DatamartFilter ownerCandidate : filters) {
			if (!ownerCandidate.isSelectbyid() && (DatamartFilter.FilterType.BY_ID == ownerCandidate.getType()
					|| DatamartFilter.FilterType.BY_HISTUUID == ownerCandidate.getType())) {
				relevantOwner = ownerCandidate;
				break;
			}
		}
		for (Iterator iter = filters.iterator(); iter.hasNext();) {
			filter = (DatamartFilter) iter.next();
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if (DatamartFilter.FilterType.BY_ID==filter.getType()||DatamartFilter.FilterType.BY_HISTUUID==filter.getType()) {
				if ((filter.isSelectbyid()||filter.equals(relevantOwner))&&filter.getCondition()!=null) {
					// Without a where part, the condition starts one unless it already has its own
					// where keyword. With a where part, a leading and or or is kept; otherwise and
					// is added in front.
					if (!filteredStatement.toLowerCase().contains(" where ")) {
						if ((" "+filter.getCondition()).toLowerCase().contains("where ")) {
							filteredStatement = insertCondition(filteredStatement,
									" "+filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement,
									 " where "+filter.getCondition());
						}
					} else {
						if (filter.getCondition().trim().toLowerCase().startsWith("and ")||
								filter.getCondition().trim().toLowerCase().startsWith("or ")) {
							filteredStatement = insertCondition(filteredStatement,
									 filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement,
									 " and "+filter.getCondition());
						}
					}
				}
			} else  if (filter.getCondition() != null) {
				// Other filter types replace their decorated name in the statement text with their
				// condition.
				filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
			} else {
				log.debug("condition was null in MandatorySupplement:{}", filteredStatement);
				return "";
			}
		}
		// A history condition is added only when the last filter is BY_HISTUUID. Its alias
		// replaces the text from the last dot with .HIST_CURRENT, so X.id becomes X.HIST_CURRENT.
		if (filters.size() > 0) {
			filter = filters.get(filters.size()-1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				String CurrentAlias=filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")),".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement,
						"("+filter.getHistCondition(CurrentAlias)+")");
			}
		}
		log.debug("MandatorySupplement:" + filteredStatement);
		// Derives MandatorySupplement from MandatorySupplement.id. It has no underscore, so it is
		// kept whole, and it matches the main table alias in statement, so it serves as both
		// entity and alias.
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
	 * Runs applyFilters and wraps the rows in a DerivedCellSet. Limited queries cap both max rows
	 * and fetch size at 500, and moreToLoad turns true when exactly 500 rows come back, meaning
	 * more may exist. Returns null when no connection is available, the query is empty, the result
	 * set is closed or an SQLException occurs; the connection is closed before each return.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (this.connection != null) {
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
					if (!(rs.isClosed())) {
					
						metaData = (ResultSetMetaData) rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(),
								getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass,
								operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),
								false);
						moreToLoad = false;
						if (limited) {
							if (cellSet.getFetchedRows() == 500L) {
								moreToLoad = true;
							}
						}
						disconnect();
						return new DerivedCellSet(cellSet, metaData,DatamartsServiceBinder.getDSLMetadataService(), user);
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
	public void TestMandatorySupplement() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
