/*
 * Reads customer master rows from the MCUSTOMER table with one SQL statement, optionally narrowed
 * to one full name, and returns them as a cell set. getResults opens a connection through connect,
 * passes the statement through applyFilters, runs the query, wraps the rows in an SqlCellSet and
 * then a DerivedCellSet, and closes the connection through disconnect. The id, primary, type and
 * mapper fields describe the columns of that statement to the cell set, so their keys must match
 * the quoted aliases in the SQL. The moreToLoad flag is rewritten by each fetch that reaches the
 * row check.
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

public class oracleCustomerDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory
			.getLogger("datamarts." + oracleCustomerDatamart.class.getName()); //$NON-NLS-1$

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * Each column gets a quoted alias, which keeps its exact case in the result set; the ID alias
	 * "__Mcustomer__ID__" is the key used by idMap, primaryList and datamartDtoMapper. The
	 * placeholder #Mcustomer.FULLNAME# carries the name of the SQL filter in initializeFilterMap:
	 * if '*' is chosen the test reads '*'='*' and every row passes, otherwise only rows whose
	 * FULLNAME equals the chosen name are returned.
	 */
	private String statement = "select Mcustomer.ACCOUNT_NUM as \"account_num\","
			+ "Mcustomer.FULLNAME as \"fullname\"," + "Mcustomer.FNAME as \"fname\","
			+ "Mcustomer.LNAME as \"lname\"," + "Mcustomer.ADDRESS1 as \"address1\","
			+ "Mcustomer.POSTAL_CODE as \"postal_code\"," + "Mcustomer.CITY as \"city\","
			+ "Mcustomer.STATE_PROVINCE as \"state_province\"," + "Mcustomer.COUNTRY as \"country\","
			+ "Mcustomer.PHONE1 as \"phone1\"," + "Mcustomer.PHONE2 as \"phone2\"," + "Mcustomer.FAX as \"fax\","
			+ "Mcustomer.BANK as \"bank\"," + "Mcustomer.BIC as \"bic\"," + "Mcustomer.BLZ as \"blz\","
			+ "Mcustomer.IBAN as \"iban\"," + "Mcustomer.KONTO as \"konto\"," + "Mcustomer.BEARBEITER as \"bearbeiter\","
			+ "Mcustomer.USTID as \"ustid\"," + "Mcustomer.HRB as \"hrb\","
			+ "Mcustomer.EXTERNAL_ACCOUNT as \"externalAccount\"," + "Mcustomer.DELAYED_BILLING as \"delayedBilling\","
			+ "Mcustomer.DIRECT_DEBITING as \"directDebiting\"," + "Mcustomer.GRACE_PERIOD as \"gracePeriod\","
			+ "Mcustomer.MANDATE_REFERENCE as \"mandateReference\"," + "Mcustomer.GROSSFLAG as \"grossflag\","
			+ "Mcustomer.TAXEXEMPT as \"taxexempt\"," + "Mcustomer.CHECK_CREDIT as \"checkCredit\","
			+ "Mcustomer.NO_DELIVERY_COSTS as \"noDeliveryCosts\","
			+ "Mcustomer.PRINT_DELIVERY_NOTE as \"printDeliveryNote\"," + "Mcustomer.BARRED as \"barred\","
			+ "Mcustomer.PERSONAL_ASSORTMENT as \"personalAssortment\"," + "Mcustomer.REBATE as \"rebate\","
			+ "Mcustomer.PRICELEAD_IS_FALLBACK as \"priceleadIsFallback\","
			+ "Mcustomer.RESTRICTED_LICENCE_SETTLEMENT as \"restrictedLicenceSettlement\","
			+ "Mcustomer.AWARD_PROGRAM as \"awardProgram\"," + "Mcustomer.ID as \"__Mcustomer__ID__\""
			+ " from MCUSTOMER Mcustomer " + "where ((#Mcustomer.FULLNAME#='*' " + "or "
			+ "Mcustomer.FULLNAME = #Mcustomer.FULLNAME#))";

	/**
	 * Maps the "__Mcustomer__ID__" result column to the id attribute of McustomerDto; the mapper
	 * is handed to SqlCellSet in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.McustomerDto",
			"id", IDataMart.EType.NONE, "__Mcustomer__ID__");

	/**
	 * Set by connect and closed by disconnect, which getResults calls around every query.
	 */
	private Connection connection = null;

	/**
	 * Left empty; this map, aliasMap and hiddenMap are passed unchanged to SqlCellSet.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
		}
	};

	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
		}
	};

	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	/**
	 * The only entry is the ID alias, so contains looks at one primary list.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__Mcustomer__ID__", IDataMart.EType.NONE);
		}
	};

	/**
	 * Ties the ID alias to the id attribute of the Mcustomer entity; getPrimaryListKeys and
	 * contains read the keys held by this entry.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Mcustomer__ID__", new DatamartPrimary("__Mcustomer__ID__", "id",
					"net.pelnono.app.pos.common.entities.Mcustomer", false));
		}
	};

	/**
	 * Keys join the table alias with the SQL column alias, for example "Mcustomer.account_num" for
	 * the column aliased "account_num"; account_num is LONG, rebate DOUBLE, flags BOOLEAN, the
	 * rest STRING.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("Mcustomer.account_num", IDataMart.EType.LONG);
			put("Mcustomer.fullname", IDataMart.EType.STRING);
			put("Mcustomer.fname", IDataMart.EType.STRING);
			put("Mcustomer.lname", IDataMart.EType.STRING);
			put("Mcustomer.address1", IDataMart.EType.STRING);
			put("Mcustomer.postal_code", IDataMart.EType.STRING);
			put("Mcustomer.city", IDataMart.EType.STRING);
			put("Mcustomer.state_province", IDataMart.EType.STRING);
			put("Mcustomer.country", IDataMart.EType.STRING);
			put("Mcustomer.phone1", IDataMart.EType.STRING);
			put("Mcustomer.phone2", IDataMart.EType.STRING);
			put("Mcustomer.fax", IDataMart.EType.STRING);
			put("Mcustomer.bank", IDataMart.EType.STRING);
			put("Mcustomer.bic", IDataMart.EType.STRING);
			put("Mcustomer.blz", IDataMart.EType.STRING);
			put("Mcustomer.iban", IDataMart.EType.STRING);
			put("Mcustomer.konto", IDataMart.EType.STRING);
			put("Mcustomer.bearbeiter", IDataMart.EType.STRING);
			put("Mcustomer.ustid", IDataMart.EType.STRING);
			put("Mcustomer.hrb", IDataMart.EType.STRING);
			put("Mcustomer.externalAccount", IDataMart.EType.STRING);
			put("Mcustomer.delayedBilling", IDataMart.EType.BOOLEAN);
			put("Mcustomer.directDebiting", IDataMart.EType.BOOLEAN);
			put("Mcustomer.gracePeriod", IDataMart.EType.STRING);
			put("Mcustomer.mandateReference", IDataMart.EType.STRING);
			put("Mcustomer.grossflag", IDataMart.EType.BOOLEAN);
			put("Mcustomer.taxexempt", IDataMart.EType.BOOLEAN);
			put("Mcustomer.checkCredit", IDataMart.EType.BOOLEAN);
			put("Mcustomer.noDeliveryCosts", IDataMart.EType.BOOLEAN);
			put("Mcustomer.printDeliveryNote", IDataMart.EType.BOOLEAN);
			put("Mcustomer.barred", IDataMart.EType.BOOLEAN);
			put("Mcustomer.personalAssortment", IDataMart.EType.BOOLEAN);
			put("Mcustomer.rebate", IDataMart.EType.DOUBLE);
			put("Mcustomer.priceleadIsFallback", IDataMart.EType.BOOLEAN);
			put("Mcustomer.restrictedLicenceSettlement", IDataMart.EType.BOOLEAN);
			put("Mcustomer.awardProgram", IDataMart.EType.BOOLEAN);
		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {

	};

	/**
	 * Passed to SqlCellSet and read back by getResultAttribute.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	/**
	 * True only after a limited fetch that returned exactly the row limit.
	 */
	private boolean moreToLoad = false;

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
		return "oracleCustomer";
	}

	/**
	 * Returns an empty list instead of null for an unknown column, so callers can iterate the
	 * result directly.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (this.primaryList.get(columnId) != null) {
			return this.primaryList.get(columnId).getKeys();
		} else {
			return new ArrayList<Object>();
		}
	}

	/**
	 * Searches the key lists of every primary column named in idMap; entries or key lists that are
	 * null are skipped, and false is returned when no list holds the key.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : this.idMap.keySet()) {
			if ((this.primaryList.get(primaryKeyName) != null && this.primaryList.get(primaryKeyName).getKeys() != null)
					&& this.primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The SQL filter's option query puts '*' in front of the distinct full names through a union
	 * with a one-row table, so '*' is offered as an option that matches all rows; the BY_ID filter
	 * uses the same name that getPrimaryFilterId returns.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				this.add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL,
						"Mcustomer.FULLNAME",
						"select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct Mcustomer.FULLNAME as \"fullname\" from MCUSTOMER Mcustomer order by 1",
						true));
				this.add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
						"Mcustomer.id", "Mcustomer.id", "", false, false));
			}
		};
	}

	public String getPrimaryFilterId() {
		return "Mcustomer.id";
	}

	public void clearCache() {
	}

	public String getResultAttribute(String key) {
		return resultAttributes.get(key);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public Connection connect() {
		// On SQLException the error is only logged, and the method returns whatever the field
		// holds.
		try {
			this.connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(this.getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return this.connection;
	}

	public void disconnect() {
		try {
			if (this.connection != null) {
				this.connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * Returns null when no connection is available, when filtering leaves an empty statement, when
	 * the result set is already closed, or when the query fails.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		this.connect();
		if (this.connection != null) {
			// The limited flag is handed to applyFilters along with the statement; an empty result
			// skips the query.
			String stmt = this.applyFilters(this.statement, limited);

			if (stmt.length() > 0) {
				// Scroll-sensitive and read-only; try-with-resources closes the statement even
				// when the query throws.
				try (Statement statement = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", stmt, limited);
					// The row limit is configured per datamart class name and falls back to 500.
					final Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					// Unlimited fetches leave the driver defaults, so every matching row is read.
					if (limited) {
						statement.setMaxRows(rowsToFetch);
						statement.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = statement.executeQuery(stmt);) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, this.getAxisMap(),
									this.getIdMap(), this.getAliasMap(), this.getHiddenMap(), this.datamartDtoMapper,
									operativeDtoClass, operativeDtos, this.getPrimaryList(),
									DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// Reset before the check so a flag from an earlier fetch does not
							// carry over.
							moreToLoad = false;
							// With a limit of 500, fetching 500 rows sets the flag because more
							// rows may exist; 499 rows means the result was complete.
							if (limited && cellSet.getFetchedRows() == rowsToFetch.intValue()) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),
									user);
						}
					} catch (SQLException e) {
						// Rethrown so the outer handler logs the failing statement text with the
						// exception.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", stmt, e);
				}
			}
		}
		// Reached after failures too, because every SQLException is caught above, so the
		// connection is closed on each call.
		this.disconnect();
		return results;
	}

	/**
	 * Calls renderFilters before a limited fetch; the assertion only passes when a connection is
	 * obtained and the query succeeds.
	 */
	@Test
	public void TestoracleCustomer() {
		this.renderFilters();
		Assert.assertNotNull(this.getResults(true, null, null));
	}

}
