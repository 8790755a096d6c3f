/*
 * Wraps a PluGroupSet entity so data-interchange code can set its name, id, groups and registers
 * through one object, and records which of these setters ran. Each setter writes straight to the
 * wrapped entity and sets the matching Boolean flag. Covers passed to addToGroups or
 * addToRegisters are kept in referencedEntityCovers. extendEntityToCoverMap walks that list
 * recursively, so a whole graph of covers can be indexed by entity. Both constructors tell the
 * data-interchange service that a PluGroupSet cover was created, whenever that service is
 * available.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.PluGroup;
import net.pelnono.app.pos.common.entities.PluGroupSet;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")

public class PluGroupSetCover implements IEntityCover<PluGroupSet> {
	/**
	 * Starts from a new empty PluGroupSet. getDataInterchangeService may return null, and then the
	 * creation notice is skipped rather than failing.
	 */
	public PluGroupSetCover() {
		log.debug("instantiated");
		setEntity(new PluGroupSet());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("PluGroupSet");
		}
	}

	/**
	 * Keeps the given entity as is. A null entity is accepted here, but every later getter or
	 * setter would then throw NullPointerException. The creation notice is sent here too, so
	 * getGroups and getRegisters send one for every element they wrap.
	 */
	public PluGroupSetCover(PluGroupSet entity) {
		log.debug("instantiated");
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("PluGroupSet");
		}
	}

	private final static Logger log = LoggerFactory.getLogger(PluGroupSetCover.class);

	protected PluGroupSet entity;
	/**
	 * Holds only covers added through addToGroups or addToRegisters; the list setters and the
	 * FromEntity adders leave it unchanged.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag stays null until its setter runs and then becomes true; nothing in this class sets
	 * a flag back to false.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean c_nameChanged;
	protected Boolean groupsChanged;
	protected Boolean registersChanged;

	@Override
	protected void finalize() {
		// Drops the references to child covers when the garbage collector finalizes this cover.
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(PluGroupSet entity) {
		this.entity = entity;
	}

	@Override
	public PluGroupSet getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setC_name(String c_name) {

		entity.setC_name(c_name);
		this.c_nameChanged = true;

	}

	public String getC_name() {
		return entity.getC_name();

	}

	/**
	 * Reads the entity field of each cover directly and replaces the whole group list with them.
	 * The covers themselves are not recorded, so extendEntityToCoverMap will not reach them. A
	 * null list throws in the loop; an empty list is passed on as an empty group list.
	 */
	public void setGroupsFromCover(List<PluGroupCover> groups) {
		List<PluGroup> reflist = new ArrayList<PluGroup>();
		for (PluGroupCover e : groups) {
			reflist.add(e.entity);
		}
		entity.setGroups(reflist);
		this.groupsChanged = true;
	}

	public void setGroups(List<PluGroup> groups) {
		entity.setGroups(groups);
		this.groupsChanged = true;
	}

	/**
	 * Unlike the list setters, this keeps the cover so that its own references are added to the
	 * map later.
	 */
	public void addToGroups(PluGroupCover refCover) {
		entity.addToGroups(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		this.groupsChanged = true;
	}

	/**
	 * Only changes the entity: it sets no flag and records no cover.
	 */
	public void addToGroupsFromEntity(PluGroup ref) {
		entity.addToGroups(ref);
	}

	/**
	 * Builds new covers on every call, so flags set on them are not kept between calls, although
	 * their setters still change the shared PluGroup entities.
	 */
	public List<PluGroupCover> getGroups() {
		List<PluGroupCover> coverlist = new ArrayList<PluGroupCover>();
		for (PluGroup e : entity.getGroups()) {
			coverlist.add(new PluGroupCover(e));
		}
		return coverlist;

	}

	public void setRegistersFromCover(List<CashRegisterCover> registers) {
		List<CashRegister> reflist = new ArrayList<CashRegister>();
		for (CashRegisterCover e : registers) {
			reflist.add(e.entity);
		}
		entity.setRegisters(reflist);
		this.registersChanged = true;
	}

	public void setRegisters(List<CashRegister> registers) {
		entity.setRegisters(registers);
		this.registersChanged = true;
	}

	public void addToRegisters(CashRegisterCover refCover) {
		entity.addToRegisters(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		this.registersChanged = true;
	}

	public void addToRegistersFromEntity(CashRegister ref) {
		entity.addToRegisters(ref);
	}

	public List<CashRegisterCover> getRegisters() {
		List<CashRegisterCover> coverlist = new ArrayList<CashRegisterCover>();
		for (CashRegister e : entity.getRegisters()) {
			coverlist.add(new CashRegisterCover(e));
		}
		return coverlist;

	}

	public void setId(String id) {

		entity.setId(id);
		this.idChanged = true;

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

	public Boolean getC_nameChanged() {
		return c_nameChanged;
	}

	public Boolean getGroupsChanged() {
		return groupsChanged;
	}

	public Boolean getRegistersChanged() {
		return registersChanged;
	}

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Referenced covers are added first and this entity last. If a child maps the same entity,
		// the entry for this cover therefore wins.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(this.entity, this);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();

		return result.toString();
	}

}
