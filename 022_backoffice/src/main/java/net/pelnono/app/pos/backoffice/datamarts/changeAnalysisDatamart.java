/*
 * Builds a read-only report of cash slips whose status is 7, 8 or 9, joined to their drawer,
 * register, store, positions, products, referenced slip and change reason, keeping only rows whose
 * drawer has SAFE = 0 and whose position has no REFERENCE. getResults opens a connection, passes
 * the SQL template and the limited flag through the inherited applyFilters, runs the resulting
 * query, and wraps the rows in an SqlCellSet and then a DerivedCellSet before closing the
 * connection. The column aliases in the SELECT are the shared keys that tie axisMap, aliasMap,
 * idMap, primaryList, typesProp and the DTO mapper together, so renaming an alias means changing
 * it in each of them.
 */
package net.pelnono.app.pos.backoffice.datamarts;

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
public class changeAnalysisDatamart extends AEntityDatamart {

	/**
	 * The logger name is the class name with a "datamarts." prefix, so logging for all datamarts
	 * can be configured under that one prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + changeAnalysisDatamart.class.getName());
	/**
	 * Nothing in this class adds entries, so the lookup in initializeFilterMap passes null
	 * properties to the date filter.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	/**
	 * The where clause filters on columns from left-joined tables; SAFE = 0 and the STATUS tests
	 * reject NULL, so slips without a drawer row are dropped, while REFERENCE is null still lets
	 * slips without any position through. #CashSlip.TAX_DATE# carries the same name as the
	 * BETWEEN_DATE filter's column, and the statement is run only after applyFilters. Every joined
	 * table also selects its ID under a "__...__ID__" alias that the ID maps below rely on.
	 */
	private String statement = "select CashDrawer_drawer_2.DRAWER_NUMBER as \"drawerNumber\",CashDrawer_drawer_2.DRAWER_DESCRIPTION as \"drawerDescription\",CashRegisterDrawers_drawer_1.BUSINESS_DAY as \"businessDay\",Mstore_store_3.STORE_NAME as \"store_name\",Mstore_store_3.STORE_LOGO as \"store_logo\",CashRegister_register_2.NUM as \"num\",CashRegister_register_2.LOCATION as \"location\",Mproduct_product_4.PRODUCT_NAME as \"product_name\",Mproduct_product_4.SKU as \"name\",CashSlip_shop_5.SERIAL as \"scnd\",ChangeReason_pricechange_6.REASON as \"reason\",CashPosition_positions_3.AMOUNT as \"amount\",CashPosition_positions_3.REFERENCE as \"bordero\",CashPosition_positions_3.PRICE as \"permethod\",CashSlip.SERIAL as \"bonNummer\",CashSlip.CASHIER as \"cashier\",CashSlip.TAX_DATE as \"taxDate\",CashSlip.NOW as \"now\",CashSlip.TOTAL as \"total\",CashSlip.STATUS as \"status\",CashDrawer_drawer_2.ID as \"__CashDrawer_drawer_2__ID__\",CashRegisterDrawers_drawer_1.ID as \"__CshRgistrDrwrs_drwr_1__ID__\",Mstore_store_3.ID as \"__Mstore_store_3__ID__\",CashRegister_register_2.ID as \"__CshRegister_register_2__ID__\",Mproduct_product_4.ID as \"__Mproduct_product_4__ID__\",CashSlip_shop_5.ID as \"__CashSlip_shop_5__ID__\",ChangeReason_pricechange_6.ID as \"__ChngRson_pricchng_6__ID__\",CashPosition_positions_3.ID as \"__CshPoston_postons_3__ID__\",CashSlip.ID as \"__CashSlip__ID__\" from CASH_SLIP CashSlip  left join CASH_REGISTER_DRAWERS CashRegisterDrawers_drawer_1 on /*createJoin many2one */ (CashRegisterDrawers_drawer_1.id=CashSlip.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_2 on /*createJoin many2one */ (CashDrawer_drawer_2.id=CashRegisterDrawers_drawer_1.DRAWER_ID /*2*/)   left join CASH_REGISTER CashRegister_register_2 on /*createJoin many2one */ (CashRegister_register_2.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_3 on /*createJoin many2one */ (Mstore_store_3.id=CashRegister_register_2.STORE_ID /*2*/)   left join CASH_POSITION CashPosition_positions_3 on /*createJoin one2many*/ (CashPosition_positions_3.SLIP_ID=CashSlip.id /*1*/ )   left join MPRODUCT Mproduct_product_4 on /*createJoin many2one */ (Mproduct_product_4.id=CashPosition_positions_3.PRODUCT_ID /*2*/)   left join CASH_SLIP CashSlip_shop_5 on /*createJoin many2one */ (CashSlip_shop_5.id=CashPosition_positions_3.SHOP_ID /*2*/)   left join CHANGE_REASON ChangeReason_pricechange_6 on /*createJoin many2one */ (ChangeReason_pricechange_6.id=CashPosition_positions_3.PRICECHANGE_ID /*2*/)  where (CashDrawer_drawer_2.SAFE = 0) and (CashPosition_positions_3.REFERENCE is null) and (#CashSlip.TAX_DATE#) and (((CashSlip.STATUS = 7 or CashSlip.STATUS = 8) or CashSlip.STATUS = 9)) order by CashRegisterDrawers_drawer_1.BUSINESS_DAY ASC,CashRegister_register_2.NUM ASC,CashDrawer_drawer_2.DRAWER_NUMBER ASC,CashSlip.NOW ASC,CashSlip.SERIAL ASC";
	/**
	 * Links each ID alias to a DTO class and its "id" field. CashSlipDto appears twice because the
	 * main slip and the slip reached through the position's SHOP_ID are separate joins with
	 * separate aliases.
	 */
	private DatamartDtoMapper datamartDtoMapper = new
			DatamartDtoMapper()
					.add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id", IDataMart.EType.NONE, "__CashDrawer_drawer_2__ID__")
					.add("net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto", "id", IDataMart.EType.NONE, "__CshRgistrDrwrs_drwr_1__ID__")
					.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE, "__Mstore_store_3__ID__")
					.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE, "__CshRegister_register_2__ID__")
					.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE, "__Mproduct_product_4__ID__")
					.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE, "__CashSlip_shop_5__ID__")
					.add("net.pelnono.app.pos.common.dtos.ChangeReasonDto", "id", IDataMart.EType.NONE, "__ChngRson_pricchng_6__ID__")
					.add("net.pelnono.app.pos.common.dtos.CashPositionDto", "id", IDataMart.EType.NONE, "__CshPoston_postons_3__ID__")
					.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE, "__CashSlip__ID__")
		;
	/**
	 * Set by connect and closed by disconnect; getResults opens and closes it on every call, so it
	 * only holds a live connection while a query runs.
	 */
	private Connection connection = null;
	/**
	 * Axis 0 is the single column axis. It lists the result aliases in display order, which
	 * differs from the SELECT order, and it includes the nine ID aliases after the visible
	 * columns.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("bonNummer");
					add("cashier");
					add("taxDate");
					add("now");
					add("total");
					add("status");
					add("businessDay");
					add("drawerNumber");
					add("drawerDescription");
					add("num");
					add("location");
					add("store_name");
					add("store_logo");
					add("amount");
					add("bordero");
					add("permethod");
					add("product_name");
					add("name");
					add("scnd");
					add("reason");
					add("__CashDrawer_drawer_2__ID__");
					add("__CshRgistrDrwrs_drwr_1__ID__");
					add("__Mstore_store_3__ID__");
					add("__CshRegister_register_2__ID__");
					add("__Mproduct_product_4__ID__");
					add("__CashSlip_shop_5__ID__");
					add("__ChngRson_pricchng_6__ID__");
					add("__CshPoston_postons_3__ID__");
					add("__CashSlip__ID__");
				}
			});
		}
	};
	/**
	 * Maps result aliases to entity attributes; ID aliases have no entry. bonNummer and scnd both
	 * map to CashSlip.serial, even though scnd is read from the CashSlip_shop_5 join and bonNummer
	 * from the main slip.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("bonNummer", "net.pelnono.app.pos.common.entities.CashSlip.serial");
			put("cashier", "net.pelnono.app.pos.common.entities.CashSlip.cashier");
			put("taxDate", "net.pelnono.app.pos.common.entities.CashSlip.taxDate");
			put("now", "net.pelnono.app.pos.common.entities.CashSlip.now");
			put("total", "net.pelnono.app.pos.common.entities.CashSlip.total");
			put("status", "net.pelnono.app.pos.common.entities.CashSlip.status");
			put("businessDay", "net.pelnono.app.pos.common.entities.CashRegisterDrawers.businessDay");
			put("drawerNumber", "net.pelnono.app.pos.common.entities.CashDrawer.drawerNumber");
			put("drawerDescription", "net.pelnono.app.pos.common.entities.CashDrawer.drawerDescription");
			put("num", "net.pelnono.app.pos.common.entities.CashRegister.num");
			put("location", "net.pelnono.app.pos.common.entities.CashRegister.location");
			put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_logo", "net.pelnono.app.pos.common.entities.Mstore.store_logo");
			put("amount", "net.pelnono.app.pos.common.entities.CashPosition.amount");
			put("bordero", "net.pelnono.app.pos.common.entities.CashPosition.reference");
			put("permethod", "net.pelnono.app.pos.common.entities.CashPosition.price");
			put("product_name", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
			put("name", "net.pelnono.app.pos.common.entities.Mproduct.sku");
			put("scnd", "net.pelnono.app.pos.common.entities.CashSlip.serial");
			put("reason", "net.pelnono.app.pos.common.entities.ChangeReason.reason");
		}
	};
	/**
	 * Empty, so no column gets a visibility setting from this map.
	 */
	@SuppressWarnings("serial")
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{

		}
	};
	/**
	 * Every ID alias is typed NONE. contains walks these keys to find the matching primaryList
	 * entries.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__CashDrawer_drawer_2__ID__", IDataMart.EType.NONE);
			put("__CshRgistrDrwrs_drwr_1__ID__", IDataMart.EType.NONE);
			put("__Mstore_store_3__ID__", IDataMart.EType.NONE);
			put("__CshRegister_register_2__ID__", IDataMart.EType.NONE);
			put("__Mproduct_product_4__ID__", IDataMart.EType.NONE);
			put("__CashSlip_shop_5__ID__", IDataMart.EType.NONE);
			put("__ChngRson_pricchng_6__ID__", IDataMart.EType.NONE);
			put("__CshPoston_postons_3__ID__", IDataMart.EType.NONE);
			put("__CashSlip__ID__", IDataMart.EType.NONE);
		}
	};
	/**
	 * Has the same keys as idMap; each entry names the ID alias, its "id" attribute and the entity
	 * it belongs to. getPrimaryListKeys and contains read the key lists held by these entries.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__CashDrawer_drawer_2__ID__",
					new DatamartPrimary("__CashDrawer_drawer_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawer", false));
			put("__CshRgistrDrwrs_drwr_1__ID__", new DatamartPrimary("__CshRgistrDrwrs_drwr_1__ID__", "id",
					"net.pelnono.app.pos.common.entities.CashRegisterDrawers", false));
			put("__Mstore_store_3__ID__", new DatamartPrimary("__Mstore_store_3__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));
			put("__CshRegister_register_2__ID__",
					new DatamartPrimary("__CshRegister_register_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister", false));
			put("__Mproduct_product_4__ID__",
					new DatamartPrimary("__Mproduct_product_4__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));
			put("__CashSlip_shop_5__ID__", new DatamartPrimary("__CashSlip_shop_5__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
			put("__ChngRson_pricchng_6__ID__",
					new DatamartPrimary("__ChngRson_pricchng_6__ID__", "id", "net.pelnono.app.pos.common.entities.ChangeReason", false));
			put("__CshPoston_postons_3__ID__",
					new DatamartPrimary("__CshPoston_postons_3__ID__", "id", "net.pelnono.app.pos.common.entities.CashPosition", false));
			put("__CashSlip__ID__", new DatamartPrimary("__CashSlip__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
		}
	};
	/**
	 * Keys are the table alias plus the result alias, not the SQL column: for example
	 * Mproduct_product_4.name is the SKU column and CashSlip.bonNummer is SERIAL. status is typed
	 * LENUM, which is the type the 7/8/9 values in the where clause arrive under.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("CashDrawer_drawer_2.drawerNumber", IDataMart.EType.STRING);
			put("CashDrawer_drawer_2.drawerDescription", IDataMart.EType.STRING);
			put("CashRegisterDrawers_drawer_1.businessDay", IDataMart.EType.DATE);
			put("Mstore_store_3.store_name", IDataMart.EType.STRING);
			put("Mstore_store_3.store_logo", IDataMart.EType.BLOPMAPPING);
			put("CashRegister_register_2.num", IDataMart.EType.STRING);
			put("CashRegister_register_2.location", IDataMart.EType.STRING);
			put("Mproduct_product_4.product_name", IDataMart.EType.STRING);
			put("Mproduct_product_4.name", IDataMart.EType.STRING);
			put("CashSlip_shop_5.scnd", IDataMart.EType.LONG);
			put("ChangeReason_pricechange_6.reason", IDataMart.EType.STRING);
			put("CashPosition_positions_3.amount", IDataMart.EType.DOUBLE);
			put("CashPosition_positions_3.bordero", IDataMart.EType.STRING);
			put("CashPosition_positions_3.permethod", IDataMart.EType.DOUBLE);
			put("CashSlip.bonNummer", IDataMart.EType.LONG);
			put("CashSlip.cashier", IDataMart.EType.STRING);
			put("CashSlip.taxDate", IDataMart.EType.DATE);
			put("CashSlip.now", IDataMart.EType.TIMESTAMP);
			put("CashSlip.total", IDataMart.EType.DOUBLE);
			put("CashSlip.status", IDataMart.EType.LENUM);
		}
	};
	/**
	 * The number patterns follow DecimalFormat-style syntax: 1234.5 gives 1,234.50 for amount and
	 * total and 1,234.500 for permethod.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("store_logo", "0");
			put("num", "maskedText");
			put("amount", "###,##0.00");
			put("permethod", "###,##0.000");
			put("total", "###,##0.00");
		}
	};
	// this map does not persist the settings
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	// this variable is used to signal if there where more data than fetched
	private boolean moreToLoad = false;

	public changeAnalysisDatamart() {
		super();
	}

	@Override	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}

	@Override	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	@Override	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	@Override	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	@Override	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	@Override	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	@Override	public IUser getUser() {
		return user;
	}

	@Override	public void setUser(IUser user) {
		this.user = user;
	}

	@Override	public String getName() {
		return "changeAnalysis";
	}

	/**
	 * An unknown column gives a new empty list rather than null, so callers can iterate the result
	 * without a null check.
	 */
	@Override	public List<Object> getPrimaryListKeys(String columnId){
		if(primaryList.get(columnId)!=null){
			return primaryList.get(columnId).getKeys();
		}else{
			List<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	/**
	 * Walks the ID aliases and checks each primary's key list, skipping entries that are missing
	 * or have null keys. It returns true on the first match, so the same key under two ID columns
	 * still counts as one hit.
	 */
	@Override	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()){
			if(primaryList.get(primaryKeyName)!=null){
				if(primaryList.get(primaryKeyName).getKeys()!=null){
					if(primaryList.get(primaryKeyName).getKeys().contains(key))
						return true;
				}
			}
		}
		return false;
	}

	/**
	 * One date-range filter on CashSlip.TAX_DATE, plus one single-value BY_ID filter for each of
	 * the nine ID columns. Each BY_ID filter pairs the joined table's alias column with the
	 * entity's id name, for example CashDrawer_drawer_2.id with CashDrawer.id.
	 */
	@Override	protected ArrayList<DatamartFilter> initializeFilterMap() {

		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.NONE, DatamartFilter.FilterType.BETWEEN_DATE, dateFilterAttributeProperties.get("CashSlip.TAX_DATE"),"CashSlip.TAX_DATE", "", false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawer_drawer_2.id","CashDrawer.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegisterDrawers_drawer_1.id","CashRegisterDrawers.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_3.id","Mstore.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegister_register_2.id","CashRegister.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct_product_4.id","Mproduct.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip_shop_5.id","CashSlip.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "ChangeReason_pricechange_6.id","ChangeReason.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPosition_positions_3.id","CashPosition.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip.id","CashSlip.id", "", false, false));
			}
		};
	}

	/**
	 * Matches the column of the final BY_ID filter, which is the main slip's ID rather than the
	 * one from the shop_5 join.
	 */
	@Override	public String getPrimaryFilterId() {
		return  "CashSlip.id";
	}

	/**
	 * Results are not cached here; each getResults call runs the query again, so there is nothing
	 * to clear.
	 */
	@Override	public void clearCache() {

	}

	@Override	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	@Override	public Map<String, IDataMart.EType> getTypesMap() {
			return typesMap;
	}

	@Override	public String getPersistenceUnit() {
		return "businessdata";
	}

	/**
	 * If opening fails, the error is logged and the field is returned unchanged. getResults checks
	 * the field for null before it builds a statement.
	 */
	@Override
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	/**
	 * Does nothing when no connection was opened, and it logs close failures instead of throwing.
	 * The field keeps its reference after the connection is closed.
	 */
	public void disconnect() {
		try {
			if (connection != null)
				connection.close();
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	/**
	 * Reflects only the most recent getResults call.
	 */
	public boolean isMoreToLoad(){
		return moreToLoad;
	}

    /**
     * Runs unlimited with no operative DTO class or list, so the moreToLoad flag ends up false.
     */
    @Override	
    public DerivedCellSet getResults() {	
        return getResults(false, null, null);	
    }
    

	@SuppressWarnings("resource")
	@Override
    public DerivedCellSet getResults(boolean limited, @SuppressWarnings("rawtypes") Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// Each call opens its own connection, and the connection is released at disconnect below.
		connect();
		if (this.connection != null) {

			// The limited flag is passed to the filter step as well as being used for the row cap
			// below.
			String query = applyFilters(statement, limited);

			// An empty query skips execution and still disconnects, so the method returns null.
			if (query.length() > 0) {
				// A scroll-insensitive, read-only statement; the try-with-resources closes it
				// before disconnect runs.
				try (Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
						ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row cap is looked up by the class's canonical name, with 500 passed in
					// the call.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(
							this.getClass().getCanonicalName(), 500);
					// Only limited runs cap the rows; the fetch size is set to the same value so
					// the cap is fetched in one round trip.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query);) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData,
									user,
									resultAttributes,
									getAxisMap(),
									getIdMap(),
									getAliasMap(),
									getHiddenMap(),
									datamartDtoMapper,
									operativeDtoClass,
									operativeDtos,
									getPrimaryList(),
									DatamartsServiceBinder.getUserAccessService(),
									false
							);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// Reset first so a flag left over from an earlier call does not
							// survive. With a cap of 500, exactly 500 fetched rows set it to true
							// even if the table has no 501st row, while 499 rows leave it false.
							moreToLoad = false;
							if (limited && cellSet.getFetchedRows()==rowsToFetch) {
								moreToLoad = true;
							}
							// Wraps the raw cell set with the same metadata, the DSL metadata
							// service and the user.
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException e) {
						// Rethrown so the outer handler logs the failure together with the query
						// text that caused it.
						throw e;
					}
				} catch (SQLException e) {
					// After a logged failure, results is still null, and the method returns null
					// after disconnecting.
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// SQL failures are caught above, so the connection is closed after them as well.
		disconnect();
		return results;
	}

	/**
	 * Renders the filters and then runs a limited query. The assertion fails when the connection
	 * could not be opened, the filtered query is empty or the SQL throws, because each of those
	 * leaves the result null.
	 */
	@Test
	public void TestchangeAnalysis() {
		// test the datamart for validation
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
}
