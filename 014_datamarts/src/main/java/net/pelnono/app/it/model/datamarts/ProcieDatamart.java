/*
 * Builds a cube datamart over the Procie cube: it loads the items of its one measure-type slicer
 * filter from an MDX query, puts the chosen condition into a fixed MDX statement, and runs that
 * statement to get a cell set. renderFilters and getResults each call connect, query through the
 * persistence service and then disconnect, so the shared connection field lives only for one call.
 * clearCache schedules a one-shot Swing timer that opens its own connection to clear the cube
 * cache. The test method renders the filters before it asks for results.
 */
package net.pelnono.app.it.model.datamarts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Timer;

import mondrian.rolap.RolapConnection;

import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.datamart.common.ACubeDatamart;
import org.eclipse.osbp.xtext.datamart.common.DatamartDtoMapper;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedAxis;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedMember;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedPosition;
import org.junit.Assert;
import org.junit.Test;
import org.olap4j.Axis;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcieDatamart extends ACubeDatamart {
	private static Logger log = LoggerFactory.getLogger("datamarts");

	private IUser user;

	private IDSLMetadataService dslMetadataService;
	/**
	 * The #...# token is the decorated filter name that applyFilters replaces with the filter's
	 * condition, or removes when there is none.
	 */
	private String statement = "select NonEmptyCrossjoin([Measures].[measurement],[Partitions].[partition].Members) on columns,Non Empty [Timeline].[Minute].Members on rows from Procie where (#[MeasureType].[measureType]#)";
	private RolapConnection connection = null;
	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper();

	private Timer clearCacheTimer;

	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
	};
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
	};
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
	};
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
	};
	private Map<String, String> resultAttributes = new LinkedHashMap<>();
	private boolean moreToLoad = false;

	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}

	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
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
		return "Procie";
	}

	/**
	 * When the column has no primary entry, this returns a new empty list, so callers never get
	 * null from this method.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	/**
	 * Only primary entries whose names are also idMap keys are searched, so an empty idMap always
	 * gives false.
	 */
	public boolean contains(Object key) {
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null
					&& primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}

	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				// A SINGLE slicer filter whose selectable members come from the rows of this
				// query; an empty column set is enough because only row members are read.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SLICER,
						"[MeasureType].[measureType]",
						"select {} on columns,[MeasureType].[measureType].members on rows from Procie", false));
			}
		};
	}

	public String getPrimaryFilterId() {
		return "";
	}

	public void clearCache() {
		// Restarting a running timer pushes the clear back another 50 ms, so a burst of calls ends
		// in a single cache clear.
		if (clearCacheTimer != null && clearCacheTimer.isRunning()) {
			clearCacheTimer.restart();
		} else {
			clearCacheTimer = new Timer(50, new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent event) {
					RolapConnection cacheConnection = null;
					try {
						// This opens its own Mondrian connection rather than using
						// this.connection, so it does not depend on connect or disconnect having
						// been called; it is closed when done.
						cacheConnection = DatamartsServiceBinder.getPersistenceService().getMondrianConnection(getPersistenceUnit(),
								"net.pelnono.app.it.model.cubes");
						DatamartsServiceBinder.getPersistenceService().clearCubeCache(cacheConnection, "Procie");
					} catch (SQLException e) {
						log.error("{}", e);
					} finally {
						if (cacheConnection != null) {
							cacheConnection.close();
						}
					}
				}
			});
			// Makes the timer fire once; without this it would clear the cache every 50 ms.
			clearCacheTimer.setRepeats(false);
			clearCacheTimer.start();
		}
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

	@Override
	public RolapConnection connect() {
		// Reuses an open connection; on SQLException the field stays null and null is returned,
		// which both callers check before querying.
		if (this.connection == null) {
			try {
				this.connection = DatamartsServiceBinder.getPersistenceService().getMondrianConnection(
						getPersistenceUnit(), "net.pelnono.app.it.model.cubes");
			} catch (final SQLException e) {
				log.error("{}", e);
				return this.connection;
			}
		}
		return this.connection;
	}

	public void disconnect() {
		if (this.connection != null) {
			/*
			 * release the provided connection.
			 */
			this.connection.close();
			// Setting the field to null makes the next connect open a new connection instead of
			// returning the closed one.
			this.connection = null;
		}
	}

	public void renderFilters() {
		connect();
		if (this.connection != null) {
			for (DatamartFilter filter : getFilters()) {
				// Clearing first keeps repeated renderFilters calls from adding the same items
				// twice.
				filter.clearData();
				DerivedCellSet cellSet = new DerivedCellSet(
						DatamartsServiceBinder.getPersistenceService().sendQuery(this.connection, getVendorSql(filter)),
						DatamartsServiceBinder.getDSLMetadataService(), user);
				List<DerivedAxis> axes = cellSet.getAxes();
				// Filter queries put their members on rows, so the first member of each row
				// position becomes one item, keyed by its hierarchy name and unique name.
				DerivedAxis rowsAxis = axes.get(Axis.ROWS.ordinal());
				for (DerivedPosition position : rowsAxis.getPositions()) {
					DerivedMember measure = (DerivedMember) position.getMembers().get(0);
					filter.addOlapItem(measure.getHierarchy().getName(), measure.getUniqueName());
				}
			}
		}
		// This also runs when connect failed; disconnect then does nothing because the field is
		// null.
		disconnect();
	}

	public String applyFilters() {
		String filteredStatement = statement;
		computeConditions();
		for (DatamartFilter filter : getFilters()) {
			if (filter.getCondition() != null) {
				// Single quotes are stripped from the condition before it is put in; for example,
				// a condition of '{A}' is inserted as {A}.
				filteredStatement = filteredStatement.replace(filter.getDecoratedName(),
						filter.getCondition().replace("'", ""));
			} else {
				// With no condition the token is removed, which leaves an empty tuple after
				// "where".
				filteredStatement = filteredStatement.replace(filter.getDecoratedName(), "");
			}
		}
		// Each <empty> marker is removed along with one neighbouring comma, so "a,<empty>" becomes
		// "a" and "<empty>,b" becomes "b".
		filteredStatement = filteredStatement.replace("<empty>,", "").replace(",<empty>", "").replace("<empty>", "");
		log.debug("Procie" + ":" + filteredStatement);
		return filteredStatement;
	}

	public DerivedCellSet getResults() {
		DerivedCellSet derivedCellSet = null;
		connect();
		// When no connection could be opened, getResults returns null.
		if (this.connection != null) {
			derivedCellSet = new DerivedCellSet(
					DatamartsServiceBinder.getPersistenceService().sendQuery(this.connection, applyFilters()),
					DatamartsServiceBinder.getDSLMetadataService(), user);
		}
		disconnect();
		return derivedCellSet;
	}

	@Test
	public void TestProcie() {
		// Loads the filter items before the statement is built and run.
		renderFilters();
		Assert.assertNotNull(getResults());
	}
}
