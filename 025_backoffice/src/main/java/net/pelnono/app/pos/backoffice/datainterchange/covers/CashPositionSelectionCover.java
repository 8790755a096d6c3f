/*
 * Wraps a CashPositionSelection entity so data-interchange code can read and write its fields
 * through plain getters and setters, while recording per property whether a setter was called.
 * Every setter writes straight through to the wrapped entity and sets the matching Boolean flag to
 * true. The flags start as null, are never reset, and are read back through the get…Changed
 * methods. References to slip selection, cash position, invoice and target are returned as newly
 * built covers. Both constructors report the type name to the data-interchange service when the
 * lookup finds one.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.CashPositionSelection;
import net.pelnono.app.pos.common.entities.CashSlipSelection;
import net.pelnono.app.pos.common.entities.InvoicePosition;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * generated Cover for CashPositionSelection.
 */
public class CashPositionSelectionCover implements IEntityCover<CashPositionSelection> {

	/**
	 * Default constructor.
	 */
	public CashPositionSelectionCover(){
   	 	// Order matters here: the entity must be set and the child list created before any setter
   	 	// or extendEntityToCoverMap runs, because both use these fields without null checks.
   	 	super();
		log.debug("instantiated");
		// The no-argument form starts from a fresh entity, so every property holds the
		// CashPositionSelection defaults until a setter runs.
		setEntity(new CashPositionSelection());
		referencedEntityCovers = new ArrayList<>();
   	 	// The lookup may return null; construction still succeeds and only the notification is
   	 	// skipped.
   	 	IDataInterchange datainterchange = getDataInterchangeService();
        if (datainterchange != null) {
            datainterchange.notifyOfEntityCreation("CashPositionSelection");
        }
	}
	
	/**
	 * covers an given CashPositionSelection entity.
	 *
	 * @param entity the entity
	 */
	public CashPositionSelectionCover(CashPositionSelection entity) {
		super();
		log.debug("instantiated");
		// The given entity is stored by reference, so writes through this cover change the
		// caller's object as well. A null entity is accepted here, but every later property getter
		// and setter would then throw NullPointerException.
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
	 	IDataInterchange datainterchange = getDataInterchangeService();
        if (datainterchange != null) {
            datainterchange.notifyOfEntityCreation("CashPositionSelection");
        }
	}
	
	/** The Constant log. */
	private static final Logger log = LoggerFactory.getLogger(CashPositionSelectionCover.class);
	
	/** The entity. */
	protected  CashPositionSelection entity;
	
	/** referenced entity covers. */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
   
   	/** The idChanged. */
   	protected Boolean idChanged;
	
   	
   	/** The versionChanged. */
   	protected Boolean versionChanged;
	
   	
   	/** The slipselectionChanged. */
   	protected Boolean slipselectionChanged;
	
   	
   	/** The cashpositionChanged. */
   	protected Boolean cashpositionChanged;
	
   	
   	/** The invoiceChanged. */
   	protected Boolean invoiceChanged;
	
   	
   	/** The quantityChanged. */
   	protected Boolean quantityChanged;
	
   	
   	/** The amountChanged. */
   	protected Boolean amountChanged;
	
   	
   	/** The targetChanged. */
   	protected Boolean targetChanged;
	
   	
	
	@SuppressWarnings("deprecation")
	@Override
	protected void finalize() {
		
		// Only drops this cover's references to child covers; the wrapped entity is left as it is.
		referencedEntityCovers.clear();
		log.debug("finalize called");
		
	}
	
	/**
	 * Sets the entity.
	 *
	 * @param entity the CashPositionSelection entity
	 */
	@Override
	public void setEntity(final CashPositionSelection entity) {
		
		this.entity = entity;
	}	
	
	/**
	 * Gets the entity.
	 *
	 * @return the CashPositionSelection entity
	 */
	@Override
	public CashPositionSelection getEntity() {
		
		return entity;
	}
	
	/**
	 * returns the DataInterchangeService.
	 *
	 * @return the DataInterchange service
	 */
	public IDataInterchange getDataInterchangeService(){
		
		// Looked up on every call rather than cached, so the result reflects whatever service the
		// binder holds at that moment.
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	/**
	 * Sets the slipselection using entityCover.
	 *
	 * @param entityCover the refered CashSlipSelectionCover
	 */
	public void setSlipselectionFromCover(final CashSlipSelectionCover entityCover) {
		
		// Reads the other cover's entity field directly, so a null cover throws
		// NullPointerException, while a cover wrapping null clears the reference. The cover itself
		// is not added to referencedEntityCovers, so extendEntityToCoverMap never reaches it.
		entity.setSlipselection(entityCover.entity);
		slipselectionChanged = true;
	}
	
	/**
	 * Sets the slipselection from an entity.
	 *
	 * @param entity the CashSlipSelection entity
	 */
	public void setSlipselection(final CashSlipSelection entity) {
		
		this.entity.setSlipselection(entity);
		slipselectionChanged = true;
	}
	
	/**
	 * Gets the slipselection as cover.
	 *
	 * @return the CashSlipSelectionCover
	 */
	 public CashSlipSelectionCover getSlipselection() {
		
		// A new cover is built on each call, so two calls return different cover objects for the
		// same referenced entity; compare them through getEntity, not by identity. A missing
		// reference gives null rather than a cover around null.
		if (this.entity.getSlipselection() != null ) {
			return new CashSlipSelectionCover(this.entity.getSlipselection());
		} 
		return null;
	
	}
	
	/**
	 * Sets the cashposition using entityCover.
	 *
	 * @param entityCover the refered CashPositionCover
	 */
	public void setCashpositionFromCover(final CashPositionCover entityCover) {
		
		entity.setCashposition(entityCover.entity);
		cashpositionChanged = true;
	}
	
	/**
	 * Sets the cashposition from an entity.
	 *
	 * @param entity the CashPosition entity
	 */
	public void setCashposition(final CashPosition entity) {
		
		this.entity.setCashposition(entity);
		cashpositionChanged = true;
	}
	
	/**
	 * Gets the cashposition as cover.
	 *
	 * @return the CashPositionCover
	 */
	 public CashPositionCover getCashposition() {
		
		if (this.entity.getCashposition() != null ) {
			return new CashPositionCover(this.entity.getCashposition());
		} 
		return null;
	
	}
	
	/**
	 * Sets the invoice using entityCover.
	 *
	 * @param entityCover the refered InvoicePositionCover
	 */
	public void setInvoiceFromCover(final InvoicePositionCover entityCover) {
		
		entity.setInvoice(entityCover.entity);
		invoiceChanged = true;
	}
	
	/**
	 * Sets the invoice from an entity.
	 *
	 * @param entity the InvoicePosition entity
	 */
	public void setInvoice(final InvoicePosition entity) {
		
		this.entity.setInvoice(entity);
		invoiceChanged = true;
	}
	
	/**
	 * Gets the invoice as cover.
	 *
	 * @return the InvoicePositionCover
	 */
	 public InvoicePositionCover getInvoice() {
		
		if (this.entity.getInvoice() != null ) {
			return new InvoicePositionCover(this.entity.getInvoice());
		} 
		return null;
	
	}
	
	/**
	 * Sets the quantity.
	 *
	 * @param quantity the quantity
	 */
	public void setQuantity(final double quantity) {
		
		// Quantity is a primitive double, so unlike amount it cannot be cleared to null.
		this.entity.setQuantity(quantity);
		quantityChanged = true;
	}
	
	/**
	 * Gets the quantity.
	 *
	 * @return the quantity
	 */
	public double getQuantity() {
		
		return this.entity.getQuantity();
	}
	
	/**
	 * Sets the amount.
	 *
	 * @param amount the amount
	 */
	public void setAmount(final Double amount) {
		
		// Null is passed through, which clears the amount; amountChanged still becomes true.
		this.entity.setAmount(amount);
		amountChanged = true;
	}
	
	/**
	 * Gets the amount.
	 *
	 * @return the amount
	 */
	public Double getAmount() {
		
		return this.entity.getAmount();
	}
	
	/**
	 * Sets the target using entityCover.
	 *
	 * @param entityCover the refered CashPositionCover
	 */
	public void setTargetFromCover(final CashPositionCover entityCover) {
		
		// Target is also a CashPosition, but it lives in its own relation with its own flag, so
		// setting it never touches cashposition or cashpositionChanged.
		entity.setTarget(entityCover.entity);
		targetChanged = true;
	}
	
	/**
	 * Sets the target from an entity.
	 *
	 * @param entity the CashPosition entity
	 */
	public void setTarget(final CashPosition entity) {
		
		this.entity.setTarget(entity);
		targetChanged = true;
	}
	
	/**
	 * Gets the target as cover.
	 *
	 * @return the CashPositionCover
	 */
	 public CashPositionCover getTarget() {
		
		if (this.entity.getTarget() != null ) {
			return new CashPositionCover(this.entity.getTarget());
		} 
		return null;
	
	}
	
	
	/**
	 * Sets the id.
	 *
	 * @param id the id
	 */
	public void setId(final String id) {
		
		// The flag records that the setter ran, not that the value differs: writing the same id
		// again still leaves idChanged true.
		this.entity.setId(id);
		idChanged = true;
	}
	
	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public String getId() {
		
		return this.entity.getId();
	}
	
	/**
	 * Sets the version.
	 *
	 * @param version the version
	 */
	public void setVersion(final Integer version) {
		
		this.entity.setVersion(version);
		
	}
	
	/**
	 * Gets the version.
	 *
	 * @return the version
	 */
	public Integer getVersion() {
		
		return this.entity.getVersion();
	}
	
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getIdChanged(){
    	
    	// Returns null rather than false when setId was never called, so unboxing the result into
    	// a boolean throws NullPointerException.
    	return this.idChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getVersionChanged(){
    	
    	return this.versionChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getSlipselectionChanged(){
    	
    	return this.slipselectionChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getCashpositionChanged(){
    	
    	return this.cashpositionChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getInvoiceChanged(){
    	
    	return this.invoiceChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getQuantityChanged(){
    	
    	return this.quantityChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getAmountChanged(){
    	
    	return this.amountChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getTargetChanged(){
    	
    	return this.targetChanged;
    }
    
    
	 
	/**
	 * Child covers register first and this cover last, so if a child maps the same entity, this
	 * cover's entry replaces it. No method in this class adds to referencedEntityCovers, so the
	 * map gains exactly one pair here: this.entity mapped to this.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		
		for(IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		
		entityToCoverMap.put(this.entity, this);
	}
	
	@Override
	public String toString(){
		// Nothing is appended, so the result is always an empty string and logging a cover shows
		// no field values.
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
