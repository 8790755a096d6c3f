/*
 * Reads customer orders through one fixed SQL select that joins each order to its customer, store,
 * order positions, bundles, products and product classes, and returns the rows as a cell set.
 * applyFilters builds the final SQL from that statement, the filter list and the user's in- and
 * not-filters. getResults opens the connection, runs the SQL, wraps the rows in a SqlCellSet and a
 * DerivedCellSet, and disconnects. renderFilters fills the value lists of filters that are not id
 * or between filters by running each filter's own SQL. Both renderFilters and getResults share the
 * single connection field and close it before they return.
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

/**
 * Filters come from the inherited getFilters, and the list is seeded by initializeFilterMap below;
 * computeConditions is inherited as well.
 */
public class CustomerOrderDatamart extends AEntityDatamart {

	/**
	 * The logger's category is the class name prefixed with "datamarts.".
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts.".concat(CustomerOrderDatamart.class.getName())); //$NON-NLS-1$
	private IUser user;
	private IDSLMetadataService dslMetadataService;
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * Base query with no where clause; applyFilters places conditions before its "order by".
	 * Because positions are left-joined one-to-many, there is one row per order position, and an
	 * order without positions still gives one row. The quoted column aliases must match the names
	 * in axisMap, aliasMap, idMap and the mapper.
	 */
	private String statement = "select Mcustomer_customer_1.ACCOUNT_NUM as \"account_num\",Mcustomer_customer_1.FULLNAME as \"fullname\",Mstore_store_2.STORE_NUMBER as \"store_number\",Mstore_store_2.STORE_NAME as \"store_name\",Mstore_store_2.STORE_LOGO as \"store_logo\",Mproduct_class_product_class_6.PRODUCT_DEPARTMENT as \"warenbreich\",Mproduct_product_5.SKU as \"sku\",Mproduct_product_5.PRODUCT_NAME as \"product_name\",Mbundle_bundle_4.NAME as \"name\",Mbundle_bundle_4.CONTENT as \"content\",OrderPos_positions_3.NUM as \"num\",OrderPos_positions_3.QUANTITY as \"quantity\",OrderPos_positions_3.PRICE as \"price\",OrderPos_positions_3.CONFIRMED as \"confirmed\",OrderPos_positions_3.ANIMAL_ID as \"animalId\",COrder.SERIAL as \"serial\",COrder.TAX_DATE as \"taxDate\",COrder.DELIVERY as \"delivery\",Mcustomer_customer_1.ID as \"__Mcustomer_customer_1__ID__\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",Mproduct_class_product_class_6.ID as \"__Mprdc_clss_prdc_clss_6__ID__\",Mproduct_product_5.ID as \"__Mproduct_product_5__ID__\",Mbundle_bundle_4.ID as \"__Mbundle_bundle_4__ID__\",OrderPos_positions_3.ID as \"__OrderPos_positions_3__ID__\",COrder.ID as \"__COrder__ID__\" from C_ORDER COrder  left join MCUSTOMER Mcustomer_customer_1 on /*createJoin many2one */ (Mcustomer_customer_1.id=COrder.CUSTOMER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=COrder.STORE_ID /*2*/)   left join ORDER_POS OrderPos_positions_3 on /*createJoin one2many*/ (OrderPos_positions_3.ORDER_ID=COrder.id /*1*/ )   left join MBUNDLE Mbundle_bundle_4 on /*createJoin many2one */ (Mbundle_bundle_4.id=OrderPos_positions_3.BUNDLE_ID /*2*/)   left join MPRODUCT Mproduct_product_5 on /*createJoin many2one */ (Mproduct_product_5.id=Mbundle_bundle_4.PRODUCT_ID /*2*/)   left join MPRODUCT_CLASS Mproduct_class_product_class_6 on /*createJoin many2one */ (Mproduct_class_product_class_6.id=Mproduct_product_5.PRODUCT_CLASS_ID /*2*/)  order by COrder.SERIAL ASC,Mproduct_class_product_class_6.PRODUCT_DEPARTMENT ASC,OrderPos_positions_3.NUM ASC";
	/**
	 * Handed to SqlCellSet; each entry pairs a DTO class and its "id" property with the hidden
	 * result column that carries that id.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", IDataMart.EType.NONE, "__Mcustomer_customer_1__ID__")
		.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE, "__Mstore_store_2__ID__")
		.add("net.pelnono.app.pos.common.dtos.Mproduct_classDto", "id", IDataMart.EType.NONE, "__Mprdc_clss_prdc_clss_6__ID__")
		.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE, "__Mproduct_product_5__ID__")
		.add("net.pelnono.app.pos.common.dtos.MbundleDto", "id", IDataMart.EType.NONE, "__Mbundle_bundle_4__ID__")
		.add("net.pelnono.app.pos.common.dtos.OrderPosDto", "id", IDataMart.EType.INTEGER, "__OrderPos_positions_3__ID__")
		.add("net.pelnono.app.pos.common.dtos.COrderDto", "id", IDataMart.EType.NONE, "__COrder__ID__")
	;
	/**
	 * Opened lazily by connect and reset to null by disconnect; while it is non-null, connect
	 * reuses it.
	 */
	private Connection connection = null;
	/**
	 * Axis 0 lists every result column in display order, which differs from the select order; the
	 * id columns come last.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
		{
				add("serial");
				add("taxDate");
				add("delivery");
				add("account_num");
				add("fullname");
				add("store_number");
				add("store_name");
				add("store_logo");
				add("num");
				add("quantity");
				add("price");
				add("confirmed");
				add("animalId");
				add("name");
				add("content");
				add("sku");
				add("product_name");
				add("warenbreich");
				add("__Mcustomer_customer_1__ID__");
				add("__Mstore_store_2__ID__");
				add("__Mprdc_clss_prdc_clss_6__ID__");
				add("__Mproduct_product_5__ID__");
				add("__Mbundle_bundle_4__ID__");
				add("__OrderPos_positions_3__ID__");
				add("__COrder__ID__");
			}
			});
		}
	};
	/**
	 * Maps each visible column alias to its entity attribute, so "warenbreich" resolves to
	 * Mproduct_class.product_department; the id columns have no entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("serial", "net.pelnono.app.pos.common.entities.COrder.serial");
			put("taxDate", "net.pelnono.app.pos.common.entities.COrder.taxDate");
			put("delivery", "net.pelnono.app.pos.common.entities.COrder.delivery");
			put("account_num", "net.pelnono.app.pos.common.entities.Mcustomer.account_num");
			put("fullname", "net.pelnono.app.pos.common.entities.Mcustomer.fullname");
			put("store_number", "net.pelnono.app.pos.common.entities.Mstore.store_number");
			put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_logo", "net.pelnono.app.pos.common.entities.Mstore.store_logo");
			put("num", "net.pelnono.app.pos.common.entities.OrderPos.num");
			put("quantity", "net.pelnono.app.pos.common.entities.OrderPos.quantity");
			put("price", "net.pelnono.app.pos.common.entities.OrderPos.price");
			put("confirmed", "net.pelnono.app.pos.common.entities.OrderPos.confirmed");
			put("animalId", "net.pelnono.app.pos.common.entities.OrderPos.animalId");
			put("name", "net.pelnono.app.pos.common.entities.Mbundle.name");
			put("content", "net.pelnono.app.pos.common.entities.Mbundle.content");
			put("sku", "net.pelnono.app.pos.common.entities.Mproduct.sku");
			put("product_name", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
			put("warenbreich", "net.pelnono.app.pos.common.entities.Mproduct_class.product_department");
		}
	};
	
	/**
	 * Empty, so no attribute is hidden through this map.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};
	/**
	 * The id column type for OrderPos is INTEGER and all others are STRING, matching the INTEGER
	 * entry for OrderPosDto in the mapper; contains iterates these keys.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__Mcustomer_customer_1__ID__", IDataMart.EType.STRING);
			put("__Mstore_store_2__ID__", IDataMart.EType.STRING);
			put("__Mprdc_clss_prdc_clss_6__ID__", IDataMart.EType.STRING);
			put("__Mproduct_product_5__ID__", IDataMart.EType.STRING);
			put("__Mbundle_bundle_4__ID__", IDataMart.EType.STRING);
			put("__OrderPos_positions_3__ID__", IDataMart.EType.INTEGER);
			put("__COrder__ID__", IDataMart.EType.STRING);
		}
	};
	/**
	 * One DatamartPrimary per id column, with the same seven keys as idMap; their key lists are
	 * what contains and getPrimaryListKeys read.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Mcustomer_customer_1__ID__", new DatamartPrimary("__Mcustomer_customer_1__ID__", "id", "net.pelnono.app.pos.common.entities.Mcustomer", false));
			put("__Mstore_store_2__ID__", new DatamartPrimary("__Mstore_store_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));
			put("__Mprdc_clss_prdc_clss_6__ID__", new DatamartPrimary("__Mprdc_clss_prdc_clss_6__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct_class", false));
			put("__Mproduct_product_5__ID__", new DatamartPrimary("__Mproduct_product_5__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));
			put("__Mbundle_bundle_4__ID__", new DatamartPrimary("__Mbundle_bundle_4__ID__", "id", "net.pelnono.app.pos.common.entities.Mbundle", false));
			put("__OrderPos_positions_3__ID__", new DatamartPrimary("__OrderPos_positions_3__ID__", "id", "net.pelnono.app.pos.common.entities.OrderPos", false));
			put("__COrder__ID__", new DatamartPrimary("__COrder__ID__", "id", "net.pelnono.app.pos.common.entities.COrder", false));
		}
	};
	/**
	 * Keys are "tableAlias.columnAlias", for example "Mproduct_class_product_class_6.warenbreich";
	 * renderFilters looks filter names up here.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("Mcustomer_customer_1.account_num", IDataMart.EType.LONG);
			put("Mcustomer_customer_1.fullname", IDataMart.EType.STRING);
			put("Mstore_store_2.store_number", IDataMart.EType.INTEGER);
			put("Mstore_store_2.store_name", IDataMart.EType.STRING);
			put("Mstore_store_2.store_logo", IDataMart.EType.BLOPMAPPING);
			put("Mproduct_class_product_class_6.warenbreich", IDataMart.EType.STRING);
			put("Mproduct_product_5.sku", IDataMart.EType.STRING);
			put("Mproduct_product_5.product_name", IDataMart.EType.STRING);
			put("Mbundle_bundle_4.name", IDataMart.EType.STRING);
			put("Mbundle_bundle_4.content", IDataMart.EType.DOUBLE);
			put("OrderPos_positions_3.num", IDataMart.EType.INTEGER);
			put("OrderPos_positions_3.quantity", IDataMart.EType.DOUBLE);
			put("OrderPos_positions_3.price", IDataMart.EType.DOUBLE);
			put("OrderPos_positions_3.confirmed", IDataMart.EType.DOUBLE);
			put("OrderPos_positions_3.animalId", IDataMart.EType.STRING);
			put("COrder.serial", IDataMart.EType.LONG);
			put("COrder.taxDate", IDataMart.EType.DATE);
			put("COrder.delivery", IDataMart.EType.DATE);
		}
	};
	/**
	 * Per-column format strings returned by getTypesProp; the numeric columns get number patterns.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("store_logo", "0");
			put("quantity", "#0.###");
			put("price", "###,##0.000");
			put("confirmed", "#0.###");
		}
	};
	
	/**
	 * Passed to SqlCellSet and read back by getResultAttribute; nothing in this class writes to
	 * it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	/**
	 * Set on each getResults call and reported by isMoreToLoad.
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

	@Override
	public String getName() {
		return "CustomerOrder";
	}

	/**
	 * An unknown column id gives a new empty list rather than null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	@Override
	public boolean contains(Object key) {
		Iterator i = idMap.keySet().iterator();
		
		while (i.hasNext()) {
			String primaryKeyName = (String) i.next();
			if (primaryList.get(primaryKeyName) != null) {
				if (primaryList.get(primaryKeyName).getKeys() != null) {
					if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
						return true;
					}
				}
			}
		}
		return false;
	}


	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
		{
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mcustomer_customer_1.id", "Mcustomer.id", "", false, false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_2.id", "Mstore.id", "", false, false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct_class_product_class_6.id", "Mproduct_class.id", "", false, false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct_product_5.id", "Mproduct.id", "", false, false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mbundle_bundle_4.id", "Mbundle.id", "", false, false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "OrderPos_positions_3.id", "OrderPos.id", "", false, false));
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "COrder.id", "COrder.id", "", false, true));
			}
		};
	}
	
	public String getPrimaryFilterId() {
		// applyFilters takes the entity name "COrder" from the part before the dot.
		return "COrder.id";
	}

	
	/**
	 * No cache is kept here, so there is nothing to clear.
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
		// Only the persistence unit "businessdata" is used. On SQLException the error is logged
		// and null is returned, which is why callers check the field for null.
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}	
		return connection;
	}

	@Override
	public void disconnect() {
		if (connection != null) {
			// The field is nulled only after close succeeds; if close throws, the old connection
			// stays and the next connect reuses it.
			try {
				connection.close();
				connection = null;
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}	
	}

	@Override
	public boolean isMoreToLoad() {
		return moreToLoad;
	}




	/*	
	 *************************
	 * Filter functionality  *
	 *************************	
	 */



	
	public String insertCondition(String filteredStatement, String condition) {
		// Puts the condition just before the space that precedes the earlier of "order by" or
		// "group by", or appends it when neither is present. Example: "select * from T order by x"
		// with " where a" finds "order by" at 16 and gives "select * from T" + " where a" + "
		// order by x". The search is case-sensitive, so "ORDER BY" is not found.
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int index = indexOrderBy;					// order by < group by and else nothing
		if (indexOrderBy == 0) {
			index = indexGroupBy;
		} else
			if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
				index = indexGroupBy;
			}
		// -1 means neither keyword was found, which leads to the append below.
		if (index > -1) {
			return filteredStatement.substring(0, index-1) + condition + filteredStatement.substring(index-1);
		}
		return filteredStatement + condition;
	}
	
	public String insertHistCondition(String filteredStatement, String condition) {
		// When a "where " is present, its existing text is wrapped in parentheses and ANDed with
		// the new condition. Example: "select * from T where a=1 order by x" with "(h)" gives
		// "select * from T where (a=1 ) and (h) order by x", because the old text runs up to the
		// keyword and includes the trailing space.
		int indexAfterWhere = filteredStatement.indexOf("where ");
		int indexOrderBy = filteredStatement.indexOf("order by");
		int indexGroupBy = filteredStatement.indexOf("group by");
		int indexMin = indexOrderBy;					// order by < group by and else nothing
		if (indexOrderBy == 0) {
			indexMin = indexGroupBy;
		} else
			if (indexGroupBy > 0 && indexGroupBy < indexOrderBy) {
				indexMin = indexGroupBy;
			}
		String oldCondition = "";
		if (indexAfterWhere > 0) {
			// Moves the index past "where ", so the substring below starts at the old condition
			// itself.
			indexAfterWhere += "where ".length();
			if (indexMin > 0) {
				oldCondition = "("+filteredStatement.substring(indexAfterWhere,indexMin)+") and ";
				return  filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition + filteredStatement.substring(indexMin-1);
			}
			oldCondition = "where ("+filteredStatement.substring(indexAfterWhere,filteredStatement.length()-1)+") and ";
			return  filteredStatement + oldCondition + condition;
		} else {
			if (indexMin > 0) {
				oldCondition = "where ";
				return filteredStatement.substring(0, indexMin-1) + oldCondition + condition + filteredStatement.substring(indexMin-1);
			}
			oldCondition = "where ";
			return filteredStatement + oldCondition + condition;
		}
	}
	
	@Override
	public String addUserFilter(String sql, String entity) {
		// Uses the entity name as the alias in the generated "alias.id" condition.
		return addUserFilter(sql, entity, entity);
	}

	/**
	 * Without a user or its filter the SQL is returned unchanged. An in-filter map
	 * takes precedence, and the not-filter map is used only when there is none. An in-filter key
	 * matches when it names the entity, a not-filter key when it contains the entity name as a
	 * substring. Each id is wrapped in single
	 * quotes, so ids a and b give " (alias.id in ('a','b')) ".
	 */
	@Override
	public String addUserFilter(String sql, String entity, String entityAlias) {		
		String condition = "";
		String retSql = sql;
		
		if (user == null || user.getUserFilter() == null) {
			return retSql;
		}
		
		if (user.getUserFilter().getInFilterMap() != null) 	{
 			String idList = "";
			for(Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
				// Surrounding both the key and the entity with dots limits this to whole segments,
				// so key "Mcustomer" or "x.Mcustomer.y" matches entity Mcustomer but "Mcustomer_x"
				// does not. Ids from every matching key join one list.
				if (("." + uf.getKey() + ".").contains("." + entity + ".")) {		
					for (String entry : uf.getValue()) {
						if (!idList.equals(""))
							idList += ",";
						idList += "'"+entry+"'";
					}
				}
			}
			if (!idList.equals(""))
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			
		} else if (user.getUserFilter().getNotFilterMap() != null) {
 			String idList = "";
			for(Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
				// A plain substring test, so entity "Mproduct" also matches a key such as
				// "Mproduct_class".
				if (uf.getKey().contains(entity)) {		
					for (String entry : uf.getValue()) {
						if (!idList.equals(""))
							idList += ",";
						idList += "'"+entry+"'";
					}
				}
			}
			if (!idList.equals(""))
				condition = " (" + entityAlias + ".id not in (" + idList + ")) ";
		}

		// Skipping a condition whose exact text is already present stops repeated calls, such as
		// applyFilters calling this once per filter and again at the end, from adding it twice.
		if (!condition.equals("") && !retSql.contains(condition)) {
			// The case-insensitive check for " where " decides whether the condition starts with "
			// and " or " where "; insertCondition then puts it before "order by".
			if (retSql.toLowerCase().contains(" where ")) {
				retSql = insertCondition(retSql, " and " + condition);
			} else {
				retSql = insertCondition(retSql, " where " + condition);
			}		
		}		
		return retSql;
	}


	@Override
	public void renderFilters() {
		// When no connection is available, no filter gets items, but disconnect still runs at the
		// end.
		connect();
		if (this.connection != null) {
			
			ArrayList<DatamartFilter> filters = getFilters();
			for(DatamartFilter filter : filters) {
				// Only filters that list values get item lists; id, history-id and between filters
				// are left alone.
				if (	DatamartFilter.FilterType.BY_ID != filter.getType() && 
						DatamartFilter.FilterType.BY_HISTUUID != filter.getType() &&
						DatamartFilter.FilterType.BETWEEN != filter.getType() && 
						DatamartFilter.FilterType.BETWEEN_DATE != filter.getType()) {
	
					String sql = filter.getSql();
					for(DatamartFilter filterById : filters) {
						sql = addUserFilter(sql, filterById.getEntityName(), filterById.getAliasName());
					}
					log.debug("renderFilter: {}", sql);
					filter.setSql(sql);
	
					try (ResultSet rs = this.connection.createStatement().executeQuery(getVendorSql(filter))) {
						if (rs != null) {
							while(rs.next()) {
								// The JDBC type of column 1 decides how each value is shown and
								// which value is stored for the item.
								switch(rs.getMetaData().getColumnType(1)) {
								case Types.NCHAR:
								case Types.NVARCHAR:
								case Types.LONGVARCHAR:
								case Types.CHAR:
								case Types.VARCHAR:
									String displayString = rs.getString(1);
									String[] split = filter.getName().split("\\.");
									// Keeps the first name segment and lowercases the second, so a
									// name "COrder.SERIAL" gives "COrder.serial".
									String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
									// Every value in typesMap is an EType constant, so any name
									// found there is translated for the user's locale tag.
									if (typesMap.containsKey(mapKey) && typesMap.get(mapKey) instanceof Enum) {
										displayString = DatamartsServiceBinder.getDSLMetadataService().translate(this.user.getLocale().toLanguageTag(), displayString);
									}
									// The third argument is true only for string columns; all
									// other branches pass false.
									filter.addItem(displayString, rs.getString(1), true);
									break;
								case Types.BIGINT:
								case Types.INTEGER:
									filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)), false);
									break;
								case Types.FLOAT:
									filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)), false);
									break;
								case Types.DECIMAL:
									// Null decimals give no item; toPlainString avoids exponent
									// notation, so 1E+3 appears as "1000".
									BigDecimal bigDecimal = rs.getBigDecimal(1);
									if (bigDecimal != null) {
										filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(), false);
									}
									break;
								case Types.NUMERIC:
								case Types.DOUBLE:
									// NUMERIC values are read as doubles too.
									filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)), false);
									break;
								case Types.DATE:
									Date date = rs.getDate(1);
									if (date != null) {
										// Without a user, the date's own toString is shown; the
										// stored value is always the vendor date SQL.
										if (this.user == null) {
											filter.addItem(date.toString(), vendorConvertToDateSQL(date), false);
										} else {
											// A string form longer than 10 characters selects the
											// LONGDATE format, and anything shorter selects
											// SHORTDATE.
											if (date.toString().length() > 10) {
												filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", this.user.getLocale()).format(date), vendorConvertToDateSQL(date), false);	
											} else {
												filter.addItem(SimpleDateFormatter.getFormat("SHORTDATE", this.user.getLocale()).format(date), vendorConvertToDateSQL(date), false);
											}
										}
									}	
									break;
								case Types.TIMESTAMP:
									Timestamp timestamp = rs.getTimestamp(1);
									if (timestamp != null) {
										if (this.user == null) {
											filter.addItem(timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false);
										} else {
											// With a user, timestamps always use the LONGDATE
											// format.
											filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", this.user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false);
										}
									}	
									break;
								}
							}
						}
					} catch (SQLException e) {
						// The SQL that failed is logged, and items added before the failure stay
						// on the filter.
						log.error("{}", sql, e);
					}
				}
			}
		}
		disconnect();
	}


	@Override
	public String applyFilters() {
		// Starts from the unfiltered base statement on every call, so earlier results never build
		// up.
		String filteredStatement = statement;
		// Runs before any filter's condition is read in the loops below.
		computeConditions();
	
		ArrayList<DatamartFilter> filters  = getFilters();

		// there is only one NONE selectbyid filter allowed
		DatamartFilter relevantOwner = null;
		
		// Picks the first id or history-id filter whose isSelectbyid is false; of those filters,
		// only its condition is applied below.
		for(DatamartFilter filter : filters) {
			if (!filter.isSelectbyid() && (DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
				relevantOwner = filter;
				break;
			}
		}
			
		for(DatamartFilter filter : filters) {
			// The user filter for this filter's entity goes in first, before the filter's own
			// condition.
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if (DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType()) {
				// Other filters replace their decorated-name placeholder in the SQL. A null
				// condition ends the method with "", and getResults then runs no query.
				if (filter.getCondition() != null) {
					filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition());
				} else {
					log.debug("condition was null in CustomerOrder:{}", filteredStatement);
					return "";
				}
			} else {
				// if filter is none selectbyid and not the relevant owner,
				// no condition is inserted in where clause
				if (!filter.isSelectbyid() && !filter.equals(relevantOwner)) {
				} else {
					if (filter.getCondition() != null) {
						// With no where clause yet, the condition gets " where " unless it already
						// contains one. With a where clause, a condition that starts with "and" or
						// "or" is inserted as it is, and any other gets " and ".
						if (!filteredStatement.toLowerCase().contains(" where ")) {
							if ((new StringBuilder(" ").append(filter.getCondition())).toString().toLowerCase().contains("where ")) {
								filteredStatement = insertCondition(filteredStatement, (new StringBuilder(" ").append(filter.getCondition())).toString());
							} else {
								filteredStatement = insertCondition(filteredStatement, (new StringBuilder(" where ").append(filter.getCondition())).toString());
							}
						} else if (filter.getCondition().trim().toLowerCase().startsWith("and ") || filter.getCondition().trim().toLowerCase().startsWith("or ")) {
							filteredStatement = insertCondition(filteredStatement, filter.getCondition());							
						} else {
							filteredStatement = insertCondition(filteredStatement, (new StringBuilder(" and ").append(filter.getCondition())).toString());
						}						
					}
				}
			}
		}
		
		if (filters.size() > 0) {
			// Only the last filter is checked for the history-id type.
			DatamartFilter filter = filters.get(filters.size()-1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				// Replaces the part from the last dot with ".HIST_CURRENT", so "COrder.id" becomes
				// "COrder.HIST_CURRENT"; replace changes every occurrence of that suffix.
				String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition(CurrentAlias) + ")");
			}
		}

		log.debug("CustomerOrder:" + filteredStatement);

		// "COrder.id" gives "COrder"; an alias with an underscore, such as "Mstore_store_2", would
		// be cut to "Mstore".
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}
		filteredStatement = addUserFilter(filteredStatement, entity);

		return filteredStatement;
	}
	

	@Override
	public DerivedCellSet getResults() {
		// Unlimited query with no operative DTO class or DTOs.
		return getResults(false, null, null);
	}

	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		ResultSet rs = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		
		connect();
		if (this.connection != null) {
			// This local variable holds the filtered SQL and hides the statement field.
			String statement = applyFilters();

			// An empty string means a filter had a null condition, so no query runs.
			if (statement.length() > 0) {
				try {
					log.debug("statement:{} limited:{}",statement, limited);
					Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
					if (limited) {
						// Limited queries stop at 500 rows.
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					rs = stmt.executeQuery(statement);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData,

								this.user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);		

								moreToLoad = false;
								// Exactly 500 fetched rows marks that more may be available, even
								// when the table holds exactly 500.
								if (limited && cellSet.getFetchedRows() == 500L) {
									moreToLoad = true;
								}

						// The connection is closed before the DerivedCellSet is built from cellSet
						// and metaData.
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), this.user);
					}
				} catch (SQLException e) {		
					log.error("Statement: {}  error {}", statement, e);
				}
			}
		} 
		// Reached when there is no connection, the filtered SQL is empty, the result set is
		// closed, or an SQLException occurred; in each case the result is null.
		disconnect();
		return null;
	}
	
	@Test
	public void TestCustomerOrder() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));	
	}

}
