/*
 * Builds one fixed SQL query over SYSTEMPRODUCT_REASON rows, left-joined to their system product
 * and its type, product and sales tax (with the tax's country and code), and to their change
 * reason and account. It supplies the column, id and type maps that a SqlCellSet needs to read the
 * result. renderFilters fills option lists for non-id filters by running each filter's own SQL.
 * getResults calls applyFilters, which splices filter conditions and the user's in/not-in id
 * restrictions into the statement, then runs it and wraps the rows in a DerivedCellSet. Both entry
 * methods share one connection field: connect opens it lazily and disconnect closes it at their
 * end.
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

public class SystemProductReasonDatamart extends AEntityDatamart {
	/**
	 * The log category is the class name with "datamarts." in front of it.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + SystemProductReasonDatamart.class.getName());
	
	/**
	 * Supplies the locale for translating and formatting filter items and the user filter for
	 * addUserFilter; when null, no id restriction is added and dates are shown by toString.
	 */
	private IUser user;
	private IDSLMetadataService dslMetadataService;	
	private Map<String,Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>(); 
	/**
	 * Every join is a left join, so a reason row is kept even when its system product, reason or
	 * account is missing, and the dependent columns come back null. The text has no where clause,
	 * so the first condition added always brings its own " where ". The quoted aliases are the
	 * names used in axisMap, aliasMap and idMap.
	 */
	private String statement = "select SystemproductType_type_2.DESCRIPTION as \"description\",Mproduct_product_3.PRODUCT_NAME as \"product_name\",Country_country_5.ISO_CODE as \"isoCode\",SalesTaxCode_code_6.ACRONYM as \"acronym\",SalesTax_salestax_4.RATE as \"rate\",ChangeReason_reason_2.REASON as \"reason\",Account_account_3.NUM as \"num\",SystemproductType_type_2.ID as \"__SystmproductTyp_typ_2__ID__\",Mproduct_product_3.ID as \"__Mproduct_product_3__ID__\",Country_country_5.ID as \"__Country_country_5__ID__\",SalesTaxCode_code_6.ID as \"__SalesTaxCode_code_6__ID__\",SalesTax_salestax_4.ID as \"__SalesTax_salestax_4__ID__\",Systemproduct_systemproduct_1.ID as \"__Sysmprdc_sysmprdc_1__ID__\",ChangeReason_reason_2.ID as \"__ChangeReason_reason_2__ID__\",Account_account_3.ID as \"__Account_account_3__ID__\",SystemproductReason.ID as \"__SystemproductReason__ID__\" from SYSTEMPRODUCT_REASON SystemproductReason  left join SYSTEMPRODUCT Systemproduct_systemproduct_1 on /*createJoin many2one */ (Systemproduct_systemproduct_1.id=SystemproductReason.SYSTEMPRODUCT_ID /*2*/)   left join SYSTEMPRODUCT_TYPE SystemproductType_type_2 on /*createJoin many2one */ (SystemproductType_type_2.id=Systemproduct_systemproduct_1.TYPE_ID /*2*/)   left join MPRODUCT Mproduct_product_3 on /*createJoin many2one */ (Mproduct_product_3.id=Systemproduct_systemproduct_1.PRODUCT_ID /*2*/)   left join SALES_TAX SalesTax_salestax_4 on /*createJoin many2one */ (SalesTax_salestax_4.id=Systemproduct_systemproduct_1.SALESTAX_ID /*2*/)   left join COUNTRY Country_country_5 on /*createJoin many2one */ (Country_country_5.id=SalesTax_salestax_4.COUNTRY_ID /*2*/)   left join SALES_TAX_CODE SalesTaxCode_code_6 on /*createJoin many2one */ (SalesTaxCode_code_6.id=SalesTax_salestax_4.CODE_ID /*2*/)   left join CHANGE_REASON ChangeReason_reason_2 on /*createJoin many2one */ (ChangeReason_reason_2.id=SystemproductReason.REASON_ID /*2*/)   left join ACCOUNT Account_account_3 on /*createJoin many2one */ (Account_account_3.id=SystemproductReason.ACCOUNT_ID /*2*/) ";

	/**
	 * Pairs each DTO class's id property with the id column alias that carries it in the select
	 * list; it is handed to SqlCellSet in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
					.add("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "id", IDataMart.EType.NONE, "__SystmproductTyp_typ_2__ID__")					
					.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE, "__Mproduct_product_3__ID__")					
					.add("net.pelnono.app.pos.common.dtos.CountryDto", "id", IDataMart.EType.NONE, "__Country_country_5__ID__")					
					.add("net.pelnono.app.pos.common.dtos.SalesTaxCodeDto", "id", IDataMart.EType.NONE, "__SalesTaxCode_code_6__ID__")					
					.add("net.pelnono.app.pos.common.dtos.SalesTaxDto", "id", IDataMart.EType.NONE, "__SalesTax_salestax_4__ID__")					
					.add("net.pelnono.app.pos.common.dtos.SystemproductDto", "id", IDataMart.EType.NONE, "__Sysmprdc_sysmprdc_1__ID__")					
					.add("net.pelnono.app.pos.common.dtos.ChangeReasonDto", "id", IDataMart.EType.NONE, "__ChangeReason_reason_2__ID__")					
					.add("net.pelnono.app.pos.common.dtos.AccountDto", "id", IDataMart.EType.NONE, "__Account_account_3__ID__")					
					.add("net.pelnono.app.pos.common.dtos.SystemproductReasonDto", "id", IDataMart.EType.NONE, "__SystemproductReason__ID__");
	/**
	 * Shared by connect, disconnect, renderFilters and getResults; null means no connection is
	 * open.
	 */
	private Connection connection = null;
	
	/**
	 * Axis 0 lists all sixteen select aliases in select order: the seven value columns first, then
	 * the nine id columns.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{
		put(0, new ArrayList<String>() {{ add("description"); add("product_name"); add("isoCode"); add("acronym"); add("rate"); add("reason"); add("num"); add("__SystmproductTyp_typ_2__ID__"); add("__Mproduct_product_3__ID__"); add("__Country_country_5__ID__"); add("__SalesTaxCode_code_6__ID__"); add("__SalesTax_salestax_4__ID__"); add("__Sysmprdc_sysmprdc_1__ID__"); add("__ChangeReason_reason_2__ID__"); add("__Account_account_3__ID__"); add("__SystemproductReason__ID__"); }});
	}};
	
	/**
	 * Maps only the seven value aliases to qualified entity attribute names; the id aliases have
	 * no entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{
		put("description", "net.pelnono.app.pos.common.entities.SystemproductType.description");
		put("product_name", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
		put("rate", "net.pelnono.app.pos.common.entities.SalesTax.rate");
		put("isoCode", "net.pelnono.app.pos.common.entities.Country.isoCode");
		put("acronym", "net.pelnono.app.pos.common.entities.SalesTaxCode.acronym");
		put("reason", "net.pelnono.app.pos.common.entities.ChangeReason.reason");
		put("num", "net.pelnono.app.pos.common.entities.Account.num");
	}};
	
	/**
	 * Empty, so this map hides no column.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {{
	}};

	/**
	 * Its keys are the nine id column aliases, and contains walks them in this order.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String,IDataMart.EType>() {{
		put("__SystmproductTyp_typ_2__ID__", IDataMart.EType.STRING);
		put("__Mproduct_product_3__ID__", IDataMart.EType.STRING);
		put("__Country_country_5__ID__", IDataMart.EType.STRING);
		put("__SalesTaxCode_code_6__ID__", IDataMart.EType.STRING);
		put("__SalesTax_salestax_4__ID__", IDataMart.EType.STRING);
		put("__Sysmprdc_sysmprdc_1__ID__", IDataMart.EType.STRING);
		put("__ChangeReason_reason_2__ID__", IDataMart.EType.STRING);
		put("__Account_account_3__ID__", IDataMart.EType.STRING);
		put("__SystemproductReason__ID__", IDataMart.EType.STRING);
	}};

	/**
	 * Holds one DatamartPrimary per id alias; getPrimaryListKeys and contains read their key
	 * lists.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
		put("__SystmproductTyp_typ_2__ID__", new DatamartPrimary("__SystmproductTyp_typ_2__ID__", "id", "net.pelnono.app.pos.common.entities.SystemproductType", false));
		put("__Mproduct_product_3__ID__", new DatamartPrimary("__Mproduct_product_3__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));
		put("__Country_country_5__ID__", new DatamartPrimary("__Country_country_5__ID__", "id", "net.pelnono.app.pos.common.entities.Country", false));
		put("__SalesTaxCode_code_6__ID__", new DatamartPrimary("__SalesTaxCode_code_6__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTaxCode", false));
		put("__SalesTax_salestax_4__ID__", new DatamartPrimary("__SalesTax_salestax_4__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTax", false));
		put("__Sysmprdc_sysmprdc_1__ID__", new DatamartPrimary("__Sysmprdc_sysmprdc_1__ID__", "id", "net.pelnono.app.pos.common.entities.Systemproduct", false));
		put("__ChangeReason_reason_2__ID__", new DatamartPrimary("__ChangeReason_reason_2__ID__", "id", "net.pelnono.app.pos.common.entities.ChangeReason", false));
		put("__Account_account_3__ID__", new DatamartPrimary("__Account_account_3__ID__", "id", "net.pelnono.app.pos.common.entities.Account", false));
		put("__SystemproductReason__ID__", new DatamartPrimary("__SystemproductReason__ID__", "id", "net.pelnono.app.pos.common.entities.SystemproductReason", false));
	}};
	
	/**
	 * Keys take the form join alias plus attribute, the same form renderFilters builds from a
	 * filter name; rate is DOUBLE, num is LONG and the rest are STRING.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String,IDataMart.EType>() {{
		put("SystemproductType_type_2.description", IDataMart.EType.STRING);
		put("Mproduct_product_3.product_name", IDataMart.EType.STRING);
		put("Country_country_5.isoCode", IDataMart.EType.STRING);
		put("SalesTaxCode_code_6.acronym", IDataMart.EType.STRING);
		put("SalesTax_salestax_4.rate", IDataMart.EType.DOUBLE);
		put("ChangeReason_reason_2.reason", IDataMart.EType.STRING);
		put("Account_account_3.num", IDataMart.EType.LONG);
	}};
	
	/**
	 * Empty, and returned as is by getTypesProp.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String,String>() {{
	}};
	
	/**
	 * Passed to SqlCellSet in getResults; getResultAttribute returns null for any name that has no
	 * entry here.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	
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
		return "SystemProductReason";
	}
	
	/**
	 * Unknown column ids give a new empty list rather than null, so callers can iterate without a
	 * null check.
	 */
	public List<Object> getPrimaryListKeys(String columnId){
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {			
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}
	
	/**
	 * Returns true as soon as any id column's primary has a key list containing key; primaries
	 * with a null key list are passed over.
	 */
	public boolean contains(Object key){
		for (String primaryKeyName : idMap.keySet()){
			if (primaryList.get(primaryKeyName) != null 
					&& primaryList.get(primaryKeyName).getKeys() != null
					&& primaryList.get(primaryKeyName).getKeys().contains(key))
				return true;
		}
		return false;
	}

	/**
	 * Builds nine SINGLE BY_ID filters, one for each table alias in the statement including the
	 * root, each naming that alias's id column and the matching entity id.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {{
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"SystemproductType_type_2.id", 
				"SystemproductType.id", "", false,false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"Mproduct_product_3.id", 
				"Mproduct.id", "", false,false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"Country_country_5.id", 
				"Country.id", "", false,false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"SalesTaxCode_code_6.id", 
				"SalesTaxCode.id", "", false,false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"SalesTax_salestax_4.id", 
				"SalesTax.id", "", false,false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"Systemproduct_systemproduct_1.id", 
				"Systemproduct.id", "", false,false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"ChangeReason_reason_2.id", 
				"ChangeReason.id", "", false,false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"Account_account_3.id", 
				"Account.id", "", false,false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
				"SystemproductReason.id", 
				"SystemproductReason.id", "", false,false));
		}};
	}
	
	/**
	 * applyFilters splits this at the dot and takes "SystemproductReason" as the entity for the
	 * last user filter it adds.
	 */
	public String getPrimaryFilterId() {
		return "SystemproductReason.id";
	}
	
	public void clearCache(){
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
	 * On SQLException the error is logged and null is returned, which is why every caller checks
	 * connection for null before using it.
	 */
	@Override
	public Connection connect() {
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
		return connection; 
	}

	/**
	 * The field is reset to null only after close succeeds; if close throws, the old connection
	 * stays in the field.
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

	/**
	 * Set by getResults; it is true only after a limited query that fetched exactly 500 rows.
	 */
	private boolean moreToLoad = false;
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	/**
	 * Puts condition before the first "group by" or "order by", whichever comes earlier, or at the
	 * end when neither occurs. It cuts at index - 1 so the space before the keyword follows the
	 * condition. Example: "select a from t order by a" with " where x" gives "select a from t
	 * where x order by a".
	 */
	public String insertCondition(String filteredStatement, String condition){
		int index;
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		index = indexOrderBy;
		if (indexOrderBy == 0)
			index = indexGroupBy;
		else if (indexGroupBy > 0 && (indexOrderBy < 0 || indexGroupBy < indexOrderBy))
			index = indexGroupBy;
		if (index > -1)
			return filteredStatement.substring(0, index - 1) + condition + filteredStatement.substring(index - 1);
		else
			return filteredStatement + condition;
	}

	/**
	 * Wraps an existing where clause in parentheses and ANDs the new condition onto it. Example:
	 * "... where a=1 order by b" with "C" gives "... where (a=1 ) and C order by b". Unlike
	 * insertCondition, group by ends the clause only when order by also occurs after it. With no
	 * where, " where C" goes before order by, or "where C" is appended with no leading space.
	 */
	public String insertHistCondition(String filteredStatement, String condition){
		int indexAfterWhere = -1;
		int indexEndOfWhere = -1;
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		indexAfterWhere = filteredStatement.indexOf("where ");
		indexEndOfWhere = indexOrderBy;
		if (indexOrderBy == 0)
			indexEndOfWhere = indexGroupBy;
		else if (indexGroupBy > 0 && indexGroupBy < indexOrderBy)
			indexEndOfWhere = indexGroupBy;
		String oldCondition = "";
		if (indexAfterWhere > 0){
			indexAfterWhere += "where ".length();
			if (indexEndOfWhere > 0){			
				oldCondition = "(" +filteredStatement.substring(indexAfterWhere, indexEndOfWhere) + ") and ";
				return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexEndOfWhere - 1);
			} else {
				oldCondition = "(" +filteredStatement.substring(indexAfterWhere) + ") and ";
				return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition;
			}
		} else {
			if (indexEndOfWhere > 0){			
				oldCondition = " where ";
				return filteredStatement.substring(0, indexEndOfWhere - 1) + oldCondition + condition + filteredStatement.substring(indexEndOfWhere - 1);
			} else {
				oldCondition = "where ";
				return filteredStatement + oldCondition + condition;
			}
		}
	}
	
	/**
	 * Uses the entity name as the alias too; for "SystemproductReason" that is also the root table
	 * alias in the statement.
	 */
	public String addUserFilter(String sql, String entity){
		return addUserFilter(sql, entity, entity);
	}
	
	/**
	 * Restricts rows to the user's permitted ids for every filter key naming the entity (in the
	 * not-in map: containing its name). The in-filter map takes precedence: the not-in map is only
	 * read when there is no in-filter map. Each id is written as a quoted SQL string literal.
	 */
	public String addUserFilter(String sql, String entity, String entityAlias){
		String condition = "";
		String retSql = sql;
		// No user, or a user with no user filter, leaves the SQL unchanged.
		if (user == null || user.getUserFilter() == null)
			return retSql;
		
		if (user.getUserFilter().getInFilterMap() != null){
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				// Putting dots around both sides matches whole dotted segments:
				// ".pkg.Systemproduct." matches entity Systemproduct, while
				// ".pkg.SystemproductType." does not.
				if (("." + uf.getKey() + ".").contains("." + entity + ".")){
					for (String entry: uf.getValue()){
						if (!idList.equals("")) 
							idList += ",";
						idList += "'" + entry + "'";
					}
				}
			}
			// Example: ids a and b for alias Account_account_3 give " (Account_account_3.id in
			// ('a','b')) ".
			if (!idList.equals("")) 
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
		} else if (user.getUserFilter().getNotFilterMap() != null){
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				// The plain substring test here means entity Systemproduct also matches a key
				// naming SystemproductType or SystemproductReason.
				if (uf.getKey().contains(entity)){
					for (String entry: uf.getValue()){
						if (!idList.equals("")) 
							idList += ",";
						idList += "'" + entry + "'";
					}
				}
			}
			if (!idList.equals("")) 
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
			
		}
		// When no ids were found, condition still refers to the initial empty literal, so nothing
		// is inserted. The contains check keeps repeated calls from adding the same clause twice.
		// The where/and choice depends on whether " where " already appears in any case.
		if (condition != "" && !retSql.contains(condition)) {
			if (retSql.toLowerCase().contains(" where "))
				retSql = insertCondition(retSql, " and " + condition);
			else 
				retSql = insertCondition(retSql, " where " + condition);
		}
		return retSql;
	}
	
	/**
	 * Only filters other than BY_ID, BY_HISTUUID, BETWEEN and BETWEEN_DATE run a query here, so
	 * the nine BY_ID filters from initializeFilterMap are all skipped. Each filter that does run
	 * adds the first column of every result row as an item.
	 */
	public void renderFilters(){
		connect();
		if (connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for (DatamartFilter filter : filters) {
				if (DatamartFilter.FilterType.BY_ID != filter.getType()
						&& DatamartFilter.FilterType.BY_HISTUUID != filter.getType()
						&& DatamartFilter.FilterType.BETWEEN != filter.getType()
						&& DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()) {
					String sql = filter.getSql();
					// The option query is narrowed by the user's id lists for every filter's
					// entity and alias, not only for its own entity.
					for (DatamartFilter filterById : filters) {
						sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
					}
					log.debug("renderFilter: {}", sql);
					
					// The narrowed SQL is stored back on the filter; a later call does not add the
					// same clauses again because addUserFilter checks whether the condition is
					// already there.
					filter.setSql(sql);
					try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) {
						String displayString;
						BigDecimal bigDecimal;
						Timestamp timestamp;
						Date date;
						String mapKey;
						String[] split;	
						if (rs != null) {
							while (rs.next()) {
								// The case labels are the java.sql.Types codes named beside them;
								// a column of any other type adds no item.
								switch (rs.getMetaData().getColumnType(1)) {
								case -15://Types.NCHAR: 
								case -9://Types.NVARCHAR: 
								case 12://Types.VARCHAR: 
								case 1://Types.CHAR: 
								case -1://Types.LONGVARCHAR: 
									displayString = rs.getString(1);
									// Example: filter name "SalesTax_salestax_4.RATE" gives mapKey
									// "SalesTax_salestax_4.rate", matching a typesMap key. A name
									// with no dot throws ArrayIndexOutOfBoundsException at
									// split[1].
									split = filter.getName().split("\\.");
									mapKey = split[0].concat(".").concat(split[1].toLowerCase());
									if (typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum) {
										displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
									}
									filter.addItem(displayString, rs.getString(1), true);
									break;
								case 3://Types.DECIMAL: 
									bigDecimal = rs.getBigDecimal(1);
									// A null DECIMAL adds no item.
									if (bigDecimal != null) { 
										filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
									}
									break;
								case 4://Types.INTEGER: 
								case -5://Types.BIGINT: 
									// getInt returns 0 for SQL NULL, so a null INTEGER or BIGINT
									// becomes the item "0".
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
									break;
								case 8://Types.DOUBLE: 
								case 2://Types.NUMERIC: 
									// getDouble returns 0.0 for SQL NULL, so a null becomes "0.0".
									filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
									break;
								case 6://Types.FLOAT: 
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
									break;
								// The label is a LONGDATE format in the user's locale, or toString
								// when there is no user; the value is the vendor SQL literal for
								// the timestamp.
								case 93://Types.TIMESTAMP: 
									timestamp = rs.getTimestamp(1);
									if (timestamp != null) {
										if (user == null) {
											filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
										} else {
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE",user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
										}
									}
									break;
								case 91://Types.DATE: 
									date = rs.getDate(1);
									if (date != null) {
										if (user == null) {
											filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
										} else {
											// java.sql.Date.toString gives yyyy-mm-dd, ten
											// characters for four-digit years, so the SHORTDATE
											// branch is the usual one.
											if (date.toString().length() > 10) {
												filter.addItem(SimpleDateFormatter.getFormat("LONGDATE",user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
											} else {
												filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE",user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
											}
										}
									}
									break;
								}
							}
						}
					} catch (SQLException e) {
						// A failing filter query is logged with its SQL and the loop goes on to
						// the next filter.
						log.error("{}", sql, e);
					}
				}			
			}		
		}
		// Runs whether or not connect succeeded; with a null connection it does nothing.
		disconnect();
	}
	

	/**
	 * Returns the statement with all conditions spliced in, or an empty string when a non-id
	 * filter has no condition.
	 */
	public String applyFilters() {
		String filteredStatement = statement;
		// Runs first so that every getCondition call below sees freshly computed values.
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		DatamartFilter relevantOwner = null; 
		// The relevant owner is the first BY_ID or BY_HISTUUID filter not flagged select-by-id.
		// Only it and the flagged filters add their conditions; every other id filter is ignored.
		for (DatamartFilter filter : filters) {
			if (filter.isSelectbyid())
				continue;
			if (DatamartFilter.FilterType.BY_ID == filter.getType() 
					|| DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				relevantOwner = filter;
				break;
			}
		}
		for (DatamartFilter filter : filters) {		
			// Adds the user restriction for each filter's entity before that filter's own
			// condition.
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if (DatamartFilter.FilterType.BY_ID == filter.getType()
					|| DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				if (filter.isSelectbyid() || filter.equals(relevantOwner)) {
					// An id filter without a condition is skipped, but a non-id filter without one
					// aborts the whole statement.
					if (filter.getCondition() == null)
						continue;					
					if (!filteredStatement.toLowerCase().contains(" where ")) {
						// A condition that already starts with "where" is inserted as it is, so
						// "where" is not doubled.
						if ((" "+filter.getCondition()).toLowerCase().contains("where "))
							filteredStatement = insertCondition(filteredStatement, " " +filter.getCondition());
						else
							filteredStatement = insertCondition(filteredStatement, " where " +filter.getCondition());
					} else {
						// A leading "and" or "or" is kept; otherwise " and " joins the condition
						// to the existing where clause.
						if ((filter.getCondition().trim().toLowerCase().startsWith("and ") || (filter.getCondition().trim().toLowerCase().startsWith("or "))))
							filteredStatement = insertCondition(filteredStatement, filter.getCondition());
						else	
							filteredStatement = insertCondition(filteredStatement, " and " +filter.getCondition());
					}
				}
			} else {
				if (filter.getCondition() != null) {
					// A non-id filter works by text substitution: its decorated name is replaced
					// in the statement by its condition.
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(),filter.getCondition());
				} else {
					log.debug("condition was null in SystemProductReason:{}", filteredStatement);
					// The empty string tells getResults to run nothing and return null.
					return "";
				} 
			}
		}	
		if (filters.size() > 0) {
			// Only the last filter is checked for history; its name's final segment becomes
			// HIST_CURRENT. Example: "SystemproductReason.id" becomes
			// "SystemproductReason.HIST_CURRENT".
			DatamartFilter filter = filters.get(filters.size() - 1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement,"(" + filter.getHistCondition(CurrentAlias) + ")");
			}						
		}
		log.debug("SystemProductReason:" + filteredStatement);
		String entity = getPrimaryFilterId().split("\\.")[0];
		// For a root alias such as "Mproduct_product_3", this leaves "Mproduct";
		// "SystemproductReason" has no underscore and stays as it is.
		if (entity.contains("_"))
			entity = entity.split("\\_")[0];
		
		// The last restriction uses the root entity name as both entity and alias.
		filteredStatement = addUserFilter(filteredStatement, entity);
		return filteredStatement;
	}
	
	public DerivedCellSet getResults() {
		// Runs an unlimited query with no operative DTOs.
		return getResults(false, null, null);
	}

	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
    	SqlCellSet cellSet = null;
    	ResultSetMetaData metaData = null;
		connect();
		if (connection != null) {
			String query = applyFilters();		
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}",query, limited);
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						    ResultSet.CONCUR_READ_ONLY);
					// A limited query caps both the row count and the fetch size at 500.
					if (limited) {
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);				
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
						moreToLoad = false;
						// Exactly 500 fetched rows sets the flag, even when the table holds
						// exactly 500 matching rows and nothing more remains.
						if (limited)
						if (cellSet.getFetchedRows() == 500) moreToLoad = true;
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user); 
					}
				} catch (SQLException e) {
					// On error the method goes on to disconnect and returns null, as it does when
					// there is no connection or the query is empty.
					log.error("Statement: {}  error {}", query, e);
				}
			}
		}
		disconnect();
		return null;
	}
	
    /**
     * Passes only when a connection is available and applyFilters yields a non-empty query that
     * runs without error, since each of these failures makes getResults return null.
     */
    @Test
    public void TestSystemProductReason() {
    	renderFilters();
		DerivedCellSet results = getResults(true, null, null);
		Assert.assertNotNull(results);
    }
    
}
