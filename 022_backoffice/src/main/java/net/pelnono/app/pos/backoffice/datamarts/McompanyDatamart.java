/*
 * Reads every row of the MCOMPANY table with one fixed SQL select and hands the result to the
 * datamart framework as a DerivedCellSet. On each getResults call it opens a connection from the
 * "businessdata" persistence unit and passes the statement through the inherited applyFilters. It
 * runs the query on a read-only scrollable statement, builds a SqlCellSet from the result set and
 * the id, primary, alias, axis and hidden maps, then closes the connection. The moreToLoad flag
 * links getResults to isMoreToLoad and reflects only the last query that produced a result set.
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

@SuppressWarnings("all")
public class McompanyDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts."
			+ McompanyDatamart.class.getName());
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * Quoted aliases keep camelCase names such as "taxNumber"; the trailing __Mcompany__ID__ alias
	 * must stay equal to the key used in datamartDtoMapper, idMap and primaryList, or the id
	 * column no longer lines up with them.
	 */
	private String statement = "select Mcompany.COMPANY_NAME as \"companyName\",Mcompany.NUM as \"num\",Mcompany.SHARED_PART as \"sharedPart\",Mcompany.ILN as \"iln\",Mcompany.MAIL as \"mail\",Mcompany.USTID as \"ustid\",Mcompany.TAX_NUMBER as \"taxNumber\",Mcompany.REBATE_HIERARCHY as \"rebateHierarchy\",Mcompany.CREDITOR_ID as \"creditorId\",Mcompany.PRICELEAD_IS_FALLBACK as \"priceleadIsFallback\",Mcompany.URL as \"url\",Mcompany.TAX_FROM_TOTAL as \"taxFromTotal\",Mcompany.VENUE as \"venue\",Mcompany.BUNDLE_IS_MANDATORY as \"bundleIsMandatory\",Mcompany.CEO as \"ceo\",Mcompany.CREATE_ZERO_PAYMENT as \"createZeroPayment\",Mcompany.EXPORT_ACCOUNTING as \"exportAccounting\",Mcompany.SLIDE_DELAY as \"slideDelay\",Mcompany.COMPANY_IMAGE as \"companyImage\",Mcompany.SIGNING_IMAGE as \"signingImage\",Mcompany.PRINT_FOOTER_TOP as \"printFooterTop\",Mcompany.PRINT_FOOTER_BOT as \"printFooterBot\",Mcompany.ID as \"__Mcompany__ID__\" from MCOMPANY Mcompany";
	/**
	 * Links the hidden id column to the id property of the Mcompany DTO class named by string;
	 * SqlCellSet receives this mapper on each query.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.McompanyDto", "id",
					IDataMart.EType.NONE, "__Mcompany__ID__");
	private Connection connection = null;
	/**
	 * These three maps stay empty here and are passed to SqlCellSet through their getters whenever
	 * getResults runs a query.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
	};
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
	};
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
	};
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__Mcompany__ID__", IDataMart.EType.NONE);
		}
	};
	/**
	 * Keeps the key list for the single id column; contains and getPrimaryListKeys read it and
	 * getResults passes it to SqlCellSet.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Mcompany__ID__", new DatamartPrimary("__Mcompany__ID__",
					"id", "net.pelnono.app.pos.common.entities.Mcompany", false));
		}
	};
	/**
	 * Each key is the table alias plus a column alias from the select, e.g. "Mcompany.slideDelay"
	 * is the one INTEGER column; the four image and footer columns are BLOPMAPPING, and a column
	 * added to the select needs an entry here as well.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("Mcompany.companyName", IDataMart.EType.STRING);
			put("Mcompany.num", IDataMart.EType.STRING);
			put("Mcompany.sharedPart", IDataMart.EType.STRING);
			put("Mcompany.iln", IDataMart.EType.STRING);
			put("Mcompany.mail", IDataMart.EType.STRING);
			put("Mcompany.ustid", IDataMart.EType.STRING);
			put("Mcompany.taxNumber", IDataMart.EType.STRING);
			put("Mcompany.rebateHierarchy", IDataMart.EType.BOOLEAN);
			put("Mcompany.creditorId", IDataMart.EType.STRING);
			put("Mcompany.priceleadIsFallback", IDataMart.EType.BOOLEAN);
			put("Mcompany.url", IDataMart.EType.STRING);
			put("Mcompany.taxFromTotal", IDataMart.EType.BOOLEAN);
			put("Mcompany.venue", IDataMart.EType.STRING);
			put("Mcompany.bundleIsMandatory", IDataMart.EType.BOOLEAN);
			put("Mcompany.ceo", IDataMart.EType.STRING);
			put("Mcompany.createZeroPayment", IDataMart.EType.BOOLEAN);
			put("Mcompany.exportAccounting", IDataMart.EType.STRING);
			put("Mcompany.slideDelay", IDataMart.EType.INTEGER);
			put("Mcompany.companyImage", IDataMart.EType.BLOPMAPPING);
			put("Mcompany.signingImage", IDataMart.EType.BLOPMAPPING);
			put("Mcompany.printFooterTop", IDataMart.EType.BLOPMAPPING);
			put("Mcompany.printFooterBot", IDataMart.EType.BLOPMAPPING);
		}
	};
	/**
	 * Keys are bare column aliases without the "Mcompany." prefix; slideDelay carries a range-like
	 * value and the four BLOPMAPPING columns carry single digits, all kept as strings.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
			put("slideDelay", "1000:10000");
			put("companyImage", "2");
			put("signingImage", "2");
			put("printFooterTop", "0");
			put("printFooterBot", "0");
		}
	};
	/**
	 * Handed to SqlCellSet on each query and read through getResultAttribute, which returns null
	 * for an absent name.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Keeps its old value when a call skips the query or hits an SQLException.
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

	public Map<String, AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	public IUser getUser() {
		return this.user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "Mcompany";
	}

	/**
	 * Returns a fresh empty list rather than null when columnId has no primary entry; for
	 * "__Mcompany__ID__" it returns that entry's keys.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {

		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}

		List<Object> l = new ArrayList<Object>();

		return l;
	}

	/**
	 * Checks every id column named in idMap, ignores those lacking a primary or a key list, and
	 * returns true as soon as one key list contains key; false otherwise, including when key is
	 * not among any keys.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null
					&& primaryList.get(primaryKeyName).getKeys() != null) {
				if (primaryList.get(primaryKeyName).getKeys().contains(key))
					return true;

			}

		}

		return false;

	}

	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// Registers one single-choice filter by id on Mcompany.id, matching getPrimaryFilterId.
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID, "Mcompany.id",
						"Mcompany.id", "", false, false));
			}
		};
	}

	@Override
	public String getPrimaryFilterId() {
		return "Mcompany.id";
	}

	@Override
	public void clearCache() {
		return;
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);

	}

	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}

	/**
	 * Writes the connection into the field read by getResults and disconnect; if lookup throws
	 * SQLException the error is logged and the field is left as it was.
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
	 * Safe to call when connect failed, because of the null check; a close error is logged, not
	 * rethrown.
	 */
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

	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * Yields null if no connection was obtained, if applyFilters returns an empty string, if the
	 * result set is already closed, or if an SQLException occurs, which is logged with the query
	 * text.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass,
			List<IDto> operativeDtos) {

		SqlCellSet cellSet = null;

		DerivedCellSet results = null;
		ResultSetMetaData metaData = null;
		ResultSet rs = null;
		connect();
		if (connection != null) {

			// An empty string from applyFilters skips the query entirely and leaves results null.
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {

				try (Statement stmt = connection.createStatement(
						ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);

					// The cap is configured per canonical class name and defaults to 500; max rows
					// and fetch size both use it, but only for limited calls.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
							.getLimitConfiguration4Statement(
									this.getClass().getCanonicalName(), 500);

					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					// The result set is closed by try-with-resources as soon as the cell sets are
					// built, before the statement closes.
					try (ResultSet rsClose = stmt.executeQuery(query)) {
						rs = rsClose;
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
							// Example: with the default cap of 500, a limited call that fetches
							// 500 rows sets moreToLoad true, while 120 rows or any unlimited call
							// leaves it false.
							if (limited
									&& cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(
									cellSet,
									metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
											.getDSLMetadataService(), user);

						}
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);

				}

			}

		}

		// Reached on every path, including after a caught SQLException, so no connection is kept
		// between calls.
		disconnect();
		return results;
	}

	/**
	 * Requires a working businessdata unit: calls renderFilters, runs a limited getResults and
	 * asserts only that the result is not null.
	 */
	@Test
	public void TestMcompany() {

		renderFilters();

		DerivedCellSet result = getResults(true, null, null);

		Assert.assertNotNull(result);

	}

}
