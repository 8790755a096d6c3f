/*
 * Wraps a CashDrawerSumInOut entity so data-interchange code can read and write its fields while
 * recording which ones were written. Each setter forwards its value to the wrapped entity and sets
 * a matching Boolean flag, which the get...Changed methods return. The flags start as null, and
 * nothing shown resets them. Reference fields can be set from a raw entity or from another cover,
 * and their getters wrap the stored reference in a fresh cover. Both constructors announce the
 * creation to the data-interchange service bound to the worker thread, when one is bound, and
 * extendEntityToCoverMap registers this cover in a shared entity-to-cover map.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerCurrency;
import net.pelnono.app.pos.common.entities.CashDrawerInOutCurrency;
import net.pelnono.app.pos.common.entities.CashDrawerSumInOut;
import net.pelnono.app.pos.common.entities.CashPaymentMethod;
import net.pelnono.app.pos.common.entities.ChangeReason;
import net.pelnono.app.pos.common.entities.DescriptionSelection;
import net.pelnono.app.pos.common.entities.ReasonSelection;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashDrawerSumInOutCover implements IEntityCover<CashDrawerSumInOut> {

	/**
	 * Builds a cover around a brand-new, empty entity, so every getter reads the entity's defaults
	 * until a setter runs. The notification is skipped when no data-interchange service is bound
	 * to the current thread.
	 */
	public CashDrawerSumInOutCover() {
		log.debug("instantiated");
		setEntity(new CashDrawerSumInOut());
		referencedEntityCovers = new ArrayList<>();

		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerSumInOut");
		}
	}

	/**
	 * Wraps the given entity by reference, not by copy. The Changed flags still start as null, so
	 * a freshly wrapped record reports no field as changed.
	 */
	public CashDrawerSumInOutCover(CashDrawerSumInOut entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();

		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerSumInOut");
		}
	}

	/**
	 * This logger is static, so it is initialised with the class and is ready before either
	 * constructor logs, even though it is declared after them.
	 */
	private static final Logger log = LoggerFactory.getLogger(CashDrawerSumInOutCover.class);

	/**
	 * All field getters and setters delegate to this entity, so a cover built with a null entity
	 * throws NullPointerException on the first such call.
	 */
	protected CashDrawerSumInOut entity;

	/**
	 * Holds covers of related entities, which extendEntityToCoverMap visits before registering
	 * this one. Both constructors create it empty.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Null means the field was never set through this cover. The setters store true and no shown
	 * code stores false, so callers should compare with Boolean.TRUE rather than unboxing.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean drawerChanged;
	protected Boolean nameChanged;
	protected Boolean paymentChanged;
	protected Boolean remarksChanged;
	protected Boolean inoutdescriptionsChanged;
	protected Boolean inoutreasonsChanged;
	protected Boolean borderonumberChanged;
	protected Boolean isdepChanged;
	protected Boolean orderingChanged;
	protected Boolean amountChanged;
	protected Boolean methodChanged;
	protected Boolean reasonsChanged;
	protected Boolean descriptionChanged;
	protected Boolean closeChanged;
	protected Boolean reasonChanged;

	/**
	 * Runs only if the garbage collector finalises the cover. It clears the referenced list but
	 * leaves the wrapped entity alone.
	 */
	protected void finalize() {
		referencedEntityCovers.clear();

		log.debug("finalize called");
	}

	/**
	 * Swaps the wrapped entity without touching the Changed flags, so flags raised for the old
	 * entity stay set for the new one.
	 */
	public void setEntity(final CashDrawerSumInOut entity) {
		this.entity = entity;

	}

	public CashDrawerSumInOut getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Unwraps the cover by reading its entity field directly, so passing null throws
	 * NullPointerException. A cover holding a null entity passes null on to the entity and still
	 * raises the flag.
	 */
	public void setDrawerFromCover(CashDrawerInOutCurrencyCover drawer) {
		entity.setDrawer(drawer.entity);
		drawerChanged = true;
	}

	public void setDrawer(CashDrawerInOutCurrency drawer) {
		entity.setDrawer(drawer);
		drawerChanged = true;
	}

	/**
	 * Returns a new cover on each call, so two calls give distinct objects over the same drawer.
	 * Returns null when the entity holds no drawer.
	 */
	public CashDrawerInOutCurrencyCover getDrawer() {
		if (entity.getDrawer() != null) {
			return new CashDrawerInOutCurrencyCover(entity.getDrawer());
		}
		return null;
	}

	public void setName(String name) {

		entity.setName(name);
		nameChanged = true;
	}

	public String getName() {
		return entity.getName();
	}

	public void setPayment(String payment) {

		entity.setPayment(payment);
		paymentChanged = true;
	}

	public String getPayment() {
		return entity.getPayment();
	}

	public void setRemarks(String remarks) {

		entity.setRemarks(remarks);
		remarksChanged = true;
	}

	public String getRemarks() {
		return entity.getRemarks();
	}

	public void setInoutdescriptions(String inoutdescriptions) {

		entity.setInoutdescriptions(inoutdescriptions);
		inoutdescriptionsChanged = true;
	}

	public String getInoutdescriptions() {
		return entity.getInoutdescriptions();
	}

	public void setInoutreasons(String inoutreasons) {

		entity.setInoutreasons(inoutreasons);
		inoutreasonsChanged = true;
	}

	public String getInoutreasons() {
		return entity.getInoutreasons();
	}

	public void setBorderonumber(String borderonumber) {

		entity.setBorderonumber(borderonumber);
		borderonumberChanged = true;
	}

	public String getBorderonumber() {
		return entity.getBorderonumber();
	}

	/**
	 * Takes a primitive boolean, so unlike most other setters it cannot be handed null.
	 */
	public void setIsdep(boolean isdep) {

		entity.setIsdep(isdep);
		isdepChanged = true;
	}

	public boolean getIsdep() {
		return entity.getIsdep();
	}

	public void setOrdering(Integer ordering) {

		entity.setOrdering(ordering);
		orderingChanged = true;
	}

	public Integer getOrdering() {
		return entity.getOrdering();
	}

	/**
	 * For example, setAmount(12.5) stores 12.5 on the entity and makes getAmountChanged return
	 * true, while getNameChanged stays null until setName is called.
	 */
	public void setAmount(Double amount) {

		entity.setAmount(amount);
		amountChanged = true;
	}

	public Double getAmount() {
		return entity.getAmount();
	}

	/**
	 * Reads the method cover's entity field directly, so a null argument throws
	 * NullPointerException before methodChanged is set.
	 */
	public void setMethodFromCover(CashPaymentMethodCover method) {
		entity.setMethod(method.entity);
		methodChanged = true;
	}

	public void setMethod(CashPaymentMethod method) {
		entity.setMethod(method);
		methodChanged = true;
	}

	public CashPaymentMethodCover getMethod() {
		if (entity.getMethod() != null) {
			return new CashPaymentMethodCover(entity.getMethod());
		}
		return null;
	}

	public void setReasonsFromCover(ReasonSelectionCover reasons) {
		entity.setReasons(reasons.entity);
		reasonsChanged = true;
	}

	public void setReasons(ReasonSelection reasons) {
		entity.setReasons(reasons);
		reasonsChanged = true;
	}

	public ReasonSelectionCover getReasons() {
		if (entity.getReasons() != null) {
			return new ReasonSelectionCover(entity.getReasons());
		}
		return null;
	}

	public void setDescriptionFromCover(DescriptionSelectionCover description) {
		entity.setDescription(description.entity);
		descriptionChanged = true;
	}

	public void setDescription(DescriptionSelection description) {
		entity.setDescription(description);
		descriptionChanged = true;
	}

	public DescriptionSelectionCover getDescription() {
		if (entity.getDescription() != null) {
			return new DescriptionSelectionCover(entity.getDescription());
		}
		return null;
	}

	public void setCloseFromCover(CashDrawerCurrencyCover close) {
		entity.setClose(close.entity);
		closeChanged = true;
	}

	public void setClose(CashDrawerCurrency close) {
		entity.setClose(close);
		closeChanged = true;
	}

	public CashDrawerCurrencyCover getClose() {
		if (entity.getClose() != null) {
			return new CashDrawerCurrencyCover(entity.getClose());
		}
		return null;
	}

	public void setReasonFromCover(ChangeReasonCover reason) {
		entity.setReason(reason.entity);
		reasonChanged = true;
	}

	public void setReason(ChangeReason reason) {
		entity.setReason(reason);
		reasonChanged = true;
	}

	public ChangeReasonCover getReason() {
		if (entity.getReason() != null) {
			return new ChangeReasonCover(entity.getReason());
		}
		return null;
	}

	/**
	 * The id is written straight to the entity, with no check here for null or duplicate values.
	 */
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

	/**
	 * Returns the raw flag, which is null rather than false when setId was never called.
	 */
	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	public Boolean getDrawerChanged() {
		return this.drawerChanged;
	}

	public Boolean getNameChanged() {
		return this.nameChanged;
	}

	public Boolean getPaymentChanged() {
		return this.paymentChanged;
	}

	public Boolean getRemarksChanged() {
		return this.remarksChanged;
	}

	public Boolean getInoutdescriptionsChanged() {
		return this.inoutdescriptionsChanged;
	}

	public Boolean getInoutreasonsChanged() {
		return this.inoutreasonsChanged;
	}

	public Boolean getBorderonumberChanged() {
		return this.borderonumberChanged;
	}

	public Boolean getIsdepChanged() {
		return this.isdepChanged;
	}

	public Boolean getOrderingChanged() {
		return this.orderingChanged;
	}

	public Boolean getAmountChanged() {
		return this.amountChanged;
	}

	public Boolean getMethodChanged() {
		return this.methodChanged;
	}

	public Boolean getReasonsChanged() {
		return this.reasonsChanged;
	}

	public Boolean getDescriptionChanged() {
		return this.descriptionChanged;
	}

	public Boolean getCloseChanged() {
		return this.closeChanged;
	}

	public Boolean getReasonChanged() {
		return this.reasonChanged;
	}

	/**
	 * Recurses into each referenced cover first and puts this cover last. If a referenced cover
	 * registers the same entity key, this cover's entry replaces it.
	 */
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}

	public String toString() {
		StringBuilder result = new StringBuilder();

		return result.toString();
	}

}
