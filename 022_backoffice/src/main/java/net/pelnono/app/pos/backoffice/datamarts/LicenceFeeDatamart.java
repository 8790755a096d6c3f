/*
 * Reads licence fee rows, with the names of their licence type and fee group, from the
 * "businessdata" persistence unit and returns them as a cell set. getResults opens a connection,
 * lets applyFilters rewrite the fixed select statement, runs it, and feeds the rows to an
 * SqlCellSet together with the axis, id, alias, hidden and primary maps held in fields. That cell
 * set is then wrapped in a DerivedCellSet, and the connection is closed. The connection field is
 * shared by connect, getResults and disconnect, so one instance should not run overlapping
 * queries. A JUnit method renders the filters and checks that a limited query returns a result.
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

public class LicenceFeeDatamart extends AEntityDatamart {

	private static Logger log = LoggerFactory.getLogger("datamarts." + LicenceFeeDatamart.class.getName());
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();
	// Select statement
	private String statement = "select LicenceType_licence_1.NAME as \"licence\",FeeGroup_fee_2.NAME as \"fee\",LicenceFee.VALID_FROM as \"validFrom\",LicenceFee.AMOUNT as \"amount\",LicenceFee.SCALE as \"scale\",LicenceType_licence_1.ID as \"__LicenceType_licence_1__ID__\",FeeGroup_fee_2.ID as \"__FeeGroup_fee_2__ID__\",LicenceFee.ID as \"__LicenceFee__ID__\" from LICENCE_FEE LicenceFee  left join LICENCE_TYPE LicenceType_licence_1 on /*createJoin many2one */ (LicenceType_licence_1.id=LicenceFee.LICENCE_ID /*2*/)   left join FEE_GROUP FeeGroup_fee_2 on /*createJoin many2one */ (FeeGroup_fee_2.id=LicenceFee.FEE_ID /*2*/) ";

	// initialise the mapping for the datamart
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper().add("net.pelnono.app.pos.common.dtos.LicenceTypeDto", "id", IDataMart.EType.NONE, "__LicenceType_licence_1__ID__").add("net.pelnono.app.pos.common.dtos.FeeGroupDto", "id", IDataMart.EType.NONE, "__FeeGroup_fee_2__ID__").add("net.pelnono.app.pos.common.dtos.LicenceFeeDto", "id", IDataMart.EType.NONE, "__LicenceFee__ID__");
	// Connection
	private Connection connection = null;
	// Axis-Map - vector(axis map position ->vector( attributeId -> alias))
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			// Axis 0 lists every column alias in the order the select statement produces them,
			// including the three hidden ID aliases, so the entries must match the "as" aliases in
			// the statement.
			put(0, new ArrayList<String>() {
				{
					add("licence");
					add("fee");
					add("validFrom");
					add("amount");
					add("scale");
					add("__LicenceType_licence_1__ID__");
					add("__FeeGroup_fee_2__ID__");
					add("__LicenceFee__ID__");
				}
			});
		}
	};
	// Map from datamart alias to model alias
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
			// Only the five visible columns get a model alias; the ID aliases have no entry here.
			put("validFrom", "net.pelnono.app.pos.common.entities.LicenceFee.validFrom");
			put("amount", "net.pelnono.app.pos.common.entities.LicenceFee.amount");
			put("scale", "net.pelnono.app.pos.common.entities.LicenceFee.scale");
			put("licence", "net.pelnono.app.pos.common.entities.LicenceType.name");
			put("fee", "net.pelnono.app.pos.common.entities.FeeGroup.name");
		}
	};
	// Map with the column visibility
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};
	// IdentifierList - vector(attributeAlias-> EType)
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Each ID alias of the statement maps to EType NONE; contains() walks these keys to
			// find the matching primary entries.
			put("__LicenceType_licence_1__ID__", IDataMart.EType.NONE);
			put("__FeeGroup_fee_2__ID__", IDataMart.EType.NONE);
			put("__LicenceFee__ID__", IDataMart.EType.NONE);
		}
	};
	// Primary Key List for all Identifiers of the datamart
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
			// Each ID alias is paired with the entity it identifies and that entity's "id"
			// attribute; the keys later read through getKeys come from these entries.
			put("__LicenceType_licence_1__ID__", new DatamartPrimary("__LicenceType_licence_1__ID__", "id", "net.pelnono.app.pos.common.entities.LicenceType", false));
			put("__FeeGroup_fee_2__ID__", new DatamartPrimary("__FeeGroup_fee_2__ID__", "id", "net.pelnono.app.pos.common.entities.FeeGroup", false));
			put("__LicenceFee__ID__", new DatamartPrimary("__LicenceFee__ID__", "id", "net.pelnono.app.pos.common.entities.LicenceFee", false));
		}
	};
	// types map: attributeId -> EType
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			// Keys use the join alias plus the attribute name, not the plain select alias, for
			// example "LicenceFee.amount" rather than "amount".
			put("LicenceType_licence_1.licence", IDataMart.EType.STRING);
			put("FeeGroup_fee_2.fee", IDataMart.EType.STRING);
			put("LicenceFee.validFrom", IDataMart.EType.DATE);
			put("LicenceFee.amount", IDataMart.EType.DOUBLE);
			put("LicenceFee.scale", IDataMart.EType.DOUBLE);
		}
	};
	// props map: attributeId -> propValue
	@SuppressWarnings("serial")
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		}
	};


	// result attributes: name -> value
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	// set when a limited query returned as many rows as the limit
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
		return "LicenceFee";
	}

	/**
	 * An unknown column yields an empty list instead of null, for example "licence", which has no
	 * primary entry.
	 */
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	@Override
	public boolean contains(Object key) {
		// Returns true as soon as any of the three key lists holds an equal value, so a
		// LicenceType id equal to a LicenceFee id also counts as contained.
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null) {
				if (primaryList.get(primaryKeyName).getKeys() != null && primaryList.get(primaryKeyName).getKeys().contains(key)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				// One single-select by-id filter per joined table; the first column string uses
				// the same join alias as the select statement.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "LicenceType_licence_1.id", "LicenceType.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "FeeGroup_fee_2.id", "FeeGroup.id", "", false, false));
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "LicenceFee.id", "LicenceFee.id", "", false, false));
			}
		};
	}

	@Override
	public String getPrimaryFilterId() {
		return "LicenceFee.id";
	}

	@Override
	public void clearCache() {
	}

	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	/**
	 * The persistence unit name is also the one connect() asks the persistence service for.
	 */
	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public Connection connect() {
		try {
			// On SQLException the error is only logged and the connection field keeps its previous
			// value, which is null before the first successful call.
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		return connection;
	}

	@Override
	public void disconnect () {
		try {
			// The null check covers a connect() that failed before any connection was obtained.
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			log.error("", e);
		}
	}


	/**
	 * Reflects only the most recent getResults call that produced a result set.
	 */
	@Override
	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	@Override
	public DerivedCellSet getResults () {
		// Unlimited query with no operative DTO class or DTO list.
		return getResults (false, null, null);
	}

	@Override
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cellSet = null;
		ResultSetMetaData metaData = null;
		// If connect fails, connection stays null, the query is skipped and null is returned.
		this.connect();
		if (this.connection != null) {
			String queryName = statement;
			// applyFilters may return an empty string, in which case no statement is executed and
			// results stays null.
			queryName = applyFilters(queryName, limited);
			if (queryName.length() > 0) {
				// we need a new statement on every request
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY);) {
					log.debug("statement:{} limited:{}", queryName, limited);
					// The row limit is looked up by this class's canonical name and defaults to
					// 500 when none is configured.
					Integer rowsToFetch = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName() , 500);
					if (limited) {
						// Max rows caps the result and the fetch size matches it, so a limited
						// query is fetched in one round of up to that many rows.
						stmt.setMaxRows(rowsToFetch);
						stmt.setFetchSize(rowsToFetch);
					}
					try (ResultSet rs = stmt.executeQuery(queryName);) {
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cellSet = new SqlCellSet(rs, metaData,
									this.user, resultAttributes, this.getAxisMap(), this.getIdMap(),
									this.getAliasMap(), this.getHiddenMap(), this.datamartDtoMapper,
									operativeDtoClass, operativeDtos, getPrimaryList(),
									DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cellSet.getFetchedRows());
							// Reset first so an unlimited call clears a flag left by an earlier
							// limited call. For example, with a limit of 500, fetching 500 rows
							// sets the flag because more rows may exist, while 499 rows leaves it
							// false.
							moreToLoad = false;
							if (limited && cellSet.getFetchedRows() == rowsToFetch) {
								moreToLoad = true;
							}
							// The derived cell set reuses the same metadata and adds the DSL
							// metadata service and the current user.
							results = new DerivedCellSet(cellSet, metaData,
									org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), this.user);
						}
					} catch (SQLException e) {
						// Rethrown so the outer handler logs it together with the executed
						// statement text; results stays null.
						throw (e);
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", queryName, e);
				}
			}

		}
		// Runs on every path that returns, including a failed connect or a logged SQL error, so
		// each call opens and closes its own connection.
		disconnect();
		return results;
	}

	@Test
	public void TestLicenceFee()
	{
		// Filters are rendered before querying, and the assertion needs a reachable database
		// because getResults returns null on any connection or SQL failure.
		this.renderFilters();
		Assert.assertNotNull(this.getResults(true, null, null));
	}

}
