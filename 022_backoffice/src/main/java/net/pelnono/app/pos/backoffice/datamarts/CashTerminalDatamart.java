/*
 * Reads every cash terminal row from the "businessdata" persistence unit, with its network
 * settings, feature flags and text fields, and returns them as a cell set for the OSBP datamart
 * layer. The query uses a single table and no joins, so the id, alias and primary-key maps each
 * deal with one id column. getResults opens a connection, lets the inherited applyFilters rewrite
 * the SQL, runs it with an optional row limit, wraps the rows in SqlCellSet and then
 * DerivedCellSet, and closes the connection. resultAttributes and moreToLoad hold state from the
 * most recent fetch.
 */
package net.pelnono.app.pos.backoffice.datamarts;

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

public class CashTerminalDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts." + CashTerminalDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * The quoted aliases are the keys used by idMap, primaryList and the DTO mapper, so renaming
	 * one here means renaming it there as well.
	 */
	private String statement = 
		"select CashTerminal.NAME as \"name\",CashTerminal.HARDWAREID as \"hardwareid\",CashTerminal.IP as \"ip\",CashTerminal.PORT as \"port\",CashTerminal.PASSWORD as \"password\",CashTerminal.PAYMENT_TYPE as \"paymentType\",CashTerminal.PRINT_VIA_TERMINAL as \"printViaTerminal\",CashTerminal.SEND_INTERMEDIATE_STATUS as \"sendIntermediateStatus\",CashTerminal.AMOUNT_INPUT_POSSIBLE as \"amountInputPossible\",CashTerminal.ADMINISTRATION_POSSIBLE as \"administrationPossible\",CashTerminal.CONFIGURATION as \"configuration\",CashTerminal.RECEIPT_TRAILER as \"receiptTrailer\",CashTerminal.TRADING_CONDITIONS as \"tradingConditions\",CashTerminal.ID as \"__CashTerminal__ID__\""
		+ " from CASH_TERMINAL CashTerminal";

	private DatamartDtoMapper datamartDtoMapper;
	private java.sql.Connection connection = null;

	{
		// Only CashTerminalDto is mapped, through the id carried in the "__CashTerminal__ID__"
		// column.
		datamartDtoMapper = new DatamartDtoMapper()				
			.add("net.pelnono.app.pos.common.dtos.CashTerminalDto", "id", IDataMart.EType.NONE, "__CashTerminal__ID__");

	}

	@SuppressWarnings("serial")
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{			
		}
	};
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
	
	public IUser getUser(){
		return user;
	}
	public void setUser(IUser user){
		this.user=user;
	}
	@SuppressWarnings("serial")
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{ 
		} };

	@SuppressWarnings({ "serial" })
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{ 
		} };

	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{ 

			put("__CashTerminal__ID__", IDataMart.EType.NONE);
			
		} };

	@SuppressWarnings("serial")
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{ 

			
			put("__CashTerminal__ID__", new DatamartPrimary("__CashTerminal__ID__", "id", "net.pelnono.app.pos.common.entities.CashTerminal", false));
			
		} };

	@SuppressWarnings("serial")
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{ put("CashTerminal.name", IDataMart.EType.STRING);
		put("CashTerminal.hardwareid", IDataMart.EType.STRING);
		put("CashTerminal.ip", IDataMart.EType.STRING);
		put("CashTerminal.port", IDataMart.EType.INTEGER);
		put("CashTerminal.password", IDataMart.EType.STRING);
		put("CashTerminal.paymentType", IDataMart.EType.STRING);
		put("CashTerminal.printViaTerminal", IDataMart.EType.BOOLEAN);
		put("CashTerminal.sendIntermediateStatus", IDataMart.EType.BOOLEAN);
		put("CashTerminal.amountInputPossible", IDataMart.EType.BOOLEAN);
		put("CashTerminal.administrationPossible", IDataMart.EType.BOOLEAN);
		put("CashTerminal.configuration", IDataMart.EType.STRING);
		put("CashTerminal.receiptTrailer", IDataMart.EType.STRING);
		put("CashTerminal.tradingConditions", IDataMart.EType.STRING);
		} };

	@SuppressWarnings("serial")
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{ put("receiptTrailer", "20");
		put("tradingConditions", "20");
		} };

	/**
	 * Declares one single-value filter on the terminal id.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		@SuppressWarnings("serial")
		ArrayList<DatamartFilter> filterMap = new ArrayList<DatamartFilter>() {
			{ add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashTerminal.id","CashTerminal.id", "",false, false));
		} };

		return filterMap;
	}

	public String getPrimaryFilterId() {
		return "CashTerminal.id";
	}

	public void clearCache() {
	}

	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	private boolean moreToLoad = false;
	/**
	 * Returns null for any attribute the last cell set did not store.
	 */
	public String getResultAttribute(String attributeName){
		return resultAttributes.get(attributeName);
	}
	public String getName() {
		return "CashTerminal";
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return this.typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public java.sql.Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	/**
	 * Closes the shared connection if one is set; a failure to close is only logged.
	 */
	public void disconnect() {
		try {
			if (connection != null) connection.close();
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	/**
	 * Returns a new empty list for any column other than the terminal id alias.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * Skips id columns without a DatamartPrimary or key list and returns false if none contains
	 * the key.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) == null || primaryList.get(primaryKeyName).getKeys() == null) {
				continue;
			}
			if (primaryList.get(primaryKeyName).getKeys().contains(key)) return true;
		}
		return false;
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * Returns null when there is no connection, when the filtered SQL is empty, or after a logged
	 * SQL error. In those cases moreToLoad keeps its value from the previous call.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null) {
			final String query = applyFilters(statement, limited);
			
			if (query.length() > 0) {
				try (Statement stmt = connection.createStatement(java.sql.ResultSet.TYPE_SCROLL_SENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", query, limited);
					// The limit is configured per canonical class name with 500 as the default,
					// and it is applied only to limited calls.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						stmt.setMaxRows(rowsToFetch.intValue());
						stmt.setFetchSize(rowsToFetch.intValue());
					}
					try (ResultSet rs = stmt.executeQuery(query);) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user,this.resultAttributes,getAxisMap(),getIdMap(),getAliasMap(),getHiddenMap(),datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// a full page of rows means there may be more to load
							this.moreToLoad = false;
							// Example: with a limit of 500, exactly 500 fetched rows sets
							// moreToLoad, while 120 rows leaves it false.
							if(limited && cellSet.getFetchedRows() == rowsToFetch.intValue()) {
								this.moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException e) {
						// Rethrown after try-with-resources has closed the result set, so the
						// outer catch logs it with the query.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				} 
			}
		}
		// The connection is closed whether the query succeeded or a SQL error was logged.
		disconnect();
		
		return results;
	}

	@Test
	public void TestCashTerminal() {
	   renderFilters();
	   Assert.assertNotNull(getResults(true, null, null));
	}

}
