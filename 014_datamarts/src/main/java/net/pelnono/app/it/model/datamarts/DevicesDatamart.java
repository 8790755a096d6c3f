/*
 * Builds and runs a SQL query that lists devices with the name of their firm, narrows it by the
 * active filters and by the current user's allowed or excluded ids, and returns the rows as a cell
 * set. renderFilters fills the selectable items of value filters by running each filter's own
 * query. getResults calls applyFilters to turn the base statement into the final query, runs it
 * and wraps the result together with the column lookup maps held in the fields. Both methods open
 * the shared connection through connect and close it through disconnect, so no connection outlives
 * one call. A JUnit test method runs both against a live persistence unit.
 */
package net.pelnono.app.it.model.datamarts;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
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
public class DevicesDatamart extends AEntityDatamart {
	
	private static Logger log = LoggerFactory.getLogger("datamarts");
	
	private IUser		user;
	private IDSLMetadataService dslMetadataService;
	
	private Map<String, Map<String, String>> dateFilterAttributeProperties =  new LinkedHashMap<String, Map<String, String>>();
	
	
	/**
	 * Base query: the left join keeps devices with no firm, whose firm columns come back null. The
	 * two technical id columns are the keys used by idMap, primaryList and datamartDtoMapper. It
	 * has no where or order by clause, so applyFilters adds the where clause itself.
	 */
	private String statement = "select Firm_firm.FIRM_NAME as \"firm\",Devices.INVENTORY_NR as \"inventoryNr\",Devices.DEVICE_NAME as \"deviceName\",Devices.MODEL_NR as \"modelNr\",Devices.IP_ADDRESS as \"ipAddress\",Devices.STATUS as \"status\",Devices.CHECK_STATUS as \"checkStatus\",Devices.CHECK_SPACE as \"checkSpace\",Firm_firm.id as \"__Firm__ID__\",Devices.id as \"__Devices__ID__\" from DEVICES Devices left join FIRM Firm_firm on (Firm_firm.id=Devices.FIRM_ID)";
	
	// map all returned index columns from the statement to technical Dto attributes
	private DatamartDtoMapper datamartDtoMapper = (new DatamartDtoMapper())
        .add("net.pelnono.app.it.model.dtos.FirmDto","id",IDataMart.EType.NONE,"__Firm__ID__")
        .add("net.pelnono.app.it.model.dtos.DevicesDto","id",IDataMart.EType.NONE,"__Devices__ID__");
    
	
	
	private Connection connection = null;
	/**
	 * Axis 0 lists the result aliases in the order the cell set gets them, which differs from the
	 * select list: firm comes after checkSpace here.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{
        put(0, new ArrayList<String>() {{
                add("inventoryNr");
                add("deviceName");
                add("modelNr");
                add("ipAddress");
                add("status");
                add("checkStatus");
                add("checkSpace");
                add("firm");
                add("__Firm__ID__");
                add("__Devices__ID__");
        }});
			
	}};
	/**
	 * Maps each visible result alias to its entity attribute path; the two id columns have no
	 * entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{
	    put("inventoryNr", "net.pelnono.app.it.model.entities.Devices.inventoryNr");
        put("deviceName", "net.pelnono.app.it.model.entities.Devices.deviceName");
        put("modelNr", "net.pelnono.app.it.model.entities.Devices.modelNr");
        put("ipAddress", "net.pelnono.app.it.model.entities.Devices.ipAddress");
        put("status", "net.pelnono.app.it.model.entities.Devices.status");
        put("checkStatus", "net.pelnono.app.it.model.entities.Devices.checkStatus");
        put("checkSpace", "net.pelnono.app.it.model.entities.Devices.checkSpace");
        put("firm", "net.pelnono.app.it.model.entities.Firm.firmName");
	}};
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {{
	}};
	/**
	 * The id column names whose keys contains searches; both are typed STRING.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {{
        put("__Firm__ID__", IDataMart.EType.STRING);
        put("__Devices__ID__", IDataMart.EType.STRING);
	}};
	/**
	 * One DatamartPrimary per id column, naming the entity and its id attribute;
	 * getPrimaryListKeys and contains read the keys it holds.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{ 
        put("__Firm__ID__", new DatamartPrimary("__Firm__ID__", "id", "net.pelnono.app.it.model.entities.Firm", false));
        put("__Devices__ID__", new DatamartPrimary("__Devices__ID__", "id", "net.pelnono.app.it.model.entities.Devices", false));
	}};
	
	/**
	 * Keys take the form Entity.attribute; renderFilters looks up filter names in this form to
	 * decide on translation.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {{
       put("Firm.firm", IDataMart.EType.STRING);
       put("Devices.inventoryNr", IDataMart.EType.STRING);
       put("Devices.deviceName", IDataMart.EType.STRING);
       put("Devices.modelNr", IDataMart.EType.STRING);
       put("Devices.ipAddress", IDataMart.EType.STRING);
       put("Devices.status", IDataMart.EType.STRING);
       put("Devices.checkStatus", IDataMart.EType.BOOLEAN);
       put("Devices.checkSpace", IDataMart.EType.BOOLEAN);
	}};
	
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{
	}};
			
	/**
	 * Passed to the SqlCellSet constructor and read back by getResultAttribute.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	
	/**
	 * Set only by getResults when a limited query fills its 500-row cap.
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
		return user;
	}
	
	public void setUser(IUser user) {
		this.user = user;
	}
	
	public String getName() {
		return "Devices";
	}
	
	/**
	 * An unknown column id gives an empty list, not null, so callers can iterate without a check.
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
	 * True when the key is among the keys of any id column's primary entry; entries or key lists
	 * that are null are skipped.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null
					&& primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Two single-choice BY_ID filters, on firm id and device id. renderFilters builds no item list
	 * for them, and applyFilters appends their conditions to the where clause instead of
	 * substituting a placeholder.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(
		            new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
		            		DatamartFilter.FilterType.BY_ID, "Firm_firm.id","Firm.id","",false)
		        );
				add(
		            new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
		            		DatamartFilter.FilterType.BY_ID, "Devices.id","Devices.id","",false)
		        );
			}
		};
	}
	
	public String getPrimaryFilterId() {
		return "Devices.id";
	}
	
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
	 * The connection is opened lazily and reused until disconnect. On SQLException it is logged
	 * and the field stays null, so callers must check connection before use.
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
	 * The field is cleared only after a successful close; if close throws, the old connection
	 * stays in the field and the next connect returns it.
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
	 * Splices the condition in just before "order by", cutting one character earlier so the space
	 * before "order by" follows the condition. Example: "select x from T order by y" with " where
	 * a=1" gives "select x from T where a=1 order by y". With no "order by" the condition is
	 * appended. The match is case-sensitive.
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int index = filteredStatement.indexOf("order by");
		if (index > -1) {
			return filteredStatement.substring(0, index - 1) + 
				   condition +
				   filteredStatement.substring(index - 1);
		} else {
			return filteredStatement + condition;
		}
	}
	
	/**
	 * With both a where and an order by clause, the old condition is put in parentheses and ANDed
	 * with the new one. Example: "select * from T where a=1 order by b" with "(h)" gives "select *
	 * from T where (a=1 ) and (h) order by b".
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		
		String oldCondition = "";
		
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		
		if (indexAfterWhere > 0) {
			indexAfterWhere += "where ".length();
			if (indexOrderBy > 0) {
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexOrderBy) + ") and ";
				return filteredStatement.substring(0, indexAfterWhere) +
					   oldCondition +
					   condition +
					   filteredStatement.substring(indexOrderBy - 1);
			} else {
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length() - 1) + ") and ";
				return filteredStatement + oldCondition + condition;
			}
		} else {
			if (indexOrderBy > 0) {
				oldCondition = "where ";
				return filteredStatement.substring(0, indexOrderBy - 1) +
					   oldCondition +
					   condition +
					   filteredStatement.substring(indexOrderBy - 1);
			} else {
				oldCondition = "where ";
				return filteredStatement + oldCondition + condition;
			}
		}
		
	
	}
	
	
	/**
	 * Uses the entity name as the table alias too.
	 */
	public String addUserFilter(String sql,String entity) {
		
		return addUserFilter(sql, entity, entity);
		
	}
	
	/**
	 * No user or filter leaves the SQL unchanged. The in-filter map wins: the not-filter
	 * map is read only when the in-map is null. Map keys are matched by substring against entity.
	 */
	public String addUserFilter(String sql,String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;
		if(user==null || user.getUserFilter()==null) {
			return retSql;
		} 
					
		if(user.getUserFilter().getInFilterMap()!=null) {
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {				
				
				// The entity is matched as a substring of the map key, so any key containing
				// "Devices" contributes its ids.
				if(uf.getKey().contains(entity)) {				
					for(String entry : uf.getValue()) {
						 if(!idList.equals("")) {
							 idList = idList + ",";
						 }
						 // Single quotes are doubled so each id becomes one SQL string literal:
						 // O'Neil becomes 'O''Neil'.
						 idList = idList + "'" + entry.replace("'", "''") + "'";
					}
				}
			}
			if(!idList.equals("")) {
				condition = " (" + entityAlias +".id in (" + idList + ")) ";
			}
		} else if(user.getUserFilter().getNotFilterMap()!=null) {	
			
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {							
					
					if(uf.getKey().contains(entity)) {				
						for(String entry : uf.getValue()) {
							 if(!idList.equals("")) {
								 idList = idList + ",";
							 }
							 idList = idList + "'" + entry.replace("'", "''") + "'";
						}
					}								
			}			
			if(!idList.equals("")) {
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
			}
		}
		
		// The check for an existing condition keeps repeated calls from adding it twice;
		// applyFilters calls this once per filter and once more at the end.
		if(condition!="" && !retSql.contains(condition)) {
			// Joins with " and " if the SQL already has a where clause, otherwise opens one.
			if(retSql.toLowerCase().contains(" where ")) {
				retSql = insertCondition(retSql," and " + condition);
			} else {
				retSql = insertCondition(retSql," where " + condition);
			}
		}	
		
		return retSql;		
	}
	
	
	public void renderFilters() {
		connect();
		if (connection != null) {			
			for (DatamartFilter filter : getFilters()) {
				// Only value filters get items here; id, history, range and date-range filters are
				// left alone.
				if(DatamartFilter.FilterType.BY_ID!=filter.getType() && DatamartFilter.FilterType.BY_HISTUUID!=filter.getType()
						&& (DatamartFilter.FilterType.BETWEEN!=filter.getType() && DatamartFilter.FilterType.BETWEEN_DATE!=filter.getType())) {
														
					// The user restriction is applied to the filter's own query and stored back,
					// so users see only items they may access.
					String filteredStatement = addUserFilter(filter.getSql(),filter.getEntityName());
					filter.setSql(filteredStatement);
					try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {
						if (rs != null) {
							while(rs.next()) {
								// Only the type of the first column is read, and each row adds one
								// item from that column.
								int type = rs.getMetaData().getColumnType(1);
								switch (type) {
								case Types.NVARCHAR:
								case Types.VARCHAR:
								case Types.NCHAR:								
								case Types.CHAR:
								case Types.LONGVARCHAR:
									String displayString = rs.getString(1);
									// translate entity enum filter items (works only for enum not for String attributes)
									String[] split = filter.getName().split("\\.");
									// Builds the typesMap key from the filter name;
									// "Devices.STATUS" becomes "Devices.status". The name needs at
									// least two dot-separated parts.
									String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
									if(typesMap.containsKey(mapKey)) {										
										if (typesMap.get(mapKey) instanceof Enum) {										
											displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString); 
										}										         
									}
									filter.addItem(displayString,rs.getString(1),true);
									break;
								case Types.INTEGER:
								case Types.BIGINT:
									filter.addItem(Integer.toString(rs.getInt(1)),Integer.toString(rs.getInt(1)),false);
									break;
								case Types.DECIMAL:
                                    BigDecimal bigDecimal = rs.getBigDecimal(1);
                                    // A null decimal adds no item.
                                    if(bigDecimal!=null) {
                                    	filter.addItem(bigDecimal.toPlainString(),bigDecimal.toPlainString(),false);
                                    }
                                    break;
                                    
								case Types.FLOAT:
									filter.addItem(Float.toString(rs.getFloat(1)),Float.toString(rs.getFloat(1)),false);
									break;
								case Types.DOUBLE:
								case Types.NUMERIC:
									filter.addItem(Double.toString(rs.getDouble(1)),Double.toString(rs.getDouble(1)),false);
									break;
								// Date and time items show the value formatted with the user's
								// locale when a user is set, while the item value is the vendor
								// SQL literal for use in conditions.
								case Types.TIMESTAMP:
									java.sql.Timestamp timestamp = rs.getTimestamp(1);
									if(timestamp!=null) {
										if(user == null) {
											filter.addItem(timestamp.toString(),vendorConvertToTimestampSQL(timestamp),false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp),vendorConvertToTimestampSQL(timestamp),false);
										}
									}
									break;
								case Types.DATE:
									java.sql.Date date = rs.getDate(1);
									if(date!=null) {
										if(user == null) {
											filter.addItem(date.toString(),vendorConvertToDateSQL(date),false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date),vendorConvertToDateSQL(date),false);
										}
									}
									break;	
								}
							}
						}
					} catch (SQLException e) {
						log.error("{}", e); 
					}
				}
			}
		}
		// Runs even if connect failed; disconnect does nothing on a null connection.
		disconnect();
	}
	
	public String applyFilters() {

		String filteredStatement = statement;
		
		// Conditions must be computed before the loop, which reads getCondition from each filter.
		computeConditions();

		ArrayList<DatamartFilter> filters = getFilters();
		
		//apply filter
		for (DatamartFilter filter : filters) {
			
			// Each filter's entity gets its user restriction, skipped when the same condition is
			// already present.
			filteredStatement = addUserFilter(filteredStatement,filter.getEntityName(),filter.getAliasName());
			
			if(DatamartFilter.FilterType.BY_ID!=filter.getType() && DatamartFilter.FilterType.BY_HISTUUID!=filter.getType()) {				
				
				if(filter.getCondition()!=null) {					
					// Value filters replace their placeholder name in the statement with the
					// condition. A null condition makes the method return "", which getResults
					// treats as nothing to run.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());										
				} else {
					log.debug("condition was null in Devices:{}",filteredStatement);
					return "";
				}				
				
			} else {
				
				if(filter.getCondition()!=null) {						
					// Id filters are appended: a where clause is opened if none exists; otherwise
					// " and " is added unless the condition already starts with and or or.
					if(!filteredStatement.toLowerCase().contains(" where ")) {
						if((" " + filter.getCondition()).toLowerCase().contains("where ")) {
							filteredStatement = insertCondition(filteredStatement," " + filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement," where " + filter.getCondition());
						}
					} else 	{						
						if(filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or ")) {
							filteredStatement = insertCondition(filteredStatement, filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement," and " + filter.getCondition());
						}
					}
				} 
			}
			
		}
		
		// Only the last filter is checked for the history type.
		if (filters.size() > 0) {
			DatamartFilter filter = filters.get(filters.size() - 1);
			if(DatamartFilter.FilterType.BY_HISTUUID==filter.getType()) {
				// The last segment of the filter name is swapped for HIST_CURRENT: "Devices.id"
				// gives "Devices.HIST_CURRENT".
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement,"(" + filter.getHistCondition(CurrentAlias) + ")");
			}
		}
		
		
		log.debug("Devices:" + filteredStatement);
		
		// The entity comes from the primary filter id: "Devices.id" gives "Devices", and a name
		// like "Firm_firm" would give "Firm".
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}
		
		filteredStatement = addUserFilter(filteredStatement,entity);
		
		return filteredStatement;
	}
	
	
	public DerivedCellSet getResults() {
		return getResults(false,null,null);
	}
	
	/**
	 * Returns null when there is no connection, applyFilters yields an empty query, or the query
	 * fails. With limited set, rows are capped at 500 and moreToLoad becomes true when exactly 500
	 * come back, so a full page signals that more rows may exist.
	 */
	public DerivedCellSet getResults(boolean limited,Class operativeDtoClass,List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null) { 
			String query = applyFilters();
			if(query.length() > 0) {				
				try {
					log.debug("statement:{} limited:{}", query,limited);
					// The result set is scroll-sensitive and read-only.
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
					if(limited) {
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(),getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(),DatamartsServiceBinder.getUserAccessService(),false);
						moreToLoad = false;
						if(limited && cellSet.getFetchedRows()==500) {
							moreToLoad = true;
						}
					}
				} catch ( SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
		} 
		disconnect();
		if(cellSet!=null) {
			return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(),user);	
		} else {
			return null;
		}
	}
	
	/**
	 * This test needs a reachable persistence unit.
	 */
	@Test
	public void TestDevices() {
		// Filters are rendered first so their item lists and SQL are set before the results query
		// is built.
		renderFilters();
		Assert.assertNotNull(getResults(true,null,null));
	}
	
}
