/*
 * Builds and runs one SQL query that lists excluded payment methods, each joined to its customer's
 * full name and the payment method's name, and wraps the rows for display. applyFilters starts
 * from the fixed statement and folds in filter conditions and per-user id restrictions through
 * insertCondition and addUserFilter. getResults then runs the result on a connection that connect
 * opens and disconnect closes. renderFilters separately runs each choice filter's own query to
 * fill its selectable items. The column aliases in the statement are the keys shared by axisMap,
 * idMap, primaryList and datamartDtoMapper, so they must stay in step.
 */
package net.pelnono.app.pos.common.datamarts;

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
import java.util.Map.Entry;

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

public class ExcludedPayMethodDatamart extends AEntityDatamart {

	/**
	 * The logger name is prefixed with "datamarts." so that these messages can be routed under one
	 * category.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts."+ ExcludedPayMethodDatamart.class.getName());

	private IUser user;
	private IDSLMetadataService dslMetadataService;
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();	
	/**
	 * Both joins are left joins, so a row whose customer or method reference is missing still
	 * appears, with nulls in those columns. The hidden id aliases feed idMap, primaryList and the
	 * DTO mapper. The trailing "order by" is the anchor that insertCondition uses to place new
	 * conditions.
	 */
	private String statement = "select Mcustomer_customer_1.FULLNAME as \"fullname\",CashPaymentMethod_method_2.NAME as \"name\",ExcludedPayMethods.AUTHORISATION as \"authorisation\",Mcustomer_customer_1.ID as \"__Mcustomer_customer_1__ID__\",CashPaymentMethod_method_2.ID as \"__CshPymntMthod_mthod_2__ID__\",ExcludedPayMethods.ID as \"__ExcludedPayMethods__ID__\" from EXCLUDED_PAY_METHODS ExcludedPayMethods  left join MCUSTOMER Mcustomer_customer_1 on /*createJoin many2one */ (Mcustomer_customer_1.id=ExcludedPayMethods.CUSTOMER_ID /*2*/)   left join CASH_PAYMENT_METHOD CashPaymentMethod_method_2 on /*createJoin many2one */ (CashPaymentMethod_method_2.id=ExcludedPayMethods.METHOD_ID /*2*/)  order by Mcustomer_customer_1.FULLNAME ASC";

	/*
	 * mapping from Dto class name to idList entity
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", IDataMart.EType.NONE, "__Mcustomer_customer_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "id", IDataMart.EType.NONE, "__CshPymntMthod_mthod_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.ExcludedPayMethodsDto", "id", IDataMart.EType.NONE, "__ExcludedPayMethods__ID__");

	/**
	 * Connection is cached between connect and disconnect. It is null whenever no connection is
	 * open.
	 */
	private Connection connection = null;

	/**
	 * Axis 0 lists every result alias in select order, the three visible columns followed by the
	 * three id columns.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Axis.COLUMN
			put(new Integer(0), new ArrayList<String>() {
				{
					add("fullname");
					add("name");
					add("authorisation");
					add("__Mcustomer_customer_1__ID__");
					add("__CshPymntMthod_mthod_2__ID__");
					add("__ExcludedPayMethods__ID__");
				}
			});
		}
	};

	/**
	 * Maps each visible alias to its entity attribute. The id aliases are absent here because they
	 * are covered by idMap.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {

		{
			put("authorisation", "net.pelnono.app.pos.common.entities.ExcludedPayMethods.authorisation");
			put("fullname", "net.pelnono.app.pos.common.entities.Mcustomer.fullname");
			put("name", "net.pelnono.app.pos.common.entities.CashPaymentMethod.name");
		}
	};
	/**
	 * Left empty, so no column is hidden.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
	};
	/**
	 * Marks the three id aliases as id columns. Each is typed as STRING, matching the quoted id
	 * lists that addUserFilter builds.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__Mcustomer_customer_1__ID__", IDataMart.EType.STRING);
			put("__CshPymntMthod_mthod_2__ID__", IDataMart.EType.STRING);
			put("__ExcludedPayMethods__ID__", IDataMart.EType.STRING);
		}
	};
	/**
	 * Each entry ties an id alias to the "id" attribute of its entity. The keys must match idMap,
	 * because contains walks idMap's keys and looks them up here.
	 */
	private Map<String, DatamartPrimary> primaryList= new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Mcustomer_customer_1__ID__", new DatamartPrimary("__Mcustomer_customer_1__ID__", "id", "net.pelnono.app.pos.common.entities.Mcustomer", false));
			put("__CshPymntMthod_mthod_2__ID__", new DatamartPrimary("__CshPymntMthod_mthod_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashPaymentMethod", false));
			put("__ExcludedPayMethods__ID__", new DatamartPrimary("__ExcludedPayMethods__ID__", "id", "net.pelnono.app.pos.common.entities.ExcludedPayMethods", false));

		}
	};
	/**
	 * Keyed by table alias plus lowercase attribute. renderFilters builds the same form of key
	 * from a filter name to decide whether to translate a string value.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("Mcustomer_customer_1.fullname", IDataMart.EType.STRING);
			put("CashPaymentMethod_method_2.name", IDataMart.EType.STRING);
			put("ExcludedPayMethods.authorisation", IDataMart.EType.BOOLEAN);

		}
	};
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
	};
	/**
	 * Filled in by SqlCellSet, which receives this map in getResults, and read back through
	 * getResultAttribute.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Set only by getResults. It is true when a limited fetch came back full at 500 rows, which
	 * suggests more rows exist.
	 */
	private boolean moreToLoad = false;

	/*
	 * map: column name in idList to logical name in datamart 
	 */
	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}

	/*
	 * get primary list
	 */
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}
	
	/*
	 * axis map: fields idList to axis type (row/columns)
	 */
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	/*
	 * alias map: datamart fields idList to entity fields idList
	 */
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	
	/*
	 * list of hidden fields:
	 */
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
		return "ExcludedPayMethod";
	}
	/*
	 * get primary list keys for column ids
	 */
	public List<Object> getPrimaryListKeys(final String columnId) {
		// An unknown column id yields a new empty list rather than null, so callers can iterate
		// the result without a check.
		if(primaryList.get(columnId)!=null) {
			return primaryList.get(columnId).getKeys();
		}
		else {
			ArrayList l=new ArrayList<>();
			return l;
		}
	}

	/* contains */
	public boolean contains(final Object key) {
		// Returns true as soon as any id column's primary keys contain the key. A null key list is
		// skipped rather than dereferenced.
		for(String primaryKeyName:idMap.keySet()) {
			if((primaryList.get(primaryKeyName)!=null)&&(primaryList.get(primaryKeyName).getKeys()!=null)&&(primaryList.get(primaryKeyName).getKeys().contains(key))) {
				return true;
			}
		}
		return false;
	}

	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// Adds one single-select BY_ID filter for each of the three joined entities, with the main
		// entity last. applyFilters applies only the first of these that is not select-by-id, plus
		// any that are select-by-id.
		return new ArrayList<DatamartFilter>() {
			{
								add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID, "Mcustomer_customer_1.id","Mcustomer.id","",false,false));
								add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID, "CashPaymentMethod_method_2.id","CashPaymentMethod.id","",false,false));
								add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID, "ExcludedPayMethods.id","ExcludedPayMethods.id","",false,false));
			}
		};
	}
	/*
	 * get primary filter id
	 */
	public String getPrimaryFilterId() {
		// The part before the dot is the entity name that applyFilters passes to addUserFilter at
		// the end, so it must match the table alias used in the statement.
		return "ExcludedPayMethods.id";
	}
	/*
	 *  clear cached rows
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

	@Override
	public Connection connect() {
		// currently established?
		if (connection == null) {
			// establish now a new one
			try {
				// Opens the "businessdata" persistence unit only when no connection is cached, so
				// repeated calls reuse one connection.
				connection = (Connection) DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
				// On failure the connection stays null. Callers detect this by checking connection
				// before running any query.
				return connection;
			}
		}
		return connection;
	}

	public void disconnect() {
		if (connection != null) {
			try {
				connection.close();
				// Nulling the field after closing lets the next connect open a fresh connection.
				// If close throws, the field keeps the old object.
				connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
	}

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	// rules to insert a condition inside a sql statement
	public String insertCondition(String filteredStatement, String condition) {
		// insert conditions
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");

		// Default insert point is just before "order by". A "group by" found earlier than the
		// order by takes precedence. For this statement there is no group by, so index points at
		// "order by".
		int index = indexOrderBy;
		if (indexOrderBy == 0) {
			index = indexGroupBy;
		} else {
			// a group by placed before the order by marks the insert position
			if ((indexGroupBy > 0) && (indexGroupBy < indexOrderBy)) {
				index = indexGroupBy;
			}
		}

		if (index > -1) {
			filteredStatement = filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
		} else {
			// When neither keyword is present, the condition is simply appended to the end.
			filteredStatement += condition;
		}
		return filteredStatement;
	}

	// rules to insert a condition inside a sql statement
	public String insertHistCondition(String filteredStatement, String condition) {
		// insert conditions
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");

		int index = indexOrderBy;
		if (indexOrderBy == 0) {
			index = indexGroupBy;
		} else {
			// a group by placed before the order by marks the insert position
			if ((indexGroupBy > 0) && (indexGroupBy < indexOrderBy)) {
				index = indexGroupBy;
			}
		}
		// The existing where clause is wrapped in parentheses and joined with "and", so any "or"
		// in it cannot leak into the history condition.
		String oldCondition = "";
		if (indexAfterWhere > 0) {
			// Moves indexAfterWhere past "where " so the old condition is copied without the
			// keyword.
			indexAfterWhere = indexAfterWhere + "where ".length();
			if (index > 0) {
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, index) + ") and ";
				filteredStatement = filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(index - 1);
			} else {
				// With no order by or group by, the old condition runs to the end minus one
				// character, and a new where clause is appended.
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length() - 1) + ") and ";
				filteredStatement = filteredStatement + oldCondition + condition;
			}
		} else {
			if (index > 0) {
				// With no existing where, a fresh "where " plus the condition is placed before
				// order by / group by, or appended at the end.
				oldCondition = "where ";
				filteredStatement = filteredStatement.substring(0, index - 1) + oldCondition + condition + filteredStatement.substring(index - 1);
			} else {
				oldCondition = "where ";
				filteredStatement = filteredStatement + oldCondition + condition;
			}
		}
		return filteredStatement;
	}

	
	/**
	 * Uses the entity name as its own alias, as applyFilters does for the primary entity.
	 */
	public String addUserFilter(String sql,String entity) {
		return addUserFilter(sql,entity,entity);
	}
	
	public String addUserFilter(String sql,String entity,String entityAlias) {
		String condition = "";
		String retSql = sql;
		// add user filter
		if (user == null || user.getUserFilter() == null) {
			// Without a user or user filter the SQL is returned unchanged.
			return retSql;
		}
		// An in-filter map takes precedence. The not-filter map is consulted only when the
		// in-filter map is null.
		if (user.getUserFilter().getInFilterMap() != null) {
			String idList = "";
			for (Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				// A key matches when it names the entity, not when a longer entity name contains it.
				if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
					// Ids from every matching key are merged into one quoted, comma-separated
					// list. For example, ids a and b give 'a','b'.
					for (String entry : uf.getValue()) {
						if (!idList.equals(""))
							idList += ",";
						idList += "'" + entry + "'";
					}
				}
			}
			if (!idList.equals("")) {
				// With alias A this yields " (A.id in ('a','b')) ". An empty id list adds no
				// condition at all.
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		} else {
			if (user.getUserFilter().getNotFilterMap() != null) {
				String idList = "";
				for (Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
					// Here a key matches if it contains the entity name anywhere, not only as a
					// whole dot-delimited segment.
					if (uf.getKey().contains(entity)) {
						for (String entry : uf.getValue()) {
							if (!idList.equals(""))
								idList += ",";
							idList += "'" + entry + "'";
						}
					}
				}
				if (!idList.equals("")) {
					condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
				}
			}
		}
		// The contains check stops the same condition from being added twice. This matters because
		// applyFilters calls addUserFilter once per filter and again at the end.
		if ((condition != "") && (!retSql.contains(condition))) {
			// Picks the joining keyword: " and " once a where clause exists, otherwise " where ".
			// The actual placement is done by insertCondition.
			if (retSql.toLowerCase().contains(" where ")) {
				retSql = insertCondition(retSql, " and " + condition);
			} else {
				retSql = insertCondition(retSql, " where " + condition);
			}
		}
		return retSql;
	}
	
	
	public void renderFilters() {
		// Opens a connection for the whole run. disconnect at the end closes it whatever happened.
		connect();
		if (connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters) {
				// Only choice-list filters are populated here. Id, history and range filters get
				// their values elsewhere.
				if ((DatamartFilter.FilterType.BY_ID != filter.getType()) && (DatamartFilter.FilterType.BY_HISTUUID != filter.getType()) &&
				     (DatamartFilter.FilterType.BETWEEN != filter.getType()) &&
				     (DatamartFilter.FilterType.BETWEEN_DATE != filter.getType())
						) {
					String sql = filter.getSql();
					// Each filter's own query is narrowed by the user restrictions of every
					// filter's entity, so users see only the choices they may select.
					for (DatamartFilter filterById : filters) {
						sql = addUserFilter(sql,filterById.getEntityName(),filterById.getAliasName());
					}
					log.debug("renderFilter: {}", sql);
					filter.setSql(sql);
					// getVendorSql adapts the filter query to the database. Only the first column
					// of each row is read.
					try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {
						if (rs != null) {

							while (rs.next()) {
								// The first column's type decides both how the value is read and
								// how its display text is formed.
								int type = rs.getMetaData().getColumnType(1);

								switch (type) {
								case Types.INTEGER:
								case Types.BIGINT:
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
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
								case Types.FLOAT:
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
									break;
								case Types.DATE:
									java.sql.Date date = rs.getDate(1);
									if (date != null) {
										if (user == null) {
											filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
										} else {
											// Uses the long date format when the value's string
											// form is longer than ten characters, and the short
											// format otherwise.
											if (date.toString().length()>10) {
												filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);													
											} else {
												filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
												}
										}
									}
									break;
								case Types.TIMESTAMP:
									java.sql.Timestamp timestamp = rs.getTimestamp(1);
									if (timestamp != null) {
										if (user == null) {
											filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
										}
									}
									break;
								case Types.NVARCHAR:
								case Types.CHAR:
								case Types.NCHAR:
								case Types.LONGVARCHAR:
								case Types.VARCHAR:
									String displayString = rs.getString(1);
									String[] split=filter.getName().split("\\.");
									// Turns a filter name such as
									// "ExcludedPayMethods.AUTHORISATION" into
									// "ExcludedPayMethods.authorisation" to match typesMap keys.
									// The name must contain at least one dot.
									String mapKey=split[0].concat(".").concat(split[1].toLowerCase());
									
									if (typesMap.containsKey(mapKey) && (typesMap.get(mapKey) instanceof Enum)) {
										displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
									}
									// The display text may be translated, but the stored value is
									// always the raw database string.
									filter.addItem(displayString,rs.getString(1), true);
									break;
								}
							}
						}
					} catch (SQLException sqlError) {
						// A failing filter query is logged with its SQL. The loop then continues
						// with the remaining filters.
						log.error("{}", sql, sqlError);
					}
				}
			}
		}
		disconnect();
	}

	public String applyFilters() {
		String filteredStatement = statement;
		// must be executed for follow up rules may apply
		computeConditions();

		// Picks the first BY_ID or BY_HISTUUID filter that is not select-by-id. That filter, plus
		// any select-by-id ones, restricts the data snapshot. Other id filters are skipped.
		ArrayList<DatamartFilter> filters = getFilters();
		// identify relevant filter handling select by id
		DatamartFilter selectFilterForDataSnapshot = null;
		for (DatamartFilter filter : filters) {
			if (!filter.isSelectbyid()) {
				if ((DatamartFilter.FilterType.BY_ID == filter.getType()) || (DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
					selectFilterForDataSnapshot = filter;
					break;
				}
			}
		}
		for (DatamartFilter filter : filters) {			
			// User restrictions are added for each filter's entity before that filter's own
			// condition is handled.
			filteredStatement = addUserFilter(filteredStatement,filter.getEntityName(),filter.getAliasName());			
			if ((DatamartFilter.FilterType.BY_ID == filter.getType()) || (DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
				if (filter.isSelectbyid() || (filter.equals(selectFilterForDataSnapshot))) {
					if (filter.getCondition() != null) {
						if (!filteredStatement.toLowerCase().contains(" where ")) {
							// When the statement has no where yet, a condition that already
							// carries "where " goes in as is. Otherwise " where " is prefixed.
							if (new StringBuilder(" ").append(filter.getCondition()).toString().toLowerCase().contains("where ")) {
								filteredStatement = insertCondition(filteredStatement, new StringBuilder(" ").append(filter.getCondition()).toString());
							} else {
							filteredStatement = insertCondition(filteredStatement, new StringBuilder(" where ").append(filter.getCondition()).toString());
							}
						} else {
							// Once a where exists, conditions that start with "and" or "or" are
							// inserted unchanged. All others get " and " in front.
							if ((filter.getCondition().trim().toLowerCase().startsWith("and ")) || (filter.getCondition().trim().toLowerCase().startsWith("or "))) {
								filteredStatement = insertCondition(filteredStatement,filter.getCondition());
							} else {
								filteredStatement = insertCondition(filteredStatement, new StringBuilder(" and ").append(filter.getCondition()).toString());
							}	
						}
					}
				}
			} else {
				// Non-id filters substitute their decorated placeholder name in the statement with
				// the chosen condition.
				if (filter.getCondition() != null) {
					// be aware sql filter should only have one condition to
					// replace
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in ExcludedPayMethod:{}", filteredStatement);
					// A missing condition makes the whole query empty. getResults treats this as
					// "do not run" and returns null.
					return "";
				}
			}
		}
	// read view from history
		if (filters.size()>0) {
					// The history view is applied only when the last filter in the list is a
					// BY_HISTUUID filter.
					DatamartFilter filter=filters.get(filters.size()-1);
					if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
						// Replaces the last dotted segment of the filter name, turning "X.id" into
						// "X.HIST_CURRENT". This is the current-version column passed to
						// getHistCondition.
						String CurrentAlias=  filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")),".HIST_CURRENT");
						filteredStatement=insertHistCondition(filteredStatement,"("+filter.getHistCondition(CurrentAlias)+")");
				    }
		}
		
		
		log.debug(new StringBuilder("ExcludedPayMethod:").append(filteredStatement).toString());

		// add user filter
		String entity=getPrimaryFilterId().split("\\.")[0];
		// remove history flag if exist from entity name
		if (entity.contains("_")) {
			// Keeps only the part before the first underscore. "ExcludedPayMethods" has no
			// underscore, so it is unchanged.
			entity=entity.split("\\_")[0];
		}
		// The final user filter uses the bare entity name as alias, which matches the
		// ExcludedPayMethods table alias in the statement.
		filteredStatement = addUserFilter(filteredStatement,entity);
		return filteredStatement;
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// Connects first. The connection stays open across applyFilters and the query, and is
		// closed on both the success path and the fall-through path.
		connect();
		if (connection != null) {
			String query = applyFilters();
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
					// A scrollable, read-only statement is requested, presumably so SqlCellSet can
					// move through the rows.
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,  ResultSet.CONCUR_READ_ONLY);
					if (limited) {
						// Limited mode caps both fetch size and returned rows at 500.
						stmt.setMaxRows(500);
					    stmt.setFetchSize(500);
						}
					ResultSet rs = stmt.executeQuery(query);
					// A closed result set skips building cells and falls through to return null.
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass,operativeDtos,getPrimaryList(),DatamartsServiceBinder.getUserAccessService(),false);
						// moreToLoad is reset on each successful run. For example, a limited run
						// returning 500 rows sets it to true, while 499 rows leaves it false.
						moreToLoad = false;
						if (limited && cellSet.getFetchedRows() == 500) {
							moreToLoad = true;
						}
						// The connection is closed after SqlCellSet is built and before the
						// wrapper is returned.
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
					}
				} catch (SQLException e) {
					// SQL errors are logged with the query and end with a null result.
					log.error("Statement: {}  error {}", query, e);
				}
			}
		}
		disconnect();
		return null;
	}

	/**
	 * This test needs a live persistence service; without a connection getResults
	 * returns null and the assertion fails.
	 */
	@Test
	public void TestExcludedPayMethod() {
		// renderFilters runs first so the filters have their items before getResults applies them.
		renderFilters();
		Assert.assertNotNull(this.getResults(true,null,null));
	}

}
