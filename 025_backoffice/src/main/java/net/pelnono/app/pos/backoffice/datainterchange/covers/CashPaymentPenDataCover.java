/*
 * Wraps a CashPaymentPenData entity for data interchange. Each setter writes its value through to
 * the entity and sets the matching change flag to true. The scalar attributes are boxed Integers.
 * The single payment reference can be set from a CashPaymentCover or from a raw CashPayment, and
 * is read back as a fresh cover. Construction creates or adopts the entity and notifies the
 * data-interchange service when one is available.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashPayment;
import net.pelnono.app.pos.common.entities.CashPaymentPenData;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({ "all" })
public class CashPaymentPenDataCover implements IEntityCover<CashPaymentPenData> {

	private static final Logger log = LoggerFactory.getLogger(CashPaymentPenDataCover.class);

	protected CashPaymentPenData entity;

	// references to other covers
	protected ArrayList<IEntityCover> referencedEntityCovers;
	// Like the other change flags, these start as null and the setters only assign true, so null
	// means the value was never set through this cover.
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean rdyChanged;

	protected Boolean swChanged;

	protected Boolean pressureChanged;

	protected Boolean xChanged;

	protected Boolean yChanged;

	protected Boolean paymentChanged;


	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	// Creates a new empty entity to wrap and sends a creation notice only if
	// WorkerThreadServiceBinder supplies a service.
	public CashPaymentPenDataCover() {
		log.debug("instantiated");
		setEntity(new CashPaymentPenData());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashPaymentPenData");
		}
		
	}

	// Adopts the given entity without copying it and still sends the creation notice.
	public CashPaymentPenDataCover(CashPaymentPenData entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashPaymentPenData");
		}
		
	}

	public void setEntity(CashPaymentPenData entity) {
		this.entity = entity;
	}

	public CashPaymentPenData getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	// Values are boxed, so null passes straight to the entity; each setter here then marks its
	// flag.
	public void setRdy(Integer rdy) {
		entity.setRdy(rdy);
		rdyChanged = true;
	}


	public Integer getRdy() {
		return entity.getRdy();
	}
	
	public void setSw(Integer sw) {
		entity.setSw(sw);
		swChanged = true;
	}


	public Integer getSw() {
		return entity.getSw();
	}
	
	public void setPressure(Integer pressure) {
		entity.setPressure(pressure);
		pressureChanged = true;
	}


	public Integer getPressure() {
		return entity.getPressure();
	}
	
	public void setX(Integer x) {
		entity.setX(x);
		xChanged = true;
	}


	public Integer getX() {
		return entity.getX();
	}
	
	public void setY(Integer y) {
		entity.setY(y);
		yChanged = true;
	}


	public Integer getY() {
		return entity.getY();
	}
	
	// Takes only the wrapped entity from the cover; the cover itself is not tracked. A null
	// argument throws NullPointerException when payment.entity is read.
	public void setPaymentFromCover(CashPaymentCover payment) {
		entity.setPayment(payment.entity);
		paymentChanged = true;
	}
	// Passes the value, null included, straight to the entity and marks paymentChanged.
	public void setPayment(CashPayment payment) {
		entity.setPayment(payment);
		paymentChanged = true;
	}


	// Returns null when no payment is set. Otherwise it builds a new CashPaymentCover on every
	// call, so two calls give two different cover objects for the same payment.
	public CashPaymentCover getPayment() {
		if(entity.getPayment() != null)
			return new CashPaymentCover(entity.getPayment());

		return null;
	}
	
	public void setId(String id) {
		entity.setId( id);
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
	
	public Boolean getIdChanged() {
		return idChanged;
	}
	
	public Boolean getVersionChanged() {
		return versionChanged;
	}
	
	public Boolean getRdyChanged() {
		return rdyChanged;
	}
	
	public Boolean getSwChanged() {
		return swChanged;
	}
	
	public Boolean getPressureChanged() {
		return pressureChanged;
	}
	
	public Boolean getXChanged() {
		return xChanged;
	}
	
	public Boolean getYChanged() {
		return yChanged;
	}
	
	public Boolean getPaymentChanged() {
		return paymentChanged;
	}

	// Nothing in this class adds to referencedEntityCovers, so unless a subclass does, the loop is
	// empty and only this cover's own entity is mapped.
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);

	}
	
	// Always returns an empty string, because the builder receives no content.
	public String toString() {
		@SuppressWarnings("unused")
		StringBuilder result = new StringBuilder();
		return result.toString();

	}

}
