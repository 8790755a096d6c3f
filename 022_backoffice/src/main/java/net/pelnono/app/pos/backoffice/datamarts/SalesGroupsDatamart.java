/*
 * Builds a report of paid cash-slip positions for one store and one business day, with the option
 * of narrowing it to one register, sorted by the product hierarchy and then by register number.
 * The SQL in statement joins slips to registers, stores, positions, products, product classes and
 * claim selections, and holds #...# placeholders whose names match the SQL filter ids from
 * initializeFilterMap. getResults connects, passes the statement to the inherited applyFilters,
 * runs the query and wraps the rows in an SqlCellSet built from the axis, alias, id, hidden and
 * primary maps. It then wraps that in a DerivedCellSet and disconnects. The connection, moreToLoad
 * and resultAttributes fields are state shared across these calls.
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
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.MultipleType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.ui.api.datamart.IDataMart.AttributeVisibility;
import org.eclipse.osbp.ui.api.datamart.IDataMart.EType;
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
public class SalesGroupsDatamart extends AEntityDatamart {
	
	/**
	 * The "datamarts." prefix puts this logger under a common category, so logging for all
	 * datamarts can be configured in one place.
	 */
	private static Logger log = LoggerFactory
			.getLogger("datamarts." + SalesGroupsDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	
	/**
	 * The where clause keeps only slips whose store number and tax date equal the filter values,
	 * whose status is 0 or 5 and that are paid. The register condition is true for every row when
	 * the NUM filter is '*', so '*' means all registers. ClaimSelection ENABLED is null keeps
	 * positions with no claim selection row, because the left join then yields nulls. Each
	 * "__...__ID__" alias must match the keys of idMap, primaryList and datamartDtoMapper. Since
	 * positions and claim selections are one-to-many joins, one slip yields a row per position
	 * (and per matching claim selection).
	 */
	private String statement="select Mstore_store_2.STORE_NAME as \"store_name\",Mstore_store_2.STORE_LOGO as \"store_logo\",CashRegister_register_1.NUM as \"num\",CashRegister_register_1.LOCATION as \"location\",Mproduct_class_product_class_4.PRODUCT_SUBCATEGORY as \"product_subcategory\",Mproduct_class_product_class_4.PRODUCT_CATEGORY as \"product_category\",Mproduct_class_product_class_4.PRODUCT_DEPARTMENT as \"product_department\",Mproduct_class_product_class_4.PRODUCT_FAMILY as \"product_family\",CashPosition_positions_2.AMOUNT as \"amount\",CashPosition_positions_2.TAX as \"tax\",CashPosition_positions_2.TAX_INCLUDED as \"taxIncluded\",CashSlip.TAX_DATE as \"businessDay\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",Mproduct_class_product_class_4.ID as \"__Mprdc_clss_prdc_clss_4__ID__\",Mproduct_product_3.ID as \"__Mproduct_product_3__ID__\",ClaimSelection_sources_4.ID as \"__ClimSlction_sourcs_4__ID__\",CashPosition_positions_2.ID as \"__CshPoston_postons_2__ID__\",CashSlip.ID as \"__CashSlip__ID__\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join CASH_POSITION CashPosition_positions_2 on /*createJoin one2many*/ (CashPosition_positions_2.SLIP_ID=CashSlip.id /*1*/ )   left join MPRODUCT Mproduct_product_3 on /*createJoin many2one */ (Mproduct_product_3.id=CashPosition_positions_2.PRODUCT_ID /*2*/)   left join MPRODUCT_CLASS Mproduct_class_product_class_4 on /*createJoin many2one */ (Mproduct_class_product_class_4.id=Mproduct_product_3.PRODUCT_CLASS_ID /*2*/)   left join CLAIM_SELECTION ClaimSelection_sources_4 on /*createJoin one2many*/ (ClaimSelection_sources_4.TARGEP_ID=CashPosition_positions_2.id /*1*/ )  where (Mstore_store_2.STORE_NUMBER = #Mstore_store_2.STORE_NUMBER#) and ((#CashRegister_register_1.NUM#='*' or CashRegister_register_1.NUM = #CashRegister_register_1.NUM#)) and (ClaimSelection_sources_4.ENABLED is null) and (CashSlip.TAX_DATE = #CashSlip.TAX_DATE#) and ((CashSlip.STATUS = 0 or CashSlip.STATUS = 5)) and (CashSlip.PAYED = 1) order by Mproduct_class_product_class_4.PRODUCT_FAMILY ASC,Mproduct_class_product_class_4.PRODUCT_DEPARTMENT ASC,Mproduct_class_product_class_4.PRODUCT_CATEGORY ASC,Mproduct_class_product_class_4.PRODUCT_SUBCATEGORY ASC,CashRegister_register_1.NUM ASC";
	
	/**
	 * Ties each hidden id column to a DTO class and its "id" attribute, so that result rows can be
	 * matched to DTO instances. The column names must equal the id aliases in statement.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
	    .add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", EType.NONE,"__Mstore_store_2__ID__")
	    .add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", EType.NONE,"__CshRegister_register_1__ID__")
	    .add("net.pelnono.app.pos.common.dtos.Mproduct_classDto", "id", EType.NONE,"__Mprdc_clss_prdc_clss_4__ID__")
	    .add("net.pelnono.app.pos.common.dtos.MproductDto", "id", EType.NONE,"__Mproduct_product_3__ID__")
	    .add("net.pelnono.app.pos.common.dtos.ClaimSelectionDto", "id", EType.NONE,"__ClimSlction_sourcs_4__ID__")
	    .add("net.pelnono.app.pos.common.dtos.CashPositionDto", "id", EType.NONE,"__CshPoston_postons_2__ID__")
	    .add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", EType.NONE,"__CashSlip__ID__");
	
	/**
	 * Set by connect and closed by disconnect. getResults brackets each query with these two
	 * calls.
	 */
	private Connection connection = null;
	
	/**
	 * Axis 0 lists the result columns in display order. Each entry must equal an "as" alias in
	 * statement, the hidden id columns included, or the cell set cannot place that column.
	 */
	private Map<Integer,ArrayList<String>> axisMap = new LinkedHashMap<Integer,ArrayList<String>>(){{ 
		put(0, new ArrayList<String>(){{
			add("businessDay");
			add("num");
			add("location");
			add("store_name");
			add("store_logo");
			add("amount");
			add("tax");
			add("taxIncluded");
			add("product_subcategory");
			add("product_category");
			add("product_department");
			add("product_family");
			add("__Mstore_store_2__ID__");
			add("__CshRegister_register_1__ID__");
			add("__Mprdc_clss_prdc_clss_4__ID__");
			add("__Mproduct_product_3__ID__");
			add("__ClimSlction_sourcs_4__ID__");
			add("__CshPoston_postons_2__ID__");
			add("__CashSlip__ID__");
		}});
	}};
	
	/**
	 * Maps each visible column alias to the entity attribute it reads; for example, businessDay
	 * comes from CashSlip.taxDate. The id columns have no entry here.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{
		put("businessDay", "net.pelnono.app.pos.common.entities.CashSlip.taxDate");
		put("num", "net.pelnono.app.pos.common.entities.CashRegister.num");
		put("location", "net.pelnono.app.pos.common.entities.CashRegister.location");
		put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
		put("store_logo", "net.pelnono.app.pos.common.entities.Mstore.store_logo");
		put("amount", "net.pelnono.app.pos.common.entities.CashPosition.amount");
		put("tax", "net.pelnono.app.pos.common.entities.CashPosition.tax");
		put("taxIncluded", "net.pelnono.app.pos.common.entities.CashPosition.taxIncluded");
		put("product_subcategory", "net.pelnono.app.pos.common.entities.Mproduct_class.product_subcategory");
		put("product_category", "net.pelnono.app.pos.common.entities.Mproduct_class.product_category");
		put("product_department", "net.pelnono.app.pos.common.entities.Mproduct_class.product_department");
		put("product_family", "net.pelnono.app.pos.common.entities.Mproduct_class.product_family");
	}};
	
	/**
	 * Empty, so no column carries a visibility override.
	 */
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>(){
	};
	
	/**
	 * Keys are the id column aliases. contains() walks these keys to find the matching primary
	 * entries.
	 */
	private Map<String,EType> idMap = new LinkedHashMap<String,EType>(){{
		put("__Mstore_store_2__ID__", EType.NONE);
		put("__CshRegister_register_1__ID__", EType.NONE);
		put("__Mprdc_clss_prdc_clss_4__ID__", EType.NONE);
		put("__Mproduct_product_3__ID__", EType.NONE);
		put("__ClimSlction_sourcs_4__ID__", EType.NONE);
		put("__CshPoston_postons_2__ID__", EType.NONE);
		put("__CashSlip__ID__", EType.NONE);
	}};
	
	/**
	 * One DatamartPrimary per id column, passed into SqlCellSet by getResults. The key lists that
	 * getPrimaryListKeys and contains read come from these entries.
	 */
	private Map<String,DatamartPrimary> primaryList = new LinkedHashMap<String,DatamartPrimary>(){{
    put("__Mstore_store_2__ID__", new DatamartPrimary("__Mstore_store_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));
    put("__CshRegister_register_1__ID__", new DatamartPrimary("__CshRegister_register_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister", false));
    put("__Mprdc_clss_prdc_clss_4__ID__", new DatamartPrimary("__Mprdc_clss_prdc_clss_4__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct_class", false));
    put("__Mproduct_product_3__ID__", new DatamartPrimary("__Mproduct_product_3__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));
    put("__ClimSlction_sourcs_4__ID__", new DatamartPrimary("__ClimSlction_sourcs_4__ID__", "id", "net.pelnono.app.pos.common.entities.ClaimSelection", false));
    put("__CshPoston_postons_2__ID__", new DatamartPrimary("__CshPoston_postons_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashPosition", false));
    put("__CashSlip__ID__", new DatamartPrimary("__CashSlip__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
}};
	
	/**
	 * Keyed by table alias plus attribute name, not by column alias. For example, the column
	 * aliased businessDay is typed here as CashSlip.businessDay, with type DATE.
	 */
	private Map<String,EType> typesMap = new LinkedHashMap<String,EType>(){{
		put("Mstore_store_2.store_name", EType.STRING);
		put("Mstore_store_2.store_logo", EType.BLOPMAPPING);
		put("CashRegister_register_1.num", EType.STRING);
		put("CashRegister_register_1.location", EType.STRING);
		put("Mproduct_class_product_class_4.product_subcategory", EType.STRING);
		put("Mproduct_class_product_class_4.product_category", EType.STRING);
		put("Mproduct_class_product_class_4.product_department", EType.STRING);
		put("Mproduct_class_product_class_4.product_family", EType.STRING);
		put("CashPosition_positions_2.amount", EType.DOUBLE);
		put("CashPosition_positions_2.tax", EType.DOUBLE);
		put("CashPosition_positions_2.taxIncluded", EType.BOOLEAN);
		put("CashSlip.businessDay", EType.DATE);
	}};
	
	/**
	 * Per-column display properties keyed by column alias. amount and tax use a number-format
	 * pattern under which 1234.5 would show as 1,234.50.
	 */
	private Map<String,String> typesProp = new LinkedHashMap<String,String>(){{
		put("store_logo", "0");
		put("num", "maskedText");
		put("amount", "###,##0.00");
		put("tax", "###,##0.00");
	}};
	
	/**
	 * Passed to SqlCellSet on each getResults call and read back by getResultAttribute, which
	 * returns null for a name it does not hold.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	
	/**
	 * Only a limited getResults sets this to true, and each successful query first resets it to
	 * false.
	 */
	private boolean moreToLoad = false;

	public Map<String,IDataMart.EType> getIdMap() {
		return idMap;
	}
	
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	public Map<Integer,ArrayList<String>> getAxisMap() {
		return axisMap;
	}
	
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}
	
	public Map<String, AttributeVisibility> getHiddenMap() {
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
		return "SalesGroups";
	}
	
	/**
	 * An unknown column id yields a new empty list rather than null, so callers can iterate the
	 * result without checking it.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if(primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}
	
	/**
	 * Returns true as soon as any entity's key list holds the key, checking for null at each
	 * level. Keys are compared across all entities, so an id from one entity that equals another
	 * entity's id also counts.
	 */
	public boolean  contains(Object key) {
		for(String primaryKeyName:idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null && primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The first three filters supply choices for the placeholders in statement. Business-day
	 * choices are the distinct tax dates over the same joins without the where clause, so a date
	 * may be offered that yields no rows. The BY_ID filters name one id per joined entity.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>(){{
		add(new DatamartFilter(MultipleType.SINGLE,FilterType.SQL, "CashSlip.TAX_DATE", "select distinct CashSlip.TAX_DATE as \"taxDate\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join CASH_POSITION CashPosition_positions_2 on /*createJoin one2many*/ (CashPosition_positions_2.SLIP_ID=CashSlip.id /*1*/ )   left join MPRODUCT Mproduct_product_3 on /*createJoin many2one */ (Mproduct_product_3.id=CashPosition_positions_2.PRODUCT_ID /*2*/)   left join MPRODUCT_CLASS Mproduct_class_product_class_4 on /*createJoin many2one */ (Mproduct_class_product_class_4.id=Mproduct_product_3.PRODUCT_CLASS_ID /*2*/)   left join CLAIM_SELECTION ClaimSelection_sources_4 on /*createJoin one2many*/ (ClaimSelection_sources_4.TARGEP_ID=CashPosition_positions_2.id /*1*/ )  order by 1", false));
		// The union puts '*' among the register choices next to every distinct register number,
		// and the statement treats '*' as all registers.
		add(new DatamartFilter(MultipleType.SINGLE,FilterType.SQL, "CashRegister_register_1.NUM", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashRegister_register_1.NUM from CASH_REGISTER as CashRegister_register_1 order by 1", true));
		add(new DatamartFilter(MultipleType.SINGLE,FilterType.SQL, "Mstore_store_2.STORE_NUMBER", "select distinct Mstore_store_2.STORE_NUMBER from MSTORE as Mstore_store_2 order by 1", false));
		add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "Mstore_store_2.id", "Mstore.id", "", false, false));
		add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "CashRegister_register_1.id", "CashRegister.id", "", false, false));
		add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "Mproduct_class_product_class_4.id", "Mproduct_class.id", "", false, false));
		add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "Mproduct_product_3.id", "Mproduct.id", "", false, false));
		add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "ClaimSelection_sources_4.id", "ClaimSelection.id", "", false, false));
		add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "CashPosition_positions_2.id", "CashPosition.id", "", false, false));
		add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID, "CashSlip.id", "CashSlip.id", "", false, false));
		}
	};
	}
	
	/**
	 * Slip ids act as the primary filter, matching the CashSlip.id BY_ID filter.
	 */
	public String getPrimaryFilterId() {
		return "CashSlip.id";
	}

	public void clearCache() {
		
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}
	
	public Map<String,IDataMart.EType> getTypesMap() {
		return typesMap;
	}
	
	public String getPersistenceUnit() {		
		return "businessdata";		
	}
	
	/**
	 * An SQLException is logged rather than thrown, and the field is then returned as it stood, so
	 * getResults checks it for null before querying.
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
	 * Does nothing when no connection was obtained. An error while closing is logged and not
	 * thrown.
	 */
	public void disconnect() {
		try {
			if(connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}
	
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
	
	
	/**
	 * Returns null when no connection is available, when applyFilters yields an empty query, or
	 * when an SQLException occurs. When limited is true, the row cap comes from a per-class
	 * configuration lookup that falls back to 500. operativeDtoClass and operativeDtos are handed
	 * unchanged to SqlCellSet.
	 */
	public DerivedCellSet getResults(boolean limited, @SuppressWarnings("rawtypes") Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if(connection != null) {
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				// The statement is scroll-insensitive and read-only, and try-with-resources closes
				// it even when the query fails.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if(limited) {
						// setMaxRows caps the result at rowsToFetch, and the fetch size asks the
						// driver for the same number of rows per round trip.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query);) {
						// Metadata and cells are read only while the result set is still open.
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							// moreToLoad is set only when the cap was reached exactly. With a cap
							// of 500, fetching 500 rows sets it, even if exactly 500 rows exist,
							// while 499 rows leave it false.
							if(limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException sqlError) {
						throw sqlError;
					}
				} catch (SQLException e) {
					// The error is not rethrown, so results stays null and disconnect still runs
					// below.
					log.error("Statement: {}  exception ", query, e);	
				}
			}
		}
		// Runs after both success and a caught SQLException, so each call releases the connection
		// it opened.
		disconnect();
		return results;
	}

    /**
     * renderFilters runs before getResults. The assertion holds only when a connection is
     * available and the limited query succeeds, because getResults returns null in every other
     * case.
     */
    @Test
	public void TestSalesGroups() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
}
