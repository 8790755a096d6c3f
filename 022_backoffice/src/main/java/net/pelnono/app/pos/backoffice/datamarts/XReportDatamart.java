/*
 * Runs one fixed SQL query that joins cash slips to their register, store, payments, payment
 * method and drawer sum, and returns the rows as a cell set for the XReport report. getResults
 * opens a JDBC connection and passes the statement through applyFilters. It can cap the row count,
 * then builds an SqlCellSet from the result set using the axis, alias, id, hidden and primary maps
 * held in fields, wraps it in a DerivedCellSet and closes the connection. The connection and the
 * moreToLoad flag are instance state rewritten on each call, so isMoreToLoad only describes the
 * latest getResults.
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

public class XReportDatamart extends AEntityDatamart {

	/**
	 * The logger name is the class name prefixed with "datamarts.", so log levels can be set for
	 * all datamarts under that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts."+XReportDatamart.class.getName());
	
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();

	/**
	 * Left joins keep slips that have no payments, with nulls in the payment columns, but the
	 * where clause drops every row whose store name is null, including slips whose register has no
	 * store. Each table's ID is selected under a "__...__ID__" alias, and those exact strings are
	 * reused as keys by the mapper, idMap, primaryList and axisMap. The drawer-sum columns name,
	 * ordering, amount and locked are selected and typed, but they are not listed in axisMap or
	 * aliasMap.
	 */
	private String statement = "select Mstore_store_2.STORE_NAME as \"store_name\",Mstore_store_2.STORE_LOGO as \"store_logo\",CashRegister_register_1.NUM as \"regNum\",CshPymntMthod_mthodOfPymnt_3.NAME as \"payArt\",CashDrawerSum_close_4.NAME as \"name\",CashDrawerSum_close_4.ORDERING as \"ordering\",CashDrawerSum_close_4.AMOUNT as \"amount\",CashDrawerSum_close_4.LOCKED as \"locked\",CashPayment_payments_2.SIGNATURE_BITMAP as \"signatureBitmap\",CashPayment_payments_2.AMOUNT as \"payamnt\",CashSlip.NOW as \"slipNow\",CashSlip.SERIAL as \"slipSerial\",CashSlip.TAX_DATE as \"taxDate\",CashSlip.CASHIER as \"cashier\",Mstore_store_2.ID as \"__Mstore_store_2__ID__\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",CshPymntMthod_mthodOfPymnt_3.ID as \"__CshPymnMhd_mhdOfPymn_3__ID__\",CashDrawerSum_close_4.ID as \"__CashDrawerSum_close_4__ID__\",CashPayment_payments_2.ID as \"__CashPayment_payments_2__ID__\",CashSlip.ID as \"__CashSlip__ID__\" from CASH_SLIP CashSlip  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashSlip.REGISTER_ID /*2*/)   left join MSTORE Mstore_store_2 on /*createJoin many2one */ (Mstore_store_2.id=CashRegister_register_1.STORE_ID /*2*/)   left join CASH_PAYMENT CashPayment_payments_2 on /*createJoin one2many*/ (CashPayment_payments_2.SLIP_ID=CashSlip.id /*1*/ )   left join CASH_PAYMENT_METHOD CshPymntMthod_mthodOfPymnt_3 on /*createJoin many2one */ (CshPymntMthod_mthodOfPymnt_3.id=CashPayment_payments_2.METHOD_OF_PAYMENT_ID /*2*/)   left join CASH_DRAWER_SUM CashDrawerSum_close_4 on /*createJoin many2one */ (CashDrawerSum_close_4.id=CashPayment_payments_2.CLOSE_ID /*2*/)  where (Mstore_store_2.STORE_NAME is not null)";

	/**
	 * Links each DTO class's id property to the ID column alias of its table; an alias that does
	 * not match the statement's alias cannot be resolved to a row value.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
	.add("net.pelnono.app.pos.common.dtos.MstoreDto", "id", IDataMart.EType.NONE, "__Mstore_store_2__ID__")
	.add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id", IDataMart.EType.NONE, "__CshRegister_register_1__ID__")
	.add("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "id", IDataMart.EType.NONE, "__CshPymnMhd_mhdOfPymn_3__ID__")
	.add("net.pelnono.app.pos.common.dtos.CashDrawerSumDto", "id", IDataMart.EType.NONE, "__CashDrawerSum_close_4__ID__")
	.add("net.pelnono.app.pos.common.dtos.CashPaymentDto", "id", IDataMart.EType.NONE, "__CashPayment_payments_2__ID__")
	.add("net.pelnono.app.pos.common.dtos.CashSlipDto", "id", IDataMart.EType.NONE, "__CashSlip__ID__");

	// jdbc connection
	private Connection connection = null;

	/**
	 * Axis 0 holds the column order of the cell set, with the visible columns first and the six ID
	 * columns after them; every entry must equal an alias in the statement.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{ 
		put(0, new ArrayList<String>() {{ 
			add("slipNow"); 
			add("slipSerial"); 
			add("taxDate"); 
			add("cashier"); 
			add("regNum"); 
			add("store_name"); 
			add("store_logo"); 
			add("signatureBitmap"); 
			add("payamnt"); 
			add("payArt"); 
			add("__Mstore_store_2__ID__"); 
			add("__CshRegister_register_1__ID__"); 
			add("__CshPymnMhd_mhdOfPymn_3__ID__"); 
			add("__CashDrawerSum_close_4__ID__"); 
			add("__CashPayment_payments_2__ID__"); 
			add("__CashSlip__ID__"); 
		}}); 
	}};

	/**
	 * Maps each visible column alias to its entity attribute; the ID columns and the drawer-sum
	 * columns have no entry here.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{ 
		put("slipNow", "net.pelnono.app.pos.common.entities.CashSlip.now"); 
		put("slipSerial", "net.pelnono.app.pos.common.entities.CashSlip.serial"); 
		put("taxDate", "net.pelnono.app.pos.common.entities.CashSlip.taxDate"); 
		put("cashier", "net.pelnono.app.pos.common.entities.CashSlip.cashier"); 
		put("regNum", "net.pelnono.app.pos.common.entities.CashRegister.num"); 
		put("store_name", "net.pelnono.app.pos.common.entities.Mstore.store_name"); 
		put("store_logo", "net.pelnono.app.pos.common.entities.Mstore.store_logo"); 
		put("signatureBitmap", "net.pelnono.app.pos.common.entities.CashPayment.signatureBitmap"); 
		put("payamnt", "net.pelnono.app.pos.common.entities.CashPayment.amount"); 
		put("payArt", "net.pelnono.app.pos.common.entities.CashPaymentMethod.name"); 
	}};

	/**
	 * Empty, so no column is marked with a visibility setting.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {};

	/**
	 * Its key set drives the loop in contains, so an ID column missing here is never searched even
	 * if primaryList has it.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {{ 
		put("__Mstore_store_2__ID__", IDataMart.EType.NONE); 
		put("__CshRegister_register_1__ID__", IDataMart.EType.NONE); 
		put("__CshPymnMhd_mhdOfPymn_3__ID__", IDataMart.EType.NONE); 
		put("__CashDrawerSum_close_4__ID__", IDataMart.EType.NONE); 
		put("__CashPayment_payments_2__ID__", IDataMart.EType.NONE); 
		put("__CashSlip__ID__", IDataMart.EType.NONE); 
	}};

	/**
	 * One DatamartPrimary per ID column, keyed by the same alias; getPrimaryListKeys and contains
	 * read the key lists of these objects.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{ 
		put("__Mstore_store_2__ID__",new DatamartPrimary("__Mstore_store_2__ID__","id","net.pelnono.app.pos.common.entities.Mstore",false)); 
		put("__CshRegister_register_1__ID__",new DatamartPrimary("__CshRegister_register_1__ID__","id","net.pelnono.app.pos.common.entities.CashRegister",false)); 
		put("__CshPymnMhd_mhdOfPymn_3__ID__",new DatamartPrimary("__CshPymnMhd_mhdOfPymn_3__ID__","id","net.pelnono.app.pos.common.entities.CashPaymentMethod",false)); 
		put("__CashDrawerSum_close_4__ID__",new DatamartPrimary("__CashDrawerSum_close_4__ID__","id","net.pelnono.app.pos.common.entities.CashDrawerSum",false)); 
		put("__CashPayment_payments_2__ID__",new DatamartPrimary("__CashPayment_payments_2__ID__","id","net.pelnono.app.pos.common.entities.CashPayment",false)); 
		put("__CashSlip__ID__",new DatamartPrimary("__CashSlip__ID__","id","net.pelnono.app.pos.common.entities.CashSlip",false)); 
	}};

	/**
	 * Keyed by table alias plus column alias (for example "CashSlip.slipSerial"), not by the
	 * column alias alone as the other maps are.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {{ 
		put("Mstore_store_2.store_name", IDataMart.EType.STRING); 
		put("Mstore_store_2.store_logo", IDataMart.EType.BLOPMAPPING); 
		put("CashRegister_register_1.regNum", IDataMart.EType.STRING); 
		put("CshPymntMthod_mthodOfPymnt_3.payArt", IDataMart.EType.STRING); 
		put("CashDrawerSum_close_4.name", IDataMart.EType.STRING); 
		put("CashDrawerSum_close_4.ordering", IDataMart.EType.INTEGER); 
		put("CashDrawerSum_close_4.amount", IDataMart.EType.DOUBLE); 
		put("CashDrawerSum_close_4.locked", IDataMart.EType.BOOLEAN); 
		put("CashPayment_payments_2.signatureBitmap", IDataMart.EType.BLOPMAPPING); 
		put("CashPayment_payments_2.payamnt", IDataMart.EType.DOUBLE); 
		put("CashSlip.slipNow", IDataMart.EType.TIMESTAMP); 
		put("CashSlip.slipSerial", IDataMart.EType.LONG); 
		put("CashSlip.taxDate", IDataMart.EType.DATE); 
		put("CashSlip.cashier", IDataMart.EType.STRING); 
	}};

	/**
	 * Display properties per column alias; the pattern "###,##0.00" renders 1234.5 as "1,234.50".
	 * The key "amount" matches the drawer-sum column alias.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{ 
		put("store_logo", "0"); 
		put("regNum", "maskedText"); 
		put("amount", "###,##0.00"); 
		put("signatureBitmap", "0"); 
		put("payamnt", "###,##0.00"); 
	}};
	
	/**
	 * Handed to SqlCellSet on every query; getResultAttribute returns null for any name not in it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();

	/**
	 * Set only by getResults, true when a limited query came back exactly full.
	 */
	private boolean moreToLoad = false;

	public XReportDatamart() {
		super();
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
	
	/**
	 * user is inherited, and getResults passes it to both SqlCellSet and DerivedCellSet.
	 */
	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "XReport";
	}

	/**
	 * returns keys
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		// An unknown column id gives a new empty list rather than null, so callers can iterate the
		// result without a check.
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<>();
		return l;
	}
	/**
	 * check if the id is in the cellset
	 */
	public boolean contains(Object key) {
		// Returns on the first ID column whose key list contains the key; it returns false when no
		// keys have been loaded or when a key list is null.
		for (String k: idMap.keySet()) {
			if (primaryList.get(k) != null && primaryList.get(k).getKeys() != null && primaryList.get(k).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}


	/**
	 * One single-select filter by ID per joined table, each pairing the statement's table alias
	 * with the entity name; getPrimaryFilterId picks the CashSlip one as primary.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {{ 
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mstore_store_2.id", "Mstore.id", "", false, false)); 
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashRegister_register_1.id", "CashRegister.id", "", false, false)); 
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CshPymntMthod_mthodOfPymnt_3.id", "CashPaymentMethod.id", "", false, false)); 
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashDrawerSum_close_4.id", "CashDrawerSum.id", "", false, false)); 
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPayment_payments_2.id", "CashPayment.id", "", false, false)); 
			add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashSlip.id", "CashSlip.id", "", false, false)); 
		}};
	}
	
	public String getPrimaryFilterId() {
		return "CashSlip.id";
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
	
	@Override
	public Connection connect() {
		try {
			// The connection is stored in the field; on SQLException the error is logged and
			// whatever the field held before is returned.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("",e);
		}
		return connection;
	}

	/**
	 * Closes the connection but leaves the field set, so connection != null does not mean it is
	 * open.
	 */
	public void disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("",e);
		}
	}

	public boolean isMoreToLoad() {
		return moreToLoad;		
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
	
	/**
	 * Returns null when no connection is obtained, when applyFilters yields an empty query, or
	 * when any SQL step fails, because the failure is logged here and not passed to the caller.
	 */
	public DerivedCellSet getResults(boolean limited, @SuppressWarnings("rawtypes") Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null) {
			// A zero-length result from applyFilters skips querying entirely.
			String query = applyFilters(statement,limited);
			if (query.length()>0) {
				try(Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row limit is looked up by this class's canonical name, and it is only
					// applied when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					// In limited mode the same number caps both the maximum rows and the fetch
					// size; unlimited calls read every matching row.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					} 
				    try(ResultSet rs = stmt.executeQuery(query)) {
					    // The cell set is built only when the result set is still open; otherwise
					    // results stays null.
					    if (!rs.isClosed()) { 
		                    metaData = rs.getMetaData();
		                    cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),false);
		                    log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
		                    // The flag is reset first, so a full earlier page does not leave it
		                    // true for a later, shorter one.
		                    moreToLoad = false;
		                    // With a limit of 500, 500 fetched rows set the flag and 499 do not;
		                    // if exactly 500 rows exist, the flag is still set.
		                    if (limited && cellSet.getFetchedRows() == rowsToFetch) {
		                    	moreToLoad = true;
		                    }
		                    results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
		                } 
				    } catch (SQLException e) {
				        // Rethrown so the outer catch logs the failure together with the query
				        // text.
				        throw e;
				    }					
				} catch (SQLException ex) {
					log.error("Statement: {}  exception ", query, ex);
				}
			}				
		}
		// Runs after both success and caught SQL failures, so each getResults call opens and
		// closes its own connection.
		disconnect();
		
		return results;		
	}
	
	/**
	 * renderFilters is called before the limited fetch; the assertion needs a reachable
	 * "businessdata" persistence unit to pass.
	 */
	@Test
	public void TestXReport() {

		renderFilters();
		Assert.assertNotNull(getResults(true, null,null));
	}
}
