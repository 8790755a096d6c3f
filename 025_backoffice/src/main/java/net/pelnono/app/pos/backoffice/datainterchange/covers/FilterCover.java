/*
 * Wraps a Filter entity so data interchange code can read and write its properties while tracking
 * which ones were written. Each setter passes the value straight to the entity and sets its
 * matching change flag. The user group is read back as a freshly built UserGroupCover, and
 * extendEntityToCoverMap lets a caller collect entity-to-cover pairs.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import org.eclipse.osbp.authentication.account.entities.Filter;
import org.eclipse.osbp.authentication.account.entities.UserGroup;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Cover-Class for the Entity Filter
 * 
 */
public class FilterCover implements IEntityCover<Filter> {

	/**
	 * Builds a new empty Filter to wrap, then reports the creation under the name "Filter" only if
	 * getDataInterchangeService returns a service.
	 */
	public FilterCover() {
		log.debug("instantiated");
		setEntity(new Filter());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Filter");
		}
	}

	/**
	 * Keeps the given Filter by reference, so setter calls change the caller's object; a null
	 * entity is accepted here and makes the property accessors throw later.
	 */
	public FilterCover(Filter entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Filter");
		}
	}

	/**
	 * Being static, the logger is set up before either constructor runs, even though it is
	 * declared after them.
	 */
	private static final Logger log = LoggerFactory.getLogger(FilterCover.class);

	protected Filter entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Change flags are Boolean objects that start null; only setters touch them, and only to true,
	 * so a flag reads null until its setter runs.
	 */
	protected Boolean idChanged;

	protected Boolean filterChanged;

	protected Boolean inversChanged;

	protected Boolean userGroupChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(Filter entity) {
		this.entity = entity;
	}

	@Override
	public Filter getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}

	public String getId() {
		return entity.getId();
	}

	public void setFilter(String filter) {
		entity.setFilter(filter);
		filterChanged = true;
	}

	public String getFilter() {
		return entity.getFilter();
	}

	public void setInvers(boolean invers) {
		entity.setInvers(invers);
		inversChanged = true;
	}

	public boolean getInvers() {
		return entity.getInvers();
	}

	/**
	 * Reads the cover's entity field directly, so a null cover throws NullPointerException and the
	 * flag stays unset.
	 */
	public void setUserGroupFromCover(UserGroupCover userGroup) {
		entity.setUserGroup(userGroup.entity);
		userGroupChanged = true;
	}

	public void setUserGroup(UserGroup userGroup) {
		entity.setUserGroup(userGroup);
		userGroupChanged = true;
	}

	/**
	 * Each call returns a new cover object, so two calls give two distinct covers over the same
	 * UserGroup; a missing group gives null.
	 */
	public UserGroupCover getUserGroup() {
		if (entity.getUserGroup() != null) {
			return new UserGroupCover(entity.getUserGroup());
		}
		return null;
	}

	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getFilterChanged() {
		return this.filterChanged;
	}

	public Boolean getInversChanged() {
		return this.inversChanged;
	}

	public Boolean getUserGroupChanged() {
		return this.userGroupChanged;
	}

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (@SuppressWarnings("rawtypes")
		IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}

}
