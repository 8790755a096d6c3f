/*
 * Wraps one Mplu entity for data interchange, passing the grp and plu values and the product and
 * bundle references through to it. Either constructor attaches an entity and then reports an
 * "Mplu" creation to the worker-thread data interchange service, when one is bound. Each setter
 * except setVersion records its assignment in a Boolean change flag. References can be set from a
 * cover or from an entity and come back as newly built covers. extendEntityToCoverMap registers
 * this cover in a map keyed by entity, after any covers it references.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.Mplu;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MpluCover implements IEntityCover<Mplu> {

	public MpluCover() {
		log.debug("instantiated");
		setEntity(new Mplu());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mplu");
		}
	}

	/**
	 * A null entity is accepted, but later property access then throws NullPointerException.
	 */
	public MpluCover(Mplu entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();

		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mplu");
		}
	}

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	private static final Logger log = LoggerFactory.getLogger(MpluCover.class);
	protected Mplu entity;
	/**
	 * Filled by no method of this class, so extendEntityToCoverMap normally finds it empty.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	@Override
	public void setEntity(Mplu entity){
		this.entity = entity;	
	}
	
	@Override
	public Mplu getEntity(){
		return this.entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	/**
	 * The Integer setters accept null and still raise their flag, so a true flag can mean the
	 * value was cleared.
	 */
	public void setGrp(Integer grp) {
		entity.setGrp(grp);
		grpChanged = true;
	}
	
	public Integer getGrp() {
		return entity.getGrp();
	}
	
	public void setPlu(Integer plu) {
		entity.setPlu(plu);
		pluChanged = true;
	}
	
	public Integer getPlu() {
		return entity.getPlu();
	}
	
	/**
	 * Stores product.entity and not the cover, and does not add the cover to
	 * referencedEntityCovers. A null cover throws NullPointerException; setProduct(null) clears
	 * the reference instead.
	 */
	public void setProductFromCover(MproductCover product) {
		entity.setProduct(product.entity);
		productChanged = true;
	}
	
	public void setProduct(Mproduct product) {
		entity.setProduct(product);
		productChanged = true;
	}
	
	/**
	 * Returns a new MproductCover for every call, or null when no product is set, so compare the
	 * wrapped entities rather than the covers.
	 */
	public MproductCover getProduct() {
		if(entity.getProduct() != null){
			return new MproductCover(entity.getProduct());
		}else{
			return null;
		}
	}
	
	/**
	 * Same rules as setProductFromCover: the cover is unwrapped and not remembered, and it must
	 * not be null.
	 */
	public void setBundleFromCover(MbundleCover bundle) {
		entity.setBundle(bundle.entity);
		bundleChanged = true;
	}
	
	public void setBundle(Mbundle bundle) {
		entity.setBundle(bundle);
		bundleChanged = true;
	}
	
	/**
	 * A new MbundleCover on each call, or null when there is no bundle.
	 */
	public MbundleCover getBundle() {
		if(entity.getBundle() != null){
			return new MbundleCover(entity.getBundle());
		}else{
			return null;
		}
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
	
	
	/**
	 * Each flag is null until its setter assigns true, and no method resets it; use
	 * Boolean.TRUE.equals to test one.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean grpChanged;
	protected Boolean pluChanged;
	protected Boolean productChanged;
	protected Boolean bundleChanged;
	
	public Boolean getIdChanged() {
		return this.idChanged;
	}
	
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}
	
	public Boolean getGrpChanged() {
		return this.grpChanged;
	}
	
	public Boolean getPluChanged() {
		return this.pluChanged;
	}
	
	public Boolean getProductChanged() {
		return this.productChanged;
	}
	
	public Boolean getBundleChanged() {
		return this.bundleChanged;
	}
	
	
	/**
	 * Referenced covers register first and this cover's entry goes in last, so it wins for its own
	 * entity key.
	 */
	@Override 
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for(IEntityCover refCover : referencedEntityCovers){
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
