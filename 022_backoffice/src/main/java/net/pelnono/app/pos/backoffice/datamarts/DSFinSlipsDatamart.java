/*
 * Runs one fixed SQL query over slip rows, left-joined to their closing, their original cash slip
 * and that slip's cash register, and wraps the rows as a cell set for display. The field maps
 * describe the result columns: axisMap orders them, aliasMap ties display columns to entity
 * attributes, idMap, primaryList and datamartDtoMapper cover the four technical id columns, and
 * typesMap and typesProp give types and formats. getResults calls connect, passes the statement
 * through the inherited applyFilters, executes it, builds an SqlCellSet and a DerivedCellSet, then
 * calls disconnect. The connection field is shared by connect, getResults and disconnect, and
 * every getResults call opens and closes it itself.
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

@SuppressWarnings("all")
public class DSFinSlipsDatamart extends AEntityDatamart {

	private static Logger log = org.slf4j.LoggerFactory.getLogger("datamarts."
			+ DSFinSlipsDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * Every quoted column alias here must match the names used in axisMap, aliasMap, idMap and
	 * primaryList. The four "__...__ID__" columns carry the row ids of each joined table. Because
	 * all joins are left joins, a slip without a closing, original slip or register still appears,
	 * with nulls in those columns. Rows come back ordered by the slip's end time, oldest first.
	 */
	private String statement = "select CashRegister_register_3.NUM as \"CashRegisterNumber\",CashSlip_originalSlipRef_2.SERIAL as \"serial\",DSFin_Slip.ORIGINAL_SLIP_ID as \"originalSlipId\",DSFin_Slip.TRANSACTION_SUBTYPE as \"transactionSubtype\",CashSlip_originalSlipRef_2.CASHIER as \"cashier\",DSFin_Slip.CASHIERID as \"cashierID\",DSFin_Slip.CUSTOMER_NAME as \"customerName\",DSFin_Slip.CUSTOMER_CITY as \"customerCity\",DSFin_Slip.CUSTOMER_TYPE as \"customerType\",DSFin_Slip.CUSTOMER_UST as \"customerUst\",CashSlip_originalSlipRef_2.TOTAL as \"total\",CashSlip_originalSlipRef_2.SD_ID as \"sdId\",DSFin_Close_closing_1.ID as \"__DSFin_Close_closing_1__ID__\",CashRegister_register_3.ID as \"__CshRegister_register_3__ID__\",CashSlip_originalSlipRef_2.ID as \"__CshSlp_orgnlSlpRf_2__ID__\",DSFin_Slip.ID as \"__DSFin_Slip__ID__\" from DS_FIN__SLIP DSFin_Slip  left join DS_FIN__CLOSE DSFin_Close_closing_1 on /*createJoin many2one */ (DSFin_Close_closing_1.id=DSFin_Slip.CLOSING_ID /*2*/)   left join CASH_SLIP CashSlip_originalSlipRef_2 on /*createJoin many2one */ (CashSlip_originalSlipRef_2.id=DSFin_Slip.ORIGINAL_SLIP_REF_ID /*2*/)   left join CASH_REGISTER CashRegister_register_3 on /*createJoin many2one */ (CashRegister_register_3.id=CashSlip_originalSlipRef_2.REGISTER_ID /*2*/)  order by DSFin_Slip.TIMESTAMP_END_UNIX_TIME ASC";

	/**
	 * Links each technical id column to the "id" property of a DTO class, so the cell set can
	 * resolve a row back to the closing, register, cash slip or slip it came from.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.DSFin_CloseDto", "id",
					IDataMart.EType.NONE, "__DSFin_Close_closing_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id",
					IDataMart.EType.NONE, "__CshRegister_register_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id",
					IDataMart.EType.NONE, "__CshSlp_orgnlSlpRf_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.DSFin_SlipDto", "id",
					IDataMart.EType.NONE, "__DSFin_Slip__ID__");

	/**
	 * Set by connect and closed by disconnect. disconnect does not reset it to null, and the next
	 * connect overwrites it.
	 */
	private Connection connection = null;

	/**
	 * Axis 0 lists all sixteen result columns in the same order as the select list.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {

		{
			put(0, new ArrayList<String>() {

				{
					add("CashRegisterNumber");
					add("serial");
					add("originalSlipId");
					add("transactionSubtype");
					add("cashier");
					add("cashierID");
					add("customerName");
					add("customerCity");
					add("customerType");
					add("customerUst");
					add("total");
					add("sdId");
					add("__DSFin_Close_closing_1__ID__");
					add("__CshRegister_register_3__ID__");
					add("__CshSlp_orgnlSlpRf_2__ID__");
					add("__DSFin_Slip__ID__");
				}
			});
		}
	};

	/**
	 * Maps a column alias to its fully qualified entity attribute. The four id columns have no
	 * entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {

		{
			put("originalSlipId",
					"net.pelnono.app.pos.common.entities.DSFin_Slip.originalSlipId");
			put("transactionSubtype",
					"net.pelnono.app.pos.common.entities.DSFin_Slip.transactionSubtype");
			put("cashierID",
					"net.pelnono.app.pos.common.entities.DSFin_Slip.cashierID");
			put("customerName",
					"net.pelnono.app.pos.common.entities.DSFin_Slip.customerName");
			put("customerCity",
					"net.pelnono.app.pos.common.entities.DSFin_Slip.customerCity");
			put("customerType",
					"net.pelnono.app.pos.common.entities.DSFin_Slip.customerType");
			put("customerUst",
					"net.pelnono.app.pos.common.entities.DSFin_Slip.customerUst");
			put("serial", "net.pelnono.app.pos.common.entities.CashSlip.serial");
			put("cashier",
					"net.pelnono.app.pos.common.entities.CashSlip.cashier");
			put("sdId", "net.pelnono.app.pos.common.entities.CashSlip.sdId");
			put("total", "net.pelnono.app.pos.common.entities.CashSlip.total");
			put("CashRegisterNumber",
					"net.pelnono.app.pos.common.entities.CashRegister.num");
		}
	};

	/**
	 * No column is given an explicit visibility entry.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {

		{
		}
	};

	/**
	 * The four technical id columns, all typed NONE. contains() walks these keys to find the
	 * matching primaryList entries.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {

		{
			put("__DSFin_Close_closing_1__ID__", IDataMart.EType.NONE);
			put("__CshRegister_register_3__ID__", IDataMart.EType.NONE);
			put("__CshSlp_orgnlSlpRf_2__ID__", IDataMart.EType.NONE);
			put("__DSFin_Slip__ID__", IDataMart.EType.NONE);
		}
	};

	/**
	 * One DatamartPrimary per id column, keyed by the same alias. getPrimaryListKeys and contains
	 * read the key lists stored in these objects.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {

		{
			put("__DSFin_Close_closing_1__ID__",
					new DatamartPrimary("__DSFin_Close_closing_1__ID__", "id",
							"net.pelnono.app.pos.common.entities.DSFin_Close",
							false));
			put("__CshRegister_register_3__ID__",
					new DatamartPrimary("__CshRegister_register_3__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashRegister",
							false));
			put("__CshSlp_orgnlSlpRf_2__ID__",
					new DatamartPrimary("__CshSlp_orgnlSlpRf_2__ID__", "id",
							"net.pelnono.app.pos.common.entities.CashSlip",
							false));
			put("__DSFin_Slip__ID__",
					new DatamartPrimary("__DSFin_Slip__ID__", "id",
							"net.pelnono.app.pos.common.entities.DSFin_Slip",
							false));
		}
	};

	/**
	 * Keyed by table alias plus column alias, for example "CashSlip_originalSlipRef_2.total"
	 * mapped to DOUBLE, not by the column alias alone as in the other maps. The id columns are not
	 * listed.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {

		{
			put("CashRegister_register_3.CashRegisterNumber",
					IDataMart.EType.STRING);
			put("CashSlip_originalSlipRef_2.serial", IDataMart.EType.LONG);
			put("CashSlip_originalSlipRef_2.cashier", IDataMart.EType.STRING);
			put("CashSlip_originalSlipRef_2.sdId", IDataMart.EType.STRING);
			put("CashSlip_originalSlipRef_2.total", IDataMart.EType.DOUBLE);
			put("DSFin_Slip.originalSlipId", IDataMart.EType.STRING);
			put("DSFin_Slip.transactionSubtype", IDataMart.EType.STRING);
			put("DSFin_Slip.cashierID", IDataMart.EType.STRING);
			put("DSFin_Slip.customerName", IDataMart.EType.STRING);
			put("DSFin_Slip.customerCity", IDataMart.EType.STRING);
			put("DSFin_Slip.customerType", IDataMart.EType.STRING);
			put("DSFin_Slip.customerUst", IDataMart.EType.STRING);

		}
	};
	/**
	 * Format hints by column alias. "###,##0.00" is a decimal pattern, so a total of 1234.5
	 * displays as 1,234.50.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {

		{
			put("CashRegisterNumber", "maskedText");
			put("total", "###,##0.00");
		}
	};
	/**
	 * Handed to the SqlCellSet constructor in getResults and read back by getResultAttribute.
	 * Nothing in this class puts entries into it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	/**
	 * Written by getResults. It is true only after a limited fetch returned exactly the configured
	 * row limit.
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

	/**
	 * user is inherited from AEntityDatamart and is passed to both cell sets in getResults.
	 */
	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "DSFinSlips";
	}

	/**
	 * A column that is not an id column, such as "serial", has no DatamartPrimary, so it gets a
	 * new empty list.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> keys = new ArrayList<Object>();
		return keys;
	}

	/**
	 * Returns true on the first id column whose key list holds the key. Missing entries and null
	 * key lists are skipped, and false is returned if nothing matches.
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
	 * One single-select filter by id for each joined table, each on the aliased id column of the
	 * query. Only the closing filter has its last flag set to true.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {

			{
				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"DSFin_Close_closing_1.id",
						"DSFin_Close.id",
						"",
						false, true));
				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"CashRegister_register_3.id",
						"CashRegister.id",
						"",
						false, false));
				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"CashSlip_originalSlipRef_2.id",
						"CashSlip.id",
						"",
						false, false));
				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"DSFin_Slip.id",
						"DSFin_Slip.id",
						"",
						false, false));
			}
		};
	}

	/**
	 * Matches the column of the last filter built in initializeFilterMap.
	 */
	public String getPrimaryFilterId() {
		return "DSFin_Slip.id";
	}

	/**
	 * This class keeps no cache of its own, so there is nothing to clear.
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

	/**
	 * If the persistence service throws SQLException, the error is logged and the field keeps
	 * whatever value it had before. getResults decides whether to query by checking that field for
	 * null.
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
	 * Unlimited fetch with no operative DTO class or DTO list.
	 */
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	@SuppressWarnings("resource")
	public DerivedCellSet getResults(boolean limited,
			@SuppressWarnings("rawtypes") Class operativeDtoClass,
			List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// If no connection is obtained, or applyFilters yields an empty string, no query runs and
		// null is returned, but disconnect is still called.
		connect();
		if (connection != null) {
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {

				// Try-with-resources closes the statement even when the query fails.
				try (Statement stmt = connection.createStatement(
						ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row limit is looked up by this class's canonical name, with 500 passed
					// as the fallback.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(
									getClass().getCanonicalName(), 500);
					// The row cap and fetch size are applied only to limited fetches.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}

					try (ResultSet rs = stmt.executeQuery(query)) {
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

							// Reset on each fetch. For example, with a limit of 500, fetching 500
							// rows sets it to true, while 499 rows leaves it false.
							moreToLoad = false;
							if (limited
									&& cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}

							// Wraps the SQL cell set together with the DSL metadata service, for
							// callers that expect a DerivedCellSet.
							results = new DerivedCellSet(
									cellSet,
									metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
											.getDSLMetadataService(), user);
						}
					} catch (SQLException e) {
						throw e;
					}
				} catch (SQLException e) {
					// The failure is only logged, so the caller receives null.
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Runs on every path that reaches it, including when no query was executed.
		disconnect();
		return results;
	}

	/**
	 * Renders the filters, then does a limited fetch and expects a non-null result. This needs
	 * bound persistence and user access services.
	 */
	@Test
	public void TestDSFinSlips() {
		renderFilters();
		DerivedCellSet result = getResults(true, null, null);
		Assert.assertNotNull(result);
	}

}
