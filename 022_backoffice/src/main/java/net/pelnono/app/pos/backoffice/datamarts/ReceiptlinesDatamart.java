/*
 * Runs one fixed SQL query that left-joins receipt lines to their payment term data, ordered by
 * transaction fields and then line type and number, and turns the rows into a cell set for
 * display. The axis, alias, id, primary, hidden and type maps describe the result columns and are
 * passed to SqlCellSet together with the DTO mapper. getResults opens a connection, applies the
 * filters to the statement, executes it, wraps the rows first in SqlCellSet and then in
 * DerivedCellSet, and closes the connection again. moreToLoad records whether a limited fetch
 * reached its row cap.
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

public class ReceiptlinesDatamart extends AEntityDatamart {


    private static Logger log = LoggerFactory.getLogger("datamarts." + ReceiptlinesDatamart.class.getName());
	
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
    /**
     * Because of the left join, a receipt line with no matching term data still appears, with a
     * null receipt column. The two double-underscore aliases carry primary keys, and idMap,
     * primaryList and the DTO mapper refer to them by exactly these names.
     */
    private String statement = "select CashPaymentTermData_receipt_1.RECEIPT as \"receipt\",CashPaymentReceiptLine.LINE as \"line\",CashPaymentReceiptLine.LIN_TYPE as \"linType\",CashPaymentTermData_receipt_1.ID as \"__CshPymntTrmDt_rcipt_1__ID__\",CashPaymentReceiptLine.ID as \"__CashPaymentReceiptLine__ID__\" from CASH_PAYMENT_RECEIPT_LINE CashPaymentReceiptLine  left join CASH_PAYMENT_TERM_DATA CashPaymentTermData_receipt_1 on /*createJoin many2one */ (CashPaymentTermData_receipt_1.id=CashPaymentReceiptLine.RECEIPT_ID /*2*/)  order by CashPaymentTermData_receipt_1.TRS_YEAR ASC,CashPaymentTermData_receipt_1.TRANSACTION_DATE ASC,CashPaymentTermData_receipt_1.TRANSACTION_TIME ASC,CashPaymentTermData_receipt_1.TERMINAL_ID ASC,CashPaymentTermData_receipt_1.TRACE_NUMBER ASC,CashPaymentReceiptLine.LIN_TYPE ASC,CashPaymentReceiptLine.LINE_NUMBER ASC";
	/**
	 * Ties each hidden id column to the id attribute of a DTO class, so that a row's ids can be
	 * matched to DTOs.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
				    					 .add("net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto", "id", IDataMart.EType.NONE, "__CshPymntTrmDt_rcipt_1__ID__")
				                		 .add("net.pelnono.app.pos.common.dtos.CashPaymentReceiptLineDto", "id", IDataMart.EType.NONE, "__CashPaymentReceiptLine__ID__");
	private Connection connection = null;
    /**
     * Places all five result columns on axis 0 in this order, the two id columns included.
     */
    private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("line");
					add("linType");
					add("receipt");
					add("__CshPymntTrmDt_rcipt_1__ID__");
					add("__CashPaymentReceiptLine__ID__");
				}
			});
		}
	};
	/**
	 * Links each visible column alias to an entity attribute; the id columns have no entry here.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
		    put("line", "net.pelnono.app.pos.common.entities.CashPaymentReceiptLine.line");
		    put("linType", "net.pelnono.app.pos.common.entities.CashPaymentReceiptLine.linType");
		    put("receipt", "net.pelnono.app.pos.common.entities.CashPaymentTermData.receipt");
		}
	};
    /**
     * Empty, so no attribute visibility is overridden.
     */
    private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
	};
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
		    put("__CshPymntTrmDt_rcipt_1__ID__", IDataMart.EType.NONE);
		    put("__CashPaymentReceiptLine__ID__", IDataMart.EType.NONE);
		}
	};
	/**
	 * Keyed by id column alias, the same keys as idMap; contains relies on this when it looks
	 * entries up by idMap keys.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>(){
		{
			put("__CshPymntTrmDt_rcipt_1__ID__", new DatamartPrimary("__CshPymntTrmDt_rcipt_1__ID__", "id", "net.pelnono.app.pos.common.entities.CashPaymentTermData", false));
			put("__CashPaymentReceiptLine__ID__", new DatamartPrimary("__CashPaymentReceiptLine__ID__", "id", "net.pelnono.app.pos.common.entities.CashPaymentReceiptLine", false));
		}
	};
    /**
     * Keys use the SQL table alias plus the attribute; line is typed STRING and linType INTEGER.
     */
    private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
		    put("CashPaymentTermData_receipt_1.receipt", IDataMart.EType.STRING);
		    put("CashPaymentReceiptLine.line", IDataMart.EType.STRING);
		    put("CashPaymentReceiptLine.linType", IDataMart.EType.INTEGER);
		}
	};
    private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
    };
    /**
     * Passed to SqlCellSet on each query; getResultAttribute returns null for any key not present.
     */
    private Map<String, String> resultAttributes = new LinkedHashMap<>();
    /**
     * Only a limited query can set this to true; every successful query resets it first.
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

    public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
        return hiddenMap;
    }

    @Override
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
        return "Receiptlines"; 
    }
    
    /**
     * For a path with no entry, such as "line", a new empty list is returned instead of null.
     */
    public List<Object> getPrimaryListKeys(String attributePath) {
		if (primaryList.get(attributePath) != null) {
			return primaryList.get(attributePath).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}
    
    /**
     * Looks through the primary keys of each id column and returns true at the first match; an
     * entry that is missing or has null keys is skipped.
     */
    public boolean contains(Object object) {
    	Iterator iterator = idMap.keySet().iterator();
    	while (iterator.hasNext()) {
    		String path = (String) iterator.next();
            if (primaryList.get(path) != null) {
            	if (primaryList.get(path).getKeys() != null) {
            		if (primaryList.get(path).getKeys().contains(object)) {
            			return true;
            		}
            	}
            }
    	}
    	return false;
    }

    @Override
    protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
            {
			    add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPaymentTermData_receipt_1.id", "CashPaymentTermData.id", "", false, true));
			    add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "CashPaymentReceiptLine.id", "CashPaymentReceiptLine.id", "", false, false));
			}
		};
	}


	public String getPrimaryFilterId() {
        return "CashPaymentReceiptLine.id";
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    @Override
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
        try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
        return connection;
    }

    @Override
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
     * Fetches without a row limit and without operative DTOs.
     */
    public DerivedCellSet getResults() {
    	return getResults(false, null, null);
    }

    /**
     * Returns null if there is no connection, if the filtered query is empty, if the result set is
     * already closed, or if an SQLException occurs.
     */
    public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
        SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
        DerivedCellSet results = null;
        connect();
        if (connection != null) {
            // If applying the filters produces an empty string, no statement is executed.
            String query = applyFilters(this.statement, limited);
            if (query.length() > 0) {
            	try (
    					Statement stmt = this.connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
            			) {
            		log.debug("statement:{} limited:{}", query, limited);
       				Integer rowsToFetch = 500;
                	// The default of 500 is passed to a configuration lookup keyed by this class's
                	// canonical name, which returns the cap to use.
                	rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), rowsToFetch);
            		// Only limited queries set the maximum row count and fetch size; unlimited
            		// ones fetch every row.
            		if (limited) {
    					stmt.setMaxRows(rowsToFetch);
    					stmt.setFetchSize(rowsToFetch);
            		}
        			try (
    						ResultSet rs = stmt.executeQuery(query);
            	        	) {
	                    if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							this.moreToLoad = false;
			                if (limited) {
				                // With a cap of 500, fetching 500 rows sets moreToLoad to true and
				                // fetching 499 leaves it false, so an exact fit of 500 is reported
				                // as more to load.
				                if (cellSet.getFetchedRows() == rowsToFetch) {
				                	this.moreToLoad = true;
				                }
			                }
	        				results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
                        }
        			}
				} catch (SQLException e) {
                    log.error("Statement: {}  exception ", query, e);
				}
            }
        }
        // Runs on every path that reaches it, including after a logged SQLException, so each call
        // opens and closes its own connection.
        disconnect();
        return results;
    }
    
	@Test
	public void TestReceiptlines() {
		// Filters are rendered before querying; the assertion checks only that a result set came
		// back, not its content.
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}
}
