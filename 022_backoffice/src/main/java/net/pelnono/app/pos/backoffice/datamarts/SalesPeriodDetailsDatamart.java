/*
 * Reports paid cash slips (status 0 or 5) together with their register, store, customer,
 * positions, sales tax, product and claim selection, using one SQL statement built from left
 * joins. Fixed maps describe the result columns: axisMap gives their order, aliasMap ties column
 * ids to entity attributes, idMap and primaryList cover the id columns, and typesProp and typesMap
 * carry formats and types. getResults opens a connection and passes the statement through
 * applyFilters, using the filters from initializeFilterMap. It runs the query, wraps the rows in
 * an SqlCellSet and then a DerivedCellSet, and closes the connection. With fetch set, the row
 * count is capped by a configurable limit (default 500), and moreToLoad records whether that cap
 * was reached.
 */
package net.pelnono.app.pos.backoffice.datamarts;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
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

public class SalesPeriodDetailsDatamart extends AEntityDatamart {

	/**
	 * (Id,PrimaryRuntime Value)
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			// Each key must equal, character for character, an id column alias in the statement,
			// because SqlCellSet receives this map and lookups are by string; the LinkedHashMap
			// keeps the entities in insertion order, with the root CashSlip last.
			put("__Mstore_store_2__ID__",
					new DatamartPrimary("__Mstore_store_2__ID__", "id", "net.pelnono.app.pos.common.entities.Mstore",
							false));
			put("__CshRegister_register_1__ID__",
					new DatamartPrimary("__CshRegister_register_1__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashRegister", false));
			put("__Mcustomer_customer_2__ID__",
					new DatamartPrimary("__Mcustomer_customer_2__ID__", "id",
							"net.pelnono.app.pos.common.entities.Mcustomer", false));
			put("__SalesTax_salestax_4__ID__",
					new DatamartPrimary("__SalesTax_salestax_4__ID__", "id",
							"net.pelnono.app.pos.common.entities.SalesTax", false));
			put("__Mproduct_product_5__ID__",
					new DatamartPrimary("__Mproduct_product_5__ID__", "id",
							"net.pelnono.app.pos.common.entities.Mproduct", false));
			// The alias is spelled exactly as in the statement's select list ("as
			// \"__ClimSlction_sourcs_6__ID__\""), so renaming it here alone would break the match.
			put("__ClimSlction_sourcs_6__ID__",
					new DatamartPrimary("__ClimSlction_sourcs_6__ID__", "id",
							"net.pelnono.app.pos.common.entities.ClaimSelection", false));
			put("__CshPoston_postons_3__ID__",
					new DatamartPrimary("__CshPoston_postons_3__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashPosition", false));
			put("__CashSlip__ID__",
					new DatamartPrimary("__CashSlip__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
		}
	};

	/**
	 * (AxisName, List &lt;ColID>)
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Axis 0 is the only axis, and this list fixes the column order: the fourteen data
			// columns first, then the eight id columns; every entry must be an alias produced by
			// the statement.
			put(0, new ArrayList<String>() {
				{
					add("businessDay");
					add("sales");
					add("claims");
					add("num");
					add("location");
					add("store_name");
					add("store_logo");
					add("account_num");
					add("amount");
					add("tax");
					add("taxIncluded");
					add("rate");
					add("product_name");
					add("sku");
					add("__Mstore_store_2__ID__");
					add("__CshRegister_register_1__ID__");
					add("__Mcustomer_customer_2__ID__");
					add("__SalesTax_salestax_4__ID__");
					add("__Mproduct_product_5__ID__");
					add("__ClimSlction_sourcs_6__ID__");
					add("__CshPoston_postons_3__ID__");
					add("__CashSlip__ID__");
				}
			});
		}
	};

	/**
	 * (ColId, ColName)
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			// The column id and the attribute name can differ: the column "businessDay" comes from
			// CashSlip.TAX_DATE and maps to the attribute taxDate.
			put("businessDay", "net.pelnono.app.pos.common.entities.CashSlip.taxDate");
			put("sales", "net.pelnono.app.pos.common.entities.CashSlip.sales");
			put("claims", "net.pelnono.app.pos.common.entities.CashSlip.claims");
			put("num", "net.pelnono.app.pos.common.entities.CashRegister.num");
			put("location", "net.pelnono.app.pos.common.entities.CashRegister.location");
			put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("store_logo", "net.pelnono.app.pos.common.entities.Mstore.store_logo");
			put("account_num", "net.pelnono.app.pos.common.entities.Mcustomer.account_num");
			put("amount", "net.pelnono.app.pos.common.entities.CashPosition.amount");
			put("tax", "net.pelnono.app.pos.common.entities.CashPosition.tax");
			put("taxIncluded", "net.pelnono.app.pos.common.entities.CashPosition.taxIncluded");
			put("rate", "net.pelnono.app.pos.common.entities.SalesTax.rate");
			put("product_name", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
			put("sku", "net.pelnono.app.pos.common.entities.Mproduct.sku");
		}
	};

	/**
	 * (ColId, properties)
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {};

	/**
	 * (ColId, Type)
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Every id column is typed NONE; contains() walks these keys to search primaryList, so
			// an id column missing here is never searched even if primaryList holds it.
			put("__Mstore_store_2__ID__", IDataMart.EType.NONE);
			put("__CshRegister_register_1__ID__", IDataMart.EType.NONE);
			put("__Mcustomer_customer_2__ID__", IDataMart.EType.NONE);
			put("__SalesTax_salestax_4__ID__", IDataMart.EType.NONE);
			put("__Mproduct_product_5__ID__", IDataMart.EType.NONE);
			put("__ClimSlction_sourcs_6__ID__", IDataMart.EType.NONE);
			put("__CshPoston_postons_3__ID__", IDataMart.EType.NONE);
			put("__CashSlip__ID__", IDataMart.EType.NONE);
		}
	};

	/**
	 * (columnNamePropertyName,propertyValue)
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("store_logo", "0");
			put("num", "maskedText");
			// Money columns share the pattern "###,##0.00", which in DecimalFormat notation
			// renders 1234.5 as "1,234.50".
			put("amount", "###,##0.00");
			put("tax", "###,##0.00");
			put("sales", "###,##0.00");
			put("claims", "###,##0.00");
		}
	};
	/**
	 * Starts empty; it is handed to SqlCellSet in getResults, and getResultAttribute reads from it
	 * afterwards.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();

	/**
	 * Read in initializeFilterMap under the key "CashSlip.TAX_DATE"; nothing is put here, so that
	 * lookup yields null for the date filter's properties.
	 */
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	/**
	 * The logger name is the class name prefixed with "datamarts.", so logging can be configured
	 * for all datamarts under one category.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + SalesPeriodDetailsDatamart.class.getName());

	/**
	 * The #...# tokens are the filter names from initializeFilterMap. For register and customer,
	 * the test "#X#='*' or column = #X#" makes '*' match every row: a NUM value of '*' keeps all
	 * registers, while '12' keeps only NUM = 12. The store number has no such escape, so exactly
	 * one store must be chosen. "(#CashSlip.TAX_DATE#)" stands as a whole condition for the date
	 * range filter. Joining the one-to-many CASH_POSITION and CLAIM_SELECTION gives one row per
	 * position (and per claim selection), so slip-level sales and claims repeat on each row. The
	 * condition "ENABLED is null" also keeps positions that have no claim selection at all.
	 */
	private String statement = "select Mstore_store_2.STORE_NAME as \"store_name\",Mstore_store_2.STORE_LOGO as \"store_logo\",CashRegister_register_1.NUM as \"num\",CashRegister_register_1.LOCATION as \"location\""
			+ ",Mcustomer_customer_2.ACCOUNT_NUM as \"account_num\",SalesTax_salestax_4.RATE as \"rate\",Mproduct_product_5.PRODUCT_NAME as \"product_name\",Mproduct_product_5.SKU as \"sku\",CashPosition_positions_3.AMOUNT as \"amount\",CashPosition_positions_3.TAX as \"tax\",CashPosition_positions_3.TAX_INCLUDED as \"taxIncluded\",CashSlip.TAX_DATE as \"businessDay\",CashSlip.SALES as \"sales\",CashSlip.CLAIMS as \"claims\""
			+ ",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",Mcustomer_customer_2.ID as \"__Mcustomer_customer_2__ID__\",SalesTax_salestax_4.ID as \"__SalesTax_salestax_4__ID__\",Mproduct_product_5.ID as \"__Mproduct_product_5__ID__\",ClaimSelection_sources_6.ID as \"__ClimSlction_sourcs_6__ID__\",CashPosition_positions_3.ID as \"__CshPoston_postons_3__ID__\",CashSlip.ID as \"__CashSlip__ID__\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join MCUSTOMER Mcustomer_customer_2 on /*createJoin many2one */ (Mcustomer_customer_2.id=CashSlip.CUSTOMER_ID /*2*/)   left join CASH_POSITION CashPosition_positions_3 on /*createJoin one2many*/ (CashPosition_positions_3.SLIP_ID=CashSlip.id /*1*/ )   left join SALES_TAX SalesTax_salestax_4 on /*createJoin many2one */ (SalesTax_salestax_4.id=CashPosition_positions_3.SALESTAX_ID /*2*/)   left join MPRODUCT Mproduct_product_5 on /*createJoin many2one */ (Mproduct_product_5.id=CashPosition_positions_3.PRODUCT_ID /*2*/)   left join CLAIM_SELECTION ClaimSelection_sources_6 on /*createJoin one2many*/ (ClaimSelection_sources_6.TARGEP_ID=CashPosition_positions_3.id /*1*/ )  where (Mstore_store_2.STORE_NUMBER = #Mstore_store_2.STORE_NUMBER#) and ((#CashRegister_register_1.NUM#='*' or CashRegister_register_1.NUM = #CashRegister_register_1.NUM#)) and ((#Mcustomer_customer_2.ACCOUNT_NUM#='*' or Mcustomer_customer_2.ACCOUNT_NUM = #Mcustomer_customer_2.ACCOUNT_NUM#)) and (ClaimSelection_sources_6.ENABLED is null) and (#CashSlip.TAX_DATE#) and ((CashSlip.STATUS = 0 or CashSlip.STATUS = 5)) and (CashSlip.PAYED = 1) order by CashRegister_register_1.NUM ASC,SalesTax_salestax_4.RATE ASC,Mproduct_product_5.SKU ASC";

	/**
	 * Links each DTO class and its "id" attribute to the id column alias that carries its value;
	 * it is passed to SqlCellSet together with the operative DTOs.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", EType.NONE, "__Mstore_store_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", EType.NONE, "__CshRegister_register_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", EType.NONE, "__Mcustomer_customer_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.SalesTaxDto", "id", EType.NONE, "__SalesTax_salestax_4__ID__")
			.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", EType.NONE, "__Mproduct_product_5__ID__")
			.add("net.pelnono.app.pos.common.dtos.ClaimSelectionDto", "id", EType.NONE, "__ClimSlction_sourcs_6__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashPositionDto", "id", EType.NONE, "__CshPoston_postons_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", EType.NONE, "__CashSlip__ID__");

	/**
	 * Shared by connect, getResults and disconnect: connect sets it, getResults checks it for
	 * null, and disconnect closes it.
	 */
	private Connection connection = null;
	/**
	 * Written only by getResults, and only after a query returns an open result set.
	 */
	private boolean moreToLoad = false;

	/**
	 * provides a map of columns containing information about the returned ID
	 * related to the the Datamart. Other involved entities found in the
	 * datamart will also have their ID included
	 */
	@Override
	public Map<String, EType> getIdMap() {
		return idMap;
	}

	@Override
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	/**
	 * provides information about the order of appearance in the result set of
	 * columns names that belong to a certain axis (with an index)
	 */
	@Override
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	/**
	 * provides aliases for the names of the columns/rows/measures in the result
	 * set. Where no alias is defined, the defaultnames of the table columns
	 * should be used
	 */
	@Override
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	/**
	 * provides a list of columns that should be hidden from the result set
	 * regardless of the axis they belong to
	 */
	@Override
	public Map<String, AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	/**
	 * provides various property information related to a result set column
	 */
	@Override
	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	/**
	 * Get the current user
	 */
	@Override
	public IUser getUser() {
		return user;
	}

	@Override
	public void setUser(IUser user) {
		this.user = user;
	}

	/**
	 * provides the name of the datamart that will be used in the dashboard as
	 * it's default name
	 */
	@Override
	public String getName() {
		return "SalesPeriodDetails";
	}

	/**
	 * provides a list of values of a particular column from the main entity
	 * found in the FROM section of the query
	 */
	@Override
	public List<Object> getPrimaryListKeys(String colId) {
		// An unknown column id yields a new empty list rather than null, so callers can iterate
		// the result directly.
		if (primaryList.get(colId) != null) {
			return primaryList.get(colId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	/**
	 * checks whether the key is among the primary keys of any id column
	 */
	@Override
	public boolean contains(Object obj) {
		// Stops at the first id column whose key list contains obj; found is never changed, so
		// every other case returns false, including null key lists.
		boolean found = false;
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null
					&& primaryList.get(primaryKeyName).getKeys().contains(obj)) {
				return true;
			}
		}
		return found;
	}

	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {

		// The date filter is a BETWEEN_DATE on CashSlip.TAX_DATE. The three SQL filters take their
		// choices from the given queries, and the register and customer queries add '*' through a
		// union to offer the match-all value the statement tests for. The BY_ID filters cover
		// every id column of the join.
		ArrayList<DatamartFilter> filterMap = new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(MultipleType.NONE, FilterType.BETWEEN_DATE,
						dateFilterAttributeProperties.get("CashSlip.TAX_DATE"), "CashSlip.TAX_DATE", "", false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.SQL, "CashRegister_register_1.NUM",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashRegister_register_1.NUM from CASH_REGISTER as CashRegister_register_1 order by 1",
						true));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.SQL, "Mstore_store_2.STORE_NUMBER",
						"select distinct Mstore_store_2.STORE_NUMBER from MSTORE as Mstore_store_2 order by 1", false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.SQL, "Mcustomer_customer_2.ACCOUNT_NUM",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct Mcustomer_customer_2.ACCOUNT_NUM from MCUSTOMER as Mcustomer_customer_2 order by 1",
						true));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Mstore_store_2.id", "Mstore.id", "",
						false, false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashRegister_register_1.id",
						"CashRegister.id", "", false, false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Mcustomer_customer_2.id", "Mcustomer.id",
						"", false, false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "SalesTax_salestax_4.id", "SalesTax.id", "",
						false, false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Mproduct_product_5.id", "Mproduct.id", "",
						false, false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "ClaimSelection_sources_6.id",
						"ClaimSelection.id", "", false, false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashPosition_positions_3.id",
						"CashPosition.id", "", false, false));
				add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "CashSlip.id", "CashSlip.id", "", false,
						false));
			}
		};

		return filterMap;
	}

	/**
	 * Provide the filter value at the moment when filters referring to
	 * incremented primary key are managed for checking no ID and ID equal to an
	 * operative object
	 */
	public String getPrimaryFilterId() {
		// Matches the column of the last BY_ID filter in initializeFilterMap, the root entity's
		// id.
		return "CashSlip.id";
	}

	public void clearCache() {

	}

	@Override
	public String getResultAttribute(String key) {
		// Returns null for any key SqlCellSet did not put into resultAttributes.
		return resultAttributes.get(key);
	}

	@Override
	public Map<String, EType> getTypesMap() {
		return this.typesMap;
	}

	/**
	 * Keys use the form "tableAlias.column id", unlike aliasMap, for example
	 * "CashSlip.businessDay"; account_num is typed LONG here.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{
			put("Mstore_store_2.store_name", IDataMart.EType.STRING);
			put("Mstore_store_2.store_logo", IDataMart.EType.BLOPMAPPING);
			put("CashRegister_register_1.num", IDataMart.EType.STRING);
			put("CashRegister_register_1.location", IDataMart.EType.STRING);
			put("Mcustomer_customer_2.account_num", IDataMart.EType.LONG);
			put("SalesTax_salestax_4.rate", IDataMart.EType.DOUBLE);
			put("Mproduct_product_5.product_name", IDataMart.EType.STRING);
			put("Mproduct_product_5.sku", IDataMart.EType.STRING);
			put("CashPosition_positions_3.amount", IDataMart.EType.DOUBLE);
			put("CashPosition_positions_3.tax", IDataMart.EType.DOUBLE);
			put("CashPosition_positions_3.taxIncluded", IDataMart.EType.BOOLEAN);
			put("CashSlip.businessDay", IDataMart.EType.DATE);
			put("CashSlip.sales", IDataMart.EType.DOUBLE);
			put("CashSlip.claims", IDataMart.EType.DOUBLE);
		}
	};

	public String getPersistenceUnit() {
		// The name connect passes to the persistence service to obtain a JDBC connection.
		return "businessdata";
	}

	@Override
	public Connection connect() {
		try {
			// A SQLException is logged rather than thrown, so getResults has to check the field
			// before using it.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	public void disconnect() {
		try {
			// Closes the connection but leaves the field holding the closed reference; the next
			// connect overwrites it.
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	@Override
	public DerivedCellSet getResults() {
		// Unlimited query with no operative DTOs; moreToLoad ends up false whenever a result set
		// is read.
		return getResults(false, null, null);
	}

	@Override
	public DerivedCellSet getResults(boolean fetch, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet derivedCellSet = null;

		SqlCellSet sqlCellset = null;
		ResultSetMetaData metaData = null;
		// The connection is opened for every call and closed again at the end, so no connection
		// stays open between calls.
		connect();
		if (connection != null) {
			// An empty string from applyFilters skips the query, and the method then returns null.
			String finalStatement = applyFilters(statement, fetch);
			if (finalStatement.length() > 0) {

				// Scroll-insensitive and read-only; try-with-resources closes the statement, and
				// the inner block closes the result set, before disconnect runs.
				try (Statement jdbcStatement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", finalStatement, fetch);
					// The limit is looked up under this class's canonical name, with 500 as the
					// fallback, and it is applied only when fetch is true.
					Integer fetchRowsLimit = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (fetch) {
						jdbcStatement.setMaxRows(fetchRowsLimit);
						jdbcStatement.setFetchSize(fetchRowsLimit);
					}

					try (ResultSet resultSet = jdbcStatement.executeQuery(finalStatement)) {
						// Builds the cell set only from an open result set; otherwise
						// derivedCellSet stays null and moreToLoad keeps its previous value.
						if (!resultSet.isClosed()) {
							metaData = resultSet.getMetaData();
							sqlCellset = new SqlCellSet(resultSet, metaData, getUser(), resultAttributes, getAxisMap(), getIdMap(),
									getAliasMap(), getHiddenMap(), datamartDtoMapper,
									operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", sqlCellset.getFetchedRows());
							moreToLoad = false;
							// A full page is taken as a sign of more rows: with a limit of 500 and
							// 500 rows fetched, moreToLoad becomes true, even when exactly 500
							// rows exist.
							if (fetch && sqlCellset.getFetchedRows() == fetchRowsLimit) {
								moreToLoad = true;
							}
							derivedCellSet = new DerivedCellSet(sqlCellset, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), getUser());
						}
					} catch (SQLException e) {
						// Passes the error on to the outer catch, which logs it along with the
						// failing statement text; the method then returns null.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", finalStatement, e);
				}
			}
		}
		// Runs after both success and a logged SQL error, closing the connection connect opened.
		disconnect();
		return derivedCellSet;
	}

	@Test
	public void TestSalesPeriodDetails() {
		// renderFilters comes first so that the filters exist before getResults applies them; the
		// test then requires a non-null result from a row-limited fetch.
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
