/*
 * Loads person rows from the "sqlserver" persistence unit, each joined to its company's name and
 * id, and narrows them with a set of filters. initializeFilterMap defines the filters.
 * renderFilters runs the SQL-type filters' own queries to fill their selectable items.
 * applyFilters turns the chosen filter conditions into the final query text. getResults runs that
 * query and wraps the rows in cell sets built from the column maps held in the fields.
 * renderFilters and getResults share one lazily opened connection, and each closes it before
 * returning.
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
import org.eclipse.osbp.ui.api.datamart.IDataMart;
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

@SuppressWarnings("restriction")
public class SqlserverPersonDatamart extends AEntityDatamart {
	
	/**
	 * The logger name is the class name prefixed with "datamarts.", so logging for this class can
	 * be configured under that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts."+SqlserverPersonDatamart.class.getName());
	
	private IUser user;
	private IDSLMetadataService dslMetadataService;
	/**
	 * Date-filter properties keyed by qualified column; the birthdate range filter is built from
	 * the entry under "SqlserverPerson.BIRTHDATE".
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	
	/**
	 * The #-wrapped tokens are placeholders that applyFilters replaces with each non-id filter's
	 * condition. The birthdate token stands for a whole predicate, while the another-date token is
	 * only the right side of a >= comparison. The quoted column aliases are the names used in
	 * axisMap and aliasMap.
	 */
	private String statement = "select SqlserverCompany_company.CNAME as \"companyName\",SqlserverPerson.LAST_NAME as \"lastName\",SqlserverPerson.FIRST_NAME as \"firstName\",SqlserverPerson.BIRTHDATE as \"birthdate\",SqlserverPerson.ANOTHER_DATE as \"anotherDate\",SqlserverCompany_company.ID as \"__SqlserverCompny_compny__ID__\",SqlserverPerson.ID as \"__SqlserverPerson__ID__\" from SQLSERVER_PERSON SqlserverPerson  left join SQLSERVER_COMPANY SqlserverCompany_company on /*createJoin many2one */ (SqlserverCompany_company.id=SqlserverPerson.COMPANY_ID /*2*/)  where (#SqlserverPerson.BIRTHDATE# and SqlserverPerson.ANOTHER_DATE >= #SqlserverPerson.ANOTHER_DATE#)";
	/**
	 * Links each DTO class and its id attribute to the hidden id column alias that carries it;
	 * handed to SqlCellSet in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.tester.model.dtos.BaseIDDto", "id", IDataMart.EType.INTEGER,"__BaseID__ID__")
		.add("net.pelnono.app.tester.model.dtos.SqlserverCompanyDto", "id", IDataMart.EType.INTEGER,"__SqlserverCompany__ID__")
		.add("net.pelnono.app.tester.model.dtos.BaseUUIDDto", "id", IDataMart.EType.NONE,"__BaseUUID__ID__")
		.add("net.pelnono.app.tester.model.dtos.SqlserverPersonDto", "id", IDataMart.EType.NONE,"__SqlserverPerson__ID__")
		;
	
	/**
	 * Lazily opened by connect and reset to null by disconnect after a successful close.
	 */
	private Connection connection = null;
	
	/**
	 * Axis 0 lists every selected column alias in select order, including the two id columns.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>(){
		{
			put(0, new ArrayList<String>(){{add("companyName");add("lastName");add("firstName");add("birthdate");add("anotherDate");add("__SqlserverCompny_compny__ID__");add("__SqlserverPerson__ID__");}});
		}
	}; 
	
	/**
	 * Maps each visible column alias to its entity attribute; id columns have no entry here.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>(){ 
		{
			put("lastName", "net.pelnono.app.tester.model.entities.SqlserverPerson.lastName");
			put("firstName", "net.pelnono.app.tester.model.entities.SqlserverPerson.firstName");
			put("birthdate", "net.pelnono.app.tester.model.entities.SqlserverPerson.birthdate");
			put("anotherDate", "net.pelnono.app.tester.model.entities.SqlserverPerson.anotherDate");
			put("companyName", "net.pelnono.app.tester.model.entities.SqlserverCompany.cname");
		}
	};	
	

	/**
	 * Empty, so no attribute is given a special visibility.
	 */
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>(){
		{

		}
	}; 
	
	/**
	 * Id column aliases with their key types; contains walks these keys to find the matching
	 * primaries.
	 */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
		{
			put("__BaseID_company__ID__", EType.INTEGER);
			put("__SqlserverCompny_compny__ID__", EType.INTEGER);
			put("__BaseUUID__ID__", EType.STRING);
			put("__SqlserverPerson__ID__", EType.STRING);
		}
	};
	
	/**
	 * One DatamartPrimary per id alias; its keys answer getPrimaryListKeys and contains.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__BaseID_company__ID__", new DatamartPrimary("__BaseID_company__ID__", "id", "net.pelnono.app.tester.model.entities.BaseID", false));
			put("__SqlserverCompny_compny__ID__", new DatamartPrimary("__SqlserverCompny_compny__ID__", "id", "net.pelnono.app.tester.model.entities.SqlserverCompany", false));
			put("__BaseUUID__ID__", new DatamartPrimary("__BaseUUID__ID__", "id", "net.pelnono.app.tester.model.entities.BaseUUID", false));
			put("__SqlserverPerson__ID__", new DatamartPrimary("__SqlserverPerson__ID__", "id", "net.pelnono.app.tester.model.entities.SqlserverPerson", false));
		}
	};
	
	/**
	 * Keyed by entity and attribute; renderFilters looks up keys built from a filter name's first
	 * segment plus its lower-cased second segment.
	 */
	private Map<String,EType> typesMap = new LinkedHashMap<String, EType>() {
		{
			put("SqlserverCompany.companyName", EType.STRING);
			put("SqlserverPerson.lastName", EType.STRING);
			put("SqlserverPerson.firstName", EType.STRING);
			put("SqlserverPerson.birthdate", EType.DATE);
			put("SqlserverPerson.anotherDate", EType.DATE);
		}
	};
	
	private Map<String,String> typesProp = new LinkedHashMap<String, String>() {
		{

			put("birthdate", "DAY");
		}
	};
	
	/**
	 * Starts empty; SqlCellSet receives it in getResults, and getResultAttribute reads from it.
	 */
	private Map<String,String> resultAttributes= new LinkedHashMap<String, String>();
	
	/**
	 * Set to true only when a limited getResults fetches exactly the 500-row cap.
	 */
	private boolean moreToLoad = false;
	
	@Override
	public Map<String, EType> getIdMap() {
		return idMap;
	}
	@Override
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}
	@Override
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}
	@Override
	public Map<String,String> getAliasMap() {
		return aliasMap;
	}
	@Override
	public Map<String,AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}
	@Override
	public Map<String,String> getTypesProp() {
		return typesProp;
	}
	@Override
	public IUser getUser() {
		return user;
	}
	@Override
	public void setUser(IUser user) {
		this.user = user;
	}
	@Override
	public String getName() {
		return "SqlserverPerson";
	}
	/**
	 * Unknown column ids yield a new empty list rather than null.
	 */
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		return new ArrayList<Object>();
	}
	/**
	 * Returns true on the first id primary whose key list holds the key, and false when none does
	 * or no key list is set.
	 */
	@Override
	public boolean contains(Object key) {
		for (String id : idMap.keySet()) {
			if (primaryList.get(id) != null && primaryList.get(id).getKeys()!= null) {
				if (primaryList.get(id).getKeys().contains(key)) return true;
			}
		}
		return false;
	}
	/**
	 * Order matters: applyFilters treats the first id filter not marked select-by-id as the owning
	 * filter, and reads the last filter to decide on a history condition. The list holds a
	 * birthdate range filter, a single-choice filter whose query lists the distinct another-date
	 * values, and four id filters.
	 */
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {{
					add(new DatamartFilter(MultipleType.NONE,FilterType.BETWEEN_DATE,dateFilterAttributeProperties.get("SqlserverPerson.BIRTHDATE"),"SqlserverPerson.BIRTHDATE", "",false ));
					add(new DatamartFilter(MultipleType.SINGLE,FilterType.SQL,"SqlserverPerson.ANOTHER_DATE", "select distinct SqlserverPerson.ANOTHER_DATE as \"anotherDate\" from SQLSERVER_PERSON SqlserverPerson  left join SQLSERVER_COMPANY SqlserverCompany_company on /*createJoin many2one */ (SqlserverCompany_company.id=SqlserverPerson.COMPANY_ID /*2*/)  order by 1", false ));
					add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"BaseID_company.id","BaseID.id", "", false, false));
					add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"SqlserverCompany_company.id","SqlserverCompany.id", "", false, false));
					add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"BaseUUID.id","BaseUUID.id", "", false, false));
					add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"SqlserverPerson.id","SqlserverPerson.id", "", false, false));
		}};
	}

	@Override
	public String getPrimaryFilterId() {
		return "SqlserverPerson.id";
	}

	@Override
	public void clearCache() {
	}
	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}
	@Override
	public Map<String,EType> getTypesMap() {
		return typesMap;
	}
	@Override
	public String getPersistenceUnit() {
		return "sqlserver";
	}
	
	/**
	 * On SQLException the error is logged and null is returned, so callers must check the field
	 * before use.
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
	 * The field is cleared only after close succeeds; if close throws, the old connection stays
	 * referenced.
	 */
	@Override
	public void disconnect() {
		if (connection != null ) {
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
	 * The condition goes just before the space in front of "order by". "group by" is used instead
	 * when "order by" sits at position 0, or when "group by" is found at a positive position
	 * before it. With neither clause found, the condition is appended. Example: "select x from t
	 * where a order by 1" has "order by" at 24. The result is "select x from t where a" +
	 * condition + " order by 1".
	 */
	public String insertCondition(String filteredStatement, String condition){
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
		if (indexOrderBy == 0){
			index = indexGroupBy; 
		}else if(indexGroupBy > 0 && indexGroupBy < indexOrderBy){
			index = indexGroupBy;
		}
		if (index > -1) 
			return filteredStatement.substring(0, index-1)+condition+filteredStatement.substring(index-1);
		return filteredStatement+condition;
	}
	/**
	 * The existing where clause is put in parentheses and ANDed with the new condition. Example:
	 * with "select x from t where a order by 1", indexWhere becomes 22 and index is 24. That gives
	 * "select x from t where (a ) and " + condition + " order by 1".
	 */
	public String insertHistCondition(String filteredStatement, String condition){
		int indexWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
		if (indexOrderBy == 0){
			index = indexGroupBy; 
		}else if(indexGroupBy > 0 && indexGroupBy < indexOrderBy){
			index = indexGroupBy;
		}
		String oldCond = "";
		if (indexWhere > 0){
			indexWhere = indexWhere+"where ".length();
			if (index > 0) {
				oldCond = "("+filteredStatement.substring(indexWhere, index) +") and ";
				return filteredStatement.substring(0, indexWhere)+oldCond+condition+filteredStatement.substring(index-1);
			}
			oldCond = "where ("+filteredStatement.substring(indexWhere, filteredStatement.length()-1)+") and ";
			return filteredStatement+oldCond+condition;
		}
		if (index > 0) {
			oldCond = "where ";
			return filteredStatement.substring(0, index-1) + oldCond+condition+filteredStatement.substring(index-1);
		}
		oldCond = "where ";
		return filteredStatement+oldCond+condition;
	}
	/**
	 * Uses the entity name as the table alias too.
	 */
	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}
	/**
	 * Builds an id IN list from the user's in-filter map, using every entry whose key contains the
	 * entity name. The not-in map is consulted only when the in-filter map is null. Each id is
	 * single-quoted and comma-joined. Example: ids a and b under key "SqlserverPerson" give "
	 * (SqlserverPerson.id in ('a','b')) ".
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = ""; 
		String retSql = sql;
		
		if (user == null || user.getUserFilter() == null)
			return retSql;
		if (user.getUserFilter().getInFilterMap() != null) {
			String idList = "";
			for (Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						idList += "'"+entry+"'";
					}
					idList = "("+idList+")";
				}
			}
			if (!idList.equals("")) {
				condition = " ("+entityAlias+".id in "+ idList+") ";
			}
		} else if (user.getUserFilter().getNotFilterMap() != null) {
			String idList = "";
			for (Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						idList += "'"+entry+"'";
					}
					idList = "("+idList+")";
				}
			}
			if (!idList.equals("")) {
				condition = " ("+entityAlias+".id not in "+ idList+") ";
			}
		}
		// The contains check keeps the same condition from being added twice, since applyFilters
		// calls this once per filter and once more at the end.
		if (condition != "" && !retSql.contains(condition)) {
			// Chooses "and" or "where" by whether the lower-cased text already has a where clause.
			if (retSql.toLowerCase().contains(" where ")) {
				retSql = insertCondition(retSql," and "+condition);
			} else {
				retSql = insertCondition(retSql," where "+condition);
			}
		}
		return retSql;
	}
	/**
	 * Only filters that are not id, history or range filters get items here; in this datamart that
	 * is the another-date filter. Its SQL is narrowed by the user filter of every filter's entity
	 * and alias. The narrowed SQL is stored back on the filter before it is run. The connection is
	 * closed at the end even when opening it failed.
	 */
	public void renderFilters() {

		connect();
		if ( this.connection != null ) {
			
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters) {
				if (FilterType.BY_ID != filter.getType() && FilterType.BY_HISTUUID != filter.getType() && FilterType.BETWEEN != filter.getType() && FilterType.BETWEEN_DATE != filter.getType()) {
					String sql = filter.getSql();
					for (DatamartFilter filterById: filters){
						 sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
					}
					log.debug("renderFilter: {}",sql);
					filter.setSql(sql);
					// try-with-resources closes the result set after all rows are read; a failing
					// query is only logged, and the loop moves on to the next filter.
					try (ResultSet rs = this.connection.createStatement().executeQuery(getVendorSql(filter))) {
						if (rs != null ) {
							while (rs.next()) {
								// Items are added by the JDBC type of the first column, checked on
								// each row.
								switch (rs.getMetaData().getColumnType(1)) {

									case Types.NCHAR:
									case Types.NVARCHAR:
									case Types.LONGVARCHAR:
									case Types.CHAR:
									case Types.VARCHAR: {
										String displayString = rs.getString(1);
										// The filter name must contain a dot, or split[1] fails.
										String[] split = filter.getName().split("\\.");
										String mapKey = split[0].concat(".")
												.concat(split[1].toLowerCase());
										if (typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum) {
											displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
										}
										filter.addItem(displayString, rs.getString(1), true);
										break;
									}
									case Types.BIGINT:
									case Types.INTEGER: {
										// getInt returns 0 for SQL NULL, so a null integer becomes
										// the item "0".
										filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
										break;
									}
									case Types.DECIMAL: {
										BigDecimal bigDecimal = rs.getBigDecimal(1);
										// Null decimals add no item.
										if (bigDecimal != null) {
											filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
										}
										break;
									}
									case Types.FLOAT: {
										filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)),
												false);
										break;
									}
									case Types.NUMERIC:
									case Types.DOUBLE: {
										filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)),
												false);
										break;
									}
									case Types.TIMESTAMP: {
										Timestamp timestamp = rs.getTimestamp(1);
										if (timestamp != null) {
											// With no user, the timestamp's own text is shown;
											// otherwise it is shown in the user's locale as a
											// LONGDATE. Either way the item value is the vendor
											// timestamp literal.
											if (this.user == null) {
												filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp),
														false);
											} else {
												filter.addItem(
														SimpleDateFormatter.getFormat("LONGDATE", this.user.getLocale())
																.format(timestamp),
														vendorConvertToTimestampSQL(timestamp), false);
											}
										}
										break;
									}
									case Types.DATE: {
										Date date = rs.getDate(1);
										if (date != null) {
											if (this.user == null) {
												filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
											} else {
												filter.addItem(
														SimpleDateFormatter.getFormat("LONGDATE", this.user.getLocale())
																.format(date),
														vendorConvertToDateSQL(date), false);
											}
										}
										break;
									}
									// Values of any other column type add no item.
									default: {

									}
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
	 * computeConditions runs first, so every filter's getCondition is up to date before the
	 * conditions are woven into the statement.
	 */
	public String applyFilters() {
		String filteredStatement = statement;
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		DatamartFilter relevantOwner = null;
		// Picks the first id or history filter not marked select-by-id; here that is the
		// BaseID_company.id filter.
		for ( DatamartFilter filter: filters) {
			if (!filter.isSelectbyid() && (FilterType.BY_ID == filter.getType() || FilterType.BY_HISTUUID == filter.getType() )) { 
				relevantOwner = filter;
				break;
			}
		}
		for ( DatamartFilter filter: filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if (FilterType.BY_ID == filter.getType() || FilterType.BY_HISTUUID == filter.getType() ) {
				// An id condition is applied only when its filter is select-by-id or is the owning
				// filter, and when its condition is non-null.
				if ((filter.isSelectbyid()  || filter.equals(relevantOwner))  && filter.getCondition() != null) {
					if (!filteredStatement.toLowerCase().contains(" where ") ) {
						if ((" "+filter.getCondition()).toLowerCase().contains("where ")) {
							filteredStatement = insertCondition(filteredStatement, " "+filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement, " where "+filter.getCondition());
						}
					} else {
						// Conditions that already begin with "and " or "or " are inserted as they
						// are.
						if (!(filter.getCondition().trim().toLowerCase().startsWith("and ")) && !(filter.getCondition().trim().toLowerCase().startsWith("or ")) ) {
							filteredStatement = insertCondition(filteredStatement, " and "+filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement, filter.getCondition());
						}
					}
				}
			} else {
				// Other filters fill their placeholder. A null condition aborts with an empty
				// string, which getResults treats as nothing to run.
				if (filter.getCondition() != null) {
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in SqlserverPerson:{}",filteredStatement);
					return "";
				}
			}
		}
		// A history condition is added only when the last filter is a history filter. Example: a
		// name "X.id" gives the alias "X.HIST_CURRENT".
		if (filters.size() > 0 ) {
			DatamartFilter filter = filters.get(filters.size()-1);
			String CurrentAlias ;
			if (FilterType.BY_HISTUUID == filter.getType() ) {
				CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement, "("+filter.getHistCondition(CurrentAlias)+")");
			}
		}			

		log.debug("SqlserverPerson:"+filteredStatement);

		// "SqlserverPerson.id" gives "SqlserverPerson", and any suffix after an underscore is
		// dropped before the final user filter is applied.
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}
		filteredStatement = addUserFilter(filteredStatement, entity);
		return filteredStatement;
	}
    /**
     * Unlimited fetch with no operative DTOs.
     */
    public DerivedCellSet getResults() {
    	return getResults(false, null, null);
    }
    
    @Override
    public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if ( this.connection != null ) {
			String query = applyFilters();
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
					// A scrollable, read-only statement.
					Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
					if (limited){
						// A limited fetch caps both the row count and the fetch size at 500.
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()){
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap() , getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
						moreToLoad = false;
						// Exactly 500 fetched rows is read as a hint that more rows exist; a table
						// with exactly 500 rows also sets it.
						if (limited && cellSet.getFetchedRows() == 500) {
							moreToLoad = true;
						}
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
					} 
				} catch (SQLException e) {
					// After the error is logged, control falls through to disconnect, and null is
					// returned.
					log.error("Statement: {}  error {}",query, e);
				}
			}				
		}
		disconnect();
		return null;
	}	

      /**
       * Needs a reachable "sqlserver" persistence unit; filter items are rendered before the
       * limited fetch is asserted non-null.
       */
      @Test
      public void TestSqlserverPerson() {
    	  renderFilters();
    	  Assert.assertNotNull(getResults(true,null,null));
      }
}
