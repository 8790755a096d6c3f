/*
 * Reads payment-method rows from CASH_PAYMENT_METHOD with a fixed select of all their columns and
 * no join, and hands them to the datamart framework as a cell set. getResults gets a connection
 * from the "businessdata" persistence unit and runs the inherited applyFilters over the statement.
 * It executes the result and wraps the rows first in a SqlCellSet and then in a DerivedCellSet,
 * closing the connection afterwards. The id, primary, type, alias, axis and hidden maps are filled
 * at construction and passed to SqlCellSet on every query, while contains and getPrimaryListKeys
 * read the key lists held in primaryList. The connection and moreToLoad fields are shared instance
 * state that each query overwrites.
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

public class CashPaymentMethodDatamart extends AEntityDatamart {
	// logging
	private static Logger log = LoggerFactory.getLogger("datamarts."+CashPaymentMethodDatamart.class.getName());

	// date filtering
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	// SQL statement constants
	private String statement = "select CashPaymentMethod.NUM as \"num\",CashPaymentMethod.NAME as \"name\",CashPaymentMethod.ABREVIATION as \"abreviation\",CashPaymentMethod.IMAGE_NAME as \"imageName\",CashPaymentMethod.ORDERING as \"ordering\",CashPaymentMethod.LOWER_LIMIT as \"lowerLimit\",CashPaymentMethod.NEEDS_DRAWER as \"needsDrawer\",CashPaymentMethod.OPEN_DRAWER as \"openDrawer\",CashPaymentMethod.USE_CASH_RECYCLER as \"useCashRecycler\",CashPaymentMethod.PAYMENT_TERMINAL as \"paymentTerminal\",CashPaymentMethod.EPAY_GIFTCARDS as \"epayGiftcards\",CashPaymentMethod.CHANGEA as \"changeA\",CashPaymentMethod.CLOSING_SHOW as \"closing_show\",CashPaymentMethod.CLOSING_COUNT as \"closing_count\",CashPaymentMethod.INOUT_SHOW as \"inout_show\",CashPaymentMethod.INOUT_COUNT as \"inout_count\",CashPaymentMethod.BILL as \"bill\",CashPaymentMethod.FORWARD as \"forward\",CashPaymentMethod.DEPOSIT as \"deposit\",CashPaymentMethod.DSFINV_PAYMENT_TYPE as \"dsfinvPaymentType\",CashPaymentMethod.SIGNATURE_PAD as \"signaturePad\",CashPaymentMethod.BILLING_MODE as \"billingMode\",CashPaymentMethod.GELD_KARTE as \"geldKarte\",CashPaymentMethod.CHECKONLINE as \"checkonline\",CashPaymentMethod.PT_DECISION as \"ptDecision\",CashPaymentMethod.USE_PIN as \"usePin\",CashPaymentMethod.ID as \"__CashPaymentMethod__ID__\" from CASH_PAYMENT_METHOD CashPaymentMethod";

	/**
	 * Ties the hidden id column to the CashPaymentMethodDto class and its id attribute; the mapper
	 * is passed to SqlCellSet together with the operative DTO arguments of getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = 	new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.CashPaymentMethodDto", "id",EType.NONE,"__CashPaymentMethod__ID__");

	/**
	 * Assigned by connect and closed by disconnect; getResults opens it at the start of each query
	 * and closes it at the end.
	 */
	private Connection connection = null;

	/**
	 * No column is placed on an axis, and no aliases or hidden attributes are set; these empty
	 * maps are still passed to SqlCellSet on every query.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{}};

	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{}};

	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {{}};

	/**
	 * The single id column, typed NONE; contains walks these keys to find the matching primaryList
	 * entries.
	 */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {{put("__CashPaymentMethod__ID__",EType.NONE);}};

	/**
	 * Keyed by the result alias of the id column; the DatamartPrimary names the id attribute and
	 * the CashPaymentMethod entity, and its key list is what contains and getPrimaryListKeys
	 * search.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{put("__CashPaymentMethod__ID__",new DatamartPrimary("__CashPaymentMethod__ID__", "id", "net.pelnono.app.pos.common.entities.CashPaymentMethod", false));}};

	/**
	 * Declared type of each result attribute, keyed by entity alias plus column alias; the id
	 * column has no entry, and dsfinvPaymentType and billingMode are the only LENUM entries.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {{put("CashPaymentMethod.num",EType.STRING);put("CashPaymentMethod.name",EType.STRING);put("CashPaymentMethod.abreviation",EType.STRING);put("CashPaymentMethod.imageName",EType.STRING);put("CashPaymentMethod.ordering",EType.INTEGER);put("CashPaymentMethod.lowerLimit",EType.DOUBLE);put("CashPaymentMethod.needsDrawer",EType.BOOLEAN);put("CashPaymentMethod.openDrawer",EType.BOOLEAN);put("CashPaymentMethod.useCashRecycler",EType.BOOLEAN);put("CashPaymentMethod.paymentTerminal",EType.BOOLEAN);put("CashPaymentMethod.epayGiftcards",EType.BOOLEAN);put("CashPaymentMethod.changeA",EType.BOOLEAN);put("CashPaymentMethod.closing_show",EType.BOOLEAN);put("CashPaymentMethod.closing_count",EType.BOOLEAN);put("CashPaymentMethod.inout_show",EType.BOOLEAN);put("CashPaymentMethod.inout_count",EType.BOOLEAN);put("CashPaymentMethod.bill",EType.BOOLEAN);put("CashPaymentMethod.forward",EType.BOOLEAN);put("CashPaymentMethod.deposit",EType.BOOLEAN);put("CashPaymentMethod.dsfinvPaymentType",EType.LENUM);put("CashPaymentMethod.signaturePad",EType.BOOLEAN);put("CashPaymentMethod.billingMode",EType.LENUM);put("CashPaymentMethod.geldKarte",EType.BOOLEAN);put("CashPaymentMethod.checkonline",EType.BOOLEAN);put("CashPaymentMethod.ptDecision",EType.BOOLEAN);put("CashPaymentMethod.usePin",EType.BOOLEAN);}};

	/**
	 * Only imageName gets an extra property, the qualified name of the
	 * ComboBox.getPaymentMethodMap function library method.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{put("imageName","net.pelnono.app.pos.backoffice.functionlibraries.ComboBox.getPaymentMethodMap");}};

	@Override
	public Map<String, EType> getIdMap() {
		return this.idMap;
	}
	
	@Override
	public Map<String, DatamartPrimary> getPrimaryList() {
		return this.primaryList;
	}
	
	@Override
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return this.axisMap;
	}
	
	@Override
	public Map<String, String> getAliasMap() {
		return this.aliasMap;
	}
	
	@Override
	public Map<String, AttributeVisibility> getHiddenMap() {
		return this.hiddenMap;
	}
	
	@Override
	public Map<String, String> getTypesProp() {
		return this.typesProp;
	}
	
	public IUser getUser() {
		return this.user;
	}
	
	public void setUser(IUser user) {
		this.user = user;
	}
	
	public String getName() {
		return "CashPaymentMethod";
	}

	/**
	 * Returns the key list of the primary registered under columnId as getKeys gives it, or a new
	 * empty list when columnId is not a primary column.
	 */
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		if(primaryList.get(columnId)!=null){
			return primaryList.get(columnId).getKeys();		
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}
	
	/**
	 * Checks every id column name in idMap, looks up its DatamartPrimary and returns true as soon
	 * as one key list contains key. Primaries missing from primaryList or with a null key list are
	 * skipped, and false is returned when none match. With one id column here, this asks whether
	 * key is in the CashPaymentMethod primary's list.
	 */
	@Override
	public boolean contains(Object key) {
		for (Iterator<String> iterator = idMap.keySet().iterator(); iterator.hasNext();) {
			String primaryKeyName = iterator.next();
			if(primaryList.get(primaryKeyName)!=null){
				if(primaryList.get(primaryKeyName).getKeys()!=null){				
					if(primaryList.get(primaryKeyName).getKeys().contains(key)){
						return true;
					}
				}			
			}
		}
		return false;
	}
	
	/**
	 * One single-select BY_ID filter on CashPaymentMethod.id, the same id that getPrimaryFilterId
	 * reports.
	 */
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		//initialize builtInFilters as required
		ArrayList<DatamartFilter> builtInFilters = new ArrayList<DatamartFilter>() {{add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID,"CashPaymentMethod.id", "CashPaymentMethod.id",	"",false,false));}};
		return builtInFilters;
	}
	
	public String getPrimaryFilterId() {
		return "CashPaymentMethod.id";
	}

	public void clearCache() {
	}
	
	/**
	 * Handed to SqlCellSet on every query and read back by getResultAttribute; a name with no
	 * entry yields null.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	
	public String getResultAttribute(String attributeName){
		return (String) resultAttributes.get(attributeName);
	}

	public Map<String, EType> getTypesMap() {
		return typesMap;
	}
	
	public String getPersistenceUnit() {
		return "businessdata";
	}

	/**
	 * On SQLException the error is logged and the field is returned unchanged, so the caller gets
	 * whatever connection it held before, or null if none was ever obtained; getResults only
	 * checks for null.
	 */
	@Override
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			return connection;
		} catch (SQLException e) {
			log.error("",e);
			return connection;
		}
	}
	
	public void disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("",e);
		}
	}

	/**
	 * Set by getResults, but only reset once a result set is opened, so after a failed query it
	 * keeps the value from the previous run.
	 */
	private boolean moreToLoad = false;

	public boolean isMoreToLoad() {
		return this.moreToLoad;
	}
	
	@Override
	public DerivedCellSet getResults() {
		// Unlimited query with no operative DTOs.
		return this.getResults(false, null, null);
	}
	
	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		this.connect();
		if (this.connection != null) {
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", query,limited);
					// Row limit taken from the limit configuration keyed by this class's canonical
					// name, 500 when none is configured; it only takes effect for limited queries.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(),500);
					if(limited){
						// Caps both the rows returned and the driver's fetch batch at the same
						// limit.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);					
					}
					try (ResultSet rs = stmt.executeQuery(query);) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user,resultAttributes,getAxisMap(),getIdMap(),getAliasMap(),getHiddenMap(),datamartDtoMapper,operativeDtoClass,operativeDtos,this.getPrimaryList(),DatamartsServiceBinder.getUserAccessService(),false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							if(limited){
								// Hitting the limit exactly means more rows may exist: with the
								// default 500, fetching 500 rows sets moreToLoad, fetching 499
								// leaves it false.
								if(cellSet.getFetchedRows()==rowsToFetch){
									moreToLoad = true;															
								}
							}
							// Wraps the SQL cell set with its metadata, the DSL metadata service
							// and the current user.
							results = new DerivedCellSet(cellSet,metaData,org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),user);						
						}
					} catch (SQLException e) {
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ",query,e);
				}
			}
		}
		this.disconnect();
		return results;
	}
	
	// for testing the datamart
	@Test
	public void TestCashPaymentMethod(){
		boolean limited=true;
		renderFilters();
		DerivedCellSet results = getResults(limited,null,null);
		// Passes only when the limited query produces a result; any path in getResults that
		// returns null, such as a missing connection, fails the assertion.
		Assert.assertNotNull(results);
	}
}
