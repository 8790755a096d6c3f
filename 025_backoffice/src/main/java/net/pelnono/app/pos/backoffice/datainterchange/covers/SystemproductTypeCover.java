/*
 * Wraps one SystemproductType entity for data interchange. Name and description pass straight
 * through, price type and selection type are single references, and systemproduct is a list of
 * Systemproduct entities. Setters forward to the entity and flag the property as changed with a
 * Boolean that starts null. Product covers added one at a time through addToSystemproduct are also
 * kept in referencedEntityCovers. extendEntityToCoverMap walks into them, and through them into
 * their reason covers, before mapping this type.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.SystemproductType;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class SystemproductTypeCover implements IEntityCover<SystemproductType> {	
	/**
	 * Begins with a new, empty SystemproductType; the list is created before any cover can be
	 * added to it.
	 */
	public SystemproductTypeCover() {
		super();
		log.debug("instantiated");
		setEntity(new SystemproductType());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// A null service only means the creation is not reported.
		IDataInterchange datainterchange = this.getDataInterchangeService();
		if(datainterchange != null) {
			datainterchange.notifyOfEntityCreation("SystemproductType");
		}
	}
	
	/**
	 * Wraps an existing entity by reference, so changes made through this cover land on that
	 * object.
	 */
	public SystemproductTypeCover(SystemproductType entity) {
		super();
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = this.getDataInterchangeService();
		if(datainterchange != null) {
			datainterchange.notifyOfEntityCreation("SystemproductType");
		}
	}
	
	
	private static final Logger log = LoggerFactory
		.getLogger(SystemproductTypeCover.class);
		
	protected SystemproductType entity;	
	@SuppressWarnings("rawtypes")
	protected ArrayList<IEntityCover> referencedEntityCovers;
	/**
	 * Flags stay null until the matching setter stores true.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean descriptionChanged;
	protected Boolean priceTypeChanged;
	protected Boolean selTypeChanged;
	protected Boolean systemproductChanged;	

	@Override
	@SuppressWarnings("deprecation")
	protected void finalize() {
		this.referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	@Override
	public void setEntity(SystemproductType entity) {
		this.entity = entity;
	}
	
	@Override
	public SystemproductType getEntity() {
		return this.entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	
	// simple type
	public void setName(String name) {
		this.entity.setName(name);
		nameChanged = true;
	}

	public String getName() {	
			return this.entity.getName();		
	}
	
	
		
	// simple type
	public void setDescription(String description) {
		this.entity.setDescription(description);
		descriptionChanged = true;
	}

	public String getDescription() {	
			return this.entity.getDescription();		
	}
	
	
		
	/**
	 * A null cover fails on priceType.entity with a NullPointerException; setPriceType(null)
	 * clears the link instead.
	 */
	public void setPriceTypeFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.PriceTypeCover priceType) {
		this.entity.setPriceType(priceType.entity);
		priceTypeChanged = true;
	}
	
	public void setPriceType(net.pelnono.app.pos.common.entities.PriceType priceType) {
		this.entity.setPriceType(priceType);
		priceTypeChanged = true;
	}

	/**
	 * Each call builds a new cover, and each construction notifies the service; returns null when
	 * no price type is linked.
	 */
	public PriceTypeCover getPriceType() {	
		if(this.entity.getPriceType() != null)
			return new PriceTypeCover(this.entity.getPriceType());
		return null;		
	}
	
	public void setSelTypeFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.SelectionTypeCover selType) {
		this.entity.setSelType(selType.entity);
		selTypeChanged = true;
	}
	
	public void setSelType(net.pelnono.app.pos.common.entities.SelectionType selType) {
		this.entity.setSelType(selType);
		selTypeChanged = true;
	}

	public SelectionTypeCover getSelType() {	
		if(this.entity.getSelType() != null)
			return new SelectionTypeCover(this.entity.getSelType());
		return null;		
	}
	
	/**
	 * Replaces the entity's product list with the entities unwrapped from the covers; for example,
	 * three covers give a three-element list. None of these covers joins referencedEntityCovers,
	 * so the map walk skips them, and a null list throws in the loop.
	 */
	public void setSystemproductFromCover(List<net.pelnono.app.pos.backoffice.datainterchange.covers.SystemproductCover> systemproduct) {
		List<net.pelnono.app.pos.common.entities.Systemproduct> reflist = new ArrayList<net.pelnono.app.pos.common.entities.Systemproduct>();
		for(net.pelnono.app.pos.backoffice.datainterchange.covers.SystemproductCover e:systemproduct) {
			reflist.add(e.entity);
		}		
		this.entity.setSystemproduct(reflist);
		systemproductChanged = true;
	}
	
	public void setSystemproduct(List<net.pelnono.app.pos.common.entities.Systemproduct> systemproduct) {
		this.entity.setSystemproduct(systemproduct);					
		systemproductChanged = true;	
	}	
	
	/**
	 * Also registers the product cover, so extendEntityToCoverMap maps that product and any reason
	 * covers it holds.
	 */
	public void addToSystemproduct(SystemproductCover refCover) {		
		this.entity.addToSystemproduct(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		systemproductChanged = true;
	}
	
	/**
	 * Adds the entity only: no cover is kept, and systemproductChanged keeps its earlier value.
	 */
	public void addToSystemproductFromEntity(net.pelnono.app.pos.common.entities.Systemproduct ref) {		
		this.entity.addToSystemproduct(ref);	
	}
	
	/**
	 * Returns a new list of new covers, so changing the list does not touch the entity. Each new
	 * SystemproductCover reports a creation to the service.
	 */
	public List<SystemproductCover> getSystemproduct() {	
		List<SystemproductCover> coverlist = new ArrayList<SystemproductCover>();	
		for(net.pelnono.app.pos.common.entities.Systemproduct e:this.entity.getSystemproduct() ) {
			coverlist.add(new SystemproductCover(e));
		}
		
		return coverlist;		
	}
	
	// simple type
	public void setId(String id) {
		this.entity.setId(id);
		idChanged = true;
	}

	public String getId() {	
			return this.entity.getId();		
	}
	
	
		
	// simple type
	public void setVersion(Integer version) {
		this.entity.setVersion(version);
	}

	public Integer getVersion() {	
			return this.entity.getVersion();		
	}
	
	
	
		
	/**
	 * Returns null, not false, for properties whose setter was never called.
	 */
	public Boolean getIdChanged() {
		return this.idChanged;
	}
				
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}
				
	public Boolean getNameChanged() {
		return this.nameChanged;
	}
				
	public Boolean getDescriptionChanged() {
		return this.descriptionChanged;
	}
				
	public Boolean getPriceTypeChanged() {
		return this.priceTypeChanged;
	}
				
	public Boolean getSelTypeChanged() {
		return this.selTypeChanged;
	}
				
	public Boolean getSystemproductChanged() {
		return this.systemproductChanged;
	}
			
	@Override
	@SuppressWarnings("rawtypes")
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for(IEntityCover refCover:this.referencedEntityCovers) {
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
