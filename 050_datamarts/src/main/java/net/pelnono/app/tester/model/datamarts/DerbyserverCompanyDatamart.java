/*
 * Reads company rows (name, sub title, domain key and id) from the DERBYSERVER_COMPANY table
 * through the "derbyserver" persistence unit and hands them to the datamart framework as a cell
 * set. applyFilters starts from the fixed select, puts in filter conditions and ANDs in the
 * current user's in or not-in id restrictions. getResults runs that SQL and wraps the rows, while
 * renderFilters fills the item lists of value filters by running each filter's own SQL. Both work
 * on the shared connection field, opened through connect and released through disconnect. The
 * axis, alias, id, primary and type maps describe the select's columns and are passed to the cell
 * set together.
 */
package net.pelnono.app.tester.model.datamarts;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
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

@SuppressWarnings("all")
public class DerbyserverCompanyDatamart extends AEntityDatamart {

    /**
     * The logger name puts "datamarts." in front of the class name, so log configuration can
     * address all datamarts under one category.
     */
    private static Logger log = LoggerFactory.getLogger("datamarts." + DerbyserverCompanyDatamart.class.getName());

    private IUser user;
    private IDSLMetadataService dslMetadataService;
    private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();

    /**
     * The quoted aliases are the keys used in axisMap, aliasMap, idMap and primaryList, so
     * renaming one here needs the same change there. The select has no where, group by or order
     * by, so inserted conditions end up appended at its end.
     */
    private String statement = "select DerbyserverCompany.CNAME as \"cname\",DerbyserverCompany.SUB_TITLE as \"subTitle\",DerbyserverCompany.DOMKEY as \"domkey\"" + ",DerbyserverCompany.ID as \"__DerbyserverCompany__ID__\""
            + " from DERBYSERVER_COMPANY DerbyserverCompany";

    // in the DTO Mapper the mapping between dto attrribute and Querry Alias is held
    private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
                .add("net.pelnono.app.tester.model.dtos.BaseIDDto", "id", IDataMart.EType.INTEGER, "__BaseID__ID__")	
                .add("net.pelnono.app.tester.model.dtos.DerbyserverCompanyDto", "id", IDataMart.EType.INTEGER, "__DerbyserverCompany__ID__");	

    /**
     * Shared by connect, disconnect, renderFilters and getResults; null means no open connection,
     * and connect opens a new one only while it is null.
     */
    private Connection connection = null;

    /**
     * Column aliases on axis 0 in the select's column order, id column included, passed to
     * SqlCellSet as the column layout.
     */
    private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
        {
            put(0, new ArrayList<String>() {
                {
                    add("cname");
	add("subTitle");
	add("domkey");
	add("__DerbyserverCompany__ID__");
                }
            });
        }
    };

    public Map<Integer, ArrayList<String>> getAxisMap() {
        return axisMap;
    }

    /**
     * Maps column aliases to qualified entity attributes; domkey belongs to BaseID, the other two
     * to DerbyserverCompany, and the id alias has no entry.
     */
    private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
        {
        	put("cname", "net.pelnono.app.tester.model.entities.DerbyserverCompany.cname");
        	put("subTitle", "net.pelnono.app.tester.model.entities.DerbyserverCompany.subTitle");
        	put("domkey", "net.pelnono.app.tester.model.entities.BaseID.domkey");
            	}
       };
       
    public Map<String, String> getAliasMap() {
        return aliasMap;
    }

    /**
     * Empty: no column carries a visibility setting.
     */
    private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
     	{

        }
    };
    public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
        return hiddenMap;
    }


    /**
     * Id aliases with their types; contains walks these keys to look up primary key lists.
     */
    private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
        {
		put("__BaseID__ID__", IDataMart.EType.INTEGER);
		put("__DerbyserverCompany__ID__", IDataMart.EType.INTEGER);
    	}
    };
    public Map<String, IDataMart.EType> getIdMap() {
        return idMap;
    }

    /**
     * Keyed by the same id aliases as idMap; each DatamartPrimary holds the key list read by
     * getPrimaryListKeys and contains.
     */
    private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
        {
		put("__BaseID__ID__", new DatamartPrimary("__BaseID__ID__", "id", "net.pelnono.app.tester.model.entities.BaseID", false));
		put("__DerbyserverCompany__ID__", new DatamartPrimary("__DerbyserverCompany__ID__", "id", "net.pelnono.app.tester.model.entities.DerbyserverCompany", false));

      	}
    };


    public Map<String, DatamartPrimary> getPrimaryList() {
        return primaryList;
    }

    /**
     * Keys have the form entity short name, dot, attribute; renderFilters builds the same form
     * from a filter name to look up a string column's type.
     */
    private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
        {
        	put("DerbyserverCompany.cname", IDataMart.EType.STRING);
        	put("DerbyserverCompany.subTitle", IDataMart.EType.STRING);
        	put("DerbyserverCompany.domkey", IDataMart.EType.STRING);
    }
    };
    public Map<String, IDataMart.EType> getTypesMap() {
        return typesMap;
      }


	/**
	 * Empty: no column carries extra type properties.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
        {

        }
    };

    public Map<String, String> getTypesProp() {
        return typesProp;
    }

    public IUser getUser() {
        return user;
    }

    public void setUser(IUser user) {
        this.user = user;
    }

    @Override
    public String getName() {
        return "DerbyserverCompany";
    }

    @Override
    public List<Object> getPrimaryListKeys(String columnId) {
        if (primaryList.get(columnId) != null)
            return primaryList.get(columnId).getKeys();
        else {
            ArrayList<Object> l = new ArrayList<Object>();
            return l;
        }
    }

    @Override
    public boolean contains(Object key) {
        for (Iterator iterator = idMap.keySet().iterator(); iterator.hasNext();) {
            String primaryKeyName = (String)iterator.next();
            if (primaryList.get(primaryKeyName) != null)
                if (primaryList.get(primaryKeyName).getKeys() != null)
                    if (primaryList.get(primaryKeyName).getKeys().contains(key))
                        return true;
        }
        return false;
    }

    /**
     * Two single-select BY_ID filters, one per id column; the second matches getPrimaryFilterId.
     * Being BY_ID, they are skipped by renderFilters and take the id branch in applyFilters.
     */
    protected ArrayList<DatamartFilter> initializeFilterMap() {
        ArrayList<DatamartFilter> filterList = new ArrayList<DatamartFilter>() {
            {
            
                add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
                "BaseID.id", "BaseID.id", "", false, false));
                add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
                "DerbyserverCompany.id", "DerbyserverCompany.id", "", false, false));
            
            
            
            }
        };
        return filterList;
    }

	@Override
	public String getPrimaryFilterId() {
            // Its part before the dot, "DerbyserverCompany", is the entity name applyFilters uses
            // for the final user filter.
            return "DerbyserverCompany.id";
	}

    @Override
    public void clearCache() {

    }

    /**
     * Returns null for names absent from resultAttributes, which starts empty and is handed to
     * SqlCellSet in getResults.
     */
    public String getResultAttribute(String attributeName) {
        return resultAttributes.get(attributeName);
    }

    private Map<String, String> resultAttributes = new LinkedHashMap<>();

    @Override
    public String getPersistenceUnit() {
        return "derbyserver";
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
        } else {
            return connection;
        }
        return connection;
	}

	@Override
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	@Override
	public void disconnect() {
		if(connection!=null) {
			try {
				connection.close();
				connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
		} 
	}

	/**
	 * Set by a limited getResults: true when exactly the 500-row cap was fetched, signalling that
	 * more rows may exist.
	 */
	private boolean moreToLoad = false;

	/**
	 * Puts condition before whichever of order by or group by applies, else appends it. The cut
	 * falls one character before the keyword, so the condition lands before the separating space:
	 * "select a from T order by a" with " where x=1" gives "select a from T where x=1 order by a".
	 * The condition must bring its own leading space and where or and keyword. An order by at
	 * position 0 makes the group by position count instead.
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
		 
		if (index==0) {
			 index = indexGroupBy;
		} else if (indexGroupBy >0 && indexGroupBy<indexOrderBy){
			index = indexGroupBy;
		}
		if (index>-1) {
			 filteredStatement = filteredStatement.substring(0,index-1) + condition + filteredStatement.substring(index-1);
		} else {
			 filteredStatement = filteredStatement + condition;
		}
		return filteredStatement;
	}

	 
	/**
	 * ANDs condition into the where clause. With an existing where followed by order by or group
	 * by, the old clause is wrapped in parentheses, so "where a=1 or b=2 order by c" with "(h)"
	 * becomes "where (a=1 or b=2 ) and (h) order by c". Without a where, "where " and the
	 * condition go before order by or group by.
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		String oldCondition = "";
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;
		if (indexMin==0) {
			indexMin = indexGroupBy;
		} else if (indexGroupBy >0 && indexGroupBy<indexOrderBy){
			indexMin = indexGroupBy;
		}

		if (indexAfterWhere>0) {
			indexAfterWhere = indexAfterWhere + "where ".length();
			if (indexMin>0) {
				//where ..... order by
				oldCondition = filteredStatement.substring(indexAfterWhere, indexMin);
				//Braces for existing existing condition: where (....)     where a=1 or (f=2 and g=3) -> not mixed by added conditions
				oldCondition = "(" + oldCondition + ") and ";
				filteredStatement = filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin-1);
			} else {
				//where ..... not group by
				oldCondition = filteredStatement.substring(indexAfterWhere, filteredStatement.length()-1);
				//Braces for existing existing condition: where (....)     where a=1 or (f=2 and g=3) -> not mixed by added conditions
				oldCondition = "where (" + oldCondition + ") and ";
				filteredStatement = filteredStatement + oldCondition + condition;
			}
		} else {
			if (indexMin>0) {
				//no where ..... but order by / group by
				oldCondition = "where ";
				filteredStatement = filteredStatement.substring(0, indexMin-1) + oldCondition + condition + filteredStatement.substring(indexMin-1);
			} else {
				//no order by / group by
				oldCondition = "where ";
				filteredStatement = filteredStatement + oldCondition + condition;			
			}
		}
		return filteredStatement;
	}
	
    // add all filiters concerning Entities in the inclosed Entiti of this datamart
    public String addUserFilter(String sql, String entity) {
    	// The entity name also serves as the table alias in the generated id condition.
    	return addUserFilter(sql, entity, entity);
    }

    /**
     * Without a user or its filter the SQL is returned unchanged. The in-filter map wins: the
     * not-filter map is consulted only when the in-map is null. A map key matches when it contains
     * the entity name as a substring. Example: alias "DerbyserverCompany" with ids a and b gives "
     * (DerbyserverCompany.id in ('a','b')) ".
     */
    public String addUserFilter(String sql, String entity, String entityAlias) {
    	String idList = "";
    	String condition = "";
    	String retSql = sql; 
    	
    	if (user == null || user.getUserFilter() == null) return retSql;
    	// inclusive Filter
    	if (user.getUserFilter().getInFilterMap() != null) {
            for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
            	if (uf.getKey().contains(entity)) {
                	for (String entry : uf.getValue()) {
                		// Ids from every matching key are joined into one quoted, comma-separated
                		// list.
                		if (!idList.equals("")) idList = idList + ",";
                		idList = idList + "'" + entry + "'";
                	}
                }
            }

            if (!idList.equals("")) condition = " (" +entityAlias + ".id in (" + idList + ")) ";
            // Skipped when the identical condition text is already present, so repeated calls for
            // one entity, as applyFilters makes, add it only once.
            if (condition != "" && !retSql.contains(condition)) {
            	// The case-insensitive " where " check decides whether the condition opens a where
            	// clause or is ANDed to an existing one.
            	if (retSql.toLowerCase().contains(" where ")) {
            		retSql = insertCondition(retSql, " and " + condition); 
            	} else {
            		retSql = insertCondition(retSql, " where " + condition); 
            	}
            }
            
        // exclusive Filter
    	} else if ((user.getUserFilter().getNotFilterMap() != null)) {
            // So a non-null in-map with no matching key adds no restriction, even when the not-map
            // lists ids for the entity.
            for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
            	if (uf.getKey().contains(entity)) {
                	for (String entry : uf.getValue()) {
                		if (!idList.equals("")) idList = idList + ",";
                		idList = idList + "'" + entry + "'";
                	}
                }
            }
            
            if (!idList.equals("")) condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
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
	// load all items for the List-Filters from the database
	public void renderFilters() {
		connect();
		if (connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters) {
				// relevant for Filter that must be filled over Data
				if (DatamartFilter.FilterType.BY_ID != filter.getType() 
					&&  DatamartFilter.FilterType.BY_HISTUUID != filter.getType() 
					&&  DatamartFilter.FilterType.BETWEEN != filter.getType() 
					&&  DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()) 
					
					{
					// prepare the statement to get DatamartFilter items from Database
					String sql = filter.getSql();
					
					// apply all filters concerning Entities in the inclosed Entity of this datamart
					for (DatamartFilter filterById : filters ) {
						// Every filter's entity restriction is applied to this one filter's SQL;
						// the duplicate check in addUserFilter keeps repeated entities from
						// stacking.
						sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
					}
					
					log.debug("renderFilter: {}", sql);
					// Stored on the filter before the query, because the query text is taken from
					// the filter through getVendorSql, not from the local variable.
					filter.setSql(sql);
					try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))){
						if (rs != null) {
							while (rs.next()) {
								// Only the first column is read; its JDBC type decides how each
								// row becomes a display string and a value.
								switch (rs.getMetaData().getColumnType(1)) {
								case Types.BIGINT:
								case Types.INTEGER:
									filter.addItem(Integer.toString(rs.getInt(1)),Integer.toString(rs.getInt(1)),false);
									break;
								case Types.CHAR:
								case Types.LONGVARCHAR:
								case Types.VARCHAR:
								case Types.NVARCHAR:
								case Types.NCHAR:
									
									// translate Enum-Items in the Filter
									String displayString = rs.getString(1);
									String[] split = filter.getName().split("\\.");
									// Example: filter name "DerbyserverCompany.CNAME" gives key
									// "DerbyserverCompany.cname", the form of typesMap keys;
									// translation into the user's locale depends on the type
									// stored under that key.
									String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
									if (typesMap.containsKey(mapKey) && (typesMap.get(mapKey) instanceof Enum)) {
										displayString = DatamartsServiceBinder
												.getDSLMetadataService().translate(
														user.getLocale().toLanguageTag(), displayString);
									}
									// The display text may be translated, but the raw column value
									// stays the item's value.
									filter.addItem(displayString, rs.getString(1), true);
									break;
								case Types.FLOAT:
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)),false);
									break;
								case Types.DECIMAL:
									BigDecimal bigDecimal = rs.getBigDecimal(1);
									// A null decimal adds no item.
									if (bigDecimal != null)
										filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(),false);
									break;
								case Types.NUMERIC:
								case Types.DOUBLE:
									filter.addItem(Double.toString(rs.getDouble(1)),Double.toString(rs.getDouble(1)),false);
									break;

								case Types.DATE:
									java.sql.Date date = rs.getDate(1);
									if (date != null) {
										if(user == null) {
											// Without a user the date's default string is shown,
											// with one the locale's LONGDATE format; in both cases
											// the value is the vendor SQL date literal.
											filter.addItem(date.toString(),vendorConvertToDateSQL(date),false);
										}else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date),
													vendorConvertToDateSQL(date),false);
										}
									}
									break;
								case Types.TIMESTAMP:
									java.sql.Timestamp timestamp = rs.getTimestamp(1);
									if (timestamp != null) {
										if(user == null) {
											//default
											filter.addItem(timestamp.toString(),
													vendorConvertToTimestampSQL(timestamp),false);
										}else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale())
													.format(timestamp), vendorConvertToTimestampSQL(timestamp),false);
										}
									}
									break;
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
			// Closes the connection even when it was already open before this call, since connect
			// reused it.
			disconnect();
		}
	}


	// build the statement depending on filter, used columns, group by and order by 
	// filters that are not user-selected in this moment are ignored and not sent to the database 
		public String applyFilters() {
			

			// default statement
			String filteredStatement = statement;
			
			// compute the condition on all Filters
			computeConditions();

			// get all Filters from Datamart 
			ArrayList<DatamartFilter> filters = getFilters();
			
			// primary Filter handles the filter to avoid mixing with following filter
			DatamartFilter relevantOwner = null;
			
			// identify the primary filter
			for (DatamartFilter filter : filters) {
				// The owner is the first BY_ID or BY_HISTUUID filter not flagged select-by-id;
				// with none, it stays null and only select-by-id filters add id conditions.
				if (!filter.isSelectbyid() && ( DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
					relevantOwner = filter;
					break;
				}
			}

			// here the conditions from all filters that have valid values are ANDed
			for (DatamartFilter filter : filters) {

				// apply all filters concerning Entities in the inclosed Entity of this datamart
				filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
				
				// add conditions from all relevant filters
				if ( DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType()) {
					// A value filter without a condition stops the whole query: the empty string
					// returned makes getResults skip execution and return null.
					if (filter.getCondition() != null) {
						filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition()); // attention only first Filter and more than one condition
					} else {
						// no valid filter, no data allowed
						log.debug("condition was null in {}:{}", "DerbyserverCompany", filteredStatement);
						return "";
					}
				} else {
					// the first or any primary filter will have individual conditions extra
					// do not use the primary Filter - it is already there
					if (filter.isSelectbyid() || filter.equals(relevantOwner)) {
						if (filter.getCondition() != null) {
							// Chooses the joining word: with no where yet, a condition already
							// holding "where " goes in as is, otherwise " where " is prefixed;
							// with a where present, conditions starting with and or or go in
							// unchanged and others get " and ".
							if (!filteredStatement.toLowerCase().contains(" where ")) {
								if ((" " + filter.getCondition()).toLowerCase().contains("where ")) { 
									filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());									
								} else {
									filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
								}
							} else {
								if(filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or ")) {
									filteredStatement = insertCondition(filteredStatement, filter.getCondition());
								} else {
									filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
								}
							}
						}
					}
				}
			}
			
			//hist condition specified by primary filter
			if (filters.size()>0) {
				// Only the last filter is checked for history; e.g. name "DerbyserverCompany.id"
				// yields "DerbyserverCompany.HIST_CURRENT" for the hist condition.
				DatamartFilter filter = filters.get(filters.size()-1);
				if ( DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
					String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
					filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
				}

			}
			
			log.debug("DerbyserverCompany:{}", filteredStatement);
			
			// apply all filters concerning Entities in the inclosed Entiti of this datamart
			String entity = getPrimaryFilterId().split("\\.")[0];
			// if the customer defined filter belong to an extension entity switch 
			// to the basic entity for the user filter check
    		if (entity.contains("_")) {
    			// Example: "Company_Ext" becomes "Company", so the user filter is checked against
    			// the base entity.
    			entity = entity.split("\\_")[0];
    		}
			// The entity name doubles as alias here; addUserFilter skips it when the loop already
			// added the identical condition.
			filteredStatement = addUserFilter(filteredStatement, entity);
			return filteredStatement;
		}

		public DerivedCellSet getResults() {
			// Unlimited fetch with no operative DTOs.
			return getResults(false,null, null);
		}
		
		/**
		 * Returns null when no connection opens, when applyFilters yields an empty query, or when
		 * the query fails, the error then being logged.
		 */
		@Override
		public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
			// will be returned
			SqlCellSet cellSet = null;
			ResultSetMetaData metaData = null;
			
			connect();
			if (connection!=null) {
				// get the filtered statement
				String query = applyFilters();

				if (query.length()>0) {

					try {
						log.debug("statement:{} limited:{}", query, limited);
						Statement stmt = connection.createStatement(
								ResultSet.TYPE_SCROLL_SENSITIVE,
	            				ResultSet.CONCUR_READ_ONLY);
						if (limited) {
							// Limited mode caps both row count and fetch size at 500, the number
							// the fetched-row check compares with.
							stmt.setMaxRows(500);
							stmt.setFetchSize(500);
						}
						ResultSet rs = stmt.executeQuery(query);
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, //
									metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap() , datamartDtoMapper
									, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							// Reset on every successful query, so a later unlimited call clears a
							// flag left by a limited one.
							moreToLoad = false;
							if (limited) {
								if (cellSet.getFetchedRows() == 500l)
									moreToLoad = true;
							} 
						}
					} catch (SQLException e) {
						log.error("Statement: {}  error {}", query, e);
					}


				}
			}
			// The cell set is built from the open result set before the connection is closed here.
			disconnect();
			
			if (cellSet != null) {
				// Wraps the SQL cell set together with the metadata service and the user.
				return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
			} else {
				return null;
			}

		}


      /**
       * Needs a reachable derbyserver unit: the result is non-null only if the connection opens,
       * the filters give a non-empty query and it runs without error.
       */
      @Test
       public void TestDerbyserverCompany() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
	

}
