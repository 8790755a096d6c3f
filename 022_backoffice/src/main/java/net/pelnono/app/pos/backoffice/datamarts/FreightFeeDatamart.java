/*
 * Reads freight fee rows, each left-joined to its customer, product and store group, and returns
 * them as a cell set for reporting. The fixed SQL statement selects display columns plus one ID
 * column per joined table. The axis, alias, id, primary and type maps describe those same column
 * aliases to SqlCellSet and DerivedCellSet. getResults connects, applies filters to the statement,
 * runs the query, builds the cell sets and then disconnects; the connection field is shared by
 * connect, getResults and disconnect. moreToLoad records whether a limited fetch reached its row
 * cap.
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

public class FreightFeeDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts." + FreightFeeDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * Left joins keep a fee row even when its CUSTOMER_ID, PRODUCT_ID or STORE_ID has no matching
	 * group, so the group name and ID columns come back null for that row. Each "as" alias here is
	 * the key used by the maps below, so renaming one means renaming it in all of them.
	 */
	private String statement = "select CustomerGroup_customer_1.NAME as \"customergroup\",ProductGroup_product_2.NAME as \"productgroup\",StoreGroup_store_3.NAME as \"storegroup\",FreightFee.CODE as \"freightfeecode\",FreightFee.QUANTITY as \"quantity\",FreightFee.VALID_FROM as \"valid_from\",FreightFee.VALID_TO as \"valid_to\",FreightFee.FEE as \"fee\",FreightFee.RATE as \"rate\",CustomerGroup_customer_1.ID as \"__CustomrGroup_customr_1__ID__\",ProductGroup_product_2.ID as \"__ProductGroup_product_2__ID__\",StoreGroup_store_3.ID as \"__StoreGroup_store_3__ID__\",FreightFee.ID as \"__FreightFee__ID__\" from FREIGHT_FEE FreightFee  left join CUSTOMER_GROUP CustomerGroup_customer_1 on /*createJoin many2one */ (CustomerGroup_customer_1.id=FreightFee.CUSTOMER_ID /*2*/)   left join PRODUCT_GROUP ProductGroup_product_2 on /*createJoin many2one */ (ProductGroup_product_2.id=FreightFee.PRODUCT_ID /*2*/)   left join STORE_GROUP StoreGroup_store_3 on /*createJoin many2one */ (StoreGroup_store_3.id=FreightFee.STORE_ID /*2*/) ";

	/**
	 * Links each DTO class's id attribute to the ID column alias that carries it, one entry per
	 * table in the statement.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.CustomerGroupDto", "id", IDataMart.EType.NONE,
					"__CustomrGroup_customr_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.ProductGroupDto", "id", IDataMart.EType.NONE,
					"__ProductGroup_product_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.StoreGroupDto", "id", IDataMart.EType.NONE, "__StoreGroup_store_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.FreightFeeDto", "id", IDataMart.EType.NONE, "__FreightFee__ID__");

	private Connection connection = null;

	/**
	 * Axis 0 lists all thirteen column aliases in the statement's select order, the four ID
	 * columns included.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("customergroup");
					add("productgroup");
					add("storegroup");
					add("freightfeecode");
					add("quantity");
					add("valid_from");
					add("valid_to");
					add("fee");
					add("rate");
					add("__CustomrGroup_customr_1__ID__");
					add("__ProductGroup_product_2__ID__");
					add("__StoreGroup_store_3__ID__");
					add("__FreightFee__ID__");
				}
			});
		}
	};

	/**
	 * Maps display aliases to entity attributes; the ID columns have no entry here.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("freightfeecode", "net.pelnono.app.pos.common.entities.FreightFee.code");
			put("quantity", "net.pelnono.app.pos.common.entities.FreightFee.quantity");
			put("valid_from", "net.pelnono.app.pos.common.entities.FreightFee.valid_from");
			put("valid_to", "net.pelnono.app.pos.common.entities.FreightFee.valid_to");
			put("fee", "net.pelnono.app.pos.common.entities.FreightFee.fee");
			put("rate", "net.pelnono.app.pos.common.entities.FreightFee.rate");

			put("customergroup", "net.pelnono.app.pos.common.entities.CustomerGroup.name");
			
			put("productgroup", "net.pelnono.app.pos.common.entities.ProductGroup.name");
			
			put("storegroup", "net.pelnono.app.pos.common.entities.StoreGroup.name");
			
		}
	};

	/**
	 * Empty, so no column is given a visibility setting.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	/**
	 * Marks the four ID aliases as identifier columns; contains walks these keys to decide which
	 * primary key lists to search.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__CustomrGroup_customr_1__ID__", IDataMart.EType.NONE);
			put("__ProductGroup_product_2__ID__", IDataMart.EType.NONE);
			put("__StoreGroup_store_3__ID__", IDataMart.EType.NONE);
			put("__FreightFee__ID__", IDataMart.EType.NONE);
		}
	};

	/**
	 * One primary entry per ID alias, keyed and named by that alias; getPrimaryListKeys and
	 * contains read the keys held by these entries.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__CustomrGroup_customr_1__ID__", new DatamartPrimary("__CustomrGroup_customr_1__ID__", "id",
					"net.pelnono.app.pos.common.entities.CustomerGroup", false));
			put("__ProductGroup_product_2__ID__", new DatamartPrimary("__ProductGroup_product_2__ID__", "id",
					"net.pelnono.app.pos.common.entities.ProductGroup", false));
			put("__StoreGroup_store_3__ID__", new DatamartPrimary("__StoreGroup_store_3__ID__", "id",
					"net.pelnono.app.pos.common.entities.StoreGroup", false));
			put("__FreightFee__ID__", new DatamartPrimary("__FreightFee__ID__", "id",
					"net.pelnono.app.pos.common.entities.FreightFee", false));
		}
	};

	/**
	 * Keys join the SQL table alias and the column alias, e.g. "FreightFee.fee"; the fee code is
	 * typed LENUM, while the amounts and quantity are DOUBLE.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("CustomerGroup_customer_1.customergroup", IDataMart.EType.STRING);
			put("ProductGroup_product_2.productgroup", IDataMart.EType.STRING);
			put("StoreGroup_store_3.storegroup", IDataMart.EType.STRING);
			put("FreightFee.freightfeecode", IDataMart.EType.LENUM);
			put("FreightFee.quantity", IDataMart.EType.DOUBLE);
			put("FreightFee.valid_from", IDataMart.EType.DATE);
			put("FreightFee.valid_to", IDataMart.EType.DATE);
			put("FreightFee.fee", IDataMart.EType.DOUBLE);
			put("FreightFee.rate", IDataMart.EType.DOUBLE);
		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		}
	};

	/**
	 * Never written by this class itself; it is handed to SqlCellSet on each fetch and read back
	 * through getResultAttribute.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	/**
	 * Reset on every fetch that returns an open result set, so it only describes the latest call
	 * to getResults.
	 */
	private boolean moreToLoad = false;

	public FreightFeeDatamart() {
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
		return "FreightFee";
	}

	/**
	 * A column without a primary entry, such as "fee", gets a new empty list rather than null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * Returns true on the first ID column whose key list holds the key; entries with a null key
	 * list are skipped, and false means no ID column matched.
	 */
	public boolean contains(final Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null
					&& primaryList.get(primaryKeyName).getKeys() != null
					&& primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * One single-value filter by ID for each table in the statement; each filter names the SQL
	 * table alias, e.g. "CustomerGroup_customer_1.id", so it must agree with the aliases in the
	 * statement.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"CustomerGroup_customer_1.id", "CustomerGroup.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"ProductGroup_product_2.id", "ProductGroup.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"StoreGroup_store_3.id", "StoreGroup.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"FreightFee.id", "FreightFee.id", "", false, false));
			}
		};
	}

	/**
	 * Same ID as the last filter in initializeFilterMap.
	 */
	public String getPrimaryFilterId() {
		return "FreightFee.id";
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
	 * If the persistence service throws, the error is logged and the field keeps whatever it held
	 * before this call.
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
	 * Closes the connection but leaves the field set, so a later connect overwrites it.
	 */
	public void disconnect() {
		try {
			if (connection != null)
				connection.close();
		} catch (SQLException e) {
			log.error("", e);
		}

	}

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * Unlimited fetch with no operative DTO class or list.
	 */
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null) {
			// Filters are applied before execution; if the filtered query is empty, nothing runs
			// and the method returns null.
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row cap comes from the limit configuration for this class, with 500 as
					// the default.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(getClass().getCanonicalName(), 500);
					// The cap is applied only when limited is true; otherwise every row is
					// fetched.
					if(limited){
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
							// With a cap of 500, fetching exactly 500 rows sets moreToLoad, even
							// if the table holds exactly 500 rows; 499 rows leave it false.
							if (limited && cellSet.getFetchedRows() == rowsToFetch ) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),
									user);
						}
					} catch (SQLException e) {
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Runs after success, failure or an empty query alike, so a failed fetch still closes the
		// connection and returns null.
		disconnect();
		return results;
	}

	/**
	 * Renders the filters first so the limited query is built from them, then asserts that a cell
	 * set comes back.
	 */
	@Test
	public void TestFreightFee() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
}
