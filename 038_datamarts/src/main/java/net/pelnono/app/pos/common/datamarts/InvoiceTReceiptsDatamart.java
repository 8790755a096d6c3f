/*
 * Runs one fixed SQL query over cash payments, joined to their slip, payment method, terminal data
 * and receipt lines, and wraps the rows in cell sets for the datamart framework. Each getResults
 * call passes the statement through applyFilters and runs it on a connection that connect opens
 * and disconnect closes within the same call. The query's column aliases key axisMap, aliasMap,
 * idMap, primaryList and datamartDtoMapper, and appear inside the typesMap keys, so renaming a
 * column means changing all of them together. getResults also sets moreToLoad, which isMoreToLoad
 * reports after a limited fetch.
 */
package net.pelnono.app.pos.common.datamarts;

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

@SuppressWarnings("restriction")
public class InvoiceTReceiptsDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory
			.getLogger("datamarts." + InvoiceTReceiptsDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * Selects two display columns plus the ID of each of the five joined tables, all under short
	 * aliases. The WHERE conditions on payment method and receipt line columns drop rows where
	 * those left joins found no match, since a comparison with NULL is not true. Receipt lines
	 * join on the terminal data id. Rows are ordered by CashPayment.NOW, then LINE_NUMBER, so one
	 * payment's lines stay together.
	 */
	private String statement = "select CshPymntRciptLin_rciptLins_4.LINE as \"lineCont\",CashPayment.RECEIPT as \"receipt\",CashSlip_slip_1.ID as \"__CashSlip_slip_1__ID__\",CshPymntMthod_mthodOfPymnt_2.ID as \"__CshPymnMhd_mhdOfPymn_2__ID__\",CshPymntRciptLin_rciptLins_4.ID as \"__CshPymnRcpLn_rcpLns_4__ID__\",CshPymentTermDt_terminlDt_3.ID as \"__CshPymnTrmD_rmnlD_3__ID__\",CashPayment.ID as \"__CashPayment__ID__\" from CASH_PAYMENT CashPayment  left join CASH_SLIP CashSlip_slip_1 on /*createJoin many2one */ (CashSlip_slip_1.id=CashPayment.SLIP_ID /*2*/)   left join CASH_PAYMENT_METHOD CshPymntMthod_mthodOfPymnt_2 on /*createJoin many2one */ (CshPymntMthod_mthodOfPymnt_2.id=CashPayment.METHOD_OF_PAYMENT_ID /*2*/)   left join CASH_PAYMENT_TERM_DATA CshPymentTermDt_terminlDt_3 on /*createJoin many2one */ (CshPymentTermDt_terminlDt_3.id=CashPayment.TERMINAL_DATA_ID /*2*/)   left join CASH_PAYMENT_RECEIPT_LINE CshPymntRciptLin_rciptLins_4 on /*createJoin one2many*/ (CshPymntRciptLin_rciptLins_4.RECEIPT_ID=CshPymentTermDt_terminlDt_3.id /*1*/ )  where (CshPymntMthod_mthodOfPymnt_2.PAYMENT_TERMINAL <> 0) and (CshPymntRciptLin_rciptLins_4.LIN_TYPE = 1) order by CashPayment.NOW ASC,CshPymntRciptLin_rciptLins_4.LINE_NUMBER ASC";

	/**
	 * Maps each ID column alias to a DTO class and its id attribute, and is passed to SqlCellSet
	 * in getResults; the alias strings must match those in statement exactly.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", EType.NONE, "__CashSlip_slip_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "id", EType.NONE, "__CshPymnMhd_mhdOfPymn_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashPaymentReceiptLineDto", "id", EType.NONE, "__CshPymnRcpLn_rcpLns_4__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto", "id", EType.NONE, "__CshPymnTrmD_rmnlD_3__ID__")
			.add("net.pelnono.app.pos.common.dtos.CashPaymentDto", "id", EType.NONE, "__CashPayment__ID__");

	/**
	 * Set by connect and closed by disconnect, but never reset to null, so it is only usable
	 * between those two calls inside getResults.
	 */
	private java.sql.Connection connection = null;

	/**
	 * Axis 0 holds every alias the query selects, with receipt before lineCont even though the
	 * query selects them in the opposite order, followed by the five ID columns.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("receipt");
					add("lineCont");
					add("__CashSlip_slip_1__ID__");
					add("__CshPymnMhd_mhdOfPymn_2__ID__");
					add("__CshPymnRcpLn_rcpLns_4__ID__");
					add("__CshPymnTrmD_rmnlD_3__ID__");
					add("__CashPayment__ID__");
				}
			});
		}
	};

	/**
	 * Only the two display columns map to an entity attribute; the ID columns have no entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("receipt", "net.pelnono.app.pos.common.entities.CashPayment.receipt");
			put("lineCont", "net.pelnono.app.pos.common.entities.CashPaymentReceiptLine.line");
		}
	};

	/**
	 * Empty, so no column gets a visibility entry here.
	 */
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
	};

	/**
	 * Each key is an ID column alias from statement, all typed EType.NONE; contains walks these
	 * keys to find the primary key lists.
	 */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
		{
			put("__CashSlip_slip_1__ID__", EType.NONE);
			put("__CshPymnMhd_mhdOfPymn_2__ID__", EType.NONE);
			put("__CshPymnRcpLn_rcpLns_4__ID__", EType.NONE);
			put("__CshPymnTrmD_rmnlD_3__ID__", EType.NONE);
			put("__CashPayment__ID__", EType.NONE);
		}
	};

	/**
	 * One DatamartPrimary per ID column, keyed by the same alias and naming the entity whose id
	 * that column carries; the map goes to SqlCellSet, and getPrimaryListKeys and contains read
	 * its key lists.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__CashSlip_slip_1__ID__", new DatamartPrimary("__CashSlip_slip_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashSlip", false));
			put("__CshPymnMhd_mhdOfPymn_2__ID__", new DatamartPrimary("__CshPymnMhd_mhdOfPymn_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashPaymentMethod", false));
			put("__CshPymnRcpLn_rcpLns_4__ID__", new DatamartPrimary("__CshPymnRcpLn_rcpLns_4__ID__", "id", "net.pelnono.app.pos.common.entities.CashPaymentReceiptLine", false));
			put("__CshPymnTrmD_rmnlD_3__ID__", new DatamartPrimary("__CshPymnTrmD_rmnlD_3__ID__", "id", "net.pelnono.app.pos.common.entities.CashPaymentTermData", false));
			put("__CashPayment__ID__", new DatamartPrimary("__CashPayment__ID__", "id", "net.pelnono.app.pos.common.entities.CashPayment", false));
		}
	};

	/**
	 * Keys join the SQL table alias with the column alias, unlike the bare aliases used by the
	 * other maps; both display columns are strings.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{
			put("CshPymntRciptLin_rciptLins_4.lineCont", EType.STRING);
			put("CashPayment.receipt", EType.STRING);
		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
	};

	/**
	 * Never written by this class; the same map object is handed to SqlCellSet and read back by
	 * getResultAttribute, which yields null for a name with no entry.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	/**
	 * Starts false and is recomputed after each query whose result set is open.
	 */
	private boolean moreToLoad = false;

	public Map<String, EType> getIdMap() {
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

	public Map<String, AttributeVisibility> getHiddenMap() {
		return hiddenMap;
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

	@Override
	public String getName() {
		return "InvoiceTReceipts";
	}

	/**
	 * An unknown column ID gets a new empty list rather than null, so callers can iterate the
	 * result without a null check.
	 */
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	@Override
	public boolean contains(Object key) {
		// Returns true as soon as any ID column's key list holds the key, skipping columns whose
		// primary entry or key list is null; a key found only in the CashPayment list still yields
		// true.
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null
					&& primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * One single-choice BY_ID filter per joined table, named by its SQL alias and entity
	 * attribute; only the CashSlip filter has its last flag set to true.
	 */
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip_slip_1.id", "CashSlip.id",
							"",false,true));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CshPymntMthod_mthodOfPymnt_2.id", "CashPaymentMethod.id",
							"",false,false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CshPymntRciptLin_rciptLins_4.id", "CashPaymentReceiptLine.id",
							"",false,false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CshPymentTermDt_terminlDt_3.id", "CashPaymentTermData.id",
							"",false,false));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPayment.id", "CashPayment.id",
							"",false,false));
			}
		};
	}

	/**
	 * Matches the entity name of the last filter built in initializeFilterMap.
	 */
	@Override
	public String getPrimaryFilterId() {
		return "CashPayment.id";
	}

	@Override
	public void clearCache() {
	}

	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	@Override
	public Map<String, EType> getTypesMap() {
		return typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public java.sql.Connection connect() {
		// A failing lookup is only logged, so connection keeps its earlier value, which is null
		// before the first call; getResults checks for null before querying.
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	@Override
	public void disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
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
		// Returns null when no connection is obtained, applyFilters yields an empty query, the
		// result set is closed, or the query fails.
		connect();
		if (connection != null) {
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				// Scroll-sensitive, read-only statement, closed by try-with-resources before
				// disconnect runs.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row limit is looked up by this class's canonical name, with 500 as the
					// second argument; it caps rows only when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query);) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),
									getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos,
									getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							// With a limit of 500, fetching exactly 500 rows sets moreToLoad,
							// while 499 rows leaves it false, because fewer rows than the cap
							// means the query returned everything.
							if (limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException e) {
						// Rethrown so that the outer catch logs the failure along with the query
						// text, and results stays null.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Closes the connection opened at the start, even when no cell set was built.
		disconnect();
		return results;
	}

	/**
	 * Needs a working persistence connection, because getResults returns null without one and the
	 * assertion then fails.
	 */
	@Test
	public void TestInvoiceTReceipts() {
	renderFilters();
	Assert.assertNotNull(getResults(true, null, null));
	}
}
