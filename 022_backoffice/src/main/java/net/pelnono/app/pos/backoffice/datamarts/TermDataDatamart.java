/*
 * Runs one fixed SQL query over the CASH_PAYMENT_TERM_DATA table and turns the rows into a
 * DerivedCellSet, narrowed by a terminal choice, a receipt range and a transaction date range. The
 * field maps describe the result columns: axis order, aliases to entity attributes, value types,
 * the id column and its DTO mapping. getResults hands these maps to SqlCellSet when it builds
 * results. Each getResults call opens a connection through connect, runs the query returned by
 * applyFilters, optionally caps the row count, and closes the connection through disconnect. The
 * connection and moreToLoad fields are overwritten on every call, so isMoreToLoad reflects only
 * the latest getResults.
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

/**
 * Inherits user, applyFilters and renderFilters from AEntityDatamart; none of them is declared
 * here.
 */
public class TermDataDatamart extends AEntityDatamart {
	/**
	 * The logger name is the class name prefixed with "datamarts.".
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + TermDataDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();
	/**
	 * Each #table.COLUMN# marker names a column that also appears in initializeFilterMap. For the
	 * terminal, the clause passes every row when the marker value is '*', and otherwise only rows
	 * with that terminal. Column aliases match the names in axisMap. The id alias is the key used
	 * by datamartDtoMapper, idMap and primaryList. Rows are sorted by terminal, then receipt, then
	 * date.
	 */
	private String statement = "select CashPaymentTermData.TERMINAL_ID as \"terminalId\",CashPaymentTermData.RECEIPT as \"receipt\",CashPaymentTermData.TRANSACTION_DATE as \"transactionDate\",CashPaymentTermData.TRANSACTION_TIME as \"transactionTime\",CashPaymentTermData.AMOUNT as \"amount\",CashPaymentTermData.CARD_NAME as \"cardName\",CashPaymentTermData.CARD_TYPE as \"cardType\",CashPaymentTermData.CARD_TYPEID as \"cardTypeID\",CashPaymentTermData.PAN_EFID as \"pan_efid\",CashPaymentTermData.EXPIRY as \"expiry\",CashPaymentTermData.PAYMENT_ID as \"payment_ID\",CashPaymentTermData.AUTHORISATION as \"authorisation\",CashPaymentTermData.CONTRACT_NUMBER as \"contractNumber\",CashPaymentTermData.ID as \"__CashPaymentTermData__ID__\" from CASH_PAYMENT_TERM_DATA CashPaymentTermData where ((#CashPaymentTermData.TERMINAL_ID#='*' or CashPaymentTermData.TERMINAL_ID = #CashPaymentTermData.TERMINAL_ID#)) and (#CashPaymentTermData.RECEIPT#) and (#CashPaymentTermData.TRANSACTION_DATE#) order by CashPaymentTermData.TERMINAL_ID ASC,CashPaymentTermData.RECEIPT ASC,CashPaymentTermData.TRANSACTION_DATE ASC";
	/**
	 * Ties the id result column to the id of the named DTO class, so each cell set row can be
	 * matched to a DTO.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add(
			"net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto", "id", IDataMart.EType.NONE, "__CashPaymentTermData__ID__");
	/**
	 * Set by connect and closed by disconnect; getResults uses it only between those two calls.
	 */
	private Connection connection = null;

	// map for axis definitions
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Axis 0 lists the columns in select order, ending with the id column, which has no
			// entry in aliasMap.
			this.put(0, new ArrayList<String>() {
				{
					this.add("terminalId");
					this.add("receipt");
					this.add("transactionDate");
					this.add("transactionTime");
					this.add("amount");
					this.add("cardName");
					this.add("cardType");
					this.add("cardTypeID");
					this.add("pan_efid");
					this.add("expiry");
					this.add("payment_ID");
					this.add("authorisation");
					this.add("contractNumber");
					this.add("__CashPaymentTermData__ID__");
				}
			});
		}
	};
	// map for alias definitions
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			this.put(
					"terminalId",
					"net.pelnono.app.pos.common.entities.CashPaymentTermData.terminalId");
			this.put(
					"receipt",
					"net.pelnono.app.pos.common.entities.CashPaymentTermData.receipt");
			this.put(
					"transactionDate",
					"net.pelnono.app.pos.common.entities.CashPaymentTermData.transactionDate");
			this.put(
					"transactionTime",
					"net.pelnono.app.pos.common.entities.CashPaymentTermData.transactionTime");
			this.put(
					"amount",
					"net.pelnono.app.pos.common.entities.CashPaymentTermData.amount");
			this.put(
					"cardName",
					"net.pelnono.app.pos.common.entities.CashPaymentTermData.cardName");
			this.put(
					"cardType",
					"net.pelnono.app.pos.common.entities.CashPaymentTermData.cardType");
			this.put(
					"cardTypeID",
					"net.pelnono.app.pos.common.entities.CashPaymentTermData.cardTypeID");
			this.put(
					"pan_efid",
					"net.pelnono.app.pos.common.entities.CashPaymentTermData.pan_efid");
			this.put(
					"expiry",
					"net.pelnono.app.pos.common.entities.CashPaymentTermData.expiry");
			this.put(
					"payment_ID",
					"net.pelnono.app.pos.common.entities.CashPaymentTermData.payment_ID");
			this.put(
					"authorisation",
					"net.pelnono.app.pos.common.entities.CashPaymentTermData.authorisation");
			this.put(
					"contractNumber",
					"net.pelnono.app.pos.common.entities.CashPaymentTermData.contractNumber");
		}
	};
	// map for hidden definitions
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};
	// map for idType definitions
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// The id column is registered with EType NONE, the same type given to
			// datamartDtoMapper.
			this.put("__CashPaymentTermData__ID__", IDataMart.EType.NONE);
		}
	};
	// map for primaryKeys definitions
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			// The only primary entry; getPrimaryListKeys and contains read the keys it holds.
			this.put("__CashPaymentTermData__ID__", new DatamartPrimary("__CashPaymentTermData__ID__", "id",
					"net.pelnono.app.pos.common.entities.CashPaymentTermData", false));
		}
	};
	// map for types definitions
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Keys here carry the entity prefix, unlike the bare aliases used in aliasMap and
			// typesProp. The transaction date and time are typed as STRING, not as dates.
			this.put("CashPaymentTermData.terminalId", IDataMart.EType.STRING);
			this.put("CashPaymentTermData.receipt", IDataMart.EType.STRING);
			this.put("CashPaymentTermData.transactionDate", IDataMart.EType.STRING);
			this.put("CashPaymentTermData.transactionTime", IDataMart.EType.STRING);
			this.put("CashPaymentTermData.amount", IDataMart.EType.DOUBLE);
			this.put("CashPaymentTermData.cardName", IDataMart.EType.STRING);
			this.put("CashPaymentTermData.cardType", IDataMart.EType.INTEGER);
			this.put("CashPaymentTermData.cardTypeID", IDataMart.EType.INTEGER);
			this.put("CashPaymentTermData.pan_efid", IDataMart.EType.STRING);
			this.put("CashPaymentTermData.expiry", IDataMart.EType.STRING);
			this.put("CashPaymentTermData.payment_ID", IDataMart.EType.STRING);
			this.put("CashPaymentTermData.authorisation", IDataMart.EType.STRING);
			this.put("CashPaymentTermData.contractNumber", IDataMart.EType.STRING);
		}
	};
	// attribute properties
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			// Keyed by the bare alias; amount is the only attribute given a display pattern.
			this.put("amount", "###,##0.00");
		}
	};
	/**
	 * Starts empty and is handed to SqlCellSet in getResults; getResultAttribute returns null for
	 * any name not present in it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	/**
	 * Set only in getResults, and true only after a limited run that filled its row cap.
	 */
	private boolean moreToLoad = false;

	// getter for idType
	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}

	// getter for primaryList
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	// getter for axis
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	// getter for alias
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	// getter for hidden
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	// getter for type properties
	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	// method to handover name for datamart
	public String getName() {
		return "TermData";
	}

	// method to enable datamart primary keys
	public List<Object> getPrimaryListKeys(String columnId) {
		// Returns an empty list rather than null for an unknown column, so callers can iterate
		// without a check.
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			return new ArrayList<>();
		}
	}

	// method to detect whether the primary list contains key value
	@Override
	public boolean contains(Object key) {

		// Only names present in idMap are checked, so a key in primaryList with no idMap entry
		// would never match.
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null
					&& primaryList.get(primaryKeyName).getKeys().contains(key)) {

				return true;
			}
		}

		return false;
	}

	// generation of filter definitions
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {

		ArrayList<DatamartFilter> datamartFilters = new ArrayList<DatamartFilter>() {
			{
				// The option query prepends a '*' row, which the where clause in statement treats
				// as every terminal. Because of the union, duplicate terminal values appear once,
				// and "order by 1" sorts on the single column, so '*' lands among the values by
				// sort order.
				this.add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL,
						"CashPaymentTermData.TERMINAL_ID",
							"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashPaymentTermData.TERMINAL_ID as \"terminalId\" from CASH_PAYMENT_TERM_DATA CashPaymentTermData order by 1",
						true));
				// Receipt and transaction date are range filters with no option query; they fill
				// the matching markers in statement.
				this.add(new DatamartFilter(DatamartFilter.MultipleType.NONE,
						DatamartFilter.FilterType.BETWEEN,
						"CashPaymentTermData.RECEIPT", "", false));
				this.add(new DatamartFilter(DatamartFilter.MultipleType.NONE,
						DatamartFilter.FilterType.BETWEEN,
						"CashPaymentTermData.TRANSACTION_DATE", "", false));
				// The id filter's column is the value getPrimaryFilterId returns; statement has no
				// marker for it.
				this.add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"CashPaymentTermData.id",
						"CashPaymentTermData.id",
						"", false, false));
			}
		};
		return datamartFilters;
	}

	@Override
	public String getPrimaryFilterId() {
		return "CashPaymentTermData.id";
	}

	/**
	 * Nothing is cached here, so there is nothing to clear.
	 */
	@Override
	public void clearCache() {
		// NOOP
	}

	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public Connection connect() {
		try {
			// On SQLException the error is logged and the field keeps its previous value, which
			// getResults then checks for null.
			connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException sqlException) {
			log.error("", sqlException);
		}
		return connection;
	}

	@Override
	public void disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException sqlException) {
			log.error("", sqlException);
		}
	}

	@Override
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	@Override
	public DerivedCellSet getResults() {
		// Unlimited run with no operative DTO class or list.
		return getResults(false, null, null);
	}
	@Override
	public DerivedCellSet getResults(boolean limited, java.lang.Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet<IDto> cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		// If no connection is available, no query runs and null is returned after disconnect.
		if (connection != null) {
			
			String query = applyFilters(statement, limited);
			// An empty query string from applyFilters also leads to a null result.
			if (query.length() > 0) {
				// The scroll-insensitive, read-only statement is closed by try-with-resources even
				// when the query fails.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The row cap is looked up by this class's canonical name, with 500 as the
					// default.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(getClass().getCanonicalName(), 500);
					// The cap only applies to limited runs; an unlimited run fetches every
					// matching row.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						// Cell set building is skipped if the result set is already closed, which
						// leaves results null.
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet<IDto>(rs, metaData, user, resultAttributes, getAxisMap(),
									getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass,
									operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),
									false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// Reset on each run. Example: with a cap of 500, fetching exactly 500
							// rows sets it true, since more rows may exist, while 499 rows leaves
							// it false.
							moreToLoad = false;
							if (limited && (cellSet.getFetchedRows() == rowsToFetch)) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}

					} catch (SQLException sqlException) {
						throw sqlException;
					}
				} catch (SQLException sqlException) {
					// Query and SQL errors end here: the query is logged and results stays null.
					log.error("Statement: {}  exception ", query, sqlException);
				}
			}
		}
		// Reached on every path, because SQLExceptions are caught above, so the connection is
		// closed after each call.
		disconnect();
		return results;
	}

	
	@Test
	// execute datamart for test
	public void TestTermData() {
		// Filters are rendered first so that applyFilters has values for the statement markers
		// before the limited query runs.
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}


}
