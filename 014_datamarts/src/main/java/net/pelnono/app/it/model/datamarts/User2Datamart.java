/*
 * Runs a fixed SQL select over the USER2 table (last name, first name, user id, email, admin flag
 * and row id) and returns the rows as a cell set, after narrowing the query with filter conditions
 * and the current user's id restrictions. A caller sets the user, may call renderFilters to fill
 * each filter's choice list from the database, then calls getResults, which builds the final SQL
 * through applyFilters and wraps the JDBC result set. Column metadata sits in the field maps,
 * keyed by the quoted column aliases of the select: axisMap gives column order, idMap and
 * primaryList mark the id column, and typesMap gives attribute types. renderFilters and getResults
 * each open the shared connection through connect and close it through disconnect before
 * returning.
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

public class User2Datamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts");

	private IUser user;
	private IDSLMetadataService dslMetadataService;
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * Each column is aliased in double quotes so the result column labels match the keys of
	 * axisMap, aliasMap and idMap. The query has no where clause, so applyFilters and
	 * addUserFilter add one when a condition is needed.
	 */
	private String statement =  "select "
		+

		"User2.LAST_NAME as \"lastName\"," + 

				"User2.FIRST_NAME as \"firstName\"," + 

				"User2.USER_ID as \"userId\"," + 

				"User2.EMAIL_ADRESS as \"emailAdress\"," + 

				"User2.IS_ADMIN as \"isAdmin\"," + 

		"User2.id as \"__User2__ID__\"" +
		" from " +
		
		"USER2 User2";

	/**
	 * Ties the id column alias to the id property of the named DTO class, so result rows can be
	 * matched to DTOs in SqlCellSet.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
.add("net.pelnono.app.it.model.dtos.User2Dto","id",IDataMart.EType.NONE,"__User2__ID__");

	/**
	 * Shared by connect, disconnect, renderFilters and getResults; null means no connection is
	 * open.
	 */
	private Connection connection = null;
	/**
	 * Axis 0 holds every selected alias in select order, the id column included.
	 */
	@SuppressWarnings("serial")
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("lastName");
					add("firstName");
					add("userId");
					add("emailAdress");
					add("isAdmin");
					add("__User2__ID__");
				}
			});
			
		}
	};
	/**
	 * Maps each visible column alias to its fully qualified entity attribute; the id column has no
	 * entry.
	 */
	@SuppressWarnings("serial")
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
		put("lastName", "net.pelnono.app.it.model.entities.User2.lastName");
		put("firstName", "net.pelnono.app.it.model.entities.User2.firstName");
		put("userId", "net.pelnono.app.it.model.entities.User2.userId");
		put("emailAdress", "net.pelnono.app.it.model.entities.User2.emailAdress");
		put("isAdmin", "net.pelnono.app.it.model.entities.User2.isAdmin");
		}
	};
	/**
	 * Left empty, so no column gets a visibility override.
	 */
	@SuppressWarnings("serial")
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
			
		}
	};
	/**
	 * Names the id column and its type; contains walks these keys to find primaries.
	 */
	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
		put("__User2__ID__", IDataMart.EType.STRING);
		}
	};
	/**
	 * The DatamartPrimary under the id alias holds the key list that getPrimaryListKeys and
	 * contains read.
	 */
	@SuppressWarnings("serial")
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
		
	put("__User2__ID__", new DatamartPrimary("__User2__ID__","id","net.pelnono.app.it.model.entities.User2", false));
		}
	};

	/**
	 * Keys are entity name plus attribute name; renderFilters builds keys of this form from filter
	 * names.
	 */
	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
		put("User2.lastName", IDataMart.EType.STRING);
		put("User2.firstName", IDataMart.EType.STRING);
		put("User2.userId", IDataMart.EType.STRING);
		put("User2.emailAdress", IDataMart.EType.STRING);
		put("User2.isAdmin", IDataMart.EType.BOOLEAN);
		}
	};
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		
		}
	};

	/**
	 * Passed into SqlCellSet and read back by getResultAttribute; starts empty.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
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
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "User2";
	}

	/**
	 * An unknown column id gets a new empty list rather than null.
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
	 * Checks the key against the key list of each primary registered under an idMap key; missing
	 * primaries and null key lists are skipped, and false comes back if none holds the key.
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
	 * One single-choice BY_ID filter on User2.id; applyFilters appends conditions of BY_ID filters
	 * to the where clause instead of replacing a placeholder.
	 */
	@SuppressWarnings("serial")
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
	add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
					"User2.id", "User2.id",""
					, false));
			}
		};
	}

	public String getPrimaryFilterId() {
		return "User2.id";
	}

	/**
	 * Nothing is cached here, so there is nothing to clear.
	 */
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
	 * Fetches the connection lazily for the persistence unit; on SQLException the error is logged
	 * and null is returned, so callers must check for null.
	 */
	@Override
	public Connection connect() {
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
		return connection;
	}

	/**
	 * The field is reset only after close succeeds; if close throws, the old connection stays in
	 * the field.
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
	 * Splices the condition in just before "order by", else appends it. Example: "select x from T
	 * order by a" with " and c" gives "select x from T and c order by a". The search is
	 * case-sensitive, so "ORDER BY" is not found and the condition is appended at the end.
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int index = filteredStatement.indexOf("order by");

		if (index > -1) {
			return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
		} else {
			return filteredStatement + condition;
		}
	}

	/**
	 * Wraps any existing where condition in parentheses and ANDs the new one; adds a where clause
	 * when none exists. Example: "select * from T where a=1" with "c" gives "select * from T where
	 * (a=1) and c". Both indexes are tested with > 0, so a keyword at position 0 counts as absent.
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		String oldCondition = "";
		if (indexAfterWhere > 0) {
			indexAfterWhere = indexAfterWhere + "where ".length();
			if (indexOrderBy > 0) {
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexOrderBy) + ") and ";
				return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition
						+ filteredStatement.substring(indexOrderBy - 1);

			} else {
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere)
						+ ") and ";
				return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition;
			}
		} else {
			if (indexOrderBy > 0) {
				oldCondition = " where ";
				return filteredStatement.substring(0, indexOrderBy - 1) + oldCondition + condition
						+ filteredStatement.substring(indexOrderBy - 1);
			} else {
				oldCondition = " where ";
				return filteredStatement + oldCondition + condition;
			}
		}
	}

	/**
	 * Uses the entity name as the SQL alias too.
	 */
	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}
	
	/**
	 * Builds an id in or id not in clause from the user filter map entries whose key contains the
	 * entity name; single quotes in ids are doubled. The in-map wins, and the not-map is read only
	 * when the in-map is null. Example: ids a and b under a matching key give " (User2.id in
	 * ('a','b')) ". With no user or no user filter the SQL is returned unchanged.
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
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList = idList + ",";
						}
						idList = idList + "'" + entry.replace("'", "''") + "'";
						
					}
					idList= "(" + idList + ")";
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias +".id in " + idList + ") ";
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
					idList= "(" + idList + ")";
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias +".id not in " + idList + ") ";
			}
		}


		// append the user filter condition
		if (condition != "" && !retSql.contains(condition)) {
			if (retSql.toLowerCase().contains(" where ")) {
				retSql = insertCondition(retSql, " and " + condition);
			} else {
				retSql = insertCondition(retSql, " where " + condition);
			}
		}
		sql = retSql;

		return sql;
	}
	/**
	 * For each filter other than BY_ID, BY_HISTUUID, BETWEEN and BETWEEN_DATE, runs the filter's
	 * SQL with the user restriction and adds each first-column value as a choice item, formatted
	 * by its JDBC type. The connection is closed at the end even when it was never opened.
	 */
	public void renderFilters() {
		connect();
		if (connection != null) {
			for (DatamartFilter filter : this.getFilters()) {
				if (DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType() && DatamartFilter.FilterType.BETWEEN != filter.getType() && DatamartFilter.FilterType.BETWEEN_DATE!= filter.getType() ) {
					filter.setSql(addUserFilter(filter.getSql(), filter.getEntityName()));
			 		// getVendorSql adapts the filter SQL to the connected database.
			 		try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {
						if (rs != null) {
							while (rs.next()) {
								// The column type is read again on every row.
								int type = rs.getMetaData().getColumnType(1);
								switch(type) {
						        case java.sql.Types.DECIMAL:
									BigDecimal bigDecimal = rs.getBigDecimal(1);
									if (bigDecimal != null) {
										filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
									}
	                                break;
	                            case java.sql.Types.DOUBLE:
	                            // getDouble returns 0 for SQL NULL, so a null value becomes the
	                            // item "0.0".
	                            case java.sql.Types.NUMERIC:
									filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
									break;
	                            case java.sql.Types.FLOAT:
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
	                                break;
						        case java.sql.Types.BIGINT:
						        case java.sql.Types.INTEGER:
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
	                                break;
		                        case java.sql.Types.NVARCHAR:
		                        case java.sql.Types.NCHAR:			                        
		                        case java.sql.Types.VARCHAR:
		                        case java.sql.Types.CHAR:
		                        case java.sql.Types.LONGVARCHAR:
		                        	// The key takes the part before the first dot and the
		                        	// lowercased second part, e.g. "User2.IS_ADMIN" gives
		                        	// "User2.is_admin"; a name without a dot throws
		                        	// ArrayIndexOutOfBoundsException. On a match the displayed
		                        	// text is translated with the user's locale, which needs a
		                        	// non-null user, while the raw string stays the item value.
		                        	String displayString = rs.getString(1);
						            String[] split = filter.getName().split("\\.");
						            String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
						            if (this.typesMap.containsKey(mapKey) && this.typesMap.get(mapKey) instanceof Enum){
										displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
									}
									filter.addItem(displayString, rs.getString(1), true);
									break;
								// The display text uses the LONGDATE format for the user's locale,
								// or toString without a user; the value is converted to vendor SQL
								// so it can be placed straight into a condition. DATE below
								// follows the same pattern.
								case java.sql.Types.TIMESTAMP:
									Timestamp timestamp = rs.getTimestamp(1);
									if (timestamp != null) {
										if (user == null) {
											filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
										}
									}
									break;
								case java.sql.Types.DATE:
									Date date = rs.getDate(1);
									if (date != null) {
										if (user == null) {
											filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
										}
									}
									break;
			                    // CLOB, NCLOB and any other type add no item.
			                    case java.sql.Types.CLOB:                       	
		                        case java.sql.Types.NCLOB:
		                        default:			                        	
								}
							}
						}
			 		} catch (SQLException e) {
						log.error("{}", e);
					}
				}
			}
		}
		disconnect();
	}
	
	/**
	 * computeConditions runs first so each filter holds its current condition. A non-id filter
	 * with a null condition aborts with an empty string, which getResults treats as no query.
	 */
	public String applyFilters() {
		String filteredStatement = statement;
		computeConditions();
		
		ArrayList<DatamartFilter> filters = this.getFilters();
		for (DatamartFilter filter : filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if (DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType()) {
				if (filter.getCondition() != null) {
	 				// Replaces the filter's decorated placeholder text in the statement with its
	 				// condition.
	 				filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in User2:{}", filteredStatement);
					return "";
				}
			} else {
				if (filter.getCondition() != null) {
	 				if (!filteredStatement.toLowerCase().contains(" where ")) {
						// A condition that already carries its own where is appended as it is.
						if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
	 						filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
	 					} else {
	 						filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
	 					}
					} else {
						// A condition that already starts with and or or is appended without a
						// joining and.
						if (filter.getCondition().trim().toLowerCase().startsWith("and ") || 
								filter.getCondition().trim().toLowerCase().startsWith("or ")) {
	 						filteredStatement = insertCondition(filteredStatement, filter.getCondition());
	 					} else {
	 					  filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
	 					}
					}
				}
			}
		}
		
		// Only the last filter is checked for history. Its name's last segment becomes
		// HIST_CURRENT, e.g. "User2.id" gives "User2.HIST_CURRENT", and that alias builds the
		// condition merged in by insertHistCondition.
		if (filters.size() > 0) {
			DatamartFilter filter = filters.get(filters.size() - 1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT" );
				filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
			}			
		}
		log.debug("User2:" + filteredStatement);
		// entity alias is the part of the primary filter id before the first '.'
		String entity = this.getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) { // strip an alias suffix after '_'
			entity = entity.split("\\_")[0];
		}
		// A last user filter pass with the bare entity alias; it adds nothing when an earlier pass
		// already inserted the same text.
		filteredStatement = addUserFilter(filteredStatement, entity);
		
		return filteredStatement;
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
	
	/**
	 * A limited query stops at 500 rows, and moreToLoad turns true when exactly 500 were fetched,
	 * so a table of exactly 500 rows also reports more. Null is returned when there is no
	 * connection, the query is empty, the result set is closed or an SQLException occurs.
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
				  // Scroll-sensitive and read-only, as passed to SqlCellSet.
				  Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
					if (limited) {
				      stmt.setMaxRows(500);
				      stmt.setFetchSize(500);
				  }
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
					  metaData = rs.getMetaData();
					  cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(),
							  getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, 
							  operativeDtoClass,  operativeDtos,  getPrimaryList(),
							  DatamartsServiceBinder.getUserAccessService(), false);
					  // Reset on every successful call so an earlier limited run does not leave
					  // the flag set.
					  moreToLoad = false;
					  if (limited) {
						  if (cellSet.getFetchedRows() == 500) {
							  moreToLoad = true;
						  }
					  }
					  disconnect();
					  return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}",query, e);
				}
			}
		}
		disconnect();
		return null;
	}
	
	/**
	 * Needs a reachable persistence service through DatamartsServiceBinder; it fills the filters,
	 * fetches a limited result and asserts that one came back.
	 */
	@Test
	public void TestUser2() {
		this.renderFilters();
  		DerivedCellSet results = this.getResults(true, null, null);		
		Assert.assertNotNull(results);
	}
}
