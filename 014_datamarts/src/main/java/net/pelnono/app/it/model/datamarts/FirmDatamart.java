/*
 * Serves a fixed SQL select of firm names and ids from the FIRM table as a datamart. renderFilters
 * fills the value lists of choice filters, applyFilters splices filter conditions and per-user id
 * restrictions into the base statement, and getResults runs that SQL and wraps the rows in a cell
 * set. The maps of axes, aliases, ids and primary keys describe the result columns and are handed
 * to SqlCellSet together with the DTO mapper. renderFilters and getResults share the connection
 * field: each opens it through connect and closes it through disconnect before returning.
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
public class FirmDatamart extends AEntityDatamart {
	private static Logger log = LoggerFactory.getLogger("datamarts");

	private IUser user;

	@SuppressWarnings("unused")
	private IDSLMetadataService dslMetadataService;

	// ------------ date value filter attributes --------------
	private Map <String,Map<String,String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String,String>>();

	/**
	 * Base select. Its column aliases "firmName" and "__Firm__ID__" must match the keys of
	 * axisMap, idMap, primaryList and the DTO mapper, or the cell set cannot find the columns.
	 */
	private String statement = "select Firm.FIRM_NAME as \"firmName\",Firm.id as \"__Firm__ID__\" from FIRM Firm";

	/**
	 * Maps the hidden id column onto the id property of the firm DTO class.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
	.add("net.pelnono.app.it.model.dtos.FirmDto","id", IDataMart.EType.NONE, "__Firm__ID__")
	;
	/**
	 * Opened lazily by connect and set back to null by disconnect, so a closed connection is never
	 * reused.
	 */
	private Connection connection = null;

	@SuppressWarnings({ "serial" })
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0,new ArrayList<String>() {
				{
					add("firmName");
					add("__Firm__ID__");
				}
			});
		}
	};

	@SuppressWarnings("serial")
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("firmName", "net.pelnono.app.it.model.entities.Firm.firmName");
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
			put("__Firm__ID__", IDataMart.EType.STRING);
		}
	};

	@SuppressWarnings("serial")
	private Map<String,DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
		put("__Firm__ID__", new DatamartPrimary("__Firm__ID__", "id", "net.pelnono.app.it.model.entities.Firm", false));
	;}};

	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {{
		put("Firm.firmName", IDataMart.EType.STRING);
	}};

	@SuppressWarnings("serial")
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{
	}};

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
		return "Firm";
	}

	/**
	 * Unknown column ids yield a new empty list rather than null, so callers can iterate the
	 * result directly.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId)!=null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	/**
	 * Searches the primary keys of every id column in idMap; a column with no primary entry or a
	 * null key list is skipped.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName:idMap.keySet()){
			if (primaryList.get(primaryKeyName)!=null && 
					primaryList.get(primaryKeyName).getKeys()!=null &&  primaryList.get(primaryKeyName).getKeys().contains(key)) return true;
		}
		return false;
	}

	/**
	 * Defines one single-choice BY_ID filter on Firm.id; applyFilters appends the condition of
	 * BY_ID filters rather than substituting a placeholder.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>(){{add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				 "Firm.id", "Firm.id", "", false));}};
	}

	public String getPrimaryFilterId() {
		return "Firm.id";
	}

	public void clearCache() {
	}

	// ---------------------------------------- end filter management section ---------------------------------------

	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public Connection connect() {
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) { log.error("{}", e);
				return connection;
			}
		}
		return connection;
	}

	/**
	 * If close throws, the field keeps the old connection.
	 */
	public void disconnect() {
		if (connection != null) {
			try {
				connection.close();
				connection = null;
			} catch (SQLException e) { log.error("{}",e); }
		}
	}

	// multipage select management
	private boolean moreToLoad = false;

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * Inserts the condition just before the space that precedes "order by", else appends it.
	 * Example: "select a from T order by a" has "order by" at index 16, so " where x" goes after
	 * "select a from T", giving "select a from T where x order by a".
	 */
	public String insertCondition(String filteredStatement, String condition) {
		//check if there is an order by statement
		int index = filteredStatement.indexOf("order by");
		if (index>-1){
			return filteredStatement.substring(0,index-1)+condition+filteredStatement.substring(index-1);			
		} else {
			return (filteredStatement + condition);			
		}
	}

	/**
	 * Adds a history condition. When a where clause is followed by order by, the old clause is
	 * wrapped and and-ed: "select * from T where a=1 order by b" with "(h)" becomes "select * from
	 * T where (a=1 ) and (h) order by b".
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		//check position of where in filteredstatement
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		String oldCondition = "";
		if (indexAfterWhere>0){
			indexAfterWhere += "where ".length();
			if (indexOrderBy > 0){
				oldCondition = "("+filteredStatement.substring(indexAfterWhere,indexOrderBy) + ") and ";
				return filteredStatement.substring(0,indexAfterWhere) + oldCondition +condition + filteredStatement.substring(indexOrderBy-1);
			} else {
				oldCondition = "where ("+filteredStatement.substring(indexAfterWhere,filteredStatement.length()-1) + ") and ";
				return (filteredStatement + oldCondition + condition);							
			}
		} else {
			// No where clause: a new where clause is placed before the space ahead of "order by",
			// or appended at the end.
			if (indexOrderBy > 0){
				oldCondition = "where ";
				return filteredStatement.substring(0,indexOrderBy-1)+ oldCondition +condition +filteredStatement.substring(indexOrderBy-1);
			} else {
				oldCondition = "where ";
				return (filteredStatement + oldCondition+condition);			
			}
		}
	}

	/**
	 * Makes a SQL string literal by doubling each single quote, so O'Brien becomes 'O''Brien';
	 * null becomes the empty literal ''.
	 */
	private static String quoteLiteral(String value) {
		return "'" + (value == null ? "" : value.replace("'", "''")) + "'";
	}

	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}
	
	/**
	 * Builds an id restriction from the user filter for every key containing the entity name. The
	 * in-map takes precedence; the not-in map is read only when the in-map is null. Example:
	 * in-map {"Firm": ["1","2"]} gives " (Firm.id in ('1','2')) ", added with " where " when the
	 * statement has no where clause and with " and " otherwise.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;
		if (user==null || user.getUserFilter()==null){
			return retSql;			
		} else {
			if (user.getUserFilter().getInFilterMap()!=null) {
				String idList = "";
				for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
					if (uf.getKey().contains(entity)) {
						for (String entry : uf.getValue()) {
							if (!idList.equals("")) {
								idList = idList + ",";
							}
							idList = idList + quoteLiteral(entry);
						}
					}
				}
				if (!idList.equals("")) {
					condition = " (" + entityAlias + ".id" + " in (" + idList + ")) ";
				}
			} else if (user.getUserFilter().getNotFilterMap()!=null) {
				String idList = "";
				for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
					if (uf.getKey().contains(entity)) {
						for (String entry : uf.getValue()) {
							if (!idList.equals("")) {
								idList = idList + ",";
							}
							idList = idList + quoteLiteral(entry);
						}
					}
				}
				if (!idList.equals("")) {
					condition = " (" + entityAlias + ".id" + " not in (" + idList + ")) ";
				}
			}
			// The contains check keeps repeated calls from applyFilters, one per filter, from
			// adding the same restriction twice.
			if (condition!="" && ! retSql.contains(condition)){
				if (retSql.toLowerCase().contains(" where ")) {
					retSql = insertCondition(retSql, " and "+condition);
				} else {
					retSql = insertCondition(retSql, " where "+condition);
				}
			}
			return retSql;
		}
	}

	/**
	 * Filters of type BY_ID, BY_HISTUUID, BETWEEN and BETWEEN_DATE get no value list; every other
	 * filter runs its own SQL, restricted by the user filter, and each row's first column becomes
	 * one selectable item.
	 */
	public void renderFilters() {
		connect();
		if (connection!=null){
			for (DatamartFilter filter:getFilters()) {
				if (DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType() &&
					DatamartFilter.FilterType.BETWEEN != filter.getType() && DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()) {

					String statement = addUserFilter(filter.getSql(), filter.getEntityName());
					filter.setSql(statement);
					try (ResultSet rs = this.connection.createStatement().executeQuery(getVendorSql(filter))) {
						if (rs != null) {
							while (rs.next()) {
								// The JDBC type of the first column chooses how the value is read
								// and rendered as display text and as SQL value.
								int type = rs.getMetaData().getColumnType(1);
								switch (type) {
								case Types.BIGINT:
								case Types.INTEGER:
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
									break;
								case Types.NUMERIC:
								case Types.DOUBLE:
									filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
									break;
								// Null decimals are skipped; toPlainString avoids exponent
								// notation such as 1E+3.
								case Types.DECIMAL:
									//use bigdecimal
									BigDecimal BigDecimalRow = rs.getBigDecimal(1);
									if (BigDecimalRow!=null){
										filter.addItem(BigDecimalRow.toPlainString(), BigDecimalRow.toPlainString(), false);
									};
									break;
								case Types.FLOAT:
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
									break;
								case Types.VARCHAR:
								case Types.CHAR:
								case Types.NCHAR:
								case Types.NVARCHAR:
								case Types.LONGVARCHAR: 
									// check for enum
									String displayString = rs.getString(1);
									// Builds a types-map key from the first two dot-separated
									// parts of the filter name, with the second part lower-cased;
									// a name without a dot would throw
									// ArrayIndexOutOfBoundsException here.
									String[] split = filter.getName().split("\\.");
									String mapKey = split[0]+ "." + split[1].toLowerCase();
									if (typesMap.containsKey(mapKey) && typesMap.get(mapKey)instanceof Enum){
										displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
									}
									filter.addItem(displayString, rs.getString(1), true);
									break;
								// Dates are shown in the user's LONGDATE format, or by
								// Date.toString when no user is set, while the item value is the
								// vendor-specific SQL date literal.
								case Types.DATE:
									Date DateRow = rs.getDate(1);
									if (DateRow!=null){
										if (user==null){
											filter.addItem(DateRow.toString(), vendorConvertToDateSQL(DateRow), false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(DateRow), vendorConvertToDateSQL(DateRow), false);
										}
									}
									break;
								case Types.TIMESTAMP:
									Timestamp TimestampRow = rs.getTimestamp(1);
									if (TimestampRow!=null){
										if (user==null){
											filter.addItem(TimestampRow.toString(), vendorConvertToTimestampSQL(TimestampRow), false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(TimestampRow), vendorConvertToTimestampSQL(TimestampRow), false);
										}
									}
									break;
								}
							}
						}
					} catch (SQLException e) { log.error("{}",e); }
				}
			}
		}
		// Runs even when connect failed or a query threw, so the connection is not left open.
		disconnect();
	}

//------------------------ apply filters and return compiized sql  at the end add user filter simulator -----------------

	public String applyFilters() {
		String filteredStatement = this.statement;
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		for (DatamartFilter filter:filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			
			// Non-id filters replace their decorated placeholder in the statement; id filters
			// append their condition instead.
			if (DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType()) {
				
				if (filter.getCondition() != null) {
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else { 
					log.debug("condition was null in Firm:{}",filteredStatement);
					return ""; 
				}
			} else {
				if (filter.getCondition() != null) {
					if (filteredStatement.toLowerCase().contains(" where ")) {
						// A condition that already starts with "and " or "or " is inserted as is,
						// so no second connective is added.
						if (filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or "))
								filteredStatement = insertCondition(filteredStatement, filter.getCondition());
						else filteredStatement = insertCondition(filteredStatement, " and "+filter.getCondition());
					} else {
						// The leading space lets a condition starting with "where " match the
						// check too, so no second where is added.
						if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
							filteredStatement = insertCondition(filteredStatement, " "+filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement, " where "+filter.getCondition());
						}
					}
				}
			}
		}
		// Only the last filter is checked for a history primary.
		if (filters.size()>0){
			DatamartFilter filter = filters.get(filters.size()-1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				// we have to fix the rest of the select if the primary was a hist select
				// create the current alias from the current name
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement, "("+filter.getHistCondition(CurrentAlias)+")" );				
			}
		}
		log.debug("Firm:" + filteredStatement);
		// add userfilter simulator compatible with old stype userfilters as well
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")){
			entity = entity.split("\\_")[0];			
		}
		filteredStatement = addUserFilter(filteredStatement, entity);

		return filteredStatement;
	}

	//----------------------------------- getResults from jdbc and pack it into a cellset-------------------------------
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
	
	@SuppressWarnings({ "rawtypes" })
	public DerivedCellSet getResults(boolean limited,
			Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection!=null){
			String query = applyFilters();
			if (query.length()>0){
				try {
					log.debug("statement:{} limited:{}", query, limited);
					// The statement is scrollable and read-only.
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
					if (limited) {
						stmt.setMaxRows(500);		
						stmt.setFetchSize(500);		
					}	
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()){
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(),datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
						moreToLoad = false;
						if (limited && cellSet.getFetchedRows()==500L){
							moreToLoad = true;
						}
						// The connection is closed before the derived cell set is returned, so the
						// cell set must not depend on it staying open.
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
					}
				} catch (SQLException e) {log.error("Statement: {}  error {}", query, e); }
			}
		}
		disconnect();
		return null;
	}

	@Test
	public void TestFirm(){
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));

	}

}
