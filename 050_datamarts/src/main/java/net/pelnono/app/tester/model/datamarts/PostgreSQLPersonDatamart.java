/*
 * Runs a report query over persons left-joined to their companies on the PostgreSQL persistence
 * unit and returns the rows as a cell set. renderFilters fills the choice lists of the value-list
 * filters by running each filter's own SQL. getResults then asks applyFilters to build the final
 * statement: filter conditions replace the #-marked tokens in the base query, id filters are added
 * to the where clause, and the current user's in or not-in id lists are appended. Both methods
 * open the shared connection field through connect and call disconnect before returning, and the
 * column, alias, id and type maps describe the result columns to SqlCellSet.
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
import java.util.Iterator;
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

/**
 * Datamart for the PostgreSQLPerson report, with a JUnit test method at the end that runs the
 * whole filter-and-query cycle.
 */
@SuppressWarnings("unused")
public class PostgreSQLPersonDatamart extends AEntityDatamart {
	private static Logger log = LoggerFactory
			.getLogger("datamarts." + PostgreSQLPersonDatamart.class.getName());

	private IUser user;
	@SuppressWarnings("unused")
	private IDSLMetadataService dslMetadataService;

	/**
	 * Per-column property maps for date filters, keyed by the table-qualified column name that
	 * initializeFilterMap looks up.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * Base query; applyFilters replaces each non-id filter's decorated name in this text with that
	 * filter's condition, so the two #-delimited tokens in the where clause are the spots left for
	 * the birthdate and anotherDate filters and must survive unchanged until then.
	 */
	private String statement = 
			 "select PostgreSQLCompany_company.CNAME as \"companyName\",PostgreSQLPerson.LAST_NAME as \"lastName\",PostgreSQLPerson.FIRST_NAME as \"firstName\",PostgreSQLPerson.BIRTHDATE as \"birthdate\",PostgreSQLPerson.ANOTHER_DATE as \"anotherDate\",PostgreSQLCompany_company.ID as \"__PostgrSQLCompny_compny__ID__\",PostgreSQLPerson.ID as \"__PostgreSQLPerson__ID__\" from POSTGRESQL_PERSON PostgreSQLPerson  left join POSTGRESQL_COMPANY PostgreSQLCompany_company on /*createJoin many2one */ (PostgreSQLCompany_company.id=PostgreSQLPerson.COMPANY_ID /*2*/)  where (#PostgreSQLPerson.BIRTHDATE# and PostgreSQLPerson.ANOTHER_DATE >= #PostgreSQLPerson.ANOTHER_DATE#)";

	/**
	 * Links each DTO class's id attribute to the hidden id column alias that carries it in the
	 * result set; handed unchanged to every SqlCellSet built in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			
			.add("net.pelnono.app.tester.model.dtos.BaseIDDto", "id", EType.INTEGER, "__BaseID__ID__")
            .add("net.pelnono.app.tester.model.dtos.PostgreSQLCompanyDto", "id", EType.INTEGER, "__PostgreSQLCompany__ID__")
            .add("net.pelnono.app.tester.model.dtos.BaseUUIDDto", "id", EType.NONE, "__BaseUUID__ID__")
            .add("net.pelnono.app.tester.model.dtos.PostgreSQLPersonDto", "id", EType.NONE, "__PostgreSQLPerson__ID__");

	private Connection connection = null;

	/**
	 * Axis 0 lists the result columns in the same order and under the same quoted aliases as the
	 * select list of the base query, including the two hidden id columns.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("companyName");
					add("lastName");
					add("firstName");
					add("birthdate");
					add("anotherDate");
					add("__PostgrSQLCompny_compny__ID__");
					add("__PostgreSQLPerson__ID__");
				}
			});
		}
	};

	/**
	 * Maps the visible column aliases to the entity attributes they come from; the id columns have
	 * no entry here.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("lastName", "net.pelnono.app.tester.model.entities.PostgreSQLPerson.lastName");
			put("firstName", "net.pelnono.app.tester.model.entities.PostgreSQLPerson.firstName");
			put("birthdate", "net.pelnono.app.tester.model.entities.PostgreSQLPerson.birthdate");
			put("anotherDate", "net.pelnono.app.tester.model.entities.PostgreSQLPerson.anotherDate");
			put("companyName", "net.pelnono.app.tester.model.entities.PostgreSQLCompany.cname");
		}
	};

	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
		{
		}
	};

	/**
	 * Types of the hidden id columns by alias; contains walks these keys to decide which
	 * primaryList entries to search.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__BaseID_company__ID__", EType.INTEGER);
			put("__PostgrSQLCompny_compny__ID__", EType.INTEGER);
			put("__BaseUUID__ID__", EType.STRING);
			put("__PostgreSQLPerson__ID__", EType.STRING);
		}
	};
	/**
	 * One DatamartPrimary per id column alias, keyed by the same names as idMap, so contains and
	 * getPrimaryListKeys can look keys up by column alias.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {

		{
			put("__BaseID_company__ID__", new DatamartPrimary("__BaseID_company__ID__", "id","net.pelnono.app.tester.model.entities.BaseID",false));
			put("__PostgrSQLCompny_compny__ID__", new DatamartPrimary("__PostgrSQLCompny_compny__ID__", "id","net.pelnono.app.tester.model.entities.PostgreSQLCompany",false));
			put("__BaseUUID__ID__", new DatamartPrimary("__BaseUUID__ID__", "id","net.pelnono.app.tester.model.entities.BaseUUID",false));
			put("__PostgreSQLPerson__ID__", new DatamartPrimary("__PostgreSQLPerson__ID__", "id","net.pelnono.app.tester.model.entities.PostgreSQLPerson",false));
		}
	};
	/**
	 * Attribute types keyed by entity name plus attribute; renderFilters builds its lookup key in
	 * the form entity name, dot, lower-cased column name.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{
			put("PostgreSQLCompany.companyName", EType.STRING);
			put("PostgreSQLPerson.lastName", EType.STRING);
			put("PostgreSQLPerson.firstName", EType.STRING);
			put("PostgreSQLPerson.birthdate", EType.DATE);
			put("PostgreSQLPerson.anotherDate", EType.DATE);
		}
	};
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("birthdate","DAY");
		}
	};
	/**
	 * Shared with every SqlCellSet built in getResults; getResultAttribute reads from it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	/**
	 * Set by a limited getResults when exactly 500 rows came back, meaning further rows may exist.
	 */
	private boolean moreToLoad = false;
	
	
	public Map<String, IDataMart.EType> getIdMap() {
		return (idMap);
	}
	
	public Map<String, DatamartPrimary> getPrimaryList() {
		return (primaryList);
	}
	
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return (axisMap);
	}
	
	public Map<String, String> getAliasMap() {
		return (aliasMap);
	}
	
	public Map<String, AttributeVisibility> getHiddenMap() {
		return (hiddenMap);
	}
	
	public Map<String, String> getTypesProp() {
		return (typesProp);
	}

	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	@Override
	public String getName() {
		return "PostgreSQLPerson";
	}

	// strongly typed access to primaryList
	public List<Object> getPrimaryListKeys(String columnId) {
		// Unknown column aliases get a fresh empty list rather than null, so callers can iterate
		// the result without a check.
		if( primaryList.get(columnId)!=null)
		{
			return (primaryList.get(columnId).getKeys());
		}
		ArrayList<Object> l = new ArrayList<>();
		return l;
	}
	
	/**
	 * True if the key appears in the key list of any primaryList entry whose alias is also an
	 * idMap key; entries with a null key list are skipped, and with no match the result is false.
	 */
	public boolean contains(Object key)
	{
		Iterator<String> iterator = idMap.keySet().iterator();
		while (iterator.hasNext()) {
			String primaryKeyName = iterator.next();
			if (primaryList.get(primaryKeyName) != null
					&& primaryList.get(primaryKeyName).getKeys() != null)
			{
				if (primaryList.get(primaryKeyName).getKeys().contains(key))
				{
					return true;
				}
			}
		}
		return false; 
	}

	/**
	 * Default filters: a date range on BIRTHDATE, a single-choice list on ANOTHER_DATE filled from
	 * its own select distinct query, and one by-id filter per id column.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		ArrayList<DatamartFilter> defaultFilters = new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(MultipleType.NONE, FilterType.BETWEEN_DATE, dateFilterAttributeProperties.get("PostgreSQLPerson.BIRTHDATE"),   "PostgreSQLPerson.BIRTHDATE", ""  , false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.SQL,"PostgreSQLPerson.ANOTHER_DATE","select distinct PostgreSQLPerson.ANOTHER_DATE as \"anotherDate\" from POSTGRESQL_PERSON PostgreSQLPerson  left join POSTGRESQL_COMPANY PostgreSQLCompany_company on /*createJoin many2one */ (PostgreSQLCompany_company.id=PostgreSQLPerson.COMPANY_ID /*2*/)  order by 1"   ,false));
				 add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "BaseID_company.id","BaseID.id"  , "",false,false));
		 add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "PostgreSQLCompany_company.id","PostgreSQLCompany.id"  , "",false,false));
		 add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "BaseUUID.id","BaseUUID.id"  , "",false,false));
		 add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "PostgreSQLPerson.id","PostgreSQLPerson.id"  , "",false,false));
			}
		};
		return defaultFilters;
	}
	
	public String getPrimaryFilterId() {
		return ("PostgreSQLPerson.id");
	}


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
	

	public String getPersistenceUnit() {
		return"PostgreSQL";
	}
	
	/**
	 * Opens the connection lazily and reuses it until disconnect; if the persistence service
	 * throws, the error is logged and null is returned, so callers must check the field before
	 * use.
	 */
	@Override
	public Connection connect() {
		if( connection==null )
		{
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}",e);
				return connection;
			}
		}
		return connection;
	}

	/**
	 * Nulls the field only after a successful close, so the next connect opens a new connection; a
	 * failed close is logged and the old connection is kept.
	 */
	@Override
	public void disconnect() {
		if (connection != null) {
			try {
				connection.close();
				connection=null;
			} catch (SQLException e) {
				log.error("{}",e);
			}
		}
	}
	
	public boolean isMoreToLoad () {
		return moreToLoad;
	}

	
	/**
	 * Splices a condition in just before the space that precedes the clause keyword, or appends it
	 * if no keyword is found. Example: for "select a from t order by 1", order by is at 16, so the
	 * result is "select a from t" + condition + " order by 1".
	 */
	public String insertCondition(String filteredStatement, String condition) {
		String statement = "";
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index=indexOrderBy;
		// A keyword at position 0 means the statement starts with it, so order by is ignored in
		// favour of group by; otherwise group by wins when it comes earlier.
		if( indexOrderBy==0 )
		{
			index=indexGroupBy;
		}
		else
		{
			if( indexGroupBy>0 && indexGroupBy<indexOrderBy)
				index = indexGroupBy;
		}
		if( index>-1)
		{
			statement = filteredStatement.substring(0,index-1) + condition + filteredStatement.substring(index-1);
		}
		else
		{
			statement = filteredStatement + condition;
		}

		return statement;
	}
	
	/**
	 * Puts the new condition into the where clause; when a where clause exists, its current body
	 * is wrapped in parentheses and joined to the new condition with and.
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		String statement = "";
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index=indexOrderBy;
		if( indexOrderBy==0 )
		{
			index=indexGroupBy;
		}
		else
		{
			if( indexGroupBy>0 && indexGroupBy<indexOrderBy)
				index = indexGroupBy;
		}
		String oldCondition = "";
		if (indexAfterWhere > 0) {
			// Moves the index past "where " so the substring taken next is only the old condition.
			indexAfterWhere += "where ".length();
			if( index>0 )
			{
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere,index) + ") and ";
				statement = filteredStatement.substring(0,indexAfterWhere) +
					oldCondition +
					condition +
					filteredStatement.substring(index-1);
			}
			else
			{
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere,filteredStatement.length()-1) + ") and ";
				statement = filteredStatement + oldCondition + condition;
			}
		}
		else
		{
		// No where clause yet: "where " plus the condition goes before the clause keyword, or at
		// the end when there is none.
		if( index>0 )
		{
			oldCondition = "where ";
			statement = filteredStatement.substring(0,index-1) + oldCondition + condition + filteredStatement.substring(index-1);
		}
		else
		{
			oldCondition = "where ";
			statement = filteredStatement + oldCondition + condition;
		}
		}
		return statement;
	}

	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}
		
	/**
	 * Adds the current user's id restriction for one entity, written against entityAlias. With no
	 * user or no user filter the SQL is returned as is.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;
		if (this.user == null || this.user.getUserFilter() == null)
			return (retSql);
		// Only the in-filter map is read when it is present; the not-filter map is consulted only
		// when the in-filter map is null.
		if (this.user.getUserFilter().getInFilterMap() != null) {
			String idList = "";
			Iterator<Entry<String, List<String>>> it = this.user.getUserFilter().getInFilterMap().entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, List<String>> pair = (Map.Entry<String, List<String>>) it.next();
				// Keys are matched by substring, so every map key containing the entity name adds
				// its ids. Example: values 7 and 9 give " (PostgreSQLPerson.id in ('7','9')) ".
				if (pair.getKey().contains(entity)) {
					Iterator<String> lit = pair.getValue().iterator();
					while (lit.hasNext()) {
						String entry = lit.next();
						if( !idList.equals("") )
						{
							idList += ",";
						}
						idList += "'" + entry + "'";
					}
				}
			}
			if( !idList.equals(""))
			{
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		} else if (this.user.getUserFilter().getNotFilterMap() != null) {
			String idList = "";
			Iterator<Entry<String, List<String>>> it = this.user.getUserFilter().getNotFilterMap().entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, List<String>> pair = (Map.Entry<String, List<String>>) it.next();
				if (pair.getKey().contains(entity)) {
					Iterator<String> lit = pair.getValue().iterator();
					while (lit.hasNext()) {
						String entry = lit.next();
						if( !idList.equals("") )
						{
							idList += ",";
						}
						idList += "'" + entry + "'";
					}
				}
			}
			if( !idList.equals(""))
			{
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
			}
		}
		// The containment check stops the same condition being added twice, since applyFilters and
		// renderFilters call this once per filter on the same statement; an existing where clause
		// decides between and and where.
		if( condition!= "" && !retSql.contains(condition) )
		{
			if (retSql.toLowerCase().contains(" where ")) {
				retSql = insertCondition(retSql, " and " + condition);
			} else {
				retSql = insertCondition(retSql, " where " + condition);
			}
		}
		return( retSql);
	}
	

	/**
	 * Loads the choice items of every list-type filter; id, history and range filters are skipped
	 * because their values are not read from a query here.
	 */
	public void renderFilters() {
		connect( );
		if (connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters) {
				if (FilterType.BY_ID != filter.getType() && FilterType.BY_HISTUUID != filter.getType() &&
				    FilterType.BETWEEN != filter.getType() && FilterType.BETWEEN_DATE != filter.getType() ) {
					String sql = filter.getSql();
					for( DatamartFilter filterById : filters )
					{
						// The filter SQL is narrowed by the user's id lists for every filter's
						// entity, not just the one being rendered.
						sql = addUserFilter(sql,filterById.getEntityName(), filterById.getAliasName());
					}
					log.debug("renderFilter: {}",sql);
					filter.setSql(sql);
					try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {
						if (rs != null) {
							while (rs.next()) {
								// The item's display text and value both come from column 1,
								// converted according to its JDBC type; any other type adds no
								// item.
								int type = rs.getMetaData().getColumnType(1);
								switch (type) {
								case Types.NCHAR:
								case Types.NVARCHAR:
								case Types.LONGVARCHAR:
								case Types.CHAR:
								case Types.VARCHAR:
									String displayString = rs.getString(1);
									// The filter name must contain a dot, otherwise split[1]
									// throws. Example: "PostgreSQLPerson.ANOTHER_DATE" becomes the
									// key "PostgreSQLPerson.another_date".
									String[] split = filter.getName().split("\\.");
									String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
									if (typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum) {
										displayString = DatamartsServiceBinder.getDSLMetadataService().translate(this.user.getLocale().toLanguageTag(), displayString);
									}
									filter.addItem(displayString, rs.getString(1), true);
									break;
								case Types.BIGINT:
								case Types.INTEGER:
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
									break;
								case Types.FLOAT:
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
									break;
								case Types.NUMERIC:
								case Types.DOUBLE:
									filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
									break;
								case Types.DECIMAL:
									BigDecimal bigDecimal = rs.getBigDecimal(1);
									if (bigDecimal != null) {
										filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
									}
									break;
								case Types.DATE:
									// Null dates add no item; the shown text uses the user's long
									// date format when a user is set, while the value is always
									// the vendor SQL literal.
									Date date = rs.getDate(1);
									if (date != null) {
										
									   if (user==null)
										  filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
									   else
										   filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date),vendorConvertToDateSQL(date), false);
									}
									break;
								case Types.TIMESTAMP:
									Timestamp timestamp = rs.getTimestamp(1);
									if (timestamp != null) {
										if (user==null)
											  filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
										   else
											   filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp),vendorConvertToTimestampSQL(timestamp), false);
										
									}
									break;
								default:
									break;
								}
							}
						}
					} catch (SQLException e) {
						log.error("{}",e);
					}
				}
			}
		}
		// Runs whether or not the connection could be opened, so the field is reset after
		// rendering.
		disconnect( );
	}

	/**
	 * Builds the SQL that getResults executes, or returns an empty string when a non-id filter has
	 * no condition, which getResults treats as no query.
	 */
	public String applyFilters() {
		String filteredStatement = statement;
		// Must run before the loop because the filter conditions read below are set by it.
		computeConditions();

		ArrayList<DatamartFilter> filters = getFilters();
		// The first by-id or history filter not marked select-by-id is the only such filter
		// applied besides those marked select-by-id.
		DatamartFilter relevantOwner = null;
		for (DatamartFilter filter : filters) {
			if(!filter.isSelectbyid() && (FilterType.BY_ID == filter.getType() || FilterType.BY_HISTUUID == filter.getType())) {
				relevantOwner = filter;
				break;
			}
		}
		for (DatamartFilter filter : filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if (FilterType.BY_ID != filter.getType() && FilterType.BY_HISTUUID != filter.getType()) {
				if (filter.getCondition() != null)
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				else
				{
					log.debug("condition was null in PostgreSQLPerson:{}",filteredStatement);
					return("");
				}
			} else {
				if((filter.isSelectbyid() || filter.equals(relevantOwner) ) && filter.getCondition() != null) {
					if (!filteredStatement.toLowerCase().contains(" where ")) {
						// A condition that already contains its own where keyword is inserted as
						// is; otherwise where or and is prefixed, unless the condition already
						// starts with and or or.
						if ((" " + filter.getCondition()).toLowerCase().contains("where ")) {
							filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement,
									" where " + filter.getCondition());
						}
					} else {
						if (filter.getCondition().trim().toLowerCase().startsWith("and ")
								|| filter.getCondition().trim().toLowerCase().startsWith("or ")) {
							filteredStatement = insertCondition(filteredStatement, filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement,
									" and " + filter.getCondition());
						}
					}
				}
			}
		}
		// Only the last filter is checked for the history type; its name's final segment is
		// swapped for HIST_CURRENT. Example: "PostgreSQLPerson.id" becomes
		// "PostgreSQLPerson.HIST_CURRENT".
		if (filters.size() > 0) {
			DatamartFilter filter = filters.get(filters.size() - 1);
			if (FilterType.BY_HISTUUID == filter.getType()) {
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement, "("+filter.getHistCondition(CurrentAlias)+")");
			}
		}
		log.debug("PostgreSQLPerson:" + filteredStatement);
		// The primary filter id "PostgreSQLPerson.id" yields the entity "PostgreSQLPerson"; for a
		// name with an underscore, only the part before the first one is kept.
		String entity = this.getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}
		filteredStatement = addUserFilter(filteredStatement,entity);
		return filteredStatement;
	}

	public DerivedCellSet getResults() {
		return(getResults(false, null,null));
	}
	
	/**
	 * Returns null when no connection opens, the filtered query is empty, the result set is
	 * already closed, or the query fails.
	 */
	@SuppressWarnings("rawtypes")
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		ResultSet rs = null;
		connect();
		if (connection != null) {
			String query = applyFilters();
			if( query.length()>0 )
			{
				try {
					log.debug("statement:{} limited:{}",query,limited);
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_READ_ONLY);
					if( limited )
					{
						// A limited run caps both the row count and the fetch size at 500, which
						// is why reaching exactly 500 rows sets moreToLoad.
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					rs = stmt.executeQuery(query);
					if( !rs.isClosed() ) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(),datamartDtoMapper,operativeDtoClass,operativeDtos, getPrimaryList(),DatamartsServiceBinder.getUserAccessService(),false);
						moreToLoad = false;
						if( limited && cellSet.getFetchedRows()==500L)
							moreToLoad = true;
						// The SqlCellSet has already been built from the result set at this point,
						// so the connection can be closed before returning.
						disconnect();
						return (new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), this.user));
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}"  ,query,e);
				}
			}
		}
		disconnect();
		return(null);
	}

	/**
	 * Needs a bound persistence service for the PostgreSQL unit; passes when a limited query
	 * returns a cell set.
	 */
	@Test
	public void TestPostgreSQLPerson() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
