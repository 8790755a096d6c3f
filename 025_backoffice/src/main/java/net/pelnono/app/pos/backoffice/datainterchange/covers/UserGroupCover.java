/*
 * Wraps a UserGroup entity so data-interchange code can write its fields while recording which
 * ones were written. Each setter forwards to the wrapped entity and raises a matching changed
 * flag, which the changed getters report. User accounts and filters can be set as whole lists,
 * from entities or from covers, or added one at a time. Only covers added one at a time are kept,
 * so that extendEntityToCoverMap can register them, depth first, before this cover. Both
 * constructors announce the creation to the data-interchange service when one is bound.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.authentication.account.entities.Filter;
import org.eclipse.osbp.authentication.account.entities.UserAccount;
import org.eclipse.osbp.authentication.account.entities.UserGroup;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserGroupCover implements IEntityCover<UserGroup> {
	/**
	 * Starts from a fresh UserGroup; when the service lookup below yields null, the creation is
	 * simply not announced.
	 */
	public UserGroupCover() {
		log.debug("instantiated");
		setEntity(new UserGroup());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("UserGroup");
		}
	}

	/**
	 * Wraps the given entity as is, without copying, so every write through this cover lands on
	 * the caller's object.
	 */
	public UserGroupCover(UserGroup entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("UserGroup");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(UserGroupCover.class);

	/**
	 * Protected so other covers in this package can take the wrapped entity directly, as
	 * setUserAccountFromCover does with each UserAccountCover.
	 */
	protected UserGroup entity;
	/**
	 * Holds the covers passed to addToUserAccount and addToUserGroupFilter, in call order, for
	 * extendEntityToCoverMap; covers given as whole lists to the FromCover setters are not kept
	 * here.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/* *******************************************************
	 *                   Attributes                          *
	 * *******************************************************
	 */
	protected Boolean idChanged;
	/**
	 * The flags are Boolean objects: null means the matching setter was not called, true means it
	 * was, and nothing in this class sets one back to false.
	 */
	protected Boolean userGroupNameChanged;
	protected Boolean positionChanged;
	protected Boolean tenantChanged;
	protected Boolean defaultPerspectiveChanged;
	protected Boolean localeTagChanged;
	protected Boolean themeChanged;
	protected Boolean printServiceChanged;
	protected Boolean userAccountChanged;
	protected Boolean userGroupFilterChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(UserGroup entity) {
		this.entity = entity;
	}

	@Override
	public UserGroup getEntity() {
		return this.entity;
	}

	/**
	 * Looks the service up on every call rather than caching it, so each constructor sees whatever
	 * WorkerThreadServiceBinder returns at that moment, possibly null.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/* **************************************************
	 *                   Getter/Setter
	 * **************************************************
	 */

	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}

	public String getId() {
		return entity.getId();
	}

	public void setUserGroupName(String userGroupName) {
		entity.setUserGroupName(userGroupName);
		userGroupNameChanged = true;
	}

	public String getUserGroupName() {
		return entity.getUserGroupName();
	}

	public void setPosition(String position) {
		entity.setPosition(position);
		positionChanged = true;
	}

	public String getPosition() {
		return entity.getPosition();
	}

	public void setTenant(String tenant) {
		entity.setTenant(tenant);
		tenantChanged = true;
	}

	public String getTenant() {
		return entity.getTenant();
	}

	public void setDefaultPerspective(String defaultPerspective) {
		entity.setDefaultPerspective(defaultPerspective);
		defaultPerspectiveChanged = true;
	}

	public String getDefaultPerspective() {
		return entity.getDefaultPerspective();
	}

	public void setLocaleTag(String localeTag) {
		entity.setLocaleTag(localeTag);
		localeTagChanged = true;
	}

	public String getLocaleTag() {
		return entity.getLocaleTag();
	}

	public void setTheme(String theme) {
		entity.setTheme(theme);
		themeChanged = true;
	}

	public String getTheme() {
		return entity.getTheme();
	}

	public void setPrintService(String printService) {
		entity.setPrintService(printService);
		printServiceChanged = true;
	}

	public String getPrintService() {
		return entity.getPrintService();
	}

	/**
	 * Copies each cover's wrapped entity into a new list and hands that list to the entity. The
	 * covers themselves are not recorded, so extendEntityToCoverMap will not reach them; a null
	 * element throws NullPointerException at e.entity.
	 */
	public void setUserAccountFromCover(List<UserAccountCover> userAccount) {
		List<UserAccount> reflist = new ArrayList<UserAccount>();
		for(UserAccountCover e:userAccount){
			reflist.add(e.entity);	// referenced entities are not cloned but referenced by reference
		}
		entity.setUserAccount(reflist);
		userAccountChanged = true;
	}

	/**
	 * Hands the caller's list to the entity as is, without building a new one.
	 */
	public void setUserAccount(List<UserAccount> userAccount) {
		entity.setUserAccount(userAccount);
		userAccountChanged = true;
	}

	/**
	 * Only this path, and not the list setters, records the cover so that it later appears in the
	 * entity-to-cover map.
	 */
	public void addToUserAccount(UserAccountCover refCover) {
		entity.addToUserAccount(refCover.entity); // referenced entities are not cloned but referenced by reference
		referencedEntityCovers.add(refCover); // for further cloning the references need to be kept
		userAccountChanged = true;
	}

	/**
	 * Adds the entity alone: no cover is recorded, and userAccountChanged keeps whatever value it
	 * had.
	 */
	public void addToUserAccountFromEntity(UserAccount ref) {
		entity.addToUserAccount(ref);
	}

	/**
	 * Builds a new list of new covers on each call, so adding to or removing from the result does
	 * not touch the entity. Writes made through one of the covers do reach the shared UserAccount
	 * object. The loop expects entity.getUserAccount() to return a list and not null.
	 */
	public List<UserAccountCover> getUserAccount() {
		List<UserAccountCover> coverlist = new ArrayList<UserAccountCover>();
		for(UserAccount e: entity.getUserAccount()){
			coverlist.add(new UserAccountCover(e));
		}
		return coverlist;
	}

	/**
	 * Same pattern as setUserAccountFromCover: the entities are shared and not cloned, and the
	 * covers are not kept for the map.
	 */
	public void setUserGroupFilterFromCover(List<FilterCover> userGroupFilter) {
		List<Filter> reflist = new ArrayList<Filter>();
		for(FilterCover e:userGroupFilter){
			reflist.add(e.entity);	// referenced entities are not cloned but referenced by reference
		}
		entity.setUserGroupFilter(reflist);
		userGroupFilterChanged = true;
	}

	public void setUserGroupFilter(List<Filter> userGroupFilter) {
		entity.setUserGroupFilter(userGroupFilter);
		userGroupFilterChanged = true;
	}

	public void addToUserGroupFilter(FilterCover refCover) {
		entity.addToUserGroupFilter(refCover.entity); // referenced entities are not cloned but referenced by reference
		referencedEntityCovers.add(refCover); // for further cloning the references need to be kept
		userGroupFilterChanged = true;
	}

	/**
	 * Like addToUserAccountFromEntity: no cover is recorded and userGroupFilterChanged is left as
	 * it was.
	 */
	public void addToUserGroupFilterFromEntity(Filter ref) {
		entity.addToUserGroupFilter(ref);
	}

	/**
	 * A fresh list of fresh FilterCover objects on each call, each wrapping the same Filter object
	 * the group holds.
	 */
	public List<FilterCover> getUserGroupFilter() {
		List<FilterCover> coverlist = new ArrayList<FilterCover>();
		for(Filter e: entity.getUserGroupFilter()){
			coverlist.add(new FilterCover(e));
		}
		return coverlist;
	}


	/* *******************************************************
	 *                   getter for changed					 *
	 * *******************************************************
	 */
	public Boolean getIdChanged() {
		// Example: on a new cover this returns null; after setId("a") it returns true.
		return idChanged;
	}
	public Boolean getUserGroupNameChanged() {
		return userGroupNameChanged;
	}
	public Boolean getPositionChanged() {
		return positionChanged;
	}
	public Boolean getTenantChanged() {
		return tenantChanged;
	}
	public Boolean getDefaultPerspectiveChanged() {
		return defaultPerspectiveChanged;
	}
	public Boolean getLocaleTagChanged() {
		return localeTagChanged;
	}
	public Boolean getThemeChanged() {
		return themeChanged;
	}
	public Boolean getPrintServiceChanged() {
		return printServiceChanged;
	}
	public Boolean getUserAccountChanged() {
		return userAccountChanged;
	}
	public Boolean getUserGroupFilterChanged() {
		return userGroupFilterChanged;
	}

	/**
	 * Registers the covers of the referenced entities, recursively,
	 * and then this cover in the given entity-to-cover map.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Example: after addToUserAccount(a) and then addToUserGroupFilter(f), a registers itself
		// and anything it references, then f does the same, and this group's entity is put last.
		// Because Map.put replaces, an entity reached twice ends up mapped to whichever cover
		// registered it last.
		for (IEntityCover refCover : referencedEntityCovers) {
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
