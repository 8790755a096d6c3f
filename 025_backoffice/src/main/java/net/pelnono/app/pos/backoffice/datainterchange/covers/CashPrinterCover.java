/*
 * Presents a CashPrinter entity to data-interchange code as a bean whose setters also record which
 * properties were written. The scalar properties name, num and ordering, and the register
 * reference, are stored on the wrapped entity. Register can be given as a CashRegister or taken
 * from a CashRegisterCover, and it is returned as a new CashRegisterCover. The Boolean change
 * flags stay null until their setter runs. On construction the cover notifies the data-interchange
 * service, when present, with the type name, and extendEntityToCoverMap later adds the
 * entity-to-cover pair to a shared map.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashPrinter;
import net.pelnono.app.pos.common.entities.CashRegister;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * generated Cover for CashPrinter.
 */
public class CashPrinterCover implements IEntityCover<CashPrinter> {

	/**
	 * Default constructor.
	 */
	public CashPrinterCover(){
   	 	super();
		log.debug("instantiated");
		// A brand-new CashPrinter, so num, ordering and register hold the entity's defaults until
		// set.
		setEntity(new CashPrinter());
		referencedEntityCovers = new ArrayList<>();
   	 	// A null service is tolerated; only the creation notice is lost.
   	 	IDataInterchange datainterchange = getDataInterchangeService();
        if (datainterchange != null) {
            datainterchange.notifyOfEntityCreation("CashPrinter");
        }
	}
	
	/**
	 * covers an given CashPrinter entity.
	 *
	 * @param entity the entity
	 */
	public CashPrinterCover(CashPrinter entity) {
		super();
		log.debug("instantiated");
		// The entity is shared with the caller, not copied, so changes made through either side
		// are visible to both.
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
	 	IDataInterchange datainterchange = getDataInterchangeService();
        if (datainterchange != null) {
            datainterchange.notifyOfEntityCreation("CashPrinter");
        }
	}
	
	/** The Constant log. */
	private static final Logger log = LoggerFactory.getLogger(CashPrinterCover.class);
	
	/** The entity. */
	protected  CashPrinter entity;
	
	/** referenced entity covers. */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
   
   	/** The idChanged. */
   	protected Boolean idChanged;
	
   	
   	/** The versionChanged. */
   	protected Boolean versionChanged;
	
   	
   	/** The nameChanged. */
   	protected Boolean nameChanged;
	
   	
   	/** The numChanged. */
   	protected Boolean numChanged;
	
   	
   	/** The registerChanged. */
   	protected Boolean registerChanged;
	
   	
   	/** The orderingChanged. */
   	protected Boolean orderingChanged;
	
   	
	
	@SuppressWarnings("deprecation")
	@Override
	protected void finalize() {
		
		// Clears only the child-cover list; the printer entity and its register are not touched.
		referencedEntityCovers.clear();
		log.debug("finalize called");
		
	}
	
	/**
	 * Sets the entity.
	 *
	 * @param entity the CashPrinter entity
	 */
	@Override
	public void setEntity(final CashPrinter entity) {
		
		this.entity = entity;
	}	
	
	/**
	 * Gets the entity.
	 *
	 * @return the CashPrinter entity
	 */
	@Override
	public CashPrinter getEntity() {
		
		return entity;
	}
	
	/**
	 * returns the DataInterchangeService.
	 *
	 * @return the DataInterchange service
	 */
	public IDataInterchange getDataInterchangeService(){
		
		// Fetched from the binder each time it is called.
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	/**
	 * Sets the name.
	 *
	 * @param name the name
	 */
	public void setName(final String name) {
		
		// Writing the same name twice still leaves nameChanged true; the flag marks that the
		// setter ran.
		this.entity.setName(name);
		nameChanged = true;
	}
	
	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	public String getName() {
		
		return this.entity.getName();
	}
	
	/**
	 * Sets the num.
	 *
	 * @param num the num
	 */
	public void setNum(final Integer num) {
		
		// num is an Integer, so null is accepted and forwarded, and numChanged still becomes true.
		this.entity.setNum(num);
		numChanged = true;
	}
	
	/**
	 * Gets the num.
	 *
	 * @return the num
	 */
	public Integer getNum() {
		
		return this.entity.getNum();
	}
	
	/**
	 * Sets the register using entityCover.
	 *
	 * @param entityCover the refered CashRegisterCover
	 */
	public void setRegisterFromCover(final CashRegisterCover entityCover) {
		
		// The register cover's entity is read from its field, so a null cover throws
		// NullPointerException. The cover is not added to referencedEntityCovers and is therefore
		// skipped by extendEntityToCoverMap.
		entity.setRegister(entityCover.entity);
		registerChanged = true;
	}
	
	/**
	 * Sets the register from an entity.
	 *
	 * @param entity the CashRegister entity
	 */
	public void setRegister(final CashRegister entity) {
		
		this.entity.setRegister(entity);
		registerChanged = true;
	}
	
	/**
	 * Gets the register as cover.
	 *
	 * @return the CashRegisterCover
	 */
	 public CashRegisterCover getRegister() {
		
		// Each call builds a fresh CashRegisterCover; an unset register gives null.
		if (this.entity.getRegister() != null ) {
			return new CashRegisterCover(this.entity.getRegister());
		} 
		return null;
	
	}
	
	/**
	 * Sets the ordering.
	 *
	 * @param ordering the ordering
	 */
	public void setOrdering(final Integer ordering) {
		
		this.entity.setOrdering(ordering);
		orderingChanged = true;
	}
	
	/**
	 * Gets the ordering.
	 *
	 * @return the ordering
	 */
	public Integer getOrdering() {
		
		return this.entity.getOrdering();
	}
	
	
	/**
	 * Sets the id.
	 *
	 * @param id the id
	 */
	public void setId(final String id) {
		
		this.entity.setId(id);
		idChanged = true;
	}
	
	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public String getId() {
		
		return this.entity.getId();
	}
	
	/**
	 * Sets the version.
	 *
	 * @param version the version
	 */
	public void setVersion(final Integer version) {
		
		this.entity.setVersion(version);
		
	}
	
	/**
	 * Gets the version.
	 *
	 * @return the version
	 */
	public Integer getVersion() {
		
		return this.entity.getVersion();
	}
	
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getIdChanged(){
    	
    	return this.idChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getVersionChanged(){
    	
    	return this.versionChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getNameChanged(){
    	
    	// Null until setName is called, then true for the life of this cover.
    	return this.nameChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getNumChanged(){
    	
    	return this.numChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getRegisterChanged(){
    	
    	return this.registerChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getOrderingChanged(){
    	
    	return this.orderingChanged;
    }
    
    
	 
	/**
	 * Visits the covers in referencedEntityCovers, which this class never adds to, and then maps
	 * this.entity to this cover. If that key is already present, this cover replaces it.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		
		for(IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		
		entityToCoverMap.put(this.entity, this);
	}
	
	@Override
	public String toString(){
		// The builder is never filled, so the result is always an empty string.
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
