/*
 * Provides a read-only table of tare weights with each tare's product SKU and name, read by SQL
 * from the "businessdata" persistence unit. getResults connects, passes the fixed statement
 * through the inherited applyFilters, runs it and wraps the rows in an SqlCellSet and then a
 * DerivedCellSet. The column maps held in fields (axis, alias, id, hidden, primary) describe that
 * statement's result columns to the cell set. The connection is kept in a field that connect sets
 * and disconnect closes around each query, and a limited query sets moreToLoad for isMoreToLoad to
 * report.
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

@SuppressWarnings("unused")
public class TareDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts."+ TareDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();

	/**
	 * The left join keeps tares that have no product, with null sku and name. The quoted aliases
	 * are the labels that axisMap, aliasMap and idMap refer to, so renaming one means changing
	 * those maps too. The two trailing ID columns carry the keys used by datamartDtoMapper and
	 * primaryList.
	 */
	private String statement = "select Mproduct_product_1.SKU as \"sku\",Mproduct_product_1.PRODUCT_NAME as \"product_name\",Tare.WEIGHT as \"weight\",Mproduct_product_1.ID as \"__Mproduct_product_1__ID__\",Tare.ID as \"__Tare__ID__\" from TARE Tare  left join MPRODUCT Mproduct_product_1 on /*createJoin many2one */ (Mproduct_product_1.id=Tare.PRODUCT_ID /*2*/) ";

	/**
	 * Ties each ID column to a dto class and its id attribute so result rows can be matched to
	 * dtos.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.MproductDto", "id", IDataMart.EType.NONE, "__Mproduct_product_1__ID__")
		.add("net.pelnono.app.pos.common.dtos.TareDto", "id", IDataMart.EType.NONE, "__Tare__ID__");

	private Connection connection = null;

	/**
	 * Column order on axis 0 follows the select list, with the ID columns last.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("sku");
					add("product_name");
					add("weight");

					add("__Mproduct_product_1__ID__");					
					add("__Tare__ID__");					
				}
			});
		}
	};

	/**
	 * Maps the visible column labels to entity attributes; the ID columns have no entry here.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("weight", "net.pelnono.app.pos.common.entities.Tare.weight");
			put("sku", "net.pelnono.app.pos.common.entities.Mproduct.sku");
			put("product_name", "net.pelnono.app.pos.common.entities.Mproduct.product_name");

		}
	};
	
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	private Map<String, IDataMart. EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__Mproduct_product_1__ID__", IDataMart. EType.NONE);
			put("__Tare__ID__", IDataMart. EType.NONE);
	
		}
	};

	private Map<String,DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{

			put("__Mproduct_product_1__ID__", new DatamartPrimary("__Mproduct_product_1__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));

			put("__Tare__ID__", new DatamartPrimary("__Tare__ID__", "id", "net.pelnono.app.pos.common.entities.Tare", false));

		}
	};

	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{

			put("Mproduct_product_1.sku", IDataMart.EType.STRING);
			put("Mproduct_product_1.product_name", IDataMart.EType.STRING);
			put("Tare.weight", IDataMart.EType.DOUBLE);


		}
	};

	/**
	 * Format pattern for the weight column; read as a DecimalFormat pattern, 1234.5 shows as
	 * 1,234.500.
	 */
	private Map<String, String> typesProp= new LinkedHashMap<String, String>() {
		{

		put("weight","###,##0.000");

		}
	};

	/**
	 * Passed to SqlCellSet on every query; getResultAttribute returns null for any name not in it.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();

	/**
	 * Only a limited query can set this to true; every query that yields a cell set resets it
	 * first.
	 */
	private boolean moreToLoad = false;

	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}
	public Map<String,DatamartPrimary> getPrimaryList() {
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

	public IUser getUser() {
		return user;
	}
	public void setUser(IUser user) {
		this.user = user;
	}

	@Override
        public String getName() {
		return "Tare";
	}

	@Override
        public List<Object> getPrimaryListKeys(String columnId) {
		// An unknown column gives a new empty list rather than null.
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<>();
		return l;
	}

	@Override
        public boolean contains(Object key) {
		// Searches the key list of each ID column and returns true on the first one holding the
		// key; columns without a primary entry or without keys are skipped.
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null && primaryList.get(primaryKeyName).getKeys().contains(key))
				return true;
		}
		return false;
	}

	@Override
        protected ArrayList<DatamartFilter> initializeFilterMap() {
		// One single-select filter by id per entity, using the table aliases from the statement.
		return new ArrayList<DatamartFilter>() {{

		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
			"Mproduct_product_1.id", "Mproduct.id", "", false, false));
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID,
			"Tare.id", "Tare.id", "", false, false));
		}};
	}

	@Override
        public String getPrimaryFilterId() {
		return "Tare.id";
	}

	@Override
        public void clearCache() {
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
			// On SQLException the error is only logged and the field keeps its earlier value;
			// getResults checks the field for null before querying.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return this.connection;
	}

	@Override
        public void disconnect() {
		try {
			// Skips closing when connect never obtained a connection.
			if (connection != null)
				connection.close();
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
		// Unlimited fetch without operative dtos.
		return getResults(false, null, null);
	}

	@Override
        public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (this.connection != null) {
			// An empty query string skips execution, and getResults then returns null.
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				// Both the statement and the result set are closed by try-with-resources before
				// disconnect.
				try (Statement sqlStatement = this.connection.createStatement(java.sql.ResultSet.TYPE_SCROLL_SENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}",query,limited);
					// The row limit is looked up by this class's name, defaulting to 500, and is
					// applied only when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						sqlStatement.setMaxRows(rowsToFetch);
						sqlStatement.setFetchSize(rowsToFetch);
					}
					try (ResultSet resultSet = sqlStatement.executeQuery(query)) {
						if (!resultSet.isClosed()) {
							metaData = resultSet.getMetaData();
							cellSet = new SqlCellSet(resultSet, metaData, user, resultAttributes, getAxisMap()
								, getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList()
								, DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
							moreToLoad = false;
							// A limited fetch that fills the limit exactly is taken to have more
							// rows: with limit 500, 500 rows set moreToLoad and 499 do not.
							if(limited && (cellSet.getFetchedRows() == rowsToFetch)) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException e) {
						// Rethrown to the outer catch, which logs it with the query text, so
						// results stays null.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Runs after every normal return path, including when no query was executed.
		disconnect();
		// Null when there was no connection, the query was empty, or an SQLException occurred.
		return results;
	}

	@Test
	public void TestTare() {
		// Filters are rendered before the limited fetch, and the test only checks that a result
		// object came back.
		this.renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
