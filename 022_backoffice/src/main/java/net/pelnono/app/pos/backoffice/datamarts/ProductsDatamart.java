/*
 * Defines the "Products" datamart: one fixed SQL select that joins MPRODUCT to MPRODUCT_CLASS,
 * together with the metadata maps that tell the result wrappers how to lay out and type its
 * columns. getResults opens a connection through the persistence service and passes the statement
 * through applyFilters. It runs the query on a scrollable read-only statement and wraps the rows
 * first in a SqlCellSet and then in a DerivedCellSet. It closes the connection before returning.
 * The filter list built in initializeFilterMap carries the same department column name that
 * appears as the hash-delimited token in the statement's where clause.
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
import org.eclipse.osbp.ui.api.datamart.IDataMart;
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

@SuppressWarnings({"unchecked"})

public class ProductsDatamart extends AEntityDatamart {
	
	// The logger category is the class name prefixed with "datamarts.", so logging configuration
	// can target all datamarts by that prefix.
	private static Logger log = LoggerFactory.getLogger("datamarts." + ProductsDatamart.class.getName() ); //$NON-NLS-1$
 
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	// Selects nine visible columns plus two ID columns whose aliases start and end with double
	// underscores. The aliases are double-quoted so their case survives, for example "pluLabel",
	// and they match the keys used in axisMap, aliasMap, idMap and primaryList.
	private String statement = 
			"select Mproduct_class_product_class_1.PRODUCT_FAMILY as \"product_family\",Mproduct_class_product_class_1.PRODUCT_CATEGORY as \"product_category\",Mproduct_class_product_class_1.PRODUCT_SUBCATEGORY as \"product_subcategory\",Mproduct.SKU as \"sku\",Mproduct.BRAND_NAME as \"brand_name\",Mproduct.PRODUCT_NAME as \"product_name\",Mproduct.SRP as \"srp\",Mproduct.PLU as \"plu\",Mproduct.PLU_LABEL as \"pluLabel\",Mproduct_class_product_class_1.ID as \"__Mprdc_clss_prdc_clss_1__ID__\",Mproduct.ID as \"__Mproduct__ID__\" from MPRODUCT Mproduct  left join MPRODUCT_CLASS Mproduct_class_product_class_1 on /*createJoin many2one */ (Mproduct_class_product_class_1.id=Mproduct.PRODUCT_CLASS_ID /*2*/)  where (Mproduct_class_product_class_1.PRODUCT_DEPARTMENT in (#Mproduct_class_product_class_1.PRODUCT_DEPARTMENT#))"
	;
	
	// Ties each ID column alias to the "id" property of a DTO class, so that cells can be related
	// back to product-class and product DTOs; the mapper is handed to SqlCellSet.
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.Mproduct_classDto",
						 "id",IDataMart.EType.NONE,"__Mprdc_clss_prdc_clss_1__ID__")
					 .add("net.pelnono.app.pos.common.dtos.MproductDto",
						 "id",IDataMart.EType.NONE,"__Mproduct__ID__")
	;
	
	// Set by connect() at the start of each getResults call and closed by disconnect() at its end.
	private Connection connection = null;
	
	// Every one of the eleven select aliases appears in exactly one list. Key 0 holds the
	// product's own attributes and both ID columns, and key 1 holds the three product-class
	// hierarchy columns.
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{
		put(0, 
				new ArrayList<String>() {{
					add("sku");
					add("brand_name");
					add("product_name");
					add("srp");
					add("plu");
					add("pluLabel");
					add("__Mprdc_clss_prdc_clss_1__ID__");
					add("__Mproduct__ID__");
				}});
		put(1, 
				new ArrayList<String>() {{
					add("product_family");
					add("product_category");
					add("product_subcategory");
				}});
	}};
	
	// Maps the nine visible aliases to fully qualified entity attribute names; the two ID columns
	// have no entry.
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>(){{
				put("sku","net.pelnono.app.pos.common.entities.Mproduct.sku");
				put("brand_name","net.pelnono.app.pos.common.entities.Mproduct.brand_name");
				put("product_name","net.pelnono.app.pos.common.entities.Mproduct.product_name");
				put("srp","net.pelnono.app.pos.common.entities.Mproduct.srp");
				put("plu","net.pelnono.app.pos.common.entities.Mproduct.plu");
				put("pluLabel","net.pelnono.app.pos.common.entities.Mproduct.pluLabel");
				put("product_family","net.pelnono.app.pos.common.entities.Mproduct_class.product_family");
				put("product_category","net.pelnono.app.pos.common.entities.Mproduct_class.product_category");
				put("product_subcategory","net.pelnono.app.pos.common.entities.Mproduct_class.product_subcategory");
		}};

	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>(){};
	
	// Keys are the ID column aliases; contains() walks these keys to find the matching entries in
	// primaryList.
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {{
		put("__Mprdc_clss_prdc_clss_1__ID__", EType.NONE);
		put("__Mproduct__ID__", EType.NONE);
	}};

	// One DatamartPrimary per ID column, naming the entity and its "id" attribute;
	// getPrimaryListKeys and contains read the keys these objects hold.
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
		put("__Mprdc_clss_prdc_clss_1__ID__", new DatamartPrimary("__Mprdc_clss_prdc_clss_1__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct_class", false));
		put("__Mproduct__ID__", new DatamartPrimary("__Mproduct__ID__", "id", "net.pelnono.app.pos.common.entities.Mproduct", false));
	}};
	
	// Keys use the table alias plus the lowercase attribute name, not the column alias. srp is the
	// only DOUBLE and all others are STRING.
	private Map<String, EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {{
			put("Mproduct_class_product_class_1.product_family", EType.STRING);
			put("Mproduct_class_product_class_1.product_category", EType.STRING);
			put("Mproduct_class_product_class_1.product_subcategory", EType.STRING);
			put("Mproduct.sku", EType.STRING);
			put("Mproduct.brand_name", EType.STRING);
			put("Mproduct.product_name", EType.STRING);
			put("Mproduct.srp", EType.DOUBLE);
			put("Mproduct.plu", EType.STRING);
			put("Mproduct.pluLabel", EType.STRING);
	}};

	// Only the plu column carries a property, the value "suggestion".
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{
			put("plu", "suggestion");
	}};
	// Starts empty; it is passed to SqlCellSet on every getResults call and read back by
	// getResultAttribute.
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>(); // to be fetched from select statement
	// Recomputed on every successful query, so it only describes the most recent getResults call.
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
	
	public Map<String, String> getTypesProp() {return typesProp;}
 
	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}
	
	public String getName() {
		return "Products"; //$NON-NLS-1$
	}
	
    // Returns a fresh empty list for an unknown column rather than null, so callers can iterate
    // the result without a check.
    public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;							
		}
	}
	
	// True when the key is in the key list of any ID column. For example, a key found only among
	// the product IDs still returns true. Missing entries and null key lists are skipped rather
	// than failing.
	public boolean contains(Object key) {
		for(String primaryKeyName : idMap.keySet()){
			if(primaryList.get(primaryKeyName) != null) {
				if(primaryList.get(primaryKeyName).getKeys() != null) {
					if(primaryList.get(primaryKeyName).getKeys().contains(key)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	// The first filter is a multiple-choice SQL filter whose options come from the distinct
	// departments, ordered by the first column. The other two are single-value BY_ID filters on
	// the product-class id and the product id.
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {{
			add(new DatamartFilter(MultipleType.MULTIPLE, FilterType.SQL,
					"Mproduct_class_product_class_1.PRODUCT_DEPARTMENT",
					"select distinct Mproduct_class_product_class_1.PRODUCT_DEPARTMENT as \"product_department\" from MPRODUCT Mproduct  left join MPRODUCT_CLASS Mproduct_class_product_class_1 on /*createJoin many2one */ (Mproduct_class_product_class_1.id=Mproduct.PRODUCT_CLASS_ID /*2*/)  order by 1",
					false));
			add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID,
					"Mproduct_class_product_class_1.id","Mproduct_class.id", "", false, false));
			add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID,
					"Mproduct.id","Mproduct.id", "", false, false));
		}};
	}

	// Matches the name of the third filter, the product id filter.
	public String getPrimaryFilterId() {
		return "Mproduct.id";
	}
	
	public void clearCache() {
	}
	
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, EType> getTypesMap() {
		return typesMap;
	}
	
	public String getPersistenceUnit() {
		return "businessdata";
	}
	
	// If the persistence service throws, the error is logged and the field keeps whatever value it
	// held before, which callers see as the return value.
	@Override
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
				log.error("",e);
		}
		return connection;
	}
	
	// Closes only a non-null connection; the field is not reset, so a later connect() overwrites
	// it.
	public void disconnect(){
		try {
			if(connection!=null)
				connection.close();
		} catch (SQLException e) {
			log.error("",e);
		}
	}
	
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	// Returns null when no connection is obtained, when the filtered query is empty, when the
	// result set is already closed, or when SQL fails, in which case the error is logged. When
	// limited is true, the row count is capped at the configured limit.
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;

		connect();
		if (connection != null) {
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {

				try (Statement stmt = connection.createStatement(
						java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,
						java.sql.ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);

					// The row limit is looked up for this class's canonical name, with 500 given
					// as the default.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}

					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper,
									operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							// moreToLoad is set when a limited fetch fills the cap exactly. With a
							// limit of 500, 500 fetched rows set it to true and 499 leave it
							// false.
							if (limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}

							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), this.user);
						}
					} catch (SQLException e1) {
						throw e1;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Runs even when results stayed null, so each call leaves no open connection behind on the
		// SQLException paths.
		disconnect();
		return results;
	}

	@Test
	public void TestProducts() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
}
