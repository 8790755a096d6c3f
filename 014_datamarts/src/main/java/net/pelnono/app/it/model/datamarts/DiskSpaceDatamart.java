/*
 * Runs an MDX query against the DiskSpace cube that ranks partition members by a measurement in
 * descending order, sliced by one chosen measure type. renderFilters fills the filter's choices by
 * querying the measure-type members, applyFilters builds the final statement, and getResults sends
 * it and wraps the result in a DerivedCellSet. The Mondrian connection is a shared field: connect
 * opens it lazily and disconnect closes it, and renderFilters and getResults each open and close
 * it around their own work. clearCache defers cube-cache clearing through a single-shot Swing
 * timer. A JUnit test renders the filters and then checks that results come back.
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

@SuppressWarnings({"rawtypes"})
public class DiskSpaceDatamart extends ACubeDatamart {
	private static Logger log = LoggerFactory.getLogger("datamarts");

	private IUser user;
	private IDSLMetadataService dslMetadataService;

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

	@Override
	public String getName() {
		return "DiskSpace";
	}
	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		// When the column has no primary entry, a new empty list is returned, so callers get a
		// list rather than null.
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		}
		ArrayList<Object> l = new ArrayList<>();
		return l;
	}
	@SuppressWarnings("unchecked")
	@Override
	public boolean contains(Object key) {
		// Only names present in idMap are checked. idMap is built empty, so this returns false
		// until entries are added to it.
		for (String primaryKeyName : idMap.keySet()) {
			if (this.primaryList.get(primaryKeyName) != null && this.primaryList.get(primaryKeyName).getKeys() != null && this.primaryList.get(primaryKeyName).getKeys().contains(key))
				return true;
		}
		return false;
	}

	// The part between hashes in the slicer is replaced by applyFilters, using each filter's
	// decorated name, before the query is sent.
	private String statement = "select Non Empty Order([Partitions].[partition].Members,[Measures].[measurement],Desc) on rows,Non Empty [Measures].[measurement] on columns from DiskSpace where (#[MeasureType].[measureType]#)";

	private RolapConnection connection = null;

	@SuppressWarnings("serial")
	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		// construct list
		return new ArrayList<DatamartFilter>() {
			{
				// This is a single-choice slicer. Its query puts all measureType members on rows
				// and an empty set on columns, which is why renderFilters reads its options from
				// the rows axis.
				add(new DatamartFilter(
						DatamartFilter.MultipleType.SINGLE,
						DatamartFilter.FilterType.SLICER, 
						"[MeasureType].[measureType]", 
						"select {} on columns,[MeasureType].[measureType].members on rows from DiskSpace",
						false));
			}
		};
	}

	@Override
	public String getPrimaryFilterId() {
		return "";
	}

	private Timer clearCacheTimer;

	@Override
	public void clearCache() {
		// A timer that is still pending is restarted, which pushes the clear back by another 50
		// ms. A burst of calls therefore ends in one cache clear.
		if (clearCacheTimer != null && clearCacheTimer.isRunning()) {
			clearCacheTimer.restart();
		} else {
			clearCacheTimer = new Timer(50, new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent event) {
					// A separate local connection is used, not the shared field, so the clear
					// neither depends on nor closes a connection that connect may be holding.
					RolapConnection cacheConnection = null;
					try {
						cacheConnection = DatamartsServiceBinder.getPersistenceService().getMondrianConnection(getPersistenceUnit(), "net.pelnono.app.it.model.cubes");
						DatamartsServiceBinder.getPersistenceService().clearCubeCache(cacheConnection, "DiskSpace");
					} catch (SQLException e) {
						log.error("{}", e);
					} finally {
						if (cacheConnection != null) {
							cacheConnection.close();
						}
					}
				}
			});
			// The timer fires once. Without this, the cache would be cleared every 50 ms.
			clearCacheTimer.setRepeats(false);
			clearCacheTimer.start();
		}

	}

	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper();
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{}
	};
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{}
	};
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{}
	};
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{}
	};

	private Map<String, String> resultAttributes = new LinkedHashMap<>();

	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	@Override
	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		return "businessdata";
	}

	@Override
	public RolapConnection connect() {
		// If getMondrianConnection throws, the field stays null and the SQLException is only
		// logged. Callers must check for null.
		if (connection == null) {
			try {
				connection = DatamartsServiceBinder.getPersistenceService().getMondrianConnection(getPersistenceUnit(), "net.pelnono.app.it.model.cubes");
			} catch (SQLException e) {
				log.error("{}", e);
				return connection;
			}
		}
		return connection;
	}

	@Override
	public void disconnect() {
		if (connection != null) {
			connection.close();
			// The field is reset so that the next connect opens a new connection instead of
			// reusing a closed one.
			connection = null;
		}
	}

	@Override
	public void renderFilters() {
		connect();
		if (connection != null) {
			for (DatamartFilter filter : getFilters()) {
				// The filter's data is cleared first, so repeated calls do not pile up duplicate
				// items.
				filter.clearData();
				DerivedCellSet cellSet = new DerivedCellSet(DatamartsServiceBinder.getPersistenceService().sendQuery(connection, getVendorSql(filter)), DatamartsServiceBinder.getDSLMetadataService(), user);
				List<DerivedAxis> axes = cellSet.getAxes();
				DerivedAxis rowsAxis = axes.get(Axis.ROWS.ordinal());
				for (DerivedPosition position : rowsAxis.getPositions()) {
					// Only the first member of each row position is taken, since the filter query
					// has a single hierarchy on rows.
					DerivedMember measure = (DerivedMember) position.getMembers().get(0);
					filter.addOlapItem(measure.getHierarchy().getName(), measure.getUniqueName());
				}
			}
		}
		disconnect();
	}

	@Override
	public String applyFilters() {
		String filteredStatement = statement;
		computeConditions();
		for (DatamartFilter filter : getFilters()) {
			// Single quotes are stripped from the condition. A null condition removes the
			// placeholder entirely.
			if (filter.getCondition() != null)
				filteredStatement = filteredStatement.replace(filter.getDecoratedName(), filter.getCondition().replace("'",""));
			else
				filteredStatement = filteredStatement.replace(filter.getDecoratedName(), "");
		}
		// remove empty expression parts
		filteredStatement = filteredStatement.replace("<empty>,", "");
		// The forms with a comma attached are removed before the bare marker, so the separator
		// goes with the empty part. For example, "(<empty>,x)" becomes "(x)" rather than "(,x)".
		filteredStatement = filteredStatement.replace(",<empty>", "");
		filteredStatement = filteredStatement.replace("<empty>", "");
		
		log.debug("DiskSpace:"+filteredStatement);
		return filteredStatement;
	}

	@Override
	public DerivedCellSet getResults() {
		DerivedCellSet derivedCellSet = null;
		connect();
		// When no connection could be opened, null is returned without any query being sent.
		if (connection != null) {
			derivedCellSet = new DerivedCellSet(DatamartsServiceBinder.getPersistenceService().sendQuery(connection, applyFilters()),DatamartsServiceBinder.getDSLMetadataService(), user);
		}
		disconnect();

		return derivedCellSet;
	}

	@Test
	public void TestDiskSpace() {
		// The filters must be rendered before getResults, so that computeConditions in
		// applyFilters has filter data to work with.
		renderFilters();
		Assert.assertNotNull(getResults());
	}

}
