/*
 * Wraps a CustomerType entity for data interchange. Each property getter and setter forwards to
 * the wrapped entity, and every setter except setVersion also raises a matching Boolean flag that
 * callers read back through the Changed getters. Both constructors follow the same order: install
 * the entity, create an empty list of held covers, then ask WorkerThreadServiceBinder for the data
 * interchange service and, when one is bound, report that a CustomerType cover was created.
 * extendEntityToCoverMap adds this cover, and any covers it holds, to a caller's entity-to-cover
 * map.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomerType;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomerTypeCover implements IEntityCover<CustomerType> {

	/**
	 * Creates a fresh, empty CustomerType to wrap, so every setter has a non-null target straight
	 * away.
	 */
	public CustomerTypeCover() {
		log.debug("instantiated");
		setEntity(new net.pelnono.app.pos.common.entities.CustomerType());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// notify
		IDataInterchange datainterchange = getDataInterchangeService();
		// When no service is bound the cover is still built; only the creation notification is
		// skipped.
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CustomerType");
		}
	}

	/**
	 * Wraps the given entity by reference rather than copying it, so setters change the caller's
	 * object. A null argument is stored as given, and every accessor then throws
	 * NullPointerException.
	 */
	public CustomerTypeCover(CustomerType entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// notify
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CustomerType");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(CustomerTypeCover.class);

	// the entity the cover is built upon
	protected CustomerType entity;

	// references to covers holding referenced objects
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * The flags are Boolean objects, not primitives, so each stays null rather than false until
	 * its setter runs. No method resets them, so true means the setter was called at least once,
	 * even if it wrote the same value.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean descriptionChanged;
	protected Boolean cardRestrictsShopSelectionChanged;
	protected Boolean printAsBonChanged;
	protected Boolean printDepOnPayMethodChanged;
	protected Boolean staffChanged;
	protected Boolean bonAddressNameOnlyChanged;

	/**
	 * Runs when the cover is garbage collected and only empties the list of held covers; the
	 * entity is left untouched.
	 */
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(CustomerType entity) {
		this.entity = entity;
	}
	public CustomerType getEntity() {
		return entity;
	}

	/**
	 * The service is looked up on every call, not cached, so each constructor uses whatever the
	 * binder returns at that moment.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setDescription(String description) {
		entity.setDescription(description);
		descriptionChanged = true;
	}

	public String getDescription() {
		return entity.getDescription();
	}

	public void setCardRestrictsShopSelection(boolean cardRestrictsShopSelection) {
		entity.setCardRestrictsShopSelection(cardRestrictsShopSelection);
		cardRestrictsShopSelectionChanged = true;
	}

	public boolean getCardRestrictsShopSelection() {
		return entity.getCardRestrictsShopSelection();
	}

	public void setPrintAsBon(boolean printAsBon) {
		entity.setPrintAsBon(printAsBon);
		printAsBonChanged = true;
	}

	public boolean getPrintAsBon() {
		return entity.getPrintAsBon();
	}

	public void setPrintDepOnPayMethod(boolean printDepOnPayMethod) {
		entity.setPrintDepOnPayMethod(printDepOnPayMethod);
		printDepOnPayMethodChanged = true;
	}

	public boolean getPrintDepOnPayMethod() {
		return entity.getPrintDepOnPayMethod();
	}

	public void setStaff(boolean staff) {
		entity.setStaff(staff);
		staffChanged = true;
	}

	public boolean getStaff() {
		return entity.getStaff();
	}

	public void setBonAddressNameOnly(boolean bonAddressNameOnly) {
		entity.setBonAddressNameOnly(bonAddressNameOnly);
		bonAddressNameOnlyChanged = true;
	}

	public boolean getBonAddressNameOnly() {
		return entity.getBonAddressNameOnly();
	}

	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}

	public String getId() {
		return entity.getId();
	}

	/**
	 * This setter writes through without raising a flag, and nothing in this class assigns
	 * versionChanged.
	 */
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

	public Boolean getDescriptionChanged() {
		return descriptionChanged;
	}

	public Boolean getCardRestrictsShopSelectionChanged() {
		return cardRestrictsShopSelectionChanged;
	}

	public Boolean getPrintAsBonChanged() {
		return printAsBonChanged;
	}

	public Boolean getPrintDepOnPayMethodChanged() {
		return printDepOnPayMethodChanged;
	}

	public Boolean getStaffChanged() {
		return staffChanged;
	}

	public Boolean getBonAddressNameOnlyChanged() {
		return bonAddressNameOnlyChanged;
	}

	/**
	 * Held covers are visited first and this cover is put last, so this entry replaces any earlier
	 * entry for the same entity. No method of this class adds to the protected list, so unless it
	 * is filled elsewhere, only this cover's own pair is added.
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
