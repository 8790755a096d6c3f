/*
 * Reads advertising slides with one fixed SQL select and returns them as a cell set. A left join
 * adds the ID of each slide's company. Both ID aliases, the company one and the slide one, are
 * registered in the id map, the primary list and the DTO mapper, each tied to its own entity or
 * DTO class. The axis and alias maps are empty. The type maps cover only the slide columns.
 * getResults connects and applies the inherited filters to the statement. It then runs the query,
 * wraps the rows in a SqlCellSet and a DerivedCellSet, and disconnects.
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

public class AdvertisingSlideDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts." + AdvertisingSlideDatamart.class.getName());

	// datefrom - dateto properties, they contain properties of the related fields, that exists as related datefilters
	@SuppressWarnings("hiding")
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	@SuppressWarnings("hiding")
	private String statement = "select AdvertisingSlide.SLIDE as \"slide\",AdvertisingSlide.SHOW_FROM as \"showFrom\",AdvertisingSlide.SHOW_UNTIL as \"showUntil\",AdvertisingSlide.IMAGE as \"image\","
			+ "Mcompany_company_1.ID as \"__Mcompany_company_1__ID__\","
			+ "AdvertisingSlide.ID as \"__AdvertisingSlide__ID__\" from ADVERTISING_SLIDE AdvertisingSlide "
			+ " left join MCOMPANY Mcompany_company_1 on /*createJoin many2one */ (Mcompany_company_1.id=AdvertisingSlide.COMPANY_ID /*2*/) ";
	@SuppressWarnings("hiding")
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("net.pelnono.app.pos.common.dtos.McompanyDto", "id", EType.NONE, "__Mcompany_company_1__ID__")
		.add("net.pelnono.app.pos.common.dtos.AdvertisingSlideDto", "id", EType.NONE, "__AdvertisingSlide__ID__");
	private Connection connection = null;

	// axisMap containing a pivot for every alias (axis alias and contextuals as dimensions)
	@SuppressWarnings("hiding")
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
	      {
		      }
	};

	// aliasMap containing fqan's to find the attribute and coresponding alias (for querview)
	@SuppressWarnings("hiding")
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
		}
	};
	// all hidden fields of the olap table
	// needed for access check on sql datamarts
	@SuppressWarnings("hiding")
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		      }
	};


	public Map<String, IDataMart.EType> getIdMap() {
		return this.idMap;
	}

	@SuppressWarnings("hiding")
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Two key columns in select order, both checked by contains.
			put("__Mcompany_company_1__ID__", IDataMart.EType.NONE);
			put("__AdvertisingSlide__ID__", IDataMart.EType.NONE);
		}
	};

	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}

	@SuppressWarnings("hiding")
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			// The company key refers to the joined table alias and carries the company entity
			// class name.
			put("__Mcompany_company_1__ID__",
						new DatamartPrimary("__Mcompany_company_1__ID__", "id", "net.pelnono.app.pos.common.entities.Mcompany", false));
			put("__AdvertisingSlide__ID__",
						new DatamartPrimary("__AdvertisingSlide__ID__", "id", "net.pelnono.app.pos.common.entities.AdvertisingSlide", false));
		}
	};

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
		return "AdvertisingSlide";
	}
	
	/**
	 * Returns a new empty list for a column with no primary entry; for a known column it passes on
	 * whatever getKeys returns.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId)!=null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * Checks the company and slide primaries in idMap order and returns true as soon as either key
	 * list holds the key; null key lists are skipped.
	 */
	public boolean contains(Object key) {
		for(String primaryKeyName : idMap.keySet()){
			if (primaryList.get(primaryKeyName)!=null) {
				if (primaryList.get(primaryKeyName).getKeys() != null && 
				    primaryList.get(primaryKeyName).getKeys().contains(key)){
					return true;
				}
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	protected ArrayList<DatamartFilter> initializeFilterMap() {

		return new ArrayList<DatamartFilter>() {
			{
					// The first string uses the join's table alias and the second the plain entity
					// name, whereas the slide filter below uses the same string twice because its
					// table alias equals the entity name.
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "Mcompany_company_1.id", "Mcompany.id", "", false, true));
					add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "AdvertisingSlide.id", "AdvertisingSlide.id", "", false, false));
			}
		};
	}

	/**
	 * The slide ID, not the company ID, is the primary filter.
	 */
	public String getPrimaryFilterId() {
		return "AdvertisingSlide.id";
	}

	/**
	 * Nothing is cached here, so there is nothing to clear.
	 */
	@Override
	public void clearCache() {
	}

	/**
	 * Returns null for names not present; the map starts empty and is handed to SqlCellSet in
	 * getResults.
	 */
	public String getResultAttribute(String attributeName) {
			return resultAttributes.get(attributeName);
	}

	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return this.typesMap;
	}

	@SuppressWarnings("hiding")
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
				// Keyed by the qualified "AdvertisingSlide.attribute" form; neither ID column has
				// an entry.
				put("AdvertisingSlide.slide",IDataMart.EType.STRING);
				put("AdvertisingSlide.showFrom",IDataMart.EType.DATE);
				put("AdvertisingSlide.showUntil",IDataMart.EType.DATE);
				put("AdvertisingSlide.image",IDataMart.EType.BLOPMAPPING);
		}
	};

	// typesProp Map
	@SuppressWarnings("hiding")
	private Map<String, String> typesProp =
	      new LinkedHashMap<String, String>() {
	      {
		// Unlike typesMap, these keys are column aliases; the values are kept exactly as given.
		put("showFrom", "Minute");
		put("showUntil", "Minute");
		put("image", "2");
		      }
	       };

	@SuppressWarnings("hiding")
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	/**
	 * Set only when a result set was read, otherwise it keeps its previous value.
	 */
	private boolean moreToLoad = false;

	public String getPersistenceUnit(){
		return "businessdata"; //$NON-NLS-1$
	}

	/**
	 * Connects to the database of the persistence unit.
	 * 
	 * @return the connection, or the previous one if connecting failed
	 */
	@Override
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}

		return connection;
	}

	/**
	 * A close failure is only logged, and the field keeps the closed connection.
	 */
	public void disconnect() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}

	@Override
	public boolean isMoreToLoad(){
		return moreToLoad;
	}

	@Override
	public DerivedCellSet getResults() {
		// Unlimited, with no operative DTO class and no DTOs.
		return getResults(false, null, null);
	}

	@Override
	@SuppressWarnings({ "rawtypes", "resource", "unchecked" })
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		String query = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;

		// Its return value is unused, since getResults reads the connection field directly.
		connect();

		if (connection != null) {

			// An empty query skips execution, so the method returns null.
			query = applyFilters(statement, limited);
			if (query.length() > 0) {
				// Scroll-insensitive and read-only; try-with-resources closes it even when
				// execution throws.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", query, limited);
					// The limit is looked up by this class's canonical name, with 500 passed as
					// well, and applies only when limited is true.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(getClass().getCanonicalName(), 500);
					if (limited){
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(query)) {
						// A closed result set is skipped, leaving results null and moreToLoad
						// unchanged.
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(),
									getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							moreToLoad = false;
							// With a limit of 500, exactly 500 fetched rows sets moreToLoad, while
							// 499 rows means everything was read.
							if (limited && cellSet.getFetchedRows() == rowsToFetch){
								moreToLoad = true;
							}
							results = new DerivedCellSet(cellSet, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException e) {
						//detailed inspection
						throw e;
					}
				} catch (SQLException e) {
					// An SQLException from the statement, the query or the row reading is logged
					// with the query text, and results stays null.
					log.error("Statement: {}  exception ", query, e);
				}
			}
		}

		// Reached after success and after a logged SQLException alike.
		disconnect();

		return results;
	}
	@Test
	public void TestAdvertisingSlide() {
		// Filters are rendered first, and then a limited query must return a non-null result.
		renderFilters();
		Assert.assertNotNull(getResults(true, null, null));
	}

}
