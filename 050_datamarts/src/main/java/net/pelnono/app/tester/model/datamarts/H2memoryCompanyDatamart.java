/*
 * Builds and runs a SQL query that lists company rows from an H2 in-memory persistence unit by
 * left-joining the company table onto the common supertype table, keeping only rows whose
 * discriminator marks them as companies. Filter setup happens in renderFilters, which runs each id
 * or range filter's own SQL to fill its selectable items. applyFilters then merges filter
 * conditions and the user's in/not-in id restrictions into the base statement, and getResults
 * executes it and wraps the rows in a SqlCellSet and a DerivedCellSet. Both renderFilters and
 * getResults open the shared connection field through connect and release it through disconnect
 * before returning. The class is also a JUnit test that calls renderFilters before a limited
 * getResults.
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

@SuppressWarnings("all")
public class H2memoryCompanyDatamart extends AEntityDatamart {
	
	/**
	 * The logger name is the class name prefixed with "datamarts.", so logging configuration for
	 * that prefix covers this datamart.
	 */
	private static Logger log = LoggerFactory.getLogger("datamarts."+H2memoryCompanyDatamart.class.getName());
	
	/**
	 * Set through setUser. When null, addUserFilter leaves SQL unchanged and renderFilters shows
	 * dates with toString instead of a locale format.
	 */
	private IUser user;
	
	private IDSLMetadataService dslMetadataService;
	
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<>();			
		
	/**
	 * The select aliases are the same strings used as keys in axisMap, aliasMap and typesProp, so
	 * renaming a column here means renaming it there too. The statement already ends in a where
	 * clause and has no group by or order by, so added conditions are joined with " and " and
	 * appended at the end.
	 */
	private String statement = 
		"select " +
			"H2memoryCompany.CNAME as \"cname\"," +
			"H2memoryCompany.SUB_TITLE as \"subTitle\"," +
			"H2memoryCompany.ENTITY_DATETIME_ATT as \"entityDatetimeAtt\"," +
			"H2memoryCompany.ENTITY_DOUBLE_ATT as \"entityDoubleAtt\"," +
			"H2memoryCompany.ENTITY_FLOAT_ATT as \"entityFloatAtt\"," +
			"H2memoryCompany.ENTITY_PASSWORD_ATT as \"entityPasswordAtt\"," +
			"H2memoryCommon.COMMON_DATETIME_ATTRIBUTE as \"commonDatetimeAttribute\"," +
			"H2memoryCommon.COMMON_DOUBLE_ATTRIBUTE as \"commonDoubleAttribute\"," +
			"H2memoryCommon.COMMON_FLOAT_ATTRIBUTE as \"commonFloatAttribute\"," +
			"H2memoryCommon.COMMON_PASSWORD_ATTRIBUTE as \"commonPasswordAttribute\"," +
			"H2memoryCommon.DOMKEY as \"domkey\"," +
			"H2memoryCommon.READONLY_ATTRIBUTE as \"readonlyAttribute\"," +
			"H2memoryCommon.BOOL_ATTRIBUTE as \"boolAttribute\"," +
			"H2memoryCommon.BIGDECIMAL_ATTRIBUTE as \"bigdecimalAttribute\"," +
			"H2memoryCommon.BIRTHDATE_ATTRIBUTE as \"birthdateAttribute\"," +
			"H2memoryCommon.BYTE_ATTRIBUTE as \"byteAttribute\"," +
			"H2memoryCommon.DATE_ATTRIBUTE as \"dateAttribute\"," +
			"H2memoryCommon.DATEONLY_ATTRIBUTE as \"dateonlyAttribute\"," +
			"H2memoryCommon.DATETIME_ATTRIBUTE as \"datetimeAttribute\"," +
			"H2memoryCommon.DOUBLE_ATTRIBUTE as \"doubleAttribute\"," +
			"H2memoryCommon.FLOAT_ATTRIBUTE as \"floatAttribute\"," +
			"H2memoryCommon.INT_ATTRIBUTE as \"intAttribute\"," +
			"H2memoryCommon.LONG_ATTRIBUTE as \"longAttribute\"," +
			"H2memoryCommon.PASSWORD_ATTRIBUTE as \"passwordAttribute\"," +
			"H2memoryCommon.PRICE_ATTRIBUTE as \"priceAttribute\"," +
			"H2memoryCommon.SHORT_ATTRIBUTE as \"shortAttribute\"," +
			"H2memoryCommon.STRING_ATTRIBUTE as \"stringAttribute\"," +
			"H2memoryCommon.TEXT_AREA_ATTRIBUTE as \"textAreaAttribute\"," +
			"H2memoryCommon.TIME_ATTRIBUTE as \"timeAttribute\"," +
			"H2memoryCommon.RANGE_INT_ATTRIBUTE as \"rangeIntAttribute\"," +
			"H2memoryCommon.FILTER_ATTRIBUTE as \"filterAttribute\"," +
			"H2memoryCommon.IBANDE_ATTRIBUTE as \"ibandeAttribute\"," +
			"H2memoryCommon.SEPERATOR as \"seperator\"," +
			"H2memoryCommon.STRING_LEN1_ATTRIBUTE as \"stringLen1Attribute\"," +
			"H2memoryCompany.ID as \"__H2memoryCompany__ID__\" " +
		"from " +
			"H2MEMORY_COMMON H2memoryCommon " +
				"left join H2MEMORY_COMPANY H2memoryCompany " +
				"on " +
					"/*createSupertypeJoin*/ (H2memoryCompany.id=H2memoryCommon.id) " +
		"where " +
			"(H2memoryCommon.disc='H2MEMORY_COMPANY' )"
	;
	
	/**
	 * Each entry links a DTO class name and its "id" property to a result id column key. The
	 * mapper is handed to SqlCellSet in getResults.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.tester.model.dtos.BaseUUIDDto",
					"id",
					IDataMart.EType.NONE,
					"__BaseUUID__ID__")

			.add("net.pelnono.app.tester.model.dtos.H2memoryCommonDto",
					"id",
					IDataMart.EType.NONE,
					"__H2memoryCommon__ID__")

			.add("net.pelnono.app.tester.model.dtos.H2memoryCompanyDto",
					"id",
					IDataMart.EType.NONE,
					"__H2memoryCompany__ID__")
;
	
	/**
	 * Null means "not connected". connect and disconnect both rely on this, so a closed connection
	 * must always be set back to null.
	 */
	private Connection connection = null;
	
	/**
	 * Axis 0 lists the result columns in the same order as the select list, including the id
	 * column as the last entry.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() { {
		put( 0, new ArrayList<String>(){{
			add("cname");
			add("subTitle");
			add("entityDatetimeAtt");
			add("entityDoubleAtt");
			add("entityFloatAtt");
			add("entityPasswordAtt");
			add("commonDatetimeAttribute");
			add("commonDoubleAttribute");
			add("commonFloatAttribute");
			add("commonPasswordAttribute");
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
			add("__H2memoryCompany__ID__");
		}} );
	}};
	
	/**
	 * Maps each column alias to its entity attribute. The id column alias has no entry here.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() { {
			put("cname","net.pelnono.app.tester.model.entities.H2memoryCompany.cname");
			put("subTitle","net.pelnono.app.tester.model.entities.H2memoryCompany.subTitle");
			put("entityDatetimeAtt","net.pelnono.app.tester.model.entities.H2memoryCompany.entityDatetimeAtt");
			put("entityDoubleAtt","net.pelnono.app.tester.model.entities.H2memoryCompany.entityDoubleAtt");
			put("entityFloatAtt","net.pelnono.app.tester.model.entities.H2memoryCompany.entityFloatAtt");
			put("entityPasswordAtt","net.pelnono.app.tester.model.entities.H2memoryCompany.entityPasswordAtt");
			put("commonDatetimeAttribute","net.pelnono.app.tester.model.entities.H2memoryCommon.commonDatetimeAttribute");
			put("commonDoubleAttribute","net.pelnono.app.tester.model.entities.H2memoryCommon.commonDoubleAttribute");
			put("commonFloatAttribute","net.pelnono.app.tester.model.entities.H2memoryCommon.commonFloatAttribute");
			put("commonPasswordAttribute","net.pelnono.app.tester.model.entities.H2memoryCommon.commonPasswordAttribute");
			put("domkey","net.pelnono.app.tester.model.entities.BaseUUID.domkey");
			put("readonlyAttribute","net.pelnono.app.tester.model.entities.BaseUUID.readonlyAttribute");
			put("boolAttribute","net.pelnono.app.tester.model.entities.BaseUUID.boolAttribute");
			put("bigdecimalAttribute","net.pelnono.app.tester.model.entities.BaseUUID.bigdecimalAttribute");
			put("birthdateAttribute","net.pelnono.app.tester.model.entities.BaseUUID.birthdateAttribute");
			put("byteAttribute","net.pelnono.app.tester.model.entities.BaseUUID.byteAttribute");
			put("dateAttribute","net.pelnono.app.tester.model.entities.BaseUUID.dateAttribute");
			put("dateonlyAttribute","net.pelnono.app.tester.model.entities.BaseUUID.dateonlyAttribute");
			put("datetimeAttribute","net.pelnono.app.tester.model.entities.BaseUUID.datetimeAttribute");
			put("doubleAttribute","net.pelnono.app.tester.model.entities.BaseUUID.doubleAttribute");
			put("floatAttribute","net.pelnono.app.tester.model.entities.BaseUUID.floatAttribute");
			put("intAttribute","net.pelnono.app.tester.model.entities.BaseUUID.intAttribute");
			put("longAttribute","net.pelnono.app.tester.model.entities.BaseUUID.longAttribute");
			put("passwordAttribute","net.pelnono.app.tester.model.entities.BaseUUID.passwordAttribute");
			put("priceAttribute","net.pelnono.app.tester.model.entities.BaseUUID.priceAttribute");
			put("shortAttribute","net.pelnono.app.tester.model.entities.BaseUUID.shortAttribute");
			put("stringAttribute","net.pelnono.app.tester.model.entities.BaseUUID.stringAttribute");
			put("textAreaAttribute","net.pelnono.app.tester.model.entities.BaseUUID.textAreaAttribute");
			put("timeAttribute","net.pelnono.app.tester.model.entities.BaseUUID.timeAttribute");
			put("rangeIntAttribute","net.pelnono.app.tester.model.entities.BaseUUID.rangeIntAttribute");
			put("filterAttribute","net.pelnono.app.tester.model.entities.BaseUUID.filterAttribute");
			put("ibandeAttribute","net.pelnono.app.tester.model.entities.BaseUUID.ibandeAttribute");
			put("seperator","net.pelnono.app.tester.model.entities.BaseUUID.seperator");
			put("stringLen1Attribute","net.pelnono.app.tester.model.entities.BaseUUID.stringLen1Attribute");
		} }
	;
	
	/**
	 * Empty, so no attribute is marked with a visibility setting.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() { { } };
	
	/**
	 * Types every id column key as STRING. contains walks these keys to find primary key lists.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() { {
			put("__BaseUUID__ID__", IDataMart.EType.STRING );
			put("__H2memoryCommon__ID__", IDataMart.EType.STRING );
			put("__H2memoryCompany__ID__", IDataMart.EType.STRING );
		} }
	;
	
	/**
	 * One DatamartPrimary per id column key. getPrimaryListKeys and contains read the key lists
	 * these objects hold.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() { {
		put("__BaseUUID__ID__",new DatamartPrimary("__BaseUUID__ID__","id","net.pelnono.app.tester.model.entities.BaseUUID",false));
		put("__H2memoryCommon__ID__",new DatamartPrimary("__H2memoryCommon__ID__","id","net.pelnono.app.tester.model.entities.H2memoryCommon",false));
		put("__H2memoryCompany__ID__",new DatamartPrimary("__H2memoryCompany__ID__","id","net.pelnono.app.tester.model.entities.H2memoryCompany",false));
	} };
	
	/**
	 * Keys have the form Entity.attribute rather than the bare alias. renderFilters builds a key
	 * of this form from a filter name to decide whether to translate string values.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() { {
			put("H2memoryCompany.cname", IDataMart.EType.STRING );
			put("H2memoryCompany.subTitle", IDataMart.EType.STRING );
			put("H2memoryCompany.entityDatetimeAtt", IDataMart.EType.TIMESTAMP );
			put("H2memoryCompany.entityDoubleAtt", IDataMart.EType.DOUBLE );
			put("H2memoryCompany.entityFloatAtt", IDataMart.EType.FLOAT );
			put("H2memoryCompany.entityPasswordAtt", IDataMart.EType.STRING );
			put("H2memoryCommon.commonDatetimeAttribute", IDataMart.EType.TIMESTAMP );
			put("H2memoryCommon.commonDoubleAttribute", IDataMart.EType.DOUBLE );
			put("H2memoryCommon.commonFloatAttribute", IDataMart.EType.FLOAT );
			put("H2memoryCommon.commonPasswordAttribute", IDataMart.EType.STRING );
			put("H2memoryCommon.domkey", IDataMart.EType.STRING );
			put("H2memoryCommon.readonlyAttribute", IDataMart.EType.STRING );
			put("H2memoryCommon.boolAttribute", IDataMart.EType.BOOLEAN );
			put("H2memoryCommon.bigdecimalAttribute", IDataMart.EType.DOUBLE );
			put("H2memoryCommon.birthdateAttribute", IDataMart.EType.DATE );
			put("H2memoryCommon.byteAttribute", IDataMart.EType.BYTE );
			put("H2memoryCommon.dateAttribute", IDataMart.EType.DATE );
			put("H2memoryCommon.dateonlyAttribute", IDataMart.EType.DATE );
			put("H2memoryCommon.datetimeAttribute", IDataMart.EType.TIMESTAMP );
			put("H2memoryCommon.doubleAttribute", IDataMart.EType.DOUBLE );
			put("H2memoryCommon.floatAttribute", IDataMart.EType.FLOAT );
			put("H2memoryCommon.intAttribute", IDataMart.EType.INTEGER );
			put("H2memoryCommon.longAttribute", IDataMart.EType.LONG );
			put("H2memoryCommon.passwordAttribute", IDataMart.EType.STRING );
			put("H2memoryCommon.priceAttribute", IDataMart.EType.DOUBLE );
			put("H2memoryCommon.shortAttribute", IDataMart.EType.SHORT );
			put("H2memoryCommon.stringAttribute", IDataMart.EType.STRING );
			put("H2memoryCommon.textAreaAttribute", IDataMart.EType.STRING );
			put("H2memoryCommon.timeAttribute", IDataMart.EType.DATE );
			put("H2memoryCommon.rangeIntAttribute", IDataMart.EType.INTEGER );
			put("H2memoryCommon.filterAttribute", IDataMart.EType.STRING );
			put("H2memoryCommon.ibandeAttribute", IDataMart.EType.STRING );
			put("H2memoryCommon.seperator", IDataMart.EType.NONE );
			put("H2memoryCommon.stringLen1Attribute", IDataMart.EType.STRING );
		} }
	;
	
	/**
	 * Extra display properties per alias: a time resolution for date and timestamp values,
	 * "password" or "maskedText" for hidden input, a number pattern for the price, and "5" for the
	 * text area.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() { {
			put("entityDatetimeAtt","MINUTE");
			put("entityPasswordAtt","password");
			put("commonDatetimeAttribute","MINUTE");
			put("commonPasswordAttribute","password");
			put("birthdateAttribute","DAY");
			put("dateonlyAttribute","DAY");
			put("datetimeAttribute","MINUTE");
			put("passwordAttribute","password");
			put("priceAttribute","###,##0.00 &curren;");
			put("textAreaAttribute","5");
			put("timeAttribute","MINUTE");
			put("ibandeAttribute","maskedText");
		} }
	;
	
	/**
	 * Handed to SqlCellSet. getResultAttribute returns null for any name not put into this map.
	 */
	private java.util.Map<java.lang.String,java.lang.String> resultAttributes = new java.util.LinkedHashMap<java.lang.String,java.lang.String>();
	
	/**
	 * Reset by every getResults call that builds a cell set, and set true only when a limited
	 * fetch returns exactly 500 rows.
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
	
	@Override
	public IUser getUser() {
		return user;
	}

	@Override
	public void setUser(IUser user) {
		this.user = user;
	}

	@Override
	public String getName() {
		return "H2memoryCompany";
	}

	/* Returns list of primary ids for entity mart is built upon */
	public List<Object> getPrimaryListKeys(String columnId) {
		// An unknown column id gives a new empty list instead of null, so callers can iterate the
		// result without a null check.
		if(primaryList.get(columnId)!=null)
			return primaryList.get(columnId).getKeys();
		ArrayList<Object> l = new ArrayList<>();
		return l;
	}
	
	/* checks if the primary key is present in specific idMap */
	public boolean contains(Object key){
		// Only id keys present in idMap are checked. A missing DatamartPrimary or a null key list
		// is skipped, and the first match returns true.
		for (String primaryKeyName : idMap.keySet()) {
			if(primaryList.get(primaryKeyName)!=null)
				if(primaryList.get(primaryKeyName).getKeys()!=null)
					if(primaryList.get(primaryKeyName).getKeys().contains(key))
						return true;
		}
		return false;
	}

	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// Three single-select BY_ID filters, one for each id column in the supertype chain. These
		// are the filters that renderFilters and applyFilters walk.
		return new ArrayList<DatamartFilter>() { {				
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"BaseUUID.id","BaseUUID.id","",false,false));			
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"H2memoryCommon.id","H2memoryCommon.id","",false,false));			
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,DatamartFilter.FilterType.BY_ID,"H2memoryCompany.id","H2memoryCompany.id","",false,false));			
		} };
	}

	@Override
	public String getPrimaryFilterId() {
		// applyFilters splits this at the dot, which gives "H2memoryCompany" as the entity name
		// for the final user filter.
		return "H2memoryCompany.id";
	}

	@Override
	public void clearCache() {
	}
	
	@Override
	public String getResultAttribute(String attributeName) {
		// Looks up the name in resultAttributes. A name that was never put there yields null.
		return resultAttributes.get(attributeName);
	}

	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}
	
	@Override
	public String getPersistenceUnit() {
		return "h2memory";
	}
	
	@Override
	public Connection connect() {
		// Opens the connection lazily. On SQLException the error is only logged and null is
		// returned, so every caller checks the field for null before using it.
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder
						.getPersistenceService()
						.getPersistenceUnitConnection(getPersistenceUnit());
			} catch (SQLException e) {			
				log.error("{}",e);
			}
		}
		return connection;
	}	

	@Override
	public void disconnect() {
		if (connection != null) {
			try {
				connection.close();
				// The field is cleared only after a successful close, so the next connect opens a
				// fresh connection.
				connection = null;
			} catch (SQLException e) {
				log.error("{}",e);
			}
		}
	}
	
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	/* inserts the condition in front of a group by / order by clause, or appends it */
	public String insertCondition(String filteredStatement, String condition) {
		int i;
		
		// The insertion point is the start of "order by", or the start of "group by" when that
		// appears earlier at a positive index. For example, "select a from t where x=1 order by a"
		// with " and y=2" becomes "select a from t where x=1 and y=2 order by a". This works
		// because the text is cut at i-1, the space before the keyword.
		i = filteredStatement.indexOf("order by");
		i = (i == 0) ? filteredStatement.indexOf("group by") : (i > filteredStatement.indexOf("group by") && filteredStatement.indexOf("group by") > 0 ) 
				? filteredStatement.indexOf("group by") : i;
		
		// Without either keyword, the condition is appended at the end. That is the case for this
		// class's statement.
		if (i > -1)
			return filteredStatement.substring(0, i - 1) +	condition	
					+ filteredStatement.substring(i -1);
		else
			return filteredStatement + condition;	
	}
	
	/* combines an existing where clause with the history condition */
	public String insertHistCondition(String filteredStatement, String condition) {
		int i, j;
		String oldCondition = "";
		
		// j finds the existing where clause. i finds the order by or group by position, chosen the
		// same way as in insertCondition.
		j = filteredStatement.indexOf("where ");
		i = filteredStatement.indexOf("order by");
		i = (i == 0) ? filteredStatement.indexOf("group by") : (i > filteredStatement.indexOf("group by") 
				&& filteredStatement.indexOf("group by") > 0 ) ? filteredStatement.indexOf("group by") : i;

		if ( j > 0 ) {
			j = j + "where ".length(); 
			if (i > 0) {
				// The old where text up to the keyword is wrapped in parentheses and joined with
				// "and". For example, "select * from t where a=1 order by b" with "(h)" becomes
				// "select * from t where (a=1 ) and (h) order by b".
				oldCondition = "(" + filteredStatement.substring(j, i) + ") and ";
				return filteredStatement.substring(0, j)
						+ oldCondition
						+ condition
						+ filteredStatement.substring(i - 1);
			} else {
				oldCondition = "where (" + filteredStatement.substring(j, filteredStatement.length() - 1) + ") and ";
				return filteredStatement + oldCondition
						+ condition;
			}
		} else {
			
			// With no where clause, a where clause holding only the condition is added before the
			// keyword, or at the end if no keyword exists.
			if (i > 0) {
				oldCondition = "where ";			
				return filteredStatement.substring(0, i - 1) +	oldCondition + condition			
						+ filteredStatement.substring(i -1);
			} else {
				oldCondition = "where ";			
				return filteredStatement + oldCondition
						+ condition;
			}
		}	
	}
	
	public String addUserFilter(String sql, String entity) {
		// Uses the entity name as the table alias as well.
		return addUserFilter(sql, entity, entity);
	}
	
	/* apply filters to statement */
	public String addUserFilter(String sql, String entity, String entityAlias) {
		String condition = "";
		String retSql = sql;
		// No user, or a user without a filter, leaves the SQL unchanged.
		if (user == null || user.getUserFilter() == null) {
			return retSql;
		}

		// In filters
		if (user.getUserFilter().getInFilterMap() != null) {
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter()
					.getInFilterMap().entrySet()) {
				// Keys are matched by substring, so any key containing the entity name contributes
				// its ids. Ids from several matching keys are merged into one list.
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						// Each id is single-quoted with embedded quotes doubled. For example, ids
						// a and b'c give 'a','b''c', and the condition becomes "
						// (H2memoryCompany.id in ('a','b''c')) ".
						idList += "'" + entry.replace("'", "''") + "'";
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id in (" + idList + ")) ";
			}
		}
		// Not filters
		else if (user.getUserFilter().getNotFilterMap() != null) {
			String idList = "";
			for (Map.Entry<String, List<String>> uf : user.getUserFilter()
					.getNotFilterMap().entrySet()) {
				if (uf.getKey().contains(entity)) {
					for (String entry : uf.getValue()) {
						if (!idList.equals("")) {
							idList += ",";
						}
						idList += "'" + entry.replace("'", "''") + "'";
					}
				}
			}
			if (!idList.equals("")) {
				condition = " (" + entityAlias + ".id not in (" + idList
						+ ") ";
			}
		}

		// Skipping a condition the SQL already contains keeps repeated calls idempotent.
		// applyFilters calls this once per filter and again at the end, and renderFilters calls it
		// once per filter pair.
		if (condition != ""	&& !retSql.contains(condition)) {
			// with where
			if (retSql.toLowerCase().contains(" where ")) {
				// The where check is case-insensitive and needs spaces around "where", so a where
				// clause at the very start or end of the text is not detected.
				retSql = insertCondition(retSql,  " and " + condition);
			}
			// without where
			else {
				retSql = insertCondition(retSql,  " where " + condition);
			}
		}

		return retSql;
	}
	
	@Override
	public void renderFilters() {
		connect();
		
		if (this.connection != null) {
			ArrayList<DatamartFilter> filters = getFilters();
			for(final DatamartFilter filter : filters) {
				// Only BY_ID, BY_HISTUUID, BETWEEN and BETWEEN_DATE filters are rendered. Every
				// other filter type is skipped.
				if (! (DatamartFilter.FilterType.BY_ID != filter.getType() && DatamartFilter.FilterType.BY_HISTUUID != filter.getType() 
						&& DatamartFilter.FilterType.BETWEEN != filter.getType() && DatamartFilter.FilterType.BETWEEN_DATE != filter.getType())) 
					continue;
				String sql = filter.getSql();
				for(final DatamartFilter filterById : filters) {
					// Every filter's entity restriction is applied to this filter's SQL. The
					// result is stored back into the filter, so later renders start from the
					// restricted SQL.
					sql = addUserFilter( sql, filterById.getEntityName(), filterById.getAliasName() );
				}
				log.debug("renderFilter: {}", sql);
				filter.setSql(sql);
				try {
					// The ResultSet is closed by try-with-resources. Each row's first column
					// supplies one filter item.
					try (ResultSet rs = this.connection.createStatement().executeQuery( getVendorSql(filter) )) {
						if (rs != null) {
							int type;
							while (rs.next()) {
								// The JDBC type of column 1 decides how the value is turned into
								// display text and stored value. Types not listed add nothing.
								type = rs.getMetaData().getColumnType(1);
								switch(type) {
								case Types.BIGINT:
								case Types.INTEGER:
									filter.addItem( Integer.toString( rs.getInt(1) ), Integer.toString( rs.getInt(1) ), false );
									break;
								case Types.DECIMAL:
									BigDecimal bigDecimal = rs.getBigDecimal(1);
									// A null DECIMAL value adds no item. toPlainString avoids
									// exponent notation in both display text and value.
									if(bigDecimal!=null)
										filter.addItem( bigDecimal.toPlainString(), bigDecimal.toPlainString(), false );
									break;
								case Types.NUMERIC:
								case Types.DOUBLE:
									filter.addItem( Double.toString( rs.getDouble(1) ), Double.toString( rs.getDouble(1) ), false );
									break;
								case Types.FLOAT:
									filter.addItem( Float.toString( rs.getFloat(1) ), Float.toString( rs.getFloat(1) ), false );
									break;
								case Types.CHAR:
								case Types.LONGVARCHAR:
								case Types.NCHAR:
								case Types.NVARCHAR:
								case Types.VARCHAR:
									String displayString = rs.getString(1);
									//translate enum special case
									String entityEnumName[] = filter.getName().split("\\."); // entity.attribute
									String translationKey = entityEnumName[0].concat(".").concat(entityEnumName[1].toLowerCase());
									// Every typesMap value is an IDataMart.EType enum constant, so
									// this test passes whenever the key exists. The displayed
									// string is then translated for the user's locale.
									if(getTypesMap().containsKey(translationKey) && getTypesMap().get(translationKey) instanceof Enum<?>){
										displayString = DatamartsServiceBinder.getDSLMetadataService().translate(user.getLocale().toLanguageTag(), displayString);
									}
									// The stored value is always the raw column text, even when
									// the display text was translated.
									filter.addItem( displayString, rs.getString(1), true );
									break;
								case Types.DATE:
									Date date = rs.getDate(1);
									if(date!=null){
										// The value is always the vendor SQL literal for the date.
										// Only the display text depends on whether a user with a
										// locale is set.
										if(user==null)
											filter.addItem( date.toString(), vendorConvertToDateSQL(date), false );
										else
											filter.addItem( SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(date), vendorConvertToDateSQL(date), false );
									}
									break;
								case Types.TIMESTAMP:
									Timestamp timestamp = rs.getTimestamp(1);
									if(timestamp!=null){
										if(user==null)
											filter.addItem( timestamp.toString(), vendorConvertToTimestampSQL(timestamp), false );
										else
											filter.addItem( SimpleDateFormatter.getFormat("LONGDATE", user.getLocale()).format(timestamp), vendorConvertToTimestampSQL(timestamp), false );
									}
									break;
								}
							}
						}
					}
				} catch (SQLException e) {			
					log.error("{}",e);
				}
			}
		}
		// Runs even when connect failed, because disconnect ignores a null connection.
		disconnect();
	}
	
	@Override
	public String applyFilters() {
		String filteredStatement = statement;
		// Conditions are computed from the current filter selections before any of them are read
		// below.
		computeConditions();
		ArrayList<DatamartFilter> filters = getFilters();
		// The first BY_ID or BY_HISTUUID filter not marked select-by-id becomes the one
		// non-select-by-id id filter whose condition is used. Others of that kind are skipped.
		DatamartFilter relevantOwner = null;
		for( final DatamartFilter filter : filters ) {
			if (!filter.isSelectbyid() && (DatamartFilter.FilterType.BY_ID == filter.getType() ||
					DatamartFilter.FilterType.BY_HISTUUID == filter.getType())) {
					relevantOwner = filter;
					break;
			}
		}
		for( final DatamartFilter filter : filters ) {
			filteredStatement = addUserFilter(filteredStatement, filter.getEntityName(), filter.getAliasName());
			if(DatamartFilter.FilterType.BY_ID == filter.getType() || DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {
				if(!filter.isSelectbyid() && !filter.equals(relevantOwner)) 
					continue;
				if(filter.getCondition()==null)
					continue;
				// With no where clause yet, one is added unless the condition already carries
				// "where". This class's statement already has a where clause, so the else branch
				// is the usual path.
				if(!filteredStatement.toLowerCase().contains(" where ")) {	
					if((" " + filter.getCondition()).toLowerCase().contains("where ")) 
						filteredStatement = insertCondition( filteredStatement, " " + filter.getCondition() );
					else 
						filteredStatement = insertCondition( filteredStatement, " where " + filter.getCondition() );
				} else {					
					// Conditions that already start with "and" or "or" are inserted as they are,
					// so a second connective is not produced.
					if (!filter.getCondition().trim().toLowerCase().startsWith("and ") && !filter.getCondition().trim().toLowerCase().startsWith("or "))	{			
						filteredStatement = insertCondition( filteredStatement, " and " + filter.getCondition() );
					} else {			
						filteredStatement = insertCondition( filteredStatement, filter.getCondition() );
					}
				}
				continue;
			} else {
				// Non-id filters are applied by replacing their decorated placeholder in the
				// statement. A null condition aborts with an empty string, which getResults treats
				// as "no query".
				if(filter.getCondition()!=null)
					filteredStatement = filteredStatement.replace( filter.getDecoratedName(), filter.getCondition() );
				else {
					log.debug("condition was null in H2memoryCompany:{}", filteredStatement);
					return "";
				}
			}
		}
		// after all higher priority filters work on current data only!
		if(filters.size() > 0){
			DatamartFilter filter = filters.get(filters.size()-1);
			if (DatamartFilter.FilterType.BY_HISTUUID == filter.getType()) {					 
				// The alias is built by replacing everything from the last dot with
				// ".HIST_CURRENT". For example, "H2memoryCompany.id" becomes
				// "H2memoryCompany.HIST_CURRENT".
				String CurrentAlias = filter.getName().replace(
						 filter.getName().substring(
							     filter.getName().lastIndexOf(".") ), 
						 ".HIST_CURRENT");
				filteredStatement = insertHistCondition(filteredStatement, "(" + filter.getHistCondition( CurrentAlias ) + ")" );		
			}
		}

		
		log.debug("H2memoryCompany:" + filteredStatement);
		// The entity name is the part before the dot, cut further at the first underscore if one
		// is present. This gives "H2memoryCompany" here.
		String entity = getPrimaryFilterId().split("\\.")[0];
		if (entity.contains("_")) {
			entity = entity.split("\\_")[0];
		}
		filteredStatement = addUserFilter(filteredStatement, entity);
		
		
		return filteredStatement;
	}
	
	@Override
	public DerivedCellSet getResults() {
		// Unlimited fetch with no operative DTO class or list.
		return getResults(false, null, null);
	}

	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		connect();		
		if(this.connection != null) {
			String query = applyFilters();
			// An empty query means applyFilters hit a filter with a null condition, so no query is
			// run.
			if (query.length() > 0) {
				try {
					log.debug("statement:{} limited:{}", query, limited);
					Statement stmt = this.connection.createStatement(ResultSet.TYPE_FORWARD_ONLY,ResultSet.CONCUR_READ_ONLY);
					if (limited) {
						// A limited fetch stops at 500 rows. moreToLoad below signals that more
						// rows may exist.
						stmt.setMaxRows(500);
						stmt.setFetchSize(500);
					}
					ResultSet rs = stmt.executeQuery(query);
					if (!rs.isClosed()) {
						metaData = rs.getMetaData();
						// The cell set is built before disconnect, because closing the connection
						// also closes its ResultSet.
						cellSet = new SqlCellSet(
								rs,
								metaData,
								user,
								 resultAttributes ,
								getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(),
								datamartDtoMapper, operativeDtoClass, operativeDtos,
								getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
						moreToLoad = false;
						// Hitting exactly 500 rows sets moreToLoad even when the table holds
						// exactly 500 matching rows.
						if (limited && cellSet.getFetchedRows() == 500) {
							moreToLoad = true;
						}
						disconnect();
						return new DerivedCellSet(cellSet, metaData, DatamartsServiceBinder.getDSLMetadataService(), user);
					} else {
						disconnect();
						return null;
					}
				} catch (SQLException e) {			
					// After a logged SQLException, control falls through to the final disconnect
					// and returns null.
					log.error("Statement: {}  error {}", query, e);
				}				
			} else {
				disconnect();
				return null;
			}
		}
		disconnect();
		return null;
	}
	
	@Test
	public void TestH2memoryCompany() {
		// renderFilters runs first so the filter items and user-restricted filter SQL exist before
		// the query. The assertion fails if the connection is unavailable, a filter condition is
		// null, the result set is closed or the statement throws.
		renderFilters();
		
		Assert.assertNotNull( getResults(true,null,null) );
	}
	
}
