/*
 * Wraps a CustomerGroupMember entity, which ties one CustomerGroup and one CustomerMultiGroup
 * together with an ordering number and two switches. Every setter writes through to the entity and
 * marks a Boolean flag, which is null until then and true afterwards. The reference getters make a
 * new cover around the stored entity, or return null when the reference is unset. Nothing here
 * adds to referencedEntityCovers, so extendEntityToCoverMap records this cover only.
 * CustomerGroupCover uses covers of this type in its groupset methods.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomerGroup;
import net.pelnono.app.pos.common.entities.CustomerGroupMember;
import net.pelnono.app.pos.common.entities.CustomerMultiGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Entity Cover for CustomerGroupMember
 *
 */
@SuppressWarnings("all")
public class CustomerGroupMemberCover implements IEntityCover<CustomerGroupMember> {
	
	 	   
	/**
	 * Creates an empty CustomerGroupMember and sends a creation notice when a data-interchange
	 * service is returned.
	 */
	public CustomerGroupMemberCover() {
		log.debug("instantiated");		
		setEntity(new CustomerGroupMember());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		
		// notify the service, that we are creating a new cover
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange!=null) {
			datainterchange.notifyOfEntityCreation("CustomerGroupMember");
		}	
	}
	
	/**
	 * Also notifies the service, so getGroupset in CustomerGroupCover sends one notice per member
	 * it wraps.
	 */
	public CustomerGroupMemberCover(CustomerGroupMember entity) {
		log.debug("instantiated");		
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		
		// notify the service, that we are creating a new cover
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange!=null) {
			datainterchange.notifyOfEntityCreation("CustomerGroupMember");
		}	
	}
	
	private final static Logger log = LoggerFactory.getLogger(CustomerGroupMemberCover.class);	
	
	/**
	 * Read directly by CustomerGroupCover when it unwraps groupset covers, so it must hold the
	 * entity before such a cover is passed there.
	 */
	protected CustomerGroupMember entity;

	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag is null until its setter runs, then true; no method resets it.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean multigroupChanged;
	protected Boolean cgroupChanged;
	protected Boolean orderingChanged;
	protected Boolean goonChanged;
	protected Boolean followHierarchyChanged;

	
	
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();		
		log.debug("finalize called");		
	}
	
	public void setEntity(CustomerGroupMember entity) {
		this.entity = entity;
	}	
	
	public CustomerGroupMember getEntity() {
		return entity;
	}
	
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	
	
	
	

			
	public void setMultigroupFromCover(CustomerMultiGroupCover multigroup) {
		// Unwraps the cover through its entity field, so a null cover throws NullPointerException;
		// the cover itself is not stored.
		entity.setMultigroup(multigroup.entity);
		multigroupChanged = true;
	}

	public void setMultigroup(CustomerMultiGroup multigroup) {
		entity.setMultigroup(multigroup);
		multigroupChanged = true;
	}

	public CustomerMultiGroupCover getMultigroup() {
		if (entity.getMultigroup() != null) {
			return new CustomerMultiGroupCover(entity.getMultigroup());
		} else {
			return null;
		}
	}
	
	
			
	public void setCgroupFromCover(CustomerGroupCover cgroup) {
		// Reads the entity field of CustomerGroupCover, which is visible here because both covers
		// share a package.
		entity.setCgroup(cgroup.entity);
		cgroupChanged = true;
	}

	public void setCgroup(CustomerGroup cgroup) {
		entity.setCgroup(cgroup);
		cgroupChanged = true;
	}

	/**
	 * Each call builds a new CustomerGroupCover, and its constructor sends another creation
	 * notice.
	 */
	public CustomerGroupCover getCgroup() {
		if (entity.getCgroup() != null) {
			return new CustomerGroupCover(entity.getCgroup());
		} else {
			return null;
		}
	}
	
	
	
	
	
	// Accessors to the attributes
	
	public  void setOrdering(Integer  ordering) {
		// Ordering is a boxed Integer, so null can be passed through and still marks
		// orderingChanged as true.
		entity.setOrdering(ordering);
		orderingChanged = true;
	}
	
	public Integer getOrdering() {
		return entity.getOrdering();
	}
			
	
	
	
	
	
	// Accessors to the attributes
	
	public  void setGoon(boolean  goon) {
		// Goon and followHierarchy take primitive booleans, so these setters never hand null to
		// the entity.
		entity.setGoon(goon);
		goonChanged = true;
	}
	
	public boolean getGoon() {
		return entity.getGoon();
	}
			
	
	
	
	
	
	// Accessors to the attributes
	
	public  void setFollowHierarchy(boolean  followHierarchy) {
		entity.setFollowHierarchy(followHierarchy);
		followHierarchyChanged = true;
	}
	
	public boolean getFollowHierarchy() {
		return entity.getFollowHierarchy();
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
		// Stores the version without setting versionChanged.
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
	
	public Boolean getMultigroupChanged() {
		return multigroupChanged;
	}
	
	public Boolean getCgroupChanged() {
		return cgroupChanged;
	}
	
	public Boolean getOrderingChanged() {
		return orderingChanged;
	}
	
	public Boolean getGoonChanged() {
		return goonChanged;
	}
	
	public Boolean getFollowHierarchyChanged() {
		return followHierarchyChanged;
	}

	/**
	 * The referenced list stays empty in this class, so the loop is skipped and only this member
	 * entity is mapped to this cover, replacing any earlier entry for the same entity.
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
