/*
 * Supplies a task-list datamart built from BPM engine tasks rather than SQL, so it has no
 * persistence unit or database connection. getResults asks the task client for the current user's
 * tasks and wraps them in a cell set whose single column axis is the axisMap list. setUser must be
 * called first, because getResults returns null while no user is set. renderFilters fills the
 * filters named "Groups" and "Users" from the engine's lists. The id, primary and type maps start
 * empty.
 */
package net.pelnono.app.pos.common.datamarts;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.bpm.api.BPMTaskSummary;
import org.eclipse.osbp.bpm.api.IBPMTaskClient;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.datamart.common.ATaskDatamart;
import org.eclipse.osbp.xtext.datamart.common.DatamartDtoMapper;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.sql.SqlCellSet;
import org.junit.Assert;
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskInfoDatamart extends ATaskDatamart {
	private static Logger log = LoggerFactory.getLogger("datamarts."+TaskInfoDatamart.class.getName());

	private IUser user;
	private IDSLMetadataService dslMetadataService;

	/**
	 * Axis 0 holds the column names in insertion order, which the LinkedHashMap keeps. Both
	 * getResults and getResultsByTaskId hand this map to SqlCellSet, so the columns follow this
	 * order.
	 */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {
		{
			put(0, new ArrayList<String>() {
				{
					add("TaskId");
					add("ProcessId");
					add("Priority");
					add("ActualOwner");
					add("Name");
					add("Subject");
					add("Status");
					add("CreatedOn");

				}
			});
		}
	};

	private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper();
	/**
	 * idMap and primaryList start empty, so contains returns false and getPrimaryListKeys returns
	 * an empty list until entries are added.
	 */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
		}
	};
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {
		{
		}
	};
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {
		{
		}
	};
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {
		{
		}
	};

	/**
	 * Nothing in this class adds entries, so getResultAttribute returns null for any name that is
	 * absent.
	 */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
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
		return "TaskInfo";
	}

	@Override
	public List<Object> getPrimaryListKeys(String columnId) {
		// An unknown column id yields a new empty list rather than null, so callers can iterate
		// over the result directly.
		if (primaryList.get(columnId) != null) {
			return primaryList.get(columnId).getKeys();
		} else {
			List<Object> l = new ArrayList<>();
			return l;
		}
	}

	public boolean contains(Object key) {
		// Only primary keys named in idMap are checked; while idMap is empty, the loop body never
		// runs.
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null
					&& primaryList.get(primaryKeyName).getKeys().contains(key)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<>();
	}

	@Override
	public String getPrimaryFilterId() {
		return "";
	}

	public void clearCache() {
		return;
	}

	@Override
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	public Map<String, IDataMart.EType> getTypesMap() {
		return typesMap;
	}

	@Override
	public String getPersistenceUnit() {
		return null;
	}

	@Override
	public Connection connect() {
		return null;
	}

	@Override
	public void disconnect() {
	}

	public void renderFilters() {
		// Each filter is cleared before it is refilled, so repeated calls do not duplicate items.
		// Filters named anything other than "Groups" or "Users" are left empty.
		for (DatamartFilter filter : getFilters()) {
			filter.clearData();

			// TODO: adding custom filter items
			if (filter.getName().equals("Groups")) {
				for (String grp : DatamartsServiceBinder.getBpmEngine().getGroups()) {
					filter.addItem(grp, true);
				}
			}
			if (filter.getName().equals("Users")) {
				for (String usr : DatamartsServiceBinder.getBpmEngine().getUsers()) {
					filter.addItem(usr, true);
				}
			}
		}
	}

	@Override
	public DerivedCellSet getResults() {
		// With no user there is nothing to query, so the method falls through to return null.
		if (user != null) {

			List<BPMTaskSummary> tasks = DatamartsServiceBinder.getTaskClient().getUserTaskList(user, false);

			// A null or empty first result triggers a second call with the flag set to true. That
			// second result is used as is, even if it is null or empty.
			if (tasks == null || tasks.size() == 0) {
				tasks = DatamartsServiceBinder.getTaskClient().getUserTaskList(user, true);
			}

			return new DerivedCellSet(new SqlCellSet(tasks, getAxisMap()), null,
					DatamartsServiceBinder.getDSLMetadataService(), user);
		}
		return null;
	}

	/**
	 * Builds a one-row cell set for the task with the given id, looked up for the current user
	 * through the supplied client instead of the service binder's client.
	 */
	public DerivedCellSet getResultsByTaskId(IBPMTaskClient client, Long taskId) {
		List<BPMTaskSummary> myTasks = new ArrayList<>();
		myTasks.add(client.getUserTask(taskId, user));
		return new DerivedCellSet(new SqlCellSet(myTasks, getAxisMap()), null,
				DatamartsServiceBinder.getDSLMetadataService(), user);
	}

	/**
	 * Runs filter rendering and then a result query, and requires a cell set to come back.
	 */
	@Test
	public void TestTaskInfo() {
		renderFilters();
		Assert.assertNotNull(getResults());
	}
}
