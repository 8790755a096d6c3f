/*
 * Wraps a CashPaymentExtData entity for data interchange in the same way: setters write into the
 * entity and set a per-property flag, and getters read it back. The payment relation can be set
 * from either a CashPayment or a CashPaymentCover, and is read back as a new CashPaymentCover.
 * There is no pending blob handling, so getEntity returns the entity as it is. No method adds
 * child covers, so extendEntityToCoverMap registers only this cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashPayment;
import net.pelnono.app.pos.common.entities.CashPaymentExtData;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class CashPaymentExtDataCover implements IEntityCover<CashPaymentExtData> {

	private final static Logger log = LoggerFactory
			.getLogger(CashPaymentExtDataCover.class);

	protected CashPaymentExtData entity;

	/**
	 * No method in this class adds to this list, so it stays empty.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean paymentChanged;
	protected Boolean referenceChanged;
	protected Boolean remainingDepositChanged;

	@Override
	protected void finalize(){
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public CashPaymentExtDataCover() {
		log.debug("instantiated");
		setEntity(new CashPaymentExtData());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange!=null){
			datainterchange.notifyOfEntityCreation("CashPaymentExtData");
		}
	}

	/**
	 * Notifies the interchange service, when one is bound, on every construction. This also
	 * happens for each cover built by CashPaymentCover.getExtData.
	 */
	public CashPaymentExtDataCover(CashPaymentExtData entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange!=null){
			datainterchange.notifyOfEntityCreation("CashPaymentExtData");
		}
	}

	@SuppressWarnings("static-access")
	public void setEntity(CashPaymentExtData entity) {
		this.entity = entity;
	}

	@SuppressWarnings("static-access")
	public CashPaymentExtData getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Takes the payment cover's entity field directly rather than calling getEntity. A signature
	 * still pending in that CashPaymentCover is therefore not applied to the payment at this
	 * point.
	 */
	public void setPaymentFromCover(CashPaymentCover payment) {
		this.entity.setPayment(payment.entity);
		paymentChanged = true;
	}

	public void setPayment(CashPayment payment) {
		this.entity.setPayment(payment);
		paymentChanged = true;
	}

	/**
	 * Builds a new CashPaymentCover on each call, and its constructor may notify the interchange
	 * service with "CashPayment". The new cover has no pending signature and no recorded child
	 * covers.
	 */
	public CashPaymentCover getPayment() {
		if (this.entity.getPayment() != null) {
			return new CashPaymentCover(this.entity.getPayment());
		}
		return null;
	}

	public void setReference(java.lang.String reference) {
		this.entity.setReference(reference);
		referenceChanged = true;
	}

	public java.lang.String getReference() {
		return this.entity.getReference();
	}

	public void setRemainingDeposit(java.lang.Double remainingDeposit) {
		this.entity.setRemainingDeposit(remainingDeposit);
		remainingDepositChanged = true;
	}

	public java.lang.Double getRemainingDeposit() {
		return this.entity.getRemainingDeposit();
	}

	public void setId(java.lang.String id) {
		this.entity.setId(id);
		idChanged = true;
	}

	public java.lang.String getId() {
		return this.entity.getId();
	}

	/**
	 * Writes the version without setting versionChanged, which therefore stays null.
	 */
	public void setVersion(java.lang.Integer version) {
		this.entity.setVersion(version);
	}

	public java.lang.Integer getVersion() {
		return this.entity.getVersion();
	}

	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	public Boolean getPaymentChanged() {
		return this.paymentChanged;
	}

	public Boolean getReferenceChanged() {
		return this.referenceChanged;
	}

	public Boolean getRemainingDepositChanged() {
		return this.remainingDepositChanged;
	}

	/**
	 * Because referencedEntityCovers is always empty, the loop does nothing and only this
	 * entity-to-cover pair is added.
	 */
	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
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
