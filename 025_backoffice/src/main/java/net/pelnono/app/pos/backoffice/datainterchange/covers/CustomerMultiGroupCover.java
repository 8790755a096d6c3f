package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomerGroupHead;
import net.pelnono.app.pos.common.entities.CustomerGroupMember;
import net.pelnono.app.pos.common.entities.CustomerMultiGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The master and members references have the same type as this class. Reading them therefore
 * creates further CustomerMultiGroupCover instances, each of which runs the constructor and its
 * creation report.
 */
public class CustomerMultiGroupCover implements IEntityCover<CustomerMultiGroup> {
	/**
	 * logger
	 */
	private static final Logger log = LoggerFactory.getLogger(CustomerMultiGroupCover.class);

	/**
	 * Attention!
	 * No serialization supported
	 */
	protected CustomerMultiGroup entity;
	
	/**
	 * references to their covers managed from the entity
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag is null until its setter runs; callers must treat null as "not changed".
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean headsChanged;
	protected Boolean masterChanged;
	protected Boolean membersChanged;
	protected Boolean groupsChanged;
	
	/**
	 * The default constructor creates a new entity through it's entity class'
	 * default constructor
	 */
	public CustomerMultiGroupCover() {
		log.debug("instantiated");
		setEntity(new CustomerMultiGroup());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null)
			datainterchange.notifyOfEntityCreation(CustomerMultiGroup.class.getSimpleName());
	}

	/**
	 * This constructor can be used to wrap an already known entity instance
	 * within it's appropriate cover
	 * 
	 * @param entity the entity instance to be wrapped
	 */
	public CustomerMultiGroupCover(CustomerMultiGroup entity) {
		log.debug("instantiated");
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		// This runs for an existing entity too, so wrapping one is reported as a creation. The
		// report is skipped when no service is bound.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null)
			datainterchange.notifyOfEntityCreation(CustomerMultiGroup.class.getSimpleName());
	}
	
	/**
	 * Called from garbage collector! No special connections needed anymore.
	 * Delete references for garbage collector!
	 */
	@Override
	protected void finalize() {
		// clear held annotated references and so prevent memory-leaks
		//TODO how recursive should the clear be? is it more performant to leave references?
		referencedEntityCovers.clear();
		
		log.debug("finalize called");
	}

	@Override
	public void setEntity(CustomerMultiGroup entity) {
		this.entity = entity;
	}

	@Override
	public CustomerMultiGroup getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setName(String name) {
		this.entity.setName(name);
		this.nameChanged = true;
	}
	
	public String getName() {
		return this.entity.getName();
	}

	public void setHeadsFromCover(List<CustomerGroupHeadCover> heads) {

		// Replaces the whole list. The covers are not kept in referencedEntityCovers, so
		// extendEntityToCoverMap does not reach them. A null list throws.
		List<CustomerGroupHead> reflist = new ArrayList<CustomerGroupHead>();
		for(CustomerGroupHeadCover e: heads) {
			reflist.add(e.entity);
		}
		
		this.entity.setHeads(reflist);
		this.headsChanged = true;
	}
	/**
	 * This method has to be called with attention! only if reference list is prepared well e.g. for lazy loading (implementors responsibility!)
	 */
	public void setHeads(List<CustomerGroupHead> heads) {
		this.entity.setHeads(heads);
		this.headsChanged = true;
	}
	public void addToHeads(CustomerGroupHeadCover refCover) {

		this.entity.addToHeads(refCover.entity);

		// Keeping the cover lets extendEntityToCoverMap map this head to this exact cover.
		this.referencedEntityCovers.add(refCover);
		this.headsChanged = true;
	}
	
	/**
	 * This method has to be called with attention! only if reference list is prepared well e.g. for lazy loading (implementors responsibility!)
	 */
	public void addToHeadsFromEntity(CustomerGroupHead ref) {

		// Raises no change flag and records no cover.
		this.entity.addToHeads(ref);
	}

	public List<CustomerGroupHeadCover> getHeads() {
		// Returns fresh covers in a fresh list. Edits to the list do not reach the entity.
		List<CustomerGroupHeadCover> coverlist = new ArrayList<CustomerGroupHeadCover>();
		for(CustomerGroupHead e: this.entity.getHeads()) {
			coverlist.add(new CustomerGroupHeadCover(e));
		}
		return coverlist;
	}
	public void setMasterFromCover(CustomerMultiGroupCover master) {
		// Only the wrapped entity is stored; the master cover is not kept for the cover map.
		this.entity.setMaster(master.entity);
		this.masterChanged = true;
	}

	public void setMaster(CustomerMultiGroup master) {
		this.entity.setMaster(master);
		this.masterChanged = true;
	}

	public CustomerMultiGroupCover getMaster() {
		if (this.entity.getMaster() != null) {
			// Each call runs this class's constructor, so every read of master is reported as an
			// entity creation.
			return new CustomerMultiGroupCover(this.entity.getMaster());
		} else {
			return null;
		}
	}

	public void setMembersFromCover(List<CustomerMultiGroupCover> members) {

		List<CustomerMultiGroup> reflist = new ArrayList<CustomerMultiGroup>();
		for(CustomerMultiGroupCover e: members) {
			reflist.add(e.entity);
		}
		
		this.entity.setMembers(reflist);
		this.membersChanged = true;
	}
	/**
	 * This method has to be called with attention! only if reference list is prepared well e.g. for lazy loading (implementors responsibility!)
	 */
	public void setMembers(List<CustomerMultiGroup> members) {
		this.entity.setMembers(members);
		this.membersChanged = true;
	}
	public void addToMembers(CustomerMultiGroupCover refCover) {

		this.entity.addToMembers(refCover.entity);

		// Member covers are kept, so extendEntityToCoverMap recurses into them and their own
		// referenced covers.
		this.referencedEntityCovers.add(refCover);
		this.membersChanged = true;
	}
	
	/**
	 * This method has to be called with attention! only if reference list is prepared well e.g. for lazy loading (implementors responsibility!)
	 */
	public void addToMembersFromEntity(CustomerMultiGroup ref) {

		this.entity.addToMembers(ref);
	}

	public List<CustomerMultiGroupCover> getMembers() {
		List<CustomerMultiGroupCover> coverlist = new ArrayList<CustomerMultiGroupCover>();
		// Each member becomes a new CustomerMultiGroupCover, and each one triggers a creation
		// report.
		for(CustomerMultiGroup e: this.entity.getMembers()) {
			coverlist.add(new CustomerMultiGroupCover(e));
		}
		return coverlist;
	}
	public void setGroupsFromCover(List<CustomerGroupMemberCover> groups) {

		List<CustomerGroupMember> reflist = new ArrayList<CustomerGroupMember>();
		for(CustomerGroupMemberCover e: groups) {
			reflist.add(e.entity);
		}
		
		this.entity.setGroups(reflist);
		this.groupsChanged = true;
	}
	/**
	 * This method has to be called with attention! only if reference list is prepared well e.g. for lazy loading (implementors responsibility!)
	 */
	public void setGroups(List<CustomerGroupMember> groups) {
		this.entity.setGroups(groups);
		this.groupsChanged = true;
	}
	public void addToGroups(CustomerGroupMemberCover refCover) {

		this.entity.addToGroups(refCover.entity);

		this.referencedEntityCovers.add(refCover);
		this.groupsChanged = true;
	}
	
	/**
	 * This method has to be called with attention! only if reference list is prepared well e.g. for lazy loading (implementors responsibility!)
	 */
	public void addToGroupsFromEntity(CustomerGroupMember ref) {

		this.entity.addToGroups(ref);
	}

	public List<CustomerGroupMemberCover> getGroups() {
		List<CustomerGroupMemberCover> coverlist = new ArrayList<CustomerGroupMemberCover>();
		for(CustomerGroupMember e: this.entity.getGroups()) {
			coverlist.add(new CustomerGroupMemberCover(e));
		}
		return coverlist;
	}

	public void setId(String id) {
		this.entity.setId(id);
		this.idChanged = true;
	}

	public String getId() {
		return this.entity.getId();
	}

	/**
	 * Unlike the other setters, no change flag is raised here.
	 */
	public void setVersion(Integer version) {
		this.entity.setVersion(version);
	}

	public Integer getVersion() {
		return this.entity.getVersion();
	}

	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}
	public Boolean getNameChanged() {
		return nameChanged;
	}
	public Boolean getHeadsChanged() {
		return headsChanged;
	}
	public Boolean getMasterChanged() {
		return masterChanged;
	}
	public Boolean getMembersChanged() {
		return membersChanged;
	}
	public Boolean getGroupsChanged() {
		return groupsChanged;
	}

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Referenced covers are mapped first and this entity last, so this cover keeps its own
		// entry if a referenced cover mapped the same entity.
		for (IEntityCover refCover : this.referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(this.entity, this);
	}

	@Override
	public String toString() {
		final StringBuilder result = new StringBuilder();
		return result.toString();
	}

}
