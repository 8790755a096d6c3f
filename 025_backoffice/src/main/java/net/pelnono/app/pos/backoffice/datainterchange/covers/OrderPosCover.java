package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.COrder;
import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.OrderPos;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one OrderPos for data interchange. Every accessor forwards to the wrapped entity, and the
 * setters mark the matching ...Changed flag, which stays null until then.
 */
public class OrderPosCover implements IEntityCover<OrderPos> {

	public OrderPosCover() {
		// initialize the covered entity in the default constructor
		log.debug("instantiated");
		setEntity(new OrderPos());
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// notify the datainterchange service of entity creation
		IDataInterchange datainterchange = getDataInterchangeService();
		// Without a bound service the creation notice is skipped, and construction does not fail.
		if (datainterchange != null) {
			datainterchange
					.notifyOfEntityCreation("OrderPos");
		}
	}

	/**
	 * Stores the given entity without copying it and still reports a creation, the same as the
	 * default constructor.
	 */
	public OrderPosCover(OrderPos entity) {
		// this constructor is used in case the covered entity has already been
		// instantiated
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// notify the datainterchange service of entity creation
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange
					.notifyOfEntityCreation("OrderPos");
		}
	}

	private static final Logger log = LoggerFactory
			.getLogger(OrderPosCover.class);

	/**
	 * the entity which is covered by this cover
	 */
	protected OrderPos entity;

	/**
	 * No method in this class adds to this list, so it stays empty and extendEntityToCoverMap maps
	 * only this cover.
	 */
	@SuppressWarnings("rawtypes")
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * indicators for each attribute set/changed through this cover
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean orderChanged;
	protected Boolean numChanged;
	protected Boolean bundleChanged;
	protected Boolean quantityChanged;
	protected Boolean priceChanged;
	protected Boolean confirmedChanged;
	protected Boolean animalIdChanged;
	protected Boolean numConfirmChanged;

	/**
	 * finalize is called, when the cover is eligible for the Garbage Collector.
	 * Releases the referenced covers.
	 */
	@Override
	@SuppressWarnings("all")
	protected void finalize() {
		referencedEntityCovers.clear();

		log.debug("finalize called");
	}

	@Override
	public void setEntity(OrderPos entity) {
		this.entity = entity;
	}

	@Override
	public OrderPos getEntity() {
		return this.entity;
	}

	/**
	 * obtains the datainterchange service through the WorkerThreadServiceBinder
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * 
	 * COrderCover
	 */
	public void setOrderFromCover(COrderCover order) {

		// get referenced entity objects based on given cover
		// set referenced entity object to main entity object
		entity.setOrder(order.entity);
		// The argument is dereferenced above, so a null cover throws NullPointerException;
		// setOrder passes null straight to the entity instead.
		this.orderChanged = true;
	}

	public void setOrder(COrder order) {

		this.entity.setOrder(order);
		this.orderChanged = true;
	}

	public COrderCover getOrder() {

		// Returns null when no order is set. Otherwise it returns a new cover on each call, not
		// registered in referencedEntityCovers.
		if (this.entity.getOrder() != null) {
			COrderCover cover = new COrderCover(this.entity.getOrder());
			return cover;
		} else {
			return null;
		}
	}

	/**
	 * Order position.
	 * 
	 * Integer
	 */
	public void setNum(Integer num) {
		this.entity.setNum(num);
		this.numChanged = true;
	}

	public Integer getNum() {
		Integer ret = this.entity.getNum();
		return ret;
	}

	/**
	 * 
	 * MbundleCover
	 */
	public void setBundleFromCover(MbundleCover bundle) {

		// get referenced entity objects based on given cover
		// set referenced entity object to main entity object
		entity.setBundle(bundle.entity);
		// Same rule as for the order: a null bundle cover throws before the entity changes.
		this.bundleChanged = true;
	}

	public void setBundle(Mbundle bundle) {

		this.entity.setBundle(bundle);
		this.bundleChanged = true;
	}

	public MbundleCover getBundle() {

		// Null when no bundle is set; otherwise a new, unregistered cover.
		if (this.entity.getBundle() != null) {
			MbundleCover cover = new MbundleCover(this.entity.getBundle());
			return cover;
		} else {
			return null;
		}
	}

	/**
	 * Bundle quantity.
	 * 
	 * Number
	 */
	public void setQuantity(Double quantity) {
		// Stored as a Double, so fractional quantities are kept and binary rounding applies.
		this.entity.setQuantity(quantity);
		this.quantityChanged = true;
	}

	public Double getQuantity() {
		Double ret = this.entity.getQuantity();
		return ret;
	}

	/**
	 * calculated price of element.
	 * 
	 * Number
	 */
	public void setPrice(Double price) {
		this.entity.setPrice(price);
		this.priceChanged = true;
	}

	public Double getPrice() {
		Double ret = this.entity.getPrice();
		return ret;
	}

	/**
	 * Confirmed quantity.
	 * 
	 * Number
	 */
	public void setConfirmed(Double confirmed) {
		this.entity.setConfirmed(confirmed);
		this.confirmedChanged = true;
	}

	public Double getConfirmed() {
		Double ret = this.entity.getConfirmed();
		return ret;
	}

	/**
	 * ID of animal if slaughtering
	 * 
	 * String
	 */
	public void setAnimalId(String animalId) {
		this.entity.setAnimalId(animalId);
		this.animalIdChanged = true;
	}

	public String getAnimalId() {
		String ret = this.entity.getAnimalId();
		return ret;
	}

	/**
	 * Order position if confirmed by customer.
	 * 
	 * Integer
	 */
	public void setNumConfirm(Integer numConfirm) {
		this.entity.setNumConfirm(numConfirm);
		this.numConfirmChanged = true;
	}

	public Integer getNumConfirm() {
		Integer ret = this.entity.getNumConfirm();
		return ret;
	}
	
	/**
	 * Integer id, unlike the String ids of OwnerCover and PluGroupCover.
	 */
	public void setId(Integer id) {
		this.entity.setId(id);
		this.idChanged = true;
	}

	public Integer getId() {
		Integer ret = this.entity.getId();
		return ret;
	}
	
	public void setVersion(Integer version) {
		this.entity.setVersion(version);
	}

	public Integer getVersion() {
		Integer ret = this.entity.getVersion();
		return ret;
	}	
	

	/**
	 * Returns null, not false, until setId has been called through this cover.
	 */
	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}	

	
	public Boolean getOrderChanged() {
		return this.orderChanged;
	}
	
	public Boolean getNumChanged() {
		return this.numChanged;
	}
	
	public Boolean getBundleChanged() {
		return this.bundleChanged;
	}
	
	public Boolean getQuantityChanged() {
		return this.quantityChanged;
	}
	
	public Boolean getPriceChanged() {
		return this.priceChanged;
	}
	
	public Boolean getConfirmedChanged() {
		return this.confirmedChanged;
	}
	
	public Boolean getAnimalIdChanged() {
		return this.animalIdChanged;
	}
	
	public Boolean getNumConfirmChanged() {
		return this.numConfirmChanged;
	}
	

	/**
	 * add this entity to entityToCoverMap
	 * 
	 * @param entityToCoverMap
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		// Put after the empty walk above, mapping the wrapped entity to this cover.
		entityToCoverMap.put(this.entity, this);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
