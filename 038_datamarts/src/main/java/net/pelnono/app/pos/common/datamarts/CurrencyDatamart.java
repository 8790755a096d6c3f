/*
 * Builds, filters and runs the currency query (names and ids, ordered by name) and wraps the rows
 * in a SqlCellSet and then a DerivedCellSet for display. The column maps (axis, alias, id, primary
 * keys, types) tell the cell set how to read each column. renderFilters fills the selectable items
 * of the list filters. applyFilters turns the base statement into the final SQL using the filter
 * conditions and the user's in/not id lists. getResults runs that SQL. Both renderFilters and
 * getResults share the lazily opened connection field and call disconnect before they return. A
 * JUnit test in the class renders the filters and then expects a limited result.
 */
package net.pelnono.app.pos.common.datamarts;

import java.math.BigDecimal;
import java.sql.Connection;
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
public class CurrencyDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts." + CurrencyDatamart.class.getName());
	private IUser user;
	private IDSLMetadataService dslMetadataService;
 
	private Map<String,Map<String,String>> dateFilterAttributeProperties = new LinkedHashMap<String,Map<String,String>>();	
	/**
	 * Base query that applyFilters starts from; conditions are inserted before its "order by", and
	 * its "__Currency__ID__" alias is the key used by idMap, primaryList, axisMap and the DTO
	 * mapper.
	 */
	private String statement = "select Currency.NAME as \"name\",Currency.ID as \"__Currency__ID__\" from CURRENCY Currency order by Currency.NAME ASC";
	
	//initialize datamartDtoMapper member with datamart specific values
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.CurrencyDto", "id", IDataMart.EType.NONE, "__Currency__ID__");

	/**
	 * Shared by connect and disconnect; null means no open connection, and connect only opens a
	 * new one while it is null.
	 */
	private Connection connection = null;
	/**
	 * Axis 0 lists both result columns in select order; this map is handed to SqlCellSet in
	 * getResults.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{
				put(0, new ArrayList<String>() {{ add("name"); add("__Currency__ID__"); }});
			}};
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{
				put("name", "net.pelnono.app.pos.common.entities.Currency.name");
	}};
 
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {{  }};
	/**
	 * contains() walks these keys to find which primaryList entries hold key values.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {{
				put("__Currency__ID__", IDataMart.EType.STRING);
		}};
	/**
	 * The DatamartPrimary for the id column supplies the key list read by getPrimaryListKeys and
	 * contains.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{			
		put("__Currency__ID__", new DatamartPrimary("__Currency__ID__", "id", "net.pelnono.app.pos.common.entities.Currency", false));
	}};
	/**
	 * Keys take the form entity plus lowercase attribute; renderFilters builds the same form from
	 * a filter name to look up a column's type.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {{
				put("Currency.name", IDataMart.EType.STRING);
	}};
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{ }};
	/**
	 * Passed to SqlCellSet and read by getResultAttribute; nothing in this class puts entries into
	 * it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
 
	/**
	 * Set by getResults: true only after a limited query that fetched exactly 500 rows.
	 */
	private boolean moreToLoad = Boolean.FALSE;

	public CurrencyDatamart() {
	}
 
	public Map<String, IDataMart.EType> getIdMap() {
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
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return this.hiddenMap;
	}
	public Map<String, String> getTypesProp() {
		return this.typesProp;
	}
	public IUser getUser() {
		return this.user;
	}
	public void setUser(IUser user) {
		this.user = user;
	}
	public String getName() {
		return "Currency";
	}
	public List<Object> getPrimaryListKeys(String columnId) {
		// A column without a primary entry yields a new empty list rather than null, so callers
		// can iterate without a check.
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}
	
	/**
	 * Returns true as soon as any id column's key list contains the key; entries with a null key
	 * list are skipped.
	 */
	public boolean contains(Object key) {
		//check if the key can be found in any column
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null)
				if ((primaryList.get(primaryKeyName).getKeys() != null)) 
					if (primaryList.get(primaryKeyName).getKeys().contains(key))
						return true;
		}
		return false;
	}
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Currency.id", "Currency.id","",false,false));
				}};
		}

	public String getPrimaryFilterId() {
		return "Currency.id";
	}
	@Override
	public void clearCache() {
	}
	
	public String getResultAttribute(String attributeName){
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return this.typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}
 
	@Override
	public Connection connect() {
		// On SQLException the error is only logged and the method returns null, which is why
		// renderFilters and getResults test the connection for null.
		if(connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
		return connection;
	}

	public void disconnect() {
		// The field is reset only after close succeeds, so a failed close leaves it set and
		// connect will not reopen.
		if(connection != null) {
			try {
				connection.close();
				connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
	}
	
	public boolean isMoreToLoad(){
		return this.moreToLoad;
	}
	
	/**
	 * The insertion point is "order by", or "group by" when that comes first. The condition goes
	 * in front of the space before that keyword, so it must carry its own leading space. Example:
	 * "select x from T t order by x" with " where a" gives "select x from T t where a order by x".
	 * When neither keyword is found, the condition is appended at the end.
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int index = -1;
		//search position for insertion
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		//insert befor orderBy or groupBy if available !
		index = indexOrderBy;
		if(indexOrderBy == 0) {
			index = indexGroupBy;
		}
		else if(indexGroupBy > 0) {
			if(indexGroupBy < indexOrderBy) {
				index = indexGroupBy;
			}
		}
		if(index > -1) {
			filteredStatement = filteredStatement.substring(0, index-1) + condition + filteredStatement.substring(index-1);
		}
		else
			filteredStatement = filteredStatement + condition;
		return filteredStatement;
	}
	
	
	/**
	 * With an existing where clause and a following order/group by, the old where text is wrapped
	 * in parentheses and and-ed with the new condition. Example: "... where x=1 order by a" with
	 * "(h)" becomes "... where (x=1 ) and (h) order by a".
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		//search position for insertion
		int ind = -1;
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		ind = indexOrderBy;
		if(indexOrderBy == 0) {
			ind = indexGroupBy;
		}
		else if(indexGroupBy > 0) {
			if(indexGroupBy < indexOrderBy) {
				ind = indexGroupBy;
			}
		}
		String oldCondition = "";
		if(indexAfterWhere > 0){
			indexAfterWhere = indexAfterWhere + "where ".length();
			if(ind > 0){
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, ind) + ") and ";
				filteredStatement = filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition +  filteredStatement.substring(ind-1);
			}
			else{
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length()-1) + ") and ";
				filteredStatement = filteredStatement + oldCondition + condition;
			}
		}
		else{//no where condition yet
			if(ind > 0) {
				oldCondition = "where ";
				filteredStatement = filteredStatement.substring(0, ind-1) + oldCondition + condition + filteredStatement.substring(ind-1);
			}
			else{
				oldCondition = "where ";
				filteredStatement = filteredStatement + oldCondition + condition;
			}
		}
		return filteredStatement;
	}
	
	public String addUserFilter(String sql, String entity) {
		// The entity name is also used as the alias that qualifies the id column.
		return addUserFilter(sql, entity, entity);						
	}
	
	/**
	 * An in-filter map takes precedence, and the not-filter map is used only when no in-filter map
	 * exists. In-filter keys match when they name the entity, not-filter keys by substring on the
	 * entity name. Ids are quoted as strings, for
	 * example ('a','b').
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String idList = "";
		String condition = "";
		String retSql = sql;
		
		// Without a user or a user filter the SQL is returned unchanged.
		if (user == null || user.getUserFilter() == null)
			return retSql;
		
		if (user.getUserFilter().getInFilterMap() != null) {
			idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				// Both sides are wrapped in dots, so the key "a.Currency.b" matches entity
				// "Currency" while "CurrencyRate" does not.
				if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
					for (String entry : uf.getValue()) {
						if (!idList.equals(""))
							idList = idList + ",";
						idList = idList + "'" + entry +"'";
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			} 
		}
		else if (user.getUserFilter().getNotFilterMap() != null) {
			idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				// A plain substring test, so a not-filter key "CurrencyRate" also matches entity
				// "Currency".
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals(""))
							idList = idList + ",";
						idList = idList + "'" + entry +"'";
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
			}
		}

		if (condition != "") {
			// Skipping SQL that already holds this exact condition stops it being added again,
			// since applyFilters calls this once per filter and once more at the end.
			if (!retSql.contains(condition)) {
				// The choice of "and" or "where" depends on whether the SQL already has a " where
				// "; insertCondition then places the condition before any order/group by.
				if (retSql.toLowerCase().contains(" where "))
					retSql = insertCondition(retSql, " and " + condition);
				else
					retSql = insertCondition(retSql, " where " + condition);
			}
		}

		return retSql;
	}

	public void renderFilters() {
		connect();
		
		if (connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters) {
				// Id, history and between filters are skipped; only the remaining filters get item
				// lists from the database.
				if(DatamartFilter.FilterType.BY_ID == filter.getType() ||
						DatamartFilter.FilterType.BY_HISTUUID == filter.getType() ||
						DatamartFilter.FilterType.BETWEEN == filter.getType() ||
						DatamartFilter.FilterType.BETWEEN_DATE == filter.getType())
					continue;
				String sql = filter.getSql();
				// The user filters of every filter's entity are applied to this filter's own SQL,
				// which is stored back on the filter before it runs.
				for (DatamartFilter filterById : filters) {
					sql = addUserFilter(sql,  filterById.getEntityName(), filterById.getAliasName());
				}
				log.debug("renderFilter: {}", sql);
				filter.setSql(sql);
				try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {
					if (rs != null) {
						while (rs.next()) {
							// Only column 1 is read; its JDBC type selects how each row becomes a
							// display text and value pair.
							switch (rs.getMetaData().getColumnType(1)) {
							case Types.INTEGER:
							case Types.BIGINT:
								filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
								break;
							case Types.CHAR:
							case Types.NVARCHAR:
							case Types.NCHAR:
							case Types.LONGVARCHAR:
							case Types.VARCHAR:
								String displayString = rs.getString(1);
								String[] split = filter.getName().split("\\.");
								// A filter name such as "Currency.NAME" becomes "Currency.name",
								// the key form used in typesMap.
								String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
								// When the mapped type is an Enum, the shown text is translated
								// for the user's locale tag, while the raw string is kept as the
								// item value.
								if (typesMap.containsKey(mapKey) && (typesMap.get(mapKey) instanceof Enum)){
									displayString = DatamartsServiceBinder.getDSLMetadataService().translate(
											user.getLocale().toLanguageTag(),
											displayString);
								}
								filter.addItem(displayString, rs.getString(1), true);
								break;
							case Types.DECIMAL:
								BigDecimal bd = rs.getBigDecimal(1);
								if (bd != null)
									filter.addItem(bd.toPlainString(), bd.toPlainString(), false);
								break;
							case Types.DOUBLE:
							case Types.NUMERIC:
								filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
								break;
							case Types.FLOAT:
								filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
								break;
							case Types.DATE:
								java.sql.Date sqlDate = rs.getDate(1);
								if (sqlDate != null) {
									if(this.user == null) {
										filter.addItem(sqlDate.toString(), vendorConvertToDateSQL(sqlDate), false);
									} else {
										// Values whose string form is longer than 10 characters
										// use the LONGDATE format, others SHORTDATE; either way
										// the value is the vendor SQL date literal.
										if (sqlDate.toString().length() > 10) { 
											filter.addItem(
													SimpleDateFormatter.getFormat("LONGDATE", this.user.getLocale()).format(sqlDate), vendorConvertToDateSQL(sqlDate), false);
										} else {
											filter.addItem(
													SimpleDateFormatter.getFormat("SHORTDATE", this.user.getLocale()).format(sqlDate), vendorConvertToDateSQL(sqlDate), false);
										}
									}
								}
								break;
							case Types.TIMESTAMP:
								Timestamp timestamp = rs.getTimestamp(1);
								if (timestamp != null) {
									if(this.user == null) {
										filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
									} else {
										filter.addItem(
												SimpleDateFormatter.getFormat("LONGDATE", this.user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
									}
								}
								break;
							}
						}
					}
				} catch (SQLException e) {
					// A failing filter query is logged with its SQL and the loop goes on to the
					// next filter.
					log.error("{}", sql, e);
				}
			}
		}
		// Disconnect is called even when connect returned null; it does nothing in that case.
		disconnect();
	}

/*
 * creates the filtered sql statement by applying the filter conditions and user filters.
 */
public String applyFilters() {
	String filteredStatement;
	filteredStatement = statement;
	// Runs first so that each filter's getCondition reflects its current selection.
	computeConditions();
	
	DatamartFilter relevantOwner = null;
	ArrayList<DatamartFilter> filters = getFilters();
	//identify first BY_ID or BY_HISTUUID - filter with setByDropdown(false) as owner of the relevant non-isSelectbyid-Filter.
	for(DatamartFilter filter:filters) {
		if(!filter.isSelectbyid() && (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
			relevantOwner = filter;
			break;
		}
	}

	for (DatamartFilter filter:filters) {
		// User id restrictions are added for every filter's entity before that filter's own
		// condition.
		filteredStatement = addUserFilter(filteredStatement,  filter.getEntityName(), filter.getAliasName());
		if((DatamartFilter.FilterType.BY_ID == filter.getType())||(DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
			// An id filter contributes only if it is select-by-id or is the owner found above;
			// other id filters are ignored.
			if(filter.isSelectbyid() || filter.equals(relevantOwner)) {
				if (filter.getCondition() != null){
					// Without a where clause, the condition either already starts one or gets "
					// where " added; with a where clause, a leading "and"/"or" is kept, otherwise
					// " and " is prepended.
					if(!filteredStatement.toLowerCase().contains(" where ")) {
						if((" "+filter.getCondition()).toLowerCase().contains("where ")) { 
							//condition already contains "where "
							filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
						}
						else { 
							//condition does not contain "where "
							filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
						}
					} else {
						if(filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or ")) {
							filteredStatement = insertCondition(filteredStatement,  filter.getCondition());
						}
						else {
							filteredStatement = insertCondition(filteredStatement,  " and " + filter.getCondition());
						}
					}
				}
			}
		}
		else {
			if (filter.getCondition() != null){
				// Non-id filters replace their decorated placeholder name in the statement with
				// their condition text.
				filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
			}
			else{
				log.debug("condition was null in Currency:{}", filteredStatement);
				// A null condition aborts with an empty string, which getResults treats as nothing
				// to run.
				return "";
			}
		}
	}
	if(filters.size() > 0){
		DatamartFilter filter = filters.get(filters.size() - 1);
		if(DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
			// The last name segment is replaced, e.g. "Currency.id" becomes
			// "Currency.HIST_CURRENT", to build the current-version condition.
			String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")),".HIST_CURRENT");
			filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
		}
	}
	log.debug("Currency:" + filteredStatement);
		
	// For "Currency.id" this yields "Currency"; an alias like "Currency_2" is cut back to
	// "Currency".
	String entity = this.getPrimaryFilterId ().split ("\\.")[0];
	// extract  entity name from alias name = primary filter id
	if (entity.contains ("_")) { 
		entity = entity.split ("\\_")[0];
	}
	filteredStatement = addUserFilter (filteredStatement, entity);
	
	return filteredStatement;
}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * With limited set, the statement is capped at 500 rows and fetch size 500; the DTO class and
	 * list are passed through to SqlCellSet.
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
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
					
					if (limited) {
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					// A result set that is already closed ends the call with null after
					// disconnecting.
					if (rs.isClosed()) {
						disconnect();
						return null;
					}
					metaData = rs.getMetaData();
					cellSet = new SqlCellSet(rs, metaData, user, resultAttributes,
							getAxisMap(),
							getIdMap(), getAliasMap(), getHiddenMap(), 
							datamartDtoMapper,
							operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
					
					moreToLoad = Boolean.FALSE;
					if (limited) {
						// Exactly 500 fetched rows means the cap may have cut off rows, so
						// moreToLoad signals that more can be fetched.
						if(cellSet.getFetchedRows() == 500)
							moreToLoad = Boolean.TRUE;
					}
					disconnect(); 
					return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), this.user);
				} catch (SQLException e) {
					log.error("Statement: {}  error {}",query, e);
				}
			}
		}
		// Reached when there is no connection, the query is empty or an SQLException occurred;
		// each case returns null.
		disconnect(); 
		return null;
	}
				@Test
	public void TestCurrency() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
}
