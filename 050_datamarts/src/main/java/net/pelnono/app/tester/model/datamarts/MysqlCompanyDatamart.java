/*
 * Runs a fixed SQL select over the MYSQL_COMPANY table through the "mysql" persistence unit and
 * turns the rows into a DerivedCellSet. applyFilters builds the query text. It starts from the
 * base statement, splices in filter conditions with insertCondition and insertHistCondition, and
 * adds per-user id restrictions through addUserFilter. getResults runs that text. renderFilters
 * separately fills the selectable items of filters by running each eligible filter's own SQL. Both
 * entry points open the shared connection field with connect and release it with disconnect before
 * returning normally. The map fields describe the query's aliased columns to SqlCellSet.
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

public class MysqlCompanyDatamart extends AEntityDatamart {
	
	/**
	 * The logger category is the class name prefixed with "datamarts.", so this logger can be
	 * configured under that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + MysqlCompanyDatamart.class.getName());
	/**
	 * Set only through setUser. While it is null, addUserFilter adds no restriction and
	 * renderFilters labels dates and timestamps with toString instead of a localized format.
	 */
	private IUser user;
  
	private IDSLMetadataService dslMetadataService;
	
	// temp table of date filter attribute
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	
	// initial statement
	private String statement = "select MysqlCompany.CNAME as \"cname\",MysqlCompany.SUB_TITLE as \"subTitle\",MysqlCompany.DOMKEY as \"domkey\",MysqlCompany.ID as \"__MysqlCompany__ID__\" from MYSQL_COMPANY MysqlCompany";
	
	/**
	 * Maps each DTO class's "id" property to the INTEGER column alias that carries it, for
	 * SqlCellSet in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
	.add("net.pelnono.app.tester.model.dtos.BaseIDDto", "id", IDataMart.EType.INTEGER, "__BaseID__ID__")
	.add("net.pelnono.app.tester.model.dtos.MysqlCompanyDto", "id", IDataMart.EType.INTEGER, "__MysqlCompany__ID__");

	/**
	 * Opened lazily by connect and reset to null by disconnect; renderFilters and getResults each
	 * open and close it within one call.
	 */
	private Connection connection = null;


	/**
	 * Axis 0 lists the column aliases in the same order as the select list of the base statement,
	 * including the technical id column.
	 */
	@SuppressWarnings("serial")
	// header model - 0 Axis
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{

					add("cname");
					add("subTitle");
					add("domkey");
					add("__MysqlCompany__ID__");
				}
			});
			 
		}
	};
	
	// alias dataAttributeName->LabelName
	@SuppressWarnings("serial")
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{

			// Labels exist only for the three data columns; the id alias has no entry here.
			put("cname", "net.pelnono.app.tester.model.entities.MysqlCompany.cname");
			put("subTitle", "net.pelnono.app.tester.model.entities.MysqlCompany.subTitle");
			put("domkey", "net.pelnono.app.tester.model.entities.BaseID.domkey");
		}
	};
	
	// hidden attributes
	@SuppressWarnings("serial")
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {};

	// id map attributeName->baseType e.g. CriteriaName->Integer
	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Every key here has an entry of the same name in primaryList, which contains relies
			// on when it walks these keys.
			put("__BaseID__ID__", IDataMart.EType.INTEGER);
			put("__MysqlCompany__ID__", IDataMart.EType.INTEGER);
		};
	};
	

	// id map for setting by-reference attributes 
	@SuppressWarnings("serial")
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			// Each DatamartPrimary ties an id alias to the "id" attribute of the named entity
			// class.
			put("__BaseID__ID__", new DatamartPrimary("__BaseID__ID__", "id", "net.pelnono.app.tester.model.entities.BaseID", false));
			put("__MysqlCompany__ID__", new DatamartPrimary("__MysqlCompany__ID__", "id", "net.pelnono.app.tester.model.entities.MysqlCompany", false));
		}
	};

	// types map attributeName->DataType e.g. ENTITY_ID->Double
	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Keys have the form Entity.attribute; renderFilters rebuilds this form from a filter
			// name to look up the type.
			put("MysqlCompany.cname", IDataMart.EType.STRING);
			put("MysqlCompany.subTitle", IDataMart.EType.STRING);
			put("MysqlCompany.domkey", IDataMart.EType.STRING);
		}
	};

	/**
	 * No type properties are defined for this datamart.
	 */
	@SuppressWarnings("serial")
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {};

	// result attributes
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
  
	
	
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
		return "MysqlCompany";
	}

	/**
	 * An unknown column id yields a new empty list instead of null, so callers can iterate the
	 * result without a null check.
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
	 * True when any id column's key list holds the key. Columns without a DatamartPrimary or with
	 * null keys are skipped, and an empty idMap gives false.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null
					&& primaryList.get(primaryKeyName).getKeys() != null
					&& primaryList.get(primaryKeyName).getKeys().contains(key))
				return true;
		}
		return false;
	}


	// set the filters
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// One single-select BY_ID filter per id attribute, each with empty SQL; renderFilters
		// builds no item list for BY_ID filters.
		ArrayList<DatamartFilter> filterMapDyn = new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "BaseID.id", "BaseID.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "MysqlCompany.id", "MysqlCompany.id", "", false, false));	
				
			}
		};
		return filterMapDyn;
	}

	/**
	 * applyFilters takes the entity part of this id, here "MysqlCompany", for the final user
	 * filter.
	 */
	public String getPrimaryFilterId() {	
				return "MysqlCompany.id";
	}
	
	
	/**
	 * Nothing is cached, so there is nothing to clear.
	 */
	public void clearCache() {
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {	
		return typesMap;
	}
	
	/**
	 * connect passes this name to the persistence service to pick the database connection.
	 */
	public String getPersistenceUnit() {	
		return "mysql";
	}

	
	/**
	 * Reuses an existing connection and only asks the persistence service when the field is null.
	 */
	@Override
	public Connection connect() {
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				// On failure the field stays null, and renderFilters and getResults check for that
				// before using it.
				log.error("{}", e);
			}
		} 
		return connection;
	}

	/**
	 * The field is reset only after close succeeds; if close throws, the old reference is kept and
	 * the error is logged.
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
	
	/**
	 * Written only by getResults: reset after every successful query and set when a limited query
	 * reached the row cap.
	 */
	private boolean moreToLoad = false;
	public boolean isMoreToLoad() {
		return moreToLoad; 
	}

	/**
	 * Inserts the condition just before an order by clause, or appends it at the end when there is
	 * none. Example: in "select a from T order by a" the clause starts at 16, so the result is
	 * "select a from T" + condition + " order by a".
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
		if (index == 0) {
			index = indexGroupBy;
		}
		else 
			if (indexGroupBy>0 && indexGroupBy<indexOrderBy) {
				index = indexGroupBy;
			}
		
		if (index > -1) {
			// Splitting at index - 1 moves the space in front of the clause to after the
			// condition, so a condition with a leading space keeps both parts separated.
			return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
		} else {
			return filteredStatement + condition;
		}
	}

	/**
	 * Joins a history condition with any existing where clause. The old condition is wrapped in
	 * parentheses and followed by " and " and the new condition, and a where is added when the
	 * statement has none.
	 */
	public String insertHistCondition(String filteredStatement, String condition) {		
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;

		if (indexMin == 0) {
			indexMin = indexGroupBy;
		} else {
			if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
				indexMin = indexGroupBy;
			}
		}

		String oldCondition = "";
		if (indexAfterWhere > 0) {
			indexAfterWhere += "where ".length();
			if (indexMin > 0) {
				// Example: "select a from T where x=1 order by a" becomes "select a from T where
				// (x=1 ) and " + condition + " order by a".
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexMin) + ")" + " and ";
				return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin - 1);
			}
			else {
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length() - 1) + ")" + " and ";
				return filteredStatement + oldCondition + condition;
			}
		}
		else {
			if (indexMin > 0) {
				oldCondition = "where "; 
				return filteredStatement.substring(0, indexMin - 1) + oldCondition + condition + filteredStatement.substring(indexMin - 1);
			}
			else {
				oldCondition = "where ";
				return filteredStatement + oldCondition + condition;
			}
		}

	}
	
	
	/**
	 * Uses the entity name as the SQL alias in the generated condition as well.
	 */
	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * Builds an id restriction for the entity from the current user's filter and adds it to the
	 * SQL; without a user or user filter the SQL comes back unchanged.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String retSql;
		String condition ="";
		retSql = sql;
		if (user == null || user.getUserFilter() == null) return retSql;
		// The in-filter map wins: the not-in map is read only when the in-filter map is null.
		if (user.getUserFilter().getInFilterMap() != null) {
			String idList="";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				// Matching is by substring, so any map key that contains the entity name
				// contributes its ids.
				if (uf.getKey().contains(entity)) {		
					for (String entry: uf.getValue()) {
						if (!idList.equals("")) idList += ",";
						// Ids are quoted as string literals and joined with commas.
						idList +="'"+entry+"'";
					}
					idList = "(" + idList+")";
				}
			}
			if (!idList.equals("")) {
				// Example: alias "MysqlCompany" with ids 1 and 2 gives " (MysqlCompany.id in
				// ('1','2')) ".
				condition = " ("+entityAlias+".id in "+idList+") ";
			}
		} else
			if (user.getUserFilter().getNotFilterMap() != null) {
				String idList="";
				for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
					if (uf.getKey().contains(entity)) {
						for (String entry: uf.getValue()) {
							if (!idList.equals("")) idList += ",";
							idList +="'"+entry+"'";
						}
						idList = "(" + idList+")";
					}
				}
				if (!idList.equals("")) {
					condition = " ("+entityAlias+".id not in "+idList+") ";
				}
			}
		// A condition already present in the SQL is not added again, so the repeated calls from
		// applyFilters do not stack the same restriction.
		if (condition != "" && !retSql.contains(condition)) {
			// The check ignores case and needs a space on both sides of where; insertCondition
			// then places the chosen connector.
			if (retSql.toLowerCase().contains(" where ")) {
				retSql = insertCondition(retSql, " and " + condition);
			} else {
				retSql = insertCondition(retSql, " where " + condition);
			}
		}		
		return retSql;
	}
	
	
	/**
	 * Fills the item lists of value-list filters by running each filter's SQL and adding one item
	 * per row from its first column.
	 */
	public void renderFilters() {
		connect();
		if (connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			String displayString;
			for (DatamartFilter filter : filters) {
				// BY_ID, BY_HISTUUID, BETWEEN and BETWEEN_DATE filters get no item list here.
				if(DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType() && DatamartFilter.FilterType.BETWEEN != filter.getType() && DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()) {
					String sql = filter.getSql();
					// The user restriction for every filter's entity is applied to this filter's
					// SQL, so the items only show rows the user may see.
					for (DatamartFilter f : filters) {
						sql = addUserFilter(sql, f.getEntityName(), f.getAliasName());
					}
					log.debug("renderFilter: {}",sql);
					// The restricted SQL is stored on the filter before getVendorSql reads it back
					// for execution.
					filter.setSql(sql);
					try (ResultSet rs1 = connection.createStatement().executeQuery(getVendorSql(filter))) {
						if (rs1 != null) {
							while (rs1.next()) {
								// The JDBC type of the first column decides how the value is read
								// and formatted.
								switch (rs1.getMetaData().getColumnType(1)) {
									case java.sql.Types.VARCHAR:
									case java.sql.Types.CHAR:
									case java.sql.Types.LONGVARCHAR:
									case java.sql.Types.NVARCHAR:
									case java.sql.Types.NCHAR:
										displayString = rs1.getString(1);
										String[] split = filter.getName().split("\\.");
										// Example: the filter name "MysqlCompany.CNAME" gives the
										// key "MysqlCompany.cname"; a name without a dot fails
										// here.
										String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
										
										if(typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum)
											displayString = DatamartsServiceBinder.getDSLMetadataService().translate(
													user.getLocale().toLanguageTag(),
													rs1.getString(1));
										
										// Only string items get true as the last argument; every
										// numeric, date and timestamp case passes false.
										filter.addItem(displayString, rs1.getString(1), true);
										break;
									case java.sql.Types.BIGINT:
									case java.sql.Types.INTEGER:
										filter.addItem(Integer.toString(rs1.getInt(1)),Integer.toString(rs1.getInt(1)),false);
									break;
									case java.sql.Types.FLOAT:
										filter.addItem(Float.toString(rs1.getFloat(1)),Float.toString(rs1.getFloat(1)),false);
										break;
									case java.sql.Types.DECIMAL:
										// Null decimals are skipped, and toPlainString keeps
										// exponents out of the text, so 1E+3 becomes 1000.
										BigDecimal bDec = rs1.getBigDecimal(1);
										if(null != bDec) 
											filter.addItem(bDec.toPlainString(),bDec.toPlainString(),false);
										break;
									case java.sql.Types.DOUBLE:
									case java.sql.Types.NUMERIC:
										filter.addItem(Double.toString(rs1.getDouble(1)),Double.toString(rs1.getDouble(1)),false);
										break;
									case java.sql.Types.DATE:
										// A null date adds no item. Otherwise the key is the
										// vendor SQL date literal, and the label is the LONGDATE
										// format in the user's locale, or toString when there is
										// no user.
										Date dt = rs1.getDate(1);
										if(null != dt){
											if(user == null) {
												filter.addItem(dt.toString(),vendorConvertToDateSQL(dt),false);
											}else {
												filter.addItem(
														SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(dt),
														vendorConvertToDateSQL(dt),false);
											}
										}			           	
										break;
									case java.sql.Types.TIMESTAMP:
										// Timestamps follow the same rule as dates, with the
										// vendor timestamp literal as the key.
										Timestamp ts = rs1.getTimestamp(1);
										if (null != ts){
											if(user == null) {
												filter.addItem(ts.toString(),vendorConvertToTimestampSQL(ts),false);
											}else {
												filter.addItem(
														SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(ts),vendorConvertToTimestampSQL(ts),false);
												}
										}							
										break;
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
		// Runs even when connect failed; disconnect does nothing in that case.
		disconnect();
	}

	
	  
	// apply the filters
	public String applyFilters() {

		// Each call starts again from the base statement, so conditions from earlier calls never
		// accumulate.
		String filteredStatement = statement;

		// computeConditions must run first, because the loop below reads each filter's condition.
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		
		// Picks the first BY_ID or BY_HISTUUID filter that is not select-by-id; among such
		// non-select-by-id filters only this one's condition is added below.
		DatamartFilter relevantOwner = null;
		for (DatamartFilter filter : filters) {
			if (! filter.isSelectbyid() &&
					(DatamartFilter.FilterType.BY_ID == filter.getType() ||
							DatamartFilter.FilterType.BY_HISTUUID == filter.getType())
					) {
				relevantOwner = filter;
				break;
			}
		}
		for (DatamartFilter filter : filters) {	
			
			// The user restriction for each filter's entity is added before that filter's
			// condition; addUserFilter skips duplicates.
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			
			if(DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
					if ((filter.isSelectbyid() || filter.equals(relevantOwner))  && filter.getCondition() != null) { 
						if (!filteredStatement.toLowerCase().contains(" where ")) {
							// A condition that already carries its own where is inserted unchanged
							// after a leading space.
							if ((" " + filter.getCondition()).toLowerCase().contains("where ")) { 
								filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
							} else {
								filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
							}
						} else {
							// Conditions that start with and or or already carry their connector;
							// any other condition is joined with " and ".
							if (filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or ")) {
								filteredStatement = insertCondition(filteredStatement, filter.getCondition());
							} else {
								filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());	
							}
						}
					} 
					
			} else {
				if (filter.getCondition() != null) {
					// Other filter types fill a placeholder: every occurrence of the filter's
					// decorated name in the statement is replaced by its condition.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in MysqlCompany:{}", filteredStatement);
					// The empty string tells getResults to run no query at all.
					return "";
				}
			}   
		}
		// Only the last filter in the list is checked for history handling.
		if (filters.size()>0) {
			DatamartFilter filter = filters.get(filters.size()-1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				// Example: a filter named "Entity.uuid" gives the alias "Entity.HIST_CURRENT",
				// which is passed to getHistCondition.
				String CurrentAlias= filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");	
				filteredStatement = insertHistCondition(filteredStatement, "("+filter.getHistCondition(CurrentAlias)+")");
			}
		}

		log.debug("MysqlCompany:"+ filteredStatement);

		// Add user filter for data security 
		String entity = getPrimaryFilterId().split("\\.")[0];
		// Example: "MysqlCompany.id" gives "MysqlCompany", and an entity part such as "A_B" would
		// be cut to "A".
		if (entity.contains("_")) entity = entity.split("\\_")[0];
		// Final data-security restriction for the primary entity, which also serves as its own
		// alias.
		filteredStatement = addUserFilter(filteredStatement, entity);
		return filteredStatement;
	}
	

	
	/**
	 * Unlimited query with no operative DTOs.
	 */
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
  
	
	/**
	 * Runs the filtered query and wraps the rows. With limited set the query is capped at 500
	 * rows, and moreToLoad records whether the cap was reached.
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
					// Uses a scroll-sensitive, read-only cursor.
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);	
					if (limited) {
						// setMaxRows drops every row past 500, and the fetch size asks the driver
						// to deliver them in one batch.
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						// Hands the result set to SqlCellSet together with the column maps, the
						// DTO mapper, the primary list and the user access service.
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);

						moreToLoad = false;
						if (limited) {
							// Exactly 500 fetched rows sets the flag even when exactly 500 rows
							// match, because the cap hides whether more exist.
							if (((SqlCellSet) cellSet).getFetchedRows() == 500) {
								moreToLoad = true;
							}
						}
						// The cell set and its row count are taken before the connection is
						// closed, because closing a JDBC connection also releases its result sets.
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
		}
		disconnect();
		// Null is returned when no connection could be opened, when applyFilters gave an empty
		// query, when the result set was closed, or after a logged SQLException.
		return null;
	}

	/**
	 * Needs a reachable "mysql" persistence unit, and fails when the limited getResults returns
	 * null.
	 */
	@Test
	public void TestMysqlCompany() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

	
}
