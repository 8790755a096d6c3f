/*
 * Loads weight supplement rows, each joined with the name of its position supplement type, from
 * the "businessdata" persistence unit, sorted by the ordering column. getResults opens a
 * connection and passes the fixed SQL through applyFilters. It runs the query and builds an
 * SqlCellSet from the result set using the axis, id, alias, hidden and primary-key maps held as
 * fields, then wraps that in a DerivedCellSet. The connection is a shared field, so getResults
 * calls connect before the query and disconnect after it. When only visible rows are requested,
 * the row count is capped and moreToLoad records whether the cap was reached.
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

@SuppressWarnings("all")
public class WeightSupplementDatamart extends AEntityDatamart {
	private static Logger log = LoggerFactory
			.getLogger("datamarts." + WeightSupplementDatamart.class.getName());

	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * Column aliases here must match the names in axisMap, aliasMap and idMap. The left join keeps
	 * weight supplements that have no type, giving a null positionSupplement and type id for those
	 * rows.
	 */
	private String statement = "select WeightSupplement.ORDERING as \"ordering\",WeightSupplement.NAME as \"name\",WeightSupplement.IN_ADVANCE as \"inAdvance\",PositionSupplmntTyp_psTyp_1.NAME as \"positionSupplement\",WeightSupplement.TARGET as \"target\",PositionSupplmntTyp_psTyp_1.ID as \"__PstnSpplmntTyp_psTyp_1__ID__\",WeightSupplement.ID as \"__WeightSupplement__ID__\" from WEIGHT_SUPPLEMENT WeightSupplement  left join POSITION_SUPPLEMENT_TYPE PositionSupplmntTyp_psTyp_1 on /*createJoin many2one */ (PositionSupplmntTyp_psTyp_1.id=WeightSupplement.PS_TYPE_ID /*2*/)  order by WeightSupplement.ORDERING ASC";

	/**
	 * Ties each hidden id column to the id property of a DTO class, so a result row can be matched
	 * to its type DTO and its weight supplement DTO.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
			.add("net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto",
					"id", IDataMart.EType.NONE,
					"__PstnSpplmntTyp_psTyp_1__ID__")
			.add("net.pelnono.app.pos.common.dtos.WeightSupplementDto", "id",
					IDataMart.EType.NONE, "__WeightSupplement__ID__");
	
	private Connection connection = null;
	
	/**
	 * Axis 0 lists the columns in the same order as the select list, so any column added to or
	 * removed from the statement has to be changed here too.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("ordering");
					add("name");
					add("inAdvance");
					add("positionSupplement");
					add("target");
					add("__PstnSpplmntTyp_psTyp_1__ID__");
					add("__WeightSupplement__ID__");
				}
			});
		}
	};

	/**
	 * Maps the visible column aliases to entity attributes; the two id columns are left out.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			put("ordering",
					"net.pelnono.app.pos.common.entities.WeightSupplement.ordering");
			put("name",
					"net.pelnono.app.pos.common.entities.WeightSupplement.name");
			put("inAdvance",
					"net.pelnono.app.pos.common.entities.WeightSupplement.inAdvance");
			put("target",
					"net.pelnono.app.pos.common.entities.WeightSupplement.target");
			put("positionSupplement",
					"net.pelnono.app.pos.common.entities.PositionSupplementType.name");
		}
	};

	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	/**
	 * Its keys are the id columns that contains() searches in primaryList.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("__PstnSpplmntTyp_psTyp_1__ID__", IDataMart.EType.NONE);
			put("__WeightSupplement__ID__", IDataMart.EType.NONE);
		}
	};

	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{

			put("__PstnSpplmntTyp_psTyp_1__ID__",
					new DatamartPrimary(
							"__PstnSpplmntTyp_psTyp_1__ID__",
							"id",
							"net.pelnono.app.pos.common.entities.PositionSupplementType",
							false));
			put("__WeightSupplement__ID__",
					new DatamartPrimary(
							"__WeightSupplement__ID__",
							"id",
							"net.pelnono.app.pos.common.entities.WeightSupplement",
							false));
		}
	};

	/**
	 * Keys combine a table alias with an attribute name; the type name is filed under the join
	 * alias PositionSupplmntTyp_psTyp_1.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("PositionSupplmntTyp_psTyp_1.positionSupplement",
					IDataMart.EType.STRING);
			put("WeightSupplement.ordering", IDataMart.EType.INTEGER);
			put("WeightSupplement.name", IDataMart.EType.STRING);
			put("WeightSupplement.inAdvance", IDataMart.EType.BOOLEAN);
			put("WeightSupplement.target", IDataMart.EType.STRING);
		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{

		}
	};

	private Map<String, String> resultAttributes = new LinkedHashMap<>();

	/**
	 * Written only by getResults and read by isMoreToLoad.
	 */
	private boolean moreToLoad = false;

	public Map<String, IDataMart.EType> getIdMap() {
		return this.idMap;
	}

	public Map<String, DatamartPrimary> getPrimaryList() {
		return this.primaryList;
	}

	public Map<Integer, ArrayList<String>> getAxisMap() {
		return this.axisMap;
	}

	public Map<String, String> getAliasMap() {
		return this.aliasMap;
	}

	public Map<String, IDataMart.AttributeVisibility> getHiddenMap() {
		return this.hiddenMap;
	}

	public Map<String, String> getTypesProp() {
		return this.typesProp;
	}

	public IUser getUser() {
		return user;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public String getName() {
		return "WeightSupplement";
	}

	/**
	 * Returns the keys held by the DatamartPrimary for an id column, or an empty list for any
	 * other name, so callers never get null. For example, "name" is not a primaryList key and
	 * yields [].
	 */
	public List<Object> getPrimaryListKeys(String field) {
		List<Object> result = null;
		if (this.primaryList.get(field) != null) {
			result = this.primaryList.get(field).getKeys();
		} else {
			result = new ArrayList<Object>();
		}
		return result;
	}

	/**
	 * Walks the id columns in idMap order and stops at the first whose primary keys include the
	 * value, so a key found under either the type id or the weight supplement id gives true.
	 */
	public boolean contains(Object primaryKey) {
		boolean result = false;
		for (String key : this.idMap.keySet()) {
			if (this.primaryList.get(key) != null
					&& this.primaryList.get(key).getKeys() != null
					&& this.primaryList.get(key).getKeys().contains(primaryKey)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Builds one single-selection filter per primary-key column, matching the two id columns of
	 * the statement.
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// Start of user code initialize filter map operation
		return new ArrayList<DatamartFilter>() {
			{
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"PositionSupplmntTyp_psTyp_1.id",
						"PositionSupplementType.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.BY_ID,
						"WeightSupplement.id", "WeightSupplement.id", "",
						false, false));
			}
		};
		// End of user code
	}
	
	public String getPrimaryFilterId(){
		return "WeightSupplement.id";
	}

	// Start of user code clearCache operation
	public void clearCache() {

	}
	// End of user code

	public String getResultAttribute(String name) {
		return this.resultAttributes.get(name);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return this.typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}
	@Override
	public Connection connect() {
		try {
			this.connection = DatamartsServiceBinder.getPersistenceService()
					.getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return this.connection;
	}
	/**
	 * A close failure is logged rather than thrown, so getResults still returns its result.
	 */
	public void disconnect() {
		try {
			if (this.connection != null) {
				this.connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	public boolean isMoreToLoad() {
		return this.moreToLoad;
	}

	/**
	 * Runs the unlimited form: onlyVisible is false, so no row cap applies and moreToLoad stays
	 * false.
	 */
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}

	public DerivedCellSet getResults(boolean onlyVisible,
			Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet result = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData rsMetaData = null;
		connect();
		if (this.connection != null) {
			// An empty filtered query skips execution, and the method returns null.
			String query = applyFilters(this.statement, onlyVisible);
			if (query.length() > 0) {

				try (Statement stmt = this.connection.createStatement(
						ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query,
							onlyVisible);
					// The row limit is looked up by this class's canonical name, with 500 passed
					// as the default.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (onlyVisible) {
						// limit to the rowsToFetch rows to fetch for configured id
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						if (!rs.isClosed()) {
							rsMetaData = rs.getMetaData();

							SqlCellSet tempCellSet = new SqlCellSet(rs,
									rsMetaData, this.user, this.resultAttributes,
									getAxisMap(), getIdMap(), getAliasMap(),
									getHiddenMap(), this.datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							cellSet = tempCellSet;
							log.debug("cellset fetchedRows:{}",
									cellSet.getFetchedRows());
							// Reset on every successful run. It becomes true only for limited
							// reads that fetched exactly the limit: with a limit of 500, 500
							// fetched rows set it and 499 leave it false. A table with exactly 500
							// rows is still flagged.
							this.moreToLoad = false;
							if (onlyVisible
									&& cellSet.getFetchedRows() == rowsToFetch) {
								this.moreToLoad = true;
							}
							// Wraps the SQL cell set with its metadata, the DSL metadata service
							// and the current user.
							result = new DerivedCellSet(
									tempCellSet,
									rsMetaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder
											.getDSLMetadataService(),
									this.user);
						}
					}

				} catch (SQLException e) {
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}
		// The SQLException is caught inside, so this runs after failures too, and result is then
		// null.
		disconnect();
		return result;
	}

	@Test
	public void TestWeightSupplement() {
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
