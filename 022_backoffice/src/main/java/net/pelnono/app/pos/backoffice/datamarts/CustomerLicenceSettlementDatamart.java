/*
 * Reads customer licence settlement rows and hands them to the datamart framework as a cell set.
 * Each row is left-joined to its licence type, customer group and product group. The SQL selects
 * three name columns and four ID columns under fixed aliases, and the axis, alias, id, primary and
 * type maps all use those same aliases, so they must change together with the query. getResults
 * opens a connection and lets the inherited applyFilters rewrite the statement. It then builds a
 * SqlCellSet and a DerivedCellSet from the rows, records whether a limited fetch may have more
 * rows, and closes the connection.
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
public class CustomerLicenceSettlementDatamart extends AEntityDatamart {
	private static Logger log = LoggerFactory.getLogger("datamarts.".concat(CustomerLicenceSettlementDatamart.class.getName()));
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * Left joins keep settlement rows whose licence, customer or product reference has no match;
	 * those rows come back with null names. Each ID alias here is a key in the maps below, so it
	 * must be spelled exactly the same in axisMap, idMap, primaryList and datamartDtoMapper.
	 */
	private String statement = 
		"select CustomerGroup_customer_2.NAME as \"customergroup\",ProductGroup_product_3.NAME as \"productgroup\",LicenceType_licence_1.NAME as \"licence\",LicenceType_licence_1.ID as \"__LicenceType_licence_1__ID__\",CustomerGroup_customer_2.ID as \"__CustomrGroup_customr_2__ID__\",ProductGroup_product_3.ID as \"__ProductGroup_product_3__ID__\",CustomerLicenceSettlement.ID as \"__CustomrLicncSttlmnt__ID__\" from CUSTOMER_LICENCE_SETTLEMENT CustomerLicenceSettlement  left join LICENCE_TYPE LicenceType_licence_1 on /*createJoin many2one */ (LicenceType_licence_1.id=CustomerLicenceSettlement.LICENCE_ID /*2*/)   left join CUSTOMER_GROUP CustomerGroup_customer_2 on /*createJoin many2one */ (CustomerGroup_customer_2.id=CustomerLicenceSettlement.CUSTOMER_ID /*2*/)   left join PRODUCT_GROUP ProductGroup_product_3 on /*createJoin many2one */ (ProductGroup_product_3.id=CustomerLicenceSettlement.PRODUCT_ID /*2*/) ";
	/**
	 * Links each ID column alias to a DTO class and its id attribute, so the cell set can tie a
	 * row's ID value to a DTO of that type.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.LicenceTypeDto", "id", IDataMart.EType.NONE,"__LicenceType_licence_1__ID__")
		.add("net.pelnono.app.pos.common.dtos.CustomerGroupDto", "id", IDataMart.EType.NONE,"__CustomrGroup_customr_2__ID__")
		.add("net.pelnono.app.pos.common.dtos.ProductGroupDto", "id", IDataMart.EType.NONE,"__ProductGroup_product_3__ID__")
		.add("net.pelnono.app.pos.common.dtos.CustomerLicenceSettlementDto", "id", IDataMart.EType.NONE,"__CustomrLicncSttlmnt__ID__");
	private Connection connection = null;
	
@SuppressWarnings("serial")

	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Axis 0 lists the columns in select-list order: the three visible names first, then
			// the four ID columns.
			put(0, new ArrayList<String>() {
				{
					add("customergroup");
					add("productgroup");
					add("licence");
					
					add("__LicenceType_licence_1__ID__");
					add("__CustomrGroup_customr_2__ID__");
					add("__ProductGroup_product_3__ID__");
					add("__CustomrLicncSttlmnt__ID__");
				}
			});
		}
	};

 	/**
 	 * Keys are the visible column aliases and values are the entity attributes they come from; ID
 	 * columns have no entry.
 	 */
 	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("licence" ,"net.pelnono.app.pos.common.entities.LicenceType.name");
			put("customergroup" ,"net.pelnono.app.pos.common.entities.CustomerGroup.name");
			put("productgroup" ,"net.pelnono.app.pos.common.entities.ProductGroup.name");
		}
	};
 	
 	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {};

	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__LicenceType_licence_1__ID__", IDataMart.EType.NONE);
			put("__CustomrGroup_customr_2__ID__", IDataMart.EType.NONE);
			put("__ProductGroup_product_3__ID__", IDataMart.EType.NONE);
			put("__CustomrLicncSttlmnt__ID__", IDataMart.EType.NONE);
		}
	};
	/**
	 * One DatamartPrimary per ID alias; getPrimaryListKeys and contains read the keys each one
	 * holds.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
		put("__LicenceType_licence_1__ID__",new DatamartPrimary("__LicenceType_licence_1__ID__","id","net.pelnono.app.pos.common.entities.LicenceType",false));
		put("__CustomrGroup_customr_2__ID__",new DatamartPrimary("__CustomrGroup_customr_2__ID__","id","net.pelnono.app.pos.common.entities.CustomerGroup",false));
		put("__ProductGroup_product_3__ID__",new DatamartPrimary("__ProductGroup_product_3__ID__","id","net.pelnono.app.pos.common.entities.ProductGroup",false));
		put("__CustomrLicncSttlmnt__ID__",new DatamartPrimary("__CustomrLicncSttlmnt__ID__","id","net.pelnono.app.pos.common.entities.CustomerLicenceSettlement",false)); 
		}
	};

	/**
	 * Keys pair the joined table alias with the column alias, not the bare column alias.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("LicenceType_licence_1.licence", IDataMart.EType.STRING);
			put("CustomerGroup_customer_2.customergroup", IDataMart.EType.STRING);
			put("ProductGroup_product_3.productgroup", IDataMart.EType.STRING);
		}
	};
 	
 	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {};
 	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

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

 	public String getName() {
 		return "CustomerLicenceSettlement";
 	}

 	
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		// An unknown column gets a fresh empty list instead of null, so callers can iterate the
		// result without a null check.
		if (primaryList.get(columnId)!=null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	@Override
	public boolean contains(Object key) {
		// Returns true as soon as any ID column's key list holds the key. Entries with no key list
		// are skipped, and false means no list had it.
		for(String primaryKeyName : idMap.keySet()) {
			if ((primaryList.get(primaryKeyName)!=null)&&(primaryList.get(primaryKeyName).getKeys()!=null)&&(primaryList.get(primaryKeyName).getKeys().contains(key))) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected  ArrayList<DatamartFilter>  initializeFilterMap() {
		// One single-choice by-ID filter for each joined table and one for the settlement row
		// itself, each keyed by the table alias used in the statement.
		return new ArrayList<DatamartFilter>() {{
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"LicenceType_licence_1.id","LicenceType.id","",false,false));
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"CustomerGroup_customer_2.id","CustomerGroup.id","",false,false));
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"ProductGroup_product_3.id","ProductGroup.id","",false,false));
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"CustomerLicenceSettlement.id","CustomerLicenceSettlement.id","",false,false));
 		}};
	}
	 
 	@Override
 	public String getPrimaryFilterId() {
 		return "CustomerLicenceSettlement.id";
 	}
 	
 	public void clearCache() {
 	}

 	@Override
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
	
	@Override
	public Connection connect() {
		// On failure the error is only logged, and the field keeps whatever value it held before.
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException sqlException) {
			log.error("", sqlException);
		}
		return connection;
	}

	@Override
	public void disconnect() {
		try {
			// The field still refers to the closed connection until the next successful connect.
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
		// An unlimited fetch with no operative DTOs.
		return getResults(false, null, null);
	}
	
	@Override
	public DerivedCellSet getResults( boolean limited, Class operativeDtoClass, List<IDto> operativeDtos){
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
		if (connection != null) {
			// applyFilters, from the base class, produces the statement to run. An empty result
			// skips the query, and null is returned.
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}",query,limited);
					// The row limit is looked up under this class's canonical name and defaults to
					// 500; it is applied only when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(),500);
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user,resultAttributes,getAxisMap(),getIdMap(),getAliasMap(),getHiddenMap(),datamartDtoMapper
									,operativeDtoClass, operativeDtos,getPrimaryList()
									, DatamartsServiceBinder.getUserAccessService(),false);
							log.debug("cellset fetchedRows:{}",cellSet.getFetchedRows());
							moreToLoad = false;
							// Hitting the limit exactly is taken to mean more rows may exist: with
							// a limit of 500, 500 fetched rows set moreToLoad and 499 leave it
							// false. After an SQL failure this line is not reached, and the flag
							// keeps its earlier value.
							if (limited && (cellSet.getFetchedRows() == rowsToFetch)) {
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),user);
						}
					} catch (SQLException sqlException) {
						// Rethrown so that the outer handler logs it together with the query text;
						// results then stays null.
						throw sqlException;
					}
				} catch (SQLException sqlException) {
					log.error("Statement: {}  exception ", query, sqlException);
				}
			}
		}
		// Also runs after a logged SQL failure, so the connection is closed whether or not results
		// were built.
		disconnect();
		return results;
	}

	@Test
	public void TestCustomerLicenceSettlement() {
		// renderFilters runs before the limited fetch; the test passes whenever a cell set comes
		// back, whatever its row count.
		renderFilters();
		Assert.assertNotNull(this.getResults(true,null,null));
	}

}
