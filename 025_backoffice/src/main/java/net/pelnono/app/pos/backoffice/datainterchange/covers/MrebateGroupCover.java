/*
 * Wraps one MrebateGroup entity for data interchange. Each setter writes through to the entity and
 * raises a per-field Boolean change flag. Besides a name, it carries two list references,
 * customers and rebates. Each can be replaced from a list of entities, replaced from a list of
 * covers, or extended one item at a time. Only items added through the cover-taking add methods
 * are remembered in referencedEntityCovers, and extendEntityToCoverMap uses that list to register
 * them before registering this group.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.MgroupRebate;
import net.pelnono.app.pos.common.entities.MrebateGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cover class for entity {@link MrebateGroup}.
 */
@SuppressWarnings("all")
public class MrebateGroupCover implements IEntityCover<MrebateGroup> {

	/**
	 * Starts from a new empty entity and reports the creation only when the binder returns a data
	 * interchange service.
	 */
	public MrebateGroupCover() {
		log.debug("instantiated");
		setEntity(new MrebateGroup());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("MrebateGroup");
		}
	}

	/**
	 * Wraps the given entity unchanged. A null entity here makes every later accessor throw
	 * NullPointerException.
	 */
	public MrebateGroupCover(MrebateGroup entity) {
		log.debug("instantiated");
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("MrebateGroup");
		}
	}

	private static final Logger log = LoggerFactory
			.getLogger(MrebateGroupCover.class);

	protected MrebateGroup entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * All flags stay null until a setter sets them to true. No shown method resets them.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean customersChanged;
	protected Boolean rebatesChanged;

	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(MrebateGroup entity) {
		this.entity = entity;
	}

	public MrebateGroup getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}

	public String getName() {
		return entity.getName();
	}

	/**
	 * Copies each cover's entity into a new list and hands that list to the entity. The covers are
	 * not kept for extendEntityToCoverMap.
	 */
	public void setCustomersFromCover(List<McustomerCover> customers) {
		List<Mcustomer> reflist = new ArrayList<net.pelnono.app.pos.common.entities.Mcustomer>();
		for (McustomerCover e : customers) {
			reflist.add(e.entity);
		}
		entity.setCustomers(reflist);
		customersChanged = true;
	}

	public void setCustomers(List<Mcustomer> customers) {
		entity.setCustomers(customers);
		customersChanged = true;
	}

	/**
	 * Keeps the customer cover as well as its entity, which is what lets extendEntityToCoverMap
	 * include it.
	 */
	public void addToCustomers(McustomerCover refCover) {
		entity.addToCustomers(refCover.entity);
		referencedEntityCovers.add(refCover);
		customersChanged = true;
	}

	/**
	 * Adds the entity without keeping a cover and without setting customersChanged.
	 */
	public void addToCustomersFromEntity(Mcustomer ref) {
		entity.addToCustomers(ref);
	}

	/**
	 * Returns freshly built wrappers on each call. Edits to the returned list do not reach the
	 * entity.
	 */
	public List<McustomerCover> getCustomers() {
		List<McustomerCover> coverlist = new ArrayList<net.pelnono.app.pos.backoffice.datainterchange.covers.McustomerCover>();
		for (Mcustomer e : entity.getCustomers()) {
			coverlist.add(new McustomerCover(e));
		}
		return coverlist;
	}

	public void setRebatesFromCover(List<MgroupRebateCover> rebates) {
		List<MgroupRebate> reflist = new ArrayList<net.pelnono.app.pos.common.entities.MgroupRebate>();
		for (MgroupRebateCover e : rebates) {
			reflist.add(e.entity);
		}
		entity.setRebates(reflist);
		rebatesChanged = true;
	}

	public void setRebates(List<MgroupRebate> rebates) {
		entity.setRebates(rebates);
		rebatesChanged = true;
	}

	/**
	 * Shares referencedEntityCovers with addToCustomers, so that list holds customer and rebate
	 * covers in the order they were added.
	 */
	public void addToRebates(MgroupRebateCover refCover) {
		entity.addToRebates(refCover.entity);
		referencedEntityCovers.add(refCover);
		rebatesChanged = true;
	}

	/**
	 * Like addToCustomersFromEntity, this leaves both the cover list and rebatesChanged untouched.
	 */
	public void addToRebatesFromEntity(MgroupRebate ref) {
		entity.addToRebates(ref);
	}

	public List<MgroupRebateCover> getRebates() {
		List<MgroupRebateCover> coverlist = new ArrayList<net.pelnono.app.pos.backoffice.datainterchange.covers.MgroupRebateCover>();
		for (MgroupRebate e : entity.getRebates()) {
			coverlist.add(new MgroupRebateCover(e));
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

	public Boolean getCustomersChanged() {
		return customersChanged;
	}

	public Boolean getRebatesChanged() {
		return rebatesChanged;
	}

	/**
	 * addToCustomers(c) followed by addToRebates(r) leaves the map with c's entries, then r's,
	 * then this group mapped to this cover. The group's own entry is always written last.
	 */
	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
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
