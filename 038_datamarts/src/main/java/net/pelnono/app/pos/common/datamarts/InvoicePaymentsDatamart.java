/*
 * Defines the InvoicePayments datamart, which reads cash payments together with their slip,
 * currency, payment method and extended data through one left-joined SQL query on the businessdata
 * persistence unit. The maps built at construction tell the result layer how to handle each
 * column: which axis it sits on, which entity attribute it stands for, its type, its number format
 * and which columns carry row ids. A caller sets the user, may call renderFilters to fill the
 * selection lists of non-id filters, then calls getResults. getResults builds the final SQL with
 * applyFilters, where selected id conditions and the user's in/not-in id lists are spliced in
 * before the order by clause. Both public entry points open the shared connection field themselves
 * and close it again before they return.
 */
package net.pelnono.app.pos.common.datamarts;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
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
public class InvoicePaymentsDatamart extends AEntityDatamart {
  /**
   * The logger name is the class name with a "datamarts." prefix.
   */
  private static Logger log = LoggerFactory.getLogger("datamarts.".concat(InvoicePaymentsDatamart.class.getName()));
  
  private IUser user;
  
  private IDSLMetadataService dslMetadataService;
  
  private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
  
  /**
   * Base query before any filtering. It has no where or group by clause, so filter text goes in
   * just before " order by". Each joined table also returns its ID under a "__...__ID__" alias,
   * and those aliases must match the keys of idMap, primaryList, axisMap and datamartDtoMapper.
   */
  private String statement = "select CashSlip_slip_1.TOTAL as \"total\",Currency_curency_2.NAME as \"currcy\",CshPymntMthod_mthodOfPymnt_3.NAME as \"method\",CshPymntMthod_mthodOfPymnt_3.BILL as \"bill\",CshPymntMthod_mthodOfPymnt_3.FORWARD as \"forward\",CshPymntMthod_mthodOfPymnt_3.NUM as \"num\",CshPymntMthod_mthodOfPymnt_3.DEPOSIT as \"deposit\",CshPymntMthod_mthodOfPymnt_3.SIGNATURE_PAD as \"signaturePad\",CashPaymentExtData_extData_4.REMAINING_DEPOSIT as \"remainingDeposit\",CashPaymentExtData_extData_4.REFERENCE as \"reference\",CashPayment.AMOUNT as \"amount\",CashPayment.SIGNATURE_BITMAP as \"signatureBitmap\",CashSlip_slip_1.ID as \"__CashSlip_slip_1__ID__\",Currency_curency_2.ID as \"__Currency_curency_2__ID__\",CshPymntMthod_mthodOfPymnt_3.ID as \"__CshPymnMhd_mhdOfPymn_3__ID__\",CashPaymentExtData_extData_4.ID as \"__CshPymentExtDt_extDt_4__ID__\",CashPayment.ID as \"__CashPayment__ID__\" from CASH_PAYMENT CashPayment " + 
    " left join CASH_SLIP CashSlip_slip_1 on /*createJoin many2one */ (CashSlip_slip_1.id=CashPayment.SLIP_ID /*2*/) " + 
    "  left join CURRENCY Currency_curency_2 on /*createJoin many2one */ (Currency_curency_2.id=CashPayment.CURENCY_ID /*2*/) " + 
    "  left join CASH_PAYMENT_METHOD CshPymntMthod_mthodOfPymnt_3 on /*createJoin many2one */ (CshPymntMthod_mthodOfPymnt_3.id=CashPayment.METHOD_OF_PAYMENT_ID /*2*/) " + 
    "  left join CASH_PAYMENT_EXT_DATA CashPaymentExtData_extData_4 on /*createJoin one2many*/ (CashPaymentExtData_extData_4.PAYMENT_ID=CashPayment.id /*1*/ ) " + 
    " order by CshPymntMthod_mthodOfPymnt_3.BILL ASC,CshPymntMthod_mthodOfPymnt_3.FORWARD ASC,CashPayment.NOW ASC";
  
  /**
   * Links each ID column alias of the query to the id property of a DTO class, so that result rows
   * can be tied back to DTOs.
   */
  private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
    					.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE, "__CashSlip_slip_1__ID__")
    					.add("net.pelnono.app.pos.common.dtos.CurrencyDto", "id", IDataMart.EType.NONE, "__Currency_curency_2__ID__")
    					.add("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "id", IDataMart.EType.NONE, "__CshPymnMhd_mhdOfPymn_3__ID__")
    					.add("net.pelnono.app.pos.common.dtos.CashPaymentExtDataDto", "id", IDataMart.EType.NONE, "__CshPymentExtDt_extDt_4__ID__")
    					.add("net.pelnono.app.pos.common.dtos.CashPaymentDto", "id", IDataMart.EType.NONE, "__CashPayment__ID__");
  
  /**
   * Opened lazily by connect and reset to null by disconnect. Both renderFilters and getResults
   * share this one field.
   */
  private Connection connection = null;
  
  /**
   * Axis 0 holds every column alias, which puts all of them on the column axis. This order, amount
   * first, is not the select order of the query.
   */
  private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
    
    {
    	
    	
    	put(0, new ArrayList<String>() {
    		
    		{
    			add("amount");
    			add("signatureBitmap");
    			add("total");
    			add("currcy");
    			add("method");
    			add("bill");
    			add("forward");
    			add("num");
    			add("deposit");
    			add("signaturePad");
    			add("remainingDeposit");
    			add("reference");
    			add("__CashSlip_slip_1__ID__");
    			add("__Currency_curency_2__ID__");
    			add("__CshPymnMhd_mhdOfPymn_3__ID__");
    			add("__CshPymentExtDt_extDt_4__ID__");
    			add("__CashPayment__ID__");
    		}
    	});
    	
    }
    
  };
  
  /**
   * Maps a column alias to the fully qualified entity attribute behind it. The ID aliases have no
   * entry here.
   */
  private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
    
    {
      put("amount", "net.pelnono.app.pos.common.entities.CashPayment.amount");
      put("signatureBitmap", "net.pelnono.app.pos.common.entities.CashPayment.signatureBitmap");
      put("total", "net.pelnono.app.pos.common.entities.CashSlip.total");
      put("currcy", "net.pelnono.app.pos.common.entities.Currency.name");
      put("method", "net.pelnono.app.pos.common.entities.CashPaymentMethod.name");
      put("bill", "net.pelnono.app.pos.common.entities.CashPaymentMethod.bill");
      put("forward", "net.pelnono.app.pos.common.entities.CashPaymentMethod.forward");
      put("num", "net.pelnono.app.pos.common.entities.CashPaymentMethod.num");
      put("deposit", "net.pelnono.app.pos.common.entities.CashPaymentMethod.deposit");
      put("signaturePad", "net.pelnono.app.pos.common.entities.CashPaymentMethod.signaturePad");
      put("remainingDeposit", "net.pelnono.app.pos.common.entities.CashPaymentExtData.remainingDeposit");
      put("reference", "net.pelnono.app.pos.common.entities.CashPaymentExtData.reference");
    }
  };
  
  /**
   * Empty, so no attribute is marked with a visibility setting.
   */
  private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
    
    {
    }
  };
  
  /**
   * Every ID alias is typed as STRING, whatever the database column type.
   */
  private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
    
    {
      put("__CashSlip_slip_1__ID__", IDataMart.EType.STRING);
      put("__Currency_curency_2__ID__", IDataMart.EType.STRING);
      put("__CshPymnMhd_mhdOfPymn_3__ID__", IDataMart.EType.STRING);
      put("__CshPymentExtDt_extDt_4__ID__", IDataMart.EType.STRING);
      put("__CashPayment__ID__", IDataMart.EType.STRING);
    }
  };
  
  /**
   * Each entry's key collections are what getPrimaryListKeys and contains read.
   */
  private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
    
    {
      put("__CashSlip_slip_1__ID__", new DatamartPrimary("__CashSlip_slip_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
      put("__Currency_curency_2__ID__", new DatamartPrimary("__Currency_curency_2__ID__", "id", "net.pelnono.app.pos.common.entities.Currency", false));
      put("__CshPymnMhd_mhdOfPymn_3__ID__", new DatamartPrimary("__CshPymnMhd_mhdOfPymn_3__ID__", "id", "net.pelnono.app.pos.common.entities.CashPaymentMethod", false));
      put("__CshPymentExtDt_extDt_4__ID__", new DatamartPrimary("__CshPymentExtDt_extDt_4__ID__", "id", "net.pelnono.app.pos.common.entities.CashPaymentExtData", false));
      put("__CashPayment__ID__", new DatamartPrimary("__CashPayment__ID__", "id", "net.pelnono.app.pos.common.entities.CashPayment", false));
    }
  };
  
  /**
   * Keys have the form "tableAlias.columnAlias", such as "Currency_curency_2.currcy".
   * renderFilters builds its lookup key in the same form, with the part after the dot lower-cased.
   */
  private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
    
    {
      put("CashSlip_slip_1.total", IDataMart.EType.DOUBLE);
      put("Currency_curency_2.currcy", IDataMart.EType.STRING);
      put("CshPymntMthod_mthodOfPymnt_3.method", IDataMart.EType.STRING);
      put("CshPymntMthod_mthodOfPymnt_3.bill", IDataMart.EType.BOOLEAN);
      put("CshPymntMthod_mthodOfPymnt_3.forward", IDataMart.EType.BOOLEAN);
      put("CshPymntMthod_mthodOfPymnt_3.num", IDataMart.EType.STRING);
      put("CshPymntMthod_mthodOfPymnt_3.deposit", IDataMart.EType.BOOLEAN);
      put("CshPymntMthod_mthodOfPymnt_3.signaturePad", IDataMart.EType.BOOLEAN);
      put("CashPaymentExtData_extData_4.remainingDeposit", IDataMart.EType.DOUBLE);
      put("CashPaymentExtData_extData_4.reference", IDataMart.EType.STRING);
      put("CashPayment.amount", IDataMart.EType.DOUBLE);
      put("CashPayment.signatureBitmap", IDataMart.EType.BLOPMAPPING);
    }
  };
  
  /**
   * Display patterns for the numeric columns. "###,##0.00" shows 1234.5 as 1,234.50.
   */
  private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
    
    {
      put("total", "###,##0.00");
      put("remainingDeposit", "###,##0.00");
      put("amount", "###,##0.00");
      put("signatureBitmap", "0");
    }
  };
  
  /**
   * Empty, so getResultAttribute returns null for every name.
   */
  private Map<String, String> resultAttributes = new LinkedHashMap<String, String>() {
    
    {
    }
  };
  
  /**
   * Set only by getResults; it is true after a limited query that fetched exactly 500 rows.
   */
  private boolean moreToLoad = false;
  
  public InvoicePaymentsDatamart() {
    
  }
  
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
    return this.user;
  }
  
  public void setUser(final IUser user) {
    this.user = user;
  }
  
  public String getName() {
    return "InvoicePayments";
  }
  
  /**
   * An unknown column id gives a new empty list instead of null, so callers can iterate the result
   * without checking it.
   */
  public List<Object> getPrimaryListKeys(final String columnId) {
    if (primaryList.get(columnId) != null) {
    	return primaryList.get(columnId).getKeys();	
    }else{
        ArrayList<Object> l = new ArrayList<>();
        return l;
    }
  }
  
  /**
   * Walks the ID aliases of idMap and returns true as soon as the primaryList entry for one of
   * them has non-null keys that contain the given key. It returns false once the aliases run out.
   */
  public boolean contains(final Object key) {
    Iterator _keySet = this.idMap.keySet().iterator();
    String primaryKeyName;
    do {
        if(!_keySet.hasNext()){
          return false;
        }
        primaryKeyName = (String) _keySet.next();
      } while(!(
    		  primaryList.get(primaryKeyName)!=null && 
    		  primaryList.get(primaryKeyName).getKeys()!=null && 
    		  primaryList.get(primaryKeyName).getKeys().contains(key)
    		  ));
    return true;
  }
  
  /**
   * Builds one single-select BY_ID filter for each joined table and one for the root table. Only
   * the CashSlip filter passes true as its last argument.
   */
  protected ArrayList<DatamartFilter> initializeFilterMap() {
    return new ArrayList<DatamartFilter>() {
      
      {
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip_slip_1.id", "CashSlip.id", "",  false, true));
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Currency_curency_2.id", "Currency.id", "",  false, false));
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CshPymntMthod_mthodOfPymnt_3.id", "CashPaymentMethod.id", "",  false, false));
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPaymentExtData_extData_4.id", "CashPaymentExtData.id", "",  false, false));
        add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPayment.id", "CashPayment.id", "", false, false));
      }
    };
  }
  
  /**
   * applyFilters takes the part before the dot, "CashPayment", as the entity for its final user
   * filter.
   */
  public String getPrimaryFilterId() {
    return "CashPayment.id";
  }
  
  public void clearCache() {
    ;
  }
  
  public String getResultAttribute(final String attributeName) {
    return resultAttributes.get(attributeName);
  }
  
  public Map<String, IDataMart.EType> getTypesMap() {
    return typesMap;
  }
  
  public String getPersistenceUnit() {
    return "businessdata";
  }
  
  /**
   * Opens the connection only if none is cached. If opening fails, the error is logged and null is
   * returned, so callers must check the field before using it.
   */
  public Connection connect() {
    if (connection == null)
    	try {
    	 connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
    	} catch (SQLException ex) {
    	      log.error("{}", ex);
    	      return connection;
      	}
    return connection; 
  }
  
  /**
   * The field is cleared only after a successful close. If close throws, the old connection stays
   * cached.
   */
  public void disconnect() {
    if (connection != null)
    	try { 
    		connection.close();
    		connection = null;
    	} catch (SQLException ex) {
    		log.error("{}", ex);
    	}
  }
  
  public boolean isMoreToLoad() {
    return this.moreToLoad;
  }
  
  /**
   * Inserts the condition just before the space that precedes "order by", or before "group by"
   * when that comes first. For "select a from T order by a", "order by" starts at 16, so the
   * result is "select a from T" + condition + " order by a". With neither clause present the
   * condition is appended at the end.
   */
  public String insertCondition(final String filteredStatement, final String condition) {
    int indexOrderBy = filteredStatement.indexOf("order by");
    int indexGroupBy = filteredStatement.indexOf("group by");
    if (indexOrderBy == 0)
    	indexOrderBy = indexGroupBy;
    else if ((indexGroupBy > 0 ) && (indexGroupBy < indexOrderBy))
    	indexOrderBy = indexGroupBy;
    // The index minus one steps back over the space before the clause, which is then kept after
    // the condition.
    if (indexOrderBy > -1)
    	return filteredStatement.substring(0, indexOrderBy - 1) + condition + filteredStatement.substring(indexOrderBy - 1);
    else 
    	return filteredStatement + condition;
  }
  
  /**
   * Used for the history condition: if a where clause exists, its old body is wrapped in
   * parentheses and ANDed with the new condition.
   */
  public String insertHistCondition(final String filteredStatement, final String condition) {
    int indexWhere = filteredStatement.indexOf("where ");
    int indexOrderBy = filteredStatement.indexOf("order by");
    int indexGroupBy = filteredStatement.indexOf("group by");
    int index = indexOrderBy;
    if (index == 0)
    	index = indexGroupBy;
    else if ((indexGroupBy > 0 ) && (indexGroupBy < indexOrderBy))
    	index = indexGroupBy;
    
    String prefix  = "";
    
    // Example: for "select * from T where a=1 order by a", the body "a=1 " between "where " and
    // "order by" gives "select * from T where (a=1 ) and " + condition + " order by a".
    if (indexWhere > 0) {
    	indexWhere = indexWhere + "where ".length();
	    if (index > 0) {
	    	prefix = "(" + filteredStatement.substring(indexWhere, index) + ") and ";
	    	return filteredStatement.substring(0, indexWhere) + prefix + condition + filteredStatement.substring(index - 1);
	    } else {
	    	prefix = "where (" + filteredStatement.substring(indexWhere, filteredStatement.length() - 1) + ") and ";
	    	return filteredStatement + prefix + condition;
	    }
    } else 
	  	if (index > 0) {
      prefix = "where ";
	    	// Without a where clause, "where " plus the condition goes just before the order by or
	    	// group by clause.
	    	return filteredStatement.substring(0, index - 1) + prefix + condition + filteredStatement.substring(index - 1);
      } else {
      prefix = "where ";
	    	return filteredStatement + prefix + condition;
      }
  }
  
  /**
   * The entity name is used as the SQL alias too, which fits when the alias equals the table
   * alias.
   */
  public String addUserFilter(final String sql, final String entity) {
    return this.addUserFilter(sql, entity, entity);
  }
  
  /**
   * Without a user or a user filter the SQL is returned
   * unchanged. An in-filter map takes precedence, and the not-in map is consulted only when no
   * in-filter map is present. In-filter keys match when they name the entity, not-in keys when
   * they merely contain the entity name.
   */
  public String addUserFilter(final String sql, final String entity, final String entityAlias) {
    String condition = "";
    String retSql = sql;
    if ((this.user == null || this.user.getUserFilter() == null)) {
    	return retSql;
    } else if ((this.user.getUserFilter().getInFilterMap() != null)) {
    	String idList = "";
    	for (Map.Entry<String, List<String>> uf : this.user.getUserFilter().getInFilterMap().entrySet()) {
    		// Both sides are wrapped in dots, so a key "x.CashPayment" matches entity
    		// "CashPayment", while "CashPaymentMethod" does not match it.
    		if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
    			for (String entry : uf.getValue()) {
	    			if (!(idList.equals("")))
	    				idList = idList + ",";
    				// Each id is quoted and any single quote in it is doubled, so O'Brien becomes
    				// 'O''Brien'.
    				idList = idList + "'" + entry.replace("'", "''") + "'";
    			}
    		}
    	}
        if (!(idList.equals("")))
        	condition = " (" + entityAlias + ".id in (" + idList + ")) ";
    } else if ((this.user.getUserFilter().getNotFilterMap() != null)) {
    	String idList = "";
    	for (Map.Entry<String, List<String>> uf : this.user.getUserFilter().getNotFilterMap().entrySet()) {
    		// A plain substring test, so the entity "CashPayment" also matches a key such as
    		// "CashPaymentMethod".
    		if (uf.getKey().contains(entity)) {
	    		for (String entry : uf.getValue()) {
	    			if (!(idList.equals("")))
	    				idList = idList + ",";
    				idList = idList + "'" + entry.replace("'", "''") + "'";
    			}
    		}
    	}	
    	if (!(idList.equals(""))) {
    			condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
    	}
    }
    // The condition is added only if one was built and the SQL does not already contain it, so
    // repeated calls for the same entity don't stack duplicates. The where check is not
    // case-sensitive.
    if (condition != "" && !retSql.contains(condition)) {
    	if (retSql.toLowerCase().contains(" where "))
	    	retSql = insertCondition(retSql, " and " + condition);
    	else
	    	retSql = insertCondition(retSql, " where " + condition);
    }	
    return retSql;
  }
  
  /**
   * Fills the item lists of selection filters by running each filter's own SQL. id and range
   * filters are skipped, because they take no precomputed list. The connection is closed at the
   * end even when nothing was rendered.
   */
  public void renderFilters() {
    connect();
    if (connection != null) {
    	ArrayList<DatamartFilter> filters = getFilters();
    		
    	for (DatamartFilter filter : filters) {
    		if (DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType() && 
    			DatamartFilter.FilterType.BETWEEN != filter.getType() && DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()) {
    				String sql = filter.getSql();
    				for (DatamartFilter filterById : filters) {
    					// Applies the user's id restrictions for every filter's entity and alias,
    					// so a selection list only offers values the user may see.
    					sql = this.addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
    				}
    				log.debug("renderFilter: {}", sql);
    				filter.setSql(sql);
    				
    				//fill possible results
    				try (
	    				ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {
		    				if (rs != null) {
					    		// The initial value is replaced by the first column's type on
					    		// every row before it is used.
					    		int type = -15;
								while (rs.next()) {
									type = rs.getMetaData().getColumnType(1);
									switch (type) {
						 				case java.sql.Types.BIGINT:
						 				case java.sql.Types.INTEGER:
									    	// Integer columns, BIGINT included, are read with
									    	// getInt and used as both the display text and the
									    	// value.
									    	filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
									    	break;
						 				case java.sql.Types.CHAR:
						 				case java.sql.Types.VARCHAR:
						 				case java.sql.Types.NCHAR:
						 				case java.sql.Types.NVARCHAR:
						 				case java.sql.Types.LONGVARCHAR:
						 				{
						 				   String  displayString = rs.getString(1);
									   	   // Builds a typesMap key from the filter name, such as
									   	   // "Alias.Attr" becoming "Alias.attr". When that key
									   	   // exists and its type is an Enum, the display text is
									   	   // translated into the user's locale while the raw
									   	   // string stays the value.
									   	   String[] split = filter.getName().split("\\.");
									   	   String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
						 				   if(typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum){
						 				      displayString = DatamartsServiceBinder.getDSLMetadataService().translate(this.user.getLocale().toLanguageTag(), displayString);
									   	   }
									   	   filter.addItem(displayString, rs.getString(1), true);
						 				}
									    	break;
					 				    case java.sql.Types.NUMERIC:
							 			case java.sql.Types.DOUBLE:
									    	filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
									    	break;
						 				case java.sql.Types.DECIMAL:
						 				{
						 				  // A null DECIMAL adds no item. Plain string form keeps
						 				  // the value free of exponent notation.
						 				  java.math.BigDecimal bigDecimal = rs.getBigDecimal(1);
										  if (bigDecimal != null)
											filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
						 				  break;
						 				}
							 			case java.sql.Types.FLOAT :
									    	filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
							    			break;
								    	case java.sql.Types.DATE :
								    	{
				    			    		java.sql.Date  date =  rs.getDate(1);
											if (date != null ) {
							    			    // Without a user the raw date string is shown.
							    			    // Otherwise the display uses the LONGDATE pattern
							    			    // when the string is longer than 10 characters, and
							    			    // SHORTDATE when it is not. The value is always the
							    			    // vendor SQL date form.
							    			    if (user ==  null)	
							    					filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
							    				else if (date.toString().length() > 10)
							    					filter.addItem(SimpleDateFormatter.getFormat("LONGDATE" ,user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
							    				else
							    					filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE" ,user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
											}
				    			    		break;
								    	}
								    	case java.sql.Types.TIMESTAMP:
								    	{
								    		java.sql.Timestamp timestamp =  rs.getTimestamp(1);
											if (timestamp != null ) {
							    			    if (user ==  null)	
							    					filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
							    				else
							    					filter.addItem(SimpleDateFormatter.getFormat("LONGDATE" ,user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
											}
				    			    		break;
								    	}
							 			// Any other column type adds no item.
							 			default:
									}
					    		};								
				    		}
				 		} catch (SQLException ex) {
				    		log.error("{}", sql, ex);
				 		}
    			};
    	};
    }
	disconnect();
  }
  
  /**
   * Builds the final SQL from the base statement and returns it. It returns "" when a non-id
   * filter has no condition, and getResults then treats that as no query.
   */
  public String applyFilters() {
    String filteredStatement = this.statement;
    // Runs before any filter's condition is read below.
    computeConditions();
  
    DatamartFilter relevantOwner = null;
    ArrayList<DatamartFilter> filters = getFilters();
    // The first id or history filter that is not select-by-id becomes the one whose condition is
    // applied alongside all select-by-id filters.
    for (DatamartFilter filter : filters){
      if (!filter.isSelectbyid() && (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType())){
        relevantOwner = filter;
        break;
      }
    }
    // The user filter is applied for each filter's entity before that filter's own condition is
    // added.
    for (DatamartFilter filter : filters){
    	filteredStatement = this.addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
    	if ((DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
    		if ((filter.isSelectbyid() || filter.equals(relevantOwner))  && filter.getCondition() != null) {
    			// With no where clause yet, the condition starts one unless it already contains
    			// "where ". With a where clause, it is ANDed unless it already starts with "and "
    			// or "or ".
    			if (!filteredStatement.toLowerCase().contains(" where "))
    				if ((" " + filter.getCondition()).toLowerCase().contains("where ")) 
	    				filteredStatement = insertCondition(filteredStatement, " " + filter.getCondition());
    				else
		    			filteredStatement = insertCondition(filteredStatement, " where " + filter.getCondition());
		    	else
	    			if (filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or "))
		    			filteredStatement = insertCondition(filteredStatement, filter.getCondition()); 
		    		else 
		    			filteredStatement = insertCondition(filteredStatement, " and " + filter.getCondition());
		    }
	 	} else if (filter.getCondition() != null) {
	    	// Non-id filters work by text replacement: the filter's decorated name in the SQL is
	    	// replaced by its condition.
	    	filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
	    } else {
	    	log.debug("condition was null in InvoicePayments:{}", filteredStatement);
	    	// One missing condition stops the build, and the statement is discarded.
	    	return "";
	    }
    }     
	// Only the last filter in the list is checked for the history condition.
	if (filters.size() > 0) {
  		DatamartFilter filter = filters.get(filters.size() - 1);
		if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
    		// Replaces the last dotted segment of the filter name, so "CashPayment.id" becomes
    		// "CashPayment.HIST_CURRENT" as the alias for the history condition.
    		String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
    		filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
    	}
    }
    log.debug("InvoicePayments:" + filteredStatement);
    
    // Calculating authorizations by analyzing AND injecting result restrictive predicates
    String entity = getPrimaryFilterId().split("\\.")[0];
	// Any "_suffix" is cut off, so a table-alias style name is reduced to its entity part.
	if (entity.contains("_"))
		entity = entity.split("\\_")[0];
		
    // The primary entity's user filter is applied last and is skipped if an earlier step already
    // inserted the same condition.
    filteredStatement = this.addUserFilter(filteredStatement, entity);
    
    return filteredStatement;
  }
  
  public DerivedCellSet getResults() {
    return getResults(false, null, null);
  }
  
  /**
   * Returns null when there is no connection, when applyFilters yields an empty query, when the
   * result set comes back closed, or when the query throws. In each case the connection is closed
   * first.
   */
  public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
    String query;
    SqlCellSet cellSet = null;
    ResultSetMetaData metaData = null;
    
    connect();
    
    if (connection != null) {
      query = this.applyFilters();
     
      if (query.length() > 0) {
        try {
        	    log.debug("statement:{} limited:{}", query, limited);
        	    // Opens a scrollable, read-only statement for the result set passed to SqlCellSet.
        	    Statement stmt = connection.createStatement(
        	                         ResultSet.TYPE_SCROLL_SENSITIVE, 
					                             ResultSet.CONCUR_READ_ONLY);
					// A limited query fetches at most 500 rows.
					if (limited) {
						stmt.setMaxRows(500);     
						stmt.setFetchSize(500);  
					}
					ResultSet rs = stmt.executeQuery(query);
	        if (!rs.isClosed()) {
	          metaData = rs.getMetaData();
	          cellSet = new SqlCellSet(rs, metaData, this.user, resultAttributes, this.getAxisMap(), this.getIdMap(), this.getAliasMap(), this.getHiddenMap(), this.datamartDtoMapper, operativeDtoClass, operativeDtos, this.getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
	          this.moreToLoad = false;
	          // Exactly 500 rows from a limited query means more rows may exist, so moreToLoad is
	          // set. Fewer rows, or an unlimited query, leave it false.
	          if (limited && (cellSet != null) && (cellSet.getFetchedRows() == 500)) {
	            this.moreToLoad = true;
	          }
	          // The connection is closed before the derived cell set is built and returned.
	          disconnect();
	          return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), this.user);
	        }
        } catch (SQLException s) { 
      		log.error("Statement: {}  error {}", query, s); 
        }
      }
    }
    disconnect();
    return null;
	}
 
 
	/**
	 * Needs a reachable businessdata persistence unit: it renders the filters and expects a
	 * non-null limited result.
	 */
	@Test
	public void TestInvoicePayments() {
		renderFilters();		
		Assert.assertNotNull(getResults(true, null, null));
	}
  
  
}
