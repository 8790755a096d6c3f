package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.FeeGroup;
import net.pelnono.app.pos.common.entities.GroupLicence;
import net.pelnono.app.pos.common.entities.LicenceFee;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapper entity cover for FeeGroup
 * 
 */
public class FeeGroupCover implements IEntityCover<FeeGroup> {

	/**
	 * Creates a new FeeGroup and reports the creation to the data interchange service. The report
	 * is skipped when no service is bound to the current worker thread.
	 */
	public FeeGroupCover() {
		log.debug("instantiated");
		setEntity(new FeeGroup());
		referencedEntityCovers = new ArrayList<IEntityCover>();
	
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("FeeGroup");
		}	
	}

	/**
	 * Wraps the given entity by reference and still reports a creation.
	 */
	public FeeGroupCover(FeeGroup entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
	
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("FeeGroup");
		}	
	}

	private final static Logger log = LoggerFactory.getLogger(FeeGroupCover.class);

	/**
	 * Holds the wrapped data model entity
	 */
	protected FeeGroup entity;
	/**
	 * Holds the cover objects added through the addTo methods, so that
	 * {@link #extendEntityToCoverMap(Map)} can put them into the
	 * DataInterchange cover map.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Is signaled as true, if the id is changed.
	 */
	protected Boolean idChanged;
	/**
	 * Is never signaled by this cover, as setVersion does not set it.
	 */
	protected Boolean versionChanged;
	/**
	 * Is signaled as true, if the name is changed.
	 */
	protected Boolean nameChanged;
	/**
	 * Is signaled as true, if the feeId is changed.
	 */
	protected Boolean feeIdChanged;
	/**
	 * Is signaled as true, if the groups is changed.
	 */
	protected Boolean groupsChanged;
	/**
	 * Is signaled as true, if the fees is changed.
	 */
	protected Boolean feesChanged;

	/**
	 * finalizer. Clears all references.
	 */
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(FeeGroup entity) {
		this.entity = entity;
	}

	@Override
	public FeeGroup getEntity() {
		return this.entity;
	}

	/**
	 * Retrieves the {@link IDataInterchange} service instance.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	// ======================================================================
	// Accessors

	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}
	public String getName() {
		return entity.getName();
	}
	public void setFeeId(Integer feeId) {
		entity.setFeeId(feeId);
		feeIdChanged = true;
	}
	public Integer getFeeId() {
		return entity.getFeeId();
	}
	public void setGroupsFromCover(List<GroupLicenceCover> groups) {
		// The entities keep the covers' order. The covers are neither null-checked nor registered,
		// so extendEntityToCoverMap does not reach them.
		List<GroupLicence> reflist = new ArrayList<GroupLicence>();
		for (GroupLicenceCover e : groups) {
			reflist.add(e.entity);
		}
		entity.setGroups(reflist);
		groupsChanged = true;
	}
	public void setGroups(List<GroupLicence> groups) {
		entity.setGroups(groups);
		groupsChanged = true;
	}
	public void addToGroups(GroupLicenceCover refCover) {
		// Registering the cover lets extendEntityToCoverMap map it as well. Adding the same cover
		// twice lists it twice.
		entity.addToGroups(refCover.entity);
		referencedEntityCovers.add(refCover);
		groupsChanged = true;
	}
		public void addToGroupsFromEntity(GroupLicence ref) {
		// Registers no cover and leaves groupsChanged unchanged, unlike addToGroups.
		entity.addToGroups(ref);
	}
	public List<GroupLicenceCover> getGroups() {
		// Builds new covers on every call, and each one reports a creation. Changing the returned
		// list does not change the entity's groups.
		List<GroupLicenceCover> coverlist = new ArrayList<GroupLicenceCover>();
		for (GroupLicence e : entity.getGroups()) {
			coverlist.add(new GroupLicenceCover(e));
		}
		return coverlist;
	}
	public void setFeesFromCover(List<LicenceFeeCover> fees) {
		// Works like setGroupsFromCover: order is kept and no cover is registered.
		List<LicenceFee> reflist = new ArrayList<LicenceFee>();
		for (LicenceFeeCover e : fees) {
			reflist.add(e.entity);
		}
		entity.setFees(reflist);
		feesChanged = true;
	}
	public void setFees(List<LicenceFee> fees) {
		entity.setFees(fees);
		feesChanged = true;
	}
	public void addToFees(LicenceFeeCover refCover) {
		entity.addToFees(refCover.entity);
		referencedEntityCovers.add(refCover);
		feesChanged = true;
	}
		public void addToFeesFromEntity(LicenceFee ref) {
		// Registers no cover and sets no flag, unlike addToFees.
		entity.addToFees(ref);
	}
	public List<LicenceFeeCover> getFees() {
		List<LicenceFeeCover> coverlist = new ArrayList<LicenceFeeCover>();
		for (LicenceFee e : entity.getFees()) {
			coverlist.add(new LicenceFeeCover(e));
		}
		return coverlist;
	}
	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}

	public String getId() {
		return entity.getId();
	}

	public void setVersion(Integer version) {
		entity.setVersion(version);
		//versionChanged is not set!
	}

	public Integer getVersion() {
		return entity.getVersion();
	}

	/**
	 * Returns true, if the id is changed.
	 */
	public Boolean getIdChanged() {
		// This flag, like all change flags here, is null rather than false until its setter runs,
		// and it is never reset.
		return idChanged;
	}
	/**
	 * Returns the version change flag, which this cover never sets.
	 */
	public Boolean getVersionChanged() {
		return versionChanged;
	}
	/**
	 * Returns true, if the name is changed.
	 */
	public Boolean getNameChanged() {
		return nameChanged;
	}
	/**
	 * Returns true, if the feeId is changed.
	 */
	public Boolean getFeeIdChanged() {
		return feeIdChanged;
	}
	/**
	 * Returns true, if the groups is changed.
	 */
	public Boolean getGroupsChanged() {
		return groupsChanged;
	}
	/**
	 * Returns true, if the fees is changed.
	 */
	public Boolean getFeesChanged() {
		return feesChanged;
	}

	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Referenced covers are mapped first, recursively, and this cover is put last.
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
