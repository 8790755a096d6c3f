/*
 * Runs one fixed SQL query over system products, left-joined to their type, selection type,
 * product, sales tax, tax country and tax code, and wraps the rows in a cell set for the UI. The
 * map fields describe the result columns for SqlCellSet: column order on axis 0, entity attribute
 * aliases, hidden ID columns with their primary-key holders, value types and the DTO class behind
 * each ID. getResults ties these together: it connects, passes the statement through applyFilters,
 * executes it, builds an SqlCellSet and then a DerivedCellSet, and disconnects. The connection and
 * moreToLoad fields are instance state written by each getResults call, so calls on one instance
 * should not overlap.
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

public class SystemProductTblDatamart extends AEntityDatamart {

	/**
	 * The logger name is this class name prefixed with "datamarts.", so logging for it can be
	 * configured under that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + SystemProductTblDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();

	/**
	 * Left joins keep system products that lack a type, product or tax; their columns come back
	 * null. Country and tax code join through the sales tax row, and selection type joins through
	 * the product type row, so a missing parent also nulls these columns. Each joined table's ID
	 * is selected under a "__...__ID__" alias, and these aliases must match the keys of idMap,
	 * primaryList, axisMap and datamartDtoMapper.
	 */
	private String statement = "select SystemproductType_type_1.DESCRIPTION as \"description\",Mproduct_product_2.PRODUCT_NAME as \"product_name\",Country_country_4.ISO_CODE as \"isoCode\",SalesTaxCode_code_5.ACRONYM as \"acronym\",SalesTax_salestax_3.RATE as \"rate\",SalesTax_salestax_3.ID_RATE as \"idRate\",Systemproduct.SELECTABLE as \"selectable\",SelectionType_selType_2.ID as \"__SlctionTyp_slTyp_2__ID__\",SystemproductType_type_1.ID as \"__SystmproductTyp_typ_1__ID__\",Mproduct_product_2.ID as \"__Mproduct_product_2__ID__\",Country_country_4.ID as \"__Country_country_4__ID__\",SalesTaxCode_code_5.ID as \"__SalesTaxCode_code_5__ID__\",SalesTax_salestax_3.ID as \"__SalesTax_salestax_3__ID__\",Systemproduct.ID as \"__Systemproduct__ID__\" from SYSTEMPRODUCT Systemproduct  left join SYSTEMPRODUCT_TYPE SystemproductType_type_1 on /*createJoin many2one */ (SystemproductType_type_1.id=Systemproduct.TYPE_ID /*2*/)   left join SELECTION_TYPE SelectionType_selType_2 on /*createJoin many2one */ (SelectionType_selType_2.id=SystemproductType_type_1.SEL_TYPE_ID /*2*/)   left join MPRODUCT Mproduct_product_2 on /*createJoin many2one */ (Mproduct_product_2.id=Systemproduct.PRODUCT_ID /*2*/)   left join SALES_TAX SalesTax_salestax_3 on /*createJoin many2one */ (SalesTax_salestax_3.id=Systemproduct.SALESTAX_ID /*2*/)   left join COUNTRY Country_country_4 on /*createJoin many2one */ (Country_country_4.id=SalesTax_salestax_3.COUNTRY_ID /*2*/)   left join SALES_TAX_CODE SalesTaxCode_code_5 on /*createJoin many2one */ (SalesTaxCode_code_5.id=SalesTax_salestax_3.CODE_ID /*2*/)  order by SystemproductType_type_1.DESCRIPTION ASC,Mproduct_product_2.PRODUCT_NAME ASC";

	/**
	 * Maps each ID column alias to a DTO class and its "id" attribute, so a row's IDs can be tied
	 * to DTOs inside SqlCellSet.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.SelectionTypeDto", "id", IDataMart.EType.NONE,
					"__SlctionTyp_slTyp_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "id", IDataMart.EType.NONE,
					"__SystmproductTyp_typ_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE,
					"__Mproduct_product_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CountryDto", "id", IDataMart.EType.NONE,
					"__Country_country_4__ID__")
			.add("net.pelnono.app.pos.common.dtos.SalesTaxCodeDto", "id", IDataMart.EType.NONE,
					"__SalesTaxCode_code_5__ID__")
			.add("net.pelnono.app.pos.common.dtos.SalesTaxDto", "id", IDataMart.EType.NONE,
					"__SalesTax_salestax_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.SystemproductDto", "id", IDataMart.EType.NONE,
					"__Systemproduct__ID__");
	/**
	 * Set by connect and closed by disconnect; getResults skips the query while it is null.
	 */
	private Connection connection = null;

	/**
	 * Axis 0 holds all fourteen column aliases in the same order as the select list: the seven
	 * data columns first, then the seven ID columns. A column added to or removed from the
	 * statement needs a matching change here.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("description");
					add("product_name");
					add("isoCode");
					add("acronym");
					add("rate");
					add("idRate");

					add("selectable");
					add("__SlctionTyp_slTyp_2__ID__");
					add("__SystmproductTyp_typ_1__ID__");
					add("__Mproduct_product_2__ID__");
					add("__Country_country_4__ID__");
					add("__SalesTaxCode_code_5__ID__");
					add("__SalesTax_salestax_3__ID__");
					add("__Systemproduct__ID__");
				}
			});
		}
	};

	/**
	 * Only the seven data columns get entity attribute paths; the ID columns are described by
	 * idMap and primaryList instead.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("selectable", "net.pelnono.app.pos.common.entities.Systemproduct.selectable");
			put("description", "net.pelnono.app.pos.common.entities.SystemproductType.description");
			put("product_name", "net.pelnono.app.pos.common.entities.Mproduct.product_name");
			put("rate", "net.pelnono.app.pos.common.entities.SalesTax.rate");
			put("idRate", "net.pelnono.app.pos.common.entities.SalesTax.idRate");
			put("isoCode", "net.pelnono.app.pos.common.entities.Country.isoCode");
			put("acronym", "net.pelnono.app.pos.common.entities.SalesTaxCode.acronym");

		}
	};

	/**
	 * Empty, so no visibility entries reach the cell set.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
	};

	/**
	 * Marks the seven ID aliases as key columns; contains walks these keys in insertion order.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{

			put("__SlctionTyp_slTyp_2__ID__", IDataMart.EType.NONE);
			put("__SystmproductTyp_typ_1__ID__", IDataMart.EType.NONE);
			put("__Mproduct_product_2__ID__", IDataMart.EType.NONE);
			put("__Country_country_4__ID__", IDataMart.EType.NONE);
			put("__SalesTaxCode_code_5__ID__", IDataMart.EType.NONE);
			put("__SalesTax_salestax_3__ID__", IDataMart.EType.NONE);
			put("__Systemproduct__ID__", IDataMart.EType.NONE);
		}
	};
	/**
	 * One DatamartPrimary per ID alias, naming the entity the key belongs to; its key list is what
	 * contains and getPrimaryListKeys read.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{

			put("__SlctionTyp_slTyp_2__ID__", new DatamartPrimary("__SlctionTyp_slTyp_2__ID__", "id",
					"net.pelnono.app.pos.common.entities.SelectionType", false));
			put("__SystmproductTyp_typ_1__ID__", new DatamartPrimary("__SystmproductTyp_typ_1__ID__", "id",
					"net.pelnono.app.pos.common.entities.SystemproductType", false));
			put("__Mproduct_product_2__ID__", new DatamartPrimary("__Mproduct_product_2__ID__", "id",
					"net.pelnono.app.pos.common.entities.Mproduct", false));
			put("__Country_country_4__ID__", new DatamartPrimary("__Country_country_4__ID__", "id",
					"net.pelnono.app.pos.common.entities.Country", false));
			put("__SalesTaxCode_code_5__ID__", new DatamartPrimary("__SalesTaxCode_code_5__ID__", "id",
					"net.pelnono.app.pos.common.entities.SalesTaxCode", false));
			put("__SalesTax_salestax_3__ID__", new DatamartPrimary("__SalesTax_salestax_3__ID__", "id",
					"net.pelnono.app.pos.common.entities.SalesTax", false));
			put("__Systemproduct__ID__", new DatamartPrimary("__Systemproduct__ID__", "id",
					"net.pelnono.app.pos.common.entities.Systemproduct", false));
		}
	};
	/**
	 * Keyed by table alias plus attribute, not by result column alias, so "rate" is found under
	 * "SalesTax_salestax_3.rate".
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("SystemproductType_type_1.description", IDataMart.EType.STRING);
			put("Mproduct_product_2.product_name", IDataMart.EType.STRING);
			put("Country_country_4.isoCode", IDataMart.EType.STRING);
			put("SalesTaxCode_code_5.acronym", IDataMart.EType.STRING);
			put("SalesTax_salestax_3.rate", IDataMart.EType.DOUBLE);
			put("SalesTax_salestax_3.idRate", IDataMart.EType.STRING);
			put("Systemproduct.selectable", IDataMart.EType.BOOLEAN);
		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
	};

	/**
	 * Passed to SqlCellSet on each query and read back by getResultAttribute; it starts empty.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	/**
	 * True only after a limited query filled its whole row limit.
	 */
	private boolean moreToLoad = false;

	public SystemProductTblDatamart() {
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
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "SystemProductTbl";
	}

	/**
	 * An unknown column yields a new empty list rather than null, so callers can iterate without a
	 * check.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<>();
		return l;
	}

	/**
	 * Returns true at the first ID column, in idMap order, whose primary key list contains the
	 * key; entries with no primary or a null key list are skipped, and running out of keys gives
	 * false.
	 */
	public boolean contains(Object key) {
		Iterator iterator = idMap.keySet().iterator();
		String primaryKeyName;

		do {
			if (!iterator.hasNext()) {
				return false;
			}

			primaryKeyName = (String) iterator.next();
		} while (primaryList.get(primaryKeyName) == null || primaryList.get(primaryKeyName).getKeys() == null
				|| !primaryList.get(primaryKeyName).getKeys().contains(key));

		return true;
	}

	/**
	 * One single-value BY_ID filter for each joined entity plus the root table; the last
	 * constructor argument is true only for the SystemproductType filter.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{

				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"SelectionType_selType_2.id", "SelectionType.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"SystemproductType_type_1.id", "SystemproductType.id", "", false, true));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"Mproduct_product_2.id", "Mproduct.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"Country_country_4.id", "Country.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"SalesTaxCode_code_5.id", "SalesTaxCode.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"SalesTax_salestax_3.id", "SalesTax.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"Systemproduct.id", "Systemproduct.id", "", false, false));

			}
		};
	}

	/**
	 * Matches the first name of the root table's filter in initializeFilterMap.
	 */
	public String getPrimaryFilterId() {
		return "Systemproduct.id";
	}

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

	/**
	 * Errors are logged, not thrown, and the current field value is returned; getResults tests the
	 * field for null before querying.
	 */
	@Override
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	/**
	 * Close failures are logged and swallowed, so getResults always returns normally after
	 * disconnecting.
	 */
	public void disconnect() {
		try {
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

	/**
	 * Unlimited query with no operative DTO class or list.
	 */
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * Returns null if no connection is available, the filtered query is empty, the result set is
	 * already closed or any SQL error occurs; SQL errors are logged with the query text and not
	 * thrown.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null) {
			// An empty string from applyFilters skips execution entirely.
			String query = applyFilters(statement, limited);

			if (query.length() > 0) {
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// Looks up a row limit keyed by this class's canonical name, passing 500
					// along; the value is used only when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						// Caps both the rows returned and the fetch size to the same limit.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),
									getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos,
									getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							// The reset above keeps a flag from an earlier call from leaking. With
							// a limit of 500, fetching exactly 500 rows sets the flag because more
							// rows may exist; fetching 320 leaves it false.
							if (limited && (cellSet.getFetchedRows() == rowsToFetch.intValue())) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),
									user);
						}
					} catch (SQLException e) {
						// Rethrown so the outer catch logs the error together with the query text.
						throw e;
					}
				} catch (SQLException se) {
					log.error("Statement: {}  exception ", query, se);
				}
			}
		}
		// Reached after success and after caught SQL errors alike, so the connection opened above
		// is always closed.
		disconnect();

		return results;
	}

	/**
	 * Needs a working persistence service: it renders the filters, then runs a limited query and
	 * expects a non-null cell set.
	 */
	@Test
	public void TestSystemProductTbl() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
