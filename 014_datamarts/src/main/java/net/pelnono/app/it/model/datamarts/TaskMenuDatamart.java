package net.pelnono.app.it.model.datamarts;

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

/**
 * Class 'TaskMenu' datamart:
 *
 */
public class TaskMenuDatamart extends ATaskDatamart {

	/** The log. */
	private static Logger log = LoggerFactory.getLogger("datamarts");
	
	/** The user. */
	private IUser user;
	
	/** The dsl metadata service. */
	private IDSLMetadataService dslMetadataService;
	
	/** The axis map. */
	private Map<Integer, ArrayList<String>> axisMap = new LinkedHashMap<Integer, ArrayList<String>>() {{
		// These column names are the task fields, in display order, that SqlCellSet reads from
		// each summary.
		put(0, new ArrayList<String>() {{ add("TaskId");add("Priority");add("Name");add("Status");add("Subject");add("ProcessId");add("CreatedOn");
	 }});
	 }};
	 
	 /** The datamart dto mapper. */
	 private DatamartDtoMapper datamartDtoMapper = new DatamartDtoMapper();
	
	/** The id map. */
	private Map<String, IDataMart.EType> idMap = new LinkedHashMap<String, IDataMart.EType>() {{
	}};
	
	/** The primary list. */
	private Map<String, DatamartPrimary> primaryList = new LinkedHashMap<String, DatamartPrimary>() {{
	}};
	
	/**
	 * Gets the id map.
	 *
	 * @return the id map
	 */
	public Map<String, IDataMart.EType> getIdMap() {
		return idMap;
	}
	
	/**
	 * Gets the primary list.
	 *
	 * @return the primary list
	 */
	public Map<String, DatamartPrimary> getPrimaryList() {
		return primaryList;
	}
	
	/**
	 * Gets the axis map.
	 *
	 * @return the axis map
	 */
	public Map<Integer, ArrayList<String>> getAxisMap() {
		return axisMap;
	}
	
	/** The types map. */
	private Map<String, IDataMart.EType> typesMap = new LinkedHashMap<String, IDataMart.EType>() {{
	 }};
	
	/** The types prop. */
	private Map<String, String> typesProp = new LinkedHashMap<String, String>() {{
	 }};
	 
	 /**
 	 * Gets the types prop.
 	 *
 	 * @return the types prop
 	 */
	 public Map<String, String> getTypesProp() {
		 return typesProp;
	 }
	
	/** The result attributes. */
	private Map<String, String> resultAttributes = new LinkedHashMap<String, String>();
	
	/**
	 * Gets the user.
	 *
	 * @return the user
	 */
	public IUser getUser() {
		return user;
	}

	/**
	 * Sets the user.
	 *
	 * @param user
	 *            the user to set
	 */
	public  void setUser(IUser user) {
		this.user = user;
	}

	/**
	 * Gets the name. used to register the datamart in declarative services
	 *
	 * @return the name
	 */
	public String getName() {
		return "TaskMenu";
	}
	
	/**
	 * Gets the primary list keys.
	 *
	 * @param columnId the column id
	 * @return the primary list keys
	 */
	public List<Object> getPrimaryListKeys(String columnId) {
		if (primaryList.get(columnId) != null)
			return primaryList.get(columnId).getKeys();
		else {
			ArrayList<Object> l = new ArrayList<>();
			return l;
		}
	}
	
	/**
	 * Contains.
	 *
	 * @param key the key
	 * @return true, if successful
	 */
	public boolean contains(Object key) {
		// With idMap empty as declared, this returns false.
		for (String primaryKeyName : idMap.keySet()) {
			if (primaryList.get(primaryKeyName) != null && primaryList.get(primaryKeyName).getKeys() != null && primaryList.get(primaryKeyName).getKeys().contains(key))
				return true;
		}
		return false;
	}
	
	/**
	 * Initialize filter map.
	 *
	 * @return the array list
	 */
	protected ArrayList<DatamartFilter> initializeFilterMap() {
		return new ArrayList<DatamartFilter>();
			}
	
	/**
	 * Gets the primary filter id.
	 *
	 * @return the primary filter id
	 */
	public String getPrimaryFilterId() {
		return "";
	}
	
	/**
	 * Clear cache.
	 */
	public void clearCache() {

	}
	
	/**
	 * Gets the result attribute.
	 *
	 * @param attributeName the attribute name
	 * @return the result attribute
	 */
	public String getResultAttribute(String attributeName) {
		return resultAttributes.get(attributeName);
	}

	/**
	 * Gets the types map.
	 *
	 * @return the types map
	 */
	public Map<String, IDataMart.EType> getTypesMap() {
		return this.typesMap;
	}
	
	/**
	 * Gets the persistence unit.
	 *
	 * @return the persistence unit
	 */
	public String getPersistenceUnit() {
		// No persistence unit is used. Data comes from the BPM task client instead of SQL.
		return null;
	}
	
	/**
	 * More to Load.
	 */
	private boolean moreToLoad = false;

	/**
	 * No connection is used by this datamart.
	 *
	 * @return the connection
	 */
	@Override
	public Connection connect() {
		return null;
	}
	
	/**
	 * No connection is used by this datamart.
	 */
	public void disconnect() {
	}
	
	/**
	 * this method should render the filter lists (fill them from their own persistence source)
	 * it uses filter.addItem(NAME), filter.addItem(ID, NAME, SELECTED)
	 */
	public void renderFilters() {	
		for (DatamartFilter filter :  getFilters()) {
			// Items are cleared first so that repeated rendering does not duplicate groups or
			// users.
			filter.clearData();
			// The names must match exactly and case-sensitively. Other filters stay empty.
			if (filter.getName().equals("Groups"))
				for (String grp : DatamartsServiceBinder.getBpmEngine().getGroups())
					filter.addItem(grp, true);
			if (filter.getName().equals("Users"))
				for (String usr : DatamartsServiceBinder.getBpmEngine().getUsers())
					filter.addItem(usr, true);
		}
	}

	/**
	 * Gets the results.
	 *
	 * @return the results
	 */
	public DerivedCellSet getResults() {
		List<BPMTaskSummary> tasks;
		if (user != null) {
			// The call with false is tried first. The call with true is made only when that
			// returns null or no tasks.
			tasks = DatamartsServiceBinder.getTaskClient().getUserTaskList(user, false);
			if (tasks == null || tasks.size() == 0)
				tasks = DatamartsServiceBinder.getTaskClient().getUserTaskList(user, true);
			// No JDBC metadata exists, because rows come from the task summaries mapped onto axis
			// 0.
			return new DerivedCellSet(new SqlCellSet(tasks, getAxisMap()), null, DatamartsServiceBinder.getDSLMetadataService(), user);
		}
		// Without a user no task list is fetched.
		return null;
	}
	
	/**
	 * Gets the results for a single task of the user.
	 *
	 * @param client the task client
	 * @param taskId the task id
	 * @return the results
	 */
	public DerivedCellSet getResultsByTaskId(IBPMTaskClient client, Long taskId) {
		List<BPMTaskSummary> myTasks = new ArrayList<BPMTaskSummary>();
		// The list always holds exactly one element, whatever getUserTask returns for this task
		// and user.
		myTasks.add(client.getUserTask(taskId, user));
		return new DerivedCellSet(new SqlCellSet(myTasks, getAxisMap()), null, DatamartsServiceBinder.getDSLMetadataService(), user);
	}
	
	/**
	 * Test task menu.
	 */
	@Test
	public void TestTaskMenu() {
		renderFilters();
		// Needs a bound task client and a set user. Without a user getResults returns null and the
		// assertion fails.
		Assert.assertNotNull(getResults());
	}
}
