/*
 * Wraps a LicenceFraction entity for data interchange. Each property write goes to the entity and
 * sets a Boolean change flag for that property. Product, licence type and licences can be set from
 * raw entities or from their covers. Only addToLicences also keeps the cover in
 * referencedEntityCovers, which extendEntityToCoverMap walks recursively so that a whole graph of
 * covers is indexed by entity. Both constructors report a creation to the worker thread's data
 * interchange service when one is bound.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Licence;
import net.pelnono.app.pos.common.entities.LicenceFraction;
import net.pelnono.app.pos.common.entities.LicenceType;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LicenceFractionCover  implements IEntityCover<LicenceFraction> {

	/**
	 * Starts from an empty LicenceFraction. The cover list must be created here because
	 * addToLicences and extendEntityToCoverMap use it without a null check.
	 */
	public LicenceFractionCover() {
		log.debug("instantiated");		
		setEntity(new LicenceFraction());
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("LicenceFraction");
		}		
	}
	
	/**
	 * Keeps the caller's entity by reference, so every write through this cover changes that
	 * object.
	 */
	public LicenceFractionCover(LicenceFraction entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("LicenceFraction");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(LicenceFractionCover.class);
	
	protected LicenceFraction entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	/**
	 * Each flag is null, not false, until its setter runs, so readers must treat null as
	 * unchanged; nothing here sets a flag back.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean productChanged;
	protected Boolean licenceChanged;
	protected  Boolean fractionChanged;
	protected  Boolean scaleChanged;
	protected Boolean licencesChanged;
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	
	@Override		
	public void setEntity(LicenceFraction entity) {
		this.entity = entity;
	}
	
	@Override
	public LicenceFraction getEntity() {
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	/**
	 * Only the wrapped entity is stored and the cover itself is dropped, so extendEntityToCoverMap
	 * will not reach it.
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
	 * Builds a new cover on each call, and each one sends another creation notice. Returns null
	 * rather than an empty cover when no product is set.
	 */
	public MproductCover getProduct() {
		if(entity.getProduct() != null){
			return new MproductCover(entity.getProduct());
		}else{return null;}
	}
  
	public void setLicenceFromCover(LicenceTypeCover licence) {		
		entity.setLicence(licence.entity);
		licenceChanged = true;
	} 
	
	public void setLicence(LicenceType licence) {
		entity.setLicence(licence);
		licenceChanged = true;
	} 

	public LicenceTypeCover getLicence() {
		if(entity.getLicence() != null){
			return new LicenceTypeCover(entity.getLicence());
		}else{return null;}
	}
  
	public void setFraction(double fraction) {
		entity.setFraction(fraction);
		fractionChanged = true;
	} 
	  
	public double  getFraction() {
return entity.getFraction();
	} 
  
	public void setScale(double scale) {
		entity.setScale(scale);
		scaleChanged = true;
	} 
	  
	public double  getScale() {
return entity.getScale();
	} 
   
	/**
	 * Replaces the list with the covers' entities in input order. An empty list clears the
	 * licences, and a null list throws NullPointerException in the loop.
	 */
	public void setLicencesFromCover(List<LicenceCover> licences) {		
		List<Licence> reflist = new ArrayList<Licence>();
		for (LicenceCover e : licences) {
			reflist.add(e.entity);
		}
		entity.setLicences(reflist);	
		licencesChanged = true;
	} 
	
	public void setLicences(List<Licence> licences) {
		entity.setLicences(licences);		
		licencesChanged = true;
	} 

	/**
	 * The one licence path that both links the entity and keeps the cover, so that cover's own
	 * referenced covers later land in the map too.
	 */
	public void addToLicences(LicenceCover refCover) {		
		entity.addToLicences(refCover.entity);
		referencedEntityCovers.add(refCover);
		licencesChanged = true;
	}
	
	public void addToLicencesFromEntity(Licence ref) {		
		entity.addToLicences(ref);
	}

	public List<LicenceCover>  getLicences() {
		List<LicenceCover> coverlist = new ArrayList<LicenceCover>();
		for(Licence e : entity.getLicences()) {
			coverlist.add(new LicenceCover(e));
		}
		return coverlist;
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
	public Boolean getProductChanged() {
		return productChanged;
	}
	public Boolean getLicenceChanged() {
		return licenceChanged;
	}
	public Boolean getFractionChanged() {
		return fractionChanged;
	}
	public Boolean getScaleChanged() {
		return scaleChanged;
	}

	public Boolean getLicencesChanged() {
		return licencesChanged;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Children register first and this cover last, so the final put wins if a child graph also
		// maps this entity. With covers L1 then L2 added, the map gets L1's graph, then L2's
		// graph, then this entity mapped to this cover.
		for(IEntityCover refCover : referencedEntityCovers) {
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
