/*
 * Wraps a Processor entity so data interchange code can read and write its name, licence,
 * processing type, id and version, and see which fields were written. Each constructor sends a
 * creation notice to the data interchange service when one is available. Setters write through to
 * the wrapped entity and raise a per-field flag that callers read back through the matching
 * getXxxChanged method.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.ProcessingType;
import net.pelnono.app.pos.common.entities.Processor;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
This cover class does not respect cyclic graphs of entities.
**/  
public class ProcessorCover implements IEntityCover<Processor> {
	
	/**
	 * Creates a fresh Processor to wrap. When WorkerThreadServiceBinder returns null, the creation
	 * notice is skipped and construction still completes.
	 */
	public ProcessorCover() {
		log.debug("instantiated");
		setEntity(new Processor());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange != null)
			datainterchange.notifyOfEntityCreation("Processor");
	}
	
	/**
	 * Stores the given entity by reference, so setters change the caller's object. The same
	 * creation notice is sent as for a brand-new entity.
	 */
	public ProcessorCover(Processor entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange != null)
			datainterchange.notifyOfEntityCreation("Processor");
	}
	
	private final static Logger log = LoggerFactory.getLogger(ProcessorCover.class);
	protected Processor entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;
    public IDataInterchange getDataInterchangeService(){
       return WorkerThreadServiceBinder.getDataInterchangeService();
    }
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	public void setEntity(Processor entity) {
		this.entity = entity;
	}
	public Processor getEntity() {
		return entity;
	}
	
	/**
	 * setName
	 * @param name 
	 **/
	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}
	/**
	 * Change flags are boxed Booleans that start as null rather than false, and this class only
	 * ever assigns them true. getNameChanged therefore returns null for an unwritten field, and
	 * true after any write, even one that stores the value already held.
	 */
	protected Boolean nameChanged;
	
	/**
	 * getName
	 **/
	public String getName() {
		return entity.getName();
	}
	
	/**
	 * setLicence
	 * @param licence 
	 **/
	public void setLicence(String licence) {
		entity.setLicence(licence);
		licenceChanged = true;
	}
	protected Boolean licenceChanged;
	
	/**
	 * getLicence
	 **/
	public String getLicence() {
		return entity.getLicence();
	}
	
	/**
	 * setProcessingType
	 * @param processingType 
	 **/
	public void setProcessingTypeFromCover(ProcessingTypeCover processingType) {
		// Reads the cover's entity field directly, so a null cover throws NullPointerException.
		// The cover is not added to referencedEntityCovers.
		entity.setProcessingType(processingType.entity);
		processingTypeChanged = true;
	}
	
	public void setProcessingType(ProcessingType processingType) {
		entity.setProcessingType(processingType);
		processingTypeChanged = true;
	}
	
	protected Boolean processingTypeChanged;
	
	/**
	 * getProcessingType
	 **/
	public ProcessingTypeCover getProcessingType() {
		// Builds a new cover on every call, so repeated calls return distinct objects whose flags
		// are null. Each construction sends another creation notice.
		if(entity.getProcessingType()!=null)
			return new ProcessingTypeCover(entity.getProcessingType());
		else
			return null;
	}
	
	/**
	 * setId
	 * @param id 
	 **/
	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}
	protected Boolean idChanged;
	
	/**
	 * getId
	 **/
	public String getId() {
		return entity.getId();
	}
	
	/**
	 * setVersion
	 * @param version 
	 **/
	public void setVersion(Integer version) {
		entity.setVersion(version);
	}
	protected Boolean versionChanged;
	
	/**
	 * getVersion
	 **/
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
	public Boolean getLicenceChanged() {
		return licenceChanged;
	}
	public Boolean getProcessingTypeChanged() {
		return processingTypeChanged;
	}
	
	/**
	 * Referenced covers are mapped first and this cover last. If a referenced cover maps the same
	 * entity, this cover's entry replaces it.
	 */
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for(IEntityCover refCover : referencedEntityCovers)
			refCover.extendEntityToCoverMap(entityToCoverMap);
		entityToCoverMap.put(entity, this);
	}
	
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
