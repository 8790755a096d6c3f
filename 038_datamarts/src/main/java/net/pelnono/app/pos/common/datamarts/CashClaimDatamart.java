/*
 * Builds and runs one SQL report that lists each claim with its customer, cash slip, register,
 * store, the slip's positions and their products, and returns the rows as a cell set for the UI.
 * The query text, its column order, aliases, types, formats and hidden id columns live in fields
 * shared by every method. applyFilters turns the base statement into the final query by
 * substituting filter conditions and the current user's in/not-in id restrictions, and getResults
 * runs that query. getResults also opens the shared connection and closes it again. renderFilters
 * fills the choice lists of value filters, and the test calls it before getResults.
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

public class CashClaimDatamart extends AEntityDatamart{

	 /**
	  * The logger name carries a "datamarts." prefix in front of the class name, so this output
	  * can be configured together with the other datamarts.
	  */
	 private static Logger log = LoggerFactory.getLogger("datamarts."+CashClaimDatamart.class.getName());
	 /**
	  * Read by addUserFilter for id restrictions and by renderFilters for the locale, and passed
	  * into each cell set. When it is null, no user filter is applied and filter dates show as
	  * plain toString text.
	  */
	 private IUser user;
	 private IDSLMetadataService dslMetadataService;


     private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	 /**
	  * All joins are left joins, so a claim with no customer or slip still yields a row with nulls
	  * in those columns. The one-to-many join on positions gives one row per slip position,
	  * repeating the claim columns on each. Claim.AMOUNT is aliased "claimamount" so that it does
	  * not clash with the position "amount". The statement has no where, group by or order by, so
	  * the first added condition brings its own " where ".
	  */
	 private String statement = "select Mcustomer_customer_1.ACCOUNT_NUM as \"account_num\",Mcustomer_customer_1.PHONE1 as \"phone1\",Mcustomer_customer_1.PHONE2 as \"phone2\",Mcustomer_customer_1.FULLNAME as \"fullname\",Mcustomer_customer_1.ADDRESS1 as \"address1\",Mcustomer_customer_1.CITY as \"city\",Mcustomer_customer_1.POSTAL_CODE as \"postal_code\",Mcustomer_customer_1.COUNTRY as \"country\",Mstore_store_4.STORE_USTID as \"tax_id\",CashRegister_register_3.NUM as \"num\",Mproduct_product_5.PRODUCT_NAME as \"product_name\",Mproduct_product_5.SKU as \"sku\",CashPosition_positions_4.QUANTITY as \"quantity\",CashPosition_positions_4.PRICE as \"price\",CashPosition_positions_4.AMOUNT as \"amount\",CashSlip_slip_2.TAX_DATE as \"taxDate\",Claim.REFERENCE as \"reference\",Claim.DATE_OF_DOCUMENT as \"dateOfDocument\",Claim.AMOUNT as \"claimamount\",Claim.REDUCTION as \"reduction\",Mcustomer_customer_1.ID as \"__Mcustomer_customer_1__ID__\",Mstore_store_4.ID as \"__Mstore_store_4__ID__\",CashRegister_register_3.ID as \"__CshRegister_register_3__ID__\",Mproduct_product_5.ID as \"__Mproduct_product_5__ID__\",CashPosition_positions_4.ID as \"__CshPoston_postons_4__ID__\",CashSlip_slip_2.ID as \"__CashSlip_slip_2__ID__\",Claim.ID as \"__Claim__ID__\" from CLAIM Claim "+
			" left join MCUSTOMER Mcustomer_customer_1 on /*createJoin many2one */ (Mcustomer_customer_1.id=Claim.CUSTOMER_ID /*2*/) "+
			" left join CASH_SLIP CashSlip_slip_2 on /*createJoin many2one */ (CashSlip_slip_2.id=Claim.SLIP_ID /*2*/) "+
			" left join CASH_REGISTER CashRegister_register_3 on /*createJoin many2one */ (CashRegister_register_3.id=CashSlip_slip_2.REGISTER_ID /*2*/) "+
			" left join MSTORE Mstore_store_4 on /*createJoin many2one */ (Mstore_store_4.id=CashRegister_register_3.STORE_ID /*2*/) "+
			" left join CASH_POSITION CashPosition_positions_4 on /*createJoin one2many*/ (CashPosition_positions_4.SLIP_ID=CashSlip_slip_2.id /*1*/ ) "+
			" left join MPRODUCT Mproduct_product_5 on /*createJoin many2one */ (Mproduct_product_5.id=CashPosition_positions_4.PRODUCT_ID /*2*/) ";

	 /**
	  * Links each hidden id column alias to a DTO class and its "id" property; SqlCellSet receives
	  * it with every query.
	  */
	 private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()	
		.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", IDataMart.EType.NONE, "__Mcustomer_customer_1__ID__")
		.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE, "__Mstore_store_4__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE, "__CshRegister_register_3__ID__")
		.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE, "__Mproduct_product_5__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashPositionDto", "id", IDataMart.EType.NONE, "__CshPoston_postons_4__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE, "__CashSlip_slip_2__ID__")
		.add("net.pelnono.app.pos.common.dtos.ClaimDto", "id", IDataMart.EType.NONE, "__Claim__ID__");


	 /**
	  * Null whenever no connection is open; connect sets it and disconnect clears it, so each
	  * query cycle opens a fresh connection.
	  */
	 private Connection connection=null;


   /**
    * Axis 0 is the column axis, and these names must match the SQL aliases in the statement
    * exactly. The shown columns come first and the id columns last.
    */
   private Map<Integer, ArrayList<String>> axisMap =new LinkedHashMap<Integer, ArrayList<String>>() {{						
               put(0,new ArrayList<String>() {{
					add("reference");
					add("dateOfDocument");
					add("claimamount");
					add("reduction");
					add("account_num");
					add("phone1");
					add("phone2");
					add("fullname");
					add("address1");
					add("city");
					add("postal_code");
					add("country");
					add("taxDate");
					add("num");
					add("tax_id");
					add("quantity");
					add("price");
					add("amount");
					add("product_name");
					add("sku");									
					add("__Mcustomer_customer_1__ID__");
					add("__Mstore_store_4__ID__");
					add("__CshRegister_register_3__ID__");
					add("__Mproduct_product_5__ID__");
					add("__CshPoston_postons_4__ID__");
					add("__CashSlip_slip_2__ID__");
					add("__Claim__ID__");												
			}});			
	}};
	 /**
	  * Maps each shown column alias to its entity attribute, for example "claimamount" to
	  * Claim.amount and "tax_id" to Mstore.store_ustid. The id columns have no entry.
	  */
	 private Map<String, String> aliasMap =new LinkedHashMap<String, String>() {{
		put("reference","net.pelnono.app.pos.common.entities.Claim.reference");
		put("dateOfDocument","net.pelnono.app.pos.common.entities.Claim.dateOfDocument");
		put("claimamount","net.pelnono.app.pos.common.entities.Claim.amount");
		put("reduction","net.pelnono.app.pos.common.entities.Claim.reduction");
		put("account_num","net.pelnono.app.pos.common.entities.Mcustomer.account_num");
		put("phone1","net.pelnono.app.pos.common.entities.Mcustomer.phone1");
		put("phone2","net.pelnono.app.pos.common.entities.Mcustomer.phone2");
		put("fullname","net.pelnono.app.pos.common.entities.Mcustomer.fullname");
		put("address1","net.pelnono.app.pos.common.entities.Mcustomer.address1");
		put("city","net.pelnono.app.pos.common.entities.Mcustomer.city");
		put("postal_code","net.pelnono.app.pos.common.entities.Mcustomer.postal_code");
		put("country","net.pelnono.app.pos.common.entities.Mcustomer.country");
		put("taxDate","net.pelnono.app.pos.common.entities.CashSlip.taxDate");
		put("num","net.pelnono.app.pos.common.entities.CashRegister.num");
		put("tax_id","net.pelnono.app.pos.common.entities.Mstore.store_ustid");
		put("quantity","net.pelnono.app.pos.common.entities.CashPosition.quantity");
		put("price","net.pelnono.app.pos.common.entities.CashPosition.price");
		put("amount","net.pelnono.app.pos.common.entities.CashPosition.amount");
		put("product_name","net.pelnono.app.pos.common.entities.Mproduct.product_name");
		put("sku","net.pelnono.app.pos.common.entities.Mproduct.sku");															
	}};

	 /**
	  * Empty, so no column gets a visibility override.
	  */
	 private Map<String, AttributeVisibility> hiddenMap =new LinkedHashMap<String, AttributeVisibility>() {{							 
	}};

	 /**
	  * Every joined entity's id column is typed as a string. contains walks these keys to find the
	  * primary key sets.
	  */
	 private Map<String, EType> idMap=new LinkedHashMap<String,EType>() {{
				 put("__Mcustomer_customer_1__ID__",EType.STRING);
				 put("__Mstore_store_4__ID__",EType.STRING);
				 put("__CshRegister_register_3__ID__",EType.STRING);
				 put("__Mproduct_product_5__ID__",EType.STRING);
				 put("__CshPoston_postons_4__ID__",EType.STRING);
				 put("__CashSlip_slip_2__ID__",EType.STRING);
				 put("__Claim__ID__",EType.STRING);
	}};

	 /**
	  * One DatamartPrimary per id column, keyed by the same alias as idMap; getPrimaryListKeys and
	  * contains read the key collections kept in them.
	  */
	 private Map<String, DatamartPrimary> primaryList =new LinkedHashMap<String, DatamartPrimary>() {{			
				 put("__Mcustomer_customer_1__ID__",new DatamartPrimary("__Mcustomer_customer_1__ID__","id","net.pelnono.app.pos.common.entities.Mcustomer",false));
				 put("__Mstore_store_4__ID__",new DatamartPrimary("__Mstore_store_4__ID__","id","net.pelnono.app.pos.common.entities.Mstore",false));
				 put("__CshRegister_register_3__ID__",new DatamartPrimary("__CshRegister_register_3__ID__","id","net.pelnono.app.pos.common.entities.CashRegister",false));
				 put("__Mproduct_product_5__ID__",new DatamartPrimary("__Mproduct_product_5__ID__","id","net.pelnono.app.pos.common.entities.Mproduct",false));
				 put("__CshPoston_postons_4__ID__",new DatamartPrimary("__CshPoston_postons_4__ID__","id","net.pelnono.app.pos.common.entities.CashPosition",false));
				 put("__CashSlip_slip_2__ID__",new DatamartPrimary("__CashSlip_slip_2__ID__","id","net.pelnono.app.pos.common.entities.CashSlip",false));
				 put("__Claim__ID__",new DatamartPrimary("__Claim__ID__","id","net.pelnono.app.pos.common.entities.Claim",false));
	}};


     /**
      * Keyed by "tableAlias.attribute". renderFilters builds the same kind of key from a filter
      * name to decide whether a value's display text is translated.
      */
     private	Map<String, EType> typesMap=new LinkedHashMap<String,EType>() {{
					put("Mcustomer_customer_1.account_num",EType.LONG);
					put("Mcustomer_customer_1.phone1",EType.STRING);
					put("Mcustomer_customer_1.phone2",EType.STRING);
					put("Mcustomer_customer_1.fullname",EType.STRING);
					put("Mcustomer_customer_1.address1",EType.STRING);
					put("Mcustomer_customer_1.city",EType.STRING);
					put("Mcustomer_customer_1.postal_code",EType.STRING);
					put("Mcustomer_customer_1.country",EType.STRING);
					put("Mstore_store_4.tax_id",EType.STRING);
					put("CashRegister_register_3.num",EType.STRING);
					put("Mproduct_product_5.product_name",EType.STRING);
					put("Mproduct_product_5.sku",EType.STRING);
					put("CashPosition_positions_4.quantity",EType.DOUBLE);
					put("CashPosition_positions_4.price",EType.DOUBLE);
					put("CashPosition_positions_4.amount",EType.DOUBLE);
					put("CashSlip_slip_2.taxDate",EType.DATE);
					put("Claim.reference",EType.STRING);
					put("Claim.dateOfDocument",EType.DATE);
					put("Claim.claimamount",EType.DOUBLE);
					put("Claim.reduction",EType.DOUBLE);						
					
	}};	 
	 
    /**
     * Display hints per column alias, in DecimalFormat pattern syntax except for the "maskedText"
     * marker on num. Under that syntax "###,##0.00" shows 1234.5 as "1,234.50", and "#0.###" shows
     * 2.5 as "2.5".
     */
    private	Map<String, String> typesProp=new LinkedHashMap<String,String>() {{			
					put("num","maskedText");
					put("quantity","#0.###");
					put("price","###,##0.000");
					put("amount","###,##0.00");
					put("claimamount","###,##0.00");
					put("reduction","###,##0.00");
					
	}};	 

    /**
     * Handed to SqlCellSet on every query and read back through getResultAttribute; nothing in
     * this class writes to it.
     */
    private	Map<String, String> resultAttributes =new LinkedHashMap<>();
	
	/**
	 * These getters return the field maps themselves, not copies, so a caller that changes one
	 * changes what every later query uses.
	 */
	public Map<String, EType> getIdMap() {
		return this.idMap;
	}
	
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}
		
	public Map<Integer, ArrayList<String>> getAxisMap() {		
		return this.axisMap;
	}
	
	public	Map<String, String> getAliasMap(){
		return this.aliasMap;
	}
	
	public Map<String, AttributeVisibility> getHiddenMap() {
		return this.hiddenMap;
	}
    
	public Map<String, String> getTypesProp() {
		return this.typesProp;
	}
	
    public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}
   	
	@Override	
	public String getName() {
		// The same name appears in the debug and error log lines that applyFilters writes.
		return "CashClaim";
	}

	@Override	
	public List<Object> getPrimaryListKeys(String columnId){
		// Unknown column ids get a new empty list instead of null, so callers can iterate the
		// result without a null check.
		if (primaryList.get(columnId)!=null)
		return primaryList.get(columnId).getKeys();
		else {
			ArrayList<Object> l= new ArrayList<Object>();
			return l;
		}
		
	}
	
	/**
	 * Returns true as soon as any id column's primary key collection holds the key. Columns whose
	 * primary entry or key collection is null are skipped, and with no match the result is false.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName: idMap.keySet()) {
			if (primaryList.get(primaryKeyName)!=null&&primaryList.get(primaryKeyName).getKeys()!=null) {
				if (primaryList.get(primaryKeyName).getKeys().contains(key))return true;
			}
		}	
		return false;
	}
 
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap(){
            // One single-choice BY_ID filter for each joined entity. The order matters:
            // applyFilters treats the first BY_ID filter not chosen by id as the owner, and it
            // only looks at the last filter for history handling, which here is Claim.id.
            return new ArrayList<DatamartFilter>(){
                    {
                            add(new DatamartFilter(MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"Mcustomer_customer_1.id","Mcustomer.id","",false,false));
                                add(new DatamartFilter(MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"Mstore_store_4.id","Mstore.id","",false,false));
                                add(new DatamartFilter(MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"CashRegister_register_3.id","CashRegister.id","",false,false));
                                add(new DatamartFilter(MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"Mproduct_product_5.id","Mproduct.id","",false,false));
                                add(new DatamartFilter(MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"CashPosition_positions_4.id","CashPosition.id","",false,false));
                                add(new DatamartFilter(MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"CashSlip_slip_2.id","CashSlip.id","",false,false));
                                add(new DatamartFilter(MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"Claim.id","Claim.id","",false,false));
                    }
            };
	} 
	 
    @Override
    public String getPrimaryFilterId() {
            // applyFilters takes the part before the dot, "Claim", as the entity for its final
            // user restriction.
            return "Claim.id";
    }
     
	@Override
	public void clearCache() {	
	}
	
	@Override
	public String getResultAttribute(String attributeName) {
		return this.resultAttributes.get(attributeName);
	}
	
	@Override
	public Map<String, EType> getTypesMap() {
		return this.typesMap;
	}
	@Override
	public String getPersistenceUnit() {
		// Name of the persistence unit that connect asks the persistence service for.
		return "businessdata";
	}	

    @Override
    public Connection connect() {
		// The connection is opened lazily and reused while the field is non-null.
		if (connection==null) {
			try {
				connection=DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(this.getPersistenceUnit());
			} catch (SQLException e) {
				// On failure the error is logged and the field is still null, so callers must
				// check for null, as renderFilters and getResults do.
				log.error("{}",e);
				return connection;
			}		
		}
		return connection;
    }
    
    @Override
    public void disconnect(){ 
		if (connection!=null) {
			try {
				 this.connection.close();	
				 // Clearing the field lets the next connect open a new connection. If close
				 // throws, the field keeps the old connection.
				 connection=null;
			} catch (SQLException e) {
				log.error("{}",e);
			}
		}
    }
    
	 /**
	  * Set only by getResults: true when a limited query filled all 500 rows, meaning more rows
	  * may exist.
	  */
	 private boolean moreToLoad=false;

	 @Override
     public boolean isMoreToLoad() {
		return moreToLoad;
	}
 
    // insert additional condition, which is dependent from the owner filter after the item
    // but before order by and group by if present
    public  String insertCondition(String filteredStatement, String condition) {
		// The search for "order by" and "group by" is case-sensitive. The condition goes in just
		// before the space that precedes the chosen clause. Example: "...where a=1 order by x"
		// with " and b=2" gives "...where a=1 and b=2 order by x". With neither clause present,
		// index is -1 and the condition is appended at the end.
		int indexOrderBy=filteredStatement.indexOf("order by");
		int indexGroupBy=filteredStatement.indexOf("group by");		
		int index=indexOrderBy;
		if (indexOrderBy==0)  
		  index=indexGroupBy;
		else 
		  if ((indexGroupBy>0)&&(indexGroupBy<indexOrderBy)) index=indexGroupBy;
		
		if (index>-1) {			
			return filteredStatement.substring(0,index-1)+condition+filteredStatement.substring(index-1);					
		} else {
			return filteredStatement+condition;					
		}
	
    }
  
    // insert the history condition, combined with an existing where clause,
    // but before order by and group by if present
    public  String insertHistCondition(String filteredStatement, String condition) {
		// The existing where condition is wrapped in parentheses and the history condition is
		// ANDed after it, so an "or" in the old condition cannot escape the new one.
		int indexAfterWhere=filteredStatement.indexOf("where ");
		int indexOrderBy=filteredStatement.indexOf("order by");
		int indexGroupBy=filteredStatement.indexOf("group by");		
		int indexMin=indexOrderBy;
		if (indexOrderBy==0)  
		indexMin=indexGroupBy;
		else 
		   if ((indexGroupBy>0)&&(indexGroupBy<indexOrderBy)) indexMin=indexGroupBy;
		
		String oldCondition="";
		
		if (indexAfterWhere>0) {
			indexAfterWhere=indexAfterWhere+"where ".length();
			if (indexMin>0) {
				// Example: "select * from T where a=1 order by x" with COND becomes "select * from
				// T where (a=1 ) and COND order by x".
				oldCondition="("+filteredStatement.substring(indexAfterWhere,indexMin)+") and ";
				return  filteredStatement.substring(0,indexAfterWhere)+oldCondition+condition+filteredStatement.substring(indexMin-1);					
			} else {
				oldCondition="where ("+filteredStatement.substring(indexAfterWhere,filteredStatement.length()-1)+") and ";
				return  filteredStatement+oldCondition+condition;					
			}
			
			
		} else {
			
			if (indexMin>0) {
				oldCondition="where ";
				return  filteredStatement.substring(0,indexMin-1)+oldCondition+condition+filteredStatement.substring(indexMin-1);					
			} else {
				oldCondition="where ";
				return  filteredStatement+oldCondition+condition;					
			}			
		}
	
    }
    
	// add the user's in/not-in id filter condition for the given entity
	public  String addUserFilter(String sql, String entity) {
		// Uses the entity name as the table alias too.
		return	addUserFilter(sql, entity, entity);
	}
	
	// add the user's in/not-in id filter condition for the given entity, using the given alias
	public  String addUserFilter(String sql, String entity,String entityAlias) {		
		String condition="";
		String retSql=sql;
				
		// With no user or no user filter, the SQL is returned unchanged.
		if (user==null || user.getUserFilter()==null) return retSql; 
		
		if (user.getUserFilter().getInFilterMap()!=null) {
			String idList="";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet())  {				
				// Wrapping both sides in dots makes the in-filter match whole dotted segments. Key
				// "pos.Claim" matches entity "Claim", but key "ClaimDetail" does not.
				if (("." + uf.getKey() + ".").contains("." + entity + ".")) {
					for (String entry:uf.getValue() ) {
						if(!idList.equals("")) idList+=",";
						idList+="'"+entry+"'";
					}
					idList="("+idList+")";
				}			
			}
			
			if (!idList.equals("")) {
				condition=" ("+entityAlias+".id in "+idList+") ";
			}
			
		} else {
			if (user.getUserFilter().getNotFilterMap()!=null) {
				String idList="";
				for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet())  {				
					// The not-filter lookup is a plain substring match on the key.
					if (uf.getKey().contains(entity)) {
						for (String entry:uf.getValue() ) {
							if(!idList.equals("")) idList+=",";
							idList+="'"+entry+"'";	
						}	
						idList="("+idList+")";
					}			
				}
				
				if (!idList.equals("")) {
					condition=" ("+entityAlias+".id not in "+idList+") ";
				}
		
			}			
		}
	
		// Skipping a condition already in the text keeps repeated calls, one per filter plus the
		// final one in applyFilters, from adding the same restriction twice.
		if (condition!=""&&!retSql.contains(condition)) {
			 if (retSql.toLowerCase().contains(" where ")) {									 
			 retSql=insertCondition(retSql," and "+condition);
			 } else {
				 retSql=insertCondition(retSql," where "+condition);				 
			 }
		}
					
		return retSql;
	}
    
    
    // rendering the filters
    public void renderFilters(){
    	// The whole loop runs on one connection, which is closed at the end whether or not any
    	// filter was rendered.
    	connect();
		ResultSet rs = null;
		if (connection!=null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters) {
				// Id, history, between and date-between filters get no item list here; only value
				// filters are queried for their choices.
				if (DatamartFilter.FilterType.BY_ID!=filter.getType()&&DatamartFilter.FilterType.BY_HISTUUID!=filter.getType()&&DatamartFilter.FilterType.BETWEEN!=filter.getType()&&DatamartFilter.FilterType.BETWEEN_DATE!=filter.getType()) {
					String sql=filter.getSql();
					// Every filter's entity restriction is tried on this filter's SQL;
					// addUserFilter adds nothing when a condition does not apply or is already
					// present.
					for (DatamartFilter filterById : filters) {
							sql =addUserFilter(sql, filterById.getEntityName(),filterById.getAliasName());	
		            }
					
					log.debug("renderFilter: {}",sql);
					// The widened SQL is stored back on the filter, so later renders start from
					// it.
					filter.setSql(sql);

	            	try {
	            		rs = connection.createStatement().executeQuery(getVendorSql(filter));
						if (rs!=null) {
							while(rs.next()) {
								String displayString;
                                // The column type is read from the first column on every row, and
                                // it decides how the display and value strings are built. Types
                                // whose case only breaks add no item.
                                int type=rs.getMetaData().getColumnType(1);
                                switch (type) {
                                case Types.ARRAY:
                               break;
                                case Types.BIGINT:
                              	filter.addItem(Integer.toString(rs.getInt(1)),Integer.toString(rs.getInt(1)),false);
                               break;
                                case Types.BINARY:
                               break;
                                case Types.BIT:
                               break;
                                case Types.BLOB:
                               break;
                                case Types.BOOLEAN:
                               break;
                                case Types.CHAR:
                              	displayString=rs.getString(1);
					  			// Turns a filter name such as "Claim.REFERENCE" into the typesMap
					  			// key "Claim.reference". The name needs at least one dot. When the
					  			// entry is an Enum, the display text is translated for the user's
					  			// locale and the stored value stays raw.
					  			String[] split = filter.getName().split("\\.");
					  			String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
								if (typesMap.containsKey(mapKey)&&typesMap.get(mapKey) instanceof Enum) {
									displayString=DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), rs.getString(1));
								}	
								filter.addItem(displayString,rs.getString(1),true);
                               break;
                                case Types.CLOB:
                               break;
                                case Types.DATALINK:
                               break;
                                case Types.DATE:	
									Date date = rs.getDate(1);
		            				// Null dates add no item. The item value comes from
		            				// vendorConvertToDateSQL, and only the display text depends on
		            				// the user's locale.
		            				if (date!=null) {
		            					if (user==null) {	
		            					 filter.addItem(date.toString(),vendorConvertToDateSQL(date),false);
		            					} else {
		            						if (date.toString().length()>10) {
				            					 filter.addItem(SimpleDateFormatter.getFormat("LONGDATE",user.getLocale()).format(date),vendorConvertToDateSQL(date),false);		            							
		            						} else {
				            					 filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE",user.getLocale()).format(date),vendorConvertToDateSQL(date),false);
		            							
		            						}
		            					}
		            				}
                               break;
                                case Types.DECIMAL:
		            				BigDecimal bd = rs.getBigDecimal(1);
			            				if (bd!=null) {		            				
			            				  // toPlainString avoids exponent notation, so a value of
			            				  // 1E+3 is listed and matched as "1000".
			            				  filter.addItem(bd.toPlainString(),bd.toPlainString(),false);
			            				}
                               break;
                                case Types.DISTINCT:
                               break;
                                case Types.DOUBLE:
                               	filter.addItem(Double.toString(rs.getDouble(1)),Double.toString(rs.getDouble(1)),false);
                               break;
                                case Types.FLOAT:
                               	filter.addItem(Float.toString(rs.getFloat(1)),Float.toString(rs.getFloat(1)),false);
                               break;
                                case Types.INTEGER:
                              	filter.addItem(Integer.toString(rs.getInt(1)),Integer.toString(rs.getInt(1)),false);
                               break;
                                case Types.JAVA_OBJECT:
                               break;
                                case Types.LONGNVARCHAR:
                               break;
                                case Types.LONGVARBINARY:
                               break;
                                case Types.LONGVARCHAR:
                                case Types.NCHAR:
                                case Types.NVARCHAR:
	                              	displayString=rs.getString(1);
						  			String[] splitc = filter.getName().split("\\.");
						  			String mapKeyc = splitc[0].concat(".").concat(splitc[1].toLowerCase());
									if (typesMap.containsKey(mapKeyc)&&typesMap.get(mapKeyc) instanceof Enum) {
										displayString=DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), rs.getString(1));
									}									
									filter.addItem(displayString,rs.getString(1),true);
                               break;
                                case Types.NCLOB:
                               break;
                                case Types.NULL:
                               break;
                                case Types.NUMERIC:
                              	// NUMERIC values are read as doubles, so both the display and the
                              	// value strings use Double.toString, for example "2.5".
                              	filter.addItem(Double.toString(rs.getDouble(1)),Double.toString(rs.getDouble(1)),false);
                               break;
                                case Types.OTHER:
                               break;
                                case Types.REAL:
                               break;
                                case Types.ROWID:
                               break;
                                case Types.SMALLINT:
                               break;
                                case Types.SQLXML:
                               break;
                                case Types.STRUCT:
                               break;
                                case Types.TIME:
                               break;
                                case Types.TIMESTAMP:
									Timestamp timestamp = rs.getTimestamp(1);
		            				if (timestamp!=null) {
		            					if (user==null) {	
			            					 filter.addItem(timestamp.toString(),vendorConvertToTimestampSQL(timestamp),false);
		            					} else {
			            					 // With a user, timestamps always display in the
			            					 // LONGDATE format.
			            					 filter.addItem(SimpleDateFormatter.getFormat("LONGDATE",user.getLocale()).format(timestamp),vendorConvertToTimestampSQL(timestamp),false);
		            					}
		            				}
                               break;
                                case Types.TIMESTAMP_WITH_TIMEZONE:
                               break;
                                case Types.TIME_WITH_TIMEZONE:
                               break;
                                case Types.TINYINT:
                               break;
                                case Types.VARBINARY:
                               break;
                                case Types.VARCHAR:
				  				displayString=rs.getString(1);
					  			String[] splitv = filter.getName().split("\\.");
					  			String mapKeyv = splitv[0].concat(".").concat(splitv[1].toLowerCase());
								if (typesMap.containsKey(mapKeyv)&&typesMap.get(mapKeyv) instanceof Enum) {
									displayString=DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), rs.getString(1));
								}									
								filter.addItem(displayString,rs.getString(1),true);
                               break;	
                                default:
                               break;
                                }
							}
						}	
					} catch (SQLException e) {
						// A failing filter query is logged with its SQL and the loop moves on to
						// the next filter. The finally block closes that filter's result set.
						log.error("{}",sql,e);
					} finally {
						try {
							if (rs!=null) rs.close();
						} catch (SQLException e) {
							log.error("{}",sql,e);
						}
					}
				}
			}		
		}
		disconnect();
    }
    
    // apply the filter selections
    public String applyFilters(){
		// The base statement itself is never changed; each call starts again from it.
		String filteredStatement=statement;
		// Conditions are computed first, because the loops below read them from each filter.
		computeConditions();
		
		ArrayList<DatamartFilter> filters = getFilters();
		DatamartFilter relevantOwner=null;
		for (DatamartFilter filter : filters) {
			// Only the first id or history filter not chosen by id becomes the owner. Other id
			// filters not chosen by id add no condition.
			if (!filter.isSelectbyid()&&(DatamartFilter.FilterType.BY_ID==filter.getType()||DatamartFilter.FilterType.BY_HISTUUID==filter.getType())) {
				relevantOwner=filter;
				break;
			}
		}

		for (DatamartFilter filter : filters) {
						 	
			// add the user filter condition to all filter entries
			 filteredStatement =addUserFilter(filteredStatement, filter.getEntityName(),filter.getAliasName());
			
			
			if (DatamartFilter.FilterType.BY_ID==filter.getType()||DatamartFilter.FilterType.BY_HISTUUID==filter.getType() ) {
				// the filter by id or the filter history has to be handled at the end by using the get condition function
				// if it add a where statement, the previous filter has no other chance as to add an additional condition
				if (filter.isSelectbyid()||filter.equals(relevantOwner)) {
					// An id condition adds "where" only when the statement has none and the
					// condition does not bring its own. Otherwise it is joined with " and ",
					// unless it already starts with "and" or "or".
					if (filter.getCondition()!=null) {
						if (!filteredStatement.toLowerCase().contains(" where ")) {
							if ((" "+filter.getCondition()).toLowerCase().contains("where ")) {
								 filteredStatement=insertCondition(filteredStatement," "+filter.getCondition());
							} else {
								 filteredStatement=insertCondition(filteredStatement," where "+filter.getCondition());
							}
						} else  {
							if (filter.getCondition().trim().toLowerCase().startsWith("and ")||filter.getCondition().trim().toLowerCase().startsWith("or ")) {
								filteredStatement=insertCondition(filteredStatement,filter.getCondition());
							} else {
								filteredStatement=insertCondition(filteredStatement," and "+filter.getCondition());
							}

						}
						
					}	
				}
			} else {
				// general filter handling	
				if (filter.getCondition()!=null) {
					// A general filter replaces every occurrence of its decorated placeholder with
					// its condition.
					filteredStatement =filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in CashClaim:{}", filteredStatement);
					// An empty string tells getResults to skip the query entirely.
					return "";	
				}
			}			
		}
		
		if (filters.size()>0) {
			DatamartFilter filter= filters.get(filters.size()-1);
			if (DatamartFilter.FilterType.BY_HISTUUID==filter.getType()) {
				// For a last filter named "Claim.id", the text after the last dot is replaced,
				// giving "Claim.HIST_CURRENT" as the alias passed to the history condition.
				String CurrentAlias=filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")),".HIST_CURRENT");
				filteredStatement =insertHistCondition(filteredStatement,"("+filter.getHistCondition(CurrentAlias)+")");
			}
		}
		
		
		log.debug("CashClaim:"+filteredStatement);
	
		// Keeps the text before the first dot and, if present, before the first underscore, so
		// "Claim.id" gives "Claim".
		String entity=getPrimaryFilterId().split("\\.")[0];
	   	if (entity.contains("_")) entity=entity.split("\\_")[0];
	    // add the user filter to the selections, which where not filtered yet
		filteredStatement =addUserFilter(filteredStatement, entity);
		
		return filteredStatement;
    }
    
    public DerivedCellSet getResults(){
    	// Runs the full query without a row limit or operative DTOs.
    	return getResults(false,null,null);
    
    }
    
    public DerivedCellSet getResults(boolean limited,Class operativeDtoClass,List<IDto> operativeDtos){
		ResultSet rs = null;
		SqlCellSet cellSet=null;
		ResultSetMetaData metaData = null;
		
		String query="";
				
		connect();				
		if (connection!=null) { 	

			// apply the filters selections to the datamart-statement     
			query=applyFilters();
			// An empty query comes from a filter with a null condition, and it leads straight to
			// disconnect and a null result.
			if (query.length()>0) { 
	    		try {	        		   	
	            	log.debug("statement:{} limited:{}", query, limited);
	            	// Scroll-sensitive, read-only result set. Limited mode caps both the row count
	            	// and the fetch size at 500.
	            	Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
	            	if (limited) {
	            		stmt.setMaxRows(500);
	            		stmt.setFetchSize(500);
	            	}
	            	rs = stmt.executeQuery(query);
	            	if (!rs.isClosed()) {
		    			
	    	    	metaData = rs.getMetaData();
	    	    	// The cell set is built from the still-open result set before disconnect
	    	    	// closes the connection, so these steps must stay in this order.
	    	    	cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),getAliasMap(),getHiddenMap(),this.datamartDtoMapper,operativeDtoClass,operativeDtos,this.getPrimaryList(),DatamartsServiceBinder.getUserAccessService(),false);
	    	    	moreToLoad=false;
					// Example: a limited query that returns 500 rows sets moreToLoad, while one
					// that returns 499 leaves it false.
					if (limited&&cellSet.getFetchedRows()==500) moreToLoad=true;
	            	disconnect();  		
	    	    	return new DerivedCellSet(cellSet,metaData,DatamartsServiceBinder.getDSLMetadataService(),user); 
	            	}
				} catch (SQLException e) {
					// SQL errors are logged with the query; control then falls through to
					// disconnect and a null result.
					log.error("Statement: {}  error {}", query, e);
				}	
			}
		}
    	disconnect();		    	
    	// Null also covers a failed connect and a result set that was already closed.
    	return null;
    }
 
	@Test
	public void TestCashClaim() {
		// Filters are rendered before results are requested, matching the order the UI uses. The
		// assertion needs a reachable persistence service for "businessdata".
		renderFilters();
		Assert.assertNotNull(this.getResults(true,null, null));
	}
	
}
