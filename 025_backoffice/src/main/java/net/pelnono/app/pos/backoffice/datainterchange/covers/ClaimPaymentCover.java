/*
 * Wraps one ClaimPayment entity that links an AnalizedSlip and a Claim and carries an amount and a
 * reference. Setters forward to the entity and mark a Boolean flag per property, which stays null
 * until that property is set. The related slip and claim are returned as new covers on each call.
 * Nothing in this class adds to referencedEntityCovers, so extendEntityToCoverMap normally adds
 * only the payment itself.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.AnalizedSlip;
import net.pelnono.app.pos.common.entities.Claim;
import net.pelnono.app.pos.common.entities.ClaimPayment;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class ClaimPaymentCover implements IEntityCover<ClaimPayment> {
	
	
	public ClaimPaymentCover() {
		super();
		log.debug("instantiated");
		setEntity(new ClaimPayment());
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ClaimPayment");
		}
	}
	
	/**
	 * Like the no-argument constructor, this sends a ClaimPayment creation notice when a service
	 * is bound, even though the entity already exists.
	 */
	public ClaimPaymentCover(ClaimPayment entity) {
		super();
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ClaimPayment");
		}
	}
	
	private static final Logger log = LoggerFactory.getLogger(ClaimPaymentCover.class);
	
	protected ClaimPayment entity;
	
	protected ArrayList<IEntityCover> referencedEntityCovers;

	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean slipChanged;
	protected Boolean claimChanged;
	protected Boolean amountChanged;
	protected Boolean referenceChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(ClaimPayment _entity) {
		entity = _entity;
	}

	@Override
	public ClaimPayment getEntity() {
		return entity;
	}
	
    public IDataInterchange getDataInterchangeService(){
    	return WorkerThreadServiceBinder.getDataInterchangeService();
    }

	// field slip --> property entity
	
	public void setSlipFromCover(AnalizedSlipCover slipCover) {
		// Needs a non-null cover, because its entity field is read directly before slipChanged is
		// set.
		entity.setSlip(slipCover.entity);
		slipChanged = true;
	}
	
	
	public void setSlip(net.pelnono.app.pos.common.entities.AnalizedSlip slip_) {
		entity.setSlip(slip_);
		slipChanged = true;
	}
	
	public AnalizedSlipCover getSlip() {
		if(entity.getSlip() != null){
			return new AnalizedSlipCover(entity.getSlip());
		} else {
			return null;
		}
	}
	// field claim --> property entity
	
	public void setClaimFromCover(ClaimCover claimCover) {
		entity.setClaim(claimCover.entity);
		claimChanged = true;
	}
	
	
	public void setClaim(net.pelnono.app.pos.common.entities.Claim claim_) {
		entity.setClaim(claim_);
		claimChanged = true;
	}
	
	public ClaimCover getClaim() {
		// Builds a new ClaimCover on each call. Its constructor sends a Claim creation notice when
		// a service is bound, so repeated calls send repeated notices.
		if(entity.getClaim() != null){
			return new ClaimCover(entity.getClaim());
		} else {
			return null;
		}
	}
	// field amount --> property entity
	
	public void setAmount(double amount_) {
		// Amount is a primitive double here, so null cannot be passed, unlike the Double amount on
		// ClaimCover.
		entity.setAmount(amount_);
		amountChanged = true;
	}
	
	public double getAmount() {
		return entity.getAmount();
	}
	// field reference --> property entity
	
	public void setReference(String reference_) {
		entity.setReference(reference_);
		referenceChanged = true;
	}
	
	public String getReference() {
		return entity.getReference();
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
		// versionChanged is not set, so getVersionChanged returns null for covers of this class.
		entity.setVersion(version_);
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


	public Boolean getSlipChanged() {
		return slipChanged;
	}

	public Boolean getClaimChanged() {
		return claimChanged;
	}

	public Boolean getAmountChanged() {
		return amountChanged;
	}

	public Boolean getReferenceChanged() {
		return referenceChanged;
	}

	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// The loop finds nothing unless other code fills the list, so the result is one entry from
		// the payment entity to this cover.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}
	
	
	
	@Override
	public String toString() {
		// Returns an empty string, because no fields are written into the builder.
		StringBuilder result = new StringBuilder();
		return result.toString();

	}
}
