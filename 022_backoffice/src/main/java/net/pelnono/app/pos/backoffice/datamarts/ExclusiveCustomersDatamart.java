/*
 * Reads each assignment of a customer to an exclusive product group, with the customer's full name
 * and the group's name, and returns the rows to the datamart framework as a cell set. The SQL in
 * statement left-joins CUSTOMERS_EXCLUSIVE_GROUP to MCUSTOMER and EXCLUSIVE_PRODUCT_GROUP and also
 * selects the three row IDs under generated labels. axisMap, idMap, aliasMap, primaryList and
 * datamartDtoMapper all key on those same labels, so renaming a label in the SQL means renaming it
 * in every map. getResults connects, lets the inherited applyFilters rewrite the SQL, runs it,
 * wraps the rows in SqlCellSet and DerivedCellSet, and disconnects.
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

public class ExclusiveCustomersDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts."+ ExclusiveCustomersDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();

	/**
	 * Because both joins are left joins, an assignment whose customer or group row is missing
	 * still appears, with null name columns.
	 */
	private String statement = "select Mcustomer_customer_1.FULLNAME as \"customer\",ExclusiveProductGroup_egroup_2.NAME as \"group\",CustomersExclusiveGroup.VALID_FROM as \"validFrom\",CustomersExclusiveGroup.VALID_TO as \"validTo\",CustomersExclusiveGroup.NUM as \"num\",Mcustomer_customer_1.ID as \"__Mcustomer_customer_1__ID__\",ExclusiveProductGroup_egroup_2.ID as \"__ExclsvPrdctGrp_grp_2__ID__\",CustomersExclusiveGroup.ID as \"__CustomrsExclusivGroup__ID__\" from CUSTOMERS_EXCLUSIVE_GROUP CustomersExclusiveGroup  left join MCUSTOMER Mcustomer_customer_1 on /*createJoin many2one */ (Mcustomer_customer_1.id=CustomersExclusiveGroup.CUSTOMER_ID /*2*/)   left join EXCLUSIVE_PRODUCT_GROUP ExclusiveProductGroup_egroup_2 on /*createJoin many2one */ (ExclusiveProductGroup_egroup_2.id=CustomersExclusiveGroup.EGROUP_ID /*2*/) ";
	

	/**
	 * Registers the DTO class name and its id attribute for each of the three ID labels; the
	 * mapper is handed unchanged to SqlCellSet.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add( "net.pelnono.app.pos.common.dtos.McustomerDto",
			"id", IDataMart.EType.NONE,
			"__Mcustomer_customer_1__ID__").add( "net.pelnono.app.pos.common.dtos.ExclusiveProductGroupDto",
			"id", IDataMart.EType.NONE,
			"__ExclsvPrdctGrp_grp_2__ID__").add(
			"net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto", "id", IDataMart.EType.NONE,
			"__CustomrsExclusivGroup__ID__");

	/**
	 * connect sets this field and disconnect closes it, with getResults reading it in between, so
	 * overlapping getResults calls on one instance would overwrite each other's connection.
	 */
	private Connection connection = null;

	/**
	 * Axis 0 holds the two name columns and the three ID labels; validFrom, validTo and num are on
	 * no axis.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
				put(0, new ArrayList<String>() {
					{
	    add("customer");			add("group");			add("__Mcustomer_customer_1__ID__");			add("__ExclsvPrdctGrp_grp_2__ID__");			add("__CustomrsExclusivGroup__ID__");	    			}
			});
		}
	};

	/**
	 * Links the two name labels to the entity attributes they come from; the date and num columns
	 * have no entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
				put( "customer", "net.pelnono.app.pos.common.entities.Mcustomer.fullname" );
		     		put( "group", "net.pelnono.app.pos.common.entities.ExclusiveProductGroup.name" );
		 	} 
};

	/**
	 * Empty, so no column gets a visibility override.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
	}
	};


	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
				put( "__Mcustomer_customer_1__ID__", IDataMart.EType.NONE );
					put( "__ExclsvPrdctGrp_grp_2__ID__", IDataMart.EType.NONE );
					put( "__CustomrsExclusivGroup__ID__", IDataMart.EType.NONE );
			}};
		/**
		 * Holds one entry per ID label under the same key as idMap, which is how contains pairs
		 * the two maps.
		 */
		private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
				put( "__Mcustomer_customer_1__ID__", new DatamartPrimary("__Mcustomer_customer_1__ID__", "id", "net.pelnono.app.pos.common.entities.Mcustomer", false));
					put( "__ExclsvPrdctGrp_grp_2__ID__", new DatamartPrimary("__ExclsvPrdctGrp_grp_2__ID__", "id", "net.pelnono.app.pos.common.entities.ExclusiveProductGroup", false));
					put( "__CustomrsExclusivGroup__ID__", new DatamartPrimary("__CustomrsExclusivGroup__ID__", "id", "net.pelnono.app.pos.common.entities.CustomersExclusiveGroup", false));
			}};
	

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

	/**
	 * Each key joins the table alias from the SQL to the column label, as in
	 * Mcustomer_customer_1.customer; num is typed STRING and the two validity columns DATE.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
					put( "Mcustomer_customer_1.customer", IDataMart.EType.STRING );
						put( "ExclusiveProductGroup_egroup_2.group", IDataMart.EType.STRING );
						put( "CustomersExclusiveGroup.validFrom", IDataMart.EType.DATE );
						put( "CustomersExclusiveGroup.validTo", IDataMart.EType.DATE );
						put( "CustomersExclusiveGroup.num", IDataMart.EType.STRING );
					}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
				}
	};

	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	/**
	 * Handed to SqlCellSet; getResultAttribute returns null for any name this map does not hold.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	public IUser getUser() {
		return this.user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "ExclusiveCustomers";
	}

	/**
	 * For an unknown column id this returns a new empty list, not null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<>();
			return l;
		}
	}

	/**
	 * Returns true at the first ID label whose primary entry has a non-null key list containing
	 * key; missing entries and null lists are skipped, and no match gives false.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if ((primaryList.get(primaryKeyName) != null)
					&& (primaryList.get(primaryKeyName).getKeys() != null)
					&& (primaryList.get(primaryKeyName).getKeys().contains(key))) {
				return true;
			}
		}
		return false;
	}
	

	/**
	 * One single-value ID filter per table, each naming its column by the alias used in statement;
	 * only the group filter passes true as its last flag.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mcustomer_customer_1.id", "Mcustomer.id", "", false, false));
						add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "ExclusiveProductGroup_egroup_2.id", "ExclusiveProductGroup.id", "", false, true));
						add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CustomersExclusiveGroup.id", "CustomersExclusiveGroup.id", "", false, false));
						
				}
			};
	}

	public String getPrimaryFilterId() {
		return "CustomersExclusiveGroup.id";
	}
	
	/**
	* method used to clear cached information
	*/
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

	/**
	 * The unqualified DatamartsServiceBinder is this package's class; on SQLException the field is
	 * not reassigned, so the value from before the call is returned.
	 */
	@Override
	public Connection connect() {
		try {
			this.connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	public void disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	/**
	 * Only a query that yields a result set updates this; a skipped or failed query leaves the
	 * previous value.
	 */
	private boolean moreToLoad = false;

	public boolean isMoreToLoad() {
		return moreToLoad;
	}

	public DerivedCellSet getResults() {
		return this.getResults(false, null, null);
	}

	
	/**
	 * Returns null when there is no connection, when applyFilters yields an empty string, or when
	 * SQLException is thrown; disconnect runs after each of these paths.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		DerivedCellSet results = null;
		ResultSetMetaData metaData = null;
		connect();
		if (this.connection != null) {

			String query;
		    query = this.applyFilters(statement, limited);
			if (query.length() > 0) {

				try  
					(Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);) 
				{
					log.debug("statement:{} limited:{}", query, limited);

					// The limit is looked up under this class's canonical name and is applied only
					// when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(
							this.getClass().getCanonicalName(), 500);
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try  
					(ResultSet rs = stmt.executeQuery(query)) 
					{
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(),
									getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							// With a limit of 500, exactly 500 fetched rows sets moreToLoad, while
							// 499 rows means the whole result was read.
							if (limited && (cellSet.getFetchedRows() == rowsToFetch)) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),
									user);
						}
					} catch (SQLException e) {
						// Rethrown so the outer catch logs it together with the query text.
						throw e;
					}
					
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				} 
			}
		}
		disconnect();
		return results;
	}

	/**
	 * Fails when no connection can be obtained, because getResults then returns null; the row
	 * contents are not checked.
	 */
	@Test
	public void TestExclusiveCustomers() {
		this.renderFilters();
		Assert.assertNotNull(this.getResults(true, null, null));
	}

}
