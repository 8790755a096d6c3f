/*
 * Runs one fixed SQL query over bundle prices, joined to their customer price and bundle, and
 * wraps the rows in a cell set for display. getResults opens a connection through connect and
 * filters the statement with the inherited applyFilters. It then executes the query and builds an
 * SqlCellSet from the rows, using the axis, id, alias, hidden and primary maps held in fields,
 * before closing the connection. The moreToLoad flag records whether a limited fetch filled its
 * row cap. The JUnit method renders filters first and then expects a non-null result.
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

@SuppressWarnings("unused")
public class CuBundlePriceDatamart extends AEntityDatamart {

	/**
	 * The logger category is the class name prefixed with "datamarts.".
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts."
			+ CuBundlePriceDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();

	/**
	 * MBUNDLE_PRICE drives the query, and both joins are left joins, so a bundle price row is kept
	 * even when its customer price or bundle is missing; those columns are then null. The quoted
	 * aliases become the column labels that every map below is keyed on, so renaming one here
	 * means renaming it in those maps too. Rows are sorted by bundle content, ascending.
	 */
	private String statement = "select "
			+ "McustomerPrice_customer_1.QUANTITY as \"quantity\",McustomerPrice_customer_1.VALID_FROM as \"valid_from\",McustomerPrice_customer_1.VALID_TO as \"valid_to\",McustomerPrice_customer_1.TAX as \"tax\",McustomerPrice_customer_1.CHECK_DEP as \"check_dep\",McustomerPrice_customer_1.PROMOTION as \"promotion\",McustomerPrice_customer_1.REBATE_CONTROL as \"rebateControl\",McustomerPrice_customer_1.EXCLUDING as \"excluding\",McustomerPrice_customer_1.SOURCE as \"source\",Mbundle_bundle_2.NAME as \"name\",Mbundle_bundle_2.CONTENT as \"content\",MbundlePrice.PRICE as \"price\",McustomerPrice_customer_1.ID as \"__McustomrPric_customr_1__ID__\",Mbundle_bundle_2.ID as \"__Mbundle_bundle_2__ID__\",MbundlePrice.ID as \"__MbundlePrice__ID__\" "
			+ "from "
			+ "MBUNDLE_PRICE MbundlePrice  "
			+ "left join MCUSTOMER_PRICE McustomerPrice_customer_1 on /*createJoin many2one */ (McustomerPrice_customer_1.id=MbundlePrice.CUSTOMER_ID /*2*/) "
			+ "  left join MBUNDLE Mbundle_bundle_2 on /*createJoin many2one */ (Mbundle_bundle_2.id=MbundlePrice.BUNDLE_ID /*2*/) "
			+ " order by Mbundle_bundle_2.CONTENT ASC";

	/**
	 * Ties each of the three ID column labels to the id property of a DTO class; SqlCellSet
	 * receives this mapper.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()

			.add("net.pelnono.app.pos.common.dtos.McustomerPriceDto", "id",
					IDataMart.EType.NONE, "__McustomrPric_customr_1__ID__")

			.add("net.pelnono.app.pos.common.dtos.MbundleDto", "id",
					IDataMart.EType.NONE, "__Mbundle_bundle_2__ID__")

			.add("net.pelnono.app.pos.common.dtos.MbundlePriceDto", "id",
					IDataMart.EType.NONE, "__MbundlePrice__ID__");

	/**
	 * Shared by connect, getResults and disconnect; each connect overwrites it.
	 */
	private Connection connection = null;

	/**
	 * Axis 0 lists six of the fifteen selected labels: name, content, price and the three ID
	 * columns.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("name");
					add("content");
					add("price");
					add("__McustomrPric_customr_1__ID__");
					add("__Mbundle_bundle_2__ID__");
					add("__MbundlePrice__ID__");

				}
			});
		}
	};

	/**
	 * Maps a column label to its entity attribute path, for three of the selected columns only.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("price", "net.pelnono.app.pos.common.entities.MbundlePrice.price");
			put("name", "net.pelnono.app.pos.common.entities.Mbundle.name");
			put("content",
					"net.pelnono.app.pos.common.entities.Mbundle.content");

		}
	};

	/**
	 * Left empty, so this datamart sets no visibility for any column.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{

		}
	};

	/**
	 * The three ID labels; contains walks these keys in insertion order.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__McustomrPric_customr_1__ID__", IDataMart.EType.NONE);
			put("__Mbundle_bundle_2__ID__", IDataMart.EType.NONE);

			put("__MbundlePrice__ID__", IDataMart.EType.NONE);
		}
	};

	/**
	 * Keyed by the same labels as idMap, each naming the id attribute of the entity it identifies.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__McustomrPric_customr_1__ID__",
					new DatamartPrimary("__McustomrPric_customr_1__ID__",
							"id",
							"net.pelnono.app.pos.common.entities.McustomerPrice",
							false));
			put("__Mbundle_bundle_2__ID__",
					new DatamartPrimary("__Mbundle_bundle_2__ID__", "id",
							"net.pelnono.app.pos.common.entities.Mbundle", false));
			put("__MbundlePrice__ID__",
					new DatamartPrimary("__MbundlePrice__ID__", "id",
							"net.pelnono.app.pos.common.entities.MbundlePrice",
							false));

		}
	};

	/**
	 * Keyed by table alias plus attribute, not by the quoted column label.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("McustomerPrice_customer_1.quantity", IDataMart.EType.DOUBLE);
			put("McustomerPrice_customer_1.valid_from", IDataMart.EType.DATE);
			put("McustomerPrice_customer_1.valid_to", IDataMart.EType.DATE);
			put("McustomerPrice_customer_1.price", IDataMart.EType.DOUBLE);
			put("McustomerPrice_customer_1.tax", IDataMart.EType.BOOLEAN);
			put("McustomerPrice_customer_1.check_dep", IDataMart.EType.BOOLEAN);
			put("McustomerPrice_customer_1.promotion", IDataMart.EType.BOOLEAN);
			put("McustomerPrice_customer_1.rebateControl",
					IDataMart.EType.INTEGER);
			put("McustomerPrice_customer_1.excluding", IDataMart.EType.BOOLEAN);
			put("McustomerPrice_customer_1.source", IDataMart.EType.STRING);
			put("Mbundle_bundle_2.name", IDataMart.EType.STRING);
			put("Mbundle_bundle_2.content", IDataMart.EType.DOUBLE);

			put("MbundlePrice.price", IDataMart.EType.DOUBLE);

		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{

			// Number pattern for price, with thousands grouping and three decimals: 1234.5 shows
			// as 1,234.500.
			put("price", "###,##0.000");

		}
	};

	/**
	 * Starts empty; SqlCellSet receives it and getResultAttribute reads from it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();

	public Map<String, IDataMart.EType> getIdMap() {
		return this.idMap;
	}

	public Map<String, DatamartPrimary> getPrimaryList() {
		return this.primaryList;
	}

	public Map<Integer, ArrayList<String>> getAxisMap() {
		return this.axisMap;
	}

	public Map<String, String> getAliasMap() {
		return this.aliasMap;
	}

	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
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

	public String getName() {
		return "CuBundlePrice";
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

	/**
	 * Checks each ID column in idMap order and returns true at the first primary whose key list
	 * holds the key. Columns with no primary or with null keys are skipped, and false comes back
	 * when none match.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null) {
				if (primaryList.get(primaryKeyName).getKeys() != null) {
					if (primaryList.get(primaryKeyName).getKeys()
							.contains(key)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Three single-select filters by id, one per table in the query; each pairs the query alias
	 * column with its entity attribute.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{

				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"McustomerPrice_customer_1.id",
						"McustomerPrice.id"/* McustomerPrice */, "",
						false, false));

				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"Mbundle_bundle_2.id", "Mbundle.id"/* Mbundle */, "",
						false, false));

				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"MbundlePrice.id", "MbundlePrice.id"/* MbundlePrice */,
						"", false, false));

			}
		};
	}

	/**
	 * Filtering by id targets the driving bundle price table.
	 */
	public String getPrimaryFilterId() {
		return "MbundlePrice.id";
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
	};

	/**
	 * If getting the connection throws, the error is logged and the field keeps its earlier value,
	 * which is what gets returned.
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
	 * Closes the connection but leaves the field set; a close failure is only logged.
	 */
	public void disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	};

	/**
	 * Written only by getResults; it stays false for unlimited calls.
	 */
	private boolean moreToLoad = false;

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * operativeDtoClass and operativeDtos are only handed on to SqlCellSet; the result is null
	 * whenever connecting, filtering or the query fails.
	 */
	@SuppressWarnings("unchecked")
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass,
			List<IDto> operativeDtos){
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;

		// With no connection the query is skipped, but disconnect below still runs.
		connect();
		if (connection != null) {
			// An empty string from applyFilters means no query runs and null is returned.
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				try (Statement stmt = connection.createStatement(
						ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row cap is looked up for this class's canonical name, passing 500.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(
									this.getClass().getCanonicalName(), 500);
					// Only limited calls cap the rows; otherwise the whole table is read.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query);) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();

							cellSet = new SqlCellSet(rs, metaData, user,
									resultAttributes, getAxisMap(), getIdMap(),
									getAliasMap(), getHiddenMap(),
									datamartDtoMapper, operativeDtoClass,
									operativeDtos, getPrimaryList(),
									DatamartsServiceBinder
											.getUserAccessService(), false);

							log.debug("cellset fetchedRows:{}",
									cellSet.getFetchedRows());
							moreToLoad = false;
							// With a cap of 500, exactly 500 fetched rows sets the flag because
							// more may exist; 499 rows leaves it false.
							if (limited
									&& cellSet.getFetchedRows() == rowsToFetch)
								moreToLoad = true;

							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
											.getDSLMetadataService(), user);
						}
					} catch (SQLException e1) {
						// Rethrown so the outer catch logs the failure together with the query
						// text.
						throw e1;
					}
				} catch (SQLException e) {
					// Errors are logged, not thrown; results stays null.
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Runs on every path, closing whatever connect produced.
		disconnect();
		return results;
	}

	/**
	 * Filters must be rendered before the limited fetch that must return a cell set.
	 */
	@Test
	public void TestCuBundlePrice() {

		renderFilters();

		Assert.assertNotNull(getResults(true, null, null));

	}

}
