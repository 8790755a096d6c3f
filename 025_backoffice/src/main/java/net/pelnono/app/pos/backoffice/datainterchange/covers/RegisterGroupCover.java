package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.RegisterGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one RegisterGroup entity with its registers and its store. Only registers added through
 * addToRegisters become dependent covers; the store cover is never kept.
 */
@SuppressWarnings("all")
public class RegisterGroupCover implements IEntityCover<RegisterGroup> {

	/**
	 * This constructor instantiates a new entity RegisterGroup as
	 * the underlying entity of this cover and notifies the
	 * dataInterchange service of its creation.
	 */
	public RegisterGroupCover() {
		log.debug("instantiated");
		setEntity(new RegisterGroup());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// The service may be null. The cover is still built; only the creation notice is skipped.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("RegisterGroup");
		}
	}
	/**
	 * This constructor sets the transferred entity RegisterGroup as
	 * the underlying entity of this cover and notifies the
	 * dataInterchange service of its creation.
	 */
	public RegisterGroupCover(RegisterGroup entity) {
		log.debug("instantiated");
		setEntity(entity);
		// A null entity is accepted, but every delegating method then throws a
		// NullPointerException.
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("RegisterGroup");
		}
	}
	
	@Override
	protected void finalize() {
		// Only clears the list of dependent covers. The entity and the covers in the list stay as
		// they are.
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	/**
	 * Logger of class RegisterGroupCover.
	 */
	private static final Logger log = LoggerFactory.getLogger(RegisterGroupCover.class);
	
	/**
	 * The underlying entity of this cover.
	 */
	protected RegisterGroup entity;
	
	/**
	 * This attribute is a list of references to all entity cover classes,
	 * which depends on this cover and refer to the underlying entity.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute id changed.
	 */
	protected Boolean idChanged;
	
	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute version changed.
	 */
	protected Boolean versionChanged;
	
	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute groupName changed.
	 */
	protected Boolean groupNameChanged;
	
	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute registers changed.
	 */
	protected Boolean registersChanged;
	
	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute customerNumber changed.
	 */
	protected Boolean customerNumberChanged;
	
	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute store changed.
	 */
	protected Boolean storeChanged;
	
	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute computerNames changed.
	 */
	protected Boolean computerNamesChanged;
	
	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute checkCode changed.
	 */
	protected Boolean checkCodeChanged;
	
	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute clientID changed.
	 */
	protected Boolean clientIDChanged;
	
	/**
	 * Setter for the underlying entity RegisterGroup.
	 */
	@Override
	public void setEntity(RegisterGroup entity) {
		this.entity = entity;
	}
	
	/**
	 * Getter for the underlying entity RegisterGroup.
	 */
	@Override
	public RegisterGroup getEntity() {
		return entity;
	}
	
	/**
	 * Getter for the dataInterchange service of this entity cover.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	/**
	 * Setter for the attribute groupName.
	 * Marks the attribute as changed.
	 */
	public void setGroupName(String groupName) {
		entity.setGroupName(groupName);
		groupNameChanged = true;
	}
	
	/**
	 * Getter for the attribute groupName.
	 */
	public String getGroupName() {
		return entity.getGroupName();
	}
	
	/**
	 * Setter for the Cover-list registers.
	 * Sets the entities of the given covers on the underlying entity
	 * and marks the attribute as changed.
	 */
	public void setRegistersFromCover(List<CashRegisterCover> registers) {
		// Copies the entities into a new list, so later edits to the cover list do not reach the
		// entity. A null argument throws, and an empty list clears the registers. None of these
		// covers is registered for extendEntityToCoverMap.
		List<CashRegister> reflist = new ArrayList<CashRegister>();
		for (CashRegisterCover e : registers) {
			reflist.add(e.entity);
		}
		entity.setRegisters(reflist);
		registersChanged = true;
	}
	
	public void setRegisters(List<CashRegister> registers) {
		// Passes the list itself to the entity and marks registers as changed even for null.
		entity.setRegisters(registers);
		registersChanged = true;
	}
	
	public void addToRegisters(CashRegisterCover register) {
		entity.addToRegisters(register.entity);
		// Makes this register part of the cover map built by extendEntityToCoverMap. A cover added
		// twice is listed and visited twice.
		referencedEntityCovers.add(register);
		registersChanged = true;
	}
	
	public void addToRegistersFromEntity(CashRegister register) {
		// Entity-only variant. It records no dependent cover and leaves registersChanged as it
		// was.
		entity.addToRegisters(register);
	}
	
	/**
	 * Getter for the Cover-list registers.
	 * A new list with one CashRegisterCover for each register of the
	 * underlying entity is created and returned.
	 */
	public List<CashRegisterCover> getRegisters() {
		List<CashRegisterCover> coverlist = new ArrayList<CashRegisterCover>();
		// The loop variable shadows the entity field and stands for one register. Each call
		// returns new covers in a new list.
		for (CashRegister entity : entity.getRegisters()) {
			coverlist.add(new CashRegisterCover(entity));
		}
		return coverlist;
	}
	
	/**
	 * Setter for the attribute customerNumber.
	 * Marks the attribute as changed.
	 */
	public void setCustomerNumber(String customerNumber) {
		entity.setCustomerNumber(customerNumber);
		customerNumberChanged = true;
	}
	
	/**
	 * Getter for the attribute customerNumber.
	 */
	public String getCustomerNumber() {
		return entity.getCustomerNumber();
	}
	
	/**
	 * Setter for the Cover-entity store.
	 * Sets the entity of the given cover on the underlying entity
	 * and marks the attribute as changed.
	 */
	public void setStoreFromCover(MstoreCover store) {
		// The argument must be non-null because its entity is read directly; use setStore(null) to
		// clear the store. The cover is not kept as a dependent cover.
		entity.setStore(store.entity);
		storeChanged = true;
	}
	
	public void setStore(Mstore store) {
		entity.setStore(store);
		storeChanged = true;
	}
	
	/**
	 * Getter for the Cover-entity store.
	 * A new MstoreCover entity cover will only be created and returned,
	 * if the underlying entity of type Mstore is not null.
	 * Otherwise a null value will be returned.
	 */
	public MstoreCover getStore() {
		// Returns a new MstoreCover on every call, so compare stores through getEntity().
		if (entity.getStore() != null) {
			return new MstoreCover(entity.getStore());
		} else {
			return null;
		}
	}
	
	/**
	 * Setter for the attribute computerNames.
	 * Marks the attribute as changed.
	 */
	public void setComputerNames(String computerNames) {
		entity.setComputerNames(computerNames);
		computerNamesChanged = true;
	}
	
	/**
	 * Getter for the attribute computerNames.
	 */
	public String getComputerNames() {
		return entity.getComputerNames();
	}
	
	/**
	 * Setter for the attribute checkCode.
	 * Marks the attribute as changed.
	 */
	public void setCheckCode(String checkCode) {
		entity.setCheckCode(checkCode);
		// The flag is set on every call, even when the value is the same as before.
		checkCodeChanged = true;
	}
	
	/**
	 * Getter for the attribute checkCode.
	 */
	public String getCheckCode() {
		return entity.getCheckCode();
	}
	
	/**
	 * Getter for the attribute clientID.
	 */
	public String getClientID() {
		// This cover offers no setter for clientID, so its value comes only from the entity.
		return entity.getClientID();
	}
	
	/**
	 * Setter for the attribute id.
	 * Marks the attribute as changed.
	 */
	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}
	
	/**
	 * Getter for the attribute id.
	 */
	public String getId() {
		return entity.getId();
	}
	
	/**
	 * Setter for the attribute version.
	 */
	public void setVersion(Integer version) {
		// No flag is set here, so getVersionChanged does not reflect calls to this setter.
		entity.setVersion(version);
	}
	
	/**
	 * Getter for the attribute version.
	 */
	public Integer getVersion() {
		return entity.getVersion();
	}
	
	/**
	 * Getter of the associated attribute id to check, if an entity should be updated.
	 */
	public Boolean getIdChanged() {
		// The flags are null until their setter runs and are never false. Use Boolean.TRUE.equals
		// to test them.
		return this.idChanged;
	}
	
	/**
	 * Getter of the associated attribute version to check, if an entity should be updated.
	 */
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}
	
	/**
	 * Getter of the associated attribute groupName to check, if an entity should be updated.
	 */
	public Boolean getGroupNameChanged() {
		return this.groupNameChanged;
	}
	
	/**
	 * Getter of the associated attribute registers to check, if an entity should be updated.
	 */
	public Boolean getRegistersChanged() {
		return this.registersChanged;
	}
	
	/**
	 * Getter of the associated attribute customerNumber to check, if an entity should be updated.
	 */
	public Boolean getCustomerNumberChanged() {
		return this.customerNumberChanged;
	}
	
	/**
	 * Getter of the associated attribute store to check, if an entity should be updated.
	 */
	public Boolean getStoreChanged() {
		return this.storeChanged;
	}
	
	/**
	 * Getter of the associated attribute computerNames to check, if an entity should be updated.
	 */
	public Boolean getComputerNamesChanged() {
		return this.computerNamesChanged;
	}
	
	/**
	 * Getter of the associated attribute checkCode to check, if an entity should be updated.
	 */
	public Boolean getCheckCodeChanged() {
		return this.checkCodeChanged;
	}
	
	/**
	 * Getter of the associated attribute clientID to check, if an entity should be updated.
	 */
	public Boolean getClientIDChanged() {
		return this.clientIDChanged;
	}
	
	/**
	 * The extendEntityToCoverMap-method extends a given map of entity-cover 
	 * associations with referenced cover objects.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Dependent covers are added first and this cover last, so the entry for this cover wins
		// if a dependent cover maps the same entity.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}
	
	/**
	 * Returns an empty textual representation of the cover object.
	 */
	@Override
	public String toString() {
		final StringBuilder result = new StringBuilder();
		return result.toString();
	}
	
	
}
