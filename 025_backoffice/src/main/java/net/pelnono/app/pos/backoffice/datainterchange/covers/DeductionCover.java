/*
 * Wraps a Deduction entity, which points to a Voucher and carries a payment id string, so data
 * interchange code can read and set its fields. Each setter except setVersion writes to the entity
 * and sets its change flag. The voucher can be set from an entity or from a VoucherCover, and it
 * is read back as a new VoucherCover. Construction notifies the bound data interchange service, if
 * there is one, and extendEntityToCoverMap records the entity with this cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Deduction;
import net.pelnono.app.pos.common.entities.Voucher;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeductionCover implements IEntityCover<Deduction> {

	/**
	 * Creates the Deduction it wraps, then notifies the service when one is bound.
	 */
	public DeductionCover() {
		log.debug("instantiated");
		setEntity(new net.pelnono.app.pos.common.entities.Deduction());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// notify
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Deduction");
		}
	}

	/**
	 * Wraps the caller's entity without copying it.
	 */
	public DeductionCover(Deduction entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// notify
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Deduction");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(DeductionCover.class);

	// the entity the cover is built upon
	protected Deduction entity;

	// references to covers holding referenced objects
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag stays null until its setter runs, then stays true.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean voucherChanged;
	protected Boolean paymentidChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(Deduction entity) {
		this.entity = entity;
	}
	public Deduction getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Takes only the cover's entity and does not keep the cover; a null cover throws
	 * NullPointerException.
	 */
	public void setVoucherFromCover(VoucherCover voucher) {
		entity.setVoucher(voucher.entity);
		voucherChanged = true;
	}

	public void setVoucher(Voucher voucher) {
		entity.setVoucher(voucher);
		voucherChanged = true;
	}

	/**
	 * Each call builds a fresh VoucherCover, or returns null when no voucher is set.
	 */
	public VoucherCover getVoucher() {
		if (entity.getVoucher() != null) {
			return new VoucherCover(entity.getVoucher());
		}
		return null;
	}

	/**
	 * The string is stored unchanged; null or empty values are accepted and still mark the field
	 * as changed.
	 */
	public void setPaymentid(String paymentid) {
		entity.setPaymentid(paymentid);
		paymentidChanged = true;
	}

	public String getPaymentid() {
		return entity.getPaymentid();
	}

	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}

	public String getId() {
		return entity.getId();
	}

	/**
	 * This setter writes the version without setting a flag.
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

	public Boolean getVoucherChanged() {
		return voucherChanged;
	}

	public Boolean getPaymentidChanged() {
		return paymentidChanged;
	}

	/**
	 * Visits held covers first, then maps this entity to this cover, so this entry wins on a
	 * shared key.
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
