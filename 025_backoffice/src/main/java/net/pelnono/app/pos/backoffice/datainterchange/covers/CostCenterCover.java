/*
 * Wraps one CostCenter entity so data-interchange code can set its name, number and id through a
 * cover and later ask which of them were written. Each setter forwards to the wrapped entity and
 * raises a per-field Boolean flag, which stays null until then. extendEntityToCoverMap maps the
 * entity to this cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CostCenter;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CostCenterCover implements IEntityCover<CostCenter> {


	
	/**
	 * The no-argument form creates a new entity to wrap. The creation notice goes out only when
	 * getDataInterchangeService returns a service.
	 */
	public CostCenterCover(){
		log.debug("instantiated");
		setEntity(new CostCenter());
		referencedEntityCovers = new ArrayList<>();
			IDataInterchange datainterchange = getDataInterchangeService();
			if(datainterchange != null){
				datainterchange.notifyOfEntityCreation("CostCenter");
			}
	}

	public CostCenterCover(CostCenter entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
			IDataInterchange datainterchange = getDataInterchangeService();
			if(datainterchange != null){
				datainterchange.notifyOfEntityCreation("CostCenter");
			}
	}
	
	private static final Logger log = LoggerFactory.getLogger(CostCenterCover.class);
	
	protected CostCenter entity;

	/** some of the entity's references to other entities are covered by other covers */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Flags start as null, not false, and are only ever set to true, so test them with
	 * Boolean.TRUE.equals or a null check rather than unboxing them directly.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean numChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover#setEntity(org.eclipse.osbp.dsl.common.datatypes.IEntity)
	 */
	@Override
	public void setEntity(CostCenter entity) {
		this.entity = entity;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover#getEntity()
	 */
	@Override
	public CostCenter getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
		
	
	public void setName(String name){
		entity.setName(name);
		
			nameChanged = true;
	}
	
	public String getName(){
		return entity.getName();
	}
		
	
	/**
	 * Takes a boxed Integer, so null can be stored as the number and still sets numChanged to
	 * true.
	 */
	public void setNum(Integer num){
		entity.setNum(num);
		
			numChanged = true;
	}
	
	public Integer getNum(){
		return entity.getNum();
	}
		
	
	public void setId(String id){
		entity.setId(id);
		
			idChanged = true;
	}
	
	public String getId(){
		return entity.getId();
	}
		
	
	public void setVersion(Integer version){
		entity.setVersion(version);
		
	}
	
	public Integer getVersion(){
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
		
	public Boolean getNumChanged() {
		return numChanged;
	}
		

	/**
	 * @see org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover#extendEntityToCoverMap(java.util.Map)
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// No method in this class adds to referencedEntityCovers, so the loop does nothing and
		// only this entity is mapped to this cover, replacing any earlier entry for it.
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
