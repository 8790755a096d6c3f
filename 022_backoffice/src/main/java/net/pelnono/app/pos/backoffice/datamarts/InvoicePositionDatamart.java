/*
 * Lists every invoice position, with its description, SKU, tax, amount and VAT amount, next to the
 * number of the invoice head it belongs to. It runs a left join over the "businessdata"
 * persistence unit and returns the rows as a cell set. getResults connects and hands the base
 * select to the inherited applyFilters. It then executes the query and feeds the result set, with
 * the axis, alias, id and primary-key maps, into an SqlCellSet. That set is wrapped in a
 * DerivedCellSet before the connection is closed. Both the head and the position ids are exposed,
 * so callers can filter or look up keys by either entity.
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
import java.util.Set;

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

@SuppressWarnings("all")
public class InvoicePositionDatamart extends AEntityDatamart  {
	
 	private static Logger log = LoggerFactory.getLogger("datamarts." + InvoicePositionDatamart.class.getName());
 	private Map<String, Map<String,String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String,String>>();
	
	/**
	 * The left join keeps positions whose INVOICE_ID matches no head; their invoiceNumber and head
	 * id come back as null. The two "__...__ID__" aliases are the keys shared with the DTO mapper,
	 * idMap, primaryList and axisMap.
	 */
	private String statement = 
		"select " + 
		"Invoicehead_invoice_1.INVOICE_NUMBER as \"invoiceNumber\"" + 
		",InvoicePosition.DESCRIPTION as \"description\"" + 
		",InvoicePosition.SKU as \"sku\"" + 
		",InvoicePosition.TAX as \"tax\"" + 
		",InvoicePosition.AMOUNT as \"amount\"" + 
		",InvoicePosition.VAT_AMOUNT as \"vatAmount\"" + 
		",Invoicehead_invoice_1.ID as \"__Invoicehead_invoice_1__ID__\"" + 
		",InvoicePosition.ID as \"__InvoicePosition__ID__\"" + 
		" from INVOICE_POSITION InvoicePosition " + 
		" left join INVOICEHEAD Invoicehead_invoice_1 on /*createJoin many2one */ " + 
		"(Invoicehead_invoice_1.id=InvoicePosition.INVOICE_ID /*2*/) ";
	
	/**
	 * One DTO mapping per entity, so the head id and the position id columns each map to the "id"
	 * property of their own DTO class.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		 .add("net.pelnono.app.pos.common.dtos.InvoiceheadDto",
		 	"id", EType.NONE, "__Invoicehead_invoice_1__ID__")
		 .add("net.pelnono.app.pos.common.dtos.InvoicePositionDto",
		 	"id", EType.NONE, "__InvoicePosition__ID__")
	;
	
	private Connection connection = null;
	
	/**
	 * Places all eight result columns on axis 0 in select order, the two id columns last.
	 */
	private Map<Integer,ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{
											put(0,new ArrayList<String>() {
											{
														add("invoiceNumber");
														add("description");
														add("sku");
														add("tax");
														add("amount");
														add("vatAmount");
														add("__Invoicehead_invoice_1__ID__");
														add("__InvoicePosition__ID__");
											}});}}; 
	
	/**
	 * Maps each visible column alias to its entity attribute; id columns have no alias entry.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{
		put("description","net.pelnono.app.pos.common.entities.InvoicePosition.description");
		put("sku","net.pelnono.app.pos.common.entities.InvoicePosition.sku");
		put("tax","net.pelnono.app.pos.common.entities.InvoicePosition.tax");
		put("amount","net.pelnono.app.pos.common.entities.InvoicePosition.amount");
		put("vatAmount","net.pelnono.app.pos.common.entities.InvoicePosition.vatAmount");
		put("invoiceNumber","net.pelnono.app.pos.common.entities.Invoicehead.invoiceNumber");
	}};
	
	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {{
	}};
	
	/**
	 * Insertion order decides the order in which contains checks the entities: heads first, then
	 * positions.
	 */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {{
		put("__Invoicehead_invoice_1__ID__",IDataMart.EType.NONE);
		put("__InvoicePosition__ID__",IDataMart.EType.NONE);
	}};
	
	/**
	 * One primary-key holder per id column, each naming the entity the id belongs to.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
		put("__Invoicehead_invoice_1__ID__",new DatamartPrimary("__Invoicehead_invoice_1__ID__","id","net.pelnono.app.pos.common.entities.Invoicehead",false));
		put("__InvoicePosition__ID__",new DatamartPrimary("__InvoicePosition__ID__","id","net.pelnono.app.pos.common.entities.InvoicePosition",false));
	}};
	/**
	 * Keys use the join alias, for example "Invoicehead_invoice_1.invoiceNumber", while typesProp
	 * uses the result alias.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {{
		put("Invoicehead_invoice_1.invoiceNumber",IDataMart.EType.STRING);
		put("InvoicePosition.description",IDataMart.EType.STRING);
		put("InvoicePosition.sku",IDataMart.EType.STRING);
		put("InvoicePosition.tax",IDataMart.EType.DOUBLE);
		put("InvoicePosition.amount",IDataMart.EType.DOUBLE);
		put("InvoicePosition.vatAmount",IDataMart.EType.DOUBLE);
	}};
	/**
	 * A DecimalFormat-style pattern like this one renders 1234.5 as "1,234.50"; only the two money
	 * columns get one, and tax does not.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{			put("amount","###,##0.00");
			put("vatAmount","###,##0.00");
	}};

	/**
	 * Starts empty and goes to SqlCellSet; getResultAttribute yields null for names not present.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	private boolean moreToLoad = false;
	
	public InvoicePositionDatamart()
  {
    super();
  }


	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}

  
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}
	
	public Map<Integer,ArrayList<String>> getAxisMap() {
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
		return "InvoicePosition";
	}
	
	/**
	 * An alias with no primary entry, such as "sku", gets a fresh empty list.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		return new ArrayList<Object>();
	}
	
	/**
	 * A key found among the head ids returns true before the position ids are checked; entries
	 * with a null holder or null key list are passed over.
	 */
	public boolean contains(Object key) {
		Set<String> keys = this.idMap.keySet();
		for(String primaryKeyName: keys)
			if (this.primaryList.get(primaryKeyName) != null)
				if (this.primaryList.get(primaryKeyName).getKeys() != null)
					if (this.primaryList.get(primaryKeyName).getKeys().contains(key))
						return true;
		return false;
	}
	
  /*
   * Filter Map
   */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// The first filter pairs the join alias with the plain entity name "Invoicehead.id", while
		// the second uses "InvoicePosition.id" for both.
		return new ArrayList<DatamartFilter>() {
			{
		 		add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "Invoicehead_invoice_1.id", "Invoicehead.id", "", false, false));
		 		add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID, "InvoicePosition.id", "InvoicePosition.id", "", false, false));
			}
		};
	}
	
	/**
	 * The position id, not the head id, is the primary filter even though both filters exist.
	 */
	public String getPrimaryFilterId() {
		return "InvoicePosition.id";
	}

	
	/**
	 * No cached state exists here.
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
	 * Errors are logged and swallowed, and the field is left as it was before the call.
	 */
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("",e);
		}
		return connection;
	}

	/**
	 * Closes without clearing the field.
	 */
	public void disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("",e);
		}
	}
	
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
		
	/**
	 * Fetches without a row limit and without operative DTOs.
	 */
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
	
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		String query;
		connect();
		if (connection != null) {
			// If applyFilters returns an empty string, no query runs and the method returns null.
			query = applyFilters(statement, limited);
			if (query.length() > 0) {
				// Scroll-sensitive, read-only statement, released by try-with-resources.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The limit is configured per canonical class name, with 500 given as the
					// second argument.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);	
					// maxRows and fetchSize are set only for limited fetches, so an unlimited call
					// reads every position.
					if (limited) {
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							// Reaching the limit exactly is taken as a sign of more data: with a
							// limit of 500, 500 rows set the flag and 120 rows leave it false.
							if (limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							// Wraps the SQL cell set with the DSL metadata service and the current
							// user.
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (final SQLException e) {
						// Passed to the outer handler, which logs the failing query text.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// Closes the connection even after a logged SQLException, since both catches end inside
		// the method.
		disconnect();
		return results;
	}
	
	
	/**
	 * Renders filters, then requires a non-null limited result, which fails if the connection or
	 * the query fails.
	 */
	@Test
	public void TestInvoicePosition() {	
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
