/*
 * Wraps a CustomerNote entity, holding a note text, a display order, a popup flag and a reference
 * to a customer, so data interchange code can read and change it. Setters write through to the
 * entity and set the matching ...Changed flag to true; a flag nobody set stays null. The customer
 * can be given as an Mcustomer or as an McustomerCover, and getCustomer returns a newly built
 * cover each time. No method here adds referenced covers, so extendEntityToCoverMap adds only this
 * cover under its entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomerNote;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomerNoteCover implements IEntityCover<CustomerNote> {
	/**
	 * logger
	 */
	private static final Logger log = LoggerFactory.getLogger(CustomerNoteCover.class);

	/**
	 * Attention!
	 * No serialization supported
	 */
	protected CustomerNote entity;
	
	/**
	 * references to their covers managed from the entity
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean customerChanged;
	protected Boolean noteChanged;
	protected Boolean displayOrderChanged;
	protected Boolean popupChanged;
	
	/**
	 * The default constructor creates a new entity through it's entity class'
	 * default constructor
	 */
	public CustomerNoteCover() {
		log.debug("instantiated");
		// The new entity comes from its default constructor, so this cover starts with a non-null
		// entity.
		setEntity(new CustomerNote());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		// Creation is reported only when a data interchange service is available.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null)
			datainterchange.notifyOfEntityCreation(CustomerNote.class.getSimpleName());
	}

	/**
	 * This constructor can be used to wrap an already known entity instance
	 * within it's appropriate cover
	 * 
	 * @param entity the entity instance to be wrapped
	 */
	public CustomerNoteCover(CustomerNote entity) {
		log.debug("instantiated");
		// The given entity is stored as is; a null entity would make the field getters and setters
		// raise NullPointerException.
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null)
			datainterchange.notifyOfEntityCreation(CustomerNote.class.getSimpleName());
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
	public void setEntity(CustomerNote entity) {
		this.entity = entity;
	}

	@Override
	public CustomerNote getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Reads the entity field of the given cover, so a null cover raises NullPointerException.
	 */
	public void setCustomerFromCover(McustomerCover customer) {
		this.entity.setCustomer(customer.entity);
		this.customerChanged = true;
	}

	public void setCustomer(Mcustomer customer) {
		this.entity.setCustomer(customer);
		this.customerChanged = true;
	}

	/**
	 * Returns null when no customer is linked, otherwise a new McustomerCover around the entity's
	 * customer on each call.
	 */
	public McustomerCover getCustomer() {
		if (this.entity.getCustomer() != null) {
			return new McustomerCover(this.entity.getCustomer());
		} else {
			return null;
		}
	}
	public void setNote(String note) {
		this.entity.setNote(note);
		this.noteChanged = true;
	}
	
	public String getNote() {
		return this.entity.getNote();
	}
	/**
	 * Takes an Integer, so null can be passed and is handed to the entity unchanged.
	 */
	public void setDisplayOrder(Integer displayOrder) {
		this.entity.setDisplayOrder(displayOrder);
		this.displayOrderChanged = true;
	}
	
	public Integer getDisplayOrder() {
		return this.entity.getDisplayOrder();
	}
	/**
	 * Takes a primitive boolean, so unlike displayOrder the popup value cannot be null.
	 */
	public void setPopup(boolean popup) {
		this.entity.setPopup(popup);
		this.popupChanged = true;
	}
	
	public boolean getPopup() {
		return this.entity.getPopup();
	}

	public void setId(String id) {
		this.entity.setId(id);
		this.idChanged = true;
	}

	public String getId() {
		return this.entity.getId();
	}

	public void setVersion(Integer version) {
		this.entity.setVersion(version);
	}

	public Integer getVersion() {
		return this.entity.getVersion();
	}

	/**
	 * Returns null, not false, when setId has not been called on this cover.
	 */
	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}
	public Boolean getCustomerChanged() {
		return customerChanged;
	}
	public Boolean getNoteChanged() {
		return noteChanged;
	}
	public Boolean getDisplayOrderChanged() {
		return displayOrderChanged;
	}
	public Boolean getPopupChanged() {
		return popupChanged;
	}

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// The list stays empty in this class, so the loop does nothing and only this cover is put
		// into the map, replacing any earlier entry for the same entity.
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
