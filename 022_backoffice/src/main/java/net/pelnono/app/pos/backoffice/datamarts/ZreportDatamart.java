/*
 * Reads Z-report rows joined to their cash drawer day and cash drawer through one SQL statement,
 * and returns them as a cell set for display. The statement's #...# placeholders carry the same
 * names as the SQL filter ids from initializeFilterMap, and getResults passes the statement
 * through the inherited applyFilters before running it. getResults then hands the result set,
 * together with the axis, alias, id, hidden and primary-key maps built at construction, to
 * SqlCellSet and wraps that in a DerivedCellSet. The connection field is shared by connect,
 * getResults and disconnect, and each getResults call opens and closes it.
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

@SuppressWarnings("restriction")
public class ZreportDatamart extends AEntityDatamart {

	/**
	 * The logger name is the class name prefixed with "datamarts.", so logging for this class can
	 * be configured under that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + ZreportDatamart.class.getName());
	private Map<String,Map<String,String>> dateFilterAttributeProperties = new LinkedHashMap<String,Map<String,String>>();

	/**
	 * For BARCODE and NUM, a chosen value of '*' makes the first operand of the or true, so every
	 * row passes; e.g. NUM '*' gives '*'='*'. BUSINESS_DAY has no such wildcard, so one day must
	 * be chosen, and rows whose left join found no day fail the equality and drop out. Column
	 * aliases here are the names used by the maps below, and rows come back ordered by NUM
	 * ascending.
	 */
	private String statement = "select CashDrawer_drawer_2.DRAWER_NUMBER as \"drawerNumber\",CashDrawer_drawer_2.DRAWER_DESCRIPTION as \"drawerDescription\",CashDrawer_drawer_2.BARCODE as \"barcode\",CashDrawer_drawer_2.CURRENT_REGISTER as \"currentRegister\",CashDrawer_drawer_2.CURRENT_BUSINESS_DAY as \"currentBusinessDay\",CashDrawer_drawer_2.SAFE as \"safe\",CashDrawer_drawer_2.UNRELATABLE as \"unrelatable\",CashDrawer_drawer_2.AUTO_ADAPTION_DAY as \"autoAdaptionDay\",CashDrawer_drawer_2.DEVIATION_IN_CLOSE as \"deviationInClose\",CashDrawerDay_drawer_1.BUSINESS_DAY as \"businessDay\",CashDrawerZreport.NUM as \"countNum\",CashDrawerZreport.WAT as \"wat\",CashDrawerZreport.INDENTED as \"indented\",CashDrawerZreport.VALU as \"valu\",CashDrawerZreport.PSUM as \"psum\",CashDrawerZreport.ROWTYPE as \"mode\",CashDrawer_drawer_2.ID as \"__CashDrawer_drawer_2__ID__\",CashDrawerDay_drawer_1.ID as \"__CashDrawerDay_drawer_1__ID__\",CashDrawerZreport.ID as \"__CashDrawerZreport__ID__\" from CASH_DRAWER_ZREPORT CashDrawerZreport  left join CASH_DRAWER_DAY CashDrawerDay_drawer_1 on /*createJoin many2one */ (CashDrawerDay_drawer_1.id=CashDrawerZreport.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_2 on /*createJoin many2one */ (CashDrawer_drawer_2.id=CashDrawerDay_drawer_1.DRAWER_ID /*2*/)  where ((#CashDrawer_drawer_2.BARCODE#='*' or CashDrawer_drawer_2.BARCODE = #CashDrawer_drawer_2.BARCODE#)) and (CashDrawerDay_drawer_1.BUSINESS_DAY = #CashDrawerDay_drawer_1.BUSINESS_DAY#) and ((#CashDrawerZreport.NUM#='*' or CashDrawerZreport.NUM = #CashDrawerZreport.NUM#)) order by CashDrawerZreport.NUM ASC";
			
	/**
	 * Ties each hidden id column to the id attribute of its DTO class, so a result row can be
	 * matched to its three DTOs.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.CashDrawerDto", "id", EType.NONE, "__CashDrawer_drawer_2__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashDrawerDayDto", "id", EType.NONE, "__CashDrawerDay_drawer_1__ID__")
		.add("net.pelnono.app.pos.common.dtos.CashDrawerZreportDto", "id", EType.NONE, "__CashDrawerZreport__ID__");

	/**
	 * Set by connect and closed by disconnect; disconnect does not reset it to null.
	 */
	private Connection connection = null;

	/**
	 * Axis 0 lists the columns, in order, that are handed to SqlCellSet. The selected drawer
	 * columns, such as drawerNumber and barcode, are not in this list.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(Integer.valueOf(0), new ArrayList<String>() {
				{
							add("countNum");
							add("wat");
							add("indented");
							add("valu");
							add("psum");
							add("mode");
							add("businessDay");
							add("__CashDrawer_drawer_2__ID__");
							add("__CashDrawerDay_drawer_1__ID__");
							add("__CashDrawerZreport__ID__");
				}
			});
		}
	};
	/**
	 * Maps each column alias to its entity attribute; two of them differ from the attribute name:
	 * countNum maps to num and mode maps to rowtype.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
				put("countNum","net.pelnono.app.pos.common.entities.CashDrawerZreport.num");
				put("wat","net.pelnono.app.pos.common.entities.CashDrawerZreport.wat");
				put("indented","net.pelnono.app.pos.common.entities.CashDrawerZreport.indented");
				put("valu","net.pelnono.app.pos.common.entities.CashDrawerZreport.valu");
				put("psum","net.pelnono.app.pos.common.entities.CashDrawerZreport.psum");
				put("mode","net.pelnono.app.pos.common.entities.CashDrawerZreport.rowtype");
				put("businessDay","net.pelnono.app.pos.common.entities.CashDrawerDay.businessDay");
		}
	};
	/**
	 * Empty, so no column is given a visibility setting here.
	 */
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {
		{
		}
	};

	/**
	 * The three id column aliases. contains also walks these keys to find entries in primaryList.
	 */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {
		{
				put("__CashDrawer_drawer_2__ID__", EType.NONE);
				put("__CashDrawerDay_drawer_1__ID__", EType.NONE);
				put("__CashDrawerZreport__ID__", EType.NONE);
		}
	};

	
	/**
	 * One DatamartPrimary per id column, each naming the entity whose id it holds.
	 * getPrimaryListKeys and contains read their keys.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
				put("__CashDrawer_drawer_2__ID__", new DatamartPrimary("__CashDrawer_drawer_2__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawer",false));
				put("__CashDrawerDay_drawer_1__ID__", new DatamartPrimary("__CashDrawerDay_drawer_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerDay",false));
				put("__CashDrawerZreport__ID__", new DatamartPrimary("__CashDrawerZreport__ID__", "id", "net.pelnono.app.pos.common.entities.CashDrawerZreport",false));
		}
	};

	
	/**
	 * Keys join the table alias to the column alias, for example CashDrawerZreport.countNum, which
	 * is an INTEGER even though the SQL column is NUM.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{
			put("CashDrawer_drawer_2.drawerNumber", EType.STRING);
			put("CashDrawer_drawer_2.drawerDescription", EType.STRING);
			put("CashDrawer_drawer_2.barcode", EType.STRING);
			put("CashDrawer_drawer_2.currentRegister", EType.STRING);
			put("CashDrawer_drawer_2.currentBusinessDay", EType.DATE);
			put("CashDrawer_drawer_2.safe", EType.BOOLEAN);
			put("CashDrawer_drawer_2.unrelatable", EType.BOOLEAN);
			put("CashDrawer_drawer_2.autoAdaptionDay", EType.BOOLEAN);
			put("CashDrawer_drawer_2.deviationInClose", EType.BOOLEAN);
			put("CashDrawerDay_drawer_1.businessDay", EType.DATE);
			put("CashDrawerZreport.countNum", EType.INTEGER);
			put("CashDrawerZreport.wat", EType.STRING);
			put("CashDrawerZreport.indented", EType.STRING);
			put("CashDrawerZreport.valu", EType.STRING);
			put("CashDrawerZreport.psum", EType.STRING);
			put("CashDrawerZreport.mode", EType.INTEGER);
		}
	};
		
		
	private Map<String, String> typesProp = new LinkedHashMap<String, String>(){
		{
		}
	};


	/**
	 * Passed to SqlCellSet and read by getResultAttribute, which returns null for any name not
	 * present.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	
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
		return typesProp;
	}
	public IUser getUser() {
		return user;
	}

	public void setUser(final IUser user) {
		this.user = user;
	}


	public String getName() {
		return "Zreport";
	}

	/**
	 * Returns the keys of the primary entry for the column; an unknown column id, for example
	 * "drawerNumber", gets a new empty list instead of null.
	 */
	public List<Object> getPrimaryListKeys(final String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		final ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}


	/**
	 * Walks the id columns in idMap order and returns true at the first primary entry whose key
	 * list holds the key. Entries with no primary or null keys are skipped, and false means no id
	 * column holds it.
	 */
	public boolean contains(final Object key) {
		String primaryKeyName;
		for (Iterator<String> it = idMap.keySet().iterator(); it.hasNext();) {
			primaryKeyName = it.next();
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null) {
				if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The three SQL filters use ids that match the placeholders in the statement, and each one
	 * lists its choices with a distinct query sorted by its first column. The NUM and BARCODE
	 * lists add a '*' row through a union with the {{ONE_ROW_ONE_COLUMN_TABLE}} token, which the
	 * statement's wildcard test depends on. BUSINESS_DAY gets no '*' row, matching its plain
	 * equality test. The three BY_ID filters target the id column of each joined table.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {

		return new ArrayList<DatamartFilter>() {
			{
				 add(new DatamartFilter(MultipleType.SINGLE,FilterType.SQL,"CashDrawerZreport.NUM","select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashDrawerZreport.NUM as \"num\" from CASH_DRAWER_ZREPORT CashDrawerZreport  left join CASH_DRAWER_DAY CashDrawerDay_drawer_1 on /*createJoin many2one */ (CashDrawerDay_drawer_1.id=CashDrawerZreport.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_2 on /*createJoin many2one */ (CashDrawer_drawer_2.id=CashDrawerDay_drawer_1.DRAWER_ID /*2*/)  order by 1",true));
				 add(new DatamartFilter(MultipleType.SINGLE,FilterType.SQL,"CashDrawerDay_drawer_1.BUSINESS_DAY","select distinct CashDrawerDay_drawer_1.BUSINESS_DAY as \"businessDay\" from CASH_DRAWER_ZREPORT CashDrawerZreport  left join CASH_DRAWER_DAY CashDrawerDay_drawer_1 on /*createJoin many2one */ (CashDrawerDay_drawer_1.id=CashDrawerZreport.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_2 on /*createJoin many2one */ (CashDrawer_drawer_2.id=CashDrawerDay_drawer_1.DRAWER_ID /*2*/)  order by 1",true));
				 add(new DatamartFilter(MultipleType.SINGLE,FilterType.SQL,"CashDrawer_drawer_2.BARCODE","select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct CashDrawer_drawer_2.BARCODE as \"barcode\" from CASH_DRAWER_ZREPORT CashDrawerZreport  left join CASH_DRAWER_DAY CashDrawerDay_drawer_1 on /*createJoin many2one */ (CashDrawerDay_drawer_1.id=CashDrawerZreport.DRAWER_ID /*2*/)   left join CASH_DRAWER CashDrawer_drawer_2 on /*createJoin many2one */ (CashDrawer_drawer_2.id=CashDrawerDay_drawer_1.DRAWER_ID /*2*/)  order by 1",true));
				 add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"CashDrawer_drawer_2.id","CashDrawer.id","",false,false));
				 add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"CashDrawerDay_drawer_1.id","CashDrawerDay.id","",false,false));
				 add(new DatamartFilter(MultipleType.SINGLE,FilterType.BY_ID,"CashDrawerZreport.id","CashDrawerZreport.id","",false,false));
			}
		};
	}

	/**
	 * Names the id filter of the Z-report table, the last BY_ID filter in initializeFilterMap.
	 */
	public String getPrimaryFilterId() {
		return "CashDrawerZreport.id";
	}

	public void clearCache() {
	}
	public String getResultAttribute(final String attributeName) {
		return resultAttributes.get(attributeName);
	}
	public Map<String, EType> getTypesMap() {
		return this.typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}
	
	/**
	 * Stores the connection for the persistence unit named by getPersistenceUnit, so that
	 * disconnect can close it. An SQLException is logged rather than thrown.
	 */
	@Override
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	/**
	 * Does nothing when no connection was stored. A failure while closing is logged, not thrown.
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

	/**
	 * Unlimited run with no operative DTO class or list.
	 */
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
	
	/**
	 * Returns null when no connection is obtained, the filtered query is empty, the result set is
	 * already closed, or an SQLException occurs, since that is logged rather than thrown. When
	 * limited, the row cap comes from the limit configuration for this class. moreToLoad is set
	 * only when the fetched count equals that cap: with a cap of 500, 500 fetched rows set it to
	 * true and 499 leave it false.
	 */
	@SuppressWarnings({ "rawtypes", "resource" })
	public DerivedCellSet getResults(final boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (this.connection != null) {
			String query = applyFilters(statement, limited);
			// An empty query skips execution entirely, leaving results null.
			if (query.length() > 0) {
				// Opened as scrollable and read-only. The try-with-resources closes the statement
				// before disconnect runs.
				try (Statement stmt = this.connection.createStatement(
								ResultSet.TYPE_SCROLL_SENSITIVE,
								ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", query, limited);
					// 500 is the cap used when no limit is configured for this class.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						stmt.setMaxRows(rowsToFetch.intValue());
						stmt.setFetchSize(rowsToFetch.intValue());
					}
					try (ResultSet rs = stmt.executeQuery(query);) {
						if(!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// Reset before the check so that a true from an earlier limited run
							// does not carry over to this one.
							moreToLoad = false;
							if (limited  && cellSet.getFetchedRows() == rowsToFetch.intValue()) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (final SQLException e) {
						// Rethrown so the outer catch logs the failing query text along with the
						// exception.
						throw (e);
					}
				} catch (final SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Runs after any SQLException, because both catches above only log. An unchecked exception
		// skips it.
		disconnect();
		return results;
	}

	/**
	 * Renders the filters before querying. The assertion needs a reachable database, because any
	 * connection or query failure makes getResults return null.
	 */
	@Test
	public void TestZreport() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}


}
