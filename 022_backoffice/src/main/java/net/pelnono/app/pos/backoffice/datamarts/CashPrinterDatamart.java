/*
 * Lists cash printers with their name and number alongside the location of the cash register each
 * is assigned to, through a left join from CASH_PRINTER to CASH_REGISTER. getResults gets a
 * "businessdata" connection, runs the inherited applyFilters over the statement, and executes it.
 * It wraps the rows first in a SqlCellSet and then a DerivedCellSet before closing the connection.
 * Two id columns, one per table, appear in idMap, primaryList, the DTO mapper and the built-in
 * filters, so both printer and register ids are tracked. The connection and moreToLoad fields are
 * instance state written by each query.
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

public class CashPrinterDatamart extends AEntityDatamart {
	// logging
	private static Logger log = LoggerFactory.getLogger("datamarts."+CashPrinterDatamart.class.getName());

	// date filtering
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	// SQL statement constants
	private String statement = "select CashPrinter.NAME as \"printerName\",CashPrinter.NUM as \"printerNo\",CashRegister_register_1.LOCATION as \"register\",CashRegister_register_1.ID as \"__CshRegister_register_1__ID__\",CashPrinter.ID as \"__CashPrinter__ID__\" from CASH_PRINTER CashPrinter  left join CASH_REGISTER CashRegister_register_1 on /*createJoin many2one */ (CashRegister_register_1.id=CashPrinter.REGISTER_ID /*2*/) ";

	/**
	 * One mapper entry per id column: the register id maps to CashRegisterDto and the printer id
	 * to CashPrinterDto, each on its id attribute.
	 */
	private DatamartDtoMapper datamartDtoMapper = 	new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.CashRegisterDto", "id",EType.NONE,"__CshRegister_register_1__ID__").add("net.pelnono.app.pos.common.dtos.CashPrinterDto", "id",EType.NONE,"__CashPrinter__ID__");

	private Connection connection = null;

	/**
	 * Puts all five result columns on axis 0 in select-list order, the two id columns included.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{put(0, new ArrayList<String>() {{add("printerName");add("printerNo");add("register");add("__CshRegister_register_1__ID__");add("__CashPrinter__ID__");}});}};

	/**
	 * Links each visible alias to the entity attribute it comes from; register points to the
	 * location attribute of CashRegister, not to a CashPrinter field.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {{put("printerName","net.pelnono.app.pos.common.entities.CashPrinter.name");put("printerNo","net.pelnono.app.pos.common.entities.CashPrinter.num");put("register","net.pelnono.app.pos.common.entities.CashRegister.location");}};

	private Map<String, AttributeVisibility> hiddenMap = new LinkedHashMap<String, AttributeVisibility>() {{}};

	/**
	 * Both id columns, typed NONE; contains checks the primaryList entries in this order, register
	 * first.
	 */
	private Map<String, EType> idMap = new LinkedHashMap<String, EType>() {{put("__CshRegister_register_1__ID__",EType.NONE);put("__CashPrinter__ID__",EType.NONE);}};

	/**
	 * One DatamartPrimary per joined table, keyed by the id alias and naming the id attribute and
	 * its entity.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{put("__CshRegister_register_1__ID__",new DatamartPrimary("__CshRegister_register_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashRegister", false));put("__CashPrinter__ID__",new DatamartPrimary("__CashPrinter__ID__", "id", "net.pelnono.app.pos.common.entities.CashPrinter", false));}};

	/**
	 * Type keys pair the entity alias with the column alias, so register is filed under
	 * CashRegister_register_1 while the printer fields sit under CashPrinter; printerNo is the
	 * only INTEGER.
	 */
	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {{put("CashRegister_register_1.register",EType.STRING);put("CashPrinter.printerName",EType.STRING);put("CashPrinter.printerNo",EType.INTEGER);}};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{}};

	@Override
	public Map<String, EType> getIdMap() {
		return this.idMap;
	}
	
	@Override
	public Map<String, DatamartPrimary> getPrimaryList() {
		return this.primaryList;
	}
	
	@Override
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return this.axisMap;
	}
	
	@Override
	public Map<String, String> getAliasMap() {
		return this.aliasMap;
	}
	
	@Override
	public Map<String, AttributeVisibility> getHiddenMap() {
		return this.hiddenMap;
	}
	
	@Override
	public Map<String, String> getTypesProp() {
		return this.typesProp;
	}
	
	public IUser getUser() {
		return this.user;
	}
	
	public void setUser(IUser user) {
		this.user = user;
	}
	
	public String getName() {
		return "CashPrinter";
	}

	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		if(primaryList.get(columnId)!=null){
			return primaryList.get(columnId).getKeys();		
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}
	
	@Override
	public boolean contains(Object key) {
		for (Iterator<String> iterator = idMap.keySet().iterator(); iterator.hasNext();) {
			String primaryKeyName = iterator.next();
			if(primaryList.get(primaryKeyName)!=null){
				if(primaryList.get(primaryKeyName).getKeys()!=null){				
					if(primaryList.get(primaryKeyName).getKeys().contains(key)){
						return true;
					}
				}			
			}
		}
		return false;
	}
	
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		//initialize builtInFilters as required
		ArrayList<DatamartFilter> builtInFilters = new ArrayList<DatamartFilter>() {{add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID,"CashRegister_register_1.id", "CashRegister.id",	"",false,false));add(new DatamartFilter(MultipleType.SINGLE, FilterType.BY_ID,"CashPrinter.id", "CashPrinter.id",	"",false,false));}};
		return builtInFilters;
	}
	
	public String getPrimaryFilterId() {
		return "CashPrinter.id";
	}

	public void clearCache() {
	}
	
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	
	public String getResultAttribute(String attributeName){
		return (String) resultAttributes.get(attributeName);
	}

	public Map<String, EType> getTypesMap() {
		return typesMap;
	}
	
	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public Connection connect() {
		try {
			// A failed lookup is logged and leaves the field as it was, so getResults may see null
			// and skip the query.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
			return connection;
		} catch (SQLException e) {
			log.error("",e);
			return connection;
		}
	}
	
	public void disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("",e);
		}
	}

	/**
	 * Reset to false only once a result set is opened; after a failed query it keeps its earlier
	 * value.
	 */
	private boolean moreToLoad = false;

	public boolean isMoreToLoad() {
		return this.moreToLoad;
	}
	
	@Override
	public DerivedCellSet getResults() {
		return this.getResults(false, null, null);
	}
	
	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		this.connect();
		if (this.connection != null) {
			String query = applyFilters(statement, limited);
			if (query.length() > 0) {
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", query,limited);
					// Configured row limit for this class's canonical name, defaulting to 500;
					// used only when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(),500);
					if(limited){
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);					
					}
					try (ResultSet rs = stmt.executeQuery(query);) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user,resultAttributes,getAxisMap(),getIdMap(),getAliasMap(),getHiddenMap(),datamartDtoMapper,operativeDtoClass,operativeDtos,this.getPrimaryList(),DatamartsServiceBinder.getUserAccessService(),false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							if(limited){
								// With the default limit of 500, a limited query returning 500
								// rows marks more to load, while one returning 120 does not;
								// unlimited queries leave moreToLoad false.
								if(cellSet.getFetchedRows()==rowsToFetch){
									moreToLoad = true;															
								}
							}
							results = new DerivedCellSet(cellSet,metaData,org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(),user);						
						}
					} catch (SQLException e) {
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ",query,e);
				}
			}
		}
		// Runs after both successful and failed queries, closing the connection opened at the
		// start.
		this.disconnect();
		return results;
	}
	
	// for testing the datamart
	@Test
	public void TestCashPrinter(){
		boolean limited=true;
		renderFilters();
		DerivedCellSet results = getResults(limited,null,null);
		// Fails whenever getResults returns null, for example when no connection could be
		// obtained.
		Assert.assertNotNull(results);
	}
}
