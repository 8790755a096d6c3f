/*
 * Wraps a LicenceType entity for data interchange. Each property write is passed to the entity and
 * sets a matching Boolean change flag. Four collections (fractions, groups, fees, exclusions)
 * share one pattern: a bulk setter from entities, a bulk setter from covers, an add from a cover,
 * an add from an entity, and a getter that returns fresh covers. Only the add-from-cover methods
 * keep the cover in referencedEntityCovers, which extendEntityToCoverMap walks depth-first to
 * index the cover graph by entity. Constructors notify the thread-bound data interchange service
 * of a LicenceType creation when the service is available.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.ExcludedLicence;
import net.pelnono.app.pos.common.entities.GroupLicence;
import net.pelnono.app.pos.common.entities.LicenceFee;
import net.pelnono.app.pos.common.entities.LicenceFraction;
import net.pelnono.app.pos.common.entities.LicenceType;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LicenceTypeCover  implements IEntityCover<LicenceType> {

	/**
	 * Starts an empty LicenceType. The cover list is created here because the add methods and
	 * extendEntityToCoverMap use it unchecked.
	 */
	public LicenceTypeCover() {
		log.debug("instantiated");		
		setEntity(new LicenceType());
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("LicenceType");
		}		
	}
	
	/**
	 * Holds the given entity by reference, so writes here show in the caller's object. The
	 * creation notice is sent even though the entity already exists.
	 */
	public LicenceTypeCover(LicenceType entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("LicenceType");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(LicenceTypeCover.class);
	
	protected LicenceType entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	/**
	 * Flags start as null and only ever become true, so a null result from a getter means the
	 * setter was never called.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean typeChanged;
	protected Boolean productChanged;
	protected Boolean fractionsChanged;
	protected Boolean groupsChanged;
	protected Boolean feesChanged;
	protected Boolean exclusionsChanged;
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	
	@Override		
	public void setEntity(LicenceType entity) {
		this.entity = entity;
	}
	
	@Override
	public LicenceType getEntity() {
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	} 
	
	public String getName() {
		return entity.getName();
	}
	
	public void setType(Integer type) {
		entity.setType(type);
		typeChanged = true;
	} 
	
	public Integer getType() {
		return entity.getType();
	}
  
	/**
	 * Only the wrapped entity is stored; the passed cover is not registered for the cover map.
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
	 * A new cover is made on every call, each sending its own creation notice. Returns null when
	 * the type has no product.
	 */
	public MproductCover getProduct() {
		if(entity.getProduct() != null){
			return new MproductCover(entity.getProduct());
		}else{return null;}
	}
   
	/**
	 * The whole list is replaced by the unwrapped entities in input order. An empty list clears
	 * the fractions, and a null list or a null element throws NullPointerException.
	 */
	public void setFractionsFromCover(List<LicenceFractionCover> fractions) {		
		List<LicenceFraction> reflist = new ArrayList<LicenceFraction>();
		for (LicenceFractionCover e : fractions) {
			reflist.add(e.entity);
		}
		entity.setFractions(reflist);	
		fractionsChanged = true;
	} 
	
	public void setFractions(List<LicenceFraction> fractions) {
		entity.setFractions(fractions);		
		fractionsChanged = true;
	} 

	/**
	 * The cross-class link: with covers F1 and F2 added, each keeps the licence covers given to it
	 * through addToLicences. extendEntityToCoverMap on this type then maps F1's licences, F1, F2's
	 * licences, F2, and finally the type itself.
	 */
	public void addToFractions(LicenceFractionCover refCover) {		
		entity.addToFractions(refCover.entity);
		referencedEntityCovers.add(refCover);
		fractionsChanged = true;
	}
	
	/**
	 * Links the entity only; no cover is kept and fractionsChanged is not touched.
	 */
	public void addToFractionsFromEntity(LicenceFraction ref) {		
		entity.addToFractions(ref);
	}

	/**
	 * Each element becomes a new LicenceFractionCover, so a list of n fractions sends n creation
	 * notices.
	 */
	public List<LicenceFractionCover>  getFractions() {
		List<LicenceFractionCover> coverlist = new ArrayList<LicenceFractionCover>();
		for(LicenceFraction e : entity.getFractions()) {
			coverlist.add(new LicenceFractionCover(e));
		}
		return coverlist;
	}
  
	public void setGroupsFromCover(List<GroupLicenceCover> groups) {		
		List<GroupLicence> reflist = new ArrayList<GroupLicence>();
		for (GroupLicenceCover e : groups) {
			reflist.add(e.entity);
		}
		entity.setGroups(reflist);	
		groupsChanged = true;
	} 
	
	public void setGroups(List<GroupLicence> groups) {
		entity.setGroups(groups);		
		groupsChanged = true;
	} 

	public void addToGroups(GroupLicenceCover refCover) {		
		entity.addToGroups(refCover.entity);
		// The cover joins the one shared list that also holds fraction, fee and exclusion covers.
		// extendEntityToCoverMap therefore visits them in insertion order, whatever their
		// collection.
		referencedEntityCovers.add(refCover);
		groupsChanged = true;
	}
	
	public void addToGroupsFromEntity(GroupLicence ref) {		
		entity.addToGroups(ref);
	}

	public List<GroupLicenceCover>  getGroups() {
		List<GroupLicenceCover> coverlist = new ArrayList<GroupLicenceCover>();
		for(GroupLicence e : entity.getGroups()) {
			coverlist.add(new GroupLicenceCover(e));
		}
		return coverlist;
	}
  
	public void setFeesFromCover(List<LicenceFeeCover> fees) {		
		List<LicenceFee> reflist = new ArrayList<LicenceFee>();
		for (LicenceFeeCover e : fees) {
			reflist.add(e.entity);
		}
		entity.setFees(reflist);	
		feesChanged = true;
	} 
	
	public void setFees(List<LicenceFee> fees) {
		entity.setFees(fees);		
		feesChanged = true;
	} 

	public void addToFees(LicenceFeeCover refCover) {		
		entity.addToFees(refCover.entity);
		referencedEntityCovers.add(refCover);
		feesChanged = true;
	}
	
	public void addToFeesFromEntity(LicenceFee ref) {		
		entity.addToFees(ref);
	}

	/**
	 * Covers returned here are new objects, never the ones passed to addToFees, so compare them
	 * through getEntity rather than by identity.
	 */
	public List<LicenceFeeCover>  getFees() {
		List<LicenceFeeCover> coverlist = new ArrayList<LicenceFeeCover>();
		for(LicenceFee e : entity.getFees()) {
			coverlist.add(new LicenceFeeCover(e));
		}
		return coverlist;
	}
  
	public void setExclusionsFromCover(List<ExcludedLicenceCover> exclusions) {		
		List<ExcludedLicence> reflist = new ArrayList<ExcludedLicence>();
		for (ExcludedLicenceCover e : exclusions) {
			reflist.add(e.entity);
		}
		entity.setExclusions(reflist);	
		exclusionsChanged = true;
	} 
	
	public void setExclusions(List<ExcludedLicence> exclusions) {
		entity.setExclusions(exclusions);		
		exclusionsChanged = true;
	} 

	public void addToExclusions(ExcludedLicenceCover refCover) {		
		entity.addToExclusions(refCover.entity);
		referencedEntityCovers.add(refCover);
		exclusionsChanged = true;
	}
	
	public void addToExclusionsFromEntity(ExcludedLicence ref) {		
		entity.addToExclusions(ref);
	}

	public List<ExcludedLicenceCover>  getExclusions() {
		List<ExcludedLicenceCover> coverlist = new ArrayList<ExcludedLicenceCover>();
		for(ExcludedLicence e : entity.getExclusions()) {
			coverlist.add(new ExcludedLicenceCover(e));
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
	public Boolean getNameChanged() {
		return nameChanged;
	}
	public Boolean getTypeChanged() {
		return typeChanged;
	}
	public Boolean getProductChanged() {
		return productChanged;
	}

	public Boolean getFractionsChanged() {
		return fractionsChanged;
	}

	public Boolean getGroupsChanged() {
		return groupsChanged;
	}

	public Boolean getFeesChanged() {
		return feesChanged;
	}

	public Boolean getExclusionsChanged() {
		return exclusionsChanged;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Recursion runs through every registered cover before this type is put. A child graph
		// that also maps this entity is overwritten by this cover, because the put here comes
		// last.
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
