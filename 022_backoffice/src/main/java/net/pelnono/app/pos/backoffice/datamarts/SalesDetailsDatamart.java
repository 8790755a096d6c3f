/*
 * Runs one fixed SQL query that joins cash slips to their register, store, positions, sales tax,
 * product and claim selections, and hands the rows to the datamart framework as a cell set. The
 * query holds #Alias.COLUMN# placeholders, which the inherited applyFilters fills from the filters
 * built in initializeFilterMap: a store number, a register number or '*', and a tax date.
 * getResults opens a connection, runs the filled query, wraps the ResultSet in an SqlCellSet and
 * then a DerivedCellSet, and closes the connection. The map fields describe the result columns to
 * the framework: their axis order, entity aliases, types, display formats and the ID columns that
 * tie rows back to DTOs.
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

@SuppressWarnings({ "all" })
public class SalesDetailsDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts." + SalesDetailsDatamart.class.getName());
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	// Each selected column is aliased in quotes so its label matches the keys of axisMap, aliasMap
	// and idMap, and the trailing __...__ID__ columns carry the row's primary keys. The one2many
	// joins to positions and claim selections yield one row per position, or more if a position
	// has several claim selections. A register placeholder of '*' makes the first disjunct true
	// ('*'='*'), so every register passes. Only slips with STATUS 0 or 5 and PAYED = 1 are kept,
	// and rows come sorted by register number, tax rate and SKU.
	private String statement = "select Mstore_store_2.STORE_NAME as \"store_name\",Mstore_store_2.STORE_LOGO as \"store_logo\",CashRegister_register_1.NUM as \"num\",CashRegister_register_1.LOCATION as \"location\",SalesTax_salestax_3.RATE as \"rate\",Mproduct_product_4.PRODUCT_NAME as \"product_name\",Mproduct_product_4.SKU as \"sku\",CashPosition_positions_2.AMOUNT as \"amount\",CashPosition_positions_2.TAX as \"tax\",CashPosition_positions_2.TAX_INCLUDED as \"taxIncluded\",CashSlip.TAX_DATE as \"businessDay\",CashSlip.SALES as \"sales\",CashSlip.CLAIMS as \"claims\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",SalesTax_salestax_3.ID as \"__SalesTax_salestax_3__ID__\",Mproduct_product_4.ID as \"__Mproduct_product_4__ID__\",ClaimSelection_sources_5.ID as \"__ClimSlction_sourcs_5__ID__\",CashPosition_positions_2.ID as \"__CshPoston_postons_2__ID__\",CashSlip.ID as \"__CashSlip__ID__\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join CASH_POSITION CashPosition_positions_2 on /*createJoin one2many*/ (CashPosition_positions_2.SLIP_ID=CashSlip.id /*1*/ )   left join SALES_TAX SalesTax_salestax_3 on /*createJoin many2one */ (SalesTax_salestax_3.id=CashPosition_positions_2.SALESTAX_ID /*2*/)   left join MPRODUCT Mproduct_product_4 on /*createJoin many2one */ (Mproduct_product_4.id=CashPosition_positions_2.PRODUCT_ID /*2*/)   left join CLAIM_SELECTION ClaimSelection_sources_5 on /*createJoin one2many*/ (ClaimSelection_sources_5.TARGEP_ID=CashPosition_positions_2.id /*1*/ )  where (Mstore_store_2.STORE_NUMBER = #Mstore_store_2.STORE_NUMBER#) and ((#CashRegister_register_1.NUM#='*' or CashRegister_register_1.NUM = #CashRegister_register_1.NUM#)) and (ClaimSelection_sources_5.ENABLED is null) and (CashSlip.TAX_DATE = #CashSlip.TAX_DATE#) and ((CashSlip.STATUS = 0 or CashSlip.STATUS = 5)) and (CashSlip.PAYED = 1) order by CashRegister_register_1.NUM ASC,SalesTax_salestax_3.RATE ASC,Mproduct_product_4.SKU ASC";
	// Ties each hidden ID column alias to the id property of a DTO class; SqlCellSet receives this
	// mapper together with the operative DTO class and list from getResults.
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE, "__Mstore_store_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE, "__CshRegister_register_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.SalesTaxDto", "id", IDataMart.EType.NONE, "__SalesTax_salestax_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE, "__Mproduct_product_4__ID__")
			.add("net.pelnono.app.pos.common.dtos.ClaimSelectionDto", "id", IDataMart.EType.NONE, "__ClimSlction_sourcs_5__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashPositionDto", "id", IDataMart.EType.NONE, "__CshPoston_postons_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE, "__CashSlip__ID__");
	private Connection connection = null;
	// Axis 0 lists every result column in the order the framework gets it, which differs from the
	// SELECT order (businessDay comes first), with the seven ID columns at the end; each name must
	// equal a quoted alias in statement.
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() { 
								{
					add("businessDay"); add("sales"); add("claims"); add("num"); add("location"); add("store_name"); add("store_logo"); add("amount"); add("tax"); add("taxIncluded"); add("rate"); add("product_name"); add("sku"); add("__Mstore_store_2__ID__");	add("__CshRegister_register_1__ID__");	add("__SalesTax_salestax_3__ID__");	add("__Mproduct_product_4__ID__");	add("__ClimSlction_sourcs_5__ID__");	add("__CshPoston_postons_2__ID__");	add("__CashSlip__ID__");
				}
			}); 

		}
	};
	// Maps each visible column alias to its qualified entity attribute; ID columns have no entry,
	// and businessDay maps to the taxDate attribute rather than a same-named one.
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("businessDay", "net.pelnono.app.pos.common.entities.CashSlip.taxDate");
			put("sales", "net.pelnono.app.pos.common.entities.CashSlip.sales");
			put("claims", "net.pelnono.app.pos.common.entities.CashSlip.claims");
			put("num", "net.pelnono.app.pos.common.entities.CashRegister.num");
			put("location", "net.pelnono.app.pos.common.entities.CashRegister.location");
			put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_logo", "net.pelnono.app.pos.common.entities.Mstore.store_logo");
			put("amount", "net.pelnono.app.pos.common.entities.CashPosition.amount");
			put("tax", "net.pelnono.app.pos.common.entities.CashPosition.tax");
			put("taxIncluded", "net.pelnono.app.pos.common.entities.CashPosition.taxIncluded");
			put("rate", "net.pelnono.app.pos.common.entities.SalesTax.rate");
			put("product_name", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
			put("sku", "net.pelnono.app.pos.common.entities.Mproduct.sku");
		}
	};
	// Empty, so no column carries a visibility entry.
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};
	// Must hold the same keys as primaryList, because contains walks these keys and looks each one
	// up there.
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__Mstore_store_2__ID__", IDataMart.EType.NONE);
			put("__CshRegister_register_1__ID__", IDataMart.EType.NONE);
			put("__SalesTax_salestax_3__ID__", IDataMart.EType.NONE);
			put("__Mproduct_product_4__ID__", IDataMart.EType.NONE);
			put("__ClimSlction_sourcs_5__ID__", IDataMart.EType.NONE);
			put("__CshPoston_postons_2__ID__", IDataMart.EType.NONE);
			put("__CashSlip__ID__", IDataMart.EType.NONE);
		}
	};
	// One DatamartPrimary per ID column, naming the key attribute "id" and the owning entity;
	// getPrimaryListKeys and contains read the keys these objects hold.
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Mstore_store_2__ID__", new DatamartPrimary("__Mstore_store_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore", false));
			put("__CshRegister_register_1__ID__", new DatamartPrimary("__CshRegister_register_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister", false));
			put("__SalesTax_salestax_3__ID__", new DatamartPrimary("__SalesTax_salestax_3__ID__", "id", "net.pelnono.app.pos.common.entities.SalesTax", false));
			put("__Mproduct_product_4__ID__", new DatamartPrimary("__Mproduct_product_4__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));
			put("__ClimSlction_sourcs_5__ID__", new DatamartPrimary("__ClimSlction_sourcs_5__ID__", "id", "net.pelnono.app.pos.common.entities.ClaimSelection", false));
			put("__CshPoston_postons_2__ID__", new DatamartPrimary("__CshPoston_postons_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashPosition", false));
			put("__CashSlip__ID__", new DatamartPrimary("__CashSlip__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
		}
	};
	// Keys join the table alias with an attribute name, but CashSlip.businessDay uses the result
	// alias instead of the TAX_DATE column name.
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("Mstore_store_2.store_name", IDataMart.EType.STRING);
			put("Mstore_store_2.store_logo", IDataMart.EType.BLOPMAPPING);
			put("CashRegister_register_1.num", IDataMart.EType.STRING);
			put("CashRegister_register_1.location", IDataMart.EType.STRING);
			put("SalesTax_salestax_3.rate", IDataMart.EType.DOUBLE);
			put("Mproduct_product_4.product_name", IDataMart.EType.STRING);
			put("Mproduct_product_4.sku", IDataMart.EType.STRING);
			put("CashPosition_positions_2.amount", IDataMart.EType.DOUBLE);
			put("CashPosition_positions_2.tax", IDataMart.EType.DOUBLE);
			put("CashPosition_positions_2.taxIncluded", IDataMart.EType.BOOLEAN);
			put("CashSlip.businessDay", IDataMart.EType.DATE);
			put("CashSlip.sales", IDataMart.EType.DOUBLE);
			put("CashSlip.claims", IDataMart.EType.DOUBLE);
		}
	};
	// The "###,##0.00" entries are decimal format patterns, so an amount of 1234.5 would show as
	// 1,234.50.
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("store_logo", "0");
			put("num", "maskedText");
			put("amount", "###,##0.00");
			put("tax", "###,##0.00");
			put("sales", "###,##0.00");
			put("claims", "###,##0.00");
		}
	};
	
	// Starts empty; this same map instance is passed to SqlCellSet and read back through
	// getResultAttribute.
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	
	// Set only by getResults, and true only after a limited fetch fills the whole row cap.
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
		return user;
	}

	@Override
	public void setUser(IUser user) {
		this.user = user;
	}

	@Override
	public String getName() {
		return "SalesDetails";
	}

	// An unknown column id yields a new empty list instead of null.
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> keys = new ArrayList<Object>();
		return keys;
	}

	@Override
	public boolean contains(Object key) {
		// Searches the key lists of all primaries listed in idMap and returns true on the first
		// match; it returns false when no list has the key or every list is null.
		for (Iterator iterator = idMap.keySet().iterator(); iterator.hasNext();) {
			String primaryKeyName = (String) iterator.next();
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
		// The third argument of each filter names the placeholder it fills in statement, and
		// SINGLE means one value is chosen.
		return new ArrayList<DatamartFilter>() {
			{
				// Offers the distinct tax dates reachable through the same joins as the main
				// query, sorted by date.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "CashSlip.TAX_DATE", "select distinct CashSlip.TAX_DATE as \"taxDate\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join CASH_POSITION CashPosition_positions_2 on /*createJoin one2many*/ (CashPosition_positions_2.SLIP_ID=CashSlip.id /*1*/ )   left join SALES_TAX SalesTax_salestax_3 on /*createJoin many2one */ (SalesTax_salestax_3.id=CashPosition_positions_2.SALESTAX_ID /*2*/)   left join MPRODUCT Mproduct_product_4 on /*createJoin many2one */ (Mproduct_product_4.id=CashPosition_positions_2.PRODUCT_ID /*2*/)   left join CLAIM_SELECTION ClaimSelection_sources_5 on /*createJoin one2many*/ (ClaimSelection_sources_5.TARGEP_ID=CashPosition_positions_2.id /*1*/ )  order by 1", false));
				// The union adds a '*' choice ahead of the real register numbers, and it is the
				// value the main query's '*' test accepts.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "CashRegister_register_1.NUM", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashRegister_register_1.NUM from CASH_REGISTER as CashRegister_register_1 order by 1", true));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "Mstore_store_2.STORE_NUMBER", "select distinct Mstore_store_2.STORE_NUMBER from MSTORE as Mstore_store_2 order by 1", false));

				// By Id filter
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_2.id", "Mstore.id", "", false, false));
				// These BY_ID filters, one per ID column, select rows by entity id and carry no
				// SQL of their own.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegister_register_1.id", "CashRegister.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SalesTax_salestax_3.id", "SalesTax.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mproduct_product_4.id", "Mproduct.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "ClaimSelection_sources_5.id", "ClaimSelection.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPosition_positions_2.id", "CashPosition.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip.id", "CashSlip.id", "", false, false));
			}
		};
	}

	// Matches the column name of the last BY_ID filter, so cash slip ids act as the primary
	// selection.
	@Override
	public String getPrimaryFilterId() {
		return "CashSlip.id";
	}

	// Nothing is cached here, since each getResults call queries the database again.
	@Override
	public void clearCache() {
	}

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
			// A failure is logged and the method returns whatever the field held before, which is
			// null if no earlier call set it.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException sqlException) {
			log.error("", sqlException);
		}
		return connection;
	}

	@Override
	public void disconnect() {
		try {
			// The field is only closed here, not reset, and close errors are logged instead of
			// thrown.
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException sqlException) {
			log.error("", sqlException);
		}
	}
		
	@Override
	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	@Override
	public DerivedCellSet getResults() {
		// Unlimited fetch with no operative DTO class or list.
		return getResults(false, null, null);
	}

	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// getResults checks the connection field that connect sets, not its return value, to
		// decide whether to query.
		connect();
		if (connection != null) {
			// applyFilters replaces the placeholders with the current filter values; an empty
			// result skips the query and leaves results null.
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				// A scrollable, read-only statement, closed by try-with-resources even when the
				// query fails.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", query, limited);
					// Row cap configured under this class's canonical name, with 500 as the
					// default.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					// Only limited fetches cap the row count and fetch size; unlimited ones read
					// every matching row.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query);) {
						// Metadata is read only from an open result set; otherwise results stays
						// null.
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							// With a cap of 500, fetching 500 rows sets moreToLoad and fetching
							// 499 clears it, so a result of exactly 500 rows also reports more to
							// load.
							if (limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException sqlException) {
						// Rethrown so the outer catch can log it together with the query text.
						throw sqlException;
					}
				} catch (SQLException sqlException) {
					// Any SQL error here is logged and results stays null, so callers get null
					// instead of an exception.
					log.error("Statement: {}  exception ", query, sqlException);
				}
			}
		}
		// Runs after both successful and failed queries, and also when no connection was opened,
		// since disconnect checks for null.
		disconnect();
		return results;
	}
	
	// Builds the filters first so the placeholders have values, then requires a limited fetch to
	// return a cell set.
	@Test
	public void TestSalesDetails() {
		this.renderFilters();
		Assert.assertNotNull(this.getResults(true, null, null));
	}
}
