/*
 * Builds, filters and runs one SQL query over cash drawer sums left-joined to their drawer
 * currency rows, and returns the rows as a DerivedCellSet. The column metadata maps (axis, alias,
 * id, primary, types, format) describe the selected columns to the SqlCellSet, and every key in
 * them is a column alias or table alias from the statement. applyFilters starts from the fixed
 * statement, splices in filter conditions and user in/not-in id lists ahead of the order by
 * clause, and getResults runs that text. renderFilters and getResults share one lazily opened
 * connection: each calls connect first and disconnect at the end.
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
public class CashDrawerSumDatamart extends AEntityDatamart {
	
	/**
	 * The log category is the class name prefixed with "datamarts.".
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + CashDrawerSumDatamart.class.getName());

	/**
	 * Set through setUser. A null user means addUserFilter adds nothing and renderFilters shows
	 * raw date strings; the user is also handed to each SqlCellSet.
	 */
	private IUser user;
	
	private IDSLMetadataService dslMetadataService;	
	
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
							
							
	/**
	 * The left join keeps sums that have no drawer, with null currency columns. Aliases here are
	 * the keys of the maps below, and the trailing "order by" is where insertCondition splices new
	 * conditions.
	 */
	private String statement = "select CashDrawerCurrency_drawer_1.LOCKED as \"locked\",CashDrawerCurrency_drawer_1.DUMY as \"dumy\",CashDrawerCurrency_drawer_1.COLUMN1 as \"column1\",CashDrawerCurrency_drawer_1.COLUMN2 as \"column2\",CashDrawerCurrency_drawer_1.COLUMN3 as \"column3\",CashDrawerCurrency_drawer_1.COLUMN4 as \"column4\",CashDrawerCurrency_drawer_1.COLUMN5 as \"column5\",CashDrawerCurrency_drawer_1.COLUMN6 as \"column6\",CashDrawerCurrency_drawer_1.COLUMN7 as \"column7\",CashDrawerCurrency_drawer_1.COLUMN8 as \"column8\",CashDrawerCurrency_drawer_1.COLUMN9 as \"column9\",CashDrawerSum.NAME as \"name\",CashDrawerSum.AMOUNT as \"amount\",CashDrawerCurrency_drawer_1.ID as \"__CshDrwrCurrncy_drwr_1__ID__\",CashDrawerSum.ID as \"__CashDrawerSum__ID__\" from CASH_DRAWER_SUM CashDrawerSum  left join CASH_DRAWER_CURRENCY CashDrawerCurrency_drawer_1 on /*createJoin many2one */ (CashDrawerCurrency_drawer_1.id=CashDrawerSum.DRAWER_ID /*2*/)  order by CashDrawerSum.ORDERING ASC"
; 								
						
	
	/**
	 * Links each hidden id alias to its DTO class and that class's "id" attribute; passed to every
	 * SqlCellSet.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto", "id", IDataMart.EType.NONE, "__CshDrwrCurrncy_drwr_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "id", IDataMart.EType.NONE, "__CashDrawerSum__ID__");

	/**
	 * A null value means closed; connect reuses a non-null connection and disconnect resets it to
	 * null.
	 */
	private Connection connection = null;
	
	/**
	 * Axis 0 lists, in display order, the aliases placed on the column axis: name, amount and the
	 * two id aliases. The locked, dumy and column1 to column9 values are selected but not listed
	 * here.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(new Integer(0), new ArrayList<String>() {
				{
        							add("name");	
						
        							add("amount");	
						
									add("__CshDrwrCurrncy_drwr_1__ID__");	
						 				
								add("__CashDrawerSum__ID__");	
		        }
			});
			
		}
					
		
	};
	
	/**
	 * Maps each column alias to its entity attribute.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{		
		put("name","net.pelnono.app.pos.common.entities.CashDrawerSum.name");
		put("amount","net.pelnono.app.pos.common.entities.CashDrawerSum.amount");
								}
	};


	/**
	 * Empty, so no column gets a visibility override.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		                                                                                                                                                                               
	};

	
	/**
	 * Both id aliases are typed STRING; contains() walks these keys to find entries in
	 * primaryList.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
									put("__CshDrwrCurrncy_drwr_1__ID__", IDataMart.EType.STRING);
								 				
				
    										put("__CashDrawerSum__ID__", IDataMart.EType.STRING);
								 				
				
    }
	};

	/**
	 * One DatamartPrimary per id alias, naming the entity and attribute the id belongs to; its key
	 * list serves getPrimaryListKeys and contains.
	 */
	private Map<String,DatamartPrimary> primaryList = new LinkedHashMap<String,DatamartPrimary>(){{put("__CshDrwrCurrncy_drwr_1__ID__", new DatamartPrimary("__CshDrwrCurrncy_drwr_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerCurrency",false));
 					
    				put("__CashDrawerSum__ID__", new DatamartPrimary("__CashDrawerSum__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerSum",false));
 					
    }};
	

	/**
	 * The data type is determined over the column name including the table name
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{							put("CashDrawerCurrency_drawer_1.locked", IDataMart.EType.BOOLEAN);

	    					
									put("CashDrawerCurrency_drawer_1.dumy", IDataMart.EType.BOOLEAN);

									put("CashDrawerCurrency_drawer_1.column1", IDataMart.EType.DOUBLE);

									put("CashDrawerCurrency_drawer_1.column2", IDataMart.EType.DOUBLE);

									put("CashDrawerCurrency_drawer_1.column3", IDataMart.EType.DOUBLE);

									put("CashDrawerCurrency_drawer_1.column4", IDataMart.EType.DOUBLE);

									put("CashDrawerCurrency_drawer_1.column5", IDataMart.EType.DOUBLE);

									put("CashDrawerCurrency_drawer_1.column6", IDataMart.EType.DOUBLE);

									put("CashDrawerCurrency_drawer_1.column7", IDataMart.EType.DOUBLE);

									put("CashDrawerCurrency_drawer_1.column8", IDataMart.EType.DOUBLE);

									put("CashDrawerCurrency_drawer_1.column9", IDataMart.EType.DOUBLE);

						                    						// The base-table columns use the alias
						                    						// CashDrawerSum; renderFilters builds lookup keys in
						                    						// this same table-alias-dot-lowercase-column form.
						                    						put("CashDrawerSum.name", IDataMart.EType.STRING);
	    						                    						put("CashDrawerSum.amount", IDataMart.EType.DOUBLE);
	    	    							  }
	};
	
	/**
	 * the generic typesProperties map is being used for putting some special properties to the datatype
	 */
	@SuppressWarnings("serial")
	private Map<String, String> typesProp = new LinkedHashMap<String, String>(){
		{
			// DecimalFormat-style pattern for the amount alias: 1234.5 is shown as 1,234.50.
			put("amount", "###,##0.00");
		}
	};
	
	/**
	 * Handed to each SqlCellSet; getResultAttribute looks names up here and gives null for unknown
	 * ones.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();

	/**
	 * Reset to false on every successful getResults and set true only when a limited fetch returns
	 * exactly 500 rows.
	 */
	private boolean moreToLoad = false;

	@Override
	public Map<String, IDataMart.EType> getIdMap() {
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
		return this.user;
	}
	
	@Override
	public void setUser(IUser user) {
		this.user = user;
	}

	@Override
	public String getName() {
		return "CashDrawerSum";
	}

	
	@Override
	public List<Object> getPrimaryListKeys(String columnId)
	{
		// An unknown column id gets a new empty list rather than null.
		if(primaryList.get(columnId) != null)
		{
			return primaryList.get(columnId).getKeys();
		}
		else
		{
			ArrayList<Object> l = new ArrayList<>();
			return l;
		}
	}
	
	
	@Override
	public boolean contains(Object key) {
		// True if any id alias has a non-null key list holding the key; a missing primary or a
		// null key list is skipped.
		for(String primaryKeyName : idMap.keySet()) {
			if(primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null &&
					primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}
	
	@SuppressWarnings("serial")
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		ArrayList<DatamartFilter> datamartFilterList = new ArrayList<DatamartFilter>() {

		};
		
     					// Both filters are single-select BY_ID filters on the joined currency id
     					// and the sum id. They carry no SQL, so renderFilters skips them and
     					// applyFilters adds their conditions as where clauses.
     					datamartFilterList.add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"CashDrawerCurrency_drawer_1.id","CashDrawerCurrency.id","",false,false));
					datamartFilterList.add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"CashDrawerSum.id","CashDrawerSum.id","",false,false));
		
		
		return datamartFilterList;
	}
	
	@Override
	public String getPrimaryFilterId() {
		// applyFilters splits this at the dot and uses "CashDrawerSum" as the entity for the final
		// user filter.
		return "CashDrawerSum.id";
	}


	/**
	 * Nothing is cached, so there is nothing to clear.
	 */
	@Override
	public void clearCache() {}
	
	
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
		try {
			if (connection == null) {
				// Opened only when none is held. On SQLException the error is logged and null is
				// returned, and callers check for null.
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			}
		} catch (SQLException e) {
			log.error("{}", e);
		}
		
		return connection;
	}

	@Override
	public void disconnect() {
		try {
			if (connection != null) {
				// Nulled after closing so the next connect opens a fresh connection.
				connection.close();
				connection = null;
			}
		} catch (SQLException e) {
			log.error("{}", e);
		}
	}

	@Override
	public boolean isMoreToLoad() {		
		return moreToLoad;
	}

	public String insertCondition(String filteredStatement, String condition) {
		// The condition goes just before the character that precedes the first lowercase "order
		// by", or before "group by" when that occurs earlier; with neither keyword it is appended.
		// For the base statement, " where X" lands between the join's closing parenthesis and "
		// order by".
		int index;
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		index = indexOrderBy;
		if (indexOrderBy == 0) {
			index = indexGroupBy;
		} else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
			index = indexGroupBy;
		}
		if (index >-1) {
			filteredStatement = filteredStatement.substring(0, index-1) + condition + filteredStatement.substring(index-1);
		} else {
			filteredStatement = filteredStatement + condition;
		}	
		
		return filteredStatement;
	}
	
	public String insertHistCondition(String filteredStatement, String condition) {
		// With a "where " and a following order/group by, the old condition is wrapped and ANDed:
		// "... where a order by x" becomes "... where (a ) and C order by x". Without "where " but
		// with order by, "where C" is inserted before it.
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;

		if (indexOrderBy == 0) {
			indexMin = indexGroupBy;
		} else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
			indexMin = indexGroupBy;
		}

		String oldCondition="";
		if (indexAfterWhere > 0) {
			indexAfterWhere += "where ".length();
			if (indexMin > 0) {
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexMin)+ ") and ";
				return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin-1);
			} else {
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, (filteredStatement.length() - 1)) + ") and ";
				return filteredStatement + oldCondition + condition;
			}
		} else {
			if (indexMin > 0) {
				oldCondition = "where ";
				return filteredStatement.substring(0, indexMin-1) + oldCondition + condition + filteredStatement.substring(indexMin-1);
			} else {
				oldCondition = "where ";
				return filteredStatement + oldCondition + condition;
			}
		}
	}
	
	
	public String addUserFilter(String sql, String entity) {
		// The entity name doubles as the table alias in the generated condition.
		return addUserFilter(sql, entity, entity);
	}
	
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;
		if (this.user == null || this.user.getUserFilter() == null) {
			return retSql;
		} else {
			// An in-filter map takes precedence. The not-filter map is consulted only when the
			// in-filter map is null. In-filter keys match when they name the entity, not-filter keys
			// by substring, so there an entity name also matches longer keys that contain it.
			if (this.user.getUserFilter().getInFilterMap() != null) {
				String idList = "";
				for (Entry<String, List<String>> uf : this.user.getUserFilter().getInFilterMap().entrySet()) {				
					// Example: key "pos.CashDrawerSum" matches entity "CashDrawerSum", while key
					// "CashDrawerSumX" does not, because both sides are wrapped in dots.
					if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
						for (String entry : uf.getValue()) {
							if (!idList.equals("")) {
								idList += ",";
							}
						
							// Values from every matching key are quoted and comma-joined: ids a
							// and b give " (CashDrawerSum.id in ('a','b')) ".
							idList += "'" + entry + "'";
						}
					}
				}
				if (!idList.equals("")) {
					condition = " (" + entityAlias + ".id in (" + idList + ")) ";
				}
			} else {
				if (this.user.getUserFilter().getNotFilterMap() != null) {
					String idList = "";
					for (Entry<String, List<String>> uf : this.user.getUserFilter().getNotFilterMap().entrySet()) {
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
						condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
					}
				}
			}
			
			// Skipped when the same condition text is already present, so the repeated calls from
			// applyFilters (one per filter plus a final one) add it once. " and " or " where " is
			// chosen by a case-insensitive search for " where ".
			if (condition != "" && !retSql.contains(condition)) {		
				if (retSql.toLowerCase().contains(" where ")) {
					retSql = insertCondition(retSql, " and " + condition);
				} else {
					retSql = insertCondition(retSql, " where " + condition);
				}
			}
		}
		
		return retSql;
	}
	
	@Override
	public void renderFilters() {
		// The connection is closed again at the end even when no filter needed a query.
		connect();

		if (this.connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();

			for (DatamartFilter filter : filters) {
				// Only filters with their own SQL are queried for their selectable values. The two
				// filters this class defines are both BY_ID, so neither is queried here.
				if (FilterType.BY_ID != filter.getType() && FilterType.BY_HISTUUID != filter.getType() && FilterType.BETWEEN != filter.getType() && FilterType.BETWEEN_DATE != filter.getType()) { // BY_ID don't have a sql
					String sql = filter.getSql();
					
					for (DatamartFilter filterById : filters) {
						// User filters for the entity of every filter are added to this filter's
						// SQL.
						sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
					}

					log.debug("renderFilter: {}", sql);											

					filter.setSql(sql);

					try (ResultSet rs = this.connection.createStatement()
							.executeQuery(getVendorSql(filter))) {

						if (rs != null) {							
							while (rs.next()) {
								// Only the first column is read, one item per row; column types
								// not listed below add no item.
								switch (rs.getMetaData().getColumnType(1)) {					
								case Types.VARCHAR:
								case Types.CHAR:	
								case -15: // NCHAR								
								case -9: // NVARCHAR															
								case -1: // LONGVARCHAR																
									String displayString = rs.getString(1);
									String[] split = filter.getName().split("\\.");	
									// A filter name such as "CashDrawerSum.Name" becomes
									// "CashDrawerSum.name", the typesMap key form; the name needs
									// at least one dot.
									String mapKey = split[0] + "." +split[1].toLowerCase();
									if (typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum<?>) {										
										// Only the display text is translated into the user's
										// locale; the raw string stays the item value.
										displayString = DatamartsServiceBinder.getDSLMetadataService().translate(
												user.getLocale().toLanguageTag(), displayString);
									}										
									filter.addItem(displayString, rs.getString(1), true);
									break;
				        		case Types.INTEGER:
								case Types.BIGINT:								
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
									break;																																
								case Types.DECIMAL:
									BigDecimal bigDecimal = rs.getBigDecimal(1);
									if(bigDecimal != null) {
										filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);																			
									}
									break;
								case Types.DOUBLE:
								case Types.NUMERIC:
									filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);									
									break;															
								case Types.FLOAT:
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);									
									break;														
								case Types.DATE:
									// The displayed text is locale-formatted when a user is set,
									// while the item value is the vendor SQL date literal used
									// later in conditions.
									Date date = rs.getDate(1);
									if(date != null) {										
										if (user != null) {												
											if (date.toString().length() > 10) {
												// LONGDATE
												filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
											} else {											
												filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
											}
										 } else {
											 filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
										 }
									}
									break;							
								case Types.TIMESTAMP:
									Timestamp timestamp = rs.getTimestamp(1);
									if(timestamp != null) {
										if (user != null) {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
										 } else {
											 filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
										}
									}
									break;
								}
							}
							
						}
					} catch (SQLException e) {
						// The error is logged with the failing SQL, and the loop moves on to the
						// next filter.
						log.error("{}", sql, e);
					}
				}
			}
			
		}

		disconnect();
	}
	
	@Override
	public String applyFilters() {		
		// Each call starts again from the unfiltered statement, so repeated calls do not stack
		// conditions.
		String filteredStatement = statement;
		// Conditions are computed before the loops below read them.
		computeConditions();
		
		// search for coupled filters
		ArrayList<DatamartFilter> filters = getFilters();		
		DatamartFilter relevantOwner = null;

		// The first BY_ID or BY_HISTUUID filter that is not selected by id becomes the one ID
		// filter allowed to add its condition besides select-by-id filters.
		for (DatamartFilter filter : filters) {
			if (filter.isSelectbyid() == false) {
				if (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
					relevantOwner = filter;
					break;
				}
			}
		}
		
		for (DatamartFilter filter : filters) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());				
			// Non-ID filters replace their decorated placeholder. A null condition aborts with an
			// empty string, which getResults treats as no query.
			if (FilterType.BY_ID != filter.getType() && FilterType.BY_HISTUUID != filter.getType()) { // other filters replace their placeholder in the statement
				if (filter.getCondition() != null) {
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in {}:{}", this.getName(), filteredStatement);
					return "";
				}				
			} else if (filter.isSelectbyid() == true || filter.equals(relevantOwner)) {
				if (filter.getCondition() != null) {
					// Without a where clause, " where " is prefixed unless the condition already
					// has one; with one, " and " is prefixed unless the condition starts with "and
					// " or "or ". E.g. condition X becomes " and X" before the order by.
					if (!filteredStatement.toLowerCase().contains(" where ")) {
						if (!(" " + filter.getCondition()).toLowerCase().contains("where ")) {
							filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
						} else {
							filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
						}
					} else {
						if (filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or ")) {
							filteredStatement = insertCondition(filteredStatement, filter.getCondition());						
						} else {							
							filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
						}
					}				
				} 
			}
		}		
		
		if (filters.size() > 0) {
			DatamartFilter filter = filters.get(filters.size()-1);
			// For a last filter named "CashDrawerSum.id", the current-flag column is
			// "CashDrawerSum.HIST_CURRENT".
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {			
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = this.insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");				
			}
		}
		
		log.debug("{}:{}", this.getName(), filteredStatement);
		
		// "CashDrawerSum.id" gives "CashDrawerSum"; an alias like "CashDrawerCurrency_drawer_1"
		// would be cut at its first underscore to "CashDrawerCurrency".
		String entity = this.getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];			
		}		
		filteredStatement = addUserFilter(filteredStatement, entity);
			
		return filteredStatement;
	}
	
	@Override
	public DerivedCellSet getResults() {
		// Unlimited fetch with no operative DTOs.
		return getResults(false, null, null);
	}
	
	@Override
	public DerivedCellSet getResults(boolean limited, @SuppressWarnings("rawtypes") Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;

		this.connect();
		
		// A failed connect leads straight to disconnect and a null result.
		if (this.connection != null) {			
			String query = applyFilters();
			
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
																				
					// Scroll-sensitive and read-only.
					Statement stmt = this.connection.createStatement(
							ResultSet.TYPE_SCROLL_SENSITIVE, 
							ResultSet.CONCUR_READ_ONLY);
						
					// A limited fetch stops at 500 rows and fetches them in one batch.
					if (limited) {
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					
					ResultSet rs = stmt.executeQuery(query);
					
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();						
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(),
								datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
										
						moreToLoad = false;
						if (limited) {
							// Exactly 500 rows means more may exist: 499 leaves moreToLoad false,
							// and a table holding exactly 500 rows still sets it true.
							if (cellSet.getFetchedRows() == 500) {							
								moreToLoad = true;
							}
						}						
						
						// Released here on success; every failure path falls through to the
						// disconnect below and returns null.
						disconnect();
						
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
					}
				} catch (SQLException e) {
					// The error is logged with the query, and the method returns null.
					log.error("Statement: {}  error {}", query, e);
				}
			}			
		}
		
		disconnect();
		return null;		
	}
	
	
	@Test
	public void TestCashDrawerSum() {
		// Filters are rendered first, then a limited fetch must yield a non-null result; this
		// needs the DatamartsServiceBinder services to be available.
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
}
