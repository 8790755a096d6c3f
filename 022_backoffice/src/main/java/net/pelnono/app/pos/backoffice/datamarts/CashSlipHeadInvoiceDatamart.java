/*
 * Runs one fixed SQL query that lists cash slips with their register number, store name and
 * customer, and turns the rows into a DerivedCellSet for display. The column aliases in the query
 * are the keys shared by the axis, alias, id, primary and DTO-mapper tables, so renaming an alias
 * means changing it in each of them. getResults connects, passes the statement through the
 * inherited applyFilters, runs it, wraps the rows, sets moreToLoad and then disconnects. The
 * connection lives in a field, so connect must run before the query and disconnect after it.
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
public class CashSlipHeadInvoiceDatamart extends AEntityDatamart {

	// The logger name is the class name prefixed with "datamarts.".
	private static Logger log = LoggerFactory.getLogger("datamarts."
			.concat(CashSlipHeadInvoiceDatamart.class.getName()));

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	// Left joins keep slips that have no register, store or customer, with those columns as null.
	// Rows are sorted by register number descending, then serial ascending. The four __...__ID__
	// aliases carry primary keys, and their spelling must match the other maps exactly, including
	// the register alias.
	private String statement = "select Mcustomer_customer_2.FULLNAME as \"fullname\",Mcustomer_customer_2.ACCOUNT_NUM as \"account_num\",CashSlip.TAX_DATE as \"taxDate\",Mstore_store_2.STORE_NAME as \"store_name\",CashRegister_register_1.NUM as \"num\",CashSlip.SERIAL as \"serial\",CashSlip.TOTAL as \"total\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",Mcustomer_customer_2.ID as \"__Mcustomer_customer_2__ID__\",CashSlip.ID as \"__CashSlip__ID__\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join MCUSTOMER Mcustomer_customer_2 on /*createJoin many2one */ (Mcustomer_customer_2.id=CashSlip.CUSTOMER_ID /*2*/)  order by CashRegister_register_1.NUM DESC,CashSlip.SERIAL ASC";

	// Maps each ID column to a DTO class and its "id" field, so a result cell can be resolved to
	// its DTO.
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add(
			"net.pelnono.app.pos.common.dtos.MstoreDto", "id",
			IDataMart.EType.NONE, "__Mstore_store_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id",
					IDataMart.EType.NONE, "__CshRegister_register_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id",
					IDataMart.EType.NONE, "__Mcustomer_customer_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id",
					IDataMart.EType.NONE, "__CashSlip__ID__");

	// Shared by connect, getResults and disconnect, and replaced on every connect.
	private Connection connection = null;

	@SuppressWarnings("serial")
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("taxDate");
					add("store_name");
					add("num");
					add("serial");
					add("total");
					add("__Mstore_store_2__ID__");
					add("__CshRegister_register_1__ID__");
					add("__Mcustomer_customer_2__ID__");
					add("__CashSlip__ID__");

				}
			});
			put(1, new ArrayList<String>() {
				{
					add("fullname");
					add("account_num");

				}
			});
		}
	};

	@SuppressWarnings("serial")
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("serial",
					"net.pelnono.app.pos.common.entities.CashSlip.serial");
			put("taxDate",
					"net.pelnono.app.pos.common.entities.CashSlip.taxDate");
			put("total", "net.pelnono.app.pos.common.entities.CashSlip.total");
			put("num", "net.pelnono.app.pos.common.entities.CashRegister.num");
			put("store_name",
					"net.pelnono.app.pos.common.entities.Mstore.store_name");
			put("fullname",
					"net.pelnono.app.pos.common.entities.Mcustomer.fullname");
			put("account_num",
					"net.pelnono.app.pos.common.entities.Mcustomer.account_num");
		}
	};

	@SuppressWarnings("serial")
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__Mstore_store_2__ID__", IDataMart.EType.NONE);
			put("__CshRegister_register_1__ID__", IDataMart.EType.NONE);
			put("__Mcustomer_customer_2__ID__", IDataMart.EType.NONE);
			put("__CashSlip__ID__", IDataMart.EType.NONE);
		}
	};

	@SuppressWarnings("serial")
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Mstore_store_2__ID__", new DatamartPrimary(
					"__Mstore_store_2__ID__", "id",
					"net.pelnono.app.pos.common.entities.Mstore", false));
			put("__CshRegister_register_1__ID__", new DatamartPrimary(
					"__CshRegister_register_1__ID__", "id",
					"net.pelnono.app.pos.common.entities.CashRegister", false));
			put("__Mcustomer_customer_2__ID__", new DatamartPrimary(
					"__Mcustomer_customer_2__ID__", "id",
					"net.pelnono.app.pos.common.entities.Mcustomer", false));
			put("__CashSlip__ID__", new DatamartPrimary("__CashSlip__ID__",
					"id", "net.pelnono.app.pos.common.entities.CashSlip", false));
		}
	};

	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{

			put("Mstore_store_2.store_name", IDataMart.EType.STRING);
			put("CashRegister_register_1.num", IDataMart.EType.STRING);
			put("Mcustomer_customer_2.fullname", IDataMart.EType.STRING);
			put("Mcustomer_customer_2.account_num", IDataMart.EType.LONG);
			put("CashSlip.serial", IDataMart.EType.LONG);
			put("CashSlip.taxDate", IDataMart.EType.DATE);
			put("CashSlip.total", IDataMart.EType.DOUBLE);
		}
	};

	@SuppressWarnings("serial")
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("num", "maskedText");
			put("total", "###,##0.00");

		}
	};

	// Starts empty and is handed to SqlCellSet, and getResultAttribute reads from it.
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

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

	public String getName() {
		return "CashSlipHeadInvoice";
	}

	// A column without a primary entry yields a new empty list, so callers get an empty list
	// rather than null for that case.
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	// Checks each ID column's primary in turn and returns on the first key match. Returns false
	// when no key lists are present.
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet())
			if (primaryList.get(primaryKeyName) != null)
				if (primaryList.get(primaryKeyName).getKeys() != null)
					if (primaryList.get(primaryKeyName).getKeys().contains(key))
						return true;
		return false;
	}

	// One single-select filter by ID per joined entity. The first string names the SQL column, the
	// second the entity attribute.
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID, "Mstore_store_2.id",
						"Mstore.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"CashRegister_register_1.id", "CashRegister.id", "",
						false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"Mcustomer_customer_2.id", "Mcustomer.id", "", false,
						false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID, "CashSlip.id",
						"CashSlip.id", "", false, false));
			}
		};

	}

	public String getPrimaryFilterId() {
		return "CashSlip.id";
	}

	// Nothing is cached here, so there is nothing to clear.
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

	// A failure is logged, not thrown, so callers must check the connection, as getResults does.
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

	// A close failure is only logged.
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

	// Unlimited fetch with no operative DTO class or list.
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	// Returns null when no connection is available, the filtered query is empty, the result set is
	// closed, or an SQL error occurs. moreToLoad is only updated when rows are read.
	public DerivedCellSet getResults(boolean limited,
			@SuppressWarnings("rawtypes") Class operativeDtoClass,
			List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null) {
			String query = applyFilters(statement, limited);
			// An empty query from applyFilters means nothing is executed and results stays null.
			if (query.length() > 0) {
				// Try-with-resources closes the statement even when the query fails.
				try (Statement stmt = connection.createStatement(
						ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {

					log.debug("statement:{} limited:{}", query, limited);

					// The row limit is looked up by this class's canonical name, with a default of
					// 500.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(getClass()
									.getCanonicalName(), 500);
					// The cap and fetch size apply only in limited mode. Otherwise all rows are
					// read.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, getUser(),
									resultAttributes, getAxisMap(), getIdMap(),
									getAliasMap(), getHiddenMap(),
									datamartDtoMapper, operativeDtoClass,
									operativeDtos, getPrimaryList(),
									DatamartsServiceBinder
											.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}",
									cellSet.getFetchedRows());
							// a full page in limited mode means more rows may be available
							moreToLoad = false;
							// With the default of 500, exactly 500 rows sets the flag even if no
							// further row exists, while 499 rows leaves it false.
							if (limited
									&& cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}

							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
											.getDSLMetadataService(), getUser());

						}
					} catch (SQLException sqlError) {
						// Rethrown so the outer handler logs it together with the query text.
						throw sqlError;
					}
				} catch (SQLException sqlError) {
					// The error is logged and not rethrown, so the caller sees only a null result.
					log.error("Statement: {}  exception ", query, sqlError);
				}
			}

		}
		// Runs after a result or after a logged SQL error, closing the connection that connect
		// opened.
		disconnect();
		return results;

	}

	// Renders the filters, then expects a limited fetch to return a non-null result. That needs a
	// reachable persistence unit and a query that succeeds.
	@Test
	public void TestCashSlipHeadInvoice() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
}
