/*
 * Wraps a Voucher entity for data interchange, forwarding each setter to the entity and raising a
 * changed flag that stays null until then. Deductions are a list reference, set whole or added one
 * at a time. Customer, slip, currency and owner are single references, each settable from an
 * entity or from another cover. Only deductions added through addToDeductions are kept as covers,
 * and extendEntityToCoverMap registers those before this voucher's own entity. Both constructors
 * notify the data-interchange service, when one is bound, that a Voucher cover was created.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.Currency;
import net.pelnono.app.pos.common.entities.Deduction;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.Owner;
import net.pelnono.app.pos.common.entities.Voucher;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoucherCover implements IEntityCover<Voucher> {
	/**
	 * Creates and wraps a new Voucher; when the service lookup yields null, the creation goes
	 * unannounced.
	 */
	public VoucherCover() {
		log.debug("instantiated");
		setEntity(new Voucher());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Voucher");
		}
	}

	/**
	 * Wraps the given Voucher without copying, so changes made through this cover land on the
	 * caller's object.
	 */
	public VoucherCover(Voucher entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Voucher");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(VoucherCover.class);

	/**
	 * Protected so covers in this package can read it directly, as this class does with
	 * DeductionCover, McustomerCover and the other referenced covers.
	 */
	protected Voucher entity;
	/**
	 * Holds only the covers passed to addToDeductions, in call order; the single-reference
	 * FromCover setters do not add to it.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/* *******************************************************
	 *                   Attributes                          *
	 * *******************************************************
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean referenceChanged;
	protected Boolean amountChanged;
	protected Boolean deductionsChanged;
	protected Boolean customerChanged;
	protected Boolean slipChanged;
	protected Boolean sourceChanged;
	protected Boolean advanceChanged;
	protected Boolean currencyChanged;
	protected Boolean confirmChanged;
	protected Boolean ownerChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(Voucher entity) {
		this.entity = entity;
	}

	@Override
	public Voucher getEntity() {
		return this.entity;
	}

	/**
	 * Looked up anew on each call, so the constructors see whatever WorkerThreadServiceBinder
	 * returns at that moment, possibly null.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/* **************************************************
	 *                   Getter/Setter
	 * **************************************************
	 */

	public void setReference(String reference) {
		entity.setReference(reference);
		referenceChanged = true;
	}

	public String getReference() {
		return entity.getReference();
	}

	/**
	 * Takes a boxed Double and passes it to the entity as is, null included.
	 */
	public void setAmount(Double amount) {
		entity.setAmount(amount);
		amountChanged = true;
	}

	public Double getAmount() {
		return entity.getAmount();
	}

	/**
	 * Copies each cover's entity into a new list for the voucher. The covers themselves are not
	 * recorded, so extendEntityToCoverMap will not reach them; a null element throws
	 * NullPointerException.
	 */
	public void setDeductionsFromCover(List<DeductionCover> deductions) {
		List<Deduction> reflist = new ArrayList<Deduction>();
		for(DeductionCover e:deductions){
			reflist.add(e.entity);	// referenced entities are not cloned but referenced by reference
		}
		entity.setDeductions(reflist);
		deductionsChanged = true;
	}

	/**
	 * Hands the caller's list to the entity as is.
	 */
	public void setDeductions(List<Deduction> deductions) {
		entity.setDeductions(deductions);
		deductionsChanged = true;
	}

	public void addToDeductions(DeductionCover refCover) {
		entity.addToDeductions(refCover.entity); // referenced entities are not cloned but referenced by reference
		referencedEntityCovers.add(refCover); // for further cloning the references need to be kept
		deductionsChanged = true;
	}

	/**
	 * Adds the entity alone: no cover is kept and deductionsChanged keeps its current value.
	 */
	public void addToDeductionsFromEntity(Deduction ref) {
		entity.addToDeductions(ref);
	}

	/**
	 * Each call builds a new list of new DeductionCover objects, so adding to or removing from the
	 * result does not change the voucher. Writes through a cover do reach the shared Deduction
	 * objects. The loop expects entity.getDeductions() to return a list and not null.
	 */
	public List<DeductionCover> getDeductions() {
		List<DeductionCover> coverlist = new ArrayList<DeductionCover>();
		for(Deduction e: entity.getDeductions()){
			coverlist.add(new DeductionCover(e));
		}
		return coverlist;
	}

	/**
	 * Stores the cover's own entity object; a null cover throws NullPointerException, and the
	 * cover is not kept for extendEntityToCoverMap.
	 */
	public void setCustomerFromCover(McustomerCover customer) {
		entity.setCustomer(customer.entity);// referenced entities are not cloned but referenced by reference
		customerChanged = true;
	}

	public void setCustomer(Mcustomer customer) {
		entity.setCustomer(customer);
		customerChanged = true;
	}

	/**
	 * Returns null when no customer is set, otherwise a new cover around the same Mcustomer; two
	 * calls give two distinct covers over one object.
	 */
	public McustomerCover getCustomer() {
		if(entity.getCustomer() != null) {
			return new McustomerCover(entity.getCustomer());
		}
		return null;
	}

	/**
	 * Same pattern as setCustomerFromCover, with fully qualified names for the same CashSlipCover
	 * and CashSlip types.
	 */
	public void setSlipFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.CashSlipCover slip) {
		entity.setSlip(slip.entity);// referenced entities are not cloned but referenced by reference
		slipChanged = true;
	}

	public void setSlip(net.pelnono.app.pos.common.entities.CashSlip slip) {
		entity.setSlip(slip);
		slipChanged = true;
	}

	/**
	 * Null when the voucher has no slip, otherwise a fresh cover over the shared CashSlip.
	 */
	public CashSlipCover getSlip() {
		if(entity.getSlip() != null) {
			return new CashSlipCover(entity.getSlip());
		}
		return null;
	}

	public void setSource(String source) {
		entity.setSource(source);
		sourceChanged = true;
	}

	public String getSource() {
		return entity.getSource();
	}

	/**
	 * Takes a primitive, so callers cannot pass null here, unlike the boxed setters.
	 */
	public void setAdvance(boolean advance) {
		entity.setAdvance(advance);
		advanceChanged = true;
	}

	public boolean getAdvance() {
		return entity.getAdvance();
	}

	/**
	 * The currency object is shared with the cover, not cloned, and the cover is not recorded.
	 */
	public void setCurrencyFromCover(CurrencyCover currency) {
		entity.setCurrency(currency.entity);// referenced entities are not cloned but referenced by reference
		currencyChanged = true;
	}

	public void setCurrency(Currency currency) {
		entity.setCurrency(currency);
		currencyChanged = true;
	}

	/**
	 * Null when no currency is set, otherwise a new cover over the voucher's Currency.
	 */
	public CurrencyCover getCurrency() {
		if(entity.getCurrency() != null) {
			return new CurrencyCover(entity.getCurrency());
		}
		return null;
	}

	public void setConfirm(boolean confirm) {
		entity.setConfirm(confirm);
		confirmChanged = true;
	}

	public boolean getConfirm() {
		return entity.getConfirm();
	}

	/**
	 * Shares the owner entity with the given cover; a null cover throws NullPointerException.
	 */
	public void setOwnerFromCover(OwnerCover owner) {
		entity.setOwner(owner.entity);// referenced entities are not cloned but referenced by reference
		ownerChanged = true;
	}

	public void setOwner(Owner owner) {
		entity.setOwner(owner);
		ownerChanged = true;
	}

	/**
	 * Null when no owner is set; otherwise a new OwnerCover is built on each call.
	 */
	public OwnerCover getOwner() {
		if(entity.getOwner() != null) {
			return new OwnerCover(entity.getOwner());
		}
		return null;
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



	/* *******************************************************
	 *                   getter for changed					 *
	 * *******************************************************
	 */
	public Boolean getIdChanged() {
		// Example: on a new cover this returns null; after setId("v1") it returns true.
		return idChanged;
	}
	public Boolean getVersionChanged() {
		return versionChanged;
	}
	public Boolean getReferenceChanged() {
		return referenceChanged;
	}
	public Boolean getAmountChanged() {
		return amountChanged;
	}
	public Boolean getDeductionsChanged() {
		return deductionsChanged;
	}
	public Boolean getCustomerChanged() {
		return customerChanged;
	}
	public Boolean getSlipChanged() {
		return slipChanged;
	}
	public Boolean getSourceChanged() {
		return sourceChanged;
	}
	public Boolean getAdvanceChanged() {
		return advanceChanged;
	}
	public Boolean getCurrencyChanged() {
		return currencyChanged;
	}
	public Boolean getConfirmChanged() {
		return confirmChanged;
	}
	public Boolean getOwnerChanged() {
		return ownerChanged;
	}

	/**
	 * Registers the covers of the referenced entities, recursively,
	 * and then this cover in the given entity-to-cover map.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Example: after two calls to addToDeductions with covers d1 and d2, the map gets d1's
		// entries, then d2's, then this voucher's entity. An entity reached twice ends up mapped
		// to the cover that put it last, since Map.put replaces.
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
