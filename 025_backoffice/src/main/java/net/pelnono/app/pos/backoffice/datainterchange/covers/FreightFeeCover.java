/*
 * Wraps a FreightFee entity for data interchange, exposing its customer, product and store groups,
 * fee code, quantity, validity dates, fee and rate. Setters write through to the wrapped entity
 * and mark a per-property flag, which callers can query to learn which values were supplied. Group
 * references can be set either from raw entities or from other covers, and are read back as new
 * cover objects wrapping the stored entity. The flags are never cleared here, so one cover records
 * every property written since it was built.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomerGroup;
import net.pelnono.app.pos.common.entities.FreightFee;
import net.pelnono.app.pos.common.entities.FreightFeeCode;
import net.pelnono.app.pos.common.entities.ProductGroup;
import net.pelnono.app.pos.common.entities.StoreGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Cover-Class for the Entity FreightFee
 * 
 */
public class FreightFeeCover implements IEntityCover<FreightFee> {

	/**
	 * Creates a blank FreightFee; the data interchange service, if bound, is told a FreightFee
	 * entity was created.
	 */
	public FreightFeeCover() {
		log.debug("instantiated");
		setEntity(new FreightFee());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("FreightFee");
		}
	}

	/**
	 * Wraps an existing FreightFee without copying it, and still sends the creation notice when a
	 * service is present.
	 */
	public FreightFeeCover(FreightFee entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("FreightFee");
		}
	}

	/**
	 * Static field, initialised with the class, so the constructors above can log through it.
	 */
	private static final Logger log = LoggerFactory.getLogger(FreightFeeCover.class);

	protected FreightFee entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * A null flag means the setter was never called; true means it was called at least once, even
	 * with the same value as before.
	 */
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean customerChanged;

	protected Boolean productChanged;

	protected Boolean storeChanged;

	protected Boolean codeChanged;

	protected Boolean quantityChanged;

	protected Boolean valid_fromChanged;

	protected Boolean valid_toChanged;

	protected Boolean feeChanged;

	protected Boolean rateChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(FreightFee entity) {
		this.entity = entity;
	}

	@Override
	public FreightFee getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Takes the CustomerGroup out of the cover's entity field; passing null throws
	 * NullPointerException before customerChanged is set.
	 */
	public void setCustomerFromCover(CustomerGroupCover customer) {
		entity.setCustomer(customer.entity);
		customerChanged = true;
	}

	public void setCustomer(CustomerGroup customer) {
		entity.setCustomer(customer);
		customerChanged = true;
	}

	/**
	 * Wraps the stored CustomerGroup in a new cover on each call, so changes made through the
	 * result go to the same CustomerGroup; no group gives null.
	 */
	public CustomerGroupCover getCustomer() {
		if (entity.getCustomer() != null) {
			return new CustomerGroupCover(entity.getCustomer());
		}
		return null;
	}

	public void setProductFromCover(ProductGroupCover product) {
		entity.setProduct(product.entity);
		productChanged = true;
	}

	public void setProduct(ProductGroup product) {
		entity.setProduct(product);
		productChanged = true;
	}

	public ProductGroupCover getProduct() {
		if (entity.getProduct() != null) {
			return new ProductGroupCover(entity.getProduct());
		}
		return null;
	}

	/**
	 * Same pattern as the customer and product setters: only the wrapped StoreGroup is stored, not
	 * the cover.
	 */
	public void setStoreFromCover(StoreGroupCover store) {
		entity.setStore(store.entity);
		storeChanged = true;
	}

	public void setStore(StoreGroup store) {
		entity.setStore(store);
		storeChanged = true;
	}

	public StoreGroupCover getStore() {
		if (entity.getStore() != null) {
			return new StoreGroupCover(entity.getStore());
		}
		return null;
	}

	/**
	 * The fee code is stored and returned as the FreightFeeCode value itself, with no cover around
	 * it.
	 */
	public void setCode(FreightFeeCode code) {
		entity.setCode(code);
		codeChanged = true;
	}

	public FreightFeeCode getCode() {
		return entity.getCode();
	}

	/**
	 * Primitive double parameters mean a null quantity, fee or rate cannot be passed; the value
	 * goes to the entity unchanged.
	 */
	public void setQuantity(double quantity) {
		entity.setQuantity(quantity);
		quantityChanged = true;
	}

	public double getQuantity() {
		return entity.getQuantity();
	}

	/**
	 * The Date is handed to the entity as given, so later changes to the same Date object by the
	 * caller are seen through the entity.
	 */
	public void setValid_from(Date valid_from) {
		entity.setValid_from(valid_from);
		valid_fromChanged = true;
	}

	public Date getValid_from() {
		return entity.getValid_from();
	}

	public void setValid_to(Date valid_to) {
		entity.setValid_to(valid_to);
		valid_toChanged = true;
	}

	public Date getValid_to() {
		return entity.getValid_to();
	}

	public void setFee(double fee) {
		entity.setFee(fee);
		feeChanged = true;
	}

	public double getFee() {
		return entity.getFee();
	}

	public void setRate(double rate) {
		entity.setRate(rate);
		rateChanged = true;
	}

	public double getRate() {
		return entity.getRate();
	}

	/**
	 * Sets the identifier on the entity and marks idChanged.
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

	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	public Boolean getCustomerChanged() {
		return this.customerChanged;
	}

	public Boolean getProductChanged() {
		return this.productChanged;
	}

	public Boolean getStoreChanged() {
		return this.storeChanged;
	}

	public Boolean getCodeChanged() {
		return this.codeChanged;
	}

	public Boolean getQuantityChanged() {
		return this.quantityChanged;
	}

	public Boolean getValid_fromChanged() {
		return this.valid_fromChanged;
	}

	public Boolean getValid_toChanged() {
		return this.valid_toChanged;
	}

	public Boolean getFeeChanged() {
		return this.feeChanged;
	}

	public Boolean getRateChanged() {
		return this.rateChanged;
	}

	/**
	 * Fills the caller's map with this cover keyed by its entity, after letting each referenced
	 * cover add its own pairs; the list is empty from construction.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (@SuppressWarnings("rawtypes")
		IEntityCover refCover : referencedEntityCovers) {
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
