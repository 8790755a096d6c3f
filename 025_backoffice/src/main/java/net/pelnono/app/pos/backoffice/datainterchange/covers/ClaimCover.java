/*
 * Wraps one Claim entity for data interchange and forwards each property setter and getter to it.
 * Setters for every property except version mark a per-property Boolean flag true, so callers can
 * ask afterwards which fields were written; flags for unset properties stay null. Single
 * references (customer, slip, invoice, owner) are returned as new cover objects. Collections
 * (targets, payments) are converted between entity lists and cover lists. Covers passed to
 * addToTargets or addToPayments are remembered, so extendEntityToCoverMap can walk from the claim
 * down to those children and map each entity to its cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.Claim;
import net.pelnono.app.pos.common.entities.ClaimPayment;
import net.pelnono.app.pos.common.entities.ClaimSelection;
import net.pelnono.app.pos.common.entities.Invoicehead;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.Owner;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class ClaimCover implements IEntityCover<Claim> {
	
	
	/**
	 * Starts from a fresh Claim. setEntity runs before referencedEntityCovers is created, and the
	 * creation notice is sent only when the worker thread has a data interchange service bound.
	 */
	public ClaimCover() {
		super();
		log.debug("instantiated");
		setEntity(new Claim());
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Claim");
		}
	}
	
	/**
	 * Wrapping an existing Claim sends the same creation notice. ClaimPaymentCover.getClaim builds
	 * a new ClaimCover on each call, so each of those calls triggers one notice.
	 */
	public ClaimCover(Claim entity) {
		super();
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Claim");
		}
	}
	
	private static final Logger log = LoggerFactory.getLogger(ClaimCover.class);
	
	protected Claim entity;
	
	/**
	 * Holds only the child covers recorded by addToTargets and addToPayments; the list-replacing
	 * setters add nothing here.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * One flag per property, null until the matching setter runs and true afterwards; no setter
	 * touches versionChanged.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean customerChanged;
	protected Boolean referenceChanged;
	protected Boolean typeChanged;
	protected Boolean dateOfDocumentChanged;
	protected Boolean amountChanged;
	protected Boolean reductionChanged;
	protected Boolean advanceChanged;
	protected Boolean payedChanged;
	protected Boolean slipChanged;
	protected Boolean targetsChanged;
	protected Boolean selectorChanged;
	protected Boolean atOnceChanged;
	protected Boolean imediateChanged;
	protected Boolean statusChanged;
	protected Boolean altRefChanged;
	protected Boolean delaydChanged;
	protected Boolean invoiceChanged;
	protected Boolean ownerChanged;
	protected Boolean paymentsChanged;

	@Override
	protected void finalize() {
		// Clears the child cover list when the collector finalizes this cover; the wrapped Claim
		// is left untouched.
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(Claim _entity) {
		entity = _entity;
	}

	@Override
	public Claim getEntity() {
		return entity;
	}
	
    /**
     * Looks up the service bound to the current worker thread through a static binder; the
     * constructors treat a null result as no service.
     */
    public IDataInterchange getDataInterchangeService(){
    	return WorkerThreadServiceBinder.getDataInterchangeService();
    }

	// field customer --> property entity
	
	public void setCustomerFromCover(McustomerCover customerCover) {
		// Takes the entity straight out of the given cover, so passing null throws before
		// customerChanged is set.
		entity.setCustomer(customerCover.entity);
		customerChanged = true;
	}
	
	
	public void setCustomer(net.pelnono.app.pos.common.entities.Mcustomer customer_) {
		entity.setCustomer(customer_);
		customerChanged = true;
	}
	
	public McustomerCover getCustomer() {
		// A missing customer yields null rather than an empty cover; otherwise each call builds a
		// new McustomerCover around the same entity.
		if(entity.getCustomer() != null){
			return new McustomerCover(entity.getCustomer());
		} else {
			return null;
		}
	}
	// field reference --> property entity
	
	public void setReference(String reference_) {
		entity.setReference(reference_);
		referenceChanged = true;
	}
	
	public String getReference() {
		return entity.getReference();
	}
	// field type --> property entity
	
	public void setType(Integer type_) {
		entity.setType(type_);
		typeChanged = true;
	}
	
	public Integer getType() {
		return entity.getType();
	}
	// field dateOfDocument --> property entity
	
	public void setDateOfDocument(Date dateOfDocument_) {
		entity.setDateOfDocument(dateOfDocument_);
		dateOfDocumentChanged = true;
	}
	
	public Date getDateOfDocument() {
		return entity.getDateOfDocument();
	}
	// field amount --> property entity
	
	public void setAmount(Double amount_) {
		entity.setAmount(amount_);
		amountChanged = true;
	}
	
	public Double getAmount() {
		return entity.getAmount();
	}
	// field reduction --> property entity
	
	public void setReduction(Double reduction_) {
		entity.setReduction(reduction_);
		reductionChanged = true;
	}
	
	public Double getReduction() {
		return entity.getReduction();
	}
	// field advance --> property entity
	
	public void setAdvance(String advance_) {
		entity.setAdvance(advance_);
		advanceChanged = true;
	}
	
	public String getAdvance() {
		return entity.getAdvance();
	}
	// field payed --> property entity
	
	public void setPayed(boolean payed_) {
		// The value is a primitive boolean, so a stored false can only be told apart from a
		// never-written value through payedChanged.
		entity.setPayed(payed_);
		payedChanged = true;
	}
	
	public boolean getPayed() {
		return entity.getPayed();
	}
	// field slip --> property entity
	
	public void setSlipFromCover(CashSlipCover slipCover) {
		entity.setSlip(slipCover.entity);
		slipChanged = true;
	}
	
	
	public void setSlip(net.pelnono.app.pos.common.entities.CashSlip slip_) {
		entity.setSlip(slip_);
		slipChanged = true;
	}
	
	public CashSlipCover getSlip() {
		if(entity.getSlip() != null){
			return new CashSlipCover(entity.getSlip());
		} else {
			return null;
		}
	}
	// field targets --> property entity

	public void setTargetsFromCover(List<ClaimSelectionCover> targetsCoverList) {
		// Flattens the covers to their entities in order. An empty list sets an empty target list,
		// and a null list throws NullPointerException. None of these covers are registered for
		// extendEntityToCoverMap.
		List<ClaimSelection> reflist = new ArrayList<ClaimSelection>();
		for (ClaimSelectionCover eCover: targetsCoverList){		
			reflist.add(eCover.entity);
		}
		entity.setTargets(reflist);
		targetsChanged = true;
	}
	
	public void setTargets(List<net.pelnono.app.pos.common.entities.ClaimSelection> targetsEntityList) {
		entity.setTargets(targetsEntityList);
		targetsChanged = true;
	}

	public void addToTargets(ClaimSelectionCover refCover) {
		// Adds the entity and registers the cover, so extendEntityToCoverMap will later include
		// this target and any covers it references.
		entity.addToTargets(refCover.entity);
		referencedEntityCovers.add(refCover);
		targetsChanged = true;
	}

	public void addToTargetsFromEntity(net.pelnono.app.pos.common.entities.ClaimSelection refEntity) {
		// Adds only the entity: targetsChanged is left as it is and no cover is registered.
		entity.addToTargets(refEntity);
	}

	
	public List<ClaimSelectionCover> getTargets() {
		List<ClaimSelectionCover> coverlist =  new ArrayList<ClaimSelectionCover>();
		// Wraps each current target in a new ClaimSelectionCover. The returned list is built
		// fresh, so editing it leaves the claim's targets unchanged.
		for (ClaimSelection e: entity.getTargets()){
			coverlist.add(new ClaimSelectionCover(e));
		}
		return coverlist;
	}
		// field selector --> property entity
	
	public void setSelector(long selector_) {
		entity.setSelector(selector_);
		selectorChanged = true;
	}
	
	public long getSelector() {
		return entity.getSelector();
	}
	// field atOnce --> property entity
	
	public void setAtOnce(boolean atOnce_) {
		entity.setAtOnce(atOnce_);
		atOnceChanged = true;
	}
	
	public boolean getAtOnce() {
		return entity.getAtOnce();
	}
	// field imediate --> property entity
	
	public void setImediate(Double imediate_) {
		entity.setImediate(imediate_);
		imediateChanged = true;
	}
	
	public Double getImediate() {
		return entity.getImediate();
	}
	// field status --> property entity
	
	public void setStatus(Integer status_) {
		entity.setStatus(status_);
		statusChanged = true;
	}
	
	public Integer getStatus() {
		return entity.getStatus();
	}
	// field altRef --> property entity
	
	public void setAltRef(String altRef_) {
		entity.setAltRef(altRef_);
		altRefChanged = true;
	}
	
	public String getAltRef() {
		return entity.getAltRef();
	}
	// field delayd --> property entity
	
	public void setDelayd(boolean delayd_) {
		entity.setDelayd(delayd_);
		delaydChanged = true;
	}
	
	public boolean getDelayd() {
		return entity.getDelayd();
	}
	// field invoice --> property entity
	
	public void setInvoiceFromCover(InvoiceheadCover invoiceCover) {
		// Like the other single references, this reads the invoice cover's entity field directly
		// and then marks invoiceChanged.
		entity.setInvoice(invoiceCover.entity);
		invoiceChanged = true;
	}
	
	
	public void setInvoice(net.pelnono.app.pos.common.entities.Invoicehead invoice_) {
		entity.setInvoice(invoice_);
		invoiceChanged = true;
	}
	
	public InvoiceheadCover getInvoice() {
		if(entity.getInvoice() != null){
			return new InvoiceheadCover(entity.getInvoice());
		} else {
			return null;
		}
	}
	// field owner --> property entity
	
	public void setOwnerFromCover(OwnerCover ownerCover) {
		entity.setOwner(ownerCover.entity);
		ownerChanged = true;
	}
	
	
	public void setOwner(net.pelnono.app.pos.common.entities.Owner owner_) {
		entity.setOwner(owner_);
		ownerChanged = true;
	}
	
	public OwnerCover getOwner() {
		// Returns null when no owner is set; otherwise returns a fresh OwnerCover around that
		// owner.
		if(entity.getOwner() != null){
			return new OwnerCover(entity.getOwner());
		} else {
			return null;
		}
	}
	// field payments --> property entity

	public void setPaymentsFromCover(List<ClaimPaymentCover> paymentsCoverList) {
		// Same conversion as setTargetsFromCover: order is kept, the covers are not registered,
		// and paymentsChanged is set only after the entity accepts the list.
		List<ClaimPayment> reflist = new ArrayList<ClaimPayment>();
		for (ClaimPaymentCover eCover: paymentsCoverList){		
			reflist.add(eCover.entity);
		}
		entity.setPayments(reflist);
		paymentsChanged = true;
	}
	
	public void setPayments(List<net.pelnono.app.pos.common.entities.ClaimPayment> paymentsEntityList) {
		entity.setPayments(paymentsEntityList);
		paymentsChanged = true;
	}

	public void addToPayments(ClaimPaymentCover refCover) {
		// Registering the payment cover makes extendEntityToCoverMap recurse into it, and that
		// cover's own referenced covers are mapped before the payment itself.
		entity.addToPayments(refCover.entity);
		referencedEntityCovers.add(refCover);
		paymentsChanged = true;
	}

	public void addToPaymentsFromEntity(net.pelnono.app.pos.common.entities.ClaimPayment refEntity) {
		// Adds only the entity; paymentsChanged is not set and no cover is kept.
		entity.addToPayments(refEntity);
	}

	
	public List<ClaimPaymentCover> getPayments() {
		List<ClaimPaymentCover> coverlist =  new ArrayList<ClaimPaymentCover>();
		// Each payment gets a new ClaimPaymentCover, whose constructor sends a ClaimPayment
		// creation notice when a service is bound.
		for (ClaimPayment e: entity.getPayments()){
			coverlist.add(new ClaimPaymentCover(e));
		}
		return coverlist;
	}
		// id property
	public void setId(String id_) {
		entity.setId(id_);
		idChanged = true;
	}

	public String getId() {
		return entity.getId();
	}
	// version property
	public void setVersion(Integer version_) {
		// Unlike the other setters, this one leaves versionChanged alone, so the flag stays null
		// in this class.
		entity.setVersion(version_);
	}

	public Integer getVersion() {
		return entity.getVersion();
	}

	/**
	 * The change getters return the Boolean object itself, so callers must handle null for
	 * properties never set; unboxing a null flag into boolean throws NullPointerException.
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

	public Boolean getReferenceChanged() {
		return referenceChanged;
	}

	public Boolean getTypeChanged() {
		return typeChanged;
	}

	public Boolean getDateOfDocumentChanged() {
		return dateOfDocumentChanged;
	}

	public Boolean getAmountChanged() {
		return amountChanged;
	}

	public Boolean getReductionChanged() {
		return reductionChanged;
	}

	public Boolean getAdvanceChanged() {
		return advanceChanged;
	}

	public Boolean getPayedChanged() {
		return payedChanged;
	}

	public Boolean getSlipChanged() {
		return slipChanged;
	}

	public Boolean getTargetsChanged() {
		return targetsChanged;
	}

	public Boolean getSelectorChanged() {
		return selectorChanged;
	}

	public Boolean getAtOnceChanged() {
		return atOnceChanged;
	}

	public Boolean getImediateChanged() {
		return imediateChanged;
	}

	public Boolean getStatusChanged() {
		return statusChanged;
	}

	public Boolean getAltRefChanged() {
		return altRefChanged;
	}

	public Boolean getDelaydChanged() {
		return delaydChanged;
	}

	public Boolean getInvoiceChanged() {
		return invoiceChanged;
	}

	public Boolean getOwnerChanged() {
		return ownerChanged;
	}

	public Boolean getPaymentsChanged() {
		return paymentsChanged;
	}

	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Children come first, then the claim. For a claim with two registered payments, the map
		// gains each payment's entries, then the claim's own entry, which overrides any equal key
		// met earlier.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}
	
	
	
	@Override
	public String toString() {
		// Returns an empty string whatever the claim contains.
		StringBuilder result = new StringBuilder();
		return result.toString();

	}
}
