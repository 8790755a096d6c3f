/*
 * Builds a fixed SQL datamart of user accounts, left-joined to their runtime rows and read from
 * the "authentication" persistence unit in user-name order. One SQL filter supplies the position
 * choices and fills the statement's position placeholder, and two BY_ID filters cover the runtime
 * and account IDs. getResults passes the statement to the inherited applyFilters(statement,
 * limited) and runs the result with an optional configurable row cap. It then wraps the rows in a
 * SqlCellSet and a DerivedCellSet. The metadata maps all key on the select aliases, so the
 * statement, axisMap, idMap, primaryList and datamartDtoMapper must change together.
 */
package net.pelnono.app.tester.model.datamarts;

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

public class UsersForSelektionDatamart extends AEntityDatamart {
	private static Logger log = LoggerFactory.getLogger("datamarts." + UsersForSelektionDatamart.class.getName());
	private Map<String, Map<String, String>> dateFilterAttributeProperties = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * The #UserAccount.POSITION# placeholder is filled by applyFilters; the value '*' makes the
	 * where clause true for every row. The left join keeps accounts without a runtime row, so
	 * "locked" and the runtime ID can be null.
	 */
	private String statement = "select UserAccount.USER_NAME as \"userName\",UserAccount.EMAIL as \"email\",UserAccount.POSITION as \"position\",UserAccount.PROFILEIMAGE as \"profileimage\",UserAccount.NOT_REGISTERED as \"notRegistered\",UserAccountRuntime_runtimeDt_1.LOCKED as \"locked\",UserAccountRuntime_runtimeDt_1.ID as \"__UsrAccntRntm_rntmDt_1__ID__\",UserAccount.ID as \"__UserAccount__ID__\" from USER_ACCOUNT UserAccount  left join USER_ACCOUNT_RUNTIME UserAccountRuntime_runtimeDt_1 on /*createJoin one2many*/ (UserAccountRuntime_runtimeDt_1.USER_ACCOUNT_ID=UserAccount.id /*1*/ )  where ((#UserAccount.POSITION#='*' or UserAccount.POSITION = #UserAccount.POSITION#)) order by UserAccount.USER_NAME ASC";
	/**
	 * Each DTO's id property maps to its ID column alias, with EType.NONE in line with idMap.
	 */
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper()
		.add("org.eclipse.osbp.authentication.account.dtos.UserAccountRuntimeDto", "id", IDataMart.EType.NONE, "__UsrAccntRntm_rntmDt_1__ID__")
		.add("org.eclipse.osbp.authentication.account.dtos.UserAccountDto", "id", IDataMart.EType.NONE, "__UserAccount__ID__");

	/**
	 * Replaced on every connect and closed, but not cleared, by disconnect.
	 */
	private Connection connection = null;
	/**
	 * Axis 0 lists the select aliases in statement order, including both hidden ID columns, so
	 * adding a column means updating the statement and this list together.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
		put(0, new ArrayList<String>() {
		{
		add("userName");
		add("email");
		add("position");
		add("profileimage");
		add("notRegistered");
		add("locked");
		add("__UsrAccntRntm_rntmDt_1__ID__");
		add("__UserAccount__ID__");
		}
		});
		}
	};

	/**
	 * Only the six visible columns have labels; "locked" points at the runtime entity rather than
	 * the account entity.
	 */
	private Map<String, String> aliasMap = new LinkedHashMap<String, String>() {
		{
		put("userName","org.eclipse.osbp.authentication.account.entities.UserAccount.userName");
		put("email","org.eclipse.osbp.authentication.account.entities.UserAccount.email");
		put("position","org.eclipse.osbp.authentication.account.entities.UserAccount.position");
		put("profileimage","org.eclipse.osbp.authentication.account.entities.UserAccount.profileimage");
		put("notRegistered","org.eclipse.osbp.authentication.account.entities.UserAccount.notRegistered");
		put("locked","org.eclipse.osbp.authentication.account.entities.UserAccountRuntime.locked");
		}
	};
	/**
	 * Empty, so no column is hidden.
	 */
	private Map<String, IDataMart.AttributeVisibility> hiddenMap = new LinkedHashMap<String, IDataMart.AttributeVisibility>() {
		{
		}
	};

	/**
	 * Keys must match the ID aliases in the statement and in datamartDtoMapper, or rows cannot be
	 * mapped back to their DTOs.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {{
	put("__UsrAccntRntm_rntmDt_1__ID__",IDataMart.EType.NONE);
	put("__UserAccount__ID__",IDataMart.EType.NONE);
	}};
	/**
	 * Holds one key collection per ID column; contains and getPrimaryListKeys read these.
	 */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
	put("__UsrAccntRntm_rntmDt_1__ID__",new DatamartPrimary("__UsrAccntRntm_rntmDt_1__ID__", "id", "org.eclipse.osbp.authentication.account.entities.UserAccountRuntime", false));
	put("__UserAccount__ID__",new DatamartPrimary("__UserAccount__ID__", "id", "org.eclipse.osbp.authentication.account.entities.UserAccount", false));
	}};
	/**
	 * The runtime key uses the join alias from the statement, while the account keys use the table
	 * alias.
	 */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
			put("UserAccountRuntime_runtimeDt_1.locked", IDataMart.EType.BOOLEAN);
			put("UserAccount.userName", IDataMart.EType.STRING);
			put("UserAccount.email", IDataMart.EType.STRING);
			put("UserAccount.position", IDataMart.EType.STRING);
			put("UserAccount.profileimage", IDataMart.EType.BLOPMAPPING);
			put("UserAccount.notRegistered", IDataMart.EType.BOOLEAN);
		}
	};
	/**
	 * Extra per-column properties keyed by select alias, handed out through getTypesProp.
	 */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		put("position", "");
		put("profileimage", "2");
		}
	};

	/**
	 * Empty in this class; it is passed to SqlCellSet and read back through getResultAttribute.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	/**
	 * Written only by getResults.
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
	
	public Map<String, String> getTypesProp() {
		return typesProp;
	}

	public String getName() {
		return "UsersForSelektion";
	}

	/**
	 * A column without a primary entry yields a new empty list, never null.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		else {
			ArrayList<Object> l = new ArrayList<Object>();
			return l;
		}
	}

	public boolean contains(Object key) {
		// True if the key appears among the loaded keys of either the account or the runtime ID
		// column.
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null
					&& primaryList.get(primaryKeyName).getKeys().contains(key))
				return true;
		}
		return false;
	}
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>(){{
		// The '*' row unioned into the choices is what the statement's '*' test matches, so
		// picking it turns the position filter off.
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SQL, "UserAccount.POSITION", "select '*' from {{ONE_ROW_ONE_COLUMN_TABLE}} union select distinct UserAccount.POSITION as \"position\" from USER_ACCOUNT UserAccount  left join USER_ACCOUNT_RUNTIME UserAccountRuntime_runtimeDt_1 on /*createJoin one2many*/ (UserAccountRuntime_runtimeDt_1.USER_ACCOUNT_ID=UserAccount.id /*1*/ )  order by 1", true));
		// The two BY_ID filters cover the runtime and account ID columns of the statement.
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "UserAccountRuntime_runtimeDt_1.id", "UserAccountRuntime.id", "", false, false));
		add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.BY_ID, "UserAccount.id", "UserAccount.id", "", false, false));
		}};
	}
	
	
	/**
	 * The account ID, not the runtime ID, is the primary filter.
	 */
	public String getPrimaryFilterId() {
		return "UserAccount.id";
	}
	
	/**
	 * Writes the user field inherited from AEntityDatamart, which SqlCellSet and DerivedCellSet
	 * receive in getResults.
	 */
	public void setUser(IUser user) {
		this.user = user;
	}

	public IUser getUser() {
		return user;
	}

	/**
	 * No cache is kept, so there is nothing to clear.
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
		return "authentication";
	}

	/**
	 * Opens a new connection on every call and overwrites the field, whether or not one was
	 * already held.
	 */
	@Override
	public Connection connect() {
		try {
			connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(getPersistenceUnit());
		} catch (SQLException e) {
			log.error("", e);
		}
		// Returns null when the persistence service throws; getResults then skips the query.
		return connection;
	}

	/**
	 * Closes the connection but leaves the reference set; close errors are only logged.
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

	public boolean isMoreToLoad() {
		return moreToLoad;
	}
	
	/**
	 * Unlimited query with no operative DTOs.
	 */
	public DerivedCellSet getResults() {
		return getResults(false, null, null);
	}
	/**
	 * Builds its DerivedCellSet inside the inner try, so results stays null whenever building the
	 * query, executing it or building the cell set fails.
	 */
	public DerivedCellSet getResults(boolean limited, Class operativeDtoClass, List<IDto> operativeDtos) {
		DerivedCellSet results = null;
		SqlCellSet cs = null;
		ResultSetMetaData metaData = null;

		// Each call opens its own connection and closes it at the end, even when no cell set was
		// built.
		connect();
		if (connection != null) {
			String statementString = applyFilters(statement, limited);
			// An empty statement from applyFilters skips the query, and null is returned.
			if (statementString.length() > 0) {
				// try-with-resources closes the statement, and with it any open result set, before
				// disconnect runs.
				try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
					log.debug("statement:{} limited:{}", statementString, limited);
					// Falls back to 500 rows when no limit is configured for this class; the limit
					// is applied only when limited is true.
					Integer fetchRows = org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getLimitConfiguration4Statement(this.getClass().getCanonicalName(), 500);
					if (limited) {
						stmt.setMaxRows(fetchRows);
						stmt.setFetchSize(fetchRows);
					}

					try (ResultSet rs = stmt.executeQuery(statementString)) {
						// A closed result set builds no cell set and leaves results null.
						if (!rs.isClosed()) {
							metaData = rs.getMetaData();
							cs = new SqlCellSet(rs, metaData, user, resultAttributes, getAxisMap(), getIdMap(), getAliasMap(), getHiddenMap(), datamartDtoMapper, operativeDtoClass, operativeDtos, getPrimaryList(), DatamartsServiceBinder.getUserAccessService(), false);
							log.debug("cellset fetchedRows:{}", cs.getFetchedRows());
							// Reset on every call so an unlimited query never keeps the flag from
							// an earlier limited one.
							moreToLoad = false;
							// A full page is read as "more to load", so a result of exactly
							// fetchRows rows (500 by default) also sets the flag, even with
							// nothing left.
							if (limited && cs.getFetchedRows() == fetchRows)
								moreToLoad = true;
							// DerivedCellSet wraps cs together with the metadata service and the
							// user for display.
							results = new DerivedCellSet(cs, metaData, org.eclipse.osbp.xtext.datamart.common.DatamartsServiceBinder.getDSLMetadataService(), user);
						}
					} catch (SQLException e) {
						// Rethrown so the outer handler logs it together with the statement text;
						// results stays null.
						throw e;
					}
				} catch (SQLException e) {
					log.error("Statement: {}  exception ", statementString, e);
				}
			}
		}
		disconnect();
		return results;
	}

	/**
	 * Runs renderFilters first so the position filter has its choices before the limited query is
	 * checked.
	 */
	@Test
	public void TestUsersForSelektion(){
		renderFilters();
		// Runs the full query against the "authentication" persistence unit, so it needs a
		// reachable database.
		Assert.assertNotNull(getResults(true, null, null));
	}

}
