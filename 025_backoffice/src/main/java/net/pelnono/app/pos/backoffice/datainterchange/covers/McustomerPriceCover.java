package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.MbundlePrice;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.McustomerPrice;
import net.pelnono.app.pos.common.entities.MpayFreeRebate;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.StoreGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one McustomerPrice and records which features were set through this cover. Each flag is a
 * Boolean that stays null until its setter runs, and nothing here sets it back to false, so
 * callers must read null as "not changed".
 */
public class McustomerPriceCover implements IEntityCover<McustomerPrice> {

	public McustomerPriceCover() {
		log.debug("instantiated");
		this.setEntity(new McustomerPrice());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// This runs on every construction, including when an existing entity is only being
		// wrapped. As a result, each getter below that builds a cover also sends a creation
		// notice. Nothing is sent when the binder returns no service.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("McustomerPrice");
		}
	}

	public McustomerPriceCover(McustomerPrice entity) {
		log.debug("instantiated");
		this.setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("McustomerPrice");
		}
	}

	private final static Logger log = LoggerFactory
			.getLogger(McustomerPriceCover.class);

	/**
	 * Held by reference, not copied: every setter writes straight into the entity passed to the
	 * constructor or to setEntity.
	 */
	protected McustomerPrice entity;
	/**
	 * Only covers added through addToBundles or addToPayfrees end up here. The list setters and
	 * the FromEntity adders leave this list unchanged.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean customerChanged;
	protected Boolean productChanged;
	protected Boolean bundleChanged;
	protected Boolean quantityChanged;
	protected Boolean valid_fromChanged;
	protected Boolean valid_toChanged;
	protected Boolean priceChanged;
	protected Boolean taxChanged;
	protected Boolean bundlesChanged;
	protected Boolean check_depChanged;
	protected Boolean promotionChanged;
	protected Boolean rebateControlChanged;
	protected Boolean excludingChanged;
	protected Boolean sourceChanged;
	protected Boolean storeChanged;
	protected Boolean payfreesChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	/**
	 * This method sets the entity.
	 * 
	 * @param entity
	 */
	@Override
	public void setEntity(McustomerPrice entity) {
		this.entity = entity;
	}

	/**
	 * This method answers the entity.
	 * 
	 * @return entity
	 */
	@Override
	public McustomerPrice getEntity() {
		return this.entity;
	}

	/**
	 * This method used to access the DataInterchangeService
	 * 
	 * @return datainterchange service
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * This method sets the 'customer' feature.
	 * 
	 * @param customer
	 */
	public void setCustomerFromCover(McustomerCover customer) {
		// Reads the cover's entity field directly, so a null cover throws NullPointerException
		// before the flag is set.
		this.entity.setCustomer(customer.entity);
		customerChanged = true;
	}

	/**
	 * This method sets the 'customer' feature.
	 * 
	 * @param customer
	 */
	public void setCustomer(Mcustomer customer) {
		this.entity.setCustomer(customer);
		customerChanged = true;
	}

	/**
	 * This method answers the 'customer' feature.
	 * 
	 * @return customer
	 */
	public McustomerCover getCustomer() {
		// Returns a new cover on every call, so flags set on it are not seen by later calls.
		// Returns null when no customer is set.
		if (this.entity.getCustomer() != null) {
			return new McustomerCover(this.entity.getCustomer());
		} else {
			return null;
		}
	}

	/**
	 * This method sets the 'product' feature.
	 * 
	 * @param product
	 */
	public void setProductFromCover(MproductCover product) {
		this.entity.setProduct(product.entity);
		productChanged = true;
	}

	/**
	 * This method sets the 'product' feature.
	 * 
	 * @param product
	 */
	public void setProduct(Mproduct product) {
		this.entity.setProduct(product);
		productChanged = true;
	}

	/**
	 * This method answers the 'product' feature.
	 * 
	 * @return product
	 */
	public MproductCover getProduct() {
		if (this.entity.getProduct() != null) {
			return new MproductCover(this.entity.getProduct());
		} else {
			return null;
		}
	}

	/**
	 * This method sets the 'bundle' feature.
	 * 
	 * @param bundle
	 */
	public void setBundleFromCover(MbundleCover bundle) {
		this.entity.setBundle(bundle.entity);
		bundleChanged = true;
	}

	/**
	 * This method sets the 'bundle' feature.
	 * 
	 * @param bundle
	 */
	public void setBundle(Mbundle bundle) {
		this.entity.setBundle(bundle);
		bundleChanged = true;
	}

	/**
	 * This method answers the 'bundle' feature.
	 * 
	 * @return bundle
	 */
	public MbundleCover getBundle() {
		if (this.entity.getBundle() != null) {
			return new MbundleCover(this.entity.getBundle());
		} else {
			return null;
		}
	}

	/**
	 * This method sets the 'quantity' feature.
	 * 
	 * @param quantity
	 */
	public void setQuantity(double quantity) {
		this.entity.setQuantity(quantity);
		quantityChanged = true;
	}

	/**
	 * This method answers the 'quantity' feature.
	 * 
	 * @return quantity
	 */
	public double getQuantity() {
		return this.entity.getQuantity();
	}

	/**
	 * This method sets the 'valid_from' feature.
	 * 
	 * @param valid_from
	 */
	public void setValid_from(Date valid_from) {
		this.entity.setValid_from(valid_from);
		valid_fromChanged = true;
	}

	/**
	 * This method answers the 'valid_from' feature.
	 * 
	 * @return valid_from
	 */
	public Date getValid_from() {
		return this.entity.getValid_from();
	}

	/**
	 * This method sets the 'valid_to' feature.
	 * 
	 * @param valid_to
	 */
	public void setValid_to(Date valid_to) {
		this.entity.setValid_to(valid_to);
		valid_toChanged = true;
	}

	/**
	 * This method answers the 'valid_to' feature.
	 * 
	 * @return valid_to
	 */
	public Date getValid_to() {
		return this.entity.getValid_to();
	}

	/**
	 * This method sets the 'price' feature.
	 * 
	 * @param price
	 */
	public void setPrice(Double price) {
		this.entity.setPrice(price);
		priceChanged = true;
	}

	/**
	 * This method answers the 'price' feature.
	 * 
	 * @return price
	 */
	public Double getPrice() {
		return this.entity.getPrice();
	}

	/**
	 * This method sets the 'tax' feature.
	 * 
	 * @param tax
	 */
	public void setTax(boolean tax) {
		this.entity.setTax(tax);
		taxChanged = true;
	}

	/**
	 * This method answers the 'tax' feature.
	 * 
	 * @return tax
	 */
	public boolean getTax() {
		return this.entity.getTax();
	}

	/**
	 * This method sets the 'bundles' feature.
	 * 
	 * @param bundles
	 */
	public void setBundlesFromCover(List<MbundlePriceCover> bundles) {
		// Only the wrapped entities are copied. The covers themselves are not registered, so
		// extendEntityToCoverMap will not reach them. A null list throws NullPointerException.
		List<MbundlePrice> reflist = new ArrayList<MbundlePrice>();
		for (MbundlePriceCover e : bundles) {
			reflist.add(e.entity);
		}
		this.entity.setBundles(reflist);
		bundlesChanged = true;
	}

	/**
	 * This method sets the 'bundles' feature.
	 * 
	 * @param bundles
	 */
	public void setBundles(List<MbundlePrice> bundles) {
		this.entity.setBundles(bundles);
		bundlesChanged = true;
	}

	public void addToBundles(MbundlePriceCover refCover) {
		this.entity.addToBundles(refCover.entity);
		// Registering the cover lets extendEntityToCoverMap map this bundle price back to this
		// exact cover instance.
		referencedEntityCovers.add(refCover);
		bundlesChanged = true;
	}

	/**
	 * Adds the entity only. No flag is set and no cover is registered, so getBundlesChanged keeps
	 * its previous value.
	 */
	public void addToBundlesFromEntity(MbundlePrice ref) {
		this.entity.addToBundles(ref);
	}

	/**
	 * This method answers the 'bundles' feature.
	 * 
	 * @return bundles
	 */
	public List<MbundlePriceCover> getBundles() {
		// Builds a new list of new covers on every call. Adding to or removing from the returned
		// list leaves the entity's bundles unchanged.
		List<MbundlePriceCover> coverlist = new ArrayList<MbundlePriceCover>();
		for (MbundlePrice e : this.entity.getBundles()) {
			coverlist.add(new MbundlePriceCover(e));
		}
		return coverlist;
	}

	/**
	 * This method sets the 'check_dep' feature.
	 * 
	 * @param check_dep
	 */
	public void setCheck_dep(boolean check_dep) {
		this.entity.setCheck_dep(check_dep);
		check_depChanged = true;
	}

	/**
	 * This method answers the 'check_dep' feature.
	 * 
	 * @return check_dep
	 */
	public boolean getCheck_dep() {
		return this.entity.getCheck_dep();
	}

	/**
	 * This method sets the 'promotion' feature.
	 * 
	 * @param promotion
	 */
	public void setPromotion(boolean promotion) {
		this.entity.setPromotion(promotion);
		promotionChanged = true;
	}

	/**
	 * This method answers the 'promotion' feature.
	 * 
	 * @return promotion
	 */
	public boolean getPromotion() {
		return this.entity.getPromotion();
	}

	/**
	 * This method sets the 'rebateControl' feature.
	 * 
	 * @param rebateControl
	 */
	public void setRebateControl(Integer rebateControl) {
		this.entity.setRebateControl(rebateControl);
		rebateControlChanged = true;
	}

	/**
	 * This method answers the 'rebateControl' feature.
	 * 
	 * @return rebateControl
	 */
	public Integer getRebateControl() {
		return this.entity.getRebateControl();
	}

	/**
	 * This method sets the 'excluding' feature.
	 * 
	 * @param excluding
	 */
	public void setExcluding(boolean excluding) {
		this.entity.setExcluding(excluding);
		excludingChanged = true;
	}

	/**
	 * This method answers the 'excluding' feature.
	 * 
	 * @return excluding
	 */
	public boolean getExcluding() {
		return this.entity.getExcluding();
	}

	/**
	 * This method sets the 'source' feature.
	 * 
	 * @param source
	 */
	public void setSource(String source) {
		this.entity.setSource(source);
		sourceChanged = true;
	}

	/**
	 * This method answers the 'source' feature.
	 * 
	 * @return source
	 */
	public String getSource() {
		return this.entity.getSource();
	}

	/**
	 * This method sets the 'store' feature.
	 * 
	 * @param store
	 */
	public void setStoreFromCover(StoreGroupCover store) {
		this.entity.setStore(store.entity);
		storeChanged = true;
	}

	/**
	 * This method sets the 'store' feature.
	 * 
	 * @param store
	 */
	public void setStore(StoreGroup store) {
		this.entity.setStore(store);
		storeChanged = true;
	}

	/**
	 * This method answers the 'store' feature.
	 * 
	 * @return store
	 */
	public StoreGroupCover getStore() {
		if (this.entity.getStore() != null) {
			return new StoreGroupCover(this.entity.getStore());
		} else {
			return null;
		}
	}

	/**
	 * This method sets the 'payfrees' feature.
	 * 
	 * @param payfrees
	 */
	public void setPayfreesFromCover(List<MpayFreeRebateCover> payfrees) {
		// As with bundles, the covers passed in are not registered, so extendEntityToCoverMap will
		// not reach them.
		List<MpayFreeRebate> reflist = new ArrayList<MpayFreeRebate>();
		for (MpayFreeRebateCover e : payfrees) {
			reflist.add(e.entity);
		}
		this.entity.setPayfrees(reflist);
		payfreesChanged = true;
	}

	/**
	 * This method sets the 'payfrees' feature.
	 * 
	 * @param payfrees
	 */
	public void setPayfrees(List<MpayFreeRebate> payfrees) {
		this.entity.setPayfrees(payfrees);
		payfreesChanged = true;
	}

	public void addToPayfrees(MpayFreeRebateCover refCover) {
		this.entity.addToPayfrees(refCover.entity);
		// Registering the cover lets extendEntityToCoverMap map this rebate back to this exact
		// cover instance.
		referencedEntityCovers.add(refCover);
		payfreesChanged = true;
	}

	/**
	 * Adds the entity only. No flag is set and no cover is registered.
	 */
	public void addToPayfreesFromEntity(MpayFreeRebate ref) {
		this.entity.addToPayfrees(ref);
	}

	/**
	 * This method answers the 'payfrees' feature.
	 * 
	 * @return payfrees
	 */
	public List<MpayFreeRebateCover> getPayfrees() {
		List<MpayFreeRebateCover> coverlist = new ArrayList<MpayFreeRebateCover>();
		for (MpayFreeRebate e : this.entity.getPayfrees()) {
			coverlist.add(new MpayFreeRebateCover(e));
		}
		return coverlist;
	}

	/**
	 * This method sets the 'id' feature.
	 * 
	 * @param id
	 */
	public void setId(String id) {
		this.entity.setId(id);
		idChanged = true;
	}

	/**
	 * This method answers the 'id' feature.
	 * 
	 * @return id
	 */
	public String getId() {
		return this.entity.getId();
	}

	/**
	 * This method sets the 'version' feature.
	 * 
	 * @param version
	 */
	public void setVersion(Integer version) {
		// Unlike the other setters, this leaves versionChanged untouched, so getVersionChanged
		// stays null in this class.
		this.entity.setVersion(version);
	}

	/**
	 * This method answers the 'version' feature.
	 * 
	 * @return version
	 */
	public Integer getVersion() {
		return this.entity.getVersion();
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

	public Boolean getBundleChanged() {
		return this.bundleChanged;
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

	public Boolean getPriceChanged() {
		return this.priceChanged;
	}

	public Boolean getTaxChanged() {
		return this.taxChanged;
	}

	public Boolean getBundlesChanged() {
		return this.bundlesChanged;
	}

	public Boolean getCheck_depChanged() {
		return this.check_depChanged;
	}

	public Boolean getPromotionChanged() {
		return this.promotionChanged;
	}

	public Boolean getRebateControlChanged() {
		return this.rebateControlChanged;
	}

	public Boolean getExcludingChanged() {
		return this.excludingChanged;
	}

	public Boolean getSourceChanged() {
		return this.sourceChanged;
	}

	public Boolean getStoreChanged() {
		return this.storeChanged;
	}

	public Boolean getPayfreesChanged() {
		return this.payfreesChanged;
	}

	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {

		// Referenced covers are added first and this cover last. If one of them maps the same
		// entity, this cover's entry replaces it. Each referenced cover recurses into its own
		// references.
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
