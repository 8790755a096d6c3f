/*
 * Builds a report of cash-slip tax lines from one fixed SQL statement that left-joins each tax
 * line to its slip, register, store, currency, sales tax and tax code. renderFilters fills
 * list-type filters with values read from the database. applyFilters splices filter conditions and
 * per-user id restrictions into the statement. getResults runs the result and wraps the rows in a
 * SqlCellSet and DerivedCellSet, using the axis, alias, id, hidden and primary maps declared here.
 * The connection field is shared state: connect opens it lazily, and renderFilters and getResults
 * each close it through disconnect before they return.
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

public class InvoiceTaxesDatamart extends AEntityDatamart {
	/**
	 * The logger name carries a "datamarts." prefix ahead of the class name.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts."+InvoiceTaxesDatamart.class.getName());
	private IUser user;
	private IDSLMetadataService dslMetadataService;
	private final Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	/**
	 * Left joins keep a tax line even when its slip, register, store, currency or tax row is
	 * missing; those columns then come back null. The quoted column aliases must match the keys of
	 * axisMap, aliasMap, idMap, primaryList and the DTO mapper exactly. The statement has no
	 * where, group by or order by clause, so the first condition added gets " where " and is
	 * appended at the end.
	 */
	private String statement  = "select Currency_currency_4.NAME as \"currncy\",CashSlip_slip_1.TAX_INCLUDED as \"taxIncluded\",SalesTaxCode_code_3.ACRONYM as \"acronym\",SalesTaxCode_code_3.NAME as \"ustdesc\",SalesTax_salestax_2.RATE as \"rate\",CashSlipTax.AMOUNT as \"amount\",CashSlipTax.TAX as \"tax\",CashSlipTax.CALC_TAX as \"calcTax\",Currency_currency_4.ID as \"__Currency_currency_4__ID__\",Mstore_store_3.ID as \"__Mstore_store_3__ID__\",CashRegister_register_2.ID as \"__CshRegister_register_2__ID__\",CashSlip_slip_1.ID as \"__CashSlip_slip_1__ID__\",SalesTaxCode_code_3.ID as \"__SalesTaxCode_code_3__ID__\",SalesTax_salestax_2.ID as \"__SalesTax_salestax_2__ID__\",CashSlipTax.ID as \"__CashSlipTax__ID__\" from CASH_SLIP_TAX CashSlipTax  left join CASH_SLIP CashSlip_slip_1 on /*createJoin many2one */ (CashSlip_slip_1.id=CashSlipTax.SLIP_ID /*2*/)   left join CASH_REGISTER CashRegister_register_2 on /*createJoin many2one */ (CashRegister_register_2.id=CashSlip_slip_1.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashRegister_register_2.STORE_ID /*2*/)   left join CURRENCY Currency_currency_4 on /*createJoin many2one */ (Currency_currency_4.id=Mstore_store_3.CURRENCY_ID /*2*/)   left join SALES_TAX SalesTax_salestax_2 on /*createJoin many2one */ (SalesTax_salestax_2.id=CashSlipTax.SALESTAX_ID /*2*/)   left join SALES_TAX_CODE SalesTaxCode_code_3 on /*createJoin many2one */ (SalesTaxCode_code_3.id=SalesTax_salestax_2.CODE_ID /*2*/) ";
	/**
	 * Maps each hidden id column to the "id" attribute of a DTO class; the mapper is passed into
	 * SqlCellSet in getResults.
	 */
	private final DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
																.add("net.pelnono.app.pos.common.dtos.CurrencyDto", "id" ,IDataMart.EType.NONE,"__Currency_currency_4__ID__")
																.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id" ,IDataMart.EType.NONE,"__Mstore_store_3__ID__")
																.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id" ,IDataMart.EType.NONE,"__CshRegister_register_2__ID__")
																.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id" ,IDataMart.EType.NONE,"__CashSlip_slip_1__ID__")
																.add("net.pelnono.app.pos.common.dtos.SalesTaxCodeDto", "id" ,IDataMart.EType.NONE,"__SalesTaxCode_code_3__ID__")
																.add("net.pelnono.app.pos.common.dtos.SalesTaxDto", "id" ,IDataMart.EType.NONE,"__SalesTax_salestax_2__ID__")
																.add("net.pelnono.app.pos.common.dtos.CashSlipTaxDto", "id" ,IDataMart.EType.NONE,"__CashSlipTax__ID__");

    public Map<String, IDataMart.EType> getIdMap() {return idMap;}
    public Map<String, DatamartPrimary> getPrimaryList() {return primaryList;}

	private Connection connection= null;
	/**
	 * Axis 0 holds all 15 result columns: the 8 value columns first, then the 7 id columns.
	 */
	private final Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("amount");
					add("tax");
					add("calcTax");
					add("taxIncluded");
					add("currncy");
					add("rate");
					add("acronym");
					add("ustdesc");
					add("__Currency_currency_4__ID__");
					add("__Mstore_store_3__ID__");
					add("__CshRegister_register_2__ID__");
					add("__CashSlip_slip_1__ID__");
					add("__SalesTaxCode_code_3__ID__");
					add("__SalesTax_salestax_2__ID__");
					add("__CashSlipTax__ID__");
				}
			});
		}
	};
	public Map<Integer, ArrayList<String>> getAxisMap(){return axisMap;}

	/**
	 * Only the 8 value columns get an entity attribute path; the id columns have no alias entry.
	 */
	private final Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("amount", "net.pelnono.app.pos.common.entities.CashSlipTax.amount");
			put("tax", "net.pelnono.app.pos.common.entities.CashSlipTax.tax");
			put("calcTax", "net.pelnono.app.pos.common.entities.CashSlipTax.calcTax");
			put("taxIncluded", "net.pelnono.app.pos.common.entities.CashSlip.taxIncluded");
			put("currncy", "net.pelnono.app.pos.common.entities.Currency.name");
			put("rate", "net.pelnono.app.pos.common.entities.SalesTax.rate");
			put("acronym", "net.pelnono.app.pos.common.entities.SalesTaxCode.acronym");
			put("ustdesc", "net.pelnono.app.pos.common.entities.SalesTaxCode.name");
		}
	};
	public Map<String, String> getAliasMap(){return aliasMap;}

	/**
	 * Left empty, so this map hides no attribute.
	 */
	private final Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{

		}
	};
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap(){return hiddenMap;}

	/**
	 * One DatamartPrimary per id column, keyed by the same column alias. getPrimaryListKeys and
	 * contains read the key lists stored in these entries.
	 */
	private final Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Currency_currency_4__ID__", new DatamartPrimary("__Currency_currency_4__ID__", "id", "net.pelnono.app.pos.common.entities.Currency",false));
			put("__Mstore_store_3__ID__", new DatamartPrimary("__Mstore_store_3__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore",false));
			put("__CshRegister_register_2__ID__", new DatamartPrimary("__CshRegister_register_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister",false));
			put("__CashSlip_slip_1__ID__", new DatamartPrimary("__CashSlip_slip_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip",false));
			put("__SalesTaxCode_code_3__ID__", new DatamartPrimary("__SalesTaxCode_code_3__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTaxCode",false));
			put("__SalesTax_salestax_2__ID__", new DatamartPrimary("__SalesTax_salestax_2__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTax",false));
			put("__CashSlipTax__ID__", new DatamartPrimary("__CashSlipTax__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlipTax",false));
		}
	};

    public Map<String, IDataMart.EType> getTypesMap(){return typesMap;}
		/**
		 * Every id column is typed STRING. The key set of this map decides which primaries
		 * contains searches.
		 */
		private final Map<String,IDataMart.EType> idMap = new LinkedHashMap<String,IDataMart.EType>() {
				{
					put("__Currency_currency_4__ID__",IDataMart.EType.STRING);
					put("__Mstore_store_3__ID__",IDataMart.EType.STRING);
					put("__CshRegister_register_2__ID__",IDataMart.EType.STRING);
					put("__CashSlip_slip_1__ID__",IDataMart.EType.STRING);
					put("__SalesTaxCode_code_3__ID__",IDataMart.EType.STRING);
					put("__SalesTax_salestax_2__ID__",IDataMart.EType.STRING);
					put("__CashSlipTax__ID__",IDataMart.EType.STRING);
			}
		};

		/**
		 * Keys take the form "table alias.column alias". renderFilters builds its lookup key from
		 * the first two dot-separated parts of a filter name and lowercases the second part.
		 */
		private final Map<String,IDataMart.EType> typesMap = new LinkedHashMap<String,IDataMart.EType>() {
				{
					put("Currency_currency_4.currncy",IDataMart.EType.STRING);
					put("CashSlip_slip_1.taxIncluded",IDataMart.EType.BOOLEAN);
					put("SalesTaxCode_code_3.acronym",IDataMart.EType.STRING);
					put("SalesTaxCode_code_3.ustdesc",IDataMart.EType.STRING);
					put("SalesTax_salestax_2.rate",IDataMart.EType.DOUBLE);
					put("CashSlipTax.amount",IDataMart.EType.DOUBLE);
					put("CashSlipTax.tax",IDataMart.EType.DOUBLE);
					put("CashSlipTax.calcTax",IDataMart.EType.DOUBLE);
			}
		};

	public Map<String, String> getTypesProp(){return typesProp;}
		/**
		 * Number pattern for the three money columns: grouping separators and exactly two
		 * decimals, so 1234.5 shows as "1,234.50".
		 */
		private final Map<String,String> typesProp = new LinkedHashMap<String,String>() {
				{
					put("amount","###,##0.00");
					put("tax","###,##0.00");
					put("calcTax","###,##0.00");
		}};

	public IUser getUser() {return user;}
	public void setUser(IUser user) {this.user = user;}
	public String getName() { return "InvoiceTaxes";}
	/**
	 * An unknown column gets a new empty list rather than null, so callers can iterate the result
	 * without a check.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {if (primaryList.get(columnId) != null) {return primaryList.get(columnId).getKeys();}
		ArrayList<Object> l = new ArrayList<>();
		return l;}

	/**
	 * Returns true once any primary registered under an idMap key holds the key. Missing entries
	 * and null key lists are skipped, so an empty datamart answers false.
	 */
	public boolean contains(Object key) {
		 for (String primaryKeyName : idMap.keySet()){
			if (primaryList.get(primaryKeyName) != null) {
			    if (primaryList.get(primaryKeyName).getKeys() != null) {
			        if (primaryList.get(primaryKeyName).getKeys().contains(key)){return true;} }
			}
		 }
        return false;
	}
		/**
		 * Adds one single-select BY_ID filter per joined entity, pairing the SQL alias path with
		 * the entity path. The entries differ only in their names, except that the CashSlip
		 * filter's last flag is true.
		 */
		protected ArrayList<DatamartFilter> initializeFilterMap() {
	      return new ArrayList<DatamartFilter>() {
	        {
							add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Currency_currency_4.id", "Currency.id","", false, false));
							add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_3.id", "Mstore.id","", false, false));
							add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegister_register_2.id", "CashRegister.id","", false, false));
							add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip_slip_1.id", "CashSlip.id","", false, true));
							add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTaxCode_code_3.id", "SalesTaxCode.id","", false, false));
							add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTax_salestax_2.id", "SalesTax.id","", false, false));
							add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlipTax.id", "CashSlipTax.id","", false, false));
			}
	      };
	    }
	/**
	 * applyFilters splits this value at the dot, giving "CashSlipTax", to add a final user
	 * restriction on the base table.
	 */
	public String getPrimaryFilterId() { return "CashSlipTax.id";}
	public void clearCache() {}
	/**
	 * Passed to SqlCellSet in getResults. getResultAttribute returns null for any name that is not
	 * in this map.
	 */
	private final Map<String, String> resultAttributes = new LinkedHashMap<>();
    public String getResultAttribute(String attributeName) {return resultAttributes.get(attributeName);}
	public String getPersistenceUnit() {return "businessdata";}
    @Override
    public Connection connect() {
		if (connection == null)
		{	try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
					log.error("{}",e);
					return connection;
			}
		}
		return connection;
	}
    /**
     * The field is reset to null only after a successful close. If close throws, the field keeps
     * the old connection and the next connect returns it.
     */
    public void disconnect() {
		if (connection != null){
			try {
				connection.close();
				connection = null;
			} catch (SQLException e) {
					log.error("{}",e);
			}
		}
	}

	/**
	 * Set by getResults on each limited run; stays false for unlimited runs.
	 */
	private boolean moreToLoad = false;
	public boolean isMoreToLoad() {return moreToLoad;}

	/**
	 * Puts the condition in front of an existing "group by" or "order by" clause, otherwise
	 * appends it. Cutting at index-1 drops the character before the keyword (normally a space) and
	 * re-adds it after the condition. For example, "…from T order by x" with " where a=1" becomes
	 * "…from T where a=1 order by x".
	 */
	public String insertCondition(String filteredStatement, String condition) {
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;
		// An "order by" at position 0 gives way to the group-by position; a group by that comes
		// earlier than the order by wins.
		if (index == 0) {index = indexGroupBy;}
		else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {index = indexGroupBy;}
		if (index > -1) {
			filteredStatement = filteredStatement.substring(0,index-1) + condition +	filteredStatement.substring(index-1);}
		else {filteredStatement += condition;}
		return filteredStatement;
	}
	/**
	 * ANDs a history condition into the where clause, or creates that clause, before any group by
	 * or order by. For example, "…where a=1 order by x" with "(h)" becomes "…where (a=1 ) and (h)
	 * order by x". The old text between "where " and the keyword is wrapped in parentheses so that
	 * ORs inside it cannot bind to the new term.
	 */
	public String insertHistCondition(String filteredStatement, String condition) {
		String oldCondition = "";
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;
		if (indexMin == 0) {indexMin = indexGroupBy;}
		else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {indexMin = indexGroupBy;}
		if (indexAfterWhere > 0) {
			indexAfterWhere = indexAfterWhere + "where ".length();
			if (indexMin > 0) {
				oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexMin) + ") and ";
				filteredStatement = filteredStatement.substring(0,indexAfterWhere) + oldCondition + condition +	filteredStatement.substring(indexMin-1);
			}
			else {
				oldCondition = "where (" + filteredStatement.substring(indexAfterWhere, filteredStatement.length()- 1) + ") and ";
				filteredStatement += oldCondition + condition;}
		} else {
				// Without a where clause, "where " plus the condition goes before the clause
				// keyword, or at the end when there is none.
				if (indexMin > 0) {
					oldCondition = "where ";
					filteredStatement = filteredStatement.substring(0,indexMin-1) + oldCondition + condition +	filteredStatement.substring(indexMin-1);
				} else {
					oldCondition = "where ";
					filteredStatement += oldCondition + condition;}}
		return filteredStatement;
	}
	/**
	 * Uses the entity name itself as the SQL alias in the generated condition.
	 */
	public String addUserFilter(String sql, String entity){return addUserFilter(sql,entity,entity); }
	/**
	 * No user or filter leaves the SQL unchanged. The in-list map wins, and the not-in map is only
	 * consulted when the in-list map is null. A filter key matches when it names the entity (in
	 * the not-in map: when it contains the name). Ids are quoted as string literals. For example,
	 * entity "CashSlip" with ids a and b gives " (CashSlip.id in ('a','b')) ".
	 */
	public String addUserFilter(String sql,String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;
		if (user==null || user.getUserFilter()==null) {return retSql;}
		if (user.getUserFilter().getInFilterMap()!=null) {
		    String idList = "";
            for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
                // Wrapping both sides in dots matches whole dot-separated segments only. The key
                // "pos.CashSlip" matches the entity "CashSlip" but not "CashSlipTax".
                if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
					for (String entry : uf.getValue()) {
						if(!idList.equals("")) {idList += ",";}
						idList+= "'"+entry+"'";
					}
                }
            }
			if(!idList.equals("")){
				condition = " ("+entityAlias+".id in ("+idList+")) ";
			}
        } else if (user.getUserFilter().getNotFilterMap()!=null) {
            String idList = "";
            for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
                // The not-in map uses a plain substring test, so a key "CashSlipTax" also matches
                // the entity "CashSlip".
                if (uf.getKey().contains(entity)) {
                    for (String entry : uf.getValue()) {
                        if(!idList.equals("")) {idList += ",";}
                        idList+= "'"+entry+"'";
                    } idList= "("+idList+")";
                }
            }
            if(!idList.equals("")){condition = " ("+entityAlias+".id not in "+idList+") ";}
        }
		// The condition is skipped if the SQL already holds it. applyFilters calls this once per
		// filter, so repeated calls add each restriction only once. A " where " already in the SQL
		// decides between " and " and " where ".
		if (condition!="" && !retSql.contains(condition)) {
			if (retSql.toLowerCase().contains(" where ")) {
					retSql = insertCondition(retSql, " and "+condition);
			} else { retSql = insertCondition(retSql, " where "+condition); }
		} return retSql;
	}
    /**
     * Needs a reachable connection; without one it does nothing. Filters of type BY_ID,
     * BY_HISTUUID, BETWEEN and BETWEEN_DATE are not loaded here. Every other filter runs its own
     * SQL and gets one item per returned row.
     */
    public void renderFilters() {
		this.connect();
			if (connection != null)
			{
			    ArrayList<DatamartFilter> filters = getFilters();
			    for (DatamartFilter filter : filters) {
					if (DatamartFilter.FilterType.BY_ID != filter.getType()&&DatamartFilter.FilterType.BY_HISTUUID != filter.getType()&&DatamartFilter.FilterType.BETWEEN != filter.getType()&&DatamartFilter.FilterType.BETWEEN_DATE != filter.getType())
					{
					    String sql = filter.getSql();
                        // Applies every filter's entity restriction to this filter's query, so the
                        // offered values respect the user's id filters.
                        for (DatamartFilter filterById : filters) {sql = addUserFilter(sql,filterById.getEntityName(),filterById.getAliasName());}
                        log.debug("renderFilter: {}",sql);
                        filter.setSql(sql);

    				    // getVendorSql adapts the filter query to the database in use. A failing
    				    // query is logged, and the loop moves on to the next filter.
    				    try (ResultSet rs = connection.createStatement().executeQuery(this.getVendorSql(filter)))
    					{ if (rs != null) {
							    while (rs.next()) {
							    	// The JDBC type of the first column picks how each row becomes
							    	// a display text and a value. Types not listed add nothing.
							    	switch (rs.getMetaData().getColumnType(1))
							      {	case Types.BIGINT:
                                case Types.INTEGER:
							    			int i = rs.getInt(1);
							    			filter.addItem(Integer.toString(i), Integer.toString(i),false);
							    			break;
							    		case Types.FLOAT:
							    			float flt = rs.getFloat(1);
							    			filter.addItem(Float.toString(flt), Float.toString(flt),false);
							    			break;
							    		case Types.NUMERIC:
							    		case Types.DOUBLE:
							    			double dbl = rs.getDouble(1);
							    			filter.addItem(Double.toString(dbl), Double.toString(dbl),false);
							    			break;
							    		case Types.DATE:
							    			Date date = rs.getDate(1);
							    			if (date != null)
							    			{
							    				if (this.user == null)
							    				{
							    					// Without a user, the ISO date text is shown. With
							    					// one, a locale-specific format is used.
							    					filter.addItem(date.toString(),vendorConvertToDateSQL(date),false);
							    				} else {
							    					if (date.toString().length() > 10)
							    					{filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", this.user.getLocale()).format(date), vendorConvertToDateSQL(date),false);
													} else {filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE", this.user.getLocale()).format(date), vendorConvertToDateSQL(date),false);}}}
							    			break;
							    		case Types.DECIMAL:
							    			BigDecimal bd = rs.getBigDecimal(1);
							    			if (bd != null) {
							    				filter.addItem(bd.toPlainString(), bd.toPlainString(),false);
							    			}
							    			break;
							    		case Types.TIMESTAMP:
							    			Timestamp timestamp = rs.getTimestamp(1);
							    			if (timestamp != null) {
							    				if (this.user == null)
							    				{filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp),false);}
							    				else {filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", this.user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp),false);}}
							    			break;
											case Types.NCHAR:
							    			case Types.NVARCHAR:
							    			case Types.LONGVARCHAR:
							    			case Types.CHAR:
							    					case Types.VARCHAR:String displayString = rs.getString(1);
                                                        String[] split = filter.getName().split("\\.");
                                                        // A filter name such as "CashSlipTax.AMOUNT" gives
                                                        // the lookup key "CashSlipTax.amount".
                                                        String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
														// This branch reads user.getLocale(), so it needs a
														// non-null user whenever the key is found in
														// typesMap.
														if (this.typesMap.containsKey(mapKey) && this.typesMap.get(mapKey) instanceof Enum)
														{displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);}
							    						// String items are the only ones added with the last
							    						// flag set to true.
							    						filter.addItem(displayString, rs.getString(1),true);
							    						break;
														default :
													}
										}
									}
									} catch (SQLException ex) { log.error("{}",sql,ex);}
								}
							}
							}
		// Always reached after the filter loop, so the connection opened above is closed even when
		// individual queries failed.
		this.disconnect();
	}

	/**
	 * computeConditions runs first so that every filter's condition reflects its current
	 * selection. The statement is then rebuilt from the fixed text on each call.
	 */
	public String applyFilters(){
		String filteredStatement = this.statement;
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		// Picks the first BY_ID or BY_HISTUUID filter that is not select-by-id. Among id filters,
		// only this one and the select-by-id filters can add a condition below.
		DatamartFilter relevantOwner = null;
		for (DatamartFilter filter : filters) {
				if (!filter.isSelectbyid() && (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) 
				{	relevantOwner = filter;
					break;  		
				}
			}
		for (DatamartFilter filter : filters) {
				filteredStatement = addUserFilter(filteredStatement,filter.getEntityName(),filter.getAliasName());
				// A non-id filter replaces its decorated placeholder name with its condition. A
				// null condition aborts the build and returns "", which getResults treats as
				// nothing to run.
				if (DatamartFilter.FilterType.BY_ID != filter.getType()&&DatamartFilter.FilterType.BY_HISTUUID != filter.getType())
					{  if (filter.getCondition()!=null){filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());}
					   else {log.debug("condition was null in "+getName()+":"+filteredStatement); return "";}
					}
				else if ((filter.isSelectbyid()||(filter.equals(relevantOwner)))&&filter.getCondition()!=null)
			        {if (!filteredStatement.toLowerCase().contains(" where "))
						{if((" "+filter.getCondition()).toLowerCase().contains("where "))
							{filteredStatement = insertCondition(filteredStatement," "+filter.getCondition());}
			       		else{filteredStatement = insertCondition(filteredStatement," where "+filter.getCondition());}
			       	}
			       	else 
			       		{if (filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or ")) 
			       			{filteredStatement = insertCondition(filteredStatement,filter.getCondition());}
			       		 else {filteredStatement = insertCondition(filteredStatement," and "+filter.getCondition());}
			    	   }
		    	}
		}
			// Only the last filter is checked for history. For a name "CashSlipTax.id", the
			// current-row alias becomes "CashSlipTax.HIST_CURRENT".
			if (filters.size()>0)
			{DatamartFilter filter = filters.get(filters.size()-1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType())
			{	String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement,"("+filter.getHistCondition(CurrentAlias)+")");
			}}
		log.debug("{}:{}",getName(),filteredStatement);
		String entity = this.getPrimaryFilterId().split("\\.")[0];
		// For an alias such as "Currency_currency_4", the entity becomes "Currency"; "CashSlipTax"
		// has no underscore and stays as it is.
		if(entity.contains("_")) {entity = entity.split("\\_")[0];}
		filteredStatement = addUserFilter(filteredStatement,entity);
		return filteredStatement;
	}
	public DerivedCellSet getResults() {return getResults(false,null,null);
	}
	/**
	 * Returns null when there is no connection, when applyFilters yields "", when the result set
	 * is closed or when the query throws. In every path the connection is closed before returning.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		this.connect();
		if (this.connection != null)
		{
		 String query = applyFilters();
		 if (query.length() > 0){
    		  try {
    			  log.debug("statement:{} limited:{}",query,limited);
    			  Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
    			  // The limited mode caps both the row count and the fetch size at 500.
    			  if (limited) {stmt.setMaxRows(500);stmt.setFetchSize(500);}
    			  ResultSet rs = stmt.executeQuery(query);
    			  if (!rs.isClosed())
    			  {
    				metaData = rs.getMetaData();
                    cellSet = new SqlCellSet(rs,
							metaData,
							this.user,
							this.resultAttributes,
							this.getAxisMap(),
							this.getIdMap(),
							this.getAliasMap(),
							this.getHiddenMap(),
							this.datamartDtoMapper,
							operativeDtoClass,
							operativeDtos,
							getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),false);
    			    moreToLoad = false;
    			    // moreToLoad becomes true when exactly 500 rows were fetched. A table with
    			    // exactly 500 matching rows therefore also reports more to load.
    			    if (limited) {if (cellSet.getFetchedRows()==500){moreToLoad = true;}}
    				this.disconnect();
    				return new DerivedCellSet(cellSet,metaData, DatamartsServiceBinder.getDSLMetadataService(), this.user);
    			  }
    			} catch (SQLException e) { log.error("Statement: {}  error {}",query,e);}
		 }
		}
		this.disconnect();
        return null;
    }
    @Test
	public void TestInvoiceTaxes() {
		this.renderFilters();
		Assert.assertNotNull(this.getResults(true,null,null));
	}
}
