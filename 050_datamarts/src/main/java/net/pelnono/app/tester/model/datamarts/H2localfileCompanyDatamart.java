/*
 * Loads the rows of table H2LOCALFILE_COMPANY over JDBC from the "h2localfile" persistence unit
 * and hands them to the datamart framework as a DerivedCellSet. getResults opens the shared
 * connection and calls applyFilters to build the final SQL. applyFilters starts from a fixed
 * select and adds id and history conditions plus per-user id restrictions, using insertCondition,
 * insertHistCondition and addUserFilter. The field maps describe the result columns and are passed
 * to SqlCellSet with the result set. renderFilters fills the item lists of non-id filters from
 * their own queries, and both it and getResults close the connection when they finish.
 */
package net.pelnono.app.tester.model.datamarts;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.ui.api.date.SimpleDateFormatter;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.datamart.common.AEntityDatamart;
import org.eclipse.osbp.xtext.datamart.common.DatamartDtoMapper;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.sql.SqlCellSet;
import org.junit.Assert;
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Datamart over a single entity; it also carries a JUnit test that runs filter rendering and a
 * limited query against the live persistence unit.
 */
@SuppressWarnings("all")
public class H2localfileCompanyDatamart extends AEntityDatamart {

	/**
	 * The logger name is the class name prefixed with "datamarts.", so logging for all datamarts
	 * can be configured under one category.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts." + H2localfileCompanyDatamart.class.getName());
	/**
	 * Set through setUser; null means addUserFilter adds no restriction and dates in filter items
	 * are shown unformatted.
	 */
	private IUser user;
	private IDSLMetadataService dslMetadataService;

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * Every column gets a quoted alias that matches an entry of axisMap, so result columns can be
	 * found by those names; the ID column's alias also matches the keys of idMap, primaryList and
	 * datamartDtoMapper.
	 */
	private String statement = "select H2localfileCompany.CNAME as \"cname\",H2localfileCompany.SUB_TITLE as \"subTitle\",H2localfileCompany.DOMKEY as \"domkey\",H2localfileCompany.READONLY_ATTRIBUTE as \"readonlyAttribute\",H2localfileCompany.BOOL_ATTRIBUTE as \"boolAttribute\",H2localfileCompany.BIGDECIMAL_ATTRIBUTE as \"bigdecimalAttribute\",H2localfileCompany.BIRTHDATE_ATTRIBUTE as \"birthdateAttribute\",H2localfileCompany.BYTE_ATTRIBUTE as \"byteAttribute\",H2localfileCompany.DATE_ATTRIBUTE as \"dateAttribute\",H2localfileCompany.DATEONLY_ATTRIBUTE as \"dateonlyAttribute\",H2localfileCompany.DATETIME_ATTRIBUTE as \"datetimeAttribute\",H2localfileCompany.DOUBLE_ATTRIBUTE as \"doubleAttribute\",H2localfileCompany.FLOAT_ATTRIBUTE as \"floatAttribute\",H2localfileCompany.INT_ATTRIBUTE as \"intAttribute\",H2localfileCompany.LONG_ATTRIBUTE as \"longAttribute\",H2localfileCompany.PASSWORD_ATTRIBUTE as \"passwordAttribute\",H2localfileCompany.PRICE_ATTRIBUTE as \"priceAttribute\",H2localfileCompany.SHORT_ATTRIBUTE as \"shortAttribute\",H2localfileCompany.STRING_ATTRIBUTE as \"stringAttribute\",H2localfileCompany.TEXT_AREA_ATTRIBUTE as \"textAreaAttribute\",H2localfileCompany.TIME_ATTRIBUTE as \"timeAttribute\",H2localfileCompany.RANGE_INT_ATTRIBUTE as \"rangeIntAttribute\",H2localfileCompany.FILTER_ATTRIBUTE as \"filterAttribute\",H2localfileCompany.IBANDE_ATTRIBUTE as \"ibandeAttribute\",H2localfileCompany.SEPERATOR as \"seperator\",H2localfileCompany.STRING_LEN1_ATTRIBUTE as \"stringLen1Attribute\",H2localfileCompany.ID as \"__H2localfileCompany__ID__\" from H2LOCALFILE_COMPANY H2localfileCompany";
	

	/**
	 * Links each DTO class's "id" property to the result column holding that id, and is handed to
	 * SqlCellSet with each query.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
	.add("net.pelnono.app.tester.model.dtos.BaseUUIDDto", "id", IDataMart.EType.NONE, "__BaseUUID__ID__")
	.add("net.pelnono.app.tester.model.dtos.H2localfileCompanyDto", "id", IDataMart.EType.NONE, "__H2localfileCompany__ID__");

	/**
	 * Opened lazily by connect and set back to null by disconnect; renderFilters and getResults
	 * both share this one field.
	 */
	private Connection connection = null;

	/**
	 * Axis 0 lists the column aliases in the same order as the select list, ending with the id
	 * column.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("cname");
					add("subTitle");
					add("domkey");
					add("readonlyAttribute");
					add("boolAttribute");
					add("bigdecimalAttribute");
					add("birthdateAttribute");
					add("byteAttribute");
					add("dateAttribute");
					add("dateonlyAttribute");
					add("datetimeAttribute");
					add("doubleAttribute");
					add("floatAttribute");
					add("intAttribute");
					add("longAttribute");
					add("passwordAttribute");
					add("priceAttribute");
					add("shortAttribute");
					add("stringAttribute");
					add("textAreaAttribute");
					add("timeAttribute");
					add("rangeIntAttribute");
					add("filterAttribute");
					add("ibandeAttribute");
					add("seperator");
					add("stringLen1Attribute");
					add("__H2localfileCompany__ID__");
				}
			});
		}
	};

	/**
	 * Maps column aliases to fully qualified entity attributes; the id column has no entry here.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("cname", "net.pelnono.app.tester.model.entities.H2localfileCompany.cname");
			put("subTitle", "net.pelnono.app.tester.model.entities.H2localfileCompany.subTitle");
			put("domkey", "net.pelnono.app.tester.model.entities.BaseUUID.domkey");
			put("readonlyAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.readonlyAttribute");
			put("boolAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.boolAttribute");
			put("bigdecimalAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.bigdecimalAttribute");
			put("birthdateAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.birthdateAttribute");
			put("byteAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.byteAttribute");
			put("dateAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.dateAttribute");
			put("dateonlyAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.dateonlyAttribute");
			put("datetimeAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.datetimeAttribute");
			put("doubleAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.doubleAttribute");
			put("floatAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.floatAttribute");
			put("intAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.intAttribute");
			put("longAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.longAttribute");
			put("passwordAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.passwordAttribute");
			put("priceAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.priceAttribute");
			put("shortAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.shortAttribute");
			put("stringAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.stringAttribute");
			put("textAreaAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.textAreaAttribute");
			put("timeAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.timeAttribute");
			put("rangeIntAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.rangeIntAttribute");
			put("filterAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.filterAttribute");
			put("ibandeAttribute", "net.pelnono.app.tester.model.entities.BaseUUID.ibandeAttribute");
			put("seperator", "net.pelnono.app.tester.model.entities.BaseUUID.seperator");
			put("stringLen1Attribute", "net.pelnono.app.tester.model.entities.BaseUUID.stringLen1Attribute");
		}
	};
	
	/**
	 * Left empty, so no column is given a visibility override.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	/**
	 * Id column aliases with their value type; contains walks these keys to search primaryList.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
				put("__BaseUUID__ID__", IDataMart.EType.STRING);
				put("__H2localfileCompany__ID__", IDataMart.EType.STRING);
		}
	}; 

	/**
	 * Primary-key descriptors keyed by id column alias; getPrimaryListKeys and contains read the
	 * keys these descriptors hold.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			put("__BaseUUID__ID__", new DatamartPrimary("__BaseUUID__ID__", "id", "net.pelnono.app.tester.model.entities.BaseUUID", false));
			put("__H2localfileCompany__ID__", new DatamartPrimary("__H2localfileCompany__ID__", "id", "net.pelnono.app.tester.model.entities.H2localfileCompany", false));
		}
	};		

    /**
     * Keyed by entity name plus attribute name; renderFilters looks keys up here to decide whether
     * a filter value gets translated.
     */
    private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
				put("H2localfileCompany.cname", IDataMart.EType.STRING);
				put("H2localfileCompany.subTitle", IDataMart.EType.STRING);
				put("H2localfileCompany.domkey", IDataMart.EType.STRING);
				put("H2localfileCompany.readonlyAttribute", IDataMart.EType.STRING);
				put("H2localfileCompany.boolAttribute", IDataMart.EType.BOOLEAN);
				put("H2localfileCompany.bigdecimalAttribute", IDataMart.EType.DOUBLE);
				put("H2localfileCompany.birthdateAttribute", IDataMart.EType.DATE);
				put("H2localfileCompany.byteAttribute", IDataMart.EType.BYTE);
				put("H2localfileCompany.dateAttribute", IDataMart.EType.DATE);
				put("H2localfileCompany.dateonlyAttribute", IDataMart.EType.DATE);
				put("H2localfileCompany.datetimeAttribute", IDataMart.EType.TIMESTAMP);
				put("H2localfileCompany.doubleAttribute", IDataMart.EType.DOUBLE);
				put("H2localfileCompany.floatAttribute", IDataMart.EType.FLOAT);
				put("H2localfileCompany.intAttribute", IDataMart.EType.INTEGER);
				put("H2localfileCompany.longAttribute", IDataMart.EType.LONG);
				put("H2localfileCompany.passwordAttribute", IDataMart.EType.STRING);
				put("H2localfileCompany.priceAttribute", IDataMart.EType.DOUBLE);
				put("H2localfileCompany.shortAttribute", IDataMart.EType.SHORT);
				put("H2localfileCompany.stringAttribute", IDataMart.EType.STRING);
				put("H2localfileCompany.textAreaAttribute", IDataMart.EType.STRING);
				put("H2localfileCompany.timeAttribute", IDataMart.EType.DATE);
				put("H2localfileCompany.rangeIntAttribute", IDataMart.EType.INTEGER);
				put("H2localfileCompany.filterAttribute", IDataMart.EType.STRING);
				put("H2localfileCompany.ibandeAttribute", IDataMart.EType.STRING);
				put("H2localfileCompany.seperator", IDataMart.EType.NONE);
				put("H2localfileCompany.stringLen1Attribute", IDataMart.EType.STRING);
		}
	};

	/**
	 * Extra display properties for some columns, keyed by column alias and exposed through
	 * getTypesProp.
	 */
	private Map<String,String> typesProp = new LinkedHashMap<String, String>(){
		{
				put("birthdateAttribute", "DAY");
				put("dateonlyAttribute", "DAY");
				put("datetimeAttribute", "MINUTE");
				put("passwordAttribute", "password");
				put("priceAttribute", "###,##0.00 &curren;");
				put("textAreaAttribute", "5");
				put("timeAttribute", "MINUTE");
				put("ibandeAttribute", "maskedText");
		}
	}; 
	

	/**
	 * Handed to each SqlCellSet and read by getResultAttribute; this class itself never adds
	 * entries.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<>();

	/**
	 * Stays true only after a limited query has filled its whole 500-row page.
	 */
	private boolean moreToLoad = false;


    public H2localfileCompanyDatamart() {
    }

    @Override
    public Map<String, IDataMart.EType> getIdMap() {
    	return this.idMap;
    }

	@Override
	public Map<String, DatamartPrimary> getPrimaryList() {
		return this.primaryList;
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
	public Map<String,IDataMart.AttributeVisibility> getHiddenMap() {
		return hiddenMap;
	}

	@Override
	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	@Override
	public IUser getUser() {
		return user;
	}
	
	@Override
	public void setUser(final IUser user) {
		this.user = user;
	}
	
	@Override
	public String getName() {
		return "H2localfileCompany";
	}
	
	/**
	 * Never returns null: a column id with no descriptor yields a new empty list.
	 */
	@Override
	public List<Object> getPrimaryListKeys(String columnId){
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		else {
			List<Object> l = new ArrayList<Object>();
			return l;
		}
	}
	
	/**
	 * True when any primary descriptor named in idMap holds the key; descriptors that are missing
	 * or have a null key list are skipped.
	 */
	@Override
	public boolean contains(Object key)
	{
		for (String primaryKeyName:idMap.keySet())
		{
        	 if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null)
        		 if (primaryList.get(primaryKeyName).getKeys().contains(key))
        			 return true;
		}
		return false;
	}
		
	@Override
	protected ArrayList<DatamartFilter>  initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {

			{
								add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID, "BaseUUID.id", "BaseUUID.id",   "",  false, false));
								add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID, "H2localfileCompany.id", "H2localfileCompany.id",   "",  false, false));
			}

		};
	}
	
	@Override
	public String getPrimaryFilterId() {
		// applyFilters takes the entity name for the final user restriction from the part before
		// the first dot.
		return "H2localfileCompany.id"; 
	}

	@Override
	public void clearCache() 
	{
	}

	@Override
	public String getResultAttribute(String attributeName){
		return resultAttributes.get(attributeName) ;
	}

	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}
	
    @Override
    public String getPersistenceUnit() {
    	return "h2localfile";
    }

    @Override
	public Connection connect() {
		if (connection == null)
		{
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(this.getPersistenceUnit());
			} catch (SQLException e) {
				log.error("{}",e);
			}
		}
		return connection;
	}

	@Override
	public void disconnect() 
	{
		// The field is cleared only after close succeeds; if close throws, the old connection
		// stays in the field.
		if (connection != null) 
		{
			try {
				connection.close();
				connection = null;
			} catch (SQLException e) {
				log.error("{}",e);
			}
		}
	}

	@Override
	public boolean isMoreToLoad() {
		return moreToLoad;  
	}

	@Override
    public String insertCondition(String filteredStatement,String condition)
    {
	    	int indexOrderBy = filteredStatement.indexOf("order by");
	    	int indexGroupBy = filteredStatement.indexOf("group by");
	    	int index = indexOrderBy;
	    	// If "order by" is at position 0, the group-by position is used instead; otherwise
	    	// group by wins only when it comes earlier.
	    	if (indexOrderBy == 0) index = indexGroupBy; 
	    	else if ((indexGroupBy > 0) && (indexGroupBy < indexOrderBy)) index = indexGroupBy;
	    	if (index > -1){
	    		return filteredStatement.substring(0, index - 1)
	    				+ condition + filteredStatement.substring(index - 1);
	    	}
	    	return filteredStatement + condition;
    }
	
	@Override
    public String insertHistCondition(String filteredStatement,String condition)
    {
	    	int indexAfterWhere = filteredStatement.indexOf("where ");
	    	int indexOrderBy = filteredStatement.indexOf("order by");
	    	int indexGroupBy = filteredStatement.indexOf("group by");
	    	int indexMin = indexOrderBy;
	    	if (indexOrderBy == 0) indexMin = indexGroupBy; 
	    	else if ((indexGroupBy > 0) && (indexGroupBy < indexOrderBy)) indexMin = indexGroupBy;
	    	String oldCondition = ""; 
	    	if (indexAfterWhere > 0)
	    	{
	    		// Moves the index past the keyword so that the old condition starts at the text
	    		// that follows "where ".
	    		indexAfterWhere += "where ".length();
	    		if (indexMin > 0) {
	    			oldCondition = "(" + filteredStatement.substring(indexAfterWhere, indexMin) + ") and ";
	    			return filteredStatement.substring(0, indexAfterWhere) + oldCondition +  
	    				condition + filteredStatement.substring(indexMin - 1);
	    		}
	    		else {
	    			oldCondition = "(" + filteredStatement.substring(indexAfterWhere) + ") and ";
	    			return filteredStatement.substring(0, indexAfterWhere) + oldCondition + condition;
	    		}		    			
	    	}
	    	else {
    			if (indexMin > 0) {
    				oldCondition = "where ";
    				return filteredStatement.substring(0, indexMin - 1) + oldCondition +
	    				condition + filteredStatement.substring(indexMin - 1);
    			}
    			else {
    				oldCondition = "where ";
    				return filteredStatement + oldCondition + condition;
    			}
	    	}
    }
    
    @Override
    public String addUserFilter(String sql, String entity){
    	return addUserFilter(sql, entity, entity);
    }
    
    @Override
    public String addUserFilter(String sql, String entity, String entityAlias){
		String condition = "";
    	String retSql = sql;
        // Without a user or a user filter the SQL is returned unchanged.
        if (user == null || user.getUserFilter() == null)
       		return retSql;
        if (user.getUserFilter().getInFilterMap() != null){
    		String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getInFilterMap().entrySet()) {
    			if (uf.getKey().contains(entity)){
    				for (String entry : uf.getValue()){
    					if (!idList.equals(""))
    						idList += ",";
    					// escape quotes so an id cannot end the SQL literal
    					idList = idList +  "'" + String.valueOf(entry).replace("'", "''") + "'"; 
    				}
    				// Example: values a and o'b give "('a','o''b')", so the condition becomes "
    				// (alias.id in ('a','o''b')) ".
    				idList = "(" +idList +")";
    			}
    		}
    		if (!idList.equals(""))
				condition = " (" +entityAlias + ".id in " +  idList + ") ";
        }
        else if (user.getUserFilter().getNotFilterMap() != null){
    		String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter().getNotFilterMap().entrySet()) {
    			if (uf.getKey().contains(entity)){
    				for (String entry : uf.getValue()){
    					if (!idList.equals(""))
    						idList += ",";
    					// escape quotes so an id cannot end the SQL literal
    					idList = idList +  "'" + String.valueOf(entry).replace("'", "''") + "'"; 
    				}
    				idList = "(" +idList +")";
    			}
    		}
    		if (!idList.equals(""))
				condition = " (" + entityAlias + ".id not in " +  idList + ") ";
        }
			
    	// The contains check stops the same condition from being added twice, which matters
    	// because applyFilters calls this once per filter and again at the end.
    	if ((condition != "") && !(retSql.contains(condition)))
    	{
			// The connector is chosen by a case-insensitive test for " where " with a space on
			// each side, so only a standalone keyword counts.
			if (retSql.toLowerCase().contains(" where "))
				retSql = insertCondition(retSql," and " + condition);
			else
				retSql = insertCondition(retSql," where " + condition);
    	}
		return retSql;
    }
    
    @Override
	public void renderFilters() {
    	connect();
    	if (connection != null) 
    	{
	        for (final DatamartFilter filter : getFilters()) 
	        {
	        	if ((DatamartFilter.FilterType.BY_ID != filter.getType()) && 
	        			(DatamartFilter.FilterType.BY_HISTUUID != filter.getType()) && 
	        			(DatamartFilter.FilterType.BETWEEN != filter.getType()) && 
	        			(DatamartFilter.FilterType.BETWEEN_DATE != filter.getType())){
	        		String sql = filter.getSql();
			        // The SQL is restricted by the user filter of every filter's entity, not only
			        // the entity of the current filter, and the restricted SQL is stored back on
			        // the filter.
			        for (final DatamartFilter filterById : getFilters()) 
			        {
				        sql = addUserFilter(sql,filterById.getEntityName(),filterById.getAliasName());
			        }
	        		log.debug("renderFilter: {}",sql);
	        		filter.setSql(sql);
	        		try {
		        		try (ResultSet rs = connection.createStatement().executeQuery(getVendorSql(filter))) 
		        		{
		        			if (rs != null)
		                		while (rs.next()) 
		                		{
		                			// Only the first column is read; the way the value is turned
		                			// into text depends on its JDBC type. Character values are the
		                			// only ones added with the last flag set to true, and unlisted
		                			// types are ignored.
		                			switch( rs.getMetaData().getColumnType(1) ) {
		                			case Types.NCHAR:
		                			case Types.NVARCHAR:
		                			case Types.LONGVARCHAR:
		                    		case Types.CHAR:
		                			case Types.VARCHAR:
		                		    	String displayString = rs.getString(1);
		                		    	String[] split = filter.getName().split("\\.");
		                		    	// need to convert first one to user language if attribute is an enum
		                		    	String mapKey = split[0].concat(".").concat(split[1].toLowerCase());
		                        		if (typesMap.containsKey(mapKey))
		                        			if (typesMap.get(mapKey)  instanceof Enum<?>)
				                			{
				                  				displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(),rs.getString(1));
				                			}
		                    			filter.addItem(displayString, rs.getString(1), true);	                    				
		                			break;
		                			case Types.BIGINT:
			                		case Types.INTEGER:
		                    			// BIGINT values are read with getInt here as well.
		                    			filter.addItem(Integer.toString(rs.getInt(1)), Integer.toString(rs.getInt(1)),false);	                		
		                    		break;
		                			case Types.NUMERIC:
		                			case Types.DOUBLE:
		                    			filter.addItem(Double.toString(rs.getDouble(1)), Double.toString(rs.getDouble(1)),false);	                		
		                    		break;
		                			case Types.DECIMAL:
		                				BigDecimal bigDecimal = rs.getBigDecimal(1);
		                				// A null DECIMAL adds no item, while the numeric branches
		                				// above would add "0" or "0.0" for a null value.
		                				if (bigDecimal != null)
		                					filter.addItem(bigDecimal.toPlainString(), bigDecimal.toPlainString(),false);	                		
		                    		break;
		                			case Types.FLOAT:
		                    			filter.addItem(Float.toString(rs.getFloat(1)), Float.toString(rs.getFloat(1)),false);	                		
		                    		break;
		                			case Types.DATE:
		               				Date date = rs.getDate(1);
		               				if (date != null){
			               				// The item shows the date formatted with the user's
			               				// locale, or the date's toString when there is no user;
			               				// its value is the vendor-specific SQL date literal.
			               				if (user == null)
			    	                		filter.addItem(date.toString(),vendorConvertToDateSQL(date),false);       	
			                			else
			               				// add formatted date to the filter items
			                				filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date),vendorConvertToDateSQL(date),false);       					
		               				}
		                		break;
		                			case Types.TIMESTAMP:
		                			Timestamp timestamp = rs.getTimestamp(1);
		               				if (timestamp != null){
			               				if (user == null)
			    	                		filter.addItem(timestamp.toString(),vendorConvertToTimestampSQL(timestamp),false);       	
			                			else
			               				// add formatted timestamp to the filter items
			                				filter.addItem(SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp),vendorConvertToTimestampSQL(timestamp),false);       					
		               				}
		                		break;
		                			default:
		                			break;
		                			}
		                		}
		        		} 
	        		}
	        		catch (SQLException sqlex) {
		                log.error("{}",sqlex);
	        		}
	        	}
    		}
    	}
    	disconnect();
	}

	@Override
	public String applyFilters() {
		String filteredStatement = statement;	
		computeConditions();
		// filter statement
        DatamartFilter relevantOwner = null;
        // The first id or history filter that is not select-by-id becomes the one owner whose
        // condition is applied along with all select-by-id filters.
        for (final DatamartFilter filter : getFilters()) 
        {
        	if (!filter.isSelectbyid() && ((DatamartFilter.FilterType.BY_ID == filter.getType()) || 
        		(DatamartFilter.FilterType.BY_HISTUUID == filter.getType())))
        	{
        		relevantOwner = filter; 
        		break;
        	}
        }
        for (final DatamartFilter filter : getFilters()) 
        {
        	filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(),filter.getAliasName());
        	if ((DatamartFilter.FilterType.BY_ID == filter.getType()) || (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()))
        	{
        		if ((filter.isSelectbyid() || (filter.equals(relevantOwner))) && filter.getCondition() != null)
        		{
	        		if (!filteredStatement.toLowerCase().contains(" where "))
	        		{
	        			// The condition is prefixed with a space before the check, so a condition
	        			// that starts with "where" is inserted as it stands.
	        			if ((" " + filter.getCondition()).toLowerCase().contains("where "))
        					filteredStatement= insertCondition(filteredStatement, " " + filter.getCondition());
	        			else	
        					filteredStatement = insertCondition(filteredStatement," where " + filter.getCondition());
	        		}
	        		else 
	        		{
	        			// Conditions that already start with "and" or "or" are inserted unchanged;
	        			// any other condition gets " and " in front.
	        			if (filter.getCondition().trim().toLowerCase().startsWith("and ") || (filter.getCondition().trim().toLowerCase().startsWith("or ")))
	        				filteredStatement = insertCondition(filteredStatement, filter.getCondition());
	        			else
	        				filteredStatement = insertCondition(filteredStatement," and " + filter.getCondition());
	        		}	        			
        		}        		
        	}
        	else
        	{
        		if (filter.getCondition() == null)
        		{
	        		log.debug("condition was null in H2localfileCompany:{}",filteredStatement);
        			return "";
        		}
        		// replace name decoration
        		filteredStatement = filteredStatement.replace(filter.getDecoratedName(),filter.getCondition());
        	}
        }

        // handle hist
		if (getFilters().size() > 0){
			// Only the last filter is checked for history handling.
			DatamartFilter filter = getFilters().get(getFilters().size()-1);
	        if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType())
	        {
	        	// Replaces the last dotted segment of the filter name with HIST_CURRENT; for
	        	// example "H2localfileCompany.id" becomes "H2localfileCompany.HIST_CURRENT".
	        	String CurrentAlias = filter.getName().replace(filter.getName().substring(filter.getName().lastIndexOf(".")), ".HIST_CURRENT");
	        	filteredStatement= insertHistCondition(filteredStatement ,"(" + filter.getHistCondition(CurrentAlias) + ")");
	        }
		}
			
        // handle user filter
        log.debug("H2localfileCompany:" + filteredStatement);
    	// "H2localfileCompany.id" gives "H2localfileCompany"; a name containing an underscore is
    	// cut back to the text before its first underscore.
    	String entity = this.getPrimaryFilterId().split("\\.")[0];
    	if (entity.contains("_")) 
    		entity = entity.split("\\_")[0];
        filteredStatement = addUserFilter(filteredStatement,entity);
		return filteredStatement;
	}

	@Override
	public DerivedCellSet getResults() {
		return getResults(false,null,null);
	}
	
	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();
    	if (connection != null) 
    	{
			String query = applyFilters();
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
					// create a scrollable, read-only result set
					Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
					// A limited query fetches at most 500 rows, and moreToLoad reports whether
					// that cap was reached.
					if (limited) {
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper,
								operativeDtoClass,operativeDtos,getPrimaryList(),DatamartsServiceBinder.getUserAccessService() ,false);
						// Reset for each successful query, so an unlimited query always reports
						// that there is nothing more to load.
						moreToLoad = false;
						if (limited) 
							if (cellSet.getFetchedRows() == 500L)
								moreToLoad = true;
						disconnect();
						return new DerivedCellSet(cellSet,metaData,DatamartsServiceBinder.getDSLMetadataService(),this.user);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  error {}", query, e);
				}
			}
    	}
		disconnect();
		return null;
	}

	@Test
	public void TestH2localfileCompany() {
		this.renderFilters(); 
		
		Assert.assertNotNull(this.getResults(true,null,null));
	}
}
