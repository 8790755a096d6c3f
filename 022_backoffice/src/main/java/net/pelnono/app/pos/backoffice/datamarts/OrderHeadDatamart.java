/*
 * Reads order headers, each left-joined to its customer and status item and sorted by delivery
 * then serial, and turns the rows into a DerivedCellSet. The SQL statement, the column list, the
 * alias, id, primary and type maps and the DTO mapper all describe the same result columns, and
 * getResults hands them together to SqlCellSet. getResults opens the connection, passes the
 * statement through the inherited applyFilters, runs it, records whether a limited fetch may have
 * more rows, and then disconnects. The connection and moreToLoad fields are shared by these calls,
 * so connect, use and disconnect happen in that order on one instance.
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
public class OrderHeadDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts." + OrderHeadDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * The quoted column aliases must match the keys used in axisMap, aliasMap, idMap, primaryList
	 * and the DTO mapper. The left joins keep orders that have no customer or status, and for
	 * those rows the joined columns come back null.
	 */
	private String statement = "select Mcustomer_customer_1.FULLNAME as \"fullname\",Mcustomer_customer_1.ACCOUNT_NUM as \"account_num\",COrder.DELIVERY as \"delivery\",COrder.SERIAL as \"serial\",SelectionTypeItem_status_2.DESCRIPTION as \"description\",Mcustomer_customer_1.ID as \"__Mcustomer_customer_1__ID__\",SelectionTypeItem_status_2.ID as \"__SlctionTypItm_sttus_2__ID__\",COrder.ID as \"__COrder__ID__\" from C_ORDER COrder  left join MCUSTOMER Mcustomer_customer_1 on /*createJoin many2one */ (Mcustomer_customer_1.id=COrder.CUSTOMER_ID /*2*/)   left join SELECTION_TYPE_ITEM SelectionTypeItem_status_2 on /*createJoin many2one */ (SelectionTypeItem_status_2.id=COrder.STATUS_ID /*2*/)  order by COrder.DELIVERY ASC,COrder.SERIAL ASC";

	/**
	 * Each entry pairs a DTO class and its id attribute with one ID column alias of the statement.
	 * The mapper is handed to SqlCellSet in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.McustomerDto", "id", IDataMart.EType.NONE, "__Mcustomer_customer_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.SelectionTypeItemDto", "id", IDataMart.EType.NONE,
					"__SlctionTypItm_sttus_2__ID__")
			.add("net.pelnono.app.pos.common.dtos.COrderDto", "id", IDataMart.EType.NONE, "__COrder__ID__");

	/**
	 * Written by connect and closed by disconnect. getResults reads it between those two calls, so
	 * every call on one instance uses the same field.
	 */
	@SuppressWarnings("unused")
	private Connection connection = null;

	/**
	 * Lists the columns in the order the statement selects them, with the three ID columns last.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(org.olap4j.Axis.COLUMNS.axisOrdinal(), new ArrayList<String>() {
				{
					add("fullname");
					add("account_num");
					add("delivery");
					add("serial");
					add("description");
					add("__Mcustomer_customer_1__ID__");
					add("__SlctionTypItm_sttus_2__ID__");
					add("__COrder__ID__");
				}
			});
		}
	};

	/**
	 * Maps only the visible column aliases to entity attributes. The ID columns have no entry
	 * here.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("serial", "net.pelnono.app.pos.common.entities.COrder.serial");
			put("delivery", "net.pelnono.app.pos.common.entities.COrder.delivery");
			put("fullname", "net.pelnono.app.pos.common.entities.Mcustomer.fullname");
			put("account_num", "net.pelnono.app.pos.common.entities.Mcustomer.account_num");
			put("description", "net.pelnono.app.pos.common.entities.SelectionTypeItem.description");
		}
	};

	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	/**
	 * contains walks these keys in order (customer, status, order) to look up entries in
	 * primaryList.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{

			put("__Mcustomer_customer_1__ID__", IDataMart.EType.NONE);
			put("__SlctionTypItm_sttus_2__ID__", IDataMart.EType.NONE);
			put("__COrder__ID__", IDataMart.EType.NONE);
		}
	};
	/**
	 * Uses the same keys as idMap, and contains relies on that to find an entry for each id
	 * column.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__Mcustomer_customer_1__ID__",
					new DatamartPrimary("__Mcustomer_customer_1__ID__", "id", "net.pelnono.app.pos.common.entities.Mcustomer", false));
			put("__SlctionTypItm_sttus_2__ID__",
					new DatamartPrimary("__SlctionTypItm_sttus_2__ID__", "id", "net.pelnono.app.pos.common.entities.SelectionTypeItem", false));
			put("__COrder__ID__", new DatamartPrimary("__COrder__ID__", "id", "net.pelnono.app.pos.common.entities.COrder", false));

		}
	};

	/**
	 * Keys are a table alias from the statement plus the lower-case attribute name. Delivery is
	 * typed DATE, and account_num and serial are typed LONG.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("Mcustomer_customer_1.fullname", IDataMart.EType.STRING);
			put("Mcustomer_customer_1.account_num", IDataMart.EType.LONG);
			put("SelectionTypeItem_status_2.description", IDataMart.EType.STRING);
			put("COrder.serial", IDataMart.EType.LONG);
			put("COrder.delivery", IDataMart.EType.DATE);

		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{

		}
	};

	// for looking up the resultattribute by the owner attribute
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	/**
	 * Assigned only after a result set has been read. If a call fails before that point, the field
	 * keeps its value from the previous call.
	 */
	private boolean moreToLoad = false;

	@Override
	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}

	@Override
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	@Override
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}

	@Override
	public Map<String, String> getAliasMap() {
		return aliasMap;
	}

	@Override
	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	@Override
	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	public IUser getUser() {
		return user;
	}

	@Override
	public void setUser(final IUser user) {
		this.user = user;
	}

	public String getName() {
		String name = "OrderHead";
		return name;
	}

	/**
	 * Returns an empty list instead of null for a column that is not an ID column. For example,
	 * "fullname" yields an empty list.
	 */
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	/**
	 * The key is compared against the keys of all three ID columns. A value found among the
	 * customer keys therefore returns true just as an order key would.
	 */
	@Override
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null) {
				if (primaryList.get(primaryKeyName).getKeys() != null) {
					if (primaryList.get(primaryKeyName).getKeys().contains(key)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/*
	 * define the DatamartFilters for attribute filtering
	 */
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// Adds one single-value by-id filter per joined entity. The first name is the statement's
		// table alias and the second is the entity name.
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mcustomer_customer_1.id", "Mcustomer.id", "",
						false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "SelectionTypeItem_status_2.id", "SelectionTypeItem.id", "",
						false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "COrder.id", "COrder.id", "", false, false));

			}
		};
	}

	/**
	 * The order id is the primary filter, matching C_ORDER being the table the statement selects
	 * from.
	 */
	@Override
	public String getPrimaryFilterId() {
		return "COrder.id";
	}

	@Override
	public void clearCache() {

	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}

	/**
	 * On SQLException the error is only logged, and the method returns whatever the field already
	 * held, which may be null.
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

	@Override
	public void disconnect() {
		// A failure while closing is logged and not thrown, so getResults still returns its
		// result.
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

	/**
	 * getResults performs a call to obtain the results from the data mart by
	 * fetching the data from the data base. The result will be transformed into
	 * a DerivedCellSet.
	 * 
	 * @return a derived cell set, or null if nothing could be fetched
	 */
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	/**
	 * getResults performs a call to obtain the results from the data mart by
	 * fetching the data from the data base. The result will be transformed into
	 * a DerivedCellSet.
	 * 
	 * @param operativeDtoClass the dto class the result shall map to
	 * @return a derived cell set, or null if nothing could be fetched
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// connect may leave the field null, and this check then skips straight to disconnect and a
		// null result.
		connect();
		if (this.connection != null) {
			// An empty filtered query is not run, and the method returns null.
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				// The statement is closed by try-with-resources before disconnect closes the
				// connection.
				try (Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query,limited);

					// check if we have a limit
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					// The limit comes from configuration for this class name, with 500 given as
					// the default argument. It caps both the total rows and the fetch size.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							// fills the axisMap, idMap and root(via parse) with data, if rs is empty axisMap ans idMap are empty, if root TreeDimensionMember is empty this method will return empty derivedCellset, too.
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(),false);
	
							log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
							// determine if there is more data to load
							moreToLoad = false;
							// With a limit of 500, fetching exactly 500 rows sets the flag because
							// the cap may have cut rows off, while 499 rows leaves it false.
							// Unlimited calls always leave it false.
							if(limited && (cellSet.getFetchedRows() == rowsToFetch)) {
								moreToLoad = true;
							}
							// tell the derived cellset about the metadata for navigation to other datamart
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException e) {
						// The rethrow reaches the outer catch, which logs it together with the
						// query and leaves results null.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Also runs after an SQLException has been caught and logged, so the connection is closed
		// on those paths too.
		disconnect();
		return results;
	}

	@Test
	public void TestOrderHead() {
		// Renders the filters before fetching, then asserts that a limited fetch returns a cell
		// set. This needs a reachable businessdata connection.
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
}
