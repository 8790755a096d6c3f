/*
 * Wraps an MgroupPrice entity so data-interchange code can write its fields and references while
 * recording which of them were written. Each setter passes its value to the wrapped entity and
 * then sets the matching Boolean flag to true; the flags start as null, so anyone reading
 * getXChanged must treat null as "not written". References can be given as plain entities or as
 * other covers, whose entity field is read directly, and each reference getter wraps the linked
 * entity in a new cover. Covers passed to addToBundles are kept so that extendEntityToCoverMap can
 * register them before this cover. Both constructors report the creation to the data interchange
 * service when the binder supplies one.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.MbundlePrice;
import net.pelnono.app.pos.common.entities.MgroupPrice;
import net.pelnono.app.pos.common.entities.MpriceGroup;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class MgroupPriceCover implements IEntityCover<MgroupPrice> {
	
	/**
	 * Creates a cover around a new, empty MgroupPrice. The entity is set before the service
	 * lookup. If the binder yields no service, no creation notice is sent and construction still
	 * succeeds.
	 */
	public MgroupPriceCover() {
		log.debug("instantiated");
		setEntity(new MgroupPrice());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("MgroupPrice");
		}
	}
	
	/**
	 * Stores the given entity as it is, so edits made through this cover change that same object.
	 * A null argument causes a NullPointerException on the first setter or getter.
	 */
	public MgroupPriceCover(MgroupPrice entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("MgroupPrice");
		}
	}
	
	private 	static final Logger log = LoggerFactory.getLogger(MgroupPriceCover.class);
	protected MgroupPrice entity;
	/**
	 * Holds the covers passed to addToBundles, so that extendEntityToCoverMap can reach nested
	 * covers as well as this one.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;	
	
	/**
	 * No code here sets a flag back to false or null. A true flag therefore means the field was
	 * written at least once since the cover was built.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean pgroupChanged;
	protected Boolean productChanged;
	protected Boolean bundleChanged;
	protected Boolean quantityChanged;
	protected Boolean valid_fromChanged;
	protected Boolean valid_toChanged;
	protected Boolean priceChanged;
	protected Boolean taxChanged;
	protected Boolean bundlesChanged;
	protected Boolean check_depChanged;
	protected Boolean rebateControlChanged;
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	/**
	 * Replaces the wrapped entity without resetting any change flag, so flags set earlier still
	 * describe writes made to the previous entity.
	 */
	public void setEntity(MgroupPrice entity) {
		this.entity = entity;
	}
	
	public MgroupPrice getEntity() {
		return entity;
	}
	
	/**
	 * Looks the service up on every call instead of caching it, and may return null, which the
	 * constructors check for.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	/**
	 * Reads the other cover's entity field directly. A null cover throws before pgroupChanged is
	 * set.
	 */
	public void setPgroupFromCover(MpriceGroupCover pgroup) {
		entity.setPgroup(pgroup.entity);
		pgroupChanged = true;
	}
	
	public void setPgroup(MpriceGroup pgroup) {
		entity.setPgroup(pgroup);
		pgroupChanged = true;
	}
	
	/**
	 * Builds a new MpriceGroupCover on each call, so two calls return distinct cover objects
	 * around the same entity. Returns null when no price group is linked.
	 */
	public MpriceGroupCover getPgroup() {
		if(entity.getPgroup() != null) {
			return new MpriceGroupCover(entity.getPgroup());
		}
		return null;
	}
	
	public void setProductFromCover(MproductCover product) {
		entity.setProduct(product.entity);
		productChanged = true;
	}
	
	public void setProduct(Mproduct product) {
		entity.setProduct(product);
		productChanged = true;
	}
	
	public MproductCover getProduct() {
		if(entity.getProduct() != null) {
			return new MproductCover(entity.getProduct());
		}
		return null;
	}
	
	public void setBundleFromCover(MbundleCover bundle) {
		entity.setBundle(bundle.entity);
		bundleChanged = true;
	}
	
	public void setBundle(Mbundle bundle) {
		entity.setBundle(bundle);
		bundleChanged = true;
	}
	
	public MbundleCover getBundle() {
		if(entity.getBundle() != null) {
			return new MbundleCover(entity.getBundle());
		}
		return null;
	}
	
	public void setQuantity(double quantity) {
		entity.setQuantity(quantity);
		quantityChanged = true;
	}
	
	public double getQuantity() {
		return entity.getQuantity();
	}
	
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
	
	public void setPrice(double price) {
		entity.setPrice(price);
		priceChanged = true;
	}
	
	public double getPrice() {
		return entity.getPrice();
	}
	
	public void setTax(boolean tax) {
		entity.setTax(tax);
		taxChanged = true;
	}
	
	public boolean getTax() {
		return entity.getTax();
	}
	
	/**
	 * Copies the wrapped entities into a fresh list in the same order and hands that list to the
	 * entity. Unlike addToBundles, the covers are not kept in referencedEntityCovers, so
	 * extendEntityToCoverMap will not reach them. A null list throws in the loop, and an empty one
	 * sets an empty bundle list.
	 */
	public void setBundlesFromCover( List<MbundlePriceCover> bundles ) {
		List<net.pelnono.app.pos.common.entities.MbundlePrice> reflist = new ArrayList<net.pelnono.app.pos.common.entities.MbundlePrice>();
		for (MbundlePriceCover e:bundles) {
			reflist.add(e.entity);
		}
		entity.setBundles(reflist);
		bundlesChanged = true;
	}
	
	public void setBundles(List<MbundlePrice> bundles){
	  	entity.setBundles(bundles);
	  	bundlesChanged = true;
	}
	
	/**
	 * Appends to the entity's bundles and also keeps the cover. A later extendEntityToCoverMap
	 * call then maps that bundle price entity to this exact cover object.
	 */
	public void addToBundles( MbundlePriceCover refCover ) {
		entity.addToBundles(refCover.entity);
		referencedEntityCovers.add(refCover);
		bundlesChanged = true; 
	}
	
	/**
	 * Entity-only variant: it keeps no cover and leaves bundlesChanged as it was.
	 */
	public void addToBundlesFromEntity( MbundlePrice ref ) {
		entity.addToBundles(ref);
	}
	
	/**
	 * Wraps each current bundle price in a new cover and keeps the entity's list order. Adding
	 * items to or removing items from the returned list does not change the entity's bundles.
	 */
	public List<MbundlePriceCover> getBundles() {
		List<MbundlePriceCover> coverlist = new ArrayList<MbundlePriceCover>();
			for (MbundlePrice e:entity.getBundles()) {
				coverlist.add(new MbundlePriceCover(e));
			}
			return coverlist;
	}
	
	public void setCheck_dep(boolean check_dep) {
		entity.setCheck_dep(check_dep);
		check_depChanged = true;
	}
	
	public boolean getCheck_dep() {
		return entity.getCheck_dep();
	}
	
	/**
	 * The parameter is a boxed Integer, so a null value is passed through to the entity.
	 */
	public void setRebateControl(Integer rebateControl) {
		entity.setRebateControl(rebateControl);
		rebateControlChanged = true;
	}
	
	public Integer getRebateControl() {
		return entity.getRebateControl();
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
	
	public Boolean getIdChanged() {
		return idChanged;
	}
	
	public Boolean getVersionChanged() {
		return versionChanged;
	}
	
	public Boolean getPgroupChanged() {
		return pgroupChanged;
	}
	
	public Boolean getProductChanged() {
		return productChanged;
	}
	
	public Boolean getBundleChanged() {
		return bundleChanged;
	}
	
	public Boolean getQuantityChanged() {
		return quantityChanged;
	}
	
	public Boolean getValid_fromChanged() {
		return valid_fromChanged;
	}
	
	public Boolean getValid_toChanged() {
		return valid_toChanged;
	}
	
	public Boolean getPriceChanged() {
		return priceChanged;
	}
	
	public Boolean getTaxChanged() {
		return taxChanged;
	}
	
	public Boolean getBundlesChanged() {
		return bundlesChanged;
	}
	
	public Boolean getCheck_depChanged() {
		return check_depChanged;
	}
	
	public Boolean getRebateControlChanged() {
		return rebateControlChanged;
	}
	
	/**
	 * Visits the kept covers first and puts this cover's own entry last, so if a nested cover maps
	 * the same entity key, this cover's mapping wins. Example: after addToBundles(c) where c wraps
	 * b, the map gains b→c plus anything c adds, and then this entity→this.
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
