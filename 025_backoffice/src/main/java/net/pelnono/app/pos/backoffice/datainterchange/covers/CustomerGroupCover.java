/*
 * Wraps a CustomerGroup entity so that data-interchange code can set its fields and references
 * while recording which ones were touched. Each setter writes straight through to the wrapped
 * entity and sets a matching Boolean flag. The flags start null and are only ever set to true, so
 * a caller reads null as "not set through this cover". Covers passed to the addTo methods are kept
 * in referencedEntityCovers, and extendEntityToCoverMap later walks them to register every entity
 * reached that way. Reference getters wrap the stored entities in new covers on each call, and
 * each construction notifies the data-interchange service when one is returned.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomerGroup;
import net.pelnono.app.pos.common.entities.CustomerGroupMember;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Entity Cover for CustomerGroup
 *
 */
@SuppressWarnings("all")
public class CustomerGroupCover implements IEntityCover<CustomerGroup> {
	
	 	   
	/**
	 * Starts from a fresh, empty CustomerGroup. The creation notice is skipped when
	 * getDataInterchangeService returns null, so construction still succeeds without a service.
	 */
	public CustomerGroupCover() {
		log.debug("instantiated");		
		setEntity(new CustomerGroup());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		
		// notify the service, that we are creating a new cover
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange!=null) {
			datainterchange.notifyOfEntityCreation("CustomerGroup");
		}	
	}
	
	/**
	 * Wraps an existing entity but still sends the creation notice, so every cover built by the
	 * reference getters below also counts as a creation.
	 */
	public CustomerGroupCover(CustomerGroup entity) {
		log.debug("instantiated");		
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		
		// notify the service, that we are creating a new cover
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange!=null) {
			datainterchange.notifyOfEntityCreation("CustomerGroup");
		}	
	}
	
	private final static Logger log = LoggerFactory.getLogger(CustomerGroupCover.class);	
	
	/**
	 * Other covers in this package read this field directly in their FromCover setters, and every
	 * accessor here dereferences it, so it must be non-null before any setter or getter runs.
	 */
	protected CustomerGroup entity;

	/**
	 * Holds the covers given to addToMembers, addToCustomers and addToGroupset, in call order,
	 * with duplicates kept; the plain and FromCover list setters never add to it.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag stays null until its setter runs and then is true; nothing here resets it to
	 * false.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean groupingChanged;
	protected Boolean groupIdChanged;
	protected Boolean masterChanged;
	protected Boolean membersChanged;
	protected Boolean customersChanged;
	protected Boolean groupsetChanged;

	
	
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();		
		log.debug("finalize called");		
	}
	
	public void setEntity(CustomerGroup entity) {
		this.entity = entity;
	}	
	
	public CustomerGroup getEntity() {
		return entity;
	}
	
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	
	
	
	
	// Accessors to the attributes
	
	public  void setName(String  name) {
		entity.setName(name);
		nameChanged = true;
	}
	
	public String getName() {
		return entity.getName();
	}
	
	
	
	
	public  void setGrouping(String  grouping) {
		entity.setGrouping(grouping);
		groupingChanged = true;
	}
	
	public String getGrouping() {
		return entity.getGrouping();
	}
	
	
	
	
	public  void setGroupId(String  groupId) {
		entity.setGroupId(groupId);
		groupIdChanged = true;
	}
	
	public String getGroupId() {
		return entity.getGroupId();
	}
			
	
	
	
	
	// Accessors to the references
	
			
	public void setMasterFromCover(CustomerGroupCover master) {
		// Reads master.entity directly, so a null cover throws NullPointerException, while a cover
		// whose entity is null clears the master.
		entity.setMaster(master.entity);
		masterChanged = true;
	}

	public void setMaster(CustomerGroup master) {
		entity.setMaster(master);
		masterChanged = true;
	}

	/**
	 * Builds a new cover on every call, so two calls give distinct objects around the same entity
	 * and each call sends another creation notice.
	 */
	public CustomerGroupCover getMaster() {
		if (entity.getMaster() != null) {
			return new CustomerGroupCover(entity.getMaster());
		} else {
			return null;
		}
	}
	
	
			
	/**
	 * Unwraps the covers into a new list and replaces the members with it, but the covers are not
	 * stored, so extendEntityToCoverMap will not visit them. An empty list leaves the group with
	 * no members, and a null list throws NullPointerException in the loop.
	 */
	public void setMembersFromCover(List<CustomerGroupCover> members) {
		List<CustomerGroup> reflist = new ArrayList<CustomerGroup>();		
		for (CustomerGroupCover e: members) {
		    reflist.add(e.entity);
		}
		entity.setMembers(reflist);		
		membersChanged = true;
	}

	public void setMembers(List<CustomerGroup> members) {
		entity.setMembers(members);
		membersChanged = true;
	}
	
	/**
	 * Unlike setMembersFromCover, keeps the cover itself so that extendEntityToCoverMap can
	 * register it and whatever it references.
	 */
	public void addToMembers(CustomerGroupCover refCover) {
		entity.addToMembers(refCover.entity);
		referencedEntityCovers.add(refCover);
		membersChanged = true;	
	}
	
	/**
	 * Adds only the raw entity: no cover is recorded and membersChanged keeps its current value.
	 */
	public void addToMembersFromEntity(CustomerGroup ref) {
		entity.addToMembers(ref);
	}
	
	
	/**
	 * One fresh cover per member entity. Edits made through a returned cover reach the shared
	 * entity, but adding to or removing from the returned list does not change the group.
	 */
	public List<CustomerGroupCover> getMembers() {
		List<CustomerGroupCover> coverlist = new ArrayList<CustomerGroupCover>();
		for (CustomerGroup e : entity.getMembers()) {
			coverlist.add(new CustomerGroupCover(e));
		}
		return coverlist;
	}	
	
		
	
	
			
	/**
	 * Follows the same unwrapping as setMembersFromCover, reading each McustomerCover's entity
	 * field.
	 */
	public void setCustomersFromCover(List<McustomerCover> customers) {
		List<Mcustomer> reflist = new ArrayList<Mcustomer>();		
		for (McustomerCover e: customers) {
		    reflist.add(e.entity);
		}
		entity.setCustomers(reflist);		
		customersChanged = true;
	}

	public void setCustomers(List<Mcustomer> customers) {
		entity.setCustomers(customers);
		customersChanged = true;
	}
	
	public void addToCustomers(McustomerCover refCover) {
		entity.addToCustomers(refCover.entity);
		referencedEntityCovers.add(refCover);
		customersChanged = true;	
	}
	
	public void addToCustomersFromEntity(Mcustomer ref) {
		entity.addToCustomers(ref);
	}
	
	
	public List<McustomerCover> getCustomers() {
		List<McustomerCover> coverlist = new ArrayList<McustomerCover>();
		for (Mcustomer e : entity.getCustomers()) {
			coverlist.add(new McustomerCover(e));
		}
		return coverlist;
	}	
	
		
	
	
			
	/**
	 * Follows the same unwrapping as setMembersFromCover, here for CustomerGroupMemberCover.
	 */
	public void setGroupsetFromCover(List<CustomerGroupMemberCover> groupset) {
		List<CustomerGroupMember> reflist = new ArrayList<CustomerGroupMember>();		
		for (CustomerGroupMemberCover e: groupset) {
		    reflist.add(e.entity);
		}
		entity.setGroupset(reflist);		
		groupsetChanged = true;
	}

	public void setGroupset(List<CustomerGroupMember> groupset) {
		entity.setGroupset(groupset);
		groupsetChanged = true;
	}
	
	public void addToGroupset(CustomerGroupMemberCover refCover) {
		entity.addToGroupset(refCover.entity);
		referencedEntityCovers.add(refCover);
		groupsetChanged = true;	
	}
	
	public void addToGroupsetFromEntity(CustomerGroupMember ref) {
		entity.addToGroupset(ref);
	}
	
	
	public List<CustomerGroupMemberCover> getGroupset() {
		List<CustomerGroupMemberCover> coverlist = new ArrayList<CustomerGroupMemberCover>();
		for (CustomerGroupMember e : entity.getGroupset()) {
			coverlist.add(new CustomerGroupMemberCover(e));
		}
		return coverlist;
	}	
	
		
	
	
	
	
	// id
	public void setId(String id) {
		entity.setId(id);		
		idChanged = true;
	}
	
	public String getId() {
		return entity.getId();
	}
	
	// version
	public void setVersion(Integer version) {
		// Writes the version without touching any change flag.
		entity.setVersion(version);		
	}

	public Integer getVersion() {
		return entity.getVersion();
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
	
	public Boolean getGroupingChanged() {
		return groupingChanged;
	}
	
	public Boolean getGroupIdChanged() {
		return groupIdChanged;
	}
	
	public Boolean getMasterChanged() {
		return masterChanged;
	}
	
	public Boolean getMembersChanged() {
		return membersChanged;
	}
	
	public Boolean getCustomersChanged() {
		return customersChanged;
	}
	
	public Boolean getGroupsetChanged() {
		return groupsetChanged;
	}

	/**
	 * Recurses into each referenced cover before putting this one. For example, with two covers
	 * added through addToMembers, the map first gets both member entities and anything they
	 * reference, then this group. Since put replaces an existing key, the last put for an entity
	 * wins, and this cover's own entry is always written after its references.
	 */
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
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
