/*
 * Supplies a datamart over the TIMELINE table: a fixed select statement, plus column metadata maps
 * (axis, alias, type, id, primary key) that the inherited framework and SqlCellSet use to turn
 * rows into a cell set. renderFilters fills the selectable items of each listing filter by running
 * that filter's own SQL. applyFilters merges filter conditions and per-user id restrictions into
 * the base statement through the string-splicing helpers insertCondition and insertHistCondition.
 * getResults runs the merged statement and wraps the rows in a DerivedCellSet. renderFilters and
 * getResults both open the shared connection through connect and close it with disconnect before
 * returning, so it lives only for one call.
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
import java.util.Iterator;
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

public class TimelineDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts");

	private IUser user;


	private IDSLMetadataService dslMetadataService;

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	
	/**
	 * Each column is aliased to the lower-case key used in axisMap and aliasMap, and the id column
	 * gets the alias __Timeline__ID__ that idMap, primaryList and datamartDtoMapper refer to;
	 * applyFilters starts from this string on every call and never writes it back.
	 */
	private String statement = "select Timeline.TIMELINE as \"timeline\",Timeline.THE_YEAR as \"the_year\",Timeline.THE_MONTH as \"the_month\",Timeline.THE_DAY as \"the_day\",Timeline.THE_HOUR as \"the_hour\",Timeline.THE_MINUTE as \"the_minute\",Timeline.THE_SECOND as \"the_second\",Timeline.id as \"__Timeline__ID__\" from TIMELINE Timeline";
	/**
	 * Maps the id column alias to the id property of the timeline DTO class; passed to SqlCellSet
	 * in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.it.model.dtos.TimelineDto", "id", IDataMart.EType.NONE, "__Timeline__ID__");
	/**
	 * Shared by connect, disconnect and the query methods; null between calls and whenever
	 * connecting failed.
	 */
	private Connection connection = null;


	/**
	 * All eight result columns sit on axis 0, in the same order as the select list, including the
	 * id alias.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("timeline");
					add("the_year");
					add("the_month");
					add("the_day");
					add("the_hour");
					add("the_minute");
					add("the_second");
					add("__Timeline__ID__");
				}
			});
		}
	};

	/**
	 * Maps each column alias to its fully qualified entity attribute; the id alias has no entry
	 * here.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("timeline", "net.pelnono.app.it.model.entities.Timeline.timeline");
			put("the_year", "net.pelnono.app.it.model.entities.Timeline.the_year");
			put("the_month", "net.pelnono.app.it.model.entities.Timeline.the_month");
			put("the_day", "net.pelnono.app.it.model.entities.Timeline.the_day");
			put("the_hour", "net.pelnono.app.it.model.entities.Timeline.the_hour");
			put("the_minute", "net.pelnono.app.it.model.entities.Timeline.the_minute");
			put("the_second", "net.pelnono.app.it.model.entities.Timeline.the_second");
		}
	};

	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	/**
	 * Its key set drives contains(); only the id column is listed.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__Timeline__ID__", IDataMart.EType.STRING);
		}
	};

	/**
	 * Keyed by the id alias; getPrimaryListKeys and contains read the keys this DatamartPrimary
	 * holds.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Timeline__ID__", new DatamartPrimary("__Timeline__ID__", "id", "net.pelnono.app.it.model.entities.Timeline", false));
		}
	};

	/**
	 * Keys take the form Entity.attribute, the same form renderFilters builds from a filter name
	 * before looking up the type.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("Timeline.timeline", IDataMart.EType.TIMESTAMP);
			put("Timeline.the_year", IDataMart.EType.STRING);
			put("Timeline.the_month", IDataMart.EType.STRING);
			put("Timeline.the_day", IDataMart.EType.STRING);
			put("Timeline.the_hour", IDataMart.EType.STRING);
			put("Timeline.the_minute", IDataMart.EType.STRING);
			put("Timeline.the_second", IDataMart.EType.STRING);
		}
	};

	/**
	 * Only the timestamp column carries a resolution property.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("timeline", "Second");
		}
	};

	/**
	 * Handed to SqlCellSet in getResults and read back by getResultAttribute; nothing in this
	 * class puts entries into it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	/**
	 * Set by getResults after each successful query; an unlimited query always leaves it false.
	 */
	private boolean moreToLoad = false;

	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}

	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	@Override
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	@Override
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	@Override
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	@Override
	public Map<String, String> getTypesProp() {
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
		return "Timeline";
	}

	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	@Override
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null && primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Timeline.id", "Timeline.id", "", false));
			}
		};
	}

	@Override
	public String getPrimaryFilterId() {
		return "Timeline.id";
	}

	@Override
	public void clearCache() {
		// nothing to do
	}

	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}
	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}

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
	};

	@Override
	public boolean isMoreToLoad() {
		return moreToLoad;
	}


	@Override
	public String insertCondition(String filteredStatement, String condition) {

		int index = filteredStatement.indexOf("order by");
		if (index > -1) {
			filteredStatement = filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
		} else {
			filteredStatement += condition;
		}
		return filteredStatement;
	}

	@Override
	public String insertHistCondition(String filteredStatement, String condition) {

		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");

		String oldCondition="";

		if (indexAfterWhere > 0) {
			indexAfterWhere += "where ".length();

			if (indexOrderBy > 0) {
					oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexOrderBy) + ") and ";
					filteredStatement = filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition
							+ filteredStatement.substring(indexOrderBy - 1);
				} else {
					oldCondition = "("
							+ filteredStatement.substring(indexAfterWhere)
							+ ") and ";
					filteredStatement = filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition;
				}
			} else {

				if (indexOrderBy > 0) {
					oldCondition = " where ";
					filteredStatement = filteredStatement.substring(0, indexOrderBy - 1) + oldCondition + condition
							+ filteredStatement.substring(indexOrderBy - 1);
				} else {
					oldCondition = " where ";
					filteredStatement += oldCondition + condition;
				}
		}
		return filteredStatement;
	}

	@Override
	public String addUserFilter(String sql, String entity) {
		return addUserFilter(sql, entity, entity);
	}

	@Override
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition="";
		String retSql=sql;
		
		// no user filter attached -> return
		if (user == null || user.getUserFilter()==null) {
			return retSql;
		}
		
		if (user.getUserFilter().getInFilterMap() != null) {
			String idList = "";

			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						idList += "'" + entry + "'";
					}
				}
			}
			
			if (!idList.equals("")) {
				condition = " (" + entityAlias +".id in (" + idList + ")) ";
			}
			
		} else if (user.getUserFilter().getNotFilterMap() != null) {
			
			String idList = "";

			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						idList += "'" + entry + "'";
					}
				}
			}
			
			if (!idList.equals("")) {
				condition = " (" + entityAlias +".id not in (" + idList + ")) ";
			}
		}		

		// applyFilters calls this once per filter and again at the end, so the contains check
		// keeps the same condition from being added twice.
		if (condition != "") {
			if  (!retSql.contains(condition)) { 
				// The keyword is chosen by a case-insensitive search for ' where ' with spaces on
				// both sides.
				if (retSql.toLowerCase().contains(" where ")) {
					retSql = insertCondition(retSql," and "+condition);
				} else {
					retSql = insertCondition(retSql," where "+condition);
				}
			}
		}
		return retSql;
	}

	@Override
	public void renderFilters() {
		connect();
		if (this.connection != null) {
			for (DatamartFilter filter : getFilters()) {

				if ((DatamartFilter.FilterType.BY_ID == filter.getType()) ||
					(DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) ||
					(DatamartFilter.FilterType.BETWEEN == filter.getType()) ||
					(DatamartFilter.FilterType.BETWEEN_DATE == filter.getType())) {
						continue;
				}

				// The user's id restriction is merged into the filter's stored SQL before it runs,
				// so the listed values respect it.
				filter.setSql(addUserFilter(filter.getSql(), filter.getEntityName()));

				try (ResultSet rs = this.connection.createStatement().executeQuery(getVendorSql(filter))) {
					
					if (rs != null) {
						while (rs.next()) {

							int type = rs.getMetaData().getColumnType(1);
							switch (type) {
							case Types.CHAR:
							case Types.NVARCHAR:
							case Types.VARCHAR:
							case -15:
							case Types.LONGVARCHAR: {
								String fDisplayP = rs.getString(1);
								
								// Filter names are split as Entity.ATTRIBUTE and the attribute
								// lower-cased to match typesMap keys, so 'Timeline.THE_YEAR'
								// becomes 'Timeline.the_year'; a name without a dot throws here.
								String[] split = filter.getName().split("\\.");
								String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
								if (typesMap.containsKey(mapKey)
										&& typesMap.get(mapKey) instanceof Enum) {
									// Only the display text is translated into the user's locale;
									// the raw string stays as the item value.
									fDisplayP = DatamartsServiceBinder.getDSLMetadataService().translate(this.user.getLocale().toLanguageTag(), fDisplayP);
								}								
								// The third argument is true only for text items; numeric, date
								// and timestamp items pass false.
								filter.addItem(fDisplayP, rs.getString(1), true);
								break;
							}
							case Types.BIGINT:
							case Types.INTEGER: {
								// Numeric items use the same string for display text and value.
								filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
								break;
							}
							case Types.NUMERIC:
							case Types.DOUBLE: {
								filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
								break;
							}
							case Types.DECIMAL: {
								BigDecimal bigDecimal = rs.getBigDecimal(1);
								// A null decimal adds no item.
								if (bigDecimal != null) {
									filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
								}
								break;
							}
							case Types.FLOAT: {
								filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
								break;
							}
							case Types.DATE: {
								Date date = rs.getDate(1);
								if (date != null) {
									// Without a user the display falls back to Date.toString; the
									// value is always the vendor SQL date literal, so the
									// condition does not depend on the display format.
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
							case Types.TIMESTAMP: {
								Timestamp timestamp = rs.getTimestamp(1);
								if (timestamp != null) {
									// Same rule as dates: locale formatting only for display,
									// vendor timestamp literal as the value.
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
							default:
								break;

							}

						}
					}
				} catch (SQLException e) {
					log.error("{}", e);
				}
			}
		}
		// Runs even when connect failed; it then does nothing because the field is null.
		disconnect();
	}

	@Override
	public String applyFilters() {
		String filteredStatement = statement;
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		for (DatamartFilter filter : filters) {

			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());

			if ((DatamartFilter.FilterType.BY_ID == filter.getType()) ||
				(DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
				if (filter.getCondition() != null) {

					// With no where yet, a condition that already carries its own 'where' is used
					// as is, otherwise ' where ' is prefixed; once a where exists, a leading 'and'
					// or 'or' is kept and any other condition is joined with ' and '.
					if (!filteredStatement.toLowerCase().contains(" where ")) {
						if ((" "+filter.getCondition()).toLowerCase().contains("where ")) {
							 
							filteredStatement = insertCondition(filteredStatement," "+filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement," where "+filter.getCondition());
						}
					} else {
						if ((filter.getCondition().trim().toLowerCase().startsWith("and "))||
							(filter.getCondition().trim().toLowerCase().startsWith("or ")))	{
							filteredStatement = insertCondition(filteredStatement, filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement," and "+filter.getCondition());
						}
					}
				}
			} else {
				if (filter.getCondition() != null) {
					// Non-id filters replace every occurrence of their decorated name in the
					// statement text with the condition.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in Timeline:{}", filteredStatement);
					return "";
				}
			}
		}

		if (filters.size() > 0) {
			// Only the last filter is checked; its final name segment is swapped for HIST_CURRENT,
			// so 'Timeline.id' gives 'Timeline.HIST_CURRENT' as the alias passed to the history
			// condition.
			DatamartFilter filter = filters.get(filters.size() - 1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {

				String CurrentAlias=filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");;
				
				filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
			}
		}
		log.debug("Timeline:" + filteredStatement);
		
		// Takes the entity part of the primary filter id, 'Timeline' from 'Timeline.id'; a part
		// such as 'A_B' is cut to 'A'.
		String entity = getPrimaryFilterId().split("\\.")[0];
		// add user filter (if there is any)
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


	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		String query;
		
		connect();
		if (this.connection != null) {
			query = applyFilters();
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
					Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
							ResultSet.CONCUR_READ_ONLY);
					if (limited) {
						// A limited run caps row count and fetch size at 500; exactly 500 fetched
						// rows sets moreToLoad, so a table of exactly 500 matching rows also
						// reports more to load.
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, this.user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(),
								getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
						moreToLoad = false;
						if (limited && (cellSet.getFetchedRows() == 500L)) {
							moreToLoad = true;
						}
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
		}
		// Runs after the try block, so the connection is closed both after success and after a
		// logged SQLException.
		disconnect();

		if (cellSet != null) {
			return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), this.user);
		}
		return null;
	}



	@Test
	public void TestTimeline() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}


}
