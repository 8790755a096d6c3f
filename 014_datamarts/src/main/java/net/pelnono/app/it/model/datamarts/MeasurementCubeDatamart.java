/*
 * Queries the Measurement OLAP cube through a Mondrian connection and returns the result as a
 * DerivedCellSet, narrowed by a single MeasureType slicer filter. renderFilters loads each
 * filter's selectable members from its own query, and applyFilters turns the current selections
 * into text substituted into the main MDX statement. getResults and renderFilters each open the
 * shared connection, run their queries and close it again. clearCache clears the cube cache on a
 * separate connection after a short delay, restarting that delay on repeated calls.
 */
package net.pelnono.app.it.model.datamarts;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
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

@SuppressWarnings("all")
public class MeasurementCubeDatamart extends ACubeDatamart {

	// for logging use log variable
	private static Logger log = LoggerFactory.getLogger("datamarts");

	private IUser user;

	private IDSLMetadataService dslMetadataService;
	
	/**
	 * applyFilters works on a local copy and replaces filter decorated names in it, so this field
	 * keeps its #-marked where-clause token across calls.
	 */
	private String statement = "select NonEmptyCrossjoin([Measures].[measurement],[Device].[device].Members) on columns,Non Empty [Timeline].[Minute].Members on rows from Measurement where (#[MeasureType].[measureType]#)";
	
	/**
	 * Opened lazily by connect and closed and nulled by disconnect, so each renderFilters or
	 * getResults call works on a newly opened connection.
	 */
	private RolapConnection connection = null;

	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper();

	/**
	 * One timer is kept so that clearCache calls arriving close together share a single cache
	 * clear.
	 */
	private Timer clearCacheTimer;
	
	public MeasurementCubeDatamart() {

	}
	
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
		}
	};

	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
		}
	};

	private Map<String, EType> typesMap = new LinkedHashMap<String, EType>() {
		{
		}
	};

	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		}
	};

	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();

	public Map<String, EType> getIdMap() {
		return this.idMap;
	}

	public Map<String, DatamartPrimary> getPrimaryList() {
		return this.primaryList;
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
		return "MeasurementCube";
	}

	/**
	 * Returns a new empty list instead of null when the column has no primary entry, so callers
	 * can iterate without a null check.
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		ArrayList<Object> l = new ArrayList<Object>();
		return l;
	}

	public boolean contains(Object key) {
		boolean isContain = false;
		// Only keys present in idMap are checked; with idMap still empty as built here, the loop
		// does not run and the result is false.
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null
					&& primaryList.get(primaryKeyName).getKeys() != null
					&& primaryList.get(primaryKeyName).getKeys()
							.contains(key)) {
				isContain = true;
				break;
			}
		}
		return isContain;
	}

	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>() {
			{
				// The filter's options come from its own MDX query, which lists all MeasureType
				// members on rows with an empty column set.
				add(new DatamartFilter(DatamartFilter.MultipleType.SINGLE, DatamartFilter.FilterType.SLICER,
						"[MeasureType].[measureType]", "select {} on columns," +
								"[MeasureType].[measureType].members on rows from Measurement", false));
			}
		};
	}

	public String getPrimaryFilterId() {
		return "";
	}

	public void clearCache() {
		// While a pending clear is counting down, restart pushes it back by another 50 ms, so a
		// burst of calls leads to one clear after the last call.
		if (clearCacheTimer != null && clearCacheTimer.isRunning()) {
			clearCacheTimer.restart();
		} else {
			clearCacheTimer = new Timer(50, new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent event) {
					RolapConnection cacheConnection = null;
					try {
						// Uses its own connection rather than the connection field, so an open
						// query connection is not closed here; finally closes it even when the
						// clear fails.
						cacheConnection = DatamartsServiceBinder.getPersistenceService().getMondrianConnection(
								getPersistenceUnit(), "net.pelnono.app.it.model.cubes");
						DatamartsServiceBinder.getPersistenceService().clearCubeCache(cacheConnection,
								"Measurement");
					} catch (SQLException e) {
						log.error("{}", e);
					} finally {
						if (cacheConnection != null) {
							cacheConnection.close();
						}
					}
				}
			});
			// One-shot: the listener fires once per start or restart.
			clearCacheTimer.setRepeats(false);
			clearCacheTimer.start();
		}
	}

	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return this.typesMap;
	}

	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public RolapConnection connect() {
		if (connection == null) {
			// load mondrian connection
			try {
				// On SQLException the error is only logged and the field stays null, so callers
				// must check for null.
				connection = DatamartsServiceBinder.getPersistenceService().getMondrianConnection(getPersistenceUnit(),
						"net.pelnono.app.it.model.cubes");
			} catch (SQLException e) {
				log.error("{}", e);
			}
		}
		return connection;
	}

	public void disconnect() {
		if (connection != null) {
			connection.close();
			connection = null;
		}
	}
	
	public void renderFilters() {	
		connect();
		if (this.connection != null) {
			for (DatamartFilter filter : getFilters()) {
				// Clearing first stops repeated renders from adding the same members twice.
				filter.clearData();
				DerivedCellSet cellSet = new DerivedCellSet(
						DatamartsServiceBinder.getPersistenceService().sendQuery(this.connection, getVendorSql(filter)),
						DatamartsServiceBinder.getDSLMetadataService(), user);
				List<DerivedAxis> axes = cellSet.getAxes();
				// Axis.ROWS has ordinal 1 in olap4j, so this takes the second axis, where the
				// filter query puts its members.
				DerivedAxis rowsAxis = axes.get(Axis.ROWS.ordinal());
				for (DerivedPosition position : rowsAxis.getPositions()) {
					// Only the first member of each row position is recorded, as hierarchy name
					// plus unique name.
					DerivedMember measure = position.getMembers().get(0);
					filter.addOlapItem(measure.getHierarchy().getName(), measure.getUniqueName());
				}
			}
		}
		// Runs even when connect failed; disconnect ignores a null connection.
		disconnect();
	}
	
	public String applyFilters() {
		String filteredStatement = statement;
		// Must run before the loop so each filter's getCondition reflects its current selection.
		computeConditions();
		for (DatamartFilter filter : getFilters()) {
			if (filter.getCondition() != null) {
				filteredStatement = filteredStatement.replace(filter.getDecoratedName(),
						filter.getCondition().replace("'", ""));
			} else {
				filteredStatement = filteredStatement.replace(filter.getDecoratedName(), "");
			}
		}
		// Order matters: "(<empty>,a)" loses "<empty>," and becomes "(a)", "(a,<empty>)" loses
		// ",<empty>" and becomes "(a)", and any remaining "<empty>" is dropped.
		filteredStatement = filteredStatement.replace("<empty>,", "").replace(",<empty>", "").replace("<empty>",
				"");
		log.debug("MeasurementCube:" + filteredStatement);
		return filteredStatement;
		
	}
	
	public DerivedCellSet getResults() {
		// Stays null and is returned as null when no connection could be opened.
		DerivedCellSet derivedCellSet = null;
		connect();
		if (this.connection != null) {
			derivedCellSet = new DerivedCellSet(
					DatamartsServiceBinder.getPersistenceService().sendQuery(this.connection, applyFilters()),
					DatamartsServiceBinder.getDSLMetadataService(), user);
		}
		disconnect();
		return derivedCellSet;
	}

	@Test
	public void TestMeasurementCube() {
		// Filters are rendered first so they hold data before the main query runs; the assertion
		// then fails if no connection could be made.
		this.renderFilters();
		Assert.assertNotNull(getResults());
	}

}
